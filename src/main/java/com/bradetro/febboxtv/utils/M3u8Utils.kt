/*
 * Chooses the video and audio URLs to download from an HLS playlist saved on disk. getDownloadUrl
 * parses the file with Media3 and turns the download-language setting into language codes through
 * getStrings. It then picks an audio rendition with findAudio, and findEacAudio looks for a second
 * rendition whose file-name stem extends the chosen one. parseExtXMedia works on its own and
 * splits one EXT-X-MEDIA line into attributes.
 */
package com.bradetro.febboxtv.utils

import android.net.Uri
import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.hls.playlist.HlsMultivariantPlaylist
import androidx.media3.exoplayer.hls.playlist.HlsPlaylist
import androidx.media3.exoplayer.hls.playlist.HlsPlaylistParser
import com.bradetro.febboxtv.MyApplication
import java.io.File
import java.io.FileInputStream

@OptIn(UnstableApi::class)
object M3u8Utils {

    /**
     * Each language is tried in order against every rendition, matching format.language exactly.
     * With no match the first rendition is used, so null comes back only for an empty list. For
     * example, [en, zh] with renditions [zh, en] picks en.
     */
    private fun findAudio(
        audios: List<HlsMultivariantPlaylist.Rendition>,
        languages: List<String>
    ): HlsMultivariantPlaylist.Rendition? {
        languages.forEach { language ->
            audios.forEach {
                if (language == it.format.language) {
                    return it
                }
            }
        }
        return audios.firstOrNull()
    }

    private fun findEacAudio(trackName: String, audios: List<HlsMultivariantPlaylist.Rendition>)
            : HlsMultivariantPlaylist.Rendition? {
        audios.forEach {
            val name = it.url?.pathSegments?.lastOrNull()?.split(".")?.firstOrNull()
            if (name == trackName) {
                // return@forEach skips only this rendition, so the track itself is never returned.
                // The first longer stem starting with trackName wins: a1 skips a1.m3u8 and returns
                // a1x.m3u8.
                return@forEach
            }
            if (name != null && name.startsWith(trackName)) {
                return it
            }
        }
        return null
    }
    private fun getStrings(languages: List<String>): ArrayList<String> {
        val list: ArrayList<String> = ArrayList<String>()
        for (language in languages) {
            val strArray: Array<String> = language.split("->".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            var lastNonEmptyIndex = -1

            // 遍历数组，找到最后一个非空元素的索引
            for (i in strArray.size - 1 downTo 0) {
                if (strArray[i].isNotEmpty()) {
                    lastNonEmptyIndex = i
                    break
                }
            }

            // 如果找到了非空元素，则截取数组
            val filteredArray = if (lastNonEmptyIndex != -1) {
                strArray.copyOfRange(fromIndex = 0, toIndex = lastNonEmptyIndex + 1)
            } else {
                emptyArray<String>()
            }
            // Only the part before the first -> is kept, and zh-CN becomes zh.
            val string = filteredArray[0]
            if ("zh-CN" == string) {
                list.add("zh")
            } else {
                list.add(string)
            }
        }
        return list
    }

    /**
     * Returns (video URL, audio URL, second audio URL), with an empty string for any part not
     * found. It returns null only when a multivariant playlist has no variant, and three empty
     * strings for a media playlist or a blank audio stem.
     */
    fun getDownloadUrl(path: String): Triple<String, String, String>? {
        val file = File(path)
        // The path also serves as the base URI, so relative URIs in the file resolve against it.
        val playlist = HlsPlaylistParser().parse(Uri.parse(path), file.inputStream())
        val languages = getStrings(SettingManager.getDownloadAudioLanguage(MyApplication.context))
        if (playlist is HlsMultivariantPlaylist) {
            val url = playlist.mediaPlaylistUrls.firstOrNull() ?: return null
            val audio = findAudio(playlist.audios, languages) ?: return Triple(
                url.toString(),
                "",
                ""
            )
            val audioName = audio.url?.pathSegments?.lastOrNull()?.split(".")?.firstOrNull()
            if (audioName.isNullOrBlank()) {
                return  Triple("", "", "")
            }
            val eacAudio = findEacAudio(audioName, playlist.audios)
            return if (eacAudio == null) {
                Triple(url.toString(), "${audio.url}", "")
            } else {
                Triple(url.toString(), "${audio.url}", "${eacAudio.url}")
            }
        }
        return Triple("", "", "")
    }

    // 解析 m3u8 的 EXT-X-MEDIA 行
    fun parseExtXMedia(line: String): Map<String, String> {
        val regex = """([A-Z-]+)=("([^"]*)"|[^,]*)""".toRegex() // 匹配 KEY=value 或 KEY="value"
        return regex.findAll(line.substringAfter(":"))
            .associate {
                // Group 3 is the text inside quotes and group 2 the raw value, and a repeated key
                // keeps its last value. For example, TYPE=AUDIO,NAME="A,B" gives NAME=A,B.
                it.groupValues[1] to (it.groupValues[3].takeIf { it.isNotEmpty() } ?: it.groupValues[2]).trim('"')
            }
    }
}
