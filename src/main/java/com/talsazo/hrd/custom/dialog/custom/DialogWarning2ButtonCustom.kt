/*
 * Shows a non-cancelable warning dialog with a submit button and, for most types, a cancel label
 * and a close icon; the integer type passed to the constructor decides its texts, tints, visible
 * views and submit behaviour. initView makes the window background transparent and blocks
 * dismissal by back press or outside touch, then runs setView with the type and then setListener.
 * setView fills labels from the injected Dictionary, tints views from ConfigStore or DataManager,
 * and routes submit clicks to the caller's ClickListener. Some types dismiss after notifying the
 * listener, one dismisses before it, and others leave closing to the listener.
 */
package com.talsazo.hrd.custom.dialog.custom

import dictionary.Dictionary
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import app.config.ConfigStore
import com.talsazo.core.base.BaseBindingDialogFragment
import com.talsazo.core.utils.extension.setImageTintListExt
import com.talsazo.core.utils.extension.setImageTintListResExt
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.databinding.DialogWarning2ButtonCustomBinding
import com.talsazo.hrd.extension.gone
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.util.ColorsUtils
import java.util.Locale
import org.koin.android.ext.android.inject

/**
 * type picks one branch of setView, and clickListener receives only submit clicks, never cancel or
 * close clicks.
 */
class DialogWarning2ButtonCustom(private val type : Int, private val clickListener:DialogWarning2ButtonCustom.ClickListener) : BaseBindingDialogFragment<DialogWarning2ButtonCustomBinding>(){
    interface ClickListener {
        /**
         * The dialog is passed so the receiver can close it. type is only filled for
         * DISCUSSION_DELETE and DISCUSSION_EDIT; every other branch leaves it at the null default.
         */
        fun onSubmitButtonClicked(bottomSheet: Dialog, type:Int? = null)
    }
    /**
     * These three are Koin lazy delegates, resolved on first access, which happens inside setView.
     */
    private val dataManager : DataManager by inject()
    private val dict : Dictionary by inject()
    private val pref : ConfigStore by inject()

    /**
     * Each constant matches one branch in setView. Any other value matches none, so the inflated
     * layout keeps its default texts and the submit button gets no handler.
     */
    companion object{
        const val WARNING_MY_PROFILE_EDIT = 0
        const val DISCUSSION_DELETE = 1
        const val DISCUSSION_EDIT = 2
        const val WARNING_RE_UPLOAD = 3
        const val WARNING_IDEN_PHOTO = 4
        const val WARNING_IDEN_PHOTO_LOGOUT = 5
        const val WARNING_DELETE_ACCOUNT = 6
        const val ENROLL_CLOSED = 7

    }

    override fun getViewBinding(): DialogWarning2ButtonCustomBinding {
        return DialogWarning2ButtonCustomBinding.inflate(layoutInflater)
    }

