/*
 * Shows a dialog with the caller's title and description and one confirm button, whose label comes
 * from the injected dictionary and whose tint is the configured primary color. Tapping the button
 * only dismisses the dialog.
 */
package com.talsazo.hrd.ui.main.dialog

import app.config.ConfigStore
import dictionary.Dictionary
import org.koin.android.ext.android.inject
import com.talsazo.core.base.BaseBindingDialogFragment
import com.talsazo.core.utils.extension.setBackgroundTintListExt
import com.talsazo.hrd.databinding.DialogExpiredBinding

class ExpiredDialog(
    val title : String,
    val desc : String,
) : BaseBindingDialogFragment<DialogExpiredBinding>() {
    /**
     * Koin's inject is lazy, so pref and dict are first resolved inside setupBody.
     */
    private val pref: ConfigStore by inject()
    private val dict: Dictionary by inject()

    override fun getViewBinding(): DialogExpiredBinding = DialogExpiredBinding.inflate(layoutInflater)

    override fun initView() {
        super.initView()

        setupBody()

    }

    private fun setupBody() = with(binding) {

        tvTitle.text = title
        tvDesc.text = desc

        btnConfirm.apply {
            text = dict.getDict("ok")
            setBackgroundTintListExt(pref.getGlobalColorPrimary())
            setOnClickListener { dismiss() }
        }

    }

}
