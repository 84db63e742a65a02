/*
 * Shows a paged, filterable list of external trainings. The recycler view uses one ConcatAdapter:
 * an item-count header first, then the paged list with a loading-state footer. observer() feeds
 * the view model's paged items and item count into those adapters. The filter button opens a
 * filter screen whose result returns through onActivityResult, and updateFilter then emits a new
 * filter pair to the view model. Swipe-to-refresh and the loading view's retry both reload the
 * paged adapter, and tapping a card opens the detail screen.
 */
package com.talsazo.hrd.ui.main.content.main.externaltraining.list

import analytics.AnalyticEvent
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import androidx.recyclerview.widget.ConcatAdapter
import app.config.ConfigStore
import com.talsazo.core.base.BaseBindingFragment
import com.talsazo.core.utils.extension.setImageTintListResExt
import com.talsazo.core.utils.extension.setOnClickWithDebounce
import com.talsazo.core.utils.extension.setOnDelayClickable
import com.talsazo.hrd.R
import com.talsazo.hrd.custom.view.recyclerview.itemcount.PagingItemCountAdapter
import com.talsazo.hrd.custom.view.recyclerview.loading.PagingLoadingAdapter
import com.talsazo.hrd.custom.view.recyclerview.loading.PagingLoadingListener
import com.talsazo.hrd.data.model.response.success.externaltraining.ExternalTrainingResponse
import com.talsazo.hrd.databinding.FragmentExternalTrainingListBinding
import com.talsazo.hrd.extension.color
import com.talsazo.hrd.ui.main.content.main.externaltraining.detail.ExternalTrainingDetailActivity
import com.talsazo.hrd.ui.main.filter.NewFilterActivity
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import dictionary.Dictionary

class ExternalTrainingListFragment : BaseBindingFragment<FragmentExternalTrainingListBinding>(), ExternalTrainingListListener, PagingLoadingListener {

    companion object {

        fun newInstance(): ExternalTrainingListFragment {
            return ExternalTrainingListFragment()
        }

    }

    private val viewModel: ExternalTrainingListViewModel by viewModel()

    /**
     * The lazy blocks read dict only on first use in initView, so dict being declared further down
     * does not matter.
     */
    private val adapterCount: PagingItemCountAdapter by lazy {
        PagingItemCountAdapter(dict.getDict("external_trainings"))
    }

    private val adapterList: ExternalTrainingListAdapter by lazy {
        ExternalTrainingListAdapter(dict, this)
    }

    private val adapterLoading: PagingLoadingAdapter by lazy {
        PagingLoadingAdapter()
    }

    /**
     * The order of the adapters fixes the screen order: the count header sits above the list, and
     * the loading footer follows the last paged item.
     */
    private val adapter: ConcatAdapter by lazy {
        ConcatAdapter(adapterCount, adapterList.withLoadStateFooter(adapterLoading))
    }

    private val dict: Dictionary by inject()

    private val pref: ConfigStore by inject()

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): FragmentExternalTrainingListBinding {
        return FragmentExternalTrainingListBinding.inflate(layoutInflater)
    }

    override fun getViewModels(): List<ExternalTrainingListViewModel> {
        return listOf(viewModel)
    }

    override fun initView() {
        super.initView()
        binding.recyclerView.adapter = adapter
        binding.swipeRefresh.setColorSchemeColors(color(R.color.colorTextAccent))
        binding.swipeRefresh.setOnRefreshListener {
            // The swipe spinner is cleared at once instead of staying up until the reload
            // finishes.
            binding.swipeRefresh.isRefreshing = false
            adapterList.refresh()
        }
        binding.actionBarView.bind(
            activity = activity,
            iconLeft = {
                setOnDelayClickable {
                    requireActivity().onBackPressed()
                }
            },
            iconRight = {
                setImageResource(R.drawable.cpn_baseline_filter_list_24)
                setImageTintListResExt(R.color.colorTextAccent)
                setOnClickWithDebounce {
                    // The current filter's first map is copied into a new HashMap and passed as
                    // the starting selection, with an empty list for the other argument.
                    NewFilterActivity.startActivity(NewFilterActivity.TYPE_IS_MANDATORY, requireActivity(), this@ExternalTrainingListFragment, arrayListOf(), HashMap(viewModel.filter.value.first))
                }
            },
            title = String.format(dict.getDict("all_xx"), dict.getDict("external_training")),
            pref = pref
        )
        // A screen-view event is logged each time initView runs.
        analyticsHelper.logEvent(AnalyticEvent.ScreenViewEvent("all_externaltraining"))
    }

    override fun observer() {
        super.observer()
        lifecycleScope.launch {
            // This fragment is passed as the PagingLoadingListener, so a retry tap in the loading
            // view reaches onPagingAdapterRefreshClicked.
            binding.pagingLoadingView.bind(adapterList, dict.getDict("external_trainings"), this@ExternalTrainingListFragment, binding.recyclerView)
        }
        lifecycleScope.launch {
            // collectLatest cancels a still-running submitData when a newer PagingData arrives, so
            // only the latest list is shown.
            viewModel.item.collectLatest {
                @Suppress("UNCHECKED_CAST")
                adapterList.submitData(it as PagingData<ExternalTrainingResponse>)
            }
        }
        lifecycleScope.launch {
            viewModel.itemCount.collectLatest {
                adapterCount.submitList(it)
            }
        }
    }

    /**
     * A null intent leaves both maps null, so the emitted pair is two empty maps and every filter
     * is cleared. Keys that collide after conversion keep only the last entry; for example, keys 5
     * and 7 both become "" and leave one entry. The values in filterData stay untyped.
     */
    private fun updateFilter(data: Intent?) {
        // Keys that are not strings become "", category values that are not strings become ""
        val filterData = (data?.getSerializableExtra("filter_data") as? Map<*, *>)
            ?.mapKeys { it.key as? String ?: "" }
        val filterCategoryData = (data?.getSerializableExtra("filter_data_category") as? Map<*, *>)
            ?.mapKeys { it.key as? String ?: "" }
            ?.mapValues { it.value as? String ?: "" }

        lifecycleScope.launch {
            viewModel.filter.emit(Pair(filterData ?: emptyMap(), filterCategoryData ?: emptyMap()))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code, or a cancelled filter screen, leaves the current filter
        // unchanged.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            updateFilter(data)
        }
    }

    override fun onPagingAdapterRefreshClicked() {
        // This is the same reload that swipe-to-refresh performs.
        adapterList.refresh()
    }

    override fun onExternalTrainingClicked(externalTrainingId: Int) {
        ExternalTrainingDetailActivity.startActivity(requireActivity(), externalTrainingId)
        // The detail screen is started before the item-selection event is logged.
        analyticsHelper.logEvent(AnalyticEvent.SelectItemEvent("externaltraining_card"))
    }

}
