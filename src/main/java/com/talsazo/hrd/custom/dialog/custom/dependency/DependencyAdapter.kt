/*
 * Displays a list of Dependency entries in a RecyclerView, using one of two row layouts per entry.
 * The caller must call setAdapter before the adapter is attached, because the list and DataManager
 * are lateinit and getItemCount would otherwise throw UninitializedPropertyAccessException.
 * getItemViewType picks the program row when an entry has a non-null content_list, and
 * onCreateViewHolder then builds the matching holder with the shared DataManager. Program rows
 * build another DependencyAdapter over their content_list, so entries can nest.
 */
package com.talsazo.hrd.custom.dialog.custom.dependency

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.custom.dialog.custom.dependency.viewholder.ClassesItemViewHolder
import com.talsazo.hrd.custom.dialog.custom.dependency.viewholder.ProgramItemViewHolder
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.dependency.Dependency
import com.talsazo.hrd.databinding.VhDependencyClassesItemBinding
import com.talsazo.hrd.databinding.VhDependencyProgramItemBinding

class DependencyAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        /**
         * View-type codes returned by getItemViewType; onCreateViewHolder treats every value other
         * than VH_PROGRAM as a classes row.
         */
        const val VH_PROGRAM = 0
        const val VH_CLASSES = 1
    }

    private lateinit var mDependencyList: List<Dependency>
    private lateinit var mDataManager: DataManager
    lateinit var context: Context
    lateinit var activity: Activity

    override fun getItemCount(): Int {
        return mDependencyList.size
    }

    override fun getItemViewType(position: Int): Int {
        // An empty but non-null content_list still counts as a program: content_list = emptyList()
        // gives VH_PROGRAM and a nested list with no rows.
        return if (mDependencyList[position].content_list != null)
            VH_PROGRAM
        else VH_CLASSES
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders of any other type are left unbound.
        if (holder is ProgramItemViewHolder) holder.bind(mDependencyList[position])
        else if (holder is ClassesItemViewHolder) holder.bind(mDependencyList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            VH_PROGRAM -> {
                val binding = VhDependencyProgramItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
                return ProgramItemViewHolder(binding, mDataManager)
            }
            else -> {
                val binding = VhDependencyClassesItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
                return ClassesItemViewHolder(binding, mDataManager)
            }
        }
    }

    fun setAdapter(context: Context, mDataManager: DataManager, mDependencyList: List<Dependency>) {
        this.context = context
        // The cast throws ClassCastException if context is not an Activity, for example an
        // application context.
        this.activity = context as Activity
        this.mDataManager = mDataManager
        this.mDependencyList = mDependencyList
    }
}
