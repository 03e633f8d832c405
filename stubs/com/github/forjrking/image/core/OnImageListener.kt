// Stand-in for com.github.forjrking.image.core.OnImageListener (ImageExt, not served): the receiver
// of loadImage's block, holding what to do when the image loads or fails.
package com.github.forjrking.image.core

import android.graphics.drawable.Drawable

class OnImageListener {
    internal var success: ((Drawable) -> Unit)? = null
    internal var fail: ((String?) -> Unit)? = null

    fun onSuccess(block: (Drawable) -> Unit) {
        success = block
    }

    fun onFail(block: (String?) -> Unit) {
        fail = block
    }
}
