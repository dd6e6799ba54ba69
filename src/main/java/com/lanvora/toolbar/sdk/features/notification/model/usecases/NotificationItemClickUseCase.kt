/*
 * Reads the clicked item model and search provider from a notification click Intent, then
 * dispatches on the model's subtype. Each handler reports the click to ActionEventsBus, logs
 * analytics and usually navigates. Most also pass through handleOnboardingClick. While onboarding
 * is still pending, it logs an onboarding event, marks onboarding completed in the cached
 * preferences and rebuilds the notification. Because that preference is shared, the first tap on
 * any of those item types ends onboarding. The expand button instead toggles a stored flag and
 * rebuilds the notification.
 */
package com.lanvora.toolbar.sdk.features.notification.model.usecases

import android.content.Intent
import com.lanvora.toolbar.sdk.analytics.Analytics
import com.lanvora.toolbar.sdk.core.ActionItemTarget
import com.lanvora.toolbar.sdk.core.ActivityStartSource
import com.lanvora.toolbar.sdk.core.navigation.Navigator
import com.lanvora.toolbar.sdk.core.utils.NotificationUtil
import com.lanvora.toolbar.sdk.data.cache.CacheUserPreferencesDataSource
import com.lanvora.toolbar.sdk.features.notification.ActionEventsBus
import com.lanvora.toolbar.sdk.features.notification.model.analytics.factories.ActionToolbarClickEventFactory
import com.lanvora.toolbar.sdk.features.notification.model.models.NotificationItemModel
import com.lanvora.toolbar.sdk.features.notification.model.models.NotificationItemModel.ActionItem
import com.lanvora.toolbar.sdk.features.notification.model.models.NotificationItemModel.LegacyDeviceExpandButtonItem
import com.lanvora.toolbar.sdk.features.notification.model.models.NotificationItemModel.OnboardingDismissItem
import com.lanvora.toolbar.sdk.features.notification.model.models.NotificationItemModel.OnboardingExploreItem
import com.lanvora.toolbar.sdk.features.notification.model.models.NotificationItemModel.OnboardingViewItem
import com.lanvora.toolbar.sdk.features.notification.model.models.NotificationItemModel.SearchItem
import com.lanvora.toolbar.sdk.features.notification.model.models.NotificationItemModel.SettingsItem
import com.lanvora.toolbar.sdk.features.notification.presentation.view.builders.intents.PendingIntentBuilder
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class NotificationItemClickUseCase @Inject constructor(
    private val navigator: Navigator,
    private val analytics: Analytics,
    private val toolbarClickEventFactory: ActionToolbarClickEventFactory,
    private val actionEventsBus: ActionEventsBus,
    private val notificationUtil: NotificationUtil,
    private val userPreferences: CacheUserPreferencesDataSource
) {
    fun handleClick(intent: Intent?) {
        // With a null intent the safe calls make model null, which matches no branch of the when
        // below, so the tap is ignored.
        val model = intent?.getParcelableExtra<NotificationItemModel>(PendingIntentBuilder.EXTRA_ACTION_CLICKED)
        val searchProvider: String? = intent?.getStringExtra(PendingIntentBuilder.EXTRA_SEARCH_PROVIDER)
        // A missing provider extra becomes the empty string, so every handler takes a non-null
        // String.
        val safeSearchProvider = searchProvider.orEmpty()
        when (model) {
            is SearchItem -> handleSearchItemClick(model, safeSearchProvider)
            is ActionItem -> handleActionItemClick(model, safeSearchProvider)
            is SettingsItem -> handleSettingsItemClick(model, safeSearchProvider)
            is OnboardingViewItem -> handleOnboardingViewItemClick(model, safeSearchProvider)
            is OnboardingDismissItem -> handleOnboardingDismiss(model, safeSearchProvider)
            is OnboardingExploreItem -> handleOnboardingExplore(model, safeSearchProvider)
            is LegacyDeviceExpandButtonItem -> handleExpandButton()
            else -> {}
        }
    }

    /**
     * Runs only while onboarding is neither disabled nor completed. Search and action taps log a
     * finish event. Settings, view and explore taps log a click event with the item's name or
     * label. Dismiss logs both, click first. Onboarding is then marked completed, so this body
     * does not run again unless that preference is cleared.
     */
    private fun handleOnboardingClick(model: NotificationItemModel, searchProvider: String) {
        if (!userPreferences.isOnboardingDisabled() && !userPreferences.isOnboardingCompleted()) {
            when (model) {

                is SearchItem -> analytics.logEvent(
                    toolbarClickEventFactory.createOnboardingFinishEvent(searchProvider)
                )

                is ActionItem -> analytics.logEvent(
                    toolbarClickEventFactory.createOnboardingFinishEvent(searchProvider)
                )

                is SettingsItem -> analytics.logEvent(
                    toolbarClickEventFactory.createOnboardingClickEvent(
                        searchProvider,
                        SettingsItem.NAME
                    )
                )

                is OnboardingViewItem -> analytics.logEvent(
                    toolbarClickEventFactory.createOnboardingClickEvent(
                        searchProvider,
                        OnboardingViewItem.NAME
                    )
                )

                is OnboardingDismissItem -> {
                    analytics.logEvent(
                        toolbarClickEventFactory.createOnboardingClickEvent(
                            searchProvider,
                            model.dismissLabel
                        )
                    )
                    analytics.logEvent(
                        toolbarClickEventFactory.createOnboardingFinishEvent(searchProvider)
                    )
                }

                is OnboardingExploreItem -> analytics.logEvent(
                    toolbarClickEventFactory.createOnboardingClickEvent(
                        searchProvider,
                        model.exploreLabel
                    )
                )

                else -> {}
            }
            // The flag is written before the rebuild starts, and the rebuild's Job is not awaited,
            // so this returns while the notification may still be rebuilding.
            userPreferences.setOnboardingCompleted()
            recreateNotification()
        }
    }

    /**
     * Example: with onboarding pending, one search tap logs the search click event and then the
     * onboarding finish event. It marks onboarding completed, starts a rebuild and opens the
     * search bar with the item's URL and icon.
     */
    private fun handleSearchItemClick(model: SearchItem, searchProvider: String) {
        actionEventsBus.onActionClicked(SearchItem.NAME)
        analytics.logEvent(toolbarClickEventFactory.createSearchItemClickEvent(model, searchProvider))
        handleOnboardingClick(model, searchProvider)
        navigator.navigateToSearchBar(model.actionUrl, model.iconUrl)
    }

    /**
     * The bus gets the item's title, not a fixed NAME; targets other than the three listed open no
     * screen.
     */
    private fun handleActionItemClick(model: ActionItem, searchProvider: String) {
        actionEventsBus.onActionClicked(model.title)
        analytics.logEvent(toolbarClickEventFactory.createActionItemClickEvent(model))
        handleOnboardingClick(model, searchProvider)
        when (model.target) {
            ActionItemTarget.WEB_VIEW -> navigator.navigateToWebView(model.param)
            ActionItemTarget.CAMERA -> navigator.navigateToCamera()
            ActionItemTarget.EXTERNAL_VIEW -> navigator.navigateToExternalView(model.param)
            else -> {}
        }
    }

    private fun handleSettingsItemClick(model: SettingsItem, searchProvider: String) {
        actionEventsBus.onActionClicked(SettingsItem.NAME)
        // The destination is chosen before handleOnboardingClick marks onboarding completed.
        // Swapping the order would send a first settings tap to settings rather than to
        // onboarding.
        if (userPreferences.isOnboardingCompleted() || userPreferences.isOnboardingDisabled()) {
            navigator.navigateToSettings(ActivityStartSource.NOTIFICATION)
        } else {
            navigator.navigateToOnboarding(searchProvider)
        }
        handleOnboardingClick(model, searchProvider)
    }

    private fun handleOnboardingViewItemClick(model: OnboardingViewItem, searchProvider: String) {
        actionEventsBus.onActionClicked(OnboardingViewItem.NAME)
        handleOnboardingClick(model, searchProvider)
        navigator.navigateToOnboarding(searchProvider)
    }

    private fun handleOnboardingExplore(model: OnboardingExploreItem, searchProvider: String) {
        actionEventsBus.onActionClicked(OnboardingExploreItem.NAME)
        handleOnboardingClick(model, searchProvider)
        navigator.navigateToOnboarding(searchProvider)
    }

    /**
     * Dismiss only logs and ends onboarding; it opens no screen.
     */
    private fun handleOnboardingDismiss(model: OnboardingDismissItem, searchProvider: String) {
        actionEventsBus.onActionClicked(OnboardingDismissItem.NAME)
        handleOnboardingClick(model, searchProvider)
    }

    /**
     * Flips the stored expanded state, e.g. false becomes true, then rebuilds; no analytics or bus
     * event is sent.
     */
    private fun handleExpandButton() {
        userPreferences.isLegacyNotificationExpanded = !userPreferences.isLegacyNotificationExpanded
        recreateNotification()
    }

    /**
     * Each call launches the rebuild in a new IO-dispatcher scope; both callers here ignore the
     * returned Job.
     */
    private fun recreateNotification(): Job = CoroutineScope(Dispatchers.IO).launch {
        notificationUtil.recreateNotification()
    }
}
