/*
 * Converts values with fastjson by serializing them to a JSON string and parsing that string back
 * as the target type, so conversion works between any types whose JSON fields match.
 */
package com.bradetro.febboxtv.utils

import com.alibaba.fastjson.JSON

/** 转换为json对象 **/
inline fun <reified T : Any>Any.toAnyListObject(): List<T> {
    val str = JSON.toJSONString(this)
    return JSON.parseArray(str, T::class.java)
}

inline fun <reified T : Any>Any.toAnyObject(): T {
    val str = JSON.toJSONString(this)
   return JSON.parseObject(str, T::class.java)
}

fun Any.toJson(): String {
    return JSON.toJSONString(this)
}

inline fun <reified T : Any>String.toObject(): T {
    return JSON.parseObject(this, T::class.java)
}
