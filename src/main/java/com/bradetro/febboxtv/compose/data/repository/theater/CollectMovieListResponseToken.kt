/*
 * Gson type token for a BaseResponse carrying JsonObject data, used for the collect list.
 */
package com.bradetro.febboxtv.compose.data.repository.theater

import com.bradetro.febboxtv.http.BaseResponse
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

class CollectMovieListResponseToken : TypeToken<BaseResponse<JsonObject>>()
