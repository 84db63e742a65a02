/*
 * Shows a dialog that asks the user to confirm a cancellation for the given text and to type a
 * reason. initView sets cancelability, fills the labels from the injected Dictionary, and then
 * styles and wires the buttons. The confirm button starts disabled, and every edit of the note
 * field reruns validate, which turns it on and hands the typed note to rightButtonClicked. The
 * cancel and close buttons both call leftButtonClicked and then dismiss the dialog.
 */
package com.talsazo.hrd.ui.main.dialog.adapter

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import app.config.ConfigStore
import app.config.SemanticColor
import com.talsazo.core.base.BaseBindingDialogFragment
import com.talsazo.core.utils.extension.setBackgroundTintListExt
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.databinding.DialogCancelContentBinding
import com.talsazo.hrd.extension.setColorStrokeGradientDrawableExt
import com.talsazo.hrd.extension.setTextWatcherAfterTextChanged
import app.content.ColorShade
import com.talsazo.hrd.util.ColorsUtils
import com.google.android.material.button.MaterialButton
import org.koin.android.ext.android.inject
import dictionary.Dictionary
import java.util.Locale

/**
 * textMassage is quoted into the bottom description and isCancel becomes isCancelable. The
 * buttonLayoutStyle passed in is replaced inside setupButton by a value taken from the cancel
 * button's visibility, so it has no lasting effect.
 */
