/*
 * Lets a single class stand in for six one-argument Kotlin functions used by SearchFragment: a
 * focus request, the delete-history error and success paths, a subscribe hook that receives a
 * Disposable, request configuration on a RetrofitCoroutineDSL, and loaded search history. The
 * constructor's kind selects which static SearchFragment method gets the fragment and the cast
 * argument.
 */
package com.bradetro.febboxtv.view.page;

import com.bradetro.febboxtv.http.ApiException;
import com.bradetro.febboxtv.http.RetrofitCoroutineDSL;
import com.bradetro.febboxtv.model.SearchHistoryResponse;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.functions.Function1;

public final class SearchFragmentCallback implements Function1 {
    public final int kind;
    public final SearchFragment fragment;

    public SearchFragmentCallback(SearchFragment searchFragment, int i) {
        this.kind = i;
        this.fragment = searchFragment;
    }

    @Override
    public final Object invoke(Object param) {
        // An argument of the wrong type for the chosen kind fails at the cast with
        // ClassCastException.
        switch (this.kind) {
            case 0:
                return SearchFragment.onFocusSearchRequested(this.fragment, (Boolean) param);
            case 1:
                return SearchFragment.onDeleteHistoryError(this.fragment, (ApiException) param);
            case 2:
                return SearchFragment.showLoadingOnSubscribe(this.fragment, (Disposable) param);
            case 3:
                return SearchFragment.onDeleteHistorySuccess(this.fragment, (String) param);
            case 4:
                return SearchFragment.configureHistoryRequest(this.fragment, (RetrofitCoroutineDSL) param);
            default:
                return SearchFragment.onSearchHistoryLoaded(this.fragment, (SearchHistoryResponse) param);
        }
    }
}
