/*
 * Finds the image's MediaStore row by its file path and builds a content Uri from its id; with no
 * row or no cursor it falls back to a file Uri for the same path.
 */
package com.filter.camerafilter.util

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import java.io.File

object QFileUtil {
    /** The picture's MediaStore Uri, else its file Uri. */
    fun getImageContentUri(context: Context, path: String): Uri {
        val images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        context.contentResolver.query(
            images, arrayOf(MediaStore.Images.Media._ID), "${MediaStore.Images.Media.DATA}=?", arrayOf(path), null
        )?.use { if (it.moveToFirst()) return ContentUris.withAppendedId(images, it.getLong(0)) }
        return Uri.fromFile(File(path))
    }
}
