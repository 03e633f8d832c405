/*
 * Lets the user pick a country, either from a TV grid of every ISO country code or from the
 * country looked up by IP, and posts the chosen Locale to ChooseCountryLivaData before closing.
 * initData builds the list, wires focus scaling and starts the IP lookup. The location view's
 * click only acts once that lookup has stored a code in currCountryCode.
 */
package com.bradetro.febboxtv.view.activity

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.bradetro.febboxtv.R
import com.bradetro.febboxtv.base.BaseBindingActivity
import com.bradetro.febboxtv.databinding.ActivityChooseLanguageBinding
import com.bradetro.febboxtv.http.HttpRequest
import com.bradetro.febboxtv.http.requestApi
import com.bradetro.febboxtv.livedata.ChooseCountryLivaData
import com.bradetro.febboxtv.model.IpInfoModel
import com.bradetro.febboxtv.utils.databinding.ActivityDataBindingDelegate
import com.bradetro.febboxtv.utils.dp2Px
import com.bradetro.febboxtv.utils.focusBorder
import com.bradetro.febboxtv.utils.focusScale
import com.bradetro.febboxtv.utils.setup
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.owen.focus.FocusBorder
import com.owen.tvrecyclerview.widget.TvRecyclerView
import java.util.Locale

class ChooseCountryActivity : BaseBindingActivity() {
    private val binding: ActivityChooseLanguageBinding by ActivityDataBindingDelegate(ActivityChooseLanguageBinding::class.java, this)
    /**
     * Assigned at the start of initData, before the item listener that calls focusScale is
     * attached.
     */
    private lateinit var mFocusBorder: FocusBorder
    /**
     * Stays null unless the IP lookup returns a code whose display name is non-blank, so taps on
     * the location view are ignored until then.
     */
    private var currCountryCode: String? = null

    private fun focusScale(v: View, scale: Float) {
        mFocusBorder.onFocus(v, FocusBorder.OptionsFactory.get(scale, scale, 0f))
    }

    /**
     * Each entry has an empty language and only a country, e.g. Locale("", "FR"), so
     * displayCountry yields just the country name in the default locale; order follows
     * getISOCountries.
     */
    private fun getAllLocale(): ArrayList<Locale> {
        val langs = Locale.getISOCountries()
        val arrayList = ArrayList<Locale>()
        arrayList.apply { langs.forEach { add(Locale("", it)) } }
        return arrayList
    }

    private fun getIpInfo() {
        lifecycleScope.requestApi(IpInfoModel::class.java) {

            api = HttpRequest.post("ip_info").request()

            onStart {
                binding.tvIpLocation.text = getString(R.string.loading_wait)
            }

            onSuccess {
                if (it.location != null) {
                    // A missing iso_code becomes an empty country, whose blank displayCountry
                    // fails the check below and leaves the loading text and a null
                    // currCountryCode.
                    val locale = Locale(
                        "",
                        it.location?.country?.iso_code ?: ""
                    )
                    if (!locale.displayCountry.isNullOrBlank()) {
                        currCountryCode = it.location?.country?.iso_code
                        binding.tvIpLocation.text = locale.displayCountry
                    }
                }
            }

            onFail {
                binding.tvIpLocation.text = getString(R.string.get_ip_location_failed)
            }
        }
    }

    override fun initData() {
        mFocusBorder = focusBorder().value
        binding.rvCountry.setup(R.layout.item_choose_information, getAllLocale()) {
            onBind { holder: BaseViewHolder, item: Locale ->
                holder.setText(R.id.tv, item.displayCountry)
            }
            // getItem gives the Locale at the clicked position; it is posted to the shared live
            // data so an observer gets the choice after this screen finishes.
            onItemClick { position: Int, view: View ->
                ChooseCountryLivaData.get().value = getItem(position)
                finish()
            }
        }
        binding.rvCountry.setSpacingWithMargins(14.dp2Px(), 14.dp2Px())
        binding.rvCountry.setOnItemListener(object : TvRecyclerView.OnItemListener {
            override fun onItemSelected(parent: TvRecyclerView, itemView: View, position: Int) {
                // Enlarges the selected cell by 10% in both axes through the shared focus border.
                focusScale(itemView, 1.1f)
            }

            override fun onItemClick(parent: TvRecyclerView, itemView: View, position: Int) {

            }

            override fun onItemPreSelected(parent: TvRecyclerView, itemView: View, position: Int) {

            }
        })

        getIpInfo()
        binding.tvIpLocation.focusScale(mFocusBorder)
    }

    override fun initView() {

    }

    override fun initListener() {
        binding.tvIpLocation.setOnClickListener {
            if (currCountryCode != null) {
                // Rebuilds a country-only Locale from the stored code, matching the shape of the
                // list items.
                ChooseCountryLivaData.get().value = Locale("", currCountryCode ?: "")
                finish()
            }
        }
    }

}
