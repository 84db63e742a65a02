/*
 * Shows a paged list of external training content cards, binding each card's image, type icon,
 * category, name, period dates and progress, and passing a tapped card's item to the constructor
 * callback. The adapter inflates one holder layout for every view type, and each holder reads the
 * adapter's config store for progress colours.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.content.externaltraining

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.LayerDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import dictionary.Dictionary
import com.talsazo.core.base.BasePagingAdapter
import com.talsazo.core.utils.content.ContentTypeHelper
import com.talsazo.core.utils.extension.setImageTintListResExt
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.core.utils.extension.setOnClickWithDebounce
import com.talsazo.hrd.R
import com.talsazo.hrd.data.model.response.base.BaseContentCardDetail
import com.talsazo.hrd.data.model.response.success.category.Category
import com.talsazo.hrd.databinding.VhExternalTraningItemBinding
import com.talsazo.hrd.extension.setImageCenterCrop
import com.talsazo.hrd.extension.setImageDrawableExt
import com.talsazo.hrd.util.DateTimeUtils
import com.talsazo.hrd.util.LabelUtils
import com.talsazo.hrd.util.ProgressUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONObject
import kotlin.math.roundToInt

class MyLibraryExternalTrainingAdapter(
    private val pref: ConfigStore,
    private val dict: Dictionary,
    private val onDetailExternalTrainingClicked: (data: BaseContentCardDetail) -> Unit,
) : BasePagingAdapter<BaseContentCardDetail>(DiffCallBack()) {

    /**
     * Holders of any other type and positions whose item is null are left unbound.
     */
    override fun bindView(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? ViewHolder)?.let { viewHolder ->
            getItem(position)?.let { viewHolder.bind(it) }
        }
    }

    override fun setView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The view is not attached here, because RecyclerView attaches it to the parent itself.
        val binding = VhExternalTraningItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding, dict)
    }

    class DiffCallBack : DiffUtil.ItemCallback<BaseContentCardDetail>() {
        /**
         * Both checks return false, so DiffUtil counts every old and new pair as different items.
         */
        override fun areItemsTheSame(oldItem: BaseContentCardDetail, newItem: BaseContentCardDetail): Boolean = false
        override fun areContentsTheSame(oldItem: BaseContentCardDetail, newItem: BaseContentCardDetail): Boolean = false
    }

    /**
     * Being inner lets the holder reach the adapter's pref and click callback.
     */
    inner class ViewHolder(
        private val binding: VhExternalTraningItemBinding,
        private val dict: Dictionary,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: BaseContentCardDetail) {
            binding.apply {

                imgItem.setImageCenterCrop(item.image)

                layoutType.apply {
                    // A missing content type or external code is passed on as an empty string.
                    icTypeLayoutType.setImageDrawableExt(ContentTypeHelper.getContentIconFormContentTypeExternalCode(item.contentType?.externalCode ?: ""))
                    icTypeLayoutType.setImageTintListResExt(R.color.black)
                    tvTypeLayoutType.setTextColorExt(R.color.black)
                    // Round-trip the category through JSON to get a typed Category instance
                    val categoryType = object : TypeToken<Category>() {}.type
                    val mCategory:Category = Gson().fromJson(JSONObject(Gson().toJson(item.category)).toString(), categoryType)
                    tvTypeLayoutType.text = dict.getDict("external_training")
                    tvCategoryLayoutType.text = LabelUtils().formatCategoryName(mCategory.name)
                }

                tvName.text = item.name ?: "-"

                layoutTime.apply {
                    icInfoLayoutInfo.setImageResource(R.drawable.ic_new_calendar)
                    // The period is a comma-separated string in which each part is parsed on its
                    // own and parts that fail to parse are dropped. For example, two parts where
                    // only the first parses leave one calendar to format with the "MMM" pattern. A
                    // missing period shows empty text.
                    tvInfoLayoutInfo.text = item.contentPeriodDate?.split(",")?.map {
                        DateTimeUtils.isoDateTimeFormatCalendar(it) ?: return@map null
                    }?.filterNotNull()?.let {
                        DateTimeUtils.calendarListToString(it, "MMM")
                    } ?: ""
                }

                val progress = item.transaction?.progress
                tvPercentStatusLabel.text = progress?.status_label ?: "-"
                // Rounds the percent with roundToInt, so 66.5 shows "67%", and a missing progress
                // shows "0%".
                tvPercentStatus.text = "${(progress?.percent?.roundToInt()) ?: 0}%"
                (progress?.status ?: 0).let {
                    // Status defaults to 0 when absent, and the colour string it maps to sets both
                    // the percent text and the tint of the progress drawable's layer at index 1.
                    ProgressUtils.getColor(pref, it).let { color ->
                        tvPercentStatus.setTextColorExt(color)
                        (progressBar.progressDrawable as LayerDrawable)
                            .getDrawable(1)
                            .setColorFilter(Color.parseColor(color), PorterDuff.Mode.SRC_IN)
                    }
                }
                // The bar uses the same rounded percent as the label, so the two always agree.
                progressBar.progress = progress?.percent?.roundToInt() ?: 0

                // The listener is set again on each bind, so a recycled view reports the item it
                // currently shows.
                root.setOnClickWithDebounce {
                    onDetailExternalTrainingClicked(item)
                }

            }
        }
    }
}
