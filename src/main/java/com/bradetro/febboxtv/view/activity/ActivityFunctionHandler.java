/*
 * Adapts a two-argument Kotlin function into calls on one of three activities, chosen by the kind
 * fixed at construction. Each call casts both arguments to the types its target expects and passes
 * along the held activity. The activity's runtime class must therefore match the kind, or the cast
 * throws ClassCastException.
 */
package com.bradetro.febboxtv.view.activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.runtime.Composer;
import androidx.recyclerview.widget.RecyclerView;

import com.bradetro.febboxtv.base.BaseAdapter;

import kotlin.jvm.functions.Function2;

/**
 * 带 Activity 上下文的双参数回调分发器。
 */
public final class ActivityFunctionHandler implements Function2<Object, Object, Object> {
    /**
     * Kinds 0 and 1 have their own branches, and every other value, including a negative one, goes
     * to the playback branch.
     */
    public final int kind;
    public final AppCompatActivity activity;

    public ActivityFunctionHandler(AppCompatActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * 按 kind 分发到对应 Activity 的静态方法。
     */
    @Override
    public final Object invoke(Object e, Object p2) {
        switch (kind) {
            case 0:
                BaseAdapter adapter = (BaseAdapter) e;
                RecyclerView recyclerView = (RecyclerView) p2;
                return ChooseCountryActivity.initCountryList((ChooseCountryActivity) this.activity, adapter, recyclerView);
            case 1:
                Composer composer = (Composer) e;
                // Unboxing p2 here throws NullPointerException when it is null.
                int bits = ((Integer) p2).intValue();
                return TheaterMediaListActivity.theaterContent((TheaterMediaListActivity) this.activity, composer, bits);
            default:
                int first = ((Integer) e).intValue();
                int second = ((Integer) p2).intValue();
                return VideoPlayActivity.onValuesChanged((VideoPlayActivity) this.activity, first, second);
        }
    }
}
