/*
 * Builds the header row of a survey detail list from one Survey. All the binding happens once, in
 * init: first the labels, date line, provider, category and parent info, then the duration colors,
 * then the take-survey button state, and finally the click handlers. Nothing is re-bound later, so
 * a changed Survey needs a new holder. The button state depends on is_submit, contentType, the
 * assignment and transaction, and is_allow_take. The date line depends on the progress status, the
 * schedule and the transaction. Clicks are passed out through TakeSurveyClickListener and
 * AddContentToPlaylist.
 */
package com.talsazo.hrd.ui.main.content.minor.survey.detail.viewholder.header

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.config.SemanticColor
import com.talsazo.core.utils.extension.setImageTintListResExt
import com.talsazo.core.utils.extension.setBackgroundTintListExt
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.core.utils.extension.setOnClickWithDebounce
import com.talsazo.hrd.R
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.survey.Survey
import com.talsazo.hrd.databinding.VhSurveyDetailHeaderBinding
import com.talsazo.hrd.extension.setBackgroundColorGradientDrawableExt
import com.talsazo.hrd.helper.ImageStack
import com.talsazo.hrd.helper.MessageFormatHelper
import app.content.ColorShade
import com.talsazo.hrd.util.ColorsUtils
import com.talsazo.hrd.util.DateTimeUtils
import com.talsazo.hrd.util.LearningPlaylistUtils
import logging2.Logger

/**
 * Holds the survey, content type and flags fixed for its whole life, because every view is filled
 * from them during construction rather than in a separate bind call.
 */
