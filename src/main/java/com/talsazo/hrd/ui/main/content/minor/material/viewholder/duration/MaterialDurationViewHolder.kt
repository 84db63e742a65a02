/*
 * Fills the duration card of a material detail list with content counts, total time, time spent,
 * expiry date and days left, drawing on a Course, an Onboard or a LearningPath, any of which may
 * be null. The holder is built through the companion's from, and its init block calls setView
 * once, so the card is filled as soon as it is created. setView handles each section in a fixed
 * order: course, then onboard, then learning path. If more than one source is non-null and has
 * data for a view, the later block overwrites the earlier one's text, so the learning path wins
 * over the onboard, and the onboard wins over the course.
 */
package com.talsazo.hrd.ui.main.content.minor.material.viewholder.duration

import app.config.ConfigStore
import app.content.DisplayHelper
import dictionary.Dictionary
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.data.model.response.success.course.Course
import com.talsazo.hrd.data.model.response.success.learningpath.LearningPath
import com.talsazo.hrd.data.model.response.success.onboard.Onboard
import com.talsazo.hrd.databinding.ViewMaterialDurationBinding
import com.talsazo.hrd.helper.MessageFormatHelper.messageChoice
import com.talsazo.hrd.helper.MessageFormatHelper.messageChoiceNoShowNumber
import com.talsazo.hrd.util.DateTimeUtils
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.Locale

/**
 * The three model arguments are held for the holder's whole life, and setView reads only these,
 * not any bind-time argument, so the card shows whatever data the holder was built with.
 */
