/*
 * Open base for home-screen items: a type, total, more-items flag and service type.
 */
package com.bradetro.febboxtv.compose.model

import androidx.compose.runtime.Immutable

@Immutable
open class BaseTheaterHomeItem(open val type: TheaterHomeType, open val total: Int, open val haveMore: Boolean, open val serviceType: String)
