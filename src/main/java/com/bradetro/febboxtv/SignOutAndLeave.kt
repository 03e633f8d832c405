/*
 * Signs the user out from the main screen: shows a notice, calls finishAllActivities, posts a
 * logged-out status, then opens login and finishes this activity.
 */
package com.bradetro.febboxtv

import com.bradetro.febboxtv.livedata.LoginStatusLiveData
import com.bradetro.febboxtv.utils.ActivityUtils
import com.bradetro.febboxtv.utils.tool.ToastUtils
import com.bradetro.febboxtv.view.activity.LoginActivity

fun signOutAndLeave(activity: MainActivity, countryCode: String) {
    ToastUtils.showShort(activity.getString(R.string.user_signed_out))
    ActivityUtils.finishAllActivities()
    LoginStatusLiveData.get().postValue(false)
    LoginActivity.start(activity, countryCode)
    activity.finish()
}
