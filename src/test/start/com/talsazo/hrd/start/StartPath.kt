package com.talsazo.hrd.start

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ListView
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.google.firebase.FirebaseApp
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.talsazo.hrd.R
import com.talsazo.hrd.util.NavigationMenu
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.login.JwtDataToken
import com.talsazo.hrd.ui.login.splashscreen.SplashScreenActivity
import app.config.ConfigStore
import java.io.File
import java.util.concurrent.TimeUnit
import keystore.AndroidKeyStoreStandIn
import kotlin.math.pow
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.koin.core.context.stopKoin
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/**
 * The app's start under Robolectric, as Android starts it: the sandbox creates BaseApplication from
 * the manifest, the launcher intent opens SplashScreenActivity, and each screen the app then starts
 * is created in its turn. The stand-in backend (stubs/backend) answers on 127.0.0.1; the app finds it
 * through its stored cluster URL.
 */
object StartPath {

    /** How long the app may stay without starting another screen before it counts as settled. */
    private const val QUIET_MS = 3_000L

    private const val STEP_MS = 20L

    /** The host part Robolectric lacks: the device key store behind the encrypted preferences; install it in @BeforeClass. */
    fun installHost() = AndroidKeyStoreStandIn.install()

    /** The backend started with the records of a data file (a path, or a resource under /backend/). */
    fun backend(data: String): BackendServer =
        if (File(data).isFile) BackendServer.start(JsonParser.parseString(File(data).readText()).asJsonObject)
        else BackendServer.start(BackendServer.data(data))

    /** The backend with the records of the data files (start.json and an area's file, say), [change]d first; the app is pointed at it. */
    fun backend(vararg data: String, change: (JsonObject) -> Unit = {}): BackendServer {
        val records = BackendServer.data(data.first(), *data.drop(1).toTypedArray()).also(change)
        return BackendServer.start(records).also(::pointAt)
    }

    private fun settings(): ConfigStore = GlobalContext.get().get()

