/*
 * Builds the music home screen as a flat list of typed rows and keeps the cached data behind it
 * current. refresh fetches the home sections, the favorite count, recommendations and the
 * discovery list, and writes each into the current user's data store. _homeData watches those
 * stored values, and on every change formatHomeData turns the sections into title-plus-content
 * pairs. It then splices in a discovery block from formatDiscoveryData and recommendation pairs
 * from getRecommendHomeData. The per-section refresh methods re-fetch one section and rewrite only
 * that stored entry, which flows back through _homeData, while _refreshing and _loadError report
 * refresh progress and the last error.
 */
package com.bradetro.febboxtv.compose.data.repository.music

import com.bradetro.febboxtv.MyApplication
import com.bradetro.febboxtv.R
import com.bradetro.febboxtv.compose.model.music.BaseMusicHomeItem
import com.bradetro.febboxtv.compose.model.music.MusicAlbum
import com.bradetro.febboxtv.compose.model.music.MusicArtist
import com.bradetro.febboxtv.compose.model.music.MusicDiscoveryData
import com.bradetro.febboxtv.compose.model.music.MusicHomeAlbumsItem
import com.bradetro.febboxtv.compose.model.music.MusicHomeArtistsItem
import com.bradetro.febboxtv.compose.model.music.MusicHomeData
import com.bradetro.febboxtv.compose.model.music.MusicHomeDiscoveryItem
import com.bradetro.febboxtv.compose.model.music.MusicHomeDiscoveryType
import com.bradetro.febboxtv.compose.model.music.MusicHomeMusicListItem
import com.bradetro.febboxtv.compose.model.music.MusicHomeNewAddedItem
import com.bradetro.febboxtv.compose.model.music.MusicHomeNormalItem
import com.bradetro.febboxtv.compose.model.music.MusicHomeRecentItem
import com.bradetro.febboxtv.compose.model.music.MusicHomeRecommendItem
import com.bradetro.febboxtv.compose.model.music.MusicHomeRecommendTitleItem
import com.bradetro.febboxtv.compose.model.music.MusicHomeTagItem
import com.bradetro.febboxtv.compose.model.music.MusicHomeTagTitleItem
import com.bradetro.febboxtv.compose.model.music.MusicHomeTitleItem
import com.bradetro.febboxtv.compose.model.music.MusicHomeType
import com.bradetro.febboxtv.compose.model.music.MusicList
import com.bradetro.febboxtv.compose.model.music.MusicRecommend
import com.bradetro.febboxtv.compose.model.music.MusicTag
import com.bradetro.febboxtv.compose.model.music.RecentDataGroup
import com.bradetro.febboxtv.compose.util.DataStoreUtils
import com.bradetro.febboxtv.compose.util.formatData
import com.bradetro.febboxtv.model.FileItem
import com.bradetro.febboxtv.utils.Api
import com.bradetro.febboxtv.utils.GSON
import com.bradetro.febboxtv.utils.TimeUtils
import com.bradetro.febboxtv.utils.UserDataHelper
import com.bradetro.febboxtv.utils.UserDataStoreManager
import com.bradetro.febboxtv.http.doRequest
import com.bradetro.febboxtv.utils.ParameterizedTypeImpl
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import java.util.ArrayList
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow

/**
 * Depends only on UserDataStoreManager for the active data store; network calls are built by Api
 * as request maps and executed with doRequest.
 */
