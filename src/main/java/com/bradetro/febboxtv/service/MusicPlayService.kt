/*
 * Plays music files from a paged source in a background media service, using ExoPlayer wrapped in
 * a MediaSession. A play intent picks a MusicSource and loads its first page.
 * switchToSourceAndPlay then fills currentPlaylist and currentTrackIndex and hands them to
 * preparePlayerQueue, which builds the player queue. Player listener callbacks refresh a single
 * UiPlaybackState flow through updateUiPlaybackState, which also starts or stops a once-a-second
 * progress ticker. When few queued items remain, they append the next page. Bound clients call the
 * control methods on the main thread through the local binder, and the service scope runs on that
 * same thread, so the player is always touched from the thread it was built on.
 */
package com.bradetro.febboxtv.service

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Binder
import android.os.IBinder
import android.util.Log
import androidx.annotation.OptIn
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DefaultDataSourceFactory
import androidx.media3.datasource.ResolvingDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.session.MediaSession
import com.bradetro.febboxtv.compose.data.repository.music.MusicRepository
import com.bradetro.febboxtv.compose.data.source.file.FileCommonDataSource
import com.bradetro.febboxtv.compose.util.toMediaItem
import com.bradetro.febboxtv.compose.util.LocalServiceBinder
import com.bradetro.febboxtv.compose.util.toMediaMetadata
import com.bradetro.febboxtv.model.FileItem
import com.bradetro.febboxtv.service.model.MusicFiles
import com.bradetro.febboxtv.service.model.MusicSource
import com.bradetro.febboxtv.service.model.MusicSourcePage
import com.bradetro.febboxtv.service.model.UiPlaybackState
import com.bradetro.febboxtv.service.source.MusicSourceProvider
import com.bradetro.febboxtv.utils.GSON
import com.bradetro.febboxtv.utils.UserDataStoreManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Android service that owns the player and the session, with dependencies injected by Hilt;
 * onGetSession hands every controller the same session.
 */
@AndroidEntryPoint
class MusicPlayService : Hilt_MusicPlayService() {

    companion object {
        private const val TAG = "MusicPlayService"
        /**
         * Intent action and extra keys; only ACTION_PLAY, the MusicFiles extra and the
         * play-when-ready flag are read in onStartCommand.
         */
        const val ACTION_PLAY = "com.bradetro.febboxtv.service.ACTION_PLAY"
        const val EXTRA_SOURCE_MUSIC_FILES = "extra_source_identifier"
        const val EXTRA_INITIAL_TRACK_ID = "extra_initial_track_id"
        const val EXTRA_PLAY_WHEN_READY = "extra_play_when_ready"

        /**
         * Preference keys for the last played source (stored as GSON JSON of its MusicFiles), the
         * last track fid and the last position in milliseconds.
         */
        private const val PREFS_NAME = "MusicPlayServicePrefs"
        private const val KEY_LAST_SOURCE_ID = "last_source_id"
        private const val KEY_LAST_TRACK_ID = "last_track_id"
        private const val KEY_LAST_TRACK_POSITION = "last_track_position"

        private const val PROGRESS_UPDATE_INTERVAL_MS = 1000L

        /**
         * Starts the service with ACTION_PLAY and the MusicFiles parcelable, so onStartCommand can
         * resolve the source and begin playback.
         */
        fun startPlay(
            context: Context, musicFiles: MusicFiles
        ) {
            val intent = Intent(context, MusicPlayService::class.java).apply {
                action = ACTION_PLAY
                putExtra(EXTRA_SOURCE_MUSIC_FILES, musicFiles)
            }
            context.startService(intent)
        }
    }

    /**
     * Assigned in onCreate; onDestroy checks isInitialized before touching it.
     */
    internal lateinit var player: ExoPlayer
    private var mediaSession: MediaSession? = null
    private lateinit var musicSourceProvider: MusicSourceProvider
    /**
     * Set once a play intent arrives, so later starts without an action do not try to restore
     * earlier state.
     */
    private var explicitPlayCommandReceived = false
    private lateinit var sharedPreferences: SharedPreferences
    internal var currentSourceHasNextPage: Boolean = false
    private var progressUpdateJob: Job? = null

