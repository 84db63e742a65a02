/*
 * Feeds a RecyclerView with one flash card row per result plus one trailing last card. Callers
 * must call setAdapter before the list creates rows, since it sets the late-initialised click
 * listener and sizes the list. getItemViewType records each queried position, and
 * onCreateViewHolder hands that position to the new holder. cardClick swaps in the shared
 * selection list that every row is bound against.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.R
import com.talsazo.hrd.base.BaseProgressViewHolder
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.flashcard.FlashCard
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse.FlashCardComponentResponse
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse.FlashResponseCardIdResponse
import com.talsazo.hrd.data.model.response.success.progresslog.ProgressResult
import com.talsazo.hrd.extension.inflate
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.viewholder.FlashCardViewHolder

class FlashCardListAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    lateinit var context: Context
    lateinit var activity: Activity
    lateinit var activity2: Activity
    private lateinit var mDataManager: DataManager
    private var isLastPosition = false
    /**
     * Holds the position last passed to getItemViewType, so a new holder receives the position of
     * the item whose type was queried most recently.
     */
    private var position: Int = 0
    private var total: Int = 0
    /**
     * Applies only until setAdapter runs, which sets the result count plus one and ignores its own
     * cardSize argument.
     */
    private var cardSize: Int = 3
    private var page: Int = 1
    private var mFlashCard: ArrayList<FlashCard> = ArrayList<FlashCard>()
    private var cardSelect: ArrayList<Int> = ArrayList<Int>()
    private var mResultList: ArrayList<FlashResponseCardIdResponse> =
        ArrayList<FlashResponseCardIdResponse>()
    private var componentList: ArrayList<FlashCardComponentResponse> =
        ArrayList<FlashCardComponentResponse>()
    private var isShowAdd: Boolean = true
    private lateinit var addCardClickListener: FlashCardViewHolder.ClickListener

    companion object {
        val VH_TOTAL: Int = 0
        val VH_ITEM: Int = 1
        val VH_PROG: Int = 2
        val VH_LAST: Int = 3
    }

    override fun getItemCount(): Int {
        return cardSize
    }

    override fun getItemViewType(position: Int): Int {
        this.position = position
        // With 4 results, cardSize is 5, so position 4 is VH_LAST and positions 0 to 3 are
        // VH_ITEM.
        return if (position == cardSize - 1) VH_LAST else VH_ITEM
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        if (holder is FlashCardViewHolder) {
            // If either list is empty, every row, including the last one, shows only the selection
            // state through bind2.
            if (mResultList.isNullOrEmpty() || componentList.isNullOrEmpty()) {
                holder.bind2(cardSelect)
            } else {
                // The last card is identified by the view type of the holder being bound.
                if (holder.itemViewType == VH_LAST) {
                    holder.bind2(cardSelect)
                    return
                }
                // Here i is always below mResultList.size, because only the final slot of size + 1
                // is VH_LAST, so the index stays in range.
                holder.bind(mFlashCard, mResultList[i], cardSelect, componentList, i)
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        return if (i == VH_ITEM) {
            isLastPosition = false
            val v = parent.inflate(R.layout.item_flash_card)
            v.measure(0, 0)

            FlashCardViewHolder.from(
                parent,
                false,
                isShowAdd,
                page,
                cardSize,
                position,
                addCardClickListener
            )
        } else {
            if (i == VH_LAST) {
                isLastPosition = true
                FlashCardViewHolder.from(
                    parent,
                    true,
                    isShowAdd,
                    page,
                    cardSize,
                    position,
                    addCardClickListener
                )
            } else {
                BaseProgressViewHolder.from(parent)
            }
        }

    }

    fun setAdapter(
        context: Context,
        activity: Activity,
        mDataManager: DataManager,
        page: Int,
        cardSize: Int,
        mFlashCard: ArrayList<FlashCard>,
        cardSelect: ArrayList<Int>,
        mResultList: ArrayList<FlashResponseCardIdResponse>,
        componentList: ArrayList<FlashCardComponentResponse>,
        addCardClickListener: FlashCardViewHolder.ClickListener
    ) {
        this.context = context
        // The context must be an Activity or this cast throws. The separate activity argument is
        // stored in activity2 instead.
        this.activity = context as Activity
        this.activity2 = activity
        this.mDataManager = mDataManager
        this.mFlashCard = mFlashCard
        this.page = page
        this.cardSelect = cardSelect
        this.mResultList = mResultList
        this.componentList = componentList
        // One extra slot for the trailing "last" card
        this.cardSize = mResultList.size + 1
        this.addCardClickListener = addCardClickListener

    }

    fun addAll(mProgressList: ArrayList<ProgressResult>) {
    }

    fun cardClick(cardSelect: ArrayList<Int>) {
        // Swaps in the new selection list and redraws all rows without changing the item count, so
        // each holder rebinds against the new selection.
        this.cardSelect = cardSelect
        notifyDataSetChanged()
    }
}
