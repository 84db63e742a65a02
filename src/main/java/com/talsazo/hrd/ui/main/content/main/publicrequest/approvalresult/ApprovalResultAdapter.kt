/*
 * Lays out an approval-result list whose rows depend on a type chosen in setAdapter. Type 0 shows
 * header, download, approval result and go-to-learning-result rows, type 1 shows only header and
 * download, and type 2 shows only the approval result. getItemViewType maps each position for the
 * current type to a view-type code, and onCreateViewHolder builds the holder for that code from
 * the request and data manager. Holders are never rebound, so all data flows in at creation, and
 * setAdapter and setClickListener must run before the list lays out.
 */
package com.talsazo.hrd.ui.main.content.main.publicrequest.approvalresult

import android.app.Activity
import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.publicrequest.PublicRequest
import com.talsazo.hrd.ui.main.content.main.publicrequest.approvalresult.viewholder.ApprovalResultHeaderViewHolder
import com.talsazo.hrd.ui.main.content.main.publicrequest.approvalresult.viewholder.ApprovalResultViewHolder
import com.talsazo.hrd.ui.main.content.main.publicrequest.approvalresult.viewholder.DownloadViewHolder
import com.talsazo.hrd.ui.main.content.main.publicrequest.approvalresult.viewholder.LearningResultViewHolder

class ApprovalResultAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val VH_HEADER                   = 0
        const val VH_APPROVAL_RESULT          = 1
        const val VH_DOWNLOAD                 = 2
        const val VH_GO_TO_LEARNING_RESULT    = 3
    }

    lateinit var activity: Activity
    lateinit var context: Context
    /**
     * Zero until setAdapter runs, so no rows show before then; a type other than 0, 1 or 2 leaves
     * it unchanged.
     */
    private var SIZE = 0
    /**
     * Selects which position table getItemViewType uses, and is set together with SIZE so the two
     * agree.
     */
    private var type    = 0

    private lateinit var mDataManager : DataManager

    private lateinit var mPublicRequest: PublicRequest

    private lateinit var headerClickListener: ApprovalResultHeaderViewHolder.ClickListener
    /**
     * The ClickListener of the adapter class in the adapter subpackage, written out in full
     * because that class has the same simple name as this one.
     */
    private lateinit var clickAdapterListener: com.talsazo.hrd.ui.main.content.main.publicrequest.approvalresult.adapter.ApprovalResultAdapter.ClickListener
    private lateinit var approvalResultClickListener: ApprovalResultViewHolder.ClickListener

    override fun getItemCount(): Int  {
        return SIZE
    }

    /**
     * Example: type 1 at position 1 returns VH_DOWNLOAD (2), which onCreateViewHolder turns into a
     * DownloadViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        when(this.type) {
            0 -> {
                when (position) {
                    0 -> return VH_HEADER
                    1 -> return VH_DOWNLOAD
                    2 -> return VH_APPROVAL_RESULT
                    3 -> return VH_GO_TO_LEARNING_RESULT
                }
            }
            1 -> {
                when (position) {
                    0 -> return VH_HEADER
                    1 -> return VH_DOWNLOAD
                }
            }
            2 -> {
                when (position) {
                    0 -> return VH_APPROVAL_RESULT
                }
            }
        }
        // Reached for any position not listed under the current type, which does not happen for
        // types 0 to 2 once setAdapter has set SIZE.
        return VH_HEADER
    }

    /**
     * Left empty because every holder receives its data through from() in onCreateViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) { }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        // The else branch covers VH_GO_TO_LEARNING_RESULT (3).
        return when(i) {
            // The header and approval-result holders read lateinit listeners here, so
            // setClickListener must run before these rows are created; the download and
            // learning-result holders take none.
            0 -> ApprovalResultHeaderViewHolder.from(parent, this.mPublicRequest, headerClickListener)
            1 -> ApprovalResultViewHolder.from(parent, mDataManager, mPublicRequest, clickAdapterListener, approvalResultClickListener)
            2 -> DownloadViewHolder.from(parent, mDataManager, mPublicRequest)
            else -> LearningResultViewHolder.from(parent, mDataManager, mPublicRequest)
        }
    }

    fun setAdapter(context: Context, mDataManager: DataManager, mPublicRequest: PublicRequest, type: Int) {
        this.context                    = context
        // Throws ClassCastException unless the context is an Activity.
        this.activity                   = this.context as Activity
        this.mDataManager               = mDataManager
        this.mPublicRequest             = mPublicRequest
        this.type                       = type

        when(type) {
            0 -> this.SIZE = 4
            1 -> this.SIZE = 2
            2 -> this.SIZE = 1
        }
    }

    fun setClickListener(clickAdapterListener: com.talsazo.hrd.ui.main.content.main.publicrequest.approvalresult.adapter.ApprovalResultAdapter.ClickListener, headerClickListener: ApprovalResultHeaderViewHolder.ClickListener, approvalResultClickListener: ApprovalResultViewHolder.ClickListener) {
        this.clickAdapterListener          = clickAdapterListener
        this.headerClickListener           = headerClickListener
        this.approvalResultClickListener   = approvalResultClickListener
    }
}
