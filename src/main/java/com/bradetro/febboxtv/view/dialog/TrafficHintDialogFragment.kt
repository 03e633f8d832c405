/*
 * A bottom full-screen dialog that requests user_traffic_query once its view exists, then fills in
 * traffic usage, limit, reset time and description from the returned TrafficFlow. A loading view
 * stays up until the request ends. On success the poster and button label depend on VIP status. On
 * failure the dialog shows a toast with the error message and closes. The upgrade button opens the
 * VIP purchase prompt whether or not the data loaded.
 */
package com.bradetro.febboxtv.view.dialog

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.bradetro.febboxtv.R
import com.bradetro.febboxtv.base.BaseBottomFullScreenDialogFragment
import com.bradetro.febboxtv.databinding.FragmentTrafficHintBinding
import com.bradetro.febboxtv.http.HttpRequest
import com.bradetro.febboxtv.http.requestApi
import com.bradetro.febboxtv.model.TrafficFlow
import com.bradetro.febboxtv.utils.GlideUtils
import com.bradetro.febboxtv.utils.VipPurchasePrompt
import com.bradetro.febboxtv.utils.tool.ToastUtils

class TrafficHintDialogFragment : BaseBottomFullScreenDialogFragment() {

    private lateinit var binding: FragmentTrafficHintBinding

    private fun getTraffic() {
        // The request runs on the fragment's lifecycleScope, and its callbacks write to binding,
        // which is set because getTraffic is only called from onViewCreated.
        lifecycleScope.requestApi(TrafficFlow::class.java) {
            api = HttpRequest.post("user_traffic_query").request()
            onStart {
                showLoadingView()
            }
            onSuccess {
                hideLoadingView()
                // Poster and button text depend on whether the user is already VIP
                if (it.is_vip == 1) {
                    GlideUtils.load(context, 2131689747, binding.ivPoster)
                    binding.tvUpgrade.text = "Update Account"
                } else {
                    GlideUtils.load(context, 2131689746, binding.ivPoster)
                    binding.tvUpgrade.text = "Unlock Limitation"
                }
                // For example, a usage of 3 and a limit of 10 display as "3 / 10".
                binding.tvUsage.text = "${it.traffic_usage} / ${it.traffic_limit}"
                binding.tvReset.text = it.reset_at
                // Each desc line is followed by two <br> tags so the lines render as separate
                // paragraphs, and a null desc leaves the description empty.
                val builder = StringBuilder()
                it.desc?.forEach { line ->
                    builder.append(line)
                    builder.append("<br><br>")
                }
                binding.tvDesc.text = Html.fromHtml(builder.toString())
            }
            onFail {
                hideLoadingView()
                ToastUtils.showShort("Load failed:${it.message}")
                // The dialog closes after a failed load because there is nothing to show in it.
                dismiss()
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
            R.layout.fragment_traffic_hint,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getTraffic()
        binding.tvUpgrade.setOnClickListener {
            // The prompt goes on the child fragment manager, so it is nested inside this dialog.
            VipPurchasePrompt.show(childFragmentManager)
        }
    }


}
