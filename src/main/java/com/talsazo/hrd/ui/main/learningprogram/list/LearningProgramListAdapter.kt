/*
 * Feeds a RecyclerView with a header row at position 0 showing the total, then one row per list
 * entry. A null entry becomes a progress row. setAdapter supplies the context, data manager, list,
 * total and search mode, and it must run before the adapter is used. setClickListener supplies the
 * listeners. The data manager's dynamicCardIsEnable flag picks which item layout and holder are
 * used. Both item holders tint their views with the data manager's contentProgramColor.
 */
package com.talsazo.hrd.ui.main.learningprogram.list

import dictionary.Dictionary
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.base.BaseProgressViewHolder
import com.talsazo.hrd.base.BaseTotalViewHolder
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.learningprogram.LearningProgram
import com.talsazo.hrd.databinding.VhContentProgramItemBinding
import com.talsazo.hrd.databinding.ViewCardNewLearningProgramBinding
import com.talsazo.hrd.extension.setColorStrokeGradientDrawableExt
import com.talsazo.hrd.extension.setImageCenterCrop
import com.talsazo.hrd.extension.setImageDrawableExt
import com.talsazo.hrd.ui.main.search.viewpager.viewholder.total.SearchTotalViewHolder
import com.talsazo.hrd.util.MarginUtils
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class LearningProgramListAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), KoinComponent {
    /**
     * Null entries are placeholders shown as progress rows.
     */
    private lateinit var mLearningProgramList: ArrayList<LearningProgram?>
    private lateinit var mDataManager: DataManager
    private val dict: Dictionary by inject()
    lateinit var context: Context
    lateinit var activity: Activity
    private var clickListener: ClickListener? = null
    private lateinit var filterClickListener: SearchTotalViewHolder.ClickListener
    /**
     * The count shown in the header row.
     */
    private var total = 0
    /**
     * Chooses the search header, with its filter listener, over the plain total header.
     */
    private var isNewSearch = false

    companion object {
        const val VH_ITEM = 1
        const val VH_PROG = 2
        /**
         * Type 0 is reserved for the header at adapter position 0.
         */
        const val VH_TOTAL = 0
    }

    /**
     * Swaps in the given list and redraws every row.
     */
    fun addAll(mLearningProgramList: ArrayList<LearningProgram?>) {
        this.mLearningProgramList = mLearningProgramList
        notifyDataSetChanged()
    }

    /**
     * One extra row for the header.
     */
    override fun getItemCount(): Int {
        return mLearningProgramList.size + 1
    }

    /**
     * Example: for the list [A, null], the count is 3, position 0 is the header, position 1 is A
     * as an item, and position 2 is a progress row.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            position == 0 -> VH_TOTAL
            mLearningProgramList[position - 1] != null -> VH_ITEM
            else -> VH_PROG
        }
    }

    /**
     * Adapter position i maps to list index i - 1 because of the header.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        val params = holder.itemView.layoutParams as RecyclerView.LayoutParams
        when (holder) {
            is BaseTotalViewHolder -> {
                holder.bindChoice(total, dict.getDict("learning_programs"))
            }
            is SearchTotalViewHolder -> {
                holder.bind(total, dict.getDict("learning_programs"))
            }
            is CategoryListItemViewHolder -> {
                holder.bind(mLearningProgramList[i - 1]!!)
                // Both item holders get the same margins of 8, 0, 8 and 8.
                MarginUtils.setViewMargins(context, params, 8, 0, 8, 8, holder.itemView)
            }
            is ContentProgramListViewHolder -> {
                holder.bind(mLearningProgramList[i - 1]!!)
                MarginUtils.setViewMargins(context, params, 8, 0, 8, 8, holder.itemView)
            }
        }
    }

    /**
     * Reads mDataManager, so setAdapter must have run before the first row is created.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VH_ITEM -> {
                if (mDataManager.dynamicCardIsEnable) {
                    val binding = ViewCardNewLearningProgramBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                    ContentProgramListViewHolder(binding)
                } else {
                    val binding = VhContentProgramItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                    CategoryListItemViewHolder(binding)
                }
            }
            VH_TOTAL -> {
                if (isNewSearch) {
                    // filterClickListener is lateinit, so setClickListener must run first when
                    // isNewSearch is true.
                    SearchTotalViewHolder.from(parent, filterClickListener)
                } else {
                    BaseTotalViewHolder.from(parent)
                }
            }
            else -> BaseProgressViewHolder.from(parent)
        }
    }

    /**
     * Initialises the lateinit fields that getItemCount and onCreateViewHolder read.
     */
    fun setAdapter(
        context: Context,
        mDataManager: DataManager,
        mCategoryList: ArrayList<LearningProgram?>,
        total: Int,
        isNewSearch: Boolean
    ) {
        this.context = context
        // The context must be an Activity, or this cast throws ClassCastException.
        this.activity = context as Activity
        this.mDataManager = mDataManager
        this.mLearningProgramList = mCategoryList
        this.total = total
        this.isNewSearch = isNewSearch
    }

    fun setClickListener(
        clickListener: ClickListener,
        filterClickListener: SearchTotalViewHolder.ClickListener
    ) {
        // clickListener is nullable, so clicks do nothing until this is called.
        this.clickListener = clickListener
        this.filterClickListener = filterClickListener
    }

    /**
     * The card layout used when dynamic cards are enabled.
     */
    inner class ContentProgramListViewHolder(val binding: ViewCardNewLearningProgramBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(mLearningProgram: LearningProgram) {
            binding.apply {
                imgIconTitle.setImageDrawableExt(R.drawable.ic_program)
                tvTitleName.text =
                    dict.getDict("learning_program")
                tvTitle.text = mLearningProgram.name
                imgItem.setImageCenterCrop(mLearningProgram.image)
                // Color.parseColor throws IllegalArgumentException if contentProgramColor is not a
                // parseable colour string.
                imgIconTitle.setColorFilter(
                    Color.parseColor(
                        mDataManager
                            .contentProgramColor
                    )
                )
                tvTitleName.setTextColorExt(
                    mDataManager
                        .contentProgramColor
                )
                // The click hands back the program bound at bind time.
                root.setOnClickListener {
                    clickListener?.onLearningProgramListItemClicked(
                        mLearningProgram
                    )
                }
            }
        }
    }

    /**
     * The compact layout used when dynamic cards are disabled.
     */
    inner class CategoryListItemViewHolder(val binding: VhContentProgramItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(mLearningProgram: LearningProgram) {
            binding.apply {
                imgProfile.setImageCenterCrop(mLearningProgram.image)
                tvName.text = mLearningProgram.name
                // Renders as "label : code". A null code leaves nothing after the colon.
                tvId.text = String.format(
                    "%s : %s",
                    dict.getDict("learning_program_id"),
                    mLearningProgram.code ?: ""
                )
                tvId.setTextColorExt(
                    mDataManager.contentProgramColor
                )
                // Draws a stroke of width 2 around the id label, in the same colour as its text.
                tvId.setColorStrokeGradientDrawableExt(
                    2,
                    mDataManager.contentProgramColor
                )
                root.setOnClickListener {
                    clickListener?.onLearningProgramListItemClicked(
                        mLearningProgram
                    )
                }
            }
        }
    }

    interface ClickListener {
        fun onLearningProgramListItemClicked(mLearningProgram: LearningProgram)
    }

}
