/*
 * Shows a bottom sheet that lists each Item as a tappable row, with a translated label and an
 * optional icon. When initView runs, setView adds one row per item in list order and hides the
 * divider under the last row. Tapping a row passes the item's untranslated name to onItemSelected
 * and then closes the sheet. onCreate sets the sheet to wrap its content.
 */
package com.talsazo.hrd.custom.dialog.custom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talsazo.core.base.BaseBottomSheetDialog
import com.talsazo.core.utils.extension.setOnClickWithDebounce
import com.talsazo.hrd.databinding.VhItemListMinimalBinding
import com.talsazo.hrd.databinding.ViewDailogBottomSheetItemListBinding
import com.talsazo.hrd.extension.setImageDrawableExt
import dictionary.Dictionary
import org.koin.android.ext.android.inject

class DialogBottomList(
    val menuItemList: ArrayList<Item>,
    val onItemSelected: (String) -> Unit
) : BaseBottomSheetDialog<ViewDailogBottomSheetItemListBinding>() {

    val dict: Dictionary by inject()

    override fun getViewBinding(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): ViewDailogBottomSheetItemListBinding {
        return ViewDailogBottomSheetItemListBinding.inflate(layoutInflater)
    }

    /**
     * An icon of 0 means "no icon", and the row then hides its image view instead of loading a
     * drawable.
     */
    data class Item(
        val name: String,
        val icon: Int = 0
    )

    /*
   * creates text with icon views
   * */
    private fun getItemViewTextAndImage(item: Item, isLast: Boolean): View {
        val binding = VhItemListMinimalBinding.inflate(layoutInflater)

        binding.tvItemListName.text = dict.getDict(item.name)

        if (item.icon != 0)
            binding.imgItemList.setImageDrawableExt(item.icon)
        else
            binding.imgItemList.visibility = View.GONE

        if (isLast) binding.lineBottom.visibility = View.GONE

        /**
         * The callback gets the raw name, not the translated text, so callers can match on the
         * same keys they supplied.
         */
        binding.root.setOnClickWithDebounce {
            onItemSelected(item.name)
            dismiss()
        }

        return binding.root
    }

    private fun setView() = binding.run {
        // Checking hasNext right after an item is taken tells whether that item is the last. With
        // three items, only the third gets isLast true.
        val iterator = menuItemList.iterator()
        for (item in iterator)
            layoutItemList.addView(getItemViewTextAndImage(item, !iterator.hasNext()))
    }

    override fun initView() {
        super.initView()

        isCancelable = true

        setView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        heightState = HeightState.WARP_CONTENT
    }
}
