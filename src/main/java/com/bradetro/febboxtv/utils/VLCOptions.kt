package com.bradetro.febboxtv.utils

/**
 * Builds a new list on each read: no network caching, 500 ms file, live and mux caching, and
 * verbose logging.
 */
object VLCOptions {
    val libOptions: ArrayList<String>
        get() {
            val options = ArrayList<String>(50)
            options.add(":network-caching=0")
            options.add(":file-caching=500")
            options.add(":live-caching=500")
            options.add(":sout-mux-caching=500")
            options.add("-vv")
            return options
        }
}
