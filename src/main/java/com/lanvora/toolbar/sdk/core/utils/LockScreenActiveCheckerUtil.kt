/*
 * Reports whether the keyguard is locked, asking the system anew on every call.
 */
package com.lanvora.toolbar.sdk.core.utils

import android.app.KeyguardManager
import javax.inject.Inject

class LockScreenActiveCheckerUtil @Inject constructor(
    private val keyguardManager: KeyguardManager,
) {
    fun isLockScreenActive(): Boolean = keyguardManager.isKeyguardLocked
}
