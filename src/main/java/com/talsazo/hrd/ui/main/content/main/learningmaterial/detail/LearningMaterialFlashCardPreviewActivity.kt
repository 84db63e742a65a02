/*
 * Shows the cards of one flash-card learning material as swipeable pages, each a
 * FlashCardPreviewFragment, with a page counter, a segmented progress bar, back and next buttons
 * and, outside preview mode, an information sheet with quiz answers. The companion launch helpers
 * pack ids into intent extras, which getIntentExtras reads in onCreate before loadData fetches the
 * material and then its card list through the presenter. bindUI runs only after both responses
 * arrive, so mFlashCardResponse and mResultsList are filled before the toolbar and pager code
 * reads them. Each page change updates currentPage and cardId, pauses neighbouring fragments,
 * resumes the visible one and reports the page through callFlashCardStamp.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.base.BaseFragmentStatePagerAdapter
import com.talsazo.hrd.base.mvp.BaseActivity
import com.talsazo.hrd.custom.dialog.custom.DialogNewAlertCustom2
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.flashcard.FlashCard
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse
import com.talsazo.hrd.data.model.response.success.material.Material
import com.talsazo.hrd.data.model.response.success.material.SchedulePath
import com.talsazo.hrd.data.model.response.success.material.Slot
import com.talsazo.hrd.data.model.response.success.progresslog.ProgressLog
import com.talsazo.hrd.data.model.response.success.progresslog.ProgressResult
import com.talsazo.hrd.databinding.ViewVpToolbarFlashcardBinding
import com.talsazo.hrd.util.NetWorkUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONArray
import org.koin.android.ext.android.inject
import dictionary.Dictionary
import animation.addAnimTo

/**
 * Implements the fragment Listener so pages can report back through loadsuccess, and the dialog
 * ClickListener for the popup confirm and cancel buttons.
 */
