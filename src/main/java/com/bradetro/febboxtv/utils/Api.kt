/*
 * Builds the parameter maps for the server API: each function returns a new HashMap whose "module"
 * key names the remote operation and whose other keys carry that operation's arguments. Among
 * these functions, only getPlayUrls sends a request itself, through the doRequest extension, and
 * it falls back to an empty VideoQualityResponse when that yields null. fileDownloadUrl and
 * getPlayUrls read the saved "network_group" preference when they run, so the map carries whatever
 * group is stored at that moment. Several builders turn share identifiers that are null, blank or
 * "0" into null or "", each in its own way, so check each builder before treating them as alike.
 */
package com.bradetro.febboxtv.utils

import com.bradetro.febboxtv.http.doRequest
import com.bradetro.febboxtv.model.VideoQualityResponse
import com.bradetro.febboxtv.utils.tool.SPStaticUtils

/**
 * The object has no fields. Each builder allocates a fresh mutable map on every call, so a caller
 * can add or overwrite keys on the result without affecting any other request.
 */
object Api {
    /**
     * Nullable arguments are not dropped: a null path, order or parentId still puts its key in the
     * map, with a null value. dirOnly defaults to 0, pageLimit goes out under "pagelimit", and
     * need_cache is fixed to true.
     */
    fun fileList(path: String?, order: String?, parentId: String?, page: Int, pageLimit: Int,dirOnly:Int=0): HashMap<String, Any?> {
        return hashMapOf(
            "module" to "file_list",
            "path" to path,
            "order" to order,
            "page" to page,
            "dir_only" to dirOnly,
            "parent_id" to parentId,
            "pagelimit" to pageLimit,
            "need_cache" to true
        )
    }

    /**
     * pageSize is sent under the key "pagelimit", the same key the other paged builders use.
     */
    fun getHomeDirectoryFiles(fid: String, page: Int, pageSize: Int): HashMap<String, Any?> {
        return hashMapOf(
            "module" to "home_dir_file_list_v2",
            "fid" to fid,
            "page" to page,
            "pagelimit" to pageSize
        )

    }

    /**
     * Takes the same parameters as getTheater below and differs from it only in the module,
     * "movie/home_playlist" against "movie/home".
     */
    fun getRecommend(type: String, page: Int, pageSize: Int, lang: String): HashMap<String, Any?> {
        return hashMapOf(
            "module" to "movie/home_playlist",
            "type" to type,
            "page" to page,
            "pagelimit" to pageSize,
            "lang" to lang
        )
    }


    fun getTheater(type: String, page: Int, pageSize: Int, lang: String): HashMap<String, Any?> {
        return hashMapOf(
            "module" to "movie/home",
            "type" to type,
            "page" to page,
            "pagelimit" to pageSize,
            "lang" to lang
        )
    }

    fun getFavoriteMusic(page: Int, pageSize: Int): HashMap<String, Any?> {
        return hashMapOf(
            "module" to "music/music_collect_list",
            "page" to page,
            "pagelimit" to pageSize
        )
    }

    /**
     * If dirFid is left at its null default, "dir_fid" is still present with a null value. The
     * fids list is stored as a List object, not as a JSON string.
     */
    fun addMusicToFavorite(fids: List<String>, dirFid: String? = null): HashMap<String, Any?> {
        return hashMapOf(
            "module" to "music/music_collect",
            "fids" to fids,
            "dir_fid" to dirFid
        )
    }

    fun removeMusicFromFavorite(fids: List<String>): HashMap<String, Any?> {
        return hashMapOf(
            "module" to "music/music_collect_delete",
            "fids" to fids
        )
    }

    fun checkMusicFileFavorite(fid: String): HashMap<String, Any?> =
        hashMapOf(
            "module" to "music/music_collect_check",
            "fid" to fid
        )

    fun getRecommendMusic(): HashMap<String, Any?> = hashMapOf(
        "module" to "music/recommend_music"
    )

