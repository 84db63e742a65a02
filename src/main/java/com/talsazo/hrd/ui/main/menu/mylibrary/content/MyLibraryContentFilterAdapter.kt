/*
 * Renders a list of ContentFilter entries as toggle-style buttons showing a name and count,
 * coloured by each entry's isClicked flag. setAdapter must run before the list is shown, because
 * it supplies the DataManager used for the selected colour. setClickListener must run before any
 * button is tapped, because both back lateinit fields. The adapter never changes isClicked itself;
 * it only reports taps to the listener, so colours change only after the items are rebound.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.content

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.core.view.TextViewCustom
import com.talsazo.hrd.R
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.databinding.ViewProgressBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt

class MyLibraryContentFilterAdapter : RecyclerView.Adapter<MyLibraryContentFilterAdapter.ConditionItemViewHolder>() {

    /**
     * Starts empty, so getItemCount returns 0 before setAdapter runs. setAdapter then replaces it
     * with the caller's own list object.
     */
    private var mFilterList: ArrayList<ContentFilter> = ArrayList()
    lateinit var activity: Activity
    lateinit var context: Context
    private lateinit var mDataManager: DataManager
    private lateinit var clickListener: ClickListener

    override fun getItemCount(): Int {
        return mFilterList.size
    }

    fun setAdapter(context: Context, mDataManager: DataManager, mFilterList: ArrayList<ContentFilter>) {
        this.context = context
        // The cast throws ClassCastException if a non-Activity context, such as the application
        // context, is passed.
        activity = context as Activity
        this.mDataManager = mDataManager
        this.mFilterList = mFilterList
    }

    override fun onBindViewHolder(holder: ConditionItemViewHolder, position: Int) {
        holder.bind(mFilterList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConditionItemViewHolder {
        val mBinding = ViewProgressBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ConditionItemViewHolder(mBinding)
    }

    inner class ConditionItemViewHolder(val binding: ViewProgressBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(filter: ContentFilter) {
            // The label is the name followed by the count in parentheses, e.g. typeName "Video"
            // and typeCount 3 give "Video (3)".
            binding.btnTodoTest.text = String.format("%s (%d)", filter.typeName, filter.typeCount)
            setProgressFilterBtnColor(filter.isClicked, binding.btnTodoTest)
            binding.btnTodoTest.setOnClickListener {
                // If this filter is the only selected one, the tap is ignored, so the last
                // selected filter cannot be turned off from its own button. For example, with only
                // A selected, tapping A does nothing while tapping B reaches the listener.
                val clickBtn = mFilterList.filter { it.isClicked }
                if (!(clickBtn.size == 1 && filter.isClicked)) {
                    clickListener.onFilterItemClicked(filter)
                }
            }
        }

        private fun setProgressFilterBtnColor(isClicked: Boolean, btnProgressFilter: TextViewCustom) {
            when (isClicked) {
                true -> {
                    btnProgressFilter.setBackgroundTintListExt(mDataManager.getPrimaryColor())
                    btnProgressFilter.setTextColorExt(R.color.white)
                }
                false -> {
                    btnProgressFilter.setBackgroundTintListExt(R.color.grey5)
                    btnProgressFilter.setTextColorExt(R.color.grey2)
                }
            }
        }
    }

    fun setClickListener(clickListener: ClickListener) {
        this.clickListener = clickListener
    }

    interface ClickListener {
        fun onFilterItemClicked(filter: ContentFilter)
    }

    data class ContentFilter(
        val type: String,
        val typeName: String,
        val typeCount: Int,
        val typeStatus: String,
        var isClicked: Boolean,
    )

}
