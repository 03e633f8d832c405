package com.bradetro.febboxtv.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.bradetro.febboxtv.R
import com.bradetro.febboxtv.base.BaseAdapter
import com.bradetro.febboxtv.base.BaseBottomFullScreenDialogFragment
import com.bradetro.febboxtv.databinding.DialogChooseMediaLangBinding
import com.bradetro.febboxtv.listener.DialogAction
import com.bradetro.febboxtv.model.VideoLang
import com.bradetro.febboxtv.utils.CommonUtils
import com.bradetro.febboxtv.utils.arg
import com.bradetro.febboxtv.utils.focusScale
import com.bradetro.febboxtv.utils.linear
import com.bradetro.febboxtv.utils.setup
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.owen.focus.FocusBorder
import com.owen.tvrecyclerview.widget.TvRecyclerView

/**
 * Shows the VideoLang list given to newInstance as a full-screen bottom dialog and lets the user
 * pick one entry. The list is stored in langList through the arg() delegate and loaded into the
 * adapter once the view exists. A click looks up the item, sends its lang code to the listener
 * registered with setSelectLangListener, and closes the dialog. If no listener has been set, a
 * click only closes the dialog.
 */
class ChooseMediaLangDialog : BaseBottomFullScreenDialogFragment() {

    private lateinit var binding: DialogChooseMediaLangBinding
    private lateinit var focusBorder: FocusBorder

    /**
     * Set only through newInstance and read in onViewCreated to fill the adapter.
     */
    private var langList: ArrayList<VideoLang> by arg()
    private lateinit var adapter: BaseAdapter<VideoLang>
    /**
     * Nullable, so a click before setSelectLangListener is called sends nothing.
     */
    private var selectLangListener: DialogAction.EditActionListener? = null

    companion object {
        fun newInstance(langList: ArrayList<VideoLang>): ChooseMediaLangDialog {
            val cg = ChooseMediaLangDialog()
            cg.langList = langList
            return cg
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_choose_media_lang, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        focusBorder = CommonUtils.getFocusBorder(this)

        binding.recyclerView.linear().setup<VideoLang>(R.layout.item_media_lang) {
            // Keeps the adapter built by setup; setList below and onLangItemClick both depend on
            // this assignment having run first.
            adapter = this
            onBind { holder, item -> bindLangItem(holder, item) }
            onItemClick { position, _ -> onLangItemClick(position) }
        }
        binding.recyclerView.setSpacingWithMargins(20, 0)
        binding.recyclerView.setOnItemListener(object : TvRecyclerView.OnItemListener {
            override fun onItemPreSelected(parent: TvRecyclerView?, itemView: View?, position: Int) { }

            override fun onItemSelected(parent: TvRecyclerView?, itemView: View, position: Int) {
                // Moves the focus border onto the row that D-pad focus reaches.
                itemView.focusScale(focusBorder)
            }

            override fun onItemClick(parent: TvRecyclerView?, itemView: View?, position: Int) { }
        })
        // The list is pushed after setup so the bind and click handlers are already attached.
        adapter.setList(langList)
    }

    private fun bindLangItem(holder: BaseViewHolder, lang: VideoLang) {
        holder.setText(R.id.txt_lang, lang.title)
        holder.setText(R.id.txt_lang_code, lang.lang)
    }

    fun onLangItemClick(position: Int) {
        val lang = adapter.getItem(position)
        // A null lang code is sent as an empty string, so the listener always receives a non-null
        // value.
        selectLangListener?.onClick(lang.lang?:"")
        // Allowing state loss lets the dismiss go through even after the host has saved its state.
        dismissAllowingStateLoss()
    }

    fun setSelectLangListener(listener: DialogAction.EditActionListener) {
        this.selectLangListener = listener
    }
}
