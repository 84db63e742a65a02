package com.talsazo.hrd.start

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import backend.BackendServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.talsazo.hrd.R
import com.talsazo.hrd.custom.dialog.custom.DialogVersionCustom
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.ui.login.old.LoginActivity
import com.talsazo.hrd.ui.login.old.NewLoginActivity
import com.talsazo.hrd.ui.login.splashscreen.SplashScreenActivity
import com.talsazo.hrd.ui.main.content.minor.pdpa.ui.PDPADialog
import com.talsazo.hrd.ui.main.MainActivity
import com.talsazo.hrd.util.NavigationMenu
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The start path from the real entry (the launcher intent on SplashScreenActivity, BaseApplication
 * created by the sandbox) against the stand-in backend: the cold start to the login screen and its
 * update prompt, the sign-in on either login layout, and the start while signed in to the main
 * screen's four tabs.
 */
@RunWith(RobolectricTestRunner::class)
class StartPathTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun host() = StartPath.installHost()
    }

    private var server: BackendServer? = null

    /** The stand-in with the records of start.json, [change]d first; the app is pointed at it. */
    private fun backend(change: (JsonObject) -> Unit = {}): BackendServer {
        val data = BackendServer.data("/backend/start.json").also(change)
        return BackendServer.start(data).also {
            server = it
            StartPath.pointAt(it)
        }
    }

    private fun word(key: String): String =
        server!!.store().document("dict").getAsJsonObject("en").get(key).asString

    @After
    fun tearDown() {
        server?.stop()
        // BaseApplication starts Koin again for the next test's application.
        StartPath.tearDown()
    }

    // ---- cold start

    @Test
    fun coldStartFetchesTheBootstrapAndOpensTheLoginScreenTheConfigNames() {
        backend()
        val screen = StartPath.launch(until = { it is NewLoginActivity })
        assertTrue("reached ${screen.javaClass.simpleName}", screen is NewLoginActivity)
        val dataManager: DataManager = GlobalContext.get().get()
        assertEquals(word("home"), dataManager.getDict("home"))
        assertEquals("1", dataManager.configLoginLayout)
    }

    @Test
    fun coldStartShowsTheUpdatePromptWhenTheServerAsksForOne() {
        backend { it.getAsJsonObject("version").getAsJsonObject("android").addProperty("latest", "9.0.0") }
        val screen = StartPath.launch(until = ::updatePromptShown)
        assertTrue("reached ${screen.javaClass.simpleName}", screen is SplashScreenActivity && updatePromptShown(screen))
        // The user taps "Update": the store's page opens.
        StartPath.tap(screen, screen.getString(R.string.dialog_button_version))
        val store = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store?.action)
        assertEquals(server!!.store().document("version").getAsJsonObject("android").get("link").asString, store.dataString)
    }

    private fun updatePromptShown(activity: Activity): Boolean =
        (activity as? FragmentActivity)?.supportFragmentManager
            ?.findFragmentByTag(DialogVersionCustom::class.java.name) != null

    // ---- sign-in

    /**
     * Fills the form as it reads from the top, the user name, then the password with its show button
     * beside it, and taps "Log in" below them.
     */
    private fun signIn(login: Activity, username: String, password: String) {
        // The old layout names its fields edt_username and edt_password.
        val old = login is LoginActivity
        val name = login.findViewById<EditText>(if (old) R.id.edt_username else R.id.edtUsername)
        val secret = login.findViewById<EditText>(if (old) R.id.edt_password else R.id.edtPassword)
        val button = StartPath.find(login, word("login"))!!
        val show = login.findViewById<View>(R.id.btnShowPassword)
        assertTrue("the user name stands above the password", top(name) + name.height <= top(secret))
        assertTrue("the show button stands beside the password", top(show) < top(secret) + secret.height && top(secret) < top(show) + show.height)
        assertTrue("\"Log in\" stands below the password", top(secret) + secret.height <= top(button))
        // The user name field is named as the config's login key names it: its hint, and on the new layout its label.
        assertEquals(word("username"), name.hint?.toString())
        if (!old) assertEquals(word("username"), login.findViewById<TextView>(R.id.tilUsername).text.toString())
        // The button is drawn in the config's button colour, its label readable on it.
        val fill = button.backgroundTintList?.defaultColor
        assertTrue("\"Log in\" is drawn on a button", button.background != null && fill != null && StartPath.contrast(button.currentTextColor, fill) >= 3.0)
        name.setText(username)
        secret.setText(password)
        StartPath.tap(login, word("login"))
    }

    private fun top(view: View): Int = IntArray(2).also(view::getLocationOnScreen)[1]

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun theRightPasswordOpensTheMainScreen() {
        backend()
        val login = StartPath.launch(until = { it is NewLoginActivity })
        // The show button looks one way while the password is hidden and another once it shows.
        val show = login.findViewById<ImageView>(R.id.btnShowPassword)
        val eye = { (show.drawable as GradientDrawable).color?.defaultColor }
        val hidden = eye()
        show.performClick()
        assertTrue("the show button's two states look apart", eye() != hidden)
        show.performClick()
        signIn(login, "alice", "alice-pass-1")
        val screen = StartPath.follow(login, until = { it is MainActivity })
        assertTrue("reached ${screen.javaClass.simpleName}", screen is MainActivity)
    }

    @Test
    fun aWrongPasswordShowsTheServersMessage() {
        backend()
        val login = StartPath.launch(until = { it is NewLoginActivity })
        signIn(login, "alice", "not-her-password")
        val error = login.findViewById<TextView>(R.id.tvError)
        assertTrue(StartPath.await { error.isShown && error.text.toString() == word("error_username_password_incorrect") })
    }

    @Test
    fun anEmptyUserNameIsAskedFor() {
        backend()
        val login = StartPath.launch(until = { it is NewLoginActivity })
        signIn(login, "", "alice-pass-1")
        val fill = login.findViewById<TextView>(R.id.tvFillUsername)
        assertTrue(StartPath.await { fill.visibility == View.VISIBLE && fill.text.toString() == word("required_username_or_email") })
        assertEquals(View.GONE, login.findViewById<View>(R.id.tvFillPassword).visibility)
    }

    @Test
    fun theOldLoginLayoutWhenTheConfigAsksForItSignsInToo() {
        backend { it.getAsJsonObject("config").getAsJsonObject("config-login-layout").add("value", JsonPrimitive("0")) }
        val login = StartPath.launch(until = { it is LoginActivity })
        assertTrue("reached ${login.javaClass.simpleName}", login is LoginActivity)
        signIn(login, "bob", "bob-pass-2")
        // Bob has not yet accepted the privacy notice: the screen asks (and asks for each notice
        // still open), and he accepts.
        var screen = login
        for (notice in 1..4) {
            screen = StartPath.follow(screen, until = { it is MainActivity || termsAsked(it) != null })
            termsAsked(screen) ?: break
            StartPath.tap(screen, word("accept"))
        }
        assertTrue("reached ${screen.javaClass.simpleName}", screen is MainActivity)
        assertTrue(server!!.store().find("account", 2).get("is_accepted_privacy").asBoolean)
    }

    private fun termsAsked(activity: Activity): PDPADialog? =
        (activity as? FragmentActivity)?.supportFragmentManager?.findFragmentByTag(PDPADialog::class.java.name) as? PDPADialog

    // ---- start while signed in

    @Test
    fun aSignedInStartOpensTheMainScreenWhoseTabsShowTheServersRecords() {
        val server = backend()
        StartPath.signedIn(server, 1)
        val main = StartPath.launch(until = { it is MainActivity })
        assertTrue("reached ${main.javaClass.simpleName}", main is MainActivity)
        val nav = main.findViewById<BottomNavigationView>(R.id.nav)
        val tabs = linkedMapOf(
            NavigationMenu.HOME to "New courses this month", // the pinned news update, shown over the home screen
            NavigationMenu.CONTINUE to "Safety basics", // the course alice is taking
            NavigationMenu.PROFILE to "Alice", // her name
            NavigationMenu.MORE to "Library" // a group of areas to explore, as the menu and the dictionary name it
        )
        // Continue's and More's top bars show their titles, Continue's time tabs their names, in a size to read.
        val heads = mapOf(NavigationMenu.CONTINUE to listOf(word("continue"), word("recently_learn")), NavigationMenu.MORE to listOf(word("more")))
        for ((tab, text) in tabs) {
            StartPath.selectTab(main, tab)
            assertTrue("$tab shows \"$text\" (shows ${StartPath.windows(main).flatMap(StartPath::texts)})", StartPath.await { StartPath.shows(main, text) })
            heads[tab].orEmpty().forEach { head -> assertTrue("$tab's \"$head\" reads above the tabs", StartPath.await(5_000) { readable(main.window.decorView, head, top(nav)) }) }
        }
    }

    /** A shown text [text], wide enough to read and at least 12sp, above [bottom]. */
    private fun readable(view: View, text: String, bottom: Int): Boolean = view.isShown && when (view) {
        is TextView -> view.text.toString() == text && view.width > 0 && top(view) < bottom &&
            view.textSize >= 12 * view.resources.displayMetrics.scaledDensity
        is ViewGroup -> (0 until view.childCount).any { readable(view.getChildAt(it), text, bottom) }
        else -> false
    }
}
