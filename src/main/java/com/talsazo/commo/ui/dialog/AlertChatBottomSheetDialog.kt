/*
 * Shows a bottom sheet that welcomes the user to the chat room list, with dictionary-provided
 * title, description and button text and a button tinted with the configured primary colour. The
 * host supplies two callbacks: onGotIt runs when the button is pressed, and onDismiss runs
 * whenever the sheet closes. Pressing the button therefore fires onGotIt first and then, through
 * dismiss, onDismiss.
 */
package com.talsazo.commo.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.config.ConfigStore
import com.talsazo.commo.databinding.DialogAlertChatBinding
import com.talsazo.core.base.BaseBottomSheetDialog
import com.talsazo.core.utils.extension.setBackgroundTintListExt
import com.talsazo.core.utils.extension.setOnDelayClickable
import org.koin.android.ext.android.inject
import dictionary.Dictionary

class AlertChatBottomSheetDialog(
    private val onGotIt: () -> Unit,
    private val onDismiss: () -> Unit,
) : BaseBottomSheetDialog<DialogAlertChatBinding>() {

    /**
     * Both dependencies are injected lazily through Koin, so they are first resolved when initView
     * reads them.
     */
    private val pref: ConfigStore by inject()
    private val dict : Dictionary by inject()

    companion object {
        fun createDialog(onGotIt: () -> Unit,onDismiss: () -> Unit): AlertChatBottomSheetDialog {
            return AlertChatBottomSheetDialog(onGotIt,onDismiss)
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): DialogAlertChatBinding {
        return DialogAlertChatBinding.inflate(inflater,container,false)
    }

    override fun initView() = with(binding){
        tvTitle.text = dict.getDict("chat_roomlist_welcome_title")
        tvDetail.text = dict.getDict("chat_roomlist_welcome_desc")
        btnOk.text = dict.getDict("chat_got_it")
        btnOk.setBackgroundTintListExt(pref.globalColorPrimary)

        btnOk.setOnDelayClickable{
            onGotIt.invoke()
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tells the base sheet to wrap its content height.
        heightState = HeightState.WARP_CONTENT
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismiss.invoke()
    }

}
