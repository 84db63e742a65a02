package com.talsazo.hrd.start

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Picture
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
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
import com.google.gson.JsonParser
import com.talsazo.hrd.R
import com.talsazo.hrd.ui.login.splashscreen.SplashScreenActivity
import com.talsazo.hrd.ui.main.MainActivity
import com.talsazo.hrd.ui.main.calendar5.Calendar5Activity
import com.talsazo.hrd.ui.main.content.main.publicrequest.PublicRequestActivity
import com.talsazo.hrd.ui.main.content.main.pathway.detail.PathwayDetailActivity
import com.talsazo.hrd.ui.main.content.AllContentActivity
import com.talsazo.hrd.ui.main.content.main.externaltraining.detail.ExternalTrainingDetailActivity
import com.talsazo.hrd.ui.main.content.main.learningrequest.form.LearningRequestFormActivity
import com.talsazo.hrd.ui.main.content.main.learningrequest.form.addlearner.LearningRequestAddLearnerActivity
import com.talsazo.hrd.ui.main.content.main.learningrequest.form.duplicateform.LearningRequestDuplicateFormActivity
import com.talsazo.hrd.ui.main.content.main.learningrequest.learningresult.LearningResultDetailActivity
import com.talsazo.hrd.ui.main.content.main.learningrequest.list.waitingapproval.detail.NewApprovalResultActivity
import com.talsazo.hrd.ui.main.content.main.learningrequest.main.LearningRequestTabListActivity
import com.talsazo.hrd.util.NavigationMenu
import com.talsazo.hrd.ui.main.content.minor.likertsurvey.LikertSurveyActivity
import com.talsazo.hrd.ui.main.content.minor.survey.detail.SurveyDetailActivity
import dictionary.Dictionary
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration
import java.time.LocalDate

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
        StartPath.tearDown()
    }

    /** Signed in as [account], the main screen on [tab]. */
    private fun start(account: Int, tab: NavigationMenu = NavigationMenu.PROFILE, change: (JsonObject) -> Unit = {}): Activity {
        if (server == null) server = StartPath.backend("/backend/start.json", "/backend/request.json", change = change)
        StartPath.signedIn(server!!, account)
        val main = StartPath.launch(until = { it is MainActivity })
        val fragments = (main as FragmentActivity).supportFragmentManager
        assertTrue(StartPath.await { fragments.findFragmentById(R.id.frameLayout) != null })
        StartPath.selectTab(main, tab)
        fragments.executePendingTransactions()
        return main
    }

    /** The word the dictionary shows for [key]. */
    private fun word(key: String): String = GlobalContext.get().get<Dictionary>().getDict(key)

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

    /** Taps the list's request form until it opens (the tap is heard once the request types have come). */
    private fun openRequestForm(list: Activity): Activity {
        var form = list
        StartPath.await {
            StartPath.tap(list, word("request_form"))
            form = StartPath.follow(list, until = { it is LearningRequestFormActivity && StartPath.shows(it, word("duplicate")) })
            form is LearningRequestFormActivity
        }
        StartPath.await { StartPath.shows(form, word("duplicate")) }
        return form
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
        scrollTap(main, word("requests"))
        val list = StartPath.follow(main, until = { it is LearningRequestTabListActivity && StartPath.shows(it, word("request_form")) })
        // Her last request waits for approval.
        awaitShows(list, "Excel for analysts", word("waiting"))
        readable(list, word("waiting"))
        readable(list, word("approved"))
        val form = openRequestForm(list)
        // She starts from her earlier request of the form: its answers fill the new one.
        StartPath.tap(form, word("duplicate"))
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
        StartPath.tap(form, word("upload_file"))
        pickFile(form, "quotation.pdf", "Quotation: 1,200 USD")
        awaitShows(form, "quotation.pdf")
        next(form, "Learners and cost")
        // She adds Sam, of her team, as a learner.
        field<View>(form, R.id.tvAddLearner)
        StartPath.tap(form, word("add_learner"))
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
        StartPath.tap(form, word("submit"))
        tapInDialog(word("confirm"))
        back(form, list)
        // The request lists under her requests, waiting.
        awaitShows(list, "Negotiation skills", word("waiting"))
    }

    /** A form without a memo: Rita fills it from her earlier request and goes on to its Summary, which gives her the total. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun aFormWithoutAMemoShowsItsTotalOnItsSummary() {
        val main = start(RITA) { it.getAsJsonArray("request-form")[0].asJsonObject.addProperty("is_memo", false) }
        scrollTap(main, word("requests"))
        val list = StartPath.follow(main, until = { it is LearningRequestTabListActivity && StartPath.shows(it, word("request_form")) })
        val form = openRequestForm(list)
        StartPath.tap(form, word("duplicate"))
        val earlier = StartPath.follow(form, until = { it is LearningRequestDuplicateFormActivity && StartPath.shows(it, "Presentation skills") })
        StartPath.tap(earlier, "Presentation skills")
        back(earlier, form)
        next(form, "2/3")
        next(form, "3/3")
        next(form, "Learners and cost")
        next(form, "2/3")
        next(form, "3/3")
        // The Summary: the course fee of 9,500 baht, and the total it comes to.
        next(form, word("question_key_expense_total"))
        awaitShows(form, "Course fee", "9,500.00")
        assertTrue(StartPath.find(form, word("question_key_expense_total"))!!.let { total ->
            StartPath.texts(total.parent as View).containsAll(listOf("9,500.00", "THB"))
        })
    }

    /** Alice opens the form of Rita's request that waits for her, from its page, goes through its sections and submits it with its memo. */
    @Test
    fun theApproverOpensAWaitingRequestsFormAndSubmitsIt() {
        val main = start(ALICE)
        scrollTap(main, word("approvals"))
        val approvals = StartPath.follow(main, until = { it is LearningRequestTabListActivity && StartPath.shows(it, "Excel for analysts") })
        tapIn(approvals, "Excel for analysts", R.id.icDetail)
        val result = StartPath.follow(approvals, until = { it is NewApprovalResultActivity && StartPath.shows(it, "Excel for analysts") })
        // The request's form, as Rita sent it.
        scrollTap(result, word("request_form"))
        val form = StartPath.follow(result, until = { it is LearningRequestFormActivity && StartPath.shows(it, "Course title") })
        // Its sections show Rita's answers, which Alice, whose step waits, goes through and sends on
        awaitShows(form, "Excel for analysts")
        next(form, "2/3")
        next(form, "3/3")
        next(form, "Learners and cost")
        next(form, "2/3")
        next(form, "3/3")
        StartPath.tap(form, R.id.btnNext)
        awaitShows(form, word("submit"))
        StartPath.tap(form, word("submit"))
        tapInDialog(word("confirm"))
        assertTrue(StartPath.await { form.isFinishing })
        // The request keeps its answers and its memo, and names her as its editor.
        assertTrue(StartPath.await { server!!.store().find("content-request", 2).has("edited_by") })
        val request = server!!.store().find("content-request", 2)
        assertEquals("Excel for analysts", request["answers"].asJsonObject["511"].asString)
        assertEquals(ALICE, request["edited_by"].asInt)
        assertTrue(request.toString(), request.has("memo"))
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
        scrollTap(main, word("approvals"))
        // Alice's approvals: Rita's request waits for her.
        val approvals = StartPath.follow(main, until = { it is LearningRequestTabListActivity && StartPath.shows(it, "Excel for analysts") })
        awaitShows(approvals, "Rita Reyes", word("approve"))
        tapIn(approvals, "Excel for analysts", R.id.btnReject)
        awaitShows(approvals, word("confirm_approval_reject_all"))
        StartPath.windows(approvals).firstNotNullOf { shown(it, R.id.edtInputText) as? EditText }.setText("Please attach the course agenda.")
        StartPath.tap(approvals, word("confirm"))
        awaitShows(approvals, word("already_rejected"))
        // Rita sees her request rejected, and on its page the step: Alice, and her reason.
        val ritaMain = start(RITA)
        scrollTap(ritaMain, word("requests"))
        val list = StartPath.follow(ritaMain, until = { it is LearningRequestTabListActivity && StartPath.shows(it, "Excel for analysts") })
        awaitShows(list, word("reject"))
        readable(list, word("reject"))
        tapIn(list, "Excel for analysts", R.id.ic_detail)
        val result = StartPath.follow(list, until = { it is NewApprovalResultActivity && StartPath.shows(it, "Excel for analysts") })
        for (text in listOf("Alice Archer", word("reject"), "Please attach the course agenda.")) scrollTo(result, text)
        readable(result, word("reject"))
    }

    /** Each shown [text] on the screen is drawn in a colour that stands out from what lies behind it (3:1 or more). */
    private fun readable(screen: Activity, text: String) {
        val views = StartPath.windows(screen).flatMap { all(it, text) }
        assertTrue("\"$text\" on ${texts(screen)}", views.isNotEmpty())
        for (view in views) {
            var behind: View = view
            while (behind.background !is ColorDrawable && behind.parent is View) behind = behind.parent as View
            val back = (behind.background as? ColorDrawable)?.color ?: Color.WHITE
            assertTrue("\"$text\" in #%06X on #%06X".format(view.currentTextColor and 0xFFFFFF, back and 0xFFFFFF), StartPath.contrast(view.currentTextColor, back) >= 3)
        }
    }

    /** Taps the More tab's "learn" entry, and the row showing [text] in the sheet of kinds it opens. */
    private fun openFromLearnSheet(main: Activity, text: String) {
        assertTrue(StartPath.await { all(main.window.decorView, word("learn")).isNotEmpty() })
        tapRow(all(main.window.decorView, word("learn")).first())
        val sheet = { StartPath.windows(main).drop(1).flatMap(::lists).firstOrNull() }
        assertTrue("no sheet on ${texts(main)}", StartPath.await { sheet() != null })
        assertTrue("\"$text\" in the sheet", StartPath.await { sheet()!!.let { all(it, text).isNotEmpty() || false.also { _ -> it.scrollBy(0, it.height / 2) } } })
        tapRow(all(sheet()!!, text).first())
    }

    private fun tapRow(view: View) {
        var row = view
        while (!row.isClickable && row.parent is View) row = row.parent as View
        row.performClick()
    }

    private fun all(view: View, text: String): List<TextView> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.takeIf { it.text.toString() == text })
        view is ViewGroup -> (0 until view.childCount).flatMap { all(view.getChildAt(it), text) }
        else -> emptyList()
    }

    @Test
    fun anExternalTrainingIsRequestedAndItsResultUploaded() {
        val main = start(RITA, NavigationMenu.MORE)
        openFromLearnSheet(main, word("submenu_external_training"))
        val list = StartPath.follow(main, until = { it is AllContentActivity && StartPath.shows(it, "Leadership retreat") })
        StartPath.tap(list, "Leadership retreat")
        val detail = StartPath.follow(list, until = { it is ExternalTrainingDetailActivity && StartPath.shows(it, word("request_form")) })
        StartPath.tap(detail, word("request_form"))
        awaitShows(detail, "Why and who")
        field<EditText>(detail, R.id.etAnswer).setText("To lead the new sales team.")
        next(detail, "2/2")
        field<View>(detail, R.id.tvAddLearner)
        StartPath.tap(detail, word("add_learner"))
        val learners = StartPath.follow(detail, until = { it is LearningRequestAddLearnerActivity && StartPath.shows(it, "Rita Reyes") })
        StartPath.tap(learners, "Rita Reyes")
        StartPath.tap(learners, R.id.btnAdd)
        back(learners, detail)
        awaitShows(detail, "Rita Reyes")
        next(detail, "To lead the new sales team.")
        StartPath.tap(detail, word("submit"))
        tapInDialog(word("confirm"))
        // Sent: the approval result tab shows it waiting for Alice.
        awaitShows(detail, word("approval_result"))
        StartPath.tap(detail, word("approval_result"))
        awaitShows(detail, "Alice Archer", word("waiting"))
        readable(detail, word("waiting"))
        // Alice, her supervisor, approves it from her approvals.
        val aliceMain = start(ALICE)
        scrollTap(aliceMain, word("approvals"))
        val approvals = StartPath.follow(aliceMain, until = { it is LearningRequestTabListActivity && StartPath.shows(it, "Leadership retreat") })
        tapIn(approvals, "Leadership retreat", R.id.btnApprove)
        assertTrue(StartPath.await { StartPath.windows(approvals).any { shown(it, R.id.edtInputText) != null } })
        StartPath.windows(approvals).firstNotNullOf { shown(it, R.id.edtInputText) as? EditText }.setText("Enjoy it.")
        StartPath.tap(approvals, word("confirm"))
        awaitShows(approvals, word("already_approved"))
        // Rita opens the training again: she uploads her certificate as its learning result and sends it.
        val ritaMain = start(RITA, NavigationMenu.MORE)
        openFromLearnSheet(ritaMain, word("submenu_external_training"))
        val trainings = StartPath.follow(ritaMain, until = { it is AllContentActivity && StartPath.shows(it, "Leadership retreat") })
        StartPath.tap(trainings, "Leadership retreat")
        val training = StartPath.follow(trainings, until = { it is ExternalTrainingDetailActivity && StartPath.shows(it, word("learning_result")) })
        StartPath.tap(training, word("learning_result"))
        awaitShows(training, word("click_upload_file"))
        StartPath.tap(training, word("click_upload_file"))
        pickFile(training, "certificate.pdf", "Certificate of completion")
        awaitShows(training, "certificate.pdf")
        StartPath.tap(training, word("pass"))
        StartPath.tap(training, word("submit"))
        tapInDialog(word("submit"))
        // Sent: the result is complete, with her file, and no longer open to change.
        awaitShows(training, "100%", word("completed"), "certificate.pdf")
        assertTrue(!StartPath.shows(training, word("clear_all")))
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun aPublicRequestOpensFromTheCalendarWithItsStateAndItsResultIsUploaded() {
        // Rita's approved request for a partner's online course, which runs today.
        val main = start(RITA, NavigationMenu.CONTINUE) {
            val today = LocalDate.now()
            it.getAsJsonArray("content").map { c -> c.asJsonObject }.first { c -> c.get("id").asInt == 62 }.apply {
                addProperty("datetime_start", "${today}T09:00:00Z")
                addProperty("datetime_end", "${today}T17:00:00Z")
            }
        }
        field<View>(main, R.id.btn_calendar).performClick()
        val calendar = StartPath.follow(main, until = { it is Calendar5Activity && StartPath.shows(it, "Data storytelling (online)") })
        StartPath.tap(calendar, "Data storytelling (online)")
        val request = StartPath.follow(calendar, until = { it is PublicRequestActivity && StartPath.shows(it, "Data storytelling (online)") })
        awaitShows(request, "Open Campus", "ID : LR-0003")
        scrollTo(request, word("approved"))
        val approved = StartPath.find(request, word("approved"))!!
        assertTrue("\"Approved\" reads on its tag", StartPath.contrast(approved.currentTextColor, StartPath.behind(approved)) >= 4.5)
        // She uploads her certificate as the learning result: no size error shows before a file is picked.
        scrollTo(request, word("maximum_upload_file_size"))
        assertTrue(!StartPath.shows(request, word("upload_file_is_too_large")))
        StartPath.tap(request, "Upload file")
        pickFile(request, "storytelling.pdf", "Certificate: Data storytelling")
        awaitShows(request, "storytelling.pdf")
        // Its rows rebuilt, the upload box keeps its look: "Upload file" still reads on it.
        scrollTo(request, "Upload file")
        val upload = StartPath.find(request, "Upload file")!!
        assertTrue("\"Upload file\" reads on its box", StartPath.contrast(upload.currentTextColor, StartPath.behind(upload)) >= 4.5)
        // its result counts its surveys: no "null", no bare key
        assertEquals(emptyList<String>(), StartPath.unfilled(request))
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun aPublicRequestsUploadedFileOpensFromAFingerOnItsRow() {
        val main = start(RITA, NavigationMenu.CONTINUE) {
            it.getAsJsonArray("content").map { c -> c.asJsonObject }.first { c -> c.get("id").asInt == 62 }.apply {
                addProperty("datetime_start", "${LocalDate.now()}T09:00:00Z")
                addProperty("datetime_end", "${LocalDate.now()}T17:00:00Z")
            }
        }
        Robolectric.setupContentProvider(MediaStoreStandIn::class.java, MediaStore.AUTHORITY)
        field<View>(main, R.id.btn_calendar).performClick()
        val calendar = StartPath.follow(main, until = { it is Calendar5Activity && StartPath.shows(it, "Data storytelling (online)") })
        StartPath.tap(calendar, "Data storytelling (online)")
        val request = StartPath.follow(calendar, until = { it is PublicRequestActivity && StartPath.shows(it, "Data storytelling (online)") })
        scrollTo(request, "Upload file")
        StartPath.tap(request, "Upload file")
        pickFile(request, "storytelling.pdf", "Certificate: Data storytelling")
        awaitShows(request, "storytelling.pdf")
        // a finger on the file's name, in sight on its row, downloads it into Downloads and opens it
        val name = StartPath.find(request, "storytelling.pdf")!!
        StartPath.await { IntArray(2).also(name::getLocationInWindow)[1] + name.height <= request.window.decorView.height || false.also { lists(request.window.decorView).forEach { it.scrollBy(0, 100) } } }
        assertTrue("the file's name is in sight", StartPath.inSight(name))
        StartPath.touch(request.window.decorView, name)
        val saved = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "storytelling.pdf")
        assertTrue("downloaded: ${texts(request)}", StartPath.await { saved.isFile && saved.readText() == "Certificate: Data storytelling" })
        assertTrue(StartPath.await { ShadowToast.getTextOfLatestToast() == "Opening the downloaded file" })
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun aPublicLearningResultOpensFromItsLinkAndItsSubmitReads() {
        // Priya's request for program.json's public learning, its link opened as Android opens it (a notification's or e-mail's).
        server = StartPath.backend("/backend/start.json", "/backend/program.json", "/backend/request.json")
        StartPath.signedIn(server!!, 17)
        val result = openLink(901)
        val submit = result.findViewById<TextView>(R.id.btn_submit)
        assertTrue("\"Submit\" reads on its button", StartPath.contrast(submit.currentTextColor, submit.backgroundTintList!!.defaultColor) >= 4.5)
        // Rita's approved request for a partner's course (a content, request.json's) opens from its link too.
        StartPath.signedIn(server!!, RITA)
        val approved = openLink(3)
        assertEquals("Data storytelling (online)", approved.findViewById<TextView>(R.id.tvLearningTitle).text.toString())
        // its one required part, the attachment, is not yet given
        assertEquals("(0 of 1)", approved.findViewById<TextView>(R.id.tvProgressCount).text.toString())
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun aLearningResultsCertificateIsPickedByAFingerOnItsUploadFile() {
        // Priya's public learning asks for a certificate with its result, and requires it (its record names the result's parts); it asks first for a comment and an instructor, not required.
        server = StartPath.backend("/backend/start.json", "/backend/program.json", "/backend/request.json") {
            it.getAsJsonArray("public-learning").map { c -> c.asJsonObject }.first { c -> c.get("id").asInt == 801 }.apply {
                add("answer_list", JsonParser.parseString("""["learning_result_comment", "learning_result_instructor", "learning_result_attachment", "learning_result_certificate"]"""))
                add("require_answer_list", JsonParser.parseString("""["learning_result_certificate"]"""))
            }
        }
        StartPath.signedIn(server!!, 17)
        val result = openLink(901)
        val upload = field<View>(result, R.id.btn_upload)
        val list = result.findViewById<RecyclerView>(R.id.rvResult)
        assertTrue(StartPath.await { StartPath.inSight(upload) || false.also { list.scrollBy(0, if (IntArray(2).also(upload::getLocationInWindow)[1] < IntArray(2).also(list::getLocationInWindow)[1]) -40 else 40) } })
        // the section's title is read before its Upload file
        val title = result.findViewById<TextView>(R.id.tv_e_cer)
        assertTrue("${title.text} below Upload file", IntArray(2).also(title::getLocationInWindow)[1] + title.height <= IntArray(2).also(upload::getLocationInWindow)[1])
        // sent without one, the required certificate is asked for (the list is drawn anew from its top: the warnings are scrolled to)
        assertTrue(StartPath.scrollTo(result, word("submit")))
        StartPath.tap(result, word("submit"))
        assertTrue(texts(result).toString(), StartPath.scrollTo(result, word("select_xx").format("") + " " + word("e_certification")))
        assertTrue(texts(result).toString(), StartPath.scrollTo(result, word("input_xx").format("") + " " + word("cert_name")))
        assertTrue(StartPath.await { field<View>(result, R.id.btn_upload).let { u -> StartPath.inSight(u) || false.also { list.scrollBy(0, if (IntArray(2).also(u::getLocationInWindow)[1] < IntArray(2).also(list::getLocationInWindow)[1]) -40 else 40) } } })
        StartPath.touch(result.window.decorView, field<View>(result, R.id.btn_upload))
        // the file picker opens for a picture of the certificate; the one picked is stored with her request and shown
        val picker = shadowOf(result).peekNextStartedActivityForResult().intent
        assertEquals(listOf("image/jpeg", "image/png"), picker.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringArrayExtra(Intent.EXTRA_MIME_TYPES)!!.toList())
        pickFile(result, "cert.png", "Certificate: storytelling")
        assertTrue(StartPath.await { server!!.store().find("content-request", 901).getAsJsonObject("certificate") != null })
        assertTrue(texts(result).toString(), StartPath.scrollTo(result, "cert.png"))
        // with the file stored and the name left empty (the screen asks for the file only), Submit sends the result: her request waits for approval
        assertEquals("", field<EditText>(result, R.id.edt_certificate_limit).text.toString())
        assertTrue(StartPath.scrollTo(result, word("learning_result_instructor").uppercase())) // the optional instructor, given
        field<EditText>(result, R.id.edt_instructor).setText("Captain Suda Wongsakul")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // Submit ignores a second tap within 0.6 s
        assertTrue(StartPath.scrollTo(result, word("submit")))
        StartPath.tap(result, word("submit"))
        tapInDialog(word("submit"))
        assertTrue(StartPath.await { server!!.store().find("content-request", 901)["status"].asInt == 1 })
        // the sent result, opened anew, shows its certificate and no warning
        val sent = openLink(901, shows = "cert.png")
        assertTrue(texts(sent).toString(), !StartPath.shows(sent, word("select_xx").format("") + " " + word("e_certification"))
            && !StartPath.shows(sent, word("input_xx").format("") + " " + word("cert_name"))
            && !StartPath.shows(sent, word("select_xx").format("") + " " + word("learning_result_attachment").lowercase()))
        // nor under its comment and its instructor, neither required; the instructor given shows
        assertTrue(StartPath.scrollTo(sent, word("learning_result_comment").uppercase()))
        assertTrue(texts(sent).toString(), !StartPath.shows(sent, word("input_xx").format("") + " " + word("learning_result_comment").lowercase()))
        assertTrue(StartPath.scrollTo(sent, word("learning_result_instructor").uppercase()))
        assertTrue(texts(sent).toString(), !StartPath.shows(sent, word("input_xx").format("") + " " + word("learning_result_instructor"))
            && StartPath.shows(sent, "Captain Suda Wongsakul"))
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun aSentLearningResultCountsTheCommentAndInstructorItShows() {
        // Priya's result was sent with a comment and an instructor (its public learning asks for both, neither required)
        server = StartPath.backend("/backend/start.json", "/backend/program.json", "/backend/request.json") {
            it.getAsJsonArray("public-learning").map { c -> c.asJsonObject }.first { c -> c.get("id").asInt == 801 }.apply {
                add("answer_list", JsonParser.parseString("""["learning_result_comment", "learning_result_instructor"]"""))
                add("require_answer_list", JsonParser.parseString("[]"))
            }
            it.getAsJsonArray("content-request").map { c -> c.asJsonObject }.first { c -> c.get("id").asInt == 901 }.apply {
                addProperty("status", 1)
                addProperty("note", "Well run.")
                addProperty("instructor", "Captain Suda Wongsakul")
            }
        }
        StartPath.signedIn(server!!, 17)
        val sent = openLink(901, shows = "Captain Suda Wongsakul")
        // each counter counts the text shown beside it
        assertEquals("9/2000 " + word("character_limit"), field<TextView>(sent, R.id.tv_note_limit).text.toString())
        assertEquals("22/200 " + word("character_limit"), field<TextView>(sent, R.id.tv_instructor_limit).text.toString())
    }

    /** The learning result of public request [id], its link opened through the splash, once it [shows] its Submit (or that text). */
    private fun openLink(id: Int, shows: String = word("submit")): Activity {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://academy.example/public-request/$id")).addCategory(Intent.CATEGORY_BROWSABLE)
            .setClass(RuntimeEnvironment.getApplication(), SplashScreenActivity::class.java)
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java, link).setup().get()
        return StartPath.follow(splash, until = { it is LearningResultDetailActivity && StartPath.scrollTo(it, shows) })
    }

    @Test
    fun aLearningPathsRequestShowsItsStateOnThePath() {
        // Rita's request for the forklift path waits for Alice; the home shows the path (program.json's feed).
        server = StartPath.backend("/backend/start.json", "/backend/program.json", "/backend/request.json") { records ->
            val feed = BackendServer.data("/backend/program.json").getAsJsonArray("content").map { it.asJsonObject["id"].asInt }
            records.getAsJsonArray("content").removeAll { it.asJsonObject["id"].asInt !in feed }
        }
        val path = openPath(start(RITA, NavigationMenu.HOME))
        StartPath.tap(path, word("approval_result"))
        awaitShows(path, word("waiting"))
        scrollTo(path, "Alice Archer")
    }

    /** The home's "Forklift operator path", its page opened. */
    private fun openPath(main: Activity): Activity {
        scrollTap(main, "Forklift operator path")
        return StartPath.follow(main, until = { it is PathwayDetailActivity && StartPath.shows(it, word("approval_result")) })
    }

    // ---- rules the jobs rest on

    @Test
    fun aRequiredAnswerLeftEmptyIsAskedForAndNothingIsSent() {
        val main = start(RITA)
        scrollTap(main, word("requests"))
        val list = StartPath.follow(main, until = { it is LearningRequestTabListActivity && StartPath.shows(it, word("request_form")) })
        awaitShows(list, "Excel for analysts")
        val form = openRequestForm(list)
        // The course title (question 1) left empty, she goes on past the page's last question.
        assertEquals("", field<EditText>(form, R.id.etAnswer).text.toString())
        next(form, "2/3")
        next(form, "3/3")
        StartPath.tap(form, R.id.btnNext)
        awaitShows(form, word("warning_skip_next_section"), word("cannot_skip"))
        assertTrue(!StartPath.shows(form, "Learners and cost"))
        assertTrue(server!!.store().list("request-form-draft").isEmpty())
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // tab words wrap as they do on a phone
    fun aLearningResultWithoutItsFileIsNotSent() {
        // Rita's request for the training is approved: its learning result is open to her.
        val main = start(RITA, NavigationMenu.MORE) {
            it.add("external-training-transaction", JsonParser.parseString(
                """[{"id": 1, "account_id": $RITA, "external_training_id": 61, "content_request": 9, "datetime_start": "2025-03-01T00:00:00Z"}]"""))
            it.getAsJsonArray("content-request").add(JsonParser.parseString(
                """{"id": 9, "code": "LR-0009", "account_id": $RITA, "request_form_id": 6, "external_training_id": 61, "status": 30,
                   "answers": {"6011": "To lead the new sales team."}, "steps": [{"approver_id": $ALICE, "status": 30}]}"""))
        }
        openFromLearnSheet(main, word("submenu_external_training"))
        val list = StartPath.follow(main, until = { it is AllContentActivity && StartPath.shows(it, "Leadership retreat") })
        StartPath.tap(list, "Leadership retreat")
        val training = StartPath.follow(list, until = { it is ExternalTrainingDetailActivity && StartPath.shows(it, word("learning_result")) })
        // each tab's word stands whole on one line
        val tabs = StartPath.words(training.findViewById(R.id.tabLayout))
        assertTrue("tab words on one line: ${tabs.map { "${it.text} ${it.lineCount}" }}", tabs.isNotEmpty() && tabs.all { it.lineCount == 1 })
        StartPath.tap(training, word("learning_result"))
        awaitShows(training, word("click_upload_file"))
        StartPath.tap(training, word("pass"))
        StartPath.tap(training, word("submit"))
        // The certificate is required: she is asked to fill it in, and nothing is sent.
        assertTrue(StartPath.await { ShadowDialog.getLatestDialog()?.isShowing == true })
        assertTrue(word("fill_in_answer") in StartPath.texts(ShadowDialog.getLatestDialog().window!!.decorView))
        tapInDialog(word("confirm"))
        assertTrue(server!!.store().find("external-training-transaction", 1).get("is_submitted") == null)
    }

    /**
     * Rita's retreat asks for a certificate with its result (its record names the result's parts): she picks it by a finger
     * on its Upload file; sent without a name she is asked to fill it in, named it is sent and kept, and it shows again
     * when she opens the result anew.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the tabs laid out as on a phone: a finger's tab turns the page
    fun aLearningResultsCertificateIsNamedSentAndShowsAgain() {
        val main = start(RITA, NavigationMenu.MORE) {
            it.add("external-training-transaction", JsonParser.parseString(
                """[{"id": 1, "account_id": $RITA, "external_training_id": 61, "content_request": 9, "datetime_start": "2025-03-01T00:00:00Z"}]"""))
            it.getAsJsonArray("content-request").add(JsonParser.parseString(
                """{"id": 9, "code": "LR-0009", "account_id": $RITA, "request_form_id": 6, "external_training_id": 61, "status": 30,
                   "answers": {}, "steps": [{"approver_id": $ALICE, "status": 30}]}"""))
            it.getAsJsonArray("content").map { c -> c.asJsonObject }.first { c -> c.get("id").asInt == 61 }.apply {
                add("answer_list", JsonParser.parseString("""["learning_result_certificate"]"""))
                add("require_answer_list", JsonParser.parseString("""["learning_result_certificate"]"""))
            }
        }
        val training = openResult(main)
        StartPath.touch(training.window.decorView, field<View>(training, R.id.cl_upload))
        pickFile(training, "retreat.png", "Certificate: Leadership retreat")
        awaitShows(training, "retreat.png")
        // sent without its name: she is asked to fill it in, and nothing is sent
        StartPath.tap(training, word("submit"))
        assertTrue(StartPath.await { ShadowDialog.getLatestDialog()?.isShowing == true })
        assertTrue(word("fill_in_answer") in StartPath.texts(ShadowDialog.getLatestDialog().window!!.decorView))
        tapInDialog(word("confirm"))
        field<EditText>(training, R.id.et_answer).setText("Leading teams")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // she takes a moment to name it (Submit ignores a second tap within 0.6 s)
        StartPath.tap(training, word("submit"))
        tapInDialog(word("submit"))
        assertTrue(StartPath.await { server!!.store().find("external-training-transaction", 1).getAsJsonObject("certificate")?.get("name")?.asString == "Leading teams" })
        // opened anew, the result shows her certificate and its name
        val again = openResult(start(RITA, NavigationMenu.MORE))
        awaitShows(again, "retreat.png")
        assertEquals("Leading teams", field<EditText>(again, R.id.et_answer).text.toString())
    }

    /** Rita's sent learning result says she failed the retreat: opened anew, it shows Failed chosen, not Pass. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the tabs laid out as on a phone: a finger's tab turns the page
    fun aSentLearningResultShowsTheFailedStatusItWasSentWith() {
        val main = start(RITA, NavigationMenu.MORE) {
            it.add("external-training-transaction", JsonParser.parseString(
                """[{"id": 1, "account_id": $RITA, "external_training_id": 61, "content_request": 9, "datetime_start": "2025-03-01T00:00:00Z",
                   "is_submitted": true, "learning_status": 2}]"""))
            it.getAsJsonArray("content-request").add(JsonParser.parseString(
                """{"id": 9, "code": "LR-0009", "account_id": $RITA, "request_form_id": 6, "external_training_id": 61, "status": 30,
                   "answers": {}, "steps": [{"approver_id": $ALICE, "status": 30}]}"""))
        }
        openFromLearnSheet(main, word("submenu_external_training"))
        val list = StartPath.follow(main, until = { it is AllContentActivity && StartPath.shows(it, "Leadership retreat") })
        StartPath.tap(list, "Leadership retreat")
        val training = StartPath.follow(list, until = { it is ExternalTrainingDetailActivity && StartPath.shows(it, word("learning_result")) })
        StartPath.tap(training, word("learning_result"))
        awaitShows(training, word("failed"))
        assertTrue("Failed is chosen", field<android.widget.RadioButton>(training, R.id.radio_failed).isChecked)
        assertTrue("Pass is not chosen", !field<android.widget.RadioButton>(training, R.id.radio_pass).isChecked)
    }

    /** The retreat's page from More's learn sheet, on its learning result tab. */
    private fun openResult(main: Activity): Activity {
        openFromLearnSheet(main, word("submenu_external_training"))
        val list = StartPath.follow(main, until = { it is AllContentActivity && StartPath.shows(it, "Leadership retreat") })
        StartPath.tap(list, "Leadership retreat")
        val training = StartPath.follow(list, until = { it is ExternalTrainingDetailActivity && StartPath.shows(it, word("learning_result")) })
        StartPath.tap(training, word("learning_result"))
        awaitShows(training, word("cert_name"))
        return training
    }

    /**
     * Rita's request for the retreat is approved: on the training's Survey tab she opens the trainer
     * rating (a Likert survey), takes it and sends it; it is asked in the training's learning
     * result, kept, and the tab shows it sent.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun anExternalTrainingsSurveyIsSentFromItsSurveyTab() {
        val main = start(RITA, NavigationMenu.MORE) { records ->
            records.getAsJsonArray("content-request").add(JsonParser.parseString("""{"id": 9, "code": "LR-0009", "account_id": $RITA,
                "request_form_id": 6, "external_training_id": 61, "status": 30, "datetime_create": "2025-02-01T09:00:00.000Z",
                "datetime_update": "2025-02-02T09:00:00.000Z", "answers": {}, "steps": [{"approver_id": $ALICE, "status": 30}]}"""))
            records.add("external-training-transaction", JsonParser.parseString("""[{"id": 1, "account_id": $RITA,
                "external_training_id": 61, "content_request": 9, "datetime_start": "2025-02-02T09:00:00.000Z"}]"""))
        }
        openFromLearnSheet(main, word("submenu_external_training"))
        val list = StartPath.follow(main, until = { it is AllContentActivity && StartPath.shows(it, "Leadership retreat") })
        StartPath.tap(list, "Leadership retreat")
        val training = StartPath.follow(list, until = { it is ExternalTrainingDetailActivity && StartPath.shows(it, word("survey")) })
        StartPath.tap(training, word("survey"))
        awaitShows(training, "Trainer rating")
        StartPath.tap(training, "Trainer rating")
        val detail = StartPath.follow(training, until = { it is SurveyDetailActivity && StartPath.shows(it, "Trainer rating") })
        assertTrue("survey: ${texts(detail)}", StartPath.await { detail.findViewById<View>(R.id.btn_survey)?.isEnabled == true })
        StartPath.tap(detail, R.id.btn_survey)
        val survey = StartPath.follow(detail, until = { it is LikertSurveyActivity && StartPath.shows(it, "The trainers knew their subject") })
        assertTrue("likert: ${texts(survey)}", survey is LikertSurveyActivity)
        val submit = survey.findViewById<TextView>(R.id.btnNext)
        field<View>(survey, R.id.iv_value_6).performClick()
        assertTrue(StartPath.await { submit.backgroundTintList?.defaultColor != survey.getColor(R.color.grey) })
        StartPath.tap(survey, word("submit"))
        // sent: the success dialog comes, and its button closes the survey
        val done = { StartPath.windows(survey).reversed().firstNotNullOfOrNull { shown(it, R.id.btn_submit) } }
        assertTrue("sent: ${texts(survey)}", StartPath.await { done() != null })
        done()!!.performClick()
        back(survey, detail)
        // kept as her answer, and counted for the training's survey slot
        assertEquals("6", server!!.store().first("survey-answer") { it["account_id"].asInt == RITA && it["survey_id"].asInt == 64 }!!
            .getAsJsonObject("answers")["6411"].asString)
        assertTrue(server!!.store().find("external-training-transaction", 1).getAsJsonArray("surveys_done").any { it.asInt == 64 })
    }

    /**
     * Rita's request for a writing course still waits for Alice: from its page she exports its memo, and cancels the
     * request, asked for a reason when she gives none; her list then shows it cancelled, and its page her reason.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun aWaitingRequestIsCancelledByItsRequesterWithAReason() {
        val main = start(RITA)
        scrollTap(main, word("requests"))
        val list = StartPath.follow(main, until = { it is LearningRequestTabListActivity && StartPath.shows(it, "Excel for analysts") })
        assertTrue(StartPath.scrollTo(list, "Business writing"))
        tapIn(list, "Business writing", R.id.ic_detail)
        val result = StartPath.follow(list, until = { it is NewApprovalResultActivity && StartPath.shows(it, "Business writing") })
        // Export memo: the stand-in's PDF comes, and its page offers to download it.
        scrollTap(result, word("export_memo"))
        val memo = StartPath.follow(result, until = { it is com.talsazo.hrd.ui.main.content.minor.material.activity.type.doc.MaterialDocActivity })
        assertTrue(StartPath.await { memo.findViewById<View>(R.id.action_download)?.isShown == true })
        memo.finish()
        // Cancel request: without a reason she is asked for one, and nothing is sent.
        scrollTap(result, word("cancel_request"))
        awaitShows(result, word("confirm_cancel_request"))
        StartPath.tap(result, word("confirm"))
        awaitShows(result, word("input_xx").format(word("comment").lowercase()))
        assertEquals(1, server!!.store().find("content-request", 1050)["status"].asInt)
        StartPath.windows(result).firstNotNullOf { shown(it, R.id.edtInputText) as? EditText }.setText("The course moved to May.")
        StartPath.tap(result, word("confirm"))
        assertTrue(StartPath.await { server!!.store().find("content-request", 1050)["status"].asInt == -1 })
        // Back on her list the request reads cancelled; its page gives her reason, and no cancel any more.
        result.onBackPressed()
        back(result, list)
        assertTrue(StartPath.scrollTo(list, word("canceled_by_user")))
        tapIn(list, "Business writing", R.id.ic_detail)
        val again = StartPath.follow(list, until = { it is NewApprovalResultActivity && it !== result && StartPath.shows(it, "Business writing") })
        for (text in listOf(word("canceled_by_user"), "The course moved to May.")) scrollTo(again, text)
        assertTrue(!StartPath.shows(again, word("cancel_request")))
    }
}
