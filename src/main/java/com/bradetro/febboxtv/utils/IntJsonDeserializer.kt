/*
 * A Gson deserializer that reads the value as text, so numbers and numeric strings take the same
 * path.
 */
package com.bradetro.febboxtv.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * Lets an Int field take what the server sends: 3, 3.0, "3", or "" and null (read as 0).
 */
class IntJsonDeserializer : JsonDeserializer<Int> {
    override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext?): Int {
        if (json.isJsonNull || !json.isJsonPrimitive) return 0
        val text = json.asString.trim()
        if (text.isEmpty()) return 0
        // The whole text is tried as an Int first, then as a decimal cut toward zero, so "3.7"
        // gives 3; anything else, such as "abc", gives 0.
        return text.toIntOrNull() ?: text.toDoubleOrNull()?.toInt() ?: 0
    }
}
