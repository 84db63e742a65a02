package com.talsazo.hrd.start

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.view.inputmethod.EditorInfo
import android.text.Spanned
import android.text.style.ImageSpan
import android.widget.CheckBox
import android.widget.EditText
import android.widget.HorizontalScrollView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipDrawable
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.talsazo.hrd.R
import com.talsazo.hrd.ui.login.old.NewLoginActivity
import com.talsazo.hrd.ui.main.MainActivity
import com.talsazo.hrd.ui.main.content.AllContentActivity
import com.talsazo.hrd.ui.main.content.main.coniclex.TalsazoXTabActivity
import com.talsazo.hrd.ui.main.content.main.learningmaterial.list.LearningMaterialListActivity
import com.talsazo.hrd.ui.main.relatematerial.RelatedMaterialActivity
import com.talsazo.hrd.ui.main.search.SearchActivity
import com.talsazo.hrd.ui.main.search.newsearch.SearchSuggestionActivity
import com.talsazo.hrd.ui.main.search.universalsearch.Search5FilterActivity
import com.talsazo.hrd.util.NavigationMenu
import com.talsazo.hrd.ui.main.category.detail.NewCategoryDetailActivity
import com.talsazo.hrd.ui.main.category.list.CategoryListActivity
import com.talsazo.hrd.ui.main.content.minor.information.viewholder.instructor.list.InstructorListActivity
import com.talsazo.hrd.ui.main.content.minor.information.InformationActivity
import com.talsazo.hrd.ui.main.menu.mylibrary.learning.LearningLibraryActivity
import com.talsazo.hrd.ui.main.search.searchcontent.SearchContentActivity
import com.talsazo.hrd.ui.main.searchfiltersublevel.Search5FilterSubLevelActivity
import com.google.gson.JsonArray
import com.talsazo.hrd.ui.main.content.main.course.detail.CourseDetailActivity
import com.talsazo.hrd.ui.main.filter.NewFilterActivity
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.LearningMaterialDetailActivity
import com.talsazo.hrd.ui.main.content.minor.playlist.LearningPlaylistActivity
import com.talsazo.hrd.ui.main.contentprovider.detail.ContentProviderDetailActivity
import com.talsazo.hrd.ui.main.contentprovider.detail.LearningCenterFragment
import com.talsazo.hrd.ui.main.instructor.list.InstructorListFragment
import com.talsazo.hrd.ui.main.contentprovider.detail.home.HomeFragment as ProviderHomeFragment
import com.talsazo.hrd.ui.main.content.main.publiclearning.list.PublicLearningListFragment
import com.talsazo.hrd.ui.main.instructor.detail.InstructorDetailActivity
import com.talsazo.hrd.ui.main.instructor.profile.InstructorProfileActivity
import com.talsazo.hrd.ui.main.learningprogram.detail.LearningProgramDetailActivity
import com.talsazo.hrd.ui.main.menu.home.viewholder.newsupdate.detail.NewsUpdateDetailActivity
import com.talsazo.hrd.ui.main.menu.home.viewholder.newsupdate.list.NewsUpdateListActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import dictionary.Dictionary
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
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
        StartPath.tearDown()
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
            else if (!list.canScrollVertically(-1)) passed = below == null // back at the top (the list's end reached): from the top again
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
        // the title row on top, its section's row below it (a row found at the list's bottom edge stays in sight)
        list.scrollToPosition(list.getChildAdapterPosition(row) - 1)
        StartPath.await(100) { false }
        val title = list.findViewHolderForAdapterPosition(list.getChildAdapterPosition(list.findContainingItemView(all(list, text).first())!!) - 1)!!
        title.itemView.findViewById<View>(R.id.btnSeeAll).performClick()
        return StartPath.follow(main, until = until)
    }

    /** Taps the row showing exactly [text] on the screen (its dialogs first). */
    private fun tapExactly(screen: Activity, text: String) =
        tapRow(StartPath.windows(screen).reversed().flatMap { all(it, text) }.firstOrNull() ?: throw AssertionError("no \"$text\" on ${screen.javaClass.simpleName}"))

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

    // ---- home feed

    @Test
    fun eachHomeSectionShowsItsRecordsAndOpensTheTappedOne() {
        val main = main()
        // the unread notification count shows the badge
        assertTrue(StartPath.await { main.findViewById<View>(R.id.imgBadgeNoti)?.visibility == View.VISIBLE })
        val list = main.findViewById<RecyclerView>(R.id.rv)
        // a course's card gives its rating and how many reviewed it (Safety basics: 5 and 4)
        assertEquals(View.VISIBLE, scrollTo(list, "4.5 ( 2 )").visibility)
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
            // the all-feeds row shows the chip's contents: "Video" narrows it to the video (the cards name their type too)
            if (text == "Fire drill video") {
                val chip = scrollUntil(list, "the \"Video\" chip") { all(list, "Video").firstOrNull { it is Chip } } as Chip
                // unselected, its word and icon read on its white (4.5:1)
                val white = chip.chipBackgroundColor!!.defaultColor
                assertTrue(!chip.isChecked && listOf(chip.currentTextColor, chip.chipIconTint!!.defaultColor).all { StartPath.contrast(it, white) >= 4.5 })
                tapRow(chip)
            }
            // the provider's name shows on its contents' cards too: its own row is below the news
            val screen = open(main, list, text, below = "Holiday schedule".takeIf { text == "In-house Academy" }) { target.first.isInstance(it) }
            assertTrue("\"$text\" opened ${screen.javaClass.simpleName}", target.first.isInstance(screen) && carries(screen, target.second))
        }
        // the highlight card opens the content it names
        tapRow(scrollUntil(list, "the highlight") { list.findViewById(R.id.img_highlight) })
        val highlight = StartPath.follow(main, until = { it is CourseDetailActivity })
        assertTrue(highlight is CourseDetailActivity && carries(highlight, 11))
        // a pull on the list fetches the sections again: a news update added since shows, the newest of the three the home shows
        for ((name, day) in listOf("Parking rules" to "2024-12-20", "Printer moved" to "2024-12-15")) {
            server!!.store().insert("news-update", JsonObject().apply { addProperty("name", name); addProperty("short_desc", name); addProperty("datetime_update", "${day}T09:00:00Z") })
        }
        server!!.store().insert("news-update", JsonObject().apply { addProperty("name", "Office move"); addProperty("short_desc", "We move in May."); addProperty("datetime_update", "2025-01-07T09:00:00Z") })
        list.scrollToPosition(0)
        StartPath.await(200) { false }
        pull(main.findViewById(R.id.homePullToRefresh))
        assertEquals(View.VISIBLE, scrollTo(list, "Office move").visibility)
    }

    @Test
    fun aChipOfThePartnersPathwaySectionNarrowsItsRow() {
        val main = main { data ->
            data.getAsJsonArray("home-config")[0].asJsonObject.getAsJsonArray("content_list").add("pathway_coniclex")
            for ((id, filters) in listOf(36 to "[\"latest\"]", 40 to "[\"latest\", \"popular\"]")) {
                val content = data.getAsJsonArray("content").map { it.asJsonObject }.first { it["id"].asInt == id }
                content.add("sections", JsonParser.parseString("[\"pathway_coniclex\"]"))
                content.add("filter", JsonParser.parseString(filters))
            }
        }
        val list = homeList(main)
        // the section first shows the latest of both; "Popular" narrows it to the partner's course
        scrollTo(list, "Safety path")
        tapRow(scrollUntil(list, "the \"Popular\" chip") { all(list, word("popular")).firstOrNull { it is Chip } })
        // its row below shows the course alone
        assertTrue(StartPath.await { all(list, "Negotiation from a partner").isNotEmpty() && all(list, "Safety path").isEmpty() || false.also { list.scrollBy(0, 100) } })
    }

    @Test
    fun afterASignInTheHomeAsksForTheDataConsentTheAccountHasNotGiven() {
        val server = StartPath.backend("/backend/start.json", "/backend/discovery.json") { data ->
            data.getAsJsonArray("account")[0].asJsonObject.addProperty("is_accepted_data_consent", false)
            data.getAsJsonArray("term")[2].asJsonObject.addProperty("is_publish", true)
        }.also { server = it }
        val login = StartPath.launch(until = { it is NewLoginActivity })
        login.findViewById<EditText>(R.id.edtUsername).setText("alice")
        login.findViewById<EditText>(R.id.edtPassword).setText("alice-pass-1")
        StartPath.tap(login, R.id.btnLogin)
        // the notice the server holds, over the home screen
        val main = StartPath.follow(login, until = { it is MainActivity && StartPath.shows(it, "Data consent") })
        assertTrue("reached ${main.javaClass.simpleName}", main is MainActivity && StartPath.shows(main, "Data consent"))
        tapExactly(main, word("accept"))
        assertTrue(StartPath.await { server.store().find("account", 1).get("is_accepted_data_consent").asBoolean })
    }

    // ---- explore

    /** The main screen on the More tab. */
    private fun moreTab(change: (JsonObject) -> Unit = {}): Activity = main(change).also {
        StartPath.selectTab(it, NavigationMenu.MORE)
        assertTrue(StartPath.await { StartPath.shows(it, word("library")) })
    }

    /** More tab, Learn, the course catalogue (the records [change]d first), once it shows [names]. */
    private fun courseCatalogue(vararg names: String, change: (JsonObject) -> Unit): Activity {
        val main = moreTab(change)
        tapExactly(main, word("learn"))
        assertTrue(StartPath.await { StartPath.shows(main, word("submenu_course")) })
        tapExactly(main, word("submenu_course"))
        return StartPath.follow(main, until = { it is AllContentActivity && names.all { name -> StartPath.shows(it, name) } })
    }

    @Test
    fun eachExploreEntryOfTheMoreTabOpensItsList() {
        val main = moreTab()
        // learn: a sheet of the kinds of content, each opening the list of its kind
        tapExactly(main, word("learn"))
        assertTrue(StartPath.await { StartPath.shows(main, word("submenu_course")) })
        tapExactly(main, word("submenu_course"))
        val courses = StartPath.follow(main, until = { it is AllContentActivity && StartPath.shows(it, "Safety basics") })
        assertEquals("course.course", courses.intent.getStringExtra(AllContentActivity.CONTENT_TYPE))
        assertTrue(!StartPath.shows(courses, "Negotiation from a partner")) // a partner's course: not ours
        // the library's learning contents, and the courses from outside providers
        tapExactly(main, word("submenu_learning_content"))
        val materials = StartPath.follow(main, until = { it is LearningMaterialListActivity && StartPath.shows(it, "Fire drill video") })
        assertTrue("reached ${materials.javaClass.simpleName}", materials is LearningMaterialListActivity)
        tapExactly(main, word("submenu_course_coniclex"))
        val partners = StartPath.follow(main, until = { it is TalsazoXTabActivity && StartPath.shows(it, "Negotiation from a partner") })
        assertTrue("reached ${partners.javaClass.simpleName}", partners is TalsazoXTabActivity)
    }

    // ---- content lists

    @Test
    fun eachKindOfContentListsItsRecordsAndARowOpensItsDetail() {
        val main = moreTab()
        val kinds = linkedMapOf(
            "course" to ("Leading a team" to 12), "exam" to ("Fire safety quiz" to 31), "survey" to ("Team climate survey" to 32),
            "activity" to ("Safety walk" to 33), "event" to ("First aid class" to 34), "live" to ("Live questions with Dana" to 35),
            "learning_path" to ("Safety path" to 36), "public_learning" to ("Outside workshop" to 37),
            "event_program" to ("Leading classes" to 38), "external_training" to ("Safety conference" to 39)
        )
        for ((kind, record) in kinds) {
            // the learn sheet (a dialog over the tab) lists the kinds
            val sheet = { StartPath.windows(main).drop(1).flatMap(::views).filterIsInstance<RecyclerView>().firstOrNull { it.isShown } }
            if (sheet() == null) tapExactly(main, word("learn"))
            assertTrue(StartPath.await { sheet() != null })
            tapRow(scrollTo(sheet()!!, word("submenu_$kind")))
            val list = StartPath.follow(main, until = { it is AllContentActivity && lists(it).any { l -> all(l, record.first).isNotEmpty() } })
            assertTrue("$kind: ${list.javaClass.simpleName} shows ${StartPath.windows(list).flatMap(StartPath::texts)}", list is AllContentActivity && lists(list).any { all(it, record.first).isNotEmpty() })
            // each row has its provider, counts and words: no "null", no bare key
            assertEquals("$kind list", emptyList<String>(), StartPath.unfilled(list))
            val name = lists(list).firstNotNullOf { all(it, record.first).firstOrNull() }
            if (kind == "live") {
                // the card's date reads on the badge its holder tints
                val date = generateSequence<View>(name) { it.parent as? View }.firstNotNullOf { it.findViewById<TextView>(R.id.tv_date_layout_date) }
                val badge = date.parent as View
                assertTrue("the date's badge", badge.background != null && StartPath.contrast(date.currentTextColor, badge.backgroundTintList!!.defaultColor) >= 4.5)
            }
            tapRow(name)
            val detail = StartPath.follow(list, until = { it !is AllContentActivity })
            assertTrue("$kind opened ${detail.javaClass.simpleName}", detail !is AllContentActivity && carries(detail, record.second))
            StartPath.await(3000) { StartPath.shows(detail, record.first) }
            assertEquals("$kind detail", emptyList<String>(), StartPath.unfilled(detail))
        }
    }

    @Test
    fun aCoursesCardCountsItsViewsAsItsPageDoes() {
        // Leading a team, which Alice has begun (her progress record on it)
        val courses = courseCatalogue("Leading a team") {}
        val name = lists(courses).firstNotNullOf { all(it, "Leading a team").firstOrNull() }
        val card = generateSequence<View>(name) { it.parent as? View }.firstNotNullOf { it.findViewById<TextView>(R.id.tvViews) }
        tapRow(name)
        val course = StartPath.follow(courses, until = { it is CourseDetailActivity && StartPath.shows(it, "Leading a team") })
        val information = open(course, lists(course).maxByOrNull { it.height }!!, word("information")) { it is InformationActivity }
        val list = lists(information).maxByOrNull { it.height }!!
        val page = scrollUntil(list, "the page's views") { views(list).firstOrNull { it.id == R.id.tvViews && it.isShown } } as TextView
        assertEquals("the card's views", page.text.toString(), card.text.toString())
        assertEquals("1 view", page.text.toString())
    }

    // ---- rules the lists rest on

    @Test
    fun aListPagesAsItIsScrolled() {
        // twelve more courses than the first page holds, older than the two of start.json
        val courses = courseCatalogue("Leading a team") { data ->
            val contents = data.getAsJsonArray("content")
            val course = contents.first { it.asJsonObject.get("id").asInt == 12 }.asJsonObject
            for (n in 1..12) contents.add(course.deepCopy().apply {
                addProperty("id", 100 + n)
                addProperty("name", "Extra course $n")
                addProperty("datetime_update", "2024-12-%02dT00:00:00Z".format(n))
            })
        }
        // the oldest course is on the second page, which the list asks for at its end
        scrollTo(lists(courses).first { all(it, "Leading a team").isNotEmpty() }, "Extra course 1")
    }

    @Test
    fun aRecordGoneSinceTheHomeShowedItGetsTheNotFoundAlert() {
        val main = main()
        val home = homeList(main)
        scrollUntil(home, "the Leadership chip") { views(home).firstOrNull { it is Chip && it.text == "Leadership" } }
        server!!.store().delete("category", 2)
        tapRow(views(home).first { it is Chip && it.text == "Leadership" })
        val category = StartPath.follow(main, until = { it is NewCategoryDetailActivity })
        // the not-found alert (another dialog, such as the loading one, may come first)
        assertTrue(StartPath.await {
            ShadowDialog.getLatestDialog()?.let { it.isShowing && StartPath.texts(it.window!!.decorView).contains(word("error_404_title")) } == true
        })
        assertTrue("reached ${category.javaClass.simpleName}", category is NewCategoryDetailActivity)
    }

    // ---- categories and filters

    /** The word the app's dictionary gives for [key] (the key itself while it has none). */
    private fun word(key: String): String = GlobalContext.get().get<Dictionary>().getDict(key)

    @Test
    fun aCategoryListsTheContentsOfItsTreeAndItsFilterNarrowsThem() {
        val main = main()
        val home = homeList(main)
        // the category chip (the contents' cards name their category too)
        tapRow(scrollUntil(home, "the Safety chip") { views(home).firstOrNull { it is Chip && it.text == "Safety" } })
        val category = StartPath.follow(main, until = { it is NewCategoryDetailActivity && StartPath.shows(it, "Safety basics") })
        assertTrue("reached ${category.javaClass.simpleName}", category is NewCategoryDetailActivity)
        val list = category.findViewById<RecyclerView>(R.id.rvItem)
        scrollTo(list, "Fire safety") // its sub-category
        scrollTo(list, "Fire drill video")
        scrollTo(list, "Fire safety quiz") // a content of the sub-category
        // the filter offers the category's content types; choosing the exam leaves the quiz
        tapRow(scrollUntil(list, "the filter button") { list.findViewById(R.id.btn_filter) })
        val filter = StartPath.follow(category, until = { it is NewFilterActivity && StartPath.shows(it, "${word("exam.exam")} (1)") })
        assertTrue("reached ${filter.javaClass.simpleName}", filter is NewFilterActivity)
        StartPath.tap(filter, "${word("exam.exam")} (1)")
        // the bar's Reset shows its word (a rounded button, wholly in sight, readable), and a finger on it clears the pick
        fun examPicked() = (StartPath.find(filter, "${word("exam.exam")} (1)")!!.parent as View).findViewById<CheckBox>(R.id.check_box).isChecked
        val reset = filter.findViewById<TextView>(R.id.btnReset)
        val chip = (reset.layout?.text as? Spanned)?.getSpans(0, reset.length(), ImageSpan::class.java)?.singleOrNull()?.drawable as? ChipDrawable
        assertTrue("Reset: \"${reset.layout?.text}\"", StartPath.inSight(reset) && chip?.text == word("reset") && examPicked())
        assertTrue(chip!!.bounds.width() <= reset.width - reset.totalPaddingLeft - reset.totalPaddingRight && chip.bounds.height() <= reset.height)
        assertTrue(StartPath.contrast(chip.textAppearance!!.textColor!!.defaultColor, chip.chipBackgroundColor!!.defaultColor) >= 4.5)
        StartPath.touch(filter.window.decorView, reset)
        assertTrue(StartPath.await { !examPicked() })
        StartPath.tap(filter, "${word("exam.exam")} (1)")
        StartPath.tap(filter, R.id.btn_apply)
        StartPath.returnTo(category, filter)
        // The screen empties its list and asks again; the narrowed list comes with the answer (a scroll before it finds rows gone).
        assertTrue(StartPath.await { all(list, "Fire safety quiz").isNotEmpty() && all(list, "Safety basics").isEmpty() && all(list, "Fire drill video").isEmpty() })
    }

    @Test
    fun aCategorysActivityCardSaysItHasNoExpiry() {
        val main = main()
        val home = homeList(main)
        tapRow(scrollUntil(home, "the Safety chip") { views(home).firstOrNull { it is Chip && it.text == "Safety" } })
        val category = StartPath.follow(main, until = { it is NewCategoryDetailActivity && StartPath.shows(it, "Safety basics") })
        val list = category.findViewById<RecyclerView>(R.id.rvItem)
        // Safety walk, an activity that stores no duration_expire
        val card = list.findContainingItemView(scrollTo(list, "Safety walk"))!!
        assertEquals(word("no_expiry"), card.findViewById<TextView>(R.id.tvInfoLayoutInfo).text.toString())
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun mandatoryPickedInTheCourseCataloguesFilterLeavesTheMandatoryCourse() {
        // two courses of the test's own, the newest: one mandatory, one not
        val courses = courseCatalogue("Winch duty", "Winch tips") { data ->
            val contents = data.getAsJsonArray("content")
            val course = contents.first { it.asJsonObject.get("id").asInt == 12 }.asJsonObject
            listOf("Winch duty" to true, "Winch tips" to false).forEachIndexed { i, (name, mandatory) -> contents.add(course.deepCopy().apply {
                addProperty("id", 4050 + i)
                addProperty("name", name)
                addProperty("is_mandatory", mandatory)
                addProperty("datetime_update", "2026-12-0${i + 1}T00:00:00Z")
            }) }
        }
        // a finger on the bar's Filter icon; "Mandatory" → "Yes", Apply
        StartPath.touch(courses.window.decorView, courses.findViewById(R.id.menu_filter))
        val filter = StartPath.follow(courses, until = { it is NewFilterActivity && StartPath.shows(it, word("mandatory")) })
        assertTrue(StartPath.scrollTo(filter, word("mandatory")))
        StartPath.pickInFilterRow(filter, word("mandatory"), word("yes"))
        StartPath.tap(filter, word("apply"))
        StartPath.returnTo(courses, filter)
        assertTrue(StartPath.await { StartPath.shows(courses, "Winch duty") && !StartPath.shows(courses, "Winch tips") })
    }

    @Test
    fun anAccountWithNoLearningIsLedToTheCategoriesAndOneOpens() {
        // no kind of content in her learning: her library offers the categories instead
        val main = main { it.add("content-type", JsonArray()) }
        StartPath.selectTab(main, NavigationMenu.PROFILE)
        assertTrue(StartPath.await { StartPath.shows(main, word("learning")) })
        tapRow(StartPath.windows(main).flatMap { all(it, word("learning")) }.last()) // the menu's card (her department above is named so too)
        val library = StartPath.follow(main, until = { it is LearningLibraryActivity && StartPath.shows(it, word("see_recommended")) })
        tapExactly(library, word("see_recommended"))
        val categories = StartPath.follow(library, until = { it is CategoryListActivity && StartPath.shows(it, "Leadership") })
        assertTrue("${StartPath.windows(categories).flatMap(StartPath::texts)}", StartPath.shows(categories, "Safety") && !StartPath.shows(categories, "Fire safety")) // the top level
        tapExactly(categories, "Leadership")
        val category = StartPath.follow(categories, until = { it is NewCategoryDetailActivity })
        assertTrue("reached ${category.javaClass.simpleName}", category is NewCategoryDetailActivity && carries(category, 2))
    }

    // ---- search

    /** A search's type chip along its row: the row swiped (as a finger does) until the chip is wholly in sight, and a finger on it. */
    private fun chip(search: Activity, key: String) {
        val chip = views(search.window.decorView).first { it is Chip && it.text == word(key) }
        val row = generateSequence(chip.parent as View) { it.parent as? View }.first { it is HorizontalScrollView }
        assertTrue(StartPath.await { android.graphics.Rect().let { chip.getGlobalVisibleRect(it) && it.width() == chip.width } || row.scrollBy(if (IntArray(2).also(chip::getLocationInWindow)[0] < 0) -100 else 100, 0).let { false } })
        StartPath.touch(search.window.decorView, chip)
    }

    /** A finger on the search's Filter, once it shows wholly on the screen. */
    private fun filterButton(search: Activity) {
        val filter = search.findViewById<View>(R.id.btnFilter)
        assertTrue("the Filter is in sight", StartPath.await { StartPath.inSight(filter) })
        StartPath.touch(search.window.decorView, filter)
    }

    @Test
    fun aWordFindsTheRecordsWhoseNamesHoldItAndAFilterNarrowsThem() {
        // a second test whose name holds the word, in the category above the quiz's
        val main = main { records ->
            val contents = records.getAsJsonArray("content")
            contents.add(contents.map { it.asJsonObject }.first { it["id"].asInt == 31 }.deepCopy().apply {
                addProperty("id", 4080); addProperty("name", "Fire exit quiz"); add("category", JsonParser.parseString("""{"id": 1, "name": "Safety"}"""))
            })
        }
        homeList(main)
        StartPath.tap(main, R.id.searchLayout)
        val search = StartPath.follow(main, until = { it is SearchActivity })
        assertTrue("reached ${search.javaClass.simpleName}", search is SearchActivity)
        val field = search.findViewById<EditText>(R.id.etSearch)
        field.setText("fire")
        // the suggestions: the names that hold the word
        assertTrue(StartPath.await { StartPath.shows(search, "Fire drill video") && StartPath.shows(search, "Fire safety quiz") })
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // the results: the contents whose names hold the word
        assertTrue(StartPath.await { search.findViewById<RecyclerView>(R.id.rvSearch)?.adapter?.itemCount ?: 0 > 0 })
        val results = search.findViewById<RecyclerView>(R.id.rvSearch)
        scrollTo(results, "Fire drill video")
        scrollTo(results, "Fire safety quiz")
        assertTrue(found(results, "Safety basics").isEmpty())
        // the tests' results show the Filter, and a finger on it opens the filter; it offers the results' categories, and Fire safety leaves the quiz
        chip(search, "submenu_exam")
        assertTrue(StartPath.await { found(results, "Fire drill video").isEmpty() && found(results, "Fire exit quiz").isNotEmpty() })
        filterButton(search)
        val filter = StartPath.follow(search, until = { it is Search5FilterActivity })
        assertTrue(StartPath.await { StartPath.shows(filter, "Fire safety") && StartPath.shows(filter, "Safety") })
        tapExactly(filter, "Fire safety")
        // Reset shows its word (in sight, finger-tall, readable), and a finger on it clears the pick
        fun picked() = all(filter.window.decorView, "Fire safety").any { (it.parent as View).findViewById<View>(R.id.iv_select).isShown }
        val reset = filter.findViewById<TextView>(R.id.btn_reset)
        assertTrue("Reset: \"${reset.text}\", ${reset.height} px", StartPath.inSight(reset) && reset.text == "Reset" && reset.height >= 48 * reset.resources.displayMetrics.density && picked())
        StartPath.contrast(reset.currentTextColor, StartPath.behind(reset)).let { assertTrue("Reset reads $it:1", it >= 4.5) }
        StartPath.touch(filter.window.decorView, reset)
        assertTrue(StartPath.await { !picked() })
        tapExactly(filter, "Fire safety")
        StartPath.tap(filter, R.id.btn_apply)
        StartPath.returnTo(search, filter)
        assertTrue(StartPath.await { found(results, "Fire exit quiz").isEmpty() && found(results, "Fire safety quiz").isNotEmpty() })
        // a word that finds nothing shows the empty state
        field.setText("zebra")
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertTrue(StartPath.await { search.findViewById<TextView>(R.id.tvCount)?.text?.startsWith("0 ") == true })
        assertEquals(0, search.findViewById<RecyclerView>(R.id.rvSearch).adapter!!.itemCount)
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun aSearchsTypeChipListsThatTypeAloneAndAFingerOnAHitOpensIt() {
        // a course and a test whose names hold the word
        val main = main { records ->
            val contents = records.getAsJsonArray("content")
            listOf(12 to "Holdfast knots", 31 to "Holdfast quiz").forEachIndexed { i, (id, name) ->
                contents.add(contents.map { it.asJsonObject }.first { it["id"].asInt == id }.deepCopy().apply { addProperty("id", 4060 + i); addProperty("name", name) })
            }
        }
        homeList(main)
        StartPath.tap(main, R.id.searchLayout)
        val search = StartPath.follow(main, until = { it is SearchActivity })
        val field = search.findViewById<EditText>(R.id.etSearch)
        field.setText("holdfast")
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertTrue(StartPath.await { search.findViewById<RecyclerView>(R.id.rvSearch)?.adapter?.itemCount ?: 0 > 0 })
        val results = search.findViewById<RecyclerView>(R.id.rvSearch)
        fun header() = listOf(R.id.tv_content_title, R.id.tvCount).map { search.findViewById<TextView>(it).text.toString() }
        assertTrue(StartPath.await { header() == listOf(word("all"), "2 results") })
        // a finger on the chip "Course catalogue": the courses alone
        StartPath.touch(search.window.decorView, views(search.window.decorView).first { it is Chip && it.text == word("submenu_course") })
        assertTrue("header ${header()}", StartPath.await { header() == listOf(word("submenu_course"), "1 result") && all(results, "Holdfast knots").isNotEmpty() })
        assertTrue(found(results, "Holdfast quiz").isEmpty())
        // a finger on the hit, back at the list's top, opens its page
        results.scrollToPosition(0)
        assertTrue(StartPath.await { StartPath.inSight(all(results, "Holdfast knots").firstOrNull()) })
        StartPath.touch(search.window.decorView, all(results, "Holdfast knots").first())
        val course = StartPath.follow(search, until = { it is CourseDetailActivity })
        assertTrue("opened ${course.javaClass.simpleName}", course is CourseDetailActivity && carries(course, 4060))
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun anInstructorsHitOpensHerPageAndAProvidersHitSaysSinceWhen() {
        // an instructor and a provider whose names hold the word, made as start.json's are
        val main = main { records ->
            for ((kind, name) in listOf("instructor" to "Kelp Harper", "content-provider" to "kelpguild")) {
                records.getAsJsonArray(kind).add(records.getAsJsonArray(kind)[0].asJsonObject.deepCopy().apply { addProperty("id", 4070); addProperty("name", name) })
            }
        }
        homeList(main)
        StartPath.tap(main, R.id.searchLayout)
        val search = StartPath.follow(main, until = { it is SearchActivity })
        val field = search.findViewById<EditText>(R.id.etSearch)
        field.setText("kelp")
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertTrue(StartPath.await { search.findViewById<TextView>(R.id.tvCount)?.text?.isNotEmpty() == true })
        val results = search.findViewById<RecyclerView>(R.id.rvSearch)
        fun header() = listOf(R.id.tv_content_title, R.id.tvCount).map { search.findViewById<TextView>(it).text.toString() }
        // the providers: the card says since when the provider is
        chip(search, "submenu_provider")
        assertTrue("header ${header()}", StartPath.await { header() == listOf(word("submenu_provider"), "1 result") && all(results, "kelpguild").isNotEmpty() })
        assertEquals("${word("since")} Mar,2021", results.findContainingItemView(all(results, "kelpguild").first())!!.findViewById<TextView>(R.id.tv_since).text.toString())
        // the instructors: her card is drawn, and a finger on it opens her page
        chip(search, "submenu_instructor")
        assertTrue("header ${header()}", StartPath.await { header() == listOf(word("submenu_instructor"), "1 result") && all(results, "Kelp Harper").isNotEmpty() })
        StartPath.touch(search.window.decorView, all(results, "Kelp Harper").first())
        val instructor = StartPath.follow(search, until = { it is InstructorDetailActivity })
        assertTrue("opened ${instructor.javaClass.simpleName}", instructor is InstructorDetailActivity && carries(instructor, 4070))
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun aProvidersHitWithNoCreationDateSaysNoDate() {
        val main = main { records ->
            records.getAsJsonArray("content-provider").add(records.getAsJsonArray("content-provider")[0].asJsonObject.deepCopy().apply {
                addProperty("id", 4070); addProperty("name", "kelpguild"); remove("datetime_create")
            })
        }
        homeList(main)
        StartPath.tap(main, R.id.searchLayout)
        val search = StartPath.follow(main, until = { it is SearchActivity })
        val field = search.findViewById<EditText>(R.id.etSearch)
        field.setText("kelp")
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertTrue(StartPath.await { search.findViewById<TextView>(R.id.tvCount)?.text?.isNotEmpty() == true })
        val results = search.findViewById<RecyclerView>(R.id.rvSearch)
        chip(search, "submenu_provider")
        assertTrue(StartPath.await { all(results, "kelpguild").isNotEmpty() })
        assertEquals("${word("since")} ", results.findContainingItemView(all(results, "kelpguild").first())!!.findViewById<TextView>(R.id.tv_since).text.toString())
    }

    @Test
    fun aCategorysSearchFindsItsContentsThatHoldTheWord() {
        val main = main()
        val home = homeList(main)
        tapRow(scrollUntil(home, "the Safety chip") { views(home).firstOrNull { it is Chip && it.text == "Safety" } })
        val category = StartPath.follow(main, until = { it is NewCategoryDetailActivity && StartPath.shows(it, "Safety basics") })
        val list = category.findViewById<RecyclerView>(R.id.rvItem)
        tapRow(scrollUntil(list, "the search bar") { list.findViewById(R.id.tv_search) })
        val search = StartPath.follow(category, until = { it is SearchSuggestionActivity })
        assertTrue("reached ${search.javaClass.simpleName}", search is SearchSuggestionActivity)
        val field = search.findViewById<EditText>(R.id.edtSearch)
        field.setText("quiz")
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertTrue(StartPath.await { lists(search).any { all(it, "Fire safety quiz").isNotEmpty() } })
        assertTrue(lists(search).none { all(it, "Safety basics").isNotEmpty() })
    }

    @Test
    fun theSearchFiltersSeeMoreListsEveryCategoryAndTheOneChosenNarrowsTheResults() {
        // seven more categories, each with a fire lesson: more than the filter's category section shows
        val main = main { records ->
            val quiz = records.getAsJsonArray("content").map { it.asJsonObject }.first { it["id"].asInt == 31 }
            for (n in 1..7) {
                records.getAsJsonArray("category").add(JsonParser.parseString("""{"id": ${20 + n}, "name": "Topic $n", "parent_id": 0}"""))
                records.getAsJsonArray("content").add(quiz.deepCopy().apply {
                    addProperty("id", 500 + n); addProperty("name", "Fire lesson $n")
                    add("category", JsonParser.parseString("""{"id": ${20 + n}, "name": "Topic $n"}"""))
                })
            }
        }
        homeList(main)
        StartPath.tap(main, R.id.searchLayout)
        val search = StartPath.follow(main, until = { it is SearchActivity })
        val field = search.findViewById<EditText>(R.id.etSearch)
        field.setText("fire")
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertTrue(StartPath.await { search.findViewById<RecyclerView>(R.id.rvSearch)?.adapter?.itemCount ?: 0 > 0 })
        // the tests' results, and a finger on the Filter they show
        chip(search, "submenu_exam")
        assertTrue(StartPath.await { search.findViewById<TextView>(R.id.tv_content_title).text.toString() == word("submenu_exam") })
        filterButton(search)
        val filter = StartPath.follow(search, until = { it is Search5FilterActivity && StartPath.shows(it, "Topic 1") })
        val filters = filter.findViewById<RecyclerView>(R.id.rv_filter)
        val seeMore = scrollUntil(filters, "the categories' see more") { views(filters).firstOrNull { it.id == R.id.tvSeeMore && it.isShown } } as TextView
        // See more shows its word (in sight, finger-tall, readable), and a finger on it opens the full list
        assertTrue(StartPath.await { StartPath.inSight(seeMore) || filters.scrollBy(0, 50).let { false } })
        assertTrue("See more: \"${seeMore.text}\", ${seeMore.height} px", seeMore.text == "See more" && seeMore.height >= 48 * seeMore.resources.displayMetrics.density)
        StartPath.contrast(seeMore.currentTextColor, StartPath.behind(seeMore)).let { assertTrue("See more reads $it:1", it >= 4.5) }
        StartPath.touch(filter.window.decorView, seeMore)
        val more = StartPath.follow(filter, until = { it is Search5FilterSubLevelActivity && StartPath.shows(it, "Topic 7") })
        assertTrue("reached ${more.javaClass.simpleName}", more is Search5FilterSubLevelActivity)
        tapExactly(more, "Topic 7")
        assertTrue(StartPath.await { views(more.window.decorView).any { it.id == R.id.iv_select && it.isShown } }) // chosen, once the search with it comes
        StartPath.tap(more, R.id.tv_apply)
        StartPath.returnTo(filter, more)
        StartPath.tap(filter, R.id.btn_apply)
        StartPath.returnTo(search, filter)
        val results = search.findViewById<RecyclerView>(R.id.rvSearch)
        assertTrue(StartPath.await { found(results, "Fire drill video").isEmpty() && found(results, "Fire lesson 7").isNotEmpty() })
        assertTrue(found(results, "Fire lesson 1").isEmpty())
    }

    @Test
    fun theSearchFiltersSeeMoreStillOpensAfterTheScreenTurns() {
        val main = main { records ->
            val quiz = records.getAsJsonArray("content").map { it.asJsonObject }.first { it["id"].asInt == 31 }
            for (n in 1..7) {
                records.getAsJsonArray("category").add(JsonParser.parseString("""{"id": ${20 + n}, "name": "Topic $n", "parent_id": 0}"""))
                records.getAsJsonArray("content").add(quiz.deepCopy().apply {
                    addProperty("id", 500 + n); addProperty("name", "Fire lesson $n")
                    add("category", JsonParser.parseString("""{"id": ${20 + n}, "name": "Topic $n"}"""))
                })
            }
        }
        homeList(main)
        StartPath.tap(main, R.id.searchLayout)
        val search = StartPath.follow(main, until = { it is SearchActivity })
        val field = search.findViewById<EditText>(R.id.etSearch)
        field.setText("fire")
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertTrue(StartPath.await { search.findViewById<RecyclerView>(R.id.rvSearch)?.adapter?.itemCount ?: 0 > 0 })
        chip(search, "submenu_exam")
        assertTrue(StartPath.await { search.findViewById<TextView>(R.id.tv_content_title).text.toString() == word("submenu_exam") })
        filterButton(search)
        val first = StartPath.follow(search, until = { it is Search5FilterActivity && StartPath.shows(it, "Topic 1") })
        // the phone turns: the filter is made anew, with the view model it had
        val filter = StartPath.recreate(first)
        assertTrue(StartPath.await { StartPath.shows(filter, "Topic 1") })
        val filters = filter.findViewById<RecyclerView>(R.id.rv_filter)
        val seeMore = scrollUntil(filters, "the categories' see more") { views(filters).firstOrNull { it.id == R.id.tvSeeMore && it.isShown } }
        assertTrue(StartPath.await { StartPath.inSight(seeMore) || filters.scrollBy(0, 50).let { false } })
        StartPath.touch(filter.window.decorView, seeMore)
        val more = StartPath.follow(filter, until = { it is Search5FilterSubLevelActivity && StartPath.shows(it, "Topic 7") })
        assertTrue("reached ${more.javaClass.simpleName}", more is Search5FilterSubLevelActivity)
    }

    @Test
    fun aSearchFromTheCourseListFindsTheCoursesThatHoldTheWord() {
        val main = moreTab()
        tapExactly(main, word("learn"))
        assertTrue(StartPath.await { StartPath.shows(main, word("submenu_course")) })
        tapExactly(main, word("submenu_course"))
        val courses = StartPath.follow(main, until = { it is AllContentActivity && StartPath.shows(it, "Leading a team") })
        // the list's search: a finger on the Search icon its tool bar shows
        val icons = ArrayList<View>()
        assertTrue(StartPath.await { icons.clear(); courses.findViewById<Toolbar>(R.id.tool_bar).findViewsWithText(icons, "Search", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION); icons.any { it.isShown } })
        StartPath.touch(courses.window.decorView, icons.single { it.isShown })
        val search = StartPath.follow(courses, until = { it is SearchContentActivity })
        assertTrue("reached ${search.javaClass.simpleName}", search is SearchContentActivity)
        assertTrue("Cancel reads on the search bar", StartPath.contrast(search.findViewById<TextView>(R.id.tvCancel).currentTextColor, (search.findViewById<View>(R.id.appBarLayout).background as com.google.android.material.shape.MaterialShapeDrawable).fillColor!!.defaultColor) >= 4.5)
        val field = search.findViewById<EditText>(R.id.edtSearch)
        field.setText("lead")
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertTrue(StartPath.await { StartPath.shows(search, "Leading a team") })
        assertTrue(!StartPath.shows(search, "Safety basics"))
    }

    // ---- news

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

    // ---- related content by tag

    @Test
    fun aTagOnADetailListsTheContentsItTagsAndARowOpensOne() {
        val main = main { records ->
            val contents = records.getAsJsonArray("content")
            contents.map { it.asJsonObject }.first { it["id"].asInt == 12 }
                .add("tag_list", JsonParser.parseString("""[{"id": 2, "name": "leadership"}]"""))
            // nine more of the tag's courses: eleven in all, one page of ten and a second page
            val partner = contents.map { it.asJsonObject }.first { it["id"].asInt == 40 }
            for (n in 1..9) contents.add(partner.deepCopy().apply { addProperty("id", 400 + n); addProperty("name", "Leadership talk $n") })
        }
        val provider = open(main, homeList(main), "In-house Academy", below = "Holiday schedule") {
            it is ContentProviderDetailActivity && StartPath.shows(it, "Leading a team")
        }
        StartPath.tap(provider, "Leading a team")
        val course = StartPath.follow(provider, until = { it is CourseDetailActivity && StartPath.shows(it, "leadership") })
        assertTrue("reached ${course.javaClass.simpleName}", course is CourseDetailActivity && StartPath.shows(course, "leadership"))
        tapExactly(course, "leadership")
        val related = StartPath.follow(course, until = { it is RelatedMaterialActivity && StartPath.shows(it, "Negotiation from a partner") })
        assertTrue("related: ${StartPath.windows(related).flatMap(StartPath::texts)}", related is RelatedMaterialActivity)
        val list = related.findViewById<RecyclerView>(R.id.rvItem)
        assertTrue(found(list, "Safety basics").isEmpty()) // another tag's
        scrollTo(list, "Leadership talk 9") // the eleventh, on the tag's second page, shown at the list's end
        val partner = open(related, list, "Negotiation from a partner") { it !is RelatedMaterialActivity }
        assertTrue("opened ${partner.javaClass.simpleName}", partner is CourseDetailActivity && carries(partner, 40))
    }

    @Test
    fun aTagListsFilterOpensWithItsSortAndProviderRows() {
        val main = main { records ->
            records.getAsJsonArray("content").map { it.asJsonObject }.first { it["id"].asInt == 12 }
                .add("tag_list", JsonParser.parseString("""[{"id": 2, "name": "leadership"}]"""))
        }
        val provider = open(main, homeList(main), "In-house Academy", below = "Holiday schedule") { it is ContentProviderDetailActivity && StartPath.shows(it, "Leading a team") }
        StartPath.tap(provider, "Leading a team")
        val course = StartPath.follow(provider, until = { it is CourseDetailActivity && StartPath.shows(it, "leadership") })
        tapExactly(course, "leadership")
        val related = StartPath.follow(course, until = { it is RelatedMaterialActivity && StartPath.shows(it, "Negotiation from a partner") })
        // a finger on the tag row's Filter: the filters the list loaded travel to the filter screen
        StartPath.touch(related.window.decorView, views(related.window.decorView).first { it.id == R.id.layout_filter && it.height > 0 })
        val filter = StartPath.follow(related, until = { it is NewFilterActivity && StartPath.shows(it, word("provider")) })
        assertTrue("${StartPath.windows(filter).flatMap(StartPath::texts)}", filter is NewFilterActivity && StartPath.shows(filter, word("sort_by")))
        // the provider picked and applied narrows the tag's list to that provider's contents
        StartPath.pickInFilterRow(filter, word("provider"), "In-house Academy")
        StartPath.tap(filter, word("apply"))
        // the list starts again with the filter
        StartPath.returnTo(related, filter)
        val narrowed = StartPath.follow(related, until = { it !== related && StartPath.shows(it, "Leading a team") })
        assertTrue(narrowed is RelatedMaterialActivity && narrowed !== related)
        assertFalse(StartPath.await(5_000) { StartPath.shows(narrowed, "Negotiation from a partner") })
    }

    // ---- content provider

    /** Opens the home row showing [text] (below the row showing [below]) and follows until [until]. */
    private fun fromHome(text: String, below: String? = null, change: (JsonObject) -> Unit = {}, until: (Activity) -> Boolean): Activity {
        val main = main(change)
        val screen = open(main, homeList(main), text, below, until)
        assertTrue("reached ${screen.javaClass.simpleName} showing ${StartPath.windows(screen).flatMap(StartPath::texts)}", until(screen))
        return screen
    }

    /** The video of start.json (Fire drill video) among the [records]. */
    private fun video(records: JsonObject): JsonObject = records.getAsJsonArray("content").map { it.asJsonObject }.first { it["id"].asInt == 21 }

    /** Selects the screen's tab at [index] as a tap on it does. */
    private fun tab(screen: Activity, index: Int) {
        screen.findViewById<TabLayout>(R.id.tabLayout).getTabAt(index)!!.select()
    }

    @Test
    fun aProviderShowsItsContentsInstructorsAndAbout() {
        val provider = fromHome("In-house Academy", below = "Holiday schedule") {
            it is ContentProviderDetailActivity && StartPath.shows(it, "Leading a team")
        }
        // home tab: its name and its courses; the instructors tab: its instructor
        assertTrue(StartPath.shows(provider, "In-house Academy"))
        assertTrue(StartPath.shows(provider, "Safety basics"))
        tab(provider, 2)
        assertTrue(StartPath.await { StartPath.shows(provider, "Dana Diaz") })
        // about tab: the provider's own text
        tab(provider, 3)
        assertTrue(StartPath.await { loaded(provider).contains("Our own trainers teach safety and leading.") })
        // a course opens its detail
        tab(provider, 0)
        StartPath.tap(provider, "Leading a team")
        val course = StartPath.follow(provider, until = { it is CourseDetailActivity })
        assertTrue(course is CourseDetailActivity && carries(course, 12))
    }

    @Test
    fun aProvidersHomeListsItsLearningMaterials() {
        val provider = fromHome("In-house Academy", below = "Holiday schedule", change = {
            video(it).add("content_type", JsonParser.parseString("""{"id": 12, "code": "learning_content.learningcontent", "external_code": "internal.learning_material.video"}"""))
        }) { it is ContentProviderDetailActivity && StartPath.shows(it, "Leading a team") }
        // its home tab's learning material row shows the video
        val home = { (provider as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<ProviderHomeFragment>().firstOrNull()?.view }
        assertTrue(StartPath.await { home()?.let { all(it, "Fire drill video").isNotEmpty() } == true })
    }

    @Test
    fun aProvidersPublicLearningsStillListWhenItsLearningCenterIsShownAgain() {
        val provider = fromHome("In-house Academy", below = "Holiday schedule") {
            it is ContentProviderDetailActivity && StartPath.shows(it, "Leading a team")
        }
        // the learning center, on its public learning tab: the provider's workshop
        val center = { (provider as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<LearningCenterFragment>().firstOrNull() }
        val workshop = {
            center()?.childFragmentManager?.fragments?.filterIsInstance<PublicLearningListFragment>()?.firstOrNull()
                ?.view?.findViewById<RecyclerView>(R.id.rvItem)?.let { all(it, "Outside workshop").isNotEmpty() } == true
        }
        val publicLearningTab = {
            val tabs = center()!!.requireView().findViewById<TabLayout>(R.id.tab_layout)
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }
                .first { t -> t.customView?.let { all(it, word("public_learning.publiclearning")).isNotEmpty() } == true }.select()
        }
        tab(provider, 1)
        assertTrue(StartPath.await { center()?.view != null })
        publicLearningTab()
        assertTrue(StartPath.await { workshop() })
        // on to the instructors and the about tab (the learning center's page is let go), then
        // back to the learning center: the workshop is still listed
        tab(provider, 2)
        assertTrue(StartPath.await { StartPath.shows(provider, "Dana Diaz") })
        tab(provider, 3)
        assertTrue(StartPath.await { loaded(provider).contains("Our own trainers teach safety and leading.") })
        assertTrue(StartPath.await { center()?.view == null })
        tab(provider, 2)
        tab(provider, 1)
        assertTrue(StartPath.await { center()?.view != null })
        publicLearningTab()
        assertTrue("the public learnings, back on the learning center", StartPath.await { workshop() })
    }

    @Test
    fun aProvidersInstructorsStillListWhenItsInstructorsTabIsShownAgain() {
        val provider = fromHome("In-house Academy", below = "Holiday schedule") {
            it is ContentProviderDetailActivity && StartPath.shows(it, "Leading a team")
        }
        val instructors = { (provider as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<InstructorListFragment>().firstOrNull() }
        val dana = { instructors()?.view?.findViewById<RecyclerView>(R.id.rvItem)?.let { all(it, "Dana Diaz").isNotEmpty() } == true }
        tab(provider, 2)
        assertTrue(StartPath.await { dana() })
        // on the home tab the instructors' page is let go; shown again, it still lists her
        tab(provider, 0)
        assertTrue(StartPath.await { instructors()?.view == null })
        tab(provider, 2)
        assertTrue("the instructors, back on their tab", StartPath.await { dana() })
    }

    // ---- instructor

    @Test
    fun anInstructorShowsTheContentsSheTeachesAndHerProfile() {
        val instructor = fromHome("Dana Diaz", change = { video(it).add("instructor_list", JsonParser.parseString("""[{"id": 1, "name": "Dana Diaz"}]""")) }) {
            it is InstructorDetailActivity && StartPath.shows(it, "Safety basics")
        }
        assertTrue(StartPath.shows(instructor, "Senior trainer"))
        assertTrue("title: ${StartPath.unfilled(instructor)}", StartPath.windows(instructor).any { all(it, "Instructor").isNotEmpty() })
        assertTrue(!StartPath.shows(instructor, "Leading a team")) // a course she does not teach
        assertTrue(!StartPath.shows(instructor, "No results")) // she teaches a course: no empty-list word over it
        // her video, on the learning materials' tab
        instructor.findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        assertTrue(StartPath.await { StartPath.shows(instructor, "Fire drill video") })
        StartPath.tap(instructor, "See profile")
        val profile = StartPath.follow(instructor, until = { it is InstructorProfileActivity && StartPath.shows(it, "Safety trainer") })
        assertTrue("reached ${profile.javaClass.simpleName}", profile is InstructorProfileActivity)
        assertTrue(StartPath.shows(profile, "dana@example.com"))
        assertTrue(StartPath.shows(profile, "First aid"))
    }

    @Test
    fun aCoursesInstructorsAllShowOnTheirListAndOneOpens() {
        // Leading a team has three instructors (the instructors turned on): its information shows two and a see more
        val main = main { records ->
            records.getAsJsonObject("config").add("instructor-is-enabled", JsonParser.parseString("""{"type_display": "Boolean", "value": true}"""))
            val team = JsonArray()
            for ((id, name) in listOf(2 to "Eli Evans", 3 to "Fay Fox", 4 to "Gus Gray")) {
                records.getAsJsonArray("instructor").add(records.getAsJsonArray("instructor")[0].asJsonObject.deepCopy().apply { addProperty("id", id); addProperty("name", name) })
                team.add(JsonParser.parseString("""{"id": $id, "name": "$name"}"""))
            }
            records.getAsJsonArray("content").map { it.asJsonObject }.first { it["id"].asInt == 12 }.add("instructor_list", team)
        }
        val provider = open(main, homeList(main), "In-house Academy", below = "Holiday schedule") {
            it is ContentProviderDetailActivity && StartPath.shows(it, "Leading a team")
        }
        StartPath.tap(provider, "Leading a team")
        val course = StartPath.follow(provider, until = { it is CourseDetailActivity && StartPath.shows(it, "Leading a team") })
        val information = open(course, lists(course).maxByOrNull { it.height }!!, word("information")) { it is InformationActivity && StartPath.shows(it, "Eli Evans") }
        assertTrue(!StartPath.shows(information, "Gus Gray")) // the third, on the list only
        val list = lists(information).maxByOrNull { it.height }!!
        tapRow(scrollUntil(list, "the instructors' see more") { views(list).firstOrNull { it.id == R.id.btnSeeMore && it.isShown } })
        val instructors = StartPath.follow(information, until = { it is InstructorListActivity && StartPath.shows(it, "Gus Gray") })
        assertTrue("${StartPath.windows(instructors).flatMap(StartPath::texts)}", StartPath.shows(instructors, "Eli Evans") && StartPath.shows(instructors, "Fay Fox"))
        StartPath.tap(instructors, "Gus Gray")
        val instructor = StartPath.follow(instructors, until = { it is InstructorDetailActivity })
        assertTrue("reached ${instructor.javaClass.simpleName}", instructor is InstructorDetailActivity && carries(instructor, 4))
    }

    // ---- learning program

    @Test
    fun aLearningProgramShowsItsContentsAndAbout() {
        val program = fromHome("New joiner program", change = { video(it).add("content_program_list", JsonParser.parseString("[1]")) }) {
            it is LearningProgramDetailActivity && StartPath.shows(it, "Safety basics")
        }
        val courses = lists(program).first { all(it, "Safety basics").isNotEmpty() }
        val leading = scrollTo(courses, "Leading a team")
        assertTrue(lists(program).none { all(it, "Fire safety quiz").isNotEmpty() }) // not in the program
        // its video, on the learning materials' tab
        tab(program, 1)
        assertTrue(StartPath.await { StartPath.shows(program, "Fire drill video") })
        tab(program, 2)
        assertTrue(StartPath.await { loaded(program).contains("Two courses for your first weeks.") })
        tab(program, 0)
        tapRow(leading)
        val course = StartPath.follow(program, until = { it is CourseDetailActivity })
        assertTrue(course is CourseDetailActivity && carries(course, 12))
    }

    /** The views of [list] showing [text], scrolling through all of it. */
    private fun found(list: RecyclerView, text: String): List<TextView> {
        list.scrollToPosition(0)
        val seen = mutableListOf<TextView>()
        StartPath.await(3000) { seen += all(list, text); !list.canScrollVertically(1) || list.scrollBy(0, 200).let { false } }
        seen += all(list, text)
        return seen
    }

    /** The lists shown on the screen. */
    private fun lists(screen: Activity): List<RecyclerView> = StartPath.windows(screen).flatMap(::views).filterIsInstance<RecyclerView>().filter { it.isShown }

    /** The html the screen's web views were given. */
    private fun loaded(screen: Activity): String = StartPath.windows(screen).flatMap(::webViews)
        .joinToString { shadowOf(it).lastLoadDataWithBaseURL?.data ?: shadowOf(it).lastLoadedUrl ?: "" }

    private fun webViews(view: View): List<WebView> = views(view).filterIsInstance<WebView>()

    /** The view and all the views inside it. */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())
}
