/*
 * Draws each Section as a row with a localized title, three tag lines, a "see all" button, a group
 * of filter chips and a horizontal list of feed items shown by a nested ContentFilterAdapter. The
 * chip labels and the feed items do not come from the Section. They are stored on the adapter
 * through setFilterChip and setContentList, and every bound row reads the same stored copies. The
 * chip block is skipped while no filter list has been stored, so setFilterChip must run before
 * binding for chips to appear. Choosing a chip reports its index in the filter list, together with
 * the row's Section, to the stored ClickListener.
 */
package com.talsazo.hrd.ui.main.menu.home5.viewholder

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.R
import com.talsazo.hrd.data.model.response.home5.AllFeedItem
import com.talsazo.hrd.databinding.VhPublicLearningTalsazoBinding
import com.talsazo.hrd.ui.main.menu.home5.Home5Fragment
import com.talsazo.hrd.ui.main.menu.home5.adapter.ContentFilterAdapter
import com.talsazo.hrd.util.ContentUtils
import com.talsazo.hrd.util.ListenerUtils
import com.talsazo.hrd.util.Section
import com.google.android.material.chip.Chip
import app.config.ConfigStore
import dictionary.Dictionary
import org.koin.java.KoinJavaComponent

/**
 * onclickItem is forwarded to the nested adapter and receives each tapped feed item, while
 * seeMoreClickListener receives the row's see-all taps.
 */
