/*
 * Shows a search screen on which the user types a word or picks one from their server-side search
 * history, with the results shown in a child SearchResultFragment2 inside frameLayout. initData
 * loads the history and, if newInstance supplied a keyword, searches it at once. Each search path
 * (IME search action, search button, history tap) ends in searchVideo. That method adds the child
 * fragment on the first search and afterwards only calls updateKeyword on it. needCheckBackPressed
 * lets the host close the results panel before it handles back itself.
 */
package com.bradetro.febboxtv.view.page

import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.bradetro.febboxtv.R
import com.bradetro.febboxtv.base.CommonBaseAdapter
import com.bradetro.febboxtv.databinding.FragmentSearchBinding
import com.bradetro.febboxtv.http.HttpRequest
import com.bradetro.febboxtv.http.requestApi
import com.bradetro.febboxtv.livedata.FocusSearchIconLiveData
import com.bradetro.febboxtv.livedata.FocusSearchLiveData
import com.bradetro.febboxtv.model.SearchHistory
import com.bradetro.febboxtv.model.SearchHistoryResponse
import com.bradetro.febboxtv.utils.Api
import com.bradetro.febboxtv.utils.FragmentUtils
import com.bradetro.febboxtv.utils.KeyboardUtils
import com.bradetro.febboxtv.utils.argOrDefault
import com.bradetro.febboxtv.utils.databinding.FragmentBindingDelegate
import com.bradetro.febboxtv.utils.gone
import com.bradetro.febboxtv.utils.request
import com.bradetro.febboxtv.utils.subscribeTo
import com.bradetro.febboxtv.utils.tool.ToastUtils
import com.bradetro.febboxtv.base.BaseSimpleFragment
import com.bradetro.febboxtv.utils.transformMsg
import com.bradetro.febboxtv.utils.visible
import com.bradetro.febboxtv.view.fragment.SearchResultFragment2
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SearchFragment : Hilt_SearchFragment(R.layout.fragment_search) {

    companion object {
        /**
         * Stores the keyword through the argOrDefault delegate, so a blank keyword means initData
         * runs no automatic search.
         */
        fun newInstance(keyword: String): SearchFragment {
            val args = SearchFragment().apply {
                this.keyword = keyword
            }
            return args
        }
    }

    private val binding: FragmentSearchBinding by FragmentBindingDelegate(FragmentSearchBinding::class.java, this)
    private var keyword: String by argOrDefault("")
    /**
     * Null until the history request succeeds, and replaced by a new adapter on each successful
     * load.
     */
    private var historyAdapter: CommonBaseAdapter<SearchHistory>? = null
    private var lastChangedTime = 0L
    /**
     * Cached child results fragment; once it is set, later searches reuse it instead of adding
     * another.
     */
    private var searResultFragment: SearchResultFragment2? = null
    override fun initView() {
    }

    override fun initData() {
        loadSearchHistory()
        // Lets other screens post FocusSearchLiveData to move focus into the search box.
        FocusSearchLiveData.get().observeInFragment(this) {
            binding.etSearch.requestFocus()
        }

        // A prefilled keyword puts the caret at its end (for example "cat" gives selection 3) and
        // searches right away.
        if (keyword.isNotBlank()) {
            binding.etSearch.setText(keyword)
            binding.etSearch.setSelection(keyword.length)
            searchVideo(keyword)
        }
    }

    override fun initListener() {
        binding.ivDelete.setOnClickListener {
            // Asks the server to delete the history; only onNext empties the local list, so on
            // error the list stays and a toast shows the error message.
            subscribeTo(
                Api.deleteSearchHistory("0").request().transformMsg(this),
                onSubscribe = {
                    showLoadingView()
                },
                onNext = {
                    hideLoadingView()
                    historyAdapter?.setList(ArrayList())
                },
                onError = {
                    hideLoadingView()
                    ToastUtils.showShort(
                        getString(R.string.delete_search_history) +
                                ":" +
                                it.message
                    )
                }
            )
        }
        // D-pad up on the search box is consumed and signals FocusSearchIconLiveData, and every
        // other key returns false so the default handling runs.
        binding.etSearch.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_DPAD_UP && event.action == KeyEvent.ACTION_DOWN) {
                FocusSearchIconLiveData.get().value = true
                return@setOnKeyListener true
            }
            return@setOnKeyListener false
        }
        // Searches only for the IME search action with non-blank text, and returns false so the
        // action is not reported as consumed.
        binding.etSearch.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH && binding.etSearch.text.toString()
                    .isNotBlank()
            ) {
                searchVideo(binding.etSearch.text.toString())
                KeyboardUtils.hideSoftInput(binding.etSearch)
            }
            return@OnEditorActionListener false
        })
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (s?.toString().isNullOrEmpty()) {
                    lastChangedTime = System.currentTimeMillis()
                } else {
                    (System.currentTimeMillis() - lastChangedTime).let {
                        if (it < 500) {
                            lastChangedTime = System.currentTimeMillis()
                        } else {
                            lastChangedTime = System.currentTimeMillis()
                        }
                    }
                }
            }

        })
        // Uses isEmpty rather than isNotBlank, so unlike the IME path, whitespace-only text such
        // as "  " is still searched.
        binding.tvDoSearch.setOnClickListener {
            if (binding.etSearch.text.toString().isEmpty()) {
                return@setOnClickListener
            }
            searchVideo(binding.etSearch.text.toString())

        }
    }

    /**
     * Returns true when it has just hidden the results panel so the caller can treat back as
     * handled, and false when the panel was already not visible.
     */
    fun needCheckBackPressed(): Boolean {
        if (binding.frameLayout.visibility == View.VISIBLE) {
            binding.frameLayout.gone()
            return true
        }
        return false
    }

    private fun loadSearchHistory() {
        // Builds the history adapter inside onSuccess; a null history_list becomes an empty list,
        // so rvHistory still gets an adapter.
        lifecycleScope.requestApi(SearchHistoryResponse::class.java) {
            api = HttpRequest.post("user_search_history_list")
                .request()
            onSuccess {
                (it.history_list ?: ArrayList()).let { historyList ->
                    historyAdapter = object : CommonBaseAdapter<SearchHistory>(
                        R.layout.item_search,
                        historyList
                    ) {
                        override fun convert(
                            helper: BaseViewHolder,
                            item: SearchHistory
                        ) {
                            helper.setText(R.id.tv_search_word, item.word)
                        }
                    }
                    // Tapping an entry copies its word into the search box and searches it, and a
                    // null word is searched as an empty string.
                    historyAdapter!!.setOnItemClickListener { _, _, position ->
                        val word = historyAdapter!!.getItem(position).word
                        binding.etSearch.setText(word)
                        searchVideo(word ?: "")
                    }
                    binding.rvHistory.adapter = historyAdapter
                }
            }
        }
    }

    private fun searchVideo(keyword: String) {
        // Clears focus from the edit box, shows the results panel, then moves focus to the search
        // button.
        binding.etSearch.clearFocus()
        binding.frameLayout.visible()
        binding.tvDoSearch.requestFocus()
        if (searResultFragment == null) {
            // Checks the child fragment manager by tag first, so a fragment already attached under
            // "SearchResultFragment2" is reused and no second one with the same tag is added.
            searResultFragment = childFragmentManager.findFragmentByTag(
                "SearchResultFragment2"
            ) as? SearchResultFragment2
        }
        if (searResultFragment == null) {
            // The first search creates the child with its keyword and adds it into frameLayout;
            // later searches pass only the new keyword.
            searResultFragment = SearchResultFragment2.newInstance(keyword)
            FragmentUtils.add(
                childFragmentManager,
                searResultFragment!!,
                R.id.frameLayout,
                "SearchResultFragment2"
            )
        } else {
            searResultFragment!!.updateKeyword(keyword)
        }
    }

}
