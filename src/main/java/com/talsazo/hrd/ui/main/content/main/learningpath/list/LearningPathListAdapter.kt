/*
 * Feeds a RecyclerView with learning paths, optionally preceded by one total header row; null
 * entries in the list become progress rows. setAdapter must run before the RecyclerView asks for
 * items, and setClickListener before item holders are created or bound, because both fill lateinit
 * fields that the overridden callbacks read. When the header is shown, every list index is shifted
 * by one row. The view type from getItemViewType picks the holder built in onCreateViewHolder, and
 * the holder's class then picks the branch in onBindViewHolder.
 */
package com.talsazo.hrd.ui.main.content.main.learningpath.list

import android.app.Activity
import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talsazo.hrd.base.BaseProgressViewHolder
import com.talsazo.hrd.base.BaseTotalViewHolder
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.learningpath.LearningPath
import com.talsazo.hrd.ui.main.content.main.learningpath.viewholder.LearningPathFullViewHolder
import com.talsazo.hrd.ui.main.content.main.learningpath.viewholder.LearningPathListViewHolder
import com.talsazo.hrd.util.ListenerUtils

class LearningPathListAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder.
     */
    companion object {
        const val VH_TOTAL = 0
        const val VH_ITEM = 1
        const val VH_PROG = 2
    }

    lateinit var context: Context
    lateinit var activity: Activity
    private lateinit var mLearningPathList: ArrayList<LearningPath?>
    private lateinit var mDataManager: DataManager
    private var total: Int = 0
    /**
     * When true, row 0 is a header showing total and the paths start at row 1.
     */
    private var isShowTotal: Boolean = false
    private lateinit var clickListener: LearningPathFullViewHolder.ClickListener
    private lateinit var multiContentListener: ListenerUtils.MultiContentListener

    /**
     * Replaces the list reference rather than appending, then rebinds every row.
     */
    fun addAll(mLearningPathList: ArrayList<LearningPath?>) {
        this.mLearningPathList = mLearningPathList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // The header adds one row, so 3 paths give 4 rows.
        return if (isShowTotal) {
            mLearningPathList.size + 1
        } else {
            mLearningPathList.size
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (isShowTotal) {
            when (position) {
                0 -> {
                    VH_TOTAL
                }
                else -> {
                    // Row 0 is the header, so row 1 maps to list index 0.
                    val learningPath =
                        mLearningPathList[position - 1]
                    // A null entry is drawn as a progress row instead of a learning path.
                    if (learningPath != null) {
                        VH_ITEM
                    } else {
                        VH_PROG
                    }
                }
            }
        } else {
            if (mLearningPathList[position] != null) {
                VH_ITEM
            } else {
                VH_PROG
            }
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // Branches on holder class rather than view type; the header gets total and the
        // "learning_path" key.
        if (holder is BaseTotalViewHolder) {
            (holder as BaseTotalViewHolder).bind(
                total,
                "learning_path"
            )
        } else if (holder is LearningPathFullViewHolder) {
            if (isShowTotal) {
                // The !! relies on getItemViewType giving VH_ITEM only for non-null entries, so
                // item holders never see a null.
                holder.bind(
                    mLearningPathList[position - 1]!!,
                    clickListener
                )
            } else {
                holder.bind(
                    mLearningPathList[position]!!,
                    clickListener
                )
            }
        } else if (holder is LearningPathListViewHolder) {
            if (isShowTotal) {
                holder.bind(
                    mLearningPathList[position - 1]!!
                )
            } else {
                holder.bind(
                    mLearningPathList[position]!!
                )
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder =
        when (viewType) {
            VH_TOTAL ->
                BaseTotalViewHolder.from(parent)
            VH_ITEM -> {
                // The flag is read when a holder is created, so holders already created keep their
                // layout until they are recycled.
                if (mDataManager.getDynamicCardIsEnable()) {
                    // Only this holder takes multiContentListener; the full holder receives
                    // clickListener at bind time instead.
                    LearningPathListViewHolder.from(parent,
                        multiContentListener = multiContentListener
                    )
                } else {
                    LearningPathFullViewHolder.from(parent)
                }
            }
            else ->
                BaseProgressViewHolder.from(parent)
        }

    /**
     * Must be called before item rows appear, or reading the lateinit listeners throws.
     */
    fun setClickListener(
        clickListener: LearningPathFullViewHolder.ClickListener,
        multiContentListener: ListenerUtils.MultiContentListener
    ) {
        this.clickListener = clickListener
        this.multiContentListener = multiContentListener
    }

    fun setAdapter(
        context: Context,
        mDataManager: DataManager,
        mLearningPathList: ArrayList<LearningPath?>,
        total: Int,
        isShowTotal: Boolean
    ) {
        this.context = context
        // Throws ClassCastException if the given context is not an Activity.
        this.activity = context as Activity
        this.mDataManager = mDataManager
        this.mLearningPathList = mLearningPathList
        this.total = total
        this.isShowTotal = isShowTotal
    }

}
