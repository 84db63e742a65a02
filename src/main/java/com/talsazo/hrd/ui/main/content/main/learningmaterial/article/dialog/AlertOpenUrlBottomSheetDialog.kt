/*
 * Bottom sheet that offers to open one URL: it colors its button and label from ConfigStore, sets
 * the translated label, and on a delayed-click tap passes the stored URL to the callback and
 * closes. url is private and only createDialog assigns it, so instances built without it pass
 * null. The sheet is set to wrap its content in onCreate.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.article.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.talsazo.core.base.BaseBottomSheetDialog
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.core.utils.extension.setOnDelayClickable
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.databinding.DialogOpenImageBinding
import app.config.ConfigStore
import dictionary.Dictionary
import org.koin.android.ext.android.inject

class AlertOpenUrlBottomSheetDialog(private var openURl: (url: String?) -> Unit) :
    BaseBottomSheetDialog<DialogOpenImageBinding>() {

    /**
     * Null until createDialog sets it; the callback receives it unchanged, null included.
     */
    private var url: String? = null
    private val pref: ConfigStore by inject()
    private val dict: Dictionary by inject()

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): DialogOpenImageBinding {
        return DialogOpenImageBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        super.initView()
        /*updateView*/
        binding.apply {
            /* set color */
            imgBtnOpen.setBackgroundColorExt(pref.globalColorPrimary)
            tvOpen.setTextColorExt(pref.getHeaderTextColor)
            tvOpen.text = dict.getDict("open_link")
            btnOpen.setOnDelayClickable {
                // The callback runs before dismiss, while the sheet is still showing.
                openURl(url)
                dismiss()
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set after super.onCreate returns, so any height handling in the base onCreate runs
        // before this value is assigned.
        heightState = HeightState.WARP_CONTENT
    }

    companion object {
        fun createDialog(
            url: String?,
            openURl: (url: String?) -> Unit
        ): AlertOpenUrlBottomSheetDialog {
            // also assigns the fields on the new instance before it is returned, so url is in
            // place before the button can be tapped.
            return AlertOpenUrlBottomSheetDialog(openURl).also {
                it.url = url
                it.openURl = openURl
            }
        }
    }
}