class LearningMaterialFlashCardPreviewActivity : BaseActivity<ViewVpToolbarFlashcardBinding>(),
    LearningMaterialFlashCardPreviewView, FlashCardPreviewFragment.Listener,
    DialogNewAlertCustom2.ClickListener {

    private lateinit var mDataManager: DataManager
    lateinit var presenter: LearningMaterialFlashCardPreviewPresenter

    private val dict by inject<Dictionary>()

    private lateinit var mBaseResponseList: BaseResponseList
    private lateinit var mCardlistResponse: UgcMainResponse.FlashCardList
    private lateinit var mFlashCardResponse: UgcMainResponse // flashcard UGC
    /**
     * Id of the flash-card material that keys every presenter call in this class; 0 when no extra
     * supplied it.
     */
    private var learningMaterialId = 0
    /**
     * When true the information button stays hidden and each page fragment is created in preview
     * mode.
     */
    private var isPreview = false
    /**
     * Id of the card on the visible page, refreshed on every page change and sent with
     * callGetAnswer; 0 when the card list is empty.
     */
    private var cardId = 0
    var isDialogShow = false

    private var isLoadMore = false
    private var layoutManager: LinearLayoutManager? = null

    /**
     * Cards decoded by setResultsList. Page index i shows element i, and the list size is the page
     * count in the indicator and the progress bar.
     */
    internal var mResultsList = arrayListOf<UgcMainResponse.FlashResponseCardIdResponse>()

    private var mAnswerList = arrayListOf<UgcMainResponse.QuizAnswer>()
    private var mUserAnswerList = arrayListOf<UgcMainResponse.UserAnswerQuiz>()

    /**
     * True when the selected page's fragment was registered through loadsuccess; passed to the
     * information sheet.
     */
    private var showQuiz = false
    /**
     * Card ids recorded alongside quizlistfragment by loadsuccess.
     */
    private var mCardIdList = arrayListOf<Int>()

    private var contentType = ""
    private var contentId = 0

    private var page_next = 1
    private var indexLoading = -1
    private var mProgressList = arrayListOf<ProgressResult>()

    /**
     * Card total from the last card-list response, or 0 when the response has none.
     */
    private var total = 0
    private var mProgressLog: ProgressLog? = null
    private var mFlashCard = arrayListOf<FlashCard>()
    private var cardSize = 3
    private var position = 1
    private var page = 1
    private var cardSelect = arrayListOf<Int>()
    private var cardIdSelect = arrayListOf<String>()
    private var mockfid = 6
    /**
     * Fragments that reported a quiz; onPageSelected checks whether the selected adapter item is
     * in this list.
     */
    internal var quizlistfragment = arrayListOf<Fragment>()

    private var courseId = 0
    private var courseSectionId = 0
    private var slotId = 0

    private var onboardId = 0
    private var onboardSectionId = 0

    private var learningPathId = 0
    private var learningPathSectionId = 0

    private var isFromSchedule = false
    private var schedulePathList = arrayListOf<SchedulePath>()
    private var learningPathType = 0

    private var textSize = 16
    private var courseSection: ArrayList<Material>? = null

    /**
     * 1-based page to open and then to track. A missing EXTRAS_CURRENT_PAGE yields 0, which
     * setAdapter treats as the first page; after each swipe it holds position + 1.
     */
    internal var currentPage = 1

    private var playlistId: Int = 0
    private var playlistContentId: Int = 0
    private var classId: Int = 0

    /**
     * NEXT_MATERIAL and COMEPLETE are the two popupType values; only COMEPLETE with a non-zero
     * courseId makes the confirm button leave the screen.
     */
    val NEXT_MATERIAL = 1

    val COMEPLETE = 2
    var popupType = 1
    var mMaterial: Material? = null
    var mSlot: Slot? = null

    override fun getViewBinding(): ViewVpToolbarFlashcardBinding {
        return ViewVpToolbarFlashcardBinding.inflate(layoutInflater)
    }

    companion object {

        /**
         * Uses plain startActivity, so no result reaches the caller. currentPage is not sent, so
         * it reads as 0 and the first card opens.
         */
        fun startActivity(activity: Activity, learningMaterialId: Int, isPreview: Boolean) {
            val intent = Intent(activity, LearningMaterialFlashCardPreviewActivity::class.java)
            intent.putExtra(EXTRAS_MATERIAL_ID, learningMaterialId)
            intent.putExtra(EXTRAS_IS_PREVIEW, isPreview)
            activity.startActivity(intent)
        }


        /**
         * Opens in non-preview mode for a slot and class, started for result with request code
         * 999, which onBackPressed answers with RESULT_OK. A call with only the material id picks
         * this overload and sends slotId and classId as 0.
         */
        fun startActivity(
            activity: Activity,
            learningMaterialId: Int,
            slotId: Int = 0,
            classId: Int = 0
        ) {
            val intent = Intent(activity, LearningMaterialFlashCardPreviewActivity::class.java)
            intent.putExtra(EXTRAS_MATERIAL_ID, learningMaterialId)
            intent.putExtra(EXTRAS_CLASS_ID, classId)

            intent.putExtra(EXTRAS_SLOT_ID, slotId)

            activity.startActivityForResult(intent, 999)
        }

        /**
         * Carries the full course, onboard and learning-path context. courseSection travels as a
         * JSON string: a null list becomes the text null, which getIntentExtras decodes back to
         * null and then replaces with an empty list.
         */
        fun startActivityWithIdentify(
            activity: Activity, learningMaterialId: Int,
            courseId: Int,
            courseSectionId: Int,
            slotId: Int,
            onboardId: Int,
            onboardSectionId: Int,
            learningPathId: Int,
            learningPathSectionId: Int,
            learningPathType: Int,
            currentPage: Int = 1,
            courseSection: ArrayList<Material>? = null
        ) {
            val intent = Intent(activity, LearningMaterialFlashCardPreviewActivity::class.java)
            intent.putExtra(EXTRAS_MATERIAL_ID, learningMaterialId)

            intent.putExtra(EXTRAS_COURSE_ID, courseId)
            intent.putExtra(EXTRAS_COURSE_SECTION_ID, courseSectionId)
            intent.putExtra(EXTRAS_SLOT_ID, slotId)

            intent.putExtra(EXTRAS_ONBOARD_ID, onboardId)
            intent.putExtra(EXTRAS_ONBOARD_SECTION_ID, onboardSectionId)

            intent.putExtra(EXTRAS_LEARNINGPATH_ID, learningPathId)
            intent.putExtra(EXTRAS_LEARNINGPATH_SECTION_ID, learningPathSectionId)
            intent.putExtra(EXTRAS_LEARNINGPATH_TYPE, learningPathType)

            intent.putExtra(EXTRAS_CURRENT_PAGE, currentPage)
            intent.putExtra(EXTRAS_COURSE_SECTION, Gson().toJson(courseSection))
            activity.startActivityForResult(intent, 999)
        }

        /**
         * Keys shared by the launch helpers and getIntentExtras. If a key changes on one side
         * only, the read falls back to 0, false or null.
         */
        const val EXTRAS_CONTENT_TYPE = "EXTRAS_CONTENT_TYPE"
        const val EXTRAS_FLASH_CARD_ID = "EXTRAS_FLASH_CARD_ID"
        const val EXTRAS_MATERIAL_ID = "EXTRAS_MATERIAL_ID"
        const val EXTRAS_IS_PREVIEW = "EXTRAS_IS_PREVIEW"
        const val EXTRAS_PAGE_SIZE = "EXTRAS_PAGE_SIZE"
        const val EXTRAS_CLASS_ID = "EXTRAS_CLASS_ID"

        const val EXTRAS_COURSE_ID = "EXTRAS_COURSE_ID"
        const val EXTRAS_COURSE_SECTION_ID = "EXTRAS_COURSE_SECTION_ID"
        const val EXTRAS_COURSE_SECTION = "EXTRAS_COURSE_SECTION"
        const val EXTRAS_SLOT_ID = "EXTRAS_SLOT_ID"

        const val EXTRAS_ONBOARD_ID = "EXTRAS_ONBOARD_ID"

        const val EXTRAS_ONBOARD_SECTION_ID = "EXTRAS_ONBOARD_SECTION_ID"
        const val EXTRAS_LEARNINGPATH_ID = "EXTRAS_LEARNINGPATH_ID"
        const val EXTRAS_LEARNINGPATH_SECTION_ID = "EXTRAS_LEARNINGPATH_SECTION_ID"
        const val EXTRAS_LEARNINGPATH_TYPE = "EXTRAS_LEARNINGPATH_TYPE"
        const val EXTRAS_CURRENT_PAGE = "EXTRAS_CURRENT_PAGE"
        const val EXTRAS_IS_FROM_SCHEDULE = "EXTRAS_IS_FROM_SCHEDULE"
        const val EXTRAS_SCHEDULE_PATH_LIST = "EXTRAS_SCHEDULE_PATH_LIST"
    }

    /**
     * Copies the extras into fields, and with no extras bundle every field keeps its default.
     * Bundle.getInt returns 0 and getBoolean false for absent keys, so an omitted id stays 0,
     * which callFlashCardStamp treats as not being in that context.
     */
    fun getIntentExtras() {
        val extra = intent.extras
        if (extra != null) {
            // Without EXTRAS_PAGE_SIZE this drops cardSize from its default of 3 to 0.
            cardSize = extra.getInt(EXTRAS_PAGE_SIZE)
            learningMaterialId = extra.getInt(EXTRAS_FLASH_CARD_ID)
            learningMaterialId = extra.getInt(EXTRAS_MATERIAL_ID)
            learningPathId = extra.getInt(EXTRAS_LEARNINGPATH_ID)
            learningPathSectionId = extra.getInt(EXTRAS_LEARNINGPATH_SECTION_ID)
            isFromSchedule = extra.getBoolean(EXTRAS_IS_FROM_SCHEDULE)
            schedulePathList =
                extra.getParcelableArrayList<SchedulePath>(EXTRAS_SCHEDULE_PATH_LIST)
                    ?: arrayListOf()
            // Passing the current value as the default keeps 0 when the key is absent.
            learningPathType = extra.getInt(EXTRAS_LEARNINGPATH_TYPE, learningPathType)
            // Fallback for launches that send the id as a String under content_id, so "42" becomes
            // 42; an absent key leaves 0.
            if (learningMaterialId == 0) {
                learningMaterialId =
                    extra.getString("content_id")?.toInt() ?: 0
            }
            courseId = extra.getInt(EXTRAS_COURSE_ID)
            classId = extra.getInt(EXTRAS_CLASS_ID)
            courseSectionId = extra.getInt(EXTRAS_COURSE_SECTION_ID)
            slotId = extra.getInt(EXTRAS_SLOT_ID)

            onboardId = extra.getInt(EXTRAS_ONBOARD_ID)
            onboardSectionId = extra.getInt(EXTRAS_ONBOARD_SECTION_ID)

            learningPathId = extra.getInt(EXTRAS_LEARNINGPATH_ID)
            learningPathSectionId = extra.getInt(EXTRAS_LEARNINGPATH_SECTION_ID)
            isPreview = extra.getBoolean(EXTRAS_IS_PREVIEW)

            currentPage = extra.getInt(EXTRAS_CURRENT_PAGE)
            // Decoded only when the string is non-empty, and a null decode result is swapped for
            // an empty list. courseSection stays null only when the extra is missing.
            if (extra.getString(EXTRAS_COURSE_SECTION)?.isNotEmpty() == true) {
                val sectionListType = object : TypeToken<ArrayList<Material>>() {}.type
                courseSection = Gson().fromJson(extra.getString(EXTRAS_COURSE_SECTION), sectionListType)
                courseSection = courseSection ?: arrayListOf()
            }

        }
    }

    /**
     * Calls onPauseFragment on the adapter item at pos; the safe cast turns this into a no-op when
     * that item is not a FlashCardPreviewFragment.
     */
    private fun pauseFragment(adapter: BaseFragmentStatePagerAdapter, pos: Int) {
        (adapter.getItem(pos) as? FlashCardPreviewFragment)?.run {
            onPauseFragment()
        }
    }

    /**
     * Counterpart of pauseFragment for the page that becomes visible.
     */
    private fun resumeFragment(adapter: BaseFragmentStatePagerAdapter, pos: Int) {
        (adapter.getItem(pos) as? FlashCardPreviewFragment)?.run {
            onResumeFragment()
        }
    }

    /**
     * Injection has to come before attachView and the data manager lookup. Extras have to be read
     * before loadData, because learningMaterialId and isPreview drive the requests.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityComponent().inject(this)
        presenter.attachView(this)

        mDataManager = dataManagerUtils.getDataManager()
        getIntentExtras()
        loadData()
    }

    /**
     * Loading, error and failed-request callbacks of the view contract are empty, so failures show
     * nothing on this screen.
     */
    override fun showLoading() {

    }

    override fun hideLoading() {

    }

    override fun showError(error: Throwable) {

    }

    override fun showRequestNotSuccess(responseCode: Int) {


    }

    /**
     * Gives the toolbar headerBackgroundColor. setToolBar sets the same toolbar to primaryColor,
     * so whichever of the two runs last decides the colour.
     */
    override fun setViewColor(mDataManager: DataManager) {


        // set color and backgroundview
        val includeToolbar = binding.includeToolBar
        includeToolbar.toolBar.setBackgroundColorExt(mDataManager.headerBackgroundColor)


    }

    /**
     * The nested callbacks fix the order: material details first, then the card list, then bindUI.
     * Both isPreview branches issue the same calls, and the flag only matters later in setAdapter.
     * Without a network nothing is requested and the screen stays unbound.
     */
    override fun loadData() {
        if (NetWorkUtils.isNetworkAvailable(this, true, mDataManager)) {


            when (isPreview) {
                true -> {

                    presenter.callFlashCardUGC(learningMaterialId) { flashCardUGCResponse ->
                        mFlashCardResponse = flashCardUGCResponse
                        // total is refreshed only by setResultsList in the inner callback, so on
                        // the first load it is still 0 and cardSize becomes 1.
                        cardSize = total + 1

                        presenter.callCardList(learningMaterialId) { cardListResponse ->
                            setResultsList(cardListResponse)
                            bindUI()
                        }
                    }
                }
                else -> {

                    presenter.callFlashCardUGC(learningMaterialId) { flashCardUGCResponse ->
                        mFlashCardResponse = flashCardUGCResponse
                        cardSize = total + 1

                        presenter.callCardList(learningMaterialId) { cardListResponse ->
                            setResultsList(cardListResponse)
                            bindUI()
                        }
                    }

                }
            }

        }

    }

    override fun bindUI() {
        presenter.setViewColor()
        presenter.setToolBar()
        presenter.setAdapter()

    }

    /**
     * Titles the toolbar with the material's name_content, or an empty title when that is null.
     */
    override fun setToolBar() {
        val includeToolbar = binding.includeToolBar
        setToolBarHome(
            toolBar = includeToolbar.toolBar,
            viewTitle = includeToolbar.tvTitle,
            titleName = mFlashCardResponse.name_content ?: "",
            dataManager = mDataManager
        )

        includeToolbar.toolBar.setBackgroundColorExt(mDataManager.primaryColor)


    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Only quiz cards are kept: the fragment goes into quizlistfragment and its card id into
     * mCardIdList. showQuiz changes only in onPageSelected, so a report for the page already
     * showing takes effect after the next page change.
     */
    override fun loadsuccess(
        mFlashCardComponent2: UgcMainResponse.FlashCardComponentResponse,
        showQuiz: Fragment,
        isShowQuiz: Boolean,
        cardId: Int
    ) {

        if (isShowQuiz) {
            quizlistfragment.add(showQuiz)
            mCardIdList.add(cardId)
        }

    }

    /**
     * Reports the viewed page and picks one endpoint by context: course and learning path both
     * non-zero, course only, learning path only, or else the standalone flashcard call. For
     * example, courseId 12 with learningPathId 0 calls callCourseFlashCardStamp(12, slotId, ...).
     * The callbacks are empty, so the results are ignored.
     */
    fun callFlashCardStamp(page: Int) {
        if (courseId != 0 && learningPathId != 0) {
            presenter.callLearningPathCourseFlashCardStamp(
                learningPathId,
                learningPathSectionId,
                learningPathType,
                courseId,
                slotId,
                learningMaterialId,
                10,
                "app",
                current_page = page
            ) {}
        } else if (courseId != 0) {
            presenter.callCourseFlashCardStamp(courseId, slotId, 10, "app", current_page = page) {}
        } else if (learningPathId != 0) {
            presenter.callLearningPathFlashCardStamp(
                learningPathId,
                learningPathSectionId,
                learningPathType,
                learningMaterialId,
                10,
                "app",
                current_page = page
            ) {}
        } else {
            presenter.callFlashCardStamp(
                "flashcard.flashcard", learningMaterialId, 10,
                1, 1, 1, 1,
                "app", page
            ) {}
        }
    }


    /**
     * Builds one fragment per card, numbered from 1, styles the progress bar, opens the starting
     * page and installs the page listener and the navigation buttons. It has to run after
     * setResultsList, because pages, indicator and progress all come from mResultsList.
     */
    override fun setAdapter() {
        val viewpager = binding.viewPager
        val adapter = BaseFragmentStatePagerAdapter(supportFragmentManager)
        // ViewPager raises limits below 1 to 1, so neighbouring pages still exist, and the code
        // below pauses them itself.
        viewpager.offscreenPageLimit = 0
        mResultsList.forEachIndexed { index, data ->
            adapter.addFrag(FlashCardPreviewFragment.newInstance(learningMaterialId, data, index + 1, isPreview, this))
        }

        // Color.parseColor throws on a string it cannot parse, so primaryColor has to be a colour
        // string such as #RRGGBB.
        binding.spb2.setSegmentSelectedStrokeColor(Color.parseColor(mDataManager.primaryColor))
        binding.spb2.setSegmentSelectedBackgroundColor(Color.parseColor(mDataManager.primaryColor))
        binding.spb2.setSegmentStrokeColor(R.color.colorCourseStrokeLine)
        viewpager.adapter = adapter

        // 0 means no page was requested, and the first card opens.
        if (currentPage == 0) {
            // An empty result list leaves cardId at 0.
            cardId = mResultsList.getOrNull(0)?.id ?: 0
            viewpager.setCurrentItem(0)
            if (mResultsList.isNotEmpty()) resumeFragment(adapter, 0)
            // Index 1 is paused only when the pager already holds more than one child view.
            if (viewpager.childCount > 1) pauseFragment(adapter, 1)

            callFlashCardStamp(1)

            // With an empty card list the indicator reads 1/0.
            binding.tvpageIndicator.text =
                String.format("%s/%s", 1, mResultsList.size)
        } else {
            // jump to the requested page once the pager has laid out
            viewpager.postDelayed({
                viewpager.setCurrentItem(currentPage - 1)
            }, 100)
            // The fragment resumes at once, while the pager moves only after the 100 ms delay.
            // With currentPage 3 and 5 cards, index 2 resumes, page 3 is stamped and the indicator
            // shows 3/5. currentPage has to lie between 1 and mResultsList.size, because index
            // currentPage - 1 is read directly.
            resumeFragment(adapter, currentPage - 1)

            cardId = mResultsList[currentPage - 1]?.id ?: 0
            callFlashCardStamp(currentPage)
            binding.tvpageIndicator.text =
                String.format("%s/%s", currentPage, mResultsList.size)
        }

        viewpager.addAnimTo()

        binding.spb2.setSegmentCount(mResultsList.size)
        // Segment positions are zero-based, so both page 1 and the 0 case select segment 0.
        if (currentPage == 0) {
            binding.spb2.setPosition(currentPage)
            binding.spb2.fill()
        } else {
            binding.spb2.setPosition(currentPage - 1)
            binding.spb2.fill()
        }

        viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // The branches are tested in order, so with a single card position 0 takes the first
            // branch and pauses no missing neighbour. Middle pages pause both neighbours: with 5
            // cards, position 2 pauses 1 and 3 and resumes 2.
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {
                        viewpager.setCurrentItem(position)
                        if (viewpager.childCount > 1) pauseFragment(adapter, position + 1)
                        resumeFragment(adapter, position)

                    }
                    // On the last page only the previous neighbour exists.
                    mResultsList.size - 1 -> {
                        pauseFragment(adapter, position - 1)
                        resumeFragment(adapter, position)
                    }
                    else -> {
                        if (position > 0) {
                            pauseFragment(adapter, position + 1)
                            pauseFragment(adapter, position - 1)
                            resumeFragment(adapter, position)
                        }
                    }
                }
                // After any branch the shared state follows the selection: currentPage and the
                // indicator become 1-based, and showQuiz, cardId, the stamp and the progress
                // segment track the new page.
                currentPage = position + 1
                binding.tvpageIndicator.text =
                    String.format("%s/%s", position + 1, mResultsList.size)
                showQuiz = quizlistfragment.contains(adapter.getItem(position))
                cardId = mResultsList[position]?.id ?: 0
                callFlashCardStamp(position + 1)
                binding.spb2.setPosition(position)
                binding.spb2.fill()


            }

        })

        // Back stops at the first page. Next stops at the last, where currentItem + 1 equals the
        // card count.
        binding.layoutPageBack.setOnClickListener {
            if (viewpager.currentItem > 0) viewpager.setCurrentItem(viewpager.currentItem - 1)
        }

        binding.layoutPageNext.setOnClickListener {
            if (viewpager.currentItem + 1 != mResultsList.size)
                viewpager.setCurrentItem(viewpager.currentItem + 1)
        }

        binding.tvContentname.text = mFlashCardResponse.name_content

        // Prefixes the creator's name with the dictionary entry for by; a null name is formatted
        // as the text null.
        binding.tvInfoInstructor.text = String.format("%s %s", mDataManager.getDict("by"), mFlashCardResponse.created_by?.name)

        // The information sheet exists only outside preview. Each tap fetches answers for the card
        // visible at tap time, refills the answer lists and then opens the sheet with the current
        // showQuiz.
        if (!isPreview) {
            binding.layoutInformation.visibility = View.VISIBLE
            binding.layoutInformation.setOnClickListener { _ ->
                presenter.callGetAnswer(learningMaterialId, cardId) { baseResponseList ->
                    mBaseResponseList = baseResponseList
                    setQuizList(mBaseResponseList)
                    InformationBottomSheetTools.newInstance(
                        mDataManager,
                        mFlashCardResponse,
                        showQuiz,
                        mAnswerList,
                        mUserAnswerList
                    ).also {
                        it.show(supportFragmentManager, it.tag)
                    }

                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDialogAlertNewCancelButtonClicked() {

    }

    /**
     * popupType keeps its default of NEXT_MATERIAL unless set elsewhere, and then confirming does
     * nothing.
     */
    override fun onDialogAlertNewConfirmButtonClicked(textHeader: String) {
        if (popupType == COMEPLETE && courseId != 0) {
            onBackPressed()
        }
    }

    /**
     * Always sets RESULT_OK, so callers using request code 999 receive OK however the screen is
     * left.
     */
    override fun onBackPressed() {
        setResult(Activity.RESULT_OK)
        super.onBackPressed()
        finish()
    }

    /**
     * The toolbar home button goes through onBackPressed, so it also sets RESULT_OK.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Rebuilds both answer lists: choice and results are serialized with JSONArray and parsed by
     * Gson into the typed lists, and a null choice gives an empty list. Clearing first keeps
     * answers from an earlier card out of the sheet.
     */
    fun setQuizList(mBaseResponseList: BaseResponseList) {
        mAnswerList.clear()
        mUserAnswerList.clear()

        mAnswerList.addAll(
            Gson().fromJson<ArrayList<UgcMainResponse.QuizAnswer>>(
                JSONArray(mBaseResponseList.choice ?: arrayListOf<Any>()).toString(),
                object : TypeToken<ArrayList<UgcMainResponse.QuizAnswer>>() {}.type
            )
        )

        mUserAnswerList.addAll(
            Gson().fromJson<ArrayList<UgcMainResponse.UserAnswerQuiz>>(
                JSONArray(mBaseResponseList.results).toString(),
                object : TypeToken<ArrayList<UgcMainResponse.UserAnswerQuiz>>() {}.type
            )
        )

    }

    /**
     * Replaces mResultsList with the decoded cards in response order and stores total, or 0 when
     * absent. Because the list is cleared first, a second call does not duplicate pages.
     */
    fun setResultsList(mCardlistResponse: UgcMainResponse.FlashCardList) {
        this.mCardlistResponse = mCardlistResponse
        mResultsList.clear()
        mResultsList.addAll(
            Gson().fromJson<ArrayList<UgcMainResponse.FlashResponseCardIdResponse>>(
                JSONArray(mCardlistResponse.results).toString(),
                object : TypeToken<ArrayList<UgcMainResponse.FlashResponseCardIdResponse>>() {}.type
            )
        )
        total = this.mCardlistResponse.total ?: 0
    }

    /**
     * Only stores a two-column GridLayoutManager in layoutManager; nothing here attaches it to a
     * view.
     */
    fun setRecyclerView() {
        layoutManager = GridLayoutManager(this, 2)
    }
}
