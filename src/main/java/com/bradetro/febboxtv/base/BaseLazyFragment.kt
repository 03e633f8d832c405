/*
 * Visibility is tracked from two signals, resume and hidden state, and both lead to onVisible.
 * onVisible chooses between the first-time callback and the repeat callback.
 */
package com.bradetro.febboxtv.base

import androidx.fragment.app.Fragment

/**
 * Fragment that defers work until it is shown: the first time each view comes in front of the user
 * (resumed and not hidden) calls onFragmentFirstVisible, later times call onFragmentResumeNoFirst.
 * isVisibleToUser is true while the fragment is resumed and not hidden.
 */
abstract class BaseLazyFragment : Fragment() {
    @JvmField
    protected var isVisibleToUser = false

    private var isFirstVisible = true

    override fun onResume() {
        super.onResume()
        // A fragment resumed while hidden waits until onHiddenChanged shows it.
        if (!isHidden) {
            onVisible()
        }
    }

    override fun onPause() {
        super.onPause()
        isVisibleToUser = false
    }

    /**
     * Example: shown, hidden, then shown again while resumed calls onFragmentFirstVisible, then
     * onFragmentResumeNoFirst.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            isVisibleToUser = false
        } else if (isResumed) {
            onVisible()
        }
    }

    /**
     * A new view is filled again the first time it is shown.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        isFirstVisible = true
    }

    private fun onVisible() {
        isVisibleToUser = true
        if (isFirstVisible) {
            isFirstVisible = false
            onFragmentFirstVisible()
        } else {
            onFragmentResumeNoFirst()
        }
    }

    open fun onFragmentFirstVisible() {
    }

    open fun onFragmentResumeNoFirst() {
    }
}
