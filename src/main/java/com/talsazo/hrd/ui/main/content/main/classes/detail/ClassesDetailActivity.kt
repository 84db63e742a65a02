/*
 * onCreate reads the extras, has the presenter set the colors, the progress dialog and the
 * toolbar, loads the class, and then watches challenge summaries while the screen is started. The
 * presenter answers through the ClassesDetailView methods. Each page callback swaps a fragment
 * into frameLayout and keeps the class, challenge, competency and equivalent data in fields that
 * the enroll and cancel flows read later. Enrolling goes from the confirm dialog to a schedule
 * conflict check, then to the optional conflict screen, then to continueEnroll, which picks its
 * presenter call by the same three-way rule as callDetail.
 */
package com.talsazo.hrd.ui.main.content.main.classes.detail

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.config.ConfigStore
import com.google.gson.Gson
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.base.BaseQrcodeListener
import com.talsazo.hrd.base.mvp.BaseActivity
import com.talsazo.hrd.custom.dialog.custom.DialogConfirmCustom
import com.talsazo.hrd.custom.dialog.custom.DialogProgressCustom
import com.talsazo.hrd.custom.dialog.custom.DialogQRCodeCustom
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseQrCode
import com.talsazo.hrd.data.model.response.base.ContentTypeLite
import com.talsazo.hrd.data.model.response.success.classes.Classes
import com.talsazo.hrd.data.model.response.success.classes.Session
import com.talsazo.hrd.data.model.response.success.equivalent.EquivalentResponse
import com.talsazo.hrd.data.model.response.success.material.SchedulePath
import com.talsazo.hrd.data.model.response.success.messenger.Messenger
import com.talsazo.hrd.data.model.response.success.schduleconflict.ContentConflictResponse
import com.talsazo.hrd.data.model.ui.play.ChallengeDetailSummaryModel
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.ViewFramelayoutToolbarBottomClickBinding
import com.talsazo.hrd.helper.DialogEnrollHelper
import com.talsazo.hrd.ui.main.content.main.classes.detail.enroll.ClassesEnrollFragment
import com.talsazo.hrd.ui.main.content.main.classes.detail.unenroll.ClassesUnEnrollFragment
import com.talsazo.hrd.ui.main.content.minor.form.enroll.EnrollFormActivity
import com.talsazo.hrd.ui.main.content.minor.playlist.addtoplaylist.SelectPlaylistActivity
import com.talsazo.hrd.ui.main.content.minor.playlist.selectclass.SelectClassInClassProgramPlaylistActivity
import com.talsazo.hrd.ui.main.content.minor.schedule.ScheduleClickListener
import com.talsazo.hrd.ui.main.content.minor.scheduleconflict.ScheduleConflictActivity
import com.talsazo.hrd.ui.main.content.minor.session.enroll.EnrollSessionActivity
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.NewCompetency
import com.talsazo.hrd.ui.main.menu.mylibrary.gamification.main.GamificationViewModel
import com.talsazo.hrd.ui.main.menu.notificationmessage.message.chat.MessageChatActivity
import com.talsazo.hrd.util.ContentUtils
import com.talsazo.hrd.util.EnrollUtils
import com.talsazo.hrd.util.ImageUtils
import com.talsazo.hrd.util.LearningPlaylistUtils
import com.talsazo.hrd.util.ListenerUtils
import com.talsazo.hrd.util.MaterialUtils
import com.talsazo.hrd.util.NetWorkUtils
import dictionary.Dictionary
import javax.inject.Inject
import kotlinx.coroutines.launch
import logging2.Logger

/**
 * Detail of a class (event). The presenter loads the class and decides whether the enrolled or the
 * not-enrolled page is shown; both pages are fragments in this screen's container and reach back
 * here through the listener interfaces below. Opened from a learning path, the class is loaded
 * through the path's section (and class program, when eventProgramId is set), and from a schedule
 * the toolbar steps through the schedule's slots.
 */
