/*
 * Shows a list of IDPActionDetail entries in a RecyclerView, building each row as an
 * IDPGoalDetailActionItemView that shares this adapter's config, dictionary and view-content
 * callback. The adapter-wide isPlanApprove flag is read at bind time, so it has to be set before
 * rows bind. Rows get a 1-based number from their position, and DiffCallBack matches entries by
 * id.
 */
package com.talsazo.hrd.ui.main.idp.ui.goaldetail.adapter

import dictionary.Dictionary
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import com.talsazo.core.base.BaseListAdapter
import com.talsazo.hrd.ui.main.idp.model.IDPActionDetail
import com.talsazo.hrd.ui.main.idp.model.IDPActionDetailContent
import com.talsazo.hrd.ui.main.idp.ui.goaldetail.view.IDPGoalDetailActionItemView

class IDPGoalDetailActionAdapter(
     private val pref: ConfigStore,
     private val dict: Dictionary,
     private val onViewContentClick : (content : IDPActionDetailContent?) -> Unit
) : BaseListAdapter<IDPActionDetail>(DiffCallBack()){

     /**
      * Read on every bind and passed to each row; setting it does not rebind rows that are already
      * shown.
      */
     var isPlanApprove :Boolean = false
    override fun bindView(holder: RecyclerView.ViewHolder, position: Int) {
        // Only IDPGoalDetailActionItemView holders are filled; any other holder type is left as it
        // is.
        when (holder) {
            is IDPGoalDetailActionItemView -> {
                val item = getItem(position)
                if (item != null) {
                    // Turns the zero-based adapter position into the row label, so position 0 is
                    // shown as number 1.
                    holder.bind(item,isPlanApprove,position.plus(1))
                }
            }
        }
    }

    override fun setView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
       return IDPGoalDetailActionItemView.from(parent,pref,dict,onViewContentClick)
    }

    private class DiffCallBack : DiffUtil.ItemCallback<IDPActionDetail>() {

        override fun areItemsTheSame(oldItem :  IDPActionDetail, newItem :  IDPActionDetail): Boolean {
            // Two entries count as the same row when their ids match, so an edited action is
            // rebound in place rather than removed and re-added.
            return newItem.id == oldItem.id
        }

        override fun areContentsTheSame(
             oldItem :  IDPActionDetail,
             newItem :  IDPActionDetail
        ): Boolean {
            // Contents are compared with ==, and any inequality rebinds the row.
            return oldItem == newItem
        }
    }
}
