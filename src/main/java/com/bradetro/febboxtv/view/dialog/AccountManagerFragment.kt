/*
 * Shows a bottom full-screen dialog that lists stored accounts. From it the user can switch to an
 * account with a click, delete one with a long press, or add one through a footer item.
 * onViewCreated runs initView before initData, so the focus border exists before any focus
 * callback can use it. initData sets up the adapter and footer, then loads accounts from
 * UserInfoJsonHelper on the IO dispatcher and hands them to the adapter on the main thread.
 * currUid marks the active row, and updateInfo decides whether adding accounts is allowed.
 */
package com.bradetro.febboxtv.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.bradetro.febboxtv.R
import com.bradetro.febboxtv.base.BaseAdapter
import com.bradetro.febboxtv.base.BaseBottomFullScreenDialogFragment
import com.bradetro.febboxtv.databinding.FragmentAccountManagerBinding
import com.bradetro.febboxtv.http.HttpRequest
import com.bradetro.febboxtv.http.requestApi
import com.bradetro.febboxtv.http.v2.bridge.HttpV2Bridge
import com.bradetro.febboxtv.livedata.AddAccountSuccessLiveData
import com.bradetro.febboxtv.model.IpInfoModel
import com.bradetro.febboxtv.model.UserInfoModel
import com.bradetro.febboxtv.utils.CommonUtils
import com.bradetro.febboxtv.utils.SettingManager
import com.bradetro.febboxtv.utils.UserDataHelper
import com.bradetro.febboxtv.utils.focusScale
import com.bradetro.febboxtv.utils.gone
import com.bradetro.febboxtv.utils.linear
import com.bradetro.febboxtv.utils.setup
import com.bradetro.febboxtv.utils.subscribeTo
import com.bradetro.febboxtv.utils.transformMsg
import com.bradetro.febboxtv.utils.visible
import com.bradetro.febboxtv.utils.helper.UserInfoJsonHelper
import com.bradetro.febboxtv.utils.tool.ToastUtils
import com.bradetro.febboxtv.view.activity.LoginActivity
import com.bradetro.febboxtv.view.widget.ConfirmMsgPopupView
import com.bradetro.febboxtv.view.widget.UserAvatarView
import com.lxj.xpopup.XPopup
import com.owen.focus.FocusBorder
import com.owen.tvrecyclerview.widget.TvRecyclerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 账号管理的对话框
 */
class AccountManagerFragment : BaseBottomFullScreenDialogFragment() {
    /**
     * Assigned in onCreateView, which runs before onViewCreated, so initData and updateInfo can
     * use it.
     */
    private lateinit var binding: FragmentAccountManagerBinding
    private lateinit var focusBorder: FocusBorder
    /**
     * Assigned inside the setup block in initData, so updateInfo must only run after that block
     * has executed.
     */
    private lateinit var adapter: BaseAdapter<UserInfoModel>
    /**
     * Stays null until initData inflates it. Any updateInfo call made before then skips the footer
     * alpha change through the safe call.
     */
    private var footView: View? = null
    /**
     * Written only by updateInfo. While it is false, a footer click returns without making a
     * request.
     */
    private var addAccountEnable = false

    /**
     * The uid_org of the active account, reloaded from UserDataHelper's oriUid. Row binding and
     * item clicks compare each item's uid_org against it.
     */
    var currUid: String? = ""


