/*
 * Dagger module that generates injectors for SettingsActivity and ToolbarSwitchAlertDialog, so the
 * @Inject fields of both are filled in.
 */
package com.lanvora.toolbar.sdk.features.settings.di.modules

import com.lanvora.toolbar.sdk.features.settings.view.SettingsActivity
import com.lanvora.toolbar.sdk.features.settings.view.ToolbarSwitchAlertDialog
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class SettingsActivitiesModule {
    @ContributesAndroidInjector
    abstract fun contributeSettingsActivity(): SettingsActivity

    @ContributesAndroidInjector
    abstract fun contributeToolbarSwitchAlertDialog(): ToolbarSwitchAlertDialog
}
