/*
 * Lists MeExtensionModel rows, each showing a tinted icon, a title and a description. A tap on a
 * row calls onClickExtension, which does nothing until setOnClickExtension replaces it. That
 * setter returns the adapter so it can be chained at construction. The holders are inner classes,
 * so each tap reads whatever callback the adapter holds at that moment. Each holder gets
 * ConfigStore from Koin to read the primary color.
 */
package com.talsazo.hrd.ui.main.menu.profile5.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import com.talsazo.hrd.data.model.ui.extension.MeExtensionModel
import com.talsazo.hrd.databinding.VhProfileExtensionBinding
import com.talsazo.hrd.util.ColorsUtils
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ExtensionAdapter :
    ListAdapter<MeExtensionModel, ExtensionAdapter.ExtensionViewHolder>(DiffCallBack()) {


    /**
     * Defaults to a no-op, so taps before a callback is set are ignored.
     */
    var onClickExtension: (item: MeExtensionModel) -> Unit = { }

    override fun onBindViewHolder(holder: ExtensionViewHolder, position: Int) =
        holder.bind(getItem(position))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExtensionViewHolder {
        val binding =
            VhProfileExtensionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ExtensionViewHolder(binding)
    }

    /**
     * Returns this so the call can be chained onto the constructor.
     */
    fun setOnClickExtension(action: (item: MeExtensionModel) -> Unit): ExtensionAdapter {
        this.onClickExtension = action
        return this
    }

    inner class ExtensionViewHolder(val binding: VhProfileExtensionBinding) :
        RecyclerView.ViewHolder(binding.root), KoinComponent {

        /**
         * Koin's inject is lazy, so each holder resolves ConfigStore on its first bind.
         */
        val pref by inject<ConfigStore>()

        fun bind(item: MeExtensionModel) {
            binding.apply {

                // The icon drawable is built from the item's icon together with white and the
                // configured primary color.
                imgLogo.setImageDrawable(
                    ColorsUtils.set2ColorDrawable(
                        root.context,
                        item.icon,
                        "#FFFFFF",
                        pref.globalColorPrimary
                    )
                )
                tvTitle.text = item.title
                tvDesc.text = item.desc
                // The listener is set again on every bind and captures the current item, so a
                // recycled row reports the item it now shows.
                root.setOnClickListener {
                    onClickExtension.invoke(item)
                }
            }
        }
    }

    /**
     * Both callbacks use equals, so any field change is treated as a new item.
     */
    private class DiffCallBack : DiffUtil.ItemCallback<MeExtensionModel>() {
        override fun areItemsTheSame(oldItem: MeExtensionModel, newItem: MeExtensionModel): Boolean =
            newItem == oldItem

        override fun areContentsTheSame(
            oldItem: MeExtensionModel,
            newItem: MeExtensionModel
        ): Boolean =
            oldItem == newItem
    }


}
