/*
 * Shows one color swatch and reports its color code when tapped; from() inflates the swatch layout
 * and ties it to the adapter's callback.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.article.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.hrd.data.model.ui.ColorModel
import com.talsazo.hrd.databinding.VhColorBinding

class ColorViewHolder(
    private val binding: VhColorBinding,
    private val onItemSelected: (String) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(data: ColorModel) {
        // The same clCode string paints the button and is handed back on click, so it must be a
        // value setBackgroundColorExt accepts.
        binding.btnColor.setBackgroundColorExt(data.clCode)

        // The listener is replaced on every bind, so a recycled row reports the color of the item
        // it now shows, not an earlier one.
        itemView.setOnClickListener {
            onItemSelected(data.clCode)
        }
    }

    companion object {
        fun from(parent: ViewGroup, onItemSelected: (String) -> Unit): ColorViewHolder {
            val binding = VhColorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ColorViewHolder(binding, onItemSelected)
        }
    }
}