    /**
     * rand is passed through unchanged, and nothing here checks its range.
     */
    fun getMusicStationFiles(rand: Int): HashMap<String, Any?> = hashMapOf(
        "module" to "music/recommend_music_rand",
        "rand" to rand
    )

    fun getMusicAlbumList(page: Int, pageLimit: Int): HashMap<String, Any?> = hashMapOf(
        "module" to "music/album_list_v2",
        "page" to page,
        "pagelimit" to pageLimit
    )

    fun getMusicHome(type: String, page: Int, pageLimit: Int): HashMap<String, Any?> = hashMapOf(
        "module" to "music/home_v2",
        "type" to type,
        "page" to page,
        "pagelimit" to pageLimit
    )

    fun getMusicListList(page: Int, pageLimit: Int): HashMap<String, Any?> = hashMapOf(
        "module" to "music/playlist_list",
        "page" to page,
        "pagelimit" to pageLimit
    )

    fun getMusicArtistMusics(artistId: String, page: Int, pageLimit: Int): HashMap<String, Any?> = hashMapOf(
        "module" to "music/artist_music_list",
        "page" to page,
        "pagelimit" to pageLimit,
        "artist_id" to artistId
    )

    fun getMusicArtistDetail(artistId: String): HashMap<String, Any?> = hashMapOf(
        "module" to "music/artist_music",
        "artist_id" to artistId
    )

    fun getMusicListDetail(musicListId: String, sortBy: String, sort: String): HashMap<String, Any?> = hashMapOf(
        "module" to "music/playlist_detail",
        "playlist_id" to musicListId,
        "sort_by" to sortBy,
        "sort" to sort
    )

    fun getMusicTagFiles(name: String, type: String): HashMap<String, Any?> = hashMapOf(
        "module" to "music/tag_search",
        "name" to name,
        "type" to type
    )

    fun getSimilarMusic(fid: String): HashMap<String, Any?> = hashMapOf(
        "module" to "music/song_recommend",
        "fid" to fid
    )

    fun getMusicHomeDiscovery(): HashMap<String, Any?> = hashMapOf(
        "module" to "music/discovery"
    )

    fun getMusicNewAddOrHiRes(type: String): HashMap<String, Any?> = hashMapOf(
        "module" to "music/added_and_lossless_list",
        "type" to type
    )
    /**
     * platform is fixed to "android" whatever device runs the code.
     */
    fun getTestServer(): HashMap<String, Any?> = hashMapOf(
        "module" to "test_network_url",
        "platform" to "android"
    )

    /**
     * The traffic count is sent as a Long exactly as given, with no unit conversion here.
     */
    fun uploadDownloadTraffic(traffic: Long): HashMap<String, Any?> = hashMapOf(
        "module" to "traffic_feedback",
        "traffic" to traffic
    )

    fun getAlbumMusics(albumId: String, page: Int, pageLimit: Int): HashMap<String, Any?> = hashMapOf(
        "module" to "music/album_music_v2",
        "page" to page,
        "pagelimit" to pageLimit,
        "album_id" to albumId
    )

    fun getImdbDetail(imdbId: String?, lang: String?): HashMap<String, Any?> = hashMapOf(
        "module" to "imdb/imdb_info_v2",
        "imdb_id" to imdbId,
        "lang" to lang
    )

    fun getCollectList(page: Int, pageSize: Int): HashMap<String, Any?> = hashMapOf(
        "module" to "movie/movie_collect_list",
        "page" to page,
        "pagelimit" to pageSize
    )

    /**
     * Unlike fileList, need_cache is false here, and the order is fixed to "collect_time_desc", so
     * callers cannot choose a sort.
     */
    fun getCollectFiles(page: Int, pageLimit: Int): HashMap<String, Any?> = hashMapOf(
        "module" to "file_collect_list_v2",
        "page" to page,
        "pagelimit" to pageLimit,
        "order" to "collect_time_desc",
        "need_cache" to false

    )