    /**
     * Number of the last page merged into the playlist, starting at 1; the next fetch asks for
     * this value plus one.
     */
    internal var currentPageNumber = 1
    internal var currentSourcePageSize = 20
    internal var isLoadingMoreItems = false
    /**
     * A new page is fetched once this many items or fewer follow the current one.
     */
    internal val loadNextPageThreshold = 3

    /**
     * The SupervisorJob keeps one failing coroutine from cancelling the others; onDestroy cancels
     * the whole scope.
     */
    private val serviceJob = SupervisorJob()
    internal val serviceScope = CoroutineScope(Dispatchers.Main + serviceJob)

    /**
     * Mirrors the player queue as FileItems, and currentTrackIndex points into it, with -1 meaning
     * no track.
     */
    internal var currentPlaylist: List<FileItem> = emptyList()
    internal var currentTrackIndex: Int = -1

    internal var currentMusicSource: MusicSource? = null
    internal var currMusicFiles: MusicFiles? = null

    @Inject
    lateinit var fileCommonDataSource: FileCommonDataSource

    @Inject
    lateinit var musicRepository: MusicRepository

    @Inject
    lateinit var userDataStoreManager: UserDataStoreManager

    /**
     * Single source of UI state; updateUiPlaybackState rebuilds it from the player, while the
     * progress ticker and the error handler patch single fields.
     */
    internal val _uiPlaybackState = MutableStateFlow(UiPlaybackState())
    val uiPlaybackState: StateFlow<UiPlaybackState> = _uiPlaybackState.asStateFlow()

    /**
     * Hands in-process clients the service instance itself, so they call its methods directly.
     */
    inner class MusicServiceBinder : Binder(), LocalServiceBinder<MusicPlayService> {
        override fun getService(): MusicPlayService = this@MusicPlayService
    }

    private val binder = MusicServiceBinder()

    /**
     * Appends the next page of the current source to both the player queue and currentPlaylist.
     * The isLoadingMoreItems flag keeps overlapping listener callbacks from starting a second
     * fetch while one is running.
     */
    internal fun fetchAndAppendNextPage() {
        if (isLoadingMoreItems || !currentSourceHasNextPage) {
            return
        }
        val source =
            currentMusicSource ?: run {
                return
            }

        // Set before the coroutine launches, so a listener call arriving while the request is
        // suspended returns early.
        isLoadingMoreItems = true
        val nextPageToFetch = currentPageNumber + 1
        Log.d(
            TAG, "Fetching next page (page ${nextPageToFetch}) from ${source.musicFiles}"
        )

        serviceScope.launch {
            try {
                // Asks for currentPageNumber + 1; with page 1 loaded and a page size of 20, this
                // requests page 2 with 20 items.
                val result =
                    currentMusicSource!!.getMusicPage(currentPageNumber + 1, currentSourcePageSize)
                if (result.items.isNotEmpty()) {
                    // The fid becomes the URI, so these items go through the resolving data source
                    // built in onCreate.
                    val newMediaItems = result.items.map { fileItem ->
                        MediaItem.Builder().setUri(fileItem.fid)
                            .setMediaId(fileItem.fid)
                            .setMediaMetadata(fileItem.toMediaMetadata())
                            .build()
                    }

                    if (newMediaItems.isNotEmpty()) {
                        player.addMediaItems(newMediaItems)
                        // The player gets the items first, then the list, so both hold the new
                        // entries in the same order and indices still match.
                        currentPlaylist = currentPlaylist + result.items
                        Log.d(
                            TAG,
                            "Appended ${newMediaItems.size} new media items. Playlist size: ${currentPlaylist.size}"
                        )
                    }
                    updatePaginationStateFromSourcePage(result)
                } else {
                    // An empty page ends pagination even if the source had reported more pages.
                    currentSourceHasNextPage = false
                }
            } catch (e: Exception) {
                Log.e(TAG, "Error fetching next page: ${e.localizedMessage}", e)
            } finally {
                // Reset in finally, so a failed request does not block later fetches;
                // currentSourceHasNextPage stays true in that case.
                isLoadingMoreItems = false
            }
            updateUiPlaybackState()
        }
    }