class ClassesDetailActivity : BaseActivity<ViewFramelayoutToolbarBottomClickBinding>(), ClassesDetailView,
    ListenerUtils.Enroll, ListenerUtils.ClassesCancel, BaseQrcodeListener.Classes, ScheduleClickListener,
    ListenerUtils.MultiContentListener, LearningPlaylistUtils.AddContentToPlaylist,
    DialogConfirmCustom.ClickListener, DialogQRCodeCustom.ClickListener {

    /**
     * These keys are written by the two starters and read back in getIntentExtras, so a key added
     * here has to be set in a starter and read there.
     */
    companion object {
        const val EXTRAS_CLASSES_ID = "EXTRAS_CLASSES_ID"
        const val EXTRAS_LEARNING_PATH_ID = "EXTRAS_LEARNING_PATH_ID"
        const val EXTRAS_LEARNING_PATH_SECTION_ID = "EXTRAS_LEARNING_PATH_SECTION_ID"
        const val EXTRAS_EVENT_PROGRAM_ID = "EXTRAS_EVENT_PROGRAM_ID"
        const val EXTRAS_LEARNING_PATH_TYPE = "EXTRAS_LEARNING_PATH_TYPE"
        const val EXTRAS_LEARNING_PATH_EXTERNAL_CODE = "EXTRAS_LEARNING_PATH_EXTERNAL_CODE"
        const val EXTRAS_CONTENT_TYPE = "EXTRAS_CONTENT_TYPE"
        const val EXTRAS_IS_FROM_SCHEDULE = "EXTRAS_IS_FROM_SCHEDULE"
        const val EXTRAS_SCHEDULE_PATH_LIST = "EXTRAS_SCHEDULE_PATH_LIST"
        const val EXTRAS_PLAYLIST_ID = "EXTRAS_PLAYLIST_ID"
        const val EXTRAS_PLAYLIST_CONTENT_ID = "EXTRAS_PLAYLIST_CONTENT_ID"
        const val EXTRAS_IS_SELECT_FORM_CLASS_PROGRAM = "EXTRAS_IS_SELECT_FORM_CLASS_PROGRAM"

        /**
         * A class on its own needs only its id. Inside a learning path, contentType is
         * "learning_path.learningpath" and the path, section and (for a class of a class program)
         * program ids say where it sits. listener, when given, receives the result instead of the
         * activity.
         */
        fun startActivity(
            activity: Activity,
            eventId: Int,
            learningPathId: Int = 0,
            learningPathSectionId: Int = 0,
            eventProgramId: Int = 0,
            learningPathType: Int = 0,
            learningPathExternalCode: String = "",
            contentType: String = "event.event",
            isFromSchedule: Boolean = false,
            schedulePathList: ArrayList<SchedulePath> = arrayListOf(),
            listener: Fragment? = null,
        ) {
            val intent = Intent(activity, ClassesDetailActivity::class.java)
            intent.putExtra(EXTRAS_CLASSES_ID, eventId)
            intent.putExtra(EXTRAS_LEARNING_PATH_ID, learningPathId)
            intent.putExtra(EXTRAS_LEARNING_PATH_SECTION_ID, learningPathSectionId)
            intent.putExtra(EXTRAS_EVENT_PROGRAM_ID, eventProgramId)
            intent.putExtra(EXTRAS_LEARNING_PATH_TYPE, learningPathType)
            intent.putExtra(EXTRAS_LEARNING_PATH_EXTERNAL_CODE, learningPathExternalCode)
            intent.putExtra(EXTRAS_CONTENT_TYPE, contentType)
            intent.putExtra(EXTRAS_IS_FROM_SCHEDULE, isFromSchedule)
            // The schedule list travels as JSON text; an empty list is sent as "[]", and
            // getIntentExtras parses it back with SchedulePathListTypeToken.
            intent.putExtra(EXTRAS_SCHEDULE_PATH_LIST, Gson().toJson(schedulePathList))
            // When a fragment starts the screen, the result for code 999 goes to that fragment's
            // onActivityResult instead of the activity's.
            if (listener != null) {
                listener.startActivityForResult(intent, 999)
            } else {
                activity.startActivityForResult(intent, 999)
            }
        }

        /**
         * Opens a class from a playlist; the learning path, section and program extras are not
         * set, so getIntentExtras reads them as 0.
         */
        fun startActivityInPlaylist(
            activity: Activity,
            classesId: Int,
            contentType: String,
            playlistId: Int,
            playlistContentId: Int,
            isSelectedFromClassProgramInPlaylist: Boolean,
        ) {
            val intent = Intent(activity, ClassesDetailActivity::class.java)
            intent.putExtra(EXTRAS_CLASSES_ID, classesId)
            intent.putExtra(EXTRAS_CONTENT_TYPE, contentType)
            intent.putExtra(EXTRAS_PLAYLIST_ID, playlistId)
            intent.putExtra(EXTRAS_PLAYLIST_CONTENT_ID, playlistContentId)
            intent.putExtra(EXTRAS_IS_SELECT_FORM_CLASS_PROGRAM, isSelectedFromClassProgramInPlaylist)
            activity.startActivityForResult(intent, 999)
            // Marks the calling playlist screen's result as RESULT_OK for whoever opened that
            // screen.
            activity.setResult(Activity.RESULT_OK)
        }
    }

    /**
     * Injected at the start of onCreate, before attachView.
     */
    @Inject
    lateinit var presenter: ClassesDetailPresenter

    /**
     * Set only in startEnrollSessionActivity, startClassesUnEnrollFragment and
     * startClassesEnrollFragment. The enroll, cancel and dialog handlers read it, so touching it
     * before one of those has run throws for an uninitialised lateinit.
     */
    lateinit var mClasses: Classes
    /**
     * Resolved on first use through a provider given this activity; SYNCHRONIZED makes concurrent
     * first uses share one instance.
     */
    val dict: Dictionary by lazy(LazyThreadSafetyMode.SYNCHRONIZED, DictionaryProvider(this, null, null))
    val gamificationViewModel: GamificationViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED, GamificationViewModelProvider(this, null, null))
    /**
     * Read in startEnrolled to see whether gamification is on.
     */
    private val pref: ConfigStore by lazy(LazyThreadSafetyMode.SYNCHRONIZED, ConfigStoreProvider(this, null, null))

    /**
     * Assigned only when the presenter calls setViewColor; a read before that throws.
     */
    private lateinit var mDataManager: DataManager
    private lateinit var mDialogProgressCustom: DialogProgressCustom
    /**
     * The last QR code shown; its qr_code string is parsed into the Uri used when the dialog's
     * image is saved.
     */
    private var mQrCode: BaseQrCode? = null
    /**
     * These three fields hold the last page callback's data, which the enroll dialog, enroll and
     * cancel calls pass on unchanged. Only the not-enrolled page sets equivalent.
     */
    private var challengeDetail: ChallengeDetailSummaryModel? = null
    private var competencyList: ArrayList<NewCompetency>? = null
    private var equivalent: EquivalentResponse? = null
    /**
     * Recomputed from the transaction each time a page fragment is shown; invalidateOptionsMenu
     * then makes onCreateOptionsMenu read it.
     */
    private var isShowInbox = false

    /**
     * Defaults for a missing extra, matching the starters' own defaults; without any extras,
     * classesId stays 0.
     */
    private var classesId = 0
    private var learningPathId = 0
    private var learningPathSectionId = 0
    private var eventProgramId = 0
    private var learningPathType = 0
    private var learningPathExternalCode = ""
    private var contentType = "event.event"
    private var isFromSchedule = false
    private var schedulePathList: ArrayList<SchedulePath> = arrayListOf()
    private var playlistId = 0
    private var playlistContentId = 0
    private var isSelectedFromClassProgramInPlaylist = false

    // The conflict screen returns RESULT_OK once the user has settled the clashes.
    private val launcherScheduleConflict = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Any other result, such as back from the conflict screen, reloads the class instead of
        // enrolling.
        if (it.resultCode == Activity.RESULT_OK) continueEnroll() else loadData()
    }

    /**
     * Every choice between the plain class, the path section and the class program calls starts
     * with this test.
     */
    private val isLearningPath: Boolean
        get() = contentType == "learning_path.learningpath"

    override fun getViewBinding(): ViewFramelayoutToolbarBottomClickBinding =
        ViewFramelayoutToolbarBottomClickBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection comes before attachView, which needs the presenter.
        activityComponent().inject(this)
        presenter.attachView(this)
        // The extras come first: setToolBar reads the schedule list, and loadData the ids.
        getIntentExtras()
        bindUI()
        loadData()
        // Started last, after the first load has been requested.
        loadObserveData()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    fun getIntentExtras() {
        intent.extras?.let {
            classesId = it.getInt(EXTRAS_CLASSES_ID)
            learningPathId = it.getInt(EXTRAS_LEARNING_PATH_ID)
            learningPathSectionId = it.getInt(EXTRAS_LEARNING_PATH_SECTION_ID)
            eventProgramId = it.getInt(EXTRAS_EVENT_PROGRAM_ID)
            learningPathType = it.getInt(EXTRAS_LEARNING_PATH_TYPE)
            learningPathExternalCode = it.getString(EXTRAS_LEARNING_PATH_EXTERNAL_CODE) ?: ""
            contentType = it.getString(EXTRAS_CONTENT_TYPE) ?: "event.event"
            isFromSchedule = it.getBoolean(EXTRAS_IS_FROM_SCHEDULE)
            // A missing or empty string gives an empty list without calling Gson.
            schedulePathList = it.getString(EXTRAS_SCHEDULE_PATH_LIST)?.takeIf { json -> json.isNotEmpty() }?.let { json ->
                Gson().fromJson<ArrayList<SchedulePath>>(json, SchedulePathListTypeToken().type)
            } ?: arrayListOf()
            playlistId = it.getInt(EXTRAS_PLAYLIST_ID)
            playlistContentId = it.getInt(EXTRAS_PLAYLIST_CONTENT_ID)
            isSelectedFromClassProgramInPlaylist = it.getBoolean(EXTRAS_IS_SELECT_FORM_CLASS_PROGRAM)
        }
    }

    override fun bindUI() {
        // setViewColor assigns mDataManager, which everything after it reads.
        presenter.setViewColor()
        presenter.setProgressDialog()
        presenter.setToolBar()
    }

    override fun loadData() {
        // With no network nothing is requested, and the page keeps whatever it shows.
        if (NetWorkUtils.isNetworkAvailable(this, true, mDataManager)) {
            // false means the first load shows no progress dialog.
            callDetail(false)
        }
    }

    private fun callDetail(isShowDialogProgress: Boolean) {
        // There are three cases. A class on its own is any contentType other than the learning
        // path one. A class of a class program inside a path has eventProgramId set. A class
        // placed directly in a path section is the rest. For example, contentType
        // "learning_path.learningpath" with eventProgramId 12 takes the second branch.
        when {
            !isLearningPath -> presenter.callClasses(classesId, isShowDialogProgress)
            eventProgramId != 0 -> presenter.callLearningPathSectionEventProgramClasses(
                classesId, learningPathId, learningPathSectionId, eventProgramId, learningPathType, isShowDialogProgress
            )
            else -> presenter.callLearningPathSectionClasses(
                classesId, learningPathId, learningPathSectionId, learningPathType, isShowDialogProgress
            )
        }
    }

    override fun loadObserveData() {
        // repeatOnLifecycle starts loadChallengeList each time the screen reaches STARTED and
        // cancels it once the screen stops, so nothing is collected while stopped.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                loadChallengeList(this@ClassesDetailActivity)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Screens opened from here (enrollment form, sessions, check-in, certificate...) come
        // back with 999; the class is loaded again to show what changed.
        if (requestCode == 999) {
            // The bottom bar is hidden while the class loads again.
            binding.viewBottomClick.layoutBottom.visibility = View.GONE
            loadData()
        }
    }

    override fun onBackPressed() {
        // The caller started this screen with code 999 and receives RESULT_OK however the user
        // leaves.
        setResult(Activity.RESULT_OK)
        super.onBackPressed()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_content, menu)
        // Each item of menu_content gets the same visibility. mutate keeps the header-colored tint
        // off other users of the same drawable.
        for (i in 0 until menu.size()) {
            val item = menu.getItem(i)
            // The chat with the class's instructors is offered to enrolled learners only.
            item.isVisible = isShowInbox
            item.icon?.mutate()?.setColorFilter(Color.parseColor(mDataManager.headerTextColor), PorterDuff.Mode.SRC_ATOP)
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
            // Only asks for the chat room; setMessengerRoom opens the chat once the presenter
            // returns it.
            R.id.menu_chat -> presenter.callClassesMessenger(classesId)
        }
        return super.onOptionsItemSelected(item)
    }

    // region ClassesDetailView

    override fun setViewColor(mDataManager: DataManager) {
        this.mDataManager = mDataManager
        binding.toolBar.setBackgroundColorExt(mDataManager.headerBackgroundColor)
    }

    override fun setProgressDialog() {
        mDialogProgressCustom = DialogProgressCustom(this)
    }

    override fun showDialogProgress() {
        mDialogProgressCustom.showDialog()
    }

    override fun hideDialogProgress() {
        mDialogProgressCustom.dismissDialog()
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

    /**
     * Outside a schedule, the plain toolbar is titled with the dictionary's "event" and the
     * schedule bar stays hidden.
     */
    override fun setToolBar() {
        if (!isFromSchedule) {
            binding.viewToolbarClickSchedule.layoutTopSchedule.visibility = View.GONE
            setToolBarHome(binding.toolBar, binding.tvTitle, mDataManager.getDict("event"), mDataManager)
            return
        }
        binding.viewToolbarClickSchedule.layoutTopSchedule.visibility = View.VISIBLE
        binding.toolBar.visibility = View.GONE
        // The slot on show is the one holding this class, or its class program.
        val slotContentId = if (eventProgramId != 0) eventProgramId else classesId
        // indexSlot is the 1-based slot position stored in SchedulePath, or 0 when no slot
        // matches.
        val indexSlot = schedulePathList.firstOrNull { it.slot?.content?.id == slotContentId }?.indexSlot ?: 0
        // Shows the content type of the slot on show; for indexSlot 3 that is schedulePathList[2],
        // and for 0 it is an empty string.
        val contentTypeName = if (indexSlot > 0) schedulePathList[indexSlot - 1].content_type else ""
        binding.viewToolbarClickSchedule.run {
            setToolBarSchedule(
                layoutTopSchedule, contentTypeName, mDataManager, tvTitleSchedule, btnBackSchedule,
                btnPrevious, btnNext, tvPage, indexSlot, schedulePathList.size, false
            )
            // Both buttons open the neighbouring slot's material, counting from this same
            // indexSlot.
            btnNext.setOnClickListener { onScheduleClickedNextButton(indexSlot) }
            btnPrevious.setOnClickListener { onScheduleClickedBackButton(indexSlot) }
        }
    }

    override fun setQRCode(mQrCode: BaseQrCode) {
        this.mQrCode = mQrCode
        // The code is kept so that a later save from the dialog can read its qr_code.
        DialogQRCodeCustom(mQrCode, this).show(supportFragmentManager, DialogQRCodeCustom::class.java.name)
    }

    override fun setMessengerRoom(mMessenger: Messenger) {
        MessageChatActivity.startActivity(this, mMessenger.room?.id!!, mMessenger.room!!.name!!, true)
    }

    override fun startEnrolled(classes: Classes) {
        // Enrolling may complete challenges; their summary reaches the dialog of loadObserveData.
        if (EnrollUtils.isEnrolled(classes.transaction) && pref.getGamificationIsEnable) {
            gamificationViewModel.input.fetchChallengeSummary(classes.content_type?.external_code ?: "", classes.id)
        }
    }

    override fun startEnrollSessionActivity(mClasses: Classes) {
        this.mClasses = mClasses
        // The last argument tells the session screen whether it is inside a learning path.
        EnrollSessionActivity.startActivity(
            this, isFromSchedule, learningPathId, learningPathSectionId, mClasses.id,
            mClasses.name ?: "", false, learningPathId != 0
        )
        // Outside a learning path the session screen opens the class again once reserved.
        if (learningPathId == 0) finish()
    }

    override fun startClassesUnEnrollFragment(
        mClasses: Classes,
        challengeDetail: ChallengeDetailSummaryModel?,
        competencyList: ArrayList<NewCompetency>?,
        equivalent: EquivalentResponse?,
    ) {
        this.mClasses = mClasses
        this.challengeDetail = challengeDetail
        this.competencyList = competencyList
        this.equivalent = equivalent
        binding.appBarLayout.setExpanded(true, true)
        // An answer can arrive after the state has been saved; commitAllowingStateLoss replaces
        // the page anyway instead of throwing.
        supportFragmentManager.beginTransaction().replace(
            binding.frameLayout.id,
            ClassesUnEnrollFragment.newInstance(
                mClasses.id, learningPathId, learningPathSectionId, eventProgramId, learningPathType,
                contentType, isFromSchedule, schedulePathList, isSelectedFromClassProgramInPlaylist,
                challengeDetail, competencyList
            )
        ).commitAllowingStateLoss()
        // The chat item follows the transaction, so it can show on this page too when the class
        // counts as enrolled.
        isShowInbox = EnrollUtils.isEnrolled(mClasses.transaction)
        invalidateOptionsMenu()
    }

    override fun startClassesEnrollFragment(
        mClasses: Classes,
        challengeDetail: ChallengeDetailSummaryModel?,
        competencyList: ArrayList<NewCompetency>?,
        isShowChat: Boolean,
    ) {
        this.mClasses = mClasses
        this.challengeDetail = challengeDetail
        this.competencyList = competencyList
        binding.appBarLayout.setExpanded(true, true)
        // This is the same slot lookup as in setToolBar, here for the slot's id; it is 0 outside a
        // schedule or when no slot matches.
        val slotContentId = if (eventProgramId != 0) eventProgramId else classesId
        val slotId = schedulePathList.firstOrNull { it.slot?.content?.id == slotContentId }?.id ?: 0
        supportFragmentManager.beginTransaction().replace(
            binding.frameLayout.id,
            ClassesEnrollFragment.newInstance(
                mClasses.id, learningPathId, learningPathSectionId, eventProgramId, learningPathType,
                contentType, isFromSchedule, slotId, schedulePathList, isSelectedFromClassProgramInPlaylist,
                challengeDetail, competencyList, isShowChat, learningPathExternalCode
            )
        ).commitAllowingStateLoss()
        // isShowChat goes only to the fragment; the menu item again follows the transaction.
        isShowInbox = EnrollUtils.isEnrolled(mClasses.transaction)
        invalidateOptionsMenu()
    }

    override fun startEnrollFormActivityRequire(classesId: Int, formId: Int) {
        // The form opens the class again once it is sent.
        finish()
        EnrollFormActivity.startActivity(this, classesId, formId, learningPathType, "event.event")
    }

    override fun startEnrollFormActivityNotRequire(classesId: Int, formId: Int) {
    }

    override fun startScheduleConflictActivity(contentConflictResponse: ContentConflictResponse) {
        // The conflict screen builds its own intent and is launched through
        // launcherScheduleConflict, not with code 999.
        launcherScheduleConflict.launch(
            ScheduleConflictActivity.startActivityForResult(
                this, contentConflictResponse, false, isFromSchedule, learningPathId, learningPathSectionId
            )
        )
    }

    /**
     * Reached from the conflict launcher on RESULT_OK and also as a ClassesDetailView method. It
     * follows the same three-way order as callDetail and needs mClasses to be set by a page
     * callback first.
     */
    override fun continueEnroll() {
        when {
            !isLearningPath -> presenter.callClassesEnroll(mClasses, challengeDetail, competencyList)
            eventProgramId != 0 -> presenter.callLearningPathSectionEventProgramClassesEnroll(
                mClasses, learningPathId, learningPathSectionId, eventProgramId, learningPathType
            )
            else -> presenter.callLearningPathSectionClassesEnroll(
                mClasses, learningPathId, learningPathSectionId, learningPathType
            )
        }
    }

    // endregion

    override fun onEnrollButtonClicked() {
        // The helper is only constructed here. Its dialog reports back through
        // dialogConfirmClickListener, which is this activity's onDialogOkButtonClicked.
        DialogEnrollHelper(
            this, mDataManager, mClasses.name ?: "", mClasses.id, "event.event", mClasses.enroll_condition,
            learningPathId, learningPathSectionId, learningPathType, 0, schedulePathList, equivalent,
            dialogConfirmClickListener = this
        )
    }

    override fun onDialogOkButtonClicked(type: Int) {
        // With no network neither enrolling nor cancelling starts.
        if (!NetWorkUtils.isNetworkAvailable(this, true, mDataManager)) return
        when (type) {
            DialogConfirmCustom.ENROLL -> {
                binding.viewBottomClick.layoutBottom.visibility = View.GONE
                // Enrolling starts with the check for classes at the same time.
                presenter.callClassesCheckScheduleConflict(mClasses.id, isFromSchedule, learningPathId, learningPathSectionId)
            }
            // Cancelling passes the data kept from the last page callback, equivalent included.
            DialogConfirmCustom.CANCEL -> presenter.callClassesCancel(mClasses, challengeDetail, competencyList, equivalent)
        }
    }

    override fun onDialogCancelButtonClicked() {
    }

    override fun onClassCancelClicked() {
        // The header's button cancels the enrollment, or, for a class picked from a class program
        // of a playlist, picks another class of the program.
        if (mClasses.is_allow_cancel == true) {
            // is_allow_cancel is compared with true, so a null value counts as not allowed.
            DialogConfirmCustom(DialogConfirmCustom.CANCEL, mClasses.name ?: "", this)
                .show(supportFragmentManager, DialogConfirmCustom::class.java.name)
        } else if (isSelectedFromClassProgramInPlaylist) {
            SelectClassInClassProgramPlaylistActivity.startActivity(
                this, playlistId, mClasses.event_program?.id ?: 0, mClasses.event_program?.name ?: "", false
            )
        }
    }

    /**
     * Inside a learning path the session's QR code is asked for with the path and section ids;
     * otherwise only the class and session ids are used.
     */
    override fun onQrcodeOfSessionItemClicked(mSession: Session) {
        if (isLearningPath) {
            presenter.callLearningPathScheduleSectionClassesQrcodeSession(learningPathId, learningPathSectionId, classesId, mSession.id)
        } else {
            presenter.callClassesSessionQrCode(classesId, mSession.id)
        }
    }

    /**
     * Chooses between the same two kinds of call as the session QR code, for the learner's own
     * code.
     */
    override fun onQrcodeOfMyQrcodeClicked() {
        if (isLearningPath) {
            presenter.callLearningPathScheduleSectionClassesQrcode(learningPathId, learningPathSectionId, classesId)
        } else {
            presenter.callClassesMyQrCode(classesId)
        }
    }

    override fun onDialogSaveQRcodeButtonClicked(bitmap: Bitmap) {
        // With no code kept, an empty string is parsed into the Uri.
        ImageUtils.saveImageToGallery(this, bitmap, Uri.parse(mQrCode?.qr_code ?: ""))
    }

    override fun onMultiTypeItemClicked(contentId: Int, contentType: ContentTypeLite, isSchedule: Boolean, vdoType: Int) {
        // Opens the clicked item's own detail screen by its content type code.
        ContentUtils.startStandAloneActivity(this, true, contentType.code, contentId, isSchedule, vdoType)
    }

    override fun onAddToPlaylistClicked(contentTypeId: Int, contentId: Int, position: Int) {
        // Hands the item's content type and id to the playlist picker; position is not used here.
        SelectPlaylistActivity.startActivity(this, contentTypeId, contentId)
    }

    /**
     * index is the 1-based position of the slot on show, so index - 2 is the slot before it.
     */
    override fun onScheduleClickedBackButton(index: Int) {
        // For example, on slot 3 (index 3), schedulePathList[1] is the second slot, the one before
        // it.
        MaterialUtils.startLearningPathScheduleMaterial(
            this, schedulePathList[index - 2].slot!!, schedulePathList[index - 2].materialId,
            learningPathId, learningPathType, schedulePathList, "BACK_ANIM", learningPathExternalCode
        )
    }

    /**
     * index is the 1-based position of the slot on show, so index is the slot after it.
     */
    override fun onScheduleClickedNextButton(index: Int) {
        // For example, on slot 3 (index 3), schedulePathList[3] is the fourth slot, the one after
        // it.
        MaterialUtils.startLearningPathScheduleMaterial(
            this, schedulePathList[index].slot!!, schedulePathList[index].materialId,
            learningPathId, learningPathType, schedulePathList, "NEXT_ANIM", learningPathExternalCode
        )
    }
}
