/*
 * Decides whether this app shows the toolbar by scanning the installed packages for services
 * inside the SDK package.
 */
package com.lanvora.toolbar.sdk.core

import android.content.Context
import android.content.pm.PackageManager
import javax.inject.Inject

/**
 * Only one app on the device shows the toolbar. Among the installed apps that embed this SDK
 * (they declare its components), the one installed first has priority.
 */
class ToolbarPriorityChecker @Inject constructor(
    private val context: Context,
) {
    fun hasPriority(): Boolean {
        // GET_SERVICES is needed for services to be filled in. A package with no services has null
        // there, hence orEmpty.
        val toolbarApps = context.packageManager.getInstalledPackages(PackageManager.GET_SERVICES)
            .filter { app -> app.services.orEmpty().any { it.name.startsWith(SDK_PACKAGE) } }
        // Equal install times fall back to the package name, so every embedding app picks the same
        // winner. For example, two apps both installed at 1000 ms choose the alphabetically
        // smaller name. If nothing matches, this app has priority.
        val priorityApp = toolbarApps.minWithOrNull(compareBy({ it.firstInstallTime }, { it.packageName }))
            ?: return true
        return priorityApp.packageName == context.packageName
    }

    private companion object {
        const val SDK_PACKAGE = "com.lanvora.toolbar.sdk."
    }
}
