/*
 * Shows either a spinner or a status image in each loading row, chosen by TestLoadingModel.status,
 * and BaseQuickAdapter inflates item_test_loading and calls convert for every bound item.
 */
package com.bradetro.febboxtv.adapter

import android.widget.ImageView
import android.widget.ProgressBar
import com.bradetro.febboxtv.R
import com.bradetro.febboxtv.model.TestLoadingModel
import com.bradetro.febboxtv.utils.gone
import com.bradetro.febboxtv.utils.visible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 加载中
 */
class TestLoadingAdapter: BaseQuickAdapter<TestLoadingModel, BaseViewHolder>(R.layout.item_test_loading) {
    override fun convert(helper: BaseViewHolder, item: TestLoadingModel) {
        val pLoading = helper.getView<ProgressBar>(R.id.p_status)
        val ivError = helper.getView<ImageView>(R.id.iv_status)
        // Statuses 0 and 4 show the spinner, 1 shows the timeout image, and 2, 3 and 5 share the
        // error image. Any other value changes nothing, so a recycled holder keeps whatever
        // visibility its previous item left.
        when (item.status) {
            0 -> {
                pLoading.visible()
                ivError.gone()
            }
            1 -> {
                pLoading.gone()
                ivError.visible()
                ivError.setImageResource(R.mipmap.loading_timeout)
            }
            2 -> {
                pLoading.gone()
                ivError.visible()
                ivError.setImageResource(R.mipmap.loading_error)
            }
            3 -> {
                pLoading.gone()
                ivError.visible()
                ivError.setImageResource(R.mipmap.loading_error)
            }
            4 -> {
                pLoading.visible()
                ivError.gone()
            }
            5 -> {
                pLoading.gone()
                ivError.visible()
                ivError.setImageResource(R.mipmap.loading_error)
            }
            else -> {}
        }
    }
}
