/*
 * Runs the onboarding flow for the activity and both page fragments. start loads the configuration
 * once on the IO dispatcher and posts the first state; the button, back and selection methods then
 * change the page or finish on the main thread. Every UI change goes through state, and every
 * one-off command goes through sideEffects. Views, clicks and finishes are logged to analytics
 * with the provider name and whether the device is locked. Finishing marks onboarding complete,
 * then either disables the toolbar or rebuilds its notification in the background.
 */
package com.lanvora.toolbar.sdk.features.onboarding.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lanvora.toolbar.sdk.analytics.Analytics
import com.lanvora.toolbar.sdk.core.utils.LockScreenActiveCheckerUtil
import com.lanvora.toolbar.sdk.core.utils.NotificationUtil
import com.lanvora.toolbar.sdk.data.DomainResult
import com.lanvora.toolbar.sdk.data.cache.CacheUserPreferencesDataSource
import com.lanvora.toolbar.sdk.data.cache.room.entities.CollapsedViewType
import com.lanvora.toolbar.sdk.features.onboarding.model.analytics.OnboardingClickEvent
import com.lanvora.toolbar.sdk.features.onboarding.model.analytics.OnboardingFinishEvent
import com.lanvora.toolbar.sdk.features.onboarding.model.analytics.OnboardingViewEvent
import com.lanvora.toolbar.sdk.features.onboarding.model.repository.OnboardingRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Two pages: the benefits page (left action skips, right action goes on) and the customization
 * page (left action opts out of the toolbar, right action is done; back returns to the benefits
 * page).
 * Shared by OnboardingActivity and its two fragments.
 */
