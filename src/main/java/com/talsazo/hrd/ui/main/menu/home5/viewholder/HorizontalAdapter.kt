/*
 * Wraps another adapter's items in a single horizontally scrolling row, so a vertical list can
 * hold a carousel as one item. Its one ViewHolder gives the inner RecyclerView the wrapped adapter
 * and re-applies the last horizontal scroll offset. It also sets an optional overlap decoration
 * and, for the grey section, a grey background. lastScrollX is shared by the scroll listener,
 * bind, and the save and restore methods, which lets the row return to where the user left it.
 */
package com.talsazo.hrd.ui.main.menu.home5.viewholder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import app.config.SemanticColor
import dictionary.Dictionary
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.hrd.databinding.VhHorizontalWrapperBinding
import com.talsazo.hrd.ui.main.calendar5.adapter.OverlapDecoration
import app.content.ColorShade
import com.talsazo.hrd.util.ColorsUtils
import com.talsazo.hrd.util.Section
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class HorizontalAdapter(
    val adapter: RecyclerView.Adapter<*>,
    val code: Section? = null,
    var overlapSize: Int = 0
) : RecyclerView.Adapter<HorizontalAdapter.ViewHolder>(), KoinComponent {

    private val dict by inject<Dictionary>()
    private val pref by inject<ConfigStore>()

    /**
     * Horizontal scroll offset of the inner list in pixels. It is updated while the list scrolls
     * and re-applied on the next bind.
     */
    private var lastScrollX = 0

    inner class ViewHolder (val binding: VhHorizontalWrapperBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(overlapSize :Int, code: Section?){

            binding.rvHorizontal.apply {
                layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
                adapter = this@HorizontalAdapter.adapter
                hasFixedSize()
                setItemViewCacheSize(5)

                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        // Stores the absolute offset rather than dx, so the value is the total
                        // distance from the start.
                        lastScrollX = recyclerView.computeHorizontalScrollOffset()
                    }
                })

                // Scrolls the inner list by the stored offset, so a rebound row opens where it was
                // left, for example 240 px in.
                scrollBy(lastScrollX, 0)
            }
            // Offsets of decorations add up, so the overlap an earlier bind gave this row goes first.
            while (binding.rvHorizontal.itemDecorationCount > 0) binding.rvHorizontal.removeItemDecorationAt(0)
            // A non-zero overlapSize makes items overlap by that amount through OverlapDecoration.
            // Because overlapSize is a var, a new value takes effect on the next bind.
            if (overlapSize != 0){
                binding.rvHorizontal.addItemDecoration(OverlapDecoration(overlapSize))
            } else {
                binding.rvHorizontal.removeItemDecoration(OverlapDecoration())
            }
            // Only GREY_BACKGROUND sets a background here; other sections keep the background from
            // the layout.
            if (code == Section.GREY_BACKGROUND) {
                binding.root.setBackgroundColorExt(ColorsUtils.getColorConfigHexString(pref.getSemanticColor(
                    SemanticColor.GREY), ColorShade.SHADE_50))
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(overlapSize, code)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = VhHorizontalWrapperBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun getItemViewType(position: Int): Int {
        return VIEW_TYPE
    }

    /**
     * Always one row, because the whole carousel is a single item of the outer list.
     */
    override fun getItemCount(): Int {
        return 1
    }

    /**
     * The section name is the Bundle key, so onRestoreState must run on an adapter with the same
     * code. If the key is absent, getInt returns 0 and the row starts at the beginning.
     */
    fun onSaveState(outState: Bundle) {
        outState.putInt(code?.name, lastScrollX)
    }

    fun onRestoreState(savedState: Bundle) {
        lastScrollX = savedState.getInt(code?.name)
    }

    companion object {
        const val VIEW_TYPE = 1130
    }
}
