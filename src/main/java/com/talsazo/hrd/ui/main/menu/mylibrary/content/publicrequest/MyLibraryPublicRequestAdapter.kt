/*
 * Shows paged content cards as numbered rows, each with name, provider, start and end times and a
 * status. The adapter passes each non-null item to the inner ViewHolder with a 1-based row number.
 * The holder takes every label from the dictionary and takes the status colour from ProgressUtils
 * using the config store. Tapping a row's detail icon hands that item to the callback given to the
 * constructor.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.content.publicrequest

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import com.talsazo.core.base.BasePagingAdapter
import com.talsazo.core.utils.extension.display
import com.talsazo.core.utils.extension.setOnClickWithDebounce
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.core.utils.extension.toDate
import com.talsazo.hrd.R
import com.talsazo.hrd.data.model.response.base.BaseContentCardDetail
import com.talsazo.hrd.databinding.VhPublicRequestItemListBinding
import com.talsazo.hrd.extension.color
import com.talsazo.hrd.util.ProgressUtils
import dictionary.Dictionary

class MyLibraryPublicRequestAdapter(
    private val pref: ConfigStore,
    private val dict: Dictionary,
    private val onDetailPublicRequestClicked: (data: BaseContentCardDetail) -> Unit
) :
    BasePagingAdapter<BaseContentCardDetail>(DiffCallBack()) {

    override fun bindView(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            // A null item from getItem leaves the row unbound. Adding 1 makes numbering start at
            // one, so adapter position 0 shows "1.".
            getItem(position)?.let { holder.bind(it, position + 1) }
        }
    }

    override fun setView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            VhPublicRequestItemListBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            dict = dict,
        )
    }

    // Items are never considered the same, so every row is rebound on each update.
    class DiffCallBack : DiffUtil.ItemCallback<BaseContentCardDetail>() {
        override fun areItemsTheSame(oldItem: BaseContentCardDetail, newItem: BaseContentCardDetail): Boolean {
            return false
        }

        override fun areContentsTheSame(oldItem: BaseContentCardDetail, newItem: BaseContentCardDetail): Boolean {
            return false
        }
    }

    inner class ViewHolder(
        private val binding: VhPublicRequestItemListBinding,
        private val dict: Dictionary
    ) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: BaseContentCardDetail, position: Int) {
            binding.apply {
                dict.let {
                    tvNumber.text = "$position."
                    tvName.text = it.getDict("name") + " : " + (item.name ?: "-")
                    tvContentPovider.text = it.getDict("content_provider") + " : " + (item.provider ?: "-")
                    // The timestamp is converted with toDate(true) and formatted as day, short
                    // month, year and 24-hour time; if either step yields null the row shows "-".
                    tvTimeStart.text = "${it.getDict("start")} : ${item.datetimeStart?.toDate(true)?.display("d MMM yyyy, HH:mm") ?: "-"}"
                    tvTimeEnd.text = "${it.getDict("end")} : ${item.datetimeEnd?.toDate(true)?.display("d MMM yyyy, HH:mm") ?: "-"}"
                    tvStatusTitle.text = "${it.getDict("status")} : "
                    // The progress label wins over the transaction's own label. The chosen text is
                    // used as a dictionary key, so the "-" fallback is looked up too.
                    tvStatusValue.text = it.getDict(item.transaction?.progress?.status_label ?: item.transaction?.status_label ?: "-")
                    // The status code uses the same fallback order as the label and becomes 0 when
                    // both are absent.
                    tvStatusValue.setTextColorExt(ProgressUtils.getColor(pref, item.transaction?.progress?.status ?: item.transaction?.status ?: 0))
                }
                // Colours alternate on the 1-based number, so row 1 gets the gray colour and row 2
                // gets the white one.
                root.setBackgroundColor(if (position % 2 == 0) this@ViewHolder.color(R.color.colorWhiteLighter3) else this@ViewHolder.color(R.color.colorGrayLighter4))
                icDetail.setOnClickWithDebounce {
                    onDetailPublicRequestClicked(item)
                }
            }
        }

    }
}
