/*
 * A list row that shows a version label and a version string. It fills its text once, from init,
 * when the holder is built. The label comes from a dictionary that Koin provides.
 */
package com.talsazo.hrd.ui.main.menu.more.viewholder.version

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.model.response.Profile
import com.talsazo.hrd.databinding.VhMoreVersionBinding
import dictionary.Dictionary
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class MoreVersionViewHolder(
    val binding: VhMoreVersionBinding,
    val mProfile: Profile
) : RecyclerView.ViewHolder(binding.root), KoinComponent {
    /**
     * The by inject() delegate resolves the dictionary on first access, and that first access is
     * setView during init.
     */
    private val dict: Dictionary by inject()

    companion object {
        // Inflates without attaching to the parent, as RecyclerView expects of a holder's view.
        fun from(parent: ViewGroup, mProfile: Profile): MoreVersionViewHolder {
            return MoreVersionViewHolder(VhMoreVersionBinding.inflate(LayoutInflater.from(parent.context), parent, false), mProfile)
        }
    }

    init {
        setView()
    }

    fun setView() = with(binding) {
        tvVersionTitle.text = dict.getDict("current_version")
        tvVersion.text = "5.1.139"
    }
}
