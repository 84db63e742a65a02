/*
 * Shows playlist templates in a RecyclerView, as one name row for each non-null entry and a
 * progress row for each null entry. setListener must run before rows are created, because item
 * holders take the lateinit listener. addAll replaces the list and redraws every row, while
 * setAdapter stores the list without notifying the view. A tapped row passes its Playlist to the
 * listener.
 */
package com.talsazo.hrd.ui.main.content.minor.playlist.createplaylist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.base.BaseProgressViewHolder
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.learningplaylist.Playlist
import com.talsazo.hrd.databinding.ViewTextSpinnerBinding

class PlaylistTemplateAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

	companion object {
		const val VH_ITEM = 1
		const val VH_PROG = 2
	}

	private lateinit var dataManager: DataManager
	private lateinit var playlistTemplateListener: PlaylistTemplateListener
	private var playlistTemplateList: ArrayList<Playlist?> = arrayListOf()

	fun addAll(playlistTemplateList: ArrayList<Playlist?>) {
		this.playlistTemplateList = playlistTemplateList
		notifyDataSetChanged()
	}

	/**
	 * Null placeholders count as rows, so one template plus one null gives 2.
	 */
	override fun getItemCount() = playlistTemplateList.size

	override fun getItemViewType(position: Int): Int {
		// Both null entries and positions past the end get the progress holder.
		return if (playlistTemplateList.getOrNull(position) == null) {
			VH_PROG
		} else {
			VH_ITEM
		}
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		if (holder is PlaylistTemplateItemViewHolder) {
			// The !! holds because null entries get the progress holder, which this type check
			// skips.
			holder.bind(playlistTemplateList[position]!!)
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		return when (viewType) {
			VH_ITEM -> PlaylistTemplateItemViewHolder(
				ViewTextSpinnerBinding.inflate(LayoutInflater.from(parent.context), parent, false),
				playlistTemplateListener
			)
			else -> BaseProgressViewHolder.from(parent)
		}
	}

	fun setAdapter(dataManager: DataManager, playlistTemplateList: ArrayList<Playlist?>) {
		this.dataManager = dataManager
		// The list is kept by reference, and no notify call follows, unlike in addAll.
		this.playlistTemplateList = playlistTemplateList
	}

	fun setListener(playlistTemplateListener: PlaylistTemplateListener) {
		this.playlistTemplateListener = playlistTemplateListener
	}

	inner class PlaylistTemplateItemViewHolder(
		val binding: ViewTextSpinnerBinding,
		val listener: PlaylistTemplateListener
	) :
		RecyclerView.ViewHolder(binding.root) {

		fun bind(playlist: Playlist) {
			binding.run {
				tvName.text = playlist.name
				root.setOnClickListener { listener.onTemplateItemClickListener(playlist) }
			}
		}

	}

	interface PlaylistTemplateListener {
		fun onTemplateItemClickListener(playlist: Playlist)
	}
}
