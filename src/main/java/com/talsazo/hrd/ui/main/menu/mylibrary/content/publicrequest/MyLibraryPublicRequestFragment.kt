/*
 * Shows a searchable, paged list of requests for one content type and opens a detail screen when
 * an item is tapped. Search text goes to the view model, whose items LiveData feeds the paging
 * adapter. The adapter's refresh load state drives the empty and progress views. Returning from
 * the approval screen with RESULT_OK reloads the list.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.content.publicrequest

import android.app.Activity.RESULT_OK
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import analytics.AnalyticEvent
import com.talsazo.core.base.BaseBindingFragment
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.core.utils.extension.textChanges
import com.talsazo.hrd.databinding.FragmentPublicRequestBinding
import com.talsazo.hrd.extension.color
import com.talsazo.hrd.extension.setProgressColor
import com.talsazo.hrd.ui.main.content.main.learningrequest.learningresult.LearningResultDetailActivity
import com.talsazo.hrd.ui.main.content.main.learningrequest.list.waitingapproval.detail.NewApprovalResultActivity
import com.talsazo.hrd.ui.main.menu.mylibrary.content.publicrequest.viewmodel.MyLibraryPublicRequestViewModel
import dictionary.Dictionary
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import androidx.paging.LoadState
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class MyLibraryPublicRequestFragment(private val contentTypeId: Int) :
	BaseBindingFragment<FragmentPublicRequestBinding>() {

	private val pref: ConfigStore by inject()
	private val dict: Dictionary by inject()
	private val viewModel: MyLibraryPublicRequestViewModel by viewModel()

	private val adapter by lazy {
		MyLibraryPublicRequestAdapter(pref, dict) {
			// For statuses 0 and -2 the progress status decides which screen opens
			val status = when (val status = it.transaction?.status) {
				0, -2 -> {
					it.transaction?.progress?.status ?: 0
				}
				else -> {
					status ?: 0
				}
			}

			// For example, transaction status 0 with progress status 6 resolves to 6, which is in
			// the list, so the detail screen opens. Status 3 is not in the list, so the read-only
			// approval screen opens for a result. A null transaction resolves to 0 and opens the
			// detail screen.
			if (status !in listOf(-5, -2, 0, 6, 30, 21, 22)) {
				submitFormResult.launch(
					NewApprovalResultActivity.startActivityIntent(
						requireActivity(),
						it.contentRequest ?: 0,
						isReadOnly = true
					)
				)
			} else {
				LearningResultDetailActivity.start(
					requireActivity(),
					it.id,
					it.code.orEmpty(),
					it.contentRequest ?: 0
				)
			}
			analyticsHelper.logEvent(AnalyticEvent.SelectItemEvent("mylearning_card"))
		}
	}

	override fun getViewBinding(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): FragmentPublicRequestBinding =
		FragmentPublicRequestBinding.inflate(inflater, container, false)


	/**
	 * Registered as a property initializer because the Activity Result API requires registration
	 * before the fragment reaches STARTED.
	 */
	private val submitFormResult =
		registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
			if (it.resultCode == RESULT_OK) {
				refresh()
			}
		}

	/**
	 * Reloading the paged data moves the refresh load state to Loading, so the progress view in
	 * observer() shows until the reload finishes.
	 */
	private fun refresh() {
		lifecycleScope.launch {
			adapter.refresh()
		}
	}

	override fun getViewModels(): List<BaseViewModel2> {
		return listOf(viewModel)
	}

	override fun initView() {
		binding.recyclerView.adapter = adapter
		binding.recyclerView.itemAnimator = null
		binding.tvEmpty1.text = dict.getDict("unable_find_result")
		binding.progressBar.setProgressColor(requireActivity().color(pref.globalColorPrimary))

		binding.etSearch.hint = dict.getDict("search")
		// Each keystroke within 500 ms restarts the wait, so only the text after a pause reaches
		// the view model. Collection runs in the view's scope and stops when the view is
		// destroyed.
		binding.etSearch.textChanges().debounce(500L).onEach {
			viewModel.callTransactionContentTypeDetailPagination(contentTypeId, it.toString())
		}.launchIn(viewLifecycleOwner.lifecycleScope)


	}

	override fun observer() {
		super.observer()
		viewLifecycleOwner.lifecycleScope.launch {
			// Error states hide both the empty view and the progress bar. The empty view shows
			// only when loading has finished with zero items.
			adapter.loadStateFlow
				// Only emit when the refresh load state changes.
				.map { it.refresh }
				.distinctUntilChanged()
				.collectLatest { state ->
					binding.clEmpty.visibility =
						if (state is LoadState.NotLoading && adapter.itemCount < 1) View.VISIBLE else View.GONE
					binding.clProgressBar.visibility =
						if (state is LoadState.Loading) View.VISIBLE else View.GONE
				}
		}

		// submitData suspends, so each new PagingData is handed over inside a coroutine and
		// replaces the previous one.
		viewModel.items.observe(viewLifecycleOwner) {
			lifecycleScope.launch {
				adapter.submitData(it)
			}
		}

		val dataObserver = object : RecyclerView.AdapterDataObserver() {
			override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
				// Results inserted at position 0, such as after a new search, would otherwise land
				// above the current scroll position and stay out of view.
				if (positionStart == 0) {
					binding.recyclerView.scrollToPosition(0)
				}
			}
		}
		adapter.registerAdapterDataObserver(dataObserver)
		// The lazy adapter lives as long as the fragment, while the observer belongs to one view.
		// Unregistering at view destruction stops a new view from stacking a second observer.
		viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
			override fun onDestroy(owner: LifecycleOwner) {
				adapter.unregisterAdapterDataObserver(dataObserver)
			}
		})
	}
}
