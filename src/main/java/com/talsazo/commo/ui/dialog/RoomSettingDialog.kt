/*
 * Shows a bottom sheet with a name heading above a list of selectable rows. createDialog copies
 * the name, rows and callback into fields that initView reads when the view is built. A tap on a
 * row passes that row's model to the callback, if there is one, and then dismisses the sheet.
 */
package com.talsazo.commo.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.talsazo.commo.databinding.DialogRoomSettingBinding
import com.talsazo.commo.model.ui.SelectorModel
import com.talsazo.commo.ui.dialog.adapter.SelectorAdapter
import com.talsazo.core.base.BaseBottomSheetDialog

class RoomSettingDialog : BaseBottomSheetDialog<DialogRoomSettingBinding>() {

    private var name = ""
    private var selectorList: List<SelectorModel> = emptyList()
    private var onItemSelected: ((SelectorModel) -> Unit)? = null

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        DialogRoomSettingBinding.inflate(inflater, container, false)

    override fun initView() {
        binding.tvName.text = name

        // The callback runs before dismiss. With a null callback, a tap only closes the sheet.
        binding.rvSelector.adapter = SelectorAdapter {
            onItemSelected?.invoke(it)
            dismiss()
        }.apply {
            clear()
            addAll(selectorList)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        heightState = HeightState.WARP_CONTENT
    }

    companion object {
        /**
         * The values are set on the new instance before it is shown, because initView reads them
         * only once the view exists.
         */
        fun createDialog(name: String, selectorList: List<SelectorModel>, onItemSelected: ((SelectorModel) -> Unit)?) =
            RoomSettingDialog().also {
                it.name = name
                it.selectorList = selectorList
                it.onItemSelected = onItemSelected
            }
    }
}
