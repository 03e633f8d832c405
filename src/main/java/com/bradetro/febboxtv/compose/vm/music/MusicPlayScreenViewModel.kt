/*
 * Drives the music play screen by loading a file's favorite status and audio detail into one UI
 * state flow, then resolving a lyric file and publishing it in a second update. Lyrics come first
 * from a cached .lrc file in the lyric directory, then from tags of a downloaded copy, then from
 * tags in the audio detail, and last from a server lookup whose file is downloaded. Each lyric
 * found is written to the lyric directory. setService keeps the state in step with the playback
 * service. toggleFavorite adds or removes the current track from favorites and changes the flag
 * only after the request succeeds.
 */
package com.bradetro.febboxtv.compose.vm.music

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradetro.febboxtv.R
import com.bradetro.febboxtv.compose.data.source.file.FileCommonDataSource
import com.bradetro.febboxtv.compose.model.music.AudioDetail
import com.bradetro.febboxtv.http.Http
import com.bradetro.febboxtv.http.doRequest
import com.bradetro.febboxtv.model.FileItem
import com.bradetro.febboxtv.service.MusicPlayService
import com.bradetro.febboxtv.compose.data.repository.music.requestMusicData
import com.bradetro.febboxtv.utils.Api
import com.bradetro.febboxtv.utils.Constant
import com.bradetro.febboxtv.utils.FileUtils
import com.bradetro.febboxtv.utils.coroutine.execute
import com.bradetro.febboxtv.utils.getUsefulFid
import com.bradetro.febboxtv.utils.getUsefulUid
import com.bradetro.febboxtv.utils.helper.DownloadFileHelper
import com.bradetro.febboxtv.utils.tool.ToastUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import okhttp3.Request
import okhttp3.Response
import org.jaudiotagger.audio.AudioFileIO
import org.jaudiotagger.tag.FieldKey

