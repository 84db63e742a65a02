/*
 * Shows one learning material's view count and enrollment status in a RecyclerView row built from
 * VhArticleEnrollBinding. The companion factory inflates the binding and passes it to the
 * constructor with the material and a callback. The constructor runs setView once at creation.
 * setView goes through a fixed chain of checks, and each later matching check overwrites the
 * enroll text, the enrolled layout's visibility and the arrow icon set by earlier ones. The
 * preferences, dictionary and DataManager come from Koin.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import dictionary.Dictionary
import com.talsazo.core.utils.extension.setImageTintListExt
import com.talsazo.core.utils.extension.setImageTintListResExt
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.learningmaterial.LearningMaterial
import com.talsazo.hrd.databinding.VhArticleEnrollBinding
import app.content.ColorShade
import com.talsazo.hrd.util.ColorsUtils
import com.talsazo.hrd.util.DateTimeUtils
import com.talsazo.hrd.util.EnrollUtils
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class EnrollViewHolder(
    private val binding: VhArticleEnrollBinding,
    private val mLearningMaterial: LearningMaterial,
    private val clicklistener: Clicklistener
) : RecyclerView.ViewHolder(binding.root), KoinComponent {
    /**
     * These Koin delegates are declared before the init block, so they exist when setView first
     * reads them during construction.
     */
    private val pref: ConfigStore by inject()
    private val dict: Dictionary by inject()
    private val dataManager: DataManager by inject()

    init {
        setView()
    }

    fun setView() {

        with(binding) {
            icView.setImageTintListExt(
                ColorsUtils.getColorConfigHexString(pref.getGlobalColorPrimary(), ColorShade.SHADE_500)
            )
            // INVISIBLE still keeps the line's space in the layout, so the row height stays the
            // same whether or not progress exists.
            if (mLearningMaterial.transaction?.progress == null) viewLine2.visibility = View.INVISIBLE
            tvView.text = String.format("%s %s", mLearningMaterial.count_view, "views")

            // pengecekan waktu, schedule, dan code enroll condition
            // check if not schedule, enrollcondition will be changed sesuai dgn enroll_condition code
            if (mLearningMaterial.enroll_condition != null && !mLearningMaterial.enroll_condition!!.is_schedule) {
                // When the condition is not scheduled, the label is the dictionary translation of
                // the condition code.
                tvEnroll.text = dict.getDict(mLearningMaterial.enroll_condition!!.code)
            } else {
                // if schedule or no enroll condition, show enroll condition base on schedule
                tvEnroll.text = EnrollUtils.setScheduleEnrollment(
                    mLearningMaterial.enroll_condition?.schedule, dataManager
                )
                // Scheduled or missing conditions show a schedule text and no arrow.
                iconArrowRight.visibility = View.GONE
            }
            // update kondisi yang muncul ketika enrolled
            if (mLearningMaterial.transaction?.progress != null) {
                // Having progress hides the enrolled layout, but the snapshot and dependency
                // checks below may show it again.
                layoutEnrolled.visibility = View.GONE
            }
            // muncul item progressed
            if (mLearningMaterial.transaction?.progress_snap?.status != null) {
                // The snapshot replaces any earlier text. For example, percent 42.7 is truncated
                // by toInt to 42, which gives "<label> 42% on <date>".
                val dateTimeBefFormated =
                    DateTimeUtils.isoDateTimeFormat(mLearningMaterial.transaction!!.progress_snap!!.datetime_create)
                layoutEnrolled.visibility = View.VISIBLE
                tvEnroll.text = String.format(
                    "%s %s%s %s", dict.getDict(mLearningMaterial.transaction!!.progress_snap!!.status_label ?: ""),
                    mLearningMaterial.transaction!!.progress_snap!!.percent?.toInt(),
                    "% on",
                    DateTimeUtils.convertDateTimeFormatToDateFormat(dateTimeBefFormated)
                )
                iconArrowRight.visibility = View.GONE
            }
            // update kondisi ketika expired_on
            if (mLearningMaterial.enroll_condition?.code == "expired_on") {
                // This check runs after the snapshot one, so an expired_on code overrides the
                // progress text with the transaction end date and hides the layout again.
                val dateTimeBefFormated = DateTimeUtils.isoDateTimeFormat(
                    mLearningMaterial.transaction?.datetime_end
                )
                layoutEnrolled.visibility = View.GONE
                tvEnroll.text = String.format(
                    "%s %s",
                    dict.getDict(mLearningMaterial.enroll_condition?.code ?: ""),
                    DateTimeUtils.convertDateTimeFormatToDateFormat(dateTimeBefFormated)
                )
                iconArrowRight.visibility = View.GONE
            }
            // update kondisi saat has_dependency enroll condition ditemukan
            if (mLearningMaterial.enroll_condition?.is_dependency == true) {
                // The dependency check comes last among the status checks, so the locked, greyed
                // state wins over every earlier text and visibility change.
                layoutEnrolled.visibility = View.VISIBLE
                iconLock.visibility = View.VISIBLE
                tvEnroll.text = dict.getDict(mLearningMaterial.enroll_condition!!.code)
                tvEnroll.setTextColorExt(R.color.grey_600)
                tvView.setTextColorExt(R.color.grey_600)
                iconArrowRight.setImageTintListResExt(R.color.grey_600)
            }

            // update clicklistener jika is_clickable
            if (mLearningMaterial.enroll_condition?.is_clickable == true) {
                // A listener is attached only when the condition is clickable; otherwise taps on
                // the layout do nothing.
                layoutEnrolled.setOnClickListener {
                    clicklistener.onEnrolled()
                }
            }
        }

    }

    /**
     * The host implements this callback to handle a tap on the enrolled layout.
     */
    interface Clicklistener {
        fun onEnrolled()
    }

    companion object {
        fun from(
            parent: ViewGroup,
            mLearningMaterial: LearningMaterial,
            clicklistener: Clicklistener
        ): EnrollViewHolder {
            val layoutInflater: LayoutInflater = LayoutInflater.from(parent.context)

            // attachToRoot is false because RecyclerView adds the item view to the parent itself.
            val binding = VhArticleEnrollBinding.inflate(
                layoutInflater,
                parent, false
            )

            return EnrollViewHolder(
                binding,
                mLearningMaterial,
                clicklistener
            )
        }
    }

}
