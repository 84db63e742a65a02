/*
 * DiffUtil callback for exchange-rate rows that uses data equality both to match rows and to
 * compare their contents.
 */
package com.talsazo.hrd.ui.main.content.main.learningrequest.form.adapter.viewholder

import androidx.recyclerview.widget.DiffUtil
import com.talsazo.hrd.data.model.response.success.learningrequest.LearningRequestExchangeRateResponse

/**
 * Rows are compared as whole values, so any changed field redraws the row.
 */
class LearningRequestExchangeRateResponseDiffCallBack : DiffUtil.ItemCallback<LearningRequestExchangeRateResponse>() {
    /**
     * Since equality decides identity, an edited rate counts as one row removed and another
     * inserted; areContentsTheSame is then reached only for equal pairs.
     */
    override fun areItemsTheSame(oldItem: LearningRequestExchangeRateResponse, newItem: LearningRequestExchangeRateResponse): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: LearningRequestExchangeRateResponse, newItem: LearningRequestExchangeRateResponse): Boolean {
        return oldItem == newItem
    }
}
