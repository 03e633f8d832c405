package com.bradetro.febboxtv.view.page

import com.bradetro.febboxtv.R
import com.bradetro.febboxtv.base.BaseSimpleFragment
import com.bradetro.febboxtv.databinding.FragmentAccountBinding
import com.bradetro.febboxtv.livedata.LoginStatusLiveData
import com.bradetro.febboxtv.utils.FragmentUtils
import com.bradetro.febboxtv.utils.UserDataHelper
import com.bradetro.febboxtv.utils.databinding.FragmentBindingDelegate

class AccountFragment : BaseSimpleFragment(R.layout.fragment_account) {

    companion object {
        const val TITLE = "Account"
    }

    private val binding: FragmentAccountBinding by FragmentBindingDelegate(
        FragmentAccountBinding::class.java, this
    )

    override fun initView() {
    }

    override fun initData() {
        binding.content
        // The saved login is checked first so an already logged-in user sees the user info
        // without waiting for a change (the status is only posted at a sign-in); the observer
        // below repeats the same replace when the status later turns true.
        if (UserDataHelper.getInstance().isLogin) {
            FragmentUtils.replace(childFragmentManager, UserInfoFragment(), R.id.content)
        }
        // A false status never removes the user info fragment; only true triggers a replace.
        LoginStatusLiveData.get().observeInFragment(this) {
            if (it) {
                FragmentUtils.replace(childFragmentManager, UserInfoFragment(), R.id.content)
            }
        }
    }

    override fun initListener() {
    }

}
