package com.talsazo.hrd.start

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import com.talsazo.hrd.ui.main.content.main.exam.detail.ExamDetailActivity
import com.talsazo.hrd.ui.main.content.main.exam.testing.TestingActivity
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import backend.ChatSocket
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import com.google.android.material.button.MaterialButton
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.talsazo.hrd.custom.dialog.custom.DialogContentDetailCustom
import com.talsazo.hrd.ui.main.content.main.course.detail.CourseDetailActivity
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.Shadows.shadowOf
import com.talsazo.hrd.R
import com.talsazo.hrd.custom.dialog.custom.DialogBannerCustom
import com.talsazo.hrd.ui.main.MainActivity
import com.talsazo.hrd.ui.main.content.AllContentActivity
import com.talsazo.hrd.util.NavigationMenu
import com.talsazo.hrd.ui.main.content.minor.playlist.LearningPlaylistActivity
import com.talsazo.hrd.ui.main.content.minor.playlist.list.LearningPlaylistListActivity
import com.talsazo.hrd.ui.main.content.main.classes.detail.ClassesDetailActivity
import com.talsazo.hrd.ui.main.content.main.classprogram.detail.ClassesProgramDetailActivity
import com.talsazo.hrd.ui.main.content.main.classes.detail.enroll.ecertificate.EcertificateActivity
import com.talsazo.hrd.ui.main.content.main.classes.detail.type.location.list.LocationListActivity
import com.talsazo.hrd.ui.main.content.main.live.detail.LiveDetailActivity
import com.talsazo.hrd.ui.main.content.main.live.livechat.LiveChatActivity
import com.talsazo.hrd.ui.main.content.main.onboard.OnboardActivity
import com.talsazo.hrd.ui.main.content.minor.likertsurvey.LikertSurveyActivity
import com.talsazo.hrd.ui.main.content.minor.survey.classes.SurveyActivity
import com.talsazo.hrd.ui.main.content.minor.survey.detail.SurveyDetailActivity
import com.talsazo.hrd.ui.main.content.main.learningrequest.learningresult.LearningResultDetailActivity
import com.talsazo.hrd.ui.main.content.main.learningpathschedule.LearningPathScheduleDetailActivity
import com.talsazo.hrd.ui.main.criteria.CriteriaDetailActivity
import com.talsazo.hrd.ui.main.content.main.pathway.detail.PathwayDetailActivity
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.LearningMaterialDetailActivity
import com.talsazo.hrd.ui.main.content.main.publiclearning.detail.PublicLearningActivity
import com.talsazo.hrd.ui.main.content.minor.scheduleconflict.ScheduleConflictActivity
import com.talsazo.hrd.ui.main.content.minor.session.enroll.EnrollSessionActivity
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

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
     * The records of start.json and program.json, [change]d; the home feed holds program.json's
     * contents (start.json's feed items carry no content_type.external_code, which the feed rows read).
     */
    private fun records(change: (JsonObject) -> Unit): JsonObject =
        BackendServer.data("/backend/start.json", "/backend/program.json").also { records ->
            val program = BackendServer.data("/backend/program.json").getAsJsonArray("content").map { it.asJsonObject["id"].asInt }
            records.getAsJsonArray("content").removeAll { it.asJsonObject["id"].asInt !in program }
            change(records)
        }

    private fun backend(change: (JsonObject) -> Unit = {}): BackendServer =
        BackendServer.start(records(change)).also { server = it; StartPath.pointAt(it) }

    /**
     * The stand-in where the app's own setting for the outside LMS (the api_base resource) points:
     * 127.0.0.1 and its port; the app is pointed at it too.
     */
    private fun backendAtSettings(change: (JsonObject) -> Unit): BackendServer {
        val port = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.api_base)).port
        val records = records(change)
        val deadline = System.currentTimeMillis() + 60_000
        while (true) {
            try {
                return BackendServer.start(port, records).also { server = it; StartPath.pointAt(it) }
            } catch (e: java.net.BindException) {
                // Another run on this machine holds the port for a moment.
                if (System.currentTimeMillis() > deadline) throw e
                Thread.sleep(500)
            }
        }
    }

    @After
    fun tearDown() {
        server?.stop()
        StartPath.tearDown()
    }

    /**
     * Priya's signed-in start (a learner of program.json) to the main screen; she closes the
     * pinned news over the home, if it comes, and scrolls the home down until it shows [row].
     */
    private fun home(row: String): Activity {
        StartPath.signedIn(server!!, PRIYA)
        val main = StartPath.launch(until = { it is MainActivity && banner(it) != null })
        assertTrue("reached ${main.javaClass.simpleName}", main is MainActivity)
        // The pinned news comes over the home unless it was shown today.
        if (StartPath.await(5_000) { banner(main) != null }) banner(main)!!.requireView().findViewById<View>(R.id.iconClose).performClick()
        val list = main.findViewById<RecyclerView>(R.id.rv)
        // Along each row of cards in sight to its end, then further down the home once no row in
        // sight moves (a row still filling, or not yet laid out, doesn't hold the home back), and
        // from the home's end back to its top: a row she passed while it was empty may have filled.
        val shown = StartPath.await {
            StartPath.shows(main, row) || rows(list).filter { card ->
                val before = card.computeHorizontalScrollOffset()
                card.scrollBy(100, 0)
                card.computeHorizontalScrollOffset() != before
            }.ifEmpty { if (list.canScrollVertically(1)) list.scrollBy(0, 100) else list.scrollToPosition(0); null }.let { false }
        }
        // What the home shows once she has looked (a message built before the walk would show its start).
        assertTrue("home shows \"$row\": ${texts(main)}", shown)
        return main
    }

    /** Scrolls [list] down (as a finger does) until the screen shows [text]. */
    private fun scrollUntil(activity: Activity, list: RecyclerView, text: String): Boolean =
        StartPath.await { StartPath.shows(activity, text) || list.scrollBy(0, 40).let { false } }

    /** Taps the view with [id] in the row (or card) that shows the text [label] itself. */
    private fun tapBeside(activity: Activity, label: String, id: Int) {
        beside(activity, label, id).performClick()
    }

    /** The view with [id] in the row (or card) that shows the text [label] itself. */
    private fun beside(activity: Activity, label: String, id: Int): View {
        var view: View = StartPath.windows(activity).firstNotNullOf { exactly(it, label) }
        while (view.findViewById<View>(id) == null) view = view.parent as View
        return view.findViewById(id)
    }

    private fun exactly(view: View, text: String): TextView? = when {
        view.visibility != View.VISIBLE -> null
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { exactly(view.getChildAt(it), text) }
        else -> null
    }

    /** Opens [url] as a browser would, without following a redirect: the status and where it leads. */
    private fun open(url: String): Pair<Int, String?> {
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.instanceFollowRedirects = false
        return connection.responseCode to connection.getHeaderField("Location")
    }

    /** Taps the view with [id] in the topmost window that has one (a dialog over the screen first). */
    private fun tapOnTop(activity: Activity, id: Int) {
        StartPath.windows(activity).reversed().firstNotNullOf { it.findViewById<View>(id) }.performClick()
    }

    private fun rows(view: View): List<RecyclerView> = when {
        view is RecyclerView && view.canScrollHorizontally(1) -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { rows(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun banner(activity: Activity): DialogBannerCustom? =
        (activity as FragmentActivity).supportFragmentManager.findFragmentByTag(DialogBannerCustom::class.java.name) as? DialogBannerCustom

    /** The item dialog the curriculum opens for a tapped item. */
    private fun itemDialog(activity: Activity): DialogContentDetailCustom? =
        fragments((activity as FragmentActivity).supportFragmentManager).filterIsInstance<DialogContentDetailCustom>().firstOrNull { it.dialog?.isShowing == true }

    private fun fragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /** Whether the onboarding's item [name] shows its lock. */
    private fun lockedOnboardItem(activity: Activity, name: String): Boolean {
        var row: View = StartPath.windows(activity).firstNotNullOf { exactly(it, name) }
        while (row.findViewById<View>(R.id.layout_locked_onboard) == null) row = row.parent as View
        return row.findViewById<View>(R.id.layout_locked_onboard).visibility == View.VISIBLE
    }

    /** Whether the item's start button bears the lock. */
    private fun locked(dialog: DialogContentDetailCustom): Boolean =
        dialog.requireView().findViewById<MaterialButton>(R.id.btnView).icon != null

    private fun texts(activity: Activity) = StartPath.windows(activity).flatMap(StartPath::texts)

    // ---- learning path

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun aLearningPathIsEnrolledAndItsSectionsShow() {
        backend { records ->
            // The exam waits for the site tour too.
            val sections = records.getAsJsonArray("learning-path")[0].asJsonObject.getAsJsonArray("sections")
            sections[0].asJsonObject.getAsJsonArray("slots").add(JsonParser.parseString("""{"id": 13, "name": "Site tour", "is_required": true,
                "content": {"id": 33, "name": "Site tour", "image": "", "content_type": {"id": 1, "code": "course.course"}}}"""))
            sections[1].asJsonObject.getAsJsonArray("slots")[0].asJsonObject.add("dependency", JsonParser.parseString("[11, 13]"))
        }
        val main = home("Forklift operator path")
        StartPath.tap(main, "Forklift operator path")
        val detail = StartPath.follow(main, until = { it is PathwayDetailActivity && StartPath.shows(it, "ENROLL") })
        assertTrue("path detail: ${texts(detail)}", detail is PathwayDetailActivity && StartPath.shows(detail, "ENROLL"))
        // its overview counts its views (no one enrolled yet) and names its words: no "null", no bare key
        assertTrue("path views: ${texts(detail)}", StartPath.scrollTo(detail, "0 views") && StartPath.unfilled(detail).isEmpty())
        StartPath.tap(detail, "ENROLL")
        // The path has no class that clashes with her others: the app asks her to confirm.
        assertTrue(StartPath.await { StartPath.shows(detail, "Confirm") })
        StartPath.tap(detail, "Confirm")
        // Enrolled, the screen opens again with her sections.
        val enrolled = StartPath.follow(detail, until = { it !== detail && it is PathwayDetailActivity && StartPath.shows(it, "Curriculum") })
        StartPath.tap(enrolled, "Curriculum")
        assertTrue(StartPath.await { StartPath.shows(enrolled, "Forklift driving exam") })
        // The exam waits for the safety course and the tour: its start is locked, both named beside it.
        StartPath.tap(enrolled, "Forklift driving exam")
        assertTrue(StartPath.await { itemDialog(enrolled) != null })
        val waits = { StartPath.texts(itemDialog(enrolled)!!.requireView()) }
        assertTrue("locked: ${waits()}", locked(itemDialog(enrolled)!!) && StartPath.await { waits().containsAll(listOf("Forklift safety", "Site tour")) })
        // Its content's name shows on the batch line.
        assertTrue("batch: ${waits()}", waits().any { it.endsWith(" : Forklift driving exam") })
        StartPath.wordsOnPanel(enrolled)
        itemDialog(enrolled)!!.dismiss()
        assertTrue(StartPath.await { itemDialog(enrolled) == null })
        // She starts the course: the course screen opens with the path's ids.
        StartPath.tap(enrolled, "Forklift safety")
        assertTrue(StartPath.await { itemDialog(enrolled) != null })
        assertTrue(!locked(itemDialog(enrolled)!!))
        StartPath.tap(enrolled, "Let's start")
        StartPath.covered(enrolled)
        val course = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(CourseDetailActivity::class.java.name, course.component?.className)
        assertEquals(31, course.getIntExtra(CourseDetailActivity.EXTRAS_COURSE_ID, 0))
        assertEquals(301, course.getIntExtra(CourseDetailActivity.EXTRAS_LEARNING_PATH_ID, 0))
        assertEquals(1, course.getIntExtra(CourseDetailActivity.EXTRAS_LEARNING_PATH_SECTION_ID, 0))
        assertEquals(11, course.getIntExtra(CourseDetailActivity.EXTRAS_SLOT_ID, 0))
        // She finishes the course there and the tour (the records say so) and comes back: the course
        // shows done, and the exam is open.
        for (content in listOf(31, 33)) server!!.store().insert("progress", JsonParser.parseString(
            """{"account_id": $PRIYA, "content_id": $content, "status": 3, "percent": 100}""").asJsonObject)
        StartPath.uncovered(enrolled)
        assertTrue("course done: ${texts(enrolled)}", StartPath.await { StartPath.shows(enrolled, "100%") })
        StartPath.tap(enrolled, "Forklift driving exam")
        assertTrue(StartPath.await { itemDialog(enrolled) != null })
        assertTrue(!locked(itemDialog(enrolled)!!))
    }

    /** With gamification on, the path's information page shows the points its challenges give; tapped, the challenges. */
    @Test
    fun aLearningPathsPointsOpenTheChallengesThatGiveThem() {
        backend { records ->
            records.getAsJsonObject("config").add("gamification-is-enabled", JsonParser.parseString("""{"type_display": "Boolean", "value": true}"""))
            records.getAsJsonArray("challenge").add(JsonParser.parseString("""{"id": 3, "account_id": $PRIYA, "content_type": "learning_path.learningpath",
                "content_id": 301, "challenge_id": 11, "point": 40, "is_complete": false, "achievement": "Path finisher",
                "criterias": [{"id": 3, "criteria_code": "complete"}], "is_delete": false}"""))
        }
        val main = home("Forklift operator path")
        StartPath.tap(main, "Forklift operator path")
        // Not enrolled yet: what the path's challenges give in all.
        val detail = StartPath.follow(main, until = { it is PathwayDetailActivity && StartPath.shows(it, "LP-301") })
        assertTrue("path detail: ${texts(detail)}", detail is PathwayDetailActivity && StartPath.await { StartPath.scrollTo(detail, "Total 40 points") })
        StartPath.tap(detail, "Total 40 points")
        val criteria = StartPath.follow(detail, until = { it is CriteriaDetailActivity && StartPath.shows(it, "Path finisher") })
        assertTrue("criteria: ${texts(criteria)}", criteria is CriteriaDetailActivity && StartPath.shows(criteria, "40"))
    }

    /** A path she has finished, whose information names no contact: it congratulates her, and the stand-in keeps that it did. */
    @Test
    fun aFinishedPathWithNoContactCongratulatesHer() {
        backend { records ->
            records.add("learning-path-transaction", JsonParser.parseString("""[
                {"id": 1, "account_id": $PRIYA, "learning_path_id": 301, "datetime_create": "2025-01-10T08:00:00Z"}]"""))
            for (content in listOf(31, 32)) records.getAsJsonArray("progress").add(JsonParser.parseString(
                """{"account_id": $PRIYA, "content_id": $content, "status": 3, "percent": 100}"""))
        }
        val main = home("Forklift operator path")
        StartPath.tap(main, "Forklift operator path")
        val detail = StartPath.follow(main, until = { it is PathwayDetailActivity && StartPath.shows(it, "Curriculum") })
        assertTrue(StartPath.await { fragments((detail as FragmentActivity).supportFragmentManager).any { it is com.talsazo.hrd.ui.main.dialog.CongratsDialog } })
        assertTrue(StartPath.await { server!!.store().first("learning-path-transaction") { it["account_id"].asInt == PRIYA }!!["is_congrats"]?.asBoolean == true })
    }

    /** A push about a path (as Firebase hands it to the app's service) opens the path's schedule page from its notification. */
    @Test
    fun aPushAboutALearningPathOpensItAndSheEnrolsThere() {
        // She has done the path's safety course, all of its first section.
        backend { it.getAsJsonArray("progress").add(JsonParser.parseString("""{"account_id": $PRIYA, "content_id": 31, "status": 3, "percent": 100}""")) }
        StartPath.signedIn(server!!, PRIYA)
        val main = StartPath.launch(until = { it is MainActivity })
        val bundle = android.os.Bundle().apply {
            putString("content_type_name", "learning_path.learningpath")
            putString("content_id", "301")
            putString("title", "A path for you")
            putString("content_name", "Forklift operator path")
        }
        val service = org.robolectric.Robolectric.buildService(com.talsazo.hrd.firebase.FCMService::class.java).create().get()
        val delivery = Thread { service.onMessageReceived(com.google.firebase.messaging.RemoteMessage(bundle)) }.also { it.start() }
        assertTrue(StartPath.await { !delivery.isAlive })
        val notification = shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.app.NotificationManager::class.java)).allNotifications.single()
        notification.contentIntent.send()
        val path = StartPath.follow(main, until = { it is LearningPathScheduleDetailActivity && StartPath.shows(it, "Forklift operator path") })
        assertTrue("path: ${texts(path)}", path is LearningPathScheduleDetailActivity && StartPath.shows(path, "Forklift operator path"))
        // Not enrolled yet: the path's sections and the enrol bar; she enrols and confirms.
        assertTrue("page: ${texts(path)}", StartPath.await { StartPath.shows(path, "Enroll") })
        StartPath.tap(path, R.id.btn_bottom)
        assertTrue(StartPath.await { StartPath.shows(path, "Confirm") })
        StartPath.tap(path, "Confirm")
        assertTrue("enrolled: ${texts(path)}", StartPath.await { server!!.store().first("learning-path-transaction") { it["account_id"].asInt == PRIYA } != null })
        assertTrue("enrolled: ${texts(path)}", StartPath.await { StartPath.shows(path, "Forklift safety") })
        // On the path view she scrolls to the first section and puts a finger on its title: its dialog shows it finished, with no start.
        StartPath.touch(path.window.decorView, path.findViewById(R.id.layoutPath))
        val title = { path.findViewById<View>(R.id.layout_number_section) }
        assertTrue("path view: ${texts(path)}", StartPath.await { title() != null })
        val list = generateSequence(title()) { it.parent as? View }.last { it is RecyclerView } as RecyclerView
        assertTrue("section title: ${texts(path)}", StartPath.await { StartPath.inSight(title()) || list.scrollBy(0, 40).let { false } } && StartPath.texts(title()) == listOf(word("section"), "1"))
        StartPath.touch(path.window.decorView, title())
        assertTrue("section: ${texts(path)}", StartPath.await { StartPath.shows(path, word("section_finish")) })
        assertFalse(StartPath.windows(path).last().findViewById<View>(R.id.btn_confirm).isShown)
    }

    /** Not enrolled, the path's schedule page shows its description under the description title. */
    @Test
    fun aLearningPathsSchedulePageShowsItsDescriptionUnderItsTitle() {
        backend()
        StartPath.signedIn(server!!, PRIYA)
        val main = StartPath.launch(until = { it is MainActivity })
        val bundle = android.os.Bundle().apply {
            putString("content_type_name", "learning_path.learningpath")
            putString("content_id", "301")
            putString("title", "A path for you")
            putString("content_name", "Forklift operator path")
        }
        val service = org.robolectric.Robolectric.buildService(com.talsazo.hrd.firebase.FCMService::class.java).create().get()
        val delivery = Thread { service.onMessageReceived(com.google.firebase.messaging.RemoteMessage(bundle)) }.also { it.start() }
        assertTrue(StartPath.await { !delivery.isAlive })
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.app.NotificationManager::class.java)).allNotifications.single().contentIntent.send()
        val path = StartPath.follow(main, until = { it is LearningPathScheduleDetailActivity && StartPath.shows(it, "Enroll") })
        val description = "From safety to the driving test."
        assertTrue("page: ${texts(path)}", StartPath.scrollTo(path, description))
        fun all(view: View): List<TextView> = when {
            view.visibility != View.VISIBLE -> emptyList()
            view is TextView -> listOf(view).filter { it.text.toString() == description }
            view is ViewGroup -> (0 until view.childCount).flatMap { all(view.getChildAt(it)) }
            else -> emptyList()
        }
        val rows = StartPath.windows(path).flatMap(::all).map { StartPath.texts(it.parent as View) }
        assertTrue("rows: $rows", rows.any { word("description") in it })
    }

    /** A public playlist holding the path: from its curriculum the path's schedule page opens. */
    @Test
    fun aLearningPathInAPlaylistOpensItsSchedulePage() {
        backend { records ->
            records.getAsJsonObject("config").add("learning-playlist-is-enabled", JsonParser.parseString("""{"type_display": "Boolean", "value": true}"""))
            records.add("playlist-content", JsonParser.parseString("""[{"id": 1, "playlist_id": 1, "content_id": 301, "is_removable": false}]"""))
        }
        StartPath.signedIn(server!!, PRIYA)
        val main = StartPath.launch(until = { it is MainActivity })
        StartPath.selectTab(main, NavigationMenu.MORE)
        val playlists = word("submenu_playlist")
        assertTrue("more: ${texts(main)}", StartPath.await { StartPath.scrollTo(main, playlists) })
        StartPath.tap(main, playlists)
        val explore = StartPath.follow(main, until = { it is LearningPlaylistListActivity && StartPath.shows(it, "Safety first") })
        StartPath.tap(explore, "Safety first")
        val manage = StartPath.follow(explore, until = { it is LearningPlaylistActivity && StartPath.shows(it, word("start_learning")) })
        StartPath.tap(manage, word("start_learning"))
        val playlist = StartPath.follow(manage, until = { it !== manage && it is LearningPlaylistActivity && StartPath.shows(it, "Safety first") })
        assertTrue("playlist: ${texts(playlist)}", StartPath.await { StartPath.scrollTo(playlist, "Forklift operator path") })
        StartPath.tap(playlist, "Forklift operator path")
        val path = StartPath.follow(playlist, until = { it is LearningPathScheduleDetailActivity && StartPath.shows(it, "Forklift safety") })
        assertTrue("path: ${texts(path)}", path is LearningPathScheduleDetailActivity && StartPath.shows(path, "Forklift operator path"))
    }

    /** The dictionary's English word for [key] (every key the screens read has one). */
    private fun word(key: String): String = server!!.store().document("dict").getAsJsonObject("en").get(key)?.asString ?: throw AssertionError("no word for \"$key\"")

    // ---- class

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun aClassIsEnrolledInASessionWithItsLocationAndCertificate() {
        backend()
        val main = home("Warehouse first aid")
        StartPath.tap(main, "Warehouse first aid")
        val detail = StartPath.follow(main, until = { it is ClassesDetailActivity && StartPath.shows(it, "EV-401") })
        assertTrue("class detail: ${texts(detail)}", StartPath.shows(detail, "0/20 Enrolled"))
        // She enrols from the bottom bar and confirms.
        StartPath.tap(detail, R.id.btnBottom)
        assertTrue(StartPath.await { StartPath.shows(detail, "Confirm") })
        StartPath.tap(detail, "Confirm")
        // Enrolled (no class of hers at the same time), she picks her session and reserves it.
        val sessions = StartPath.follow(detail, until = { it !is ClassesDetailActivity })
        assertTrue(sessions is EnrollSessionActivity && StartPath.await { StartPath.shows(sessions, "Morning session") })
        // Every session shows its box, before it is picked too.
        val box = { name: String -> beside(sessions, name, R.id.layout_check).let { it.isShown && it.height > 0 } }
        assertTrue("box", box("Morning session"))
        StartPath.tap(sessions, "Morning session")
        // Her pick bears its mark.
        assertTrue("mark: ${texts(sessions)}", StartPath.await { (beside(sessions, "Morning session", R.id.icon_check) as ImageView).let { it.isShown && it.drawable != null } })
        assertTrue("box", scrollUntil(sessions, sessions.findViewById(R.id.rv_item), "Afternoon session") && box("Afternoon session"))
        StartPath.tap(sessions, "${word("reserve")}(1)")
        assertTrue(StartPath.await { StartPath.shows(sessions, "Are you sure you want to reserve?") })
        tapOnTop(sessions, R.id.btnSubmit)
        // The class opens again on her enrolled page: her session with its room.
        val enrolled = StartPath.follow(sessions, until = { it is ClassesDetailActivity && StartPath.shows(it, "1/20 Enrolled") })
        val page = enrolled.findViewById<RecyclerView>(R.id.rvItem)
        assertTrue("enrolled count: ${texts(enrolled)}", StartPath.shows(enrolled, "1/20 Enrolled"))
        // her progress counts her check-ins out of the class's sessions, the curriculum its items
        assertTrue("check-ins: ${texts(enrolled)}", scrollUntil(enrolled, page, "(0 out of 2)") && scrollUntil(enrolled, page, "2 items"))
        assertTrue("her session: ${texts(enrolled)}", scrollUntil(enrolled, page, "Morning session") && StartPath.shows(enrolled, "A, Training room A"))
        assertTrue(scrollUntil(enrolled, page, "Information"))
        StartPath.tap(enrolled, "Information")
        val information = StartPath.follow(enrolled, until = { it !is ClassesDetailActivity && StartPath.shows(it, "Overview") })
        assertTrue("views: ${texts(information)}", scrollUntil(information, information.findViewById(R.id.rvItem), "1 view") && StartPath.unfilled(information).isEmpty())
        // The class's rooms: the first one here, all of them a tap away.
        assertTrue(scrollUntil(information, information.findViewById(R.id.rvItem), "1 Harbour Road"))
        assertTrue(StartPath.shows(information, "Training room A") && StartPath.shows(information, "See all"))
        tapBeside(information, "Location", R.id.btnSeeMore)
        val locations = StartPath.follow(information, until = { it is LocationListActivity })
        assertTrue("locations: ${texts(locations)}", locations is LocationListActivity && scrollUntil(locations, locations.findViewById(R.id.rvItem), "Loading bay 3") && StartPath.shows(locations, "North warehouse"))
        // Her certificate waits for her attendance.
        assertTrue(scrollUntil(enrolled, page, "E-certificate"))
        StartPath.tap(enrolled, "E-certificate")
        val before = StartPath.follow(enrolled, until = { it is EcertificateActivity && StartPath.shows(it, "First aid certificate") })
        assertTrue(before is EcertificateActivity && StartPath.await { StartPath.shows(before, "Download") })
        assertFalse(before.findViewById<View>(R.id.btnDownload).isEnabled)
        // At the session the trainer scans her QR code: the class's records hold her attendance.
        val enrolment = server!!.store().first("event-enroll") { it["account_id"].asInt == PRIYA }
        server!!.store().update("event-enroll", enrolment["id"].asInt,
            JsonParser.parseString("""{"checked_in": [41]}""").asJsonObject)
        StartPath.tap(enrolled, "E-certificate")
        val after = StartPath.follow(enrolled, until = { it is EcertificateActivity && it !== before && StartPath.shows(it, "First aid certificate") })
        assertTrue(after !== before && StartPath.await { after.findViewById<View>(R.id.btnDownload).isEnabled })
    }

    /** A session with no place left is dimmed and her tap picks nothing; a session that gives no capacity is listed too. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun aFullSessionIsNotPickedAndOneWithoutACapacityIsListed() {
        backend { records ->
            val list = records.getAsJsonArray("event").map { it.asJsonObject }.first { it["id"].asInt == 401 }.getAsJsonArray("sessions")
            list[0].asJsonObject.addProperty("capacity", 1)
            list[1].asJsonObject.remove("capacity")
            records.add("event-enroll", JsonParser.parseString("""[{"id": 1, "account_id": 1, "event_id": 401, "sessions": [41], "checked_in": []}]"""))
        }
        val main = home("Warehouse first aid")
        StartPath.tap(main, "Warehouse first aid")
        val detail = StartPath.follow(main, until = { it is ClassesDetailActivity && StartPath.shows(it, "EV-401") })
        StartPath.tap(detail, R.id.btnBottom)
        assertTrue(StartPath.await { StartPath.shows(detail, "Confirm") })
        StartPath.tap(detail, "Confirm")
        val sessions = StartPath.follow(detail, until = { it !is ClassesDetailActivity })
        assertTrue(sessions is EnrollSessionActivity && StartPath.await { StartPath.shows(sessions, "Morning session") })
        StartPath.tap(sessions, "Morning session")
        StartPath.await(1_000) { false }
        assertFalse("full session picked", StartPath.shows(sessions, "${word("reserve")}(1)"))
        assertTrue("no capacity: ${texts(sessions)}", scrollUntil(sessions, sessions.findViewById(R.id.rv_item), "Afternoon session"))
    }

    /**
     * The class page's related row: each related content with its provider, its type read on the row, a live with its times.
     * The class has no seat limit (capacity 0): its count, the unlimited mark and its word read on one line.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun aClassPageShowsItsRelatedContentsWithTheirProviders() {
        backend { records -> records.getAsJsonArray("event").map { it.asJsonObject }.first { it["id"].asInt == 401 }.addProperty("capacity", 0) }
        val main = home("Warehouse first aid")
        StartPath.tap(main, "Warehouse first aid")
        val detail = StartPath.follow(main, until = { it is ClassesDetailActivity && StartPath.shows(it, "EV-401") })
        val (count, mark, unit) = listOf(R.id.tvEnrolled, R.id.iconUnlimited, R.id.tvUnlimited).map { beside(detail, "Warehouse first aid", it) }
        assertEquals("0 / " to word("enrolled"), (count as TextView).text.toString() to (unit as TextView).text.toString())
        assertTrue("mark in sight with a picture", StartPath.inSight(mark) && (mark as ImageView).drawable != null)
        val (c, m, u) = listOf(count, mark, unit).map { Rect().apply { it.getGlobalVisibleRect(this) } }
        assertTrue("one line: $c $m $u", c.right <= m.left && m.right <= u.left && m.centerY() in c.top..c.bottom && m.centerY() in u.top..u.bottom)
        assertTrue("related: ${texts(detail)}", scrollUntil(detail, detail.findViewById(R.id.rvItem), "Monday safety briefing (live)"))
        assertTrue("related: ${texts(detail)}", StartPath.shows(detail, "Forklift operator path") && StartPath.shows(detail, "by In-house Academy") && !StartPath.shows(detail, "by null"))
        assertTrue("live's times", Regex("\\d\\d:\\d\\d - \\d\\d:\\d\\d").matches((beside(detail, "Monday safety briefing (live)", R.id.tvTimeLayoutTime) as TextView).text))
        assertTrue(scrollUntil(detail, detail.findViewById(R.id.rvItem), "Lean warehousing (online)"))
        for (type in listOf("Learning path", "Class program", "Onboarding", "Public learning")) StartPath.windows(detail).firstNotNullOf { exactly(it, type) }
            .let { assertTrue(type, StartPath.contrast(it.currentTextColor, StartPath.behind(it)) >= 4.5) }
    }

    /** Her enrolled class page ends with the class's related contents too. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun anEnrolledClassPageShowsItsRelatedContents() {
        backend { records ->
            records.add("event-enroll", JsonParser.parseString(
                """[{"id": 1, "account_id": $PRIYA, "event_id": 401, "sessions": [41], "checked_in": []}]"""))
        }
        val main = home("Warehouse first aid")
        StartPath.tap(main, "Warehouse first aid")
        val enrolled = StartPath.follow(main, until = { it is ClassesDetailActivity && StartPath.shows(it, "1/20 Enrolled") })
        assertTrue("related: ${texts(enrolled)}", scrollUntil(enrolled, enrolled.findViewById(R.id.rvItem), "Monday safety briefing (live)"))
    }

    // ---- class program

    @Test
    fun aClassProgramListsItsClassesAndOpensOne() {
        backend()
        val main = home("Forklift licence programme")
        StartPath.tap(main, "Forklift licence programme")
        // Its classes to come and its past ones, each on its tab.
        val program = StartPath.follow(main, until = { it is ClassesProgramDetailActivity && StartPath.shows(it, "Warehouse first aid") })
        assertTrue("program: ${texts(program)}", StartPath.shows(program, "Upcoming (2)") && StartPath.shows(program, "Past (1)"))
        StartPath.tap(program, "Past (1)")
        assertTrue(StartPath.await { StartPath.shows(program, "Forklift theory 2024") })
        StartPath.tap(program, "Upcoming (2)")
        StartPath.tap(program, "Warehouse first aid")
        val detail = StartPath.follow(program, until = { it is ClassesDetailActivity && StartPath.shows(it, "EV-401") })
        assertTrue("class: ${texts(detail)}", detail is ClassesDetailActivity && StartPath.shows(detail, "Warehouse first aid"))
    }

    /** A class whose time meets a session she has picked in another class is not enrolled: the clash is shown. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun aClassClashingWithOneSheAttendsShowsTheClashInsteadOfEnrolling() {
        backend { records ->
            records.add("event-enroll", JsonParser.parseString(
                """[{"id": 1, "account_id": $PRIYA, "event_id": 401, "sessions": [41], "checked_in": []}]"""))
            records.add("cancel-choice", JsonParser.parseString("""[{"id": 1, "name": "Attending the other class"}]"""))
        }
        val main = home("Forklift licence programme")
        StartPath.tap(main, "Forklift licence programme")
        val program = StartPath.follow(main, until = { it is ClassesProgramDetailActivity && StartPath.shows(it, "Warehouse first aid") })
        assertTrue(scrollUntil(program, program.findViewById(R.id.rvItem), "Forklift practice"))
        StartPath.tap(program, "Forklift practice")
        val detail = StartPath.follow(program, until = { it is ClassesDetailActivity && StartPath.shows(it, "EV-403") })
        StartPath.tap(detail, R.id.btnBottom)
        assertTrue(StartPath.await { StartPath.shows(detail, "Confirm") })
        StartPath.tap(detail, "Confirm")
        val clash = StartPath.follow(detail, until = { it is ScheduleConflictActivity && StartPath.shows(it, "Warehouse first aid") })
        assertTrue("clash: ${texts(clash)}", clash is ScheduleConflictActivity && StartPath.shows(clash, "Warehouse first aid"))
        assertTrue("clash row: ${texts(clash)}", StartPath.shows(clash, "ID : EV-401") && StartPath.unfilled(clash).isEmpty())
        assertTrue(server!!.store().where("event-enroll") { it["event_id"].asInt == 403 }.isEmpty())
        // She gives up the class she attends, for the first reason offered: the choice is logged and that enrolment ends.
        // "Confirm to enroll" is a button in sight, its word on the tint the code gives it; she taps it by its word.
        val confirm = StartPath.find(clash, word("confirm_to_enroll"))!!
        assertTrue("confirm button", StartPath.inSight(confirm) && confirm.background != null && StartPath.contrast(confirm.currentTextColor, confirm.backgroundTintList!!.defaultColor) >= 4.5)
        StartPath.tap(clash, word("confirm_to_enroll"))
        assertTrue(StartPath.await { StartPath.shows(clash, "Attending the other class") })
        StartPath.tap(clash, "Enroll")
        assertTrue(StartPath.await { clash.isFinishing })
        val log = server!!.store().first("schedule-conflict-log") { it["content_id"].asInt == 403 }
        assertEquals("[{\"id\":401,\"content_type\":\"event.event\",\"transaction_id\":0}]", log["canceled_content_list"].toString())
        assertEquals("[1]", log["reason_list"].toString())
        assertTrue(server!!.store().where("event-enroll") { it["event_id"].asInt == 401 }.isEmpty())
    }

    // ---- More > Learn, on the shipped records (start.json and program.json)

    /** Priya's signed-in start to More > Learn > the list [kind] names, until [until] holds on it. */
    private fun learn(kind: String, until: (Activity) -> Boolean): Activity {
        server = StartPath.backend("/backend/start.json", "/backend/program.json")
        StartPath.signedIn(server!!, PRIYA)
        val main = StartPath.launch(until = { it is MainActivity })
        StartPath.selectTab(main, NavigationMenu.MORE)
        assertTrue("more: ${texts(main)}", StartPath.await { StartPath.scrollTo(main, word("learn")) })
        StartPath.tap(main, word("learn"))
        assertTrue("learn: ${texts(main)}", StartPath.await { StartPath.scrollTo(main, word(kind)) })
        StartPath.tap(main, word(kind))
        return StartPath.follow(main, until = { it is AllContentActivity && until(it) })
    }

    /** Learning paths: the list opens on the shipped paths (path 301 has a start and an end, which its card formats). */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun theLearningPathsListOpensOnTheShippedRecords() {
        val paths = learn("submenu_learning_path") { StartPath.shows(it, "Forklift operator path") }
        assertTrue("paths: ${texts(paths)}", StartPath.shows(paths, "Forklift operator path"))
    }

    /** Class programs: its tabs and its programs, a program's row with its next class's date and its classes; a class's row, its places. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun classProgramsShowsItsTabsAndItsList() {
        val page = learn("submenu_event_program") { StartPath.shows(it, "Forklift licence programme") }
        assertTrue("class programs: ${texts(page)}", StartPath.shows(page, "Forklift licence programme") && StartPath.shows(page, word("class_program")))
        val row = { id: Int -> (beside(page, "Forklift licence programme", id) as TextView).text.toString() }
        assertEquals("10 Mar 2030 | 3 classes", row(R.id.tvDateStart) + " | " + row(R.id.tvContentType))
        StartPath.tap(page, word("event"))
        assertTrue("classes: ${texts(page)}", StartPath.await { StartPath.shows(page, "Warehouse first aid") && StartPath.shows(page, "0/20 ${word("enrolled")}") })
    }

    // ---- live session

    @Test
    fun aLiveSessionIsJoinedAndItsStreamPlays() {
        backend()
        val main = home("Monday safety briefing (live)")
        StartPath.tap(main, "Monday safety briefing (live)")
        val detail = StartPath.follow(main, until = { it is LiveDetailActivity && it.findViewById<RecyclerView>(R.id.rv_item)?.adapter != null })
        val page = detail.findViewById<RecyclerView>(R.id.rv_item)
        assertTrue("live: ${texts(detail)}", scrollUntil(detail, page, "LV-601"))
        // She enrols and confirms; the page comes again with the way in.
        StartPath.tap(detail, R.id.btnEnroll)
        assertTrue(StartPath.await { StartPath.shows(detail, "Confirm") })
        StartPath.tap(detail, "Confirm")
        // Enrolled, the live's picture shows it on air with its viewers; she taps it to watch.
        assertTrue(StartPath.await { StartPath.shows(detail, "Live") && detail.findViewById<View>(R.id.img_center_layoutCenter)?.isShown == true })
        assertTrue("materials: ${texts(detail)}", scrollUntil(detail, page, "1 Material"))
        page.scrollToPosition(0)
        assertTrue("join: ${texts(detail)}", scrollUntil(detail, page, "Join live"))
        // Her finger on the picture's watch mark reaches the centre's listener.
        var watch: View = detail.findViewById(R.id.img_center_layoutCenter)
        while (!watch.isClickable) watch = watch.parent as View
        watch.performClick()
        // The live screen joins (the stand-in records it) and its player opens the stream the
        // stand-in serves.
        val live = StartPath.follow(detail, until = { it is LiveChatActivity })
        assertTrue(live is LiveChatActivity)
        val stream = "${server!!.url()}api/live/v2/601/stream/index.m3u8"
        val player = live.findViewById<PlayerView>(R.id.player_view)
        assertTrue(StartPath.await { server!!.store().first("live-enroll") { it["account_id"].asInt == PRIYA }["joined"]?.asBoolean == true })
        assertEquals(stream, player.player?.currentMediaItem?.localConfiguration?.uri.toString())
        assertTrue(StartPath.await { player.player?.playbackState == Player.STATE_BUFFERING && player.player?.playerError == null })
        // On air, the player shows across the screen and nothing says the live or its comments have ended.
        assertTrue(StartPath.await { player.isShown && player.width > 0 })
        assertTrue(texts(live).toString(), listOf("This live has ended", "Thank you for watching", "Comments are closed").none { StartPath.shows(live, it) })
        // With the live on screen the main thread comes to rest between its ticks.
        // (the player's own thread posts to it now and then: it is to come to rest within a few seconds)
        assertTrue(StartPath.await(5_000) { shadowOf(Looper.getMainLooper()).run { idle(); isIdle } })
    }

    /** A comment Priya writes on the live is kept with its comments and reaches Bob, watching it on his own socket. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun aCommentOnALiveIsKeptAndReachesAnotherWatcher() {
        backend { it.add("live-enroll", JsonParser.parseString("""[{"id": 1, "account_id": $PRIYA, "live_id": 601}]""")) }
        // The chat host (the live's socket beside the chat's) in front of the stand-in: the app's one address.
        val chat = ChatSocket.start(server!!)
        try {
            org.koin.core.context.GlobalContext.get().get<app.config.ConfigStore>().setClusterBaseUrlPath(chat.apiUrl())
            val heard = java.util.concurrent.LinkedBlockingQueue<String>()
            val bob = okhttp3.OkHttpClient().newWebSocket(okhttp3.Request.Builder()
                .url("${chat.apiUrl().removeSuffix("api/")}websocket/live/app/user/601/?Authorization=${server!!.signIn(2)}").build(),
                object : okhttp3.WebSocketListener() {
                    override fun onMessage(webSocket: okhttp3.WebSocket, text: String) {
                        heard.add(text)
                    }
                })
            val main = home("Monday safety briefing (live)")
            StartPath.tap(main, "Monday safety briefing (live)")
            val detail = StartPath.follow(main, until = { it is LiveDetailActivity && it.findViewById<RecyclerView>(R.id.rv_item)?.adapter != null })
            val page = detail.findViewById<RecyclerView>(R.id.rv_item)
            assertTrue("join: ${texts(detail)}", scrollUntil(detail, page, "Join live"))
            var watch: View = detail.findViewById(R.id.img_center_layoutCenter)
            while (!watch.isClickable) watch = watch.parent as View
            watch.performClick()
            val live = StartPath.follow(detail, until = { it is LiveChatActivity })
            assertTrue(live is LiveChatActivity)
            // The live's comments so far, as their rows show them, and the box to write one.
            val comments = live.findViewById<RecyclerView>(R.id.rv_item)
            fun rows(): List<String> {
                @Suppress("UNCHECKED_CAST") val adapter = comments.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
                return (0 until adapter.itemCount).flatMap { at ->
                    adapter.createViewHolder(comments, adapter.getItemViewType(at)).also { adapter.bindViewHolder(it, at) }.itemView.let(StartPath::texts)
                }
            }
            assertTrue(StartPath.await { rows().containsAll(listOf("Morning all, sound is clear.", "Slides are up on the portal.")) })
            assertTrue(StartPath.await { live.findViewById<View>(R.id.edt_chat).isShown })
            live.findViewById<android.widget.EditText>(R.id.edt_chat).setText("Is the east exit open?")
            StartPath.tap(live, R.id.icon_send)
            // Kept with the live's comments, shown on her screen and heard on Bob's socket.
            assertTrue(StartPath.await { server!!.store().where("live-message") { it["account_id"].asInt == PRIYA && it["message"].asString == "Is the east exit open?" }.size == 1 })
            assertTrue(rows().toString(), StartPath.await { "Is the east exit open?" in rows() })
            // On this phone's screen the list has room under the player and the live's header: her comment shows in it.
            assertTrue("the comment on the screen", StartPath.await {
                (0 until comments.childCount).map { comments.getChildAt(it) }.any { it.getGlobalVisibleRect(android.graphics.Rect()) && "Is the east exit open?" in StartPath.texts(it) }
            })
            val deadline = System.currentTimeMillis() + 10_000
            var comment: JsonObject? = null
            while (comment == null && System.currentTimeMillis() < deadline) {
                val frame = heard.poll(500, java.util.concurrent.TimeUnit.MILLISECONDS)?.let { JsonParser.parseString(it).asJsonObject } ?: continue
                if (frame["event"].asString == "message") comment = frame["data"].asJsonObject
            }
            assertEquals("Is the east exit open?", comment?.get("message")?.asString)
            assertEquals(PRIYA, comment!!["account"].asJsonObject["id"].asInt)
            bob.close(1000, null)
        } finally {
            chat.stop()
        }
    }

    /** The live's stream is down: the player stops and the screen offers to try again; a finger on it opens the live afresh. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun aLiveWhoseStreamIsDownOpensAgainByAFingerOnTryAgain() {
        backend {
            it.add("live-enroll", JsonParser.parseString("""[{"id": 1, "account_id": $PRIYA, "live_id": 601}]"""))
            it.getAsJsonArray("live").map { live -> live.asJsonObject }.first { live -> live["id"].asInt == 601 }.addProperty("status_rtmp", false)
        }
        val chat = ChatSocket.start(server!!)
        try {
            org.koin.core.context.GlobalContext.get().get<app.config.ConfigStore>().setClusterBaseUrlPath(chat.apiUrl())
            val main = home("Monday safety briefing (live)")
            StartPath.tap(main, "Monday safety briefing (live)")
            val detail = StartPath.follow(main, until = { it is LiveDetailActivity && it.findViewById<RecyclerView>(R.id.rv_item)?.adapter != null })
            assertTrue("join: ${texts(detail)}", scrollUntil(detail, detail.findViewById(R.id.rv_item), "Join live"))
            var watch: View = detail.findViewById(R.id.img_center_layoutCenter)
            while (!watch.isClickable) watch = watch.parent as View
            watch.performClick()
            val live = StartPath.follow(detail, until = { it is LiveChatActivity })
            val reload = live.findViewById<View>(R.id.layout_reload)
            assertTrue(StartPath.await { reload.isShown })
            StartPath.touch(live.window.decorView, reload)
            val again = StartPath.follow(live, until = { it !== live && it is LiveChatActivity })
            assertTrue(live.isFinishing && again !== live && again is LiveChatActivity)
        } finally {
            chat.stop()
        }
    }

    /** A rerun's poll result shows under the player once her finger moves the time bar past it; a finger on its header folds it and opens it again. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun aRerunsPollResultShowsUnderThePlayerAndAFingerOnItsHeaderFoldsIt() {
        backend {
            it.add("live-enroll", JsonParser.parseString("""[{"id": 1, "account_id": $PRIYA, "live_id": 601}]"""))
            val rerun = it.getAsJsonArray("live").map { live -> live.asJsonObject }.first { live -> live["id"].asInt == 601 }
            rerun.addProperty("status", 5)
            rerun.add("segments", JsonParser.parseString("""["1.ts", "2.ts", "3.ts", "4.ts"]"""))
            it.add("live-question", JsonParser.parseString("""[{"id": 1, "live_id": 601, "code": "question_result", "duration": 3, "detail": {"id": 7,
                "type": 1, "value": "Which exit is nearest?", "choice": [{"id": "1", "value": "East", "percent": 60, "count": 3, "datetime_create": ""}]}}]"""))
        }
        val main = home("Monday safety briefing (live)")
        StartPath.tap(main, "Monday safety briefing (live)")
        val detail = StartPath.follow(main, until = { it is LiveDetailActivity && it.findViewById<RecyclerView>(R.id.rv_item)?.adapter != null })
        var watch: View = detail.findViewById(R.id.img_center_layoutCenter)
        while (!watch.isClickable) watch = watch.parent as View
        watch.performClick()
        val live = StartPath.follow(detail, until = { it is LiveChatActivity })
        // The recording's 24 s on the player's time bar; her finger at its middle passes the result (at 3 s).
        val player = live.findViewById<PlayerView>(R.id.player_view)
        assertTrue(StartPath.await { player.player!!.duration > 0 && player.findViewById<View>(R.id.exo_progress).isShown })
        StartPath.touch(live.window.decorView, player.findViewById(R.id.exo_progress))
        val header = live.findViewById<View>(R.id.layoutQuestionHeader)
        assertTrue(StartPath.await { StartPath.inSight(header) && StartPath.inSight(StartPath.find(live, "East")) })
        StartPath.touch(live.window.decorView, header)
        assertTrue(StartPath.await { !StartPath.inSight(StartPath.find(live, "East")) })
        StartPath.touch(live.window.decorView, header)
        assertTrue(StartPath.await { StartPath.inSight(StartPath.find(live, "East")) })
    }

    // ---- onboarding

    @Test
    fun anOnboardingMovesOnToTheNextSectionOnceAnItemIsFinished() {
        backend()
        val main = home("Welcome to the warehouse")
        StartPath.tap(main, "Welcome to the warehouse")
        val onboard = StartPath.follow(main, until = { it is OnboardActivity && it.findViewById<RecyclerView>(R.id.rvItem)?.adapter != null })
        val page = onboard.findViewById<RecyclerView>(R.id.rvItem)
        assertTrue("onboarding: ${texts(onboard)}", scrollUntil(onboard, page, "Picking and packing") && StartPath.shows(onboard, "(0 out of 2)"))
        assertTrue("onboarding: ${StartPath.unfilled(onboard)}", StartPath.unfilled(onboard).isEmpty())
        // Day two waits for day one: its item is locked, and tapping it names what it waits for.
        assertTrue(lockedOnboardItem(onboard, "Picking and packing"))
        StartPath.tap(onboard, "Picking and packing")
        assertTrue(StartPath.await { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true })
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.contains("Site tour"))
        ShadowAlertDialog.getLatestAlertDialog().dismiss()
        // She starts day one's course, with the onboarding's ids.
        StartPath.tap(onboard, "Site tour")
        val course = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(CourseDetailActivity::class.java.name, course.component?.className)
        assertEquals(33, course.getIntExtra(CourseDetailActivity.EXTRAS_COURSE_ID, 0))
        assertEquals(701, course.getIntExtra(CourseDetailActivity.EXTRAS_ONBOARD_ID, 0))
        assertEquals(71, course.getIntExtra(CourseDetailActivity.EXTRAS_ONBOARD_SECTION_ID, 0))
        // She finishes it there (the course's records say so); the course screen hands back its
        // result and the onboarding moves on: day two opens.
        server!!.store().insert("progress", JsonParser.parseString(
            """{"account_id": $PRIYA, "content_id": 33, "status": 3, "percent": 100}""").asJsonObject)
        shadowOf(onboard).receiveResult(course, Activity.RESULT_OK, null)
        assertTrue("moved on: ${texts(onboard)}", StartPath.await { StartPath.shows(onboard, "(1 out of 2)") })
        assertTrue(scrollUntil(onboard, page, "Picking and packing") && !lockedOnboardItem(onboard, "Picking and packing"))
        StartPath.tap(onboard, "Picking and packing")
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(34, next.getIntExtra(CourseDetailActivity.EXTRAS_COURSE_ID, 0))
        assertEquals(72, next.getIntExtra(CourseDetailActivity.EXTRAS_ONBOARD_SECTION_ID, 0))
    }

    /**
     * Priya opens her picker onboarding's surveys ("Additional") and takes its team spirit check, a
     * Likert survey: its detail is asked in the onboarding's slot, her answer is kept, and the
     * detail then shows the survey as taken.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun aSurveyOfAnOnboardingIsAnsweredFromItsSurveys() {
        backend()
        val main = home("Picker onboarding")
        StartPath.tap(main, "Picker onboarding")
        val onboard = StartPath.follow(main, until = { it is OnboardActivity && it.findViewById<RecyclerView>(R.id.rvItem)?.adapter != null })
        assertTrue("onboarding: ${texts(onboard)}", scrollUntil(onboard, onboard.findViewById(R.id.rvItem), "2 surveys"))
        StartPath.tap(onboard, "2 surveys")
        val list = StartPath.follow(onboard, until = { it is SurveyActivity && StartPath.shows(it, "Team spirit check") })
        StartPath.tap(list, "Team spirit check")
        val detail = StartPath.follow(list, until = { it is SurveyDetailActivity && StartPath.shows(it, "Team spirit check") })
        assertTrue("survey: ${texts(detail)}", StartPath.await { detail.findViewById<View>(R.id.btn_survey)?.isEnabled == true })
        StartPath.tap(detail, R.id.btn_survey)
        val survey = StartPath.follow(detail, until = { it is LikertSurveyActivity && StartPath.shows(it, "My team shows me how things are done") })
        assertTrue("likert: ${texts(survey)}", survey is LikertSurveyActivity)
        val submit = survey.findViewById<TextView>(R.id.btnNext)
        StartPath.windows(survey).firstNotNullOf { it.findViewById<View>(R.id.iv_value_6)?.takeIf(View::isShown) }.performClick()
        assertTrue(StartPath.await { submit.backgroundTintList?.defaultColor != survey.getColor(R.color.grey) })
        StartPath.tap(survey, word("submit"))
        // sent: the success dialog comes, and its button closes the survey
        val done = { StartPath.windows(survey).reversed().firstNotNullOfOrNull { it.findViewById<View>(R.id.btn_submit)?.takeIf(View::isShown) } }
        assertTrue("sent: ${texts(survey)}", StartPath.await { done() != null })
        assertEquals("6", server!!.store().first("survey-answer") { it["account_id"].asInt == PRIYA && it["survey_id"].asInt == 339 }!!
            .getAsJsonObject("answers")["33911"].asString)
        done()!!.performClick()
        assertTrue(StartPath.await { survey.isFinishing })
        shadowOf(detail).receiveResult(survey.intent, shadowOf(survey).resultCode, shadowOf(survey).resultIntent)
        assertTrue("taken: ${texts(detail)}", StartPath.await { StartPath.shows(detail, word("survey_already_taken")) })
    }

    /** Her points on the onboarding: the more-info beside them lists its challenges, done and to do. */
    @Test
    fun anOnboardingsPointsOpenTheChallengesThatGiveThem() {
        backend { records ->
            records.getAsJsonObject("config").add("gamification-is-enabled",
                JsonParser.parseString("""{"type_display": "Boolean", "value": true}"""))
        }
        val main = home("Welcome to the warehouse")
        StartPath.tap(main, "Welcome to the warehouse")
        val onboard = StartPath.follow(main, until = { it is OnboardActivity && StartPath.shows(it, "Current 50 Points") })
        assertTrue("onboarding: ${texts(onboard)}", onboard is OnboardActivity && StartPath.shows(onboard, "Current 50 Points"))
        StartPath.tap(onboard, R.id.icon_more_info)
        val criteria = StartPath.follow(onboard, until = { it is CriteriaDetailActivity && StartPath.shows(it, "Ready for the floor") })
        // The one she has done, with its date, then the one still to do.
        assertTrue("criteria: ${texts(criteria)}", criteria is CriteriaDetailActivity && StartPath.shows(criteria, "Completed") && StartPath.shows(criteria, "50"))
        assertTrue(scrollUntil(criteria, criteria.findViewById(R.id.rvItem), "Early finisher") && StartPath.shows(criteria, "30"))
    }

    // ---- public learning

    @Test
    @Config(qualifiers = "w360dp-h640dp") // a phone
    fun aPublicLearningOpensTheOutsideLmsSignedInWithAnAuthCode() {
        backendAtSettings { records ->
            records.getAsJsonObject("config").add("ecosystem-is-enabled",
                JsonParser.parseString("""{"type_display": "Boolean", "value": true}"""))
        }
        val main = home("Lean warehousing (online)")
        StartPath.tap(main, "Lean warehousing (online)")
        val detail = StartPath.follow(main, until = { it is PublicLearningActivity && StartPath.shows(it, "Go to content") })
        assertTrue(StartPath.shows(detail, "Partner LMS") && StartPath.shows(detail, "Kim Lee"))
        // Its play picture stands on the button, beside the words.
        val (icon, button) = listOf(R.id.icon, R.id.btn_enroll).map { android.graphics.Rect().also { r -> detail.findViewById<View>(it).getGlobalVisibleRect(r) } }
        assertTrue("$icon on $button", !icon.isEmpty && button.contains(icon))
        // Go to content: the app asks the LMS for an auth code and opens its sign-in page in the
        // browser, bound for the course.
        StartPath.tap(detail, "Go to content")
        val browser = StartPath.await { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()?.action == Intent.ACTION_VIEW }
        assertTrue(browser)
        val page = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.data!!
        val code = page.getQueryParameter("auth_code")!!
        assertEquals("${server!!.url()}lms/login", page.toString().substringBefore("?"))
        assertEquals("${server!!.url()}lms/course/801", page.getQueryParameter("redirect_url"))
        // The browser signs in with the code, once, and goes on to the course; opened again, the
        // content shows her learning it.
        assertEquals(302 to "${server!!.url()}lms/course/801", open(page.toString()))
        assertEquals(401, open(page.toString()).first)
        assertEquals(PRIYA, server!!.store().first("lms-auth-code") { it["code"].asString == code }["account_id"].asInt)
        StartPath.tap(main, "Lean warehousing (online)")
        val again = StartPath.follow(main, until = { it is PublicLearningActivity && it !== detail && StartPath.shows(it, "Continue learning") })
        assertTrue("again: ${texts(again)}", again !== detail && StartPath.shows(again, "Continue learning"))
        // Continue learning opens her course again through a new sign-in page.
        StartPath.tap(again, "Continue learning")
        assertTrue(StartPath.await { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()?.action == Intent.ACTION_VIEW })
        assertEquals("${server!!.url()}lms/course/801", shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.data!!.getQueryParameter("redirect_url"))
    }

    /** The home's public learning sources, See all: a source lists its public learnings, and she enrols in one through the outside LMS. */
    @Test
    @Config(qualifiers = "w360dp-h640dp") // a phone
    fun aPublicLearningFromItsSourceIsEnrolledIn() {
        backendAtSettings { records ->
            records.getAsJsonObject("config").add("ecosystem-is-enabled",
                JsonParser.parseString("""{"type_display": "Boolean", "value": true}"""))
        }
        val main = home("Partner LMS courses")
        val list = main.findViewById<RecyclerView>(R.id.rv)
        val row = list.findContainingItemView(StartPath.find(main, "Partner LMS courses")!!)!!
        list.findViewHolderForAdapterPosition(list.getChildAdapterPosition(row) - 1)!!.itemView.findViewById<View>(R.id.btnSeeAll).performClick()
        // All public learning: the sources' cards (their logos), the partner's first
        fun lists(view: View): List<RecyclerView> = (if (view is RecyclerView) listOf(view) else emptyList()) +
            if (view is ViewGroup) (0 until view.childCount).flatMap { lists(view.getChildAt(it)) } else emptyList()
        val sources = { lists(main.window.decorView).firstOrNull { it !== list && it.isShown && (it.adapter?.itemCount ?: 0) == 3 } }
        assertTrue("sources: ${texts(main)}", StartPath.await { StartPath.shows(main, word("all_public_learnings")) && sources()?.findViewHolderForAdapterPosition(1) != null })
        sources()!!.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertTrue("list: ${texts(main)}", StartPath.await { StartPath.shows(main, "Lean warehousing (online)") })
        StartPath.tap(main, "Lean warehousing (online)")
        val detail = StartPath.follow(main, until = { it is PublicLearningActivity && StartPath.shows(it, "Go to content") })
        // Go to content: the LMS's sign-in page opens in the browser with a code, which enrols her
        StartPath.tap(detail, "Go to content")
        assertTrue(StartPath.await { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()?.action == Intent.ACTION_VIEW })
        val page = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.data!!
        assertEquals(302 to "${server!!.url()}lms/course/801", open(page.toString()))
        detail.finish()
        StartPath.tap(main, "Lean warehousing (online)")
        val again = StartPath.follow(main, until = { it is PublicLearningActivity && it !== detail && StartPath.shows(it, "Continue learning") })
        assertTrue("again: ${texts(again)}", again !== detail && StartPath.shows(again, "Continue learning"))
        assertTrue(server!!.store().first("lms-session") { it["account_id"].asInt == PRIYA } != null)
    }

    /** The sources' page, made anew while it holds their answer (as on a return to it from a back stack), lists them again. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun thePublicLearningSourcesListAgainWhenTheirPageIsMadeAnew() {
        backend { records ->
            records.getAsJsonObject("config").add("ecosystem-is-enabled", JsonParser.parseString("""{"type_display": "Boolean", "value": true}"""))
        }
        val main = home("Partner LMS courses")
        val list = main.findViewById<RecyclerView>(R.id.rv)
        val row = list.findContainingItemView(StartPath.find(main, "Partner LMS courses")!!)!!
        list.findViewHolderForAdapterPosition(list.getChildAdapterPosition(row) - 1)!!.itemView.findViewById<View>(R.id.btnSeeAll).performClick()
        fun lists(view: View): List<RecyclerView> = (if (view is RecyclerView) listOf(view) else emptyList()) +
            if (view is ViewGroup) (0 until view.childCount).flatMap { lists(view.getChildAt(it)) } else emptyList()
        val sources = { lists(main.window.decorView).firstOrNull { it !== list && it.isShown && (it.adapter?.itemCount ?: 0) == 3 } }
        assertTrue("sources: ${texts(main)}", StartPath.await { sources()?.findViewHolderForAdapterPosition(1) != null })
        val manager = (main as FragmentActivity).supportFragmentManager
        val page = manager.fragments.first { it is com.talsazo.hrd.ui.main.content.main.publiclearning.list.contentsource.PublicLearningSourceFragment }
        manager.beginTransaction().detach(page).commitNow()
        manager.beginTransaction().attach(page).commitNow()
        assertTrue("sources again: ${texts(main)}", StartPath.await { sources()?.findViewHolderForAdapterPosition(1) != null })
    }

    /** Her request to count a public learning, from its link: she uploads her result's file and sends it for approval. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp") // a phone
    fun aPublicLearningsResultIsUploadedAndSentForApproval() {
        val result = learningResult()
        // She taps "Upload file", picks her result's file (the picker, another app, hands it back) and it is stored.
        val file = java.io.File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "lean-result.pdf")
        file.writeText("%PDF-1.4 lean warehousing result\n%%EOF\n")
        assertTrue(StartPath.find(result, "Upload file")!!.getGlobalVisibleRect(android.graphics.Rect()))
        StartPath.tap(result, "Upload file")
        val picker = shadowOf(result).peekNextStartedActivityForResult()
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)?.action)
        shadowOf(result).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        assertTrue("uploaded: ${texts(result)}", StartPath.await { StartPath.shows(result, "lean-result.pdf") })
        val stored = server!!.store().first("public-learning-upload") { it["name"].asString == "lean-result.pdf" }
        assertTrue(stored["is_stored"].asBoolean)
        assertEquals("%PDF-1.4 lean warehousing result\n%%EOF\n", String(server!!.store().blob(stored["file_path"].asString)))
        // She sends it: the request waits for approval.
        assertTrue("submit: ${texts(result)}", StartPath.scrollTo(result, "Submit"))
        StartPath.tap(result, "Submit")
        assertTrue(StartPath.await { StartPath.windows(result).any { it.findViewById<View>(R.id.btnConfirm) != null } })
        tapOnTop(result, R.id.btnConfirm)
        assertTrue("sent: ${texts(result)}", StartPath.await { StartPath.shows(result, "Waiting for approval") })
        assertEquals(1, server!!.store().find("content-request", 901)["status"].asInt)
    }

    /** Her public request's link (as the app's notification or e-mail gives it), opened as Android opens it, to its result. */
    private fun learningResult(): Activity {
        backend()
        StartPath.signedIn(server!!, PRIYA)
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://academy.example/public-request/901")).addCategory(Intent.CATEGORY_BROWSABLE)
            .setClass(RuntimeEnvironment.getApplication(), com.talsazo.hrd.ui.login.splashscreen.SplashScreenActivity::class.java)
        val splash = org.robolectric.Robolectric.buildActivity(com.talsazo.hrd.ui.login.splashscreen.SplashScreenActivity::class.java, link).setup().get()
        val result = StartPath.follow(splash, until = { it is LearningResultDetailActivity && StartPath.shows(it, "Lean warehousing (online)") })
        assertTrue("result: ${texts(result)}", result is LearningResultDetailActivity && StartPath.shows(result, "PR-901"))
        assertTrue(StartPath.await { StartPath.shows(result, "Upload file") })
        return result
    }

    /** The result's file is required: sent without one, the file's row asks for it and nothing is sent. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h1400dp")
    fun aResultWithoutItsFileIsNotSent() {
        val result = learningResult()
        assertTrue(StartPath.await { result.findViewById<View>(R.id.btn_submit)?.isShown == true })
        StartPath.tap(result, R.id.btn_submit)
        assertTrue(StartPath.await { result.findViewById<View>(R.id.tvFileAlert)?.isShown == true })
        assertFalse(StartPath.windows(result).any { it.findViewById<View>(R.id.btnConfirm) != null })
        assertEquals(0, server!!.store().find("content-request", 901)["status"].asInt)
    }

    // ---- what is taken in a path's slot

    /** On the exam's page (opened in a context), she starts the test, picks [answer] and submits: her attempt is scored. */
    private fun takeExam(exam: Activity, answer: String) {
        assertTrue("exam: ${texts(exam)}", StartPath.await { StartPath.scrollTo(exam, "Start test") })
        StartPath.tap(exam, "Start test")
        val testing = StartPath.follow(exam, until = { it is TestingActivity && StartPath.shows(it, answer) })
        assertTrue("testing: ${texts(testing)}", testing is TestingActivity)
        (StartPath.find(testing, answer)!!.parent.parent as ViewGroup).let { row ->
            (0 until row.childCount).map(row::getChildAt).filterIsInstance<RadioButton>().single().performClick()
        }
        StartPath.tap(testing, R.id.btn_submit)
        assertTrue(StartPath.await { testing.isFinishing || StartPath.windows(testing).any { it.findViewById<View>(R.id.btnOk)?.isShown == true } })
        StartPath.windows(testing).reversed().firstNotNullOfOrNull { it.findViewById<View>(R.id.btnOk)?.takeIf(View::isShown) }?.performClick()
        assertTrue(StartPath.await { testing.isFinishing })
        StartPath.returnTo(exam, testing)
        assertTrue("scored: ${texts(exam)}", StartPath.await { StartPath.scrollTo(exam, ": 1/1") })
    }

    private fun progressOf(content: Int) = server!!.store().first("progress") { it["account_id"].asInt == PRIYA && it["content_id"].asInt == content }

    /**
     * Enrolled in a plain path and a scheduled one (type_learning_path 1), Priya takes each one's
     * exam from its curriculum: the exam is asked in the path's slot, her attempt is kept, and the
     * path counts the item done.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun anExamTakenInAPlainAndInAScheduledPathMovesThePath() {
        backend { records ->
            records.add("learning-path-transaction", JsonParser.parseString("""[
                {"id": 1, "account_id": $PRIYA, "learning_path_id": 302, "datetime_create": "2025-01-10T08:00:00Z"},
                {"id": 2, "account_id": $PRIYA, "learning_path_id": 303, "datetime_create": "2025-01-10T08:00:00Z"}]"""))
        }
        val main = home("Warehouse safety path")
        for ((path, type, exam, answer) in listOf(listOf("Warehouse safety path", 0, "Warehouse rules quiz", "Walking pace"),
                listOf("Night shift path", 1, "Night shift quiz", "The night supervisor"))) {
            path as String; exam as String; answer as String
            assertTrue("home: ${texts(main)}", StartPath.scrollTo(main, path))
            StartPath.tap(main, path)
            val detail = StartPath.follow(main, until = { it is PathwayDetailActivity && StartPath.shows(it, "Curriculum") })
            StartPath.tap(detail, "Curriculum")
            assertTrue("path: ${texts(detail)}", StartPath.await { StartPath.shows(detail, exam) })
            StartPath.tap(detail, exam)
            assertTrue(StartPath.await { itemDialog(detail) != null })
            StartPath.tap(detail, "Let's start")
            StartPath.covered(detail)
            val examScreen = StartPath.follow(detail, until = { it is ExamDetailActivity })
            assertEquals(type, examScreen.intent.getIntExtra(ExamDetailActivity.EXTRAS_LEARNINGPATH_TYPE, -1))
            takeExam(examScreen, answer)
            val id = server!!.store().first("exam") { it["name"].asString == exam }!!["id"].asInt
            assertEquals(3, progressOf(id)!!["status"].asInt)
            examScreen.finish()
            StartPath.returnTo(detail, examScreen)
            StartPath.uncovered(detail)
            detail.finish()
            // opened again from the home, the path's curriculum shows the quiz done
            StartPath.tap(main, path)
            val again = StartPath.follow(main, until = { it is PathwayDetailActivity && it !== detail && StartPath.shows(it, "Curriculum") })
            StartPath.tap(again, "Curriculum")
            assertTrue("path moved: ${texts(again)}", StartPath.await { StartPath.shows(again, exam) && StartPath.shows(again, "100%") })
            again.finish()
        }
    }

    /**
     * Enrolled in the plain path, Priya plays its loading bay tour from the curriculum: the video's
     * stamp is asked in the path's section, and the path counts the item done.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun aVideoWatchedInAPathCountsForItsItem() {
        backend { records ->
            records.add("learning-path-transaction", JsonParser.parseString("""[
                {"id": 1, "account_id": $PRIYA, "learning_path_id": 302, "datetime_create": "2025-01-10T08:00:00Z"}]"""))
        }
        val main = home("Warehouse safety path")
        assertTrue(StartPath.scrollTo(main, "Warehouse safety path"))
        StartPath.tap(main, "Warehouse safety path")
        val detail = StartPath.follow(main, until = { it is PathwayDetailActivity && StartPath.shows(it, "Curriculum") })
        StartPath.tap(detail, "Curriculum")
        assertTrue("path: ${texts(detail)}", StartPath.await { StartPath.shows(detail, "Loading bay tour") })
        StartPath.tap(detail, "Loading bay tour")
        assertTrue(StartPath.await { itemDialog(detail) != null })
        StartPath.tap(detail, "Let's start")
        StartPath.covered(detail)
        // enrolled as it opens, the video's screen opens again enrolled
        val opened = StartPath.follow(detail, until = { it is LearningMaterialDetailActivity })
        val video = StartPath.follow(opened, until = { it is LearningMaterialDetailActivity && it !== opened }) as LearningMaterialDetailActivity
        assertTrue("video: ${texts(video)}", StartPath.await { StartPath.shows(video, "A short walk along the bays.") })
        var play: View = video.findViewById(R.id.imgCenterLayoutCenter)
        while (!play.isClickable && play.parent is View) play = play.parent as View
        play.performClick()
        // she watches it to its end (the stand-in's two-second recording) and leaves it
        assertTrue(StartPath.await { video.exoPlayer.player?.playbackState == Player.STATE_ENDED })
        video.onBackPressed()
        assertTrue(StartPath.await { progressOf(332)?.get("status")?.asInt == 3 })
        StartPath.returnTo(detail, video)
        StartPath.uncovered(detail)
        detail.finish()
        // opened again from the home, the path's curriculum shows the tour done
        StartPath.tap(main, "Warehouse safety path")
        val again = StartPath.follow(main, until = { it is PathwayDetailActivity && it !== detail && StartPath.shows(it, "Curriculum") })
        StartPath.tap(again, "Curriculum")
        assertTrue("path moved: ${texts(again)}", StartPath.await { StartPath.shows(again, "Loading bay tour") && StartPath.shows(again, "100%") })
    }

    /**
     * Enrolled in the plain path, Priya opens its Survey tab and the path feedback row there: the
     * survey opens in the path's section and slot, she answers it, it shows taken, and the path
     * counts the item done.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun aPathsSurveyIsOpenedFromItsSurveyTabAndAnswered() {
        backend { records ->
            records.add("learning-path-transaction", JsonParser.parseString("""[
                {"id": 1, "account_id": $PRIYA, "learning_path_id": 302, "datetime_create": "2025-01-10T08:00:00Z"}]"""))
        }
        val main = home("Warehouse safety path")
        StartPath.tap(main, "Warehouse safety path")
        val path = StartPath.follow(main, until = { it is PathwayDetailActivity && StartPath.shows(it, word("survey")) })
        StartPath.tap(path, word("survey"))
        assertTrue("survey tab: ${texts(path)}", StartPath.await { StartPath.shows(path, "Path feedback") })
        StartPath.tap(path, "Path feedback")
        val detail = StartPath.follow(path, until = { it is SurveyDetailActivity && StartPath.shows(it, "Path feedback") })
        assertTrue("survey: ${texts(detail)}", StartPath.await { detail.findViewById<View>(R.id.btn_survey)?.isEnabled == true })
        StartPath.tap(detail, R.id.btn_survey)
        val form = StartPath.follow(detail, until = { it is com.talsazo.hrd.ui.main.content.minor.form.survey.SurveyFormActivity && StartPath.find(it, "Very clear") is RadioButton })
        (StartPath.find(form, "Very clear") as RadioButton).performClick()
        val next = form.findViewById<View>(R.id.btnNext)
        assertTrue(StartPath.await { next.isEnabled })
        next.performClick()
        // sent: the success dialog comes, its button closes the form, and the detail shows it taken
        val done = { StartPath.windows(form).reversed().firstNotNullOfOrNull { it.findViewById<View>(R.id.btn_submit)?.takeIf(View::isShown) } }
        assertTrue("sent: ${texts(form)}", StartPath.await { done() != null })
        done()!!.performClick()
        assertTrue(StartPath.await { form.isFinishing })
        shadowOf(detail).receiveResult(form.intent, shadowOf(form).resultCode, shadowOf(form).resultIntent)
        assertTrue("taken: ${texts(detail)}", StartPath.await { StartPath.shows(detail, word("survey_already_taken")) })
        assertEquals("1", server!!.store().first("survey-answer") { it["account_id"].asInt == PRIYA && it["survey_id"].asInt == 950 }!!
            .getAsJsonObject("answers")["95011"].asString)
        assertEquals(3, progressOf(950)!!["status"].asInt)
    }

    /**
     * Enrolled in a class with a material list, Priya opens its curriculum (the class's material
     * groups and their slots) and takes the quiz there: the exam's page, its start and its
     * question are asked in the class's slot, her answer is kept with her attempt, and the class
     * counts the slot done once the test is scored. Then she sends the class's survey from its
     * list's pen: its row shows the check and no pen.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun anExamIsTakenInAClassFromItsMaterialList() {
        backend { records ->
            records.add("event-enroll", JsonParser.parseString(
                """[{"id": 1, "account_id": $PRIYA, "event_id": 405, "sessions": [46], "checked_in": []}]"""))
        }
        val main = home("Forklift first aid refresher")
        StartPath.tap(main, "Forklift first aid refresher")
        val detail = StartPath.follow(main, until = { it is ClassesDetailActivity && StartPath.shows(it, "EV-405") })
        assertTrue("class: ${texts(detail)}", scrollUntil(detail, detail.findViewById(R.id.rvItem), "Curriculum"))
        StartPath.tap(detail, "Curriculum")
        val materials = StartPath.follow(detail, until = { it !is ClassesDetailActivity && StartPath.shows(it, "First aid quiz") })
        assertTrue("materials: ${texts(materials)}", StartPath.shows(materials, "First aid quiz") && StartPath.shows(materials, word("material_for_all_session")))
        StartPath.tap(materials, "First aid quiz")
        val exam = StartPath.follow(materials, until = { it is ExamDetailActivity })
        assertTrue("exam: ${texts(exam)}", StartPath.await { StartPath.scrollTo(exam, "Start test") })
        StartPath.tap(exam, "Start test")
        val testing = StartPath.follow(exam, until = { it is TestingActivity && StartPath.shows(it, "Make the place safe") })
        assertTrue("testing: ${texts(testing)}", testing is TestingActivity && StartPath.shows(testing, "What do you do first at an accident?"))
        (StartPath.find(testing, "Make the place safe")!!.parent.parent as ViewGroup).let { row ->
            (0 until row.childCount).map(row::getChildAt).filterIsInstance<RadioButton>().single().performClick()
        }
        StartPath.tap(testing, R.id.btn_submit)
        val attempt = { server!!.store().first("exam-attempt") { it["account_id"].asInt == PRIYA && it["exam_id"].asInt == 337 } }
        assertTrue(StartPath.await { attempt()?.getAsJsonObject("answers")?.get("33701")?.asString == "2" })
        // asked to confirm (unless handed in at once), the test is scored and closes, and the class counts its slot done
        assertTrue(StartPath.await { testing.isFinishing || StartPath.windows(testing).any { it.findViewById<View>(R.id.btnOk)?.isShown == true } })
        StartPath.windows(testing).reversed().firstNotNullOfOrNull { it.findViewById<View>(R.id.btnOk)?.takeIf(View::isShown) }?.performClick()
        assertTrue("testing: ${texts(testing)}", StartPath.await { testing.isFinishing })
        assertTrue(StartPath.await { server!!.store().first("slot-progress") { it["event_id"]?.asInt == 405 && it["slot_id"].asInt == 40211 }?.get("status")?.asInt == 30 })
        // the class's survey (Additional): a finger on its pen, her answer sent, and its row shows the check and no pen
        assertTrue("class: ${texts(detail)}", scrollUntil(detail, detail.findViewById(R.id.rvItem), "1 survey"))
        StartPath.tap(detail, "1 survey")
        val surveys = StartPath.follow(detail, until = { it is SurveyActivity && StartPath.shows(it, "Refresher feedback") })
        val pen = { beside(surveys, "Refresher feedback", R.id.layout_icon_pen) }
        assertTrue("pen: ${texts(surveys)}", pen().isShown)
        StartPath.touch(surveys.window.decorView, pen())
        val form = StartPath.follow(surveys, until = { it is com.talsazo.hrd.ui.main.content.minor.form.survey.SurveyFormActivity && StartPath.find(it, "Very useful") is RadioButton })
        (StartPath.find(form, "Very useful") as RadioButton).performClick()
        val next = form.findViewById<View>(R.id.btnNext)
        assertTrue(StartPath.await { next.isEnabled })
        next.performClick()
        val done = { StartPath.windows(form).reversed().firstNotNullOfOrNull { it.findViewById<View>(R.id.btn_submit)?.takeIf(View::isShown) } }
        assertTrue("sent: ${texts(form)}", StartPath.await { done() != null })
        done()!!.performClick()
        assertTrue(StartPath.await { form.isFinishing })
        StartPath.returnTo(surveys, form)
        assertTrue("sent row: ${texts(surveys)}", StartPath.await { beside(surveys, "Refresher feedback", R.id.icon_check).isShown && !pen().isShown })
    }

    /** Enrolled in a class, Priya puts a finger on "My QR code" above its schedule: her check-in QR code shows. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun aClassesOwnQrCodeShowsByAFingerOnMyQrCode() {
        backend { records ->
            records.add("event-enroll", JsonParser.parseString(
                """[{"id": 1, "account_id": $PRIYA, "event_id": 401, "sessions": [41], "checked_in": []}]"""))
        }
        val main = home("Warehouse first aid")
        StartPath.tap(main, "Warehouse first aid")
        val detail = StartPath.follow(main, until = { it is ClassesDetailActivity && StartPath.shows(it, "EV-401") })
        val page = detail.findViewById<RecyclerView>(R.id.rvItem)
        assertTrue("class: ${texts(detail)}", scrollUntil(detail, page, "My QR code"))
        val qr = detail.findViewById<View>(R.id.layoutQrcode)
        assertTrue(StartPath.await { StartPath.inSight(qr) || page.scrollBy(0, 40).let { false } })
        StartPath.touch(detail.window.decorView, qr)
        assertTrue(StartPath.await { StartPath.windows(detail).last().findViewById<ImageView>(R.id.imgQrcode)
            ?.let { it.drawable is android.graphics.drawable.BitmapDrawable && it.width >= 200 * it.resources.displayMetrics.density } == true })
    }

    /** Picks the choice that shows [answer] on the testing screen's question. */
    private fun choose(testing: Activity, answer: String) =
        (StartPath.find(testing, answer)!!.parent.parent as ViewGroup).let { row ->
            (0 until row.childCount).map(row::getChildAt).filterIsInstance<RadioButton>().single().performClick()
        }

    /**
     * Priya takes her picker onboarding's quiz of two sections: Next hands in the first and opens
     * the second, Submit asks her to confirm, her attempt is scored, the test closes on the exam's
     * page showing her pass, and the onboarding counts the quiz done. Then the exam in the
     * onboarding's course, from the course's curriculum there, the same.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun anExamOfTwoSectionsIsTakenInAnOnboarding() {
        backend()
        val main = home("Picker onboarding")
        StartPath.tap(main, "Picker onboarding")
        val onboard = StartPath.follow(main, until = { it is OnboardActivity && StartPath.shows(it, "(0 out of 4)") })
        assertTrue("onboarding: ${texts(onboard)}", scrollUntil(onboard, onboard.findViewById(R.id.rvItem), "Picker quiz"))
        StartPath.tap(onboard, "Picker quiz")
        val exam = StartPath.follow(onboard, until = { it is ExamDetailActivity })
        assertTrue("exam: ${texts(exam)}", StartPath.await { StartPath.scrollTo(exam, "Start test") })
        StartPath.tap(exam, "Start test")
        val testing = StartPath.follow(exam, until = { it is TestingActivity && StartPath.shows(it, "The packing table") })
        choose(testing, "The packing table")
        listOf(R.id.btn_next, R.id.btn_skip_next).map { testing.findViewById<View>(it) }.single { it.isShown }.performClick()
        assertTrue("second section: ${texts(testing)}", StartPath.await { StartPath.shows(testing, "When do you scan an item?") })
        choose(testing, "As you pick it")
        StartPath.tap(testing, R.id.btn_submit)
        assertTrue(StartPath.await { StartPath.shows(testing, "You will not be able to edit it after confirming.") })
        StartPath.windows(testing).reversed().firstNotNullOf { it.findViewById<View>(R.id.btnOk)?.takeIf(View::isShown) }.performClick()
        val attempt = { server!!.store().first("exam-attempt") { it["account_id"].asInt == PRIYA && it["exam_id"].asInt == 335 } }
        assertTrue(StartPath.await { attempt()?.get("is_finished")?.asBoolean == true })
        assertEquals(2.0, attempt()!!["score"].asDouble, 0.0)
        assertTrue(StartPath.await { progressOf(335)?.get("status")?.asInt == 3 })
        // the test closes on its result, the exam's page shows it, and back from there the onboarding counts its quiz done
        assertTrue("testing: ${texts(testing)}", StartPath.await { testing.isFinishing })
        StartPath.returnTo(exam, testing)
        assertTrue("exam: ${texts(exam)}", StartPath.await { exam.findViewById<TextView>(R.id.tv_enroll)?.text == word("pass") })
        exam.onBackPressed()
        StartPath.returnTo(onboard, exam)
        assertTrue("onboarding moved: ${texts(onboard)}", StartPath.await { StartPath.shows(onboard, "(1 out of 4)") })
        // its course lists its own slots there: the course's exam, taken there, moves the course and the onboarding's course item
        assertTrue(scrollUntil(onboard, onboard.findViewById(R.id.rvItem), "Racking basics"))
        StartPath.tap(onboard, "Racking basics")
        val course = StartPath.follow(onboard, until = { it is CourseDetailActivity && StartPath.shows(it, "Racking basics") })
        assertTrue("course: ${texts(course)}", StartPath.scrollTo(course, "Rack check"))
        StartPath.tap(course, "Rack check")
        val check = StartPath.follow(course, until = { it is ExamDetailActivity })
        assertTrue("exam: ${texts(check)}", StartPath.await { StartPath.scrollTo(check, "Start test") })
        StartPath.tap(check, "Start test")
        val test = StartPath.follow(check, until = { it is TestingActivity && StartPath.shows(it, "On the lowest shelf") })
        choose(test, "On the lowest shelf")
        StartPath.tap(test, R.id.btn_submit)
        assertTrue(StartPath.await { StartPath.shows(test, "You will not be able to edit it after confirming.") })
        StartPath.windows(test).reversed().firstNotNullOf { it.findViewById<View>(R.id.btnOk)?.takeIf(View::isShown) }.performClick()
        assertTrue(StartPath.await { progressOf(333)?.get("percent")?.asInt == 50 })
        assertTrue("testing: ${texts(test)}", StartPath.await { test.isFinishing })
        StartPath.returnTo(check, test)
        assertTrue("exam: ${texts(check)}", StartPath.await { check.findViewById<TextView>(R.id.tv_enroll)?.text == word("pass") })
        check.onBackPressed()
        StartPath.returnTo(course, check)
        listOf(course, onboard).forEach(Activity::finish)
        StartPath.tap(main, "Picker onboarding")
        val again = StartPath.follow(main, until = { it is OnboardActivity && it !== onboard && it.findViewById<RecyclerView>(R.id.rvItem)?.adapter != null })
        assertTrue("onboarding: ${texts(again)}", scrollUntil(again, again.findViewById(R.id.rvItem), "Racking basics") && StartPath.await { StartPath.shows(again, "50%") })
    }
}
