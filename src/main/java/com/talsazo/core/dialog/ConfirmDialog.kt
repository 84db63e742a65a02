/*
 * Builds a configurable confirmation dialog whose texts, icons, visibilities, button styles and
 * callbacks all arrive through the constructor. On initView the body is filled first, then both
 * buttons are styled and wired, and they can be re-laid-out to wrap their content. Button colours
 * come from the primary colour string in ConfigStore, which is fetched lazily through Koin. Each
 * click handler runs its optional callback and then dismisses the dialog.
 */
package com.talsazo.core.dialog

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintSet
import app.config.ConfigStore
import app.di.ColorResources
import res.DialogDimens
import com.talsazo.core.base.BaseBindingDialogFragment
import com.talsazo.core.utils.extension.setBackgroundTintListExt
import com.talsazo.core.utils.extension.setImageTintListExt
import com.talsazo.core.utils.extension.setTextColorExt
import com.google.android.material.button.MaterialButton
import com.talsazo.core.databinding.DialogConfirmBinding
import org.koin.android.ext.android.get

/**
 * Visibility parameters take View constants such as View.VISIBLE or View.GONE and are assigned as
 * given; the callbacks receive Unit, so they carry no data from the click.
 */
class ConfirmDialog(
    private val titleText: String = "",
    private val detail: String = "",
    private val subtitle: String? = null,
    private val cancelText: String? = null,
    private val confirmText: String? = null,
    private val closeVisibility: Int = View.VISIBLE,
    private val cancelVisibility: Int = View.VISIBLE,
    private val confirmVisibility: Int = View.VISIBLE,
    private val rightIconVisibility: Int = View.VISIBLE,
    private val leftIconVisibility: Int = View.GONE,
    private val gravity: Int = Gravity.CENTER,
    private val iconTint: String? = null,
    private val cancelable: Boolean = false,
    private val buttonLayoutStyle: ButtonLayoutStyle = ButtonLayoutStyle.FULL,
    private val leftButtonStyle: ButtonStyle = ButtonStyle.DISABLE,
    private val rightButtonStyle: ButtonStyle = ButtonStyle.NORMAL,
    @field:DrawableRes private val iconRes: Int? = null,
    private val onCloseClick: ((Unit) -> Unit)? = null,
    private val onCancelClick: ((Unit) -> Unit)? = null,
    private val onConfirmClick: ((Unit) -> Unit)? = null
) : BaseBindingDialogFragment<DialogConfirmBinding>() {

    enum class ButtonStyle {
        NORMAL,   // Tło wypełnione kolorem głównym, bez obramowania
        OUTLINE,  // Obramowanie w kolorze głównym
        DISABLE   // Bez obramowania, wyszarzony tekst
    }

    enum class ButtonLayoutStyle {
        FULL,
        WRAP    // przyciski dopasowane rozmiarem do contentu
    }

    override fun getViewBinding() = DialogConfirmBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog recreated by the system has lost its texts and callbacks, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    /**
     * Resolved from Koin only when a button is first styled, so the store must be registered
     * before initView runs; the OUTLINE style passes its primary colour to Color.parseColor, which
     * throws unless the string is a valid colour such as "#1E88E5".
     */
    private val pref by lazy { get<ConfigStore>() }

    /**
     * Every branch sets stroke, background tint and text colour, so a style fully replaces what
     * the layout gave the button instead of layering on it.
     */
    private fun applyButtonStyle(btn: MaterialButton, style: ButtonStyle) {
        when (style) {
            ButtonStyle.NORMAL -> {
                btn.strokeColor = null
                btn.strokeWidth = 0
                btn.setBackgroundTintListExt(pref.globalColorPrimary)
                btn.setTextColorExt(ColorResources.white)
            }
            ButtonStyle.OUTLINE -> {
                btn.strokeColor = ColorStateList.valueOf(Color.parseColor(pref.globalColorPrimary))
                btn.strokeWidth = btn.context.resources.getDimensionPixelSize(DialogDimens.strokeWidth)
                btn.setBackgroundTintListExt(ColorResources.white)
                btn.setTextColorExt(pref.globalColorPrimary)
            }
            ButtonStyle.DISABLE -> {
                btn.strokeColor = null
                btn.strokeWidth = 0
                btn.setBackgroundTintListExt(ColorResources.white)
                btn.setTextColorExt(ColorResources.gray)
            }
        }
    }

    /**
     * The icon tint applies to both icons, but iconRes replaces only the left icon's image, so the
     * right icon keeps its layout drawable.
     */
    private fun setupBody(): ImageView {
        with (binding) {
            m.apply {
                text = titleText
                this.gravity = this@ConfirmDialog.gravity
            }
            n.text = detail
            g.apply {
                iconTint?.let { setImageTintListExt(it) }
                visibility = leftIconVisibility
                iconRes?.let { setImageResource(it) }
            }
            f.apply {
                iconTint?.let { setImageTintListExt(it) }
                visibility = rightIconVisibility
            }
            // A null subtitle leaves this view as the layout defines it, while a given string
            // decides visibility: "" gives GONE and "Step 2" gives VISIBLE.
            subtitle?.let {
                k.apply {
                    visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
                    text = it
                }
            }
            d.apply {
                // Close and both buttons follow one pattern, callback first and then dismiss, so a
                // null callback still closes the dialog.
                setOnClickListener { view ->
                    onCloseClick?.invoke(Unit)
                    dismiss()
                }
                visibility = closeVisibility
            }
            return d
        }
    }

    /**
     * FULL keeps the layout's constraints; WRAP copies the constraints of container j, adds
     * horizontal padding to both buttons, drops their start anchors and sizes them to content, so
     * each button keeps only its remaining anchors and stops stretching.
     */
    private fun setButtonLayoutStyle() {
        with(binding) {
            if (buttonLayoutStyle == ButtonLayoutStyle.WRAP) {
                val constraintSet = ConstraintSet()
                constraintSet.clone(j)
                c.setPadding(resources.getDimensionPixelSize(DialogDimens.buttonPadding), c.paddingTop, resources.getDimensionPixelSize(DialogDimens.buttonPadding), c.paddingBottom)
                e.setPadding(resources.getDimensionPixelSize(DialogDimens.buttonPadding), e.paddingTop, resources.getDimensionPixelSize(DialogDimens.buttonPadding), e.paddingBottom)
                constraintSet.clear(c.id, ConstraintSet.START)
                constraintSet.clear(e.id, ConstraintSet.START)
                constraintSet.constrainWidth(c.id, ConstraintSet.WRAP_CONTENT)
                constraintSet.constrainWidth(e.id, ConstraintSet.WRAP_CONTENT)
                constraintSet.applyTo(j)
            }
        }
    }

    private fun setupButton() {
        with (binding) {

            // A null cancelText or confirmText leaves that button with an empty label, and the
            // button stays shown unless its visibility parameter hides it.
            c.text = cancelText
            e.text = confirmText

            c.apply {
                applyButtonStyle(this, leftButtonStyle)
                setOnClickListener { view ->
                    onCancelClick?.invoke(Unit)
                    dismiss()
                }
                visibility = cancelVisibility
            }

            e.apply {
                applyButtonStyle(this, rightButtonStyle)
                setOnClickListener { view ->
                    onConfirmClick?.invoke(Unit)
                    dismiss()
                }
                visibility = confirmVisibility
            }
        }

        setButtonLayoutStyle()
    }

    override fun initView() {
        super.initView()
        // The default is false, so back presses and outside touches do not close the dialog unless
        // the caller enables them.
        setCancelable(cancelable)
        setupBody()
        setupButton()
    }
}
