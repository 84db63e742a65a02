/*
 * Base fragment that gets its view from a subclass binding and creates a progress dialog in
 * onCreateView. It then reads arguments, calls initView and observer in onViewCreated. observer
 * routes each view model's errors to the injected ErrorHandler as alerts. The toolbar helpers pass
 * the injected ConfigStore to setupToolBarColorView only when the host is an AppCompatActivity.
 * navigateWithAction navigates only when the current destination defines the action.
 */
package com.talsazo.core.base

import analytics.AnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.config.ConfigStore
import app.content.ErrorHandler
import com.talsazo.core.dialog.ContentDialog
import com.talsazo.core.utils.extension.CustomColorToolbarConfigs
import com.talsazo.core.utils.extension.NameToolbarConfigs
import com.talsazo.core.utils.extension.ToolbarConfigs
import com.talsazo.core.utils.extension.observe
import com.talsazo.core.utils.extension.setupToolBarColorView
import com.talsazo.core.utils.network.NoConnectivityException
import com.google.android.material.appbar.MaterialToolbar
import androidx.navigation.fragment.findNavController
import org.koin.android.ext.android.inject
import androidx.viewbinding.ViewBinding
import retrofit2.HttpException

abstract class BaseBindingFragment<T : ViewBinding> : Fragment() {

    private lateinit var _binding: T
    /**
     * Resolved on first use, so the fragment must by then sit in a navigation host.
     */
    private val navController by lazy {
        findNavController()
    }

    private val serviceResult: ErrorHandler by inject()

    private val pref: ConfigStore by inject()

    /**
     * Valid only after onCreateView assigns _binding; it always returns the latest binding.
     */
    val binding: T get() = _binding

    abstract fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): T

    /**
     * Tints the views in iconList and keeps the title uncentered, unlike the other title helpers.
     */
    fun setToolBarWithBackIcon(
        toolBar: androidx.constraintlayout.widget.ConstraintLayout,
        titleView: TextView,
        titleName: String,
        iconList: List<View>,
    ) {
        // With any other host activity type the helper does nothing.
        if (requireActivity() is AppCompatActivity) {
            (requireActivity() as AppCompatActivity).setupToolBarColorView(
                toolBar,
                titleView,
                viewToTint = iconList,
                configStore = pref,
                toolbarConfigs = ToolbarConfigs(NameToolbarConfigs(titleName), CustomColorToolbarConfigs()),
                isCentered = false,
            )
        }
    }

    fun setMaterialToolBarWithBackIcon(toolBar: MaterialToolbar, titleName: String) {
        if (requireActivity() is AppCompatActivity) {
            (requireActivity() as AppCompatActivity).setupToolBarColorView(
                toolBar,
                configStore = pref,
                toolbarConfigs = ToolbarConfigs(NameToolbarConfigs(titleName), CustomColorToolbarConfigs()),
                isCentered = true,
            )
        }
    }

    fun setToolBarWithBackIcon(toolBar: Toolbar, titleView: TextView, titleName: String) {
        if (requireActivity() is AppCompatActivity) {
            (requireActivity() as AppCompatActivity).setupToolBarColorView(
                toolBar,
                titleView,
                configStore = pref,
                toolbarConfigs = ToolbarConfigs(NameToolbarConfigs(titleName), CustomColorToolbarConfigs()),
                isCentered = true,
            )
        }
    }


    /**
     * Sets no title; the remaining parameters keep their defaults.
     */
    fun setToolBar(toolBar: androidx.constraintlayout.widget.ConstraintLayout) {
        if (requireActivity() is AppCompatActivity) {
            (requireActivity() as AppCompatActivity).setupToolBarColorView(
                toolBarView = toolBar,
                configStore = pref,
            )
        }
    }

    val analyticsHelper: AnalyticsTracker by inject()

    /**
     * Created in onCreateView; handleLoading before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dialogProgress: ContentDialog

    abstract fun getViewModels(): List<BaseViewModel2>?

    open fun initView() {}

    /**
     * Both HttpException types alert with their HTTP status, such as 404 for a not-found response,
     * and NoConnectivityException alerts with 999. Null and any other throwable show nothing.
     */
    private fun handleError(it: Throwable?) {
        it?.let {
            if (it is HttpException) {
                serviceResult.onAlertError(requireActivity(), it.code())
            } else if (it is com.jakewharton.retrofit2.adapter.rxjava2.HttpException) {
                serviceResult.onAlertError(requireActivity(), it.code())
            } else if (it is NoConnectivityException) {
                serviceResult.onAlertError(requireActivity(), 999)
            }
        }
    }

    fun handleSingleServiceResultError(code: Int?) {
        // A null code shows no alert.
        code?.let {
            serviceResult.onAlertError(requireActivity(), it)
        }
    }

    fun handleLoading(isShow: Boolean?) {
        // true shows the progress dialog, false dismisses it, and null changes nothing.
        isShow?.let {
            if (it) dialogProgress.showDialog() else dialogProgress.dismissDialog()
        }
    }

    open fun extractExtras(arguments: Bundle) {

    }

    /**
     * A null or empty list subscribes nothing, and overrides that skip super lose this error
     * routing.
     */
    open fun observer() {
        getViewModels()?.forEach {
            observe(it.error, ::handleError)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // extractExtras runs here, before the binding exists, and again in onViewCreated, so
        // overrides run twice per view and must tolerate repeats.
        arguments?.let {
            extractExtras(it)
        }
        _binding = getViewBinding(inflater, container, savedInstanceState)
        dialogProgress = ContentDialog(requireContext())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            extractExtras(it)
        }
        // initView runs before observer, so views are set up before any subscription is made.
        initView()
        observer()
    }

    fun navigateWithAction(res: Int, bundle: Bundle? = null) {
        val currentDestination = navController.currentDestination
        // getAction returns null when the current destination lacks res, so navigate is skipped,
        // for example after the destination has already changed.
        if (currentDestination?.getAction(res) != null) {
            try {
                navController.navigate(res, bundle)
            } catch (exception: IllegalArgumentException) {
                // the navigation graph could not resolve the action; ignore
            }
        }
    }
}
