/*
 * Shows a result or confirmation dialog whose whole content is chosen by a single PAGE value.
 * initView runs one setup step each for the icon, title, description, Lottie animation, buttons
 * and check-in date/time. Each step switches on page, and each writes only its own views.
 * Localized text comes from the injected Dictionary, and colors and profile language come from
 * ConfigStore. The confirm and cancel buttons report back through optional callbacks and then
 * dismiss the dialog.
 */
package com.talsazo.hrd.ui.main.dialog

import android.animation.Animator
import android.view.View
import com.airbnb.lottie.LottieTask
import com.talsazo.core.base.BaseBindingDialogFragment
import com.talsazo.core.utils.extension.display
import com.talsazo.core.utils.extension.setBackgroundTintListExt
import com.talsazo.core.utils.extension.setOnDelayClickable
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.databinding.DialogCongratsBinding
import com.talsazo.hrd.extension.gone
import com.talsazo.hrd.extension.visible
import app.content.ColorShade
import com.talsazo.hrd.util.ColorsUtils
import com.talsazo.hrd.util.DateTimeUtils
import com.airbnb.lottie.LottieCompositionFactory
import app.config.ConfigStore
import app.config.SemanticColor
import dictionary.Dictionary
import java.util.Calendar
import java.util.Locale
import org.koin.android.ext.android.inject

/**
 * The page value drives every view. The time value is read only by the four check-in/check-out
 * pages. confirmButtonClicked receives Unit as its argument. eventToChallengeClicked is invoked by
 * both buttons.
 */
