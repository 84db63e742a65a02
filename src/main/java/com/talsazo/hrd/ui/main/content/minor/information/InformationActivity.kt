/*
 * Shows the detail screen for one item: a class, a course, an onboard, a learning path, or an
 * activity with its information. The screen is a RecyclerView with a toolbar and an action bar at
 * the bottom. Callers open it through one of the startActivity overloads, which pack the item and
 * its context ids into intent extras under request code 999. onCreate injects dependencies,
 * unpacks the extras, lets the presenter set the color, toolbar and bottom layout, and then loads
 * data. A course is fetched first and reaches the list through setReviewsList; the other kinds
 * fill the adapter straight from the extras. Results 101, 102 and 104 from child screens are
 * passed on to the caller, kept for the back press, or trigger a reload.
 */
package com.talsazo.hrd.ui.main.content.minor.information

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import app.config.ConfigStore
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.hrd.base.mvp.BaseActivity
import com.talsazo.hrd.custom.dialog.custom.DialogConfirmCustom
import com.talsazo.hrd.custom.dialog.custom.DialogFillReviewCustom
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.activity.Activity
import com.talsazo.hrd.data.model.response.success.classes.Classes
import com.talsazo.hrd.data.model.response.success.course.Course
import com.talsazo.hrd.data.model.response.success.course.ReviewMessage
import com.talsazo.hrd.data.model.response.success.course.ReviewScore
import com.talsazo.hrd.data.model.response.success.learningpath.LearningPath
import com.talsazo.hrd.data.model.response.success.material.Material
import com.talsazo.hrd.data.model.response.success.onboard.Information
import com.talsazo.hrd.data.model.response.success.onboard.Onboard
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.ViewRecyclerviewToolbarBottomClickBinding
import com.talsazo.hrd.helper.SpacesItemDecoration
import com.talsazo.hrd.ui.main.content.CompetencyListener
import com.talsazo.hrd.ui.main.content.main.course.detail.type.review.ReviewViewListener
import com.talsazo.hrd.ui.main.content.minor.material.activity.type.file.MaterialFileListener
import com.talsazo.hrd.ui.main.content.minor.material.activity.type.file.MeterialFileClicked
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.NewCompetency
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.dialog.DialogCompetency
import com.talsazo.hrd.util.EnrollUtils
import com.talsazo.hrd.util.NetWorkUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dictionary.Dictionary
import logging2.Logger
import org.koin.android.ext.android.inject
import java.lang.reflect.Type
import javax.inject.Inject

/**
 * Implements the dialog, file, competency and review callbacks, so that setAdapter can pass this
 * activity twice as the adapter's listeners and the dialogs can call back into it.
 */
