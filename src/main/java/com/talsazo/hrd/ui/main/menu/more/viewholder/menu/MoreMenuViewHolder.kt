/*
 * A list item that holds a nested vertical RecyclerView of menu rows. Its init block builds a
 * MoreMenuAdapter over the given models and wires the click listener to it. It then attaches that
 * adapter to the inner list. The companion's from inflates the layout and builds the holder.
 */
package com.talsazo.hrd.ui.main.menu.more.viewholder.menu

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talsazo.commo.databinding.VhRecyclerviewBinding
import com.talsazo.hrd.data.model.moremenu.MoreMenuAdapterModel

class MoreMenuViewHolder(
    val binding: VhRecyclerviewBinding,
    private val moreMenuAdapterModels: List<MoreMenuAdapterModel>,
    val clickListener: MoreMenuAdapter.ClickListener,
) : RecyclerView.ViewHolder(binding.root) {

    lateinit var adapter: MoreMenuAdapter

    /**
     * setAdapter must run first, because setRecyclerView reads the lateinit adapter it assigns.
     */
    init {
        setAdapter()
        setRecyclerView()
    }

    fun setAdapter(){
        adapter = MoreMenuAdapter()
        with(adapter){
            setAdapter(moreMenuAdapterModels)
            setClickListener(clickListener)
        }
    }

    fun setRecyclerView(){
        with(binding){
            // LinearLayoutManager lays out vertically by default.
            rvViewHolder.layoutManager = LinearLayoutManager(itemView.context )
            rvViewHolder.adapter  = adapter
        }
    }
    companion object {
        fun from(
            parent: ViewGroup,
            moreMenuAdapterModels: List<MoreMenuAdapterModel>,
            clickListener: MoreMenuAdapter.ClickListener
        ): MoreMenuViewHolder {
            // attachToParent is false because the outer RecyclerView adds the view itself.
            val binding = VhRecyclerviewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return MoreMenuViewHolder(binding, moreMenuAdapterModels, clickListener)
        }
    }

}