@HiltViewModel
class MusicPlayScreenViewModel @Inject constructor(
    private val fileCommonDataSource: FileCommonDataSource,
    @ApplicationContext private val context: Context,
) :
    ViewModel() {

    /**
     * Set true while a favorite add or remove request runs, and reset to false on error and when
     * it finishes.
     */
    private var loading by mutableStateOf(false)

    /**
     * Held so a new loadAudioInfo call cancels the load still running for the previous file, which
     * stops an older file's results from overwriting newer ones.
     */
    private var loadAudioInfoJob: Job? = null

    /**
     * Starts with favorite false, so the flag reads off until the first status load or toggle
     * succeeds.
     */
    internal val _uiState =
        MutableStateFlow<MusicPlayUiState>(MusicPlayUiState(favorite = false))
    val uiState: StateFlow<MusicPlayUiState> = _uiState.asStateFlow()

    fun loadAudioInfo(fileItem: FileItem) {
        loadAudioInfoJob?.cancel()
        loadAudioInfoJob = viewModelScope.launch {
            try {
                val statusDeferred = withContext(Dispatchers.IO) {
                    loadAudioStatusAsync(fileItem)
                }

                val audioDetailDeferred = withContext(Dispatchers.IO) {
                    // A failed detail request throws on await, and the catch below then leaves the
                    // whole state unchanged, favorite status included.
                    loadAudioDetailAsync(fileItem)
                }

                // Both requests are awaited before any state changes, so favorite and artist
                // fields update together in one copy.
                val status = statusDeferred.await()
                val detail = audioDetailDeferred.await()

                // Only a status of exactly 1 counts as favorite; any other value, including 0,
                // shows the track as not a favorite.
                val favorite = status == 1

                // Missing music info gives empty strings rather than nulls, so a track without
                // artist data clears the previous artist's avatar and name.
                val artistCover = detail.music?.artistCover ?: ""
                val artist = detail.music?.artist ?: ""
                _uiState.update { it.copy(favorite = favorite, artistAvatar = artistCover, artistName = artist) }


                // The lyric lookup may touch disk and network, so it runs after the artist update
                // is published, and the screen can show the artist before the lyric is ready.
                val lyricDeferred = withContext(Dispatchers.Default) {
                    async {
                        getLyric(fileItem, detail)
                    }
                }
                val lyricFile = lyricDeferred.await()
                _uiState.update { it.copy(lyricFile = lyricFile) }
            } catch (e: Exception) {
            }
        }
    }

    internal suspend fun getLyric(filePreviewModel: FileItem, detail: AudioDetail): File? {
        var file =
            File(
                Constant.DIR_LYRIC,
                "${filePreviewModel.fid}_${FileUtils.getFileNameNoExtension(filePreviewModel.file_name)}.lrc"
            )
        // A cached file is reused only when non-empty; a zero-length file falls through to the
        // other sources and is rebuilt.
        if (file.exists() && file.length() > 0) {
            return file
        }

        // Only the first download record for this fid is used, even if several exist.
        val downloadFile = DownloadFileHelper.instance.findDownloadByFid(filePreviewModel.fid).firstOrNull()
        var audioFile: File? = null
        if (downloadFile != null) {
            // A downloaded copy is read below for lyrics embedded in its tags.
            audioFile = File(downloadFile.localPath, downloadFile.fileName ?: "")
        }
        if (audioFile != null) {
            var lyric: String? = null
            try {
                // Any read error, including a missing file or a null tag, is swallowed and treated
                // like an empty lyric.
                lyric = AudioFileIO.read(audioFile).tag.getFirst(FieldKey.LYRICS)
            } catch (e: Exception) {
            }

            if (lyric.isNullOrBlank()) {
                return getLyricOnline(filePreviewModel, detail)
            }
            // The cache file is deleted first so no earlier content remains; its name matches the
            // one checked at the top of this method, so the next call returns it directly.
            file.delete()
            FileUtils.writeFileFromString(file, lyric, false)
            return file
        }
        return getLyricOnline(filePreviewModel, detail)
    }

    private suspend fun getLyricOnline(filePreviewModel: FileItem, detail: AudioDetail): File? {
        var lyric: String? = null
        val tags = detail.info?.format?.tags

        if (tags != null) {
            // Takes the first tag whose key contains lowercase lyrics, so lyrics-eng matches but
            // LYRICS does not; map order decides the winner when several match.
            for ((key, value) in tags) {
                if (key.contains("lyrics")) {
                    lyric = value
                    break
                }
            }
        }

        if (!lyric.isNullOrBlank()) {
            var file = File(
                Constant.DIR_LYRIC,
                "${filePreviewModel.fid}_${FileUtils.getFileNameNoExtension(filePreviewModel.file_name)}.lrc"
            )
            file.delete()
            FileUtils.writeFileFromString(
                file,
                lyric,
                false
            )
            return file
        }
        // When the file sits inside a share, that parent's fid and uid go into the lyric request;
        // otherwise both are passed as null.
        val parentAndFileInfo = fileCommonDataSource.getFileAndParentInfo(filePreviewModel.fid)

        val endpoint = Api.getLyric(
            filePreviewModel.fid,
            parentAndFileInfo.parentShareFileInfo?.getUsefulFid(),
            parentAndFileInfo.parentShareFileInfo?.getUsefulUid()
        )

        // A null or empty result means no lyric was found, and the method returns null.
        val dataList = endpoint.doRequest<List<HashMap<String, Any>>>() ?: return null
        if (dataList.isEmpty()) {
            return null
        }
        val lyricMap = dataList.first() as HashMap<*, *>
        val downloadUrl = lyricMap["download_url"].toString()
        // Taking File(...).name keeps only the last path segment, so a value like a/b/song.lrc is
        // saved as song.lrc after the fid prefix.
        val fileName = File(lyricMap["file_name"].toString()).name

        val request: Request =
            Request.Builder().url(downloadUrl).build()
        // The call blocks the current thread; when reached from loadAudioInfo it runs inside a
        // coroutine on Dispatchers.Default.
        val response: Response = Http.getOkHttpClient().newCall(request).execute()
        if (response.isSuccessful) {
            // This name uses the server's file name, not the name built from
            // getFileNameNoExtension with an .lrc suffix.
            val file = File(Constant.DIR_LYRIC, "${filePreviewModel.fid}_${fileName}")
            file.delete()
            FileUtils.writeFileFromIS(file, response.body?.byteStream())
            return file
        } else {
            return null
        }
    }

    fun setService(service: MusicPlayService) {
        viewModelScope.launch {
            // Mirror the service's playback state into the screen state, loading the audio info
            // of each new track
            collectPlaybackState(service)
        }
    }

    fun toggleFavorite() {
        // Nothing happens when no track is playing or the track has no fid.
        val track = _uiState.value.uiPlaybackState?.currentTrack ?: return
        val track_fid = track.fid ?: return
        // The current flag picks remove or add. The flag flips only in onSuccess, so a failed
        // request leaves it unchanged and shows a toast with the error message.
        if (_uiState.value.favorite) execute { requestMusicData(removeMusicFavorite(track_fid)) }.onStart {
            loading = true
        }.onSuccess { response ->
            _uiState.update { it.copy(favorite = false) }
        }.onError { e ->
            loading = false
            ToastUtils.showShort(context.getString(R.string.operate_fails, e.message))
        }.onFinally {
            loading = false
        }
        else execute { requestMusicData(addFavoriteMusic(track_fid)) }.onStart {
            loading = true
        }.onSuccess { response ->
            _uiState.update { it.copy(favorite = true) }
        }.onError { e ->
            loading = false
            ToastUtils.showShort(context.getString(R.string.operate_fails, e.message))
        }.onFinally {
            loading = false
        }
    }

}
