/*
 * Rebuilds the Gson tree by hand, recursing through arrays and objects, and sends every number
 * through wholeOrDouble, which DataTypeAdapter also uses.
 */
package com.bradetro.febboxtv.utils

import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.lang.reflect.Type

/**
 * Reads a JSON object into a Map<String, Any> keeping whole numbers whole: 3 becomes the Int 3 (a
 * Long when it does not fit), not the Double 3.0 Gson makes of every number; 1.5 stays a Double.
 */
class MapDeserializerDoubleAsIntFix : JsonDeserializer<Map<String, Any>> {
    /**
     * The top-level JSON must be an object, or this cast fails.
     */
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext?): Map<String, Any> =
        read(json) as Map<String, Any>

    private fun read(json: JsonElement): Any? = when {
        json.isJsonNull -> null
        json is JsonArray -> json.map { read(it) }
        // LinkedHashMap keeps the keys in their JSON order.
        json is JsonObject -> LinkedHashMap<String, Any?>().also { map ->
            json.entrySet().forEach { (k, v) -> map[k] = read(v) }
        }
        // Only primitives that Gson marks as numbers reach wholeOrDouble, so a quoted "3" stays
        // the String "3".
        json.asJsonPrimitive.isNumber -> wholeOrDouble(json.asNumber.toString())
        json.asJsonPrimitive.isBoolean -> json.asBoolean
        else -> json.asString
    }

    companion object {
        /** "3" -> 3, "3.0" -> 3, "5000000000" -> 5000000000L, "1.5" -> 1.5. */
        internal fun wholeOrDouble(text: String): Any {
            val d = text.toDouble()
            // A fraction or an infinite value stays a Double; a whole value becomes a Long, and
            // then an Int when it fits in that range.
            if (d % 1.0 != 0.0 || d.isInfinite()) return d
            val l = d.toLong()
            return if (l in Int.MIN_VALUE..Int.MAX_VALUE) l.toInt() else l
        }
    }
}
