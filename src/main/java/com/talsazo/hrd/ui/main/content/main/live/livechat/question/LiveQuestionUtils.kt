/*
 * Drives a live-session question panel that shows either a poll (a list of choices) or a
 * questionnaire (free text), shows their results, and places the panel in one of two positions
 * inside the main ConstraintLayout. setSupportPopupQuestion stores the host views and DataManager
 * and looks up each child view by id. Every other method reads those lateinit fields, so it must
 * run first. Each show method picks the visible expandable section, fills in text from DataManager
 * dictionary keys, rebuilds the result container, wires the send buttons to the caller's
 * sendAnswer callback and ends by calling showPopupQuestion. showFullScreenQuestion and
 * showMiniScreenQuestion then move the panel and set up expand and collapse behaviour for the
 * given type.
 */
package com.talsazo.hrd.ui.main.content.main.live.livechat.question

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.view.EditTextCustom
import com.talsazo.core.view.TextViewCustom
import com.talsazo.hrd.R
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.live.Answer
import com.talsazo.hrd.data.model.response.success.live.Question
import com.talsazo.hrd.databinding.VhItemQuestionListResultBinding
import com.talsazo.hrd.databinding.VhItemQuestionnaireBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.extension.setTextViewColorWhenTextNotEmpty
import com.talsazo.hrd.extension.setImageProfile
import com.talsazo.hrd.extension.gone
import com.talsazo.hrd.extension.visible
import com.talsazo.hrd.util.MarginUtils
import com.talsazo.hrd.util.ProgressUtils
import net.cachapa.expandablelayout.ExpandableLayout
import kotlin.math.roundToInt

/**
 * An instance holds the child views of the single layoutQuestion that was passed to
 * setSupportPopupQuestion.
 */
class LiveQuestionUtils {
    companion object{
        /**
         * These layout types are passed to showFullScreenQuestion and showMiniScreenQuestion. Any
         * other value skips their when blocks, but the constraints and size are still applied.
         */
        const val QUESTIONNAIRE = 0
        const val POLL = 1
    }
    /**
     * All fields are lateinit, so reading any of them before setSupportPopupQuestion throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var exLayoutHeader: ExpandableLayout
    private lateinit var expandableLayoutQuestionnaire: ExpandableLayout
    private lateinit var imvQuestionPopup: ImageView
    private lateinit var layoutQuestion: View
    private lateinit var mainLayout: ConstraintLayout
    private lateinit var layoutQuestionHeader: ConstraintLayout
    private lateinit var btnExpandLayoutQuestion: ImageView
    private lateinit var expandableLayoutPoll: ExpandableLayout
    private lateinit var mDataManager: DataManager
    private lateinit var tvQuestionHeader: TextViewCustom
    private lateinit var tvQuestionPoll: TextViewCustom
    private lateinit var btnSendChoice: TextViewCustom
    private lateinit var layoutQuestionResult: LinearLayout
    private lateinit var rvQuestionList: RecyclerView
    private lateinit var tvQuestionQuestionnaire: TextViewCustom
    private lateinit var edtAnswer: EditTextCustom
    private lateinit var btnSendQuestionnaire: TextViewCustom

    /**
     * Both sections are collapsed without animation (false) before they are hidden, so neither
     * stays expanded while the panel is gone. The callback runs only after the views are hidden.
     */
    fun setHideQuestion(
        showPopupQuestion:() -> Unit
    ){
        if (expandableLayoutQuestionnaire.isExpanded){
            expandableLayoutQuestionnaire.collapse(false)
        }
        if (expandableLayoutPoll.isExpanded){
            expandableLayoutPoll.collapse(false)
        }
        expandableLayoutQuestionnaire.gone()
        expandableLayoutPoll.gone()
        layoutQuestion.gone()
        showPopupQuestion()
    }

