/*
 * Fills a RecyclerView row with a localized "total" line. Each bind variant reads words from an
 * injected Dictionary, lets MessageFormatHelper handle counts, and formats the result into
 * tvTotal. from() inflates the row unattached. The dictionary is resolved lazily through Koin on
 * first use, so Koin must be started before any bind call, though not before construction.
 */
package com.talsazo.hrd.base

import dictionary.Dictionary
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.databinding.ViewTotalNewBinding
import com.talsazo.hrd.helper.MessageFormatHelper
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class BaseTotalNewViewHolder(val binding: ViewTotalNewBinding): RecyclerView.ViewHolder(binding.root),
    KoinComponent {

        /**
         * Koin's inject() is lazy, so this lookup happens on the first bind, not when the holder
         * is created.
         */
        private val dict: Dictionary by inject()

    companion object {
        fun from(parent: ViewGroup): BaseTotalNewViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = ViewTotalNewBinding.inflate(inflater, parent, false)
            return BaseTotalNewViewHolder(binding)
        }
    }

    /**
     * The count is printed by %d, and messageChoiceNoShowNumber supplies only the content_unit
     * wording. For total 3 the text is the "total" entry, then 3, then the helper's unit text.
     */
    fun bind(total: Int) {
        binding.tvTotal.text =
            String.format("%s %d %s", dict.getDict("total"), total, MessageFormatHelper.messageChoiceNoShowNumber(
                dict.getDict("content_unit"), total))
    }

    fun bind(total: Int, contentType: String) {
        // Maps a content type key to the dictionary key for its unit. Any type not listed falls
        // back to "items". event_type_activity and activity both resolve to activity_unit.
        val contentUnit = when(contentType) {
            "event_type_event" -> {
                dict.getDict("class_unit")
            }
            "event_type_class_room" -> {
                dict.getDict("class_rooms")
            }
            "event_program.eventprogram" -> {
                dict.getDict("class_program_unit")
            }

            "event_type_learning" -> {
                dict.getDict("learnings")
            }

            "learning_path" -> {
                dict.getDict("learning_path_unit")
            }

            "playlist.playlist" -> {
                dict.getDict("learning_playlist_unit")
            }

            "learning_content_coniclex" -> {
                // Joins the two dictionary entries directly, with no space between them.
                dict.getDict("coniclex") + dict.getDict("learning_material_unit")
            }

            "learning_content" -> {
                dict.getDict("learning_material_unit")
            }

            "exam" -> {
                dict.getDict("test_unit")
            }

            "survey" -> {
                dict.getDict("survey_unit")
            }

            "event_type_training" -> {
                dict.getDict("trainings")
            }

            "course" -> {
                dict.getDict("course_unit")
            }
            "course_coniclex" -> {
                dict.getDict("course_coniclex_unit")
            }

            "public_learning" -> {
                dict.getDict("public_learning_unit")
            }

            "event_type_activity" -> {
                dict.getDict("activity_unit")
            }

            "activity" -> {
                dict.getDict("activity_unit")
            }

            else -> {
                dict.getDict("items")
            }
        }

        // This format has no %d, so any number in the text comes from messageChoice. The unit is
        // lowercased before it is passed to messageChoice.
        binding.tvTotal.text =
            String.format("%s %s", dict.getDict("total"), MessageFormatHelper.messageChoice(contentUnit.lowercase(), total))
    }

    /**
     * choice goes to messageChoice unchanged. isLowerCase lowercases only the helper's result and
     * leaves the "total" label as the dictionary returns it.
     */
    fun bindChoice(total: Int, choice: String, isLowerCase: Boolean = false) {
        if(isLowerCase){
            binding.tvTotal.text =
                String.format("%s %s", dict.getDict("total"), MessageFormatHelper.messageChoice(choice, total).lowercase())
        }
        else{
            binding.tvTotal.text =
                String.format("%s %s", dict.getDict("total"), MessageFormatHelper.messageChoice(choice, total))
        }

    }

    /**
     * %s formats the Int total through toString. Unlike bindCoxLM in BaseTotalViewHolder, this
     * version adds no coniclex word before the unit.
     */
    fun bindCoxLM(total: Int){
        binding.tvTotal.text =
            String.format("%s %s %s", dict.getDict("total"), total,MessageFormatHelper.messageChoiceNoShowNumber(dict.getDict("learning_material_unit").lowercase(), total))
    }
}
