/*
 * Shows public learning entries in a RecyclerView, with an optional total-count header row in
 * front. Call setAdapter before the first layout, because getItemCount and onCreateViewHolder read
 * its lateinit fields. getItemViewType sorts each position into header, item or progress row.
 * onCreateViewHolder builds the matching holder. onBindViewHolder subtracts one from the position
 * when the header is shown, to reach the right list index.
 */
package com.talsazo.hrd.ui.main.content.main.publiclearning.list

import android.app.Activity
import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talsazo.hrd.base.BaseProgressViewHolder
import com.talsazo.hrd.base.BaseTotalViewHolder
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.publiclearning.PublicLearning
import com.talsazo.hrd.ui.main.content.main.publiclearning.viewholder.PublicLearningFullViewHolder
import com.talsazo.hrd.ui.main.content.main.publiclearning.viewholder.PublicLearningListViewHolder
import com.talsazo.hrd.util.ListenerUtils

class PublicLearningListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    lateinit var activity: Activity
    lateinit var context: Context
    private lateinit var mDataManager: DataManager
    private lateinit var mPublicLearningList: ArrayList<PublicLearning?>
    /**
     * Both listeners are lateinit, so they must be set through setClickListener before item
     * holders are created or bound, or Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var clickListener: PublicLearningFullViewHolder.ClickListener
    private lateinit var multiContentListener: ListenerUtils.MultiContentListener

    /**
     * The header displays this count as given, which need not match the list size.
     */
    private var total = 0
    private var isShowTotal = false


    fun setAdapter(context: Context, mDataManager: DataManager, mPublicLearningList: ArrayList<PublicLearning?>, total: Int, isShowTotal: Boolean) {
        this.context = context
        // Throws ClassCastException when the context passed in is not an Activity.
        this.activity = context as Activity
        this.mDataManager = mDataManager
        this.mPublicLearningList = mPublicLearningList
        this.total = total
        this.isShowTotal = isShowTotal
    }

    fun addAll(mPublicLearningList: ArrayList<PublicLearning?>) {
        // Keeps the caller's list itself and redraws every row without computing a diff.
        this.mPublicLearningList = mPublicLearningList
        notifyDataSetChanged()
    }

    fun setClickListener(clickListener: PublicLearningFullViewHolder.ClickListener, multiContentListener: ListenerUtils.MultiContentListener) {
        this.clickListener = clickListener
        this.multiContentListener = multiContentListener
    }

    /**
     * The header adds one row, so 10 entries with isShowTotal give 11 rows.
     */
    override fun getItemCount(): Int {
        if (isShowTotal) {
            return this.mPublicLearningList.size + 1
        } else {
            return this.mPublicLearningList.size
        }
    }


    // A null entry in the list marks the loading row
    override fun getItemViewType(position: Int): Int {
        if (isShowTotal) {
            return when (position) {
                0 -> {
                    VH_TOTAL
                }
                else -> {
                    // Position 1 reads list index 0, because position 0 is the header.
                    if (mPublicLearningList[position - 1] != null) {
                        VH_ITEM
                    } else {
                        VH_PROG
                    }
                }
            }
        } else {
            // The when has only an else branch, so each position reads the entry at the same
            // index.
            return when (position) {
                else -> {
                    if (mPublicLearningList[position] != null) {
                        VH_ITEM
                    } else {
                        VH_PROG
                    }
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        when (holder) {
            is BaseTotalViewHolder -> {
                holder.bind(total, "public_learning")
            }
            is PublicLearningFullViewHolder -> {
                if (isShowTotal) {
                    // getItemViewType gives null entries the progress type, so only non-null
                    // entries reach this holder and the !! holds.
                    val user = mPublicLearningList[i - 1]!!
                    holder.bind(user, clickListener)
                } else {
                    val user = mPublicLearningList[i]!!
                    holder.bind(user, clickListener)
                }
            }
            is PublicLearningListViewHolder -> {
                if (isShowTotal) {
                    val user = mPublicLearningList[i - 1]!!
                    holder.bind(user)
                } else {
                    val user = mPublicLearningList[i]!!
                    holder.bind(user)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        when (i) {
            VH_TOTAL -> {
                return BaseTotalViewHolder.from(parent)
            }
            VH_ITEM -> {
                // Both layouts share the VH_ITEM type, so this flag alone picks the holder class.
                // Only the list holder takes the multi-content listener. The full holder gets the
                // click listener at bind time.
                return if(mDataManager.dynamicCardIsEnable){
                    PublicLearningListViewHolder.from(parent,multiContentListener = multiContentListener)
                }else{
                    PublicLearningFullViewHolder.from(parent)
                }
            }
            else -> {
                // Any type other than VH_TOTAL or VH_ITEM, which here means VH_PROG, gets a
                // progress holder.
                return BaseProgressViewHolder.from(parent)
            }
        }
    }

    /**
     * getItemViewType returns these values and onCreateViewHolder switches on them.
     */
    companion object {
        const val VH_TOTAL = 0
        const val VH_ITEM = 1
        const val VH_PROG = 2
    }



}
