/*
 * Builds the language rows from a string array resource when the view is created and marks the one
 * whose code matches the language argument. An inline adapter shows the rows. A row click passes
 * its model to the listener set through setListener and then dismisses the dialog. newInstance is
 * how the current code is handed in.
 */
package com.bradetro.febboxtv.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bradetro.febboxtv.R
import com.bradetro.febboxtv.base.BaseTransparentDialogFragment
import com.bradetro.febboxtv.model.LanguageModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The full language list (R.array.languages, "code->name" entries) for the subtitle search; the
 * language picked is handed to the listener and the dialog closes.
 */
class ChooseLanguageDialog : BaseTransparentDialogFragment() {
    /**
     * A plain field, not kept in the arguments; with none set, a click only closes the dialog.
     */
    private var listener: ((LanguageModel) -> Unit)? = null

    fun setListener(listener: (LanguageModel) -> Unit) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_choose_language, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val selected = arguments?.getString("language").orEmpty()
        val languages = resources.getStringArray(R.array.languages).mapNotNull {
            val split = it.split("->")
            // Example: en->English gives a model built from en and English, checked when the
            // argument is en. An entry with no arrow, or with two arrows, splits into other than
            // two parts and is dropped.
            if (split.size == 2) LanguageModel(split[0], split[1]).apply { isChecked = split[0] == selected } else null
        }.toMutableList()
        val adapter = object : BaseQuickAdapter<LanguageModel, BaseViewHolder>(R.layout.item_choose_language, languages) {
            override fun convert(holder: BaseViewHolder, item: LanguageModel) {
                holder.setText(R.id.tvLanguage, item.fullLanguage)
                // Set on every bind, so recycled rows lose the mark of their previous item.
                holder.itemView.isSelected = item.isChecked
            }
        }
        adapter.setOnItemClickListener { _, _, position ->
            listener?.invoke(languages[position])
            // dismissAllowingStateLoss does not throw if the host's state was already saved.
            dismissAllowingStateLoss()
        }
        view.findViewById<RecyclerView>(R.id.rv_language).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
    }

    companion object {
        fun newInstance(language: String): ChooseLanguageDialog =
            ChooseLanguageDialog().apply { arguments = bundleOf("language" to language) }
    }
}
