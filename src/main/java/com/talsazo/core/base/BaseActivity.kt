/*
 * Base for activities built on a `ViewBinding`. `onCreate` sets the fragment factory and inflates
 * the binding from `getViewBinding`. It then passes intent extras to `extractExtras`, sets the
 * content, applies edge-to-edge insets unless the subclass opts out, and calls `initView` and
 * `observer`. Last it sets the status bar colour. `attachBaseContext` wraps the context in the
 * profile language before any of this. `handleLoading` needs `dialogProgress`, which is created
 * only by the base `initView`.
 */
package com.talsazo.core.base

import analytics.AnalyticsTracker
import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import com.talsazo.core.dialog.ContentDialog
import com.talsazo.core.utils.extension.CustomColorToolbarConfigs
import com.talsazo.core.utils.extension.NameToolbarConfigs
import com.talsazo.core.utils.extension.ToolbarConfigs
import com.talsazo.core.utils.extension.observe
import com.talsazo.core.utils.extension.setStatusBarColor
import com.talsazo.core.utils.extension.setupToolBarColorView
import com.talsazo.core.utils.network.NoConnectivityException
import com.google.android.material.appbar.MaterialToolbar
import app.config.ConfigStore
import app.content.ColorShade
import app.content.EdgeToEdge
import app.content.ErrorHandler
import app.content.LocaleContextWrapper
import app.content.StatusBarColors
import androidx.viewbinding.ViewBinding
import org.koin.android.ext.android.inject
import retrofit2.HttpException

abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {
    /**
     * Assigned once in `onCreate` and only settable by subclasses.
     */
    lateinit var binding: VB
        protected set

    /** The binding in the getter form its callers use. */
    @JvmName("bindingOf")
    fun getBinding(): VB = binding
    /**
     * Subclasses return true to skip the edge-to-edge insets `onCreate` would apply to the root.
     */
    protected open val handlesWindowInsetsItself: Boolean = false

    /**
     * Shows the alert for an error code.
     */
    private val serviceResult: ErrorHandler by inject()

    private val pref by inject<ConfigStore>()

    val analyticsHelper by inject<AnalyticsTracker>()

    /**
     * Assigned in the base `initView`. `handleLoading` before that, or in a subclass whose
     * `initView` skips `super`, throws `UninitializedPropertyAccessException`.
     */
    lateinit var dialogProgress: ContentDialog

    /**
     * A plain `Toolbar` gets the title and the given colours. A `ConstraintLayout` gets only the
     * colours from `pref`. Any other `ViewGroup` is left untouched.
     */
    protected fun setToolBar(
        toolBar: ViewGroup,
        title: String? = null,
        toolBarColor: String? = null,
        titleColor: String? = null,
        customTextView: TextView? = null,
        enableLocalTime: Boolean = false,
    ) {
        if (toolBar is Toolbar) {
            setupToolBarColorView(
                toolBarView = toolBar,
                titleView = customTextView,
                configStore = pref,
                toolbarConfigs = ToolbarConfigs(
                    nameToolbarConfigs = NameToolbarConfigs(
                        titleName = title
                    ),
                    colorConfig = CustomColorToolbarConfigs(
                        bgColor = toolBarColor,
                        titleViewColor = titleColor
                    ),
                ),
            )
        } else if (toolBar is ConstraintLayout) {
            setupToolBarColorView(
                toolBarView = toolBar,
                configStore = pref,
            )
        }
    }

    /**
     * A `MaterialToolbar` argument resolves to this overload, which uses the default colour
     * config.
     */
    protected fun setToolBar(toolBar: MaterialToolbar, title: String? = null) {
        setupToolBarColorView(
            toolBarView = toolBar,
            configStore = pref,
            toolbarConfigs = ToolbarConfigs(
                nameToolbarConfigs = NameToolbarConfigs(
                    titleName = title
                ),
                colorConfig = CustomColorToolbarConfigs()
            ),
        )
    }

    /**
     * Runs before `onCreate`, wrapping the base context so resources resolve in the profile
     * language from `pref`.
     */
    override fun attachBaseContext(newBase: Context) {
        // *** set language
        val context = LocaleContextWrapper.wrap(newBase, pref.profileLanguage)
        super.attachBaseContext(context)
    }

    /**
     * Called only when the starting intent has extras.
     */
    open fun extractExtras(arguments: Bundle) {}

    abstract fun getViewBinding(): VB

    /**
     * Null means no view model errors are observed.
     */
    abstract fun getViewModels(): List<BaseViewModel2>?

    open fun handleError(err: Throwable?) {
        // Only the three exception types below raise an alert; null and any other error are
        // ignored. Both the Retrofit `HttpException` and the RxJava2 adapter's `HttpException`
        // alert with their HTTP code.
        err?.let {
            when (it) {
                is HttpException -> {
                    serviceResult.onAlertError(this@BaseActivity, it.code())
                }

                is com.jakewharton.retrofit2.adapter.rxjava2.HttpException -> {
                    serviceResult.onAlertError(this@BaseActivity, it.code())
                }

                is NoConnectivityException -> {
                    serviceResult.onAlertError(this@BaseActivity, 999)
                }
            }
        }
    }

    /**
     * A null value changes nothing.
     */
    fun handleLoading(visible: Boolean?) {
        visible?.let {
            if (it) {
                dialogProgress.showDialog()
            } else {
                dialogProgress.dismissDialog()
            }
        }
    }

    open fun initView() {
        dialogProgress = ContentDialog(this@BaseActivity)
    }

    open fun observer() {
        getViewModels()?.forEach {
            observe(it.error, ::handleError)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before `super.onCreate`, so fragments restored there are created by this factory.
        supportFragmentManager.fragmentFactory = AppFragmentFactory()
        super.onCreate(savedInstanceState)
        // getViewBinding is called once and its binding kept. Extras are extracted before setContentView and
        // initView, so subclasses can use them there.
        binding = getViewBinding()
        intent?.extras?.let(::extractExtras)
        setContentView(binding.root)
        binding.root.apply {
            if (!handlesWindowInsetsItself) {
                EdgeToEdge.applyEdgeToEdgeInsets(this@BaseActivity, this)
            }
        }
        initView()
        observer()

        // The status bar takes the header background colour at shade 500. It is set after
        // `initView`, so a status bar colour set there is replaced.
        val hexColor = StatusBarColors.getColorConfigHexString(
            colorConfig = pref.getHeaderBackgroundColor,
            colorShade = ColorShade.SHADE_500
        )
        setStatusBarColor(toolbarColor = hexColor)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's home button acts as back; the event still goes on to the superclass, whose
        // result is returned.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
