/*
 * Renders one certificate entry of an external-training learning result and passes the user's
 * actions to the listener. The click handlers and the text watcher are set once in init. They read
 * the certificate answer through a getter on the current item, so they always act on whichever
 * item is bound at that moment. bind then switches between an upload area and a file row depending
 * on whether a file name exists, shows or hides delete by editability, and styles the name field.
 */
package com.talsazo.hrd.ui.main.content.main.externaltraining.learningresult.viewholder

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.config.ConfigStore
import app.config.SemanticColor
import dictionary.Dictionary
import com.talsazo.core.utils.extension.setOnClickWithDebounce
import com.talsazo.hrd.R
import com.talsazo.hrd.data.model.response.success.externaltraining.ExternalTrainingLearningResultCertificateResponse
import com.talsazo.hrd.databinding.VhExternalTrainingLearningResultCertificateBinding
import com.talsazo.hrd.extension.color
import com.talsazo.hrd.extension.setTextWatcherOnTextChanged
import com.talsazo.hrd.extension.toSpannable
import com.talsazo.hrd.helper.plus
import com.talsazo.hrd.ui.main.content.main.externaltraining.learningresult.ExternalTrainingLearningResultAdapter
import com.talsazo.hrd.ui.main.content.main.externaltraining.learningresult.ExternalTrainingLearningResultListener
import com.talsazo.hrd.ui.main.content.main.externaltraining.learningresult.ExternalTrainingLearningResultModel
import app.content.ColorShade
import com.talsazo.hrd.util.ColorsUtils
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ExternalTrainingLearningResultCertificateViewHolder(private val binding: VhExternalTrainingLearningResultCertificateBinding,
                                                          private val dict: Dictionary,
                                                          private val listener: ExternalTrainingLearningResultListener
) : ExternalTrainingLearningResultAdapter.ViewHolder(binding), KoinComponent {
    /**
     * Resolved lazily through Koin and used only to look up the grey hint colour in bind.
     */
    private val pref : ConfigStore by inject()

    /**
     * Re-read from currentItem on every access, so it is null whenever the bound item's answer is
     * not a certificate response.
     */
    private val answer: ExternalTrainingLearningResultCertificateResponse?
        get() = currentItem.answer as? ExternalTrainingLearningResultCertificateResponse

    companion object {
        fun from(dict: Dictionary,
                 listener: ExternalTrainingLearningResultListener,
                 parent: ViewGroup
        ): ExternalTrainingLearningResultCertificateViewHolder {
            return ExternalTrainingLearningResultCertificateViewHolder(
                VhExternalTrainingLearningResultCertificateBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                dict,
                listener
            )
        }
    }

    init {
        binding.apply {
            ivDelete.setOnClickWithDebounce {
                // With no certificate answer, -1 is passed as the id, so the listener has to
                // handle an id that matches no file.
                val id = answer?.id ?: -1
                listener.onDeleteCertificateClicked(fileId = id)
            }

            // A missing certificate URL is passed on as an empty string rather than null.
            clFile.setOnClickWithDebounce { listener.onDownloadCertificateClicked(url = answer?.certificateUrl ?: "") }
            clUpload.setOnClickWithDebounce { listener.onUploadCertificateClicked() }
            // The "input_xx" format string is filled with the lowercased dictionary word for
            // certificate.
            etAnswer.hint = String.format(dict.getDict("input_xx"), dict.getDict("certificate").lowercase())
            etAnswer.setTextWatcherOnTextChanged { s, _, _, _ ->
                answer?.name = if (s.toString().isBlank()) null else s.toString()
                // The counter shows the raw length against a fixed 200. For example, 12 characters
                // display as "12/200" plus the limit label. This line only reports the length and
                // does not cut input.
                tvAnswerCount.text = "${s?.length ?: 0}/200 ${dict.getDict("character_limit")}"
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun bind(item: ExternalTrainingLearningResultModel) {
        super.bind(item)
        binding.apply {
            tvUpload1.text = dict.getDict("click_upload_file")
            // "10" fills the size placeholder of the upload-limit text.
            tvUpload2.text = String.format(dict.getDict("limit_upload_file_size"), "10")
            clUpload.isEnabled = item.isEditable
            // The upload area and the file row (next lines) are complementary. A null or blank
            // file name shows the upload area and hides the file row; any non-blank name does the
            // reverse.
            clUpload.visibility = if (answer?.fileName.isNullOrBlank()) View.VISIBLE else View.GONE
            tvTitle.text = dict.getDict("e_certification")
                .toSpannable(false, color(R.color.color_gray_scale_700))
                .plus(
                    "${
                        if (item.isRequire) " *" else ""
                    }"
                        .toSpannable(false, color(R.color.color_red_041))
                )
            clFile.visibility = if (answer?.fileName.isNullOrBlank()) View.GONE else View.VISIBLE
            tvFile.text = answer?.fileName ?: ""
            // The delete icon depends only on editability, not on whether a file name exists.
            ivDelete.visibility = if (item.isEditable) View.VISIBLE else View.GONE
            // The field is refilled from the model on each bind because holders are reused across
            // items.
            etAnswer.setText(answer?.name ?: "")
            etAnswer.isEnabled = currentItem.isEditable
            tvNameTitle.text = dict.getDict("cert_name")
                .toSpannable(false, color(R.color.color_gray_scale_700))
                .plus(
                    "${
                        if (!item.isRequire) "" else " *"
                    }"
                        .toSpannable(false, color(R.color.color_red_041))
                )
            // Read-only items get the filled background. Only the background differs between
            // branches; the hint colour is grey shade 300 either way.
            if(!item.isEditable){
                etAnswer.setBackgroundResource(R.drawable.edittext_filled_selector)
                etAnswer.setHintTextColor(
                    Color.parseColor(
                        ColorsUtils.getColorConfigHexString(
                            pref.getSemanticColor(SemanticColor.GREY),
                            ColorShade.SHADE_300
                        ),
                    ),
                )
            }else{
                etAnswer.setBackgroundResource(R.drawable.edittext_selector_noti)
                etAnswer.setHintTextColor(
                    Color.parseColor(
                        ColorsUtils.getColorConfigHexString(
                            pref.getSemanticColor(SemanticColor.GREY),
                            ColorShade.SHADE_300
                        ),
                    ),
                )
            }


        }
    }
}
