/*
 * Describes List<clazz> to reflection: raw type List, no owner type, and one type argument, clazz.
 */
package com.bradetro.febboxtv.utils

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * The type List<clazz>, for parsing a JSON array into a list of that class.
 */
class ParameterizedTypeImpl(private val clazz: Type) : ParameterizedType {
    override fun getRawType(): Type = List::class.java

    /**
     * Null because List is a top-level type, not nested in another type.
     */
    override fun getOwnerType(): Type? = null

    override fun getActualTypeArguments(): Array<Type> = arrayOf(clazz)
}