class CancelContentDialog(
    private val textMassage: String,
    private val isCancel: Boolean = false,
    private var buttonLayoutStyle: ButtonLayoutStyle = ButtonLayoutStyle.WRAP,
    private val leftButtonStyle: CancelContentDialog.ButtonStyle = CancelContentDialog.ButtonStyle.DISABLE,
    private val rightButtonStyle: CancelContentDialog.ButtonStyle = CancelContentDialog.ButtonStyle.NORMAL,
    private val leftButtonClicked: ((Unit) -> Unit)? = null,
    private val rightButtonClicked: ((note: String) -> Unit)? = null,
) : BaseBindingDialogFragment<DialogCancelContentBinding>()  {

    /**
     * Koin resolves these lazily on first use, which happens inside initView once the binding
     * exists.
     */
    private val configStore: ConfigStore by inject()
    private val dictionary: Dictionary by inject()

    override fun getViewBinding() = DialogCancelContentBinding.inflate(layoutInflater)

    private val dict get() = dictionary

    private val pref get() = configStore

    enum class ButtonLayoutStyle {
        FULL,
        WRAP
    }

    enum class ButtonStyle {
        NORMAL,
        OUTLINE,
        DISABLE
    }

    /**
     * Only WRAP changes the layout; FULL keeps the constraints from the XML. The set is cloned
     * from layoutButton first and applied last, because edits made to a set that was never applied
     * do not reach the views. Both buttons get padding_18 on each side, lose their START
     * constraints and are sized to their content.
     */
    private fun setButtonLayoutStyle() {
        binding.apply {
            if (buttonLayoutStyle == ButtonLayoutStyle.WRAP) {
                val layoutButton = layoutButton
                val set = ConstraintSet()
                set.clone(layoutButton)

                btnCancel.apply {
                    setPadding(
                        this@CancelContentDialog.resources.getDimensionPixelSize(R.dimen.padding_18),
                        paddingTop,
                        this@CancelContentDialog.resources.getDimensionPixelSize(R.dimen.padding_18),
                        paddingBottom
                    )
                }


                btnConfirm.apply {
                    setPadding(
                        this@CancelContentDialog.resources.getDimensionPixelSize(R.dimen.padding_18),
                        paddingTop,
                        this@CancelContentDialog.resources.getDimensionPixelSize(R.dimen.padding_18),
                        paddingBottom
                    )
                }

                set.clear(binding.btnCancel.id, ConstraintSet.START)
                set.clear(binding.btnConfirm.id, ConstraintSet.START)

                set.constrainWidth(binding.btnCancel.id, ConstraintSet.WRAP_CONTENT)
                set.constrainWidth(binding.btnConfirm.id, ConstraintSet.WRAP_CONTENT)

                set.applyTo(layoutButton)
            }
        }
    }

    /**
     * NORMAL gives a filled primary-colour button, OUTLINE gives a white button with a primary
     * stroke and text, and DISABLE gives a white button with grey text and no stroke.
     */
    private fun setButtonStyle(button: MaterialButton, style: ButtonStyle) {
        when (style) {
            ButtonStyle.NORMAL -> {
                // Background
                button.run {
                    setStrokeColor(null)
                    strokeWidth = 0
                    setBackgroundTintListExt(pref.globalColorPrimary)
                    setTextColorExt(R.color.btn_white)
                }
            }
            ButtonStyle.OUTLINE -> {
                // Background
                button.run {
                    // Color.parseColor throws IllegalArgumentException if globalColorPrimary is
                    // not a colour string it can parse.
                    setStrokeColor(ColorStateList.valueOf(Color.parseColor(pref.globalColorPrimary)))
                    strokeWidth =
                        button.context.resources.getDimensionPixelSize(R.dimen.border_width_2)
                    setBackgroundTintListExt(R.color.btn_white)
                    setTextColorExt(pref.globalColorPrimary)
                }

            }
            ButtonStyle.DISABLE -> {
                button.run {
                    setStrokeColor(null)
                    strokeWidth = 0
                    setBackgroundTintListExt(R.color.btn_white)
                    setTextColorExt(R.color.btn_disable_title)
                }
            }
        }
    }

    private fun setupBody() {
        binding.run {
            tvTitle.text = dict.getDict("cancel_enroll")
            // Adds an exclamation mark to the dictionary text, so a value X is shown as "X!".
            tvDescTop.text = String.format("%s!", dict.getDict("warning"))
            // Html.fromHtml turns the entities into typographic quotes around the text.
            // String.format calls toString on the result, so the text arrives in the template as
            // plain characters.
            tvDescBottom.text = String.format(
                dict.getDict("confirm_cancel_xx"), Html.fromHtml("&ldquo; $textMassage &rdquo;")
            )
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setupButton() {
        binding.run {
            btnCancel.text = dict.getDict("cancel")
            btnConfirm.text = dict.getDict("confirm")

            btnCancel.apply {
                setButtonStyle(this, leftButtonStyle)
                setOnClickListener {
                    leftButtonClicked?.invoke(Unit)
                    dismiss()
                }
            }

            tvSpecify.text = dict.getDict("please_specify_reason_below")
            // The span covers the single star character, so only the asterisk appended after the
            // prompt is drawn in the red semantic colour at shade 500.
            val redStar = SpannableString("*")
            redStar.setSpan(
                ForegroundColorSpan(
                    Color.parseColor(
                        ColorsUtils.getColorConfigHexString(
                            pref.getSemanticColor(SemanticColor.RED), ColorShade.SHADE_500
                        )
                    )
                ), 0, redStar.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            tvSpecify.append(redStar)

            btnClose.setOnClickListener {
                leftButtonClicked?.invoke(Unit)
                dismiss()
            }

            // Order matters here. setButtonStyle applies its own tint, so the disabled tint must
            // be set after it to be what the user sees until validate runs.
            btnConfirm.apply {
                isEnabled = false
                setButtonStyle(this, rightButtonStyle)
                setBackgroundTintListExt(R.color.btn_disable)
            }
            // Locale.ROOT keeps lowercasing independent of the device locale, which can change
            // letters in some languages. The second lowercase on the hint line gives the same
            // result again.
            val reason = dict.getDict("reason_for_cancel_content").lowercase(Locale.ROOT)
            edtNote.apply {
                setColorStrokeGradientDrawableExt(
                    2,
                    R.color.btn_disable,
                    R.color.btn_white,
                    null,
                )
                hint = String.format(dict.getDict("input_xx"), reason.lowercase(Locale.ROOT))
                // Runs after every edit, so the confirm button's state always follows the current
                // text.
                setTextWatcherAfterTextChanged {
                   validate(it.toString())
                }
            }

            // This overrides the constructor argument. A visible cancel button gives WRAP, and
            // GONE or INVISIBLE gives FULL, which leaves the layout as defined in XML.
            btnCancel.apply {
                buttonLayoutStyle =
                    when (visibility) {
                        View.VISIBLE -> ButtonLayoutStyle.WRAP
                        else -> ButtonLayoutStyle.FULL
                    }
            }

            setButtonLayoutStyle()
        }
    }

    /**
     * Empty or null text disables the button and greys its tint. Any other text, including spaces
     * only, enables it with the primary tint.
     */
    private fun validate(note: String?) {
        binding.run {
            if (note.isNullOrEmpty()) {
                btnConfirm.isEnabled = false
                btnConfirm.setBackgroundTintListExt(R.color.btn_disable)
            } else {
                btnConfirm.isEnabled = true
                btnConfirm.setBackgroundTintListExt(pref.globalColorPrimary)
                // The listener is registered again on each edit, so it captures the latest text.
                // After the user types "ab", a tap passes "ab" and then dismisses.
                btnConfirm.setOnClickListener {
                    rightButtonClicked?.invoke(note)
                    dismiss()
                }
            }
        }
    }

    override fun initView() {
        super.initView()
        // With the default false, tapping outside the dialog or pressing back does not close it,
        // so only the buttons can.
        isCancelable = isCancel
        setupBody()
        setupButton()
    }
}
