/*
 * Shows a schedule conflict for one content item and lets the learner either confirm enrollment or
 * cancel the conflicting content with a reason. onCreate reads a ContentConflictResponse and flags
 * from the Intent, puts an alert fragment in frmBody and sets up two bottom buttons whose labels
 * and actions depend on is_override, is_cancelable and isFormSession. On the cancel path the
 * presenter fetches reasons, and setCancelChoiceList stores them on the shared response and swaps
 * in the cancel-content fragment, whose submission comes back through onCancelClicked to the
 * presenter's log call. The confirm dialog and onFinishCancelMultipleContent both close the screen
 * with RESULT_OK after a short wait.
 */
package com.talsazo.hrd.ui.main.content.minor.scheduleconflict

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.base.mvp.BaseActivity
import com.talsazo.hrd.custom.dialog.custom.DialogConfirmCustom
import com.talsazo.hrd.custom.dialog.custom.DialogProgressCustom
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.ContentTypeLite
import com.talsazo.hrd.data.model.response.success.schduleconflict.ChoiceCancelContent
import com.talsazo.hrd.data.model.response.success.schduleconflict.ContentConflictLogRequest
import com.talsazo.hrd.data.model.response.success.schduleconflict.ContentConflictResponse
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.ViewFramelayoutToolbarFullBottomClickBinding
import com.talsazo.hrd.extension.onHideBottomLayout
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.ui.main.content.minor.scheduleconflict.fragment.ScheduleConflictAlertFragment
import com.talsazo.hrd.ui.main.content.minor.scheduleconflict.fragment.ScheduleConflictCancelContentFragment
import com.talsazo.hrd.util.ContentUtils
import com.talsazo.hrd.util.ListenerUtils
import java.util.ArrayList
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import timber.log.Timber

