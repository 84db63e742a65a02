/*
 * Shows one article-type learning material and the enroll, progress, playlist, schedule, review
 * and gamification controls around it. The launcher passes context ids (course, class, onboard,
 * learning path, playlist, schedule list) as extras. onCreate reads them and runs identification
 * or goes straight to finishIdentification, which calls loadData; loadData picks exactly one
 * presenter request from those ids. When the article arrives through setArticleDetail, the screen
 * either redirects (enroll form, or auto-enroll then relaunch) or calls bindUI, which stamps
 * progress, lays out the bars and fills the adapter. mLearningMaterial is lateinit and must be set
 * before any method that reads it, and every launch uses request code 999, which onActivityResult
 * handles.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager

import analytics.AnalyticEvent
import app.config.ConfigStore
import app.content.DisplayHelper
import logging2.Logger

import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.core.utils.extension.setBackgroundTintListExt
import com.talsazo.core.utils.extension.setOnDelayClickable
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.base.mvp.BaseActivity
import com.talsazo.hrd.custom.dialog.custom.DialogConfirmCustom
import com.talsazo.hrd.custom.dialog.custom.DialogErrorMessageCustom
import com.talsazo.hrd.custom.dialog.custom.DialogNewAlertCustom2
import com.talsazo.hrd.custom.dialog.custom.DialogProgressCustom
import com.talsazo.hrd.custom.dialog.custom.DialogReviewNewCustom
import com.talsazo.hrd.custom.dialog.custom.DialogTextSizeCustom
import com.talsazo.hrd.custom.dialog.custom.DialogWaitingCustom
import com.talsazo.hrd.custom.dialog.custom.DialogWarning2ButtonCustom
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseProgress
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.base.ContentTypeLite
import com.talsazo.hrd.data.model.response.success.course.ReviewMessage
import com.talsazo.hrd.data.model.response.success.criteria.Criteria
import com.talsazo.hrd.data.model.response.success.identification.IdentifyStatus
import com.talsazo.hrd.data.model.response.success.learningmaterial.LearningMaterial
import com.talsazo.hrd.data.model.response.success.material.Material
import com.talsazo.hrd.data.model.response.success.material.SchedulePath
import com.talsazo.hrd.data.model.response.success.pathway.PathwayContentModel
import com.talsazo.hrd.data.model.ui.play.ChallengeDetailSummaryModel
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.ActivityLearningMaterialArticleDetailBinding
import com.talsazo.hrd.extension.setImageCenterCrop
import com.talsazo.hrd.ui.main.MainActivity
import com.talsazo.hrd.ui.main.content.CompetencyListener
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.viewholder.EnrollViewHolder
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.viewholder.LearnerReviewListener
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.viewholder.LearningMaterialEnrollFragment
import com.talsazo.hrd.ui.main.content.main.learningmaterial.list.LearningMaterialListFragment
import com.talsazo.hrd.ui.main.content.main.learningmaterial.viewholder.TagMaterialViewHolder
import com.talsazo.hrd.ui.main.content.minor.approveflow.ApproveFlowActivity
import com.talsazo.hrd.ui.main.content.minor.form.enroll.EnrollFormActivity
import com.talsazo.hrd.ui.main.content.minor.identification.IdentificationHelper
import com.talsazo.hrd.ui.main.content.minor.playlist.addtoplaylist.SelectPlaylistActivity
import com.talsazo.hrd.ui.main.content.minor.playlist.tabbar.PlaylistTabBar
import com.talsazo.hrd.ui.main.content.minor.prerequisite.PrerequisiteActivity
import com.talsazo.hrd.ui.main.content.minor.schedule.ScheduleClickListener
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.NewCompetency
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.dialog.DialogCompetency
import com.talsazo.hrd.ui.main.menu.mylibrary.gamification.main.GamificationViewModel
import com.talsazo.hrd.ui.main.play.OnChallengeDetailDashboardListener
import com.talsazo.hrd.ui.main.play.detail.ChallengeDetailActivity
import com.talsazo.hrd.ui.main.relatematerial.RelatedMaterialActivity
import com.talsazo.hrd.util.ContentUtils
import com.talsazo.hrd.util.DateTimeUtils
import com.talsazo.hrd.util.EnrollUtils
import com.talsazo.hrd.util.LearningPlaylistUtils
import com.talsazo.hrd.util.ListenerUtils
import com.talsazo.hrd.util.LogUtil.logCurrentDisplayingFragment
import com.talsazo.hrd.util.MaterialUtils
import com.talsazo.hrd.util.NetWorkUtils
import com.talsazo.hrd.util.TagUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

import dictionary.Dictionary

/**
 * Implements many listener interfaces so that this one instance can be handed to the adapter,
 * dialogs, identification helper, playlist tab bar and schedule navigation as their callback
 * target.
 */
