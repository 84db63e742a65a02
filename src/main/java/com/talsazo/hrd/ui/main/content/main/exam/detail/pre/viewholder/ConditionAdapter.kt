/*
 * Shows one row per section of an exam: the section's name and number, its question count, its
 * pass score and a description that can be expanded or collapsed. The exam is handed in through
 * setAdapter, and that call must come before the RecyclerView asks for the item count, because
 * myExam is lateinit and reading it earlier throws. onBindViewHolder passes the section at each
 * position to the inner view holder. The holder resets its expand state and fills the text, then
 * installs the see-more click handler. Holder text is looked up through an injected Dictionary,
 * and the accent colour comes from ConfigStore.
 */
package com.talsazo.hrd.ui.main.content.main.exam.detail.pre.viewholder

import dictionary.Dictionary
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.exam.Exam
import com.talsazo.hrd.databinding.VhExamPreConditionItemBinding
import com.talsazo.hrd.extension.inflate
import com.talsazo.hrd.helper.MessageFormatHelper
import app.config.ConfigStore
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ConditionAdapter: RecyclerView.Adapter<ConditionAdapter.ConditionItemViewHolder>() {

    private lateinit var myExam: Exam

    private lateinit var activity: Activity
    private lateinit var dataManager: DataManager
    private lateinit var context: Context


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConditionItemViewHolder {

        parent.inflate(R.layout.vh_exam_pre_condition_item)
        val binding: VhExamPreConditionItemBinding = VhExamPreConditionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ConditionItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ConditionItemViewHolder, position: Int) {
        // The position indexes section_list directly, so the row count and the bound data both
        // come from the same list.
        holder.bind(myExam.section_list.get(position))
    }


    override fun getItemCount(): Int {
        return myExam.section_list.size
    }


    fun setAdapter(
        context: Context,
        dataManager: DataManager,
        myExam: Exam
    ){
        this.context = context
        // The cast fails with a ClassCastException unless the context passed in is an Activity.
        this.activity = context as Activity
        this.dataManager = dataManager
        this.myExam = myExam


    }



    inner class ConditionItemViewHolder(
        val binding: VhExamPreConditionItemBinding
    )
    :  RecyclerView.ViewHolder(binding.root), KoinComponent {

        private val dict: Dictionary by inject()
        private val pref: ConfigStore by inject()

        private lateinit var mySection: Exam.Section

        /**
         * This is per-holder state. Because holders are recycled, bind resets it, so a row never
         * starts out expanded with another section's state.
         */
        private var expand = false

        fun bind(mySection: Exam.Section){

            this.mySection = mySection
            // Collapse to three lines on every bind. This matches the three-line threshold the
            // layout listener uses to decide whether to show the see-more button.
            expand = false
            binding.tvInfo.maxLines = 3

            setView()
            setListener()
        }
        fun setListener() {
            binding.btnSeeMore.setOnClickListener {

                if(!expand){
                    expand = true
                    // Animates maxLines from its current value up to 1000 over 100 ms, which lets
                    // the description grow to its full length.
                    val maxLinesAnimator = ObjectAnimator.ofInt(binding.tvInfo,"maxLines", 1000 ).setDuration(100)
                    maxLinesAnimator.start()
                    binding.btnSeeMore.text = dict.getDict("see_less")
                } else {
                    expand = false
                    // Collapsing animates back to the same three-line limit that bind sets.
                    val maxLinesAnimator = ObjectAnimator.ofInt(binding.tvInfo,"maxLines", 3).setDuration(100)
                    maxLinesAnimator.start()
                    binding.btnSeeMore.text = dict.getDict("see_more")
                }


            }
        }



        fun setView() {

            binding.btnSeeMore.text = dict.getDict("see_more")
            binding.tvTitle!!.text = dict.getDict("description")


            // The section number is 1-based. For example, adapterPosition 0 produces "<section
            // word> 1 : <section name>".
            binding.tvName!!.text = java.lang.String.format(
                "%s %d : %s",
                dict.getDict("section"),
                adapterPosition + 1,
                mySection.name
            )

            binding.tvSubmissionTime!!.text = java.lang.String.format(
                "%s %s",
                dict.getDict("total"),
                MessageFormatHelper.messageChoice(
                    dict.getDict("questions"),
                    mySection.count_question
                )
            )

            // The exam-level condition decides the pass-score row. If the exam's pass_score is the
            // string "0", or pass_condition_type is 1, a dash is shown. Otherwise the section's
            // own pass_score is shown.
            if(myExam.condition.pass_score.equals("0") || myExam.pass_condition_type == 1) {
                binding.tvPassFullScore!!.text = java.lang.String.format(
                    "%s %s %s",
                    dict.getDict("pass_score"),
                    "-",
                    dict.getDict("point")
                )
            }else{
                binding.tvPassFullScore!!.text = java.lang.String.format(
                    "%s %s %s",
                    dict.getDict("pass_score"),
                    mySection.pass_score,
                    dict.getDict("point")
                )
            }
            // A null or empty description hides both the description heading and the description
            // text.
            if(mySection.desc.isNullOrEmpty()){
                binding.tvTitle.visibility = View.GONE
                binding.tvInfo.visibility = View.GONE
            } else {
                binding.tvTitle.visibility = View.VISIBLE
                binding.tvInfo.visibility = View.VISIBLE
            }

            binding.tvInfo.text = mySection.desc
            // lineCount is only known after layout, so the button's visibility is decided in a
            // global layout callback. The callback removes itself on its first run, so it fires
            // once per setView.
            val tree = binding.tvInfo.viewTreeObserver
            tree.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        binding.tvInfo.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        // Offer "see more" only when the description is longer than the collapsed height
                        binding.btnSeeMore.visibility = if (binding.tvInfo.lineCount > 3) View.VISIBLE else View.GONE
                    }
                }
            )

            (binding.btnSeeMore).setTextColorExt(pref.globalColorPrimary)

        }

    }
}
