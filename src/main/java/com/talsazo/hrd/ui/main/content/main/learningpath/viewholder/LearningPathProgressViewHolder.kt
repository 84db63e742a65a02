/*
 * Renders one list card for a transaction whose content is a learning path. bind turns the untyped
 * content into a LearningPath, then fills the image, name, method-label badge, a date line, an
 * optional start date and a progress block. Clicks report the parsed path. Create holders with
 * from(parent) and call bind for each position; the injected config store, data manager and
 * dictionary supply the colors, labels and localized strings. Holders are reused, so bind sets the
 * visibility of every optional view in both branches to avoid showing state left over from an
 * earlier item.
 */
package com.talsazo.hrd.ui.main.content.main.learningpath.viewholder

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.learningpath.LearningPath
import com.talsazo.hrd.data.model.response.success.transaction.Transaction
import com.talsazo.hrd.databinding.ViewCardLearningpathProgressFullBinding
import com.talsazo.hrd.extension.setBackgroundColorGradientDrawableExt
import com.talsazo.hrd.extension.setImageCenterCrop
import com.talsazo.hrd.helper.ProgressStatus
import com.talsazo.hrd.util.DateTimeUtils
import com.talsazo.hrd.util.TransactionUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dictionary.Dictionary
import kotlin.math.roundToInt
import org.json.JSONException
import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class LearningPathProgressViewHolder(private val binding: ViewCardLearningpathProgressFullBinding) :
    RecyclerView.ViewHolder(binding.root),
    KoinComponent {
    /**
     * Koin resolves these lazily on first access rather than when the holder is constructed.
     */
    private val pref: ConfigStore by inject()
    private val dataManager: DataManager by inject()
    private val dict: Dictionary by inject()

    @Throws(JSONException::class)
    fun bind(
        mTransaction: Transaction,
        clickListener: ClickListener
    ) {
        // Content must be present; a null content throws before any view is touched.
        val content = mTransaction.content!!
        val gson = Gson()
        val type = object : TypeToken<LearningPath>() {}.type
        // Round-trip the untyped content through JSON to map it onto LearningPath
        val json = JSONObject(Gson().toJson(content)).toString()
        val mLearningPath: LearningPath = gson.fromJson(json, type)
        binding.imgItem.setImageCenterCrop(mLearningPath.image)
        // The badge text and color are set only when a method label exists.
        if (mTransaction.method_label != null) {
            val mTransactionLabel = TransactionUtils()
                .getTransactionLabel(
                    itemView.context, dataManager, mTransaction.method_label!!
                )
            binding.tvType.text = mTransactionLabel.label
            binding.tvType.setBackgroundColorGradientDrawableExt(
                mTransactionLabel.color
            )
        }
        // Visibility is set on its own in both branches so a reused holder hides a badge left from
        // the previous item.
        if (mTransaction.method_label == null) {
            binding.tvType.visibility = View.GONE
        } else {
            binding.tvType.visibility = View.VISIBLE
        }
        binding.tvName.text = mLearningPath.name
        binding.iconDate.setColorFilter(Color.parseColor(pref.globalColorPrimary))
        // A nonzero duration_expire means the card shows an expiry date. If the formatted expiry
        // is null or empty, it falls back to the "no_expiry" string.
        if (mLearningPath.duration_expire != 0f) {
            val dateTimeExpired = DateTimeUtils
                .isoDateTimeFormat(mLearningPath.datetime_expire)
            if (!dateTimeExpired.isNullOrEmpty()) {
                binding.tvDate.text = String.format(
                    "%s %s",
                    dict.getDict("expired_on"),
                    DateTimeUtils.convertDateFormatToDate(dateTimeExpired)
                )
            } else {
                binding.tvDate.text = dict.getDict("no_expiry")
            }
        } else {
            // With no duration, the card shows the start–end range instead, and a missing end also
            // counts as no expiry.
            val dateTimeStart = DateTimeUtils
                .isoDateTimeFormat(mLearningPath.datetime_start)
            if (mLearningPath.datetime_end == null) {
                binding.tvDate.text = dict.getDict("no_expiry")
            } else {
                val dateTimeEnd = DateTimeUtils
                    .isoDateTimeFormat(mLearningPath.datetime_end)
                binding.tvDate.text = DateTimeUtils
                    .setDateCard(dateTimeStart, dateTimeEnd)
            }
        }
        // Type 0 hides the separate start-date line; any other type fills it from datetime_start.
        if (mLearningPath.type_learning_path == 0) {
            binding.tvDateStart.visibility = View.GONE
        } else {
            DateTimeUtils
                .setDateStartEnd(
                    mLearningPath.datetime_start,
                    DateTimeUtils.isoDateTimeFormat(mLearningPath.datetime_start),
                    binding.tvDateStart
                )
            binding.tvDateStart.visibility = View.VISIBLE
        }
        // Inside a present progress object, count_material_complete, count_material and percent
        // are force-unwrapped, so any of them being null throws. The percent is rounded, for
        // example 66.6 becomes 67.
        if (mTransaction.progress != null) {
            ProgressStatus(
                itemView.context,
                dataManager,
                mTransaction.progress,
                mTransaction.progress!!.count_material_complete!!,
                mTransaction.progress!!.count_material!!,
                mTransaction.progress!!.percent!!.roundToInt()
            ).setProgressBar(
                binding.tvProgress,
                binding.tvPercent,
                binding.progressBar
            )
            binding.layoutProgress.visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the progress area's space in the layout.
            binding.layoutProgress.visibility = View.INVISIBLE
        }
        // The listener is replaced on every bind and captures this item's parsed path, not the
        // transaction.
        itemView.setOnClickListener { clickListener.onLearningPathItemClicked(mLearningPath) }
    }

    interface ClickListener {
        fun onLearningPathItemClicked(mLearningPath: LearningPath)
    }

    companion object {
        /**
         * attachToRoot is false because RecyclerView attaches the item view itself.
         */
        fun from(parent: ViewGroup): LearningPathProgressViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            return LearningPathProgressViewHolder(
                ViewCardLearningpathProgressFullBinding.inflate(layoutInflater, parent, false)
            )
        }
    }
}
