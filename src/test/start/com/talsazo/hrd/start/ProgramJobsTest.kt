package com.talsazo.hrd.start

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.google.android.material.button.MaterialButton
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.talsazo.hrd.custom.dialog.custom.DialogContentDetailCustom
import com.talsazo.hrd.ui.main.content.main.course.detail.CourseDetailActivity
import org.robolectric.RuntimeEnvironment
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import org.robolectric.Shadows.shadowOf
import com.talsazo.hrd.R
import com.talsazo.hrd.custom.dialog.custom.DialogBannerCustom
import com.talsazo.hrd.ui.main.MainActivity
import com.talsazo.hrd.ui.main.content.main.pathway.detail.PathwayDetailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/**
 * The program jobs (learning path, class, class program, live session, onboarding, public
 * learning) from the signed-in start, against the stand-in with the records of start.json and
 * program.json.
 */
@RunWith(RobolectricTestRunner::class)
class ProgramJobsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun host() = StartPath.installHost()
    }

    private var server: BackendServer? = null

    private val PRIYA = 17

    /**
     * The stand-in with start.json and program.json; the home feed holds program.json's contents
     * (start.json's feed items carry no content_type.external_code, which the feed rows read).
     */
    private fun backend(change: (JsonObject) -> Unit = {}): BackendServer =
        StartPath.backend("/backend/start.json", "/backend/program.json") { records ->
            val program = BackendServer.data("/backend/program.json").getAsJsonArray("content").map { it.asJsonObject["id"].asInt }
            records.getAsJsonArray("content").removeAll { it.asJsonObject["id"].asInt !in program }
            change(records)
        }.also { server = it }

    @After
    fun tearDown() {
        server?.stop()
        stopKoin()
    }

    /**
     * Priya's signed-in start (a learner of program.json) to the main screen; she closes the
     * pinned news over the home and scrolls the home down until it shows [row].
     */
    private fun home(row: String): Activity {
        StartPath.signedIn(server!!, PRIYA)
        val main = StartPath.launch(until = { it is MainActivity && banner(it) != null })
        banner(main)!!.requireView().findViewById<View>(R.id.iconClose).performClick()
        val list = main.findViewById<RecyclerView>(R.id.rv)
        assertTrue("home shows \"$row\": ${texts(main)}", StartPath.await {
            StartPath.shows(main, row) || list.scrollBy(0, 200).let { false }
        })
        return main
    }

    private fun banner(activity: Activity): DialogBannerCustom? =
        (activity as FragmentActivity).supportFragmentManager.findFragmentByTag(DialogBannerCustom::class.java.name) as? DialogBannerCustom

    /** Another screen covers [screen]: it pauses and stops, as Android does with it. */
    private fun covered(screen: Activity) {
        ReflectionHelpers.callInstanceMethod<Unit>(Activity::class.java, screen, "performPause")
        ReflectionHelpers.callInstanceMethod<Unit>(Activity::class.java, screen, "performStop",
            ClassParameter.from(Boolean::class.javaPrimitiveType, false), ClassParameter.from(String::class.java, "covered"))
    }

    /** The screen over [screen] has closed: it starts and resumes again. */
    private fun uncovered(screen: Activity) {
        ReflectionHelpers.callInstanceMethod<Unit>(Activity::class.java, screen, "performRestart",
            ClassParameter.from(Boolean::class.javaPrimitiveType, true))
        ReflectionHelpers.callInstanceMethod<Unit>(Activity::class.java, screen, "performResume",
            ClassParameter.from(Boolean::class.javaPrimitiveType, false), ClassParameter.from(String::class.java, "uncovered"))
    }

    /** The item dialog the curriculum opens for a tapped item. */
    private fun itemDialog(activity: Activity): DialogContentDetailCustom? =
        fragments((activity as FragmentActivity).supportFragmentManager).filterIsInstance<DialogContentDetailCustom>().firstOrNull { it.dialog?.isShowing == true }

    private fun fragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /** Whether the item's start button bears the lock. */
    private fun locked(dialog: DialogContentDetailCustom): Boolean =
        dialog.requireView().findViewById<MaterialButton>(R.id.btnView).icon != null

    private fun texts(activity: Activity) = StartPath.windows(activity).flatMap(StartPath::texts)

    // ---- 1. learning path

    @Test
    fun aLearningPathIsEnrolledAndItsSectionsShow() {
        backend()
        val main = home("Forklift operator path")
        StartPath.tap(main, "Forklift operator path")
        val detail = StartPath.follow(main, until = { it is PathwayDetailActivity && StartPath.shows(it, "ENROLL") })
        assertTrue("path detail: ${texts(detail)}", detail is PathwayDetailActivity && StartPath.shows(detail, "ENROLL"))
        StartPath.tap(detail, R.id.btn_enroll)
        // The path has no class that clashes with her others: the app asks her to confirm.
        assertTrue(StartPath.await { StartPath.shows(detail, "confirm") })
        StartPath.tap(detail, "confirm")
        // Enrolled, the screen opens again with her sections.
        val enrolled = StartPath.follow(detail, until = { it !== detail && it is PathwayDetailActivity && StartPath.shows(it, "curriculum") })
        StartPath.tap(enrolled, "curriculum")
        assertTrue(StartPath.await { StartPath.shows(enrolled, "Forklift driving exam") })
        // The exam waits for the safety course: its start is locked, the course named beside it.
        StartPath.tap(enrolled, "Forklift driving exam")
        assertTrue(StartPath.await { itemDialog(enrolled) != null })
        assertTrue("locked: ${texts(enrolled)}", locked(itemDialog(enrolled)!!) && StartPath.shows(enrolled, "Forklift safety"))
        itemDialog(enrolled)!!.dismiss()
        assertTrue(StartPath.await { itemDialog(enrolled) == null })
        // She starts the course: the course screen opens with the path's ids.
        StartPath.tap(enrolled, "Forklift safety")
        assertTrue(StartPath.await { itemDialog(enrolled) != null })
        assertTrue(!locked(itemDialog(enrolled)!!))
        StartPath.tap(enrolled, "let_start")
        covered(enrolled)
        val course = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(CourseDetailActivity::class.java.name, course.component?.className)
        assertEquals(31, course.getIntExtra(CourseDetailActivity.EXTRAS_COURSE_ID, 0))
        assertEquals(301, course.getIntExtra(CourseDetailActivity.EXTRAS_LEARNING_PATH_ID, 0))
        assertEquals(1, course.getIntExtra(CourseDetailActivity.EXTRAS_LEARNING_PATH_SECTION_ID, 0))
        assertEquals(11, course.getIntExtra(CourseDetailActivity.EXTRAS_SLOT_ID, 0))
        // She finishes the course there (the course's records say so) and comes back: the course
        // shows done, and the exam is open.
        server!!.store().insert("progress", JsonParser.parseString(
            """{"account_id": $PRIYA, "content_id": 31, "status": 3, "percent": 100}""").asJsonObject)
        uncovered(enrolled)
        assertTrue("course done: ${texts(enrolled)}", StartPath.await { StartPath.shows(enrolled, "100%") })
        StartPath.tap(enrolled, "Forklift driving exam")
        assertTrue(StartPath.await { itemDialog(enrolled) != null })
        assertTrue(!locked(itemDialog(enrolled)!!))
    }
}
