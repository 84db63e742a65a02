/*
 * Binds one Transaction to a full-width class card in a RecyclerView list, with a progress bar.
 * bind first rebuilds the transaction's content as a Classes object by sending it through Gson. It
 * then fills the image, the type and category labels, the title and subtitle, the date badge and
 * the progress bar, and wires the row click to a ClickListener. DataManager, Dictionary and
 * ConfigStore come from Koin and supply colors and translated text. Holders are created through
 * from, and bind runs again each time a holder is reused.
 */
package com.talsazo.hrd.ui.main.content.main.classes.viewholder

import dictionary.Dictionary
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.classes.Classes
import com.talsazo.hrd.data.model.response.success.transaction.Transaction
import com.talsazo.hrd.databinding.VhCardNewListFullProgressBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.extension.setImageCenterCrop
import com.talsazo.hrd.extension.setImageDrawableExt
import com.talsazo.hrd.util.DateTimeUtils
import com.talsazo.hrd.util.LabelUtils
import com.talsazo.hrd.util.ProgressUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlin.math.roundToInt
import org.json.JSONException
import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ClassesProgressListViewHolder(
    private val binding: VhCardNewListFullProgressBinding
) : RecyclerView.ViewHolder(binding.root), KoinComponent {

    /**
     * Resolved lazily by Koin on first use. It gives the event color for the type icon and text,
     * and it is passed on to ProgressUtils.
     */
    private val dataManager: DataManager by inject()
    private val dict: Dictionary by inject()
    private val pref: ConfigStore by inject()

    /**
     * Needs mTransaction.content to be non-null, or the !! throws NullPointerException. Also
     * throws JSONException when the serialized content is not a JSON object, because JSONObject
     * only accepts an object at the top level.
     */
    @Throws(JSONException::class)
    fun bind(mTransaction: Transaction, clickListener: ClickListener){
        // Convert the raw transaction content into Classes via a JSON round trip
        val content = mTransaction.content!!
        val gson = Gson()
        val type = object : TypeToken<Classes>() {}.type
        // The JSONObject step rejects content that does not serialize to a JSON object before Gson
        // parses it back as Classes with the TypeToken type.
        val json = JSONObject(Gson().toJson(content)).toString()
        val mClasses: Classes = gson.fromJson(json, type)

        // Built only from the class start time, and then used by both date blocks below, including
        // the block that checks the transaction's own start time.
        val date = DateTimeUtils.isoDateTimeFormat(mClasses.datetime_start)

        binding.apply {
            //Image
            imgItem.setImageCenterCrop(mClasses.image)

            //Label
            layoutType.icTypeLayoutType.setImageDrawableExt(R.drawable.ic_round_library_books_24)
            layoutType.icTypeLayoutType.setColorFilter(Color.parseColor(dataManager.getContentEventColor()))
            layoutType.tvTypeLayoutType.setTextColorExt(dataManager.getContentEventColor())

            // In the blank case only the category text is cleared; its visibility is left as it
            // was.
            if (mClasses.category?.name.isNullOrBlank()) {
                // A missing content_type or code falls back to an empty code.
                layoutType.tvTypeLayoutType.text = dict.getDict(mClasses.content_type?.code ?: "")
                layoutType.tvCategoryLayoutType.text = ""
            } else {
                layoutType.tvTypeLayoutType.text = dict.getDict(mClasses.content_type?.code ?: "")

                layoutType.tvCategoryLayoutType.visibility = View.VISIBLE
                layoutType.tvCategoryLayoutType.text = LabelUtils().formatCategoryName(mClasses.category?.name)
            }

            //Title
            tvName.text = mClasses.event_program?.name ?: mClasses.name

            //Label Type Training
            if (!mClasses.event_program?.name.isNullOrEmpty()) {
                // When a program name exists it becomes the title, and the class name moves to the
                // info line, with its icon hidden.
                layoutTime.icInfoLayoutInfo.visibility = View.GONE
                layoutTime.tvInfoLayoutInfo.apply {
                    visibility = View.VISIBLE
                    text = mClasses.name
                }
            }else {
                layoutTime.icInfoLayoutInfo.visibility = View.GONE
                layoutTime.tvInfoLayoutInfo.visibility = View.GONE
            }

            //Label Date
            layoutDate.root.visibility = View.GONE
            // The transaction start time only decides whether the badge is shown. The day and
            // month shown still come from the class start time held in date.
            if (!mTransaction.datetime_start.isNullOrEmpty()) {
                layoutDate.root.visibility = View.VISIBLE
                layoutDate.tvDateLayoutDate.text = DateTimeUtils.convertDateFormatToDay(date)
                layoutDate.tvMonthLayoutDate.text = DateTimeUtils.convertDateFormatToMonth(date)
                layoutDate.root.setBackgroundTintListExt(pref.getGlobalColorPrimary())
            }

            //Label Date from the class
            if (!mClasses.datetime_start.isNullOrEmpty()) {
                layoutDate.root.visibility = View.VISIBLE
                layoutDate.tvDateLayoutDate.text = DateTimeUtils.convertDateFormatToDay(date)
                layoutDate.tvMonthLayoutDate.text = DateTimeUtils.convertDateFormatToMonth(date)
                layoutDate.root.setBackgroundTintListExt(pref.getGlobalColorPrimary())
            }

            //Progress
            if (mTransaction.progress != null) {
                layoutProgress.root.visibility = View.VISIBLE
                // For status -2 the transaction's own status is passed. In every other case
                // progress.status is used, or 0 when it is null. A percent of 66.6 rounds to 67.
                if (mTransaction.status is Int && mTransaction.status == -2) {
                    ProgressUtils.setProgressBar(
                        layoutProgress.progressBarLayoutProgress,
                        dataManager,
                        layoutProgress.tvProgressLayoutProgress,
                        layoutProgress.tvPercentLayoutProgress,
                        mTransaction.status as Int,
                        (mTransaction.progress?.percent ?: 0f).roundToInt(),
                        dict.getDict(mTransaction.progress?.status_label ?: "")
                    )
                } else {
                    ProgressUtils.setProgressBar(
                        layoutProgress.progressBarLayoutProgress,
                        dataManager,
                        layoutProgress.tvProgressLayoutProgress,
                        layoutProgress.tvPercentLayoutProgress,
                        mTransaction.progress?.status ?: 0,
                        (mTransaction.progress?.percent ?: 0f).roundToInt(),
                        dict.getDict(mTransaction.progress?.status_label ?: "")
                    )
                }

            } else {
                // With no progress object the bar is still shown, at 0 percent, using the status
                // and label from the class's nested transaction, or 0 and an empty code when that
                // is missing.
                layoutProgress.root.visibility = View.VISIBLE
                ProgressUtils.setProgressBar(
                    layoutProgress.progressBarLayoutProgress,
                    dataManager,
                    layoutProgress.tvProgressLayoutProgress,
                    layoutProgress.tvPercentLayoutProgress,
                    mClasses.transaction?.status ?: 0,
                    (0f).roundToInt(),
                    dict.getDict(mClasses.transaction?.status_label ?: "")
                )
            }
        }

        //onclick
        binding.root.setOnClickListener {
            // The listener receives the parsed Classes, not the original Transaction.
            clickListener.onClassesItemClicked(mClasses)
        }
    }

    /**
     * Implemented by whoever builds the list, to handle a tap on a card.
     */
    interface ClickListener {
        fun onClassesItemClicked(mClasses: Classes)
    }

    companion object {
        /**
         * Inflates with attachToParent false, because RecyclerView attaches the item view itself.
         */
        fun from(parent: ViewGroup): ClassesProgressListViewHolder {
            return ClassesProgressListViewHolder(
                VhCardNewListFullProgressBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

}
