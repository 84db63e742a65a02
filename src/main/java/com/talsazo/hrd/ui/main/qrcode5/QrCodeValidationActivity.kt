/*
 * Starts from a scanned class link, asks the view model to validate the event and slot taken from
 * that link, then sends the user on according to the reply. It listens for three view model
 * events. Progress shows or hides a progress dialog. A success response opens the class detail
 * and, for exam or survey content, that item's detail. An error code leads to an inline not-found
 * view, a warning dialog or a direct jump to the class detail. eventId is kept in a field so the
 * later error handlers can reuse it.
 */
package com.talsazo.hrd.ui.main.qrcode5

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import app.config.ConfigStore
import com.talsazo.core.base.BaseActivity
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.core.utils.extension.observeEvent
import com.talsazo.hrd.R
import com.talsazo.hrd.custom.dialog.custom.DialogProgressCustom
import com.talsazo.hrd.data.model.response.success.classes.ClassesQrScanResponse
import com.talsazo.hrd.databinding.ActivityQrCodeValidationBinding
import com.talsazo.hrd.databinding.DialogLearningRequestWarningBinding
import com.talsazo.hrd.extension.colorStateList
import com.talsazo.hrd.ui.main.content.main.classes.detail.ClassesDetailActivity
import com.talsazo.hrd.ui.main.content.main.exam.detail.ExamDetailActivity
import com.talsazo.hrd.ui.main.content.main.learningrequest.form.dialog.LearningRequestWarningDialog
import com.talsazo.hrd.ui.main.content.minor.survey.detail.SurveyDetailActivity
import dictionary.Dictionary
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class QrCodeValidationActivity : BaseActivity<ActivityQrCodeValidationBinding>() {
    companion object {
        const val QR_SCAN_CLASS = "QR_SCAN_CLASS"
        const val URL_PATH = "URL_PATH"
        /**
         * The error codes below are compared with the string from qrCodeValidationNotSuccess, and
         * each group of codes gets its own treatment in handleQrValidationErrors.
         */
        const val SLOT_NOT_FOUND = "slot_not_found"
        const val NO_PERMISSION = "no_permission"
        const val EVENT_UNPUBLISH = "event_unpublish"
        const val PERIOD_SCHEDULE_NOT_MATCH = "period_schedule_not_match"
        const val NOT_ENROLL_EVENT = "not_enroll_event"
        const val EXAM_UNPUBLISH = "exam_unpublish"
        const val SURVEY_UNPUBLISH = "survey_unpublish"
        const val WAITING_FOR_APPROVE = "waiting_for_approve"
        const val CONTENT_QRCODE_ASSESSMENT_CLASS_IS_ENABLE_CLOSE = "config_qrcode_assessment_class_is_enable_close"
        const val CONTENT_REQUEST_EXPIRED = "content_request_expired"

        /**
         * Passes only the scanned link, under URL_PATH, and onCreate builds the validation request
         * from it.
         */
        fun startActivity(activity: Activity, urlPath: String) {
            val intent = Intent(activity, QrCodeValidationActivity::class.java)
            intent.putExtra(URL_PATH, urlPath)
            activity.startActivity(intent)
        }
    }

    private val qrCodeViewModel: QrCodeViewModel by viewModel()
    private val pref : ConfigStore by inject()
    private val dict : Dictionary by inject()
    private var classesQrScanValidate : ClassesQrScanResponse? = null
    private var eventId: Int? = null
    private var slotId: Int? = null
    private var urlPath: String? = null
    /**
     * Built on first use, so no dialog object exists until progress is first reported.
     */
    private val mDialogProgressCustom by lazy { DialogProgressCustom(this) }

    override fun getViewBinding() = ActivityQrCodeValidationBinding.inflate(layoutInflater)
    override fun getViewModels(): List<BaseViewModel2> = listOf(qrCodeViewModel)

    override fun initView() {
        super.initView()
        intent?.let {
            classesQrScanValidate = it.getParcelableExtra(QR_SCAN_CLASS)
            urlPath = it.getStringExtra(URL_PATH)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // urlPath is assigned in initView, and reading it here after super.onCreate relies on that
        // having run. Without a link no request is sent, and the screen only offers its close
        // button.
        urlPath?.let {
            // The event id sits between "class/" and the next "/" of the path
            eventId = it.substringAfter("class/").substringBefore("/").toInt()
            val uri = Uri.parse(it)
            // For a link like "class/42/x?slot_id=7", eventId becomes 42 and slotId 7, while a
            // link without slot_id gives slotId 0.
            slotId = uri.getQueryParameter("slot_id")?.toInt() ?: 0
            qrCodeViewModel.input.materialQrcodeValidation(eventId ?: 0, slotId ?: 0)
        }

        with(binding) {
            // This button always just closes the screen, even when the not-found view relabels it
            // as going to the homepage.
            tvSubmitButton.setOnClickListener { finish() }
        }
    }

    override fun observer() {
        super.observer()
        observeEvent(qrCodeViewModel.qrCodeValidationSuccess, ::handleQrValidationSuccess)
        observeEvent(qrCodeViewModel.qrCodeValidationNotSuccess, ::handleQrValidationErrors)
        observeEvent(qrCodeViewModel.eventProgress, ::handleProgress)
    }

    private fun handleProgress(isProgress: Boolean?) {
        // A null progress value counts as finished, so the dialog is dismissed.
        val isProgress = isProgress ?: false

        if (isProgress) {
            mDialogProgressCustom.showDialog()
        } else {
            mDialogProgressCustom.dismissDialog()
        }
    }

    private fun handleQrValidationErrors(detailError: String?) {
        detailError?.let {
            // A null detail, or any code not listed below, leaves the screen unchanged.
            when (it) {
                // These codes keep the user on this screen with the not-found message, and the
                // button then only finishes the activity.
                SLOT_NOT_FOUND, NO_PERMISSION, EVENT_UNPUBLISH, CONTENT_QRCODE_ASSESSMENT_CLASS_IS_ENABLE_CLOSE -> {
                    binding.run {
                        tvTitle.text = dict.getDict("error_404_title")
                        tvDetail.text = dict.getDict("error_404_desc")
                        tvSubmitButton.text = dict.getDict("go_to_homepage")
                        rlViewError.visibility = View.VISIBLE
                    }
                }

                // These codes show a warning dialog. NOT_ENROLL_EVENT gets an enrollment prompt,
                // and the other three get the unpublished-page message.
                PERIOD_SCHEDULE_NOT_MATCH,
                NOT_ENROLL_EVENT, EXAM_UNPUBLISH, SURVEY_UNPUBLISH -> {
                    // For every code in this group the right button opens the class detail for
                    // eventId (0 if unset) and closes this screen, and only its label switches
                    // between enroll and ok.
                    LearningRequestWarningDialog(
                        binding = DialogLearningRequestWarningBinding.inflate(layoutInflater),
                        description =
                            when (it) {
                                NOT_ENROLL_EVENT -> {
                                    dict.getDict("please_enroll_class")
                                }

                                PERIOD_SCHEDULE_NOT_MATCH, EXAM_UNPUBLISH, SURVEY_UNPUBLISH -> {
                                    "${dict.getDict("your_page_doesnt_exist")}\n${dict.getDict("please_contact_admin_to_publish")}"
                                }

                                else -> ""
                            },
                        iconColor = colorStateList(pref.globalColorPrimary),
                        rightButtonColor = colorStateList(pref.globalColorPrimary),
                        rightButtonTitle = if (it == NOT_ENROLL_EVENT) dict.getDict("go_to_enroll_page") else dict.getDict("ok"),
                        title =
                            dict.getDict(
                                when (it) {
                                    NOT_ENROLL_EVENT -> "user_not_enroll_class"
                                    PERIOD_SCHEDULE_NOT_MATCH, EXAM_UNPUBLISH, SURVEY_UNPUBLISH -> "unpublish_page"
                                    else -> ""
                                },
                            ),
                        rightButtonAction = {
                            ClassesDetailActivity.startActivity(
                                this,
                                eventId ?: 0,
                            )
                            finish()
                        },
                        icon = R.drawable.ic_no_period_schedule,
                    ).show()
                }

                // These codes show no message and go straight to the class detail, closing this
                // screen.
                WAITING_FOR_APPROVE, CONTENT_REQUEST_EXPIRED -> {
                    ClassesDetailActivity.startActivity(this, eventId ?: 0)
                    finish()
                    return
                }

                else -> {}
            }
        }
    }

    private fun handleQrValidationSuccess(classesQrScanResponse: ClassesQrScanResponse?) {
        classesQrScanResponse?.let {
            // Class detail is started first, so an exam or survey screen opened next sits above it
            // and going back returns to the class.
            ClassesDetailActivity.startActivity(this, it.event_id)
            when {
                // The content type code picks the follow-up screen, and any other code leaves the
                // user on the class detail.
                it.content.content_type.code == "exam.exam" -> {
                    // Exam detail gets the event as its parent content of type event.event, plus
                    // the slot from the response.
                    ExamDetailActivity.startActivity(
                        this,
                        it.event_id,
                        it.content.id,
                        classesQrScanResponse.slot_id,
                        contentType = "event.event",
                    )
                }

                it.content.content_type.code == "survey.survey" -> {
                    // Survey detail gets the event id as contentId, with the same event.event type
                    // and the response's slot.
                    SurveyDetailActivity.startActivity(
                        this,
                        surveyId = it.content.id,
                        contentId = it.event_id,
                        contentType = "event.event",
                        slotId = classesQrScanResponse.slot_id,
                    )
                }
            }
        }
        // Runs even for a null response, so a success event always closes this screen.
        finish()
    }
}
