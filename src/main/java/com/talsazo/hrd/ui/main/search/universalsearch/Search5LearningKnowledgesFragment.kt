/*
 * Shows paged universal-search results for one keyword, one content sub type at a time, and opens
 * a detail screen when a result is tapped. onCreate reads the keyword, search type and sub type
 * list from the arguments. initView builds the sub type chips and the result list, then fetches
 * page 1 for the first sub type. Picking a chip or a bottom-sheet entry goes through
 * setViewSelected, which clears the list, resets the sort and fetches again. Results from
 * Search5FilterActivity arrive in onActivityResult, and observer passes Search5ViewModel's paging
 * data, total, filter flags and filter chips to the handle methods.
 */
package com.talsazo.hrd.ui.main.search.universalsearch

import analytics.AnalyticEvent
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import com.talsazo.core.base.BaseBindingFragment
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.core.utils.extension.setImageTintListExt
import com.talsazo.hrd.R
import com.talsazo.hrd.data.model.response.success.search.QuerySearchFilter
import com.talsazo.hrd.databinding.FragmentSearch5Binding
import com.talsazo.hrd.extension.observe
import com.talsazo.hrd.helper.MessageFormatHelper
import com.talsazo.hrd.ui.main.content.AllContentActivity
import com.talsazo.hrd.ui.main.content.main.activity.ActivityDetailActivity
import com.talsazo.hrd.ui.main.content.main.classes.detail.ClassesDetailActivity
import com.talsazo.hrd.ui.main.content.main.classprogram.detail.ClassesProgramDetailActivity
import com.talsazo.hrd.ui.main.content.main.course.detail.CourseDetailActivity
import com.talsazo.hrd.ui.main.content.main.exam.detail.ExamDetailActivity
import com.talsazo.hrd.ui.main.content.main.externaltraining.detail.ExternalTrainingDetailActivity
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.LearningMaterialArticleDetailActivity
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.LearningMaterialDetailActivity
import com.talsazo.hrd.ui.main.content.main.live.detail.LiveDetailActivity
import com.talsazo.hrd.ui.main.content.main.onboard.OnboardActivity
import com.talsazo.hrd.ui.main.content.main.pathway.detail.PathwayDetailActivity
import com.talsazo.hrd.ui.main.content.main.publiclearning.detail.PublicLearningActivity
import com.talsazo.hrd.ui.main.content.main.search.SearchItemModel
import com.talsazo.hrd.ui.main.content.minor.survey.detail.SurveyDetailActivity
import com.talsazo.hrd.ui.main.contentprovider.detail.ContentProviderDetailActivity
import com.talsazo.hrd.ui.main.instructor.detail.InstructorDetailActivity
import com.talsazo.hrd.ui.main.learningprogram.detail.LearningProgramDetailActivity
import com.talsazo.hrd.ui.main.search.universalsearch.adapter.MyLoadStateAdapter
import com.talsazo.hrd.ui.main.search.universalsearch.adapter.Search5LearningKnowledgesAdapter
import com.talsazo.hrd.ui.main.search.universalsearch.model.Search5SectionFilterType
import com.talsazo.hrd.ui.main.search.universalsearch.model.SearchFilterSortBy
import com.talsazo.hrd.ui.main.search.universalsearch.model.SearchSubType
import com.talsazo.hrd.ui.main.search.universalsearch.model.SearchType
import com.talsazo.hrd.ui.main.search.viewmodel.SearchViewModel
import app.content.ColorShade
import com.talsazo.hrd.util.ColorsUtils
import com.faltenreich.skeletonlayout.Skeleton
import com.faltenreich.skeletonlayout.applySkeleton
import com.google.android.material.chip.Chip
import kotlinx.coroutines.launch
import dictionary.Dictionary
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.config.ConfigStore

/**
 * Overrides the getViewBinding, initView, observer and getViewModels hooks of BaseBindingFragment.
 * analyticsHelper, used in the result click handler, is not declared in this class, so it comes
 * from that base.
 */
