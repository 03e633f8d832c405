/*
 * Shows the app's settings in a full-screen bottom dialog: sort mode, language, player engine,
 * theme, download audio rule, cache size and download location. Each row opens a child dialog or
 * popup to change its value. onViewCreated runs initView, initData, initListener and observeData
 * in that order, after onCreateView has assigned binding, which every later step reads. Changes
 * made elsewhere come back through LiveData observers. The download location is re-read on every
 * onResume. Cache size and cache clearing run on the IO dispatcher and post their text back on
 * Main.
 */
package com.bradetro.febboxtv.view.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.bradetro.febboxtv.R
import com.bradetro.febboxtv.base.BaseBottomFullScreenDialogFragment
import com.bradetro.febboxtv.databinding.FragmentSettingBinding
import com.bradetro.febboxtv.livedata.DownloadAudioLanguageChangedLiveData
import com.bradetro.febboxtv.livedata.PlayerEngineLivaData
import com.bradetro.febboxtv.livedata.ThemeModeLiveData
import com.bradetro.febboxtv.model.PlayerEngine
import com.bradetro.febboxtv.utils.CommonUtils
import com.bradetro.febboxtv.utils.DownloadPathResolver
import com.bradetro.febboxtv.utils.FileUtils
import com.bradetro.febboxtv.utils.GlideUtils
import com.bradetro.febboxtv.utils.SettingManager
import com.bradetro.febboxtv.utils.dp2Px
import com.bradetro.febboxtv.utils.focusScale
import com.bradetro.febboxtv.utils.tool.SPStaticUtils
import com.bradetro.febboxtv.view.widget.PlayerEnginePopupView
import com.bradetro.febboxtv.MyApplication
import com.bumptech.glide.Glide
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

class SettingDialogFragment : BaseBottomFullScreenDialogFragment() {

    /**
     * Assigned in onCreateView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentSettingBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_setting, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // onResume follows onViewCreated, so on first display the location is computed twice: once
        // here and once from initData.
        updateDownloadLocationDisplay()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        initListener()
        observeData()
    }

    private fun observeData() {
        DownloadAudioLanguageChangedLiveData.get().observeInFragment(this) {
            updateDownloadAudioRuleText(it)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initData() {
        getCacheSize()
        ThemeModeLiveData.get().observe(this) { updateThemeModeText(it) }

        SPStaticUtils.getString("file_sort", "update_desc")

        // Any stored value other than exactly "Global", including an unset one, shows the
        // independent texts.
        if (SettingManager.getSortMode() == "Global") {
            binding.tvSortDesc.text = getString(R.string.sort_mode_global_desc)
            binding.tvSort.text = getString(R.string.sort_global)
        } else {
            binding.tvSortDesc.text = getString(R.string.sort_mode_independent_desc)
            binding.tvSort.text = getString(R.string.sort_independent)
        }

        // A language value other than "english" or "chinese" leaves the label empty.
        when (SettingManager.getLanguage()) {
            "english" -> binding.tvLanguage.text = getString(R.string.english)
            "chinese" -> binding.tvLanguage.text = getString(R.string.chinese)
            else -> binding.tvLanguage.text = ""
        }
        // A null value, or any engine besides VLC and EXO, shows "IJK"; the same mapping is
        // repeated in updatePlayerEngineText.
        when (PlayerEngineLivaData.get().value) {
            PlayerEngine.VLC -> binding.tvPlayerEngine.text = "VLC"
            PlayerEngine.EXO -> binding.tvPlayerEngine.text = "EXO"
            else -> binding.tvPlayerEngine.text = "IJK"
        }
        // Keeps the label in step with later engine changes, such as those made through the popup
        // from showPlayerEnginePopup.
        PlayerEngineLivaData.get().observeInFragment(this) { updatePlayerEngineText(it) }
        binding.tvDownloadAudioLanguage.text = getDownloadAudioRule()
        updateDownloadLocationDisplay()
    }

    private fun initListener(){
        binding.flHomeTab.setOnClickListener { showHomeTabDialog() }
        binding.flTestSpeed.setOnClickListener { showNetSpeedTest() }
        binding.flDownloadAudioLanguage.setOnClickListener { showDownloadLanguageChooser() }
        binding.flPlayerEngine.setOnClickListener { showPlayerEnginePopup() }
        binding.clSort.setOnClickListener { toggleSortMode() }
        binding.clearCache.setOnClickListener { clearDiskCache() }
        binding.flThemeMode.setOnClickListener { showThemeModeChooser() }
        binding.flChangeLanguage.setOnClickListener { showLanguageChooser() }
        binding.flDownloadLocation.setOnClickListener { showDownloadLocationChooser() }
    }

    private fun initView(){
        val roundRect = CommonUtils.getFocusBorder(this)
        //设置焦点放大
        focusScale(binding.tvUpdate,roundRect)
        focusScale(binding.clearCache,roundRect)
        focusScale(binding.flThemeMode,roundRect)
        focusScale(binding.clSort,roundRect)
        focusScale(binding.flChangeLanguage,roundRect)
        focusScale(binding.flPlayerEngine,roundRect)
        focusScale(binding.flTestSpeed,roundRect)
        focusScale(binding.flHomeTab,roundRect)
        focusScale(binding.flDownloadAudioLanguage,roundRect)
        focusScale(binding.flDownloadLocation,roundRect)
    }

    /**
     * Ignores the engine argument and reads the LiveData's current value instead, which gives the
     * same text whenever the two match.
     */
    fun updatePlayerEngineText(engine: PlayerEngine?) {
        val currentEngine = PlayerEngineLivaData.get().value
        binding.tvPlayerEngine.text = when (currentEngine) {
            PlayerEngine.VLC -> "VLC"
            PlayerEngine.EXO -> "EXO"
            else -> "IJK"
        }
    }

