/*
 * Shows a paged list of competencies for the Profile passed in the arguments or, when none is
 * given, for the user in pref.userId. Search text, the filter screen and the edit/add screens all
 * end in viewModel.input.callUserCompetencyList for page 1 with the current search key and filter.
 * The view model's competencyUserList and totalContent are observed into handleCompetencyUser and
 * handleTotal. The adapter's refresh load state then picks between the list and the empty view.
 * searchKey, searchFlag, filterCompetencySelected and isFirstResume are shared by the search, the
 * activity result handler and onResume, and they decide what each reload sends.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.allcompetency

import analytics.AnalyticEvent
import android.app.Activity.RESULT_OK
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingData
import app.config.ConfigStore
import com.talsazo.core.base.BaseBindingFragment
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.core.dialog.ConfirmDialog
import com.talsazo.core.model.response.Profile
import com.talsazo.core.utils.extension.hideKeyboard
import com.talsazo.core.utils.extension.setColorStrokeGradientDrawableExt
import com.talsazo.core.utils.extension.setImageTintListExt
import com.talsazo.core.utils.extension.setOnClickWithDebounce
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.core.utils.extension.textChanges
import com.talsazo.hrd.R
import com.talsazo.hrd.custom.dialog.custom.DialogBottomList
import com.talsazo.hrd.databinding.FragmentAllCompetenciesBinding
import com.talsazo.hrd.extension.gone
import com.talsazo.hrd.extension.observe
import com.talsazo.hrd.extension.visible
import com.talsazo.hrd.helper.MessageFormatHelper
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.CompetencyFilterSelected
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.CompetencyUserRequest
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.UpdateReviewingRequest
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.UserCompetencyDetail
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.allcompetency.adapter.AllCompetenciesAdapter
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.allcompetency.viewmodel.AllCompetenciesViewModel
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.CompetencyDetailActivity
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.selectbox.SelectBoxActivity
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.suggested.SuggestionActivity
import com.talsazo.hrd.util.ColorsUtils
import com.talsazo.hrd.util.FilterType
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import dictionary.Dictionary
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class AllCompetenciesFragment : BaseBindingFragment<FragmentAllCompetenciesBinding>() {
    /**
     * Both are Koin injections, resolved on first use.
     */
    private val pref: ConfigStore by inject<ConfigStore>()
    private val dict: Dictionary by inject<Dictionary>()

    private val viewModel: AllCompetenciesViewModel by viewModel()


    /**
     * Null means the screen works on the signed-in user, so every request falls back to
     * pref.userId; it is read from the arguments in initView.
     */
    private var profile: Profile? = null
    /**
     * The last trimmed term actually searched. It lets search() skip a repeat of the same text,
     * and a blank value is sent as null when a filter is applied.
     */
    private var searchKey: String = ""
    /**
     * True while a non-empty search is active; together with isSelectingFilter it chooses the "no
     * results" empty view over the "no content" one.
     */
    private var searchFlag: Boolean = false
    /**
     * The last filter returned by SelectBoxActivity. Its group id list and type id go into every
     * list request.
     */
    private var filterCompetencySelected: CompetencyFilterSelected? = null
    /**
     * Set after any activity result so that the onResume which follows the return skips
     * onDataFragmentUpdate and keeps the list just requested.
     */
    private var isFirstResume = false

    /**
     * The edit entry's label is formatted dictionary text, and the click handler below matches on
     * the same formatted string, so both must stay identical.
     */
    private val menuItemList = arrayListOf(
        DialogBottomList.Item("history", R.drawable.ic_history),
        DialogBottomList.Item(String.format(dict.getDict("edit_xx"), dict.getDict("target")), R.drawable.ic_edit),
    )

    /**
     * Variant with an extra "add_to_reviewing" entry; it is used only when competency assessment
     * is enabled and the item is not already under review.
     */
    private val menuItemWithReviewingList = arrayListOf(
        DialogBottomList.Item("history", R.drawable.ic_history),
        DialogBottomList.Item("add_to_reviewing", R.drawable.ic_competency),
        DialogBottomList.Item(String.format(dict.getDict("edit_xx"), dict.getDict("target")), R.drawable.ic_edit),
    )

    /**
     * Created on first access, which happens in bindUI, so profile must already be read by then;
     * profile != null is captured once here. The three lambdas handle the item menu, opening the
     * history list, and opening suggestions.
     */
    internal val adapterAllCompetency: AllCompetenciesAdapter by lazy {
        AllCompetenciesAdapter(pref,dict,profile != null, { competencyDetail: UserCompetencyDetail, onItemSelectedCallBack:(selectedItem:String) -> Unit ->
            val menuItemList = if (pref.getAssessCompetencyIsEnable && !competencyDetail.isReview) menuItemWithReviewingList else menuItemList
            DialogBottomList(
               menuItemList
            ) { selectedItem ->
                when(selectedItem){
                    "history" -> {
                        CompetencyDetailActivity.startHistoryActivity(
                            requireActivity(),
                            competencyDetail,
                            profile,
                            "EXTRA_PAGE_TYPE_HISTORY_LIST"
                        )
                    }
                    // Matches the formatted label, not a key, so a change in the dictionary text
                    // still matches as long as both sides format it the same way.
                    String.format(dict.getDict("edit_xx"), dict.getDict("target")) -> {
                        // Launched through startForResult, so the returned filter extra goes
                        // through the same reload path as the filter screen.
                        startForResult.launch(
                            SelectBoxActivity.startActivityIntent(
                                requireActivity(), title = "edit_target", confirmText = "confirm", isShowReset = false, userId = profile?.id ?:pref.userId, filterTypeList = arrayListOf(
                                    FilterType.EDIT_TARGET), competencyEdit = competencyDetail)
                        )
                    }
                    "add_to_reviewing" -> {
                        // On confirm it sends an UpdateReviewingRequest(true) for this item, then
                        // reports the chosen entry back to the adapter through
                        // onItemSelectedCallBack.
                        ConfirmDialog(
                            titleText = dict.getDict("add_to_reviewing"),
                            detail = dict.getDict("confirm_add_to_reviewing"),
                            cancelText = dict.getDict("cancel"),
                            confirmText = dict.getDict("confirm"),
                            rightIconVisibility = View.GONE,
                            iconTint = pref.globalColorPrimary,
                            onConfirmClick = {
                                viewModel.input.updateCompetencyReview(profile?.id ?:pref.userId,competencyDetail.id,UpdateReviewingRequest(true))
                                onItemSelectedCallBack.invoke(selectedItem)

                            }
                        ).show(requireFragmentManager(),"confirmRemoveReviewDialog")
                    }
                }
            }.show(parentFragmentManager, DialogBottomList::class.java.name)
        }, { competencyDetail ->
                CompetencyDetailActivity.startHistoryActivity(
                    requireActivity(),
                    competencyDetail,
                    profile,
                    "EXTRA_PAGE_TYPE_HISTORY_LIST",
                )
        }, {
            // A missing competency name is passed on as an empty string.
            SuggestionActivity.startActivity(requireActivity(),it.id,it.competency.name ?: "")
        })
    }

    /**
     * Kept as one lambda instance so removeOnPagesUpdatedListener can match it by reference. It
     * removes itself first, then scrolls to the top and swaps the empty view for the list.
     */
    private val onItemRefreshAction: () -> Unit = {
        removeOnItemRefreshAction()
        binding.rvItemCompetency.scrollToPosition(0)
        binding.rvItemCompetency.visible()
        binding.layoutNoContent.gone()
        binding.loadingView.showContent()
    }

    /**
     * One launcher serves every SelectBoxActivity launch: filter, edit target and new target. It
     * is registered as a field because result launchers have to be registered before the fragment
     * is started.
     */
    private val startForResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        when (result.resultCode) {
            RESULT_OK -> {
                // A missing extra gives null. filterCompetencySelected is then cleared and no
                // reload is made.
                val data = result.data?.getParcelableExtra<Parcelable>("filterCompetencySelected") as CompetencyFilterSelected?
                filterCompetencySelected = data
                data?.let {
                    binding.loadingView.showLoading()
                    viewModel.input.callUserCompetencyList(
                        CompetencyUserRequest(
                            userId = profile?.id ?:pref.userId,
                            page = 1,
                            searchKey = searchKey.takeIf { !it.isBlank() },
                            competencyGroupIdList = it.competencyGroupIdList,
                            competencyTypeId = it.competencyType?.id
                        )
                    )
                }
            }
            // Result code sent back by the select box to reset the search
            999 -> {
                // Clears the search state and reloads with the current filter only.
                searchKey = ""
                searchFlag = false
                binding.loadingView.showLoading()
                viewModel.input.callUserCompetencyList(
                    CompetencyUserRequest(
                        userId = profile?.id ?:pref.userId, page = 1, competencyGroupIdList = filterCompetencySelected?.competencyGroupIdList, competencyTypeId = filterCompetencySelected?.competencyType?.id
                    )
                )
            }
        }
        // Set for every result code, including a cancelled one.
        isFirstResume = true
    }

    companion object {
        private const val EXTRA_USER_PROFILE = "EXTRA_USER_PROFILE"

        /**
         * The profile is stored as a Parcelable argument; passing null gives the signed-in user
         * mode.
         */
        fun newInstance(profile: Profile? = null): AllCompetenciesFragment {
            val fragment = AllCompetenciesFragment()
            val bundle = Bundle()
            bundle.putParcelable(EXTRA_USER_PROFILE, profile)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) : FragmentAllCompetenciesBinding = FragmentAllCompetenciesBinding.inflate(inflater,container,false)

    private fun bindUI() = binding.apply{
        // Starts at a count of zero until handleTotal receives the real total.
        tvTotalCompetency.text = String.format("%s %s",dict.getDict("total"),MessageFormatHelper.messageChoice(dict.getDict("competency_unit"),0))

        etSearch.hint = dict.getDict("search")
        tvFilter.text = dict.getDict("filter")

        // The current filter is handed to the select box, and isShowReset allows the 999 reset
        // result handled above.
        tvFilter.setOnClickWithDebounce {
            startForResult.launch(
                SelectBoxActivity.startActivityIntent(
                    requireActivity(), title = "filter", confirmText = "apply", isShowReset = true, userId = profile?.id ?:pref.userId, filterTypeList = arrayListOf(
                        FilterType.COMPETENCY_GROUP, FilterType.COMPETENCY_TYPE), filterCompetencySelected = filterCompetencySelected)
            )
        }

        // This assignment is the first access of the lazy adapter, which creates it.
        rvItemCompetency.adapter = adapterAllCompetency.apply {
            // Collected in the view lifecycle scope, so it stops when the view is destroyed.
            viewLifecycleOwner.lifecycleScope.launch {
                // Reacts only when the refresh state changes to NotLoading, when its pages are
                // applied. With items, the list is shown; with none, the empty view.
                this@apply.loadStateFlow
                    .map { loadState -> loadState.refresh }
                    .distinctUntilChanged()
                    .filter { loadState -> loadState is LoadState.NotLoading }
                    .collectLatest {
                        if (this@apply.itemCount > 0) {
                            onItemRefreshAction()
                        } else {
                            setViewNoCompetency()
                            binding.loadingView.showContent()
                        }
                    }
            }
        }

        // The add button appears only when viewing another user's profile and the version 4
        // setting is off.
        if (profile != null && !pref.isGrowEquivalentVersion4Enable) {
            layoutAddNewCompetency.visibility = View.VISIBLE
            // Draws a stroke of width 3 in the primary colour over a background derived from that
            // colour by ColorsUtils.getFadeColor with 10.
            layoutAddNewCompetency.setColorStrokeGradientDrawableExt(
                strokeWidth = 3,
                color = pref.globalColorPrimary,
                bgColorString = ColorsUtils.getFadeColor(pref.globalColorPrimary, 10),
            )

            layoutAddNewCompetency.setOnClickWithDebounce {
                // The selection comes back through startForResult like the other select box
                // screens.
                startForResult.launch(
                    SelectBoxActivity.startActivityIntent(
                        requireActivity(), title = "select_new_target", confirmText = "confirm", isShowReset = false, userId = profile?.id ?:pref.userId, filterTypeList = arrayListOf(
                            FilterType.COMPETENCY))
                )
            }

            icAddNewCompetency.setImageTintListExt(pref.globalColorPrimary)
            tvAddNewCompetency.text = String.format(dict.getDict("new_xx"),dict.getDict("competency"))
            tvAddNewCompetency.setTextColorExt(pref.globalColorPrimary)
        }else {
            layoutAddNewCompetency.visibility = View.GONE
        }
    }

    /**
     * submitData suspends, so it runs in a coroutine on the fragment's lifecycleScope; a null
     * value is ignored, and new data replaces the previous generation.
     */
    internal fun handleCompetencyUser(pagingData: PagingData<UserCompetencyDetail>?){
        lifecycleScope.launch {
            pagingData?.let {
                adapterAllCompetency.submitData(it)
            }
        }
    }

    /**
     * The total is passed to messageChoice as is, including null.
     */
    internal fun handleTotal(total:Int?){
        binding.tvTotalCompetency.text = String.format("%s %s",dict.getDict("total"),MessageFormatHelper.messageChoice(dict.getDict("competency_unit"),total))
    }

    /**
     * True when any one of the four filter fields is non-null.
     */
    private fun isSelectingFilter(): Boolean {
        return filterCompetencySelected?.proficiencyType != null
                || filterCompetencySelected?.competencyGroup != null
                || filterCompetencySelected?.competencyGroupIdList != null
                || filterCompetencySelected?.competencyType != null
    }

    /**
     * Only shows loading and resets state; no request is made here. The reload relies on the
     * emptied text reaching search() through the debounced textChanges flow.
     */
    private fun onDataFragmentUpdate() = binding.apply {
        binding.loadingView.showLoading()
        etSearch.setText(null)
        etSearch.clearFocus()
        // The filter becomes a fresh object rather than null, so later requests read its fields
        // directly.
        filterCompetencySelected = CompetencyFilterSelected()
    }

    private fun removeOnItemRefreshAction() {
        adapterAllCompetency.removeOnPagesUpdatedListener(onItemRefreshAction)
    }

    /**
     * Resets the total to zero and hides the list. With a search or filter active it shows the "no
     * results" icon, plus a keyword line such as "for “abc”" when the search box has text.
     */
    internal fun setViewNoCompetency(){
        binding.tvTotalCompetency.text = String.format("%s %s",dict.getDict("total"),MessageFormatHelper.messageChoice(dict.getDict("competency_unit"),0))
        binding.layoutNoContent.visibility = View.VISIBLE
        binding.rvItemCompetency.visibility = View.GONE
        if (searchFlag || isSelectingFilter()){
            binding.tvNoContent.text = dict.getDict("no_results_suggest")
            binding.icIconNoResult.setImageResource(R.drawable.ic_frame_none_result)
            binding.tvKeyword.visibility = View.VISIBLE
            binding.tvKeyword.text = "${if (binding.layoutEtSearch.editText?.text.toString().count() > 0) "${dict.getDict("_for")} “"+ binding.layoutEtSearch.editText?.text +"”" else "" }"
        }else {
            // Title and message are joined with a newline and every space-separated word is
            // capitalised. Splitting is on spaces only, so "a b\nc d" becomes "A B\nc D".
            binding.tvNoContent.text = if (profile != null) {
                val title =  dict.getDict("no_competencies")
                val message =  String.format(dict.getDict("please_create_xx"),MessageFormatHelper.messageChoiceNoShowNumber(dict.getDict("competency_unit"),0))
                val text = "$title\n$message"
                // Capitalize the first letter of each word
                text.split(" ").joinToString(" ") { it.replaceFirstChar(Char::uppercaseChar) }
            }else {
                dict.getDict("no_competencies")
            }
            binding.icIconNoResult.setImageResource(R.drawable.ic_frame_none_content)
            binding.tvKeyword.visibility = View.GONE
        }
    }

    /**
     * Wires the search box into the same list request as the filter and the result handler.
     */
    private fun setupSearch() = binding.apply {
        // With non-empty text that differs from searchKey, it records the term and reloads page 1
        // with the current filter; the same text again does nothing. Empty text always clears the
        // search and reloads, even if it was already empty.
        fun search(editable: String) {
            if (editable.isNotEmpty()) {
                if (searchKey != editable) {
                    searchFlag = true
                    searchKey = editable
                    binding.loadingView.showLoading()
                    viewModel.input.callUserCompetencyList(
                        CompetencyUserRequest(
                            userId = profile?.id ?: pref.userId,
                            page = 1,
                            searchKey = searchKey,
                            competencyGroupIdList = filterCompetencySelected?.competencyGroupIdList,
                            competencyTypeId = filterCompetencySelected?.competencyType?.id
                        )
                    )
                }
            } else {
                searchKey = ""
                searchFlag = false
                binding.loadingView.showLoading()
                viewModel.input.callUserCompetencyList(
                    CompetencyUserRequest(
                        userId = profile?.id ?:pref.userId,
                        page = 1,
                        competencyGroupIdList = filterCompetencySelected?.competencyGroupIdList,
                        competencyTypeId = filterCompetencySelected?.competencyType?.id
                    )
                )
            }
        }

        // The clear icon empties the text, which then reaches search() as an empty string after
        // the debounce.
        layoutEtSearch.endIconMode = TextInputLayout.END_ICON_CLEAR_TEXT
        layoutEtSearch.setEndIconDrawable(R.drawable.ic_close_search)

        // Debounce 1 second
        etSearch.textChanges()
            .debounce(1000L)
            .onEach {
                // Trimming makes " abc " and "abc" the same key, so extra spaces alone do not
                // trigger a new request.
                search(it.toString().trim())
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        layoutEtSearch.editText?.setOnEditorActionListener { textView, actionId, keyEvent ->
            when (actionId) {
                // Searches at once, without waiting for the debounce. When the debounced emission
                // for the same text arrives later, searchKey already matches and it is skipped.
                EditorInfo.IME_ACTION_SEARCH -> {
                    hideKeyboard()
                    search(textView.text.toString().trim())
                    true
                }
                else -> {
                    // Any other editor action is left to the default handling.
                    false
                }
            }
        }
    }

    /**
     * The fragment's one view model is handed to the base class.
     */
    override fun getViewModels(): List<BaseViewModel2> = listOf(viewModel)

    override fun initView() {
        super.initView()
        analyticsHelper.logEvent(AnalyticEvent.ScreenViewEvent("my_grow_allcompetency"))
        // Must come before bindUI, because bindUI first touches the lazy adapter, which captures
        // whether profile is set.
        profile = arguments?.getParcelable(EXTRA_USER_PROFILE)
        bindUI()
        setupSearch()
    }

    override fun observer() {
        super.observer()
        with(viewModel) {
            // Paged data goes to the adapter and the total to the header text.
            observe(competencyUserList, ::handleCompetencyUser)
            observe(totalContent, ::handleTotal)
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag starts false, so the first resume also runs onDataFragmentUpdate. After an
        // activity result, the next resume only clears the flag.
        if(isFirstResume){
            isFirstResume = false
            return
        }

        onDataFragmentUpdate()
    }
}
