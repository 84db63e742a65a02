package com.talsazo.hrd.start

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import com.talsazo.hrd.R
import com.talsazo.hrd.ui.main.MainActivity
import com.talsazo.hrd.ui.main.content.main.exam.detail.ExamDetailActivity
import com.talsazo.hrd.ui.main.menu.continue5.Continue5Activity
import com.talsazo.hrd.ui.main.menu.continue5.Continue5FilterActivity
import com.talsazo.hrd.util.NavigationMenu
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/**
 * The shell's jobs from their entries: the Continue tab with its filter, the calendar, the
 * notifications, a push, deep links into the splash, the language and content visibility settings,
 * and the help pages; Erin (account 4 of shell.json) is signed in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class ShellJobsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun host() = StartPath.installHost()

        const val ERIN = 4
    }

    private var server: BackendServer? = null

    @After
    fun tearDown() {
        server?.stop()
        stopKoin()
    }

    private fun backend(change: (JsonObject) -> Unit = {}): BackendServer =
        StartPath.backend("/backend/start.json", "/backend/shell.json", change = change).also { server = it }

    /** The signed-in start to the main screen. */
    private fun main(change: (JsonObject) -> Unit = {}): Activity {
        StartPath.signedIn(backend(change), ERIN)
        val main = StartPath.launch(until = { it is MainActivity })
        assertTrue("reached ${main.javaClass.simpleName}", main is MainActivity)
        return main
    }

    private fun tab(main: Activity, tab: NavigationMenu) {
        main.findViewById<BottomNavigationView>(R.id.nav).selectedItemId = tab.id
    }

    private fun showsAll(activity: Activity, vararg texts: String): Boolean = texts.all { StartPath.shows(activity, it) }

    private fun screenTexts(activity: Activity) = StartPath.windows(activity).flatMap(StartPath::texts)

    /** Scrolls the list down, as a user does, until [shown] holds. */
    private fun scrollUntil(list: RecyclerView, shown: () -> Boolean): Boolean =
        StartPath.await { shown() || false.also { list.scrollBy(0, list.height / 2) } }

    /** The next screen the app started (and its extras), without opening it. */
    private fun started(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /** Hands a finished screen's result back to the screen that started it for one. */
    private fun returnResult(from: Activity, to: Activity) {
        val done = shadowOf(from)
        assertTrue(from.isFinishing)
        shadowOf(to).receiveResult(from.intent, done.resultCode, done.resultIntent)
    }

    // ---- 1. continue learning

    @Test
    fun theContinueTabListsTheAccountsProgressFiltersItAndOpensARow() {
        val main = main()
        // From the home screen's continue section, "see all" opens the list on its own screen.
        assertTrue(screenTexts(main).toString(), scrollUntil(main.findViewById(R.id.rv)) { StartPath.find(main, "continue_learning") != null })
        (StartPath.find(main, "continue_learning")!!.parent as View).findViewById<View>(R.id.btnSeeAll).performClick()
        val all = StartPath.follow(main, until = { it is Continue5Activity && showsAll(it, "Forklift licence", "Ladder safety clip") })
        assertTrue(screenTexts(all).toString(), all is Continue5Activity && showsAll(all, "Forklift licence", "Quarterly compliance test", "Ladder safety clip"))
        StartPath.tap(all, R.id.btn_back)
        assertTrue(all.isFinishing)
        // The Continue tab: the same list, its chips and the filter sheet.
        tab(main, NavigationMenu.CONTINUE)
        assertTrue(screenTexts(main).toString(), StartPath.await { showsAll(main, "Forklift licence", "Quarterly compliance test", "Ladder safety clip") })
        // A content type's chip narrows the list to that type.
        StartPath.tap(main, "exam.exam")
        assertTrue(StartPath.await { !StartPath.shows(main, "Forklift licence") && StartPath.shows(main, "Quarterly compliance test") })
        StartPath.tap(main, "chat_roomlist_all")
        assertTrue(StartPath.await { showsAll(main, "Forklift licence", "Ladder safety clip") })
        // The filter sheet: progress "let's start" (0 %).
        StartPath.tap(main, R.id.btnNewFilter)
        val filter = StartPath.follow(main, until = { it is Continue5FilterActivity })
        assertTrue(filter is Continue5FilterActivity)
        StartPath.tap(filter, "lets_start_0")
        StartPath.tap(filter, R.id.btnApply)
        returnResult(filter, main)
        assertTrue(StartPath.await { StartPath.shows(main, "Quarterly compliance test") && !StartPath.shows(main, "Forklift licence") && !StartPath.shows(main, "Ladder safety clip") })
        // The row opens its content, the exam, with its id.
        StartPath.tap(main, "Quarterly compliance test")
        val opened = started()
        assertEquals(ExamDetailActivity::class.java.name, opened?.component?.className)
        assertEquals(42, opened!!.getIntExtra(ExamDetailActivity.EXTRAS_EXAM_ID, 0))
    }
}
