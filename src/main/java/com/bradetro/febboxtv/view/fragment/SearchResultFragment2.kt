/*
 * Hosts the Compose search result screen in a Hilt fragment and keeps the search keyword in two
 * places, the "keyword" argument and SearchResultViewModel. newInstance seeds the argument.
 * updateKeyword later rewrites it and forwards the keyword to the view model once the fragment is
 * added.
 */
package com.bradetro.febboxtv.view.fragment

import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.bradetro.febboxtv.compose.theme.FebBoxTheme
import com.bradetro.febboxtv.compose.ui.screens.search.SearchResultScreen
import com.bradetro.febboxtv.compose.vm.SearchResultViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SearchResultFragment2 : Hilt_SearchResultFragment2() {
    private val vm by viewModels<SearchResultViewModel>()

    @Composable
    override fun OnContent() {
        FebBoxTheme {
            SearchResultScreen(vm)
        }
    }

    fun updateKeyword(keyword: String) {
        val args = arguments
        // An existing bundle is edited in place. Otherwise a new one is set only when the fragment
        // isn't added, because shouldSetArguments(false, isAdded) reduces to !isAdded.
        if (args != null) {
            args.putString("keyword", keyword)
        } else if (SearchResultKeywordArgs.shouldSetArguments(false, isAdded)) {
            arguments = bundleOf("keyword" to keyword)
        }
        // Before the fragment is added, the keyword is kept only in the arguments.
        if (isAdded) {
            vm.updateKeyword(keyword)
        }
    }

    companion object {
        fun newInstance(keyword: String) = SearchResultFragment2().apply {
            arguments = bundleOf("keyword" to keyword)
        }
    }
}
