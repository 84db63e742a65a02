/*
 * Shows a list of public request inquiries in a RecyclerView, where a null entry in the list is
 * drawn as a progress row and any other entry as an inquiry card. Call setAdapter before the
 * RecyclerView asks for its item count, because the list and DataManager are lateinit and reading
 * them earlier throws. Call setClickListener before any card can be tapped. Each card takes its
 * labels from DataManager dictionary lookups, its colors from DataManager and ColorsUtils, and its
 * dates from DateTimeUtils. Taps on a card go to the ClickListener along with the inquiry id.
 */
package com.talsazo.hrd.ui.main.content.main.publicrequest.list.inquiry

import android.app.Activity
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.core.utils.extension.setColorStrokeGradientDrawableExt
import com.talsazo.core.utils.extension.setImageTintListExt
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.base.BaseProgressViewHolder
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.publicrequest.PublicRequest
import com.talsazo.hrd.databinding.VhPublicRequestInquiryBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.extension.setImageProfile
import com.talsazo.hrd.util.ColorsUtils
import com.talsazo.hrd.util.DateTimeUtils
import com.talsazo.hrd.util.ProgressUtils

/**
 * Uses the generic ViewHolder type so that one adapter can return both inquiry cards and
 * BaseProgressViewHolder rows.
 */
class InquiryListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type codes that getItemViewType returns and onCreateViewHolder reads back.
     */
    companion object {
        const val VH_ITEM = 0
        const val VH_PROG = 1
    }

    /**
     * Entries may be null, and each null position renders as a progress row.
     */
    private lateinit var mInquiryList: ArrayList<PublicRequest?>
    lateinit var activity: Activity
    lateinit var context: Context
    private lateinit var mDataManager: DataManager
    private lateinit var clickListener: ClickListener

    /**
     * Casts context to Activity, so passing a non-Activity context throws ClassCastException here.
     * The list reference is stored as given, not copied.
     */
    fun setAdapter(context: Context, mDataManager: DataManager, mInquiryList: ArrayList<PublicRequest?>) {
        this.context = context
        activity = context as Activity
        this.mDataManager = mDataManager
        this.mInquiryList = mInquiryList
    }

    /**
     * The listener is lateinit, so any tap on a bound card before this call throws.
     */
    fun setClickListener(clickListener: ClickListener) {
        this.clickListener = clickListener
    }

    /**
     * Replaces the whole list reference rather than appending to it, then redraws every row.
     */
    fun addAll(mInquiryList: ArrayList<PublicRequest?>) {
        this.mInquiryList = mInquiryList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mInquiryList.size
    }

    /**
     * For example, the list [a, b, null] gives types 0, 0, 1, so the last row shows as a progress
     * spinner.
     */
    override fun getItemViewType(position: Int): Int {
        return if (mInquiryList[position] != null) {
            VH_ITEM
        } else {
            VH_PROG
        }
    }

    /**
     * The !! depends on getItemViewType choosing VH_ITEM only for non-null entries, so progress
     * rows never reach bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is InquiryListViewHolder)
            holder.bind(mInquiryList[position]!!)
    }

    /**
     * Any viewType other than VH_ITEM, not only VH_PROG, produces a progress row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VH_ITEM) {
            InquiryListViewHolder(
                VhPublicRequestInquiryBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        } else {
            BaseProgressViewHolder.from(parent)
        }
    }

    /**
     * Declared inner so that bind can read the adapter's mDataManager, context and clickListener.
     */
    inner class InquiryListViewHolder(private val binding: VhPublicRequestInquiryBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(mInquiry: PublicRequest) {
            binding.run {
                // The titles come from the dictionary with " : " appended, so the request date row
                // reads as the translated word, then a colon, then the date.
                tvRequestDateTitle.text = String.format("%s : ", mDataManager.getDict("request_date"))
                tvExpireDateTitle.text = String.format("%s : ", mDataManager.getDict("expire_date"))
                btnApprove.text = mDataManager.getDict("approve")
                btnReject.text = mDataManager.getDict("reject")
                btnApprove.setBackgroundTintListExt(mDataManager.primaryColor)
                btnReject.setColorStrokeGradientDrawableExt(2, mDataManager.primaryColor)
                btnReject.setTextColorExt(mDataManager.primaryColor)

                // When the creation time is null the date field shows "-" instead of a formatted
                // date.
                if (mInquiry.datetime_create != null) tvRequestDate.text = DateTimeUtils.convertDateFormateToDateTimeFormat(
                    DateTimeUtils.isoDateTimeFormat(mInquiry.datetime_create)
                )
                else tvRequestDate.text = "-"

                if (mInquiry.progress_step?.datetime_end != null) tvExpireDate.text = DateTimeUtils.convertDateFormateToDateTimeFormat(
                    DateTimeUtils.isoDateTimeFormat(
                        mInquiry.progress_step?.datetime_end
                    )
                )
                else tvExpireDate.text = "-"

                // The ID row is hidden when the account is missing or when its code is null or
                // blank.
                if (mInquiry.account?.code?.isNotBlank() == true) {
                    tvUserId.visibility = View.VISIBLE
                    tvUserId.text = String.format("%s : %s", mDataManager.getDict("id"), mInquiry.account?.code)
                } else tvUserId.visibility = View.GONE
                // An empty string is passed when the content type or its external code is missing.
                val bgColor = ColorsUtils.getContentColorFormContentTypeExternalCode(
                    mDataManager,
                    mInquiry.content_type?.external_code ?: ""
                )

                // A missing name part becomes empty, so an account with neither name shows a
                // single space.
                tvName.text = String.format("%s %s", mInquiry.account?.first_name ?: "", mInquiry.account?.last_name ?: "")
                imgProfile.setImageProfile(mInquiry.account?.image)
                lineType.setBackgroundColorExt(bgColor)
                layoutForm.setColorStrokeGradientDrawableExt(2, mDataManager.primaryColor)
                imgForm.setImageTintListExt(mDataManager.primaryColor)

                /**
                 * event program
                 */

                if (mInquiry.content?.code?.isNotBlank() == true) {
                    // The content code badge appears only when the code is non-blank, and it uses
                    // fixed resource colors instead of the primary color.
                    viewContentId.visibility = View.VISIBLE
                    tvContentId.setTextColorExt(R.color.eventProgramTypePrimaryColor)
                    viewContentId.setColorStrokeGradientDrawableExt(2, R.color.eventProgramTypePrimaryColor)
                    bgContentId.setBackgroundColorExt(R.color.eventProgramTypeSecondColor)
                    tvContentId.text = mInquiry.content?.code
                } else viewContentId.visibility = View.GONE

                // An event-program item shows the program name followed by the content name in
                // gray parentheses. Any other item shows name_content, then name, then an empty
                // string, whichever is first non-null.
                if (mInquiry.content?.event_program?.content_type?.code == "event_program.eventprogram") {
                    tvContentName.text = mInquiry.content!!.event_program!!.name ?: ""
                    // The span covers the whole string, including the leading space and both
                    // parentheses. The string is appended only when name is non-null, because
                    // formatting a null would print "null".
                    val string = SpannableString(String.format(" (%s)", mInquiry.content!!.name))
                    string.setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(context, R.color.gray)),
                        0,
                        string.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    if (mInquiry.content!!.name != null) tvContentName.append(string)
                } else tvContentName.text = mInquiry.content?.name_content ?: mInquiry.content?.name ?: ""

                // The form button appears only when a request form exists, and its click handler
                // also checks for null.
                if (mInquiry.request_form == null) layoutForm.visibility = View.GONE else layoutForm.visibility = View.VISIBLE

                // Progress step status 30 selects the "already_approved" key, -3 selects
                // "already_rejected", and any other value shows the approve and reject buttons.
                if (mInquiry.progress_step?.status == 30 || mInquiry.progress_step?.status == -3) {
                    layoutApprove.visibility = View.GONE
                    tvAlready.visibility = View.VISIBLE
                    tvAlready.text =
                        if (mInquiry.progress_step?.status != null && mInquiry.progress_step?.status == 30) mDataManager.getDict(
                            "already_approved"
                        ) else mDataManager.getDict("already_rejected")
                } else {
                    layoutApprove.visibility = View.VISIBLE
                    tvAlready.visibility = View.GONE
                }
                layoutApprove.visibility = View.GONE
                tvAlready.visibility = View.VISIBLE
                if (mInquiry.progress_step?.datetime_end != null) tvExpireDate.text = DateTimeUtils.convertDateFormateToDateTimeFormat(
                    DateTimeUtils.isoDateTimeFormat(
                        mInquiry.progress_step?.datetime_end
                    )
                )
                else tvExpireDate.text = "-"
                // Turns the inquiry status into a dictionary key and a color code. Status 0 or 21
                // gives "waiting_approve" and 1, and 30 gives "approved" and 30. Any other status,
                // such as 15 with label "x", gives key "x" and code 15. A null status gives code 0
                // and the label or an empty key.
                val status = mInquiry.status
                val result: String
                val statusR: Int
                when (status) {
                    0, 21 -> {
                        result = "waiting_approve"
                        statusR = 1
                    }
                    30 -> {
                        result = "approved"
                        statusR = 30
                    }
                    else -> {
                        result = mInquiry.status_label ?: ""
                        statusR = mInquiry.status ?: 0
                    }
                }

                // Replaces the text set in the progress-step branch with the dictionary value for
                // the key chosen above.
                tvAlready.text = mDataManager.getDict(result)
                tvAlready.setTextColorExt(ProgressUtils.getColor(mDataManager, statusR))

                /**
                 * click listener
                 */
                btnApprove.setOnClickListener {
                    // Approve and reject both send the inquiry id and the content type code, or an
                    // empty string when the content type is missing.
                    clickListener.onApproveButtonClicked(
                        mInquiry.id,
                        mInquiry.content_type?.code ?: ""
                    )
                }
                btnReject.setOnClickListener {
                    clickListener.onRejectButtonClicked(
                        mInquiry.id,
                        mInquiry.content_type?.code ?: ""
                    )
                }
                // When the inquiry has no request form, a tap does nothing.
                layoutForm.setOnClickListener {
                    mInquiry.request_form?.let { requestForm ->
                        clickListener.onSeeRequestFormClicked(
                            mInquiry.id,
                            requestForm.id,
                            requestForm.section_id
                        )
                    }
                }
                // A tap anywhere else on the card opens the inquiry detail.
                itemView.setOnClickListener {
                    clickListener.onDetailItemClicked(
                        mInquiry.id
                    )
                }
            }
        }

    }

    /**
     * Implemented by the screen that hosts this list, which receives the ids and codes taken from
     * each bound inquiry.
     */
    interface ClickListener {
        fun onApproveButtonClicked(inquiryId: Int, contentCode: String)
        fun onRejectButtonClicked(inquiryId: Int, contentCode: String)
        fun onDetailItemClicked(inquiryId: Int)
        fun onSeeProfileClicked(instructorId: Int)
        fun onSeeRequestFormClicked(inquiryId: Int, requestFormId: Int, requestSectionId: Int)
    }
}
