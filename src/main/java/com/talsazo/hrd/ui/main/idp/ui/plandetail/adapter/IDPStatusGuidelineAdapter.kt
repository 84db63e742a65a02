/*
 * Shows each string key in the list as a tinted button labelled with the key's dictionary lookup.
 * setView inflates one button layout per holder, bindView hands the item at that position to the
 * holder, and bind sets the text, tint and click handling. Every button calls the same no-argument
 * callback, so the caller cannot tell which key was tapped.
 */
package com.talsazo.hrd.ui.main.idp.ui.plandetail.adapter

import app.config.ConfigStore
import app.config.SemanticColor
import dictionary.Dictionary
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.base.BaseListAdapter
import com.talsazo.core.utils.extension.setOnClickWithDebounce
import com.talsazo.hrd.databinding.VhIdpStatusGuidelineButtonBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import app.content.ColorShade
import com.talsazo.hrd.util.ColorsUtils

class IDPStatusGuidelineAdapter(
    private val pref: ConfigStore,
    private val dict:Dictionary,
    private val onStatusGuidelineClicked : () -> Unit,
) : BaseListAdapter<String>(DiffCallBack()) {
    override fun bindView(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is IdpStatusGuidelineViewHolder) {
            val item = getItem(position)
            holder.bind(item)
        }
    }

    override fun setView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = VhIdpStatusGuidelineButtonBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return IdpStatusGuidelineViewHolder(bindingView = binding)
    }

    inner class IdpStatusGuidelineViewHolder(
        private val bindingView: VhIdpStatusGuidelineButtonBinding
    ) : RecyclerView.ViewHolder(bindingView.root) {
        fun bind(title: String) {
            with(bindingView) {
                btnStatusGuideline.text = dict.getDict(title)
                // Every item gets the same tint: the blue semantic color from ConfigStore, turned
                // by ColorsUtils into the hex string for shade 500.
                btnStatusGuideline.setBackgroundTintListExt(
                    ColorsUtils.getColorConfigHexString(
                        pref.getSemanticColor(SemanticColor.BLUE),ColorShade.SHADE_500
                    )
                )
                btnStatusGuideline.setOnClickWithDebounce {
                    onStatusGuidelineClicked()
                }
            }
        }
    }


    /**
     * Keys are plain strings compared by equality for both identity and content, so equal keys
     * count as one unchanged item, and a changed key is handled as a removal plus an insertion.
     */
    private class DiffCallBack : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
            return newItem == oldItem
        }

        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }
    }
}
