/*
 * Shows one transaction as a public learning row in a RecyclerView list. bind turns the
 * transaction's generic content into a PublicLearning through Gson. It then shows either the image
 * layout or the tinted icon layout, each with its own status label, fills in the provider or
 * source, and picks how the learning period reads. The config store, DataManager and Dictionary
 * are injected lazily through Koin and read on every bind. A tap hands the mapped item and the
 * transaction's progress to the ClickListener.
 */
package com.talsazo.hrd.ui.main.content.main.publiclearning.viewholder

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseProgress
import com.talsazo.hrd.data.model.response.success.publiclearning.PublicLearning
import com.talsazo.hrd.data.model.response.success.transaction.Transaction
import com.talsazo.hrd.databinding.VhSearchPublicLearningBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.extension.setImageCenterCrop
import com.talsazo.hrd.extension.setImageCircle
import com.talsazo.hrd.helper.MessageFormatHelper
import com.talsazo.hrd.util.DateTimeUtils
import com.talsazo.hrd.util.ProgressUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.config.ConfigStore
import dictionary.Dictionary
import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PublicLearningProgressViewHolder(
    private val binding: VhSearchPublicLearningBinding
) : RecyclerView.ViewHolder(binding.root), KoinComponent {

    /**
     * Resolved by Koin on first access, and used only for globalColorPrimary, which tints the
     * period icon.
     */
    private val pref by inject<ConfigStore>()
    /**
     * Supplies the status colour lookup, the icon tint colour and the providerIsEnabled switch.
     */
    private val dataManager by inject<DataManager>()
    private val dict: Dictionary by inject()

    companion object {
        fun from(parent: ViewGroup): PublicLearningProgressViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // Inflated with attachToRoot false, because RecyclerView attaches the item view
            // itself.
            val binding = VhSearchPublicLearningBinding.inflate(inflater, parent, false)
            return PublicLearningProgressViewHolder(binding)
        }
    }

    fun bind(
        mTransaction: Transaction,
        clickListener: ClickListener
    ) {
        // Round-trip the generic content through JSON to map it onto PublicLearning
        val pubData = mTransaction.content!!
        // content must be non-null, since the !! throws a NullPointerException when it is null.
        val jsonDataContent = Gson().toJson(pubData)
        // JSONObject parses Gson's output, so the content must serialise to a JSON object and not
        // to an array or a primitive.
        val jsonObjectDataContent = JSONObject(jsonDataContent).toString()
        // The anonymous TypeToken subclass captures PublicLearning as a Type for fromJson.
        val type = object : TypeToken<PublicLearning>() {}.type
        val mPublicLearning: PublicLearning = Gson().fromJson(jsonObjectDataContent, type)
        binding.apply {
            // An item with an image writes its status to tvlabelItem2. An item without one writes
            // it to tvlabelItem1 and hides the image layout instead.
            if (!mPublicLearning.image.isNullOrEmpty()) {
                imgPublicLearning.setImageCenterCrop(mPublicLearning.image)
                layoutPublicLearningImage.visibility = View.VISIBLE
                layoutPublicLearningIcon.visibility = View.GONE
                tvlabelItem2.setTextColorExt(R.color.white)
                // status_label is both the dictionary key for the shown text and the value tested
                // against "not_start". When progress is missing, the key is empty and the colour
                // lookup gets status 0.
                tvlabelItem2.text = dict.getDict(mTransaction.progress?.status_label.orEmpty())
                tvlabelItem2.setBackgroundColorExt(
                    ProgressUtils.getColor(
                        dataManager, mTransaction.progress?.status ?: 0
                    )
                )
                // The text colour is set to white first and turned grey only for not_start, so
                // each rebind resets it.
                if (mTransaction.progress?.status_label == "not_start") {
                    tvlabelItem2.setTextColorExt(R.color.grey)
                }
            } else {
                layoutPublicLearningImage.visibility = View.GONE
                layoutPublicLearningIcon.visibility = View.VISIBLE
                binding.layoutPublicLearningIcon.setBackgroundTintListExt(dataManager.contentPublicLearningColor)
                tvlabelItem1.setTextColorExt(R.color.white)
                tvlabelItem1.text = dict.getDict(mTransaction.progress?.status_label.orEmpty())
                tvlabelItem1.setBackgroundColorExt(
                    ProgressUtils.getColor(
                        dataManager, mTransaction.progress?.status ?: 0
                    )
                )
                if (mTransaction.progress?.status_label == "not_start") {
                    tvlabelItem1.setTextColorExt(R.color.grey)
                }
            }
            binding.tvName.text = mPublicLearning.name
            // A provider is shown when the flag is on and one exists. Otherwise a non-empty source
            // is shown with a default avatar. Otherwise the text is GONE and the image is
            // INVISIBLE, so the image keeps its space.
            if (dataManager.providerIsEnabled && mPublicLearning.provider != null) {
                binding.tvContentProvider.visibility = View.VISIBLE
                binding.imgContentProvider.visibility = View.VISIBLE
                binding.tvContentProvider.text = "${mPublicLearning.provider.name}"
                binding.imgContentProvider.setImageCircle(mPublicLearning.provider.image)
            } else if (mPublicLearning.source != null && mPublicLearning.source.isNotEmpty()) {
                binding.tvContentProvider.visibility = View.VISIBLE
                binding.imgContentProvider.visibility = View.VISIBLE
                binding.tvContentProvider.text = "${mPublicLearning.source}"
                binding.imgContentProvider.setImageCircle(R.drawable.img_def_userprofile)
            } else {
                binding.tvContentProvider.visibility = View.GONE
                binding.imgContentProvider.visibility = View.INVISIBLE
            }
            // Color.parseColor throws IllegalArgumentException if globalColorPrimary is not a
            // colour string it can parse.
            binding.iconContentPeriod.setColorFilter(Color.parseColor(pref.globalColorPrimary))
            // Made visible again on every bind, because the previous item in a recycled holder may
            // have hidden it.
            binding.layoutDate.visibility = View.VISIBLE
            // A non-zero duration_expire takes precedence over the transaction dates. The text is
            // messageChoice's day form for the converted duration, a space, then the
            // "of_learning_period" phrase.
            if (mPublicLearning.duration_expire != 0) {
                val valueContentPeriod = String.format(
                    "%s %s",
                    MessageFormatHelper.messageChoice(
                        dict.getDict("days"),
                        DateTimeUtils.convertDurationToDay(mPublicLearning.duration_expire)
                    ),
                    dict.getDict("of_learning_period")
                )
                binding.tvContentPeriod.text = valueContentPeriod
            } else {
                // With neither date present, the whole date row is hidden.
                if (mTransaction.datetime_start.isNullOrEmpty() && mTransaction.datetime_end.isNullOrEmpty()) {
                    binding.layoutDate.visibility = View.GONE
                } else {
                    // A start with no end shows "no_expiry". Any other case, including an end with
                    // no start, passes both ISO datetimes to setDateCard as a range.
                    if (mTransaction.datetime_start.isNullOrEmpty().not()
                        && mTransaction.datetime_end.isNullOrEmpty()
                    ) {
                        binding.tvContentPeriod.text = dict.getDict("no_expiry")
                    } else {
                        val valueContentPeriod = DateTimeUtils.setDateCard(
                            DateTimeUtils.isoDateTimeFormat(mTransaction.datetime_start),
                            DateTimeUtils.isoDateTimeFormat(mTransaction.datetime_end)
                        )
                        binding.tvContentPeriod.text = valueContentPeriod
                    }
                }
            }
            // The listener is replaced on every bind so a recycled holder reports its current
            // item. progress is read only on click, and is null for an item without progress.
            itemView.setOnClickListener {
                clickListener.onPublicLearningItemClicked(mPublicLearning, mTransaction.progress)
            }
        }
    }

    /**
     * The listener receives the already mapped PublicLearning, so it need not repeat the Gson
     * conversion.
     */
    interface ClickListener {
        fun onPublicLearningItemClicked(mPublicLearning: PublicLearning, progress: BaseProgress?)
    }

}
