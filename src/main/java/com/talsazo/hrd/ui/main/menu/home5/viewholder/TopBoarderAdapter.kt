/*
 * Shows one fixed row inflated from vh_home5_topline: getItemCount always returns 1 and binding
 * sets nothing, so the row looks the same wherever this adapter is placed, whatever collection
 * holds.
 */
package com.talsazo.hrd.ui.main.menu.home5.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.R

class TopBoarderAdapter() : RecyclerView.Adapter<TopBoarderAdapter.ViewHolder>() {

    var collection: List<String> = ArrayList()

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.vh_home5_topline, parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    }

    override fun getItemCount(): Int = 1
}
