/*
 * Fills a dashboard list with a create-material card at position 0 and up to three of the user's
 * materials after it. setAdapter must run before the RecyclerView asks for holders, because
 * creation and binding read the lateinit listeners and data manager it sets.
 */
package com.talsazo.hrd.ui.main.content.minor.dashboard.mymaterial

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.base.BaseProgressViewHolder
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse

class MyMaterialAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        val VH_ITEM = 0
        val VH_PROG = 1
        val VH_ITEM2 = 2
        val VH_ADD_MATERIAL = 3
    }

    private var total = 0
    lateinit var context: Context
    lateinit var activity: Activity
    private lateinit var mDataManager: DataManager
    private var mFlashCardList: ArrayList<UgcMainResponse>? = null
    private lateinit var myMaterialSetCardViewHolderClickListener: MyMaterialSetCardViewHolder.ClickListener
    private lateinit var myMaterialAddCardViewHolderClickListener: MyMaterialAddCardViewHolder.ClickListener

    // The first slot is the "create material" card, followed by at most three materials.
    override fun getItemCount(): Int {
        // Worked counts: a null or empty list gives 1 row, two materials give 3 rows, and seven
        // materials are capped at 4 rows.
        return if (mFlashCardList.isNullOrEmpty()) {
            1
        } else if ((mFlashCardList?.size ?: 1) < 4) {
            (mFlashCardList?.size ?: 1) + 1
        } else {
            4
        }
    }

    /**
     * Only two types come out of here: position 0 is the add card and every other position is a
     * material card.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            VH_ADD_MATERIAL
        } else {
            VH_ITEM
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MyMaterialSetCardViewHolder) {
            mFlashCardList?.takeIf { it.isNotEmpty() }?.let {
                // Subtracts one because slot 0 holds the add card, so position 1 reads the first
                // material; the cap in getItemCount keeps the index inside the list.
                val response = it[position - 1]
                holder.bind(response, mDataManager, myMaterialSetCardViewHolderClickListener)
            }
        } else if (holder is MyMaterialAddCardViewHolder) {
            holder.bind()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VH_ITEM -> MyMaterialSetCardViewHolder.from(parent)
            VH_ADD_MATERIAL -> {
                // The add card gets the list size as it is when the holder is created, and a null
                // list counts as 0; the card picks its large or small layout from this number.
                val size = mFlashCardList?.size ?: 0
                MyMaterialAddCardViewHolder.from(parent, size, clickListener = myMaterialAddCardViewHolderClickListener)
            }
            else -> BaseProgressViewHolder.from(parent)
        }
    }

    fun setAdapter(
        context: Context,
        mFlashCardList: ArrayList<UgcMainResponse>?,
        mDataManager: DataManager,
        myMaterialAddCardViewHolderClicklistener: MyMaterialAddCardViewHolder.ClickListener,
        myMaterialSetCardViewHolderClickListener: MyMaterialSetCardViewHolder.ClickListener
    ) {
        this.context = context
        // Throws ClassCastException unless the given context is an Activity.
        this.activity = context as Activity
        this.mDataManager = mDataManager
        // The list reference is stored as given, so later changes to that list are read on the
        // next count or bind.
        this.mFlashCardList = mFlashCardList
        this.myMaterialAddCardViewHolderClickListener = myMaterialAddCardViewHolderClicklistener
        this.myMaterialSetCardViewHolderClickListener = myMaterialSetCardViewHolderClickListener
    }

}
