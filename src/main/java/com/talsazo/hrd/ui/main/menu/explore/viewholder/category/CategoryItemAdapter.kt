/*
 * Supplies the category cards shown inside the explore category grid. The list of Explore.Content
 * is handed in through setAdapter, and SIZE caches its size for getItemCount. Each card is sized
 * from the screen width when its holder is created, and on bind it shows the name and image and
 * reports the clicked content. The listener is lateinit, so setClickListener must run before any
 * card is tapped.
 */
package com.talsazo.hrd.ui.main.menu.explore.viewholder.category

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.data.model.response.success.explore.Explore
import com.talsazo.hrd.databinding.VhExploreCategoryItemBinding
import com.talsazo.hrd.extension.setImageCenterCrop
import com.talsazo.hrd.helper.Ratio

class CategoryItemAdapter : RecyclerView.Adapter<CategoryItemAdapter.ExploreTypeItemViewHolder>() {

    /**
     * Starts at 0, so getItemCount stays 0 and no bind reads the uninitialized list until
     * setAdapter runs.
     */
    var SIZE: Int = 0
    private lateinit var exploreContentList: List<Explore.Content>
    private lateinit var clickListener: ClickListener

    interface ClickListener {
        fun onCategoryItemClicked(exploreContent: Explore.Content)
    }

    // Initialize ViewHolder Attributes
    inner class ExploreTypeItemViewHolder(val binding: VhExploreCategoryItemBinding)
        : RecyclerView.ViewHolder(binding.root) {

        init {

            // Cards take 45% of the screen width and 27% of it as height; a 1000 px wide screen
            // gives 450 x 270 cards.
            binding.layoutCard.layoutParams.width = (Ratio.SCREEN_WIDTH * 0.45).toInt()
            binding.layoutCard.layoutParams.height = (Ratio.SCREEN_WIDTH * 0.27).toInt()
        }

        fun bind(mExploreContent: Explore.Content) {

            with(this.binding) {

                tvCategoryName.setText(mExploreContent.name)

                // Set Count
                tvCount.setVisibility(View.GONE)

                // Set Image
                imgBackground.setImageCenterCrop(mExploreContent.image)

                // clickListener is read when the tap happens, not when the card is bound.
                root.setOnClickListener { clickListener.onCategoryItemClicked(mExploreContent) }
            }
        }
    }

    // Setup ViewHolder Layout
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExploreTypeItemViewHolder {
        return ExploreTypeItemViewHolder(
            VhExploreCategoryItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false))
    }

    // Bind/Add Data to ViewHolder
    override fun onBindViewHolder(holder: ExploreTypeItemViewHolder, position: Int) {
        exploreContentList.let {
            val data = it[position]
            holder.bind(data)
        }
    }

    // Set Adapter Size
    override fun getItemCount(): Int {
        return SIZE
    }

    fun setAdapter(exploreContentList: List<Explore.Content>) {
        this.exploreContentList = exploreContentList
        // SIZE is a snapshot of the size at this point; later changes to the list object do not
        // change getItemCount.
        SIZE = exploreContentList.size
    }

    fun setClickListener(clickListener: ClickListener) {
        this.clickListener = clickListener
    }
}
