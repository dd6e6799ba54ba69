/*
 * Base fragment that gets its Dagger members through LibraryInjection when created. It then hands
 * the injected dispatching injector to any Android component that asks it for one.
 */
package com.lanvora.toolbar.sdk.core.di

import android.os.Bundle
import androidx.fragment.app.Fragment
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject

abstract class DaggerLibraryFragment: Fragment(), HasAndroidInjector {

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the field is ready before child fragments
        // restored there are created.
        LibraryInjection.inject(this)
        super.onCreate(savedInstanceState)
    }
    /**
     * Throws UninitializedPropertyAccessException if called before onCreate has injected the
     * field.
     */
    override fun androidInjector(): DispatchingAndroidInjector<Any> {
        return dispatchingAndroidInjector
    }
}
