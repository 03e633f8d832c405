package com.bradetro.febboxtv.utils

import android.content.Context
import com.bradetro.febboxtv.utils.tool.SPStaticUtils

/**
 * The distribution channel the app was installed from.
 */
object ChannelUtils {
    /** The channel the requests name. */
    const val CHANNEL = "internationalWeb"

    /** Records the install channel on first start; later starts keep the first one. */
    @JvmStatic
    fun check(context: Context) {
        if (SPStaticUtils.getString("channel", "").isEmpty()) {
            SPStaticUtils.put("channel", CHANNEL)
        }
    }
}
