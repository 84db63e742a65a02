/*
 * Shows paged universal-search results as one list that mixes a top header, section titles, result
 * cards and a progress row. getItemViewType maps each model to one of the VH_ constants, and
 * onCreateViewHolder builds the matching holder. onBindViewHolder casts the item, binds it, and
 * passes the header's total back through getItemTotal. The dictionary and config store come from
 * Koin and are shared by every holder this adapter creates.
 */
package com.talsazo.hrd.ui.main.search.universalsearch.adapter

import dictionary.Dictionary

import android.view.ViewGroup

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView

import app.config.ConfigStore
import com.talsazo.hrd.base.BaseProgressViewHolder
import com.talsazo.hrd.ui.main.content.main.search.SearchItemModel
import com.talsazo.hrd.ui.main.search.universalsearch.view.SearchInstructorCardViewItem
import com.talsazo.hrd.ui.main.search.universalsearch.view.SearchMaterialsCardViewItem
import com.talsazo.hrd.ui.main.search.universalsearch.view.SearchTitleViewItem
import com.talsazo.hrd.ui.main.search.universalsearch.view.SearchTopViewItem
import com.talsazo.hrd.ui.main.search.universalsearch.view.YouMayAlsoLikeViewItem

import org.koin.java.KoinJavaComponent.inject

class Search5LearningKnowledgesAdapter(
	val clickListener: (SearchItemModel) -> Unit,
	val getItemTotal: (total: Int) -> Unit
)
	: PagingDataAdapter<SearchItemModel, RecyclerView.ViewHolder>(
	Search5LearningKnowledgesDiffCallBack()
)
{

	/**
	 * Both are resolved lazily through Koin on first access, which happens when the first holder
	 * that needs them is created.
	 */
	private val dict: Dictionary by inject(Dictionary::class.java)
	private val pref: ConfigStore by inject(ConfigStore::class.java)

	companion object {
		/**
		 * View Type List
		 */
		const val VH_ITEM = 0
		// Each type is one more than the previous one, so the values run from 0 for result items
		// up to 5 for the progress row.
		const val VH_SUGGESTION = VH_ITEM + 1
		const val VH_TITLE = VH_SUGGESTION + 1
		const val VH_TOP = VH_TITLE + 1
		const val VH_INSTRUCTOR = VH_TOP + 1
		const val VH_PROG = VH_INSTRUCTOR + 1
	}

	override fun onCreateViewHolder(
		parent: ViewGroup,
		viewType: Int
	): RecyclerView.ViewHolder = when (viewType) {
		VH_ITEM -> {
			SearchMaterialsCardViewItem.from(
				parent = parent,
				onItemSelected = clickListener,
				dict = dict,
				pref = pref
			)
		}
		VH_SUGGESTION -> {
			YouMayAlsoLikeViewItem.from(
				parent = parent,
				onItemSelected = clickListener,
				dict = dict
			)
		}
		VH_TITLE -> {
			SearchTitleViewItem.from(
				parent = parent,
				dict = dict
			)
		}
		VH_TOP -> {
			SearchTopViewItem.from(
				parent = parent,
				onItemSelected = clickListener,
				dict = dict
			)
		}

		VH_INSTRUCTOR -> {
			SearchInstructorCardViewItem.from(
				parent = parent,
				onItemSelected = clickListener,
				dict = dict
			)
		}

		else -> BaseProgressViewHolder.from(parent)
	}


	/**
	 * A position that has not loaded yet returns null, which is not a SearchItem and matches
	 * neither Title nor TopHeader, so it gets VH_PROG. For a SearchItem, the you-may-also-like
	 * flag is checked before the content type. Otherwise a code of "provider.provider" yields
	 * VH_INSTRUCTOR (4), and a missing content type becomes an empty code and yields VH_ITEM (0).
	 */
	override fun getItemViewType(position: Int): Int {
		val item = getItem(position)
		return if (item is SearchItemModel.SearchItem)
		{
			val searchItem = getItem(position) as SearchItemModel.SearchItem?
			if (searchItem == null)
				VH_ITEM
			else if (searchItem.isYouMayAlsoLike)
				VH_SUGGESTION
			else
			{
				val searchContentType = searchItem.contentType?.code?:""

				// Providers are shown with the instructor card
				if(searchContentType == "instructor.instructor" || searchContentType == "provider.provider")
					VH_INSTRUCTOR
				else
					VH_ITEM
			}
		}
		else
		{
			when (item)
			{
				is SearchItemModel.Title ->
				{
					VH_TITLE
				}
				is SearchItemModel.TopHeader ->
				{
					VH_TOP
				}
				else -> VH_PROG
			}
		}
	}


	override fun onBindViewHolder(
		holder: RecyclerView.ViewHolder,
		position: Int
	) {
		when (holder) {
			is SearchMaterialsCardViewItem -> {
				val item = getItem(position)
				item?.let { holder.bind(it as SearchItemModel.SearchItem) }
			}
			is SearchInstructorCardViewItem -> {
				val item = getItem(position)
				item?.let { holder.bind(it as SearchItemModel.SearchItem) }
			}
			is YouMayAlsoLikeViewItem -> {
				val item = getItem(position)
				// The suggestion card is bound only when the item is a SearchItem, and any other
				// model leaves it unbound.
				if (item is SearchItemModel.SearchItem)
				{
					item.let {
						holder.bind(
							(it)
						)
					}
				}
			}
			is SearchTitleViewItem -> {
				val item = getItem(position)
				item?.let {
					holder.bind(
						(it as SearchItemModel.Title)
					)
				}
			}
			is SearchTopViewItem -> {
				val item = getItem(position)
				item?.let {
					val header = it as SearchItemModel.TopHeader
					holder.bind(
						(header)
					)
					// This runs on every bind of the header, so the total is reported again each
					// time the header row is rebound. A null total is reported as 0.
					getItemTotal.invoke(header.total ?: 0)
				}
			}
			is BaseProgressViewHolder -> {}
		}
	}
}
