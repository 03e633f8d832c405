/*
 * Shows a paged grid of files that match a search keyword, with an optional header list of
 * matching articles above it. getBundle reads the keyword from the arguments and starts the
 * article search, and refreshSearch swaps the keyword and reruns both the article search and the
 * list refresh. getServiceData builds the paged file request and getData pulls the items out of
 * each response. doSomethingWithData sets each item's viewType, which initItemType returns to pick
 * a layout registered in registerItemType. initHolder fills each cell, and onItemClick sends a tap
 * to a folder, image, audio or fallback preview screen.
 */
package com.bradetro.febboxtv.view.page

import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import com.bradetro.febboxtv.R
import com.bradetro.febboxtv.auth.AccountAuthCoordinator
import com.bradetro.febboxtv.base.BaseListFragment
import com.bradetro.febboxtv.base.CommMultiBaseAdapter
import com.bradetro.febboxtv.databinding.SearchArticleTopLayoutBinding
import com.bradetro.febboxtv.http.BaseResponse
import com.bradetro.febboxtv.http.HttpRequest
import com.bradetro.febboxtv.http.ServerException
import com.bradetro.febboxtv.http.executePreparedMainApiRequest
import com.bradetro.febboxtv.livedata.LoginFailureLiveData
import com.bradetro.febboxtv.model.FileItem
import com.bradetro.febboxtv.model.SearchResultResponse
import com.bradetro.febboxtv.model.UserArticle
import com.bradetro.febboxtv.utils.Api
import com.bradetro.febboxtv.utils.CommonUtils
import com.bradetro.febboxtv.utils.GSON
import com.bradetro.febboxtv.utils.GlideUtils
import com.bradetro.febboxtv.utils.GridSpacingItemDecoration
import com.bradetro.febboxtv.utils.ParameterizedTypeImpl
import com.bradetro.febboxtv.utils.TimeUtils
import com.bradetro.febboxtv.utils.coroutine.execute
import com.bradetro.febboxtv.utils.format2
import com.bradetro.febboxtv.utils.gone
import com.bradetro.febboxtv.utils.visible
import com.bradetro.febboxtv.view.activity.MoreDirectoryFileActivity
import com.bradetro.febboxtv.view.activity.SearchArticleActivity
import com.bradetro.febboxtv.view.detail.AudioPreviewActivity
import com.bradetro.febboxtv.view.detail.ImagePreviewActivity
import com.bradetro.febboxtv.view.detail.UnSupportPreviewActivity
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class SearchResultFragment : BaseListFragment<FileItem, SearchResultResponse>() {
    /**
     * Current search term, shared by the article header search and the paged file request. It is
     * empty when the arguments carry no keyword, and refreshSearch replaces it.
     */
    private var keyword: String = ""

    override fun getBundle(arguments: Bundle?) {
        // Each page asks for 30 items; getServiceData sends this value as pagelimit.
        mPageSize = 30
        mClass = FileItem::class.java
        mPageClass = SearchResultResponse::class.java
        keyword = arguments?.getString("keyword") ?: ""
        // The article header search starts as soon as the keyword is known and runs apart from the
        // file list request.
        searchArticle(keyword)
    }

    private fun searchArticle(keyword: String) {
        execute {
            val map = Api.searchArticle(1, keyword, "0", 1, 50)
            // The request and its parsing run on the IO dispatcher. The async block is awaited at
            // once, so it adds no parallelism and only yields the response whose data is taken.
            val data = withContext(Dispatchers.IO) {
                async {
                    val response: BaseResponse<JsonObject>? = GSON.fromJson(
                        executePreparedMainApiRequest(map),
                        object : TypeToken<BaseResponse<JsonObject>>() {}.type
                    )
                    // A null parse result ends the article search with a ServerException instead
                    // of going on to read data.
                    if (response == null) {
                        throw ServerException(-1, "empty response")
                    }
                    // A code that demands a fresh login posts true to LoginFailureLiveData and
                    // then ends the search with the server's code and message, which is empty when
                    // msg is null.
                    if (AccountAuthCoordinator.isForcedLoginCode(response.code)) {
                        LoginFailureLiveData.get().postValue(true)
                        throw ServerException(response.code, response.msg ?: "")
                    }
                    response
                }.await().data
            }
            // article_list is turned back into JSON text and parsed as a list of UserArticle. A
            // missing key gives the text "null", which parses to null; that, bad JSON and a
            // non-list result all fall back to an empty list, and the header is then removed.
            val articleList: List<UserArticle> = data.get("article_list").toString().let { json ->
                runCatching {
                    GSON.fromJson<Any?>(json, ParameterizedTypeImpl(UserArticle::class.java)) as? List<UserArticle>
                }.getOrNull() ?: ArrayList()
            }
            // Both branches switch to Main because they change the adapter and the views.
            if (articleList.isNotEmpty()) {
                withContext(Dispatchers.Main) {
                    // Any earlier article header is dropped before a new one is added, so repeated
                    // searches through refreshSearch do not stack headers.
                    mAdapter.removeAllHeaderView()
                    // Show at most four articles, followed by a "More" entry
                    val list = if (articleList.size > 4) arrayListOf<Any>().apply {
                        addAll(articleList.subList(0, 4))
                        add("More")
                    } else articleList
                    val header0 = SearchArticleTopLayoutBinding.inflate(layoutInflater, mRecyclerView, false)
                    // Types come from SearchArticleCallbacks: a UserArticle is type 1 and uses
                    // item_article, and the "More" string is type 2 and uses item_txt.
                    val multiAdapter = CommMultiBaseAdapter<Any>(
                        SearchArticleCallbacks::bindArticle,
                        SearchArticleCallbacks::articleItemType,
                        listOf(1 to R.layout.item_article, 2 to R.layout.item_txt)
                    )
                    // Only a non-article entry, the "More" cell, reacts here, and it opens the
                    // full article search for this call's keyword. Tapping an article does nothing
                    // in this listener.
                    multiAdapter.setOnItemClickListener { _, _, position ->
                        if (multiAdapter.getItem(position) !is UserArticle) {
                            SearchArticleActivity.start(requireContext(), keyword)
                        }
                    }
                    header0.recyclerView.apply {
                        layoutManager = GridLayoutManager(requireContext(), 2).apply {
                            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                                // An article takes one of the two columns and the More row spans
                                // both. list is the same list passed to setList, so positions line
                                // up. For example, 5 entries give two rows of two articles and one
                                // full-width More row.
                                override fun getSpanSize(position: Int) = if (list[position] is UserArticle) 1 else 2
                            }
                        }
                        addItemDecoration(GridSpacingItemDecoration(2, 20, false))
                        adapter = multiAdapter
                    }
                    multiAdapter.setList(list)
                    mAdapter.addHeaderView(header0.root)
                    // Scrolls back to the top so the newly added header is in view.
                    mRecyclerView.scrollToPosition(0)
                }
            } else {
                withContext(Dispatchers.Main) {
                    // With no articles, any header left from an earlier keyword is removed.
                    mAdapter.removeAllHeaderView()
                }
            }
        }
    }

    /**
     * viewType is set in doSomethingWithData: 1 for files that are not videos, 2 for videos.
     */
    override fun initItemType(model: FileItem): Int = model.viewType
    override fun enableMultiAdapter(): Boolean = true
    /**
     * Type 1 uses the plain file cell, and type 2 uses the video cell whose score, duration and
     * progress views initHolder fills.
     */
    override fun registerItemType(multiTypeDelegate: BaseMultiTypeDelegate<FileItem>) {
        multiTypeDelegate.addItemType(1, R.layout.item_grid_file)
        multiTypeDelegate.addItemType(2, R.layout.item_grid_video)
    }

    override fun initItemLayout(): Int = R.layout.item_grid_file_hor
    override fun gridLayoutSpan(): Int = 5
    /**
     * A response without a list gives an empty page instead of null.
     */
    override fun getData(model: SearchResultResponse): List<FileItem> = model.list ?: arrayListOf()
    override fun getServiceData(): Observable<String> {
        // Each page request carries the current keyword, parent_id "0", the page number
        // mCurrentPage and the page size set in getBundle.
        return HttpRequest.post("file_search_v2").param("keyword", keyword).param("parent_id", "0")
            .param("page", mCurrentPage).param("pagelimit", mPageSize).asRequest()
    }

    override fun initHolder(helper: BaseViewHolder, item: FileItem) {
        val ivItemShare = helper.getView<ImageView>(R.id.ivItemShare)
        // Badge rules: a shared item gets the other-file icon. Otherwise a non-blank fid_org other
        // than "0" shows a red bolt when read_only is 1 and a blue bolt for any other value. A
        // null, blank or "0" fid_org hides the badge.
        if (item.is_shared == 1) {
            ivItemShare.visible()
            ivItemShare.setImageResource(R.drawable.drawable_other_file)
        } else if (item.fid_org != "0") {
            if (item.fid_org.isNullOrBlank()) {
                ivItemShare.gone()
            } else {
                ivItemShare.visible()
                if (item.read_only == 1) {
                    ivItemShare.setImageResource(R.drawable.drawable_bolts_red)
                } else {
                    ivItemShare.setImageResource(R.drawable.drawable_bolts_blue)
                }
            }
        } else {
            ivItemShare.gone()
        }
        helper.setText(R.id.tvItemTitle, item.file_name)
        when (item.viewType) {
            1 -> {
                // A non-video cell loads getFileRecIcon, while a video cell below loads
                // getFileIcon. Both use the same rounding and the same placeholder chosen from the
                // item.
                GlideUtils.loadWithCorner(
                    context,
                    CommonUtils.getFileRecIcon(item),
                    helper.getView(R.id.ivItemImage),
                    8,
                    CommonUtils.getFilePlaceHolder(item)
                )
            }

            2 -> {
                GlideUtils.loadWithCorner(
                    context,
                    CommonUtils.getFileIcon(item),
                    helper.getView(R.id.ivItemImage),
                    8,
                    CommonUtils.getFilePlaceHolder(item)
                )
                val tvItemBtScore = helper.getView<TextView>(R.id.tvItemBtScore)
                val flItemDuration = helper.getView<FrameLayout>(R.id.flItemDuration)
                val tvItemDuration = helper.getView<TextView>(R.id.tvItemDuration)
                val tvItemQuality = helper.getView<TextView>(R.id.tvItemQuality)
                // The season and episode tag shows only when bound info exists and its type is not
                // 1.
                if (item.bind_imdb_info == null) {
                    tvItemBtScore.gone()
                } else {
                    if (item.bind_imdb_info?.type == 1) tvItemBtScore.gone()
                    else {
                        tvItemBtScore.visible()
                        tvItemBtScore.text =
                            "S${item.bind_imdb_info?.season?.format2()} E${item.bind_imdb_info?.episode?.format2()}"
                    }
                }
                val tvItemScore = helper.getView<TextView>(R.id.tvItemScore)
                val llItemScore = helper.getView<LinearLayout>(R.id.llItemScore)
                if (item.bind_imdb_info == null) {
                    llItemScore.gone()
                } else {
                    llItemScore.visible()
                    // A missing or zero rating shows "-.-" instead of a number.
                    if ((item.bind_imdb_info?.rating ?: 0f) == 0f) {
                        tvItemScore.text = "-.-"
                    } else {
                        tvItemScore.text = item.bind_imdb_info?.rating.toString()
                    }
                }
                // runtime is multiplied by 1000 before formatting, so 90 becomes 90000 for
                // stringForTime. Quality is only updated when runtime is not zero. With runtime 0
                // the duration frame is hidden and the quality view is left untouched.
                if (item.runtime == 0L) {
                    flItemDuration.gone()
                } else {
                    flItemDuration.visible()
                    tvItemDuration.text = TimeUtils.stringForTime(item.runtime * 1000)
                    if (item.quality.isNullOrBlank()) {
                        tvItemQuality.gone()
                    } else {
                        tvItemQuality.text = item.quality
                        tvItemQuality.visible()
                    }
                }
                val llItemPlayProgress = helper.getView<LinearLayout>(R.id.llItemPlayProgress)
                val ivPlayProgressFlag = helper.getView<ImageView>(R.id.ivPlayProgressFlag)
                val tvPlayProgress = helper.getView<TextView>(R.id.tvPlayProgress)
                if (item.video_progress == null) {
                    llItemPlayProgress.gone()
                } else {
                    // calPercent is only reached with a progress runtime that is not 0, and the !!
                    // calls expect seconds and runtime to be present.
                    if (item.video_progress?.runtime == 0) {
                        llItemPlayProgress.gone()
                    } else {
                        val progress = TimeUtils.calPercent(
                            item.video_progress?.seconds!!,
                            item.video_progress?.runtime!!
                        )
                        // calPercent returns text. "0" hides the progress bar, and any other value
                        // is shown with a percent sign, such as "42%".
                        if (progress != "0") {
                            llItemPlayProgress.visible()
                            tvPlayProgress.text = "$progress%"
                            ivPlayProgressFlag.setImageResource(R.drawable.drawable_tag_blue2)
                        } else {
                            llItemPlayProgress.gone()
                        }
                    }
                }
            }
        }
    }

    override fun onItemClick(): OnItemClickListener? {
        return OnItemClickListener { _, _, position ->
            val data = mAdapter.getItem(position)!!
            // A directory opens a folder listing that gets the getUsefulId result, chosen from
            // fid_org and fid, for both id arguments. A file is routed by name: pictures and
            // videos both go to ImagePreviewActivity, music goes to AudioPreviewActivity, and
            // anything else goes to UnSupportPreviewActivity. A name counted as a picture takes
            // the first branch.
            if (data.is_dir == 1) {
                MoreDirectoryFileActivity.start(
                    context, data.file_name, CommonUtils.getUsefulId(data.fid_org, data.fid), CommonUtils.getUsefulId(data.fid_org, data.fid), data.search_from_fid, data.search_from_uid
                )
            } else {
                if (CommonUtils.isPicFile(data.file_name)) {
                    // context?.let skips navigation when the fragment has no context.
                    context?.let {
                        ImagePreviewActivity.start(
                            it, data, data.fid, data.search_from_fid, data.search_from_uid, true
                        )
                    }
                } else if (CommonUtils.isMusicFile(data.file_name)) {
                    context?.let {
                        AudioPreviewActivity.start(
                            it, data, data.search_from_fid, data.search_from_uid, true
                        )
                    }
                } else if (CommonUtils.isVideoFile(data.file_name)) {
                    context?.let {
                        ImagePreviewActivity.start(
                            it, data, data.fid, data.search_from_fid, data.search_from_uid, true
                        )
                    }
                } else {
                    context?.let {
                        UnSupportPreviewActivity.start(
                            it, data, data.search_from_fid, data.search_from_uid
                        )
                    }
                }
            }
        }
    }

    override fun doSomethingWithData(list: MutableList<FileItem>?) {
        // A null list is ignored. An item whose name isVideoFile accepts gets type 2, and every
        // other item gets type 1, which picks its cell layout.
        list?.forEach {
            if (CommonUtils.isVideoFile(it.file_name)) {
                it.viewType = 2
            } else {
                it.viewType = 1
            }
        }
    }

    /**
     * The keyword is stored before startRefresh, so any request that getServiceData builds
     * afterwards uses the new term. The header search gets the same term.
     */
    fun refreshSearch(keyword: String) {
        this.keyword = keyword
        searchArticle(keyword)
        startRefresh()
    }

    companion object {
        /**
         * The keyword travels in the arguments Bundle under "keyword", the key getBundle reads
         * back.
         */
        fun newInstance(keyword: String) = SearchResultFragment().apply {
            arguments = bundleOf("keyword" to keyword)
        }
    }
}
