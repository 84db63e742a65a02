/*
 * Shows one learning item's web link in a WebView inside a toolbar screen, for either a class
 * slot, a course slot (plain, onboarding or learning path) or a standalone content item. Three
 * launchers pack different extras; onCreate unpacks them, binds the UI, then runs an
 * identification step or skips it. Either way, finishIdentification leads to loadData, which picks
 * the presenter call for the launch kind. setWebView then sets up cookies, flags whether this slot
 * finishes the course, and routes links inside the page. A shared popupType, set while setting up
 * the page, decides what the confirm button of the alert dialog does.
 */
package com.talsazo.hrd.ui.main.content.minor.material.activity.type.weblink

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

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
import com.talsazo.hrd.helper.DeepLinkHelper
import com.talsazo.hrd.ui.main.MainActivity
import com.talsazo.hrd.ui.main.content.main.course.detail.CourseDetailActivity
import com.talsazo.hrd.ui.main.content.minor.identification.IdentificationHelper
import com.talsazo.hrd.util.NetWorkUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.net.URISyntaxException

import javax.inject.Inject

import logging2.Logger

/**
 * Acts as the presenter's view, as the listener that identification reports back to, and as the
 * click target of the alert dialog; every one of these callbacks lands on this single instance.
 */
class MaterialWeblinkActivity : BaseActivity<ActivityMaterialWeblinkBinding>(),
        MaterialWeblinkView,
        IdentificationHelper.Listener,
        DialogNewAlertCustom2.ClickListener {

    companion object {
        const val EXTRAS_CLASSES = "EXTRAS_CLASSES"
        const val EXTRAS_COURSE = "EXTRAS_COURSE"
        const val EXTRAS_SLOT = "EXTRAS_SLOT"
        const val EXTRAS_CONTENT = "EXTRAS_CONTENT"
        const val EXTRAS_SECTION_ID = "EXTRAS_SECTION_ID"
        const val EXTRAS_ONBOARD_ID = "EXTRAS_ONBOARD_ID"
        const val EXTRAS_ONBOARD_SECTION_ID = "EXTRAS_ONBOARD_SECTION_ID"
        const val EXTRAS_LEARNINGPATH_ID = "EXTRAS_LEARNINGPATH_ID"
        const val EXTRAS_LEARNINGPATH_SECTION_ID = "EXTRAS_LEARNINGPATH_SECTION_ID"
        const val EXTRAS_IS_FROM_SCHEDULE = "EXTRAS_IS_FROM_SCHEDULE"
        const val EXTRAS_HEADER = "EXTRAS_HEADER"

        const val EXTRAS_COURSE_SECTION = "EXTRAS_COURSE_SECTION"

        /**
         * Class-slot launcher; there is no section id or course, so setAndStartIdentification
         * skips identification and loadData takes the class branch. Request code 999 is the same
         * one onActivityResult checks.
         */
        fun startActivity(
            activity: Activity,
            mClasses: Classes,
            mSlot: Slot,
            isFromSchedule: Boolean,
            learningPathId: Int,
            learningPathSectionId: Int
        ) {
            val intent = Intent(activity, MaterialWeblinkActivity::class.java)
            intent.putExtra(EXTRAS_CLASSES, mClasses)
            intent.putExtra(EXTRAS_SLOT, mSlot)
            intent.putExtra(EXTRAS_IS_FROM_SCHEDULE, isFromSchedule)
            intent.putExtra(EXTRAS_LEARNINGPATH_ID, learningPathId)
            intent.putExtra(EXTRAS_LEARNINGPATH_SECTION_ID, learningPathSectionId)
            activity.startActivityForResult(intent, 999)
        }

        /**
         * Content launcher; started without a result, and with no slot, so loadData only hands the
         * content to presenter.setWebView. A non-empty header replaces the title in setToolBar.
         */
        fun startActivity(
            activity: Activity,
            mContent: Content,
            header: String? = null
        ) {
            val intent = Intent(activity, MaterialWeblinkActivity::class.java)
            intent.putExtra(EXTRAS_CONTENT, mContent)
            intent.putExtra(EXTRAS_HEADER, header)
            activity.startActivity(intent)
        }

        /**
         * Course-slot launcher; the course and the section list go in as Gson JSON strings rather
         * than parcelables, and getIntentExtras parses them back with TypeTokens.
         */
        fun startActivity(
            activity: Activity,
            mCourse: Course,
            mSlot: Slot,
            sectionId: Int,
            onboardId: Int,
            onboardSectionId: Int,
            learningPathId: Int,
            learningPathSectionId: Int,
            courseSection: ArrayList<Material>,
        ) {
            val intent = Intent(activity, MaterialWeblinkActivity::class.java)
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
    }

    @Inject
    lateinit var presenter: MaterialWeblinkPresenter
    /**
     * Assigned only in setViewColor, so that must run before loadData, setAndStartIdentification,
     * setToolBar or the error handlers touch it, or lateinit access throws.
     */
    private lateinit var mDataManager: DataManager

    /**
     * Built with this activity as its listener; finishIdentification is the callback that
     * continues into loading.
     */
    private val identification = IdentificationHelper(this)

    private var mClasses: Classes? = null
    private var mCourse: Course? = null
    private var mSlot: Slot? = null
    /**
     * The ids below stay 0 when their extra is absent, because Bundle.getInt defaults to 0;
     * loadData and setAndStartIdentification treat 0 as not set.
     */
    private var sectionId = 0
    private var onboardId = 0
    private var onboardSectionId = 0
    private var learningPathId = 0
    private var learningPathSectionId = 0
    private var isFromSchedule: Boolean = false

    private var mContent: Content? = null

    private var header = ""

    /**
     * Sections of the course in order, each with its slot_list; setWebView uses it to tell whether
     * the current slot is the very last one.
     */
    private var courseSection: ArrayList<Material>? = null

    var isDialogShow = false

    var mMaterial: Material? = null

    override fun getViewBinding(): ActivityMaterialWeblinkBinding {
        return ActivityMaterialWeblinkBinding.inflate(layoutInflater)
    }

    override fun bindUI() {
        presenter.setViewColor()
        presenter.setToolBar()
    }

    /**
     * Reached either from the identification helper or directly when setAndStartIdentification
     * decides no identification is needed.
     */
    override fun finishIdentification() {
        loadData()
    }

    fun getIntentExtras() {
        val extras = intent.extras
        extras?.apply {
            // Which branch runs decides the launch kind: a Classes parcelable wins, otherwise the
            // course JSON is parsed, which may leave mCourse null for the content launcher.
            if (getParcelable<Classes>(EXTRAS_CLASSES) != null) {
                mClasses = getParcelable(EXTRAS_CLASSES)
            } else {
                val type = object : TypeToken<Course?>() {}.type
                mCourse = Gson().fromJson(
                    extras.getString(EXTRAS_COURSE),
                    type
                )
            }
            mSlot = getParcelable(EXTRAS_SLOT)
            sectionId = getInt(EXTRAS_SECTION_ID)
            onboardId = getInt(EXTRAS_ONBOARD_ID)
            onboardSectionId = getInt(EXTRAS_ONBOARD_SECTION_ID)
            learningPathId = getInt(EXTRAS_LEARNINGPATH_ID)
            learningPathSectionId = getInt(EXTRAS_LEARNINGPATH_SECTION_ID)
            mContent = getParcelable(EXTRAS_CONTENT)
            isFromSchedule = getBoolean(EXTRAS_IS_FROM_SCHEDULE)
            // Parsed only when the string is present and non-empty; a JSON null result is replaced
            // by an empty list, so courseSection is then empty rather than null.
            if ((extras.getString(EXTRAS_COURSE_SECTION) ?: "").isNotEmpty()) {
                val type = object : TypeToken<ArrayList<Material>?>() {}.type

                courseSection = Gson().fromJson(
                    extras.getString(EXTRAS_COURSE_SECTION),
                    type
                ) ?: arrayListOf()
            }
            header = getString(EXTRAS_HEADER) ?: ""
        }
    }

    override fun hideLoading() {
        binding.loadingView.showContent()
    }

    /**
     * Does nothing when NetWorkUtils reports no network. With a slot, the class call and the
     * course call are each made if their model is set; the content call is independent of the
     * slot.
     */
    override fun loadData() {
        if (NetWorkUtils.isNetworkAvailable(this, true, mDataManager)) {
            mSlot?.let { mSlot ->
                mClasses?.let { mClasses ->
                    presenter.callClassesSlotDetail(
                        mClasses.id, mSlot.id, isFromSchedule,
                        learningPathId, learningPathSectionId
                    )
                }
                mCourse?.let { mCourse ->
                    if (onboardId == 0 && learningPathId == 0) {
                        presenter.callCourseSlotDetail(mCourse.id, mSlot.id)
                    } else {
                        if(onboardId != 0){
                            presenter.callOnboardCourseDetail(
                                onboardId,
                                onboardSectionId,
                                mCourse.id,
                                mSlot.id
                            )
                        }else{
                            presenter.callLearningPathCourseDetail(
                                learningPathId,
                                learningPathSectionId,
                                mCourse.id,
                                mSlot.id
                            )
                        }
                    }
                }
            }
            mContent?.let {
                presenter.setWebView(it)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // These extras are read before the request code is checked; verifyStep falls back to true
        // when there is no data or no extra.
        val isIdenPhotoFinish = data?.getBooleanExtra("onIdenPhotoFinish", false)
        val newStatus = data?.getParcelableExtra<IdentifyStatus>("newIdenStatus")
        data?.getIntExtra("belongIn", 0)
        val verifyStep = data?.getBooleanExtra("EXTRAS_IS_VERIFY_STEP_ID", true) ?: true
        if (requestCode == 999) {
            // An OK result simply reloads, skipping all identification handling below.
            if (resultCode == Activity.RESULT_OK) {
                loadData()
                return
            }
            Logger.d("-------------------------- onActivityResult weblink REQUEST_REFLESH")
            if (isIdenPhotoFinish == true) {
                // A finished photo step with verifyStep false leaves this screen and opens the
                // main screen instead of continuing here.
                if (!verifyStep) {
                    finish()
                    MainActivity.startActivity(this, true)
                    return
                }
                Logger.d("-------------------------- onActivityResult weblink REQUEST_REFLESH isIdenBackPressed")
                Logger.d("-------------------------- onActivityResult weblink REQUEST_REFLESH newStatus$newStatus")
                // A finished photo step with a new status hands that status back to the helper;
                // without a status nothing further happens.
                newStatus?.let { newIdenStatus ->
                    identification.setValidateComplete(newIdenStatus)
                }
            } else {
                // Any other non-OK result with code 999 restarts identification from the
                // beginning, which shows loading again.
                setAndStartIdentification()
            }
        }
    }

    override fun onBackPressed() {
        // Both launchers that use startActivityForResult thus always receive RESULT_OK when the
        // user backs out, including via the toolbar home button.
        setResult(RESULT_OK)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Order matters: injection provides the presenter, attachView must precede presenter
        // calls, extras must be read before bindUI builds the toolbar title, and setViewColor
        // (through bindUI) must have supplied mDataManager before identification uses it.
        super.onCreate(savedInstanceState)
        activityComponent().inject(this)
        presenter.attachView(this)
        getIntentExtras()
        bindUI()
        setAndStartIdentification()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detached after super.onDestroy so the presenter no longer calls back into a destroyed
        // view.
        presenter.detachView()
    }

    /**
     * Values for popupType: it starts as NEXT_MATERIAL and setWebView switches it to COMEPLETE
     * only when the finished slot is the last of the last section.
     */
    val NEXT_MATERIAL = 1
    val COMEPLETE = 2
    var popupType = NEXT_MATERIAL

    /**
     * Cancel is deliberately empty; the dialog only needs to close.
     */
    override fun onDialogAlertNewCancelButtonClicked() {
    }

    override fun onDialogAlertNewConfirmButtonClicked(textHeader: String) {
        // Only the completion popup acts: it opens course detail with isClear set (course id 0 if
        // no course) and closes this screen; NEXT_MATERIAL confirms do nothing here.
        if (popupType == COMEPLETE) {
            CourseDetailActivity.startActivity(this, mCourse?.id ?: 0, isClear = true)
            finish()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun setAndStartIdentification() {
        showLoading()
        // Identification runs only for a plain course launch with a section id and a slot; class,
        // content, onboarding and learning-path launches go straight to loading.
        if (mCourse == null || sectionId == 0 || mSlot == null || onboardId != 0 || learningPathId != 0) {
            finishIdentification()
            return
        }
        mCourse?.let { mCourse ->
            mSlot?.let { mSlot ->
                identification.startIdentification(
                    mCourse.id,
                    sectionId,
                    mSlot.id,
                    mDataManager,
                    lifecycle,
                    this,
                    supportFragmentManager
                )

            }
        }
    }

    override fun setToolBar() {
        binding.layoutToolBar.run {
            // The header from the content launcher wins; otherwise the slot name, then the content
            // name, then an empty title.
            val strTitle = mSlot?.name ?: mContent?.name ?: ""
            if (header.isNotEmpty()) {
                setToolBarHome(toolBar, tvTitle, header, mDataManager, true)
            } else {
                setToolBarHome(toolBar, tvTitle, strTitle, mDataManager, true)
            }
        }
    }

    override fun setViewColor(mDataManager: DataManager) {
        // Stored here so the rest of the activity can use the data manager; this is the only
        // assignment of mDataManager.
        this.mDataManager = mDataManager
        binding.layoutToolBar.toolBar.setBackgroundColorExt(mDataManager.headerBackgroundColor)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun setWebView(mContent: Content, sessionId: String) {
        with(binding) {
            // Completion check runs only for a progress status of 30 on a course launch with a
            // section id. Example: three sections, sectionId matches index 2, whose slot_list has
            // four slots with the current slot at index 3; then 3 + 1 == 4 and 2 + 1 == 3, so
            // popupType becomes COMEPLETE.
            mContent.progress?.status?.let { status ->
                if (status == 30 && sectionId != 0) {
                    if (mSlot == null || mSlot?.id != 0) {
                        // Finishing the last slot of the last section completes the course
                        var headerIndex = courseSection?.indices?.firstOrNull { courseSection?.getOrNull(it)?.id == sectionId }
                        // A section id not found in courseSection, or a slot id not found in that
                        // section, leaves headerIndex or slotSecond null and popupType unchanged.
                        headerIndex?.let { headerIndex ->
                            var slotSecond =
                                courseSection?.getOrNull(
                                    headerIndex
                                )?.slot_list?.indices?.firstOrNull {
                                    courseSection?.getOrNull(headerIndex)?.slot_list?.getOrNull(it)?.id == mSlot?.id
                                }
                            slotSecond?.let { it ->
                                if (it + 1 == (courseSection?.getOrNull(headerIndex)?.slot_list?.size
                                        ?: 0)
                                ) {
                                    if (headerIndex + 1 == courseSection?.size) {
                                        popupType = COMEPLETE
                                    }
                                }
                            }
                        }
                    }
                }
            }
            webView.settings.javaScriptEnabled = true
            val settings: WebSettings = webView.settings
            settings.domStorageEnabled = true
            // All existing cookies are cleared first, so the page never sees cookies left from an
            // earlier screen; the removal runs asynchronously with no callback.
            val cookieManager = CookieManager.getInstance()
            cookieManager.setAcceptCookie(true)
            cookieManager.removeAllCookies(null)
            // Origin used both to decide which pages get the app cookies and to spot in-page links
            // that should leave the WebView; a trailing "api/" in the cluster domain is removed.
            val domainPath = mDataManager.getClusterDomain(getString(R.string.server_url))
                .replace("api/", "")
            // Share the app session with pages on the cluster domain
            mContent.url?.let { url ->
                if (url.contains(domainPath)) {
                    // Access token and CSRF token are set as sessionid and csrftoken cookies only
                    // when the content URL contains domainPath; other URLs load without them.
                    val sessionIDStr = String.format("sessionid=%s", mDataManager.accessToken)
                    val csrfToken = String.format("csrftoken=%s", mDataManager.CSRFToken)
                    cookieManager.setCookie(domainPath, sessionIDStr)
                    cookieManager.setCookie(domainPath, csrfToken)
                }
            }
            mContent.url?.let {
                // Loading starts before webViewClient is assigned below, so link routing and
                // onPageFinished apply once the client is set.
                webView.loadUrl(it)
            }
            webView.webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(
                    view: WebView, request: WebResourceRequest?
                ): Boolean {
                    request?.url?.let {
                        val url = it.toString()
                        if (url.startsWith("intent://")) {
                            try {
                                val context = view.context
                                val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                                if (intent != null) {
                                    view.stopLoading()
                                    intent.addCategory(Intent.CATEGORY_BROWSABLE)
                                    intent.component = null
                                    intent.selector = null
                                    val packageManager = context.packageManager
                                    val info =
                                        packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
                                    // If no activity resolves, the page's browser_fallback_url
                                    // extra is loaded in this WebView instead; with no fallback
                                    // nothing is loaded, but the link is still consumed.
                                    if (info != null) {
                                        context.startActivity(intent)
                                    } else {
                                        val fallbackUrl = intent.getStringExtra("browser_fallback_url")
                                        if (fallbackUrl != null) {
                                            view.loadUrl(fallbackUrl)
                                        }
                                    }
                                    return true
                                }
                            } catch (e: URISyntaxException) {
                                // A malformed intent URI falls through to return false, which lets
                                // the WebView try to load it itself.
                                Logger.d("Can't resolve intent://", e)
                            }
                        }else if (url.startsWith("http") || url.startsWith("https")){
                            // Links on the cluster domain that do not contain the content URL are
                            // taken out of the WebView and handed to DeepLinkHelper to open as app
                            // screens; all other http links load normally.
                            if (!url.contains(mContent.url ?: "") && url.contains(domainPath)) {
                               view.destroy()
                               DeepLinkHelper(this@MaterialWeblinkActivity).execute(
                                   this@MaterialWeblinkActivity,
                                   Uri.parse(url),
                                   true,
                               )
                               return true
                            }
                        }
                    }
                    return false
                }

                override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
                    Logger.d("url2 is $url")
                    if (url != null && url.startsWith("intent://")) {
                        try {
                            val context = view.context
                            val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                            if (intent != null) {
                                view.stopLoading()
                                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                                intent.component = null
                                intent.selector = null
                                val packageManager = context.packageManager
                                val info =
                                    packageManager.resolveActivity(
                                        intent,
                                        PackageManager.MATCH_DEFAULT_ONLY
                                    )
                                if (info != null) {
                                    context.startActivity(intent)
                                } else {
                                    val fallbackUrl = intent.getStringExtra("browser_fallback_url")
                                    if (fallbackUrl != null) {
                                        view.loadUrl(fallbackUrl)
                                    }
                                }
                                return true
                            }
                        } catch (e: URISyntaxException) {
                            Logger.d("Can't resolve intent://", e)
                        }
                    }
                    return false
                }

                override fun onPageFinished(view: WebView, url: String) {
                    // The loading view covers the page until the first page finishes; later page
                    // loads call this again harmlessly.
                    hideLoading()
                }
            }
        }
    }

    override fun showError(error: Throwable) {
        // Logs the message, then lets ServiceResult present the failure to the user.
        Logger.e(error.message.toString())
        ServiceResult.onThrowableException(this, error)
    }

    override fun showLoading() {
        binding.loadingView.showLoading()
    }

    override fun showRequestNotSuccess(responseCode: Int) {
        // Delegates to ServiceResult with the HTTP code; relies on mDataManager already being set
        // by setViewColor.
        ServiceResult.onAlertError(this, responseCode, mDataManager)
    }

}
