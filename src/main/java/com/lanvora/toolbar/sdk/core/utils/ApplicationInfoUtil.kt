/*
 * Reads the host app's label from its ApplicationInfo, resolving resources through PackageManager
 * on every call.
 */
package com.lanvora.toolbar.sdk.core.utils

import android.content.Context
import javax.inject.Inject

class ApplicationInfoUtil @Inject constructor(
    private val context: Context,
) {
    /**
     * The host app's label, as the launcher shows it.
     */
    fun getApplicationName(): String =
        context.applicationInfo.loadLabel(context.packageManager).toString()
}