    /**
     * The snake_case parameter names match the keys they fill, and a null imdb_id or lang is sent
     * as a null value.
     */
    fun getEpisodeBySeason(imdb_id: String?, season: Int, page: Int, pagelimit: Int, lang: String?): HashMap<String, Any?> = hashMapOf(
        "module" to "imdb/episode_list",
        "imdb_id" to imdb_id,
        "season" to season,
        "page" to page,
        "pagelimit" to pagelimit,
        "lang" to lang
    )

    /**
     * Only the page can be chosen; every page is requested with a fixed "pagelimit" of 10.
     */
    fun getVideoActors(imdbId: String?, page: Int): HashMap<String, Any?> = hashMapOf(
        "module" to "imdb/actor_list",
        "imdb_id" to imdbId,
        "page" to page,
        "pagelimit" to 10
    )

    fun getActorDetail(actorId: String?): HashMap<String, Any?> = hashMapOf(
        "module" to "imdb/actor_detail",
        "actor_id" to actorId
    )


    /**
     * This overload and the four-argument one at 222 share a name and differ in arity. This one
     * takes nullable ids and uses the "file_imdb_info" module, while the other requires fid and
     * lang and uses "file_imdb_info_v2" with "share_fid".
     */
    fun getFileImdbInfo(fid: String?, ossFid: String?, fromUid: String?): HashMap<String, Any?> = hashMapOf(
        "module" to "file_imdb_info",
        "fid" to fid,
        "oss_fid" to ossFid,
        "from_uid" to fromUid
    )

    /**
     * Uses the same module as the three-argument getFileImdbInfo, but "from_uid" is always the
     * empty string instead of a caller value.
     */
    fun getFileImdbInfo2(fid: String?, ossFid: String?): HashMap<String, Any?> = hashMapOf(
        "module" to "file_imdb_info",
        "oss_fid" to ossFid,
        "fid" to fid,
        "from_uid" to ""
    )

    fun getFileImdbInfo(fid: String, lang: String, shareFid: String?, fromUid: String?): HashMap<String, Any?> = hashMapOf(
        "module" to "file_imdb_info_v2",
        "fid" to fid,
        "lang" to lang,
        "share_fid" to shareFid,
        "from_uid" to fromUid
    )

    fun getTrailerUrl(id: String): HashMap<String, Any?> = hashMapOf(
        "module" to "youtube_download",
        "vid" to id
    )

    /**
     * getParentList and getParentFiles build identical maps, so a change to one does not reach
     * callers of the other.
     */
    fun getParentList(fid: String?): HashMap<String, Any?> = hashMapOf(
        "module" to "file_parent_list",
        "fid" to fid
    )

    fun getParentFiles(fid: String?): HashMap<String, Any?> = hashMapOf(
        "module" to "file_parent_list",
        "fid" to fid
    )

    /**
     * The parameter order here is (sort, sortBy), the reverse of getMusicListDetail's (sortBy,
     * sort), so positional calls copied between the two would swap the values.
     */
    fun getMovieListDetail(movieListId: String, sort: String, sortBy: String, page: Int, pageSize: Int): HashMap<String, Any?> = hashMapOf(
        "module" to "movie/playlist_detail",
        "playlist_id" to movieListId,
        "sort" to sort,
        "sort_by" to sortBy,
        "page" to page,
        "pagelimit" to pageSize
    )

    fun collectMovieList(id: String): HashMap<String, Any?> = hashMapOf(
        "module" to "movie/playlist_collect",
        "playlist_id" to id
    )

    /**
     * The single id is wrapped in a list and passed through toJson, so "playlist_ids" holds that
     * converted value rather than a raw List like the one in removeMusicFromFavorite.
     */
    fun unCollectMovieList(id: String): HashMap<String, Any?> = hashMapOf(
        "module" to "movie/playlist_collect_delete",
        "playlist_ids" to listOf(id).toJson()
    )

