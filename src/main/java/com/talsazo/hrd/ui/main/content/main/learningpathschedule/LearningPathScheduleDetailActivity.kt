/*
 * Shows one learning path, either as the enrolled page or as the not-enrolled page, and runs
 * enrollment from it. onCreate reads the path id and type from the intent, colours the screen and
 * asks the presenter for the path; the presenter answers by calling one of the start...Fragment
 * methods, which cache the path, competencies, challenge and equivalent and swap the matching
 * fragment into the frame. The enroll button opens the enroll dialog, its OK runs a schedule
 * conflict check, and enrollment itself goes through continueEnroll with the cached values.
 * mDataManager is assigned by setViewColor, so bindUI must run before anything that reads it.
 */
package com.talsazo.hrd.ui.main.content.main.learningpathschedule

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.hrd.base.mvp.BaseActivity
import com.talsazo.hrd.custom.dialog.custom.DialogConfirmCustom
import com.talsazo.hrd.custom.dialog.custom.DialogProgressCustom
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.equivalent.EquivalentResponse
import com.talsazo.hrd.data.model.response.success.learningpath.LearningPath
import com.talsazo.hrd.data.model.response.success.schduleconflict.ContentConflictResponse
import com.talsazo.hrd.data.model.ui.play.ChallengeDetailSummaryModel
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.ViewFramelayoutToolbarBottomClickBinding
import com.talsazo.hrd.helper.DialogEnrollHelper
import com.talsazo.hrd.ui.main.content.main.learningpathschedule.enroll.LearningPathScheduleEnrollFragment
import com.talsazo.hrd.ui.main.content.main.learningpathschedule.unenroll.LearningPathScheduleUnEnrollFragment
import com.talsazo.hrd.ui.main.content.minor.form.enroll.EnrollFormActivity
import com.talsazo.hrd.ui.main.content.minor.playlist.addtoplaylist.SelectPlaylistActivity
import com.talsazo.hrd.ui.main.content.minor.scheduleconflict.ScheduleConflictActivity
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.NewCompetency
import com.talsazo.hrd.util.ListenerUtils
import com.talsazo.hrd.util.LearningPlaylistUtils
import com.talsazo.hrd.util.NetWorkUtils
import javax.inject.Inject
import logging2.Logger

/**
 * Detail of a learning path opened from a playlist or a push: the presenter loads it and picks the
 * enrolled page (its tabs) or the not-enrolled page (its sections and the enroll button).
 */
