/*
 * Scans QR codes with the camera and either hands the scanned text back to the caller or sends it
 * to the presenter for a class check-in. Launch extras set comeFrom, classesId and the learning
 * path ids. handleResult stores the text in code, and loadData then picks one of these: a deep
 * link, an invalid-format alert, or one of three presenter check-in calls. The presenter calls
 * back into this view to set the colour, progress dialog and toolbar, and later to show success,
 * failure or session-list dialogs. setViewColor must run before setToolBar or loadData, because it
 * is the only place mDataManager is assigned.
 */
package com.talsazo.hrd.ui.main.qrcode

import app.content.PermissionHelper
import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.base.mvp.BaseActivity
import com.talsazo.hrd.custom.dialog.CustomAlertDialog
import com.talsazo.hrd.custom.dialog.CustomAlertDialogStyle
import com.talsazo.hrd.custom.dialog.custom.DialogCheckInCustom
import com.talsazo.hrd.custom.dialog.custom.DialogCheckInSessionListCustom
import com.talsazo.hrd.custom.dialog.custom.DialogProgressCustom
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.classes.CheckIn
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.ActivityCheckInQrBinding
import com.talsazo.hrd.helper.DeepLinkHelper
import com.talsazo.hrd.ui.main.dialog.CongratsDialog
import com.talsazo.hrd.ui.main.qrcode5.ScanCheckState
import com.talsazo.hrd.util.NetWorkUtils
import com.google.zxing.Result
import javax.inject.Inject
import logging2.Logger
import me.dm7.barcodescanner.zxing.ZXingScannerView as ScannerView

/**
 * Acts as the scanner's result handler and as the click listener for both check-in dialogs, so
 * dialog buttons come back here to resume scanning or finish.
 */
