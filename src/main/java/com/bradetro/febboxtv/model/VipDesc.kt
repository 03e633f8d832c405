/*
 * Pairs a nullable name with resId, which defaults to -1.
 */
package com.bradetro.febboxtv.model

data class VipDesc(
    val name: String? = null,
    val resId: Int = -1,
)
