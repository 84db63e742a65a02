/*
 * Binds one certificate row of a learning-result list. Labels come from the injected Dictionary
 * and colors from the injected ConfigStore. The result's submit-button flag picks either a
 * read-only layout or an editable upload layout. A certificate that has both a URL and a file name
 * is shown in a nested one-item list, and the upload button is hidden; otherwise the list is
 * empty. Upload clicks, name edits and certificate actions all go to the LearningResultEvent
 * callback, and each bind swaps the previous name watcher for a new one.
 */
package com.talsazo.hrd.ui.main.content.main.learningrequest.learningresult.viewholder

import app.config.ConfigStore
import app.config.SemanticColor
import dictionary.Dictionary

import android.graphics.Color
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo

import androidx.recyclerview.widget.RecyclerView

import com.talsazo.core.utils.extension.setImageTintListExt
import com.talsazo.core.utils.extension.setOnDelayClickable
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.base.BaseItemViewHolder
import com.talsazo.hrd.data.model.response.success.publiclearning.CertificateDetail
import com.talsazo.hrd.data.model.response.success.publiclearning.LearningResult
import com.talsazo.hrd.data.model.ui.learningresult.LearningResultModel
import com.talsazo.hrd.databinding.VhLearningResultCertificateBinding
import com.talsazo.hrd.extension.gone
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.extension.setColorStrokeDotGradientDrawableExt
import com.talsazo.hrd.extension.setColorStrokeGradientDrawableAlphaBGExt
import com.talsazo.hrd.extension.visible
import com.talsazo.hrd.ui.main.content.main.learningrequest.learningresult.adapter.CertificateListAdapter
import com.talsazo.hrd.ui.main.content.main.learningrequest.learningresult.interfaces.LearningResultEvent
import app.content.ColorShade
import com.talsazo.hrd.util.ColorsUtils

import java.util.Locale

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Row holder whose views are fully restyled on every bind, because RecyclerView reuses it for
 * different LearningResultModel items.
 */
