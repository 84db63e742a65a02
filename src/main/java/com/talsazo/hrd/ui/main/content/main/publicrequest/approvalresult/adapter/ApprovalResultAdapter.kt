/*
 * A RecyclerView adapter that renders each approval step of one public request as a row showing
 * the approver, a colored status capsule, a countdown, a note, the completion date and, where
 * allowed, approve and reject buttons. The caller must call setAdapter before the RecyclerView
 * asks for the item count, because the step list, request and data manager are lateinit.
 * setClickListener must also run before any button in a row is tapped. onBindViewHolder hands the
 * step and the request's content type code to the holder's bind. bind sets every view on each
 * call, so a recycled row keeps nothing from an earlier step. Button taps go to the ClickListener.
 */
package com.talsazo.hrd.ui.main.content.main.publicrequest.approvalresult.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.utils.extension.setColorStrokeGradientDrawableExt
import com.talsazo.core.utils.extension.setImageTintListExt
import com.talsazo.core.utils.extension.setImageTintListResExt
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.publicrequest.PublicRequest
import com.talsazo.hrd.data.model.response.success.publicrequest.PublicRequest.ProgressStep
import com.talsazo.hrd.databinding.VhPublicRequestApprovalResultItemBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.helper.MessageFormatHelper
import com.talsazo.hrd.util.DateTimeUtils
import com.talsazo.hrd.util.ProgressUtils
import app.config.ConfigStore
import dictionary.Dictionary
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ApprovalResultAdapter : RecyclerView.Adapter<ApprovalResultAdapter.ApprovalResultItemViewHolder>(), KoinComponent {
    //region Member Variable
    private val pref: ConfigStore by inject()
    private val dict: Dictionary by inject()
    /**
     * Each lateinit field is filled only by setAdapter or setClickListener; reading one before
     * that throws UninitializedPropertyAccessException.
     */
    private lateinit var context: Context
    private lateinit var activity: Activity
    private lateinit var clickListener: ClickListener
    private lateinit var mDataManager: DataManager
    private lateinit var mProgressStepList: ArrayList<ProgressStep>
    private lateinit var mPublicRequest: PublicRequest
    //endregion

    //region LifeCycle and Interface
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ApprovalResultItemViewHolder {
        val binding = VhPublicRequestApprovalResultItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ApprovalResultItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ApprovalResultItemViewHolder, position: Int) {
        val progressStep = mProgressStepList[position]
        // The code falls back to an empty string when the request has no content type or the type
        // has no code, so bind and the click callbacks always get a non-null code.
        val contentCode: String = mPublicRequest.content_type?.code ?: ""
        holder.bind(progressStep, contentCode)
    }

    /**
     * This reads the lateinit list, so the adapter must not be attached to a RecyclerView before
     * setAdapter has run.
     */
    override fun getItemCount(): Int = mProgressStepList.size
    //endregion

    //region Method
    fun setAdapter(context: Context, mDataManager: DataManager, mPublicRequest: PublicRequest, mProgressStepList: ArrayList<ProgressStep>) {
        this.context = context
        // The context is cast to Activity, so passing a non-Activity context such as the
        // application context throws ClassCastException here.
        this.activity = context as Activity
        this.mDataManager = mDataManager
        this.mPublicRequest = mPublicRequest
        // The adapter keeps the given list reference and does not notify the RecyclerView itself,
        // so the caller must trigger a refresh after calling this.
        this.mProgressStepList = mProgressStepList
    }

    fun setClickListener(clickListener: ClickListener) {
        this.clickListener = clickListener
    }
    //endregion

    //region Internal Class
    inner class ApprovalResultItemViewHolder(private val binding: VhPublicRequestApprovalResultItemBinding) : RecyclerView.ViewHolder(binding.root) {
        //region Method
        private fun setLastItem() {
            // This draws the timeline connectors. A lone step hides both lines. With three steps,
            // position 2 shows only its top line, while positions 0 and 1 show both, so the first
            // row's top line stays visible.
            if (mProgressStepList.size == 1) {
                binding.lineBottom.visibility = View.INVISIBLE
                binding.lineTop.visibility = View.INVISIBLE
            } else {
                val position = adapterPosition
                if (position == mProgressStepList.size - 1) {
                    //Last item
                    binding.lineBottom.visibility = View.INVISIBLE
                    binding.lineTop.visibility = View.VISIBLE
                } else {
                    binding.lineTop.visibility = View.VISIBLE
                    binding.lineBottom.visibility = View.VISIBLE
                }
            }
        }

        @SuppressLint("SetTextI18n")
        fun bind(mProgressStep: ProgressStep, contentCode: String) {
            setLastItem()
            // The row labels are localized through the data manager's dictionary and end with " :
            // ".
            binding.tvApproverTitle.text = String.format("%s : ", mDataManager.getDict("approver"))
            binding.tvResultTitle.text = String.format("%s : ", mDataManager.getDict("status"))
            binding.tvDateTitle.text = String.format("%s : ", mDataManager.getDict("date"))
            binding.tvCountDateTitle.text = String.format("%s : ", mDataManager.getDict("count_date"))
            binding.tvNoteTitle.text = String.format("%s : ", mDataManager.getDict("note"))

            //region View Setting
            binding.btnApprove.setBackgroundTintListExt(mDataManager.primaryColor)
            binding.btnReject.setColorStrokeGradientDrawableExt(1, mDataManager.primaryColor)
            binding.btnReject.setTextColorExt(mDataManager.primaryColor)
            //endregion

            when {
                // The approver text is picked by precedence. A named account wins. Next, an
                // explicit count of zero shows the no-approver text. Otherwise, including a null
                // count that is treated as 0, the plural approvers message is formatted with the
                // count, for example 3, and the info button is shown so the approver list can be
                // opened.
                mProgressStep.account_approve != null -> {
                    binding.tvApprover.text = String.format("%s %s", mProgressStep.account_approve.first_name ?: "", mProgressStep.account_approve.last_name ?: "")
                    binding.btnInfo.visibility = View.GONE
                }
                mProgressStep.count_approver != null && mProgressStep.count_approver == 0 -> {
                    binding.tvApprover.text = mDataManager.getDict("no_approver_in_condition")
                    binding.btnInfo.visibility = View.GONE
                }
                else -> {
                    binding.tvApprover.text = MessageFormatHelper.messageChoice(mDataManager.getDict("approvers"), mProgressStep.count_approver ?: 0)
                    binding.btnInfo.visibility = View.VISIBLE
                }
            }


            // The result is a pair whose first value is the color used for tints and text, and
            // whose second value is a dictionary key for the status tag. A null label is looked up
            // as an empty string.
            val progressColor = ProgressUtils.getLearningRequestProgressColorByStatusLabel(pref, mProgressStep.status_label ?: "")
            binding.tvTag.text = dict.getDict(progressColor.second)
            val iconResId = ProgressUtils.getLearningRequestStatusIconByLabel(mProgressStep.status_label ?: "")
            // An icon id of 0 means there is no icon for the label, so the view is hidden;
            // setImageResource(0) also clears any image left from a recycled row.
            binding.imgStatus.visibility = if (iconResId != 0) View.VISIBLE else View.GONE
            binding.imgStatus.setImageResource(iconResId)
            binding.imgStatus.setImageTintListExt(progressColor.first)
            binding.tvTag.setTextColorExt(progressColor.first)

            // The label chooses the capsule style. Waiting and in-progress labels get a solid
            // tinted capsule with no icon. Completed, approved, rejected and expired labels get a
            // bordered capsule with a white icon. Any other label, including null, gets a plain
            // capsule styled with the progress color and white.
            when (mProgressStep.status_label) {
                "waiting_approve", "waiting_for_approve", "in_progress" -> {
                    binding.layoutStatus.setBackgroundResource(R.drawable.bg_capsule_solid)
                    binding.layoutStatus.setBackgroundTintListExt(progressColor.first)
                    binding.icStatus.visibility = View.GONE
                }
                "completed", "approve", "approved" -> {
                    binding.layoutStatus.setBackgroundResource(R.drawable.bg_capsule_bold_border_1dp)
                    binding.layoutStatus.setBackgroundTintListExt(progressColor.first)
                    binding.icStatus.visibility = View.VISIBLE
                    binding.icStatus.setImageResource(R.drawable.ic_public_request_approved)
                    binding.icStatus.setImageTintListResExt(R.color.color_white)
                }
                "rejected" -> {
                    binding.layoutStatus.setBackgroundResource(R.drawable.bg_capsule_bold_border_1dp)
                    binding.layoutStatus.setBackgroundTintListExt(progressColor.first)
                    binding.icStatus.visibility = View.VISIBLE
                    binding.icStatus.setImageResource(R.drawable.ic_public_request_reject)
                    binding.icStatus.setImageTintListResExt(R.color.color_white)
                }
                "request_expired", "content_request_expired" -> {
                    binding.layoutStatus.setBackgroundResource(R.drawable.bg_capsule_bold_border_1dp)
                    binding.layoutStatus.setBackgroundTintListExt(progressColor.first)
                    binding.icStatus.visibility = View.VISIBLE
                    binding.icStatus.setImageResource(R.drawable.ic_request_expired)
                    binding.icStatus.setImageTintListResExt(R.color.color_white)
                }
                else -> {
                    binding.layoutStatus.setBackgroundResource(R.drawable.bg_capsule)
                    binding.layoutStatus.setColorStrokeGradientDrawableExt(2, progressColor.first, R.color.color_white)
                    binding.icStatus.visibility = View.GONE
                }
            }

            //region Status Tag
            when (mProgressStep.status) {
                0 -> {
                    binding.tvTag.text = "-"
                }
                30 -> {
                    binding.tvTag.text = mDataManager.getDict("approved")
                }
                21 -> {
                    binding.tvTag.text = mDataManager.getDict("waiting_approve")
                }
            }
            //endregion

            //region Count Date View
            if (mProgressStep.status != null && mProgressStep.status == 1) {
                binding.layoutCountDate.visibility = View.VISIBLE
                if (mProgressStep.datetime_end != null) {
                    val endDate = DateTimeUtils.isoDateTimeFormat(mProgressStep.datetime_end)
                    binding.tvCountDate.text = DateTimeUtils.getDayLeftWithHourMin(endDate, mDataManager)
                } else {
                    binding.tvCountDate.text = "-"
                }
            } else {
                binding.layoutCountDate.visibility = View.GONE
            }
            //endregion

            //region Result View
            if (mProgressStep.is_approvable!!) {
                binding.layoutResult.visibility = View.GONE
                binding.layoutNote.visibility = View.GONE
                binding.layoutDate.visibility = View.GONE

                binding.layoutButtonApprove.visibility = View.VISIBLE
            } else {
                binding.layoutResult.visibility = View.VISIBLE
                binding.layoutNote.visibility = View.VISIBLE
                binding.layoutDate.visibility = View.VISIBLE
                binding.layoutButtonApprove.visibility = View.GONE
            }
            //endregion

            //region Note View
            if (mProgressStep.message == null || mProgressStep.message.isEmpty()) {
                binding.layoutNote.visibility = View.GONE
            } else {
                binding.layoutNote.visibility = View.VISIBLE
                binding.tvNote.text = mProgressStep.message
            }
            //endregion

            //region Date View
            if (mProgressStep.datetime_complete == null) {
                binding.tvDate.text = "-"
            } else {
                // The completion time is parsed from ISO form and reformatted for display; "-" is
                // shown when it is missing.
                val seminarCreatedDate = DateTimeUtils.isoDateTimeFormat(mProgressStep.datetime_complete)
                binding.tvDate.text = DateTimeUtils.convertDateFormateToDateTimeFormat(seminarCreatedDate)
            }
            //endregion

            //region Auto Approve
            //check is auto approve
            if (mProgressStep.is_auto == true && mProgressStep.count_approver == 0) {
                binding.layoutEtc.visibility = View.INVISIBLE
                binding.tvApprover.text = mDataManager.getDict("auto_approve")
            } else {
                binding.layoutEtc.visibility = View.VISIBLE
            }
            //endregion

            binding.btnApprove.setOnClickListener {
                // Both buttons send the request id and content code rather than the step's own id,
                // so every approvable row triggers the same request-level action.
                clickListener.onApproveButtonClicked(mPublicRequest.id, contentCode)
            }

            binding.btnReject.setOnClickListener {
                clickListener.onRejectButtonClicked(mPublicRequest.id, contentCode)
            }

            binding.btnInfo.setOnClickListener {
                // The !! throws if the step id is null. The info button is visible only when the
                // approver branch shows a count.
                clickListener.onApproversDetailClicked(mProgressStep.id!!)
            }

            //region View Setting
            binding.btnApprove.setBackgroundTintListExt(mDataManager.primaryColor)
            // These calls repeat the earlier button styling, and the reject button's final stroke
            // argument is 2, because this is the last call to set it.
            binding.btnReject.setColorStrokeGradientDrawableExt(2, mDataManager.primaryColor)
            binding.btnReject.setTextColorExt(mDataManager.primaryColor)
            //endregion
        }
        //endregion
    }
    //endregion

    interface ClickListener {

        //region Method that can be invoked by the view.
        fun onApproveButtonClicked(requestId: Int, contentCode: String)
        fun onRejectButtonClicked(requestId: Int, contentCode: String)
        /**
         * This receives the ProgressStep id taken from the tapped row.
         */
        fun onApproversDetailClicked(progressStep: Int)
        //endregion
    }
}
