/*
 * Tests OnboardingViewModel over the cached onboarding configuration. sync() fills the cache the
 * same way the notification sync does, and started() builds a view model and starts it with the
 * search provider. The tests then step through the two pages with onRightAction, onBack and
 * onLeftAction, and wait for each side effect. Preferences, the Recorder's notification calls and
 * analytics events are checked after each ending. The cache must be synced before started() for
 * pages to appear; without it the view model ends with Back.
 */
package com.lanvora.toolbar.sdk.features.onboarding

import com.lanvora.toolbar.sdk.data.cache.CacheNotificationConfigurationDataSource
import com.lanvora.toolbar.sdk.data.cache.CacheOnboardingConfigurationDataSource
import com.lanvora.toolbar.sdk.data.cache.room.entities.CollapsedViewType.FOCUSED
import com.lanvora.toolbar.sdk.data.cache.room.entities.CollapsedViewType.STANDARD
import com.lanvora.toolbar.sdk.data.network.datasource.onboarding.RemoteOnboardingConfigurationDataSource
import com.lanvora.toolbar.sdk.data.network.datasource.toolbar.RemoteNotificationConfigurationDataSource
import com.lanvora.toolbar.sdk.features.notification.model.repository.SyncNotificationConfigurationRepository
import com.lanvora.toolbar.sdk.features.onboarding.model.models.CheckItems
import com.lanvora.toolbar.sdk.features.onboarding.model.models.CustomizationChoiceModel
import com.lanvora.toolbar.sdk.features.onboarding.model.models.OnboardingBenefitsScreenModel
import com.lanvora.toolbar.sdk.features.onboarding.model.models.OnboardingCustomizationScreenModel
import com.lanvora.toolbar.sdk.features.onboarding.model.repository.OnboardingRepository
import com.lanvora.toolbar.sdk.features.onboarding.viewmodel.OnboardingSideEffects
import com.lanvora.toolbar.sdk.features.onboarding.viewmodel.OnboardingState
import com.lanvora.toolbar.sdk.features.onboarding.viewmodel.OnboardingViewModel
import com.lanvora.toolbar.sdk.features.settings.Recorder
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
class OnboardingTest {
    /**
     * JUnit creates a new test instance per test, so every test gets its own database and
     * preferences.
     */
    private val data = DataLayer()
    private val prefs = data.userPreferences
    /**
     * Shared by the sync and by OnboardingRepository, so what sync() writes is what the view model
     * reads.
     */
    private val cache = CacheOnboardingConfigurationDataSource(data.database)
    private val recorder = Recorder()
    /**
     * Passed to start and expected back as search_provider in the view, finish and events.
     */
    private val provider = "https://events.toolbar.example/search?q="
    private val icons = "https://events.toolbar.example/icons"

    /** Caches the stand-in's onboarding configuration the way the notification sync does. */
    private fun sync() = runBlocking {
        // Uses the same prefs the view model reads; while onboarding is still pending, this sync
        // fetches and caches the onboarding configuration.
        SyncNotificationConfigurationRepository(
            RemoteNotificationConfigurationDataSource(data.stub, data.authenticator()),
            RemoteOnboardingConfigurationDataSource(data.stub, data.authenticator()),
            cache,
            CacheNotificationConfigurationDataSource(data.database),
            prefs,
            data.session,
        ).getDomainResult()
    }

    /**
     * Each call builds a fresh view model over the same cache, prefs and recorder; start loads on
     * Dispatchers.IO, so state stays null until the pages are built.
     */
    private fun started() = OnboardingViewModel(OnboardingRepository(cache, data.logger), prefs, recorder, data.analytics, data.lockScreen, Dispatchers.IO)
        .apply { start(provider) }

    /**
     * Polls until the given effect is current, then acknowledges it with onSideEffectHandled
     * before the test goes on.
     */
    private fun OnboardingViewModel.awaitEffect(effect: OnboardingSideEffects) {
        data.await("$effect") { sideEffects.value == effect }
        onSideEffectHandled()
    }

