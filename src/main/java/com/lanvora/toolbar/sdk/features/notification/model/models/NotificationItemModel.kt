/*
 * Defines the item kinds a notification can show, each a data class that writes itself into an
 * Android Parcel and rebuilds itself from one. For every kind, writeToParcel and its CREATOR's
 * createFromParcel form a pair that must agree on field count, order and encoding. Strings are
 * written as they are, enums by name, booleans as 1 or 0 ints, and the optional icon bitmap as a
 * nested Parcelable. The kinds share no state, so adding, removing or reordering a field means
 * editing both halves of that kind's pair together.
 */
package com.lanvora.toolbar.sdk.features.notification.model.models

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable
import com.lanvora.toolbar.sdk.core.ActionItemTarget

/**
 * Declares no members of its own; each concrete subclass supplies its own CREATOR and
 * writeToParcel.
 */
abstract class NotificationItemModel: Parcelable {

    /**
     * itemLayoutPlaceholder and target travel as enum names and are rebuilt with valueOf, so
     * renaming either enum's constants makes unparceling throw IllegalArgumentException.
     */
    data class ActionItem(
        val id: String,
        val itemLayoutPlaceholder: ItemLayoutPlaceholder,
        val iconUrl: String,
        val iconBitmap: Bitmap?,
        val title: String,
        val param: String,
        val openInLockScreen : Boolean = true,
        val visible: Boolean = true,
        val target: ActionItemTarget,
    ): NotificationItemModel() {

        companion object {
            @JvmField
            val CREATOR = object: Parcelable.Creator<ActionItem> {
                // Reads fields in exactly the order writeToParcel writes them; a shifted read
                // would take one field's bytes as another's and fail or return wrong values. Each
                // !! throws NullPointerException if a null string is read.
                override fun createFromParcel(parcel: Parcel) = ActionItem(
                    id = parcel.readString()!!,
                    itemLayoutPlaceholder = ItemLayoutPlaceholder.valueOf(parcel.readString()!!),
                    iconUrl = parcel.readString()!!,
                    iconBitmap = parcel.readParcelable(ActionItem::class.java.classLoader),
                    title = parcel.readString()!!,
                    param = parcel.readString()!!,
                    openInLockScreen = parcel.readInt() != 0,
                    visible = parcel.readInt() != 0,
                    target = ActionItemTarget.valueOf(parcel.readString()!!)
                )
                // Returns a null-filled array of the requested size, which the Parcelable.Creator
                // contract requires.
                override fun newArray(size: Int): Array<ActionItem?> = arrayOfNulls(size)
            }
        }

        /**
         * Returns 0 because no field holds a file descriptor.
         */
        override fun describeContents() = 0

        /**
         * with(parcel) lets each write call target the parcel, and the block's value is the Unit
         * returned by the last write.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
            writeString(id)
            writeString(itemLayoutPlaceholder.name)
            writeString(iconUrl)
            // A null bitmap is written as a null marker, so readParcelable on the other side
            // returns null; flags are passed on to the bitmap.
            writeParcelable(iconBitmap, flags)
            writeString(title)
            writeString(param)
            // For example, true is written as 1, and the reader's check 1 != 0 turns it back into
            // true; any nonzero int would read as true.
            writeInt(if (openInLockScreen) 1 else 0)
            writeInt(if (visible) 1 else 0)
            writeString(target.name)
        }
    }

    /**
     * The parcel for this kind holds a single int for isExpanded.
     */
    data class LegacyDeviceExpandButtonItem(val isExpanded: Boolean = false): NotificationItemModel() {

        companion object {
            @JvmField
            val CREATOR = object :Parcelable.Creator<LegacyDeviceExpandButtonItem> {
                override fun createFromParcel(parcel: Parcel): LegacyDeviceExpandButtonItem = LegacyDeviceExpandButtonItem(
                    parcel.readInt() != 0,
                )
                override fun newArray(size: Int): Array<LegacyDeviceExpandButtonItem?> = arrayOfNulls(size)

            }
            const val NAME = "legacy_expand_button"
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (isExpanded) 1 else 0)
        }
    }

