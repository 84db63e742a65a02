package com.talsazo.commo.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.talsazo.commo.databinding.DialogListSelectorBottomSheetBinding
import com.talsazo.commo.model.ui.SelectorModel
import com.talsazo.commo.ui.dialog.adapter.SelectorAdapter
import com.talsazo.core.base.BaseBottomSheetDialog

/**
 * Build with createDialog. The list, callback and cancel flag are plain fields set there, before
 * the sheet is shown.
 */
class ListSelectorBottomSheetDialog : BaseBottomSheetDialog<DialogListSelectorBottomSheetBinding>() {

    private var selectorList : List<SelectorModel> = listOf()
    private var onItemSelected : ((SelectorModel) -> Unit)? = null

    private var isCancelableBottomSheet : Boolean = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The sheet height follows its content.
        heightState = HeightState.WARP_CONTENT
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = DialogListSelectorBottomSheetBinding.inflate(inflater, container, false)

    override fun initView() {
        
        // Applied here, not at construction, because createDialog sets the flag after the instance
        // is created.
        this.isCancelable = isCancelableBottomSheet
        
        binding.rvSelector.apply {
            // The callback fires only for an item click. Closing the sheet any other way reports
            // nothing.
            val mAdapter = SelectorAdapter(onItemSelected = {
                onItemSelected?.invoke(it)
                dismiss()
            })
            // Cleared first so the rows are exactly selectorList. An empty list shows no rows.
            mAdapter.clear()
            mAdapter.addAll(selectorList)
            adapter = mAdapter
        }
    }


    companion object {

        /**
         * Creates a new instance of [ListSelectorBottomSheetDialog] with a customizable behavior and list.
         *
         * @param isCancelableBottomSheet Whether dialog can be cancelable (dismissed).
         * @param selectorList List of items to be displayed in the dialog.
         * @param onItemSelected Lambda function invoked when an item is selected. Receives the selected [SelectorModel] instance.
         *
         * @return A new instance of [ListSelectorBottomSheetDialog] ready to be shown.
         */
        fun createDialog(
            isCancelableBottomSheet : Boolean = true,
            selectorList: List<SelectorModel>,
            onItemSelected : ((SelectorModel) -> Unit)?,
        ) : ListSelectorBottomSheetDialog {
            return ListSelectorBottomSheetDialog().apply {
                this.selectorList = selectorList
                this.onItemSelected = onItemSelected
                this.isCancelableBottomSheet = isCancelableBottomSheet
            }

        }
    }
}
