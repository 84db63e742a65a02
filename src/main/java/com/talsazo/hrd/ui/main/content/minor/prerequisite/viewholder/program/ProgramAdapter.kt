/*
 * Lists the child dependencies of one program row inside that row's nested RecyclerView, and shows
 * every child as a classes row. ProgramViewHolder creates this adapter, calls setAdapter with the
 * filtered children and then attaches it. setAdapter has to come first because getItemCount and
 * onCreateViewHolder read lateinit fields. Each child is bound through bindClassesFromProgram, and
 * the last row hides its underline.
 */
package com.talsazo.hrd.ui.main.content.minor.prerequisite.viewholder.program

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.dependency.Dependency
import com.talsazo.hrd.data.model.response.success.material.SchedulePath
import com.talsazo.hrd.ui.main.content.minor.prerequisite.viewholder.classes.ClassesDependencyListener
import com.talsazo.hrd.ui.main.content.minor.prerequisite.viewholder.classes.ClassesViewHolder

class ProgramAdapter: RecyclerView.Adapter<ClassesViewHolder>() {

    lateinit var activity: Activity
    private lateinit var mDataManager: DataManager
    private lateinit var dependencyListener: ClassesDependencyListener

    private lateinit var mDependencyList: List<Dependency>
    private lateinit var schedulePathList: ArrayList<SchedulePath>

    lateinit var context: Context

    override fun getItemCount(): Int {
        return mDependencyList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClassesViewHolder {
        return ClassesViewHolder.from(parent, dependencyListener)
    }

    override fun onBindViewHolder(holder: ClassesViewHolder, position: Int) {
        holder.bindClassesFromProgram(mDependencyList[position])

        // Only the final row loses its divider. For example, with 3 children, positions 0 and 1
        // show the underline and position 2 hides it. The else branch sets visibility back when a
        // holder is reused for a row that is not last.
        if (position == mDependencyList.size-1) {
            holder.binding.underLine.visibility = View.GONE
        } else {
            holder.binding.underLine.visibility = View.VISIBLE
        }
    }

    fun setAdapter(
        context: Context,
        dataManager: DataManager,
        dependencyList: List<Dependency>,
        schedulePathList: ArrayList<SchedulePath>,
        dependencyListener: ClassesDependencyListener
    ) {
        this.context = context
        // The context must be an Activity, otherwise this cast throws ClassCastException.
        this.activity = context as Activity
        this.mDataManager = dataManager
        this.mDependencyList = dependencyList
        this.schedulePathList = schedulePathList
        this.dependencyListener = dependencyListener
    }
}
