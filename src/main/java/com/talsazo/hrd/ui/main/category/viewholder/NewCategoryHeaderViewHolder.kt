/*
 * Shows the header for one main category: its name, its image and, when there are sub-categories,
 * a row of tags built by TagUtils. Build the holder with from(), then call bind. The holder
 * registers itself as the TagUtils see-more listener. It passes a shortened list on to the
 * ClickListener that bind stored, so bind must run before any see-more callback.
 */
package com.talsazo.hrd.ui.main.category.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.category.Category
import com.talsazo.hrd.databinding.ViewHeaderFullBinding
import com.talsazo.hrd.extension.setImageCenterCrop
import com.talsazo.hrd.util.TagUtils
import java.util.ArrayList

class NewCategoryHeaderViewHolder(
    val binding: ViewHeaderFullBinding,
    val dataManager: DataManager,
    val mainCateCategory: Category
) : RecyclerView.ViewHolder(binding.root),
    TagUtils.CategoryHeaderSeeMoreListener {

    /**
     * Set only in bind, so a callback that arrives before bind throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var clickListener: ClickListener
    private var tagLastPosition: Int = 0

    fun bind(
        catList: ArrayList<Category>,
        clickListener: ClickListener
    ) {
        this.clickListener = clickListener
        binding.apply {
            tvTitle.text = mainCateCategory.name
            imgHeader.setImageCenterCrop(mainCateCategory.image)
            when (catList.isNotEmpty()) {
                true -> {
                    layoutTag.visibility = View.VISIBLE
                    // This is the number of sub-categories, for example 5 for a five-item list,
                    // and it is passed to TagUtils.
                    tagLastPosition = catList.size
                    val tagUtils = TagUtils(itemView.context)
                    tagUtils.createCategoryTagHeader(
                        layoutItemTag,
                        catList,
                        tagLastPosition,
                        dataManager,
                        this@NewCategoryHeaderViewHolder
                    )

                }
                // With an empty list, layoutTag keeps whatever visibility it already had.
                false -> {}
            }
            // Posting waits until layout has run, so layoutItemTag.right holds its measured value
            // when the view scrolls to the end of the tags.
            scrollView.post {
                scrollView.scrollTo(layoutItemTag.right, layoutItemTag.top)
            }
        }
    }

    /**
     * The last element is removed in place, so 6 items become 5 before forwarding. The list must
     * not be empty.
     */
    override fun onCategoryClickedSeeMore(catList: ArrayList<Category>) {
        catList.apply {
            removeAt(catList.lastIndex)
        }

        clickListener.onHeaderClicked(catList)
    }

    companion object {

        fun from(parent: ViewGroup, dataManager: DataManager, mainCateCategory: Category): NewCategoryHeaderViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            // attachToRoot is false because RecyclerView adds the item view itself.
            val binding = ViewHeaderFullBinding.inflate(layoutInflater, parent, false)

            return NewCategoryHeaderViewHolder(binding, dataManager, mainCateCategory)
        }
    }

    interface ClickListener {
        fun onBackPressed()
        fun onHeaderClicked(catList: ArrayList<Category>)
    }
}
