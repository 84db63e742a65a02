/*
 * Shows one matching-type exam question as a list in a sticky-header RecyclerView and passes the
 * learner's answer changes and material clicks up to the host activity. newInstance packs the
 * arguments, and onCreate unpacks them after injection. onViewCreated attaches the presenter and
 * runs bindUI, which calls presenter.setViewColor() before setAdapter. The DataManager that
 * setAdapter reads is only stored when the presenter calls back setViewColor, so that callback
 * must come first. The host activity has to implement both BaseUpdateAnswerListener and
 * BaseExamHintListener.
 */
package com.talsazo.hrd.ui.main.content.main.exam.testing.question.matching

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.R
import com.talsazo.hrd.base.BaseExamHintListener
import com.talsazo.hrd.base.BaseQuestionListener
import com.talsazo.hrd.base.BaseUpdateAnswerListener
import com.talsazo.hrd.base.mvp.BaseFragment
import com.talsazo.hrd.custom.view.dynamic.exam.testing.matching.MatchingAdapter
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.exam.Section
import com.talsazo.hrd.databinding.ViewFramelayoutRecyclerviewBinding
import com.jay.widget.StickyHeadersLinearLayoutManager
import javax.inject.Inject

class QuestionMatchingFragment : BaseFragment<ViewFramelayoutRecyclerviewBinding>()
    , QuestionMatchingView
    , BaseUpdateAnswerListener
    , BaseQuestionListener {

    companion object {
        const val ARGS_QUESTION = "ARGS_QUESTION"
        const val ARGS_FORM_ANSWER = "ARGS_FORM_ANSWER"
        const val ARGS_EXAM_ID = "ARGS_EXAM_ID"
        const val ARGS_EXAM_TYPE = "ARGS_EXAM_TYPE"
        /**
         * Packs the question as a Parcelable, the answer map as a Serializable and the two ids as
         * ints into the fragment arguments, so a fragment the system recreates gets the same
         * input.
         */
        fun newInstance(
            mQuestion: Section.Question?,
            formAnswer: HashMap<String, Any?>,
            examId: Int,
            examType: Int
        ): QuestionMatchingFragment {

            val fragment = QuestionMatchingFragment()

            val bundle = Bundle()
            bundle.putParcelable(ARGS_QUESTION, mQuestion)
            bundle.putSerializable(ARGS_FORM_ANSWER, formAnswer)
            bundle.putInt(ARGS_EXAM_ID, examId)
            bundle.putInt(ARGS_EXAM_TYPE, examType)


            fragment.arguments = bundle
            return fragment
        }
    }


    private lateinit var mDataManager: DataManager

    private lateinit var btnShowHint: LinearLayout

    private lateinit var mQuestion: Section.Question
    private lateinit var formAnswer: HashMap<String, Any>
    private var examId: Int = 0
    private var examType: Int = 0

    private lateinit var updateAnswerListener: BaseUpdateAnswerListener
    private lateinit var examHintListener: BaseExamHintListener

    @Inject
    lateinit var presenter: QuestionMatchingPresenter

    @Inject
    lateinit var adapter: MatchingAdapter

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewFramelayoutRecyclerviewBinding {
        return ViewFramelayoutRecyclerviewBinding.inflate(inflater, container, false)
    }


    fun setAdapter() {
        // context!! throws if the fragment is not attached. The DataManager, question, answer map
        // and exam type must all be set before this runs.
        adapter.setAdapter(context!!, mDataManager, mQuestion, formAnswer, examType)
        // The fragment is passed in both listener roles, so adapter callbacks return to
        // onUpdateAnswer and onClickedMaterial.
        adapter.setListener(this, this)
    }


    private fun getArgs() {
        val args = this.arguments
        if (args != null) {
            // Throws when the question argument is absent. If arguments are null, every lateinit
            // field stays unset, and the first later read throws.
            mQuestion = args.getParcelable<Section.Question>(ARGS_QUESTION)!!
            // Unchecked cast: it holds only if the map was stored by newInstance.
            formAnswer = args.getSerializable(ARGS_FORM_ANSWER) as HashMap<String, Any>
            examId = args.getInt(ARGS_EXAM_ID)
            examType = args.getInt(ARGS_EXAM_TYPE)
        }
    }


    // Forwards a material tap from the adapter to the host's hint listener.
    override fun onClickedMaterial(slotId: Int, materialType: String) {
        examHintListener.onPlayMaterial(slotId, materialType)
    }

    // Each answer change from the adapter goes to the host unchanged, keyed as the adapter chose.
    override fun onUpdateAnswer(key: String, value: Any?) {
        updateAnswerListener.onUpdateAnswer(key, value)
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun showError(error: Throwable) {
    }

    override fun showRequestNotSuccess(responseCode: Int) {
    }

    // The only place mDataManager is assigned.
    override fun setViewColor(mDataManager: DataManager) {
        this.mDataManager = mDataManager
    }

    override fun loadData() {

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Both casts throw ClassCastException if the host activity lacks either interface.
        updateAnswerListener = context as BaseUpdateAnswerListener
        examHintListener = context as BaseExamHintListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection runs here so that the presenter and adapter exist before onViewCreated uses
        // them.
        fragmentComponent().inject(this)
        getArgs()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)
        bindUI()
    }

    override fun bindUI() {

        presenter.setViewColor()

        //get view hint
        btnShowHint = context!!.findViewById(R.id.ll_btn_show_hint) as LinearLayout

        // The hint and the description answer are each forwarded only when present, but the bottom
        // hint is shown on every tap.
        btnShowHint.setOnClickListener {
            if (mQuestion.hint != null) {
                examHintListener.onSetBottomHint(mQuestion)
            }
            if (mQuestion.desc_answer != null) {
                examHintListener.onSetDescAnswer(mQuestion)
            }
            examHintListener.onShowBottomHint()
        }


        /*
        Set Recyclerview
         */

        setAdapter()
        setRecyclerView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching releases the view, and the next onViewCreated attaches it again.
        presenter.detachView()
    }

    fun setRecyclerView() {
        // The layout manager is set before the adapter so the list lays out with sticky headers
        // from the first pass.
        val layoutManager = StickyHeadersLinearLayoutManager<RecyclerView.Adapter<*>>(context)
        binding.rvItem.layoutManager = layoutManager
        binding.rvItem.adapter = adapter
    }

}
