/*
 * Shows paged learning requests that wait for approval as list rows, each with requester details,
 * the requested content, request and expiry dates, and approve or reject actions. setView inflates
 * the row layout and wraps it in ItemWaitingApprovalViewHolder. bindView takes the item at the row
 * position from the paging base and hands it to bind, which fills every view. Taps on the detail
 * icon and the two buttons go to the three constructor callbacks with the bound item. DiffCallBack
 * lets the paging base tell which rows moved or changed.
 */
package com.talsazo.hrd.ui.main.content.main.learningrequest.list.waitingapproval.list

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import com.talsazo.core.base.BasePagingAdapter
import com.talsazo.core.utils.content.ContentTypeHelper
import com.talsazo.core.utils.extension.setOnClickWithDebounce
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.data.model.ui.learningrequest.WaitingApprovalContentModel
import com.talsazo.hrd.databinding.VhLearningRequestWaitingApproveItemBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.extension.setColorStrokeGradientDrawableExt
import com.talsazo.hrd.extension.setImageProfile
import app.content.ColorShade
import com.talsazo.hrd.util.ColorsUtils
import com.talsazo.hrd.util.DateTimeUtils
import dictionary.Dictionary

/**
 * pref supplies the configured primary color and content colors, and dict supplies every label
 * text. Both are read on each bind, so a row picks up their current values whenever it is rebound.
 */
