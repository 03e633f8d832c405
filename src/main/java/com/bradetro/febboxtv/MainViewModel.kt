/*
 * Fetches user info and traffic data by posting named endpoints through the shared request helper
 * in the view-model scope. User info goes to the user data helper singleton; traffic is published
 * through trafficFlow for observers.
 */
package com.bradetro.febboxtv

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bradetro.febboxtv.base.BaseObservableViewModel
import com.bradetro.febboxtv.http.HttpRequest
import com.bradetro.febboxtv.http.RetrofitCoroutineDSL
import com.bradetro.febboxtv.http.requestApi
import com.bradetro.febboxtv.model.TrafficFlow
import com.bradetro.febboxtv.model.UserInfoResponse
import com.bradetro.febboxtv.utils.UserDataHelper

class MainViewModel : BaseObservableViewModel() {

    private fun buildTrafficRequest(requestApi: RetrofitCoroutineDSL<TrafficFlow>) {
        requestApi.api = HttpRequest.post("user_traffic_query").request()
        requestApi.onSuccess {
            trafficFlow.value = it
        }
    }

    private fun handleUserInfoResponse(it: UserInfoResponse) {
        val userDataHelper = UserDataHelper.instance
        // Only the info part of the response is stored.
        userDataHelper.updateUserInfo(it.info)
    }

    private fun buildUserInfoRequest(requestApi: RetrofitCoroutineDSL<UserInfoResponse>) {
        requestApi.api = HttpRequest.post("user_info").request()
        requestApi.onSuccess { handleUserInfoResponse(it) }
    }

    fun getUserInfo(){
        viewModelScope.requestApi(UserInfoResponse::class.java, ::buildUserInfoRequest)
    }

    /**
     * Holds the latest successful traffic result; it has no value until a getTraffic request
     * succeeds.
     */
    val trafficFlow = MutableLiveData<TrafficFlow>()
    fun getTraffic(){
        viewModelScope.requestApi(TrafficFlow::class.java, ::buildTrafficRequest)
    }
}
