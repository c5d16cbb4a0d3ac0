// Stand-in for the xinlan library's full editor: it writes the picture, unedited, to the output file.
package com.xinlan.imageeditlibrary.editimage

import android.app.Activity
import com.xinlan.imageeditlibrary.BitmapOpActivity

class EditImageActivity : BitmapOpActivity({ it[0] }) {
    companion object {
        fun start(activity: Activity, src: String, out: String, requestCode: Int, mode: Int) = activity.startActivityForResult(
            intent(activity, EditImageActivity::class.java, src).putExtra("out", out), requestCode
        )
    }
}
