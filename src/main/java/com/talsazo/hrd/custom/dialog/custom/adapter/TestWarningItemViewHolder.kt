/*
 * Binds one exam warning into a RecyclerView row by joining the warning's numbers with commas,
 * prefixing them with " : ", and appending them to a bold title and icon chosen by the type code.
 * Rows are created through the companion's from(parent), and bind is then called for each
 * position. The dictionary is injected through Koin and supplies the localized title words.
 */
package com.talsazo.hrd.custom.dialog.custom.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.R
import com.talsazo.hrd.custom.dialog.custom.DialogExamWarningCustom
import com.talsazo.hrd.databinding.ViewExamWarningItemBinding
import com.talsazo.hrd.helper.bold
import com.talsazo.hrd.helper.normal
import com.talsazo.hrd.helper.plus
import com.talsazo.hrd.helper.spannable
import dictionary.Dictionary
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TestWarningItemViewHolder(val binding: ViewExamWarningItemBinding) :
    RecyclerView.ViewHolder(binding.root), KoinComponent {

    val dict: Dictionary by inject()

    @SuppressLint("StringFormatInvalid")
    fun bind(mExamWarning: DialogExamWarningCustom.ExamWarning, type: Int) {
        var stringJoinNumber = ""
        // The first element goes in bare and each later one gets a ", " prefix, so numbers [3, 7,
        // 9] give "3, 7, 9". An empty list leaves the string empty, and the content becomes " : ".
        mExamWarning.number.forEachIndexed { i, element ->
            stringJoinNumber += if (i == 0) {
                element
            } else {
                String.format(", %s", element)
            }
        }
        val sContent =
            spannable {
                normal(String.format(" : %s", stringJoinNumber))
            }
        // Type 4 is titled by section, types 1, 2, 3 and 5 by question number
        when (type) {
            4 -> {
                binding.imgWarning.setImageResource(R.drawable.ic_exam_leave)
                // The title is the dictionary's "section" word followed by the warning id, so id 2
                // reads as that word then " 2".
                val sTitle = spannable { bold(String.format("%s %d", dict.getDict("section"), mExamWarning.id)) }
                binding.tvTitleItem.text = sTitle + sContent
            }

            // Types outside 1 to 5 set neither the icon nor the text, so a recycled row keeps what
            // it showed before.
            1, 2, 3, 5 -> {
                binding.imgWarning.setImageResource(R.drawable.ic_question_warning)
                val sTitle = spannable { bold(dict.getDict("question_no")) }
                binding.tvTitleItem.text = sTitle + sContent
            }
        }
    }

    companion object {
        fun from(parent: ViewGroup): TestWarningItemViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            // Passing the parent without attaching lets the row's layout params resolve, and
            // RecyclerView adds the view itself.
            val binding = ViewExamWarningItemBinding.inflate(layoutInflater, parent, false)
            return TestWarningItemViewHolder(binding)
        }
    }
}
