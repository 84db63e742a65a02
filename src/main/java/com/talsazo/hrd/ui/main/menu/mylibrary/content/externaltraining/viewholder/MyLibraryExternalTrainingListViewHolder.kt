/*
 * Renders one external-training content card in a RecyclerView list and reports taps back through
 * an optional listener. The companion factory inflates the row layout and builds the holder. bind
 * then fills the cover image, a neutral-tinted type icon and label, the category, the title and
 * the period date, and sets a debounced click handler. The injected dictionary supplies the type
 * label text.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.content.externaltraining.viewholder

import dictionary.Dictionary
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.utils.content.ContentTypeHelper
import com.talsazo.core.utils.extension.setImageTintListExt
import com.talsazo.core.utils.extension.setOnClickWithDebounce
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.data.model.response.base.BaseContentCardDetail
import com.talsazo.hrd.data.model.response.base.ContentTypeLite
import com.talsazo.hrd.data.model.response.success.category.Category
import com.talsazo.hrd.databinding.VhExternalTraningItemBinding
import com.talsazo.hrd.extension.setImageCenterCrop
import com.talsazo.hrd.extension.setImageDrawableExt
import com.talsazo.hrd.util.DateTimeUtils
import com.talsazo.hrd.util.LabelUtils
import com.talsazo.hrd.util.ListenerUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONException
import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class MyLibraryExternalTrainingListViewHolder(
    private val binding: VhExternalTraningItemBinding,
    private val multiContentListener: ListenerUtils.MultiContentListener? = null
): RecyclerView.ViewHolder(binding.root), KoinComponent {

    private val dict: Dictionary by inject()

    companion object {
        fun from(
            parent: ViewGroup,
            multiContentListener: ListenerUtils.MultiContentListener? = null
        ): MyLibraryExternalTrainingListViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // attachToRoot is false because the RecyclerView adds the row view itself.
            val binding = VhExternalTraningItemBinding.inflate(inflater, parent, false)
            return MyLibraryExternalTrainingListViewHolder(binding, multiContentListener)
        }
    }
    /**
     * Declared because the category round-trip below builds a JSONObject, which throws
     * JSONException on input that is not a JSON object.
     */
    @Throws(JSONException::class)
    fun bind(item: BaseContentCardDetail) = with(binding) {
        imgItem.setImageCenterCrop(item.image)

        layoutType.icTypeLayoutType.apply {
            setImageDrawableExt(
                ContentTypeHelper.getContentIconFormContentTypeExternalCode(item.contentType?.externalCode.orEmpty())
            )
            setImageTintListExt(R.color.neutrals_400)
        }
        layoutType.tvTypeLayoutType.setTextColorExt(R.color.neutrals_400)

        // Round-trips the category through JSON to get a plain Category instance
        val categoryType = object : TypeToken<Category>() {}.type
        // The JSONObject step needs the serialized category to be a JSON object; a null category
        // serializes to "null", which JSONObject rejects.
        val category: Category = Gson().fromJson(JSONObject(Gson().toJson(item.category)).toString(), categoryType)
        layoutType.tvTypeLayoutType.text = dict.getDict("external_training")
        layoutType.tvCategoryLayoutType.text = LabelUtils().formatCategoryName(category.name)

        // Only a null name falls back to "-"; an empty string is shown as is.
        tvName.text = item.name ?: "-"

        layoutTime.icInfoLayoutInfo.setImageResource(R.drawable.ic_calendar)
        // contentPeriodDate is split on commas, and entries that fail to parse are dropped. The
        // rest are formatted with the "MMM" month pattern, and only the text before the first
        // newline is kept. A null field gives empty text.
        layoutTime.tvInfoLayoutInfo.text = item.contentPeriodDate?.let { it ->
            it.split(",")
                .mapNotNull { DateTimeUtils.isoDateTimeFormatCalendar(it) }
                .let {
                    DateTimeUtils.calendarListToString(it, "MMM").substringBefore("\n")
                }
        } ?: ""
        itemView.setOnClickWithDebounce {
            // Missing content-type fields default to 0 and empty strings, so the listener always
            // gets a full ContentTypeLite; with no listener a tap does nothing.
            multiContentListener?.onMultiTypeItemClicked(item.id, ContentTypeLite(item.contentType?.id ?: 0, item.contentType?.code ?: "", item.contentType?.externalCode ?: ""))
        }
    }
}
