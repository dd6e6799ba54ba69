/*
 * Provides the two SharedPreferences files and the Room database as singletons, so every data
 * source injected anywhere shares the same instances.
 */
package com.lanvora.toolbar.sdk.data.cache.di

import android.content.Context
import android.content.SharedPreferences
import com.lanvora.toolbar.sdk.data.cache.room.ToolbarDatabase
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton

/**
 * Internal because ToolbarDatabase is; its members stay public so the shipped factories call them
 * by their plain names.
 */
@Module
internal class CacheModule {

    /**
     * The Named qualifier is the file name itself, so the qualifier at the injection point always
     * matches the file opened here.
     */
    @Provides
    @Singleton
    @Named(SESSION_PREFS)
    fun provideSessionSharedPrefs(context: Context): SharedPreferences =
        context.getSharedPreferences(SESSION_PREFS, Context.MODE_PRIVATE)

    @Provides
    @Singleton
    @Named(USER_PREFERENCE_PREFS)
    fun provideUserPreferenceSharedPrefs(context: Context): SharedPreferences =
        context.getSharedPreferences(USER_PREFERENCE_PREFS, Context.MODE_PRIVATE)

    @Provides
    @Singleton
    fun provideToolbarDatabase(context: Context): ToolbarDatabase = ToolbarDatabase.getDatabase(context)

    /**
     * Public, so the data sources can name the same qualifiers. These values are also the file
     * names on disk, so renaming one starts from an empty file.
     */
    companion object {
        const val SESSION_PREFS = "lanvora_toolbar_session"
        const val USER_PREFERENCE_PREFS = "lanvora_toolbar_user_preferences"
    }
}
