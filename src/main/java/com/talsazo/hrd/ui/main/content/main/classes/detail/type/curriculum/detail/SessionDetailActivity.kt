/*
 * Shows one session of a class and turns the user's taps on it into presenter requests. onCreate
 * reads the class, session id, schedule flag and learning-path ids from the intent, then loadData
 * asks SessionDetailPresenter for the session, which returns through setSessionDetail and is
 * handed to SessionDetailAdapter to draw the rows. The rows call back here for live, external
 * conference, QR code and material taps; each becomes a presenter call, and the presenter answers
 * through the SessionDetailView methods, which open dialogs or other screens. A result for request
 * code 999, or confirming the check-out success dialog, loads the session again.
 */
package com.talsazo.hrd.ui.main.content.main.classes.detail.type.curriculum.detail

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.hrd.base.BaseQrcodeListener
import com.talsazo.hrd.base.mvp.BaseActivity
import com.talsazo.hrd.custom.dialog.custom.DialogCheckInCustom
import com.talsazo.hrd.custom.dialog.custom.DialogProgressCustom
import com.talsazo.hrd.custom.dialog.custom.DialogQRCodeCustom
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseQrCode
import com.talsazo.hrd.data.model.response.success.classes.Classes
import com.talsazo.hrd.data.model.response.success.classes.Session
import com.talsazo.hrd.data.model.response.success.course.Course
import com.talsazo.hrd.data.model.response.success.live.Live
import com.talsazo.hrd.data.model.response.success.material.Material
import com.talsazo.hrd.data.model.response.success.material.Slot
import com.talsazo.hrd.data.model.response.success.onboard.Onboard
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.ViewRecyclerviewToolbarBottomClickBinding
import com.talsazo.hrd.ui.main.content.main.classes.detail.type.curriculum.detail.viewholder.externalconference.SessionExternalConferenceViewHolder
import com.talsazo.hrd.ui.main.content.main.classes.detail.type.curriculum.detail.viewholder.live.SessionLiveViewHolder
import com.talsazo.hrd.ui.main.content.main.live.livechat.LiveChatActivity
import com.talsazo.hrd.ui.main.content.minor.material.activity.type.file.MaterialFileListener
import com.talsazo.hrd.ui.main.content.minor.material.activity.type.file.MeterialFileClicked
import com.talsazo.hrd.ui.main.content.minor.material.viewholder.slot.item.SlotItemAdapter
import com.talsazo.hrd.util.ImageUtils
import com.talsazo.hrd.util.MaterialUtils
import com.talsazo.hrd.util.NetWorkUtils
import javax.inject.Inject
import logging2.Logger

/**
 * One session of a class: its date, banner, live or external conference, QR code, description
 * and materials. Opened from the class's curriculum or a notification.
 */
