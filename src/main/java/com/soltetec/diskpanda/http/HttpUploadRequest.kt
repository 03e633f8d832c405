/*
 * Builds and sends a single-file multipart upload whose other parameters are encrypted into
 * multipart parts and posted to the main API URL for the module. An addBaseParams overload must
 * run before any execute method, because each execute method dereferences the stored file with !!.
 * Three send paths exist. executeUploadObservable and executeUploadObservable2 return an
 * Observable for the caller to subscribe to. executeUpload subscribes itself, binds to a lifecycle
 * owner and reports through an optional callback.
 */
package com.soltetec.diskpanda.http

import androidx.lifecycle.LifecycleOwner

import com.bradetro.febboxtv.http.API
import com.bradetro.febboxtv.http.ApiException
import com.bradetro.febboxtv.http.Http
import com.bradetro.febboxtv.http.MainApiUrl
import com.bradetro.febboxtv.http.ResponseCallback
import com.bradetro.febboxtv.http.v2.bridge.HttpV2Bridge
import com.bradetro.febboxtv.http.v2.env.TvHttpCommonParams
import com.bradetro.febboxtv.utils.BaseObserver
import com.bradetro.febboxtv.utils.tool.RxUtils

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import java.io.File
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.ArrayList
import java.util.HashMap

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class HttpUploadRequest constructor(private var data: HashMap<String, Any?> = HashMap()) {

    private var mLifecycleOwner: LifecycleOwner? = null

    /**
     * Media type, file and form field name are set together only through addBaseParams, and every
     * execute method reads them.
     */
    private var mediaType: String = ""
    private var uploadFile: File? = null
    private var formName: String = ""

    // Adds the common params, then encrypts all params into multipart parts
    private fun buildData(): ArrayList<MultipartBody.Part> {
        val module = data["module"]?.toString() ?: ""
        TvHttpCommonParams.applyToModernRequest(data, HttpV2Bridge.environment)
        return ArrayList(HttpV2Bridge.prepareEncryptedMultipart(module, data))
    }

    private fun mainApiUrl(): String {
        val module = data["module"]?.toString() ?: ""
        return MainApiUrl.of(API.MOVIE_HOST , module)
    }

    /**
     * Shortest form: plain-text media type and form field "file".
     */
    fun addBaseParams(module: String, file: File?): HttpUploadRequest {
        return addBaseParams(module, "text/plain", file, "file")
    }

    fun addParam(key: String, value: Any?): HttpUploadRequest {
        data[key] = value
        return this
    }

    /**
     * Replaces the whole map, so a module stored by an earlier addBaseParams is lost; call
     * addBaseParams after this.
     */
    fun addParams(param: HashMap<String, Any?>): HttpUploadRequest {
        this.data = param
        return this
    }

    fun bindLifecycle(lifecycleOwner: LifecycleOwner): HttpUploadRequest {
        this.mLifecycleOwner = lifecycleOwner
        return this
    }

    /**
     * Unlike executeUploadObservable, this sends the file name as it is rather than URL-encoded.
     * When the part cannot be built, it returns an empty Observable that completes without
     * emitting, and nothing is sent.
     */
    fun executeUploadObservable2(): Observable<String> {
        val body = uploadFile!!.asRequestBody(mediaType.toMediaTypeOrNull())
        var part : MultipartBody.Part? = null
        try {
            part = MultipartBody.Part.createFormData(formName, uploadFile!!.name, body)
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
        if(part != null){
            return Http.getService().Upload_Request(mainApiUrl(), buildData(), part)
        }
        return Observable.empty()

    }

    /**
     * URL-encodes the file name, so "a b.txt" is sent as "a+b.txt".
     */
    fun executeUploadObservable(): Observable<String> {
        val body = uploadFile!!.asRequestBody(mediaType.toMediaTypeOrNull())
        var part : MultipartBody.Part? = null
        try {
            part = MultipartBody.Part.createFormData(formName, URLEncoder.encode(uploadFile!!.name, "UTF-8"), body)
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
        return Http.getService().Upload_Request(mainApiUrl(), buildData(), part!!)
    }

    fun addBaseParams(module: String, type: String, file: File?): HttpUploadRequest {
        return addBaseParams(module, type, file, "file")
    }

    /**
     * Stores the file details for the execute methods and writes the module that mainApiUrl and
     * buildData read. A null file is accepted here, but it must be non-null by the time any
     * execute method runs.
     */
    fun addBaseParams(module: String, type: String, file: File?, formName: String = "file"): HttpUploadRequest {
        data["module"] = module
        this@HttpUploadRequest.mediaType = type
        this@HttpUploadRequest.uploadFile = file
        this@HttpUploadRequest.formName = formName
        return this
    }

    @JvmOverloads
    fun executeUpload(callback: ResponseCallback<String>? = null): HttpUploadRequest {
        // A lifecycle owner is required because the subscription is bound to it, so bindLifecycle
        // must be called before this.
        if (mLifecycleOwner == null) throw RuntimeException("not bind LifecycleOwner")
        val body = uploadFile!!.asRequestBody(mediaType.toMediaTypeOrNull())
        var part : MultipartBody.Part? = null
        try {
            part = MultipartBody.Part.createFormData(formName, URLEncoder.encode(uploadFile!!.name, "UTF-8"), body)
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
        if(part != null){
            // The response passes through rxTranslateMsg, then the scheduler helper, then the
            // lifecycle binding, before the observer below sees it.
            Http.getService().Upload_Request(
                mainApiUrl(),
                buildData(),
                part
            ).compose(RxUtils.rxTranslateMsg())
                .compose(RxUtils.rxSchedulerHelper()).`as`(RxUtils.bindLifecycleOwner(mLifecycleOwner))
                .subscribe(object : BaseObserver<String>() {
                    // onStart fires as soon as the subscription begins, before any response
                    // arrives.
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                        callback?.onStart()
                    }

                    override fun onNext(s: String) {
                        super.onNext(s)
                        callback?.onSuccess(s)
                    }

                    // Errors reach this overload as ApiException, and their code and message are
                    // passed on to onFailure.
                    override fun onError(e: ApiException) {
                        callback?.onFailure(e.code, e.message)
                    }
                })
        }

        // Returns at once, and the outcome arrives later through the callback. If the file part
        // could not be built, nothing is sent and no callback fires.
        return this
    }
}
