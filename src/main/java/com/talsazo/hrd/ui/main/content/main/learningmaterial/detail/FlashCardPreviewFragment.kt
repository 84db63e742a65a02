/*
 * Shows one flash card of a learning material: the arguments name the card, the presenter fetches
 * the card's components, and bindUI turns each component into a view on the card. Sizes and
 * positions arrive as percentages of the card, and position_x/position_y mark a component's
 * centre, so each view is shifted left and up by half its size. A questionnaire component fills
 * the quiz panel and its list instead, and picks in that list either update the preview state or
 * post an answer and reload the card. Videos start on bind only when viewVisible is true or count
 * is 1, and onPauseFragment/onResumeFragment pause and resume them. After each bind, the Listener
 * given to newInstance receives the card, this fragment and the quiz flag.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail

import android.widget.VideoView

import android.content.Context
import android.content.res.Resources
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.core.view.TextViewCustom
import com.talsazo.hrd.base.mvp.BaseFragment
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.criteria.Criteria
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse.FlashCardComponentResponse
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse.FlashResponseCardIdResponse
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse.QuizAnswer
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse.QuizAnswerBody
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse.QuizChoice
import com.talsazo.hrd.databinding.ViewFlashCardCardBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.extension.setImageFitCenter
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.viewholder.PreviewQuizViewHolder.quizClickListener
import com.talsazo.hrd.util.NetWorkUtils

import javax.inject.Inject

import kotlin.math.ceil

/**
 * Its lateinit state is filled in lifecycle order: onCreateView reads the arguments, onViewCreated
 * starts the fetch, and the fetch callback sets the card and binds it.
 */
