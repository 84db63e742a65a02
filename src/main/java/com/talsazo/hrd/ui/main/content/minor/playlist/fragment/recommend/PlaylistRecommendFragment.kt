/*
 * Shows a paged list of content requests for one playlist, either recommended or updated contents
 * depending on a launch argument. The user can approve or reject each item or all of them, and the
 * remaining count is reported to the hosting activity through NotiUpdate. On view creation it
 * attaches the presenter, reads the arguments, binds the labels and requests the first page. The
 * presenter answers through setRecommendData: the first response builds the adapter and list, and
 * later responses finish a load-more. While a page is loading, a null entry in playlistRequestList
 * stands for the loading row.
 */
package com.talsazo.hrd.ui.main.content.minor.playlist.fragment.recommend

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.base.BaseOnLoadMoreListener
import com.talsazo.hrd.base.mvp.BaseFragment
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.learningplaylist.Playlist
import com.talsazo.hrd.data.model.response.success.learningplaylist.PlaylistRequest
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.ViewLearningPlaylistRecommendBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.extension.setScrollListenerLoadmore
import com.talsazo.hrd.ui.main.content.minor.playlist.fragment.management.NotiUpdate
import com.talsazo.hrd.util.ContentUtils
import com.talsazo.hrd.util.NetWorkUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import javax.inject.Inject
import logging2.Logger
import org.json.JSONArray

