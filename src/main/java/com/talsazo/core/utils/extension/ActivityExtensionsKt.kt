/*
 * Extension helpers for activities that cover the soft keyboard, permission requests, snackbars,
 * clipboard, app restart and opening settings or URLs, plus toolbar and status bar styling.
 * setupToolBarColorView is the main entry point. It resolves three colour strings, styles the
 * toolbar by its concrete type, then paints the background and calls setStatusBarColor.
 * setStatusBarColor uses isDarkColor to choose light or dark system bar icons. All colours pass
 * through Color.parseColor, so every config value must be a parseable colour string.
 */
package com.talsazo.core.utils.extension

import app.config.ConfigStore
import logging2.Logger
import app.di.BottomSheetTheme
import resources.ChipResources
import app.di.ColorResources
import app.di.ContentIcons
import resources.DimensionResources
import app.content.ColorShade
import app.content.EdgeToEdge
import app.content.StatusBarColors

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsetsController
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.isGone

import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.chip.ChipDrawable
import com.google.android.material.snackbar.Snackbar
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener

import kotlin.system.exitProcess

fun Activity.hideKeyboard() {
    val methodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    methodManager.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
}

/**
 * The focus request and showSoftInput run on the view's message queue after a 100 ms delay instead
 * of immediately.
 */
fun Activity.showKeyboard(view: View) {
    val methodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    view.postDelayed({
        view.requestFocus()
        methodManager.showSoftInput(view, 0)
    }, 100)
}

fun Activity.openUrl(uri: Uri) {
    startActivity(Intent(Intent.ACTION_VIEW, uri))
}

/**
 * allow runs only when every permission is granted. deny runs if even one is refused.
 */
fun Activity.requestPermissions(
    permissions: List<String>,
    allow: () -> Unit,
    deny: () -> Unit
) {
    // An empty list is treated as fully granted, so allow runs without calling Dexter at all.
    if (permissions.isEmpty()) {
        allow()
        return
    }
    Dexter.withActivity(this).withPermissions(permissions).withListener(
        object : MultiplePermissionsListener {
            override fun onPermissionRationaleShouldBeShown(
                requests: MutableList<PermissionRequest>?,
                token: PermissionToken?
            ) {
                // No rationale UI is shown. The pending request simply continues to the system
                // dialog.
                token?.continuePermissionRequest()
            }

            override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                if (report.areAllPermissionsGranted()) {
                    allow()
                } else {
                    deny()
                }
            }
        }
    ).check()
}

