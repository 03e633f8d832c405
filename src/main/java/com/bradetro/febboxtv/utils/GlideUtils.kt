/*
 * Every load falls back to the image view's context when no context is given, and returns without
 * loading when the view is null.
 */
package com.bradetro.febboxtv.utils

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import java.io.File

/**
 * Pictures into image views through Glide: a url, a file, a bitmap or a resource id, with an
 * optional placeholder shown while loading and on failure.
 */
object GlideUtils {
    @JvmStatic
    @JvmOverloads
    fun load(context: Context?, model: Any?, imageView: ImageView?, placeholder: Int = 0) {
        if (imageView == null) return
        Glide.with(context ?: imageView.context)
            .load(model)
            .apply(placeholderOptions(placeholder))
            .into(imageView)
    }

    /** As [load], cropped to the view with corners rounded by [corner] dp. */
    @JvmStatic
    @JvmOverloads
    fun loadWithCorner(context: Context?, model: Any?, imageView: ImageView?, corner: Int, placeholder: Int = 0) {
        if (imageView == null) return
        // CenterCrop runs before RoundedCorners, so the corners are cut on the cropped picture
        // that fills the view; the radius is at least 1 px, because RoundedCorners rejects 0.
        Glide.with(context ?: imageView.context)
            .load(model)
            .apply(placeholderOptions(placeholder).transform(CenterCrop(), RoundedCorners(dp2Px(corner).coerceAtLeast(1))))
            .into(imageView)
    }

    /** The size of Glide's disk cache, readable ("12.30 MB"). */
    @JvmStatic
    fun getCacheSize(context: Context): String {
        val dir = Glide.getPhotoCacheDir(context)
        // A null cache folder counts as 0 bytes, shown as "0 B".
        return FileUtils.byte2FitMemorySize(dir?.let(::folderSize) ?: 0L)
    }

    /**
     * Sums file lengths recursively; a folder that cannot be listed adds 0.
     */
    private fun folderSize(file: File): Long =
        if (file.isDirectory) file.listFiles()?.sumOf(::folderSize) ?: 0L else file.length()

    /**
     * 0 is never a valid resource id, so here it means no placeholder.
     */
    private fun placeholderOptions(placeholder: Int): RequestOptions =
        if (placeholder == 0) RequestOptions() else RequestOptions().placeholder(placeholder).error(placeholder)
}
