/*
 * Handles item callbacks for the country and movie detail screens, always with an Integer position
 * and a second argument whose type depends on kind. The two captured objects swap roles by kind.
 * For kind 0 and the default, first is the adapter and second the activity. For kind 1, first is
 * the activity and second a Compose State.
 */
package com.bradetro.febboxtv.view.activity;

import android.view.View;

import androidx.compose.runtime.State;

import com.bradetro.febboxtv.base.BaseAdapter;

import kotlin.jvm.functions.Function2;

/**
 * ChooseCountryActivity 与 MovieDetailActivity 的条目回调分发器。
 */
public final class ItemClickCallback implements Function2<Object, Object, Object> {
    public final int kind;
    public final Object first;
    public final Object second;

    public ItemClickCallback(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
    /**
     * 按 kind 分发条目位置与附带参数。
     */
    @Override
    public final Object invoke(Object e, Object p2) {
        int position = ((Integer) e).intValue();
        switch (kind) {
            case 0: {
                View view = (View) p2;
                return ChooseCountryActivity.onCountryItemClick((BaseAdapter) this.first, (ChooseCountryActivity) this.second, position, view);
            }
            case 1: {
                // In this branch the second argument is a String command, not a View.
                String command = (String) p2;
                return MovieDetailActivity.onOptionSelected((MovieDetailActivity) this.first, (State) this.second, position, command);
            }
            default: {
                View view = (View) p2;
                return MovieDetailActivity.onMovieItemClick((BaseAdapter) this.first, (MovieDetailActivity) this.second, position, view);
            }
        }
    }
}