    private fun loadPlaybackState() {
        Log.d(TAG, "loadPlaybackState called")
        val savedSourceJson = sharedPreferences.getString(KEY_LAST_SOURCE_ID, null)
        val savedTrackId = sharedPreferences.getString(KEY_LAST_TRACK_ID, null)
    }

    /**
     * Rebuilds the whole player queue from currentPlaylist and starts it at currentTrackIndex. An
     * empty list or an index of -1 clears and stops the player instead. The UI state is refreshed
     * on every path.
     */
    internal fun preparePlayerQueue(
        playWhenReady: Boolean,
        requestedTrackId: String?,
        shuffle: Boolean
    ) {
        if (currentPlaylist.isEmpty() || currentTrackIndex == -1) {
            player.clearMediaItems()
            player.stop()
        } else {
            val mediaItems = currentPlaylist.map { fileItem ->
                MediaItem.Builder().setUri(fileItem.fid)
                    .setMediaId(fileItem.fid)
                    .setMediaMetadata(fileItem.toMediaMetadata())
                    .build()
            }
            if (mediaItems.isEmpty()) {
                player.clearMediaItems()
                player.stop()
                updateUiPlaybackState()
                return
            }

            val currentTrack = currentPlaylist.getOrNull(currentTrackIndex)

            var startPositionMs = 0L
            // The saved position is restored only when requestedTrackId names the track at
            // currentTrackIndex; otherwise the queue starts at 0 ms.
            if (requestedTrackId != null && currentTrack?.fid == requestedTrackId) {
                startPositionMs = sharedPreferences.getLong(KEY_LAST_TRACK_POSITION, 0L)
            }

            // With shuffle, the queue is set without a start index or saved position; otherwise it
            // starts at the chosen track and position.
            if (shuffle) {
                player.shuffleModeEnabled = true
                player.setMediaItems(mediaItems)
            }else{
                player.setMediaItems(mediaItems, currentTrackIndex, startPositionMs)
            }
            // prepare comes before play so the player leaves the idle state and begins loading.
            player.prepare()
            if (playWhenReady) {
                player.play()
            }
        }
        updateUiPlaybackState()
    }

    /**
     * Persists the current source and track, adding the position only when the session exists and
     * the player holds a loaded item. When that check fails it falls through and stores only the
     * source and track. Preferences are written with apply, so the disk write is asynchronous.
     */
    internal fun savePlaybackState() {
        if (currentMusicSource != null && currentTrackIndex in currentPlaylist.indices) {
            if (mediaSession != null && player.playbackState != Player.STATE_IDLE && player.currentMediaItem != null) {
                val trackToSave = currentPlaylist[currentTrackIndex]
                val positionMs = player.currentPosition

                sharedPreferences.edit().apply {
                    putString(KEY_LAST_SOURCE_ID, GSON.toJson(currentMusicSource?.musicFiles))
                    putString(KEY_LAST_TRACK_ID, trackToSave.fid)
                    putLong(KEY_LAST_TRACK_POSITION, positionMs)
                    apply()
                }
                Log.d(
                    TAG,
                    "Playback state saved: Source: ${currentMusicSource?.musicFiles}, Track: ${trackToSave.fid}, Position: $positionMs"
                )
                return
            }

            // Without an active player item only the source and track are stored
            val trackToSave = currentPlaylist.getOrNull(currentTrackIndex)
            if (trackToSave != null && currentMusicSource != null) {
                sharedPreferences.edit().apply {
                    putString(KEY_LAST_SOURCE_ID, GSON.toJson(currentMusicSource?.musicFiles))
                    putString(KEY_LAST_TRACK_ID, trackToSave.fid)
                    apply()
                }
            }
        }
    }

