/*
 * Shows the checkable options of one search filter section, each row showing a selected or
 * unselected icon and the option name. setView inflates a row and gives it the listener and config
 * store, and bindView hands each row its item plus the adapter's section. Rows match across list
 * updates by id and are rebound only when the check state or name differs. A tap flips the row's
 * own checkState at once and then reports the section and item id to the listener. The item is not
 * changed here, so the state shown after the next submitted list comes from that list's isChecked.
 */
package com.talsazo.hrd.ui.main.search.universalsearch.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import com.talsazo.core.base.BaseListAdapter
import com.talsazo.core.utils.extension.setOnClickWithDebounce
import com.talsazo.hrd.databinding.VhSearchByEarthza555xxItemBinding
import com.talsazo.hrd.extension.colorStateList
import com.talsazo.hrd.ui.main.search.universalsearch.model.Search5SectionFilterType
import com.talsazo.hrd.ui.main.search.universalsearch.view.FilterCheckBoxViewItem

/**
 * section is fixed for the adapter instance, so every row reports the same section when tapped;
 * with a null listener, taps still flip the icon but nothing is reported.
 */
class FilterCheckBoxViewItemAdapter(
    private val listener: Search5FilterAdapter.OnCheckBoxClickListener?,
    private val pref: ConfigStore,
    private val isShowCount: Boolean = true,
    private val section: Search5SectionFilterType?,

    ) : BaseListAdapter<FilterCheckBoxViewItem.SubItemCheckBox>
        (DiffCallBack()) {

    override fun bindView(holder: RecyclerView.ViewHolder, position: Int) {
        // setView only ever creates ItemViewHolder, so every bound holder takes this branch.
        when (holder) {
            is ItemViewHolder -> holder.bind(getItem(position), section)
        }
    }

    override fun setView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = VhSearchByEarthza555xxItemBinding.inflate(
            LayoutInflater.from(
                parent.context
            ),
            parent,
            false
        )
        return ItemViewHolder(binding, listener,pref, isShowCount)
    }

    class DiffCallBack : DiffUtil.ItemCallback<FilterCheckBoxViewItem.SubItemCheckBox>() {
        override fun areItemsTheSame(
            oldItem: FilterCheckBoxViewItem.SubItemCheckBox,
            newItem: FilterCheckBoxViewItem.SubItemCheckBox
        ): Boolean {
            // Identity is the id alone; a row whose name or check state changed under the same id
            // is treated as the same row and checked by areContentsTheSame.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: FilterCheckBoxViewItem.SubItemCheckBox,
            newItem: FilterCheckBoxViewItem.SubItemCheckBox
        ): Boolean {
            // isChecked and name are compared, so a rename that keeps the same id and check state
            // is rebound and tvName shows the new text.
            return oldItem.isChecked == newItem.isChecked && oldItem.name == newItem.name
        }
    }

    class ItemViewHolder(
        private val binding: VhSearchByEarthza555xxItemBinding,
        private val listener: Search5FilterAdapter.OnCheckBoxClickListener?,
        private val pref: ConfigStore,
        private val isShowCount: Boolean = false,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Starts as the bound item's isChecked and is reset on every bind, so a recycled holder
         * never keeps a tap state from the row it showed before.
         */
        private var checkState: Boolean = false
        /**
         * Exactly one of the two icons is visible; the tint is read again from
         * pref.globalColorPrimary on each call.
         */
        private fun setCheckedState() {
            binding.ivSelect.isVisible = checkState
            binding.ivSelect.backgroundTintList = colorStateList(pref.globalColorPrimary)
            binding.ivUnselect.isVisible = !checkState
        }

        fun bind(
            item: FilterCheckBoxViewItem.SubItemCheckBox,
            section: Search5SectionFilterType?
        ) {
            checkState = item.isChecked
            setCheckedState()

            // The loading indicator is hidden on every bind, including rebinds of recycled
            // holders.
            binding.ivLoading.isGone = true

            // The click handler is set again on each bind, so the lambda holds the current item's
            // id rather than an earlier row's.
            binding.viewGroup.setOnClickWithDebounce {
                // Example: an item bound with isChecked false is tapped, checkState becomes true,
                // ivSelect shows, ivUnselect hides, and only then is the listener called.
                checkState = !checkState
                setCheckedState()
                listener?.onCheckBoxClick(section, item.id)
            }

            binding.tvName.text = item.name

        }
    }
}
