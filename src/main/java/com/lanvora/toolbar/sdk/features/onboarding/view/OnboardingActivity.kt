/*
 * Hosts the two-page onboarding flow. The activity owns the two action buttons and the back
 * handling, forwards every tap to OnboardingViewModel, and shows one page fragment at a time in a
 * single container. The view model answers through two LiveData streams: state supplies button
 * labels and the current page, and sideEffects carries one-off commands (change page or close).
 * Each handled effect is cleared, so the same command is not replayed after recreation. Observers
 * are registered before start is called, so the first loaded state is not missed.
 */
package com.lanvora.toolbar.sdk.features.onboarding.view

import android.app.KeyguardManager
import android.os.Bundle
import android.widget.Button
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.lanvora.toolbar.sdk.core.di.DaggerLibraryActivity
import com.lanvora.toolbar.sdk.core.di.modules.ViewModelFactory
import com.lanvora.toolbar.sdk.core.navigation.Navigator
import com.lanvora.toolbar.sdk.core.utils.LockScreenActiveCheckerUtil
import com.lanvora.toolbar.sdk.features.onboarding.R
import com.lanvora.toolbar.sdk.features.onboarding.viewmodel.OnboardingSideEffects
import com.lanvora.toolbar.sdk.features.onboarding.viewmodel.OnboardingViewModel
import com.squareup.picasso.Picasso
import javax.inject.Inject

/**
 * The onboarding screens, started from the notification with the search provider under
 * EXTRA_SEARCH_PROVIDER. The two action buttons are the activity's; the pages are fragments.
 */
class OnboardingActivity : DaggerLibraryActivity() {

    @Inject
    lateinit var picasso: Picasso

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var keyguardManager: KeyguardManager

    @Inject
    lateinit var lockScreenActiveCheckerUtil: LockScreenActiveCheckerUtil

    @Inject
    lateinit var navigator: Navigator

    private lateinit var viewModel: OnboardingViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A tap on the notification while the device is locked shows onboarding over the lock screen.
        setShowWhenLocked(lockScreenActiveCheckerUtil.isLockScreenActive())
        setContentView(R.layout.ribbon_activity_onboarding)
        val leftButton = findViewById<Button>(R.id.button_onboarding_left)!!
        val rightButton = findViewById<Button>(R.id.button_onboarding_right)!!

        // Scoped to the activity, so both fragments obtain this same instance through
        // requireActivity().
        viewModel = ViewModelProvider(this, viewModelFactory)[OnboardingViewModel::class.java]
        leftButton.setOnClickListener { viewModel.onLeftAction() }
        rightButton.setOnClickListener { viewModel.onRightAction() }
        // Back never falls through to the system default; the view model decides whether to change
        // page or close.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = viewModel.onBack()
        })

        viewModel.state.observe(this) { state ->
            leftButton.text = state.leftActionLabel
            rightButton.text = state.rightActionLabel
            // A recreated activity gets its page back from the fragment manager.
            if (state.pageCount > 0 && supportFragmentManager.findFragmentById(R.id.frameLayout_onboarding_page) == null) {
                showPage(state.currentPage)
            }
        }
        // A null value is what onSideEffectHandled leaves behind, so it is skipped without calling
        // that method again.
        viewModel.sideEffects.observe(this) { effect ->
            when (effect) {
                is OnboardingSideEffects.ChangePage -> showPage(effect.page)
                OnboardingSideEffects.Skip, OnboardingSideEffects.OptOut, OnboardingSideEffects.Done,
                OnboardingSideEffects.Back -> finish()
                null -> return@observe
            }
            // Clearing the effect keeps a recreated activity from repeating a page change or a
            // finish it has already handled.
            viewModel.onSideEffectHandled()
        }

        // The view model ignores every start after the first, so a recreated activity does not
        // reload or reset the flow. A missing extra becomes an empty provider name.
        viewModel.start(intent.getStringExtra(EXTRA_SEARCH_PROVIDER).orEmpty())
    }

    /**
     * Any page number other than PAGE_BENEFITS shows the customization page.
     */
    private fun showPage(page: Int) {
        val fragment: Fragment = if (page == OnboardingViewModel.PAGE_BENEFITS) {
            OnboardingBenefitsFragment()
        } else {
            OnboardingCustomizationFragment()
        }
        // Replacing the fragment in the container means only one page is ever attached.
        supportFragmentManager.beginTransaction()
            .replace(R.id.frameLayout_onboarding_page, fragment)
            .commit()
    }

    companion object {
        const val EXTRA_SEARCH_PROVIDER = "onboarding_search_provider"
    }
}
