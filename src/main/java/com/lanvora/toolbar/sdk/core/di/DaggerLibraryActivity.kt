/*
 * Base class for SDK activities. onCreate fills dispatchingAndroidInjector from the library
 * injector, and androidInjector returns it so fragments hosted here can be injected too.
 */
package com.lanvora.toolbar.sdk.core.di

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject

abstract class DaggerLibraryActivity : AppCompatActivity(), HasAndroidInjector {

    /**
     * Set only by LibraryInjection.inject. It is lateinit, so calling androidInjector before
     * onCreate throws.
     */
    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, which restores fragments that ask this activity
        // for their injector.
        LibraryInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun androidInjector(): DispatchingAndroidInjector<Any> {
        return dispatchingAndroidInjector
    }
}
