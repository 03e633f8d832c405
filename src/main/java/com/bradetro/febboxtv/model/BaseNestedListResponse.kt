package com.bradetro.febboxtv.model

import com.bradetro.febboxtv.http.BaseResponse

/**
 * Reply whose data object holds lists under named keys: each entry keeps its list as JSON text,
 * parsed again as a list of T by the caller that knows the key.
 */
class BaseNestedListResponse<T> : BaseResponse<HashMap<String, String>>()
