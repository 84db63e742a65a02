/*
 * Shows a row of square team-member avatars from a list of MyTeamWithGamification, diffed by
 * account id so list updates rebind only changed entries. Each cell's size is taken from the
 * device screen width when the holder is created, and the sixth item also reveals its layoutMore
 * view.
 */
package com.talsazo.hrd.ui.main.menu.profile5.adapter

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.data.model.response.success.account.MyTeamWithGamification
import com.talsazo.hrd.databinding.VhProfile5MyTeamBinding
import com.talsazo.hrd.extension.setImageProfile

class ProfileRankAdapter() :
    ListAdapter<MyTeamWithGamification, ProfileRankAdapter.ViewHolder>(DiffCallBack()) {
    
    fun getScreenWidth(): Int {
        // Reads the full display width from system resources, not the RecyclerView's own width, so
        // cell size ignores the list's padding and bounds.
        return Resources.getSystem().getDisplayMetrics().widthPixels
    }

    private var width: Int = 0
    fun setItemWidth(width: Int) {
        this.width = width
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val rank = getItem(position)
        holder.bind(rank, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = VhProfile5MyTeamBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // Size each avatar cell relative to the screen width
        binding.root.layoutParams.width = (getScreenWidth() / 6.2).toInt()
        // Height uses the same divisor, so cells are square; on a 1080-pixel-wide screen each side
        // is 1080 / 6.2 ≈ 174.19, truncated to 174 pixels.
        binding.root.layoutParams.height = (getScreenWidth() / 6.2).toInt()


        return ViewHolder(binding)
    }

    override fun getItemViewType(position: Int): Int {
        // Every position reports the constant 2222, so all items share one holder type.
        return VIEW_TYPE
    }

    inner class ViewHolder(private val binding: VhProfile5MyTeamBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: MyTeamWithGamification, position: Int) {
            // Position 5 is the sixth item; only that cell shows layoutMore, whatever the list
            // length.
            binding.layoutMore.isVisible = position == 5
            binding.imgAvatar.setImageProfile(item.image)

        }
    }

    class DiffCallBack : DiffUtil.ItemCallback<MyTeamWithGamification>() {
        override fun areItemsTheSame(
            oldItem: MyTeamWithGamification,
            newItem: MyTeamWithGamification
        ): Boolean {
            // Identity is the account id while contents compare with equals, so a changed field on
            // the same member rebinds that cell instead of treating it as a new item.
            return oldItem.accountId == newItem.accountId
        }

        override fun areContentsTheSame(
            oldItem: MyTeamWithGamification,
            newItem: MyTeamWithGamification
        ): Boolean = oldItem == newItem
    }


    interface ClickListener {
        fun onRankItemClicked(item: MyTeamWithGamification)
    }

    companion object {
        const val VIEW_TYPE = 2222

    }

}
