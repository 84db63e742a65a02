/*
 * Shows the accounts a playlist can be shared with in a RecyclerView. Position 0 is always a team
 * row, and each account follows it, with a null entry showing a progress row. Call setListener
 * before any view holder is created, because both row holders take the lateinit listener. Call
 * setAdapter before the team row shows, because its label reads dataManager. A tap on any row
 * hands a PlaylistAccount to the listener.
 */
package com.talsazo.hrd.ui.main.content.minor.playlist.createplaylist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.base.BaseProgressViewHolder
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.learningplaylist.PlaylistAccount
import com.talsazo.hrd.databinding.ViewTextSpinnerBinding
import com.talsazo.hrd.extension.gone
import com.talsazo.hrd.extension.visible

class PlaylistSelectAccountToShareAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

	companion object {
		const val VH_TEAM = 0
		const val VH_ITEM = 1
		const val VH_PROG = 2
	}

	private lateinit var dataManager: DataManager
	private lateinit var selectAccountToShareListener: SelectAccountToShareListener
	private var teamAccountCount = 0
	private var playlistAccountList: ArrayList<PlaylistAccount?> = arrayListOf()

	fun addAll(playlistAccountList: ArrayList<PlaylistAccount?>) {
		// The list is kept by reference, not copied, and every row is redrawn.
		this.playlistAccountList = playlistAccountList
		notifyDataSetChanged()
	}

	/**
	 * The extra row is the team row, so an empty list still gives a count of 1.
	 */
	override fun getItemCount() = playlistAccountList.size + 1

	override fun getItemViewType(position: Int): Int {
		// Position 0 is the team row, so account rows are shifted by one
		return if (position == 0) VH_TEAM else if (
			playlistAccountList.getOrNull(position - 1) == null
		) {
			// A null entry marks a loading placeholder and gets the progress holder, which
			// onBindViewHolder does not bind.
			VH_PROG
		} else {
			VH_ITEM
		}
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		if (holder is PlaylistTeamAccountViewHolder) {
			holder.bind(teamAccountCount)
		}
		if (holder is PlaylistTemplateItemViewHolder) {
			// The index is shifted by one to skip the team row. The !! holds because only non-null
			// entries get VH_ITEM.
			holder.bind(playlistAccountList[position - 1]!!)
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		return when (viewType) {
			VH_TEAM -> PlaylistTeamAccountViewHolder(
				ViewTextSpinnerBinding.inflate(LayoutInflater.from(parent.context), parent, false),
				selectAccountToShareListener
			)
			VH_ITEM -> PlaylistTemplateItemViewHolder(
				ViewTextSpinnerBinding.inflate(LayoutInflater.from(parent.context), parent, false),
				selectAccountToShareListener
			)
			else -> BaseProgressViewHolder.from(parent)
		}
	}

	fun setAdapter(dataManager: DataManager, playlistAccountList: ArrayList<PlaylistAccount?>) {
		this.dataManager = dataManager
		// Unlike addAll, this stores the list without notifying the adapter.
		this.playlistAccountList = playlistAccountList
	}

	fun setListener(selectAccountToShareListener: SelectAccountToShareListener) {
		this.selectAccountToShareListener = selectAccountToShareListener
	}

	fun updateTeamAccountList(teamAccountCount: Int) {
		this.teamAccountCount = teamAccountCount
		// Only the team row depends on the count, so only position 0 is refreshed.
		notifyItemChanged(0)
	}

	inner class PlaylistTeamAccountViewHolder(
		val binding: ViewTextSpinnerBinding,
		val listener: SelectAccountToShareListener
	) : RecyclerView.ViewHolder(binding.root) {

		fun bind(teamAccountCount: Int) {
			binding.run {
				if (teamAccountCount == 0) {
					binding.root.gone()
					// Besides hiding the row, zero-size params stop it from taking space in the
					// list.
					binding.root.layoutParams = RecyclerView.LayoutParams(0, 0)
				} else {
					binding.root.visible()
					// Full-width params are restored because a recycled holder may still carry the
					// 0x0 params set above.
					binding.root.layoutParams =
						RecyclerView.LayoutParams(
							RecyclerView.LayoutParams.MATCH_PARENT,
							RecyclerView.LayoutParams.WRAP_CONTENT
						)
					// With a count of 5, this gives the my_team dictionary text followed by "
					// (5)".
					tvName.text =
						String.format(
							"%s (%s)",
							dataManager.getDict("my_team"),
							teamAccountCount.toString()
						)
					root.setOnClickListener {
						// An id of -1 stands for the whole team
						listener.onAccountItemClickListener(
							PlaylistAccount(-1, null, lastName = null)
						)
					}
				}
			}
		}

	}

	inner class PlaylistTemplateItemViewHolder(
		val binding: ViewTextSpinnerBinding,
		val listener: SelectAccountToShareListener
	) :
		RecyclerView.ViewHolder(binding.root) {

		fun bind(playlistAccount: PlaylistAccount) {
			binding.run {
				tvName.text =
					String.format("%s %s", playlistAccount.firstName, playlistAccount.lastName)
				root.setOnClickListener { listener.onAccountItemClickListener(playlistAccount) }
			}
		}

	}

	interface SelectAccountToShareListener {
		fun onAccountItemClickListener(playlistAccount: PlaylistAccount)
	}
}
