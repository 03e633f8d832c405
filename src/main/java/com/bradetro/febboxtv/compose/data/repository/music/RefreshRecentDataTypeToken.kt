/*
 * Captures the generic type BaseResponse<List<MusicHomeData>> so Gson can decode it despite
 * erasure.
 */
package com.bradetro.febboxtv.compose.data.repository.music

import com.bradetro.febboxtv.compose.model.music.MusicHomeData
import com.bradetro.febboxtv.http.BaseResponse
import com.google.gson.reflect.TypeToken

class RefreshRecentDataTypeToken : TypeToken<BaseResponse<List<MusicHomeData>>>()
