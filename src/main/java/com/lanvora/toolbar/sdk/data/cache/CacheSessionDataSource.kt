/*
 * Reads and writes the session SharedPreferences by key. Every getter falls back to a default when
 * its key is absent. Every setter goes through apply, which updates memory at once and writes to
 * disk in the background, so a read right after a save already sees the new value.
 */
package com.lanvora.toolbar.sdk.data.cache

import android.content.SharedPreferences
import com.lanvora.toolbar.sdk.data.cache.di.CacheModule
import javax.inject.Inject
import javax.inject.Named

/**
 * Session values: credentials, the token and installation id of the current session, and the
 * flags the initializer and workers share.
 */
class CacheSessionDataSource @Inject constructor(
    @Named(CacheModule.SESSION_PREFS) private val prefs: SharedPreferences
) {
    /**
     * getString returns the non-null default when the key is absent, so the !! cannot throw here.
     * The same holds for every string getter below.
     */
    fun getAuthToken(): String = prefs.getString(AUTH_TOKEN, "")!!

    /**
     * Overwrites any earlier token, and every later getAuthToken returns it.
     */
    fun saveToken(token: String) = putString(AUTH_TOKEN, token)

    /** Drops only the token; the next remote call then starts a new session. */
    fun clearToken() = prefs.edit().remove(AUTH_TOKEN).apply()

    fun getInstallationId(): String = prefs.getString(INSTALLATION_ID, "")!!

    fun saveInstallationId(installationId: String) = putString(INSTALLATION_ID, installationId)

    fun getAppId(): String = prefs.getString(APP_ID, "")!!

    fun saveAppId(appId: String) = putString(APP_ID, appId)

    fun getPublisherKey(): String = prefs.getString(PUBLISHER_KEY, "")!!

    fun savePublisherKey(publisherKey: String) = putString(PUBLISHER_KEY, publisherKey)

    /**
     * EventMapper reads this for every analytics event, so saving a new id changes all events
     * mapped afterwards.
     */
    fun getConfigId(): String = prefs.getString(CONFIG_ID, "")!!

    fun saveConfigId(configId: String) = putString(CONFIG_ID, configId)

    /**
     * Defaults to false when it was never written.
     */
    fun isFirstSyncAfterInit(): Boolean = prefs.getBoolean(FIRST_SYNC_AFTER_INIT, false)

    fun saveFirstSyncAfterInit(firstSync: Boolean) = putBoolean(FIRST_SYNC_AFTER_INIT, firstSync)

    /**
     * Defaults to false, so a fresh install counts as inactive until setDeviceActive(true).
     */
    fun isDeviceActive(): Boolean = prefs.getBoolean(DEVICE_ACTIVE, false)

    fun setDeviceActive(isActive: Boolean) = putBoolean(DEVICE_ACTIVE, isActive)

    /**
     * Unlike the other flags, this defaults to true, so the ribbon counts as visible until the
     * host app hides it.
     */
    fun isRibbonSetVisibleByHostApp(): Boolean = prefs.getBoolean(RIBBON_VISIBLE_BY_HOST, true)

    fun saveRibbonVisibleStateByHostApp(isVisible: Boolean) = putBoolean(RIBBON_VISIBLE_BY_HOST, isVisible)

    /**
     * Defaults to false, so the cache is not cleaned automatically until it is turned on.
     */
    fun isWebViewAutoCleanCacheEnabled(): Boolean = prefs.getBoolean(WEB_VIEW_AUTO_CLEAN_CACHE, false)

    fun setWebViewAutoCleanCacheStatus(isEnabled: Boolean) = putBoolean(WEB_VIEW_AUTO_CLEAN_CACHE, isEnabled)

    /**
     * Each call is its own edit, so saving two values in a row makes two separate writes.
     */
    private fun putString(key: String, value: String) = prefs.edit().putString(key, value).apply()

    private fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    /**
     * These strings are the stored key names. Changing one leaves values saved under the old name
     * unread, and the getter falls back to its default.
     */
    private companion object {
        const val AUTH_TOKEN = "auth_token"
        const val INSTALLATION_ID = "installation_id"
        const val APP_ID = "app_id"
        const val PUBLISHER_KEY = "publisher_key"
        const val CONFIG_ID = "config_id"
        const val FIRST_SYNC_AFTER_INIT = "first_sync_after_init"
        const val DEVICE_ACTIVE = "device_active"
        const val RIBBON_VISIBLE_BY_HOST = "ribbon_visible_by_host"
        const val WEB_VIEW_AUTO_CLEAN_CACHE = "web_view_auto_clean_cache"
    }
}
