/*
 * Wraps the Play services advertising ID lookup so that any thrown exception becomes null. Because
 * the getter calls the client on each read, every read blocks and nothing is cached.
 */
package com.lanvora.toolbar.sdk.data.network.utils

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import javax.inject.Inject

class AdvertisingIdInfoUtil @Inject constructor(
    private val context: Context,
) {
    /**
     * Asked from Google Play services on every read; null when it cannot tell (no Play services,
     * or read on the main thread, which the client refuses).
     */
    val advertisingIdInfo: AdvertisingIdClient.Info?
        get() = runCatching { AdvertisingIdClient.getAdvertisingIdInfo(context) }.getOrNull()
}
