/*
 * Shows a paged five-column grid of the movies in one directory, fetched by
 * Api.getHomeDirectoryFiles with fid and the base fragment's current page and page size. Each cell
 * shows the poster and hides the rating and runtime views when their value is zero. Tapping a cell
 * opens MovieDetailActivity with that item's imdb_id and poster. newInstance sets fid, which
 * getServiceData reads on every page request.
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
import com.bradetro.febboxtv.utils.TimeUtils
import com.bradetro.febboxtv.utils.arg
import com.bradetro.febboxtv.utils.gone
import com.bradetro.febboxtv.utils.request
import com.bradetro.febboxtv.utils.textShadow
import com.bradetro.febboxtv.utils.visible
import com.bradetro.febboxtv.view.activity.MovieDetailActivity
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import io.reactivex.Observable

import java.util.ArrayList

class MoviesFragment : BaseListFragment<IMDBInfo, MediaListResponse>() {

    companion object {
        fun newInstance(fid: String): MoviesFragment {
            val f = MoviesFragment()
            f.fid = fid
            return f
        }
    }

    private var fid: String by arg()

    override fun getData(model: MediaListResponse): List<IMDBInfo> = ArrayList(model.list)

    override fun initHolder(helper: BaseViewHolder, item: IMDBInfo) {
        GlideUtils.load(context, item.poster, helper.getView<ImageView>(R.id.iv_poster), R.mipmap.default_cover)
        val tvIMDb = helper.getView<TextView>(R.id.tv_imdb_score)
        val llIMDb = helper.getView<LinearLayout>(R.id.ll_imdb_score)
        // A rating of exactly 0 is taken as no rating, so the whole score block is hidden rather
        // than showing 0.0.
        if (item.rating == 0f) {
            llIMDb.gone()
        } else {
            llIMDb.visible()
            tvIMDb.textShadow(item.rating.toString(), 12)
        }
        val tvRuntime = helper.getView<TextView>(R.id.tv_runtime)
        if (item.runtime != 0) {
            // Runtime is in minutes; 95 becomes 95 * 60 * 1000 = 5,700,000 ms, and the 1000L makes
            // the product a Long.
            tvRuntime.text = TimeUtils.stringForTime(item.runtime * 60 * 1000L)
            tvRuntime.visible()
        } else {
            tvRuntime.gone()
        }
    }

    override fun getBundle(arguments: Bundle?) {
        mClass = IMDBInfo::class.java
        mPageClass = MediaListResponse::class.java
        // The observer is bound to this fragment, and only events of type 8 scroll the grid back
        // to the first item.
        BackPressedLivaData.get().observeInFragment(this) {
            if (it.type == 8) {
                mRecyclerView.smoothScrollToPosition(0)
            }
        }
    }

    override fun getServiceData(): Observable<String> {
        return Api.getHomeDirectoryFiles(fid, mCurrentPage, mPageSize).request()
    }

    override fun gridLayoutSpan(): Int = 5

    override fun initItemLayout(): Int = R.layout.item_movie_gallery

    override fun onItemClick(): OnItemClickListener = OnItemClickListener { _, _, position ->
        val data = mAdapter.getItem(position)
        // If the fragment is no longer attached, the click is dropped.
        val context = context ?: return@OnItemClickListener
        // A null id or poster is passed on as an empty string.
        MovieDetailActivity.start(context, data.imdb_id.orEmpty(), data.poster.orEmpty())
    }

    override fun initScaleValue(): Float = 1.1f

}
