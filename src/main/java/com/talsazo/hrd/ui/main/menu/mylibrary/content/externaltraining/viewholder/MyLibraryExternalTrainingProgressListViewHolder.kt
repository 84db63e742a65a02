/*
 * Binds one external-training transaction into a RecyclerView row. The transaction's untyped
 * content is converted to a card model, which fills the image, type and category labels, name and
 * period dates. A progress percentage and bar are tinted with a color chosen from the config
 * store. The companion factory inflates the row and builds the holder, bind fills it for each
 * item, and a debounced tap reports the content id and type to the optional listener.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.content.externaltraining.viewholder

import dictionary.Dictionary
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.LayerDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import com.talsazo.core.utils.extension.setImageTintListExt
import com.talsazo.core.utils.extension.setOnClickWithDebounce
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.core.utils.content.ContentTypeHelper
import com.talsazo.hrd.R
import com.talsazo.hrd.data.model.response.base.BaseContentCardDetail
import com.talsazo.hrd.data.model.response.base.ContentTypeLite
import com.talsazo.hrd.data.model.response.success.category.Category
import com.talsazo.hrd.data.model.response.success.transaction.Transaction
import com.talsazo.hrd.databinding.VhExternalTraningProgressItemListBinding
import com.talsazo.hrd.extension.setImageCenterCrop
import com.talsazo.hrd.extension.setImageDrawableExt
import com.talsazo.hrd.util.DateTimeUtils
import com.talsazo.hrd.util.LabelUtils
import com.talsazo.hrd.util.ListenerUtils
import com.talsazo.hrd.util.ProgressUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONException
import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import kotlin.math.roundToInt

class MyLibraryExternalTrainingProgressListViewHolder(val binding : VhExternalTraningProgressItemListBinding, val multiContentListener: ListenerUtils.MultiContentListener? = null):
    RecyclerView.ViewHolder(binding.root), KoinComponent {

    /**
     * Koin's inject is lazy, so the dictionary and config store are resolved on first use inside
     * bind.
     */
    private val dict: Dictionary by inject()

    private val pref: ConfigStore by inject()

    /**
     * Content must be non-null and must serialize to a JSON object; otherwise a
     * NullPointerException or JSONException propagates out of bind.
     */
    @Throws(JSONException::class)
    fun bind(transaction : Transaction) {

        // Round-trip the untyped content through JSON to map it onto the card model
        val content: BaseContentCardDetail = Gson().fromJson(
            JSONObject(Gson().toJson(transaction.content!!)).toString(),
            object : TypeToken<BaseContentCardDetail>() {}.type
        )

        binding.apply{
            imgItem.setImageCenterCrop(content.image)

            layoutType.apply {
                val iconNameByExternalCode = content.contentType?.externalCode ?: ""
                icTypeLayoutType.setImageDrawableExt(ContentTypeHelper.getContentIconFormContentTypeExternalCode(iconNameByExternalCode))

                icTypeLayoutType.setImageTintListExt(R.color.gray05color)
                tvTypeLayoutType.setTextColorExt(R.color.gray05color)

                val categoryType = object : TypeToken<Category>() {}.type
                // Gson serializes a null category as "null", which JSONObject rejects, so a
                // missing category raises JSONException here.
                val category: Category = Gson().fromJson(JSONObject(Gson().toJson(content.category)).toString(), categoryType)
                tvTypeLayoutType.text = dict.getDict("external_training")
                tvCategoryLayoutType.text = LabelUtils().formatCategoryName(category.name)
            }

            tvName.text = content.name ?: "-"

            layoutTime.icInfoLayoutInfo.setImageResource(R.drawable.ic_time)
            // The period is a comma-separated list of ISO date-times. mapNotNull drops entries
            // that fail to parse, and the rest are formatted with pattern "MMM". A null period
            // shows empty text.
            layoutTime.tvInfoLayoutInfo.text = content.contentPeriodDate?.let { cpd->
                cpd.split(",").mapNotNull { DateTimeUtils.isoDateTimeFormatCalendar(it) }.let {
                    DateTimeUtils.calendarListToString(it, "MMM")
                }
            }?:""

            // The dictionary key comes from the progress status label, else the transaction status
            // label, else "-".
            tvPercentStatusLabel.text = dict.getDict(transaction.progress?.status_label ?: transaction.status_label ?: "-")

            // roundToInt rounds ties upward, so 66.5 shows as "67%". Missing progress shows "0%".
            val percent = transaction.progress?.percent?.roundToInt()?:0
            tvPercentStatus.text = "$percent%"

            // A missing status falls back to 0. The returned color string must be parseable by
            // Color.parseColor, which throws IllegalArgumentException otherwise.
            val color = ProgressUtils.getColor(pref, transaction.progress?.status ?: 0)
            tvPercentStatus.setTextColorExt(color)

            // The cast needs a LayerDrawable with at least two layers. SRC_IN tints layer 1 with
            // the status color while keeping its shape.
            val progressDrawable = progressBar.progressDrawable as LayerDrawable
            val checkDrawable = progressDrawable.getDrawable(1)
            checkDrawable.setColorFilter(Color.parseColor(color), PorterDuff.Mode.SRC_IN)

            progressBar.progress = transaction.progress?.percent?.roundToInt() ?: 0


            root.setOnClickWithDebounce {
                // Without a listener a tap does nothing. Missing type fields are sent as 0 and
                // empty strings.
                multiContentListener?.let {
                    it.onMultiTypeItemClicked(content.id, ContentTypeLite(content.contentType?.id ?: 0, content.contentType?.code ?: "", content.contentType?.externalCode ?: "" ))
                }
            }
        }
    }

    companion object {
        fun from(
            parent: ViewGroup,
            multiContentListener: ListenerUtils.MultiContentListener? = null
        ): MyLibraryExternalTrainingProgressListViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)

            // attachToRoot is false because RecyclerView attaches the row itself.
            val binding = VhExternalTraningProgressItemListBinding.inflate(layoutInflater, parent, false)

            return MyLibraryExternalTrainingProgressListViewHolder(binding, multiContentListener)
        }
    }
}
