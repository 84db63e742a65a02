/*
 * Sets up a RecyclerView row for the comment answer of a learning result, following the same flow
 * as the instructor row. The init block calls checkViewVisible, so configuration happens once at
 * construction. setView fills the field from formInfo under "learning_result_comment" and toggles
 * an optional icon instead of appending a marker. It swaps to read-only text when submitted and
 * writes edits back into formInfo, reporting the map through onCommentChange on a later focus
 * change.
 */
package com.talsazo.hrd.ui.main.content.main.publicrequest.viewholder.learningresult

import dictionary.Dictionary
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.data.model.response.success.publiclearning.LearningResult
import com.talsazo.hrd.databinding.VhPublicRequestLearningResultNoteBinding
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class LearningResultNoteViewHolder(
    private val binding: VhPublicRequestLearningResultNoteBinding,
    private val mLearningResult: LearningResult,
    private val formInfo: HashMap<String, Any>,
    private val textChangeListener: NewLearningResultViewHolder.TextChangeListener
) : RecyclerView.ViewHolder(binding.root), KoinComponent {
    private val dict : Dictionary by inject()

    init {
        checkViewVisible()
    }

    companion object {
        fun from(
            parent: ViewGroup, mLearningResult: LearningResult,
            formInfo: HashMap<String, Any>, textChangeListener: NewLearningResultViewHolder.TextChangeListener
        ): LearningResultNoteViewHolder {
            return LearningResultNoteViewHolder(
                VhPublicRequestLearningResultNoteBinding.inflate(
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
     * Negation applies before == true, so this is true exactly when is_show_submit_button is
     * false.
     */
    private val isSubmited : Boolean
        get() {
            return !mLearningResult.is_show_submit_button == true
        }

    /**
     * Rows whose answer_list lacks "learning_result_comment" skip setView entirely and collapse to
     * zero height.
     */
    fun checkViewVisible() {
        if (mLearningResult.answer_list.filter { learning_data_list_ans -> learning_data_list_ans == "learning_result_comment" }.isNotEmpty()) {
            setView()
        } else {
            itemView.rootView.layoutParams.height = 0
        }
    }

    /**
     * After setView, the watcher also stores an empty string in formInfo.
     */
    fun clearData() {
        binding.edtNote.setText("")
    }

    fun getData(): String {
        return binding.edtNote.text.toString()
    }

    /**
     * Only ever shows layoutNote; passing false leaves its current visibility unchanged.
     */
    fun setEnableLayoutButton(isEnable: Boolean) {
        binding.apply {
            if (isEnable) {
                layoutNote.visibility = View.VISIBLE
            }
        }
    }

    fun setView() {
        binding.tvNoteHeader.text = dict.getDict("learning_result_comment").uppercase()

        // The saved value is restored before addTextChangedListener, so it does not echo into
        // formInfo or register the focus callback.
        if (formInfo["learning_result_comment"] != null) {
            binding.edtNote.setText(formInfo["learning_result_comment"].toString())
        }

        val currentLength = binding.edtNote.text?.length ?: 0
        // Example: an empty field reads "0/200" plus the dictionary's "character_limit" text.
        binding.tvNoteLimit.text = String.format("%d/%s %s", currentLength, "200", dict.getDict("character_limit"))

        val isHasRequired: Boolean = mLearningResult.answer_list.filter { it == "learning_result_comment" }.isNotEmpty()
        val isHasOptional: Boolean = mLearningResult.require_answer_list.filter { it == "learning_result_comment" }.isNotEmpty()
        // require_answer_list drives the icon, while answer_list decides whether layoutNote shows
        // at all.
        if (isHasOptional) {
            binding.iconOptional.visibility = View.VISIBLE
        } else {
            binding.iconOptional.visibility = View.GONE
        }
        if (!isHasRequired) {
            binding.layoutNote.visibility = View.GONE
        } else {
            binding.layoutNote.visibility = View.VISIBLE
        }

        //ให้ซ่อนช่องกรอกข้อความ ซ่อนจำนวนตัวอักษร
        if (isSubmited) {
            binding.edtNote.visibility = View.GONE
            binding.tvNoteLimit.visibility = View.GONE
            binding.tvNote.visibility = View.VISIBLE
            // Submitted rows show mLearningResult.note rather than the draft in formInfo, falling
            // back to "-".
            if (mLearningResult.note.isNullOrEmpty()) {
                binding.tvNote.text = "-"
            } else {
                binding.tvNote.text = mLearningResult.note
            }

        }

        binding.edtNote.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // Keeps the counter in the same "length/200" format as the initial label.
                binding.tvNoteLimit.text = String.format("%d/%s %s", editable?.length, "200", dict.getDict("character_limit"))
            }

            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                // setOnFocusChangeListener replaces the previous listener on each keystroke, so
                // only one is active; it passes the whole formInfo map, not just this field.
                formInfo["learning_result_comment"] = charSequence.toString()
                binding.edtNote.setOnFocusChangeListener { view, b ->
                    textChangeListener.onCommentChange(formInfo)
                }
            }
        })
    }
}
