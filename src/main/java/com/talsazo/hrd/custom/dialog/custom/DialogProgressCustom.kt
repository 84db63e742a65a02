/*
 * A plain Dialog that shows the progress layout in a transparent, full-screen window without a
 * title, and that cannot be cancelled. The layout is inflated and the window is set up as soon as
 * the object is built. showDialog skips showing when the owning activity is finishing or
 * destroyed, and dismissDialog only hides the dialog while it is showing.
 */
package com.talsazo.hrd.custom.dialog.custom

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.talsazo.hrd.R

class DialogProgressCustom(val context: Context) {

    val view: View = LayoutInflater.from(context).inflate(R.layout.dialog_progress, null)

    val dialog = Dialog(context)

    init {
        setDialog()
    }

    /**
     * Follows baseContext through the ContextWrapper chain until it reaches an Activity. It
     * returns null for an application context or for any chain that has no activity in it.
     */
    private fun findActivity(context: Context): Activity? {
        var context = context
        while (context is ContextWrapper) {
            if (context is Activity) {
                return context
            }
            context = context.baseContext
        }
        return null
    }

    fun dismissDialog() {
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }

    fun setDialog() {
        // requestFeature has to run before setContentView below, because Android throws if a
        // feature is requested after the content has been added.
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(view)
        dialog.setCancelable(false)
    }

    fun showDialog() {
        val activity = findActivity(context)
        // When no activity is found, the dialog still tries to show, and any exception thrown by
        // show is swallowed.
        if (activity != null && (activity.isFinishing || activity.isDestroyed)) return
        try {
            dialog.show()
        } catch (_: Exception) {
        }
    }

}