    /**
     * Pushes the player position into the UI state every PROGRESS_UPDATE_INTERVAL_MS while
     * playback continues. A ticker that is already active is left running, so repeated calls never
     * start a second loop.
     */
    private fun startProgressUpdates() {
        if (progressUpdateJob?.isActive == true) return

        progressUpdateJob = serviceScope.launch {
            // The loop ends on its own when the player stops playing; the check below then marks
            // the state as not playing and stores the final position.
            while (isActive && player.isPlaying) {
                _uiPlaybackState.value = _uiPlaybackState.value.copy(
                    currentPositionMs = player.currentPosition.coerceAtLeast(0L)
                )
                delay(PROGRESS_UPDATE_INTERVAL_MS)
            }
            if (_uiPlaybackState.value.isPlaying && !player.isPlaying) {
                _uiPlaybackState.value = _uiPlaybackState.value.copy(
                    isPlaying = false,
                    currentPositionMs = player.currentPosition.coerceAtLeast(0L)
                )
            }
        }
        Log.d(TAG, "Started progress updates.")
    }

    /**
     * Cancels the ticker and clears isPlaying if it was still set, so the UI never shows playing
     * after updates stop.
     */
    internal fun stopProgressUpdates() {
        progressUpdateJob?.cancel()
        progressUpdateJob = null
        Log.d(TAG, "Stopped progress updates.")

        if (_uiPlaybackState.value.isPlaying) {
            _uiPlaybackState.value = _uiPlaybackState.value.copy(isPlaying = false)
        }
    }

    /**
     * Copies the page number and next-page flag from the page the source returned, not from the
     * page that was requested.
     */
    internal fun updatePaginationStateFromSourcePage(musicPage: MusicSourcePage) {
        currentPageNumber = musicPage.currentPage
        currentSourceHasNextPage = musicPage.hasNextPage
    }

    /**
     * Rebuilds the full UI state from the player. It keeps only the loading flag from the previous
     * value, then starts or stops progress updates to match isPlaying.
     */
    internal fun updateUiPlaybackState() {
        val mediaItem = player.currentMediaItem
        val mediaId = mediaItem?.mediaId
        // Uses currentTrackIndex when its fid matches the player item. Otherwise it searches the
        // list by mediaId, which finds the track after shuffle or skips move the player.
        val currentPlaybackItem =
            if (currentTrackIndex >= 0 && currentTrackIndex < currentPlaylist.size && currentPlaylist[currentTrackIndex].fid == mediaId) {
                currentPlaylist[currentTrackIndex]
            } else if (mediaId != null) {
                currentPlaylist.find { it.fid == mediaId }
            } else {
                null
            }

        val currentDurationPlayer = player.duration
        val isActuallyPlaying = player.isPlaying
        val playerState = player.playbackState
        val currentPositionPlayer = player.currentPosition.coerceAtLeast(0L)

        // An unset duration becomes 0; the error message is taken from the player's current error,
        // if there is one.
        _uiPlaybackState.value = UiPlaybackState(
            currentTrack = currentPlaybackItem,
            isPlaying = isActuallyPlaying,
            playbackStateConstant = playerState,
            durationMs = if (currentDurationPlayer == C.TIME_UNSET) 0L else currentDurationPlayer.coerceAtLeast(
                0L
            ),
            currentPositionMs = currentPositionPlayer,
            hasPreviousItem = player.hasPreviousMediaItem(),
            hasNextItem = player.hasNextMediaItem(),
            shuffleModeEnabled = player.shuffleModeEnabled,
            repeatMode = player.repeatMode,
            loading = _uiPlaybackState.value.loading,
            errorMessage = player.playerError?.localizedMessage
        )

        if (_uiPlaybackState.value.isPlaying) {
            startProgressUpdates()
        } else {
            stopProgressUpdates()
        }
    }

