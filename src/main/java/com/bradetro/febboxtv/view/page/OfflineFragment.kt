/*
 * Shows downloaded files in a five-column TV grid and opens a video player or audio preview when
 * one is clicked. initData sets up the adapter, the focus highlight and the layout, subscribes to
 * account, back-press and download events, then loads the list. loadData reads every downloaded
 * file off the main thread and hands the result to the adapter on the main thread. The list is
 * reloaded on each resume, after an account-added signal and when a download completes. Edge key
 * presses in the grid are either turned into a focus-up event or consumed.
 */
package com.bradetro.febboxtv.view.page

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.bradetro.febboxtv.DownloadService
import com.bradetro.febboxtv.R
import com.bradetro.febboxtv.base.BaseAdapter
import com.bradetro.febboxtv.base.BaseSimpleFragment
import com.bradetro.febboxtv.databinding.FragmentOfflineBinding
import com.bradetro.febboxtv.event.ListFocusUpEvent
import com.bradetro.febboxtv.livedata.AddAccountSuccessLiveData
import com.bradetro.febboxtv.livedata.BackPressedLivaData
import com.bradetro.febboxtv.livedata.DoubleClickTabLiveData
import com.bradetro.febboxtv.livedata.DownloadLiveData
import com.bradetro.febboxtv.model.DownloadFile
import com.bradetro.febboxtv.model.FileItem
import com.bradetro.febboxtv.model.HomeTabType
import com.bradetro.febboxtv.model.OnBackPressedEvent
import com.bradetro.febboxtv.utils.CommonUtils
import com.bradetro.febboxtv.utils.GlideUtils
import com.bradetro.febboxtv.utils.databinding.FragmentBindingDelegate
import com.bradetro.febboxtv.utils.dp2Px
import com.bradetro.febboxtv.utils.helper.DownloadFileHelper
import com.bradetro.febboxtv.utils.itemClick
import com.bradetro.febboxtv.utils.setup
import com.bradetro.febboxtv.view.activity.VideoPlayActivity
import com.bradetro.febboxtv.view.detail.AudioPreviewActivity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.owen.focus.FocusBorder
import com.owen.tvrecyclerview.widget.TvRecyclerView
import com.owen.tvrecyclerview.widget.V7GridLayoutManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class OfflineFragment : BaseSimpleFragment(R.layout.fragment_offline) {

    private val binding by FragmentBindingDelegate(FragmentOfflineBinding::class.java, this)

    private lateinit var focusBorder: FocusBorder
    /**
     * Assigned by setupAdapter through the setup callback; loadData writes into it, so it has to
     * be set before the first load.
     */
    lateinit var adapter: BaseAdapter<DownloadFile>

    companion object {
        const val TITLE = "Offline"
    }

    override fun initData() {
        AddAccountSuccessLiveData.get().observeInFragment(this, ::onReloadRequested)
        BackPressedLivaData.get().observeInFragment(this, ::scrollToTopOnBack)
        focusBorder = CommonUtils.getFocusBorder(this)
        binding.recyclerView.setup<DownloadFile>(
            R.layout.item_download_grid_recycler
        ) { setupAdapter(this, it) }
        binding.recyclerView.setSpacingWithMargins(dp2Px(20), dp2Px(20))
        // Five items per row.
        binding.recyclerView.layoutManager = V7GridLayoutManager(context, 5)
        binding.recyclerView.setOnItemListener(object : TvRecyclerView.OnItemListener {
            override fun onItemPreSelected(parent: TvRecyclerView?, itemView: View?, position: Int) {}

            // Moves the focus border to the newly selected item and scales it by 1.2 on both axes.
            override fun onItemSelected(parent: TvRecyclerView?, itemView: View, position: Int) {
                focusBorder.onFocus(
                    itemView, FocusBorder.OptionsFactory.get(
                        1.2f, 1.2f,
                        0f
                    )
                )
            }

            override fun onItemClick(parent: TvRecyclerView?, itemView: View?, position: Int) {}
        })
        // Runs after the setup call above because loadData needs the adapter that setupAdapter
        // stores.
        loadData()

        DoubleClickTabLiveData.get().observeInFragment(this, ::ignoreTabType)
        // Only onComplete reacts, so the grid changes when a download finishes, not while it is
        // waiting, running, paused, failed or deleted.
        DownloadLiveData.instance.registerListener(this, object: DownloadService.DownloadListener {
            override fun onStartLoading(fid: String) {
            }

            override fun onWaiting(fid: String) {
            }

            override fun onStart(fid: String) {
            }

            override fun onPause(fid: String) {
            }

            override fun onProgress(
                fid: String,
                downloadSize: Long,
                totalSize: Long,
                speed: String
            ) {
            }

            override fun onFailed(fid: String, msg: String?) {
            }

            override fun onDelete(fid: String) {
            }

            override fun onComplete(fid: String) {
                loadData()
            }

        })
    }

    override fun initView() {
    }

    override fun initListener() {
        binding.recyclerView.setOnInBorderKeyEventListener { direction, focused ->
            onFocusKey(direction, focused)
        }
    }

    /**
     * Reloading on every resume picks up files finished or removed while the fragment was hidden.
     */
    override fun onFragmentResume() {
        super.onFragmentResume()
        loadData()
    }


    private fun ignoreTabType(ignore: HomeTabType) {}

    fun scrollToTopOnBack(event: OnBackPressedEvent) {
        // Only back-press events with type 4 scroll this grid; all other types are ignored here.
        if (event.type == 4) {
            binding.recyclerView.smoothScrollToPosition(0)
        }
    }

    fun onReloadRequested(reload: Boolean) {
        loadData()
    }

    /**
     * Called from the setup block to keep the adapter and attach the bind and click handlers to
     * it.
     */
    fun setupAdapter(adapter: BaseAdapter<DownloadFile>, it: RecyclerView) {
        this.adapter = adapter
        adapter.onBind(::bindItem)
        adapter.itemClick(::onItemClicked)
    }

    fun bindItem(holder: BaseViewHolder, item: DownloadFile) {
        // The icon comes from the file name and thumbnail, with a placeholder also chosen by file
        // name.
        GlideUtils.load(
            context, CommonUtils.getFileIcon(item.fileName, item.thumb),
            holder.getView<ImageView>(R.id.ivIcon), CommonUtils.getFilePlaceHolder(item.fileName)
        )
        holder.setText(R.id.tvName, item.fileName)
    }

    private fun loadData() {
        // The file list is read on the IO dispatcher and then applied on Main, since the adapter
        // updates views; lifecycleScope cancels the work when the fragment's lifecycle ends.
        lifecycleScope.launch(Dispatchers.IO) {
            val allDownloadFiles = DownloadFileHelper.getInstance().allDownloadedFiles()
            withContext(Dispatchers.Main) {
                adapter.setList(allDownloadFiles)
            }
        }
    }

    /**
     * The video check comes first, so a name matching both tests opens the player; a file matching
     * neither does nothing. Only name and fid are copied into the FileItem passed on.
     */
    fun onItemClicked(item: DownloadFile, position: Int) {
        when {
            CommonUtils.isVideoFile(item.fileName) -> {
                FileItem().apply {
                    this.file_name = item.fileName
                    this.fid = item.fid
                    context?.let { VideoPlayActivity.start(it, this, "", "", true, false, true) }
                }
            }
            CommonUtils.isMusicFile(item.fileName) -> {
                FileItem().apply {
                    this.file_name = item.fileName
                    this.fid = item.fid
                    context?.let { AudioPreviewActivity.start(it, this, "", "", true) }
                }
            }
        }
    }

    /**
     * Returns true for up and right to mark the key as handled, so focus does not leave the grid
     * on its own; up also posts ListFocusUpEvent for a subscriber to move focus. Any other
     * direction returns false and is left to the caller.
     */
    private fun onFocusKey(direction: Int, focused: View): Boolean {
        var onExcute = false
        when (direction) {
            View.FOCUS_UP -> {
                onExcute = true
                EventBus.getDefault().post(ListFocusUpEvent())
            }
            View.FOCUS_RIGHT -> {
                onExcute = true
            }
        }
        return onExcute
    }
}