class ScheduleConflictActivity : BaseActivity<ViewFramelayoutToolbarFullBottomClickBinding>(), DialogConfirmCustom.ClickListener,
    ListenerUtils.MultiContentListener, ScheduleConflictView, ListenerUtils.CancelContentWithReason {

    /**
     * Intent extra keys shared by both launch helpers and getIntentExtras. A key that does not
     * match makes the read fall back to false or 0, or makes the response read throw.
     */
    companion object {
        private const val EXTRAS_CONFLICT_CONTENT: String = "EXTRAS_CONFLICT_CONTENT"
        private const val EXTRAS_IS_FORM_SESSION: String = "EXTRAS_IS_FORM_SESSION"
        private const val EXTRAS_IS_FROM_SCHEDULE: String = "EXTRAS_IS_FROM_SCHEDULE"
        private const val EXTRAS_LEARNING_PATH_ID: String = "EXTRAS_LEARNING_PATH_ID"
        private const val EXTRAS_LEARNING_PATH_SECTION_ID: String = "EXTRAS_LEARNING_PATH_SECTION_ID"

        /**
         * Launches the screen with request code 101, so the caller's onActivityResult sees 101
         * with RESULT_OK once the learner confirms or finishes cancelling. The path ids default to
         * 0 and are only forwarded to the presenter's log call.
         */
        fun startActivity(
            activity: Activity,
            contentConflictResponse: ContentConflictResponse,
            isFormSession: Boolean = false,
            isFromSchedule: Boolean = false,
            learningPathId: Int = 0,
            learningPathSectionId: Int = 0
        ) {
            val intent = Intent(activity, ScheduleConflictActivity::class.java)

            intent.putExtra(EXTRAS_CONFLICT_CONTENT, contentConflictResponse)
            intent.putExtra(EXTRAS_IS_FORM_SESSION, isFormSession)
            intent.putExtra(EXTRAS_IS_FROM_SCHEDULE, isFromSchedule)
            intent.putExtra(EXTRAS_LEARNING_PATH_ID, learningPathId)
            intent.putExtra(EXTRAS_LEARNING_PATH_SECTION_ID, learningPathSectionId)

            activity.startActivityForResult(intent, 101)
        }

        /**
         * Builds the same Intent as startActivity but does not launch it, so the caller must start
         * it.
         */
        fun startActivityForResult(
            activity: Activity,
            contentConflictResponse: ContentConflictResponse,
            isFormSession: Boolean = false,
            isFromSchedule: Boolean = false,
            learningPathId: Int = 0,
            learningPathSectionId: Int = 0
        ): Intent {
            val intent = Intent(activity, ScheduleConflictActivity::class.java)

            intent.putExtra(EXTRAS_CONFLICT_CONTENT, contentConflictResponse)
            intent.putExtra(EXTRAS_IS_FORM_SESSION, isFormSession)
            intent.putExtra(EXTRAS_IS_FROM_SCHEDULE, isFromSchedule)
            intent.putExtra(EXTRAS_LEARNING_PATH_ID, learningPathId)
            intent.putExtra(EXTRAS_LEARNING_PATH_SECTION_ID, learningPathSectionId)

            return intent
        }
    }

    override fun getViewBinding(): ViewFramelayoutToolbarFullBottomClickBinding {
        return ViewFramelayoutToolbarFullBottomClickBinding.inflate(layoutInflater)
    }

    @Inject
    lateinit var presenter: ScheduleConflictPresenter
    /**
     * Set in onCreate from dataManagerUtils. It supplies the dictionary strings and theme colours,
     * so it must be assigned before bindUI runs.
     */
    private lateinit var mDataManager: DataManager
    private lateinit var mDialogProgressCustom: DialogProgressCustom
    private var learningPathSectionId = 0
    private var learningPathId = 0
    private var isFromSchedule = false
    private var isFormSession = false
    /**
     * Shared by both fragments and the presenter calls. setCancelChoiceList writes
     * cancelReasonList into it before the cancel-content fragment is built from it.
     */
    private lateinit var contentConflictResponse: ContentConflictResponse

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection and attachView come first so the presenter exists and can call back into this
        // view. getIntentExtras must run before bindUI, because setFragment and setBottomLayout
        // read contentConflictResponse and would throw on an uninitialized lateinit property.
        activityComponent().inject(this)
        presenter.attachView(this)
        mDataManager = dataManagerUtils.dataManager
        mDialogProgressCustom = DialogProgressCustom(this)
        getIntentExtras()
        bindUI()
    }

    override fun bindUI() {
        setFragment(true)
        setBottomLayout()
        binding.viewBottomClick.layoutBottom.visibility = View.VISIBLE
    }

    override fun loadData() {
    }

    private fun getIntentExtras() {
        intent.extras?.let {
            // The response extra is required, and a missing one makes !! throw. The flags default
            // to false and the ids to 0 when they are absent.
            contentConflictResponse = it.getParcelable(EXTRAS_CONFLICT_CONTENT)!!
            isFormSession = it.getBoolean(EXTRAS_IS_FORM_SESSION)
            isFromSchedule = it.getBoolean(EXTRAS_IS_FROM_SCHEDULE)
            learningPathId = it.getInt(EXTRAS_LEARNING_PATH_ID)
            learningPathSectionId = it.getInt(EXTRAS_LEARNING_PATH_SECTION_ID)
        }
    }

    /**
     * Puts one of two fragments into frmBody with a matching toolbar title. True gives the
     * conflict alert with the header colour. False gives the cancel-content screen, which also
     * hides the bottom buttons and dismisses the progress dialog shown when the reasons were
     * requested.
     */
    private fun setFragment(isAlertContent: Boolean) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(
            R.anim.slide_left, R.anim.slide_right,
            R.anim.hold, R.anim.nav_default_pop_exit_anim
        )
        // Each swap is added under "conflict", so the back key pops the cancel-content screen back
        // to the alert.
        transaction.addToBackStack("conflict")

        if (isAlertContent) {
            setToolBarHome(
                binding.toolBar,
                binding.tvTitle,
                mDataManager.getDict("schedule_conflict"),
                mDataManager
            )
            binding.toolBar.setBackgroundColorExt(mDataManager.headerBackgroundColor)
            transaction.replace(
                R.id.frmBody,
                ScheduleConflictAlertFragment.newInstance(contentConflictResponse)
            )
        } else {
            binding.viewBottomClick.layoutBottom.onHideBottomLayout()
            hideLoading()

            setToolBarHome(
                binding.toolBar,
                binding.tvTitle,
                mDataManager.getDict("cancel_content"),
                mDataManager
            )
            transaction.replace(
                R.id.frmBody,
                ScheduleConflictCancelContentFragment.newInstance(contentConflictResponse)
            )
        }
        // The alert is committed only when frmBody is empty, so a fragment the fragment manager
        // restored after recreation is kept rather than replaced. The toolbar is still set in that
        // case. The cancel-content swap always commits.
        if (!isAlertContent || supportFragmentManager.findFragmentById(R.id.frmBody) == null) {
            transaction.commit()
        }
    }

    private fun setBottomLayout() {
        val layoutBottomClickBinding = binding.viewBottomClick
        layoutBottomClickBinding.layoutBottom.visibility = View.VISIBLE
        layoutBottomClickBinding.btnBottomCancel.isAllCaps = false
        layoutBottomClickBinding.btnBottomCancel.text = mDataManager.getDict("cancel")
        layoutBottomClickBinding.btnBottomCancel.setOnClickListener { onBackPressed() }

        // Cases: not override and cancelable shows Cancel plus "confirm" (from a session) or
        // "confirm_to_enroll". Not override and not cancelable shows only "ok". Override from a
        // session shows only "ok". Override otherwise shows Cancel plus "confirm_to_enroll".
        if (!contentConflictResponse.is_override) {
            if (contentConflictResponse.is_cancelable) {
                layoutBottomClickBinding.btnBottomCancel.visibility = View.VISIBLE
                layoutBottomClickBinding.btnBottom.text = if (isFormSession) {
                    mDataManager.getDict("confirm")
                } else {
                    mDataManager.getDict("confirm_to_enroll")
                }
            } else {
                layoutBottomClickBinding.btnBottomCancel.visibility = View.GONE
                layoutBottomClickBinding.btnBottom.text = mDataManager.getDict("ok")
            }
        } else {
            if (isFormSession) {
                layoutBottomClickBinding.btnBottomCancel.visibility = View.GONE
                layoutBottomClickBinding.btnBottom.text = mDataManager.getDict("ok")
            } else {
                layoutBottomClickBinding.btnBottomCancel.visibility = View.VISIBLE
                layoutBottomClickBinding.btnBottom.text =
                    mDataManager.getDict("confirm_to_enroll")
            }
        }

        layoutBottomClickBinding.btnBottom.setTextColorExt(R.color.white_1)
        layoutBottomClickBinding.btnBottom.isAllCaps = false
        layoutBottomClickBinding.btnBottom.setBackgroundTintListExt(mDataManager.primaryColor)
        // Follows the same branches as the labels. Cancelable non-override conflicts load the
        // cancel reasons, and setCancelChoiceList continues from there. Non-cancelable ones just
        // go back. Overridable ones ask for confirmation, and the dialog's OK closes the screen
        // with RESULT_OK.
        layoutBottomClickBinding.btnBottom.setOnClickListener {
            if (!contentConflictResponse.is_override) {
                if (contentConflictResponse.is_cancelable) {
                    showLoading()
                    presenter.callCancelContentReasonList()
                } else {
                    onBackPressed()
                }
            } else {
                // Type 1 reaches onDialogOkButtonClicked, which ignores it. A null content name is
                // shown as an empty string.
                DialogConfirmCustom(
                    1,
                    contentConflictResponse.content.name ?: "",
                    this
                ).show(supportFragmentManager, DialogConfirmCustom::class.java.name)
            }
        }
    }

    /**
     * Opens an item tapped in a fragment's content list as its own stand-alone screen, passing its
     * type code and the schedule and video values through unchanged.
     */
    override fun onMultiTypeItemClicked(
        contentId: Int,
        contentType: ContentTypeLite,
        isSchedule: Boolean,
        vdoType: Int
    ) {
        ContentUtils.startStandAloneActivity(
            this@ScheduleConflictActivity, false,
            contentType.code, contentId, isSchedule, vdoType
        )
    }

    /**
     * The end of the cancel flow is handled like a confirmed enrollment, so the caller also
     * receives RESULT_OK.
     */
    override fun onFinishCancelMultipleContent() {
        finishActivityAndEnroll()
    }

    override fun onDialogOkButtonClicked(type: Int) {
        finishActivityAndEnroll()
    }

    /**
     * Cancelling the confirm dialog leaves the screen and its buttons as they were.
     */
    override fun onDialogCancelButtonClicked() {
    }

    /**
     * Presenter callback after callCancelContentReasonList. The reasons travel inside the response
     * to the cancel-content fragment.
     */
    override fun setCancelChoiceList(choiceCancelContentList: ArrayList<ChoiceCancelContent>) {
        contentConflictResponse.cancelReasonList = choiceCancelContentList
        setFragment(false)
    }

    /**
     * Sends the chosen reasons with the conflicting content's id and type code, which is empty
     * when the code is null. It also sends the schedule flag and learning path ids read from the
     * Intent.
     */
    override fun onCancelClicked(
        contentConflictLogRequest: ContentConflictLogRequest
    ) {
        presenter.callClassesScheduleConflictValidationLog(
            contentConflictResponse.content.id,
            contentConflictResponse.content.content_type.code ?: "",
            contentConflictLogRequest,
            isFromSchedule,
            learningPathId,
            learningPathSectionId
        )
    }

    /**
     * Both successful exits, the dialog OK and the finished cancel flow, end here.
     */
    private fun finishActivityAndEnroll() {
        showLoading()
        // Keep the progress dialog shown for a moment before returning RESULT_OK
        lifecycleScope.launch {
            // lifecycleScope cancels this coroutine if the activity is destroyed during the 3000
            // ms wait. In that case no result is set and finish is not called.
            delay(3000)
            hideLoading()
            setResult(RESULT_OK)
            finish()
        }
    }

    /**
     * Logs the message, which is the text "null" when the throwable has none. It then hands the
     * throwable to ServiceResult with this activity as context.
     */
    override fun showError(error: Throwable) {
        Timber.e(error.message.toString())
        ServiceResult.onThrowableException(this, error)
    }

    override fun showRequestNotSuccess(responseCode: Int) {
        ServiceResult.onAlertError(this, responseCode, mDataManager)
    }

    override fun showLoading() {
        mDialogProgressCustom.showDialog()
    }

    override fun hideLoading() {
        mDialogProgressCustom.dismissDialog()
    }
}
