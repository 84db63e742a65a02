/*
 * Adapter that shows one row per instructor with a profile image and name, and reports taps by
 * instructor id. The list, data manager and listener are lateinit, filled by setAdapter and
 * setClickListener. Both must be called before the RecyclerView asks for items, because
 * getItemCount reads the list. Rows are inflated from VhInstructorHorizontalItemBinding, and the
 * inner view holder reads the adapter's clickListener.
 */
package com.talsazo.hrd.ui.main.menu.notificationmessage.message.instructor

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.instructor.Instructor
import com.talsazo.hrd.databinding.VhInstructorHorizontalItemBinding
import com.talsazo.hrd.extension.setImageProfile

import java.util.ArrayList

class MessageInstructorAdapter: RecyclerView.Adapter<MessageInstructorAdapter.MessageListItemViewHolder>() {

    private lateinit var clickListener: ClickListener
    lateinit var context: Context
    lateinit var activity: Activity
    private lateinit var mDataManager: DataManager
    /**
     * Holds the same list object that was passed to setAdapter, not a copy.
     */
    private lateinit var mInstructorList: ArrayList<Instructor>

    override fun onBindViewHolder(holder: MessageListItemViewHolder, position: Int) {
        holder.bind(mInstructorList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageListItemViewHolder {
        val binding = VhInstructorHorizontalItemBinding.inflate(LayoutInflater.from(parent.context), parent,false)
        return MessageListItemViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return mInstructorList.size
    }

    fun setAdapter(context: Context, mDataManager: DataManager, mInstructorList: ArrayList<Instructor>) {
        this.context = context
        // Throws ClassCastException if the given context is not an Activity.
        activity = (context as Activity)
        this.mDataManager = mDataManager
        this.mInstructorList = mInstructorList
    }

    fun setClickListener(clickListener: ClickListener) {
        this.clickListener = clickListener
    }

    interface ClickListener {
        fun onInstructorItemClicked(instructorId: Int)
    }

    inner class MessageListItemViewHolder internal constructor(val binding: VhInstructorHorizontalItemBinding) : RecyclerView.ViewHolder(
        binding.root
    ) {
        fun bind(mInstructor: Instructor) {
            // Sets the position text and arrow on every bind, so recycled rows always show this
            // state.
            binding.tvPosition.visibility = View.GONE
            binding.imgArrowRight.visibility = View.VISIBLE

            binding.imgInstructor.setImageProfile(mInstructor.image)
            binding.tvName.text = mInstructor.name

            // The listener is set again on every bind, so a recycled row reports the id of the
            // instructor it currently shows.
            binding.root.setOnClickListener {
                clickListener.onInstructorItemClicked(mInstructor.id)
            }
        }

    }

}
