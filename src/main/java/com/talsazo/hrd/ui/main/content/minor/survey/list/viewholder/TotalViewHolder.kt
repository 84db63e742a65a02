/*
 * Builds the header row of the survey list: a "survey" title and a total line whose count word
 * depends on the number of slots. The count is read from the list given at construction when
 * bind() runs, so it matches that list's size at bind time.
 */
package com.talsazo.hrd.ui.main.content.minor.survey.list.viewholder

import dictionary.Dictionary
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.data.model.response.success.survey.SurveySlot
import com.talsazo.hrd.databinding.ViewTotalBinding
import com.talsazo.hrd.helper.MessageFormatHelper
import java.util.ArrayList
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TotalViewHolder(val biding: ViewTotalBinding, val mSurveySlotList: ArrayList<SurveySlot>) :
    RecyclerView.ViewHolder(biding.root), KoinComponent {

    private val dict: Dictionary by inject()

    companion object {
        // Inflates with attachToRoot false, because RecyclerView attaches the holder's view
        // itself.
        fun from(parent: ViewGroup, mSurveySlotList: ArrayList<SurveySlot>): TotalViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val biding = ViewTotalBinding.inflate(layoutInflater, parent, false)
            return TotalViewHolder(biding, mSurveySlotList)
        }
    }

    fun bind() {
        biding.tvTitle.visibility = View.VISIBLE
        biding.tvTitle.text = dict.getDict("survey")
        // The "survey_unit" text is lowercased and passed to messageChoice with the list size,
        // which gives the count-dependent unit form shown after "total".
        biding.tvTotal.text =
            String.format("%s %s", dict.getDict("total"), MessageFormatHelper.messageChoice(dict.getDict("survey_unit").lowercase(), mSurveySlotList.size))
    }
}