    fun getCollectMovieList(page: Int, pageSize: Int): HashMap<String, Any?> = hashMapOf(
        "module" to "movie/playlist_collect_list",
        "page" to page,
        "pagelimit" to pageSize
    )

    fun getMovieList(page: Int, pageSize: Int): HashMap<String, Any?> = hashMapOf(
        "module" to "movie/playlist_list",
        "page" to page,
        "pagelimit" to pageSize
    )

    fun getReceiveFile(page: Int, pageLimit: Int): HashMap<String, Any?> = hashMapOf(
        "module" to "user_receive_file_list",
        "page" to page,
        "pagelimit" to pageLimit,
        "need_cache" to true
    )

    /**
     * type is fixed to 1, and need_cache is true, as in getReceiveFile.
     */
    fun getSharedFile(page: Int, pageLimit: Int): HashMap<String, Any?> = hashMapOf(
        "module" to "user_share_list",
        "page" to page,
        "pagelimit" to pageLimit,
        "type" to 1,
        "need_cache" to true
    )

    /**
     * fid and fromUid are normalized separately: null, blank or "0" becomes null, and other values
     * pass through. For example, fid "0" gives null and fid "123" stays "123". Because dirOnly has
     * a default but the fromUid after it does not, a caller who wants the default dirOnly must
     * pass fromUid by name.
     */
    fun sharedFileList(fid: String?, order: String?, parentId: String?, page: Int, pageLimit: Int, dirOnly:Int=0,  fromUid: String?): HashMap<String, Any?> =
        hashMapOf(
            "module" to "user_share_file_list",
            "order" to order,
            "page" to page,
            "dir_only" to dirOnly,
            "parent_id" to parentId,
            "pagelimit" to pageLimit,
            "fid" to if (fid.isNullOrBlank() || fid == "0") null else fid,
            "from_uid" to if (fromUid.isNullOrBlank() || fromUid == "0") null else fromUid,
            "need_cache" to true
        )

    /**
     * Applies the same "0"/blank test as sharedFileList but substitutes "" instead of null. Unlike
     * sharedFileList, it sends no page fields.
     */
    fun getShareFileListPreviewMode(fid: String?, order: String?, parentId: String?, fromUid: String?): HashMap<String, Any?> = hashMapOf(
        "module" to "user_share_file_list_show_type",
        "order" to order,
        "parent_id" to parentId,
        "fid" to if (fid.isNullOrBlank() || fid == "0") "" else fid,
        "from_uid" to if (fromUid.isNullOrBlank() || fromUid == "0") "" else fromUid,
    )

    /**
     * Takes parentId before order, the reverse of the order in which fileList and sharedFileList
     * take them.
     */
    fun getFileListPreviewMode(parentId: String?, order: String?): HashMap<String, Any?> = hashMapOf(
        "module" to "file_list_show_type",
        "parent_id" to parentId,
        "order" to order
    )

    fun getFileDetailInfo(fid: String?, fromUid: String?): HashMap<String, Any?> = hashMapOf(
        "module" to "file_more_info",
        "fid" to fid,
        "from_uid" to fromUid
    )

    /**
     * season and episode are fixed to 0, so the search is narrowed only by imdbId, languages and
     * the free-text name.
     */
    fun getOpenSubtitle(imdbId: String, page: Int, languages: String, name: String): HashMap<String, Any?> = hashMapOf(
        "module" to "opensubtitles_search",
        "imdb_id" to imdbId,
        "page" to page,
        "season" to 0,
        "episode" to 0,
        "languages" to languages,
        "text" to name
    )

    fun getOpenSubtitleUrl(id: String): HashMap<String, Any?> = hashMapOf(
        "module" to "opensubtitles_download",
        "subtitle_id" to id
    )

