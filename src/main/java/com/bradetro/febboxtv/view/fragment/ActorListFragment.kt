/*
 * Shows a paged grid of actors for one title by filling in the hooks of BaseListFragment.
 * getBundle sets the model classes and a page size of 10, getServiceData requests the page for
 * imdbId and mCurrentPage, and getData pulls the actor list out of each response. initHolder then
 * binds each actor to a cell of a five-column grid, and a click opens ActorDetailActivity for that
 * actor. imdbId has to be set through newInstance before any page is requested.
 */
package com.bradetro.febboxtv.view.fragment

import android.os.Bundle
import com.bradetro.febboxtv.R
import com.bradetro.febboxtv.base.BaseListFragment
import com.bradetro.febboxtv.model.Actor
import com.bradetro.febboxtv.model.ActorResponse
import com.bradetro.febboxtv.utils.ActorListHelper
import com.bradetro.febboxtv.utils.Api
import com.bradetro.febboxtv.utils.arg
import com.bradetro.febboxtv.utils.request
import com.bradetro.febboxtv.view.activity.ActorDetailActivity
import com.bradetro.febboxtv.view.widget.UserAvatarView
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import io.reactivex.Observable

class ActorListFragment: BaseListFragment<Actor, ActorResponse>() {
    /**
     * Set only in newInstance, and read by getServiceData on every page request.
     */
    private var imdbId by arg<String>()

    /**
     * The arguments parameter is ignored, and only base-class fields are filled.
     */
    override fun getBundle(arguments: Bundle?) {
        mClass = Actor::class.java
        mPageClass = ActorResponse::class.java
        mPageSize = 10
    }

    override fun getServiceData(): Observable<String> {
        return request(Api.getVideoActors(imdbId, mCurrentPage))
    }

    override fun onItemClick(): OnItemClickListener {
        return OnItemClickListener { _, _, position ->
            val item = mAdapter.getItem(position)
            // The context is copied into a local so the null check smart-casts, and a click made
            // while the context is null does nothing.
            val context = context
            if (context != null) {
                ActorDetailActivity.start(context, item.actor_id ?: "")
            }
        }
    }

    override fun getData(model: ActorResponse): List<Actor> {
        // The response's actor_list goes through ActorListHelper.realActors and is then copied
        // into a new ArrayList.
        return ArrayList(ActorListHelper.realActors(model.actor_list))
    }

    override fun initHolder(helper: BaseViewHolder, item: Actor) {
        helper.setText(R.id.nickname, item.name)
        helper.setText(R.id.actor_role, item.role)
        // The name is passed along with the avatar value.
        helper.getView<UserAvatarView>(R.id.avatar).setAvatar(item.avatar,
                item.name)
    }

    override fun gridLayoutSpan(): Int {
        return 5
    }

    override fun initItemLayout(): Int {
        return R.layout.item_of_actor
    }

    companion object {

        /**
         * The only shown way to set imdbId.
         */
        fun newInstance(imdbId: String): ActorListFragment {
            return ActorListFragment().apply {
                this.imdbId = imdbId
            }
        }
    }
}
