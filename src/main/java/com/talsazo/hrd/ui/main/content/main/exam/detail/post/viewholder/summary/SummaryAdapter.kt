/*
 * Renders one row per exam submission, showing a regrade badge, the round number, the submission
 * date and time, a result announcement and an optional answer-key link. Data comes in through
 * setAdapter (a DataManager plus the submission list), and clicks go out through the ClickListener
 * given to setClickListener. Both are lateinit, so they must be set before the RecyclerView binds
 * any row. Each view holder gets ConfigStore and Dictionary from Koin for its label text and
 * primary colour.
 */
package com.talsazo.hrd.ui.main.content.main.exam.detail.post.viewholder.summary

import dictionary.Dictionary
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.exam.Exam
import com.talsazo.hrd.databinding.VhExamPostSummaryItemBinding
import com.talsazo.hrd.extension.gone
import com.talsazo.hrd.extension.visible
import com.talsazo.hrd.util.DateTimeUtils
import com.talsazo.hrd.util.ExamUtils
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SummaryAdapter : RecyclerView.Adapter<SummaryAdapter.SummaryItemViewHolder>() {
    private lateinit var dataManager: DataManager
    /**
     * Backing list for the rows; getItemCount and onBindViewHolder index into it, so setAdapter
     * must run before the adapter is attached.
     */
    private lateinit var examProgressSubmitList: List<Exam.Progress.Submit>
    private lateinit var clickListener: ClickListener

    /**
     * Inner so that bind can reach the adapter's dataManager and clickListener; it implements
     * KoinComponent so the two fields below are resolved lazily through inject.
     */
    inner class SummaryItemViewHolder(val binding: VhExamPostSummaryItemBinding) :
        RecyclerView.ViewHolder(binding.root), KoinComponent {

        private val pref: ConfigStore by inject()
        private val dict: Dictionary by inject()

        fun bind(mySubmit: Exam.Progress.Submit) {
            // The raw submit timestamp is parsed once and reused below for both the date part and
            // the time part.
            val date = DateTimeUtils.isoDateTimeFormat(mySubmit.datetime_submit)

            // The badge shows only for regraded submissions; the else branch hides it again,
            // because a recycled row may still show it from an earlier submission.
            if (mySubmit.is_regrade){
                binding.layoutRegrade.visibility = View.VISIBLE
                binding.tvRegraded.text = dict.getDict("regraded")
            }else
                binding.layoutRegrade.visibility = View.GONE

            // Prints the localized label followed by the round number, for example number_submit 2
            // gives the label and then "2".
            binding.tvTestRound.text =
                String.format("%s %d", dict.getDict("test_round"), mySubmit.number_submit)
            binding.tvTestRound.setTextColorExt(pref.getGlobalColorPrimary())

            binding.tvSubmissionTime.text =
                String.format(
                    "%s : %s, %s",
                    dict.getDict("submission_time"),
                    DateTimeUtils.convertDateFormatToDate(date),
                    DateTimeUtils.convertDateFormatToTime(date)
                )
            // ExamUtils fills the result layout, result text, score announcement and status views
            // from this submission.
            ExamUtils(itemView.context, dataManager)
                .setSummaryAnnouncement(
                    mySubmit,
                    binding.layoutResult,
                    binding.tvResult,
                    binding.tvScoreAnnouncement,
                    binding.tvStatus
                )
            ContextCompat.getColor(
                binding!!.root.context,
                R.color.primary_blue_color
            ).also {
                binding!!.imgArrowRight.setColorFilter(it)
            }

            // When an answer key is present and inactive, the link is hidden; when it is active,
            // the label is underlined through an HTML u tag, and a click reports the whole
            // submission through onClickedSummaryItem.
            if (mySubmit.content_period_answer_key != null) {
                if (!mySubmit.content_period_answer_key!!.is_active!!) {
                    binding.answerKeyTextView.gone()
                } else {
                    binding.answerKeyTextView.visible()
                    val text = "<u>" + dict.getDict("answer_key") + "</u>";
                    binding.answerKeyTextView.text = Html.fromHtml(text);
                    binding.answerKeyTextView.setOnClickListener {
                       clickListener.onClickedSummaryItem(mySubmit)
                    }
                }
            }
            // The arrow click passes the submission id, its round number and whether the
            // announcement is active, which is false when the announcement is null.
            binding.imgArrowRight.setOnClickListener {
                clickListener.onClickPassScoreStatus(mySubmit.id, mySubmit.number_submit, mySubmit.content_period_announcement?.is_active ?: false)
            }
        }
    }

    interface ClickListener {
        fun onClickPassScoreStatus(examSubmitId: Int, numberSubmit: Int, isActive: Boolean)
        fun onClickResult()
        fun onClickedSummaryItem(examProgressSubmit: Exam.Progress.Submit)
    }

    override fun onBindViewHolder(holder: SummaryItemViewHolder, position: Int) {
        holder.bind(examProgressSubmitList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SummaryItemViewHolder {
        // attachToParent is false because RecyclerView adds the item view itself.
        val binding = VhExamPostSummaryItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return SummaryItemViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return examProgressSubmitList.size
    }

    /**
     * Only stores the references and does not notify observers, so it is meant to be called before
     * the adapter is set on a RecyclerView.
     */
    fun setAdapter(
        dataManager: DataManager,
        examProgressSubmitList: List<Exam.Progress.Submit>
    ) {
        this.dataManager = dataManager
        this.examProgressSubmitList = examProgressSubmitList
    }

    fun setClickListener(clickListener: ClickListener) {
        this.clickListener = clickListener
    }
}
