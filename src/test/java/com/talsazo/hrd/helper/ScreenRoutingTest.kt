/*
 * Follows deep links through DeepLinkHelper.execute on a fresh Robolectric activity. It reads
 * back, in order, the intents the application recorded as started, along with whether that
 * activity finished. Assertions check the last screen's class and its extras; where an extra's key
 * is not asserted by name, the value is found by scanning every extra. The login case instead
 * writes a login config into a private AppSettings store and reads the screen that checkLogin
 * starts.
 */
package com.talsazo.hrd.helper

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.config.AppSettings
import app.config.SharedPrefStore
import com.talsazo.hrd.ui.login.login.WebViewLoginActivity
import com.talsazo.hrd.ui.login.old.NewLoginActivity
import com.talsazo.hrd.ui.main.MainActivity
import com.talsazo.hrd.ui.main.content.main.course.detail.CourseDetailActivity
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.LearningMaterialArticleDetailActivity
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.LearningMaterialDetailActivity
import com.talsazo.hrd.ui.main.content.main.learningrequest.main.LearningRequestTabListActivity
import com.talsazo.hrd.ui.main.content.main.pathway.detail.PathwayDetailActivity
import com.talsazo.hrd.ui.main.menu.home.viewholder.newsupdate.list.NewsUpdateListActivity
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.presenter.ECertificateActivity
import com.talsazo.hrd.util.checkLogin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Which screen a deep link or the login config opens. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ScreenRoutingTest {

    /**
     * Robolectric records every activity start on the application, so this one shadow sees the
     * intents from each activity these tests create.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * setup runs the activity to resumed, so isFinishing afterwards shows only whether the link
     * handling called finish.
     */
    private fun newActivity(): Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /** The screens a deep link opens, in order (a back stack put below them is not recorded), and whether the link's own screen closed. */
    private fun follow(link: String, isInApp: Boolean = false): Pair<List<Intent>, Boolean> {
        val activity = newActivity()
        DeepLinkHelper(activity).execute(activity, Uri.parse(link), isInApp)
        // nextStartedActivity removes each intent it returns and gives null once none is left. The
        // sequence therefore drains the queue, and the next follow starts from empty.
        val started = generateSequence { shadowOf(app).nextStartedActivity }.toList()
        return started to activity.isFinishing
    }

    private fun List<Intent>.screens() = map { it.component!!.className }

    @Test
    fun detailLinksOpenTheirScreenOverTheMainScreen() {
        // The course screen must be the last intent started, with 42 in its id extra, and the
        // link's own activity must have finished.
        val (course, closed) = follow("https://learn.example.com/course/42")
        assertEquals(CourseDetailActivity::class.java.name, course.last().component!!.className)
        assertEquals(42, course.last().getIntExtra(CourseDetailActivity.EXTRAS_COURSE_ID, 0))
        assertTrue(closed)

        // A "next" link stands for the link it carries.
        val pathway = follow("https://learn.example.com/account/sso/validate/?next=/learning-path/7", isInApp = true).first.last()
        assertEquals(PathwayDetailActivity::class.java.name, pathway.component!!.className)
        // Every extra is read as an int, with 0 for any that is not an int. Exactly one must be
        // non-zero and equal 7; single fails on none or on two.
        assertEquals(7, pathway.extras!!.keySet().map { pathway.getIntExtra(it, 0) }.single { it != 0 })
    }

    @Test
    fun materialLinksOpenThePlayerForTheirTypeAndLongerPathsFallBackToHome() {
        fun material(link: String) = follow(link).first.last()

        // A plain video link gives type video.video with 1 in the video extra, and an
        // external-video link gives the same type with 2.
        val video = material("https://learn.example.com/video/7")
        assertEquals(LearningMaterialDetailActivity::class.java.name, video.component!!.className)
        assertEquals(7, video.getIntExtra("EXTRAS_MATEIAL_ID", 0))
        assertEquals("video.video", video.getStringExtra("EXTRAS_MATEIAL_TYPE"))
        assertEquals(1, video.getIntExtra("EXTRAS_MATEIAL_TYPE_VIDEO", 0))

        val external = material("https://learn.example.com/external-video/7")
        assertEquals("video.video", external.getStringExtra("EXTRAS_MATEIAL_TYPE"))
        assertEquals(2, external.getIntExtra("EXTRAS_MATEIAL_TYPE_VIDEO", 0))
        assertEquals("material.pdf", material("https://learn.example.com/document/3").getStringExtra("EXTRAS_MATEIAL_TYPE"))
        assertEquals(LearningMaterialArticleDetailActivity::class.java.name, material("https://learn.example.com/article/8").component!!.className)

        // The extra chapter segment matches no material path, so the link opens the main screen
        // without handing the link over.
        val unknown = material("https://learn.example.com/video/7/chapter")
        assertEquals(MainActivity::class.java.name, unknown.component!!.className)
        assertNull(unknown.getStringExtra(MainActivity.EXTRAS_URI_DEEP_LINK))
    }

    @Test
    fun listAndErrorLinksOpenTheirListTheErrorPopupOrHomeWithTheLink() {
        val (error, _) = follow("https://learn.example.com/error/503")
        // An error link starts only the main screen, with the code taken from the path. With no
        // code segment the code is 404.
        assertEquals(503, error.single().getIntExtra(MainActivity.EXTRAS_ERROR_CODE, 0))
        assertEquals(404, follow("https://learn.example.com/error").first.single().getIntExtra(MainActivity.EXTRAS_ERROR_CODE, 0))

        assertEquals(NewsUpdateListActivity::class.java.name, follow("https://learn.example.com/news").first.last().component!!.className)
        val admin = follow("https://learn.example.com/public-request/admin").first.last()
        assertEquals(LearningRequestTabListActivity::class.java.name, admin.component!!.className)
        assertTrue(admin.getBooleanExtra("EXTRAS_IS_SELECT_WAITING_LIST_TAB", false))
        // The certificate link starts exactly one screen, with no main screen beneath it.
        assertEquals(
            listOf(ECertificateActivity::class.java.name),
            follow("https://learn.example.com/profile/library/certificate").first.screens()
        )

        // A list link the app has no screen for goes home, which opens it from the link.
        val link = "https://learn.example.com/learning-material"
        val (home, closed) = follow(link)
        assertEquals(link, home.single().getStringExtra(MainActivity.EXTRAS_URI_DEEP_LINK))
        assertTrue(closed)
        val activity = newActivity()
        // With isClearTask false the link's activity stays open and the intent carries false. The
        // default of true passed to getBooleanExtra makes an absent extra fail.
        DeepLinkHelper(activity).execute(activity, Uri.parse(link), isClearTask = false)
        assertFalse(activity.isFinishing)
        assertFalse(shadowOf(app).nextStartedActivity.getBooleanExtra(MainActivity.EXTRAS_IS_CLEAR_TASK, true))
    }

    @Test
    fun theWebLoginTypeOpensTheWebLoginAndAnUnsetMobileTypeDefersToTheBackend() {
        val settings = AppSettings(SharedPrefStore(app.getSharedPreferences("routing-test", Context.MODE_PRIVATE)))
        fun login(mobile: String, backend: String): Intent {
            // Each call replaces the saved config, so the two logins below do not see each other's
            // values.
            settings.saveConfigJson(
                """{"config-login-mobile": {"type_display": "String", "value": "$mobile"},
                    "config-login-backend": {"type_display": "String", "value": "$backend"}}"""
            )
            newActivity().checkLogin(app = settings)
            return shadowOf(app).nextStartedActivity
        }

        // Mobile -1 with backend 19 opens the web login, and mobile 1 with the same backend opens
        // the other login screen. Only the mobile value differs between the two cases.
        val web = login("-1", "19")
        assertEquals(WebViewLoginActivity::class.java.name, web.component!!.className)
        // The web login gets its address in a string extra whose key is not named here. Any extra
        // ending with the login path and its next query passes.
        assertTrue(web.extras!!.keySet().any { web.getStringExtra(it)?.endsWith("/account/login?next=/?is_login_app=true") == true })
        assertEquals(NewLoginActivity::class.java.name, login("1", "19").component!!.className)
    }
}
