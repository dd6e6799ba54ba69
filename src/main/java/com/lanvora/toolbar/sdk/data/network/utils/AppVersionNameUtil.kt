/*
 * Reads the host app's own package info through the package manager; flags 0 asks only for the
 * basic package fields.
 */
package com.lanvora.toolbar.sdk.data.network.utils

import android.content.Context
import javax.inject.Inject

class AppVersionNameUtil @Inject constructor(
    private val context: Context,
) {
    /**
     * The host app's version name, empty when its manifest declares none.
     */
    fun getAppVersionName(): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
}
