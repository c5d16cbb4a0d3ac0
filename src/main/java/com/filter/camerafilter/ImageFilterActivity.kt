/*
 * Makes a grey copy of the picture held in SelectedImageManager, saves it as a new JPEG in the
 * app's pictures folder and shows it, all in onCreate on the main thread. With nothing selected
 * the screen finishes at once.
 */
package com.filter.camerafilter

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.os.Bundle
import android.os.Environment
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.filter.camerafilter.mgr.SelectedImageManager
import java.io.File

/** Shows the selected picture in black and white and saves it. */
class ImageFilterActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // return finish() leaves onCreate before any content view is set.
        val source = BitmapFactory.decodeFile(SelectedImageManager.selectedLocalMedia?.realPath ?: return finish())
        val filtered = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
        // Saturation 0 turns each pixel into its luminance, dropping colour but keeping
        // brightness.
        val grey = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) })
        Canvas(filtered).drawBitmap(source, 0f, 0f, Paint().apply { colorFilter = grey })
        File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "filter_${System.currentTimeMillis()}.jpg")
            .outputStream().use { filtered.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        setContentView(ImageView(this).apply { setImageBitmap(filtered) })
    }
}