    /**
     * The local binder is returned for every bind, giving callers the service instance through
     * getService.
     */
    override fun onBind(intent: Intent?): IBinder? {
        super.onBind(intent)
        Log.d(TAG, "onBind called, intent: $intent")
        return binder
    }

    /**
     * Builds the player with a data source that passes http URIs through unchanged and resolves
     * every other URI through resolveDataSpec. It then wraps the player in a session and opens the
     * preferences used by save and restore.
     */
    @OptIn(UnstableApi::class)
    override fun onCreate() {
        super.onCreate()
        val playerBuilder = ExoPlayer.Builder(this).apply {
            setMediaSourceFactory(
                DefaultMediaSourceFactory(
                    ResolvingDataSource.Factory(DefaultDataSourceFactory(applicationContext)) {
                        if (it.uri.toString().startsWith("http")) {
                            //远程播放
                            it.withUri(it.uri)
                        } else {
                            // runBlocking makes the suspending resolveDataSpec fit the synchronous
                            // resolver, blocking the calling thread until it returns.
                            runBlocking {
                                this@MusicPlayService.resolveDataSpec(it)
                            }
                        }
                    })
            )
        }

        // Two listeners get every event: the inner playerListener and a
        // MusicPlayServicePlayerListener that holds this service.
        player = playerBuilder.build().apply {
            addListener(playerListener)
            addListener(MusicPlayServicePlayerListener(this@MusicPlayService))
        }

        mediaSession = MediaSession.Builder(this, player)
            .setCallback(MusicServiceCallback())
            .build()

        musicSourceProvider = MusicSourceProvider()
        sharedPreferences = getSharedPreferences(PREFS_NAME, MODE_PRIVATE)
        // Publishes an initial state from the empty player, so collectors see real defaults.
        updateUiPlaybackState()
    }

    fun changeRepeatMode(repeatMode: @Player.RepeatMode Int){
        player.repeatMode = repeatMode
    }

    /**
     * Keeps the item at the player's current index as the new first entry, followed by fileItems,
     * and resumes it at the same position. For example, playing index 4 at 30 000 ms with three
     * new items gives a queue of four, at index 0, 30 000 ms. It does nothing if that index is
     * outside currentPlaylist.
     */
    fun replaceMediaItems(fileItems: List<FileItem>) {
        val currentMediaItem =
            currentPlaylist.getOrNull(player.currentMediaItemIndex) ?: return
        val currentDuration = player.currentPosition
        currentPlaylist = listOf(currentMediaItem) + fileItems
        currentTrackIndex = 0
        this.player.setMediaItems(
            currentPlaylist.map { it.toMediaItem() }, 0, currentDuration
        )
    }

    fun seekToPosition(positionInMs: Long) {
        // Seeks only when the player allows seeking within the current item, then refreshes the UI
        // at once.
        if (player.isCommandAvailable(Player.COMMAND_SEEK_IN_CURRENT_MEDIA_ITEM)) {
            player.seekTo(positionInMs)
            updateUiPlaybackState()
        }
    }

    /**
     * No command check or UI refresh here; the state updates only through the listener callbacks.
     */
    fun seekToPosition(mediaItemIndex: Int, positionInMs: Long) {
        player.seekTo(mediaItemIndex, positionInMs)
    }

    /**
     * Replaces the playlist and plays it from the first item at 0 ms.
     */
    fun setFileItems(filesItems: List<FileItem>) {
        currentPlaylist = filesItems
        val mediaItems = filesItems.map { it.toMediaItem() }
        currentTrackIndex = 0
        // Shuffle is switched off while the items are set and started, then switched back on, so
        // playback begins at index 0.
        val isShuffleOpen = player.shuffleModeEnabled
        player.shuffleModeEnabled = false
        player.setMediaItems(
            mediaItems, 0, 0L
        )
        player.prepare()
        player.play()
        updateUiPlaybackState()
        if (isShuffleOpen) {
            player.shuffleModeEnabled = true
        }
    }