class MaterialDurationViewHolder(
    val binding: ViewMaterialDurationBinding,
    val mCourse: Course?,
    val mOnboard: Onboard?,
    val mLearningPath: LearningPath?
) : RecyclerView.ViewHolder(binding.root), KoinComponent {

    /**
     * Koin resolves this field lazily, on first access; setView reads it for colours, so Koin must
     * have a ConfigStore registered before the holder is built.
     */
    private val pref: ConfigStore by inject()
    /**
     * Source of every label string; each label passes through getDict keys such as "total",
     * "sections" and "day_left".
     */
    private val dict: Dictionary by inject()

    /**
     * setView runs during construction, so dict and pref are first resolved from inside the
     * constructor.
     */
    init {
        setView()
    }

    /**
     * Maps a content_count_list code to the dictionary pattern used for its plural label; any code
     * other than the three listed yields an empty pattern, which is still passed on to
     * messageChoice.
     */
    private fun getContentCodeChoice(code: String): String =
        when (code) {
            "course.course" -> dict.getDict("courses")
            "activity.activity" -> dict.getDict("activities")
            "exam.exam" -> dict.getDict("tests")
            else -> ""
        }

    /**
     * Public, so a caller can run it again; each pass sets only the views whose source data is
     * present, and leaves the rest as they were.
     */
    fun setView() {
        // Copies the properties into locals so the null checks below smart-cast them to non-null
        // types.
        val course = mCourse
        val onboard = mOnboard
        val learningPath = mLearningPath

        // set text (localization)
        binding.tvTotalTimeTitle.text = dict.getDict("total_time")
        binding.tvTimeSpendingTitle.text = dict.getDict("time_spending")
        binding.tvExpiryTitle.text = dict.getDict("expired_date")

        if (course != null) {
            // content count; a missing section list also shows the count
            if (course.section_list?.size != 0) {
                binding.tvContentCount.visibility = View.VISIBLE
                binding.tvContentCount.text = String.format(
                    "%s %s %s",
                    dict.getDict("total"),
                    messageChoice(
                        dict.getDict("sections"),
                        course.count_section
                    ).lowercase(Locale.ROOT),
                    messageChoice(
                        dict.getDict("materials"),
                        course.count_material
                    ).lowercase(Locale.ROOT)
                )
            }
            // When either required or optional counts are positive, this text replaces the one set
            // just above with the longer "with … and …" form. A null count counts as 0 in the
            // test, but it is passed as-is to messageChoice.
            if ((course.count_material_required ?: 0) > 0 || (course.count_material_optional
                    ?: 0) > 0
            ) {
                binding.tvContentCount.visibility = View.VISIBLE
                binding.tvContentCount.text = String.format(
                    "%s %s %s %s %s %s",
                    dict.getDict("total"),
                    messageChoice(
                        dict.getDict("sections"),
                        course.count_section
                    ).lowercase(Locale.ROOT),
                    dict.getDict("with"),
                    messageChoice(
                        dict.getDict("mandatory_materials"),
                        course.count_material_required
                    ).lowercase(Locale.ROOT),
                    dict.getDict("and"),
                    messageChoice(
                        dict.getDict("optional_materials"),
                        course.count_material_optional
                    ).lowercase(Locale.ROOT)
                )
            }

            // Check is access content
            if (course.is_access_content == true) {
                binding.layoutDurationTable.visibility = View.VISIBLE
            } else {
                binding.layoutDurationTable.visibility = View.GONE
            }
        }

        if (onboard != null) {
            // An empty content_count_list leaves tvContentCount untouched, possibly still holding
            // a course's text.
            if (onboard.content_count_list.isNotEmpty()) {
                binding.tvContentCount.visibility = View.VISIBLE
                val itemList = onboard.content_count_list
                // The trailing space in the pattern separates the section count from the "with"
                // phrase appended below.
                binding.tvContentCount.text = String.format(
                    "%s %s ",
                    dict.getDict("total"),
                    messageChoice(
                        dict.getDict("sections"),
                        onboard.count_section
                    ).lowercase(Locale.ROOT)
                )

                // Preparing addition text
                var addition = binding.tvContentCount.text as String
                // Entries with a count of 0 or less are dropped. For example, the list [course 2,
                // activity 0, exam 1] yields the text total, 3 sections, then "with" and the
                // courses(2) form, then ", " and the tests(1) form. If every count is 0, the text
                // is just the section part with its trailing space.
                val available = itemList.filter { it.count > 0 }
                val availableCount = available.size
                // The first kept entry gets the "with" prefix; each later one is joined with a
                // comma and a space.
                available.forEachIndexed { index, it ->
                    if (index == 0) {
                        addition += String.format(
                            "%s %s",
                            dict.getDict("with"),
                            messageChoice(
                                getContentCodeChoice(it.code),
                                it.count
                            ).lowercase(Locale.ROOT)
                        )
                    } else {
                        addition += String.format(
                            ", %s",
                            messageChoice(
                                getContentCodeChoice(it.code),
                                it.count
                            ).lowercase(Locale.ROOT)
                        )
                    }
                }
                binding.tvContentCount.text = addition
            }
        }

        if (learningPath != null) {
            // The learning path block repeats the onboard logic; it runs last, so its text
            // overrides both earlier sources.
            if (learningPath.content_count_list.isNotEmpty()) {
                binding.tvContentCount.visibility = View.VISIBLE
                val itemList = learningPath.content_count_list
                binding.tvContentCount.text = String.format(
                    "%s %s ",
                    dict.getDict("total"),
                    messageChoice(
                        dict.getDict("sections"),
                        learningPath.count_section
                    ).lowercase(Locale.ROOT)
                )

                // Preparing addition text
                var addition = binding.tvContentCount.text as String
                val available = itemList.filter { it.count > 0 }
                val availableCount = available.size
                available.forEachIndexed { index, it ->
                    if (index == 0) {
                        addition += String.format(
                            "%s %s",
                            dict.getDict("with"),
                            messageChoice(
                                getContentCodeChoice(it.code),
                                it.count
                            ).lowercase(Locale.ROOT)
                        )
                    } else {
                        addition += String.format(
                            ", %s",
                            messageChoice(
                                getContentCodeChoice(it.code),
                                it.count
                            ).lowercase(Locale.ROOT)
                        )
                    }
                }
                binding.tvContentCount.text = addition
            }
        }

        // Total time
        binding.iconTotalTime.setColorFilter(Color.parseColor(pref.globalColorPrimary))

        binding.tvTotalTimeTitle.setTextColorExt(pref.globalColorPrimary)

        if (course != null) {
            course.duration?.let {
                // The course duration is converted to Int before formatting; a null duration
                // leaves tvTotalTime with its layout text.
                binding.tvTotalTime.text = DateTimeUtils.setFullTimeDuration(it.toInt())
            }
        }

        if (onboard != null) {
            onboard.duration?.let {
                binding.tvTotalTime.text = DateTimeUtils.setFullTimeDuration(it.toInt())
            }
        }

        if (learningPath != null) {
            learningPath.duration?.let {
                // The learning path duration is passed straight to setFullTimeDuration with no
                // toInt call, unlike the course and onboard branches.
                binding.tvTotalTime.text = DateTimeUtils.setFullTimeDuration(it)
            }
        }

        // Time Spending
        binding.iconTimeSpending.setColorFilter(Color.parseColor(pref.globalColorPrimary))

        binding.tvTimeSpendingTitle.setTextColorExt(pref.globalColorPrimary)

        if (course != null) {
            // Time spent comes from transaction.progress.duration; a null at any step of the chain
            // leaves tvTimeSpending unchanged.
            course.transaction?.progress?.duration?.let {
                binding.tvTimeSpending.text = DateTimeUtils.setFullTimeDuration(it.toInt())
            }
        }

        if (onboard != null) {
            onboard.transaction?.progress?.duration?.let {
                binding.tvTimeSpending.text = DateTimeUtils.setFullTimeDuration(it.toInt())
            }
        }

        if (learningPath != null) {
            learningPath.transaction?.progress?.duration?.let {
                binding.tvTimeSpending.text = DateTimeUtils.setFullTimeDuration(it.toInt())
            }
        }

        // Expiry
        binding.iconExpiry.setColorFilter(Color.parseColor(pref.globalColorPrimary))

        binding.tvExpiryTitle.setTextColorExt(pref.globalColorPrimary)

        // With no transaction, tvExpiry keeps its layout text; a transaction with no end date
        // shows the "no_expiry" label instead.
        if (course != null) {
            course.transaction?.let {
                if (it.datetime_end == null) {
                    binding.tvExpiry.text = dict.getDict("no_expiry")
                } else {
                    // The ISO end timestamp is first parsed by isoDateTimeFormat, and its result
                    // is then formatted into the displayed date.
                    val end = DateTimeUtils.isoDateTimeFormat(it.datetime_end)
                    binding.tvExpiry.text = DateTimeUtils.convertDateFormatToDate(end)

                    // display helper
                    val displayHelper = DisplayHelper(itemView.context)

                    // Only the dated branch resizes the text. It reads size14 in pixels via
                    // getDimension, truncates it to Int, converts it with pxToDp and assigns the
                    // result to textSize, which TextView treats as scaled pixels.
                    binding.tvExpiry.textSize =
                        displayHelper.pxToDp(
                            itemView.context.resources.getDimension(
                                R.dimen.size14
                            ).toInt()
                        )
                            .toFloat()
                }
            }
        }

        if (onboard != null) {
            onboard.transaction?.let {
                if (it.datetime_end == null) {
                    binding.tvExpiry.text = dict.getDict("no_expiry")
                } else {
                    val end = DateTimeUtils.isoDateTimeFormat(it.datetime_end)
                    binding.tvExpiry.text = DateTimeUtils.convertDateFormatToDate(end)

                    // display helper
                    val displayHelper = DisplayHelper(itemView.context)

                    binding.tvExpiry.textSize =
                        displayHelper.pxToDp(
                            itemView.context.resources.getDimension(
                                R.dimen.size14
                            ).toInt()
                        )
                            .toFloat()
                }
            }
        }

        if (learningPath != null) {
            learningPath.transaction?.let {
                if (it.datetime_end == null) {
                    binding.tvExpiry.text = dict.getDict("no_expiry")
                } else {
                    val end = DateTimeUtils.isoDateTimeFormat(it.datetime_end)
                    binding.tvExpiry.text = DateTimeUtils.convertDateFormatToDate(end)

                    // display helper
                    val displayHelper = DisplayHelper(itemView.context)

                    binding.tvExpiry.textSize =
                        displayHelper.pxToDp(
                            itemView.context.resources.getDimension(
                                R.dimen.size14
                            ).toInt()
                        )
                            .toFloat()
                }
            }
        }

        // Day Left
        binding.iconDayLeft.setColorFilter(Color.parseColor(pref.globalColorPrimary))

        binding.tvDayLeftTitle.setTextColorExt(pref.globalColorPrimary)

        // The day-left view follows the same rules as expiry: a null transaction leaves both
        // day-left views unchanged.
        if (course != null) {
            course.transaction?.let {
                if (it.datetime_end == null) {
                    binding.tvDayLeft.text = dict.getDict("no_expiry")
                    // With no end date, the title is chosen with a count of 0, while the value
                    // view shows the "no_expiry" label.
                    binding.tvDayLeftTitle.text =
                        messageChoiceNoShowNumber(
                            dict.getDict("day_left"),
                            0
                        )
                } else {
                    val end = DateTimeUtils.isoDateTimeFormat(it.datetime_end)
                    // getDayLeft is called twice, once for the number and once for the title's
                    // plural choice, so both reflect the same end date. The title's call narrows
                    // the value with toInt.
                    binding.tvDayLeft.text = String.format("%d", DateTimeUtils.getDayLeft(end))
                    binding.tvDayLeftTitle.text =
                        messageChoiceNoShowNumber(
                            dict.getDict("day_left"),
                            DateTimeUtils.getDayLeft(end).toInt()
                        )
                }
            }
        }

        if (onboard != null) {
            onboard.transaction?.let {
                if (it.datetime_end == null) {
                    binding.tvDayLeft.text = dict.getDict("no_expiry")
                    binding.tvDayLeftTitle.text =
                        messageChoiceNoShowNumber(
                            dict.getDict("day_left"),
                            0
                        )
                } else {
                    val end = DateTimeUtils.isoDateTimeFormat(it.datetime_end)
                    binding.tvDayLeft.text = String.format("%d", DateTimeUtils.getDayLeft(end))
                    binding.tvDayLeftTitle.text =
                        messageChoiceNoShowNumber(
                            dict.getDict("day_left"),
                            DateTimeUtils.getDayLeft(end).toInt()
                        )
                }
            }
        }

        if (learningPath != null) {
            learningPath.transaction?.let {
                if (it.datetime_end == null) {
                    binding.tvDayLeft.text = dict.getDict("no_expiry")
                    binding.tvDayLeftTitle.text =
                        messageChoiceNoShowNumber(
                            dict.getDict("day_left"),
                            0
                        )
                } else {
                    val end = DateTimeUtils.isoDateTimeFormat(it.datetime_end)
                    binding.tvDayLeft.text = String.format("%d", DateTimeUtils.getDayLeft(end))
                    binding.tvDayLeftTitle.text =
                        messageChoiceNoShowNumber(
                            dict.getDict("day_left"),
                            DateTimeUtils.getDayLeft(end).toInt()
                        )
                }
            }
        }
    }

    companion object {
        /**
         * Inflates with attachToRoot false because RecyclerView attaches the item view itself; the
         * three models are passed straight to the constructor, whose init block then fills the
         * card.
         */
        fun from(
            parent: ViewGroup,
            mCourse: Course?,
            mOnboard: Onboard?,
            mLearningPath: LearningPath?
        ): MaterialDurationViewHolder =
            MaterialDurationViewHolder(
                ViewMaterialDurationBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                ), mCourse, mOnboard, mLearningPath
            )
    }
}
