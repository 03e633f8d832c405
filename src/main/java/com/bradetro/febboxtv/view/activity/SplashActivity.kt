/*
 * Shows a splash image, then after three seconds opens the main screen if a user is logged in, or
 * the login screen if not, passing along any country code fetched in the meantime. In parallel, it
 * applies the API host cached from an earlier run, registers a listener that applies new hosts and
 * the OSS URL from online config, and then asks for that config.
 */
package com.bradetro.febboxtv.view.activity

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.lifecycle.lifecycleScope
import com.bradetro.febboxtv.MainActivity
import com.bradetro.febboxtv.R
import com.bradetro.febboxtv.base.BaseComposeActivity
import com.bradetro.febboxtv.compose.theme.FebBoxTheme
import com.bradetro.febboxtv.databinding.ActivitySplashBinding
import com.bradetro.febboxtv.http.API
import com.bradetro.febboxtv.http.ApiSuffix
import com.bradetro.febboxtv.http.Http
import com.bradetro.febboxtv.http.HttpRequest
import com.bradetro.febboxtv.http.requestApi
import com.bradetro.febboxtv.model.IpInfoModel
import com.bradetro.febboxtv.utils.SettingManager
import com.bradetro.febboxtv.utils.UserDataHelper
import com.bradetro.febboxtv.utils.config.ConfigUtils
import com.bradetro.febboxtv.utils.config.OnlineConfigAgent
import com.bradetro.febboxtv.utils.databinding.ActivityDataBindingDelegate
import com.bradetro.febboxtv.utils.subscribeTo
import com.bradetro.febboxtv.utils.tool.RxUtils
import com.bradetro.febboxtv.utils.tool.SPStaticUtils
import com.bumptech.glide.Glide
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

class SplashActivity : BaseComposeActivity() {
    private val binding by ActivityDataBindingDelegate(ActivitySplashBinding::class.java, this)
    /**
     * Filled in by getIpInfo. It stays empty if the response has not arrived, fails, or has no
     * location before the timer fires, so login then receives an empty string.
     */
    private var currCountryCode = ""

    @Composable
    override fun OnContent() {
        FebBoxTheme {
            ComposableSingletonsSplashActivityKt.splashContent()
        }
    }

    override fun initData() {
        Glide.with(this).load(R.drawable.splash).into(binding.imageView)
        // The three-second timer is bound to this activity as lifecycle owner through RxUtils, and
        // its single emission drives the navigation below.
        Observable.timer(3, TimeUnit.SECONDS)
            .compose(RxUtils.rxSchedulerHelper())
            .`as`(RxUtils.bindLifecycleOwner(this))
            .subscribeTo {
                if (UserDataHelper.getInstance().isLogin) {
                    startActivity(Intent(this, MainActivity::class.java))
                } else {
                    LoginActivity.start(this, currCountryCode)
                }
                // Finishing removes the splash from the back stack, so pressing back on the next
                // screen does not return here.
                finish()
            }

        // 获取线上配置
        if (SettingManager.getChannel() != "test_channel") {
            // Skipped for test_channel, which then keeps whatever hosts API already holds and does
            // not apply the cached value either.
            getOnlineParam()
        }

        // 获取不同地区的IP地址，用于登录
        if (!UserDataHelper.getInstance().isLogin) {
            // Only needed before login, since the country code is passed only to LoginActivity.
            getIpInfo()
        }
    }

    private fun getIpInfo() {
        lifecycleScope.requestApi(IpInfoModel::class.java) {
            api = HttpRequest.post("ip_info").request()
            onSuccess {
                //当前所在国家
                if (it.location != null) {
                    // A null country or iso_code also yields an empty code.
                    currCountryCode = it.location?.country?.iso_code ?: ""
                }
            }
        }
    }

    private fun getOnlineParam() {
        // The cached value is either one host or two joined as fake|real, as written by the
        // listener below.
        val host = SPStaticUtils.getString("url_value", "")
        if (!host.isBlank()) {
            val list = host.split("|")
            // One part means there is no real host, so REAL_MOVIE_HOST is cleared. For example,
            // "a|b" gives MOVIE_HOST a and REAL_MOVIE_HOST b, and any parts after the second are
            // ignored.
            if (list.size == 1) {
                API.MOVIE_HOST = list[0]
                ApiSuffix.applyToApi()
                // TRANSLATE_URL is built from MOVIE_HOST, so it must follow that assignment.
                API.TRANSLATE_URL = "${API.MOVIE_HOST}/api/srttrans/index/"
                API.REAL_MOVIE_HOST = ""
            } else {
                val fakeUrl = list[0]
                val realUrl = list[1]
                API.MOVIE_HOST = fakeUrl
                API.REAL_MOVIE_HOST = realUrl
                ApiSuffix.applyToApi()
                API.TRANSLATE_URL = "${API.MOVIE_HOST}/api/srttrans/index/"
            }
        }

        // Registered before updateOnlineConfig is called below, so the listener is in place when
        // the config is delivered.
        OnlineConfigAgent.getInstance().setOnlineConfigListener {
            // 当前域名
            val host = ConfigUtils.readStringConfig("api_host")
            if (!host.isNullOrBlank()) {
                val list = host.split("|")
                if (list.size == 1) {
                    // Changes are applied and Http.baseUrlChanged() is called only when the host
                    // differs; the cached startup path above never calls it.
                    if (API.MOVIE_HOST != list[0]) {
                        API.MOVIE_HOST = list[0]
                        ApiSuffix.applyToApi()
                        API.REAL_MOVIE_HOST = ""
                        API.TRANSLATE_URL = "${API.MOVIE_HOST}/api/srttrans/index/"
                        Http.baseUrlChanged()
                    }
                } else {
                    val fakeUrl = list[0]
                    val realUrl = list[1]
                    if (API.MOVIE_HOST != fakeUrl || API.REAL_MOVIE_HOST != realUrl) {
                        API.MOVIE_HOST = fakeUrl
                        API.REAL_MOVIE_HOST = realUrl
                        ApiSuffix.applyToApi()
                        API.TRANSLATE_URL = "${API.MOVIE_HOST}/api/srttrans/index/"
                        Http.baseUrlChanged()
                    }
                }
                // The raw string is cached even when unchanged, so the next launch starts from the
                // latest host.
                SPStaticUtils.put("url_value", host)
            }

            // oss_url
            val ossUrl = ConfigUtils.readStringConfig("oss_url")
            if (!ossUrl.isNullOrBlank()) {
                if (API.OSS_URL != ossUrl) {
                    API.OSS_URL = ossUrl
                }
            }
        }
        OnlineConfigAgent.getInstance().updateOnlineConfig()
    }
}
