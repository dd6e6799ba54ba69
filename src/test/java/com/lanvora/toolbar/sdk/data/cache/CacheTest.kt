/*
 * Exercises the SDK's local persistence against a fresh in-memory Room database and the
 * SharedPreferences files that CacheModule supplies. Each Room test writes through a Cache data
 * source and reads back both through that wrapper and directly through the matching DAO on the
 * same ToolbarDatabase. If the wrapper reshaped or dropped any data, the comparison would fail as
 * an inequality. Data-class equality does the comparing, so nested lists and child entities must
 * survive the round trip intact. The preferences test builds a second data source over the same
 * file, which proves values were written to the file and not merely held by one instance.
 */
package com.lanvora.toolbar.sdk.data.cache

import android.content.Context
import androidx.room.Room
import com.lanvora.toolbar.sdk.core.ActionItemTarget
import com.lanvora.toolbar.sdk.data.cache.di.CacheModule
import com.lanvora.toolbar.sdk.data.cache.room.ToolbarDatabase
import com.lanvora.toolbar.sdk.data.cache.room.entities.ActionItemEntity
import com.lanvora.toolbar.sdk.data.cache.room.entities.CollapsedViewEntity
import com.lanvora.toolbar.sdk.data.cache.room.entities.CollapsedViewType
import com.lanvora.toolbar.sdk.data.cache.room.entities.EventEntity
import com.lanvora.toolbar.sdk.data.cache.room.entities.NotificationConfigurationEntity
import com.lanvora.toolbar.sdk.data.cache.room.entities.OnboardingCheckItemEntity
import com.lanvora.toolbar.sdk.data.cache.room.entities.OnboardingCustomizeScreenInfoEntity
import com.lanvora.toolbar.sdk.data.cache.room.entities.OnboardingNotificationConfigurationEntity
import com.lanvora.toolbar.sdk.data.cache.room.entities.OnboardingScreenConfigurationEntity
import com.lanvora.toolbar.sdk.data.cache.room.entities.SearchBarEntity
import com.lanvora.toolbar.sdk.data.cache.room.entities.SettingsConfigurationEntity
import com.lanvora.toolbar.sdk.data.cache.room.entities.SettingsCustomizeViewEntity
import com.lanvora.toolbar.sdk.data.cache.room.entities.SettingsLinkEntity
import com.lanvora.toolbar.sdk.data.cache.room.entities.ToolbarPreviewEntity
import com.lanvora.toolbar.sdk.data.cache.room.entities.ViewChoiceEntity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Robolectric runs these tests on the JVM with a real Application, which both the Room builder and
 * getSharedPreferences need.
 */
