/*
 * Shares one lazily created holder of the current UserInfoModel among all callers of get(); it has
 * no value until someone sets one.
 */
package com.bradetro.febboxtv.livedata

import androidx.annotation.MainThread
import androidx.lifecycle.MutableLiveData
import com.bradetro.febboxtv.model.UserInfoModel

/**
 * LiveDataBus
 */
class UserInfoLiveData : MutableLiveData<UserInfoModel>() {
    companion object {
        private lateinit var sInstance: UserInfoLiveData

        @MainThread
        fun get(): UserInfoLiveData {
            sInstance = if (::sInstance.isInitialized) sInstance else UserInfoLiveData()
            return sInstance
        }
    }
}
