// Stand-in for XXPermissions (no registry serves it): the one check the app calls, done for real.
package com.hjq.permissions

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Environment
import androidx.core.content.ContextCompat

object XXPermissions {
    fun isGranted(context: Context, permissions: List<String>) = permissions.all {
        if (it == Manifest.permission.MANAGE_EXTERNAL_STORAGE) Environment.isExternalStorageManager()
        else ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
    }
}
