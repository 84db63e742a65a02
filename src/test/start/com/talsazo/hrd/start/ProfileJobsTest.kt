package com.talsazo.hrd.start

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Color
import android.graphics.Picture
import android.hardware.Camera
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Looper
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import android.view.SurfaceView
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.budiyev.android.codescanner.CodeScanner
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.talsazo.hrd.R
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.ui.main.MainActivity
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.addecertificate.uploadfile.presenter.AddECertificateUploadFileActivity
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.CompetencyProfileActivity
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.CompetencyDetailActivity
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationform.AssessFormActivity
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.reviewing.CompetencyReviewingFragment
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.history.CompetencyHistoryFragment
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.allcompetency.AllCompetenciesFragment
import com.talsazo.hrd.ui.main.idp.ui.teammemberlist.IDPTeamMemberPlanActivity
import com.talsazo.hrd.ui.main.idp.ui.teammemberlist.filter.FilterPlanStatusActivity
import com.talsazo.hrd.ui.main.idp.ui.goaldetail.IDPGoalDetailActivity
import com.talsazo.hrd.ui.main.idp.ui.history.IDPHistoryActivity
import com.talsazo.hrd.ui.main.idp.ui.plandetail.IDPPlanDetailActivity
import com.talsazo.hrd.ui.main.idp.ui.planlistjourney.IDPPlanListJourneyActivity
import com.talsazo.hrd.ui.main.menu.MyPlayWebView.MyPlayWebViewActivity
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.LearningMaterialDetailActivity
import com.talsazo.hrd.ui.main.content.main.course.detail.CourseDetailActivity
import com.talsazo.hrd.ui.main.content.main.pathway.detail.PathwayDetailActivity
import com.talsazo.hrd.ui.main.play.detail.ChallengeDetailActivity
import com.talsazo.hrd.ui.main.qrcode5.QrCodeActivity
import com.talsazo.hrd.ui.main.qrcode5.QrCodeValidationActivity
import com.talsazo.hrd.ui.main.qrcode5.ScanQrCodeFragment
import com.talsazo.hrd.ui.main.menu.mylibrary.TeamDashboardLibraryActivity
import com.talsazo.hrd.ui.main.menu.more.teamdashboard.TeamDashboardActivity
import com.talsazo.hrd.ui.main.filter.NewFilterActivity
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.addecertificate.urllink.presenter.AddECertificateUrlActivity
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.presenter.ECertificateActivity
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.detail.ECertificateDetailActivity
import com.talsazo.hrd.ui.main.content.minor.learninghistory.LearningHistoryExportActivity
import com.talsazo.hrd.ui.main.menu.mylibrary.learning.LearningLibraryActivity
import com.talsazo.hrd.ui.main.content.main.learningmaterial.list.MyMaterialListActivity
import com.talsazo.hrd.ui.main.dashboard.DashboardActivity
import com.talsazo.hrd.ui.main.menu.mylibrary.contentprovidersummary.ContentProviderSummaryListActivity
import com.talsazo.hrd.ui.main.content.minor.myprofile.profilewebview.MyProfileWebViewActivity
import com.talsazo.hrd.ui.main.setting5.SettingActivity
import com.talsazo.hrd.ui.main.webview.WebviewActivity
import com.talsazo.hrd.util.NavigationMenu
import com.talsazo.hrd.ui.main.menu.home5.Home5Fragment
import com.talsazo.hrd.ui.main.menu.moreExplore5.MoreExploreFragment
import com.talsazo.hrd.ui.main.menu.profile5.Profile5Fragment
import java.awt.image.BufferedImage
import java.io.File
import java.io.FileNotFoundException
import java.time.Duration
import java.time.LocalDate
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import javax.imageio.ImageIO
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowCamera
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.Shadows.shadowOf

