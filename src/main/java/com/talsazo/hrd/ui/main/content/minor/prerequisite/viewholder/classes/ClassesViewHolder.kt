/*
 * Renders one prerequisite entry, a Dependency, as a list row and sends taps on that row to a
 * ClassesDependencyListener. The row has a name, a content-code badge, a progress label, and
 * either a lock or an arrow. There are two binding paths. bind keys its choices on the
 * dependency's own content_type. bindClassesFromProgram keys them on content.content_type, puts a
 * bullet before the name, always uses a blue badge and handles fewer progress types. Both paths
 * run in the same order: text and badge, then progress, then the is_display override of lock and
 * arrow, then a fresh click listener that captures the bound Dependency. ConfigStore, Dictionary
 * and DataManager come from Koin.
 */
package com.talsazo.hrd.ui.main.content.minor.prerequisite.viewholder.classes

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import app.content.ContentConfig
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.dependency.Dependency
import com.talsazo.hrd.databinding.VhDependencyClassesItemBinding
import com.talsazo.hrd.extension.setColorStrokeGradientDrawableExt
import com.talsazo.hrd.helper.ProgressStatus
import com.talsazo.hrd.util.ContentUtils
import com.talsazo.hrd.util.ProgressUtils
import dictionary.Dictionary
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import kotlin.math.roundToInt

/**
 * One instance is reused across many rows. Each bind call sets visibility explicitly in both
 * directions wherever it can, so a previous item's state does not carry over.
 */
