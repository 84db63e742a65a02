/*
 * Feeds a list of learning materials into half-width item holders and passes item taps to a
 * listener. setAdapter and setClickListener must both run before the first bind, because both
 * fields are lateinit. Every bind also applies position-based margins to the item view.
 */
package com.talsazo.hrd.ui.main.menu.home.viewholder.learingmaterial

import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.data.model.response.success.learningmaterial.LearningMaterial
import com.talsazo.hrd.ui.main.content.main.learningmaterial.viewholder.LearningMaterialHalfViewHolder
import com.talsazo.hrd.util.MarginUtils
import android.view.ViewGroup

class HomeLearningMaterialAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private lateinit var mLearningMaterialList: List<LearningMaterial>
    /**
     * Set from the list in setAdapter; getItemCount returns it, so a list of 3 items gives
     * positions 0 to 2.
     */
    var size: Int = 0
    private lateinit var clickListener: ClickListener

    override fun getItemCount(): Int {
        return size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever creates LearningMaterialHalfViewHolder, so this branch
        // matches for every holder.
        when (holder) {
            is LearningMaterialHalfViewHolder -> {
                val learningMaterial = mLearningMaterialList[position]
                holder.bind(learningMaterial, clickListener)
            }
        }

        val params = holder.itemView.layoutParams as RecyclerView.LayoutParams
        // Runs on every bind, not once per view, because recycled holders move between positions
        // and their margins must follow the new position.
        MarginUtils.setViewMarginsRecyclerView(holder.itemView.context, params, holder.itemView, position)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is ignored, since the list has a single item layout.
        return LearningMaterialHalfViewHolder.from(parent)
    }

    fun setAdapter(mLearningMaterialList: List<LearningMaterial>) {
        this.mLearningMaterialList = mLearningMaterialList
        this.size = mLearningMaterialList.size
    }

    fun setClickListener(clickListener: ClickListener) {
        this.clickListener = clickListener
    }

    interface ClickListener {
        fun onLearningMaterialItemClicked(mLearningMaterial: LearningMaterial)
    }
}
