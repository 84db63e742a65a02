/*
 * Shows a paged list of requests to add content to one playlist, which is passed in through the
 * fragment arguments, and lets the user remove a request after confirming it. onCreate injects the
 * presenter and takes the host context as a NotiUpdate. onViewCreated attaches the presenter,
 * reads the playlist, sets the labels and asks for the first page. Each page comes back through
 * setContentAskToAdd: the first response builds the adapter and RecyclerView, and later responses
 * replace a null loading row. A confirmed delete goes through the presenter to
 * onDeleteContentSuccess, which trims the list, lowers the total and notifies the host.
 */
package com.talsazo.hrd.ui.main.content.minor.playlist.fragment.asktoadd

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.talsazo.hrd.base.BaseOnLoadMoreListener
import com.talsazo.hrd.base.mvp.BaseFragment
import com.talsazo.hrd.custom.dialog.custom.DialogNewAlertCustom2
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.learningplaylist.Playlist
import com.talsazo.hrd.data.model.response.success.learningplaylist.PlaylistRequest
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.ViewLearningPlaylistAskToAddBinding
import com.talsazo.hrd.extension.setScrollListenerLoadmore
import com.talsazo.hrd.helper.MessageFormatHelper
import com.talsazo.hrd.ui.main.content.minor.playlist.fragment.management.NotiUpdate
import com.talsazo.hrd.util.GsonUtil
import com.talsazo.hrd.util.NetWorkUtils
import javax.inject.Inject
import logging2.Logger
import org.json.JSONArray

