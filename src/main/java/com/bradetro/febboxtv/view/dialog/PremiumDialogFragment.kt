/*
 * Presents a bottom full-screen dialog that advertises premium plans, filled entirely from lists
 * built in code. After onCreateView inflates the binding, onViewCreated calls initView, which
 * builds two horizontal RecyclerViews through the linear and setup helpers. The first list shows
 * PremiumItem plans with a background image, name, discount, yearly note, optional member text and
 * a styled price. The second shows VipDesc features as a label and icon. No listeners are set on
 * either list, so the dialog only displays information.
 */
package com.bradetro.febboxtv.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bradetro.febboxtv.R
import com.bradetro.febboxtv.base.BaseBottomFullScreenDialogFragment
import com.bradetro.febboxtv.databinding.FragmentPremiumBinding
import com.bradetro.febboxtv.model.PremiumItem
import com.bradetro.febboxtv.model.VipDesc
import com.bradetro.febboxtv.utils.GlideUtils
import com.bradetro.febboxtv.utils.SpanUtils
import com.bradetro.febboxtv.utils.addText
import com.bradetro.febboxtv.utils.gone
import com.bradetro.febboxtv.utils.linear
import com.bradetro.febboxtv.utils.linearDecoration
import com.bradetro.febboxtv.utils.setup
import com.bradetro.febboxtv.utils.visible

class PremiumDialogFragment : BaseBottomFullScreenDialogFragment() {

    private lateinit var binding: FragmentPremiumBinding


    private fun initView() {

        // Plan data is hard-coded, so changing a price or adding a plan means editing these
        // entries.
        val premiumItemList = ArrayList<PremiumItem>()

        premiumItemList.add(
            PremiumItem(
                "Single Plan",
                R.drawable.single_slelected,
                "$3.99",
                "20% off",
                "$3.16/Month for Yearly package"
            )
        )
        premiumItemList.add(
            PremiumItem(
                "Family Plan",
                R.drawable.family_selected,
                "$5.99",
                "20% off",
                "$4.58/Month for Yearly package",
                "(5 Users Supported)"
            )
        )
        // onBind runs for each shown row and may get a recycled holder, so every view it touches
        // is set again on each bind.
        binding.rvPackage.linear(RecyclerView.HORIZONTAL).setup(R.layout.item_premium, premiumItemList) {
            onBind { holder, item ->
                GlideUtils.load(this@PremiumDialogFragment.context, item.bgRes, holder.getView<ImageView>(R.id.iv_bg))
                holder.setText(R.id.tv_name, item.name)
                holder.setText(R.id.tv_discount, item.discount)
                holder.setText(R.id.tv_year, item.yearDesc)
                val tvSupportUsers = holder.getView<TextView>(R.id.tv_support_users)
                // Holders are reused across items, so the else branch must hide a view that an
                // earlier item with member text made visible.
                if (!item.membersNum.isNullOrBlank()) {
                    visible(tvSupportUsers)
                    tvSupportUsers.text = item.membersNum
                } else {
                    gone(tvSupportUsers)
                }

                // Builds one text from two spans: the price at size 28 in colorWhite, followed by
                // setBold, then "/Month" at size 12 in colorGray, giving for example
                // "$3.99/Month". A null price becomes an empty first span.
                SpanUtils.with(holder.getView<TextView>(R.id.tv_price))
                    .addText(item.price ?: "", 28, R.color.colorWhite)
                    .setBold()
                    .addText("/Month", 12, R.color.colorGray)
                    .create()
            }
        }

        // Feature labels and icons, added in the order they are displayed.
        val vipInfoList = ArrayList<VipDesc>()

        vipInfoList.add(VipDesc(name = "1 TB Basic Space", resId = R.drawable.ic_1tb))
        vipInfoList.add(VipDesc(name = "Family Members", resId = R.drawable.ic_family_members))
        vipInfoList.add(VipDesc(name = "Unlimited Speed", resId = R.drawable.ic_unlimited_speed))
        vipInfoList.add(VipDesc(name = "  No Ads  ", resId = R.drawable.ic_noads))
        vipInfoList.add(VipDesc(name = "  Extra Space  ", resId = R.drawable.ic_vip_file_space))

        // Uses the same horizontal layout as the plan list, with an item decoration added between
        // rows.
        binding.rvVipInfo.linear(RecyclerView.HORIZONTAL).linearDecoration(20, false, 0).setup(
            R.layout.item_vip_desc,
            vipInfoList
        ) {
            onBind { holder, item ->
                holder.setText(R.id.tv_desc, item.name)
                GlideUtils.load(this@PremiumDialogFragment.context, item.resId, holder.getView<ImageView>(R.id.iv_icon))
            }
        }


    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_premium, container, false)

        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only initView runs here, so both lists are rebuilt each time the view is created.
        initView()
    }

}
