/*
 * Supplies learning path cards to a RecyclerView, using the same one of two half-width card
 * holders for every item depending on the dynamic card setting in ConfigStore. setAdapter and
 * setClickListener must both run before the first bind, because both fields are lateinit and
 * onBindViewHolder reads them. setAdapter also records the count that getItemCount reports. Each
 * bind hands the item and the shared listener to the holder, then applies margins through
 * MarginUtils using the item's position.
 */
package com.talsazo.hrd.ui.main.menu.home.viewholder.learningpath

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import com.talsazo.hrd.data.model.response.success.learningpath.LearningPath
import com.talsazo.hrd.ui.main.content.main.learningpath.viewholder.LearningPathHalfViewHolder
import com.talsazo.hrd.ui.main.content.main.learningpath.viewholder.NewLearningPathHalfViewHolder
import com.talsazo.hrd.util.MarginUtils
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class HomeLearningPathAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>(), KoinComponent {
    private lateinit var mLearningPathList: List<LearningPath>
    private lateinit var clickListener: ClickListener
    /**
     * Item count that getItemCount returns; setAdapter keeps it equal to the stored list's size,
     * and it stays 0 until then.
     */
    var SIZE: Int = 0

    companion object {
        /**
         * VH_OLD maps to LearningPathHalfViewHolder in onCreateViewHolder; any other value,
         * including VH_NEW, maps to NewLearningPathHalfViewHolder.
         */
        const val VH_NEW = 1
        const val VH_OLD = 0
    }

    private val pref by inject<ConfigStore>()

    // All items share one card style, chosen by the dynamic card setting
    override fun getItemViewType(position: Int): Int {
        return if (pref.isDynamicCardIsEnable()) VH_NEW else VH_OLD
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            VH_OLD -> LearningPathHalfViewHolder.from(parent)
            else -> NewLearningPathHalfViewHolder.from(parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is LearningPathHalfViewHolder -> {
                holder.bind(mLearningPathList[position], clickListener)
            }
            is NewLearningPathHalfViewHolder -> {
                holder.bind(mLearningPathList[position], clickListener)
            }
        }

        // Applies to every bound card, whichever holder type matched, using its layout params and
        // its position in the list.
        MarginUtils.setViewMarginsRecyclerView(holder.itemView.context, holder.itemView.layoutParams as RecyclerView.LayoutParams, holder.itemView, position)
    }

    override fun getItemCount(): Int = SIZE

    /**
     * Stores the list reference and its size only; no change notification is sent from here.
     */
    fun setAdapter(mLearningPathList: List<LearningPath>) {
        this.mLearningPathList = mLearningPathList
        this.SIZE = mLearningPathList.size
    }

    fun setClickListener(clickListener: ClickListener) {
        this.clickListener = clickListener
    }

    interface ClickListener {
        fun onLearningPathItemClicked(mLearningPath: LearningPath)
    }
}