class PlaylistAskToAddFragment : BaseFragment<ViewLearningPlaylistAskToAddBinding>(),
    PlaylistAskToAddView,
    BaseOnLoadMoreListener, PlaylistAskToAddAdapter.Listener, DialogNewAlertCustom2.ClickListener {

    private lateinit var dataManager: DataManager
    private var playlist: Playlist? = null

    /**
     * Item count reported by the server, shown in the header. It is lowered by one on each
     * successful delete.
     */
    private var total = 0

    /**
     * Set when a page request starts and cleared in onLoadMoreSuccess, so scroll events never
     * start a second page request while one is running.
     */
    private var isLoadMore = false

    /**
     * List size right after the null loading row was appended, so that row sits at indexLoading -
     * 1. A value of -1 means no page is in flight.
     */
    private var indexLoading = -1

    /**
     * Page number sent to the presenter. It starts at 1 and is taken from baseResponseNext on each
     * load-more.
     */
    private var pageNext: Int = 1

    /**
     * The next value from the latest response. While it is null, scrolling to the end requests
     * nothing.
     */
    private var baseResponseNext: Int? = null

    /**
     * Entries are nullable because a null entry is the loading row shown at the bottom during a
     * page request.
     */
    private val playlistAskList = arrayListOf<PlaylistRequest?>()

    lateinit var adapter: PlaylistAskToAddAdapter

    private var notiUpdate: NotiUpdate? = null

    /**
     * Set together with removingContent when remove is tapped, and read when the dialog is
     * confirmed.
     */
    private var removingContentPosition: Int = 0

    private var removingContent: PlaylistRequest? = null

    @Inject
    lateinit var presenter: PlaylistAskToAddPresenter

    companion object {
        private const val ARGS_PLAYLIST_DETAIL = "ARGS_PLAYLIST_DETAIL"
        fun newInstance(playlist: Playlist): PlaylistAskToAddFragment {
            return PlaylistAskToAddFragment().apply {
                this.arguments = bundleOf(
                    Pair(ARGS_PLAYLIST_DETAIL, playlist)
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fragmentComponent().inject(this)
        this.dataManager = dataManagerUtils.getDataManager()
        // Throws ClassCastException if the host context does not implement NotiUpdate.
        this.notiUpdate = context as NotiUpdate
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewLearningPlaylistAskToAddBinding {
        return ViewLearningPlaylistAskToAddBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)
        getArgs()
        bindUI()
        // Skips the request when the success flag is already set, for example when the view is
        // created again.
        if (!isCallApiSuccess()) loadData()
    }

    override fun loadData() {
        // With no network, any pending loading row is removed so paging can start again.
        if (NetWorkUtils.isNetworkAvailable(getContext2(), true, dataManager)) {
            playlist?.let {
                presenter.callPlaylistAskToAddList(it.id, this.pageNext)
            }
        } else {
            cancelLoadMore()
        }
    }

    override fun bindUI() {
        binding.tvNameAsktoAdd.text = dataManager.getDict("ask_to_add_content")
        binding.tvNoContent.text = dataManager.getDict("no_content_added")

    }

    fun setAdapter() {
        adapter.setAdapter(
            context = getContext2(),
            mDataManager = dataManager,
            playlistAskList = playlistAskList
        )
        adapter.setClickListener(this)
    }

    fun setRecyclerView() {
        val layoutManager = LinearLayoutManager(getContext2())
        binding.rvItemAskToAddItem.layoutManager = layoutManager
        binding.rvItemAskToAddItem.adapter = adapter
        binding.rvItemAskToAddItem.setScrollListenerLoadmore(
            layoutManager = layoutManager,
            callback = { totalItemCount, lastVisibleItem ->
                if (!isLoadMore && totalItemCount <= (lastVisibleItem + 1) && totalItemCount != 0 && lastVisibleItem != -1) {
                    // Example: with 20 rows and the last visible index at 19, 20 <= 20 holds, so
                    // the next page is requested if the server gave one.
                    baseResponseNext?.let {
                        onLoadMore(it)
                        // Set only after onLoadMore is called, and only when a next page exists.
                        isLoadMore = true
                    }
                }
            })
    }

    fun getArgs() {
        arguments?.apply {
            // Throws if arguments exist but hold no playlist.
            playlist = this.getParcelable<Playlist>(ARGS_PLAYLIST_DETAIL)!!
        }
    }


    override fun setContentAskToAdd(baseResponseList: BaseResponseList) {
        val newsList: ArrayList<PlaylistRequest> = GsonUtil.fromJsonArray(JSONArray(baseResponseList.results).toString())
        playlistAskList.addAll(newsList)
        baseResponseNext = baseResponseList.next
        // A missing count is treated as 0.
        total = baseResponseList.count ?: 0
        // The first successful response sets up the views. Any later response is a load-more page.
        if (!isCallApiSuccess()) {
            setCallApiSuccess(true)
            // check has data or not
            if (playlistAskList.isNotEmpty()) {
                binding.let { binding ->
                    val totalContent = "${dataManager.getDict("total")} ${
                        MessageFormatHelper.messageChoice(
                            dataManager.getDict("content_unit"),
                            total
                        )
                    }"
                    binding.tvTotalContents.text = totalContent
                    binding.layoutNoContent.visibility = View.GONE
                    setAdapter()
                    setRecyclerView()
                }
            } else {
                binding.let { binding ->
                    binding.layoutNoContent.visibility = View.VISIBLE
                }
            }
        } else {
            onLoadMoreSuccess()
        }
    }

    override fun showRequestNotSuccess(responseCode: Int) {
        cancelLoadMore()
        ServiceResult.onAlertError(getContext2(), responseCode, dataManager)
    }

    override fun showError(error: Throwable) {
        Logger.instance.e(error.message.toString())
        cancelLoadMore()
        ServiceResult.onThrowableException(getContext2(), error)
    }

    override fun hideLoading() {
        if (!isCallApiSuccess()) {
            binding.loadingView.showContent()
        }
    }

    override fun showLoading() {
        if (!isCallApiSuccess()) {
            binding.loadingView.showLoading()
        }
    }

    override fun onLoadMore(page_next: Int) {
        // Reads the field instead of the parameter. The scroll callback only calls this with a
        // non-null baseResponseNext.
        pageNext = baseResponseNext!!
        this.playlistAskList.add(null)
        // Posted so the insert notification runs outside the scroll callback that triggered it.
        binding.rvItemAskToAddItem.post {
            adapter.notifyItemInserted(playlistAskList.lastIndex)
        }
        // Example: with 10 rows, the null row goes to index 10, the size becomes 11 and
        // indexLoading is 11.
        indexLoading = playlistAskList.size
        loadData()
    }

    override fun onLoadMoreSuccess() {
        if (indexLoading != -1) {
            // New items have already been appended after the null row, so it is still at
            // indexLoading - 1. With 10 rows, the null row at 10 and 10 new rows at 11 to 20,
            // removeAt(10) drops only the null row.
            playlistAskList.removeAt(indexLoading - 1)
            adapter.addAll(playlistAskList)
            isLoadMore = false
            indexLoading = -1
        }
    }

    private fun cancelLoadMore() {
        // Posted so the removal runs after the posted insert notification from onLoadMore.
        if (indexLoading != -1) binding.rvItemAskToAddItem.post { onLoadMoreSuccess() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detachView()
    }

    override fun onItemRemoveClicked(playlistRequest: PlaylistRequest, position: Int) {
        removingContent = playlistRequest
        removingContentPosition = position
        val removeMsg = String.format(dataManager.getDict("remove_request"))
        val confirmMsg = dataManager.getDict("confirm_remove_request") + "?"
        DialogNewAlertCustom2(
            removeMsg,
            confirmMsg,
            dataManager.getDict("confirm"),
            dataManager.getDict("cancel"),
            this
        ).show(childFragmentManager, DialogNewAlertCustom2::class.java.name)
    }

    override fun onDialogAlertNewCancelButtonClicked() {
        // Clears the pending item so a later confirm does not reuse it.
        removingContent = null
    }

    /**
     * The position saved at click time is passed through the presenter and comes back in
     * onDeleteContentSuccess.
     */
    override fun onDialogAlertNewConfirmButtonClicked(textHeader: String) {
        playlist?.let {
            presenter.callPlaylistDeleteRequestContent(
                it.id,
                removingContent?.id ?: 0,
                removingContentPosition
            )
        }
    }

    override fun onDeleteContentSuccess(position: Int) {
        // The removal is applied to the adapter's own list, at the position the presenter
        // returned.
        adapter.playlistAskList.removeAt(position)
        adapter.notifyItemRemoved(position)
        --total
        // total content
        val totalContent = "${dataManager.getDict("total")} ${
            MessageFormatHelper.messageChoice(
                dataManager.getDict("content_unit"),
                total
            )
        }"
        binding.tvTotalContents.text = totalContent
        // update new data
        this.notiUpdate?.onUpdateContentList()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 999 with RESULT_OK triggers a full reload.
        if (requestCode == 999 && resultCode == Activity.RESULT_OK) {
            // Clearing the flag and the list makes the next response go through first-load setup
            // again, starting from page 1.
            setCallApiSuccess(false)
            playlistAskList.clear()
            playlist?.let {
                presenter.callPlaylistAskToAddList(it.id, 1)
            }
        }
    }

}
