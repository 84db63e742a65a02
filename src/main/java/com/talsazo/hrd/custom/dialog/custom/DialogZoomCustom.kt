/*
 * Shows the image at imageUrl in a full-screen, titleless, transparent dialog that, unlike the
 * warning dialogs, can be closed by a back press or an outside tap.
 */
package com.talsazo.hrd.custom.dialog.custom

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.Window
import com.talsazo.core.base.BaseBindingDialogFragment
import com.talsazo.hrd.databinding.DialogZoomBinding
import com.talsazo.hrd.extension.setImageUrl

class DialogZoomCustom(var imageUrl: String) :
    BaseBindingDialogFragment<DialogZoomBinding>() {
    override fun getViewBinding() = DialogZoomBinding.inflate(layoutInflater)

    override fun initView() {
        super.initView()
        dialog?.window?.let {
            // MATCH_PARENT on both axes makes the window fill the screen for the zoomed image.
            it.setLayout(MATCH_PARENT, MATCH_PARENT)
            it.requestFeature(Window.FEATURE_NO_TITLE)
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            this.isCancelable = true
        }
        binding.imgZoom.setImageUrl(imageUrl)
    }
}
