/*
 * Supplies a grid with a fixed palette of hex colour strings, one cell per entry. getView reuses a
 * recycled cell by binding it, or inflates a new one, then tints the cell's image with the colour
 * at that position.
 */
package com.talsazo.hrd.custom.dialog.custom.flashcard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.talsazo.core.utils.extension.setImageTintListExt
import com.talsazo.hrd.databinding.VhColorPickerItemBinding
import com.talsazo.hrd.extension.invisible
import com.talsazo.hrd.extension.visible

class GridViewColorPickerAdapter constructor(val context: Context) : BaseAdapter() {
    private val colorList = listOf("#FFFFFF", "#000000", "#525252", "#C6C6C6", "#F4F4F4", "#191970", "#1F75FE", "#E3F2FF", "#422E89", "#902DF5", "#CCCCFF", "#00563B", "#009E60", "#98FB98", "#008080", "#5FC9C9", "#B5E6EA", "#660033", "#E50042", "#FFB3B3", "#FF8578", "#FF0712", "#AA0008", "#FF5800", "#FFB400", "#FFFF99", "#FFFFE0", "#754A1B")

    override fun getCount(): Int {
        return colorList.count()
    }

    override fun getItem(position: Int): Any {
        return colorList[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // Binding a recycled convertView avoids inflating a new cell on every scroll; inflate runs
        // only when no view is offered for reuse.
        val binding = convertView?.let {
            VhColorPickerItemBinding.bind(it)
        } ?: run {
            val inflater = LayoutInflater.from(parent?.context)
            VhColorPickerItemBinding.inflate(inflater, parent, false)
        }
        binding.apply {
            imgColor.setImageTintListExt(colorList[position])
            // The selection icon depends on position alone: it shows on the first colour, and
            // every other position hides it, so a recycled cell never keeps it.
            if (position == 0) {
                iconSelected.visible()
            } else {
                iconSelected.invisible()
            }
        }
        return binding.root
    }
}
