/*
 * Fills the header card of an approval result list from one public request. It picks a
 * learning-material layout or a non-material layout based on the content type code. Construction
 * runs setView and then setColor, so text, visibility and click handlers are set once, from the
 * request passed to the constructor. Labels come from the injected Dictionary and tints from the
 * ConfigStore primary color. Taps go to the ClickListener: a preview tap in material mode, or a
 * request form tap carrying the request, form and section ids.
 */
package com.talsazo.hrd.ui.main.content.main.publicrequest.approvalresult.viewholder

import android.annotation.SuppressLint
import android.app.Activity
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import app.content.ContentConfig
import com.talsazo.core.utils.extension.setImageTintListExt
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.data.model.response.success.publicrequest.PublicRequest
import com.talsazo.hrd.databinding.VhPublicRequestInformationBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.extension.setColorStrokeGradientDrawableExt
import com.talsazo.hrd.util.DateTimeUtils
import java.text.DecimalFormat
import java.text.NumberFormat
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import dictionary.Dictionary

class ApprovalResultHeaderViewHolder(
    val binding: VhPublicRequestInformationBinding,
    val mPublicRequest: PublicRequest,
    val clickListener: ClickListener
) : RecyclerView.ViewHolder(binding.root), KoinComponent {
    private val pref: ConfigStore by inject()
    private val dict: Dictionary by inject()
    /**
     * The cast throws ClassCastException if the inflated view's context is not an Activity.
     */
    val activity = binding.root.context as Activity


    interface ClickListener {
        fun onFormButtonClicked(contentRequestId: Int, requestFormId: Int, requestSectionId: Int)
        fun onPreviewClicked()
    }

    companion object {
        /**
         * Inflates with attachToRoot false because RecyclerView attaches item views itself.
         */
        fun from(parent: ViewGroup, mPublicRequest: PublicRequest, clickListener: ClickListener): ApprovalResultHeaderViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding: VhPublicRequestInformationBinding = VhPublicRequestInformationBinding.inflate(layoutInflater, parent, false)
            return ApprovalResultHeaderViewHolder(binding, mPublicRequest, clickListener)
        }
    }

    /**
     * Both calls run only at construction, so later changes to mPublicRequest are not shown unless
     * setView is called again.
     */
    init {
        setView()
        setColor()
    }

    /**
     * Tints views in both layouts, whichever one setView left visible. The request form outline
     * gets a stroke width of 2 in the primary color.
     */
    private fun setColor() {
        binding.apply {
            iconSchedule.setImageTintListExt(pref.getGlobalColorPrimary())
            iconRequester.setImageTintListExt(pref.getGlobalColorPrimary())
            iconDate.setImageTintListExt(pref.getGlobalColorPrimary())
            iconExpenses.setImageTintListExt(pref.getGlobalColorPrimary())
            imgRequestForm.setImageTintListExt(pref.getGlobalColorPrimary())
            layoutRequestForm.setColorStrokeGradientDrawableExt(2, pref.getGlobalColorPrimary())
            tvRequestForm.setTextColorExt(pref.getGlobalColorPrimary())
        }
    }

    @SuppressLint("SetTextI18n")
    fun setView() {
        binding.apply {
            val content = mPublicRequest.content
            val account = mPublicRequest.account
            // If content or its type is null, the left side is null, which takes the non-material
            // branch unless the group contains null.
            if (content?.content_type?.code in ContentConfig.CONTENT_CODE_GROUP_LEARNING_MATERIAL) {
                layoutNonMaterial.visibility = View.GONE
                layoutMaterial.visibility = View.VISIBLE
                tvName.text = content?.name_content

                layoutMaterial.visibility = View.VISIBLE
                tvMaterialTypeTitle.text = String.format("%s: ", dict.getDict("material_type"))
                // type 2 marks an external video
                tvMaterialType.text = if (content?.content_type?.code == "video.video" && content?.type == 2) {
                    dict.getDict("external_video")
                } else {
                    // Other material types use their content type code itself as the dictionary
                    // key for the label.
                    dict.getDict(content?.content_type?.code ?: "")
                }

                tvApproveTypeTitle.text = String.format("%s: ", dict.getDict("approve_type"))
                // Removes every case-sensitive "Detail", so a label such as "Create Material
                // Detail" becomes "Create Material " with a trailing space.
                tvApproveType.text = dict.getDict("request_create_material").replace("Detail","")

                tvMaterialRequesterTitle.text = String.format("%s: ", dict.getDict("requester"))
                // A missing name part becomes empty, so a null last name gives "Ann " and both
                // null give a single space.
                tvMaterialRequester.text = String.format("%s %s", account?.first_name ?: "", account?.last_name ?: "")

                tvRequestDateTitle.text = String.format("%s: ", dict.getDict("request_date"))
                // The ISO creation timestamp is parsed and then reformatted for display; a null
                // timestamp is passed on as an empty string.
                tvMaterialRequestDate.text = DateTimeUtils.convertDateFormateToDateTimeFormat(DateTimeUtils.isoDateTimeFormat(mPublicRequest.datetime_create ?: ""))

                layoutPreviewMaterial.setBackgroundTintListExt(pref.getGlobalColorPrimary())
                tvPreviewMaterial.text = dict.getDict("preview_learning_material")
                layoutPreviewMaterial.setOnClickListener { _ ->
                    clickListener.onPreviewClicked()
                }
            } else {
                layoutNonMaterial.visibility = View.VISIBLE
                layoutMaterial.visibility = View.GONE

                // For event program content, the program name is the title and the content name
                // follows as a grey suffix.
                if (content?.event_program?.content_type?.code == "event_program.eventprogram") {
                    tvName.text = content?.event_program?.name ?: ""

                    // The suffix is grey over its full length, including the leading space; a null
                    // name leaves the suffix out. append keeps the span on the name set
                    // just above.
                    content?.name?.let { name ->
                        val dash = SpannableString(String.format(" (%s)", name))
                        dash.setSpan(ForegroundColorSpan(ContextCompat.getColor(binding.root.context, R.color.clr_808bab)), 0, dash.length, SPAN_EXCLUSIVE_EXCLUSIVE)
                        tvName.append(dash)
                    }

                } else {
                    tvName.text = content?.name ?: ""
                }

                tvStartEndDateTitle.text = String.format("%s : ", dict.getDict("start_end_date"))
                tvRequesterTitle.text = String.format("%s : ", dict.getDict("requester"))
                tvDateTitle.text = String.format("%s : ", dict.getDict("request_date"))
                tvExpenseTitle.text = String.format("%s : ", dict.getDict("total_expense"))
                tvRequestForm.text = dict.getDict("request_form")

                tvRequester.text = String.format("%s %s", account?.first_name ?: "", account?.last_name ?: "")
                tvRequestDate.text = DateTimeUtils.convertDateFormateToDateTimeFormat(DateTimeUtils.isoDateTimeFormat(mPublicRequest.datetime_create ?: ""))

                // The expenses row appears only for public learning content; the price text below
                // is still set when the row is hidden.
                if (mPublicRequest.content?.content_type?.code == "public_learning.publiclearning") {
                    layoutExpenses.visibility = View.VISIBLE
                } else {
                    layoutExpenses.visibility = View.GONE
                }

                mPublicRequest.price?.let {
                    // Groups thousands and keeps at most two decimals without trailing zeros,
                    // using default-locale symbols: 12500.5 gives "12,500.5" and 1000 gives
                    // "1,000", followed by the dictionary currency word.
                    val df: NumberFormat = DecimalFormat("###,###,###.##")
                    tvExpense.text = String.format("%s %s", df.format(it.toDouble()), dict.getDict("baht"))
                } ?: kotlin.run {
                    tvExpense.text = "-"
                }

                //date
                tvStartEndDate.text = DateTimeUtils.setLearningDate(mPublicRequest.date_list)

                // The layout is only ever hidden here, never set back to visible, so it shows
                // whatever visibility the inflated layout gives it when a form exists.
                if (mPublicRequest.request_form == null) {
                    layoutRequestForm.visibility = View.GONE
                }
                // The form is checked again on tap, so a tap with no form does nothing.
                layoutRequestForm.setOnClickListener {
                    mPublicRequest.request_form?.let { requestForm ->
                        clickListener.onFormButtonClicked(mPublicRequest.id, requestForm.id, requestForm.section_id)
                    }
                }
            }
        }
    }

}
