/*
 * Two entries both end in ImageSelectedActivity: one takes a photo with PictureSelector's camera,
 * the other picks one gallery image loaded through Glide. The shared listener stores the first
 * result in SelectedImageManager before starting the next screen, so later screens read the
 * picture from that object rather than from an intent.
 */
package com.filter.camerafilter

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.evraria.lib_base.utils.ImageGlideUtils
import com.filter.camerafilter.mgr.SelectedImageManager
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

/** A photo from the camera or the album is kept and shown. */
class CameraFilterActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_camera_filter)
        val onSelected = object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>) {
                // SelectedImageManager outlives this activity, so the choice stays until the next
                // pick replaces it.
                SelectedImageManager.selectedLocalMedia = result[0]
                startActivity(Intent(this@CameraFilterActivity, ImageSelectedActivity::class.java))
            }

            // Cancelling keeps the earlier selection.
            override fun onCancel() {
            }
        }
        findViewById<TextView>(R.id.tv_camera).setOnClickListener {
            PictureSelector.create(this).openCamera(SelectMimeType.ofImage()).forResultActivity(onSelected)
        }
        findViewById<TextView>(R.id.tv_album).setOnClickListener {
            PictureSelector.create(this).openGallery(SelectMimeType.ofImage()).setImageEngine(ImageGlideUtils)
                .setSelectionMode(SelectModeConfig.SINGLE).forResult(onSelected)
        }
    }
}
