/*
 * Shows a list of UserCompetencyDetail entries, one IDPGoalDetailCompetencyItemView per row. The
 * view is built in code and wrapped in RecyclerViewHolder, so bindView reaches it through
 * holder.itemView. setView and bindView must therefore agree on the view type. Each bind first
 * sets full-width, wrap-content layout params and then fills the view with bing.
 */
package com.talsazo.hrd.ui.main.idp.ui.goaldetail.adapter

import dictionary.Dictionary
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import com.talsazo.core.base.BaseListAdapter
import com.talsazo.hrd.extension.RecyclerViewHolder
import com.talsazo.hrd.ui.main.idp.ui.goaldetail.view.IDPGoalDetailCompetencyItemView
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.UserCompetencyDetail

class IDPGoalDetailCompetencyAdapter(private val pref: ConfigStore, private val dict: Dictionary) : BaseListAdapter<UserCompetencyDetail>(DiffCallBack()) {

    override fun bindView(holder: RecyclerView.ViewHolder, position: Int) {
         // This cast relies on setView having created only IDPGoalDetailCompetencyItemView
         // instances; any other itemView would throw ClassCastException here.
         val yourView = holder.itemView as IDPGoalDetailCompetencyItemView
        // The view is created without layout params from its parent, so every bind gives it the
        // parent's full width and a content-sized height.
        yourView.layoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val item = getItem(position)
        // When getItem returns null, the row is not bound.
        if (item != null) {
            yourView.bing(item)
        }
    }

    override fun setView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // pref and dict are passed by name because the optional attrs and defStyleAttr come before
        // them in the constructor.
        val yourView = IDPGoalDetailCompetencyItemView(parent.context, pref = pref, dict = dict)
       return RecyclerViewHolder<IDPGoalDetailCompetencyItemView>(yourView)
    }

    private class DiffCallBack : DiffUtil.ItemCallback<UserCompetencyDetail>() {
        /**
         * Rows are matched by id; when ids match, contents are then compared with ==.
         */
        override fun areItemsTheSame(oldItem: UserCompetencyDetail, newItem: UserCompetencyDetail): Boolean =
            newItem.id == oldItem.id

        override fun areContentsTheSame(oldItem: UserCompetencyDetail, newItem: UserCompetencyDetail): Boolean =
            oldItem == newItem
    }
}
