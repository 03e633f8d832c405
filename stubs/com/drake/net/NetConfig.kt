// Stand-in for com.drake.net.NetConfig (Net, not served): the application whose resources the
// converters read; whoever starts the app sets it.
package com.drake.net

import android.app.Application

object NetConfig {
    @JvmStatic
    lateinit var app: Application
}
