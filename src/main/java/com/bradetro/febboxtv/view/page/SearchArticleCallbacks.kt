/*
 * Binds rows of the search article header and assigns view types: a UserArticle is type 1 and
 * anything else, such as the "More" string, is type 2.
 */
package com.bradetro.febboxtv.view.page

import com.bradetro.febboxtv.R
import com.bradetro.febboxtv.model.UserArticle
import com.bradetro.febboxtv.view.widget.UserAvatarView
import com.chad.library.adapter.base.viewholder.BaseViewHolder

internal object SearchArticleCallbacks {
    fun bindArticle(holder: BaseViewHolder, item: Any?) {
        if (item is UserArticle) {
            holder.setText(R.id.tvArticleTitle, item.title)
            holder.setText(R.id.tvArticleUsername, item.username)
            holder.getView<UserAvatarView>(R.id.ivArticleAvatar).setAvatar(item.avatar, item.username)
        }
    }

    fun articleItemType(item: Any?): Int = if (item is UserArticle) 1 else 2
}