class LearningResultCertificateViewHolder(
    private val binding: VhLearningResultCertificateBinding,
    private val onLearningEvent: LearningResultEvent
) : BaseItemViewHolder<LearningResultModel>(binding.root), KoinComponent {

    companion object {
        /**
         * Inflates with attachToParent false, since RecyclerView attaches the row itself.
         */
        fun create(parent: ViewGroup, onLearningEvent: LearningResultEvent): BaseItemViewHolder<LearningResultModel> {
            val binding = VhLearningResultCertificateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return LearningResultCertificateViewHolder(binding, onLearningEvent)
        }
    }

    /**
     * Both dependencies are resolved lazily through Koin on first use.
     */
    private val pref: ConfigStore by inject()
    private val dict: Dictionary by inject()
    /**
     * Watcher added by the latest bind; keeping it lets the next bind remove it, otherwise
     * watchers would pile up and each keystroke would be reported once per earlier bind.
     */
    private var certificateNameWatcher: TextWatcher? = null

    override fun fillDataNonNull(data: LearningResultModel, position: Int) {
        // Removed before any setText below, so loading saved text into the field does not report a
        // name change; the new watcher is attached only near the end of this method.
        certificateNameWatcher?.let { binding.edtCertificateLimit.removeTextChangedListener(it) }
        binding.tvUpload.setTextColor(Color.parseColor(pref.getGlobalColorPrimary()))
        binding.tvUpload.text = dict.getDict("upload_file")
        binding.imgUpload.setImageTintListExt(pref.getGlobalColorPrimary())


        binding.tvEcer.text = String.format("%s : %s %s", dict.getDict("maximum_upload_file_size"), "10", dict.getDict("mb"))
        // Counter is built from the current field length, e.g. 37 characters gives "37/200"
        // followed by the limit label.
        binding.tvCertificateLimit.text = String.format("%d/%s %s", binding.edtCertificateLimit.text?.length, "200", dict.getDict("character_limit"))
        // Both titles are reset here on every bind, so the asterisk appended below does not build
        // up on a reused row.
        binding.tvECer.text = dict.getDict("learning_result_certificate").uppercase(Locale.ROOT)
        binding.tvCertName.text = dict.getDict("cert_name")

        // Required rows get a red asterisk (shade 500 of the configured red) on both the
        // certificate title and the name title.
        if (data.isRequire) {
            val redAsterisk = SpannableString("*")
            redAsterisk.setSpan(
                ForegroundColorSpan(
                    Color.parseColor(
                        ColorsUtils.getColorConfigHexString(
                            pref.getSemanticColor(SemanticColor.RED), ColorShade.SHADE_500
                        )
                    )
                ), 0, redAsterisk.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            binding.tvECer.append(redAsterisk)
            binding.tvCertName.append(redAsterisk)
        }

        binding.edtCertificateLimit.imeOptions = EditorInfo.IME_ACTION_DONE
        binding.edtCertificateLimit.hint = String.format(dict.getDict("input_xx"), dict.getDict("cert_name"))
        binding.edtCertificateLimit.setTextColorExt(
            ColorsUtils.getColorConfigHexString(
                pref.getSemanticColor(SemanticColor.GREY), ColorShade.SHADE_700
            )
        )
        binding.edtCertificateLimit.setHintTextColor(
            Color.parseColor(
                ColorsUtils.getColorConfigHexString(
                    pref.getSemanticColor(SemanticColor.GREY),
                    ColorShade.SHADE_500
                )
            )
        )

        // True selects the editable upload layout; false selects the read-only one.
        val isSubmit = isSubmit(data.learningResult)

        if (!isSubmit) {
            binding.edtCertificateLimit.setBackgroundResource(R.drawable.bg_radius_enable_10)
            binding.edtCertificateLimit.isEnabled = false
            // Read-only rows use a lighter hint color, replacing the shade 500 hint set just
            // above.
            binding.edtCertificateLimit.setHintTextColor(
                Color.parseColor(
                    ColorsUtils.getColorConfigHexString(
                        pref.getSemanticColor(SemanticColor.GREY),
                        ColorShade.SHADE_300
                    )
                )
            )

            // The saved name is loaded here while no watcher is attached, so the counter has to be
            // recomputed by hand to match it.
            if (data.isRequire) {
                binding.layoutNote.visible()
                binding.edtCertificateLimit.setText(data.learningResult.certificate?.name ?: "")
                binding.tvCertificateLimit.text = String.format("%d/%s %s", binding.edtCertificateLimit.text?.length, "200", dict.getDict("character_limit"))
            } else {
                // Optional read-only rows still show the upload button, but disabled and greyed
                // out.
                binding.btnUpload.visible()
                binding.btnUpload.isEnabled = false
                binding.btnUpload.setBackgroundResource(R.drawable.bg_upload_ecer_gray)
                binding.layoutNote.visible()
                binding.imgUpload.setBackgroundResource(R.drawable.ic_upload_ecer_disable)
                binding.tvUpload.setBackgroundResource(R.drawable.bg_empty)
                binding.tvUpload.setTextColorExt(
                    ColorsUtils.getColorConfigHexString(
                        pref.getSemanticColor(SemanticColor.GREY),
                        ColorShade.SHADE_500
                    )
                )
            }
        } else {
            // Editable layout: the field and the upload button are enabled and tinted with the
            // global primary color.
            binding.edtCertificateLimit.isEnabled = true
            binding.btnUpload.isEnabled = true
            binding.btnUpload.visible()
            binding.btnUpload.setColorStrokeDotGradientDrawableExt(1, pref.getGlobalColorPrimary())
            binding.imgUpload.setBackgroundResource(R.drawable.ic_upload_ecer)
            binding.imgUpload.setBackgroundTintListExt(pref.getGlobalColorPrimary())
            // Only the upload icon is faded; the label keeps full opacity on its light tinted
            // background.
            binding.imgUpload.alpha = 0.25f
            binding.tvUpload.setColorStrokeGradientDrawableAlphaBGExt(
                1,
                pref.getGlobalColorPrimary(),
                pref.getGlobalColorPrimary(),
                0.07f
            )
            binding.tvUpload.setTextColorExt(pref.getGlobalColorPrimary())

            // isFillIn switches to error styling. The name alert is shown only when the field is
            // empty, while the certificate alert is always shown.
            if (data.isFillIn) {
                binding.tvCerAlert.visible()

                if (binding.edtCertificateLimit.text.isNullOrEmpty()) {
                    binding.tvCerNameAlert.visible()
                }

                binding.btnUpload.setBackgroundResource(R.drawable.bg_upload_ecer_error)
                binding.edtCertificateLimit.setBackgroundResource(R.drawable.bg_radius_error_10_bg_transparent)
            } else {
                binding.tvCerAlert.gone()
                binding.tvCerNameAlert.gone()


                binding.btnUpload.setBackgroundResource(R.drawable.bg_upload_ecer_enable)
                binding.edtCertificateLimit.setBackgroundResource(R.drawable.bg_radius_stroke_enable_10)
            }
        }

        // A certificate counts as uploaded only when both its URL and its file name are non-empty
        val isUploaded = data.learningResult.certificate?.let { certificate ->
            val hasUrl = certificate.certificateUrl?.let { url ->
                url.isNotEmpty()
            } ?: false

            hasUrl && data.learningResult.certificate?.let { fileName ->
                fileName.fileName?.let { name ->
                    name.isNotEmpty()
                }
            } == true
        }

        // isUploaded is null when there is no certificate at all, so comparing with true treats
        // that case as not uploaded.
        if (isUploaded == true) {
            data.learningResult.certificate?.let { certObj ->
                certObj.isDelete = isSubmit
                initRecyclerView(certObj)
            }
            binding.btnUpload.gone()
        } else {
            // Example: a read-only required row hides the button, while a read-only optional row
            // keeps it visible but disabled from the branch above.
            if (isSubmit || !data.isRequire) binding.btnUpload.visible() else binding.btnUpload.gone()
            binding.layoutNote.visible()
            initRecyclerView()
        }

        // Reassigned on every bind, replacing the listener left by the previous item.
        binding.btnUpload.setOnDelayClickable {
            onLearningEvent.onUploadCertificateClicked()
        }

        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Every edit sends the full current text to the callback, not just the changed
                // part.
                onLearningEvent.onCertificateNameChanged(s.toString())
            }

            override fun afterTextChanged(s: Editable) {
                // The counter is refreshed after each change, using the same format as the initial
                // counter.
                binding.tvCertificateLimit.text = String.format(
                    "%d/%s %s",
                    s.length, "200", dict.getDict("character_limit")
                )
            }
        }
        certificateNameWatcher = watcher
        binding.edtCertificateLimit.addTextChangedListener(watcher)

        // The format template gets an empty argument, and the label is then appended after a
        // space.
        binding.tvCerAlert.text = String.format(dict.getDict("select_xx"), "") + " " + dict.getDict("e_certification")
        binding.tvCerNameAlert.text = String.format(dict.getDict("input_xx"), "") + " " + dict.getDict("cert_name")
    }

    /**
     * Builds a new adapter on every bind. A null certificate submits an empty list, which clears
     * any certificate left over from the row's previous item; callers here ignore the returned
     * view.
     */
    private fun initRecyclerView(fileList: CertificateDetail? = null): RecyclerView {
        val adapter = CertificateListAdapter { item, action ->
            onLearningEvent.onHandleCertificate(item, action)
        }

        fileList?.let {
            adapter.submitList(arrayListOf(it))
        } ?: kotlin.run {
            adapter.submitList(arrayListOf())
        }

        binding.rvCertificate.adapter = adapter
        // Turns off the inner list's own nested scrolling, so it does not scroll on its own inside
        // the outer list.
        binding.rvCertificate.isNestedScrollingEnabled = false

        return binding.rvCertificate
    }

    /**
     * Read straight from the response flag is_show_submit_button.
     */
    private fun isSubmit(learningResult: LearningResult): Boolean {
        return learningResult.is_show_submit_button
    }
}
