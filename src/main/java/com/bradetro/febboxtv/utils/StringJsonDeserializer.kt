/*
 * Gson deserializer for String fields: primitives such as 5 or true become "5" or "true", while
 * objects and arrays are re-serialized to JSON text.
 */
package com.bradetro.febboxtv.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

class StringJsonDeserializer : JsonDeserializer<String> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): String {
        if (json.isJsonPrimitive) {
            return json.asString ?: ""
        }
        return GSON.toJson(json)
    }
}
