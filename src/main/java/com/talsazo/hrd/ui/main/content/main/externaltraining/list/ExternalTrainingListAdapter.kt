/*
 * Binds paged external training records into list rows, showing each one's name, provider,
 * formatted period dates and image, and passes the tapped item's id to the listener. Rows are
 * matched by id and redrawn when the item is no longer equal.
 */
package com.talsazo.hrd.ui.main.content.main.externaltraining.list

import dictionary.Dictionary
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.base.BasePagingAdapter
import com.talsazo.core.utils.extension.setOnClickWithDebounce
import com.talsazo.hrd.data.model.response.success.externaltraining.ExternalTrainingResponse
import com.talsazo.hrd.databinding.VhExternalTrainingListBinding
import com.talsazo.hrd.extension.context
import com.talsazo.hrd.helper.GlideApp
import com.talsazo.hrd.util.DateTimeUtils

class ExternalTrainingListAdapter(
        private val dict: Dictionary,
        private val listener: ExternalTrainingListListener
) : BasePagingAdapter<ExternalTrainingResponse>(DiffCallBack()) {
    override fun bindView(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            // Null items from the pager are skipped, so the holder keeps whatever it showed
            // before.
            getItem(position)?.let { holder.bind(it) }
        }
    }

    override fun setView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = VhExternalTrainingListBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ViewHolder(binding, dict, listener)
    }

    class DiffCallBack : DiffUtil.ItemCallback<ExternalTrainingResponse>() {
        /**
         * Two items that both have a null id also count as the same row.
         */
        override fun areItemsTheSame(oldItem: ExternalTrainingResponse, newItem: ExternalTrainingResponse): Boolean =
                oldItem.id == newItem.id

        /**
         * The response type's equals decides whether a matched row is rebound.
         */
        override fun areContentsTheSame(oldItem: ExternalTrainingResponse, newItem: ExternalTrainingResponse): Boolean =
                oldItem == newItem
    }

    class ViewHolder(
            private val binding: VhExternalTrainingListBinding,
            private val dict: Dictionary,
            private val listener: ExternalTrainingListListener
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ExternalTrainingResponse) {
            binding.apply {
                tvType.text = dict.getDict("external_training")
                tvName.text = item.name.orEmpty()
                tvProvider.text = item.provider?.name.orEmpty()
                // The period is a comma-separated list, and entries that fail to parse are
                // dropped, so "a,bad" formats only one date. A null period leaves the text empty.
                tvTime.text = item.contentPeriodDate?.split(",")?.mapNotNull {
                    DateTimeUtils.isoDateTimeFormatCalendar(it)
                }?.let {
                    DateTimeUtils.calendarListToString(it, "MMM")
                }.orEmpty()
                tvProviderBy.text = dict.getDict("by").lowercase()
                root.setOnClickWithDebounce {
                    // Taps on items without an id do nothing, and the debounce filters out rapid
                    // repeated taps.
                    item.id?.let { listener.onExternalTrainingClicked(it) }
                }

                // This runs on every bind, so a recycled row's image request is replaced.
                GlideApp.with(context()).load(item.image).into(ivImage)
            }
        }
    }
}
