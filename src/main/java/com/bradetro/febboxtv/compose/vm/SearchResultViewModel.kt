/*
 * Runs one search per keyword. search builds a new file pager, fetches the first article page from
 * the main API on the IO dispatcher, and publishes both together as Success. uiState is Loading
 * from construction, and after each keyword change, until the article request ends. Each search
 * cancels the previous job, so only the latest keyword publishes.
 */
package com.bradetro.febboxtv.compose.vm

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.cachedIn
import com.bradetro.febboxtv.auth.AccountAuthCoordinator
import com.bradetro.febboxtv.compose.data.page.SearchFilePagingSource
import com.bradetro.febboxtv.compose.data.page.getDefaultPagingConfig
import com.bradetro.febboxtv.http.BaseResponse
import com.bradetro.febboxtv.http.ServerException
import com.bradetro.febboxtv.http.executePreparedMainApiRequest
import com.bradetro.febboxtv.livedata.LoginFailureLiveData
import com.bradetro.febboxtv.model.UserArticle
import com.bradetro.febboxtv.utils.Api
import com.bradetro.febboxtv.utils.GSON
import com.bradetro.febboxtv.utils.ParameterizedTypeImpl
import com.bradetro.febboxtv.utils.tool.ToastUtils
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Search results for one keyword: the matching articles (first page) and the matching files of
 * the whole drive, paged. The keyword comes from the fragment's arguments ("keyword").
 */
@HiltViewModel
class SearchResultViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Empty when the argument is missing, and the first search then runs with the empty word.
     */
    var keyword: String = savedStateHandle.get<String>("keyword") ?: ""
        private set

    private val _uiState = MutableStateFlow<SearchResultUiState>(SearchResultUiState.Loading)
    val uiState: StateFlow<SearchResultUiState> = _uiState.asStateFlow()

    private var searchJob: Job? = null

    init {
        search()
    }

    /**
     * A new keyword drops the running search and starts over from Loading.
     */
    fun updateKeyword(keyword: String) {
        this.keyword = keyword
        search()
    }

    private fun search() {
        searchJob?.cancel()
        // Captured so the request and paging source keep this word if keyword changes while they
        // run.
        val word = keyword
        _uiState.value = SearchResultUiState.Loading
        // Files are searched from the drive's root folder ("0").
        val filesPager = Pager(getDefaultPagingConfig(30)) { SearchFilePagingSource(word, "0") }
            .flow
            .cachedIn(viewModelScope)
        // The pager is published only with Success, so files appear once the article request has
        // ended.
        searchJob = viewModelScope.launch {
            var articles: List<UserArticle> = emptyList()
            var total = 0
            try {
                val data = withContext(Dispatchers.IO) {
                    // An empty body parses to null and becomes ServerException(-1, "empty
                    // response").
                    val response = GSON.fromJson<BaseResponse<JsonObject>>(
                        executePreparedMainApiRequest(Api.searchArticle(1, word, "0", 1, 50)),
                        object : TypeToken<BaseResponse<JsonObject>>() {}.type
                    ) ?: throw ServerException(-1, "empty response")
                    // Signals the app-wide login failure first; the throw then leads to the toast
                    // and an empty article list.
                    if (AccountAuthCoordinator.isForcedLoginCode(response.code)) {
                        LoginFailureLiveData.get().postValue(true)
                        throw ServerException(response.code, response.msg ?: "")
                    }
                    // May be null. The reads below then parse "null" to no articles and fall back
                    // to a total of 0.
                    response.data
                }
                // A missing or badly formed "article_list" gives no articles, not an error.
                articles = runCatching {
                    @Suppress("UNCHECKED_CAST")
                    GSON.fromJson<Any?>(
                        data?.get("article_list").toString(),
                        ParameterizedTypeImpl(UserArticle::class.java)
                    ) as? List<UserArticle>
                }.getOrNull() ?: emptyList()
                // Falls back to the parsed count when "total" is missing or not a primitive, e.g.
                // 12 articles give 12. A non-numeric primitive makes asInt throw, so the catch
                // keeps the parsed articles with a total of 0.
                total = data?.get("total")?.takeIf { it.isJsonPrimitive }?.asInt ?: articles.size
            } catch (e: Exception) {
                // Rethrown so a search cancelled by a newer one never publishes Success over the
                // newer one's state.
                if (e is kotlinx.coroutines.CancellationException) throw e
                // The files are still shown when the article search fails.
                ToastUtils.showShort("Load failed:${e.message}")
            }
            _uiState.value = SearchResultUiState.Success(articles, filesPager, total)
        }
    }
}
