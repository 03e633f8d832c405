/*
 * Maps one argument to a value through one of nine static helpers spread over
 * SearchArticleItemHelper, FilesFragment, FilesSelectFragment, LoginFragment, OfflineFragment and
 * SharedFragment, chosen by kind. No fragment instance is held, so every target is static and only
 * the argument varies.
 */
package com.bradetro.febboxtv.view.page;

import com.bradetro.febboxtv.model.FileItem;
import com.bradetro.febboxtv.model.HomeTabType;

import java.util.HashMap;

import kotlin.jvm.functions.Function1;

public final class ValueCallback implements Function1 {
    public final int kind;

    public ValueCallback(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object param1) {
        // Kinds 1 through 4 expect a HashMap, kind 0 passes the argument uncast, kind 5 expects a
        // Long, and kinds 7 and above expect a FileItem.
        switch (this.kind) {
            case 0:
                return SearchArticleItemHelper.articleItemType(param1);
            case 1:
                return FilesFragment.extractListType((HashMap) param1);
            case 2:
                return FilesFragment.extractListTypeValue((HashMap) param1);
            case 3:
                return FilesSelectFragment.extractListType((HashMap) param1);
            case 4:
                return FilesSelectFragment.extractListTypeValue((HashMap) param1);
            case 5:
                return LoginFragment.onTimerTick((Long) param1);
            case 6:
                return OfflineFragment.ignoreTabType((HomeTabType) param1);
            case 7:
                return SharedFragment.viewTypeOf((FileItem) param1);
            default:
                return SharedFragment.itemViewTypeOf((FileItem) param1);
        }
    }
}
