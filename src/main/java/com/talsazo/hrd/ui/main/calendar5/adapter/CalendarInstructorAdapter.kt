/*
 * Shows the instructor avatars for one event row, using BannerDiffCallback to compare items. The
 * caller sets displayMore before submitting the list so that the fifth position can carry a more
 * marker.
 */
package com.talsazo.hrd.ui.main.calendar5.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.data.model.response.success.calendar.Instructor
import com.talsazo.hrd.databinding.VhHome5CalendarInstructorBinding
import com.talsazo.hrd.extension.gone
import com.talsazo.hrd.extension.setImageProfile
import com.talsazo.hrd.extension.visible

class CalendarInstructorAdapter : ListAdapter<Instructor, CalendarInstructorAdapter.ViewHolder>(BannerDiffCallback()) {

    /**
     * Changing this after rows are bound does not rebind them, so it must be set before
     * submitList.
     */
    var displayMore = false
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val category = getItem(position)

        // Null items are left unbound, so their holder keeps whatever it showed before.
        category?.let { holder.bind(it, position) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = VhHome5CalendarInstructorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: VhHome5CalendarInstructorBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(instructor: Instructor, position: Int) {
            binding.apply {
                imgAvatar.setImageProfile(instructor.image)
                // Position 4 is the last of the five avatars CalendarEventAdapter submits. The
                // marker appears there only when more instructors exist.
                if (position == 4 && displayMore) imgMore.visible()
                else imgMore.gone()
            }
        }
    }

}
