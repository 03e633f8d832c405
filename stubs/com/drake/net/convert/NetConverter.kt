// Stand-in for com.drake.net.convert.NetConverter (Net, not served): turns a response into the
// requested type. DEFAULT handles the raw types (String, ByteArray, the Response itself) and throws
// ConvertException for any other, which app converters catch to parse the body themselves.
package com.drake.net.convert

import com.drake.net.exception.ConvertException
import java.lang.reflect.Type
import okhttp3.Response

interface NetConverter {
    fun <R> onConvert(succeed: Type, response: Response): R?

    companion object {
        @JvmField
        val DEFAULT: NetConverter = object : NetConverter {
            @Suppress("UNCHECKED_CAST")
            override fun <R> onConvert(succeed: Type, response: Response): R? = when (succeed) {
                String::class.java -> response.body?.string() as R?
                ByteArray::class.java -> response.body?.bytes() as R?
                Response::class.java -> response as R
                else -> throw ConvertException(response, "no default conversion to $succeed")
            }
        }
    }
}