    /**
     * Reads the theme text from SettingManager; the Boolean from ThemeModeLiveData only triggers
     * the refresh.
     */
    fun updateThemeModeText(themeMode: Boolean?) {
        binding.tvThemeMode.text = SettingManager.getThemeMode()
    }

    @SuppressLint("SetTextI18n")
    private fun updateDownloadLocationDisplay() {
        val downloadPath = SettingManager.getDownloadPath()
        // A blank stored path means no custom location, so the else branch reports the default
        // storage instead.
        if (downloadPath.isNotBlank()) {
            val directory = File(downloadPath)
            binding.tvDownloadLocationName.text = CommonUtils.getUsbDisplayName(directory.path)
            // A chosen directory that no longer exists shows the unavailable text in place of the
            // available/total sizes.
            binding.tvDownloadLocationSpace.text = if (directory.exists()){
                //获取剩余空间
                val availableSpace = FileUtils.getAvailableSpace(directory.path)
                "${FileUtils.byte2FitMemorySize(availableSpace)}/${FileUtils.byte2FitMemorySize(FileUtils.getTotalSpace(directory.path))}"
            }else{
                getString(R.string.unavailable)
            }
        } else {
            //使用默认路径的存储统计
            val defaultPath = DownloadPathResolver.getStorageStatsPath()
            binding.tvDownloadLocationName.text = getString(R.string.internal_storage)
            val availableSpace = FileUtils.getAvailableSpace(defaultPath)
            binding.tvDownloadLocationSpace.text = "${FileUtils.byte2FitMemorySize(availableSpace)}/${FileUtils.byte2FitMemorySize(FileUtils.getTotalSpace(defaultPath))}"
        }
    }

    fun updateDownloadAudioRuleText(data : Boolean?){
        binding.tvDownloadAudioLanguage.text = getDownloadAudioRule()
    }


    private fun getDownloadAudioRule() : String{
        // Each stored entry must contain "->", and only the part after the first "->" is kept. For
        // example, entries "x->English" and "y->French" become English and French, joined as
        // "English>French".
        val rule = SettingManager.getDownloadAudioLanguage(requireContext()).map { it.split("->")[1] }
        val builder = StringBuilder()
        rule.forEach {
            builder.append(it)
            builder.append(">")
        }
        //去掉末尾多余的分隔符
        builder.deleteCharAt(builder.length - 1)
        return builder.toString()
    }

    fun showHomeTabDialog() {
        // Child dialogs go on childFragmentManager, so their lifecycle is tied to this fragment.
        HomeTabSettingDialog().show(childFragmentManager, HomeTabSettingDialog::class.simpleName)
    }

    private fun getCacheSize() {
        lifecycleScope.launch(Dispatchers.IO) {
            // If the fragment has lost its context, the coroutine returns early and the label is
            // left as it was.
            val cacheSize = context?.let { GlideUtils.getCacheSize(it) } ?: return@launch
            withContext(Dispatchers.Main) {
                binding.tvCacheSize.text = cacheSize
            }
        }
    }

    fun showLanguageChooser() {
        ChooseLanguageFragment().show(childFragmentManager, ChooseLanguageFragment::class.simpleName)
    }

    fun showThemeModeChooser() {
        ChooseThemeModeFragment().show(childFragmentManager, "ChooseThemeModeFragment")
    }

    fun clearDiskCache() {
        lifecycleScope.launch(Dispatchers.IO) {
            // Glide requires disk-cache clearing off the main thread. The application context is
            // used, so the clear does not depend on this fragment being attached.
            Glide.get(MyApplication.context).clearDiskCache()
            withContext(Dispatchers.Main) {
                // The label is emptied rather than recomputed by calling getCacheSize again.
                binding.tvCacheSize.text = ""
            }
        }
    }

    fun showDownloadLanguageChooser() {
        ChooseDownloadLanguageDialog().show(childFragmentManager, "ChooseDownloadLanguageDialog")
    }

    fun showNetSpeedTest() {
        TestNetSpeedFragment().show(childFragmentManager, "TestNetSpeedFragment")
    }

    fun showDownloadLocationChooser() {
        ChooseDownloadLocationDialog().show(childFragmentManager, ChooseDownloadLocationDialog::class.simpleName)
    }

    fun showPlayerEnginePopup() {
        // Anchors the engine popup above the engine row, 20dp off on the y axis, with no shadow
        // background. If context is null, asCustom receives null.
        val asCustom = XPopup.Builder(context)
            .hasShadowBg(false)
            .atView(binding.flPlayerEngine)
            .popupPosition(PopupPosition.Top)
            .offsetY(20.dp2Px())
            .asCustom(context?.let { PlayerEnginePopupView(false, it) })
        asCustom.show()
    }

    fun toggleSortMode() {
        // Flips between the two stored strings. The labels are set directly here, since no
        // observer watches the sort mode.
        val isSwitchingToIndependent = SettingManager.getSortMode() == "Global"
        if (isSwitchingToIndependent) {
            SettingManager.saveSortMode("Independent")
            binding.tvSortDesc.text = getString(R.string.sort_mode_independent_desc)
            binding.tvSort.text = getString(R.string.sort_independent)
        } else {
            SettingManager.saveSortMode("Global")
            binding.tvSortDesc.text = getString(R.string.sort_mode_global_desc)
            binding.tvSort.text = getString(R.string.sort_global)
        }
    }
}
