/*
 * Renders one Explore entry as tappable menu labels inside a LinearLayout and forwards each tapped
 * label's link to a ClickListener. bind zeroes the height for a null entry; for a non-null entry
 * it restores the height and rebuilds the labels through setView.
 */
package com.talsazo.hrd.ui.main.menu.explore.viewholder.explore

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.data.model.response.success.explore.Explore
import com.talsazo.hrd.databinding.VhItemCustomMenuBinding
import com.talsazo.hrd.databinding.ViewLinearlayoutBinding

class CustomMenuViewHolder(private val binding : ViewLinearlayoutBinding, private val clickListener : ClickListener) :
    RecyclerView.ViewHolder(binding.root) {

    companion object{
        fun from(parent: ViewGroup, clickListener: ClickListener): CustomMenuViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            return CustomMenuViewHolder(ViewLinearlayoutBinding.inflate(layoutInflater, parent, false), clickListener)
        }
    }

    /**
     * Holds the last non-null entry passed to bind, which setView reads; a null bind leaves it
     * unchanged.
     */
    private var mExplore : Explore? = null

    /**
     * Captured once at construction, before any bind can set the height to zero, so that bind can
     * restore it later.
     */
    private val mDefaultHeight = itemView.layoutParams.height

    fun bind(mExplore: Explore?) {
        if (mExplore == null){
            // Collapse the row when there is nothing to show
            itemView.rootView.layoutParams.height = 0
        } else {
            itemView.rootView.layoutParams.height = mDefaultHeight
            this.mExplore = mExplore
            setView()
        }
    }

    fun setView(){
        binding.apply {
            // Clears the labels from the holder's previous item first, so a recycled holder does
            // not keep appending rows.
            layoutLinearLayout.removeAllViews()
            mExplore?.result?.forEach { content ->
                val view = VhItemCustomMenuBinding.inflate(LayoutInflater.from(itemView.context))
                view.tvItem.text = content.menuDetail?.name
                view.root.setOnClickListener {
                    // Passes an empty string when menuDetail or custom_link is null, so the
                    // listener always gets a non-null url.
                    clickListener.onCustomMenuClicked(content.menuDetail?.custom_link ?: "")
                }
                layoutLinearLayout.addView(view.root)
            }
        }
    }

    interface ClickListener {
        fun onCustomMenuClicked(url : String)
    }

}
