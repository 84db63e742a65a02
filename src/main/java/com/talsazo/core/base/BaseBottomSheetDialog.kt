/*
 * Base bottom sheet that inflates a subclass-supplied view binding and sizes the sheet from the
 * activity's visible window height. onCreate applies the shared bottom sheet theme, the binding
 * lives from onCreateView until onDestroyView, and onViewCreated runs initView then initObserver.
 * The sizing chosen by heightState is applied when the dialog is shown and again at every onStart,
 * so subclasses set the ratio and state fields before then.
 */
package com.talsazo.core.base

import android.app.Dialog
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import androidx.viewbinding.ViewBinding
import resources.Styles
import kotlin.math.roundToInt

abstract class BaseBottomSheetDialog<viewBinding : ViewBinding> : BottomSheetDialogFragment() {
    private var _binding: viewBinding? = null

    /**
     * Fractions of windowHeight: with a 2000 px window, peek 0.6 gives 1200 px and height 1 gives
     * 2000 px.
     */
    open var peekHeightRatio = 0.6f
    open var heightRatio = 1f
    open var heightState = HeightState.FULL_SIZE

    /**
     * Reads heightState at each call, so a change takes effect the next time the sheet is shown or
     * started.
     */
    private val heightConfig: (BottomSheetDialog) -> Unit = {
        when (heightState) {
            HeightState.FULL_SIZE -> applyFullSizeHeight(it)
            HeightState.WARP_CONTENT -> applyWarpContentHeight(it)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener { heightConfig(it as BottomSheetDialog) }
        return dialog
    }

    private fun applyFullSizeHeight(bottomSheetDialog: BottomSheetDialog) {
        // The container comes from the Material BottomSheetDialog layout, and its behavior holds
        // peek, maximum height and state.
        val baseContainer =
            bottomSheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)!!
        val behavior = BottomSheetBehavior.from<View>(baseContainer)

        //Set bottom sheet container height
        val containerLayoutParams = baseContainer.layoutParams
        val height = windowHeight.toFloat()
        containerLayoutParams.height = (height * heightRatio).toInt()
        baseContainer.layoutParams = containerLayoutParams

        //Peek height
        behavior.peekHeight = (height * peekHeightRatio).roundToInt()
        behavior.maxHeight = (height * heightRatio).roundToInt()
        // Opens collapsed at the peek height.
        behavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    private fun applyWarpContentHeight(bottomSheetDialog: BottomSheetDialog) {
        val baseContainer =
            bottomSheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)!!
        val behavior = BottomSheetBehavior.from(baseContainer)
        val height = windowHeight.toFloat()
        behavior.maxHeight = (height * heightRatio).roundToInt()
        behavior.peekHeight = (height * peekHeightRatio).roundToInt()
        // Container height is left to the content; a heightRatio above 0.6 opens collapsed at the
        // peek, otherwise fully expanded, so 0.5 expands.
        behavior.state = if (heightRatio > 0.6) { BottomSheetBehavior.STATE_COLLAPSED } else { BottomSheetBehavior.STATE_EXPANDED }
    }

    /**
     * Pixel height of the activity's visible display frame, the window area not covered by system
     * decorations; requires an attached activity.
     */
    val windowHeight: Int
        get() {
            val displayMetrics = Rect()
            requireActivity().window.decorView.getWindowVisibleDisplayFrame(displayMetrics)
            return displayMetrics.height()
        }


    /**
     * Valid only between onCreateView and onDestroyView; outside that it throws a
     * NullPointerException.
     */
    val binding: viewBinding
        get() = _binding!!

    open fun initView() {}
    open fun initObserver() {}
    abstract fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): viewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            DialogFragment.STYLE_NORMAL,
            Styles.bottomSheetTheme
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = getViewBinding(inflater, container, savedInstanceState)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the binding does not outlive its view.
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // Reapplies sizing on each start, such as after returning to the screen.
        heightConfig(dialog as BottomSheetDialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initObserver()
    }

    enum class HeightState {
        FULL_SIZE,
        WARP_CONTENT
    }
}
