/*
 * Two-argument callback for the quality list of VideoQualityDialogFragment. Type 0 receives a
 * BaseAdapter and a RecyclerView for setup, and any other type binds a DownloadUrl into a
 * BaseViewHolder.
 */
package com.bradetro.febboxtv.view.dialog;

import androidx.recyclerview.widget.RecyclerView;

import com.bradetro.febboxtv.base.BaseAdapter;
import com.bradetro.febboxtv.model.DownloadUrl;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import kotlin.jvm.functions.Function2;

public final class VideoQualityDialogCallback implements Function2 {
    public final int type;
    public final VideoQualityDialogFragment fragment;

    public VideoQualityDialogCallback(VideoQualityDialogFragment videoQualityDialogFragment, int i) {
        this.type = i;
        this.fragment = videoQualityDialogFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Arguments are cast in the order the branch expects, so swapping them throws
        // ClassCastException.
        switch (this.type) {
            case 0:
                return VideoQualityDialogFragment.setupAdapter(this.fragment, (BaseAdapter) obj, (RecyclerView) obj2);
            default:
                return VideoQualityDialogFragment.bindQualityItem(this.fragment, (BaseViewHolder) obj, (DownloadUrl) obj2);
        }
    }
}
