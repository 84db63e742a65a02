/*
 * Shows one live session's detail as a list and runs its enrollment. onCreate reads the intent
 * extras into fields, has the presenter hand back the DataManager through setViewColor, builds the
 * toolbar, and then picks one of three detail calls by which ids are non-zero. The presenter
 * answers through the LiveDetailView callbacks. onCallLiveDetailSuccess stores mLive, which the
 * enroll, live and tag handlers read afterwards. Enrolling runs from the enroll dialog's OK to a
 * schedule conflict check. That check can open the conflict screen, whose RESULT_OK leads to
 * continueEnroll and the enroll call, and a successful enroll reloads the detail.
 */
package com.talsazo.hrd.ui.main.content.main.live.detail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.config.ConfigStore
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.talsazo.hrd.base.mvp.BaseActivity
import com.talsazo.hrd.custom.dialog.custom.DialogConfirmCustom
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseTagType
import com.talsazo.hrd.data.model.response.success.live.Live
import com.talsazo.hrd.data.model.response.success.material.SchedulePath
import com.talsazo.hrd.data.model.response.success.schduleconflict.ContentConflictResponse
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.ActivityLiveDetailBinding
import com.talsazo.hrd.helper.DialogEnrollHelper
import com.talsazo.hrd.ui.main.content.CompetencyListener
import com.talsazo.hrd.ui.main.content.main.live.detail.viewholder.LiveDetailHeaderViewHolder
import com.talsazo.hrd.ui.main.content.main.live.livechat.LiveChatActivity
import com.talsazo.hrd.ui.main.content.minor.playlist.addtoplaylist.SelectPlaylistActivity
import com.talsazo.hrd.ui.main.content.minor.scheduleconflict.ScheduleConflictActivity
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.NewCompetency
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.dialog.DialogCompetency
import com.talsazo.hrd.ui.main.relatematerial.RelatedMaterialActivity
import com.talsazo.hrd.util.EnrollType
import com.talsazo.hrd.util.LearningPlaylistUtils
import com.talsazo.hrd.util.ListenerUtils
import com.talsazo.hrd.util.MaterialUtils
import com.talsazo.hrd.util.NetWorkUtils
import com.talsazo.hrd.util.TagUtils
import dictionary.Dictionary
import javax.inject.Inject
import logging2.Logger
import org.koin.android.ext.android.inject

/**
 * Detail of a live session. It is loaded on its own, through a learning path's section, or as the
 * live of a class session, and its rows come from LiveDetailAdapter. Enrolling checks for clashing
 * schedules first; once enrolled, the live itself plays in LiveChatActivity.
 */
