/*
 * A template for centred dialog fragments. Subclasses supply a layout and three hooks.
 * onCreateView inflates the layout, onViewCreated calls the hooks, and onStart styles the dialog
 * window. Subclasses that replace onCreateView, as BaseBindingCenterDialog does, still get the
 * hooks and the window styling.
 */
package com.bradetro.febboxtv.view.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

/**
 * Dialog centred on the screen on a transparent window background, its view inflated from
 * initLayoutId(); initView, initData and initListener run in that order once the view exists.
 */
abstract class BaseCenterDialog : DialogFragment() {
    abstract fun initLayoutId(): Int
    abstract fun initView()
    abstract fun initData()
    abstract fun initListener()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(initLayoutId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The hooks run after super, once the view exists, so they can look up and fill views.
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        initListener()
    }

    override fun onStart() {
        super.onStart()
        // dialog is null when the fragment is not shown as a dialog, and then no window is styled.
        // This runs on each start, so the settings are reapplied whenever the dialog comes back.
        dialog?.window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            window.setGravity(Gravity.CENTER)
        }
    }
}