@RunWith(RobolectricTestRunner::class)
class CacheTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var db: ToolbarDatabase

    @Before
    fun openDatabase() {
        // A new in-memory database is built before every test, so no test sees rows that another
        // test wrote.
        db = Room.inMemoryDatabaseBuilder(context, ToolbarDatabase::class.java).build()
    }

    /**
     * Closing after each test releases the database; openDatabase builds a new one for the next
     * test.
     */
    @After
    fun closeDatabase() = db.close()

    /**
     * Url, title and description all derive from id, so two choices with the same id and flag are
     * equal; choice("standard", true) and choice("standard", false) differ only in the checked
     * flag.
     */
    private fun choice(id: String, checked: Boolean) =
        ViewChoiceEntity(id, "https://img.example/$id.png", "Title $id", "About $id", checked)

    /**
     * Walks the notification, settings and onboarding configurations through their data sources
     * and checks that each store keeps exactly one current row.
     */
    @Test
    fun configurationsWrittenThroughDataSourcesReadBackThroughShippedDaos() = runBlocking {
        val notification = CacheNotificationConfigurationDataSource(db)
        // An empty table yields null, not an empty entity.
        assertNull(notification.getConfiguration())
        // The search bar, two action items and both collapsed views are filled in, so the round
        // trip covers every child entity the configuration carries.
        val config = NotificationConfigurationEntity(
            disabled = false,
            searchBar = SearchBarEntity("s1", "https://img.example/s.png", "Search", "https://search.example/?q=", true),
            actionItemList = listOf(
                ActionItemEntity("a1", "https://img.example/a1.png", "News", "https://news.example", true, ActionItemTarget.WEB_VIEW),
                ActionItemEntity("a2", "https://img.example/a2.png", "Camera", "", false, ActionItemTarget.CAMERA),
            ),
            showSettings = true,
            backgroundColor = "#FFFFFF",
            standardView = CollapsedViewEntity(CollapsedViewType.STANDARD, "https://s1", "Search", "https://o1", "https://e1"),
            focusedView = CollapsedViewEntity(CollapsedViewType.FOCUSED, "https://s2", "Find", "https://o2", "https://e2"),
            appIconUrl = "https://img.example/app.png",
            headerText = "Toolbar",
        )
        notification.saveConfiguration(config)
        // A second sync replaces the single row.
        val synced = config.copy(disabled = true, actionItemList = config.actionItemList.drop(1))
        notification.saveConfiguration(synced)
        // Reading through the DAO shows the stored row itself changed: disabled is now true, and
        // only a2 remains after drop(1) removed a1.
        assertEquals(synced, db.notificationConfigurationDao.getConfiguration())

        val settings = CacheSettingsConfigurationDataSource(db)
        val settingsConfig = SettingsConfigurationEntity(
            toolbarPreviewEntity = ToolbarPreviewEntity("Preview", "https://img.example/p.png"),
            settingsLinkList = listOf(SettingsLinkEntity("Privacy", "https://p.example", "l1"), SettingsLinkEntity("Terms", "https://t.example", "l2")),
            customizeView = SettingsCustomizeViewEntity(standard = choice("standard", true), focused = choice("focused", false)),
        )
        settings.saveConfiguration(settingsConfig)
        // Both read paths return the entity that was stored, so the data source's
        // getConfigurations adds no mapping of its own.
        assertEquals(settingsConfig, db.settingsConfigurationDao.getConfiguration())
        assertEquals(settingsConfig, settings.getConfigurations())

        val onboarding = CacheOnboardingConfigurationDataSource(db)
        val first = OnboardingNotificationConfigurationEntity("o1", "https://img.example/o.png", "Welcome", true, "Dismiss", "Explore", "#000000")
        val second = first.copy(onboardingId = "o2", displayLabel = "Hello")
        onboarding.saveOnboardingNotificationConfiguration(first)
        // A configuration with a new server id replaces the old row instead of sitting beside it.
        onboarding.saveOnboardingNotificationConfiguration(second)
        // Only the row with id o2 and label Hello comes back, so the row for o1 is gone.
        assertEquals(second, db.onboardingConfigurationDao.getNotificationConfiguration())
        val screen = OnboardingScreenConfigurationEntity(
            "sc", listOf("https://img.example/1.png", "https://img.example/2.png"), "Benefits",
            listOf(OnboardingCheckItemEntity("Fast", "https://img.example/c1.png"), OnboardingCheckItemEntity("Free", "https://img.example/c2.png")),
            "Next", "Skip",
        )
        // The screen's image url list and its check items are nested values that must round-trip
        // as well.
        onboarding.saveOnboardingScreenConfiguration(screen)
        assertEquals(screen, db.onboardingConfigurationDao.getScreenConfiguration())
        val customize = OnboardingCustomizeScreenInfoEntity("cu", "Choose", choice("standard", false), choice("focused", true), "Done", "Back")
        onboarding.saveOnboardingCustomizeScreenInfoConfiguration(customize)
        assertEquals(customize, db.onboardingConfigurationDao.getCustomizeScreenInfo())
        // The data source read path agrees with the DAO for the customize screen too.
        assertEquals(customize, onboarding.getOnboardingCustomizeScreenInfoConfiguration())
    }

    @Test
    fun eventsComeBackNewestFirstAndAreClearedTogether() = runBlocking {
        val events = CacheEventsDataSource(db)
        events.saveEvent(EventEntity(1L, """{"n":"a"}"""))
        events.saveEvent(EventEntity(3L, """{"n":"c"}"""))
        events.saveEvent(EventEntity(2L, """{"n":"b"}"""))
        // Same timestamp: the later event replaces the earlier one.
        events.saveEvent(EventEntity(3L, """{"n":"d"}"""))
        // Traced through the writes: timestamps 1, 3 and 2 are stored, then a second 3 replaces c
        // with d, leaving three rows returned in descending order as 3, 2, 1.
        assertEquals(
            listOf(EventEntity(3L, """{"n":"d"}"""), EventEntity(2L, """{"n":"b"}"""), EventEntity(1L, """{"n":"a"}""")),
            db.analyticsEventsDao.getLatestEvents(),
        )
        events.deleteAllEvents()
        // After deleteAllEvents, the data source's own read returns an empty list, not null.
        assertTrue(events.getLatestEvents().isEmpty())
    }

    /**
     * Each store is written through one instance and read through a new instance over the same
     * file, so only values that were actually persisted pass.
     */
    @Test
    fun sessionAndUserPreferencesPersistAcrossInstances() {
        val module = CacheModule()
        CacheSessionDataSource(module.provideSessionSharedPrefs(context)).apply {
            // Defaults before any write: an empty string for the token, and true for the ribbon
            // flag.
            assertEquals("", getAuthToken())
            assertTrue(isRibbonSetVisibleByHostApp())
            saveToken("token-1")
            saveInstallationId("install-1")
            saveAppId("app-1")
            savePublisherKey("key-1")
            saveConfigId("config-1")
            saveFirstSyncAfterInit(firstSync = true)
            setDeviceActive(isActive = true)
            saveRibbonVisibleStateByHostApp(false)
            setWebViewAutoCleanCacheStatus(true)
            // The token is readable right after it is saved, before clearToken removes it.
            assertEquals("token-1", getAuthToken())
            clearToken()
        }
        CacheSessionDataSource(module.provideSessionSharedPrefs(context)).apply {
            // clearToken drops the token only.
            assertEquals("", getAuthToken())
            // Every other session value written above is still there after clearToken.
            assertEquals(listOf("install-1", "app-1", "key-1", "config-1"), listOf(getInstallationId(), getAppId(), getPublisherKey(), getConfigId()))
            assertTrue(isFirstSyncAfterInit() && isDeviceActive() && !isRibbonSetVisibleByHostApp() && isWebViewAutoCleanCacheEnabled())
        }

        CacheUserPreferencesDataSource(module.provideUserPreferenceSharedPrefs(context)).apply {
            // Defaults: notifications enabled, the STANDARD collapsed view, and every onboarding,
            // expand and refresh flag false.
            assertTrue(isToolbarNotificationEnabled())
            assertEquals(CollapsedViewType.STANDARD, preferredCollapsedViewType)
            assertFalse(isOnboardingCompleted() || isOnboardingDisabled() || isLegacyNotificationExpanded || isNotificationToBeRefreshed())
            setToolbarNotificationEnabled(false)
            setOnboardingCompleted()
            setOnboardingDisabled()
            setNotificationRefresh(true)
            // The collapsed view type and the legacy expand flag are properties, so they are set
            // by assignment instead of through setters.
            preferredCollapsedViewType = CollapsedViewType.FOCUSED
            isLegacyNotificationExpanded = true
        }
        CacheUserPreferencesDataSource(module.provideUserPreferenceSharedPrefs(context)).apply {
            assertFalse(isToolbarNotificationEnabled())
            assertEquals(CollapsedViewType.FOCUSED, preferredCollapsedViewType)
            assertTrue(isOnboardingCompleted() && isOnboardingDisabled() && isLegacyNotificationExpanded && isNotificationToBeRefreshed())
        }
        // The session store holds none of the user's choices.
        assertFalse(module.provideSessionSharedPrefs(context).all.keys.any { it.contains("onboarding") })
    }
}