class InformationActivity :
    BaseActivity<ViewRecyclerviewToolbarBottomClickBinding>(), InformationView,
    DialogFillReviewCustom.ClickListener, MeterialFileClicked,
    DialogConfirmCustom.ClickListener, CompetencyListener, ReviewViewListener {

    /**
     * Filled by activityComponent().inject in onCreate, so it must not be used before that call.
     */
    @Inject
    lateinit var presenter: InformationPresenter
    /**
     * Registered with this lifecycle and fragment manager in onCreate; it also receives permission
     * results, which are forwarded from onRequestPermissionsResult.
     */
    @Inject
    lateinit var presenterFile: MaterialFileListener

    /**
     * Bundle.getInt returns 0 for a missing key, and loadData treats onboardId and learningPathId
     * equal to 0 as absent.
     */
    private var courseId = 0
    private var courseSectionId = 0
    private var onboardId = 0
    private var onboardSectionId = 0
    private var learningPathId = 0
    private var learningPathSectionId = 0
    private var learningPathType = 0
    private var slotId = 0
    private var isFromSchedule = false

    /**
     * Null if the extra was not put; the launchers default it to an empty list.
     */
    private var competencyList: ArrayList<NewCompetency>? = null

    /**
     * getIntentExtras sets at most one of these five item fields, and that one decides the bottom
     * layout in bindUI and the adapter setup in setAdapter.
     */
    private var mClasses:Classes? = null
    private var mCourse:Course? = null
    private var mOnboard:Onboard? = null
    private var mLearningPath:LearningPath? = null
    private var mActivity: Activity? = null
    /**
     * lateinit and assigned only in the activity branch of getIntentExtras; setAdapter reads it
     * only inside mActivity?.let, so it is touched only once it is set.
     */
    private lateinit var mInformation: Information
    /**
     * Null until the presenter returns course data through setReviewsList.
     */
    private var mReviewScore: ReviewScore? = null
    private var mReviewMessageList: ArrayList<ReviewMessage>? = null

    /**
     * Koin-injected lazily; these are read only when the competency dialog opens.
     */
    private val pref by inject<ConfigStore>()
    private val dict by inject<Dictionary>()

    /**
     * lateinit and assigned only in setViewColor, so the presenter's setViewColor callback must
     * run before any code that reads it, such as loadData or the bottom layouts.
     */
    private lateinit var mDataManager: DataManager
    /**
     * Holds the 102 result so that onBackPressed can still return it after later screens.
     */
    private var resultData: Intent? = null

    @Inject
    lateinit var informationAdapter: InformationAdapter

    companion object {
        const val EXTRAS_CLASSES = "EXTRAS_CLASSES"
        const val EXTRAS_COURSE = "EXTRAS_COURSE"
        const val EXTRAS_ACTIVITY = "EXTRAS_ACTIVITY"
        const val EXTRAS_INFORMATION = "EXTRAS_INFORMATION"
        const val EXTRAS_LEARNINGPATH = "EXTRAS_LEARNINGPATH"
        const val EXTRAS_ONBOARD = "EXTRAS_ONBOARD"
        const val EXTRAS_COURSE_ID = "EXTRAS_COURSE_ID"
        const val EXTRAS_COURSE_SECTION_ID = "EXTRAS_COURSE_SECTION_ID"
        const val EXTRAS_ONBOARD_ID = "EXTRAS_ONBOARD_ID"
        const val EXTRAS_ONBOARD_SECTION_ID = "EXTRAS_ONBOARD_SECTION_ID"
        const val EXTRAS_LEARNINGPATH_ID = "EXTRAS_LEARNINGPATH_ID"
        const val EXTRAS_LEARNINGPATH_SECTION_ID = "EXTRAS_LEARNINGPATH_SECTION_ID"
        const val EXTRAS_LEARNINGPATH_TYPE = "EXTRAS_LEARNINGPATH_TYPE"
        const val EXTRAS_SLOT_ID = "EXTRAS_SLOT_ID"
        const val EXTRAS_IS_FROM_SCHEDULE = "EXTRAS_IS_FROM_SCHEDULE"
        const val EXTARS_COMPETENCY_LIST = "EXTARS_COMPETENCY_LIST"

        /**
         * Sends the class as a Parcelable. Request code 999 is the same code that onActivityResult
         * here checks for results coming back from nested screens.
         */
        fun startActivity(activity: android.app.Activity, mClasses: Classes, isFromSchedule: Boolean, learningPathId: Int,learningPathSectionId: Int, competencyList: ArrayList<NewCompetency>? = ArrayList() ) {
            val intent = Intent(activity, InformationActivity::class.java)
            intent.putExtra(EXTRAS_CLASSES, mClasses)
            intent.putExtra(EXTRAS_IS_FROM_SCHEDULE, isFromSchedule)
            intent.putExtra(EXTRAS_LEARNINGPATH_ID, learningPathId)
            intent.putExtra(EXTRAS_LEARNINGPATH_SECTION_ID, learningPathSectionId)
            intent.putExtra(EXTARS_COMPETENCY_LIST, competencyList)
            activity.startActivityForResult(intent, 999)
        }

        /**
         * The course travels as a Gson JSON string and not as a Parcelable; getIntentExtras
         * decodes it with a TypeToken. The onboard and learning path ids later choose which course
         * call loadData makes.
         */
        fun startActivity(activity: android.app.Activity, mCourse: Course, onboardId: Int,
                          onboardSectionId: Int, learningPathId: Int,
                          learningPathSectionId: Int, learningPathType: Int, competencyList: ArrayList<NewCompetency>? = ArrayList()) {
            val intent = Intent(activity, InformationActivity::class.java)
            intent.putExtra(EXTRAS_COURSE, Gson().toJson(mCourse))
            intent.putExtra(EXTRAS_ONBOARD_ID, onboardId)
            intent.putExtra(EXTRAS_ONBOARD_SECTION_ID, onboardSectionId)
            intent.putExtra(EXTRAS_LEARNINGPATH_ID, learningPathId)
            intent.putExtra(EXTRAS_LEARNINGPATH_SECTION_ID, learningPathSectionId)
            intent.putExtra(EXTRAS_LEARNINGPATH_TYPE, learningPathType)
            intent.putExtra(EXTARS_COMPETENCY_LIST, competencyList)
            activity.startActivityForResult(intent, 999)
        }

        /**
         * Sends only the onboard and the competency list, so every id extra reads back as 0.
         */
        fun startActivity(activity: android.app.Activity, mOnboard: Onboard, competencyList: ArrayList<NewCompetency>? = ArrayList()) {
            val intent = Intent(activity, InformationActivity::class.java)
            intent.putExtra(EXTRAS_ONBOARD, mOnboard)
            intent.putExtra(EXTARS_COMPETENCY_LIST, competencyList)
            activity.startActivityForResult(intent, 999)
        }

        /**
         * The learning path object goes with its type; its id extras are not sent and read back as
         * 0.
         */
        fun startActivity(activity: android.app.Activity, mLearningPath: LearningPath,
                          learningPathType: Int, competencyList: ArrayList<NewCompetency>? = ArrayList()) {
            val intent = Intent(activity, InformationActivity::class.java)
            intent.putExtra(EXTRAS_LEARNINGPATH, mLearningPath)
            intent.putExtra(EXTRAS_LEARNINGPATH_TYPE, learningPathType)
            intent.putExtra(EXTARS_COMPETENCY_LIST, competencyList)
            activity.startActivityForResult(intent, 999)
        }

        /**
         * The only launcher that sends courseId, courseSectionId and slotId, which the activity
         * start-learning bottom layout needs.
         */
        fun startActivity(activity: android.app.Activity, mActivity: Activity, mInformation: Information,  courseId: Int,
                          courseSectionId: Int, slotId: Int, onboardId: Int,
                          onboardSectionId: Int, learningPathId: Int,
                          learningPathSectionId: Int, learningPathType: Int, competencyList: ArrayList<NewCompetency>? = ArrayList()) {
            val intent = Intent(activity, InformationActivity::class.java)
            intent.putExtra(EXTRAS_ACTIVITY, mActivity)
            intent.putExtra(EXTRAS_INFORMATION, mInformation)
            intent.putExtra(EXTRAS_COURSE_ID, courseId)
            intent.putExtra(EXTRAS_COURSE_SECTION_ID, courseSectionId)
            intent.putExtra(EXTRAS_ONBOARD_ID, onboardId)
            intent.putExtra(EXTRAS_ONBOARD_SECTION_ID, onboardSectionId)
            intent.putExtra(EXTRAS_LEARNINGPATH_ID, learningPathId)
            intent.putExtra(EXTRAS_LEARNINGPATH_SECTION_ID, learningPathSectionId)
            intent.putExtra(EXTRAS_LEARNINGPATH_TYPE, learningPathType)
            intent.putExtra(EXTRAS_SLOT_ID, slotId)
            intent.putExtra(EXTARS_COMPETENCY_LIST, competencyList)
            activity.startActivityForResult(intent, 999)
        }
    }

    override fun getViewBinding(): ViewRecyclerviewToolbarBottomClickBinding =
        ViewRecyclerviewToolbarBottomClickBinding.inflate(layoutInflater)

    /**
     * Only the item field set by getIntentExtras matches here. For an activity, enroll_condition!!
     * throws if the condition is null. The unenroll check runs first, and if neither check passes,
     * no bottom layout is set.
     */
    override fun bindUI() {
        presenter.setViewColor()
        presenter.setToolBar()
        if (mClasses != null) {
            presenter.setCheckInBottomLayout()
        }
        if (mCourse != null) {
            presenter.setCourseStartLearningBottomLayout()
        }
        if (mLearningPath != null) {
            presenter.setLearningPathStartLearningBottomLayout()
        }
        mActivity?.let {
            if (EnrollUtils.isShowUnEnrollBottomLayout(it.enroll_condition!!)){
                presenter.setActivityEnrollBottomLayout()
            } else {
                if (EnrollUtils.isShowEnrollBottomLayout(it.enroll_condition)){
                    presenter.setActivityStartLearningBottomLayout()
                }
            }
        }
    }

    /**
     * Forwarded to presenterFile only while a course is shown; with mCourse null the click is
     * ignored.
     */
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
        mCourse?.let {
            presenterFile.setFile(1,onboardId,
                onboardSectionId,learningPathId, learningPathSectionId,
                contentId,materialId,slotId, courseSectionId,false, courseSection
            )
        }
    }

    /**
     * Looks for the item in a fixed order: class, course JSON, onboard, learning path, otherwise
     * activity. Example: the course launcher puts an EXTRAS_COURSE string and no class parcel, so
     * mCourse is decoded and the other item fields stay null. The activity branch throws through
     * !! if EXTRAS_INFORMATION is missing.
     */
    fun getIntentExtras() {
        val bundle = intent.extras
        bundle?.let { extras ->
            if (extras.getParcelable<Classes>(EXTRAS_CLASSES) != null) {
                mClasses = extras.getParcelable(EXTRAS_CLASSES)
            } else {
                if (extras.getString(EXTRAS_COURSE) != null) {
                    val type: Type = object : TypeToken<Course>() {}.type
                    mCourse = Gson().fromJson(extras.getString(EXTRAS_COURSE), type)
                } else {
                    if (extras.getParcelable<Onboard>(EXTRAS_ONBOARD) != null) {
                        mOnboard = extras.getParcelable(EXTRAS_ONBOARD)
                    } else {
                        if (extras.getParcelable<LearningPath>(EXTRAS_LEARNINGPATH) != null) {
                            mLearningPath = extras.getParcelable(EXTRAS_LEARNINGPATH)
                        } else {
                            mActivity = extras.getParcelable(EXTRAS_ACTIVITY)
                            mInformation = extras.getParcelable(EXTRAS_INFORMATION)!!
                        }
                    }
                }
            }

            // Read whatever the branch, so ids that the launcher did not send become 0 and
            // isFromSchedule becomes false.
            courseId = extras.getInt(EXTRAS_COURSE_ID)
            courseSectionId = extras.getInt(EXTRAS_COURSE_SECTION_ID)
            onboardId = extras.getInt(EXTRAS_ONBOARD_ID)
            onboardSectionId = extras.getInt(EXTRAS_ONBOARD_SECTION_ID)
            learningPathId = extras.getInt(EXTRAS_LEARNINGPATH_ID)
            learningPathSectionId = extras.getInt(EXTRAS_LEARNINGPATH_SECTION_ID)
            learningPathType = extras.getInt(EXTRAS_LEARNINGPATH_TYPE)
            slotId = extras.getInt(EXTRAS_SLOT_ID)
            isFromSchedule = extras.getBoolean(EXTRAS_IS_FROM_SCHEDULE)
            
            competencyList = extras.getParcelableArrayList(EXTARS_COMPETENCY_LIST)
        }
    }

    /**
     * Swaps the loading view back to its content.
     */
    override fun hideLoading() {
        binding.loadingView.showContent()
    }

    /**
     * Only a course is fetched. Example: onboardId 5 and learningPathId 7 give callOnboardCourse,
     * because the onboard id is checked first; both 0 give callCourse. Without a network, nothing
     * is requested. Every other kind goes straight to the adapter and the list.
     */
    override fun loadData() {
        if (mCourse != null) {
            if (NetWorkUtils.isNetworkAvailable(this,true, mDataManager)) {
                if (onboardId == 0 && learningPathId == 0) {
                    presenter.callCourse(mCourse!!.id)
                } else {
                    if (onboardId != 0) {
                        presenter.callOnboardCourse(onboardId,onboardSectionId, mCourse!!.id)
                    } else {
                        presenter.callLearningPathCourse(learningPathId,learningPathSectionId, learningPathType, mCourse!!.id)
                    }
                }
            }
        } else {
            setAdapter()
            setRecyclerView()
        }
    }

    /**
     * Child screens opened with 999 report their outcome in a "requestCode" extra. A missing extra
     * falls back to 999, which matches no branch, so nothing happens. 101 passes the result on and
     * closes. 102 passes it on and keeps it for the back press. 104 runs loadData again.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 999 && resultCode == RESULT_OK) {
            val requestCode = data?.getIntExtra("requestCode", 999)
            val intent = Intent()
            requestCode?.let {
                when (it) {
                    101 -> {
                        intent.putExtra("requestCode",101)
                        setResult(RESULT_OK, intent)
                        finish()
                    }
                    102 -> {
                        intent.putExtra("requestCode",102)
                        resultData = intent
                        setResult(RESULT_OK, intent)
                    }
                    104 -> {
                        loadData()
                    }
                }
            }
        }
    }

    /**
     * Back always returns RESULT_OK; it keeps the 102 data if that result was set earlier.
     */
    override fun onBackPressed() {
        setResult(RESULT_OK, resultData)
        super.onBackPressed()
    }

    /**
     * Opens a competency dialog built from the injected config store and dictionary.
     */
    override fun onClickCompetency(newCompetency: NewCompetency) {
        DialogCompetency(
            pref,
            dict,
            newCompetency
        ).show(supportFragmentManager, DialogCompetency::class.java.name)
    }

    /**
     * The order matters. Injection comes before any presenter use. attachView comes before bindUI,
     * which makes presenter calls that call back into this view. getIntentExtras fills the item
     * fields that bindUI reads. bindUI's setViewColor assigns mDataManager, which loadData needs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityComponent().inject(this)
        presenter.attachView(this)
        presenterFile.onCreate(this,lifecycle,null,supportFragmentManager)
        getIntentExtras()
        bindUI()
        loadData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the view so the presenter stops calling back after destroy.
        presenter.detachView()
    }

    override fun onDialogCancelButtonClicked() {
    }

    /**
     * Type 1 closes with result 101, the same way a child screen's 101 result does; other types do
     * nothing.
     */
    override fun onDialogOkButtonClicked(type: Int) {
        if (type == 1) {
            val intent  = Intent()
            intent.putExtra("requestCode",101)
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    /**
     * mCourse!! assumes the review dialog is opened only from a course screen and throws
     * otherwise; without a network, no post is made.
     */
    override fun onDialogReviewConfirmButtonClicked(message: String, score: Int) {
        if (NetWorkUtils.isNetworkAvailable(this,true, mDataManager)) {
            presenter.callReviewMessagePost(message, score, mCourse!!.id)
        }
    }

    /**
     * Home is routed through onBackPressed so the result is set before closing; super's return
     * value is still returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Both super and presenterFile receive every permission result.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        presenterFile.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Opens the review form with an empty message and a score of 0.
     */
    override fun openReviewCustomDialog() {
        DialogFillReviewCustom(
            "",0,this
        ).show(supportFragmentManager, DialogFillReviewCustom::class.java.name)
    }

    /**
     * Calls the same-named base helper with the bottom bar views; mActivity!! relies on bindUI
     * calling this only when an activity is shown.
     */
    override fun setActivityEnrollBottomLayout() {
        setActivityEnrollBottomLayout(
            binding.viewBottomClick.layoutBottom,
            binding.viewBottomClick.tvNameBottom,
            binding.viewBottomClick.btnBottom,
            mActivity!!,
            mDataManager,this
        )
    }

    /**
     * Passes every context id, so the start-learning action can carry the course, slot, onboard
     * and learning path of the activity.
     */
    override fun setActivityStartLearningBottomLayout() {
        setActivityStartLearningBottomLayout(
            binding.viewBottomClick.layoutBottom,
            binding.viewBottomClick.tvNameBottom,
            binding.viewBottomClick.btnBottom,
            mActivity!!,
            mDataManager,
            courseId, courseSectionId, slotId, onboardId,
            onboardSectionId, learningPathId,
            learningPathSectionId, learningPathType )
    }

    /**
     * Each non-null item field calls its own adapter setter; since getIntentExtras sets at most
     * one, at most one setter runs. For a course, the review data is null until setReviewsList has
     * stored it.
     */
    fun setAdapter() {
        mClasses?.let {
            informationAdapter.setAdapterClasses(this,mDataManager,it, isFromSchedule, learningPathId, learningPathSectionId, competencyList,this,this)
        }
        mCourse?.let {
            informationAdapter.setAdapterCourse(this, mDataManager,
                it, mReviewScore,
                mReviewMessageList, onboardId, onboardSectionId,
                learningPathId, learningPathSectionId, learningPathType, competencyList,this,this)
        }
        mOnboard?.let {
            informationAdapter.setAdapterOnboard(this,mDataManager,it, competencyList,this,this)
        }
        mLearningPath?.let {
            informationAdapter.setAdapterLearningPath(this, mDataManager, it, learningPathType, competencyList, this, this)
        }
        mActivity?.let { n ->
            informationAdapter.setAdapterActivity(this,mDataManager, n, mInformation, lifecycle, competencyList, this, this)
        }
    }

    /**
     * mClasses!! relies on bindUI calling this only when a class is shown.
     */
    override fun setCheckInBottomLayout() {
        setClassesCheckInBottomLayout(
            binding.viewBottomClick.layoutBottom,
            binding.viewBottomClick.tvNameBottom,
            binding.viewBottomClick.btnBottom,
            mClasses!!, mDataManager, isFromSchedule, learningPathId, learningPathSectionId
        )
    }

    /**
     * mCourse!! relies on the null check in bindUI; this view is passed as a listener as well.
     */
    override fun setCourseStartLearningBottomLayout() {
        setCourseStartLearningBottomLayout(
            binding.viewBottomClick.layoutBottom,
            binding.viewBottomClick.tvNameBottom,
            binding.viewBottomClick.btnBottom,
            mCourse!!,mDataManager,onboardId,onboardSectionId,learningPathId,
            learningPathSectionId,learningPathType, this
        )
    }

    /**
     * mLearningPath!! relies on the null check in bindUI.
     */
    override fun setLearningPathStartLearningBottomLayout() {
        setLearningPathStartLearningBottomLayout(
            binding.viewBottomClick.layoutBottom,
            binding.viewBottomClick.tvNameBottom,
            binding.viewBottomClick.btnBottom,
            mLearningPath!!, mDataManager
        )
    }

    /**
     * Adds the item decoration to rvItem only once and resets the adapter on it on each call.
     */
    fun setRecyclerView() {
        val layoutManager = LinearLayoutManager(this)
        binding.rvItem.layoutManager = layoutManager
        val itemDecoration = SpacesItemDecoration(16)
        if (binding.rvItem.itemDecorationCount == 0) {
            binding.rvItem.addItemDecoration(itemDecoration)
        }
        binding.rvItem.adapter = informationAdapter
    }

    /**
     * The final step of the course path: the presenter hands back the course with its review score
     * and messages, which replace the fields before the list is rebuilt.
     */
    override fun setReviewsList(
        mCourse: Course,
        mReviewScore: ReviewScore?,
        mReviewMessageList: ArrayList<ReviewMessage>?
    ) {
        this.mReviewMessageList = mReviewMessageList
        this.mReviewScore = mReviewScore
        this.mCourse = mCourse
        setAdapter()
        setRecyclerView()
    }

    override fun setToolBar() {
        // The title is the dictionary entry for the key "information", read through mDataManager,
        // so setViewColor must have run first.
        setToolBarResetScrollFlag(
            binding.toolBar,
            binding.tvTitle,
            mDataManager.getDict("information"),
            mDataManager
        )
    }

    /**
     * The only place mDataManager is assigned; the toolbar takes the header color from it.
     */
    override fun setViewColor(mDataManager: DataManager) {
        this.mDataManager = mDataManager
        binding.toolBar.setBackgroundColorExt(mDataManager.headerBackgroundColor)
    }

    /**
     * Logs the message, then passes the throwable to ServiceResult for handling on this screen.
     */
    override fun showError(error: Throwable) {
        Logger.e(error.message.toString())
        ServiceResult.onThrowableException(this,error)
    }

    override fun showLoading() {
        binding.loadingView.showLoading()
    }

    /**
     * Hands the response code to ServiceResult's alert along with mDataManager.
     */
    override fun showRequestNotSuccess(responseCode: Int) {
        ServiceResult.onAlertError(this, responseCode, mDataManager)
    }

}
