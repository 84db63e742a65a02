/*
 * Shows instructors as cards with a profile image, a name and an optional content count, and
 * passes taps to a ClickListener. Items arrive through submitList and are diffed by
 * InstructorDiffCallback. ViewHolder.bind fills each card, using a label pattern from the injected
 * Dictionary.
 */
package com.talsazo.hrd.ui.main.menu.home5.viewholder

import dictionary.Dictionary
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import com.talsazo.hrd.data.model.response.home5.HomeInstructor
import com.talsazo.hrd.databinding.VhHome5InstructorBinding
import com.talsazo.hrd.extension.setImageProfile
import com.talsazo.hrd.helper.MessageFormatHelper
import org.koin.java.KoinJavaComponent.inject

class InstructorAdapter(
    val clickListener: ClickListener
) : ListAdapter<HomeInstructor, InstructorAdapter.ViewHolder>(InstructorDiffCallback()) {

    private val dict by inject<Dictionary>(Dictionary::class.java)
    private val pref by inject<ConfigStore>(ConfigStore::class.java)

    interface ClickListener {
        fun onInstructorItemClicked(instructor: HomeInstructor)
    }

    inner class ViewHolder(val binding: VhHome5InstructorBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(homeInstructor: HomeInstructor) {
            // Set on every bind, so a recycled card reports the instructor it currently shows.
            binding.root.setOnClickListener {
                clickListener.onInstructorItemClicked(homeInstructor)
            }
            binding.imgInstructor.setImageProfile(homeInstructor.image)
            binding.tvInstructorName.text = homeInstructor.name

            // A zero count hides the label with INVISIBLE, which keeps its space. The VISIBLE
            // branch undoes this for recycled cards that were hidden.
            if (homeInstructor.content_count == 0){
                binding.tvContentNumber.visibility = View.INVISIBLE
            } else {
                binding.tvContentNumber.visibility = View.VISIBLE
                // Builds the label from the "contents" pattern and the instructor's count.
                binding.tvContentNumber.text = MessageFormatHelper.messageChoice(dict.getDict("contents") ,homeInstructor.content_count)
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = VhHome5InstructorBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }
}
