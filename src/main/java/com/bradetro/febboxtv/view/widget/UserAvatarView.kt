/*
 * Stacks two full-size children, the initials underneath and the image on top. Wherever the image
 * is empty or still loading, the initials show through. setAvatar always resets the initials; then
 * it either loads the url with a circle crop or clears the image.
 */
package com.bradetro.febboxtv.view.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bradetro.febboxtv.compose.ui.composables.common.getNameFirstLetter

/**
 * A round avatar: the image at the given address, with the name's initials on a plain circle
 * while it loads or when there is none, as the Compose UserAvatar shows it.
 */
class UserAvatarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val initials = TextView(context).apply {
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
        background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(Color.GRAY)
        }
    }

    private val image = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }

    init {
        addView(initials, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(image, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setAvatar(url: String?, name: String?) {
        // A null name is read as an empty string.
        initials.text = getNameFirstLetter(name ?: "")
        if (url.isNullOrEmpty()) {
            // Clearing the request stops an earlier load from landing after the image was blanked,
            // for example when a reused view switches to a user who has no avatar.
            Glide.with(this).clear(image)
            image.setImageDrawable(null)
        } else {
            Glide.with(this).load(url).apply(RequestOptions.circleCropTransform()).into(image)
        }
    }
}
