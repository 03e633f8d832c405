package com.bradetro.febboxtv.utils

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.bradetro.febboxtv.http.HttpRequest
import com.bradetro.febboxtv.http.requestApi
import com.bradetro.febboxtv.model.AppReleaseModel
import com.bradetro.febboxtv.update.UpdatingDialog
import com.bradetro.febboxtv.utils.tool.SPStaticUtils
import java.io.File

/**
 * The distribution channel the app was installed from, and the check for a newer release.
 */
object ChannelUtils {
    /** The channel the requests name. */
    const val CHANNEL = "internationalWeb"

    /**
     * Records the install channel on first start (later starts keep the first one), then asks
     * app_release and offers the APK in UpdatingDialog when its version is above the app's.
     */
    @JvmStatic
    fun check(context: Context) {
        if (SPStaticUtils.getString("channel", "").isEmpty()) {
            SPStaticUtils.put("channel", CHANNEL)
        }
        val activity = context as? FragmentActivity ?: return
        activity.lifecycleScope.requestApi(AppReleaseModel::class.java) {
            api = HttpRequest.post("app_release").request()
            onSuccess {
                val current = PackageInfoCompat.getLongVersionCode(
                    activity.packageManager.getPackageInfo(activity.packageName, 0)
                )
                val url = it.download_url
                if (url != null && it.version_code > current) {
                    UpdatingDialog.newInstance(url, File(activity.cacheDir, "update.apk").path)
                        .show(activity.supportFragmentManager, "UpdatingDialog")
                }
            }
        }
    }
}
