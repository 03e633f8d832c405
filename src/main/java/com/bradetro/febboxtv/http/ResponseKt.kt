/*
 * Runs Retrofit calls whose bodies are raw JSON strings, parses them with fastjson into a response
 * wrapper and passes the outcome to DSL callbacks. The dealRequest functions execute a call
 * synchronously and put every outcome into a tuple: data when the code is 1, otherwise an
 * ApiException. The requestApi and requestApiList extensions launch on the Main dispatcher, let
 * the caller's block fill a DSL, run a deal function on IO through async, and call the fail or
 * success callbacks. They then hide the loading view and call onComplete. If the async job is
 * cancelled, the HTTP call is cancelled too and the DSL is cleaned.
 */
package com.bradetro.febboxtv.http

import com.alibaba.fastjson.JSON
import com.bradetro.febboxtv.model.BaseNestedListResponse
import com.bradetro.febboxtv.utils.CommonUtils
import com.bradetro.febboxtv.utils.LogUtils
import com.bradetro.febboxtv.utils.tool.RxUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.HttpException

/**
 * Blocks on call.execute(), so it has to run off the main thread, and requestApi runs it on
 * Dispatchers.IO. It returns (data, null, null) for code 1 and (null, error, wrapper) for any
 * other code, after passing that code to CommonUtils.handleError. A non-2xx status or any thrown
 * exception, parse errors included, gives (null, error, null).
 */
fun <T> dealRequest(clazz:Class<T>, call:Call<String>):Triple<T?, ApiException?, BaseResponse<T>?> {
    try {
        val response = call.execute()
        if (response.isSuccessful) {
            val res = response.body().toString()
            LogUtils.logInterfaceJson(res)
            // Builds the generic type from BaseResponse and clazz so that fastjson fills data as T
            // rather than as a plain JSON object.
            val response:BaseResponse<T> = JSON.parseObject(res, RxUtils.buildType(BaseResponse::class.java, clazz))
            return if (response.code == 1) {
                Triple(response.data, null, null)
            } else {
                CommonUtils.handleError(response.code, response.msg)
                Triple(null, ApiException(ServerException(response.code, response.msg), response.code), response)
            }
        }
        return Triple(null, ApiException.handleException(HttpException(response)), null)
    } catch (e: Exception) {
        return Triple(null, ApiException.handleException(e), null)
    }
}

/**
 * Works like dealRequest but yields a list, keeps no wrapper on server errors and does not call
 * CommonUtils.handleError.
 */
fun <T> dealRequestList(clazz:Class<T>, call:Call<String>, listName:String?=null):Pair<ArrayList<T>?, ApiException?> {
    try {
        val response = call.execute()
        if (response.isSuccessful) {
            val res = response.body().toString()
            LogUtils.logInterfaceJson(res)
            // With a list name the list sits under that key of the data object
            val response = if (listName != null) {
                JSON.parseObject<BaseNestedListResponse<T>>(res, RxUtils.buildType(BaseNestedListResponse::class.java, clazz))
            } else {
                // Without a list name, the data field itself is parsed as a list of clazz.
                JSON.parseObject<BaseResponse<ArrayList<T>>>(res, RxUtils.buildType(BaseResponse::class.java, ArrayList::class.java, clazz))
            }
            return if (response.code == 1) {
                if (listName != null) {
                    // Parses the value under listName again as an array of clazz and copies it
                    // into an ArrayList; a null parse result stays null. This return leaves the
                    // function directly.
                    return Pair(JSON.parseArray((response as BaseNestedListResponse<T>).data[listName], clazz)?.let { ArrayList(it) }, null)
                }
                Pair((response as BaseResponse<ArrayList<T>>).data, null)
            } else {
                Pair(null, ApiException(ServerException(response.code, response.msg), response.code))
            }
        }
        return Pair(null, ApiException.handleException(HttpException(response)))
    } catch (e: Exception) {
        return Pair(null, ApiException.handleException(e))
    }
}

