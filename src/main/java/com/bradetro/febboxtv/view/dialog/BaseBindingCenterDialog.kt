/*
 * Lets a center dialog use data binding. The layout given to the constructor is inflated through
 * DataBindingUtil in onCreateView. That sets binding before BaseCenterDialog's onViewCreated runs
 * the init hooks, so the hooks can use it.
 */
package com.bradetro.febboxtv.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * [BaseCenterDialog] whose view is the data binding of the given layout, kept in [binding].
 */
abstract class BaseBindingCenterDialog<B : ViewDataBinding>(private val layoutId: Int) : BaseCenterDialog() {
    /**
     * Reading it before onCreateView throws, as for any unset lateinit property.
     */
    lateinit var binding: B

    /**
     * Satisfies the abstract contract; this class's onCreateView inflates layoutId directly.
     */
    override fun initLayoutId(): Int = layoutId

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment framework adds the returned root itself.
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        return binding.root
    }
}
