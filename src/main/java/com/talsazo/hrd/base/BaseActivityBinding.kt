/*
 * Base activity that sets up a data-bound layout and handles common screen behaviour: it logs
 * errors from a shared network-error stream, applies edge-to-edge insets and a status bar colour,
 * shows a lazily built progress dialog, clears EditText focus on outside taps, requests
 * permissions and styles a toolbar. In onCreate, subclasses run getConfigApp and then initView.
 * After that, binding is read, which inflates the layout on first access. The network subscription
 * is created in onCreate and disposed in onDestroy.
 */
package com.talsazo.hrd.base

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.widget.EditText

import androidx.annotation.LayoutRes
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import app.content.ColorShade
import app.content.EdgeToEdge
import app.content.StatusBarColors
import app.config.ConfigStore
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.core.utils.extension.setOnClickWithDebounce
import com.talsazo.core.utils.extension.setStatusBarColor
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.core.view.TextViewCustom
import com.talsazo.hrd.R
import com.talsazo.hrd.core.LoadingContract
import com.talsazo.hrd.core.NetworkErrorSubject
import com.talsazo.hrd.custom.dialog.custom.DialogProgressCustom
import com.talsazo.hrd.util.ColorsUtils
import com.talsazo.hrd.util.ViewHelper
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener

import dagger.android.support.DaggerAppCompatActivity

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import logging2.Logger

import org.koin.android.ext.android.inject

import java.net.SocketTimeoutException