class SurveyDetailHeaderViewHolder(
    val context: Context, val binding: VhSurveyDetailHeaderBinding,
    val mDataManager: DataManager, val mSurveyDetail: Survey,
    val contentType: String,
    val isFromSchedule: Boolean,
    val clickListener: TakeSurveyClickListener,
    val isStandAlone: Boolean,
    val addToPlaylistListener: LearningPlaylistUtils.AddContentToPlaylist):
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Assigned in init by casting context, so building this holder with a context that is not an
     * Activity throws ClassCastException.
     */
    var activity: Activity

    /**
     * Callbacks raised by the header. onTakeSurveyClicked is sent only while btnSurvey is enabled,
     * and onViewLikertSurveyResultClicked only from the result link, which is shown for submitted
     * Likert surveys.
     */
    interface TakeSurveyClickListener {
        fun onTakeSurveyClicked()
        fun onViewLikertSurveyResultClicked()
    }


    companion object {
        /**
         * Inflates the layout with attachToParent false, because the RecyclerView attaches item
         * views itself. parent.context is passed on, so the parent must live in an Activity for
         * the cast in init to succeed.
         */
        fun from(parent: ViewGroup, mDataManager: DataManager, mSurveyDetail: Survey,
                 contentType: String, fromSchedule: Boolean, takeSurveyClickListener: TakeSurveyClickListener,
                 standAlone: Boolean, addToPlaylistListener: LearningPlaylistUtils.AddContentToPlaylist): SurveyDetailHeaderViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = VhSurveyDetailHeaderBinding.inflate(layoutInflater, parent, false)
            return SurveyDetailHeaderViewHolder(parent.context, binding, mDataManager, mSurveyDetail, contentType, fromSchedule, takeSurveyClickListener, standAlone, addToPlaylistListener)
        }
    }

    /**
     * setButtonSurvey runs after setView and may overwrite nothing from it. setListener comes
     * last, but its button handler reads isEnabled at click time, so the order does not change
     * which clicks go through.
     */
    init {
        activity = context as Activity
        setView()
        setViewColor()
        setButtonSurvey()
        setListener()
    }

    /**
     * Returns false when content_period_doing is null, because the safe call yields null, which is
     * not equal to 1.
     */
    fun isSchedule(): Boolean {
        return mSurveyDetail.content_period_doing?.type_expire == 1
    }

    /**
     * Starts by resetting the icon, label and start-date line to their defaults. The when then
     * applies only the first matching branch, so a submitted survey is disabled whatever its
     * content type is.
     */
    fun setButtonSurvey() {
        with(binding) {
            binding.iconbtnSurvey.setImageTintListResExt(R.color.color_white)
            tvSurvey.text = mDataManager.getDict("take_this_survey")
            iconbtnSurvey.visibility = View.VISIBLE
            tvStartDate.visibility = View.GONE
            Logger.d("issubmit is ${mSurveyDetail.is_submit}")
            when {
                // The !! throws NullPointerException when the response has no is_submit value.
                mSurveyDetail.is_submit!! -> {
                    btnSurvey.setBackgroundColorGradientDrawableExt(mDataManager
                        .getButtonDisableColor())
                    tvSurvey.text = mDataManager.getDict("survey_already_taken")
                    btnSurvey.isEnabled = false
                    iconbtnSurvey.visibility = View.GONE
                }
                // For an assigned survey the button follows transaction.is_allow_start. If
                // transaction is null, no branch runs and the button keeps the background and
                // enabled state given by the layout.
                contentType == "survey.survey" -> {
                    if (mSurveyDetail.is_assign) {
                        mSurveyDetail.transaction?.let { transaction ->
                            when {
                                //assign
                                !transaction.is_allow_start -> {
                                    btnSurvey.setBackgroundColorGradientDrawableExt(mDataManager.getButtonDisableColor())
                                    btnSurvey.isEnabled = false
                                    // The start date is only shown while the survey cannot yet be
                                    // started, to tell the user when the button will open.
                                    val startDate = DateTimeUtils.isoDateTimeFormat(transaction.datetime_start)
                                    tvStartDate.text = String.format("(%s: %s)", mDataManager.getDict("start_date"), DateTimeUtils.convertDateFormateToDateTimeFormat(startDate))
                                    tvStartDate.visibility = View.VISIBLE
                                }
                                else -> {
                                    btnSurvey.setBackgroundColorGradientDrawableExt(mDataManager.getPrimaryColor())
                                    btnSurvey.isEnabled = true
                                }
                            }
                        }
                    } else {

                        // For an unassigned standalone survey, is_allow_take alone decides between
                        // the primary color and the disabled color.
                        if (mSurveyDetail.is_allow_take) {
                            btnSurvey.setBackgroundColorGradientDrawableExt(mDataManager.getPrimaryColor())
                            btnSurvey.isEnabled = true
                        } else {
                            btnSurvey.setBackgroundColorGradientDrawableExt(mDataManager.getButtonDisableColor())
                            btnSurvey.isEnabled = false
                        }

                    }
                }
                //learning path not for assign
                contentType == "learning_path.learningpath" || contentType == "event.event" -> {
                    if (mSurveyDetail.is_allow_take) {
                        btnSurvey.setBackgroundColorGradientDrawableExt(mDataManager.getPrimaryColor())
                        btnSurvey.isEnabled = true
                    } else {
                        btnSurvey.setBackgroundColorGradientDrawableExt(mDataManager.getButtonDisableColor())
                        btnSurvey.isEnabled = false
                    }
                }
                else -> {
                    // Any other content type, for example course.course, always gets an enabled
                    // button in the primary color.
                    btnSurvey.setBackgroundColorGradientDrawableExt(mDataManager.getPrimaryColor())
                    btnSurvey.isEnabled = true
                }
            }

            //disable the button when the transaction status is -2
            if (contentType == "survey.survey") {
                if (mSurveyDetail.transaction?.status == -2) {
                    btnSurvey.setBackgroundColorGradientDrawableExt(mDataManager.getButtonDisableColor())
                    btnSurvey.isEnabled = false
                }
            }

            // A dependency only swaps the arrow icon for a lock. It does not change
            // btnSurvey.isEnabled.
            if (mSurveyDetail.is_dependency == true) {
                iconLock.visibility = View.VISIBLE
                iconbtnSurvey.visibility = View.GONE
            } else {
                iconLock.visibility = View.GONE
            }
        }
    }

    /**
     * The result link is debounced against repeated taps. The survey button uses a plain listener
     * and checks isEnabled itself before calling back.
     */
    fun setListener() {
        binding.apply {
            tvViewResult.setOnClickWithDebounce {
                clickListener.onViewLikertSurveyResultClicked()
            }
            btnSurvey.setOnClickListener {
                if (btnSurvey.isEnabled) clickListener.onTakeSurveyClicked()
            }

            // The playlist button appears only for standalone surveys when the learning playlist
            // feature is on. A missing content_type is sent as id 0.
            if (isStandAlone) {
                if (mDataManager.getLearningPlaylistIsEnable()) {
                    btnAddToPlaylist.visibility = View.VISIBLE
                    btnAddToPlaylist.setOnClickListener {
                        addToPlaylistListener.onAddToPlaylistClicked(
                            mSurveyDetail.content_type?.id ?: 0,
                            mSurveyDetail.id)
                    }
                } else {
                    btnAddToPlaylist.visibility = View.GONE
                }
            } else {
                btnAddToPlaylist.visibility = View.GONE
            }

        }
    }

    /**
     * The questionnaire text is set first, so a type outside 0 to 2 still gets a label, while its
     * icon stays whatever the layout provides.
     */
    fun setView() {
        binding.apply {
            tvSurveyType.text = mDataManager.getDict("questionnaire")
            when (mSurveyDetail.type) {
                0 -> {
                    tvSurveyType.text = mDataManager.getDict("poll")
                    iconSurvey.setImageResource(R.drawable.ic_poll)
                }
                1 -> {
                    tvSurveyType.text = mDataManager.getDict("questionnaire")
                    iconSurvey.setImageResource(R.drawable.ic_questionnaire)
                }
                2 -> {
                    tvSurveyType.text = mDataManager.getDict("likert_scale")
                    iconSurvey.setImageResource(R.drawable.ic_likert_scale)
                }
            }

            tvViewResult.paint.isUnderlineText = true
            tvViewResult.text = mDataManager.getDict("see_result")
            tvViewResult.setTextColorExt(mDataManager.getPrimaryColor())
            // The result link is visible only for type 2 (Likert scale) once submitted. A null
            // is_submit counts as not submitted here.
            tvViewResult.visibility = if (mSurveyDetail.type == 2 && mSurveyDetail.is_submit == true) View.VISIBLE else View.GONE


            // When the survey sits in a slot, the slot's name is shown instead of the survey's own
            // name.
            if (mSurveyDetail.slot == null) tvName.text = mSurveyDetail.name else tvName.text = mSurveyDetail.slot?.name


            //set date
            val progress =
                if (contentType == "survey.survey") mSurveyDetail.transaction?.progress else mSurveyDetail.progress

            //1) If Completed
            if (progress?.status == 30) {
                val submitDate = DateTimeUtils.isoDateTimeFormat(progress.datetime_complete)
                tvDate.text = String.format("%s : %s", mDataManager.getDict("submitted_on"), DateTimeUtils.convertDateFormatToDate(submitDate))
            } else {
                //2) If Not completed
                //2.1) Scheduled Item
                if (isSchedule()) {
                    val expiredDateForSchedule =DateTimeUtils.isoDateTimeFormat(mSurveyDetail.content_period_doing?.datetime_end)
                    when {
                        // Both the inactive and the active cases show the same expiry text built
                        // from datetime_end. When is_active is null, no branch matches and tvDate
                        // keeps its layout text.
                        mSurveyDetail.content_period_doing?.is_active == false -> {
                            when {
                                DateTimeUtils.checkNowAfterDateTimeEnd(mSurveyDetail.content_period_doing!!.datetime_end)-> {
                                    tvDate.text = String.format("%s %s", mDataManager.getDict("expired_on"), DateTimeUtils.convertDateFormateToDateTimeFormat(expiredDateForSchedule))
                                }
                                else -> {//if schedule deadline is not yet passed
                                    tvDate.text = String.format("%s %s", mDataManager.getDict("expired_on"), DateTimeUtils.convertDateFormateToDateTimeFormat(expiredDateForSchedule))
                                }
                            }
                        }
                        mSurveyDetail.content_period_doing?.is_active == true -> {
                            tvDate.text = String.format("%s %s", mDataManager.getDict("expired_on"), DateTimeUtils.convertDateFormateToDateTimeFormat(expiredDateForSchedule))
                        }
                    }
                } else {
                    //2.2) Non Schedule - survey.survey
                    if (contentType == "survey.survey") {
                        //2.2.1) No transaction yet
                        if (mSurveyDetail.transaction == null) {
                            // With no transaction yet, the period's end decides the text: a null
                            // end shows no_expiry, otherwise setDateCard formats the start and end
                            // range.
                            if (mSurveyDetail.content_period_doing?.datetime_end == null) {
                                tvDate.text = mDataManager.getDict("no_expiry")
                            } else {
                                val startDate =
                                    DateTimeUtils.isoDateTimeFormat(mSurveyDetail.content_period_doing!!.datetime_start)
                                val endDate =
                                    DateTimeUtils.isoDateTimeFormat(mSurveyDetail.content_period_doing!!.datetime_end)
                                tvDate.text = DateTimeUtils.setDateCard(startDate, endDate)
                            }
                        } else {
                            //2.2.2) Has a transaction
                            //2.2.2.1) If the status is -2
                            if (mSurveyDetail.transaction!!.status == -2) {
                                // A transaction with status -2 shows a single expired_on date in
                                // date-only format, or expired_on followed by no_expiry when it
                                // has no end date.
                                if (mSurveyDetail.transaction!!.datetime_end == null) {
                                    tvDate.text = String.format("%s %s", mDataManager.getDict("expired_on"), mDataManager.getDict("no_expiry"))
                                } else {
                                    val expiredDate =
                                        DateTimeUtils.isoDateTimeFormat(mSurveyDetail.transaction!!.datetime_end)
                                    tvDate.text = String.format("%s %s", mDataManager.getDict("expired_on"), DateTimeUtils.convertDateFormatToDate(expiredDate))
                                }
                            } else {
                                //2.2.2.2) Otherwise
                                if (mSurveyDetail.transaction!!.datetime_end == null) {
                                    tvDate.text = mDataManager.getDict("no_expiry")
                                } else {
                                    val startDate =
                                        DateTimeUtils.isoDateTimeFormat(mSurveyDetail.transaction!!.datetime_start)
                                    val endDate =
                                        DateTimeUtils.isoDateTimeFormat(mSurveyDetail.transaction!!.datetime_end)
                                    tvDate.text = DateTimeUtils.setDateCard(startDate, endDate)
                                }
                            }
                        }
                    }
                    /**
                     * if survey is under course (course.course)
                     */
                    else if (contentType == "course.course") {
                        // Inside a course, only the transaction end matters: a null transaction or
                        // end shows no_expiry, otherwise expired_on with date and time.
                        if (mSurveyDetail.transaction?.datetime_end == null) {
                            tvDate.text = mDataManager.getDict("no_expiry")
                        } else {
                            val expiredDate =
                                DateTimeUtils.isoDateTimeFormat(mSurveyDetail.transaction!!.datetime_end)
                            tvDate.text = String.format("%s %s", mDataManager.getDict("expired_on"), DateTimeUtils.convertDateFormateToDateTimeFormat(expiredDate))
                        }
                    } else if (contentType == "event.event"){
                        // For events, a null type_expire hides the date line completely and 0
                        // shows no_expiry. Any other value leaves the text unchanged.
                        when {
                            mSurveyDetail.content_period_doing?.type_expire == null -> {
                                tvDate.visibility = View.GONE
                            }
                            mSurveyDetail.content_period_doing?.type_expire == 0 -> {
                                tvDate.text = mDataManager.getDict("no_expiry")
                            }
                            mSurveyDetail.content_period_doing?.type_expire == 1 -> {
                                val expiredDate = DateTimeUtils.isoDateTimeFormat(mSurveyDetail.content_period_doing!!.datetime_end)
                                tvDate.text = String.format("%s %s", mDataManager.getDict("expired_on"), DateTimeUtils.convertDateFormateToDateTimeFormat(expiredDate))
                            }
                        }
                    }
                    else {
                        // Any other content type, for example learning_path.learningpath, always
                        // shows no_expiry.
                        tvDate.text = mDataManager.getDict("no_expiry")
                    }
                }
            }


            val providerIsEnabled = mDataManager.getProviderIsEnabled()
            // The provider line is shown only when the feature is enabled and both the provider
            // and its name are non-null. Otherwise its visibility stays as the layout set it.
            if (providerIsEnabled) {
                if (mSurveyDetail.provider != null) {
                    if (mSurveyDetail.provider?.name != null) {
                        binding.tvProvider.text = String.format("%s: %s", mDataManager.getDict("content_provider"), mSurveyDetail.provider?.name)
                        binding.tvProvider.visibility = View.VISIBLE
                    }
                }

            }

            /**
             * set survey type display
             */
            if (!mSurveyDetail.survey_type_display.isNullOrEmpty()) {
                // For instructor surveys with instructors listed, an image stack and a count
                // replace the text line. An empty or null list falls back to the "for instructor"
                // text.
                if (mSurveyDetail.survey_type_display == "instructor") {
                    if (mSurveyDetail.instructor_list.isNullOrEmpty()) {
                        tvSurveyTypeDisplay.visibility = View.VISIBLE
                        // The dictionary key is the survey_type_display value itself, so each
                        // display type needs a matching dictionary entry.
                        tvSurveyTypeDisplay.text = String.format("%s %s", mDataManager.getDict("_for"), mDataManager.getDict("${mSurveyDetail.survey_type_display}"))
                    } else {
                        binding.viewImageStack.layoutImageStack.visibility = View.VISIBLE
                        ImageStack.setImageStack(context, binding.viewImageStack.layoutImageStack, binding.viewImageStack.imgStack1, binding.viewImageStack.imgStack2, binding.viewImageStack.imgStack3, binding.viewImageStack.imgStack4, binding.viewImageStack.layoutImageStack4, binding.viewImageStack.tvAmount, mSurveyDetail.instructor_list)
                        // messageChoice receives the list size so the label can pick a singular or
                        // plural form, for example 1 instructor against 3 instructors.
                        binding.viewImageStack.tvInstructorAmount.text = MessageFormatHelper.messageChoice(mDataManager.getDict("instructors"), mSurveyDetail.instructor_list?.size)
                        binding.viewImageStack.tvInstructorAmount.setTextColorExt(R.color.cool_grey)
                    }
                } else {
                    binding.tvSurveyTypeDisplay.visibility = View.VISIBLE
                    binding.tvSurveyTypeDisplay.text = String.format("%s %s", mDataManager.getDict("_for"), mDataManager.getDict("${mSurveyDetail.survey_type_display}"))
                }

            }

            /**
             * set category
             */
            if (mSurveyDetail.category != null) {
                // The category line appears only when both the category and its name are present.
                if (mSurveyDetail.category?.name != null) {
                    binding.tvCategory.text = String.format("%s: %s", mDataManager.getDict("category"), mSurveyDetail.category?.name)
                    binding.tvCategory.visibility = View.VISIBLE
                }

            }



            /**
             * set parent content only
             */
            mSurveyDetail.slot?.parent1?.let { parent1 ->
                layoutParentContent.visibility = View.VISIBLE
                binding.tvParentContent.text = parent1.name
            }
            mSurveyDetail.slot?.parent2?.let { parent2 ->
                layoutChildContent.visibility = View.VISIBLE
                binding.tvChildContent.text = parent2.name
            }

            // The respondent label is chosen by messageChoice from count_submit, the same way as
            // the instructor count.
            binding.tvCountSurvey.text = MessageFormatHelper.messageChoice(mDataManager.getDict("respondents"), mSurveyDetail.count_submit)

            // A null is_mandatory hides the tag, the same as false.
            tvMandatory.visibility = if(mSurveyDetail.is_mandatory == true) View.VISIBLE else View.GONE
            tvMandatory.text = mDataManager.getDict("mandatory")
            // The tag takes the configured blue: the light SHADE_50 tint for its background and
            // the dark SHADE_500 for its text.
            tvMandatory.setBackgroundTintListExt(ColorsUtils.getColorConfigHexString(mDataManager.getSemanticColor(SemanticColor.BLUE), ColorShade.SHADE_50))
            tvMandatory.setTextColorExt(ColorsUtils.getColorConfigHexString(mDataManager.getSemanticColor(SemanticColor.BLUE), ColorShade.SHADE_500))
        }
    }

    /**
     * Color.parseColor throws IllegalArgumentException if the configured primary color string
     * cannot be parsed as a color.
     */
    fun setViewColor() {
        binding.apply {
            //coloring
            imgDuration.setColorFilter(Color.parseColor(mDataManager.getPrimaryColor()))
            tvDuration.setTextColorExt(mDataManager.getPrimaryColor())
        }
    }
}
