/*
 * Wraps a platform Dialog that shows one inflated content layout full screen on a transparent
 * background, with no title and no way for the user to cancel it. Setup runs once from init, so
 * show and dismiss can be called directly after construction.
 */
package com.talsazo.core.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import res.DialogLayouts

class ContentDialog(val context: Context) {

    val dialog = Dialog(context)
    val view: View = LayoutInflater.from(this.context).inflate(DialogLayouts.contentDialog, null, false)

    init {
        setDialog()
    }

    fun dismissDialog() {
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }

    fun setDialog() {
        // The no-title feature is requested before setContentView below, as the platform requires.
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(view)
        dialog.setCancelable(false)
    }

    fun showDialog() {
        dialog.show()
    }
}
