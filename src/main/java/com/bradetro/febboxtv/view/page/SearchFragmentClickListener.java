/*
 * Sends view clicks to one of two static SearchFragment handlers, passing the stored fragment and
 * the clicked view. Kind 0 selects onDeleteHistoryClick, and every other kind selects
 * onSearchClick.
 */
package com.bradetro.febboxtv.view.page;

import android.view.View;

public final class SearchFragmentClickListener implements View.OnClickListener {
    public final int kind;
    public final SearchFragment fragment;

    public SearchFragmentClickListener(SearchFragment searchFragment, int i) {
        this.kind = i;
        this.fragment = searchFragment;
    }

    @Override
    public final void onClick(View param) {
        switch (this.kind) {
            case 0:
                SearchFragment.onDeleteHistoryClick(this.fragment, param);
                break;
            default:
                SearchFragment.onSearchClick(this.fragment, param);
                break;
        }
    }
}