class LiveDetailActivity : BaseActivity<ActivityLiveDetailBinding>(), LiveDetailView,
    LiveDetailHeaderViewHolder.ClickListener, TagUtils.TagContentClick, ListenerUtils.StartLearning,
    ListenerUtils.Enroll, LearningPlaylistUtils.AddContentToPlaylist, CompetencyListener,
    DialogConfirmCustom.ClickListener {

    /**
     * Extra keys written by the launchers below and read back in getIntentExtras. Every launcher
     * starts this screen for a result with request code 999, so the caller gets the RESULT_OK that
     * onBackPressed always sets.
     */
    companion object {
        const val EXTRAS_LIVE_ID = "EXTRAS_LIVE_ID"
        const val EXTRAS_CLASSES_ID = "EXTRAS_CLASSES_ID"
        const val EXTRAS_SESSION_ID = "EXTRAS_SESSION_ID"
        const val EXTRAS_IS_FROM_SCHEDULE = "EXTRAS_IS_FROM_SCHEDULE"
        const val EXTRAS_SCHEDULE_PATH_LIST = "EXTRAS_SCHEDULE_PATH_LIST"
        const val EXTRAS_SLOT_ID = "EXTRAS_SLOT_ID"
        const val EXTRAS_LEARNINGPATH_ID = "EXTRAS_LEARNINGPATH_ID"
        const val EXTRAS_LEARNINGPATH_SECTION_ID = "EXTRAS_LEARNINGPATH_SECTION_ID"
        const val EXTRAS_LEARNINGPATH_TYPE = "EXTRAS_LEARNINGPATH_TYPE"
        const val EXTRAS_PLAYLIST_ID = "EXTRAS_PLAYLIST_ID"
        const val EXTRAS_PLAYLIST_CONTENT_ID = "EXTRAS_PLAYLIST_CONTENT_ID"

        /**
         * Puts only the live id in the intent, so classesId and learningPathId stay 0 and loadData
         * takes the plain callLiveDetail branch. When a fragment is given, it rather than the
         * activity receives the result.
         */
        fun startActivity(activity: Activity, liveId: Int, fragment: Fragment? = null) {
            val intent = Intent(activity, LiveDetailActivity::class.java)
            intent.putExtra(EXTRAS_LIVE_ID, liveId)
            if (fragment != null) {
                fragment.startActivityForResult(intent, 999)
            } else {
                activity.startActivityForResult(intent, 999)
            }
        }

        /**
         * A live that is a slot of a learning path's schedule.
         */
        fun startActivity(
            activity: Activity,
            liveId: Int,
            isFromSchedule: Boolean,
            schedulePathList: ArrayList<SchedulePath>,
            slotId: Int,
            learningPathId: Int,
            learningPathType: Int,
            learningPathSectionId: Int
        ) {
            val intent = Intent(activity, LiveDetailActivity::class.java)
            intent.putExtra(EXTRAS_LIVE_ID, liveId)
            intent.putExtra(EXTRAS_IS_FROM_SCHEDULE, isFromSchedule)
            // The list travels as a Gson JSON string and is parsed back with a TypeToken in
            // getIntentExtras. With a non-zero learningPathId and no classesId, loadData takes the
            // learning path section branch.
            intent.putExtra(EXTRAS_SCHEDULE_PATH_LIST, Gson().toJson(schedulePathList))
            intent.putExtra(EXTRAS_SLOT_ID, slotId)
            intent.putExtra(EXTRAS_LEARNINGPATH_ID, learningPathId)
            intent.putExtra(EXTRAS_LEARNINGPATH_TYPE, learningPathType)
            intent.putExtra(EXTRAS_LEARNINGPATH_SECTION_ID, learningPathSectionId)
            activity.startActivityForResult(intent, 999)
        }

        /**
         * The live of a class session.
         */
        fun startActivity(
            activity: Activity,
            liveId: Int,
            classesId: Int,
            sessionId: Int,
            isFromSchedule: Boolean,
            learningPathId: Int,
            learningPathSectionId: Int
        ) {
            // classesId is set here, so loadData takes the class session branch whatever
            // learningPathId holds. No path list is passed, so setScheduleToolBar hides the
            // schedule bar even when isFromSchedule is true.
            val intent = Intent(activity, LiveDetailActivity::class.java)
            intent.putExtra(EXTRAS_LIVE_ID, liveId)
            intent.putExtra(EXTRAS_CLASSES_ID, classesId)
            intent.putExtra(EXTRAS_SESSION_ID, sessionId)
            intent.putExtra(EXTRAS_IS_FROM_SCHEDULE, isFromSchedule)
            intent.putExtra(EXTRAS_LEARNINGPATH_ID, learningPathId)
            intent.putExtra(EXTRAS_LEARNINGPATH_SECTION_ID, learningPathSectionId)
            activity.startActivityForResult(intent, 999)
        }

        /**
         * Only the live id takes part in loading: classesId and learningPathId stay 0, so loadData
         * calls callLiveDetail.
         */
        fun startActivityInPlaylist(activity: Activity, liveId: Int, playlistId: Int, playlistContentId: Int) {
            val intent = Intent(activity, LiveDetailActivity::class.java)
            intent.putExtra(EXTRAS_LIVE_ID, liveId)
            intent.putExtra(EXTRAS_PLAYLIST_ID, playlistId)
            intent.putExtra(EXTRAS_PLAYLIST_CONTENT_ID, playlistContentId)
            activity.startActivityForResult(intent, 999)
            activity.setResult(Activity.RESULT_OK)
        }
    }

    /**
     * Filled by activityComponent().inject in onCreate, so neither field may be read before that
     * call.
     */
    @Inject
    lateinit var presenter: LiveDetailPresenter

    @Inject
    lateinit var adapter: LiveDetailAdapter

    /**
     * Koin lazy injection: dict supplies the title text, and pref is only handed to the competency
     * dialog.
     */
    private val dict: Dictionary by inject()
    private val pref: ConfigStore by inject()

    /**
     * Assigned only by the setViewColor callback, which bindUI triggers; reading it before then
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mDataManager: DataManager
    /**
     * Assigned only on a successful detail load. The click handlers that read it rely on that load
     * having happened first.
     */
    private lateinit var mLive: Live
    /**
     * Bundle.getInt and getBoolean return 0 and false for absent keys, and loadData treats 0 as
     * "not given".
     */
    private var liveId = 0
    private var classesId = 0
    private var sessionId = 0
    private var isFromSchedule = false
    private var schedulePathList: ArrayList<SchedulePath> = arrayListOf()
    private var slotId = 0
    private var learningPathId = 0
    private var learningPathSectionId = 0
    private var learningPathType = 0
    /**
     * Nothing here fills this map, so RelatedMaterialActivity receives it empty.
     */
    private val filterData = HashMap<String, Any?>()

    // The conflict screen returns RESULT_OK once the user has settled the clashes.
    private val launcherScheduleConflict = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) continueEnroll()
    }

    override fun getViewBinding(): ActivityLiveDetailBinding = ActivityLiveDetailBinding.inflate(layoutInflater)

    /**
     * The order matters: injection comes before attachView; extras are read before bindUI, because
     * the schedule bar reads them; bindUI runs before loadData, because loadData needs
     * mDataManager.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityComponent().inject(this)
        presenter.attachView(this)
        getIntentExtras()
        bindUI()
        loadData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the attachView in onCreate.
        presenter.detachView()
    }

    private fun getIntentExtras() {
        // With no extras at all, every field keeps its default and the screen loads as a plain
        // live.
        intent.extras?.let {
            liveId = it.getInt(EXTRAS_LIVE_ID)
            classesId = it.getInt(EXTRAS_CLASSES_ID)
            sessionId = it.getInt(EXTRAS_SESSION_ID)
            isFromSchedule = it.getBoolean(EXTRAS_IS_FROM_SCHEDULE)
            // A missing or empty string gives an empty list, which hides the schedule bar.
            schedulePathList = it.getString(EXTRAS_SCHEDULE_PATH_LIST)?.takeIf { json -> json.isNotEmpty() }?.let { json ->
                Gson().fromJson<ArrayList<SchedulePath>>(json, object : TypeToken<ArrayList<SchedulePath>>() {}.type)
            } ?: arrayListOf()
            slotId = it.getInt(EXTRAS_SLOT_ID)
            learningPathId = it.getInt(EXTRAS_LEARNINGPATH_ID)
            learningPathSectionId = it.getInt(EXTRAS_LEARNINGPATH_SECTION_ID)
            learningPathType = it.getInt(EXTRAS_LEARNINGPATH_TYPE)
        }
    }

    override fun bindUI() {
        // setViewColor assigns mDataManager, which everything after it reads.
        presenter.setViewColor()
        binding.tvTitle.text = dict.getDict("live")
        binding.icBack.setOnClickListener { onBackPressed() }
        // Neither bottom bar is used on this screen, so both start hidden.
        binding.viewBottomClickFull.layoutBottom.visibility = View.GONE
        binding.viewBottomClickPlaylist.layoutBottomPlaylist.visibility = View.GONE
        // Runs last because it reads mDataManager, which is set by the presenter call above.
        setScheduleToolBar()
    }

    /**
     * From a schedule the title bar gives way to the bar that steps through the schedule's slots.
     */
    private fun setScheduleToolBar() {
        // Both conditions are needed. For example, a class session launch passes isFromSchedule
        // true with no list, and it still gets the plain title bar.
        if (!isFromSchedule || schedulePathList.isEmpty()) {
            binding.viewSchedule.layoutTopSchedule.visibility = View.GONE
            return
        }
        binding.layoutTitle.visibility = View.GONE
        binding.viewSchedule.layoutTopSchedule.visibility = View.VISIBLE
        // When no entry matches slotId, indexSlot falls back to 0 and the content type name is
        // left empty.
        val indexSlot = schedulePathList.firstOrNull { it.id == slotId }?.indexSlot ?: 0
        // With indexSlot 3 in a list of 5, the current slot's type comes from entry [2], Next
        // opens entry [3] and Previous opens entry [1].
        val contentTypeName = if (indexSlot > 0) schedulePathList[indexSlot - 1].content_type else ""
        binding.viewSchedule.run {
            setToolBarSchedule(
                layoutTopSchedule, contentTypeName, mDataManager, tvTitleSchedule, btnBackSchedule,
                btnPrevious, btnNext, tvPage, indexSlot, schedulePathList.size, false
            )
            // index is 1-based: the slot before is at indexSlot - 2, the one after at indexSlot.
            btnNext.setOnClickListener {
                // slot is force-unwrapped, so an entry with a null slot throws when tapped. The
                // direction string picks the transition.
                MaterialUtils.startLearningPathScheduleMaterial(
                    this@LiveDetailActivity, schedulePathList[indexSlot].slot!!, schedulePathList[indexSlot].materialId,
                    learningPathId, learningPathType, schedulePathList, "NEXT_ANIM"
                )
            }
            btnPrevious.setOnClickListener {
                MaterialUtils.startLearningPathScheduleMaterial(
                    this@LiveDetailActivity, schedulePathList[indexSlot - 2].slot!!, schedulePathList[indexSlot - 2].materialId,
                    learningPathId, learningPathType, schedulePathList, "BACK_ANIM"
                )
            }
        }
    }

    /**
     * Without a network, nothing is requested. classesId takes precedence over learningPathId. For
     * example, classesId 5 with learningPathId 9 goes to the class session call, which also
     * receives the learning path ids.
     */
    override fun loadData() {
        if (!NetWorkUtils.isNetworkAvailable(this, true, mDataManager)) return
        when {
            classesId != 0 -> presenter.callClassesSessionLiveDetail(
                classesId, sessionId, liveId, isFromSchedule, learningPathId, learningPathSectionId
            )
            learningPathId != 0 -> presenter.callLearningPathSectionLiveDetail(learningPathId, learningPathSectionId, liveId)
            else -> presenter.callLiveDetail(liveId)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any child that returns under code 999 triggers a full reload, whatever its result code.
        if (requestCode == 999) loadData()
    }

    override fun onBackPressed() {
        // Always reports RESULT_OK, so the caller that started this screen with 999 can refresh.
        setResult(Activity.RESULT_OK)
        super.onBackPressed()
    }

    // region LiveDetailView

    override fun setViewColor(mDataManager: DataManager) {
        // The only place mDataManager is assigned.
        this.mDataManager = mDataManager
    }

    override fun onCallLiveDetailSuccess(live: Live, enrollType: EnrollType, competencyList: ArrayList<NewCompetency>) {
        mLive = live
        // Runs again on every reload, for example after enrolling, and rebinds the adapter each
        // time. A non-zero classesId tells the adapter this is a class session.
        adapter.setAdapter(this, mDataManager, live, classesId != 0, enrollType, true, competencyList, isFromSchedule)
        // The activity itself implements all six listener interfaces the header needs.
        adapter.setHeaderClickListener(this, this, this, this, this, this)
        binding.rvItem.layoutManager = LinearLayoutManager(this)
        binding.rvItem.adapter = adapter
    }

    override fun startScheduleConflictActivity(contentConflictResponse: ContentConflictResponse) {
        // The result comes back to launcherScheduleConflict, which goes on with the enroll only on
        // RESULT_OK.
        launcherScheduleConflict.launch(
            ScheduleConflictActivity.startActivityForResult(
                this, contentConflictResponse, false, isFromSchedule, learningPathId, learningPathSectionId
            )
        )
    }

    override fun continueEnroll() {
        // Uses the id of the loaded detail, not the liveId extra.
        presenter.callLiveEnroll(mLive.id)
    }

    override fun onEnrollSuccess() {
        // Reloads so the rows show the enrolled state.
        loadData()
    }

    override fun showLoading() {
        binding.loadingView.showLoading()
    }

    override fun hideLoading() {
        binding.loadingView.showContent()
    }

    override fun showError(error: Throwable) {
        Logger.e(error.message.toString())
        ServiceResult.onThrowableException(this, error)
    }

    override fun showRequestNotSuccess(responseCode: Int) {
        ServiceResult.onAlertError(this, responseCode, mDataManager)
    }

    // endregion

    override fun onBackButtonClicked() {
        onBackPressed()
    }

    override fun onLiveClicked() {
        // Opens the chat with the loaded live and passes on the schedule context.
        LiveChatActivity.startActivity(this, mLive, isFromSchedule, learningPathId, learningPathSectionId)
    }

    override fun onStartLearning() {
        // A start-learning signal from the enroll helper leads to the same place as tapping the
        // live.
        onLiveClicked()
    }

    override fun onEnrollButtonClicked() {
        // The helper does its work in its constructor, and the object is not kept. Because this
        // activity is passed as both listeners, its outcomes come back to onStartLearning and
        // onDialogOkButtonClicked.
        DialogEnrollHelper(
            this, mDataManager, mLive.name ?: "", mLive.id, "live.live", mLive.enroll_condition,
            learningPathId, learningPathSectionId, learningPathType, slotId, schedulePathList,
            startLearning = this, dialogConfirmClickListener = this
        )
    }

    override fun onDialogOkButtonClicked(type: Int) {
        // Only the ENROLL dialog type acts, and only with a network. Any other type is ignored.
        if (type == DialogConfirmCustom.ENROLL && NetWorkUtils.isNetworkAvailable(this, true, mDataManager)) {
            presenter.callLiveCheckScheduleConflict(mLive.id)
        }
    }

    override fun onDialogCancelButtonClicked() {
    }

    override fun onAddToPlaylistClicked(contentTypeId: Int, contentId: Int, position: Int) {
        SelectPlaylistActivity.startActivity(this, contentTypeId, contentId)
    }

    override fun onTagContentClicked(tagItem: BaseTagType.TagContent) {
        // A tag with a null id is sent as 0.
        RelatedMaterialActivity.startActivity(
            this, tagItem.name, "tag", mLive.id, false, filterData, tagItem.id ?: 0
        )
    }

    override fun onClickCompetency(newCompetency: NewCompetency) {
        // A new dialog is built on each tap, tagged with the dialog's class name.
        DialogCompetency(pref, dict, newCompetency).show(supportFragmentManager, DialogCompetency::class.java.name)
    }
}
