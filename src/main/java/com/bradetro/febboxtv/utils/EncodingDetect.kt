/*
 * Guesses the character encoding of a file, path or byte array with CharsetDetector, returning
 * "UTF-8" when it finds no match. Files are reduced to at most their first 8000 bytes before
 * detection. For HTML, getHtmlEncode first looks for a charset declared in meta tags. When no tag
 * declares one, or parsing throws, it falls back to byte detection of the same bytes.
 */
package com.bradetro.febboxtv.utils

import android.text.TextUtils
import com.bradetro.febboxtv.utils.icu4j.CharsetDetector
import java.io.File
import java.io.FileInputStream
import java.nio.charset.StandardCharsets
import java.util.Locale
import org.jsoup.Jsoup
import org.jsoup.select.Elements

object EncodingDetect {

    private fun getFileBytes(file: File): ByteArray {
        // Only the first 8000 bytes are sampled; for a shorter file only the bytes read are
        // passed on to the detector.
        val source = ByteArray(8000)
        var length = source.size
        try {
            FileInputStream(file).use { fs ->
                length = fs.read(source)
            }
        } catch (ex: Exception) {
            System.err.println("Error: $ex")
        }
        // For an empty file, read returns -1 and clamping to 0 gives an empty array. If opening or
        // reading throws, length keeps its initial 8000 and the unfilled buffer is returned.
        return source.copyOf(maxOf(length, 0))
    }

    fun getEncode(filePath: String): String {
        return getEncode(File(filePath))
    }

    fun getEncode(file: File): String {
        return getEncode(getFileBytes(file))
    }

    fun getEncode(bytes: ByteArray): String {
        val match = CharsetDetector().setText(bytes).detect()
        return match?.name ?: "UTF-8"
    }

    /**
     * 读取Html的ContentType的字符编码
     *
     * @param bytes byte[]
     * @return 字符编码 或者 null
     */
    fun getHtmlEncode(bytes: ByteArray): String? {
        return try {
            // Decoding as UTF-8 is only used to find meta tags; the fallback detection still runs
            // on the original bytes.
            val doc = Jsoup.parse(String(bytes, StandardCharsets.UTF_8))
            val metaTags: Elements = doc.getElementsByTag("meta")
            val charsetKey = "charset"
            for (metaTag in metaTags) {
                // An HTML5 meta charset attribute wins over any http-equiv tag that follows it.
                var foundCharset = metaTag.attr(charsetKey) // html5
                if (!TextUtils.isEmpty(foundCharset)) {
                    return foundCharset
                }
                val content = metaTag.attr("content")
                val httpEquiv = metaTag.attr("http-equiv")
                if ("content-type" == httpEquiv.lowercase(Locale.getDefault())) {
                    foundCharset = if (content.lowercase(Locale.getDefault()).contains(charsetKey)) {
                        // Takes everything after "charset" plus one character, e.g. "text/html;
                        // charset=gbk" gives "gbk"; any text after the value is kept too.
                        content.substring(content.lowercase(Locale.getDefault()).indexOf(charsetKey) + charsetKey.length + 1)
                    } else {
                        // Without a charset key, nothing is taken and the next meta tag is checked.
                        ""
                    }
                    if (!TextUtils.isEmpty(foundCharset)) {
                        return foundCharset
                    }
                }
            }
            getEncode(bytes)
        } catch (e: Exception) {
            getEncode(bytes)
        }
    }
}
