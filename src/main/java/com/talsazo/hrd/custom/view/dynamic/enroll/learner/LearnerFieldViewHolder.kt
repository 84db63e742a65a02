/*
 * Binds a form question whose answer is a list of learners into one RecyclerView row. bind stores
 * the question, the learner list, the editor flag and the currency, fills the title, question
 * number, optional marker and maximum count, then builds a LearnerFieldAdapter over the list and
 * attaches it to the inner RecyclerView. If the list passed in is empty, it is refilled from the
 * formAnswer entry keyed by the question id. Expense edits come back through
 * onLearnerItemFieldChanged and are copied into the list, which is then sent with the question id
 * to LearnerFieldChangeListener; Add clicks go to the same listener.
 */
package com.talsazo.hrd.custom.view.dynamic.enroll.learner

import android.view.View
import dictionary.Dictionary
import app.config.ConfigStore
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.custom.view.dynamic.enroll.learner.adapter.LearnerFieldAdapter
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseQuestion
import com.talsazo.hrd.data.model.response.success.publicrequest.Learner
import com.talsazo.hrd.databinding.VhQuestionTypeLearnerFieldBinding
import com.talsazo.hrd.extension.gone
import com.talsazo.hrd.extension.setColorStrokeGradientDrawableExt
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Row holder that also receives per-learner edits from its own adapter and gets its config store
 * and dictionary through Koin.
 */
