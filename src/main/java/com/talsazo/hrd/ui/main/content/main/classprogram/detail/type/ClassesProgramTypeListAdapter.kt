/*
 * Feeds a RecyclerView with a list of class programs under a single header row. Position 0 shows
 * the total, and each later position reads list index position-1. A null entry there renders as a
 * progress row. setAdapter and setClickListener fill lateinit fields that onCreateViewHolder and
 * bind read, so both must run before rows are created. addAll swaps the list, recomputes the row
 * count and redraws everything, while item rows report taps by program id through ClickListener.
 */
package com.talsazo.hrd.ui.main.content.main.classprogram.detail.type

import dictionary.Dictionary

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.base.BaseProgressViewHolder
import com.talsazo.hrd.base.BaseTotalViewHolder
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.classes.ClassesProgram
import com.talsazo.hrd.databinding.VhClassProgramUpcomingBinding
import com.talsazo.hrd.extension.setBackgroundColorWithAlphaGradientDrawableExt
import com.talsazo.hrd.util.ColorsUtils
import com.talsazo.hrd.util.DateTimeUtils
import com.talsazo.hrd.util.EnrollUtils
import com.talsazo.hrd.util.MarginUtils

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ClassesProgramTypeListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val VH_TOTAL = 0
        const val VH_ITEM = 1
        const val VH_PROG = 2
    }

    private lateinit var mDataManager: DataManager
    lateinit var context: Context
    lateinit var activity: Activity

    /**
     * Row count given to RecyclerView: list size plus one for the header. It stays 0 until
     * setAdapter runs, so nothing shows before then.
     */
    private var SIZE: Int = 0
    private var total: Int = 0

    private lateinit var mClassesList: ArrayList<ClassesProgram?>

    private lateinit var classesProgramClickListener: ClickListener

    /**
     * For example, position 3 reads mClassesList[2], and a null there gives VH_PROG.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            VH_TOTAL
        }
        else {
            if (mClassesList[position-1] != null) {
                VH_ITEM
            } else {
                VH_PROG
            }
        }
    }

    override fun getItemCount(): Int {
        return SIZE
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is BaseTotalViewHolder -> holder.bind(total, "event_type_event")
            is ClassesProgramTypeListItemViewHolder -> {
                // The !! holds because this holder is only created for VH_ITEM, which
                // getItemViewType picks only for non-null entries.
                holder.bind(mClassesList[position-1]!!)
            }
        }

        // Item margins: the first list item also gets a top margin
        val layoutParams = holder.itemView.layoutParams as RecyclerView.LayoutParams

        // SIZE > 1 means at least one list entry exists. Later item rows pass 0 instead of 8 in
        // the second margin slot, and the header row is left untouched.
        if (position == 1 && SIZE > 1) {
            MarginUtils.setViewMargins(
                context,
                layoutParams,
                8, 8, 8, 8,
                holder.itemView
            )
        }
        else if (position != 0 && SIZE > 1) {
            MarginUtils.setViewMargins(
                context,
                layoutParams,
                8, 0, 8, 8,
                holder.itemView
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            VH_ITEM -> {
                val binding = VhClassProgramUpcomingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return ClassesProgramTypeListItemViewHolder(binding,  classesProgramClickListener)

            }
            VH_TOTAL -> {
                BaseTotalViewHolder.from(parent)
            }
            else -> {
                // Every view type other than VH_ITEM and VH_TOTAL, in practice VH_PROG, gets a
                // progress holder.
                BaseProgressViewHolder.from(parent)
            }
        }
    }

    inner class ClassesProgramTypeListItemViewHolder(val binding: VhClassProgramUpcomingBinding, classesProgramClickListener: ClickListener): RecyclerView.ViewHolder(binding.root), KoinComponent {

        private val dict by inject<Dictionary>()

        fun bind(mClasses: ClassesProgram) {
            binding.tvName.text = mClasses.name ?: ""
            binding.tvId.text = mClasses.code

            // A missing label falls back to an empty key for both the translation and the color
            // lookup.
            binding.tvLabel.text = dict.getDict(mClasses.label ?: "")

            val labelColor = ColorsUtils.getLabelColor(mDataManager, mClasses.label ?: "")
            binding.tvLabel.setTextColorExt(labelColor)
            binding.layoutDate.setBackgroundColorWithAlphaGradientDrawableExt(labelColor, 0.3f)

            // The start time is parsed once, then formatted twice, into month-year and day text.
            val date = DateTimeUtils.isoDateTimeFormat(mClasses.datetime_start)

            binding.tvDate.text = DateTimeUtils.convertDateFormatToMonthYear(date)
            binding.tvDay.text = DateTimeUtils.convertDateFormatToDay(date)

            // Null capacity or transaction counts become 0 before EnrollUtils decides how to show
            // enrollment.
            val capacity = mClasses.capacity ?: 0
            val enrolled = mClasses.count_transaction ?: 0

            EnrollUtils.setCapacity(
                capacity,
                enrolled,
                mDataManager,
                binding.tvEnrolled,
                binding.layoutUnlimited,
                binding.tvUnlimited
            )

            // The listener captures this bind's program, so a recycled row reports the id it was
            // last bound to.
            binding.root.setOnClickListener {
                classesProgramClickListener.onClassesItemClicked(mClasses.id)
            }
        }
    }

    fun setAdapter(
        context: Context,
        mDataManager: DataManager,
        mClassesList: ArrayList<ClassesProgram?>,
        total: Int
    ) {
        this.context = context
        // Throws ClassCastException when the given context is not an Activity.
        this.activity =
            context as Activity
        this.mDataManager = mDataManager
        this.mClassesList = mClassesList
        this.total = total
        this.SIZE = mClassesList.size + 1
    }

    fun addAll(mClassesList: ArrayList<ClassesProgram?>) {
        this.mClassesList = mClassesList
        this.SIZE = mClassesList.size + 1
        // Everything is redrawn because the whole list reference is replaced; the header total is
        // left as set by setAdapter.
        notifyDataSetChanged()
    }

    fun setClickListener(classesProgramClickListener: ClickListener) {
        this.classesProgramClickListener = classesProgramClickListener
    }

    interface ClickListener {
        fun onClassesItemClicked(classesId: Int)
    }
}
