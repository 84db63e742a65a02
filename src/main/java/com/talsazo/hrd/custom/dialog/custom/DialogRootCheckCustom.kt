/*
 * Shows a full-screen dialog with a transparent window background telling the user the device is
 * rooted, reusing the request-failure layout with its alert image hidden and its title moved. Its
 * only button closes the app's activities and ends the process.
 */
package com.talsazo.hrd.custom.dialog.custom

import dictionary.Dictionary
import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.core.app.ActivityCompat
import com.talsazo.core.base.BaseBindingDialogFragment
import com.talsazo.hrd.databinding.DialogRequestNotSuccessBinding
import kotlin.system.exitProcess
import org.koin.android.ext.android.inject

class DialogRootCheckCustom : BaseBindingDialogFragment<DialogRequestNotSuccessBinding>() {

    private val dict : Dictionary by inject()

    override fun getViewBinding(): DialogRequestNotSuccessBinding {
        return DialogRequestNotSuccessBinding.inflate(layoutInflater)
    }

    override fun initView() {
        super.initView()
        dialog?.window?.let { window ->
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Set inside the window block, so the dialog is made non-cancelable only when a window
            // exists.
            isCancelable = false
        }

        setView()
        setListener()
    }

    fun setListener(){
        binding.apply {
            btnSubmit.setOnClickListener {
                // Needs the fragment to be attached to an Activity context; finishAffinity
                // finishes it and the activities below it with the same affinity, then
                // exitProcess(0) stops the process.
                ActivityCompat.finishAffinity(context as Activity)
                exitProcess(0)
            }
        }
    }

    fun setView(){
        binding.apply {
            imgAlert.visibility = View.GONE

            tvTitle.text = dict.getDict("root_device_title")
            (tvTitle.layoutParams as LinearLayout.LayoutParams).apply {
                marginStart = 0
                // Layout margins are in pixels, so 64 is not scaled by screen density.
                topMargin = 64
                marginEnd = 0
                bottomMargin = 0
            }

            tvDetail.text = dict.getDict("root_device_desc")
            tvSubmit.text = dict.getDict("close_application")
        }
    }


}
