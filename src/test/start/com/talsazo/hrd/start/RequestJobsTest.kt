package com.talsazo.hrd.start

import android.app.Activity
import android.content.Intent
import android.graphics.Picture
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.FragmentActivity
import backend.BackendServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import com.talsazo.hrd.R
import com.google.gson.JsonParser
import com.talsazo.hrd.ui.main.MainActivity
import com.talsazo.hrd.ui.main.content.AllContentActivity
import com.talsazo.hrd.ui.main.content.main.externaltraining.detail.ExternalTrainingDetailActivity
import com.talsazo.hrd.ui.main.content.main.learningrequest.form.LearningRequestFormActivity
import com.talsazo.hrd.ui.main.content.main.learningrequest.form.addlearner.LearningRequestAddLearnerActivity
import com.talsazo.hrd.ui.main.content.main.learningrequest.form.duplicateform.LearningRequestDuplicateFormActivity
import com.talsazo.hrd.ui.main.content.main.learningrequest.list.waitingapproval.detail.NewApprovalResultActivity
import com.talsazo.hrd.ui.main.content.main.learningrequest.main.LearningRequestTabListActivity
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The request jobs (learning request, approval, external training, public request) from the
 * signed-in start, against the stand-in with the records of start.json and request.json.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1400dp") // a tall phone: a form page's header rows leave its question in view
class RequestJobsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun host() = StartPath.installHost()

        /** Rita, who requests; Alice, her supervisor, who approves. */
        const val RITA = 21
        const val ALICE = 1
    }

    private var server: BackendServer? = null

    @After
    fun tearDown() {
        server?.stop()
        stopKoin()
    }

    /** Signed in as [account], the main screen on [tab]. */
    private fun start(account: Int, tab: NavigationMenu = NavigationMenu.PROFILE, change: (JsonObject) -> Unit = {}): Activity {
        if (server == null) server = StartPath.backend("/backend/start.json", "/backend/request.json", change = change)
        StartPath.signedIn(server!!, account)
        val main = StartPath.launch(until = { it is MainActivity })
        val fragments = (main as FragmentActivity).supportFragmentManager
        assertTrue(StartPath.await { fragments.findFragmentById(R.id.frameLayout) != null })
        main.findViewById<BottomNavigationView>(R.id.nav).selectedItemId = tab.id
        fragments.executePendingTransactions()
        return main
    }

    private fun texts(activity: Activity) = StartPath.windows(activity).flatMap(StartPath::texts)

    private fun awaitShows(activity: Activity, vararg texts: String) {
        for (text in texts) {
            assertTrue("\"$text\" on ${activity.javaClass.simpleName}: ${texts(activity)}", StartPath.await { drawFrame(activity); StartPath.shows(activity, text) })
        }
    }

    /** Draws the screen once, as the display does each frame (a pager's page turn moves on as it is drawn). */
    private fun drawFrame(activity: Activity) {
        val root = activity.window.decorView
        root.draw(Picture().beginRecording(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1)))
    }

    /** The shown view [id] on the screen, once its list has it (scrolled down to it). */
    private fun <T : View> field(screen: Activity, id: Int): T {
        var found: View? = null
        assertTrue("no ${screen.resources.getResourceEntryName(id)} on ${texts(screen)}", StartPath.await {
            found = shown(screen.window.decorView, id)
            found != null || false.also { lists(screen.window.decorView).forEach { it.scrollBy(0, it.height / 2) } }
        })
        @Suppress("UNCHECKED_CAST")
        return found as T
    }

    /** Scrolls the screen's lists down, as a user looks through them, until [text] shows. */
    private fun scrollTo(screen: Activity, text: String) {
        assertTrue("\"$text\" on ${texts(screen)}", StartPath.await {
            StartPath.shows(screen, text) || false.also { lists(screen.window.decorView).forEach { it.scrollBy(0, it.height / 2) } }
        })
    }

    private fun scrollTap(screen: Activity, text: String) {
        scrollTo(screen, text)
        StartPath.tap(screen, text)
    }

    private fun shown(view: View, id: Int): View? = when {
        !view.isShown -> null
        view.id == id -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { shown(view.getChildAt(it), id) }
        else -> null
    }

    private fun lists(view: View): List<RecyclerView> = when {
        !view.isShown -> emptyList()
        view is RecyclerView -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { lists(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Taps next and waits for the page that shows [shows]. */
    private fun next(form: Activity, shows: String) {
        StartPath.tap(form, R.id.btnNext)
        awaitShows(form, shows)
    }

    /** The file picker the screen opened answers with a file of that name and text. */
    private fun pickFile(screen: Activity, name: String, text: String) {
        val picker = shadowOf(screen).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CHOOSER, picker.intent.action)
        val file = File(screen.cacheDir, name).apply { writeText(text) }
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    /** Taps what shows [text] in the dialog the screen shows over itself last (a plain Dialog, not a fragment's). */
    private fun tapInDialog(text: String) {
        assertTrue(StartPath.await { ShadowDialog.getLatestDialog()?.isShowing == true })
        var view: View = StartPath.texts(ShadowDialog.getLatestDialog().window!!.decorView).let {
            find(ShadowDialog.getLatestDialog().window!!.decorView, text) ?: throw AssertionError("\"$text\" is not in the dialog: $it")
        }
        while (!view.isClickable && view.parent is View) view = view.parent as View
        view.performClick()
    }

    private fun find(view: View, text: String): View? = when {
        !view.isShown -> null
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /** Waits until [screen] finishes, and hands its result back to [to], the screen that started it. */
    private fun back(screen: Activity, to: Activity) {
        assertTrue("${screen.javaClass.simpleName} stays open", StartPath.await { screen.isFinishing })
        shadowOf(to).receiveResult(screen.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
    }

    @Test
    fun aLearningRequestIsFilledInAndSent() {
        val main = start(RITA)
        scrollTap(main, "requests")
        val list = StartPath.follow(main, until = { it is LearningRequestTabListActivity && StartPath.shows(it, "request_form") })
        // Her last request waits for approval.
        awaitShows(list, "Excel for analysts", "waiting")
        StartPath.tap(list, "request_form")
        val form = StartPath.follow(list, until = { it is LearningRequestFormActivity && StartPath.shows(it, "duplicate") })
        // She starts from her earlier request of the form: its answers fill the new one.
        StartPath.tap(form, "duplicate")
        val earlier = StartPath.follow(form, until = { it is LearningRequestDuplicateFormActivity && StartPath.shows(it, "Presentation skills") })
        StartPath.tap(earlier, "Presentation skills")
        back(earlier, form)
        // A new title; the cost centre stays her department's; she attaches the quotation.
        val title = field<EditText>(form, R.id.etAnswer)
        assertTrue(StartPath.await { title.text.toString() == "Presentation skills" })
        title.setText("Negotiation skills")
        next(form, "2/3")
        awaitShows(form, "CC-700")
        next(form, "3/3")
        StartPath.tap(form, "upload_file")
        pickFile(form, "quotation.pdf", "Quotation: 1,200 USD")
        awaitShows(form, "quotation.pdf")
        next(form, "Learners and cost")
        // She adds Sam, of her team, as a learner.
        field<View>(form, R.id.tvAddLearner)
        StartPath.tap(form, "add_learner")
        val learners = StartPath.follow(form, until = { it is LearningRequestAddLearnerActivity && StartPath.shows(it, "Rita Reyes") })
        scrollTap(learners, "Sam Soto")
        StartPath.tap(learners, R.id.btnAdd)
        back(learners, form)
        awaitShows(form, "Rita Reyes", "Sam Soto")
        // The course fee is 1,200 US dollars: the exchange rate shows the central bank's.
        next(form, "2/3")
        field<EditText>(form, R.id.etPrice).setText("1200")
        field<Spinner>(form, R.id.spinner).setSelection(1)
        next(form, "3/3")
        awaitShows(form, "36.5", "1 USD / THB")
        // The summary: the fee in baht at that rate, and the memo the payment is made from.
        next(form, "43,800.00")
        StartPath.tap(form, "Memo")
        field<EditText>(form, R.id.etAccountNumber).setText("123-4-56789-0")
        StartPath.tap(form, "submit")
        tapInDialog("confirm")
        back(form, list)
        // The request lists under her requests, waiting.
        awaitShows(list, "Negotiation skills", "waiting")
    }

    /** Taps the view [id] in the row that shows [text] (a button beside it). */
    private fun tapIn(screen: Activity, text: String, id: Int) {
        var view: View = StartPath.find(screen, text) ?: throw AssertionError("\"$text\" is not on ${texts(screen)}")
        while (view.findViewById<View>(id) == null) view = view.parent as? View ?: throw AssertionError("no ${screen.resources.getResourceEntryName(id)} by \"$text\"")
        view.findViewById<View>(id).performClick()
    }

    @Test
    fun theSupervisorRejectsARequestWithAReasonAndTheRequesterSeesItsStep() {
        val main = start(ALICE)
        scrollTap(main, "approvals")
        // Alice's approvals: Rita's request waits for her.
        val approvals = StartPath.follow(main, until = { it is LearningRequestTabListActivity && StartPath.shows(it, "Excel for analysts") })
        awaitShows(approvals, "Rita Reyes", "approve")
        tapIn(approvals, "Excel for analysts", R.id.btnReject)
        awaitShows(approvals, "confirm_approval_reject_all")
        StartPath.windows(approvals).firstNotNullOf { shown(it, R.id.edtInputText) as? EditText }.setText("Please attach the course agenda.")
        StartPath.tap(approvals, "confirm")
        awaitShows(approvals, "already_rejected")
        // Rita sees her request rejected, and on its page the step: Alice, and her reason.
        val ritaMain = start(RITA)
        scrollTap(ritaMain, "requests")
        val list = StartPath.follow(ritaMain, until = { it is LearningRequestTabListActivity && StartPath.shows(it, "Excel for analysts") })
        awaitShows(list, "reject")
        tapIn(list, "Excel for analysts", R.id.ic_detail)
        val result = StartPath.follow(list, until = { it is NewApprovalResultActivity && StartPath.shows(it, "Excel for analysts") })
        for (text in listOf("Alice Archer", "reject", "Please attach the course agenda.")) scrollTo(result, text)
    }

    /** The More tab's menu with an entry for the external trainings. */
    private fun withExternalTrainingEntry(records: JsonObject) {
        records.getAsJsonArray("home-menu").map { it.asJsonObject }.first { it["code"].asString == "more" }
            .getAsJsonArray("section").add(JsonParser.parseString(
                """{"code": "more", "sub_section": [{"code": "learn", "type": "list", "sub_section": [], "list": [
                  {"id": 31, "link": null, "title": "external_training",
                   "content_type": {"id": 12, "code": "external_training.externaltraining", "type": 12, "app_label": "external_training"}}]}]}"""))
    }

    @Test
    fun anExternalTrainingIsRequestedAndItsResultUploaded() {
        val main = start(RITA, NavigationMenu.MORE, ::withExternalTrainingEntry)
        scrollTap(main, "external_training")
        val list = StartPath.follow(main, until = { it is AllContentActivity && StartPath.shows(it, "Leadership retreat") })
        println("SCREEN ${list.javaClass.simpleName}: ${texts(list)}")
        StartPath.tap(list, "Leadership retreat")
        val detail = StartPath.follow(list, until = { it is ExternalTrainingDetailActivity && StartPath.shows(it, "request_form") })
        println("SCREEN ${detail.javaClass.simpleName}: ${texts(detail)}")
        StartPath.tap(detail, "request_form")
        awaitShows(detail, "Why and who")
        field<EditText>(detail, R.id.etAnswer).setText("To lead the new sales team.")
        next(detail, "2/2")
        field<View>(detail, R.id.tvAddLearner)
        StartPath.tap(detail, "add_learner")
        val learners = StartPath.follow(detail, until = { it is LearningRequestAddLearnerActivity && StartPath.shows(it, "Rita Reyes") })
        StartPath.tap(learners, "Rita Reyes")
        StartPath.tap(learners, R.id.btnAdd)
        back(learners, detail)
        awaitShows(detail, "Rita Reyes")
        next(detail, "To lead the new sales team.")
        StartPath.tap(detail, "submit")
        tapInDialog("confirm")
        // Sent: the approval result tab shows it waiting for Alice.
        awaitShows(detail, "approval_result")
        StartPath.tap(detail, "approval_result")
        awaitShows(detail, "Alice Archer", "waiting")
        println("SCREEN ${detail.javaClass.simpleName}: ${texts(detail)}")
        // Alice approves it (the approvals job shows how); Rita opens the training again.
        val request = server!!.store().first("content-request") { it["external_training_id"]?.asInt == 61 }
        server!!.store().update("content-request", request["id"].asInt, JsonParser.parseString(
            """{"status": 30, "steps": [{"approver_id": $ALICE, "status": 30, "message": "Enjoy it."}]}""").asJsonObject)
        detail.finish()
        println("SCREEN ${list.javaClass.simpleName}: ${texts(list)}")
        StartPath.await(2000) { drawFrame(list); false }
        println("SCREEN ${list.javaClass.simpleName}: ${texts(list)} ${lists(list.window.decorView).map { it.height to it.adapter?.itemCount }}")
        StartPath.tap(list, "Leadership retreat")
        val again = StartPath.follow(list, until = { it !== detail && it is ExternalTrainingDetailActivity && StartPath.shows(it, "learning_result") })
        StartPath.tap(again, "learning_result")
        awaitShows(again, "submit")
        println("SCREEN ${again.javaClass.simpleName}: ${texts(again)}")
        StartPath.tap(again, "click_upload_file")
        pickFile(again, "certificate.pdf", "Certificate of completion")
        awaitShows(again, "certificate.pdf")
        StartPath.tap(again, "pass")
        StartPath.tap(again, "submit")
        StartPath.await(3000) { drawFrame(again); false }
        println("SCREEN ${again.javaClass.simpleName}: ${texts(again)}")
    }
}
