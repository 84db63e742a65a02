/*
 * Always reports zero rows, so RecyclerView never asks it to create or bind a holder; setAdapter
 * only stores the context and DataManager.
 */
package com.talsazo.hrd.ui.main.menu.notificationmessage.message.list

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.base.BaseProgressViewHolder
import com.talsazo.hrd.data.DataManager

/**
 * The list of the new-message screen. The screen hands it no rows, so it stays empty.
 */
class MessageListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Reading this before setAdapter throws, because it is lateinit.
     */
    lateinit var context: Context
    private lateinit var mDataManager: DataManager

    fun setAdapter(context: Context, mDataManager: DataManager) {
        this.context = context
        this.mDataManager = mDataManager
    }

    override fun getItemCount(): Int = 0

    /**
     * If the count were ever above zero, every row would be a progress row, whatever its type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        BaseProgressViewHolder.from(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
}