    fun setShowPollQuestion(
        mQuestion: Question,
        mAnswerList: ArrayList<Answer>?,
        sendAnswer: (Question,  String?, String?) -> Unit,
        showPopupQuestion:() -> Unit,
        liveQuestionInterface: LiveQuestionInterface
    ){
        layoutQuestion.visible()
        expandableLayoutPoll.visible()
        expandableLayoutQuestionnaire.gone()
        // The header comes from dictionary key "question" with ": " appended. For example, if
        // getDict returns "Question", the header reads "Question: ".
        tvQuestionHeader.text = String.format("%s: ", mDataManager.getDict("question"))
        tvQuestionPoll.text = mQuestion.detail.value
        btnSendChoice.text = mDataManager.getDict("send_answer")

        // Clears rows left from an earlier result view, because poll choices are shown in the
        // RecyclerView instead.
        layoutQuestionResult.removeAllViews()
        rvQuestionList.visible()
        rvQuestionList.layoutManager = LinearLayoutManager(layoutQuestion.context)
        // A new adapter is made on each call, so selection and isAnswered state from an earlier
        // poll are not carried over. When choice is null, setAdapter is never called and the list
        // stays empty.
        val mAdapter = LiveQuestionAdapter()
        mQuestion.detail.choice?.let {
            mAdapter.setAdapter(layoutQuestion.context, mDataManager, it, mAnswerList, liveQuestionInterface)
        }
        rvQuestionList.adapter = mAdapter

        btnSendChoice.visible()
        // The button starts in the disabled tint, and nothing in this method switches it to
        // another colour before a send.
        btnSendChoice.setBackgroundTintListExt(mDataManager.getButtonDisableColor())

        // Drops any listener from an earlier call, so a closure over an older adapter and question
        // can no longer fire.
        btnSendChoice.setOnClickListener(null)
        // A listener is attached only when no answers exist yet, so a poll that already has
        // answers is left with no send handler.
        if (mAnswerList == null || mAnswerList.isEmpty()){
            btnSendChoice.setOnClickListener {
                val selectedItem = mAdapter.selectedItem
                // 99 means no choice has been selected yet
                if (selectedItem != 99 && !mAdapter.isAnswered){
                    btnSendChoice.setBackgroundTintListExt(mDataManager.getButtonDisableColor())
                    val mChoice = mQuestion.detail.choice?.get(selectedItem)
                    val selectedChoiceId = mChoice?.id
                    // For polls the text argument is null and the third argument carries the
                    // choice id. Questionnaires use the opposite pattern.
                    sendAnswer.invoke(mQuestion, null, selectedChoiceId)
                    mAdapter.isAnswered = true
                    // Rebinds every row so the adapter can redraw them with isAnswered now true.
                    mAdapter.notifyDataSetChanged()
                }
            }
        }
        showPopupQuestion()
    }

    /**
     * Shows each choice with its percentage as an inflated row in layoutQuestionResult in place of
     * the selectable list, and hides the send button.
     */
    fun setShowPollResult(
        mQuestion: Question,
        showPopupQuestion:() -> Unit
    ){
        layoutQuestion.visible()
        tvQuestionHeader.text = String.format("%s: ", mDataManager.getDict("result"))
        expandableLayoutPoll.visible()
        expandableLayoutQuestionnaire.gone()
        tvQuestionPoll.text = mQuestion.detail.value

        layoutQuestionResult.removeAllViews()
        rvQuestionList.gone()
        layoutQuestionResult.visible()
        btnSendChoice.gone()
        val answerList = mQuestion.detail.choice
        answerList?.forEach {
            val mBinding = VhItemQuestionListResultBinding.inflate(LayoutInflater.from(layoutQuestion.context))
            mBinding.tvItemQuestion.text = it.value
            // The percent is rounded to the nearest Int, and null counts as 0. For example, 33.5
            // becomes 34 and 66.4 becomes 66.
            ProgressUtils.setLiveProgressBar(mBinding.progressBar, mDataManager, mBinding.tvPercent, it.percent?.roundToInt() ?: 0)
            val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // The bottom margin of 8 spaces the stacked result rows apart.
            MarginUtils.setViewMargins(layoutQuestion.context,layoutParams,0,0,0,8, mBinding.root)
            layoutQuestionResult.addView(mBinding.root)
        }
        showPopupQuestion()
    }

