/*
 * Shows the signed-in user's account details on a user-info screen. The version label is fixed
 * when the model is created. Calling init starts observing the user data for the given lifecycle.
 * Each non-null update fills the avatar, a bold used-of-total storage label, the storage progress
 * bar and, for VIP users, an expiry text.
 */
package com.bradetro.febboxtv.view.page

import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.bradetro.febboxtv.R
import com.bradetro.febboxtv.base.BaseObservableViewModel
import com.bradetro.febboxtv.databinding.FragmentUserInfoBinding
import com.bradetro.febboxtv.livedata.UserInfoLiveData
import com.bradetro.febboxtv.model.UserInfoModel
import com.bradetro.febboxtv.utils.FileUtils
import com.bradetro.febboxtv.utils.SpanUtils
import com.bradetro.febboxtv.utils.TimeUtils
import com.bradetro.febboxtv.utils.addText

class UserInfoViewModel : BaseObservableViewModel() {

    val versionName = ObservableField<String>()

    val userInfo: UserInfoLiveData = UserInfoLiveData.get()

    val expiredTime = ObservableField<String>()

    init {
        versionName.set("V3.8")
    }

    fun init(lifecycleOwner: LifecycleOwner, binding: FragmentUserInfoBinding) {
        // The observer is tied to lifecycleOwner, so updates stop once it is destroyed; each call
        // to init adds another observer.
        userInfo.observe(lifecycleOwner, Observer<UserInfoModel?> {
            if (it != null) {
                if (it.is_vip == 1) {
                    // expire_time is treated as seconds and multiplied by 1000 before formatting;
                    // for non-VIP updates, expiredTime keeps its previous value.
                    expiredTime.set("Expired: " + TimeUtils.formatTime2(it.expire_time * 1000))
                }
                binding.avatarView.setAvatar(it.avatar, it.username)
                SpanUtils.with(binding.tvSpaceUsed)
                    .addText(FileUtils.byte2FitMemorySize(it.quota_used), 16, R.color.textColor)
                    .setBold()
                    .addText(
                        " / ${FileUtils.byte2FitMemorySize(it.quota_total)}",
                        16,
                        R.color.textColorSecond
                    ).create()
                // Progress bar works in megabytes
                binding.pbSpace.max = ((it.quota_total) / 1048576).toInt()
                // Dividing by 1048576 keeps the values within Int range, so 5 GiB total gives a
                // max of 5120; anything below 1 MiB used shows as 0.
                binding.pbSpace.progress = ((it.quota_used) / 1048576).toInt()
            }
        })
    }


}
