/*
 * Shows a non-cancelable warning that a request has expired, listing rows from a RecyclerView
 * adapter supplied by the caller. initView clears the window background and fills every label from
 * the Dictionary. It tints the title icon with the red semantic color and the OK button with the
 * primary color, both at shade 500. It then attaches the adapter under a vertical layout manager.
 * OK only dismisses the dialog, and no result goes back to the caller.
 */
package com.talsazo.hrd.custom.dialog.custom

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import app.config.SemanticColor
import com.talsazo.core.base.BaseBindingDialogFragment
import com.talsazo.core.utils.extension.setImageTintListExt
import com.talsazo.hrd.databinding.DialogWarningRequestExpiredBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import app.content.ColorShade
import com.talsazo.hrd.util.ColorsUtils
import org.koin.java.KoinJavaComponent.inject
import dictionary.Dictionary

/**
 * The adapter is attached as given, so its data and item views are prepared by the caller.
 */
class DialogWarningRequestExpired(private val adapter: RecyclerView.Adapter<*>) :
    BaseBindingDialogFragment<DialogWarningRequestExpiredBinding>() {

    private val dict by inject<Dictionary>(Dictionary::class.java)
    private val pref by inject<ConfigStore>(ConfigStore::class.java)

    override fun getViewBinding(): DialogWarningRequestExpiredBinding =
        DialogWarningRequestExpiredBinding.inflate(layoutInflater)

    override fun initView() {
        super.initView()
        dialog?.window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            isCancelable = false
        }
        binding.tvTitle.setText(dict.getDict("warning"))
        binding.imgWarningTitle.setImageTintListExt(
            ColorsUtils.getColorConfigHexString(
                pref.getSemanticColor(SemanticColor.RED), ColorShade.SHADE_500
            )
        )

        binding.tvWarning.setText(dict.getDict("dialog_request_expire"))
        // The colon is appended in code, so the dictionary entry holds the label without it.
        binding.tvTitleStatus.setText(dict.getDict("overall_statuses") + ":")
        binding.tvStatus.setText(dict.getDict("request_expired"))
        binding.rv.apply {
            layoutManager = LinearLayoutManager(
                binding.root.context,
                RecyclerView.VERTICAL,
                false
            )
            // The label is needed because inside apply the bare name adapter would refer to the
            // RecyclerView's own property.
            adapter = this@DialogWarningRequestExpired.adapter
        }

        binding.btnOk.apply {
            setText(dict.getDict("ok"))
            setBackgroundTintListExt(
                ColorsUtils.getColorConfigHexString(
                    pref.globalColorPrimary,
                    ColorShade.SHADE_500
                )
            )
            setOnClickListener {
                dialog?.dismiss()
            }
        }
    }
}
