/*
 * Shows a paged list of learners as checkbox rows, and a null entry becomes a progress row.
 * setAdapter must run first because it fills the lateinit context, data manager, learner list and
 * selected list that getItemCount and binding read. addAll can later swap in a new list. Each bind
 * works out the checked state from mLearnerListSelected by id, and a tap only recolors the row and
 * passes the new state with its position to the LearnerClickListener given through
 * setClickListener.
 */
package com.talsazo.hrd.ui.main.content.main.publicrequest.form.question.learner

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.core.utils.extension.setButtonTintListExt
import com.talsazo.hrd.base.BaseProgressViewHolder
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.publicrequest.Learner
import com.talsazo.hrd.databinding.VhQuestionTypeLearnerItemBinding
import com.talsazo.hrd.extension.setImageProfile

class LearnerAdapter(
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    lateinit var context: Context
    lateinit var activity: Activity
    private lateinit var mDataManager: DataManager
    private lateinit var mLearnerList: ArrayList<Learner?>
    private lateinit var mLearnerListSelected: ArrayList<Learner>
    private var max_select = 0

    /**
     * Gets each checkbox tap, with the checked state after the tap and the holder's adapter
     * position.
     */
    interface LearnerClickListener {
        fun onItemChecked(isChecked: Boolean, position: Int)
    }

    inner class LearnerItemViewHolder(
        private val binding: VhQuestionTypeLearnerItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Runs again each time a recycled holder is reused, so each view state it sets has to be
         * set on both branches.
         */
        fun bind(mLearner: Learner) {
            binding.apply {

                checkBox.setButtonTintListExt(mDataManager.getPrimaryColor())
                tvName.text = "${mLearner.first_name} ${mLearner.last_name}"

                imgProfile.setImageProfile(mLearner.image)

                // With no code the id line is hidden. Otherwise it shows the dictionary label for
                // "id", then the code.
                if (mLearner.code == null) {
                    tvId.visibility = View.GONE
                } else {
                    tvId.visibility = View.VISIBLE
                    tvId.text =
                        "${mDataManager.getDict("id")} : ${mLearner.code}"
                }
                // A missing email becomes empty text, so a recycled row never keeps the previous
                // learner's email.
                tvEmail.text = if (mLearner.email != null) {
                    mLearner.email
                } else {
                    ""
                }
                // Writes 0 into any null expense field on the Learner object itself, so the
                // entries in the shared list hold numbers once they have been shown.
                if (mLearner.room_expense == null) {
                    mLearner.room_expense = 0
                }
                if (mLearner.pocket_expense == null) {
                    mLearner.pocket_expense = 0
                }
                if (mLearner.clothes_expense == null) {
                    mLearner.clothes_expense = 0
                }


                // Resets to unchecked first because the holder may come from a checked row. Then
                // any selected learner with the same id marks the row checked and primary-colored.
                // Duplicate ids just repeat the same assignment.
                checkBox.isChecked = false
                layoutAlpha.setBackgroundColorExt(2131100485)
                this@LearnerAdapter.mLearnerListSelected
                    .filter { learner: Learner -> learner.id == mLearner.id }
                    .forEach { _: Learner ->
                        binding.checkBox.isChecked = true
                        binding.layoutAlpha.setBackgroundColorExt(mDataManager.getPrimaryColor())
                    }

                // The adapter never adds to or removes from mLearnerListSelected, so the checked
                // look survives a rebind only if that list holds this learner's id by then.
                checkBox.setOnClickListener {
                    if (binding.checkBox.isChecked) {
                        binding.layoutAlpha.setBackgroundColorExt(mDataManager.getPrimaryColor())
                    } else {
                        // color resource for the unchecked background
                        binding.layoutAlpha.setBackgroundColorExt(2131100485)
                    }
                    // adapterPosition is read at click time, so it is the row's current position.
                    // setClickListener must have been called before the first tap.
                    clickListener.onItemChecked(binding.checkBox.isChecked, adapterPosition)
                }


            }
        }
    }

    companion object {
        const val VH_ITEM = 0
        const val VH_PROG = 1
    }

    private lateinit var clickListener: LearnerAdapter.LearnerClickListener

    fun setClickListener(clickListener: LearnerClickListener) {
        this.clickListener = clickListener
    }

    /**
     * Stores the given list reference instead of copying it and redraws every row, so later
     * changes to that list appear on the next bind.
     */
    fun addAll(mLearnerList: ArrayList<Learner?>) {
        this.mLearnerList = mLearnerList
        notifyDataSetChanged()
    }


    override fun getItemCount(): Int {
        return mLearnerList.size
    }

    /**
     * A null entry marks a loading row at that position. For example, a list ending in null shows
     * a progress row last.
     */
    override fun getItemViewType(position: Int): Int {
        val result: Int = if (mLearnerList[position] != null) {
            VH_ITEM
        } else {
            VH_PROG
        }
        return result
    }

    /**
     * Only item holders are bound, so the !! is reached only for positions that getItemViewType
     * mapped to VH_ITEM.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is LearnerItemViewHolder -> holder.bind(mLearnerList[position]!!)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VH_ITEM) {
            val binding = VhQuestionTypeLearnerItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            LearnerItemViewHolder(binding)
        } else {
            BaseProgressViewHolder.from(parent)
        }
    }

    fun setAdapter(
        context: Context,
        mDataManager: DataManager,
        mLearnerList: ArrayList<Learner?>,
        mLearnerListSelected: ArrayList<Learner>,
        max_select: Int
    ) {
        this.context = context
        // The context is cast to Activity, so a non-Activity context throws ClassCastException
        // here.
        this@LearnerAdapter.activity = context as Activity
        this.mDataManager = mDataManager
        this.mLearnerList = mLearnerList
        this.mLearnerListSelected = mLearnerListSelected
        this.max_select = max_select
    }
}
