/*
 * Fills in the exam screens: the hint panel, the question header and its material views, the
 * question-type rows, and the summary status labels. The hint methods share view fields that
 * setViewHint looks up in the host Activity, so each public hint setter calls setViewHint first.
 * That call hides the whole panel, then a show* method picks which sub-panel is visible before the
 * content is filled in. Colours and localised strings come from DataManager through
 * getPrimaryColor and getDict. Integer status codes become dictionary text and colours in
 * setSummaryStatus and getLabel, and setSummaryAnnouncement chooses between the result row and a
 * score-announcement date.
 */
package com.talsazo.hrd.util

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.text.Spannable
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.media3.ui.PlayerView

import app.content.DisplayHelper

import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.core.view.ButtonCustom
import com.talsazo.core.view.TextViewCustom
import com.talsazo.hrd.R
import com.talsazo.hrd.base.BaseExoPlayer
import com.talsazo.hrd.base.BaseQuestionListener
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.exam.Exam
import com.talsazo.hrd.data.model.response.success.exam.ExamSlot
import com.talsazo.hrd.data.model.response.success.exam.Section
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.hrd.extension.setBackgroundColorGradientDrawableExt
import com.talsazo.hrd.extension.setDrawableTint
import com.talsazo.hrd.extension.setImageCenterCrop
import com.talsazo.hrd.extension.setImageFitCenter
import com.talsazo.hrd.ui.main.photodisplay.PhotoDisplayActivity

/**
 * The context must be an Activity, because hint views are looked up with activity.findViewById and
 * image taps start PhotoDisplayActivity from it.
 */
class ExamUtils(val context: Context, val mDataManager: DataManager) {
    /**
     * The cast runs at construction, so passing an application or service context throws
     * ClassCastException at once rather than later.
     */
    private val activity: Activity = context as Activity

    /**
     * These lateinit fields are bound only inside setViewHint; calling hideHint or any show*
     * method before the first setViewHint throws UninitializedPropertyAccessException.
     */
    private lateinit var hintImage: ImageView
    private lateinit var hintText: TextView
    private lateinit var layoutHintMaterial: LinearLayout
    private lateinit var hintVdo: ConstraintLayout
    private lateinit var hintVdoPlayerView: PlayerView
    private lateinit var hintAudio: ConstraintLayout
    private lateinit var hintAudioPlayerView: PlayerView
    private lateinit var iconAudioHint: ImageView
    private lateinit var tvNameAudioHint: TextView
    private lateinit var layoutHintButton: LinearLayout
    private lateinit var iconBtnHint: ImageView
    private lateinit var tvNameBtnHint: TextView
    private lateinit var btnHint: Button
    private lateinit var btnChangeSpeed: ImageView

    /**
     * Plays the slot's media in the hint area. A materialType of exactly "video.video" uses the
     * video player, and any other string, null-free or not, falls to the audio player. The content
     * URL must be non-null, or the !! throws before playback is set. Hint text is added only when
     * isHint is true and the hint carries text.
     */
    fun setBottomMaterial(materialType: String, mExamSlot: ExamSlot, exoPlayer: BaseExoPlayer, mHint: Section.Question.Hint?, isHint: Boolean) {
        setViewHint()
        if (materialType == "video.video") {
            showHintVdo()
            iconAudioHint.visibility = View.GONE
            tvNameAudioHint.visibility = View.GONE
            // The video branch hides the audio name and icon and passes no cover image, because
            // the video frame fills the container.
            exoPlayer.initPlayer(activity, mDataManager.getPrimaryColor(), hintVdoPlayerView, true,false, null, 1)
            exoPlayer.setPlaySource(mExamSlot.content.url!!, false)
            // Sizes the video container to a 16:9 ratio, so a 320-pixel-wide container would be
            // set to 180 pixels high.
            exoPlayer.setRatio(hintVdo, 16,9)
        } else {
            showHintAudio()
            iconAudioHint.visibility = View.VISIBLE
            tvNameAudioHint.visibility = View.VISIBLE
            // SRC_IN keeps the icon's alpha shape and replaces all its colours with black.
            iconAudioHint.setColorFilter(Color.BLACK, android.graphics.PorterDuff.Mode.SRC_IN)
            tvNameAudioHint.text = mExamSlot.content.name
            // The audio branch passes the slot's content image to the player, as the audio track
            // has no picture of its own.
            exoPlayer.initPlayer(activity, mDataManager.getPrimaryColor(), hintAudioPlayerView, false,false, mExamSlot.content.image, 1)
            exoPlayer.setPlaySource(mExamSlot.content.url!!, false)
        }

        // showHintVdo and showHintAudio both set hintText to GONE, so returning here leaves only
        // the player visible.
        if (isHint.not()) return

        if (mHint != null)
            mHint.text?.let {
                hintText.visibility = View.VISIBLE
                hintText.text = it
            }
    }

