package com.talsazo.hrd.start

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.talsazo.hrd.R
import com.talsazo.hrd.ui.main.MainActivity
import com.talsazo.hrd.ui.main.content.main.learningmaterial.list.MyMaterialListActivity
import com.talsazo.hrd.ui.main.dashboard.DashboardActivity
import com.talsazo.hrd.ui.main.menu.mylibrary.contentprovidersummary.ContentProviderSummaryListActivity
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

    /** Sweeps the screen's lists from their top down, as a user looks through them, until [text] shows. */
    private fun scrollTo(activity: Activity, text: String) {
        assertTrue("\"$text\" on ${activity.javaClass.simpleName}: ${StartPath.windows(activity).flatMap(StartPath::texts)}", StartPath.await {
            StartPath.shows(activity, text).also { shown ->
                if (!shown) lists(activity.window.decorView).forEach {
                    if (it.canScrollVertically(1)) it.scrollBy(0, it.height / 2) else it.scrollToPosition(0)
                }
            }
        })
    }

    private fun lists(view: View): List<RecyclerView> = when {
        !view.isShown -> emptyList()
        view is RecyclerView && view.layoutManager?.canScrollVertically() == true -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { lists(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun account(records: JsonObject, id: Int): JsonObject =
        records.getAsJsonArray("account").map { it.asJsonObject }.first { it.get("id").asInt == id }

    /** Taps the view [id] in the row or card that shows [text] (an arrow or icon beside it). */
    private fun tapIn(activity: Activity, text: String, id: Int) {
        var view: View = StartPath.find(activity, text) ?: throw AssertionError("\"$text\" is not on ${activity.javaClass.simpleName}")
        while (view.findViewById<View>(id) == null) view = view.parent as? View ?: throw AssertionError("no ${activity.resources.getResourceEntryName(id)} by \"$text\"")
        view.findViewById<View>(id).performClick()
    }

    private inline fun <reified T : Activity> follow(from: Activity): T {
        val next = StartPath.follow(from, until = { it is T })
        assertTrue("reached ${next.javaClass.simpleName}", next is T)
        return next as T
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
        val profile = follow<MyProfileWebViewActivity>(main)
        assertTrue(page(profile).contains("Alice Archer"))
    }

    // ---- 2. learning dashboard

    @Test
    fun theDashboardCountsTheAccountsProgressAndOpensItsProvidersAndMaterials() {
        // alice makes materials: the dashboard shows her own-materials card
        val main = start { account(it, 1).add("abilities", JsonParser.parseString("{\"creator\": true}")) }
        scrollTo(main, "my_dashboard")
        StartPath.tap(main, "my_dashboard")
        val dashboard = follow<DashboardActivity>(main)
        // alice: one content completed, one in progress, one not started (a third each)
        scrollTo(dashboard, "33%")
        scrollTo(dashboard, "dashboard_content_provider_unit")
        tapIn(dashboard, "dashboard_content_provider_unit", R.id.imgArrow)
        val providers = follow<ContentProviderSummaryListActivity>(dashboard)
        awaitShows(providers, "In-house Academy")
        providers.finish()
        scrollTo(dashboard, "my_materials")
        tapIn(dashboard, "my_materials", R.id.imgArrowMyMaterial)
        follow<MyMaterialListActivity>(dashboard)
    }
}