    /**
     * The target language to is written under both "to" and "lang", while the separate language
     * argument fills "language". For example, translateSubtitle("en", "fr", s, "de") sends
     * to="fr", lang="fr" and language="de".
     */
    fun translateSubtitle(from: String, to: String, sid: String, language: String): HashMap<String, Any?> = hashMapOf(
        "module" to "subtitle_trans_v3",
        "from" to from,
        "to" to to,
        "sid" to sid,
        "lang" to to,
        "language" to language

    )

    /**
     * The order is fixed to "update_desc", and the password is sent exactly as given, including
     * when it is empty.
     */
    fun querySharedFile(share_key: String, pwd: String, parent_id: String, page: Int, pagelimit: Int): HashMap<String, Any?> = hashMapOf(
        "module" to "file_share_file_list_v2",
        "share_key" to share_key,
        "pwd" to pwd,
        "order" to "update_desc",
        "parent_id" to parent_id,
        "pagelimit" to pagelimit,
        "page" to page
    )

    /**
     * The "" default applies only when pwd is omitted; an explicit null is stored as null.
     */
    fun queryShareFile(shareKey: String?, pwd: String? = ""): HashMap<String, Any?> = hashMapOf(
        "module" to "file_share_query",
        "share_key" to shareKey,
        "pwd" to pwd
    )

    fun deleteSearchHistory(id: String): HashMap<String, Any?> = hashMapOf(
        "module" to "user_search_history_delete",
        "id" to id
    )

    fun getFestivalDetail(festivalId: String, page: Int, pageSize: Int): HashMap<String, Any?> = hashMapOf(
        "module" to "movie/festival_detail",
        "festival_id" to festivalId,
        "page" to page,
        "pagelimit" to pageSize
    )

    /**
     * The argument named festivalId is sent under "streaming_id".
     */
    fun getStreamingDetail(festivalId: String, page: Int, pageSize: Int): HashMap<String, Any?> = hashMapOf(
        "module" to "movie/streaming_detail",
        "streaming_id" to festivalId,
        "page" to page,
        "pagelimit" to pageSize
    )

    /**
     * Every optional filter defaults to "" and is put in the map even when empty, and the keyword
     * goes out under "title".
     */
    fun searchMedia(
        type: Int, page: Int, pageSize: Int, keyword: String, sort: String = "", year: String = "", country: String = "", genre: String = "", contentRating: String = ""
    ): HashMap<String, Any?> = hashMapOf(
        "module" to "movie_search",
        "type" to type,
        "page" to page,
        "pagelimit" to pageSize,
        "title" to keyword,
        "sort" to sort,
        "year" to year,
        "country" to country,
        "genre" to genre,
        "content_rating" to contentRating

    )

    /**
     * ignore_no_permission and use_channel_uid are fixed to 1, so channel_uid is sent with that
     * flag on every call.
     */
    fun searchArticle(type: Int, keyword: String, channel_uid:String, page: Int, pagelimit: Int): HashMap<String, Any?> = hashMapOf(
        "module" to "channel/article_search",
        "keyword" to keyword,
        "ignore_no_permission" to 1,
        "type" to type,
        "channel_uid" to channel_uid,
        "use_channel_uid" to 1,
        "page" to page,
        "pagelimit" to pagelimit,
    )

    /**
     * parentId is non-null here, so the caller has to supply a folder id for every search.
     */
    fun searchFile(keyword: String, page: Int, pageSize: Int,parentId:String): HashMap<String, Any?> = hashMapOf(
        "module" to "file_search_v2",
        "keyword" to keyword,
        "page" to page,
        "pagelimit" to pageSize,
        "parent_id" to parentId
    )

