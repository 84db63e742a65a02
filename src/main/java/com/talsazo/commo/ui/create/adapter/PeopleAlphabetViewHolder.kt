package com.talsazo.commo.ui.create.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.commo.databinding.VhSectionAlphabetBinding
import com.talsazo.core.model.ui.PeopleModel

class PeopleAlphabetViewHolder(private val binding : VhSectionAlphabetBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * A null name clears the label, so it never keeps the text from an earlier bind.
     */
    fun bind(item: PeopleModel) {
        binding.tvAlphabet.text = item.name.orEmpty()
    }

    companion object {
        fun from(parent: ViewGroup): PeopleAlphabetViewHolder {
            val binding = VhSectionAlphabetBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return PeopleAlphabetViewHolder(binding)
        }
    }
}
