/*
 * Shows a flash card's details in a bottom sheet: image, title, view count, description, provider,
 * category, first instructor and tags, with labels looked up through DataManager.getDict.
 * newInstance hands the card, both answer lists and the data manager straight to the fragment.
 * onViewCreated then calls setViewMainTools, which goes through setViewCurrentState to
 * setViewHeaderBottomSheet, where all the binding happens. When both answer lists have items, a
 * quiz link swaps the detail layout for a quiz layout, and a back arrow swaps it back. A tapped
 * tag opens RelatedMaterialActivity through onTagContentClicked.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseTagType
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse
import com.talsazo.hrd.databinding.ViewBottomSheetFlashCardInformationBinding
import com.talsazo.hrd.extension.setImageFitCenterBitmap
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.viewholder.QuizDetailAdapter
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.viewholder.QuizUserAdapter
import com.talsazo.hrd.ui.main.relatematerial.RelatedMaterialActivity
import com.talsazo.hrd.util.TagUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Implementing TagUtils.TagContentClick lets this fragment pass itself to createContentTag as the
 * tag click listener.
 */
class InformationBottomSheetTools : BottomSheetDialogFragment(), TagUtils.TagContentClick {
    private lateinit var binding: ViewBottomSheetFlashCardInformationBinding

    private var showQuiz = false
    private lateinit var mFlashCardResponse: UgcMainResponse
    private lateinit var mAnswerList: ArrayList<UgcMainResponse.QuizAnswer>
    private lateinit var mUserAnswerList: ArrayList<UgcMainResponse.UserAnswerQuiz>

    private lateinit var mDataManager: DataManager

