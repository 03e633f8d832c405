/*
 * A Gson TypeToken for BaseResponse<FileParentResponse>, which getParentFileList uses to parse
 * parent-list replies.
 */
package com.bradetro.febboxtv.compose.data.source.file

import com.bradetro.febboxtv.http.BaseResponse
import com.bradetro.febboxtv.model.FileParentResponse
import com.google.gson.reflect.TypeToken

class ParentFileResponseTypeToken : TypeToken<BaseResponse<FileParentResponse>>()
