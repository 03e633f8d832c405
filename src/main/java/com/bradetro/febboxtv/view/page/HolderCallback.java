/*
 * Adapts a two-argument Kotlin function to one of three static item binders, chosen by the kind
 * fixed at construction. The first argument is always cast to BaseViewHolder, and the second is
 * passed through unchanged or cast to FileFolder.
 */
package com.bradetro.febboxtv.view.page;

import com.bradetro.febboxtv.model.FileFolder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import kotlin.jvm.functions.Function2;

public final class HolderCallback implements Function2 {
    public final int kind;

    public HolderCallback(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object param1, Object param2) {
        switch (this.kind) {
            case 0:
                return SearchArticleItemHelper.bindArticle((BaseViewHolder) param1, param2);
            case 1:
                return FilesFragment.bindFolderItem((BaseViewHolder) param1, (FileFolder) param2);
            default:
                return FilesSelectFragment.bindFolderItem((BaseViewHolder) param1, (FileFolder) param2);
        }
    }
}
