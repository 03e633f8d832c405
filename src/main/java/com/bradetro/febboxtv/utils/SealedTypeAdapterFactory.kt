/*
 * Lets Gson write and read a sealed class by tagging each value with its concrete subclass. The
 * factory answers only for the sealed base type. Its adapter writes the subclass's own JSON with a
 * type field placed first. On reading, it removes that field, finds the nested subclass with that
 * simple name, and lets Gson's adapter for that subclass parse the rest.
 */
package com.bradetro.febboxtv.utils

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import kotlin.reflect.KClass

/**
 * JSON for a sealed class: a value is written with its subclass's name under "type", and read back
 * as that subclass. The subclasses are those nested in the sealed class.
 */
class SealedTypeAdapterFactory<T : Any> private constructor(private val base: KClass<T>) : TypeAdapterFactory {

    companion object {
        private const val TYPE = "type"

        @JvmStatic
        fun <T : Any> of(base: KClass<T>): SealedTypeAdapterFactory<T> = SealedTypeAdapterFactory(base)
    }

    override fun <R : Any?> create(gson: Gson, type: TypeToken<R>): TypeAdapter<R>? {
        // Declining every other type keeps subclasses out of this factory, so gson.getAdapter(sub)
        // below returns a different adapter rather than this one again.
        if (type.rawType != base.java) return null
        // Only classes declared directly inside the base class count; a class nested deeper or
        // defined elsewhere is unknown when read.
        val subclasses = base.java.declaredClasses.filter { it != base.java && base.java.isAssignableFrom(it) }
        val elementAdapter = gson.getAdapter(JsonElement::class.java)
        @Suppress("UNCHECKED_CAST")
        return object : TypeAdapter<R>() {
            override fun write(out: JsonWriter, value: R?) {
                if (value == null) {
                    out.nullValue()
                    return
                }
                val sub = value!!::class.java
                val tree = (gson.getAdapter(sub) as TypeAdapter<Any>).toJsonTree(value).asJsonObject
                val obj = JsonObject()
                // Example: a subclass Loaded with the field id = 3 is written as
                // {"type":"Loaded","id":3}.
                obj.addProperty(TYPE, sub.simpleName)
                tree.entrySet().forEach { (k, v) -> obj.add(k, v) }
                elementAdapter.write(out, obj)
            }

            override fun read(reader: JsonReader): R? {
                val tree = elementAdapter.read(reader)
                if (tree == null || tree.isJsonNull) return null
                val obj = tree.asJsonObject
                // A missing or unmatched type name leads to the JsonParseException below.
                val name = obj.remove(TYPE)?.asString
                val sub = subclasses.firstOrNull { it.simpleName == name }
                    ?: throw com.google.gson.JsonParseException("unknown ${base.simpleName} type: $name")
                return gson.getAdapter(sub).fromJsonTree(obj) as R
            }
        }
    }
}
