// Stand-ins for the xinlan library's rotation, cutting and filter screens: a quarter turn clockwise, the
// middle half of the picture each way, and a warm sepia tone.
package com.xinlan.imageeditlibrary.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import com.xinlan.imageeditlibrary.BitmapOpActivity

class ImageRotationActivity : BitmapOpActivity({
    Bitmap.createBitmap(it[0], 0, 0, it[0].width, it[0].height, Matrix().apply { postRotate(90f) }, true)
}) {
    companion object {
        fun start(context: Context, path: String) = context.startActivity(intent(context, ImageRotationActivity::class.java, path))
    }
}

class ImageCuttingActivity : BitmapOpActivity({
    Bitmap.createBitmap(it[0], it[0].width / 4, it[0].height / 4, it[0].width / 2, it[0].height / 2)
}) {
    companion object {
        fun start(context: Context, path: String) = context.startActivity(intent(context, ImageCuttingActivity::class.java, path))
    }
}

class ImageFilterActivity : BitmapOpActivity({
    val sepia = ColorMatrix().apply { setSaturation(0f); postConcat(ColorMatrix().apply { setScale(1f, 0.9f, 0.7f, 1f) }) }
    Bitmap.createBitmap(it[0].width, it[0].height, Bitmap.Config.ARGB_8888).also { out ->
        Canvas(out).drawBitmap(it[0], 0f, 0f, Paint().apply { colorFilter = ColorMatrixColorFilter(sepia) })
    }
}) {
    companion object {
        fun start(context: Context, path: String) = context.startActivity(intent(context, ImageFilterActivity::class.java, path))
    }
}
