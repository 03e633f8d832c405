/*
 * Loads the articles that match a keyword read from saved navigation state once, when the view
 * model is created. It publishes them as a read-only StateFlow, alongside a Compose `refresh` flag
 * for the loading indicator. The request runs on the IO dispatcher and its body is parsed into a
 * JSON-object response wrapper. Forced-login codes post to the login-failure LiveData and then
 * throw.
 */
package com.bradetro.febboxtv.compose.vm

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.bradetro.febboxtv.auth.AccountAuthCoordinator
import com.bradetro.febboxtv.http.BaseResponse
import com.bradetro.febboxtv.http.ServerException
import com.bradetro.febboxtv.http.executePreparedMainApiRequest
import com.bradetro.febboxtv.livedata.LoginFailureLiveData
import com.bradetro.febboxtv.model.UserArticle
import com.bradetro.febboxtv.utils.Api
import com.bradetro.febboxtv.utils.GSON
import com.bradetro.febboxtv.utils.ParameterizedTypeImpl
import com.bradetro.febboxtv.utils.coroutine.execute
import com.bradetro.febboxtv.utils.tool.ToastUtils
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import javax.inject.Inject

@HiltViewModel
class SearchArticleViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * Any missing key still yields a string, because null.toString() in Kotlin is the text "null",
     * and that text is then sent as the keyword.
     */
    private val keyword: String = savedStateHandle.get<Any>("keyword").toString()

    /**
     * Starts true so the UI shows loading even before onStart runs.
     */
    var refresh by mutableStateOf(true)


    private val _articleList = MutableStateFlow<List<UserArticle>>(emptyList())
    val articleList = _articleList.asStateFlow()

    init {
        loadArticleList()
    }

    private fun loadArticleList() {
        execute {
            val params = Api.searchArticle(1, keyword, "0", 1, 100)
            val data = withContext(Dispatchers.IO) {
                async {
                    val body = executePreparedMainApiRequest(params)
                    val response = GSON.fromJson<BaseResponse<JsonObject>>(
                        body,
                        object : TypeToken<BaseResponse<JsonObject>>() {}.type
                    ) ?: throw ServerException(-1, "empty response")
                    // Forced-login codes notify observers before failing the request
                    if (AccountAuthCoordinator.isForcedLoginCode(response.code)) {
                        LoginFailureLiveData.get().postValue(true)
                        throw ServerException(response.code, response.msg ?: "")
                    }
                    response
                }.await().data
            }

            // JsonElement.toString() re-serializes the array to JSON text. A missing key gives the
            // text "null", which Gson parses to null, so the list ends up empty.
            val listString = data.get("article_list").toString()
            // Malformed or mismatched JSON is caught here and becomes null rather than an error,
            // so the screen shows an empty list instead of a failure toast.
            val articleList = runCatching {
                GSON.fromJson<Any>(listString, ParameterizedTypeImpl(UserArticle::class.java)) as? List<UserArticle>
            }.getOrNull()

            _articleList.update {
                articleList ?: ArrayList()
            }
        }.onStart {
            refresh = true
        }.onFinally {
            refresh = false
        }.onError {
            refresh = false
            ToastUtils.showShort("Load failed:${it.message}")
        }
    }
}
