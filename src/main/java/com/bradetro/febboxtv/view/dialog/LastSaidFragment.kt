/*
 * Shows recent subtitle lines in a centered, dimmed dialog, highlights the line at selectPos, and
 * reports a tapped line to the listener before closing. setSubtitleData and setSelectPos must be
 * called before the view is created, because onViewCreated builds the adapter from list and reads
 * selectPos for the highlight. When selectPos is a legal index, two 200 ms delays follow: the
 * first scrolls the selected row into place, the second moves focus to it once it has been laid
 * out.
 */
package com.bradetro.febboxtv.view.dialog

import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.avery.subtitle.model.Subtitle
import com.bradetro.febboxtv.R
import com.bradetro.febboxtv.base.BaseTransparentDialogFragment
import com.bradetro.febboxtv.utils.CommonUtils
import com.bradetro.febboxtv.utils.LinearItemDecoration
import com.bradetro.febboxtv.utils.checkIndexLegal
import com.bradetro.febboxtv.utils.colorInt
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class LastSaidFragment : BaseTransparentDialogFragment() {

    private lateinit var recyclerView: RecyclerView
    private var list: List<Subtitle>? = null
    private var onItemClickListener: OnLastSaidListener? = null
    /**
     * -1 matches no adapter position, so no row gets the highlight color.
     */
    private var selectPos = -1
    private lateinit var adapter: BaseQuickAdapter<Subtitle, BaseViewHolder>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return LayoutInflater.from(context).inflate(R.layout.layout_last_said, container, false)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            val params = it.attributes
            // The dialog is 80% of the screen width, e.g. 1920 px wide gives 1536 px, and its
            // height wraps the list.
            val width = (resources.displayMetrics.widthPixels * 0.8).toInt()
            val height = ViewGroup.LayoutParams.WRAP_CONTENT
            params.width = width
            params.height = height
            params.gravity = Gravity.CENTER
            params.dimAmount = 0.5f
            // 设置窗口的大小和位置及透明度等属性
            it.attributes = params
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = view.findViewById(R.id.recyclerView)
        adapter =
            object : BaseQuickAdapter<Subtitle, BaseViewHolder>(R.layout.layout_last_said_item,list?.toMutableList()) {
            override fun convert(helper: BaseViewHolder, item: Subtitle) {
                helper.getView<TextView>(R.id.tvContent).let { tv ->
                    tv.text = Html.fromHtml(item.content)
                    // Rows are recycled, so the white branch resets any row that earlier showed
                    // the purple highlight.
                    if(selectPos==helper.absoluteAdapterPosition){
                        tv.setTextColor(colorInt(R.color.text_purple))
                    }else{
                        tv.setTextColor(colorInt(R.color.text_white))
                    }
                }

            }
        }
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.addItemDecoration(LinearItemDecoration(1, 5))
        recyclerView.adapter = adapter
        if (checkIndexLegal(selectPos, list)) {
            // The delay gives the RecyclerView time to lay out its rows before scrollToSelected
            // reads them.
            recyclerView.postDelayed({
                scrollToSelected()
            }, 200)
        }

        adapter.setOnItemClickListener { _, _, position ->
            onItemClickListener?.onLastSaidClick(adapter.data[position] as Subtitle)
            dismiss()
        }

    }
    // Centers the selected line, then focuses it after a short delay
    private fun scrollToSelected(){
        // getViewByPosition returns null when that row is not bound yet, and then the row height
        // counts as 0.
        val view = adapter.getViewByPosition(selectPos,R.id.tvContent)
        val height = if(view==null) 0 else view.height
        // For a 1080 px screen and a 60 px row, the offset is (1080 + 60) / 2 = 570. The row's top
        // is then placed 570 px below the list's top edge.
        val offset = (CommonUtils.getScreenHeight() + height) / 2
        // 获取布局管理器
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        // 滚动到指定位置
        layoutManager.scrollToPositionWithOffset(selectPos, offset)
        // Focus waits another 200 ms so the row moved by the scroll can be bound.
        recyclerView.postDelayed({
            requestSelectedFocus()
        }, 200)
    }
    private fun requestSelectedFocus(){
        recyclerView.let {
            it.requestFocus()
            it.isFocusable = true
            // If the row is still not bound, only the RecyclerView receives focus.
            adapter.getViewByPosition(selectPos,R.id.tvContent)?.let { item->
                item.requestFocus()
                item.isFocusable = true
            }
        }
    }

    fun setOnItemClickListener(listener: OnLastSaidListener) {
        onItemClickListener = listener
    }

    interface OnLastSaidListener {
        fun onLastSaidClick(subtitle: Subtitle)
    }

    /**
     * Used only when onViewCreated builds the adapter. Calling it afterwards does not refresh the
     * shown list.
     */
    fun setSubtitleData(data: List<Subtitle>) {
        this.list = data
    }

    /**
     * Must be a legal index into the list for the delayed scroll and focus to run.
     */
    fun setSelectPos(position: Int) {
        this.selectPos = position
    }
}
