/*
 * Declares the Retrofit calls, each taking its full address through @Url, so the service's base
 * URL matters only for relative addresses. Replies come back either as raw text, through the
 * scalars converter, or as an unread streamed body. Each reply is wrapped in an Rx Observable or
 * in a Call that the caller executes.
 */
package com.bradetro.febboxtv.http

import io.reactivex.Observable
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * The Retrofit calls that [Http.getService] offers. Requests to the main API go out through
 * [Http.interceptRequest], which puts them into the v2 form.
 */
interface ApiService {
    /**
     * Http.interceptRequest reads a text/plain body as JSON params and sends it again in the v2
     * form; other body types pass through unchanged.
     */
    @POST
    fun request(@Url url: String, @Body body: RequestBody): Observable<String>

    @POST
    fun callRequest(@Url url: String, @Body body: RequestBody): Call<String>

    @Multipart
    @POST
    fun Upload_Request(
        @Url url: String,
        @Part params: List<MultipartBody.Part>,
        @Part file: MultipartBody.Part
    ): Observable<String>

    @Multipart
    @POST
    fun translate(@Url url: String, @Part parts: List<MultipartBody.Part>): Observable<String>

    @Multipart
    @POST
    fun callTranslate(@Url url: String, @Part parts: List<MultipartBody.Part>): Call<String>

    @FormUrlEncoded
    @POST
    fun getAudioTracks(
        @Url url: String,
        @Field("module") module: String,
        @Field("uid") uid: String?,
        @Field("mid") movieId: String?,
        @Field("tid") tvId: String?,
        @Field("season") season: Int,
        @Field("episode") episode: Int
    ): Observable<String>

    @Streaming
    @GET
    fun download2(@Url url: String): Observable<ResponseBody>

    @Streaming
    @GET
    fun getOpenSubtitle(@Url url: String): Observable<ResponseBody>
}
