/*
 * Renders one row for each evaluated content item in a paged content-history list. getItem is
 * treated as nullable, and a null item leaves the row unbound. Otherwise the holder fills in a row
 * number, name, image, a code badge coloured by content type, proficiency-level tags, the
 * completion date and a required marker. Row backgrounds alternate by position, and the tag views
 * are rebuilt from scratch on every bind. Colours come from the ConfigStore and labels from the
 * Dictionary.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.adapter

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import app.config.SemanticColor
import com.talsazo.core.base.BasePagingAdapter
import com.talsazo.core.utils.content.ContentTypeHelper
import com.talsazo.core.utils.extension.setBackgroundTintListExt
import com.talsazo.core.utils.extension.setImageTintListExt
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.databinding.VhItemCompetentcyContentHistoryBinding
import com.talsazo.hrd.databinding.ViewTagForSelectBinding
import com.talsazo.hrd.extension.setColorStrokeGradientDrawableExt
import com.talsazo.hrd.extension.setImageCenterCrop
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.EvaluationContentHistoryDetail
import app.content.ColorShade
import com.talsazo.hrd.util.ColorsUtils
import com.talsazo.hrd.util.DateTimeUtils
import dictionary.Dictionary

class EvaluationContentHistoryAdapter(
    private val pref: ConfigStore,
    private val dict: Dictionary,
) : BasePagingAdapter<EvaluationContentHistoryDetail>(DiffCallBack()) {

    override fun setView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemEvaluationHistoryViewHolder(
            VhItemCompetentcyContentHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        )
    }

    override fun bindView(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ItemEvaluationHistoryViewHolder -> {
                getItem(position)?.let { itemHistory ->
                    holder.bind(itemHistory, position)
                }
            }
        }
    }

    private inner class ItemEvaluationHistoryViewHolder(
        private val bindingView: VhItemCompetentcyContentHistoryBinding,
    ) : RecyclerView.ViewHolder(bindingView.root) {

        fun bind(historyDetail: EvaluationContentHistoryDetail, position: Int) {

            // The 1-based row number is written back into the item, so the model keeps the last
            // position it was shown at. For example, position 0 becomes 1 and is displayed as
            // "1.".
            historyDetail.position = position + 1
            bindingView.tvNumber.text = "${historyDetail.position}."
            bindingView.tvName.text = historyDetail.content.name
            bindingView.imgItem.setImageCenterCrop(historyDetail.content.image)
            // Even adapter positions (0, 2, …), which are the first, third and later odd rows on
            // screen, get the color_FFFFFF84 tint. Odd positions get color_FFFFFFFF.
            if (position % 2 == 0)
                bindingView.root.setBackgroundTintListExt(R.color.color_FFFFFF84)
            else bindingView.root.setBackgroundTintListExt(R.color.color_FFFFFFFF)


            // One colour derived from the content type's external code is used for the code
            // badge's text, its 2-unit stroke and its fill. The fill is that colour passed through
            // getFadeColor with 10.
            val contentTypeColor =
                ContentTypeHelper.getContentColorFormContentTypeExternalCode(pref, historyDetail.content.content_type)
            bindingView.tvContentCode.text = historyDetail.content.code
            bindingView.tvContentCode.setTextColorExt(contentTypeColor)
            bindingView.tvContentCode.setColorStrokeGradientDrawableExt(2, contentTypeColor, null, ColorsUtils.getFadeColor(contentTypeColor, 10))

            bindingView.tvContentType.text = String.format(
                "%s : %s",
                dict.getDict("content_type"),
                ContentTypeHelper.getContentNameFormContentTypeExternalCode(dict, historyDetail.content.content_type)
            )

            bindingView.tvProficiencyLevelTitle.text = String.format("%s : ", dict.getDict("proficiency_level"))
            // Because the holder is recycled, the old tags must be cleared first. Without this,
            // tags from the previously bound item would remain and the new ones would be added
            // after them.
            bindingView.layoutItemLevel.removeAllViews()
            historyDetail.proficiencyLevelList.forEach {

                val item = ViewTagForSelectBinding.inflate(LayoutInflater.from(itemView.context))
                // A proficiency level with a null name shows "-".
                item.tvTagName.text = it.name ?: "-"
                item.tvTagName.setTextColorExt(R.color.color_1E1E1E)
                item.tvTagName.setBackgroundTintListExt(R.color.tag_background)
                // The dimension is read already converted to pixels, so the unit passed must be
                // COMPLEX_UNIT_PX; otherwise the size would be scaled a second time.
                item.tvTagName.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemView.context.resources.getDimension(R.dimen._13sdp))



                bindingView.layoutItemLevel.addView(item.root)
            }

            bindingView.tvCompletedDateTitle.text = String.format("%s : ", dict.getDict("completed_date"))
            bindingView.tvCompletedDate.text = DateTimeUtils.convertDateFormateToDateTimeFormat(DateTimeUtils.isoDateTimeFormat(historyDetail.datetimeComplete))

            // The green tint is applied on every bind, before the branch, so the icon is ready
            // whenever it becomes visible.
            bindingView.icRequired.setImageTintListExt(ColorsUtils.getColorConfigHexString(pref.getSemanticColor(SemanticColor.GREEN), ColorShade.SHADE_500))
            // Required rows show the label followed by the icon. Other rows hide the icon and add
            // "-" to the label text instead.
            if (historyDetail.isRequired) {
                bindingView.tvRequiredTitle.text = dict.getDict("required") + " :"
                bindingView.icRequired.visibility = View.VISIBLE
            } else {
                bindingView.tvRequiredTitle.text = dict.getDict("required") + " : -"
                bindingView.icRequired.visibility = View.GONE
            }


        }

    }

    class DiffCallBack : DiffUtil.ItemCallback<EvaluationContentHistoryDetail>() {
        override fun areItemsTheSame(
            oldItem: EvaluationContentHistoryDetail,
            newItem: EvaluationContentHistoryDetail
        ): Boolean {
            // Two items count as the same row only when both the content and the proficiency level
            // list match. So the same content with a different list of levels is treated as a
            // different row.
            return oldItem.content == newItem.content && newItem.proficiencyLevelList == oldItem.proficiencyLevelList
        }

        override fun areContentsTheSame(
            oldItem: EvaluationContentHistoryDetail,
            newItem: EvaluationContentHistoryDetail
        ): Boolean {
            // Once the row is matched, full equality decides whether it needs to be rebound.
            return oldItem == newItem
        }
    }
}
