/*
 * Shows the user's external trainings as a paged list, narrowed by a status tab (to do, doing,
 * done), a search box and options picked on a separate filter screen. Each of these inputs ends in
 * getMyExternalTrainingList, which sends contentTypeId, group, filterData and the search text to
 * the view model. The view model's itemList emits paging data that goes to the adapter, and the
 * adapter's refresh state switches the progress and empty views. The group and filterData fields
 * hold the query state between requests, and progressGroup counts fill the tab labels.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.content.externaltraining

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.base.BaseBindingFragment
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.core.model.additional.BaseProgressGroup
import com.talsazo.core.model.filter.Filter
import com.talsazo.core.utils.extension.observe
import com.talsazo.core.utils.extension.setImageTintListExt
import com.talsazo.core.utils.extension.setImageTintListResExt
import com.talsazo.core.utils.extension.setOnClickWithDebounce
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.core.utils.extension.textChanges
import com.talsazo.hrd.R
import com.talsazo.hrd.databinding.FragmentExternalTrainingBinding
import com.talsazo.hrd.databinding.LayoutStatusTodoDoingDoneBinding
import com.talsazo.hrd.extension.color
import com.talsazo.hrd.extension.setColorStrokeGradientDrawableExt
import com.talsazo.hrd.extension.setProgressColor
import com.talsazo.hrd.ui.main.content.main.externaltraining.detail.ExternalTrainingDetailActivity
import com.talsazo.hrd.ui.main.filter.NewFilterActivity
import com.talsazo.hrd.ui.main.filter.viewmodel.NewFilterViewModel
import com.talsazo.hrd.ui.main.menu.mylibrary.content.externaltraining.viewmodel.MyLibraryExternalTrainingViewModel
import app.content.ColorShade
import com.talsazo.hrd.util.ColorsUtils
import com.talsazo.hrd.util.FilterDataUtils
import app.config.ConfigStore
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import dictionary.Dictionary
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * contentTypeId arrives through the constructor and is sent unchanged with every list request.
 */
class MyLibraryExternalTrainingFragment(private val contentTypeId: Int) : BaseBindingFragment<FragmentExternalTrainingBinding>() {

    /**
     * Created lazily, on first use in initView; tapping a row opens the detail screen with that
     * row's id.
     */
    private val adapter by lazy { MyLibraryExternalTrainingAdapter(pref, dict) { data ->
        ExternalTrainingDetailActivity.startActivity(requireActivity(), data.id)
    } }
    private val dict by inject<Dictionary>()
    private val pref by inject<ConfigStore>()

    private val myLibraryExternalTrainingViewModel by viewModel<MyLibraryExternalTrainingViewModel>()
    private val filterViewModel by viewModel<NewFilterViewModel>()

    /**
     * Holds the current filter selection: it is passed to the filter screen as the preset and to
     * every list request. It starts empty and is replaced as a whole when the filter screen
     * returns a result.
     */
    var filterData = HashMap<String, Any?>()

    /**
     * Starts at "to_do", which matches the tab that setBtnStatusProgress styles as selected and
     * the dark to-do icon set in initView.
     */
    private var group: String = STATUS_GROUP_LIST[0]

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentExternalTrainingBinding {
        return FragmentExternalTrainingBinding.inflate(inflater, container, false)
    }

    override fun getViewModels(): List<BaseViewModel2> = listOf(myLibraryExternalTrainingViewModel, filterViewModel)

    override fun initView() {
        binding.recyclerView.adapter = adapter
        // With no item animator, paged updates replace rows without animation.
        binding.recyclerView.itemAnimator = null

        binding.tvEmpty1.text = dict.getDict("unable_find_result")
        binding.progressBar.setProgressColor(
            requireActivity().color(pref.globalColorPrimary)
        )

        binding.etSearch.hint = dict.getDict("search")
        // A request fires only after typing pauses for 500 ms, so typing "abc" quickly sends one
        // request rather than three; collection runs in the fragment's lifecycleScope.
        binding.etSearch.textChanges()
            .debounce(500)
            .onEach {
                getMyExternalTrainingList()
            }
            .launchIn(lifecycleScope)

        binding.tvFilter.text = dict.getDict("filter")
        binding.tvFilter.setOnClickWithDebounce {
            // The list starts with the status options for the current group and progress filter,
            // then the provider and instructor options are appended in that order.
            val listFilter : ArrayList<Filter> = FilterDataUtils.setFilterStatus(
                currentGroup = group,
                filter = myLibraryExternalTrainingViewModel.progressFilter.value,
                dictionary = dict
            )
            listFilter.add(Filter(
                name = dict.getDict("content_provider"),
                param = "provider",
                option_list = filterViewModel.contentProviderFilter.value,
            ))
            listFilter.add(Filter(
                name = dict.getDict("instructor"),
                param = "instructor",
                option_list = filterViewModel.instructorFilter.value,
            ))
            // The screen is launched with code 11, and its result is handled by submitFormResult.
            submitFormResult.launch(
                NewFilterActivity.startActivityIntent(11,
                    requireActivity(),
                    listFilter,
                    filterData,
                    mFilterCategoryList = filterViewModel.categoryFilter.value
                )
            )
        }

        binding.layoutTodo.imgStatus.setImageResource(R.drawable.ic_learning_status_to_do_dark)
        binding.layoutDoing.imgStatus.setImageResource(R.drawable.ic_learning_status_doing_grey)
        binding.layoutDone.imgStatus.setImageResource(R.drawable.ic_learning_status_done_grey)
    }

