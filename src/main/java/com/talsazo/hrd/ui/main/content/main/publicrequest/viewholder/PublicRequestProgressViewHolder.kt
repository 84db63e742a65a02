/*
 * Displays one public-learning request transaction as a RecyclerView row. The adapter creates the
 * holder with from() and then calls bind() for each item. bind() turns the transaction's untyped
 * content into a PublicLearning and picks a status label and badge colour. It then shows either
 * the image layout or the icon layout, fills in the provider or source line and the period text,
 * and attaches the click to the listener. Dictionary, DataManager and ConfigStore come from Koin
 * and are resolved lazily on first use.
 */
package com.talsazo.hrd.ui.main.content.main.publicrequest.viewholder

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.data.DataManager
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

class PublicRequestProgressViewHolder(
        private val binding: VhSearchPublicLearningBinding
): RecyclerView.ViewHolder(binding.root), KoinComponent {

    companion object {

        fun from(parent: ViewGroup): PublicRequestProgressViewHolder {
            val inflater = LayoutInflater.from(parent.context)

            // attachToRoot is false because RecyclerView attaches the row view itself.
            val binding = VhSearchPublicLearningBinding.inflate(inflater, parent, false)

            return PublicRequestProgressViewHolder(binding)
        }
    }

    private val dict: Dictionary by inject()

    private val dataManager: DataManager by inject()

    private val pref: ConfigStore by inject()

    /**
     * content!! throws a NullPointerException when the transaction has no content, so callers must
     * only bind transactions that carry content.
     */
    fun bind(mTransaction: Transaction, clickListener: ClickListener) {
        // The content arrives untyped; round-trip it through JSON to get a PublicLearning
        val content = mTransaction.content!!
        val type = object : TypeToken<PublicLearning>() {}.type
        // JSONObject only accepts JSON objects, so content that serializes to an array or a
        // primitive makes this line throw.
        val jsonObject = JSONObject(Gson().toJson(content))
        val mPublicLearning: PublicLearning = Gson().fromJson(jsonObject.toString(), type)

        binding.apply {

            // For status 0 or -2 the label key comes from the nested progress. Any other status
            // uses the transaction's own label. A missing key becomes an empty string, which is
            // still passed to the dictionary lookup.
            val text = if (mTransaction.status == 0 || mTransaction.status == -2) {
                mPublicLearning.transaction?.progress?.status_label ?: ""
            } else {
                mPublicLearning.transaction?.status_label ?: ""
            }

            // With no image, the tinted icon layout and tvlabelItem1 carry the badge. Otherwise
            // the image layout and tvlabelItem2 do. The badge colour uses
            // mTransaction.progress?.status, defaulting to 0, rather than the value that chose the
            // label.
            if (mPublicLearning.image.isNullOrEmpty()) {
                layoutPublicLearningImage.visibility = View.GONE
                layoutPublicLearningIcon.visibility = View.VISIBLE
                layoutPublicLearningIcon.setBackgroundTintListExt(dataManager.contentPublicLearningColor)
                tvlabelItem1.setTextColorExt(R.color.f_ffffff)
                tvlabelItem1.text = dict.getDict(text)
                tvlabelItem1.setBackgroundColorExt(ProgressUtils.getColor(dataManager, mTransaction.progress?.status ?: 0))
                // White text is set first and overridden to dark grey only when the raw key is
                // "not_start". The key is compared, not the translated text.
                if (text == "not_start") {
                    tvlabelItem1.setTextColorExt(R.color.f_4e4e4e)
                }
            } else {
                layoutPublicLearningImage.visibility = View.VISIBLE
                layoutPublicLearningIcon.visibility = View.GONE
                imgPublicLearning.setImageCenterCrop(mPublicLearning.image)
                tvlabelItem2.setTextColorExt(R.color.f_ffffff)
                tvlabelItem2.text = dict.getDict(text)
                tvlabelItem2.setBackgroundColorExt(ProgressUtils.getColor(dataManager, mTransaction.progress?.status ?: 0))
                if (text == "not_start") {
                    tvlabelItem2.setTextColorExt(R.color.f_4e4e4e)
                }
            }

            tvName.text = mPublicLearning.name

            // The provider needs both the feature flag and a provider object. Otherwise a
            // non-empty source is shown with a fixed drawable. If neither exists, the text is GONE
            // while the image stays INVISIBLE and keeps its space.
            if (dataManager.providerIsEnabled && mPublicLearning.provider!=null) {
                tvContentProvider.visibility = View.VISIBLE
                imgContentProvider.visibility = View.VISIBLE
                tvContentProvider.text = String.format("%s", mPublicLearning.provider?.name)
                imgContentProvider.setImageCircle(mPublicLearning.provider?.image)
            } else {
                if(mPublicLearning.source !=null && mPublicLearning.source !!.isNotEmpty()) {
                    tvContentProvider.visibility = View.VISIBLE
                    imgContentProvider.visibility = View.VISIBLE
                    tvContentProvider.text = String.format("%s", mPublicLearning.source)
                    imgContentProvider.setImageCircle(R.drawable.hrd_doge)
                }else{
                    tvContentProvider.visibility = View.GONE
                    imgContentProvider.visibility = View.INVISIBLE
                }
            }

            // Color.parseColor throws IllegalArgumentException if the stored primary colour string
            // is not a valid colour.
            iconContentPeriod.setColorFilter(Color.parseColor(pref.globalColorPrimary))
            // The layout is made visible first because a recycled row may have hidden it earlier.
            layoutDate.visibility = View.VISIBLE
            // A non-zero duration_expire wins, shown as a day count. Otherwise, start without end
            // shows no_expiry, and any other date combination, including end only, is formatted as
            // a range. With no dates the row hides the period.
            if (mPublicLearning.duration_expire !=0) {
                tvContentPeriod.text = String.format("%s %s",
                    MessageFormatHelper.messageChoice(dict.getDict("days"), DateTimeUtils.convertDurationToDay(mPublicLearning.duration_expire)),
                    dict.getDict("of_learning_period"))
            }else if(!(mPublicLearning.datetime_start.isNullOrEmpty() && mPublicLearning.datetime_end.isNullOrEmpty())) {
                if (!mPublicLearning.datetime_start.isNullOrEmpty() && mPublicLearning.datetime_end.isNullOrEmpty()) {
                    tvContentPeriod.text = dict.getDict("no_expiry")
                } else {
                    tvContentPeriod.text = DateTimeUtils.setDateCard(
                        DateTimeUtils.isoDateTimeFormat(mPublicLearning.datetime_start),
                        DateTimeUtils.isoDateTimeFormat(mPublicLearning.datetime_end)
                    )
                }
            }else{
                layoutDate.visibility = View.GONE
            }


            // This follows the same status 0/-2 rule as the label and is captured at bind time for
            // the click callback.
            val value =
                if (mTransaction.status == 0 || mTransaction.status == -2) {
                    mPublicLearning.transaction?.progress?.status ?: 0
                } else {
                    mPublicLearning.transaction?.status ?: 0
                }

            itemView.setOnClickListener {
                // content_request is read when the item is clicked; a null value ignores the click.
                mTransaction.content_request?.let { clickListener.onPublicRequestItemClicked(mPublicLearning, it, value) }
            }
        }
    }

    /**
     * Receives the parsed learning, the content_request id and the status value computed in
     * bind().
     */
    interface ClickListener {
        fun onPublicRequestItemClicked(mPublicLearning: PublicLearning, contentRequest:Int, status:Int)
    }
}
