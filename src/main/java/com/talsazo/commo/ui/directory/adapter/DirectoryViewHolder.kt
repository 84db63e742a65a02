/*
 * Fills one directory row with a person's name, phone, position and profile picture. A tap on the
 * row reports that person's data through the callback.
 */
package com.talsazo.commo.ui.directory.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.commo.R
import com.talsazo.commo.databinding.VhPeopleDirectoryBinding
import com.talsazo.core.model.ui.ResultModel
import com.talsazo.core.utils.extension.setImageWithUrl
import com.talsazo.core.utils.extension.showFormatPhone

class DirectoryViewHolder(private val binding: VhPeopleDirectoryBinding, private val onItemSelected: (ResultModel) -> Unit) : RecyclerView.ViewHolder(binding.root) {

    fun bind(data: ResultModel): Unit = with(binding) {
        // The listener is set again on every bind because a recycled holder would otherwise report
        // the person it showed before.
        itemView.setOnClickListener { onItemSelected.invoke(data) }

        tvName.text = data.name.ifEmpty { "-" }
        // An empty phone or a literal "-" is shown as "-" without formatting, and any other value
        // goes through showFormatPhone.
        tvPhone.text = if (data.phone.isEmpty() || data.phone == "-") "-" else data.phone.showFormatPhone()
        tvPosition.text = data.position.ifEmpty { "-" }

        // The same placeholder drawable is passed for both fallback arguments of setImageWithUrl.
        imgProfile.setImageWithUrl(data.image, data.key, R.drawable.thumb_user, R.drawable.thumb_user)
    }

    companion object {
        fun from(parent: ViewGroup, onItemSelected: (ResultModel) -> Unit): DirectoryViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = VhPeopleDirectoryBinding.inflate(layoutInflater, parent, false)
            return DirectoryViewHolder(binding, onItemSelected)
        }
    }
}
