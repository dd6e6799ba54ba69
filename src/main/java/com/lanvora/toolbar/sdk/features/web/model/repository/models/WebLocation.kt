/*
 * Carries one web location through a Parcel, writing url, title and the search flag as 1 or 0, in
 * the order createFromParcel reads them back.
 */
package com.lanvora.toolbar.sdk.features.web.model.repository.models

import android.os.Parcel
import android.os.Parcelable

internal data class WebLocation(
    val url: String,
    val title: String,
    val isSearchPage: Boolean,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(url)
            writeString(title)
            writeInt(if (isSearchPage) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<WebLocation> {
        /**
         * Both strings were written from non-null fields, so the reads are asserted non-null.
         */
        override fun createFromParcel(parcel: Parcel) = WebLocation(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
        )

        override fun newArray(size: Int) = arrayOfNulls<WebLocation>(size)
    }
}
