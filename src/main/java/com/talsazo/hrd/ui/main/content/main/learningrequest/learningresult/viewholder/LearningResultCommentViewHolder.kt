/*
 * Binds one list row holding a free-text comment box for a learning result. Once the result counts
 * as submitted, the box is locked and shows the stored note; otherwise every edit is reported to
 * the LearningResultEvent callback. Each call to fillDataNonNull detaches the TextWatcher from the
 * previous bind, then sets labels and colors, picks the locked or editable state, and attaches a
 * fresh watcher. The noteWatcher field carries that watcher from one bind of a recycled row to the
 * next. Label text comes from the injected Dictionary and colors come from the injected
 * ConfigStore.
 */
package com.talsazo.hrd.ui.main.content.main.learningrequest.learningresult.viewholder

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.config.ConfigStore
import app.config.SemanticColor
import dictionary.Dictionary
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.base.BaseItemViewHolder
import com.talsazo.hrd.data.model.response.success.publiclearning.LearningResult
import com.talsazo.hrd.data.model.ui.learningresult.LearningResultModel
import com.talsazo.hrd.databinding.VhLearningResultCommentBinding
import com.talsazo.hrd.extension.gone
import com.talsazo.hrd.extension.visible
import com.talsazo.hrd.ui.main.content.main.learningrequest.learningresult.interfaces.LearningResultEvent
import app.content.ColorShade
import com.talsazo.hrd.util.ColorsUtils
import java.util.Locale
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

@SuppressLint("NonConstantResourceId")
class LearningResultCommentViewHolder(
    private val binding: VhLearningResultCommentBinding,
    private val onLearningEvent: LearningResultEvent
) : BaseItemViewHolder<LearningResultModel>(binding.root), KoinComponent {

    companion object {
        fun create(parent: ViewGroup, onLearningEvent: LearningResultEvent): BaseItemViewHolder<LearningResultModel> {
            val layoutInflater = LayoutInflater.from(parent.context)
            // Inflates without attaching to parent, because the RecyclerView attaches rows itself.
            val binding = VhLearningResultCommentBinding.inflate(layoutInflater, parent, false)
            return LearningResultCommentViewHolder(binding, onLearningEvent)
        }
    }

    private val configStore: ConfigStore by inject()
    private val dictionary: Dictionary by inject()
    /**
     * Watcher attached by the last bind, kept so the next bind can detach it before the text is
     * touched.
     */
    private var noteWatcher: TextWatcher? = null
    override fun fillDataNonNull(data: LearningResultModel, position: Int) {
        // Detaching first means the setText below cannot fire onCommentChanged through the
        // previous item's watcher.
        noteWatcher?.let { binding.edtNote.removeTextChangedListener(it) }
        binding.apply {
            tvNoteHeader.text = dictionary.getDict("learning_result_comment").uppercase(
                Locale.ROOT
            )
            // Counts whatever the field holds right now; the 2000 is only displayed text, so an
            // empty field reads 0/2000 followed by the character_limit word.
            tvNoteLimit.text =
                String.format("%d/%s %s", edtNote.text?.length ?: 0, "2000", dictionary.getDict("character_limit"))
            // iconOptional is shown when isRequire is true and hidden otherwise.
            if (data.isRequire)
                iconOptional.visibility = View.VISIBLE
            else
                iconOptional.visibility = View.GONE

            edtNote.setTextColorExt(ColorsUtils.getColorConfigHexString(configStore.getSemanticColor(SemanticColor.GREY), ColorShade.SHADE_700))
            // Resets the hint to shade 500 on every bind, so a row reused from a submitted item
            // does not keep the lighter shade 300 set below.
            edtNote.setHintTextColor(
                Color.parseColor(
                    ColorsUtils.getColorConfigHexString(
                        configStore.getSemanticColor(SemanticColor.GREY),
                        ColorShade.SHADE_500
                    )
                )
            )

            // A submitted result gets a disabled, greyed field filled with the stored note.
            if (isSubmit(data.learningResult)) {
                edtNote.apply {
                    setBackgroundResource(R.drawable.bg_edittext_disabled)
                    this.isEnabled = false
                    setHintTextColor(
                        Color.parseColor(
                            ColorsUtils.getColorConfigHexString(
                                configStore.getSemanticColor(SemanticColor.GREY),
                                ColorShade.SHADE_300
                            )
                        )
                    )
                }

                edtNote.setText(data.learningResult.note)
                // Recounted after setText; for example, a stored 120-character note reads
                // 120/2000.
                tvNoteLimit.text =
                    String.format("%d/%s %s", edtNote.text?.length ?: 0, "2000", dictionary.getDict("character_limit"))
            } else {
                // Re-enabled every time because a recycled row may still be disabled from a
                // submitted item; isFillIn then chooses between the error background with a
                // visible alert and the plain background.
                edtNote.isEnabled = true
                if (data.isFillIn) {
                    tvNoteAlert.visible()
                    edtNote.setBackgroundResource(R.drawable.bg_edittext_error)
                } else {
                    tvNoteAlert.gone()
                    edtNote.setBackgroundResource(R.drawable.bg_edittext)
                }
            }
            val watcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // Sends the whole current text on each change, not just the inserted part.
                    onLearningEvent.onCommentChanged(s.toString())
                }

                override fun afterTextChanged(s: Editable) {
                    // Tracks the live length; typing the 15th character shows 15/2000.
                    tvNoteLimit.text =
                        String.format("%d/%s %s", s.length, "2000", dictionary.getDict("character_limit"))
                }
            }
            noteWatcher = watcher
            edtNote.addTextChangedListener(watcher)

            // Fills the input_xx template with an empty string, then appends a space and the
            // lowercased comment label.
            tvNoteAlert.text = java.lang.String.format(
                dictionary.getDict("input_xx"),
                ""
            ) + " " + dictionary.getDict("learning_result_comment").lowercase()
        }
    }

    /**
     * untuk display submit button sudah di klik atau belum
     */
    private fun isSubmit(learning: LearningResult): Boolean {
        // A result counts as submitted exactly when its submit button is no longer shown.
        return !learning.is_show_submit_button
    }

}
