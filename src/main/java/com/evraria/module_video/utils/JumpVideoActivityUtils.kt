/*
 * Starts an ACTION_VIEW activity for the video page address built from vid; with no handler,
 * startActivity throws.
 */
package com.evraria.module_video.utils

import android.content.Context
import android.content.Intent
import android.net.Uri

object JumpVideoActivityUtils {
    fun Context.jumpBiliVideo(vid: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.bilibili.com/video/$vid")))
    }
}
