/*
 * Serves two interfaces with one captured target. As an OnItemClickListener, it forwards clicks by
 * kind to a shared-file fragment or to the subtitle transcoding screen. As an
 * ObservableOnSubscribe, it emits video addresses for the String held in target. subscribe ignores
 * the kind, so the type stored in target decides which role works.
 */
package com.bradetro.febboxtv.view.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * 列表条目点击与视频地址订阅的分发器。
 */
public final class ListItemClickHandler implements OnItemClickListener, ObservableOnSubscribe {
    public final int kind;
    public final Object target;

    public ListItemClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * 处理 RecyclerView 条目点击。
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Kind 0, and every kind other than 1 and 2, goes to the transcoding screen.
        switch (kind) {
            case 1:
                SharedFileActivity.ReceiveSharedListFragment.onReceivedItemClick((SharedFileActivity.ReceiveSharedListFragment) this.target, adapter, view, position);
                return;
            case 2:
                SharedFileActivity.SharedListFragment.onSharedItemClick((SharedFileActivity.SharedListFragment) this.target, adapter, view, position);
                return;
            default:
                TransCodeSubtitleActivity.onSubtitleItemClick((TransCodeSubtitleActivity) this.target, adapter, view, position);
                return;
        }
    }

    @Override
    public void subscribe(ObservableEmitter emitter) {
        VideoPlayVideoModel$getVideoUrl$1.emitVideoUrl((String) this.target, emitter);
    }
}
