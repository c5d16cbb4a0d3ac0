// Stand-in for the xinlan library's stitching screen: joins the pictures in a column (vertical) or a row.
package com.xinlan.imageeditlibrary.pinzhangtu

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import com.xinlan.imageeditlibrary.BitmapOpActivity

class PinchangtuActivity : BitmapOpActivity({ pictures ->
    val vertical = intent.getBooleanExtra("vertical", true)
    val (width, height) = if (vertical) pictures.maxOf { it.width } to pictures.sumOf { it.height }
        else pictures.sumOf { it.width } to pictures.maxOf { it.height }
    val out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(out)
    var at = 0f
    for (picture in pictures) {
        canvas.drawBitmap(picture, if (vertical) 0f else at, if (vertical) at else 0f, null)
        at += if (vertical) picture.height else picture.width
    }
    out
}) {
    companion object {
        fun start(context: Context, paths: ArrayList<String>, vertical: Boolean) = context.startActivity(
            intent(context, PinchangtuActivity::class.java, *paths.toTypedArray()).putExtra("vertical", vertical)
        )
    }
}
