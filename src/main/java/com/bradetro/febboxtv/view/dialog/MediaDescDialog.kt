/*
 * Shows a description text in a bottom full-screen dialog. newInstance stores the text through the
 * arg() delegate, and onViewCreated reads it back into tvTitle once the binding exists.
 */
package com.bradetro.febboxtv.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.bradetro.febboxtv.R
import com.bradetro.febboxtv.base.BaseBottomFullScreenDialogFragment
import com.bradetro.febboxtv.databinding.DialogMediaDescBinding
import com.bradetro.febboxtv.utils.arg

class MediaDescDialog : BaseBottomFullScreenDialogFragment() {
    private var desc: String by arg()
    private lateinit var binding: DialogMediaDescBinding

    companion object {
        fun newInstance(desc: String): MediaDescDialog {
            return MediaDescDialog().apply {
                // The text is set through the delegate right after construction, before the dialog
                // is shown.
                this.desc = desc
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_media_desc, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onCreateView has already run by this point, so the lateinit binding is initialized here.
        binding.tvTitle.text = desc
    }

}
