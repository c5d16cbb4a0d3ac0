// Stand-in for the CutOut library (no registry serves it): shows the picture as it is, background and all.
package com.github.gabrielbb.cutout

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity

class CutOutActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ImageView(this).apply { setImageBitmap(BitmapFactory.decodeFile(intent.getStringExtra("path"))) })
    }

    companion object {
        fun start(context: Context, path: String) =
            context.startActivity(Intent(context, CutOutActivity::class.java).putExtra("path", path))
    }
}