fun <T> CoroutineScope.requestApi(clazz:Class<T>, dsl: RetrofitCoroutineDSL<T>.() -> Unit) {
    // Runs on Main so that onStart, the loading view and every callback run on the main thread;
    // only the request itself moves to IO.
    this.launch(context = Dispatchers.Main) {
        val coroutineDSL = RetrofitCoroutineDSL<T>()
        dsl(coroutineDSL)
        coroutineDSL.getOnStart()?.invoke()
        coroutineDSL.loadingView?.showLoadingView()
        // With no api set, the coroutine ends here, so neither hideLoadingView nor onComplete
        // runs.
        val call = coroutineDSL.api ?: return@launch
        val deferred = async(context = Dispatchers.IO) {
            dealRequest(clazz, call)
        }
        // Cancel the HTTP call when the request is cancelled
        deferred.invokeOnCompletion {
            if (deferred.isCancelled) {
                call.cancel()
                coroutineDSL.clean()
            }
        }
        val result = deferred.await()
        // onFail receives every error; onServiceFail runs as well only when the server replied
        // with a code other than 1, because only then is the wrapper set.
        if (result.second != null) {
            coroutineDSL.getOnFail()?.invoke(result.second!!)
            if (result.third != null) {
                coroutineDSL.getOnServiceFail()?.invoke(result.third!!)
            }
        } else {
            if (result.first != null) {
                coroutineDSL.getOnSuccess()?.invoke(result.first!!)
            } else {
                // When the data is null on success, a new instance built through clazz's
                // no-argument constructor is passed, so T needs such a constructor or newInstance
                // throws.
                coroutineDSL.getOnSuccess()?.invoke(clazz.newInstance())
            }
        }
        coroutineDSL.loadingView?.hideLoadingView()
        coroutineDSL.getOnComplete()?.invoke()
    }
}

fun <T> CoroutineScope.requestApiList(clazz:Class<T>, listName:String?=null, dsl: RetrofitCoroutineListDSL<T>.() -> Unit) {
    this.launch(context = Dispatchers.Main) {
        val coroutineDSL = RetrofitCoroutineListDSL<T>()
        dsl(coroutineDSL)
        coroutineDSL.getOnStart()?.invoke()
        coroutineDSL.loadingView?.showLoadingView()
        val call = coroutineDSL.api ?: return@launch
        val deferred = async(context = Dispatchers.IO) {
            dealRequestList(clazz, call, listName)
        }
        // Cancel the HTTP call when the request is cancelled
        deferred.invokeOnCompletion {
            if (deferred.isCancelled) {
                call.cancel()
                coroutineDSL.clean()
            }
        }
        val result = deferred.await()
        if (result.second != null) {
            coroutineDSL.getOnFail()?.invoke(result.second!!)
        } else {
            if (result.first != null) {
                coroutineDSL.getOnSuccess()?.invoke(result.first!!)
            } else {
                // A null list on success reaches onSuccess as an empty list.
                coroutineDSL.getOnSuccess()?.invoke(ArrayList())
            }
        }
        coroutineDSL.loadingView?.hideLoadingView()
        coroutineDSL.getOnComplete()?.invoke()
    }
}

/** The call form with the element type as type argument and the scope as first argument. */
inline fun <reified T> requestApiList(scope: CoroutineScope, noinline dsl: RetrofitCoroutineListDSL<T>.() -> Unit) =
    scope.requestApiList(T::class.java, null, dsl)

/**
 * Untyped variant: it parses data as Any, and when the data is null on success it passes an empty
 * string to onSuccess.
 */
fun CoroutineScope.requestApi(dsl: RetrofitCoroutineDSL<Any>.() -> Unit) {
    this.launch(context = Dispatchers.Main) {
        val coroutineDSL = RetrofitCoroutineDSL<Any>()
        dsl(coroutineDSL)
        coroutineDSL.getOnStart()?.invoke()
        coroutineDSL.loadingView?.showLoadingView()
        val call = coroutineDSL.api ?: return@launch
        val deferred = async(context = Dispatchers.IO) {
            dealRequest(Any::class.java, call)
        }
        // Cancel the HTTP call when the request is cancelled
        deferred.invokeOnCompletion {
            if (deferred.isCancelled) {
                call.cancel()
                coroutineDSL.clean()
            }
        }
        val result = deferred.await()
        if (result.second != null) {
            coroutineDSL.getOnFail()?.invoke(result.second!!)
            if (result.third != null) {
                coroutineDSL.getOnServiceFail()?.invoke(result.third!!)
            }
        } else {
            if (result.first != null) {
                coroutineDSL.getOnSuccess()?.invoke(result.first as Any)
            } else {
                coroutineDSL.getOnSuccess()?.invoke("")
            }
        }
        coroutineDSL.loadingView?.hideLoadingView()
        coroutineDSL.getOnComplete()?.invoke()
    }
}
