/*
 * Shows a file-picking page inside a bottom full-screen dialog. The dialog keeps the filter and
 * selection listeners, and once its view exists it builds a FilesSelectFragment from its own
 * arguments, passes those listeners on, and adds it as a child into the fragment container.
 * setListener has to be called before onViewCreated, because the listeners are handed to the child
 * only at that moment and are not passed on again later.
 */
package com.bradetro.febboxtv.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.bradetro.febboxtv.R
import com.bradetro.febboxtv.base.BaseBottomFullScreenDialogFragment
import com.bradetro.febboxtv.databinding.DialogFilesSelectBinding
import com.bradetro.febboxtv.utils.FragmentUtils
import com.bradetro.febboxtv.view.page.FilesSelectFragment

class FilesSelectDialogFragment : BaseBottomFullScreenDialogFragment() {
    private lateinit var binding: DialogFilesSelectBinding
    private var filterListener: FilesSelectFragment.FileFilterListener? = null
    private var fileSelectListener: FilesSelectFragment.OnFileSelectListener? = null

    companion object {
        /**
         * The bundle, which may be null, becomes this dialog's arguments and is later passed
         * unchanged to the child fragment.
         */
        fun newInstance(bundle: Bundle?) =
            FilesSelectDialogFragment().apply { arguments = bundle }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_files_select, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val fragment = FilesSelectFragment.newInstance(arguments)
        // Either listener is null here if setListener was never called. They are plain fields, so
        // they are not restored from saved state.
        fragment.setListener(filterListener, fileSelectListener)
        FragmentUtils.add(
            childFragmentManager,
            fragment,
            R.id.fragment_container,
        )
    }

    fun setListener(
        filterListener: FilesSelectFragment.FileFilterListener?,
        fileSelectListener: FilesSelectFragment.OnFileSelectListener?
    ) {
        this.filterListener = filterListener
        this.fileSelectListener = fileSelectListener
    }
}
