/*
 * Renders one transaction whose content is an onboard item as a course-progress card. Each bind
 * converts the untyped content into an Onboard, then fills the thumbnail, type badge, name, expiry
 * line and progress bar, and hands the parsed Onboard to the click listener. DataManager,
 * ConfigStore and Dictionary are injected lazily through Koin on first use. Holders are created
 * with from(parent) and then bound once per row they show.
 */
package com.talsazo.hrd.ui.main.content.main.onboard.viewholder

import dictionary.Dictionary
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.onboard.Onboard
import com.talsazo.hrd.data.model.response.success.transaction.Transaction
import com.talsazo.hrd.databinding.ViewCardCourseProgressFullBinding
import com.talsazo.hrd.extension.setBackgroundColorGradientDrawableExt
import com.talsazo.hrd.extension.setImageCenterCrop
import com.talsazo.hrd.helper.ProgressStatus
import com.talsazo.hrd.util.DateTimeUtils
import com.talsazo.hrd.util.TransactionUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlin.math.roundToInt
import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class OnboardProgressViewHolder(private val binding: ViewCardCourseProgressFullBinding) : RecyclerView.ViewHolder(binding.root),
    KoinComponent {

    private val dataManager: DataManager by inject()
    private val pref: ConfigStore by inject()
    private val dict: Dictionary by inject()

    companion object {
        fun from(parent: ViewGroup): OnboardProgressViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            // Inflated without attaching to the parent, because RecyclerView adds the item view
            // itself.
            val binding = ViewCardCourseProgressFullBinding.inflate(layoutInflater, parent, false)
            return OnboardProgressViewHolder(binding)
        }
    }

    fun bind(mTransaction: Transaction, clickListener: ClickListener) {
        // map the untyped content onto Onboard by round-tripping it through JSON
        val content = mTransaction.content!!
        val gson = Gson()
        val type = object : TypeToken<Onboard>() {}.type
        // JSONObject throws JSONException if the serialized content is not a JSON object, for
        // example a list or a plain string.
        val mOnboard: Onboard = gson.fromJson(JSONObject(Gson().toJson(content)).toString(), type)

        //set thumbnail
        binding.imgItem.setImageCenterCrop(mOnboard.image)

        //set type badge
        mTransaction.method_label?.let {
            val transactionLabel = TransactionUtils().getTransactionLabel(itemView.context, dataManager, it)
            binding.tvType.text = transactionLabel.label
            binding.tvType.setBackgroundColorGradientDrawableExt(transactionLabel.color)
        }

        // Visibility is set in both branches because holders are reused, so a badge hidden for one
        // row must be shown again for the next.
        if (mTransaction.method_label == null){
            binding.tvType.visibility = View.GONE
        } else {
            binding.tvType.visibility = View.VISIBLE
        }

        binding.tvName.text = mOnboard.name

        // Color.parseColor throws IllegalArgumentException when the configured primary color is
        // not a valid color string.
        binding.iconDate.setColorFilter(
            Color.parseColor(
                pref.globalColorPrimary
            )
        )

        // A missing end time shows the no-expiry text; otherwise the text is the expired-on label,
        // a space, then the converted date.
        if (mTransaction.datetime_end == null) {
            binding.tvDate.text = dict.getDict("no_expiry")
        } else {
            val expired_on: String = dict.getDict("expired_on")
            val lastExpired = DateTimeUtils.isoDateTimeFormat(mTransaction.datetime_end)
            val resultExpire = String.format(
                "%s %s",
                expired_on,
                DateTimeUtils.convertDateFormatToDate(lastExpired)
            )
            binding.tvDate.text = resultExpire
        }
        // When progress exists, its complete count, total count and percent must all be non-null
        // or the !! throws; a percent of 66.6 is shown as 67.
        if (mTransaction.progress != null) {
            ProgressStatus(
                itemView.context,
                dataManager,
                mTransaction.progress!!,
                mTransaction.progress!!.count_material_complete!!,
                mTransaction.progress!!.count_material!!,
                mTransaction.progress!!.percent!!.roundToInt()
            ).setProgressBar(binding.tvProgress, binding.tvPercent, binding.progressBar)
            binding.layoutProgress.visibility = View.VISIBLE
        } else {
            // INVISIBLE keeps the progress area's space in the layout, unlike GONE.
            binding.layoutProgress.visibility = View.INVISIBLE
        }

        // The listener is replaced on every bind, so a click reports the Onboard of the row
        // currently shown.
        itemView.setOnClickListener { clickListener.onOnboardItemClicked(mOnboard) }
    }

    interface ClickListener {
        fun onOnboardItemClicked(mOnboard: Onboard)
    }
}