    override fun initView() {
        super.initView()
        // Both steps sit inside the let, so they run only when the dialog has a window; the
        // transparent background lets the layout's own shape show.
        dialog?.window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            isCancelable = false
        }
        // setView runs first, so setListener's btnExit handler replaces the one set in the
        // WARNING_DELETE_ACCOUNT branch; both only dismiss.
        setView(type)
        setListener()
    }

    /**
     * Cancel and the close icon dismiss the dialog without notifying clickListener.
     */
    fun setListener(){
        binding.tvCancel.setOnClickListener {
            dialog?.dismiss()
        }
        binding.btnExit.setOnClickListener {
            dialog?.dismiss()
        }
    }

    /**
     * The type parameter shadows the constructor property; initView passes that same property.
     */
    fun setView(type:Int){
        binding.apply {
            when(type){
                // Submit notifies the listener but does not dismiss, so the receiver must close
                // the dialog itself.
                WARNING_MY_PROFILE_EDIT-> {
                    imgAlert.setImageResource(R.drawable.ic_alert)
                    tvAlert.text = dict.getDict("warning")
                    tvSubmit.text = dict.getDict("confirm")
                    tvCancel.text = dict.getDict("cancel")
                    tvAlertDes.text = dict.getDict("leave_form_warning")
                    tvSubmit.setBackgroundTintListExt(pref.globalColorPrimary)
                    imgAlert.setImageTintListResExt(R.color.white)
                    // Only this branch takes the description color from DataManager; the other
                    // branches read it from ConfigStore.
                    tvAlertDes.setTextColorExt(dataManager.getSecondaryColor())
                    btnExit.setImageTintListExt("#AFB1B4")
                    tvSubmit.setOnClickListener {
                        dialog?.let{dialog ->
                            clickListener.onSubmitButtonClicked(dialog)
                        }
                    }
                }
                DISCUSSION_DELETE ->{
                    imgAlert.visibility = View.GONE
                    // The title is the "delete" and "discussion" entries joined by one space.
                    tvAlert.text = "%s %s".format(dict.getDict("delete"),dict.getDict("discussion"))
                    tvSubmit.text = dict.getDict("delete")
                    tvCancel.text = dict.getDict("cancel")
                    // The "confirm_delete_xx" entry is used as a format pattern, and the
                    // lowercased "discussion" entry fills its placeholder. Lowercasing uses the
                    // device's default locale.
                    tvAlertDes.text = dict.getDict("confirm_delete_xx").format(dict.getDict("discussion").lowercase(Locale.getDefault()))
                    tvSubmit.setBackgroundTintListExt(pref.globalColorPrimary)
                    imgAlert.setImageTintListResExt(R.color.white)
                    tvAlertDes.setTextColorExt(pref.globalColorSecondary)
                    // The close icon takes the secondary color passed through
                    // ColorsUtils.getFadeColor with 25.
                    btnExit.setImageTintListExt(ColorsUtils.getFadeColor(pref.globalColorSecondary,25))
                    tvSubmit.setOnClickListener {
                        // Here the dialog is dismissed before the listener is called, the reverse
                        // of DISCUSSION_EDIT; the listener gets DISCUSSION_DELETE as its type.
                        dialog?.dismiss()
                        dialog?.let{dialog ->
                            clickListener.onSubmitButtonClicked(dialog, DISCUSSION_DELETE )
                        }
                    }
                }
                // Same layout as DISCUSSION_DELETE with the "edit" texts; the listener receives
                // DISCUSSION_EDIT and the dialog is dismissed afterwards.
                DISCUSSION_EDIT ->{
                    imgAlert.visibility = View.GONE
                    tvAlert.text = "%s %s".format(dict.getDict("edit"),dict.getDict("discussion"))
                    tvSubmit.text = dict.getDict("edit")
                    tvCancel.text = dict.getDict("cancel")
                    tvAlertDes.text = dict.getDict("confirm_edit_xx").format(dict.getDict("discussion").lowercase(Locale.getDefault()))
                    tvSubmit.setBackgroundTintListExt(pref.globalColorPrimary)
                    imgAlert.setImageTintListResExt(R.color.white)
                    tvAlertDes.setTextColorExt(pref.globalColorSecondary)
                    btnExit.setImageTintListExt(ColorsUtils.getFadeColor(pref.globalColorSecondary,25))
                    tvSubmit.setOnClickListener {
                        dialog?.let{dialog ->
                            clickListener.onSubmitButtonClicked(dialog, DISCUSSION_EDIT )
                        }
                        dialog?.dismiss()
                    }
                }
                // Shows the warning icon and the re-upload message; submit notifies the listener
                // and then dismisses.
                WARNING_RE_UPLOAD ->{
                    imgAlert.setImageResource(R.drawable.ic_icon_warning)
                    tvAlert.text = dict.getDict("warning")
                    tvSubmit.text = dict.getDict("confirm")
                    tvCancel.text = dict.getDict("cancel")
                    tvAlertDes.text = dict.getDict("warning_confirm_reupload")
                    tvSubmit.setBackgroundTintListExt(pref.globalColorPrimary)
                    imgAlert.setImageTintListResExt(R.color.white)
                    tvAlertDes.setTextColorExt(pref.globalColorSecondary)
                    btnExit.setImageTintListExt("#AFB1B4")
                    tvSubmit.setOnClickListener {
                        dialog?.let{dialog ->
                            clickListener.onSubmitButtonClicked(dialog)
                        }
                        dialog?.dismiss()
                    }
                }
                // Hiding the close icon, alert image and cancel label leaves the OK button as the
                // only way out of this non-cancelable dialog.
                WARNING_IDEN_PHOTO -> {
                    tvAlert.text = dict.getDict("auto_logout")
                    tvAlertDes.text = dict.getDict("auto_logout_change_revision_description")
                    tvSubmit.text = dict.getDict("ok")
                    btnExit.visibility = View.GONE
                    imgAlert.visibility = View.GONE
                    tvCancel.visibility = View.GONE
                    tvSubmit.setBackgroundTintListExt(pref.globalColorPrimary)
                    tvSubmit.setOnClickListener {
                        dialog?.let{dialog ->
                            clickListener.onSubmitButtonClicked(dialog)
                        }
                        dialog?.dismiss()
                    }
                }
                // Sets up exactly the same views and submit behaviour as WARNING_IDEN_PHOTO, so
                // the listener gets a null type either way.
                WARNING_IDEN_PHOTO_LOGOUT -> {
                    tvAlert.text = dict.getDict("auto_logout")
                    tvAlertDes.text = dict.getDict("auto_logout_change_revision_description")
                    tvSubmit.text = dict.getDict("ok")
                    btnExit.visibility = View.GONE
                    imgAlert.visibility = View.GONE
                    tvCancel.visibility = View.GONE
                    tvSubmit.setBackgroundTintListExt(pref.globalColorPrimary)
                    tvSubmit.setOnClickListener {
                        dialog?.let{dialog ->
                            clickListener.onSubmitButtonClicked(dialog)
                        }
                        dialog?.dismiss()
                    }
                }
                // As with WARNING_MY_PROFILE_EDIT, submit notifies the listener without
                // dismissing.
                WARNING_DELETE_ACCOUNT ->{
                    imgAlert.setImageResource(R.drawable.ic_alert)
                    tvAlert.text = dict.getDict("warning")
                    tvSubmit.text = dict.getDict("confirm")
                    tvCancel.text = dict.getDict("cancel")
                    tvAlertDes.text = dict.getDict("do_you_confirm_to_delete_account")
                    tvSubmit.setBackgroundTintListExt(pref.globalColorPrimary)
                    imgAlert.setImageTintListExt(R.color.white)
                    tvAlertDes.setTextColorExt(pref.globalColorSecondary)
                    btnExit.setImageTintListExt("#AFB1B4")
                    tvSubmit.setOnClickListener {
                        dialog?.let{dialog ->
                            clickListener.onSubmitButtonClicked(dialog)
                        }
                    }
                    // This handler is replaced when initView calls setListener afterwards.
                    btnExit.setOnClickListener {
                        dialog?.dismiss()
                    }
                }
                // The description is a fixed literal rather than a Dictionary entry. The title,
                // cancel label and close icon are hidden, leaving only the OK button, which
                // notifies the listener and then dismisses.
                ENROLL_CLOSED ->{
                    imgAlert.setImageResource(R.drawable.ic_icon_warning)
                    imgAlert.setImageTintListResExt(R.color.white)
                    tvAlertDes.text = "Enroll Closed"
                    btnExit.gone()
                    tvAlert.gone()
                    tvCancel.gone()
                    tvSubmit.text = dict.getDict("ok")
                    tvSubmit.setBackgroundTintListExt(pref.globalColorPrimary)
                    tvSubmit.setOnClickListener {
                        dialog?.let{dialog ->
                            clickListener.onSubmitButtonClicked(dialog)
                        }
                        dialog?.dismiss()
                    }
                }
            }
        }
    }

}
