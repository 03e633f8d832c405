/*
 * Collects helpers used across the app: converting dp and sp to pixels and adjusting view margins,
 * choosing a file-type icon or placeholder from a file name's extension, opening URLs and APK
 * installs through intents, switching the server region and finishing a login, and building device
 * and user environment text. Several helpers read display metrics, resources or services through
 * the application-wide context held by MyApplication rather than through a passed-in context. The
 * region and login helpers write shared global state (channel, API hosts, stored users) and then
 * post LiveData events, so observers react only after that state has been updated. Every icon
 * helper hands the type decision to the is*File extension predicates, which compare
 * case-insensitively.
 */
package com.bradetro.febboxtv.utils

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.bradetro.febboxtv.MyApplication
import com.bradetro.febboxtv.R
import com.bradetro.febboxtv.http.API
import com.bradetro.febboxtv.http.ApiSuffix
import com.bradetro.febboxtv.http.Http
import com.bradetro.febboxtv.http.HttpUtils
import com.bradetro.febboxtv.http.v2.bridge.HttpV2Bridge
import com.bradetro.febboxtv.livedata.LoginAccountChangedLiveData
import com.bradetro.febboxtv.livedata.RefreshRecentLiveData
import com.bradetro.febboxtv.livedata.SwitchAccountLiveData
import com.bradetro.febboxtv.livedata.UserInfoLiveData
import com.bradetro.febboxtv.model.FileItem
import com.bradetro.febboxtv.model.UserInfoModel
import com.bradetro.febboxtv.utils.config.OnlineConfigAgent
import com.bradetro.febboxtv.utils.helper.UserInfoJsonHelper
import com.bradetro.febboxtv.utils.tool.NetworkUtils
import com.bradetro.febboxtv.utils.tool.RxUtils
import com.bradetro.febboxtv.utils.tool.SPStaticUtils
import com.owen.focus.FocusBorder

import io.reactivex.Observable

import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.math.BigDecimal
import java.util.HashMap
import java.util.Locale

import org.json.JSONException

import retrofit2.HttpException
import retrofit2.Response

/**
 * A singleton with no fields of its own; the state it touches lives in MyApplication, API, the
 * LiveData singletons and the user helpers.
 */
object CommonUtils {

