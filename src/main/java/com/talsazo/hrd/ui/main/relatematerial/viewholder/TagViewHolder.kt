/*
 * RecyclerView row that shows a list's name, dictionary-driven filter and related-to labels, and
 * its related tags as child views. The adapter builds it through from and calls bind per position;
 * tag taps go to the TagContentClick and filter-area taps go to the ClickListener.
 */
package com.talsazo.hrd.ui.main.relatematerial.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.databinding.VhTagMaterialBinding
import com.talsazo.hrd.util.TagUtils
import app.config.ConfigStore
import dictionary.Dictionary
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TagViewHolder(val biding: VhTagMaterialBinding, val clickListener: TagUtils.TagContentClick, val filterClickListener: ClickListener) : RecyclerView.ViewHolder(biding.root), KoinComponent {

    /**
     * Resolved lazily from Koin on first access, so Koin must be started before bind runs.
     */
    private val pref : ConfigStore by inject()
    private val dict : Dictionary by inject()

    fun bind(mBaseResponseList: BaseResponseList){

        with(biding){
            tvName.text = mBaseResponseList.name
            tvFilterName.text = dict.getDict("filter")
            // Adds a colon and a space after the looked-up text, e.g. "Related" becomes "Related:
            // ".
            tvRelateName.text = java.lang.String.format("%s: ", dict.getDict("related_to"))
            layoutFilter.setOnClickListener {
                filterClickListener.onFilterClick()
            }

            layoutTag.visibility = View.VISIBLE
            // A recycled holder still has the previous item's tags, so they are cleared before new
            // ones are added.
            layoutItemTag.removeAllViews()

            TagUtils(itemView.context).createContentTag(layoutItemTag,
                mBaseResponseList.tag_relate_list,
                clickListener
            )
        }

    }

    interface ClickListener {
        fun onFilterClick()
    }

    companion object {
        fun from(parent: ViewGroup, clickListener: TagUtils.TagContentClick,filterClickListener: ClickListener): TagViewHolder {
            val binding = VhTagMaterialBinding.inflate(
                LayoutInflater.from(parent.context), parent, false)
            return TagViewHolder(binding, clickListener,filterClickListener)
        }
    }

}
