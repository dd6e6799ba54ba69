/*
 * Finds the name of the current process: through Application.getProcessName on Android P and
 * later, and before that by matching this pid in the running-process list.
 */
package com.lanvora.toolbar.sdk.utils

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import javax.inject.Inject

class MainProcessChecker @Inject constructor(
    private val context: Context,
) {
    /**
     * The host's main process carries the package name; its other processes add a suffix.
     */
    fun isHostMainProcess(): Boolean = getProcessName() == context.packageName

    /**
     * Returns an empty string when the older lookup finds no entry for this pid, which
     * isHostMainProcess then reads as not the main process.
     */
    fun getProcessName(): String =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName()
        } else {
            (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).runningAppProcesses
                ?.firstOrNull { it.pid == Process.myPid() }?.processName.orEmpty()
        }
}
