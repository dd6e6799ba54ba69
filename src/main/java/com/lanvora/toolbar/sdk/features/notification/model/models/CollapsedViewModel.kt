/*
 * Holds what a collapsed view shows: a variant, a search string and three optional bitmaps, made
 * Parcelable by hand. writeToParcel and createFromParcel must handle the fields in the same order:
 * variant, text, search icon, search engine icon, onboarding icon.
 */
package com.lanvora.toolbar.sdk.features.notification.model.models

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable
import com.lanvora.toolbar.sdk.features.notification.presentation.view.StickyNotificationVariant

data class CollapsedViewModel(
    val variant: StickyNotificationVariant,
    val searchText: String,
    val searchIconBitmap: Bitmap?,
    val searchEngineIconBitmap: Bitmap?,
    val onboardingIconBitmap: Bitmap?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The variant writes its own fields inline, with no type marker, so createFromParcel has
        // to read it first by calling StickyNotificationVariant.CREATOR directly.
        variant.writeToParcel(parcel, flags)
        parcel.writeString(searchText)
        // Null bitmaps are allowed here; writeParcelable records the null, and readParcelable
        // returns null for it.
        parcel.writeParcelable(searchIconBitmap, flags)
        parcel.writeParcelable(searchEngineIconBitmap, flags)
        parcel.writeParcelable(onboardingIconBitmap, flags)
    }

    companion object CREATOR : Parcelable.Creator<CollapsedViewModel> {
        override fun createFromParcel(parcel: Parcel): CollapsedViewModel {
            return CollapsedViewModel(
                variant = StickyNotificationVariant.CREATOR.createFromParcel(parcel),
                searchText = parcel.readString()!!,
                searchIconBitmap = parcel.readParcelable(CollapsedViewModel::class.java.classLoader),
                searchEngineIconBitmap = parcel.readParcelable(CollapsedViewModel::class.java.classLoader),
                onboardingIconBitmap = parcel.readParcelable(CollapsedViewModel::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<CollapsedViewModel?> {
            return arrayOfNulls(size)
        }
    }
}
