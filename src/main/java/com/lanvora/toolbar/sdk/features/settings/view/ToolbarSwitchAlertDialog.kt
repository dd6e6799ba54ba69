/*
 * A dialog fragment whose two buttons and whose cancel all report a single answer to the
 * SettingsViewModel owned by the hosting activity. The view model then either turns the toolbar
 * off or re-emits its state to put the switch back.
 */
package com.lanvora.toolbar.sdk.features.settings.view

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.lanvora.toolbar.sdk.core.di.DaggerLibraryDialogFragment
import com.lanvora.toolbar.sdk.core.di.modules.ViewModelFactory
import com.lanvora.toolbar.sdk.features.settings.databinding.RibbonDialogToolbarSwitchAlertBinding
import com.lanvora.toolbar.sdk.features.settings.viewmodel.SettingsViewModel
import javax.inject.Inject

/**
 * Asks before the toolbar is turned off. Yes turns it off; no, or cancelling the dialog, keeps it
 * on. Shares the settings activity's view model.
 */
class ToolbarSwitchAlertDialog : DaggerLibraryDialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * This is a getter, not a cached field: each access asks the provider, which returns the
     * activity's existing instance. requireActivity throws if the fragment is detached.
     */
    private val viewModel: SettingsViewModel
        get() = ViewModelProvider(requireActivity(), viewModelFactory)[SettingsViewModel::class.java]

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = RibbonDialogToolbarSwitchAlertBinding.inflate(inflater, container, false)
        binding.buttonDialogActionYes.setOnClickListener { answer(turnOff = true) }
        binding.buttonDialogActionNo.setOnClickListener { answer(turnOff = false) }
        return binding.root
    }

    /**
     * dismiss() in answer does not trigger onCancel, so each way of closing the dialog reports
     * exactly one answer.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        viewModel.onDisableToolbarAnswered(turnOff = false)
    }

    private fun answer(turnOff: Boolean) {
        viewModel.onDisableToolbarAnswered(turnOff)
        dismiss()
    }

    companion object {
        const val TAG = "ToolbarSwitchAlertDialog"
    }
}