    // from_uid is only sent together with a valid share_fid
    fun collectFile(fid: String?, shareFid: String?, fromUid: String?): HashMap<String, Any?> = hashMapOf(
        "module" to "file_collect_v2",
        "fid" to fid,
        "share_fid" to if (shareFid.isNullOrBlank() || shareFid == "0") null else shareFid,
        "from_uid" to if (shareFid.isNullOrBlank() || shareFid == "0") null else fromUid
    )

    /**
     * Unlike collectFile and fileDownloadUrl, only null or blank values are turned into null, and
     * "0" is kept. For example, shareFid "0" is sent as "0". fromUid is checked on its own instead
     * of following shareFid.
     */
    fun getLyric(fid: String?, shareFid: String?, fromUid: String?): HashMap<String, Any?> = hashMapOf(
        "module" to "get_lyric_by_music_file",
        "fid" to fid,
        "share_fid" to if (shareFid.isNullOrBlank()) null else shareFid,
        "from_uid" to if (fromUid.isNullOrBlank()) null else fromUid
    )

    /**
     * Needs no arguments; the map holds only the module.
     */
    fun createLoginQrCode(): HashMap<String, Any?> = hashMapOf("module" to "qrcode_create")

    /**
     * "group" comes from the stored "network_group" preference, which is "" when unset. share_fid
     * and from_uid each become null when null, blank or "0", and, unlike in collectFile, from_uid
     * does not depend on shareFid.
     */
    fun fileDownloadUrl(fids: ArrayList<String>, shareFid: String?, fromUid: String?): HashMap<String, Any?> = hashMapOf(
        "module" to "file_download_v3",
        "fids" to fids,
        "group" to SPStaticUtils.getString("network_group", ""),
        "share_fid" to if (shareFid.isNullOrBlank() || shareFid == "0") null else shareFid,
        "from_uid" to if (fromUid.isNullOrBlank() || fromUid == "0") null else fromUid
    )

    /**
     * The list parameter is named fid but goes out under "fids".
     */
    fun cancelCollectFile(fid: ArrayList<String>): HashMap<String, Any?> = hashMapOf(
        "module" to "file_collect_cancel_v2",
        "fids" to fid
    )

    fun userInfo(): HashMap<String, Any?> = hashMapOf(
        "module" to "user_info"
    )

    /**
     * receive is fixed to 1, and every device field may be null and is then sent as a null value.
     */
    fun bindDevice(token: String?, deviceName: String?, deviceModel: String?,platformVersion:String?): HashMap<String, Any?> = hashMapOf(
        "module" to "device",
        "token" to token,
        "device_name" to deviceName,
        "device_model" to deviceModel,
        "platform_version" to platformVersion,
        "receive" to 1
    )

    /**
     * shareFid and fromUid are put in the map as given, with no blank or "0" handling, so a "0"
     * reaches the server unchanged.
     */
    fun addMusicToRecent(fid: String,from:String,fromId:String,shareFid: String?,fromUid:String?): HashMap<String, Any?> = hashMapOf(
        "module" to "music/user_last_music",
        "fid" to fid,
        "from" to from,
        "from_id" to fromId,
        "share_fid" to shareFid,
        "from_uid" to fromUid

    )

    /**
     * Asks the server for the qualities of a video file (video_quality_list_v4, in the network group
     * the user picked) and returns its reply; its "list" holds the playable links.
     */
    suspend fun getPlayUrls(fid: String?, ossFid: String?, fromUid: String?): VideoQualityResponse = hashMapOf<String, Any?>(
        "module" to "video_quality_list_v4",
        "fid" to fid,
        "group" to SPStaticUtils.getString("network_group", ""),
        "oss_fid" to ossFid,
        "from_uid" to fromUid
    ).doRequest<VideoQualityResponse>() ?: VideoQualityResponse()

    /** The same reply, for the links of a file asked by its fid. */
    suspend fun getOnlineUrls(fid: String?, ossFid: String?, fromUid: String?): VideoQualityResponse =
        getPlayUrls(fid, ossFid, fromUid)
}