    /**
     * Changes only the player queue; currentPlaylist and currentTrackIndex are left as they were.
     */
    fun setMediaItems(mediaItems: List<MediaItem>) {
        player.setMediaItems(mediaItems, 0, 0L)
    }

    fun toggleShuffleMode() {
        player.shuffleModeEnabled = !(player.shuffleModeEnabled)
    }

    /**
     * Collects the player queue by index. Any index where getMediaItemAt throws is dropped by the
     * empty catch, so the list holds only items the player returned.
     */
    fun getMediaItems(): List<MediaItem> {
        val list = mutableListOf<MediaItem>()
        val itemCount = player.mediaItemCount
        if (itemCount >= 0) {
            for (i in 0..itemCount){
                var mediaItem : MediaItem? = null
                try {
                    mediaItem=  player.getMediaItemAt(i)
                }catch (_:Exception){
                }
                if(mediaItem != null){
                    list.add(mediaItem)
                }
            }
        }
        return list
    }

    /**
     * 播放暂停
     */
    fun togglePlayPause() {
        // Pauses or resumes based on the player's own isPlaying, not on the UI state.
        if (player.isPlaying) {
            player.pause()
        } else {
            player.play()
        }
        updateUiPlaybackState()
    }

    /**
     * The skip and the UI refresh happen only when the player reports a neighbouring item.
     */
    fun skipToNext() {
        if (player.hasNextMediaItem()) {
            player.seekToNextMediaItem()
            updateUiPlaybackState()
        }
    }

    fun skipToPrevious() {
        if (player.hasPreviousMediaItem()) {
            player.seekToPreviousMediaItem()
            updateUiPlaybackState()
        }
    }

    /**
     * Loads one page from the source and makes it the current playlist and queue. The work runs in
     * the service scope, so the method returns before the page arrives. Any failure is logged, and
     * the previous playlist stays in place.
     */
    fun switchToSourceAndPlay(
        source: MusicSource,
        currFid: String,
        page: Int = 1,
        pageSize: Int = 20,
        initialTrackId: String? = null,
        playWhenReady: Boolean = true,
        shuffle: Boolean = false
    ) {
        serviceScope.launch {
            try {
                // The page is fetched before any field changes, so a failed request leaves the
                // current source and playlist untouched.
                val musicPage = source.getMusicPage(page, pageSize)
                currentMusicSource = source
                currentSourcePageSize = pageSize
                currentPlaylist = musicPage.items
                // Start at the requested file, or at the first one if it is not on the page
                currentTrackIndex = musicPage.items.indexOfFirst { it.fid == currFid }.coerceAtLeast(0)
                updatePaginationStateFromSourcePage(musicPage)
                // The file matched by currFid picks the start index. Saved-position restore needs
                // initialTrackId, which onStartCommand leaves null.
                preparePlayerQueue(playWhenReady, initialTrackId, shuffle)
            } catch (e: Exception) {
                Log.e(TAG, "Error switching source: ${e.localizedMessage}", e)
            }
        }
    }

    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaSession? {
        return mediaSession
    }

