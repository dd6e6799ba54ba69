/*
 * The launching intent goes to the use case unchanged, carrying the extras that
 * PendingIntentBuilder attached, and the use case is called only after super.onCreate.
 */
package com.lanvora.toolbar.sdk.features.notification.presentation.view

import android.os.Bundle
import com.lanvora.toolbar.sdk.core.di.DaggerLibraryActivity
import com.lanvora.toolbar.sdk.features.notification.model.usecases.NotificationItemClickUseCase
import javax.inject.Inject

/**
 * Target of every notification tap (Android 12 and later allow no receiver trampolines). It has no
 * screen of its own: it hands the tap to the use case and closes.
 */
class ActionClickRerouteActivity : DaggerLibraryActivity() {

    @Inject
    internal lateinit var notificationItemClickUseCase: NotificationItemClickUseCase

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        notificationItemClickUseCase.handleClick(intent)
        // Finishing straight after the hand-off keeps the activity out of the back stack.
        finish()
    }
}
