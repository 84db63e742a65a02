/*
 * Shows message filters as rows, marking the current one with an indicator in the primary color.
 * setAdapter must supply the context, data manager and list, and setClickListener the listener,
 * before rows bind or are tapped, since these fill lateinit fields. The selection lives in
 * currentPosition, changed by setCurrentFilter or a tap. Either path rebinds every row so only the
 * matching row shows its indicator.
 */
package com.talsazo.hrd.ui.main.menu.notificationmessage.message

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.messenger.Filter
import com.talsazo.hrd.databinding.VhTestingSectionItemBinding

class MessageFilterAdapter : RecyclerView.Adapter<MessageFilterAdapter.TestingSectionItemViewHolder>() {

    private lateinit var activity: Activity
    private lateinit var context: Context
    private lateinit var mDataManager: DataManager
    private lateinit var mSectionList: ArrayList<Filter>
    /**
     * Starts at 0, so the first filter shows as selected until changed.
     */
    private var currentPosition = 0

    private lateinit var clickListener: ClickListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TestingSectionItemViewHolder {
        val binding = VhTestingSectionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TestingSectionItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TestingSectionItemViewHolder, position: Int) {
        holder.bind(mSectionList[position])
    }

    override fun getItemCount() = mSectionList.size

    fun setAdapter(context: Context, mDataManager: DataManager, mSectionList: ArrayList<Filter>) {
        this.context = context
        // The context must be an Activity, or this cast throws.
        this.activity = context as Activity
        this.mDataManager = mDataManager
        this.mSectionList = mSectionList
    }

    fun setClickListener(clickListener: ClickListener) {
        this.clickListener = clickListener
    }

    fun setCurrentFilter(currentFilter: Int) {
        currentPosition = currentFilter
        notifyDataSetChanged()
    }

    inner class TestingSectionItemViewHolder(val binding: VhTestingSectionItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(mFilter: Filter) {
            // The label comes from the data manager's dictionary lookup of the filter name, not
            // the raw name.
            binding.tvSectionName.text = mDataManager.getDict(mFilter.name)

            binding.viewSectionSelected.setBackgroundColorExt(mDataManager.getPrimaryColor())

            if (adapterPosition == currentPosition)
                binding.viewSectionSelected.visibility = View.VISIBLE
            else
                binding.viewSectionSelected.visibility = View.INVISIBLE

            binding.root.setOnClickListener {
                // The selection is stored before the listener runs, and the filter's params must
                // be non-null or this tap throws.
                currentPosition = adapterPosition
                clickListener.onFilterItemClicked(mFilter.params!!, adapterPosition)
                notifyDataSetChanged()
            }
        }
    }

    interface ClickListener {
        fun onFilterItemClicked(filter: Filter.Params, currentPosition: Int)
    }
}
