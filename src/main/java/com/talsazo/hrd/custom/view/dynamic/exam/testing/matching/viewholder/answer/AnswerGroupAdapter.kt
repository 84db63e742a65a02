/*
 * Lays out a matching question's answer choices as lettered cards: one row for up to three
 * choices, or a two-row grid for more. onBindViewHolder picks margins from the item's position and
 * the total count. It then maps the adapter position to an index in the choice list so the letters
 * read across the top row before the bottom row. The mapped index is stored in itemPosition, which
 * bind reads to get the letter, so it must be set just before each bind. Tapping a text choice
 * opens an alert with its text, and tapping an image choice opens the photo display screen with
 * its URL.
 */
package com.talsazo.hrd.custom.view.dynamic.exam.testing.matching.viewholder.answer

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.talsazo.hrd.custom.dialog.alert.DialogAlertCustom
import com.talsazo.hrd.data.model.response.success.exam.Section
import com.talsazo.hrd.databinding.VhExamTestingMatchingAnswerItemBinding
import com.talsazo.hrd.extension.gone
import com.talsazo.hrd.extension.setImageCenterCrop
import com.talsazo.hrd.extension.visible
import com.talsazo.hrd.ui.main.photodisplay.PhotoDisplayActivity
import com.talsazo.hrd.util.MarginUtils

class AnswerGroupAdapter : RecyclerView.Adapter<AnswerGroupAdapter.AnswerGroupItemViewHolder>() {

    /**
     * Set by setAdapter. lastPosition is computed from it once, on first access, so setAdapter
     * must run before the first bind, and later changes to SIZE do not move lastPosition.
     */
    var SIZE: Int = 0
    private val lastPosition by lazy { SIZE - 1 }
    private lateinit var activity: Activity
    private lateinit var context: Context
    private lateinit var mAnswerGroupList: List<Section.Question.Choice>
    private var firstPosition = 0
    private var itemPosition: Int = 0

    inner class AnswerGroupItemViewHolder(
        val binding: VhExamTestingMatchingAnswerItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(mAnswerItem: Section.Question.Choice) {
            // The letter comes from the mapped index: 0 gives 'a' and 3 gives 'd'.
            binding.tvChoice.text = (itemPosition + 97).toChar().toString()

            // Any other type leaves the text, image and click listener unchanged.
            when (mAnswerItem.type) {
                "text" -> {
                    binding.tvQuestionChoice.visible()
                    binding.imgChoice.gone()

                    binding.tvQuestionChoice.text = mAnswerItem.desc

                    binding.root.setOnClickListener {
                        DialogAlertCustom(activity).alertMessage(
                            binding.tvChoice.text.toString(),
                            mAnswerItem.desc,
                            false
                        )
                    }
                }
                "material.image" -> {
                    binding.tvQuestionChoice.gone()
                    binding.imgChoice.visible()

                    binding.imgChoice.setImageCenterCrop(mAnswerItem.material?.url)

                    binding.root.setOnClickListener {
                        // A missing image URL opens the photo screen with an empty string.
                        PhotoDisplayActivity.startActivity(activity, mAnswerItem.material?.url ?: "")
                    }
                }
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnswerGroupItemViewHolder {
        return AnswerGroupItemViewHolder(
            VhExamTestingMatchingAnswerItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: AnswerGroupItemViewHolder, position: Int) {
        // Context and activity are taken from the item view on every bind, because setAdapter
        // receives neither.
        context = holder.itemView.context
        activity = holder.itemView.context as Activity
        var lp = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )

        // In the grid branch, positions 0 and 1 form the first column and get 16 in the first
        // margin slot. The last position, plus the one before it when SIZE is even, form the last
        // column and get 16 in the third slot. With SIZE 5 the columns are {0,1}, {2,3} and {4},
        // so only position 4 gets the last-column margin.
        when (SIZE) {
            1 -> {
                MarginUtils.setViewMargins(context, lp, 16, 8, 8, 8, holder.itemView)
            }
            // With three items, the middle one (position 1) matches neither branch and gets no
            // margin call.
            2, 3 -> {
                if (position == firstPosition) {
                    MarginUtils.setViewMargins(context, lp, 16, 8, 8, 8, holder.itemView)
                } else if (position == lastPosition) {
                    MarginUtils.setViewMargins(context, lp, 8, 8, 16, 8, holder.itemView)
                }
            }
            else -> {
                if (position == firstPosition) {
                    MarginUtils.setViewMargins(context, lp, 16, 8, 8, 8, holder.itemView)
                } else if (position == (firstPosition + 1)) {
                    MarginUtils.setViewMargins(context, lp, 16, 8, 8, 8, holder.itemView)
                } else if (position == lastPosition) {
                    MarginUtils.setViewMargins(context, lp, 8, 8, 16, 8, holder.itemView)
                } else if (position == (lastPosition - 1) && !isOdd(SIZE)) {
                    MarginUtils.setViewMargins(context, lp, 8, 8, 16, 8, holder.itemView)
                } else {
                    MarginUtils.setViewMargins(context, lp, 8, 8, 8, 8, holder.itemView)
                }
            }
        }
        // In the two-row grid, even positions fill the first row and odd positions the second
        var onePositionItem: Int = position
        if (SIZE > 3) {
            if (isOdd(position)) {
                // With SIZE 5, Math.round(2.5f) is 3, so positions 0, 2 and 4 map to indexes 0, 1
                // and 2, and positions 1 and 3 map to 3 and 4. That gives a b c on top and d e
                // below. With SIZE 4 the odd positions start at index 2.
                onePositionItem = Math.round(SIZE / 2.0f) + (position / 2)
            } else {
                onePositionItem = position / 2
            }
        }

        itemPosition = onePositionItem
        holder.bind(mAnswerGroupList[itemPosition])
    }

    private fun isOdd(number: Int): Boolean {
        return number % 2 != 0
    }

    override fun getItemCount(): Int = SIZE

    /**
     * SIZE drives both getItemCount and the margin cases, so this must be called before the
     * adapter is attached.
     */
    fun setAdapter(mAnswerGroupList: List<Section.Question.Choice>) {
        this.mAnswerGroupList = mAnswerGroupList
        SIZE = mAnswerGroupList.size
    }
}
