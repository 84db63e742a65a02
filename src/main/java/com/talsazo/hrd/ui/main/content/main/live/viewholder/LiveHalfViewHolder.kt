/*
 * Fills one recycled card view with a Live item: a status badge, a type and category row, a date
 * badge, provider info, a time range or an info tag, a free-price label and a click callback.
 * `from` inflates the binding, and `bind` is then called for each item shown. Each section sets
 * visibility in both of its branches, so state left over from the item a reused view showed before
 * is cleared. `Dictionary` and `ConfigStore` are injected through Koin, and `defaultStatusTint` is
 * captured once from the freshly inflated layout.
 */
package com.talsazo.hrd.ui.main.content.main.live.viewholder

import dictionary.Dictionary
import app.config.ConfigStore
import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.data.model.response.success.live.Live
import com.talsazo.hrd.databinding.ViewCardLiveHomeBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.extension.setImageCenterCrop
import com.talsazo.hrd.extension.setImageDrawableExt
import com.talsazo.hrd.extension.setImageFitCenter
import com.talsazo.hrd.ui.main.menu.home.viewholder.live.HomeLiveAdapter
import com.talsazo.hrd.util.DateTimeUtils
import com.talsazo.hrd.util.LabelUtils
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class LiveHalfViewHolder(val biding: ViewCardLiveHomeBinding) : RecyclerView.ViewHolder(biding.root),
    KoinComponent {

    companion object {
        /**
         * Inflates with attachToRoot set to false, because RecyclerView adds the item view to the
         * parent itself.
         */
        fun from(parent: ViewGroup): LiveHalfViewHolder {
            val binding = ViewCardLiveHomeBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return LiveHalfViewHolder(binding)
        }
    }

    private val dict: Dictionary by inject()
    private val pref: ConfigStore by inject()
    /**
     * Read at construction, before any bind changes the tint; the non-full label branch restores
     * it because full labels overwrite the tint on this same reused view.
     */
    private val defaultStatusTint = biding.tvStatusLayoutStatus.backgroundTintList

    @SuppressLint("SetTextI18n")
    fun bind(
        mLive: Live,
        clickListener: HomeLiveAdapter.ClickListener
    ) {
        // Both are parsed before the branches, because the date badge and the time range below use
        // them.
        val dateStart = DateTimeUtils.isoDateTimeFormat(mLive.datetime_start)
        val dateEnd = DateTimeUtils.isoDateTimeFormat(mLive.datetime_end)

        // set img
        biding.imgItem.setImageCenterCrop(mLive.image)

        //set data status
        when {
            // The branches are checked in order: statuses 3 and 5 hide the badge whatever the
            // label is, and only then is an empty label checked, so the else branch runs only with
            // a non-empty label, which the !! relies on.
            mLive.status == 3 -> {
                biding.layoutStatus.visibility = View.GONE
            }

            mLive.status == 5 -> {
                biding.layoutStatus.visibility = View.GONE
            }

            mLive.label.isNullOrEmpty() -> {
                biding.layoutStatus.visibility = View.GONE
            }

            else -> {
                val label = LabelUtils().getLabel(mLive.label!!)
                biding.tvStatusLayoutStatus.text = label.label
                biding.layoutStatus.visibility = View.VISIBLE

                // A full label gets white text on the label's own color, while every other label
                // gets label-colored text on the default tint.
                if (mLive.label == "content_label_full") {
                    biding.icLayoutStatus.visibility = View.GONE
                    biding.tvStatusLayoutStatus.setTextColorExt(R.color.white)
                    biding.tvStatusLayoutStatus.setBackgroundTintListExt(label.color)
                } else {
                    //set data status default :
                    biding.icLayoutStatus.visibility = View.GONE
                    biding.tvStatusLayoutStatus.backgroundTintList = defaultStatusTint
                    biding.tvStatusLayoutStatus.setTextColorExt(label.color)
                }
                // This runs after the label styling, so for status 1 it shows the live icon and
                // replaces the text color that was just set.
                if (mLive.status == 1) {
                    /*live*/
                    biding.icLayoutStatus.visibility = View.VISIBLE
                    biding.icLayoutStatus.setImageDrawableExt(R.drawable.ic_live)
                    biding.icLayoutStatus.setColorFilter(Color.parseColor(pref.getLiveColor))
                    biding.tvStatusLayoutStatus.setTextColorExt(2131099691)
                }

            }
        }

        //set data type
        biding.viewLayoutType.icTypeLayoutType.setImageDrawableExt(R.drawable.ic_type_live)
        // The icon and the type text both take the live color from config; the type text is looked
        // up in the dictionary by the item's content type code.
        biding.viewLayoutType.icTypeLayoutType.setColorFilter(Color.parseColor(pref.getLiveColor))
        biding.viewLayoutType.tvTypeLayoutType.setTextColorExt(pref.getLiveColor)
        biding.viewLayoutType.tvTypeLayoutType.text = dict.getDict(mLive.content_type?.code!!)
        // A null or blank category name hides the view, so a recycled card never keeps the
        // previous item's category.
        if (!mLive.category?.name.isNullOrBlank()) {
            biding.viewLayoutType.tvCategoryLayoutType.visibility = View.VISIBLE
            biding.viewLayoutType.tvCategoryLayoutType.text =
                LabelUtils().formatCategoryName(mLive.category?.name)
        } else {
            biding.viewLayoutType.tvCategoryLayoutType.visibility = View.GONE
        }

        //set data name
        biding.tvName.text = mLive.name

        //set data time
        if (!mLive.datetime_start.isNullOrEmpty()) {
            biding.layoutDate.visibility = View.VISIBLE
            biding.tvDate.text = DateTimeUtils.convertDateFormatToDay(dateStart)
            biding.tvMonth.text = DateTimeUtils.convertDateFormatToMonth(dateStart)

            if (mLive.status == 1 || mLive.status == 0) {
                biding.layoutDate.setBackgroundTintListExt(pref.globalColorPrimary)
                biding.tvDate.setTextColorExt(R.color.white)
                biding.tvMonth.setTextColorExt(R.color.white)
            } else {
                biding.layoutDate.setBackgroundTintListExt(R.color.bg_live_badge)
                biding.tvDate.setTextColorExt(R.color.textColor_zero)
                biding.tvMonth.setTextColorExt(R.color.textColor_zero)
            }
        } else {
            biding.layoutDate.visibility = View.GONE
        }

        //set data channel
        biding.imgProvider.setImageFitCenter(mLive.provider?.image)
        biding.tvProviderName.text = mLive.provider?.name

        //set data status list
        if (mLive.status == 1 || mLive.status == 0) {
            biding.layoutTime.visibility = View.VISIBLE
            biding.viewItemInfoType.tvInfoType.visibility = View.GONE
            biding.icTimeLayoutTime.setImageDrawableExt(R.drawable.ic_time_v2)
            biding.tvTimeLayoutTime.text =
                "%s - %s".format(
                    DateTimeUtils.convertDateFormatToTime(dateStart),
                    DateTimeUtils.convertDateFormatToTime(dateEnd)
                )
        } else if (mLive.status == 5) {
            biding.layoutTime.visibility = View.GONE

            //set info
            biding.viewItemInfoType.tvInfoType.visibility = View.VISIBLE
            biding.viewItemInfoType.tvInfoType.text = dict.getDict("rerun")
            biding.viewItemInfoType.tvInfoType.setBackgroundTintListExt(R.color.status_rerun)
        } else {
            biding.layoutTime.visibility = View.GONE

            //set info
            biding.viewItemInfoType.tvInfoType.visibility = View.VISIBLE
            biding.viewItemInfoType.tvInfoType.text = dict.getDict("end")
            biding.viewItemInfoType.tvInfoType.setBackgroundTintListExt(R.color.status_ended)
        }

        // The free label appears only when the explore config flag is on and the discount price
        // equals exactly 0f; the regular price view stays hidden even then, and in any other case
        // the whole price layout is hidden.
        if (pref.getConfigExploreisEnable && mLive.discount_price == 0f) {
            biding.layoutPrice.root.visibility = View.VISIBLE
            biding.layoutPrice.tvPriceLayoutPrice.visibility = View.GONE
            biding.layoutPrice.tvDiscountPriceLayoutPrice.visibility = View.VISIBLE
            biding.layoutPrice.tvDiscountPriceLayoutPrice.text = dict.getDict("free")
        } else {
            biding.layoutPrice.root.visibility = View.GONE
        }


        // The listener is replaced on every bind and captures the current mLive, so a reused view
        // reports the item it shows now.
        biding.root.setOnClickListener {
            clickListener.onLiveItemClicked(mLive)
        }
    }
}
