/*
 * Two collapsed search-bar styles, written to a Parcel by constant name and restored with valueOf.
 */
package com.lanvora.toolbar.sdk.features.notification.presentation.view

import android.os.Parcel
import android.os.Parcelable

enum class StickyNotificationVariant : Parcelable {
    STANDARD, FOCUSED;

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<StickyNotificationVariant> {
        /**
         * A null string fails the !! check, and an unknown name makes valueOf throw.
         */
        override fun createFromParcel(parcel: Parcel): StickyNotificationVariant
            = StickyNotificationVariant.valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<StickyNotificationVariant?>
            = arrayOfNulls(size)
    }
}
