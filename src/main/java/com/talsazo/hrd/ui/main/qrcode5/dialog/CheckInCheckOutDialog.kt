/*
 * Shows a full-screen result dialog with a title, a date and time, a detail line and an OK button,
 * all styled by a CustomAlertDialogStyle. initView first reads one semantic color for the style's
 * theme. It then fills the header images and passes that color to the body and button setup, which
 * mix it with the style's own title and button colors. The nested FailStatusDetail maps two known
 * description keys. This decides whether an Alert-style dialog still shows its date and time.
 */
package com.talsazo.hrd.ui.main.qrcode5.dialog

import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.core.view.isVisible
import app.config.ConfigStore
import dictionary.Dictionary
import com.talsazo.core.base.BaseBindingDialogFragment
import com.talsazo.core.utils.extension.setOnClickWithDebounce
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.custom.dialog.CustomAlertDialogStyle
import com.talsazo.hrd.databinding.DialogCheckIdCheckOutBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.util.ColorsUtils
import com.talsazo.hrd.util.DateTimeUtils
import org.koin.android.ext.android.inject

class CheckInCheckOutDialog(
    private val description: String?,
    private val style: CustomAlertDialogStyle,
    private val time: String? = null,
    private val title: String,
    private val onClickListener: (() -> Unit)? = null,
) : BaseBindingDialogFragment<DialogCheckIdCheckOutBinding>() {

    private val dict by inject<Dictionary>()
    private val pref by inject<ConfigStore>()

    override fun getViewBinding(): DialogCheckIdCheckOutBinding =
        DialogCheckIdCheckOutBinding.inflate(layoutInflater)

    private fun setupBody(color: String) {
        // The time is parsed as ISO only when present. The resulting pair gives the date text
        // first and the time text second, formatted for the profile language.
        val dateTimeFormat = DateTimeUtils.convertToDateTimeFormatPair(
            time?.let { DateTimeUtils.isoDateTimeFormat(it) },
            lang = pref.getProfileLanguage()
        )

        binding.tvTitle.text = title

        binding.tvTitle.setTextColorExt(
            ColorsUtils.getColorConfigHexString(color, style.titleColor)
        )

        binding.tvDate.text = dateTimeFormat.first
        binding.tvDateTitle.text = dict.getDict("date")

        binding.tvTime.text = dateTimeFormat.second
        binding.tvTimeTitle.text = dict.getDict("time")

        val detail = FailStatusDetail.mapDescriptionToFailStatusDetail(description)
        // The date/time group is hidden only for an Alert whose description is not a known fail
        // key. For example, an Alert with "session_is_timeout" keeps it visible, and an Alert with
        // any other key hides it.
        binding.groupDateTime.isVisible = style !is CustomAlertDialogStyle.Alert || detail != null

        // For an Alert, the description is treated as a dictionary key, and null or empty falls
        // back to "cannot_open_qrcode". Other styles show the description text unchanged.
        binding.tvDetail.text = if (style is CustomAlertDialogStyle.Alert) {
            dict.getDict(description.takeIf { !it.isNullOrEmpty() } ?: "cannot_open_qrcode")
        } else {
            description
        }
    }

    private fun setupButton(color: String) {
        binding.btnConfirm.text = dict.getDict("ok")

        binding.btnConfirm.setBackgroundTintListExt(
            ColorsUtils.getColorConfigHexString(color, style.btnColor)
        )
        // The dialog is dismissed before the optional callback runs, so the callback acts after
        // the dialog is gone.
        binding.btnConfirm.setOnClickWithDebounce {
            dismiss()
            onClickListener?.invoke()
        }
    }

    private fun setupHeader() {
        binding.imgBackground.setImageResource(style.background)
        binding.imgLogo.setImageResource(style.icon)
    }

    override fun initView() {
        super.initView()

        // Back press and outside taps are ignored, so the OK button is the only way to close the
        // dialog.
        isCancelable = false

        val color = pref.getSemanticColor(style.theme)

        setupHeader()
        setupBody(color)
        setupButton(color)
    }

    override fun onStart() {
        super.onStart()

        // This runs in onStart because the dialog window exists by then. The window is stretched
        // to fill the screen in both directions.
        dialog?.window?.setLayout(MATCH_PARENT, MATCH_PARENT)
    }

    enum class FailStatusDetail {
        TIMEOUT,
        LATETIMEOUT;

        companion object {
            /**
             * Only these exact strings match, and any other value, including null, yields null.
             */
            fun mapDescriptionToFailStatusDetail(description: String?): FailStatusDetail? {
                return when (description) {
                    "session_is_timeout" -> TIMEOUT
                    "check_in_expire" -> LATETIMEOUT
                    else -> null
                }
            }
        }
    }
}
