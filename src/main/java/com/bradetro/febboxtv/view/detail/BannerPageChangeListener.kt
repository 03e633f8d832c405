/*
 * Drives the image preview screen whenever the banner settles on a page. It resolves the selected
 * item, swaps the picture and video layouts, and starts or stops the slideshow and playback. It
 * then publishes the file's name, size and date, and asks the activity to load more items near
 * either end of the list. All state it reads and writes lives on the activity.
 */
package com.bradetro.febboxtv.view.detail

import com.bradetro.febboxtv.model.ImgBrowser
import com.bradetro.febboxtv.utils.BannerIndex
import com.bradetro.febboxtv.utils.CommonUtils
import com.bradetro.febboxtv.utils.FileUtils
import com.bradetro.febboxtv.utils.TimeUtils
import com.bradetro.febboxtv.utils.gone
import com.bradetro.febboxtv.utils.visible
import com.youth.banner.listener.OnPageChangeListener

/**
 * 轮播图页面切换监听器
 */
class BannerPageChangeListener(private val activity: ImagePreviewActivity) : OnPageChangeListener {
    
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        val adapter = activity.binding.banner.adapter ?: return
        // The raw banner position is mapped to an index into the adapter's real items. A missing
        // adapter, an unresolved index or an item that is not an ImgBrowser ends the call with
        // nothing changed.
        val realPosition = BannerIndex.resolve(position, adapter.realCount) ?: return
        val imgItem = adapter.getData(realPosition) as? ImgBrowser ?: return
        
        // 处理轮播和下载按钮显示
        if (CommonUtils.isPicFile(imgItem.file_name)) {
            if (activity.startPreview.get()) {
                activity.startLoop()
            }
            activity.binding.downloadView.gone()
        } else if (CommonUtils.isVideoFile(imgItem.file_name)) {
            activity.binding.downloadView.visible()
        } else {
            if (activity.startSlide) {
                activity.stopLoop()
            }
        }
        
        // 处理播放/预览模式切换
        if (CommonUtils.isPicFile(imgItem.file_name)) {
            activity.binding.flPlayMode.gone()
            activity.binding.flPreviewMode.visible()
            activity.binding.ivPlay.gone()
            activity.stopPlay()
        } else {
            // Playback is always stopped before the new item is handled. The item only starts
            // playing while the slideshow runs; otherwise the play icon appears and takes focus
            // after 200 ms.
            activity.stopPlay()
            activity.binding.flPlayMode.visible()
            if (activity.startSlide) {
                activity.startPlay(imgItem)
            } else {
                activity.binding.flPlayer.gone()
            }
            if (activity.startSlide) {
                activity.binding.ivPlay.gone()
            } else {
                activity.binding.ivPlay.visible()
                activity.binding.ivPlay.postDelayed({ activity.binding.ivPlay.requestFocus() }, 200)
            }
        }
        
        // 更新当前文件信息
        activity.currFileName.set(imgItem.file_name)
        activity.currFile.value = imgItem
        // The size is shown in a fitted unit, and add_time is multiplied by 1000 before
        // formatting, turning seconds into milliseconds.
        activity.currFileInfo.set(
            FileUtils.byte2FitMemorySize(imgItem.file_size) + " " + 
            TimeUtils.formatTime2(imgItem.add_time * 1000)
        )
        
        // 预加载更多图片
        if (position <= 3 && !activity.isPreLoading) {
            activity.data.firstOrNull()?.let {
                activity.isPreLoading = true
                activity.getImgUrlsBackward(it.fid, activity.shareFid, activity.fromUid)
            }
        } else if (position >= activity.data.size - 3) {
            activity.data.lastOrNull()?.let {
                activity.getImgUrlsForward(it.fid, activity.shareFid, activity.fromUid)
            }
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
