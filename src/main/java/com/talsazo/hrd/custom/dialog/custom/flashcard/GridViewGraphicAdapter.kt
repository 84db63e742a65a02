/*
 * Feeds a grid with graphics from a list of ShapeList entries, where getItem and each cell both
 * read the entry's image field. The count comes from the list size, and each id is its position.
 */
package com.talsazo.hrd.custom.dialog.custom.flashcard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.talsazo.hrd.data.model.response.success.flashcard.ShapeList
import com.talsazo.hrd.databinding.VhGraphicPickerItemBinding
import com.talsazo.hrd.extension.setImageCenterCrop

class GridViewGraphicAdapter constructor(val context: Context, tag: Int, val imgList: ArrayList<ShapeList>) : BaseAdapter() {
    override fun getItem(position: Int): String? {
        return imgList[position]?.image
    }

    override fun getCount(): Int {
        return imgList.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A recycled convertView is rebound rather than inflated again; each cell then loads the
        // image for its position through setImageCenterCrop.
        val binding = convertView?.let {
            VhGraphicPickerItemBinding.bind(it)
        } ?: run {
            val inflater = LayoutInflater.from(parent?.context)
            VhGraphicPickerItemBinding.inflate(inflater, parent, false)
        }
        binding.apply {
            imgGraphic.setImageCenterCrop(imgList[position]?.image)
        }
        return binding.root
    }
}
