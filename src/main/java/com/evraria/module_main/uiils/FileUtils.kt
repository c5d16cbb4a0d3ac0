package com.evraria.module_main.uiils

import android.os.Environment
import com.evraria.lib_base.BaseApplication
import java.io.File

object FileUtils {
    /** A new file in the app's pictures, for the editor's output. */
    fun genEditFile(): File = File(
        BaseApplication.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES),
        "edit_${System.currentTimeMillis()}.jpg"
    )
}
