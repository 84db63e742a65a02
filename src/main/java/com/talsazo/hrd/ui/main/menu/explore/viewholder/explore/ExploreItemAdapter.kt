/*
 * Turns a list of Explore.Content entries into card rows. Each card takes its height from the
 * screen width, gets a fallback image chosen by the entry's code and optional captions from the
 * injected Dictionary, and hands the entry to a ClickListener when tapped. setAdapter must run
 * before the RecyclerView queries the adapter, because it initialises the lateinit list and
 * context. setClickListener is optional; without it, taps do nothing.
 */
package com.talsazo.hrd.ui.main.menu.explore.viewholder.explore

import dictionary.Dictionary
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.R
import com.talsazo.hrd.data.model.response.success.explore.Explore
import com.talsazo.hrd.databinding.VhExploreExploreItemBinding
import com.talsazo.hrd.extension.setImageCenterCropExplore
import com.talsazo.hrd.helper.Ratio
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ExploreItemAdapter : RecyclerView.Adapter<ExploreItemAdapter.ExploreItemViewHolder>() {

    interface ClickListener {
        fun onExploreItemClicked(exploreContentList : Explore.Content)
    }

    private var clickListener: ClickListener? = null

    /**
     * Uninitialised until setAdapter runs; calling getItemCount or onBindViewHolder before then
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var exploreContentList : List<Explore.Content>

    lateinit var context: Context
    lateinit var activity: Activity

    inner class ExploreItemViewHolder(val binding: VhExploreExploreItemBinding) :
        RecyclerView.ViewHolder(binding.root), KoinComponent {

        /**
         * Resolved lazily through Koin on its first use in bind, not when the holder is created.
         */
        private val dict by inject<Dictionary>()

        init {
            // The card height is 35% of Ratio.SCREEN_WIDTH, so a width of 1080 gives 378. It is
            // set once per holder, not on each bind.
            binding.layoutCard.layoutParams.height = (Ratio.SCREEN_WIDTH * 0.35).toInt()
        }

        fun bind(exploreContentList: Explore.Content) {
            binding.apply {

                // When the 'browse_by' entry is empty, both captions are hidden and no colour
                // filter is applied. Otherwise the background is dimmed with semi-transparent
                // black, and the item's code is looked up as the caption, using an empty key when
                // code is null.
                if (dict.getDict("browse_by").isEmpty()){
                    tvBrowseby.visibility = View.GONE
                    tvExploreName.visibility = View.GONE
                } else {
                    imgBackground.setColorFilter(Color.parseColor("#66000000"))
                    tvBrowseby.text = dict.getDict("browse_by")
                    tvExploreName.text = dict.getDict(exploreContentList.code ?: "")
                }

                exploreContentList.code?.let {
                    // Only these four codes load an image, each with its own fallback drawable;
                    // any other code, or a null code, leaves the ImageView as it was.
                    when(it){
                        "category" -> {
                            imgBackground.setImageCenterCropExplore(exploreContentList.image, R.drawable.img_background)
                        }
                        "instructor" -> {
                            imgBackground.setImageCenterCropExplore(exploreContentList.image, R.drawable.img_instructor)
                        }
                        "provider" -> {
                            imgBackground.setImageCenterCropExplore(exploreContentList.image, R.drawable.img_provider)
                        }
                        "content_program" -> {
                            imgBackground.setImageCenterCropExplore(exploreContentList.image, R.drawable.img_program)
                        }
                        else -> {

                        }
                    }
                }

                layoutCard.setOnClickListener {
                    clickListener?.onExploreItemClicked(exploreContentList)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: ExploreItemViewHolder, position: Int) {
        val exploreContentList = exploreContentList[position]
        if (exploreContentList != null) {
            holder.bind(exploreContentList)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExploreItemViewHolder {
        val layoutInflater: LayoutInflater = LayoutInflater.from(parent.context)
        return ExploreItemViewHolder(VhExploreExploreItemBinding.inflate(layoutInflater, parent, false))
    }

    override fun getItemCount(): Int {
        return exploreContentList.size
    }

    fun setAdapter(context : Context, exploreContentList: List<Explore.Content>) {
        this.context = context
        // The cast throws ClassCastException unless the context is an Activity.
        this.activity = context as Activity
        this.exploreContentList = exploreContentList
    }

    fun setClickListener(clickListener: ClickListener) {
        this.clickListener = clickListener
    }
}
