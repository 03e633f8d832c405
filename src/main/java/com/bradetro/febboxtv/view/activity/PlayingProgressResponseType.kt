/*
 * A TypeToken subclass that keeps the full generic type BaseResponse<JsonObject> at runtime, so
 * reflective parsing can recover it despite erasure.
 */
package com.bradetro.febboxtv.view.activity

import com.bradetro.febboxtv.http.BaseResponse
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

class PlayingProgressResponseType : TypeToken<BaseResponse<JsonObject>>()