class Search5LearningKnowledgesFragment :
    BaseBindingFragment<FragmentSearch5Binding>() {

    /**
     * These keys are shared by newInstance, which writes the arguments, and onCreate, which reads
     * them back. A key renamed on only one side makes onCreate see a missing value and fall back
     * to its defaults.
     */
    companion object {
        private const val ARG_KEYWORD = "arg_keyword"
        private const val ARG_SEARCH_SUB_TYPE_LIST = "arg_search_sub_type_list"
        private const val ARG_SEARCH_TYPE = "arg_search_type"

        /**
         * keyword defaults to an empty string. The sub type list is copied into an ArrayList
         * because putSerializable needs a Serializable value, and onCreate casts it back to
         * ArrayList. SearchType must itself be Serializable for the putSerializable call to
         * compile.
         */
        fun newInstance(
            keyword: String = "",
            searchSubTypeList: List<SearchSubType>,
            searchType: SearchType
        ): Search5LearningKnowledgesFragment {
            val fragment = Search5LearningKnowledgesFragment()
            val args = Bundle()
            args.putString(ARG_KEYWORD, keyword)
            args.putSerializable(ARG_SEARCH_TYPE, searchType)
            args.putSerializable(ARG_SEARCH_SUB_TYPE_LIST, ArrayList(searchSubTypeList))
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * The skeleton RecyclerView gets its own LinearLayoutManager because a LayoutManager can be
     * attached to only one RecyclerView at a time. Both managers are assigned in
     * setupRecyclerview.
     */
    lateinit var layoutManagerSkeleto: LinearLayoutManager
    lateinit var layoutManager: LinearLayoutManager
    /**
     * Assigned in setupRecyclerview before the load-state listener is added, so the listener never
     * reads it uninitialised.
     */
    private lateinit var skeleton: Skeleton
    /**
     * Holds the listener last added to the adapter. The adapter is created lazily once per
     * fragment and can outlive a view, so setupRecyclerview removes the old listener before adding
     * a new one instead of stacking them.
     */
    private var loadStateListener: ((CombinedLoadStates) -> Unit)? = null

    private val pref: ConfigStore by inject()
    private val dict: Dictionary by inject()
    /**
     * Scoped to this fragment through Koin's viewModel(). It owns the paging data, sort, filter
     * state and fetch input.
     */
    private val search5ViewModel: Search5ViewModel by viewModel()
    /**
     * Set from the arguments in onCreate and sent with every fetch and every launch of the filter
     * screen.
     */
    private var keyword: String = ""
    /**
     * Shared with the host activity through Koin's sharedViewModel(). It receives the selected sub
     * type index and supplies savedChipPosition.
     */
    private val searchViewModel: SearchViewModel by sharedViewModel()
    /**
     * This is the sub type currently shown. onCreate sets it to the first list entry when the list
     * is non-empty, and setViewSelected replaces it. getContentType and the filter launchers read
     * it, and reading it before it is assigned throws UninitializedPropertyAccessException.
     */
    private lateinit var searchSubType: SearchSubType
    private lateinit var searchSubTypeList: List<SearchSubType>
    /**
     * Stays null when the argument is absent or is not a SearchType.
     */
    private var searchType: SearchType? = null

    /**
     * Index of the chip last checked, written by the chip check listener. It preselects the
     * bottom-sheet entry. The isFilterable observer shows the filter button group only while this
     * is not 0, so the first sub type never shows it.
     */
    private var indexItemSelected = 0


    /**
     * Created on first access and kept for the fragment's lifetime. Each tap first logs a
     * SelectItemEvent with the element id search_result_card, then routes by item kind.
     * getItemTotal forwards the adapter's item total into Search5ViewModel's input.
     */
    val adapter: Search5LearningKnowledgesAdapter by lazy {
        Search5LearningKnowledgesAdapter(
            clickListener = { model ->
                activity?.let {
                    analyticsHelper.logEvent(
                        analyticEvent = AnalyticEvent.SelectItemEvent(
                            idElement = "search_result_card"
                        )
                    )
                    // A TopHeader opens the all-content screen with the key from getContentType. A
                    // SearchItem opens a detail screen. Any other item kind does nothing.
                    when (model) {
                        is SearchItemModel.TopHeader -> {
                            AllContentActivity.startActivity(requireActivity(), getContentType())
                        }

                        is SearchItemModel.SearchItem -> {
                            // The whole SearchItem branch needs a non-null content type code, even
                            // for sub types that never read the code; an item without one does
                            // nothing. In most branches a null id is passed on as 0, while
                            // Instructors, All and ContentProvider skip the launch instead.
                            model.contentType?.code?.let { code ->
                                when (model.searchSubType) {
                                    SearchSubType.Activities -> {
                                        ActivityDetailActivity.startActivity(
                                            it,
                                            model.id?.toInt() ?: 0
                                        )
                                    }

                                    SearchSubType.Classes -> {
                                        ClassesDetailActivity.startActivity(
                                            it,
                                            model.id?.toInt() ?: 0
                                        )
                                    }

                                    SearchSubType.ClassPrograms -> {
                                        ClassesProgramDetailActivity.startActivity(
                                            it,
                                            model.id?.toInt() ?: 0
                                        )
                                    }

                                    SearchSubType.Courses -> {
                                        CourseDetailActivity.startActivity(
                                            it,
                                            model.id?.toInt() ?: 0
                                        )
                                    }

                                    // The fixed code exam.exam is the same string
                                    // navigateToContent matches for tests under the All sub type.
                                    SearchSubType.Tests -> {
                                        ExamDetailActivity.startActivity(
                                            it,
                                            model.id?.toInt() ?: 0,
                                            "exam.exam"
                                        )
                                    }

                                    SearchSubType.ExternalTraining -> {
                                        ExternalTrainingDetailActivity.startActivity(
                                            it,
                                            model.id?.toInt() ?: 0
                                        )
                                    }

                                    // Unlike most branches, a null id here opens nothing rather
                                    // than passing 0.
                                    SearchSubType.Instructors -> {
                                        model.id?.let { id ->
                                            InstructorDetailActivity.startActivity(it, id.toInt())
                                        }
                                    }

                                    // The fixed code survey.survey matches the one
                                    // navigateToContent passes for surveys.
                                    SearchSubType.Survey -> {
                                        SurveyDetailActivity.startActivity(
                                            it,
                                            model.id?.toInt() ?: 0,
                                            "survey.survey"
                                        )
                                    }

                                    SearchSubType.LearningProgram -> {
                                        LearningProgramDetailActivity.startActivity(
                                            it,
                                            model.id?.toInt() ?: 0
                                        )
                                    }

                                    SearchSubType.Live -> {
                                        LiveDetailActivity.startActivity(it, model.id?.toInt() ?: 0)
                                    }

                                    SearchSubType.PublicLearning -> {
                                        PublicLearningActivity.startActivity(
                                            it,
                                            model.id?.toInt() ?: 0
                                        )
                                    }

                                    // The All list mixes content kinds, so the item's own content
                                    // code, not the sub type, picks the screen through
                                    // navigateToContent. Example: an item with code live.live and
                                    // id 42 opens LiveDetailActivity with 42.
                                    SearchSubType.All -> {
                                        model.id?.let { id ->
                                            navigateToContent(
                                                code,
                                                id.toInt()
                                            )
                                        }
                                    }

                                    // Only the exact code material.article opens the article
                                    // screen. Any other material code, such as material.pdf, is
                                    // passed through to the generic material screen with the same
                                    // trailing 1 that navigateToContent uses.
                                    SearchSubType.Materials -> {
                                        if (code == "material.article") {
                                            LearningMaterialArticleDetailActivity.startActivity(
                                                it,
                                                model.id?.toInt() ?: 0
                                            )
                                        } else {
                                            LearningMaterialDetailActivity.startActivity(
                                                it,
                                                model.id?.toInt() ?: 0, code,
                                                1
                                            )
                                        }
                                    }

                                    // A null id skips the launch.
                                    SearchSubType.ContentProvider -> {
                                        model.id?.let { id ->
                                            ContentProviderDetailActivity.startActivity(
                                                it, id.toInt()
                                            )
                                        }
                                    }

                                    // Pathway items open the same screen navigateToContent uses
                                    // for learning_path.learningpath.
                                    SearchSubType.Pathway -> {
                                        PathwayDetailActivity.startActivity(
                                            it,
                                            model.id?.toInt() ?: 0
                                        )
                                    }

                                    else -> {}
                                }
                            }
                        }

                        else -> {}
                    }
                }
            }, getItemTotal = { totalItem ->
                search5ViewModel.input.setTotalItem(totalItem)
            }
        )
    }


    // Content type key for the selected sub type, chosen by its position in SearchSubType
    private fun getContentType(): String {
        // The result depends on the declaration order of SearchSubType, so inserting or reordering
        // constants shifts every key. Example: ordinal 5 gives test. Ordinals 0 and 4 both give
        // course, and ordinals 1, 2 and anything above 14 fall to learning-material.
        return when (searchSubType.ordinal) {
            0 -> "course"
            3 -> "learning-material"
            4 -> "course"
            5 -> "test"
            6 -> "activity"
            7 -> "public-learning"
            8 -> "learning-program"
            9 -> "class-program"
            10 -> "class"
            11 -> "live"
            12 -> "external_training.externaltraining"
            13 -> "survey"
            14 -> "pathway"
            else -> "learning-material"
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentSearch5Binding {
        // Passes false for attachToParent; the fragment framework attaches the returned root view
        // itself.
        return FragmentSearch5Binding.inflate(inflater, container, false)
    }

    /**
     * A null count leaves the label untouched and returns null. Otherwise the text is the number
     * followed by the word form MessageFormatHelper picks for that count from the results
     * dictionary entry. Example: 12 gives "12 " plus that form. The load-state listener in
     * setupRecyclerview also toggles this label's visibility.
     */
    @SuppressLint("SetTextI18n")
    fun handleCount(count: Int?): Unit? {
        return count?.let {
            binding.tvCount.text =
                "${it} ${MessageFormatHelper.messageChoiceNoShowNumber(dict.getDict("results"), it)}"
            binding.tvCount.visibility = View.VISIBLE
        }
    }

    /**
     * Rebuilds the active-filter chips on every emission, and a null or empty list hides the
     * group. Each label is the translated section title plus the section size in brackets, except
     * AvailableToEnroll, which gets no count. Example: a section of size 3 reads "Title (3)".
     * Tapping any chip opens the filter screen on that chip's section.
     */
    fun handleFilter(item: List<FilterResultView>?) {
        binding.filterChipGroup.visibility =
            if (item?.isNotEmpty() == true) View.VISIBLE else View.GONE
        // Clears the chips from the previous emission first; without this, every update would
        // append a duplicate set.
        binding.filterChipGroup.removeAllViewsInLayout()
        item?.forEachIndexed { index, filterResultView ->
            val chip = Chip(requireContext())
            chip.text = "${dict.getDict(filterResultView.sectionType.title)} ${
                when (filterResultView.sectionType) {
                    Search5SectionFilterType.AvailableToEnroll -> ""
                    else -> "(${filterResultView.size})"
                }
            }"
            chip.id = index
            // Multiplying by the display density converts the 32 dp minimum height and the 16 dp
            // icon size to pixels.
            chip.chipMinHeight = chip.context.resources.displayMetrics.density * 32
            chip.chipIconSize = chip.context.resources.displayMetrics.density * 16
            chip.chipStartPadding = 32.0f
            chip.chipEndPadding = 32.0f
            chip.textSize = 13.0f
            chip.isCloseIconVisible = true
            chip.setCloseIconResource(2131231223)
            chip.setCloseIconTintResource(R.color.white)
            chip.setTextAppearance(2132018362)
            chip.isCheckable = false
            chip.isClickable = true
            chip.chipStrokeWidth = 0.0f
            chip.setTextColor(chip.resources.getColor(R.color.white))
            // Uses the configured secondary color at shade 500. Color.parseColor throws
            // IllegalArgumentException if the hex string from ColorsUtils cannot be parsed.
            chip.chipBackgroundColor = ColorStateList.valueOf(
                Color.parseColor(
                    ColorsUtils.getColorConfigHexString(
                        colorConfig = pref.globalColorSecondary, colorShade = ColorShade.SHADE_500
                    )
                )
            )
            // Passes this fragment, the keyword, the current sort, the current sub type path and
            // the stored filter result. The section ordinal is a final argument that the filter
            // button in initView does not pass.
            chip.setOnClickListener {
                Search5FilterActivity.startActivity(
                    requireActivity(),
                    this,
                    keyword,
                    search5ViewModel.sortBy,
                    searchSubType.path,
                    search5ViewModel.filterSearchResult,
                    filterResultView.sectionType.ordinal
                )
            }
            // Chip ids are the filter-list indices, set above, and are unrelated to the sub type
            // chips in chipGroup.
            binding.filterChipGroup.addView(chip)
        }
    }

    /**
     * Only true selects the filter icon tinted with the primary color at shade 500. False or null
     * restores the tune icon with the neutral 800 tint.
     */
    fun handleIsFilter(value: Boolean?) {
        if (value == true) {
            binding.btnFilter.setImageResource(R.drawable.ic_filter)
            binding.btnFilter.setImageTintListExt(
                ColorsUtils.getColorConfigHexString(
                    colorConfig = pref.globalColorPrimary,
                    ColorShade.SHADE_500
                )
            )
        } else {
            binding.btnFilter.setImageTintListExt(R.color.neutral_800)
            binding.btnFilter.setImageResource(R.drawable.ic_tune)
        }
    }


    /**
     * Null data is ignored. Submitting a new PagingData replaces the previous generation shown by
     * the adapter, so each fetch result fully replaces the list.
     */
    @SuppressLint("SetTextI18n")
    fun handleList(t: PagingData<SearchItemModel>?) {
        lifecycleScope.launch {
            t?.let {
                adapter.submitData(lifecycle, it)
            }
        }
    }

    /**
     * Null input does nothing. The chips are rebuilt with id equal to their list index, and
     * setViewSelected, scrollToChipByIndex and the savedChipPosition observer all rely on that.
     * The group listener is set only after the loop, so checking the first chip during the build
     * does not trigger a second fetch; initView fetches the first sub type itself.
     */
    private fun handleSubType(list: List<SearchSubType>?) {
        if (list != null) {

            binding.btnArrowGroup.setOnClickListener {
                // Opens a sheet with the current index preselected. A pick updates the shared sub
                // type state, reloads through setViewSelected and scrolls the chip row so that
                // chip is in view.
                val bottomSheet = ContentTypeSelectorBottomSheetDialog.createDialog(
                    contentList = list,
                    indexItemSelected = indexItemSelected
                ) { index ->
                    searchViewModel.input.setStateSubType(index)
                    setViewSelected(list, index)
                    scrollToChipByIndex(index)
                }
                bottomSheet.show(
                    childFragmentManager,
                    ContentTypeSelectorBottomSheetDialog::class.java.name
                )
            }

            // The divider is shown once a sub type list exists.
            binding.line.visibility = View.VISIBLE

            // Removes the previous chips so that repeated calls do not duplicate them.
            binding.chipGroup.removeAllViews()
            list.toMutableList().forEachIndexed { index, it ->
                val chip = Chip(requireContext())
                chip.text = dict.getDict(it.raw)
                // Setting the id to the index lets ChipGroup's checked id map straight back to an
                // entry of list.
                chip.id = index
                chip.setButtonDrawable(null)
                chip.chipMinHeight = chip.context.resources.displayMetrics.density * 32
                chip.chipIconSize = chip.context.resources.displayMetrics.density * 16
                chip.chipStartPadding = 32.0f
                chip.chipEndPadding = 32.0f
                chip.textSize = 13.0f
                chip.setTextAppearance(2132018362)
                chip.setTextColor(chip.resources.getColor(R.color.neutral_600))
                // The chip must be checkable for ChipGroup to track it as selected. The check mark
                // icon is hidden, so only the colors below show the selection.
                chip.isCheckable = true
                chip.isCheckedIconVisible = false
                chip.chipStrokeWidth = 2.0f
                // The unselected stroke color comes from a resource id given as a number.
                chip.chipStrokeColor = AppCompatResources.getColorStateList(chip.context, 2131099921)
                chip.setChipBackgroundColorResource(R.color.white)
                // A checked chip loses its stroke and takes the primary color at shade 500 for
                // text and shade 50 for background. It also reports its index to the shared view
                // model and stores it in indexItemSelected. An unchecked chip goes back to the
                // neutral text, 2f stroke and white background.
                chip.setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) {
                        chip.chipStrokeWidth = 0f
                        chip.setTextColor(
                            ColorsUtils.getColorConfigIntColor(
                                pref.globalColorPrimary, ColorShade.SHADE_500
                            )
                        )
                        chip.chipBackgroundColor = ColorStateList.valueOf(
                            ColorsUtils.getColorConfigIntColor(
                                pref.globalColorPrimary, ColorShade.SHADE_50
                            )
                        )
                        searchViewModel.input.setStateSubType(index)
                        indexItemSelected = index
                    } else {
                        chip.chipStrokeWidth = 2f
                        chip.setTextColor(chip.resources.getColor(R.color.neutral_600))
                        chip.setChipBackgroundColorResource(R.color.white)
                    }
                }
                // Checked before addView, so the first sub type starts selected without the group
                // listener firing.
                if (index == 0) chip.isChecked = true
                binding.chipGroup.addView(chip)
            }

            // The checked id equals the list index, so checking chip 2 loads list[2].
            binding.chipGroup.setOnCheckedChangeListener { group, checkId ->
                setViewSelected(list, checkId)
            }
        }
    }

    /**
     * The work is posted so it runs after layout, when the chip's left and width are measured. The
     * scroll position centres the chip. Example: left 400, width 100 and a 360-wide scroll view
     * give 400 + 50 - 180 = 270. A chip near the start gives a negative value.
     */
    private fun scrollToChip(chip: Chip) {
        binding.horizontalScrollView.post {
            val scrollX = chip.left + (chip.width / 2) - (binding.horizontalScrollView.width / 2)
            binding.horizontalScrollView.smoothScrollTo(scrollX, 0)
        }
    }


    /**
     * Only the All sub type calls this. PDF, video, audio and flashcard codes all open
     * LearningMaterialDetailActivity and differ only by the code passed. Unknown codes open
     * nothing.
     */
    private fun navigateToContent(code: String, id: Int) {
        when (code) {
            "material.pdf" -> {
                LearningMaterialDetailActivity.startActivity(
                    requireActivity(),
                    id,
                    "material.pdf",
                    1
                )
            }

            "provider.provider" -> {
                ContentProviderDetailActivity.startActivity(requireActivity(), id)
            }

            "material.article" -> {
                LearningMaterialArticleDetailActivity.startActivity(requireActivity(), id)
            }

            "event.event" -> {
                // The event code opens the same screen as the Classes sub type.
                ClassesDetailActivity.startActivity(requireActivity(), id)
            }

            "video.external", "video.video" -> {
                // Both video codes open the material screen with video.video, so an external video
                // is passed as video.video.
                LearningMaterialDetailActivity.startActivity(
                    requireActivity(),
                    id,
                    "video.video",
                    1
                )
            }

            "audio.audio" -> {
                LearningMaterialDetailActivity.startActivity(
                    requireActivity(),
                    id,
                    "audio.audio",
                    1
                )
            }

            "exam.exam" -> {
                ExamDetailActivity.startActivity(
                    requireActivity(),
                    id,
                    "exam.exam"
                )
            }

            "onboard.onboard" -> {
                OnboardActivity.startActivity(requireActivity(), id)
            }

            "course.course" -> {
                CourseDetailActivity.startActivity(requireActivity(), id)
            }

            "instructor.instructor" -> {
                InstructorDetailActivity.startActivity(requireActivity(), id)
            }

            "flashcard.flashcard" -> {
                LearningMaterialDetailActivity.startActivity(
                    requireActivity(),
                    id,
                    "flashcard.flashcard",
                    1
                )
            }

            "live.live" -> {
                LiveDetailActivity.startActivity(requireActivity(), id)
            }

            "public_learning.publiclearning" -> {
                PublicLearningActivity.startActivity(requireActivity(), id)
            }

            "external_training.externaltraining" -> {
                ExternalTrainingDetailActivity.startActivity(requireActivity(), id)
            }

            "learning_path.learningpath" -> {
                PathwayDetailActivity.startActivity(requireActivity(), id)
            }

            "activity.activity" -> {
                ActivityDetailActivity.startActivity(requireActivity(), id)
            }

            "survey.survey" -> {
                SurveyDetailActivity.startActivity(
                    requireActivity(),
                    id,
                    "survey.survey"
                )
            }

            "event_program.eventprogram" -> {
                // The event program code opens the same screen as the ClassPrograms sub type.
                ClassesProgramDetailActivity.startActivity(requireActivity(), id)
            }

            else -> {}

        }
    }

    /**
     * Out-of-range indices are ignored rather than throwing.
     */
    private fun scrollToChipByIndex(index: Int) {
        if (index < 0 || index >= binding.chipGroup.childCount) return

        // The safe cast gives null for a child that is not a Chip, and then nothing scrolls.
        val chip = binding.chipGroup.getChildAt(index) as? Chip
        chip?.let {
            scrollToChip(it)
        }
    }

    /**
     * checkedId must be a valid index into list, or the list lookups throw
     * IndexOutOfBoundsException. The header shows a two-tone icon built from the primary color at
     * shades 200 and 500. The new query carries only the sub type path, keyword and sort, so
     * filters chosen earlier are not sent.
     */
    private fun setViewSelected(list: List<SearchSubType>, checkedId: Int) {
        binding.icContent.setImageDrawable(
            ColorsUtils.set2ColorDrawable(
                context = requireContext(),
                list[checkedId].icon,
                colorTop = ColorsUtils.getColorConfigHexString(
                    colorConfig = pref.globalColorPrimary, colorShade = ColorShade.SHADE_200
                ),
                colorBottom = ColorsUtils.getColorConfigHexString(
                    colorConfig = pref.globalColorPrimary, colorShade = ColorShade.SHADE_500
                ),
            )
        )
        binding.tvContentTitle.text = dict.getDict(list[checkedId].raw)
        // Clearing first keeps the previous sub type's results from showing while the new page
        // loads.
        adapter.submitData(lifecycle, PagingData.empty())
        searchSubType = list[checkedId]
        // The sort is reset before the query is built, so each new sub type starts sorted by
        // relevance.
        search5ViewModel.sortBy = SearchFilterSortBy.Relevance
        search5ViewModel.input.fetchCallList(
            1, QuerySearchFilter(
                filterType = list[checkedId].path,
                search = keyword,
                sortBy = search5ViewModel.sortBy.sort
            )
        )
    }

    /**
     * rvSearch shows the real results, and rvSearchSkeleton shows placeholder rows while loading.
     * withLoadStateFooter wraps the adapter so that MyLoadStateAdapter appears after the last item
     * for append states.
     */
    private fun setupRecyclerview() {
        with(binding) {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            layoutManagerSkeleto = LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.VERTICAL,
                false
            )
            rvSearch.layoutManager = layoutManager
            rvSearchSkeleton.layoutManager = layoutManagerSkeleto
            skeleton = rvSearchSkeleton.applySkeleton(R.layout.item_search_list_skeleton)
            val footerAdapter = MyLoadStateAdapter()
            // Drops any listener added by an earlier call before a new one is added.
            loadStateListener?.let { adapter.removeLoadStateListener(it) }
            // While refresh is Loading, the skeleton is shown and the count is hidden. Any other
            // refresh state, including an error, shows the real list and the count again.
            val listener: (CombinedLoadStates) -> Unit = { loadState ->
                if (loadState.refresh is androidx.paging.LoadState.Loading) {
                    skeleton.showSkeleton()
                    tvCount.visibility = View.GONE
                } else {
                    skeleton.showOriginal()
                    tvCount.visibility = View.VISIBLE
                }
            }
            loadStateListener = listener
            adapter.addLoadStateListener(listener)

            val concatAdapter = adapter.withLoadStateFooter(footerAdapter)
            rvSearch.adapter = concatAdapter
        }
    }


    /**
     * Everything here runs only if onCreate received a non-empty sub type list; otherwise the view
     * stays unpopulated. The first fetch uses the view model's current sort. The filter button
     * passes the stored filter result with its filterType replaced by the current path, and a null
     * result stays null.
     */
    override fun initView() {
        super.initView()
        if (::searchSubTypeList.isInitialized && searchSubTypeList.isNotEmpty()) {
            handleSubType(searchSubTypeList)
            setupRecyclerview()
            binding.btnFilter.setImageResource(R.drawable.ic_tune)
            search5ViewModel.input.fetchCallList(
                page = 1,
                queryParams = QuerySearchFilter(
                    filterType = searchSubTypeList[0].path,
                    search = keyword,
                    sortBy = search5ViewModel.sortBy.sort
                )
            )
            binding.icContent.setImageDrawable(
                ColorsUtils.set2ColorDrawable(
                    context = requireContext(),
                    searchSubTypeList[0].icon,
                    colorTop = ColorsUtils.getColorConfigHexString(
                        colorConfig = pref.globalColorPrimary, colorShade = ColorShade.SHADE_200
                    ),
                    colorBottom = ColorsUtils.getColorConfigHexString(
                        colorConfig = pref.globalColorPrimary, colorShade = ColorShade.SHADE_500
                    ),
                )
            )
            binding.tvContentTitle.text = dict.getDict(searchSubTypeList[0].raw)
            binding.btnFilter.setOnClickListener {
                Search5FilterActivity.startActivity(
                    requireActivity(),
                    this,
                    keyword,
                    search5ViewModel.sortBy,
                    searchSubType.path,
                    search5ViewModel.filterSearchResult?.copy(
                        filterType = searchSubType.path,
                    )
                )
            }
        }
    }


    /**
     * No view models are handed to the base class from here. Both are used through their own
     * delegates.
     */
    override fun getViewModels(): List<BaseViewModel2> {
        return listOf()
    }

    /**
     * Each LiveData of Search5ViewModel is passed to its handle method. The savedChipPosition
     * observer reads the shared view model.
     */
    override fun observer() {
        super.observer()

        with(search5ViewModel) {
            observe(fullTextSearchItem) {
                handleList(it)
            }
            observe(isFilter) {
                handleIsFilter(it)
            }
            observe(filterValue) {
                handleFilter(it)
            }
            observe(isFilterable) {
                // Null is ignored. The button group shows only when the value is true and the
                // selected chip is not the first one.
                it?.let {
                    binding.btnFilterGroup.visibility =
                        if (indexItemSelected != 0 && it) View.VISIBLE else View.GONE
                }
            }
            observe(total) { count ->
                handleCount(count)
            }

            observe(searchViewModel.savedChipPosition) {
                it?.let {
                    // Positions at or past the list size are ignored. check selects the chip whose
                    // id equals the position, and through the group listener that reloads that sub
                    // type.
                    if (it < searchSubTypeList.size) {
                        binding.chipGroup.check(it)
                    }
                }
            }
        }
    }

    /**
     * The keyword falls back to an empty string. The sub type list is copied into a mutable list,
     * and searchSubType is set only when the list has at least one entry. An argument missing or
     * of the wrong type leaves its field at its default.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            keyword = it.getString(ARG_KEYWORD, "")
            (it.getSerializable(ARG_SEARCH_TYPE) as? SearchType)?.let { type ->
                searchType = type
            }
            val subTypeList =
                it.getSerializable(ARG_SEARCH_SUB_TYPE_LIST) as? ArrayList<SearchSubType>
            subTypeList?.let { list ->
                searchSubTypeList = list.toMutableList()
                if (list.isNotEmpty()) {
                    searchSubType = list[0]
                }
            }
        }
    }

    /**
     * Only a RESULT_OK from the filter screen's request code is handled. The list is cleared, and
     * a returned QuerySearchFilter then sets the sort by mapping its sortBy string and fetches
     * page 1 with that query unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == Search5FilterActivity.REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            adapter.submitData(lifecycle, PagingData.empty())
            data?.getParcelableExtra<QuerySearchFilter>("EXTRAS_FILTER_QUERY_DATA")?.let {
                search5ViewModel.sortBy =
                    SearchFilterSortBy.mappingStringToModel(it.sortBy)
                search5ViewModel.input.fetchCallList(1, it)
            }
        }
    }


}
