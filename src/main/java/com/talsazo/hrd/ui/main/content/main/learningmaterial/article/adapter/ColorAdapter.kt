/*
 * Feeds a list of color entries to ColorViewHolder rows and hands every row the same selection
 * callback, so a tap reports that row's color code.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.article.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.base.BaseRecyclerAdapter
import com.talsazo.hrd.data.model.ui.ColorModel

class ColorAdapter(private val onItemSelected: (String) -> Unit) :
    BaseRecyclerAdapter<Any>() {

    override fun bindView(holder: RecyclerView.ViewHolder, position: Int) {
        // Items are cast to ColorModel, so any other item type in data throws ClassCastException;
        // holders of other types are skipped.
        when (holder) {
            is ColorViewHolder -> {
                (data[position] as ColorModel).let { data ->
                    holder.bind(data)
                }
            }
        }
    }

    /**
     * Every view type gets the same holder type; viewType is not used.
     */
    override fun setView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ColorViewHolder.from(parent, onItemSelected)
    }


}
