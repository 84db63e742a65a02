/*
 * DiffUtil rules for home instructors. An instructor is matched by id and rebound only when the
 * old and new objects are not equal.
 */
package com.talsazo.hrd.ui.main.menu.home5.viewholder

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import com.talsazo.hrd.data.model.response.home5.HomeInstructor

class InstructorDiffCallback : DiffUtil.ItemCallback<HomeInstructor>() {
    override fun areItemsTheSame(oldItem: HomeInstructor, newItem: HomeInstructor): Boolean {
        return oldItem.id == newItem.id
    }

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: HomeInstructor, newItem: HomeInstructor): Boolean {
        return oldItem == newItem
    }
}
