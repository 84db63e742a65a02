/*
 * Binds one news update into a list row. It formats the update time as a relative "time ago" text,
 * loads the image center-cropped, and marks unread items with a dot and a heavier title. The
 * dictionary and config store are injected lazily from Koin. The optional click listener receives
 * the whole item when the row is tapped, and rows are built through from().
 */
package com.talsazo.hrd.ui.main.menu.home.viewholder.newsupdate.list.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.data.model.response.success.newsupdate.NewsUpdate
import com.talsazo.hrd.databinding.VhNewsUpdateItemNewBinding
import com.talsazo.hrd.extension.setImageCenterCrop
import com.talsazo.hrd.ui.main.menu.home.viewholder.newsupdate.list.NewsUpdateListAdapter
import com.talsazo.hrd.util.DateTimeUtils
import dictionary.Dictionary
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class NewsUpdateListItemViewHolder(
    private val binding: VhNewsUpdateItemNewBinding,
    val clickListener: NewsUpdateListAdapter.ClickListener?
) : RecyclerView.ViewHolder(binding.root),
    KoinComponent {

    /**
     * Resolved from Koin on first access, which is the first bind, and used for the localized
     * words in the relative time text.
     */
    private val dict by inject<Dictionary>()
    private val pref: ConfigStore by inject()

    fun bind(mNewsUpdate: NewsUpdate) {
        // The raw timestamp is converted to the ISO form first so getTimeAgo can work out the
        // elapsed time from it.
        val datetime_update =
            DateTimeUtils.isoDateTimeFormat(
                mNewsUpdate.datetime_update )
        binding.apply {
            tvName.text = mNewsUpdate.name
            tvDate.text = DateTimeUtils.getTimeAgo(dict, datetime_update)
            imgItem.setImageCenterCrop(mNewsUpdate.image)
            // A null short description shows as empty text instead of the literal "null".
            tvDesc.text = "${mNewsUpdate.short_desc ?: ""}"

            // Unread items show a dot in the primary color and a heavier title font
            if (mNewsUpdate.is_read){
                // Both branches set the dot visibility and the title typeface, so a recycled
                // holder never keeps the previous item's read state.
                iconNotRead.visibility = View.GONE
                tvName.typeface = ResourcesCompat.getFont(itemView.context, R.font.sf_pro_regular)
            }
            else{
                iconNotRead.apply {
                    setTextColorExt(pref.globalColorPrimary)
                    visibility = View.VISIBLE
                }
                tvName.typeface = ResourcesCompat.getFont(itemView.context, R.font.sf_pro_medium)
            }
            // The listener is re-set on every bind so a tap reports the item currently bound; with
            // a null listener the tap does nothing.
            root.setOnClickListener {
                clickListener?.onNewsUpdateListItemClicked(mNewsUpdate)
            }
        }
    }

    companion object {
        fun from(
            parent: ViewGroup,
            listener: NewsUpdateListAdapter.ClickListener?
        ): NewsUpdateListItemViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            // attachToRoot is false because RecyclerView adds the view itself; the parent only
            // supplies layout params.
            val binding = VhNewsUpdateItemNewBinding.inflate(layoutInflater, parent, false)
            return NewsUpdateListItemViewHolder(binding, listener)
        }
    }
}
