/*
 * Runs a TV login screen that asks the server for a QR code, draws it as a bitmap, and polls the
 * server every three seconds until that code is confirmed. A successful poll logs the user in and
 * signals through one of two live-data objects, depending on the addAccount argument. Picking a
 * country in ChooseCountryActivity comes back through ChooseCountryLivaData, which switches the
 * region and fetches a new code. Calls flow as getQrCode, then startTimer(code), then repeated
 * qrcode_query requests, with the disposable field making each new code stop the previous poll.
 */
package com.bradetro.febboxtv.view.page

import android.content.Intent
import android.graphics.Bitmap
import android.view.KeyEvent

import androidx.lifecycle.lifecycleScope

import com.bradetro.febboxtv.MyApplication
import com.bradetro.febboxtv.R
import com.bradetro.febboxtv.base.BaseSimpleFragment
import com.bradetro.febboxtv.databinding.FragmentLoginBinding
import com.bradetro.febboxtv.http.HttpRequest
import com.bradetro.febboxtv.http.requestApi
import com.bradetro.febboxtv.livedata.AddAccountSuccessLiveData
import com.bradetro.febboxtv.livedata.ChooseCountryLivaData
import com.bradetro.febboxtv.livedata.LoginStatusLiveData
import com.bradetro.febboxtv.model.QrCodeResponse
import com.bradetro.febboxtv.model.UserInfoResponse
import com.bradetro.febboxtv.utils.CommonUtils
import com.bradetro.febboxtv.utils.GlideUtils
import com.bradetro.febboxtv.utils.QRCodeUtil
import com.bradetro.febboxtv.utils.SettingManager
import com.bradetro.febboxtv.utils.UserDataHelper
import com.bradetro.febboxtv.utils.VipPurchasePrompt
import com.bradetro.febboxtv.utils.argOrDefault
import com.bradetro.febboxtv.utils.databinding.FragmentBindingDelegate
import com.bradetro.febboxtv.utils.focusScale
import com.bradetro.febboxtv.utils.gone
import com.bradetro.febboxtv.utils.logD
import com.bradetro.febboxtv.utils.subscribeTo
import com.bradetro.febboxtv.utils.tool.RxUtils
import com.bradetro.febboxtv.utils.tool.ToastUtils
import com.bradetro.febboxtv.utils.transform
import com.bradetro.febboxtv.utils.visible
import com.bradetro.febboxtv.view.activity.ChooseCountryActivity
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.github.forjrking.image.glide.GlideApp

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import java.util.HashMap
import java.util.Locale
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LoginFragment : BaseSimpleFragment(R.layout.fragment_login) {
    private val binding: FragmentLoginBinding by FragmentBindingDelegate(FragmentLoginBinding::class.java, this)

    /**
     * Holds the running poll subscription; startTimer(code) disposes the previous one before
     * subscribing, and a successful query disposes it, so polls for an old code do not keep
     * running beside a new one.
     */
    private var disposable: Disposable? = null

    /**
     * Country code from the fragment arguments, "" when unset; newInstance turns a null code into
     * "".
     */
    private var countryCode: String by argOrDefault("")

    /**
     * When true, a successful login posts to AddAccountSuccessLiveData instead of
     * LoginStatusLiveData.
     */
    private var addAccount: Boolean by argOrDefault(false)
    override fun initData() {
        getQrCode()

        if (countryCode.isNullOrBlank()) {
            binding.tvCountry.text = "Choose country or region"
        } else {
            // Gets a display name from the code alone, e.g. "US" gives "United States" in an
            // English locale.
            binding.tvCountry.text = Locale("", countryCode).displayCountry
        }
        ChooseCountryLivaData.get().observeInFragment(this) {
            // Clears the old code so it cannot be scanned while the new region's code loads.
            binding.ivQrCode.setImageDrawable(null)
            // In both branches the region is switched before the QR request is made, so the code
            // comes from the new region's server.
            if (it.country == "CN") {
                // Only "CN" maps to the "china" region; every other country goes to "world".
                CommonUtils.switchRegion("china")
                getQrCode()
                binding.tvCountry.text = it.displayCountry
            } else {
                binding.tvCountry.text = it.displayCountry
                CommonUtils.switchRegion("world")
                getQrCode()
            }
            initCountry()
        }
        initCountry()
    }

    private fun initCountry() {
        if (VipPurchasePrompt.isAmazonChannel()) {
            binding.tvWebUrl.gone()
        } else {
            binding.tvWebUrl.text = MyApplication.appUrl.replace("https://", "")
        }
    }

    private var clickDisposable: Disposable? = null

    override fun initListener() {
        binding.tvTryAgain.setOnClickListener {
            getQrCode()
        }
        binding.llSwitch.setOnClickListener {
            context?.let { it.startActivity(Intent(it, ChooseCountryActivity::class.java)) }
        }
        // Counts ACTION_DOWN events while the key is held, since holding a key repeats
        // ACTION_DOWN; it is reset to 0 on each release.
        var time = 0
        binding.llSwitch.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) {
                if (event.action == KeyEvent.ACTION_DOWN) {
                    time++
                } else if (event.action == KeyEvent.ACTION_UP) {
                    // A long press switches the server instead of opening the country picker
                    if (time < 30) {
                        context?.let { it.startActivity(Intent(it, ChooseCountryActivity::class.java)) }
                    } else {
                        changeToTest()
                    }
                    time = 0
                }
                // Consuming both DOWN and UP for center/enter stops the view's own click handling
                // from also opening the picker; other keys return false so D-pad focus movement
                // still works.
                true
            } else {
                false
            }
        }
    }

    private fun changeToTest() {
        // Cleared first so no code from the old server stays on screen during the new request.
        binding.ivQrCode.setImageDrawable(null)
        // Toggles between two regions: the "test_channel" channel goes back to "china" and any
        // other goes to "soltetec". Either way a new QR code is fetched for the new server.
        if (SettingManager.getChannel() == "test_channel") {
            CommonUtils.switchRegion("china")
            ToastUtils.showShort("已切换至正式服")
        } else {
            CommonUtils.switchRegion("soltetec")
            ToastUtils.showShort("已切换至测试服")
        }
        getQrCode()
    }

    override fun initView() {
        initImage()
        applyAmazonLoginCopy()
        val focusBorder = CommonUtils.getFocusBorder(this)
        binding.llSwitch.focusScale(focusBorder)
        // The switch row becomes focusable and takes focus only after a 600 ms delay, not at once.
        Observable.timer(600, TimeUnit.MILLISECONDS)
            .transform(this)
            .subscribeTo(onComplete = {
                binding.llSwitch.isFocusable = true
                binding.llSwitch.requestFocus()
            }, onNext = {})
    }

    private fun applyAmazonLoginCopy() {
        // Does nothing outside the Amazon channel; there it swaps the description text and hides
        // the web address.
        if (!VipPurchasePrompt.isAmazonChannel()) {
            return
        }

        binding.textView.setText(R.string.login_desc_amazon)
        binding.tvWebUrl.gone()
    }

    private fun getQrCode() {
        // The response is read as a plain map, and only its "qrcode" entry is used.
        lifecycleScope.requestApi(HashMap::class.java) {
            api = HttpRequest.post("qrcode_create")
                    .param("type", "tv_login").request()
            onStart {
                // Hides the retry button and shows progress for every attempt, including retries
                // and region switches.
                binding.tvTryAgain.gone()
                binding.progressBar.visible()
            }
            onSuccess {
                lifecycleScope.launch(Dispatchers.IO) {
                    // If the key is missing or not a String, code is null, and that null is passed
                    // both to the bitmap builder and to the poll.
                    val code = it["qrcode"] as? String
                    // The 480×480 bitmap is built on the IO dispatcher, and the view is touched
                    // only after switching back to Main.
                    val image: Bitmap? = QRCodeUtil.createQRCodeBitmap(code, 480, 480)
                    withContext(Dispatchers.Main) {
                        // If the fragment has no context, the image is skipped, but progress is
                        // still hidden and polling still starts.
                        context?.let {
                            GlideApp.with(it).load(image)
                                .skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .into(binding.ivQrCode)
                        }
                        binding.progressBar.gone()
                        startTimer(code)
                    }
                }
            }
            onFail {
                // On failure the retry button replaces the spinner, and no polling is started.
                ToastUtils.showShort("Load failed:" + it.message)
                binding.tvTryAgain.visible()
                binding.progressBar.gone()
            }
        }
    }

    private fun initImage() {
        GlideUtils.load(context, R.drawable.banner_login, binding.imageView)
    }

    private fun startTimer() {
        Observable.timer(3, TimeUnit.SECONDS)
            .compose(RxUtils.rxSchedulerHelper())
            .`as`(RxUtils.bindLifecycleOwner(this))
            .subscribeTo(onComplete = {
                clickDisposable = null
                changeToTest()
            }, onSubscribe = {
                clickDisposable = it
            })
    }

    /**
     * 定时查询二维码
     */
    private fun startTimer(code: String?) {
        // Stops any poll for an earlier code before starting one for this code.
        disposable?.dispose()
        // The first query goes out 3 s after subscribing, then one every 3 s, for as long as the
        // subscription lives.
        Observable.interval(3, TimeUnit.SECONDS)
            .compose(RxUtils.rxSchedulerHelper())
            .`as`(RxUtils.bindLifecycleOwner(this))
            .subscribeTo(onSubscribe = {
                disposable = it
            }, onNext = {
                lifecycleScope.requestApi(QrCodeResponse::class.java) {
                    api = HttpRequest.post("qrcode_query").param("qrcode", code)
                            .param("type", "tv_login")
                            .request()
                    onSuccess {
                        // Disposed first so later ticks do not repeat the login after the code has
                        // been confirmed.
                        disposable?.dispose()
                        // With no user in the response, doLogin is skipped, but the success signal
                        // below is still posted.
                        it.user?.let { user -> CommonUtils.doLogin(user, true) }
                        if (addAccount) AddAccountSuccessLiveData.get().postValue(true) else LoginStatusLiveData.get().postValue(true)
                        hideLoadingView()
                    }
                    onFail {
                        // A failed query is treated as not confirmed yet; the interval keeps
                        // running and asks again.
                        logD("")
                    }
                }
            })
    }

    private fun doLogin(uid: String, uid_org: String) {
        lifecycleScope.requestApi(UserInfoResponse::class.java) {
            api = HttpRequest.post("user_info").param("uid_org", uid_org)
                    .param("uid", uid).request()
            onStart {
                showLoadingView()
            }
            onSuccess {
                UserDataHelper.getInstance().updateUserInfo(it.info)
                LoginStatusLiveData.get().postValue(true)
                hideLoadingView()
            }
            onFail {
                hideLoadingView()
            }
        }
    }

    companion object {
        /**
         * Stores the values through the argument delegates, so countryCode and addAccount are set
         * before the fragment is shown.
         */
        fun newInstance(countryCode: String?, addAccount: Boolean): LoginFragment {
            val fragment = LoginFragment()
            fragment.countryCode = countryCode ?: ""
            fragment.addAccount = addAccount
            return fragment
        }
    }

}
