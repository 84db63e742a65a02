/*
 * Renders the "total" line of a RecyclerView row from a count and a dictionary label, using the
 * ViewTotalBinding layout. It has the same bind, bindChoice and content-type mapping as
 * BaseTotalNewViewHolder. The difference is bindCoxLM, which also writes the lowercased coniclex
 * entry. Labels come from a Dictionary that Koin resolves lazily on the first bind. Counts pass
 * through MessageFormatHelper before the text is set on tvTotal.
 */
package com.talsazo.hrd.base

import dictionary.Dictionary
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.databinding.ViewTotalBinding
import com.talsazo.hrd.helper.MessageFormatHelper
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class BaseTotalViewHolder(val binding: ViewTotalBinding): RecyclerView.ViewHolder(binding.root), KoinComponent {

    companion object {
        fun from(parent: ViewGroup): BaseTotalViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = ViewTotalBinding.inflate(inflater, parent, false)
            return BaseTotalViewHolder(binding)
        }
    }

    /**
     * Although declared after the companion, this is still a lazy Koin lookup. It is resolved on
     * the first bind call, not when from() builds the holder.
     */
    private val dict: Dictionary by inject()

    /**
     * The count is inserted by %d, and messageChoiceNoShowNumber is asked only for the
     * content_unit wording. For total 5 the text reads: "total" entry, 5, then the helper's unit
     * text.
     */
    fun bind(total: Int) {
        binding.tvTotal.text = String.format("%s %d %s",
            dict.getDict("total"), total, MessageFormatHelper.messageChoiceNoShowNumber(
                dict.getDict("content_unit"), total)
        )
    }

    fun bind(total: Int, contentType: String) {
        // Chooses a dictionary unit key from the content type string. Anything unmatched,
        // including an empty string, uses "items". event_type_activity and activity share
        // activity_unit.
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
                // The two entries are concatenated without a separator.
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
        // There is no %d here, so the count appears only if messageChoice includes it. The unit is
        // lowercased before the helper sees it.
        binding.tvTotal.text = String.format("%s %s", dict.getDict("total"),
            MessageFormatHelper.messageChoice(contentUnit.lowercase(), total))
    }

    /**
     * isLowerCase applies lowercase() to messageChoice's output. The "total" label and the choice
     * argument are left as given.
     */
    fun bindChoice(total: Int, choice: String, isLowerCase: Boolean = false) {
        if(isLowerCase) {
            binding.tvTotal.text =
                String.format("%s %s", dict.getDict("total"), MessageFormatHelper.messageChoice(choice, total).lowercase())
        } else {
            binding.tvTotal.text =
                String.format("%s %s", dict.getDict("total"), MessageFormatHelper.messageChoice(choice, total))
        }

    }

    /**
     * Four space-separated parts: the "total" label, the count as text, the lowercased coniclex
     * entry, and the lowercased unit from messageChoiceNoShowNumber. For total 2 this gives:
     * label, "2", coniclex text, unit text.
     */
    fun bindCoxLM(total: Int){
        binding.tvTotal.text =
            String.format("%s %s %s %s", dict.getDict("total"),
                total, dict.getDict("coniclex").lowercase(),
                MessageFormatHelper.messageChoiceNoShowNumber(
                dict.getDict("learning_material_unit").lowercase(), total))
    }
}