    /**
     * Stores the backend's API root as the cluster URL, which the app's Koin and Dagger graphs both
     * read (whole, as setClusterBaseUrlPath keeps it; setClusterUrl takes a host and adds https).
     */
    fun pointAt(server: BackendServer) {
        settings().setClusterBaseUrlPath(server.apiUrl())
        // The device id a device has and the sandbox lacks; the login and the main screen send it.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "start-path-device")
        // A fresh process's Firebase: the sandbox keeps the FirebaseApp (and its token request, which a
        // test before may have left pending) from the first test's application.
        FirebaseApp.clearInstancesForTest()
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication())
    }

    /** Stores a signed-in account's tokens as the app stores them after its login. */
    fun signedIn(server: BackendServer, accountId: Int) {
        val dataManager: DataManager = GlobalContext.get().get()
        dataManager.saveAccessAndRefreshToken(JwtDataToken(server.signIn(accountId), "", accountId))
        dataManager.saveUserId(accountId)
        dataManager.saveAccessLogin(true)
    }

    /** Selects a bottom tab of the main screen once the menu's answer has built it (a tab selected before that is lost). */
    fun selectTab(main: Activity, tab: NavigationMenu) {
        val nav = main.findViewById<BottomNavigationView>(R.id.nav)
        check(await { nav.menu.findItem(tab.id) != null }) { "no $tab tab on ${main.javaClass.simpleName}" }
        nav.selectedItemId = tab.id
    }

    private val startedScreens = mutableListOf<ActivityController<out Activity>>()

    /**
     * Ends a test's app as its process would end: the answers still under way land, the screens it
     * started are destroyed (so none creates a view later, in the next test, without Koin), Koin stops.
     */
    fun tearDown() {
        runCatching { await(300) { false } }
        startedScreens.asReversed().forEach { runCatching { it.pause() }; runCatching { it.stop() }; runCatching { it.destroy() } }
        startedScreens.clear()
        stopKoin()
    }

    /** Opens SplashScreenActivity from the launcher intent and follows the screens it starts. */
    fun launch(until: (Activity) -> Boolean = { false }, timeoutMs: Long = 30_000): Activity {
        val intent = Intent(Intent.ACTION_MAIN)
            .addCategory(Intent.CATEGORY_LAUNCHER)
            .setClass(RuntimeEnvironment.getApplication(), SplashScreenActivity::class.java)
        return follow(Robolectric.buildActivity(SplashScreenActivity::class.java, intent).also(startedScreens::add).setup().get(), until, timeoutMs)
    }

    /**
     * Runs the main thread while the app's calls come back, and creates each of the app's own screens
     * that it starts; ends when [until] holds for the current screen, when no new screen has come for a
     * while, or at the time limit.
     */
    fun follow(from: Activity, until: (Activity) -> Boolean = { false }, timeoutMs: Long = 30_000): Activity {
        val started = shadowOf(RuntimeEnvironment.getApplication())
        var current = from
        val deadline = System.currentTimeMillis() + timeoutMs
        var lastChange = System.currentTimeMillis()
        while (System.currentTimeMillis() < deadline) {
            runMainThread()
            if (until(current)) return current
            val next = started.nextStartedActivity
            val component = next?.component
            if (component != null && component.packageName == current.packageName) {
                @Suppress("UNCHECKED_CAST")
                val type = Class.forName(component.className) as Class<out Activity>
                current = Robolectric.buildActivity(type, next).also(startedScreens::add).setup().get()
                lastChange = System.currentTimeMillis()
                continue
            }
            if (System.currentTimeMillis() - lastChange > QUIET_MS) return current
            Thread.sleep(STEP_MS)
        }
        return current
    }

    /** Makes [screen] anew, as a turn of the phone does (its retained state carried over); the new screen is current. */
    fun recreate(screen: Activity): Activity = startedScreens.first { it.get() === screen }.recreate().get()

    /** Hands the result [screen] finished with to [caller], which started it for a result, as Android does; [caller] is current again. */
    fun returnTo(caller: Activity, screen: Activity): Activity {
        shadowOf(caller).receiveResult(screen.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        return caller
    }

    /** Runs what the main thread has due, its clock moved on by one step (so delayed posts come due too). */
    private fun runMainThread() {
        shadowOf(Looper.getMainLooper()).idleFor(STEP_MS, TimeUnit.MILLISECONDS)
    }

    /** Runs the main thread until [condition] holds or the time limit passes; tells whether it held. */
    fun await(timeoutMs: Long = 30_000, condition: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < deadline) {
            runMainThread()
            if (condition()) return true
            Thread.sleep(STEP_MS)
        }
        return false
    }

    /** The texts the screen shows, in its visible text views. */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The screen's windows: the activity's, and those of the dialogs its fragments show over it. */
    fun windows(activity: Activity): List<View> =
        listOf(activity.window.decorView) + dialogs((activity as? FragmentActivity)?.supportFragmentManager)

    private fun dialogs(fragments: FragmentManager?): List<View> =
        fragments?.fragments.orEmpty().filter { it.isAdded }.flatMap { fragment ->
            listOfNotNull((fragment as? DialogFragment)?.dialog?.takeIf { it.isShowing }?.window?.decorView) +
                dialogs(fragment.childFragmentManager)
        }

    fun shows(activity: Activity, text: String): Boolean =
        windows(activity).any { window -> texts(window).any { it.contains(text) } }

    /** The texts the screen shows that hold a missing value ("null") or a dictionary key with no word ("personal_playlist"). */
    fun unfilled(activity: Activity): List<String> =
        windows(activity).flatMap(::texts).filter { Regex("\\bnull\\b|\\b[a-z]+(_[a-z0-9]+)+\\b").containsMatchIn(it) }

    /** The contrast ratio of a text colour, as drawn over its background (a 54 % black is a grey), to that background (1 to 21). */
    fun contrast(one: Int, other: Int): Double {
        val (dark, light) = listOf(luminance(ColorUtils.compositeColors(one, other)), luminance(other)).sorted()
        return (light + 0.05) / (dark + 0.05)
    }

    /** The words [view] shows (a button's word stands on the button). */
    fun words(view: View): List<TextView> = when {
        view.visibility != View.VISIBLE || view is Button -> emptyList()
        view is TextView -> listOf(view).filter { it.text.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { words(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Each word of the dialog on top stands on its panel: the nearest view holding it with an opaque colour, with a size, that the word reads on. */
    fun wordsOnPanel(activity: Activity) {
        val shown = words(windows(activity).last())
        assertTrue("words on the dialog", shown.isNotEmpty())
        for (word in shown) {
            val panel = generateSequence<View>(word) { it.parent as? View }.firstOrNull { (it.background as? ColorDrawable)?.alpha == 255 }
            assertTrue("\"${word.text}\" on a panel", panel != null && word.width > 0 && word.height > 0)
            assertTrue("\"${word.text}\" reads on its panel", contrast(word.currentTextColor, (panel!!.background as ColorDrawable).color) >= 4.5)
        }
    }

    /** Whether [view] stands wholly on the screen. */
    fun inSight(view: View?): Boolean = view != null && view.isShown && Rect().let { view.getGlobalVisibleRect(it) && it.height() == view.height }

    /**
     * The colour drawn behind [view]: the tint, shape fill (at the shape's alpha) or plain colour of it or of the nearest
     * view that holds it, over what lies behind that (else the window's white).
     */
    fun behind(view: View): Int {
        var at: View? = view
        while (at != null) {
            val background = at.background
            val tint = at.backgroundTintList?.defaultColor?.takeIf { background != null }
            val color = tint ?: (background as? GradientDrawable)?.color?.defaultColor ?: (background as? ColorDrawable)?.color ?: 0
            // a plain colour's alpha is its drawable's; a tint or shape fill is drawn at its drawable's alpha
            val alpha = if (tint == null && background is ColorDrawable) Color.alpha(color) else Color.alpha(color) * (background?.alpha ?: 255) / 255
            if (alpha > 0) return ColorUtils.compositeColors(ColorUtils.setAlphaComponent(color, alpha), (at.parent as? View)?.let(::behind) ?: Color.WHITE)
            at = at.parent as? View
        }
        return Color.WHITE
    }

    private fun luminance(color: Int): Double =
        listOf(Color.red(color), Color.green(color), Color.blue(color))
            .map { it / 255.0 }
            .map { if (it <= 0.03928) it / 12.92 else ((it + 0.055) / 1.055).pow(2.4) }
            .let { (r, g, b) -> 0.2126 * r + 0.7152 * g + 0.0722 * b }

    /** The visible text view that shows [text], in the screen's windows (dialogs first). */
    fun find(activity: Activity, text: String): TextView? =
        windows(activity).reversed().firstNotNullOfOrNull { find(it, text) }

    private fun find(view: View, text: String, exact: Boolean = false): TextView? = when {
        view.visibility != View.VISIBLE -> null
        view is TextView && view.text.toString().let { if (exact) it == text else it.contains(text) } -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text, exact) }
        else -> null
    }

    /** Swipes the screen's lists along, rows and the rows' own lists, until [text] shows (a list lays out only the rows in view). */
    fun scrollTo(activity: Activity, text: String): Boolean {
        if (await(2_000) { shows(activity, text) }) return true
        fun reveal(list: RecyclerView): Boolean {
            for (position in 0 until (list.adapter?.itemCount ?: 0)) {
                list.scrollToPosition(position)
                if (await(100) { shows(activity, text) }) return true
                val row = list.layoutManager?.findViewByPosition(position) ?: continue
                if (lists(row).any { it !== list && reveal(it) }) return true
            }
            return false
        }
        return windows(activity).reversed().flatMap(::lists).filter { it.getGlobalVisibleRect(Rect()) }.any { reveal(it) }
    }

    private fun lists(view: View): List<RecyclerView> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is RecyclerView -> listOf(view) + (0 until view.childCount).flatMap { lists(view.getChildAt(it)) }
        view is ViewGroup -> (0 until view.childCount).flatMap { lists(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Taps what shows [text] as a user would: the view itself, or the nearest clickable view that holds it (a list row, a card). */
    fun tap(activity: Activity, text: String) {
        // In each window, a label that is exactly the text ("Update") before one that only holds it ("Update available").
        var view: View = windows(activity).reversed().firstNotNullOfOrNull { find(it, text, exact = true) ?: find(it, text) } ?: throw AssertionError("\"$text\" is not on ${activity.javaClass.simpleName}: ${windows(activity).flatMap(::texts)}")
        while (!view.isClickable && view.parent is View) view = view.parent as View
        view.performClick()
    }

    /** Taps the view with [id] on the screen. */
    fun tap(activity: Activity, id: Int) {
        val view = activity.findViewById<View>(id) ?: throw AssertionError("no view ${activity.resources.getResourceEntryName(id)} on ${activity.javaClass.simpleName}")
        view.performClick()
    }

    /** A finger's tap on [view] ([x] px from its left and [y] from its top, its middle by default), handed down from [root] where the screen shows it (what lies on top there, or a disabled view, takes it). */
    fun touch(root: View, view: View, x: Float = view.width / 2f, y: Float = view.height / 2f) {
        val at = IntArray(2).also(view::getLocationInWindow)
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            MotionEvent.obtain(0, 0, action, at[0] + x, at[1] + y, 0).also { root.dispatchTouchEvent(it); it.recycle() }
        shadowOf(Looper.getMainLooper()).idle() // the click the touch posts
    }

    /** A finger's drag up by [by] px from ([x], [y]) in [root]'s window, in ten moves 50 ms apart, as a finger swipes a list or raises a sheet. */
    fun drag(root: View, x: Float, y: Float, by: Float) {
        for (step in 0..11) {
            val action = when (step) { 0 -> MotionEvent.ACTION_DOWN; 11 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            MotionEvent.obtain(0, step * 50L, action, x, y - by / 10 * minOf(step, 10), 0).also { root.dispatchTouchEvent(it); it.recycle() }
            await(50) { false }
        }
        await(500) { false }
    }

    /** A finger on the filter row labelled [label] on [filter], where its spinner lies, as a user's finger opens the row's choices. */
    fun touchFilterRow(filter: Activity, label: String) {
        val row = generateSequence<View>(find(filter, label)) { it.parent as? View }.first { it.findViewById<View>(R.id.layoutSpinner) != null }
        touch(filter.window.decorView, row.findViewById(R.id.layoutSpinner))
    }

    /** A finger on the filter row labelled [label], then on its choice [option]; once the choices close and the row shows it. */
    fun pickInFilterRow(filter: Activity, label: String, option: String) {
        touchFilterRow(filter, label)
        val choices = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        assertTrue(await(5_000) { choice(choices, R.id.lv_spinner, option) != null })
        touch(choices.window!!.decorView, choice(choices, R.id.lv_spinner, option)!!)
        assertTrue(await { !choices.isShowing && shows(filter, option) })
    }

    /** The choice reading [text] in [dialog]'s list [listId], once the list shows it. */
    fun choice(dialog: Dialog?, listId: Int, text: String): TextView? =
        dialog?.findViewById<ListView>(listId)?.let { list -> (0 until list.childCount).map(list::getChildAt).firstOrNull { (it as? TextView)?.text?.toString() == text } } as TextView?

    /** Another screen covers [screen]: it pauses and stops, as Android does with it. */
    fun covered(screen: Activity) {
        ReflectionHelpers.callInstanceMethod<Unit>(Activity::class.java, screen, "performPause")
        ReflectionHelpers.callInstanceMethod<Unit>(Activity::class.java, screen, "performStop",
            ClassParameter.from(Boolean::class.javaPrimitiveType, false), ClassParameter.from(String::class.java, "covered"))
    }

    /** The screen over [screen] has closed: it starts and resumes again. */
    fun uncovered(screen: Activity) {
        ReflectionHelpers.callInstanceMethod<Unit>(Activity::class.java, screen, "performRestart",
            ClassParameter.from(Boolean::class.javaPrimitiveType, true))
        ReflectionHelpers.callInstanceMethod<Unit>(Activity::class.java, screen, "performResume",
            ClassParameter.from(Boolean::class.javaPrimitiveType, false), ClassParameter.from(String::class.java, "uncovered"))
    }

    /** The screen as the display draws it. */
    fun drawn(activity: Activity): Bitmap {
        val root = activity.window.decorView
        return Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }
    }

    /** Draws the screen into [png]. */
    fun capture(activity: Activity, png: File) {
        png.parentFile?.mkdirs()
        png.outputStream().use { drawn(activity).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
