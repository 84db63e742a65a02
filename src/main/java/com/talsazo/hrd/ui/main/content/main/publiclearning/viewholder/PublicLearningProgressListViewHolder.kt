/*
 * Renders one transaction of a public learning item as a card in a RecyclerView list. bind turns
 * the transaction's untyped content into a PublicLearning. It then fills in the image, the type
 * and category labels, the name, the provider row and the progress bar, and registers a click that
 * passes the parsed item and the transaction's progress to a ClickListener. Translated labels come
 * from a Dictionary, and progress styling goes through ProgressUtils with a DataManager; Koin
 * injects both lazily on first use. Instances are made with from, and bind may run again on the
 * same holder as rows are recycled.
 */
package com.talsazo.hrd.ui.main.content.main.publiclearning.viewholder

import dictionary.Dictionary
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.R
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseProgress
import com.talsazo.hrd.data.model.response.success.publiclearning.PublicLearning
import com.talsazo.hrd.data.model.response.success.transaction.Transaction
import com.talsazo.hrd.databinding.VhCardNewListFullProgressBinding
import com.talsazo.hrd.extension.setImageCenterCrop
import com.talsazo.hrd.extension.setImageDrawableExt
import com.talsazo.hrd.extension.setImageFitCenter
import com.talsazo.hrd.util.LabelUtils
import com.talsazo.hrd.util.ProgressUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlin.math.roundToInt
import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PublicLearningProgressListViewHolder(private val binding: VhCardNewListFullProgressBinding) : RecyclerView.ViewHolder(binding.root), KoinComponent {

    /**
     * The list's owner implements this; it receives the PublicLearning parsed in bind, not the raw
     * Transaction.
     */
    interface ClickListener {
        fun onPublicLearningItemClicked(mPublicLearning: PublicLearning, progress: BaseProgress?)
    }
    /**
     * Used only as an argument to ProgressUtils.setProgressBar.
     */
    private val dataManager : DataManager by inject()

    private val dict : Dictionary by inject()

    companion object {
        // Inflates with attachToRoot false because the RecyclerView adds the item view itself.
        fun from(parent: ViewGroup): PublicLearningProgressListViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = VhCardNewListFullProgressBinding.inflate(inflater, parent, false)
            return PublicLearningProgressListViewHolder(binding)
        }
    }

    /**
     * Requires mTransaction.content to be non-null; the click handler passes
     * mTransaction.progress, null when the transaction has none.
     */
    fun bind(mTransaction: Transaction, clickListener: ClickListener) {
        // The transaction content is untyped, so it is serialized back to JSON and parsed as PublicLearning
        val data = Gson().fromJson<PublicLearning>(
            JSONObject(Gson().toJson(mTransaction.content!!)).toString(),
            object : TypeToken<PublicLearning>() {}.type
        )
        binding.apply {
            layoutType.apply {
                imgItem.setImageCenterCrop(data.image)

                icTypeLayoutType.setImageDrawableExt(R.drawable.ic_label_public_learning)
                // A null or blank category name hides the category label. Both branches set the
                // type text, and the !! throws if content_type or its code is null.
                if(data.category?.name.isNullOrBlank()){
                    tvTypeLayoutType.text = dict.getDict(data.content_type?.code!!)
                    tvCategoryLayoutType.visibility = View.GONE
                } else {
                    tvTypeLayoutType.text = dict.getDict(data.content_type?.code!!)
                    tvCategoryLayoutType.visibility = View.VISIBLE
                    tvCategoryLayoutType.text = LabelUtils().formatCategoryName(data.category?.name)
                }
            }
            tvName.text = data.name

            layoutTime.apply {
                // Each branch sets visibility explicitly, so a recycled row does not keep the
                // provider row shown or hidden from the previous item.
                if(data.provider != null){
                    root.visibility = View.VISIBLE
                    icInfoLayoutInfo.visibility = View.GONE
                    imgProviderLayoutInfo.visibility = View.VISIBLE
                    imgProvidercard.visibility = View.VISIBLE
                    imgProviderLayoutInfo.setImageFitCenter(data.provider?.image)
                    tvInfoLayoutInfo.text = data.provider?.name
                }
                else{
                    root.visibility = View.GONE
                }

            }
            layoutProgress.apply {
                if(mTransaction.progress != null){
                    root.visibility = View.VISIBLE

                    // A transaction status of -2 overrides the progress's own status; otherwise
                    // progress.status is used, defaulting to 0. The percent is rounded, so 42.6
                    // becomes 43, and a null percent gives 0.
                    if (mTransaction.status != null && mTransaction.status == -2) {
                        ProgressUtils.setProgressBar(
                            progressBarLayoutProgress,
                            dataManager,
                            tvProgressLayoutProgress,
                            tvPercentLayoutProgress,
                            mTransaction.status?:-2,
                            (mTransaction.progress?.percent ?: 0f).roundToInt(),
                            dict.getDict(mTransaction.progress?.status_label ?: "")
                        )
                    } else {
                        ProgressUtils.setProgressBar(
                            progressBarLayoutProgress,
                            dataManager,
                            tvProgressLayoutProgress,
                            tvPercentLayoutProgress,
                            mTransaction.progress?.status ?: 0,
                            (mTransaction.progress?.percent ?: 0f).roundToInt(),
                            dict.getDict(mTransaction.progress?.status_label ?: "")
                        )
                    }
                }
                else{
                    // Without transaction progress the bar is still shown, at 0 percent. It uses
                    // the status and label from the item's own transaction field, with status 0
                    // when that field is absent.
                    root.visibility = View.VISIBLE
                    ProgressUtils.setProgressBar(
                        progressBarLayoutProgress,
                        dataManager,
                        tvProgressLayoutProgress,
                        tvPercentLayoutProgress,
                        data.transaction?.status ?: 0,
                        (0f).roundToInt(),
                        dict.getDict(data.transaction?.status_label ?: "")
                    )
                }

            }


        }

        // Setting the listener replaces the one from a previous bind, so a click reports this
        // bind's data and progress.
        itemView.setOnClickListener {
            clickListener.onPublicLearningItemClicked(data, mTransaction.progress)
        }
    }
}