    /**
     * Same layout as ActionItem minus itemLayoutPlaceholder and target, with description and
     * actionUrl as plain strings.
     */
    data class SearchItem(
        val id: String,
        val iconUrl: String,
        val iconBitmap: Bitmap?,
        val description: String,
        val actionUrl: String,
        val openInLockScreen : Boolean = true,
        val visible: Boolean = true,
    ): NotificationItemModel() {

        companion object {
            @JvmField
            val CREATOR = object: Parcelable.Creator<SearchItem> {
                // Order must match writeToParcel: id, iconUrl, bitmap, description, actionUrl,
                // then the two boolean ints.
                override fun createFromParcel(parcel: Parcel) = SearchItem(
                    id = parcel.readString()!!,
                    iconUrl = parcel.readString()!!,
                    iconBitmap = parcel.readParcelable(SearchItem::class.java.classLoader),
                    description = parcel.readString()!!,
                    actionUrl = parcel.readString()!!,
                    openInLockScreen = parcel.readInt() != 0,
                    visible = parcel.readInt() != 0
                )
                override fun newArray(size: Int): Array<SearchItem?> = arrayOfNulls(size)
            }

            const val NAME = "Search"
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
            writeString(id)
            writeString(iconUrl)
            writeParcelable(iconBitmap, flags)
            writeString(description)
            writeString(actionUrl)
            writeInt(if (openInLockScreen) 1 else 0)
            writeInt(if (visible) 1 else 0)
        }
    }

    /**
     * Unlike the other kinds, both flags default to false, so SettingsItem() writes 0 then 0. The
     * parcel always carries both values, so these defaults only apply when the item is built in
     * code.
     */
    data class SettingsItem(
        val openInLockScreen: Boolean = false,
        val visible: Boolean = false
    ) : NotificationItemModel() {

        companion object {
            @JvmField
            val CREATOR = object: Parcelable.Creator<SettingsItem> {
                // openInLockScreen is read first and visible second, matching the write order.
                override fun createFromParcel(parcel: Parcel) = SettingsItem(
                    openInLockScreen = parcel.readInt() != 0,
                    visible = parcel.readInt() != 0,
                )
                override fun newArray(size: Int): Array<SettingsItem?> = arrayOfNulls(size)
            }

            const val NAME = "Settings"
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
            writeInt(if (openInLockScreen) 1 else 0)
            writeInt(if (visible) 1 else 0)
        }
    }

    /**
     * Has no visible flag. backgroundColor is written last, after the openInLockScreen int, and
     * the reader must follow the same order.
     */
    data class OnboardingViewItem(
        val onboardingId: String,
        val iconUrl: String,
        val iconBitmap: Bitmap?,
        val displayLabel: String,
        val openInLockScreen : Boolean = true,
        val backgroundColor: String,

        ): NotificationItemModel() {

        companion object {
            @JvmField
            val CREATOR = object: Parcelable.Creator<OnboardingViewItem> {
                // Reads onboardingId, iconUrl, bitmap, displayLabel, the boolean int, then
                // backgroundColor.
                override fun createFromParcel(parcel: Parcel) = OnboardingViewItem(
                    onboardingId = parcel.readString()!!,
                    iconUrl = parcel.readString()!!,
                    iconBitmap = parcel.readParcelable(OnboardingViewItem::class.java.classLoader),
                    displayLabel = parcel.readString()!!,
                    openInLockScreen = parcel.readInt() != 0,
                    backgroundColor = parcel.readString()!!
                )
                override fun newArray(size: Int): Array<OnboardingViewItem?> = arrayOfNulls(size)
            }

            const val NAME = "notification_body"
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
            writeString(onboardingId)
            writeString(iconUrl)
            writeParcelable(iconBitmap, flags)
            writeString(displayLabel)
            writeInt(if (openInLockScreen) 1 else 0)
            writeString(backgroundColor)
        }
    }

    /**
     * Writes one string followed by one boolean int.
     */
    data class OnboardingExploreItem(
        val exploreLabel: String,
        val openInLockScreen: Boolean = true
    ): NotificationItemModel() {

        companion object {
            @JvmField
            val CREATOR = object: Parcelable.Creator<OnboardingExploreItem> {
                override fun createFromParcel(parcel: Parcel) = OnboardingExploreItem(
                    exploreLabel = parcel.readString()!!,
                    openInLockScreen = parcel.readInt() != 0,
                )
                override fun newArray(size: Int): Array<OnboardingExploreItem?> = arrayOfNulls(size)
            }

            const val NAME = "explore"
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
            writeString(exploreLabel)
            writeInt(if (openInLockScreen) 1 else 0)
        }
    }

    /**
     * The parcel for this kind carries only dismissLabel.
     */
    data class OnboardingDismissItem(
        val dismissLabel: String,
    ): NotificationItemModel() {

        companion object {
            @JvmField
            val CREATOR = object: Parcelable.Creator<OnboardingDismissItem> {
                // The reader takes the single string that writeToParcel wrote; !! rejects a null.
                override fun createFromParcel(parcel: Parcel) = OnboardingDismissItem(
                    dismissLabel = parcel.readString()!!,
                )
                override fun newArray(size: Int): Array<OnboardingDismissItem?> = arrayOfNulls(size)
            }

            const val NAME = "dismiss"
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
            writeString(dismissLabel)
        }
    }
}
