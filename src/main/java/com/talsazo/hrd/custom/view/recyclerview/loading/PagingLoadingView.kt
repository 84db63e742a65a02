/*
 * Covers a paged list with a loading, error or empty panel, chosen from the adapter's refresh load
 * state. bind turns that state into a deduplicated stream and hands each value to handleState.
 * Each panel method shows its own panel and hides the other two. Once loading finishes with items,
 * the view hides itself and the list is scrolled to the top.
 */
package com.talsazo.hrd.custom.view.recyclerview.loading

import dictionary.Dictionary
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.utils.extension.setOnClickWithDebounce
import com.talsazo.hrd.databinding.ViewPagingLoadingBinding
import com.talsazo.hrd.extension.forceScrollToTop
import com.talsazo.hrd.extension.gone
import com.talsazo.hrd.extension.visible
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PagingLoadingView(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs),
    KoinComponent {

    /**
     * Inflates with attachToRoot true, so the first access adds the layout to this view. Init
     * triggers that access.
     */
    private val binding by lazy { ViewPagingLoadingBinding.inflate(LayoutInflater.from(context), this, true) }

    private val dict: Dictionary by inject()

    suspend fun bind(
        adapter: PagingDataAdapter<*, *>,
        emptyTitle: String? = null,
        listener: PagingLoadingListener? = null,
        recyclerView: RecyclerView
    ) {
        // Suspends while collecting, so run it in its own coroutine. collectLatest cancels an
        // unfinished handleState, such as a pending scroll, when a newer state arrives.
        adapter.loadStateFlow
            .map { it.refresh }
            .distinctUntilChanged()
            .collectLatest { refreshState -> handleState(adapter, emptyTitle, listener, recyclerView, refreshState) }
    }

    private suspend fun handleState(
        adapter: PagingDataAdapter<*, *>,
        emptyTitle: String? = null,
        listener: PagingLoadingListener?,
        recyclerView: RecyclerView,
        refreshState: LoadState
    ) {
        when (refreshState) {
            is LoadState.Error -> showErrorState(refreshState.error, listener)
            is LoadState.Loading -> showLoadingState()
            is LoadState.NotLoading -> {
                // Reads the item count at the moment the NotLoading state arrives. Zero items
                // shows the empty panel instead of the list.
                if (adapter.itemCount > 0) {
                    showNotLoadingState(recyclerView)
                } else {
                    showEmptyState(emptyTitle)
                }
            }
        }
    }

    private fun showEmptyState(emptyTitle: String? = null) {
        // The title is hidden for a null or empty emptyTitle, but its text is still set.
        // "Item|Items" gives the total label, then "0 item".
        binding.tvTitle.isVisible = !emptyTitle.isNullOrEmpty()
        // Uses the first part of a "singular|plural" title as the word after the count
        binding.tvTitle.text = "${dict.getDict("total")} 0 ${emptyTitle?.split("|")?.firstOrNull()?.lowercase() ?: ""}"
        binding.clEmptyState.visible()
        binding.clErrorState.gone()
        binding.clLoadingState.gone()
        this.visible()
    }

    private fun showErrorState(error: Throwable, listener: PagingLoadingListener?) {
        // A blank or missing message shows only the dictionary text. Otherwise the message follows
        // on a new line in parentheses.
        binding.tvError.text = error.message.takeIf { !it.isNullOrBlank() }
            ?.let { "${dict.getDict("error_occurs2")}\n($it)" } ?: dict.getDict("error_occurs2")
        // Sets the click handler again on every error. A null listener makes taps do nothing.
        binding.ivError.setOnClickWithDebounce { listener?.onPagingAdapterRefreshClicked() }
        binding.clEmptyState.gone()
        binding.clErrorState.visible()
        binding.clLoadingState.gone()
        this.visible()
    }

    private fun showLoadingState() {
        binding.clEmptyState.gone()
        binding.clErrorState.gone()
        binding.clLoadingState.visible()
        this.visible()
    }

    /**
     * Scrolls the recycler view to top with item animations turned off, restores
     * the item animator, then hides the view.
     */
    private suspend fun showNotLoadingState(recyclerView: RecyclerView) {
        // Any animator set before is replaced afterwards by a new DefaultItemAnimator, not
        // restored.
        recyclerView.itemAnimator = null
        recyclerView.forceScrollToTop()
        recyclerView.itemAnimator = DefaultItemAnimator()
        this.gone()
    }

    init {
        // Set once at construction; the empty title changes per state, this text does not.
        binding.tvEmpty.text = dict.getDict("unable_find_result")
    }
}