    private fun initData() {
        binding.recyclerView.linear().setup<UserInfoModel>(R.layout.item_account_manager) {
            this@AccountManagerFragment.adapter = this
            // Rebinds each row, so every notifyDataSetChanged moves the active-row marker to match
            // the current currUid.
            onBind { holder, item ->
                val view = holder.getView<ImageView>(2131427907)
                if (currUid == item.uid_org) {
                    view.visible()
                } else {
                    view.gone()
                }
                holder.setText(2131428560, item.username)
                holder.getView<UserAvatarView>(2131427456).setAvatar(item.avatar, item.username)
                // Regions "china" and "world" get their own string resources. Any other region
                // value falls back to the literal label.
                if (item.region == "china") {
                    holder.setText(2131428576, "(" + getString(2131886595) + ")")
                } else if (item.region == "world") {
                    holder.setText(2131428576, "(" + getString(2131886596) + ")")
                } else {
                    holder.setText(2131428576, "测试")
                }
                val vipView = holder.getView<ImageView>(2131427931)
                // Three icon cases: a VIP family account, a VIP non-family account, and a non-VIP
                // account. The family flag is only checked when is_vip is 1.
                if (item.is_vip == 1) {
                    if (item.family == 1) {
                        vipView.setImageResource(2131689698)
                    } else {
                        vipView.setImageResource(2131689700)
                    }
                } else {
                    vipView.setImageResource(2131689699)
                }
            }
            // Clicking the active row does nothing. A logged-in main account may switch only while
            // isVip is true; other users may always switch.
            onItemClick { position, view ->
                val item = getItem(position)
                if (currUid == item.uid_org) {
                    return@onItemClick
                }
                if (UserDataHelper.getInstance().getUserInfo()?.mainAccount == true) {
                    if (UserDataHelper.getInstance().getUserInfo()?.mainAccount == true
                        && UserDataHelper.getInstance().isVip) {
                        updateDevice(item)
                    }
                } else {
                    updateDevice(item)
                }
            }
            onItemLongClick { position, view ->
                // 第一项不允许删除
                if (position == 0) {
                    return@onItemLongClick
                }
                // The confirm popup is built only while the fragment has a context. On confirm, it
                // clears the v2 session for uid_v2, deletes the stored JSON by uid_org, and then
                // removes the row.
                val item = getItem(position)
                val context = this@AccountManagerFragment.context
                if (context != null) {
                    XPopup.Builder(this@AccountManagerFragment.context).hasBlurBg(true).isRequestFocus(true)
                        .asCustom(
                            ConfirmMsgPopupView(
                                context,
                                getString(2131886631),
                                positiveListener = {
                                    HttpV2Bridge.clearSessionForAccount(item.uid_v2)
                                    UserInfoJsonHelper.getInstance().deleteUserJson(item.uid_org)
                                    removeAt(position)
                                }
                            )
                        ).show()
                }
            }
        }
        binding.recyclerView.setSpacingWithMargins(20, 0)
        binding.recyclerView.setOnItemListener(object : TvRecyclerView.OnItemListener {
            override fun onItemPreSelected(parent: TvRecyclerView, itemView: View, position: Int) {

            }

            // The selected row is scaled using the shared focusBorder created in initView.
            override fun onItemSelected(parent: TvRecyclerView, itemView: View, position: Int) {
                itemView.focusScale(focusBorder)
            }

            override fun onItemClick(parent: TvRecyclerView, itemView: View, position: Int) {}
        })
        updateInfo()

        val inflater = LayoutInflater.from(context)
        // The recycler view's parent supplies the layout params, but attachToRoot is false because
        // addFooterView attaches the view.
        footView = inflater.inflate(
            R.layout.footview_add_account,
            binding.recyclerView.parent as ViewGroup,
            false
        )
        // The footer is not a recycler item, so onItemSelected never fires for it; it needs its
        // own focus listener to get the same scale effect.
        footView!!.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                v.focusScale(focusBorder)
            }
        }
        footView!!.setOnClickListener {
            if (!addAccountEnable) {
                return@setOnClickListener
            }
            // Requests ip_info. On success, LoginActivity opens with the country iso_code, or an
            // empty code when country or iso_code is missing. If location is null, only the
            // loading view is hidden. On failure, a toast shows the error message.
            lifecycleScope.requestApi(IpInfoModel::class.java) {
                api = HttpRequest.post("ip_info").request()
                onStart {
                    showLoadingView()
                }
                onSuccess {
                    hideLoadingView()
                    if (it.location != null) {
                        val context = this@AccountManagerFragment.context
                        if (context != null) {
                            LoginActivity.start(context, it.location?.country?.iso_code ?: "", true)
                        }
                    }
                }
                onFail {
                    hideLoadingView()
                    ToastUtils.showShort(getString(2131886374) + ":" + it.message)
                }
            }
        }
        adapter.addFooterView(footView!!)

        // currUid is written before switching to Main, so setList binds rows against the new
        // active uid.
        lifecycleScope.launch(Dispatchers.IO){
            val items = UserInfoJsonHelper.getInstance().getUsers()

            currUid = UserDataHelper.getInstance().oriUid

            withContext(Dispatchers.Main){
                adapter.setList(items)
            }
        }

        // 添加账号完成
        AddAccountSuccessLiveData.get().observeInFragment(this, Observer {
            // After an account is added, the list and currUid are reloaded. The region switches to
            // the current user's region, or to "china" when the user info or region is null.
            currUid = UserDataHelper.getInstance().oriUid
            lifecycleScope.launch(Dispatchers.IO){
                val items = UserInfoJsonHelper.getInstance().getUsers()
                currUid = UserDataHelper.getInstance().oriUid

                withContext(Dispatchers.Main){
                    adapter.setList(items)
                }
            }
            CommonUtils.switchRegion(UserDataHelper.getInstance().getUserInfo()?.region ?: "china")
        })
    }

    private fun initView() {
        // Must run before initData, because the focus listeners set up there read this lateinit
        // field.
        focusBorder = CommonUtils.getFocusBorder(this)
    }

    private fun initListener(){

    }

    /**
     * Adding accounts is enabled only when the user is a main account and isVip is true. In that
     * case the VIP description is hidden, the footer is fully opaque, and the delete hint is
     * shown. Otherwise each of these is reversed and the footer drops to 0.5 alpha. The final
     * notify rebinds every row.
     */
    fun updateInfo(){
        if (UserDataHelper.getInstance().getUserInfo()?.mainAccount == true
            && UserDataHelper.getInstance().isVip == true){
            binding.tvVipDesc.gone()
            addAccountEnable = true
            footView?.alpha = 1f
            binding.tvDeleteHint.visible()
        }else{
            binding.tvVipDesc.visible()
            addAccountEnable = false
            footView?.alpha = 0.5f
            binding.tvDeleteHint.gone()
        }
        adapter.notifyDataSetChanged()
    }


    /**
     * Logs in as the chosen account and switches its region on IO. Back on Main, it stores a
     * channel: china maps to internal_channel, world to international_channel, and soltetec to
     * test_channel; any other region leaves the saved channel unchanged.
     */
    private fun updateDevice(item: UserInfoModel) {
        lifecycleScope.launch(Dispatchers.IO){
            // 切换账号
            CommonUtils.doLogin(item, false)

            // 切换区域
            CommonUtils.switchRegion(item.region)
            withContext(Dispatchers.Main){
                hideLoadingView()
                if (item.region == "china") {
                    SettingManager.saveChannel("internal_channel")
                } else if (item.region == "world") {
                    SettingManager.saveChannel("international_channel")
                } else if(item.region == "soltetec"){
                    SettingManager.saveChannel("test_channel")
                }

                // Updating currUid before updateInfo and notify moves the active marker to the
                // chosen row.
                currUid = item.uid_org

                updateInfo()
                adapter.notifyDataSetChanged()


                // Loading is shown on subscribe and hidden on success. On error it is hidden and
                // the failure message is shown as a toast.
                CommonUtils.bindDeviceAfterAccountSwitch()
                    .transformMsg(this@AccountManagerFragment)
                    .subscribeTo(
                        onError = {
                            hideLoadingView()
                            ToastUtils.showShort("Switch failed:" + it.message)
                        },
                        onSubscribe = {
                            showLoadingView()
                        },
                        onSuccess = {
                            hideLoadingView()
                        }
                    )
            }
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_account_manager, container, false)

        return binding.root
    }

    /**
     * Calls initView, initData, then initListener, since initData depends on the focus border that
     * initView creates.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        initListener()

    }
}