    @Test
    fun bothPagesFromCachedConfigurationThenDoneStoresChoice() {
        sync()
        val model = started()
        // Loading is asynchronous, so wait for the first state before comparing it.
        data.await("pages") { model.state.value != null }
        val check = "$icons/check.png"
        val customization = OnboardingCustomizationScreenModel(
            "Choose your toolbar",
            CustomizationChoiceModel("$icons/standard.png", "Standard", "Search bar and shortcuts", true),
            CustomizationChoiceModel("$icons/focused.png", "Focused", "A compact search bar", false),
            rightActionLabel = "Done",
            leftActionLabel = "Back",
        )
        // The first state is page 0 of 2, with the top-level labels taken from the benefits page:
        // Skip on the left and Next on the right.
        assertEquals(
            OnboardingState(
                OnboardingBenefitsScreenModel(
                    listOf("$icons/benefit1.png", "$icons/benefit2.png"),
                    "Your toolbar, always at hand",
                    listOf(CheckItems("Search in one tap", check), CheckItems("News and weather shortcuts", check), CheckItems("Turn it off any time", check)),
                    rightActionLabel = "Next",
                    leftActionLabel = "Skip",
                ),
                customization, currentPage = 0, pageCount = 2, leftActionLabel = "Skip", rightActionLabel = "Next",
            ),
            model.state.value,
        )
        data.awaitEvent("c_onboard_view", "screen" to "Onboarding: benefits", "search_provider" to provider)

        // Right goes on, back comes back, right again; the page's own labels follow.
        model.onRightAction()
        model.awaitEffect(OnboardingSideEffects.ChangePage(1))
        model.onBack()
        model.awaitEffect(OnboardingSideEffects.ChangePage(0))
        model.onRightAction()
        model.awaitEffect(OnboardingSideEffects.ChangePage(1))
        // On page 1 the labels switch to the customization page's Back and Done.
        assertEquals(1 to ("Back" to "Done"), model.state.value!!.run { currentPage to (leftActionLabel to rightActionLabel) })
        data.awaitEvent("c_onboard_click", "screen" to "Onboarding: benefits", "title" to "Next")
        data.awaitEvent("c_onboard_view", "screen" to "Onboarding: config")

        model.onNotificationTypeSelected(FOCUSED)
        // Choosing FOCUSED unchecks standard and checks focused, and nothing else in the model
        // changes.
        assertEquals(
            customization.copy(standard = customization.standard.copy(isChecked = false), focused = customization.focused.copy(isChecked = true)),
            model.state.value!!.customizationScreenModel,
        )
        model.onRightAction()
        // Done on the last page stores the chosen type, completes onboarding and keeps the toolbar
        // enabled.
        model.awaitEffect(OnboardingSideEffects.Done)
        assertEquals(FOCUSED, prefs.preferredCollapsedViewType)
        assertTrue(prefs.isOnboardingCompleted() && prefs.isToolbarNotificationEnabled())
        // The notification is rebuilt asynchronously, so wait for the recorder to see exactly one
        // recreate.
        data.await("notification rebuilt") { recorder.calls == listOf("recreate") }
        data.awaitEvent("c_onboard_finish", "screen" to "Onboarding: config", "search_provider" to provider)
    }

    @Test
    fun missingConfigurationBackSkipAndOptOutEndAsNamed() {
        // Nothing cached yet: nothing to show, so the screen is left.
        started().awaitEffect(OnboardingSideEffects.Back)
        sync()

        // Back on the first page leaves without completing.
        val back = started()
        data.await("pages") { back.state.value != null }
        back.onBack()
        back.awaitEffect(OnboardingSideEffects.Back)
        assertFalse(prefs.isOnboardingCompleted())
        // Leaving by Back neither touches the notification nor records anything.
        assertTrue(recorder.calls.isEmpty())

        // Skip completes onboarding, keeping the toolbar and the default view type.
        val skip = started()
        data.await("pages") { skip.state.value != null }
        // The left action on page 0 is Skip.
        skip.onLeftAction()
        skip.awaitEffect(OnboardingSideEffects.Skip)
        assertTrue(prefs.isOnboardingCompleted() && prefs.isToolbarNotificationEnabled())
        assertEquals(STANDARD, prefs.preferredCollapsedViewType)
        // The recorder is shared by all view models in this test, so its calls add up: recreate
        // here, then disable after the opt-out.
        data.await("rebuilt") { recorder.calls == listOf("recreate") }

        // Opting out on the customization page turns the toolbar off and removes the notification.
        val optOut = started()
        data.await("pages") { optOut.state.value != null }
        optOut.onRightAction()
        optOut.onLeftAction()
        optOut.awaitEffect(OnboardingSideEffects.OptOut)
        assertFalse(prefs.isToolbarNotificationEnabled())
        // Neither skip nor opt-out changes the preferred type, so it stays at the STANDARD
        // default.
        assertEquals(STANDARD, prefs.preferredCollapsedViewType)
        data.await("removed") { recorder.calls == listOf("recreate", "disable") }
    }
}
