/*
 * A TV account page that shows the signed-in user's storage usage and four action buttons: switch
 * account, VIP purchase, settings and sign out. The view model receives the binding in initData,
 * initListener wires key and click handlers, and initView sets up focus scaling and the theme
 * observer. Pressing D-pad Up on any button posts a ListFocusUpEvent on EventBus but lets the key
 * continue, so normal focus movement still happens. Clicks are routed by an integer code to
 * dialogs or to a confirmed sign-out. Sign-out runs on the IO dispatcher, then returns to Main to
 * either restart the login flow or apply the newly switched account.
 */
package com.bradetro.febboxtv.view.page

import android.view.KeyEvent
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.bradetro.febboxtv.R
import com.bradetro.febboxtv.auth.AccountAuthCoordinator
import com.bradetro.febboxtv.auth.SignOutResult
import com.bradetro.febboxtv.base.BaseSimpleFragment
import com.bradetro.febboxtv.databinding.FragmentUserInfoBinding
import com.bradetro.febboxtv.event.ListFocusUpEvent
import com.bradetro.febboxtv.livedata.LoginStatusLiveData
import com.bradetro.febboxtv.livedata.SettingRequestFocusLiveData
import com.bradetro.febboxtv.livedata.ThemeModeLiveData
import com.bradetro.febboxtv.livedata.UserInfoLiveData
import com.bradetro.febboxtv.utils.ActivityUtils
import com.bradetro.febboxtv.utils.CommonUtils
import com.bradetro.febboxtv.utils.FileUtils
import com.bradetro.febboxtv.utils.GlideUtils
import com.bradetro.febboxtv.utils.SettingManager
import com.bradetro.febboxtv.utils.SpanUtils
import com.bradetro.febboxtv.utils.UserDataHelper
import com.bradetro.febboxtv.utils.VipPurchasePrompt
import com.bradetro.febboxtv.utils.addText
import com.bradetro.febboxtv.utils.focusScale
import com.bradetro.febboxtv.utils.subscribeTo
import com.bradetro.febboxtv.utils.databinding.FragmentBindingDelegate
import com.bradetro.febboxtv.utils.tool.RxUtils
import com.bradetro.febboxtv.utils.tool.ToastUtils
import com.bradetro.febboxtv.view.activity.LoginActivity
import com.bradetro.febboxtv.view.dialog.AccountManagerFragment
import com.bradetro.febboxtv.view.dialog.SettingDialogFragment
import com.bradetro.febboxtv.view.widget.ConfirmMsgPopupView
import com.lxj.xpopup.XPopup
import com.owen.focus.FocusBorder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import java.util.Locale

@StabilityInferred(parameters = 0)
class UserInfoFragment : BaseSimpleFragment(R.layout.fragment_user_info) {

    /**
     * The generated binding for fragment_user_info comes from FragmentBindingDelegate, with this
     * fragment as owner, and every binding access below goes through it.
     */
    private val binding by FragmentBindingDelegate(FragmentUserInfoBinding::class.java, this)

    /**
     * Assigned in initView before the four focusScale calls use it, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var focusBorder: FocusBorder

    /**
     * Scoped to this fragment by viewModels() and created lazily on first access.
     */
    private val viewModel: UserInfoViewModel by viewModels()

    override fun initData() {
        // Layout binding expressions read the view model through vm, so it is set before init
        // hands the view model this fragment and the binding.
        binding.vm = viewModel
        viewModel.init(this, binding)
    }

    override fun initListener() {
        binding.apply {
            ivVipCharge.setOnKeyListener(onVipChargeViewKey)
            ivSetting.setOnKeyListener(onSettingViewKey)
            ivSignOut.setOnKeyListener(onSignOutViewKey)
            ivSwitchAccount.setOnKeyListener(onSwitchAccountViewKey)
            // Click codes 2, 3, 4 and 0 select the branches in viewClickAction, and any other code
            // falls to its empty else branch.
            ivVipCharge.setOnClickListener { viewClickAction(it, 2) }
            ivSetting.setOnClickListener { viewClickAction(it, 3) }
            ivSignOut.setOnClickListener { viewClickAction(it, 4) }
            ivSwitchAccount.setOnClickListener { viewClickAction(it, 0) }
        }
    }

    override fun initView() {
        // The logo is loaded once here and is not reloaded when the theme changes.
        GlideUtils.load(context, R.drawable.user_logo_night, binding.ivLogo)
        focusBorder = CommonUtils.getFocusBorder(this)
        focusScale(binding.ivSetting, focusBorder)
        focusScale(binding.ivVipCharge, focusBorder)
        focusScale(binding.ivSignOut, focusBorder)
        focusScale(binding.ivSwitchAccount, focusBorder)
        // With this fragment as lifecycle owner, changeThemeMode runs for every emitted value,
        // including the current value when the observer becomes active if one is already set.
        ThemeModeLiveData.get().observe(this) { changeThemeMode(it) }
    }

