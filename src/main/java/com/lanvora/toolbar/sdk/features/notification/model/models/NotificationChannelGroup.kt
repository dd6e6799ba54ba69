/*
 * Holds a group id and name as a Parcelable. It is written and read as two strings, group_id first
 * and then group_name.
 */
package com.lanvora.toolbar.sdk.features.notification.model.models

import android.os.Parcel
import android.os.Parcelable

data class NotificationChannelGroup(val group_id: String, val group_name: String) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(group_id)
        parcel.writeString(group_name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NotificationChannelGroup> {
        /**
         * The strings are read back in the order they were written. A null in either position
         * makes the !! throw, and the constructor requires non-null values.
         */
        override fun createFromParcel(parcel: Parcel): NotificationChannelGroup {
            return NotificationChannelGroup(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<NotificationChannelGroup?> {
            return arrayOfNulls(size)
        }
    }
}
