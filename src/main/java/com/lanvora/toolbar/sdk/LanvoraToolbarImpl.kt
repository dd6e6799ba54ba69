/*
 * Implements the toolbar interface; initialize gates on API level 27, stores the context, points
 * the backend at the given URL, and builds a Dagger component that injects this object's fields
 * before handing the credentials to the library initializer. Every injected field is lateinit and
 * filled only by that component, so initialize must run before the other calls. Most other methods
 * check a lateinit field first and only log a warning when it is still unset. setVisible saves the
 * host app's choice at once and updates the sticky notification on the IO dispatcher.
 */
package com.lanvora.toolbar.sdk

import android.content.Context
import android.os.Build
import android.util.Log
import com.lanvora.toolbar.sdk.core.ActivityStartSource
import com.lanvora.toolbar.sdk.core.ToolbarLogger
import com.lanvora.toolbar.sdk.core.di.LibraryInjection
import com.lanvora.toolbar.sdk.core.navigation.Navigator
import com.lanvora.toolbar.sdk.core.utils.NotificationUtil
import com.lanvora.toolbar.sdk.data.cache.CacheSessionDataSource
import com.lanvora.toolbar.sdk.data.cache.CacheUserPreferencesDataSource
import com.lanvora.toolbar.sdk.data.network.BackendConfig
import com.lanvora.toolbar.sdk.data.network.qatools.QAToolsParameter
import com.lanvora.toolbar.sdk.di.LibraryInjectorImpl
import com.lanvora.toolbar.sdk.di.components.DaggerLibraryComponent
import com.lanvora.toolbar.sdk.features.notification.ActionEventsBus
import com.lanvora.toolbar.sdk.initialization.LibraryInitializer
import com.lanvora.toolbar.sdk.model.ToolbarCredentials
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Also acts as the HasAndroidInjector root, returning the injected dispatching injector so Android
 * components can get their dependencies.
 */
class LanvoraToolbarImpl : LanvoraToolbar, HasAndroidInjector {

    @Inject
    internal lateinit var initializer: LibraryInitializer

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var cacheSessionDataSource: CacheSessionDataSource

    @Inject
    lateinit var cacheUserPreferencesDataSource: CacheUserPreferencesDataSource

    @Inject
    lateinit var actionEventsBus: ActionEventsBus

    @Inject
    internal lateinit var logger: ToolbarLogger

    @Inject
    lateinit var notificationUtil: NotificationUtil

    @Inject
    internal lateinit var dispatchingActivityInjector: DispatchingAndroidInjector<Any>

    /**
     * Set only by initialize; reading it earlier throws because it is lateinit.
     */
    internal lateinit var appContext: Context

    override fun androidInjector(): AndroidInjector<Any> = dispatchingActivityInjector

    override fun initialize(
        context: Context,
        baseUrl: String,
        credentials: ToolbarCredentials,
        showByDefault: Boolean
    ) {
        // On API levels below 27 this returns before any field is set, so later guarded calls only
        // log warnings.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1) {
            Log.w("LanvoraToolbar", "Toolbar doesn't support OS version below 27")
            return
        }

        appContext = context

        LibraryInjection.setLibraryInjector(LibraryInjectorImpl(this))
        BackendConfig.setBaseUrl(baseUrl)
        // The component receives this instance and fills every @Inject field; the initializer and
        // cache calls below depend on this having run first.
        DaggerLibraryComponent.builder()
            .toolbarSdk(this)
            .build()
            .inject(this)
        initializer.initialize(credentials, showByDefault)
        cacheUserPreferencesDataSource.setNotificationRefresh(true)
    }

    override fun openSettings() {
        // Before initialize this does nothing and logs nothing.
        if (::navigator.isInitialized) {
            navigator.navigateToSettings(ActivityStartSource.SDK_API)
        }
    }

    override fun enableDebugMode(isEnabled: Boolean) {
        if (::logger.isInitialized) {
            // The first argument is always passed as false; only the second follows isEnabled.
            logger.setLogMode(false, isEnabled)
        } else {
            Log.w("LanvoraToolbar", "Cannot set debug mode before 'initialize()'")
        }
    }

    override fun setErrorsCallback(errorsCallback: (String, Throwable?) -> Unit) {
        if (::logger.isInitialized) {
            logger.setErrorsCallback(errorsCallback)
        } else {
            Log.w("LanvoraToolbar", "Cannot set error callback  before 'initialize()'")
        }
    }

    override fun setActionClickListener(listener: (String) -> Unit) {
        if (::actionEventsBus.isInitialized) {
            actionEventsBus.setActionEventsListener(listener)
        } else {
            Log.w("LanvoraToolbar", "Cannot set event listener before 'initialize()'")
        }
    }

    override fun enableAutoCleanWebViewCache(isEnabled: Boolean) {
        cacheSessionDataSource.setWebViewAutoCleanCacheStatus(isEnabled)
    }

    override fun setTestParameter(parameter: String) {
        QAToolsParameter.setQaToolPackageName(parameter)
    }

    override fun setVisible(isVisible: Boolean) {
        // The logger stands in for all injected fields, since one inject call sets them together.
        if (::logger.isInitialized) {
            // Saved synchronously, so the stored visibility changes even when the notification is
            // not touched.
            cacheSessionDataSource.saveRibbonVisibleStateByHostApp(isVisible)
            // Each call launches on a new scope on the IO dispatcher, so the notification update
            // finishes after this method returns.
            CoroutineScope(Dispatchers.IO).launch {
                if (cacheSessionDataSource.isDeviceActive()) {
                    updateStickyNotification(isVisible)
                } else {
                    Log.w("LanvoraToolbar", "Cannot call setVisible before 'initialize()'")
                }
            }
        } else {
            Log.w("LanvoraToolbar", "Cannot call setVisible before 'initialize()'")
        }
    }

    /**
     * Stores the refresh flag; false stops the sticky notification, while true starts it only when
     * it is not already running, so repeated true calls do not start it twice.
     */
    private suspend fun updateStickyNotification(enabled: Boolean) {
        cacheUserPreferencesDataSource.setNotificationRefresh(enabled)
        if (!enabled) {
            notificationUtil.disableStickyNotification()
            return
        }

        if (notificationUtil.isStickyNotificationRunning()) return

        notificationUtil.enableStickyNotificationFromForeground()
    }
}
