/*
 * A plain, non-Parcelable holder for the sync notification's enabled flag, installation id and
 * host visibility.
 */
package com.lanvora.toolbar.sdk.features.notification.model.models

data class SyncNotificationModel(
    val isEnabled: Boolean,
    val installationId: String,
    val isVisibleSetByHost: Boolean
)
