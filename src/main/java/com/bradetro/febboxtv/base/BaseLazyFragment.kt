package com.bradetro.febboxtv.base

import androidx.fragment.app.Fragment

/**
 * Fragment that defers work until it is shown: the first resume of each view calls
 * onFragmentFirstVisible, later resumes call onFragmentResumeNoFirst. isVisibleToUser is true
 * between resume and pause.
 */
abstract class BaseLazyFragment : Fragment() {
    @JvmField
    protected var isVisibleToUser = false

    private var isFirstVisible = true

    override fun onResume() {
        super.onResume()
        isVisibleToUser = true
        if (isFirstVisible) {
            isFirstVisible = false
            onFragmentFirstVisible()
        } else {
            onFragmentResumeNoFirst()
        }
    }

    override fun onPause() {
        super.onPause()
        isVisibleToUser = false
    }

    /**
     * A new view is filled again on its first resume.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        isFirstVisible = true
    }

    open fun onFragmentFirstVisible() {
    }

    open fun onFragmentResumeNoFirst() {
    }
}
