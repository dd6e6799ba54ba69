/*
 * Builds the collapsed sticky-notification layout as a RemoteViews, filled entirely during
 * construction from a NotificationDisplayModel. The init block binds the search bar in one of two
 * variants and then the action-item slots. It then binds either the onboarding entry or the
 * settings entry on the same image view, plus the legacy expand button on pre-Android 12 devices.
 * Every clickable view gets a PendingIntent from PendingIntentBuilder carrying its item model and
 * searchActionUrl as the search provider, each with its own request code.
 */
package com.lanvora.toolbar.sdk.features.notification.presentation.view

import android.content.Context
import android.view.View
import android.widget.RemoteViews
import com.lanvora.toolbar.sdk.features.notification.R
import com.lanvora.toolbar.sdk.features.notification.model.models.NotificationDisplayModel
import com.lanvora.toolbar.sdk.features.notification.presentation.view.builders.intents.PendingIntentBuilder

internal class StickyNotificationCollapsedView(
    context: Context,
    private val displayModel: NotificationDisplayModel,
    private val pendingIntentBuilder: PendingIntentBuilder,
    resourceId: Int
) : RemoteViews(context.packageName, resourceId) {

    /**
     * Read once at construction; every click intent below passes this action URL as its
     * searchProvider argument.
     */
    private val searchActionUrl = displayModel.searchModel.actionUrl

    init {
        bindSearchBar()
        bindActionItems()
        // Onboarding and settings share imageView_actionItem_settings, so exactly one of them is
        // bound, and each sets that view's icon and click target.
        if (displayModel.isOnboardingVisible) {
            bindOnboardingView()
        } else {
            bindSettingsView()
        }
        if (displayModel.isPreAndroid12) {
            bindLegacyExpandButton()
        }
    }

    /**
     * Each item names its own view ids through itemLayoutPlaceholder. Hidden items have their
     * whole group set to GONE. Visible items with no bitmap keep the layout's existing icon. The
     * group view id doubles as the request code, matching how the search bar uses its own view id.
     */
    private fun bindActionItems() {
        displayModel.actionItemModelList.forEach { item ->
            val viewId = item.itemLayoutPlaceholder.groupId
            if (item.visible) {
                item.iconBitmap?.let {
                    setImageViewBitmap(item.itemLayoutPlaceholder.iconId, it)
                }
                setTextViewText(item.itemLayoutPlaceholder.titleId, item.title)
                setContentDescription(item.itemLayoutPlaceholder.iconId, item.title)
                setOnClickPendingIntent(
                    item.itemLayoutPlaceholder.groupId,
                    pendingIntentBuilder.build(
                        requestCode = item.itemLayoutPlaceholder.groupId,
                        model = item,
                        searchProvider = searchActionUrl
                    )
                )
            } else {
                setViewVisibility(viewId, View.GONE)
            }
        }
    }

    private fun bindSearchBar() {
        // The when covers both enum values, so every variant binds a search bar; only the standard
        // one sets title text.
        when (displayModel.variant) {
            StickyNotificationVariant.STANDARD -> bindSearchBarStandard()
            StickyNotificationVariant.FOCUSED -> bindSearchBarFocused()
        }
    }

    private fun bindSearchBarStandard() {
        val searchText = displayModel.standardView.searchText
        val logoBitmap = displayModel.searchModel.iconBitmap
        logoBitmap?.let {
            setImageViewBitmap(R.id.imageView_searchBar_logo, logoBitmap)
        }
        setTextViewText(R.id.textView_searchBar_title, searchText)
        setOnClickPendingIntent(
            R.id.relativeLayout_searchAction,
            pendingIntentBuilder.build(
                requestCode = R.id.relativeLayout_searchAction,
                model = displayModel.searchModel,
                searchProvider = searchActionUrl
            )
        )
    }

    private fun bindSearchBarFocused() {
        val searchIcon = displayModel.focusedView.searchIconBitmap
        val searchEngineBitmap = displayModel.focusedView.searchEngineIconBitmap
        searchIcon?.let {
            setImageViewBitmap(R.id.imageView_searchActionIcon, it)
        }
        searchEngineBitmap?.let {
            setImageViewBitmap(R.id.imageView_searchEngineIcon, it)
        }
        setOnClickPendingIntent(
            R.id.relativeLayout_searchAction,
            pendingIntentBuilder.build(
                requestCode = R.id.relativeLayout_searchAction,
                model = displayModel.searchModel,
                searchProvider = searchActionUrl
            )
        )
    }

    /**
     * Bound only before Android 12; it uses the fixed REQUEST_CODE_EXPAND and the legacy expand
     * item, which the click use case answers by toggling the stored expanded state.
     */
    private fun bindLegacyExpandButton() {
        setImageViewBitmap(
            R.id.imageView_smallNotificationIcon,
            displayModel.smallIconBitmap
        )
        setOnClickPendingIntent(
            R.id.button_legacy_expandCollapse,
            pendingIntentBuilder.build(
                requestCode = REQUEST_CODE_EXPAND,
                model = displayModel.legacyDeviceExpandButtonModel,
                searchProvider = searchActionUrl
            )
        )
    }

    /**
     * Shows the onboarding buffer and the help icon; if onboardingViewModel is null, the icon
     * still shows but gets no click intent.
     */
    private fun bindOnboardingView() {
        setViewVisibility(
            R.id.relativeLayout_onboarding_buffer,
            View.VISIBLE
        )
        setImageViewResource(
            R.id.imageView_actionItem_settings,
            R.drawable.ribbon_onboarding_help_icon
        )
        displayModel.onboardingViewModel?.let {
            setOnClickPendingIntent(
                R.id.imageView_actionItem_settings,
                pendingIntentBuilder.build(
                    requestCode = REQUEST_CODE_ONBOARDING_VIEW,
                    model = it,
                    searchProvider = searchActionUrl
                )
            )
        }
    }

    /**
     * Hides the onboarding buffer and restores the settings icon; when the settings model is not
     * visible, the icon is hidden instead of given a click intent.
     */
    private fun bindSettingsView() {
        val settingsModel = displayModel.settingsModel
        setViewVisibility(
            R.id.relativeLayout_onboarding_buffer,
            View.GONE
        )
        setImageViewResource(
            R.id.imageView_actionItem_settings,
            R.drawable.ribbon_action_item_settings
        )
        if (settingsModel.visible) {
            setOnClickPendingIntent(
                R.id.imageView_actionItem_settings,
                pendingIntentBuilder.build(
                    requestCode = REQUEST_CODE_SETTINGS,
                    model = settingsModel,
                    searchProvider = searchActionUrl
                )
            )
        } else {
            setViewVisibility(R.id.imageView_actionItem_settings, View.GONE)
        }
    }

    /**
     * Fixed request codes for the single-instance buttons, each a different value.
     */
    internal companion object {
        const val REQUEST_CODE_SETTINGS = 1001
        const val REQUEST_CODE_EXPAND = 1005
        const val REQUEST_CODE_ONBOARDING_VIEW = 1002
    }
}