class LearningPathScheduleDetailActivity : BaseActivity<ViewFramelayoutToolbarBottomClickBinding>(),
    LearningPathScheduleDetailView, ListenerUtils.Enroll, LearningPlaylistUtils.AddContentToPlaylist,
    DialogConfirmCustom.ClickListener {

    companion object {
        const val EXTRAS_LEARNINGPATH_ID = "EXTRAS_LEARNINGPATH_ID"
        const val EXTRAS_LEARNINGPATH_TYPE = "EXTRAS_LEARNINGPATH_TYPE"
        const val EXTRAS_PLAYLIST_ID = "EXTRAS_PLAYLIST_ID"
        const val EXTRAS_PLAYLIST_CONTENT_ID = "EXTRAS_PLAYLIST_CONTENT_ID"

        /**
         * Puts four extras on the intent and starts this screen for request code 999.
         */
        fun startActivityInPlaylist(activity: Activity, learningPathId: Int, learningPathType: Int, playlistId: Int, playlistContentId: Int) {
            val intent = Intent(activity, LearningPathScheduleDetailActivity::class.java)
            intent.putExtra(EXTRAS_LEARNINGPATH_ID, learningPathId)
            intent.putExtra(EXTRAS_LEARNINGPATH_TYPE, learningPathType)
            intent.putExtra(EXTRAS_PLAYLIST_ID, playlistId)
            intent.putExtra(EXTRAS_PLAYLIST_CONTENT_ID, playlistContentId)
            activity.startActivityForResult(intent, 999)
            // Sets the result of the calling activity, not of this one, so whatever opened the
            // caller sees RESULT_OK once the caller finishes.
            activity.setResult(Activity.RESULT_OK)
        }
    }

    /**
     * Must be injected before onCreate calls attachView, which is why inject comes first there.
     */
    @Inject
    lateinit var presenter: LearningPathScheduleDetailPresenter

    private lateinit var mDataManager: DataManager
    private lateinit var mDialogProgressCustom: DialogProgressCustom
    /**
     * Assigned only when the presenter calls a start...Fragment method; the enroll button, the
     * dialog OK and continueEnroll all read it, so they throw UninitializedPropertyAccessException
     * if used before the path has loaded.
     */
    private lateinit var mLearningPath: LearningPath
    /**
     * These three hold what the last presenter callback passed in and are handed on to the enroll
     * dialog and to the enroll call.
     */
    private var competencyList: ArrayList<NewCompetency>? = null
    private var challengeDetail: ChallengeDetailSummaryModel? = null
    private var equivalent: EquivalentResponse? = null
    /**
     * Bundle.getInt returns 0 for a missing key, so both stay 0 when the intent has no such
     * extras.
     */
    private var learningPathId = 0
    private var learningPathType = 0

    // The conflict screen returns RESULT_OK once the user has settled the clashes.
    private val launcherScheduleConflict = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Any other result code leaves enrollment unstarted.
        if (it.resultCode == Activity.RESULT_OK) continueEnroll()
    }

    override fun getViewBinding(): ViewFramelayoutToolbarBottomClickBinding =
        ViewFramelayoutToolbarBottomClickBinding.inflate(layoutInflater)

    /**
     * Order matters: the extras must be read before loadData uses the id and type, and bindUI must
     * run first so mDataManager is set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityComponent().inject(this)
        presenter.attachView(this)
        intent.extras?.let {
            learningPathId = it.getInt(EXTRAS_LEARNINGPATH_ID)
            learningPathType = it.getInt(EXTRAS_LEARNINGPATH_TYPE)
        }
        bindUI()
        loadData()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    override fun bindUI() {
        // setViewColor assigns mDataManager, which everything after it reads.
        presenter.setViewColor()
        presenter.setProgressDialog()
        presenter.setToolBar()
        // The top schedule bar of the shared layout is not used on this screen.
        binding.viewToolbarClickSchedule.layoutTopSchedule.visibility = View.GONE
    }

    override fun loadData() {
        // When the network check fails no request is made, so the screen stays as it is until
        // loadData runs again.
        if (NetWorkUtils.isNetworkAvailable(this, true, mDataManager)) {
            presenter.callLearningPathScheduleDetail(learningPathId, learningPathType)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result returned for request code 999 reloads the detail, so its enrolled or
        // not-enrolled state is read again.
        if (requestCode == 999) loadData()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home arrow goes through onBackPressed so it also sets RESULT_OK before closing.
        if (item.itemId == android.R.id.home) onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // Set before super so the result is in place when the activity finishes.
        setResult(Activity.RESULT_OK)
        super.onBackPressed()
    }

    // region LearningPathScheduleDetailView

    override fun setViewColor(mDataManager: DataManager) {
        this.mDataManager = mDataManager
        binding.toolBar.setBackgroundColorExt(mDataManager.headerBackgroundColor)
    }

    override fun setToolBar() {
        // Reads mDataManager, so it must run after setViewColor.
        setToolBarHome(binding.toolBar, binding.tvTitle, mDataManager.getDict("learning_path"), mDataManager)
    }

    override fun setProgressDialog() {
        // show and hide below use this lateinit dialog, so they throw if called before
        // setProgressDialog.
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
        // A null message is logged as the text "null".
        Logger.e(error.message.toString())
        ServiceResult.onThrowableException(this, error)
    }

    override fun showRequestNotSuccess(responseCode: Int) {
        ServiceResult.onAlertError(this, responseCode, mDataManager)
    }

    override fun startLearningPathScheduleEnrollFragment(
        learningPath: LearningPath,
        competencyList: ArrayList<NewCompetency>?,
        challengeDetailSummaryModel: ChallengeDetailSummaryModel?
    ) {
        mLearningPath = learningPath
        this.competencyList = competencyList
        this.challengeDetail = challengeDetailSummaryModel
        // Only the enrolled page hides the bottom bar; the not-enrolled branch leaves it as the
        // layout has it.
        binding.viewBottomClick.layoutBottom.visibility = View.GONE
        // commitAllowingStateLoss lets the swap go through when the presenter answers after the
        // state has been saved, at the cost of that swap not being restored.
        supportFragmentManager.beginTransaction().replace(
            binding.frameLayout.id,
            LearningPathScheduleEnrollFragment.newInstance(learningPath.id, learningPathType, challengeDetailSummaryModel, competencyList)
        ).commitAllowingStateLoss()
    }

    override fun startLearningPathScheduleUnEnrollFragment(
        learningPath: LearningPath,
        competencyList: ArrayList<NewCompetency>?,
        equivalent: EquivalentResponse?,
        challengeDetailSummaryModel: ChallengeDetailSummaryModel?
    ) {
        mLearningPath = learningPath
        this.competencyList = competencyList
        // The equivalent is kept only on this branch; the enroll dialog reads it.
        this.equivalent = equivalent
        this.challengeDetail = challengeDetailSummaryModel
        supportFragmentManager.beginTransaction().replace(
            binding.frameLayout.id,
            LearningPathScheduleUnEnrollFragment.newInstance(learningPath.id, learningPathType, challengeDetailSummaryModel, competencyList)
        ).commitAllowingStateLoss()
    }

    override fun startEnrollFormActivityRequire(learningPathId: Int, formId: Int) {
        // The form opens the learning path again once it is sent.
        finish()
        // finish only schedules the close, so starting the form from this context afterwards still
        // works.
        EnrollFormActivity.startActivity(this, learningPathId, formId, learningPathType, "learning_path.learningpath")
    }

    override fun startScheduleConflictActivity(contentConflictResponse: ContentConflictResponse) {
        // Going through the launcher delivers the conflict screen's result to the callback at the
        // top of this class.
        launcherScheduleConflict.launch(
            ScheduleConflictActivity.startActivityForResult(this, contentConflictResponse)
        )
    }

    override fun continueEnroll() {
        // Uses the values cached by the last start...Fragment call, so it reflects the path as
        // last loaded.
        presenter.callLearningPathEnroll(mLearningPath, challengeDetail, competencyList)
    }

    // endregion

    override fun onEnrollButtonClicked() {
        // Passing this as the confirm listener routes the dialog's OK to onDialogOkButtonClicked;
        // a null name becomes an empty title.
        DialogEnrollHelper(
            this, mDataManager, mLearningPath.name ?: "", mLearningPath.id, "learning_path.learningpath",
            mLearningPath.enroll_condition, learningPathType = learningPathType, slotId = 0,
            equivalent = equivalent, dialogConfirmClickListener = this
        )
    }

    override fun onDialogOkButtonClicked(type: Int) {
        // Only the ENROLL dialog type continues, and the conflict check runs before any enroll
        // call.
        if (type == DialogConfirmCustom.ENROLL && NetWorkUtils.isNetworkAvailable(this, true, mDataManager)) {
            presenter.callLearningPathCheckScheduleConflict(mLearningPath.id)
        }
    }

    /**
     * Cancelling leaves everything unchanged.
     */
    override fun onDialogCancelButtonClicked() {
    }

    override fun onAddToPlaylistClicked(contentTypeId: Int, contentId: Int, position: Int) {
        // The list position is not needed to open the playlist picker.
        SelectPlaylistActivity.startActivity(this, contentTypeId, contentId)
    }
}
