/*
 * Keeps one default-configured Gson per JsonUtils instance and reuses it for every call.
 */
package com.lanvora.toolbar.sdk.data.network.utils

import com.google.gson.Gson
import javax.inject.Inject

class JsonUtils @Inject constructor() {
    private val gson = Gson()

    /**
     * Serializes by the value's runtime class, honouring its SerializedName keys.
     */
    fun toJson(value: Any): String = gson.toJson(value)
}
