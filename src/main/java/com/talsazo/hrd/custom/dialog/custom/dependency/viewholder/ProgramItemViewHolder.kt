/*
 * Fills one program row: the name, an "id : code" badge tinted with the notification colour from
 * DataManager, and a nested list of the program's own dependencies. That list is rendered by a
 * fresh DependencyAdapter, so programs inside programs recurse through the same two row types.
 */
package com.talsazo.hrd.custom.dialog.custom.dependency.viewholder

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.custom.dialog.custom.dependency.DependencyAdapter
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.dependency.Dependency
import com.talsazo.hrd.databinding.VhDependencyProgramItemBinding
import com.talsazo.hrd.extension.setColorStrokeGradientDrawableExt

class ProgramItemViewHolder(
    val binding: VhDependencyProgramItemBinding,
    val mDataManager: DataManager
) : RecyclerView.ViewHolder(binding.root) {

    private val context = binding.root.context
    var activity: Activity = context as Activity
    fun bind(mDependency: Dependency) {
        val content = mDependency.content!!
        binding.tvName.text = content.name
        // For code "A1" this gives the dictionary text for "id", then " : A1".
        binding.tvId.text = String.format("%s : %s", mDataManager.getDict("id"), content.code)
        binding.tvId.setTextColorExt(mDataManager.getNotificationColor())
        binding.tvId.setColorStrokeGradientDrawableExt(2, mDataManager.getNotificationColor())
        binding.tvId.visibility = if (content.code.isNullOrEmpty()) View.GONE else View.VISIBLE

        val mAdapter = DependencyAdapter()
        // content_list!! holds because DependencyAdapter creates this holder only when
        // content_list is non-null; a new adapter and layout manager are built on every bind.
        mAdapter.setAdapter(context, mDataManager, mDependency.content_list!!)
        binding.rvItem.layoutManager = LinearLayoutManager(context)
        binding.rvItem.adapter = mAdapter

        // The arrow is always hidden here, and this holder sets no click listener on the row.
        binding.iconArrowRight.visibility = View.GONE
    }
}
