/*
 * Pairs a NotificationChannel with a NotificationChannelGroup for parceling. Each part writes its
 * own fields back to back, with no marker between them. createFromParcel then rebuilds each part
 * through its own CREATOR, in the same order.
 */
package com.lanvora.toolbar.sdk.features.notification.model.models

import android.os.Parcel
import android.os.Parcelable

data class NotificationChannelConfigModel(
    val channel: NotificationChannel,
    val group: NotificationChannelGroup
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        channel.writeToParcel(parcel, flags)
        group.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NotificationChannelConfigModel> {
        override fun createFromParcel(parcel: Parcel): NotificationChannelConfigModel {
            // The channel must be read before the group, because the parcel holds the channel's id
            // and name followed by the group's id and name. Swapping the order would put the
            // values into the wrong fields.
            return NotificationChannelConfigModel(
                NotificationChannel.CREATOR.createFromParcel(parcel),
                NotificationChannelGroup.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<NotificationChannelConfigModel?> {
            return arrayOfNulls(size)
        }
    }
}
