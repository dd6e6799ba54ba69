/*
 * Builds the PendingIntents behind the toolbar items. The requestCode is the only thing that keeps
 * two items' taps apart, and the two extra names form the contract with the reading side.
 */
package com.lanvora.toolbar.sdk.features.notification.presentation.view.builders.intents

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.lanvora.toolbar.sdk.features.notification.model.models.NotificationItemModel
import com.lanvora.toolbar.sdk.features.notification.presentation.view.ActionClickRerouteActivity
import javax.inject.Inject

class PendingIntentBuilder @Inject constructor(
    private val context: Context,
) {
    /**
     * A tap opens ActionClickRerouteActivity with the tapped item and the search provider as
     * extras. Intents that differ only in extras are one PendingIntent, so callers keep them apart
     * by requestCode; FLAG_UPDATE_CURRENT then refreshes the extras of a rebuilt notification.
     */
    fun build(requestCode: Int, model: NotificationItemModel, searchProvider: String): PendingIntent {
        // NEW_TASK is needed because the activity is started from a notification, outside any
        // existing activity task.
        val intent = Intent(context, ActionClickRerouteActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .putExtra(EXTRA_ACTION_CLICKED, model)
            .putExtra(EXTRA_SEARCH_PROVIDER, searchProvider)
        // For example, two items built with requestCode 1 share one PendingIntent, and the second
        // call's extras overwrite the first's. FLAG_IMMUTABLE stops the sender from filling in
        // other extras.
        return PendingIntent.getActivity(
            context,
            requestCode,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    internal companion object {
        // Read back by NotificationItemClickUseCase.handleClick.
        const val EXTRA_ACTION_CLICKED = "notification_action_clicked"
        /**
         * Both key names must match what the reader looks up; renaming one on only one side loses
         * that extra.
         */
        const val EXTRA_SEARCH_PROVIDER = "notification_search_provider"
    }
}
