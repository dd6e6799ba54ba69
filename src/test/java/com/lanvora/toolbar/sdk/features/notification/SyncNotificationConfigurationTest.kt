/*
 * Runs the notification sync repository against the backend data for several app ids and secrets,
 * and checks the returned SyncNotificationModel, the session values and what lands in the
 * notification and onboarding caches. Every sdk() call opens its own NotificationSdk and records
 * it, so a test can compare several apps or credentials side by side and tearDown still closes
 * them all.
 */
package com.lanvora.toolbar.sdk.features.notification

import com.lanvora.toolbar.sdk.core.ActionItemTarget
import com.lanvora.toolbar.sdk.data.DomainResult
import com.lanvora.toolbar.sdk.data.cache.room.entities.CollapsedViewType
import com.lanvora.toolbar.sdk.data.network.authentication.model.DomainResultFailureReason
import com.lanvora.toolbar.sdk.features.notification.model.models.SyncNotificationModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The sync as SyncNotificationConfigurationWorker runs it: its repository against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class SyncNotificationConfigurationTest {
    /**
     * Every SDK a test opens, so tearDown can close all of them even when a test opens several.
     */
    private val opened = mutableListOf<NotificationSdk>()

    /** A fresh SDK state for one of the stand-in's apps ("demo", "disabled", "no-onboarding"). */
    private fun sdk(app: String, secret: String = "$app-secret") = NotificationSdk("$app-app", secret).also { opened += it }

    @After
    fun tearDown() = opened.forEach { it.close() }

    /**
     * The cast and the !! turn a failure or an empty result into a test failure.
     */
    private suspend fun NotificationSdk.syncedModel() = (syncRepository.getDomainResult() as DomainResult.Success).value!!

    @Test
    fun syncCachesStandInConfigurationsAndReportsAnEnabledVisibleToolbar() = runBlocking {
        val sdk = sdk("demo")

        val model = sdk.syncedModel()
        assertNotEquals("", model.installationId)
        // The expected model is built from the session's installation id, so sync must both store
        // the id in the session and report that same id.
        assertEquals(SyncNotificationModel(true, sdk.session.getInstallationId(), true), model)
        assertEquals("config-demo-1", sdk.session.getConfigId())
        val cached = sdk.notificationCache.getConfiguration()!!
        assertEquals("Search the web" to "https://events.toolbar.example/search?q=", cached.searchBar.textDescription to cached.searchBar.deepLink)
        assertEquals(listOf("News", "Weather", "Camera", "Shop"), cached.actionItemList.map { it.label })
        assertEquals(
            listOf(ActionItemTarget.WEB_VIEW, ActionItemTarget.WEB_VIEW, ActionItemTarget.CAMERA, ActionItemTarget.EXTERNAL_VIEW),
            cached.actionItemList.map { it.actionTarget },
        )
        // Each cached view keeps its own type, STANDARD for the standard view and FOCUSED for the
        // focused one.
        assertEquals(CollapsedViewType.STANDARD to CollapsedViewType.FOCUSED, cached.standardView.type to cached.focusedView.type)
        assertEquals("welcome", sdk.onboardingCache.getOnboardingNotificationConfiguration()!!.onboardingId)
        assertEquals(3, sdk.onboardingCache.getOnboardingScreenConfiguration()!!.checkItems.size)
        assertEquals("Standard", sdk.onboardingCache.getOnboardingCustomizeScreenInfoConfiguration()!!.standard.title)
    }

    @Test
    fun disabledConfigurationOrPreferenceGiveADisabledModelAndOnboardingIsFetchedOnlyWhilePending() = runBlocking {
        // The backend's configuration and the user's preference can each disable the toolbar on
        // their own.
        assertFalse(sdk("disabled").syncedModel().isEnabled)
        assertFalse(sdk("demo").apply { preferences.setToolbarNotificationEnabled(false) }.syncedModel().isEnabled)

        val completed = sdk("demo").apply { preferences.setOnboardingCompleted() }
        assertTrue(completed.syncedModel().isEnabled)
        // With onboarding already completed, sync does not fetch onboarding, so the onboarding
        // cache stays empty.
        assertNull(completed.onboardingCache.getOnboardingNotificationConfiguration())

        // The stand-in turns onboarding off for this app: the flag is kept and nothing is cached.
        val noOnboarding = sdk("no-onboarding")
        assertTrue(noOnboarding.syncedModel().isEnabled)
        assertTrue(noOnboarding.preferences.isOnboardingDisabled())
        assertNull(noOnboarding.onboardingCache.getOnboardingNotificationConfiguration())

        val rejected = sdk("demo", secret = "wrong-secret")
        // Refused credentials end in UNAUTHENTICATED, and the next line shows nothing was cached.
        assertEquals(DomainResult.Failure<Any>(DomainResultFailureReason.UNAUTHENTICATED), rejected.syncRepository.getDomainResult())
        assertNull(rejected.notificationCache.getConfiguration())
    }
}
