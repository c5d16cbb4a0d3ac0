/*
 * Previews the image held by SelectedImageManager and offers back and edit actions, where Edit
 * opens ImageFilterActivity.
 */
package com.filter.camerafilter

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.filter.camerafilter.mgr.SelectedImageManager
import com.filter.camerafilter.util.QFileUtil
import com.luck.picture.lib.entity.LocalMedia

class ImageSelectedActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_selected_image)
        // The image comes from shared state in SelectedImageManager rather than the intent, so it
        // must be set before this activity starts; if it is null the preview stays empty.
        val selectedLocalMedia: LocalMedia? = SelectedImageManager.selectedLocalMedia
        val ivImageIcon = findViewById<AppCompatImageView>(R.id.iv_selected)
        if (selectedLocalMedia != null) {
            // The media's real file path is turned into a content Uri for Glide to load.
            Glide.with(this)
                .load(QFileUtil.getImageContentUri(this,selectedLocalMedia.realPath))
                .into(ivImageIcon)
        }

        findViewById<AppCompatImageView>(R.id.iv_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tv_Edit).setOnClickListener {
            startActivity(Intent(this,ImageFilterActivity::class.java))
        }
    }
}
