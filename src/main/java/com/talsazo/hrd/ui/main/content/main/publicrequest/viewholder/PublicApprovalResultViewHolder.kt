/*
 * Builds the RecyclerView row that shows a public request's approval result and opens its detail
 * screen on tap. The companion factory inflates the footer layout and passes the request to the
 * constructor, whose init does all the work, so a holder only ever shows the request it was built
 * with. A null request collapses the row to zero height and sets no listener. Otherwise setView
 * fills the labels and a status tag, and setListener starts NewApprovalResultActivity. Text comes
 * from the Koin-injected Dictionary by key, and the tag colour comes from DataManager through
 * ProgressUtils.
 */
package com.talsazo.hrd.ui.main.content.main.publicrequest.viewholder

import dictionary.Dictionary
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.publicrequest.PublicRequest
import com.talsazo.hrd.databinding.VhEnrollFooterBinding
import com.talsazo.hrd.extension.setBackgroundColorWithAlphaGradientDrawableExt
import com.talsazo.hrd.extension.setImageDrawableExt
import com.talsazo.hrd.ui.main.content.main.learningrequest.list.waitingapproval.detail.NewApprovalResultActivity
import com.talsazo.hrd.util.ProgressUtils
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PublicApprovalResultViewHolder(
    private val binding: VhEnrollFooterBinding,
    private val mPublicRequest: PublicRequest?,
) : RecyclerView.ViewHolder(binding.root), KoinComponent {

    /**
     * The item context must be an Activity, or this cast throws; the click handler needs it to
     * call startActivity.
     */
    val activity: Activity = itemView.context as Activity
    private val dict by inject<Dictionary>()
    private val dataManager by inject<DataManager>()

    init {
        // Without a request the item is collapsed to zero height
        if (mPublicRequest == null) {
            itemView.rootView.layoutParams.height = 0
        } else {
            setView()
            setListener()
        }
    }

    fun setListener() {
        itemView.setOnClickListener {
            // A missing request id is sent as 0; the two flags are passed through unchanged.
            activity.startActivity(
                NewApprovalResultActivity.startActivityIntent(
                    activity,
                    mPublicRequest?.id ?: 0,
                    false,
                    true
                )
            )
        }
    }

    fun setView() {
        binding.tvName.text = dict.getDict("approval_result")
        binding.tvDesc.visibility = View.GONE
        binding.layoutOverallResult.visibility = View.VISIBLE
        binding.tvDetail.text = String.format("%s : ", dict.getDict("overall_results"))
        binding.imgFooter.setImageDrawableExt(R.drawable.ic_pic_subject)

        // The `!!` relies on setView being called only from init after the null check; a null
        // status is coloured as status 0.
        val statusColor = ProgressUtils.getColor(
            dataManager,
            mPublicRequest!!.status ?: 0
        )
        binding.tvTag.setTextColorExt(statusColor)
        binding.tvTag.text = dict.getDict(mPublicRequest.status_label ?: "")
        // The same status colour is used for the text and, at 0.3 alpha, for the background.
        binding.tvTag.setBackgroundColorWithAlphaGradientDrawableExt(statusColor, .3f)

        // Some statuses show a fixed label instead of the status label
        when (mPublicRequest?.status) {
            21, 0 -> binding.tvTag.text =
                dict.getDict("waiting_approve")
            30 -> binding.tvTag.text =
                dict.getDict("approved")
        }
        when (mPublicRequest?.status) {
            0 -> binding.tvTag.text =
                dict.getDict("waiting_approve")
        }
    }

    companion object {
        fun from(
            parent: ViewGroup,
            mPublicRequest: PublicRequest?
        ): PublicApprovalResultViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = VhEnrollFooterBinding.inflate(inflater, parent, false)
            return PublicApprovalResultViewHolder(binding, mPublicRequest)
        }
    }
}
