/*
 * Holds the display values for one premium offer; every field is nullable and defaults to null.
 */
package com.bradetro.febboxtv.model

data class PremiumItem(
    val name: String? = null,
    val bgRes: Int? = null,
    val price: String? = null,
    val discount: String? = null,
    val yearDesc: String? = null,
    val membersNum: String? = null
)
