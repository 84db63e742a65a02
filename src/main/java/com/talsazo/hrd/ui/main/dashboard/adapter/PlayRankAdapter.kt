/*
 * Shows gamification ranking data as a list with one PlayRankViewHolder per
 * PointGamificationDashboardData item. The two optional listeners are handed to every holder.
 * setView creates each holder the same way whatever the view type, and bindView fills it from the
 * item at its position.
 */
package com.talsazo.hrd.ui.main.dashboard.adapter

import dictionary.Dictionary
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import com.talsazo.core.base.BaseListAdapter
import com.talsazo.hrd.data.model.response.success.pointGamification.PointGamificationDashboardData
import com.talsazo.hrd.ui.main.content.minor.dashboard.DashboardGamiDragViewHolder

class PlayRankAdapter(
	private val pref: ConfigStore,
	private val dict: Dictionary,
	private val listener: PlayRankViewHolder.PlayRankListener? = null,
	private val challangeListener: DashboardGamiDragViewHolder.GamificationListener? = null
) : BaseListAdapter<PointGamificationDashboardData>(DiffCallBack()) {

	/**
	 * areItemsTheSame compares whole items with equals, while areContentsTheSame compares only
	 * topRanks.
	 */
	class DiffCallBack : DiffUtil.ItemCallback<PointGamificationDashboardData>() {
		override fun areItemsTheSame(
			oldItem: PointGamificationDashboardData,
			newItem: PointGamificationDashboardData
		): Boolean {
			return oldItem == newItem
		}

		override fun areContentsTheSame(
			oldItem: PointGamificationDashboardData,
			newItem: PointGamificationDashboardData
		): Boolean {
			return oldItem.topRanks == newItem.topRanks
		}

	}

	/**
	 * Binding is skipped when the holder is not a PlayRankViewHolder or the item at the position
	 * is null.
	 */
	override fun bindView(holder: RecyclerView.ViewHolder, position: Int) {
		(holder as? PlayRankViewHolder)?.let {
			val item: PointGamificationDashboardData? = getItem(position)
			if (item != null) {
				it.bind(item)
			}
		}
	}

	override fun setView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		return PlayRankViewHolder.from(parent, pref, dict, listener, challangeListener)
	}
}