    /**
     * Converts density-independent pixels with the application context's display metrics and
     * truncates rather than rounds: at density 1.5, 3dp gives 4.5 and returns 4. JvmStatic lets
     * Java callers use it without the INSTANCE reference.
     */
    @JvmStatic
    fun dp2px(dpVal: Float): Int {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpVal,
            MyApplication.context.resources.displayMetrics).toInt()
    }

    /**
     * Scales by the font scale and adds 0.5 before truncating, so positive results round to the
     * nearest pixel: 15sp at scale 1.5 is 22.5, plus 0.5 gives 23.
     */
    fun sp2px(
        context: Context,
        spVal: Float
    ): Int {
        val fontScale = context.resources.displayMetrics.scaledDensity
        return (spVal * fontScale + 0.5f).toInt()
    }

    @JvmStatic
    fun getScreenWidth(): Int {
        return MyApplication.context.resources.displayMetrics.widthPixels
    }

    @JvmStatic
    fun getScreenHeight(): Int {
        return MyApplication.context.resources.displayMetrics.heightPixels
    }

    /**
     * Replaces all four margins with raw pixel values and requests a new layout so the change is
     * applied. The view's layout params must be MarginLayoutParams, otherwise the cast throws.
     */
    @JvmStatic
    fun setMarginPx(view: View, left: Int, top: Int, right: Int, bottom: Int) {
        val layoutParams = view.layoutParams
        (layoutParams as ViewGroup.MarginLayoutParams).setMargins(left, top, right, bottom)
        view.requestLayout()
    }

    /**
     * 在现有边距上增加 dp 值
     */
    fun addMargin(view: View, left: Int, top: Int, right: Int, bottom: Int) {
        // Each argument is treated as dp, converted with dp2px and added to the current margin; at
        // density 2, left = 8 adds 16px. Negative arguments shrink the margin.
        val layoutParams = view.layoutParams
        (layoutParams as ViewGroup.MarginLayoutParams)
        layoutParams.setMargins(
            layoutParams.leftMargin + dp2px(left.toFloat()),
            layoutParams.topMargin + dp2px(top.toFloat()),
            layoutParams.rightMargin + dp2px(right.toFloat()),
            layoutParams.bottomMargin + dp2px(bottom.toFloat())
        )
    }

    /**
     * Same as addMargin except that the offsets are already in pixels, so they are added to the
     * existing margins unchanged.
     */
    fun addMarginPx(view: View, left: Int, top: Int, right: Int, bottom: Int) {
        val layoutParams = view.layoutParams
        (layoutParams as ViewGroup.MarginLayoutParams)
        layoutParams.setMargins(
            layoutParams.leftMargin + left,
            layoutParams.topMargin + top,
            layoutParams.rightMargin + right,
            layoutParams.bottomMargin + bottom
        )
    }

    /**
     * Returns 0 when the framework dimension is missing (identifier 0) or when hasNavBar reports
     * no bar; otherwise the dimension is converted to whole pixels.
     */
    fun getNavBarHeight(context: Context): Int {
        val resources = context.resources
        val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        return if (resourceId > 0 && hasNavBar(context)) {
            resources.getDimensionPixelOffset(resourceId)
        } else 0
    }

    /**
     * Starts from the framework's config_showNavigationBar boolean and then lets the
     * qemu.hw.mainkeys system property override it: "1" forces false, "0" forces true, and any
     * other value keeps the resource result. SystemProperties is a hidden platform class, so it is
     * reached by reflection, and any failure there falls back to the resource value. A null
     * context falls back to the application context.
     */
    fun hasNavBar(context: Context?): Boolean {
        var context = context
        context = context ?: MyApplication.context
        if (context != null) {
            val res = context.resources
            val resourceId = res.getIdentifier("config_showNavigationBar", "bool", "android")
            val hasNav = if (resourceId > 0) res.getBoolean(resourceId) else false
            try {
                val systemPropertiesClass = Class.forName("android.os.SystemProperties")
                val m = systemPropertiesClass.getMethod("get", String::class.java)
                // Passing the class object as the receiver works because get is static, and invoke
                // ignores the receiver for static methods.
                val navBarOverride = m.invoke(systemPropertiesClass, "qemu.hw.mainkeys") as String
                if ("1" == navBarOverride) {
                    return false
                } else if ("0" == navBarOverride) {
                    return true
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return hasNav
        }
        return false
    }

    /**
     * Picks the small row icon. Folders are decided by sharing state; other items use the server
     * thumbnail when there is one, and otherwise a type icon chosen from the file name. The result
     * is either an Int drawable resource id or the thumbnail String, so callers must accept both.
     * Unlike getFileIcon(FileItem), this variant shows a plain folder when fid_org is null or
     * blank as well as when it is "0".
     */
    fun getFileRecIcon(model: FileItem): Any {
        if (model.is_dir == 1) {
            if (model.is_shared == 1) {
                return R.mipmap.ic_shared_folder_t
            } else if (model.fid_org == "0") {
                return R.mipmap.ic_folder_t
            } else if (model.fid_org.isNullOrBlank()) {
                return R.mipmap.ic_folder_t
            } else {
                return R.mipmap.ic_shared_folder_t
            }
        } else if (!model.thumb.isNullOrBlank()) {
            return model.thumb
        } else {
            // The checks run in a fixed order and the first match wins; the extension sets of
            // these predicates do not overlap, so the order only matters if a set is changed.
            if (isTextFile(model.file_name)) {
                return R.mipmap.ic_txt_t
            } else if (isZipFile(model.file_name)) {
                return R.mipmap.ic_zip_t
            } else if (isPicFile(model.file_name)) {
                return R.mipmap.ic_pic_t
            } else if (isMusicFile(model.file_name)) {
                return R.mipmap.ic_music_t
            } else if (isPdf(model.file_name)) {
                return R.mipmap.ic_pdf_t
            } else if (isWordFile(model.file_name)) {
                return R.mipmap.ic_word_t
            } else if (isHtmlFile(model.file_name)) {
                return R.mipmap.ic_html_t
            } else if (isVideoFile(model.file_name)) {
                return R.mipmap.ic_video_t
            } else if (isApkFile(model.file_name)) {
                return R.mipmap.ic_apk_t
            } else {
                return R.mipmap.ic_unknown_t
            }
        }
    }

    /**
     * Gives the thumbnail or a type icon for a bare path, with no folder handling. A null or blank
     * thumb falls through to the extension checks, and an unmatched extension gives ic_unknown.
     */
    fun getFileIcon(path: String?, thumb: String?): Any {
        if (!thumb.isNullOrBlank()) {
            return thumb
        } else {
            if (isTextFile(path)) {
                return R.mipmap.ic_txt
            } else if (isZipFile(path)) {
                return R.mipmap.ic_zip
            } else if (isPicFile(path)) {
                return R.mipmap.ic_pic
            } else if (isMusicFile(path)) {
                return R.mipmap.ic_music
            } else if (isPdf(path)) {
                return R.mipmap.ic_pdf
            } else if (isWordFile(path)) {
                return R.mipmap.ic_word
            } else if (isVideoFile(path)) {
                return R.mipmap.ic_video
            } else if (isHtmlFile(path)) {
                return R.mipmap.ic_html
            } else if (isApkFile(path)) {
                return R.mipmap.ic_apk
            } else {
                return R.mipmap.ic_unknown
            }
        }
    }

    /**
     * The full-size counterpart of getFileRecIcon. For folders only is_shared == 1 or fid_org ==
     * "0" decide the icon; any other fid_org, including null or blank, yields the shared-folder
     * icon.
     */
    fun getFileIcon(model: FileItem): Any {
        if (model.is_dir == 1) {
            if (model.is_shared == 1) {
                return R.mipmap.ic_shared_folder
            } else if (model.fid_org == "0") {
                return R.mipmap.ic_folder
            } else {
                return R.mipmap.ic_shared_folder
            }
        } else if (!model.thumb.isNullOrBlank()) {
            return model.thumb!!
        } else {
            if (isTextFile(model.file_name)) {
                return R.mipmap.ic_txt
            } else if (isZipFile(model.file_name)) {
                return R.mipmap.ic_zip
            } else if (isPicFile(model.file_name)) {
                return R.mipmap.ic_pic
            } else if (isMusicFile(model.file_name)) {
                return R.mipmap.ic_music
            } else if (isPdf(model.file_name)) {
                return R.mipmap.ic_pdf
            } else if (isWordFile(model.file_name)) {
                return R.mipmap.ic_word
            } else if (isHtmlFile(model.file_name)) {
                return R.mipmap.ic_html
            } else if (isVideoFile(model.file_name)) {
                return R.mipmap.ic_video
            } else if (isApkFile(model.file_name)) {
                return R.mipmap.ic_apk
            } else {
                return R.mipmap.ic_unknown
            }
        }
    }

    /**
     * 文件类型占位图
     * */
    fun getFilePlaceHolder(model: FileItem): Int {
        // Uses only the file name, so folders and thumbnails are ignored and the result is always
        // an Int resource.
        return getFilePlaceHolder(model.file_name)
    }

    /**
     * 文件类型占位图
     * */
    fun getFilePlaceHolder(fileName: String?): Int {
        // Uses the same extension order as getFileIcon(FileItem) with the full-size resources; it
        // never returns a thumbnail.
        if (isTextFile(fileName)) {
            return R.mipmap.ic_txt
        } else if (isZipFile(fileName)) {
            return R.mipmap.ic_zip
        } else if (isPicFile(fileName)) {
            return R.mipmap.ic_pic
        } else if (isMusicFile(fileName)) {
            return R.mipmap.ic_music
        } else if (isPdf(fileName)) {
            return R.mipmap.ic_pdf
        } else if (isWordFile(fileName)) {
            return R.mipmap.ic_word
        } else if (isHtmlFile(fileName)) {
            return R.mipmap.ic_html
        } else if (isVideoFile(fileName)) {
            return R.mipmap.ic_video
        } else if (isApkFile(fileName)) {
            return R.mipmap.ic_apk
        } else {
            return R.mipmap.ic_unknown
        }
    }

    /**
     * Condensed variant: any dir == 1 gets the plain folder icon without looking at sharing, then
     * the thumbnail is tried, then the extension checks run in the same order as in
     * getFileIcon(FileItem).
     */
    fun getFileIcon(dir: Int, path: String?, thumb: String?): Any {
        return when {
            // 判断文件属于那种类型
            dir == 1 -> {
                // 文件夹
                R.mipmap.ic_folder
            }
            !thumb.isNullOrBlank() -> {
                // 先看有没有视频截图之类的
                thumb
            }
            isTextFile(path) -> {
                R.mipmap.ic_txt
            }
            isZipFile(path) -> {
                R.mipmap.ic_zip
            }
            isPicFile(path) -> {
                R.mipmap.ic_pic
            }
            isMusicFile(path) -> {
                R.mipmap.ic_music
            }
            isPdf(path) -> {
                R.mipmap.ic_pdf
            }
            isWordFile(path) -> {
                R.mipmap.ic_word
            }
            isHtmlFile(path) -> {
                R.mipmap.ic_html
            }
            isVideoFile(path) -> {
                R.mipmap.ic_video
            }
            isApkFile(path) -> {
                R.mipmap.ic_apk
            }
            else -> {
                R.mipmap.ic_unknown
            }
        }
    }

    /**
     * Each predicate compares whatever FileUtils.getFileExtension returns against the listed
     * values, ignoring case, so an extension of "TXT" matches "txt". This set covers plain text
     * plus several source-code and JSON extensions.
     */
    fun isTextFile(path: String?): Boolean {
        val ext = FileUtils.getFileExtension(path)
        return "txt".equals(ext, true) || "java".equals(ext, true) || "py".equals(
            ext,
            true
        ) || "cs".equals(ext, true) || "c".equals(ext, true) || "php".equals(
            ext,
            true
        ) || "json".equals(ext, true) || "kt".equals(ext, true) || "js".equals(
            ext,
            true
        )
    }

    /**
     * Private and used only by the icon helpers. The mixed-case literal "GZ" still matches "gz"
     * because the comparison ignores case.
     */
    private fun isZipFile(path: String?): Boolean {
        val ext = FileUtils.getFileExtension(path)
        return "zip".equals(ext, true) || "rar".equals(ext, true) || "7z".equals(
            ext,
            true
        ) || "GZ".equals(ext, true) || "tar".equals(ext, true)
    }

    /**
     * Image extensions, including vector (svg), icon (ico) and heic files.
     */
    fun isPicFile(path: String?): Boolean {
        val ext = FileUtils.getFileExtension(path)
        return "jpg".equals(ext, true) || "png".equals(ext, true) || "gif".equals(
            ext,
            true
        ) || "bmp".equals(ext, true) || "tiff".equals(ext, true) || "svg".equals(
            ext,
            true
        ) || "webp".equals(ext, true) || "jpeg".equals(ext, true) || "ico".equals(
            ext,
            true
        ) || "heic".equals(ext, true)
    }

    /**
     * Drives the music icon. mp4 is not in this set but is in isAudioFile.
     */
    fun isMusicFile(path: String?): Boolean {
        val ext = FileUtils.getFileExtension(path)
        return "mp3".equals(ext, true) || "wav".equals(ext, true) || "m4a".equals(
            ext,
            true
        ) || "flac".equals(ext, true)
    }

    /**
     * Detects srt and ass only; the icon helpers do not consult it.
     */
    fun isSubtitleFile(path: String?): Boolean {
        val ext = FileUtils.getFileExtension(path)
        return "srt".equals(ext, true) || "ass".equals(ext, true)
    }

    fun isPdf(path: String?): Boolean {
        val ext = FileUtils.getFileExtension(path)
        return "pdf".equals(ext, true)
    }

    fun isWordFile(path: String?): Boolean {
        val ext = FileUtils.getFileExtension(path)
        return "doc".equals(ext, true) || "docx".equals(ext, true)
    }

    fun isHtmlFile(path: String?): Boolean {
        val ext = FileUtils.getFileExtension(path)
        return "html".equals(ext, true)
    }

    /**
     * Uppercase literals such as "MKV" still match lowercase extensions because the comparison
     * ignores case. mp4 appears here and in isAudioFile, so an mp4 file passes both checks.
     */
    fun isVideoFile(path: String?): Boolean {
        val ext = FileUtils.getFileExtension(path)
        return "mp4".equals(ext, true) || "mov".equals(ext, true) || "AVI".equals(
            ext,
            true
        ) || "WMV".equals(ext, true) || "3GP".equals(ext, true) || "MKV".equals(
            ext,
            true
        ) || "FLV".equals(ext, true) || "F4V".equals(ext, true) || "RMVB".equals(
            ext,
            true
        ) || "MPEG".equals(ext, true) || "ts".equals(ext, true) || "m2ts".equals(
            ext,
            true
        )

    }

    /**
     * A null extension makes every comparison false, because the nullable equals extension returns
     * true only when both sides are null.
     */
    fun isAudioFile(path: String?): Boolean {
        val ext = FileUtils.getFileExtension(path)
        return ext.equals("mp4", true) || ext.equals("mp3", true)
                || ext.equals("m4a", true)
    }

    fun isApkFile(path: String?): Boolean {
        val ext = FileUtils.getFileExtension(path)
        return "apk".equals(ext, true)
    }

    /**
     * Captures a view into a bitmap. It first tries the view's drawing cache with caching forced
     * on. If there is no usable cache, it measures the view at its unconstrained size, lays it out
     * at the origin and builds the cache again. If that still fails, it draws the view onto a
     * fresh bitmap. Returns null only for a null view; a view that measures to zero width or
     * height makes createBitmap throw.
     */
    fun view2Bitmap(view: View?): Bitmap? {
        if (view == null) return null
        val ret: Bitmap
        val drawingCacheEnabled: Boolean = view.isDrawingCacheEnabled()
        val willNotCacheDrawing: Boolean = view.willNotCacheDrawing()
        view.setDrawingCacheEnabled(true)
        view.setWillNotCacheDrawing(false)
        val drawingCache: Bitmap? = view.getDrawingCache()
        if (null == drawingCache || drawingCache.isRecycled()) {
            // UNSPECIFIED with size 0 lets the view pick its own wanted size, which gives an
            // unattached or never-laid-out view real dimensions before caching.
            view.measure(
                View.MeasureSpec.makeMeasureSpec(
                    0,
                    View.MeasureSpec.UNSPECIFIED
                ), View.MeasureSpec.makeMeasureSpec(
                    0,
                    View.MeasureSpec.UNSPECIFIED
                )
            )
            view.layout(
                0, 0, view.getMeasuredWidth(),
                view.getMeasuredHeight()
            )
            view.buildDrawingCache()
            val drawingCacheNotNull: Bitmap? = view.getDrawingCache()
            if (null == drawingCacheNotNull || drawingCacheNotNull.isRecycled()) {
                // RGB_565 has no alpha channel, so areas the view leaves transparent come out
                // black in this fallback.
                ret = Bitmap.createBitmap(
                    view.getMeasuredWidth(),
                    view.getMeasuredHeight(), Bitmap.Config.RGB_565
                )
                val canvas = Canvas(ret)
                view.draw(canvas)
            } else {
                ret = Bitmap.createBitmap(drawingCacheNotNull)
            }
        } else {
            ret = Bitmap.createBitmap(drawingCache)
        }
        // Puts back both flags saved at the start, whichever branch produced the bitmap, so the
        // caller's caching setup is unchanged.
        view.setWillNotCacheDrawing(willNotCacheDrawing)
        view.setDrawingCacheEnabled(drawingCacheEnabled)
        return ret
    }

    /**
     * 打开浏览器
     */
    fun startBrowser(context: Context?, url: String) {
        if (context == null) return
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.data = Uri.parse(url)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // Among the activities that can view the URL, each resolved entry overwrites the target,
        // and the loop stops at the first one whose package is in the known-browser list. A listed
        // browser is therefore chosen if one resolves; otherwise the last resolved activity is
        // used; with no matches, the default package and activity set above remain.
        val resolveInfos: List<ResolveInfo> =
            context.packageManager.queryIntentActivities(intent, 0)
        var packageName = "com.android.browser" // 表示默认浏览器
        var className = packageName + ".BrowserActivity" // 浏览器的activity
        for (info in resolveInfos) {
            // Entries without activity info are skipped and do not end the search.
            val activityInfo = info?.activityInfo ?: continue
            val infoPackageName: String? = activityInfo.packageName
            val infoClassName: String? = activityInfo.name
            if (infoPackageName != null && infoClassName != null) {
                packageName = infoPackageName
                className = infoClassName
                when (infoPackageName) {
                    "com.android.browser", // 默认浏览器
                    "com.tencent.mtt", // 腾讯系列
                    "com.UCMobile", // UC浏览器
                    "com.android.chrome", // 谷歌浏览器
                    "com.microsoft.emmx", // 微软浏览器
                    "org.mozilla.firefox" // 火狐浏览器
                    -> {
                        break
                    }
                }
            }
        }
        // An explicit component starts the chosen activity directly, without the system chooser.
        intent.setClassName(packageName, className)
        // If the explicit start throws, for example because the default package set above is not
        // installed, a chooser for the same URL is shown instead.
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            val brower_intent = Intent()
            brower_intent.action = Intent.ACTION_VIEW
            brower_intent.data = Uri.parse(url)
            context.startActivity(Intent.createChooser(brower_intent, "Please select browser"))
        }
    }

    /**
     * @param ori   原始 uid
     * @param s_fid 文件的 s_fid
     */
    fun getRealUid(ori: String?, s_fid: String?): String? {
        // Returns s_fid when it is a real id and ori otherwise; null, blank and "0" all count as
        // no id. Example: ("12", "0") gives "12", and ("12", "34") gives "34".
        return if (s_fid == "0" || s_fid == null || s_fid.isBlank()) {
            ori
        } else s_fid
    }

    /**
     * Prefers fid, then source_fid, treating null, blank and "0" as missing; returns null when
     * both are missing. Example: ("0", "7") gives "7", and ("", "0") gives null.
     */
    fun getAvaId(fid: String?, source_fid: String?): String? {
        return when {
            fid.isNullOrBlank() || fid == "0" -> {
                if (source_fid.isNullOrBlank() || source_fid == "0") {
                    null
                } else source_fid
            }
            else -> fid
        }
    }

    /**
     * 切换环境
     */
    fun switchRegion(region: String) {
        // Each known region rewrites the global channel and movie host, reapplies ApiSuffix and
        // then calls Http.baseUrlChanged, so the host must be set before those two calls. The
        // world and china branches also reset the app and installer URLs and refresh the online
        // config; the test branch changes only the channel and movie host. An unrecognised region
        // changes nothing but still posts the account-switch event.
        when (region) {
            "world" -> {
                MyApplication.channel = "international_channel" // 国际渠道
                MyApplication.appUrl = "https://www.filecloud.example"
                API.MOVIE_HOST = "https://api.moviehost.example" // 默认电影 Api address
                ApiSuffix.applyToApi()
                API.MINIINSTALL_URL =
                    "https://www.app-installer.example/api/index/get_param_by_id.html?id=89"
                OnlineConfigAgent.getInstance().updateOnlineConfig() // 重新更新配置
                Http.baseUrlChanged()
                Observable.just("")
                    .map { }
                    .compose(RxUtils.rxSchedulerHelper<Unit>())
                    .subscribeTo { }
            }
            "china" -> {
                MyApplication.channel = "internal_channel" // 国内渠道
                MyApplication.appUrl = "https://www.filecloud.example"
                API.MOVIE_HOST = "https://api.moviehost.example"
                ApiSuffix.applyToApi()
                API.MINIINSTALL_URL =
                    "https://www.app-installer.example/api/index/get_param_by_id.html?id=89"
                OnlineConfigAgent.getInstance().updateOnlineConfig() // 重新更新配置
                Http.baseUrlChanged()
                Observable.just("")
                    .map { }
                    .compose(RxUtils.rxSchedulerHelper<Unit>())
                    .subscribeTo { }
            }
            "soltetec" -> {
                MyApplication.channel = "test_channel" // 测试渠道
                API.MOVIE_HOST = "http://testapi.staging.example"
                ApiSuffix.applyToApi()
                Http.baseUrlChanged()
            }
        }
        // Posted on every call, including unknown regions; postValue hands the value to the main
        // thread, so observers run later there.
        SwitchAccountLiveData.get().postValue(true)
    }

    /**
     * Follows the same rule as getRealUid: share_id unless it is null, blank or "0", in which case
     * raw_id (possibly null) is returned.
     */
    fun getUsefulId(share_id: String?, raw_id: String?): String? {
        if (share_id.isNullOrBlank() || share_id == "0") {
            return raw_id
        }
        return share_id
    }

    /**
     * A file counts as shared when fid_org is a non-blank value other than "0"; this is the same
     * test getFileRecIcon applies to folders whose is_shared is not 1.
     */
    fun isSharedFile(fid_org: String?) = !fid_org.isNullOrBlank() && fid_org != "0"

    /**
     * 格式化数字为两位字符串
     */
    @JvmStatic
    fun formatInteger(value: Int): String? {
        // Pads single digits with a leading zero for clock-style text: 7 gives "07", and 10 gives
        // "10".
        return if (value < 10) {
            "0"+value
        } else value.toString()
    }

    /**
     * 首字母转大写
     */
    @JvmStatic
    fun toUpperCaseFirstOne(s: String): String? {
        // The string must be non-empty, because result[0] throws StringIndexOutOfBoundsException
        // on "". Only the first character changes: "movie" gives "Movie", and input that already
        // starts uppercase is returned unchanged.
        var result = s
        if (!Character.isUpperCase(result[0])) {
            result = Character.toUpperCase(result[0]) + result.substring(1)
        }
        return result
    }

    /**
     * 计算相除
     */
    fun divide(v1: String?, v2: String?, scale: Int): String {
        // Both strings are parsed as BigDecimal, so null or non-numeric input throws, and a zero
        // divisor throws ArithmeticException. The quotient is rounded half-up to scale digits:
        // divide("10", "3", 2) gives "3.33", and divide("2", "3", 2) gives "0.67".
        if (scale < 0) {
            throw IllegalArgumentException("The scale must be a positive integer or zero")
        }
        val b1 = BigDecimal(v1)
        val b2 = BigDecimal(v2)
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).toString()
    }

    /**
     * 计算相乘
     */
    fun multiply(v1: String?, v2: String?, scale: Int): String {
        // Multiplies exactly, then rounds the product half-up to scale digits: multiply("1.25",
        // "1.5", 2) computes 1.875 and returns "1.88". Parsing fails the same way as in divide.
        if (scale < 0) {
            throw IllegalArgumentException("The scale must be a positive integer or zero")
        }
        val b1 = BigDecimal(v1)
        val b2 = BigDecimal(v2)
        return b1.multiply(b2).setScale(scale, BigDecimal.ROUND_HALF_UP).toString()
    }

    /**
     * A video counts as finished when over is 1, or when more than 90% has been played. A zero
     * duration without the flag is never complete, which also avoids dividing by zero. Example: 95
     * of 100 gives 0.95 and true, while exactly 90 of 100 gives 0.9 and false because the test is
     * strictly greater.
     */
    fun isVideoComplete(current: Int, duration: Int, over: Int): Boolean {
        if (over == 1) {
            return true
        }
        if (duration == 0) {
            return false
        }
        return (current.toFloat() / duration.toFloat()) > 0.9
    }

    /**
     * Builds a breadcrumb that starts with the localized home label and then lists each path
     * segment after a " › " separator. Example: "Movies/Action" gives home › Movies › Action, with
     * no separator after the last segment. A null or blank path returns the home label alone.
     */
    fun getFilePathFormat(path: String?): String {
        if (path.isNullOrBlank()) return MyApplication.context.getString(R.string.main_home)
        val sb = StringBuilder()
        sb.append(MyApplication.context.getString(R.string.main_home))
        sb.append(" \u203a ")
        path.split("/").forEachIndexed { index, s ->
            if (index == path.split("/").size - 1) {
                sb.append(s)
            } else {
                sb.append(s)
                sb.append(" \u203a ")
            }
        }
        return sb.toString()
    }

    /**
     * Total quota of the current user from UserInfoLiveData, or 0 when no user info has been
     * loaded.
     */
    fun getUserSpace(): Long {
        return UserInfoLiveData.get().value?.quota_total ?: 0
    }

    /**
     * 创建磁盘名称
     * @param path /storage/37EF-211G2/Novel
     * @return 37EF-211G2
     */
    fun getUsbDisplayName(path: String): String {
        // Splitting "/storage/37EF-211G2/Novel" yields "", "storage", "37EF-211G2", "Novel"; the
        // leading empty element from the root slash is why index 2 is taken. A path without a
        // leading slash takes index 1 instead, and fewer than three segments returns the fixed
        // fallback label.
        val paths = path.split("/")
        if (paths.size < 3) {
            return "External Storage"
        }
        if (paths[0].isEmpty()) {
            return paths[2]
        }
        return paths[1]
    }

    /**
     * 安装APK
     */
    fun installAPK(apkFile: File) {
        // Uses the application context; installAPK sets FLAG_ACTIVITY_NEW_TASK, which a
        // non-activity context needs in order to start an activity.
        installAPK(MyApplication.context, apkFile)
    }

    fun installAPK(context: Context, apkFile: File) {
        val intent = Intent()
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.action = Intent.ACTION_VIEW
        val uri: Uri
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            uri = Uri.fromFile(apkFile)
        } else {
            // On N and above, plain file URIs cannot be handed to another app, so a FileProvider
            // URI with read permission is used. The read flag is added alongside
            // FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // The authority must match a FileProvider declared in the manifest, and the file must
            // lie under one of that provider's configured paths; otherwise getUriForFile throws
            // IllegalArgumentException, and that exception reaches the caller because only
            // startActivity is inside the try.
            uri = FileProvider.getUriForFile(
                com.bradetro.febboxtv.utils.tool.Utils.getApp(),
                "com.bradetro.febboxtv.fileProvider",
                apkFile
            )
        }

        // The package-archive MIME type routes the intent to the system installer; a failure to
        // start is only printed.
        intent.setDataAndType(uri, "application/vnd.android.package-archive")
        try {
            context.startActivity(intent)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds a plain-text diagnostic block from the fixed app version values and the current
     * device and user fields. The raw string is not trimmed, so it starts and ends with a newline
     * and each line keeps its source indentation. A missing user gives an empty user_name, while
     * oriUid is inserted as it stands.
     */
    fun getUserInfo(): String {
        val sysVersion = android.os.Build.VERSION.RELEASE;
        val sdkVersion = android.os.Build.VERSION.SDK_INT;
        val deviceName = android.os.Build.MODEL;

        val userInfo =
            """
            app_version:3.8
            app_version_code:44
            appid:com.bradetro.febboxtv
            platform:Android
            Android:$sysVersion
            api:$sdkVersion
            device_name:$deviceName
            user_name:${UserDataHelper.getInstance().getUserInfo()?.username ?: ""}
            uid:${UserDataHelper.getInstance().oriUid}
            """

        return userInfo
    }

    /**
     * Builds a thin white focus highlight (0.1dp border and shadow) with the shimmer and breathing
     * animations off, attached to the fragment.
     */
    fun getFocusBorder(fragment: Fragment): FocusBorder {
        return FocusBorder.Builder()
            .asColor()
            .borderColorRes(R.color.white)
            .borderWidth(TypedValue.COMPLEX_UNIT_DIP, 0.1f)
            .shadowColorRes(R.color.white)
            .shadowWidth(TypedValue.COMPLEX_UNIT_DIP, 0.1f)
            .noShimmer()
            .noBreathing()
            .build(fragment)
    }

    /**
     * Same border settings as the Fragment overload, built for an activity.
     */
    fun getFocusBorder(activity: Activity): FocusBorder {
        return FocusBorder.Builder()
            .asColor()
            .borderColorRes(R.color.white)
            .borderWidth(TypedValue.COMPLEX_UNIT_DIP, 0.1f)
            .shadowColorRes(R.color.white)
            .shadowWidth(TypedValue.COMPLEX_UNIT_DIP, 0.1f)
            .noShimmer()
            .noBreathing()
            .build(activity)
    }

    /**
     * Same border settings again, built for a view group.
     */
    fun getFocusBorder(viewGroup: ViewGroup): FocusBorder {
        return FocusBorder.Builder()
            .asColor()
            .borderColorRes(R.color.white)
            .borderWidth(TypedValue.COMPLEX_UNIT_DIP, 0.1f)
            .shadowColorRes(R.color.white)
            .shadowWidth(TypedValue.COMPLEX_UNIT_DIP, 0.1f)
            .noShimmer()
            .noBreathing()
            .build(viewGroup)
    }

    private fun grantedPermission(context: Context, permission: String): Boolean {
        // True when the platform reports PERMISSION_GRANTED for this one permission.
        return (android.content.pm.PackageManager.PERMISSION_GRANTED
            == ContextCompat.checkSelfPermission(context, permission))
    }

    /**
     * Returns true as soon as any one of the listed permissions is granted, not all of them; a
     * null context or an empty list gives false.
     */
    fun grantedPermissions(context: Context?, vararg mPermissions: String): Boolean {
        if (context == null) return false
        mPermissions.forEach {
            if (grantedPermission(context, it)) {
                return true
            }
        }
        return false
    }

    fun initSwipeColor(swipeRefreshLayout: SwipeRefreshLayout) {
        // White spinner background with a single blue progress colour.
        swipeRefreshLayout.setProgressBackgroundColorSchemeColor(Color.parseColor("#ffffff"))
        swipeRefreshLayout.setColorSchemeColors(Color.parseColor("#0579FF"))
    }

    /**
     * Registers the device again after an account switch, sending the push token that matches the
     * current channel (firebaseToken on the international channel, umToken on any other) along
     * with the brand, model and OS version.
     */
    fun bindDeviceAfterAccountSwitch(): Observable<String> {
        return Api.bindDevice(
            if (MyApplication.channel == "international_channel") MyApplication.firebaseToken else MyApplication.umToken,
            DeviceUtils.getDeviceBrand(),
            DeviceUtils.getSystemModel(),
            DeviceUtils.getSystemVersion()
        ).request()
    }

    /**
     * dp转为Px
     * @param context 使用的Context
     * @param dpVal dp数值
     * */
    fun dp2px(context: Context, dpVal: Float): Int {
        // 逻辑像素与density的乘积即为单位px
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
            dpVal, context.resources.displayMetrics).toInt()
    }

    /**
     * 服务是否正在运行
     */
    fun isServiceRunning(cls: Class<*>): Boolean {
        val className: String = cls.name
        return isServiceRunning(className)
    }

    /**
     * 服务是否正在运行
     */
    fun isServiceRunning(className: String): Boolean {
        var isRunning = false
        val activityManager =
            com.bradetro.febboxtv.utils.tool.Utils.getApp().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Scans up to Int.MAX_VALUE running-service entries for an exact class-name match; a null
        // or empty list means false. On recent Android versions getRunningServices reports only
        // the caller's own services.
        val serviceList: List<ActivityManager.RunningServiceInfo>? =
            activityManager.getRunningServices(Int.MAX_VALUE)
        if (serviceList == null || serviceList.size == 0) {
            return false
        }
        for (i in serviceList.indices) {
            if (className == serviceList[i].service.className) {
                isRunning = true
                break
            }
        }
        return isRunning
    }

    /**
     * Heuristic where a single match on the fingerprint, model, manufacturer or product strings is
     * enough. Because && binds tighter than ||, the brand and device checks only count when both
     * start with "generic".
     */
    fun isEmulator(): Boolean {
        return Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.startsWith("unknown")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86")
                || Build.MANUFACTURER.contains("Genymotion")
                || Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")
                || "google_sdk" == Build.PRODUCT
    }

    fun getComAuthData(): String {//string env ; string uid; string expired_date
        val json = JSONObject()
        json["env"] = getMsg()
        json["uid"] = UserDataHelper.getInstance().oriUid
        // 12 * 3600 is 43200 seconds added to the current Unix time in seconds, and the serialized
        // JSON is then passed through HttpUtils.encodeBody.
        json["expired_date"] = System.currentTimeMillis() / 1000 + 12 * 3600 // 12小时后的秒值
        return HttpUtils.encodeBody(json.toJSONString())
    }

    /**
     * 拼接设备与用户的环境信息
     */
    fun getMsg(): String {
        val openinstallData = UserDataHelper.getInstance().getUserInfo()
        val packageName = MyApplication.instance.packageName
        val vesion = "3.8"
        val ber = Build.VERSION.RELEASE
        val api = Build.VERSION.SDK_INT
        val device = Build.MODEL
        val isEmulator = isEmulator()
        val username = openinstallData?.username
        val oriuid = openinstallData?.uid_org
        val isvip = "1"
        val appVersion = 44
        // The returned text begins with two blank lines, followed by one key:value line per field,
        // each ending in a newline. When no user info is stored, user_name and uid read "null",
        // because string concatenation prints null.
        val ret = "\n\n" + "app_version:" + vesion + "\n" +
                "versionCode:" + appVersion + "\n" +
                "appid:" + packageName + "\n" +
                "platform:Android" + "\n" +
                "Android:" + ber + "\n" +
                "api:" +api + "\n" +
                "device_name:" + device + "\n" +
                "isEmulator:" + isEmulator + "\n" +
                "user_name:" + username + "\n" +
                "uid:" + oriuid + "\n"


        val bodyJson = org.json.JSONObject()
        try {
            bodyJson.putOpt("app_version", vesion)
            bodyJson.putOpt("appid", MyApplication.instance.packageName)
            bodyJson.putOpt("platform", "Android")
            val envObj: MutableMap<String, String> = HashMap()
            envObj["Android"] = ber + "\\\n"
            envObj["api"] = api.toString() + "\\\n"
            envObj["device_name"] = device + "\\\n"
            envObj["isEmulator"] = isEmulator().toString() + "\\\n"
            envObj["app_version"] = vesion + "\\\n"
            envObj["user_name"] = openinstallData?.username + "\\\n"
            envObj["uid"] = openinstallData?.uid_org + "\\\n"
            envObj["is_vip"] = isvip + "\\\n"
            bodyJson.putOpt("env", "\\\n\\\n" + JSON.toJSONString(envObj))
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return ret
    }

    /**
     * Reads the stream as UTF-8 line by line and joins the lines with no separator, so line breaks
     * are dropped: a line "a" followed by a line "b" gives "ab". The result is then trimmed of
     * surrounding whitespace.
     */
    @Throws(IOException::class)
    fun is2String(inputStream: InputStream?): String? {
        val reader = BufferedReader(InputStreamReader(inputStream, "utf-8"))
        val sb = StringBuilder()
        var line = ""
        // readLine returns null at end of stream; also copies each non-null line into line before
        // the null test decides whether to continue.
        while (reader.readLine()?.also { line = it } != null) {
            sb.append(line)
        }
        return sb.toString().trim()
    }

    fun handleError(code: Int, msg: String?) {
        // The codes that force a new sign-in are announced as on the other request paths.
        if (com.bradetro.febboxtv.auth.AccountAuthCoordinator.isForcedLoginCode(code)) {
            com.bradetro.febboxtv.livedata.LoginFailureLiveData.get().postValue(true)
        }
    }

    @JvmStatic
    fun isScreenLandscape(context: Context?): Boolean {
        // True only for a non-null context whose current configuration is landscape; portrait and
        // undefined orientations give false.
        return if (context != null) {
            val config = context.resources.configuration
            config.orientation == Configuration.ORIENTATION_LANDSCAPE
        } else false
    }

    fun switchLanguage(locale: Locale) {
        val resources = MyApplication.context.resources
        // Applies the locale to the JVM default and to the application context's resources
        // configuration, so later lookups through that context use it.
        Locale.setDefault(locale)
        val configuration: Configuration = resources.getConfiguration()
        val dm: DisplayMetrics = resources.getDisplayMetrics()
        configuration.locale = locale
        resources.updateConfiguration(configuration, dm)
    }

    fun getOrderName(order: String): String {
        // Maps a sort key to its label; update_desc and any unknown key are labelled Time.
        return when (order) {
            "update_desc" -> "Time"
            "name_asc" -> "Name"
            "size_asc" -> "Size"
            else -> "Time"
        }
    }

    fun getQualityIcon(quality: String?): Int {
        // Lowercasing with Locale.ROOT makes "1080P" and "1080p" match the same icon whatever the
        // device language; a null or unknown quality falls back to the 360p icon.
        return when (quality?.lowercase(Locale.ROOT)) {
            "360p" -> R.mipmap.ic_360p
            "720p", "720p+" -> R.mipmap.ic_720p
            "1080p", "1080p+" -> R.mipmap.ic_1080p
            "org" -> R.mipmap.ic_org
            "2k" -> R.mipmap.ic_2k
            "4k" -> R.mipmap.ic_4k
            "8k" -> R.mipmap.ic_8k
            "auto" -> R.mipmap.ic_auto
            else -> R.mipmap.ic_360p
        }
    }

    fun getWhiteQualityIcon(quality: String?): Int {
        // White versions of the same icons. This table has no 2k entry, so "2K" falls to the 360p
        // white default like any unknown value.
        return when (quality?.lowercase(Locale.ROOT)) {
            "360p" -> R.mipmap.ic_360p_white
            "720p", "720p+" -> R.mipmap.ic_720p_white
            "1080p", "1080p+" -> R.mipmap.ic_1080p_white
            "org" -> R.mipmap.ic_org_white
            "4k" -> R.mipmap.ic_4k_white
            "8k" -> R.mipmap.ic_8k_white
            "auto" -> R.mipmap.ic_auto_white
            else -> R.mipmap.ic_360p_white
        }
    }

    private fun haveMainAccount(users: java.util.ArrayList<UserInfoModel>): Boolean {
        // True if any stored user is flagged as the main account; an empty list gives false.
        users.forEach {
            if (it.mainAccount) {
                return true
            }
        }
        return false
    }

    /**
     * 限制移动数据时仅在 Wi-Fi 下允许
     */
    fun isCanTranslate(): Boolean {
        // Blocks transfers only when the limit_mobile_data setting is on and Wi-Fi is not
        // connected; with the setting off, any network is allowed.
        return !(SPStaticUtils.getBoolean("limit_mobile_data", false) && !NetworkUtils.isWifiConnected())
    }

    /**
     * JvmOverloads generates a one-argument overload for Java callers, with isFreshLogin false.
     */
    @JvmOverloads
    fun doLogin(user: UserInfoModel, isFreshLogin: Boolean = false) {
        // When no stored account is marked main, the user being logged in becomes the main
        // account.
        if (!haveMainAccount(UserInfoJsonHelper.getInstance().getUsers())) {
            user.mainAccount = true
        }
        // The region decides which channel is saved; any other region saves nothing and the
        // previous channel stays.
        if (user.region == "china") {
            SettingManager.saveChannel("internal_channel");
        } else if(user.region == "world") {
            SettingManager.saveChannel("international_channel");
        } else if(user.region == "soltetec") {
            SettingManager.saveChannel("test_channel");
        }

        // The user is made current and stored as JSON under uid_org before the events at the end
        // are posted, so observers can read the new account.
        UserDataHelper.getInstance().updateUserInfo(user)
        UserInfoJsonHelper.getInstance().addUserJson(JSON.toJSONString(user), user.uid_org)
        // A blank uid_v2 skips the v2 session step. A fresh login hands the whole user to
        // persistSessionFromLogin; otherwise only uid_v2 is passed to activateAccount.
        val avaUid = user.uid_v2.takeIf { !it.isNullOrBlank() }
        if (avaUid != null) {
            if (isFreshLogin) {
                HttpV2Bridge.persistSessionFromLogin(user)
            } else {
                HttpV2Bridge.activateAccount(avaUid)
            }
        }
        RefreshRecentLiveData.get().postValue(true)
        LoginAccountChangedLiveData.get().postValue(true)
    }

    /**
     * Returns the raw error body text of a retrofit HttpException. Any other throwable gives an
     * empty string, and so does an IOException while reading the body.
     */
    fun getErrorContent(throwable: Throwable): String {
        var errorBody:String="";
        if(throwable is HttpException){
            val response: Response<*>? =throwable.response()
            val body = response!!.errorBody()
            try{
                errorBody = body!!.string();
            }catch ( e : IOException) {
                e.printStackTrace();
                errorBody = "";
            } ;

        } else{
            errorBody ="";
        }

        return errorBody;
    }

    /**
     * Reads an uninstalled APK at absPath and returns its icon. Setting sourceDir and
     * publicSourceDir to the archive path is what lets PackageManager load the label and icon from
     * that file. Returns null when the archive cannot be parsed or has no application info.
     */
    fun getApkIcon(absPath: String, context: Context): Drawable? {
        val packageManager: PackageManager = context.getPackageManager()
        val packageArchiveInfo = packageManager.getPackageArchiveInfo(
            absPath,
            PackageManager.GET_ACTIVITIES
        )

        if (packageArchiveInfo != null) {
            val applicationInfo = packageArchiveInfo.applicationInfo
            if (applicationInfo == null) {
                return null
            }

            applicationInfo.sourceDir = absPath
            applicationInfo.publicSourceDir = absPath
            val appName = packageManager.getApplicationLabel(applicationInfo).toString()
            val packageName = applicationInfo.packageName
            val version = packageArchiveInfo.versionName ?: ""
            val icon = packageManager.getApplicationIcon(applicationInfo)
            applicationInfo.loadIcon(packageManager)
            val msg =
                String.format("PackageName:%s, Vesion: %s, AppName: %s",
                    packageName, version, appName)
            return icon
        }
        return null
    }
}
