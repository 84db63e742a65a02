/*
 * Fills one compact class card in a RecyclerView from a Classes item. The holder fixes its root
 * width once, in init, and bind() then runs for each item shown. bind() sets the image, label
 * chip, start date, title, tinted location icon, capacity and event line. It also forwards row
 * clicks to HomeClassesAdapter.ClickListener. The location and date sections are hidden on every
 * bind.
 */
package com.talsazo.hrd.ui.main.content.main.classes.viewholder

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.classes.Classes
import com.talsazo.hrd.databinding.ViewCardClassHalfBinding
import com.talsazo.hrd.extension.setBackgroundColorGradientDrawableExt
import com.talsazo.hrd.extension.setImageCenterCrop
import com.talsazo.hrd.helper.Ratio
import com.talsazo.hrd.ui.main.menu.home.viewholder.classes.HomeClassesAdapter
import com.talsazo.hrd.util.DateTimeUtils
import com.talsazo.hrd.util.EnrollUtils
import com.talsazo.hrd.util.LabelUtils

class ClassesHalfViewHolder(
    val binding: ViewCardClassHalfBinding,
    val mDataManager: DataManager
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Runs once per holder rather than per bind, so every item reusing this holder keeps the same
     * width.
     */
    init {
        binding.root.layoutParams.width =
            Ratio.getViewHeight(0.7)
    }

    fun bind(mClasses: Classes, clickListener: HomeClassesAdapter.ClickListener) {
        val mDateTime = DateTimeUtils.isoDateTimeFormat(mClasses.datetime_start)

        val imageUrl = mClasses.image

        binding.imgItem.setImageCenterCrop(imageUrl)

        mClasses.label?.let {

            // Uses the single-argument getLabel, which takes only the label key and so differs
            // from the overload used by the full card.
            val item: LabelUtils.Label = LabelUtils().getLabel(it)

            binding.tvType.text = item.label
            binding.tvType.setBackgroundColorGradientDrawableExt(item.color)
        }

        // Hides the chip when there is no label and shows it otherwise, as rows are reused.
        if (mClasses.label == null)
            binding.tvType.visibility = View.GONE
        else
            binding.tvType.visibility = View.VISIBLE

        binding.tvDateStart.visibility = View.VISIBLE

        DateTimeUtils
            .setDateStartEnd(
                dateStartEnd = mClasses.datetime_start,
                dateConvert = mDateTime,
                tvDateStart = binding.tvDateStart
            )

        binding.tvName.text = mClasses.event_program?.name ?: mClasses.name ?: ""

        // parseColor throws IllegalArgumentException if primaryColor is not a colour string it
        // recognises, such as "#RRGGBB", so DataManager must supply a valid one.
        binding.iconLocation.setColorFilter(
            Color.parseColor(
                mDataManager.primaryColor
            )
        )
        // Joins room and location with a comma. For example, room "A1" and location "Tower" give
        // "A1, Tower".
        binding.tvLocation.text =
            String.format("%s, %s", mClasses.room, mClasses.location)

        if (mClasses.room == null && mClasses.location == null)
            binding.layoutLocation.visibility = View.INVISIBLE

        binding.layoutLocation.visibility = View.GONE
        binding.layoutDate.visibility = View.GONE

        // A null capacity becomes 0 before the enrolled and unlimited views are set.
        EnrollUtils.setCapacity(
            mClasses.capacity ?: 0,
            mClasses.count_transaction,
            mDataManager,
            binding.tvEnrolled,
            binding.layoutUnlimited,
            binding.tvUnlimited
        )

        // Produces "<dictionary word for event> : <class name>", with an empty name when name is
        // null.
        binding.tvBatch.text = String
            .format(
                "%s : %s",
                mDataManager.getDict("event"),
                mClasses.name ?: ""
            )

        // Set Listener
        itemView.setOnClickListener {
            // The listener is set again on each bind so that a reused row passes its current item.
            clickListener.onClassesItemClicked(mClasses)
        }
    }

    companion object {
        /**
         * Inflates against the parent without attaching, because RecyclerView adds the view
         * itself.
         */
        fun from(parent: ViewGroup, mDataManager: DataManager): ClassesHalfViewHolder {
            return ClassesHalfViewHolder(
                ViewCardClassHalfBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false),
                mDataManager
            )
        }
    }
}
