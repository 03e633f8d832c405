/*
 * Drives the app the way a TV and its user would. online sets up the network and the remote input
 * mode, start and next build activities through Robolectric, and await moves the main looper's
 * clock while polling for a result. Reading the screen goes through shown, which walks only
 * visible views. texts draws a frame first so that Compose lays out, then collects TextView texts
 * and Compose semantics texts. key and press deliver input, and the bitmap helpers judge contrast
 * and frames from drawn pixels. The only state kept is the lazily built 1920×1080 canvas, which
 * every texts call reuses.
 */
package com.bradetro.febboxtv

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import com.owen.tab.TvTabLayout
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * The host's part for tests that go through the app's screens: the TV's wired network, the system
 * starting each activity the app asks for, time passing, and what a user sees on screen and presses.
 */
object Screens {
    /**
     * The generic getApplicationContext is cast to MyApplication, so this throws if the running
     * application is another class.
     */
    val app: MyApplication get() = ApplicationProvider.getApplicationContext()

    /** The TV's wired network, with internet, as the system reports it; a remote, no touch screen. */
    fun online() {
        // Leaving touch mode lets views take focus and show focus states as they do under a
        // remote.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // Sets the capabilities of the currently active network, so app code that asks
        // ConnectivityManager sees wired Ethernet with internet.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
    }

    /**
     * Needs an explicit component: an implicit intent fails at component!!. setup carries the
     * activity through create, start, resume and visible.
     */
    @Suppress("UNCHECKED_CAST")
    fun start(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

    /** The activity the app asked for last, started as the system starts it. */
    fun next(): Activity = start(await("a started activity") { shadowOf(app).nextStartedActivity })

    /** Lets time pass on the main looper and the app's own threads until [get] gives a value. */
    fun <T> await(what: String, get: () -> T?): T {
        // 600 rounds of 50 ms clock advance plus 50 ms real sleep. The 30 s in the message counts
        // the clock, and the real sleep adds up to about as much again.
        repeat(600) {
            // Frames come as the clock moves: Compose recomposes on the next frame.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // runCatching makes a lookup that throws (a failed cast, single on nothing) count as
            // no value yet, so it is retried instead of failing the test.
            runCatching { get() }.getOrNull()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("no $what after 30 s")
    }

    /** A frame drawn, as the screen draws one: Compose lays out when drawn. */
    private val frame by lazy { Canvas(Bitmap.createBitmap(1920, 1080, Bitmap.Config.ARGB_8888)) }

    /** The texts on screen under [root] (views and Compose): shown, with a size, not scrolled or clipped away. */
    fun texts(root: View): List<String> = root.draw(frame).let { shown(root) }.flatMap { v ->
        when (v) {
            is TextView -> listOf(v.text.toString())
            is ViewRootForTest -> texts(v.semanticsOwner.unmergedRootSemanticsNode)
            else -> emptyList()
        }
    }.filter { it.isNotBlank() }

    /**
     * A node with empty window bounds is dropped together with its whole subtree. Otherwise its
     * Text values come first, then its children's, depth first.
     */
    private fun texts(node: SemanticsNode): List<String> = if (node.boundsInWindow.isEmpty) emptyList() else
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    private fun shown(v: View): List<View> = when {
        // A view failing any check is dropped with all its descendants, because a child of an
        // unseen parent cannot be seen either.
        !v.isShown || v.width == 0 || v.height == 0 || !v.getGlobalVisibleRect(Rect()) -> emptyList()
        // Pre-order: a group comes before its children, so press finds the outermost match first.
        v is ViewGroup -> listOf(v) + (0 until v.childCount).flatMap { shown(v.getChildAt(it)) }
        else -> listOf(v)
    }

    /** A remote's key pressed and let go in [window] (an activity or a dialog), held past the long-press time if [long]; an arrow that nothing takes moves the focus, or gives it to the window's first focusable view when none has it, as the system's view root does. */
    fun key(window: Window.Callback, code: Int, long: Boolean = false) = listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { action ->
        if (long && action == KeyEvent.ACTION_UP) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2L * ViewConfiguration.getLongPressTimeout()))
        // Only an unconsumed key-down falls back to moving focus, and only for the four arrows.
        // Centre and other keys get nothing more.
        if (!window.dispatchKeyEvent(KeyEvent(action, code)) && action == KeyEvent.ACTION_DOWN) arrows[code]?.let { direction ->
            val root = ((window as? Activity)?.window ?: (window as Dialog).window)!!.decorView
            // If a view is focused, the search moves from it, and a failed search leaves focus
            // where it is. If nothing is focused, the window's default focus is restored instead.
            root.findFocus()?.focusSearch(direction)?.requestFocus(direction) ?: root.takeIf { it.findFocus() == null }?.restoreDefaultFocus()
        }
    }

    /**
     * Maps each D-pad arrow to the focus direction the fallback in key searches.
     */
    private val arrows = mapOf(KeyEvent.KEYCODE_DPAD_UP to View.FOCUS_UP, KeyEvent.KEYCODE_DPAD_DOWN to View.FOCUS_DOWN,
        KeyEvent.KEYCODE_DPAD_LEFT to View.FOCUS_LEFT, KeyEvent.KEYCODE_DPAD_RIGHT to View.FOCUS_RIGHT)

