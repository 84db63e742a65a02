/*
 * Fills one public-request row in the list. It sets labels from dictionary keys and tints the
 * buttons and form shortcut with the configured primary color. It formats the request and expiry
 * dates and shows the applicant, the content and a colored status label. It then sends four click
 * actions back to the callbacks the adapter passed in. The from function inflates the row layout
 * and builds the holder. Each optional field is shown or hidden in both branches of its check, so
 * a recycled row does not keep the last item's layout.
 */
package com.talsazo.hrd.ui.main.content.main.publicrequest.list.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import app.config.ConfigStore
import dictionary.Dictionary
import com.talsazo.core.utils.content.ContentTypeHelper
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.core.utils.extension.setColorStrokeGradientDrawableExt
import com.talsazo.core.utils.extension.setImageTintListExt
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.data.model.response.success.publicrequest.PublicRequest
import com.talsazo.hrd.databinding.VhPublicRequestInquiryBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.extension.setImageProfile
import com.talsazo.hrd.util.DateTimeUtils
import com.talsazo.hrd.util.ProgressUtils

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ContentRequestViewHolder(
    private val binding: VhPublicRequestInquiryBinding,
    private val onItemSelected: (PublicRequest) -> Unit,
    private val onApprove: (PublicRequest) -> Unit,
    private val onReject: (PublicRequest) -> Unit,
    private val onSeeRequestForm: (PublicRequest) -> Unit
) : RecyclerView.ViewHolder(binding.root), KoinComponent {

    /**
     * Resolved lazily through Koin, so the first lookup happens on the first bind.
     */
    private val pref: ConfigStore by inject()
    private val dict: Dictionary by inject()

    fun bind(data: PublicRequest) {
        binding.apply {
            // Labels are looked up again on each bind and end in " : " so the date value can
            // follow them.
            tvRequestDateTitle.text = String.format("%s : ", dict.getDict("request_date"))
            tvExpireDateTitle.text = String.format("%s : ", dict.getDict("expire_date"))
            btnApprove.text = dict.getDict("approve")
            btnReject.text = dict.getDict("reject")
            btnApprove.setBackgroundTintListExt(pref.globalColorPrimary)
            // Reject is drawn as an outlined button, with its stroke and text in the primary
            // color, while approve is filled with that color.
            btnReject.setColorStrokeGradientDrawableExt(2, pref.globalColorPrimary)
            btnReject.setTextColorExt(pref.globalColorPrimary)

            // A missing creation time shows "-". Otherwise the value is passed through both
            // DateTimeUtils conversions.
            data.datetime_create?.let { dateTime ->
                val format = DateTimeUtils.isoDateTimeFormat(dateTime)
                tvRequestDate.text = DateTimeUtils.convertDateFormateToDateTimeFormat(format)
            } ?: kotlin.run {
                tvRequestDate.text = "-"
            }
            // A missing progress step and a missing end time both give "-".
            data.progress_step?.datetime_end?.let { dateTime ->
                val format = DateTimeUtils.isoDateTimeFormat(dateTime)
                    tvExpireDate.text = DateTimeUtils.convertDateFormateToDateTimeFormat(format)
            } ?: kotlin.run {
                tvExpireDate.text = "-"
            }

            // A blank code hides the id line just as a null one does. Otherwise the code "A1"
            // reads as the "id" label followed by " : A1".
            if (data.account?.code.isNullOrBlank()) {
                tvUserId.isVisible = false
            } else {
                tvUserId.isVisible = true
                tvUserId.text = String.format(
                    "%s : %s",
                    dict.getDict("id"),
                    data.account?.code
                )
            }

            // A missing content type sends an empty external code to the helper.
            val contentColor = ContentTypeHelper.getContentColorFormContentTypeExternalCode(pref, data.content_type?.external_code.orEmpty())
            // Missing name parts become empty strings, so a user with only a first name gets text
            // ending in a space.
            tvName.text = String.format(
                "%s %s",
                data.account?.first_name.orEmpty(),
                data.account?.last_name.orEmpty()
            )

            imgProfile.setImageProfile(data.account?.image)
            lineType.setBackgroundColorExt(contentColor)
            layoutForm.setColorStrokeGradientDrawableExt(2, pref.globalColorPrimary)
            imgForm.setImageTintListExt(pref.globalColorPrimary)

            // The content id badge uses fixed resource colors, not the configured primary color.
            if (!data.content?.code.isNullOrBlank()) {
                viewContentId.isVisible = true
                tvContentId.setTextColorExt(R.color.color_content_id_text)
                viewContentId.setColorStrokeGradientDrawableExt(2, R.color.color_content_id_text)
                bgContentId.setBackgroundColorExt(R.color.color_content_id_background)
                tvContentId.text = data.content?.code
            } else {
                viewContentId.isVisible = false
            }

            // Content that belongs to an event program shows the program name, then the content
            // name in parentheses, colored with the sub-text color over its whole length.
            if (data.content?.event_program?.content_type?.code == "event_program.eventprogram") {
                tvContentName.text = data.content?.event_program?.name.orEmpty()
                val contentName = String.format(" (%s)",  data.content?.name)
                val spannableString = SpannableString(contentName)
                val color = ContextCompat.getColor(itemView.context, R.color.color_sub_text)
                spannableString.setSpan(
                    ForegroundColorSpan(color), 0,
                    spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // The suffix is added only for a non-null name, because String.format would turn
                // null into " (null)".
                if (data.content?.name != null) tvContentName.append(spannableString)
            } else {
                // Otherwise name_content comes first, then name, then an empty string.
                tvContentName.text = data.content?.name_content ?: data.content?.name ?: ""
            }

            // The form shortcut appears only when the request has a request form.
            data.request_form?.let {
                layoutForm.isVisible = true
            }?: kotlin.run {
                layoutForm.isVisible = false
            }

            /**
             * [Status] รอการอนุมัติ
             * [Status] อนุมัติแล้ว
             * [Status] ไม่อนุมัติแล้ว
             */
            fun statusWaitingApprove() {
                layoutApprove.isVisible = true
                tvAlready.isVisible = false
            }
            fun statusAlready() {
                layoutApprove.isVisible = false
                tvAlready.isVisible = true
                // Progress status 30 reads as approved. The only other status that reaches here is
                // -3, which reads as rejected.
                tvAlready.text = when (data.progress_step?.status == 30) {
                    true -> dict.getDict("already_approved")
                    false -> dict.getDict("already_rejected")
                }
            }

            when {
                (data.progress_step?.status == 30 || data.progress_step?.status == -3) -> statusAlready()  // [Status] อนุมัติแล้ว // ไม่อนุมัติแล้ว
                else -> statusWaitingApprove() // [Status] รอการอนุมัติ
            }

            // The status label is always shown in place of the approve actions
            layoutApprove.isVisible = false
            tvAlready.isVisible = true

            data.progress_step?.datetime_end?.let { dateTime ->
                val format = DateTimeUtils.isoDateTimeFormat(dateTime)
                tvExpireDate.text = DateTimeUtils.convertDateFormateToDateTimeFormat(format)
            } ?: kotlin.run {
                tvExpireDate.text = "-"
            }

            // The final label and color come from data.status, not from the progress step. 0 and
            // 21 both map to code 1 with key waiting_approve, and 30 maps to code 30 with key
            // approved. Any other value becomes the code itself with status_label as the key, so a
            // null status gives 0 and a null label gives an empty key.
            val statusCode: Int
            val statusKey: String
            when (data.status) {
                0, 21 -> {
                    statusCode = 1
                    statusKey = "waiting_approve"
                }
                30 -> {
                    statusCode = 30
                    statusKey = "approved"
                }
                else -> {
                    statusCode = data.status ?: 0
                    statusKey = data.status_label ?: ""
                }
            }

            tvAlready.text = dict.getDict(statusKey)
            // The color is picked by the mapped code, so statuses 0 and 21 share a color.
            tvAlready.setTextColorExt(ProgressUtils.getColor(pref, statusCode))
            // Listeners are set again on every bind, so each click reports the item now shown and
            // not the one the recycled row showed before.
            btnReject.setOnClickListener { onReject(data) }
            layoutForm.setOnClickListener { onSeeRequestForm(data) }
            itemView.setOnClickListener { onItemSelected(data) }
            btnApprove.setOnClickListener { onApprove(data) }
        }
    }

    companion object {
        fun from(
            parent: ViewGroup,
            onItemSelected: (PublicRequest) -> Unit,
            onApprove: (PublicRequest) -> Unit,
            onReject: (PublicRequest) -> Unit,
            onSeeRequestForm: (PublicRequest) -> Unit
        ): ContentRequestViewHolder {
            // attachToRoot is false because RecyclerView attaches the row itself. The parent is
            // passed only so that the layout params resolve.
            val binding = VhPublicRequestInquiryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return ContentRequestViewHolder(binding, onItemSelected, onApprove, onReject, onSeeRequestForm)
        }
    }
}
