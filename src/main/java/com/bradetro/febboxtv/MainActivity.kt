/*
 * Runs the home screen: a row of tabs decides which page fragment fills one shared container, and
 * the search and download icons act as two more pages. Each page fragment is created on first use,
 * kept in a nullable field and added under a fixed tag, and switching always hides every page and
 * then shows one. LiveData buses and an EventBus subscriber feed in tab-list changes, focus
 * requests, traffic warnings and forced sign-out. Remote-key handlers add a double-press refresh
 * on the tab row and press-back-twice to quit. A Compose overlay shows a now-playing music button
 * tied to a bound playback service.
 */
package com.bradetro.febboxtv

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.tv.material3.ClickableSurfaceDefaults
import androidx.tv.material3.Surface
import com.bradetro.febboxtv.auth.AccountAuthCoordinator
import com.bradetro.febboxtv.compose.theme.FebBoxTheme
import com.bradetro.febboxtv.compose.ui.composables.CardContainer
import com.bradetro.febboxtv.compose.ui.composables.RotationPoster
import com.bradetro.febboxtv.compose.ui.screens.music.MusicPlayDialogFragment
import com.bradetro.febboxtv.compose.util.rememberBoundLocalService
import com.bradetro.febboxtv.compose.vm.MusicNowViewModel
import com.bradetro.febboxtv.databinding.ActivityMainBinding
import com.bradetro.febboxtv.event.ListFocusUpEvent
import com.bradetro.febboxtv.event.SignOutEvent
import com.bradetro.febboxtv.http.HttpRequest
import com.bradetro.febboxtv.livedata.BackPressedLivaData
import com.bradetro.febboxtv.livedata.DoubleClickTabLiveData
import com.bradetro.febboxtv.livedata.FocusDownloadIconLiveData
import com.bradetro.febboxtv.livedata.FocusSearchIconLiveData
import com.bradetro.febboxtv.livedata.HomeTabChangedLiveData
import com.bradetro.febboxtv.livedata.LoginAccountChangedLiveData
import com.bradetro.febboxtv.livedata.LoginFailureLiveData
import com.bradetro.febboxtv.livedata.SettingRequestFocusLiveData
import com.bradetro.febboxtv.livedata.SwitchAccountLiveData
import com.bradetro.febboxtv.livedata.ToOfflineLiveData
import com.bradetro.febboxtv.model.HomeTab
import com.bradetro.febboxtv.model.HomeTabType
import com.bradetro.febboxtv.model.OnBackPressedEvent
import com.bradetro.febboxtv.model.TestSpeedModel
import com.bradetro.febboxtv.model.UserInfoResponse
import com.bradetro.febboxtv.service.MusicPlayService
import com.bradetro.febboxtv.utils.Api
import com.bradetro.febboxtv.utils.ChannelUtils
import com.bradetro.febboxtv.utils.CommonUtils
import com.bradetro.febboxtv.utils.HomeTabSettings
import com.bradetro.febboxtv.utils.UserDataHelper
import com.bradetro.febboxtv.utils.databinding.ActivityDataBindingDelegate
import com.bradetro.febboxtv.utils.dp2Px
import com.bradetro.febboxtv.utils.focusScale
import com.bradetro.febboxtv.utils.gone
import com.bradetro.febboxtv.utils.request
import com.bradetro.febboxtv.utils.subscribeTo
import com.bradetro.febboxtv.utils.tool.RxUtils
import com.bradetro.febboxtv.utils.tool.SPStaticUtils
import com.bradetro.febboxtv.utils.tool.ToastUtils
import com.bradetro.febboxtv.utils.transform
import com.bradetro.febboxtv.utils.visible
import com.bradetro.febboxtv.view.dialog.TrafficHintDialogFragment
import com.bradetro.febboxtv.view.page.AccountFragment
import com.bradetro.febboxtv.view.page.CollectFragment
import com.bradetro.febboxtv.view.page.FilesFragment
import com.bradetro.febboxtv.view.page.OfflineFragment
import com.bradetro.febboxtv.view.page.RecentFragment
import com.bradetro.febboxtv.view.page.SearchFragment
import com.bradetro.febboxtv.view.page.SharedFragment
import com.bradetro.febboxtv.view.page.download.DownloadFragment
import com.bradetro.febboxtv.view.page.music.MusicFragment
import com.bradetro.febboxtv.view.page.theater.TheaterFragment
import com.owen.focus.FocusBorder
import com.owen.tab.TvTabLayout
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * 主界面
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    /**
     * Resolved lazily through the delegate from ActivityMainBinding, so views are reached only
     * through this property.
     */
    internal val binding: ActivityMainBinding by ActivityDataBindingDelegate(ActivityMainBinding::class.java, this)
    private val viewModel: MainViewModel by viewModels()
    /**
     * Parallel to tabs: index i holds the title of tabs[i], and each tab builder clears or refills
     * it before creating tab views.
     */
    private val titles = ArrayList<String>()
    private var clTraffic: ConstraintLayout? = null
    private var tvDetails: TextView? = null
    private var tvClose: TextView? = null
    private lateinit var focusBorder: FocusBorder
    /**
     * Maps a tab position to its HomeTab; every handler that reads tabs[selectedTab.position]
     * relies on this list matching the order the tabs were added in.
     */
    internal var tabs: List<HomeTab> = emptyList()
    /**
     * Position restored from the saved state; during tab building only the tab at this index is
     * added as selected, unless searchTabSelect is set.
     */
    private var lastSaveSelectPos = 0
    /**
     * Holds the onCreate bundle so initView can pass it to initFragment; it stays null on a fresh
     * start, and then no fragments are looked up.
     */
    private var restoredState: Bundle? = null
    /**
     * When true, tabs are added with no explicit selection and focus is later moved to the search
     * icon instead.
     */
    private var searchTabSelect = false
    /**
     * Time of the first back press that showed the quit toast; 0 means none yet, so the first
     * press always counts as outside the 2000 ms window.
     */
    private var mExitTime: Long = 0

    /**
     * One field per page; null means the page has not been created (or restored) yet, and both
     * hideAllFragments and the show logic skip or create it accordingly.
     */
    private var recentFragment: RecentFragment? = null
    private var filesFragment: FilesFragment? = null
    private var sharedFragment: SharedFragment? = null
    private var offlineFragment: OfflineFragment? = null
    private var accountFragment: AccountFragment? = null
    private var searchFragment: SearchFragment? = null
    private var collectFragment: CollectFragment? = null
    private var downloadFragment: DownloadFragment? = null
    private var theaterFragment: TheaterFragment? = null
    private var musicFragment: MusicFragment? = null

    /**
     * Shared login-failure observer: it broadcasts SignOutEvent on EventBus first, then starts the
     * sign-out, which removes this same observer so that repeated failures do not start it again.
     */
    val observe =
        Observer<Boolean> {
            EventBus.getDefault().post(SignOutEvent())
            doSignOut()
        }

    /**
     * Asks the server for its list of server groups and clears the saved "network_group"
     * preference when the saved group is no longer listed; for example, saved "g1" against offered
     * "g2" and "g3" maps to true and the preference is reset to empty.
     */
    private fun checkServerAvailable() {
        request(Api.getTestServer())
            .compose(RxUtils.rxTranslate2Bean(TestSpeedModel::class.java))
            .map { testSpeedModel: TestSpeedModel ->
                val networkGroup = SPStaticUtils.getString("network_group", "")
                // An empty or missing saved group leaves the result false, so nothing is cleared.
                val b = TextUtils.isEmpty(networkGroup)
                // true when the saved group is no longer among the offered servers
                var match = false
                if (!b) {
                    match = true
                    for (our in testSpeedModel.our) {
                        if (networkGroup == our.group_id) {
                            match = false
                        }
                    }
                }
                // Any single matching group_id flips the result back to false, whatever its
                // position in the list.
                match
            }
            .transform(this)
            .subscribeTo { aBoolean: Boolean ->
                if (aBoolean) {
                    // Only reached for a non-empty saved group that is absent from the response.
                    SPStaticUtils.put("network_group", "")
                }
            }
    }

    /**
     * Handles a double press on the selected tab: its type is published to DoubleClickTabLiveData
     * for every tab, and only the theater and music tabs also run their own refresh in a coroutine
     * tied to the activity lifecycle.
     */
    private fun doDoubleClick() {
        binding.tabLayout.selectedTab?.let { tab ->
            DoubleClickTabLiveData.get().setValue(tabs[tab.position].type)
            if (tabs[binding.tabLayout.selectedTab.position].type == HomeTabType.THEATER) {
                lifecycleScope.launch {
                    refreshTheaterHome()
                }
            } else if (tabs[binding.tabLayout.selectedTab.position].type == HomeTabType.MUSIC) {
                lifecycleScope.launch {
                    refreshMusicHome()
                }
            }
        }
    }

    /**
     * Signs every account out off the main thread and then returns to the main thread to leave the
     * screen, passing a country code taken from the stored user or, failing that, the device
     * locale.
     */
    private fun doSignOut() {
        // Removes every login-failure observer registered by this activity so the sign-out runs
        // once; LoginAccountChangedLiveData registers it again after a new login.
        LoginFailureLiveData.get().removeObservers(this)

        val userInfo = UserDataHelper.getInstance().getUserInfo()
        // The country is read here on the main thread, before the stored user info is cleared by
        // the sign-out below.
        val country = userInfo?.country ?: Locale.getDefault().country
        // forceSignOutAll runs on the IO dispatcher; the launch is bound to lifecycleScope, so it
        // is cancelled if the activity is destroyed first.
        lifecycleScope.launch(Dispatchers.IO) {
            AccountAuthCoordinator.forceSignOutAll()
            withContext(Dispatchers.Main) {
                signOutAndLeave(this@MainActivity, country)
            }
        }
    }

    /**
     * Hides every page that exists in its own committed transaction; callers then build a second
     * transaction that shows the wanted page, so at most that one page stays visible.
     */
    private fun hideAllFragments() {
        supportFragmentManager.beginTransaction().apply {
            recentFragment?.let { this.hide(it) }
            downloadFragment?.let { this.hide(it) }
            filesFragment?.let { this.hide(it) }
            sharedFragment?.let { this.hide(it) }
            offlineFragment?.let { this.hide(it) }
            accountFragment?.let { this.hide(it) }
            searchFragment?.let { this.hide(it) }
            collectFragment?.let { this.hide(it) }
            theaterFragment?.let { this.hide(it) }
            musicFragment?.let { this.hide(it) }
        }.commitAllowingStateLoss()
    }

    /**
     * After recreation the fragment manager puts back the fragments it had, so each field is
     * reattached by the tag it was added under, and any tag that is not found leaves its field
     * null.
     */
    private fun initFragment(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            recentFragment = supportFragmentManager.findFragmentByTag("RecentFragment") as? RecentFragment
            // The recreated FilesFragment is a new instance without the listener set at creation,
            // so the check "is the FILES tab selected" is attached again here.
            filesFragment = (supportFragmentManager.findFragmentByTag("FilesFragment") as? FilesFragment)?.apply {
                setFileCheckListener(object : FilesFragment.FilesCheckListener {
                    override fun onCheckTabSelect(): Boolean = tabs[binding.tabLayout.selectedTab.position].type == HomeTabType.FILES
                })
            }
            sharedFragment = supportFragmentManager.findFragmentByTag("SharedFragment") as? SharedFragment
            offlineFragment = supportFragmentManager.findFragmentByTag("OfflineFragment") as? OfflineFragment
            accountFragment = supportFragmentManager.findFragmentByTag("AccountFragment") as? AccountFragment
            searchFragment = supportFragmentManager.findFragmentByTag("SearchFragment") as? SearchFragment
            collectFragment = supportFragmentManager.findFragmentByTag("CollectFragment") as? CollectFragment
            theaterFragment = supportFragmentManager.findFragmentByTag("TheaterFragment") as? TheaterFragment
            musicFragment = supportFragmentManager.findFragmentByTag("MusicFragment") as? MusicFragment
            downloadFragment = supportFragmentManager.findFragmentByTag("DownloadFragment") as? DownloadFragment
        }
    }

    /**
     * onListFocusUp below is an EventBus subscriber, and this flag is returned as true for it.
     */
    override fun enableEventBus(): Boolean = true

    /**
     * Sets up every LiveData subscription, starts loading the user info and checks the saved
     * server group; the tab-list observer rebuilds the whole tab row each time the enabled tabs
     * change.
     */
    override fun initData() {
        HomeTabChangedLiveData.get().observeInActivity(this) { list ->
            titles.clear()
            tabs = list
            tabs.forEach {
                titles.add(it.title)
            }
            // Every old tab is removed before the new ones are added, so positions always start
            // again at 0 and match the new tabs list.
            binding.tabLayout.removeAllTabs()
            titles.forEachIndexed { index, s ->
                val tab = binding.tabLayout.newTab()
                val view = View.inflate(this, R.layout.layout_tab_item, null)
                val viewById = view.findViewById<TextView>(R.id.textView)
                // The first and last tabs get a 10 dp start and end margin; with three tabs,
                // indexes 0 and 2 get it and index 1 does not.
                if (index == 0 || index == titles.size - 1) {
                    val layoutParams = viewById.layoutParams as FrameLayout.LayoutParams
                    layoutParams.marginStart = 10.dp2Px()
                    layoutParams.marginEnd = 10.dp2Px()
                    viewById.layoutParams = layoutParams
                }
                viewById.text = s
                tab.customView = view
                // After a restore with search visible, no tab is forced to selected, so the search
                // page keeps the screen.
                if (searchTabSelect) {
                    binding.tabLayout.addTab(tab)
                } else {
                    binding.tabLayout.addTab(tab, index == lastSaveSelectPos)
                }
            }
        }
        // Drops the reference after an account switch, so the next FILES selection builds and adds
        // a fresh FilesFragment.
        SwitchAccountLiveData.get().observeInActivity(this) {
            filesFragment = null
        }
        // Shows the traffic banner only when usage is above the limit and more than one hour
        // (3,600,000 ms) has passed since the user last closed it; a close 30 minutes ago keeps it
        // hidden.
        viewModel.trafficFlow.observe(this) { trafficFlow ->
            if (trafficFlow.traffic_usage_mb > trafficFlow.traffic_limit_mb) {
                val lastCloseHintTime = SPStaticUtils.getLong("last_close_hint_time", 0L)
                if (System.currentTimeMillis() - lastCloseHintTime > 1000 * 60 * 60) {
                    showTrafficHint()
                }
            }
        }
        // The user info load is only started here; its result is not read by this method.
        UserDataHelper.getInstance().loadUserInfo()
        ToOfflineLiveData.get().observeInActivity(this) {
            // Selects the tab by index 3, not by type, so which page opens depends on the current
            // order of the enabled tabs.
            binding.tabLayout.selectTab(3)
        }
        // Registers the login-failure observer again after an account change, because doSignOut
        // removed it.
        LoginAccountChangedLiveData.get().observeInActivity(this) {
            LoginFailureLiveData.get().observeInActivity(this, observe)
        }
        // First registration of the same observer, made at startup.
        LoginFailureLiveData.get().observeInActivity(this, observe)
        // Other screens can send focus back to the search or download icon through these two
        // buses.
        FocusSearchIconLiveData.get().observeInActivity(this) {
            binding.ivSearch.requestFocus()
        }
        FocusDownloadIconLiveData.get().observeInActivity(this) {
            binding.ivDownload.requestFocus()
        }
        // ChannelUtils.check and the server-group check run once, each time initData runs.
        ChannelUtils.check(this)
        checkServerAvailable()
    }

    /**
     * Restores the page fragments, installs the tab-row key handling and hosts the music overlay
     * in its ComposeView.
     */
    override fun initView() {
        initFragment(restoredState)
        binding.tabLayout.isClickable = true
        // Held in the closure, so the press time survives between key events without a field.
        var lastClickTime: Long = 0
        binding.tabLayout.setOnKeyListener { _, keyCode, event ->
            if ((keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) && event.action == KeyEvent.ACTION_DOWN) {
                // Two centre or enter presses less than 500 ms apart count as a double press:
                // presses at 1000 and 1300 ms trigger it and consume the key, and the time is
                // updated on every press, so a third press at 1700 ms triggers it again.
                if (System.currentTimeMillis() - lastClickTime < 500) {
                    lastClickTime = System.currentTimeMillis()
                    doDoubleClick()
                    return@setOnKeyListener true
                } else {
                    lastClickTime = System.currentTimeMillis()
                }
            } else if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                // On the account tab, DPAD_DOWN is consumed here and handed to the settings page
                // through SettingRequestFocusLiveData, so the usual focus search does not move
                // focus.
                if (tabs[binding.tabLayout.selectedTab.position].type == HomeTabType.ACCOUNT) {
                    SettingRequestFocusLiveData.get().setValue(true)
                    return@setOnKeyListener true
                }
            }
            // Every other key falls through to the tab layout's default handling.
            false
        }
        // The overlay is wrapped in the app theme and a Surface, and the activity is passed in so
        // the composable can reach its fragment manager.
        binding.musicComposeView.setContent {
            FebBoxTheme {
                Surface {
                    MusicOverlay(this@MainActivity)
                }
            }
        }
    }

    /**
     * Wires the tab-switching transactions and the search and download icons, then builds the
     * first tab row from the enabled tabs; each created page is added under its class-name tag,
     * which initFragment looks up later.
     */
    override fun initListener() {
        binding.tabLayout.addOnTabSelectedListener(object : TvTabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TvTabLayout.Tab) {
                val fragmentManager = supportFragmentManager
                val transaction = fragmentManager.beginTransaction()
                // Commits its own hide transaction before this transaction shows the chosen page.
                hideAllFragments()
                // A page is created and added only the first time its tab is chosen; later
                // selections just show the same instance.
                when (tabs[tab.position].type) {
                    HomeTabType.RECENT -> {
                        if (recentFragment == null) {
                            recentFragment = RecentFragment()
                            transaction.add(R.id.fragmentContainer, recentFragment!!, "RecentFragment")
                        }
                        transaction.show(recentFragment!!)
                    }
                    HomeTabType.FILES -> {
                        if (filesFragment == null) {
                            filesFragment = FilesFragment().apply {
                                setFileCheckListener(object : FilesFragment.FilesCheckListener {
                                    override fun onCheckTabSelect(): Boolean = tabs[binding.tabLayout.selectedTab.position].type == HomeTabType.FILES
                                })
                            }
                            transaction.add(R.id.fragmentContainer, filesFragment!!, "FilesFragment")
                        }
                        transaction.show(filesFragment!!)
                    }
                    HomeTabType.SHARED -> {
                        if (sharedFragment == null) {
                            sharedFragment = SharedFragment()
                            transaction.add(R.id.fragmentContainer, sharedFragment!!, "SharedFragment")
                        }
                        transaction.show(sharedFragment!!)
                    }
                    HomeTabType.STARRED -> {
                        if (collectFragment == null) {
                            collectFragment = CollectFragment()
                            transaction.add(R.id.fragmentContainer, collectFragment!!, "CollectFragment")
                        }
                        transaction.show(collectFragment!!)
                    }
                    HomeTabType.THEATER -> {
                        if (theaterFragment == null) {
                            theaterFragment = TheaterFragment()
                            transaction.add(R.id.fragmentContainer, theaterFragment!!, "TheaterFragment")
                        }
                        transaction.show(theaterFragment!!)
                    }
                    HomeTabType.MUSIC -> {
                        if (musicFragment == null) {
                            musicFragment = MusicFragment()
                            transaction.add(R.id.fragmentContainer, musicFragment!!, "MusicFragment")
                        }
                        transaction.show(musicFragment!!)
                    }
                    HomeTabType.ACCOUNT -> {
                        if (accountFragment == null) {
                            accountFragment = AccountFragment()
                            transaction.add(R.id.fragmentContainer, accountFragment!!, "AccountFragment")
                        }
                        transaction.show(accountFragment!!)
                    }
                }
                // commitAllowingStateLoss lets a switch go through even after the state has been
                // saved, at the cost of that change not being recorded in the saved state.
                transaction.commitAllowingStateLoss()
            }

            override fun onTabUnselected(tab: TvTabLayout.Tab) {
            }

            override fun onTabReselected(tab: TvTabLayout.Tab) {
            }
        })
        // A click on the search or download icon swaps the content to that page in the same
        // hide-then-show way as a tab.
        binding.ivSearch.setOnClickListener {
            hideAllFragments()
            supportFragmentManager.beginTransaction().apply {
                if (searchFragment == null) {
                    searchFragment = SearchFragment()
                    this.add(R.id.fragmentContainer, searchFragment!!, "SearchFragment")
                }
                this.show(searchFragment!!)
            }.commitAllowingStateLoss()
        }
        binding.ivDownload.setOnClickListener {
            hideAllFragments()
            supportFragmentManager.beginTransaction().apply {
                if (downloadFragment == null) {
                    downloadFragment = DownloadFragment()
                    this.add(R.id.fragmentContainer, downloadFragment!!, "DownloadFragment")
                }
                this.show(downloadFragment!!)
            }.commitAllowingStateLoss()
        }
        // Focus alone switches the page as well, so moving the D-pad onto an icon changes the
        // content without a click.
        binding.ivDownload.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                hideAllFragments()
                supportFragmentManager.beginTransaction().apply {
                    if (downloadFragment == null) {
                        downloadFragment = DownloadFragment()
                        this.add(R.id.fragmentContainer, downloadFragment!!, "DownloadFragment")
                    }
                    this.show(downloadFragment!!)
                }.commitAllowingStateLoss()
            }
        }
        binding.ivSearch.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                hideAllFragments()
                supportFragmentManager.beginTransaction().apply {
                    if (searchFragment == null) {
                        searchFragment = SearchFragment()
                        this.add(R.id.fragmentContainer, searchFragment!!, "SearchFragment")
                    }
                    this.show(searchFragment!!)
                }.commitAllowingStateLoss()
            }
        }
        // Moving left from the download icon shows the account page at once, so the content
        // matches the tab that focus is heading toward.
        binding.ivDownload.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && event.action == KeyEvent.ACTION_DOWN) {
                hideAllFragments()
                supportFragmentManager.beginTransaction().apply {
                    if (accountFragment == null) {
                        accountFragment = AccountFragment()
                        this.add(R.id.fragmentContainer, accountFragment!!, "AccountFragment")
                    }
                    this.show(accountFragment!!)
                }.commitAllowingStateLoss()
            }
            // Returning false lets the left key still move focus in the normal way.
            return@setOnKeyListener false
        }
        // The first tab row is built from HomeTabSettings; later changes arrive through
        // HomeTabChangedLiveData, whose observer clears titles before refilling it.
        tabs = HomeTabSettings.getEnabledHomeTabs()
        tabs.forEach {
            titles.add(it.title)
        }
        titles.forEachIndexed { index, s ->
            val tab = binding.tabLayout.newTab()
            val view = View.inflate(this, R.layout.layout_tab_item, null)
            val viewById = view.findViewById<TextView>(R.id.textView)
            if (index == 0 || index == titles.size - 1) {
                val layoutParams = viewById.layoutParams as FrameLayout.LayoutParams
                layoutParams.marginStart = 10.dp2Px()
                layoutParams.marginEnd = 10.dp2Px()
                viewById.layoutParams = layoutParams
            }
            viewById.text = s
            tab.customView = view
            if (searchTabSelect) {
                binding.tabLayout.addTab(tab)
            } else {
                binding.tabLayout.addTab(tab, index == lastSaveSelectPos)
            }
        }
        // After a restore where search was visible, focus is moved to the search icon after 500
        // ms, on a timer bound to this activity through transform.
        if (searchTabSelect) {
            Observable.timer(500, TimeUnit.MILLISECONDS)
                .transform(this)
                .subscribeTo {
                    binding.ivSearch.requestFocus()
                }
        }
    }

    /**
     * Reads the saved tab position and search flag before super.onCreate, so both are already set
     * if the base class runs the init hooks from there.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Kept for initFragment; null on a fresh start.
        restoredState = savedInstanceState
        if (savedInstanceState != null) {
            lastSaveSelectPos = savedInstanceState.getInt("selectTabPosition")
            searchTabSelect = savedInstanceState.getBoolean("searchTabSelect", false)
        }
        // The focus border is created after super.onCreate and is used only by showTrafficHint.
        super.onCreate(savedInstanceState)
        focusBorder = CommonUtils.getFocusBorder(this)
    }

    /**
     * Back-key handling: inside a page it first returns focus to the tab row and tells the page
     * through BackPressedLivaData, it moves to the first tab from any other tab, and on the first
     * tab it asks for a second press within 2000 ms to quit.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                // With mExitTime at 5000, a press at 6500 is inside the window and goes to the
                // else branch, which calls finish(); a press at 7500 is outside it and gets
                // handled normally.
                if (System.currentTimeMillis() - mExitTime > 2000) {
                    // This branch covers the case where neither search nor files is visible;
                    // otherwise those pages may first take the back press through
                    // needCheckBackPressed.
                    if ((searchFragment == null || !searchFragment!!.isVisible) && (filesFragment == null || !filesFragment!!.isVisible)) {
                        // With focus on the tab row, a back press on the first tab arms the quit
                        // window, and on any other tab it jumps to the first tab.
                        if (binding.tabLayout.isFocused) {
                            if (binding.tabLayout.selectedTab != null && binding.tabLayout.selectedTab.position == 0) {
                                ToastUtils.showShort("Press again to quit")
                                mExitTime = System.currentTimeMillis()
                            } else {
                                val tabAt = binding.tabLayout.getTabAt(0)
                                tabAt?.select()
                            }
                        } else {
                            // Focus goes back to the tab row after 200 ms, giving the page time to
                            // handle the back event first.
                            if (recentFragment != null && recentFragment!!.isVisible) {
                                binding.tabLayout.postDelayed({
                                    binding.tabLayout.requestFocus()
                                }, 200L)
                            } else {
                                binding.tabLayout.postDelayed({
                                    binding.tabLayout.requestFocus()
                                }, 200L)
                            }
                            // Each tab type sends its own event code, so only the page of the
                            // current tab reacts.
                            if (binding.tabLayout.selectedTab != null) {
                                when (tabs[binding.tabLayout.selectedTab.position].type) {
                                    HomeTabType.RECENT -> BackPressedLivaData.get().setValue(OnBackPressedEvent(1))
                                    HomeTabType.FILES -> BackPressedLivaData.get().setValue(OnBackPressedEvent(2))
                                    HomeTabType.SHARED -> BackPressedLivaData.get().setValue(OnBackPressedEvent(3))
                                    HomeTabType.STARRED -> BackPressedLivaData.get().setValue(OnBackPressedEvent(7))
                                    HomeTabType.THEATER -> BackPressedLivaData.get().setValue(OnBackPressedEvent(10))
                                    HomeTabType.MUSIC -> BackPressedLivaData.get().setValue(OnBackPressedEvent(11))
                                    HomeTabType.ACCOUNT -> BackPressedLivaData.get().setValue(OnBackPressedEvent(6))
                                }
                            }
                        }
                    } else if (searchFragment == null || !searchFragment!!.needCheckBackPressed()) {
                        // A page whose needCheckBackPressed returns true keeps the back press for
                        // itself, and none of this fallback runs.
                        if (filesFragment == null || !filesFragment!!.needCheckBackPressed()) {
                            // The same first-tab logic as above, applied while search or files is
                            // visible.
                            if (binding.tabLayout.isFocused && binding.tabLayout.selectedTab != null) {
                                if (binding.tabLayout.selectedTab.position == 0) {
                                    ToastUtils.showShort("Press again to quit")
                                    mExitTime = System.currentTimeMillis()
                                } else {
                                    val tabAt = binding.tabLayout.getTabAt(0)
                                    tabAt?.select()
                                }
                            } else if (searchFragment != null && searchFragment!!.isVisible) {
                                // Search is told about the back press, and focus returns to the
                                // search icon 200 ms later.
                                BackPressedLivaData.get().setValue(OnBackPressedEvent(5))
                                Observable.timer(200, TimeUnit.MILLISECONDS)
                                    .transform(this)
                                    .subscribeTo {
                                        binding.ivSearch.requestFocus()
                                    }
                            } else {
                                // The files page gets the FILES event code while focus goes back
                                // to the tab row.
                                Observable.timer(200, TimeUnit.MILLISECONDS)
                                    .transform(this)
                                    .subscribeTo {
                                        binding.tabLayout.requestFocus()
                                    }
                                BackPressedLivaData.get().setValue(OnBackPressedEvent(2))
                            }
                        }
                    }
                    // Every back press within this branch is consumed, so the default back
                    // handling never finishes the activity here.
                    return true
                } else {
                    // The second back press inside the 2000 ms window closes the activity.
                    finish()
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Inflates the traffic banner from its ViewStub only the first time, keeping its views in
     * fields; later calls reuse them and just make the banner visible again.
     */
    private fun showTrafficHint() {
        if (clTraffic == null) {
            // viewStub is only non-null before the first inflate, which is why the clTraffic null
            // check guards this call.
            val view = binding.trafficViewStub.viewStub?.inflate() as ConstraintLayout
            clTraffic = view.findViewById(R.id.cl_traffic)
            tvDetails = view.findViewById(R.id.tv_details)
            tvClose = view.findViewById(R.id.tv_close)
            tvDetails?.focusScale(focusBorder)
            tvClose?.focusScale(focusBorder)
            tvDetails?.setOnClickListener {
                TrafficHintDialogFragment().show(supportFragmentManager, "TrafficHintDialogFragment")
            }
            tvClose?.setOnClickListener {
                clTraffic?.gone()
            }
        }

        // Set on every call and replaces the listener set during inflation, so each close stores
        // the time that the one-hour check in initData reads.
        tvClose?.setOnClickListener {
            SPStaticUtils.put("last_close_hint_time", System.currentTimeMillis())
            clTraffic?.gone()
        }

        // The banner is shown even when it was already visible.
        clTraffic?.visible()
    }

    /**
     * Runs on the main thread when a list asks to give up focus upward: focus goes to the search
     * icon if the search page is showing, and to the tab row otherwise.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onListFocusUp(event: ListFocusUpEvent) {
        if (searchFragment != null && searchFragment!!.isVisible) {
            binding.ivSearch.requestFocus()
        } else {
            binding.tabLayout.requestFocus()
        }
    }

    /**
     * Each resume refreshes the traffic figures, which feed the trafficFlow observer, and, for a
     * logged-in user, the stored user info; the request is bound to this activity's lifecycle.
     */
    override fun onResume() {
        super.onResume()
        viewModel.getTraffic()
        if (UserDataHelper.getInstance().isLogin) {
            HttpRequest.post("user_info")
                .asRequest()
                .compose(RxUtils.rxTranslate2Bean(UserInfoResponse::class.java))
                .compose(RxUtils.rxSchedulerHelper())
                .`as`(RxUtils.bindLifecycleOwner(this))
                .subscribeTo {
                    UserDataHelper.getInstance().updateUserInfo(it.info)
                }
        }
    }

    /**
     * Saves the selected tab position and whether search was showing, which onCreate reads back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // searchTabSelect is only ever set to true here, never reset, so once search has been
        // saved as visible later saves keep the flag.
        if (searchFragment != null && searchFragment!!.isVisible) {
            searchTabSelect = true
        }
        if (binding.tabLayout.selectedTab != null) {
            outState.putInt("selectTabPosition", binding.tabLayout.selectedTab.position)
        }
        outState.putBoolean("searchTabSelect", searchTabSelect)
    }

    companion object {
        /**
         * Starts this activity from any context with FLAG_ACTIVITY_CLEAR_TOP, so if an instance is
         * already in the task, the activities above it are closed and that instance is brought
         * forward.
         */
        fun startNewTask(context: Context) {
            val intent = Intent(context, MainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            context.startActivity(intent)
        }
    }
}

