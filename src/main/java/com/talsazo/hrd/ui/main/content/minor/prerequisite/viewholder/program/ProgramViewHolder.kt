/*
 * Binds one program dependency: its name, an ID label built from the injected dictionary and the
 * content code, and a nested list of its children. The children are shown through a new
 * ProgramAdapter created on every bind. That adapter receives the schedule path list and the
 * listener passed in from PrerequisiteAdapter. Dictionary and DataManager are lazy Koin
 * injections, so they are resolved the first time bind uses them. A null content makes the !!
 * reads throw.
 */
package com.talsazo.hrd.ui.main.content.minor.prerequisite.viewholder.program

import dictionary.Dictionary
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.dependency.Dependency
import com.talsazo.hrd.data.model.response.success.material.SchedulePath
import com.talsazo.hrd.databinding.VhDependencyProgramItemBinding
import com.talsazo.hrd.extension.setColorStrokeGradientDrawableExt
import com.talsazo.hrd.ui.main.content.minor.prerequisite.viewholder.classes.ClassesDependencyListener
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ProgramViewHolder(
    private val binding: VhDependencyProgramItemBinding,
    private val schedulePathList: ArrayList<SchedulePath>,
    private val dependencyListener: ClassesDependencyListener
): RecyclerView.ViewHolder(binding.root), KoinComponent {

    companion object {
        fun from(parent: ViewGroup, mSchedulePathList: ArrayList<SchedulePath>, dependencyListener: ClassesDependencyListener): ProgramViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = VhDependencyProgramItemBinding.inflate(inflater, parent, false)
            return ProgramViewHolder(binding, mSchedulePathList, dependencyListener)
        }
    }

    private val dict: Dictionary by inject()
    private val dataManager: DataManager by inject()

    fun bind(mDependency: Dependency) {

        with(binding) {
            // TITLE
            tvName.text = mDependency.content!!.name

            // ID
            tvId.text = String.format("%s : %s", dict.getDict("id"), mDependency.content!!.code)
            // The label joins the dictionary's "id" text and the code, so label L and code P01
            // give "L : P01". It is then colored with blue_4 and given a stroke width argument of
            // 2.
            tvId.setTextColorExt(R.color.blue_4)
            tvId.setColorStrokeGradientDrawableExt(2, R.color.blue_4)
            // Hidden when the code is null or empty, shown otherwise.
            if (mDependency.content!!.code.isNullOrEmpty()) {
                tvId.visibility = View.GONE
            } else {
                tvId.visibility = View.VISIBLE
            }

            // A null child list sets the nested adapter to null, so the list shows no rows.
            // Otherwise children whose content is null are dropped: three children with one null
            // content leave two rows.
            if (mDependency.content_list != null) {
                val mAdapter = ProgramAdapter()
                val filteredContentList: Iterable<Dependency> = mDependency.content_list!!
                val dependencyList: MutableList<Dependency> = arrayListOf()
                for (content in filteredContentList) {
                    if (content.content != null) {
                        dependencyList.add(content)
                    }
                }
                mAdapter.setAdapter(itemView.context, dataManager, dependencyList, schedulePathList, dependencyListener)
                rvItem.layoutManager = LinearLayoutManager(itemView.context)
                rvItem.adapter = mAdapter
            } else {
                rvItem.adapter = null
            }

            // The right arrow is hidden on every program row.
            iconArrowRight.visibility = View.GONE
        }

    }
}
