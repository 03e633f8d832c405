/*
 * Shows a folder's files as a five-column staggered grid in which video and picture cards get
 * heights taken from their thumbnails. doSomethingWithData tags each FileItem with a view type,
 * registerItemType maps each type to a layout, and initItemType reads the tag back so the adapter
 * can choose the layout. initHolder then fills the card. The width, minHeight and maxHeight fields
 * are shared by every height calculation. For video thumbnails of unknown size, the measured size
 * is written back onto the item, so later binds skip the extra bitmap load.
 */
package com.bradetro.febboxtv.view.file

import android.graphics.Bitmap
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bradetro.febboxtv.R
import com.bradetro.febboxtv.model.FileItem
import com.bradetro.febboxtv.utils.CommonUtils
import com.bradetro.febboxtv.utils.GlideUtils
import com.bradetro.febboxtv.utils.TimeUtils
import com.bradetro.febboxtv.utils.dp2Px
import com.bradetro.febboxtv.utils.format2
import com.bradetro.febboxtv.utils.gone
import com.bradetro.febboxtv.utils.visible
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.owen.tvrecyclerview.widget.V7StaggeredGridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class FileStaggeredFragment : BaseFilePreviewFragment() {
    /**
     * minHeight and maxHeight bound every derived thumbnail height, so very tall or very wide
     * images cannot make a card too long or too flat.
     */
    private val maxHeight = dp2Px(238)
    private val minHeight = dp2Px(91)
    /**
     * One fifth of the screen width matches the five spans set in initRecyclerView. It serves as
     * the assumed card width when a height is scaled from an image's aspect ratio.
     */
    private val width = CommonUtils.getScreenWidth() / 5

    companion object {
        fun newInstance(
            parentId: String? = "", shareFid: String? = "",
            fromUid: String? = "", order: String? = "name_asc", dealListUp: Boolean = false
        ): FileStaggeredFragment {
            // Null arguments become empty strings. An explicit null order therefore gives ""
            // rather than the "name_asc" default.
            return FileStaggeredFragment().apply {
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
        // Items are tagged in place. Directories always get 1, even when the name looks like a
        // video. The video test runs first, so a name that passes both tests becomes 2.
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
        // The only data processing here is view-type tagging; the list is not filtered or
        // reordered.
        doGroupViewType(list)
    }

    override fun initRecyclerView(recyclerView: RecyclerView) {
        // The span count of 5 must stay in step with the width field, or cards will be sized for
        // the wrong column width.
        recyclerView.layoutManager = V7StaggeredGridLayoutManager(5, RecyclerView.VERTICAL)
    }

    override fun registerItemType(multiTypeDelegate: BaseMultiTypeDelegate<FileItem>) {
        // These keys must match the values written by doGroupViewType, because initItemType
        // returns that value to choose the layout.
        multiTypeDelegate.addItemType(1, R.layout.item_file_staggered_normal)
        multiTypeDelegate.addItemType(2, R.layout.item_file_staggered_video)
        multiTypeDelegate.addItemType(3, R.layout.item_file_staggered_pic)
    }

    override fun initHolder(helper: BaseViewHolder, item: FileItem) {
        val isShared = helper.getView<ImageView>(R.id.file_shared)
        // is_shared == 1 takes precedence. The saved or read-only badge is only checked when the
        // item is not marked as shared.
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
            2 -> {
                helper.setText(R.id.file_name, item.file_name)
                //视频封面
                val thumb = helper.getView<ImageView>(R.id.file_img)
                // Tagging the view with its item lets the asynchronous load below detect that a
                // recycled view now shows a different item.
                thumb.setTag(R.id.file_img, item)
                if (item.thumb_big_height != 0) {
                    // Integer math keeps the aspect ratio at the card width. With width 384, a
                    // 1920-high by 1080-wide thumbnail gives 1920*384/1080 = 682, which is then
                    // lowered to maxHeight if it is larger.
                    var height = item.thumb_big_height * width / item.thumb_big_width
                    if (height < minHeight) {
                        height = minHeight
                    }
                    if (height > maxHeight) {
                        height = maxHeight
                    }
                    val p = thumb.layoutParams
                    p.height = height
                    thumb.layoutParams = p
                    context?.apply {
                        GlideUtils.loadWithCorner(
                            this, item.thumb_big,
                            thumb, 8, R.color.shape_img
                        )
                    }
                } else {
                    // Size unknown: load the bitmap first to measure it
                    Glide.with(requireContext()).asBitmap().load(item.thumb_big)
                        .into(object : SimpleTarget<Bitmap>() {
                            override fun onResourceReady(
                                resource: Bitmap,
                                p1: Transition<in Bitmap>?
                            ) {
                                // The size is stored before the stale check, so that even a late
                                // result lets the next bind of this item take the known-size
                                // branch.
                                item.thumb_big_height = resource.height
                                item.thumb_big_width = resource.width
                                // If the view was rebound to another item while loading, the
                                // result is dropped so it cannot overwrite that item's image or
                                // height.
                                if (thumb.getTag(R.id.file_img) !== item) return
                                var height = item.thumb_big_height * width / item.thumb_big_width
                                if (height < minHeight) {
                                    height = minHeight
                                }
                                if (height > maxHeight) {
                                    height = maxHeight
                                }
                                val p = thumb.layoutParams
                                p.height = height
                                thumb.layoutParams = p
                                context?.apply {
                                    // The decoded bitmap is reused here instead of fetching the
                                    // URL a second time.
                                    GlideUtils.loadWithCorner(
                                        this, resource,
                                        thumb, 8, R.color.shape_img
                                    )
                                }
                            }
                        })
                }
                val episode = helper.getView<TextView>(R.id.file_episode)
                val runtimeContainer = helper.getView<FrameLayout>(R.id.file_runtime_container)
                val runtime = helper.getView<TextView>(R.id.file_runtime)
                val quality = helper.getView<TextView>(R.id.file_quality)
                if (item.bind_imdb_info != null) {
                    // A bind_imdb_info type of 1 hides the episode label. Any other type shows
                    // "S<season> E<episode>", with each number passed through format2.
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
                    // A null or zero rating is shown as "-.-" instead of a number.
                    if ((item.bind_imdb_info?.rating ?: 0f) == 0f) {
                        rating.text = "-.-"
                    } else {
                        rating.text = item.bind_imdb_info?.rating.toString()
                    }
                }
                // A runtime of 0 hides the whole runtime container. Quality is only shown or
                // hidden when the runtime is nonzero.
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
                // Progress is hidden when there is no progress record or its runtime is 0, so
                // calPercent is never called with a zero runtime. It is also hidden when the
                // percent string is exactly "0".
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
            1 -> {
                val normal = helper.getView<ImageView>(R.id.file_img)
                // Non-media items show a file-type icon with a type-specific placeholder, and no
                // height is derived.
                GlideUtils.loadWithCorner(
                    context, CommonUtils.getFileIcon(item), normal, 8,
                    CommonUtils.getFilePlaceHolder(item)
                )
                helper.setText(R.id.file_name, item.file_name)
            }
            3 -> {
                val thumb = helper.getView<ImageView>(R.id.file_img)
                // Pictures use the same clamped aspect-ratio height as videos when the size is
                // known, but they never download the image just to measure it.
                if (item.thumb_big_height != 0) {
                    var height = item.thumb_big_height * width / item.thumb_big_width
                    if (height < minHeight) {
                        height = minHeight
                    }
                    if (height > maxHeight) {
                        height = maxHeight
                    }
                    val p = thumb.layoutParams
                    p.height = height
                    thumb.layoutParams = p
                } else {
                    //medium尺寸高度
                    val p = thumb.layoutParams
                    // The height becomes 182/320 of the fixed column width.
                    p.height = (width * 182) / 320
                    // Only this fallback branch forces full width; the known-size branch changes
                    // the height alone.
                    p.width = ViewGroup.LayoutParams.MATCH_PARENT
                    thumb.layoutParams = p
                }
                context?.apply {
                    GlideUtils.loadWithCorner(
                        this, item.thumb_big,
                        thumb, 8, R.color.shape_img
                    )
                }
                helper.setText(R.id.file_name, item.file_name)
            }
        }
    }

    override fun initItemType(model: FileItem): Int {
        // Returns the tag set by doGroupViewType, so items must be tagged before they are bound.
        return model.viewType
    }

    override fun enableMultiAdapter(): Boolean {
        return true
    }

    override fun initScaleValue(): Float {
        //设置焦点参数
        return 1.2f
    }
}
