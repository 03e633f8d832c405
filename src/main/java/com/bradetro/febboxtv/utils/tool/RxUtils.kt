/*
 * Turns raw JSON reply strings into typed values inside Rx chains. Each translate transformer
 * builds the full generic type with buildType and hands the body to parse. Parse throws on any
 * non-success code and otherwise returns the reply, from which the transformer emits the data or
 * message part. The scheduler and lifecycle helpers are independent of the parsing and carry no
 * state.
 */
package com.bradetro.febboxtv.utils.tool

import androidx.lifecycle.LifecycleOwner
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.util.ParameterizedTypeImpl
import com.bradetro.febboxtv.auth.AccountAuthCoordinator
import com.bradetro.febboxtv.http.BaseResponse
import com.bradetro.febboxtv.http.ServerException
import com.bradetro.febboxtv.livedata.LoginFailureLiveData
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.AutoDisposeConverter
import com.uber.autodispose.ScopeProvider
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Type

/**
 * Rx helpers for the server API's replies ({code, msg, data}, code 1 = success).
 */
object RxUtils {
    /**
     * Only this code counts as success; every other code, including the -1 used when nothing could
     * be parsed, ends in ServerException.
     */
    private const val SUCCESS = 1

    /** Work on the IO scheduler, results on the main thread. */
    @JvmStatic
    fun <T> rxSchedulerHelper(): ObservableTransformer<T, T> = ObservableTransformer {
        it.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /** Disposes the stream when the owner is destroyed; a null owner never disposes it. */
    @JvmStatic
    fun <T> bindLifecycleOwner(owner: LifecycleOwner?): AutoDisposeConverter<T> =
        AutoDispose.autoDisposable(if (owner == null) ScopeProvider.UNBOUND else AndroidLifecycleScopeProvider.from(owner))

    /** `buildType(A, B, C)` is the type A<B<C>>. */
    @JvmStatic
    fun buildType(vararg types: Type): Type {
        // Builds from the inside out. With buildType(BaseResponse, ArrayList, Foo) the type starts
        // as Foo, becomes ArrayList<Foo>, then BaseResponse<ArrayList<Foo>>. A single argument
        // comes back unchanged, and no arguments throw because last() needs an element.
        var type: Type = types.last()
        for (i in types.size - 2 downTo 0) {
            type = ParameterizedTypeImpl(arrayOf(type), null, types[i])
        }
        return type
    }

    /** The data of a success reply; a success without data gives a new clazz. */
    @JvmStatic
    fun <T> rxTranslate2Bean(clazz: Class<T>): ObservableTransformer<String, T> = ObservableTransformer { upstream ->
        upstream.flatMap { body ->
            val response = parse<T>(body, buildType(BaseResponse::class.java, clazz))
            // clazz.newInstance() needs an accessible no-argument constructor; without one the
            // reflection error ends the stream instead of a value.
            Observable.just(response.data ?: clazz.newInstance())
        }
    }

    /** The list of a success reply; a success without data gives an empty list. */
    @JvmStatic
    fun <T> rxTranslate2List(clazz: Class<T>): ObservableTransformer<String, ArrayList<T>> = ObservableTransformer { upstream ->
        upstream.flatMap { body ->
            val response = parse<ArrayList<T>>(body, buildType(BaseResponse::class.java, ArrayList::class.java, clazz))
            Observable.just(response.data ?: ArrayList())
        }
    }

    /** The message of a success reply. */
    @JvmStatic
    fun rxTranslateMsg(): ObservableTransformer<String, String> = ObservableTransformer { upstream ->
        upstream.flatMap { body -> Observable.just(parse<Any>(body, BaseResponse::class.java).msg.orEmpty()) }
    }

    /**
     * Any code but success throws ServerException; the codes that force a new sign-in are
     * announced on LoginFailureLiveData first.
     */
    private fun <T> parse(body: String, type: Type): BaseResponse<T> {
        // A null parse result becomes ServerException(-1, ...). Anything thrown here runs inside
        // flatMap, so it reaches subscribers as onError.
        val response: BaseResponse<T> = JSON.parseObject(body, type) ?: throw ServerException(-1, "empty response")
        if (response.code != SUCCESS) {
            if (AccountAuthCoordinator.isForcedLoginCode(response.code)) {
                // postValue works from any thread, and parse runs on whichever thread the reply
                // arrives on. The sign-in signal is raised before the exception is thrown.
                LoginFailureLiveData.get().postValue(true)
            }
            throw ServerException(response.code, response.msg)
        }
        return response
    }
}
