/*
 * Renders one file-upload question in a RecyclerView, either as an enrollment or request form
 * question (first bind) or as a survey item (second bind). Each bind stores the question, then
 * setOptional marks required questions with a red asterisk, setView styles the browse button and
 * restores any saved answer from the shared formAnswer map, and setListener routes upload, delete
 * and download taps to the listeners. formAnswer is keyed by the question id as a string. In
 * request mode the stored value is read as a QuestionUpload, which supplies the shown file name
 * and the download id.
 */
package com.talsazo.hrd.custom.view.dynamic.enroll.uploadfile

import android.content.res.ColorStateList
import android.graphics.Color
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.Keep
import androidx.recyclerview.widget.RecyclerView
import app.content.ColorShade
import app.content.StatusBarColors
import com.talsazo.core.utils.extension.setBackgroundTintListExt
import com.talsazo.core.utils.extension.setImageTintListExt
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.data.model.response.base.BaseQuestion
import com.talsazo.hrd.data.model.response.success.survey.SurveySection
import com.talsazo.hrd.databinding.VhQuestionTypeUploadFileBinding
import com.talsazo.hrd.extension.gone
import com.talsazo.hrd.extension.setImageDrawableExt
import com.talsazo.hrd.extension.visible
import com.google.gson.Gson
import app.config.ConfigStore
import app.config.SemanticColor
import dictionary.Dictionary
import logging2.Logger
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class UploadFileViewHolder(
    val binding: VhQuestionTypeUploadFileBinding,
    val formAnswer: HashMap<String, String>,
    val uploadFileListener: UploadFileListener,
    val downloadFileListener: DownloadFileListener? = null
) : RecyclerView.ViewHolder(binding.root), KoinComponent {

    private val pref: ConfigStore by inject()
    private val dict: Dictionary by inject()

    /**
     * Set from the saved answer's id in request mode and passed to the download listener when the
     * file row is tapped. bind never resets it, so a recycled holder keeps the last value until
     * setView finds an answer.
     */
    var downloadFileId: Int = 0

    /**
     * Assigned by either bind before setOptional, setView or setListener run; calling those first
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mQuestionForm: BaseQuestion
    /**
     * Only the first bind sets this, so the survey bind keeps the default or whatever a previous
     * bind left.
     */
    var type = ENROLL_FORM
    var isEditor: Boolean = true

    interface UploadFileListener {
        fun onUploadClicked(key: String, layoutProgress: RelativeLayout, uploadProgress: ProgressBar, layoutUpload: RelativeLayout, tvImageName: TextView)
        fun onUploadDeleteClicked(key: String)
        fun onUpdateUploadAnswer(key: String, value: QuestionUpload?, layoutProgress: RelativeLayout, uploadProgress: ProgressBar, layoutUpload: RelativeLayout)
        fun onUpdateUploadAnswer(key: String, value: String?, layoutProgress: RelativeLayout, uploadProgress: ProgressBar, layoutUpload: RelativeLayout)
        fun onUploadSuccess(key: String, value: String?)
        fun onUploadProgress(imagePath: String)
    }

    interface DownloadFileListener {
        fun onDownloadFileClicked(downloadId: Int, fileName: String)
    }

    @Keep
    data class QuestionUpload(
        val file: String,
        val id: Double
    )

    fun bind(mQuestionForm: BaseQuestion, type: Int, questionNumber: Int = 1, isEditor: Boolean = true) {
        this.mQuestionForm = mQuestionForm
        this.type = type
        this.isEditor = isEditor
        /**
         * In request mode delete starts hidden and is shown again below only when the question is
         * editable.
         */
        if (type == REQUEST_FORM) binding.btnDelete.gone()
        /**
         * Hidden so a recycled holder does not show the previous question's file; setView shows it
         * again only when an answer exists.
         */
        binding.layoutUpload.gone()

        binding.tvTitle.text = mQuestionForm.name
        if (type == REQUEST_FORM) {
            binding.tvQuestionNumber.setTextColorExt(pref.getGlobalColorPrimary())
            // With the dictionary's "question" text X and questionNumber 3, this gives "X 3 : ".
            binding.tvQuestionNumber.text = String.format(QUESTION_NUMBER_FORMAT, dict.getDict("question"), questionNumber)
            binding.tvQuestionNumber.visibility = View.VISIBLE
            binding.iconImage.setImageDrawableExt(R.drawable.ic_upload_file)
            binding.iconImage.setImageTintListExt(pref.getGlobalColorPrimary())
            if (mQuestionForm.is_editable == true) {
                binding.btnDelete.visibility = View.VISIBLE
            }
        }

        setOptional()
        setView()
        setListener()
        /**
         * Both branches disable the form, so it is read-only when the user is not an editor or the
         * question is not editable. This must follow setView, which makes the upload controls
         * visible again.
         */
        if (type == REQUEST_FORM) {
            if (!isEditor) {
                setDisabledForm()
            } else if (isEditor && mQuestionForm.is_editable == false) {
                setDisabledForm()
            }
        }
    }

    /**
     * Throws if question_list is null or position is out of range. For position 1 in a list of 5
     * the title reads "X 2/5". Unlike the first bind, it resets neither type nor layoutUpload's
     * visibility.
     */
    fun bind(mSurveySection: SurveySection, position: Int) {
        this.mQuestionForm = mSurveySection.question_list!![position]

        binding.tvTitle.text = String.format(SURVEY_TITLE_FORMAT, dict.getDict("question"), position + 1, mSurveySection.question_list!!.size)
        binding.tvSubTitle.text = mQuestionForm.name
        binding.tvSubTitle.visible()

        setOptional()
        setListener()
        setView()
    }

    private fun setDisabledForm() {
        binding.btnUpload.gone()
        binding.layoutUploadDesc.gone()
        binding.btnDelete.gone()
    }

    /**
     * The handlers read mQuestionForm and type when clicked, so they follow the latest bind.
     */
    fun setListener() {
        binding.btnUpload.setOnClickListener {
            uploadFileListener.onUploadClicked(
                mQuestionForm.id.toString(), binding.layoutProgress, binding.uploadProgressBar, binding.layoutUpload, binding.tvImageName
            )
        }

        // Request mode hands deletion to the listener. Other modes hide the row themselves and
        // report a null answer through onUploadSuccess.
        binding.btnDelete.setOnClickListener {
            if (type == REQUEST_FORM) {
                uploadFileListener.onUploadDeleteClicked(mQuestionForm.id.toString())
            } else {
                binding.layoutUpload.gone()
                uploadFileListener.onUploadSuccess(mQuestionForm.id.toString(), null)
            }
        }

        // Only request mode starts a download, using the id and file name restored in setView.
        binding.layoutUpload.setOnClickListener {
            if (type == REQUEST_FORM) {
                downloadFileListener?.onDownloadFileClicked(downloadFileId, binding.tvImageName.text.toString())
            }
        }
    }

    /**
     * Appends to tvTitle, so it must run after the title text is set or the asterisk would be
     * overwritten. Color.parseColor throws IllegalArgumentException if the configured hex is
     * malformed.
     */
    fun setOptional() {
        if (!mQuestionForm.is_optional) {
            val span = SpannableString("*")
            span.setSpan(
                ForegroundColorSpan(
                    Color.parseColor(
                        StatusBarColors.instance.getColorConfigHexString(
                            pref.getSemanticColor(SemanticColor.RED),
                            ColorShade.SHADE_500
                        )
                    )
                ), 0, span.length, android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.tvTitle.append(span)
        }
    }

    fun setView() {
        binding.btnUpload.visible()
        binding.layoutUploadDesc.visible()
        binding.btnUpload.apply {
            text = dict.getDict("browse_file")
            setTextColorExt(pref.getGlobalColorPrimary())
            strokeColor = ColorStateList.valueOf(Color.parseColor(pref.getGlobalColorPrimary()))
            strokeWidth = context.resources.getDimensionPixelSize(R.dimen.dp_1)
            setBackgroundTintListExt(R.color.white)
        }

        // Fills the translated string's placeholder with the 10 size limit.
        binding.tvLimit.text = String.format(dict.getDict("file_size_less_than_xx"), "10")
        binding.iconImage.setColorFilter(Color.parseColor(pref.getGlobalColorPrimary()))

        // Keys in a HashMap are unique, so this loop runs at most once: for the key equal to the
        // question id when its value is non-null.
        for (mAnswer in formAnswer.keys.asSequence().filter { it == mQuestionForm.id.toString() && formAnswer[it] != null }) {
            if (type == REQUEST_FORM) {
                // The stored value is passed through Gson to get a QuestionUpload. The listener is
                // told about the restored answer before the name, id and row visibility are set
                // here.
                val answerJson = Gson().toJson(formAnswer[mAnswer])
                Logger.d("json is $answerJson")
                val mUploadQuestion = Gson().fromJson(answerJson, QuestionUpload::class.java)

                uploadFileListener.onUpdateUploadAnswer(mQuestionForm.id.toString(), mUploadQuestion, binding.layoutProgress, binding.uploadProgressBar, binding.layoutUpload)

                binding.tvImageName.text = mUploadQuestion.file
                downloadFileId = mUploadQuestion.id.toInt()

                binding.layoutUpload.visible()
            } else if (formAnswer[mAnswer] != null && !formAnswer[mAnswer].isNullOrBlank()) {
                binding.layoutUpload.visible()
            }
        }
    }

    /**
     * ENROLL_FORM and REQUEST_FORM are the values passed as type to the first bind.
     */
    companion object {
        const val ENROLL_FORM = 0
        const val REQUEST_FORM = 1

        private const val QUESTION_NUMBER_FORMAT = "%s %d : "
        private const val SURVEY_TITLE_FORMAT = "%s %d/%d"
    }
}
