/*
 * Binds one Profile5Model.Menu row. bind sets the icon and title from the model, applies fixed
 * icon and title colors from resources, and forwards taps to the listener with the bound model.
 * from is the factory that MenuAdapter calls.
 */
package com.talsazo.hrd.ui.main.menu.profile5.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talsazo.core.utils.extension.setImageTintListResExt
import com.talsazo.core.utils.extension.setOnDelayClickable
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.databinding.VhProfile5MenuBinding

class MenuViewHolder(
    private val binding : VhProfile5MenuBinding,
    private val listener : (Profile5Model.Menu) -> Unit
) : RecyclerView.ViewHolder(binding.root){

    fun bind(data: Profile5Model.Menu){
        binding.apply {
            img.setImageResource(data.icon)
            img.setImageTintListResExt(R.color.icon_color)

            tvTitle.setText(data.title)
            tvTitle.setTextColorExt(R.color.profile5_menu_title_color)

            // Set on each bind so that a recycled holder passes its current model, not an earlier
            // one.
            itemView.setOnDelayClickable {
                listener.invoke(data)
            }
        }
    }

    companion object {
        fun from(
            parent : ViewGroup,
            listener : (Profile5Model.Menu) -> Unit
        ):MenuViewHolder{
            // attachToRoot is false because RecyclerView adds the row to the parent itself.
            val binding = VhProfile5MenuBinding.inflate(
                LayoutInflater.from(parent.context) , parent , false
            )

            return MenuViewHolder(binding , listener)
        }
    }
}
