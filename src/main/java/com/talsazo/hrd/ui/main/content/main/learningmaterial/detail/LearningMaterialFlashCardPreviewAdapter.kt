/*
 * Shows cardSize flash-card preview rows in a RecyclerView, with the last row built using the
 * last-card flag. getItemViewType stores each position in a field. onCreateViewHolder hands that
 * position to FlashCardViewHolder, together with page, cardSize and the add flag. Binding passes
 * the card, result, selection and component lists when cards exist, and otherwise only the
 * selection list.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.base.BaseProgressViewHolder
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.flashcard.FlashCard
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse
import com.talsazo.hrd.data.model.response.success.progresslog.ProgressResult
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.viewholder.FlashCardViewHolder

class LearningMaterialFlashCardPreviewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    lateinit var activity: Activity
    private var mDataManager: DataManager? = null
    lateinit var context: Context
    private var total: Int = 0
    private var mFlashCard: ArrayList<FlashCard>? = ArrayList<FlashCard>()
    private var position: Int = 0
    /**
     * Row count returned by getItemCount; it also fixes which position is last, and at 24 or more
     * it turns off the add option.
     */
    private var cardSize: Int = 3
    private var isShowAdd: Boolean = true
    private var cardSelect: ArrayList<Int>? = ArrayList<Int>()
    private var page: Int = 1
    private var mResultList: ArrayList<UgcMainResponse.FlashResponseCardIdResponse> = ArrayList<UgcMainResponse.FlashResponseCardIdResponse>()
    private var componentList: ArrayList<UgcMainResponse.FlashCardComponentResponse>? = ArrayList<UgcMainResponse.FlashCardComponentResponse>()
    private lateinit var addCardClickListener: FlashCardViewHolder.ClickListener

    fun setAdapter() {
    }

    fun addAll(mProgressList: ArrayList<ProgressResult>) {
    }

    override fun getItemViewType(position: Int): Int {
        // Stored so that onCreateViewHolder receives the position from the most recent type
        // lookup; with cardSize 3, position 2 is VH_LAST and positions 0 and 1 are VH_ITEM.
        this.position = position
        return if (position == cardSize - 1) {
            VH_LAST
        } else VH_ITEM
    }

    override fun getItemCount(): Int {
        return cardSize
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == VH_ITEM) {
            // Nothing sets isShowAdd back to true, so once it turns false it stays false for this
            // adapter.
            if (cardSize >= 24) isShowAdd = false
            return FlashCardViewHolder.from(
                parent,
                false, isShowAdd, page, cardSize, position, addCardClickListener
            )
        } else if (viewType == VH_LAST) {
            if (cardSize >= 24) isShowAdd = false
            return FlashCardViewHolder.from(
                parent,
                true, isShowAdd, page, cardSize, position, addCardClickListener
            )
        }
        // Any other view type falls back to a progress holder.
        return BaseProgressViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FlashCardViewHolder) {
            // In this branch position indexes mResultList, so that list needs an entry for every
            // bound position.
            if (!mFlashCard.isNullOrEmpty()) {
                holder.bind(
                    mFlashCard!!, mResultList.get(position), cardSelect!!, componentList!!,
                    position
                )
            } else {
                holder.bind2(cardSelect!!)
            }
        }
    }



    /**
     * View type ids; getItemViewType only ever returns VH_ITEM or VH_LAST.
     */
    companion object {
        val VH_TOTAL: Int = 0
        val VH_ITEM: Int = 1
        val VH_PROG: Int = 2
        val VH_LAST: Int = 3
    }

}