class PlaylistRecommendFragment : BaseFragment<ViewLearningPlaylistRecommendBinding>(),
    RecommendItemViewHolder.RecommendItemListener, PlaylistRecommendView, BaseOnLoadMoreListener {

    @Inject
    lateinit var presenter: PlaylistRecommendPresenter

    private var playlist: Playlist? = null
    private var isRecommend = false
    private var total = 0
    /**
     * Next page number from the last response; when it is null the scroll listener starts no
     * further load.
     */
    private var baseResponseNext: Int? = null
    private var isLoadMore = false
    /**
     * Lets showLoading and hideLoading drive the spinner during approve-all even after the first
     * page has loaded.
     */
    private var approvingAllContent = false
    private val playlistRequestList: ArrayList<PlaylistRequest?> = arrayListOf()
    private var page_next: Int = 1
    /**
     * Stays -1 when no load-more is running; otherwise it holds the list size just after the null
     * row was added, so the row sits at indexLoading - 1.
     */
    private var indexLoading: Int = -1
    private lateinit var dataManager: DataManager
    private var notiUpdate: NotiUpdate? = null

    @Inject
    lateinit var adapter: RecommendAdapter

    companion object {
        private const val ARGS_LEARNING_PLAYLIST_DETAIL = "ARGS_LEARNING_PLAYLIST_DETAIL"
        private const val ARGS_IS_RECOMMEND = "ARGS_IS_RECOMMEND"

        fun newInstance(playlist: Playlist, isRecommend: Boolean) = PlaylistRecommendFragment().apply {
            arguments = Bundle().apply {
                putParcelable(ARGS_LEARNING_PLAYLIST_DETAIL, playlist)
                putBoolean(ARGS_IS_RECOMMEND, isRecommend)
            }
        }
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewLearningPlaylistRecommendBinding {
        return ViewLearningPlaylistRecommendBinding.inflate(inflater, container, false)
    }

    fun setAdapter() {
        // A missing playlist falls back to id 0.
        adapter.setAdapter(dataManager, playlist?.id ?: 0, playlistRequestList, isRecommend)
        adapter.setClickListener(this)
    }

    fun getArgs() {
        arguments?.let {
            playlist = it.getParcelable(ARGS_LEARNING_PLAYLIST_DETAIL)
            isRecommend = it.getBoolean(ARGS_IS_RECOMMEND)
        }
    }

    override fun bindUI() {
        binding.tvNameRecommend.text = if (isRecommend) dataManager.getDict("recommend_contents_in_learning_playlist") else dataManager.getDict("updated_contents_in_learning_playlist")
        binding.tvNoContent.text = if (isRecommend) dataManager.getDict("no_content_recommend") else dataManager.getDict("no_content_request")
        binding.btnAcceptAll.text = if (isRecommend) dataManager.getDict("accept_all") else dataManager.getDict("approve_all")
        binding.btnAcceptAll.setBackgroundTintListExt(dataManager.getPrimaryColor())
        binding.btnAcceptAll.setOnClickListener {
            // Set before the call so the spinner methods know an approve-all is in progress.
            approvingAllContent = true
            presenter.callPlaylistApproveAllRequest(playlist!!.id, isRecommend)
        }

    }

    override fun hideLoading() {
        // Once the first page has loaded, only approve-all toggles the spinner; paging and
        // single-item actions leave it alone.
        if (isCallApiSuccess() && !approvingAllContent)
            return
        binding.loadingView.showContent()
    }

    override fun loadData() {
        // When offline, any pending loading row is removed so paging is not left stuck.
        if (!NetWorkUtils.isNetworkAvailable(context2, true, dataManager)) {
            cancelLoadMore()
            return
        }
        presenter.callPlaylistRequestList(playlist?.id ?: 0, page_next, isRecommend)
    }

    override fun onAcceptDeclineRequestItem(playlistId: Int, requestContentId: Int, status: Int, position: Int) {
        presenter.callPlaylistApproveRejectRequestContent(playlistId, requestContentId, status, position)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Request code 999 with RESULT_OK reloads from page 1. The success flag is cleared so
        // setRecommendData takes the first-load path again and rebuilds the adapter.
        if (requestCode == 999 && resultCode == Activity.RESULT_OK) {
            setCallApiSuccess(false)
            playlist?.let {
                playlistRequestList.clear()
                presenter.callPlaylistRequestList(it.id, 1, isRecommend)
            }
        }
    }

    override fun onApproveAllSuccess() {
        approvingAllContent = false
        adapter.removeAllItem()
        binding.layoutNoContent.visibility = View.VISIBLE
        binding.layoutBottom.visibility = View.GONE
        notiUpdate?.onUpdateNotificationCount(0)
        notiUpdate?.onUpdateContentList()
    }

    override fun onApproveRejectRequestContentSuccess(itemPosition: Int) {
        // Removes the handled row and lowers total, so for example 5 pending becomes 4 on the
        // host's counter.
        adapter.playlistRequestList.removeAt(itemPosition)
        adapter.notifyItemRemoved(itemPosition)
        total--
        notiUpdate?.onUpdateNotificationCount(total)
        notiUpdate?.onUpdateContentList()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fragmentComponent().inject(this)
        dataManager = dataManagerUtils.getDataManager()
        // Throws ClassCastException if the host context does not implement NotiUpdate.
        notiUpdate = context as NotiUpdate
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detachView()
    }

    override fun onIconDocClicked(playlistRequest: PlaylistRequest) {
        // Uses the content's own type code, then the event program's, then an empty string.
        val code = playlistRequest.content.contentType?.code ?: (playlistRequest.content.eventProgram?.contentType?.code ?: "")
        ContentUtils.startStandAloneActivity(context2, false, code, playlistRequest.content.id)
    }

    override fun onLoadMore(page_next: Int) {
        // The qualifier targets the field, which the parameter shadows; the page is taken from
        // baseResponseNext, the same value the scroll listener passes.
        this@PlaylistRecommendFragment.page_next = baseResponseNext!!
        // A null item shows the loading row at the end of the list
        playlistRequestList.add(null)
        // Posting defers the insert notification until after the current scroll callback.
        binding.rvItemRecommendItem.post {
            adapter.notifyItemInserted(playlistRequestList.lastIndex)
        }
        // For example, with 10 items the null row lands at index 10 and indexLoading becomes 11.
        indexLoading = playlistRequestList.size
        loadData()

    }

    override fun onLoadMoreSuccess() {
        if (indexLoading != -1) {
            // New items are appended after the null row, so it is still at indexLoading - 1. With
            // 10 old items and 10 new ones, index 10 is removed and the full list is handed to the
            // adapter.
            playlistRequestList.removeAt(indexLoading - 1)
            adapter.addAll(playlistRequestList)
            isLoadMore = false
            indexLoading = -1
        }
    }

    private fun cancelLoadMore() {
        // Posted to the same view as the insert notification in onLoadMore, so the removal runs
        // after it.
        if (indexLoading != -1) binding.rvItemRecommendItem.post { onLoadMoreSuccess() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)
        getArgs()
        bindUI()
        // Skips the request when the base fragment already marks a successful load, for example
        // when only the view was recreated.
        if (!isCallApiSuccess()) {
            loadData()
        }
    }

    override fun setRecommendData(baseResponseList: BaseResponseList) {
        val type = object : TypeToken<ArrayList<PlaylistRequest>>() {}.type
        // The raw results are re-serialized as a JSON array and parsed by Gson into
        // PlaylistRequest objects.
        val list: ArrayList<PlaylistRequest> = Gson().fromJson(JSONArray(baseResponseList.results).toString(), type)
        playlistRequestList.addAll(list)
        baseResponseNext = baseResponseList.next
        // A null count is treated as zero.
        total = baseResponseList.count ?: 0
        // The first successful response sets up the screen; any later response only completes a
        // load-more.
        if (!isCallApiSuccess()) {
            setCallApiSuccess(true)
            if (total == 0) {
                binding.layoutNoContent.visibility = View.VISIBLE
                binding.layoutBottom.visibility = View.GONE
                return
            }
            binding.layoutNoContent.visibility = View.GONE
            binding.layoutBottom.visibility = View.VISIBLE
            setAdapter()
            setRecyclerView()
            notiUpdate?.onUpdateNotificationCount(total)
            notiUpdate?.onUpdateContentList()
        } else onLoadMoreSuccess()
    }

    fun setRecyclerView() {
        val linearLayoutManager = LinearLayoutManager(context2)
        binding.rvItemRecommendItem.layoutManager = linearLayoutManager
        binding.rvItemRecommendItem.adapter = adapter
        binding.rvItemRecommendItem.setScrollListenerLoadmore(linearLayoutManager) { total, lastVisibleItem ->
            if (!isLoadMore && total <= lastVisibleItem + 1 && total != 0 && lastVisibleItem != RecyclerView.NO_POSITION) {
                baseResponseNext?.let {
                    onLoadMore(it)
                    isLoadMore = true
                }
            }
        }
    }

    override fun showError(error: Throwable) {
        Logger.e(error.message.toString())
        // Drops any loading row before the error is shown.
        cancelLoadMore()
        ServiceResult.onThrowableException(context2, error)
    }

    override fun showLoading() {
        if (isCallApiSuccess() && !approvingAllContent)
            return
        binding.loadingView.showLoading()
    }

    override fun showRequestNotSuccess(responseCode: Int) {
        // Removes the loading row, as showError does, before alerting with the response code.
        cancelLoadMore()
        ServiceResult.onAlertError(context2, responseCode, dataManager)

    }
}
