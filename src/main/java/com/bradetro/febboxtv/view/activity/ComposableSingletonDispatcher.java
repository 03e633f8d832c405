/*
 * Dispatches two-argument calls that hold no state except the kind. Kind 0 binds a Locale into a
 * country list row. Kinds 1 to 11 render the stored composable content of one activity screen,
 * given a Composer and an integer. Since the only field is the final kind, one instance per kind
 * can be shared across calls.
 */
package com.bradetro.febboxtv.view.activity;

import androidx.compose.runtime.Composer;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.Locale;

import kotlin.jvm.functions.Function2;

/**
 * Compose ComposableSingletons 内容与国家列表绑定的分发器。
 */
public final class ComposableSingletonDispatcher implements Function2<Object, Object, Object> {
    /**
     * Values 1 to 10 each map to their own screen. 11, and every value outside 0 to 10, render the
     * download screen content.
     */
    public final int kind;

    public ComposableSingletonDispatcher(int kind) {
        this.kind = kind;
    }

    /**
     * 按 kind 分发到对应的 ComposableSingletons 内容。
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0:
                return ChooseCountryActivity.convertCountryItem((BaseViewHolder) p1, (Locale) p2);
            case 1:
                // From kind 1 on, the second argument is unboxed, so a null value throws
                // NullPointerException before any content is reached.
                return ComposableSingletons$ArticleFilesActivityKt.content((Composer) p1, ((Integer) p2).intValue());
            case 2:
                return ComposableSingletons$ContinueMediaListActivityKt.content((Composer) p1, ((Integer) p2).intValue());
            case 3:
                return ComposableSingletons$FestivalMediaListActivityKt.content((Composer) p1, ((Integer) p2).intValue());
            case 4:
                return ComposableSingletons$GenreMediaListActivityKt.content((Composer) p1, ((Integer) p2).intValue());
            case 5:
                return ComposableSingletons$HomeMediaListActivityKt.content((Composer) p1, ((Integer) p2).intValue());
            case 6:
                return ComposableSingletons$MovieListActivityKt.content((Composer) p1, ((Integer) p2).intValue());
            case 7:
                return ComposableSingletons$MovieListDetailActivityKt.content((Composer) p1, ((Integer) p2).intValue());
            case 8:
                return ComposableSingletons$SearchArticleActivityKt.content((Composer) p1, ((Integer) p2).intValue());
            case 9:
                return ComposableSingletons$ShareLinkFilesActivityKt.content((Composer) p1, ((Integer) p2).intValue());
            case 10:
                return ComposableSingletons$SplashActivityKt.content((Composer) p1, ((Integer) p2).intValue());
            default:
                return ComposableSingletons$TvDownloadActivityKt.content((Composer) p1, ((Integer) p2).intValue());
        }
    }
}