internal class OnboardingViewModel @Inject constructor(
    private val repository: OnboardingRepository,
    private val userPreferences: CacheUserPreferencesDataSource,
    private val notificationUtil: NotificationUtil,
    private val analytics: Analytics,
    private val lockScreenActiveCheckerUtil: LockScreenActiveCheckerUtil,
    ioDispatcher: CoroutineDispatcher,
) : ViewModel() {

    /**
     * Set from a worker thread only by start (through postValue); all other updates set it
     * directly from UI callbacks.
     */
    val state = MutableLiveData<OnboardingState>()

    /**
     * Holds the effect until the view has handled it and called onSideEffectHandled.
     */
    val sideEffects = MutableLiveData<OnboardingSideEffects?>()

    /**
     * IO work and the background notification updates run here; the scope is cancelled in
     * onCleared.
     */
    private val scope = CoroutineScope(SupervisorJob() + ioDispatcher)
    /**
     * Null until start runs; it doubles as the run-once guard.
     */
    private var searchProvider: String? = null

    /**
     * Falls back to a default state while nothing has been loaded, so callers never handle null.
     */
    private val currentState: OnboardingState get() = state.value ?: OnboardingState()
    /**
     * The analytics name of the current page; currentPage indexes SCREENS, so page 1 gives
     * "Onboarding: config".
     */
    private val screen: String get() = SCREENS[currentState.currentPage]

    /**
     * Only the first call loads the cached configuration. Without it there is nothing to show,
     * so the screen is left as with back.
     */
    fun start(searchProvider: String) {
        if (this.searchProvider != null) return
        this.searchProvider = searchProvider
        scope.launch {
            when (val result = repository.getDomainResult()) {
                is DomainResult.Success -> {
                    val benefits = result.value.benefitsScreenModel
                    // postValue, not setValue, because this coroutine runs on the IO dispatcher.
                    state.postValue(
                        OnboardingState(
                            benefitsScreenModel = benefits,
                            customizationScreenModel = result.value.customizationScreenModel,
                            currentPage = PAGE_BENEFITS,
                            pageCount = SCREENS.size,
                            leftActionLabel = benefits.leftActionLabel,
                            rightActionLabel = benefits.rightActionLabel,
                        )
                    )
                    logViewEvent(SCREENS[PAGE_BENEFITS])
                }

                is DomainResult.Failure -> sideEffects.postValue(OnboardingSideEffects.Back)
            }
        }
    }

    /**
     * The click is logged with the label of the page being left, before any change. On the
     * customization page the left action is OptOut, which also turns the toolbar off.
     */
    fun onLeftAction() {
        logClickEvent(currentState.leftActionLabel)
        if (currentState.currentPage == PAGE_BENEFITS) {
            finish(OnboardingSideEffects.Skip)
        } else {
            finish(OnboardingSideEffects.OptOut)
        }
    }

    /**
     * Example: on page 0 this moves to page 1; on page 1 it saves the selected view type and then
     * finishes with Done.
     */
    fun onRightAction() {
        logClickEvent(currentState.rightActionLabel)
        if (currentState.currentPage == PAGE_BENEFITS) {
            changePage(PAGE_CUSTOMIZATION)
        } else {
            // Saved before finish, so the rebuilt notification can use the chosen type.
            userPreferences.preferredCollapsedViewType = selectedViewType()
            finish(OnboardingSideEffects.Done)
        }
    }

    /**
     * Back on the customization page returns to the benefits page; on the benefits page it leaves
     * without completing onboarding.
     */
    fun onBack() {
        // No finish here, so onboarding stays incomplete and the toolbar stays enabled.
        if (currentState.currentPage == PAGE_CUSTOMIZATION) {
            changePage(PAGE_BENEFITS)
        } else {
            sideEffects.value = OnboardingSideEffects.Back
        }
    }

    fun onNotificationTypeSelected(type: CollapsedViewType) {
        // Ignored until the configuration has loaded.
        val model = currentState.customizationScreenModel ?: return
        state.value = currentState.copy(
            customizationScreenModel = model.copy(
                standard = model.standard.copy(isChecked = type == CollapsedViewType.STANDARD),
                focused = model.focused.copy(isChecked = type == CollapsedViewType.FOCUSED),
            )
        )
    }

    fun onSideEffectHandled() {
        sideEffects.value = null
    }

    /**
     * Standard is the default, unless the focused choice is checked.
     */
    private fun selectedViewType(): CollapsedViewType =
        if (currentState.customizationScreenModel?.focused?.isChecked == true) {
            CollapsedViewType.FOCUSED
        } else {
            CollapsedViewType.STANDARD
        }

    private fun changePage(page: Int) {
        // If the target page's model has not loaded, nothing changes and no event is logged or
        // emitted.
        val labels = if (page == PAGE_BENEFITS) {
            currentState.benefitsScreenModel?.let { it.leftActionLabel to it.rightActionLabel }
        } else {
            currentState.customizationScreenModel?.let { it.leftActionLabel to it.rightActionLabel }
        } ?: return
        state.value = currentState.copy(
            currentPage = page,
            leftActionLabel = labels.first,
            rightActionLabel = labels.second,
        )
        // Logged after the state update, so the view event carries the new page.
        logViewEvent(SCREENS[page])
        // Emitted after state has the new page, so the activity shows the page that state already
        // names.
        sideEffects.value = OnboardingSideEffects.ChangePage(page)
    }

    /**
     * Skip, opt-out and done all complete onboarding. Opting out also turns the toolbar off and
     * removes the notification; otherwise the notification is rebuilt without the onboarding
     * views (and with the chosen view type).
     */
    private fun finish(sideEffect: OnboardingSideEffects) {
        // Logged while state still names the page being left, so screen is that page.
        analytics.logEvent(OnboardingFinishEvent(searchProvider.orEmpty(), isDeviceLocked(), screen = screen))
        userPreferences.setOnboardingCompleted()
        val optOut = sideEffect == OnboardingSideEffects.OptOut
        if (optOut) {
            // Stored at once, before the background notification work starts.
            userPreferences.setToolbarNotificationEnabled(false)
        }
        // The notification work runs in the view model's scope, which is cancelled in onCleared.
        scope.launch {
            if (optOut) notificationUtil.disableStickyNotification() else notificationUtil.recreateNotification()
        }
        // Set last, so the preferences are already written when the activity receives the effect.
        sideEffects.value = sideEffect
    }

    private fun logViewEvent(screen: String) {
        analytics.logEvent(OnboardingViewEvent(searchProvider.orEmpty(), screen, isDeviceLocked()))
    }

    private fun logClickEvent(title: String) {
        analytics.logEvent(OnboardingClickEvent(searchProvider.orEmpty(), screen, title, isDeviceLocked()))
    }

    private fun isDeviceLocked() = lockScreenActiveCheckerUtil.isLockScreenActive()

    override fun onCleared() {
        scope.cancel()
    }

    companion object {
        /**
         * Page numbers are also indexes into SCREENS, so the two must stay in the same order.
         */
        const val PAGE_BENEFITS = 0
        const val PAGE_CUSTOMIZATION = 1
        private val SCREENS = listOf("Onboarding: benefits", "Onboarding: config")
    }
}
