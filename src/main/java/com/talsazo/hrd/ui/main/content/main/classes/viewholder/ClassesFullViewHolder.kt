/*
 * Fills one full-width class card in a RecyclerView from a Classes item. The companion from()
 * inflates the card against its parent and builds the holder, and the adapter then calls bind()
 * for each position it shows. bind() sets the image, status chip, event line, instructor stack,
 * start date, title and enrolment capacity, and hides the location, date and views sections. It
 * also routes the row click to the ClickListener. Section visibility is set again on every bind
 * rather than once, because holders are recycled between items.
 */
package com.talsazo.hrd.ui.main.content.main.classes.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.classes.Classes
import com.talsazo.hrd.databinding.ViewCardClassFullBinding
import com.talsazo.hrd.extension.setBackgroundColorGradientDrawableExt
import com.talsazo.hrd.extension.setImageCenterCrop
import com.talsazo.hrd.helper.ImageStack
import com.talsazo.hrd.util.DateTimeUtils
import com.talsazo.hrd.util.EnrollUtils
import com.talsazo.hrd.util.LabelUtils
import app.config.ConfigStore
import dictionary.Dictionary
import logging2.Logger
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Implementing KoinComponent lets the holder get pref and dict through inject() instead of taking
 * them as constructor parameters.
 */
class ClassesFullViewHolder(
    val context: Context,
    val binding: ViewCardClassFullBinding,
    val mDataManager: DataManager
) : RecyclerView.ViewHolder(binding.root), KoinComponent {

    private val pref: ConfigStore by inject()
    private val dict: Dictionary by inject()

    fun bind(
        mClasses: Classes,
        clickListener: ClickListener
    ) {
        // The converted start time is passed to setDateStartEnd together with the raw
        // datetime_start further down.
        val mDateTime = DateTimeUtils.isoDateTimeFormat(mClasses.datetime_start)

        val imageUrl: String? = mClasses.image
        binding.imgItem.setImageCenterCrop(imageUrl)

        Logger.d("mccascascascasc" + mClasses.name)

        mClasses.label?.let {

            // This getLabel overload takes the context and DataManager as well as the raw label
            // key, and returns the text and colour for the chip.
            val item: LabelUtils.Label = LabelUtils().getLabel(context, mDataManager, it)

            binding.layoutStatus.visibility = View.VISIBLE
            binding.tvType.text = item.label
            binding.layoutStatus.setBackgroundColorGradientDrawableExt(item.color)
        }

        // Runs after the let block so that the "no_label" key hides the chip even though it is
        // non-null and was just made visible.
        if (mClasses.label == null || mClasses.label == "no_label") {
            binding.layoutStatus.visibility = View.GONE
        }

        // Produces "<dictionary word for event> : <class name>", with an empty name when name is
        // null.
        binding.tvBatch.text =
            String.format("%s : %s", mDataManager.getDict("event"), mClasses.name ?: "")

        if (mClasses.instructor_list != null) {
            ImageStack.setImageStack(
                context,
                binding.viewImageStack.layoutImageStack,
                binding.viewImageStack.imgStack1,
                binding.viewImageStack.imgStack2,
                binding.viewImageStack.imgStack3,
                binding.viewImageStack.imgStack4,
                binding.viewImageStack.layoutImageStack4,
                binding.viewImageStack.tvAmount,
                mClasses.instructor_list!!
            )
        }

        binding.viewImageStack.tvInstructorAmount.visibility = View.GONE

        // The stack stays hidden when there is no instructor list or when instructors are switched
        // off in DataManager, whatever setImageStack did above.
        if (mClasses.instructor_list == null || !mDataManager.instructorIsEnabled) {
            binding.viewImageStack.layoutImageStack.visibility = View.GONE
        }


        binding.tvDateStart.visibility = View.VISIBLE
        DateTimeUtils
            .setDateStartEnd(
                dateStartEnd = mClasses.datetime_start,
                dateConvert = mDateTime,
                tvDateStart = binding.tvDateStart
            )

        // Title precedence is the program name, then the class name, then an empty string. With
        // event_program null and name "Yoga", the title is "Yoga".
        binding.tvName.text = mClasses.event_program?.name ?: mClasses.name ?: ""

        binding.layoutLocation.visibility = View.GONE
        binding.viewLine.visibility = View.GONE

        binding.layoutDate.visibility = View.GONE
        binding.iconDate.visibility = View.INVISIBLE

        binding.layoutViews.visibility = View.GONE

        // A null capacity is passed as 0.
        EnrollUtils.setCapacity(
            mClasses.capacity ?: 0,
            mClasses.count_transaction,
            mDataManager,
            binding.tvEnrolled,
            binding.layoutUnlimited,
            binding.tvUnlimited
        )

        // Set Listener
        itemView.setOnClickListener {
            // Captures the item bound this time, so a recycled row reports its current class
            // rather than an earlier one.
            clickListener.onClassesItemClicked(mClasses)
        }
    }

    companion object {
        /**
         * Inflates with attachToRoot false, because RecyclerView attaches the item view itself.
         */
        fun from(parent: ViewGroup, dataManager: DataManager): ClassesFullViewHolder {
            return ClassesFullViewHolder(
                parent.context,
                ViewCardClassFullBinding
                    .inflate(
                        LayoutInflater.from(parent.context),
                        parent, false
                    ),
                dataManager
            )
        }

    }

    interface ClickListener {
        fun onClassesItemClicked(mClasses: Classes)
    }

}
