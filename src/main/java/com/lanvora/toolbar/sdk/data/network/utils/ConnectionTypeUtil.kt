/*
 * Reports the active network's transport as a short label, using the older NetworkInfo API.
 */
package com.lanvora.toolbar.sdk.data.network.utils

import android.net.ConnectivityManager
import javax.inject.Inject

class ConnectionTypeUtil @Inject constructor(
    private val connectivityManager: ConnectivityManager,
) {
    /**
     * The kind of the active network: "wifi", "mobile", "ethernet", "other", or "none" when no
     * network is connected.
     */
    @Suppress("DEPRECATION") // NetworkCapabilities need API 23; the SDK runs from API 21.
    fun getConnectionType(): String {
        val networkInfo = connectivityManager.activeNetworkInfo
        // A network that exists but is still connecting also reports none.
        if (networkInfo == null || !networkInfo.isConnected) return "none"
        // Other transport types, such as Bluetooth or VPN, fall through to other.
        return when (networkInfo.type) {
            ConnectivityManager.TYPE_WIFI -> "wifi"
            ConnectivityManager.TYPE_MOBILE -> "mobile"
            ConnectivityManager.TYPE_ETHERNET -> "ethernet"
            else -> "other"
        }
    }
}
