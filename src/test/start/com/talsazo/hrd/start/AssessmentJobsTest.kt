package com.talsazo.hrd.start

import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.net.Uri
import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import android.widget.RadioButton
import android.widget.EditText
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import org.robolectric.shadows.ShadowDialog
import com.talsazo.hrd.ui.main.content.main.course.detail.CourseDetailActivity
import android.widget.TextView
import android.view.ViewGroup
import android.app.NotificationManager
import android.os.Bundle
import android.widget.ImageView
import com.google.gson.JsonParser
import com.google.firebase.messaging.RemoteMessage
import com.talsazo.hrd.firebase.FCMService
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import backend.BackendServer
import com.github.mikephil.charting.charts.RadarChart
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import com.talsazo.hrd.R
import com.talsazo.hrd.ui.main.MainActivity
import com.talsazo.hrd.util.NavigationMenu
import com.talsazo.hrd.ui.main.content.main.activity.ActivityDetailActivity
import com.talsazo.hrd.ui.main.content.main.activity.checklist.CheckListDetailActivity
import com.talsazo.hrd.ui.main.content.main.activity.inspector.InspectorListActivity
import com.talsazo.hrd.ui.main.content.main.exam.detail.ExamDetailActivity
import com.talsazo.hrd.ui.main.content.main.exam.testing.TestingActivity
import com.talsazo.hrd.ui.main.photodisplay.PhotoDisplayActivity
import com.talsazo.hrd.ui.main.content.minor.form.survey.SurveyFormActivity
import com.talsazo.hrd.ui.main.content.minor.likertsurvey.LikertSurveyActivity
import com.talsazo.hrd.ui.main.content.minor.survey.detail.SurveyDetailActivity
import java.io.File
import java.io.RandomAccessFile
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
import org.robolectric.Shadows.shadowOf

