/*
 * Outer home-screen row that shows a section title above the horizontal continue-learning list.
 * from inflates the row layout; bind stores the title and list and then calls checkViewVisible,
 * which either collapses the row when the list is empty or restores its height and builds a new
 * inner adapter. setView hides the see-more button and attaches a horizontal LinearLayoutManager
 * together with the adapter.
 */
package com.talsazo.hrd.ui.main.menu.home.viewholder.continuelearning

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.continuelearning.ContinueLearning
import com.talsazo.hrd.databinding.ViewRecyclerviewSeemoreBinding
import java.util.ArrayList

class HomeContinueLearningViewHolder(
    val binding: ViewRecyclerviewSeemoreBinding,
    val mDataManager: DataManager
) : RecyclerView.ViewHolder(binding.root){

    companion object {
        /**
         * Inflates without attaching, so the outer RecyclerView adds the row and supplies its
         * layout params.
         */
        fun from(parent: ViewGroup, mDataManager: DataManager): HomeContinueLearningViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = ViewRecyclerviewSeemoreBinding.inflate(layoutInflater, parent, false)
            return HomeContinueLearningViewHolder(binding, mDataManager)
        }
    }

    var typeName = ""

    private lateinit var adapter : HomeContinueLearningAdapter
    private lateinit var mContinueLearningList : ArrayList<ContinueLearning>

    /**
     * Must run before checkViewVisible or setView, which both read the lateinit list.
     */
    fun bind(typeName: String, mContinueLearningList: ArrayList<ContinueLearning>){
        this.typeName = typeName
        this.mContinueLearningList = mContinueLearningList

        checkViewVisible()
    }

    /**
     * An empty list collapses the row to height 0. A non-empty list restores the row height and
     * rebuilds the inner adapter with the current list.
     */
    fun checkViewVisible(){
        if (mContinueLearningList.isEmpty()){
            // Height 0 keeps the row in the outer list but takes no space, and the inner list is
            // left untouched.
            binding.root.layoutParams.height = 0
        }else{
            binding.root.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            setView()
        }
    }

    fun setView(){
        binding.apply {

            btnSeeMore.visibility = View.GONE
            tvTitle.text = typeName

            // A fresh adapter on each non-empty bind keeps a recycled row from showing the list of
            // the item it held before.
            adapter = HomeContinueLearningAdapter()
            adapter.setAdapter(
                context = itemView.context,
                mDataManager = mDataManager,
                mContinueLearningList = mContinueLearningList
            )
            rvItem.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
            rvItem.adapter = adapter
        }
    }

}