    /** The main screen started, and Right pressed on its tab row (where the remote is at the start) until the tab [title] is chosen and shown. */
    fun tab(title: String): Activity = start(Intent(app, MainActivity::class.java)).also { main ->
        val tabs = main.findViewById<TvTabLayout>(R.id.tabLayout)
        // Finds the first tab whose custom view shows exactly one text equal to title; this throws
        // if none does. texts draws the frame that lays out the tab views.
        val at = (0 until tabs.tabCount).first { texts(tabs.getTabAt(it).customView) == listOf(title) }
        // One Right per tab between the selected one and the target. For example, selected 0 and
        // target 2 gives two presses. A target left of the selection gives a negative count and no
        // presses.
        repeat(at - tabs.selectedTab.position) { key(main, KeyEvent.KEYCODE_DPAD_RIGHT) }
        // Runs what the tab changes posted, so the chosen page is shown when this returns.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Whether all of [view] is drawn within its window: none of it cut off by the screen's edge or a parent (a grown view shows more). */
    fun whole(view: View): Boolean = Rect().let { view.getGlobalVisibleRect(it) && it.width() >= view.width && it.height() >= view.height }

    /** What [view] draws, as a picture of its size. */
    fun drawn(view: View): Bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }

    /** The colour [view] draws in its bottom-right corner (ARGB). */
    fun corner(view: View): Int = drawn(view).let { it.getPixel(it.width - 1, it.height - 1) }

    /** Whether a frame stands on [r] (window coordinates) as [window] draws it: the middles of its top and bottom edges stand out from the ground (the window's corner). */
    fun framed(window: View, r: Rect): Boolean = drawn(window).let { s ->
        val ground = Color.luminance(s.getPixel(s.width - 1, s.height - 1))
        // Checks the top row and the bottom row (bottom − 1), each with one pixel of slack either
        // way. For example, top = 100 tests y = 99, 100 and 101 at the centre column. A frame
        // counts when a pixel's luminance differs from the ground by more than 0.3.
        listOf(r.top, r.bottom - 1).all { y -> (y - 1..y + 1).any { abs(Color.luminance(s.getPixel(r.centerX(), it)) - ground) > 0.3f } }
    }

    /** Where [view] stands in its window, grown by its scale. */
    fun grown(view: View): Rect = IntArray(2).also { view.getLocationInWindow(it) }.let { (x, y) -> Rect(x, y, x + (view.width * view.scaleX).roundToInt(), y + (view.height * view.scaleY).roundToInt()) }

    /** Whether a frame stands around [view] as it is drawn (grown). */
    fun framed(view: View): Boolean = framed(view.rootView, grown(view))

    /** Waits until [text] is on screen under [root], then presses it (the nearest view or Compose node that takes a click). */
    fun press(root: View, text: String, long: Boolean = false) {
        // Looks for a TextView with exactly this text first, then for a Compose node with it.
        // await retries until one of them is found.
        val found = await("\"$text\" on screen") {
            texts(root) // a frame drawn first
            shown(root).firstOrNull { it is TextView && it.text.toString() == text }
                ?: shown(root).filterIsInstance<ViewRootForTest>().firstNotNullOfOrNull { node(it.semanticsOwner.unmergedRootSemanticsNode, text) }
        }
        // found is a SemanticsNode when the text came from Compose, and a View otherwise.
        if (found is SemanticsNode) {
            // The clickable node nearest the text (a card's name may sit below the card).
            fun clickables(n: SemanticsNode): List<SemanticsNode> = listOfNotNull(n.takeIf { SemanticsActions.OnClick in it.config }) + n.children.flatMap { clickables(it) }
            val at = found.boundsInWindow.center
            // Climbs to the semantics root, collects every node with OnClick, and picks the one
            // whose bounds are nearest the text's centre. Distance is counted along x plus y and
            // is zero inside. For example, a box spanning x 10–50 and y 0–20 is 10 + 10 = 20 from
            // (60, 30). minBy throws when nothing is clickable.
            clickables(generateSequence(found) { it.parent }.last()).minBy { c ->
                val b = c.boundsInWindow
                maxOf(b.left - at.x, 0f, at.x - b.right) + maxOf(b.top - at.y, 0f, at.y - b.bottom)
            }.config[SemanticsActions.OnClick].action!!()
        } else {
            var v = found as View
            // Climbs from the text view to the first ancestor that can be long-clicked, or
            // clicked, as asked. If no view up the chain qualifies, the cast of the non-View root
            // parent throws.
            while (!(if (long) v.isLongClickable else v.hasOnClickListeners())) v = v.parent as View
            if (long) v.performLongClick() else v.performClick()
        }
        // Runs what the click posted, so its effects are visible to the caller.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The node at or under [n] that has the focus. */
    fun focusedNode(n: SemanticsNode): SemanticsNode? = n.takeIf { it.config.getOrNull(SemanticsProperties.Focused) == true } ?: n.children.firstNotNullOfOrNull { focusedNode(it) }

    /**
     * Returns the first node, depth first, whose Text values contain exactly this text. Subtrees
     * with empty bounds are skipped, as in texts.
     */
    private fun node(n: SemanticsNode, text: String): SemanticsNode? = if (n.boundsInWindow.isEmpty) null else
        n.takeIf { n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } } ?: n.children.firstNotNullOfOrNull { node(it, text) }
}
