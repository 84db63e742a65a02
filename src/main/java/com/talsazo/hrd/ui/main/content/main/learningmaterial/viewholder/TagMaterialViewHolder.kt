/*
 * Shows one learning-content row with its name, a localized filter label and a set of tag chips,
 * and passes filter and tag taps to the listeners given at construction. Dictionary and
 * DataManager come from Koin injection. The view is built through from(). Each bind() call
 * rewrites every view, so the holder can be reused for any item.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.viewholder

import dictionary.Dictionary
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.learningcontent.LearningContent
import com.talsazo.hrd.databinding.VhTagMaterialBinding
import com.talsazo.hrd.util.TagUtils
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TagMaterialViewHolder(
    private val binding: VhTagMaterialBinding,
    private val clickListener: TagUtils.TagClickListener,
    private val filterClickListener: ClickListener
) : RecyclerView.ViewHolder(binding.root), KoinComponent {

    interface ClickListener {
        fun onFilterClick()
    }

    private val dict: Dictionary by inject()
    private val dataManager: DataManager by inject()

    var activity: Activity

    init {
        // The cast throws ClassCastException if the item's context is not itself an Activity.
        activity = itemView.context as Activity
    }

    fun bind(mLearningContent: LearningContent) {
        binding.run {
            tvName.text = mLearningContent.name
            tvFilterName.text = dict.getDict("filter")
            layoutFilter.setOnClickListener {
                filterClickListener.onFilterClick()
            }

            layoutTag.visibility = View.VISIBLE

            // Holders are recycled, so the old chips must be cleared first; otherwise each rebind
            // would add another item's tags after the previous ones.
            layoutItemTag.removeAllViews()
            // A new TagUtils is created on every bind, and the same tag click listener is handed
            // to each chip.
            TagUtils(itemView.context).createLearningMaterialTag(layoutItemTag, mLearningContent.tag_relate_list, dataManager, clickListener)
        }
    }

    companion object {
        fun from(
            parent: ViewGroup,
            clickListener: TagUtils.TagClickListener,
            filterClickListener: ClickListener
        ): TagMaterialViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            // The last argument is false because RecyclerView attaches the item view itself.
            val binding = VhTagMaterialBinding.inflate(layoutInflater, parent, false)

            return TagMaterialViewHolder(binding, clickListener, filterClickListener)
        }
    }
}
