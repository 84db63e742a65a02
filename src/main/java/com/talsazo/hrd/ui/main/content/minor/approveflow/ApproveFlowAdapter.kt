/*
 * Supplies exactly one row, an approval result card, built entirely when its view holder is
 * created. setAdapter and setClickListener must both run before the RecyclerView asks for a view
 * holder, because onCreateViewHolder reads their lateinit fields. The data and both listeners are
 * handed to ApprovalResultViewHolder.from, so binding has nothing to do.
 */
package com.talsazo.hrd.ui.main.content.minor.approveflow

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.publicrequest.PublicRequest
import com.talsazo.hrd.ui.main.content.main.publicrequest.approvalresult.adapter.ApprovalResultAdapter
import com.talsazo.hrd.ui.main.content.main.publicrequest.approvalresult.viewholder.ApprovalResultViewHolder

class ApproveFlowAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private lateinit var context: Context
    private lateinit var mDataManager: DataManager
    private lateinit var mPublicRequest: PublicRequest

    private lateinit var clickAdapterListener: ApprovalResultAdapter.ClickListener
    private lateinit var approvalResultClickListener: ApprovalResultViewHolder.ClickListener

    /**
     * Never changed, so the list always shows a single card.
     */
    private var SIZE = 1

    override fun getItemCount(): Int {
        return SIZE
    }

    /**
     * Throws UninitializedPropertyAccessException if setAdapter or setClickListener has not run
     * yet.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ApprovalResultViewHolder.from(parent, mDataManager, mPublicRequest, clickAdapterListener, approvalResultClickListener)
    }

    /**
     * Left empty because all content is passed to the view holder when it is created.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

    }

    fun setAdapter(
        context: Context,
        dataManager: DataManager,
        mPublicRequest: PublicRequest
    ) {
        this.context = context
        this.mDataManager = dataManager
        this.mPublicRequest = mPublicRequest
    }

    fun setClickListener(
        clickAdapterListener: ApprovalResultAdapter.ClickListener,
        approvalResultClickListener: ApprovalResultViewHolder.ClickListener
    ) {
        this.clickAdapterListener = clickAdapterListener
        this.approvalResultClickListener = approvalResultClickListener
    }
}
