/*
 * Renders section header rows for a home screen list: each Section item becomes a title, an
 * optional see-all button and an optional row of filter chips. Items arrive through the
 * ListAdapter, and bind picks a localized title from the dictionary and routes the see-all tap to
 * the matching Home5SeeAll callback. The filter labels and their listener belong to the adapter,
 * not to an item, so after setFilterChip every bound row builds the same chips. Settings such as
 * setNoTopMargin and the filter list are read only at bind time, so a change shows once rows are
 * bound again.
 */
package com.talsazo.hrd.ui.main.menu.home5.viewholder

import dictionary.Dictionary
import app.config.ConfigStore
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.databinding.VhHome5TitleBinding
import app.content.ColorShade
import com.talsazo.hrd.util.ColorsUtils
import com.talsazo.hrd.util.ContentUtils
import com.talsazo.hrd.util.ListenerUtils.Home5SeeAll
import com.talsazo.hrd.util.Section
import com.google.android.material.chip.Chip
import org.koin.java.KoinJavaComponent.inject

class TitleAdapter(
    seeMoreClickListener: Home5SeeAll
) : ListAdapter<Section, TitleAdapter.ViewHolder>(TitleDiffCallback()) {

    /**
     * filterPosition is the id of the checked chip, which equals the position of its label in the
     * list given to setFilterChip; section is the row the chip group sits in.
     */
    interface ClickListener {
        fun onFilterClick(
            filterPosition: Int, section: Section
        )
    }

    /**
     * Public and mutable; the see-all click lambdas read this property at tap time, so assigning a
     * new listener also redirects buttons that are already bound.
     */
    var seeMoreClickListener: Home5SeeAll = seeMoreClickListener
    /**
     * Both are resolved lazily through Koin on first access, which happens at the first bind, so
     * they must be registered before any row is shown.
     */
    private val dict: Dictionary by inject(Dictionary::class.java)
    private val pref: ConfigStore by inject(ConfigStore::class.java)
    /**
     * Null means no chips are built; it is shared by all rows, so any section header shows the
     * same filters.
     */
    private var filterList: List<String>? = null
    private var onFilterClickListener: ClickListener? = null
    /**
     * Applies to every row: true places the header flush at the top, false gives it a spacing_20
     * top margin.
     */
    var setNoTopMargin: Boolean = false
    inner class ViewHolder(val binding: VhHome5TitleBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(type: Section) {
            // The cast holds because onCreateViewHolder inflates with the RecyclerView as parent,
            // which gives the root RecyclerView.LayoutParams.
            val params = binding.root.layoutParams as RecyclerView.LayoutParams
            if (setNoTopMargin) {
                params.setMargins(0, 0, 0, 0)
            } else {
                params.setMargins(
                    0,
                    binding.root.context.resources.getDimensionPixelSize(
                        R.dimen.spacing_20
                    ),
                    0,
                    0
                )
            }
            // Assigning the params back makes the view apply the new margin.
            binding.root.layoutParams = params
            binding.btnSeeAll.text = dict.getDict("see_all")
            binding.btnSeeAll.setTextColorExt(pref.globalColorPrimary)
            // Reset on every bind because holders are reused and sections such as HIGHLIGHT set
            // the button GONE; without this a recycled holder would keep a hidden button.
            binding.btnSeeAll.visibility = VISIBLE
            when (type) {
                Section.NEWS -> {
                    binding.tvTitle.setText(dict.getDict("menu_news_update"))
                    binding.btnSeeAll.setOnClickListener {
                        seeMoreClickListener.onNewsSeeAllCLicked()
                    }
                }

                Section.CATEGORY -> {
                    binding.tvTitle.setText(dict.getDict("category"))
                    binding.btnSeeAll.setOnClickListener {
                        seeMoreClickListener.onCategorySeeAllCLicked()
                    }
                }

                Section.PROVIDER -> {
                    binding.tvTitle.setText(dict.getDict("content_provider"))
                    binding.btnSeeAll.setOnClickListener {
                        seeMoreClickListener.onContentProviderSeeAllCLicked()
                    }
                }

                Section.PLAYLIST -> {
                    binding.tvTitle.setText(dict.getDict("playlist"))
                    binding.btnSeeAll.setOnClickListener {
                        seeMoreClickListener.onPlaylistSeeAllCLicked()
                    }
                }

                Section.CONTENT_PROGRAM -> {
                    binding.tvTitle.setText(dict.getDict("learning_program"))
                    binding.btnSeeAll.setOnClickListener {
                        seeMoreClickListener.onLearningSeeAllCLicked()
                    }
                }

                // This and the following sections share one generic callback and pass their own
                // type, so the receiver tells them apart by that argument.
                Section.EVENT -> {
                    binding.tvTitle.setText(dict.getDict("menu_classes"))
                    binding.btnSeeAll.setOnClickListener {
                        seeMoreClickListener.onSeeAllCLicked(type = type)
                    }
                }

                Section.LEARNING_CONTENT -> {
                    binding.tvTitle.setText(dict.getDict("menu_learning_content"))
                    binding.btnSeeAll.setOnClickListener {
                        seeMoreClickListener.onSeeAllCLicked(type = type)
                    }
                }

                Section.LEARNING_CONTENT_CONICLEX -> {
                    binding.tvTitle.setText(dict.getDict("learning_content_coniclex"))
                    binding.btnSeeAll.setOnClickListener {
                        // TalsazoX variants use the same callback with coniclex set to true.
                        seeMoreClickListener.onSeeAllCLicked(type = type, isTalsazoX = true)
                    }
                }

                Section.COURSE -> {
                    binding.tvTitle.setText(dict.getDict("menu_course"))
                    binding.btnSeeAll.setOnClickListener {
                        seeMoreClickListener.onSeeAllCLicked(type = type)
                    }
                }

                Section.COURSE_CONICLEX -> {
                    binding.tvTitle.setText(dict.getDict("menu_course_coniclex"))
                    binding.btnSeeAll.setOnClickListener {
                        seeMoreClickListener.onSeeAllCLicked(type = type, isTalsazoX = true)
                    }
                }

                Section.LIVE -> {
                    binding.tvTitle.setText(dict.getDict("menu_live"))
                    binding.btnSeeAll.setOnClickListener {
                        seeMoreClickListener.onSeeAllCLicked(type = type)
                    }
                }

                Section.EVENT_PROGRAM -> {
                    binding.tvTitle.setText(dict.getDict("class_program"))
                    binding.btnSeeAll.setOnClickListener {
                        seeMoreClickListener.onSeeAllCLicked(type = type)
                    }
                }

                Section.ACTIVITY -> {
                    binding.tvTitle.setText(dict.getDict("menu_activity"))
                    binding.btnSeeAll.setOnClickListener {
                        seeMoreClickListener.onSeeAllCLicked(type = type)
                    }
                }

                Section.SURVEY -> {
                    binding.tvTitle.setText(dict.getDict("menu_surveys"))
                    binding.btnSeeAll.setOnClickListener {
                        seeMoreClickListener.onSeeAllCLicked(type = type)
                    }
                }

                Section.EXAM -> {
                    binding.tvTitle.setText(dict.getDict("menu_exam"))
                    binding.btnSeeAll.setOnClickListener {
                        seeMoreClickListener.onSeeAllCLicked(type = type)
                    }
                }

                Section.EXTERNAL_TRAINING -> {
                    binding.tvTitle.setText(dict.getDict("external_training"))
                    binding.btnSeeAll.setOnClickListener {
                        seeMoreClickListener.onSeeAllCLicked(type = type)
                    }
                }

                Section.PUBLIC_LEARNING -> {
                    binding.tvTitle.setText(dict.getDict("menu_public_learning"))
                    binding.btnSeeAll.setOnClickListener {
                        seeMoreClickListener.onSeeAllCLicked(type = type)
                    }
                }

                Section.PUBLIC_LEARNING_SOURCE -> {
                    binding.tvTitle.setText(dict.getDict("menu_public_learning_source"))
                    binding.btnSeeAll.setOnClickListener {
                        seeMoreClickListener.onSeeAllCLicked(type = type)
                    }
                }

                Section.PATHWAY -> {
                    binding.tvTitle.setText(dict.getDict("pathway"))
                    binding.btnSeeAll.setOnClickListener {
                        seeMoreClickListener.onSeeAllCLicked(type = type)
                    }
                }
                Section.PATHWAY_CONICLEX -> {
                    binding.tvTitle.setText(dict.getDict("pathway_coniclex"))
                    binding.btnSeeAll.setOnClickListener {
                        seeMoreClickListener.onSeeAllCLicked(type = type, isTalsazoX = true)
                    }
                }

                Section.INSTRUCTOR -> {
                    binding.tvTitle.setText(dict.getDict("instructor"))
                    binding.btnSeeAll.setOnClickListener {
                        seeMoreClickListener.onInstructorSeeAllCLicked()
                    }
                }

                Section.CONTINUE_LEARNING -> {
                    binding.tvTitle.setText(dict.getDict("continue_learning"))
                    binding.btnSeeAll.setOnClickListener {
                        seeMoreClickListener.onContinueSeeAllCLicked()
                    }
                }

                // From here to GREETING the sections have no see-all target, so the button is
                // hidden instead of given a listener.
                Section.HIGHLIGHT -> {
                    binding.tvTitle.setText(dict.getDict("highlight"))
                    binding.btnSeeAll.visibility = GONE
                }

                Section.EXPLORE -> {
                    binding.tvTitle.setText(dict.getDict("explore"))
                    binding.btnSeeAll.visibility = GONE
                }

                Section.MORE -> {
                    binding.tvTitle.setText(dict.getDict("more"))
                    binding.btnSeeAll.visibility = GONE
                }

                Section.ALL_FEEDS -> {
                    binding.tvTitle.setText(dict.getDict("all_feeds"))
                    binding.btnSeeAll.visibility = GONE
                }

                Section.CHALLENGE -> {
                    binding.tvTitle.setText(dict.getDict("challenge"))
                    binding.btnSeeAll.visibility = GONE
                }

                Section.CREATE -> {
                    binding.tvTitle.setText(dict.getDict("menu_create"))
                    binding.btnSeeAll.visibility = GONE
                }

                Section.GREETING -> {
                    val greeting = dict.getDict("greeting_homepage")
                    // Joins the localized greeting and the stored first name with one space, so a
                    // greeting "Hi" and a first name X give "Hi X".
                    binding.tvTitle.setText("$greeting ${pref.profileFirstName}")
                    binding.btnSeeAll.visibility = GONE
                }

                else -> {
                }
            }

            // Does nothing until setFilterChip has been called; a single label leaves nothing to
            // choose, so the group is hidden, while an empty list takes the else branch and shows
            // an empty group.
            filterList?.let {
                if (it.size == 1) {
                    binding.chipGroup.visibility = GONE
                } else {
                    binding.chipGroup.visibility = VISIBLE
                    // Old chips are removed first because a reused holder still holds the chips
                    // from its previous bind; without this they would pile up.
                    binding.chipGroup.removeAllViews()
                    it.forEachIndexed { index, item ->
                        val chip = Chip(binding.root.context).apply {
                            text = dict.getDict(item)
                            // The view id is the label's index, e.g. labels ["all", "video",
                            // "article"] give ids 0, 1 and 2, which check(0) and the
                            // filterPosition callback rely on.
                            id = index
                            // Removes the checkbox drawable so the chip shows only its icon and
                            // label.
                            buttonDrawable = null
                            // Converts 32dp to pixels, e.g. density 2.0 gives 64px; the icon size
                            // below does the same for 16dp, while the start and end paddings are
                            // plain pixel values.
                            chipMinHeight = 32 * context.resources.displayMetrics.density
                            chipIcon = ContextCompat.getDrawable(context, ContentUtils.getFilterIcon(item))
                            chipIconSize =
                                16 * context.resources.displayMetrics.density
                            chipStartPadding = 32f
                            chipEndPadding = 32f
                            chipIconTint =
                                ColorStateList.valueOf(context.resources.getColor(R.color.N200))
                            // The textSize setter takes sp; setTextAppearance after it can replace
                            // size or color if the style defines them, which is why setTextColor
                            // comes after it.
                            textSize = 13f
                            setTextAppearance(R.style.ChipTextAppearance)
                            setTextColor(context.resources.getColor(R.color.N200))
                            isCheckable = true
                            // With the check mark hidden, the checked state shows only through the
                            // colors set in the listener below.
                            isCheckedIconVisible = false
                            chipStrokeWidth = 2f
                            chipStrokeColor = AppCompatResources.getColorStateList(context, R.color.D100)
                            setChipBackgroundColorResource(R.color.N0)
                            // A checked chip takes the configured primary color, an unchecked one the neutral outline
                            setOnCheckedChangeListener { _, isChecked ->
                                if (isChecked) {
                                    // A stroke of 0 drops the outline; text and icon take shade
                                    // 500 of the configured primary color and the background shade
                                    // 50.
                                    chipStrokeWidth = 0f
                                    this.setTextColor(ColorsUtils.getColorConfigIntColor(pref.globalColorPrimary, ColorShade.SHADE_500))
                                    this.setChipBackgroundColor(
                                        ColorStateList.valueOf(
                                            ColorsUtils.getColorConfigIntColor(pref.globalColorPrimary, ColorShade.SHADE_50)
                                        )
                                    )
                                    this.chipIconTint = ColorStateList.valueOf(
                                        ColorsUtils.getColorConfigIntColor(pref.globalColorPrimary, ColorShade.SHADE_500)
                                    )
                                } else {
                                    // These values repeat the initial styling above, so both
                                    // places must change together for an unchecked chip to look as
                                    // it did before it was checked.
                                    chipStrokeWidth = 2f
                                    setTextColor(context.resources.getColor(R.color.N200))
                                    setChipBackgroundColorResource(R.color.N0)
                                    this.chipIconTint =
                                        ColorStateList.valueOf(context.resources.getColor(R.color.N200))

                                }
                            }
                        }
                        binding.chipGroup.addView(chip)
                    }
                }
            }
            // Selects the chip with id 0, the first label, as the default; it runs before the
            // listener below is set, so on a holder's first bind this selection does not call
            // onFilterClick.
            binding.chipGroup.check(0)
            // checkedId is the chip's index, so a tap on the third chip reports filterPosition 2
            // together with this row's section.
            binding.chipGroup.setOnCheckedChangeListener { group, checkedId ->
                onFilterClickListener?.onFilterClick(checkedId, section = type)
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem reads from the list last submitted to the ListAdapter.
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView adds the view itself.
        val binding = VhHome5TitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * Stores the labels and the listener without notifying the adapter, so they reach only rows
     * bound afterwards; call it before submitting the list, or rebind rows to apply a change.
     */
    fun setFilterChip(filter: List<String>, onFilterClickListener:ClickListener) {
        this.filterList = filter
        this.onFilterClickListener = onFilterClickListener
    }
}
