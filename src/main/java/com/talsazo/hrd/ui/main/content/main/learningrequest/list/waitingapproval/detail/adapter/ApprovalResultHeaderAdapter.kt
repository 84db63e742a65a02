package com.talsazo.hrd.ui.main.content.main.learningrequest.list.waitingapproval.detail.adapter

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import app.content.ContentConfig
import app.content.DisplayHelper
import com.talsazo.core.base.BaseListAdapter
import com.talsazo.core.utils.content.ContentTypeHelper
import com.talsazo.core.utils.extension.setColorStrokeGradientDrawableExt
import com.talsazo.core.utils.extension.setImageTintListExt
import com.talsazo.core.utils.extension.setOnClickWithDebounce
import com.talsazo.core.utils.extension.setOnDelayClickable
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.data.model.response.base.AttachmentModel
import com.talsazo.hrd.data.model.ui.learningrequest.ApprovalResultHeaderDetail
import com.talsazo.hrd.data.model.ui.learningrequest.ExchangeRate
import com.talsazo.hrd.databinding.ItemApprovalResultHeaderInfoExchangeBinding
import com.talsazo.hrd.databinding.VhApprovalResultHeaderBinding
import com.talsazo.hrd.extension.colorStateList
import com.talsazo.hrd.extension.gone
import com.talsazo.hrd.extension.visible
import app.content.ColorShade
import com.talsazo.hrd.util.ColorsUtils
import com.talsazo.hrd.util.DateTimeUtils
import com.google.android.material.chip.Chip
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Locale
import dictionary.Dictionary

