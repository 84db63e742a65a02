package com.talsazo.hrd.start

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import com.talsazo.hrd.R
import com.talsazo.hrd.ui.main.MainActivity
import com.talsazo.hrd.ui.main.content.minor.myprofile.profilewebview.MyProfileWebViewActivity
import com.talsazo.hrd.util.NavigationMenu
import java.net.URL
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The profile and record jobs, from the signed-in start through the Profile and More tabs, against
 * the stand-in with the records of start.json and profile.json.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun host() = StartPath.installHost()
    }

    private var server: BackendServer? = null

    @After
    fun tearDown() {
        server?.stop()
        stopKoin()
    }

    /** Signed in as [account], the main screen on [tab]. */
    private fun start(account: Int = 1, tab: NavigationMenu = NavigationMenu.PROFILE, change: (JsonObject) -> Unit = {}): Activity {
        val server = StartPath.backend("/backend/start.json", "/backend/profile.json", change = change).also { server = it }
        StartPath.signedIn(server, account)
        val main = StartPath.launch(until = { it is MainActivity })
        main.findViewById<BottomNavigationView>(R.id.nav).selectedItemId = tab.id
        return main
    }

    private fun awaitShows(activity: Activity, vararg texts: String) {
        for (text in texts) {
            assertTrue("\"$text\" on ${activity.javaClass.simpleName}: ${StartPath.windows(activity).flatMap(StartPath::texts)}",
                StartPath.await { StartPath.shows(activity, text) })
        }
    }

    /** Scrolls the screen's lists down, as a user does, until [text] shows. */
    private fun scrollTo(activity: Activity, text: String) {
        assertTrue("\"$text\" on ${activity.javaClass.simpleName}: ${StartPath.windows(activity).flatMap(StartPath::texts)}", StartPath.await {
            StartPath.shows(activity, text).also { shown ->
                if (!shown) lists(activity.window.decorView).forEach { it.scrollBy(0, it.height / 2) }
            }
        })
    }

    private fun lists(view: View): List<RecyclerView> = when {
        !view.isShown -> emptyList()
        view is RecyclerView && view.canScrollVertically(1) -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { lists(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The page the screen's web view loaded, fetched from the stand-in (the app names its host in url resources). */
    private fun page(activity: Activity): String {
        lateinit var url: String
        assertTrue(StartPath.await { webView(activity.window.decorView)?.let { shadowOf(it).lastLoadedUrl }?.also { url = it } != null })
        return URL(server!!.url() + URL(url).file.removePrefix("/")).readText()
    }

    private fun webView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webView(view.getChildAt(it)) }
        else -> null
    }

    // ---- 1. profile

    @Test
    fun theProfileTabShowsTheAccountPointsAndTeamAndOpensTheProfilePage() {
        val main = start()
        awaitShows(main, "Alice Archer", "Lead", "1 member_unit")
        scrollTo(main, "120")
        StartPath.tap(main, "view_my_profile")
        val profile = StartPath.follow(main, until = { it is MyProfileWebViewActivity })
        assertTrue("reached ${profile.javaClass.simpleName}", profile is MyProfileWebViewActivity)
        assertTrue(page(profile).contains("Alice Archer"))
    }
}