class PublicLearningTalsazoAdapter(var seeMoreClickListener: ListenerUtils.Home5SeeAll, private val onclickItem:(item: AllFeedItem) -> Unit
) :
    ListAdapter<Section, PublicLearningTalsazoAdapter.ViewHolder>(
        PublicLearningTalsazoDiffCallback()
    ) {

    var setNoTopMargin: Boolean = false
    private val dict: Dictionary by KoinJavaComponent.inject(Dictionary::class.java)
    private var onFilterClickListener: ClickListener? = null
    private var allFeedItemList: List<AllFeedItem>? = null
    private var filterList: List<String>? = null
    private val pref: ConfigStore by KoinJavaComponent.inject(ConfigStore::class.java)

    /**
     * A single nested adapter is created on first use and shared by every row. Each row's
     * horizontal list gets this same instance, so all rows show the same items.
     */
    val publicLearningTalsazoAdapter : ContentFilterAdapter by lazy{
        ContentFilterAdapter { item ->
            onclickItem(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val vh = VhPublicLearningTalsazoBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(vh)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ViewHolder(val binding: VhPublicLearningTalsazoBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(type: Section) {

            with(binding) {

                btnSeeAll.text = this@PublicLearningTalsazoAdapter.dict.getDict("see_all")
                btnSeeAll.setTextColor(
                    ContextCompat.getColor(itemView.context, R.color.Yellow600)
                )

                val categoryTitle = this@PublicLearningTalsazoAdapter.dict.getDict("content_from_talsazo")

                val title: String
                val showIcon: Boolean

                // The brand word is cut from the title and shown as the logo instead. For example,
                // "Content from Talsazo" becomes "Content from " with the logo visible.
                if (categoryTitle.contains("talsazo", ignoreCase = true)) {
                    // Every occurrence is removed, in any case, so "TALSAZO" goes too. The spaces
                    // around the word are kept.
                    title = categoryTitle.replace("talsazo", "", ignoreCase = true)
                    showIcon = true
                } else {
                    title = categoryTitle
                    showIcon = false
                }
                logoTalsazo.isVisible = showIcon
                tvTitle.text = title

                tvTag1.text = this@PublicLearningTalsazoAdapter.dict.getDict("content_from_talsazo_desc_1")
                tvTag2.text = this@PublicLearningTalsazoAdapter.dict.getDict("content_from_talsazo_desc_2")
                tvTag3.text = this@PublicLearningTalsazoAdapter.dict.getDict("content_from_talsazo_desc_3")


                // The see-all callback always gets the bound Section and false as its second
                // argument.
                btnSeeAll.setOnClickListener {
                    this@PublicLearningTalsazoAdapter.seeMoreClickListener.onSeeAllCLicked(
                        type,
                        false
                    )
                }

                // The chips are rebuilt on every bind. Removing the old views and clearing focus
                // and check first stops a recycled row from keeping chips or a selection from an
                // earlier bind.
                filterList?.let { filter ->
                    chipGroup.removeAllViews()
                    chipGroup.apply {
                        clearFocus()
                        clearCheck()
                    }
                    // With exactly one filter there is nothing to choose, so the group is hidden.
                    // An empty list leaves a visible group with no chips.
                    if (filter.size == 1) {
                        chipGroup.isVisible = false
                    } else {
                        chipGroup.isVisible = true
                        filter.forEachIndexed { index, s ->
                            val chip = Chip(binding.root.context).apply {
                                text = this@PublicLearningTalsazoAdapter.dict.getDict(s)
                                // The chip id is its index, so onFilterClick receives the position
                                // in the filter list. For example, the third filter reports 2.
                                id = index
                                buttonDrawable = null
                                // Dp values are converted to pixels by hand. At density 2.0, 32dp
                                // becomes 64px, and the icon's 16dp becomes 32px.
                                chipMinHeight =
                                    (32 * context.resources.displayMetrics.density).toFloat()

                                chipIcon = ContextCompat.getDrawable(context, ContentUtils.getFilterIcon(s))
                                chipIconSize =
                                    (16 * context.resources.displayMetrics.density).toFloat()

                                chipStartPadding = 32f
                                chipEndPadding = 32f
                                chipIconTint = ColorStateList.valueOf(resources.getColor(R.color.Blue400))
                                textSize = 13f
                                setTextAppearance(R.style.Talsazo_Medium_Base)
                                setTextColor(resources.getColor(R.color.Blue400))
                                isCheckable = true
                                isCheckedIconVisible = false
                                chipStrokeWidth = 2f
                                chipStrokeColor =
                                    AppCompatResources.getColorStateList(context, R.color.Primary100)
                                setChipBackgroundColorResource(R.color.White)


                                // A checked chip turns yellow and loses its stroke. Unchecking
                                // brings back the blue-on-white look and the 2px stroke set above.
                                setOnCheckedChangeListener { _, isChecked ->
                                    if (isChecked) {
                                        chipStrokeWidth = 0f
                                        setTextColor(resources.getColor(R.color.Yellow600))
                                        chipBackgroundColor = ColorStateList.valueOf(resources.getColor(R.color.Yellow500))
                                        chipIconTint = ColorStateList.valueOf(resources.getColor(R.color.Yellow600))
                                    } else {
                                        chipStrokeWidth = 2f
                                        setTextColor(resources.getColor(R.color.Blue400))
                                        setChipBackgroundColorResource(R.color.White)
                                        chipIconTint = ColorStateList.valueOf(resources.getColor(R.color.Blue400))
                                    }
                                }
                            }
                            chipGroup.addView(chip)
                            // The first chip is selected by default, both on the chip and through
                            // the group. On a newly created row this happens before the group
                            // listener below is set, so that default choice is not reported to
                            // onFilterClickListener.
                            if (index == 0) {
                                chip.isChecked = true
                                chipGroup.check(chip.id)
                            }
                        }
                    }
                }

                // The listener is set again on every bind, so it reports the Section this row
                // currently shows.
                chipGroup.setOnCheckedChangeListener { _, checkedId ->
                    onFilterClickListener?.onFilterClick(checkedId, type)
                }

                rvHorizontal.apply {
                    adapter = publicLearningTalsazoAdapter
                }

                // If no list has been stored yet, the nested adapter keeps whatever it showed
                // before.
                allFeedItemList?.let { list ->
                    publicLearningTalsazoAdapter.submitList(list)
                }
            }
        }
    }


    fun setContentList(allFeedItemList: List<AllFeedItem>) {
        this.allFeedItemList = allFeedItemList
        if (publicLearningTalsazoAdapter != null) {
            // Submitting null first empties the nested list. The new list is then inserted whole
            // instead of being diffed against the old items.
            publicLearningTalsazoAdapter.submitList(null)
            publicLearningTalsazoAdapter.submitList(allFeedItemList)
        }
    }

    /**
     * The fragment is stored as the ClickListener. Neither stored value is applied to rows already
     * on screen, because nothing is notified here, so those rows change only when they are next
     * bound.
     */
    fun setFilterChip(filter: List<String>, onFilterClickListener: Home5Fragment) {
        filterList = filter
        this.onFilterClickListener = onFilterClickListener
    }

    /**
     * filterPosition is the chip's index in the list given to setFilterChip, and section is the
     * row whose chip was chosen.
     */
    interface ClickListener {
        fun onFilterClick(filterPosition: Int, section: Section)
    }
}
