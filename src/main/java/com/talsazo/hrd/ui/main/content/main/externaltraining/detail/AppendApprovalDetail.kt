/*
 * Returns a new list with the approval detail added after the items of oldList.
 */
package com.talsazo.hrd.ui.main.content.main.externaltraining.detail

import com.talsazo.hrd.data.model.ui.learningrequest.WaitingApprovalDetail

private fun appendApprovalDetail(
    oldList: List<Any>,
    model: WaitingApprovalDetail
): List<Any?> = oldList + model
