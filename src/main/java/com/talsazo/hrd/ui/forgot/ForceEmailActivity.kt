/*
 * Collects an email address and a matching confirmation, then shows per-field warnings from the
 * view model's results. initView fills the texts from the injected Dictionary, colors the form
 * from ConfigStore and wires the confirm button to submitEmail. observer collects
 * forceEmailUiState; every emitted state first passes through setDefaultView, then its own branch
 * sets warning texts and visibility, and validateView finally colors each field's border from that
 * visibility. This order matters because validateView reads the visibility that the branch has
 * just set.
 */
package com.talsazo.hrd.ui.forgot

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.config.ConfigStore
import app.config.SemanticColor
import com.talsazo.core.base.BaseActivity2
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.core.utils.extension.setBackgroundTintListExt
import com.talsazo.core.utils.extension.setColorStrokeGradientDrawableExt
import com.talsazo.core.utils.extension.setImageTintListExt
import com.talsazo.core.utils.extension.setOnDelayClickable
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.databinding.ActivityForceEmailBinding
import com.talsazo.hrd.ui.forgot.viewmodel.ForceEmailUiState
import com.talsazo.hrd.ui.forgot.viewmodel.ForceEmailViewModel
import app.content.ColorShade
import com.talsazo.hrd.util.ColorsUtils
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import dictionary.Dictionary

class ForceEmailActivity : BaseActivity2() {

    private val dict: Dictionary by inject()
    private val pref: ConfigStore by inject()

    private val viewModel: ForceEmailViewModel by viewModel()

    override fun getViewBinding(): ActivityForceEmailBinding {
        return ActivityForceEmailBinding.inflate(layoutInflater)
    }

    override fun getViewModels(): List<BaseViewModel2> {
        return emptyList()
    }

    override fun initView() {
        super.initView()
        setViewAndBtnConfirm()
    }


    private fun setViewAndBtnConfirm(): MaterialButton {
        val viewBinding = binding as ActivityForceEmailBinding
        with(viewBinding) {
            tvTitle.text = dict.getDict("warning_no_email")
            tvDesc.text = dict.getDict("Your account has not been registered with an email address. Please enter the email address to be associated with your account.")
            tvEmail.text = dict.getDict("email")
            tvEmailConfirm.text = dict.getDict("Confirm email")

            // The profile background uses the 50 shade of the global primary color, while the icon
            // below uses the primary color itself.
            layoutProfile.setBackgroundTintListExt(
                ColorsUtils.getColorConfigHexString(pref.getGlobalColorPrimary(), ColorShade.SHADE_50)
            )
            imgProfile.setImageTintListExt(pref.getGlobalColorPrimary())

            btnConfirm.text = dict.getDict("confirm")
            // The stroke is cleared so that the button shows only the primary-color tint set next.
            btnConfirm.strokeColor = null
            btnConfirm.strokeWidth = 0
            btnConfirm.setBackgroundTintListExt(pref.getGlobalColorPrimary())
            btnConfirm.setTextColorExt(R.color.hrd_color_white)
            // Each click sends both fields, trimmed; a field without an EditText sends null, so
            // the view model receives nullable strings and decides which state to emit.
            btnConfirm.setOnDelayClickable {
                viewModel.input.submitEmail(
                    layoutEdtEmail.editText?.text?.toString()?.trim(),
                    layoutEdtEmailConfirm.editText?.text?.toString()?.trim()
                )
            }
            return btnConfirm
        }
    }


    /**
     * Border colors here are derived only from whether each warning is visible, so this must run
     * after the state branch has set that visibility. It returns the confirm layout.
     */
    fun validateView(): com.google.android.material.textfield.TextInputLayout {
        val viewBinding = binding as ActivityForceEmailBinding
        with(viewBinding) {
            val layoutEmail = layoutEdtEmail
            // Example: BlankFilled with only the confirm field empty leaves this warning GONE, so
            // the email border is grey 400 and the confirm border below turns red, both at width
            // 2.
            if (tvWaringEmail.visibility == View.VISIBLE)
                layoutEmail.setColorStrokeGradientDrawableExt(2, R.color.hrd_color_red)
            else
                layoutEmail.setColorStrokeGradientDrawableExt(
                    2,
                    ColorsUtils.getColorConfigHexString(pref.getSemanticColor(SemanticColor.GREY), ColorShade.SHADE_400)
                )

            val layoutEmailConfirm = layoutEdtEmailConfirm
            if (tvWaringEmailConfirm.visibility == View.VISIBLE)
                layoutEmailConfirm.setColorStrokeGradientDrawableExt(2, R.color.hrd_color_red)
            else
                layoutEmailConfirm.setColorStrokeGradientDrawableExt(
                    2,
                    ColorsUtils.getColorConfigHexString(pref.getSemanticColor(SemanticColor.GREY), ColorShade.SHADE_400)
                )
            return layoutEmailConfirm
        }
    }


