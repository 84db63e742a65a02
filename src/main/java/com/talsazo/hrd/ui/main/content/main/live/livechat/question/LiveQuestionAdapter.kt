/*
 * Shows the choices of a live question as rows that can be tapped to select one, and colours each
 * row from the injected ConfigStore. setAdapter must run before any binding, because it fills the
 * lateinit fields and sets isAnswered whenever an answer list with entries is passed in. While the
 * question is unanswered, selectedItem holds the tapped position. A tap redraws the old and new
 * rows and calls refreshColor on the host interface. Once the question is answered, the rows only
 * show the result and ignore taps.
 */
package com.talsazo.hrd.ui.main.content.main.live.livechat.question

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.live.Answer
import com.talsazo.hrd.data.model.response.success.live.Choice
import com.talsazo.hrd.databinding.VhItemQuestionListBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt

import app.config.ConfigStore
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class LiveQuestionAdapter : RecyclerView.Adapter<LiveQuestionAdapter.QuestionItemViewHolder>() {
    lateinit var mChoice: ArrayList<Choice>
    lateinit var mDataManager: DataManager
    lateinit var context: Context
    lateinit var activity: Activity
    private var mAnswerList: ArrayList<Answer>? = null
    /**
     * Position of the tapped choice; a row is highlighted only when its position equals this
     * value.
     */
    var selectedItem = 99
    var isAnswered = false
    private var liveQuestionInterface: LiveQuestionInterface? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestionItemViewHolder {
        val view = VhItemQuestionListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return QuestionItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: QuestionItemViewHolder, position: Int) {
        holder.bind(mChoice[position], position)
    }

    override fun getItemCount(): Int = mChoice.size

    fun setAdapter(
            context: Context,
            mDataManager: DataManager,
            mChoice: ArrayList<Choice>,
            mAnswerList: ArrayList<Answer>?,
            liveQuestionInterface: LiveQuestionInterface) {
        this.context = context
        activity = context as Activity
        this.mDataManager = mDataManager
        this.mChoice = mChoice
        this.mAnswerList = mAnswerList
        // Any stored answer puts every row into the read-only, answered display.
        isAnswered = !(mAnswerList.isNullOrEmpty())
        this.liveQuestionInterface = liveQuestionInterface
    }

    open inner class QuestionItemViewHolder(val binding: VhItemQuestionListBinding) : RecyclerView.ViewHolder(binding.root), KoinComponent {
        /**
         * Supplies the primary and disabled colours, resolved from the Koin container for each
         * view holder.
         */
        private val pref by inject<ConfigStore>()

        fun bind(choice: Choice, position: Int) {
            // The row's position is stored on its view as a tag.
            itemView.tag = position
            binding.tvItemQuestion.text = choice.value
            if (isAnswered) {
                binding.tvItemQuestion.apply {
                    // With stored answers, the choice whose id equals the first answer's choice_id
                    // is highlighted, and every other choice is shown in the disabled colour.
                    if (!mAnswerList.isNullOrEmpty()) {
                        if (choice.id == (mAnswerList?.first()?.choice_id ?: false)) {
                            setTextColorExt(R.color.white)
                            setBackgroundTintListExt(pref.globalColorPrimary)
                        } else {
                            setTextColorExt(pref.getButtonDisableColor)
                            setBackgroundTintListExt(R.color.white)
                        }
                    } else if (selectedItem == position) {
                        setTextColorExt(R.color.white)
                        setBackgroundTintListExt(pref.globalColorPrimary)
                    } else {
                        setTextColorExt(pref.getButtonDisableColor)
                        setBackgroundTintListExt(R.color.white)
                    }
                    // The empty listener on the text view and the removed listener on the root
                    // stop taps from changing the selection once the question is answered.
                    setOnClickListener {
                    }
                    binding.root.setOnClickListener(null)
                }
            } else {
                binding.tvItemQuestion.apply {
                    // Unanswered rows use the normal text colour instead of the disabled one.
                    selectedItem.apply {
                        if (this == position) {
                            setTextColorExt(R.color.white)
                            setBackgroundTintListExt(pref.globalColorPrimary)
                        } else {
                            setTextColorExt(R.color.colorPrimaryText)
                            setBackgroundTintListExt(R.color.white)
                        }
                    }
                }

                // Redrawing only the previous and the new position moves the highlight without
                // rebinding the whole list, and refreshColor then tells the host that the
                // selection changed.
                binding.root.setOnClickListener {
                    val lastSelectedPosition = selectedItem
                    selectedItem = position
                    notifyItemChanged(lastSelectedPosition)
                    notifyItemChanged(selectedItem)
                    liveQuestionInterface?.refreshColor()
                }
            }
        }
    }
}
