/*
 * Shows one survey's detail screen and sends the user on to take it or to the next material.
 * Callers open it through the companion launchers, which pack ids into extras. onCreate reads them
 * back in getIntentExtras, runs the identification step for some course surveys, and then loadData
 * picks one presenter request by contentType. The presenter answers through setSurveyDetail, which
 * stores the survey, may work out the next material and raise a popup, and rebuilds the list.
 * Results from the survey form, Likert survey or identification come back through onActivityResult
 * or takeSurveyResultCallback, and lead to a reload, a local refresh or finishing the screen.
 */
package com.talsazo.hrd.ui.main.content.minor.survey.detail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.Window
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.base.mvp.BaseActivity
import com.talsazo.hrd.custom.dialog.custom.DialogNewAlertCustom2
import com.talsazo.hrd.custom.dialog.custom.DialogRequestNotSuccessCustom
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.classes.SessionMaterial
import com.talsazo.hrd.data.model.response.success.identification.IdentifyStatus
import com.talsazo.hrd.data.model.response.success.material.Material
import com.talsazo.hrd.data.model.response.success.material.SchedulePath
import com.talsazo.hrd.data.model.response.success.material.Slot
import com.talsazo.hrd.data.model.response.success.pathway.PathwayContentModel
import com.talsazo.hrd.data.model.response.success.survey.Survey
import com.talsazo.hrd.data.model.ui.play.ChallengeDetailSummaryModel
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.ViewRecyclerviewToolbarBottomClickBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.extension.setScrollListenerBottomLayout
import com.talsazo.hrd.helper.SpacesItemDecoration
import com.talsazo.hrd.ui.main.MainActivity
import com.talsazo.hrd.ui.main.content.minor.form.survey.SurveyFormActivity
import com.talsazo.hrd.ui.main.content.minor.identification.IdentificationHelper
import com.talsazo.hrd.ui.main.content.minor.likertsurvey.LikertSurveyActivity
import com.talsazo.hrd.ui.main.content.minor.material.activity.type.file.MeterialFileClicked
import com.talsazo.hrd.ui.main.content.minor.playlist.addtoplaylist.SelectPlaylistActivity
import com.talsazo.hrd.ui.main.content.minor.playlist.tabbar.PlaylistTabBar
import com.talsazo.hrd.ui.main.content.minor.prerequisite.PrerequisiteActivity
import com.talsazo.hrd.ui.main.content.minor.survey.detail.viewholder.header.SurveyDetailHeaderViewHolder
import com.talsazo.hrd.ui.main.menu.mylibrary.gamification.main.GamificationViewModel
import com.talsazo.hrd.ui.main.play.OnChallengeDetailDashboardListener
import com.talsazo.hrd.ui.main.play.detail.ChallengeDetailActivity
import com.talsazo.hrd.util.LearningPlaylistUtils
import com.talsazo.hrd.util.LogUtil
import com.talsazo.hrd.util.MaterialUtils
import com.talsazo.hrd.util.NetWorkUtils
import com.talsazo.hrd.util.SurveyUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.launch
import analytics.AnalyticEvent
import app.config.ConfigStore
import dictionary.Dictionary
import javax.inject.Inject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

/**
 * Serves as the presenter's view and as the listener for the header's take-survey button,
 * identification, playlists, the alert dialog, file clicks and challenge items, so the interface
 * methods below run as callbacks from those parts.
 */
class SurveyDetailActivity : BaseActivity<ViewRecyclerviewToolbarBottomClickBinding>(), SurveyDetailView, SurveyDetailHeaderViewHolder.TakeSurveyClickListener, IdentificationHelper.Listener, LearningPlaylistUtils.AddContentToPlaylist, DialogNewAlertCustom2.ClickListener, MeterialFileClicked, OnChallengeDetailDashboardListener {
    /**
     * Supplies the layout binding; every binding.* access in this class refers to views of this
     * one layout.
     */
    override fun getViewBinding(): ViewRecyclerviewToolbarBottomClickBinding {
        return ViewRecyclerviewToolbarBottomClickBinding.inflate(layoutInflater)
    }

    /**
     * Filled by activityComponent().inject in onCreate, which runs before attachView and before
     * any other use of presenter.
     */
    @Inject
    lateinit var presenter: SurveyDetailPresenter
    /**
     * Used only in setSurveyDetail, and only when the gamification flag read from pref is on.
     */
    internal val gamificationViewModel: GamificationViewModel by viewModel()
    private val pref: ConfigStore by inject()

    /**
     * Set only in setSurveyDetail or replaced by takeSurveyResultCallback. Reading it before the
     * first presenter answer throws UninitializedPropertyAccessException, which is why
     * onBackPressed checks isInitialized first.
     */
    internal lateinit var mSurveyDetail: Survey
    /**
     * Stays null unless the presenter passes a challenge summary, and is handed to the adapter as
     * is.
     */
    private var challengeDetail:ChallengeDetailSummaryModel?= null
    internal val dict: Dictionary by inject()
    private val mDataManager: DataManager by inject()
    /**
     * 0 means the extra was missing; getIntentExtras then falls back to the string extra
     * "content_id".
     */
    private var surveyId: Int = 0
    private var contentId: Int = 0
    private var contentSectionId: Int = 0
    /**
     * Drives the routing in loadData, onTakeSurveyClicked, setSurveyDetail and the popup confirm.
     * It stays "" when the extra is missing, and then loadData sends no request.
     */
    private var contentType: String = ""
    private var sessionId: Int = 0
    private var onboardId: Int = 0
    private var onboardSectionId: Int = 0
    private var learningPathId: Int = 0
    private var learningPathSectionId: Int = 0
    private var learningPathType: Int = 0
    /**
     * When non-empty, it replaces the survey's own id and code in the gamification request made by
     * setSurveyDetail.
     */
    private var learningPathExternalCode: String = ""

    /**
     * Non-zero selects the course-section routes in loadData and turns on identification and
     * next-material lookup for standalone courses.
     */
    private var courseSectionId: Int = 0
    /**
     * Decoded from a JSON extra; it becomes an empty list when the extra is missing or empty, so
     * it is never null after getIntentExtras.
     */
    private var courseSection: ArrayList<Material>? = null
    private var slotId: Int = 0
    private var externalId: Int = 0
    /**
     * Material that the next-material popup leads to. setSurveyDetail sets it before showing that
     * popup, and the confirm handler reads it with !!.
     */
    var mMaterial: Material? = null
    /**
     * Slot paired with mMaterial, set by setSurveyDetail and read with !! when the next-material
     * popup is confirmed.
     */
    var mSlot: Slot? = null
    private var playlistId: Int = 0
    private var playlistContentId: Int = 0
    /**
     * Switches setToolBar from the plain toolbar to the schedule bar with previous and next
     * buttons.
     */
    private var isFromSchedule: Boolean = false
    /**
     * Turned on by setAdapter for "survey.survey" content and never set back to false within this
     * class.
     */
    private var isStandAlone: Boolean = false
    /**
     * Schedule entries decoded from JSON in getIntentExtras; an empty list shows no schedule
     * neighbours.
     */
    private var schedulePathList: ArrayList<SchedulePath> = ArrayList()
    /**
     * Event session data received as a Parcelable, searched in setSurveyDetail to find the current
     * and next slot of an event.
     */
    private var classSection: SessionMaterial? = null
    /**
     * Built with this activity as its listener, so the helper reports back through
     * finishIdentification.
     */
    val identification = IdentificationHelper(this)

