package com.talsazo.hrd.start

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import com.talsazo.hrd.R
import com.talsazo.hrd.ui.main.MainActivity
import com.talsazo.hrd.ui.main.content.main.course.detail.CourseDetailActivity
import com.talsazo.hrd.util.NavigationMenu
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The learning jobs from the signed-in start: a course opened from its home row, enrolled and
 * then found in Continue; its materials, the standalone media, article and flash cards; reviews,
 * the progress log and the identity check while learning. The screen is tall, so the home's
 * sections all lie out at once.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h3000dp")
class LearningJobsTest {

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

    /** Alice's signed-in start to the main screen, against start.json and learning.json. */
    private fun main(change: (JsonObject) -> Unit = {}): Activity {
        val server = StartPath.backend("/backend/start.json", "/backend/learning.json", change = change).also { server = it }
        StartPath.signedIn(server, 1)
        return StartPath.launch(until = { it is MainActivity })
    }

    private fun records(name: String, test: (JsonObject) -> Boolean): List<JsonObject> =
        server!!.store().where(name) { test(it) }

    /** Swipes the screen's lists along, as a user does, until one of them shows [text]. */
    private fun reveal(activity: Activity, text: String) {
        fun lists(view: View): List<RecyclerView> = when (view) {
            is RecyclerView -> listOf(view) + (0 until view.childCount).flatMap { lists(view.getChildAt(it)) }
            is ViewGroup -> (0 until view.childCount).flatMap { lists(view.getChildAt(it)) }
            else -> emptyList()
        }
        if (StartPath.await(5_000) { StartPath.shows(activity, text) }) return
        for (list in StartPath.windows(activity).flatMap(::lists)) {
            for (position in 0 until (list.adapter?.itemCount ?: 0)) {
                list.scrollToPosition(position)
                if (StartPath.await(200) { StartPath.shows(activity, text) }) return
            }
        }
        throw AssertionError("\"$text\" is not on ${activity.javaClass.simpleName}: ${StartPath.windows(activity).flatMap(StartPath::texts)}")
    }

    /** Taps the row that shows [text] and follows the screen it opens until [until] holds. */
    private fun open(from: Activity, text: String, until: (Activity) -> Boolean): Activity {
        reveal(from, text)
        StartPath.tap(from, text)
        val screen = StartPath.follow(from, until)
        assertTrue("reached ${screen.javaClass.simpleName}", until(screen))
        return screen
    }

    private fun await(activity: Activity, text: String) =
        assertTrue("${activity.javaClass.simpleName} shows \"$text\": ${StartPath.windows(activity).flatMap(StartPath::texts)}",
            StartPath.await { StartPath.shows(activity, text) })

    // ---- 1. course

    @Test
    fun enrollingInACourseTurnsItsScreenToTheEnrolledStateAndPutsItInContinue() {
        val main = main()
        val course = open(main, "Data privacy") { it is CourseDetailActivity }
        await(course, "DP-101")
        StartPath.tap(course, R.id.btn_bottom)
        await(course, "confirm_enroll_xx")
        StartPath.tap(course, "confirm")
        // The enrolled screen shows the curriculum and the learner's progress on it.
        await(course, "Privacy handbook")
        await(course, "not_started")
        assertEquals(1, records("progress") { it["account_id"].asInt == 1 && it["content_id"].asInt == 31 }.size)

        course.onBackPressed()
        main.findViewById<BottomNavigationView>(R.id.nav).selectedItemId = NavigationMenu.CONTINUE.id
        await(main, "Data privacy")
    }
}
