/*
 * Binds one list row holding the instructor text field of a learning result, with a 200-character
 * counter. When the item is marked required, a red star is added to the field's label. Each call
 * to fillDataNonNull first removes the watcher stored in instructorWatcher, then rebuilds the
 * label and counter and applies colors. It then chooses between a locked field showing the stored
 * instructor and an editable one with an optional error state. Finally it attaches a new watcher
 * that reports every edit through onInstructorChanged and updates the counter.
 */
package com.talsazo.hrd.ui.main.content.main.learningrequest.learningresult.viewholder

import android.graphics.Color
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import app.config.ConfigStore
import app.config.SemanticColor
import dictionary.Dictionary
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.base.BaseItemViewHolder
import com.talsazo.hrd.data.model.response.success.publiclearning.LearningResult
import com.talsazo.hrd.data.model.ui.learningresult.LearningResultModel
import com.talsazo.hrd.databinding.VhLearningResultInstructorBinding
import com.talsazo.hrd.extension.gone
import com.talsazo.hrd.extension.visible
import com.talsazo.hrd.ui.main.content.main.learningrequest.learningresult.interfaces.LearningResultEvent
import app.content.ColorShade
import com.talsazo.hrd.util.ColorsUtils
import java.util.Locale
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class LearningResultInstructorViewHolder(
    private val binding: VhLearningResultInstructorBinding,
    private val onLearningEvent: LearningResultEvent
) : BaseItemViewHolder<LearningResultModel>(binding.root), KoinComponent {

    companion object {
        fun create(parent: ViewGroup, onLearningEvent: LearningResultEvent): BaseItemViewHolder<LearningResultModel> {
            val layoutInflater = LayoutInflater.from(parent.context)
            // Inflates without attaching to parent, because the RecyclerView attaches rows itself.
            val binding = VhLearningResultInstructorBinding.inflate(layoutInflater, parent, false)
            return LearningResultInstructorViewHolder(binding, onLearningEvent)
        }
    }

    private val configStore: ConfigStore by inject()
    private val dictionary: Dictionary by inject()
    /**
     * Watcher from the last bind, kept so the next bind can remove it from the recycled EditText.
     */
    private var instructorWatcher: TextWatcher? = null

    override fun fillDataNonNull(data: LearningResultModel, position: Int) {
        binding.apply {
            // Removing the old watcher before setText below keeps the previous item's listener
            // from reporting this item's stored text.
            instructorWatcher?.let { edtInstructor.removeTextChangedListener(it) }
            // Assigning the text replaces the whole label, so the star appended below never piles
            // up across binds.
            tvInstructor.text = dictionary.getDict("learning_result_instructor").uppercase(
                Locale.ROOT)
            // Counts the field's current content, so an empty field reads 0/200 followed by the
            // character_limit word.
            tvInstructorLimit.text = String.format(
                "%d/%s %s",
                edtInstructor.text?.length ?: 0,
                "200",
                dictionary.getDict("character_limit"))

            /**
             * tanda bintang merah untuk field wajib
             */
            if (data.isRequire) {
                // One-character string whose span covers its full length and colors the star with
                // the red semantic color at shade 500.
                val spannable = SpannableString("*")
                spannable.setSpan(
                    ForegroundColorSpan(
                        Color.parseColor(
                            ColorsUtils.getColorConfigHexString(
                                configStore.getSemanticColor(SemanticColor.RED),
                                ColorShade.SHADE_500
                            )
                        )
                    ), 0, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // Appended after the uppercased label, so the label ends in a red star only for
                // required items.
                tvInstructor.append(spannable)
            }

            edtInstructor.setTextColorExt( ColorsUtils.getColorConfigHexString(configStore.getSemanticColor(SemanticColor.GREY), ColorShade.SHADE_700))
            // Resets the hint to shade 500 on every bind, so a row reused from a submitted item
            // loses the shade 300 set in the branch below.
            edtInstructor.setHintTextColor(
                Color.parseColor(
                    ColorsUtils.getColorConfigHexString(
                        configStore.getSemanticColor(SemanticColor.GREY),
                        ColorShade.SHADE_500
                    )
                )
            )

            // A submitted result disables the field and greys its hint.
            if (isSubmit(data.learningResult)) {
                edtInstructor.apply {
                    setBackgroundResource(R.drawable.bg_edittext_disabled)
                    isEnabled = false
                    setHintTextColor(
                        Color.parseColor(
                            ColorsUtils.getColorConfigHexString(
                                configStore.getSemanticColor(SemanticColor.GREY),
                                ColorShade.SHADE_300
                            )
                        )
                    )
                }

                // The stored instructor is written back, required or optional, as the note is.
                edtInstructor.setText(data.learningResult.instructor)
                // Recounted after the stored value is written; a 12-character instructor reads
                // 12/200.
                tvInstructorLimit.text = String.format(
                    "%d/%s %s",
                    edtInstructor.text?.length ?: 0,
                    "200",
                    dictionary.getDict("character_limit"))
            } else {
                // Re-enabled on every bind because a recycled row may still be disabled; isFillIn
                // chooses between the error background with a visible alert and the plain
                // background.
                edtInstructor.isEnabled = true
                if (data.isFillIn) {
                    tvInstructorAlert.visible()
                    edtInstructor.setBackgroundResource(R.drawable.bg_edittext_error)
                } else {
                    tvInstructorAlert.gone()
                    edtInstructor.setBackgroundResource(R.drawable.bg_edittext)
                }
            }

            // Stored in the field before being attached, so the next bind can find and remove it.
            instructorWatcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // Sends the whole current text each time, not just the changed characters.
                    onLearningEvent.onInstructorChanged(s.toString())
                }

                override fun afterTextChanged(s: Editable) {
                    // Live counter; after the 50th character it shows 50/200.
                    tvInstructorLimit.text = String.format(
                        "%d/%s %s",
                        s.length,
                        "200",
                        dictionary.getDict("character_limit")
                    )
                }
            }
            edtInstructor.addTextChangedListener(instructorWatcher)

            // Same alert pattern as the comment row, but here the instructor label is appended
            // without lowercasing.
            tvInstructorAlert.text = java.lang.String.format(dictionary.getDict("input_xx"), "") + " " + dictionary.getDict("learning_result_instructor")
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
