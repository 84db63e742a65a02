/*
 * Wraps an item view in a ViewHolder and exposes it as type T through an unchecked cast.
 */
package com.talsazo.hrd.extension

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class RecyclerViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    @Suppress("UNCHECKED_CAST")
    var view: T = itemView as T
}