    /**
     * When true, a successful result for request code 103 closes this screen with RESULT_OK
     * instead of reloading.
     */
    private var isFromAdditional = false

    /**
     * Registered as a field initializer, so registration happens during construction, before the
     * activity reaches STARTED, which the result API requires. On RESULT_OK it marks a copy of the
     * current survey as submitted and rebuilds the list locally, without a new request and without
     * the next-material logic in setSurveyDetail.
     */
    private val takeSurveyResultCallback =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                // copy keeps every other field of the survey and replaces only is_submit.
                mSurveyDetail = this.mSurveyDetail.copy(
                    is_submit = true
                )
                this.setAdapter()
                this.setRecyclerView()
            }
        }
    /**
     * Holds the type of the dialog on screen, so that the shared confirm callback knows what to
     * do. It starts at 1, the same value as POPUP_TYPE_NEXT_MATERIAL.
     */
    var popupType = 1


    /**
     * Injected together with presenter in onCreate, then filled by setAdapter and attached to the
     * list in setRecyclerView.
     */
    @Inject
    lateinit var adapter: SurveyDetailAdapter

    /**
     * Requires mSurveyDetail to be set. It rebuilds the adapter's data from the current fields and
     * then scrolls back to the top, so after each refresh the user sees the header first.
     */
    fun setAdapter() {

        if (contentType == "survey.survey") {
            isStandAlone = true
        }
        adapter.setAdapter(
            this,
            mDataManager,
            mSurveyDetail,
            contentType,
            challengeDetail,
            isFromSchedule,
            isStandAlone,
        )
        // This activity is passed for all three listener parameters, so the adapter's clicks land
        // in the overrides of this class.
        adapter.setClickListener(this,this,this)

        // Posted to the RecyclerView so the scroll runs after the new data has been laid out.
        binding.rvItem.post {
            binding.rvItem.smoothScrollToPosition(0)
        }
        // Expands the app bar with animation, in step with the scroll back to the top.
        binding.appBarLayout.setExpanded(true,true)

    }

    /**
     * Extra keys are shared between the launchers and getIntentExtras. A key that a launcher
     * leaves out reads back as 0, false or the default shown in getIntentExtras.
     */
    companion object {

        internal const val EXTRAS_SURVEY_ID = "EXTRAS_SURVEY_ID"
        internal const val EXTRAS_CONTENT_ID = "EXTRAS_CONTENT_ID"
        internal const val EXTRAS_CONTENT_SECTION_ID = "EXTRAS_CONTENT_SECTION_ID"
        internal const val EXTRAS_CONTENT_TYPE = "EXTRAS_CONTENT_TYPE"
        internal const val EXTRAS_COURSE_SECTION_ID = "EXTRAS_COURSE_SECTION_ID"
        internal const val EXTRAS_SLOT_ID = "EXTRAS_SLOT_ID"
        internal const val EXTRAS_PLAYLIST_ID = "EXTRAS_PLAYLIST_ID"
        internal const val EXTRAS_PLAYLIST_CONTENT_ID = "EXTRAS_PLAYLIST_CONTENT_ID"

        const val EXTRAS_EXTERNAL_ID = "EXTRAS_EXTERNAL_ID"

        const val EXTRAS_SESSION_ID = "EXTRAS_SESSION_ID"
        internal const val EXTRAS_ONBOARD_ID = "EXTRAS_ONBOARD_ID"
        internal const val EXTRAS_ONBOARD_SECTION_ID = "EXTRAS_ONBOARD_SECTION_ID"
        internal const val EXTRAS_LEARNINGPATH_ID = "EXTRAS_LEARNINGPATH_ID"
        internal const val EXTRAS_LEARNINGPATH_SECTION_ID = "EXTRAS_LEARNINGPATH_SECTION_ID"
        const val EXTRAS_LEARNINGPATH_TYPE = "EXTRAS_LEARNINGPATH_TYPE"
        const val EXTRAS_LEARNINGPATH_EXTERNAL_CODE = "EXTRAS_LEARNINGPATH_EXTERNAL_CODE"

        const val EXTRAS_COURSE_SECTION = "EXTRAS_COURSE_SECTION"

        const val EXTRAS_IS_FROM_SCHEDULE = "EXTRAS_IS_FROM_SCHEDULE"
        const val EXTRAS_SCHEDULE_PATH_LIST = "EXTRAS_SCHEDULE_PATH_LIST"
        const val EXTRAS_CLASS_SECTION = "EXTRAS_CLASS_SECTION"

        const val EXTRAS_IS_FORM_ADDITIONAL = "EXTRAS_IS_FORM_ADDITIONAL"

        /**
         * Values stored in popupType by showPopupAlert and compared in
         * onDialogAlertNewConfirmButtonClicked.
         */
        private const val POPUP_TYPE_NEXT_MATERIAL = 1
        private const val POPUP_TYPE_COMEPLETE = 2

        /**
         * Simplest launcher: only survey id and content type. Request code 999 is the one handled
         * in the 999 branch of onActivityResult of the calling screen. When a fragment is given,
         * that fragment receives the result instead of the activity.
         */
        fun startActivity(
            activity: Activity,
            surveyId: Int,
            contentType: String,
            fragment: Fragment? = null,
        ) {

            val intent = Intent(activity, SurveyDetailActivity::class.java)
            intent.putExtra(EXTRAS_SURVEY_ID, surveyId)
            intent.putExtra(EXTRAS_CONTENT_TYPE, contentType)

            if (fragment != null) {
                fragment.startActivityForResult(intent, 999)
            } else {
                activity.startActivityForResult(intent, 999)
            }
        }

        /**
         * Launcher for scheduled, learning-path and class contexts. A null
         * learningPathExternalCode is stored as null and reads back as "" in getIntentExtras.
         */
        fun startActivity(
            activity: Activity,
            surveyId: Int,
            contentId: Int,
            contentSectionId: Int = 0,
            sessionId: Int = 0,
            learningPathId: Int = 0,
            learningPathSectionId: Int = 0,
            learningPathType: Int = 0,
            learningPathExternalCode: String? = "",
            contentType: String,
            isFromSchedule: Boolean = false,
            schedulePathList: ArrayList<SchedulePath> = ArrayList(),
            slotId: Int = 0,
            mSectionList: SessionMaterial? = null,
            isFromAdditional: Boolean = false,
        ) {

            val intent = Intent(activity, SurveyDetailActivity::class.java)

            intent.putExtra(EXTRAS_SURVEY_ID, surveyId)
            intent.putExtra(EXTRAS_CONTENT_ID, contentId)
            intent.putExtra(EXTRAS_CONTENT_SECTION_ID, contentSectionId)
            intent.putExtra(EXTRAS_SESSION_ID, sessionId)
            intent.putExtra(EXTRAS_LEARNINGPATH_ID, learningPathId)
            intent.putExtra(
                EXTRAS_LEARNINGPATH_SECTION_ID,
                learningPathSectionId,
            )
            intent.putExtra(EXTRAS_CONTENT_TYPE, contentType)
            intent.putExtra(EXTRAS_IS_FROM_SCHEDULE, isFromSchedule)
            // The schedule list travels as a JSON string and is decoded in getIntentExtras with a
            // TypeToken.
            intent.putExtra(
                EXTRAS_SCHEDULE_PATH_LIST,
                Gson().toJson(schedulePathList),
            )
            intent.putExtra(EXTRAS_LEARNINGPATH_TYPE, learningPathType)
            intent.putExtra(EXTRAS_LEARNINGPATH_EXTERNAL_CODE, learningPathExternalCode)

            intent.putExtra(EXTRAS_SLOT_ID, slotId)
            intent.putExtra(EXTRAS_IS_FORM_ADDITIONAL, isFromAdditional)
            // Stored as a Parcelable and read back with getParcelable under the same key.
            intent.putExtra(EXTRAS_CLASS_SECTION, mSectionList)

            activity.startActivityForResult(intent, 999)
        }

        /**
         * Course launcher for onboard or learning-path contexts; courseId is stored under the
         * content id key, so inside this screen it becomes contentId.
         */
        fun startActivity(
            activity: Activity,
            surveyId: Int,
            courseId: Int,
            onboardId: Int,
            onboardSectionId: Int,
            learningPathId: Int,
            learningPathSectionId: Int,
            learningPathType: Int,
            courseSectionId: Int,
            contentType: String,
            slotId: Int,
            isFromAdditional: Boolean = false
        ) {
            val intent = Intent(activity, SurveyDetailActivity::class.java)
            intent.putExtra(EXTRAS_SURVEY_ID, surveyId)
            intent.putExtra(EXTRAS_CONTENT_ID, courseId)
            intent.putExtra(EXTRAS_CONTENT_TYPE, contentType)
            intent.putExtra(EXTRAS_ONBOARD_ID, onboardId)
            intent.putExtra(EXTRAS_ONBOARD_SECTION_ID, onboardSectionId)
            intent.putExtra(EXTRAS_LEARNINGPATH_ID, learningPathId)
            intent.putExtra(EXTRAS_LEARNINGPATH_SECTION_ID, learningPathSectionId)

            intent.putExtra(EXTRAS_COURSE_SECTION_ID, courseSectionId)
            intent.putExtra(EXTRAS_LEARNINGPATH_TYPE, learningPathType)

            intent.putExtra(EXTRAS_SLOT_ID, slotId)
            intent.putExtra(EXTRAS_IS_FORM_ADDITIONAL, isFromAdditional)

            activity.startActivityForResult(intent, 999)
        }

        /**
         * A nullable contentId is boxed; a null value reads back as 0 through getInt. The result
         * goes to the given launcher rather than to a request code.
         */
        fun startActivity(
            activity: Activity,
            surveyId: Int,
            contentId: Int?,
            contentType: String,
            isFromAdditional: Boolean = false,
            launcher: ActivityResultLauncher<Intent>
        ) {
            val intent = Intent(activity, SurveyDetailActivity::class.java)
            intent.putExtra(EXTRAS_SURVEY_ID, surveyId)
            intent.putExtra(EXTRAS_CONTENT_ID, contentId)
            intent.putExtra(EXTRAS_CONTENT_TYPE, contentType)
            intent.putExtra(EXTRAS_IS_FORM_ADDITIONAL, isFromAdditional)
            launcher.launch(intent)
        }

        /**
         * Same extras as the launcher above, but returns the result through request code 999 to
         * the fragment if given, else to the activity.
         */
        fun startActivity(
            activity: Activity,
            surveyId: Int,
            contentId: Int?,
            contentType: String,
            isFromAdditional: Boolean = false,
            fragment: Fragment? = null,
        ) {

            val intent = Intent(activity, SurveyDetailActivity::class.java)
            intent.putExtra(EXTRAS_SURVEY_ID, surveyId)
            intent.putExtra(EXTRAS_CONTENT_ID, contentId)
            intent.putExtra(EXTRAS_CONTENT_TYPE, contentType)
            intent.putExtra(EXTRAS_IS_FORM_ADDITIONAL, isFromAdditional)

            if (fragment != null) {
                fragment.startActivityForResult(intent, 999)
            } else {
                activity.startActivityForResult(intent, 999)
            }
        }

        /**
         * Playlist launcher; the playlist ids later make finishIdentification show the playlist
         * bottom bar.
         */
        fun startActivityInPlaylist(
            activity: Activity,
            surveyId: Int,
            contentType: String,
            playlistId: Int,
            playlistContentId: Int
        ) {
            val intent = Intent(activity, SurveyDetailActivity::class.java)
            intent.putExtra(EXTRAS_SURVEY_ID, surveyId)
            intent.putExtra(EXTRAS_CONTENT_TYPE, contentType)
            intent.putExtra(EXTRAS_PLAYLIST_ID, playlistId)
            intent.putExtra(EXTRAS_PLAYLIST_CONTENT_ID, playlistContentId)
            activity.startActivityForResult(intent, 999)
            // Sets RESULT_OK on the calling activity right after launching, so the caller's own
            // result is already OK whatever this screen returns.
            activity.setResult(Activity.RESULT_OK)
        }

        /**
         * Course launcher that carries the whole section list. The course section id comes from
         * mMaterial.id, and the list is sent as JSON. With a non-zero slot, these extras let
         * setAndStartIdentification run identification and let setSurveyDetail find the next
         * material.
         */
        fun startActivityWithIdentify(
            activity: Activity,
            surveyId: Int,
            slotId: Int,
            mMaterial: Material,
            courseId: Int,
            onboardId: Int,
            onboardSectionId: Int,
            learningPathId: Int,
            learningPathSectionId: Int,
            learningPathType: Int,
            contentType: String,
            courseSection: ArrayList<Material>,
        ) {
            val intent = Intent(activity, SurveyDetailActivity::class.java)

            intent.putExtra(EXTRAS_SURVEY_ID, surveyId)

            intent.putExtra(EXTRAS_COURSE_SECTION_ID, mMaterial.id)
            intent.putExtra(EXTRAS_SLOT_ID, slotId)

            intent.putExtra(EXTRAS_CONTENT_ID, courseId)
            intent.putExtra(EXTRAS_CONTENT_TYPE, contentType)
            intent.putExtra(EXTRAS_ONBOARD_ID, onboardId)
            intent.putExtra(EXTRAS_ONBOARD_SECTION_ID, onboardSectionId)
            intent.putExtra(EXTRAS_LEARNINGPATH_ID, learningPathId)
            intent.putExtra(EXTRAS_LEARNINGPATH_SECTION_ID, learningPathSectionId)
            intent.putExtra(EXTRAS_LEARNINGPATH_TYPE, learningPathType)
            intent.putExtra(EXTRAS_COURSE_SECTION, Gson().toJson(courseSection))

            activity.startActivityForResult(intent, 999)
        }

        /**
         * Launcher for external training; externalId is read back by loadData and passed on in
         * onTakeSurveyClicked.
         */
        fun startActivityResult(
            activity: Activity,
            externalId: Int?,
            surveyId: Int?,
            contentId: Int?,
            contentType: String,
            launcher: ActivityResultLauncher<Intent>,
        ) {

            val intent = Intent(activity, SurveyDetailActivity::class.java)
            intent.putExtra(EXTRAS_SURVEY_ID, surveyId)
            intent.putExtra(EXTRAS_CONTENT_ID, contentId)
            intent.putExtra(EXTRAS_EXTERNAL_ID, externalId)
            intent.putExtra(EXTRAS_CONTENT_TYPE, contentType)

            launcher.launch(intent)
        }
    }

    /**
     * Reached either directly from setAndStartIdentification or through the helper once
     * identification is done, and it always ends in loadData. The playlist bar appears only when
     * the screen was opened from a playlist outside a learning path.
     */
    override fun finishIdentification() {
        if (playlistId != 0 && learningPathId == 0) {
            PlaylistTabBar(
                binding.viewBottomPlayListClicked.layoutBottomPlaylist,
                mDataManager,
                this,
                lifecycle,
            ).setPlaylistBottomTabBar(
                playlistId,
                playlistContentId,
            )
        }
        loadData()
    }

    override fun fileDownloadedItemClicked(
        onboardId: Int,
        onboardSectionId: Int,
        learningPathId: Int,
        learningPathSectionId: Int,
        contentId: Int,
        materialId: Int,
        slotId: Int,
        courseSectionId: Int,
        courseSection: ArrayList<Material>?,
    ) {
    }

    /**
     * Runs in onCreate after getIntentExtras, so isFromSchedule and schedulePathList are already
     * read when the presenter handles colours and the toolbar.
     */
    override fun bindUI() {
        presenter.setViewColor()
        presenter.setToolBar()
    }

    /**
     * Shows loading first, then decides whether identification is needed. For example,
     * course.course with courseSectionId 5, slotId 10, onboardId 0 and learningPathId 0 starts
     * identification; the same with learningPathId 3, or any other content type, goes straight to
     * finishIdentification and loadData.
     */
    override fun setAndStartIdentification() {
        showLoading()
        if (contentType == "course.course") {
            if (courseSectionId != 0 && slotId != 0 && onboardId == 0 && learningPathId == 0) {
                identification.startIdentification(
                    contentId,
                    courseSectionId,
                    slotId,
                    mDataManager,
                    lifecycle,
                    this,
                    supportFragmentManager,
                )
            } else {
                finishIdentification()
            }
        } else {
            finishIdentification()
        }
    }

    /**
     * Copies every extra into fields. Missing keys give 0, false or null, and no extras at all
     * leaves every field at its default.
     */
    fun getIntentExtras() {
        intent.extras?.let {
            surveyId = it.getInt(EXTRAS_SURVEY_ID)
            contentId = it.getInt(EXTRAS_CONTENT_ID)
            sessionId = it.getInt(EXTRAS_SESSION_ID)
            contentType = it.getString(EXTRAS_CONTENT_TYPE) ?: ""
            onboardId = it.getInt(EXTRAS_ONBOARD_ID)
            onboardSectionId = it.getInt(EXTRAS_ONBOARD_SECTION_ID)
            learningPathId = it.getInt(EXTRAS_LEARNINGPATH_ID)
            learningPathSectionId = it.getInt(EXTRAS_LEARNINGPATH_SECTION_ID)
            learningPathExternalCode = it.getString(EXTRAS_LEARNINGPATH_EXTERNAL_CODE) ?: ""
            courseSectionId = it.getInt(EXTRAS_COURSE_SECTION_ID)
            contentSectionId = it.getInt(EXTRAS_CONTENT_SECTION_ID)
            learningPathType = it.getInt(EXTRAS_LEARNINGPATH_TYPE)
            externalId = it.getInt(EXTRAS_EXTERNAL_ID)

            // Keeps a non-zero survey id. Otherwise it parses the string extra "content_id" with
            // toInt, and uses 0 when that extra is missing too.
            surveyId = surveyId.takeIf { id -> id != 0 } ?: it.getString("content_id")?.toInt() ?: 0
            isFromSchedule = it.getBoolean(EXTRAS_IS_FROM_SCHEDULE)
            // The anonymous TypeToken subclass keeps the generic element type, which Gson needs to
            // build an ArrayList<SchedulePath> instead of plain maps.
            val userType = object : TypeToken<ArrayList<SchedulePath>>() {

            }.type

            val jsonSchedulePathList = it.getString(EXTRAS_SCHEDULE_PATH_LIST)
            // An empty or missing string skips parsing, and a null parse result also falls back to
            // an empty list.
            schedulePathList = (if (jsonSchedulePathList.isNullOrEmpty()) null else Gson().fromJson<ArrayList<SchedulePath>>(jsonSchedulePathList, userType))
                ?: ArrayList()
            val userSection = object : TypeToken<ArrayList<Material>>() {

            }.type
            val jsonSectionList = it.getString(EXTRAS_COURSE_SECTION)
            courseSection = (if (jsonSectionList.isNullOrEmpty()) null else Gson().fromJson<ArrayList<Material>>(jsonSectionList, userSection))
                ?: ArrayList()
            slotId = it.getInt(EXTRAS_SLOT_ID)
            // Playlist ids default to 0, which finishIdentification reads as no playlist.
            playlistId = it.getInt(EXTRAS_PLAYLIST_ID,0)
            playlistContentId = it.getInt(EXTRAS_PLAYLIST_CONTENT_ID,0)

            isFromAdditional = it.getBoolean(EXTRAS_IS_FORM_ADDITIONAL)
            // Nullable cast, so a missing class section gives null, and the event branch of
            // setSurveyDetail then finds no slot.
            classSection = it.getParcelable(EXTRAS_CLASS_SECTION) as SessionMaterial?

        }
    }

    override fun hideLoading() {
        binding.loadingView.showContent()
    }

    /**
     * Sends at most one detail request, chosen by contentType and the context ids. It sends none
     * when the network check fails or the content type matches no branch, and then setSurveyDetail
     * is not called.
     */
    override fun loadData() {
        if (NetWorkUtils.isNetworkAvailable(this, true, mDataManager)) {

            when (contentType) {
                "public_learning.publicrequest" -> {
                    presenter.callSurveyPublicRequestDetail(
                        surveyId,
                        contentId
                    )
                }
                "event.event" -> {
                    presenter.callSurveyClassesDetail(
                        contentId,
                        slotId,
                        surveyId,
                        isFromSchedule,
                        learningPathId,
                        learningPathSectionId
                    )
                }
                "onboard.onboard" -> {
                    presenter.callSurveyOnboardDetail(surveyId, contentId, slotId)
                }
                "course.course" -> {
                    // Order matters. Standalone course comes first, then learning path, then
                    // onboard, so with both learningPathId and onboardId non-zero the
                    // learning-path request wins. The else case means only courseSectionId is
                    // non-zero. For example, onboard 0, path 0, section 5 calls
                    // callCourseSectionDetail.
                    when {
                        onboardId == 0 && learningPathId == 0 && courseSectionId == 0 -> {
                            presenter.callSurveyCourseDetail(
                                contentId,
                                slotId,
                                surveyId
                            )
                        }
                        learningPathId != 0 -> {
                            if (courseSectionId != 0) {
                                presenter.callSurveyLearningPathCourseSectionDetail(
                                    learningPathId,
                                    learningPathSectionId,
                                    learningPathType,
                                    contentId,
                                    courseSectionId,
                                    slotId,
                                    surveyId
                                )
                            } else {
                                presenter.callSurveyLearningPathCourseDetail(
                                    learningPathId,
                                    learningPathSectionId,
                                    learningPathType,
                                    contentId,
                                    slotId,
                                    surveyId
                                )
                            }
                        }
                        onboardId != 0 -> {
                            if (courseSectionId != 0) {
                                presenter.callSurveyOnboardCourseSectionDetail(
                                    onboardId,
                                    onboardSectionId,
                                    contentId,
                                    courseSectionId,
                                    slotId,
                                    surveyId
                                )
                            } else {
                                presenter.callSurveyOnboardCourseDetail(
                                    onboardId,
                                    onboardSectionId,
                                    contentId,
                                    slotId,
                                    surveyId
                                )
                            }
                        }
                        else -> {
                            presenter.callCourseSectionDetail(
                                contentId,
                                courseSectionId,
                                slotId,
                                surveyId
                            )
                        }
                    }
                }
                "external_training.externaltraining" -> {
                    presenter.callExternalTrainingSurveyDetail(contentId, externalId, surveyId)
                }
                "learning_path.learningpath" -> {
                    // A non-zero contentSectionId asks for the survey inside that learning-path
                    // section, otherwise for the survey at path level.
                    if (contentSectionId != 0) {
                        presenter.callSurveyLearningPathSectionDetail(
                            surveyId,
                            contentId,
                            contentSectionId,
                            learningPathType,
                            slotId
                        )
                    } else {
                        presenter.callSurveyLearningPathDetail(
                            surveyId,
                            contentId,
                            learningPathType,
                            slotId
                        )
                    }
                }
                "survey.survey" -> {
                    presenter.callSurveyDetail(surveyId)
                }
            }
        }
    }

    /**
     * repeatOnLifecycle cancels the observing block whenever the activity drops below STARTED and
     * starts it again on return, so presenter updates are only handled while the screen is
     * visible.
     */
    override fun loadObserveData() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                presenter.observeSurveyState(this@SurveyDetailActivity)
            }
        }
    }

    /**
     * Reads the identification extras once for both branches. When data is null, isIdenBackPressed
     * is null, and isVerifyStepId defaults to true.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val isIdenBackPressed = data?.getBooleanExtra("onIdenPhotoFinish", false)
        val newIdenStatus = data?.getParcelableExtra<IdentifyStatus>("newIdenStatus")
        // The value is read but not kept.
        data?.getIntExtra("belongIn", 0)
        val isVerifyStepId = data?.getBooleanExtra("EXTRAS_IS_VERIFY_STEP_ID", true) ?: true

        when (requestCode) {
            // On RESULT_OK, a flag for the identification photo step either completes validation
            // with the returned status or, when isVerifyStepId is false, leaves for the main
            // screen. Any other OK result hides the bottom button and runs identification and
            // loading again.
            999 -> {
                if (resultCode == Activity.RESULT_OK) {
                    if (isIdenBackPressed == true) {
                        if (isVerifyStepId) {
                            Timber.d("-------------------------- onActivityResult surveyh REQUEST_REFLESH isIdenBackPressed")
                            // The !! means a result carrying the back-press flag must also carry
                            // newIdenStatus.
                            identification.setValidateComplete(newIdenStatus!!)
                        } else {
                            finish()
                            MainActivity.startActivity(this, true)
                        }
                    } else {
                        binding.viewBottomClick.layoutBottom.visibility = View.GONE
                        setAndStartIdentification()
                    }
                }
            }

            // On RESULT_OK for request code 103, an additional-content launch passes the result
            // back and closes. Otherwise course surveys go through identification again before
            // reloading, and other types reload directly.
            103 -> {
                if (resultCode == Activity.RESULT_OK) {
                    if (isFromAdditional) {
                        setResult(RESULT_OK)
                        finish()
                    } else {
                        binding.viewBottomClick.layoutBottom.visibility = View.GONE
                        if (contentType == "course.course") setAndStartIdentification()
                        else loadData()
                    }

                }
            }
        }


    }

    /**
     * Opens playlist selection for the given content; the position argument is not passed on.
     */
    override fun onAddToPlaylistClicked(contentTypeId: Int, contentId: Int, position: Int) {
        SelectPlaylistActivity.startActivity(
            this@SurveyDetailActivity,
            contentTypeId,
            contentId
        )
    }

    /**
     * Returns "survey_success" with the survey's is_submit value once a survey has loaded, and
     * RESULT_CANCELED when no answer arrived yet.
     */
    override fun onBackPressed() {
        if (::mSurveyDetail.isInitialized) {
            val intent = Intent()
            intent.putExtra("survey_success", mSurveyDetail.is_submit)
            setResult(RESULT_OK, intent)
        } else setResult(RESULT_CANCELED)

        super.onBackPressed()
    }

    override fun onChallengeDetailDashboardItemClick(
        contentId: Int,
        contentTypeCode: String,
        isEnrolled: Boolean,
    ) {
        // Navigate to challenge detail activity
        ChallengeDetailActivity.navigate(this, contentTypeCode, contentId)
    }

    /**
     * requestFeature must come before super.onCreate, because window features cannot be requested
     * once content is set. After that, injection precedes attachView, and the extras are read
     * before bindUI and identification use them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        window.requestFeature(Window.FEATURE_ACTION_BAR_OVERLAY)
        super.onCreate(savedInstanceState)

        activityComponent().inject(this)
        presenter.attachView(this)

        LogUtil.logCurrentDisplayingFragment(this)
        analyticsHelper.logEvent(AnalyticEvent.ScreenViewEvent("survey_detail"))

        getIntentExtras()
        bindUI()
        setAndStartIdentification()
        loadObserveData()
    }

    /**
     * Detaches the presenter after the base teardown, so the presenter no longer holds this
     * destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    override fun onDialogAlertNewCancelButtonClicked() {

    }

    /**
     * Acts on the dialog last shown by showPopupAlert. The next-material case fetches the full
     * course or class, closes this screen and opens mMaterial at mSlot, both set before that
     * popup. The complete case closes the screen; for courses it goes through onBackPressed, so
     * the caller still gets "survey_success".
     */
    override fun onDialogAlertNewConfirmButtonClicked(textHeader: String) {
        when (popupType) {
            POPUP_TYPE_NEXT_MATERIAL -> {
                when (contentType) {
                    "course.course" -> {
                        presenter.callCourseDetail(
                            contentId,
                            onboardId,
                            onboardSectionId,
                            learningPathId,
                            learningPathSectionId,
                            learningPathType
                        ) { course ->
                            finish()
                            MaterialUtils.startCourseMaterial(
                                this,
                                mDataManager,
                                course,
                                mMaterial!!,
                                mSlot!!,
                                onboardId,
                                onboardSectionId,
                                learningPathId,
                                learningPathSectionId,
                                learningPathType,
                                contentType,
                                this,
                                false,
                            )
                        }
                    }
                    "event.event" -> {
                        presenter.callClasses(
                            contentId
                        ) { classes ->
                            finish()
                            MaterialUtils.startClassMaterial(
                                this,
                                mDataManager,
                                classes,
                                mMaterial!!,
                                mSlot!!,
                                this,
                                isFromSchedule,
                                learningPathId,
                                learningPathSectionId,
                                mSectionList = classSection
                            )
                        }
                    }
                }
            }

            POPUP_TYPE_COMEPLETE -> {
                when (contentType) {
                    "event.event" -> {
                        this.finish()
                    }
                    "course.course" -> {
                        this.onBackPressed()
                    }
                }
            }
        }

    }

    /**
     * The toolbar home button goes through onBackPressed, so it returns the same result as the
     * system back button.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                this.onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Likert surveys, type 2, are launched through takeSurveyResultCallback, so their completion
     * refreshes this screen locally. Other surveys with is_dependency true open the prerequisite
     * screen only for learning paths or exams with a non-zero section, and do nothing otherwise. A
     * null is_dependency counts as false and leads to the survey form.
     */
    override fun onTakeSurveyClicked() {

        analyticsHelper.logEvent(AnalyticEvent.SelectItemEvent("survey_enroll_btn"))


        // For external training the first id sent is the survey's slot id, or 0 when the slot is
        // null; for every other type it is the survey id.
        if (mSurveyDetail.type == 2) LikertSurveyActivity.takeSurvey(
            this,
            takeSurveyResultCallback,
            if (contentType == "external_training.externaltraining") mSurveyDetail.slot?.id ?: 0 else mSurveyDetail.id,
            mSurveyDetail.name,
            contentType,
            contentId,
            slotId,
            externalId,
            learningPathId,
            learningPathSectionId
        )
        else {
            // Both prerequisite calls pass contentId positionally and surveyId as the named
            // contentId argument.
            if (mSurveyDetail.is_dependency != null && mSurveyDetail.is_dependency!!) {
                if (contentType == "learning_path.learningpath") {
                    if (contentSectionId != 0)
                        PrerequisiteActivity.startActivity(
                            this,
                            contentId,
                            contentSectionId,
                            contentId = surveyId,
                            learningPathType = learningPathType,
                            contentType = "survey.survey",
                            slotId = slotId,
                            schedulePathList = schedulePathList

                        )
                } else if (contentType == "exam.exam") {
                    if (contentSectionId != 0)
                        PrerequisiteActivity.startActivity(
                            this,
                            contentId,
                            contentSectionId,
                            contentId = surveyId,
                            learningPathType = learningPathType,
                            contentType = "exam.exam",
                            slotId = slotId,
                            schedulePathList = schedulePathList

                        )
                }
            } else {
                // The form launcher is chosen by content type. Course surveys with no onboard,
                // learning path or section use the short overload; any of those ids set uses the
                // long positional one.
                when (contentType) {
                    "course.course" -> {
                        if (onboardId == 0 && learningPathId == 0 && courseSectionId == 0)
                            SurveyFormActivity.startActivity(
                                this,
                                surveyId = surveyId,
                                contentId = contentId,
                                sessionId = sessionId,
                                contentType = contentType,
                                slotId = slotId
                            )
                        else
                            SurveyFormActivity.startActivity(
                                this,
                                surveyId,
                                contentId,
                                sessionId,
                                onboardId,
                                onboardSectionId,
                                learningPathId,
                                learningPathSectionId,
                                learningPathType,
                                courseSectionId,
                                contentType,
                                slotId,
                                isFromSchedule
                            )
                    }
                    "external_training.externaltraining" -> {
                        // For external training, externalId is passed as externalTrainingId.
                        SurveyFormActivity.startActivity(
                            this,
                            surveyId = surveyId,
                            contentId = contentId,
                            contentSectionId = contentSectionId,
                            sessionId = sessionId,
                            learningPathId = learningPathId,
                            learningPathSectionId = learningPathSectionId,
                            learningPathType = learningPathType,
                            contentType = contentType,
                            slotId = slotId,
                            isFromSchedule = isFromSchedule,
                            externalTrainingId =
                                externalId
                        )
                    }
                    else -> {
                        SurveyFormActivity.startActivity(
                            this,
                            surveyId = surveyId,
                            contentId = contentId,
                            contentSectionId = contentSectionId,
                            sessionId = sessionId,
                            learningPathId = learningPathId,
                            learningPathSectionId = learningPathSectionId,
                            learningPathType = learningPathType,
                            contentType = contentType,
                            slotId = slotId,
                            isFromSchedule = isFromSchedule
                        )
                    }
                }
            }
        }

    }

    /**
     * Opens the Likert result screen by the id of the loaded survey, so mSurveyDetail must already
     * be set.
     */
    override fun onViewLikertSurveyResultClicked() {
        LikertSurveyActivity.viewResult(
            this,
            mSurveyDetail.id
        )
    }

    /**
     * Labels the bottom button from the dictionary and opens the survey form on click. Here the
     * course check looks only at onboardId and learningPathId, so a course with just a section id
     * uses the long overload.
     */
    override fun setBottomLayout() {
        binding.viewBottomClick.btnBottom.text = mDataManager.getDict("take_this_survey")
        binding.viewBottomClick.btnBottom.setOnClickListener {
            if (contentType == "course.course") {
                if (onboardId == 0 && learningPathId == 0)
                    SurveyFormActivity.startActivity(
                        this,
                        surveyId = surveyId,
                        contentId = contentId,
                        sessionId = sessionId,
                        contentType = contentType
                    )
                else
                    SurveyFormActivity.startActivity(
                        this,
                        surveyId,
                        contentId,
                        sessionId,
                        onboardId,
                        onboardSectionId,
                        learningPathId,
                        learningPathSectionId,
                        learningPathType,
                        courseSectionId,
                        contentType
                    )
            } else {
                SurveyFormActivity.startActivity(
                    this,
                    surveyId = surveyId,
                    contentId = contentId,
                    sessionId = sessionId,
                    learningPathId = learningPathId,
                    learningPathSectionId = learningPathSectionId,
                    learningPathType = learningPathType,
                    contentType = contentType,
                    isFromSchedule = isFromSchedule
                )
            }
        }

    }

    /**
     * popupType is stored before the dialog is shown, because the confirm callback reads it. A
     * type that matches neither constant still updates popupType and shows nothing.
     */
    private fun showPopupAlert(type: Int) {
        popupType = type
        if (type == POPUP_TYPE_NEXT_MATERIAL) {
            DialogNewAlertCustom2(
                dict.getDict("continue"), dict.getDict("you_have_finished_this_material"),
                textConfirm = dict.getDict("next"),
                textCancel = dict.getDict("cancel"), clickListener = this
            ).show(supportFragmentManager, DialogNewAlertCustom2::class.java.name)
        } else if (type == POPUP_TYPE_COMEPLETE) {
            DialogNewAlertCustom2(
                dict.getDict("congratulations"), dict.getDict("you_have_finished_last_material"),
                textConfirm = dict.getDict("back_to_curriculum"),
                textCancel = dict.getDict("cancel"), clickListener = this
            ).show(supportFragmentManager, DialogNewAlertCustom2::class.java.name)
        }
    }

    /**
     * Can run several times per screen, for example after a Likert result. A new layout manager is
     * set each time, and the item decoration is added only while none exists, so spacing does not
     * stack.
     */
    fun setRecyclerView() {
        val mLayoutManager = LinearLayoutManager(this)
        binding.rvItem.layoutManager = mLayoutManager

        if (binding.rvItem.itemDecorationCount == 0) binding.rvItem.addItemDecoration(SpacesItemDecoration(16))
        binding.rvItem.adapter = adapter

        binding.viewButtonScheduleClick.layoutBottomSchedule.visibility = View.GONE

        // The bottom button follows the list's scrolling, with its enabled state taken from
        // SurveyUtils for this survey and content type.
        binding.rvItem.setScrollListenerBottomLayout(mLayoutManager, binding.viewBottomClick.layoutBottom, SurveyUtils.surveyButtonIsEnable(mSurveyDetail, contentType))
    }

    /**
     * Entry point for presenter data. It stores the survey, and for submitted course or event
     * surveys works out where to go next, which can raise a popup before the list is rebuilt.
     */
    override fun setSurveyDetail(mSurveyDetail: Survey, challengeDetail: ChallengeDetailSummaryModel?) {
        this.mSurveyDetail = mSurveyDetail
        this.challengeDetail = challengeDetail

        presenter.setBottomLayout()
        if (contentType == "course.course") {
            if (mSurveyDetail.is_submit == true) {
                if (courseSectionId != 0 && slotId != 0 && courseSection?.any { it.id == courseSectionId } == true) {
                    // This finds the next material and slot after a submitted survey. For example,
                    // with sections A(id 5, slots 10, 11) and B(id 6, slot 20): slot 10 in A gives
                    // next slot 11 in A, slot 11 gives B's slot 20, and slot 20 shows the
                    // completion popup. It runs only when courseSection contains a material with
                    // id courseSectionId, and only startActivityWithIdentify sends that list.
                    val index = courseSection?.indices?.firstOrNull { courseSection!![it].id == courseSectionId }
                    // slotIndex is null when the slot is not in that material's slot_list, and
                    // then no popup is shown.
                    val slotIndex =
                        courseSection!![index!!].slot_list.indices.firstOrNull { courseSection!![index].slot_list[it].id == slotId }
                    if (slotIndex != null) {
                        if (slotIndex + 1 < courseSection!![index].slot_list.size) {
                            mMaterial = courseSection!![index]
                            mSlot = courseSection!![index].slot_list[slotIndex + 1]
                            showPopupAlert(POPUP_TYPE_NEXT_MATERIAL)
                        } else if (slotIndex + 1 == courseSection!![index].slot_list.size) {
                            if (index + 1 < courseSection!!.size) {
                                mMaterial = courseSection!![index + 1]
                                mSlot = courseSection!![index + 1].slot_list[0]
                                showPopupAlert(POPUP_TYPE_NEXT_MATERIAL)
                            } else if (index + 1 == courseSection!!.size) {
                                showPopupAlert(POPUP_TYPE_COMEPLETE)
                            }

                        }
                    }
                }
            }
        }
        else if (contentType == "event.event") {
            // Finds the current slot by id in session_all and then in session_list. A later match
            // overwrites an earlier one, so a slot id present in both lists is taken from
            // session_list. If no slot matches, isFrom stays "" and nothing more happens for
            // events.
            var isFrom = ""
            var index = 0
            var slotIndex = 0
            classSection?.session_all?.forEachIndexed outside@ { i, session ->
                session.slot_list?.forEachIndexed { j, slot ->
                    if (slot.id == slotId) {
                        mSlot = slot
                        isFrom = "session_all"
                        index = i
                        slotIndex= j
                    }
                }
            }
            classSection?.session_list?.forEachIndexed outside@ { i, session ->
                session.slot_list?.forEachIndexed { j, slot ->
                    if (slot.id == slotId) {
                        mSlot = slot
                        isFrom = "session_list"
                        index = i
                        slotIndex= j
                    }
                }
            }
            Timber.d("-----index$index")
            Timber.d("-----slotIndex$slotIndex")
            Timber.d("-----isFrom$isFrom")

            // Next-slot logic for events runs only after the survey is submitted.
            if (mSurveyDetail.is_submit == true) {
                if (isFrom == "session_all") {
                    Timber.d("-----slotIndex$slotIndex")
                    Timber.d("-----classSection?.session_all?.get(index)?.slot_list?.size!!${classSection?.session_all?.get(index)?.slot_list?.size!!}")
                    Timber.d("-----isFrom$isFrom")
                    // With slotIndex 0 in a session of three slots, the next slot is at index 1 of
                    // the same session. This session_all branch sets mMaterial and mSlot but shows
                    // no popup.
                    if (slotIndex+1 < classSection?.session_all?.getOrNull(index)?.slot_list?.size!!) {
                        mMaterial = classSection?.session_all?.getOrNull(index)
                        mSlot = classSection?.session_all?.getOrNull(index)?.slot_list?.getOrNull(slotIndex+1)
                    } else if (slotIndex+1 == classSection?.session_all?.get(index)?.slot_list?.size){

                        // Past the last slot of a session, it moves to the next session_all entry,
                        // or to the first session_list entry once session_all is finished.
                        if (index+1 < classSection?.session_all?.size!!){
                            mMaterial = classSection!!.session_all!![index+1]
                            mSlot = classSection?.session_all?.getOrNull(index)?.slot_list?.getOrNull(0)
                        } else if (index + 1 == classSection?.session_all?.size){
                          if (classSection?.session_list!!.isNotEmpty()){
                              mMaterial = classSection!!.session_list!![0]
                              mSlot = classSection?.session_all?.getOrNull(0)?.slot_list?.getOrNull(0)
                          }
                        }
                    }

                }
                else if (isFrom == "session_list") {
                    Timber.d("-----slotIndex$slotIndex")
                    Timber.d("-----classSection?.session_list?.get(index)?.slot_list?.size!!${classSection?.session_list?.get(index)?.slot_list?.size!!}")
                    Timber.d("-----isFrom$isFrom")
                    // Within session_list, it either stays in the same session or moves to the
                    // next one.
                    if (slotIndex+1 < classSection?.session_list?.get(index)?.slot_list?.size!!) {
                       mMaterial = classSection!!.session_list!![index]
                       mSlot = classSection?.session_all?.getOrNull(index)?.slot_list?.getOrNull(slotIndex+1)
                    }
                    else if (slotIndex+1 == classSection?.session_list?.get(index)?.slot_list?.size){

                        // Only this case, moving to the next session_list entry, shows the
                        // next-material popup for events. For example, the last slot of session 0
                        // with two sessions moves to session 1, slot 0.
                        if (index+1 < classSection?.session_list?.size!!){
                            mMaterial = classSection!!.session_list!![index+1]
                            mSlot = classSection?.session_list?.getOrNull(index+1)?.slot_list?.getOrNull(0)
                            showPopupAlert(POPUP_TYPE_NEXT_MATERIAL)
                        }

                    }
                }
            }
        }

        // The list is rebuilt after the next-material work, so the adapter sees the survey that
        // was just stored.
        setAdapter()
        setRecyclerView()
        val isFeatureEnable = pref.getGetGamificationIsEnable()
        if (isFeatureEnable) {
            // A learning-path external code wins; otherwise the survey's own id and content type
            // code are used, with "" when the survey has no content type.
            val pathwayContentModel =
                if (learningPathExternalCode != "") {
                    PathwayContentModel(learningPathId, learningPathExternalCode)
                } else {
                    PathwayContentModel(mSurveyDetail.id, mSurveyDetail.content_type?.external_code ?: "")
                }
            gamificationViewModel.input.fetchChallengeSummary(
                contentType = pathwayContentModel.contentCode,
                contentId = pathwayContentModel.contentId
            )
        }
    }

    /**
     * Outside a schedule it shows the plain toolbar titled from the dictionary. In a schedule it
     * hides that toolbar and shows the schedule bar with page position and previous and next
     * navigation.
     */
    override fun setToolBar() {
        if (!isFromSchedule)
        {
            setToolBarHome(
                binding.toolBar,
                binding.tvTitle,
                mDataManager.getDict("survey"),
                mDataManager,
            )
        }
        else {
            binding.layoutSchedule.layoutTopSchedule.visibility = View.VISIBLE
            binding.toolBar.visibility = View.GONE
            // Position of the current slot in the schedule, 0 when the slot is not listed
            val indexSlot = schedulePathList.find { it.id == slotId }?.indexSlot ?: 0
            // indexSlot counts from 1 in this method. With indexSlot 3, the current entry is at
            // index 2, the previous at 1 and the next at 3. The title type comes from the current
            // entry, and is "" when the list is empty or the slot is not found.
            setToolBarSchedule(
                binding.layoutSchedule.layoutTopSchedule,
                if (schedulePathList.isNotEmpty() && indexSlot > 0) schedulePathList[indexSlot - 1].content_type else "",
                mDataManager,
                binding.layoutSchedule.tvTitleSchedule,
                binding.layoutSchedule.btnBackSchedule,
                binding.layoutSchedule.btnPrevious,
                binding.layoutSchedule.btnNext,
                binding.layoutSchedule.tvPage,
                indexSlot,
                schedulePathList.size,
                false
            )

            // A next entry exists only when indexSlot is below the list size. A "course.coniclex"
            // entry without permission greys out the next icon and makes it unclickable.
            if (indexSlot < schedulePathList.size) {
                if (schedulePathList[indexSlot].slot?.content?.content_type?.code_sub == "course.coniclex") {
                    if (schedulePathList[indexSlot].slot?.content?.has_permission == false) {
                        binding.viewButtonScheduleClick.iconNextSchedule.setBackgroundColorExt(
                            mDataManager.getButtonDisableColor()
                        )
                        binding.viewButtonScheduleClick.iconNextSchedule.isClickable = false
                    }
                }
            }
            // A previous entry exists only when indexSlot is above 1; it is locked under the same
            // "course.coniclex" permission rule.
            if (indexSlot > 1) {
                if (schedulePathList[indexSlot - 2].slot?.content?.content_type?.code_sub == "course.coniclex") {
                    if (schedulePathList[indexSlot - 2].slot?.content?.has_permission == false) {
                        binding.viewButtonScheduleClick.iconBackSchedule.setBackgroundColorExt(
                            mDataManager.getButtonDisableColor()
                        )
                        binding.viewButtonScheduleClick.iconBackSchedule.isClickable = false
                    }
                }
            }
            // The next button checks the same permission rule again on click and returns early
            // when locked, then opens the next entry with the forward animation.
            binding.layoutSchedule.btnNext.setOnClickListener {
                if (schedulePathList[indexSlot].slot?.content?.content_type?.code_sub == "course.coniclex") {
                    if (schedulePathList[indexSlot].slot?.content?.has_permission == false) {
                        Timber.d("-")
                        return@setOnClickListener
                    }
                }
                MaterialUtils.startLearningPathScheduleMaterial(
                    this,
                    schedulePathList[indexSlot].slot!!,
                    schedulePathList[indexSlot].materialId,
                    contentId,
                    learningPathType,
                    schedulePathList,
                    "NEXT_ANIM"
                )
            }
            // The previous button opens the entry two places below indexSlot, with the back
            // animation, after the same permission check.
            binding.layoutSchedule.btnPrevious.setOnClickListener {
                if (schedulePathList[indexSlot - 2].slot?.content?.content_type?.code_sub == "course.coniclex") {
                    if (schedulePathList[indexSlot - 2].slot?.content?.has_permission == false) {
                        Timber.d("-")
                        return@setOnClickListener
                    }
                }
                MaterialUtils.startLearningPathScheduleMaterial(
                    this,
                    schedulePathList[indexSlot - 2].slot!!,
                    schedulePathList[indexSlot - 2].materialId,
                    contentId,
                    learningPathType,
                    schedulePathList,
                    "BACK_ANIM"
                )
            }

        }
    }
    /**
     * Applies the header colour to the toolbar and the primary colour to the bottom button and its
     * label.
     */
    override fun setViewColor(mDataManager: DataManager) {
        binding.toolBar.setBackgroundColorExt(mDataManager.getHeaderBackgroundColor())
        binding.viewBottomClick.btnBottom.setBackgroundTintListExt(mDataManager.getPrimaryColor())
        binding.viewBottomClick.tvNameBottom.setTextColorExt(mDataManager.getPrimaryColor())
    }

    /**
     * Logs the message, then lets ServiceResult show the error for this screen.
     */
    override fun showError(error: Throwable) {
        Timber.e(error.message.toString())
        ServiceResult.onThrowableException(this, error)
    }

    /**
     * Shows a fixed not-success dialog; the detail text is not used.
     */
    override fun showErrorUnPublish(detail: String) {
        DialogRequestNotSuccessCustom(this, mDataManager).showDialog(997)
    }

    override fun showLoading() {
        binding.loadingView.showLoading()
    }

    /**
     * Lets ServiceResult show the alert that matches the response code.
     */
    override fun showRequestNotSuccess(responseCode: Int) {
        ServiceResult.onAlertError(this, responseCode, mDataManager)
    }

}
