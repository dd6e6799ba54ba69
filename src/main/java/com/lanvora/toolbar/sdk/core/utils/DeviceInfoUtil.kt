/*
 * Reads device identity, locale, OS level, screen metrics and the WebView user agent from the
 * platform on every property access. Nothing is cached, so values follow current configuration
 * such as locale or rotation.
 */
package com.lanvora.toolbar.sdk.core.utils

import android.content.Context
import android.os.Build
import android.provider.Settings
import android.webkit.WebSettings
import java.util.Locale
import javax.inject.Inject

class DeviceInfoUtil
@Inject
constructor(
    private val context: Context,
) {
    val deviceId: String
        get() = Settings.Secure.getString(
            context.contentResolver,
            Settings.Secure.ANDROID_ID,
        )
    val deviceManufacturer: String get() = Build.MANUFACTURER
    val deviceModel: String get() = Build.MODEL
    val locale: String get() = Locale.getDefault().toLanguageTag()
    // This is the API level number, such as "31", and not the release name.
    val OSVersion: String get() = Build.VERSION.SDK_INT.toString()

    val screenDensity: Float
        get() = context.resources.displayMetrics.density

    val screenHeightInPixels: Float
        get() = context.resources.displayMetrics.heightPixels.toFloat()

    val screenWidthInPixels: Float
        get() = context.resources.displayMetrics.widthPixels.toFloat()

    // S is API 31, so this is true on API 30 and below.
    val isPreAndroid12: Boolean
        get() = Build.VERSION.SDK_INT < Build.VERSION_CODES.S

    val userAgent: String get() = WebSettings.getDefaultUserAgent(context)
}
