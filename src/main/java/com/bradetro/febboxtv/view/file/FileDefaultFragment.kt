/*
 * Renders a folder's file items in two row layouts: one for plain files and folders, and one for
 * video files with extra metadata. newInstance copies the listing parameters onto fields inherited
 * from BaseFilePreviewFragment. doSomethingWithData tags each item with a viewType through
 * doGroupViewType. initItemType hands that tag back, so the delegate filled in registerItemType
 * picks the matching layout, and initHolder then binds the row by the same tag. The tag is stored
 * on each FileItem, so it has to be set before initItemType or initHolder reads it.
 */
package com.bradetro.febboxtv.view.file

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import com.bradetro.febboxtv.R
import com.bradetro.febboxtv.model.FileItem
import com.bradetro.febboxtv.utils.CommonUtils
import com.bradetro.febboxtv.utils.GlideUtils
import com.bradetro.febboxtv.utils.TimeUtils
import com.bradetro.febboxtv.utils.format2
import com.bradetro.febboxtv.utils.gone
import com.bradetro.febboxtv.utils.visible
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder

@StabilityInferred(parameters = 0)
class FileDefaultFragment : BaseFilePreviewFragment() {
    companion object {

        /**
         * Null arguments become empty strings, not the parameter defaults: passing order = null
         * stores "", while leaving order out stores "name_asc".
         */
        fun newInstance(
            parentId: String? = "",
            shareFid: String? = "",
            fromUid: String? = "",
            order: String? = "name_asc",
            dealListUp: Boolean = false
        ): FileDefaultFragment {
            val fragment = FileDefaultFragment()
            fragment.shareFid = shareFid ?: ""
            fragment.parentId = parentId ?: ""
            fragment.fromUid = fromUid ?: ""
            fragment.order = order ?: ""
            fragment.dealListUp = dealListUp
            return fragment
        }
    }

    /**
     * The list is changed in place through each item's viewType. A non-directory whose name
     * CommonUtils.isVideoFile accepts gets 2. Everything else gets 1, including a folder whose
     * name looks like a video, because is_dir == 1 fails the first test.
     */
    override fun doGroupViewType(list: List<FileItem>) {
        list.forEach {
            if (it.is_dir != 1 && CommonUtils.isVideoFile(it.file_name)) {
                it.viewType = 2
            } else {
                it.viewType = 1
            }
        }
    }

    override fun doSomethingWithData(list: MutableList<FileItem>) {
        doGroupViewType(list)
    }

    /**
     * Keys 1 and 2 must stay in step with the values doGroupViewType writes and initHolder
     * switches on.
     */
    override fun registerItemType(multiTypeDelegate: BaseMultiTypeDelegate<FileItem>) {
        multiTypeDelegate.addItemType(
            1,
            R.layout.adapter_file_default_item_layout
        )
        multiTypeDelegate.addItemType(
            2, R.layout.adapter_file_default_item_video_layout
        )
    }

    /**
     * Relies on doGroupViewType having already run on this item; otherwise it returns whatever
     * viewType the item held before.
     */
    override fun initItemType(model: FileItem): Int {
        return model.viewType
    }