class ClassesViewHolder(
    val binding: VhDependencyClassesItemBinding,
    private val listener: ClassesDependencyListener
) : RecyclerView.ViewHolder(binding.root), KoinComponent {

    /**
     * Koin's inject() delegates resolve lazily, on first access. A holder that is never bound
     * never looks these up.
     */
    private val pref: ConfigStore by inject()
    private val dict: Dictionary by inject()
    private val dataManager: DataManager by inject()

    companion object {

        // Factory for the adapter's onCreateViewHolder. It inflates the row layout from the
        // parent's context.
        fun from(
            parent: ViewGroup,
            listener: ClassesDependencyListener
        ): ClassesViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            // attachToRoot is false because RecyclerView adds the view itself. Attaching it here
            // would give the view a parent twice.
            val binding = VhDependencyClassesItemBinding.inflate(layoutInflater, parent, false)
            return ClassesViewHolder(binding, listener)
        }
    }

    /**
     * Fills the row for a general dependency list. A null content or content_type throws
     * NullPointerException through the !! operators. After those checks, later reads of content
     * and content_type use the smart-cast non-null values.
     */
    fun bind(mDependency: Dependency) {
        binding.tvName.text = mDependency.content!!.name
        itemView.context.resources.getString(R.color.colorOther01)
        binding.tvContentId.text = mDependency.content.code

        // Codes in the learning-material group get a fixed blue text, stroke and badge background.
        // Every other code gets one colour from ContentUtils for text and stroke. A null code
        // becomes an empty string before that lookup.
        if (ContentConfig.CONTENT_CODE_GROUP_LEARNING_MATERIAL.contains(mDependency.content_type!!.code)) {
            binding.tvContentId.setTextColorExt(R.color.colorBlue01)
            binding.viewContentId.setColorStrokeGradientDrawableExt(
                2,
                R.color.colorBlue01
            )
            binding.bgContentId.setBackgroundColorExt(R.color.colorBlue09)
        } else {
            val colorSoup =
                ContentUtils.getContentColor(pref, mDependency.content_type.code.orEmpty())

            binding.tvContentId.setTextColorExt(colorSoup)
            binding.viewContentId.setColorStrokeGradientDrawableExt(2, colorSoup)
        }

        // A null or empty code hides the whole badge container, whichever colours were applied
        // above.
        if (mDependency.content.code.isNullOrEmpty()) {
            binding.layoutId.visibility = View.GONE
        } else {
            binding.layoutId.visibility = View.VISIBLE
        }

        binding.iconArrowRight.setColorFilter(
            ContextCompat.getColor(
                itemView.context,
                R.color.colorOther01
            )
        )

        // No progress object leads to the dictionary's "unenroll" label. Only onboarding content
        // is shown locked in that case. All other types keep the arrow.
        if (mDependency.progress == null) {
            binding.tvProgress.text = dict.getDict("unenroll")

            if (mDependency.content_type.code == "onboard.onboard") {
                binding.iconLock.setColorFilter(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.colorOther01
                    )
                )
                binding.layoutLocked.visibility = View.VISIBLE
                binding.iconArrowRight.visibility = View.GONE
            } else {
                binding.layoutLocked.visibility = View.GONE
                binding.iconArrowRight.visibility = View.VISIBLE
            }
        } else {
            // With progress present, the row starts unlocked. The is_display block further down
            // can still lock it.
            binding.layoutLocked.visibility = View.GONE
            binding.iconArrowRight.visibility = View.VISIBLE

            // Types not listed here show no progress text.
            when (mDependency.content_type.code) {
                "onboard.onboard",
                "course.course",
                "learning_path.learningpath",
                "activity.activity" -> {
                    // The percent passed here is the server percent truncated by toInt, so 66.9
                    // shows as 66. A null percent throws here.
                    val mProgressStatus = ProgressStatus(
                        context = itemView.context,
                        mDataManager = dataManager,
                        progress = mDependency.progress,
                        countItemComplete = mDependency.progress.count_material_complete,
                        countItem = mDependency.progress.count_material
                    )
                    mProgressStatus.setProgressDependency(
                        tvProgress = binding.tvProgress,
                        percent = mDependency.progress.percent!!.toInt()
                    )
                }
                "event.event" -> {
                    // The event percent comes from ProgressStatus, not from the server percent.
                    // The two counts are summed with nulls treated as 0. For example, check-ins 2,
                    // submitted surveys 1 and passed exams null give complete 3. Check-in total 3,
                    // submitted surveys 1, submitted exams 1, unsubmitted surveys 0 and
                    // unsubmitted exams 2 give a total of 7. Submitted surveys are counted in both
                    // sums.
                    val mProgressStatus = ProgressStatus(
                        context = itemView.context,
                        mDataManager = dataManager,
                        progress = mDependency.progress,
                        countItemComplete = (mDependency.progress.user_check_in
                            ?: 0) + (mDependency.progress.count_submit_survey_required ?: 0) + (mDependency.progress.count_pass_exam_required
                            ?: 0),
                        countItem = (mDependency.progress.count_check_in
                            ?: 0) + (mDependency.progress.count_submit_survey_required ?: 0) + (mDependency.progress.count_submit_exam_required
                            ?: 0) + (mDependency.progress.count_unsubmit_survey_required
                            ?: 0) + (mDependency.progress.count_unsubmit_exam_required ?: 0),
                    )
                    mProgressStatus.setProgressDependency(
                        tvProgress = binding.tvProgress,
                        percent = mProgressStatus.progressPercent
                    )
                }
                "exam.exam" -> {
                    // For exams, the label and colour come from ProgressStatus. The percent shown
                    // depends only on progress.status.
                    val mProgressStatus = ProgressStatus(
                        context = itemView.context,
                        mDataManager = dataManager,
                        progress = mDependency.progress,
                        countItemComplete = mDependency.progress.count_material_complete,
                        countItem = mDependency.progress.count_material
                    )
                    binding.tvProgress.setTextColorExt(mProgressStatus.progressColor)
                    // Status 0 forces "label 0%". Status 21, -5 or -2 shows the percent computed
                    // by ProgressStatus. Any other status, including null, forces "label 100%".
                    when (mDependency.progress.status) {
                        0 -> {
                            binding.tvProgress.text =
                                "%s %d%%".format(
                                    mProgressStatus.progressStatus,
                                    0
                                )
                        }
                        21, -5, -2 -> {
                            binding.tvProgress.text =
                                "%s %d%%".format(
                                    mProgressStatus.progressStatus,
                                    mProgressStatus.progressPercent
                                )
                        }
                        else -> {
                            binding.tvProgress.text =
                                "%s %d%%".format(
                                    mProgressStatus.progressStatus,
                                    100
                                )
                        }
                    }
                }
                "material.pdf",
                "material.article",
                "video.external",
                "audio.audio",
                "video.video",
                "survey.survey",
                "event_program.eventprogram" -> {
                    // For these types, the colour comes from ProgressUtils keyed on status, with
                    // null treated as 0. The label is the dictionary entry for status_label.
                    binding.tvProgress.setTextColorExt(
                        ProgressUtils.getColor(
                            pref,
                            mDependency.progress.status ?: 0
                        )
                    )

                    // Both branches build the same "label N%" text. N is the server percent
                    // rounded to the nearest integer, so 66.6 gives 67, and null gives 0.
                    when (mDependency.progress.status) {
                        21, -5, -2 -> {
                            binding.tvProgress.text =
                                "%s %d%%".format(
                                    dict.getDict(mDependency.progress.status_label.orEmpty()),
                                    (mDependency.progress.percent ?: 0f).roundToInt()
                                )
                        }
                        else -> {
                            binding.tvProgress.text =
                                "%s %d%%".format(
                                    dict.getDict(mDependency.progress.status_label.orEmpty()),
                                    (mDependency.progress.percent ?: 0f).roundToInt()
                                )
                        }
                    }
                }
                else -> {
                    // Clearing the text keeps a recycled row from showing another item's progress.
                    binding.tvProgress.text = ""
                }
            }
        }

        // Runs after the progress block, so a non-null is_display overrides the lock and arrow
        // chosen there. True always unlocks, even unenrolled onboarding. False always locks. Null
        // keeps the earlier choice.
        mDependency.content.is_display?.let { isDisplay ->
            if (isDisplay) {
                binding.layoutLocked.visibility = View.GONE
                binding.iconArrowRight.visibility = View.VISIBLE
            } else {
                binding.iconLock.setColorFilter(
                    ContextCompat.getColor(itemView.context, R.color.colorOther01)
                )
                binding.layoutLocked.visibility = View.VISIBLE
                binding.iconArrowRight.visibility = View.GONE
            }
        }

        // A new listener replaces the old one on every bind, so each tap acts on the Dependency
        // bound last.
        itemView.setOnClickListener {
            if (mDependency.progress == null) { // Belum mendaftar program terkait sehingga Progress = null
                // When the user is unenrolled, only the listed types navigate. Onboarding and
                // survey are not among them, and neither is any type outside the list. is_display
                // must be exactly true, so null blocks the tap just as false does.
                if (mDependency.content.is_display == true) {
                    when (mDependency.content_type.code) {
                        "material.pdf",
                        "material.article",
                        "event.event",
                        "audio.audio",
                        "exam.exam",
                        "video.video",
                        "course.course",
                        "external_training.externaltraining",
                        "learning_path.learningpath",
                        "activity.activity",
                        "event_program.eventprogram" -> startActivity(mDependency)
                    }
                }
            } else {
                // When the user is enrolled, any type navigates as long as is_display is true.
                if (mDependency.content.is_display == true) {
                    startActivity(mDependency)
                }
            }
        }
    }

    /**
     * Variant for classes listed inside a program. Its content type is read from
     * content.content_type rather than from the dependency. As in bind, a null content or content
     * type throws.
     */
    fun bindClassesFromProgram(mDependency: Dependency) {
        // The name gets a "• " prefix, so "Intro" shows as "• Intro".
        binding.tvName.text = "%s %s".format("•", mDependency.content!!.name)
        itemView.context.resources.getString(R.color.colorOther01)

        when (mDependency.content.content_type!!.code) {
            "onboard.onboard" -> dataManager.getContentOnboardColor()
            "course.course" -> dataManager.getContentCourseColor()
            "learning_path.learningpath" -> dataManager.getContentLearningPathColor()
            "event.event" -> dataManager.getContentEventColor()
            "exam.exam" -> dataManager.getContentExamColor()
            "survey.survey" -> dataManager.getContentSurveyColor()
            "activity.activity" -> dataManager.getContentActivityColor()
            "event_program.eventprogram" -> dataManager.getContentEventColor()
        }

        // Unlike bind, the badge is always blue here, whatever the content type.
        binding.tvContentId.text = mDependency.content.code
        binding.tvContentId.setTextColorExt(R.color.colorBlue01)
        binding.viewContentId.setColorStrokeGradientDrawableExt(2, R.color.colorBlue01)
        binding.bgContentId.setBackgroundColorExt(R.color.colorBlue09)

        if (mDependency.content.code.isNullOrEmpty()) {
            binding.layoutId.visibility = View.GONE
        } else {
            binding.layoutId.visibility = View.VISIBLE
        }

        binding.iconArrowRight.setColorFilter(
            ContextCompat.getColor(
                itemView.context,
                R.color.colorOther01
            )
        )

        // Unenrolled rows get the "unenroll" label. Onboarding is locked here. No other type gets
        // lock or arrow visibility set in this branch.
        if (mDependency.progress == null) {
            binding.tvProgress.text = dict.getDict("unenroll")

            if (mDependency.content.content_type.code == "onboard.onboard") {
                binding.iconLock.setColorFilter(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.colorOther01
                    )
                )
                binding.layoutLocked.visibility = View.VISIBLE
                binding.iconArrowRight.visibility = View.GONE
            }
        } else {
            binding.layoutLocked.visibility = View.GONE
            binding.iconArrowRight.visibility = View.VISIBLE

            // Only onboarding, course, learning path, activity, event, exam, survey and event
            // program set progress text. Any other type keeps whatever text and colour the view
            // already had.
            when (mDependency.content.content_type.code) {
                "onboard.onboard",
                "course.course",
                "learning_path.learningpath",
                "activity.activity" -> {
                    val mProgressStatus = ProgressStatus(
                        context = itemView.context,
                        mDataManager = dataManager,
                        progress = mDependency.progress,
                        countItemComplete = mDependency.progress.count_material_complete,
                        countItem = mDependency.progress.count_material
                    )
                    mProgressStatus.setProgressDependency(
                        tvProgress = binding.tvProgress,
                        percent = mDependency.progress.percent!!.toInt()
                    )
                }
                "event.event" -> {
                    // Same summed counts as the event case in bind. ProgressStatus derives both
                    // the percent and the label from them.
                    val mProgressStatus = ProgressStatus(
                        context = itemView.context,
                        mDataManager = dataManager,
                        progress = mDependency.progress,
                        countItemComplete = (mDependency.progress.user_check_in
                            ?: 0) + (mDependency.progress.count_submit_survey_required ?: 0) + (mDependency.progress.count_pass_exam_required
                            ?: 0),
                        countItem = (mDependency.progress.count_check_in
                            ?: 0) + (mDependency.progress.count_submit_survey_required ?: 0) + (mDependency.progress.count_submit_exam_required
                            ?: 0) + (mDependency.progress.count_unsubmit_survey_required
                            ?: 0) + (mDependency.progress.count_unsubmit_exam_required ?: 0),
                    )
                    mProgressStatus.setProgressDependency(
                        tvProgress = binding.tvProgress,
                        percent = mProgressStatus.progressPercent
                    )
                }
                "exam.exam" -> {
                    // Same status mapping as in bind: 0 gives 0%, status 21, -5 or -2 gives the
                    // computed percent, and any other status gives 100%.
                    val mProgressStatus = ProgressStatus(
                        context = itemView.context,
                        mDataManager = dataManager,
                        progress = mDependency.progress,
                        countItemComplete = mDependency.progress.count_material_complete,
                        countItem = mDependency.progress.count_material
                    )
                    binding.tvProgress.setTextColorExt(mProgressStatus.progressColor)
                    when (mDependency.progress.status) {
                        0 -> {
                            binding.tvProgress.text =
                                "%s %d%%".format(
                                    mProgressStatus.progressStatus,
                                    0
                                )
                        }
                        21, -5, -2 -> {
                            binding.tvProgress.text =
                                "%s %d%%".format(
                                    mProgressStatus.progressStatus,
                                    mProgressStatus.progressPercent
                                )
                        }
                        else -> {
                            binding.tvProgress.text =
                                "%s %d%%".format(
                                    mProgressStatus.progressStatus,
                                    100
                                )
                        }
                    }
                }
                "survey.survey",
                "event_program.eventprogram" -> {
                    // Survey and event program rows are coloured by ProgressUtils from status and
                    // show the dictionary status label with the rounded server percent.
                    binding.tvProgress.setTextColorExt(
                        ProgressUtils.getColor(
                            pref,
                            mDependency.progress.status ?: 0
                        )
                    )

                    when (mDependency.progress.status) {
                        21, -5, -2 -> {
                            binding.tvProgress.text =
                                "%s %d%%".format(
                                    dict.getDict(mDependency.progress.status_label.orEmpty()),
                                    (mDependency.progress.percent ?: 0f).roundToInt()
                                )
                        }
                        else -> {
                            binding.tvProgress.text =
                                "%s %d%%".format(
                                    dict.getDict(mDependency.progress.status_label.orEmpty()),
                                    (mDependency.progress.percent ?: 0f).roundToInt()
                                )
                        }
                    }
                }
            }
        }

        // As in bind, a non-null is_display has the final say over the lock and arrow.
        mDependency.content.is_display?.let { isDisplay ->
            if (isDisplay) {
                binding.layoutLocked.visibility = View.GONE
                binding.iconArrowRight.visibility = View.VISIBLE
            } else {
                binding.iconLock.setColorFilter(
                    ContextCompat.getColor(itemView.context, R.color.colorOther01)
                )
                binding.layoutLocked.visibility = View.VISIBLE
                binding.iconArrowRight.visibility = View.GONE
            }
        }

        // Replaces any earlier listener. Navigation needs is_display to be exactly true.
        itemView.setOnClickListener {
            if (mDependency.progress == null) { // Belum mendaftar program terkait sehingga Progress = null
                if (mDependency.content.is_display == true) {
                    // This unenrolled allow-list is narrower than bind's. It has no pdf, article,
                    // audio or video entries, so those rows ignore taps until progress exists.
                    when (mDependency.content.content_type.code) {
                        "event.event",
                        "exam.exam",
                        "course.course",
                        "external_training.externaltraining",
                        "learning_path.learningpath",
                        "activity.activity",
                        "event_program.eventprogram" -> startActivity(mDependency)
                    }
                }
            } else {
                if (mDependency.content.is_display == true) {
                    startActivity(mDependency)
                }
            }
        }
    }

    /**
     * Both bind paths route their taps through this method. Navigation itself is left to the
     * listener the adapter supplied.
     */
    fun startActivity(mDependency: Dependency) {
        listener.navigateToOpenClasses(mDependency)
    }
}
