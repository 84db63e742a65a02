/*
 * Custom toolbar whose child views come from a view binding that is inflated lazily on the first
 * bind call. Outside the layout editor the bar shows only its background color and elevation until
 * bind runs. bind applies caller lambdas to the three icons and hands the title, icons and config
 * store to setupToolBarColorView for coloring. It then sizes and aligns the title according to the
 * menu type.
 */
package com.talsazo.core.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.talsazo.core.utils.extension.CustomColorToolbarConfigs
import com.talsazo.core.utils.extension.NameToolbarConfigs
import com.talsazo.core.utils.extension.ToolbarConfigs
import com.talsazo.core.utils.extension.setOnClickWithDebounce
import com.talsazo.core.utils.extension.setupToolBarColorView
import com.talsazo.core.databinding.ActionBarBinding
import app.config.ConfigStore
import app.di.ColorResources
import res.DimenResources
import res.LayoutResources

class ActionBarView(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs) {

    /**
     * Inflated with attachToRoot true, so the first access adds the children to this view; only
     * bind touches it.
     */
    private val binding by lazy {
        inflateBinding(context)
    }

    init {
        // In the layout editor the layout is inflated straight into this view instead of through
        // the lazy binding.
        if (isInEditMode) {
            inflate(context, LayoutResources.actionBarView, this)
        } else {
            setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    ColorResources.actionBarBackground
                )
            )
            elevation = resources.getDimension(DimenResources.actionBarElevation)
        }
    }

    /**
     * Each icon lambda runs with its icon as receiver. The left default closes the activity on a
     * debounced click, and the two right icons default to GONE. type takes a MenuType ordinal and
     * defaults to SUBMENU.
     */
    fun bind(
        activity: Activity?,
        iconLeft: (AppCompatImageView).() -> Unit = {
            setOnClickWithDebounce { activity?.finish() }
            visibility = View.VISIBLE
        },
        iconRight: (AppCompatImageView).() -> Unit = { visibility = View.GONE },
        iconRightSecond: (AppCompatImageView).() -> Unit = { visibility = View.GONE },
        title: String? = null,
        pref: ConfigStore,
        type: Int = MenuType.SUBMENU.ordinal,
    ) {
        // Setup icons and customization
        with(binding.ivIconLeft, iconLeft)
        with(binding.ivIconRight, iconRight)
        with(binding.ivIconRightSecond, iconRightSecond)

        val toolbarConfigs = ToolbarConfigs(
            nameToolbarConfigs = NameToolbarConfigs(
                titleName = title ?: "",
            ),
            colorConfig = CustomColorToolbarConfigs(),
        )
        (activity as? AppCompatActivity)?.let {
            // Coloring runs only when activity is an AppCompatActivity; a null or plain Activity
            // leaves the colors untouched. A null title becomes an empty name.
            it.setupToolBarColorView(
                toolBarView = binding.root,
                titleView = binding.tvTitle,
                viewToTint = listOf(binding.ivIconLeft, binding.ivIconRight, binding.ivIconRightSecond),
                configStore = pref,
                toolbarConfigs = toolbarConfigs,
            )
        }

        // Compared by ordinal: HOMEMENU is 0 and SUBMENU is 1, so any other int leaves the title's
        // size and gravity as they were.
        if (type == MenuType.SUBMENU.ordinal) {
            // getDimension returns pixels, hence COMPLEX_UNIT_PX rather than sp.
            binding.tvTitle.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                resources.getDimension(DimenResources.titleSizeSubMenu)
            )
            binding.tvTitle.gravity = Gravity.CENTER
        } else if (type == MenuType.HOMEMENU.ordinal) {
            binding.tvTitle.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                resources.getDimension(DimenResources.titleSizeHomeMenu)
            )
            binding.tvTitle.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        }
    }

    /**
     * Reordering these constants changes which int callers must pass to bind.
     */
    enum class MenuType {
        HOMEMENU, SUBMENU
    }

    private fun inflateBinding(context: Context): ActionBarBinding {
        return ActionBarBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
