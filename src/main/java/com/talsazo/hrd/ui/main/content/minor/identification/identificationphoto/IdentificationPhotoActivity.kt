/*
 * Shows the consent page of photo identification, as an HTML text from the dictionary with cancel
 * and confirm buttons. On start it either goes straight to the camera (on a photo reset) or asks
 * the presenter for the consent state, and setView skips ahead when consent was already accepted.
 * Both buttons send the choice through the presenter: declining closes the screen, accepting opens
 * the camera screen. The opening page decides the presenter's stateFromPageType, which is passed
 * on to the camera screen. The presenter's other view callbacks are empty here.
 */
package com.talsazo.hrd.ui.main.content.minor.identification.identificationphoto

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.talsazo.hrd.base.mvp.BaseActivity
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.identification.Checkpoint
import com.talsazo.hrd.data.model.response.success.identification.IdentificationManagement
import com.talsazo.hrd.data.model.response.success.identification.IdentifyStatus
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.ActivityIdentificationPhotoBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import java.net.SocketTimeoutException
import javax.inject.Inject
import logging2.Logger

/**
 * The consent page of the photo identification: the learner accepts or declines having their
 * photos checked, then goes on to the camera screen. A photo reset skips the consent, which was
 * already given.
 */
class IdentificationPhotoActivity : BaseActivity<ActivityIdentificationPhotoBinding>(), IdentificationPhotoView {

    @Inject
    lateinit var presenter: IdentificationPhotoPresenter

    private lateinit var mDataManager: DataManager
    private var isFromResetPhoto = false
    /**
     * Overwritten in onCreate from the intent extra.
     */
    private var fromPage = FromPage.HomePage

    /** The screen that opened the identification; the home page runs it as part of the login. */
    enum class FromPage { HomePage, CourseDetail, IdentificationHelper, Material }

    override fun getViewBinding(): ActivityIdentificationPhotoBinding = ActivityIdentificationPhotoBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityComponent().inject(this)
        presenter.attachView(this)
        mDataManager = dataManagerUtils.getDataManager()
        isFromResetPhoto = intent.getBooleanExtra(EXTRAS_IS_FROM_RESET_PHOTO, false)
        // The extra holds the enum's ordinal; a missing extra gives 0, which is HomePage, and an
        // ordinal out of range throws.
        fromPage = FromPage.values()[intent.getIntExtra(EXTRAS_FROM_PAGE, 0)]
        // Only the home page maps to HomePageIdentification; every other page maps to
        // ContentEnroll.
        presenter.stateFromPageType = if (fromPage == FromPage.HomePage) StateFromPageType.HomePageIdentification else StateFromPageType.ContentEnroll
        bindUI()
        loadData()
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun bindUI() {
        with(binding) {
            tvCancel.text = mDataManager.getDict("cancel")
            tvConfirmBtn.text = mDataManager.getDict("confirm")
            btnConfirmProgress.setBackgroundTintListExt(mDataManager.primaryColor)
            // The consent text is loaded as HTML with an empty base URL and no history URL.
            webview.loadDataWithBaseURL("", mDataManager.getDict("identification_consent_detail"), "text/html", "UTF-8", "")
            // The callbacks run after the presenter's call for that choice: false then finishes
            // the screen, true then opens the camera.
            tvCancel.setOnClickListener { presenter.callIdentificationLoginManagementAccept(false) { finish() } }
            btnConfirmProgress.setOnClickListener { presenter.callIdentificationLoginManagementAccept(true) { startCamera() } }
        }
    }

    override fun loadData() {
        // A reset skips the consent request entirely.
        if (isFromResetPhoto) startCamera() else presenter.callIdentificationLoginManagement()
    }

    private fun startCamera() {
        // This screen finishes after starting the camera, so going back does not return to the
        // consent page.
        IdentificationPhotoCameraActivity.startActivity(this, presenter.stateFromPageType)
        finish()
    }

    override fun setView(identificationManagement: IdentificationManagement) {
        // A consent already given goes straight on to the photos.
        if (identificationManagement.is_submit_consent == true && identificationManagement.is_accepted_consent == true) startCamera()
    }

    /**
     * The camera, lock and load-data callbacks are unused on this screen.
     */
    override fun setViewCamera(checkpoint: Checkpoint, identifyStatus: IdentifyStatus?) {}

    override fun setViewLock(checkpoint: Checkpoint, identifyStatus: IdentifyStatus) {}

    override fun setLoadData(checkpoint: Checkpoint, identifyStatus: IdentifyStatus?) {}

    override fun logout() {
        // A logout is shown as the alert for response code 401.
        ServiceResult.onAlertError(this, 401, mDataManager)
    }

    override fun onRequestTimeout() {
        // A timeout is reported as a SocketTimeoutException so it gets the same handling as a
        // thrown one.
        ServiceResult.onThrowableException(this, SocketTimeoutException())
    }

    override fun showLoading() {
        binding.progressBar.visibility = View.VISIBLE
        // The confirm button is disabled while a call runs and enabled again in hideLoading.
        binding.btnConfirmProgress.isEnabled = false
    }

    override fun hideLoading() {
        binding.progressBar.visibility = View.GONE
        binding.btnConfirmProgress.isEnabled = true
    }

    override fun showError(error: Throwable) {
        Logger.e(error.message.toString())
        ServiceResult.onThrowableException(this, error)
    }

    override fun showRequestNotSuccess(responseCode: Int) {
        ServiceResult.onAlertError(this, responseCode, mDataManager)
    }

    companion object {
        private const val EXTRAS_IS_FROM_RESET_PHOTO = "EXTRAS_IS_FROM_RESET_PHOTO"
        private const val EXTRAS_FROM_PAGE = "EXTRAS_FROM_PAGE"

        fun startActivity(activity: Activity, isFromResetPhoto: Boolean, fromPage: FromPage) {
            val intent = Intent(activity, IdentificationPhotoActivity::class.java)
            intent.putExtra(EXTRAS_IS_FROM_RESET_PHOTO, isFromResetPhoto)
            // The page is passed as its ordinal, which onCreate turns back into the enum.
            intent.putExtra(EXTRAS_FROM_PAGE, fromPage.ordinal)
            activity.startActivity(intent)
        }
    }
}