abstract class BaseActivityBinding<out DB : ViewDataBinding>(@LayoutRes val layoutId: Int) :
    DaggerAppCompatActivity(), LoadingContract {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        overridePendingTransition(R.anim.slide_in, R.anim.slide_out)

        // Errors are only logged here; timeouts are told apart from other failures by their
        // exception type. The subscription stays open until onDestroy.
        disposable = NetworkErrorSubject.observe()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (it is SocketTimeoutException) {
                    Logger.e(it, "SocketTimeoutException")
                } else {
                    Logger.e(it, "Network Error Exception")
                }
            }

        // The subclass hooks run in this fixed order, so initView can rely on the config that
        // getConfigApp loaded.
        getConfigApp()

        initView()

        // If initView has not already read binding, this read triggers the lazy setContentView, so
        // the root view exists before insets are applied.
        val view = binding.root

        // Apply edge-to-edge insets
        EdgeToEdge.applyEdgeToEdgeInsets(this, view)
        statusBarColors()
    }

    /**
     * Lazy, so the dialog is only built on the first show or hide call.
     */
    private val loadingProgressBar by lazy { DialogProgressCustom(this) }

    private fun statusBarColors() {

        // Takes the header background colour from the injected config and resolves its shade-500
        // hex string.
        val colorStatusBar = StatusBarColors.getColorConfigHexString(pref.getHeaderBackgroundColor, ColorShade.SHADE_500)
        setStatusBarColor(colorStatusBar)
    }

    /**
     * Assigned in onCreate. onDestroy reads it unconditionally, so the assignment must stay in
     * onCreate.
     */
    private lateinit var disposable: Disposable

    //we use lazy instead of late init
    val binding: DB by lazy { DataBindingUtil.setContentView(this, layoutId) }


    override fun showLoadingView() {
       loadingProgressBar.showDialog()
    }

    override fun hiddenLoadingView() {
        loadingProgressBar.dismissDialog()
    }

    /**
     * Called from onCreate after getConfigApp.
     */
    abstract fun initView()
    abstract fun getConfigApp()


    /**
     * Up navigation goes back, but the item is still passed to super and super's result is
     * returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Resolved by Koin on first access, which first happens in statusBarColors during onCreate.
     */
    private val pref: ConfigStore by inject()

    override fun onDestroy() {
        super.onDestroy()
        disposable.dispose()
    }

    /**
     * On ACTION_DOWN, a focused EditText loses focus and the keyboard is hidden when the touch
     * falls outside its window bounds. Example: an EditText at (100,200) sized 300x80 spans x
     * 100..400 and y 200..280, so a touch at (50,220) clears focus. The edges count as inside. The
     * event is always passed on to super.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Helper function to check if touch is inside a rectangle
        val isTouchInside: (View, MotionEvent) -> Boolean =
            { view, event ->
                val location = IntArray(2)
                view.getLocationInWindow(location) // Get view position in the window
                val left = location[0]
                val right = left + view.width
                val top = location[1]
                val bottom = top + view.height
                val touchX = event.x.toInt()
                val touchY = event.y.toInt()
                // Check if touch is inside the given rectangle
                touchX in left..right && touchY in top..bottom
            }
        // Check if the action is a touch-down event
        if (ev != null && ev.action == MotionEvent.ACTION_DOWN) {
            // Get the currently focused view
            val currentFocusView = currentFocus

            // Check if the focused view is an EditText
            currentFocusView?.takeIf { currentFocusView is EditText }?.let { editText ->
                // If the touch is outside the focused EditText, clear focus
                if (!isTouchInside(editText, ev)) {
                    editText.clearFocus()
                    ViewHelper.hideSoftKeyboard(editText) // Hide keyboard
                }
            }
        }
        // Continue with default touch event handling
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Declared as an Activity extension inside this class, so it is callable only from subclass
     * code. allow runs only when every requested permission is granted.
     */
    fun Activity.requestPermissions(
        permissions: List<String>, allow: () -> Unit, deny: () -> Unit
    ) {
        Dexter.withActivity(this).withPermissions(permissions)
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    // If any permission is denied, permanently or not, deny runs.
                    if (report.areAllPermissionsGranted()) {
                        allow()
                    } else {
                        deny()
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: MutableList<PermissionRequest>?, token: PermissionToken?
                ) {
                    // Continues the request without showing any rationale UI.
                    token?.continuePermissionRequest()
                }
            }).check()
    }

    /**
     * Makes toolBar the action bar, tints the back icon and title with textViewColor, and shows
     * the right button only when rightButtonName is non-empty. Color.parseColor throws on a colour
     * string it cannot parse.
     */
    protected fun setToolBar(
        toolBar: Toolbar,
        tvTitle: TextViewCustom,
        tvPost: TextViewCustom,
        titleName: String,
        bgColor: String,
        textViewColor: String,
        rightButtonName: String = "",
        onRightButtonClickListener: (() -> Unit)? = null
    ) {
        setSupportActionBar(toolBar)
        toolBar.setBackgroundColorExt(bgColor)
        // The non-null assertion throws if the back icon resource cannot be loaded.
        val drawable: Drawable = ResourcesCompat.getDrawable(
            resources, R.drawable.back_icon_app, null
        )!!
        val wrappedDrawable = DrawableCompat.wrap(drawable)
        DrawableCompat.setTint(wrappedDrawable, Color.parseColor(textViewColor))
        // Non-null because setSupportActionBar ran just above. Moving that call after this line
        // would break the assertion.
        val actionBar = supportActionBar!!
        // You can customize back button here
        actionBar.setDisplayHomeAsUpEnabled(true)
        actionBar.setHomeAsUpIndicator(wrappedDrawable)
        actionBar.setDisplayShowTitleEnabled(false) //set to false

        tvTitle.visibility = View.VISIBLE
        tvTitle.text = titleName
        tvTitle.setTextColorExt(textViewColor)
        // The title click only writes an empty debug log.
        tvTitle.setOnClickWithDebounce {
            Logger.d("")
        }

        if (rightButtonName.isNotEmpty()) {
            tvPost.text = rightButtonName
            tvPost.visibility = View.VISIBLE
            tvPost.setTextColorExt(textViewColor)
            // Debounced; with a null listener the click does nothing.
            tvPost.setOnClickWithDebounce {
                onRightButtonClickListener?.invoke()
            }
        } else {
            tvPost.visibility = View.GONE
        }
        // Recolours the status bar with bgColor, which replaces the colour chosen in onCreate.
        ColorsUtils.setStatusBarColor(this, bgColor)

    }
}
