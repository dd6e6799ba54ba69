/*
 * Holds a channel id and name as a Parcelable. It is written and read as two strings, id first and
 * then name.
 */
package com.lanvora.toolbar.sdk.features.notification.model.models

import android.os.Parcel
import android.os.Parcelable

data class NotificationChannel(val id: String, val name: String) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NotificationChannel> {
        /**
         * The reads come back in the order they were written. If a parcel holds a null where
         * either string should be, the !! throws.
         */
        override fun createFromParcel(parcel: Parcel): NotificationChannel {
            return NotificationChannel(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<NotificationChannel?> {
            return arrayOfNulls(size)
        }
    }
}
