/*
 * Hosts the login screen: initData places a LoginFragment, built from the launching intent's
 * countryCode and addAccount extras, into the fragment container and then watches two app-wide
 * live data streams. When login status becomes true, the activity closes and opens MainActivity.
 * When an account is added, it only closes. The start and startIntent helpers write the same extra
 * keys that initData reads, so those key strings must stay in step.
 */
package com.bradetro.febboxtv.view.activity

import android.content.Intent
import android.view.KeyEvent
import com.bradetro.febboxtv.MainActivity
import com.bradetro.febboxtv.R
import com.bradetro.febboxtv.base.BaseSimpleActivity
import com.bradetro.febboxtv.livedata.AddAccountSuccessLiveData
import com.bradetro.febboxtv.livedata.LoginStatusLiveData
import com.bradetro.febboxtv.utils.FragmentUtils
import com.bradetro.febboxtv.utils.logD
import com.bradetro.febboxtv.view.page.LoginFragment
import android.content.Context

class LoginActivity : BaseSimpleActivity() {

    companion object {
        /**
         * addAccount defaults to false, so a plain start opens the ordinary login flow rather than
         * the add-account one.
         */
        fun start(context: Context, countryCode: String?, addAccount: Boolean = false) {
            val intent = Intent(context, LoginActivity::class.java)
            intent.putExtra("countryCode", countryCode)
            intent.putExtra("addAccount", addAccount)
            context.startActivity(intent)
        }

        /**
         * Builds the intent without launching it and always sets addAccount to true, leaving the
         * caller to start it.
         */
        fun startIntent(context: Context, countryCode: String?): Intent {
            val intent = Intent(context, LoginActivity::class.java)
            intent.putExtra("countryCode", countryCode)
            intent.putExtra("addAccount", true)
            return intent
        }
    }

    override fun initView() {
    }

    override fun initData() {
        FragmentUtils.add(
            supportFragmentManager,
            LoginFragment.newInstance(
                intent.getStringExtra("countryCode"),
                intent.getBooleanExtra("addAccount", false)
            ),
            R.id.fragmentContainer
        )
        // Only a true value acts; false emissions leave the screen open.
        LoginStatusLiveData.get().observeInActivity(this) { loginIn ->
            if (loginIn) {
                // Finishing first means the login screen is not left beneath MainActivity on the
                // back stack.
                finish()
                startActivity(Intent(this, MainActivity::class.java))
            }
        }
        // The emitted value is not examined: any emission closes the screen without opening
        // MainActivity.
        AddAccountSuccessLiveData.get().observeInActivity(this) {
            finish()
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_login
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Logs each key code, then returns the default handling's result unchanged.
        logD(this, keyCode.toString())
        return super.onKeyDown(keyCode, event)
    }

    override fun initListener() {
    }

}
