/*
 * Builds the theater home screen and serves the paged lists behind it. getHomeData starts six
 * loads at once on the IO dispatcher and waits for all of them. It then flattens the server's
 * section blocks and four further lists into one ordered list, where every section is a title row
 * followed by a content row. Each Pager wraps a fresh PagingSource from a private companion
 * factory, and all of them use getDefaultPagingConfig(50). getMovieList and getMovieListMediaList
 * each make a single request through doRequest and parse one member of the returned JSON with
 * Gson.
 */
package com.bradetro.febboxtv.compose.data.repository.theater

import androidx.paging.Pager
import androidx.paging.PagingData
import androidx.paging.PagingSource

import com.bradetro.febboxtv.compose.data.page.CollectMovieListPagingSource
import com.bradetro.febboxtv.compose.data.page.MediaFestivalPagingSource
import com.bradetro.febboxtv.compose.data.page.MovieGenrePagingSource
import com.bradetro.febboxtv.compose.data.page.MovieListDetailPagingSource
import com.bradetro.febboxtv.compose.data.page.TheaterCollectPagingSource
import com.bradetro.febboxtv.compose.data.page.TheaterMediaPagingSource
import com.bradetro.febboxtv.compose.data.page.TheaterMovieListPagingSource
import com.bradetro.febboxtv.compose.data.page.TheaterRecentPagingSource
import com.bradetro.febboxtv.compose.data.page.TheaterRecommendMediaPagingSource
import com.bradetro.febboxtv.compose.data.page.getDefaultPagingConfig
import com.bradetro.febboxtv.compose.data.repository.home.HomeFileListRepository
import com.bradetro.febboxtv.compose.model.BaseTheaterHomeItem
import com.bradetro.febboxtv.compose.model.MediaFestival
import com.bradetro.febboxtv.compose.model.MovieGenre
import com.bradetro.febboxtv.compose.model.MovieList
import com.bradetro.febboxtv.compose.model.TheaterHomeFestivalItem
import com.bradetro.febboxtv.compose.model.TheaterHomeGenreItem
import com.bradetro.febboxtv.compose.model.TheaterHomeMediaItem
import com.bradetro.febboxtv.compose.model.TheaterHomeRecentItem
import com.bradetro.febboxtv.compose.model.TheaterHomeTitleItem
import com.bradetro.febboxtv.compose.model.TheaterHomeType
import com.bradetro.febboxtv.compose.model.TheaterHomeWatchAgainItem
import com.bradetro.febboxtv.compose.model.TheaterMovieListItem
import com.bradetro.febboxtv.model.IMDBInfo
import com.bradetro.febboxtv.http.executePreparedMainApiRequest
import com.bradetro.febboxtv.http.parseMainApiResponse
import com.bradetro.febboxtv.utils.Api
import com.bradetro.febboxtv.utils.GSON
import com.bradetro.febboxtv.utils.fromJsonArray
import com.bradetro.febboxtv.utils.ParameterizedTypeImpl
import com.bradetro.febboxtv.utils.TimeUtils
import com.google.common.collect.ImmutableList

import java.lang.reflect.Type

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

// region ═══════════════════ 首页数据仓库 ═══════════════════