/**
 * Shows a small round now-playing button while the music state asks for it; clicking it opens the
 * music play dialog on the activity's fragment manager.
 */
@Composable
private fun MusicOverlay(activity: MainActivity) {
    val musicNowViewModel: MusicNowViewModel = hiltViewModel()
    // Holds the bound playback service, which stays null until the binding completes.
    val musicService = rememberBoundLocalService<MusicPlayService>()
    // Keyed on whether the service is bound, so attachMusicService runs again when binding goes
    // from null to bound or back.
    LaunchedEffect(musicService != null) {
        attachMusicService(musicService, musicNowViewModel)
    }
    val uiState by musicNowViewModel.uiState.collectAsStateWithLifecycle()
    // Nothing is drawn while show is false, so the overlay takes no space on screen.
    if (uiState.show) {
        Box(modifier = Modifier.size(50.dp), contentAlignment = Alignment.Center) {
            // A 50 dp transparent circular card holds a 35 dp rotating poster that spins while
            // isPlaying is true.
            CardContainer(
                modifier = Modifier,
                onClick = {
                    MusicPlayDialogFragment().show(activity.supportFragmentManager, "MusicPlayDialogFragment")
                },
                containerColor = Color.Transparent,
                shape = ClickableSurfaceDefaults.shape(CircleShape),
            ) {
                RotationPoster(
                    poster = uiState.thumb,
                    playing = uiState.isPlaying,
                    modifier = Modifier
                        .size(35.dp)
                        .align(Alignment.Center),
                )
            }
        }
    }
}
