/*
 * Caches selected OkHttp responses on disk and replays them when the network call fails. intercept
 * reads each text/plain body through isNeedCache to decide whether to cache. For a marked request
 * it forwards the call and stores a successful body under a key built from the URL plus the
 * decoded POST body from getPostParams. It then rebuilds the response with getOnlineResponse,
 * because reading the body consumes it. When the call throws, getCacheResponse turns a stored body
 * into a synthetic 200 response, and every CacheManager lookup uses the Context given to the
 * constructor or setContext.
 */
package com.bradetro.febboxtv.http;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.xiaolei.OkhttpCacheInterceptor.Catch.CacheManager;
import com.xiaolei.OkhttpCacheInterceptor.Log.Log;

import java.io.IOException;
import java.net.URLDecoder;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

import org.jetbrains.annotations.NotNull;

/**
 * 这里要注意的是，这里使用的是Interceptor
 *
 */
public class CacheInterceptor  implements Interceptor {

    private Context context;

    public CacheInterceptor(Context context) {
        this.context = context;
    }

    /**
     * 获取缓存
     */
    private Response getCacheResponse(Request request, long startTime) {
        Log.i("HttpRetrofit","--> Try to Get Cache   --------");
        String url = request.url().url().toString();
        String params = getPostParams(request);
        // The key must be built exactly as in intercept, URL then params passed to encryptMD5; for
        // URL u and decoded body b the key comes from u+b, so a different body misses the entry.
        String cache = CacheManager.getInstance(context).getCache(CacheManager.encryptMD5(url + params));
        // A miss returns null so intercept can fall back to the network.
        if (cache == null) {
            Log.i("HttpRetrofit","<-- Get Cache Failure ---------");
            return null;
        }
        // The body has no media type, so cached replies carry no Content-Type; startTime serves
        // only the elapsed time in the log.
        Response cacheResponse = new Response.Builder()
                .code(200)
                .body(ResponseBody.create(null, cache))
                .request(request)
                .message("from disk cache")
                .protocol(Protocol.HTTP_1_0)
                .build();
        long endTime = System.currentTimeMillis() - startTime;
        Log.i("HttpRetrofit","<-- Get Cache: " + cacheResponse.code() + " " + cacheResponse.message() + " " + url + " (" + endTime + "ms)");
        Log.i("HttpRetrofit",cache);
        return cacheResponse;
    }

    /**
     * 获取网络返回数据
     * @param response  okhttp3返回结果
     * @param bodyString  字符串
     * @return okhttp3返回结果
     */
    private Response getOnlineResponse(Response response, String bodyString) {
        ResponseBody responseBody = response.body();
        MediaType mediaType = null;
        if (responseBody != null)
            mediaType = responseBody.contentType();
        // Code, message, protocol and media type are copied from the original, but headers are
        // not.
        return new Response.Builder()
                .code(response.code())
                .body(ResponseBody.create(mediaType, bodyString))
                .request(response.request())
                .message(response.message())
                .protocol(response.protocol())
                .build();
    }

    /**
     * 获取POST参数
     * @param request 通用请求
     * @return 字符串参数
     */
    private String getPostParams(Request request) {
        String postParams = "";
        String method = request.method();
        RequestBody requestBody = request.body();
        String contentType = "";
        if (requestBody != null && requestBody.contentType() != null) {
            contentType = requestBody.contentType().toString();
        }
        // Only a POST with exactly this content type adds to the key; anything else yields the
        // empty string, so the key then depends on the URL alone.
        if ("POST".equals(method) &&
                "text/plain; charset=utf-8".equals(contentType)) {
            if (requestBody != null) {
                Buffer buffer = new Buffer();
                try {
                    requestBody.writeTo(buffer);
                    postParams = buffer.readUtf8();
                    postParams = URLDecoder.decode(postParams, "utf-8");
                } catch (IOException e) {
                    // sneakyThrow rethrows the checked IOException although this method declares
                    // none.
                    throw sneakyThrow(e);
                }
            }
        }
        return postParams;
    }

    /**
     * 判断是否需要缓存处理
     * @param requestBody   post参数
     * @return  是否需要处理
     * @throws IOException 异常
     */
    private boolean isNeedCache(RequestBody requestBody) throws IOException {
        Buffer buffer = new Buffer();
        // The body is written here, again by getPostParams and again by the network call, so it
        // must support repeated writeTo.
        requestBody.writeTo(buffer);
        String params = buffer.readUtf8();
        params = URLDecoder.decode(params, "utf-8");
        JSONObject jsonObject;
        // An empty body gives an empty object and so false; text that is not a JSON object makes
        // parseObject throw, which intercept treats as false.
        if (TextUtils.isEmpty(params)) {
            jsonObject = new JSONObject();
        } else {
            jsonObject = JSON.parseObject(params);
        }
        // Only the presence of need_cache counts: {"need_cache":false} still enables caching.
        if (jsonObject.containsKey("need_cache")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 需要缓存时先从网络获取数据并放入缓存，请求异常时再取缓存
     * @param chain  通道
     * @return okhttp响应主体
     */
    @NotNull
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        boolean isNeedCache = false;
        RequestBody requestBody = request.body();
        // Requests without a body or with any other content type skip caching entirely.
        if (requestBody!=null && requestBody.contentType()!=null && "text/plain; charset=utf-8".equals(requestBody.contentType().toString())) {
            try {
                isNeedCache = this.isNeedCache(requestBody);
            } catch (Exception e) {
                e.printStackTrace();
                isNeedCache = false;
            }
        }
        if (isNeedCache) {
            long startTime = System.currentTimeMillis();
            String url = request.url().url().toString();
            String params = getPostParams(request);
            try {
                Response response = chain.proceed(request);
                /* 请求不成功时重新请求，不写入缓存 */
                if (response.isSuccessful()) {
                    ResponseBody responseBody = response.body();
                    String bodyString = null;
                    if (responseBody != null) {
                        // string() consumes the body, which is why the response is rebuilt before
                        // returning.
                        bodyString = responseBody.string();
                        /* 以URL和参数的MD5作为缓存键保存 */
                        CacheManager.getInstance(context).setCache(CacheManager.encryptMD5(url + params), bodyString);
                        Log.i("HttpRetrofit", "--> Push Cache:" + url + " :Success");
                    }
                    return getOnlineResponse(response, bodyString);
                } else {
                    // The failed response is closed and the request sent once more; that second
                    // response is returned whatever its status, and nothing is cached.
                    response.close();
                    return chain.proceed(request);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ApiException.handleException(e);
                // If nothing is stored the request is sent again, and an exception from that
                // attempt reaches the caller.
                Response response = getCacheResponse(request, startTime);
                if (response == null) {
                    return chain.proceed(request);
                } else {
                    return response;
                }
            }
        } else {
            return chain.proceed(request);
        }
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /* 不声明受检异常直接抛出 */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so the
        // checked exception escapes undeclared; the return type only lets callers write throw.
        throw (T) thrown;
    }
}
