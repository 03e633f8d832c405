/*
 * Shows a folder's items with two row layouts, one for videos and one for other files and folders,
 * each with a size and update-time line. newInstance copies the listing parameters into inherited
 * fields. doSomethingWithData marks every item's viewType via doGroupViewType, initItemType
 * returns that mark so the layouts from registerItemType are chosen, and initHolder binds the row
 * by the same mark. The viewType stored on each FileItem is the only link between these steps, so
 * it has to be assigned before rows are bound. gridLayoutSpan and initScaleValue hand the base
 * class fixed values of 2 and 1.1.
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
import com.bradetro.febboxtv.utils.FileUtils
import com.bradetro.febboxtv.utils.GlideUtils
import com.bradetro.febboxtv.utils.TimeUtils
import com.bradetro.febboxtv.utils.format2
import com.bradetro.febboxtv.utils.gone
import com.bradetro.febboxtv.utils.visible
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder

@StabilityInferred(parameters = 0)
class FileListFragment : BaseFilePreviewFragment() {
    companion object {
        /**
         * Null arguments are stored as empty strings, not replaced by the defaults: order = null
         * gives "", while an omitted order gives "name_asc".
         */
        fun newInstance(
            parentId: String? = "",
            shareFid: String? = "",
            fromUid: String? = "",
            order: String? = "name_asc",
            dealListUp: Boolean = false
        ): FileListFragment {
            val fragment = FileListFragment()
            fragment.shareFid = shareFid ?: ""
            fragment.parentId = parentId ?: ""
            fragment.fromUid = fromUid ?: ""
            fragment.order = order ?: ""
            fragment.dealListUp = dealListUp
            return fragment
        }
    }

    /**
     * Mutates each item in place. Only a non-directory whose name passes CommonUtils.isVideoFile
     * becomes 2. Folders are always 1, whatever their name, because is_dir == 1 fails the first
     * test.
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
     * These keys must match the viewType values written by doGroupViewType and switched on in
     * initHolder.
     */
    override fun registerItemType(multiTypeDelegate: BaseMultiTypeDelegate<FileItem>) {
        multiTypeDelegate.addItemType(
            1,
            R.layout.adapter_file_list_item_layout
        )
        multiTypeDelegate.addItemType(
            2,
            R.layout.adapter_file_list_item_video_layout
        )
    }

    /**
     * Returns the mark set by doGroupViewType; an item that skipped that step keeps its earlier
     * viewType.
     */
    override fun initItemType(model: FileItem): Int {
        return model.viewType
    }

    override fun initHolder(helper: BaseViewHolder, item: FileItem) {
        // 分享状态
        val fileStateIcon = helper.getView<ImageView>(R.id.iv_file_state)
        // Picks one state icon. is_shared == 1 takes priority. Next, a fid_org other than "0" that
        // is not null or blank shows the read-only flag when read_only == 1, and the org flag
        // otherwise. A null fid_org passes the != "0" test and is then hidden. Visibility is set
        // in every path so recycled rows do not carry a stale icon.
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

        when (item.viewType) {
            2 -> {
                // 文件名
                helper.setText(R.id.tvFileName, item.file_name)
                // 文件大小 + 时间
                val fileTimeAndSize = FileUtils.byte2FitMemorySize(item.file_size) +
                        " · " + TimeUtils.formatTime2(item.update_time * 1000)
                helper.setText(R.id.tvFileSize, fileTimeAndSize)
                // 文件图标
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
                    // Episode text appears only for a bound record whose type is not 1, in the
                    // form "S<season> E<episode>" with format2 applied to each part. A null record
                    // hides it.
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
                    // A null or zero rating prints "-.-". Any other value prints through
                    // Float.toString, so 8.0F shows "8.0".
                    if ((recInfo?.rating ?: 0F) == 0F) {
                        ratingInfo.text = "-.-"
                    } else {
                        ratingInfo.text = recInfo?.rating.toString()
                    }
                }
                // 时长
                if (item.runtime != 0L) {
                    // Reached only for a nonzero runtime, which is multiplied by 1000 before
                    // stringForTime, so 90 becomes 90000. A blank or null quality hides the
                    // quality label. A zero runtime hides the runtime frame and leaves the quality
                    // label untouched.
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
                // The badge needs non-null progress, a nonzero progress runtime, and a calPercent
                // result other than "0". Checking runtime first keeps a zero total away from
                // calPercent.
                if (item.video_progress == null) {
                    playHistoryProgress.gone()
                } else {
                    if (item.video_progress.runtime == 0) {
                        playHistoryProgress.gone()
                    } else {
                        val percent = TimeUtils.calPercent(
                            item.video_progress.seconds,
                            item.video_progress.runtime
                        )
                        if (percent != "0") {
                            playHistoryProgress.visible()
                            // Adds a percent sign to calPercent's string, for example "75" becomes
                            // "75%".
                            playHistoryProgressText.text = "$percent%"
                            playHistoryIcon.setImageResource(R.drawable.ic_play_history_16)
                        } else {
                            playHistoryProgress.gone()
                        }
                    }
                }
            }

            // Type 1 also loads CommonUtils.getFileIcon, with corners rounded by 8 and the item's
            // placeholder.
            1 -> {
                // 文件图标
                GlideUtils.loadWithCorner(
                    context,
                    CommonUtils.getFileIcon(item),
                    helper.getView(R.id.ivFileIcon),
                    8,
                    CommonUtils.getFilePlaceHolder(item)
                )
                // 文件名
                helper.setText(R.id.tvFileName, item.file_name)
                // 文件时间/文件大小
                if (item.is_dir == 1) {
                    // Folders show only the update time. Files get the same size, dot and time
                    // string that the video branch builds.
                    helper.setText(R.id.tvFileSize, TimeUtils.formatTime2(item.update_time * 1000))
                } else {
                    val fileTimeAndSize = FileUtils.byte2FitMemorySize(item.file_size) +
                            " · " + TimeUtils.formatTime2(item.update_time * 1000)
                    helper.setText(R.id.tvFileSize, fileTimeAndSize)
                }
            }
        }
    }

    /**
     * Returns a fixed span value of 2 to the base class.
     */
    override fun gridLayoutSpan(): Int {
        return 2
    }

    override fun enableMultiAdapter(): Boolean {
        return true
    }

    /**
     * Returns a fixed scale value of 1.1 to the base class.
     */
    override fun initScaleValue(): Float {
        return 1.1f
    }
}
