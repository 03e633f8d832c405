/*
 * Shows a paged five-column grid of TV shows for one directory id, built on BaseListFragment. The
 * base class drives paging: getServiceData requests page mCurrentPage of size mPageSize, getData
 * turns the parsed MediaListResponse into rows, and initHolder binds each row. getBundle sets the
 * item and page classes used to parse responses and subscribes to back-pressed events. Tapping a
 * show opens TvShowsDetailActivity.
 */
package com.bradetro.febboxtv.view.page

import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bradetro.febboxtv.R
import com.bradetro.febboxtv.base.BaseListFragment
import com.bradetro.febboxtv.livedata.BackPressedLivaData
import com.bradetro.febboxtv.model.IMDBInfo
import com.bradetro.febboxtv.model.MediaListResponse
import com.bradetro.febboxtv.utils.Api
import com.bradetro.febboxtv.utils.GlideUtils
import com.bradetro.febboxtv.utils.arg
import com.bradetro.febboxtv.utils.gone
import com.bradetro.febboxtv.utils.request
import com.bradetro.febboxtv.utils.textShadow
import com.bradetro.febboxtv.utils.visible
import com.bradetro.febboxtv.view.activity.TvShowsDetailActivity
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import io.reactivex.Observable

class TvShowsFragment : BaseListFragment<IMDBInfo, MediaListResponse>() {

    companion object {
        fun newInstance(fid: String): TvShowsFragment {
            return TvShowsFragment().apply {
                this.fid = fid
            }
        }
    }

    /**
     * Read through the arg() delegate, so instances are meant to be created with newInstance,
     * which sets it.
     */
    private var fid: String by arg()
    override fun initItemLayout(): Int = R.layout.item_medias
    /**
     * Scale applied by the base list to a focused item.
     */
    override fun initScaleValue(): Float = 1.1f
    override fun gridLayoutSpan(): Int = 5

    override fun getBundle(arguments: Bundle?) {
        mClass = IMDBInfo::class.java
        mPageClass = MediaListResponse::class.java
        // Observed for this fragment's lifecycle; a back-pressed event of type 9 smooth-scrolls
        // the grid back to the first item.
        BackPressedLivaData.get().observeInFragment(this) { event ->
            if (event.type == 9) {
                mRecyclerView.smoothScrollToPosition(0)
            }
        }
    }

    override fun getServiceData(): Observable<String> {
        // Each call fetches the page the base class currently tracks, with the base class's page
        // size.
        return Api.getHomeDirectoryFiles(fid, mCurrentPage, mPageSize).request()
    }

    override fun onItemClick(): OnItemClickListener = OnItemClickListener { _, _, position ->
        val item = mAdapter.getItem(position)
        context?.let {
            // Runs only while the fragment has a context, and a null imdb_id is passed as an empty
            // string.
            TvShowsDetailActivity.start(it, item.imdb_id ?: "", item.poster)
        }
    }

    override fun getData(model: MediaListResponse): List<IMDBInfo> {
        // Copies the response list into a new ArrayList.
        return ArrayList(model.list)
    }

    /**
     * Loads the poster with a default cover as placeholder, then sets the rating badge.
     */
    override fun initHolder(helper: BaseViewHolder, item: IMDBInfo) {
        GlideUtils.load(
            context,
            item.poster,
            helper.getView<ImageView>(R.id.iv_poster),
            R.mipmap.default_video_cover
        )
        val tvRating = helper.getView<TextView>(R.id.tv_rating)
        val llRating = helper.getView<LinearLayout>(R.id.ll_rating)
        // A rating of exactly 0 hides the badge; for example 7.5 shows the badge with the text
        // "7.5" drawn through textShadow.
        if (item.rating == 0f) {
            llRating.gone()
        } else {
            llRating.visible()
            tvRating.textShadow(item.rating.toString(), 12)
        }
    }

}
