/*
 * Dagger module that generates an injector for SearchBarActivity, so its @Inject fields are filled
 * in.
 */
package com.lanvora.toolbar.sdk.features.search.di.modules

import com.lanvora.toolbar.sdk.features.search.view.SearchBarActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class SearchBarActivitiesModule {

    @ContributesAndroidInjector
    abstract fun contributeSearchBarActivity(): SearchBarActivity
}
