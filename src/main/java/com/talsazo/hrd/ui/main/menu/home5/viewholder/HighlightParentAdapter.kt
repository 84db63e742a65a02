/*
 * Runs an auto-advancing, wrap-around carousel of highlights. The parent list holds one row whose
 * item is the whole highlight list, and each bind pads that list and hands it to a single shared
 * item adapter inside a ViewPager2. Paging wraps because copies of the last and first items sit at
 * the two ends, and the pager silently jumps from a copy to its real item once scrolling stops. A
 * five-second CountDownTimer advances the page, and each page selection restarts it, so the
 * carousel keeps going. The selected index lives in an adapter field and survives recreation
 * through onSaveState and onRestoreState.
 */
package com.talsazo.hrd.ui.main.menu.home5.viewholder

import dictionary.Dictionary
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import app.config.ConfigStore
import com.talsazo.core.utils.extension.setImageTintListExt
import com.talsazo.core.utils.extension.setImageTintListResExt
import com.talsazo.hrd.R
import com.talsazo.hrd.data.model.response.home5.HomeHighlight
import com.talsazo.hrd.databinding.VhHome5HighlightBinding
import org.koin.java.KoinJavaComponent.inject

class HighlightParentAdapter(
    var clickListener: HighlightItemAdapter.ClickListener
) : ListAdapter<List<HomeHighlight>, HighlightParentAdapter.ViewHolder>(HighlightParentCallback()) {
    /**
     * One item adapter serves every row and is created on first bind. Each bind resubmits the
     * padded list to it.
     */
    private val highlightItemAdapter: HighlightItemAdapter by lazy { HighlightItemAdapter(clickListener) }
    private val dict: Dictionary by inject<Dictionary>(Dictionary::class.java)
    private val pref: ConfigStore by inject<ConfigStore>(ConfigStore::class.java)

    /**
     * Shared by every holder: loopHighlight replaces it, and page selection restarts it.
     */
    var timer: CountDownTimer? = null
    /**
     * Indexes the padded list, not the caller's list. It starts at 1 because index 0 holds a
     * padding copy.
     */
    var selectedPosition = 1
    /**
     * Rebuilt on each bind. The dot array and the wrap-around jumps both use its indices.
     */
    var newList = mutableListOf<HomeHighlight>()

    companion object {
        private const val KEY_POSITION = "key_position"
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = VhHome5HighlightBinding.inflate(inflater, parent, false)

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        return holder.bind(highlightItemAdapter, getItem(position))
    }

    /**
     * Must run before the row is bound for the restored page to be shown. An index past the new
     * padded list is reset to 1 during bind.
     */
    fun onRestoreState(savedState: Bundle) {
        selectedPosition = savedState.getInt(KEY_POSITION)
    }

    fun onSaveState(outState: Bundle) {
        outState.putInt(KEY_POSITION, selectedPosition)
    }

    inner class ViewHolder(val binding: VhHome5HighlightBinding) : RecyclerView.ViewHolder(binding.root) {
        lateinit var ivArrayDotsPager: Array<ImageView>

        fun bind(highlightItemAdapter: HighlightItemAdapter, highlightList: List<HomeHighlight>) {
            newList.clear()
            // Pad with the last item in front and the first item at the end so paging can wrap around
            if (highlightList.size >= 2) {
                newList.add(highlightList.last())
                newList.addAll(highlightList)
                newList.add(highlightList.first())
            } else {
                // A list of zero or one item is used as is, with no copies and nothing to wrap.
                newList.addAll(highlightList)
            }
            // A page kept from a longer list (or a restored state) starts the carousel over.
            if (selectedPosition >= newList.size) selectedPosition = 1
            highlightItemAdapter.submitList(newList)

            binding.vpHighlight.apply {
                adapter = highlightItemAdapter
                setPageTransformer(MarginPageTransformer(100))
                // Dots are built before the page is set, and the dot at selectedPosition is drawn
                // active.
                setupPagerIndicatorDots(newList)

                registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        // Cancel followed by start restarts the five-second countdown, so a manual
                        // swipe also pushes the next auto-advance back by a full period.
                        timer?.cancel()
                        timer?.start()
                        // With a single item there are no visible dots to move, and
                        // selectedPosition stays as it is.
                        if (highlightList.size > 1) {
                            Log.d("timer", "last = $selectedPosition, cur = $position")
                            // Dot indices match padded-list indices. The previous dot turns grey
                            // and the new one takes the primary colour.
                            ivArrayDotsPager[selectedPosition].apply {
                                setImageResource(R.drawable.dots_indicator_selected_inactive)
                                setImageTintListResExt(R.color.grey)
                            }
                            ivArrayDotsPager[position].apply {
                                setImageResource(R.drawable.dots_indicator_selected_active)
                                setImageTintListExt(pref.getGlobalColorPrimary())
                            }

                            selectedPosition = position
                        }
                    }

                    override fun onPageScrollStateChanged(state: Int) {
                        super.onPageScrollStateChanged(state)
                        // Jump from a padding copy to the matching real item
                        if (state == ViewPager2.SCROLL_STATE_IDLE) {
                            val position = currentItem
                            // Holds the last index of the padded list, not its size.
                            val listSize = newList.size - 1

                            when (position) {
                                listSize -> {
                                    setCurrentItem(1, false)
                                }

                                0 -> {
                                    setCurrentItem(listSize - 1, false)
                                }
                            }
                        }
                    }
                })

                if (highlightList.size > 1) {
                    // If the saved page is the trailing copy, its real counterpart at index 1 is
                    // shown instead.
                    if (selectedPosition == newList.size - 1) {
                        setCurrentItem(1, false)
                    } else {
                        setCurrentItem(selectedPosition, false)
                    }
                    // Auto-advance starts only when there is more than one highlight to page
                    // through.
                    loopHighlight()
                }
            }
        }

        private fun setupPagerIndicatorDots(highlightList: MutableList<HomeHighlight>) {
            binding.pagerDots.removeAllViews()

            // A padded list with fewer than four entries means at most one real item, so the dot
            // row is hidden.
            if (highlightList.size < 4) {
                binding.pagerDots.visibility = View.GONE
            }

            ivArrayDotsPager = Array(highlightList.size) { ImageView(itemView.context) }

            ivArrayDotsPager.forEachIndexed { index, imageView ->
                val params = LinearLayoutCompat.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    // The right margin is given in raw pixels, while width and height come from
                    // the space_6 dimension.
                    setMargins(0, 0, 6, 0)
                    width = itemView.resources.getDimensionPixelSize(R.dimen.space_6)
                    height = itemView.resources.getDimensionPixelSize(R.dimen.space_6)
                }

                imageView.layoutParams = params
                // The dots for the two padding copies keep their space but are invisible, so the
                // visible dots line up with the real items.
                if (index == 0 || index == highlightList.size - 1) {
                    imageView.visibility = View.INVISIBLE
                }
                imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE

                if (index == selectedPosition) {
                    imageView.setImageResource(R.drawable.dots_indicator_selected_active)
                } else {
                    imageView.setImageResource(R.drawable.dots_indicator_selected_inactive)
                }

                imageView.setOnClickListener { }
                binding.pagerDots.addView(ivArrayDotsPager[index])
                // Raises the dot row above its siblings so the pager does not draw over it.
                binding.pagerDots.bringToFront()
            }
        }

        private fun loopHighlight() {
            timer?.cancel()
            // Ticks every second only to log. The advance happens in onFinish after five seconds.
            timer = object : CountDownTimer(5000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    Log.d("timer", "$millisUntilFinished")
                }

                override fun onFinish() {
                    // From the last real item (size - 2) it returns straight to the first real
                    // item at 1. For [C, A, B, C, A] that is 3 to 1. Otherwise it steps forward
                    // one index, also without animation.
                    if (selectedPosition == newList.size - 2) {
                        // The resulting page change calls onPageSelected, which restarts this same
                        // timer, and that keeps the loop running.
                        binding.vpHighlight.setCurrentItem(1, false)
                    } else {
                        binding.vpHighlight.setCurrentItem(selectedPosition + 1, false)
                    }
                    Log.d("timer", "onFinish set current to ${binding.vpHighlight.currentItem}")
                }
            }
            timer?.start()
        }
    }
}
