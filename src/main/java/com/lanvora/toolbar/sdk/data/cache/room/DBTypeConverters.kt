/*
 * Converts each list type the entities use to and from JSON text with Gson. Room chooses a
 * converter by its parameter and return types, so every list type needs its own writer and reader.
 */
package com.lanvora.toolbar.sdk.data.cache.room

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lanvora.toolbar.sdk.data.cache.room.entities.ActionItemEntity
import com.lanvora.toolbar.sdk.data.cache.room.entities.OnboardingCheckItemEntity
import com.lanvora.toolbar.sdk.data.cache.room.entities.SettingsLinkEntity

/**
 * Stores the list columns as JSON text. Each DAO implementation builds its own instance; a NULL
 * column reads back as an empty list.
 */
class DBTypeConverters {
    private val gson = Gson()

    /**
     * Writes a JSON array of the entities' fields. For example, an empty list becomes [].
     */
    @TypeConverter
    fun fromActionItemListToString(list: List<ActionItemEntity>): String = gson.toJson(list)

    /**
     * The anonymous TypeToken subclass keeps the element type that erasure would otherwise drop,
     * so Gson builds ActionItemEntity objects rather than maps.
     */
    @TypeConverter
    fun fromActionItemStringToList(value: String?): List<ActionItemEntity> =
        fromJson(value, object : TypeToken<List<ActionItemEntity>>() {})

    @TypeConverter
    fun fromSettingsLinkListToString(list: List<SettingsLinkEntity>): String = gson.toJson(list)

    @TypeConverter
    fun fromSettingsLinkStringToList(value: String?): List<SettingsLinkEntity> =
        fromJson(value, object : TypeToken<List<SettingsLinkEntity>>() {})

    /**
     * For example, the list a, b is stored as ["a","b"] and reads back as the same two strings.
     */
    @TypeConverter
    fun fromStringListToString(list: List<String>): String = gson.toJson(list)

    @TypeConverter
    fun fromStringToStringList(value: String?): List<String> =
        fromJson(value, object : TypeToken<List<String>>() {})

    @TypeConverter
    fun fromCheckItemListToString(list: List<OnboardingCheckItemEntity>): String = gson.toJson(list)

    /**
     * Same pattern as the other readers: the captured list type tells Gson to build
     * OnboardingCheckItemEntity objects.
     */
    @TypeConverter
    fun fromCheckItemStringToList(value: String?): List<OnboardingCheckItemEntity> =
        fromJson(value, object : TypeToken<List<OnboardingCheckItemEntity>>() {})

    /**
     * Takes a TypeToken rather than a Class, so that the full generic type reaches Gson. Only a
     * null column skips Gson; any other text is parsed.
     */
    private fun <T> fromJson(value: String?, type: TypeToken<List<T>>): List<T> =
        if (value == null) emptyList() else gson.fromJson(value, type.type)
}