    /**
     * Handles a free-text question, whose text field and send button sit inside
     * expandableLayoutQuestionnaire.
     */
    fun setShowQuestionnaire(
        mQuestion: Question,
        sendAnswer: (Question, String?, String?) -> Unit,
        showPopupQuestion:() -> Unit
    ){
        layoutQuestion.visible()
        tvQuestionHeader.text = String.format("%s: ", mDataManager.getDict("question"))
        expandableLayoutPoll.gone()
        expandableLayoutQuestionnaire.visible()
        tvQuestionQuestionnaire.text = mQuestion.detail.value
        edtAnswer.hint = String.format("%s...", mDataManager.getDict("write_answer"))

        btnSendQuestionnaire.setBackgroundTintListExt(mDataManager.getButtonDisableColor())

        layoutQuestionResult.removeAllViews()
        // The send button's tint is handed to this extension together with the disabled and
        // primary colours. It starts from the disabled tint set above.
        edtAnswer.setTextViewColorWhenTextNotEmpty(mDataManager.getButtonDisableColor(), mDataManager.getPrimaryColor(), btnSendQuestionnaire)

        btnSendQuestionnaire.text = mDataManager.getDict("send_answer")
        // The listener is replaced on each call, so only the latest mQuestion is sent. Empty input
        // is ignored, and the field is cleared before sendAnswer, so a repeated tap finds it empty
        // and sends nothing.
        btnSendQuestionnaire.setOnClickListener {
            val typedAnswer = edtAnswer.text.toString()
            if (typedAnswer.isNotEmpty()){
                edtAnswer.setText("")
                sendAnswer.invoke(mQuestion, typedAnswer, null)
            }
        }
        showPopupQuestion()
    }

    /**
     * Reuses the poll section to show a questionnaire answer. The list and send button are hidden,
     * and one inflated row with the answerer's image, name and text goes into
     * layoutQuestionResult. If answer is null, the row is still added with null values.
     */
    fun setShowQuestionnaireResult(
        mQuestion: Question,
        showPopupQuestion:() -> Unit
    ){
        layoutQuestion.visible()
        tvQuestionHeader.text = String.format("%s: ", mDataManager.getDict("result"))
        expandableLayoutPoll.visible()
        expandableLayoutQuestionnaire.gone()
        tvQuestionPoll.text = mQuestion.detail.value

        layoutQuestionResult.removeAllViews()
        rvQuestionList.gone()
        layoutQuestionResult.visible()
        btnSendChoice.gone()
        val answer: Answer? = mQuestion.detail.answer
        val with = VhItemQuestionnaireBinding.inflate(LayoutInflater.from(layoutQuestion.context))
        with.imgProfile.setImageProfile(answer?.account?.image)
        with.tvName.text = answer?.account?.name
        with.tvAnswer.text = answer?.value
        layoutQuestionResult.addView(with.root)
        showPopupQuestion()
    }

    /**
     * Must be called before any other method. It stores the host views and resolves every child by
     * id from layoutQuestion, so that view must contain all of these ids.
     */
    fun setSupportPopupQuestion(
        imvQuestionPopup: ImageView,
        layoutQuestion: View,
        mainLayout: ConstraintLayout,
        mDataManager: DataManager
    ){
        this.imvQuestionPopup = imvQuestionPopup
        this.layoutQuestion = layoutQuestion
        this.mainLayout = mainLayout
        this.mDataManager = mDataManager
        exLayoutHeader = layoutQuestion.findViewById(R.id.exLayoutHeader)
        expandableLayoutQuestionnaire = layoutQuestion.findViewById(R.id.expandableLayoutQuestionnaire)
        layoutQuestionHeader = layoutQuestion.findViewById(R.id.layoutQuestionHeader)
        btnExpandLayoutQuestion = layoutQuestion.findViewById(R.id.btnExpandLayoutQuestion)
        expandableLayoutPoll = layoutQuestion.findViewById(R.id.expandableLayoutPoll)
        tvQuestionHeader = layoutQuestion.findViewById(R.id.tvQuestionHeader)
        tvQuestionPoll = layoutQuestion.findViewById(R.id.tvQuestionPoll)
        btnSendChoice = layoutQuestion.findViewById(R.id.btnSendChoice)
        layoutQuestionResult = layoutQuestion.findViewById(R.id.layoutQuestionResult)
        rvQuestionList = layoutQuestion.findViewById(R.id.rvQuestionList)
        tvQuestionQuestionnaire = layoutQuestion.findViewById(R.id.tvQuestionQuestionnaire)
        edtAnswer = layoutQuestion.findViewById(R.id.edtAnswer)
        btnSendQuestionnaire = layoutQuestion.findViewById(R.id.btnSendQuestionnaire)
    }

