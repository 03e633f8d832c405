/*
 * Pages through video files from the file_video_list endpoint, starting around one file and then
 * growing a cached window backward or forward. Each load call posts a request for up to 10 items,
 * sorted by the saved file_sort preference, and reports back through start, success and error
 * callbacks. The shared list keeps every page received. Its first and last items are the anchors
 * for the backward and forward requests, so the paging calls have no anchor until loadVideoList
 * has succeeded.
 */
package com.bradetro.febboxtv.utils

import com.bradetro.febboxtv.http.HttpRequest
import com.bradetro.febboxtv.http.requestApiList
import com.bradetro.febboxtv.http.setApi
import com.bradetro.febboxtv.model.FileItem
import com.bradetro.febboxtv.utils.tool.SPStaticUtils
import kotlinx.coroutines.CoroutineScope

class NormalFileVideoPlayList(
    private val coroutineScope: CoroutineScope,
    private val fid: String,
    private val parentShareFid: String?,
    private val parentFromUid: String?,
) : VideoPlayList {
    /**
     * Pages received, in display order: backward pages are put in front and other pages are
     * appended, so the first and last items are the outer ends of what has been loaded.
     */
    private val list = arrayListOf<FileItem>()

    override fun loadVideoList(
        start: () -> Unit,
        success: (List<FileItem>) -> Unit,
        error: (String) -> Unit
    ) {
        // First request, anchored on the constructor fid with slide_type both; the page is
        // appended to list only after success has been notified.
        coroutineScope.requestApiList(FileItem::class.java) {
            // A share fid or from uid that is blank or "0" is turned into null before it is passed
            // to param, so only a real share context goes along.
            setApi(
                HttpRequest.post("file_video_list")
                    .param("order", SPStaticUtils.getString("file_sort", "update_desc"))
                    .param("slide_type", "both")
                    .param("fid", fid)
                    .param("pagelimit", 10)
                    .param("share_fid", parentShareFid?.takeIf { it.isNotBlank() && it != "0" })
                    .param("from_uid", parentFromUid?.takeIf { it.isNotBlank() && it != "0" })
                    .request()
            )
            onStart(start)
            onSuccess {
                success.invoke(it)
                list.addAll(it)
            }
            // A failure with no message is reported as an empty string.
            onFail { error.invoke(it.message ?: "") }
        }
    }

    override fun loadLastVideoList(
        start: () -> Unit,
        success: (List<FileItem>) -> Unit,
        error: (String) -> Unit
    ) {
        coroutineScope.requestApiList(FileItem::class.java) {
            // Anchored on the first cached item; if list is still empty, the fid passed is null.
            setApi(
                HttpRequest.post("file_video_list")
                    .param("order", SPStaticUtils.getString("file_sort", "update_desc"))
                    .param("slide_type", "backward")
                    .param("fid", list.firstOrNull()?.fid)
                    .param("pagelimit", 10)
                    .param("share_fid", parentShareFid?.takeIf { it.isNotBlank() && it != "0" })
                    .param("from_uid", parentFromUid?.takeIf { it.isNotBlank() && it != "0" })
                    .request()
            )
            onStart(start)
            onSuccess {
                // Prepending keeps the order, e.g. list [C,D] plus page [A,B] becomes [A,B,C,D],
                // so the next backward call anchors on A.
                list.addAll(0, it)
                success.invoke(it)
            }
            onFail { error.invoke(it.message ?: "") }
        }
    }

    override fun loadNextVideoList(
        start: () -> Unit,
        success: (List<FileItem>) -> Unit,
        error: (String) -> Unit
    ) {
        coroutineScope.requestApiList(FileItem::class.java) {
            // Mirror of loadLastVideoList, anchored on the last cached item with slide_type
            // forward.
            setApi(
                HttpRequest.post("file_video_list")
                    .param("order", SPStaticUtils.getString("file_sort", "update_desc"))
                    .param("slide_type", "forward")
                    .param("fid", list.lastOrNull()?.fid)
                    .param("pagelimit", 10)
                    .param("share_fid", parentShareFid?.takeIf { it.isNotBlank() && it != "0" })
                    .param("from_uid", parentFromUid?.takeIf { it.isNotBlank() && it != "0" })
                    .request()
            )
            onStart(start)
            onSuccess {
                // Appending before success lets a callback that asks for the next page at once
                // anchor on the new last item.
                list.addAll(it)
                success.invoke(it)
            }
            onFail { error.invoke(it.message ?: "") }
        }
    }
}
