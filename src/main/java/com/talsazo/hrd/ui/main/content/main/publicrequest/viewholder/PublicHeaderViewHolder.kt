/*
 * Fills the header row of a public request with the content name, an optional code badge and an
 * optional content provider line. The companion factory inflates the layout, and the constructor's
 * init calls setView once, so the row reflects only the request it was built with. Labels come
 * from the Koin-injected Dictionary. The badge colour comes from
 * DataManager.contentPublicLearningColor.
 */
package com.talsazo.hrd.ui.main.content.main.publicrequest.viewholder

import dictionary.Dictionary
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.publicrequest.PublicRequest
import com.talsazo.hrd.databinding.VhPublicRequestHeaderBinding
import com.talsazo.hrd.extension.setColorStrokeGradientDrawableExt
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PublicHeaderViewHolder(
    private val binding: VhPublicRequestHeaderBinding,
    private val mPublicRequest: PublicRequest
) : RecyclerView.ViewHolder(binding.root), KoinComponent {

    val activity: Activity = itemView.context as Activity
    private val dict by inject<Dictionary>()
    private val dataManager by inject<DataManager>()

    init {
        setView()
    }

    fun setView() {
        // A null content or name leaves the title empty rather than showing "null".
        binding.tvName.text = "${mPublicRequest.content?.name ?: ""}"
        // Null or empty codes hide the badge; otherwise it reads, for example, "<id label> :
        // ABC1", with a 2-width stroke and text in the public learning colour.
        if (mPublicRequest.code.isNullOrEmpty()) {
            binding.tvId.visibility = View.GONE
        } else {
            binding.tvId.text = String.format("%s : %s", dict.getDict("id"), mPublicRequest.code)
            binding.tvId.setTextColorExt(dataManager.contentPublicLearningColor)
            binding.tvId.setColorStrokeGradientDrawableExt(
                2,
                dataManager.contentPublicLearningColor
            )
        }
        binding.tvContentProvider.text = String.format("%s : ", dict.getDict("content_provider"))

        // The provider row is hidden when the source is null or empty; its label text is still set
        // above.
        if (mPublicRequest.content?.source.isNullOrEmpty()) {
            binding.layoutContentProvider.visibility = View.GONE
        } else {
            binding.layoutContentProvider.visibility = View.VISIBLE
            binding.tvContentProviderName.text = mPublicRequest.content?.source
        }
    }

    companion object {
        fun from(
            parent: ViewGroup,
            mPublicRequest: PublicRequest
        ): PublicHeaderViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // Inflated with attachToParent false because the RecyclerView attaches the row itself.
            val binding = VhPublicRequestHeaderBinding.inflate(inflater, parent, false)
            return PublicHeaderViewHolder(binding, mPublicRequest)
        }
    }
}
