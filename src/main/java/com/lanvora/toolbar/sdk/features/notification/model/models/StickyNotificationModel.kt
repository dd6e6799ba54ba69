/*
 * Bundles the sticky notification's enabled flag, channel configuration, display model and
 * host-visibility flag into one Parcelable. The fields are written in a fixed order, and
 * createFromParcel reads them back in that same order.
 */
package com.lanvora.toolbar.sdk.features.notification.model.models

import android.os.Parcel
import android.os.Parcelable

data class StickyNotificationModel(
    val isEnabled: Boolean,
    val notificationChannelConfigModel: NotificationChannelConfigModel,
    val notificationDisplayModel: NotificationDisplayModel,
    val isVisibleSetByHost: Boolean
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isEnabled) 1 else 0)
        notificationChannelConfigModel.writeToParcel(parcel, flags)
        // The display model writes its whole payload inline here. The final visibility flag
        // therefore comes after it and can only be read once that payload has been fully consumed.
        notificationDisplayModel.writeToParcel(parcel, flags)
        parcel.writeInt(if (isVisibleSetByHost) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StickyNotificationModel> {
        override fun createFromParcel(parcel: Parcel): StickyNotificationModel {
            return StickyNotificationModel(
                parcel.readInt() != 0,
                NotificationChannelConfigModel.CREATOR.createFromParcel(parcel),
                NotificationDisplayModel.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<StickyNotificationModel?> {
            return arrayOfNulls(size)
        }
    }
}
