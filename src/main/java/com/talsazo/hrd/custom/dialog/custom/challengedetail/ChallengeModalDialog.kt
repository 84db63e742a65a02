/*
 * Shows a full-screen dialog for an achieved challenge that cannot be cancelled. The style
 * supplies the header drawables and the shades used to tint the buttons, the constructor's title
 * and detail fill the body, and the achievement list fills a grid. initView runs the header, body,
 * button and adapter setup in that order, and onStart then stretches the window. Each button
 * dismisses the dialog and then notifies the optional listener, and a missing button label falls
 * back to a dictionary entry.
 */
package com.talsazo.hrd.custom.dialog.custom.challengedetail

import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.talsazo.core.base.BaseBindingDialogFragment
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.data.model.response.success.criteria.ChallengeUIModel
import com.talsazo.hrd.databinding.DialogRibbonBaloonDetailBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.ui.main.menu.mylibrary.dashboard.adapter.ChallengeCompleteAdapter
import com.talsazo.hrd.util.ColorsUtils
import app.config.ConfigStore
import app.config.SemanticColor
import dictionary.Dictionary
import org.koin.android.ext.android.inject

class ChallengeModalDialog(
    private val style: ChallengeDetailDialogStyle,
    private val title: String,
    private val detail: String,
    private val titleDetailBtn: String? = null,
    private val titleConfirmBtn: String? = null,
    private val achieveList: List<ChallengeUIModel>,
    private val onChallengeClickListener: OnChallengeClickListener? = null
) :
    BaseBindingDialogFragment<DialogRibbonBaloonDetailBinding>() {

    private val pref: ConfigStore by inject()
    private val dict: Dictionary by inject()

    override fun getViewBinding(): DialogRibbonBaloonDetailBinding {
        return DialogRibbonBaloonDetailBinding.inflate(layoutInflater)
    }

    private fun setupBody() = with(binding) {
        tvTitle.text = title
        tvTitle.setTextColorExt(R.color.tn_blue_ribbon31)
        tvDetail.text = detail
        tvDetail.setTextColorExt(R.color.tn_blue_ribbon31)
    }

    private fun setupHeader() = with(binding) {
        background.setBackgroundResource(style.background)
        imgBackground.setImageResource(style.logo)
        imgRibbonBackground.setImageResource(style.ribbonBalloon)
    }

    private fun setupButton() = with(binding) {
        // Both buttons take the red semantic color from the config store and differ only by shade,
        // so Achieve gives shade 500 for confirm and 50 for see detail.
        val primaryColor = ColorsUtils.getColorConfigHexString(
            pref.getSemanticColor(SemanticColor.RED),
            style.btnConfirmShadeColor
        )
        val secondColor = ColorsUtils.getColorConfigHexString(
            pref.getSemanticColor(SemanticColor.RED),
            style.btnSeeDetailShadeColor
        )
        btnConfirm.text = titleConfirmBtn ?: dict.getDict("yeah_got_it")
        btnConfirm.setBackgroundTintListExt(primaryColor)
        btnConfirm.setOnClickListener {
            // Dismissing first means the listener runs with the dialog already closed.
            dismiss()
            onChallengeClickListener?.onGotItClicked()
        }
        btnSeeDetail.text = titleDetailBtn ?: dict.getDict("see_detail")
        btnSeeDetail.setBackgroundTintListExt(secondColor)
        btnSeeDetail.setOnClickListener {
            dismiss()
            onChallengeClickListener?.onSeeDetail()
        }
    }

    private fun setupAdapter() = with(binding) {
        val mAdapter = ChallengeCompleteAdapter()
        mAdapter.submitList(achieveList)
        rvChallenge.adapter = mAdapter
        rvChallenge.setHasFixedSize(false)
        // The span count equals the list size, so every item sits in one row. The list must be
        // non-empty, because GridLayoutManager rejects a span count below one.
        rvChallenge.layoutManager =
            GridLayoutManager(rvChallenge.context, achieveList.size, GridLayoutManager.VERTICAL, false)
    }

    override fun initView() {
        super.initView()
        // Back presses and outside touches are ignored, so only the two buttons close the dialog.
        isCancelable = false

        setupHeader()
        setupBody()
        setupButton()
        setupAdapter()
    }

    override fun onStart() {
        super.onStart()
        // The window exists by onStart, and setting MATCH_PARENT here overrides the default
        // wrap-content dialog size.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
