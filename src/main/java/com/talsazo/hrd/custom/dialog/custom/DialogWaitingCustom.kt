/*
 * Shows a one-button status notice for a waiting list, pending approval, rejection or expiry,
 * chosen by an integer type from the companion constants. initView makes the dialog
 * non-cancelable, setView picks the icon and message for the type, and setListener makes OK only
 * dismiss, with no callback to the caller.
 */
package com.talsazo.hrd.custom.dialog.custom

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import com.talsazo.core.base.BaseBindingDialogFragment
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.databinding.DialogWaitingCustomBinding
import com.talsazo.hrd.extension.setImageDrawableExt
import org.koin.android.ext.android.inject
import dictionary.Dictionary

class DialogWaitingCustom(
    private val type: Int,
    private val waitingNo: Int = -1
) : BaseBindingDialogFragment<DialogWaitingCustomBinding>() {

    private val dataManager: DataManager by inject()
    private val dict: Dictionary by inject()

    override fun getViewBinding(): DialogWaitingCustomBinding {
        return DialogWaitingCustomBinding.inflate(layoutInflater)
    }

    override fun initView() {
        super.initView()

        dialog?.apply {
            window?.apply {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                this@DialogWaitingCustom.setCancelable(false)
            }
        }

        setView(type, waitingNo)
        setListener()
    }

    fun setListener() {
        binding.apply {
            btnOk.setOnClickListener {
                dialog?.dismiss()
            }
        }
    }

    fun setView(type: Int, waitingNo: Int) {
        binding.apply {
            when (type) {
                WAITING_LIST -> {
                    // Color.parseColor throws IllegalArgumentException unless the stored value is
                    // a parseable color string such as #RRGGBB.
                    imgAlert.setColorFilter(Color.parseColor(dataManager.getButtonWaitingColor()))
                    tvAlert.text = dict.getDict("dialog_waiting_list")
                    tvOk.setTextColorExt(dataManager.getRedColor())

                    if (waitingNo != -1) {
                        // The number is passed as a String, so the template needs a %s slot;
                        // waitingNo 3 fills it with "3".
                        tvAlert.text =  String.format(dict.getDict("dialog_waiting_list_xx"), waitingNo.toString())
                    }
                }
                WAITING_APPROVE -> {
                    imgAlert.setColorFilter(Color.parseColor(dataManager.getButtonWaitingColor()))
                    tvAlert.text = dict.getDict("dialog_waiting_approve")
                    tvOk.setTextColorExt(dataManager.getRedColor())
                }
                // The rejection and expiry branches swap the drawable instead of tinting it and
                // leave the OK label's color unchanged; an unlisted type changes neither the icon
                // nor the message.
                REJECTED_BY_ADMIN -> {
                    imgAlert.setImageDrawableExt(R.drawable.ic_reject)
                    tvAlert.text = dict.getDict("dialog_reject_by_admin")
                }
                REJECTED -> {
                    imgAlert.setImageDrawableExt(R.drawable.ic_reject)
                    tvAlert.text = dict.getDict("dialog_request_reject")
                }
                REQUEST_REJECTED -> {
                    imgAlert.setImageDrawableExt(R.drawable.ic_waiting)
                    tvAlert.text = dict.getDict("dialog_request_expire")
                }
            }

            // This runs after the branch, so every type, listed or not, gets the same OK label.
            tvOk.text = dict.getDict("ok")
        }
    }

    companion object {
        const val WAITING_LIST = 1
        const val WAITING_APPROVE = 2
        const val REJECTED_BY_ADMIN = 3
        const val REJECTED = 4
        const val REQUEST_REJECTED = 5
    }
}
