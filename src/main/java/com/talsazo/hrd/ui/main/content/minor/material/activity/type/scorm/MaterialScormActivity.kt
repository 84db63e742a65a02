/*
 * Shows one learning item, either a course or class playlist slot or an external video, inside a
 * WebView that loads a server page with session cookies and an access token. Callers start it
 * through one of the companion starters, which pack the course, class, slot and onboarding or
 * learning-path ids into intent extras. onCreate unpacks these extras, lets the presenter colour
 * the toolbar, and then either runs the identification check or goes straight to loadData.
 * loadData asks the presenter for slot details and also calls setWebView, which picks its URL with
 * the same onboarding, learning-path, course or class order. Back presses set RESULT_OK for the
 * caller, and request code 999 results either reload the data or restart identification.
 */
package com.talsazo.hrd.ui.main.content.minor.material.activity.type.scorm

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.webkit.CookieManager
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.lifecycleScope
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.base.mvp.BaseActivity
import com.talsazo.hrd.custom.dialog.custom.DialogNewAlertCustom2
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.classes.Classes
import com.talsazo.hrd.data.model.response.success.course.Course
import com.talsazo.hrd.data.model.response.success.identification.IdentifyStatus
import com.talsazo.hrd.data.model.response.success.material.Content
import com.talsazo.hrd.data.model.response.success.material.Material
import com.talsazo.hrd.data.model.response.success.material.Slot
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.ActivityMaterialWeblinkBinding
import com.talsazo.hrd.ui.main.MainActivity
import com.talsazo.hrd.ui.main.content.minor.identification.IdentificationHelper
import com.talsazo.hrd.util.NetWorkUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.net.URL
import kotlinx.coroutines.launch
import logging2.Logger
import org.koin.android.ext.android.inject
import dictionary.Dictionary

/**
 * Acts as the presenter's view, the identification helper's listener and the alert dialog's click
 * listener, all at once.
 */
