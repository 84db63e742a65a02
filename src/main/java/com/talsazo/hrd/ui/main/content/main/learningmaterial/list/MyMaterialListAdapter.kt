/*
 * Shows a list whose first row is always an add-material card, followed by one row per flash card
 * set from mFlashCardList, shifted down by one position. setAdapter must run before the adapter is
 * used, because it fills the lateinit fields that onCreateViewHolder and onBindViewHolder read.
 * addAll swaps in a new list and redraws. The add card gets the list size, count and display flags
 * only when its holder is created.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.list

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.base.BaseProgressViewHolder
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse
import com.talsazo.hrd.ui.main.content.minor.dashboard.mymaterial.MyMaterialAddCardViewHolder
import com.talsazo.hrd.ui.main.content.minor.dashboard.mymaterial.MyMaterialSetCardViewHolder

class MyMaterialListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    lateinit var context: Context
    lateinit var activity: Activity

    companion object {
        val VH_ITEM = 0 //flash card list
        val VH_PROG = 1
        val VH_ITEM2 = 2
        val VH_ADD_MATERIAL = 3
    }

    private lateinit var mDataManager: DataManager
    /**
     * Starts empty so getItemCount and getItemViewType work before any list is supplied.
     */
    private var mFlashCardList: ArrayList<UgcMainResponse> = ArrayList()
    private lateinit var myMaterialAddCardViewHolderClickListener: MyMaterialAddCardViewHolder.ClickListener
    private lateinit var myMaterialSetCardViewHolderClickListener: MyMaterialSetCardViewHolder.ClickListener
    private var isShowTotal : Boolean = false
    private var count : Int? = 0
    private var hideCreate : Boolean = false
    private var total : Int = 0

    fun addAll(mFlashCardList: ArrayList<UgcMainResponse>) {
        // Keeps the caller's list object rather than a copy, then redraws every row.
        this.mFlashCardList = mFlashCardList
        notifyDataSetChanged()
    }

    // Position 0 always holds the add-material card, followed by the flash card sets
    override fun getItemCount(): Int {
        // An empty list gives 1, the same as size + 1, so the add card always shows.
        if (mFlashCardList.isEmpty()) {
            return 1
        } else {
            return mFlashCardList.size + 1
        }
    }

    override fun getItemViewType(position: Int): Int {
        if (position == 0) {
            return VH_ADD_MATERIAL
        } else {
            return VH_ITEM
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MyMaterialSetCardViewHolder) {
            // Position 0 is the add card, so set rows are offset by one: position 3 binds
            // mFlashCardList[2].
            val response = mFlashCardList[position - 1]
            holder.bind(
                response,
                mDataManager,
                myMaterialSetCardViewHolderClickListener
            )
        } else if (holder is MyMaterialAddCardViewHolder)
            holder.bind()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VH_ITEM -> MyMaterialSetCardViewHolder.from(
                parent
            )
            // The size and flags are read here at creation time, so later changes reach this card
            // only if a new holder is created.
            VH_ADD_MATERIAL -> MyMaterialAddCardViewHolder.from(
                parent,mFlashCardList.size,
                myMaterialAddCardViewHolderClickListener,isShowTotal,count,hideCreate
            )
            else -> {
                // Fallback for any view type other than VH_ITEM and VH_ADD_MATERIAL.
                BaseProgressViewHolder.from(
                    parent
                )
            }

        }
    }

    fun setAdapter(
        context: Context,
        mFlashCardList: ArrayList<UgcMainResponse>,
        mDataManager: DataManager,
        myMaterialAddCardViewHolderClicklistener: MyMaterialAddCardViewHolder.ClickListener,
        myMaterialSetCardViewHolderClickListener: MyMaterialSetCardViewHolder.ClickListener,
        isShowTotal : Boolean = false,
        count: Int?,
        hideCreateDisplayFilter: Boolean = false
    ) {
        this.context = context
        // The context must be an Activity, otherwise the cast throws.
        activity = (context as Activity?)!!
        this.mDataManager = mDataManager
        // Stores the list without calling notifyDataSetChanged, unlike addAll, so callers must set
        // it before the first layout.
        this.mFlashCardList = mFlashCardList
        myMaterialAddCardViewHolderClickListener = myMaterialAddCardViewHolderClicklistener
        this.myMaterialSetCardViewHolderClickListener = myMaterialSetCardViewHolderClickListener
        this.isShowTotal = isShowTotal
        this.count = count
        this.hideCreate = hideCreateDisplayFilter
    }
}