class LearningMaterialArticleDetailActivity : BaseActivity<ActivityLearningMaterialArticleDetailBinding>(),
    LearningMaterialArticleView,
    TagUtils.TagClickListener,
    ListenerUtils.MultiContentListener,
    DialogConfirmCustom.ClickListener,
    DialogReviewNewCustom.ClickListener,
    LearnerReviewListener,
    LearningMaterialEnrollFragment.ReviewListener,
    TagMaterialViewHolder.ClickListener,
    EnrollViewHolder.Clicklistener,
    DialogTextSizeCustom.ClickListener,
    LearningMaterialListFragment.FragmentBackListener,
    ScheduleClickListener,
    IdentificationHelper.Listener,
    LearningPlaylistUtils.AddContentToPlaylist,
    DialogNewAlertCustom2.ClickListener,
    CompetencyListener,
    OnChallengeDetailDashboardListener {

    /**
     * Assigned by activityComponent().inject(this) in onCreate, which runs before attachView and
     * before anything else touches the presenter.
     */
    lateinit var presenter: LearningMaterialArticleDetailPresenter
    /**
     * Not assigned anywhere in this class, so it must be set from outside before setAdapter runs;
     * setAdapter and onStampSuccess both write into it.
     */
    lateinit var adapter: LearningMaterialArticleDetailAdapter
    /**
     * Set only in setArticleDetail. bindUI, setToolBar, the enroll handlers,
     * startActivity(contentId) and onCreateOptionsMenu all read it, and reading it before the
     * first article arrives throws UninitializedPropertyAccessException.
     */
    internal lateinit var mLearningMaterial: LearningMaterial
    private var mCriteria: Criteria? = null
    /**
     * Filled by setArticleDetail and replaced with the result of callReviewPost; it reaches the
     * screen only through the next setAdapter call.
     */
    private var mReview: BaseResponseList? = null
    var mMaterial: Material? = null
    var mLearningProgress: BaseProgress? = null
    /**
     * Latest progress reported by onStampSuccess; the same object is also pushed straight into the
     * adapter there.
     */
    var mLearningStampProgress: BaseProgress? = null
    /**
     * Taken from dataManagerUtils in onCreate and replaced whenever setViewColor is called, so the
     * newest one passed in wins.
     */
    private lateinit var mDataManager: DataManager

    /**
     * Only replaced when the server returns a non-empty list, so a null or empty list keeps
     * whatever was shown before.
     */
    private var mRelatedMaterial: ArrayList<LearningMaterial> = arrayListOf()

    /**
     * Built by setProgressDialog; showDialogProgress and hideDialogProgress use safe calls, so
     * calls made before it exists do nothing.
     */
    private var mDialogProgressCustom: DialogProgressCustom? = null

    var isDialogShow = false
    /**
     * Set to true only when onCreate runs with a saved Bundle.
     */
    var isSavedInstanceState = false

    /**
     * Comes from the intent, is overwritten from the saved Bundle on recreation, and falls back to
     * the "content_id" string extra when the numeric extra is absent or zero.
     */
    private var learningMaterialId = 0
    private var courseId = 0
    /**
     * Each context id below uses 0 to mean "not in this context"; loadData, the stamp methods and
     * identification branch only on whether an id is non-zero.
     */
    private var courseSectionId = 0

    private var courseSection: ArrayList<Material>? = null
    private var slotId = 0
    private var onboardId = 0
    private var onboardSectionId = 0

    private var classId = 0
    private var playlistId = 0
    private var playlistContentId = 0
    private var learningPathId = 0
    private var learningPathSectionId = 0
    /**
     * Read from the extras, but loadData also forces it to true when a course id is set, so bindUI
     * and setToolBar then use the schedule layout.
     */
    private var isFromSchedule = false
    /**
     * Decoded from the JSON string extra; it drives the schedule toolbar's page count and the
     * previous and next targets.
     */
    private var schedulePathList: ArrayList<SchedulePath> = arrayListOf()
    /**
     * Also used as the default for its own getInt, so a missing extra keeps 0.
     */
    private var learningPathType = 0
    /**
     * An empty string means gamification uses the material's own id and code; a non-empty one
     * switches it to the learning path's id and this code.
     */
    private var learningPathExternalCode : String = ""
    /**
     * Both values come from setArticleDetail and are only handed to the adapter.
     */
    private var competencyList: ArrayList<NewCompetency>? = null
    private var challengeDetail: ChallengeDetailSummaryModel? = null

    /**
     * Receives fetchChallengeSummary requests from fetchGamification; nothing in this class
     * observes its output.
     */
    internal val gamificationViewModel by viewModel<GamificationViewModel>()

    /**
     * Supplies the gamification on/off flag and is passed into DialogCompetency.
     */
    private val pref by inject<ConfigStore>()
    internal val dict by inject<Dictionary>()
    /**
     * Set to this in bindUI before setToolBar runs, so the schedule buttons wired there always
     * find a target.
     */
    private var scheduleClickListener: ScheduleClickListener?= null

    /**
     * Font size handed to the adapter on every setAdapter call; onTextSizeChange changes it and
     * rebuilds the list.
     */
    private var textSize = 16

    /**
     * Inflates the view binding the base activity uses as binding.
     */
    override fun getViewBinding() = ActivityLearningMaterialArticleDetailBinding.inflate(layoutInflater)

    /**
     * Restores only the material id; every other id comes from parsing the intent again in
     * onCreate, which runs just before this.
     */
    private fun getSavedInstanceState(savedInstanceState: Bundle) {
        learningMaterialId = savedInstanceState.getInt(STATE_MATERIAL_ID)
    }

    /**
     * Copies every launch extra into fields. A missing int extra reads as 0 and a missing boolean
     * as false, so any field the launcher did not set stays in its "absent" state.
     */
    fun getIntentExtras() {
        intent.extras?.let { extras ->
            learningMaterialId = extras.getInt(EXTRAS_MATERIAL_ID)
            learningPathId = extras.getInt(EXTRAS_LEARNINGPATH_ID)
            learningPathSectionId = extras.getInt(EXTRAS_LEARNINGPATH_SECTION_ID)

            isFromSchedule = extras.getBoolean(EXTRAS_IS_FROM_SCHEDULE)
            // A TypeToken keeps the generic element type, which Gson needs to build SchedulePath
            // objects rather than untyped maps; a missing or empty string gives an empty list,
            // never null.
            val typSchedule = object : TypeToken<ArrayList<SchedulePath>>() {}.type
            schedulePathList = extras.getString(EXTRAS_SCHEDULE_PATH_LIST)?.takeIf { it.isNotEmpty() }?.let { Gson().fromJson<ArrayList<SchedulePath>>(it, typSchedule) } ?: arrayListOf()
            learningPathType = extras.getInt(EXTRAS_LEARNINGPATH_TYPE, learningPathType)
            learningPathExternalCode = extras.getString(EXTRAS_LEARNINGPATH_EXTERNAL_CODE) ?: ""

            // Fallback for launches that put the id as a string under "content_id"; for example
            // "42" becomes 42, and a missing key leaves 0.
            if (learningMaterialId == 0) {
                learningMaterialId = extras.getString("content_id")?.toInt() ?: 0
            }

            courseId = extras.getInt(EXTRAS_COURSE_ID)
            classId = extras.getInt(EXTRAS_CLASS_ID)

            courseSectionId = extras.getInt(EXTRAS_COURSE_SECTION_ID)
            slotId = extras.getInt(EXTRAS_SLOT_ID)
            onboardId = extras.getInt(EXTRAS_ONBOARD_ID)
            onboardSectionId = extras.getInt(EXTRAS_ONBOARD_SECTION_ID)
            learningPathId = extras.getInt(EXTRAS_LEARNINGPATH_ID)
            learningPathSectionId = extras.getInt(EXTRAS_LEARNINGPATH_SECTION_ID)
            playlistId = extras.getInt(EXTRAS_PLAYLIST_ID, 0)
            playlistContentId = extras.getInt(EXTRAS_PLAYLIST_CONTENT_ID, 0)

            // Same TypeToken decoding as the schedule list: the JSON written by
            // startActivityWithIdentify is read back into Material objects, and an absent or empty
            // string yields an empty list.
            val typ = object : TypeToken<ArrayList<Material>>() {}.type
            courseSection = extras.getString(EXTRAS_COURSE_SECTION)?.takeIf { it.isNotEmpty() }?.let { Gson().fromJson<ArrayList<Material>>(it, typ) } ?: arrayListOf()
        }
    }

    /**
     * Draws the screen from mLearningMaterial, so it must run only after setArticleDetail has
     * stored it. It is called again after a review post, so the stamp checks and every visibility
     * choice below run again each time. Within it the layout choices follow each other, and later
     * lines read or override what earlier ones set.
     */
    override fun bindUI() {
        presenter.setViewColor()
        presenter.setProgressDialog()
        scheduleClickListener = this

        // Stamping happens only when enroll_condition is present, the material has no dependency,
        // and the screen is not in a class. A null enroll_condition makes is_dependency == false
        // fail, so nothing is stamped.
        if (mLearningMaterial.enroll_condition?.is_dependency == false && classId == 0) {

            // A slot id means the article sits in a course slot, which is stamped with a
            // full-percent course stamp. Otherwise a plain stamp is sent only when there is no
            // progress yet: no transaction, label "not_start", status 0 or a null progress. For
            // example, a progress with status 1 and another label sends nothing.
            if (slotId != 0) {
                callSlotStampCourse()
            } else if (mLearningMaterial.transaction == null ||
                mLearningMaterial.transaction?.progress?.status_label == "not_start" ||
                mLearningMaterial.transaction?.progress?.status == 0 ||
                mLearningMaterial.transaction?.progress == null
            ) {
                callSlotStamp()
            }
        }

        setToolBar()
        // The top add-to-playlist button exists only outside schedule mode.
        binding.btnAddToPlaylist.visibility = if (isFromSchedule == false) View.VISIBLE else View.GONE

        // The "enroll" strip is shown when there is no progress, when enrollment has expired, or
        // when a dependency locks the material. Otherwise the enrolled layout is hidden and the
        // bottom bar offers add-to-playlist instead.
        if (mLearningMaterial.transaction?.progress == null || mLearningMaterial.enroll_condition?.code == "expired_on" || mLearningMaterial.enroll_condition?.is_dependency == true) {

            binding.layoutEnrolled.visibility = View.VISIBLE
            binding.layoutBottom.visibility = View.VISIBLE
            binding.btnBottom.visibility = View.GONE

            // Both branches put the same dictionary text for the condition code; only the expired
            // code then replaces it with "expired_on" followed by the transaction end date.
            if (mLearningMaterial.enroll_condition?.is_schedule == true) {
                binding.tvEnroll.text = mDataManager?.getDict(mLearningMaterial?.enroll_condition?.code ?: "")
            } else {
                binding.tvEnroll.text = mDataManager?.getDict(mLearningMaterial?.enroll_condition?.code ?: "")
                if (mLearningMaterial?.enroll_condition?.code == "expired_on") {
                    val expiredDate = DateTimeUtils.isoDateTimeFormat(mLearningMaterial?.transaction?.datetime_end)
                    binding.tvEnroll.text = String.format("%s %s", mDataManager?.getDict("expired_on"), DateTimeUtils.convertDateFormatToDate(expiredDate))
                }
            }

            // Both period dates are asserted non-null here, so a period missing either date throws
            // if EnrollUtils lets this branch run.
            if (EnrollUtils.isSetOpenEnrollmentText(mLearningMaterial.content_period_enroll, mLearningMaterial.enroll_condition)) {
                binding.tvDescriptionEnroll.visibility = View.VISIBLE
                binding.tvDescriptionEnroll.text = mDataManager?.getDict("open_to_enroll") + ": " + DateTimeUtils.setDateCard(
                    mLearningMaterial.content_period_enroll?.datetime_start!!, mLearningMaterial.content_period_enroll?.datetime_end!!
                )
            }

            if(mLearningMaterial.transaction?.progress_snap?.status != null){
                binding.layoutEnrolled.visibility = View.VISIBLE
            }

            // A dependency shows a lock and the condition text. The text color set here is
            // replaced by the is_clickable block further down, which always runs later in this
            // method.
            if(mLearningMaterial.enroll_condition?.is_dependency == true){
                binding.layoutEnrolled.visibility = View.VISIBLE
                binding.iconLock.visibility = View.VISIBLE
                binding.tvEnroll.text = mDataManager?.getDict(mLearningMaterial.enroll_condition?.code ?: "")
                binding.tvEnroll.setTextColorExt(R.color.primaryColor)
            }

        } else {
            binding.layoutEnrolled.visibility = View.GONE
            binding.layoutBottom.visibility = View.VISIBLE
            binding.btnAddToPlaylists.text = mDataManager?.getDict("add_to_playlist")
            binding.btnAddToPlaylists.setOnDelayClickable {
                onAddToPlaylistClicked(mLearningMaterial.content_type?.id ?: 0, mLearningMaterial.id)
            }
        }
        // The cover is chosen here, but setAdapter, called right after, sets layoutTop to GONE
        // unconditionally, so the final state is hidden.
        if (mLearningMaterial.transaction == null || mLearningMaterial.enroll_condition?.code == "expired_on") {
            binding.layoutTop.visibility = View.GONE
        } else {
            binding.layoutTop.visibility = View.VISIBLE
            binding.imgCover.setImageCenterCrop( mLearningMaterial.image)
        }

        setAdapter()

        // The enroll button tint comes from the color string the enroll condition carries; without
        // a condition the tint is left unchanged.
        mLearningMaterial.enroll_condition?.let {
            binding.btnEnroll.setBackgroundTintListExt(it.color)
        }

        // Only a clickable condition gets a click handler, so a non-clickable button shows dimmed
        // text and does nothing when tapped.
        if (mLearningMaterial.enroll_condition?.is_clickable == true) {
            binding.tvEnroll.setTextColorExt(R.color.whiteColor)
            binding.btnEnroll.setOnClickListener {
                onEnrollButtonClicked()
            }
        } else {
            binding.tvEnroll.setTextColorExt(R.color.whiteColorAlpha)
        }

        // Both playlist buttons open the same playlist picker with the material's content type id,
        // or 0 when the type is missing.
        binding.btnAddToPlaylist.setOnClickListener {
            onAddToPlaylistClicked(mLearningMaterial.content_type?.id ?: 0, mLearningMaterial.id)
        }

        // Must follow the enroll-layout branch, since it reads layoutEnrolled's final visibility:
        // the bottom playlist button appears only outside schedule mode when that strip is hidden.
        binding.btnAddToPlaylists.visibility = if (isFromSchedule == false && binding.layoutEnrolled.visibility != View.VISIBLE) View.VISIBLE else View.GONE
    }

    /**
     * Outside schedule mode this sets up the normal home toolbar. In schedule mode it hides the
     * toolbar, shows the schedule bar with page position and previous and next buttons, and blocks
     * moving onto a neighbouring "course.coniclex" entry that has has_permission == false.
     */
    override fun setToolBar() {

        if (isFromSchedule == false) {
            setToolBarHome(
                toolBar = binding.toolBar,
                viewTitle = binding.tvTitle,
                titleName = "",
                dataManager = mDataManager
            )

        }else {
            binding.layoutBottom.visibility = View.VISIBLE
            binding.btnBottom.visibility = View.GONE
            binding.viewSchedule.layoutTopSchedule.visibility = View.VISIBLE
            binding.toolBar.visibility = View.GONE

            // The current entry is the one whose slot content code equals this material's code; if
            // none matches, indexSlot is 0.
            val findSchedule = schedulePathList.find { it.slot?.content?.code == mLearningMaterial.code }
            // Next reads entry indexSlot and previous reads entry indexSlot - 2; with indexSlot =
            // 3 these are entries 3 and 1, the neighbours of entry 2.
            val indexSlot = findSchedule?.indexSlot ?: 0

            setToolBarSchedule(
                toolBar = binding.viewSchedule.layoutTopSchedule,
                titleName = mLearningMaterial.content_type?.external_code ?: "",
                dataManager = mDataManager,
                tvTitleSchedule = binding.viewSchedule.tvTitleSchedule,
                btnBackSchedule = binding.viewSchedule.btnBackSchedule,
                btnPrevious = binding.viewSchedule.btnPrevious,
                btnNext = binding.viewSchedule.btnNext,
                tvPage = binding.viewSchedule.tvPage,
                index = indexSlot,
                size = schedulePathList.size,
                isTitleNameFromDict = false
            )

            // The size check keeps the last page from indexing past the list; a locked next entry
            // gets the disabled color.
            if (indexSlot < schedulePathList.size
                && schedulePathList[indexSlot].slot?.content?.content_type?.code_sub == "course.coniclex"
                && schedulePathList[indexSlot].slot?.content?.has_permission == false
            ) {
                binding.viewSchedule.btnNext.setBackgroundColorExt(mDataManager?.getButtonDisableColor().orEmpty())
                binding.viewSchedule.btnNext.isClickable = false
            }

            // indexSlot > 1 keeps indexSlot - 2 at 0 or above before the previous entry is read.
            if ((indexSlot > 1)
                && schedulePathList[indexSlot - 2].slot?.content?.content_type?.code_sub == "course.coniclex"
                && schedulePathList[indexSlot - 2].slot?.content?.has_permission == false
            ) {
                binding.viewSchedule.btnPrevious.setBackgroundColorExt(mDataManager?.getButtonDisableColor().orEmpty())
                binding.viewSchedule.btnPrevious.isClickable = false
            }
            // setOnClickListener makes a view clickable again, which undoes isClickable = false
            // above. So the locked case is checked again inside the listener and only logged
            // there.
            binding.viewSchedule.btnNext.setOnClickListener {
                val code = schedulePathList[indexSlot].slot?.content?.content_type?.code_sub
                if (code == "course.coniclex" && schedulePathList[indexSlot].slot?.content?.has_permission == false) {
                    Logger.d("-")
                } else {
                    scheduleClickListener?.onScheduleClickedNextButton(indexSlot)
                }
            }

            // Same recheck for the previous entry, for the same reason; an allowed tap goes to
            // onScheduleClickedBackButton with the unchanged indexSlot.
            binding.viewSchedule.btnPrevious.setOnClickListener {
                val code = schedulePathList[indexSlot-2].slot?.content?.content_type?.code_sub
                if (code == "course.coniclex" && schedulePathList[indexSlot-2].slot?.content?.has_permission == false) {
                    Logger.d("-")
                } else {
                    scheduleClickListener?.onScheduleClickedBackButton(indexSlot)
                }
            }
        }
    }

    /**
     * Hands the adapter a snapshot of the current fields, with the learning progress always passed
     * as null, and attaches it to the list. It is called from bindUI and after every text size
     * change, so each call redraws from scratch with the latest textSize and review.
     */
    private fun setAdapter() {
        binding.rvItem.visibility = View.VISIBLE
        binding.layoutVpItem.visibility = View.GONE
        binding.layoutTop.visibility = View.GONE
        adapter.setAdapter(
            context = this,
            mDataManager = mDataManager,
            mLearningMaterial = mLearningMaterial,
            mLearningProgress = null,
            mRelatedMaterial = mRelatedMaterial,
            mCriteria = mCriteria,
            mBaseResponseList = mReview,
            textSize = textSize,
            isFromSchedule = isFromSchedule,
            onboardId = onboardId,
            competencyList = competencyList,
            challengeDetail = challengeDetail
        )
        // The same activity fills all seven listener slots the adapter expects.
        adapter.setUnEnrollClickListener(
            this,
            this,
                this,
                this,
                this,
                this,
                this
        )
        // A new LinearLayoutManager is set on each call, replacing any earlier one.
        val layoutManager = LinearLayoutManager(this)
        binding.rvItem.layoutManager = layoutManager
        binding.rvItem.adapter = adapter
        binding.viewBottomScheduleNavigation.root.visibility = View.GONE
    }

    /**
     * Sends a full-completion stamp (percent 100, page 1) for a course slot. A plain course stamp
     * is used when there is neither an onboard nor a learning path; otherwise onboard takes
     * priority over learning path when both ids are set.
     */
    private fun callSlotStampCourse() {
        val map: HashMap<String, Any?> = hashMapOf()
        map["action"] = 10
        map["percent"] = 100
        map["current_page"] = 1

        if (onboardId == 0 && learningPathId == 0) {
            // The unchecked cast adds no runtime check because of type erasure; the map holds no
            // null values at this point.
            presenter.callCourseSlotStamp(courseId, slotId, map as HashMap<String, Any>) { }
        } else {
            // onboard
            if (onboardId != 0) {
                presenter.callOnboardCourseSlotStamp(onboardId, onboardSectionId, courseId, slotId, map as HashMap<String, Any>)
            } else {
                presenter.callLearningPathCourseSlotStamp(learningPathId, learningPathSectionId, learningPathType, courseId, slotId, map as HashMap<String, Any>)
            }
        }
    }

    /**
     * Sends a fixed minimal content stamp: action 10, every duration 1, page 0, device "app".
     * Schedule mode stamps through the learning path schedule endpoint; outside it, an onboard id
     * picks the onboard endpoint and anything else uses the plain content endpoint.
     */
    private fun callSlotStamp() {

        if (isFromSchedule == false) {
            if (onboardId != 0) {
                presenter.callOnboardSlotStamp(
                    onboardId = onboardId,
                    onboardSectionId = onboardSectionId,
                    courseId = courseId,
                    courseSectionId = courseSectionId,
                    contentId = mLearningMaterial.id,
                    action = 10,
                    duration = 1,
                    durationUse = 1,
                    durationDiff = 1,
                    durationMax = 1,
                    device = "app",
                    current_page = 0
                )
            } else {
                presenter.callContentSlotStamp(
                    contentCode = mLearningMaterial.content_type?.code ?: "",
                    contentId = mLearningMaterial.id,
                    action = 10,
                    duration = 1,
                    durationUse = 1,
                    durationDiff = 1,
                    durationMax = 1,
                    device = "app",
                    current_page = 0
                )
            }
        } else {
            presenter.callScheduleContentSlotStamp(
                learningPathId = learningPathId,
                learningPathSectionId = learningPathSectionId,
                learningPathType = learningPathType,
                contentCode = mLearningMaterial.content_type?.code ?: "",
                contentId = mLearningMaterial.id,
                action = 10,
                duration = 1,
                durationUse = 1,
                durationDiff = 1,
                durationMax = 1,
                device = "app",
                current_page = 0
            )
        }
    }

    /**
     * Only requests a challenge summary when the material is enrolled and gamification is switched
     * on in config. With a pathway code "LP1" and learningPathId 5 it asks for (LP1, 5); with no
     * code it asks for the material's own id and the external code of its content type, or "" if
     * that is missing.
     */
    private fun fetchGamification() {

        if (EnrollUtils.isEnrolled(mLearningMaterial.transaction) && pref.getGamificationIsEnable) {
            val content = if (learningPathExternalCode != "")
                PathwayContentModel(learningPathId, learningPathExternalCode)
            else PathwayContentModel(mLearningMaterial.id, mLearningMaterial.content_type?.external_code ?: "")
            gamificationViewModel.input.fetchChallengeSummary(
                contentType = content.contentCode,
                contentId = content.contentId
            )
        }
    }

    /**
     * Does nothing without a network (the check may show its own alert). The first matching branch
     * wins: with onboardId 5 and courseId 7 only the onboard request is made. The else branch is
     * reached only in schedule mode with no onboard, course or class id.
     */
    override fun loadData() {
        if (NetWorkUtils.isNetworkAvailable(this, true, mDataManager)) {
            when {
                onboardId != 0 -> presenter.callOnboardArticleDetail(onboardId, onboardSectionId, courseId, courseSectionId, learningMaterialId)
                learningPathId != 0 && courseId != 0 -> presenter.callArticleCourseLearningPath(
                    learningPathId,
                    learningPathSectionId,
                    learningPathType,
                    courseId,
                    courseSectionId,
                    learningMaterialId
                )
                learningPathId != 0 && classId != 0 -> presenter.callArticleClassLearningPath(
                    learningPathId, learningPathSectionId, classId, slotId, learningMaterialId
                )
                courseId != 0 -> {
                    // Set before the request so that the later bindUI and setToolBar lay out the
                    // screen in schedule mode.
                    isFromSchedule = true
                    presenter.callCourseArticleDetail(courseId, courseSectionId, learningMaterialId)
                }
                classId != 0 -> presenter.callClassArticleDetail(classId, slotId, learningMaterialId)
                isFromSchedule == false -> presenter.callArticleDetail(learningMaterialId)
                else -> presenter.callArticleLearningPath(learningMaterialId, learningPathId, learningPathSectionId, learningPathType)
            }
        }
    }

    override fun loadObserveData() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
            }
        }
    }

    /**
     * The order matters: injection gives the presenter, attachView must happen before any
     * presenter call, and mDataManager must be set before identification or loadData reads it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityComponent().inject(this)
        presenter.attachView(this)
        logCurrentDisplayingFragment()
        mDataManager = dataManagerUtils.getDataManager()
        analyticsHelper.logEvent(AnalyticEvent.ScreenViewEvent("article_detail"))

        // On recreation the intent is parsed again and the material id saved in
        // onSaveInstanceState is read over it. Identification runs only on a fresh start.
        if (savedInstanceState != null) {
            isSavedInstanceState = true
            getIntentExtras()
            getSavedInstanceState(savedInstanceState)
            finishIdentification()
        } else {
            // Only a fresh start clears the picture-in-picture task; recreation skips this and
            // also skips identification.
            DisplayHelper(this).clearTaskPip()
            getIntentExtras()
            setAndStartIdentification()
        }
        loadObserveData()
    }

    /**
     * Every way back reports RESULT_OK, so the launcher's onActivityResult for request 999 sees
     * success.
     */
    override fun onBackPressed() {
        setResult(Activity.RESULT_OK)
        super.onBackPressed()
    }

    /**
     * Logs the message and leaves the user-facing handling to ServiceResult.
     */
    override fun showError(error: Throwable) {
        Logger.e(error.message.toString())
        ServiceResult.onThrowableException(this, error)
    }

    override fun setProgressDialog() {
        mDialogProgressCustom = DialogProgressCustom(this)
    }

    /**
     * Replaces the data manager used by every dictionary lookup and color in this class, then
     * colors the toolbar.
     */
    override fun setViewColor(mDataManager: DataManager) {
        this.mDataManager = mDataManager
        binding.toolBar.setBackgroundColorExt(mDataManager.getHeaderBackgroundColor()) // Top Menu
    }

    override fun showDialogProgress() {
        mDialogProgressCustom?.showDialog()
    }

    override fun hideDialogProgress() {
        mDialogProgressCustom?.dismissDialog()
    }

    /**
     * The loading view shows its spinner; hideLoading switches it back to the content.
     */
    override fun showLoading() {
        binding.loadingView.showLoading()
    }

    override fun hideLoading() {
        binding.loadingView.showContent()
    }

    /**
     * Turns a non-success HTTP code into the shared alert, using the current data manager.
     */
    override fun showRequestNotSuccess(responseCode: Int) {
        ServiceResult.onAlertError(this, responseCode, mDataManager)
    }

    /**
     * Shows the server's detail text in the error dialog, with the dialog type set to 1.
     */
    override fun setCallErrorWith(detail: String) {
        val dialog = DialogErrorMessageCustom(1, detail)
        dialog.show(supportFragmentManager, DialogErrorMessageCustom::class.java.name)
    }

    /**
     * The dialog's single action dismisses it and leaves through onBackPressed, so the caller
     * still gets RESULT_OK.
     */
    override fun showDialogEnrollClosed() {
        val dialog = DialogWarning2ButtonCustom(7, object : DialogWarning2ButtonCustom.ClickListener {
            override fun onSubmitButtonClicked(dialog: Dialog, type: Int?) {
                dialog.dismiss()
                onBackPressed()
            }
        })
        dialog.show(supportFragmentManager, DialogWarning2ButtonCustom::class.java.simpleName)
    }

    /**
     * Relaunches this screen in the same context and finishes the current one. Playlist context
     * takes priority, then learning path (which carries the schedule list and pathway code along);
     * otherwise only the id is passed. The unqualified startActivity calls resolve to the
     * companion overloads.
     */
    override fun startActivity(contentId: Int) {

        if (playlistId != 0) {
            // Uses the loaded material's id, while the learning path branch below uses the launch
            // id and the plain branch uses contentId.
            startActivityInPlaylist(this, mLearningMaterial.id, playlistId, playlistContentId)
        }else {
            // learningPathId != 0
            if (learningPathId != 0) {
                startActivity(
                    this,
                    learningMaterialId,
                    learningPathId,
                    learningPathSectionId,
                    learningPathType,
                    isFromSchedule,
                    schedulePathList,
                    learningPathExternalCode
                )
            } else {

                startActivity(
                    this, contentId
                )
            }
        }

        finish()
    }

    /**
     * Finishes before launching the enroll form and asserts the content type code is non-null, so
     * a material without one throws here.
     */
    override fun startEnrollFormActivityRequire(contentId: Int, formId: Int) {
        DisplayHelper(this).clearTaskPip()
        finish()
        EnrollFormActivity.startActivity(this, contentId, formId, learningPathType, mLearningMaterial.content_type?.code!!)
    }

    /**
     * Stores the loaded data and picks one of three paths: a transaction with status 3 goes to the
     * enroll form, content that needs no enrollment and has no transaction is enrolled and
     * reopened, and everything else is drawn by bindUI. fetchGamification runs after every path,
     * including the ones that finish the screen.
     */
    override fun setArticleDetail(
        mLearningMaterial: LearningMaterial,
        mRelatedMaterial: ArrayList<LearningMaterial>?,
        challengeDetail: ChallengeDetailSummaryModel?,
        mReview: BaseResponseList?,
        competencyList: ArrayList<NewCompetency>?
    ) {
        this.mLearningMaterial = mLearningMaterial
        this.mCriteria = this.mCriteria
        this.mReview = mReview
        this.competencyList = competencyList
        this.challengeDetail = challengeDetail

        if (!mRelatedMaterial.isNullOrEmpty()) {
            this.mRelatedMaterial = mRelatedMaterial
        }

        if (mLearningMaterial.transaction?.status == 3) {
            DisplayHelper(this).clearTaskPip()
            finish()
            // The transaction's form id is asserted non-null, so status 3 without a form throws.
            startEnrollFormActivityRequire(mLearningMaterial.id, mLearningMaterial.transaction?.form?.id!!)
        }else{
            if (!mLearningMaterial.enrollment_required && mLearningMaterial.transaction == null) {
                // Auto-enroll: when the request completes the screen finishes and reopens, so the
                // new instance loads with a transaction and reaches bindUI.
                presenter.callContentEnroll(mLearningMaterial.id) {
                    finish()
                    startActivity(mLearningMaterial.id)
                }
            }else{
                bindUI()
            }
        }

        fetchGamification()
    }

    // LearnerReviewListener
    override fun openLearnerReviewDialog(reviewMessage: ReviewMessage) {
        // The dialog reports back through onDialogReviewConfirmButtonClicked on this activity.
        val dialog = DialogReviewNewCustom(reviewMessage, this)
        dialog.show(supportFragmentManager, DialogReviewNewCustom::class.java.name)
    }

    // TagClickListener
    override fun onTagClicked(tagItem: LearningMaterial.TagContent) {
        // filterData is passed in as-is; nothing in this class adds entries to it.
        RelatedMaterialActivity.startActivity(this, tagItem.name, "tag", mLearningMaterial.id, false,  filterData , tagItem.id ?: 0)
    }

    /**
     * popupType starts as NEXT_MATERIAL and is compared against COMEPLETE in
     * onDialogAlertNewConfirmButtonClicked.
     */
    val NEXT_MATERIAL = 1
    val COMEPLETE = 2

    var popupType = NEXT_MATERIAL

    override fun onMultiTypeItemClicked(
            contentId: Int, contentType: ContentTypeLite, isSchedule: Boolean, vdoType: Int
    ) {
        // Opens the tapped item in its standalone screen chosen by the content type code; the
        // false argument is passed through unchanged.
        ContentUtils.startStandAloneActivity(this, false, contentType.code, contentId, isSchedule, vdoType)
    }

    // ReviewListener
    override fun onFilterClick() {
        // Review filtering has no action on this screen; the call is only logged.
        Logger.d("NOP")
    }

    // DialogConfirmCustom
    override fun onDialogOkButtonClicked(type: Int) {
        // Type 1 is the value onEnrollButtonClicked gives DialogConfirmCustom for cases 10 and 12,
        // so only that confirmation enrolls; the screen then reopens through startActivity.
        if (type == 1) {
            if (NetWorkUtils.isNetworkAvailable(this, true, mDataManager)) {
                presenter.callContentEnroll(learningMaterialId) {
                    startActivity(mLearningMaterial.id)
                }
            }
        }
    }

    override fun onDialogCancelButtonClicked() {
        Logger.d("NOP")
    }

    // DialogReviewCustom
    override fun onDialogReviewConfirmButtonClicked(dialog: Dialog,
                                                    message: String,
                                                    score: Int,
                                                    isEditPost: Boolean) {
        // After the post succeeds the dialog closes and the screen is rebuilt and reloaded. bindUI
        // runs again on the old material first, so its stamp checks are evaluated again before
        // loadData brings fresh data.
        presenter.callReviewPost(learningMaterialId, message, score, isEditPost) {
            dialog.dismiss()
            mReview = it
            bindUI()
            loadData()
            fetchGamification()
        }
    }

    // EnrollViewHolder.Clicklistener
    override fun onEnrolled() {
        // The adapter's enroll row behaves exactly like the enroll button.
        onEnrollButtonClicked()
    }

    /**
     * Asserts enroll_condition is non-null, so it must only be reached for materials that carry
     * one. A dependency always wins over the case value; any case not listed below does nothing.
     */
    fun onEnrollButtonClicked(){
        analyticsHelper.logEvent(AnalyticEvent.SelectItemEvent("article_detail"))
        if (mLearningMaterial.enroll_condition!!.is_dependency) {
            onShowDialogDependency()
        } else {
            when (mLearningMaterial.enroll_condition!!.case) {
                // Cases 10 and 12 ask for confirmation first; the real enrollment happens in
                // onDialogOkButtonClicked.
                10, 12 -> {
                    val dialog = DialogConfirmCustom(1,"",this)
                    dialog.show(supportFragmentManager, DialogConfirmCustom::class.java.name)
                }
                3 -> onShowDialogWaitingApprove(mLearningMaterial.enroll_condition?.content_request_id)
                4 -> onShowDialogWaitingList()
                6 -> {
                    onShowDialogRejectedByAdmin()
                }
                20 -> {
                    onShowRequestRejected(mLearningMaterial.enroll_condition?.content_request_id)
                }
                19 -> {
                    onShowRequestExpired(mLearningMaterial.enroll_condition?.content_request_id)
                }
            }
        }
    }

    fun onShowDialogWaitingList() {
        // A missing waiting number shows as 0.
        val waitingNo = mLearningMaterial.enroll_condition?.waiting_no ?: 0
        val dialog = DialogWaitingCustom(DialogWaitingCustom.WAITING_LIST, waitingNo)
        dialog.show(supportFragmentManager, DialogWaitingCustom::class.java.name)
    }

    /**
     * With no request id only an informational dialog is shown; with one, the approval flow opens
     * for that request with mode 0.
     */
    fun onShowDialogWaitingApprove(contentRequestId: Int?) {
        if (contentRequestId == null) {
            val dialog = DialogWaitingCustom(DialogWaitingCustom.WAITING_APPROVE)
            dialog.show(supportFragmentManager, DialogWaitingCustom::class.java.name)
        } else {
            ApproveFlowActivity.startActivity(this, contentRequestId,0)
        }
    }

    /**
     * Case 6 only shows an informational dialog; it has no follow-up action.
     */
    fun onShowDialogRejectedByAdmin() {
        val dialog = DialogWaitingCustom(DialogWaitingCustom.REJECTED_BY_ADMIN)
        dialog.show(supportFragmentManager, DialogWaitingCustom::class.java.name)
    }

    /**
     * Same pattern as the waiting-approve case, with mode 1 for the approval flow.
     */
    fun onShowRequestExpired(contentRequestId: Int?) {
        if (contentRequestId == null) {
            val dialog = DialogWaitingCustom(DialogWaitingCustom.REQUEST_REJECTED)
            dialog.show(supportFragmentManager, DialogWaitingCustom::class.java.name)
        } else {
            ApproveFlowActivity.startActivity(this, contentRequestId, 1)
        }
    }

    /**
     * Same pattern again, with mode 2 for the approval flow.
     */
    fun onShowRequestRejected(contentRequestId: Int?) {
        if (contentRequestId == null) {
            val dialog = DialogWaitingCustom(DialogWaitingCustom.REJECTED)
            dialog.show(supportFragmentManager, DialogWaitingCustom::class.java.name)
        } else {
            ApproveFlowActivity.startActivity(this, contentRequestId, 2)
        }
    }

    /**
     * Inside a learning path the prerequisite screen gets the path context: the course id and
     * "course.course" when a course is set, otherwise the material id and "material.article".
     * Outside a path only the material id and article type are sent.
     */
    fun onShowDialogDependency() {

        if (learningPathId != 0) {
            PrerequisiteActivity.startActivity(
                this,
                learningPathId,
                learningPathSectionId,
                if (courseId != 0) courseId else mLearningMaterial.id,
                0,
                learningPathType,
                if (courseId != 0) "course.course" else "material.article",
                slotId,
                schedulePathList
            )
        } else {
            PrerequisiteActivity.startActivity(this, mLearningMaterial.id, "material.article")
        }
    }

    override fun onScheduleClickedNextButton(index: Int) {
        // Index is the indexSlot from setToolBar, so the entry at that position is the next page;
        // the slot is asserted non-null.
        MaterialUtils.startLearningPathScheduleMaterial(this, schedulePathList[index].slot!!, schedulePathList[index].materialId, learningPathId, learningPathType, schedulePathList, "NEXT_ANIM")
    }

    override fun onScheduleClickedBackButton(index: Int){
        // indexSlot - 2 is the previous page, matching the guard in setToolBar.
        MaterialUtils.startLearningPathScheduleMaterial(this, schedulePathList[index - 2].slot!!,
            schedulePathList[index - 2].materialId, learningPathId, learningPathType, schedulePathList, "BACK_ANIM")
    }

    // DialogTextSizeCustom
    override fun onTextSizeChange(operation: Int) {
        textSize += operation
        if (textSize < 10) {
            textSize = 8
        } else if (textSize > 32) {
            textSize = 32
        }
        setAdapter()
    }

    // LearningMaterialListFragment.FragmentBackListener
    override fun onBackPresssed() {
        // Pops the fragment back stack instead of closing the activity.
        supportFragmentManager.popBackStack()
    }

    /**
     * Runs at the end of identification, or directly when none is needed. Playlist context without
     * a learning path swaps the bottom area to the playlist tab bar; every path then ends in
     * loadData.
     */
    override fun finishIdentification() {
        if (playlistId != 0 && learningPathId == 0) {
            binding.layoutBottom.visibility = View.VISIBLE
            binding.btnBottom.visibility = View.GONE
            binding.viewBottomScheduleNavigation.root.visibility = View.GONE

            PlaylistTabBar(binding.viewBottomPlaylistNavigation.root, mDataManager, this, lifecycle).setPlaylistBottomTabBar(
                playlistId,
                playlistContentId
            )
        }
        loadData()
    }

    /**
     * Created during construction with this activity as its listener.
     */
    private val identification = IdentificationHelper(this)

    /**
     * Identification is needed only for a course slot reached directly, meaning course, section
     * and slot ids are all set and neither an onboard nor a learning path id is. For example
     * courseId 7, section 2, slot 9 starts it; adding onboardId 5 skips straight to loading.
     */
    override fun setAndStartIdentification() {
        if (courseId != 0 && courseSectionId != 0 && slotId != 0 && onboardId == 0 && learningPathId == 0) {
            identification.startIdentification(
                courseId,
                courseSectionId,
                slotId,
                mDataManager,
                lifecycle,
                this,
                supportFragmentManager
            )
        } else {
            finishIdentification()
        }
    }

    override fun onAddToPlaylistClicked(contentTypeId: Int, contentId: Int, position: Int) {
        // The position argument is not used; only the type and content ids are passed on.
        SelectPlaylistActivity.startActivity(this, contentTypeId, contentId)
    }

    /**
     * Initialised after the class body lines above it, but only read on a tag click, by which time
     * construction has finished.
     */
    var filterData = HashMap<String, Any?>()

    /**
     * Both handled items still fall through to super, which gets the last word on the return
     * value.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menuItemTextSize -> {
                val dialog = DialogTextSizeCustom(this)
                dialog.show(supportFragmentManager, DialogTextSizeCustom::class.java.name)
            }
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onClickCompetency(newCompetency: NewCompetency) {
        // Shows the tapped competency in a dialog built from config and dictionary.
        val dialog = DialogCompetency(pref, dict, newCompetency)
        dialog.show(supportFragmentManager, DialogCompetency::class.java.name)
    }

    override fun onChallengeDetailDashboardItemClick(contentId: Int, contentTypeCode: String, isEnrolled: Boolean) {
        // The isEnrolled flag is not passed on; only the type code and id pick the challenge.
        ChallengeDetailActivity.navigate(this, contentTypeCode, contentId)
    }

    /**
     * Reads mLearningMaterial, so the menu must not be built before the article is stored. The
     * first item is hidden when there is no progress. Each icon is mutated before tinting so the
     * color filter stays on this menu's drawable instead of the shared one, and every icon takes
     * the header text color.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_main, menu)
        mLearningMaterial.transaction?.progress ?: run {
            menu.getItem(0).isVisible = false
        }
        for (i in 0 until menu.size()) {
            val menuItem = menu.getItem(i)
            val drawable = menuItem.icon
            drawable?.mutate()
            drawable?.setColorFilter(Color.parseColor(mDataManager?.getHeaderTextColor()), PorterDuff.Mode.SRC_ATOP)
        }
        return true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only the material id survives recreation; the other ids are taken from the intent again.
        outState.putInt(STATE_MATERIAL_ID, learningMaterialId)
    }

    // DialogNewAlertCustom2
    override fun onDialogAlertNewCancelButtonClicked() {
        // NOP
    }

    override fun onDialogAlertNewConfirmButtonClicked(textHeader: String) {
        // Leaves the screen only when popupType is COMEPLETE and a course id is set; in every
        // other case the confirm does nothing.
        if(popupType == COMEPLETE && courseId != 0) {
            onBackPressed()
        }
    }

    /**
     * Called after a stamp succeeds: keeps the new progress, asks for gamification again and
     * updates the adapter in place without a full setAdapter.
     */
    override fun onStampSuccess(progress: BaseProgress) {
        mLearningStampProgress = progress
        fetchGamification()
        adapter.setProgress(progress)
    }

    /**
     * Every launch from this class uses request code 999. RESULT_OK reloads the article. Any other
     * result comes from identification: if the photo step finished and verification is turned off,
     * the app returns to a cleared MainActivity; if it finished with verification on, the helper
     * receives the new status; otherwise identification starts again.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val mOnIdenPhotoFinish = data?.getBooleanExtra("onIdenPhotoFinish",false)
        val mIdenStatus = data?.getParcelableExtra<IdentifyStatus>("newIdenStatus")
        val mStepId = data?.getIntExtra("belongIn", 0)
        // Defaults to true both when the extra is missing and when data is null, so only an
        // explicit false takes the return-to-main path.
        val mIsVerify = data?.getBooleanExtra("EXTRAS_IS_VERIFY_STEP_ID", true) ?: true

        if (requestCode == 999) {
            if(resultCode == Activity.RESULT_OK){
                loadData()
            } else {
                Logger.d("-------------------------- onActivityResult Article REQUEST_REFLESH")
                if (mOnIdenPhotoFinish == true) {
                    if (!mIsVerify) {
                        finish()
                        MainActivity.startActivity(this, isClearTask = true)
                    } else {
                        Logger.d("-------------------------- onActivityResult Article REQUEST_REFLESH  onIdenPhotoFinish")
                        mIdenStatus?.let {
                            identification.setValidateComplete(it)
                        }
                    }
                } else {
                    setAndStartIdentification()
                }
            }
        }
    }

    /**
     * Extra keys shared by the launch helpers below and getIntentExtras; each helper sets only the
     * keys for its own context, leaving the rest to read as 0, false or empty.
     */
    companion object {

        const val EXTRAS_MATERIAL_ID = "EXTRAS_MATERIAL_ID"
        const val EXTRAS_COURSE_ID = "EXTRAS_COURSE_ID"
        const val EXTRAS_CLASS_ID = "EXTRAS_CLASS_ID"
        const val EXTRAS_COURSE_SECTION_ID = "EXTRAS_COURSE_SECTION_ID"
        const val EXTRAS_SLOT_ID = "EXTRAS_SLOT_ID"
        const val EXTRAS_ONBOARD_ID = "EXTRAS_ONBOARD_ID"
        const val EXTRAS_ONBOARD_SECTION_ID = "EXTRAS_ONBOARD_SECTION_ID"
        const val EXTRAS_LEARNINGPATH_ID = "EXTRAS_LEARNINGPATH_ID"
        const val EXTRAS_LEARNINGPATH_SECTION_ID = "EXTRAS_LEARNINGPATH_SECTION_ID"
        const val EXTRAS_PLAYLIST_ID = "EXTRAS_PLAYLIST_ID"
        const val EXTRAS_PLAYLIST_CONTENT_ID = "EXTRAS_PLAYLIST_CONTENT_ID"
        const val EXTRAS_COURSE_SECTION = "EXTRAS_COURSE_SECTION"

        const val EXTRAS_IS_FROM_SCHEDULE = "EXTRAS_IS_FROM_SCHEDULE"
        const val EXTRAS_SCHEDULE_PATH_LIST = "EXTRAS_SCHEDULE_PATH_LIST"
        const val EXTRAS_LEARNINGPATH_TYPE = "EXTRAS_LEARNINGPATH_TYPE"
        const val EXTRAS_LEARNINGPATH_EXTERNAL_CODE = "EXTRAS_LEARNINGPATH_EXTERNAL_CODE"
        const val STATE_MATERIAL_ID = "STATE_MATERIAL_ID"
        const val STATE_SLOT_ID = "STATE_SLOT_ID"

        /**
         * Opens the article with only its id. When a fragment is given the result goes to that
         * fragment; otherwise it goes to the activity.
         */
        fun startActivity(activity: Activity,
                          learningMaterialId: Int,
                          fragment: Fragment? = null) {
            val intent = Intent(activity, LearningMaterialArticleDetailActivity::class.java).apply {
                putExtra(EXTRAS_MATERIAL_ID, learningMaterialId)
            }
            if (fragment != null) {
                fragment.startActivityForResult(intent, 999)
            } else
                activity.startActivityForResult(intent, 999)
        }

        /**
         * Learning path launch; the schedule list travels as a Gson JSON string and is decoded in
         * getIntentExtras.
         */
        fun startActivity(activity: Activity,
                          learningMaterialId: Int,
                          learningPathId: Int,
                          learningPathSectionId: Int,
                          learningPathType: Int,
                          isFromSchedule: Boolean,
                          schedulePathList: ArrayList<SchedulePath> = arrayListOf(),
                          learningPathExternalCode : String = ""
        ) {
            val intent = Intent(activity, LearningMaterialArticleDetailActivity::class.java).apply {
                putExtra(EXTRAS_MATERIAL_ID, learningMaterialId)
                putExtra(EXTRAS_LEARNINGPATH_ID, learningPathId)
                putExtra(EXTRAS_LEARNINGPATH_SECTION_ID, learningPathSectionId)
                putExtra(EXTRAS_LEARNINGPATH_EXTERNAL_CODE, learningPathExternalCode)
                putExtra(EXTRAS_IS_FROM_SCHEDULE, isFromSchedule)
                putExtra(EXTRAS_SCHEDULE_PATH_LIST, Gson().toJson(schedulePathList))
                putExtra(EXTRAS_LEARNINGPATH_TYPE, learningPathType)
            }
            activity.startActivityForResult(intent, 999)
        }

        /**
         * Class launch: class and slot ids, plus optional learning path ids; together they select
         * the class branches of loadData.
         */
        fun startActivity(activity: Activity,
                          learningMaterialId: Int,
                          classId: Int,
                          slotId: Int,
                          learningPathId: Int = 0,
                          learningPathSectionId: Int = 0) {
            val intent = Intent(activity, LearningMaterialArticleDetailActivity::class.java).apply {
                putExtra(EXTRAS_MATERIAL_ID, learningMaterialId)
                putExtra(EXTRAS_CLASS_ID, classId)
                putExtra(EXTRAS_SLOT_ID, slotId)
                putExtra(EXTRAS_LEARNINGPATH_ID, learningPathId)
                putExtra(EXTRAS_LEARNINGPATH_SECTION_ID, learningPathSectionId)
            }
            activity.startActivityForResult(intent, 999)
        }

        /**
         * Besides opening the article, it marks the launching activity's own result as RESULT_OK,
         * which its caller receives when it later finishes.
         */
        fun startActivityInPlaylist(activity: Activity,
                                    learningMaterialId: Int,
                                    playlistId: Int,
                                    playlistContentId: Int) {
            val intent = Intent(activity, LearningMaterialArticleDetailActivity::class.java).apply {
                putExtra(EXTRAS_MATERIAL_ID, learningMaterialId)
                putExtra(EXTRAS_PLAYLIST_ID, playlistId)
                putExtra(EXTRAS_PLAYLIST_CONTENT_ID, playlistContentId)
            }
            activity.startActivityForResult(intent, 999)
            activity.setResult(Activity.RESULT_OK)
        }

        /**
         * Course-slot launch; courseId, courseSectionId and slotId all non-zero, with onboard and
         * learning path ids both 0, is the combination for which setAndStartIdentification runs
         * identification.
         */
        fun startActivityWithIdentify(activity: Activity,
                                      learningMaterialId: Int,
                                      courseId: Int,
                                      courseSectionId: Int,
                                      slotId: Int,
                                      onboardId: Int,
                                      onboardSectionId: Int,
                                      learningPathId: Int,
                                      learningPathSectionId: Int,
                                      learningPathType: Int,
                                      courseSection: ArrayList<Material>) {
            val intent = Intent(activity, LearningMaterialArticleDetailActivity::class.java).apply {
                putExtra(EXTRAS_MATERIAL_ID, learningMaterialId)
                putExtra(EXTRAS_COURSE_ID, courseId)
                putExtra(EXTRAS_COURSE_SECTION_ID, courseSectionId)
                putExtra(EXTRAS_SLOT_ID, slotId)
                putExtra(EXTRAS_ONBOARD_ID, onboardId)
                putExtra(EXTRAS_ONBOARD_SECTION_ID, onboardSectionId)
                putExtra(EXTRAS_LEARNINGPATH_ID, learningPathId)
                putExtra(EXTRAS_LEARNINGPATH_SECTION_ID, learningPathSectionId)
                putExtra(EXTRAS_LEARNINGPATH_TYPE, learningPathType)
                putExtra(EXTRAS_COURSE_SECTION, Gson().toJson(courseSection))
            }
            activity.startActivityForResult(intent, 999)
        }
    }
}
