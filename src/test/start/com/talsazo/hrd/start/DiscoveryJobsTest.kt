package com.talsazo.hrd.start

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.google.gson.JsonObject
import com.talsazo.hrd.R
import com.talsazo.hrd.ui.main.MainActivity
import com.talsazo.hrd.ui.main.category.detail.NewCategoryDetailActivity
import com.talsazo.hrd.ui.main.content.main.course.detail.CourseDetailActivity
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.LearningMaterialDetailActivity
import com.talsazo.hrd.ui.main.content.minor.playlist.LearningPlaylistActivity
import com.talsazo.hrd.ui.main.contentprovider.detail.ContentProviderDetailActivity
import com.talsazo.hrd.ui.main.instructor.detail.InstructorDetailActivity
import com.talsazo.hrd.ui.main.learningprogram.detail.LearningProgramDetailActivity
import com.talsazo.hrd.ui.main.menu.home.viewholder.newsupdate.detail.NewsUpdateDetailActivity
import com.talsazo.hrd.ui.main.menu.home.viewholder.newsupdate.list.NewsUpdateListActivity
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
 * The discovery jobs, each from the signed-in start on the main screen (Alice, account 1) against the
 * stand-in's records of start.json and discovery.json: what the home feed, the More tab, the lists,
 * search and the detail screens of categories, news, providers, instructors and learning programs show,
 * and where their rows lead.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp") // a tall phone: the placeholder header rows leave the home list room for its tallest row
class DiscoveryJobsTest {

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

    /** Alice's signed-in start to the main screen, the records [change]d first. */
    private fun main(change: (JsonObject) -> Unit = {}): Activity {
        val server = StartPath.backend("/backend/start.json", "/backend/discovery.json", change = change).also { server = it }
        StartPath.signedIn(server, 1)
        val main = StartPath.launch(until = { it is MainActivity })
        assertTrue("reached ${main.javaClass.simpleName}", main is MainActivity)
        return main
    }

    // ---- helpers