    /**
     * Builds the question header: an optional regrade banner, the numbered question text with a
     * coloured number, and one view per attached material. A null is_regrade counts as false, and
     * a null layoutRegraded means no banner is touched at all.
     */
    fun setExamQuestion(tvQuestion: TextView, layoutQuestionMaterial: LinearLayout, layoutRegraded: LinearLayout?, mQuestion: Section.Question, questionListener: BaseQuestionListener) {
        if (mQuestion.is_regrade == true) {
            layoutRegraded?.visibility = View.VISIBLE
            layoutRegraded?.findViewById<TextViewCustom>(R.id.tv_regraded)?.text = mDataManager.getDict("warning_regrade_question")
        } else
            layoutRegraded?.visibility = View.GONE


        // The number comes first, so the coloured span covers its digits. Number 7 gives "7 : …"
        // and colours 1 char. Number 12 gives "12 : …" and colours 2. Number 123 colours
        // "123", and -1 colours "-1". Color.parseColor throws IllegalArgumentException if the
        // primary colour string cannot be parsed.
        val questionText = String.format("%d : %s", mQuestion.number, mQuestion.desc)
        tvQuestion.setText(questionText, TextView.BufferType.SPANNABLE)
        // The cast holds because BufferType.SPANNABLE makes the TextView store its text as a
        // Spannable, which setSpan needs.
        val spannable = tvQuestion.text as Spannable
        // Colours the question number prefix
        if(mQuestion.number in 0..9) spannable.setSpan(
            ForegroundColorSpan(Color.parseColor(mDataManager.getPrimaryColor())),
            0,
            1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        else spannable.setSpan(
            ForegroundColorSpan(Color.parseColor(mDataManager.getPrimaryColor())),
            0,
            mQuestion.number.toString().length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)


        // With an empty material list the container's visibility is left as it was, not set to
        // GONE. Views are appended without clearing, so calling this twice on the same layout
        // shows every material twice.
        if (mQuestion.material_list.isNotEmpty()) {
            for (mMaterial in mQuestion.material_list) {
                // Each material gets both an ImageView and a button, but only one of them is
                // added, according to its type code. A code that matches no branch adds neither.
                val ivQuestionMaterial = ImageView(context)
                val url = mMaterial.url
                // The material's own code wins over content_type's code; if both code and
                // content_type are null the !! throws here.
                val type = mMaterial.code ?: mMaterial.content_type!!.code
                val questionId = mMaterial.slot_id

                ivQuestionMaterial.adjustViewBounds = true
                // The dimensions are in pixels, and toInt() truncates them, so 120.7 becomes 120.
                var layoutParams =
                    LinearLayout.LayoutParams(context.resources.getDimension(R.dimen.material_image_width).toInt()
                        , context.resources.getDimension(R.dimen.material_image_height).toInt())
                MarginUtils.setViewMargins(context, layoutParams, 16, 0, 16, 8, ivQuestionMaterial)

                ivQuestionMaterial.layoutParams = layoutParams

                val btnQuestionMaterial = ButtonCustom(context)
                btnQuestionMaterial.setTextColor(Color.WHITE)
                btnQuestionMaterial.setBackgroundColorExt(mDataManager.getPrimaryColor())
                layoutParams =
                    LinearLayout.LayoutParams(context.resources.getDimension(R.dimen.material_button_width).toInt()
                        , LinearLayout.LayoutParams.WRAP_CONTENT)
                MarginUtils.setViewMargins(context, layoutParams, 16, 0, 16, 8, btnQuestionMaterial)
                btnQuestionMaterial.layoutParams = layoutParams

                // Video and audio share the audio icon and pass the tap to the listener, as do pdf
                // and weblink through a labelled button. Image materials instead open
                // PhotoDisplayActivity directly with their URL.
                when (mMaterial.code ?: mMaterial.content_type!!.code) {
                    in listOf("video.video", "audio.audio") -> {
                        ivQuestionMaterial.setImageResource(R.drawable.ic_icon_audio_dark)
                        ivQuestionMaterial.setOnClickListener {
                            // questionId and type are captured when the view is built, but the !!
                            // checks run only on tap, so a missing slot id throws when the user
                            // taps rather than here.
                            questionListener.onClickedMaterial(questionId!!, type!!)
                        }
                        layoutQuestionMaterial.addView(ivQuestionMaterial)
                    }
                    "material.image" -> {
                        ivQuestionMaterial.setImageCenterCrop(url)
                        ivQuestionMaterial.setOnClickListener {
                            PhotoDisplayActivity.startActivity(
                                activity,
                                url!!)
                        }
                        layoutQuestionMaterial.addView(ivQuestionMaterial)
                    }
                    "material.pdf" -> {
                        btnQuestionMaterial.text = mDataManager.getDict("open_document")
                        btnQuestionMaterial.setOnClickListener {
                            questionListener.onClickedMaterial(questionId!!, type!!)
                        }
                        layoutQuestionMaterial.addView(btnQuestionMaterial)
                    }
                    "material.weblink" -> {
                        btnQuestionMaterial.text = mDataManager.getDict("open_link")
                        btnQuestionMaterial.setOnClickListener {
                            questionListener.onClickedMaterial(questionId!!, type!!)
                        }
                        layoutQuestionMaterial.addView(btnQuestionMaterial)
                    }
                }
            }
            // The container becomes visible once the list is non-empty, even if no material
            // matched a branch and nothing was added.
            layoutQuestionMaterial.visibility = View.VISIBLE
        }
    }

    /**
     * Appends one text row per type code to layoutQuestionType, each with an icon and a dictionary
     * label. Codes 1, 2, 3, 4 and 6 are mapped, and any other code, such as 5, still adds a styled
     * row with no icon and no text.
     */
    fun setNewTypeQuestion(questionTypeList: List<Int>, layoutQuestionType: LinearLayout) {
        questionTypeList.forEach {
            val newTypeTv = TextViewCustom(context)
            val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            newTypeTv.setLayoutParams(layoutParams)
            newTypeTv.setTextColorExt(R.color.black)
            // setTextSize(float) reads its value as scaled pixels, so the pixel dimension is first
            // converted to dp through DisplayHelper and then passed in as that number.
            newTypeTv.setTextSize(
                DisplayHelper(context).pxToDp(context.resources.getDimension(R.dimen.material_text_button_size).toInt()).toFloat()
            )
            MarginUtils.setViewMargins(context, newTypeTv.getLayoutParams(), 0, 0, 0, 8, newTypeTv)
            newTypeTv.setDrawableTint(ColorStateList.valueOf(Color.parseColor(mDataManager.getPrimaryColor())))

            when (it) {
                1 -> {
                    newTypeTv.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context,
                        R.drawable.ic_new_multi_choice_v2_sm), null, null, null)
                    // The leading space in " %s" puts a gap between the left compound drawable and
                    // the label.
                    newTypeTv.text = String.format(" %s", mDataManager.getDict("multiple_choice"))

                }
                2 -> {
                    newTypeTv.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context,
                        R.drawable.ic_new_matching_v2_sm), null, null, null)
                    newTypeTv.text = String.format(" %s", mDataManager.getDict("matching"))
                }
                3 -> {
                    newTypeTv.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context,
                        R.drawable.ic_new_number_v2_sm), null, null, null)
                    newTypeTv.text = String.format(" %s", mDataManager.getDict("fill_in_number"))
                }
                4 -> {
                    newTypeTv.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context,
                        R.drawable.ic_new_description_v2_sm), null, null, null)
                    newTypeTv.text = String.format(" %s", mDataManager.getDict("fill_in_description"))
                }
                6 -> {
                    newTypeTv.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context,
                        R.drawable.ic_new_answer_v2_sm), null, null, null)
                    newTypeTv.text = String.format(" %s", mDataManager.getDict("fill_in_answer"))
                }
            }
            layoutQuestionType.addView(newTypeTv)
        }
    }

    /**
     * Shows plain hint text only. The earlier setViewHint resets every hint view, so no image,
     * player or button is left over from a previous hint.
     */
    fun setHintText(mHintText: String) {
        setViewHint()
        showHintText()

        hintText.text = mHintText
    }

    /**
     * Shows an image hint, with its caption when the hint has text. A null hint or material gives
     * a null URL to setImageFitCenter, and the tap handler still opens PhotoDisplayActivity.
     */
    fun setHintImage(mHint: Section.Question.Hint?) {
        setViewHint()
        showHintImage()

        if (mHint != null)
            mHint.text?.let {
                hintText.visibility = View.VISIBLE
                hintText.text = it
            }
        val url: String? = mHint?.material?.url
        hintImage.setImageFitCenter(url)

        hintImage.setOnClickListener {
            PhotoDisplayActivity.startActivity(activity, mHint?.material?.url ?: "")
        }
    }

    /**
     * Shows a link hint with a button that runs the caller's click lambda; this file does not open
     * the link itself. The hint and its material must be non-null, or the !! in the name line
     * throws.
     */
    fun setHintWeblink(mHint: Section.Question.Hint?, click: () -> Unit) {
        setViewHint()
        showHintButton()

        if (mHint != null)
            mHint.text?.let {
                hintText.visibility = View.VISIBLE
                hintText.text = it
            }
        iconBtnHint.setImageResource(R.drawable.ic_link)
        tvNameBtnHint.text = mHint?.material!!.name
        btnHint.text = mDataManager.getDict("open_link")
        btnHint.setOnClickListener {
            click()
        }
    }

    /**
     * Shows a document hint in the same button layout as a web link, but with the PDF icon. Unlike
     * the web-link version it accepts a null hint or material and shows an empty name.
     */
    fun setHintDoc(mHint: Section.Question.Hint?, click: () -> Unit) {
        setViewHint()
        showHintButton()
        if (mHint != null)
            mHint.text?.let {
                hintText.visibility = View.VISIBLE
                hintText.text = it
            }
        iconBtnHint.setImageResource(R.drawable.ic_file_pdf_solid)
        tvNameBtnHint.text = mHint?.material?.name ?: ""
        btnHint.text = mDataManager.getDict("open_document")
        btnHint.setOnClickListener {
            click()
        }
    }

    /**
     * Looks up every hint view again on each call, so the fields always point at the Activity's
     * current content view. It then colours the open button and finishes with hideHint, so each
     * setter starts from a fully hidden panel.
     */
    fun setViewHint() {
        hintImage = activity.findViewById(R.id.iv_hint_question)
        hintText = activity.findViewById(R.id.tv_hint_question)

        layoutHintMaterial = activity.findViewById(R.id.layout_hint_material)
        hintVdo = activity.findViewById(R.id.exoHintVideo)
        hintVdoPlayerView = activity.findViewById(R.id.hint_video_view)

        hintAudio = activity.findViewById(R.id.exoHintAudio)
        hintAudioPlayerView = activity.findViewById(R.id.hint_audio_view)
        iconAudioHint = activity.findViewById(R.id.iv_icon_audio_hint)
        tvNameAudioHint = activity.findViewById(R.id.tv_audio_name_hint)

        layoutHintButton = activity.findViewById(R.id.layout_hint_button)
        iconBtnHint = activity.findViewById(R.id.iv_icon_button_hint)
        tvNameBtnHint = activity.findViewById(R.id.tv_button_name_hint)
        btnHint = activity.findViewById(R.id.btn_hint_open)
        btnChangeSpeed = activity.findViewById(R.id.ibChangeSpeedHint)

        btnHint.setBackgroundColorExt(mDataManager.getPrimaryColor())
        hideHint()
    }

    /**
     * Hides the text, the image, the material container with both players, and the button row.
     * btnChangeSpeed and the PlayerView objects themselves are not touched.
     */
    fun hideHint() {
        hintText.visibility = View.GONE

        hintImage.visibility = View.GONE

        layoutHintMaterial.visibility = View.GONE
        hintVdo.visibility = View.GONE
        hintAudio.visibility = View.GONE

        layoutHintButton.visibility = View.GONE
    }

    /**
     * Exactly one hint view ends up visible: the text.
     */
    fun showHintText() {
        hintText.visibility = View.VISIBLE

        hintImage.visibility = View.GONE

        layoutHintMaterial.visibility = View.GONE
        hintVdo.visibility = View.GONE
        hintAudio.visibility = View.GONE

        layoutHintButton.visibility = View.GONE
    }

    /**
     * The caption and the image are both visible; the material and button areas stay hidden.
     */
    fun showHintImage() {
        hintText.visibility = View.VISIBLE

        hintImage.visibility = View.VISIBLE

        layoutHintMaterial.visibility = View.GONE
        hintVdo.visibility = View.GONE
        hintAudio.visibility = View.GONE

        layoutHintButton.visibility = View.GONE
    }

    /**
     * The caption stays visible above the button row, so link and document hints can carry
     * explanatory text.
     */
    fun showHintButton() {
        hintText.visibility = View.VISIBLE

        hintImage.visibility = View.GONE

        layoutHintMaterial.visibility = View.GONE
        hintVdo.visibility = View.GONE
        hintAudio.visibility = View.GONE

        layoutHintButton.visibility = View.VISIBLE
    }

    /**
     * The video container sits inside layoutHintMaterial, so both must end up VISIBLE for the
     * player to show; the audio container stays hidden.
     */
    fun showHintVdo() {
        hintText.visibility = View.GONE

        hintImage.visibility = View.GONE

        layoutHintMaterial.visibility = View.GONE
        layoutHintMaterial.visibility = View.VISIBLE
        hintVdo.visibility = View.VISIBLE
        hintAudio.visibility = View.GONE

        layoutHintButton.visibility = View.GONE
    }

    /**
     * Mirrors the video case: the shared material container is visible, showing the audio
     * container only.
     */
    fun showHintAudio() {
        hintText.visibility = View.GONE

        hintImage.visibility = View.GONE

        layoutHintMaterial.visibility = View.VISIBLE
        hintVdo.visibility = View.GONE
        hintAudio.visibility = View.VISIBLE

        layoutHintButton.visibility = View.GONE
    }

    /**
     * Chooses between the result row and an announcement date. Status 22 always shows the result
     * row and skips the announcement data. Otherwise content_period_announcement and its is_active
     * must be non-null, or the !! throws. For example, is_active false with a datetime set hides
     * the result and shows "<score_announcement> : <date>".
     */
    fun setSummaryAnnouncement(mSubmit: Exam.Progress.Submit, layoutResult: LinearLayout, tvResult: TextView, tvScoreAnnouncement: TextView, tvStatus: TextView) {
        if (mSubmit.status == 22) {
            layoutResult.visibility = View.VISIBLE
            tvScoreAnnouncement.visibility = View.GONE
            tvResult.text = String.format("%s : ", mDataManager.getDict("result"))
            setSummaryStatus(tvStatus, mSubmit.status)
            return
        }

        var isDatetimeAnnouncement = false
        val isPublish = mSubmit.content_period_announcement!!.is_active!!
        val datetime = mSubmit.content_period_announcement!!.datetime_active

        // A published result, or any announcement datetime, routes to the date-aware branch below;
        // only an unpublished result with no datetime falls to the plain result row.
        if (isPublish || datetime != null)
            isDatetimeAnnouncement = true

        if (isDatetimeAnnouncement.not()) {
            layoutResult.visibility = View.VISIBLE
            tvScoreAnnouncement.visibility = View.GONE
            tvResult.text = String.format("%s : ", mDataManager.getDict("result"))
            setSummaryStatus(tvStatus, mSubmit.status)
        } else {
            // The datetime is parsed before the published check, though only the unpublished
            // branch uses it.
            val dateTime = DateTimeUtils.isoDateTimeFormat(mSubmit.content_period_announcement!!.datetime_active)
            // Once the result is published the date is ignored and the result row is shown, as in
            // the no-announcement case.
            if (isPublish.not()) {
                layoutResult.visibility = View.GONE
                tvScoreAnnouncement.visibility = View.VISIBLE

                val scoreAnnouncement = String.format("%s : %s", mDataManager.getDict("score_announcement"), DateTimeUtils.convertDateFormatToDate(dateTime))
                tvScoreAnnouncement.text = scoreAnnouncement
            } else {
                layoutResult.visibility = View.VISIBLE
                tvScoreAnnouncement.visibility = View.GONE
                tvResult.text = String.format("%s : ", mDataManager.getDict("result"))
                setSummaryStatus(tvStatus, mSubmit.status)
            }
        }
    }

    /**
     * Sets the status text and its rounded background colour for the known codes 30, 300, 22, -5,
     * -2 and -3. Any other code leaves tvStatus as it was. Only 300 changes the text colour, so a
     * reused view keeps whatever text colour an earlier call gave it.
     */
    fun setSummaryStatus(tvStatus: TextView, status: Int) {
        when (status) {
            30 -> {
                tvStatus.text = mDataManager.getDict("pass")
                tvStatus.setBackgroundColorGradientDrawableExt(mDataManager.getProgressCompletedColor())
            }
            300 -> {
                tvStatus.text = mDataManager.getDict("submitted")
                // 300 takes its colours from app resources, while the other codes take colours
                // from DataManager.
                tvStatus.setBackgroundColorGradientDrawableExt(R.color.progressDoingColor)
                tvStatus.setTextColorExt(R.color.bluePrimary)
            }
            22 -> {
                tvStatus.text = mDataManager.getDict("verifying")
                tvStatus.setBackgroundColorGradientDrawableExt(mDataManager.getProgressVerifyingColor())
            }
            -5 -> {
                tvStatus.text = mDataManager.getDict("failed")
                tvStatus.setBackgroundColorGradientDrawableExt(mDataManager.getProgressFailedColor())
            }
            -2 -> {
                tvStatus.text = mDataManager.getDict("expired")
                tvStatus.setBackgroundColorGradientDrawableExt(mDataManager.getProgressExpiredColor())
            }
            -3 -> {
                tvStatus.text = mDataManager.getDict("rejected")
                tvStatus.setBackgroundColorGradientDrawableExt(mDataManager.getProgressRejectedColor())
            }
        }
    }

    /**
     * Gives the action button's text, colour string and enabled flag for a status. Only status 0
     * with is_allow_test true, and status 21, give an enabled label. For status 0, countSubmit of
     * 1 or less gives "start_testing" and more gives "retest", so a count of 2 with testing
     * allowed yields retest, primary colour, enabled. Unlisted codes, including 300, fall to a
     * disabled "submitted" label in black.
     */
    fun getLabel(countSubmit: Int, status: Int, is_allow_test: Boolean): Label {
        return when (status) {
            0 -> {
                if (is_allow_test) {
                    if (countSubmit <= 1) Label(mDataManager.getDict("start_testing"), mDataManager.getPrimaryColor(), true)
                    else Label(mDataManager.getDict("retest"), mDataManager.getPrimaryColor(), true)
                } else {
                    if (countSubmit <= 1) Label(mDataManager.getDict("start_testing"), mDataManager.getButtonDisableColor(), false)
                    else Label(mDataManager.getDict("retest"), mDataManager.getButtonDisableColor(), false)
                }

            }
            22 -> {
                Label(mDataManager.getDict("verifying"), mDataManager.getProgressVerifyingColor(), false)
            }
            30 -> {
                Label(mDataManager.getDict("pass"), mDataManager.getProgressCompletedColor(), false)
            }
            -5 -> {
                Label(mDataManager.getDict("failed"), mDataManager.getProgressFailedColor(), false)
            }
            -2 -> {
                Label(mDataManager.getDict("expired"), mDataManager.getProgressExpiredColor(), false)
            }
            21 -> {
                Label(mDataManager.getDict("continue_testing"), mDataManager.getPrimaryColor(), true)
            }
            -3 -> {
                Label(mDataManager.getDict("you_were_rejected"), mDataManager.getButtonDisableColor(),false)
            }
            else -> Label(mDataManager.getDict("submitted"), mDataManager.getBlackColor(), false)
        }
    }

    /**
     * color holds the colour string as DataManager returns it, not a resolved int, and isEnable
     * tells the caller whether the button should respond to taps.
     */
    data class Label(val label: String, val color: String, val isEnable: Boolean)
}
