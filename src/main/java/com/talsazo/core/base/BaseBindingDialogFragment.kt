/*
 * Base dialog fragment that gets its view from a subclass-supplied ViewBinding and picks a
 * full-screen or standard theme from the constructor flag. onCreate sets the style, then
 * onCreateView stores the binding and calls initView, so subclasses reach their views through
 * binding. Both show overloads skip showing when the dialog is already added and swallow
 * IllegalStateException.
 */
package com.talsazo.core.base

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import app.di.BottomSheetTheme
import androidx.viewbinding.ViewBinding

abstract class BaseBindingDialogFragment<T : ViewBinding>(private val isFull: Boolean = false) :
    DialogFragment() {

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: T
        protected set

    /** The binding in the getter form its callers use. */
    @JvmName("bindingOf")
    fun getBinding(): T = binding

    abstract fun getViewBinding(): T

    override fun show(manager: FragmentManager, tag: String?) {
        // Shows only when not added, state not yet saved, and no fragment already holds the tag.
        if (!isAdded && manager.isStateSaved.not() && (tag == null || manager.findFragmentByTag(tag) == null)) {
            try {
                super.show(manager, tag)
            } catch (exception: IllegalStateException) {
            }
        }
    }

    override fun show(transaction: FragmentTransaction, tag: String?): Int {
        try {
            // -1 means nothing was shown; otherwise the back stack id from super is returned.
            if (isAdded) return -1
            return super.show(transaction, tag)
        } catch (exception: IllegalStateException) {
        }
        return -1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run here, before the dialog is created, for the theme to apply.
        if (isFull) {
            setStyle(STYLE_NO_TITLE, BottomSheetTheme.fullScreen)
        } else {
            setStyle(STYLE_NO_TITLE, BottomSheetTheme.standard)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // No inflater or container is passed, so getViewBinding must inflate on its own.
        binding = getViewBinding()
        initView()
        return binding.root
    }

    open fun initView() {}

    /**
     * Needs an attached activity, because requireActivity throws otherwise.
     */
    fun getWindowHeight(): Int {
        val rectangle = Rect()
        val window: Window = requireActivity().window
        window.decorView.getWindowVisibleDisplayFrame(rectangle)

        return rectangle.height()
    }
}