    override fun observer() {
        super.observer()
        lifecycleScope.launch {
            // Only the refresh state is watched, and distinctUntilChanged skips repeats. The
            // spinner shows while loading, and the empty view shows only when a refresh has
            // finished with zero items. An error state hides both.
            adapter.loadStateFlow
                .map { it.refresh }
                .distinctUntilChanged()
                .collectLatest { loadStates ->
                    binding.clProgressBar.isVisible = loadStates is LoadState.Loading
                    binding.clEmpty.isVisible = loadStates is LoadState.NotLoading && adapter.itemCount < 1
                }
        }

        // submitData suspends, so it runs in a coroutine. The progress dialog shown after a filter
        // result is dismissed here, once new data arrives.
        myLibraryExternalTrainingViewModel.itemList.observe(viewLifecycleOwner) { data ->
            lifecycleScope.launch {
                dialogProgress.dismissDialog()
                adapter.submitData(data)
                // The not-found text is formatted with the search box's current text, so it names
                // the query that produced this data.
                binding.tvEmpty2.text = String.format(
                    dict.getDict("directory_search_not_found_desc"),
                    binding.etSearch.text?.toString()
                )
            }
        }

        // The to-do, doing and done counts from the view model feed the tab labels through
        // handleProgressGroup.
        observe(myLibraryExternalTrainingViewModel.progressGroup, ::handleProgressGroup)

        setBtnStatusProgress()

        lifecycleScope.launch {
            // Each of the three observers checks the other two sources, so the filter button
            // becomes visible only once category, instructor and provider options all have values.
            filterViewModel.categoryFilter.observe(viewLifecycleOwner) {
                binding.tvFilter.isVisible = filterViewModel.contentProviderFilter.value != null && filterViewModel.instructorFilter.value != null
            }
            filterViewModel.instructorFilter.observe(viewLifecycleOwner) {
                binding.tvFilter.isVisible = filterViewModel.categoryFilter.value != null && filterViewModel.contentProviderFilter.value != null
            }
            filterViewModel.contentProviderFilter.observe(viewLifecycleOwner)  {
                binding.tvFilter.isVisible = filterViewModel.categoryFilter.value != null && filterViewModel.instructorFilter.value != null
            }

            // The loads are started after the observers are attached, and each result updates the
            // button's visibility.
            filterViewModel.callCategoryFilter()
            filterViewModel.callInstructorFilter()
            filterViewModel.callContentProviderFilter()
        }

        // When rows are inserted at position 0, for example when a new search refreshes the list,
        // the view scrolls back to the top.
        adapter.registerAdapterDataObserver(object: RecyclerView.AdapterDataObserver(){
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                if (positionStart == 0) {
                    binding.recyclerView.scrollToPosition(0)
                }
            }
        })
    }

    /**
     * The three tab handlers follow one pattern. Tapping the tab that is already selected does
     * nothing. Otherwise the handler sets group, greys all tabs, marks the tapped tab with a
     * shade-500 stroke, icon and text on a shade-100 background, and reloads the list.
     */
    private fun setBtnStatusProgress() {
        binding.layoutTodo.root.setOnClickWithDebounce {
            if (group != STATUS_GROUP_LIST[0]) {
                group = STATUS_GROUP_LIST[0]
                clearSelection(binding.layoutTodoDoingDone)
                binding.layoutTodo.layoutBackground.setColorStrokeGradientDrawableExt(
                    width = 1,
                    color = ColorsUtils.getColorConfigHexString(pref.globalColorPrimary, ColorShade.SHADE_500),
                    colorBGString = ColorsUtils.getColorConfigHexString(pref.globalColorPrimary, ColorShade.SHADE_100)
                )
                binding.layoutTodo.imgStatus.setImageTintListExt(ColorsUtils.getColorConfigHexString(pref.globalColorPrimary, ColorShade.SHADE_500))
                binding.layoutTodo.tvStatus.setTextColorExt(ColorsUtils.getColorConfigHexString(pref.globalColorPrimary, ColorShade.SHADE_500))

                // The reload uses the new group together with the current filterData and search
                // text.
                getMyExternalTrainingList()
            }
        }

        binding.layoutDoing.root.setOnClickWithDebounce {
            if (group != STATUS_GROUP_LIST[1]) {
                group = STATUS_GROUP_LIST[1]
                clearSelection(binding.layoutTodoDoingDone)
                binding.layoutDoing.layoutBackground.setColorStrokeGradientDrawableExt(
                    width = 1,
                    color = ColorsUtils.getColorConfigHexString(pref.globalColorPrimary, ColorShade.SHADE_500),
                    colorBGString = ColorsUtils.getColorConfigHexString(pref.globalColorPrimary, ColorShade.SHADE_100)
                )
                binding.layoutDoing.imgStatus.setImageTintListExt(ColorsUtils.getColorConfigHexString(pref.globalColorPrimary, ColorShade.SHADE_500))
                binding.layoutDoing.tvStatus.setTextColorExt(ColorsUtils.getColorConfigHexString(pref.globalColorPrimary, ColorShade.SHADE_500))

                getMyExternalTrainingList()
            }
        }

        binding.layoutDone.root.setOnClickWithDebounce {
            if (group != STATUS_GROUP_LIST[2]) {
                group = STATUS_GROUP_LIST[2]
                clearSelection(binding.layoutTodoDoingDone)
                binding.layoutDone.layoutBackground.setColorStrokeGradientDrawableExt(
                    width = 1,
                    color = ColorsUtils.getColorConfigHexString(pref.globalColorPrimary, ColorShade.SHADE_500),
                    colorBGString = ColorsUtils.getColorConfigHexString(pref.globalColorPrimary, ColorShade.SHADE_100)
                )
                binding.layoutDone.imgStatus.setImageTintListExt(ColorsUtils.getColorConfigHexString(pref.globalColorPrimary, ColorShade.SHADE_500))
                binding.layoutDone.tvStatus.setTextColorExt(ColorsUtils.getColorConfigHexString(pref.globalColorPrimary, ColorShade.SHADE_500))

                getMyExternalTrainingList()
            }
        }

        // On setup the to-do tab gets the selected style directly, with no reload, to match the
        // initial value of group.
        clearSelection(binding.layoutTodoDoingDone)
        binding.layoutTodo.layoutBackground.setColorStrokeGradientDrawableExt(
            width = 1,
            color = ColorsUtils.getColorConfigHexString(pref.globalColorPrimary, ColorShade.SHADE_500),
            colorBGString = ColorsUtils.getColorConfigHexString(pref.globalColorPrimary, ColorShade.SHADE_100)
        )
        binding.layoutTodo.imgStatus.setImageTintListExt(ColorsUtils.getColorConfigHexString(pref.globalColorPrimary, ColorShade.SHADE_500))
        binding.layoutTodo.tvStatus.setTextColorExt(ColorsUtils.getColorConfigHexString(pref.globalColorPrimary, ColorShade.SHADE_500))
    }

    // Resets every status item in the group to the unselected grey style
    private fun clearSelection(parent: ViewGroup) {
        // Every child of the status row is bound as a status item. Any exception ends the loop, so
        // children after the failing one keep their current style.
        try {
            for (i in 0 until parent.childCount) {
                val item = LayoutStatusTodoDoingDoneBinding.bind(parent.getChildAt(i))
                item.layoutBackground.setColorStrokeGradientDrawableExt(1, R.color.greyly, R.color.grey_light)
                item.imgStatus.setImageTintListResExt(R.color.grey)
                item.tvStatus.setTextColorExt(R.color.grey)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * This is registered as a property initializer, so the launcher exists before the fragment
     * starts, as the Activity Result API requires. Only RESULT_OK results change anything.
     */
    private val submitFormResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            lifecycleScope.launch {
                dialogProgress.showDialog()

                // The whole map from the "filter_data" extra replaces filterData before the
                // reload, so the new request uses only the returned selection.
                filterData = result.data?.getSerializableExtra("filter_data") as HashMap<String, Any?>
                getMyExternalTrainingList()
            }
        }
    }

    /**
     * Each call launches a new request on lifecycleScope. Blank search text, such as "   ", is
     * sent as null rather than as a search key.
     */
    fun getMyExternalTrainingList() {
        lifecycleScope.launch {
            myLibraryExternalTrainingViewModel.getMyExternalTrainingList(
                contentTypeId = contentTypeId,
                group = group,
                filter = filterData,
                searchKey = binding.etSearch.text?.takeIf { it.isNotBlank() }?.toString()
            )
        }
    }

    /**
     * Missing counts count as 0. When all three are 0 the method returns early, leaving the status
     * row's visibility as it was; this method only ever shows it. For counts 3, 0 and 1 the labels
     * read "3 ", "0 " and "1 " followed by the dictionary words for to do, doing and done.
     */
    fun handleProgressGroup(data: BaseProgressGroup?) {
        val toDo = data?.to_do ?: 0
        val doing = data?.doing ?: 0
        val done = data?.done ?: 0

        if (toDo == 0 && doing == 0 && done == 0) return

        binding.layoutTodoDoingDone.isVisible = true
        binding.layoutTodo.tvStatus.text = "$toDo ${dict.getDict("to_do")}"
        binding.layoutDoing.tvStatus.text = "$doing ${dict.getDict("doing")}"
        binding.layoutDone.tvStatus.text = "$done ${dict.getDict("done")}"
    }

    companion object {
        /**
         * The order matters: index 0 is the default group and the to-do tab, 1 is doing and 2 is
         * done. These strings are sent as the group in list requests.
         */
        val STATUS_GROUP_LIST = arrayListOf("to_do", "doing", "done")
    }
}
