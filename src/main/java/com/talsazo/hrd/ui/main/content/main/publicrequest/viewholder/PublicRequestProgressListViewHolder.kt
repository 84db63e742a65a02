/*
 * Renders one Transaction as a public-request card with a status chip, image, type and category
 * labels, a provider row and a progress bar. bind first turns the transaction's untyped content
 * into a PublicLearning, then fills each sub-layout from it. Theme colors come from DataManager
 * and display text from Dictionary, both injected through Koin when first used. Instances are
 * created through from, and clicks are reported through ClickListener.
 */
package com.talsazo.hrd.ui.main.content.main.publicrequest.viewholder

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.publiclearning.PublicLearning
import com.talsazo.hrd.data.model.response.success.transaction.Transaction
import com.talsazo.hrd.databinding.VhCardNewListFullProgressBinding
import com.talsazo.hrd.extension.setImageCenterCrop
import com.talsazo.hrd.extension.setImageDrawableExt
import com.talsazo.hrd.util.LabelUtils
import com.talsazo.hrd.util.MaterialUtils
import com.talsazo.hrd.util.ProgressUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import dictionary.Dictionary

class PublicRequestProgressListViewHolder(private val binding: VhCardNewListFullProgressBinding) :
    RecyclerView.ViewHolder(binding.root), KoinComponent {

    private val dataManager : DataManager by inject()
    private val dict : Dictionary by inject()

    /**
     * The content is force-unwrapped, so a Transaction with null content throws a
     * NullPointerException before any view is touched.
     */
    fun bind(mTransaction: Transaction, clickListener: ClickListener): Unit = with(binding) {
        // Round-trip the untyped content through JSON to map it onto PublicLearning
        val mPublicLearning: PublicLearning = Gson().fromJson(
            JSONObject(Gson().toJson(mTransaction.content!!)).toString(),
            object : TypeToken<PublicLearning>() {}.type
        )
        tvStatus.apply {
            when{
                // A null or empty label hides the status view instead of styling it.
                !mPublicLearning.label.isNullOrEmpty() ->{
                    MaterialUtils.setTextViewStatus(itemView.context,dataManager,this,mPublicLearning.label)
                }
                else ->{
                    this.visibility = View.GONE
                }
            }
        }

        itemView.apply {
            //imgItem
            imgItem.apply {
                setImageCenterCrop(mPublicLearning.image)
            }
            //layoutType
            layoutType.apply {
                icTypeLayoutType.setImageDrawableExt(com.talsazo.hrd.R.drawable.ic_book)
                // The icon tint and the type text share the configured color, and Color.parseColor
                // throws IllegalArgumentException if that string is not a parseable color.
                icTypeLayoutType.setColorFilter(Color.parseColor(dataManager.getContentPublicLearningColor()))
                tvTypeLayoutType.setTextColorExt(dataManager.getContentPublicLearningColor())
                // Both branches set the same type text; only the category view differs, and a null
                // or blank category name hides it.
                if (mPublicLearning.category?.name.isNullOrBlank()){
                    tvTypeLayoutType.text = dict.getDict("public_request")
                    tvCategoryLayoutType.visibility = View.GONE
                }else{
                    tvTypeLayoutType.text = dict.getDict("public_request")
                    tvCategoryLayoutType.apply {
                        visibility = View.VISIBLE
                        text = LabelUtils().formatCategoryName(mPublicLearning.category?.name)
                    }
                }
            }
            //tvName
            binding.tvName.text = mPublicLearning.name
            //layoutTime
            layoutTime.apply {
                // With no provider the whole info row is hidden; otherwise its image and name are
                // filled from the provider.
                if (mPublicLearning.provider != null){
                    root.visibility = View.VISIBLE
                    mPublicLearning.provider.apply {
                        icInfoLayoutInfo.setImageCenterCrop(this.image)
                        tvInfoLayoutInfo.text = this.name
                    }
                }else{
                    root.visibility = View.GONE
                }
            }
            //progress
            val status = when (mTransaction.status) {
                0, -2 -> {
                    mPublicLearning.transaction?.progress?.status ?: 0
                }
                else -> mPublicLearning.transaction?.status ?: 0
            }
            // Follows the same branching as status, defaulting to an empty string, and the result
            // is used as a Dictionary key below.
            val statusLabel = when (mTransaction.status) {
                0, -2 -> {
                    mPublicLearning.transaction?.progress?.status_label ?: ""
                }
                else -> mPublicLearning.transaction?.status_label ?: ""
            }


            layoutProgress.apply {
                root.visibility = View.VISIBLE
                // The bar color is derived from the computed status, and the label is the
                // translated status text.
                ProgressUtils.setPublicRequestBarProgressBar(
                    progressBarLayoutProgress,
                    tvProgressLayoutProgress,
                    tvPercentLayoutProgress,
                    ProgressUtils.getColor(dataManager,status),
                    0,
                    dict.getDict(statusLabel)
                )
            }
            // The listener receives the computed status and content_request, which falls back to 0
            // when null.
            setOnClickListener { clickListener.onPublicRequestItemClicked(mPublicLearning,mTransaction.content_request ?: 0,status) }
        }
    }



    /**
     * Implemented by the adapter's host to react when a card is tapped.
     */
    interface ClickListener {
        fun onPublicRequestItemClicked(mPublicLearning: PublicLearning, contentRequest : Int, status : Int)
    }

    companion object {
        fun from(parent: ViewGroup): PublicRequestProgressListViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            // attachToRoot is false because RecyclerView attaches item views itself.
            val binding = VhCardNewListFullProgressBinding.inflate(layoutInflater, parent, false)
            return PublicRequestProgressListViewHolder(binding)
        }
    }
}