    override fun observer() {
        super.observer()
        // Collection runs in lifecycleScope, so it continues for the activity's lifetime and stops
        // when the activity is destroyed.
        lifecycleScope.launch {
            viewModel.forceEmailUiState.collect {
                // Resetting first stops warnings from an earlier state from lingering. For
                // example, DisMatch followed by IncorrectFormat with only isEmail set leaves the
                // confirm warning hidden.
                setDefaultView()
                when (it) {
                    is ForceEmailUiState.BlankFilled -> {
                        val viewBinding = binding as ActivityForceEmailBinding
                        with(viewBinding) {
                            tvWaringEmail.text = dict.getDict("warning_no_email")
                            tvWaringEmailConfirm.text = dict.getDict("confirm_no_email")

                            // Warnings are shown only for the fields left empty
                            val emailEmpty = layoutEdtEmail.editText?.text.isNullOrBlank()
                            // isNullOrBlank counts whitespace-only input as empty, which agrees
                            // with the trimmed values sent by the button.
                            tvWaringEmail.visibility = if (emailEmpty) View.VISIBLE else View.GONE

                            val emailConfirmEmpty = layoutEdtEmailConfirm.editText?.text.isNullOrBlank()
                            tvWaringEmailConfirm.visibility = if (emailConfirmEmpty) View.VISIBLE else View.GONE

                        }
                    }

                    is ForceEmailUiState.DisMatch -> {
                        val viewBinding = binding as ActivityForceEmailBinding
                        with(viewBinding) {
                            // A mismatch is reported only under the confirm field; the email field
                            // keeps the state from the reset.
                            tvWaringEmailConfirm.text = dict.getDict("The confirm email confirmation does not match")
                            tvWaringEmailConfirm.visibility = View.VISIBLE

                        }
                    }

                    is ForceEmailUiState.EmailSuccess -> {}

                    is ForceEmailUiState.IncorrectFormat -> {
                        val viewBinding = binding as ActivityForceEmailBinding
                        with(viewBinding) {
                            // Either flag or both can be set, and both fields use the same format
                            // message.
                            if (it.isEmail) {
                                tvWaringEmail.text = dict.getDict("error_email_format")
                                tvWaringEmail.visibility = View.VISIBLE
                            }
                            if (it.isEmailConfirm) {
                                tvWaringEmailConfirm.text = dict.getDict("error_email_format")
                                tvWaringEmailConfirm.visibility = View.VISIBLE
                            }
                        }

                    }


                }
                // This runs for every state. For EmailSuccess no warning is visible, so both
                // borders end grey.
                validateView()

            }
        }
    }


    /**
     * Hides both warnings and restores both borders to grey 400 at width 2; observer calls this
     * before every state branch.
     */
    fun setDefaultView() {
        val viewBinding = binding as ActivityForceEmailBinding
        with(viewBinding) {
            tvWaringEmail.visibility = View.GONE
            tvWaringEmailConfirm.visibility = View.GONE
            layoutEdtEmail.setColorStrokeGradientDrawableExt(
                2,
                ColorsUtils.getColorConfigHexString(pref.getSemanticColor(SemanticColor.GREY), ColorShade.SHADE_400)
            )
            layoutEdtEmailConfirm.setColorStrokeGradientDrawableExt(
                2,
                ColorsUtils.getColorConfigHexString(pref.getSemanticColor(SemanticColor.GREY), ColorShade.SHADE_400)
            )
        }
    }


    companion object {
        /**
         * Opens the screen with a plain intent and no extras; the calling activity is not finished
         * and stays on the back stack.
         */
        fun startActivity(activity: Activity) {
            val intent = Intent(activity, ForceEmailActivity::class.java)
            activity.startActivity(intent)
        }
    }
}
