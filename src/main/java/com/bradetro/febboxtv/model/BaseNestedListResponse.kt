package com.bradetro.febboxtv.model

/**
 * Reply whose data object holds lists under named keys: each entry keeps its list as JSON text,
 * parsed again as a list of T by the caller that knows the key.
 */
class BaseNestedListResponse<T> {
    var code: Int = 0
    var msg: String? = null
    var data: HashMap<String, String> = HashMap()
}
