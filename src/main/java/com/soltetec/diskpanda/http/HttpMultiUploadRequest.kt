/*
 * Builds a multipart upload that carries the encrypted request parameters and any number of files,
 * and sends it to the main API URL for the chosen module. Builder calls fill the shared parameter
 * map and the file list. The parts are built only when executeUploadObservable or request runs, so
 * every addition must come before that call. executeUploadObservable returns an Observable and
 * request returns a Call.
 */
package com.soltetec.diskpanda.http

import androidx.lifecycle.LifecycleOwner

import com.bradetro.febboxtv.http.API
import com.bradetro.febboxtv.http.Http
import com.bradetro.febboxtv.http.MainApiUrl
import com.bradetro.febboxtv.http.v2.bridge.HttpV2Bridge
import com.bradetro.febboxtv.http.v2.env.TvHttpCommonParams

import io.reactivex.Observable

import java.io.File
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.ArrayList
import java.util.HashMap

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

import retrofit2.Call

/**
 * data holds the request parameters, including the "module" entry that picks both the URL and the
 * encryption module name; it is handed to the common-params step on every send.
 */
class HttpMultiUploadRequest constructor(private var data: HashMap<String, Any?> = HashMap()) {

    private var mLifecycleOwner: LifecycleOwner? = null

    /**
     * Each entry is (media type, file, form field name). File parts follow the order the files
     * were added, and the same file may be added more than once.
     */
    private val uploadFiles = arrayListOf<Triple<String, File, String>>()

    /**
     * Parameter parts come first, then one part per file. A file name is URL-encoded, so "my
     * file.txt" becomes "my+file.txt". If encoding throws, only that file is left out and the rest
     * are still sent.
     */
    private fun buildAllParts(): ArrayList<MultipartBody.Part> {
        val parts = buildData()
        for (t in uploadFiles) {
            val requestFile = t.second.asRequestBody(t.first.toMediaTypeOrNull())
            try {
                parts.add(MultipartBody.Part.createFormData(t.third, URLEncoder.encode(t.second.name, "UTF-8"), requestFile))
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
            }
        }
        return parts
    }

    // Adds the common params, then encrypts all params into multipart parts
    private fun buildData(): ArrayList<MultipartBody.Part> {
        // A missing module gives an empty name here and in mainApiUrl.
        val ModuleName = data["module"]?.toString() ?: ""
        TvHttpCommonParams.applyToModernRequest(data, HttpV2Bridge.environment)
        return ArrayList(HttpV2Bridge.prepareEncryptedMultipart(ModuleName, data))
    }

    private fun mainApiUrl(): String {
        val ModuleName = data["module"]?.toString() ?: ""
        return MainApiUrl.of(API.MOVIE_HOST , ModuleName)
    }

    fun addModule(module: String): HttpMultiUploadRequest {
        data["module"] = module
        return this
    }

    fun addParam(key: String, value: Any?): HttpMultiUploadRequest {
        data[key] = value
        return this
    }

    /**
     * Replaces the whole map rather than merging into it, so a module or params set earlier are
     * dropped; call addModule and addParam after this.
     */
    fun addParams(param: HashMap<String, Any?>): HttpMultiUploadRequest {
        this.data = param
        return this
    }

    fun addUploadFile(type: String = "text/plain", file: File, formName: String = "file"): HttpMultiUploadRequest {
        uploadFiles.add(Triple(type, file, formName))
        return this
    }

    fun bindLifecycle(lifecycleOwner: LifecycleOwner): HttpMultiUploadRequest {
        this.mLifecycleOwner = lifecycleOwner
        return this
    }

    fun executeUploadObservable(): Observable<String> {
        return Http.getService().translate(
            mainApiUrl(), buildAllParts()
        )
    }

    fun request(): Call<String> {
        return Http.getService().callTranslate(
            mainApiUrl(), buildAllParts()
        )
    }
}
