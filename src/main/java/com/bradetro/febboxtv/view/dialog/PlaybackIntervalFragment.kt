/*
 * Shows a bottom full-screen dialog for choosing a picture playback interval from four fixed
 * values or a user-set custom value. onCreateView inflates the binding, then onViewCreated runs
 * initView, initData and initListener in that order, and all three read that binding. The current
 * choice lives in PicIntervalLiveData: row clicks save a value there, and its observer redraws
 * which check icon is shown. The custom value comes from PicCustomIntervalLiveData and is edited
 * in a child dialog opened by a long press.
 */
package com.bradetro.febboxtv.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.bradetro.febboxtv.R
import com.bradetro.febboxtv.base.BaseBottomFullScreenDialogFragment
import com.bradetro.febboxtv.databinding.FragmentPlaybackIntervalBinding
import com.bradetro.febboxtv.livedata.PicCustomIntervalLiveData
import com.bradetro.febboxtv.livedata.PicIntervalLiveData
import com.bradetro.febboxtv.utils.CommonUtils
import com.bradetro.febboxtv.utils.focusScale
import com.bradetro.febboxtv.utils.gone
import com.bradetro.febboxtv.utils.visible
import com.owen.focus.FocusBorder

class PlaybackIntervalFragment : BaseBottomFullScreenDialogFragment() {

    private lateinit var binding: FragmentPlaybackIntervalBinding

    private lateinit var focusBorder: FocusBorder


    private fun initView() {

        // One border instance is created here and passed to every selectable row below.
        focusBorder = CommonUtils.getFocusBorder(this)

        focusScale(binding.flOne, focusBorder)
        focusScale(binding.flTwo, focusBorder)
        focusScale(binding.flThree, focusBorder)
        focusScale(binding.flFour, focusBorder)
        focusScale(binding.llCustom, focusBorder)
    }

    private fun initData() {
        PicCustomIntervalLiveData.get().observe(this, {
            // Shows the custom value with a seconds suffix, so 7 is displayed as "7s".
            binding.tvCustomInterval.text = "${it}s"
        })
    }

    private fun initListener() {
        PicIntervalLiveData.get().observe(this) { interval ->

            hideAll()

            interval.run {
                // Values 1 to 4 map to the fixed rows, and anything else shows the custom check.
                // If the custom value is itself 1 to 4, say 2, choosing it checks row two instead
                // of the custom row.
                when (this) {
                    1 -> visible(binding.ivOne)
                    2 -> visible(binding.ivTwo)
                    3 -> visible(binding.ivThree)
                    4 -> visible(binding.ivFour)
                    // any other value is the user's custom interval
                    else -> visible(binding.ivCustom)
                }
            }
        }

        binding.flOne.setOnClickListener {
            PicIntervalLiveData.get().saveInterval(1)
        }
        binding.flTwo.setOnClickListener {
            PicIntervalLiveData.get().saveInterval(2)
        }
        binding.flThree.setOnClickListener {
            PicIntervalLiveData.get().saveInterval(3)
        }
        binding.flFour.setOnClickListener {
            PicIntervalLiveData.get().saveInterval(4)
        }
        binding.llCustom.setOnClickListener {
            // Copies the current custom value into the selected interval. The !! throws if
            // PicCustomIntervalLiveData holds no value yet.
            PicIntervalLiveData.get().saveInterval(PicCustomIntervalLiveData.get().value!!)
        }
        // long press opens the editor for the custom interval
        binding.llCustom.setOnLongClickListener {
            // Tells the editor whether custom is the active choice, judged from whether the custom
            // check is visible.
            CustomIntervalFragment.newInstance(binding.ivCustom.visibility == View.VISIBLE)
                .show(childFragmentManager, "CustomIntervalFragment")
            // Returning true consumes the long press, so no click follows it.
            return@setOnLongClickListener true
        }
    }

    private fun hideAll() {
        gone(binding.ivOne)
        gone(binding.ivTwo)
        gone(binding.ivThree)
        gone(binding.ivFour)
        gone(binding.ivCustom)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the framework attaches the returned root itself.
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_playback_interval, container, false)

        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
        initData()
        initListener()
    }

}
