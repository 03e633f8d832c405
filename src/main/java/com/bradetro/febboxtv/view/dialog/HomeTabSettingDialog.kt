/*
 * Lets the user switch home tabs on and off in a focus-driven list and then save the result. The
 * list gets its own copy of HomeTabSettings.getHomeTabs(). Each click flips an item's enabled flag
 * in place. Save writes the adapter's data back through HomeTabSettings, closes every activity and
 * starts MainActivity in a new task so the home screen is rebuilt with the chosen tabs.
 * focusBorder is set first because both the Save button and every bound row use it.
 */
package com.bradetro.febboxtv.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.bradetro.febboxtv.MainActivity
import com.bradetro.febboxtv.R
import com.bradetro.febboxtv.base.BaseAdapter
import com.bradetro.febboxtv.base.BaseBottomFullScreenDialogFragment
import com.bradetro.febboxtv.databinding.DialogHomeTabSettingBinding
import com.bradetro.febboxtv.model.HomeTab
import com.bradetro.febboxtv.utils.ActivityUtils
import com.bradetro.febboxtv.utils.CommonUtils
import com.bradetro.febboxtv.utils.HomeTabSettings
import com.bradetro.febboxtv.utils.focusScale
import com.bradetro.febboxtv.utils.linear
import com.bradetro.febboxtv.utils.linearDecoration
import com.bradetro.febboxtv.utils.setup
import com.owen.focus.FocusBorder

class HomeTabSettingDialog : BaseBottomFullScreenDialogFragment() {
    private lateinit var binding: DialogHomeTabSettingBinding
    private lateinit var adapter: BaseAdapter<HomeTab>
    private var focusBorder: FocusBorder? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_home_tab_setting, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        focusBorder = CommonUtils.getFocusBorder(this)
        binding.tvSave.focusScale(focusBorder!!)
        binding.tvSave.setOnClickListener {
            val items = adapter.data
            HomeTabSettings.saveHomeTabs(items)
            dismissAllowingStateLoss()
            // Dismiss comes first, then all activities finish, then the restart. If the fragment
            // has no context by then, no new MainActivity is started.
            ActivityUtils.finishAllActivities()
            context?.let { MainActivity.startNewTask(it) }
        }
        binding.recyclerView.linear().linearDecoration(16).setup(
            R.layout.activity_home_tab_setting_item,
            ArrayList(HomeTabSettings.getHomeTabs())
        ) {
            // The adapter is kept in a field so the Save handler and the click handler can read
            // its current items.
            adapter = this
            onBind { holder, item ->
                holder.itemView.focusScale(focusBorder!!)
                holder.setText(R.id.tv_title, item.title)
                // A required tab shows "Required" whatever its enabled flag says, because must is
                // checked first.
                if (item.must) {
                    holder.setText(R.id.tv_enable, "Required")
                } else if (item.enabled) {
                    holder.setText(R.id.tv_enable, "On")
                } else {
                    holder.setText(R.id.tv_enable, "Off")
                }
            }
            onItemClick { position, _ ->
                val item = adapter.getItem(position)
                // Clicks on required tabs do nothing. Other tabs flip enabled and rebind only that
                // row, so its label switches between On and Off. Nothing is stored until Save.
                if (!item.must) {
                    item.enabled = !item.enabled
                    adapter.notifyItemChanged(position)
                }
            }
        }
    }
}
