/*
 * Turns cached notification and onboarding configuration entities into one
 * NotificationDisplayModel, and fetches every icon as a Bitmap through Picasso along the way.
 * create drives the whole path: it builds the settings, search, action, collapsed-view, onboarding
 * and expand-button parts in turn, then hands them to the model constructor together with device
 * and app info. Each bitmap comes from a blocking Picasso get call. create must therefore run off
 * the main thread, and every icon fetch adds to its time, one after another. A fetch that throws
 * ends create without returning a model.
 */
package com.lanvora.toolbar.sdk.features.notification.presentation.view.factories

import android.graphics.Bitmap
import com.lanvora.toolbar.sdk.core.ToolbarLogger
import com.lanvora.toolbar.sdk.core.utils.ApplicationInfoUtil
import com.lanvora.toolbar.sdk.core.utils.DeviceInfoUtil
import com.lanvora.toolbar.sdk.data.cache.room.entities.ActionItemEntity
import com.lanvora.toolbar.sdk.data.cache.room.entities.CollapsedViewEntity
import com.lanvora.toolbar.sdk.data.cache.room.entities.CollapsedViewType
import com.lanvora.toolbar.sdk.data.cache.room.entities.NotificationConfigurationEntity
import com.lanvora.toolbar.sdk.data.cache.room.entities.OnboardingNotificationConfigurationEntity
import com.lanvora.toolbar.sdk.data.cache.room.entities.SearchBarEntity
import com.lanvora.toolbar.sdk.features.notification.model.models.CollapsedViewModel
import com.lanvora.toolbar.sdk.features.notification.model.models.ItemLayoutPlaceholder
import com.lanvora.toolbar.sdk.features.notification.model.models.NotificationDisplayModel
import com.lanvora.toolbar.sdk.features.notification.model.models.NotificationItemModel
import com.lanvora.toolbar.sdk.features.notification.presentation.view.StickyNotificationVariant
import com.squareup.picasso.Picasso
import javax.inject.Inject