class DefaultMusicRepository @Inject constructor(
    private val userDataStoreManager: UserDataStoreManager,
) : MusicRepository {

    /**
     * True only while refresh runs; reset to false on both success and failure.
     */
    private val _refreshing = MutableStateFlow(false)
    /**
     * Message of the last failed refresh; an empty string means no error, and refresh clears it
     * before starting.
     */
    private val _loadError = MutableStateFlow("")

    /**
     * Items requested per section by refresh and by every per-section refresh method.
     */
    private val pageSize = 15

    /**
     * When the current data store changes, flatMapLatest cancels the pipeline for the old store,
     * so rows never mix data from two stores. combine emits only after all four stored values have
     * produced a first value, then again whenever any of them changes; null values fall back to
     * empty lists and a favorite count of 0.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private val _homeData = userDataStoreManager.currentDataStore.flatMapLatest { dataStore ->
        flow {
        DataStoreUtils.getMusicRecommendData(dataStore).combine(DataStoreUtils.getHomeData(dataStore)) { recList, homeData ->
            recList to homeData
        }.combine(DataStoreUtils.getMusicHomeDiscovery(dataStore)) { pair, discoverData ->
            Triple(pair.first, pair.second, discoverData)
        }.combine(DataStoreUtils.getMusicFavoriteCount(dataStore)) { triple, favoriteCount ->
            val (recList, homeData, discoverData) = triple
            // The stored discovery JSON comes parsed; malformed JSON reads as an empty list, which
            // hides the discovery block instead of failing the flow.
            val discoverList = discoverData
            formatHomeData(homeData ?: mutableListOf(), favoriteCount ?: 0, recList ?: mutableListOf(), formatDiscoveryData(discoverList ?: mutableListOf()))
        }.collect {
            emit(it)
        }
    }}

    /**
     * Turns stored discovery entries into cards: a station card comes first, then one card per
     * entry in input order, with the card type chosen by the entry's title. Each entry's "total"
     * must parse as an Int, or toInt throws and the home flow fails. An empty input returns no
     * cards, which makes formatHomeData leave out the whole discovery block.
     */
    private fun formatDiscoveryData(data: List<HashMap<String, Any>>): List<MusicDiscoveryData> {
        if (data.isEmpty()) {
            return emptyList()
        }
        val userInfo = UserDataHelper.getInstance().getUserInfo()
        val stationTitle = "${userInfo?.username}'s Music Station"
        val stationData = data.find { it["title"] == "Music Station" }
        val stationImg = stationData?.get("custom_cover").toString()
        // The station card takes its cover from the entry titled "Music Station" and is added even
        // when no such entry exists.
        val stationFilter = listOf(MusicDiscoveryData(stationTitle, 2131689689, stationImg, "Based on Favorite", MusicHomeDiscoveryType.STATION))
        val otherList = data.map {
            val total = it["total"].toString().toInt()
            when (it["title"]) {
                "My Favorite" -> {
                    // The subtitle is a quantity string selected by total, so the wording follows
                    // the count; total 1 and total 5 can pick different plural forms.
                    MusicDiscoveryData("My Favorite", -1, it["custom_cover"].toString(), MyApplication.context.resources.getQuantityString(R.plurals.age, total, total), MusicHomeDiscoveryType.FAVORITE)
                }
                "My Top Tracks" -> {
                    MusicDiscoveryData("My Top Tracks", 2131689764, it["custom_cover"].toString(), MyApplication.context.resources.getQuantityString(R.plurals.age, total, total), MusicHomeDiscoveryType.TOP_TRACKS)
                }
                "New Added" -> {
                    MusicDiscoveryData("New Added", 2131689687, it["custom_cover"].toString(), MyApplication.context.resources.getQuantityString(R.plurals.age, total, total), MusicHomeDiscoveryType.NEW_ADDED)
                }
                "Hi-Res" -> {
                    MusicDiscoveryData("Hi-Res", R.drawable.ic_hires_music, it["custom_cover"].toString(), MyApplication.context.resources.getQuantityString(R.plurals.age, total, total), MusicHomeDiscoveryType.HI_RES)
                }
                else -> {
                    // Any other title, including "Music Station" itself, yields an UNKNOWN card
                    // with an empty subtitle.
                    MusicDiscoveryData("Hi-Res", R.drawable.ic_hires_music, it["custom_cover"].toString(), "", MusicHomeDiscoveryType.UNKNOWN)
                }
            }
        }
        return stationFilter + otherList
    }

    /**
     * Walks the stored sections in order and emits a title row followed by a content row for each
     * recognised section. The flag passed next to each count is true when the section's own total
     * exceeds total, the favorite count. It then inserts the discovery block and the
     * recommendation pairs at positions computed from the rows already built, so the order
     * matters: discovery first, then recommendations.
     */
    private fun formatHomeData(list: List<MusicHomeData>, total: Int, recommendList: List<MusicRecommend>, discoverData: List<MusicDiscoveryData>): List<BaseMusicHomeItem> {
        val baseMusicHomeList = mutableListOf<BaseMusicHomeItem>()
        list.forEach {
            if (it.type == "recent") {
                val recentDataGroupList = ArrayList<RecentDataGroup>()
                // Each section's list is re-serialised with GSON and read back as a list of the
                // concrete element type; a result that is not a List falls back to an empty list.
                val recentList = GSON.fromJson<Any>(GSON.toJson(it.list), ParameterizedTypeImpl(FileItem::class.java)) as? List<FileItem> ?: ArrayList()
                baseMusicHomeList.add(MusicHomeTitleItem(MusicHomeType.RECENT, it.type, it.total, it.total > total, it.title, it.dataType))
                // last_open_time is multiplied by 1000 before formatting, so it is treated as
                // seconds. Items with the same formatted label share a group and keep their
                // first-seen order.
                val timeGroup = recentList.groupBy { item ->
                    val time = item.last_open_time * 1000
                    TimeUtils.formatRecentFileTime(MyApplication.context, time)
                }
                // Each time group is split into rows of three, and every row keeps its group's
                // label; 7 items under one label give rows of 3, 3 and 1.
                timeGroup.forEach { groupItem ->
                    val newList = groupItem.value.chunked(3)
                    val groupList = newList.map { sub ->
                        RecentDataGroup(groupItem.key, sub)
                    }
                    recentDataGroupList.addAll(groupList)
                }
                // With more than three rows, a blank FileItem is appended as an extra cell. It
                // fills the last row if that row has room, otherwise it starts a new row. For
                // example, 10 items in one group give rows 3, 3, 3, 1, and the last row becomes 1
                // plus the blank. 12 items give four full rows plus a fifth holding only the
                // blank. With three rows or fewer, nothing is added.
                if (recentDataGroupList.isNotEmpty() && recentDataGroupList.size > 3) {
                    val lastGroup = recentDataGroupList[recentDataGroupList.size -1]
                    if (lastGroup.list.size < 3) {
                        recentDataGroupList.removeAt(recentDataGroupList.size -1)
                        recentDataGroupList.add(RecentDataGroup(lastGroup.time, lastGroup.list + listOf(FileItem())))
                    } else {
                        recentDataGroupList.add(RecentDataGroup(lastGroup.time, listOf(FileItem())))
                    }
                }

                baseMusicHomeList.add(
                    MusicHomeRecentItem(
                        it.total,
                        it.total > total,
                        MusicHomeType.RECENT,
                        it.type,
                        recentDataGroupList,
                        it.title
                    )
                )
            } else if (it.type == "albums") {
                // Albums, playlists and artists keep their full stored lists in the content row,
                // unlike the nine-item grids below.
                val albumList = GSON.fromJson<Any>(GSON.toJson(it.list), ParameterizedTypeImpl(MusicAlbum::class.java)) as? List<MusicAlbum> ?: ArrayList()
                baseMusicHomeList.add(MusicHomeTitleItem(MusicHomeType.ALBUM, it.type, it.total, it.total > total, it.title, it.dataType))
                baseMusicHomeList.add(MusicHomeAlbumsItem(it.total, it.total > total, MusicHomeType.ALBUM, it.type, albumList, it.title))
            } else if (it.type == "playlist") {
                val musicList = GSON.fromJson<Any>(GSON.toJson(it.list), ParameterizedTypeImpl(MusicList::class.java)) as? List<MusicList> ?: ArrayList()
                baseMusicHomeList.add(
                    MusicHomeTitleItem(
                        MusicHomeType.MUSIC_LIST,
                        it.type,
                        it.total,
                        it.total > total,
                        it.title,
                        it.dataType
                    )
                )
                baseMusicHomeList.add(
                    MusicHomeMusicListItem(
                        it.total,
                        it.total > total,
                        MusicHomeType.MUSIC_LIST,
                        it.type,
                        musicList,
                        it.title
                    )
                )
            } else if (it.type == "hi-res") {
                val hiResList = GSON.fromJson<Any>(GSON.toJson(it.list), ParameterizedTypeImpl(FileItem::class.java)) as? List<FileItem> ?: ArrayList()
                baseMusicHomeList.add(
                    MusicHomeTitleItem(
                        MusicHomeType.HI_RES,
                        it.type,
                        it.total,
                        it.total > total,
                        it.title,
                        it.dataType
                    )
                )
                // Only the first nine hi-res files are shown, as up to three rows of three; 11
                // files become rows of 3, 3 and 3.
                baseMusicHomeList.add(
                    MusicHomeNewAddedItem(
                        total,
                        it.total > total,
                        MusicHomeType.HI_RES,
                        it.type,
                        (if (hiResList.size > 9) {
                            hiResList.subList(0, 9)
                        } else {
                            hiResList
                        }).chunked(3),
                        it.title
                    )
                )
            } else {
                // Sections that are not recent, albums, playlist or hi-res are dispatched by
                // dataType instead of type. A dataType other than artist, tag, music or unplayed
                // adds no rows for that section.
                when (it.dataType) {
                    "artist" -> {
                        val artistList = GSON.fromJson<Any>(GSON.toJson(it.list), ParameterizedTypeImpl(MusicArtist::class.java)) as? List<MusicArtist> ?: ArrayList()
                        baseMusicHomeList.add(
                            MusicHomeTitleItem(
                                MusicHomeType.ARTISTS,
                                it.type,
                                it.total,
                                it.total > total,
                                it.title,
                                it.dataType
                            )
                        )
                        baseMusicHomeList.add(
                            MusicHomeArtistsItem(
                                it.total,
                                it.total > total,
                                MusicHomeType.ARTISTS,
                                it.type,
                                artistList,
                                it.title
                            )
                        )
                    }

                    "tag" -> {
                        val tagList = GSON.fromJson<Any>(GSON.toJson(it.list), ParameterizedTypeImpl(MusicTag::class.java)) as? List<MusicTag> ?: ArrayList()
                        // The same tag list goes into both the title row and the content row.
                        baseMusicHomeList.add(
                            MusicHomeTagTitleItem(
                                MusicHomeType.TAG,
                                it.type,
                                it.total,
                                it.total > total,
                                it.title,
                                it.dataType,
                                tagList
                            )
                        )
                        baseMusicHomeList.add(
                            MusicHomeTagItem(
                                it.total,
                                it.total > total,
                                MusicHomeType.TAG,
                                it.type,
                                tagList,
                                it.title
                            )
                        )
                    }

                    "music", "unplayed" -> {
                        val musicList = GSON.fromJson<Any>(GSON.toJson(it.list), ParameterizedTypeImpl(FileItem::class.java)) as? List<FileItem> ?: ArrayList()
                        musicList.formatData()
                        // Inside this branch the row kind is picked by the section's type, not its
                        // dataType; types not listed become UNKNOWN and are shown as a plain list.
                        val homeType = when(it.type) {
                            "unplayed" -> MusicHomeType.UN_PLAYED
                            "new_added" -> MusicHomeType.NEW_ADDED
                            "Multi-Played" -> MusicHomeType.MULTI_PLAYED
                            else -> MusicHomeType.UNKNOWN
                        }
                        baseMusicHomeList.add(
                            MusicHomeTitleItem(
                                homeType,
                                it.type,
                                it.total,
                                it.total > total,
                                it.title,
                                it.dataType
                            )
                        )
                        // NEW_ADDED and UN_PLAYED sections use the same nine-item, three-per-row
                        // grid as hi-res; the other kinds keep the full list.
                        if (homeType == MusicHomeType.NEW_ADDED || homeType == MusicHomeType.UN_PLAYED) {
                            baseMusicHomeList.add(
                                MusicHomeNewAddedItem(
                                    total,
                                    it.total > total,
                                    homeType,
                                    it.type,
                                    (if (musicList.size > 9) musicList.subList(0, 9) else musicList).chunked(3),
                                    it.title
                                )
                            )
                        } else {
                            baseMusicHomeList.add(
                                MusicHomeNormalItem(
                                    total,
                                    it.total > total,
                                    homeType,
                                    it.type,
                                    musicList,
                                    it.title
                                )
                            )
                        }
                    }
                }
            }
        }

        // The discovery block goes at the top, or at index 2 when the list starts with a recent
        // section, which places it after the recent title and its content row.
        var index = 0
        if (baseMusicHomeList.isNotEmpty() && baseMusicHomeList.first().type == MusicHomeType.RECENT) {
            index = 2
        }
        // 这里插入一个discover
        val discoverHomeItem = mutableListOf<BaseMusicHomeItem>().apply {
            if (discoverData.isNotEmpty()) {
                add(MusicHomeTitleItem(MusicHomeType.DISCOVERY, "DISCOVERY", 0, true, "Discovery", "DISCOVERY"))
                add(MusicHomeDiscoveryItem(1, true, MusicHomeType.DISCOVERY, "DISCOVERY", discoverData))
            }
        }
        // Adding an empty list leaves baseMusicHomeList unchanged, so no discovery block appears
        // when discoverData is empty.
        baseMusicHomeList.addAll(index, discoverHomeItem)

        // Each recommendation adds two rows. The first pair goes two positions past the first row
        // whose serviceType is "artist", or at index 1 when there is none, since indexOfFirst
        // returns -1. Clamping to the list size appends the pair when the target is past the end.
        if (recommendList.isNotEmpty()) {
            var currentIndex = 0
            // 插入第一条
            val firstRecommend = getRecommendHomeData(recommendList[0])
            val insetIndex = baseMusicHomeList.indexOfFirst { item ->
                item.serviceType == "artist"
            } + 2
            baseMusicHomeList.addAll(insetIndex.coerceAtMost(baseMusicHomeList.size), firstRecommend)
            // Later recommendations each start four positions after the previous one, which leaves
            // one two-row section between them. With insetIndex 6, the pairs start at 6, then 10
            // (nextIndex 10 + 0), 14 (12 + 2) and 18 (14 + 4).
            var nextIndex = insetIndex + firstRecommend.size + 2
            for (i in 1..<recommendList.size) {
                val recData = getRecommendHomeData(recommendList[i])
                // 加上之前已插入的推荐数据长度
                baseMusicHomeList.addAll(
                    (nextIndex + currentIndex).coerceAtMost(baseMusicHomeList.size),
                    recData
                )
                currentIndex += recData.size
                nextIndex += 2
            }
            return baseMusicHomeList
        } else {
            return baseMusicHomeList
        }
    }

    /**
     * Builds the two rows for one recommendation. The title row is labelled with the seed file's
     * title, or its file_name when the title is null or blank, or else an empty string. The
     * content row holds recommendFiles in rows of three, and both rows carry recommendFiles.size
     * as their count.
     */
    private fun getRecommendHomeData(item: MusicRecommend): List<BaseMusicHomeItem> {
        return listOf(
            MusicHomeRecommendTitleItem(
                MusicHomeType.RECOMMEND,
                "recommend",
                item.recommendFiles.size,
                true,
                "recommend",
                item.file.title.takeIf { !it.isNullOrBlank() } ?: item.file.file_name ?: "",
                item.file.thumb ?: "",
                item.file,
                item.recommendFiles,
            ),
            MusicHomeRecommendItem(item.recommendFiles.size, true, MusicHomeType.RECOMMEND, "recommend", "", item.file, item.recommendFiles.chunked(3))
        )
    }

    /**
     * Read-only views of the state flows, so callers cannot set the refresh status or the error
     * text.
     */
    override fun errorMsgFlow(): Flow<String> = _loadError.asStateFlow()

    /**
     * The same cold flow is returned to every caller, and each collector starts its own read of
     * the stored data.
     */
    override fun getHomeDataFlow(): Flow<List<BaseMusicHomeItem>> = _homeData

    override fun isRefreshingFlow(): Flow<Boolean> = _refreshing.asStateFlow()

    /**
     * Runs on Dispatchers.Default inside coroutineScope, so a failure in any request cancels the
     * others and reaches the catch block, which clears the refreshing flag and records the
     * message. Results are saved in a fixed order: home data, favorite count, recommendations,
     * then discovery. If awaiting a later result fails, the earlier saves stay in place.
     */
    override suspend fun refresh() {
        withContext(Dispatchers.Default) {
            try { coroutineScope {
                _loadError.value = ""
                _refreshing.value = true
                // 并发请求
                // 1. 首页数据
                val homeDataDeferred = async {
                    requestHomeMusic(pageSize)
                }
                // 2. 首页信息
                val homeInfoDeferred = async {
                    FavoriteCountFetcher()()
                }
                // 3. recommend 数据
                val recommendMusicsDeferred = async {
                    requestRecommendMusics()
                }
                // 4. discovery 数据
                val musicHomeDiscovery = Api.getMusicHomeDiscovery()
                // A null response makes !! throw, and the catch turns that into the error message;
                // because this happens before any await, nothing is saved in that case.
                val dResult = (musicHomeDiscovery as HashMap<String, Any>).doRequest<JsonObject>()!!
                val jArray: JsonElement = dResult.get("list")
                val jsonString = GSON.toJson(jArray)
                // The discovery list is re-serialised and read as a String for storage. If that
                // read fails or yields no String, the result is null and !! throws, so the refresh
                // ends with an error before any save.
                val listData = runCatching {
                    GSON.fromJson<Any>(jsonString, object : TypeToken<String>() {}.type) as? String
                }.getOrNull()!!
                // Taking the current store once here means all four results are written to the
                // same store.
                val dataStore = userDataStoreManager.currentDataStore.first()
                val homeDataResult = homeDataDeferred.await()
                DataStoreUtils.saveHomeData(dataStore, homeDataResult)
                val homeInfoResult = homeInfoDeferred.await()
                DataStoreUtils.saveMusicFavoriteCount(dataStore, homeInfoResult)
                val recommendMusicsResult = recommendMusicsDeferred.await()
                DataStoreUtils.saveMusicRecommendData(dataStore, recommendMusicsResult)
                DataStoreUtils.saveMusicHomeDiscovery(dataStore, listData)
                _refreshing.value = false
            } } catch (e: Exception) {
                _refreshing.value = false
                // An exception without a message, such as a bare NullPointerException from !!,
                // falls back to toString, so the stored error text is not empty.
                _loadError.value = e.message ?: e.toString()
            }
        }
    }

    /**
     * Fetches page 1 of the recent section and copies its total and list into every stored home
     * entry of type "recent". Other entries and their order are left untouched, and the saved list
     * flows back through _homeData. Failures are not caught here: a null response or an empty
     * result list throws to the caller, and nothing is saved.
     */
    override suspend fun refreshRecentData() {
        val recentApi = Api.getMusicHome("recent", 1, pageSize)
        val recentResult = (recentApi as HashMap<String, Any>).doRequest<List<MusicHomeData>>()!!
        val responseData = recentResult.first()
        // 获取homedata
        val dataStore = userDataStoreManager.currentDataStore.first()
        // If no stored entry has this type, the list is saved back unchanged.
        val newHomeData = DataStoreUtils.getHomeData(dataStore).first().toMutableList()
        newHomeData.forEachIndexed { index, musicHomeData ->
            if (musicHomeData.type == "recent") {
                newHomeData[index] = musicHomeData.copy(
                    total = responseData.total,
                    list = responseData.list,
                )
            }
        }
        val store = userDataStoreManager.currentDataStore.first()
        DataStoreUtils.saveHomeData(store, newHomeData)
    }

    /**
     * Same steps as refreshRecentData, applied to the stored entry of type "albums".
     */
    override suspend fun refreshAlbums() {
        val albumApi = Api.getMusicHome("albums", 1, pageSize)
        val albumResult = (albumApi as HashMap<String, Any>).doRequest<List<MusicHomeData>>()!!
        val responseData = albumResult.first()
        // 获取homedata
        val dataStore = userDataStoreManager.currentDataStore.first()
        val newHomeData = DataStoreUtils.getHomeData(dataStore).first().toMutableList()
        newHomeData.forEachIndexed { index, musicHomeData ->
            if (musicHomeData.type == "albums") {
                newHomeData[index] = musicHomeData.copy(
                    total = responseData.total,
                    list = responseData.list,
                )
            }
        }
        val store = userDataStoreManager.currentDataStore.first()
        DataStoreUtils.saveHomeData(store, newHomeData)
    }

    /**
     * Same steps as refreshRecentData, requesting and matching stored entries of type "artist".
     */
    override suspend fun refreshArtists() {
        val artistApi = Api.getMusicHome("artist", 1, pageSize)
        val artistResult = (artistApi as HashMap<String, Any>).doRequest<List<MusicHomeData>>()!!
        val responseData = artistResult.first()
        // 获取homedata
        val dataStore = userDataStoreManager.currentDataStore.first()
        val newHomeData = DataStoreUtils.getHomeData(dataStore).first().toMutableList()
        newHomeData.forEachIndexed { index, musicHomeData ->
            if (musicHomeData.type == "artist") {
                newHomeData[index] = musicHomeData.copy(
                    total = responseData.total,
                    list = responseData.list,
                )
            }
        }
        val store = userDataStoreManager.currentDataStore.first()
        DataStoreUtils.saveHomeData(store, newHomeData)
    }

    /**
     * Same steps as refreshRecentData for the "playlist" entry, which formatHomeData shows as a
     * music-list section.
     */
    override suspend fun refreshMusicList() {
        val listApi = Api.getMusicHome("playlist", 1, pageSize)
        val listResult = (listApi as HashMap<String, Any>).doRequest<List<MusicHomeData>>()!!
        val responseData = listResult.first()
        // 获取homedata
        val dataStore = userDataStoreManager.currentDataStore.first()
        val newHomeData = DataStoreUtils.getHomeData(dataStore).first().toMutableList()
        newHomeData.forEachIndexed { index, musicHomeData ->
            if (musicHomeData.type == "playlist") {
                newHomeData[index] = musicHomeData.copy(
                    total = responseData.total,
                    list = responseData.list,
                )
            }
        }
        val store = userDataStoreManager.currentDataStore.first()
        DataStoreUtils.saveHomeData(store, newHomeData)
    }
}
