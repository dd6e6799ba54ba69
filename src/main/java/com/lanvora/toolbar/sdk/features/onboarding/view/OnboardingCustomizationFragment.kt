/*
 * Shows the second onboarding page: a header and two choices, standard and focused, for how the
 * toolbar notification looks. A tap reports the chosen type to the activity's shared
 * OnboardingViewModel. The view model rewrites both checked flags in its state, and this fragment
 * redraws both choices from that state. The visible selection therefore always comes from the view
 * model, never from the views.
 */
package com.lanvora.toolbar.sdk.features.onboarding.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.lanvora.toolbar.sdk.core.di.DaggerLibraryFragment
import com.lanvora.toolbar.sdk.core.di.modules.ViewModelFactory
import com.lanvora.toolbar.sdk.data.cache.room.entities.CollapsedViewType
import com.lanvora.toolbar.sdk.features.onboarding.R
import com.lanvora.toolbar.sdk.features.onboarding.model.models.CustomizationChoiceModel
import com.lanvora.toolbar.sdk.features.onboarding.viewmodel.OnboardingViewModel
import com.squareup.picasso.Picasso
import javax.inject.Inject

/**
 * Second page: the standard and focused notification choices; a tap checks one of them.
 */
class OnboardingCustomizationFragment : DaggerLibraryFragment() {

    @Inject
    lateinit var picasso: Picasso

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.ribbon_fragment_onboarding_customization, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val header = view.findViewById<TextView>(R.id.textView_onboarding_customization_header)!!
        val standardView = view.findViewById<NotificationTypeView>(R.id.notificationTypeView_standard)!!
        val focusedView = view.findViewById<NotificationTypeView>(R.id.notificationTypeView_focused)!!

        // The same activity-scoped instance the activity uses, so the choice made here is what
        // onRightAction saves.
        val viewModel = ViewModelProvider(requireActivity(), viewModelFactory)[OnboardingViewModel::class.java]
        standardView.setOnClickListener { viewModel.onNotificationTypeSelected(CollapsedViewType.STANDARD) }
        focusedView.setOnClickListener { viewModel.onNotificationTypeSelected(CollapsedViewType.FOCUSED) }
        // Both choices are rebound on every state change, so checking one unchecks the other on
        // screen.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            val model = state.customizationScreenModel ?: return@observe
            header.text = model.headerLabel
            bind(standardView, model.standard)
            bind(focusedView, model.focused)
        }
    }

    /**
     * A blank image URL is skipped, so no image load is started for it.
     */
    private fun bind(view: NotificationTypeView, model: CustomizationChoiceModel) {
        view.updateView(model)
        if (model.imageUrl.isNotBlank()) {
            picasso.load(model.imageUrl).into(view.imageView)
        }
    }
}
