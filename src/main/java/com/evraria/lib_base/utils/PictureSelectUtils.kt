/*
 * Opens PictureSelector's image gallery from a fragment, either for one picture cropped to a
 * centred square or for several uncropped pictures, and passes the result to the listener.
 */
package com.evraria.lib_base.utils

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.fragment.app.Fragment
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.engine.CropFileEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import java.io.File

object PictureSelectUtils {
    /** One picture, cropped: its cutPath is the cropped file. */
    fun selectPicture(fragment: Fragment, listener: OnResultCallbackListener<LocalMedia>) {
        PictureSelector.create(fragment).openGallery(SelectMimeType.ofImage()).setImageEngine(ImageGlideUtils)
            .setSelectionMode(SelectModeConfig.SINGLE).setCropEngine(CenterCrop).forResult(listener)
    }

    /**
     * max and min bound how many pictures may be picked.
     */
    fun selectNoCropPicture(fragment: Fragment, listener: OnResultCallbackListener<LocalMedia>, max: Int, min: Int) {
        PictureSelector.create(fragment).openGallery(SelectMimeType.ofImage()).setImageEngine(ImageGlideUtils)
            .setMaxSelectNum(max).setMinSelectNum(min).forResult(listener)
    }

    /** Crops to the centre square and hands the file back to the picker as its crop result. */
    private object CenterCrop : CropFileEngine {
        override fun onStartCrop(fragment: Fragment, srcUri: Uri, destinationUri: Uri, dataSource: ArrayList<String>?, requestCode: Int) {
            val source = fragment.requireContext().contentResolver.openInputStream(srcUri).use { BitmapFactory.decodeStream(it) }
            // side is the shorter edge and the offsets centre it: a 4000 by 3000 picture gives
            // side 3000, cropped from x 500, y 0.
            val side = minOf(source.width, source.height)
            val square = Bitmap.createBitmap(source, (source.width - side) / 2, (source.height - side) / 2, side, side)
            // The square is written to the destination file as JPEG at quality 95; a Uri with no
            // path throws at the !!.
            File(destinationUri.path!!).outputStream().use { square.compress(Bitmap.CompressFormat.JPEG, 95, it) }
            // Calling the fragment's onActivityResult with the destination in the output extra
            // hands the picker the crop result as a crop screen would.
            fragment.onActivityResult(requestCode, Activity.RESULT_OK, Intent().putExtra("output", destinationUri))
        }
    }
}
