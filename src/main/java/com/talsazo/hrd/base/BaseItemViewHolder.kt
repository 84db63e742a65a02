package com.talsazo.hrd.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

/**
 * A [RecyclerView.ViewHolder] that binds data of type [T] to its item view.
 *
 */
abstract class BaseItemViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /** ẩn item khi data là null
     *
     */
    protected open var isHideOnNull = true

    protected val context: Context
        get() = itemView.context

    /**
    fillData dùng trong hiển thị vị trí theo position
     */
    fun fillData(data: T?, position: Int) {
        // fillDataNullable always runs, with null or not. fillDataNonNull runs only for non-null
        // data. An exception from either hides the item instead of breaking the bind.
        try {
            fillDataNullable(data, position)
            if (data != null) {
                // Set back to VISIBLE because a recycled view may have been hidden by an earlier
                // null bind.
                itemView.visibility = View.VISIBLE
                fillDataNonNull(data, position)
            } else {
                // With isHideOnNull false, a null item keeps whatever visibility the view already
                // had.
                if (isHideOnNull)
                    itemView.visibility = View.GONE
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            itemView.visibility = View.GONE
        }
    }


    protected open fun fillDataNullable(data: T?, position: Int) {

    }

    protected open fun fillDataNonNull(data: T, position: Int) {

    }
}

/**
 * Inflates with the ViewGroup's own context, so views get its theme.
 */
fun ViewGroup.inflater(): LayoutInflater = LayoutInflater.from(context)!!
