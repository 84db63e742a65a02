/*
 * Same-string DiffUtil rules for playlist entries. Identity and contents are both string equality,
 * so the contents check only runs on equal strings.
 */
package com.talsazo.hrd.ui.main.menu.home5.viewholder

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

class CreateNewPlaylistDiffUtilCallback : DiffUtil.ItemCallback<String>() {
    override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
        return oldItem == newItem
    }

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
        return oldItem == newItem
    }
}
