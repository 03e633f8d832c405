// Stand-in for com.github.forjrking.image.glide.GlideApp (ImageExt's generated Glide API, not
// served): hands on to the served Glide's request manager.
package com.github.forjrking.image.glide

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

object GlideApp {
    /**
     * Returns Glide's plain RequestManager, whereas the generated GlideApp returns its own
     * GlideRequests subclass.
     */
    @JvmStatic
    fun with(context: Context): RequestManager = Glide.with(context)
}
