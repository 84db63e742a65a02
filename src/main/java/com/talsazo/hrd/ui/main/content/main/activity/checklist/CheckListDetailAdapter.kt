/*
 * Shows the detail of one CheckList as fixed rows in this order: checklist card at 0, checked-by
 * row at 1, description with attachments at 2, and an upload-file row at 3 when allowed. Each
 * position maps straight to the view type of the same number. setAdapter stores the data and picks
 * a row count of 3 or 4, and setClickListener supplies the listeners. Both must run before the
 * first layout, because onCreateViewHolder reads their lateinit fields.
 */
package com.talsazo.hrd.ui.main.content.main.activity.checklist

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.activity.CheckList
import com.talsazo.hrd.ui.main.content.main.activity.checklist.attachment.AttachmentAdapter
import com.talsazo.hrd.ui.main.content.main.activity.checklist.viewholder.CheckByViewHolder
import com.talsazo.hrd.ui.main.content.main.activity.checklist.viewholder.CheckListViewHolder
import com.talsazo.hrd.ui.main.content.main.activity.checklist.viewholder.UploadFileViewHolder
import com.talsazo.hrd.ui.main.content.minor.information.viewholder.general.attach.DescriptionAttachViewHolder
import com.talsazo.hrd.util.EnrollUtils
import com.talsazo.hrd.util.MarginUtils

class CheckListDetailAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {

        /** The RV position of the layout of checklist item. */
        const val VH_CHECK_LIST = 0
        /** The RV position of the layout of check by. */
        const val VH_CHECK_BY = 1
        /** The RV position of the layout of description attach. */
        const val VH_DESCRIPTION_ATTACH = 2
        /** The RV position of the layout of attachment. */
        const val VH_ATTACHMENT = 3
    }

    /**
     * Is 3 or 4 once setAdapter has run and 0 before, so rows beyond position 3 are never
     * requested.
     */
    private var SIZE = 0
    lateinit var activity: Activity
    lateinit var context: Context
    private lateinit var mDataManager: DataManager
    private lateinit var mActivity: com.talsazo.hrd.data.model.response.success.activity.Activity
    private lateinit var mCheckList: CheckList
    private lateinit var lifecycle: Lifecycle
    private lateinit var adapterAttachment: AttachmentAdapter
    private lateinit var uploadFileListener: UploadFileViewHolder.UploadFileListener
    private lateinit var clickListener: CheckListViewHolder.ClickListener
    private lateinit var attachmentListener: AttachmentAdapter.ClickListener

    override fun getItemCount() = SIZE

    /**
     * The view type equals the position, and any position above 3 falls back to the checklist
     * layout.
     */
    override fun getItemViewType(position: Int): Int {

        return when (position) {
            VH_CHECK_LIST -> VH_CHECK_LIST
            VH_CHECK_BY -> VH_CHECK_BY
            VH_DESCRIPTION_ATTACH -> VH_DESCRIPTION_ATTACH
            VH_ATTACHMENT -> VH_ATTACHMENT
            else -> VH_CHECK_LIST
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Only the checklist and description rows are bound here. The checked-by and upload rows
        // receive their data only through from() when they are created.
        if (holder is CheckListViewHolder) {
            holder.bind(this.mCheckList)
        } else if (holder is DescriptionAttachViewHolder) {
            holder.bind(mCheckList, lifecycle)
        }
        // Only the last row gets a bottom margin equal to the action bar size. With SIZE 3 that is
        // position 2, the description row, and with SIZE 4 it is position 3, the upload row.
        if (position == itemCount - 1) {
            val params = holder.itemView.layoutParams as RecyclerView.LayoutParams
            val actionBarSize = MarginUtils.getActionBarSize(this.context)
            MarginUtils.setViewMargins(this.context, params, 0, 0, 0, actionBarSize, holder.itemView)
        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {

            VH_CHECK_LIST -> {
                // Enrollment is worked out again from mActivity.transaction each time this holder
                // is created, and false is passed where CheckListAdapter passes true.
                val enrolled = EnrollUtils.isEnrolled(mActivity.transaction)
                return CheckListViewHolder.from(parent, mDataManager, mActivity, enrolled, false, clickListener)
            }

            // The checked-by row takes the whole CheckList at creation time.
            VH_CHECK_BY -> return CheckByViewHolder.from(parent, mDataManager, mActivity, mCheckList)
            VH_DESCRIPTION_ATTACH -> DescriptionAttachViewHolder.from(parent)
            // The upload row reads uploadFileListener and attachmentListener, so setClickListener
            // must have run before position 3 is laid out.
            VH_ATTACHMENT -> UploadFileViewHolder.from(
                parent,
                mDataManager,
                mCheckList,
                adapterAttachment,
                uploadFileListener,
                attachmentListener
            )

            else -> UploadFileViewHolder.from(
                parent,
                mDataManager,
                mCheckList,
                adapterAttachment,
                uploadFileListener,
                attachmentListener
            )
        }
    }

    fun setAdapter(
        context: Context,
        mDataManager: DataManager,
        mActivity: com.talsazo.hrd.data.model.response.success.activity.Activity,
        mCheckList: CheckList,
        adapterAttachment: AttachmentAdapter,
        lifecycle: Lifecycle
    ) {
        this.context = context
        // The context given must be an Activity, otherwise this cast throws ClassCastException.
        this.activity = context as Activity
        this.mActivity = mActivity
        this.mDataManager = mDataManager
        this.mCheckList = mCheckList
        this.adapterAttachment = adapterAttachment
        this.lifecycle = lifecycle

        /**
         * SIZE 3 = Return 3 item when activity not enroll, has no enroll condition or depends on another one.
         * SIZE 3 = Return 3 item when activity enroll and no attach file.
         * SIZE 3 = Return 3 item when activity enroll and attach file allow 'no'.
         * SIZE 4 = Return 4 item when activity enroll and attach file allow 'yes'.
         */
        SIZE = if (EnrollUtils.isEnrolled(mActivity.transaction)) {

            val enrollCondition = mActivity.enroll_condition
            // A missing enroll condition, or one that depends on another activity, stops at 3 rows
            // without checking the checklist's attach flags.
            if (enrollCondition == null || enrollCondition.is_dependency) {
                3
            } else {
                // The upload row is added only when both attach flags are true. For example, an
                // enrolled activity with a non-dependent condition, an attach file and allow 'yes'
                // gives SIZE 4.
                if (mCheckList.is_attach_file()) {
                    if (mCheckList.is_allow_attach_file()) {
                        4
                    } else {
                        3
                    }
                } else {
                    3
                }
            }

        } else {
            3
        }
    }

    /**
     * The checklist row only needs clickListener. The upload row reads the other two, so all three
     * should be set before any holder is created.
     */
    fun setClickListener(
        uploadFileListener: UploadFileViewHolder.UploadFileListener,
        clickListener: CheckListViewHolder.ClickListener,
        attachmentListener: AttachmentAdapter.ClickListener
    ) {
        this.uploadFileListener = uploadFileListener
        this.clickListener = clickListener
        this.attachmentListener = attachmentListener
    }

}