class LearnerFieldViewHolder(
    val binding: VhQuestionTypeLearnerFieldBinding,
    val mDataManager: DataManager,
    val formAnswer: HashMap<String, Any>,
    private val learnerChangeListener: LearnerFieldChangeListener,
    val learnerFieldClickListener: LearnerFieldAdapter.ClickListener
) : RecyclerView.ViewHolder(binding.root) , LearnerFieldAdapter.LearnerItemFieldChangeListener,
    KoinComponent {

    private val pref: ConfigStore by inject()
    private val dict: Dictionary by inject()

    private lateinit var adapter: LearnerFieldAdapter
    /**
     * Set in bind; every other method reads it, so none may run before bind.
     */
    private lateinit var mQuestionForm: BaseQuestion
    private lateinit var learnerList: ArrayList<Learner>
    val items: ArrayList<String> = ArrayList()
    var isEditor: Boolean = true
    private lateinit var mDefaultCurrency: String


    /**
     * Setup Disabled Form
     */
    private fun setDisabledForm() {
        // Only hides the Add button; bind makes it visible again, so a recycled holder does not
        // stay hidden.
        binding.btnAddLearner.gone()
    }

    /**
     * Enable or disable the Add Learner button based on the maximum selection
     */
    private fun setEnableAddLearnerButton() {
        val itemSize = learnerList.size
        // Uses exact equality with max_select: with max_select 3, a list of 3 disables the button
        // and a list of 2 enables it.
        if (itemSize == mQuestionForm.max_select) {
            // The fixed value passed here stands in for the primary color on both the stroke and
            // the text while the limit is reached.
            binding.btnAddLearner.setColorStrokeGradientDrawableExt(
                2,
                2131099903
            )

            binding.btnAddLearner.isEnabled = false
            binding.tvAddLeaner.setTextColorExt(2131099903)
        } else {
            binding.btnAddLearner.setColorStrokeGradientDrawableExt(
                2,
                pref.globalColorPrimary
            )

            binding.btnAddLearner.isEnabled = true
            binding.tvAddLeaner.setTextColorExt(pref.globalColorPrimary)
        }
    }

    private fun setFormAnswer() {
        // Only the entry whose key equals the question id as a string and whose value is non-null
        // is used, so at most one entry matches.
        formAnswer.asSequence().filter {
            (it.key == mQuestionForm.id.toString() && it.value != null)
        }.forEach {
          // Clears first so that the stored answer replaces the list contents instead of adding to
          // them.
          learnerList.clear()
          // The stored value is cast to a List of Learner without a check.
          learnerList.addAll(it.value as List<Learner>)
            // The adapter, list header and Add button are refreshed together so the count, rows
            // and limit agree.
            adapter.setDataFormAnswer(learnerList)
            setView()
            setEnableAddLearnerButton()
        }
    }

    /**
     * Setup Maximum Learner
     */
    private fun setMaximumLearner() {
        binding.tvLearnerCount.text = String.format(LEARNER_COUNT_FORMAT,
            mQuestionForm.max_select, dict.getDict("learner"))
    }

    /**
     * Bind Method to Init View
     *
     * @param mQuestionForm
     * @param learnerList
     */
    fun bind(mQuestionForm: BaseQuestion, learnerList: ArrayList<Learner>, questionNumber: Int, isEditor: Boolean = true, mDefaultCurrency : String) {
        // All fields are assigned before any setup call, because setListener, setAdapter and
        // setView read them.
        this@LearnerFieldViewHolder.mQuestionForm = mQuestionForm
        this@LearnerFieldViewHolder.learnerList = learnerList
        this@LearnerFieldViewHolder.isEditor = isEditor
        this@LearnerFieldViewHolder.mDefaultCurrency = mDefaultCurrency

        binding.tvTitle.text = mQuestionForm.name // Initialize Title

        binding.btnAddLearner.setColorStrokeGradientDrawableExt(
            2,
            pref.globalColorPrimary
        )

        // Layout Addlearner button
        binding.btnAddLearner.visibility = View.VISIBLE
        binding.tvAddLeaner.setTextColorExt(pref.globalColorPrimary)

        // Layout question number
        binding.tvQuestionNumber.setTextColorExt(pref.globalColorPrimary)
        binding.tvQuestionNumber.text = String.format(QUESTION_NUMBER_FORMAT, dict.getDict("question"), questionNumber)
        binding.tvQuestionNumber.visibility = View.VISIBLE

        setOptional() // Setup optional

        setMaximumLearner() // Set Maximum Learner

        setListener() // Setup Listener

        // The adapter must be built before setRecyclerView attaches it and before setFormAnswer
        // pushes data into it.
        setAdapter()

        setRecyclerView() // Setup Recyclerview

        setView()

        // A saved answer is restored only when no learners were passed in, so a non-empty list
        // passed in is kept.
        if (learnerList.isEmpty()) {
            setFormAnswer()
        }

        // Disable the form when not in editor mode or when the question is not editable
        if (!isEditor || mQuestionForm.is_editable == false) {
            setDisabledForm()
        }
    }

    /**
     * Update the changed learner's expenses and notify the listener
     *
     * @param mLearner
     */
    override fun onLearnerItemFieldChanged(mLearner: Learner) {
        // Every entry with the same id gets the three expense fields; other fields of the stored
        // learner are kept.
        learnerList.filter {
            it.id == mLearner.id
        }.forEach {
           it.clothes_expense = mLearner.clothes_expense
           it.pocket_expense = mLearner.pocket_expense
           it.room_expense = mLearner.room_expense
       }
       // The whole list is sent even if no id matched, keyed by the question id as a string, the
       // same key setFormAnswer reads.
       learnerChangeListener.onLearnerFieldChanged(mQuestionForm.id.toString(), learnerList)
    }

    /**
     * Setup Learner Adapter
     */
    fun setAdapter() {
        adapter = LearnerFieldAdapter()
        adapter.setAdapter(
            binding.root.context,
            mDataManager,
            learnerList,
            mQuestionForm.is_editable ?: true,
            isEditor,
            mDefaultCurrency
        )
        adapter.setClickListener(learnerFieldClickListener, this)
    }

    /**
     * Setup Button Listener
     */
    fun setListener() {
        setEnableAddLearnerButton()
        binding.btnAddLearner.setOnClickListener {
            learnerChangeListener.onAddLearnerClicked()
        }
    }

    /**
     * Setup Optional
     */
    fun setOptional() {
        // The icon is shown when the question is not optional, so it marks a required answer.
        binding.iconOptional.visibility = if (!mQuestionForm.is_optional) View.VISIBLE else View.GONE
    }

    /**
     * Initialize Learner Recyclerview
     */
    fun setRecyclerView() {
        binding.rvItem.layoutManager = LinearLayoutManager(binding.root.context)
        binding.rvItem.adapter = adapter
    }

    /**
     * Setup Layout for Learner
     */
    fun setView() {
        // With a list of 2 learners this gives the learner_list label, then " (2 " and the learner
        // label followed by ")".
        binding.tvLearnerList.text = String
            .format(
                LEARNER_LIST_FORMAT,
                dict.getDict("learner_list"),
                learnerList.size,
                dict.getDict("learner")
            )
        // The list section is hidden when no learner has been added.
        if (learnerList.isEmpty()) {
            binding.layoutLearnerList.visibility = View.GONE
        } else {
            binding.layoutLearnerList.visibility = View.VISIBLE
        }
    }

    interface LearnerFieldChangeListener  {
        fun onAddLearnerClicked()
        fun onLearnerFieldChanged(key : String, value : ArrayList<Learner>)
    }

    /**
     * Format constants
     *
     */
    companion object {
        /**
         * Filled with max_select and the learner label, for example " (5 " then the label then ")"
         * when max_select is 5.
         */
        private const val LEARNER_COUNT_FORMAT = " (%d %s)"
        private const val LEARNER_LIST_FORMAT = "%s (%d %s)"
        private const val QUESTION_NUMBER_FORMAT = "%s %d : "
    }
}
