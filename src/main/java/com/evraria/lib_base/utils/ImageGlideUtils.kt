/*
 * Each of PictureSelector's load calls and the app's own loads go through glideLoad, which has
 * Glide put the address into the view for the given context. The overload given maxWidth and
 * maxHeight leaves them unused. pauseRequests and resumeRequests act on Glide's requests for that
 * context.
 */
package com.evraria.lib_base.utils

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.luck.picture.lib.engine.ImageEngine

/** Glide, for the app's lists and as PictureSelector's ImageEngine. */
object ImageGlideUtils : ImageEngine {
    fun glideLoad(context: Context, url: String?, imageView: ImageView) {
        Glide.with(context).load(url).into(imageView)
    }

    override fun loadImage(context: Context, url: String?, imageView: ImageView) = glideLoad(context, url, imageView)

    override fun loadImage(context: Context, imageView: ImageView, url: String?, maxWidth: Int, maxHeight: Int) =
        glideLoad(context, url, imageView)

    override fun loadAlbumCover(context: Context, url: String?, imageView: ImageView) = glideLoad(context, url, imageView)

    override fun loadGridImage(context: Context, url: String?, imageView: ImageView) = glideLoad(context, url, imageView)

    override fun pauseRequests(context: Context) = Glide.with(context).pauseRequests()

    override fun resumeRequests(context: Context) = Glide.with(context).resumeRequests()
}
