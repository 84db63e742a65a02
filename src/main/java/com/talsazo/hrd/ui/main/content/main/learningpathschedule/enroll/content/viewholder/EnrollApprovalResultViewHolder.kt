/*
 * Hosts a nested vertical RecyclerView that shows approval results for one PublicRequest through
 * ApprovalResultAdapter, so that list can appear as a single row of an enrollment screen. from()
 * inflates the row and passes the request and three listeners to the constructor. The init block
 * then builds and configures the adapter and attaches it with a LinearLayoutManager. The adapter
 * gets its data only once, at construction, so a different request needs a new holder.
 */
package com.talsazo.hrd.ui.main.content.main.learningpathschedule.enroll.content.viewholder

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.publicrequest.PublicRequest
import com.talsazo.hrd.databinding.ViewRecyclerviewBinding
import com.talsazo.hrd.ui.main.content.main.publicrequest.approvalresult.ApprovalResultAdapter
import com.talsazo.hrd.ui.main.content.main.publicrequest.approvalresult.adapter.ApprovalResultAdapter.ClickListener as AdapterClickListener
import com.talsazo.hrd.ui.main.content.main.publicrequest.approvalresult.viewholder.ApprovalResultHeaderViewHolder.ClickListener as HeaderClickListener
import com.talsazo.hrd.ui.main.content.main.publicrequest.approvalresult.viewholder.ApprovalResultViewHolder.ClickListener as ApprovalResultClickListener

class EnrollApprovalResultViewHolder (
        val context: Context,
        val binding: ViewRecyclerviewBinding,
        val mDataManager: DataManager,
        val mPublicRequest: PublicRequest,
        val clickAdapterListener: AdapterClickListener,
        val headerClickListener: HeaderClickListener,
        val approvalResultClickListener: ApprovalResultClickListener
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Throws ClassCastException while the holder is being built unless the parent's context is an
     * Activity.
     */
    val activity: Activity = context as Activity

    private lateinit var adapter: ApprovalResultAdapter

    /**
     * Order matters: setRecyclerView reads the lateinit adapter that setAdapter assigns.
     */
    init {
        setAdapter()
        setRecyclerView()
    }

    fun setAdapter() {
        adapter = ApprovalResultAdapter().apply {
            // The fixed type 2 is passed through unchanged, and ApprovalResultAdapter decides how
            // it affects what is shown.
            setAdapter(
                    context = context,
                    mDataManager = mDataManager,
                    mPublicRequest = mPublicRequest,
                    type = 2,
            )

            // All three listeners go to the adapter in one call. The adapter can then send
            // adapter-level, header and per-result clicks back to whoever created this holder.
            setClickListener(
                    clickAdapterListener = clickAdapterListener,
                    headerClickListener = headerClickListener,
                    approvalResultClickListener = approvalResultClickListener
            )
        }
    }

    fun setRecyclerView() {
        binding.rvItem.apply {
            layoutManager = LinearLayoutManager(this@EnrollApprovalResultViewHolder.context)
            // Without the qualifier, the name would mean the RecyclerView's own adapter property
            // inside apply, and the RecyclerView would be given its current adapter again.
            adapter = this@EnrollApprovalResultViewHolder.adapter
        }
    }

     companion object {
        fun from(
                parent: ViewGroup,
                mDataManager: DataManager,
                mPublicRequest: PublicRequest,
                clickAdapterListener: AdapterClickListener,
                headerClickListener: HeaderClickListener,
                approvalResultClickListener: ApprovalResultClickListener
        ): EnrollApprovalResultViewHolder {
            val context = parent.context
            val binding = ViewRecyclerviewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // Named arguments keep each value matched to the right parameter, even though
            // mPublicRequest and mDataManager are listed in a different order from the
            // constructor.
            return EnrollApprovalResultViewHolder(
                    context = context,
                    binding = binding,
                    mPublicRequest = mPublicRequest,
                    mDataManager = mDataManager,
                    clickAdapterListener = clickAdapterListener,
                    headerClickListener = headerClickListener,
                    approvalResultClickListener = approvalResultClickListener
            )
        }
    }
}