class WaitingForApprovalAdapter(
    private val pref: ConfigStore,
    private val dict: Dictionary,
    private val onItemSelected: (WaitingApprovalContentModel) -> Unit,
    private val onApproveClick: (WaitingApprovalContentModel) -> Unit,
    private val onRejectClick: (WaitingApprovalContentModel) -> Unit
) : BasePagingAdapter<WaitingApprovalContentModel>(DiffCallBack()) {

    override fun setView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            VhLearningRequestWaitingApproveItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        return ItemWaitingApprovalViewHolder(binding)
    }

    /**
     * Only ItemWaitingApprovalViewHolder rows are filled. When getItem returns null, bind is
     * skipped and the row keeps whatever it showed before.
     */
    override fun bindView(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ItemWaitingApprovalViewHolder -> {
                val item = getItem(position)
                if (item != null) {
                    holder.bind(item, position)
                }
            }
        }
    }

    inner class ItemWaitingApprovalViewHolder(
        private val bindingView: VhLearningRequestWaitingApproveItemBinding
    ) : RecyclerView.ViewHolder(bindingView.root) {

        fun bind(data: WaitingApprovalContentModel, position: Int) {
            with(bindingView) {
                // The position is zero-based, so the first row shows "1.".
                tvNumber.text = "${position + 1}."

                tvCode.apply {
                    text = data.requester?.code ?: ""
                    setTextColorExt(pref.globalColorPrimary)
                    setBackgroundTintListExt(
                        ColorsUtils.getColorConfigHexString(
                            pref.globalColorPrimary,
                            ColorShade.SHADE_50
                        )
                    )
                    // A null or blank code hides the label, and its text is set to "" in that
                    // case.
                    visibility = if (data.requester?.code.isNullOrBlank().not()) View.VISIBLE else View.GONE
                }

                // Missing parts become empty strings, so with no requester the result is " ",
                // which isNotBlank rejects. A single first name "Ann" gives "Ann " with a trailing
                // space, which is still shown.
                val name = "${data.requester?.firstName.orEmpty()} ${data.requester?.lastName.orEmpty()}"
                tvName.apply {
                    visibility = if (name.isNotBlank()) View.VISIBLE else View.GONE
                    text = name
                }

                tvEmail.apply {
                    visibility =
                        if (data.requester?.email.isNullOrBlank().not()) View.VISIBLE else View.GONE
                    text = data.requester?.email ?: ""
                }
                imgProfile.setImageProfile(data.requester?.image)

                layoutItemMain.setColorStrokeGradientDrawableExt(
                    3, R.color.color_grey_100, R.color.color_grey_400
                )

                // The name is taken from nameContent first, then from name. If both are null, the
                // text is set to null.
                tvContentName.text = data.content?.nameContent ?: data.content?.name

                // An empty external code is passed when the content type is missing. The color
                // returned is used for both the text and the stroke of the content code label.
                val contentColor = ContentTypeHelper.getContentColorFormContentTypeExternalCode(
                    pref, data.content?.contentType?.externalCode ?: ""
                )

                tvContentCode.apply {
                    text = data.content?.code
                    setTextColorExt(contentColor)
                    setColorStrokeGradientDrawableExt(2, contentColor, R.color.color_grey_400)
                }

                // The text is reset to the bare label before the date is appended below. Without
                // this reset, a recycled view would keep adding dates onto its old text.
                tvRequestDate.text = "${dict.getDict("request_date")} : "
                tvExpireDate.text = "${dict.getDict("expire_date")} : "

                // A null value shows "-". Otherwise the ISO timestamp is parsed and then
                // reformatted for display.
                val datetimeCreate = if (data.datetimeCreate != null) {
                    DateTimeUtils.isoDateTimeFormat(data.datetimeCreate).let {
                        DateTimeUtils.convertDateFormateToDateTimeFormat(it)
                    }
                } else "-"

                val datetimeExpire = if (data.progressStep?.datetimeEnd != null) {
                    DateTimeUtils.isoDateTimeFormat(data.progressStep?.datetimeEnd)
                        .let { DateTimeUtils.convertDateFormateToDateTimeFormat(it) }
                } else "-"

                // The span covers the whole date string, so only the appended value turns grey_90
                // and the label keeps the view's own color.
                val dateTextRequest = SpannableString(datetimeCreate)
                dateTextRequest.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            root.context, R.color.color_grey_90
                        )
                    ), 0, dateTextRequest.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                tvRequestDate.append(dateTextRequest)

                val dateTextExpire = SpannableString(datetimeExpire)
                dateTextExpire.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            root.context, R.color.color_grey_90
                        )
                    ), 0, dateTextExpire.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                tvExpireDate.append(dateTextExpire)

                // Only the detail icon is debounced. The approve and reject buttons use plain
                // click listeners.
                icDetail.setOnClickWithDebounce {
                    onItemSelected(data)
                }

                // Requests in these statuses can no longer be approved or rejected
                val statusNotApproved = data.status in listOf(30, -3, -6, -1, -11)
                // Buttons appear only if the status is outside the list and isApprovable is
                // exactly true. A null progressStep or a null isApprovable hides them.
                val showBtnAction =
                    statusNotApproved.not() && data.progressStep?.isApprovable == true

                if (showBtnAction) {
                    btnApprove.text = dict.getDict("approve")
                    // Listeners are set only in this branch. Hidden buttons keep any listener from
                    // an earlier bind, but they are GONE and cannot be tapped.
                    btnApprove.setOnClickListener { onApproveClick(data) }

                    btnReject.text = dict.getDict("reject")
                    btnReject.setOnClickListener { onRejectClick(data) }

                    btnApprove.setBackgroundTintListExt(pref.globalColorPrimary)

                    btnApprove.visibility = View.VISIBLE
                    btnReject.visibility = View.VISIBLE
                    tvAlready.visibility = View.GONE
                } else {
                    btnApprove.visibility = View.GONE
                    btnReject.visibility = View.GONE
                    tvAlready.visibility = View.VISIBLE
                    // Request statuses 30, -6, -1 and -11, or a step status of 30, read as
                    // approved. Everything else reads as rejected: status -3 does, and so does a
                    // status such as 0 whose step is simply not approvable.
                    tvAlready.text = when {
                        data.status in listOf(30, -6, -1, -11) ||
                            data.progressStep?.status in listOf(30) -> dict.getDict(
                            "already_approved"
                        )

                        else -> dict.getDict("already_rejected")
                    }

                }
            }
        }

    }

    class DiffCallBack : DiffUtil.ItemCallback<WaitingApprovalContentModel>() {
        /**
         * The id alone decides whether two entries are the same request row.
         */
        override fun areItemsTheSame(
            oldItem: WaitingApprovalContentModel, newItem: WaitingApprovalContentModel
        ) = newItem.id == oldItem.id

        /**
         * This relies on the model's equals. When it reports a difference, the row is rebound with
         * the new item.
         */
        override fun areContentsTheSame(
            oldItem: WaitingApprovalContentModel, newItem: WaitingApprovalContentModel
        ) = oldItem == newItem

    }

}
