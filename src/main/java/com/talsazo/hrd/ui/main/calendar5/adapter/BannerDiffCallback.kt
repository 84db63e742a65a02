/*
 * Tells DiffUtil how to compare Instructor items: two items are the same item when their ids
 * match, and have the same contents when they are equal.
 */
package com.talsazo.hrd.ui.main.calendar5.adapter

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import com.talsazo.hrd.data.model.response.success.calendar.Instructor
import logging2.Logger

class BannerDiffCallback : DiffUtil.ItemCallback<Instructor>() {

    override fun areItemsTheSame(
        oldItem: Instructor, newItem: Instructor
    ): Boolean {
        // Logs on every call, and DiffUtil may call this for many item pairs during one diff.
        Logger.d("Banner areItemsTheSame = ${oldItem.id == newItem.id}")
        return oldItem.id == newItem.id
    }

    /**
     * The suppression silences the lint warning on using == here, so the result depends on how
     * Instructor defines equals.
     */
    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(
        oldItem: Instructor, newItem: Instructor
    ): Boolean {
        return oldItem == newItem
    }
}
