/*
 * Shows a bottom full-screen list of playable files, and when one is tapped, fetches that file's
 * parent entries before opening the player. The file list, imdb id, language and season are set
 * through newInstance. onViewCreated fills the list through the adapter extension setupRecycler. A
 * click runs onItemClicked, which shows a loading view and requests the parent files for the
 * item's fid. On success, startVideoPlay passes the first parent that has an original fid to
 * VideoPlayActivity and dismisses the dialog; on failure, loading is hidden and a toast is shown.
 */
package com.bradetro.febboxtv.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.bradetro.febboxtv.R
import com.bradetro.febboxtv.base.BaseAdapter
import com.bradetro.febboxtv.base.BaseBottomFullScreenDialogFragment
import com.bradetro.febboxtv.databinding.DialogChoosePlayFileBinding
import com.bradetro.febboxtv.http.ApiException
import com.bradetro.febboxtv.model.FileItem
import com.bradetro.febboxtv.model.FileParentResponse
import com.bradetro.febboxtv.utils.Api
import com.bradetro.febboxtv.utils.GlideUtils
import com.bradetro.febboxtv.utils.TimeUtils
import com.bradetro.febboxtv.utils.arg
import com.bradetro.febboxtv.utils.getUsefulFid
import com.bradetro.febboxtv.utils.getUsefulUid
import com.bradetro.febboxtv.utils.gone
import com.bradetro.febboxtv.utils.idEmpty
import com.bradetro.febboxtv.utils.linear
import com.bradetro.febboxtv.utils.request
import com.bradetro.febboxtv.utils.setup
import com.bradetro.febboxtv.utils.subscribeTo
import com.bradetro.febboxtv.utils.tool.RxUtils
import com.bradetro.febboxtv.utils.tool.ToastUtils
import com.bradetro.febboxtv.utils.transform
import com.bradetro.febboxtv.utils.visible
import com.bradetro.febboxtv.view.activity.VideoPlayActivity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import io.reactivex.Observable

class ChoosePlayFileDialog : BaseBottomFullScreenDialogFragment() {

    /**
     * All four properties are set by newInstance; onViewCreated reads files to fill the list, and
     * startVideoPlay forwards the other three to the player.
     */
    private var files by arg<ArrayList<FileItem>>()
    private var imdbId by arg<String>()
    private var lang by arg<String>()
    private var season by arg<Int>()
    /**
     * Assigned in onCreateView, so it must not be read before the view exists.
     */
    private lateinit var binding: DialogChoosePlayFileBinding

    companion object {
        fun newInstance(
            files: ArrayList<FileItem>,
            imdbId: String?,
            lang: String?,
            season: Int = 0
        ): ChoosePlayFileDialog {
            return ChoosePlayFileDialog().apply {
                this.files = files
                // Null ids and languages become empty strings, so the player is given non-null
                // values; season is 0 when the caller omits it.
                this.imdbId = imdbId ?: ""
                this.lang = lang ?: ""
                this.season = season
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.dialog_choose_play_file, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Rows use item_file_subitem, and setupRecycler adds the bind and click handlers to the
        // adapter built here.
        binding.recyclerView.linear().setup(R.layout.item_file_subitem, files) {
            setupRecycler()
        }
        binding.recyclerView.setSpacingWithMargins(16, 0)
    }

    fun BaseAdapter<FileItem>.setupRecycler() {
        onBind { holder: BaseViewHolder, item: FileItem ->
            holder.bindItem(item)
        }
        onItemClick { pos, _ ->
            onItemClicked(pos)
        }
    }

    fun BaseViewHolder.bindItem(item: FileItem) {
        GlideUtils.loadWithCorner(
            this@ChoosePlayFileDialog.context,
            item.thumb ?: "",
            getView<ImageView>(R.id.thumbs),
            5,
            R.drawable.play_thumb_error
        )
        setText(R.id.tv_title, item.file_name)
        // Both update_time here and runtime below are multiplied by 1000 before formatting, so
        // they are read as seconds; for example, a runtime of 90 becomes 90000 ms.
        setText(R.id.tv_time, TimeUtils.formatTime3(item.update_time * 1000))
        // tvEmpty is the duration label; it is hidden only when runtime is exactly 0.
        val tvEmpty = getView<TextView>(R.id.tv_duration)
        val tvQuality = getView<TextView>(R.id.tv_quality)
        // A null or blank quality hides the label rather than showing an empty badge.
        if (!item.quality.isNullOrBlank()) {
            tvQuality.visible()
            tvQuality.text = item.quality
        } else {
            tvQuality.gone()
        }
        if (item.runtime == 0L) {
            tvEmpty.gone()
        } else {
            tvEmpty.visible()
            tvEmpty.text = TimeUtils.stringForTime(item.runtime * 1000)
        }
    }

    private fun BaseAdapter<FileItem>.onItemClicked(pos: Int) {
        // The cast holds because the adapter was built from files, a list of FileItem.
        val item = getItem(pos) as FileItem
        // The request is created inside flatMap, so it is built only once the chain is subscribed,
        // not when onItemClicked runs.
        Observable.just("")
            .flatMap start@{
                return@start Api.getParentFiles(item.fid)
                    .request()
                    .compose(RxUtils.rxTranslate2Bean(FileParentResponse::class.java))
            }
            .transform(this@ChoosePlayFileDialog)
            .subscribeTo(
                onError = {
                    showLoadFailed(it)
                },
                onSubscribe = {
                    showLoading()
                }
            ) { response ->
                startVideoPlay(item, response)
            }
    }

    private fun startVideoPlay(item: FileItem, response: FileParentResponse) {
        // Loading is hidden first because the dialog dismisses itself right after starting the
        // player.
        this@ChoosePlayFileDialog.hideLoadingView()
        // First parent entry that carries an original fid
        val shareFile = response.list?.firstOrNull {
            !it.fid_org.idEmpty()
        }
        // When no parent has a non-empty fid_org, shareFile is null, and the player receives null
        // for both the share fid and the uid.
        VideoPlayActivity.start(
            requireActivity(),
            item,
            shareFile?.getUsefulFid(),
            shareFile?.getUsefulUid(),
            imdbId = imdbId,
            season = season,
            lang = lang,
        )
        // Allowing state loss lets the dismiss go through even if the host has already saved its
        // state, which is likely once the new activity starts.
        this@ChoosePlayFileDialog.dismissAllowingStateLoss()
    }

    private fun showLoadFailed(it: ApiException) {
        this@ChoosePlayFileDialog.hideLoadingView()
        // On failure the dialog stays open, so the user can pick another file or tap again.
        ToastUtils.showShort("Load failed:${it.message}")
    }

    private fun showLoading() {
        this@ChoosePlayFileDialog.showLoadingView()
    }
}