class MaterialScormActivity : BaseActivity<ActivityMaterialWeblinkBinding>(),
    MaterialScormView,
    IdentificationHelper.Listener, DialogNewAlertCustom2.ClickListener {

    private val dict: Dictionary by inject()

    /**
     * Intent extra keys shared by the starters and getIntentExtras. A starter that omits a key
     * leaves the matching field at its default, because Bundle.getInt returns 0 and getString and
     * getParcelable return null for a missing key.
     */
    companion object {
        const val EXTRAS_COURSE = "EXTRAS_COURSE"
        const val EXTRAS_CLASSES = "EXTRAS_CLASSES"
        const val EXTRAS_SLOT = "EXTRAS_SLOT"
        const val EXTRAS_SECTION_ID = "EXTRAS_SECTION_ID"
        const val EXTRAS_EXTERNAL_MATERIAL_ID = "EXTRAS_EXTERNAL_MATERIAL_ID"
        const val EXTRAS_EXTERNAL_VIDEO_ID = "EXTRAS_EXTERNAL_VIDEO_ID"
        const val EXTRAS_EXTERNAL_NAME = "EXTRAS_EXTERNAL_NAME"
        const val EXTRAS_ONBOARD_ID = "EXTRAS_ONBOARD_ID"
        const val EXTRAS_ONBOARD_SECTION_ID = "EXTRAS_ONBOARD_SECTION_ID"
        const val EXTRAS_LEARNINGPATH_ID = "EXTRAS_LEARNINGPATH_ID"
        const val EXTRAS_LEARNINGPATH_SECTION_ID = "EXTRAS_LEARNINGPATH_SECTION_ID"
        const val EXTRAS_COURSE_SECTION = "EXTRAS_COURSE_SECTION"
        const val EXTRAS_IS_FROM_SCHEDULE = "EXTRAS_IS_FROM_SCHEDULE"

        // Starter for a class slot. Classes and Slot travel as Parcelable extras and no course,
        // section or onboarding extras are set, so setAndStartIdentification skips identification
        // for this launch.
        fun startActivity(
            activity: Activity,
            mClasses: Classes,
            mSlot: Slot,
            isFromSchedule: Boolean,
            learningPathId: Int,
            learningPathSectionId: Int,
            materialId: Int
        ) {
            val intent = Intent(activity, MaterialScormActivity::class.java)
            intent.putExtra(EXTRAS_CLASSES, mClasses)
            intent.putExtra(EXTRAS_EXTERNAL_MATERIAL_ID, materialId)
            intent.putExtra(EXTRAS_SLOT, mSlot)
            intent.putExtra(EXTRAS_IS_FROM_SCHEDULE, isFromSchedule)
            intent.putExtra(EXTRAS_LEARNINGPATH_ID, learningPathId)
            intent.putExtra(EXTRAS_LEARNINGPATH_SECTION_ID, learningPathSectionId)

            // The caller receives this screen's result under request code 999.
            activity.startActivityForResult(intent, 999)
        }

        // Starter for a course slot. The Course and the section list are sent as Gson JSON strings
        // and parsed back in getIntentExtras, while the Slot goes as a Parcelable. A nonzero
        // onboardId or learningPathId later picks the onboarding or learning-path detail call and
        // URL, and skips identification.
        fun startActivity(
            activity: Activity,
            mCourse: Course,
            mSlot: Slot,
            sectionId: Int,
            onboardId: Int,
            onboardSectionId: Int,
            learningPathId: Int,
            learningPathSectionId: Int,
            courseSection: ArrayList<Material>
        ) {
            val intent = Intent(activity, MaterialScormActivity::class.java)
            intent.putExtra(EXTRAS_COURSE, Gson().toJson(mCourse))
            intent.putExtra(EXTRAS_SLOT, mSlot)
            intent.putExtra(EXTRAS_SECTION_ID, sectionId)
            intent.putExtra(EXTRAS_ONBOARD_ID, onboardId)
            intent.putExtra(EXTRAS_ONBOARD_SECTION_ID, onboardSectionId)
            intent.putExtra(EXTRAS_LEARNINGPATH_ID, learningPathId)
            intent.putExtra(EXTRAS_LEARNINGPATH_SECTION_ID, learningPathSectionId)
            intent.putExtra(EXTRAS_COURSE_SECTION, Gson().toJson(courseSection))
            activity.startActivityForResult(intent, 999)
        }

        // Starter for an external video, using an ActivityResultLauncher. Only the video id, title
        // and learning-path ids are set, so mCourse, mClasses and mSlot stay null and the toolbar
        // shows the EXTRAS_EXTERNAL_NAME title.
        fun startActivityResult(
            activity: Activity,
            externalVideoId: Int,
            title: String,
            learningPathId: Int,
            learningPathSectionId: Int,
            launcher: ActivityResultLauncher<Intent>
        ) {
            val intent = Intent(activity, MaterialScormActivity::class.java)
            intent.putExtra(EXTRAS_EXTERNAL_VIDEO_ID, externalVideoId)
            intent.putExtra(EXTRAS_EXTERNAL_NAME, title)
            intent.putExtra(EXTRAS_LEARNINGPATH_ID, learningPathId)
            intent.putExtra(EXTRAS_LEARNINGPATH_SECTION_ID, learningPathSectionId)
            launcher.launch(intent)
        }
    }

    private var materialId: Int = 0
    private var mCourse: Course? = null
    /**
     * Declared nullable, but getIntentExtras assigns it from Bundle.getInt, which yields 0 for a
     * missing key. For course and class launches it is therefore 0 rather than null, so setWebView
     * tests for 0 as well.
     */
    var externalVideoId: Int? = null
    private var mClasses: Classes? = null
    private var mSlot: Slot? = null
    private var sectionId: Int = 0
    private var onboardId: Int = 0
    private var onboardSectionId: Int = 0
    private var learningPathId: Int = 0
    private var learningPathSectionId: Int = 0
    /**
     * Section list from the course starter; only setWebView's slot lookup reads it.
     */
    private var courseSection: ArrayList<Material>? = null
    private var isFromSchedule: Boolean = false
    var isDialogShow: Boolean = false
    var mMaterial: Material? = null


    /**
     * Assigned only in setViewColor. setToolBar, setAndStartIdentification, loadData and the URL
     * builders all read it, so any earlier read throws UninitializedPropertyAccessException.
     */
    private lateinit var mDataManager: DataManager
    lateinit var presenter: MaterialScormPresenter

    override fun getViewBinding(): ActivityMaterialWeblinkBinding {
        return ActivityMaterialWeblinkBinding.inflate(layoutInflater)
    }

    /**
     * The colour is requested before the toolbar because setToolBar reads mDataManager, which only
     * this view's setViewColor assigns.
     */
    override fun bindUI() {
        presenter.setViewColor()
        presenter.setToolBar()
    }

    /**
     * This activity is also the helper's IdentificationHelper.Listener, and finishIdentification
     * below is the callback that starts loading.
     */
    private val identification: IdentificationHelper = IdentificationHelper(this)

    /**
     * Values for popupType; only COMEPLETE makes the dialog's confirm button leave the screen.
     */
    val NEXT_MATERIAL = 1
    val COMEPLETE = 2
    var popupType: Int = NEXT_MATERIAL

    override fun finishIdentification() {
        loadData()
    }


    /**
     * When a Classes extra is present it wins. Otherwise EXTRAS_COURSE is parsed with Gson, which
     * returns null for the missing string of an external-video launch, so at most one of mClasses
     * and mCourse ends up set.
     */
    fun getIntentExtras() {
        val args = intent.extras
        if (args != null) {
            materialId = args.getInt(EXTRAS_EXTERNAL_MATERIAL_ID)
            externalVideoId = args.getInt(EXTRAS_EXTERNAL_VIDEO_ID)
            if (args.getParcelable<Classes>(EXTRAS_CLASSES) != null) {
                mClasses = args.getParcelable(EXTRAS_CLASSES)
            } else {
                val objectType = object : TypeToken<Course>() {}.type
                mCourse = Gson().fromJson(args.getString(EXTRAS_COURSE), objectType)
            }
            mSlot = args.getParcelable(EXTRAS_SLOT)
            sectionId = args.getInt(EXTRAS_SECTION_ID)
            onboardId = args.getInt(EXTRAS_ONBOARD_ID)
            onboardSectionId = args.getInt(EXTRAS_ONBOARD_SECTION_ID)
            learningPathId = args.getInt(EXTRAS_LEARNINGPATH_ID)
            learningPathSectionId = args.getInt(EXTRAS_LEARNINGPATH_SECTION_ID)
            // A missing or empty section string becomes an empty ArrayList instead of null.
            val objectType =
                object : TypeToken<ArrayList<Material>?>() {}.type
            val courseSectionData = args.getString(EXTRAS_COURSE_SECTION)
            courseSection = courseSectionData?.takeIf { it.isNotEmpty() }
                ?.let { Gson().fromJson(it, objectType) } ?: ArrayList()
            isFromSchedule = args.getBoolean(EXTRAS_IS_FROM_SCHEDULE)
        }
    }

    /**
     * For request 999, RESULT_OK reloads the data. Any other result reads the identification
     * extras. A finished photo check either completes validation with the returned status or, when
     * EXTRAS_IS_VERIFY_STEP_ID is false, closes this screen and opens MainActivity. Without a
     * finished photo, identification starts again.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val onIdenPhotoFinish = data?.getBooleanExtra("onIdenPhotoFinish", false)
        val newIdentifyStatus: IdentifyStatus? = data?.getParcelableExtra("newIdenStatus")
        val belongIn: Int = data?.getIntExtra("belongIn", 0) ?: 0
        // A missing EXTRAS_IS_VERIFY_STEP_ID counts as true, and a null data Intent gives belongIn
        // 0 and isVerifyStepId true.
        val isVerifyStepId = data?.getBooleanExtra("EXTRAS_IS_VERIFY_STEP_ID", true) ?: true

        when (requestCode) {
            999 -> {
                if (resultCode == RESULT_OK) loadData()
                else {
                    Logger.instance.d("-------------------------- onActivityResult scorm  REQUEST_REFLESH")
                    if (onIdenPhotoFinish == true) {
                        if (isVerifyStepId) {
                            Logger.instance.d("-------------------------- onActivityResult scorm REQUEST_REFLESH onIdenPhotoFinish")
                            identification.setValidateComplete(newIdentifyStatus!!)
                        } else {
                            finish()
                            MainActivity.startActivity(this, true)
                        }
                    } else setAndStartIdentification()
                }

            }
        }
    }

    /**
     * Stops the page, shows the loader and sets RESULT_OK before finishing, so the caller's
     * request-999 result or launcher callback sees RESULT_OK when the user backs out. The toolbar
     * home button and the completion dialog both end up here.
     */
    override fun onBackPressed() {
        lifecycleScope.launch {
            binding.webView.stopLoading()
            showLoading()
            setResult(Activity.RESULT_OK)
            super.onBackPressed()
        }
    }

    /**
     * The order is required. Extras must be read before bindUI and identification, since the
     * toolbar title and the identification check depend on mSlot, mCourse and the ids. The
     * presenter must also be attached before bindUI calls it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityComponent().inject(this)
        presenter.attachView(this)
        getIntentExtras()
        bindUI()
        setAndStartIdentification()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    override fun onDialogAlertNewCancelButtonClicked() {
    }

    /**
     * Confirming with popupType NEXT_MATERIAL does nothing here; only COMEPLETE closes the screen.
     */
    override fun onDialogAlertNewConfirmButtonClicked(textHeader: String) {
        if (popupType == COMEPLETE) onBackPressed()
    }

    /**
     * Home runs onBackPressed and then still returns the superclass result rather than true.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Identification runs only for a plain course slot, meaning a course, a nonzero sectionId and
     * a slot, with onboardId and learningPathId both 0. Class, external-video, onboarding and
     * learning-path launches go straight to loadData through finishIdentification.
     */
    override fun setAndStartIdentification() {
        showLoading()
        if (mCourse == null || sectionId == 0 || mSlot == null || (onboardId != 0 || learningPathId != 0))
            finishIdentification()
        else
            identification.startIdentification(
                mCourse!!.id, sectionId, mSlot!!.id, mDataManager,
                lifecycle, this, supportFragmentManager
            )
    }


    override fun setToolBar() {
        binding.layoutToolBar.apply {
            // Uses the slot name first, then the external-video title extra, then an empty string.
            val toolBarTitle = mSlot?.name ?: intent?.extras?.getString(EXTRAS_EXTERNAL_NAME) ?: ""
            setToolBarHome(
                toolBar, tvTitle,
                toolBarTitle, mDataManager
            )
        }
    }

    /**
     * Stores the DataManager for the rest of the activity, then paints the toolbar with its header
     * colour.
     */
    override fun setViewColor(mDataManager: DataManager) {
        this.mDataManager = mDataManager

        binding.layoutToolBar.apply {
            toolBar.setBackgroundColorExt(mDataManager.headerBackgroundColor)
        }

    }


    /**
     * Turns on the WebView features, replaces the stored cookies with csrftoken and sessionid for
     * the engine host, then loads one URL. The order of choice is: a nonzero externalVideoId
     * first, then a course (plain, onboarding, learning path, or the slot's own content URL), then
     * a class. With none of these, nothing is loaded.
     */
    @SuppressLint("SetJavaScriptEnabled")
    override fun setWebView(mContent: Content?, sessionId: String?) {

        // Looks up the position of the current slot within the course sections
        if (mContent?.progress?.status == 30 && sectionId != 0 && mSlot?.id != 0) {
            var sectionPos: Int? = null
            courseSection?.run {
                for (i in this.indices) {
                    if (this.getOrNull(i)?.id == sectionId) {
                        sectionPos = i
                        break
                    }
                }
            }
            sectionPos?.let {
                courseSection?.getOrNull(it)?.slot_list?.let { blksList ->
                    for (i in blksList.indices) {
                        if (courseSection?.getOrNull(it)?.slot_list?.getOrNull(i)?.id == mSlot?.id) {
                            return@let
                        }
                    }
                }
            }
        }

        // Scripts and DOM storage are enabled for the loaded page, which is why the
        // SetJavaScriptEnabled lint warning is suppressed on this method.
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.builtInZoomControls = true
        val settings = binding.webView.settings
        settings.domStorageEnabled = true

        val baseUrl = getString(R.string.wordpress_server)

        // Allows third-party cookies for this WebView and clears the existing cookies before the
        // two app cookies below are set.
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptThirdPartyCookies(binding.webView, true)
        cookieManager.setAcceptCookie(true)
        cookieManager.removeAllCookies(null)

        // Replacing "/api" with "/mobile" turns the resource's server base into enginURL, the
        // prefix of every URL built below. Each format puts its path straight after %s, so the
        // resource value must end with a slash. The replace call also changes every "/api" in the
        // string, not only the last one.
        var enginURL = baseUrl.replace("/api", "/mobile")

        val cookieManager2 = CookieManager.getInstance()
        // Both cookies are keyed by the host of enginURL. The session cookie carries accessToken,
        // the same value that each built URL also sends as access_token.
        cookieManager2.setCookie(URL(enginURL).host, java.lang.String.format("csrftoken=%s",mDataManager.csrfToken))

        val cookieManager3 = CookieManager.getInstance()
        cookieManager3.setCookie(URL(enginURL).host,java.lang.String.format("sessionid=%s",mDataManager.accessToken))

        // 0 means no external video, which is the value getIntentExtras leaves for course and
        // class launches.
        if (externalVideoId != null && externalVideoId != 0) {
            // Adds the learning-path query only when both ids are nonzero. For example,
            // externalVideoId 12, learningPathId 3 and learningPathSectionId 4 give enginURL plus
            // learning-material/external-video/12?learningpath_id=3&learningpath_sectionid=4,
            // followed by the token and the is_app_webview flag. If either id is 0, the path ends
            // in 12/ with only the token query.
            if (learningPathId != 0 && learningPathSectionId != 0)
                binding.webView.loadUrl(
                    String.format(
                        "%slearning-material/external-video/%d?learningpath_id=%d&learningpath_sectionid=%d&access_token=" +
                                mDataManager.accessToken + isAppWebView,
                        enginURL, externalVideoId, learningPathId,
                        learningPathSectionId
                    )
                )
            else
                binding.webView.loadUrl(
                    String.format(
                        "%slearning-material/external-video/%d/?access_token=" + mDataManager.accessToken + isAppWebView,
                        enginURL, externalVideoId
                    )
                )
        } else {
            // In the course branch, onboarding wins over learning path. A learning path with
            // learningPathSectionId 0 falls through to the slot's own content URL, which gets no
            // token and no is_app_webview flag.
            if (mCourse != null) {
                if (onboardId == 0 && learningPathId == 0)
                    binding.webView.loadUrl(
                        String.format(
                            "%scourse/%d/playlist/%d/?access_token=" + mDataManager.accessToken + isAppWebView,
                            enginURL, mCourse?.id,
                            mSlot!!.id
                        )
                    )
                else if (onboardId != 0)
                    binding.webView.loadUrl(
                        String.format(
                            "%scourse/%d/playlist/%d?onboard_id=%d&onboard_sectionid=%d&access_token=" +
                                    mDataManager.accessToken + isAppWebView,
                            enginURL, mCourse?.id, mSlot!!.id, onboardId,
                            onboardSectionId
                        )
                    )
                else if (learningPathId != 0 && learningPathSectionId != 0)
                    binding.webView.loadUrl(
                        String.format(
                            "%scourse/%d/playlist/%d?learningpath_id=%d&learningpath_sectionid=%d&access_token=" +
                                    mDataManager.accessToken + isAppWebView,
                            enginURL,
                            mCourse?.id,
                            mSlot?.id,
                            learningPathId,
                            learningPathSectionId
                        )
                    )
                else {
                    if (mSlot != null) {
                        mSlot?.content?.url?.let {
                            binding.webView.loadUrl(it)
                        }
                    }
                }

            } else if (mClasses != null) {
                // The class branch uses the event program id, the class id and the slot id, and
                // adds the learning-path query only when both learning-path ids are nonzero.
                if (learningPathId != 0 && learningPathSectionId != 0)
                    binding.webView.loadUrl(
                        String.format(
                            "%sclass-program/%d/class/%d/playlist/%d?learningpath_id=%d&learningpath_sectionid=%d&access_token=" +
                                    mDataManager.accessToken + isAppWebView,
                            enginURL, mClasses?.event_program?.id,
                            mClasses?.id, mSlot!!.id, learningPathId, learningPathSectionId
                        )
                    )
                else
                    binding.webView.loadUrl(
                        String.format(
                            "%sclass-program/%d/class/%d/playlist/%d/?access_token=" +
                                    mDataManager.accessToken + isAppWebView,
                            enginURL, mClasses?.event_program?.id,
                            mClasses?.id, mSlot!!.id
                        )
                    )
            }
        }

        // onPageFinished hides the loader that setAndStartIdentification showed.
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                hideLoading()
            }
        }

        // The WebView does not save downloads itself; the URL is handed to another app through
        // ACTION_VIEW.
        binding.webView.setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
            val intent: Intent = Intent(Intent.ACTION_VIEW)
            intent.setData(Uri.parse(url))
            startActivity(intent)
        }
    }



    /**
     * Logs the message and leaves the user-facing handling to ServiceResult.
     */
    override fun showError(error: Throwable) {
        Logger.instance.e(error.message.toString())
        ServiceResult.onThrowableException(this, error)
    }

    override fun showLoading() {
        // loadingView is nullable in the binding, so these calls are skipped when the layout lacks
        // it.
        binding.loadingView?.showLoading()
    }

    override fun hideLoading() {
        binding.loadingView?.showContent()
    }

    override fun showRequestNotSuccess(responseCode: Int) {
        ServiceResult.onAlertError(this, responseCode, mDataManager)
    }

    /**
     * Runs only when NetWorkUtils reports a connection. If there is a slot, a class launch
     * requests class slot details and a course launch picks plain, onboarding or learning-path
     * details in the same order as setWebView. Without a slot, no details are requested.
     */
    override fun loadData() {
        if (NetWorkUtils.isNetworkAvailable(this, true, mDataManager)) {
            mSlot?.let { slot ->
                mClasses?.let {
                    presenter.callClassesSlotDetail(
                        it.id, slot.id, isFromSchedule, learningPathId,
                        learningPathSectionId
                    )
                }
                mCourse?.let {
                    if (onboardId == 0 && learningPathId == 0) {
                        presenter.callCourseSlotDetail(it.id, slot.id)
                    } else if (onboardId != 0) {
                        presenter.callOnboardCourseDetail(onboardId, onboardSectionId, it.id, slot.id)
                    } else {
                        presenter.callLearningPathCourseDetail(
                            learningPathId, learningPathSectionId, it.id, slot.id
                        )
                    }
                }
            }
            // Calls setWebView with no arguments whenever externalVideoId is non-null, and after
            // getIntentExtras that includes the value 0.
            if (externalVideoId != null) setWebView()
        }
    }

    /**
     * Appended after the access token in every URL that setWebView formats itself; the content-URL
     * fallback does not receive it.
     */
    private val isAppWebView = "&is_app_webview=true"
}
