/*
 * Binds one sub-menu entry to a row: icon, title, optional description, grey background tint and
 * blue title. A delayed-click handler passes the bound entry to the listener. The from factory
 * inflates the layout against the parent without attaching it, leaving attachment to the
 * RecyclerView.
 */
package com.talsazo.hrd.ui.main.menu.profile5.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.utils.extension.setOnDelayClickable
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.databinding.VhProfile5SubMenuBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt

class SubMenuViewHolder(
    private val binding: VhProfile5SubMenuBinding,
    private val listener: (Profile5Model.SubMenu) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(data: Profile5Model.SubMenu) {
        with(binding) {
            root.setBackgroundTintListExt(R.color.grey_100)
            img.setImageResource(data.icon)
            tvTitle.text = data.title
            tvDesc.text = data.desc
            // An empty description hides the view, so it takes no space and the title stands
            // alone.
            tvDesc.isVisible = data.desc.isNotEmpty()
            tvTitle.setTextColorExt(R.color.blue_500)

            // The handler is replaced on every bind, so a recycled row always reports the entry it
            // currently shows.
            itemView.setOnDelayClickable {
                listener.invoke(data)
            }
        }
    }

    companion object {
        fun from(parent: ViewGroup, listener: (Profile5Model.SubMenu) -> Unit): SubMenuViewHolder {
            return SubMenuViewHolder(
                VhProfile5SubMenuBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                listener
            )
        }
    }
}
