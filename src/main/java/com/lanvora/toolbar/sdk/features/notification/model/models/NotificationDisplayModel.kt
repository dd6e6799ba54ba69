/*
 * Holds everything needed to draw the sticky notification and copies it into a Parcel field by
 * field. writeToParcel writes each field in declaration order, and CREATOR.createFromParcel reads
 * them back in that same order. Nested models are handed to their own writeToParcel and CREATOR.
 * The two methods must change together: a Parcel stores no field names, so adding or moving a
 * field on only one side shifts every read that follows it.
 */
package com.lanvora.toolbar.sdk.features.notification.model.models

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable
import com.lanvora.toolbar.sdk.features.notification.presentation.view.StickyNotificationVariant

data class NotificationDisplayModel(
    val variant: StickyNotificationVariant,
    val isPreAndroid12: Boolean,
    val searchModel: NotificationItemModel.SearchItem,
    val settingsModel: NotificationItemModel.SettingsItem,
    val actionItemModelList: List<NotificationItemModel.ActionItem>,
    val backgroundColor: String,
    val appName: String,
    val headerText: String,
    val smallIconBitmap: Bitmap? = null,
    val standardView: CollapsedViewModel,
    val focusedView: CollapsedViewModel,
    val isOnboardingVisible: Boolean,
    val onboardingViewModel: NotificationItemModel.OnboardingViewItem?,
    val onboardingDismissButtonModel: NotificationItemModel.OnboardingDismissItem?,
    val onboardingExploreButtonModel: NotificationItemModel.OnboardingExploreItem?,
    val legacyDeviceExpandButtonModel: NotificationItemModel.LegacyDeviceExpandButtonItem
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        variant.writeToParcel(parcel, flags)
        // Booleans are stored as ints, 1 for true and 0 for false.
        parcel.writeInt(if (isPreAndroid12) 1 else 0)
        searchModel.writeToParcel(parcel, flags)
        settingsModel.writeToParcel(parcel, flags)
        // The count goes first so the reader knows how many items follow. For example, 3 actions
        // write the int 3 and then three ActionItem payloads.
        parcel.writeInt(actionItemModelList.size)
        actionItemModelList.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeString(backgroundColor)
        parcel.writeString(appName)
        parcel.writeString(headerText)
        // writeParcelable also records the object's class. A null bitmap is written as null and
        // comes back as null from readParcelable.
        parcel.writeParcelable(smallIconBitmap, flags)
        standardView.writeToParcel(parcel, flags)
        focusedView.writeToParcel(parcel, flags)
        parcel.writeInt(if (isOnboardingVisible) 1 else 0)
        // A leading 0 marks a missing model. A leading 1 means the model's payload follows. The
        // dismiss and explore buttons below use the same scheme.
        if (onboardingViewModel == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            onboardingViewModel.writeToParcel(parcel, flags)
        }
        if (onboardingDismissButtonModel == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            onboardingDismissButtonModel.writeToParcel(parcel, flags)
        }
        if (onboardingExploreButtonModel == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            onboardingExploreButtonModel.writeToParcel(parcel, flags)
        }
        legacyDeviceExpandButtonModel.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<NotificationDisplayModel> {
        override fun createFromParcel(parcel: Parcel): NotificationDisplayModel {
            // Arguments are evaluated left to right, so their positional order here is the read
            // order. It must match writeToParcel step by step, including the size prefix before
            // the action list and the 0/1 flag before each nullable onboarding model.
            return NotificationDisplayModel(
                StickyNotificationVariant.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                NotificationItemModel.SearchItem.CREATOR.createFromParcel(parcel),
                NotificationItemModel.SettingsItem.CREATOR.createFromParcel(parcel),
                MutableList(parcel.readInt()) { NotificationItemModel.ActionItem.CREATOR.createFromParcel(parcel) },
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readParcelable(NotificationDisplayModel::class.java.classLoader),
                CollapsedViewModel.CREATOR.createFromParcel(parcel),
                CollapsedViewModel.CREATOR.createFromParcel(parcel),
                (parcel.readInt() != 0),
                if (parcel.readInt() == 0) null else NotificationItemModel.OnboardingViewItem.CREATOR.createFromParcel(
                    parcel
                ),
                if (parcel.readInt() == 0) null else NotificationItemModel.OnboardingDismissItem.CREATOR.createFromParcel(
                    parcel
                ),
                if (parcel.readInt() == 0) null else NotificationItemModel.OnboardingExploreItem.CREATOR.createFromParcel(
                    parcel
                ),
                NotificationItemModel.LegacyDeviceExpandButtonItem.CREATOR.createFromParcel(parcel)
            )
        }

        /**
         * Required by Parcelable.Creator for building typed arrays; every slot starts as null.
         */
        override fun newArray(size: Int): Array<NotificationDisplayModel?> {
            return arrayOfNulls(size)
        }
    }
}
