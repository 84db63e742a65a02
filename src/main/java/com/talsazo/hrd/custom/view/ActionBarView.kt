/*
 * A top bar view that gives itself a white background and elevation, and inflates its layout only
 * when `configure` first touches the binding (preview mode inflates the XML directly instead).
 * `configure` is the single entry point. It runs caller lambdas on the three icons, then passes
 * the root, title and icons to `setupActionBar` when the host is an `AppCompatActivity`. Last, it
 * sets the title's size and gravity from the menu style.
 */
package com.talsazo.hrd.custom.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.talsazo.commo.R
import com.talsazo.core.utils.extension.IconSpec
import com.talsazo.core.utils.extension.TextSpec
import com.talsazo.core.utils.extension.ToolbarSpec
import com.talsazo.core.utils.extension.setDebouncedClickListener
import com.talsazo.core.utils.extension.setupActionBar
import com.talsazo.hrd.extension.addClickFeedback
import com.talsazo.hrd.extension.applyStyle
import config.AppConfig
import com.talsazo.hrd.databinding.ViewActionBarBinding
class ActionBarView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    /**
     * `configure` compares these entries by ordinal, so their order matters: HOMEMENU is 0 and
     * SUBMENU is 1.
     */
    enum class MenuStyle {
        HOMEMENU, SUBMENU
    }

    /**
     * Inflates and attaches to this view on first access, which outside edit mode is the first
     * `configure` call.
     */
    private val binding by lazy {
        ViewActionBarBinding.inflate(
            LayoutInflater.from(context), this, true
        )
    }

    init {
        // In layout preview the XML is inflated directly, so the editor shows content without
        // going through the binding.
        if (isInEditMode) {
            inflate(context, R.layout.view_action_bar, this)
        } else {
            setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.white
                )
            )
            // `getDimension` returns the resource already converted to pixels.
            elevation = resources.getDimension(R.dimen.margin_4)
        }
    }

    /**
     * Passing any icon lambda replaces its default as a whole, so a custom `iconLeft` must set its
     * own click handling. `menuStyle` takes an ordinal `Int`, and a value other than 0 or 1 leaves
     * the title's size and gravity untouched.
     */
    fun configure(
        activity: Activity?,
        iconLeft: AppCompatImageView.() -> Unit = {
            setDebouncedClickListener {
                // With a null activity the click does nothing.
                activity?.finish()
            }
            addClickFeedback()
        },
        iconRight: AppCompatImageView.() -> Unit = {
            applyStyle()
        },
        iconRightSecond: AppCompatImageView.() -> Unit = {
            applyStyle()
        },
        title: String? = null, pref: AppConfig,
        menuStyle: Int = MenuStyle.SUBMENU.ordinal
    ) {

        // Each lambda runs with its image view as receiver, before the toolbar setup below.
        iconLeft(binding.ivIconLeft)
        iconRight(binding.ivIconRight)
        iconRightSecond(binding.ivIconRightSecond)

        // The toolbar setup only applies to AppCompat hosts
        (activity as? AppCompatActivity)?.let { compatActivity ->
            compatActivity.setupActionBar(
                root = binding.root,
                tvTitle = binding.tvTitle,
                imageViews = listOf(
                    binding.ivIconLeft, binding.ivIconRight, binding.ivIconRightSecond
                ),
                spec = ToolbarSpec(
                    textSpec = TextSpec(title ?: ""), iconSpec = IconSpec()
                ),
                appConfig = pref, isInsideAppBar = false
            )
        }

        // Both sizes are passed in pixels from dimension resources. For example, SUBMENU (1) gets
        // a centred `text_20` title, and HOMEMENU (0) gets a `text_28` title aligned to the start
        // and centred vertically.
        if (menuStyle == MenuStyle.SUBMENU.ordinal) {
            binding.tvTitle.setTextSize(
                TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_20)
            )
            binding.tvTitle.setGravity(Gravity.CENTER)
        } else if (menuStyle == MenuStyle.HOMEMENU.ordinal) {
            binding.tvTitle.setTextSize(
                TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_28)
            )
            binding.tvTitle.setGravity(Gravity.START
                    or Gravity.CENTER_VERTICAL)
        }
    }

}
