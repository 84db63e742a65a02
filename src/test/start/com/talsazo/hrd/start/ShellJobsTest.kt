package com.talsazo.hrd.start

import android.app.Activity
import android.app.Instrumentation
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import backend.BackendServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.talsazo.commo.ui.chat.ChatActivity
import com.talsazo.hrd.R
import com.talsazo.hrd.custom.view.DotSpanCustom
import com.talsazo.hrd.firebase.FCMService
import com.talsazo.hrd.ui.login.splashscreen.SplashScreenActivity
import com.talsazo.hrd.ui.main.MainActivity
import com.talsazo.hrd.ui.main.calendar5.Calendar5Activity
import com.talsazo.hrd.ui.main.category.detail.NewCategoryDetailActivity
import com.talsazo.hrd.ui.main.content.AllContentActivity
import com.talsazo.hrd.ui.main.content.main.activity.ActivityDetailActivity
import com.talsazo.hrd.ui.main.content.main.classes.detail.ClassesDetailActivity
import com.talsazo.hrd.ui.main.content.main.classprogram.detail.ClassesProgramDetailActivity
import com.talsazo.hrd.ui.main.content.main.course.detail.CourseDetailActivity
import com.talsazo.hrd.ui.main.content.main.exam.detail.ExamDetailActivity
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.LearningMaterialArticleDetailActivity
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.LearningMaterialDetailActivity
import com.talsazo.hrd.ui.main.content.main.learningrequest.learningresult.LearningResultDetailActivity
import com.talsazo.hrd.ui.main.content.main.learningrequest.main.LearningRequestTabListActivity
import com.talsazo.hrd.ui.main.content.main.live.detail.LiveDetailActivity
import com.talsazo.hrd.ui.main.content.main.pathway.detail.PathwayDetailActivity
import com.talsazo.hrd.ui.main.content.main.publiclearning.detail.PublicLearningActivity
import com.talsazo.hrd.ui.main.content.minor.playlist.LearningPlaylistActivity
import com.talsazo.hrd.ui.main.content.minor.survey.detail.SurveyDetailActivity
import com.talsazo.hrd.ui.main.contentprovider.detail.ContentProviderDetailActivity
import com.talsazo.hrd.ui.main.instructor.detail.InstructorDetailActivity
import com.talsazo.hrd.ui.main.learningprogram.detail.LearningProgramDetailActivity
import com.talsazo.hrd.ui.main.menu.MyPlayWebView.MyPlayWebViewActivity
import com.talsazo.hrd.ui.main.menu.continue5.Continue5Activity
import com.talsazo.hrd.ui.main.menu.continue5.Continue5FilterActivity
import com.talsazo.hrd.ui.main.menu.home.viewholder.newsupdate.detail.NewsUpdateDetailActivity
import com.talsazo.hrd.ui.main.menu.home.viewholder.newsupdate.list.NewsUpdateListActivity
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.presenter.ECertificateActivity
import com.talsazo.hrd.ui.main.menu.notification.NotificationActivity
import com.talsazo.hrd.ui.main.qrcode5.QrCodeValidationActivity
import com.talsazo.hrd.ui.main.relatematerial.RelatedMaterialActivity
import com.talsazo.hrd.ui.main.setting5.SettingActivity
import com.talsazo.hrd.ui.main.webview.WebviewActivity
import com.talsazo.hrd.util.NavigationMenu
import facade.AppFacade
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowInstrumentation
import java.time.LocalDate

