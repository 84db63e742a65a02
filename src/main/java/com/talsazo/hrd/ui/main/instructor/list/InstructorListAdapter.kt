/*
 * Fills a RecyclerView with instructor cards, optionally headed by a row showing the total count;
 * null list entries appear as progress rows. setAdapter must run first, because it sets the
 * lateinit list and the flags. When isShowTotal is set, each list index sits one row below its
 * adapter position. The header is a SearchTotalViewHolder when isNewSearch is set, or a
 * BaseTotalViewHolder otherwise, and is labelled through the injected dictionary. A tap on an item
 * card passes the instructor and its image view to the ClickListener.
 */
package com.talsazo.hrd.ui.main.instructor.list

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import app.config.SemanticColor
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.base.BaseProgressViewHolder
import com.talsazo.hrd.base.BaseTotalViewHolder
import com.talsazo.hrd.data.model.response.success.instructor.Instructor
import com.talsazo.hrd.databinding.VhInstructorVerticleItemBinding
import com.talsazo.hrd.extension.setImageCircle
import com.talsazo.hrd.helper.Ratio
import com.talsazo.hrd.ui.main.search.viewpager.viewholder.total.SearchTotalViewHolder
import app.content.ColorShade
import com.talsazo.hrd.util.ColorsUtils
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import dictionary.Dictionary

class InstructorListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), KoinComponent {

    lateinit var context: Context
    lateinit var activity: Activity

    /**
     * Reading this before setAdapter or addAll throws UninitializedPropertyAccessException.
     */
    private lateinit var mInstructorList: ArrayList<Instructor?>
    private var clickListener: ClickListener? = null
    /**
     * Only the two-argument setClickListener sets this, and it must be set before a header row is
     * created with isNewSearch true.
     */
    private lateinit var filterClickListener: SearchTotalViewHolder.ClickListener
    private var total = 0
    private var isShowTotal = false
    private var isNewSearch = false

    companion object {
        /**
         * These codes come from getItemViewType and are switched on in onCreateViewHolder.
         */
        const val VH_TOTAL = 0
        const val VH_ITEM = 1
        const val VH_PROG = 2
    }

    private val pref: ConfigStore by inject()
    private val dict: Dictionary by inject()

    fun setClickListener(clickListener: ClickListener) {
        this.clickListener = clickListener
    }

    fun setClickListener(clickListener: ClickListener, filterClickListener: SearchTotalViewHolder.ClickListener) {
        this.clickListener = clickListener
        this.filterClickListener = filterClickListener
    }

    fun setAdapter(
        context: Context,
        mInstructorList: ArrayList<Instructor?>,
        total: Int,
        isShowTotal: Boolean,
        isNewSearch: Boolean
    ) {
        this.context = context
        // The context must be an Activity, or this cast throws ClassCastException.
        this.activity = context as Activity
        this.mInstructorList = mInstructorList
        this.total = total
        this.isShowTotal = isShowTotal
        this.isNewSearch = isNewSearch
    }

    /**
     * Replaces the list reference instead of appending to it, then redraws every row; total and
     * the flags keep their setAdapter values.
     */
    fun addAll(mInstructorList: ArrayList<Instructor?>) {
        this.mInstructorList = mInstructorList
        notifyDataSetChanged()
    }

    /**
     * With the header shown, 10 entries give 11 rows.
     */
    override fun getItemCount(): Int {
        return if (isShowTotal) {
            return mInstructorList.size + 1
        }
        else
            mInstructorList.size
    }

    // null entries stand for a loading row
    override fun getItemViewType(position: Int): Int {
        if (isShowTotal) {
            return when {
                position == 0 -> VH_TOTAL
                // With the header, position 3 reads list index 2.
                mInstructorList[position - 1] != null -> VH_ITEM
                else -> VH_PROG
            }
        } else {
            return if (mInstructorList[position] != null) VH_ITEM else VH_PROG
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VH_ITEM -> {
                val binding = VhInstructorVerticleItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return InstructorListItemViewHolder(binding)
            }

            VH_TOTAL -> {
                if (isNewSearch) {
                    return SearchTotalViewHolder.from(parent, filterClickListener)
                } else {
                    return BaseTotalViewHolder.from(parent)
                }
            }

            else -> {
                BaseProgressViewHolder.from(parent)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Header holders get the total and the "instructors" label, and progress holders get no
        // binding.
        if (holder is BaseTotalViewHolder) {
            holder.bindChoice(total,
                dict.getDict("instructors")
            )
        } else if (holder is SearchTotalViewHolder) {
            holder.bind(total, dict.getDict("instructors"))
        } else if (holder is InstructorListItemViewHolder) {
            if (isShowTotal) {
                // The !! holds because VH_ITEM is only chosen for non-null entries.
                holder.bind(mInstructorList[position - 1]!!)
            } else {
                holder.bind(mInstructorList[position]!!)
            }
        }

    }

    interface ClickListener {
        fun onInstructorListItemClicked(mInstructor: Instructor, imgInstructor: View)
    }

    /**
     * Inner, so it can reach the adapter's clickListener and pref.
     */
    open inner class InstructorListItemViewHolder(
        val binding: VhInstructorVerticleItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // The card is sized from screen width: a SCREEN_WIDTH of 1000 gives 450 wide by 500
            // high.
            binding.layoutCard.layoutParams.width = (Ratio.SCREEN_WIDTH * 0.45).toInt()
            binding.layoutCard.layoutParams.height = (Ratio.SCREEN_WIDTH * 0.5).toInt()
        }

        fun bind(mInstructor: Instructor) {
            binding.apply {
                imgInstructor.setImageCircle(mInstructor.image)
                tvName.text = mInstructor.name
                // Name color is the GREY semantic color at shade 900, taken from the config store.
                tvName.setTextColorExt(
                    ColorsUtils.getColorConfigHexString(
                        pref.getSemanticColor(SemanticColor.GREY), ColorShade.SHADE_900
                    )
                )
                tvPosition.text = mInstructor.position
                // clickListener is read when the tap happens, so a listener set after binding
                // still receives clicks.
                layoutCard.setOnClickListener {
                    clickListener?.onInstructorListItemClicked(mInstructor, binding.imgInstructor)
                }
            }
        }
    }
}
