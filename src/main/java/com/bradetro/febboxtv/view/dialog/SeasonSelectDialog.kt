/*
 * Shows a bottom full-screen dialog listing season numbers as "Season N" rows, and reports the
 * tapped number to a listener before closing itself. newInstance stores the list through the arg()
 * delegate, and onViewCreated reads it back to build the adapter. onCreateView has to run first so
 * that binding exists when the list is attached. The listener lives only in a field, so it is not
 * restored with the arguments and must be set again through setOnSeasonSelectedListener.
 */
package com.bradetro.febboxtv.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.bradetro.febboxtv.R
import com.bradetro.febboxtv.base.BaseBottomFullScreenDialogFragment
import com.bradetro.febboxtv.base.CommonBaseAdapter
import com.bradetro.febboxtv.databinding.DialogSeasonSelectBinding
import com.bradetro.febboxtv.utils.arg
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * @description: 传入 season 集合, 展示底部 dialog 供用户点击选择
 */
class SeasonSelectDialog : BaseBottomFullScreenDialogFragment() {
    private var seasonList: ArrayList<Int> by arg()
    private lateinit var binding: DialogSeasonSelectBinding
    private lateinit var adapter: CommonBaseAdapter<Int>
    /**
     * Stays null until setOnSeasonSelectedListener is called, and a tap with no listener still
     * closes the dialog.
     */
    private var onSeasonSelectedListener: OnSeasonSelectedListener? = null

    companion object {
        fun newInstance(seasonList: ArrayList<Int>): SeasonSelectDialog =
            SeasonSelectDialog().also {
                it.seasonList = seasonList
            }
    }

    interface OnSeasonSelectedListener {
        fun onSeasonSelected(season: Int)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_season_select,
            container,
            false
        )
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reuses the episode row layout, so a list of 1, 2, 3 shows "Season 1", "Season 2" and
        // "Season 3".
        adapter = object : CommonBaseAdapter<Int>(R.layout.adapter_episode_simple, seasonList) {
            override fun convert(holder: BaseViewHolder, item: Int) {
                holder.setText(R.id.tv_episode, "Season $item")
            }
        }
        binding.recyclerView.run {
            adapter = this@SeasonSelectDialog.adapter
            setSpacingWithMargins(16, 16)
            this@SeasonSelectDialog.adapter.setOnItemClickListener { _, _, position ->
                val season = this@SeasonSelectDialog.adapter.getItem(position)
                onSeasonSelectedListener?.onSeasonSelected(season)
                // Unlike dismiss, this call does not throw if the fragment's state has already
                // been saved.
                dismissAllowingStateLoss()
            }
        }
    }


    fun setOnSeasonSelectedListener(listener: OnSeasonSelectedListener) {
        this.onSeasonSelectedListener = listener
    }

}
