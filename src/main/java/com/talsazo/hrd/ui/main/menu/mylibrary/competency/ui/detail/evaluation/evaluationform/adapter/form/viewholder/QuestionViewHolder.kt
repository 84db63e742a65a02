/*
 * Shows one question row and hosts a nested AssessAnswerAdapter for its options, acting as that
 * adapter's listener. bind stores the question in currentItem. Each answer callback rebuilds
 * currentItem.answer, resubmits it to the nested adapter and calls onAnswerUpdate. Because
 * currentItem refers to the same object passed to bind, those edits land on the outer list's item.
 * Attachment uploads and downloads are forwarded to the FormListener with the current question's
 * id or the file.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationform.adapter.form.viewholder

import app.config.ConfigStore

import dictionary.Dictionary

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.talsazo.hrd.databinding.VhAssessFormQuestionBinding
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationform.adapter.answer.AssessAnswerAdapter
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationform.adapter.answer.AssessAnswerListener
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationform.adapter.answer.AssessAnswerType
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationform.adapter.form.FormListener
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationform.model.answer.CheckBoxAnswer
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationform.model.answer.RadioAnswer
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationform.model.answer.RatingAnswer
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationform.model.form.AssessQuestion

class QuestionViewHolder(
    private val binding: VhAssessFormQuestionBinding,
    private val dict: Dictionary,
    private val isViewResult: Boolean,
    private val listener: FormListener,
    private val pref: ConfigStore,
    private val onAnswerUpdate: () -> Unit,
) : RecyclerView.ViewHolder(binding.root), AssessAnswerListener {
    /**
     * The adapter is created lazily on its first use in init, with this holder as its listener so
     * that option clicks come back to the callbacks below.
     */
    private val adapter by lazy {
        AssessAnswerAdapter(
            dict = dict,
            isViewResult = isViewResult,
            listener = this,
            pref = pref,
        )
    }

    /**
     * Starts as an empty question so that callbacks fired before the first bind have an object to
     * work on.
     */
    private var currentItem = AssessQuestion()

    init {
        // With no item animator, resubmitted answer lists redraw without change animations.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.adapter = adapter
    }

    fun bind(item: AssessQuestion) {
        currentItem = item
        with(binding) {
            // The text is reset before the required marker is appended, so rebinding a recycled
            // holder does not stack markers.
            tvName.text = item.name
            // Non-optional questions get a coloured " *" after the name, except questions of the
            // Information type.
            if (item.isOptional.not() && item.type != AssessAnswerType.Information) {
                val text = " *"
                val spannableString = SpannableString(text)

                val color = ForegroundColorSpan(
                    ContextCompat.getColor(
                        root.context,
                        2131100424
                    )
                )
                spannableString.setSpan(color, 0, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                tvName.append(spannableString)
            }

            tvNumber.text = "${dict.getDict("question")} ${currentItem.sort}"

            // The description shows only for Information questions with non-blank text; every
            // other case hides it, so a recycled view does not keep old text.
            if (currentItem.desc.isNotBlank() && currentItem.type == AssessAnswerType.Information) {
                tvDesc.isVisible = true
                tvDesc.text = currentItem.desc
            } else {
                tvDesc.isVisible = false
            }

            adapter.submitList(currentItem.answer)
        }
    }


    companion object {
        fun from(
            dict: Dictionary,
            isViewResult: Boolean,
            listener: FormListener,
            parent: ViewGroup,
            pref: ConfigStore,
            onAnswerUpdate: () -> Unit,
        ): QuestionViewHolder {
            val binding = VhAssessFormQuestionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
            return QuestionViewHolder(
                binding,
                dict,
                isViewResult,
                listener,
                pref,
                onAnswerUpdate
            )
        }
    }

    /**
     * Uses the id of the question bound last, because the nested adapter reports the click without
     * an id.
     */
    override fun onAttachmentUploadClicked() {
        listener.onAttachmentUploadClicked(
            questionId = currentItem.id,
        )
    }

    override fun onAttachmentDeleteClicked() {
        onAnswerUpdate.invoke()
    }

    override fun onAttachmentDownloadClicked(fileName: String, fileUrl: String) {
        listener.onAttachmentDownloadClicked(fileName, fileUrl)
        onAnswerUpdate.invoke()
    }

    override fun onRatingAnswerClicked(rate: Int) {
        // Only RatingAnswer items are kept, and a click toggles. With rates 1 to 5 and 3 selected,
        // tapping 3 leaves none selected, while tapping 4 selects only 4.
        currentItem.answer = currentItem.answer
            .filterIsInstance<RatingAnswer>()
            .map { answer ->
                answer.copy(
                    isSelected = answer.rate == rate && !answer.isSelected,
                )
            }

        adapter.submitList(currentItem.answer)
        onAnswerUpdate.invoke()
    }

    override fun onRadioButtonAnswerClicked(id: Int) {
        // Works like the rating toggle for RadioAnswer items: tapping the checked option clears
        // it, and tapping another checks only that one.
        currentItem.answer = currentItem.answer
            .filterIsInstance<RadioAnswer>()
            .map { answer ->
                answer.copy(
                    isChecked = answer.id == id && !answer.isChecked,
                )
            }

        adapter.submitList(currentItem.answer)
        adapter.notifyDataSetChanged()

        onAnswerUpdate.invoke()
    }

    override fun onCheckBoxAnswerClicked(
        id: Int,
        isChecked: Boolean,
    ) {
        // The tapped box takes the new isChecked state, and every other box is copied unchanged.
        val updatedAnswers = currentItem.answer
            .filterIsInstance<CheckBoxAnswer>()
            .map { answer ->
                if (answer.id == id) {
                    answer.copy(isSelected = isChecked)
                } else {
                    answer.copy()
                }
            }

        // A null maxSelection means no limit. With maxSelection 2 and two boxes selected, 2 < 2 is
        // false, so every unselected box is disabled while the two selected ones stay enabled;
        // unticking one re-enables them all.
        val maxSelected = currentItem.maxSelection ?: Int.MAX_VALUE

        // Unselected options stay enabled only while the selection limit is not reached
        val canSelect = updatedAnswers.count { it.isSelected } < maxSelected
        currentItem.answer = updatedAnswers.map { answer ->
            answer.copy(isEnable = answer.isSelected || canSelect)
        }

        adapter.submitList(currentItem.answer)
        onAnswerUpdate.invoke()
    }

    /**
     * Text and drop-down changes do not touch currentItem.answer here; they only signal
     * onAnswerUpdate.
     */
    override fun onTextInputAnswerUpdate() {
        onAnswerUpdate.invoke()
    }

    override fun onDropDownAnswerUpdate() {
        onAnswerUpdate.invoke()
    }
}
