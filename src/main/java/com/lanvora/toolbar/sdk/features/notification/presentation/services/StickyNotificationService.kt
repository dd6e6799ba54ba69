/*
 * A foreground service whose lifetime brackets the screen receiver: onCreate injects and registers
 * it, and onDestroy unregisters it. restart puts the model into an intent, and onStartCommand
 * reads it back and calls startForeground with the built notification. Every start uses one fixed
 * id, so each redraw replaces the same notification rather than adding another.
 */
package com.lanvora.toolbar.sdk.features.notification.presentation.services

import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.IBinder
import com.lanvora.toolbar.sdk.core.ToolbarLogger
import com.lanvora.toolbar.sdk.core.di.LibraryInjection
import com.lanvora.toolbar.sdk.features.notification.model.models.StickyNotificationModel
import com.lanvora.toolbar.sdk.features.notification.presentation.receivers.ScreenOnOffReceiver
import com.lanvora.toolbar.sdk.features.notification.presentation.view.factories.StickyNotificationFactory
import javax.inject.Inject

/**
 * Keeps the toolbar as its foreground notification. While it runs, screen on and off (delivered
 * only to receivers registered at run time) schedule a notification update.
 */
class StickyNotificationService : Service() {

    @Inject
    lateinit var notificationFactory: StickyNotificationFactory

    @Inject
    lateinit var logger: ToolbarLogger

    @Inject
    lateinit var screenOnOffReceiver: ScreenOnOffReceiver

    override fun onCreate() {
        super.onCreate()
        // Injection has to come first, because registerReceiver below reads the injected receiver
        // field.
        LibraryInjection.inject(this)
        registerReceiver(
            screenOnOffReceiver,
            IntentFilter().apply {
                addAction(Intent.ACTION_SCREEN_ON)
                addAction(Intent.ACTION_SCREEN_OFF)
            }
        )
    }

    /**
     * Each start redraws the notification from the model it carries. A restart by the system
     * redelivers the last intent.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent, or one without the model extra, leaves the notification as it was.
        intent?.getParcelableExtra<StickyNotificationModel>(EXTRA_MODEL)?.let {
            startForeground(NOTIFICATION_ID, notificationFactory.createStickyNotification(it))
            logger.d("StickyNotificationService drew the notification")
        }
        return START_REDELIVER_INTENT
    }

    override fun onDestroy() {
        // Pairs with the registration in onCreate; unregistering a receiver that is not registered
        // throws IllegalArgumentException.
        unregisterReceiver(screenOnOffReceiver)
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null

    companion object {
        /**
         * The extra key shared by restart and onStartCommand.
         */
        private const val EXTRA_MODEL = "sticky_notification_model"

        // The id NotificationUtilImpl posts and looks for.
        internal const val NOTIFICATION_ID = 100

        /**
         * Starts the service, or hands a running one the new model to draw.
         */
        fun restart(context: Context, model: StickyNotificationModel) {
            // When the service is already running, this only delivers another onStartCommand
            // carrying the new model.
            context.startForegroundService(
                Intent(context, StickyNotificationService::class.java).putExtra(EXTRA_MODEL, model)
            )
        }
    }
}
