/*
 * Shows a non-cancelable result dialog for check-in, check-out and survey outcomes, chosen by the
 * type code passed to the constructor. initView calls setView, which reads the dictionary, builds
 * the title, icon and optional description for that type, and wires the single visible button. The
 * message parameter means different things by type: a date-time for the success types and a
 * dictionary key for the fail and survey-expired types. Each button tap dismisses the dialog and
 * then calls one of the two ClickListener methods.
 */
package com.talsazo.hrd.custom.dialog.custom

import android.view.View
import dictionary.Dictionary
import com.talsazo.core.base.BaseBindingDialogFragment
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.databinding.DialogWarningCustomBinding
import com.talsazo.hrd.util.DateTimeUtils
import org.koin.android.ext.android.inject

class DialogCheckInCustom(
    val type: Int,
    val message: String = "",
    val clickListener: ClickListener
) :
    BaseBindingDialogFragment<DialogWarningCustomBinding>() {
    /**
     * Type codes matched in setView's when. A value outside 0..6 matches no branch, so only the
     * shared button setup before the when runs, and the button gets no click listener.
     */
    companion object {
        val CHECK_IN_FAIL: Int = 0
        val CHECK_IN_SUCCESS: Int = 1
        val CHECK_OUT_SUCCESS: Int = 2
        val CHECK_IN_ALREADY: Int = 3
        val CHECK_OUT_ALREADY: Int = 4
        val SURVEY_EXPIRED: Int = 5
        val CHECK_OUT_FAIL: Int = 6
    }

    val dict: Dictionary by inject()
    override fun getViewBinding(): DialogWarningCustomBinding = DialogWarningCustomBinding.inflate(layoutInflater)

    override fun initView() {
        super.initView()
        // The back key and outside taps do not close the dialog, so in each matched type only
        // tvSubmit2 dismisses it.
        isCancelable = false
        setView()
    }


    fun setView() {
        binding.apply {
            // Every type uses the same single-button layout: tvSubmit2 is shown in grey and
            // tvSubmit is hidden. The when below fills in the type-specific parts.
            tvSubmit2.visibility = View.VISIBLE

            tvSubmit.visibility = View.GONE
            tvSubmit2.setTextColorExt("#A9A9A9")
            when (type) {
                CHECK_IN_SUCCESS -> {
                    imgAlert.setImageResource(R.drawable.icon_warning)
                    tvAlert.text = dict.getDict("check_in_complete")
                    // For a success type, message is passed through isoDateTimeFormat and then
                    // convertDateFormateToDateTimeFormat, and the result is shown in parentheses
                    // under the title. An empty message hides the description line instead.
                    if (message.isNotEmpty()) {
                        tvAlertDes.visibility = View.VISIBLE
                        tvAlertDes.text = String.format("(%s)", DateTimeUtils.convertDateFormateToDateTimeFormat(DateTimeUtils.isoDateTimeFormat(message)))
                    } else {
                        tvAlertDes.visibility = View.GONE
                    }
                    tvSubmit2.text = dict.getDict("close")
                    lineBtnSubmit.visibility = View.VISIBLE
                    // Both success types and both already types share the success callback, called
                    // after dismiss().
                    tvSubmit2.setOnClickListener {
                        dismiss()
                        clickListener.onDialogSuccessSubmitButtonClicked()
                    }
                }

                CHECK_OUT_SUCCESS -> {
                    imgAlert.setImageResource(R.drawable.icon_warning)
                    tvAlert.text = dict.getDict("check_out_complete")
                    if (message.isNotEmpty()) {
                        tvAlertDes.visibility = View.VISIBLE
                        tvAlertDes.text =
                            String.format("(%s)", DateTimeUtils.convertDateFormateToDateTimeFormat(DateTimeUtils.isoDateTimeFormat(message)))
                    } else {
                        tvAlertDes.visibility = View.GONE
                    }
                    tvSubmit2.text = dict.getDict("close")
                    lineBtnSubmit.visibility = View.VISIBLE
                    tvSubmit2.setOnClickListener {
                        dismiss()
                        clickListener.onDialogSuccessSubmitButtonClicked()
                    }
                }

                CHECK_IN_ALREADY -> {
                    imgAlert.setImageResource(R.drawable.icon_warning)
                    tvAlert.text = dict.getDict("already_check_in")
                    tvAlertDes.visibility = View.GONE
                    tvSubmit2.text = dict.getDict("close")
                    lineBtnSubmit.visibility = View.VISIBLE

                    tvSubmit2.setOnClickListener {
                        dismiss()
                        clickListener.onDialogSuccessSubmitButtonClicked()
                    }
                }

                CHECK_OUT_ALREADY -> {
                    imgAlert.setImageResource(R.drawable.icon_warning)
                    tvAlert.text = dict.getDict("already_check_out")
                    tvAlertDes.visibility = View.GONE
                    tvSubmit2.text = dict.getDict("close")
                    lineBtnSubmit.visibility = View.VISIBLE

                    tvSubmit2.setOnClickListener {
                        dismiss()
                        clickListener.onDialogSuccessSubmitButtonClicked()
                    }
                }

                CHECK_IN_FAIL -> {
                    imgAlert.setImageResource(R.drawable.ic_close)
                    tvAlert.text = dict.getDict("check_in_failed")
                    // For a failure, message is a dictionary key, not display text, so callers
                    // must pass a key that the dictionary knows.
                    tvAlertDes.text = dict.getDict(message)
                    tvAlertDes.visibility = View.VISIBLE
                    tvSubmit2.text = dict.getDict("close")
                    lineBtnSubmit.visibility = View.VISIBLE

                    // CHECK_IN_FAIL, SURVEY_EXPIRED and CHECK_OUT_FAIL all report through the fail
                    // callback.
                    tvSubmit2.setOnClickListener {
                        dismiss()
                        clickListener.onDialogFailSubmitBottonClicked()
                    }
                }

                SURVEY_EXPIRED -> {
                    imgAlert.setImageResource(R.drawable.ic_close)
                    // Unlike the other types, the title here comes from the caller's message key,
                    // and there is no description line.
                    tvAlert.text = dict.getDict(message)
                    tvAlertDes.visibility = View.GONE
                    tvSubmit2.text = dict.getDict("close")
                    lineBtnSubmit.visibility = View.VISIBLE

                    tvSubmit2.setOnClickListener {
                        dismiss()
                        clickListener.onDialogFailSubmitBottonClicked()
                    }
                }

                CHECK_OUT_FAIL -> {
                    imgAlert.setImageResource(R.drawable.ic_close)
                    tvAlert.text = dict.getDict("check_out_failed")
                    tvAlertDes.text = dict.getDict(message)
                    tvAlertDes.visibility = View.VISIBLE
                    tvSubmit2.text = dict.getDict("close")
                    lineBtnSubmit.visibility = View.VISIBLE

                    tvSubmit2.setOnClickListener {
                        dismiss()
                        clickListener.onDialogFailSubmitBottonClicked()
                    }
                }
            }
        }
    }

    /**
     * Receives the result of the single button press. The success method serves CHECK_IN_SUCCESS,
     * CHECK_OUT_SUCCESS, CHECK_IN_ALREADY and CHECK_OUT_ALREADY. The fail method serves
     * CHECK_IN_FAIL, SURVEY_EXPIRED and CHECK_OUT_FAIL.
     */
    interface ClickListener {
        fun onDialogSuccessSubmitButtonClicked()
        fun onDialogFailSubmitBottonClicked()

    }
}
