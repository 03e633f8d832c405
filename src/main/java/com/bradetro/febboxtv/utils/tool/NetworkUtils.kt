/*
 * Both checks read the capabilities of the active network through the application held by Utils,
 * so Utils.init must have run first; when no capabilities come back, each check answers false.
 */
package com.bradetro.febboxtv.utils.tool

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * State of the device's network connection.
 */
object NetworkUtils {
    private fun capabilities(): NetworkCapabilities? {
        val cm = Utils.getApp().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return cm.getNetworkCapabilities(cm.activeNetwork)
    }

    @JvmStatic
    fun isConnected(): Boolean =
        capabilities()?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true

    @JvmStatic
    fun isWifiConnected(): Boolean = capabilities()?.let {
        // Ethernet counts as Wi-Fi here, so a wired connection also reports true.
        it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || it.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
    } == true
}
