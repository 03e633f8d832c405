/*
 * Lists the account's collected files, fetched one page at a time from the collect-files API, in a
 * five-column grid that mixes two row types. The base list fragment drives the load. Each response
 * goes through getData, then doSomethingWithData gives each item its viewType (2 for a video that
 * is not a directory, 1 for everything else), and initHolder fills in the layout registered for
 * that type. A tap opens a folder, image or video preview, music dialog or fallback preview
 * depending on the item, and a confirmed long press removes the item from the collection. Shared
 * LiveData signals reload the list or scroll it back to the top.
 */
package com.bradetro.febboxtv.view.page

import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.lifecycleScope

import com.bradetro.febboxtv.R
import com.bradetro.febboxtv.base.BaseListFragment
import com.bradetro.febboxtv.compose.ui.screens.music.MusicPlayDialogFragment
import com.bradetro.febboxtv.livedata.BackPressedLivaData
import com.bradetro.febboxtv.livedata.DoubleClickTabLiveData
import com.bradetro.febboxtv.livedata.RefreshCollectLiveData
import com.bradetro.febboxtv.livedata.RefreshFilesLiveData
import com.bradetro.febboxtv.livedata.SwitchAccountLiveData
import com.bradetro.febboxtv.livedata.VideoFileItemsPreviewLiveData
import com.bradetro.febboxtv.model.FileItem
import com.bradetro.febboxtv.model.FileListResponse
import com.bradetro.febboxtv.model.HomeTabType
import com.bradetro.febboxtv.service.model.MusicFiles
import com.bradetro.febboxtv.utils.Api
import com.bradetro.febboxtv.utils.CommonUtils
import com.bradetro.febboxtv.utils.GlideUtils
import com.bradetro.febboxtv.utils.TimeUtils
import com.bradetro.febboxtv.utils.format2
import com.bradetro.febboxtv.utils.gone
import com.bradetro.febboxtv.utils.request
import com.bradetro.febboxtv.utils.subscribeTo
import com.bradetro.febboxtv.utils.tool.ToastUtils
import com.bradetro.febboxtv.utils.transformMsg
import com.bradetro.febboxtv.utils.visible
import com.bradetro.febboxtv.view.activity.MoreDirectoryFileActivity
import com.bradetro.febboxtv.view.detail.ImagePreviewActivity
import com.bradetro.febboxtv.view.detail.UnSupportPreviewActivity
import com.bradetro.febboxtv.view.widget.ConfirmMsgPopupView
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnItemLongClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.XPopup

