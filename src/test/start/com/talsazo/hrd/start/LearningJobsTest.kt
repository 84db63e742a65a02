package com.talsazo.hrd.start

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.ImageFormat
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.webkit.WebView
import androidx.camera.core.ImageCapture
import backend.BackendServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import com.talsazo.hrd.R
import com.talsazo.hrd.ui.main.MainActivity
import com.talsazo.hrd.ui.main.content.main.course.detail.CourseDetailActivity
import com.talsazo.hrd.ui.main.content.minor.discussion.DiscussionActivity
import com.talsazo.hrd.util.richeditor.RichEditor
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.LearningMaterialArticleDetailActivity
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.LearningMaterialDetailActivity
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.LearningMaterialFlashCardPreviewActivity
import com.talsazo.hrd.ui.main.content.minor.material.activity.type.doc.NewMaterialDocActivity
import com.talsazo.hrd.ui.main.content.minor.prerequisite.PrerequisiteActivity
import com.talsazo.hrd.ui.main.content.minor.form.enroll.EnrollFormActivity
import com.talsazo.hrd.ui.main.content.minor.material.activity.type.scorm.MaterialScormActivity
import com.talsazo.hrd.ui.main.content.minor.material.activity.type.weblink.MaterialWeblinkActivity
import com.talsazo.hrd.ui.main.progresslog.ProgressLogDetailActivity
import com.talsazo.hrd.ui.main.content.minor.identification.identificationphoto.IdentificationPhotoActivity
import com.talsazo.hrd.ui.main.content.minor.identification.identificationphoto.IdentificationPhotoCameraActivity
import com.talsazo.hrd.ui.main.content.minor.review.ReviewActivity
import com.talsazo.hrd.ui.main.content.minor.review.NewReviewActivity
import com.talsazo.hrd.ui.main.content.minor.approveflow.ApproveFlowActivity
import com.talsazo.hrd.ui.main.content.main.learningrequest.list.waitingapproval.detail.NewApprovalResultActivity
import com.talsazo.hrd.ui.main.content.main.learningrequest.main.LearningRequestTabListActivity
import com.talsazo.hrd.custom.dialog.custom.DialogReviewCustom
import androidx.fragment.app.FragmentActivity
import android.widget.EditText
import com.talsazo.hrd.ui.main.content.minor.survey.detail.SurveyDetailActivity
import com.talsazo.hrd.ui.main.content.main.activity.ActivityDetailActivity
import com.talsazo.hrd.ui.main.content.main.activity.checklist.CheckListDetailActivity
import com.talsazo.hrd.ui.main.content.main.exam.detail.ExamDetailActivity
import com.talsazo.hrd.ui.main.content.main.exam.testing.TestingActivity
import com.talsazo.hrd.ui.main.content.minor.form.survey.SurveyFormActivity
import android.widget.TextView
import android.widget.RatingBar
import com.google.gson.JsonParser
import com.talsazo.hrd.util.NavigationMenu
import com.talsazo.hrd.ui.main.menu.notificationmessage.message.chat.MessageChatActivity
import com.talsazo.hrd.ui.main.menu.notificationmessage.message.instructor.MessageInstructorActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executor
import java.util.concurrent.Executors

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
        RxJavaPlugins.setIoSchedulerHandler(null)
        StartPath.tearDown()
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
        if (!StartPath.scrollTo(activity, text)) throw AssertionError("\"$text\" is not on ${activity.javaClass.simpleName}: ${StartPath.windows(activity).flatMap(StartPath::texts)}")
    }

    /** Taps the row that shows [text] and follows the screen it opens until [until] holds. */
    private fun open(from: Activity, text: String, until: (Activity) -> Boolean): Activity {
        reveal(from, text)
        StartPath.tap(from, text)
        val screen = StartPath.follow(from, until)
        assertTrue("reached ${screen.javaClass.simpleName}", until(screen))
        return screen
    }

    /** The "See all" button in the same row as the title [title]. */
    private fun seeAllOf(view: View, title: String): View? {
        if (view !is ViewGroup) return null
        val texts = StartPath.texts(view)
        val own = (0 until view.childCount).firstNotNullOfOrNull { seeAllOf(view.getChildAt(it), title) }
        if (own != null) return own
        if (title !in texts || "See all" !in texts) return null
        return (0 until view.childCount).map { view.getChildAt(it) }.firstOrNull { it is TextView && it.text.toString() == "See all" }
    }

    /** Leaves [screen] with the back key; [under] gets its result, as Android hands it back. */
    private fun back(screen: Activity, under: Activity) {
        screen.onBackPressed()
        shadowOf(under).receiveResult(screen.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
    }

    /** The address the screen's web view was last told to load. */
    private fun loaded(activity: Activity): String? {
        fun web(view: View): WebView? = view as? WebView
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { web(group.getChildAt(it)) } }
        return web(activity.window.decorView)?.let { shadowOf(it).lastLoadedUrl }
    }

    /** Taps the picture [id] as a finger would: the nearest clickable view that holds it. */
    private fun tapPicture(activity: Activity, id: Int) {
        var view: View = activity.findViewById(id)
        while (!view.isClickable && view.parent is View) view = view.parent as View
        view.performClick()
    }

    private fun await(activity: Activity, text: String) =
        assertTrue("${activity.javaClass.simpleName} shows \"$text\": ${StartPath.windows(activity).flatMap(StartPath::texts)}",
            StartPath.await { StartPath.shows(activity, text) })

    // ---- course

    @Test
    fun enrollingInACourseTurnsItsScreenToTheEnrolledStateAndPutsItInContinue() {
        val main = main()
        val course = open(main, "Data privacy") { it is CourseDetailActivity }
        await(course, "DP-101")
        assertTrue("an empty views row", course.findViewById<View>(R.id.layoutViews)?.isShown != true)
        StartPath.tap(course, R.id.btn_bottom)
        await(course, "Are you sure you want to enroll in")
        StartPath.tap(course, "Confirm")
        // The enrolled screen shows the curriculum and the learner's progress on it.
        await(course, "Privacy handbook")
        await(course, "Not started")
        assertEquals(1, records("progress") { it["account_id"].asInt == 1 && it["content_id"].asInt == 31 }.size)

        course.onBackPressed()
        StartPath.selectTab(main, NavigationMenu.CONTINUE)
        await(main, "Data privacy")
    }

    // ---- enrolment checks

    @Test
    fun aCourseWhosePrerequisiteIsNotCompleteShowsThePrerequisiteInsteadOfEnrolling() {
        val main = main()
        val course = open(main, "Leading with ethics") { it is CourseDetailActivity }
        await(course, "LE-201")
        StartPath.tap(course, R.id.btn_bottom)
        val prerequisite = StartPath.follow(course, until = { it is PrerequisiteActivity })
        assertTrue("reached ${prerequisite.javaClass.simpleName}", prerequisite is PrerequisiteActivity)
        await(prerequisite, "Leading a team")
        assertTrue(records("progress") { it["content_id"].asInt == 32 }.isEmpty())
    }

    @Test
    fun aCourseThatNeedsApprovalRecordsTheRequestAndShowsItWaiting() {
        val main = main()
        val course = open(main, "Budget planning") { it is CourseDetailActivity }
        await(course, "BP-301")
        StartPath.tap(course, R.id.btn_bottom)
        await(course, "Are you sure you want to enroll in")
        StartPath.tap(course, "Confirm")
        // The course shows the learner's request waiting (its button and the count of requests waiting).
        await(course, "Waiting for approval 1")
        assertEquals(1, records("enroll-request") { it["account_id"].asInt == 1 && it["content_id"].asInt == 33 && it["status"].asInt == 1 }.size)
        assertTrue(records("progress") { it["content_id"].asInt == 33 }.isEmpty())
        assertEquals(1, records("content-request") { it["content_id"].asInt == 33 && it["status"].asInt == 1 }.size)
        // Tapping the waiting course opens its request's approval: the course's approver and the request's state.
        StartPath.tap(course, R.id.btn_bottom)
        val approval = StartPath.follow(course, until = { it is NewApprovalResultActivity && StartPath.shows(it, "Budget planning") })
        assertTrue("reached ${approval.javaClass.simpleName}", approval is NewApprovalResultActivity)
        await(approval, "Bob Baker")
        await(approval, "Waiting")
        // Bob, the course's approver, approves it from his approvals: Alice's course then opens enrolled.
        StartPath.signedIn(server!!, 2)
        val bob = StartPath.launch(until = { it is MainActivity })
        StartPath.selectTab(bob, NavigationMenu.PROFILE)
        val approvals = open(bob, "Approvals") { it is LearningRequestTabListActivity && StartPath.shows(it, "Budget planning") }
        var row: View = StartPath.find(approvals, "Budget planning")!!
        while (row.findViewById<View>(R.id.btnApprove) == null) row = row.parent as View
        row.findViewById<View>(R.id.btnApprove).performClick()
        assertTrue(StartPath.await { StartPath.shows(approvals, "Confirm") })
        StartPath.tap(approvals, "Confirm")
        await(approvals, "Already approved")
        StartPath.signedIn(server!!, 1)
        val enrolled = open(StartPath.launch(until = { it is MainActivity }), "Budget planning") { it is CourseDetailActivity }
        await(enrolled, "Not started")
        assertEquals(1, records("progress") { it["account_id"].asInt == 1 && it["content_id"].asInt == 33 }.size)
    }

    @Test
    fun anArticleThatNeedsApprovalWaitsAndOpensItsApprovalFlow() {
        val main = main {
            it.getAsJsonArray("content").add(JsonParser.parseString("""{"id": 308, "name": "Expense rules", "image": "", "type": 1, "duration": 120,
                "desc": "What the company pays back.", "content": "<p>Keep every receipt.</p>", "approve": true, "approver_id": 2, "price": 1200,
                "content_type": {"id": 13, "code": "material.article", "external_code": "article", "type": 1, "app_label": "material"},
                "category": {"id": 1, "name": "Safety"}, "content_provider": {"id": 1, "name": "In-house Academy"},
                "sections": ["all_feeds"], "filter": ["all", "article"]}"""))
        }
        reveal(main, "฿1,200") // its card on the home feed shows its price
        val opened = open(main, "Expense rules") { it is LearningMaterialArticleDetailActivity }
        // Enrolling as it opens asks for approval: the screen opens again, waiting.
        val article = StartPath.follow(opened, until = { it is LearningMaterialArticleDetailActivity && it !== opened })
        await(article, "Waiting for approval")
        assertTrue(records("progress") { it["content_id"].asInt == 308 }.isEmpty())
        StartPath.tap(article, "Waiting for approval")
        val flow = StartPath.follow(article, until = { it is ApproveFlowActivity })
        assertTrue("reached ${flow.javaClass.simpleName}", flow is ApproveFlowActivity)
        // The approval flow shows the request's approver and its state.
        await(flow, "Bob Baker")
        await(flow, "Waiting")
    }

    @Test
    fun aCourseThatAsksForAFormEnrolsOnceTheFormIsSent() {
        // The older question layouts (login layout "0"), the form asking a text-field question too.
        val main = main {
            it.getAsJsonObject("config").getAsJsonObject("config-login-layout").addProperty("value", "0")
            it.getAsJsonArray("form")[0].asJsonObject.getAsJsonArray("section_list")[0].asJsonObject.getAsJsonArray("question_list").apply {
                add(JsonParser.parseString("""{"id": 2, "key": "team", "name": "Which team do you lead?", "type": 5, "is_optional": true, "sort": 2}"""))
                add(JsonParser.parseString("""{"id": 3, "key": "cost_center", "name": "Which cost centre pays?", "type": 40, "is_optional": true, "sort": 3}"""))
            }
        }
        val course = open(main, "Team coaching") { it is CourseDetailActivity }
        await(course, "TC-110")
        StartPath.tap(course, R.id.btn_bottom)
        await(course, "Are you sure you want to enroll in")
        StartPath.tap(course, "Confirm")
        // The course hands over to its form.
        val form = StartPath.follow(course, until = { it is EnrollFormActivity })
        assertTrue("reached ${form.javaClass.simpleName}", form is EnrollFormActivity)
        await(form, "Coaching intake")
        assertTrue(records("progress") { it["content_id"].asInt == 34 }.isEmpty())
        // Its required question shows under the description and is answered.
        await(form, "What do you want to improve?")
        val box = form.findViewById<EditText>(R.id.edtTextArea)
        assertTrue("its label over its box", StartPath.await { StartPath.find(form, "What do you want to improve?")!!.let { it.height > 0 && it.bottom <= box.top } })
        box.setText("Giving feedback")
        assertTrue("the text field's label over its box", StartPath.await {
            val field: View? = form.findViewById(R.id.edtTextField)
            StartPath.find(form, "Which team do you lead?")?.let { field != null && it.height > 0 && it.bottom <= field.top } == true
        })
        // The cost centre question gets its picker, not a file upload.
        assertTrue("the cost centre's picker", StartPath.await { form.findViewById<EditText>(R.id.edt_field)?.hint?.endsWith("Which cost centre pays?") == true })
        StartPath.tap(form, "Submit")
        val enrolled = StartPath.follow(form, until = { it is CourseDetailActivity })
        await(enrolled, "Not started")
        assertEquals("Giving feedback", records("form-answer") { it["account_id"].asInt == 1 && it["content_id"].asInt == 34 }.single()["answer"].asJsonObject["1"].asString)
        assertEquals(1, records("progress") { it["account_id"].asInt == 1 && it["content_id"].asInt == 34 }.size)
    }

    // ---- course materials

    @Test
    fun courseMaterialsOpenFromTheCurriculumAndFinishingThemStampsTheCourse() {
        val main = main()
        val course = open(main, "Safety basics") { it is CourseDetailActivity }
        await(course, "(2 out of 5)")

        // A web link, the stand-in's page: opening it is finishing it.
        val link = open(course, "Regulator's guide") { it is MaterialWeblinkActivity }
        assertTrue(StartPath.await { loaded(link)?.contains("/bucket/learning/regulators-guide.html") == true })
        back(link, course)
        await(course, "(3 out of 5)")

        // A SCORM package: the web view opens the stand-in's player page, whose package reports completion.
        val scorm = open(course, "Privacy quiz game") { it is MaterialScormActivity }
        assertTrue(StartPath.await { loaded(scorm) != null })
        // Robolectric's web view loads nothing: the page is fetched here, from the stand-in, as the web engine would.
        val player = URL(loaded(scorm))
        val page = URL(server!!.url() + player.path.drop(1) + "?" + player.query).openConnection() as HttpURLConnection
        assertEquals(200, page.responseCode)
        back(scorm, course)
        await(course, "(4 out of 5)")

        // A document, downloaded through the storage stand-in.
        val document = open(course, "Privacy handbook") { it is NewMaterialDocActivity }
        await(document, "Done")
        assertTrue(StartPath.shows(document, "Privacy handbook"))
        assertEquals(1, records("storage") { it["key"].asString == "learning/privacy-handbook.pdf" }.size)
    }

    @Test
    fun startLearningOnACourseOpensTheMaterialTheLearnerGoesOnAt() {
        val main = main()
        val course = open(main, "Safety basics") { it is CourseDetailActivity }
        await(course, "(2 out of 5)")
        // The first two materials are done: the learner goes on at the third, the handbook.
        StartPath.tap(course, "Start learning")
        val document = StartPath.follow(course, until = { it is NewMaterialDocActivity })
        assertTrue("reached ${document.javaClass.simpleName}", document is NewMaterialDocActivity)
        await(document, "Privacy handbook")
    }

    @Test
    fun aMaterialUnderWayWhoseProgressHasNoPercentYetShowsZeroInTheCurriculum() {
        val main = main { records ->
            records.getAsJsonArray("slot-progress").add(JsonParser.parseString("""{"id": 3, "account_id": 1, "course_id": 11, "slot_id": 4, "status": 21}"""))
        }
        val course = open(main, "Safety basics") { it is CourseDetailActivity }
        await(course, "(2 out of 5)")
        reveal(course, "Privacy handbook")
        await(course, "0%")
    }

    @Test
    fun readingACoursesLastMaterialShowsTheCongratulationsOnceTheScreenIsBack() {
        // Her course's one material, the handbook, gives no page count: the server counts it read once she has opened it.
        val main = main { records ->
            records.getAsJsonArray("progress").add(JsonParser.parseString("""{"id": 31, "account_id": 1, "content_id": 31, "status": 1, "percent": 0}"""))
            records.getAsJsonArray("content").first { it.asJsonObject["id"].asInt == 301 }.asJsonObject.remove("page")
        }
        val course = open(main, "Data privacy") { it is CourseDetailActivity }
        val document = open(course, "Privacy handbook") { it is NewMaterialDocActivity }
        await(document, "Done")
        // The phone shows its home screen (the handbook's stamp finishes the course), then the handbook again.
        StartPath.covered(document)
        assertTrue(StartPath.await { records("progress") { it["content_id"].asInt == 31 && it["status"].asInt == 3 }.isNotEmpty() })
        StartPath.await(1_000) { false }
        StartPath.uncovered(document)
        await(document, "You have finished the last material.")
    }

    // ---- video, audio, document

    @Test
    fun anAudioOpensFromItsHomeRowIsEnrolledAsItOpensAndShowsInContinue() {
        val main = main {
            it.getAsJsonArray("review").add(JsonParser.parseString("""{"id": 5, "account_id": 2, "content_id": 305, "score": 5,
                "message": "Short and warm.", "datetime_create": "2025-01-11T08:00:00Z", "datetime_update": "2025-01-11T08:00:00Z"}"""))
        }
        val opened = open(main, "Welcome talk") { it is LearningMaterialDetailActivity }
        // A material that needs no enrolment is enrolled as it opens, and the screen opens again enrolled.
        val audio = StartPath.follow(opened, until = { it is LearningMaterialDetailActivity && it !== opened })
        assertTrue(records("progress") { it["account_id"].asInt == 1 && it["content_id"].asInt == 305 }.isNotEmpty())
        await(audio, "The safety lead says hello.")
        // Enrolled, it offers no enrolment, and its end-of-content and rating panels wait for its end.
        val shown = StartPath.windows(audio).flatMap(StartPath::texts)
        for (word in listOf("Enroll", "This content has ended", "Review this content", "Rate this content", "Thank you for your rating")) {
            assertTrue("\"$word\" on the enrolled audio: $shown", word !in shown)
        }
        // Its review shows under its reviews, with the row that opens them all.
        reveal(audio, "Short and warm.")
        StartPath.tap(audio, "Read all reviews")
        val reviews = StartPath.follow(audio, until = { it is NewReviewActivity })
        assertTrue("reached ${reviews.javaClass.simpleName}", reviews is NewReviewActivity)
        await(reviews, "Short and warm.")
        reviews.onBackPressed()

        audio.onBackPressed()
        StartPath.selectTab(main, NavigationMenu.CONTINUE)
        await(main, "Welcome talk")
    }

    @Test
    fun leavingAPlayingAudioStampsThePositionReached() {
        val main = main()
        val opened = open(main, "Welcome talk") { it is LearningMaterialDetailActivity }
        val audio = StartPath.follow(opened, until = { it is LearningMaterialDetailActivity && it !== opened }) as LearningMaterialDetailActivity
        await(audio, "The safety lead says hello.")
        // The play cover starts the stand-in's two-second recording; Alice leaves it after a second.
        tapPicture(audio, R.id.imgCenterLayoutCenter)
        assertTrue(StartPath.await { (audio.exoPlayer.player?.currentPosition ?: 0) in 1_000..1_900 })
        audio.onBackPressed()
        assertTrue(StartPath.await {
            records("progress") { it["account_id"].asInt == 1 && it["content_id"].asInt == 305 && it["duration"].asInt == 1 }.isNotEmpty()
        })
        val progress = records("progress") { it["account_id"].asInt == 1 && it["content_id"].asInt == 305 }.single()
        assertEquals(2, progress["status"].asInt)
        assertEquals(50, progress["percent"].asInt)
    }

    // ---- article

    @Test
    fun anArticleOpensFromItsHomeRowAndReadingItCompletesIt() {
        val main = main()
        val opened = open(main, "Clean desk policy") { it is LearningMaterialArticleDetailActivity }
        // Enrolled as it opens, the screen opens again enrolled.
        val article = StartPath.follow(opened, until = { it is LearningMaterialArticleDetailActivity && it !== opened })
        await(article, "Why a clear desk keeps data safe.")
        article.onBackPressed()
        assertTrue(StartPath.await { records("progress") { it["account_id"].asInt == 1 && it["content_id"].asInt == 306 && it["status"].asInt == 3 }.isNotEmpty() })
    }

    // ---- flash cards

    @Test
    @Config(qualifiers = "w360dp-h640dp") // a phone: the card and its counter in sight
    fun turningThroughAFlashCardsCardsRecordsProgress() {
        val main = main()
        val opened = open(main, "Phishing signs") { it is LearningMaterialDetailActivity }
        val detail = StartPath.follow(opened, until = { it is LearningMaterialDetailActivity && it !== opened })
        await(detail, "Two cards on spotting a phishing mail.")
        StartPath.tap(detail, R.id.btnBottom)
        val cards = StartPath.follow(detail, until = { it is LearningMaterialFlashCardPreviewActivity })
        assertTrue("reached ${cards.javaClass.simpleName}", cards is LearningMaterialFlashCardPreviewActivity)
        await(cards, "Check the sender's address")
        await(cards, "1/2")
        // The card has its size, so its text has room to show, on the screen with its counter.
        assertTrue(StartPath.await { (StartPath.find(cards, "Check the sender's address")?.height ?: 0) > 0 })
        assertTrue(listOf("Check the sender's address", "1/2").all { StartPath.find(cards, it)!!.getGlobalVisibleRect(android.graphics.Rect()) })
        StartPath.tap(cards, R.id.layoutPageNext)
        await(cards, "Hover before you click")
        await(cards, "2/2")
        // Both cards seen: the flash card is complete.
        assertTrue(StartPath.await { records("progress") { it["account_id"].asInt == 1 && it["content_id"].asInt == 307 && it["status"].asInt == 3 }.isNotEmpty() })
        // Back, on the screen beside the card, turns to the first card again.
        assertTrue(cards.findViewById<View>(R.id.layoutPageBack).getGlobalVisibleRect(android.graphics.Rect()))
        StartPath.tap(cards, R.id.layoutPageBack)
        await(cards, "1/2")
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the words wrap as a phone wraps them
    fun aQuizCardTakesTheAnswerAndItsInformationShowsEachChoicesShare() {
        // The last choice's words take two lines, and Dan has picked it.
        val long = "P@ssw0rd, the one on the sticky note under everyone's keyboard"
        val main = main { records ->
            val card = records.getAsJsonArray("content").first { it.asJsonObject["id"].asInt == 352 }.asJsonObject["cards"].asJsonArray[0].asJsonObject
            card["component"].asJsonArray[0].asJsonObject["detail"].asJsonObject["choice"].asJsonArray[2].asJsonObject.addProperty("value", long)
            records.getAsJsonArray("flash-card-answer").add(JsonParser.parseString("""{"id": 3750, "flash_card_id": 352, "card_id": 11, "account_id": 4,
                "choice_id": 3, "answer": "$long", "datetime_create": "2025-01-12T11:00:00.000Z"}"""))
        }
        val opened = open(main, "Password check") { it is LearningMaterialDetailActivity }
        val detail = StartPath.follow(opened, until = { it is LearningMaterialDetailActivity && it !== opened })
        await(detail, "One question on strong passwords.")
        StartPath.tap(detail, R.id.btnBottom)
        val cards = StartPath.follow(detail, until = { it is LearningMaterialFlashCardPreviewActivity })
        assertTrue("reached ${cards.javaClass.simpleName}", cards is LearningMaterialFlashCardPreviewActivity)
        await(cards, "Which password is strongest?")
        // Alice taps the mark beside the long pass phrase: her answer is kept and the card shows it right.
        val choice = StartPath.find(cards, "correct-horse-battery-staple")!!
        (choice.parent as View).findViewById<View>(R.id.btn_check).performClick()
        assertTrue(StartPath.await { records("flash-card-answer") { it["account_id"].asInt == 1 && it["card_id"].asInt == 11 && it["choice_id"].asInt == 2 }.isNotEmpty() })
        assertTrue(StartPath.await { StartPath.find(cards, "correct-horse-battery-staple")?.let { !(it.parent as View).findViewById<View>(R.id.btn_check).isEnabled } == true })
        // The card's Information, then its quiz: each choice with its share of the four answers (Bob's, Carol's, Dan's and hers).
        StartPath.tap(cards, R.id.layoutInformation)
        assertTrue(StartPath.await { StartPath.windows(cards).size > 1 })
        assertTrue(StartPath.await { StartPath.shows(cards, "Quiz") })
        StartPath.tap(cards, "Quiz")
        val sheet = StartPath.windows(cards).last()
        val shares = sheet.findViewById<android.widget.GridView>(R.id.rv_answer)
        assertTrue(StartPath.await { shares.adapter?.count == 3 })
        // Every choice's row lies out on the phone's screen with its share and words whole (the last on its two lines), and the right one's mark shows.
        assertTrue("the choices on the screen", StartPath.await {
            shares.childCount == 3 && (0 until 3).all { StartPath.words(shares.getChildAt(it)).let { words -> words.size == 2 && words.all(StartPath::inSight) && words.any { w -> w.text.endsWith("%") } } }
        })
        assertEquals(2, StartPath.find(cards, long)!!.lineCount)
        val mark = shares.getChildAt(1).findViewById<android.widget.ImageView>(R.id.btnCheck)
        assertTrue("the right answer's mark", StartPath.inSight(mark) && (mark.drawable?.intrinsicWidth ?: 0) > 0)
        val rows = (0 until 3).map { StartPath.texts(shares.adapter.getView(it, null, shares)) }
        assertEquals(listOf(setOf("Summer2024", "25.0%"), setOf("correct-horse-battery-staple", "50.0%"), setOf(long, "25.0%")),
            rows.map { row -> row.filter { it.isNotBlank() }.toSet() })
        // Who answered lies below: a finger drags the sheet up, twice, and every one of them shows whole.
        repeat(2) {
            val from = android.graphics.Rect().also { sheet.findViewById<View>(R.id.layout_quiz_detail).getGlobalVisibleRect(it) }
            StartPath.drag(sheet, from.exactCenterX(), from.exactCenterY(), 300f)
        }
        val people = sheet.findViewById<android.widget.GridView>(R.id.rv_users)
        assertTrue("who answered, whole", people.childCount == 4 && (0 until 4).all { StartPath.inSight(people.getChildAt(it)) })
        assertEquals(listOf("correct-horse-battery-staple", "Summer2024", long, "correct-horse-battery-staple"),
            (0 until 4).map { StartPath.words(people.getChildAt(it)).joinToString { w -> w.text } })
    }

    @Test
    fun aFlashCardsInformationSheetClosesWhenThePhoneTurns() {
        val main = main()
        val opened = open(main, "Password check") { it is LearningMaterialDetailActivity }
        val detail = StartPath.follow(opened, until = { it is LearningMaterialDetailActivity && it !== opened })
        await(detail, "One question on strong passwords.")
        StartPath.tap(detail, R.id.btnBottom)
        val cards = StartPath.follow(detail, until = { it is LearningMaterialFlashCardPreviewActivity })
        await(cards, "Which password is strongest?")
        StartPath.tap(cards, R.id.layoutInformation)
        assertTrue(StartPath.await { StartPath.windows(cards).size > 1 })
        // The phone turns: the screen is made anew with its card, and the sheet, made without its card, closes.
        val turned = StartPath.recreate(cards)
        await(turned, "Which password is strongest?")
        assertTrue(StartPath.await { StartPath.windows(turned).size == 1 })
    }

    // ---- identity check

    /** The dialog shown last over the screen (a plain dialog, not a fragment's). */
    private fun dialog(): View = ShadowDialog.getLatestDialog()!!.window!!.decorView

    private fun awaitDialog(text: String) =
        assertTrue("the dialog shows \"$text\": ${ShadowDialog.getLatestDialog()?.let { StartPath.texts(dialog()) }}",
            StartPath.await { ShadowDialog.getLatestDialog()?.isShowing == true && StartPath.texts(dialog()).any { it.contains(text) } })

    @Test
    fun aCourseThatAsksForAnIdentityCheckLetsTheLearnerInOnlyWithTheRightCode() {
        val main = main()
        val course = open(main, "Secure coding") { it is CourseDetailActivity }
        // The check comes first: it will send a code to Alice's e-mail.
        awaitDialog("We will send a verification code to your e-mail.")
        dialog().findViewById<View>(R.id.btn_confirm_progress).performClick()
        awaitDialog("alice@example.com")
        dialog().findViewById<View>(R.id.btnRequestOTP).performClick()
        assertTrue(StartPath.await { records("identification-checkpoint") { it["account_id"].asInt == 1 && it.has("otp") }.isNotEmpty() })
        val otp = records("identification-checkpoint") { it["account_id"].asInt == 1 }.single()["otp"].asString

        // A wrong code is refused: the check waits and the course stays closed.
        dialog().findViewById<EditText>(R.id.edtOTPField).setText("0000000")
        dialog().findViewById<View>(R.id.btn_confirm_progress).performClick()
        assertTrue(StartPath.await { records("identification-checkpoint") { it["wrong"]?.asJsonArray?.size() == 1 }.isNotEmpty() })
        // the dialog counts it against the tries allowed, and its spinner goes
        awaitDialog("Please request a new code (1/3)")
        assertTrue(StartPath.await { dialog().findViewById<View>(R.id.loading_view).visibility == View.GONE })
        StartPath.await(1_000) { false }
        assertTrue(StartPath.texts(dialog()).any { it.contains("alice@example.com") })
        assertTrue(!StartPath.shows(course, "Start learning"))

        // The code from the e-mail passes it, and the course lets Alice start.
        dialog().findViewById<EditText>(R.id.edtOTPField).setText(otp)
        dialog().findViewById<View>(R.id.btn_confirm_progress).performClick()
        awaitDialog("Identity verification complete")
        dialog().findViewById<View>(R.id.btn_confirm_progress).performClick()
        await(course, "Start learning")
        assertEquals(30, records("identification-progress") { it["account_id"].asInt == 1 }.single()["status"].asInt)
    }

    /** With no e-mail to send the code to, the check asks her to have one added, and Confirm closes that. */
    @Test
    fun aLearnerWithNoEmailForTheCodeIsAskedToHaveOneAddedAndConfirmClosesIt() {
        val main = main { records -> records.getAsJsonArray("account").map { it.asJsonObject }.first { it["id"].asInt == 1 }.addProperty("email", "") }
        open(main, "Secure coding") { it is CourseDetailActivity }
        awaitDialog("Please contact your administrator to add an e-mail to your account.")
        val asked = ShadowDialog.getLatestDialog()
        dialog().findViewById<View>(R.id.btnConfirmProgress).performClick()
        assertTrue("the request stays open after Confirm", StartPath.await { !asked.isShowing })
    }

    /** What she holds up to the camera: its pictures are a 120×160 JPEG. */
    private fun holdUpAFace() {
        val face = java.io.ByteArrayOutputStream()
        Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFFE0B090.toInt()) }
            .compress(Bitmap.CompressFormat.JPEG, 90, face)
        FrontCamera.frame = face.toByteArray()
    }

    /**
     * A course that asks for a face photo: the check takes Alice to the camera's selfie step, and the
     * course stays closed while no photo has passed. The photo she takes is stored and checked by the
     * server; once it has passed, the course opens for her.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the photo is decoded and compressed again before it is sent
    @Config(shadows = [FrontCamera::class])
    fun aCourseThatAsksForAFacePhotoLetsTheLearnerInOnceHerSelfiePasses() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val main = main { records ->
            records.getAsJsonArray("content").first { it.asJsonObject["id"].asInt == 35 }.asJsonObject
                .add("identification", JsonParser.parseString("""{"method": 2, "is_selfie": true}"""))
        }
        val course = open(main, "Secure coding") { it is CourseDetailActivity }
        awaitDialog("Press to verify your identity")
        dialog().findViewById<View>(R.id.btn_confirm_progress).performClick()
        val camera = StartPath.follow(course, until = { it is IdentificationPhotoCameraActivity && StartPath.shows(it, "Take photo") })
        assertTrue("reached ${camera.javaClass.simpleName}", camera is IdentificationPhotoCameraActivity)
        await(camera, "Selfie")
        assertEquals(0, records("identification-progress") { it["account_id"].asInt == 1 }.single()["status"].asInt)
        assertTrue(!StartPath.shows(course, "Start learning"))
        holdUpAFace()
        // She presses the shutter until the camera, once ready, takes the picture.
        val shutter = camera.findViewById<View>(R.id.btnCaptureImage)
        assertTrue(StartPath.await { if (shutter.isShown) shutter.performClick(); !shutter.isShown })
        await(camera, "Identity verified")
        assertEquals(30, records("identification-progress") { it["account_id"].asInt == 1 }.single()["status"].asInt)
        StartPath.tap(camera, "Confirm")
        assertTrue(StartPath.await { camera.isFinishing })
        // The course under it gets the camera's result and opens for her at once.
        await(StartPath.returnTo(course, camera), "Start learning")
    }

    /**
     * With the identity check by photo turned on, the home asks an account that has not given its
     * photos for them: Alice accepts the consent and takes the ID card, the selfie and the selfie
     * with the ID card, which the server stores and checks. The next start asks no more.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(shadows = [FrontCamera::class])
    fun theHomeAsksForTheAccountsIdentityPhotosOnceUntilTheyHavePassed() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val main = main { records ->
            for (flag in listOf("iden-is-enabled", "iden-type-photo-display", "iden-orig-image-login-is-enabled")) {
                records.getAsJsonObject("config").add(flag, JsonParser.parseString("""{"type_display": "Boolean", "value": true}"""))
            }
        }
        val consent = StartPath.follow(main, until = { it is IdentificationPhotoActivity && StartPath.shows(it, "Confirm") })
        assertTrue("reached ${consent.javaClass.simpleName}", consent is IdentificationPhotoActivity)
        StartPath.tap(consent, "Confirm")
        val camera = StartPath.follow(consent, until = { it is IdentificationPhotoCameraActivity && StartPath.shows(it, "Take photo") })
        assertTrue("reached ${camera.javaClass.simpleName}", camera is IdentificationPhotoCameraActivity)
        holdUpAFace()
        // She presses the shutter at each step the camera shows until the check has passed.
        val shutter = camera.findViewById<View>(R.id.btnCaptureImage)
        val steps = mutableListOf<String>()
        assertTrue(StartPath.await(60_000) {
            if (shutter.isShown) camera.findViewById<TextView>(R.id.tvDesc).text.toString().let { if (it !in steps) steps += it }
            if (shutter.isShown) shutter.performClick()
            StartPath.shows(camera, "Identity verified")
        })
        assertEquals(listOf("ID card", "Selfie", "Selfie with ID card"), steps)
        assertEquals(3, records("storage") { it["account_id"].asInt == 1 }.size)
        assertEquals(30, records("identification-progress") { it["account_id"].asInt == 1 && !it.has("content_id") }.single()["status"].asInt)
        StartPath.tap(camera, "Confirm")
        assertTrue(StartPath.await { camera.isFinishing })
        // The next start goes to the home and stays there.
        StartPath.signedIn(server!!, 1)
        val again = StartPath.launch(until = { it is MainActivity && it !== main })
        assertTrue(StartPath.follow(again, until = { it is IdentificationPhotoActivity }) === again)
    }

    // ---- message a course instructor

    /** The messages of a room as [account] reads them, through the stand-in's API. */
    private fun thread(account: Int, room: Int): List<String> {
        val call = URL(server!!.apiUrl() + "messenger/$room/message/").openConnection() as HttpURLConnection
        call.setRequestProperty("Authorization", "Bearer " + server!!.signIn(account))
        val data = JsonParser.parseString(call.inputStream.reader().readText()).asJsonObject.getAsJsonArray("data")
        return data.map { it.asJsonObject["message"].asString }
    }

    /** The toolbar's menu entry [id], as the toolbar shows it. */
    private fun menuItem(activity: Activity, id: Int): android.view.MenuItem? {
        fun toolbars(view: View): List<androidx.appcompat.widget.Toolbar> = when (view) {
            is androidx.appcompat.widget.Toolbar -> listOf(view)
            is ViewGroup -> (0 until view.childCount).flatMap { toolbars(view.getChildAt(it)) }
            else -> emptyList()
        }
        return toolbars(activity.window.decorView).firstNotNullOfOrNull { it.menu.findItem(id) }
    }

    @Test
    fun aLearnerWritesToTheCourseInstructorAndTheMessageReachesTheInstructorsThread() {
        val main = main {
            it.getAsJsonObject("config").add("messenger-content-is-create-instructor-room",
                JsonParser.parseString("""{"type_display": "Boolean", "value": true}"""))
        }
        val course = open(main, "Incident response") { it is CourseDetailActivity }
        await(course, "IR-130")
        // The enrolled course offers its chat in the toolbar.
        assertTrue(StartPath.await { menuItem(course, R.id.menu_chat)?.isVisible == true })
        shadowOf(course).clickMenuItem(R.id.menu_chat)
        val room = StartPath.follow(course, until = { it is MessageChatActivity })
        assertTrue("reached ${room.javaClass.simpleName}", room is MessageChatActivity)
        await(room, "Welcome to the course room.")
        assertTrue(!StartPath.shows(room, "No messages") && !StartPath.shows(room, "Messages will show here."))
        // The course room's instructors: Alice picks Bob, which opens their own room.
        assertTrue(StartPath.await { menuItem(room, R.id.item_instructor)?.isVisible == true })
        shadowOf(room).clickMenuItem(R.id.item_instructor)
        val instructors = StartPath.follow(room, until = { it is MessageInstructorActivity })
        assertTrue("reached ${instructors.javaClass.simpleName}", instructors is MessageInstructorActivity)
        await(instructors, "Bob Baker")
        StartPath.tap(instructors, "Bob Baker")
        val chat = StartPath.follow(instructors, until = { it is MessageChatActivity })
        assertTrue("reached ${chat.javaClass.simpleName}", chat is MessageChatActivity && chat !== room)
        await(chat, "Bob Baker")
        // An empty message is not sent.
        StartPath.await(1_000) { false }
        StartPath.tap(chat, R.id.iconSend)
        StartPath.await(500) { false }
        assertTrue(records("messenger-message") { it["account_id"].asInt == 1 }.isEmpty())
        chat.findViewById<EditText>(R.id.edtChat).setText("When is the next drill?")
        StartPath.tap(chat, R.id.iconSend)
        await(chat, "When is the next drill?")
        // Bob reads it in his thread with Alice.
        val private = records("messenger-room") { it.has("members") }.single()
        assertEquals(listOf("When is the next drill?"), thread(2, private["id"].asInt))
        // Alice leaves the chats, which stop asking for new messages as they go.
        for (screen in listOf(chat, room)) androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(screen)
    }

    // ---- progress log

    @Test
    fun theProgressLogListsTheLearnersRecordedActionsOnTheCourse() {
        val main = main()
        val course = open(main, "Safety basics") { it is CourseDetailActivity }
        await(course, "(2 out of 5)")
        val link = open(course, "Regulator's guide") { it is MaterialWeblinkActivity }
        assertTrue(StartPath.await { loaded(link) != null })
        back(link, course)
        await(course, "(3 out of 5)")
        StartPath.tap(course, "Learning progress")
        val log = StartPath.follow(course, until = { it is ProgressLogDetailActivity })
        assertTrue("reached ${log.javaClass.simpleName}", log is ProgressLogDetailActivity)
        await(log, "Regulator's guide")
        await(log, "Welcome talk")
        await(log, "Total 3 Progress log")
    }

    // ---- reviews

    @Test
    fun aReviewNeedsARatingAndTheNewReviewAndAverageShow() {
        // Alice's request for the course waits for approval.
        val main = main { it.add("enroll-request", JsonParser.parseString("""[{"id": 1, "account_id": 1, "content_id": 33, "status": 1}]""")) }
        val course = open(main, "Budget planning") { it is CourseDetailActivity }
        reveal(course, "Learner reviews")
        // The reviews row's own "see all" (the row above it has one too).
        seeAllOf(course.window.decorView, "Learner reviews")!!.performClick()
        val reviews = StartPath.follow(course, until = { it is ReviewActivity })
        assertTrue("reached ${reviews.javaClass.simpleName}", reviews is ReviewActivity)
        await(reviews, "Good examples, slow start.")
        await(reviews, "4.0")
        shadowOf(reviews).clickMenuItem(R.id.action_add)
        await(reviews, "Submit")
        val dialog = (reviews as FragmentActivity).supportFragmentManager.findFragmentByTag(DialogReviewCustom::class.java.name) as DialogReviewCustom
        dialog.requireView().findViewById<EditText>(R.id.edtTextField).setText("Worth the time.")
        // Without a rating the screen keeps the review.
        StartPath.tap(reviews, "Submit")
        StartPath.await(1_000) { false }
        assertTrue(dialog.isAdded)
        assertTrue(records("review") { it["account_id"].asInt == 1 }.isEmpty())
        dialog.requireView().findViewById<RatingBar>(R.id.ratingBar).rating = 5f
        StartPath.tap(reviews, "Submit")
        await(reviews, "Worth the time.")
        await(reviews, "4 reviews")
        await(reviews, "4.3")
    }

    @Test
    fun aReviewSentWhileTheServerIsDownLeavesTheReviewsInSight() {
        val main = main { it.add("enroll-request", JsonParser.parseString("""[{"id": 1, "account_id": 1, "content_id": 33, "status": 1}]""")) }
        val course = open(main, "Budget planning") { it is CourseDetailActivity }
        reveal(course, "Learner reviews")
        seeAllOf(course.window.decorView, "Learner reviews")!!.performClick()
        val reviews = StartPath.follow(course, until = { it is ReviewActivity })
        await(reviews, "Good examples, slow start.")
        shadowOf(reviews).clickMenuItem(R.id.action_add)
        await(reviews, "Submit")
        val dialog = (reviews as FragmentActivity).supportFragmentManager.findFragmentByTag(DialogReviewCustom::class.java.name) as DialogReviewCustom
        dialog.requireView().findViewById<EditText>(R.id.edtTextField).setText("Worth the time.")
        dialog.requireView().findViewById<RatingBar>(R.id.ratingBar).rating = 5f
        server!!.stop()
        server = null
        StartPath.tap(reviews, "Submit")
        // The failed send takes the loader away again: the reviews stay in sight.
        val loader = reviews.findViewById<ViewGroup>(R.id.loadingView)
        assertTrue(StartPath.await { (0 until loader.childCount).none { loader.getChildAt(it) is android.widget.ProgressBar && loader.getChildAt(it).isShown } })
        assertTrue(StartPath.shows(reviews, "Good examples, slow start."))
    }

    @Test
    fun aMaterialsFirstReviewIsOfferedWhenItIsDoneAndItsWriterOpensItFromThePen() {
        // The app sends the page stamp, the progress read and the material's reload at once; the rating is offered only
        // when they are answered in that order. One io thread keeps them in the order the app sends them.
        val serial = Schedulers.from(Executors.newSingleThreadExecutor { Thread(it).apply { isDaemon = true } })
        RxJavaPlugins.setIoSchedulerHandler { serial }
        // The handbook, on the home, takes reviews and has none yet.
        val main = main { records ->
            records.getAsJsonArray("content").first { it.asJsonObject["id"].asInt == 301 }.asJsonObject.add("sections", JsonParser.parseString("""["all_feeds"]"""))
        }
        val opened = open(main, "Privacy handbook") { it is LearningMaterialDetailActivity }
        val document = StartPath.follow(opened, until = { it is LearningMaterialDetailActivity && it !== opened })
        await(document, "0 reviews")
        // Alice reads it: a finger at the page bar's end turns to the last page, and she is done. The rating is offered.
        StartPath.tap(document, "Start learning")
        await(document, "1/2")
        val bar = document.findViewById<View>(R.id.seekBar)
        StartPath.touch(document.window.decorView, bar, x = bar.width - 4f)
        await(document, "2/2")
        StartPath.await(2_000) { false } // she reads the page
        StartPath.tap(document, "Done")
        await(document, "Review this content")
        StartPath.tap(document, "Review")
        await(document, "Rate this content")
        StartPath.touch(document.window.decorView, document.findViewById<View>(R.id.layoutScore).findViewById(R.id.iconStar3))
        await(document, "Thank you for your rating")
        StartPath.tap(document, R.id.layoutClose)
        // The score row reads 3.0, with her review in the list.
        await(document, "1 review")
        await(document, "3.0")
        await(document, "Alice")
        assertEquals(3, records("review") { it["content_id"].asInt == 301 }.single()["score"].asInt)
        // The pen opens her review; the dialog keeps a given rating as it is, and her words change the review.
        StartPath.touch(document.window.decorView, document.findViewById(R.id.layoutIconPen))
        await(document, "Write a review")
        assertEquals("3.0", StartPath.windows(document).last().findViewById<TextView>(R.id.tv_score).text.toString())
        StartPath.windows(document).last().findViewById<EditText>(R.id.edt_comment).setText("Clear and short.")
        StartPath.tap(document, "Review")
        assertTrue(StartPath.await { !StartPath.shows(document, "Write a review") })
        await(document, "Clear and short.")
        assertEquals("Clear and short.", records("review") { it["content_id"].asInt == 301 }.single()["message"].asString)
        // Read and done once more: the rating is not offered again.
        StartPath.tap(document, "Start learning")
        await(document, "2/2")
        StartPath.tap(document, "Done")
        StartPath.await(1_000) { false }
        assertTrue(!StartPath.shows(document, "Review this content") && StartPath.shows(document, "3.0"))
    }

    // ---- what is taken inside a course

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun aChecklistASurveyAndAnExamTakenInsideACourseEachMoveTheCourse() {
        val main = main { records ->
            records.getAsJsonArray("content").first { it.asJsonObject["id"].asInt == 38 }.asJsonObject.add("sections", JsonParser.parseString("""["all_feeds", "course"]"""))
            records.getAsJsonArray("progress").add(JsonParser.parseString("""{"id": 38, "account_id": 1, "content_id": 38, "status": 1, "status_label": "not_started", "percent": 0,
                "count_material": 3, "count_material_complete": 0, "duration": 0, "datetime_create": "2025-01-10T08:00:00Z", "datetime_update": "2025-01-10T08:00:00Z", "method_label": "assign"}"""))
        }
        val course = open(main, "Fire warden duties") { it is CourseDetailActivity }
        await(course, "FW-140")
        reveal(course, "(0 out of 3)")
        // The activity in its slot: a file sent for its checklist puts the slot under way, the checklist handed in finishes it.
        val activity = open(course, "Floor sweep") { it is ActivityDetailActivity }
        assertTrue("activity: ${StartPath.windows(activity).flatMap(StartPath::texts)}", StartPath.await { StartPath.scrollTo(activity, "Exits clear") })
        StartPath.tap(activity, "See details")
        val checklist = StartPath.follow(activity, until = { it is CheckListDetailActivity })
        assertTrue("checklist: ${StartPath.windows(checklist).flatMap(StartPath::texts)}", checklist is CheckListDetailActivity && StartPath.await { StartPath.scrollTo(checklist, "Upload file") })
        StartPath.tap(checklist, "Upload file")
        val pick = shadowOf(checklist).nextStartedActivityForResult
        val photo = java.io.File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "exits.jpg").apply { writeBytes(ByteArray(2048) { it.toByte() }) }
        shadowOf(checklist).receiveResult(pick.intent, Activity.RESULT_OK, android.content.Intent().setData(Uri.fromFile(photo)))
        assertTrue(StartPath.await { StartPath.scrollTo(checklist, "exits.jpg") })
        assertEquals(1, records("slot-progress") { it["account_id"].asInt == 1 && it["slot_id"].asInt == 11 }.single()["status"].asInt)
        assertTrue(StartPath.scrollTo(checklist, "Submit"))
        StartPath.tap(checklist, "Submit")
        assertTrue(StartPath.await { StartPath.windows(checklist).any { it.findViewById<View>(R.id.btnSubmit)?.isShown == true } })
        StartPath.windows(checklist).reversed().firstNotNullOf { it.findViewById<View>(R.id.btnSubmit)?.takeIf(View::isShown) }.performClick()
        assertTrue(StartPath.await { records("slot-progress") { it["account_id"].asInt == 1 && it["slot_id"].asInt == 11 && it["status"].asInt == 30 }.isNotEmpty() })
        checklist.finish()
        back(activity, course)
        reveal(course, "(1 out of 3)")

        // The survey answered in its slot: its answer is kept, and the course counts the slot done.
        val survey = open(course, "Fire warden feedback") { it is SurveyDetailActivity }
        assertTrue(StartPath.await { survey.findViewById<View>(R.id.btn_survey)?.isEnabled == true })
        StartPath.tap(survey, R.id.btn_survey)
        val form = StartPath.follow(survey, until = { it is SurveyFormActivity })
        assertTrue("form: ${StartPath.windows(form).flatMap(StartPath::texts)}", StartPath.await { StartPath.find(form, "Very useful") is RadioButton })
        (StartPath.find(form, "Very useful") as RadioButton).performClick()
        val next = form.findViewById<View>(R.id.btnNext)
        assertTrue(StartPath.await { next.isEnabled })
        next.performClick()
        assertTrue(StartPath.await { StartPath.windows(form).any { it.findViewById<View>(R.id.btn_submit)?.isShown == true } })
        StartPath.windows(form).firstNotNullOf { it.findViewById<View>(R.id.btn_submit)?.takeIf(View::isShown) }.performClick()
        assertTrue(StartPath.await { form.isFinishing })
        assertEquals("1", records("survey-answer") { it["survey_id"].asInt == 372 }.single().getAsJsonObject("answers")["37211"].asString)
        shadowOf(survey).receiveResult(form.intent, shadowOf(form).resultCode, shadowOf(form).resultIntent)
        back(survey, course)
        reveal(course, "(2 out of 3)")

        // The exam taken in its slot: the attempt is scored, and the course counts the slot done.
        val exam = open(course, "Fire warden quiz") { it is ExamDetailActivity }
        assertTrue("exam: ${StartPath.windows(exam).flatMap(StartPath::texts)}", StartPath.await { StartPath.scrollTo(exam, "Start test") })
        StartPath.tap(exam, "Start test")
        val testing = StartPath.follow(exam, until = { it is TestingActivity && StartPath.shows(it, "The fire warden") })
        (StartPath.find(testing, "The fire warden")!!.parent.parent as ViewGroup).let { row ->
            (0 until row.childCount).map(row::getChildAt).filterIsInstance<RadioButton>().single().performClick()
        }
        StartPath.tap(testing, R.id.btn_submit)
        assertTrue(StartPath.await { testing.isFinishing || StartPath.windows(testing).any { it.findViewById<View>(R.id.btnOk)?.isShown == true } })
        StartPath.windows(testing).reversed().firstNotNullOfOrNull { it.findViewById<View>(R.id.btnOk)?.takeIf(View::isShown) }?.performClick()
        assertTrue(StartPath.await { testing.isFinishing })
        assertTrue(StartPath.await { records("slot-progress") { it["account_id"].asInt == 1 && it["slot_id"].asInt == 9 && it["status"].asInt == 30 }.isNotEmpty() })
        assertEquals(1.0, records("exam-attempt") { it["exam_id"].asInt == 371 }.single()["score"].asDouble, 0.0)
        shadowOf(exam).receiveResult(testing.intent, shadowOf(testing).resultCode, shadowOf(testing).resultIntent)
        back(exam, course)
        reveal(course, "(3 out of 3)")
    }

    // ---- discussion

    /** The html each post row of the discussion [list] shows, top down (rows 0 and 1 are the order and the editor). */
    private fun posts(list: RecyclerView): List<String> = (2 until (list.adapter?.itemCount ?: 0)).map { position ->
        list.scrollToPosition(position)
        StartPath.await(200) { list.layoutManager!!.findViewByPosition(position) != null }
        shadowOf(list.layoutManager!!.findViewByPosition(position)!!.findViewById<WebView>(R.id.tv_body)).lastLoadDataWithBaseURL?.data.orEmpty()
    }

    /** The post row of [list] whose body holds [words]. */
    private fun post(list: RecyclerView, words: String): View {
        val at = posts(list).indexOfFirst { it.contains(words) }
        assertTrue("a post with \"$words\": ${posts(list)}", at >= 0)
        list.scrollToPosition(at + 2)
        StartPath.await(200) { false }
        return list.layoutManager!!.findViewByPosition(at + 2)!!
    }

    /** Writes [html] in a rich editor as its page reports a keystroke to the app. */
    private fun write(editor: View, html: String) {
        (shadowOf(editor as WebView).getJavascriptInterface("Bridge") as RichEditor.Bridge).onTextChange(html)
        StartPath.await(200) { false }
    }

    /** The item [word] on the sheet a long press on [row] shows. */
    private fun longPress(row: View, word: String) {
        row.performLongClick()
        assertTrue(StartPath.await { ShadowDialog.getLatestDialog()?.isShowing == true && word in StartPath.texts(dialog()) })
        fun item(view: View): View? = if (view is TextView && view.text.toString() == word) view
            else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { item(group.getChildAt(it)) } }
        item(dialog())!!.performClick()
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun aCoursesDiscussionTakesAPostAndAReplyInEitherOrderAndTheyAreLikedEditedAndDeleted() {
        val main = main()
        val course = open(main, "Incident response") { it is CourseDetailActivity }
        await(course, "IR-130")
        val discussion = open(course, "Total 1 discussion") { it is DiscussionActivity }
        val list = discussion.findViewById<RecyclerView>(R.id.rvItem)
        await(discussion, "Discussion (1)")
        assertTrue(StartPath.await { posts(list).singleOrNull()?.contains("laptop goes missing") == true })
        // Alice writes a post.
        list.scrollToPosition(1)
        StartPath.await(200) { false }
        val editor = list.layoutManager!!.findViewByPosition(1)!!
        write(editor.findViewById(R.id.edt_comment), "<p>Lock your screen when you step away.</p>")
        editor.findViewById<View>(R.id.btn_post).performClick()
        assertTrue(StartPath.await { list.scrollToPosition(0); StartPath.shows(discussion, "Discussion (2)") })
        assertEquals(1, records("discussion") { it["account_id"].asInt == 1 && it["content_id"].asInt == 36 }.size)
        // Top discussions first: Bob's liked post; the latest first: hers.
        assertTrue(StartPath.await { posts(list).first().contains("laptop goes missing") })
        list.scrollToPosition(0)
        StartPath.await(200) { false }
        list.layoutManager!!.findViewByPosition(0)!!.findViewById<android.widget.Spinner>(R.id.spinner_item).setSelection(0)
        assertTrue(StartPath.await { posts(list).first().contains("Lock your screen") })
        // She likes her post.
        post(list, "Lock your screen").findViewById<View>(R.id.icon_like).performClick()
        assertTrue(StartPath.await { StartPath.shows(discussion, "1 like") && records("discussion") { it["account_id"].asInt == 1 }.single()["likes"].toString() == "[1]" })
        // She replies to Bob's post; the reply shows under it.
        val bobs = post(list, "laptop goes missing")
        bobs.findViewById<View>(R.id.tv_reply).performClick()
        write(bobs.findViewById(R.id.edtReply), "<p>And change your password.</p>")
        bobs.findViewById<View>(R.id.btnReplyPost).performClick()
        assertTrue(StartPath.await { records("discussion") { it["account_id"].asInt == 1 && it["parent"]?.takeIf { p -> !p.isJsonNull }?.asInt == 1 }.isNotEmpty() })
        assertTrue(StartPath.await {
            val replies = post(list, "laptop goes missing").findViewById<RecyclerView>(R.id.rv_item)
            (0 until replies.childCount).any { shadowOf(replies.getChildAt(it).findViewById<WebView>(R.id.tvBody)).lastLoadDataWithBaseURL?.data?.contains("change your password") == true }
        })
        // She edits her post.
        longPress(post(list, "Lock your screen"), "Edit")
        val editing = post(list, "Lock your screen")
        write(editing.findViewById(R.id.edt_comment), "<p>Lock your screen, always.</p>")
        editing.findViewById<View>(R.id.btn_post).performClick()
        assertTrue(StartPath.await { posts(list).any { it.contains("Lock your screen, always.") } })
        // And deletes it.
        longPress(post(list, "Lock your screen, always."), "Delete")
        assertTrue(StartPath.await { list.scrollToPosition(0); StartPath.shows(discussion, "Discussion (1)") })
        assertTrue(records("discussion") { it["account_id"].asInt == 1 && it["parent"]?.isJsonNull != false }.isEmpty())
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun aLongPressOnHerRepliesTextEditsTheReply() {
        // The reply under Bob's post is hers.
        val main = main { records -> records.getAsJsonArray("discussion").first { it.asJsonObject["id"].asInt == 2 }.asJsonObject.addProperty("account_id", 1) }
        val course = open(main, "Incident response") { it is CourseDetailActivity }
        await(course, "IR-130")
        val discussion = open(course, "Total 1 discussion") { it is DiscussionActivity }
        val list = discussion.findViewById<RecyclerView>(R.id.rvItem)
        await(discussion, "Discussion (1)")
        fun reply(): View? = post(list, "laptop goes missing").findViewById<RecyclerView>(R.id.rv_item).getChildAt(0)
        assertTrue(StartPath.await { reply() != null })
        // A long press on its text (the web view's page hands it to the view's long-click listener), then Edit: its editor opens.
        val text = reply()!!.findViewById<WebView>(R.id.tvBody)
        shadowOf(text).onLongClickListener.onLongClick(text)
        assertTrue(StartPath.await { ShadowDialog.getLatestDialog()?.isShowing == true && "Edit" in StartPath.texts(dialog()) })
        dialog().findViewById<View>(R.id.tv_edit).performClick()
        assertTrue("the reply's editor", StartPath.await { reply()?.findViewById<View>(R.id.layout_edit_reply)?.isShown == true })
        write(reply()!!.findViewById(R.id.edtReplyEdit), "<p>The service desk, always first.</p>")
        reply()!!.findViewById<View>(R.id.btnPostEdit).performClick()
        assertTrue(StartPath.await { records("discussion") { it["id"].asInt == 2 }.single()["body"].asString == "<p>The service desk, always first.</p>" })
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun aPostWrittenAfterAFingerOnBoldIsStoredBold() {
        val course = open(main(), "Incident response") { it is CourseDetailActivity }
        val discussion = open(course, "Total 1 discussion") { it is DiscussionActivity }
        await(discussion, "Discussion (1)")
        val editor = discussion.findViewById<RecyclerView>(R.id.rvItem).layoutManager!!.findViewByPosition(1)!!
        val page = editor.findViewById<WebView>(R.id.edt_comment)
        shadowOf(page).webViewClient.onPageFinished(page, "file:///android_asset/") // the editor's page has loaded
        StartPath.await(200) { false }
        // A finger on Bold, under the editor: the editor's page is told to write in bold.
        val bold = StartPath.find(discussion, "Bold")
        assertTrue("Bold in sight: ${StartPath.texts(editor)}", StartPath.inSight(bold))
        StartPath.touch(discussion.window.decorView, bold!!)
        assertEquals("RE.exec(\"bold\",null);", shadowOf(page).lastEvaluatedJavascript)
        // She types; the page reports its text, in bold; she posts it.
        write(page, "<p><b>Lock your screen.</b></p>")
        val post = editor.findViewById<TextView>(R.id.btn_post)
        assertTrue("Post in sight: ${StartPath.texts(editor)}", post.text.toString() == "Post" && StartPath.inSight(post))
        StartPath.touch(discussion.window.decorView, post)
        assertTrue(StartPath.await { records("discussion") { it["account_id"].asInt == 1 }.singleOrNull()?.get("body")?.asString == "<p><b>Lock your screen.</b></p>" })
    }

    // ---- a material's enrol form; a course's certificate

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun anArticleThatAsksForAFormOpensOnceTheFormIsSent() {
        val main = main()
        val opened = open(main, "Visitor badge rules") { it is LearningMaterialArticleDetailActivity }
        val form = StartPath.follow(opened, until = { it is EnrollFormActivity })
        await(form, "Which site do you host visitors at?")
        form.findViewById<EditText>(R.id.edtTextArea).setText("North gate")
        StartPath.tap(form, "Submit")
        // The answers in, the article opens, enrolled.
        val article = StartPath.follow(form, until = { it is LearningMaterialArticleDetailActivity && it !== opened })
        assertTrue("article: ${StartPath.windows(article).flatMap(StartPath::texts)}", StartPath.await { StartPath.scrollTo(article, "Who may walk where.") })
        assertEquals("North gate", records("form-answer") { it["content_id"].asInt == 309 }.single()["answer"].asJsonObject["3"].asString)
        assertEquals(1, records("progress") { it["account_id"].asInt == 1 && it["content_id"].asInt == 309 }.size)
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun aCompletedCoursesCertificateShowsWithItsPictureToDownload() {
        val main = main { records ->
            records.getAsJsonArray("content").first { it.asJsonObject["id"].asInt == 1000 }.asJsonObject.add("sections", JsonParser.parseString("""["all_feeds", "course"]"""))
            records.getAsJsonArray("progress").add(JsonParser.parseString("""{"id": 1000, "account_id": 1, "content_id": 1000, "status": 3, "percent": 100,
                "count_material": 1, "count_material_complete": 1, "datetime_create": "2025-01-10T08:00:00Z", "datetime_update": "${java.time.Instant.now()}"}"""))
        }
        val course = open(main, "Pallet jack basics") { it is CourseDetailActivity }
        val certificate = open(course, "E-certificate") { it is com.talsazo.hrd.ui.main.content.main.classes.detail.enroll.ecertificate.EcertificateActivity }
        await(certificate, "Pallet jack certificate")
        // Its description lies under its whole picture: scrolled to.
        assertTrue(StartPath.scrollTo(certificate, "Completed Pallet jack basics."))
        // Its picture, and the download open for its 30 days.
        assertTrue(certificate.findViewById<android.widget.ImageView>(R.id.imgEcertificate).drawable is android.graphics.drawable.BitmapDrawable)
        assertTrue(certificate.findViewById<View>(R.id.btnDownload).isEnabled)
    }
}

/**
 * The phone's camera, a device this host has none of: a picture taken is the frame the run holds up
 * to it ([frame], the bytes of a JPEG), saved where the app asked.
 */
@Implements(ImageCapture::class)
class FrontCamera {
    companion object {
        var frame = ByteArray(0)
    }

    @Implementation
    fun takePicture(options: ImageCapture.OutputFileOptions, executor: Executor, callback: ImageCapture.OnImageSavedCallback) {
        options.file!!.writeBytes(frame)
        executor.execute { callback.onImageSaved(ImageCapture.OutputFileResults(Uri.fromFile(options.file), ImageFormat.JPEG)) }
    }
}
