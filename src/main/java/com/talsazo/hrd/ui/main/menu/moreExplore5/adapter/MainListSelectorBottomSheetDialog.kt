/*
 * Shows a bottom sheet that wraps a RecyclerView adapter supplied by the caller, with an optional
 * title and description above the list. createDialog builds the dialog and stores the adapter, the
 * dictionary keys and the height state in instance fields. initView then copies them into the
 * inflated binding. The title and description are passed through Dictionary before display.
 */
package com.talsazo.hrd.ui.main.menu.moreExplore5.adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.base.BaseBottomSheetDialog
import com.talsazo.core.base.BaseBottomSheetDialog.HeightState
import com.talsazo.commo.databinding.DialogListSelectorBottomSheetBinding
import dictionary.Dictionary
import org.koin.java.KoinJavaComponent.inject

class MainListSelectorBottomSheetDialog: BaseBottomSheetDialog<DialogListSelectorBottomSheetBinding>() {
    private var title: String? = null
    private var desc: String? = null
    override var peekHeightRatio:Float = 0.9f
    private val dict: Dictionary by inject(Dictionary::class.java)
    /**
     * lateinit: createDialog sets this, but a dialog built another way can reach initView without
     * it.
     */
    lateinit var adapter: RecyclerView.Adapter<*>

    companion object {
       fun createDialog(title: String?=null, desc: String?=null, adapter: RecyclerView.Adapter<*>, size:HeightState = HeightState.FULL_SIZE):MainListSelectorBottomSheetDialog {
           return MainListSelectorBottomSheetDialog().apply {
               this.title = title
               this.desc = desc
               this.adapter = adapter
               this.heightState = size
           }
       }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): DialogListSelectorBottomSheetBinding {
        return DialogListSelectorBottomSheetBinding.inflate(inflater, container, false)

    }

    override fun initView() {
        // This check avoids an UninitializedPropertyAccessException and leaves the list without an
        // adapter when none was set.
        if (::adapter.isInitialized){
            binding.rvList.adapter = adapter
        }
        // title and desc are dictionary keys, not display text. Each view is made visible only
        // when its key is non-null; otherwise it keeps the visibility set in the layout.
        title?.let {
            binding.tvTitle.visibility = View.VISIBLE
            binding.tvTitle.text =  dict.getDict(it)

        }
        desc?.let {
            binding.tvDesc.visibility = View.VISIBLE
            binding.tvDesc.text =  dict.getDict(it)
        }
    }

}
