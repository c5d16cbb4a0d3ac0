// Stand-in for the xinlan image editor (no registry serves it): its screens do their one operation with
// Android's Bitmap calls, write the result ("out", else a new file in the app's pictures) and show it.
package com.xinlan.imageeditlibrary

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Environment
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import java.io.File

abstract class BitmapOpActivity(private val operate: BitmapOpActivity.(List<Bitmap>) -> Bitmap) : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val result = operate(intent.getStringArrayListExtra("paths")!!.map { BitmapFactory.decodeFile(it) })
        val out = intent.getStringExtra("out")?.let(::File)
            ?: File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "${javaClass.simpleName}_${System.currentTimeMillis()}.jpg")
        out.outputStream().use { result.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        setContentView(ImageView(this).apply { setImageBitmap(result) })
    }

    companion object {
        fun intent(context: Context, screen: Class<*>, vararg paths: String): Intent =
            Intent(context, screen).putStringArrayListExtra("paths", arrayListOf(*paths))
    }
}
