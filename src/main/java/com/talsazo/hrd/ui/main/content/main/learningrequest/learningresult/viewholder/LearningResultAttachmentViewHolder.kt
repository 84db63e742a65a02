/*
 * Renders the attachment section of one learning-result item in a list. It fills localized labels
 * from the injected dictionary and paints the upload button with the configured primary color. It
 * picks one of three upload-button states from the item's submit and require flags. It shows the
 * uploaded files in a nested list. Upload clicks and per-file actions are passed to the
 * LearningResultEvent callback. The Koin-injected dependencies are resolved lazily when
 * fillDataNonNull first reads them.
 */
package com.talsazo.hrd.ui.main.content.main.learningrequest.learningresult.viewholder

import app.config.ConfigStore
import app.config.SemanticColor
import dictionary.Dictionary
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.utils.extension.setImageTintListExt
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.base.BaseItemViewHolder
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.publiclearning.LearningResult
import com.talsazo.hrd.data.model.ui.learningresult.LearningResultModel
import com.talsazo.hrd.databinding.VhLearningResultAttachmentBinding
import com.talsazo.hrd.extension.gone
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.extension.setColorStrokeDotGradientDrawableExt
import com.talsazo.hrd.extension.setColorStrokeGradientDrawableAlphaBGExt
import com.talsazo.hrd.extension.visible
import com.talsazo.hrd.ui.main.content.main.learningrequest.learningresult.adapter.FileListAdapter
import com.talsazo.hrd.ui.main.content.main.learningrequest.learningresult.interfaces.LearningResultEvent
import app.content.ColorShade
import com.talsazo.hrd.util.ColorsUtils
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Holds the binding and the event callback for its whole life, so each bind only updates views and
 * rewires listeners.
 */
class LearningResultAttachmentViewHolder(
    private val binding : VhLearningResultAttachmentBinding,
    private val onLearningEvent: LearningResultEvent
): BaseItemViewHolder<LearningResultModel>(binding.root), KoinComponent{

    companion object {
        /**
         * Inflates with attachToParent false because the RecyclerView attaches the item view
         * itself.
         */
        fun create(parent: ViewGroup, onLearningEvent : LearningResultEvent): BaseItemViewHolder<LearningResultModel> {
            return LearningResultAttachmentViewHolder(
                VhLearningResultAttachmentBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                onLearningEvent
            )
        }
    }

    private val dataManager: DataManager by inject()

    /**
     * Supplies globalColorPrimary as a color string; Color.parseColor throws
     * IllegalArgumentException if that string is not a valid color.
     */
    private val pref : ConfigStore by inject()

    private val dict : Dictionary by inject()

    /**
     * Holders are recycled, so every branch sets the views it controls explicitly instead of
     * relying on their previous state.
     */
    override fun fillDataNonNull(data: LearningResultModel, position: Int) {
        binding.tvUpload.setTextColor(Color.parseColor(pref.globalColorPrimary))
        binding.tvUpload.text = dict.getDict("upload_file")
        binding.imgUpload.setImageTintListExt(pref.globalColorPrimary)
        binding.tvAttachment.text = "%s : 10 %s".format(dict.getDict("maximum_upload_file_size") , dict.getDict("mb"))
        binding.tvTotalAttachment.text ="%s : 100 %s".format(dict.getDict("total_maximum_file_size") , dict.getDict("mb"))
        // Setting the text here, before the optional append, keeps a rebind from adding a second
        // asterisk.
        binding.tvAttachmentHeader.text = dict.getDict("learning_result_attachment").uppercase()
        // Required items get a trailing asterisk colored with shade 500 of the red semantic color.
        if(data.isRequire) {
            val string = SpannableString("*")
            string.setSpan(
                ForegroundColorSpan(Color.parseColor(ColorsUtils.getColorConfigHexString(pref.getSemanticColor(SemanticColor.RED), ColorShade.SHADE_500))),
                0,
                string.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.tvAttachmentHeader.append(string)
        }
        // Example: is_show_submit_button true gives an enabled button with a dotted primary
        // stroke. If it is false and isRequire is false, the button is shown but disabled and
        // grey. If it is false and isRequire is true, the button is hidden.
        if(isSubmit(data.learningResult))
        {
            binding.btnUpload.visible()
            binding.btnUpload.isEnabled = true
            binding.btnUpload.setColorStrokeDotGradientDrawableExt(1,pref.globalColorPrimary)
            binding.imgUpload.setBackgroundResource(R.drawable.bg_circle)
            binding.imgUpload.setBackgroundTintListExt(pref.globalColorPrimary)
            binding.imgUpload.alpha = 0.25f
            binding.tvUpload.setColorStrokeGradientDrawableAlphaBGExt(1,pref.globalColorPrimary,pref.globalColorPrimary,0.07f)
            binding.tvUpload.setTextColorExt(pref.globalColorPrimary)
            // isFillIn switches the button to the red background and shows the alert text above
            // it.
            if(data.isFillIn) {
                binding.tvFileAlert.visible()
                binding.btnUpload.setBackgroundResource(R.drawable.ripple_rounded_btn_semantic_red)
            }
            else {
                binding.tvFileAlert.gone()
                binding.btnUpload.setBackgroundResource(R.drawable.ripple_rounded_primary_btn)
            }
        }
        else
        {
            // An optional section that can't be submitted still shows the button, but disabled and
            // styled grey.
            if(!data.isRequire)
            {
                binding.btnUpload.visible()
                with(binding.btnUpload) {
                    this.visible()
                    this.isEnabled = false
                    this.setBackgroundResource(R.drawable.ripple_bg_main_rounded02_disable)
                }
                binding.imgUpload.setBackgroundResource(R.drawable.ic_upload_disable)
                with(binding.tvUpload){
                    this.setBackgroundResource(R.drawable.bg_white_rounded_stroke_grey)
                    this.setTextColorExt(ColorsUtils.getColorConfigHexString(pref.getSemanticColor(SemanticColor.GREY), ColorShade.SHADE_500))
                }
            }
            else {
               binding.btnUpload.gone()
            }

        }
        // Builds a new adapter on every bind, so the file list always matches the current item.
        initRecyclerView(data.learningResult)
        // Setting the listener on each bind replaces the one from the item previously bound to
        // this holder.
        binding.btnUpload.setOnClickListener {
            onLearningEvent.onUploadAttachmentClicked()
        }
        // Joins two dictionary entries with a space, with the second one lowercased.
        binding.tvFileAlert.text = dict.getDict("select_xx").format("").plus(" ").plus(dict.getDict("learning_result_attachment").lowercase().format(""))
    }

    /**
     * Forwards each file item's attachment and action straight to onHandleAttachment.
     */
    private fun initRecyclerView(data: LearningResult) : RecyclerView {
        val adapter = FileListAdapter(data) { attachment, action ->
            onLearningEvent.onHandleAttachment(attachment, action)
        }
        // A null upload_list becomes an empty list, so the adapter shows no rows instead of
        // failing.
        adapter.submitList(data.upload_list ?: arrayListOf())
        val view =  binding.rvFile.apply {
            this.adapter = adapter
            // Turns off nested scrolling so the inner list scrolls along with the outer list.
            isNestedScrollingEnabled = false
        }
        return view
    }

    /**
     * Reads only the server's is_show_submit_button flag; no other field affects the result.
     */
    private fun isSubmit(learning : LearningResult) : Boolean{
        return learning.is_show_submit_button
    }

}
