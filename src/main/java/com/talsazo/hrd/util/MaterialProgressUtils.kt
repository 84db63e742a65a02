/*
 * Draws a learning-material slot's progress state into one of two row layouts: a course or class
 * row, or an onboarding or learning-path row. Callers go through setMaterialType, which passes the
 * slot to the matching status checker. Each checker reads the slot's progress status and content
 * type code. It then calls setShowIconStatusAndLayoutProgress to show either a status icon or a
 * pie-progress block, and sets the icon, the percent text and an optional dictionary description
 * from DataManager. One PieProgressDrawableCustom is built in the constructor and reused by every
 * call, so any branch that doesn't set a level keeps the level from an earlier call.
 */
package com.talsazo.hrd.util

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.talsazo.core.utils.extension.setImageTintListResExt
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.custom.view.PieProgressDrawableCustom
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.material.Slot
import com.talsazo.hrd.databinding.VhOnboardChildBinding
import com.talsazo.hrd.databinding.VhSlotChildBinding
import com.talsazo.hrd.extension.setImageDrawableExt

/**
 * Both bindings are optional. A call only touches the binding that matches the type passed to
 * setMaterialType, so a null binding turns that type into a no-op.
 */
class MaterialProgressUtils(
    val context: Context,
    val vhSlotChildBinding: VhSlotChildBinding? = null,
    val vhOnboardChildBinding: VhOnboardChildBinding? = null,
    val mDataManager: DataManager
) {

    /**
     * Type codes accepted by setMaterialType and setShowIconStatusAndLayoutProgress. Any other
     * value matches no branch and changes nothing.
     */
    companion object {
        const val COURSE_OR_CLASSES = 1
        const val ONBOARD_OR_LEARNINGPATH = 2
    }

    /**
     * The cast runs at construction, so passing a Context that is not an Activity throws
     * ClassCastException before any view is touched.
     */
    private var activity: Activity = context as Activity
    /**
     * Assigned once by setPieProgressDrawable from init. The init block sits after this
     * declaration, so the property exists when init assigns it.
     */
    private lateinit var mPieProgressDrawableCustom: PieProgressDrawableCustom

    init {
        setPieProgressDrawable()
    }


    /**
     * Does nothing when vhSlotChildBinding is null. The description is hidden and the percent is
     * shown first, so state left by an earlier call on the same binding doesn't carry into this
     * one. Every branch that reads content_type uses !!, so a slot with null content or a null
     * content_type throws here.
     */
    private fun checkStatusCourseAndClasses(mSlot: Slot) {
        vhSlotChildBinding?.apply {

            tvDescProgress.visibility = View.GONE
            tvPercent.visibility = View.VISIBLE

            // A null progress or status matches none of the CourseSlotStatus values and falls to
            // the final else.
            when (mSlot.progress?.status) {
                CourseSlotStatus.FAIL.value -> {

                    setShowIconStatusAndLayoutProgress(COURSE_OR_CLASSES, true)
                    iconStatus.setImageDrawableExt(R.drawable.ic_complete_failed)
                    // An exam with submissions left that has not expired can be retaken
                    if (mSlot.content?.content_type!!.code == "exam.exam"
                        && mSlot.progress.count_submit != mSlot.progress.max_submit
                        && !mSlot.progress.is_expired
                    ) {

                        // In the retake case the failed icon drawn just above is replaced by
                        // ic_status tinted blue. The "retest" label gets the color
                        // ProgressUtils.getColor returns for the FAIL status.
                        iconStatus.setImageDrawableExt(R.drawable.ic_status)
                        iconStatus.setImageTintListResExt(R.color.text_color_blue_800)

                        tvDescProgress.visibility = View.VISIBLE
                        tvDescProgress.text = mDataManager.getDict("retest")
                        tvDescProgress.setTextColorExt(
                            ProgressUtils.getColor(
                                mDataManager,
                                mSlot.progress.status!!
                            )
                        )
                    }
                }

                // Only the icon drawable is set here, with no tint call, and the description stays
                // hidden from the reset above.
                CourseSlotStatus.EXPIRED.value -> {
                    setShowIconStatusAndLayoutProgress(COURSE_OR_CLASSES, true)
                    iconStatus.setImageDrawableExt(R.drawable.ic_status)

                }

                CourseSlotStatus.NOT_START.value -> {
                    // The level is set before the drawable is attached, so the pie shows empty.
                    // For SCORM content the "0%" text is then hidden, but the empty pie stays
                    // visible.
                    mPieProgressDrawableCustom.setLevel(0.0f)

                    setShowIconStatusAndLayoutProgress(COURSE_OR_CLASSES, false)
                    progressPercent.setImageDrawable(mPieProgressDrawableCustom)

                    tvPercent.text = String.format("%d%%", 0)

                    when (mSlot.content?.content_type?.code) {
                        "scorm.scorm" -> {
                            tvPercent.visibility = View.GONE
                        }
                    }
                }

                CourseSlotStatus.IN_PROGRESS.value -> {

                    setShowIconStatusAndLayoutProgress(COURSE_OR_CLASSES, false)
                    progressPercent.setImageDrawable(mPieProgressDrawableCustom)
                    when (mSlot.content?.content_type!!.code) {
                        "exam.exam" -> {
                            // For exams this second call flips the row back to icon mode, so the
                            // pie attached just above ends up hidden and its level is not updated.
                            setShowIconStatusAndLayoutProgress(COURSE_OR_CLASSES, true)
                            iconStatus.setImageDrawableExt(R.drawable.slot_ic_quiz)
                            iconStatus.setImageTintListResExt(R.color.text_color_blue_800)
                        }

                        "scorm.scorm" -> {
                            tvPercent.visibility = View.GONE
                            // SCORM content shows a full pie whatever its percent, with no text
                            // beside it.
                            mPieProgressDrawableCustom.setLevel(100.0f)
                        }

                        else -> {
                            // A null percent shows as "0%". toInt truncates, so 66.7
                            // shows as "66%".
                            mPieProgressDrawableCustom.setLevel(mSlot.progress.percent ?: 0f)
                            tvPercent.text = String.format("%d%%", mSlot.progress.percent?.toInt() ?: 0)
                        }
                    }
                }

                // Verifying rows keep the progress layout and also show the "verifying" label,
                // colored per status by ProgressUtils.getColor. The content type then chooses
                // icon, full pie or percent, as in IN_PROGRESS.
                CourseSlotStatus.VERIFYING.value -> {
                    setShowIconStatusAndLayoutProgress(COURSE_OR_CLASSES, false)
                    progressPercent.setImageDrawable(mPieProgressDrawableCustom)

                    tvDescProgress.visibility = View.VISIBLE

                    tvDescProgress.text = mDataManager.getDict("verifying")
                    tvDescProgress.setTextColorExt(
                        ProgressUtils.getColor(
                            mDataManager,
                            mSlot.progress.status!!
                        )
                    )

                    when (mSlot.content?.content_type!!.code) {
                        "exam.exam" -> {
                            setShowIconStatusAndLayoutProgress(COURSE_OR_CLASSES, true)
                            iconStatus.setImageDrawableExt(R.drawable.ic_status)
                            iconStatus.setImageTintListResExt(R.color.text_color_blue_800)
                        }

                        "scorm.scorm" -> {
                            tvPercent.visibility = View.GONE
                            mPieProgressDrawableCustom.setLevel(100.0f)
                        }

                        else -> {
                            mPieProgressDrawableCustom.setLevel(mSlot.progress.percent ?: 0f)
                            tvPercent.text = String.format("%d%%", mSlot.progress.percent?.toInt() ?: 0)
                        }

                    }
                }

                // The icon stays ic_complete even when the "retest" label is shown. In the FAIL
                // branch the icon is swapped instead.
                CourseSlotStatus.COMPLETE.value -> {
                    setShowIconStatusAndLayoutProgress(COURSE_OR_CLASSES, true)
                    iconStatus.setImageDrawableExt(R.drawable.ic_complete)
                    if (mSlot.content?.content_type!!.code == "exam.exam"
                        && mSlot.progress.count_submit != mSlot.progress.max_submit && !mSlot.progress.is_expired
                    ) {
                        tvDescProgress.visibility = View.VISIBLE
                        tvDescProgress.setTextColorExt(
                            ProgressUtils.getColor(
                                mDataManager,
                                mSlot.progress.status!!
                            )
                        )
                        tvDescProgress.text = mDataManager.getDict("retest")
                    }
                }

                else -> {

                    // Reached only when the status matched no CourseSlotStatus case above,
                    // including a null status or null progress. Safe calls on progress keep this
                    // path from throwing on a missing progress.
                    when (mSlot.progress?.status) {
                        // Status 300 is drawn like a completed slot, using ic_complete tinted with
                        // ic_proceed_background.
                        300 -> {

                            setShowIconStatusAndLayoutProgress(COURSE_OR_CLASSES, true)
                            iconStatus.setImageDrawableExt(R.drawable.ic_complete)
                            iconStatus.setImageTintListResExt(R.color.ic_proceed_background)

                        }

                        else -> {

                            setShowIconStatusAndLayoutProgress(COURSE_OR_CLASSES, false)
                            progressPercent.setImageDrawable(mPieProgressDrawableCustom)

                            when (mSlot.content?.content_type!!.code) {
                                "exam.exam" -> {
                                    // An exam in an unmatched status always shows an empty pie and
                                    // "0%", whatever its percent holds.
                                    mPieProgressDrawableCustom.setLevel(0.0f)
                                    tvPercent.text = String.format("%d%%", 0)
                                }

                                else -> {
                                    // This assigns the Int level property instead of calling the
                                    // Float setLevel used elsewhere. The fraction is dropped
                                    // before the drawable sees it, so a percent of 66.7 arrives as
                                    // 66.
                                    mPieProgressDrawableCustom.level =
                                        mSlot.progress?.percent?.toInt() ?: 0
                                    tvPercent.text =
                                        String.format("%d%%", mSlot.progress?.percent?.toInt() ?: 0)
                                }
                            }

                        }
                    }

                }
            }
        }
    }


    /**
     * Follows the course checker on the onboarding binding, with these differences:
     * tvPercentOnboard's visibility is never reset, there are no SCORM cases and no status-300
     * case, and label colors are fixed resources rather than ProgressUtils.getColor. Does nothing
     * when vhOnboardChildBinding is null.
     */
    private fun checkStatusOnboardAndLearningPath(mSlot: Slot) {
        vhOnboardChildBinding?.apply {

            tvDescProgressOnboard.visibility = View.GONE

            when (mSlot.progress?.status) {
                CourseSlotStatus.FAIL.value -> {
                    setShowIconStatusAndLayoutProgress(ONBOARD_OR_LEARNINGPATH, true)
                    iconStatusOnboard.setImageDrawableExt(R.drawable.ic_complete_failed)
                    if (mSlot.content?.content_type!!.code == "exam.exam" && mSlot.progress.count_submit != mSlot.progress.max_submit && !mSlot.progress.is_expired) {
                        iconStatusOnboard.setImageDrawableExt(R.drawable.ic_status)
                        iconStatusOnboard.setImageTintListResExt(R.color.text_color_blue_800)
                        tvDescProgressOnboard.visibility = View.VISIBLE
                        tvDescProgressOnboard.text = mDataManager.getDict("retest")
                        // The "retest" label here is always text_color_blue_800. The COMPLETE
                        // branch uses text_color_300 for the same label.
                        tvDescProgressOnboard.setTextColorExt(R.color.text_color_blue_800)
                    }
                }

                CourseSlotStatus.EXPIRED.value -> {
                    setShowIconStatusAndLayoutProgress(ONBOARD_OR_LEARNINGPATH, true)
                    iconStatusOnboard.setImageDrawableExt(R.drawable.ic_status)
                }

                CourseSlotStatus.NOT_START.value -> {

                    mPieProgressDrawableCustom.setLevel(0.0f)

                    setShowIconStatusAndLayoutProgress(ONBOARD_OR_LEARNINGPATH, false)
                    progressPercentOnboard.setImageDrawable(mPieProgressDrawableCustom)

                    tvPercentOnboard.text = String.format("%d%%", 0)
                }

                CourseSlotStatus.IN_PROGRESS.value -> {

                    setShowIconStatusAndLayoutProgress(ONBOARD_OR_LEARNINGPATH, false)
                    progressPercentOnboard.setImageDrawable(mPieProgressDrawableCustom)

                    // content is dereferenced with !!, so a slot with null content throws here as
                    // well as one with a null content_type.
                    if (mSlot.content!!.content_type!!.code == "exam.exam") {
                        setShowIconStatusAndLayoutProgress(ONBOARD_OR_LEARNINGPATH, true)
                        iconStatusOnboard.setImageDrawableExt(R.drawable.slot_ic_quiz)
                        iconStatusOnboard.setImageTintListResExt(R.color.text_color_blue_800)
                    } else {
                        // A null percent shows as "0%".
                        mPieProgressDrawableCustom.setLevel(mSlot.progress.percent ?: 0f)
                        tvPercentOnboard.text =
                            String.format("%d%%", mSlot.progress.percent?.toInt() ?: 0)
                    }
                }

                CourseSlotStatus.VERIFYING.value -> {
                    setShowIconStatusAndLayoutProgress(ONBOARD_OR_LEARNINGPATH, false)
                    progressPercentOnboard.setImageDrawable(mPieProgressDrawableCustom)

                    tvDescProgressOnboard.visibility = View.VISIBLE
                    tvDescProgressOnboard.text = mDataManager.getDict("verifying")
                    // The verifying label has a fixed blue color, whatever the status.
                    tvDescProgressOnboard.setTextColorExt(R.color.text_color_blue_800)

                    if (mSlot.content!!.content_type!!.code == "exam.exam") {
                        setShowIconStatusAndLayoutProgress(ONBOARD_OR_LEARNINGPATH, true)
                        iconStatusOnboard.setImageDrawableExt(R.drawable.ic_status)
                        iconStatusOnboard.setImageTintListResExt(R.color.text_color_blue_800)
                    } else {
                        mPieProgressDrawableCustom.setLevel(mSlot.progress.percent ?: 0f)
                        tvPercentOnboard.text =
                            String.format("%d%%", mSlot.progress.percent?.toInt() ?: 0)
                    }
                }

                CourseSlotStatus.COMPLETE.value -> {
                    setShowIconStatusAndLayoutProgress(ONBOARD_OR_LEARNINGPATH, true)
                    iconStatusOnboard.setImageDrawableExt(R.drawable.ic_complete)
                    if (mSlot.content?.content_type!!.code == "exam.exam" && mSlot.progress.count_submit != mSlot.progress.max_submit && !mSlot.progress.is_expired) {
                        tvDescProgressOnboard.visibility = View.VISIBLE
                        tvDescProgressOnboard.text = mDataManager.getDict("retest")
                        tvDescProgressOnboard.setTextColorExt(R.color.text_color_300)
                    }
                }

                else -> {

                    // Covers a null status and any status not listed above, always in pie mode.
                    // Exams show an empty pie and "0%". Other content uses the percent, defaulting
                    // to 0 when progress or percent is null.
                    setShowIconStatusAndLayoutProgress(ONBOARD_OR_LEARNINGPATH, false)
                    progressPercentOnboard.setImageDrawable(mPieProgressDrawableCustom)
                    if (mSlot.content?.content_type!!.code == "exam.exam") {
                        mPieProgressDrawableCustom.setLevel(0.0f)
                        tvPercentOnboard.text = String.format("%d%%", 0)
                    } else {
                        mPieProgressDrawableCustom.setLevel(mSlot.progress?.percent ?: 0.0f)
                        tvPercentOnboard.text = String.format("%d%%", mSlot.progress?.percent?.toInt() ?: 0)
                    }
                }
            }
        }
    }

    /**
     * Runs once from init, so the foreground (text_color_blue_800) and background
     * (background_failed_status) colors are fixed for the life of this instance.
     */
    private fun setPieProgressDrawable() {
        mPieProgressDrawableCustom = PieProgressDrawableCustom()
        mPieProgressDrawableCustom.setColor(
            ContextCompat.getColor(
                context,
                R.color.text_color_blue_800
            )
        )
        mPieProgressDrawableCustom.setColorBG(
            ContextCompat.getColor(
                context,
                R.color.background_failed_status
            )
        )
    }

    /**
     * Keeps exactly one of the status icon and the progress layout visible in the chosen binding.
     * An unknown type or a null binding leaves both views as they were.
     */
    private fun setShowIconStatusAndLayoutProgress(type: Int, isShowIcon: Boolean) {
        when (type) {
            COURSE_OR_CLASSES -> vhSlotChildBinding?.apply {
                // true shows the icon and hides the percent pie; false does the reverse.
                if (isShowIcon) {
                    iconStatus.visibility = View.VISIBLE
                    layoutProgress.visibility = View.GONE
                } else {
                    iconStatus.visibility = View.GONE
                    layoutProgress.visibility = View.VISIBLE
                }
            }

            ONBOARD_OR_LEARNINGPATH -> vhOnboardChildBinding?.apply {

                if (isShowIcon) {
                    iconStatusOnboard.visibility = View.VISIBLE
                    layoutProgressOnboard.visibility = View.GONE
                } else {
                    iconStatusOnboard.visibility = View.GONE
                    layoutProgressOnboard.visibility = View.VISIBLE

                }
            }
        }
    }


    /**
     * The only public entry point. For example, setMaterialType(COURSE_OR_CLASSES, slot) with
     * vhSlotChildBinding null runs the course checker, which returns without changes. A type of 3
     * matches neither branch and changes nothing.
     */
    fun setMaterialType(type: Int, mSlot: Slot) {
        when (type) {
            COURSE_OR_CLASSES -> {
                checkStatusCourseAndClasses(mSlot)
            }

            ONBOARD_OR_LEARNINGPATH -> {
                checkStatusOnboardAndLearningPath(mSlot)
            }
        }
    }

}
