/*
 * Shows a full-screen bottom dialog listing two UI languages, English and Chinese, and puts a
 * check mark on the one currently saved in SettingManager. It reuses the theme-mode layout,
 * binding and ThemeMode model, so each row is just a title plus a selected flag. A click maps the
 * row position to a Locale, switches to it and saves the matching key. It then relaunches
 * MainActivity in a fresh task so every screen picks up the new language, and closes the dialog.
 */
package com.bradetro.febboxtv.view.dialog

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import com.bradetro.febboxtv.MainActivity
import com.bradetro.febboxtv.MyApplication
import com.bradetro.febboxtv.R
import com.bradetro.febboxtv.base.BaseBottomFullScreenDialogFragment
import com.bradetro.febboxtv.databinding.FragmentChooseThemeModeBinding
import com.bradetro.febboxtv.model.ThemeMode
import com.bradetro.febboxtv.utils.CommonUtils
import com.bradetro.febboxtv.utils.LanguageUtil
import com.bradetro.febboxtv.utils.SettingManager
import com.bradetro.febboxtv.utils.dp2Px
import com.bradetro.febboxtv.utils.focusScale
import com.bradetro.febboxtv.utils.gone
import com.bradetro.febboxtv.utils.setup
import com.bradetro.febboxtv.utils.visible
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.owen.focus.FocusBorder
import com.owen.tvrecyclerview.widget.TvRecyclerView
import com.owen.tvrecyclerview.widget.V7LinearLayoutManager

class ChooseLanguageFragment : BaseBottomFullScreenDialogFragment() {

    private lateinit var binding: FragmentChooseThemeModeBinding
    private lateinit var focusBorder: FocusBorder

    /**
     * Needs binding, so it runs from onViewCreated after onCreateView has inflated the layout.
     */
    private fun initView() {
        focusBorder = CommonUtils.getFocusBorder(this)

        val themeModes = arrayListOf<ThemeMode>()
        // The saved key is compared with "english" and "chinese"; any other stored value leaves
        // both rows unchecked.
        val selectMode = SettingManager.getLanguage()
        // Row order matters: onLanguageItemClick treats position 0 as English and 1 as Chinese.
        themeModes.add(ThemeMode(this.getString(R.string.english), selectMode == "english"))
        themeModes.add(ThemeMode(this.getString(R.string.chinese), selectMode == "chinese"))

        // Use the Kotlin extension to setup the RecyclerView
        binding.recyclerView.setup(R.layout.item_theme_mode, themeModes) {
            // Each row gets its title and shows or hides the check icon from item.select.
            onBind { holder, item ->
                bindThemeModeItem(holder, item)
            }
            onItemClick { position, _ ->
                onLanguageItemClick(position)
            }
        }
        // Moves the focus border onto the row the focus reaches, so the highlight follows D-pad
        // movement.
        binding.recyclerView.setOnItemListener(object : TvRecyclerView.OnItemListener {
            override fun onItemPreSelected(parent: TvRecyclerView?, itemView: View, position: Int) { }

            override fun onItemClick(parent: TvRecyclerView?, itemView: View?, position: Int) { }

            override fun onItemSelected(parent: TvRecyclerView?, itemView: View?, position: Int) {
                itemView.focusScale(focusBorder)
            }
        })
        // Keeps the focused row centred while scrolling.
        binding.recyclerView.setSelectedItemAtCentered(true)
        // Spacing is converted from dp, so the 20 gap scales with screen density.
        binding.recyclerView.setSpacingWithMargins(20.dp2Px(), 0)
        binding.recyclerView.layoutManager = V7LinearLayoutManager(context)
    }

    private fun bindThemeModeItem(holder: BaseViewHolder, item: ThemeMode) {
        holder.setText(R.id.tv_title, item.title)
        val imgSelect = holder.getView<ImageView>(R.id.img_select)
        if (item.select) imgSelect.visible() else imgSelect.gone()
    }

    /**
     * Any position other than 0 or 1 saves nothing but still restarts the app.
     */
    fun onLanguageItemClick(position: Int) {
        if (position == 0) {
            CommonUtils.switchLanguage(java.util.Locale.ENGLISH)
            SettingManager.saveLanguage("english")
        } else if (position == 1) {
            CommonUtils.switchLanguage(java.util.Locale.SIMPLIFIED_CHINESE)
            SettingManager.saveLanguage("chinese")
        }

        // On API levels below N, the locale is also applied to the application context. The saved
        // key is re-read here, so any value other than "english" becomes Locale.CHINESE.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            LanguageUtil.attachBaseContext(MyApplication.context,
                if (SettingManager.getLanguage() == "english") java.util.Locale.ENGLISH
                else java.util.Locale.CHINESE
            )
        }

        val intent = Intent(context, MainActivity::class.java)
        // CLEAR_TASK together with NEW_TASK ends the existing task, so every activity is rebuilt
        // under the new locale rather than resumed.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        // Runs after startActivity, so the dialog closes only once the relaunch has been
        // requested.
        dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_choose_theme_mode, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }
}
