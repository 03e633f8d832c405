// Stand-in for com.xiaolei.OkhttpCacheInterceptor.Log.Log (OkhttpCacheInterceptor, not served): its
// logging calls, handed on to android.util.Log.
package com.xiaolei.OkhttpCacheInterceptor.Log;

public class Log {
    public static void i(String tag, String msg) {
        android.util.Log.i(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        android.util.Log.d(tag, String.valueOf(msg));
    }
}