class CongratsDialog(
    private val page: PAGE,
    private val time: String? = null,
    private val isCancel: Boolean = false,
    private val confirmButtonClicked: ((Unit) -> Unit)? = null,
    private val eventToChallengeClicked: (() -> Unit)? = null
) :
    BaseBindingDialogFragment<DialogCongratsBinding>() {
    /**
     * These are asset file names passed to LottieCompositionFactory.fromAsset. CLASS_COMPLETE
     * reuses COURSE_ANIMATION, and both test-failed pages share TEST_FAILED_ANIMATION.
     */
    companion object {
        private const val CLASSES_ANIMATION = "classes.lottie"
        private const val MATERIAL_ANIMATION = "material.lottie"
        private const val PATHWAY_ANIMATION = "pathway.lottie"
        private const val COURSE_ANIMATION = "course.lottie"
        private const val TEST_FAILED_ANIMATION = "test_failed.lottie"
    }

    /**
     * setupIcon, setupTitle and setupDesc are exhaustive when expressions, so a new constant will
     * not compile until it has a branch in each. setupBody, setupButton and setupDateTime use
     * else, so a new constant silently falls into their default behavior.
     */
    enum class PAGE {
        MATERIAL_COMPLETE,
        COURSE_COMPLETE,
        PATHWAY_COMPLETE,
        CLASS_COMPLETE,
        ACTIVITY_COMPLETE,
        TEST_COMPLETE,
        TEST_SUBMITTED,
        TEST_FAILED,
        TEST_FAILED_WITH_RETEST,
        SURVEY_CONFIRM,
        SURVEY_SUBMITTED,
        CLASS_CHECK_IN,
        ALREADY_CHECK_IN,
        CLASS_CHECK_OUT,
        ALREADY_CHECK_OUT,
        CLASS_RECHECK_IN,
        CLASS_RECHECK_OUT,
        ACTIVITY_CHECK_IN,
        ACTIVITY_RECHECK_IN,
    }

    private val pref by inject<ConfigStore>()
    private val dict by inject<Dictionary>()

    override fun getViewBinding(): DialogCongratsBinding {
        return DialogCongratsBinding.inflate(layoutInflater)
    }

    /**
     * Visibility is set immediately from the file name, while the composition loads
     * asynchronously. When it arrives, the listener sets it on the view, attaches a repeat
     * listener and starts playback. The returned task lets the caller keep a handle on the load.
     */
    private fun setupAnimation(file: String?): LottieTask<*> {
        binding.animationView.visibility = if (file.isNullOrEmpty()) View.GONE else View.VISIBLE
        return LottieCompositionFactory.fromAsset(context, file)
            .addListener { composition ->
                binding.animationView.setComposition(composition)
                binding.animationView.addAnimatorListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}

                    override fun onAnimationEnd(animation: Animator) {}

                    override fun onAnimationCancel(animation: Animator) {}

                    // The first pass plays the full composition. Only once the view repeats is the
                    // playback range narrowed, so every later loop replays frames 73 to 143.
                    override fun onAnimationRepeat(animation: Animator) {
                        //Start from frame number 73
                        binding.animationView.setMinAndMaxFrame(73, 143)
                    }
                })
                binding.animationView.playAnimation()
            }
    }

    /**
     * Maps each page to an animation asset. ACTIVITY_COMPLETE and SURVEY_CONFIRM...
     * SURVEY_SUBMITTED have empty branches that leave the animation view as the layout defines it.
     * Every other unlisted page goes through else with null, which hides the view. The return type
     * is Any because the empty branches yield Unit while the others yield a LottieTask; initView
     * ignores the result.
     */
    private fun setupBody(): Any {
        return when (page) {
            PAGE.MATERIAL_COMPLETE -> {
                setupAnimation(MATERIAL_ANIMATION)
            }
            PAGE.COURSE_COMPLETE -> {
                setupAnimation(COURSE_ANIMATION)
            }
            PAGE.PATHWAY_COMPLETE -> {
                setupAnimation(PATHWAY_ANIMATION)
            }
            PAGE.CLASS_COMPLETE -> {
                setupAnimation(COURSE_ANIMATION)
            }
            PAGE.ACTIVITY_COMPLETE -> {}
            PAGE.TEST_COMPLETE -> {
                setupAnimation(MATERIAL_ANIMATION)
            }
            PAGE.TEST_FAILED -> {
                setupAnimation(TEST_FAILED_ANIMATION)
            }
            PAGE.TEST_FAILED_WITH_RETEST -> {
                setupAnimation(TEST_FAILED_ANIMATION)
            }
            PAGE.SURVEY_SUBMITTED -> {}
            PAGE.CLASS_CHECK_IN -> {
                setupAnimation(CLASSES_ANIMATION)
            }
            PAGE.ALREADY_CHECK_IN -> {
                setupAnimation(CLASSES_ANIMATION)
            }
            PAGE.CLASS_CHECK_OUT -> {
                setupAnimation(CLASSES_ANIMATION)
            }
            PAGE.ALREADY_CHECK_OUT -> {
                setupAnimation(CLASSES_ANIMATION)
            }
            else -> setupAnimation(null)

        }
    }

    /**
     * Only SURVEY_CONFIRM and TEST_FAILED_WITH_RETEST show a second button with their own labels.
     * Every other page gets a single "got_it" confirm button, and the cancel button is hidden.
     */
    private fun setupButton() {
        when (page) {
            PAGE.SURVEY_CONFIRM -> {
                binding.btnConfirm.text = dict.getDict("confirm")
                binding.btnCancel.text = dict.getDict("cancel")
                binding.btnCancel.visibility = View.VISIBLE
            }
            PAGE.TEST_FAILED_WITH_RETEST -> {
                binding.btnConfirm.text = dict.getDict("retest")
                binding.btnCancel.text = dict.getDict("retest_later")
                binding.btnCancel.visibility = View.VISIBLE
            }
            else -> {
                binding.btnConfirm.text = dict.getDict("got_it")
                binding.btnCancel.visibility = View.GONE
            }
        }
        binding.btnConfirm.run {
            setBackgroundTintListExt(pref.globalColorPrimary)
            setTextColorExt(R.color.white)
            // A confirm click runs confirmButtonClicked first, then eventToChallengeClicked, then
            // dismisses the dialog.
            setOnDelayClickable {
                confirmButtonClicked?.invoke(Unit)
                eventToChallengeClicked?.invoke()
                dismiss()
            }
        }
        binding.btnCancel.run {
            setBackgroundTintListExt(R.color.white)
            // The cancel text uses the 700 shade of the configured grey semantic color, so it
            // stays readable on the white tint set just above.
            setTextColorExt(ColorsUtils.getColorConfigHexString(pref.getSemanticColor(SemanticColor.GREY), ColorShade.SHADE_700))
            // Cancel runs only eventToChallengeClicked. A caller that passes just
            // confirmButtonClicked therefore gets no callback when the user cancels.
            setOnDelayClickable {
                eventToChallengeClicked?.invoke()
                dismiss()
            }
        }
    }

    /**
     * Only the four check-in/check-out pages show the date/time block, and their branches are
     * identical; all other pages hide it. When time is null, the date comes from the current
     * Calendar time formatted as "dd MMM yyyy", with the Thai flag set only when the profile
     * language is "th", and the time is the current "HH:mm". Otherwise both come from the
     * converted pair.
     */
    private fun setupDateTime() {
        val locale = pref.profileLanguage
        val dateTimeUtils = DateTimeUtils
        // The conversion runs for every page, even those that hide the block. isoDateTimeFormat is
        // applied only when time is non-null, otherwise null is passed through. The pair's first
        // value fills tvDate and its second fills tvTime.
        val dateTime = dateTimeUtils.convertToDateTimeFormatPair(time?.let { dateTimeUtils.isoDateTimeFormat(it) }, Locale(locale), pref.profileLanguage)
        when (page) {
            PAGE.CLASS_CHECK_IN -> {
                val current = Calendar.getInstance().time
                binding.layoutDateTime.visible()
                binding.tvTitleDate.text = dict.getDict("question_date")
                binding.tvTitleTime.text = dict.getDict("question_time")
                binding.tvDate.text = if (time == null) current.display("dd MMM yyyy", isThai = (locale == "th")) else dateTime.first
                binding.tvTime.text = if (time == null) dateTimeUtils.getCurrentDate("HH:mm") else dateTime.second
            }
            PAGE.CLASS_CHECK_OUT -> {
                val current = Calendar.getInstance().time
                binding.layoutDateTime.visible()
                binding.tvTitleDate.text = dict.getDict("question_date")
                binding.tvTitleTime.text = dict.getDict("question_time")
                binding.tvDate.text = if (time == null) current.display("dd MMM yyyy", isThai = (locale == "th")) else dateTime.first
                binding.tvTime.text = if (time == null) dateTimeUtils.getCurrentDate("HH:mm") else dateTime.second
            }
            // This branch matches the CLASS_CHECK_IN branch; any change to the display format has
            // to be made in all four branches.
            PAGE.ALREADY_CHECK_IN -> {
                val current = Calendar.getInstance().time
                binding.layoutDateTime.visible()
                binding.tvTitleDate.text = dict.getDict("question_date")
                binding.tvTitleTime.text = dict.getDict("question_time")
                binding.tvDate.text = if (time == null) current.display("dd MMM yyyy", isThai = (locale == "th")) else dateTime.first
                binding.tvTime.text = if (time == null) dateTimeUtils.getCurrentDate("HH:mm") else dateTime.second
            }
            PAGE.ALREADY_CHECK_OUT -> {
                val current = Calendar.getInstance().time
                binding.layoutDateTime.visible()
                binding.tvTitleDate.text = dict.getDict("question_date")
                binding.tvTitleTime.text = dict.getDict("question_time")
                binding.tvDate.text = if (time == null) current.display("dd MMM yyyy", isThai = (locale == "th")) else dateTime.first
                binding.tvTime.text = if (time == null) dateTimeUtils.getCurrentDate("HH:mm") else dateTime.second
            }
            else -> {
                binding.layoutDateTime.gone()
            }
        }
    }

    /**
     * ACTIVITY_COMPLETE and all the recheck and activity check-in pages reuse "material_congrats",
     * so editing that dictionary entry changes the text on all of them.
     */
    private fun setupDesc() {
        val desc = when (page) {
            PAGE.MATERIAL_COMPLETE -> dict.getDict("material_congrats")
            PAGE.COURSE_COMPLETE -> dict.getDict("course_congrats")
            PAGE.PATHWAY_COMPLETE -> dict.getDict("pathway_congrats")
            PAGE.CLASS_COMPLETE -> dict.getDict("class_congrats")
            PAGE.ACTIVITY_COMPLETE -> dict.getDict("material_congrats")
            PAGE.TEST_COMPLETE -> dict.getDict("test_pass_text")
            PAGE.TEST_SUBMITTED -> dict.getDict("test_submit_text")
            PAGE.TEST_FAILED -> dict.getDict("test_fail_text")
            PAGE.TEST_FAILED_WITH_RETEST -> dict.getDict("test_retest_text")
            PAGE.SURVEY_CONFIRM -> dict.getDict("survey_confirm_text")
            PAGE.SURVEY_SUBMITTED -> dict.getDict("survey_submit_success")
            PAGE.CLASS_CHECK_IN -> dict.getDict("check_in_success_modal")
            PAGE.CLASS_CHECK_OUT -> dict.getDict("check_out_success_modal")
            PAGE.ALREADY_CHECK_IN -> dict.getDict("already_check_in_modal")
            PAGE.ALREADY_CHECK_OUT -> dict.getDict("already_check_out_modal")
            PAGE.CLASS_RECHECK_IN -> dict.getDict("material_congrats")
            PAGE.CLASS_RECHECK_OUT -> dict.getDict("material_congrats")
            PAGE.ACTIVITY_CHECK_IN -> dict.getDict("material_congrats")
            PAGE.ACTIVITY_RECHECK_IN -> dict.getDict("material_congrats")
        }
        binding.tvDesc.text = desc
    }

    private fun setupIcon() {
        // The result is a drawable resource ID, or 0 for TEST_SUBMITTED and the four
        // check-in/check-out pages.
        val icon = when (page) {
            PAGE.MATERIAL_COMPLETE, PAGE.COURSE_COMPLETE -> R.drawable.ic_lesson_complete
            PAGE.CLASS_COMPLETE -> R.drawable.ic_lesson_complete
            PAGE.ACTIVITY_COMPLETE -> R.drawable.ic_lesson_complete
            PAGE.TEST_COMPLETE -> R.drawable.ic_lesson_complete
            PAGE.TEST_SUBMITTED -> 0
            PAGE.TEST_FAILED, PAGE.TEST_FAILED_WITH_RETEST -> R.drawable.ic_test_failed
            PAGE.SURVEY_CONFIRM -> R.drawable.ic_lesson_complete
            PAGE.SURVEY_SUBMITTED -> R.drawable.ic_lesson_complete
            PAGE.PATHWAY_COMPLETE -> R.drawable.ic_lesson_complete
            PAGE.CLASS_CHECK_IN -> 0
            PAGE.ALREADY_CHECK_IN -> 0
            PAGE.CLASS_CHECK_OUT -> 0
            PAGE.ALREADY_CHECK_OUT -> 0
            PAGE.CLASS_RECHECK_IN -> R.drawable.ic_lesson_complete
            PAGE.CLASS_RECHECK_OUT -> R.drawable.ic_lesson_complete
            PAGE.ACTIVITY_CHECK_IN -> R.drawable.ic_lesson_complete
            PAGE.ACTIVITY_RECHECK_IN -> R.drawable.ic_lesson_complete
        }
        // 0 means the page shows no icon
        if (icon == 0) {
            binding.img.visibility = View.GONE
        } else {
            binding.img.visibility = View.VISIBLE
            binding.img.setImageResource(icon)
        }
    }

    private fun setupTitle() {
        // TEST_COMPLETE uses "test_pass". All other completion pages, the recheck pages and
        // ACTIVITY_CHECK_IN share "congratulations".
        val title = when (page) {
            PAGE.MATERIAL_COMPLETE, PAGE.COURSE_COMPLETE, PAGE.CLASS_COMPLETE -> dict.getDict("congratulations")
            PAGE.ACTIVITY_COMPLETE -> dict.getDict("congratulations")
            PAGE.PATHWAY_COMPLETE -> dict.getDict("congratulations")
            PAGE.TEST_SUBMITTED -> dict.getDict("test_submit")
            PAGE.TEST_FAILED -> dict.getDict("test_fail")
            PAGE.TEST_FAILED_WITH_RETEST -> dict.getDict("test_retest")
            PAGE.SURVEY_CONFIRM -> dict.getDict("survey_confirm_submit")
            PAGE.SURVEY_SUBMITTED -> dict.getDict("survey_submitted")
            PAGE.CLASS_CHECK_IN -> dict.getDict("check_in_success")
            PAGE.ALREADY_CHECK_IN -> dict.getDict("already_check_in")
            PAGE.CLASS_CHECK_OUT -> dict.getDict("check_out_success")
            PAGE.ALREADY_CHECK_OUT -> dict.getDict("already_check_out")
            PAGE.TEST_COMPLETE -> dict.getDict("test_pass")
            PAGE.CLASS_RECHECK_IN -> dict.getDict("congratulations")
            PAGE.CLASS_RECHECK_OUT -> dict.getDict("congratulations")
            PAGE.ACTIVITY_CHECK_IN -> dict.getDict("congratulations")
            PAGE.ACTIVITY_RECHECK_IN -> dict.getDict("congratulations")
        }
        binding.tvTitle.text = title
    }

    /**
     * Each step reads page (and time, for the dates) and writes a separate set of views, so the
     * steps do not depend on one another. The dialog is always made cancelable here.
     */
    override fun initView() {
        super.initView()
        isCancelable = true
        setupIcon()
        setupTitle()
        setupDesc()
        setupBody()
        setupButton()
        setupDateTime()
    }
}
