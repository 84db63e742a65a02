/*
 * Shows filter options as padded, styled text rows and reports the tapped option through
 * onItemSelected. setView inflates a ViewTextSpinnerBinding into an ItemFilterViewHolder, bindView
 * hands it the item at that position, and bind picks the label: when title is "content_type" the
 * name is first mapped through ContentTypeHelper and then looked up in dict, otherwise the raw
 * name is looked up.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.selectfilterlist.adapter

import dictionary.Dictionary
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.content.DisplayHelper
import com.talsazo.core.base.BaseListAdapter
import com.talsazo.core.model.app.ItemListDetail
import com.talsazo.core.utils.content.ContentTypeHelper
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.databinding.ViewTextSpinnerBinding

class SelectFilterListAdapter(private val dict:Dictionary,private val title:String, private  val onItemSelected:(ItemListDetail) -> Unit) : BaseListAdapter<ItemListDetail>(DiffCallBack()){

    override fun setView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ViewTextSpinnerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemFilterViewHolder(binding,onItemSelected)
    }

    /**
     * Holders of any other type are left unbound.
     */
    override fun bindView(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ItemFilterViewHolder -> {
                getItem(position).apply {
                    holder.bind(this)
                }
            }
        }
    }

    inner class ItemFilterViewHolder(private val bindingView: ViewTextSpinnerBinding, private  val onItemSelected:(ItemListDetail) -> Unit) : RecyclerView.ViewHolder(bindingView.root) {

        fun bind(itemListDetail: ItemListDetail){
            // Only the exact title "content_type" takes the mapped branch; any other title,
            // including other casing, uses the raw name.
            val contentTypeExternal = title == "content_type"

            if (contentTypeExternal) {
                // A null name is passed to the mapping as an empty string.
                bindingView.tvName.text = dict.getDict(ContentTypeHelper.getContentNameFormContentTypeExternalCode(itemListDetail.name ?: ""))
            } else {
                bindingView.tvName.text =  dict.getDict( itemListDetail.name ?: "")
            }

            // Color, background and padding are applied on every bind, not once in setView.
            bindingView.tvName.setTextColorExt(R.color.textColorLight)
            bindingView.tvName.setBackgroundResource(R.drawable.bg_item_search_list)

            // The single pixel value from dpToPx(16) pads all four sides equally.
            val paddingPx = bindingView.root.context.let { DisplayHelper(it).dpToPx(16) }

            bindingView.tvName.setPadding(paddingPx,paddingPx,paddingPx,paddingPx)

            // The listener is replaced on each bind, so a recycled row reports the item it
            // currently shows rather than an earlier one.
            itemView.setOnClickListener { onItemSelected.invoke(itemListDetail) }
        }
    }

    class DiffCallBack : DiffUtil.ItemCallback<ItemListDetail>() {
        override fun areItemsTheSame(oldItem: ItemListDetail, newItem: ItemListDetail): Boolean {
            return  oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: ItemListDetail, newItem: ItemListDetail): Boolean {
            return  oldItem.id == newItem.id
        }
    }

}