    /**
     * The key action is not checked, so both the press and the release of Up post the event.
     * Returning false keeps the key unconsumed.
     */
    private val onVipChargeViewKey = View.OnKeyListener { _, keyCode, _ ->
        if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            EventBus.getDefault().post(ListFocusUpEvent())
        }
        false
    }

    /**
     * Same Up handling as the VIP button, for the settings button.
     */
    private val onSettingViewKey = View.OnKeyListener { _, keyCode, _ ->
        if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            EventBus.getDefault().post(ListFocusUpEvent())
        }
        false
    }

    private val onSignOutViewKey = View.OnKeyListener { _, keyCode, _ ->
        if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            EventBus.getDefault().post(ListFocusUpEvent())
        }
        false
    }

    private val onSwitchAccountViewKey = View.OnKeyListener { _, keyCode, _ ->
        if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            EventBus.getDefault().post(ListFocusUpEvent())
        }
        false
    }

    /**
     * Reloads the two header images by resource id and rebuilds the storage text from the current
     * user info. Runs on each theme emission.
     */
    private fun changeThemeMode(it: Boolean) {
        if (SettingManager.isNightMode()) {
            GlideUtils.load(context, 2131231350, binding.imageView2)
            GlideUtils.load(context, 2131231349, binding.imageView)
        } else {
            GlideUtils.load(context, 2131231350, binding.imageView2)
            GlideUtils.load(context, 2131231349, binding.imageView)
        }
        // If UserInfoLiveData has no value yet, the storage text is left unchanged. Otherwise it
        // reads "used / total", with the used part in bold, each sized by byte2FitMemorySize from
        // quota_used and quota_total.
        UserInfoLiveData.get().value?.let { userInfo ->
            // used / total storage quota
            SpanUtils.with(binding.tvSpaceUsed)
                .addText(FileUtils.byte2FitMemorySize(userInfo.quota_used), 16, 2131099866)
                .setBold()
                .addText(" / " + FileUtils.byte2FitMemorySize(userInfo.quota_total), 16, 2131099985)
                .create()
        }
        // This sits inside changeThemeMode, so a focus-request observer is registered each time
        // the theme emits. Each signal moves focus to the settings button.
        SettingRequestFocusLiveData.get().observeInFragment(this) {
            binding.ivSetting.requestFocus()
        }
    }

    private fun viewClickAction(view: View, type: Int) {
        when (type) {
            0 -> {
                //账户设置
                val dialogFragment = AccountManagerFragment()
                // The dialog is tagged with its class simple name in the child fragment manager.
                dialogFragment.show(childFragmentManager, AccountManagerFragment::class.simpleName)
            }

            2 -> {
                //会员充值
                VipPurchasePrompt.show(childFragmentManager)
            }

            3 -> {
                //设置
                SettingDialogFragment().show(childFragmentManager, "SettingDialogFragment")
            }

            4 -> {
                //退出登录
                context?.let { ctx ->
                    XPopup.Builder(context)
                        .hasBlurBg(true)
                        .isRequestFocus(true)
                        .asCustom(
                            ConfirmMsgPopupView(
                                ctx,
                                getString(R.string.exit_app_msg),
                                positiveListener = { doSignOut() },
                            )
                        )
                        .show()
                }
            }

            else -> {}
        }
    }

    private fun doSignOut() {
        val currentUser = UserDataHelper.getInstance().getUserInfo()
        val currentCountry = currentUser?.country ?: Locale.getDefault().country
        // The country is read before the account is signed out, so the login screen opens with the
        // signed-out user's country, or the device locale's two-letter country when no user is stored.
        lifecycleScope.launch(Dispatchers.IO) {
            // The coroutine is bound to the fragment's lifecycleScope, so it is cancelled if the
            // fragment is destroyed before the sign-out call returns.
            when (val result = AccountAuthCoordinator.signOutCurrentAccount()) {
                // UI work switches back to Main. All activities are finished and logged-out state
                // is posted, then LoginActivity starts with the country captured before sign-out
                // and the host activity finishes.
                SignOutResult.RequiresLogin -> withContext(Dispatchers.Main) {
                    ToastUtils.showShort(getString(R.string.logout_success))
                    ActivityUtils.finishAllActivities()
                    LoginStatusLiveData.get().postValue(false)
                    context?.let { LoginActivity.start(it, currentCountry) }
                    activity?.finish()
                }

                is SignOutResult.SwitchedAccount -> withContext(Dispatchers.Main) {
                    // For example, "china" saves "internal_channel". A null region or any region
                    // outside the three listed leaves the saved channel unchanged.
                    result.region?.let { region ->
                        when (region) {
                            "world" -> SettingManager.saveChannel("international_channel")
                            "china" -> SettingManager.saveChannel("internal_channel")
                            "soltetec" -> SettingManager.saveChannel("test_channel")
                        }
                    }
                    ToastUtils.showShort(getString(R.string.change_account_success))
                    // The device is rebound to the newly active account, with RxUtils supplying
                    // the schedulers before subscribeTo starts the stream.
                    CommonUtils.bindDeviceAfterAccountSwitch()
                        .compose(RxUtils.rxSchedulerHelper())
                        .subscribeTo()
                }
            }
        }
    }
}
