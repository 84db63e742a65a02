/*
 * Hosts a single exam question in a nested RecyclerView backed by QuestionAdapter. It reads the
 * question, the answer map, the exam id and the exam mode from its arguments. It relays answer
 * updates and material clicks from the holders to the host, which it casts to the listener
 * interfaces in onAttach. Setup runs in lifecycle order: listeners in onAttach, injection and
 * arguments in onCreate, then presenter attachment and UI binding in onViewCreated. The presenter
 * is detached again in onDestroyView.
 */
package com.talsazo.hrd.ui.main.content.main.exam.testing.question

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.talsazo.hrd.R
import com.talsazo.hrd.base.BaseExamHintListener
import com.talsazo.hrd.base.BaseQuestionListener
import com.talsazo.hrd.base.BaseUpdateAnswerListener
import com.talsazo.hrd.base.mvp.BaseFragment
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.exam.Section
import com.talsazo.hrd.databinding.ViewNestRecyclerviewBinding
import javax.inject.Inject

class QuestionFragment: BaseFragment<ViewNestRecyclerviewBinding>(), QuestionView, BaseUpdateAnswerListener, BaseQuestionListener {

    companion object {
        const val ARGS_QUESTION = "ARGS_QUESTION"
        const val ARGS_FORM_ANSWER = "ARGS_FORM_ANSWER"
        const val ARGS_EXAM_ID = "ARGS_EXAM_ID"
        const val ARGS_EXAM_TYPE = "ARGS_EXAM_TYPE"
        /**
         * Packs the question as a Parcelable and the answer map as a Serializable. getArgs reads
         * them back under the same keys.
         */
        fun newInstance(
            mQuestion: Section.Question?,
            formAnswer: HashMap<String, Any?>,
            examId: Int,
            examType: Int
        ): QuestionFragment {
            val fragment = QuestionFragment()
            val args = Bundle()
            args.putParcelable(ARGS_QUESTION, mQuestion)
            args.putSerializable(ARGS_FORM_ANSWER, formAnswer)
            args.putInt(ARGS_EXAM_ID, examId)
            args.putInt(ARGS_EXAM_TYPE, examType)
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var mQuestion: Section.Question
    private lateinit var formAnswer: HashMap<String, Any>
    private var examId = 0
    private var examType = 0

    private lateinit var mDataManager: DataManager

    private lateinit var btnShowHint: LinearLayout

    @Inject
    lateinit var presenter: QuestionPresenter

    @Inject
    lateinit var adapter: QuestionAdapter

    private lateinit var updateAnswerListener: BaseUpdateAnswerListener
    private lateinit var examHintListener: BaseExamHintListener

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ViewNestRecyclerviewBinding.inflate(inflater, container, false)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The hosting context must implement both BaseUpdateAnswerListener and
        // BaseExamHintListener, or these casts throw.
        updateAnswerListener = context as BaseUpdateAnswerListener
        examHintListener = context as BaseExamHintListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before getArgs so that presenter and adapter exist by the time
        // onViewCreated uses them.
        fragmentComponent().inject(this)
        getArgs()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)
        bindUI()
    }

    fun getArgs(){
        if (arguments != null) {
            // The question argument must be non-null; a missing question throws a
            // NullPointerException here.
            mQuestion = requireArguments().getParcelable(
                ARGS_QUESTION
            )!!
            formAnswer = requireArguments().getSerializable(
                ARGS_FORM_ANSWER
            ) as HashMap<String, Any>

            examId = requireArguments().getInt(
                ARGS_EXAM_ID
            )

            examType = requireArguments().getInt(
                ARGS_EXAM_TYPE
            )
        }
    }

    override fun bindUI(){
        // mDataManager is assigned only through setViewColor(mDataManager) below, and setAdapter
        // reads it, so this presenter call has to come before setAdapter.
        presenter.setViewColor()
        btnShowHint = context2.findViewById(R.id.btn_show_hint)
        // A hint and a described answer are forwarded only when the question has them, but the
        // bottom hint is shown on every click.
        btnShowHint.setOnClickListener {
            if(mQuestion.hint != null){
                examHintListener.onSetBottomHint(mQuestion)
            }
            if(mQuestion.desc_answer != null){
                examHintListener.onSetDescAnswer(mQuestion)
            }
            examHintListener.onShowBottomHint()

        }
        // The adapter is configured before it is attached, because its lateinit fields are read as
        // soon as the RecyclerView creates the view holder.
        setAdapter()
        setRecyclerView()
    }

    override fun setViewColor(mDataManager: DataManager) {
        this.mDataManager = mDataManager
    }

    fun setAdapter(){
        adapter.setAdapter(context2, mDataManager, mQuestion, formAnswer, examType)
        // The fragment passes itself as both listeners, so holder callbacks go through
        // onUpdateAnswer and onClickedMaterial below.
        adapter.setListener(this@QuestionFragment, this@QuestionFragment)
    }

    fun setRecyclerView() {
        binding.rvItem.apply {
            layoutManager = LinearLayoutManager(context2)
            // Nested scrolling is turned off so the single-item list scrolls with its parent
            // instead of on its own.
            isNestedScrollingEnabled = false
            adapter = this@QuestionFragment.adapter
        }
    }

    override fun onUpdateAnswer(key: String, value: Any?) {
        // Passes the answer change straight to the host set in onAttach; the fragment does not
        // keep the value itself.
        updateAnswerListener.onUpdateAnswer(key, value)
    }

    override fun loadData() {

    }

    override fun showLoading() {

    }

    override fun hideLoading() {

    }

    override fun showRequestNotSuccess(responseCode: Int) {

    }

    override fun showError(error: Throwable) {

    }

    override fun onClickedMaterial(slotId: Int, materialType: String) {
        // Forwards the material slot and type to the host's hint listener for playback.
        examHintListener.onPlayMaterial(slotId, materialType)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with attachView in onViewCreated, so the presenter drops its view reference when
        // the view is torn down.
        presenter.detachView()
    }
}
