/*
 * Fills one enrolment progress row with a status label, a percent, a progress bar, a flag and an
 * optional "completed X out of Y" line. It works for up to seven kinds of learning item. The
 * holder is built through from(), and its init block calls setView() straight away. setView() runs
 * one branch for each non-null item, in constructor order. Five branches hand the work to
 * ProgressUtils, while the learning-result branch sets the views itself. The branches write to the
 * same views, so if several items are non-null, the last one in that order decides what is shown.
 */
package com.talsazo.hrd.ui.main.content.minor.information.viewholder.inprogress

import dictionary.Dictionary
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.LayerDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.activity.Activity
import com.talsazo.hrd.data.model.response.success.classes.Classes
import com.talsazo.hrd.data.model.response.success.course.Course
import com.talsazo.hrd.data.model.response.success.learningpath.LearningPath
import com.talsazo.hrd.data.model.response.success.onboard.Onboard
import com.talsazo.hrd.data.model.response.success.publiclearning.LearningResult
import com.talsazo.hrd.data.model.response.success.publiclearning.PublicLearning
import com.talsazo.hrd.databinding.VhEnrollProgressBinding
import com.talsazo.hrd.helper.MessageFormatHelper
import com.talsazo.hrd.util.ProgressUtils
import kotlin.math.roundToInt
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Each nullable item picks one branch of setView(). A caller normally passes exactly one of them,
 * because all branches share the same binding views.
 */
