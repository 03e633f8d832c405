/*
 * Gives Gson the full generic BaseResponse<Any> type, used to parse save-progress replies.
 */
package com.bradetro.febboxtv.service

import com.bradetro.febboxtv.http.BaseResponse
import com.google.gson.reflect.TypeToken

internal class SaveProgressResponseType : TypeToken<BaseResponse<Any>>()
