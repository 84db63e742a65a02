/*
 * Sets up a RecyclerView row for the instructor answer of a learning result. The init block calls
 * checkViewVisible, so the row is configured once at construction from mLearningResult and
 * formInfo. setView fills the field from formInfo, marks the label and switches to a read-only
 * answer when submitted. It then attaches a watcher that copies every edit into formInfo and,
 * after an edit, hands formInfo to textChangeListener when the field's focus changes.
 */
package com.talsazo.hrd.ui.main.content.main.publicrequest.viewholder.learningresult

import dictionary.Dictionary
import android.graphics.Color
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.publiclearning.LearningResult
import com.talsazo.hrd.databinding.VhPublicRequestLearningInstructorBinding
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class LearningResultInstructorViewHolder(
    private val binding: VhPublicRequestLearningInstructorBinding,
    private val mLearningResult: LearningResult,
    private val formInfo: HashMap<String, Any>,
    private val textChangeListener: NewLearningResultViewHolder.TextChangeListener
) : RecyclerView.ViewHolder(binding.root), KoinComponent {

    /**
     * Koin's inject is lazy, so both resolve on first use in setView, which already runs during
     * init.
     */
    private val dataManager : DataManager by inject()
    private val dict : Dictionary by inject()

    init {
        checkViewVisible()
    }

    companion object {
        fun from(
            parent: ViewGroup, mLearningResult: LearningResult,
            formInfo: HashMap<String, Any>, textChangeListener: NewLearningResultViewHolder.TextChangeListener
        ): LearningResultInstructorViewHolder {
            return LearningResultInstructorViewHolder(
                VhPublicRequestLearningInstructorBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                ),
                mLearningResult,
                formInfo,
                textChangeListener
            )
        }
    }

    /**
     * True when is_show_submit_button is false, since the negation binds before the comparison.
     */
    private val isSubmited : Boolean
        get() {
            return !mLearningResult.is_show_submit_button == true
        }

    /**
     * Without a "learning_result_instructor" entry in answer_list, setView never runs and the row
     * gets zero height rather than GONE visibility.
     */
    fun checkViewVisible() {
        if (mLearningResult.answer_list.filter { learning_data_list_ans -> learning_data_list_ans == "learning_result_instructor" }.isNotEmpty()) {
            setView()
        } else {
            itemView.rootView.layoutParams.height = 0
        }
    }

    /**
     * Once setView has attached the watcher, this also sets formInfo's entry to an empty string.
     */
    fun clearData() {
        binding.edtInstructor.setText("")
    }

    fun getData(): String {
        return binding.edtInstructor.text.toString()
    }

    fun setView() {
        binding.tvInstructor.text = dict.getDict("learning_result_instructor").uppercase()

        // The field is filled before the watcher is attached, so restoring a saved value neither
        // rewrites formInfo nor arms the focus callback.
        if (formInfo["learning_result_instructor"] != null) {
            binding.edtInstructor.setText(formInfo["learning_result_instructor"].toString())
        }

        val currentLength = binding.edtInstructor.text?.length ?: 0
        // Example: 15 restored characters show "15/200" followed by the dictionary's
        // "character_limit" text.
        binding.tvInstructorLimit.text = String.format("%d/%s %s", currentLength, "200", dict.getDict("character_limit"))

        val isHasRequired: Boolean = mLearningResult.answer_list.filter { it == "learning_result_instructor" }.isNotEmpty()
        val isHasOptional: Boolean = mLearningResult.require_answer_list.filter { it == "learning_result_instructor" }.isNotEmpty()
        // Appends one asterisk tinted with dataManager's color string; Color.parseColor throws
        // IllegalArgumentException if that string is not a valid color.
        if (isHasOptional) {
            val str = SpannableString("*")
            str.setSpan(
                ForegroundColorSpan(
                    Color.parseColor(
                        dataManager.getRedColor()
                    )
                ), 0, str.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.tvInstructor.append(str)
        }

        if (!isHasRequired) {
            binding.layoutInstructor.visibility = View.GONE
        } else {
            binding.layoutInstructor.visibility = View.VISIBLE
        }

        //ให้ซ่อนช่องกรอกข้อความ ซ่อนจำนวนตัวอักษร
        if (isSubmited) {
            binding.edtInstructor.visibility = View.GONE
            binding.tvInstructorLimit.visibility = View.GONE
            binding.tvInstructorAnswer.visibility = View.VISIBLE
            // Submitted rows show mLearningResult.instructor, not formInfo, with "-" for null or
            // empty.
            if (mLearningResult.instructor.isNullOrEmpty()) {
                binding.tvInstructorAnswer.text = "-"
            } else {
                binding.tvInstructorAnswer.text = mLearningResult.instructor
            }
        }

        binding.edtInstructor.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                binding.tvInstructorLimit.text = String.format("%d/%s %s", editable?.length, "200", dict.getDict("character_limit"))
            }

            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                // Every keystroke overwrites the entry, but onInstructorChange only fires on a
                // later focus gain or loss.
                formInfo["learning_result_instructor"] = charSequence.toString()
                binding.edtInstructor.setOnFocusChangeListener { view, b ->
                    textChangeListener.onInstructorChange(formInfo)
                }
            }
        })
    }
}
