/*
 * Tests SettingsViewModel and SyncSettingsWorker against the backend data. The first test starts
 * the view model, compares the row list built from the remote settings and the preferences, then
 * makes each kind of tap and waits for its effect on preferences, the Recorder, the clipboard and
 * analytics. The second test runs the worker through a real WorkManager and checks the cached
 * configuration, and that a refused sync is left enqueued for a retry.
 */
package com.lanvora.toolbar.sdk.features.settings

import android.content.ClipboardManager
import android.content.Context
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.lanvora.toolbar.sdk.WiredSdk
import com.lanvora.toolbar.sdk.core.ActivityStartSource
import com.lanvora.toolbar.sdk.core.di.LibraryInjection
import com.lanvora.toolbar.sdk.core.di.LibraryInjector
import com.lanvora.toolbar.sdk.core.schedulers.OneTimeWorkerScheduler
import com.lanvora.toolbar.sdk.data.cache.CacheSettingsConfigurationDataSource
import com.lanvora.toolbar.sdk.data.cache.room.entities.CollapsedViewType.FOCUSED
import com.lanvora.toolbar.sdk.data.cache.room.entities.CollapsedViewType.STANDARD
import com.lanvora.toolbar.sdk.data.cache.room.entities.SettingsLinkEntity
import com.lanvora.toolbar.sdk.data.cache.room.entities.ToolbarPreviewEntity
import com.lanvora.toolbar.sdk.data.cache.room.entities.ViewChoiceEntity
import com.lanvora.toolbar.sdk.data.network.datasource.toolbar.RemoteSettingsConfigurationDataSource
import com.lanvora.toolbar.sdk.features.settings.model.analytics.SettingsEventsFactory
import com.lanvora.toolbar.sdk.features.settings.model.repository.SettingsRepository
import com.lanvora.toolbar.sdk.features.settings.model.repository.SyncSettingsRepository
import com.lanvora.toolbar.sdk.features.settings.model.repository.models.SettingsItemModel.CollapsedNotification
import com.lanvora.toolbar.sdk.features.settings.model.repository.models.SettingsItemModel.Header
import com.lanvora.toolbar.sdk.features.settings.model.repository.models.SettingsItemModel.SettingsInfo
import com.lanvora.toolbar.sdk.features.settings.model.repository.models.SettingsItemModel.SettingsLink
import com.lanvora.toolbar.sdk.features.settings.model.repository.models.SettingsItemModel.SwitchInfo
import com.lanvora.toolbar.sdk.features.settings.viewmodel.SettingsSideEffects
import com.lanvora.toolbar.sdk.features.settings.viewmodel.SettingsViewModel
import com.lanvora.toolbar.sdk.features.settings.workers.SyncSettingsWorker
import com.lanvora.toolbar.sdk.features.web.DataLayer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    /**
     * A new test instance per test gives each test its own database, preferences and session.
     */
    private val data = DataLayer()
    private val prefs = data.userPreferences
    private val cache = CacheSettingsConfigurationDataSource(data.database)
    private val recorder = Recorder()
    private val icons = "https://events.toolbar.example/icons"

    /**
     * A fresh remote source on each call, over the same stub and a new authenticator.
     */
    private fun remote() = RemoteSettingsConfigurationDataSource(data.stub, data.authenticator())

    @Test
    fun rowsFromStandInAndPreferencesThenEachTapTakesEffect() {
        // Set before start, so the focused row is the checked one.
        prefs.preferredCollapsedViewType = FOCUSED
        // The recorder serves both as the notification utility and as the navigator.
        val model = SettingsViewModel(
            data.context, SettingsRepository(cache, remote(), prefs, data.session), prefs, recorder, recorder,
            data.analytics, SettingsEventsFactory(), data.logger, Dispatchers.IO,
        )
        model.start(ActivityStartSource.NOTIFICATION)
        // Rows load asynchronously after start.
        data.await("rows") { model.state.value != null }
        val installationId = data.session.getInstallationId()
        assertTrue(installationId.isNotEmpty())
        fun rows() = model.state.value!!.settingsModelList
        val standard = CollapsedNotification(STANDARD, "$icons/standard.png", "Standard", "Search bar and shortcuts", false)
        val privacy = SettingsLink("Privacy policy", "https://events.toolbar.example/privacy", "privacy")
        // Each header precedes its group; the switch mirrors the enabled preference, only FOCUSED
        // is checked because of the preference set above, and the info row carries the session's
        // installation id.
        assertEquals(
            listOf(
                Header(R.string.ribbon_settings_header_toolbar),
                SwitchInfo(R.string.ribbon_settings_switch_toolbar, true),
                Header(R.string.ribbon_settings_header_notification),
                standard,
                CollapsedNotification(FOCUSED, "$icons/focused.png", "Focused", "A compact search bar", true),
                Header(R.string.ribbon_settings_header_links),
                privacy,
                SettingsLink("Terms of use", "https://events.toolbar.example/terms", "terms"),
                Header(R.string.ribbon_settings_header_info),
                SettingsInfo(R.string.ribbon_settings_info_installation_id, installationId),
            ),
            rows(),
        )

        // Switching off only asks; "no" keeps everything as it was.
        model.onSwitchClicked(rows()[1] as SwitchInfo)
        // A tap on an enabled switch only emits the confirmation dialog; the preference is
        // unchanged.
        assertEquals(SettingsSideEffects.ShowDisableToolbarDialog, model.sideEffects.value)
        model.onSideEffectHandled()
        model.onDisableToolbarAnswered(turnOff = false)
        assertTrue(prefs.isToolbarNotificationEnabled())
        // "Yes" turns the preference and the notification off, and the row follows.
        model.onDisableToolbarAnswered(turnOff = true)
        assertFalse(prefs.isToolbarNotificationEnabled())
        // The disable call and the refreshed switch row both arrive asynchronously.
        data.await("switch off") { recorder.calls == listOf("disable") && rows()[1] == SwitchInfo(R.string.ribbon_settings_switch_toolbar, false) }
        data.awaitEvent("c_settings_change", "source" to "NOTIFICATION", "status" to false)
        // Logged before the session had a token, the view event went out with the next one.
        data.awaitEvent("c_settings_view", "id" to "NOTIFICATION")
        // Switching on applies at once.
        model.onSwitchClicked(rows()[1] as SwitchInfo)
        assertTrue(prefs.isToolbarNotificationEnabled())
        data.await("switch on") {
            // Turning the toolbar on from the screen also marks the notification for refresh.
            recorder.calls.last() == "enableFromForeground" && prefs.isNotificationToBeRefreshed() && (rows()[1] as SwitchInfo).isEnabled
        }

        // A notification choice is stored and the notification rebuilt; reloaded rows check it.
        model.onCollapsedNotificationClicked(standard)
        // The effect and the preference are set synchronously; the rebuild and the row reload
        // follow asynchronously.
        assertEquals(SettingsSideEffects.ChangeNotificationViewType(STANDARD), model.sideEffects.value)
        assertEquals(STANDARD, prefs.preferredCollapsedViewType)
        model.loadSettings()
        // Index 3 is the Standard row in the order above, and the reload shows it checked.
        data.await("choice") { recorder.calls.last() == "recreate" && rows()[3] == standard.copy(isChecked = true) }
        data.awaitEvent("c_settings_click", "id" to "STANDARD", "title" to "Standard", "status" to true)

        model.onLinkClicked(privacy)
        // A link opens through navigateToWebView with its URL.
        assertEquals("web https://events.toolbar.example/privacy", recorder.calls.last())
        // A link click carries no switch state, so status is logged as the text "null".
        data.awaitEvent("c_settings_click", "id" to "privacy", "type" to "link", "status" to "null")

        model.onInfoClicked(installationId)
        val clipboard = data.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The info tap copies the installation id to the clipboard as the first clip item.
        assertEquals(installationId, clipboard.primaryClip!!.getItemAt(0).text.toString())

        model.onClose()
        data.awaitEvent("c_settings_close", "source" to "NOTIFICATION")
    }

    @Test
    fun syncWorkerStoresStandInConfigurationAndRetriesOnFailure() {
        LibraryInjection.setLibraryInjector(object : LibraryInjector {
            // WorkManager instantiates the worker, so its logger and a repository over this test's
            // cache and session are injected here; any other instance would make the cast throw.
            override fun inject(instance: Any) = with(instance as SyncSettingsWorker) {
                logger = data.logger
                repository = SyncSettingsRepository(cache, remote(), data.session)
            }
        })
        // A device on a validated network (the worker needs one), with WorkManager set up as in an app.
        WiredSdk.device()
        val workManager = WorkManager.getInstance(data.context)
        fun awaitWork(what: String, done: (WorkInfo) -> Boolean) {
            // Schedules the one-time unique work again on every call, then polls its work infos
            // until one matches.
            SyncSettingsWorker.Scheduler.scheduleOnce(OneTimeWorkerScheduler(workManager))
            data.await(what) { workManager.getWorkInfosForUniqueWork("SyncSettingsWorker").get().any(done) }
        }

        // Success means the remote configuration was stored, which the next reads check.
        awaitWork("sync") { it.state == WorkInfo.State.SUCCEEDED }
        val stored = runBlocking { cache.getConfigurations()!! }
        assertEquals(ToolbarPreviewEntity("Toolbar in your notifications", "$icons/preview.png"), stored.toolbarPreviewEntity)
        assertEquals(
            listOf(
                SettingsLinkEntity("Privacy policy", "https://events.toolbar.example/privacy", "privacy"),
                SettingsLinkEntity("Terms of use", "https://events.toolbar.example/terms", "terms"),
            ),
            stored.settingsLinkList,
        )
        // The focused choice is stored with its type as the string "FOCUSED" and unchecked.
        assertEquals(ViewChoiceEntity("FOCUSED", "$icons/focused.png", "Focused", "A compact search bar", false), stored.customizeView.focused)

        // Unknown credentials: the sync fails and asks to be run again.
        data.session.clearToken()
        data.session.saveAppId("unknown-app")
        // A retry puts the work back in ENQUEUED after its first attempt, so runAttemptCount is 1.
        awaitWork("retry") { it.state == WorkInfo.State.ENQUEUED && it.runAttemptCount == 1 }
    }
}
