/*
 * Builds one shared Gson instance with custom adapters and wraps Gson parsing in Kotlin helpers.
 * The fromJson helpers return Result, so any parse exception becomes a failure value, while
 * parseList and parseObject let exceptions propagate. The JsonObject extensions follow a chain of
 * keys, turn the reached element back into text with GSON, and parse that text again through
 * fromJsonArray or fromJsonObject, so the adapters registered on GSON apply to them as well.
 */
@file:JvmName("GsonExtensionsKt")

package com.bradetro.febboxtv.utils

import com.bradetro.febboxtv.compose.model.PageData
import com.bradetro.febboxtv.service.model.MusicFiles
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonWriter
import com.hjq.gson.factory.GsonFactory
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStream
import java.io.OutputStreamWriter
import java.lang.reflect.Type

// 构建统一的 Gson 实例，只调用一次
val GSON by lazy {
    // GSON is built on first access. disableHtmlEscaping leaves characters such as < and =
    // unescaped, and setPrettyPrinting makes toJson output indented, including the text that the
    // JsonObject helpers parse again.
    GsonFactory.newGsonBuilder()
        .registerTypeAdapterFactory(
            SealedTypeAdapterFactory.of(
                MusicFiles::class
            )
        )
        .registerTypeAdapter(
            object : TypeToken<Map<String, Any>>() {}.type,
            MapDeserializerDoubleAsIntFix()
        )
        .registerTypeAdapter(String::class.java, StringJsonDeserializer())
        .registerTypeAdapter(HashMap::class.java, DataTypeAdapter())
        .registerTypeAdapter(Int::class.javaPrimitiveType!!, IntJsonDeserializer())
        .disableHtmlEscaping()
        .setPrettyPrinting()
        .create()
}

/**
 * genericType keeps type arguments, so T may be, for example, List<Foo>. A null json makes Gson
 * return null, which is wrapped as a success rather than a failure.
 */
inline fun <reified T> Gson.fromJsonObject(json: String?): Result<T> =
    runCatching { this.fromJson<T>(json, genericType<T>()) }

inline fun <reified T> Gson.fromJsonObject(inputStream: InputStream?): Result<T> =
    runCatching { this.fromJson<T>(InputStreamReader(inputStream), genericType<T>()) }

/**
 * The parsed value is cast with as?, so a result that is not a List, such as null from a null
 * json, becomes a null list rather than a failure.
 */
fun <T> Gson.fromJsonArray(json: String?, clazz: Class<T>): Result<List<T>?> =
    runCatching {
        this.fromJson<Any?>(
            json,
            ParameterizedTypeImpl(clazz)
        ) as? List<T>
    }

inline fun <reified T : Any> Gson.fromJsonArray(json: String?): Result<List<T>?> =
    runCatching {
        this.fromJson<Any?>(
            json,
            ParameterizedTypeImpl(T::class.java)
        ) as? List<T>
    }

inline fun <reified T: Any> Gson.fromJsonArray(inputStream: InputStream?): Result<List<T>?> =
    runCatching { this.fromJson<Any?>(InputStreamReader(inputStream), ParameterizedTypeImpl(T::class.java)) as? List<T> }

// 用于获取泛型类型（包括 List<T>）
inline fun <reified T> genericType(): Type =
    object : TypeToken<T>() {}.type

/**
 * Exceptions are not caught here, unlike in fromJsonArray. A null json or a result that is not a
 * list yields an empty ArrayList.
 */
inline fun <reified T: Any> Gson.parseList(json: String?): List<T> =
    (fromJson<Any?>(json, ParameterizedTypeImpl(T::class.java)) as? List<T>) ?: ArrayList()

/**
 * T::class.java drops type arguments, while fromJsonObject keeps them through genericType.
 */
inline fun <reified T: Any> Gson.parseObject(json: String): T? =
    fromJson(json, T::class.java)

/**
 * Each name selects a nested key, so toList("data", "list") reads this["data"]["list"]. A parse
 * failure or a value that is not an array gives an empty list.
 */
inline fun <reified T : Any> JsonObject.toList(vararg name: String): List<T> {
    var element: JsonElement = this
    for (s in name) element = element.asJsonObject.get(s)
    val json = GSON.toJson(element)
    return GSON.fromJsonArray<T>(json).getOrNull() ?: ArrayList()
}

/**
 * A parse failure or a null result ends in a NullPointerException from !!, not in a default value.
 */
inline fun <reified T> JsonObject.toModel(vararg name: String): T {
    var element: JsonElement = this
    name.forEach { s ->
        element = element.asJsonObject.get(s)
    }
    val json = GSON.toJson(element)
    return GSON.fromJsonObject<T>(json).getOrNull()!!
}

inline fun <reified T : Any> JsonObject.toPageData(vararg name: String): PageData<T> {
    var element: JsonElement = this
    name.forEach { s ->
        element = element.asJsonObject.get(s)
    }
    val json = GSON.toJson(element)
    val items: List<T> = GSON.fromJsonArray<T>(json).getOrNull() ?: ArrayList()
    // total is read from the receiver itself, not from the element reached by the key path, and
    // defaults to 0 when absent.
    val total = this.get("total")?.asInt ?: 0
    return PageData(total, items)
}

fun Gson.writeToOutputStream(out: OutputStream, any: Any) {
    val writer = JsonWriter(OutputStreamWriter(out, "UTF-8"))
    writer.setIndent("  ")
    // Lists are written item by item using each item's runtime class, and null items are skipped,
    // so [a, null] is written as [a].
    if (any is List<*>) {
        writer.beginArray()
        any.forEach { item ->
            item?.let {
                this.toJson(it, it.javaClass, writer)
            }
        }
        writer.endArray()
    } else {
        this.toJson(any, any.javaClass, writer)
    }
    // Closing the JsonWriter also closes the OutputStreamWriter and, through it, out, so nothing
    // more can be written to the stream afterwards.
    writer.close()
}
