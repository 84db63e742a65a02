/*
 * Shows learning programs as a list of cards, each with a centre-cropped image, the name and a
 * content count. ListAdapter diffs each submitted list with HomeLearningProgramDiffCallback.
 * onCreateViewHolder inflates one card binding per holder, and onBindViewHolder hands the item at
 * that position to ViewHolder.bind. bind fills the card and forwards taps to the ClickListener
 * given to the constructor.
 */
package com.talsazo.hrd.ui.main.menu.home5.viewholder

import dictionary.Dictionary
import app.config.ConfigStore
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.data.model.response.home5.HomeLearningProgram
import com.talsazo.hrd.databinding.VhHome5LearningProgramBinding
import com.talsazo.hrd.extension.setImageCenterCrop
import com.talsazo.hrd.helper.MessageFormatHelper
import org.koin.java.KoinJavaComponent.inject

class LearningProgramAdapter(val clickListener: ClickListener) :
    ListAdapter<HomeLearningProgram, LearningProgramAdapter.ViewHolder>(HomeLearningProgramDiffCallback()) {
    /**
     * Resolved lazily from Koin on first access, so the lookup happens during the first bind,
     * which needs it for the count text.
     */
    private val dict: Dictionary by inject(Dictionary::class.java)
    private val pref: ConfigStore by inject(ConfigStore::class.java)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = VhHome5LearningProgramBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    /**
     * Implemented by whoever owns the adapter; it receives the whole item of the tapped card.
     */
    interface ClickListener {
        fun onLearningProgramItemClicked(learningProgram: HomeLearningProgram)
    }

    inner class ViewHolder(
        val binding: VhHome5LearningProgramBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(homeLearningProgram: HomeLearningProgram) {
            with(binding) {
                // The listener is set again on every bind because holders are recycled; it
                // captures this item, so a reused card reports the item it now shows, not the one
                // it held before.
                root.setOnClickListener {
                    clickListener.onLearningProgramItemClicked(homeLearningProgram)
                }
                imgPicture.setImageCenterCrop(homeLearningProgram.image)
                tvTitle.text = homeLearningProgram.name
                // The pattern stored under the "contents" key is passed with content_count to
                // MessageFormatHelper.messageChoice, which picks the wording for that count.
                tvCount.text = MessageFormatHelper.messageChoice(
                    dict.getDict("contents"),
                    homeLearningProgram.content_count
                )
            }
        }
    }
}
