/*
 * Shows a full-screen bottom dialog that adjusts a custom picture interval in seconds with
 * decrease and increase buttons. Each press saves the new value to PicCustomIntervalLiveData, and
 * also to PicIntervalLiveData when the dialog was built with selectCustom set to true. The seconds
 * label observes PicCustomIntervalLiveData, so it redraws from the saved value after each press.
 */
package com.bradetro.febboxtv.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import com.bradetro.febboxtv.R
import com.bradetro.febboxtv.base.BaseBottomFullScreenDialogFragment
import com.bradetro.febboxtv.databinding.FragmentCustomIntervalBinding
import com.bradetro.febboxtv.livedata.PicCustomIntervalLiveData
import com.bradetro.febboxtv.livedata.PicIntervalLiveData
import com.bradetro.febboxtv.utils.CommonUtils
import com.bradetro.febboxtv.utils.focusScale
import com.owen.focus.FocusBorder

class CustomIntervalFragment : BaseBottomFullScreenDialogFragment() {
    private lateinit var binding: FragmentCustomIntervalBinding
    private lateinit var focusBorder: FocusBorder

    companion object {
        /**
         * The flag goes into arguments rather than a field, so the framework restores it when the
         * fragment is recreated.
         */
        fun newInstance(selectCustom: Boolean): CustomIntervalFragment {
            return CustomIntervalFragment().apply {
                arguments = bundleOf("selectCustom" to selectCustom)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_custom_interval,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initListener()
    }

    private fun initListener() {
        // Without arguments this falls back to false, and only the custom interval is written.
        val selectCustom = arguments?.getBoolean("selectCustom") ?: false

        // The starting value is read once; both buttons then share this captured counter. The
        // LiveData must already hold a value, because !! throws on null.
        var interval = PicCustomIntervalLiveData.get().value!!

        binding.flDecrease.setOnClickListener {
            // Lower bound of 5: from 6 one press gives 5, and further presses do nothing.
            if (interval > 5) {
                interval--
                PicCustomIntervalLiveData.get().saveInterval(interval.toInt())
                // Mirrors the value into the active interval only when the custom option is the
                // selected one.
                if (selectCustom) {
                    PicIntervalLiveData.get().saveInterval(interval.toInt())
                }
            } else Unit
        }

        binding.flIncrease.setOnClickListener {
            interval++
            PicCustomIntervalLiveData.get().saveInterval(interval.toInt())
            if (selectCustom) {
                PicIntervalLiveData.get().saveInterval(interval.toInt())
            }
        }

        // Starts focus on the increase button so the remote lands on it when the dialog opens.
        binding.flIncrease.requestFocus()
    }

    private fun initView() {
        focusBorder = CommonUtils.getFocusBorder(this)
        binding.flDecrease.focusScale(focusBorder)
        binding.flIncrease.focusScale(focusBorder)

        PicCustomIntervalLiveData.get().observe(this) {
            // Appends the seconds unit, so a value of 7 displays as "7s".
            binding.tvInterval.text = "${it}s"
        }
    }

}