internal class NotificationDisplayModelFactory @Inject constructor (
    private val logger: ToolbarLogger,
    private val picasso: Picasso,
    private val applicationInfoUtil: ApplicationInfoUtil,
    private val deviceInfoUtil: DeviceInfoUtil,
) {

    /**
     * The variant comes only from preferredCollapsedViewType, not from the types stored in
     * standardView or focusedView. isPreAndroid12 is read from the device, while the expand button
     * state is taken from the caller.
     */
    fun create(
        notificationConfiguration: NotificationConfigurationEntity,
        onboardingConfiguration: OnboardingNotificationConfigurationEntity?,
        isOnboardingVisible: Boolean,
        preferredCollapsedViewType: CollapsedViewType,
        isLegacyNotificationExpanded: Boolean
    ): NotificationDisplayModel {
        val settingsItem = NotificationItemModel.SettingsItem(
            visible = notificationConfiguration.showSettings
        )
        val actionItems = buildActionItems(notificationConfiguration)
        // The search item carries both the icon URL and a bitmap fetched from that same URL.
        val searchItem = NotificationItemModel.SearchItem(
            notificationConfiguration.searchBar.id,
            searchBarIconUrl(notificationConfiguration.searchBar),
            loadSearchBarBitmap(notificationConfiguration.searchBar),
            notificationConfiguration.searchBar.textDescription,
            notificationConfiguration.searchBar.deepLink,
            notificationConfiguration.searchBar.showOnLockScreen
        )
        val standardCollapsedView = buildCollapsedView(notificationConfiguration.standardView)
        val focusCollapsedView = buildCollapsedView(notificationConfiguration.focusedView)

        // All three onboarding parts are null when no onboarding configuration is given, whatever
        // isOnboardingVisible says. The flag itself is passed through unchanged.
        val onboardingViewItem = onboardingConfiguration?.let { config ->
            NotificationItemModel.OnboardingViewItem(
                onboardingId = config.onboardingId,
                iconUrl = config.iconUrl,
                backgroundColor = config.backgroundColor,
                iconBitmap = loadOnboardingIconBitmap(config),
                displayLabel = config.displayLabel,
                openInLockScreen = config.showOnLockscreen
            )
        }
        val dismissItem = onboardingConfiguration?.let { config ->
            NotificationItemModel.OnboardingDismissItem(config.dismissLabel)
        }

        val exploreItem = onboardingConfiguration?.let { config ->
            NotificationItemModel.OnboardingExploreItem(
                config.exploreLabel,
                config.showOnLockscreen
            )
        }

        val expandButton = NotificationItemModel.LegacyDeviceExpandButtonItem(isLegacyNotificationExpanded)

        return NotificationDisplayModel(
            variant = preferredCollapsedViewType.toStickyVariant(),
            isPreAndroid12 = deviceInfoUtil.isPreAndroid12,
            searchModel = searchItem,
            settingsModel = settingsItem,
            actionItemModelList = actionItems,
            backgroundColor = notificationConfiguration.backgroundColor,
            appName = applicationInfoUtil.getApplicationName(),
            headerText = notificationConfiguration.headerText,
            smallIconBitmap = loadAppIcon(notificationConfiguration.appIconUrl),
            standardView = standardCollapsedView,
            focusedView = focusCollapsedView,
            isOnboardingVisible = isOnboardingVisible,
            onboardingViewModel = onboardingViewItem,
            onboardingDismissButtonModel = dismissItem,
            onboardingExploreButtonModel = exploreItem,
            legacyDeviceExpandButtonModel = expandButton
        )
    }

    /**
     * Maps each action item to the layout slot for its list position, keeping the list order. An
     * item whose index has no ItemLayoutPlaceholder is logged and dropped. For example, if
     * forIndex returns null for index 4, that fifth item is skipped and the other items keep their
     * own slots.
     */
    private fun buildActionItems(notificationConfiguration: NotificationConfigurationEntity) =
        notificationConfiguration.actionItemList.mapIndexedNotNull { index, item ->
            val itemLayoutPlaceholder = ItemLayoutPlaceholder.forIndex(index)
            if (itemLayoutPlaceholder != null) {
                NotificationItemModel.ActionItem(
                    item.id,
                    itemLayoutPlaceholder,
                    item.iconUrl,
                    loadActionItemIcon(item),
                    item.label,
                    item.param,
                    item.showOnLockScreen,
                    target = item.actionTarget
                )
            } else {
                logger.e("ActionItemModel not found for index: $index")
                null
            }
        }

    /**
     * Search, engine and onboarding icons with an empty URL become null without a request.
     */
    private fun buildCollapsedView(entity: CollapsedViewEntity): CollapsedViewModel = CollapsedViewModel(
            variant = entity.type.toStickyVariant(),
            searchText = entity.searchText,
            searchIconBitmap = entity.searchIconUrl.takeIf { it.isNotEmpty() }?.let { loadBitmap(entity.searchIconUrl) },
            searchEngineIconBitmap = entity.searchEngineIconUrl.takeIf { it.isNotEmpty() }?.let { loadBitmap(entity.searchEngineIconUrl) },
            onboardingIconBitmap = entity.onboardingIconUrl.takeIf { it.isNotEmpty() }?.let { loadBitmap(entity.onboardingIconUrl) }
        )

    /**
     * The when has no else branch, so a new CollapsedViewType must be mapped here before the code
     * compiles.
     */
    private fun CollapsedViewType.toStickyVariant(): StickyNotificationVariant = when(this) {
        CollapsedViewType.FOCUSED -> StickyNotificationVariant.FOCUSED
        CollapsedViewType.STANDARD -> StickyNotificationVariant.STANDARD
    }

    private fun loadActionItemIcon(item: ActionItemEntity): Bitmap = loadBitmap(item.iconUrl)

    /**
     * Returns the URL unchanged; the search item stores it next to the bitmap loaded by
     * loadSearchBarBitmap.
     */
    private fun searchBarIconUrl(searchBar: SearchBarEntity): String = searchBar.iconUrl

    private fun loadSearchBarBitmap(searchBar: SearchBarEntity): Bitmap = loadBitmap(searchBar.iconUrl)

    private fun loadOnboardingIconBitmap(entity:  OnboardingNotificationConfigurationEntity): Bitmap =
        loadBitmap(entity.iconUrl)

    private fun loadAppIcon(url: String): Bitmap = loadBitmap(url)
    /**
     * Every icon goes through here. Picasso's get fetches and decodes synchronously, blocking the
     * calling thread, and throws on a failed load instead of returning a placeholder.
     */
    private fun loadBitmap(url: String): Bitmap =
        picasso.load(url).get()

}