    /**
     * ACTION_PLAY resolves the MusicFiles extra to a source and switches to it; any other start
     * with nothing playing and no earlier play command calls loadPlaybackState.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        Log.d(TAG, "onStartCommand received action: ${intent?.action}")

        when (intent?.action) {
            ACTION_PLAY -> {
                explicitPlayCommandReceived = true
                val sourceMusicFiles = intent.getParcelableExtra<MusicFiles>(
                    EXTRA_SOURCE_MUSIC_FILES
                )
                val playWhenReady = intent.getBooleanExtra(EXTRA_PLAY_WHEN_READY, true)

                if (sourceMusicFiles != null) {
                    currMusicFiles = sourceMusicFiles
                    // A null source from the provider is only logged, and the playlist stays as it
                    // is.
                    val source =
                        musicSourceProvider.getSource(sourceMusicFiles, this.userDataStoreManager)
                    if (source != null) {
                        Log.d(TAG, "ACTION_PLAY: Switching to source '$sourceMusicFiles'")
                        // The start file is the fid inside MusicFiles, and its shuffleMode decides
                        // whether the queue starts shuffled.
                        switchToSourceAndPlay(
                            source,
                            sourceMusicFiles.file.fid,
                            playWhenReady = playWhenReady,
                            shuffle = sourceMusicFiles.shuffleMode
                        )
                    } else Log.e(
                        TAG,
                        "ACTION_PLAY: Source ID '$sourceMusicFiles' not found."
                    )
                } else Log.e(
                    TAG,
                    "ACTION_PLAY: Missing sourceId or initialTrackId in intent extras."
                )
            }

            else -> if (!explicitPlayCommandReceived && currentMusicSource == null) {
                // If service started without explicit play command, try to load previous state
                Log.d(TAG, "No explicit play command, loading previous state.")
                loadPlaybackState()
            }
        }
        // START_STICKY asks the system to recreate the service after it is killed, with a null
        // intent, which takes the else branch.
        return START_STICKY // Service is started and will continue running
    }

    /**
     * The order matters: the ticker and scope stop first, and the state is saved while the session
     * and player still exist, since savePlaybackState needs both. The player is released through
     * the session, and the session is released last.
     */
    override fun onDestroy() {
        Log.d(TAG, "onDestroy called")
        stopProgressUpdates() // Stop progress updates
        serviceJob.cancel() // Cancel the coroutine scope
        if (::player.isInitialized && player.playbackState != Player.STATE_IDLE) {
            savePlaybackState() // Save state on destroy
        }
        mediaSession?.let {
            if (::player.isInitialized) {
                it.player.removeListener(playerListener)
                it.player.release()
            }
            it.release()
        }
        mediaSession = null
        super.onDestroy()
    }

    /**
     * Accepts every controller with the default session commands and every player command.
     */
    inner class MusicServiceCallback : MediaSession.Callback {
        @OptIn(UnstableApi::class)
        override fun onConnect(
            session: MediaSession, controller: MediaSession.ControllerInfo
        ): MediaSession.ConnectionResult {
            val connectionResult = super.onConnect(session, controller)
            val availableSessionCommands = connectionResult.availableSessionCommands.buildUpon()
                .build()
            val availablePlayerCommands =
                Player.Commands.Builder().addAllCommands().build() // Ensure all commands are allowed
            return MediaSession.ConnectionResult.accept(
                availableSessionCommands, availablePlayerCommands
            )
        }
    }

    @OptIn(UnstableApi::class)
    private val playerListener = object : Player.Listener {

        // Logs the new state, refreshes the UI and, once the player is ready or has ended, checks
        // whether more items should be loaded.
        override fun onPlaybackStateChanged(playbackState: Int) {
            val stateString = when (playbackState) {
                Player.STATE_IDLE -> "IDLE"
                Player.STATE_BUFFERING -> "BUFFERING"
                Player.STATE_READY -> "READY"
                Player.STATE_ENDED -> "ENDED"
                else -> "UNKNOWN"
            }
            Log.d(TAG, "onPlaybackStateChanged: $stateString")
            updateUiPlaybackState()

            // Fetch next page if needed
            if ((playbackState == Player.STATE_READY || playbackState == Player.STATE_ENDED) && currentSourceHasNextPage && !isLoadingMoreItems) {
                // With 20 items queued and index 16 playing, 3 remain; that meets the threshold of
                // 3, so the next page is fetched.
                val remainingItems = player.mediaItemCount - (player.currentMediaItemIndex + 1)
                if (remainingItems <= loadNextPageThreshold) {
                    fetchAndAppendNextPage()
                }
            }

        }

        // updateUiPlaybackState also starts or stops the progress ticker to match the new value.
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            Log.d(TAG, "onIsPlayingChanged: $isPlaying")
            updateUiPlaybackState() // This will also call startProgressUpdates/stopProgressUpdates
        }