import io.reactivex.Observable

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CollectFragment : BaseListFragment<FileItem, FileListResponse>() {

    /**
     * Sets the item and page classes the base list uses to parse responses. It also registers
     * every observer against this fragment through observeInFragment, so the signals below reach
     * only this fragment.
     */
    override fun getBundle(arguments: Bundle?) {
        mClass = FileItem::class.java
        mPageClass = FileListResponse::class.java

        // 监听二次点击事件
        DoubleClickTabLiveData.get().observeInFragment(this) {
            // Both checks must hold, so a double tap on another tab, or on the STARRED tab while
            // this page is hidden, does not reload.
            if (it == HomeTabType.STARRED && isVisibleToUser) {
                startRefresh()
            }
        }
        // 监听返回事件，滚动到顶部
        BackPressedLivaData.get().observeInFragment(this) {
            when (it.type) {
                // Only back-press events whose type is 7 scroll the grid to the top; any other
                // type matches no branch and does nothing.
                7 -> {
                    mRecyclerView.smoothScrollToPosition(0)
                }
            }
        }
        // The collected list is fetched per account, so a switch reloads it from the first page.
        SwitchAccountLiveData.get().observeInFragment(this) {
            startRefresh()
        }
        // Lets other screens ask for a reload after they change what is collected.
        RefreshCollectLiveData.get().observeInFragment(this) {
            startRefresh()
        }
    }

    override fun getServiceData(): Observable<String> {
        // mCurrentPage and mPageSize come from the base class, so each call fetches only the page
        // the base list is currently loading.
        return request(Api.getCollectFiles(mCurrentPage, mPageSize))
    }

    override fun onItemClick(): OnItemClickListener {
        return OnItemClickListener { _, _, position ->
            val item = mAdapter.getItem(position)
            // is_dir 1 opens the folder screen. CommonUtils.getUsefulId picks one id from each
            // pair of fields, and the fid_org/fid pair fills both of the first two id arguments.
            if (item.is_dir == 1) {
                MoreDirectoryFileActivity.start(
                    context, item.file_name,
                    CommonUtils.getUsefulId(item.fid_org, item.fid),
                    CommonUtils.getUsefulId(item.fid_org, item.fid),
                    CommonUtils.getUsefulId(item.fid_org, item.collect_share_fid),
                    CommonUtils.getUsefulId(item.from_uid, item.collect_from_uid)
                )
            } else if (CommonUtils.isPicFile(item.file_name)) {
                context?.let {
                    ImagePreviewActivity.start(
                        it, item, item.fid, item.collect_share_fid, item.collect_from_uid
                    )
                }
            } else if (CommonUtils.isVideoFile(item.file_name)) {
                // Filters on IO so that scanning a long list stays off the main thread. Only
                // videos with the same parent_id as the tapped one are kept, and the tapped item
                // is among them. For example, three videos in folder A and one in folder B give
                // three items when an A video is tapped. The list is stored in
                // VideoFileItemsPreviewLiveData on Main before the preview starts, so it is
                // already set when the preview opens.
                lifecycleScope.launch(Dispatchers.IO) {
                    // 同一目录下的视频文件
                    val videos = mAdapter.data.filter {
                        CommonUtils.isVideoFile(it.file_name) && it.parent_id == item.parent_id
                    }
                    withContext(Dispatchers.Main) {
                        VideoFileItemsPreviewLiveData.get().value = videos
                        context?.let {
                            ImagePreviewActivity.start(
                                it, item, item.fid, item.collect_share_fid, item.collect_from_uid
                            )
                        }
                    }
                }
            } else if (CommonUtils.isMusicFile(item.file_name)) {
                // Uses the same same-parent filter as videos, but the clicked track and its
                // sibling tracks go into a dialog hosted by childFragmentManager rather than into
                // a new activity.
                lifecycleScope.launch(Dispatchers.IO) {
                    // 同一目录下的音乐文件
                    val musics = mAdapter.data.filter {
                        CommonUtils.isMusicFile(it.file_name) && it.parent_id == item.parent_id
                    }
                    // The dialog is shown back on Main, like the video branch.
                    withContext(Dispatchers.Main) {
                        MusicPlayDialogFragment.show(
                            childFragmentManager,
                            MusicFiles.MusicWithFiles(item, files = musics)
                        )
                    }
                }
            } else {
                // Catches every file that is not a directory, picture, video or music file, and
                // passes it with its share fid and source uid.
                context?.let {
                    UnSupportPreviewActivity.start(
                        it, item, item.collect_share_fid, item.collect_from_uid
                    )
                }
            }
        }
    }

    /**
     * Unstars the item only after the user confirms; dismissing the popup sends no request.
     */
    override fun onLongClick(): OnItemLongClickListener {
        return OnItemLongClickListener { _, _, position ->
            val item = mAdapter.getItem(position)
            // 长按确认后取消收藏
            context?.let {
                // The loading view shows on subscribe and hides on both success and error. On
                // success the row at the long-pressed position is removed locally instead of
                // reloading, and RefreshFilesLiveData is posted so that other file lists refresh.
                XPopup.Builder(context).hasBlurBg(true).isRequestFocus(true)
                    .asCustom(
                        ConfirmMsgPopupView(
                            it, getString(R.string.cancel_collect_tip),
                            positiveListener = { _ ->
                                request(Api.cancelCollectFile(arrayListOf(item.fid)))
                                    .transformMsg(this)
                                    .subscribeTo(
                                        onError = { e ->
                                            hideLoadingView()
                                            ToastUtils.showShort(
                                                getString(R.string.operation_failed) + ":" + e.message
                                            )
                                        },
                                        onSubscribe = {
                                            showLoadingView()
                                        },
                                        onSuccess = {
                                            hideLoadingView()
                                            mAdapter.removeAt(position)
                                            RefreshFilesLiveData.get().postValue(true)
                                        }
                                    )
                            }
                        )
                    ).show()
            }
            // Returning true marks the long press as handled.
            true
        }
    }

    /**
     * Turns on multi-type rows, so the layout comes from registerItemType and initItemType instead
     * of initItemLayout.
     */
    override fun enableMultiAdapter(): Boolean {
        return true
    }

    override fun registerItemType(multiTypeDelegate: BaseMultiTypeDelegate<FileItem>) {
        // These type numbers must match the viewType values that doSomethingWithData assigns.
        multiTypeDelegate.addItemType(1, R.layout.layout_collect_rec_item)
        multiTypeDelegate.addItemType(2, R.layout.layout_collect_video_item)
    }

    override fun initItemLayout(): Int {
        // Returns -1 because multi-type rows take their layouts from registerItemType instead.
        return -1
    }

    override fun getData(model: FileListResponse): List<FileItem> {
        // A null file_list becomes an empty list, and the result is always a fresh ArrayList.
        return ArrayList<FileItem>(model.file_list ?: ArrayList<FileItem>())
    }

    override fun initItemType(model: FileItem): Int {
        // viewType has already been set by doSomethingWithData before the rows are bound.
        return model.viewType
    }

    /**
     * Picks the share badge. is_shared 1 shows ic_shared. Otherwise, a fid_org of "0" or blank
     * hides the badge, and any other fid_org shows ic_edit when read_only is 1 and ic_export when
     * it is not. For example, is_shared 0, fid_org "123" and read_only 1 give a visible ic_edit.
     */
    override fun initHolder(helper: BaseViewHolder, item: FileItem) { // 共享标识
        val shareIcon = helper.getView<ImageView>(R.id.share_icon)
        if (item.is_shared == 1) { // 共享着的文件
            shareIcon.visible()
            shareIcon.setImageResource(R.drawable.ic_shared)
        } else { // 非共享的文件
            if (item.fid_org == "0") {// 本人的档案
                shareIcon.gone()
            } else {
                if (item.fid_org.isNullOrBlank()) {
                    // fid_org为空
                    shareIcon.gone()
                } else { // 收藏到自己账户下的其他人分享的文件
                    shareIcon.visible()
                    if (item.read_only == 1) {
                        shareIcon.setImageResource(R.drawable.ic_edit)
                    } else {
                        shareIcon.setImageResource(R.drawable.ic_export)
                    }
                }
            }
        }
        helper.setText(R.id.item_title, item.file_name)
        // Type 1 loads getFileRecIcon and type 2 loads getFileIcon, both with corner radius 8 and
        // the same placeholder.
        when (item.viewType) {
            1 -> {
                GlideUtils.loadWithCorner(
                    context, CommonUtils.getFileRecIcon(item), helper.getView<ImageView>(
                        R.id.item_icon
                    ), 8, CommonUtils.getFilePlaceHolder(item)
                )
            }

            2 -> {
                GlideUtils.loadWithCorner(
                    context, CommonUtils.getFileIcon(item), helper.getView<ImageView>(
                        R.id.item_icon
                    ), 8, CommonUtils.getFilePlaceHolder(item)
                )
                val absEpisode = helper.getView<TextView>(R.id.item_absEpisode)
                val videoDurationLayout = helper.getView<FrameLayout>(R.id.video_duration_layout)
                val videoDuration = helper.getView<TextView>(R.id.video_duration)
                val tvResolution = helper.getView<TextView>(R.id.tv_resolution)
                // bind_imdb_info of type 1 hides the episode label. Any other type shows "S" and
                // "E" followed by the season and episode formatted with format2, and a missing
                // bind_imdb_info hides the label.
                item.bind_imdb_info?.let {
                    if (it.type == 1) {
                        absEpisode.gone()
                    } else {
                        absEpisode.visible()
                        absEpisode.text =
                            "S" + it.season.format2() + " E" + it.episode.format2()
                    }
                } ?: run {
                    absEpisode.gone()
                }

                val imdbRatings = helper.getView<TextView>(R.id.item_imdbRatings)
                val imdbRatingsLayout =
                    helper.getView<LinearLayout>(R.id.item_imdbRatings_layout)
                // A rating of exactly 0f shows "-.-" instead of "0.0".
                if (item.bind_imdb_info == null) {
                    imdbRatingsLayout.gone()
                } else {
                    imdbRatingsLayout.visible()
                    if (item.bind_imdb_info?.rating == 0f) imdbRatings.text = "-.-"
                    else imdbRatings.text = item.bind_imdb_info?.rating.toString()
                }

                // A runtime of 0 hides the duration block. Otherwise runtime is multiplied by 1000
                // before TimeUtils.stringForTime, and the resolution text shows only when quality
                // is not blank.
                if (item.runtime == 0L) {
                    videoDurationLayout.gone()
                } else {
                    videoDurationLayout.visible()
                    videoDuration.text = TimeUtils.stringForTime(item.runtime * 1000)
                    if (!item.quality.isNullOrBlank()) {
                        tvResolution.text = item.quality
                        tvResolution.visible()
                    } else tvResolution.gone()
                }
                val progressLayout = helper.getView<LinearLayout>(R.id.progress_layout)
                val progressIcon = helper.getView<ImageView>(R.id.progress_icon)
                val progress = helper.getView<TextView>(R.id.progress)
                // Rows are recycled, so every path sets the progress layout's visibility
                // explicitly. A null video_progress, a runtime of 0, or a calPercent result of "0"
                // all hide it; any other result shows it as a percentage.
                item.video_progress?.apply {
                    if (this.runtime == 0) {
                        progressLayout.gone()
                    } else {
                        val result = TimeUtils.calPercent(this.seconds, this.runtime)
                        if (result != "0") {
                            progressLayout.visible()
                            progress.text = "$result%"
                            progressIcon.setImageResource(R.drawable.ic_progress)
                        } else {
                            progressLayout.gone()
                        }
                    }
                } ?: run {
                    progressLayout.gone()
                }
            }
        }
    }

    override fun doSomethingWithData(data: List<FileItem>?) {
        data?.let {
            for (item in it) {
                // The is_dir check comes first, so a directory whose name looks like a video still
                // gets type 1.
                if (item.is_dir != 1 && CommonUtils.isVideoFile(item.file_name)) item.viewType = 2
                else item.viewType = 1
            }
        }
    }

    /**
     * Tells the base list to listen for focus moving up out of the grid.
     */
    override fun isNeedListenerFocusUp(): Boolean {
        return true
    }

    override fun gridLayoutSpan(): Int {
        // Sets five columns per row in the grid.
        return 5
    }

}
