/*
 * Renders ProfileMenu entries as tiles. The ListAdapter diffs submitted lists with DiffCallBack,
 * onCreateViewHolder inflates a tile binding, and onBindViewHolder passes each entry to
 * ViewHolder.bind. bind picks an icon and a dictionary key for each entry, tints the icon with the
 * configured primary color and routes taps to clickListener. The Dictionary and ConfigStore come
 * from Koin lazily, on first use during binding.
 */
package com.talsazo.hrd.ui.main.menu.profile5.adapter

import dictionary.Dictionary

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.config.ConfigStore
import com.talsazo.core.utils.extension.setImageTintListExt
import com.talsazo.hrd.R
import com.talsazo.hrd.databinding.VhProfile5MenuBoxBinding
import com.talsazo.hrd.util.ProfileMenu
import org.koin.java.KoinJavaComponent.inject

class MenuBoxAdapter(
    var clickListener: ClickListener
) : ListAdapter<ProfileMenu, MenuBoxAdapter.ViewHolder>(DiffCallBack()) {

    /**
     * Rows are matched by name and count as unchanged only when fully equal, so the same entries
     * in a new order move their tiles without rebinding them.
     */
    class DiffCallBack : DiffUtil.ItemCallback<ProfileMenu>() {
        override fun areItemsTheSame(
            oldItem: ProfileMenu,
            newItem: ProfileMenu
        ): Boolean {
            return oldItem.name == newItem.name
        }

        override fun areContentsTheSame(
            oldItem: ProfileMenu,
            newItem: ProfileMenu
        ): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * Resolved through Koin on first access, which is the first bind, so Dictionary and
     * ConfigStore must be registered before any tile is shown.
     */
    private val dict: Dictionary by inject(Dictionary::class.java)
    private val pref: ConfigStore by inject(ConfigStore::class.java)

    companion object {
        // Returned for every position; it differs from the 1113 used by MyDashboardAdapter, so the
        // two adapters report distinct view types.
        const val VIEW_TYPE = 1111
    }

    override fun getItemViewType(position: Int): Int {
        return VIEW_TYPE
    }

    interface ClickListener {
        fun onMenuItemClicked(item: ProfileMenu)
    }

    inner class ViewHolder(val binding: VhProfile5MenuBoxBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ProfileMenu) {
            binding.apply {
                // Each branch pairs a drawable with a dictionary key; for example, JOURNEY shows
                // ic_growing with the text looked up under "growing".
                when (item) {
                    ProfileMenu.JOURNEY -> {
                        imgMenu.setImageResource(R.drawable.ic_growing)
                        tvTitle.setText(dict.getDict("growing"))
                    }

                    ProfileMenu.LEARNING -> {
                        imgMenu.setImageResource(R.drawable.ic_learning)
                        tvTitle.setText(dict.getDict("learning"))
                    }

                    ProfileMenu.PLAYLIST -> {
                        imgMenu.setImageResource(R.drawable.ic_playlists)
                        tvTitle.setText(dict.getDict("playlists"))
                    }

                    ProfileMenu.MATERIAL -> {
                        imgMenu.setImageResource(R.drawable.ic_continue_materials)
                        tvTitle.setText(dict.getDict("continue_materials"))
                    }

                    ProfileMenu.PLAYGROUND -> {
                        imgMenu.setImageResource(R.drawable.ic_playing)
                        tvTitle.setText(dict.getDict("playing"))
                    }

                    ProfileMenu.CERTIFICATE -> {
                        imgMenu.setImageResource(R.drawable.ic_certificates)
                        tvTitle.setText(dict.getDict("certificates"))
                    }

                    ProfileMenu.APPROVAL -> {
                        imgMenu.setImageResource(R.drawable.ic_approvals)
                        tvTitle.setText(dict.getDict("approvals"))
                    }

                    ProfileMenu.REQUEST -> {
                        imgMenu.setImageResource(R.drawable.ic_requests)
                        tvTitle.setText(dict.getDict("requests"))
                    }
                }

                // Reapplied on every bind after the icon is set, so each tile uses the current
                // primary color.
                imgMenu.setImageTintListExt(pref.getGlobalColorPrimary())

                // Replaced on every bind, so a recycled holder reports its current entry;
                // clickListener is read at tap time, so reassigning it affects existing tiles.
                root.setOnClickListener {
                    clickListener.onMenuItemClicked(item)
                }
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            VhProfile5MenuBoxBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        getItem(position).let { item ->
            holder.bind(item)
        }
    }


}
