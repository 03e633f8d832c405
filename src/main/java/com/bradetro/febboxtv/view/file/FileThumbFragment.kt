/*
 * Shows a folder's files as a grid of fixed-size thumbnail cards. It uses the same three-way
 * tagging as the staggered grid: each FileItem is tagged in doSomethingWithData, and initItemType
 * returns that tag to choose the layout registered in registerItemType. initHolder fills the card.
 * No heights are derived from image sizes; pictures load their small thumb URL and videos load an
 * icon from CommonUtils.getFileIcon, both with fixed corner rounding.
 */
package com.bradetro.febboxtv.view.file

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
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

class FileThumbFragment : BaseFilePreviewFragment() {
    companion object {
        fun newInstance(
            parentId: String? = "", shareFid: String? = "",
            fromUid: String? = "", order: String? = "name_asc", dealListUp: Boolean = false
        ): FileThumbFragment {
            // Null arguments become empty strings, so an explicit null order gives "" rather than
            // "name_asc".
            return FileThumbFragment().apply {
                this.shareFid = shareFid ?: ""
                this.parentId = parentId ?: ""
                this.fromUid = fromUid ?: ""
                this.order = order ?: ""
                this.dealListUp = dealListUp
            }
        }
    }

    // View types: 1 = other files and folders, 2 = video, 3 = picture
    override fun doGroupViewType(list: List<FileItem>) {
        // Each item is changed in place. Directories are always 1, and the video test runs before
        // the picture test, so a name that passes both becomes 2.
        for (i in list) {
            i.viewType = when {
                i.is_dir != 1 && CommonUtils.isVideoFile(i.file_name) -> {
                    2
                }
                i.is_dir != 1 && CommonUtils.isPicFile(i.file_name) -> {
                    3
                }
                else -> {
                    1
                }
            }
        }
    }

    override fun doSomethingWithData(list: List<FileItem>) {
        // Tagging is the only processing done on the loaded list.
        doGroupViewType(list)
    }

    override fun registerItemType(multiTypeDelegate: BaseMultiTypeDelegate<FileItem>) {
        // These keys must equal the values from doGroupViewType, since initItemType returns the
        // tag as the layout key.
        multiTypeDelegate.addItemType(1, R.layout.item_file_thumb_normal)
        multiTypeDelegate.addItemType(2, R.layout.item_file_thumb_video)
        multiTypeDelegate.addItemType(3, R.layout.item_file_thumb_pic)
    }

    override fun initHolder(helper: BaseViewHolder, item: FileItem) {
        val isShared = helper.getView<ImageView>(R.id.file_shared)
        // is_shared == 1 wins. Otherwise, a non-blank fid_org other than "0" shows a read-only or
        // saved badge, and anything else hides it.
        if (item.is_shared == 1) {
            isShared.visible()
            isShared.setImageResource(R.mipmap.ic_file_shared_select)
        } else if (item.fid_org != "0" && !item.fid_org.isNullOrBlank()) {
            isShared.visible()
            //具体参考read_only字段
            if (item.read_only == 1) {
                isShared.setImageResource(R.mipmap.ic_file_shared_read_only)
            } else {
                isShared.setImageResource(R.mipmap.ic_file_shared_saved)
            }
        } else {
            isShared.gone()
        }
        when (item.viewType) {
            3 -> {
                // Pictures load the small thumb URL, with the generic picture icon as placeholder,
                // into a fixed-size view.
                val icon = helper.getView<ImageView>(R.id.file_img)
                GlideUtils.loadWithCorner(
                    context, item.thumb,
                    icon, 8, R.mipmap.ic_file_icon_pic
                )
            }
            1 -> {
                val normal = helper.getView<ImageView>(R.id.file_img)
                // Non-media items use getFileRecIcon here, while videos below use getFileIcon.
                GlideUtils.loadWithCorner(
                    context, CommonUtils.getFileRecIcon(item), normal, 8,
                    CommonUtils.getFilePlaceHolder(item)
                )
                helper.getView<TextView>(R.id.file_name).text = item.file_name
            }
            2 -> {
                val icon = helper.getView<ImageView>(R.id.file_img)
                GlideUtils.loadWithCorner(
                    context, CommonUtils.getFileIcon(item), icon, 8,
                    CommonUtils.getFilePlaceHolder(item)
                )
                val episode = helper.getView<TextView>(R.id.file_episode)
                val runtimeContainer = helper.getView<FrameLayout>(R.id.file_runtime_container)
                val runtime = helper.getView<TextView>(R.id.file_runtime)
                val quality = helper.getView<TextView>(R.id.file_quality)
                if (item.bind_imdb_info != null) {
                    // A bind_imdb_info type of 1 hides the episode label. Other types show
                    // "S<season> E<episode>" formatted by format2.
                    if (item.bind_imdb_info?.type == 1) {
                        episode.gone()
                    } else {
                        episode.visible()
                        episode.text = "S${item.bind_imdb_info?.let { format2(it.season) }} " +
                                "E${item.bind_imdb_info?.let { format2(it.episode) }}"
                    }
                } else {
                    episode.gone()
                }
                val rating = helper.getView<TextView>(R.id.file_rating)
                val ratingContainer = helper.getView<LinearLayout>(R.id.file_rating_container)
                if (item.bind_imdb_info == null) {
                    ratingContainer.gone()
                } else {
                    ratingContainer.visible()
                    // A missing or zero rating is shown as "-.-".
                    if ((item.bind_imdb_info?.rating ?: 0f) == 0f) {
                        rating.text = "-.-"
                    } else {
                        rating.text = item.bind_imdb_info?.rating.toString()
                    }
                }
                // A runtime of 0 hides the runtime container. Quality is only updated when the
                // runtime is nonzero.
                if (item.runtime != 0L) {
                    runtimeContainer.visible()
                    runtime.text = TimeUtils.stringForTime(item.runtime * 1000)
                    if (item.quality.isNullOrBlank()) {
                        quality.gone()
                    } else {
                        quality.text = item.quality
                        quality.visible()
                    }
                } else {
                    runtimeContainer.gone()
                }
                val progressContainer = helper.getView<LinearLayout>(R.id.file_timer_container)
                val progressIcon = helper.getView<ImageView>(R.id.file_img_timer)
                val progressNum = helper.getView<TextView>(R.id.file_timer)
                val play = item.video_progress
                // Progress shows only when a progress record exists, its runtime is nonzero and
                // calPercent does not return "0". This also keeps calPercent from being called
                // with a zero runtime.
                if (play == null) {
                    progressContainer.gone()
                } else {
                    if (play.runtime == 0) {
                        progressContainer.gone()
                    } else {
                        val percent = TimeUtils.calPercent(play.seconds, play.runtime)
                        if (percent != "0") {
                            progressContainer.visible()
                            progressNum.text = "$percent%"
                            progressIcon.setImageResource(R.mipmap.ic_play_progress)
                        } else {
                            progressContainer.gone()
                        }
                    }
                }

            }
        }
    }

    override fun initItemType(model: FileItem): Int {
        // Relies on doGroupViewType having tagged the item first.
        return model.viewType
    }

    override fun enableMultiAdapter(): Boolean {
        return true
    }
}
