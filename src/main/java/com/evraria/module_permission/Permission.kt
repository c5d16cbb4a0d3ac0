/*
 * Asks for permissions through the activity result registry, checking grants with XXPermissions.
 * All-files access comes first, through its settings screen; when that screen returns with access
 * granted, the whole request starts over, so the rest are then asked for together in one dialog.
 */
package com.evraria.module_permission

import android.Manifest.permission.MANAGE_EXTERNAL_STORAGE
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.hjq.permissions.XXPermissions

/**
 * Runs onPermissionsGranted once every permission is granted, asking for the missing ones first
 * (all-files access through its settings screen).
 */
fun FragmentActivity.requestPermission(permissions: MutableList<String>, onPermissionsGranted: () -> Unit) {
    // Each permission is checked alone, so missing keeps the caller's order and holds only those
    // not yet granted.
    val missing = permissions.filterNot { XXPermissions.isGranted(this, mutableListOf(it)) }
    when {
        missing.isEmpty() -> onPermissionsGranted()
        MANAGE_EXTERNAL_STORAGE in missing -> launchOnce(
            ActivityResultContracts.StartActivityForResult(),
            Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, Uri.parse("package:$packageName"))
        ) {
            // The settings screen's result code is ignored; only a fresh check decides, and a
            // refusal ends the request silently.
            if (XXPermissions.isGranted(this, mutableListOf(MANAGE_EXTERNAL_STORAGE)))
                requestPermission(permissions, onPermissionsGranted)
        }
        else -> launchOnce(ActivityResultContracts.RequestMultiplePermissions(), missing.toTypedArray()) {
            if (XXPermissions.isGranted(this, permissions)) onPermissionsGranted()
        }
    }
}

fun Fragment.requestPermission(permissions: MutableList<String>, onPermissionsGranted: () -> Unit) =
    requireActivity().requestPermission(permissions, onPermissionsGranted)

private fun <I, O> FragmentActivity.launchOnce(contract: ActivityResultContract<I, O>, input: I, onResult: (O) -> Unit) {
    lateinit var launcher: ActivityResultLauncher<I>
    // register without a lifecycle owner works outside onCreate; unregistering at the first result
    // frees the shared key for the next request.
    launcher = activityResultRegistry.register("requestPermission", contract) {
        launcher.unregister()
        onResult(it)
    }
    launcher.launch(input)
}