/**
 * The assessment jobs from the signed-in start: an exam taken and scored, a survey answered, an
 * activity's checklist with its evidence uploaded.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp") // a phone
class AssessmentJobsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun host() = StartPath.installHost()
    }

    private var server: BackendServer? = null

    @After
    fun stop() {
        server?.stop()
        StartPath.tearDown()
    }

    private fun backend(change: (JsonObject) -> Unit = {}): BackendServer =
        StartPath.backend("/backend/start.json", "/backend/assessment.json", change = change).also { server = it }

    /** The shown view with [id] on the screen or in a dialog over it. */
    private fun shownView(activity: Activity, id: Int): View? =
        StartPath.windows(activity).reversed().firstNotNullOfOrNull { it.findViewById<View>(id)?.takeIf(View::isShown) }

    private fun texts(activity: Activity) = StartPath.windows(activity).flatMap(StartPath::texts)

    private fun word(key: String): String = server!!.store().document("dict").getAsJsonObject("en").get(key).asString

    /** Alice's main screen, on its continue tab, where what she is taking is listed. */
    private fun continueTab(change: (JsonObject) -> Unit = {}): Activity {
        val server = backend(change)
        StartPath.signedIn(server, 1)
        val main = StartPath.launch(until = { it is MainActivity })
        StartPath.selectTab(main, NavigationMenu.CONTINUE)
        return main
    }

    /** Picks the choice that shows [text] on the question's page. */
    private fun choose(activity: Activity, text: String) {
        val label = StartPath.find(activity, text) ?: throw AssertionError("\"$text\" is not on ${texts(activity)}")
        val row = label.parent.parent as ViewGroup
        (0 until row.childCount).map(row::getChildAt).filterIsInstance<RadioButton>().single().performClick()
    }

    /** Scrolls the screen's lists, as a user would, until [text] shows; tells whether it did. */
    private fun scrolledTo(activity: Activity, text: String): Boolean = scrolledUntil(activity) { StartPath.shows(activity, text) }

    /** Scrolls the screen's lists until [shown] holds; tells whether it did. */
    private fun scrolledUntil(activity: Activity, shown: () -> Boolean): Boolean {
        if (shown()) return true
        fun lists(v: View): List<RecyclerView> = if (v is RecyclerView) listOf(v) else if (v is ViewGroup) (0 until v.childCount).flatMap { lists(v.getChildAt(it)) } else emptyList()
        for (list in lists(activity.window.decorView).filter { it.isShown && it.height > 0 }) {
            for (position in 0 until (list.adapter?.itemCount ?: 0)) {
                list.scrollToPosition(position)
                if (StartPath.await(200, shown)) return true
            }
        }
        return false
    }

    /** Taps [text] as a finger does: a label wholly on the screen, by the nearest clickable view that holds it, which takes taps. */
    private fun tapInSight(activity: Activity, text: String) {
        fun labels(v: View): List<TextView> = if (v is TextView) listOf(v) else if (v is ViewGroup) (0 until v.childCount).flatMap { labels(v.getChildAt(it)) } else emptyList()
        var view: View = StartPath.windows(activity).reversed().flatMap(::labels).firstOrNull { it.text.toString() == text && StartPath.inSight(it) }
            ?: throw AssertionError("\"$text\" is not in sight: ${texts(activity)}")
        while (!view.isClickable && view.parent is View) view = view.parent as View
        assertTrue("\"$text\" takes taps", view.isEnabled)
        view.performClick()
    }

    /** The screen [from] has finished: its result goes back to [to], which started it for one. */
    private fun returned(from: Activity, to: Activity): Activity {
        assertTrue(StartPath.await { from.isFinishing })
        shadowOf(to).receiveResult(from.intent, shadowOf(from).resultCode, shadowOf(from).resultIntent)
        return to
    }

    /** Whether the words [text] (or of [view]) read on what they stand on (4.5:1). */
    private fun reads(activity: Activity, text: String, view: TextView? = StartPath.find(activity, text)): Boolean =
        view != null && StartPath.contrast(view.currentTextColor, StartPath.behind(view)) >= 4.5

    /** A push about an exam, then one about a survey, as Firebase hands them to the app's service: each notification's tap opens its record. */
    @Test
    fun aPushAboutAnExamOrASurveyOpensItsRecord() {
        val main = continueTab()
        for ((kind, id, name) in listOf(Triple("exam.exam", "31", "Fire safety quiz"), Triple("survey.survey", "41", "Workplace safety survey"))) {
            val bundle = Bundle().apply {
                putString("content_type_name", kind)
                putString("content_id", id)
                putString("title", "New for you")
                putString("content_name", name)
            }
            val service = Robolectric.buildService(FCMService::class.java).create().get()
            val delivery = Thread { service.onMessageReceived(RemoteMessage(bundle)) }.also { it.start() }
            assertTrue(StartPath.await { !delivery.isAlive })
            shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)).allNotifications.single().contentIntent.send()
            val screen = StartPath.follow(main, until = { (it is ExamDetailActivity || it is SurveyDetailActivity) && StartPath.shows(it, name) })
            assertTrue("$kind: ${texts(screen)}", (screen is ExamDetailActivity || screen is SurveyDetailActivity) && StartPath.shows(screen, name))
            // its button reads on its colour, and the survey's shows as the screen opens
            val button = word(if (screen is ExamDetailActivity) "enroll" else "take_this_survey")
            StartPath.await(1_000) { false }
            assertTrue("\"$button\" in sight and read: ${texts(screen)}", StartPath.inSight(StartPath.find(screen, button)) && reads(screen, button))
        }
    }

    /** Alice enrolls, takes the two-question quiz (one right answer), and the detail shows 1 of 2 and her first of three attempts. */
    @Test
    fun anExamIsTakenAndScored() {
        val main = continueTab()
        assertTrue("continue tab: ${texts(main)}", StartPath.await { scrolledTo(main, "Fire safety quiz") })
        StartPath.tap(main, "Fire safety quiz")
        val detail = StartPath.follow(main, until = { it is ExamDetailActivity }) as FragmentActivity
        assertFalse("a button no code words", StartPath.shows(detail, "Bottom"))
        // not yet enrolled: Enroll enrolls, once confirmed
        assertTrue(StartPath.await { StartPath.inSight(StartPath.find(detail, word("enroll"))) })
        tapInSight(detail, word("enroll"))
        assertTrue(StartPath.await { shownView(detail, R.id.btnConfirm) != null })
        shownView(detail, R.id.btnConfirm)!!.performClick()
        // enrolled: the test may start now; read down the page, the bar below keeps its button in sight
        assertTrue("exam: ${texts(detail)}", StartPath.await { StartPath.shows(detail, "Start test") } && StartPath.unfilled(detail).isEmpty())
        assertTrue("at full strength", generateSequence<View>(StartPath.find(detail, "Start test")) { it.parent as? View }.all { it.alpha == 1f })
        assertTrue(scrolledUntil(detail) { StartPath.inSight(detail.findViewById(R.id.btn_bottom)) })
        assertTrue("the bar's words read", reads(detail, "Start test", detail.findViewById(R.id.btn_bottom)))
        tapInSight(detail, "Start test")
        val testing = StartPath.follow(detail, until = { it is TestingActivity })
        assertTrue(StartPath.await { StartPath.shows(testing, "electrical fire") })
        choose(testing, "Carbon dioxide")
        StartPath.tap(testing, R.id.btn_next)
        assertTrue(StartPath.await { StartPath.shows(testing, "after an evacuation") })
        choose(testing, "At your desk")
        StartPath.tap(testing, R.id.btn_submit)
        // both questions answered: the screen asks to confirm the submit
        assertTrue(StartPath.await { shownView(testing, R.id.btnOk) != null })
        shownView(testing, R.id.btnOk)!!.performClick()
        returned(testing, detail)
        // one of two right, against a pass mark of 1: passed, on the first of three attempts
        assertTrue(StartPath.await { scrolledTo(detail, ": 1/2") })
        assertTrue(StartPath.shows(detail, "1/3"))
        // passed: the header says so, as ExamUtils.getLabel words the state
        assertTrue(scrolledUntil(detail) { detail.findViewById<TextView>(R.id.tv_enroll)?.text == word("pass") })
    }

    /** Alice answers the fire quiz's first question, a number, with 2: the next question's choice whose id is 2 does not show as chosen, as she chose none. */
    @Test
    fun aNumberAnswerChoosesNoChoiceOfTheNextQuestion() {
        val main = continueTab { records ->
            val section = records.getAsJsonArray("exam").map { it.asJsonObject }.first { it["id"].asInt == 31 }.getAsJsonArray("sections")[0].asJsonObject
            val number = JsonParser.parseString("""{"id": 3110, "type": 3, "desc": "How many exits does this floor have?", "score": 1, "key": "2"}""")
            section.add("questions", com.google.gson.JsonArray().apply { add(number); section.getAsJsonArray("questions").forEach(::add) })
        }
        assertTrue("continue tab: ${texts(main)}", StartPath.await { scrolledTo(main, "Fire safety quiz") })
        StartPath.tap(main, "Fire safety quiz")
        val detail = StartPath.follow(main, until = { it is ExamDetailActivity })
        assertTrue(StartPath.await { StartPath.inSight(StartPath.find(detail, word("enroll"))) })
        tapInSight(detail, word("enroll"))
        assertTrue(StartPath.await { shownView(detail, R.id.btnConfirm) != null })
        shownView(detail, R.id.btnConfirm)!!.performClick()
        assertTrue("exam: ${texts(detail)}", StartPath.await { StartPath.shows(detail, "Start test") })
        tapInSight(detail, "Start test")
        val testing = StartPath.follow(detail, until = { it is TestingActivity && StartPath.shows(it, "How many exits") })
        testing.findViewById<EditText>(R.id.edtNumber).setText("2")
        StartPath.tap(testing, R.id.btn_next)
        assertTrue(StartPath.await { StartPath.shows(testing, "electrical fire") })
        val chosen = listOf("Water", "Carbon dioxide").filter { text ->
            val row = StartPath.find(testing, text)!!.parent.parent as ViewGroup
            (0 until row.childCount).map(row::getChildAt).filterIsInstance<RadioButton>().single().isChecked
        }
        assertTrue("chosen with no tap: $chosen", chosen.isEmpty())
    }

    /** Alice hands in the ladder quiz; on its answer key, a finger on the answer description button shows the question's explanation. */
    @Test
    fun anAnswerKeysDescriptionShowsByAFingerOnItsButton() {
        val explanation = "Two feet and a hand, or two hands and a foot."
        val main = continueTab { records ->
            records.getAsJsonArray("exam").map { it.asJsonObject }.first { it["id"].asInt == 902 }.getAsJsonArray("sections")[0].asJsonObject
                .getAsJsonArray("questions")[0].asJsonObject.add("explanation", JsonParser.parseString("""{"type": "text", "text": "$explanation"}"""))
        }
        assertTrue("continue tab: ${texts(main)}", StartPath.await { scrolledTo(main, "Ladder safety quiz") })
        StartPath.tap(main, "Ladder safety quiz")
        val detail = StartPath.follow(main, until = { it is ExamDetailActivity })
        assertTrue(StartPath.await { StartPath.inSight(StartPath.find(detail, word("enroll"))) })
        tapInSight(detail, word("enroll"))
        assertTrue(StartPath.await { shownView(detail, R.id.btnConfirm) != null })
        shownView(detail, R.id.btnConfirm)!!.performClick()
        assertTrue("exam: ${texts(detail)}", StartPath.await { StartPath.shows(detail, "Start test") })
        tapInSight(detail, "Start test")
        val testing = StartPath.follow(detail, until = { it is TestingActivity && StartPath.shows(it, "Three") })
        choose(testing, "Three")
        StartPath.tap(testing, R.id.btn_submit)
        assertTrue(StartPath.await { shownView(testing, R.id.btnOk) != null })
        shownView(testing, R.id.btnOk)!!.performClick()
        returned(testing, detail)
        assertTrue("handed in: ${texts(detail)}", StartPath.await { scrolledTo(detail, word("answer_key")) })
        StartPath.tap(detail, word("answer_key"))
        val key = StartPath.follow(detail, until = { it is TestingActivity && it !== testing && StartPath.shows(it, "How many points of contact on a ladder?") })
        assertFalse(StartPath.shows(key, explanation))
        val button = StartPath.find(key, word("answer_description"))
        assertTrue("the button: ${texts(key)}", StartPath.inSight(button))
        StartPath.touch(key.window.decorView, button!!)
        assertTrue("after a finger on it: ${texts(key)}", StartPath.await { StartPath.shows(key, explanation) })
    }

    /** Alice takes the fire quiz, whose first question holds a hint: a finger on its hint button shows the hint's words in sight, and the close takes them away. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // Next is drawn to its pixels
    fun anExamsHintShowsByAFingerOnItsButtonAndItsCloseHidesIt() {
        val hint = "Water conducts electricity."
        val main = continueTab { records ->
            records.getAsJsonArray("exam").map { it.asJsonObject }.first { it["id"].asInt == 31 }.getAsJsonArray("sections")[0].asJsonObject
                .getAsJsonArray("questions")[0].asJsonObject.add("hint", JsonParser.parseString("""{"type": "text", "text": "$hint"}"""))
        }
        assertTrue("continue tab: ${texts(main)}", StartPath.await { scrolledTo(main, "Fire safety quiz") })
        StartPath.tap(main, "Fire safety quiz")
        val detail = StartPath.follow(main, until = { it is ExamDetailActivity })
        assertTrue(StartPath.await { StartPath.inSight(StartPath.find(detail, word("enroll"))) })
        tapInSight(detail, word("enroll"))
        assertTrue(StartPath.await { shownView(detail, R.id.btnConfirm) != null })
        shownView(detail, R.id.btnConfirm)!!.performClick()
        assertTrue("exam: ${texts(detail)}", StartPath.await { StartPath.shows(detail, "Start test") })
        tapInSight(detail, "Start test")
        val testing = StartPath.follow(detail, until = { it is TestingActivity && StartPath.shows(it, "electrical fire") })
        val button = testing.findViewById<View>(R.id.btn_show_hint)
        assertTrue("the hint button: ${texts(testing)}", StartPath.await { StartPath.inSight(button) })
        StartPath.touch(testing.window.decorView, button)
        assertTrue("after a finger on it: ${texts(testing)}", StartPath.await { StartPath.inSight(StartPath.find(testing, hint)) })
        StartPath.touch(testing.window.decorView, testing.findViewById(R.id.btn_close))
        assertTrue("after its close: ${texts(testing)}", StartPath.await { !StartPath.inSight(StartPath.find(testing, hint)) })
        // Next stands in sight on a fill of its own, apart from the sheet's white, that its white arrow reads on
        val next = testing.findViewById<View>(R.id.btn_next)
        val sheet = StartPath.behind(testing.findViewById(R.id.bottomHintFragment))
        val at = IntArray(2).also(next::getLocationInWindow)
        val drawn = IntArray(next.width * next.height).also { StartPath.drawn(testing).getPixels(it, 0, next.width, at[0], at[1], next.width, next.height) }.distinct()
        assertTrue("Next on the sheet ${Integer.toHexString(sheet)}: ${drawn.map(Integer::toHexString)}",
            StartPath.inSight(next) && drawn.any { it != sheet && StartPath.contrast(Color.WHITE, it) >= 4.5 })
    }

    /**
     * Alice takes the alarm test: its section's recording shows its player; on the first question a finger on the hint
     * shows the audio hint's words and its player's play, the question's audio mark opens the player with play in sight;
     * on the second a finger on the hint raises its video hint, whose words are in sight after a finger's swipe up the
     * hint; back on the first, its picture opens the photo page.
     */
    @Test
    fun aTestsAudioHintAndQuestionMediaOpenByAFinger() {
        val told = "Walk, do not run, to the assembly point."
        val main = continueTab { records ->
            records.getAsJsonArray("exam").map { it.asJsonObject }.first { it["id"].asInt == 904 }.getAsJsonArray("sections")[0].asJsonObject.getAsJsonArray("questions")[1].asJsonObject
                .add("hint", JsonParser.parseString("""{"type": "video.video", "text": "$told", "material": {"slot_id": 9417, "content_id": 9403}}"""))
        }
        assertTrue("continue tab: ${texts(main)}", StartPath.await { scrolledTo(main, "Alarm signals test") })
        StartPath.tap(main, "Alarm signals test")
        val detail = StartPath.follow(main, until = { it is ExamDetailActivity })
        assertTrue(StartPath.await { StartPath.inSight(StartPath.find(detail, word("enroll"))) })
        tapInSight(detail, word("enroll"))
        assertTrue(StartPath.await { shownView(detail, R.id.btnConfirm) != null })
        shownView(detail, R.id.btnConfirm)!!.performClick()
        assertTrue("exam: ${texts(detail)}", StartPath.await { StartPath.shows(detail, "Start test") })
        tapInSight(detail, "Start test")
        val testing = StartPath.follow(detail, until = { it is TestingActivity && StartPath.shows(it, "the way out") })
        fun play(player: Int): View? = testing.findViewById<View>(player).findViewById(R.id.exo_play_pause)
        assertTrue("the section's recording: ${texts(testing)}", StartPath.await { StartPath.shows(testing, "Listen first") && StartPath.inSight(play(R.id.attachmentAudio)) })
        // the audio hint: its words, and its player's play, each swiped into sight in the hint's scroll
        val words = "The long tone means leave now."
        StartPath.touch(testing.window.decorView, testing.findViewById(R.id.btn_show_hint))
        assertTrue("the hint: ${texts(testing)}", StartPath.await { StartPath.find(testing, words)?.isShown == true && play(R.id.hint_audio_view)?.isShown == true })
        fun swipedTo(view: View): View = view.also { it.requestRectangleOnScreen(Rect(0, 0, it.width, it.height), true); assertTrue(StartPath.await { StartPath.inSight(it) }) }
        swipedTo(StartPath.find(testing, words)!!)
        swipedTo(play(R.id.hint_audio_view)!!)
        // the words stand under the player
        val top = { view: View -> IntArray(2).also(view::getLocationInWindow)[1] }
        assertTrue(top(StartPath.find(testing, words)!!) >= top(testing.findViewById(R.id.hint_audio_view)) + testing.findViewById<View>(R.id.hint_audio_view).height)
        StartPath.touch(testing.window.decorView, testing.findViewById(R.id.btn_close))
        // the question's materials: its picture, then its audio mark
        fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()
        fun marks(): ViewGroup? = views(testing.window.decorView).singleOrNull { it.id == R.id.layoutQuestionMaterial && it.getGlobalVisibleRect(Rect()) } as? ViewGroup
        assertTrue("the question's materials: ${texts(testing)}", StartPath.await { marks()?.childCount == 2 })
        StartPath.touch(testing.window.decorView, swipedTo(marks()!!.getChildAt(1)))
        assertTrue("its audio: ${texts(testing)}", StartPath.await { play(R.id.hint_audio_view)?.isShown == true && StartPath.find(testing, "Site alarm tones")?.isShown == true })
        swipedTo(testing.findViewById(R.id.exoHintAudio))
        assertTrue(StartPath.inSight(play(R.id.hint_audio_view)) && StartPath.inSight(StartPath.find(testing, "Site alarm tones")))
        assertTrue("${testing.findViewById<PlayerView>(R.id.hint_audio_view).player?.currentMediaItem}",
            testing.findViewById<PlayerView>(R.id.hint_audio_view).player?.currentMediaItem?.localConfiguration?.uri?.path?.endsWith("welcome-talk.mp3") == true)
        StartPath.touch(testing.window.decorView, testing.findViewById(R.id.btn_close))
        // the second question's video hint: its words in sight after a finger's swipe up the hint
        StartPath.touch(testing.window.decorView, testing.findViewById(R.id.btn_next))
        assertTrue(StartPath.await { StartPath.shows(testing, "long tone sounds") })
        StartPath.touch(testing.window.decorView, testing.findViewById(R.id.btn_show_hint))
        assertTrue("the video hint: ${texts(testing)}", StartPath.await { StartPath.find(testing, told)?.isShown == true && testing.findViewById<PlayerView>(R.id.hint_video_view).player != null })
        val hint = Rect().also { testing.findViewById<View>(R.id.layout_hint).getGlobalVisibleRect(it) }
        StartPath.drag(testing.window.decorView, hint.exactCenterX(), hint.bottom - 4f, hint.height() - 8f)
        assertTrue("the words after a swipe on the hint (its scroll $hint): top ${StartPath.find(testing, told)?.let(top)}", StartPath.inSight(StartPath.find(testing, told)))
        StartPath.touch(testing.window.decorView, testing.findViewById(R.id.btn_close))
        StartPath.touch(testing.window.decorView, testing.findViewById(R.id.btn_back))
        assertTrue(StartPath.await { StartPath.shows(testing, "the way out") && marks()?.childCount == 2 })
        StartPath.touch(testing.window.decorView, swipedTo(marks()!!.getChildAt(0)))
        assertTrue(StartPath.follow(testing, until = { it is PhotoDisplayActivity }) is PhotoDisplayActivity)
    }

    /** The radio button that shows [text] (a survey choice). */
    private fun radio(activity: Activity, text: String): RadioButton =
        StartPath.find(activity, text) as? RadioButton ?: throw AssertionError("no choice \"$text\" on ${texts(activity)}")

    /**
     * Alice takes the survey: its required question holds the form back until she answers it, she
     * leaves the optional one, a finger on the date question opens its picker and her picked date
     * is kept, and the detail then shows the survey as taken.
     */
    @Test
    fun aSurveyIsAnswered() {
        val main = continueTab { records ->
            records.getAsJsonArray("survey")[0].asJsonObject.getAsJsonArray("sections")[0].asJsonObject.getAsJsonArray("questions").add(JsonParser.parseString(
                """{"id": 3300, "key": "3300", "type": 10, "name": "When was your last fire drill?", "is_optional": true}"""))
        }
        assertTrue("continue tab: ${texts(main)}", StartPath.await { scrolledTo(main, "Workplace safety survey") })
        StartPath.tap(main, "Workplace safety survey")
        val detail = StartPath.follow(main, until = { it is SurveyDetailActivity })
        assertTrue("survey detail: ${texts(detail)}", StartPath.await { detail.findViewById<View>(R.id.btn_survey)?.isEnabled == true && StartPath.shows(detail, "Workplace safety survey") })
        StartPath.await(1_000) { false }
        assertTrue("in sight as it opens, and read", StartPath.inSight(StartPath.find(detail, "Take this survey")) && reads(detail, "Take this survey"))
        tapInSight(detail, "Take this survey")
        val form = StartPath.follow(detail, until = { it is SurveyFormActivity })
        assertTrue(StartPath.await { StartPath.shows(form, "Do you know where the fire exits are?") })
        val next = form.findViewById<View>(R.id.btnNext)
        assertFalse("the required question is not answered yet", next.isEnabled)
        radio(form, "Yes, all of them").performClick()
        assertTrue(StartPath.await { next.isEnabled })
        // one finger on the date field opens its picker, and brings up no keyboard
        assertTrue(StartPath.scrollTo(form, "When was your last fire drill?"))
        val date = shownView(form, R.id.edtDateField) as EditText
        date.requestRectangleOnScreen(Rect(0, 0, date.width, date.height), true) // swiped into sight
        assertTrue(StartPath.await { StartPath.inSight(date) })
        StartPath.touch(form.window.decorView, date)
        val picker = ShadowDialog.getLatestDialog() as? DatePickerDialog
        assertTrue("the picker opens", picker?.isShowing == true)
        assertFalse("no keyboard for it", date.onCheckIsTextEditor())
        picker!!.updateDate(2025, 2, 14)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(StartPath.await { date.text.toString() == "14-03-2025" })
        next.performClick()
        // the answers are kept, and the screen says so
        assertTrue(StartPath.await { shownView(form, R.id.btn_submit) != null })
        val answers = server!!.store().list("survey-answer").single()
        assertEquals("1", answers.getAsJsonObject("answers").get("4111").asString)
        assertEquals("2025-03-14", answers.getAsJsonObject("answers").get("3300").asString)
        shownView(form, R.id.btn_submit)!!.performClick()
        returned(form, detail)
        assertTrue(StartPath.await { detail.findViewById<View>(R.id.btn_survey)?.isEnabled == false })
        assertTrue(reads(detail, word("survey_already_taken")))
    }

    /**
     * The form survey with a second and third section: "< Back" on its first page does nothing (the
     * title stays, and the answer after it is taken); from the second page it returns to the first,
     * whose picked date-time is kept after Next, Next, Back, Back.
     */
    @Test
    fun aFormSurveysBackStaysOnItsFirstPageAndReturnsToItFromTheSecond() {
        val main = continueTab { records ->
            val sections = records.getAsJsonArray("survey")[0].asJsonObject.getAsJsonArray("sections")
            sections[0].asJsonObject.getAsJsonArray("questions").add(JsonParser.parseString(
                """{"id": 3600, "key": "3600", "type": 9, "name": "When did you last walk the escape route?", "is_optional": false}"""))
            sections.add(JsonParser.parseString(
                """{"id": 412, "name": "Your team", "type": 1, "questions": [{"id": 4121, "key": "4121", "type": 2, "name": "Can you raise a safety concern?",
                   "is_optional": false, "choices": [{"id": 5, "name": "Yes, freely"}, {"id": 6, "name": "Not really"}]}]}"""))
            sections.add(JsonParser.parseString(
                """{"id": 3601, "name": "Your drills", "type": 1, "questions": [{"id": 3602, "key": "3602", "type": 4, "name": "Anything else?", "is_optional": true}]}"""))
        }
        assertTrue("continue tab: ${texts(main)}", StartPath.await { scrolledTo(main, "Workplace safety survey") })
        StartPath.tap(main, "Workplace safety survey")
        val detail = StartPath.follow(main, until = { it is SurveyDetailActivity })
        assertTrue(StartPath.await { detail.findViewById<View>(R.id.btn_survey)?.isEnabled == true })
        tapInSight(detail, "Take this survey")
        val form = StartPath.follow(detail, until = { it is SurveyFormActivity })
        assertTrue(StartPath.await { StartPath.shows(form, "Do you know where the fire exits are?") })
        val title = form.findViewById<TextView>(R.id.tv_title)
        val pages = form.findViewById<ViewPager>(R.id.vp_survey_form)
        val first = title.text.toString()
        assertEquals("${word("section")} 1/3", first)
        // the first page: Back, touched, does nothing, and the answers after it are taken
        val back = form.findViewById<TextView>(R.id.btnBack)
        assertTrue("< Back in sight", StartPath.inSight(back))
        StartPath.touch(form.window.decorView, back)
        StartPath.await(1_000) { false }
        assertTrue(first == title.text.toString() && pages.currentItem == 0)
        radio(form, "Yes, all of them").performClick()
        assertTrue(StartPath.scrollTo(form, "When did you last walk the escape route?"))
        val field = shownView(form, R.id.edtDateTimeField) as TextView
        field.requestRectangleOnScreen(Rect(0, 0, field.width, field.height), true) // swiped into sight
        assertTrue(StartPath.await { StartPath.inSight(field) })
        StartPath.touch(form.window.decorView, field)
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(2025, 2, 14) }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue("the time picker follows", StartPath.await { ShadowDialog.getLatestDialog() is TimePickerDialog })
        (ShadowDialog.getLatestDialog() as TimePickerDialog).apply { updateTime(9, 30) }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(StartPath.await { form.findViewById<View>(R.id.btnNext).isEnabled })
        tapInSight(form, "${word("next")} >")
        assertTrue(StartPath.await { pages.currentItem == 1 && title.text.toString() == "${word("survey")} 2/3" })
        radio(form, "Yes, freely").performClick()
        tapInSight(form, "${word("next")} >")
        assertTrue(StartPath.await { pages.currentItem == 2 })
        // Back, Back returns to the first page, with its answers
        tapInSight(form, "< ${word("back")}")
        assertTrue(StartPath.await { pages.currentItem == 1 })
        tapInSight(form, "< ${word("back")}")
        assertTrue(StartPath.await { pages.currentItem == 0 && title.text.toString() == "${word("survey")} 1/3" })
        assertTrue(radio(form, "Yes, all of them").isChecked)
        assertTrue(StartPath.scrollTo(form, "When did you last walk the escape route?"))
        assertTrue("the date-time answer is kept", StartPath.await { form.findViewById<View>(R.id.btnNext).isEnabled })
        assertEquals("14-03-2025 09:30", (shownView(form, R.id.edtDateTimeField) as TextView).text.toString())
        assertFalse("Back stays on the first page", back.isEnabled)
    }

    /**
     * A survey whose second section holds no questions: once Alice has answered the first, Next on
     * the empty section is open and takes her on to submit her answers.
     */
    @Test
    fun aSurveysEmptySectionLetsHerGoOn() {
        val main = continueTab { records ->
            records.getAsJsonArray("survey")[0].asJsonObject.getAsJsonArray("sections").add(JsonParser.parseString(
                """{"id": 414, "name": "Thank you", "type": 1, "questions": []}"""))
        }
        assertTrue("continue tab: ${texts(main)}", StartPath.await { scrolledTo(main, "Workplace safety survey") })
        StartPath.tap(main, "Workplace safety survey")
        val detail = StartPath.follow(main, until = { it is SurveyDetailActivity })
        assertTrue(StartPath.await { detail.findViewById<View>(R.id.btn_survey)?.isEnabled == true })
        tapInSight(detail, "Take this survey")
        val form = StartPath.follow(detail, until = { it is SurveyFormActivity })
        assertTrue(StartPath.await { StartPath.shows(form, "Do you know where the fire exits are?") })
        val next = form.findViewById<View>(R.id.btnNext)
        radio(form, "Yes, all of them").performClick()
        assertTrue(StartPath.await { next.isEnabled })
        tapInSight(form, "${word("next")} >")
        val pages = form.findViewById<ViewPager>(R.id.vp_survey_form)
        assertTrue(StartPath.await { pages.currentItem == 1 })
        assertTrue("Next is open on the empty section", StartPath.await { next.isEnabled })
        tapInSight(form, word("submit"))
        assertTrue(StartPath.await { shownView(form, R.id.btn_submit) != null })
        shownView(form, R.id.btn_submit)!!.performClick()
        returned(form, detail)
        assertEquals("1", server!!.store().list("survey-answer").single().getAsJsonObject("answers").get("4111").asString)
    }

    /**
     * Alice takes the Likert survey: its question shows, she picks the sixth of seven circles and
     * submits, and the detail's result link shows her answer on the survey's result chart.
     */
    @Test
    fun aLikertSurveyIsAnsweredAndItsResultCharted() {
        val main = continueTab()
        assertTrue("continue tab: ${texts(main)}", StartPath.await { scrolledTo(main, "Team climate check") })
        StartPath.tap(main, "Team climate check")
        val detail = StartPath.follow(main, until = { it is SurveyDetailActivity })
        assertTrue("survey detail: ${texts(detail)}", StartPath.await { detail.findViewById<View>(R.id.btn_survey)?.isEnabled == true })
        StartPath.tap(detail, R.id.btn_survey)
        val survey = StartPath.follow(detail, until = { it is LikertSurveyActivity })
        assertTrue("likert survey: ${texts(survey)}", StartPath.await { StartPath.shows(survey, "My team helps me when I am stuck") })
        // its word reads on the grey, and once answered on the primary colour the button turns to
        val submit = survey.findViewById<TextView>(R.id.btnNext)
        val reads = { StartPath.contrast(submit.currentTextColor, submit.backgroundTintList!!.defaultColor) >= 4.5 }
        assertTrue(StartPath.await { submit.backgroundTintList?.defaultColor == survey.getColor(R.color.grey) } && reads())
        shownView(survey, R.id.iv_value_6)!!.performClick()
        assertTrue(StartPath.await { submit.background != null && submit.backgroundTintList?.defaultColor != survey.getColor(R.color.grey) } && reads())
        StartPath.tap(survey, word("submit"))
        assertTrue("likert survey: ${texts(survey)} ${server!!.store().list("survey-answer")}", StartPath.await { shownView(survey, R.id.btn_submit) != null })
        assertEquals("6", server!!.store().list("survey-answer").single().getAsJsonObject("answers").get("4211").asString)
        shownView(survey, R.id.btn_submit)!!.performClick()
        returned(survey, detail)
        assertTrue(StartPath.await { StartPath.shows(detail, word("see_result")) })
        StartPath.tap(detail, word("see_result"))
        val result = StartPath.follow(detail, until = { it is LikertSurveyActivity && it !== survey })
        assertTrue(StartPath.await { (result.findViewById<RadarChart>(R.id.radarChart)?.data?.getDataSetByIndex(0)?.entryCount ?: 0) > 0 })
        // the chart has its height, and the result offers no Submit
        assertTrue(result.findViewById<RadarChart>(R.id.radarChart).height > 0 && !StartPath.shows(result, word("submit")))
        val entry = result.findViewById<RadarChart>(R.id.radarChart).data.getDataSetByIndex(0).getEntryForIndex(0)
        assertEquals(6f, entry.y, 0f)
        assertEquals("Support", entry.data)
    }

    /** Alice answers the Likert survey's first section, goes on to the second and back: her answer still shows picked. */
    @Test
    fun aLikertSurveysAnswerStillShowsWhenItsSectionIsShownAgain() {
        val main = continueTab { records ->
            val survey = records.getAsJsonArray("survey").map { it.asJsonObject }.first { it["id"].asInt == 42 }
            survey.getAsJsonArray("sections").add(JsonParser.parseString("""{"id": 422, "name": "Trust", "type": 1, "questions": [{"id": 4221,
                "key": "4221", "type": 1, "sort": 1, "name": "I can say what I think", "is_optional": false, "label_min": "Never", "label_max": "Always"}]}"""))
        }
        assertTrue("continue tab: ${texts(main)}", StartPath.await { scrolledTo(main, "Team climate check") })
        StartPath.tap(main, "Team climate check")
        val detail = StartPath.follow(main, until = { it is SurveyDetailActivity })
        assertTrue("survey detail: ${texts(detail)}", StartPath.await { detail.findViewById<View>(R.id.btn_survey)?.isEnabled == true })
        StartPath.tap(detail, R.id.btn_survey)
        val survey = StartPath.follow(detail, until = { it is LikertSurveyActivity && StartPath.shows(it, "My team helps me when I am stuck") })
        shownView(survey, R.id.iv_value_6)!!.performClick()
        val next = survey.findViewById<TextView>(R.id.btnNext)
        assertTrue(StartPath.await { next.backgroundTintList?.defaultColor != survey.getColor(R.color.grey) })
        StartPath.tap(survey, word("next"))
        assertTrue("likert survey: ${texts(survey)}", StartPath.await { StartPath.shows(survey, "I can say what I think") })
        survey.onBackPressed()
        assertTrue("likert survey: ${texts(survey)}", StartPath.await { StartPath.shows(survey, "My team helps me when I am stuck") })
        assertTrue(StartPath.await { (shownView(survey, R.id.iv_value_6) as? ImageView)?.drawable != null })
    }

    /**
     * Alice enrolls in the activity, opens its checklist item and attaches a photo over 50 MB,
     * which goes up to storage in parts; the item shows the file and that it is in progress.
     * Submit asks to confirm; clearing the uploads removes the file; the item's inspector list
     * names its inspector. On a phone, each word she taps is on the screen.
     */
    @Test
    fun anActivitysChecklistTakesItsEvidence() {
        val main = continueTab()
        assertTrue("continue tab: ${texts(main)}", StartPath.await { scrolledTo(main, "Site inspection") })
        StartPath.tap(main, "Site inspection")
        val detail = StartPath.follow(main, until = { it is ActivityDetailActivity })
        assertTrue(StartPath.await { detail.findViewById<View>(R.id.btn_bottom)?.hasOnClickListeners() == true })
        assertEquals("the bottom bar's word, not its code", word("enroll"), detail.findViewById<TextView>(R.id.btn_bottom).text.toString())
        StartPath.tap(detail, R.id.btn_bottom)
        assertTrue(StartPath.await { shownView(detail, R.id.btnConfirm) != null })
        shownView(detail, R.id.btnConfirm)!!.performClick()
        // enrolled: her progress counts the checklists handed in, the checklist its total score
        assertTrue("activity: ${texts(detail)}", StartPath.await { scrolledTo(detail, "(0 out of 1)") } && scrolledTo(detail, "Total score: 1"))
        assertTrue(StartPath.await { scrolledTo(detail, "Extinguishers checked") })
        StartPath.tap(detail, "See details")
        val checklist = StartPath.follow(detail, until = { it is CheckListDetailActivity })
        assertTrue(StartPath.await { scrolledUntil(checklist) { StartPath.inSight(StartPath.find(checklist, "Upload file")) } })
        assertFalse("a button no code words", StartPath.shows(checklist, "Bottom"))
        assertTrue("\"Upload file\" reads on its box", reads(checklist, "Upload file"))
        tapInSight(checklist, "Upload file")
        // the file picker (another app) answers with a photo over 50 MB
        val pick = shadowOf(checklist).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        val photo = File.createTempFile("extinguisher", ".jpg").apply { deleteOnExit(); RandomAccessFile(this, "rw").use { it.setLength(52_500_000) } }
        shadowOf(checklist).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        assertTrue(StartPath.await(30_000) { scrolledTo(checklist, photo.name) })
        assertTrue(scrolledTo(checklist, "In progress"))
        val stored = server!!.store().list("storage").single()
        assertEquals(52_500_000L, stored.get("size").asLong)
        // Submit asks to confirm the file
        assertTrue(scrolledUntil(checklist) { StartPath.inSight(StartPath.find(checklist, word("submit"))) })
        assertTrue("Submit and Clear all read", reads(checklist, word("submit")) && reads(checklist, word("clear_all")))
        tapInSight(checklist, word("submit"))
        assertTrue(StartPath.await { StartPath.shows(checklist, word("confirm_submit_file")) })
        StartPath.tap(checklist, word("cancel"))
        // cleared: the file leaves the item and the records
        assertTrue(scrolledUntil(checklist) { StartPath.inSight(StartPath.find(checklist, word("clear_all"))) })
        tapInSight(checklist, word("clear_all"))
        assertTrue(StartPath.await { shownView(checklist, R.id.btnOk) != null })
        shownView(checklist, R.id.btnOk)!!.performClick()
        assertTrue(StartPath.await { checklist.findViewById<View>(R.id.btnUpload).isShown && !StartPath.shows(checklist, photo.name) })
        assertTrue(server!!.store().list("checklist-upload").isEmpty())
        // the item's inspectors
        assertTrue(scrolledTo(checklist, "Inspector"))
        StartPath.tap(checklist, "Inspector")
        val inspectors = StartPath.follow(checklist, until = { it is InspectorListActivity })
        assertTrue(StartPath.await { StartPath.shows(inspectors, "Dana Reyes") })
    }

    // ---- the identity check's code, at phone size

    /** The plain dialog shown last (the identity check's), its words as shown. */
    private fun dialogWords(): List<TextView> = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let(StartPath::words).orEmpty()

    private fun awaitDialog(text: String) = assertTrue("the dialog shows \"$text\": ${dialogWords().map { it.text }}",
        StartPath.await { dialogWords().any { it.text.contains(text) } })

    /** Taps the dialog's word [text] as a finger does: in sight, by the nearest view holding it that takes taps; each of its words on a fill it reads on. */
    private fun tapOnDialog(text: String) {
        for (word in dialogWords()) {
            val filled = generateSequence<View>(word) { it.parent as? View }.any { v ->
                v.backgroundTintList != null && v.background != null || v.background is GradientDrawable || (v.background as? ColorDrawable)?.let { Color.alpha(it.color) == 255 } == true
            }
            assertTrue("\"${word.text}\" stands on the dialog's own panel or button", filled)
            assertTrue("\"${word.text}\" reads on it", StartPath.contrast(word.currentTextColor, StartPath.behind(word)) >= 4.5)
        }
        var view: View = dialogWords().firstOrNull { it.text.contains(text) && StartPath.inSight(it) } ?: throw AssertionError("\"$text\" is not in sight: ${dialogWords().map { it.text }}")
        while (!view.isClickable && view.parent is View) view = view.parent as View
        assertTrue("\"$text\" takes taps", view.isClickable && view.isEnabled)
        view.performClick()
    }

    /**
     * A course that asks for an identity check by code, on a phone: "Confirm" on the first step sends the
     * code at once (not when its countdown runs out); the code typed is confirmed by a finger on "Confirm",
     * and the course opens.
     */
    @Test
    fun theIdentityChecksCodeIsConfirmedByAFingerOnConfirm() {
        val server = StartPath.backend("/backend/start.json", "/backend/learning.json").also { server = it }
        StartPath.signedIn(server, 1)
        val main = StartPath.launch(until = { it is MainActivity })
        assertTrue(StartPath.scrollTo(main, "Secure coding"))
        StartPath.tap(main, "Secure coding")
        val course = StartPath.follow(main, until = { it is CourseDetailActivity })
        awaitDialog("We will send a verification code to your e-mail.")
        tapOnDialog("Confirm")
        assertTrue("the tap, not the countdown, moves on", StartPath.await(2_000) { dialogWords().any { it.text.contains("alice@example.com") } })
        tapOnDialog("Request code")
        assertTrue(StartPath.await { server.store().where("identification-checkpoint") { it["account_id"].asInt == 1 && it.has("otp") }.isNotEmpty() })
        val otp = server.store().where("identification-checkpoint") { it["account_id"].asInt == 1 }.single()["otp"].asString
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.edtOTPField).setText(otp)
        // Confirm turns on once the app hears the code went out.
        assertTrue("\"Confirm\" turns on", StartPath.await { dialogWords().firstOrNull { it.text.contains("Confirm") }?.let { word -> generateSequence<View>(word) { it.parent as? View }.any { it.isClickable && it.isEnabled } } == true })
        tapOnDialog("Confirm")
        awaitDialog("Identity verification complete")
        tapOnDialog("Confirm")
        assertTrue(StartPath.await { StartPath.shows(course, "Start learning") })
        assertEquals(30, server.store().where("identification-progress") { it["account_id"].asInt == 1 }.single()["status"].asInt)
    }
}