class SessionDetailActivity : BaseActivity<ViewRecyclerviewToolbarBottomClickBinding>(), SessionDetailView,
    SessionExternalConferenceViewHolder.ClickListener, SessionLiveViewHolder.ClickListener,
    BaseQrcodeListener.Classes, SlotItemAdapter.ClickListener, MeterialFileClicked,
    DialogQRCodeCustom.ClickListener, DialogCheckInCustom.ClickListener {

    companion object {
        const val EXTRAS_CLASSES = "EXTRAS_CLASSES"
        const val EXTRAS_SESSION_ID = "EXTRAS_SESSION_ID"
        const val EXTRAS_IS_FROM_SCHEDULE = "EXTRAS_IS_FROM_SCHEDULE"
        const val EXTRAS_LEARNINGPATH_TYPE = "EXTRAS_LEARNINGPATH_TYPE"
        const val EXTRAS_LEARNINGPATH_ID = "EXTRAS_LEARNINGPATH_ID"
        const val EXTRAS_LEARNINGPATH_SECTION_ID = "EXTRAS_LEARNINGPATH_SECTION_ID"

        /**
         * Starts the screen for a result with request code 999, so the caller hears back in its
         * onActivityResult. The learning-path ids default to 0, which onBtnLiveClicked treats as
         * no learning path.
         */
        fun startActivity(
            activity: Activity,
            mClasses: Classes,
            sessionId: Int,
            isFromSchedule: Boolean = false,
            learningPathType: Int = 0,
            learningPathId: Int = 0,
            learningPathSectionId: Int = 0
        ) {
            val intent = Intent(activity, SessionDetailActivity::class.java)
            intent.putExtra(EXTRAS_CLASSES, mClasses)
            intent.putExtra(EXTRAS_SESSION_ID, sessionId)
            intent.putExtra(EXTRAS_IS_FROM_SCHEDULE, isFromSchedule)
            intent.putExtra(EXTRAS_LEARNINGPATH_TYPE, learningPathType)
            intent.putExtra(EXTRAS_LEARNINGPATH_ID, learningPathId)
            intent.putExtra(EXTRAS_LEARNINGPATH_SECTION_ID, learningPathSectionId)
            activity.startActivityForResult(intent, 999)
        }
    }

    @Inject
    lateinit var presenter: SessionDetailPresenter

    @Inject
    lateinit var adapter: SessionDetailAdapter

    /**
     * Needs onCreate with this activity's lifecycle before use, and receives the permission
     * results forwarded from onRequestPermissionsResult.
     */
    @Inject
    lateinit var presenterFile: MaterialFileListener

    private lateinit var mDataManager: DataManager
    private lateinit var mDialogProgressCustom: DialogProgressCustom
    private lateinit var mClasses: Classes
    /**
     * Null until setSessionDetail stores the loaded session; a live tap returns early while it is
     * null.
     */
    private var mSession: Session? = null
    private var mQrCode: BaseQrCode? = null
    /**
     * Set from the intent in getIntentExtras; a missing extra leaves 0 or false, the Bundle
     * defaults.
     */
    private var sessionId = 0
    private var isFromSchedule = false
    private var learningPathType = 0
    private var learningPathId = 0
    private var learningPathSectionId = 0

    override fun getViewBinding(): ViewRecyclerviewToolbarBottomClickBinding =
        ViewRecyclerviewToolbarBottomClickBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come first, because attachView and presenterFile.onCreate use @Inject
        // fields.
        activityComponent().inject(this)
        presenter.attachView(this)
        presenterFile.onCreate(this, lifecycle, fragmentManager = supportFragmentManager)
        // Extras are read before loadData, which uses mClasses and the ids, and bindUI runs before
        // it because the network check reads mDataManager.
        getIntentExtras()
        bindUI()
        loadData()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    private fun getIntentExtras() {
        intent.extras?.let {
            // !! throws if EXTRAS_CLASSES is absent, though startActivity always puts it; with no
            // extras at all the block is skipped and mClasses stays unset, so later reads throw.
            mClasses = it.getParcelable(EXTRAS_CLASSES)!!
            sessionId = it.getInt(EXTRAS_SESSION_ID)
            isFromSchedule = it.getBoolean(EXTRAS_IS_FROM_SCHEDULE)
            learningPathType = it.getInt(EXTRAS_LEARNINGPATH_TYPE)
            learningPathId = it.getInt(EXTRAS_LEARNINGPATH_ID)
            learningPathSectionId = it.getInt(EXTRAS_LEARNINGPATH_SECTION_ID)
        }
    }

    override fun bindUI() {
        // setViewColor assigns mDataManager, which everything after it reads.
        presenter.setViewColor()
        presenter.setProgressDialog()
        presenter.setToolBar()
        binding.layoutSchedule.layoutTopSchedule.visibility = View.GONE
        binding.viewBottomClick.layoutBottom.visibility = View.GONE
    }

    override fun loadData() {
        // When this reports no network, no request is made and the screen keeps what it shows.
        if (NetWorkUtils.isNetworkAvailable(this, true, mDataManager)) {
            presenter.callSessionDetail(isFromSchedule, learningPathId, learningPathSectionId, mClasses.id, sessionId)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result for request 999 reloads the session, whatever its resultCode or data.
        if (requestCode == 999) loadData()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Every permission result is forwarded to presenterFile, whatever its request code.
        presenterFile.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home goes through onBackPressed, so the toolbar's up arrow also sets RESULT_OK.
        if (item.itemId == android.R.id.home) onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // Set on every back press, so the caller always sees RESULT_OK when the user leaves this
        // way.
        setResult(Activity.RESULT_OK)
        super.onBackPressed()
    }

    // region SessionDetailView

    override fun setViewColor(mDataManager: DataManager) {
        // Reading mDataManager before this runs throws UninitializedPropertyAccessException.
        this.mDataManager = mDataManager
        binding.toolBar.setBackgroundColorExt(mDataManager.headerBackgroundColor)
    }

    override fun setToolBar() {
        setToolBarHome(binding.toolBar, binding.tvTitle, mDataManager.getDict("session"), mDataManager)
    }

    override fun setProgressDialog() {
        // showDialogProgress and hideDialogProgress use this lateinit dialog, so they throw if
        // called before setProgressDialog.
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

    override fun setCheckInBottomLayout() {
        binding.viewBottomClick.run {
            setClassesCheckInBottomLayout(
                layoutBottom, tvNameBottom, btnBottom, mClasses, mDataManager,
                isFromSchedule, learningPathId, learningPathSectionId
            )
        }
    }

    override fun setEnrollBottomLayout() {
        // Only hides the bottom layout, the same one setCheckInBottomLayout fills.
        binding.viewBottomClick.layoutBottom.visibility = View.GONE
    }

    override fun setSessionDetail(mSession: Session) {
        this.mSession = mSession
        // A null name shows an empty title.
        binding.tvTitle.text = mSession.name ?: ""
        // The adapter is set up and reattached on every call, so each reload redraws the whole
        // list with the new session.
        adapter.setAdapter(this, mDataManager, mClasses, mSession, isFromSchedule, learningPathType)
        // This activity is passed as both listeners.
        adapter.setClickListener(this, this)
        adapter.setQrCodeClickListener(this)
        adapter.setSlotItemClickListener(this)
        binding.rvItem.layoutManager = LinearLayoutManager(this)
        binding.rvItem.adapter = adapter
    }

    override fun setQRCode(mQrCode: BaseQrCode) {
        this.mQrCode = mQrCode
        // Each call opens a new dialog; saving from it returns to onDialogSaveQRcodeButtonClicked,
        // which reads the mQrCode stored here.
        DialogQRCodeCustom(mQrCode, this).show(supportFragmentManager, DialogQRCodeCustom::class.java.name)
    }

    override fun startLiveChatActivity(mLive: Live) {
        val parentContent = mSession?.parent_content
        if (parentContent != null) {
            LiveChatActivity.startActivity(this, mClasses.id, parentContent, mLive, isFromSchedule, learningPathId, learningPathSectionId)
        } else {
            LiveChatActivity.startActivity(this, mLive, isFromSchedule, learningPathId, learningPathSectionId)
        }
    }

    override fun showDialogSuccess(popupText: String, datetimeUpdate: String?) {
        // The dialog gets CHECK_OUT_SUCCESS and datetimeUpdate, or an empty string when that is
        // null; confirming it calls onDialogSuccessSubmitButtonClicked.
        DialogCheckInCustom(DialogCheckInCustom.CHECK_OUT_SUCCESS, datetimeUpdate ?: "", this)
            .show(supportFragmentManager, DialogCheckInCustom::class.java.name)
    }

    override fun showDialogFail(message: String?) {
        DialogCheckInCustom(DialogCheckInCustom.CHECK_OUT_FAIL, message ?: "", this)
            .show(supportFragmentManager, DialogCheckInCustom::class.java.name)
    }

    // endregion

    override fun onDialogSuccessSubmitButtonClicked() {
        // Fetches the session again so its rows reflect the check-out.
        loadData()
    }

    override fun onDialogFailSubmitBottonClicked() {
    }

    override fun onBtnLiveClicked(type: String) {
        // Nothing happens before the session is loaded or when it has no live.
        val live = mSession?.live ?: return
        // The learning-path request needs the schedule flag and both ids non-zero: isFromSchedule
        // true with learningPathId 5 but section 0 falls back to the plain class request. A null
        // live id is sent as 0.
        if (isFromSchedule && learningPathId != 0 && learningPathSectionId != 0) {
            presenter.callLearningPathScheduleSectionClassesSessionLiveDetail(learningPathId, learningPathSectionId, mClasses.id, sessionId, live.id ?: 0)
        } else {
            presenter.callClassesSessionLiveDetail(mClasses.id, sessionId, live.id ?: 0)
        }
    }

    /**
     * type is the conference button's label: "check_out" leaves the conference, anything else
     * checks in and opens the conference's address.
     */
    override fun onBtnExternalConferenceClicked(type: String) {
        if (type == "check_out") {
            presenter.callCheckOutConference(mClasses.id, sessionId)
        } else {
            presenter.callCheckInConference(mClasses.id, sessionId)
            // The conference page opens at once, alongside the check-in request and without
            // waiting for its result; a null or empty url opens nothing.
            mSession?.url?.takeIf { it.isNotEmpty() }?.let { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
        }
    }

    override fun onQrcodeOfSessionItemClicked(mSession: Session) {
        // Uses the tapped session's id, whereas onQrcodeOfMyQrcodeClicked uses this screen's
        // sessionId.
        presenter.callClassesSessionQrCode(mClasses.id, mSession.id)
    }

    override fun onQrcodeOfMyQrcodeClicked() {
        presenter.callClassesSessionQrCode(mClasses.id, sessionId)
    }

    override fun onDialogSaveQRcodeButtonClicked(bitmap: Bitmap) {
        // mQrCode is the code from the last setQRCode; its qr_code string is parsed into the Uri
        // passed with the bitmap.
        ImageUtils.saveImageToGallery(this, bitmap, Uri.parse(mQrCode?.qr_code ?: ""))
    }

    override fun loadDataSection(id: Int, dataSection: (ArrayList<Slot>) -> Unit) {
    }

    override fun removeDataSection(id: Int) {
    }

    override fun onHeaderItemClicked(isExpand: Boolean) {
    }

    override fun onChildItemClicked(
        mClasses: Classes?,
        mCourse: Course?,
        mOnboard: Onboard?,
        mMaterial: Material,
        mSlot: Slot,
        isFromFinish: Boolean?
    ) {
        // A material can only be opened for a class, so a null mClasses opens nothing.
        if (mClasses == null) return
        MaterialUtils.startClassMaterial(
            this, mDataManager, mClasses, mMaterial, mSlot, this, isFromSchedule,
            learningPathId, learningPathSectionId, mSectionList = mSession?.material_data2
        )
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
        courseSection: ArrayList<Material>?
    ) {
        // Only contentId and slotId come from the arguments. The learning-path values are this
        // activity's own fields from the intent, the other ids are not passed on, and
        // courseSection is null.
        presenterFile.setFile(
            type = MaterialFileListener.TYPE_CLASS,
            learningPathId = this.learningPathId,
            learningPathSectionId = this.learningPathSectionId,
            contentId = contentId,
            slotId = slotId,
            isFromSchedule = isFromSchedule,
            courseSection = null
        )
    }
}