/**
 * The shell's jobs from their entries: the Continue tab with its filter, the calendar, the
 * notifications, a push, deep links into the splash, the language and content visibility settings,
 * and the help pages; Erin (account 4 of shell.json) is signed in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp", shadows = [StackRecordingInstrumentation::class])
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
        StartPath.tearDown()
    }

    private fun backend(change: (JsonObject) -> Unit = {}): BackendServer =
        StartPath.backend("/backend/start.json", "/backend/shell.json", change = change).also { server = it }

    /** The signed-in start to the main screen. */
    private fun main(change: (JsonObject) -> Unit = {}): Activity {
        StartPath.signedIn(backend(change), ERIN)
        val main = StartPath.launch(until = { it is MainActivity })
        assertTrue("reached ${main.javaClass.simpleName}", main is MainActivity)
        assertTrue(StartPath.await { page(main)?.isResumed == true })
        return main
    }

    /** The tab's page the main screen shows. */
    private fun page(main: Activity) = (main as FragmentActivity).supportFragmentManager.findFragmentById(R.id.frameLayout)

    /** Taps the tab and waits until its page is up. */
    private fun tab(main: Activity, tab: NavigationMenu) {
        val before = page(main)
        StartPath.selectTab(main, tab)
        assertTrue(StartPath.await { page(main).let { it != before && it?.isResumed == true } })
    }

    private fun showsAll(activity: Activity, vararg texts: String): Boolean = texts.all { StartPath.shows(activity, it) }

    private fun screenTexts(activity: Activity) = StartPath.windows(activity).flatMap(StartPath::texts)

    /** The shown view with [id] (of several screens' parts that hold one). */
    private fun shown(view: View, id: Int): View? = when {
        !view.isShown -> null
        view.id == id -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { shown(view.getChildAt(it), id) }
        else -> null
    }

    /** Scrolls the list down, as a user does, until [shown] holds. */
    private fun scrollUntil(list: () -> RecyclerView?, shown: () -> Boolean): Boolean =
        StartPath.await { shown() || false.also { list()?.run { scrollBy(0, height / 2) } } }

    /** The screen the app started last (and its extras), without opening it. */
    private fun started(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /**
     * Hands a finished screen's result back to the screen that started it for one, under the
     * [request] code it was started with (Robolectric can look it up from the screen's intent
     * unless the screen started that intent again).
     */
    private fun returnResult(from: Activity, to: Activity, request: Int? = null) {
        val done = shadowOf(from)
        assertTrue(from.isFinishing)
        if (request == null) shadowOf(to).receiveResult(from.intent, done.resultCode, done.resultIntent)
        else Activity::class.java.getDeclaredMethod("onActivityResult", Int::class.java, Int::class.java, Intent::class.java)
            .apply { isAccessible = true }.invoke(to, request, done.resultCode, done.resultIntent)
    }

    // ---- continue learning

    /** The pixels of the picture on [tab] of the main screen's bottom bar. */
    private fun look(main: Activity, tab: NavigationMenu): List<Int> {
        val icon = main.findViewById<View>(tab.id).findViewById<ImageView>(com.google.android.material.R.id.navigation_bar_item_icon_view)
        val picture = Bitmap.createBitmap(icon.width, icon.height, Bitmap.Config.ARGB_8888).also { icon.draw(Canvas(it)) }
        return IntArray(icon.width * icon.height).also { picture.getPixels(it, 0, icon.width, 0, 0, icon.width, icon.height) }.toList()
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the tabs' pictures are drawn to their pixels
    fun theContinueTabListsTheAccountsProgressFiltersItAndOpensARow() {
        val main = main { it.getAsJsonArray("home-menu").add(JsonParser.parseString("""{"code": "chat", "section": []}""")) }
        // The five tabs' pictures differ from one another.
        val tabs = listOf(NavigationMenu.HOME, NavigationMenu.CONTINUE, NavigationMenu.PROFILE, NavigationMenu.MORE, NavigationMenu.CHAT)
        assertTrue(StartPath.await { tabs.all { (main.findViewById<View>(it.id)?.width ?: 0) > 0 } })
        val atStart = tabs.map { look(main, it) }
        assertEquals(5, atStart.distinct().size)
        // The home's header icons stand side by side in one row, each wholly on the screen.
        val icons = listOf(R.id.btnCalendar, R.id.btnQr, R.id.btnNoti, R.id.btnChat).map { main.findViewById<View>(it) }.filter { it.isShown }
        fun at(icon: View) = IntArray(2).also(icon::getLocationOnScreen)
        assertTrue(icons.map { at(it).toList() }.toString(), icons.size >= 3 && StartPath.await {
            icons.all { Rect().let { r -> it.getGlobalVisibleRect(r) && r.width() == it.width && r.height() == it.height } } &&
                icons.map { at(it)[1] }.distinct().size == 1 && icons.map { at(it)[0] }.sorted().zipWithNext().all { (a, b) -> b - a >= icons[0].width }
        })
        // From the home screen's continue section, "see all" opens the list on its own screen.
        assertTrue(screenTexts(main).toString(), scrollUntil({ main.findViewById(R.id.rv) }) { StartPath.find(main, "Continue learning") != null })
        (StartPath.find(main, "Continue learning")!!.parent as View).findViewById<View>(R.id.btnSeeAll).performClick()
        val all = StartPath.follow(main, until = { it is Continue5Activity && showsAll(it, "Forklift licence", "Ladder safety clip") })
        assertTrue(screenTexts(all).toString(), all is Continue5Activity && showsAll(all, "Forklift licence", "Quarterly compliance test", "Ladder safety clip"))
        StartPath.tap(all, R.id.btn_back)
        assertTrue(all.isFinishing)
        // The Continue tab: the same list, its chips and the filter sheet.
        tab(main, NavigationMenu.CONTINUE)
        assertTrue(screenTexts(main).toString(), StartPath.await { showsAll(main, "Forklift licence", "Quarterly compliance test", "Ladder safety clip") })
        // Chosen, its tab's picture changes, and the five still differ.
        assertTrue(look(main, NavigationMenu.CONTINUE) != atStart[1] && tabs.map { look(main, it) }.distinct().size == 5)
        // A content type's chip narrows the list to that type; the chosen chip's word reads on its fill.
        StartPath.tap(main, "Test")
        assertTrue(StartPath.await { !StartPath.shows(main, "Forklift licence") && StartPath.shows(main, "Quarterly compliance test") })
        val chosen = (shown(main.window.decorView, R.id.chipGroup) as ChipGroup).let { g -> (0 until g.childCount).map { g.getChildAt(it) as Chip }.single { it.isChecked } }
        assertTrue(StartPath.contrast(chosen.currentTextColor, chosen.chipBackgroundColor!!.defaultColor) >= 4.5)
        StartPath.tap(main, "All")
        assertTrue(StartPath.await { showsAll(main, "Forklift licence", "Ladder safety clip") })
        // The filter sheet: progress "let's start" (0 %).
        // The filter button is its picture; the tap reaches the button that holds it.
        var picture: View = shown(main.window.decorView, R.id.imgFilter)!!
        while (!picture.isClickable) picture = picture.parent as View
        picture.performClick()
        val filter = StartPath.follow(main, until = { it is Continue5FilterActivity })
        assertTrue(filter is Continue5FilterActivity)
        StartPath.tap(filter, "Let's start (0%)")
        StartPath.tap(filter, "Apply")
        returnResult(filter, main)
        assertTrue(StartPath.await { StartPath.shows(main, "Quarterly compliance test") && !StartPath.shows(main, "Forklift licence") && !StartPath.shows(main, "Ladder safety clip") })
        // The row opens its content, the exam, with its id.
        StartPath.tap(main, "Quarterly compliance test")
        val opened = started()
        assertEquals(ExamDetailActivity::class.java.name, opened?.component?.className)
        assertEquals(42, opened!!.getIntExtra(ExamDetailActivity.EXTRAS_EXAM_ID, 0))
    }

    @Test
    fun backFromAnotherTabGoesHomeAndBackOnHomeLeavesTheApp() {
        val main = main()
        tab(main, NavigationMenu.CONTINUE)
        main.onBackPressed()
        val nav = main.findViewById<BottomNavigationView>(R.id.nav)
        assertTrue(StartPath.await { nav.selectedItemId == NavigationMenu.HOME.id && page(main)?.isResumed == true })
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    // ---- calendar

    /** Sets a record's fields in the records the server starts with. */
    private fun JsonObject.set(collection: String, id: Int, vararg fields: Pair<String, String>) {
        val record = getAsJsonArray(collection).map { it.asJsonObject }.first { it.get("id").asInt == id }
        fields.forEach { (name, value) -> record.addProperty(name, value) }
    }

    /** The calendar's cell for day [n] of the month it shows. */
    private fun dayCell(view: View, n: Int): View? = when {
        !view.isShown -> null
        view is TextView && view.javaClass.simpleName == "DayView" && view.text.toString() == n.toString() && view.getGlobalVisibleRect(Rect()) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { dayCell(view.getChildAt(it), n) }
        else -> null
    }

    private fun dotted(cell: View?): Boolean =
        ((cell as? TextView)?.text as? Spanned)?.let { it.getSpans(0, it.length, DotSpanCustom::class.java).isNotEmpty() } == true

    @Test
    fun theCalendarMarksTheDaysOfTheAccountsContentsAndADayListsThem() {
        // The course runs today; the exam on another day of this month.
        val today = LocalDate.now()
        val other = if (today.dayOfMonth > 15) today.minusDays(10) else today.plusDays(10)
        val main = main {
            it.set("content", 41, "datetime_start" to "${today}T09:00:00Z", "datetime_end" to "${today}T16:00:00Z")
            it.set("content", 42, "datetime_start" to "${other}T10:00:00Z", "datetime_end" to "${other}T11:00:00Z")
        }
        tab(main, NavigationMenu.CONTINUE)
        assertTrue(StartPath.await { shown(main.window.decorView, R.id.btn_calendar) != null })
        shown(main.window.decorView, R.id.btn_calendar)!!.performClick()
        val calendar = StartPath.follow(main, until = { it is Calendar5Activity && StartPath.shows(it, "Forklift licence") })
        assertTrue(screenTexts(calendar).toString(), calendar is Calendar5Activity && StartPath.shows(calendar, "Forklift licence"))
        assertFalse(StartPath.shows(calendar, "Quarterly compliance test"))
        // The month marks the two days; the other day lists the exam, which opens.
        val month = (calendar as FragmentActivity).supportFragmentManager.fragments.first().requireView()
        val quiet = (1..28).first { it != today.dayOfMonth && it != other.dayOfMonth }
        assertTrue(StartPath.await { dotted(dayCell(month, other.dayOfMonth)) && dotted(dayCell(month, today.dayOfMonth)) })
        assertFalse(dotted(dayCell(month, quiet)))
        dayCell(month, other.dayOfMonth)!!.performClick()
        assertTrue(StartPath.await { StartPath.shows(calendar, "Quarterly compliance test") && !StartPath.shows(calendar, "Forklift licence") })
        StartPath.tap(calendar, "Quarterly compliance test")
        val opened = started()
        assertEquals(ExamDetailActivity::class.java.name, opened?.component?.className)
        assertEquals(42, opened!!.getIntExtra(ExamDetailActivity.EXTRAS_EXAM_ID, 0))
    }

    // ---- notifications

    @Test
    fun theBellListsTheNotificationsAndATapReadsOneAndOpensItsContent() {
        val main = main()
        tab(main, NavigationMenu.CONTINUE)
        // One unread notification: the bell shows its badge.
        assertTrue(StartPath.await { shown(main.window.decorView, R.id.img_badge_notification) != null })
        shown(main.window.decorView, R.id.btn_notification)!!.performClick()
        val inbox = StartPath.follow(main, until = { it is NotificationActivity && showsAll(it, "Forklift licence starts soon", "Canteen menu") })
        assertTrue(screenTexts(inbox).toString(), inbox is NotificationActivity && showsAll(inbox, "Forklift licence starts soon", "Canteen menu"))
        StartPath.tap(inbox, "Forklift licence starts soon")
        val opened = started()
        assertEquals(CourseDetailActivity::class.java.name, opened?.component?.className)
        assertEquals(41, opened!!.getIntExtra(CourseDetailActivity.EXTRAS_COURSE_ID, 0))
        assertTrue(StartPath.await { server!!.store().find("notification", 41).get("is_read").asBoolean })
        // A support notification opens its help page, which the stand-in answers.
        StartPath.tap(inbox, "Your question was answered")
        val help = StartPath.follow(inbox, until = { it is WebviewActivity })
        val loaded = shadowOf(help.findViewById<WebView>(R.id.web_view)).lastLoadedUrl
        assertEquals(server!!.apiUrl() + "help-support/1/", loaded)
        assertTrue(pageOf(loaded), pageOf(loaded).contains("Signing in on a new phone"))
        // Back on the main screen the tab asks for the count again: none is unread, the badge stays off.
        inbox.finish()
        tab(main, NavigationMenu.HOME)
        assertTrue(StartPath.await { StartPath.shows(main, "Erin") })
        tab(main, NavigationMenu.CONTINUE)
        assertTrue(StartPath.await { shown(main.window.decorView, R.id.btn_notification) != null })
        assertFalse(StartPath.await(3_000) { shown(main.window.decorView, R.id.img_badge_notification) != null })
    }

    // ---- push notification

    /** A push as Firebase hands it to the app's service: on a thread of its own, the app running. */
    private fun push(data: Map<String, String>, title: String? = null, body: String? = null) {
        val bundle = Bundle()
        data.forEach { (key, value) -> bundle.putString(key, value) }
        if (title != null) {
            bundle.putString("gcm.n.e", "1")
            bundle.putString("gcm.n.title", title)
            bundle.putString("gcm.n.body", body)
        }
        val service = Robolectric.buildService(FCMService::class.java).create().get()
        var failure: Throwable? = null
        val delivery = Thread { runCatching { service.onMessageReceived(RemoteMessage(bundle)) }.onFailure { failure = it } }
        delivery.start()
        assertTrue(StartPath.await { !delivery.isAlive })
        failure?.let { throw it }
    }

    private fun posted(): List<Notification> =
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)).allNotifications

    @Test
    fun aPushShowsTheNotificationWhoseTapOpensTheContent() {
        main()
        push(mapOf("content_type_name" to "course.course", "content_id" to "41", "title" to "A course for you", "content_name" to "Forklift licence"))
        val shown = posted().single()
        assertEquals("A course for you", shown.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Forklift licence", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        shown.contentIntent.send()
        val opened = started()
        assertEquals(CourseDetailActivity::class.java.name, opened?.component?.className)
        assertEquals(41, opened!!.getIntExtra(CourseDetailActivity.EXTRAS_COURSE_ID, 0))
    }

    @Test
    fun aChatPushWhileTheAppIsOpenShowsTheMessageAndItsTrayTapOpensTheRoomThroughTheSplash() {
        val main = main()
        // The service posts the message itself while the app is open (the first commit took the service for an activity here).
        push(mapOf("code" to "commo.message", "message_group_id" to "7", "message_group_type" to "1"), "Dana", "See you at ten")
        val shown = posted().single()
        assertEquals("Dana", shown.extras.getString(Notification.EXTRA_TITLE))
        val room = shadowOf(shown.contentIntent).savedIntent
        assertEquals(ChatActivity::class.java.name, room.component?.className)
        assertEquals(7, room.getIntExtra(ChatActivity.MESSAGE_GROUP_ID, 0))
        // In the background Firebase shows it, and its tap opens the launcher with the push's data as text extras.
        main.finish()
        val tray = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClass(RuntimeEnvironment.getApplication(), SplashScreenActivity::class.java)
            .putExtra("code", "commo.message").putExtra("message_group_id", "7").putExtra("message_group_type", "1")
        Robolectric.buildActivity(SplashScreenActivity::class.java, tray).setup()
        var opened: Intent? = null
        assertTrue(StartPath.await { started()?.also { opened = it }?.component?.className == ChatActivity::class.java.name })
        assertEquals(7, opened!!.getIntExtra(ChatActivity.MESSAGE_GROUP_ID, 0))
    }

    @Test
    fun aPushForTheRoomOnScreenOrOfAKindTheAppDoesNotKnowPostsNothing() {
        main()
        // The chat screen tells the app which room it shows; a message for that room is not posted.
        GlobalContext.get().get<AppFacade>().setMessageGroupId(7)
        push(mapOf("code" to "commo.message", "message_group_id" to "7", "message_group_type" to "1"), "Dana", "See you at ten")
        push(mapOf("content_type_name" to "unknown.kind", "content_id" to "41", "title" to "Something"))
        assertTrue(posted().isEmpty())
        push(mapOf("code" to "commo.message", "message_group_id" to "8", "message_group_type" to "1"), "Dana", "Another room")
        assertEquals("Another room", posted().single().extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        GlobalContext.get().get<AppFacade>().setMessageGroupId(null)
    }

    // ---- deep links

    /**
     * Opens [link] as Android does (the activity its manifest names for a browsable view of it) and
     * gives the screens the app started, in order, once that screen is done.
     */
    private fun openLink(link: String): List<Intent> {
        val view = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
        val app = RuntimeEnvironment.getApplication()
        val handler = app.packageManager.resolveActivity(view, 0)?.activityInfo?.name
        assertEquals(link, SplashScreenActivity::class.java.name, handler)
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java, view.setClass(app, SplashScreenActivity::class.java)).setup().get()
        assertTrue(link, StartPath.await { splash.isFinishing })
        // Robolectric hands the latest first.
        return generateSequence { started() }.toList().reversed()
    }

    /** Whether the screen was started with the record's id among its extras. */
    private fun Intent.opens(type: Class<*>, id: Int): Boolean =
        component?.className == type.name && extras?.keySet().orEmpty().any { extras?.get(it) == id }

    @Test
    fun aLinkOfEachKindOpensTheMainScreenAndOverItItsTarget() {
        StartPath.signedIn(backend {
            it.getAsJsonObject("config").add("qrcode-assessment-class-is-enable", JsonParser.parseString("""{"type_display": "Boolean", "value": true}"""))
        }, ERIN)
        val tenant = "https://academy.example"
        val details = listOf(
            "$tenant/course/41" to CourseDetailActivity::class.java,
            "com.talsazo.litepackage5://academy.example/test/42" to ExamDetailActivity::class.java,
            "$tenant/survey/43" to SurveyDetailActivity::class.java,
            "$tenant/class/44" to ClassesDetailActivity::class.java,
            "$tenant/live/45" to LiveDetailActivity::class.java,
            "$tenant/learning-path/46" to PathwayDetailActivity::class.java,
            "$tenant/pathway/46" to PathwayDetailActivity::class.java,
            "$tenant/activity/47" to ActivityDetailActivity::class.java,
            "$tenant/public-request/48" to LearningResultDetailActivity::class.java,
            "$tenant/provider/1" to ContentProviderDetailActivity::class.java,
            "$tenant/news/2" to NewsUpdateDetailActivity::class.java,
            "$tenant/category/1" to NewCategoryDetailActivity::class.java,
            "$tenant/instructor/1" to InstructorDetailActivity::class.java,
            "$tenant/tag/5" to RelatedMaterialActivity::class.java,
            "$tenant/public-learning/49" to PublicLearningActivity::class.java,
            "$tenant/learning-playlist/1" to LearningPlaylistActivity::class.java,
            "$tenant/class-program/50" to ClassesProgramDetailActivity::class.java,
            "$tenant/learning-program/1" to LearningProgramDetailActivity::class.java,
            "$tenant/document/43" to LearningMaterialDetailActivity::class.java,
            "$tenant/video/43" to LearningMaterialDetailActivity::class.java,
            "$tenant/external-video/43" to LearningMaterialDetailActivity::class.java,
            "$tenant/audio/43" to LearningMaterialDetailActivity::class.java,
            "$tenant/flash-card/43" to LearningMaterialDetailActivity::class.java,
            "$tenant/article/43" to LearningMaterialArticleDetailActivity::class.java,
        )
        for ((link, target) in details) {
            val screens = openLink(link)
            val id = Uri.parse(link).lastPathSegment!!.toInt()
            assertEquals(link, MainActivity::class.java.name, screens.firstOrNull()?.component?.className)
            assertTrue("$link: $screens", screens.size == 2 && screens[1].opens(target, id))
        }
        // The list pages: over the main screen, or the main screen opening the list.
        assertEquals(listOf(MainActivity::class.java.name, NewsUpdateListActivity::class.java.name), openLink("$tenant/news/").map { it.component?.className })
        assertEquals(listOf(MainActivity::class.java.name, LearningRequestTabListActivity::class.java.name), openLink("$tenant/public-request/").map { it.component?.className })
        assertEquals(AllContentActivity::class.java.name, openLink("$tenant/external-training/").single().component?.className)
        assertEquals(ECertificateActivity::class.java.name, openLink("$tenant/profile/library/certificate/").single().component?.className)
        val courses = openLink("$tenant/course/").single()
        assertEquals(MainActivity::class.java.name, courses.component?.className)
        assertEquals("$tenant/course/", courses.getStringExtra(MainActivity.EXTRAS_URI_DEEP_LINK))
        // A material's QR code (the config lets it check the class).
        val qr = "$tenant/learning-material/43/material-qrcode-validation/?slot=7"
        assertEquals(listOf(MainActivity::class.java.name, QrCodeValidationActivity::class.java.name), openLink(qr).map { it.component?.className })
        // A link the app does not know lands on the main screen.
        val unknown = openLink("com.talsazo.litepackage5://academy.example/somewhere/9")
        assertTrue("$unknown", unknown.isNotEmpty() && unknown.all { it.component?.className == MainActivity::class.java.name })
    }

    // ---- language and content visibility

    /** The switch of the setting row that shows [title]. */
    private fun switchOf(activity: Activity, title: String): CompoundButton? =
        (StartPath.find(activity, title)?.parent as? View)?.let { shown(it, R.id.switchControl) } as? CompoundButton

    @Test
    fun theSettingsKeepTheContentChoiceAndChangeTheLanguageTheScreensSpeak() {
        val main = main()
        tab(main, NavigationMenu.PROFILE)
        assertTrue(screenTexts(main).toString(), scrollUntil({ shown(main.window.decorView, R.id.rvAllProfile) as? RecyclerView }) { StartPath.find(main, "Settings") != null })
        StartPath.tap(main, "Settings")
        val settings = StartPath.follow(main, until = { it is SettingActivity && switchOf(it, "All countries") != null })
        assertTrue(screenTexts(settings).toString(), settings is SettingActivity)
        // Contents of every country: off for Erin; she turns it on and the server keeps it.
        assertFalse(switchOf(settings, "All countries")!!.isChecked)
        switchOf(settings, "All countries")!!.performClick()
        assertTrue(StartPath.await { server!!.store().find("account", ERIN).get("is_visible_all")?.asBoolean == true })
        // The language: Thai. The server answers with its dictionary; the screen comes back in it.
        StartPath.tap(settings, "Language")
        assertTrue(StartPath.await { StartPath.shows(settings, "ไทย") })
        StartPath.tap(settings, "ไทย")
        val again = StartPath.follow(settings, until = { it !== settings && StartPath.shows(it, "ภาษา") })
        assertTrue(screenTexts(again).toString(), again is SettingActivity && StartPath.shows(again, "ภาษา"))
        assertEquals("th", server!!.store().find("account", ERIN).get("language").asString)
        // Back on the settings, the server's answer keeps the switch on (the Thai words lack its title: the key shows).
        StartPath.tap(again, R.id.btnBack)
        assertTrue(StartPath.await { switchOf(again, "view_all_country")?.isChecked == true })
        // The main screen takes the change: its profile tab speaks Thai. (The settings restarted
        // their own intent, so the request code is given.)
        returnResult(settings, main, SettingActivity.REQUEST_CODE)
        assertTrue(screenTexts(main).toString(), scrollUntil({ shown(main.window.decorView, R.id.rvAllProfile) as? RecyclerView }) { StartPath.find(main, "การตั้งค่า") != null })
    }

    // ---- help and web pages

    /** A link the page asks the web view to follow. */
    private fun request(link: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(link)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders(): Map<String, String> = emptyMap()
    }

    /** The page at [url] as a browser gets it; fails unless it is answered (200). */
    private fun pageOf(url: String): String {
        val connection = java.net.URL(url).openConnection() as java.net.HttpURLConnection
        assertEquals(url, 200, connection.responseCode)
        return connection.inputStream.readBytes().toString(Charsets.UTF_8)
    }

    /** The web view on the screen (the container it sits in has its id). */
    private fun webView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webView(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun helpOpensInTheAppBrowserAndAWebPagesContentLinkOpensTheContent() {
        val main = main()
        tab(main, NavigationMenu.MORE)
        // Play: the web app's pages; a content link on them opens the content on its own screen.
        assertTrue(StartPath.await { StartPath.shows(main, "Play") })
        StartPath.tap(main, "Play")
        val play = StartPath.follow(main, until = { it is MyPlayWebViewActivity && webView(it.window.decorView) != null })
        val web = webView(play.window.decorView)!!
        assertTrue(shadowOf(web).lastLoadedUrl, shadowOf(web).lastLoadedUrl.contains("profile/point-gamification?is_app_webview=true"))
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, request("appwebview://content-detail/course.course/41")))
        val opened = started()
        assertEquals(CourseDetailActivity::class.java.name, opened?.component?.className)
        assertEquals(41, opened!!.getIntExtra(CourseDetailActivity.EXTRAS_COURSE_ID, 0))
        play.finish()
        // Help and support, further down the menu.
        assertTrue(screenTexts(main).toString(), scrollUntil({ shown(main.window.decorView, R.id.rv) as? RecyclerView }) { StartPath.find(main, "Help and support") != null })
        // The tenant's help page, signed in, in the account's language; shown once it has loaded.
        StartPath.tap(main, "Help and support")
        val help = StartPath.follow(main, until = { it is WebviewActivity })
        assertTrue(help is WebviewActivity)
        val page = help.findViewById<WebView>(R.id.web_view)
        val loaded = shadowOf(page).lastLoadedUrl
        assertTrue(loaded, loaded.contains("/help-support/?access_token=${GlobalContext.get().get<ConfigStore>().accessToken}") && loaded.endsWith("&lang=en"))
        // The stand-in answers it (the app's URL resource names 127.0.0.1:8080; the page is asked of the stand-in's port).
        val answered = pageOf(loaded.replace(Regex("^http://[^/]+/"), server!!.url()))
        assertTrue(answered, answered.contains("Help and support") && answered.contains("Signing in on a new phone"))
        assertFalse(page.isShown)
        shadowOf(page).webViewClient.onPageFinished(page, loaded)
        assertTrue(page.isShown)
    }
}

/**
 * Robolectric records the screens an app starts one at a time, and not those a task stack starts
 * together (TaskStackBuilder, as DeepLinkHelper puts the main screen under its target): this
 * records those too, in their order.
 */
@Implements(Instrumentation::class)
class StackRecordingInstrumentation : ShadowInstrumentation() {
    @Implementation
    protected fun execStartActivitiesAsUser(
        who: Context, contextThread: IBinder?, token: IBinder?, target: Activity?, intents: Array<Intent>, options: Bundle?, userId: Int
    ): Int {
        execStartActivities(who, contextThread, token, target, intents, options)
        return 0
    }
}
