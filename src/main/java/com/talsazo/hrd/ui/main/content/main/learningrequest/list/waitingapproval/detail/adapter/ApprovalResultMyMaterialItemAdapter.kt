/*
 * Shows one footer row under an approval result with a button that leads to either the learning
 * material or the user's own material. The adapter holds at most one ApprovalResultFooter, and
 * whether it is set decides an item count of 0 or 1. The view holder reads that same shared field
 * when binding and again when the button is clicked. The row is shown only for content types in
 * the learning-material group and only when the footer's accountId matches the userId in
 * ConfigStore. A click passes contentId, contentTypeCode and a mode flag to the constructor
 * callback.
 */
package com.talsazo.hrd.ui.main.content.main.learningrequest.list.waitingapproval.detail.adapter

import app.config.ConfigStore
import app.content.ContentConfig
import dictionary.Dictionary
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.utils.extension.setColorStrokeGradientDrawableExt
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.data.model.ui.learningrequest.ApprovalResultFooter
import com.talsazo.hrd.databinding.VhApprovalResultMyMaterialBinding
import app.content.ColorShade
import com.talsazo.hrd.util.ColorsUtils

class ApprovalResultMyMaterialItemAdapter(
    private val pref: ConfigStore,
    private val dict: Dictionary,
    private val onClickMyMaterialButton: (Int?, String, Int?) -> Unit
) : RecyclerView.Adapter<ApprovalResultMyMaterialItemAdapter.ItemMyMaterialViewHolder>() {

    private var approvalFooter: ApprovalResultFooter? = null

    /**
     * Only stores the value and makes no notify call, so getItemCount and bind see the new footer
     * on the next layout or rebind.
     */
    fun setApprovalFooter(approvalFooter: ApprovalResultFooter?) {
        this.approvalFooter = approvalFooter
    }

    override fun getItemCount(): Int {
        // At most one row: 1 when a footer is set, 0 otherwise, so bind never runs without a
        // footer.
        return if (approvalFooter != null) 1 else 0
    }

    inner class ItemMyMaterialViewHolder(private val bindingView: VhApprovalResultMyMaterialBinding) :
        RecyclerView.ViewHolder(bindingView.root) {

        fun bind() {
            bindingView.apply {
                btnGoToMyMaterial.apply {
                    // Outline and fill both come from the primary color, with SHADE_200 for the
                    // 3-wide stroke and SHADE_50 for the background.
                    setColorStrokeGradientDrawableExt(
                        color = ColorsUtils.getColorConfigHexString(pref.globalColorPrimary, ColorShade.SHADE_200),
                        strokeWidth = 3,
                        bgColorString = ColorsUtils.getColorConfigHexString(pref.globalColorPrimary, ColorShade.SHADE_50)
                    )
                }
                tvGoToMyMaterial.setTextColorExt(pref.globalColorPrimary)

                // Content types outside this group hide the row; inside it, the row is made
                // visible and the label and click mode are chosen below.
                if (ContentConfig.CONTENT_CODE_GROUP_LEARNING_MATERIAL.contains(approvalFooter?.contentTypeCode)) {
                    // A lastStatus of 30 picks the learning_material label and mode 1; any other
                    // value, null included, picks my_material and mode 2.
                    if (approvalFooter?.lastStatus == 30) {
                        myMateriaLayoutCl.visibility = View.VISIBLE
                        tvGoToMyMaterial.text =
                            String.format(dict.getDict("go_to_xx"), dict.getDict("learning_material"))

                        // The lambda reads approvalFooter when clicked, not when bound, so a
                        // footer replaced after binding is what gets sent; a null id becomes 0 and
                        // a null type code becomes "".
                        btnGoToMyMaterial.setOnClickListener {
                            onClickMyMaterialButton.invoke(approvalFooter?.contentId ?: 0, approvalFooter?.contentTypeCode ?: "", 1)
                        }
                    }else{
                        myMateriaLayoutCl.visibility = View.VISIBLE
                        tvGoToMyMaterial.text =
                            String.format(dict.getDict("go_to_xx"), dict.getDict("my_material"))

                        btnGoToMyMaterial.setOnClickListener {
                            onClickMyMaterialButton.invoke(approvalFooter?.contentId ?: 0, approvalFooter?.contentTypeCode ?: "", 2)
                        }
                    }
                }else{
                    myMateriaLayoutCl.visibility = View.GONE
                }

                // Only the owner of the request sees the button
                if (approvalFooter?.accountId != pref.userId) {
                    // This runs after the content-type branch, so it overrides any VISIBLE set
                    // above.
                    myMateriaLayoutCl.visibility = View.GONE
                }
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemMyMaterialViewHolder {
        return ItemMyMaterialViewHolder(
            VhApprovalResultMyMaterialBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ItemMyMaterialViewHolder, position: Int) {
        // Position is ignored because the adapter never holds more than one item.
        holder.bind()
    }
}
