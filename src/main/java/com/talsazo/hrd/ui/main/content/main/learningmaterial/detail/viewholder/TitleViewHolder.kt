/*
 * Fills the header of a learning material detail screen from a single `LearningMaterial` given at
 * construction. The work happens once in `init`: the image is loaded with a center crop, then the
 * HTML `content` is rendered in a WebView with JavaScript on, a larger default font and a
 * transparent background.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.data.model.response.success.learningmaterial.LearningMaterial
import com.talsazo.hrd.databinding.VhDetailTitleBinding
import com.talsazo.hrd.extension.setImageCenterCrop

class TitleViewHolder(private val binding: VhDetailTitleBinding,
                                          private val mLearningMaterial : LearningMaterial):RecyclerView.ViewHolder(binding.root) {

    init {
        setView()
    }

    companion object {
        fun from(parent: ViewGroup, mLearningMaterial: LearningMaterial): TitleViewHolder {
            val binding = VhDetailTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return TitleViewHolder(binding, mLearningMaterial)
        }
    }

    fun setView(){
        binding.imgTitle.setImageCenterCrop(mLearningMaterial.image)
        binding.webView.settings?.javaScriptEnabled = true
        binding.webView.settings.defaultFontSize =24
        binding.webView.setBackgroundColor(ContextCompat.getColor(itemView.context, android.R.color.transparent))
        // With null content the WebView is left empty. Otherwise the HTML is loaded as UTF-8 with
        // empty base and history URLs.
        mLearningMaterial.content?.let {
            binding.webView.loadDataWithBaseURL("", it, "text/html", "UTF-8", "");
        }
    }
}