        override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
            Log.d(
                TAG,
                "onMediaItemTransition: mediaId=${mediaItem?.mediaId}, reason=$reason"
            )
            updateUiPlaybackState()
            if (currentSourceHasNextPage && !isLoadingMoreItems && player.mediaItemCount > 0
            ) {
                // The same threshold check runs on every track change, so pages load ahead of the
                // end of the queue during normal playback.
                val remainingItems = player.mediaItemCount - (player.currentMediaItemIndex + 1)
                if (remainingItems <= loadNextPageThreshold) {
                    fetchAndAppendNextPage()
                }
            }
        }

        // Records the error in the UI state, then removes the failing item so playback can move
        // on. If it is the only item, the player is stopped and the queue and playlist are
        // cleared. currentTrackIndex is shifted to match the removal.
        override fun onPlayerError(error: PlaybackException) {
            Log.e(
                TAG,
                "onPlayerError: ${error.errorCodeName} - ${error.message}", error
            )
            _uiPlaybackState.value = _uiPlaybackState.value.copy(
                errorMessage = error.localizedMessage ?: error.errorCodeName
            )

            // The index is captured before removal; after removal the player's current index
            // refers to a different item.
            val currentIndexToSkip = player.currentMediaItemIndex
            val currentMediaItemToSkip = player.getMediaItemAt(currentIndexToSkip)

            if (currentMediaItemToSkip != null && player.mediaItemCount > 1) {
                Log.d(
                    TAG, "Attempting to skip error track (index $currentIndexToSkip)"
                )
                val originalPlaylistSizeBeforeSkip = player.mediaItemCount
                val originalCurrentTrackIndex = currentTrackIndex

                player.removeMediaItem(currentIndexToSkip)

                // An unchanged item count means the removal did not happen, so the method stops
                // there with a fixed error message.
                if (originalPlaylistSizeBeforeSkip == player.mediaItemCount) {
                    Log.e(TAG, "Item was not removed after error.")
                    _uiPlaybackState.value = _uiPlaybackState.value.copy(
                        errorMessage = "Failed to remove faulty track."
                    )
                    return
                }

                // Removing an item before the current track moves that track down by one; for
                // example, removing index 2 while at 5 gives 4.
                if (currentIndexToSkip < originalCurrentTrackIndex) {
                    currentTrackIndex = originalCurrentTrackIndex - 1
                } else if (currentIndexToSkip == originalCurrentTrackIndex) {
                    // Removing the current item keeps its index when it is still in range, clamps
                    // it to the last entry when it is past the end, and resets everything when the
                    // playlist is empty.
                    if (currentTrackIndex >= currentPlaylist.size && currentPlaylist.isNotEmpty()) {
                        currentTrackIndex = currentPlaylist.size - 1
                    } else if (currentPlaylist.isEmpty()) {
                        currentTrackIndex = -1
                        player.stop()
                        _uiPlaybackState.value = _uiPlaybackState.value.copy(
                            currentTrack = null,
                            isPlaying = false,
                            playbackStateConstant = Player.STATE_IDLE,
                            durationMs = 0L,
                            currentPositionMs = 0L
                        )
                        return
                    }
                }

                Log.d(
                    TAG,
                    "Skipped error track. New current track index: $currentTrackIndex. New player index: ${player.currentMediaItemIndex}"
                )

                // prepare is needed because an error leaves the player idle; preparing again makes
                // it load the item that is now at the current index.
                if (player.mediaItemCount > 0 && currentTrackIndex != -1 && currentTrackIndex < player.mediaItemCount) {
                    player.prepare()
                } else if (player.mediaItemCount == 0) {
                    player.stop()
                }
                updateUiPlaybackState()

            } else {
                Log.e(
                    TAG,
                    "Cannot skip faulty track. Stopping player or no next track."
                )
                // Without another item to move to, the player, queue and playlist are all cleared,
                // and the session's activity link is removed.
                player.stop()
                player.clearMediaItems()
                currentTrackIndex = -1
                currentPlaylist = emptyList()
                mediaSession?.setSessionActivity(null)
                updateUiPlaybackState()
            }
        }
    }

}