// Darkness derived from the BT.601 luma weights; 0.5 and above counts as dark.
fun isDarkColor(color: Int): Boolean {
    // Worked example: white (255,255,255) gives 1 - 255/255 = 0, so it is light. Grey 128 gives 1
    // - 128/255 ≈ 0.498, just under 0.5, so it is also treated as light.
    val darkness = 1 - (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255
    return darkness >= 0.5
}

fun Activity.showSnackBar(
    message: String,
    duration: Int = Snackbar.LENGTH_LONG,
    actionText: String? = null,
    action: (() -> Unit)? = null
) {
    // Attached to the window's content root, so any activity layout can host it.
    Snackbar.make(findViewById(android.R.id.content), message, duration).apply {
        // The action button is added only when actionText is non-null. A null action with a
        // non-null text yields a button that only dismisses.
        actionText?.let {
            setAction(it) {
                action?.invoke()
            }
        }
    }.show()
}

/**
 * textColorString is a colour config key, not a hex value. It is resolved to its 500 shade before
 * parsing.
 */
fun Activity.createToolbarRoundedActionButton(
    textColorString: String,
    text: String
): SpannableString {
    val chip = ChipDrawable.createFromResource(this, ChipResources.ROUNDED_ACTION)
    chip.text = text
    chip.setTextAppearanceResource(BottomSheetTheme.CHIP_TEXT_APPEARANCE)
    chip.setTextColor(
        Color.parseColor(
            StatusBarColors.instance.getColorConfigHexString(
                textColorString,
                ColorShade.SHADE_500
            )
        )
    )
    // The drawable needs explicit bounds, or ImageSpan has no size to draw.
    chip.setBounds(0, 0, chip.intrinsicWidth, chip.intrinsicHeight)
    val whiteSpace = SpannableString(text)
    val imageSpan = ImageSpan(chip)
    // The span covers every character, so the text is rendered only as the chip image, not as
    // plain glyphs.
    whiteSpace.setSpan(imageSpan, 0, whiteSpace.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return whiteSpace
}

fun AppCompatActivity.setupToolBarColorView(
    toolBarView: ViewGroup,
    titleView: TextView? = null,
    toolbarSymbolsBackButtonViews: Map<View, (() -> Unit)?>? = null,
    viewToTint: List<View>? = null,
    configStore: ConfigStore? = null,
    toolbarConfigs: ToolbarConfigs? = null,
    isCentered: Boolean = true,
    changeStatusBarColor: Boolean = true,
) {
    // A ConstraintLayout-based toolbar skips all type-specific styling. It only gets background,
    // status bar, title and tint handling.
    val constraintLayout = toolBarView is ConstraintLayout
    // Each colour takes the first non-null of toolbarConfigs, then configStore, then a fixed
    // literal.
    val toolbarColor =
        toolbarConfigs?.colorConfig?.headerColor ?: configStore?.getHeaderTextColor ?: "#202428"
    val toolbarBackgroundColor =
        toolbarConfigs?.colorConfig?.bgColor ?: configStore?.getHeaderBackgroundColor ?: "#FFFFFF"
    val toolbarTitleViewColor =
        toolbarConfigs?.colorConfig?.titleViewColor ?: configStore?.getHeaderTitleColor ?: "#212121"
    if (!constraintLayout) {
        // MaterialToolbar must be matched first because it is a subclass of androidx Toolbar.
        // Otherwise it would fall into the setSupportActionBar branch.
        when (toolBarView) {
            is MaterialToolbar -> {
                toolBarView.apply {
                    val titleName = toolbarConfigs?.nameToolbarConfigs?.titleName ?: ""
                    title = titleName
                    setNavigationIconTint(Color.parseColor(toolbarColor))
                    setTitleTextColor(Color.parseColor(toolbarTitleViewColor))
                    // Each menu icon is mutated before its filter is set, so drawables shared with
                    // other views are not tinted too.
                    menu?.let { kotlin.run {
                        for (i in 0 until menu.size()) {
                            val icon = menu.getItem(i).icon
                            icon?.mutate()
                            icon?.colorFilter = BlendModeColorFilterCompat
                                .createBlendModeColorFilterCompat(
                                    Color.parseColor(toolbarColor),
                                    BlendModeCompat.SRC_ATOP
                                )
                        }
                    } }
                }
            }
            is Toolbar -> {
                val customToolbar = toolBarView
                // setSupportActionBar must run first. Otherwise supportActionBar below would be
                // null and the !! would throw.
                setSupportActionBar(customToolbar)
                customToolbar.contentInsetStartWithNavigation = 0
                supportActionBar!!.apply {
                    // The tinted back arrow is installed only when isCentered is true. Otherwise
                    // the up button keeps its existing state.
                    if (isCentered) {
                        setDisplayHomeAsUpEnabled(true)
                        val backArrowDrawable = if ((toolbarConfigs != null) && (toolbarConfigs.isV5Toolbar)) {
                            ResourcesCompat.getDrawable(
                                resources,
                                ContentIcons.BACK_V5,
                                null
                            )!!
                        } else {
                            ResourcesCompat.getDrawable(resources, ContentIcons.BACK, null)!!
                        }
                        val drawable = DrawableCompat.wrap(backArrowDrawable)
                        DrawableCompat.setTint(
                            drawable, Color.parseColor(
                                toolbarColor
                            )
                        )
                        setHomeAsUpIndicator(drawable)
                    }
                    // The action bar title is always hidden. Any visible title comes from
                    // titleView instead.
                    setDisplayShowTitleEnabled(false)
                }
            }
        }
    }
    toolBarView.setBackgroundColorExt(toolbarBackgroundColor)
    // Passed as a string, so setStatusBarColor parses it unless it is empty.
    if (changeStatusBarColor) setStatusBarColor(toolbarBackgroundColor)
    titleView?.let { title ->
        if (isCentered) {
            title.textAlignment = View.TEXT_ALIGNMENT_CENTER
        } else {
            title.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
        }
        title.isGone = false
        // A missing config clears the title to an empty string rather than keeping earlier text.
        val titleName = toolbarConfigs?.nameToolbarConfigs?.titleName ?: ""
        title.text = titleName
        title.setTextColorExt(toolbarTitleViewColor)
        toolbarConfigs?.let { conf ->
            if (conf.isTitleCenter) {
                title.gravity = Gravity.CENTER
            }
        }
        // The size is read in pixels from the dimension resource, so passing COMPLEX_UNIT_PX
        // avoids scaling it a second time.
        title.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            title.resources.getDimension(DimensionResources.TITLE_TEXT_SIZE),
        )
    }
    viewToTint?.let { symbols ->
        for (view in symbols) {
            // Views of any other type are left untinted. The AppCompatTextView and TextView
            // branches do the same thing.
            when (view) {
                is Button -> {
                    view.setBackgroundTintListExt(toolbarColor)
                }
                is ImageView -> {
                    view.setImageTintListExt(toolbarColor)
                }
                is AppCompatTextView -> {
                    view.setTextColorExt(toolbarColor)
                }
                is TextView -> {
                    view.setTextColorExt(toolbarColor)
                }
            }
        }
    }
    toolbarSymbolsBackButtonViews?.let { list ->
        list.forEach { (item, action) ->
            action?.let {
                item.setOnClickWithDebounce {
                    action.invoke()
                }
            }
        }
    }
}

/**
 * The colour source is chosen in this order: resColor, then a non-empty toolbarColor, then the
 * default status bar resource.
 */
public fun Activity.setStatusBarColor(
    toolbarColor: String? = null,
    resColor: Int? = null
) {
    val systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR

    val defaultStatusBarColor = ContextCompat.getColor(this, ColorResources.DEFAULT_STATUS_BAR)
    var statusBarColor = when {
        resColor != null -> {
            ContextCompat.getColor(this, resColor)
        }
        !toolbarColor.isNullOrEmpty() -> Color.parseColor(toolbarColor)
        else -> defaultStatusBarColor
    }
    // On API 30+ only the light-status-bar appearance bit is set or cleared through the insets
    // controller.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        if (isDarkColor(statusBarColor)) {
            // A mask with value 0 clears the light appearance, giving light icons on a dark bar.
            window?.insetsController?.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS)
        } else {
            window?.insetsController?.setSystemBarsAppearance(
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
            )
        }
    } else {
        // On older APIs both light flags are cleared for dark colours and both are ORed in for
        // light ones, leaving other visibility bits intact.
        if (isDarkColor(statusBarColor)) {
            window?.decorView?.let { it.systemUiVisibility = it.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv() }
            window?.decorView?.let { it.systemUiVisibility = it.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv() }
        } else {
            window?.decorView?.let { it.systemUiVisibility = it.systemUiVisibility or systemUiVisibility }
        }
    }
    window?.statusBarColor = statusBarColor
    // This flag is needed for the window to draw statusBarColor itself.
    window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    EdgeToEdge.paintStatusBarScrim(
            this,
            statusBarColor
    )
}

/**
 * If the clipboard service is unavailable, the safe call skips the copy silently. The clip uses a
 * fixed label.
 */
fun Activity.saveClipboard(text: String) {
    (getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?)?.setPrimaryClip(
        ClipData.newPlainText(
            "Lumenta ",
            text
        )
    )
}

fun Activity.restartApplication() {
    // The new launch is requested before exitProcess(0) ends the current process, so the app comes
    // back from a fresh start.
    finishAffinity()
    startActivity(packageManager.getLaunchIntentForPackage(packageName))
    exitProcess(0)
}

fun Activity.log(message: String) {
    Logger.instance.v(message)
}

fun Activity.openSetting() {
    val settingsIntent =
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            // A package: URI built from this app's own package name opens its details screen.
            data = Uri.fromParts(
                "package",
                packageName,
                null,
            )
        }
    startActivity(settingsIntent)
}
