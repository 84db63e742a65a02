/*
 * Renders one checkbox filter section of a search results screen as a RecyclerView row. bind
 * builds at most five SubItemCheckBox rows, with selected entries that have results first and
 * unselected entries after them, and hands these rows to a FilterCheckBoxViewItemAdapter. The
 * header shows the localized title and a clear action that appears only while something is
 * selected. It also has an icon that switches between the row list and a comma-joined summary of
 * the selected names. Taps on clear, see-more and the checkboxes go to the listeners supplied
 * through from.
 */
package com.talsazo.hrd.ui.main.search.universalsearch.view

import dictionary.Dictionary
import app.config.ConfigStore
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.databinding.VhFilterCheckboxBinding
import com.talsazo.hrd.extension.colorStateList
import com.talsazo.hrd.extension.setDrawableTint
import com.talsazo.hrd.extension.setImageDrawableExt
import com.talsazo.hrd.ui.main.content.main.search.FilterItemModel
import com.talsazo.hrd.ui.main.search.universalsearch.OnSeeMoreClickListener
import com.talsazo.hrd.ui.main.search.universalsearch.adapter.FilterCheckBoxViewItemAdapter
import com.talsazo.hrd.ui.main.search.universalsearch.adapter.Search5FilterAdapter
import app.content.ColorShade
import com.talsazo.hrd.util.ColorsUtils