class ApprovalResultHeaderAdapter(
    private val pref: ConfigStore,
    private val dict: Dictionary,
    private val onRequestFormDetailClicked : (ApprovalResultHeaderDetail) -> Unit,
    private val onExportRequestFormClicked : (ApprovalResultHeaderDetail) -> Unit,
    private val onExportMemoClicked : (ApprovalResultHeaderDetail) -> Unit,
    private val onReviewInfoClicked : (ApprovalResultHeaderDetail) -> Unit,
    private val onPreviewLearningMaterialClicked : (ApprovalResultHeaderDetail) -> Unit,
    private val onDownLoadClicked : (AttachmentModel) -> Unit,
    private val onProfileInfo : ((Int) -> Unit)? = null,
    private val iconInfoListener : IconInfoListener
    ) : BaseListAdapter<ApprovalResultHeaderDetail>(DiffCallBack()) {
    /**
     * Two headers count as the same row when their ids match. Their contents are compared with
     * full equality, so any changed field makes DiffUtil rebind that row.
     */
    class DiffCallBack : DiffUtil.ItemCallback<ApprovalResultHeaderDetail>() {
        override fun areContentsTheSame(oldItem: ApprovalResultHeaderDetail, newItem: ApprovalResultHeaderDetail): Boolean {
            return oldItem == newItem
        }

        override fun areItemsTheSame(oldItem: ApprovalResultHeaderDetail, newItem: ApprovalResultHeaderDetail): Boolean {
            return newItem.id == oldItem.id
        }
    }


    /**
     * Only header holders are bound, and they are the only type setView creates. A null item at
     * the position is skipped, leaving the holder with whatever it showed before.
     */
    override fun bindView(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ItemApprovalResultHeaderViewHolder -> getItem(position)?.let { holder.bind(it) }
            else -> {}
        }
    }

    /**
     * Every view type gets the same header layout, inflated without attaching so the RecyclerView
     * can add it.
     */
    override fun setView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemApprovalResultHeaderViewHolder(VhApprovalResultHeaderBinding.inflate(LayoutInflater.from(parent.context),parent,false))
    }

    /**
     * Header rows do not use this instance; each row holder keeps its own exchange adapter.
     */
    val exchangeAdapter = ExchangeAdapter()

    /**
     * Binds one approval header. The labels come from the dictionary, the colours come from
     * ConfigStore, and each button forwards the whole header to the matching constructor callback.
     */
    @SuppressLint("SetTextI18n")
    inner class ItemApprovalResultHeaderViewHolder(private val binding : VhApprovalResultHeaderBinding ) : RecyclerView.ViewHolder(binding.root) {
        // Each row holder owns its exchange adapter, so the rate list of one header never shares
        // state with another row.
        private val exchangeAdapter = ExchangeAdapter()
        // Returns the result of the last apply block, which is btnExportMemo. Recycled holders are
        // reset by explicitly setting visibility and text on every bind.
        fun bind(data :ApprovalResultHeaderDetail): LinearLayout {
            return with(binding) {
                // This one string comparison switches the title and first row between request-form
                // wording and content-material wording.
                val isLearningRequest = data.approveType == "request_for_learning_content"
                // For non-learning requests the title is the content's nameContent, falling back
                // to its name. If both are null, the title ends up null.
                tvRequestFormDetail.text = if (isLearningRequest) dict.getDict("request_form_detail") else data.contentLite?.nameContent ?: data.contentLite?.name
                layoutInfoRequestName.run {
                    tvTypeTitle.text = (if (isLearningRequest)  dict.getDict("request_name") else dict.getDict("material_type")) + COLON
                    tvTypeDetail.text = if (isLearningRequest) data.requestFormName else run {
                        // Uses the part of externalCode after its last dot as the dictionary key.
                        // For example, "a.b.quiz" becomes "quiz", and a code with no dot is used
                        // whole. contentLite, contentType and externalCode must all be non-null
                        // here, or the !! throws.
                        dict.getDict(data.contentLite?.contentType?.externalCode?.substringAfterLast(".")!!)
                    }
                }
                layoutInfoLearningPeriod.run {
                    tvTypeTitle.text = dict.getDict("learning_period") + COLON
                    tvTypeDetail.setText(data.learningPeriod)
                }
                layoutInfoApproveType.run {
                    tvTypeTitle.text = dict.getDict("approve_type") + COLON
                    tvTypeDetail.setText(dict.getDict(data.approveType))
                }
                layoutInfoRequester.run {
                    tvTypeTitle.text = dict.getDict("requester") + COLON
                    // Only a blank joined name becomes "-". For example, empty first and last
                    // names give " ", which is blank.
                    tvTypeDetail.text = "${data.requester.firstName} ${data.requester.lastName}".run {
                        ifBlank { "-" }
                    }
                    // The profile icon shows only when the requester has an id, and the click
                    // handler is attached only in that case.
                    iconTypeDetail.isVisible = data.requester.id != null
                    data.requester.id?.let { requesterId ->
                        iconTypeDetail.setOnDelayClickable {
                            onProfileInfo?.invoke(requesterId)
                        }
                    }
                }
                layoutInfoRequesterDate.run {
                    tvTypeTitle.text = dict.getDict("request_date") + COLON
                    // The ISO timestamp is parsed and then reformatted for display. A blank result
                    // shows "-".
                    tvTypeDetail.text = DateTimeUtils.isoDateTimeFormat(data.requestDate).run {
                        DateTimeUtils.convertDateFormateToDateTimeFormat(this).run {
                            ifBlank { "-" }
                        }
                    }
                }
                // The two leading spaces separate the amount from the currency code. For example,
                // an amount of 1500 becomes "1500  THB".
                val defaultCurrency = "  " + data.defaultCurrency
                layoutInfoTotalExpense.run {
                    tvTypeTitle.text = dict.getDict("total_expense") + COLON
                    // Visibility is reset on each bind because a recycled holder may have been
                    // hidden by the branch below.
                    this.root.isVisible = true
                    iconTypeDetail.visible()
                    if(data.isPublicLearning){
                       // Public learning prints price with toString, so 1500.0 shows as "1500.0
                       // THB", without truncation.
                       tvTypeDetail.text = data.price.toString()+defaultCurrency
                    }else{
                        // When there is no content price object, the whole expense row is hidden.
                        if(data.contentLite?.price == null)
                            this.root.isVisible = false
                        else{
                            // A non-zero price is truncated with toInt, so 1234.9 shows "1234
                            // THB". A null or zero inner price shows "0  THB".
                            tvTypeDetail.text =
                                if ((data.contentLite!!.price!!.price ?: 0.0) != 0.0) (data.contentLite!!.price!!.price?.toInt()
                                    .toString() + defaultCurrency)
                                else  "0"+defaultCurrency
                        }
                    }
                    // The list is hidden when there are no rates. Submitting null below then
                    // clears the adapter's list.
                    rvExchangeRate.isVisible = data.exchangeRate != null
                    rvExchangeRate.adapter = exchangeAdapter
                    // This must run before submitList, because binding rate rows reads the
                    // lateinit currency and would throw if it were still unset.
                    exchangeAdapter.setAdapter(data.defaultCurrency)
                    exchangeAdapter.submitList(data.exchangeRate)
                    // The info icon does not depend on the row's data; it only notifies the shared
                    // IconInfoListener.
                    iconTypeDetail.setOnClickWithDebounce {
                        iconInfoListener.onClickIconInfo()
                    }
                }
                layoutNumberOfMaterial.apply {
                    // The material count row appears only for "course.course" content. A null or
                    // empty attachment list shows "-" instead of a count.
                    if(data.contentLite?.contentType?.code == "course.course") {
                        this.root.visible()
                        (dict.getDict("no_of_material") + COLON).run {
                            tvTypeTitle.text = this
                        }
                        tvTypeDetail.text = if ((data.contentLite?.attachmentList?.size
                                ?: 0) > 0
                        ) "${data.contentLite?.attachmentList?.size}" else "-"
                    }else{
                        this.root.gone()
                    }
                }
                layoutInfoAttachment.apply {
                    tvTypeTitle.text = dict.getDict("attach_file") + COLON
                    // Flipper child 0 is the empty state and child 1 holds the chips. A null list
                    // counts as empty.
                    when(data.contentLite?.attachmentList.isNullOrEmpty()){
                        true -> {
                            layoutMaterialFlipper.displayedChild = 0
                        }
                        else -> {
                            layoutMaterialFlipper.displayedChild = 1
                            // Chips from an earlier bind of this recycled holder are removed
                            // first, otherwise they would pile up.
                            chipGroup.removeAllViews()
                            data.contentLite?.attachmentList?.forEachIndexed { index, attachment ->
                                Chip(binding.root.context).also { chip ->
                                    chip.apply {
                                        // Names longer than 25 characters are cut to 25 and get
                                        // "...". A null fileName has length 0 and is shown through
                                        // toString, which gives "null".
                                        text = if ((attachment.fileName ?: "").length > 25) attachment.fileName?.take(25) + "..." else attachment.fileName.toString()
                                        // Chip ids are the attachment positions 0..n-1 within this
                                        // chip group.
                                        id = index
                                        setTextAppearanceResource(R.style.AppThemeChip)
                                        setTextColorExt(pref.globalColorSecondary)
                                        setTextEndPaddingResource(R.dimen.size_default_2dp)
                                        setTextStartPaddingResource(R.dimen.size_default_2dp)
                                        setChipIconResource(R.drawable.ic_download_land)
                                        isCheckable = false
                                        chipIconSize = getDpToPx(14)
                                        chipIconTint = colorStateList(pref.globalColorSecondary)
                                        iconStartPadding = getDpToPx(4)
                                        chipBackgroundColor =ColorStateList.valueOf(
                                            ColorsUtils.getColorConfigIntColor(
                                                pref.globalColorSecondary, ColorShade.SHADE_50
                                            )
                                        )
                                        // This converts 32dp to pixels with the screen density, so
                                        // it is 64px at density 2.0.
                                        chipMinHeight = context.resources.displayMetrics.density * 32
                                        // Each chip captures its own attachment, so a tap
                                        // downloads exactly that file.
                                        setOnClickListener { onDownLoadClicked(attachment) }
                                    }
                                    chipGroup.addView(chip)
                                }
                            }
                        }
                    }
                }
                // The preview button is styled and wired on every bind, even when it ends up
                // hidden.
                btnPreviewInfo.apply {
                    setColorStrokeGradientDrawableExt(
                        3,
                        ColorsUtils.getColorConfigHexString(
                            pref.globalColorPrimary,
                            ColorShade.SHADE_200
                        ), bgColorString = ColorsUtils.getColorConfigHexString(
                        pref.globalColorPrimary,
                        ColorShade.SHADE_50
                    )
                    )
                    setOnClickWithDebounce { onPreviewLearningMaterialClicked(data) }
                    // Shown only when the content type code is in ContentConfig's
                    // learning-material group. A null code is passed to contains as-is.
                    if (ContentConfig.CONTENT_CODE_GROUP_LEARNING_MATERIAL.contains(
                            data.contentLite?.contentType?.code
                        )
                    ) {
                        isVisible = true
                        binding.tvPreviewInfo.text = dict.getDict("preview_learning_material")
                        binding.tvPreviewInfo.setTextColorExt(pref.globalColorPrimary)
                    } else isVisible = false
                }
                btnReviewInfo.apply {
                    setColorStrokeGradientDrawableExt(
                        3,
                        ColorsUtils.getColorConfigHexString(
                            pref.globalColorPrimary,
                            ColorShade.SHADE_200
                        ), bgColorString = ColorsUtils.getColorConfigHexString(
                        pref.globalColorPrimary,
                        ColorShade.SHADE_50
                    )
                    )
                    setOnClickWithDebounce { onReviewInfoClicked(data) }
                    // The review button appears for seven content codes. Its label fills the
                    // "review_xx_info" format with the dictionary name of the content type. The !!
                    // cannot fail in this branch, because the code matched a non-null literal.
                    when(data.contentLite?.contentType?.code) {
                        "event.event", "exam.exam", "course.course", "live.live", "external_training.externaltraining", "activity.activity","survey.survey" -> {
                            isVisible = true
                            binding.tvReviewInfo.apply {
                                text = (String.format(
                                    dict.getDict("review_xx_info"),
                                    dict.getDict(ContentTypeHelper.getContentNameFormContentTypeExternalCode(data.contentLite!!.contentType!!.code))
                                ))
                                setTextColorExt(pref.globalColorPrimary)
                            }
                        }
                        else -> {
                            isVisible = false
                        }
                    }
                }
                btnRequestForm.apply {
                    // The request-form button is styled and wired even when the flag hides it.
                    isVisible = data.isHaveRequestForm
                    setColorStrokeGradientDrawableExt(
                        3,
                        ColorsUtils.getColorConfigHexString(
                            pref.globalColorPrimary,
                            ColorShade.SHADE_200
                        ), bgColorString = ColorsUtils.getColorConfigHexString(
                        pref.globalColorPrimary,
                        ColorShade.SHADE_50
                    )
                    )
                    binding.icRequestForm.setImageTintListExt(pref.globalColorPrimary)
                    binding.tvRequestForm.text = dict.getDict("request_form")
                    binding.tvRequestForm.setTextColorExt(pref.globalColorPrimary)
                    setOnClickWithDebounce { onRequestFormDetailClicked(data) }
                }
                btnExportRequestForm.apply {
                    // Visible only when status is 30, the requester is the signed-in user
                    // (pref.userId), and both isHaveRequestForm and isPublicLearning are true. If
                    // any one check fails, the button is hidden.
                    isVisible = !(data.status != 30 || data.requesterUserId != pref.userId || !data.isHaveRequestForm || !data.isPublicLearning)
                    setColorStrokeGradientDrawableExt(3, pref.globalColorPrimary, R.color.color_white)
                    binding.icExportRequestForm.setImageTintListExt(pref.globalColorPrimary)
                    binding.tvExportRequestForm.text = dict.getDict("download_pdf_public_request")
                    binding.tvExportRequestForm.setTextColorExt(pref.globalColorPrimary)
                    setOnClickWithDebounce { onExportRequestFormClicked(data) }
                }
                btnExportMemo.apply {
                    // Visibility follows isExportMemo alone. The other export button instead uses
                    // a white background with a full primary-colour stroke rather than config
                    // shades.
                    isVisible = data.isExportMemo
                    setColorStrokeGradientDrawableExt(3, pref.globalColorPrimary, R.color.color_white)
                    binding.icExportMemo.setImageTintListExt(pref.globalColorPrimary)
                    binding.tvExportMemo.text = dict.getDict("export_memo")
                    binding.tvExportMemo.setTextColorExt(pref.globalColorPrimary)
                    setOnClickWithDebounce { onExportMemoClicked(data) }
                }
            }
        }

        // Builds a new DisplayHelper from the row's context on each call. It is used to size chip
        // icons and padding.
        fun getDpToPx(dp: Int): Float {
            return DisplayHelper(binding.root.context).dpToPx(dp).toFloat()
        }
    }

    companion object {
        /**
         * Appended to every row label, so "Requester" becomes "Requester: ".
         */
        private const val COLON = ": "
    }

    /**
     * Lists a header's exchange rates. The holder supplies the default currency through setAdapter
     * before each submitList.
     */
    inner class ExchangeAdapter : ListAdapter<ExchangeRate, ExchangeViewHolder>(ExchangeDiffUtil()){
        /**
         * Set only through setAdapter. Reading it in onBindViewHolder before that call throws.
         */
        private lateinit var mDefaultCurrency: String
        override fun onBindViewHolder(holder: ExchangeViewHolder, position: Int) {
            holder.bind(getItem(position),mDefaultCurrency = mDefaultCurrency)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExchangeViewHolder {
            return ExchangeViewHolder(ItemApprovalResultHeaderInfoExchangeBinding.inflate(LayoutInflater.from(parent.context),parent,false))
        }

        fun setAdapter(mDefaultCurrency : String){
            this.mDefaultCurrency = mDefaultCurrency
        }
    }
    /**
     * Rates are matched by full equality, so any edited rate is treated as removed and reinserted
     * rather than updated in place.
     */
    inner class ExchangeDiffUtil : DiffUtil.ItemCallback<ExchangeRate>() {
        override fun areItemsTheSame(
            oldItem: ExchangeRate,
            newItem: ExchangeRate
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: ExchangeRate,
            newItem: ExchangeRate
        ): Boolean {
            return oldItem == newItem
        }
    }
    inner class ExchangeViewHolder(val binding : ItemApprovalResultHeaderInfoExchangeBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Always prints exactly six decimals, grouped by the default locale. For example, 35.5
         * becomes "35.500000", and 1234.5 becomes "1,234.500000" in English.
         */
        private val currencyNumberFormat = NumberFormat.getNumberInstance().apply {
            minimumFractionDigits = 6
            maximumFractionDigits = 6
        }
        @SuppressLint("SetTextI18n", "SimpleDateFormat")
        fun bind(item : ExchangeRate,mDefaultCurrency : String) {
            binding.apply {
                // With currency USD, rate 35.5 and default THB, this gives "1.00 USD = 35.500000
                // THB ". The default currency here has no padding, unlike the header's total
                // expense.
                val priceExchange =  "1.00 ${item.currency} = " + currencyNumberFormat.format(item.exchangeRate)+" $mDefaultCurrency "
                // Dates are shown like "05 Mar 2024". If the date is missing or cannot be parsed,
                // an empty string is used.
                val date = item.exchangeDate?.let {
                    DateTimeUtils.isoDateTimeFormatCalendar(it)?.let { calendar ->
                        SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(calendar.time)
                    }
                } ?: ""
                // The "edited by" suffix appears only when isEdit is true and an editor is set. A
                // null isEdit counts as not edited.
                val modified = if (item.isEdit == true&& item.editBy != null) " | ${dict.getDict("edited_by")} ${item.editBy?.name}" else ""
                // A bot rate from "currency_layer" shows "APILayer", and any other bot rate shows
                // the dictionary's bank_of_thailand text. An isBot value of false or null shows
                // the manual label.
                val source = if(item.isBot == true) if(item.source == "currency_layer") "APILayer" else dict.getDict("bank_of_thailand") else dict.getDict("manual")
                val dateExchange = "(${dict.getDict("rate_as_of")} $date ($source)$modified)"
                // The text spans two lines, for example "1.00 USD = 35.500000 THB " followed by
                // "(Rate as of 05 Mar 2024 (Manual))". The parts of the second line are the
                // dictionary texts.
                tvExchangeRate.text = "$priceExchange \n$dateExchange"
            }
        }
    }

}
