/*
 * Checks that VideoQualityDialogFragment keeps a withheld quality from reaching its listener. Each
 * test opens the dialog on a quality list, clicks the first row, and then looks at what the click
 * left behind: a child fragment, a shown dialog, and the `played` capture. The first test asks the
 * StandInServer for the list after signing in and posting traffic, walking file_list from the root
 * to Movies and then to Test Pattern.mp4. The second builds one members-only quality with an empty
 * URL by hand.
 */
package com.bradetro.febboxtv.view.dialog

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.bradetro.febboxtv.R
import com.bradetro.febboxtv.model.DownloadUrl
import com.bradetro.febboxtv.view.widget.ConfirmMsgPopupView
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import com.bradetro.febboxtv.StandInServer
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The player's quality dialog keeps the paid limits: a quality the server withholds (no URL) is never
 * played; past the traffic limit it offers the high-data hint, for a members-only quality the premium
 * prompt.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television")
class VideoQualityDialogTest {
    @get:Rule
    val standIn = StandInServer()
    private lateinit var host: AppCompatActivity
    /**
     * Only onSelect sets this, so null at the end means no quality was handed on. JUnit makes a
     * new instance for each test, so it always starts null.
     */
    private var played: DownloadUrl? = null

    @Before
    fun setUp() {
        host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    }

    /** Opens the dialog on [qualities] and picks the first. */
    private fun pick(qualities: List<DownloadUrl>): VideoQualityDialogFragment {
        val dialog = VideoQualityDialogFragment.newInstance(ArrayList(qualities), DownloadUrl(), "Test Pattern.mp4", true)
        dialog.setListener(object : VideoQualityDialogFragment.QualitySelectListener {
            override fun onSelect(downloadUrl: DownloadUrl) {
                played = downloadUrl
            }

            override fun onShowOrg() {
            }
        })
        dialog.show(host.supportFragmentManager, "VideoQualityDialogFragment")
        // Running the main looper commits the show transaction, so requireView has a view to
        // return.
        shadowOf(Looper.getMainLooper()).idle()
        val list = dialog.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // Robolectric does not lay out views on its own. Without measure and layout, the list
        // binds no holders, findViewHolderForAdapterPosition(0) returns null and the !! throws.
        // The 960x540 size matches the configured screen.
        list.measure(0, 0)
        list.layout(0, 0, 960, 540)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The click may post its work, such as opening a child dialog, so the looper runs again
        // before anything is asserted.
        shadowOf(Looper.getMainLooper()).idle()
        return dialog
    }

    @Test
    fun pastTheTrafficLimitTheWithheldQualityOffersTheHighDataHint() {
        standIn.signIn()
        // This post runs before the quality list is fetched, so the list is asked for only after
        // the traffic is on record.
        standIn.post("traffic_feedback", "traffic" to 20480)
        // Two file_list calls: the root (parent_id 0) gives the Movies folder, and that folder's
        // fid is the parent for the second call. If either name is missing, first throws
        // NoSuchElementException.
        val video = JSON.parseArray(standIn.post("file_list", "parent_id" to 0).getJSONObject("data").getString("file_list"))
            .map { it as com.alibaba.fastjson.JSONObject }.first { it.getString("file_name") == "Movies" }
            .let { standIn.post("file_list", "parent_id" to it.getString("fid")).getJSONObject("data").getJSONArray("file_list") }
            .map { it as com.alibaba.fastjson.JSONObject }.first { it.getString("file_name") == "Test Pattern.mp4" }
        // fastjson binds each element of the list to a DownloadUrl, so the dialog gets the
        // server's own fields.
        val qualities = JSON.parseArray(
            standIn.post("video_quality_list_v4", "fid" to video.getString("fid")).getJSONObject("data").getString("list"),
            DownloadUrl::class.java
        )

        val dialog = pick(qualities)

        // The high-data hint opens as a child fragment of the dialog under this tag, so its
        // presence proves the hint was offered.
        assertNotNull(dialog.childFragmentManager.findFragmentByTag("NoHighDataDialog"))
        assertNull(played)
    }

    @Test
    fun aMembersOnlyQualityWithoutUrlOpensThePremiumPromptInstead() {
        // vip_only = 1 with an empty download_url is the members-only case. No server is used, so
        // no sign-in is needed.
        val dialog = pick(listOf(DownloadUrl().apply { quality = "4k"; vip_only = 1; download_url = "" }))

        assertNull(dialog.childFragmentManager.findFragmentByTag("NoHighDataDialog"))
        // The premium prompt is not a fragment. Every shown dialog's content root is scanned for a
        // ConfirmMsgPopupView as its first child, and mapNotNull skips dialogs whose content is
        // not a ViewGroup.
        val prompt = ShadowDialog.getShownDialogs().mapNotNull { it.findViewById<View>(android.R.id.content) as? ViewGroup }
            .map { it.getChildAt(0) }.firstOrNull { it is ConfirmMsgPopupView }
        assertNotNull(prompt)
        assertNull(played)
    }
}
