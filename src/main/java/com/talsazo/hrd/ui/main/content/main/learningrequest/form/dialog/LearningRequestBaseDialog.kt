/*
 * A base Dialog that uses a view binding's root as its content, sizes its window as a fraction of
 * the screen, and wraps show and dismiss in exception handlers. Subclasses override initView to
 * fill their views, and show calls it before every display. Any failure in show or dismiss appears
 * as a short Toast with the exception message instead of being thrown.
 */
package com.talsazo.hrd.ui.main.content.main.learningrequest.form.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.Toast
import androidx.viewbinding.ViewBinding

open class LearningRequestBaseDialog(
    binding: ViewBinding,
    cancelable: Boolean = true,
    heightRatio: Double? = null,
    widthRatio: Double? = null
) : Dialog(binding.root.context) {

    init {
        setCancelable(cancelable)
        setContentView(binding.root)
        // Clears the window background so only the bound layout's own drawing is visible.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // A missing ratio falls back to -2 (WRAP_CONTENT)
        val width = if (widthRatio != null) {
            (context.resources.displayMetrics.widthPixels * widthRatio).toInt()
        } else {
            -2
        }

        val height = if (heightRatio != null) {
            (context.resources.displayMetrics.heightPixels * heightRatio).toInt()
        } else {
            -2
        }

        // Sizes are fixed once at construction; for example, a widthRatio of 0.9 on a
        // 1080-pixel-wide screen gives 972.
        window?.setLayout(width, height)
    }

    open fun initView() {}

    override fun show() {
        try {
            initView()
            // initView runs on every call, even when the dialog is already visible, so views are
            // re-bound each time; the guard stops a second super.show.
            if (!isShowing) super.show()
        } catch (e: Exception) {
            Toast.makeText(context, e.message, Toast.LENGTH_SHORT).show()
        }
    }

    override fun dismiss() {
        try {
            super.dismiss()
        } catch (e: Exception) {
            Toast.makeText(context, e.message, Toast.LENGTH_SHORT).show()
        }
    }
}
