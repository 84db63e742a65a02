/*
 * Shows the learner reviews of a learning material as a nested vertical list, or collapses its own
 * item when there are no reviews to show. from() inflates a layout that holds a single
 * RecyclerView, and init runs checkViewVisible() immediately, so the decision uses the
 * mBaseResponseList passed at construction. When reviews are shown, setAdapter() must run before
 * setRecyclerView(), because the latter attaches the lateinit adapter that the former creates. A
 * tap on a review is passed to the LearnerReviewListener given to the adapter.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.viewholder

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.course.ReviewMessage
import com.talsazo.hrd.data.model.response.success.learningmaterial.LearningMaterial
import com.talsazo.hrd.databinding.ViewRecyclerviewBinding
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.review.ReviewAdapter
import com.talsazo.hrd.util.MarginUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONArray
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class LearnerViewHolder(
    private val binding: ViewRecyclerviewBinding,
    private val mLearningMaterial: LearningMaterial,
    var mBaseResponseList: BaseResponseList?,
    private val dialogReviewClickListener: LearnerReviewListener
) : RecyclerView.ViewHolder(binding.root), KoinComponent {

    companion object {
        fun from(
            parent: ViewGroup,
            mLearningMaterial: LearningMaterial,
            mBaseResponseList: BaseResponseList?,
            dialogReviewClickListener: LearnerReviewListener
        ): LearnerViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = ViewRecyclerviewBinding.inflate(layoutInflater, parent, false)
            return LearnerViewHolder(
                binding, mLearningMaterial, mBaseResponseList, dialogReviewClickListener
            )
        }
    }

    /**
     * The cast requires the item view to be inflated with an Activity context, and any other
     * context throws ClassCastException.
     */
    val activity = itemView.context as Activity
    private val dataManager: DataManager by inject()

    private lateinit var adapter: ReviewAdapter

    init {
        checkViewVisible()
    }

    fun checkViewVisible(){
        // A null response, a null review or a null flag all count as false and lead to the
        // collapsed branch.
        if(mBaseResponseList?.review?.is_review==true){
            setAdapter()
            setRecyclerView()
        }else{
            // No reviews: collapse the item
            itemView.layoutParams.let {
                // All four margins are set to zero so that no spacing is left around the collapsed
                // item.
                MarginUtils.setViewMargins(
                    itemView.context,
                    it as RecyclerView.LayoutParams,0,0,0,0, itemView)
                itemView.rootView.layoutParams.height=0
            }

        }
    }
    fun setAdapter(){
        val list = ArrayList<ReviewMessage>()
        // Results pass through JSON so that each element becomes a ReviewMessage, and null results
        // give "[]", which is an empty list.
        list.addAll(
            Gson().fromJson(JSONArray(mBaseResponseList?.results?: ArrayList<ReviewMessage>()).toString(),
                object : TypeToken<Collection<ReviewMessage>>(){}.type))
        val score = mBaseResponseList?.review
        adapter = ReviewAdapter()

        // The adapter treats the content as finished whenever the transaction has any progress
        // value, zero included, and only a null progress or a null transaction gives false.
        var isEndOfContent = mLearningMaterial.transaction?.progress != null
        adapter.setAdapter(
            itemView.context, dataManager, list,
            score, mBaseResponseList!!.user_review, false, isEndOfContent,
            false, mLearningMaterial,false
        )

        adapter.setClickListener(dialogReviewClickListener)
    }

    /**
     * The adapter must already be built by setAdapter(), or reading it throws
     * UninitializedPropertyAccessException.
     */
    fun setRecyclerView(){
        with(binding){
            rvItem.layoutManager=LinearLayoutManager(itemView.context)
            rvItem.adapter=adapter
        }
    }

}
