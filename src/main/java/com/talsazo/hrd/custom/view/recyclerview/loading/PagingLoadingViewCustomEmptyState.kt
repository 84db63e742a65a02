/*
 * Shows a paging list's status as an overlay with three panels (loading, error and empty), driven
 * by the refresh load state of a PagingDataAdapter. bind collects that state and handleState sends
 * each value to a show method, and each show method leaves at most one panel visible. When a
 * refresh finishes with items, the list is scrolled to the top and the overlay hides. When it
 * finishes with no items, emptyStateListener runs, and callers set it through observeEmptyState
 * and may then call showEmptyState.
 */
package com.talsazo.hrd.custom.view.recyclerview.loading

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.utils.extension.setOnClickWithDebounce
import com.talsazo.hrd.databinding.ViewPagingLoadingCustomBinding
import com.talsazo.hrd.extension.forceScrollToTop
import com.talsazo.hrd.extension.gone
import com.talsazo.hrd.extension.visible
import com.talsazo.hrd.helper.MessageFormatHelper
import dictionary.Dictionary
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PagingLoadingViewCustomEmptyState @JvmOverloads constructor(
    context: Context, attrs: AttributeSet,
) : ConstraintLayout(context, attrs), KoinComponent {


    private val dict: Dictionary by inject()

    /**
     * Inflated and attached to this view on first access, which happens in init, so the layout
     * exists as soon as the view is constructed.
     */
    private val binding: ViewPagingLoadingCustomBinding by lazy {
        ViewPagingLoadingCustomBinding.inflate(LayoutInflater.from(context), this, true)
    }

    init {
        with(binding) {
            // Default empty text, which showEmptyState overwrites.
            tvEmpty.text = dict.getDict("unable_find_result")
        }
    }

    var emptyStateListener: (() -> Unit)? = null

    /**
     * Returns this so that setup calls can be chained.
     */
    fun observeEmptyState(action: () -> Unit): PagingLoadingViewCustomEmptyState {
        emptyStateListener = action
        return this
    }

    private suspend fun handleState(
        adapter: PagingDataAdapter<*, *>,
        listener: PagingLoadingListener?,
        recyclerView: RecyclerView,
        loadState: LoadState,
    ) {
        when (loadState) {
            is LoadState.Error -> {
                showErrorState(loadState.error, listener)
            }

            is LoadState.Loading -> {
                showLoadingState()
            }

            is LoadState.NotLoading -> {
                // A finished refresh with zero items does not show any panel here; the listener
                // decides what appears.
                if (adapter.itemCount > 0) {
                    showNotLoadingState(recyclerView)
                } else {
                    emptyStateListener?.invoke()
                }
            }
        }
    }

    fun showEmptyState(emptyTitle: String? = null, emptyDescription: String? = null, emptyImage: Int? = null) {

        // The title row is shown only when emptyTitle is non-empty, although emptyTitle itself
        // goes into tvEmpty.
        binding.tvTitle.visibility = if (!emptyTitle.isNullOrEmpty()) {
            VISIBLE
        } else {
            GONE
        }

        binding.tvTitle.text = "${dict.getDict("total")} 0 ${MessageFormatHelper.messageChoiceNoShowNumber(dict.getDict("forms"), 2)}"
        binding.tvEmpty.text = emptyTitle
        binding.tvEmptyDescription.text = emptyDescription

        // A null image keeps whatever image ivEmpty already had.
        if (emptyImage != null) {
            binding.ivEmpty.setImageResource(emptyImage)
        }


        with(binding) {
            clEmptyState.visible()
            clErrorState.gone()
            clLoadingState.gone()
        }
        this.visible()
    }

    private fun showErrorState(error: Throwable, listener: PagingLoadingListener?) {

        // For example, the message "timeout" gives the error_occurs2 text followed by "(timeout)"
        // on a new line, while a null or blank message gives the dictionary text alone.
        binding.tvError.text =  error.message?.takeIf { it.isNotBlank() }?.let { message ->  "${dict.getDict("error_occurs2")}\n($message)"} ?: dict.getDict("error_occurs2")

        // The click handler is replaced on every error, and with a null listener a tap does
        // nothing.
        binding.ivError.setOnClickWithDebounce {
            listener?.onPagingAdapterRefreshClicked()
        }
        with(binding) {
            clEmptyState.gone()
            clErrorState.visible()
            clLoadingState.gone()
        }
        this.visible()
    }

    private fun showLoadingState() {
        with(binding) {
            clEmptyState.gone()
            clErrorState.gone()
            clLoadingState.visible()
        }
        this.visible()
    }

    // Item animations are disabled while scrolling back to the top, then restored.
    private suspend fun showNotLoadingState(recyclerView: RecyclerView) {
        recyclerView.itemAnimator = null
        recyclerView.forceScrollToTop()
        recyclerView.itemAnimator = DefaultItemAnimator()
        this.gone()
    }

    suspend fun bind(
        listingAdapter: PagingDataAdapter<*, *>,
        listener: PagingLoadingListener? = null,
        recyclerView: RecyclerView,
    ) {
        // Only changes in the refresh state reach handleState, and collectLatest cancels an
        // unfinished handleState, such as a scroll still in progress, when a newer state arrives.
        // This call does not return while it is collecting.
        listingAdapter.loadStateFlow.map { it.refresh }
            .distinctUntilChanged()
            .collectLatest { loadState ->
                handleState(listingAdapter, listener, recyclerView, loadState)
            }
    }
}