class FilterCheckBoxViewItem(
    private val binding: VhFilterCheckboxBinding,
    private val dict: Dictionary,
    private val pref: ConfigStore,
    private val listener: Search5FilterAdapter.OnCheckBoxClickListener?,
    private val onClearFilterClickListener: Search5FilterAdapter.OnClearFilterClickListener,
    private val onSeeMoreClickListener: OnSeeMoreClickListener,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Stores the collapse toggle state and keeps it across binds; it stays null until the hide
     * icon is first tapped.
     */
    private var isHideView: Boolean? = null

    fun bind(viewModel: FilterItemModel.FilterCheckBox) {

        // 1.number of selected card name string builder
        // 1.1 selected id
        val selectedCardId = mutableListOf<SubItemCheckBox>()
        // Reads at most the first five selected ids. An id with no matching list entry, or whose
        // entry id is null, is skipped, so fewer than five rows can result.
        viewModel.selectedId?.take(MAX_SELECTED_COUNT)?.forEach { selectedId ->
            val content = viewModel.list?.find { it.id == selectedId } ?: return@forEach
            selectedCardId.add(
                SubItemCheckBox(
                    id = content.id ?: return@forEach,
                    name = content.name.orEmpty(),
                    code = content.code.orEmpty(),
                    count = content.count ?: 0,
                    isChecked = true
                )
            )
        }
        // 1.2 drop selected items without results
        val selectedTxt = (selectedCardId.filter { it.count != 0 }).toMutableList()
        // 1.3 default check box item
        if (selectedTxt.size < MAX_SELECTED_COUNT) {
            // Fills the remaining slots with unselected entries. An entry with a null count is
            // kept and one with count 0 is dropped. Example: two selected rows with results leave
            // room for three unselected ones.
            selectedTxt += viewModel.list?.filter {
                !(viewModel.selectedId?.contains(it.id) ?: false) && (it.count != 0 || it.count == null)
            }?.take(MAX_SELECTED_COUNT - selectedTxt.size)?.mapNotNull {
                SubItemCheckBox(
                    id = it.id ?: return@mapNotNull null,
                    name = it.name.orEmpty(),
                    code = it.code.orEmpty(),
                    count = it.count ?: 0,
                    isChecked = false
                )
            } ?: emptyList()
        }

        // 2.title, clear, see more
        with(binding) {
            // .1 header
            // .1.1 title
            tvTitle.text = dict.getDict(viewModel.sectionType.title)

            // .1.2 clear
            tvClear.apply {
                // Visible only when the selection is both non-null and non-empty.
                isVisible = viewModel.selectedId?.isNotEmpty() == true

                text = dict.getDict("clear")
                // The clear text uses the 500 shade of the configured primary color, the same
                // shade as see-more.
                val background = ColorsUtils.getColorConfigIntColor(pref.globalColorPrimary, ColorShade.SHADE_500)
                setTextColor(ColorStateList.valueOf(background))
                setOnClickListener { onClearFilterClickListener.onClearFilterClickBtn(viewModel.sectionType) }
            }

            // .1.3 hide and show icon
            // only the selected items are listed while the section is collapsed
            val selectedTxtAll = selectedCardId.filter { it.count != 0 }.map { it.name }
            ivHideIcon.apply {
                setColorFilter(ContextCompat.getColor(context, 2131099896))
                setOnClickListener {
                    // A null state counts as true, so the first tap collapses the section: the
                    // summary shows, the list and see-more hide, and the stored value becomes
                    // false. The next tap reverses all of it.
                    if (isHideView == null) isHideView = true
                    isHideView?.let {
                        isHideView = !it
                        tvSelectedChioce.isVisible = it && selectedTxtAll.isNotEmpty()
                        recyclerView.isVisible = !it
                        // On expanding, see-more comes back only under the same
                        // more-than-six-entries rule that is applied at bind time.
                        tvSeeMore.isVisible = if (!it) (viewModel.list?.size ?: 0) > MAX_SELECTED_COUNT + 1 else false
                        if (it) setImageDrawableExt(2131231223)
                        else setImageDrawableExt(2131231232)
                    }
                }
            }
            // Set on every bind, so the collapsed summary follows the latest selection even though
            // the toggle state carries over.
            tvSelectedChioce.text = selectedTxtAll.joinToString(", ")

            // .2 content
            // .2.1 recyclerView
            recyclerView.adapter = FilterCheckBoxViewItemAdapter(listener, pref, false, viewModel.sectionType).apply { submitList(selectedTxt) }

            // .3 see more section
            tvSeeMore.apply {
                setTextColorExt(ColorsUtils.getColorConfigHexString(colorConfig = pref.globalColorPrimary, colorShade = ColorShade.SHADE_500))
                setDrawableTint(colorStateList(ColorsUtils.getColorConfigHexString(colorConfig = pref.globalColorPrimary, colorShade = ColorShade.SHADE_500)))
                // Example: six entries keep see-more hidden and seven show it, even though only
                // five rows are ever listed.
                isVisible = (viewModel.list?.size ?: 0) > MAX_SELECTED_COUNT + 1
                setOnClickListener { onSeeMoreClickListener.onSeeMoreClicked(viewModel) }
            }
        }
    }

    companion object {
        /**
         * Caps both the number of rows shown and the number of selected ids read.
         */
        private const val MAX_SELECTED_COUNT = 5

        /**
         * Inflates the row without attaching it to parent, because the RecyclerView attaches
         * holders itself.
         */
        fun from(
            parent: ViewGroup,
            dict: Dictionary,
            pref: ConfigStore,
            listener: Search5FilterAdapter.OnCheckBoxClickListener?,
            onClearFilterClickListener: Search5FilterAdapter.OnClearFilterClickListener,
            onSeeMoreClickListener: OnSeeMoreClickListener,
        ) = FilterCheckBoxViewItem(
            VhFilterCheckboxBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            dict = dict,
            pref = pref,
            listener = listener,
            onClearFilterClickListener = onClearFilterClickListener,
            onSeeMoreClickListener = onSeeMoreClickListener
        )
    }

    /**
     * Row model for the inner adapter; a missing count becomes 0, and isChecked marks whether the
     * entry came from the selected ids.
     */
    data class SubItemCheckBox(
        val id: Int,
        val name: String,
        val code: String,
        val count: Int = 0,
        val isChecked: Boolean = false
    )
}