    /**
     * Nothing in this class writes to filterData, so every tag tap passes an empty map.
     */
    private var filterData = hashMapOf<String, Any?>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun getTheme(): Int {
        return 2132017435
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ViewBottomSheetFlashCardInformationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun onStart() {
        super.onStart()
        // FLAG_DIM_BEHIND stays set, but with dimAmount at 0 the content behind the sheet is not
        // darkened.
        dialog!!.window!!.let {
            it.attributes = it.attributes.apply {
                dimAmount = 0f
                flags = flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            }
        }
    }

    /**
     * A null card id or tag id is sent as 0. The fixed string "tag" is passed as the second
     * argument.
     */
    override fun onTagContentClicked(tagItem: BaseTagType.TagContent) {
        RelatedMaterialActivity.startActivity(requireActivity(), tagItem.name,
            "tag",
            mFlashCardResponse.id ?: 0, false, filterData, tagItem.id ?: 0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Re-created by the system (rotation, process restore), the sheet has none of newInstance's
        // fields, so it closes.
        if (!::mDataManager.isInitialized) return dismissAllowingStateLoss()
        setViewMainTools()
    }

    /**
     * Only VIEW_MAIN_TOOLS counts as the main menu; any other value takes the other branch. For
     * example, state 5 gives isOnMainMenu false.
     */
    fun setViewCurrentState(state: Int) {

        val isOnMainMenu = state == VIEW_MAIN_TOOLS

        setViewHeaderBottomSheet(isOnMainMenu)

    }

    fun setViewHeaderBottomSheet(isOnMainMenu: Boolean) {
        binding.apply {
            layoutInformationDetail.visibility = View.VISIBLE
            icArrow.visibility = View.VISIBLE
            icArrow.setOnClickListener(null)

            // On the main menu the arrow closes the sheet. In any other state it calls
            // setViewCurrentState(VIEW_MAIN_TOOLS), which runs this whole method again and rebinds
            // every field.
            if (isOnMainMenu) {
                icArrow.setImageResource(2131231223)
                icArrow.setOnClickListener { dismiss() }
            } else {
                icArrow.setImageResource(2131231228)
                icArrow.setOnClickListener { setViewCurrentState(VIEW_MAIN_TOOLS) }
            }

            tvNameBottomSheet.text = mDataManager.getDict("card_info")

            imgContent.setImageFitCenterBitmap(mFlashCardResponse.image)

            tvTitle.text = mFlashCardResponse.name_content

            // A null count_view is shown as "0", so the view count is never left blank.
            if (mFlashCardResponse.count_view != null) {
                tvView.text = mFlashCardResponse.count_view.toString()
            } else {
                tvView.text = "0"
            }

            tvDescription.text = mFlashCardResponse.desc


            // If provider exists but its name is null, the let block is skipped and
            // tvContentProvider keeps its previous text. The same holds for category below.
            if (mFlashCardResponse.provider != null) {
                mFlashCardResponse.provider?.name?.let {
                    tvContentProvider.text = String.format("%s: %s", mDataManager.getDict("content_provider"), it)
                }
            } else {
                tvContentProvider.text = String.format("%s: %s", mDataManager.getDict("content_provider"), "-")
            }

            if (mFlashCardResponse.category != null) {
                mFlashCardResponse.category?.name?.let { tvCategory.text = String.format("%s: %s", mDataManager.getDict("category"), it) }
            } else {
                tvCategory.text = String.format("%s: %s", mDataManager.getDict("category"), "-")
            }

            // Only the first entry of instructor_list is shown, however many there are.
            if(!mFlashCardResponse.instructor_list.isNullOrEmpty()){
                tvInstructor.text = String.format("%s: %s",mDataManager.getDict("instructor"),mFlashCardResponse.instructor_list?.get(0)?.name)
            } else {
                tvInstructor.text = String.format("%s: %s",mDataManager.getDict("instructor"),"-")
            }

            // The quiz link is shown only when both lists hold at least one item. Otherwise its
            // visibility and listener are left as they were.
            if (!mAnswerList.isNullOrEmpty() && !mUserAnswerList.isNullOrEmpty()){
                tvQuiz.visibility = View.VISIBLE
                imgQuiz.visibility = View.VISIBLE

                tvQuiz.setOnClickListener {
                   tvNameBottomSheet.text = mDataManager.getDict("quiz")
                   layoutInformationDetail.visibility = View.GONE
                   layoutQuizDetail.visibility = View.VISIBLE
                   tvAnswerTitle.text = mDataManager.getDict("answer")
                   // Each tap on the quiz link builds new adapters from the same lists passed into
                   // newInstance.
                   rvAnswer.adapter = QuizDetailAdapter(requireContext(),mAnswerList)
                   rvUsers.adapter = QuizUserAdapter(requireContext(),mUserAnswerList)

                    icArrowBack.visibility = View.VISIBLE
                    icArrow.visibility = View.GONE
                    icArrowBack.setImageResource(2131231228)
                    // Going back only flips visibility and the title. The quiz adapters stay
                    // attached and the detail fields are not rebound.
                    icArrowBack.setOnClickListener {
                        tvNameBottomSheet.text = mDataManager.getDict("card_info")
                        layoutInformationDetail.visibility = View.VISIBLE
                        layoutQuizDetail.visibility = View.GONE
                        icArrowBack.visibility = View.GONE
                        icArrow.visibility = View.VISIBLE
                    }
                }
            }


            // An empty or null tag_list hides the whole tag area. Otherwise TagUtils fills
            // layoutItemTag and routes clicks to onTagContentClicked.
            if (!mFlashCardResponse.tag_list.isNullOrEmpty()){
                layoutTag.visibility = View.VISIBLE
                val utils = TagUtils(requireContext())
                utils.createContentTag(layoutItemTag, mFlashCardResponse.tag_list, this@InformationBottomSheetTools)
            } else {
                layoutTag.visibility = View.GONE
            }
        }
    }

    fun setViewMainTools() {
        setViewCurrentState(VIEW_MAIN_TOOLS)
    }

    companion object {
        /**
         * Of these constants, this class reads only VIEW_MAIN_TOOLS.
         */
        const val TAG_STICKER = 99
        const val TAG_SHAPE = 98
        const val VIEW_MAIN_TOOLS = 0
        const val VIEW_BACKGROUND_COLOR = 1
        const val VIEW_MEDIA = 2
        const val VIEW_TEXT = 3
        const val VIEW_GRAPHIC = 4
        const val VIEW_QUIZ = 5

        fun newInstance(mDataManager: DataManager, mFlashCardResponse: UgcMainResponse,showQuiz: Boolean, mAnswerList: ArrayList<UgcMainResponse.QuizAnswer>,mUserAnswerList: ArrayList<UgcMainResponse.UserAnswerQuiz>): InformationBottomSheetTools {
            val args = Bundle()
            val fragment = InformationBottomSheetTools()
            // The fragment only works when built through newInstance: these lateinit fields are
            // set here rather than read from the arguments Bundle, and setViewHeaderBottomSheet
            // reads all of them as soon as the view is created (a re-created sheet closes).
            fragment.mFlashCardResponse = mFlashCardResponse
            fragment.showQuiz = showQuiz
            fragment.mAnswerList = mAnswerList
            fragment.mUserAnswerList = mUserAnswerList
            fragment.mDataManager = mDataManager
            // The attached Bundle is empty, so the fragment's arguments hold no card data.
            fragment.arguments = args
            return fragment
        }
    }
}
