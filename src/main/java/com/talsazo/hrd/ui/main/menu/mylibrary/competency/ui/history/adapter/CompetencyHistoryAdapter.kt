/*
 * Shows paged competency-history records as numbered rows in a RecyclerView, with alternating row
 * backgrounds, a content-code badge colored by content type, competency tags and a completion
 * date. The base paging adapter calls setView to create a holder and bindView to fetch the item at
 * a position and pass it to bind. DiffCallBack lets the pager match records by id and redraw only
 * rows whose contents changed. Tag taps and the "see more" link go to the two constructor
 * callbacks, together with the record id, and labels come from the dictionary.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.history.adapter

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.base.BasePagingAdapter
import com.talsazo.core.utils.content.ContentTypeHelper
import com.talsazo.core.utils.extension.setBackgroundTintListExt
import com.talsazo.core.utils.extension.setOnClickWithDebounce
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.databinding.VhItemCompetencyHistoryBinding
import com.talsazo.hrd.databinding.ViewTagForSelectBinding
import com.talsazo.hrd.databinding.ViewTextNormalBinding
import com.talsazo.hrd.extension.setColorStrokeGradientDrawableExt
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.HistoryCompetencyList
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.NewCompetencyList
import com.talsazo.hrd.util.ColorsUtils
import com.talsazo.hrd.util.DateTimeUtils
import app.config.ConfigStore
import dictionary.Dictionary

class CompetencyHistoryAdapter(
    private val pref: ConfigStore,
    private val dict: Dictionary,
    private val onTagSeeMoreClicked: (ArrayList<NewCompetencyList>, Int) -> Unit,
    private val onTagCompetencyClicked: (NewCompetencyList, Int) -> Unit
) : BasePagingAdapter<HistoryCompetencyList>(DiffCallBack()) {

    inner class ItemHistoryCompetencyViewHolder(
        private val bindingView: VhItemCompetencyHistoryBinding,
        private val onTagSeeMoreClicked: (ArrayList<NewCompetencyList>, Int) -> Unit,
        private val onTagCompetencyClicked: (NewCompetencyList, Int) -> Unit
    ) : RecyclerView.ViewHolder(bindingView.root) {

        fun bind(historyDetail: HistoryCompetencyList, position: Int) {

            with(bindingView) {
                // Stores the 1-based display number on the item itself, so position 0 shows "1."
                // and position 9 shows "10.".
                historyDetail.position = (position + 1)
                tvNumber.text = "${historyDetail.position}."
                tvName.text = historyDetail.content.name

                // Even positions get light and odd positions get menu_gray, so the rows alternate,
                // starting with light at the top.
                if (position % 2 == 0) bindingView.root.setBackgroundTintListExt(R.color.light)
                else bindingView.root.setBackgroundTintListExt(R.color.menu_gray)


                // One color drives the badge text, its width-2 stroke and a faded version of it
                // used as the badge fill, so all three always match the content type.
                val contentColor = ContentTypeHelper.getContentColorFormContentTypeExternalCode(
                    pref,
                    historyDetail.content.content_type
                )

                tvContentCode.text = historyDetail.content.code
                tvContentCode.setTextColorExt(contentColor)
                tvContentCode.setColorStrokeGradientDrawableExt(
                    2,
                    contentColor,
                    null,
                    ColorsUtils.getFadeColor(contentColor, 10)
                )

                tvCurrentTitle.text = String.format(
                    "%s : ",
                    dict.getDict("competency")
                )
                // Holders are reused, so tags from the previously bound record must be cleared
                // first, or they would pile up on each rebind.
                layoutItemTag.removeAllViews()
                // Show at most four tags, then a single "see more" link
                historyDetail.competencyDetailList?.let { detailList ->
                    for ((index, competencyDetailList) in detailList.withIndex()) {

                        // Indices 0 to 3 become tags, and at index 4 the loop adds the link and
                        // breaks. A list of 6 therefore shows four tags and one link, while a list
                        // of exactly 4 shows no link.
                        if (index < 4) {
                            val itemTag = ViewTagForSelectBinding.inflate(LayoutInflater.from(itemView.context))
                            // A tag with a null name shows "-" instead of being skipped.
                            itemTag.tvTagName.text = competencyDetailList.competencyIdList.name ?: "-"
                            itemTag.tvTagName.setTextColorExt(R.color.white)
                            itemTag.tvTagName.setBackgroundTintListExt(R.color.skyblue)
                            itemTag.tvTagName.setTextSize(
                                TypedValue.COMPLEX_UNIT_PX,
                                itemView.context.resources.getDimension(R.dimen.font_small)
                            )

                            // The debounced click sends the tapped competency with the record id.
                            itemTag.root.setOnClickWithDebounce {
                                onTagCompetencyClicked(competencyDetailList,historyDetail.id)
                            }
                            layoutItemTag.addView(itemTag.root)

                        } else {
                            val itemTagSeemore = ViewTextNormalBinding.inflate(LayoutInflater.from(itemView.context))
                            itemTagSeemore.tvName.text = dict.getDict("see_more")
                            itemTagSeemore.tvName.setTextColorExt(R.color.gray)
                            itemTagSeemore.root.setOnClickWithDebounce {
                                // The link passes the whole list, including the four tags already
                                // shown, not just the hidden ones.
                                onTagSeeMoreClicked(historyDetail.competencyDetailList,historyDetail.id)
                            }
                            layoutItemTag.addView(itemTagSeemore.root)
                            break
                        }
                    }
                }

                tvCompletedDateTitle.text = String.format(
                    "%s : ",
                    dict.getDict("completed_date")
                )

                // The completion timestamp is parsed as ISO date-time and then reformatted for
                // display.
                tvCompletedDate.text = DateTimeUtils.convertDateFormateToDateTimeFormat(
                    DateTimeUtils.isoDateTimeFormat(historyDetail.datetimeComplete)
                )
            }
        }
    }

    class DiffCallBack : DiffUtil.ItemCallback<HistoryCompetencyList>() {

        override fun areItemsTheSame(oldItem: HistoryCompetencyList, newItem: HistoryCompetencyList): Boolean {
            // Rows count as the same item when their ids match, even if other fields differ.
            return newItem.id == oldItem.id
        }

        override fun areContentsTheSame(
            oldItem: HistoryCompetencyList,
            newItem: HistoryCompetencyList
        ): Boolean {
            // Decides whether a matched row must be rebound, using the model's own equality.
            return oldItem == newItem
        }
    }

    /**
     * The row is inflated against the parent for layout params but not attached, since
     * RecyclerView attaches it.
     */
    override fun setView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemHistoryCompetencyViewHolder(
            VhItemCompetencyHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onTagSeeMoreClicked,
            onTagCompetencyClicked
        )
    }

    override fun bindView(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? ItemHistoryCompetencyViewHolder)?.apply {
            // A holder of another type or a null item is skipped, which leaves that row showing
            // whatever it was last bound to.
            getItem(position)?.let { bind(it, position) }
        }
    }

}
