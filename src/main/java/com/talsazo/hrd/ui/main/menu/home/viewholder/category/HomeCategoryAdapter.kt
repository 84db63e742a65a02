/*
 * Adapter that binds one category card per list entry and gives every card the same click
 * listener.
 */
package com.talsazo.hrd.ui.main.menu.home.viewholder.category

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.data.model.response.success.category.Category
import com.talsazo.hrd.databinding.ViewCardCategoryHalfBinding

/**
 * The horizontal category cards of a home category row.
 */
class HomeCategoryAdapter : RecyclerView.Adapter<CategoryHalfViewHolder>() {

    private var categoryList = listOf<Category>()
    /**
     * setClickListener must run before the first row binds, or onBindViewHolder throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var clickListener: CategoryHalfViewHolder.ClickListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryHalfViewHolder =
        CategoryHalfViewHolder(ViewCardCategoryHalfBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: CategoryHalfViewHolder, position: Int) {
        holder.bind(categoryList[position], clickListener)
    }

    override fun getItemCount(): Int = categoryList.size

    /**
     * Only the reference is swapped and no notify is called, so rows already on screen change only
     * when the caller refreshes or re-attaches the adapter.
     */
    fun setAdapter(categoryList: List<Category>) {
        this.categoryList = categoryList
    }

    fun setClickListener(clickListener: CategoryHalfViewHolder.ClickListener) {
        this.clickListener = clickListener
    }
}