    override fun initHolder(helper: BaseViewHolder, item: FileItem) {
        val fileNameView = helper.getView<TextView>(R.id.tvFileName)
        val fileStateIcon = helper.getView<ImageView>(R.id.iv_file_state)
        // Only one state icon is chosen, and is_shared == 1 wins. Otherwise a fid_org that is
        // neither "0" nor null or blank shows the read-only flag when read_only == 1, and the org
        // flag when it is not. A null fid_org passes the != "0" test and is then hidden by the
        // isNullOrBlank check. Every path sets visibility explicitly, so a recycled holder does
        // not keep the previous item's icon.
        when {
            item.is_shared == 1 -> {
                fileStateIcon.visible()
                fileStateIcon.setImageResource(R.drawable.ic_shared_flag_20)
            }

            item.fid_org != "0" -> {
                if (!item.fid_org.isNullOrBlank()) {
                    fileStateIcon.visible()
                    if (item.read_only == 1) {
                        fileStateIcon.setImageResource(R.drawable.ic_shared_readonly_flag_20)
                    } else
                        fileStateIcon.setImageResource(R.drawable.ic_shared_org_flag_20)
                } else {
                    fileStateIcon.gone()
                }
            }

            else -> {
                fileStateIcon.gone()
            }
        }
        helper.setText(R.id.tvFileName, item.file_name)
        when (item.viewType) {
            1 -> {
                // Type 1 rows load CommonUtils.getFileRecIcon, while type 2 uses getFileIcon. Both
                // round the corners by 8 and fall back to the item's placeholder.
                GlideUtils.loadWithCorner(
                    context,
                    CommonUtils.getFileRecIcon(item),
                    helper.getView(R.id.ivFileIcon),
                    8,
                    CommonUtils.getFilePlaceHolder(item)
                )
            }

            2 -> {
                GlideUtils.loadWithCorner(
                    context,
                    CommonUtils.getFileIcon(item),
                    helper.getView(R.id.ivFileIcon),
                    8,
                    CommonUtils.getFilePlaceHolder(item)
                )
                // 绑定信息：季，集
                val episodeInfo = helper.getView<TextView>(R.id.tvEpisode)
                val runTimeBed = helper.getView<FrameLayout>(R.id.flRuntime)
                val runTimeInfo = helper.getView<TextView>(R.id.tvRuntime)
                val qualityInfo = helper.getView<TextView>(R.id.tvQuality)
                val recInfo = item.bind_imdb_info
                if (recInfo != null) {
                    // A bound record of type 1 hides the episode label. Any other type shows it as
                    // "S<season> E<episode>", using format2 on each number. No bound record hides
                    // it too.
                    if (recInfo.type == 1) {
                        episodeInfo.gone()
                    } else {
                        episodeInfo.visible()
                        val season: String? = recInfo?.let { format2(it.season) }
                        val episode: String? = recInfo?.let { format2(it.episode) }
                        episodeInfo.text = "S$season E$episode"
                    }
                } else {
                    episodeInfo.gone()
                }
                // 绑定信息：评分
                val ratingInfo = helper.getView<TextView>(R.id.tvRatings)
                val ratingLayout = helper.getView<LinearLayout>(R.id.llRating)
                if (item.bind_imdb_info == null) {
                    ratingLayout.gone()
                } else {
                    ratingLayout.visible()
                    // A missing or zero rating shows "-.-". Otherwise the Float's own toString is
                    // used, so 7.5F prints "7.5".
                    if ((recInfo?.rating ?: 0F) == 0F) {
                        ratingInfo.text = "-.-"
                    } else {
                        ratingInfo.text = recInfo?.rating.toString()
                    }
                }
                // 时长
                if (item.runtime != 0L) {
                    // A runtime of 0 hides the whole runtime frame. Otherwise runtime is
                    // multiplied by 1000 before stringForTime, so 5400 is passed as 5400000. The
                    // quality label is updated only inside this branch.
                    runTimeBed.visible()
                    runTimeInfo.text = TimeUtils.stringForTime(item.runtime * 1000)
                    if (item.quality.isNullOrBlank()) {
                        qualityInfo.gone()
                    } else {
                        qualityInfo.text = item.quality
                        qualityInfo.visible()
                    }
                } else {
                    runTimeBed.gone()
                }

                // 播放进度显示
                val playHistoryProgress = helper.getView<LinearLayout>(R.id.history_progress)
                val playHistoryIcon = helper.getView<ImageView>(R.id.iv_play_history)
                val playHistoryProgressText =
                    helper.getView<TextView>(R.id.tvHistoryProgress)
                // The progress badge shows only when video_progress exists, its runtime is nonzero
                // and calPercent does not return "0". The zero-runtime check comes first, so
                // calPercent is never handed a zero total.
                if (item.video_progress == null) {
                    playHistoryProgress.gone()
                } else {
                    if (item.video_progress.runtime == 0) {
                        playHistoryProgress.gone()
                    } else {
                        val percent = TimeUtils.calPercent(item.video_progress.seconds, item.video_progress.runtime)
                        if (percent != "0"){
                            playHistoryProgress.visible()
                            // Appends a percent sign to calPercent's string, so "42" becomes
                            // "42%".
                            playHistoryProgressText.text = "$percent%"
                            playHistoryIcon.setImageResource(R.drawable.ic_play_history_16)
                        } else {
                            playHistoryProgress.gone()
                        }
                    }
                }
            }
        }
    }

    override fun enableMultiAdapter(): Boolean {
        return true
    }

    /**
     * Returns the same layout that registerItemType puts under key 1.
     */
    override fun initItemLayout(): Int {
        return R.layout.adapter_file_default_item_layout
    }

}
