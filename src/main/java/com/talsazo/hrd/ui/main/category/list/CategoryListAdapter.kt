/*
 * Shows categories in a RecyclerView behind a header row that displays the total count. Position 0
 * is always the header, and every later position maps to mCategoryList[position - 1]; a null entry
 * renders a progress row. setAdapter must run before the RecyclerView asks for items, because the
 * list, data manager and context are lateinit. When isNewSearch is true, header creation also
 * needs the filter listener from setClickListener. addAll swaps in a new list and redraws every
 * row.
 */
package com.talsazo.hrd.ui.main.category.list

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.base.BaseProgressViewHolder
import com.talsazo.hrd.base.BaseTotalViewHolder
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.category.Category
import com.talsazo.hrd.databinding.VhCategoryItemNewBinding
import com.talsazo.hrd.extension.setImageCenterCrop
import com.talsazo.hrd.helper.MessageFormatHelper
import com.talsazo.hrd.ui.main.search.viewpager.viewholder.total.SearchTotalViewHolder
import dictionary.Dictionary
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CategoryListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), KoinComponent {

    private val dict: Dictionary by inject()

    private var total: Int = 0
    private lateinit var filterClickListener: SearchTotalViewHolder.ClickListener
    private var isNewSearch: Boolean = false

    private var clickListener: ClickListener? = null
    private lateinit var mCategoryList: ArrayList<Category?>
    private lateinit var mDataManager: DataManager
    lateinit var context: Context
    lateinit var activity: Activity

    interface ClickListener {
        fun onCategoryListItemClicked(mCategory: Category)
    }

    fun addAll(mCategoryList: ArrayList<Category?>) {
        this.mCategoryList = mCategoryList
        notifyDataSetChanged()
    }

    /**
     * For example, the list [A, null] gives three rows: 0 is VH_TOTAL, 1 is VH_ITEM for A, and 2
     * is VH_PROG.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> VH_TOTAL
            else -> if (mCategoryList[position - 1] != null) VH_ITEM else VH_PROG
        }
    }

    override fun getItemCount(): Int {
        // The extra row is the header, so an empty list still shows one row.
        return mCategoryList.size + 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only the header holders get the total; item holders get their category. Progress holders
        // match no branch and bind nothing.
        if (holder is BaseTotalViewHolder) {
            holder.bindChoice(total, dict.getDict("categories"))
        } else if (holder is SearchTotalViewHolder) {
            holder.bind(total, dict.getDict("categories"))
        } else if (holder is CategoryListItemViewHolder) {
            // The non-null assertion holds because only positions whose entry is non-null are
            // typed VH_ITEM and get this holder.
            holder.bind(mCategoryList[position - 1]!!)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            // The header's holder class is chosen by isNewSearch when the holder is created. Only
            // the search header receives the filter listener.
            VH_TOTAL -> if (isNewSearch) {
                SearchTotalViewHolder.from(parent, filterClickListener)
            } else {
                BaseTotalViewHolder.from(parent)
            }
            VH_ITEM -> {
                val itemBinding: VhCategoryItemNewBinding = VhCategoryItemNewBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                CategoryListItemViewHolder(itemBinding)
            }
            else -> BaseProgressViewHolder.from(parent)
        }
    }

    fun setAdapter(
        context: Context,
        mDataManager: DataManager,
        mCategoryList: ArrayList<Category?>,
        total: Int,
        isNewSearch: Boolean

    ) {
        this.context = context
        // Throws ClassCastException if the context is not an Activity.
        activity = context as Activity
        this.mDataManager = mDataManager
        // The list is kept by reference, and unlike addAll this method does not call
        // notifyDataSetChanged.
        this.mCategoryList = mCategoryList
        this.total = total
        this.isNewSearch = isNewSearch

    }

    fun setClickListener(
        clickListener: ClickListener,
        filterClickListener: SearchTotalViewHolder.ClickListener
    ) {
        this.clickListener = clickListener
        this.filterClickListener = filterClickListener

    }

    /**
     * An inner class, so it reads the adapter's dictionary, data manager and click listener
     * directly.
     */
    open inner class CategoryListItemViewHolder (val binding: VhCategoryItemNewBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(mCategory: Category) {
            binding.apply {
                imgProfile.setImageCenterCrop(mCategory.image)
                tvCategoryName.text = mCategory.name
                // the content count is shown only when sub categories are enabled
                if (mDataManager.subCategoryIsEnable) {
                    tvCategoryCount.text = String.format(
                        "(%s)",
                        MessageFormatHelper.messageChoice(dict.getDict("content_unit"), mCategory.count)
                    )
                    tvCategoryCount.visibility = View.VISIBLE
                } else {
                    tvCategoryCount.visibility = View.GONE
                }
                layoutCard.setOnClickListener {
                    // The listener is looked up at click time, so a listener set after binding
                    // still gets the click, and a null listener makes the tap do nothing.
                    clickListener?.onCategoryListItemClicked(mCategory)
                }
            }
        }
    }

    companion object {
        /**
         * These values returned by getItemViewType pick the holder in onCreateViewHolder. Any type
         * other than VH_TOTAL or VH_ITEM falls through to the progress holder.
         */
        const val VH_TOTAL = 0
        const val VH_ITEM = 1
        const val VH_PROG = 2
    }
}
