/*
 * Binds the information row of a learning material detail list as three icon-and-text rows showing
 * the period, duration and learner count of one LearningMaterial. As in the header holder, setView
 * runs from init, so the row reflects the material given at construction. Every icon is tinted
 * with the global primary color at shade 500 from ConfigStore. Labels such as "no_expiry",
 * "unlimited" and "learner_unit" are looked up in Dictionary, and DataManager is handed to the
 * duration formatter.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import dictionary.Dictionary
import com.talsazo.core.utils.extension.setImageTintListExt
import com.talsazo.hrd.R
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.learningmaterial.LearningMaterial
import com.talsazo.hrd.databinding.VhDetailInfoTabBinding
import com.talsazo.hrd.extension.setImageDrawableExt
import com.talsazo.hrd.helper.MessageFormatHelper
import app.content.ColorShade
import com.talsazo.hrd.util.ColorsUtils
import com.talsazo.hrd.util.DateTimeUtils
import com.talsazo.hrd.util.LabelUtils
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class InformationTabViewHolder(
    private val binding: VhDetailInfoTabBinding,
    private val mLearningMaterial: LearningMaterial,
) : RecyclerView.ViewHolder(binding.root), KoinComponent {
    private val pref: ConfigStore by inject()
    private val dict: Dictionary by inject()
    private val dataManager: DataManager by inject()

    init {
        setView()
    }

    fun setView() {
        // The period row is always shown; only its text differs: a formatted transaction end time
        // if one exists, otherwise "-" when is_coniclex is true, otherwise the dictionary's
        // "no_expiry" text.
        if (mLearningMaterial.transaction?.datetime_end != null) {
            binding.layoutTimePeriod.root.visibility = View.VISIBLE
            binding.viewLinePeriod.visibility = View.VISIBLE
            binding.layoutTimePeriod.ic.setImageDrawableExt(R.drawable.ic_calendar_check_linear_fill)
            binding.layoutTimePeriod.ic.setImageTintListExt(
                ColorsUtils.getColorConfigHexString(
                    pref.getGlobalColorPrimary(),
                    ColorShade.SHADE_500
                )
            )

            // transaction is read again after the null check, so the `!!` relies on it not
            // changing between the two reads; the ISO string is parsed first, then reformatted for
            // display.
            val date = DateTimeUtils.isoDateTimeFormat(mLearningMaterial.transaction!!.datetime_end)
            binding.layoutTimePeriod.tv.text =
                DateTimeUtils.convertDateFormateToDateTimeFormat(date)

        } else if (mLearningMaterial.is_coniclex == true) {
            binding.layoutTimePeriod.root.visibility = View.VISIBLE
            binding.viewLinePeriod.visibility = View.VISIBLE
            binding.layoutTimePeriod.ic.setImageDrawableExt(R.drawable.ic_calendar_check_linear_fill)
            binding.layoutTimePeriod.ic.setImageTintListExt(
                ColorsUtils.getColorConfigHexString(
                    pref.getGlobalColorPrimary(),
                    ColorShade.SHADE_500
                )
            )
            binding.layoutTimePeriod.tv.text = "-"

        } else {
            binding.layoutTimePeriod.root.visibility = View.VISIBLE
            binding.viewLinePeriod.visibility = View.VISIBLE
            binding.layoutTimePeriod.ic.setImageDrawableExt(R.drawable.ic_calendar_check_linear_fill)
            binding.layoutTimePeriod.tv.text = dict.getDict("no_expiry")
            binding.layoutTimePeriod.ic.setImageTintListExt(
                ColorsUtils.getColorConfigHexString(
                    pref.getGlobalColorPrimary(),
                    ColorShade.SHADE_500
                )
            )

        }

        binding.layoutTime.root.visibility = View.VISIBLE
        binding.layoutTime.ic.setImageDrawableExt(R.drawable.ic_clock_fill)
        binding.layoutTime.ic.setImageTintListExt(
            ColorsUtils.getColorConfigHexString(
                pref.getGlobalColorPrimary(),
                ColorShade.SHADE_500
            )
        )

        // A null duration sets the text to null, leaving the label empty; a non-Number value such
        // as a String is passed as 0, and a Double like 90.7 is truncated to 90 before formatting.
        binding.layoutTime.tv.text = mLearningMaterial.duration?.let {
            LabelUtils().formatTimeHsMs(
                if (it is Number) it.toInt() else 0, dataManager
            )
        }

        binding.layoutPeople.root.visibility = View.VISIBLE
        binding.layoutPeople.ic.setImageDrawableExt(R.drawable.ic_users_three_fill)
        binding.layoutPeople.ic.setImageTintListExt(
            ColorsUtils.getColorConfigHexString(
                pref.getGlobalColorPrimary(),
                ColorShade.SHADE_500
            )
        )

        // Both 0 and null capacity count as unlimited, so only a nonzero capacity shows a ratio;
        // for example, 3 successful transactions against capacity 10 gives "3/10 " followed by the
        // unit word that messageChoiceNoShowNumber picks for 3.
        if (mLearningMaterial.capacity == 0 || mLearningMaterial.capacity == null) {
            binding.layoutPeople.tv.text = dict.getDict("unlimited")
        } else {
            binding.layoutPeople.tv.text = String.format(
                "%s/%s %s",
                mLearningMaterial.enroll_condition?.count_success_transaction,
                mLearningMaterial.capacity.toString(),
                MessageFormatHelper.messageChoiceNoShowNumber(
                    dict.getDict("learner_unit"),
                    mLearningMaterial.enroll_condition?.count_success_transaction
                )
            )
        }

    }

    companion object {
        fun from(
            parent: ViewGroup,
            mLearningMaterial: LearningMaterial,
        ): InformationTabViewHolder {
            // Inflating against the parent without attaching keeps its layout params while leaving
            // attachment to RecyclerView.
            val layoutInflater: LayoutInflater = LayoutInflater.from(parent.context)

            val binding: VhDetailInfoTabBinding = VhDetailInfoTabBinding
                .inflate(layoutInflater, parent, false)

            return InformationTabViewHolder(binding, mLearningMaterial)
        }
    }
}
