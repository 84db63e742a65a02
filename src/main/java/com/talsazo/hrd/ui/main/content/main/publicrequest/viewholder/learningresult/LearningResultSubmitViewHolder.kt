/*
 * Builds the RecyclerView row holding the clear and submit buttons of a learning-result form.
 * Construction calls checkViewVisible. When the result's is_show_submit_button is false, the row
 * collapses to zero height and nothing is bound. Otherwise setView sets dictionary labels, hides
 * the clear button when there is no attachment answer or no upload, and styles the buttons from
 * isAllowSubmit; setListener then forwards clicks to SubmitListener and UploadFileListener.
 */
package com.talsazo.hrd.ui.main.content.main.publicrequest.viewholder.learningresult

import dictionary.Dictionary
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.data.model.response.success.publiclearning.LearningResult
import com.talsazo.hrd.databinding.VhPublicRequestLearningResultSubmitBinding
import com.talsazo.hrd.extension.setBackgroundColorExt
import logging2.Logger
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * isAllowSubmit decides whether both buttons are styled active and enabled or greyed and disabled.
 */
class LearningResultSubmitViewHolder(
    private val binding: VhPublicRequestLearningResultSubmitBinding,
    val mLearningResult: LearningResult,
    val formInfo: HashMap<String, Any>,
    val uploadFileListener: NewLearningResultViewHolder.UploadFileListener,
    val submitListener: SubmitListener,
    private val isAllowSubmit: Boolean,
) : RecyclerView.ViewHolder(binding.root), KoinComponent {

    /**
     * Koin's inject() resolves lazily, so pref and dict are ready when the init block reaches
     * setView during construction.
     */
    private val pref: ConfigStore by inject()
    private val dict: Dictionary by inject()

    init {
        checkViewVisible()
    }

    /**
     * A result counts as submitted exactly when its submit button is not to be shown.
     */
    private fun isSubmited() : Boolean {
       return !mLearningResult.is_show_submit_button
    }

    private fun setListener() {

        binding.apply {

            // A clear tap notifies the submit listener first and then asks the upload listener to
            // clear all uploads.
            btnClear.setOnClickListener {

                submitListener.onButtonClearClicked()
                uploadFileListener.onUploadClearAllClicked()

            }
            btnSubmit.setOnClickListener {


                submitListener.onBottonSubmitClicked()
            }
        }
    }

    fun checkViewVisible(){
        if (isSubmited()){
            // Collapse the row once the result has been submitted
            itemView.rootView.layoutParams.height = 0
            // Returning here leaves a collapsed row without labels or click listeners.
            return
        }

        setView()
        setListener()
    }

    companion object {
        fun from(
            parent: ViewGroup,
            mLearningResult: LearningResult,
            formInfo: HashMap<String, Any>,
            uploadFileListener: NewLearningResultViewHolder.UploadFileListener,
            submitListener: SubmitListener,
            isAllowSubmit: Boolean,
        ): LearningResultSubmitViewHolder {

            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = VhPublicRequestLearningResultSubmitBinding.inflate(
                layoutInflater, parent, false
            )

            return LearningResultSubmitViewHolder(
                binding = binding,
                mLearningResult = mLearningResult,
                formInfo = formInfo,
                uploadFileListener = uploadFileListener,
                submitListener = submitListener,
                isAllowSubmit = isAllowSubmit
            )

        }


    }


    /**
     * Lets callers read the flag the row was built with.
     */
    fun isAllowSubmit(): Boolean = isAllowSubmit

    fun setEnableLayoutButton(enable: Boolean) {
        binding.apply {
            if (enable) {
                btnClear.background = itemView.context.getDrawable(R.drawable.bg_button_outline)
                btnSubmit.setBackgroundColorExt(pref.getGlobalColorPrimary())
                btnClear.setTextColorExt(R.color.black)
                btnSubmit.setTextColorExt(R.color.white)

                btnClear.isEnabled = true
                btnSubmit.isEnabled = true
            } else {
                // The disabled state hides the clear button outright, so only the greyed submit
                // button stays visible.
                btnClear.visibility = View.GONE
                btnClear.setBackgroundColorExt(R.color.grey_light)
                btnSubmit.setBackgroundColorExt(R.color.grey_light)
                btnClear.setTextColorExt(R.color.black)
                btnSubmit.setTextColorExt(R.color.black)

                btnClear.isEnabled = false
                btnSubmit.isEnabled = false
            }
        }
    }

    fun setView(){
        binding.apply {

            val mListAnswer = mLearningResult.answer_list
            // Only answers equal to this exact key count. For example, ["text",
            // "learning_result_attachment"] yields one match, so this check keeps the clear
            // button.
            val listAttachment = mListAnswer.filter {
                return@filter (it == "learning_result_attachment")
            }
            if (listAttachment.isEmpty()) {
                btnClear.visibility = View.GONE
            }

            if (mLearningResult.upload_list.isNullOrEmpty()) btnClear.visibility =
                View.GONE

            if (!mLearningResult.is_show_submit_button){
                layoutBtn.visibility = View.GONE
            }
            btnClear.text = dict.getDict("clear_all")
            btnSubmit.text = dict.getDict("submit")

            Logger.d(" isAllowSubmit ${isAllowSubmit}")
            // Runs after the visibility checks, so in the disabled case it hides the clear button
            // whatever they decided.
            setEnableLayoutButton(isAllowSubmit)

        }
    }

    /**
     * Implemented by the owner of the row to react to the two button taps.
     */
    interface SubmitListener {

        fun onButtonClearClicked()

        fun onBottonSubmitClicked()
    }



}
