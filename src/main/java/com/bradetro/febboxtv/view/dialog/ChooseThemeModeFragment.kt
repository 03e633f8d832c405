/*
 * Shows a full-screen bottom dialog listing three theme choices, Automatic, Light and Dark, with a
 * tick on the one stored under "theme_mode". Picking a row saves the mode and a night flag through
 * SettingManager and applies the matching AppCompat night mode. It then pushes the saved night
 * flag into ThemeModeLiveData and closes the dialog. A FocusBorder follows the focused row for
 * remote-control navigation.
 */
package com.bradetro.febboxtv.view.dialog

import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatDelegate
import androidx.databinding.DataBindingUtil
import com.bradetro.febboxtv.R
import com.bradetro.febboxtv.base.BaseBottomFullScreenDialogFragment
import com.bradetro.febboxtv.databinding.FragmentChooseThemeModeBinding
import com.bradetro.febboxtv.livedata.ThemeModeLiveData
import com.bradetro.febboxtv.model.ThemeMode
import com.bradetro.febboxtv.utils.CommonUtils
import com.bradetro.febboxtv.utils.SettingManager
import com.bradetro.febboxtv.utils.dp2Px
import com.bradetro.febboxtv.utils.focusScale
import com.bradetro.febboxtv.utils.gone
import com.bradetro.febboxtv.utils.setup
import com.bradetro.febboxtv.utils.tool.SPStaticUtils
import com.bradetro.febboxtv.utils.visible
import com.owen.focus.FocusBorder
import com.owen.tvrecyclerview.widget.TvRecyclerView
import com.owen.tvrecyclerview.widget.V7LinearLayoutManager

class ChooseThemeModeFragment : BaseBottomFullScreenDialogFragment() {
    private lateinit var binding: FragmentChooseThemeModeBinding

    private lateinit var focusBorder: FocusBorder

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_choose_theme_mode,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView reads the lateinit binding, so it can only run after onCreateView has assigned
        // it; calling it earlier throws UninitializedPropertyAccessException.
        initView()
    }

    private fun initView() {
        focusBorder = CommonUtils.getFocusBorder(this)
        val themeModeList = ArrayList<ThemeMode>()
        // Defaults to "Automatic" when nothing is stored. A stored value matching none of the
        // three titles leaves every row unticked.
        val themeMode = SPStaticUtils.getString("theme_mode", "Automatic")
        themeModeList.add(ThemeMode("Automatic", themeMode == "Automatic"))
        themeModeList.add(ThemeMode("Light", themeMode == "Light"))
        themeModeList.add(ThemeMode("Dark", themeMode == "Dark"))

        // setup supplies both the row binder and the click handler; the click handler looks rows
        // up with getItem, so titles must match the strings in the when below.
        binding.recyclerView.setup(R.layout.item_theme_mode, themeModeList) { recyclerView ->
            onBind { holder, item ->
                holder.setText(R.id.tvThemeMode, item.title)
                val ivSelect = holder.getView<ImageView>(R.id.imageView27)
                // Only the row built as selected shows the tick image; others are set to gone so
                // recycled rows don't keep a stale tick.
                if (item.select) {
                    ivSelect.visible()
                } else {
                    ivSelect.gone()
                }
            }
            onItemClick { position, _ ->
                when (getItem(position).title) {
                    "Automatic" -> {
                        SettingManager.saveThemeMode("Automatic")
                        // Resources.getSystem() reports the device-wide configuration, not the
                        // app's overridden one, so the flag reflects the system setting; a device
                        // in dark mode stores true.
                        if ((Resources.getSystem().configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
                            SettingManager.saveNightMode(true)
                        } else {
                            SettingManager.saveNightMode(false)
                        }
                        // AppCompat applies the new default night mode to its activities and may
                        // recreate them to do so.
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)

                    }
                    "Light" -> {
                        SettingManager.saveThemeMode("Light")
                        SettingManager.saveNightMode(false)
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                    }
                    "Dark" -> {
                        SettingManager.saveThemeMode("Dark")
                        SettingManager.saveNightMode(true)
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                    }
                }
                // Runs after whichever branch saved the flag, so observers get the new value;
                // choosing Dark publishes true and Light publishes false.
                ThemeModeLiveData.get().value = SettingManager.isNightMode()
                dismiss()
            }
        }
        binding.recyclerView.setOnItemListener(object : TvRecyclerView.OnItemListener {
            override fun onItemPreSelected(
                parent: TvRecyclerView?,
                itemView: View,
                position: Int
            ) {

            }

            // The focus border moves onto the row the focus reaches (pre-select reports the row it left).
            override fun onItemSelected(parent: TvRecyclerView?, itemView: View, position: Int) {
                itemView.focusScale(focusBorder)
            }

            override fun onItemClick(parent: TvRecyclerView?, itemView: View, position: Int) {

            }
        })
        // Keeps the selected row scrolled to the centre of the list as focus moves.
        binding.recyclerView.setSelectedItemAtCentered(true)
        // 20 dp is converted to pixels for the gap between rows.
        binding.recyclerView.setSpacingWithMargins(20.dp2Px(), 0)
        binding.recyclerView.layoutManager = V7LinearLayoutManager(context)
    }
}
