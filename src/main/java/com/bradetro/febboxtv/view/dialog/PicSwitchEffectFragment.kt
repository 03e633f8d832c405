/*
 * Lets the user pick one of 17 fixed picture-switch effects from a TV recycler list and saves the
 * choice through PicSwitchEffectLiveData. onCreateView inflates the binding, then onViewCreated
 * runs initView, initData and initListener in that order. initData reads the saved effect, marks
 * the matching row and wires the adapter. The selected index lives in a Ref.IntRef created in
 * initData and handed to the click handler; together with each EffectItem's select flag, it forms
 * the selection state, separate from the focus border that follows D-pad movement.
 */
package com.bradetro.febboxtv.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bradetro.febboxtv.R
import com.bradetro.febboxtv.base.BaseAdapter
import com.bradetro.febboxtv.base.BaseBottomFullScreenDialogFragment
import com.bradetro.febboxtv.databinding.FragmentPicSwitchEffectBinding
import com.bradetro.febboxtv.livedata.PicSwitchEffectLiveData
import com.bradetro.febboxtv.model.EffectItem
import com.bradetro.febboxtv.utils.CommonUtils
import com.bradetro.febboxtv.utils.dp2Px
import com.bradetro.febboxtv.utils.focusScale
import com.bradetro.febboxtv.utils.setup
import com.bradetro.febboxtv.utils.visibleOrGone
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.owen.focus.FocusBorder
import kotlin.jvm.internal.Ref

class PicSwitchEffectFragment : BaseBottomFullScreenDialogFragment() {

    private lateinit var binding: FragmentPicSwitchEffectBinding
    private lateinit var focusBorder: FocusBorder

    /**
     * Moves the checkmark to the clicked row. Clicking the already selected index returns early,
     * with no redraw and no save. Otherwise the new item is flagged, the old one is unflagged if
     * that index exists, both rows are redrawn, the index is updated and the name is saved. For
     * example, with CubeIn saved (index 2), clicking row 5 flags FlipHorizontal, clears CubeIn,
     * refreshes rows 5 and 2, sets the index to 5 and saves FlipHorizontal.
     */
    private fun selectEffect(
        select: Ref.IntRef, effectList: BaseAdapter<EffectItem>, position: Int, view: View
    ) {
        if (select.element == position) {
            return
        }
        val item = effectList.getItem(position) as EffectItem
        item.select = true
        effectList.getItemOrNull(select.element)?.let {
            (it as EffectItem).select = false
        }
        effectList.notifyItemChanged(position)
        effectList.notifyItemChanged(select.element)
        select.element = position
        PicSwitchEffectLiveData.get().saveEffect(item.name ?: "")
    }

    private fun setupEffectList(
        select: Ref.IntRef, effectList: BaseAdapter<EffectItem>, recyclerView: RecyclerView
    ) {
        // Each bound row shows the effect name, and its checkmark only while the item's select
        // flag is true.
        effectList.onBind { holder, item ->
            bindEffectItem(holder, item as EffectItem)
        }
        effectList.onItemClick { position, view ->
            selectEffect(select, effectList, position, view)
        }
    }

    private fun bindEffectItem(holder: BaseViewHolder, item: EffectItem) {
        holder.setText(R.id.name, item.name)
        holder.getView<ImageView>(R.id.imageSelect).visibleOrGone(item.select)
    }

    private fun initData() {
        val select = Ref.IntRef()
        // Stays 1 when the saved value matches no name. In that case no row is flagged, and a
        // click on row 1 returns early in selectEffect.
        select.element = 1
        focusBorder = CommonUtils.getFocusBorder(this@PicSwitchEffectFragment)
        val effectList = arrayListOf<EffectItem>(
            EffectItem("Accordion"),
            EffectItem("BackgroundToForeground"),
            EffectItem("CubeIn"),
            EffectItem("CubeOut"),
            EffectItem("DepthPage"),
            EffectItem("FlipHorizontal"),
            EffectItem("FlipVertical"),
            EffectItem("ForegroundToBackground"),
            EffectItem("Parallax"),
            EffectItem("RotateDown"),
            EffectItem("RotateUp"),
            EffectItem("ScaleInOut"),
            EffectItem("Stack"),
            EffectItem("Tablet"),
            EffectItem("ZoomIn"),
            EffectItem("ZoomOutSlide"),
            EffectItem("ZoomOut")
        )
        val effect = PicSwitchEffectLiveData.get().value
        // Matching is exact string equality with the saved value, and the names are distinct, so
        // at most one row starts flagged.
        for ((index, item) in effectList.withIndex()) {
            if (item.name == effect) {
                select.element = index
                item.select = true
                break
            }
        }
        // The setup block hands the adapter and recycler view, with the shared index, to
        // setupEffectList so clicks can update the selection.
        binding.recyclerView.setup(R.layout.item_pic_switch_effect, effectList) {
            setupEffectList(select, this, it)
        }
        binding.recyclerView.setOnItemListener(object :
            com.owen.tvrecyclerview.widget.TvRecyclerView.OnItemListener {
            override fun onItemPreSelected(
                parent: com.owen.tvrecyclerview.widget.TvRecyclerView, itemView: View, position: Int
            ) {

            }

            // The border moves onto the row the focus reaches (pre-select reports the row it left),
            // so it follows D-pad movement before an item is clicked.
            override fun onItemSelected(
                parent: com.owen.tvrecyclerview.widget.TvRecyclerView, itemView: View, position: Int
            ) {
                itemView.focusScale(focusBorder)
            }

            override fun onItemClick(
                parent: com.owen.tvrecyclerview.widget.TvRecyclerView, itemView: View, position: Int
            ) {

            }
        })
        // Keeps the selected row centred, spaces rows by 20 dp converted to pixels, and uses the
        // linear layout manager from the same TV recycler library.
        binding.recyclerView.setSelectedItemAtCentered(true)
        binding.recyclerView.setSpacingWithMargins(dp2Px(20), 0)
        binding.recyclerView.layoutManager =
            com.owen.tvrecyclerview.widget.V7LinearLayoutManager(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_pic_switch_effect, container, false)
        return binding.root
    }

    /**
     * initData uses binding, which onCreateView assigns before this callback runs.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        initListener()
    }

    private fun initListener() {

    }

    private fun initView() {

    }
}
