/*
 * Shows a list of explore content entries, each with a dictionary-translated title, a circular
 * background tinted with the configured primary colour, and an icon chosen from the entry's code.
 * setAdapter must run before the RecyclerView asks for items, because context, dataManager and the
 * list are lateinit and getItemCount returns SIZE, which stays 0 until then. setClickListener must
 * also run before any item is tapped. Each bind first restores the item's inflated size, may then
 * shrink a disabled playlist item to zero, and onBindViewHolder finally applies position-based
 * margins.
 */
package com.talsazo.hrd.ui.main.menu.explore.viewholder.content

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import com.talsazo.core.utils.extension.setImageTintListExt
import com.talsazo.core.utils.extension.setImageTintListResExt
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.explore.Explore
import com.talsazo.hrd.databinding.VhExploreContentItemBinding
import com.talsazo.hrd.extension.setImageCircle
import com.talsazo.hrd.util.MarginUtils
import dictionary.Dictionary
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ContentItemAdapter : RecyclerView.Adapter<ContentItemAdapter.ContentItemViewHolder>(), KoinComponent {

    private val pref: ConfigStore by inject()
    private val dict: Dictionary by inject()
    private lateinit var context: Context
    private lateinit var activity: Activity
    private lateinit var dataManager: DataManager
    private lateinit var exploreContentList: List<Explore.Content>
    private lateinit var clickListener: ClickListener
    /**
     * Item count returned by getItemCount; while it is 0, no row is bound, so the lateinit list is
     * never read before setAdapter.
     */
    var SIZE = 0

    inner class ContentItemViewHolder constructor(val binding: VhExploreContentItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Captured once when the holder is created, so a recycled view that was collapsed to 0x0
         * can be brought back to its inflated size.
         */
        private val defaultWidth = binding.root.layoutParams.width
        private val defaultHeight = binding.root.layoutParams.height
        fun bind(mExploreContent: Explore.Content) {
            val adapter = this@ContentItemAdapter
            // Restoring the size first means a recycled view that was collapsed for a disabled
            // playlist shows normally when it is bound to a different entry.
            binding.root.layoutParams.width = defaultWidth
            binding.root.layoutParams.height = defaultHeight
            binding.imgContent.setImageCircle(2131230902)
            binding.imgContent.setImageTintListExt(adapter.pref.globalColorPrimary)
            // A null title is looked up as an empty key.
            binding.tvContentName.text = adapter.dict.getDict(mExploreContent.title ?: "")

            // A code with no branch here leaves iconContent as it was before this bind.
            when(mExploreContent.code){
                "course" ->{
                    // Inside the course branch, the title chooses the icon: course_coniclex gets
                    // the same icon as the coniclex code, and any other title gets the general
                    // course icon.
                    when(mExploreContent.title){
                        "course_coniclex" ->{
                            binding.iconContent.setImageResource(2131231798)
                            binding.iconContent.setImageTintListResExt(2131100485)
                        }else ->{
                            binding.iconContent.setImageResource(2131231885)
                            binding.iconContent.setImageTintListResExt(2131100485)
                        }
                    }

                }
                "event" ->{
                    binding.iconContent.setImageResource(2131231883)
                    binding.iconContent.setImageTintListResExt(2131100485)
                }
                "activity" ->{
                    binding.iconContent.setImageResource(2131231880)
                    binding.iconContent.setImageTintListResExt(2131100485)
                }
                "coniclex" ->{
                    binding.iconContent.setImageResource(2131231798)
                    binding.iconContent.setImageTintListResExt(2131100485)
                }
                "learning_path", "pathway" ->{
                    binding.iconContent.setImageResource(2131231889)
                    binding.iconContent.setImageTintListResExt(2131100485)
                }
                "survey" ->{
                    binding.iconContent.setImageResource(2131231891)
                    binding.iconContent.setImageTintListResExt(2131100485)
                }
                "exam", "test" ->{
                    binding.iconContent.setImageResource(2131231892)
                    binding.iconContent.setImageTintListResExt(2131100485)
                }
                "live" ->{
                    binding.iconContent.setImageResource(2131231599)
                    binding.iconContent.setImageTintListResExt(2131100485)
                }
                "public_learning" ->{
                    binding.iconContent.setImageResource(2131231899)
                    binding.iconContent.setImageTintListResExt(2131100485)
                }
                "content_program" ->{
                    binding.iconContent.setImageResource(2131231836)
                    binding.iconContent.setImageTintListResExt(2131100485)
                }
                "learning_content" ->{
                    binding.iconContent.setImageResource(2131231833)
                    binding.iconContent.setImageTintListResExt(2131100485)
                }
                "playlist" ->{
                    if(adapter.dataManager.learningPlaylistIsEnable){
                        // The label comes from the learning_playlist dictionary entry instead of
                        // the item's own title.
                        binding.tvContentName.text = adapter.dict.getDict(adapter.dict.getDict("learning_playlist"))
                        binding.iconContent.setImageResource(2131231835)
                        binding.iconContent.setImageTintListResExt(2131100485)
                    }else{
                        // Playlists are disabled: collapse this item
                        val params: RecyclerView.LayoutParams =
                            binding.root.layoutParams as RecyclerView.LayoutParams
                        // The margins are zeroed and the size set to 0x0, so the item takes no
                        // space but keeps its position, and positions still match indices in
                        // exploreContentList.
                        MarginUtils.setViewMargins(adapter.context, params, 0, 0, 0, 0,itemView)
                        binding.root.layoutParams.width = 0
                        binding.root.layoutParams.height = 0
                    }
                }
            }
            // The listener is set again on every bind so that a recycled view reports the entry it
            // now shows; if setClickListener was never called, the lateinit access throws when the
            // item is tapped.
            binding.root.setOnClickListener {
                adapter.clickListener.onContentItemClicked(mExploreContent)
            }
        }
    }

    override fun onBindViewHolder(holder: ContentItemViewHolder, position: Int) {
        holder.bind(
            exploreContentList[position]
        )

        // This runs after bind, so it follows any margin reset done for a collapsed playlist item.
        val params: RecyclerView.LayoutParams =
            holder.itemView.layoutParams as RecyclerView.LayoutParams
        MarginUtils.setViewMarginsRecyclerView(context, params, holder.itemView, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentItemViewHolder {
        // Passing parent with attachToRoot false gives the root view layout params from its XML,
        // which the view holder reads for defaultWidth and defaultHeight; the RecyclerView
        // attaches the view itself.
        val binding =
            VhExploreContentItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ContentItemViewHolder(
            binding
        )
    }

    override fun getItemCount() = SIZE

    /**
     * Stores the list reference and caches its size in SIZE, and makes no notify call. The cast to
     * Activity throws ClassCastException if the context is not an Activity.
     */
    fun setAdapter(
        context: Context,
        dataManager: DataManager,
        exploreContentList: List<Explore.Content>
    ) {
        this.context = context
        activity = context as Activity
        this.dataManager = dataManager
        this.exploreContentList = exploreContentList
        SIZE = exploreContentList.size
    }

    fun setClickListener(clickListener: ClickListener) {
        this.clickListener = clickListener
    }

    /**
     * Called with the entry bound to the tapped view.
     */
    interface ClickListener {
        fun onContentItemClicked(exploreContent: Explore.Content)
    }
}
