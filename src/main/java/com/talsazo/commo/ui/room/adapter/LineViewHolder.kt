/*
 * Holds a single separator row with no data to bind. from inflates VhLineBinding without attaching
 * it to parent, leaving that to RecyclerView.
 */
package com.talsazo.commo.ui.room.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.commo.databinding.VhLineBinding
class LineViewHolder(private val binding: VhLineBinding): RecyclerView.ViewHolder(binding.root) {
    companion object {
        fun from(parent: ViewGroup): LineViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = VhLineBinding.inflate(layoutInflater, parent, false)
            return LineViewHolder(binding)
        }
    }
}
