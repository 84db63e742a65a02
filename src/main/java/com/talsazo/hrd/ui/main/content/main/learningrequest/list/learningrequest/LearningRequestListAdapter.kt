/*
 * Turns paged PublicRequest items into list rows. setView inflates one row layout per holder.
 * bindView fetches the item at a position and passes it to ViewHolder.bind, which fills each
 * field. Labels come from the Dictionary, dates are reformatted through DateTimeUtils, and the
 * status color, text and icon come from ProgressUtils. The row's detail icon sends the bound item
 * to the callback given to the adapter.
 */
package com.talsazo.hrd.ui.main.content.main.learningrequest.list.learningrequest

import dictionary.Dictionary
import app.config.ConfigStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.talsazo.core.base.BasePagingAdapter
import com.talsazo.core.utils.extension.setImageTintListExt
import com.talsazo.core.utils.extension.setOnClickWithDebounce
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.data.model.response.success.publicrequest.PublicRequest
import com.talsazo.hrd.databinding.VhLearningRequestListBinding
import com.talsazo.hrd.extension.color
import com.talsazo.hrd.util.DateTimeUtils
import com.talsazo.hrd.util.ProgressUtils

class LearningRequestListAdapter(
    private val pref: ConfigStore,
    private val dict: Dictionary,
    private val onDetailRequestFormClicked: (PublicRequest) -> Unit
) : BasePagingAdapter<PublicRequest>(DiffCallBack()) {

    override fun bindView(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? ViewHolder)?.let {
            // getItem can return null, for example for a row whose page has not loaded. Such a row
            // is not bound and keeps whatever it showed before.
            getItem(position)?.let { item ->
                it.bind(item)
            }
        }
    }

    override fun setView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = VhLearningRequestListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding, dict)
    }

    inner class ViewHolder(
        private val binding: VhLearningRequestListBinding,
        private val dict: Dictionary,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: PublicRequest) {


            // Each caption is a dictionary word with " :" appended. Each value falls back to "-"
            // when the content or field is null.
            binding.tvContentProviderTitle.setText("${dict.getDict("content_provider")} :")
            binding.tvContentProvider.setText("${item.content?.source ?: "-"}")

            binding.tvNameTitle.setText("${dict.getDict("name")} :")
            binding.tvName.setText("${item.content?.name ?: "-"}")

            binding.tvDateTitle.setText("${dict.getDict("request_date")} :")
            // The raw timestamp is parsed as ISO first and then reformatted for display. A null
            // from either step shows "-" instead of a partial date.
            binding.tvDate.setText("${item.datetime_create?.let { DateTimeUtils.isoDateTimeFormat(it)?.let { DateTimeUtils.convertDateFormateToDateTimeFormat(it) } } ?: "-"}")

            binding.tvUpdateTitle.setText("${dict.getDict("last_update")} :")
            binding.tvUpdate.setText("${item.datetime_update?.let { DateTimeUtils.isoDateTimeFormat(it)?.let { DateTimeUtils.convertDateFormateToDateTimeFormat(it) } } ?: "-"}")

            binding.tvStatusTitle.setText("${dict.getDict("status")} :")
            // A missing status label is passed as an empty string. The returned pair holds a color
            // in first and a dictionary key for the status text in second. That one color tints
            // both the text and the icon.
            val progressColor = ProgressUtils.getLearningRequestProgressColorByStatusLabel(pref, item.status_label ?: "")
            val iconRes = ProgressUtils.getLearningRequestStatusIconByLabel(item.status_label ?: "")
            binding.tvStatus.text = dict.getDict(progressColor.second)
            binding.tvStatus.setTextColorExt(progressColor.first)
            // An icon id of 0 means this status has no icon, so the view is hidden.
            // setImageResource(0) also clears any image left from a recycled row.
            binding.iconStatus.visibility = if (iconRes != 0) View.VISIBLE else View.GONE
            binding.iconStatus.setImageResource(iconRes)
            binding.iconStatus.setImageTintListExt(progressColor.first)

            binding.tvPosition.text = "${item.index}."
            // Rows alternate background by index: an even index such as 2 gets accent8, and an odd
            // index such as 3 gets neutral. A null index counts as 0, so it gets accent8.
            binding.root.setBackgroundColor(
                if ((item.index ?: 0) % 2 == 0)
                    color(R.color.accent8)
                else
                    color(R.color.neutral)
            )

            // The listener is replaced on every bind, so a recycled row always reports the item it
            // currently shows.
            binding.icDetail.setOnClickWithDebounce {
                onDetailRequestFormClicked(item)
            }
        }
    }

    class DiffCallBack : DiffUtil.ItemCallback<PublicRequest>() {
        override fun areContentsTheSame(
            oldItem: PublicRequest,
            newItem: PublicRequest
        ): Boolean {
            return false
        }

        override fun areItemsTheSame(
            oldItem: PublicRequest,
            newItem: PublicRequest
        ): Boolean {
            return false
        }
    }
}
