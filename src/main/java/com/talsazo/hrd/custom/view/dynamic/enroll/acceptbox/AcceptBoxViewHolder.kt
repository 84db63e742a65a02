/*
 * Binds one BaseQuestion to a checkbox row in a RecyclerView and reports user toggles through
 * AcceptBoxListener. The current checked state comes from the formAnswer map, keyed by the
 * question's key. Localized names come from the Koin-injected Dictionary, and the tint comes from
 * ConfigStore. The accept-terms question shows no checkbox. The newsletter question gets a checked
 * default. bind must run before the listener fires, because the listener reads the lateinit
 * mQuestionForm.
 */
package com.talsazo.hrd.custom.view.dynamic.enroll.acceptbox

import android.app.Activity
import android.view.View
import android.widget.CompoundButton

import androidx.recyclerview.widget.RecyclerView

import app.config.ConfigStore
import dictionary.Dictionary
import com.talsazo.core.utils.extension.setButtonTintListExt
import com.talsazo.hrd.data.model.response.base.BaseQuestion
import com.talsazo.hrd.databinding.VhQuestionTypeAcceptBoxBinding
import com.talsazo.hrd.extension.visible

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AcceptBoxViewHolder(val binding: VhQuestionTypeAcceptBoxBinding, val formAnswer: HashMap<String, String>,
private val acceptBoxListener: AcceptBoxListener) : RecyclerView.ViewHolder(binding.root), KoinComponent {
    /**
     * The cast throws if the row's context is not an Activity.
     */
    val activity = binding.root.context as Activity
    private var isFromRegister = false

    lateinit var mQuestionForm : BaseQuestion

    private var isSetCheckBox = false

    private val pref : ConfigStore by inject()
    private val dict : Dictionary by inject()

    companion object{
        private const val ACCEPT_TERM_AND_CONDITION = "accept_term_and_condition"
        private const val IS_SUBSCRIBE = "is_subscribe"
        private const val SUBSCRIBE_NEWSLETTER = "subscribe_newsletter"
    }

    fun bind(mQuestionForm: BaseQuestion, isFromRegister: Boolean = false) {
        this.mQuestionForm = mQuestionForm
        this.isFromRegister = isFromRegister

        // Setup runs on every bind, so a recycled holder shows the current question; the listener
        // reads mQuestionForm when it fires.
        setCheckBox()
    }

    private fun setCheckBox() {
        val name = dict.getDict(mQuestionForm.name)
        // A null key falls back to "" for both the answer lookup and the tag.
        val key = mQuestionForm.key ?: ""

        // Detaching the listener first keeps the restore on the next line from calling
        // onAcceptBoxChanged.
        binding.checkBox.setOnCheckedChangeListener(null)
        // A missing answer becomes the string "null", so the box starts unchecked. Only the exact
        // value "1" checks it.
        binding.checkBox.isChecked = formAnswer[key].toString() == "1"

        // Both sides go through the dictionary, so the comparison is between localized names.
        if (name != dict.getDict(ACCEPT_TERM_AND_CONDITION)) {
            binding.checkBox.apply {
                this.visible()
                setButtonTintListExt(pref.getGlobalColorPrimary())
                this.tag = key
            }
            binding.tvCheckbox.text = name

            // The listener is attached before the newsletter default below. For example, an empty
            // formAnswer with an unchecked box turns checked and reports (key, true).
            binding.checkBox.setOnCheckedChangeListener(checkBoxListener)

            // Newsletter box follows the saved answer and is checked when there is none
            if (mQuestionForm.name == SUBSCRIBE_NEWSLETTER) {
                if(formAnswer[IS_SUBSCRIBE] != null) {
                    // A stored value that is not an integer makes toInt throw.
                    binding.checkBox.isChecked = formAnswer[IS_SUBSCRIBE].toString().toInt() == 1
                } else {
                    binding.checkBox.isChecked = true
                }
            }
        } else {
            binding.checkBox.visibility = View.GONE
            binding.checkBox.tag = key
            binding.tvCheckbox.text = ""
        }
        isSetCheckBox = true
    }

    private val checkBoxListener =
        CompoundButton.OnCheckedChangeListener { _, isChecked -> acceptBoxListener.onAcceptBoxChanged(mQuestionForm.key + "", isChecked) }


    interface AcceptBoxListener {
        fun onAcceptBoxChanged(key: String, value: Boolean)
    }
}
