/*
 * Keeps the user's choices in their own SharedPreferences file and reads it on every call, so a
 * change is seen at the next read. preferredCollapsedViewType turns the stored name back with
 * valueOf, which throws for a name that matches no constant, for example after a constant is
 * renamed.
 */
package com.lanvora.toolbar.sdk.data.cache

import android.content.SharedPreferences
import com.lanvora.toolbar.sdk.data.cache.di.CacheModule
import com.lanvora.toolbar.sdk.data.cache.room.entities.CollapsedViewType
import javax.inject.Inject
import javax.inject.Named

/**
 * The user's own choices (toolbar on/off, notification layout, onboarding progress), kept apart
 * from the session values.
 */
class CacheUserPreferencesDataSource @Inject constructor(
    @Named(CacheModule.USER_PREFERENCE_PREFS) private val prefs: SharedPreferences
) {
    /**
     * Defaults to true, so the toolbar notification counts as enabled until it is turned off.
     */
    fun isToolbarNotificationEnabled(): Boolean = prefs.getBoolean(TOOLBAR_NOTIFICATION_ENABLED, true)

    fun setToolbarNotificationEnabled(isEnabled: Boolean) = putBoolean(TOOLBAR_NOTIFICATION_ENABLED, isEnabled)

    /**
     * Defaults to false, so a refresh happens only after setNotificationRefresh(true).
     */
    fun isNotificationToBeRefreshed(): Boolean = prefs.getBoolean(NOTIFICATION_REFRESH, false)

    fun setNotificationRefresh(enabled: Boolean) = putBoolean(NOTIFICATION_REFRESH, enabled)

    fun isOnboardingCompleted(): Boolean = prefs.getBoolean(ONBOARDING_COMPLETED, false)

    /**
     * One-way: this class can set the flag but cannot mark onboarding as not completed again.
     */
    fun setOnboardingCompleted() = putBoolean(ONBOARDING_COMPLETED, true)

    fun isOnboardingDisabled(): Boolean = prefs.getBoolean(ONBOARDING_DISABLED, false)

    /**
     * One-way like setOnboardingCompleted: once set, isOnboardingDisabled stays true.
     */
    fun setOnboardingDisabled() = putBoolean(ONBOARDING_DISABLED, true)

    /** Stored by constant name. */
    var preferredCollapsedViewType: CollapsedViewType
        get() = CollapsedViewType.valueOf(
            prefs.getString(PREFERRED_COLLAPSED_VIEW_TYPE, CollapsedViewType.STANDARD.name)!!
        )
        set(value) = prefs.edit().putString(PREFERRED_COLLAPSED_VIEW_TYPE, value.name).apply()

    /**
     * Defaults to false, so this notification starts out collapsed.
     */
    var isLegacyNotificationExpanded: Boolean
        get() = prefs.getBoolean(LEGACY_NOTIFICATION_EXPANDED, false)
        set(value) = putBoolean(LEGACY_NOTIFICATION_EXPANDED, value)

    /**
     * Every write is its own apply, so two setters called in a row make two edits.
     */
    private fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    /**
     * These are the key names on disk. If one changes, its stored choice is no longer read, and
     * the getter returns its default.
     */
    private companion object {
        const val TOOLBAR_NOTIFICATION_ENABLED = "toolbar_notification_enabled"
        const val NOTIFICATION_REFRESH = "notification_refresh"
        const val ONBOARDING_COMPLETED = "onboarding_completed"
        const val ONBOARDING_DISABLED = "onboarding_disabled"
        const val PREFERRED_COLLAPSED_VIEW_TYPE = "preferred_collapsed_view_type"
        const val LEGACY_NOTIFICATION_EXPANDED = "legacy_notification_expanded"
    }
}
