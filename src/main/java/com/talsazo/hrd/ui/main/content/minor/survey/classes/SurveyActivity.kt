/*
 * Shows the surveys attached to one learning context (a class, course, onboard, learning path or
 * public request) and routes each survey to its detail, form or Likert screen. A companion
 * `startActivity` overload packs that context into the intent, and `getIntentExtras` restores
 * exactly one of the five context fields from it. `bindUI` then sets colours, toolbar and bottom
 * bar, and `loadData` asks the presenter for the survey list that fits the context. The
 * presenter's answer arrives in `setSurveyList`, which fills the adapter and RecyclerView. When a
 * launched screen returns OK, the bottom bar is hidden and `loadData` runs again.
 */
package com.talsazo.hrd.ui.main.content.minor.survey.classes

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.hrd.base.mvp.BaseActivity
import com.talsazo.hrd.custom.dialog.custom.DialogConfirmCustom
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.classes.Classes
import com.talsazo.hrd.data.model.response.success.course.Course
import com.talsazo.hrd.data.model.response.success.learningpath.LearningPath
import com.talsazo.hrd.data.model.response.success.material.Material
import com.talsazo.hrd.data.model.response.success.onboard.Onboard
import com.talsazo.hrd.data.model.response.success.publicrequest.PublicRequest
import com.talsazo.hrd.data.model.response.success.survey.SurveyList
import com.talsazo.hrd.data.model.response.success.survey.SurveySlot
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.ViewRecyclerviewToolbarBottomClickBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.ui.main.content.minor.form.survey.SurveyFormActivity
import com.talsazo.hrd.ui.main.content.minor.likertsurvey.LikertSurveyActivity
import com.talsazo.hrd.ui.main.content.minor.material.activity.type.file.MaterialFileListener
import com.talsazo.hrd.ui.main.content.minor.material.activity.type.file.MeterialFileClicked
import com.talsazo.hrd.ui.main.content.minor.survey.detail.SurveyDetailActivity
import com.talsazo.hrd.ui.main.content.minor.survey.list.SurveyListAdapter
import com.talsazo.hrd.ui.main.content.minor.survey.list.viewholder.SurveyListItemViewHolder
import com.talsazo.hrd.util.EnrollUtils
import com.talsazo.hrd.util.NetWorkUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import androidx.activity.result.contract.ActivityResultContracts
import logging2.Logger

/**
 * Acts as the view for `SurveyPresenter` and as click target for the list rows, the confirm dialog
 * and downloaded material files; which branch each callback takes depends on which context field
 * `getIntentExtras` set.
 */
