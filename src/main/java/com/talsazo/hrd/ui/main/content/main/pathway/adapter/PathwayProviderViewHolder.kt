/*
 * Shows one content provider as a list row: its image, name, a label, and a bordered "see more"
 * button tinted with the configured primary colour. The adapter creates each row through from and
 * then calls bind for each position. A tap on the button passes the bound provider back through
 * the callback given at creation.
 */
package com.talsazo.hrd.ui.main.content.main.pathway.adapter

import dictionary.Dictionary
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import com.talsazo.core.utils.extension.setOnDelayClickable
import com.talsazo.hrd.data.model.response.success.provider.ContentProvider
import com.talsazo.hrd.databinding.VhPathwayProviderBinding
import com.talsazo.hrd.extension.setImageFitCenter
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PathwayProviderViewHolder(private val binding: VhPathwayProviderBinding, private val onSelectedProvider: (result: ContentProvider) -> Unit) : RecyclerView.ViewHolder(binding.root), KoinComponent {
    /**
     * Koin resolves both dependencies lazily, on their first use inside bind.
     */
    private val dict: Dictionary by inject()
    private val pref: ConfigStore by inject()

    fun bind(data: ContentProvider) {
        binding.tvContentProvider.text = dict.getDict("provider")
        binding.imgProvider.setImageFitCenter(data.image)
        binding.tvProviderName.text = data.name

        // Color.parseColor throws IllegalArgumentException if the configured primary colour is not
        // a parsable colour string, and the string is parsed again for the text colour.
        binding.btnSeeMore.strokeColor = ColorStateList.valueOf(Color.parseColor(pref.globalColorPrimary))
        binding.btnSeeMore.strokeWidth = 1
        binding.btnSeeMore.backgroundTintList = ColorStateList.valueOf(Color.WHITE)
        binding.btnSeeMore.setTextColor(Color.parseColor(pref.globalColorPrimary))
        binding.btnSeeMore.text = dict.getDict("see_more")

        // The click handler is set on every bind, so the callback receives the item shown now
        // rather than one from an earlier use of this recycled holder.
        binding.btnSeeMore.setOnDelayClickable{ onSelectedProvider.invoke(data) }
    }

    companion object {
        fun from(parent: ViewGroup, onSelectedProvider: (result: ContentProvider) -> Unit): PathwayProviderViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val view = VhPathwayProviderBinding.inflate(inflater, parent, false)
            // The view is inflated with attachToRoot false because RecyclerView attaches item
            // views itself, while the parent still supplies layout parameters.
            return PathwayProviderViewHolder(view, onSelectedProvider)
        }
    }
}
