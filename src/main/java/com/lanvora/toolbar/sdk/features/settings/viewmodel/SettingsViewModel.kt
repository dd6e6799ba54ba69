/*
 * Drives the settings screen. start logs the view once and loads rows by collecting the
 * repository's result flow on an IO-dispatched scope, posting each success as a new SettingsState.
 * A tap either writes user preferences and rebuilds or disables the sticky notification, or emits
 * a one-shot side effect. The activity consumes that effect and clears it with
 * onSideEffectHandled. Analytics events carry the start source name, which stays empty until start
 * has run. onCleared cancels the scope, ending any collection still running.
 */
package com.lanvora.toolbar.sdk.features.settings.viewmodel

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lanvora.toolbar.sdk.analytics.Analytics
import com.lanvora.toolbar.sdk.core.ActivityStartSource
import com.lanvora.toolbar.sdk.core.ToolbarLogger
import com.lanvora.toolbar.sdk.core.navigation.Navigator
import com.lanvora.toolbar.sdk.core.utils.NotificationUtil
import com.lanvora.toolbar.sdk.data.DomainResult
import com.lanvora.toolbar.sdk.data.cache.CacheUserPreferencesDataSource
import com.lanvora.toolbar.sdk.features.settings.R
import com.lanvora.toolbar.sdk.features.settings.model.analytics.SettingsEventsFactory
import com.lanvora.toolbar.sdk.features.settings.model.repository.SettingsRepository
import com.lanvora.toolbar.sdk.features.settings.model.repository.models.SettingsItemModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Shared by SettingsActivity and ToolbarSwitchAlertDialog. Rows come from SettingsRepository
 * (cached configuration first, then the remote one); taps change the user preferences and the
 * sticky notification.
 */
internal class SettingsViewModel @Inject constructor(
    private val context: Context,
    private val repository: SettingsRepository,
    private val userPreferences: CacheUserPreferencesDataSource,
    private val notificationUtil: NotificationUtil,
    private val navigator: Navigator,
    private val analytics: Analytics,
    private val eventsFactory: SettingsEventsFactory,
    private val logger: ToolbarLogger,
    ioDispatcher: CoroutineDispatcher,
) : ViewModel() {

    /**
     * Written with postValue from the background scope, and with value on the main thread in
     * onDisableToolbarAnswered.
     */
    val state = MutableLiveData<SettingsState>()

    /**
     * Holds the effect until the view has handled it and called onSideEffectHandled, so a
     * recreated view does not handle it twice.
     */
    val sideEffects = MutableLiveData<SettingsSideEffects?>()

    /**
     * SupervisorJob keeps one failed launch from cancelling the others, such as a failed
     * notification rebuild while rows are loading.
     */
    private val scope = CoroutineScope(SupervisorJob() + ioDispatcher)
    private var startSource: ActivityStartSource? = null
    /**
     * Empty before start, so any event logged earlier carries an empty source.
     */
    private val sourceName: String get() = startSource?.name.orEmpty()

    /**
     * Only the first call logs the view event and loads the rows; a recreated activity keeps them.
     */
    fun start(source: ActivityStartSource) {
        if (startSource != null) return
        startSource = source
        analytics.logEvent(eventsFactory.createSettingsViewEvent(source.name))
        loadSettings()
    }

    fun loadSettings() {
        // Each call launches a new collection and does not cancel earlier ones, so several may
        // post results in turn.
        scope.launch {
            repository.getDomainResultFlow(Unit).collect { result ->
                when (result) {
                    is DomainResult.Success -> state.postValue(SettingsState(result.value))
                    // The rows already shown (from the cache) stay when the refresh fails.
                    is DomainResult.Failure -> logger.w("Settings not refreshed: ${result.failureReason}")
                }
            }
        }
    }

    /**
     * item.isEnabled is the state before the toggle: turning on applies at once, turning off asks
     * first.
     */
    fun onSwitchClicked(item: SettingsItemModel.SwitchInfo) {
        if (item.isEnabled) {
            // Uses value, not postValue, so this method must be called on the main thread.
            sideEffects.value = SettingsSideEffects.ShowDisableToolbarDialog
        } else {
            setToolbarEnabled(true)
        }
    }

    /**
     * On no, the current rows are shown again so the switch returns to on.
     */
    fun onDisableToolbarAnswered(turnOff: Boolean) {
        if (turnOff) {
            setToolbarEnabled(false)
        } else {
            // Reassigning the same value still notifies observers, so the adapter rebinds and the
            // switch redraws from the unchanged isEnabled.
            state.value = state.value
        }
    }

    fun onCollapsedNotificationClicked(item: SettingsItemModel.CollapsedNotification) {
        // Stored synchronously, before the rebuild below is launched.
        userPreferences.preferredCollapsedViewType = item.type
        analytics.logEvent(
            eventsFactory.createSettingsClickEvent(sourceName, item.type.name, TYPE_NOTIFICATION, item.title, true)
        )
        scope.launch { notificationUtil.recreateNotification() }
        sideEffects.value = SettingsSideEffects.ChangeNotificationViewType(item.type)
    }

    fun onLinkClicked(link: SettingsItemModel.SettingsLink) {
        analytics.logEvent(eventsFactory.createSettingsClickEvent(sourceName, link.id, TYPE_LINK, link.label, null))
        navigator.navigateToWebView(link.url)
    }

    fun onInfoClicked(value: String) {
        // The label is the installation-id string, which belongs to the only info row the mapper
        // builds.
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val label = context.getString(R.string.ribbon_settings_info_installation_id)
        clipboard.setPrimaryClip(ClipData.newPlainText(label, value))
    }

    fun onSideEffectHandled() {
        sideEffects.value = null
    }

    fun onClose() {
        analytics.logEvent(eventsFactory.createSettingsCloseEvent(sourceName))
    }

    private fun setToolbarEnabled(isEnabled: Boolean) {
        // Runs on the caller's thread; only the notification work below moves to the IO scope.
        userPreferences.setToolbarNotificationEnabled(isEnabled)
        analytics.logEvent(eventsFactory.createStateChangeEvent(sourceName, isEnabled))
        scope.launch {
            if (isEnabled) {
                // As when the host shows the toolbar: the worker draws it on its next run.
                userPreferences.setNotificationRefresh(true)
                notificationUtil.enableStickyNotificationFromForeground()
            } else {
                notificationUtil.disableStickyNotification()
            }
        }
        // Reloads so the switch row shows the new enabled state. It does not wait for the launched
        // notification work.
        loadSettings()
    }

    override fun onCleared() {
        // Cancels collections and notification work still in flight; launches made after this do
        // not run.
        scope.cancel()
    }

    private companion object {
        /**
         * Passed as the click event's type, which separates notification-choice clicks from link
         * clicks.
         */
        const val TYPE_NOTIFICATION = "notification_type"
        const val TYPE_LINK = "link"
    }
}
