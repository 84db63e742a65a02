/*
 * Shows a dialog that collects a free-text comment for a LATE or ABSENT check-in. The status picks
 * the dictionary keys used for the title and the input hint. A TextWatcher rebuilds the character
 * counter on every edit and enables Submit only while the text is not blank. Submit passes the
 * typed text to confirmAction and then dismisses. The close icon calls cancelAction and then
 * dismisses. Outside taps and back press are ignored.
 */
package com.talsazo.hrd.ui.main.qrcode5.dialog

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import app.config.ConfigStore
import dictionary.Dictionary
import com.talsazo.core.base.BaseBindingDialogFragment
import com.talsazo.core.utils.extension.setOnClickWithDebounce
import com.talsazo.hrd.R
import com.talsazo.hrd.databinding.DialogLateStatusBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import org.koin.android.ext.android.inject

class CheckInStatusDetailDialog(
    private val cancelAction: () -> Unit = {},
    private val confirmAction: (String) -> Unit = {},
    private val checkInStatus: CheckInStatus = CheckInStatus.LATE
) : BaseBindingDialogFragment<DialogLateStatusBinding>() {

    private val dict by inject<Dictionary>()
    private val pref by inject<ConfigStore>()

    override fun getViewBinding(): DialogLateStatusBinding =
        DialogLateStatusBinding.inflate(layoutInflater)

    private fun setupView() {
        binding.tvLateStatusLength.text = buildString {
            // The counter starts at zero because the field starts empty. The watcher rebuilds the
            // same "n/200" format on each change.
            append("0/200 ")
            append(dict.getDict("character_limit"))
        }

        binding.tvTitle.text = dict.getDict(
            when (checkInStatus) {
                CheckInStatus.LATE -> {
                    "late_attendance"
                }
                CheckInStatus.ABSENT -> {
                    "absent_attendance"
                }
            }
        )

        binding.tvComment.text = dict.getDict("comment")
        // Submit starts disabled with the disabled tint, matching the empty-field state the
        // watcher would produce.
        binding.btnConfirm.isEnabled = false
        binding.btnConfirm.text = dict.getDict("submit")
        binding.btnConfirm.setBackgroundTintListExt(R.color.cBtnDisabled)
        binding.btnConfirm.setOnClickWithDebounce {
            // The text is read before dismiss, while the binding is still in use.
            confirmAction(binding.etLateStatus.text.toString())
            dismiss()
        }

        binding.ivClose.setOnClickWithDebounce {
            cancelAction()
            dismiss()
        }

        // Both branches are required by the exhaustive when, so a new CheckInStatus value needs
        // its own title and hint key.
        binding.etLateStatus.hint = dict.getDict(
            when (checkInStatus) {
                CheckInStatus.LATE -> {
                    "late_attandance_comment"
                }
                CheckInStatus.ABSENT -> {
                    "absent_attendance_comment"
                }
            }
        )

        // The emoji filter is appended to the view's existing filters rather than replacing them.
        binding.etLateStatus.filters += EmojiFilter.filter

        binding.etLateStatus.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    val text = s?.toString().orEmpty()
                    binding.tvLateStatusLength.text = buildString {
                        append(text.length)
                        append("/200 ")
                        append(dict.getDict("character_limit"))
                    }

                    // Whitespace-only input counts as blank. For example, "   " shows "3/200" but
                    // keeps Submit disabled.
                    if (text.isBlank()) {
                        binding.btnConfirm.isEnabled = false
                        binding.btnConfirm.setBackgroundTintListExt(R.color.cBtnDisabled)
                    } else {
                        binding.btnConfirm.isEnabled = true
                        // When enabled, the button takes the global primary color from config
                        // instead of a fixed resource color.
                        binding.btnConfirm.setBackgroundTintListExt(
                            pref.getGlobalColorPrimary()
                        )
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            }
        )
    }

    override fun initView() {
        super.initView()

        isCancelable = false

        setupView()
    }

    override fun onStart() {
        super.onStart()

        // The width fills the screen while the height wraps the content.
        dialog?.window?.setLayout(MATCH_PARENT, WRAP_CONTENT)
    }

    enum class CheckInStatus {
        LATE,
        ABSENT
    }

    /**
     * Filters out emoji characters from input.
     */
    object EmojiFilter {
        /**
         * The getter builds a new array on each access.
         */
        val filter: Array<InputFilter>
            get() = arrayOf(
                InputFilter { source, _, _, _, _, _ ->
                    val filtered = StringBuilder()

                    // Every inserted character is copied unless it is a surrogate or an
                    // other-symbol. Both halves of a surrogate pair are dropped, so "ok😀" becomes
                    // "ok".
                    for (i in source!!.indices) {
                        val char = source[i]

                        if (Character.getType(char) != Character.SURROGATE.toInt() &&
                            Character.getType(char) != Character.OTHER_SYMBOL.toInt()) {
                            filtered.append(char)
                        }
                    }

                    // The copy is returned even when nothing was removed, so the inserted range is
                    // always replaced by the filtered text.
                    filtered
                }
            )
    }
}