class SurveyActivity : BaseActivity<ViewRecyclerviewToolbarBottomClickBinding>(), SurveyView, MeterialFileClicked,
    DialogConfirmCustom.ClickListener, SurveyListItemViewHolder.ClickListener {

    companion object {
        const val EXTRAS_CLASSES = "EXTRAS_CLASSES"
        const val EXTRAS_COURSE = "EXTRAS_COURSE"
        const val EXTRAS_ONBOARD = "EXTRAS_ONBOARD"
        const val EXTRAS_LEARNINGPATH = "EXTRAS_LEARNINGPATH"
        const val EXTRAS_PUBLIC_REQUEST = "EXTRAS_PUBLIC_REQUEST"
        const val EXTRAS_SESSION = "EXTRAS_SESSION"
        const val EXTRAS_ONBOARD_ID = "EXTRAS_ONBOARD_ID"
        const val EXTRAS_ONBOARD_SECTION_ID = "EXTRAS_ONBOARD_SECTION_ID"
        const val EXTRAS_LEARNINGPATH_ID = "EXTRAS_LEARNINGPATH_ID"
        const val EXTRAS_LEARNINGPATH_SECTION_ID = "EXTRAS_LEARNINGPATH_SECTION_ID"
        const val EXTRAS_LEARNINGPATH_TYPE = "EXTRAS_LEARNINGPATH_TYPE"
        const val EXTRAS_CONTENT_TYPE = "EXTRAS_CONTENT_TYPE"
        const val EXTRAS_IS_FROM_SCHEDULE = "EXTRAS_IS_FROM_SCHEDULE"
        const val EXTRAS_SLOT_ID = "EXTRAS_SLOT_ID"

        /**
         * Passed to the list adapter as the item type in `setAdapter`.
         */
        const val TYPE_NEW = 990

        /**
         * A survey slot whose `content.type` equals this value is opened in `LikertSurveyActivity`
         * instead of the form screens, whatever the context.
         */
        const val LIKERT_SCALE = 2

        /**
         * Only this overload passes `isFromSchedule`; the class goes in as a Parcelable, and
         * request code 999 is one of the codes `onActivityResult` treats as a reason to reload.
         */
        fun startActivity(activity: Activity, mClasses: Classes, learningPathId: Int, learningPathSectionId: Int, isFromSchedule: Boolean = false) {
            val intent = Intent(activity, SurveyActivity::class.java)
            intent.run {
                putExtra(EXTRAS_CLASSES, mClasses)
                putExtra(EXTRAS_LEARNINGPATH_ID, learningPathId)
                putExtra(EXTRAS_LEARNINGPATH_SECTION_ID, learningPathSectionId)
                putExtra(EXTRAS_IS_FROM_SCHEDULE, isFromSchedule)
            }
            activity.startActivityForResult(intent, 999)
        }

        /**
         * Unlike the other overloads, the course travels as a Gson JSON string rather than a
         * Parcelable, and `contentType` decides later which presenter call and which detail screen
         * are used.
         */
        fun startActivity(
            activity: Activity,
            mCourse: Course,
            onboardId: Int,
            onboardSectionId: Int,
            learningPathId: Int,
            learningPathSectionId: Int,
            learningPathType: Int,
            contentType: String
        ) {
            val intent = Intent(activity, SurveyActivity::class.java)
            intent.run {
                // `getIntentExtras` reads this back with `getString` plus a `TypeToken<Course>`,
                // so the key must keep holding JSON text, not a Parcelable.
                putExtra(EXTRAS_COURSE, Gson().toJson(mCourse))
                putExtra(EXTRAS_ONBOARD_ID, onboardId)
                putExtra(EXTRAS_ONBOARD_SECTION_ID, onboardSectionId)
                putExtra(EXTRAS_LEARNINGPATH_ID, learningPathId)
                putExtra(EXTRAS_LEARNINGPATH_SECTION_ID, learningPathSectionId)
                putExtra(EXTRAS_LEARNINGPATH_TYPE, learningPathType)
                putExtra(EXTRAS_CONTENT_TYPE, contentType)
            }
            activity.startActivityForResult(intent, 999)
        }

        fun startActivity(activity: Activity, mOnboard: Onboard) {
            val intent = Intent(activity, SurveyActivity::class.java)
            intent.run {
                putExtra(EXTRAS_ONBOARD, mOnboard)
            }
            activity.startActivityForResult(intent, 999)
        }

        fun startActivity(activity: Activity, mLearningPath: LearningPath) {
            val intent = Intent(activity, SurveyActivity::class.java)
            intent.run {
                putExtra(EXTRAS_LEARNINGPATH, mLearningPath)
            }
            activity.startActivityForResult(intent, 999)
        }

        fun startActivity(activity: Activity, mPublicRequest: PublicRequest) {
            val intent = Intent(activity, SurveyActivity::class.java)
            intent.run {
                putExtra(EXTRAS_PUBLIC_REQUEST, mPublicRequest)
            }
            activity.startActivityForResult(intent, 999)
        }
    }


    /**
     * Set by `activityComponent().inject` in `onCreate`; reading it before that throws, as with
     * the other injected lateinit fields.
     */
    lateinit var presenter: SurveyPresenter

    lateinit var presenterFile: MaterialFileListener

    /**
     * Assigned only in `setViewColor(DataManager)`; `setToolBar`, `loadData`,
     * `showRequestNotSuccess` and the bottom-bar setters read it, so `bindUI` calls
     * `presenter.setViewColor()` before any of them.
     */
    private lateinit var mDataManager: DataManager

    lateinit var adapter: SurveyListAdapter

    private var mClasses: Classes? = null

    /**
     * Comes from `EXTRAS_SESSION`, which none of the companion helpers puts, so through them it
     * stays 0 and `loadData` takes the non-session branches.
     */
    private var sessionId = 0

    private var isFromSchedule = false

    private var mOnboard: Onboard? = null

    private var mCourse: Course? = null

    private var mLearningPath: LearningPath? = null

    private var mPublicRequest: PublicRequest? = null

    private var onboardId = 0

    private var onboardSectionId = 0

    private var learningPathId = 0

    private var learningPathSectionId = 0

    /**
     * Only the course path reads this from the intent; for a learning path started through its own
     * helper it stays 0 when passed to `callLearningPathSurveyList`.
     */
    private var learningPathType = 0

    /**
     * Stays empty unless a course was passed; an empty or unrecognised value makes the course
     * `when` in `loadData` call nothing.
     */
    private var contentType = ""

    /**
     * Filled only by `setSurveyList`; `setAdapter` reads it, so calling `setAdapter` before the
     * first list arrives throws.
     */
    private lateinit var surveyList: ArrayList<SurveySlot>

    /*-------------------------------------Base----------------------------------------*/

    override fun getViewBinding(): ViewRecyclerviewToolbarBottomClickBinding =
        ViewRecyclerviewToolbarBottomClickBinding.inflate(layoutInflater)

    override fun fileDownloadedItemClicked(
        onboardId: Int,
        onboardSectionId: Int,
        learningPathId: Int,
        learningPathSectionId: Int,
        contentId: Int,
        materialId: Int,
        slotId: Int,
        courseSectionId: Int,
        courseSection: ArrayList<Material>?
    ) {
        // Downloaded-file clicks are forwarded only in the course context, with a fixed first
        // argument of 1 and false; for the other contexts nothing happens.
        if (mCourse != null) {
            presenterFile.setFile(
                1, onboardId, onboardSectionId, learningPathId, learningPathSectionId,
                contentId, materialId, slotId, courseSectionId, false, courseSection
            )
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Goes through `onBackPressed` so the OK result is set, then still returns the superclass
        // result.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun showLoading() {
        binding.loadingView.showLoading()
    }

    override fun hideLoading() {
        binding.loadingView.showContent()
    }

    override fun showRequestNotSuccess(responseCode: Int) {
        ServiceResult.onAlertError(this, responseCode, mDataManager)
    }

    override fun showError(error: Throwable) {
        Logger.e(error.message.toString())
        ServiceResult.onThrowableException(this, error)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    override fun onBackPressed() {
        // The result has to be set before `super.onBackPressed()` finishes the activity, or the
        // caller would get RESULT_CANCELED; any launcher waiting on code 999 is told to reload.
        setResult(RESULT_OK)
        super.onBackPressed()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        presenterFile.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onDialogCancelButtonClicked() {

    }

    override fun onDialogOkButtonClicked(type: Int) {
        // Only dialog type 1 is handled: the activity closes with RESULT_OK and an extra
        // `requestCode` of 101. Other types do nothing.
        if (type == 1) {
            val intent = Intent()
            intent.putExtra("requestCode", 101)
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    // Reloads the list after a Likert survey has been taken
    private val takeSurveyResultCallback = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            // The bottom bar is hidden before reloading, and nothing here shows it again
            // afterwards.
            binding.viewBottomClick.layoutBottom.visibility = View.GONE
            loadData()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Codes 103 and 999 are the only results that trigger a reload; 999 is also the code the
        // companion helpers use.
        if((requestCode == 103 || requestCode == 999) && resultCode == RESULT_OK) {
            binding.viewBottomClick.layoutBottom.visibility = View.GONE
            loadData()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come first because `presenter` and `presenterFile` are lateinit and used
        // right below.
        activityComponent().inject(this)
        presenter.attachView(this)
        presenterFile.onCreate(this, lifecycle, null, supportFragmentManager)
        // Extras must be read before `bindUI` and `loadData`, since both only branch on the
        // context fields filled here.
        getIntentExtras()
        bindUI()
        loadData()
    }

    fun getIntentExtras() {
        val extras = intent.extras
        // Checks run in a fixed priority (class, course, onboard, learning path, public request),
        // so only the first context found is stored. If there are no extras, every context stays
        // null and `loadData` requests nothing.
        if (extras != null) {
            if (extras.getParcelable<Classes>(EXTRAS_CLASSES) != null) {
                mClasses = extras.getParcelable(EXTRAS_CLASSES)
                sessionId = extras.getInt(EXTRAS_SESSION)
                isFromSchedule = extras.getBoolean(EXTRAS_IS_FROM_SCHEDULE)
                learningPathId = extras.getInt(EXTRAS_LEARNINGPATH_ID)
                learningPathSectionId = extras.getInt(EXTRAS_LEARNINGPATH_SECTION_ID)
            } else if (extras.getString(EXTRAS_COURSE) != null) {
                val turnsType = object : TypeToken<Course>() {}.type
                mCourse = Gson().fromJson(extras.getString(EXTRAS_COURSE), turnsType)
                onboardId = extras.getInt(EXTRAS_ONBOARD_ID)
                onboardSectionId = extras.getInt(EXTRAS_ONBOARD_SECTION_ID)
                learningPathId = extras.getInt(EXTRAS_LEARNINGPATH_ID)
                learningPathSectionId = extras.getInt(EXTRAS_LEARNINGPATH_SECTION_ID)
                learningPathType = extras.getInt(EXTRAS_LEARNINGPATH_TYPE)
                contentType = extras.getString(EXTRAS_CONTENT_TYPE) ?: ""
            } else if (extras.getParcelable<Onboard>(EXTRAS_ONBOARD) != null) {
                mOnboard = extras.getParcelable(EXTRAS_ONBOARD)
            } else if (extras.getParcelable<LearningPath>(EXTRAS_LEARNINGPATH) != null) {
                mLearningPath = extras.getParcelable(EXTRAS_LEARNINGPATH)
            } else {
                // Fallback branch: if no public request is present either, `mPublicRequest`
                // becomes null and no context is set.
                mPublicRequest =  extras.getParcelable(EXTRAS_PUBLIC_REQUEST)
            }
        }
    }

    /*----------------------------------------------------------Bind UI-----------------------------------------------------------*/

    override fun bindUI() {
        // Colour setup runs first because `mDataManager` is assigned in `setViewColor`, and the
        // toolbar and bottom-bar setters that follow read it.
        presenter.setViewColor()
        presenter.setToolBar()
        mClasses?.run {
            // The enroll bar is requested only when the class has no `transaction`; otherwise the
            // bottom bar is left as it is.
            transaction?: presenter.setEnrollBottomLayout()
        }
        mCourse?.run {
            // `enroll_condition!!` throws if a course arrives without it. The first matching check
            // wins: enroll bar, then check-in bar, otherwise the bar is hidden.
            if (EnrollUtils.isShowUnEnrollBottomLayout(this.enroll_condition!!)) {
                presenter.setEnrollBottomLayout()
            } else if (EnrollUtils.isShowEnrollBottomLayout(this.enroll_condition)) {
                presenter.setCheckInBottomLayout()
            } else {
                binding.viewBottomClick.layoutBottom.visibility = View.GONE
            }
        }
        // An onboard context gets no bottom-bar call here, so its bar keeps the layout default.
        mLearningPath?.run { presenter.setCheckInBottomLayout() }
        mPublicRequest?.run { presenter.setCheckInBottomLayout() }
    }

    override fun setViewColor(mDataManager: DataManager) {
        this.mDataManager = mDataManager
        binding.run {
            toolBar.setBackgroundColorExt(mDataManager.headerBackgroundColor)
            viewBottomClick.btnBottom.setBackgroundTintListExt(mDataManager.primaryColor)
        }
    }

    override fun setToolBar() {
        binding.run {
            if (mPublicRequest != null) {
                // Public requests get the title from the "survey" dictionary key; every other
                // context uses "additional".
                setToolBarResetScrollFlag(toolBar, tvTitle, mDataManager.getDict("survey"), mDataManager)
            } else {
                setToolBarResetScrollFlag(toolBar, tvTitle, mDataManager.getDict("additional"), mDataManager)
            }
        }
    }

    override fun setEnrollBottomLayout() {
        binding.run {
            mClasses?.let {
                setClassesEnrollBottomLayout(
                    viewBottomClick.layoutBottom, viewBottomClick.tvNameBottom, viewBottomClick.btnBottom,
                    it, mDataManager, this@SurveyActivity
                )
            }
            mCourse?.let {
                setCourseEnrollBottomLayout(
                    viewBottomClick.layoutBottom, viewBottomClick.tvNameBottom,
                    viewBottomClick.btnBottom, it, mDataManager, this@SurveyActivity
                )
            }
        }
    }

    /**
     * Has branches for class, course and learning path only, each passing the ids read in
     * `getIntentExtras` to its own layout helper.
     */
    override fun setCheckInBottomLayout() {
        binding.run {
            mClasses?.let {
                setClassesCheckInBottomLayout(
                    viewBottomClick.layoutBottom, viewBottomClick.tvNameBottom, viewBottomClick.btnBottom, it, mDataManager,
                    isFromSchedule, learningPathId, learningPathSectionId
                )
            }
            mCourse?.let {
                setCourseStartLearningBottomLayout(
                    viewBottomClick.layoutBottom, viewBottomClick.tvNameBottom, viewBottomClick.btnBottom, it, mDataManager, onboardId, onboardSectionId,
                    learningPathId, learningPathSectionId, learningPathType, this@SurveyActivity
                )
            }
            mLearningPath?.let {
                setLearningPathStartLearningBottomLayout(
                    viewBottomClick.layoutBottom, viewBottomClick.tvNameBottom, viewBottomClick.btnBottom, it, mDataManager
                )
            }
        }
    }

    override fun loadData() {
        mDataManager.run {
            // With no network, the `takeIf` yields null and no request is made. Otherwise each
            // non-null context issues its own call, and only one is set by `getIntentExtras`.
            takeIf { NetWorkUtils.isNetworkAvailable(this@SurveyActivity, true, this) }
                ?.let {
                    mClasses?.run {
                        // Example: `sessionId` 0, `learningPathId` 5, `isFromSchedule` false leads
                        // to `callLearningPathSectionClassesSurveyList`. With `isFromSchedule`
                        // true it goes to `callClassesSurveyList(..., true)`, and with
                        // `learningPathId` 0 it goes to `callClassesSurveyList(id, 0, 0, false)`.
                        if (sessionId != 0) {
                            presenter.callSessionSurveyList(isFromSchedule, learningPathId, learningPathSectionId, id, sessionId)
                        } else {
                            if (learningPathId != 0) {
                                if (isFromSchedule) {
                                    presenter.callClassesSurveyList(id, learningPathId, learningPathSectionId, true)
                                } else {
                                    presenter.callLearningPathSectionClassesSurveyList(id, learningPathId, learningPathSectionId)
                                }
                            } else {
                                presenter.callClassesSurveyList(id, 0, 0, false)
                            }
                        }
                    }
                    mCourse?.run {
                        // Only these three content-type strings load anything; any other value
                        // leaves the list empty.
                        when(contentType) {
                            "onboard.onboard" -> presenter.callOnboardCourseSurveyList(onboardId, onboardSectionId, this.id)
                            "course.course" -> presenter.callCourseSurveyList(this.id)
                            "learning_path.learningpath" -> presenter.callLearningPathCourseSurveyList(
                                learningPathId, learningPathSectionId, learningPathType, this.id)
                        }
                    }
                    mOnboard?.run {
                        presenter.callOnboardSurveyList(this.id)
                    }
                    mLearningPath?.run {
                        presenter.callLearningPathSurveyList(this.id, learningPathType)
                    }
                    mPublicRequest?.run {
                        // The content id may be null here, since `content` is read with a safe
                        // call.
                        presenter.callPublicRequestSurveyList(content?.id)
                    }
                }
        }
    }

    override fun setSurveyList(mSurveyList: SurveyList) {
        // Replaces the whole list on each response; the adapter and layout manager are set up
        // again every time.
        surveyList = mSurveyList.survey_list
        setAdapter()
        setRecyclerView()
    }

    /*----------------------------------------RecyclerView--------------------------------------*/

    fun setAdapter() {
        adapter.run {
            setAdapter(surveyList, TYPE_NEW)
            setClickListener(this@SurveyActivity)
            // The size passed here does not depend on `surveyList`.
            setSize(999)
        }
    }

    fun setRecyclerView() {
        binding.rvItem.run {
            // A new `LinearLayoutManager` is created on every list update, so the scroll position
            // is not kept across reloads.
            layoutManager = LinearLayoutManager(this@SurveyActivity)
            adapter = this@SurveyActivity.adapter
        }
    }

    /**
     * The detail screen gets the context's own type string and ids; contexts that carry no section
     * ids pass zeros.
     */
    override fun onSurveyItemClicked(mSurveySlot: SurveySlot) {
        mClasses?.run {
            SurveyDetailActivity.startActivity(
                this@SurveyActivity, mSurveySlot.content.id, mSurveySlot.section_content_id,
                0, 0, learningPathId, learningPathSectionId, 0, null, "event.event",
                isFromSchedule, arrayListOf(), mSurveySlot.id, null, true
            )
        }
        mCourse?.run {
            // A course opened directly (`course.course`) passes zeroed ids. A course reached
            // through an onboard or learning path uses the shorter overload that carries those ids
            // and its type, always under the "course.course" label.
            if (contentType == "course.course") {
                SurveyDetailActivity.startActivity(
                    this@SurveyActivity, mSurveySlot.content.id, mSurveySlot.section_content_id,
                    0, 0, 0, 0, 0, null, "course.course", false, arrayListOf(),
                    mSurveySlot.id, null, true
                )
            } else {
                SurveyDetailActivity.startActivity(
                    this@SurveyActivity, mSurveySlot.content.id, mSurveySlot.section_content_id,
                    onboardId, onboardSectionId, learningPathId, learningPathSectionId, learningPathType,
                    0, "course.course", mSurveySlot.id, true
                )
            }
        }
        mOnboard?.run {
            SurveyDetailActivity.startActivity(
                this@SurveyActivity, mSurveySlot.content.id, mSurveySlot.section_content_id,
                0, 0, 0, 0, 0, null, "onboard.onboard", false, arrayListOf(),
                mSurveySlot.id, null, true
            )
        }
        mLearningPath?.run {
            SurveyDetailActivity.startActivity(
                this@SurveyActivity, mSurveySlot.content.id, mSurveySlot.section_content_id,
                0, 0, 0, 0, 0, null, "learning_path.learningpath", false, arrayListOf(),
                mSurveySlot.id, null, true)
        }
        mPublicRequest?.run {
            // Uses `content!!.id`, so a public request without content throws here, while the form
            // path below falls back to 0.
            SurveyDetailActivity.startActivity(
                this@SurveyActivity, mSurveySlot.content.id, this.content!!.id,
                "public_learning.publicrequest", true, null)
        }
    }

    override fun onSurveyIconClicked(mSurveySlot: SurveySlot) {
        // Likert surveys take precedence over every context branch and return through
        // `takeSurveyResultCallback`, which reloads the list on OK.
        if (mSurveySlot.content.type == LIKERT_SCALE) {
            LikertSurveyActivity.takeSurvey(
                this@SurveyActivity, takeSurveyResultCallback, mSurveySlot.content.id, mSurveySlot.content.name,
                if (learningPathSectionId != 0 && learningPathId != 0) "learning_path.learningpath" else "",
                mSurveySlot.section_content_id, mSurveySlot.id, null, learningPathId, learningPathSectionId)
            return
        }
        // For non-Likert surveys the form screen is chosen by context, mirroring
        // `onSurveyItemClicked`; only the class branch passes `isFromSchedule`.
        mClasses?.run {
            SurveyFormActivity.startActivity(
                this@SurveyActivity, mSurveySlot.content.id, mSurveySlot.section_content_id,
                0, 0, learningPathId, learningPathSectionId, 0, "event.event",
                mSurveySlot.id, isFromSchedule
            )
        }
        mCourse?.run {
            if (contentType == "course.course") {
                SurveyFormActivity.startActivity(
                    this@SurveyActivity, mSurveySlot.content.id, mSurveySlot.section_content_id,
                    0, 0, 0, 0, 0, "course.course", mSurveySlot.id)
            } else {
                SurveyFormActivity.startActivity(
                    this@SurveyActivity, mSurveySlot.content.id, mSurveySlot.section_content_id,
                    0, onboardId, onboardSectionId, learningPathId, learningPathSectionId, learningPathType,
                    0, "course.course", mSurveySlot.id)
            }
        }
        mOnboard?.run {
            SurveyFormActivity.startActivity(
                this@SurveyActivity, mSurveySlot.content.id, mSurveySlot.section_content_id,
                0, 0, 0, 0, 0, "onboard.onboard", mSurveySlot.id)
        }
        mLearningPath?.run {
            SurveyFormActivity.startActivity(
                this@SurveyActivity, mSurveySlot.content.id, mSurveySlot.section_content_id,
                0, 0, 0, 0, 0, "learning_path.learningpath", mSurveySlot.id)
        }
        mPublicRequest?.run {
            SurveyFormActivity.startActivity(this@SurveyActivity, mSurveySlot.content.id,
                this.content?.id ?: 0, 0, 0, 0, 0, 0, "public_learning.publicrequest")
        }
    }

}