    /**
     * Docks the panel at the top end of layoutChatMain with a fixed width. The header is expanded,
     * the requested section is expanded and the other is collapsed. Both the popup icon and the
     * header then toggle exLayoutHeader with animation, which replaces any header listener set by
     * showMiniScreenQuestion.
     */
    fun showFullScreenQuestion(
        layoutType: Int
    ){
        imvQuestionPopup.visible()
        exLayoutHeader.expand(false)
        when (layoutType){
            QUESTIONNAIRE ->{
                expandableLayoutPoll.collapse(false)
                expandableLayoutQuestionnaire.expand(false)
            }
            POLL ->{
                expandableLayoutQuestionnaire.collapse(false)
                expandableLayoutPoll.expand(false)
            }
        }
        imvQuestionPopup.setOnClickListener {
            exLayoutHeader.toggle(true)
        }
        layoutQuestionHeader.setOnClickListener {
            exLayoutHeader.toggle(true)
        }
        // Cloning the current constraints means only layoutQuestion's edges change. Removing it
        // from any horizontal chain first stops a leftover chain from fighting the new end anchor.
        // ConstraintSet.connect margins are in pixels: 80 at the top, 48 at the end and 16 at the
        // bottom.
        val constraintSet = ConstraintSet()
        constraintSet.clone(mainLayout)
        constraintSet.removeFromHorizontalChain(R.id.layoutQuestion)
        constraintSet.connect(R.id.layoutQuestion, ConstraintSet.TOP, R.id.layoutChatMain, ConstraintSet.TOP, 80)
        constraintSet.connect(R.id.layoutQuestion, ConstraintSet.END, R.id.layoutChatMain, ConstraintSet.END, 48)
        constraintSet.connect(R.id.layoutQuestion, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 16)
        constraintSet.applyTo(mainLayout)
        // Converts 450 dp to pixels; at density 2.0 the width becomes 900 px. A height of 0 lets
        // the top and bottom constraints set the height.
        layoutQuestion.layoutParams.width = (450 * layoutQuestion.context.resources.displayMetrics.density).toInt()
        layoutQuestion.layoutParams.height = 0
    }

    /**
     * A compact position between layoutMainLiveQuestion and layoutVideo. The popup icon is hidden,
     * and tapping the header toggles only the active section.
     */
    fun showMiniScreenQuestion(
        layoutType: Int
    ){
        imvQuestionPopup.gone()
        exLayoutHeader.expand(false)
        // The arrow starts at 180 degrees to match the expanded section. The update listeners
        // below map the expansion fraction to rotation, so halfway (0.5) gives 90 degrees and
        // fully collapsed gives 0.
        btnExpandLayoutQuestion.rotation = 180F
        when (layoutType){
            QUESTIONNAIRE -> {
                expandableLayoutPoll.collapse(false)
                expandableLayoutQuestionnaire.expand(false)
                layoutQuestionHeader.setOnClickListener {
                    expandableLayoutQuestionnaire.toggle(true)
                }
                expandableLayoutQuestionnaire.setOnExpansionUpdateListener { expansionFraction, _ ->
                    btnExpandLayoutQuestion.rotation = expansionFraction * 180
                }
            }
            POLL -> {
                expandableLayoutQuestionnaire.collapse(false)
                expandableLayoutPoll.expand(false)
                layoutQuestionHeader.setOnClickListener {
                    expandableLayoutPoll.toggle(true)
                }
                expandableLayoutPoll.setOnExpansionUpdateListener { expansionFraction, _ ->
                    btnExpandLayoutQuestion.rotation = expansionFraction * 180
                }
            }
        }
        // Start and end are pinned to layoutMainLiveQuestion, the top sits 16 px below it and the
        // bottom 16 px above layoutVideo. Width and height of 0 then make both dimensions follow
        // these constraints.
        val constraintSet = ConstraintSet()
        constraintSet.clone(mainLayout)
        constraintSet.connect(R.id.layoutQuestion, ConstraintSet.START, R.id.layoutMainLiveQuestion, ConstraintSet.START, 0)
        constraintSet.connect(R.id.layoutQuestion, ConstraintSet.END, R.id.layoutMainLiveQuestion, ConstraintSet.END, 0)
        constraintSet.connect(R.id.layoutQuestion, ConstraintSet.TOP, R.id.layoutMainLiveQuestion, ConstraintSet.BOTTOM, 16)
        constraintSet.connect(R.id.layoutQuestion, ConstraintSet.BOTTOM, R.id.layoutVideo, ConstraintSet.TOP, 16)
        constraintSet.applyTo(mainLayout)
        layoutQuestion.layoutParams.width = 0
        layoutQuestion.layoutParams.height = 0
    }
}
