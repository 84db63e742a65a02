/*
 * Shows a non-cancelable confirmation dialog before an exam step, with its title and confirm label
 * chosen by `type`, and lists the unanswered questions from `sectionSkip` in a RecyclerView.
 * `initView` fills the texts, then builds the adapter and attaches it, and finally wires the two
 * buttons. Each button first dismisses the dialog and then reports `type` back through
 * `ClickListener`. The OK callback also passes `nextSectionId`.
 */
package com.talsazo.hrd.custom.dialog.custom

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.base.BaseBindingDialogFragment
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.custom.dialog.custom.adapter.TestWarningItemViewHolder
import com.talsazo.hrd.databinding.DialogExamConfirmBinding
import app.config.ConfigStore
import dictionary.Dictionary
import org.koin.android.ext.android.inject

class DialogExamWarningCustom(
    val type: Int,
    val nextSectionId: Int,
    val sectionSkip: HashMap<String, ArrayList<String>>,
    val clickListener: ClickListener
): BaseBindingDialogFragment<DialogExamConfirmBinding>() {

    /**
     * Dialog modes checked in `setView`. Any other value matches no branch, so the default "next"
     * button text and message are kept and no title is set.
     */
    companion object {
        const val SKIP_NEXT = 1
        const val SKIP_BACK = 2
        const val SKIP_SECTION = 3
        const val SUBMIT = 4
        const val SECTION_NEXT = 5
    }

    /**
     * The dialog has already been dismissed when either callback runs.
     */
    interface ClickListener{
        fun onDialogTestWarningCancelButtonClicked(type: Int)
        fun onDialogTestWarningOkButtonClicked(type: Int, nextSectionId: Int)
    }

    /**
     * One list row: `id` is a `sectionSkip` key parsed to Int, and `number` is that key's list of
     * strings.
     */
    data class ExamWarning(
        val id: Int,
        val number: ArrayList<String>,
    )

    val dict by inject<Dictionary>()
    val pref by inject<ConfigStore>()

    override fun getViewBinding(): DialogExamConfirmBinding
        = DialogExamConfirmBinding.inflate(layoutInflater)

    override fun initView() {
        super.initView()
        setCancelable(false)
        setView()
        setListener()
    }

    /**
     * Must run before `setRecyclerView`, because it assigns the lateinit `adapter` that
     * `setRecyclerView` reads.
     */
    private fun setAdapter(type: Int, sectionSkip: HashMap<String, ArrayList<String>>){
        adapter = ExamWarningAdapter()
        adapter.setAdapter(sectionSkip, type)
    }

    private fun setRecyclerView(){
        binding.rvItem.layoutManager = LinearLayoutManager(context)
        binding.rvItem.adapter = adapter
    }

    private lateinit var adapter: ExamWarningAdapter

    /**
     * Sets the default texts first, and each `type` branch then overrides only what differs.
     */
    fun setView(){
        binding.tvSubmit.text = dict.getDict("next")
        binding.tvCancel.text = dict.getDict("cancel")
        binding.tvMessage.text = dict.getDict("you_havent_answered_these_question")
        when(type){
            SKIP_NEXT -> {
                binding.tvTitle.text = dict.getDict("confirm_test_section_next")
            }
            SKIP_BACK -> {
                binding.tvTitle.text = dict.getDict("confirm_test_section_previous")
                binding.tvSubmit.text = dict.getDict("previous")
            }
            SKIP_SECTION -> {
                binding.tvTitle.text = dict.getDict("confirm_test_section_skip")
                binding.tvSubmit.text = dict.getDict("skip")
            }
            SUBMIT -> {
                // The two dictionary strings are joined with one space into a single title.
                binding.tvTitle.text = String.format(
                    "%s %s",
                    dict.getDict("confirm_test_section_submit"),
                    dict.getDict("you_will_not_edit_after_confirm")
                )
                binding.tvSubmit.text = dict.getDict("confirm")
            }
            SECTION_NEXT -> {
                binding.tvTitle.text = dict.getDict("warning_skip_next_section")
                binding.tvMessage.text = dict.getDict("answer_question_below")

                // SECTION_NEXT has only an OK action, so the cancel button and its divider are
                // hidden.
                binding.btnCancel.visibility = View.GONE
                binding.viewLine.visibility = View.GONE
                binding.tvSubmit.text = dict.getDict("ok")
            }

        }

        binding.tvCancel.setTextColorExt(R.color.red)
        binding.tvSubmit.setTextColorExt(pref.globalColorPrimary)

        setAdapter(type, sectionSkip)
        setRecyclerView()
    }

    fun setListener(){
        binding.btnCancel.setOnClickListener {
            dismiss()
            clickListener.onDialogTestWarningCancelButtonClicked(type)
        }

        binding.btnSubmit.setOnClickListener {
            dismiss()
            clickListener.onDialogTestWarningOkButtonClicked(type, nextSectionId)
        }
    }

    /**
     * Holds the rows built from `sectionSkip` and passes the dialog `type` to every row's `bind`.
     */
    class ExamWarningAdapter: RecyclerView.Adapter<TestWarningItemViewHolder>() {

        /**
         * Stays 1 until `setAdapter` copies in the dialog's type.
         */
        private var type: Int = 1
        /**
         * Row count reported by `getItemCount`. `setAdapter` keeps it equal to the list size.
         */
        private var SIZE: Int = 0
        private var examWarningList = ArrayList<ExamWarning>()

        override fun onBindViewHolder(holder: TestWarningItemViewHolder, position: Int) {
            holder.bind(examWarningList[position], type)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TestWarningItemViewHolder {
            return TestWarningItemViewHolder.from(parent)
        }

        override fun getItemCount(): Int {
            return SIZE
        }

        /**
         * Rebuilds the list from scratch. Row order follows HashMap iteration order, not insertion
         * order. A key that is not an integer string makes `toInt` throw NumberFormatException.
         */
        fun setAdapter(sectionSkip: HashMap<String, ArrayList<String>>, type: Int){
            this@ExamWarningAdapter.examWarningList.clear()
            sectionSkip.entries.map {
                val examWarning = ExamWarning(
                    id = it.key.toInt(),
                    number = it.value
                )
                this@ExamWarningAdapter.examWarningList.add(examWarning)
            }
            this@ExamWarningAdapter.type = type
            this@ExamWarningAdapter.SIZE = sectionSkip.size
        }

    }

}
