/*
 * Gives Retrofit a request converter for EventsList alone. The entries are strings that already
 * hold JSON, and each is parsed back to a JSON element, so the wire body nests them as real JSON
 * values.
 */
package com.lanvora.toolbar.sdk.data.network.factories

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.lanvora.toolbar.sdk.data.network.api.events.model.EventsList
import java.lang.reflect.Type
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Writes an [EventsList] body as {"events":[...]} with each entry inlined as the JSON it already
 * holds, not as a quoted string. Responses are left to Retrofit's built-in converters.
 */
class RawJsonConverterFactory : Converter.Factory() {
    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit,
    ): Converter<*, RequestBody>? {
        // Returning null makes Retrofit try the next registered factory, so every other body type
        // is handled elsewhere.
        if (type != EventsList::class.java) return null
        return Converter<EventsList, RequestBody> { eventsList ->
            val events = JsonArray()
            // For example, the entry {"id":1} is added as an object, and the body becomes
            // {"events":[{"id":1}]} rather than {"events":["{\"id\":1}"]}.
            eventsList.events.forEach { events.add(JsonParser.parseString(it)) }
            // The wrapper key is fixed, and the result is sent as UTF-8 JSON.
            JsonObject().apply { add("events", events) }
                .toString()
                .toRequestBody("application/json; charset=UTF-8".toMediaType())
        }
    }
}
