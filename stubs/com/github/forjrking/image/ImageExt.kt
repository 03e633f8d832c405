// Stand-in for ImageExt's ImageView.loadImage (com.github.forjrking.image, not served): loads the
// image with the served Glide, showing the thumbnail first when one is given, and tells the
// listener built by the block whether it loaded or why it failed.
package com.github.forjrking.image

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.github.forjrking.image.core.OnImageListener

fun ImageView.loadImage(url: Any?, thumbnailUrl: Any? = null, block: OnImageListener.() -> Unit = {}) {
    val listener = OnImageListener().apply(block)
    var request = Glide.with(this).load(url)
    if (thumbnailUrl != null) {
        request = request.thumbnail(Glide.with(this).load(thumbnailUrl))
    }
    request.listener(object : RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>?,
            isFirstResource: Boolean
        ): Boolean {
            listener.fail?.invoke(e?.message)
            return false
        }

        override fun onResourceReady(
            resource: Drawable?,
            model: Any?,
            target: Target<Drawable>?,
            dataSource: DataSource?,
            isFirstResource: Boolean
        ): Boolean {
            if (resource != null) {
                listener.success?.invoke(resource)
            }
            return false
        }
    }).into(this)
}
