// Stand-in for the PhotoMovie sample (no registry serves it): lists the pictures instead of making a video.
package com.hw.photomovie.sample

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

class DemoActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply { text = intent.getStringArrayListExtra("paths")?.joinToString("\n") })
    }

    companion object {
        fun star(context: Context, paths: ArrayList<String>) =
            context.startActivity(Intent(context, DemoActivity::class.java).putStringArrayListExtra("paths", paths))
    }
}