@SuppressLint("NewApi")
class QRCodeActivity : BaseActivity<ActivityCheckInQrBinding>(), QRCodeView, ScannerView.ResultHandler,
    DialogCheckInCustom.ClickListener, DialogCheckInSessionListCustom.ClickListener {

    companion object {
        /**
         * loadData treats any code containing this text, ignoring case, as a URL; because the
         * check is "contains", codes with "https" match too.
         */
        const val STRING_PROTOCOL = "http"

        /**
         * getIntentExtras maps 889 in this extra to QR_LOGIN and 890 to QR_MORE; any other value,
         * or no value, leaves comeFrom empty.
         */
        const val EXTRAS_REQUEST_CODE = "EXTRAS_REQUEST_CODE"
        const val EXTRAS_CLASSES_ID = "EXTRAS_CLASSES_ID"
        const val EXTRAS_IS_FROM_SCHEDULE = "EXTRAS_IS_FROM_SCHEDULE"
        const val EXTRAS_LEARNINGPATH_ID = "EXTRAS_LEARNINGPATH_ID"
        const val EXTRAS_LEARNINGPATH_SECTION_ID = "EXTRAS_LEARNINGPATH_SECTION_ID"

        const val QR_LOGIN = "qr_login"
        const val QR_MORE = "qr_more"

        /**
         * Camera indices passed to startCamera; switchCamera toggles CAMERA_STATUS between these
         * two.
         */
        const val CAMERA_BACK = 0
        const val CAMERA_FRONT = 1

        fun startActivity(activity: Activity) {
            val mIntent = Intent(activity, QRCodeActivity::class.java)
            activity.startActivity(mIntent)
        }

        /**
         * The request code is also stored as an extra so that getIntentExtras can tell which
         * caller opened the screen.
         */
        fun startActivityForResult(activity: Activity, requestCode: Int) {
            val mIntent = Intent(activity, QRCodeActivity::class.java)
            mIntent.putExtra(EXTRAS_REQUEST_CODE, requestCode)
            activity.startActivityForResult(mIntent, requestCode)
        }

        /**
         * Uses the fixed request code 999 and puts no EXTRAS_REQUEST_CODE, so getInt returns 0 and
         * comeFrom stays empty for this launch.
         */
        fun startActivity(
            activity: Activity,
            classesId: Int,
            isFromSchedule: Boolean,
            learningPathId: Int,
            learningPathSectionId: Int,
        ) {
            val mIntent = Intent(activity, QRCodeActivity::class.java)
            mIntent.putExtra(EXTRAS_CLASSES_ID, classesId)
            mIntent.putExtra(EXTRAS_IS_FROM_SCHEDULE, isFromSchedule)
            mIntent.putExtra(EXTRAS_LEARNINGPATH_ID, learningPathId)
            mIntent.putExtra(EXTRAS_LEARNINGPATH_SECTION_ID, learningPathSectionId)
            activity.startActivityForResult(mIntent, 999)
        }
    }

    override fun getViewBinding() = ActivityCheckInQrBinding.inflate(layoutInflater)

    /**
     * Assigned only in setViewColor; reading it before the presenter calls setViewColor throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mDataManager: DataManager
    /**
     * Assigned in setProgressDialog, which the presenter triggers from bindUI.
     */
    private lateinit var mDialogProgressCustom: DialogProgressCustom

    private lateinit var mScannerView: ScannerView

    @Inject
    lateinit var presenter: QRCodePresenter

    /**
     * Empty, QR_LOGIN or QR_MORE; decides whether a scan is returned to the caller, checked in, or
     * followed by another scan.
     */
    private var comeFrom = ""
    /**
     * Last scanned text; kept so onDialogCheckinSessionConfirmButtonClicked can resend it with the
     * chosen sessions.
     */
    var code = ""
    /**
     * 0 means no class was given, which makes loadData use the check-in call that takes only the
     * code.
     */
    var classesId = 0
    var CAMERA_STATUS = 0 //0 is back, 1 is front

    private var isFromSchedule = false
    private var learningPathId = 0
    private var learningPathSectionId = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen before attachView, since presenter is a lateinit field filled by
        // the component.
        activityComponent().inject(this)
        presenter.attachView(this)

        // Extras are read before the scanner is created, so the launch mode is known before any
        // result can arrive.
        getIntentExtras()
        bindUI()
    }

    override fun bindUI() = with(binding) {
        // The presenter calls back into setViewColor before setToolBar, which is what makes
        // mDataManager ready for setToolBarHome.
        presenter.setViewColor()
        presenter.setProgressDialog()
        presenter.setToolBar()

        mScannerView = ScannerView(this@QRCodeActivity)
        contentFrame.addView(mScannerView)
        requestPermissionCamera()

        iconSwitchCamera.setOnClickListener { switchCamera() }
    }

    /**
     * Missing keys read as 0 or false, so a plain startActivity launch keeps every default.
     */
    fun getIntentExtras() {
        if (intent.extras != null) {
            classesId = intent.extras!!.getInt(EXTRAS_CLASSES_ID)
            if (intent.extras!!.getInt(EXTRAS_REQUEST_CODE) == 889)
                comeFrom = QR_LOGIN
            else if (intent.extras!!.getInt(EXTRAS_REQUEST_CODE) == 890)
                comeFrom = QR_MORE

            isFromSchedule = intent.extras!!.getBoolean(EXTRAS_IS_FROM_SCHEDULE)
            learningPathId = intent.extras!!.getInt(EXTRAS_LEARNINGPATH_ID)
            learningPathSectionId = intent.extras!!.getInt(EXTRAS_LEARNINGPATH_SECTION_ID)
        }
    }

    /**
     * A null result is ignored. In QR_LOGIN mode the text is returned under the key "qrcode" and
     * the screen closes without any network call.
     */
    override fun handleResult(rawResult: Result?) {
        if (rawResult != null) {
            code = rawResult.text.toString()

            if (comeFrom == QR_LOGIN) {
                val mIntent = Intent()
                mIntent.putExtra("qrcode", code)
                setResult(RESULT_OK, mIntent)
                finish()
            } else {
                loadData()
            }
        }

    }

    override fun hideLoading() {

    }

    override fun showLoading() {

    }

    override fun hideDialogProgress() {
        mDialogProgressCustom.dismissDialog()
    }

    override fun showDialogProgress() {
        mDialogProgressCustom.showDialog()
    }

    /**
     * Needs network first. A URL-like code whose start matches api_url with every "api/" removed
     * (ignoring case) goes to DeepLinkHelper. Any other URL-like code gets the invalid-format
     * alert. Non-URL codes go on to check-in.
     */
    override fun loadData() {
        if (NetWorkUtils.isNetworkAvailable(this, true, mDataManager)) {
            if (code.contains(STRING_PROTOCOL, true)) {

                //Catch deeplink
                if (code.startsWith(getString(R.string.api_url).replace("api/", ""), true)) {
                    val mDeepLinkHelper = DeepLinkHelper(this)
                    mDeepLinkHelper.execute(
                        this,
                        Uri.parse(code)
                    )
                    return
                } else {
                    // The alert's click resumes the preview; without this the scanner would not
                    // deliver another result.
                    val dialog = CustomAlertDialog(
                        CustomAlertDialogStyle.Alert,
                        mDataManager.getDict("invalid_qrcode"),
                        mDataManager.getDict("invalid_qrcode_format"),
                        onClickListener = {
                            setCameraOption(false)
                        }
                    )
                    dialog.show(
                        supportFragmentManager, CustomAlertDialog::class.simpleName
                    )
                    return
                }
            }

            // Example: classesId 5, isFromSchedule true, learningPathId 3, section 0 fails the
            // section check and goes to callCheckIn(5, code). Only all three ids being nonzero and
            // isFromSchedule being true uses the learning path call.
            if (classesId != 0) {
                if (isFromSchedule && learningPathId != 0 && learningPathSectionId != 0) {
                    presenter.callLearningPathScheduleSectionClassesCheckIn(
                        learningPathId,
                        learningPathSectionId,
                        classesId,
                        code
                    )
                } else {
                    presenter.callCheckIn(
                        classesId,
                        code
                    )
                }
            } else {
                presenter.callCheckIn(
                    code
                )
            }
        }
    }


    override fun setProgressDialog() {
        mDialogProgressCustom = DialogProgressCustom(this)
    }

    /**
     * Receives the presenter's DataManager, stores it for later dictionary and network lookups,
     * and tints the toolbar with its header colour.
     */
    override fun setViewColor(mDataManager: DataManager) {
        this.mDataManager = mDataManager
        binding.viewToolbar.toolBar.setBackgroundColorExt(mDataManager.getHeaderBackgroundColor())
    }

    override fun setToolBar() {
        binding.viewToolbar.apply {
            // Sets up the home toolbar with an empty title.
            setToolBarHome(toolBar, tvTitle, "", mDataManager)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The home arrow acts like the back button; the call still falls through to super.
            android.R.id.home ->
                onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Reconfigures the view and starts the camera in CAMERA_STATUS each time, so the front or back
     * choice survives a pause and resume.
     */
    override fun onResume() {
        super.onResume()
        mScannerView.apply {
            setResultHandler(this@QRCodeActivity)
            setSquareViewFinder(true)
            setBorderColor(Color.WHITE)
            setLaserEnabled(false)
            startCamera(CAMERA_STATUS)
            setAutoFocus(true)
            setAspectTolerance(0.5f)
        }
    }

    /**
     * The request code 2 here must match the case in onRequestPermissionsResult; without a
     * required prompt the back camera starts directly.
     */
    fun requestPermissionCamera() {
        if (PermissionHelper.isExplicitCameraPermissionRequired(this)) {
            requestPermissions(
                arrayOf(Manifest.permission.CAMERA), 2
            )
        } else {
            mScannerView.startCamera(0)
        }
    }

    /**
     * A denial, or an empty result array when the prompt is cancelled, finishes the activity.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            2 ->
                if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED)
                    mScannerView.startCamera(CAMERA_BACK)
                else finish()
        }
    }

    /**
     * true stops the camera entirely; false resumes the preview with this activity as handler,
     * letting the next scan be delivered.
     */
    private fun setCameraOption(isPauseCamera: Boolean) {
        if (isPauseCamera)
            mScannerView.stopCamera()
        else mScannerView.resumeCameraPreview(this)
    }

    override fun onPause() {
        super.onPause()
        // Stops the camera on pause; onResume starts it again.
        setCameraOption(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    /**
     * The camera is stopped and restarted because the new index only takes effect on startCamera.
     */
    private fun switchCamera() {
        CAMERA_STATUS = if (CAMERA_STATUS == CAMERA_BACK)
            CAMERA_FRONT
        else CAMERA_BACK

        mScannerView.stopCamera()
        mScannerView.startCamera(CAMERA_STATUS)
    }

    /**
     * Logs the message, then lets ServiceResult decide how to present the throwable.
     */
    override fun showError(error: Throwable) {
        Logger.e(error.message.toString())
        ServiceResult.onThrowableException(this, error)
    }

    override fun showRequestNotSuccess(responseCode: Int) {
        // Error alert text comes from the presenter's DataManager, not this activity's field.
        ServiceResult.onAlertError(this, responseCode, presenter.mDataManager)
    }

    /**
     * A non-empty session list opens the session chooser. Otherwise the type is compared with the
     * ScanCheckState values, and each match shows the matching CongratsDialog page with the
     * check-in time.
     */
    override fun showDialogSuccess(
        mCheckInList: MutableList<CheckIn.CheckInList>?,
        type: String,
        datetimeCheckin: String?,
    ) {
        if (mCheckInList != null && mCheckInList.isNotEmpty()) {
            val dialog = DialogCheckInSessionListCustom(
                mCheckInList,
                this
            )

            dialog.show(
                supportFragmentManager,
                DialogCheckInSessionListCustom::class.java.name
            )
        } else {
            if (type == ScanCheckState.CHECK_IN_COMPLETE.type)
                CongratsDialog(
                    page = CongratsDialog.PAGE.CLASS_CHECK_IN,
                    time = datetimeCheckin,
                    confirmButtonClicked = {
                        onScanQrSuccess()
                    }
                ).show(
                    supportFragmentManager,
                    CongratsDialog::class.java.name
                )
            else if (type == ScanCheckState.CHECK_OUT_COMPLETE.type) {
                CongratsDialog(
                    page = CongratsDialog.PAGE.CLASS_CHECK_OUT,
                    time = datetimeCheckin,
                    confirmButtonClicked = {
                        onScanQrSuccess()
                    }
                ).show(
                    supportFragmentManager,
                    CongratsDialog::class.java.name
                )
            } else if (type == ScanCheckState.ALREADY_CHECK_IN.type)
                CongratsDialog(
                    page = CongratsDialog.PAGE.ALREADY_CHECK_IN,
                    time = datetimeCheckin,
                    confirmButtonClicked = {
                        onScanQrSuccess()
                    }
                ).show(
                    supportFragmentManager,
                    CongratsDialog::class.java.name
                )
            else if (type == ScanCheckState.ALREADY_CHECK_OUT.type)
                CongratsDialog(
                    page = CongratsDialog.PAGE.ALREADY_CHECK_OUT,
                    time = datetimeCheckin,
                    confirmButtonClicked = {
                        onScanQrSuccess()
                    }
                ).show(
                    supportFragmentManager,
                    CongratsDialog::class.java.name
                )
            else
                CongratsDialog(
                    page = CongratsDialog.PAGE.CLASS_COMPLETE,
                    eventToChallengeClicked = {
                        finish()
                    },
                    confirmButtonClicked = {
                        onScanQrSuccess()
                    }
                ).show(
                    supportFragmentManager,
                    CongratsDialog::class.java.name
                )
        }
    }

    /**
     * QR_MORE mode resumes scanning. Other modes return RESULT_OK with requestCode 102 and close,
     * the same as onScanQrSuccess.
     */
    override fun onDialogSuccessSubmitButtonClicked() {
        if (comeFrom == QR_MORE) setCameraOption(false)
        else {
            val mIntent = Intent()
            mIntent.putExtra("requestCode", 102)
            setResult(RESULT_OK, mIntent)
            finish()
        }
    }

    override fun showDialogFail(message: String) {
        // The fail dialog's button calls onDialogFailSubmitBottonClicked, which resumes the
        // preview.
        val dialog = DialogCheckInCustom(DialogCheckInCustom.CHECK_IN_FAIL, message, this)

        dialog.show(
            supportFragmentManager,
            DialogCheckInCustom::class.java.name
        )
    }

    override fun onDialogFailSubmitBottonClicked() {
        setCameraOption(false)
    }

    override fun onDialogCheckinSessionCancelButtonClicked() {
        setCameraOption(false)
    }

    /**
     * Sends the stored code with the selected session ids. Without network, nothing is sent and
     * the preview stays as it was.
     */
    override fun onDialogCheckinSessionConfirmButtonClicked(sessionSelectedList: List<Int>) {
        if (NetWorkUtils.isNetworkAvailable(
                this,
                true,
                mDataManager
            )
        ) {
            presenter.callCheckInMultiple(code, sessionSelectedList)
        }
    }

    /**
     * Run from every CongratsDialog confirm button; it keeps the screen open for more scans only
     * in QR_MORE mode.
     */
    private fun onScanQrSuccess() {
        if (comeFrom == QR_MORE) setCameraOption(false)
        else {
            val mIntent = Intent()
            mIntent.putExtra("requestCode", 102)
            setResult(RESULT_OK, mIntent)
            finish()
        }
    }
}
