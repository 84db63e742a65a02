/*
 * Binds each IDPStatusGuidelineDetail to a row whose status name and description are dictionary
 * lookups. The name label also gets text and background colors from IDPProgressColorUtils, chosen
 * by the entry's statusType and statusCode.
 */
package com.talsazo.hrd.ui.main.idp.ui.plandetail.statusguideline

import app.config.ConfigStore
import dictionary.Dictionary
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.base.BaseListAdapter
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.databinding.VhIdpStatusGuidelineItemBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.ui.main.idp.IDPProgressColorUtils
import com.talsazo.hrd.ui.main.idp.model.IDPStatusGuidelineDetail

class IDPStatusGuidelineItemAdapter(
    private val pref: ConfigStore,
    private val dict: Dictionary
) : BaseListAdapter<IDPStatusGuidelineDetail>(DiffCallBack()) {
    override fun bindView(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is IdpProfileViewHolder) {
            val item = getItem(position)
            item?.let { holder.bind(it) }
        }
    }

    override fun setView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = VhIdpStatusGuidelineItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return IdpProfileViewHolder(bindingView = binding)
    }

    inner class IdpProfileViewHolder(
        private val bindingView: VhIdpStatusGuidelineItemBinding
    ) : RecyclerView.ViewHolder(bindingView.root) {
        fun bind(detail: IDPStatusGuidelineDetail) {
            with(bindingView) {
                // A null name or description falls back to an empty key before the lookup, and the
                // text shown is whatever getDict returns for it.
                tvStatusName.text = dict.getDict(detail.statusName ?: "")
                tvStatusDecs.text = dict.getDict(detail.statusDesc ?: "")
                // getStatusColor's result is destructured into the text color, then the background
                // color; before the call a null type becomes "" and a null code becomes 0.
                val (textColor, bgColor) = IDPProgressColorUtils.getStatusColor(
                    pref,
                    detail.statusType ?: "",
                    detail.statusCode ?: 0
                )
                tvStatusName.setTextColorExt(textColor)
                tvStatusName.setBackgroundTintListExt(bgColor)
            }
        }
    }

    /**
     * Rows count as the same item when statusName matches, which works within each card list
     * because its entries all have distinct names; contents are compared with equals on the whole
     * detail.
     */
    private class DiffCallBack : DiffUtil.ItemCallback<IDPStatusGuidelineDetail>() {
        override fun areItemsTheSame(
            oldItem: IDPStatusGuidelineDetail,
            newItem: IDPStatusGuidelineDetail
        ): Boolean {
            return newItem.statusName == oldItem.statusName
        }

        override fun areContentsTheSame(
            oldItem: IDPStatusGuidelineDetail,
            newItem: IDPStatusGuidelineDetail
        ): Boolean {
            return oldItem == newItem
        }
    }
}