/**
 * The profile and record jobs, from the signed-in start through the Profile and More tabs, against
 * the stand-in with the records of start.json and profile.json.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest {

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

    /** Signed in as [account], the main screen on [tab]. */
    private fun start(account: Int = 1, tab: NavigationMenu = NavigationMenu.PROFILE, change: (JsonObject) -> Unit = {}): Activity {
        val server = StartPath.backend("/backend/start.json", "/backend/profile.json", change = change).also { server = it }
        StartPath.signedIn(server, account)
        val main = StartPath.launch(until = { it is MainActivity })
        // the tabs are there once the menu has come and the first one shows
        val fragments = (main as FragmentActivity).supportFragmentManager
        assertTrue(StartPath.await { fragments.findFragmentById(R.id.frameLayout) != null })
        // the tab is picked until its screen shows (the menu may come again and the first tab with it)
        val nav = main.findViewById<BottomNavigationView>(R.id.nav)
        val screen = mapOf(NavigationMenu.HOME to Home5Fragment::class.java, NavigationMenu.MORE to MoreExploreFragment::class.java)[tab] ?: Profile5Fragment::class.java
        assertTrue("the ${tab.name} tab on the main screen", StartPath.await {
            screen.isInstance(fragments.findFragmentById(R.id.frameLayout)) || run { nav.selectedItemId = tab.id; fragments.executePendingTransactions(); false }
        })
        return main
    }

    /**
     * Signed in as alice, a manager: the main screen on Home until her profile has come (the Profile
     * tab reads her team flag, stored from it, as it opens), then on the Profile tab with her team card.
     */
    private fun startAsManager(change: (JsonObject) -> Unit = {}): Activity {
        val main = start(tab = NavigationMenu.HOME, change = change)
        val dataManager: DataManager = GlobalContext.get().get()
        assertTrue(StartPath.await { dataManager.isShowTeamDashBoard })
        StartPath.selectTab(main, NavigationMenu.PROFILE)
        return main
    }

    private fun awaitShows(activity: Activity, vararg texts: String) {
        for (text in texts) {
            assertTrue("\"$text\" on ${activity.javaClass.simpleName}: ${StartPath.windows(activity).flatMap(StartPath::texts)}",
                StartPath.await { drawFrame(activity); StartPath.shows(activity, text) })
        }
    }

    /** Whether [word] reads on [color] at 4.5:1. */
    private fun reads(word: TextView, color: Int) = StartPath.contrast(word.currentTextColor, color) >= 4.5

    /** Taps what shows [text] once it shows. */
    private fun tap(activity: Activity, text: String) {
        awaitShows(activity, text)
        StartPath.tap(activity, text)
    }

    /** Taps what shows [text] until [then] shows (a list may be made again as its data comes, leaving a tap on its first rows unheard). */
    private fun tapUntil(activity: Activity, text: String, then: String) {
        assertTrue("\"$then\" after tapping \"$text\" on ${activity.javaClass.simpleName}: ${StartPath.windows(activity).flatMap(StartPath::texts)}",
            StartPath.await { StartPath.shows(activity, then) || run { if (StartPath.find(activity, text) != null) StartPath.tap(activity, text); false } })
    }

    /** Sweeps the screen's lists from their top down, as a user looks through them, until [text] (all of it, when [exact]) shows. */
    private fun scrollTo(activity: Activity, text: String, exact: Boolean = false) {
        assertTrue("\"$text\" on ${activity.javaClass.simpleName}: ${StartPath.windows(activity).flatMap(StartPath::texts)}", StartPath.await {
            drawFrame(activity)
            (if (exact) exactly(activity, text).isNotEmpty() else StartPath.shows(activity, text)).also { shown ->
                if (!shown) StartPath.windows(activity).flatMap(::lists).forEach {
                    if (it.canScrollVertically(1)) it.scrollBy(0, it.height / 2) else it.scrollToPosition(0)
                }
            }
        })
    }

    /** Draws the screen once, as the display does each frame (a pager's page turn moves on as it is drawn). */
    private fun drawFrame(activity: Activity) {
        val root = activity.window.decorView
        root.draw(Picture().beginRecording(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1)))
    }

    private fun lists(view: View): List<RecyclerView> = when {
        !view.isShown || !view.getGlobalVisibleRect(Rect()) -> emptyList()
        view is RecyclerView && view.layoutManager?.canScrollVertically() == true -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { lists(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun account(records: JsonObject, id: Int): JsonObject =
        records.getAsJsonArray("account").map { it.asJsonObject }.first { it.get("id").asInt == id }

    /** The visible text views that show exactly [text] (dialogs first). */
    private fun exactly(activity: Activity, text: String): List<View> {
        fun exact(view: View): List<View> = when {
            view.visibility != View.VISIBLE -> emptyList()
            view is TextView && view.text.toString() == text -> listOf(view)
            view is ViewGroup -> (0 until view.childCount).flatMap { exact(view.getChildAt(it)) }
            else -> emptyList()
        }
        return StartPath.windows(activity).reversed().flatMap(::exact)
    }

    /** Taps what shows exactly [text] and can be tapped (a tile, a tab: the nearest clickable view that holds it). */
    private fun tapText(activity: Activity, text: String) {
        val target = exactly(activity, text).firstNotNullOfOrNull { shown ->
            generateSequence(shown) { it.parent as? View }.firstOrNull { it.isClickable }
        } ?: throw AssertionError("\"$text\" is not on ${activity.javaClass.simpleName} to tap")
        target.performClick()
    }

    /** Taps the view [id] in the row or card that shows [text] (an arrow or icon beside it). */
    private fun tapIn(activity: Activity, text: String, id: Int) {
        var view: View = StartPath.find(activity, text) ?: throw AssertionError("\"$text\" is not on ${activity.javaClass.simpleName}")
        while (view.findViewById<View>(id) == null) view = view.parent as? View ?: throw AssertionError("no ${activity.resources.getResourceEntryName(id)} by \"$text\"")
        view.findViewById<View>(id).performClick()
    }

    private inline fun <reified T : Activity> follow(from: Activity): T {
        val next = StartPath.follow(from, until = { it is T })
        assertTrue("reached ${next.javaClass.simpleName}", next is T)
        return next as T
    }

    /** Waits until [screen] finishes, as it does once its job is done, and hands its result back to [to], the screen that started it. */
    private fun back(screen: Activity, to: Activity) {
        assertTrue("${screen.javaClass.simpleName} stays open", StartPath.await { screen.isFinishing })
        shadowOf(to).receiveResult(screen.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
    }

    /** The page the screen's web view loaded, fetched from the stand-in (the app names its host in url resources). */
    private fun page(activity: Activity): String = pageAddress(activity).readText()

    /** The address on the stand-in of the page the screen's web view loaded. */
    private fun pageAddress(activity: Activity): URL {
        lateinit var url: String
        assertTrue(StartPath.await { webView(activity.window.decorView)?.let { shadowOf(it).lastLoadedUrl }?.also { url = it } != null })
        return URL(server!!.url() + URL(url).file.removePrefix("/"))
    }

    /**
     * Fills the form of the page the screen's web view loaded with [values] and posts it, as its browser would: to the
     * page's own address, with the page's other fields as they stand; answers the address the stand-in sends it on to.
     */
    private fun submit(activity: Activity, values: Map<String, String>): String {
        val address = pageAddress(activity)
        val fields = Regex("<input name=\"([^\"]+)\" value=\"([^\"]*)\"").findAll(address.readText()).associate { field ->
            field.groupValues[1] to field.groupValues[2].replace("&quot;", "\"").replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&")
        }
        val form = (fields + values).entries.joinToString("&") { URLEncoder.encode(it.key, "UTF-8") + "=" + URLEncoder.encode(it.value, "UTF-8") }
        val connection = address.openConnection() as HttpURLConnection
        connection.instanceFollowRedirects = false
        connection.requestMethod = "POST"
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        connection.doOutput = true
        connection.outputStream.use { it.write(form.toByteArray()) }
        assertEquals(303, connection.responseCode)
        return connection.getHeaderField("Location")
    }

    private fun webView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webView(view.getChildAt(it)) }
        else -> null
    }

    // ---- profile

    @Test
    fun theProfileTabShowsTheAccountPointsAndTeamAndOpensTheProfilePage() {
        val main = startAsManager()
        awaitShows(main, "Alice Archer", "Lead", "1 member")
        scrollTo(main, "120")
        // her counts read on the page
        val points = StartPath.find(main, "120")!!
        assertTrue("her points on the page", StartPath.contrast(points.currentTextColor, StartPath.behind(points)) >= 4.5)
        tap(main, "View my profile")
        val profile = follow<MyProfileWebViewActivity>(main)
        assertTrue(page(profile).contains("Alice Archer"))
    }

    @Test
    fun theProfileTabListsTheBorrowedBooksExtensionWhenTheConfigTurnsItOn() {
        val main = start { it.getAsJsonObject("config").add("application-borrow-book-is-enabled", JsonParser.parseString("""{"type_display": "Boolean", "value": true}""")) }
        scrollTo(main, "My borrowed books")
        tap(main, "My borrowed books")
        val opened = follow<WebviewActivity>(main)
        assertTrue(opened.intent.getStringExtra(WebviewActivity.EXTRAS_URL)!!.contains("/borrow-books/?"))
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun theEditProfilePageSavesTheAccountsNameAndTheProfileTabShowsIt() {
        val main = start()
        scrollTo(main, "Settings", exact = true)
        tapText(main, "Settings")
        val settings = follow<SettingActivity>(main)
        tap(settings, "Account settings")
        tap(settings, "Edit profile")
        val edit = follow<MyProfileWebViewActivity>(settings)
        // she changes her first name on the page and saves it: the page goes on to her profile, her account holds the name
        val next = submit(edit, mapOf("first_name" to "Alicia"))
        assertTrue(next, next.startsWith("/profile/my-profile?") && !next.contains("type=edit"))
        assertEquals("Alicia", server!!.store().find("account", 1).get("first_name").asString)
        // back: the page's screen reads her account again and closes, then the settings close, and Me shows her new name
        edit.onBackPressed()
        assertTrue("the edit page stays open", StartPath.await { edit.isFinishing })
        settings.onBackPressed()
        awaitShows(settings, "Account settings")
        settings.onBackPressed()
        back(settings, main)
        awaitShows(main, "Alicia Archer")
    }

    // ---- learning dashboard

    @Test
    fun theDashboardCountsTheAccountsProgressAndOpensItsProvidersAndMaterials() {
        // alice makes materials: the dashboard shows her own-materials card
        val main = start { account(it, 1).add("abilities", JsonParser.parseString("{\"creator\": true}")) }
        scrollTo(main, "My dashboard")
        tap(main, "My dashboard")
        val dashboard = follow<DashboardActivity>(main)
        // alice: one content completed, one in progress, one not started (a third each)
        scrollTo(dashboard, "33%")
        scrollTo(dashboard, "content provider")
        tapIn(dashboard, "content provider", R.id.imgArrow)
        val providers = follow<ContentProviderSummaryListActivity>(dashboard)
        awaitShows(providers, "In-house Academy")
        providers.finish()
        scrollTo(dashboard, "My materials")
        tapIn(dashboard, "My materials", R.id.imgArrowMyMaterial)
        follow<MyMaterialListActivity>(dashboard)
    }

    @Test
    fun theDashboardsProgressRingClosesWhenTheThirdsRoundDown() {
        // a third each rounds to 33 + 33 + 33: the largest slice takes the missing 1, so the
        // slices and their 3% gaps make the full ring
        val main = start()
        scrollTo(main, "My dashboard")
        tap(main, "My dashboard")
        val dashboard = follow<DashboardActivity>(main)
        scrollTo(dashboard, "33%")
        val slices = listOf(R.id.progressComplete, R.id.progressInProgress, R.id.progressStart, R.id.progressFailed)
            .map { dashboard.findViewById<ProgressBar>(it).progress }
        assertEquals("slices $slices", 100, slices.sumOf { if (it > 0) it + 3 else 0 })
    }


    // ---- learning history and transcript

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the export button is drawn to its pixels
    fun theLearningHistoryListsTheAccountsContentsAndExportsItsCompletedOnesAsATranscript() {
        val main = start()
        Robolectric.setupContentProvider(MediaStoreStandIn::class.java, MediaStore.AUTHORITY)
        // her department is "Learning" too: the menu's entry shows once its row beside it does
        scrollTo(main, "Continue learning", exact = true)
        tapText(main, "Learning")
        val library = follow<LearningLibraryActivity>(main)
        awaitShows(library, "Learning history")
        tap(library, "Learning history")
        scrollTo(library, "Fire drill video")
        scrollTo(library, "Leading a team")
        shadowOf(library).clickMenuItem(R.id.action_download)
        val export = follow<LearningHistoryExportActivity>(library)
        // the export button draws as one: the config's primary colour behind its word, which reads on it
        awaitShows(export, "Export")
        val word = StartPath.find(export, "Export")!!
        val button = word.parent as View
        val at = IntArray(2).also(button::getLocationInWindow)
        val primary = Color.parseColor(GlobalContext.get().get<DataManager>().getPrimaryColor())
        assertEquals(Integer.toHexString(primary), Integer.toHexString(StartPath.drawn(export).getPixel(at[0] + button.width / 10, at[1] + button.height / 2)))
        assertTrue("the export word's colour on the button", StartPath.contrast(word.currentTextColor, primary) >= 4.5)
        // from 1 January 2025 (her records' year) to today, the completed contents (the default): the from date, a year ago, is tapped
        tap(export, LocalDate.now().minusYears(1).toString())
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        picker.updateDate(2025, 0, 1)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        awaitShows(export, "2025-01-01")
        tap(export, "Export")
        val transcript = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Learning History.pdf")
        assertTrue(StartPath.await { transcript.isFile && transcript.readText(Charsets.ISO_8859_1).contains("%%EOF") })
        val text = transcript.readText(Charsets.ISO_8859_1)
        assertTrue(text, text.contains("Fire drill video") && !text.contains("Leading a team"))
    }

    /** Alice's external training under way: a leadership retreat, 60 % done. */
    private fun withExternalTraining(records: JsonObject) {
        records.getAsJsonArray("content-type").add(JsonParser.parseString(
            """{"id": 11, "name": "External training", "code": "external_training.externaltraining", "code_sub": "", "name_content": "external_training"}"""))
        records.getAsJsonArray("content").add(JsonParser.parseString(
            """{"id": 61, "code": "ET-61", "name": "Leadership retreat", "image": "", "type": 1,
               "content_type": {"id": 11, "code": "external_training.externaltraining", "external_code": "internal.externaltraining", "type": 12, "app_label": "external_training"},
               "category": {"id": 2, "name": "Leadership"}, "content_period_date": "2025-03-10T00:00:00Z"}"""))
        records.getAsJsonArray("progress").add(JsonParser.parseString(
            """{"id": 61, "account_id": 1, "content_id": 61, "status": 2, "status_label": "in_progress", "percent": 60, "count_material": 0, "count_material_complete": 0,
               "duration": 0, "datetime_create": "2025-03-10T08:00:00Z", "datetime_update": "2025-03-11T08:00:00Z", "method_label": "self_enroll"}"""))
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun theLearningLibraryListsAnExternalTrainingUnderWayWithItsProgress() {
        val main = start(change = ::withExternalTraining)
        scrollTo(main, "Continue learning", exact = true)
        tapText(main, "Learning")
        val library = follow<LearningLibraryActivity>(main)
        // the library opens with every tab made; her training's tab lists it, with its progress in words and on its bar
        awaitShows(library, "External training")
        tapText(library, "External training")
        scrollTo(library, "Leadership retreat")
        val row = generateSequence<View>(StartPath.find(library, "Leadership retreat")) { it.parent as? View }.first { it.parent is RecyclerView }
        assertTrue("60% on its row: ${StartPath.texts(row)}", shownIn(row, "60%") != null)
        val bar = row.findViewById<ProgressBar>(R.id.progressBar)
        assertTrue("its bar in sight", bar.isShown && bar.width > 0 && bar.height > 0)
        assertEquals(60, bar.progress)
    }

    // ---- certificates

    @Test
    fun certificatesShowInTheirTabsAndOneAddedByLinkShowsInTheExternalTab() {
        val main = start()
        scrollTo(main, "Approvals", exact = true)
        tapText(main, "Certificates")
        val certificates = follow<ECertificateActivity>(main)
        // alice's certificate for the fire drill video she completed
        awaitShows(certificates, "Fire drill video", "1 E-certificate", "0 Upload E-certificate")
        tap(certificates, "0 Upload E-certificate")
        awaitShows(certificates, "Add E-certificate")
        tap(certificates, "Add E-certificate")
        awaitShows(certificates, "URL Link")
        tapIn(certificates, "URL Link", R.id.urlLink)
        val add = follow<AddECertificateUrlActivity>(certificates)
        add.findViewById<EditText>(R.id.nameEditText).setText("First aid course")
        add.findViewById<EditText>(R.id.contentNameEditText).setText("Red Cross first aid")
        add.findViewById<EditText>(R.id.urlLinkEditText).setText("https://certs.example/first-aid")
        tap(add, "Save")
        back(add, certificates)
        awaitShows(certificates, "First aid course", "1 Upload E-certificate")
    }

    @Test
    fun anUploadedCertificatePhotoOpensInItsDetail() {
        // alice has added a link to her ladder certificate, then uploaded a photo of her forklift licence (a PDF would open in the document viewer, a link in the web view)
        val main = start { it.getAsJsonArray("certificate").run { add(JsonParser.parseString(
            "{\"id\": 8, \"account_id\": 1, \"is_external_upload\": true, \"external_upload_type\": 2, \"name\": \"Ladder safety\", \"input_file\": \"https://certs.example/ladder\", \"datetime_create\": \"2025-01-15T09:00:00Z\"}"))
            add(JsonParser.parseString(
            "{\"id\": 9, \"account_id\": 1, \"is_external_upload\": true, \"external_upload_type\": 1, \"name\": \"Forklift licence\", " +
                "\"content_name\": \"Forklift training\", \"input_file\": \"learn/certificate/forklift.png\", \"datetime_create\": \"2025-02-01T09:00:00Z\"}")) } }
        scrollTo(main, "Approvals", exact = true)
        tapText(main, "Certificates")
        val certificates = follow<ECertificateActivity>(main)
        tap(certificates, "2 Upload E-certificate")
        awaitShows(certificates, "Forklift licence")
        // its row, the second, stands on the primary colour: its words read on it
        val row = generateSequence<View>(StartPath.find(certificates, "Forklift licence")) { it.parent as? View }.first { it.parent is RecyclerView }
        for (word in StartPath.words(row)) assertTrue("\"${word.text}\" on its row", reads(word, StartPath.behind(word)))
        tapIn(certificates, "Forklift licence", R.id.e_certificate_seeDetail)
        awaitShows(follow<ECertificateDetailActivity>(certificates), "Forklift licence", "Forklift training")
    }

    @Test
    fun aCertificateWithoutANameIsRefusedAsTheScreenChecks() {
        val main = start()
        scrollTo(main, "Approvals", exact = true)
        tapText(main, "Certificates")
        val certificates = follow<ECertificateActivity>(main)
        tap(certificates, "0 Upload E-certificate")
        tap(certificates, "Add E-certificate")
        awaitShows(certificates, "URL Link")
        tapIn(certificates, "URL Link", R.id.urlLink)
        val add = follow<AddECertificateUrlActivity>(certificates)
        add.findViewById<EditText>(R.id.urlLinkEditText).setText("https://certs.example/first-aid")
        tap(add, "Save")
        assertTrue(StartPath.await { add.findViewById<View>(R.id.nameErrorMessage).visibility == View.VISIBLE })
        assertFalse(add.isFinishing)
        // a link the server refuses is told, and the screen stays
        add.findViewById<EditText>(R.id.nameEditText).setText("First aid course")
        add.findViewById<EditText>(R.id.urlLinkEditText).setText("https://certs.example/first aid")
        StartPath.await(700) { false } // past the button's debounce
        val toasts = ShadowToast.shownToastCount()
        tap(add, "Save")
        assertTrue(StartPath.await { ShadowToast.shownToastCount() > toasts })
        assertFalse(add.isFinishing)
        assertEquals(1, server!!.store().list("certificate").size)
    }

    @Test
    fun aCertificateFileIsUploadedThroughTheStorageAndShowsInTheExternalTab() {
        val main = start()
        Robolectric.setupContentProvider(MediaStoreStandIn::class.java, MediaStore.AUTHORITY)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // the certificate alice keeps in her Downloads
        val resolver = RuntimeEnvironment.getApplication().contentResolver
        val document = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, ContentValues().apply { put(MediaStore.MediaColumns.DISPLAY_NAME, "fire-safety.pdf") })!!
        File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "fire-safety.pdf").writeText("%PDF-1.4 fire safety certificate\n%%EOF\n")
        scrollTo(main, "Approvals", exact = true)
        tapText(main, "Certificates")
        val certificates = follow<ECertificateActivity>(main)
        tap(certificates, "0 Upload E-certificate")
        tap(certificates, "Add E-certificate")
        awaitShows(certificates, "Upload file")
        tapIn(certificates, "Upload file", R.id.uploadFile)
        val upload = follow<AddECertificateUploadFileActivity>(certificates)
        scrollTo(upload, "Upload PDF")
        tap(upload, "Upload PDF")
        // the document picker (another app) hands back the file she picks
        val picker = shadowOf(upload).peekNextStartedActivityForResult()
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
        shadowOf(upload).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(document))
        upload.findViewById<EditText>(R.id.nameEditText).setText("Fire safety")
        tap(upload, "Save")
        back(upload, certificates)
        awaitShows(certificates, "Fire safety", "1 Upload E-certificate")
        val stored = server!!.store().list("storage").single()
        assertEquals("fire safety", String(server!!.store().blob(stored.get("key").asString)).substringAfter("1.4 ").substringBefore(" certificate"))
    }

    // ---- points, challenges, leaderboard

    @Test
    fun thePlayPageShowsThePointsAndTheLeaderboardRanksByPoints() {
        val main = start()
        scrollTo(main, "Playing", exact = true)
        tapText(main, "Playing")
        val play = follow<MyPlayWebViewActivity>(main)
        assertTrue(playPage(play).contains("points 120"))
        play.finish()
        scrollTo(main, "My dashboard")
        tap(main, "My dashboard")
        val dashboard = follow<DashboardActivity>(main)
        // alice has the most points (120, bob 80): first of the top ranks
        scrollTo(dashboard, "Go to leaderboard")
        tap(dashboard, "Go to leaderboard")
        val board = playPage(follow<MyPlayWebViewActivity>(dashboard))
        assertTrue(board, board.indexOf("Alice Archer 120") in 0 until board.indexOf("Bob Baker 80"))
    }

    @Test
    fun aLearningPathsChallengeOnTheDashboardOpensThePath() {
        val main = start {
            it.getAsJsonArray("content").add(JsonParser.parseString("{\"id\": 36, \"name\": \"Safety path\", \"image\": \"\", \"content_type\": {\"id\": 8, \"code\": \"learning_path.learningpath\", \"external_code\": \"learning_path.learningpath\", \"app_label\": \"learning_path\"}}"))
            it.getAsJsonArray("challenge").add(JsonParser.parseString("{\"id\": 9, \"account_id\": 1, \"content_id\": 36, \"name\": \"Walk the path\", \"is_complete\": false}"))
        }
        scrollTo(main, "My dashboard")
        tap(main, "My dashboard")
        val dashboard = follow<DashboardActivity>(main)
        // the play card's challenges: the path's is the last, past the course's and the video's
        scrollTo(dashboard, "Safety basics")
        dashboard.findViewById<RecyclerView>(R.id.rvChallenge).scrollToPosition(2)
        tap(dashboard, "Safety path")
        follow<PathwayDetailActivity>(dashboard)
    }

    @Test
    fun aDashboardChallengeAllDoneOffersNoMorePlaying() {
        // alice completes the video's other challenge too: 2 of 2
        val main = start { data ->
            data.getAsJsonArray("challenge").map { it.asJsonObject }.filter { it.get("id").asInt == 5 }.forEach { it.addProperty("is_complete", true) }
        }
        scrollTo(main, "My dashboard")
        tap(main, "My dashboard")
        val dashboard = follow<DashboardActivity>(main)
        scrollTo(dashboard, "Safety basics")
        val challenges = dashboard.findViewById<RecyclerView>(R.id.rvChallenge)
        challenges.scrollToPosition(1)
        awaitShows(dashboard, "2/2")
        val row = (0 until challenges.childCount).map(challenges::getChildAt).first { "2/2" in StartPath.texts(it) }
        row.findViewById<View>(R.id.btnInformation).performClick()
        val detail = follow<ChallengeDetailActivity>(dashboard)
        awaitShows(detail, "Challenges")
        assertEquals(View.GONE, detail.findViewById<View>(R.id.clDividerContainer).visibility)
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun aCompletedMaterialsChallengeDialogOpensTheChallengesWithTheirCriteriaAndProgress() {
        val main = start(tab = NavigationMenu.HOME)
        // the home's all-feeds row shows its "Video" chip's contents
        scrollTo(main, "Video", exact = true)
        tapText(main, "Video")
        scrollTo(main, "Fire drill video")
        tap(main, "Fire drill video")
        val material = follow<LearningMaterialDetailActivity>(main)
        // alice completed the video and one of its two challenges: the dialog tells of it once
        tap(material, "See details")
        val detail = follow<ChallengeDetailActivity>(material)
        // one of two challenges done, 30 of 50 points; each challenge with its criteria and achievements
        awaitShows(detail, "Challenges", "1/2", "30/50")
        // the challenge card's words read on its colour
        val card = generateSequence<View>(StartPath.find(detail, "30/50")) { it.parent as? View }.firstNotNullOf { it as? CardView }
        for (word in StartPath.words(card)) assertTrue("\"${word.text}\" on the card", reads(word, card.cardBackgroundColor.defaultColor))
        // the start button is My Play's: opened from the material, nothing stands over the list's top
        assertFalse(StartPath.shows(detail, "Start learning"))
        for (text in listOf("Watch to the end", "Drill ready", "Share with a colleague", "Drill leader")) scrollTo(detail, text)
        assertTrue(server!!.store().where("challenge") { it.get("id").asInt == 4 && it.get("is_modal_shown")?.asBoolean == true }.isNotEmpty())
    }

    /** The colour drawn most in [view]'s place on the screen (the fill behind its words). */
    private fun drawnFill(activity: Activity, view: View): Int {
        val at = IntArray(2).also(view::getLocationInWindow)
        val pixels = IntArray(view.width * view.height).also { StartPath.drawn(activity).getPixels(it, 0, view.width, at[0], at[1], view.width, view.height) }
        return pixels.groupBy { it }.maxBy { it.value.size }.key
    }

    /** The page the play screen's web fragment is given to show, fetched from the stand-in. */
    private fun playPage(activity: Activity): String {
        lateinit var url: String
        assertTrue(StartPath.await {
            (activity as FragmentActivity).supportFragmentManager.fragments.firstNotNullOfOrNull { it.arguments?.getString("ARG_URL_LINK") }?.also { url = it } != null
        })
        return URL(server!!.url() + URL(url).file.removePrefix("/")).readText()
    }

    // ---- team dashboard

    @Test
    @Config(qualifiers = "h900dp") // a phone tall enough for the dashboard below the member's profile header
    fun aManagerSeesOnlyHisTeamOnTheTeamDashboard() {
        val main = startAsManager()
        tap(main, "My teams")
        val team = follow<TeamDashboardActivity>(main)
        // bob reports to alice (one content done, one in progress); dave reports to carol
        awaitShows(team, "Bob Baker", "Total 1 user", "Done: 1")
        assertFalse(StartPath.shows(team, "Dave"))
        tap(team, "Bob Baker")
        // bob's page: his profile and his points, and his dashboard (its figures come once his competencies,
        // contents, progress and time spent have come): his time spent (3,720 s), his provider's summary
        val bob = follow<TeamDashboardLibraryActivity>(team)
        awaitShows(bob, "Bob Baker", "Position : Analyst", "80", "1h 2m")
        // his points card's words read on its fill
        val card = bob.findViewById<View>(R.id.btn_point)
        for (word in StartPath.words(card)) assertTrue("\"${word.text}\" on the points card", reads(word, StartPath.behind(card)))
        scrollTo(bob, "In-house Academy")
    }

    @Test
    @Config(qualifiers = "h900dp")
    fun aSearchInATeamMembersProvidersListsHisSummary() {
        // bob takes a course of three more providers: his dashboard's card lists three of his four and "View all"
        val main = start(tab = NavigationMenu.HOME) { records ->
            for (id in 2..4) {
                records.getAsJsonArray("content-provider").add(JsonParser.parseString("""{"id": $id, "name": "Provider $id"}"""))
                records.getAsJsonArray("content").add(JsonParser.parseString("""{"id": ${90 + id}, "name": "Course $id", "content_type": {"id": 1, "code": "course.course"}, "content_provider": {"id": $id, "name": "Provider $id"}}"""))
                records.getAsJsonArray("progress").add(JsonParser.parseString("""{"id": ${90 + id}, "account_id": 2, "content_id": ${90 + id}, "status": 2}"""))
            }
        }
        val dataManager: DataManager = GlobalContext.get().get()
        assertTrue(StartPath.await { dataManager.isShowTeamDashBoard })
        StartPath.selectTab(main, NavigationMenu.PROFILE)
        tap(main, "My teams")
        val team = follow<TeamDashboardActivity>(main)
        tap(team, "Bob Baker")
        val bob = follow<TeamDashboardLibraryActivity>(team)
        scrollTo(bob, "View all")
        tapText(bob, "View all")
        awaitShows(bob, "Total 4 content providers", "In-house Academy")
        val search = bob.findViewById<EditText>(R.id.editTextSearch)
        search.setText("Academy")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // the found provider's row counts bob's two contents (alice has three of it)
        awaitShows(bob, "Result")
        assertTrue(StartPath.await { bob.findViewById<RecyclerView>(R.id.rvItemContentProviderSummary).findViewById<TextView>(R.id.tv_added)?.text == "2" })
    }

    /** Alice looks at her dashboard's Insight tab and comes back to her team: Bob is still listed. */
    @Test
    fun theTeamIsStillListedAfterTheInsightTab() {
        val main = start(tab = NavigationMenu.HOME) { records ->
            for (key in listOf("config-team-learning-tab", "config-team-insight-tab"))
                records.getAsJsonObject("config").add(key, JsonParser.parseString("""{"type_display": "Boolean", "value": true}"""))
        }
        val dataManager: DataManager = GlobalContext.get().get()
        assertTrue(StartPath.await { dataManager.isShowTeamDashBoard })
        StartPath.selectTab(main, NavigationMenu.PROFILE)
        tap(main, "My teams")
        val team = follow<TeamDashboardActivity>(main)
        val members = { StartPath.texts(team.findViewById(R.id.rvItemTeamDashboard)).toString() }
        assertTrue(members(), StartPath.await { "Bob Baker" in members() })
        val tabs = team.findViewById<TabLayout>(R.id.tabLayout)
        // the pager slides to the tab frame by frame; the team's page leaves it once there
        val frame = { drawFrame(team); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }
        tapText(team, "Insight")
        assertTrue(StartPath.await { frame(); team.findViewById<View>(R.id.rvItemTeamDashboard) == null })
        tabs.getTabAt(0)!!.view.performClick()
        assertTrue(members(), StartPath.await { frame(); "Bob Baker" in members() })
    }

    /** Bob leaves Alice's team while her list still shows him: his page can't come, and she stays signed in. */
    @Test
    fun aMemberWhoLeftTheTeamLeavesHisManagerSignedIn() {
        val main = start(tab = NavigationMenu.HOME) { records -> account(records, 4).addProperty("supervisor_id", 1) }
        val dataManager: DataManager = GlobalContext.get().get()
        assertTrue(StartPath.await { dataManager.isShowTeamDashBoard })
        StartPath.selectTab(main, NavigationMenu.PROFILE)
        tap(main, "My teams")
        val team = follow<TeamDashboardActivity>(main)
        awaitShows(team, "Bob Baker")
        server!!.store().update("account", 2, JsonParser.parseString("""{"supervisor_id": 3}""").asJsonObject)
        tap(team, "Bob Baker")
        val bob = follow<TeamDashboardLibraryActivity>(team)
        StartPath.await(2_000) { false }
        bob.finish()
        // her team's search still answers her
        val search = team.findViewById<EditText>(R.id.editTextSearch)
        search.setText("Dave")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val members = { StartPath.texts(team.findViewById(R.id.rvItemTeamDashboard)).toString() }
        assertTrue(members(), StartPath.await { "Dave Dunn" in members() && "Bob Baker" !in members() })
    }

    @Test
    @Config(qualifiers = "h900dp") // a phone tall enough for the dashboard below the member's profile header
    fun aTeamMembersLearningSummaryTotalsHisContents() {
        // the dashboard lists the learning summary too
        val main = start(tab = NavigationMenu.HOME) { records ->
            records.getAsJsonObject("config").getAsJsonObject("config-library-dashboard-list").getAsJsonArray("value").add("progress")
        }
        val dataManager: DataManager = GlobalContext.get().get()
        assertTrue(StartPath.await { dataManager.isShowTeamDashBoard })
        StartPath.selectTab(main, NavigationMenu.PROFILE)
        tap(main, "My teams")
        val team = follow<TeamDashboardActivity>(main)
        tap(team, "Bob Baker")
        val bob = follow<TeamDashboardLibraryActivity>(team)
        // bob has two contents (one done, one in progress), under four progress statuses
        scrollTo(bob, "Learning summary")
        awaitShows(bob, "Total : 2 contents")
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun theTeamAndItsLeaderboardFilteredByADepartmentListOnlyItsPeople() {
        // dave (Sales, here a department of its own) reports to alice too, beside bob (Learning)
        val main = start(tab = NavigationMenu.HOME) { records ->
            account(records, 4).addProperty("supervisor_id", 1)
            records.getAsJsonArray("department").map { it.asJsonObject }.first { it.get("name").asString == "Sales" }.addProperty("parent_id", 0)
        }
        val dataManager: DataManager = GlobalContext.get().get()
        assertTrue(StartPath.await { dataManager.isShowTeamDashBoard })
        StartPath.selectTab(main, NavigationMenu.PROFILE)
        tap(main, "My teams")
        val team = follow<TeamDashboardActivity>(main)
        val members = { StartPath.texts(team.findViewById(R.id.rvItemTeamDashboard)).toString() }
        assertTrue(members(), StartPath.await { members().let { "Bob Baker" in it && "Dave Dunn" in it } })
        // the team's Filter: a finger on its Department row opens the choices, which read on their panel
        tap(team, "Filter")
        val teamFilter = StartPath.follow(team, until = { it is NewFilterActivity && StartPath.shows(it, "Department") })
        StartPath.touchFilterRow(teamFilter, "Department")
        fun choice(text: String) = StartPath.choice(ShadowDialog.getLatestDialog(), R.id.list_view, text)
        assertTrue(StartPath.await(5_000) { choice("Sales") != null })
        val choices = ShadowDialog.getLatestDialog()
        val sales = choice("Sales")!!
        val panel = generateSequence<View>(sales) { it.parent as? View }.firstNotNullOfOrNull { it.background as? ColorDrawable }
        assertTrue("the choices on a panel", panel != null && panel.alpha == 255 && reads(sales, panel.color))
        StartPath.touch(choices.window!!.decorView, sales)
        assertTrue(StartPath.await { !choices.isShowing && StartPath.shows(teamFilter, "Sales") })
        // past the long-press time the row's spinner opens no list of its own under the finger
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + ViewConfiguration.getTapTimeout() + 100L))
        assertFalse("the spinner's own list shows", shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.isShowing == true)
        tap(teamFilter, "Apply")
        back(teamFilter, team)
        assertTrue(members(), StartPath.await { members().let { "Dave Dunn" in it && "Bob Baker" !in it } })
        // Filter opened again shows the department in force
        tap(team, "Filter")
        val again = StartPath.follow(team, until = { it is NewFilterActivity && StartPath.shows(it, "Department") })
        assertTrue(StartPath.await(5_000) { StartPath.shows(again, "Sales") })
        again.finish()
        // the leaderboard's own filter
        tapText(team, "Leaderboard")
        // the board's words (the team's list stays beside it in the pager)
        val board = { StartPath.texts(team.findViewById(R.id.viewPager)).toString() }
        assertTrue(board(), StartPath.await { board().let { "Bob Baker" in it && "Dave Dunn" in it } })
        StartPath.tap(team, R.id.filter)
        val filter = follow<com.talsazo.hrd.ui.main.menu.mylibrary.gamification.main.filterActivity.GamificationFilterActivity>(team)
        val departments = filter.findViewById<android.widget.Spinner>(R.id.spinner_department_filter)
        assertTrue(StartPath.await { (0 until (departments.adapter?.count ?: 0)).any { departments.adapter.getItem(it) == "Sales" } })
        departments.setSelection((0 until departments.adapter.count).first { departments.adapter.getItem(it) == "Sales" })
        tap(filter, "Apply")
        back(filter, team)
        assertTrue(board(), StartPath.await { board().let { "Dave Dunn" in it && "Bob Baker" !in it } })
    }

    // ---- my IDP

    /** The More tab's menu with its grow section (the IDP and competency entries). */
    private fun withGrow(records: JsonObject) {
        val more = records.getAsJsonArray("home-menu").map { it.asJsonObject }.first { it.get("code").asString == "more" }
        more.getAsJsonArray("section").add(JsonParser.parseString("{\"code\": \"grow\", \"sub_section\": []}"))
    }

    @Test
    fun myIdpShowsThePlanItsGoalsAndTheHistoryOfTheirProgress() {
        val main = start(tab = NavigationMenu.MORE, change = ::withGrow)
        tapUntil(main, "Grow", "My development plan")
        awaitShows(main, "Your goals and the actions to reach them", "Your competencies and their levels")
        tap(main, "My development plan")
        val plans = follow<IDPPlanListJourneyActivity>(main)
        tap(plans, "Grow as a lead")
        val plan = follow<IDPPlanDetailActivity>(plans)
        // her goal's actions are contents she learns: one in progress, one complete
        awaitShows(plan, "Grow as a lead", "In progress")
        scrollTo(plan, "Run safe shifts")
        tap(plan, "Run safe shifts")
        val goal = follow<IDPGoalDetailActivity>(plan)
        awaitShows(goal, "Take Safety basics", "Watch the fire drill", "Current position")
        goal.finish()
        StartPath.tap(plan, R.id.ivIconRight)
        val history = follow<IDPHistoryActivity>(plan)
        // the plan's change log, then the progress of its actions as she learned them
        awaitShows(history, "plan: Grow as a lead", "Alice Archer approved plan_status")
        tapUntil(history, "Progress log", "action:")
        scrollTo(history, "Alice Archer in progress")
        scrollTo(history, "action: Watch the fire drill")
        // with rows to show, the empty list's words are not shown above them
        assertFalse(StartPath.shows(history, "No progress log yet"))
    }

    // ---- team IDP

    @Test
    fun theTeamsPlansAreFilteredByStatus() {
        val main = start(tab = NavigationMenu.MORE, change = ::withGrow)
        // the team entry is there once the main screen has her profile (a team dashboard's)
        val dataManager: DataManager = GlobalContext.get().get()
        assertTrue(StartPath.await { dataManager.isShowTeamDashBoard })
        tapUntil(main, "Grow", "My development plan")
        scrollTo(main, "My team's development plans")
        awaitShows(main, "Your team's goals and the actions to reach them")
        tap(main, "My team's development plans")
        val team = follow<IDPTeamMemberPlanActivity>(main)
        // bob's plan is still being planned; dave's supervisor is carol
        awaitShows(team, "Analyst basics", "Bob Baker")
        assertFalse(StartPath.shows(team, "Dave"))
        StartPath.tap(team, R.id.ivIconRight)
        val filter = follow<FilterPlanStatusActivity>(team)
        tapText(filter, "Approved")
        tap(filter, "Apply")
        back(filter, team)
        awaitShows(team, "No results found")
        assertFalse(StartPath.shows(team, "Analyst basics"))
    }

    @Test
    fun aTeamWithNoPlansLeftShowsNoFilterWordsOnceItsFilterIsCleared() {
        val main = start(tab = NavigationMenu.MORE, change = ::withGrow)
        val dataManager: DataManager = GlobalContext.get().get()
        assertTrue(StartPath.await { dataManager.isShowTeamDashBoard })
        tapUntil(main, "Grow", "My development plan")
        scrollTo(main, "My team's development plans")
        tap(main, "My team's development plans")
        val team = follow<IDPTeamMemberPlanActivity>(main)
        awaitShows(team, "Bob Baker")
        StartPath.tap(team, R.id.ivIconRight)
        val filter = follow<FilterPlanStatusActivity>(team)
        tapText(filter, "Approved")
        tap(filter, "Apply")
        back(filter, team)
        awaitShows(team, "No results found")
        // bob moves to carol's team, so alice's team has no plans at all
        server!!.store().update("account", 2, JsonParser.parseString("{\"supervisor_id\": 3}").asJsonObject)
        tap(team, "Clear all filters")
        assertTrue(StartPath.await { team.findViewById<View>(R.id.layout_no_content).isShown && !StartPath.shows(team, "No results found") && !StartPath.shows(team, "Clear all filters") })
    }

    @Test
    fun aMembersPlansThatCannotBeHadEndTheirLoadingWithTheEmptyList() {
        val main = start(tab = NavigationMenu.MORE, change = ::withGrow)
        val dataManager: DataManager = GlobalContext.get().get()
        assertTrue(StartPath.await { dataManager.isShowTeamDashBoard })
        tapUntil(main, "Grow", "My development plan")
        scrollTo(main, "My team's development plans")
        tap(main, "My team's development plans")
        val team = follow<IDPTeamMemberPlanActivity>(main)
        awaitShows(team, "Bob Baker")
        // bob moves to carol's team before alice opens his plans: the server no longer gives them to her
        server!!.store().update("account", 2, JsonParser.parseString("{\"supervisor_id\": 3}").asJsonObject)
        tap(team, "Bob Baker")
        val plans = follow<IDPPlanListJourneyActivity>(team)
        awaitShows(plans, "No development plans yet")
        assertFalse((plans as com.talsazo.core.base.BaseActivity<*>).dialogProgress.dialog.isShowing)
    }

    // ---- competency

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun theCompetencyProfileShowsTheAccountsCompetenciesAndTheirLevels() {
        val main = start(tab = NavigationMenu.MORE, change = ::withGrow)
        tapUntil(main, "Grow", "Competency profile")
        // the sheet's rows in sight as it opens, with no swipe
        val row = StartPath.find(main, "Competency profile")!!
        assertTrue("\"Competency profile\" in sight", StartPath.inSight(row))
        tap(main, "Competency profile")
        val profile = follow<CompetencyProfileActivity>(main)
        // alice has one competency, team leadership (the overview's graph and the list's count);
        // bob's workplace safety, under review, is not hers
        awaitShows(profile, "Alice Archer", "alice", "Team leadership", "Total 1 competency", "Total 0 competencies")
        assertFalse(StartPath.shows(profile, "Workplace safety"))
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun aCoursesPageNamesTheCompetenciesItDevelops() {
        // with the competencies on, carol opens the safety course she has not begun: its overview names workplace safety, which it develops
        val main = start(account = 3, tab = NavigationMenu.HOME)
        scrollTo(main, "Safety basics")
        tap(main, "Safety basics")
        scrollTo(follow<CourseDetailActivity>(main), "Workplace safety")
    }

    /** The visible text view in [view] that shows [text]. */
    private fun shownIn(view: View, text: String): TextView? = when {
        view.visibility != View.VISIBLE -> null
        view is TextView && view.text.toString().contains(text) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { shownIn(view.getChildAt(it), text) }
        else -> null
    }

    @Test
    @Config(qualifiers = "h900dp") // a phone tall enough for the list below the competency profile's header
    fun aManagerEvaluatesHisMembersCompetencyAndItsHistoryShowsIt() {
        val main = startAsManager()
        tap(main, "My teams")
        val team = follow<TeamDashboardActivity>(main)
        tap(team, "Bob Baker")
        val bob = follow<TeamDashboardLibraryActivity>(team)
        assertTrue(StartPath.await { bob.findViewById<View>(R.id.btn_competency_profile)?.visibility == View.VISIBLE })
        tap(bob, "Competency profile")
        val profile = follow<CompetencyProfileActivity>(bob)
        // bob asked for his workplace safety (level 1 of 2) to be reviewed: alice evaluates it from the row's menu
        tapText(profile, "Reviewing")
        val reviewing = { (profile as FragmentActivity).supportFragmentManager.fragments.first { it is CompetencyReviewingFragment }.requireView() }
        assertTrue("Workplace safety to review", StartPath.await { drawFrame(profile); shownIn(reviewing(), "Workplace safety") != null })
        val menu = { generateSequence<View>(shownIn(reviewing(), "Workplace safety")) { it.parent as? View }
            .firstNotNullOf { it.findViewById<View>(R.id.ic_competency_detail) }.performClick() }
        menu()
        tap(profile, "Evaluate")
        val form = follow<AssessFormActivity>(profile)
        tap(form, "Fixes hazards unasked")
        tap(form, "Submit")
        assertTrue(StartPath.await { form.isFinishing })
        // the picked answer's level (2, skilled) is his level now, evaluated by alice
        assertEquals(2, server!!.store().find("people-competency", 2).get("current_level").asInt)
        menu()
        tap(profile, "Detail")
        val detail = follow<CompetencyDetailActivity>(profile)
        // his competency's history: alice's evaluation
        tapText(detail, "History")
        awaitShows(detail, "Alice Archer")
    }

    /** Bob's safety form with thirty written notes after its question, more than the screen holds at once. */
    private fun withNotes(records: JsonObject) {
        val questions = records.getAsJsonArray("competency-form")[0].asJsonObject.getAsJsonArray("section_list")[0].asJsonObject.getAsJsonArray("question_list")
        for (n in 1..30) questions.add(JsonParser.parseString("""{"id": ${n + 1}, "name": "Note $n", "type": "text_area", "is_optional": true, "sort": ${n + 1}, "choice_list": []}"""))
    }

    @Test
    @Config(qualifiers = "h900dp")
    // alice scrolls down the form to its last note and writes it: the note is sent as the last question's answer
    fun aNoteWrittenFurtherDownTheFormIsSentWithItsQuestion() {
        val main = startAsManager(::withNotes)
        tap(main, "My teams")
        val team = follow<TeamDashboardActivity>(main)
        tap(team, "Bob Baker")
        val bob = follow<TeamDashboardLibraryActivity>(team)
        assertTrue(StartPath.await { bob.findViewById<View>(R.id.btn_competency_profile)?.visibility == View.VISIBLE })
        tap(bob, "Competency profile")
        val profile = follow<CompetencyProfileActivity>(bob)
        tapText(profile, "Reviewing")
        val reviewing = { (profile as FragmentActivity).supportFragmentManager.fragments.first { it is CompetencyReviewingFragment }.requireView() }
        assertTrue(StartPath.await { drawFrame(profile); shownIn(reviewing(), "Workplace safety") != null })
        generateSequence<View>(shownIn(reviewing(), "Workplace safety")) { it.parent as? View }
            .firstNotNullOf { it.findViewById<View>(R.id.ic_competency_detail) }.performClick()
        tap(profile, "Evaluate")
        val form = follow<AssessFormActivity>(profile)
        tap(form, "Fixes hazards unasked")
        scrollTo(form, "Note 30")
        generateSequence(exactly(form, "Note 30").first()) { it.parent as? View }
            .firstNotNullOf { it.findViewById<EditText>(R.id.edtAnswer) }.setText("Keeps the exits clear")
        tap(form, "Submit")
        assertTrue(StartPath.await { form.isFinishing })
        val notes = server!!.store().list("competency-evaluation").last().getAsJsonArray("answers")[0].asJsonObject.getAsJsonArray("question_list")
            .map { it.asJsonObject }.filter { it.get("answer")?.isJsonPrimitive == true }.associate { it.get("name").asString to it.get("answer").asString }
        assertEquals(mapOf("Note 30" to "Keeps the exits clear"), notes)
    }

    /** Points are off (and learning history with them): bob's page still opens his competency profile. */
    @Test
    fun withoutPointsAMembersCompetencyProfileStillOpens() {
        val main = start(tab = NavigationMenu.HOME) { records ->
            records.getAsJsonObject("config").getAsJsonObject("gamification-is-enabled").addProperty("value", false)
        }
        val dataManager: DataManager = GlobalContext.get().get()
        assertTrue(StartPath.await { dataManager.isShowTeamDashBoard })
        StartPath.selectTab(main, NavigationMenu.PROFILE)
        tap(main, "My teams")
        val team = follow<TeamDashboardActivity>(main)
        tap(team, "Bob Baker")
        val bob = follow<TeamDashboardLibraryActivity>(team)
        tap(bob, "Competency profile")
        follow<CompetencyProfileActivity>(bob)
    }

    /** Bob (reading English) and his workplace safety as the manager's job leaves it: alice evaluated it skilled (level 2), picking "Fixes hazards unasked"; his target is expert (level 3). */
    private fun evaluatedByAlice(records: JsonObject) {
        account(records, 2).addProperty("language", "en")
        records.getAsJsonArray("people-competency").map { it.asJsonObject }.first { it.get("id").asInt == 2 }.run { addProperty("current_level", 2); addProperty("target_level", 3) }
        records.add("competency-evaluation", JsonParser.parseString("""[{"id": 1, "people_competency_id": 2, "account_id": 2, "level": 2, "created_by": 1,
            "answers": [{"id": 1, "question_list": [{"id": 1, "answer": [{"id": 2, "name": "Fixes hazards unasked"}]}]}], "datetime_create": "2025-01-08T08:00:00Z"}]"""))
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the history's tags are drawn to their pixels
    fun aLearnerSeesHisManagersAssessmentOfHisCompetencyAndItsHistory() {
        val main = start(account = 2, change = ::evaluatedByAlice)
        scrollTo(main, "Growing", exact = true)
        tapText(main, "Growing")
        val profile = follow<CompetencyProfileActivity>(main)
        // his history: the content he completed that develops his workplace safety, counted
        tapText(profile, "History")
        awaitShows(profile, "Safety basics", "Total 1 content")
        // the header's words read on the app bar as drawn; each tab's word stands whole on one line
        for (word in StartPath.words(profile.findViewById(R.id.layoutProfile))) assertTrue("\"${word.text}\" on the header", reads(word, drawnFill(profile, word)))
        val tabs = StartPath.words(profile.findViewById(R.id.tabLayout))
        assertTrue("tab words on one line: ${tabs.map { "${it.text} ${it.lineCount}" }}", tabs.size == 4 && tabs.all { it.lineCount == 1 })
        // its competency's tag: the white word reads on the tag's fill as drawn; tapped, it opens the competency on its panel, with the level he grows to
        val history = (profile as FragmentActivity).supportFragmentManager.fragments.first { it is CompetencyHistoryFragment }.requireView()
        val tag = shownIn(history, "Workplace safety")!!
        assertTrue("the tag's word on its fill", reads(tag, drawnFill(profile, tag)))
        generateSequence<View>(tag) { it.parent as? View }.first { it.isClickable }.performClick()
        awaitShows(profile, "Works safely.", "Proficiency level : Expert")
        val code = StartPath.find(profile, "SAFE-1")!!
        assertTrue("the code on its badge", reads(code, StartPath.behind(code)))
        StartPath.wordsOnPanel(profile)
        StartPath.windows(profile).last().findViewById<View>(R.id.closeButton).performClick()
        // his competencies, counted on the Competency tab itself (the pager holds the other tabs' counts too)
        tapText(profile, "Competency")
        val all = { (profile as FragmentActivity).supportFragmentManager.fragments.first { it is AllCompetenciesFragment }.requireView() }
        assertTrue("competencies counted", StartPath.await { drawFrame(profile); shownIn(all(), "Total 1 competency") != null })
        // bob's reviewing list: the competency he has under review, opened from its row's view icon
        tapText(profile, "Reviewing")
        val reviewing = { (profile as FragmentActivity).supportFragmentManager.fragments.first { it is CompetencyReviewingFragment }.requireView() }
        assertTrue("Workplace safety under review", StartPath.await { drawFrame(profile); shownIn(reviewing(), "Workplace safety") != null })
        generateSequence<View>(shownIn(reviewing(), "Workplace safety")) { it.parent as? View }
            .firstNotNullOf { it.findViewById<View>(R.id.ic_competency_detail) }.performClick()
        val detail = follow<CompetencyDetailActivity>(profile)
        // the evaluation's form, as alice answered it: read only, closed
        scrollTo(detail, "Safety check")
        StartPath.tap(detail, R.id.btnViewResult)
        val form = follow<AssessFormActivity>(detail)
        awaitShows(form, "Fixes hazards unasked", "Close")
        assertTrue((StartPath.find(form, "Fixes hazards unasked") as android.widget.CompoundButton).isChecked)
        tap(form, "Close")
        assertTrue(StartPath.await { form.isFinishing })
        // his history: alice's evaluation
        tapText(detail, "History")
        awaitShows(detail, "Alice Archer")
    }

    @Test
    @Config(qualifiers = "h900dp")
    // in each competency list, the search's answer with no match swaps the list for the no-results message; the answer of the cleared search brings the list back
    fun aCompetencySearchWithNoMatchShowsNoResultsAndClearingItShowsTheListAgain() {
        val main = start(account = 2, change = ::evaluatedByAlice)
        scrollTo(main, "Growing", exact = true)
        tapText(main, "Growing")
        val profile = follow<CompetencyProfileActivity>(main)
        for ((tab, list, field) in listOf(Triple("Reviewing", CompetencyReviewingFragment::class.java, R.id.etSearchReviewing),
                Triple("Competency", AllCompetenciesFragment::class.java, R.id.etSearch))) {
            tapText(profile, tab)
            val shown = { (profile as FragmentActivity).supportFragmentManager.fragments.first { list.isInstance(it) }.requireView() }
            assertTrue(StartPath.await { drawFrame(profile); shownIn(shown(), "Workplace safety") != null })
            val search = shown().findViewById<EditText>(field)
            search.setText("welding")
            assertTrue("no results in $tab", StartPath.await { shownIn(shown(), "No results") != null && shownIn(shown(), "Workplace safety") == null })
            search.setText("")
            assertTrue("$tab's list again", StartPath.await { drawFrame(profile); shownIn(shown(), "Workplace safety") != null && shownIn(shown(), "No results") == null })
        }
    }

    // ---- QR check-in

    /** The device's back camera, allowed to the app. */
    private fun camera() {
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK })
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
    }

    /** Holds the QR code of [text] before the camera: its preview shows once, and each frame (NV21) shows the code. */
    private fun showToCamera(activity: Activity, text: String) {
        fun surfaces(view: View): List<SurfaceView> = when (view) {
            is SurfaceView -> listOf(view)
            is ViewGroup -> (0 until view.childCount).flatMap { surfaces(view.getChildAt(it)) }
            else -> emptyList()
        }
        assertTrue("no camera preview", StartPath.await { drawFrame(activity); surfaces(activity.window.decorView).isNotEmpty() })
        val preview = surfaces(activity.window.decorView).first()
        val holder = shadowOf(preview).fakeSurfaceHolder
        holder.callbacks.forEach { it.surfaceCreated(holder) }
        val fragment = (activity as FragmentActivity).supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.first { it is ScanQrCodeFragment }
        val scanner = (fragment.javaClass.getDeclaredField("codeScanner\$delegate").apply { isAccessible = true }.get(fragment) as Lazy<*>).value as CodeScanner
        val opened = CodeScanner::class.java.getDeclaredField("device").apply { isAccessible = true }
        assertTrue("no camera opened", StartPath.await { opened.get(scanner) != null })
        val device = opened.get(scanner) as Camera
        val size = device.parameters.previewSize
        val code = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size.width, size.height)
        val frame = ByteArray(size.width * size.height * 3 / 2) { 128.toByte() }
        for (y in 0 until size.height) for (x in 0 until size.width) frame[y * size.width + x] = if (code[x, y]) 0 else 255.toByte()
        shadowOf(device).invokePreviewCallback(frame)
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun scanningAClassCodeChecksTheAccountIn() {
        camera()
        val main = start(tab = NavigationMenu.HOME)
        StartPath.tap(main, R.id.btnQr)
        val scan = follow<QrCodeActivity>(main)
        showToCamera(scan, "CLS-31-A")
        awaitShows(scan, "Got it")
        StartPath.wordsOnPanel(scan)
        val attendance = server!!.store().list("attendance")
        assertEquals(listOf(1 to 1), attendance.map { it.get("account_id").asInt to it.get("check_in_id").asInt })
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun aLateSessionPickedFromAClassCodesSessionsAsksWhyShesLate() {
        camera()
        val main = start(tab = NavigationMenu.HOME) {
            val sessions = it.getAsJsonArray("check-in")
            sessions.add(sessions[0].deepCopy().asJsonObject.apply { addProperty("id", 2); addProperty("session_name", "Afternoon session") })
            sessions[0].asJsonObject.addProperty("late_minutes", 15)
        }
        StartPath.tap(main, R.id.btnQr)
        val scan = follow<QrCodeActivity>(main)
        showToCamera(scan, "CLS-31-A")
        // the code has two sessions: she picks the morning's, long begun
        tap(scan, "Morning session")
        tap(scan, "Confirm")
        // she is asked why she came late
        awaitShows(scan, "Late", "Comment")
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the picked photo is decoded to its pixels
    fun aClassCodePickedFromTheGalleryChecksTheAccountIn() {
        camera()
        val main = start(tab = NavigationMenu.HOME)
        Robolectric.setupContentProvider(MediaStoreStandIn::class.java, MediaStore.AUTHORITY)
        // a photo of the class's check-in code, kept on the device
        val photo = RuntimeEnvironment.getApplication().contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            ContentValues().apply { put(MediaStore.MediaColumns.DISPLAY_NAME, "class-code.png") })!!
        val code = QRCodeWriter().encode("CLS-31-A", BarcodeFormat.QR_CODE, 240, 240)
        val image = BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB)
        for (y in 0 until 240) for (x in 0 until 240) image.setRGB(x, y, if (code[x, y]) 0 else 0xFFFFFF)
        ImageIO.write(image, "png", File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "class-code.png"))
        StartPath.tap(main, R.id.btnQr)
        val scan = follow<QrCodeActivity>(main)
        tap(scan, "Select from gallery")
        // the photo picker (another app) hands back the photo she picks
        val picker = shadowOf(scan).peekNextStartedActivityForResult()
        shadowOf(scan).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(photo))
        awaitShows(scan, "Got it")
        assertEquals(listOf(1 to 1), server!!.store().list("attendance").map { it.get("account_id").asInt to it.get("check_in_id").asInt })
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun aCodeThatIsNoClasssIsRefusedWithTheServersMessage() {
        camera()
        val main = start(tab = NavigationMenu.HOME)
        StartPath.tap(main, R.id.btnQr)
        val scan = follow<QrCodeActivity>(main)
        showToCamera(scan, "NOT-A-CLASS")
        awaitShows(scan, "This code is not a class's check-in code.")
        StartPath.wordsOnPanel(scan)
        // its one way out, in sight
        val ok = StartPath.windows(scan).last().findViewById<View>(R.id.btn_confirm)
        assertTrue("OK in sight", StartPath.inSight(ok))
        assertTrue(server!!.store().list("attendance").isEmpty())
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun aClassMaterialCodeOfNoSlotShowsNotFoundAndGoesHome() {
        camera()
        val main = start(tab = NavigationMenu.HOME) {
            it.getAsJsonObject("config").add("qrcode-assessment-class-is-enable", JsonParser.parseString("""{"type_display": "Boolean", "value": true}"""))
            it.add("event", JsonParser.parseString("""[{"id": 31, "name": "Forklift practice"}]"""))
            it.add("slot", JsonParser.parseString("""[{"id": 5, "name": "Rack check", "event_id": 31}]"""))
        }
        StartPath.tap(main, R.id.btnQr)
        showToCamera(follow<QrCodeActivity>(main), "https://academy.example/class/31/material-qrcode-validation/?slot_id=9")
        val check = follow<QrCodeValidationActivity>(main)
        awaitShows(check, "Not found", "Go to home page")
        val home = check.findViewById<View>(R.id.tvSubmitButton)
        assertTrue("Go to home page in sight", StartPath.inSight(home) && home.width > 0 && StartPath.inSight(check.findViewById(R.id.tvTitle)))
        StartPath.touch(check.window.decorView, home)
        assertTrue(check.isFinishing)
        // a slot of the class she is not enrolled in: the warning
        StartPath.tap(main, R.id.btnQr)
        showToCamera(follow<QrCodeActivity>(main), "https://academy.example/class/31/material-qrcode-validation/?slot_id=5")
        follow<QrCodeValidationActivity>(main)
        assertTrue("the warning", StartPath.await { ShadowDialog.getLatestDialog()?.let { it.isShowing && StartPath.texts(it.window!!.decorView).contains("You are not enrolled in this class") } == true })
    }
}

/**
 * Stand-in for the device's media store, which Robolectric lacks: the Downloads collection the app
 * saves files into and picks documents from, kept as files in the sandbox's public Downloads folder.
 */
class MediaStoreStandIn : ContentProvider() {
    private val files = mutableListOf<File>()

    override fun onCreate() = true

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val dir = Environment.getExternalStoragePublicDirectory(values?.getAsString(MediaStore.MediaColumns.RELATIVE_PATH) ?: Environment.DIRECTORY_DOWNLOADS)
        dir.mkdirs()
        files += File(dir, values?.getAsString(MediaStore.MediaColumns.DISPLAY_NAME) ?: "download")
        return ContentUris.withAppendedId(uri, files.size.toLong())
    }

    private fun file(uri: Uri) = files.getOrNull(ContentUris.parseId(uri).toInt() - 1) ?: throw FileNotFoundException(uri.toString())

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode))

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor =
        MatrixCursor(arrayOf(MediaStore.MediaColumns.DATA, OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE))
            .apply { file(uri).let { addRow(arrayOf(it.path, it.name, it.length())) } }

    override fun getType(uri: Uri): String? =
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(file(uri).extension) ?: if (file(uri).extension == "pdf") "application/pdf" else null

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
}
