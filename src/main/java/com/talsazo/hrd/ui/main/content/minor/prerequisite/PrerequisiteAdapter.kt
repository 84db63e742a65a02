/*
 * Shows a flat list of prerequisite dependencies in a RecyclerView and picks a program row or a
 * classes row for each item from its content type code. setAdapter must run before the adapter is
 * attached. It fills the lateinit fields that getItemViewType, onCreateViewHolder and
 * onBindViewHolder read, and it fixes the item count. Program rows get the schedule path list and
 * the listener, while classes rows get only the listener.
 */
package com.talsazo.hrd.ui.main.content.minor.prerequisite

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.dependency.Dependency
import com.talsazo.hrd.data.model.response.success.material.SchedulePath
import com.talsazo.hrd.ui.main.content.minor.prerequisite.viewholder.classes.ClassesDependencyListener
import com.talsazo.hrd.ui.main.content.minor.prerequisite.viewholder.classes.ClassesViewHolder
import com.talsazo.hrd.ui.main.content.minor.prerequisite.viewholder.program.ProgramViewHolder

class PrerequisiteAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val VH_PROGRAM = 0
        const val VH_CLASSES = 1
    }

    lateinit var mDataManager: DataManager
    private lateinit var dependencyListener: ClassesDependencyListener

    /**
     * The item count is cached when setAdapter runs, so the list shows nothing before setup. The
     * count is not recomputed here if the dependency list changes later.
     */
    private var SIZE = 0
    lateinit var mDependencyList:List<Dependency>
    lateinit var schedulePathList: ArrayList<SchedulePath>

    lateinit var context: Context

    /**
     * Any code other than the program code gives VH_CLASSES. A null content_type throws
     * NullPointerException because of the !! operator.
     */
    override fun getItemViewType(position: Int): Int {
        return if (mDependencyList[position].content_type!!.code == "content_program.contentprogram") {
            VH_PROGRAM
        } else {
            VH_CLASSES
        }
    }

    override fun getItemCount(): Int {
        return SIZE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VH_PROGRAM) {
            ProgramViewHolder.from(parent, schedulePathList, dependencyListener)
        } else {
            ClassesViewHolder.from(parent, dependencyListener)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each holder is marked non-recyclable when it is bound, so RecyclerView creates new
        // holders instead of reusing ones that scrolled off screen.
        holder.setIsRecyclable(false)
        when(holder) {
            is ProgramViewHolder -> {
                holder.bind(mDependencyList[position])
            }

            is ClassesViewHolder -> {
                holder.bind(mDependencyList[position])
            }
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
        this.mDataManager = dataManager
        this.mDependencyList = dependencyList
        this.schedulePathList = schedulePathList
        this.dependencyListener = dependencyListener

        this.SIZE = mDependencyList.size
    }

}
