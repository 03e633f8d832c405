/*
 * Nested data classes that follow the reply's JSON nesting level by level; any missing level is
 * null, so reading the code needs a safe call at each step.
 */
package com.bradetro.febboxtv.model

/**
 * Reply of ip_info: where the request comes from; location.country.iso_code is the two-letter
 * country code.
 */
data class IpInfoModel(
    val location: Location? = null
) {
    data class Location(
        val country: Country? = null
    )

    data class Country(
        val iso_code: String? = null
    )
}
