/*
 * Hosts the settings list. It takes SettingsViewModel from the injected factory and wires each
 * row's tap to a view-model method through SettingsAdapter. State updates replace the adapter's
 * rows. Side effects either show the disable-toolbar dialog or reload the rows, and each handled
 * effect is then cleared. start runs last, after the observers are attached.
 */
package com.lanvora.toolbar.sdk.features.settings.view

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanvora.toolbar.sdk.core.ActivityStartSource
import com.lanvora.toolbar.sdk.core.ToolbarLogger
import com.lanvora.toolbar.sdk.core.di.DaggerLibraryActivity
import com.lanvora.toolbar.sdk.core.di.modules.ViewModelFactory
import com.lanvora.toolbar.sdk.features.settings.databinding.RibbonActivitySettingsBinding
import com.lanvora.toolbar.sdk.features.settings.viewmodel.SettingsSideEffects
import com.lanvora.toolbar.sdk.features.settings.viewmodel.SettingsViewModel
import com.squareup.picasso.Picasso
import javax.inject.Inject

/**
 * The settings screen. Started with the ActivityStartSource under EXTRA_START_SOURCE.
 */
class SettingsActivity : DaggerLibraryActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var logger: ToolbarLogger

    private lateinit var binding: RibbonActivitySettingsBinding
    private lateinit var viewModel: SettingsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RibbonActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The view model is scoped to the activity, so the dialog that fetches it through
        // requireActivity gets this same instance.
        viewModel = ViewModelProvider(this, viewModelFactory)[SettingsViewModel::class.java]

        val adapter = SettingsAdapter(
            picasso = Picasso.get(),
            linkClicked = viewModel::onLinkClicked,
            switchClicked = viewModel::onSwitchClicked,
            copyToClipboard = viewModel::onInfoClicked,
            collapseNotificationClicked = viewModel::onCollapsedNotificationClicked
        )
        binding.recyclerviewSettings.layoutManager = LinearLayoutManager(this)
        binding.recyclerviewSettings.adapter = adapter
        binding.imageViewSettingsBack.setOnClickListener { finish() }

        // state is posted from a background coroutine; LiveData delivers it here on the main
        // thread.
        viewModel.state.observe(this) { adapter.settingsItems = it.settingsModelList }
        viewModel.sideEffects.observe(this) { effect ->
            when (effect) {
                SettingsSideEffects.ShowDisableToolbarDialog ->
                    ToolbarSwitchAlertDialog().show(supportFragmentManager, ToolbarSwitchAlertDialog.TAG)
                // The choice is stored; reloading the rows moves the check to it.
                is SettingsSideEffects.ChangeNotificationViewType -> {
                    logger.d("Collapsed notification view type set to ${effect.viewType}")
                    viewModel.loadSettings()
                }
                // Null is the cleared effect. Returning here skips clearing again, which would
                // otherwise set the value once more and re-trigger this observer.
                null -> return@observe
            }
            viewModel.onSideEffectHandled()
        }

        // A missing or wrongly typed extra falls back to SDK_API.
        val source = intent.getSerializableExtra(EXTRA_START_SOURCE) as? ActivityStartSource
        viewModel.start(source ?: ActivityStartSource.SDK_API)
    }

    override fun onDestroy() {
        // isFinishing is false during a configuration change, so a rotation does not log a close
        // event.
        if (isFinishing) {
            viewModel.onClose()
        }
        super.onDestroy()
    }

    companion object {
        const val EXTRA_START_SOURCE = "settings_start_source"
    }
}
