/*
 * Binds each Instructor to a row that shows the photo, the name and a role label taken from the
 * dictionary. setAdapter must supply the list before the RecyclerView asks for a count, because
 * the list is lateinit. Taps are passed to an optional listener.
 */
package com.talsazo.hrd.ui.main.content.main.activity.inspector

import dictionary.Dictionary
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.data.model.response.success.instructor.Instructor
import com.talsazo.hrd.databinding.VhInstructorHorizontalItemBinding
import com.talsazo.hrd.extension.gone
import com.talsazo.hrd.extension.setImageProfile
import com.talsazo.hrd.extension.visible
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class InspectorListAdapter: RecyclerView.Adapter<InspectorListAdapter.InstructorItemViewHolder>() {

    /**
     * Set only in setAdapter, where the context is also cast to Activity; a non-Activity context
     * throws there.
     */
    lateinit var context: Context
    lateinit var activity: Activity

    private lateinit var mInspectorList: List<Instructor>

    /**
     * Stays null until setClickListener is called; taps before that do nothing.
     */
    private var clickListener: ClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InstructorItemViewHolder {
        return InstructorItemViewHolder(VhInstructorHorizontalItemBinding
            .inflate(LayoutInflater.from(parent.context), parent, false))
    }

    /**
     * Throws if setAdapter has not been called yet.
     */
    override fun getItemCount() = mInspectorList.size

    override fun onBindViewHolder(holder: InstructorItemViewHolder, position: Int) {
        holder.bind(mInspectorList[position])
    }

    fun setAdapter(context: Context, mInspectorList: List<Instructor>){
        this.context = context
        this.activity = context as Activity
        this.mInspectorList = mInspectorList
    }

    fun setClickListener(clickListener: ClickListener) {
        this.clickListener = clickListener
    }

    open inner class InstructorItemViewHolder(val binding: VhInstructorHorizontalItemBinding): RecyclerView.ViewHolder(binding.root), KoinComponent{

        /**
         * Each holder resolves the Dictionary lazily from Koin on its first use.
         */
        private val dict: Dictionary by inject()

        fun bind(mInspector: Instructor){
            with(binding){
                with(mInspector) {

                    imgInstructor.setImageProfile(image)
                    tvName.text = name

                    // Holders are recycled, so a label hidden for a null type must be made visible
                    // again before rebinding.
                    tvPosition.visible()
                    tvPosition.setTextColorExt(R.color.textHeaderMainColor)
                    // Type 0 maps to direct manager, 1 to group mentor and 2 to inspector; null
                    // hides the label.
                    when (type) {
                        null -> tvPosition.gone()
                        0 -> tvPosition.text = dict.getDict("direct_manager")
                        1 -> tvPosition.text = dict.getDict("group_mentor")
                        2 -> tvPosition.text = dict.getDict("inspector")
                    }

                }

                // The listener is read at tap time, so one set after binding still receives the
                // click.
                root.setOnClickListener {
                    clickListener?.onInspectorItemClicked(mInspector)
                }
            }
        }
    }

    interface ClickListener{
        fun onInspectorItemClicked(mInspector: Instructor)
    }

}
