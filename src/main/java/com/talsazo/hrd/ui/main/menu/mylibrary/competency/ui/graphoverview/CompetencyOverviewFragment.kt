/*
 * Shows one user's competency scores as a radar chart or a grouped bar chart, with a row of
 * selectable competency tags and four filter pickers. initView fixes the user id and binds labels;
 * observer subscribes to the view model and asks it for filter data. Each proficiency-type filter
 * emission sends a graph request, and each graph response rebuilds the tags and the chart entry
 * lists. Picker results and tag taps change the shared request object or the entry lists, then
 * redraw through updateChartUi. Five lists stay index-aligned: competencySelectedList and the four
 * chart entry lists.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.graphoverview

import analytics.AnalyticEvent
import app.config.ConfigStore
import app.content.DisplayHelper
import dictionary.Dictionary
import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.talsazo.core.base.BaseBindingFragment
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.core.model.app.ItemListDetail
import com.talsazo.core.model.response.Profile
import com.talsazo.core.utils.extension.observe
import com.talsazo.core.utils.extension.setImageTintListExt
import com.talsazo.core.utils.extension.setOnClickWithDebounce
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.custom.view.RoundedBarChart
import com.talsazo.hrd.databinding.FragmentCompetencyOverviewBinding
import com.talsazo.hrd.databinding.ItemFilterSelectTextviewBinding
import com.talsazo.hrd.databinding.ViewTagForSelectBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.extension.setColorStrokeGradientDrawableExt
import com.talsazo.hrd.helper.MessageFormatHelper
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.CompetencyFilterSelected
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.CompetencyGraphPlot
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.CompetencyGraphPlotListRequest
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.CompetencyGraphPlotListResponse
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.ProficiencyDetail
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.ProficiencyTypeFilterList
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.graphoverview.viewmodel.CompetencyOverviewViewModel
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.selectfilterlist.SelectSearchFilterCheckBoxListActivity
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.selectfilterlist.SelectSearchFilterListActivity
import com.talsazo.hrd.util.ColorsUtils
import com.talsazo.hrd.util.FontUtils
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.RadarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.ChartData
import com.github.mikephil.charting.data.RadarData
import com.github.mikephil.charting.data.RadarDataSet
import com.github.mikephil.charting.data.RadarEntry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Locale

class CompetencyOverviewFragment : BaseBindingFragment<FragmentCompetencyOverviewBinding>() {
    /**
     * Null when the fragment is opened without a profile; every user id lookup then falls back to
     * pref.userId.
     */
    private var profile: Profile? = null
    private val pref: ConfigStore by inject()
    private val dict: Dictionary by inject()
    private val viewModel: CompetencyOverviewViewModel by viewModel()

    /**
     * The first onResume after creation, and the first after any picker returns, only clears this
     * flag; any later resume resets all filters through onDataFragmentUpdate.
     */
    private var isFirstResume: Boolean = true
    /**
     * Faded primary color for current scores; legend 1 and the current bar data set share it, so
     * the legend matches the bars.
     */
    private val colorCurrentChart: String by lazy {
        ColorsUtils.getFadeColor(pref.globalColorPrimary, 60)
    }
    /**
     * Faded primary color for target scores, shared by legend 2 and the target bar data set; the
     * radar chart uses the unfaded primary color instead.
     */
    private val colorTargetChart: String by lazy {
        ColorsUtils.getFadeColor(pref.globalColorPrimary, 30)
    }
    /**
     * Single request object mutated by every filter and re-sent on each graph reload; initView
     * sets userId before any request is sent.
     */
    private val competencyGraphPlotListRequest: CompetencyGraphPlotListRequest = CompetencyGraphPlotListRequest(userId = 0, competencyFilterSelected = CompetencyFilterSelected())

    /**
     * Dropdown options used while fewer than MIN_COMPETENCY_FOR_RADAR_CHART competencies are
     * selected, so only the bar chart can be chosen.
     */
    private val arrayChartBarAdapter: ArrayAdapter<String> by lazy {
        ArrayAdapter(requireContext(), R.layout.dropdown_button_layout, arrayListOf(dict.getDict("bar_chart")))
    }
    /**
     * Dropdown options once radar is allowed; radar comes first, so position 0 selects it.
     */
    private val arrayChartRadarAndBarAdapter: ArrayAdapter<String> by lazy {
        ArrayAdapter(
            requireContext(), R.layout.dropdown_button_layout, arrayListOf(
                dict.getDict("radar_chart"), dict.getDict("bar_chart")
            )
        )
    }
    /**
     * Invariant: the entry at position i in each of the four chart entry lists belongs to
     * competencySelectedList[i]. Additions append to all five lists, and removals delete the same
     * index from all five.
     */
    private val competencySelectedList = arrayListOf<CompetencyGraphPlot>()
    private val radarCurrentScoreList = arrayListOf<RadarEntry>()
    private val radarTargetScoreList = arrayListOf<RadarEntry>()
    private val barCurrentScoreList = arrayListOf<BarEntry>()
    private val barTargetScoreList = arrayListOf<BarEntry>()
    /**
     * Y-axis levels for both charts: a blank level-0 entry followed by the response's proficiency
     * levels. The label at axis value k is the name of entry k.
     */
    private val barLeftAxisProficiencyLevelList = arrayListOf<ProficiencyDetail>()

    /**
     * Root view of every tag currently shown; each view id equals its competency id, which lets
     * the limit check match tags to selections.
     */
    private val tagViewList: ArrayList<View> = arrayListOf()
    /**
     * False while the 20-selection limit is reached and unselected tags are drawn disabled;
     * restored once the count drops below the limit.
     */
    private var isCanSelectMoreTag: Boolean = true

    companion object {
        /**
         * The dropdown offers the radar chart only when at least this many competencies are
         * selected.
         */
        private const val MIN_COMPETENCY_FOR_RADAR_CHART = 3
        private const val MIN_COMPETENCY_FOR_BAR_CHART = 1

        /**
         * Tap handlers ignore selections past this count, and the limit check greys out the
         * remaining tags at it.
         */
        private const val MAX_COMPETENCY_CAN_SELECT = 20

        private const val EXTRA_USER_PROFILE = "EXTRA_USER_PROFILE"

        /**
         * A null profile is still written to the arguments, which makes the screen show the
         * logged-in user.
         */
        fun newInstance(profile: Profile? = null): CompetencyOverviewFragment {
            return CompetencyOverviewFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(EXTRA_USER_PROFILE, profile)
                }
            }
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentCompetencyOverviewBinding {
        return FragmentCompetencyOverviewBinding.inflate(inflater, container, false)
    }

    /**
     * The base class receives this view model through the returned list.
     */
    override fun getViewModels(): List<BaseViewModel2> = listOf(viewModel)

    override fun initView() {
        super.initView()
        // Read before the user id is set just below, which makes the profile's id take precedence
        // over the stored user id.
        profile = arguments?.getParcelable(EXTRA_USER_PROFILE)

        analyticsHelper.logEvent(AnalyticEvent.ScreenViewEvent("my_grow_overview"))
        // Target user for all graph requests: the passed profile's id, or the logged-in user when
        // there is none.
        competencyGraphPlotListRequest.userId = profile?.id ?: pref.userId
        // The initial competency set is 0; value 1 is the "reviewing" option offered by the
        // competency-set picker.
        competencyGraphPlotListRequest.competencyFilterSelected.competencySet = 0
        bindUI()
    }

    override fun observer() {
        super.observer()
        // Order of events: callDataFilter below feeds the proficiency-type list, and
        // handleProficiencyTypeFilterList then sends the graph request.
        observe(viewModel.competencyGraphPlotListResponse, ::handleCompetencyGraphPlotListResponse)
        observe(viewModel.proficiencyTypeFilterList, ::handleProficiencyTypeFilterList)
        observe(viewModel.competencyGroupFilterList, ::handlerCompetencyGroupFilterList)
        observe(viewModel.competencyTypeFilterList, ::handlerCompetencyTypeFilterList)
        observe(viewModel.loading, ::handleLoading)

        // The boolean tells the view model whether the "reviewing" set (id 1) is active; on first
        // load it is false because initView set 0.
        viewModel.input.callDataFilter(
            profile?.id ?: pref.userId, competencyGraphPlotListRequest.competencyFilterSelected.competencySet == 1
        )
    }

    override fun onResume() {
        super.onResume()
        // The first resume skips this branch; later resumes reset the filters unless a picker
        // result has just set the flag back to true.
        if (isFirstResume) {
            isFirstResume = false
        } else {
            onDataFragmentUpdate()
        }
    }

    /**
     * reset filters to default and reload filter data when this screen resumes again
     */
    private fun onDataFragmentUpdate() {
        // this to handle reset filter to default setting
        competencyGraphPlotListRequest.competencyFilterSelected = CompetencyFilterSelected()
        // With assessment enabled, the default set becomes 1 ("reviewing"). When assessment is
        // disabled, the competency-set picker is hidden (see setFilterInfo), so its label is left
        // alone.
        if (pref.getAssessCompetencyIsEnable) {
            competencyGraphPlotListRequest.competencyFilterSelected.competencySet = 1
            binding.layoutSelectCompetencyFrom.tvSelectFilter.text = dict.getDict("reviewing")
        }
        // Only labels are reset here; the graph itself reloads once the new filter data arrives
        // from callDataFilter.
        binding.layoutSelectProficiencyType.tvSelectFilter.text = dict.getDict("select_all")
        binding.layoutSelectCompetencyGroup.tvSelectFilter.text = dict.getDict("select_all")
        binding.layoutSelectCompetencyType.tvSelectFilter.text = dict.getDict("select_all")

        viewModel.input.callDataFilter(
            profile?.id ?: pref.userId, competencyGraphPlotListRequest.competencyFilterSelected.competencySet == 1
        )
    }

    /**
     * A picker returns which filter it served in the "title" extra, using the same key the
     * launcher passed. Cancelled results skip the branches but still set isFirstResume.
     */
    private val startForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Null when nothing was picked. The competency-group and competency-type branches
                // store this null, which means "select all".
                val itemListDetail: ItemListDetail? = result.data?.getParcelableExtra("filterDetailSelect")
                when (result.data?.getStringExtra("title")) {
                    "reviewing" -> {
                        // A set change reloads the filter lists, not the graph; the graph request
                        // follows when the proficiency-type list is handled again.
                        itemListDetail?.let { data ->
                            competencyGraphPlotListRequest.competencyFilterSelected.competencySet = data.id
                            // Item names are dictionary keys, for example "reviewing", so they are
                            // translated before display.
                            binding.layoutSelectCompetencyFrom.tvSelectFilter.text = dict.getDict(data.name ?: "")
                            viewModel.input.callDataFilter(
                                profile?.id ?: pref.userId,
                                competencyGraphPlotListRequest.competencyFilterSelected.competencySet == 1
                            )
                        }
                    }

                    "proficiency_type" -> {
                        // The graph is reloaded even when no item came back; in that case the
                        // previous proficiency type stays in the request.
                        itemListDetail?.let { data ->
                            competencyGraphPlotListRequest.competencyFilterSelected.proficiencyType = data
                            binding.layoutSelectProficiencyType.tvSelectFilter.text = dict.getDict(data.name ?: "")
                        }
                        // The request object is sent as it is, carrying every other filter the
                        // user has already set.
                        viewModel.input.callCompetencyGraphPlotListResponseList(competencyGraphPlotListRequest)
                    }

                    "competency_group" -> {
                        // The group picker supports multiple choices; this holds the single chosen
                        // item, or null.
                        competencyGraphPlotListRequest.competencyFilterSelected.competencyGroup = itemListDetail

                        // add selected filter list to request get data from this range
                        val selectedListId = result.data?.getIntegerArrayListExtra("selectedFilterIdList")
                        // A non-empty id list replaces the request's list; an empty or missing one
                        // clears the existing list in place, so no group ids are sent.
                        if (selectedListId != null && selectedListId.isNotEmpty()) {
                            competencyGraphPlotListRequest.competencyFilterSelected.competencyGroupIdList = selectedListId
                        } else {
                            competencyGraphPlotListRequest.competencyFilterSelected.competencyGroupIdList?.clear()
                        }

                        // Null items fall back to the "select_all" label.
                        binding.layoutSelectCompetencyGroup.tvSelectFilter.text =
                            dict.getDict(itemListDetail?.name ?: dict.getDict("select_all"))
                        viewModel.input.callCompetencyGraphPlotListResponseList(competencyGraphPlotListRequest)
                    }

                    "competency_type" -> {
                        // The type picker offers a first "select_all" item with a null id (added
                        // in handlerCompetencyTypeFilterList).
                        competencyGraphPlotListRequest.competencyFilterSelected.competencyType = itemListDetail
                        binding.layoutSelectCompetencyType.tvSelectFilter.text =
                            dict.getDict(itemListDetail?.name ?: dict.getDict("select_all"))
                        viewModel.input.callCompetencyGraphPlotListResponseList(competencyGraphPlotListRequest)
                    }
                }
            }

            // Runs for every result, including cancels, so the onResume that follows a picker does
            // not wipe the filters just chosen.
            isFirstResume = true
        }

    /**
     * Sets static texts, then chart legends and the dropdown listener, then filter rows; returns
     * the competency-type row built by setFilterInfo.
     */
    private fun bindUI(): ItemFilterSelectTextviewBinding {
        binding.tvTitleCompetencyInfo.text = dict.getDict("competency_info")
        binding.tvFilterBy.text = dict.getDict("filter_by")
        binding.tvCompetencyToCompare.text = dict.getDict("competency_to_compare")
        binding.tvNoGraphResultMain.text = dict.getDict("no_competencies")
        // Example: if "please_select" gives "Please select" and "competency_to_compare" gives
        // "Competency to compare", the text becomes "Please select competency to compare".
        binding.tvNoGraphResultSub.text = String.format(
            "%s %s", dict.getDict("please_select"), dict.getDict("competency_to_compare").lowercase(Locale.ROOT)
        )
        binding.tvNoCompetencyMain.text = dict.getDict("no_results_suggest")
        setChartInfo()
        return setFilterInfo()
    }

    /**
     * Rebuilds all tag views and chart data from a response. Example: 8 competencies give 8 tags,
     * with the first 6 selected and 6 entries in each chart list. A null or empty response shows
     * the empty layout and draws empty charts.
     */
    private fun handleCompetencyGraphPlotListResponse(competencyGraphPlotListResponse: CompetencyGraphPlotListResponse?) {
        //clear chart
        binding.layoutItemTag.removeAllViews()
        // Every list is cleared together, so the index alignment between the selection and the
        // entry lists starts fresh.
        tagViewList.clear()
        competencySelectedList.clear()
        radarCurrentScoreList.clear()
        radarTargetScoreList.clear()
        barCurrentScoreList.clear()
        barTargetScoreList.clear()

        barLeftAxisProficiencyLevelList.clear()
        // The level-0 entry means maxOf on this list never meets an empty list. It also puts value
        // 0 at label index 0.
        barLeftAxisProficiencyLevelList.add(ProficiencyDetail(name = "", level = 0))
        // A missing level list leaves only the blank level-0 entry, so both y-axes run from 0 to
        // 0.
        val proficiencyLevelList = competencyGraphPlotListResponse?.proficiencyLevelList ?: arrayListOf()
        barLeftAxisProficiencyLevelList.addAll(proficiencyLevelList)

        // Only the empty layout is toggled here; updateChartUi below still runs and shows the
        // "choose at least" message.
        if (competencyGraphPlotListResponse?.competencyScoreList.isNullOrEmpty()) {
            binding.layoutCompetencyEmpty.visibility = View.VISIBLE
        } else {
            binding.layoutCompetencyEmpty.visibility = View.GONE
            // Tags are created in response order; up to six of them start selected.
            competencyGraphPlotListResponse?.competencyScoreList?.withIndex()?.forEach { item: IndexedValue<CompetencyGraphPlot> ->
                val tagBinding = ViewTagForSelectBinding.inflate(layoutInflater)
                val index: Int = item.index
                val model: CompetencyGraphPlot = item.value
                // the first six competencies are preselected
                if (index in 0..5) {
                    // Indices 0 to 5 are preselected, which stays well below
                    // MAX_COMPETENCY_CAN_SELECT, so the initial load never reaches the limit.
                    competencySelectedList.add(model)
                    addCompetencyToChartList(model, competencySelectedList.lastIndex)
                }
                // The limit check matches this id against competency ids to find which tags are
                // selected.
                tagBinding.root.id = model.id
                tagBinding.tvTagName.setBackgroundResource(R.drawable.shape_rounded_rect_8)
                tagBinding.tvTagName.setText(model.name)
                tagBinding.tvTagName.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_size_11))
                // Tags at index 6 or later start with the unselected colors.
                setTagViewColor(tagBinding.root, competencySelectedList.contains(model))
                // Tapping toggles selection. Deselecting removes the same index from all four
                // entry lists before removing the model, so the lists stay aligned; selecting
                // appends to the end.
                tagBinding.root.setOnClickListener { view ->
                    if (competencySelectedList.contains(model)) {
                        // Lookup uses equality on CompetencyGraphPlot, so two equal models in one
                        // response would both map to the first position.
                        val indexOf = competencySelectedList.indexOf(model)
                        if (indexOf != -1) {
                            radarCurrentScoreList.removeAt(indexOf)
                            radarTargetScoreList.removeAt(indexOf)
                            barCurrentScoreList.removeAt(indexOf)
                            barTargetScoreList.removeAt(indexOf)
                            competencySelectedList.remove(model)
                            setTagViewColor(view, false)
                        }
                    } else {
                        // At the limit, taps on unselected tags do nothing, though the tags stay
                        // clickable.
                        if (competencySelectedList.size < MAX_COMPETENCY_CAN_SELECT) {
                            competencySelectedList.add(model)
                            addCompetencyToChartList(model, competencySelectedList.lastIndex)
                            setTagViewColor(view, true)
                        }
                    }
                    // Runs after every toggle so tag styling tracks the current count, before both
                    // charts redraw.
                    checkCompetencyTagListIsMoreThan20()
                    updateChartUi()
                }
                tagViewList.add(tagBinding.root)
                binding.layoutItemTag.addView(tagBinding.root)
            }
        }
        // Also redraws after an empty response, so the charts and dropdown reflect zero
        // selections.
        updateChartUi()
    }

    /***
     * add a competency to charts's data value array
     * @param competency value to add to radar chart and bar chart
     * @param index use to assign for bar item x value in bar char
     */
    private fun addCompetencyToChartList(competency: CompetencyGraphPlot, index: Int) {
        // A null level is plotted as 0, the blank bottom level of the axis.
        radarCurrentScoreList.add(RadarEntry(competency.current.level?.toFloat() ?: 0f, competency.current.name))
        radarTargetScoreList.add(RadarEntry(competency.target.level?.toFloat() ?: 0f, competency.target.name))

        // The x value is the selection index at insertion time. groupBars in setDataBarChart later
        // repositions all bars, so the final spacing does not depend on it.
        barCurrentScoreList.add(BarEntry(index.toFloat(), competency.current.level?.toFloat() ?: 0f, competency.current.name))
        barTargetScoreList.add(BarEntry(index.toFloat(), competency.target.level?.toFloat() ?: 0f, competency.target.name))
    }

    /**
     * turn off or turn on more tag select
     * */
    private fun checkCompetencyTagListIsMoreThan20() {
        // At 20 selections, every tag whose id is not among the selections gets disabled colors.
        // Below 20, the unselected style is restored only if the tags were disabled before.
        if (competencySelectedList.size >= MAX_COMPETENCY_CAN_SELECT) {
            isCanSelectMoreTag = false
            // Selected tags are skipped, so they keep their selected colors.
            tagViewList.forEach { tagView ->
                if (competencySelectedList.isNotEmpty() && competencySelectedList.any { competency ->
                        competency.id == tagView.id
                    }) {
                    //do nothing
                } else {
                    val tagBinding = ViewTagForSelectBinding.bind(tagView)
                    tagBinding.tvTagName.setBackgroundTintListExt(R.color.colorEnabled)
                    tagBinding.tvTagName.setTextColorExt(R.color.contentColorDisable)
                }
            }
        } else if (isCanSelectMoreTag.not()) {
            // The flag ensures the unselected tags are restored only once after leaving the limit,
            // not on every tap.
            isCanSelectMoreTag = true
            tagViewList.forEach { tagView ->
                if (competencySelectedList.isNotEmpty() && competencySelectedList.any { competency ->
                        competency.id == tagView.id
                    }) {
                    //do nothing
                } else {
                    setTagViewColor(tagView, false)
                }
            }
        }
    }

    /**
     * color a tag as selected (secondary fill, white text) or unselected (secondary stroke, secondary text)
     */
    private fun setTagViewColor(tagView: View, isSelect: Boolean) {
        // Binds to an existing tag root; this works both for new tags and for views already in
        // tagViewList.
        ViewTagForSelectBinding.bind(tagView).apply {
            if (isSelect) {
                tvTagName.setBackgroundTintListExt(R.color.secondaryFillColor)
                tvTagName.setTextColorExt(R.color.contentColorWhite)
            } else {
                tvTagName.setBackgroundTintListExt(R.color.secondaryStrokeColor)
                tvTagName.setTextColorExt(R.color.secondaryFillColor)
            }
        }
    }

    /**
     * Called on each proficiency-type list emission. With a selected proficiency, the row shows
     * its name and opens the picker; without one, the row shows "select_all", disabled, with no
     * click handler. Either way a graph request follows.
     */
    private fun handleProficiencyTypeFilterList(proficiencyTypeFilterList: ProficiencyTypeFilterList?) {
        // The proficiency picker is attached to the text view, not the row root, unlike the group
        // and type rows.
        proficiencyTypeFilterList?.selectedProficiency?.name?.let { it ->
            binding.layoutSelectProficiencyType.tvSelectFilter.apply {
                this.setTextColorExt(R.color.contentColorPrimary)
                this.text = it
                // The list shown is read when tapped, so it reflects the view model's latest
                // value.
                setOnClickWithDebounce {
                    startForResult.launch(
                        SelectSearchFilterListActivity.startActivityIntent(
                            requireActivity(), "proficiency_type",
                            viewModel.proficiencyTypeFilterList.value?.proficiencyTypeList ?: arrayListOf()
                        )
                    )
                    // Set before launching so the resume after the picker keeps the filters, even
                    // if the result callback did not run.
                    isFirstResume = true
                }
            }
        } ?: kotlin.run {
            binding.layoutSelectProficiencyType.tvSelectFilter.apply {
                this.text = dict.getDict("select_all")
                this.setTextColorExt(R.color.contentColorDisable)
                this.setOnClickListener(null)
            }
        }

        // The view model's default selection becomes the request's proficiency type; with no
        // selection, the previous value stays.
        proficiencyTypeFilterList?.selectedProficiency?.let { data ->
            competencyGraphPlotListRequest.competencyFilterSelected.proficiencyType = data
        }
        // Every emission triggers a reload, which is how the initial load and changes of
        // competency set reach the graph.
        viewModel.input.callCompetencyGraphPlotListResponseList(competencyGraphPlotListRequest)
    }

    private fun handlerCompetencyGroupFilterList(itemListDetails: ArrayList<ItemListDetail>?) {
        // Inserts a "select_all" item with id 0 into the live list in place, so the group picker
        // lists it first.
        viewModel.competencyGroupFilterList.value?.add(0, ItemListDetail(0, "select_all"))
    }

    private fun handlerCompetencyTypeFilterList(itemListDetails: ArrayList<ItemListDetail>?) {
        // The type list gets a "select_all" item with a null id, unlike the group list's id 0.
        viewModel.competencyTypeFilterList.value?.add(0, ItemListDetail(id = null, name = "select_all"))
    }

    /**
     * Sets each filter row's label, default value and border. Click handlers are wired here for
     * the competency-set, group and type rows; the proficiency-type row gets its handler in
     * handleProficiencyTypeFilterList.
     */
    private fun setFilterInfo(): ItemFilterSelectTextviewBinding {
        binding.layoutSelectCompetencyFrom.apply {
            tvName.text = dict.getDict("competency_set")
            tvSelectFilter.text = dict.getDict("filter_all_competency")
            tvSelectFilter.setColorStrokeGradientDrawableExt(
                3, R.color.primaryBorderColor, R.color.contentColorWhite
            )
            // The competency-set row is shown only when assessment is enabled. It offers two fixed
            // choices: id 1 "reviewing", and id 0 whose label is the "all_xx" pattern filled with
            // the capitalised plural unit.
            if (pref.getAssessCompetencyIsEnable) {
                this.root.visibility = View.VISIBLE
                this.root.setOnClickWithDebounce {
                    // The result arrives in startForResult under the "reviewing" title.
                    startForResult.launch(
                        SelectSearchFilterListActivity.startActivityIntent(
                            requireActivity(), "reviewing",
                            arrayListOf(
                                ItemListDetail(id = 1, name = "reviewing"),
                                ItemListDetail(
                                    id = 0, name = String.format(
                                        dict.getDict("all_xx"),
                                        MessageFormatHelper.messageChoiceNoShowNumber(dict.getDict("competency_unit"), 0).replaceFirstChar {
                                            it.uppercase()
                                        })
                                )
                            )
                        )
                    )
                }
            } else {
                this.root.visibility = View.GONE
            }
        }
        binding.layoutSelectProficiencyType.apply {
            tvName.text = dict.getDict("proficiency_type")
            tvSelectFilter.text = dict.getDict("select_all")
            tvSelectFilter.setColorStrokeGradientDrawableExt(
                3, R.color.primaryBorderColor, R.color.contentColorWhite
            )
        }
        binding.layoutSelectCompetencyGroup.apply {
            tvName.text = dict.getDict("competency_group")
            tvSelectFilter.text = dict.getDict("select_all")
            tvSelectFilter.setColorStrokeGradientDrawableExt(
                3, R.color.primaryBorderColor, R.color.contentColorWhite
            )
            // The checkbox picker also receives the current group item, so it can show what was
            // chosen before.
            root.setOnClickWithDebounce {
                startForResult.launch(
                    SelectSearchFilterCheckBoxListActivity.startActivityIntent(
                        requireActivity(),
                        "competency_group",
                        viewModel.competencyGroupFilterList.value ?: arrayListOf(),
                        competencyGraphPlotListRequest.competencyFilterSelected.competencyGroup
                    )
                )
            }
        }
        binding.layoutSelectCompetencyType.apply {
            tvName.text = dict.getDict("competency_type")
            tvSelectFilter.text = dict.getDict("select_all")
            tvSelectFilter.setColorStrokeGradientDrawableExt(
                3, R.color.primaryBorderColor, R.color.contentColorWhite
            )
            // Single-choice picker for competency type; its result is handled under the
            // "competency_type" title.
            root.setOnClickWithDebounce {
                startForResult.launch(
                    SelectSearchFilterListActivity.startActivityIntent(
                        requireActivity(), "competency_type", viewModel.competencyTypeFilterList.value ?: arrayListOf()
                    )
                )
            }
        }
        // Returned as the result of bindUI.
        return binding.layoutSelectCompetencyType
    }

    /**
     * Legends take the same faded colors as the bar data sets.
     */
    private fun setChartInfo() {
        binding.layoutLegend1.icColorLegend.setImageTintListExt(colorCurrentChart)
        binding.layoutLegend1.tvLegendName.text = dict.getDict("current")
        binding.layoutLegend2.icColorLegend.setImageTintListExt(colorTargetChart)
        binding.layoutLegend2.tvLegendName.text = dict.getDict("target")

        //init logic for chart
        binding.tvAutoCompeteChartType.setOnItemClickListener { _, _, position, _ ->
            changeChart(position)
        }
    }

    /**
     * set logic for chart change when user change select to radar chart or bar chart
     */
    private fun changeChart(position: Int) {
        // No selection hides both charts and asks for at least one competency. Otherwise the chart
        // is chosen by the dropdown text at position; an unmatched text leaves visibility as it
        // was.
        if (competencySelectedList.isEmpty()) {
            binding.radarChart.visibility = View.GONE
            binding.barChart.visibility = View.GONE
            binding.layoutGraphEmpty.visibility = View.VISIBLE
            binding.tvMinimum.text = String.format(
                "(%s %s)", dict.getDict("choose_at_least"),
                MessageFormatHelper.messageChoice(dict.getDict("competency_unit"), 1)
            )
        } else {
            // The dropdown item is compared with translated strings, so adapter items and these
            // keys must translate the same way.
            when (binding.tvAutoCompeteChartType.adapter.getItem(position)) {
                dict.getDict("radar_chart") -> {
                    binding.radarChart.visibility = View.VISIBLE
                    binding.barChart.visibility = View.GONE
                    binding.tvMinimum.text = String.format(
                        "(%s %s)", dict.getDict("choose_at_least"),
                        MessageFormatHelper.messageChoice(dict.getDict("competency_unit"), MIN_COMPETENCY_FOR_RADAR_CHART)
                    )
                }

                // Example: with 2 competencies selected, the adapter holds only "bar_chart", so
                // position 0 shows the bar chart and the note asks for at least 1.
                dict.getDict("bar_chart") -> {
                    binding.radarChart.visibility = View.GONE
                    binding.barChart.visibility = View.VISIBLE
                    binding.tvMinimum.text = String.format(
                        "(%s %s)", dict.getDict("choose_at_least"),
                        MessageFormatHelper.messageChoice(dict.getDict("competency_unit"), MIN_COMPETENCY_FOR_BAR_CHART)
                    )
                }
            }
            // The empty layout is hidden for any non-empty selection, even when no chart type
            // matched.
            binding.layoutGraphEmpty.visibility = View.GONE
        }
    }

    /**
     * Swaps the dropdown options by chart eligibility, then always shows and applies the first
     * option.
     */
    private fun setChartList(isShowRadar: Boolean) {
        if (isShowRadar) {
            binding.tvAutoCompeteChartType.setAdapter(arrayChartRadarAndBarAdapter)
        } else {
            binding.tvAutoCompeteChartType.setAdapter(arrayChartBarAdapter)
        }
        // The false argument sets the text without filtering the dropdown list.
        binding.tvAutoCompeteChartType.setText(binding.tvAutoCompeteChartType.adapter.getItem(0).toString(), false)
        binding.tvAutoCompeteChartType.setFocusable(View.NOT_FOCUSABLE)
        // Each updateChartUi call resets the shown chart to the first option; with 3 or more
        // selections, any tag tap brings the radar chart back.
        changeChart(0)
    }

    /**
     * Styles the radar chart from the current selection and levels, so it must run after the lists
     * are filled and before setDataRadarChart.
     */
    private fun setUIRadarChart(): RadarChart {
        return binding.radarChart.apply {
            setRotationEnabled(false)
            this.description.isEnabled = false
            this.legend.isEnabled = false

            webLineWidth = 1.5f
            webColor = ContextCompat.getColor(this.context, R.color.colorStrokeChevron)

            webLineWidthInner = 1.5f
            webColorInner = ContextCompat.getColor(this.context, R.color.colorStrokeChevron)

            //set X Axis and legend around this diagram
            xAxis.apply {
                textColor = ContextCompat.getColor(context, R.color.colorTextMoreLight)
                granularity = 1f
                // One spoke label per selected competency, in selection order and truncated by
                // subString13Char.
                valueFormatter =
                    IndexAxisValueFormatter(competencySelectedList.map { competencyGraphPlot -> competencyGraphPlot.name.subString13Char() })
            }

            //set Y Axis and proficiency level
            yAxis.apply {
                // The y-axis spans 0 to the highest level, with one label per level entry.
                this.isEnabled = true
                this.textColor = ContextCompat.getColor(context, R.color.colorTextDefaultDayLight) // label proficiency level number text color
                this.granularity = 1f //Item level increase by 1
                this.removeAllLimitLines()
                this.resetAxisMaximum()
                // Example: levels 1 to 4 plus the blank entry give 5 forced labels at 0, 1, 2, 3,
                // 4, named by entries 0 to 4. The names line up when the response lists levels 1,
                // 2, 3 and so on, in order.
                this.setLabelCount(barLeftAxisProficiencyLevelList.size, true)
                this.axisMinimum = 0f
                // A null level counts as 0; the blank entry makes the list non-empty, so maxOf
                // cannot throw.
                this.axisMaximum = (barLeftAxisProficiencyLevelList.maxOf { it.level ?: 0 }).toFloat()
                this.valueFormatter = IndexAxisValueFormatter(barLeftAxisProficiencyLevelList.map { proficiencyDetail ->
                    (proficiencyDetail.name ?: "name").subString13Char()
                })
                this.setDrawLabels(true)
            }
        }
    }

    /**
     * Builds two filled radar layers from the entry lists. Target is added first and drawn beneath
     * current; both use the primary color, and only the fill alpha tells them apart.
     */
    private fun setDataRadarChart() {
        // Target layer: light fill (alpha 45) and no outline.
        val targetSet = RadarDataSet(radarTargetScoreList, "target score").apply {
            color = Color.parseColor(pref.globalColorPrimary)
            fillColor = Color.parseColor(pref.globalColorPrimary)
            setDrawFilled(true) // if false then chart only draw line
            // Alpha is on a 0 to 255 scale, so 45 is about 18% opacity, against 150 (about 59%)
            // for current.
            fillAlpha = 45

            lineWidth = 0f
            isDrawHighlightCircleEnabled = true
            setDrawHighlightIndicators(false)
        }
        // Current layer: denser fill with a 1-unit outline, so it stands out over the target.
        val currentScoreSet = RadarDataSet(radarCurrentScoreList, "current score").apply {
            color = Color.parseColor(pref.globalColorPrimary)
            fillColor = Color.parseColor(pref.globalColorPrimary)
            setDrawFilled(true) // if false then chart only draw line
            fillAlpha = 150

            lineWidth = 1f
            isDrawHighlightCircleEnabled = true
            setDrawHighlightIndicators(false)
        }
        // The order of this list sets the drawing order: target underneath, current on top.
        val lineSets = ArrayList<IRadarDataSet>()
        lineSets.add(targetSet)
        lineSets.add(currentScoreSet)

        val radarData: ChartData<*> =
            RadarData(lineSets)
                .apply {
                    setValueTypeface(FontUtils.setTypeface(requireContext()))
                    // The text size resource is converted from px to dp before being passed to the
                    // chart.
                    setValueTextSize(DisplayHelper(requireContext()).pxToDp(resources.getDimension(R.dimen.text_size_10).toInt()).toFloat())
                    setDrawValues(false)
                    setValueTextColor(R.color.contentColorWhite)
                }

        // The chart is told about the new data set and redrawn at once.
        binding.radarChart.data = radarData as? RadarData?
        binding.radarChart.notifyDataSetChanged()
        binding.radarChart.invalidate()
    }

    /**
     * Styles the bar chart from the current selection and levels; like the radar setup, it runs
     * before the data is applied.
     */
    private fun setUIBarChart(): BarChart {
        return binding.barChart.apply {
            //layout different radar chart
            this.setDrawBarShadow(false)

            this.description.isEnabled = false

            // Pinch zoom scales both axes together, and horizontal scrolling reaches groups
            // outside the visible range.
            this.setPinchZoom(true)
            this.setDrawGridBackground(false)

            // categoryAxis
            val xAxis: XAxis = this.xAxis
            xAxis.setTextColor(ContextCompat.getColor(this.context, R.color.colorTextMoreLight))
            // Centered labels together with groupBars put each competency name under the middle of
            // its current-target pair.
            xAxis.setCenterAxisLabels(true)
            xAxis.position = XAxis.XAxisPosition.BOTTOM
            xAxis.setDrawGridLines(false)
            xAxis.granularity = 1f // the unit number of closest 2 items is 1
            xAxis.textColor = ContextCompat.getColor(this.context, R.color.colorTextMoreLight)
            xAxis.axisLineColor = ContextCompat.getColor(this.context, R.color.colorStrokeChevron)
            xAxis.gridColor = ContextCompat.getColor(this.context, R.color.colorStrokeChevron)
            xAxis.removeAllLimitLines()
            xAxis.resetAxisMinimum()
            xAxis.resetAxisMaximum()
            // The x range 0 to the selection size gives each competency group exactly one unit
            // (see the group widths in setDataBarChart).
            xAxis.axisMinimum = 0f
            // Example: 6 selected competencies give an x range of 0 to 6.
            xAxis.axisMaximum = competencySelectedList.size.toFloat()
            xAxis.valueFormatter = IndexAxisValueFormatter(competencySelectedList.map { competency -> competency.name.subString13Char() })

            val leftYAxis = this.axisLeft
            leftYAxis.apply {
                this.textColor = ContextCompat.getColor(context, R.color.colorTextDefaultDayLight) //label text color
                this.granularity = 1f
                this.setGridLineWidth(1.5f)  //item line vertical
                this.setDrawAxisLine(false)
                this.axisLineColor = ContextCompat.getColor(context, R.color.colorStrokeChevron)
                this.gridColor = ContextCompat.getColor(context, R.color.colorStrokeChevron)
                this.removeAllLimitLines()
                this.resetAxisMaximum()
                this.axisMinimum = 0f
                // Same level scale as the radar y-axis: 0 to the highest level, with one label per
                // level entry.
                this.axisMaximum = barLeftAxisProficiencyLevelList.maxOf { it.level ?: 0 }.toFloat()
                this.setLabelCount(barLeftAxisProficiencyLevelList.size, true)
                // No padding above the top level, so the highest bar can reach the top grid line.
                this.spaceTop = 0f
                this.valueFormatter = IndexAxisValueFormatter(barLeftAxisProficiencyLevelList.map { proficiencyDetail ->
                    (proficiencyDetail.name ?: "name").subString13Char() //label text for each item
                })
            }

            this.axisRight.isEnabled = false
            this.legend.isEnabled = false

            this.isDoubleTapToZoomEnabled = false
            // About 3.5 groups are visible at a time, with the rest reached by scrolling. The call
            // is skipped when nothing is selected.
            if (competencySelectedList.size != 0) {
                setVisibleXRange(1f, 3.5f)
            }

            // Replaces the default renderer with RoundedBarChart for this chart.
            val mchartRender = RoundedBarChart(
                binding.barChart, this.animator, this.viewPortHandler
            )
            mchartRender.setmRadius(900f)
            this.renderer = mchartRender
        }
    }

    /**
     * Reuses the existing data sets when present: index 0 holds current and index 1 holds target,
     * and both are pointed at the live entry lists. Otherwise it creates them once.
     */
    private fun setDataBarChart() {
        // dataSetCount > 0 is treated as both sets being present, since the sets are only ever
        // created as a pair.
        if (binding.barChart.data != null && binding.barChart.data.dataSetCount > 0) {
            (binding.barChart.data.getDataSetByIndex(0) as BarDataSet).values = barCurrentScoreList
            (binding.barChart.data.getDataSetByIndex(1) as BarDataSet).values = barTargetScoreList
            binding.barChart.data.notifyDataChanged()
            binding.barChart.notifyDataSetChanged()
        } else {
            // create 2 DataSets
            val set1 = BarDataSet(barCurrentScoreList, "current").apply {
                // Bar colors match legends 1 and 2, built from the same lazy color strings.
                color = Color.parseColor(colorCurrentChart)
            }
            val set2 = BarDataSet(barTargetScoreList, "target").apply {
                color = Color.parseColor(colorTargetChart)
            }

            // disable highlight on bar tap
            set1.isHighlightEnabled = false
            set2.isHighlightEnabled = false

            // hide number above bar chart
            set1.setDrawValues(false)
            set2.setDrawValues(false)

            // Order matters: index 0 (current) and index 1 (target) are what the reuse branch
            // above expects.
            val dataSet = arrayListOf<IBarDataSet>(set1, set2)
            val data = BarData(dataSet).apply {
                // Bar width is set once, when the data is created.
                this.barWidth = 0.25f
                this.setValueTypeface(FontUtils.setTypeface(requireContext()))
                this.setValueTextSize(DisplayHelper(requireContext()).pxToDp(resources.getDimension(R.dimen.text_size_10).toInt()).toFloat())
            }
            binding.barChart.data = data
        }

        binding.barChart.setScaleEnabled(true)

        // Group width is 2 × (0.25 + 0.02) + 0.46 = 1.0, so each group fills exactly one x unit,
        // matching the axis range of 0 to the selection size.
        val groupSpace = 0.46f
        val barSpace = 0.02f

        // groupBars rewrites every entry's x position starting at 0, so bars are placed by list
        // order whatever x they were created with.
        binding.barChart.groupBars(0f, groupSpace, barSpace)
        binding.barChart.invalidate()
    }

    /**
     * refresh chart type options and both charts from the selected competencies
     */
    private fun updateChartUi() {
        // With 3 or more selections the dropdown offers radar and bar; below that it offers bar
        // only.
        if (competencySelectedList.size >= MIN_COMPETENCY_FOR_RADAR_CHART) {
            setChartList(true)
        } else {
            setChartList(false)
        }
        // Both charts are rebuilt on every call, even the hidden one, so switching type in the
        // dropdown shows data that is already current.
        setUIRadarChart()
        setDataRadarChart()
        setUIBarChart()
        setDataBarChart()
    }

    /**
     * subString 13 character text in label
     */
    private fun String.subString13Char(): String {
        // Labels up to 13 characters stay unchanged; longer ones keep 12 characters plus "...".
        // For example, a 20-character name becomes 15 characters.
        return if (this.length <= 13) this
        else this.substring(0, 12) + "..."
    }
}
