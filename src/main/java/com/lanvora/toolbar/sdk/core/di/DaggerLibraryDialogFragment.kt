/*
 * Base class for SDK dialog fragments. onCreate injects the fragment through LibraryInjection
 * before the superclass runs, and androidInjector then serves child fragments from that injector.
 */
package com.lanvora.toolbar.sdk.core.di

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject

abstract class DaggerLibraryDialogFragment : DialogFragment(), HasAndroidInjector {

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    override fun onCreate(savedInstanceState: Bundle?) {
        // Placed before super.onCreate, so the members are set before any restored child fragment
        // asks this fragment for its injector.
        LibraryInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun androidInjector(): DispatchingAndroidInjector<Any> {
        return dispatchingAndroidInjector
    }
}
