package loadstate

import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import com.talsazo.hrd.base.BaseProgressViewHolder

/**
 * The footer of a paged list: a progress row while the next page loads (and, as LoadStateAdapter
 * shows it, after a failed load).
 */
class LoadMoreStateAdapter : LoadStateAdapter<BaseProgressViewHolder>() {
    override fun onBindViewHolder(holder: BaseProgressViewHolder, loadState: LoadState) {
        holder.bind()
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): BaseProgressViewHolder =
        BaseProgressViewHolder.from(parent)
}
