/*
 * Declares a named Gson type token for a BaseResponse wrapping a list of MusicHomeData items.
 */
package com.bradetro.febboxtv.compose.data.repository.music

import com.bradetro.febboxtv.compose.model.music.MusicHomeData
import com.bradetro.febboxtv.http.BaseResponse
import com.google.gson.reflect.TypeToken

class MusicHomeDataListTypeToken : TypeToken<BaseResponse<List<MusicHomeData>>>()
