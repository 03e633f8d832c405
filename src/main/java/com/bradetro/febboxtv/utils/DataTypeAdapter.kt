/*
 * A Gson TypeAdapter that walks the token stream itself, calling read once per value and recursing
 * into arrays and objects, and that writes maps, collections and scalars back as JSON. Numbers go
 * through MapDeserializerDoubleAsIntFix.wholeOrDouble, so both readers produce the same types.
 */
package com.bradetro.febboxtv.utils

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * Reads untyped JSON (for HashMap fields and replies) into hash maps, lists, strings, booleans and
 * numbers, keeping whole numbers whole (Int, or Long when large) instead of Gson's Double.
 */
class DataTypeAdapter : TypeAdapter<Any?>() {
    /** Writes values of other classes (a plain Gson, as GSON would send this type back here). */
    private val plain = Gson()

    override fun read(reader: JsonReader): Any? = when (reader.peek()) {
        JsonToken.BEGIN_ARRAY -> ArrayList<Any?>().also { list ->
            reader.beginArray()
            while (reader.hasNext()) list.add(read(reader))
            reader.endArray()
        }
        // When a key repeats, the last value read is kept.
        JsonToken.BEGIN_OBJECT -> HashMap<String, Any?>().also { map ->
            reader.beginObject()
            while (reader.hasNext()) map[reader.nextName()] = read(reader)
            reader.endObject()
        }
        JsonToken.STRING -> reader.nextString()
        // nextString gives the number's own text, so 42 arrives as the Int 42 and 2.5 as the
        // Double 2.5.
        JsonToken.NUMBER -> MapDeserializerDoubleAsIntFix.wholeOrDouble(reader.nextString())
        JsonToken.BOOLEAN -> reader.nextBoolean()
        // nextNull must consume the token, or the next read would meet the same null again.
        JsonToken.NULL -> {
            reader.nextNull()
            null
        }
        else -> throw IllegalStateException("unexpected ${reader.peek()}")
    }

    override fun write(out: JsonWriter, value: Any?) {
        when (value) {
            null -> out.nullValue()
            is Map<*, *> -> {
                out.beginObject()
                // Keys are written with toString, so a key that is not a string is written as its
                // text.
                value.forEach { (k, v) -> out.name(k.toString()); write(out, v) }
                out.endObject()
            }
            is Collection<*> -> {
                out.beginArray()
                value.forEach { write(out, it) }
                out.endArray()
            }
            is Number -> out.value(value)
            is Boolean -> out.value(value)
            is String -> out.value(value)
            else -> plain.toJson(value, value.javaClass, out)
        }
    }
}
