package com.talsazo.commo.ui.create.members.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.commo.databinding.VhSectionAlphabetBinding
import com.talsazo.core.model.ui.PeopleModel

class MemberAlphabetViewHolder(private val binding: VhSectionAlphabetBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Header rows reuse the person's name field as the section label; a null name clears the text.
     */
    fun bind(item: PeopleModel) = binding.run {
        tvAlphabet.text = item.name
    }

    companion object {
        fun from(parent: ViewGroup): MemberAlphabetViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            // attachToRoot is false because RecyclerView adds the view itself.
            val binding = VhSectionAlphabetBinding.inflate(layoutInflater, parent, false)
            return MemberAlphabetViewHolder(binding)
        }
    }
}