class FlashCardPreviewFragment : BaseFragment<ViewFlashCardCardBinding>(),
    LearningMaterialFlashCardPreviewView, quizClickListener, FragmentLifecycle {
    /**
     * The injected value is replaced from dataManagerUtils in both onCreate and onCreateView, so
     * that later assignment is the one bindUI and the quiz code use.
     */
    @Inject
    lateinit var mDataManager: DataManager

    @Inject
    lateinit var presenter: LearningMaterialFlashCardPreviewPresenter

    /**
     * One adapter instance is reconfigured through setAdapter on every questionnaire bind and
     * every preview pick, then attached to rvItem again.
     */
    @Inject
    lateinit var adapter: PreviewQuizAdapter

    private lateinit var layoutManager: LinearLayoutManager

    /**
     * Set only in loadData's callback; bindUI reads it without a check, so bindUI must not run
     * before the first fetch has delivered a card.
     */
    private lateinit var mFlashCardComponent2: FlashCardComponentResponse
    /**
     * Stays 0 when the fragment has no arguments.
     */
    private var mFlashCardId: Int = 0
    private var mReview: BaseResponseList? = null
    /**
     * Read from STAT_COUNT; its only use is letting videos start on bind when it equals 1.
     */
    private var count = 0
    var isPreview : Boolean = false
    var isFromSchedule : Boolean = false

    /**
     * Set to true by a questionnaire component and passed to the listener; no code in this class
     * sets it back to false, so once true it stays true across rebinds.
     */
    private var showQuiz = false
    /**
     * Changed only by setUserVisibleHint and read by bindUI to decide whether new videos start at
     * once.
     */
    var viewVisible = false
    var isFirstResume: Boolean = true
    /**
     * Set by onPreviewSelect and handed to the adapter on every later bind, so a preview pick
     * survives a reload of the card.
     */
    var isPreviewClicked: Boolean = false
    var previewAnswer: QuizAnswer? = null
    /**
     * Holds the detail of the last questionnaire bound; onPreviewSelect dereferences it with !!,
     * so a questionnaire must have been bound first.
     */
    var mChoice: QuizChoice? = null
    private var mCriteria: Criteria? = null


    /**
     * Bundle keys written by newInstance and read back by getArgs; ARG_CONTENT carries the card
     * header whose id is used for the fetch.
     */
    companion object {
        const val ARG_FLASHCARDID = "ARG_FLASHCARDID"
        const val ARG_CONTENT = "ARGUMENT_CONTENT"
        const val STAT_COUNT = "STAT_COUNT"
        const val ARG_IS_PREVIEW = "ARG_IS_PREVIEW"

        /**
         * Only the four values go into the bundle; the listener is assigned on this instance
         * directly and is not part of the arguments.
         */
        fun newInstance(
            mFlashCardId: Int,
            mComponent: FlashResponseCardIdResponse,
            mCount : Int,
            isPreview :Boolean,
            clickListener: Listener
        ): FlashCardPreviewFragment {
            val fragment = FlashCardPreviewFragment()
            fragment.clickListener = clickListener

            val args = Bundle()
            args.putParcelable(ARG_CONTENT, mComponent)
            args.putInt(ARG_FLASHCARDID, mFlashCardId)
            args.putInt(STAT_COUNT, mCount)
            args.putBoolean(ARG_IS_PREVIEW, isPreview)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Must be assigned through newInstance, because bindUI calls it at the end of every bind.
     */
    private lateinit var clickListener: Listener

    interface Listener {
        fun loadsuccess(mFlashCardComponent2: FlashCardComponentResponse,
                        showQuiz: Fragment,
                        isShowQuiz: Boolean,
                        cardId: Int
        )

    }

    // region LearningMaterialView

    override fun showRequestNotSuccess(responseCode: Int) {
    }

    /**
     * This callback and the ones below have empty bodies, so loading, errors and non-success codes
     * from the presenter leave the card unchanged.
     */
    override fun showError(error: Throwable) {
    }

    override fun hideLoading() {
    }

    override fun showLoading() {
    }

    override fun setToolBar() {
    }

    override fun setAdapter() {
    }

    override fun setViewColor(mDataManager: DataManager) {
    }

    // endregion

    // region setUserVisibleHint
    private lateinit var mFlashCardComponent: FlashResponseCardIdResponse
    /**
     * viewVisible is updated only while isVisible is true; a hint that arrives while the fragment
     * is not visible is ignored and the previous value stays. Running videos are not started or
     * paused here.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisible) {
            if (!isVisibleToUser) {
                viewVisible = false
            }
            if (isVisibleToUser) {
                viewVisible = true
            }
        }
    }
    // endregion
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewFlashCardCardBinding {
        // Inflated without attaching to the container, which only supplies layout params.
        return ViewFlashCardCardBinding.inflate(inflater, container, false)
    }

    /**
     * Scales by densityDpi / 160; at 480 dpi the factor is 3, so 14 dp gives 42 px. toInt drops
     * any fraction.
     */
    private fun convertDpToPixel(dp: Float, context: Context): Int {
        val resources: Resources = context.resources
        val metrics: DisplayMetrics = resources.displayMetrics
        return (dp * (metrics.densityDpi / 160f)).toInt()
    }

    /**
     * Empty, so nothing comes back from saved state; the card is rebuilt from the arguments and a
     * new fetch.
     */
    private fun getSavedInstanceState(savedInstanceState: Bundle) {
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fragmentComponent().inject(this)
        mDataManager = dataManagerUtils.getDataManager()
        if (savedInstanceState != null) {
            getSavedInstanceState(savedInstanceState)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        fragmentComponent().inject(this)
        // The presenter is attached each time a view is created, and getArgs runs before super so
        // mFlashCardComponent is set when onViewCreated calls loadData.
        presenter.attachView(this)
        mDataManager = dataManagerUtils.getDataManager()
        getArgs()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    private fun pauseAllVideo() {
        // Only VideoView children are affected. They are hidden as well as paused.
        binding.frameLayout?.children?.forEach { view ->
            if (view is VideoView) {
                view.visibility = View.GONE
                view.pause()
            }
        }
    }

    private fun clearComponents() {
        // Removes the views added for components by an earlier bind and stops their videos.
        val added = setOf<CharSequence?>("text", "image", "sticker", "shape", "video")
        // Only children with one of these content descriptions are removed, so the layout's own
        // children, the quiz panel among them, remain. toList copies the matches first so the
        // child sequence is not changed while it is being walked.
        binding.frameLayout.children.filter { added.contains(it.contentDescription) }.toList().forEach { view ->
            if (view is VideoView) {
                view.stopPlayback()
            }
            binding.frameLayout.removeView(view)
        }
    }

    /**
     * Shows and starts every video, whatever viewVisible or count say.
     */
    private fun resumeAllVideo() {
        binding.frameLayout?.children?.forEach { view ->
            if (view is VideoView) {
                view.visibility = View.VISIBLE
                view.start()
            }
        }
    }

    /**
     * Sizes come from the current widths and heights of frameLayout and layoutCard, so they must
     * already be laid out; at zero size every view gets zero size. Example: frame 1000x600,
     * component width 20, height 10, position 50/50 gives a 200x60 view at x = 500 - 100 = 400, y
     * = 300 - 30 = 270.
     */
    override fun bindUI() {
        binding.run {
            // "FF0000" becomes "#FF0000", a value that already has '#' is passed as it is, and a
            // null or empty code falls back to white.
            if (mFlashCardComponent2.data.bg_color?.cl_code!=null && mFlashCardComponent2.data.bg_color?.cl_code?.isNotEmpty() == true) {
                if (mFlashCardComponent2.data.bg_color?.cl_code?.contains("#") == false) {
                    layoutCard.setBackgroundTintListExt("#${mFlashCardComponent2.data.bg_color?.cl_code}")
                } else {
                    layoutCard.setBackgroundTintListExt("${mFlashCardComponent2.data.bg_color?.cl_code}")
                }
            } else {
                layoutCard.setBackgroundTintListExt("#FFFFFF")
            }
            // Clearing first keeps a rebind, for example after an answer post, from stacking a
            // second set of views on the card.
            clearComponents()
            mFlashCardComponent2.data.component?.forEach { component ->
                when (component.type) {
                    "text" -> {
                        // Create Text
                        val desiredHeight =
                            (component.height.toFloat() / 100f) * frameLayout.height
                        val desiredWidth =
                            (component.width.toFloat() / 100f) * frameLayout.width
                        val positionX = component.position_x
                        val positionY = component.position_y
                        val textX =
                            (positionX.toFloat() / 100f) * layoutCard.width - (component.width.toFloat() / 100f) * layoutCard.width / 2
                        val textY =
                            (positionY.toFloat() / 100f) * layoutCard.height - (component.height.toFloat() / 100f) * layoutCard.height / 2
                            TextViewCustom(context2).apply {
                            setTypeface(typeface, Typeface.NORMAL)
                            // Base size is 44 dip times scale; a scale of 0.5 gives 22 dip.
                            setTextSize(TypedValue.COMPLEX_UNIT_DIP, (44 * component.scale))
                            text = component.text
                            // text_color is read without a null check here; a '#' is added when
                            // missing, as for the background.
                            if (!(component.text_color).contains("#")) {
                                setTextColorExt("#${component.text_color}")
                            } else {
                                setTextColorExt("${component.text_color}")
                            }
                            contentDescription = "text"
                            rotation = component.rotation
                            x = textX
                            y = textY
                            setLineSpacing(0F, 0.9F)
                            // Bold plus italic is checked first so it wins over the single styles;
                            // underline is applied on its own and can join any of them.
                            if (component.text_style?.contains("bold") == true && component.text_style.contains(
                                    "italic"
                                )
                            ) {
                                setTypeface(typeface, Typeface.BOLD_ITALIC)
                            } else if (component.text_style?.contains("bold") == true) {
                                setTypeface(typeface, Typeface.BOLD)
                            } else if (component.text_style?.contains("italic") == true) {
                                setTypeface(typeface, Typeface.ITALIC)
                            }
                            if (component.text_style?.contains("underline") == true) {
                                paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
                            }
                            // Any other alignment value keeps the view's default gravity.
                            when (component.text_alignment) {
                                "left" -> {
                                    gravity = Gravity.START
                                }
                                "right" -> {
                                    gravity = Gravity.END
                                }
                                "center" -> {
                                    gravity = Gravity.CENTER
                                }
                                "justify" -> {
                                    gravity = Gravity.FILL
                                }
                            }
                            val layoutParams = RelativeLayout.LayoutParams(
                                ceil(desiredWidth).toInt(),
                                ceil(desiredHeight).toInt(),
                            )
                            // padding is half of 14 dp in pixels, and the margins use padding * 2,
                            // so at 480 dpi padding is 21 and the margin is 42 px. Left text that
                            // is rotated gets centre gravity and no margins.
                            val padding = convertDpToPixel(14f, context2 as Context) / 2
                            if (component.text_alignment == "left" && component.rotation == 0f) {
                                layoutParams.setMargins(0 + padding * 2, 0 + padding * 2, 0, 0)
                            } else if (component.text_alignment == "left" && component.rotation != 0f) {
                                gravity = Gravity.CENTER
                            } else {
                                layoutParams.setMargins(0, 0, 0, 0)
                            }
                            this.layoutParams = layoutParams
                            frameLayout.addView(this, layoutParams)
                        }
                    }
                    "image" -> {
                        val desiredHeight =
                            (component.height.toFloat() / 100f) * frameLayout.height
                        val desiredWidth =
                            (component.width.toFloat() / 100f) * frameLayout.width
                        val positionX = component.position_x
                        val positionY = component.position_y
                        val imageX =
                            (positionX.toFloat() / 100f) * frameLayout.width - (component.width.toFloat() / 100f) * frameLayout.width / 2
                        val imageY =
                            (positionY.toFloat() / 100f) * frameLayout.height - (component.height.toFloat() / 100f) * frameLayout.height / 2
                                ImageView(context2).apply {
                                setImageFitCenter(component.src)
                                // childCount is read before addView, so each new image gets the
                                // next id above 21; videos use 41 instead.
                                id = frameLayout.childCount + 21
                                // Every image, sticker and shape is tagged with the card header's
                                // image, not with its own src.
                                tag = mFlashCardComponent.image
                                rotation = component.rotation
                                x = imageX
                                y = imageY
                                contentDescription = "image"
                                layoutParams = RelativeLayout.LayoutParams(
                                    ceil(desiredWidth).toInt(),
                                    ceil(desiredHeight).toInt(),
                                )
                                frameLayout?.addView(
                                    this,
                                    layoutParams,
                                )
                            }
                    }
                    "sticker" -> {
                        // One pixel is added before ceil, so a computed width of 199.5 gives 201
                        // for stickers, against 200 for images.
                        val desiredWidth =
                            (frameLayout.width * component.width) / 100f
                        val desiredHeight =
                            (frameLayout.height * component.height) / 100f
                        val positionX = component.position_x
                        val positionY = component.position_y
                        val stickerX =
                            (positionX.toFloat() / 100f) * frameLayout.width - (component.width.toFloat() / 100f) * frameLayout.width / 2
                        val stickerY =
                            (positionY.toFloat() / 100f) * frameLayout.height - (component.height.toFloat() / 100f) * frameLayout.height / 2
                        ImageView(context2).apply {
                            setImageFitCenter(component.src)
                            id = frameLayout.childCount + 21
                            tag = mFlashCardComponent.image
                            rotation = component.rotation
                            x = stickerX
                            y = stickerY
                            contentDescription = "sticker"
                            layoutParams = RelativeLayout.LayoutParams(
                                ceil(desiredWidth + 1).toInt(),
                                ceil(desiredHeight + 1).toInt(),
                            )
                            frameLayout.addView(this, layoutParams)
                        }
                    }
                    "shape" -> {
                        ImageView(context2).apply {
                            val desiredHeight =
                                (frameLayout.height * component.height) / 100f
                            val desiredWidth =
                                (frameLayout.width * component.width) / 100f
                            val positionX = component.position_x
                            val positionY = component.position_y
                            val shapeX =
                                (positionX.toFloat() / 100f) * frameLayout.width - (component.width.toFloat() / 100f) * frameLayout.width / 2
                            val shapeY =
                                (positionY.toFloat() / 100f) * frameLayout.height - (component.height.toFloat() / 100f) * frameLayout.height / 2
                            setImageFitCenter(component.src)
                            id = frameLayout.childCount + 21
                            tag = mFlashCardComponent.image
                            rotation = component.rotation
                            x = shapeX
                            y = shapeY
                            contentDescription = "shape"
                            layoutParams = RelativeLayout.LayoutParams(
                                ceil(desiredWidth).toInt(),
                                ceil(desiredHeight).toInt(),
                            )
                            frameLayout?.addView(this, layoutParams)
                        }
                    }
                    "questionnaire" -> {
                        // The quiz panel is part of the layout, not added to frameLayout, so
                        // clearComponents never removes it; it is only shown here.
                        layoutQuiz.visibility = View.VISIBLE
                        layoutQuiz.bringToFront()
                        tvTitle.text = mDataManager.getDict("question")
                        tvDescription.text = component.detail.value
                        imgClose.visibility = View.GONE
                        showQuiz = true
                        mChoice = component.detail
                        // The adapter gets the current preview flag and answer, so an earlier
                        // preview pick is shown again after a reload.
                        adapter.setAdapter(
                            requireContext(),
                            mDataManager,
                            component.detail,
                            isPreview,
                            isPreviewClicked,
                            previewAnswer,
                            this@FlashCardPreviewFragment
                        )
                        setRecyclerView()

                        // Posted so it runs after layout, when layoutQuiz.height is measured; the
                        // panel is centred on position_y of the card height and clamped so its top
                        // is never above 0, e.g. a computed -100 becomes 0.
                        layoutQuiz.post {
                            val positionY = component.position_y
                            val quizY =
                                (positionY / 100) * layoutCard.height - layoutQuiz.height / 2
                            if (quizY < 0f) {
                                layoutQuiz.y =0f
                            } else {
                                layoutQuiz.y = quizY
                            }
                        }
                    }
                    "video" -> {
                        val desiredHeight =
                            (frameLayout.height * component.height) / 100f
                        val desiredWidth =
                            (frameLayout.width * component.width) / 100f
                        val positionX = component.position_x
                        val positionY = component.position_y
                        val videoX =
                            (positionX.toFloat() / 100f) * frameLayout.width - (component.width.toFloat() / 100f) * frameLayout.width / 2
                        val videoY =
                            (positionY.toFloat() / 100f) * frameLayout.height - (component.height.toFloat() / 100f) * frameLayout.height / 2

                            VideoView(context2).apply {
                            setVideoPath(component.src)
                            // childCount is read before addView, so each new video gets the next
                            // id above 41.
                            id = frameLayout.childCount + 41
                            rotation = component.rotation
                            x = videoX
                            y = videoY
                            contentDescription = "video"
                            layoutParams = RelativeLayout.LayoutParams(
                                ceil(desiredWidth).toInt(),
                                ceil(desiredHeight).toInt(),
                            )
                            frameLayout?.addView(
                                this,
                                layoutParams,
                            )
                            // A video starts on bind only when the fragment is marked visible or
                            // count is 1; otherwise it waits for onResumeFragment.
                            if (viewVisible || count == 1) {
                                start()
                            }
                            // Loop the video when playback ends
                            setOnCompletionListener {
                                start()
                            }
                        }
                    }
                }
            }
            // Called once after all components are built, with showQuiz as left by this and
            // earlier binds, and with the id of the fetched card.
            clickListener.loadsuccess(mFlashCardComponent2, this@FlashCardPreviewFragment, showQuiz, mFlashCardComponent2.id)
        }
    }

    /**
     * ARG_CONTENT must be present because of the !!; without any arguments the fields keep their
     * defaults and mFlashCardComponent stays unset.
     */
    fun getArgs() {
        arguments?.let {
            mFlashCardComponent = it.getParcelable(ARG_CONTENT)!!
            mFlashCardId = it.getInt(ARG_FLASHCARDID)
            count = it.getInt(STAT_COUNT)
            isPreview = it.getBoolean(ARG_IS_PREVIEW)
        }
    }

    /**
     * When the network check fails nothing is fetched, bindUI does not run and the card stays as
     * it was. A header without an id is fetched with 0.
     */
    override fun loadData() {
        if (NetWorkUtils.isNetworkAvailable(
                context2, true, mDataManager
            )
        ) {
            presenter.callFlashCardComponent(mFlashCardId, mFlashCardComponent.id ?: 0) {
                mFlashCardComponent2 = it
                bindUI()
            }
        }
    }

    /**
     * Nothing extra is stored, matching the empty restore in getSavedInstanceState.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Data is loaded each time the view is created.
        loadData()
    }

    /**
     * A new LinearLayoutManager is made on each call, and setting the adapter again makes rvItem
     * rebuild its rows.
     */
    fun setRecyclerView() {
        binding.run {
            layoutManager = LinearLayoutManager(context2)
            rvItem.layoutManager = layoutManager
            rvItem.adapter = adapter
        }
    }

    // region Quiz
    override fun onPreviewSelect(previewAnswer: QuizAnswer) {
        isPreviewClicked = true
        // when click new choice , store here
        this.previewAnswer = previewAnswer
        // Rebuilds the list with the same choice and the new answer; mChoice must be set by an
        // earlier questionnaire bind or the !! fails.
        adapter.setAdapter(
            requireContext(),
            mDataManager,
            mChoice!!,
            isPreview,
            isPreviewClicked,
            previewAnswer,
            this@FlashCardPreviewFragment
        )
        setRecyclerView()
    }

    /**
     * Builds the body from the user id, the answer id as text, two empty strings and the answer
     * value, then posts it for this card.
     */
    override fun onQuestionSelect(mAnswer: QuizAnswer) {
        val body = QuizAnswerBody(
            mDataManager.userId,
            mAnswer.id.toString(),
            "",
            "",
            mAnswer.value
        )
        // Add Answer API
        presenter.callPostAnswer(mFlashCardId, mFlashCardComponent.id ?: 0, body){
            // On the callback the whole card is fetched and rebuilt again, quiz included; if the
            // network is gone by then, the old views stay.
            if(NetWorkUtils.isNetworkAvailable(
                context2, true, mDataManager)){
                   loadData()
               }
        }
    }

    // region onPauseFragment / onResumeFragment
    override fun onPauseFragment() {
        // Hides and pauses every video on the card; onResumeFragment shows and restarts them.
        pauseAllVideo()

    }

    override fun onResumeFragment() {
        // Restarts every video, even ones that bindUI did not start.
        resumeAllVideo()
    }
    // end region
}
