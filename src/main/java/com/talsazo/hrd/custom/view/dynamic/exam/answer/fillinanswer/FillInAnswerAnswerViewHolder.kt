/*
 * Renders one fill-in-answer exam question in review mode as a RecyclerView row. bind stores the
 * question, has ExamUtils fill the question text, material and regraded areas, then builds the
 * choice rows and finally the "your answer / correct answer" block. Both private builders read
 * mQuestion, so bind must set it before calling them. Choices and accepted answers are both turned
 * into lists of Section.Question.Choice by a Gson/JSONArray round trip. Colours come from the
 * injected ConfigStore and the labels from Dictionary.
 */
package com.talsazo.hrd.custom.view.dynamic.exam.answer.fillinanswer

import app.config.ConfigStore
import app.config.SemanticColor
import app.content.ColorShade
import app.content.StatusBarColors
import dictionary.Dictionary

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.core.view.TextViewCustom
import com.talsazo.hrd.R
import com.talsazo.hrd.base.BaseQuestionListener
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.exam.Section
import com.talsazo.hrd.databinding.VhExamAnswerFillInAnswerBinding
import com.talsazo.hrd.extension.setImageFitCenter
import com.talsazo.hrd.ui.main.photodisplay.PhotoDisplayActivity
import com.talsazo.hrd.util.ExamUtils
import com.talsazo.hrd.util.MarginUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import org.json.JSONArray
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class FillInAnswerAnswerViewHolder(
    val context: Context,
    val binding: VhExamAnswerFillInAnswerBinding,
    val mDataManager: DataManager,
    val questionListener: BaseQuestionListener
) : RecyclerView.ViewHolder(binding.root), KoinComponent {
    /**
     * Koin resolves these lazily on first use, so the holder needs a running Koin context only
     * once binding starts.
     */
    private val pref by inject<ConfigStore>()
    private val dict by inject<Dictionary>()
    /**
     * The cast runs at construction, so the holder must be created with an Activity context. The
     * image click handler uses this Activity to start PhotoDisplayActivity.
     */
    private var activity: Activity = context as Activity

    /**
     * Assigned only in bind. Calling either private builder before bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mQuestion: Section.Question

    /**
     * Builds one inflated row per choice in layoutQuestionList. Each row shows the material name,
     * an optional description and, for image materials, a tappable image.
     */
    private fun setChoiceDescription() {

        // The raw choice list is serialized and re-read as a JSON array of choices
        val itemList = if (mQuestion.choice_list == null) emptyList<Section.Question.Choice>() else
            Gson().fromJson<List<Section.Question.Choice>>(
                JSONArray(Gson().toJson(mQuestion.choice_list ?: "[]")).toString(),
                object : TypeToken<List<Section.Question.Choice>>() {}.type
            )

        // Holders are reused across questions, so rows from the previously bound question must be
        // removed before new ones are appended.
        binding.layoutQuestionList.removeAllViews()
        itemList.forEach {

            val inflater = LayoutInflater.from(context)

            @SuppressLint("SetTextI18n")
            val viewChoice = inflater.inflate(R.layout.layout_item_answer_fill_in_answer, null)

            val desc = it.desc
            val type = it.type

            val tvTitle = viewChoice.findViewById(R.id.tv_title) as TextViewCustom
            val tvViewFullScreen = viewChoice.findViewById(R.id.iv_view_full_screen) as ImageView
            val ivImage = viewChoice.findViewById(R.id.iv_image) as ImageView
            val tvMaterialTitle: TextView = viewChoice.findViewById(R.id.tv_material_title) as TextViewCustom

            tvViewFullScreen.setColorFilter(
                Color.parseColor(pref.globalColorPrimary),
                android.graphics.PorterDuff.Mode.SRC_IN
            )

            tvMaterialTitle.setTextColorExt(pref.globalColorPrimary)
            tvMaterialTitle.setText(it.material?.name)

            // Rows are freshly inflated, so an empty description simply leaves the title at the
            // layout's default visibility.
            if (desc.isNotEmpty()) {
                tvTitle.visibility = View.VISIBLE
                tvTitle.setText(desc)
            }

            // Only choices whose type is exactly "material.image" get an image. Other types show
            // text only.
            if (type == "material.image") {
                val materialImage = it.material?.url

                ivImage.visibility = View.VISIBLE
                ivImage.setImageFitCenter(materialImage)
                // The URL captured while building the row is what gets opened when the image is
                // tapped.
                ivImage.setOnClickListener {
                    PhotoDisplayActivity.startActivity(
                        activity,
                        materialImage!!
                    )
                }
                // The image is resized to the img_full_size dimensions and offset with a top
                // margin of 8 only when a description sits above it.
                if (desc.isNotEmpty()) MarginUtils.setViewMargins(
                    context,
                    layoutParams = LinearLayout.LayoutParams(
                        context.resources.getDimension(R.dimen.img_full_size).toInt(),
                        context.resources.getDimension(R.dimen.img_full_size_height).toInt()
                    ),
                    left = 0,
                    top = 8,
                    right = 0,
                    bottom = 0,
                    view = ivImage
                )
            }

            // Every row spans the full width and gets a bottom margin of 16 to separate it from
            // the next choice.
            MarginUtils.setViewMargins(context,
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ),
                left = 0,
                top = 0,
                right = 0,
                bottom = 16,
                view = viewChoice
            )
            binding.layoutQuestionList.addView(viewChoice)
        }

    }

    /**
     * Joins the desc of every entry in answer_list, each followed by a newline; for example,
     * "Paris" and "paris" become "Paris\nparis\n". It then picks one of three states: unanswered,
     * correct or wrong. answer_list must be non-null here.
     */
    private fun setShowAnswer() {

        binding.tvYourAnswerTitle.text = dict.getDict("your_answer")
        binding.tvCorrectAnswerTitle.text = dict.getDict("correct_answer")

        val correctAnswerList = ArrayList<String>()

        val itemList = Gson().fromJson<List<Section.Question.Choice>>(
            JSONArray(Gson().toJson(mQuestion.answer_list!!)).toString(),
            object : TypeToken<List<Section.Question.Choice>>() {}.type
        )
        itemList.forEach {
            val descItem = it.desc
            correctAnswerList.add(descItem)
        }

        var correctString = ""

        for (text in correctAnswerList) {
            correctString += "$text\n"
        }

        // An unanswered question is shown like a wrong one, with a red cancel icon and " : -".
        // is_correct is not read in this case.
        if (mQuestion.answer == null) {
            binding.layoutYourAnswer.visibility = View.VISIBLE
            binding.layoutCorrectAnswer.visibility = View.VISIBLE
            binding.iconCheckYourAnswer.setImageResource(R.drawable.ic_cancel)
            binding.iconCheckYourAnswer.setColorFilter(Color.parseColor(StatusBarColors.getColorConfigHexString(pref.getSemanticColor(
                SemanticColor.RED), ColorShade.SHADE_500)), android.graphics.PorterDuff.Mode.SRC_IN)
            binding.tvYourAnswer.text = " : -"
            binding.iconCheckCorrectAnswer.setImageResource(R.drawable.ic_check)
            binding.tvCorrectAnswer.text = correctString
        } else {
            // Reached only when an answer exists, and is_correct must then be non-null.
            when (mQuestion.is_correct!!) {
                true -> {
                    binding.layoutYourAnswer.visibility = View.VISIBLE
                    binding.iconCheckYourAnswer.setImageResource(R.drawable.ic_check)
                    // Clears any red tint left on a recycled holder by a previously bound wrong or
                    // unanswered question.
                    binding.iconCheckYourAnswer.clearColorFilter()
                    binding.tvYourAnswer.text = String.format(" : %s", mQuestion.answer)
                    binding.layoutCorrectAnswer.visibility = View.VISIBLE
                    binding.tvCorrectAnswer.text = correctString
                }
                false -> {
                    binding.layoutYourAnswer.visibility = View.VISIBLE
                    binding.layoutCorrectAnswer.visibility = View.VISIBLE
                    binding.iconCheckYourAnswer.setImageResource(R.drawable.ic_cancel)
                    binding.iconCheckYourAnswer.setColorFilter(Color.parseColor(StatusBarColors.getColorConfigHexString(pref.getSemanticColor(
                        SemanticColor.RED), ColorShade.SHADE_500)), android.graphics.PorterDuff.Mode.SRC_IN)
                    binding.tvYourAnswer.text = String.format(" : %s", mQuestion.answer)
                    binding.iconCheckCorrectAnswer.setImageResource(R.drawable.ic_check)
                    binding.tvCorrectAnswer.text = correctString
                }
            }
        }
    }

    /**
     * The order matters: the question is stored first, because setChoiceDescription and
     * setShowAnswer both read mQuestion.
     */
    fun bind(mQuestion: Section.Question) {
        this.mQuestion = mQuestion

        ExamUtils(context, mDataManager).setExamQuestion(
            binding.tvQuestion,
            binding.layoutQuestionMaterial,
            binding.layoutRegraded,
            mQuestion,
            questionListener
        )

        setChoiceDescription()
        setShowAnswer()

    }

    /**
     * Records the length before running action, then spans exactly the text that action appended.
     * For example, with "ab" present and action appending "cd", the span covers 2 to 4.
     * EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the span.
     */
    fun SpannableStringBuilder.withSpan(span: Any, action: SpannableStringBuilder.() -> Unit): SpannableStringBuilder {
        val start = length
        action()
        setSpan(span, start, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }

    companion object {
        /**
         * Inflates the row without attaching it to parent, because RecyclerView attaches holder
         * views itself. The parent's context becomes the holder's context, so it must be an
         * Activity.
         */
        fun from(
            parent: ViewGroup,
            mDataManager: DataManager,
            questionListener: BaseQuestionListener
        ): FillInAnswerAnswerViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding =
                VhExamAnswerFillInAnswerBinding.inflate(layoutInflater, parent, false)

            return FillInAnswerAnswerViewHolder(parent.context, binding, mDataManager, questionListener)
        }
    }


}