class InProgressViewHolder(
    private val binding: VhEnrollProgressBinding,
    private val mClasses: Classes? = null,
    private val mCourse: Course? = null,
    private val mOnboard: Onboard? = null,
    private val mLearningPath: LearningPath? = null,
    private val mActivity: Activity? = null,
    private val mPublicLearning: PublicLearning? = null,
    private val mLearningResult: LearningResult? = null
) : RecyclerView.ViewHolder(binding.root), KoinComponent {

    //region --Injections
    private val dataManager: DataManager by inject()
    /**
     * dataManager is passed into ProgressUtils for colours and text. Both injected fields are lazy
     * Koin delegates, so they are resolved on first use inside setView() during construction.
     */
    private val dict: Dictionary by inject()
    //endregion

    init {
        // This block must stay below the property declarations. Kotlin runs initializers in source
        // order, so if it were moved above them, the inject delegates would still be unset when
        // setView() reads them.
        setView()
    }

    /**
     * Every branch except learning result requires a non-null transaction, because the !! throws
     * before any view is touched. Missing status values fall back to 0, and missing labels fall
     * back to the "" key. Percentages are rounded with roundToInt, so 42.6 becomes 43 and null
     * becomes 0. Calling setView() again simply rewrites the same views from the same items.
     */
    fun setView() {
        /*Class*/
        mClasses?.let {
            //region --Progress
            val progress = it.transaction!!.progress
            //endregion

            //region --Completed Required(checkin + submit survey + passed exam)
            val checkinCompleted = it.transaction?.progress?.user_check_in ?: 0
            // This is the same field that is read below as the survey count. A submitted required
            // survey therefore counts both as completed and toward the total.
            val surveyCompleted = it.transaction?.progress?.count_submit_survey_required ?: 0
            // Only passed required exams count as completed. Exams that were submitted but not
            // passed still count toward the total through examCount.
            val examCompleted = it.transaction?.progress?.count_pass_exam_required ?: 0
            // Worked example: user_check_in 2, one submitted survey and one passed exam give
            // completed = 2 + 1 + 1 = 4.
            val completed = checkinCompleted + surveyCompleted + examCompleted
            //endregion

            //region --Required Count
            val checkinCount = it.transaction?.progress?.count_check_in ?: 0
            // This is the same counter as surveyCompleted, added here on the total side.
            val surveyCount = it.transaction?.progress?.count_submit_survey_required ?: 0
            // This counts submitted exams, not passed ones, so the total can be larger than
            // completed even when everything has been submitted.
            val examCount = it.transaction?.progress?.count_submit_exam_required ?: 0
            // Required surveys not yet submitted add to the total only, never to completed.
            val unSubmitSurveyCount =
                it.transaction?.progress?.count_unsubmit_survey_required ?: 0
            // Required exams not yet submitted also add to the total only.
            val unSubmitExamCount =
                it.transaction?.progress?.count_unsubmit_exam_required ?: 0
            // Continuing the example with count_check_in 3, surveys 1 submitted and 1 unsubmitted,
            // and exams 1 submitted and 0 unsubmitted: total = 3 + 1 + 1 + 1 + 0 = 6, so the row
            // reads 4 of 6. Every missing counter contributes 0.
            val totalCount =
                checkinCount + surveyCount + examCount + unSubmitSurveyCount + unSubmitExamCount
            //endregion
            //region --Percent
            val percent = it.transaction?.progress?.percent?.let { pct ->
                pct.roundToInt()
            } ?: 0

            //endregion
            val flagColor: String =
                ProgressUtils.getColor(dataManager, progress?.status ?: 0)

            //region --Progress Bar
            ProgressUtils.setProgressBar(
                binding.progressBar,
                dataManager,
                binding.tvProgress,
                binding.tvPercent,
                progress?.status ?: 0,
                percent,
                dict.getDict(progress?.status_label ?: "")
            )
            //endregion

            //region --Completed
            ProgressUtils.setCompletedItem(
                dataManager,
                completed,
                totalCount,
                binding.tvCompleted
            )
            //endregion

            //region --Flag
            ProgressUtils.setFlagColor(binding.imgFlag, flagColor)
            //endregion
        }
        /*Course*/
        mCourse?.let {
            //region --Progress
            val progress = it.transaction!!.progress
            //endregion

            //region --Completed
            val completed = it.transaction?.progress?.count_material_complete
            // Unlike the class branch, completed and count keep their nullability and are passed
            // to setCompletedItem without defaults. What a null count shows is decided inside
            // ProgressUtils.
            val count = it.transaction?.progress?.count_material
            //endregion

            //region --Percent
            val percent = it.transaction?.progress?.percent?.let { pct ->
                pct.roundToInt()
            } ?: 0

            //endregion
            val flagColor: String =
                ProgressUtils.getColor(dataManager, progress?.status ?: 0)

            //region --Progress Bar
            ProgressUtils.setProgressBar(
                binding.progressBar,
                dataManager,
                binding.tvProgress,
                binding.tvPercent,
                progress?.status ?: 0,
                percent,
                dict.getDict(progress?.status_label ?: "")
            )
            //endregion

            //region --Completed
            ProgressUtils.setCompletedItem(
                dataManager,
                completed,
                count,
                binding.tvCompleted
            )
            //endregion

            //region --Flag
            ProgressUtils.setFlagColor(binding.imgFlag, flagColor)
            //endregion
        }
        /*Onboard*/
        mOnboard?.let {
            //region --Progress
            val progress = it.transaction!!.progress
            //endregion

            //region --Completed
            val completed = it.transaction?.progress?.count_material_complete
            // Onboard reads the same material counters as the course branch, so the two produce
            // the same row for the same progress data.
            val count = it.transaction?.progress?.count_material
            //endregion

            //region --Percent
            val percent = it.transaction?.progress?.percent?.let { pct ->
                pct.roundToInt()
            } ?: 0

            //endregion
            val flagColor: String =
                ProgressUtils.getColor(dataManager, progress?.status ?: 0)

            //region --Progress Bar
            ProgressUtils.setProgressBar(
                binding.progressBar,
                dataManager,
                binding.tvProgress,
                binding.tvPercent,
                progress?.status ?: 0,
                percent,
                dict.getDict(progress?.status_label ?: "")
            )
            //endregion

            //region --Completed
            ProgressUtils.setCompletedItem(
                dataManager,
                completed,
                count,
                binding.tvCompleted
            )
            //endregion

            //region --Flag
            ProgressUtils.setFlagColor(binding.imgFlag, flagColor)
            //endregion
        }
        /*Learning Path*/
        mLearningPath?.let {
            //region --Progress
            val progress = it.transaction!!.progress
            //endregion

            //region --Completed
            val completed = it.transaction?.progress?.count_material_complete
            // The learning path is shown from the same material counters as course and onboard,
            // with the same flow: colour, bar, completed line, flag.
            val count = it.transaction?.progress?.count_material
            //endregion

            //region --Percent
            val percent = it.transaction?.progress?.percent?.let { pct ->
                pct.roundToInt()
            } ?: 0

            //endregion
            val flagColor: String =
                ProgressUtils.getColor(dataManager, progress?.status ?: 0)

            //region --Progress Bar
            ProgressUtils.setProgressBar(
                binding.progressBar,
                dataManager,
                binding.tvProgress,
                binding.tvPercent,
                progress?.status ?: 0,
                percent,
                dict.getDict(progress?.status_label ?: "")
            )
            //endregion

            //region --Completed
            ProgressUtils.setCompletedItem(
                dataManager,
                completed,
                count,
                binding.tvCompleted
            )
            //endregion

            //region --Flag
            ProgressUtils.setFlagColor(binding.imgFlag, flagColor)
            //endregion
        }
        /*Self Checklist*/
        mActivity?.let {
            //region --Progress
            val progress = it.transaction!!.progress
            //endregion

            //region --Completed
            val completed = it.transaction?.progress?.count_checklist_complete
            // A self checklist measures checklist items rather than materials. Apart from that,
            // its flow matches the material-based branches.
            val count = it.transaction?.progress?.count_checklist
            //endregion

            //region --Percent
            val percent = it.transaction?.progress?.percent?.let { pct ->
                pct.roundToInt()
            } ?: 0

            //endregion
            val flagColor: String =
                ProgressUtils.getColor(dataManager, progress?.status ?: 0)

            //region --Progress Bar
            ProgressUtils.setProgressBar(
                binding.progressBar,
                dataManager,
                binding.tvProgress,
                binding.tvPercent,
                progress?.status ?: 0,
                percent,
                dict.getDict(progress?.status_label ?: "")
            )
            //endregion

            //region --Completed
            ProgressUtils.setCompletedItem(
                dataManager,
                completed,
                count,
                binding.tvCompleted
            )
            //endregion

            //region --Flag
            ProgressUtils.setFlagColor(binding.imgFlag, flagColor)
            //endregion
        }
        /*Public Learning*/
        mPublicLearning?.let {
            //region --Progress
            val progress = it.transaction!!.progress
            //endregion

            //region --Completed
            val completed = it.transaction?.progress?.count_material_complete
            // In the public learning branch, these counters are not used to build a completed
            // line, because this branch never calls setCompletedItem. tvCompleted keeps whatever
            // the layout or an earlier branch put there.
            val count = it.transaction?.progress?.count_material
            //endregion

            //region --Percent
            val percent = it.transaction?.progress?.percent?.let { pct ->
                pct.roundToInt()
            } ?: 0

            //endregion
            val flagColor: String =
                ProgressUtils.getColor(dataManager, progress?.status ?: 0)

            ProgressUtils.getProgressPercent(
                count,
                completed,
                percent,
                "course.course"
            )

            //region --Progress Bar
            ProgressUtils.setProgressBar(
                binding.progressBar,
                dataManager,
                binding.tvProgress,
                binding.tvPercent,
                progress?.status ?: 0,
                percent,
                dict.getDict(progress?.status_label ?: "")
            )
            //endregion

            //region --Flag
            ProgressUtils.setFlagColor(binding.imgFlag, flagColor)
            //endregion

            binding.tvPercent.visibility = View.GONE
        }
        /*Learning Result*/
        mLearningResult?.let {
            //region --Percent
            val percent = it.percent?.let { pct ->
                pct.roundToInt()
            } ?: 0
            //endregion
            //region --Color
            val color: String = ProgressUtils.getColor(dataManager, it.status ?: 0)
            //endregion
            //region --Progress
            binding.tvProgress.text = dict.getDict(it.status_label!!)
            // Unlike the other branches, this one uses status_label with !!, so a null label
            // throws instead of falling back to the "" key. The colour string from getColor is
            // applied directly to the views here, and Color.parseColor throws
            // IllegalArgumentException if the string cannot be parsed.
            binding.tvProgress.setTextColorExt(color)
            //endregion
            //region --Flag
            binding.imgFlag.setColorFilter(
                Color.parseColor(color)
            )
            //endregion
            //region --Percent
            binding.tvPercent?.let { textView ->
                textView.text = String.format("%d%%", percent)
                // The percent text is written as an integer followed by a literal percent sign, so
                // 67 becomes "67%", and it takes the status colour.
                textView.setTextColorExt(color)
            }
            //endregion
            //region --Progress Bar
            (binding.progressBar?.progressDrawable as LayerDrawable).getDrawable(1)
                .setColorFilter(
                    Color.parseColor(
                        color
                    ),
                    PorterDuff.Mode.SRC_IN
                )
            // The layer at index 1 of the progress drawable is the one tinted above, and the bar
            // is then set to the rounded percent. After this, the completed line is built from the
            // dictionary texts for "you_completed" and "out_of", the completed count, and the
            // "items" text chosen through messageChoice for the total. Null counts show as 0.
            binding.progressBar.progress = percent
            //endregion
            //region --Completed
            binding.tvCompleted.text = String.format(
                "%s %d %s %s",
                dict.getDict("you_completed"),
                it.count_completed ?: 0,
                dict.getDict("out_of"),
                MessageFormatHelper.messageChoice(
                    dict.getDict("items"),
                    it.count_total ?: 0
                )
            )
            //endregion
        }
    }

    /**
     * from() is the only construction path that inflates the row layout. Adapters pass it the
     * parent and the single item for this row.
     */
    companion object {
        /**
         * All item parameters default to null, so a caller names only the one item it has, for
         * example from(parent, mCourse = course).
         */
        fun from(
            parent: ViewGroup,
            mClasses: Classes? = null,
            mCourse: Course? = null,
            mOnboard: Onboard? = null,
            mLearningPath: LearningPath? = null,
            mActivity: Activity? = null,
            mPublicLearning: PublicLearning? = null,
            mLearningResult: LearningResult? = null
        ): InProgressViewHolder {
            // The inflater is taken from the parent's context so that the row picks up the
            // parent's theme and resources.
            val layoutInflater = LayoutInflater.from(parent.context)
            // attachToRoot is false because RecyclerView adds item views to the parent itself.
            // Attaching here would add the view twice and make RecyclerView throw.
            val binding =
                VhEnrollProgressBinding.inflate(layoutInflater, parent, false)
            // The items are forwarded in constructor order, which is also the order in which
            // setView() evaluates them.
            return InProgressViewHolder(
                binding,
                mClasses,
                mCourse,
                mOnboard,
                mLearningPath,
                mActivity,
                mPublicLearning,
                mLearningResult
            )
        }
    }
}
