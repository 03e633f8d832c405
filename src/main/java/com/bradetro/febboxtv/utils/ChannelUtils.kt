/*
 * Sends one request to app_release and, on success, compares the returned version code with the
 * installed one, opening the update dialog only for a newer build.
 */
package com.bradetro.febboxtv.utils

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.bradetro.febboxtv.http.HttpRequest
import com.bradetro.febboxtv.http.requestApi
import com.bradetro.febboxtv.model.AppReleaseModel
import com.bradetro.febboxtv.update.UpdatingDialog
import java.io.File

/**
 * The check for a newer release.
 */
object ChannelUtils {
    /**
     * Asks app_release and offers the APK in UpdatingDialog when its version is above the app's.
     */
    @JvmStatic
    fun check(context: Context) {
        // Only a FragmentActivity has the lifecycle scope and fragment manager used below, so any
        // other context skips the check.
        val activity = context as? FragmentActivity ?: return
        activity.lifecycleScope.requestApi(AppReleaseModel::class.java) {
            api = HttpRequest.post("app_release").request()
            onSuccess {
                val current = PackageInfoCompat.getLongVersionCode(
                    activity.packageManager.getPackageInfo(activity.packageName, 0)
                )
                val url = it.download_url
                // An equal or lower version, or a reply without a url, shows nothing; with 41
                // installed and 42 returned, the dialog opens.
                if (url != null && it.version_code > current) {
                    UpdatingDialog.newInstance(url, File(activity.cacheDir, "update.apk").path)
                        .show(activity.supportFragmentManager, "UpdatingDialog")
                }
            }
        }
    }
}