    /** The visible text views in [view] that show [text]. */
    private fun all(view: View, text: String): List<TextView> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.takeIf { it.text.toString() == text })
        view is ViewGroup -> (0 until view.childCount).flatMap { all(view.getChildAt(it), text) }
        else -> emptyList()
    }

    /** Scrolls [list] from its top as a user does until a row shows [text] (below the row showing [below]); that view. */
    private fun scrollTo(list: RecyclerView, text: String, below: String? = null): View {
        var passed = below == null
        return scrollUntil(list, "\"$text\"") {
            val floor = below?.let { all(list, it).firstOrNull() }?.let(::top)
            if (floor != null) passed = true
            all(list, text).lastOrNull { passed && top(it) > (floor ?: Int.MIN_VALUE) }
        }
    }

    /** Scrolls [list] down from its top until [find] finds a view (and up to its top again at its end, as rows may come late). */
    private fun scrollUntil(list: RecyclerView, what: String, find: () -> View?): View {
        list.scrollToPosition(0)
        var found: View? = null
        assertTrue("$what is in the list", StartPath.await {
            found = find()
            found != null || (if (list.canScrollVertically(1)) list.scrollBy(0, 200) else list.scrollToPosition(0)).let { false }
        })
        return found!!
    }

    private fun top(view: View): Int = IntArray(2).also(view::getLocationInWindow)[1]

    /** Taps the row of [list] that shows [text] and follows to the screen it opens. */
    private fun open(from: Activity, list: RecyclerView, text: String, below: String? = null, until: (Activity) -> Boolean): Activity {
        tapRow(scrollTo(list, text, below))
        return StartPath.follow(from, until = until)
    }

    /** Taps the nearest clickable view holding [view] (its row or card). */
    private fun tapRow(view: View) {
        var row = view
        while (!row.isClickable && row.parent is View) row = row.parent as View
        row.performClick()
    }

    /** Taps "see all" on the title of the home section whose first row shows [text]; the screen it opens. */
    private fun seeAll(main: Activity, text: String, until: (Activity) -> Boolean): Activity {
        val list = main.findViewById<RecyclerView>(R.id.rv)
        val row = list.findContainingItemView(scrollTo(list, text))!!
        list.scrollBy(0, -row.height / 2)
        StartPath.await(100) { false }
        val title = list.findViewHolderForAdapterPosition(list.getChildAdapterPosition(list.findContainingItemView(all(list, text).first())!!) - 1)!!
        title.itemView.findViewById<View>(R.id.btnSeeAll).performClick()
        return StartPath.follow(main, until = until)
    }

    /** Whether the screen was started with [id] among its extras (the record it shows). */
    private fun carries(screen: Activity, id: Int): Boolean =
        screen.intent.extras?.keySet().orEmpty().any { screen.intent.extras?.get(it) == id }

    /** A pull down on the home list, as a finger drags it from its top. */
    private fun pull(view: View) {
        val time = SystemClock.uptimeMillis()
        fun touch(action: Int, y: Float) = MotionEvent.obtain(time, SystemClock.uptimeMillis(), action, 50f, y, 0).also {
            view.dispatchTouchEvent(it)
            it.recycle()
        }
        touch(MotionEvent.ACTION_DOWN, 10f)
        for (y in 1..30) touch(MotionEvent.ACTION_MOVE, 10f + y * 40f)
        touch(MotionEvent.ACTION_UP, 1210f)
        // The spinner's animation then runs on the sandbox's frames, which never tell the spinner view that it
        // ended (a device draws that frame); its end is what starts the refresh.
        StartPath.await(1000) { false }
        val spinner = (0 until (view as ViewGroup).childCount).map(view::getChildAt).first { it !is RecyclerView }
        View::class.java.getDeclaredMethod("onAnimationEnd").apply { isAccessible = true }.invoke(spinner)
    }

    private fun homeList(main: Activity): RecyclerView {
        assertTrue(StartPath.await { main.findViewById<RecyclerView>(R.id.rv)?.adapter is ConcatAdapter })
        return main.findViewById(R.id.rv)
    }

    // ---- 1. home feed

    @Test
    fun eachHomeSectionShowsItsRecordsAndOpensTheTappedOne() {
        val main = main()
        // the unread notification count shows the badge
        assertTrue(StartPath.await { main.findViewById<View>(R.id.imgBadgeNoti)?.visibility == View.VISIBLE })
        val list = main.findViewById<RecyclerView>(R.id.rv)
        val opened = linkedMapOf(
            "Safety basics" to (CourseDetailActivity::class.java to 11), // continue learning
            "Fire drill video" to (LearningMaterialDetailActivity::class.java to 21), // all feeds
            "Leadership" to (NewCategoryDetailActivity::class.java to 2),
            "Holiday schedule" to (NewsUpdateDetailActivity::class.java to 2),
            "In-house Academy" to (ContentProviderDetailActivity::class.java to 1),
            "Dana Diaz" to (InstructorDetailActivity::class.java to 1),
            "New joiner program" to (LearningProgramDetailActivity::class.java to 1),
            "Safety first" to (LearningPlaylistActivity::class.java to 1)
        )
        for ((text, target) in opened) {
            // the all-feeds row shows the chip's contents: "video" narrows it to the video
            if (text == "Fire drill video") tapRow(scrollTo(list, "video"))
            // the provider's name shows on its contents' cards too: its own row is below the news
            val screen = open(main, list, text, below = "Holiday schedule".takeIf { text == "In-house Academy" }) { target.first.isInstance(it) }
            assertTrue("\"$text\" opened ${screen.javaClass.simpleName}", target.first.isInstance(screen) && carries(screen, target.second))
        }
        // the highlight card opens the content it names
        tapRow(scrollUntil(list, "the highlight") { list.findViewById(R.id.img_highlight) })
        val highlight = StartPath.follow(main, until = { it is CourseDetailActivity })
        assertTrue(highlight is CourseDetailActivity && carries(highlight, 11))
        // a pull on the list fetches the sections again: a news update added since shows
        server!!.store().insert("news-update", JsonObject().apply { addProperty("name", "Office move"); addProperty("short_desc", "We move in May."); addProperty("datetime_update", "2025-01-07T09:00:00Z") })
        list.scrollToPosition(0)
        StartPath.await(200) { false }
        pull(main.findViewById(R.id.homePullToRefresh))
        assertEquals(View.VISIBLE, scrollTo(list, "Office move").visibility)
    }

    // ---- 7. news

    @Test
    fun theNewsListShowsEveryNewsAndANewsOpensReadWithItsText() {
        val main = main()
        homeList(main)
        val news = seeAll(main, "New courses this month") { it is NewsUpdateListActivity && StartPath.shows(it, "Holiday schedule") }
        assertTrue("reached ${news.javaClass.simpleName}", news is NewsUpdateListActivity)
        assertTrue(StartPath.shows(news, "New courses this month")) // pinned, on top
        // Holiday schedule is not read yet: its row shows the unread dot
        var row: View = StartPath.find(news, "Holiday schedule")!!
        while (!row.isClickable) row = row.parent as View
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.icon_not_read).visibility)
        StartPath.tap(news, "Holiday schedule")
        val detail = StartPath.follow(news, until = { it is NewsUpdateDetailActivity && StartPath.shows(it, "Holiday schedule") })
        assertTrue("reached ${detail.javaClass.simpleName}", detail is NewsUpdateDetailActivity)
        // opened, it is read: the detail shows the read row (collapsed for an unread news)
        assertTrue(StartPath.await { detail.findViewById<RecyclerView>(R.id.rvItem).findViewHolderForAdapterPosition(1)?.itemView?.height!! > 0 })
    }
}
