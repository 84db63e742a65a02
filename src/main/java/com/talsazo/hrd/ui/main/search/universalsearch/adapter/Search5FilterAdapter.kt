/*
 * Renders a list of filter sections, and each FilterItemModel picks its row layout through the raw
 * value of its type. getItemViewType reads that value. setView turns it into a sort-by,
 * chip-group, checkbox, switch or empty holder and passes in the click callbacks this adapter
 * holds. bindView then casts the item at the position to the model subtype its holder expects.
 * Every holder the adapter creates shares the same dictionary, config store and listeners.
 */
package com.talsazo.hrd.ui.main.search.universalsearch.adapter

import dictionary.Dictionary

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import app.config.ConfigStore
import com.talsazo.core.base.BaseListAdapter
import com.talsazo.hrd.ui.main.content.main.search.FilterItemModel
import com.talsazo.hrd.ui.main.search.universalsearch.OnSeeMoreClickListener
import com.talsazo.hrd.ui.main.search.universalsearch.model.Search5FilterViewType
import com.talsazo.hrd.ui.main.search.universalsearch.model.Search5SectionFilterType
import com.talsazo.hrd.ui.main.search.universalsearch.view.FilterCheckBoxViewItem
import com.talsazo.hrd.ui.main.search.universalsearch.view.FilterChipGroupViewItem
import com.talsazo.hrd.ui.main.search.universalsearch.view.FilterEmptyViewItem
import com.talsazo.hrd.ui.main.search.universalsearch.view.FilterSortByViewItem
import com.talsazo.hrd.ui.main.search.universalsearch.view.FilterSwitchViewItem

class Search5FilterAdapter(
	private val pref: ConfigStore,
	private val dict: Dictionary,
	private val listeners: FilterViewsOnClickListener = FilterViewsOnClickListener(),
	private val clearFilterListener: OnClearFilterClickListener,
	private val seeMoreClickListener: OnSeeMoreClickListener
) : BaseListAdapter<FilterItemModel>(DiffCallBack()) {

	/**
	 * Bundles the callbacks for each kind of control. Each one defaults to null, so a caller can
	 * supply only the ones it handles, and the matching holders receive null for the rest.
	 */
	data class FilterViewsOnClickListener(
		val onCheckBoxClickListener: OnCheckBoxClickListener? = null,
		val onSwitchClickListener: OnSwitchClickListener? = null,
		val onRadioFilterClickListener: OnRadioFilterClickListener? = null,
		val onChipFilterClickListener: OnChipFilterClickListener? = null,
	)

	interface OnCheckBoxClickListener {
		fun onCheckBoxClick(section: Search5SectionFilterType?, id: Int)
	}

	interface OnSwitchClickListener {
		fun onSwitchClick(section: Search5SectionFilterType?, isSwitchOn: Boolean)
	}

	interface OnRadioFilterClickListener {
		fun onRadioButtonClick(section: Search5SectionFilterType?, name: String)
	}

	interface OnChipFilterClickListener {
		fun onChipClick(section: Search5SectionFilterType?, code: String)
	}

	interface OnClearFilterClickListener {
		fun onClearFilterClickBtn(section: Search5SectionFilterType?)
	}

	/**
	 * Any raw value outside the four known types falls to an empty holder, so an unrecognised item
	 * still gets a view.
	 */
	override fun setView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
		Search5FilterViewType.SORT_BY.raw -> {
			FilterSortByViewItem.from(
				parent = parent,
				dict = dict,
				pref = pref,
				listener = listeners.onRadioFilterClickListener,
				onClearFilterClickListener = clearFilterListener
			)
		}
		Search5FilterViewType.CHIP_GROUP.raw -> {
			FilterChipGroupViewItem.from(
				parent = parent,
				dict = dict,
				pref = pref,
				listeners.onChipFilterClickListener,
				onClearFilterClickListener = clearFilterListener
			)
		}
		Search5FilterViewType.CHECK_BOX.raw -> {
			FilterCheckBoxViewItem.from(
				parent = parent,
				dict = dict,
				pref = pref,
				listener = listeners.onCheckBoxClickListener,
				onClearFilterClickListener = clearFilterListener,
				onSeeMoreClickListener = seeMoreClickListener
			)
		}
		Search5FilterViewType.SWITCH.raw -> {
			// This holder is built with positional arguments and gets neither the clear-filter nor
			// the see-more callback.
			FilterSwitchViewItem.from(
				parent, dict, pref, listeners.onSwitchClickListener
			)
		}
		else -> {
			FilterEmptyViewItem.from(parent)
		}
	}

	/**
	 * The holder's class decides which model subtype the item is cast to, and the cast succeeds
	 * only when the item's type led setView to that same branch. A null item is skipped, and an
	 * empty holder matches no branch, so it is left unbound.
	 */
	override fun bindView(holder: RecyclerView.ViewHolder, position: Int) {
		when (holder) {
			is FilterSortByViewItem -> {
				val item = getItem(position)
				item?.let {
					holder.bind(it as FilterItemModel.FilterSortBy)
				}
			}
			is FilterChipGroupViewItem -> {
				val item = getItem(position)
				item?.let { holder.bind(it as FilterItemModel.FilterChipGroup) }
			}
			is FilterCheckBoxViewItem -> {
				val item = getItem(position)
				item?.let { holder.bind(it as FilterItemModel.FilterCheckBox) }
			}
			is FilterSwitchViewItem -> {
				val item = getItem(position)
				item?.let { holder.bind(it as FilterItemModel.FilterSwitch) }
			}
		}
	}

	/**
	 * Both checks use equals, so an item whose contents change counts as a different item. The
	 * list diff then removes the old row and inserts a new one instead of rebinding it in place.
	 */
	class DiffCallBack : DiffUtil.ItemCallback<FilterItemModel>() {
		override fun areItemsTheSame(oldItem: FilterItemModel, newItem: FilterItemModel): Boolean = newItem == oldItem

		override fun areContentsTheSame(oldItem: FilterItemModel, newItem: FilterItemModel): Boolean = oldItem == newItem

	}

	override fun getItemViewType(position: Int): Int {
		val item = getItem(position)
		item?.let {
			item.type?.let { type ->
				return type.raw
			}
		}
		// A null item, or one with no type, is given the sort-by layout.
		return Search5FilterViewType.SORT_BY.raw
	}


}
