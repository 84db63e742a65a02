/*
 * Lists PublicRequest.ProgressStep items. Each row is a WaitingApprovalViewHolder, which gets its
 * step together with the total step count.
 */
package com.talsazo.hrd.ui.main.dialog.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.commo.model.ui.MessageModel
import com.talsazo.core.base.BaseRecyclerAdapter
import com.talsazo.hrd.data.model.response.success.publicrequest.PublicRequest

class WaitingApprovalAdapter : BaseRecyclerAdapter<PublicRequest.ProgressStep>() {

    var message: MessageModel? = null

    override fun bindView(holder: RecyclerView.ViewHolder, index: Int) {
        when (holder) {
            is WaitingApprovalViewHolder -> {
                (data.getOrNull(index) as PublicRequest.ProgressStep?)?.run {
                    holder.bind(this, data.size)
                }
            }
        }
    }

    override fun setView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        WaitingApprovalViewHolder.from(parent)

}
