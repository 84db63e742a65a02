/*
 * Shows a full-window dialog titled Insert link whose toolbar and status bar take the header
 * colors from ConfigStore. onCreateDialog builds the Dialog once, inflates the binding into it and
 * sets the status bar icon contrast from the header background color. It then calls initBar, which
 * needs the binding to be inflated first. The toolbar's close icon dismisses the fragment.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.article.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowInsetsController
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import com.talsazo.core.utils.extension.isDarkColor
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.core.utils.extension.setOnDelayClickable
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.databinding.ActivityInsertLinkMediaBinding
import app.config.ConfigStore
import org.koin.android.ext.android.inject

class InsertDialog : DialogFragment() {

    private lateinit var binding: ActivityInsertLinkMediaBinding
    /**
     * Cached dialog: once it is set, onCreateDialog returns it again instead of inflating a new
     * layout.
     */
    private var mDialog: Dialog? = null
    private val pref: ConfigStore by inject()

    /**
     * Shows a close icon tinted neutral_600 that dismisses the dialog, centers the title in the
     * header text color and fills the toolbar with the header background color.
     */
    private fun initBar() {
        binding.layoutBar.ivLeft.apply {
            this.isVisible = true
            this.setImageResource(R.drawable.ic_x)
            this.setColorFilter(
                ContextCompat.getColor(this.context, R.color.neutral_600),
                PorterDuff.Mode.SRC_IN
            )

            this.setOnDelayClickable {
                this@InsertDialog.dismiss()
            }
        }

        binding.layoutBar.tvTitle.apply {
            this.setTextColorExt(pref.getHeaderTextColor)
        }

        binding.layoutBar.tvTitle.gravity = Gravity.CENTER
        binding.layoutBar.tvTitle.text = "Insert link"

        binding.layoutBar.layoutToolbar.setBackgroundColorExt(pref.getHeaderBackgroundColor)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        if (mDialog == null) {
            mDialog = Dialog(requireContext(), 1).apply {
                binding = ActivityInsertLinkMediaBinding.inflate(layoutInflater)
                setContentView(binding.root)

                window?.apply {
                    setGravity(Gravity.CENTER)
                }

                // Color.parseColor throws IllegalArgumentException if the stored header color
                // string cannot be parsed, and that stops dialog creation.
                val barColor: Int = Color.parseColor(pref.getHeaderBackgroundColor)
                // API 30 and up use WindowInsetsController; older versions fall back to the
                // systemUiVisibility flags.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // On a dark bar the value 0 under the light-status-bar mask clears that bit,
                    // so the icons draw light.
                    if (isDarkColor(barColor)) {
                        window?.insetsController
                            ?.setSystemBarsAppearance(
                                0,
                                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                            )
                    } else {
                        window?.insetsController
                            ?.setSystemBarsAppearance(
                                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                            )
                    }
                } else {
                    // Clears only the light-status-bar bit and keeps every other visibility flag.
                    if (isDarkColor(barColor)) {
                        window?.decorView?.let {
                            it.systemUiVisibility =
                                it.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                        }
                    } else {
                        // Assigns the whole flag set, so any other flags already on the decor view
                        // are replaced by these two.
                        window?.decorView?.systemUiVisibility =
                            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                    }
                }

                window?.statusBarColor = barColor

                // The status bar color only takes effect while the window draws the system bar
                // backgrounds.
                window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

                window?.apply {
                    if (decorView != null) initBar()
                }
            }
        }
        // Not null here, because the branch above assigns it on the first call.
        return mDialog!!
    }

}