@Singleton
class DefaultTheaterHomeRepository @Inject constructor(
    internal val homeFileListRepository: HomeFileListRepository
) : TheaterHomeRepository {

    /**
     * Private factories for the paging sources. Each call builds a new instance, which the Pager
     * lambdas below rely on, because the Paging library cannot reuse a PagingSource after it has
     * been invalidated.
     */
    companion object {

        private fun createRecommendMediaPagingSource(type: String): PagingSource<Int, IMDBInfo> =
            TheaterRecommendMediaPagingSource(type)

        private fun createFestivalPagingSource(type: String): PagingSource<Int, MediaFestival> =
            MediaFestivalPagingSource(type)

        private fun createGenrePagingSource(type: String): PagingSource<Int, MovieGenre> =
            MovieGenrePagingSource(type)

        private fun createMediaPagingSource(type: String): PagingSource<Int, IMDBInfo> =
            TheaterMediaPagingSource(type)

        /**
         * The recent, collect and movie-list sources take no arguments, so every source they
         * create loads the same feed.
         */
        private fun createRecentPagingSource(): PagingSource<Int, IMDBInfo> =
            TheaterRecentPagingSource()

        private fun createCollectPagingSource(): PagingSource<Int, IMDBInfo> =
            TheaterCollectPagingSource()

        private fun createMovieListPagingSource(): PagingSource<Int, MovieList> =
            TheaterMovieListPagingSource()

        private fun createCollectMovieListPagingSource(): PagingSource<Int, MovieList> =
            CollectMovieListPagingSource()

        /**
         * Passes the list id and both sort arguments through unchanged, so each combination of
         * them gets its own source.
         */
        private fun createMovieListDetailPagingSource(
            movieListId: String, sort: String, sortBy: String
        ): PagingSource<Int, IMDBInfo> =
            MovieListDetailPagingSource(movieListId, sort, sortBy)
    }

    /**
     * pageSize sizes the first-page home loads made by the job and fetch helpers; every pager passes 50
     * to getDefaultPagingConfig instead.
     */
    internal val pageSize = 15

    /**
     * The six async children start together inside the withContext scope, so the total wait is
     * roughly the slowest load. If any child throws, the scope cancels the others and the
     * exception leaves getHomeData.
     */
    override suspend fun getHomeData(): List<BaseTheaterHomeItem> = withContext(Dispatchers.IO) {

        // theaterJob() returns a function that is invoked with this async scope. A null result
        // becomes an empty list and null entries are dropped, so the loop below sees only non-null
        // sections.
        val theaterDeferred = async { theaterJob()(this).orEmpty().filterNotNull() }
        val recommendDeferred = async { fetchRecommendList() }
        val mineDeferred = async { fetchMineMovieList() }
        val moviesDeferred = async { fetchMovies() }
        // tvShowsJob() is invoked the same way, but its result is used without orEmpty; only its
        // null entries are removed.
        val tvShowsDeferred = async { tvShowsJob()(this).filterNotNull() }
        val collectDeferred = async { loadCollectMovieList() }

        // Awaiting in argument order does not serialize the work, because all six children are
        // already running.
        val jobData = TheaterJobHomeData(
            theaterDeferred.await(),
            recommendDeferred.await(),
            mineDeferred.await(),
            moviesDeferred.await(),
            tvShowsDeferred.await(),
            collectDeferred.await()
        )

        // The order of additions is the display order: server theater sections first, then My
        // MovieLists, Movies, TV Shows, Collection MovieLists, and finally the recommend sections.
        val homeItems = ArrayList<BaseTheaterHomeItem>()

        for (current in jobData.theaterData) {
            // Sections with data_type "imdb" carry media entries. They are split by type into
            // recent, watch_again, favorite and a catch-all media branch, and each branch ends at
            // the continue below.
            if (current.data_type == "imdb") {
                if (current.type == "recent") {
                    val t = TheaterHomeType.RECENT
                    val title = current.title
                    val total = current.total
                    val type = current.type
                    // More than ten entries turns on the more link, so a total of 11 gives true
                    // and a total of 10 gives false. Every server-driven section in this method
                    // uses the same threshold.
                    val hasMore = current.total > 10
                    homeItems.add(
                        TheaterHomeTitleItem(
                            type = t,
                            total = total,
                            haveMore = hasMore,
                            serviceType = type,
                            title = title
                        )
                    )

                    // current.list is serialized back to JSON and parsed as IMDBInfo, which turns
                    // the loosely typed list into typed objects. A failed parse gives null.
                    val parsed =
                        GSON.fromJsonArray(GSON.toJson(current.list), IMDBInfo::class.java).getOrNull()

                    // A null or mismatched parse becomes an empty list, so the section still shows
                    // its title row, with no entries under it.
                    val imdbList = parsed as? List<IMDBInfo> ?: ArrayList()
                    for (info in imdbList) {
                        // Entries without progress, or with a runtime of zero, keep their existing
                        // progressDesc. The zero check keeps a zero runtime from reaching
                        // calPercent.
                        if (info.movie_progress != null && info.movie_progress.runtime != 0) {
                            // progressDesc is the percent, a slash, then the formatted runtime.
                            // Runtime is multiplied by 1000L so the product is a Long: for
                            // example, runtime 5400 becomes 5,400,000 before stringForTime formats
                            // it.
                            info.progressDesc =
                                "${
                                    TimeUtils.calPercent(
                                        info.movie_progress.seconds,
                                        info.movie_progress.runtime
                                    )
                                }%/${TimeUtils.stringForTime(info.movie_progress.runtime * 1000L)}"
                        }
                    }
                    homeItems.add(
                        TheaterHomeRecentItem(
                            total = total,
                            haveMore = hasMore,
                            serviceType = type,
                            list = imdbList,
                            title = title
                        )
                    )
                } else if (current.type == "watch_again") {
                    // Uses the same title, parsing and progress steps as the recent branch, but
                    // emits a TheaterHomeWatchAgainItem under WATCH_AGAIN.
                    val t = TheaterHomeType.WATCH_AGAIN
                    val title = current.title
                    val total = current.total
                    val type = current.type
                    val hasMore = current.total > 10

                    homeItems.add(
                        TheaterHomeTitleItem(
                            type = t,
                            total = total,
                            haveMore = hasMore,
                            serviceType = type,
                            title = title
                        )
                    )

                    val parsed =
                        GSON.fromJsonArray(GSON.toJson(current.list), IMDBInfo::class.java).getOrNull()
                    val imdbList = parsed as? List<IMDBInfo> ?: ArrayList()
                    for (info in imdbList) {
                        if (info.movie_progress != null && info.movie_progress.runtime != 0) {
                            info.progressDesc =
                                "${
                                    TimeUtils.calPercent(
                                        info.movie_progress.seconds,
                                        info.movie_progress.runtime
                                    )
                                }%/${TimeUtils.stringForTime(info.movie_progress.runtime * 1000L)}"
                        }
                    }

                    homeItems.add(
                        TheaterHomeWatchAgainItem(
                            total = total,
                            haveMore = hasMore,
                            serviceType = type,
                            list = imdbList,
                            title = title
                        )
                    )
                } else if (current.type == "favorite") {
                    // Favorites get a FAVORITE title row but no progress text. Their content goes
                    // into a TheaterHomeMediaItem, using the parsed list as it is.
                    val t = TheaterHomeType.FAVORITE
                    val title = current.title
                    val total = current.total
                    val type = current.type
                    val hasMore = current.total > 10

                    homeItems.add(
                        TheaterHomeTitleItem(
                            type = t,
                            total = total,
                            haveMore = hasMore,
                            serviceType = type,
                            title = title
                        )
                    )

                    val parsed =
                        GSON.fromJsonArray(GSON.toJson(current.list), IMDBInfo::class.java).getOrNull()
                    val mediaList = parsed as? List<IMDBInfo> ?: ArrayList()

                    homeItems.add(
                        TheaterHomeMediaItem(
                            total = total,
                            haveMore = hasMore,
                            serviceType = type,
                            list = mediaList,
                            title = title
                        )
                    )
                } else {
                    // Any other imdb type is shown as a generic MEDIA section, and its server type
                    // is kept as serviceType.
                    val t = TheaterHomeType.MEDIA
                    val title = current.title
                    val total = current.total
                    val type = current.type
                    val hasMore = current.total > 10

                    homeItems.add(
                        TheaterHomeTitleItem(
                            type = t,
                            total = total,
                            haveMore = hasMore,
                            serviceType = type,
                            title = title
                        )
                    )

                    val parsed =
                        GSON.fromJsonArray(GSON.toJson(current.list), IMDBInfo::class.java).getOrNull()
                    // Unlike the favorite branch, this list is copied into a Guava ImmutableList,
                    // a snapshot that cannot be modified later.
                    val mediaList =
                        ImmutableList.copyOf(parsed as? List<IMDBInfo> ?: ArrayList())

                    homeItems.add(
                        TheaterHomeMediaItem(
                            total = total,
                            haveMore = hasMore,
                            serviceType = type,
                            list = mediaList,
                            title = title
                        )
                    )
                }
                // Skips the non-imdb checks below, which would otherwise test current.type again.
                continue
            }
            val type = current.type
            // Among non-imdb sections, only genre_list and festival produce rows here. Any other
            // type is dropped without even a title row.
            if (type == "genre_list") {
                val t = TheaterHomeType.MOVIE_GENRE
                val title = current.title
                val total = current.total
                val dataType = current.type
                val hasMore = current.total > 10
                homeItems.add(
                    TheaterHomeTitleItem(
                        type = t,
                        total = total,
                        haveMore = hasMore,
                        serviceType = dataType,
                        title = title
                    )
                )

                val parsed =
                    GSON.fromJsonArray(GSON.toJson(current.list), MovieGenre::class.java).getOrNull()
                // Genre entries are parsed as MovieGenre. The genre item takes no title, so only
                // the title row carries it.
                val genreList = parsed as? List<MovieGenre> ?: ArrayList()

                homeItems.add(
                    TheaterHomeGenreItem(
                        total = total,
                        haveMore = hasMore,
                        serviceType = dataType,
                        list = genreList
                    )
                )
            } else if (type == "festival") {
                // Festival sections are shown under FESTIVAL_AWARDS. Here only "festival" matches,
                // whereas the recommend loop also maps "streaming" to this type.
                val t = TheaterHomeType.FESTIVAL_AWARDS
                val title = current.title
                val total = current.total
                val dataType = current.type
                val hasMore = current.total > 10
                homeItems.add(
                    TheaterHomeTitleItem(
                        type = t,
                        total = total,
                        haveMore = hasMore,
                        serviceType = dataType,
                        title = title
                    )
                )

                val parsed = GSON.fromJsonArray(GSON.toJson(current.list), MediaFestival::class.java).getOrNull()
                val festivalList = parsed as? List<MediaFestival> ?: ArrayList()

                homeItems.add(
                    TheaterHomeFestivalItem(
                        total = total,
                        haveMore = hasMore,
                        serviceType = dataType,
                        list = festivalList
                    )
                )
            }
        }

        // The four fixed sections below are added only when their list is non-empty. Each passes
        // total 0, a title row with haveMore true, and a content row with haveMore false. Their
        // lists come from separate loads rather than from a server block with a count.
        if (jobData.mineMovieList.size > 0) {
            val t = TheaterHomeType.MINE_MOVIE_LIST
            homeItems.add(
                TheaterHomeTitleItem(
                    type = t,
                    total = 0,
                    haveMore = true,
                    serviceType = "My MovieLists",
                    title = "My MovieLists"
                )
            )
            // Both rows carry the MINE_MOVIE_LIST type explicitly and use the section label as
            // serviceType.
            homeItems.add(
                TheaterMovieListItem(
                    type = t,
                    total = 0,
                    haveMore = false,
                    serviceType = "My MovieLists",
                    list = jobData.mineMovieList,
                    title = "My MovieLists"
                )
            )
        }

        // Movies uses serviceType "-8" and TV Shows uses "-9". These values are passed on as they
        // stand.
        if (jobData.movies.size > 0) {
            val t = TheaterHomeType.MOVIE
            homeItems.add(
                TheaterHomeTitleItem(
                    type = t,
                    total = 0,
                    haveMore = true,
                    serviceType = "-8",
                    title = "Movies"
                )
            )
            // The content row takes the movies list from its load directly, with no parsing or
            // progress text.
            homeItems.add(
                TheaterHomeMediaItem(
                    type = t,
                    total = 0,
                    haveMore = false,
                    serviceType = "-8",
                    list = jobData.movies,
                    title = "Movies"
                )
            )
        }

        if (jobData.tvShows.size > 0) {
            val t = TheaterHomeType.TV_SHOWS
            homeItems.add(
                TheaterHomeTitleItem(
                    type = t,
                    total = 0,
                    haveMore = true,
                    serviceType = "-9",
                    title = "TV Shows"
                )
            )
            homeItems.add(
                TheaterHomeMediaItem(
                    type = t,
                    total = 0,
                    haveMore = false,
                    serviceType = "-9",
                    list = jobData.tvShows,
                    title = "TV Shows"
                )
            )
        }

        // Collection MovieLists reuses its title string as serviceType for both rows.
        if (jobData.collectMovieList.size > 0) {
            val t = TheaterHomeType.COLLECT_MOVIE_LIST
            val title = "Collection MovieLists"
            homeItems.add(
                TheaterHomeTitleItem(
                    type = t,
                    total = 0,
                    haveMore = true,
                    serviceType = title,
                    title = title
                )
            )
            homeItems.add(
                TheaterMovieListItem(
                    type = t,
                    total = 0,
                    haveMore = false,
                    serviceType = title,
                    list = jobData.collectMovieList,
                    title = title
                )
            )
        }

        // region ===== Recommend 推荐数据 =====
        for (current in jobData.recommendData) {
            // Recommend imdb sections are always shown as MEDIA, whatever their type. They get no
            // recent or favorite split and no progress text.
            if (current.data_type == "imdb") {
                val t = TheaterHomeType.MEDIA
                val title = current.title
                val total = current.total
                val type = current.type
                val hasMore = current.total > 10
                homeItems.add(
                    TheaterHomeTitleItem(
                        type = t,
                        total = total,
                        haveMore = hasMore,
                        serviceType = type,
                        title = title
                    )
                )

                val parsed =
                    GSON.fromJsonArray(GSON.toJson(current.list), IMDBInfo::class.java).getOrNull()
                val mediaList = parsed as? List<IMDBInfo> ?: ArrayList()

                homeItems.add(
                    TheaterHomeMediaItem(
                        total = total,
                        haveMore = hasMore,
                        serviceType = type,
                        list = mediaList,
                        title = title
                    )
                )
                continue
            }
            val type = current.type
            // Both "festival" and "streaming" recommend blocks are parsed as MediaFestival and
            // rendered as festival sections. Other non-imdb types add nothing.
            if (type == "festival" || type == "streaming") {
                val t = TheaterHomeType.FESTIVAL_AWARDS
                val title = current.title
                val total = current.total
                val dataType = current.type
                val hasMore = current.total > 10
                homeItems.add(
                    TheaterHomeTitleItem(
                        type = t,
                        total = total,
                        haveMore = hasMore,
                        serviceType = dataType,
                        title = title
                    )
                )

                val parsed = GSON.fromJsonArray(GSON.toJson(current.list), MediaFestival::class.java).getOrNull()

                val festivalList = parsed as? List<MediaFestival> ?: ArrayList()

                homeItems.add(
                    TheaterHomeFestivalItem(
                        total = total,
                        haveMore = hasMore,
                        serviceType = dataType,
                        list = festivalList
                    )
                )
            } else if (type == "genre_list") {
                // Genre blocks follow the same parse-and-fallback steps as the genre branch of the
                // theater loop.
                val t = TheaterHomeType.MOVIE_GENRE
                val title = current.title
                val total = current.total
                val dataType = current.type
                val hasMore = current.total > 10

                homeItems.add(
                    TheaterHomeTitleItem(
                        type = t,
                        total = total,
                        haveMore = hasMore,
                        serviceType = dataType,
                        title = title
                    )
                )

                val parsed =
                    GSON.fromJsonArray(GSON.toJson(current.list), MovieGenre::class.java).getOrNull()

                val genreList = parsed as? List<MovieGenre> ?: ArrayList()

                homeItems.add(
                    TheaterHomeGenreItem(
                        total = total,
                        haveMore = hasMore,
                        serviceType = dataType,
                        list = genreList
                    )
                )
            }
        }

        // Returned as built; the caller receives the ArrayList typed as a read-only List.
        homeItems
    }

    /**
     * This is a getter, not a stored value. Each read builds a new Pager and a new flow with its
     * own paging state, so reading the property twice gives two independent flows.
     */
    override val recentPager: Flow<PagingData<IMDBInfo>>
        get() = Pager(getDefaultPagingConfig(50)) {
            createRecentPagingSource()
        }.flow

    override val collectPager: Flow<PagingData<IMDBInfo>>
        get() = Pager(getDefaultPagingConfig(50)) {
            createCollectPagingSource()
        }.flow

    /**
     * Each call returns a new flow. The type string is captured and handed to every source the
     * Pager creates on refresh.
     */
    override fun getRecommendMediaPager(type: String): Flow<PagingData<IMDBInfo>> =
        Pager(getDefaultPagingConfig(50)) {
            createRecommendMediaPagingSource(type)
        }.flow

    override fun getFestivalPager(type: String): Flow<PagingData<MediaFestival>> =
        Pager(getDefaultPagingConfig(50)) {
            createFestivalPagingSource(type)
        }.flow

    override fun getGenrePager(type: String): Flow<PagingData<MovieGenre>> =
        Pager(getDefaultPagingConfig(50)) {
            createGenrePagingSource(type)
        }.flow

    override fun getMediaPager(type: String): Flow<PagingData<IMDBInfo>> =
        Pager(getDefaultPagingConfig(50)) {
            createMediaPagingSource(type)
        }.flow

    /**
     * Fetches movie lists in one request, without paging; 1 and num are passed to Api.getMovieList
     * as given.
     */
    override suspend fun getMovieList(num: Int): List<MovieList> {
        val requestUrl = Api.getMovieList(1, num)

        val result = doRequest(requestUrl)

        // The list member is turned back into a JSON string so that Gson can parse it with an
        // explicit element type.
        val jsonArray = (result as JsonObject).get("list").toString()

        // Parse errors, and a result that is not a List, both collapse to an empty ArrayList.
        return runCatching {
            GSON.fromJson<Any?>(
                jsonArray,
                ParameterizedTypeImpl(MovieList::class.java)
            ) as? List<MovieList>
        }.getOrNull() ?: ArrayList()
    }

    /**
     * The movie list and collected movie list pagers are built fresh on each read, like
     * recentPager.
     */
    override val movieListPager: Flow<PagingData<MovieList>>
        get() = Pager(getDefaultPagingConfig(50)) {
            createMovieListPagingSource()
        }.flow

    override val collectMovieListPager: Flow<PagingData<MovieList>>
        get() = Pager(getDefaultPagingConfig(50)) {
            createCollectMovieListPagingSource()
        }.flow

    /**
     * sort and sortBy travel to every source this Pager creates, so changing the order needs a new
     * call.
     */
    override fun getMovieListDetailPager(
        movieListId: String,
        sort: String,
        sortBy: String
    ): Flow<PagingData<IMDBInfo>> =
        Pager(getDefaultPagingConfig(50)) {
            createMovieListDetailPagingSource(movieListId, sort, sortBy)
        }.flow

    override suspend fun getMovieListMediaList(movieListId: String): List<IMDBInfo> {
        // The sort arguments "asc" and "title", plus 1 and 10, are fixed here. Unlike
        // getMovieListDetailPager, the caller cannot choose them.
        val requestUrl = Api.getMovieListDetail(movieListId, "asc", "title", 1, 10)

        val result = doRequest(requestUrl)

        // The playlist member holds the list object itself. It is re-serialized and parsed as a
        // single MovieList through a TypeToken.
        val playMovieListData = (result as JsonObject).get("playlist").toString()
        val movieList: MovieList? = runCatching {
            val type: Type = object : TypeToken<MovieList>() {}.type
            GSON.fromJson<Any?>(
                playMovieListData,
                type
            ) as? MovieList
        }.getOrNull()

        // A movie list whose imdb_list is null yields an empty list.
        return movieList!!.imdb_list ?: emptyList()
    }

    // Runs the request on the IO dispatcher and unwraps the response data.
    @Suppress("UNCHECKED_CAST")
    private suspend fun doRequest(map: HashMap<String, Any?>): JsonObject? = withContext(Dispatchers.IO) {
        // The cast to HashMap<String, Any> is unchecked because generics are erased at runtime,
        // which is why the warning is suppressed. Only the data member of the parsed response is
        // returned.
        parseMainApiResponse<JsonObject>(executePreparedMainApiRequest(map as HashMap<String, Any>)).data
    }
}
// endregion
