/*
 * Shows one learning material's HTML content in a WebView row of a RecyclerView. The companion
 * factory inflates the layout and builds the holder. The init block then runs setView once, so the
 * WebView is set up and loaded when the holder is built, not in a later bind step.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.data.model.response.success.learningmaterial.LearningMaterial
import com.talsazo.hrd.databinding.ViewWebviewBinding
import com.talsazo.hrd.extension.setWebviewOpenBrowser

class WebViewViewHolder(private val binding : ViewWebviewBinding,
                        private val mLearningMaterial: LearningMaterial,
                        private val textSizes: Int
                       ) : RecyclerView.ViewHolder(binding.root){
    init {
        setView()
    }

    fun setView() {
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.setWebviewOpenBrowser()
        // Only sizes from 8 to 32, ends included, are applied. A value such as 0 or 40 leaves the
        // WebView's own default font size in place.
        if(textSizes in 8..32) {
            binding.webView.settings.defaultFontSize = textSizes
        }
        // A transparent background lets whatever is behind the row show through around the HTML.
        binding.webView.setBackgroundColor(ContextCompat.getColor(itemView.context, android.R.color.transparent))
        (mLearningMaterial.content)?.let { it ->
            binding.webView.loadDataWithBaseURL("", "<style>img{display: inline;height: auto;max-width: 100%;}</style>"
                    + it, "text/html", "UTF-8", "")
        }
    }

    companion object {
        fun from(parent: ViewGroup, mLearningMaterial: LearningMaterial, textSizes: Int): WebViewViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            // attachToRoot is false because the RecyclerView attaches the item view itself.
            val binding = ViewWebviewBinding.inflate(layoutInflater, parent, false)
            return WebViewViewHolder(binding, mLearningMaterial, textSizes)
        }
    }

}
