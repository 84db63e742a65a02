package com.talsazo.hrd.ui.main.content.minor.live.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.utils.extension.setScrollToLastPosition
import com.talsazo.hrd.base.BaseOnLoadMoreListener
import com.talsazo.hrd.base.mvp.BaseFragment
import com.talsazo.hrd.custom.dialog.custom.DialogDeleteCustom
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.classes.Live
import com.talsazo.hrd.data.model.response.success.classes.Session
import com.talsazo.hrd.data.model.response.success.live.Messenger
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.ViewRecyclerviewBinding
import com.talsazo.hrd.ui.main.content.minor.live.viewholder.comment.CommentViewHolder
import com.talsazo.hrd.util.MessageUtils
import com.talsazo.hrd.util.NetWorkUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import javax.inject.Inject
import logging2.Logger
import org.json.JSONArray

/**
 * One fragment shows either session info (TYPE_INFO) or the comment feed (TYPE_COMMENT), depending
 * on ARGS_TYPE.
 */
class LiveDetailFragment : BaseFragment<ViewRecyclerviewBinding>(), LiveDetailView, BaseOnLoadMoreListener, CommentViewHolder.ClickListener {

    private lateinit var mDataManager: DataManager
    @Inject
    lateinit var adapter: LiveDetailAdapter
    private lateinit var layoutManager: LinearLayoutManager

    @Inject
    lateinit var presenter: LiveDetailPresenter

    private var type = 0
    private var classesId = 0
    private lateinit var mLive: Live
    private var mSession: Session? = null
    private var mBaseResponseList: BaseResponseList? = null

    private var mMessenger = ArrayList<Messenger>()

    private var isLoadMore = false
    private var page_next = 1

    /**
     * The response is kept so the scroll listener can check next. results is re-serialised with
     * JSONArray and parsed by Gson into Messenger objects.
     */
    override fun setRerunMessenger(mBaseResponseList: BaseResponseList) {
        this.mBaseResponseList = mBaseResponseList
        val liveMessengerList = ArrayList<Messenger>()
        val arrayString = JSONArray(mBaseResponseList.results).toString()
        val type = object : TypeToken<ArrayList<Messenger>>() {}.type
        val data: ArrayList<Messenger> = Gson().fromJson(arrayString, type)
        liveMessengerList.addAll(data)
        onLoadmoreSuccessRerun(liveMessengerList)
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewRecyclerviewBinding {
        return ViewRecyclerviewBinding.inflate(inflater, container, false)
    }

    fun setAdapter() {
        if (type == TYPE_INFO) {
            adapter.setAdapterInfo(context2, mDataManager, mSession!!, type)
        } else {
            adapter.setAdapterMessenger(context2, mDataManager, mMessenger, type)
            adapter.setClickListener(this)
        }
    }

    override fun setRerunMessenger(liveMessengerList: ArrayList<Messenger>, typeComment: Int) {
        with(binding) {
            when (typeComment) {
                // The first rerun chunk fills mMessenger and builds the list once. Later chunks
                // are handed to the adapter through addAllRerun and are not added to mMessenger.
                COMMENT_LOADMORE -> {
                    if (!isCallApiSuccess()!!) {
                        mMessenger.addAll(liveMessengerList)
                        setCallApiSuccess(true!!)
                        setAdapter()
                        setRecyclerView()
                    } else {
                        onLoadmoreSuccessRerun(liveMessengerList)
                    }
                }

                COMMENT_SENT -> {
                    mMessenger.addAll(liveMessengerList)
                    adapter.addAllLive(mMessenger)
                    rvItem.setScrollToLastPosition()
                }

                COMMENT_NEW -> {
                    if (MessageUtils.isLastItemVisible(layoutManager)) {
                        adapter.addAllLive(mMessenger)
                        rvItem.setScrollToLastPosition()
                    }
                    mMessenger.addAll(liveMessengerList)
                    adapter.addAllLive(mMessenger)
                }
            }
        }
    }

    override fun bindUI() {
        presenter.setViewColor()
        if (type == TYPE_INFO) {
            setAdapter()
            setRecyclerView()
        }
    }

    /**
     * mLive is only assigned when a session argument is present. loadData and setRecyclerView read
     * mLive, so a session must be supplied, as newInstance always does.
     */
    fun getArgs() {
        val args = this.arguments
        if (args != null) {
            type = args.getInt(ARGS_TYPE)
            classesId = args.getInt(ARGS_CLASSES_ID)
            if (args.getParcelable<Session>(ARGS_SESSION) != null) {
                mSession = args.getParcelable(ARGS_SESSION)
                mLive = mSession?.live!!
            }
        }
    }

    override fun hideLoading() {}

    override fun loadData() {
        if (NetWorkUtils.isNetworkAvailable(context2, true!!, mDataManager)) {
            // Statuses 1-4 read the live messenger feed, status 5 the rerun feed
            if (when(mLive.status) {
                    1, 2, 3, 4 -> true
                    else -> false
                }
            ) {
                // Until the first load succeeds, the request starts at id 0. The last argument is
                // the typeComment value that is routed back to the view.
                if (!isCallApiSuccess()!!) {
                    presenter.callLiveMessenger(classesId, mSession!!.id, 0, 3)
                    return
                }
                // Live statuses pass the last (newest) id, so only messages after it come back. An
                // empty list falls back to id 0.
                presenter.callLiveMessenger(classesId, mSession!!.id, if (mMessenger.isEmpty()) 0 else mMessenger.last().id ?: 0, 3)
            } else if (mLive.status == 5) {
                if (!isCallApiSuccess()!!) {
                    presenter.callLiveRerunMessengerChuck(classesId, mSession!!.id, 0, 1)
                    return
                }
                // The rerun feed passes the first (oldest) id, because its paging loads older
                // messages as the user scrolls to the top.
                presenter.callLiveRerunMessengerByID(classesId, mSession!!.id, if (mMessenger.isEmpty()) 0 else mMessenger.first().id ?: 0)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fragmentComponent().inject(this)
    }

    override fun onDeleteClicked(messengerId: Int) {
        val dialog = DialogDeleteCustom(0, object :
            DialogDeleteCustom.ClickListener {
            override fun onDialogDeleteConfirmButtonClicked() {
                // Session id falls back to 0 when no session is set.
                presenter.calLiveMessengerDelete(classesId, mSession?.id ?: 0, messengerId)
            }
        })
        dialog.show(childFragmentManager, DialogDeleteCustom::class.java.name)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detachView()
    }

    override fun onLoadMore(page_next: Int) {
    }

    fun onLoadMoreById() {
        loadData()
    }

    /**
     * The list scrolls to the bottom only if the last item was already visible, so a user reading
     * older comments keeps their place.
     */
    override fun onLoadMoreSuccess() {
        with(binding) {
            if (MessageUtils.isLastItemVisible(layoutManager)) {
                adapter.addAllLive(mMessenger)
                rvItem.setScrollToLastPosition()
            } else {
                adapter.addAllLive(mMessenger)
            }
            isLoadMore = false
        }
    }

    fun onLoadmoreSuccessRerun(liveMessengerList: ArrayList<Messenger>) {
        if (liveMessengerList.isNotEmpty()) {
            adapter.addAllRerun(liveMessengerList)
        }
        isLoadMore = false
    }

    /**
     * getArgs must run before bindUI, which branches on type. Only the comment fragment loads data
     * here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)
        getArgs()
        bindUI()
        if (type == TYPE_COMMENT) {
            if (!isCallApiSuccess()!!) {
                loadData()
            }
            if (isLoadMore) {
                loadData()
            }
        }
    }

    /**
     * All paging state is reset so that the next load starts again from id 0, as on a fresh
     * fragment.
     */
    fun refreshInfoAndComment(mSession: Session, mLive: Live) {
        this.mSession = mSession
        this.mLive = mLive
        if (type == Companion.TYPE_COMMENT) {
            setCallApiSuccess(false!!)
            mMessenger.clear()
            adapter.addAllLive(mMessenger)
            mBaseResponseList = null
            page_next = 1
            isLoadMore = false
            presenter.clearDisposable()
            loadData()
        } else {
            setAdapter()
            setRecyclerView()
        }
    }

    fun scrollToLastComment() {
        binding.rvItem.setScrollToLastPosition()
    }

    fun sentMessengerComment(mLive: Live) {
        if (type == TYPE_COMMENT) {
            if (when(mLive.status) {
                    1, 2, 3, 4 -> true
                    else -> false
                }
            ) {
                presenter.clearDisposable()
                // typeComment 2 (COMMENT_SENT) makes the response scroll the list to the bottom.
                presenter.callLiveMessenger(classesId, mSession!!.id, if (mMessenger.isEmpty()) 0 else mMessenger.last().id, 2)
            } else if (mLive.status == 5) {
                if (presenter == null) {
                    presenter.attachView(this)
                }
                presenter.clearDisposable()
                presenter.callLiveRerunMessengerChuck(classesId, mSession!!.id, if (mMessenger.isEmpty()) 0 else mMessenger.last().id, 2)
            }
        }
    }

    override fun setLiveMessenger(liveMessengerList: ArrayList<Messenger>, typeComment: Int) {
        with(binding) {
            mMessenger.addAll(liveMessengerList)
            when (typeComment) {
                COMMENT_NEW -> {
                    // The first successful load builds the adapter and RecyclerView. Later loads
                    // only refresh it.
                    if (!isCallApiSuccess()!!) {
                        setCallApiSuccess(true!!)
                        setAdapter()
                        setRecyclerView()
                    } else {
                        onLoadMoreSuccess()
                    }
                }

                COMMENT_SENT -> {
                    adapter.addAllLive(mMessenger)
                    rvItem.setScrollToLastPosition()
                }
            }
        }
    }

    override fun setMessengerDeleteSuccess(messengerId: Int) {
        if (type == TYPE_COMMENT) {
            val messenger = ArrayList<Messenger>()
            mMessenger.forEach {
                if (it.id == messengerId) {
                    messenger.add(it)
                }
            }
            // Matches are collected first and removed afterwards, because removing from mMessenger
            // while iterating it with forEach would throw ConcurrentModificationException. The
            // feed is then fetched again after the last remaining id.
            messenger.forEach {
                mMessenger.remove(it)
                adapter.addAllLive(mMessenger)
            }
            presenter.clearDisposable()
            presenter.callLiveMessenger(classesId, mSession!!.id, if (mMessenger.isEmpty()) 0 else mMessenger.last().id, 2)
        }
    }

    fun setRecyclerView() {
        with(binding) {
            layoutManager = LinearLayoutManager(context2)
            rvItem.setHasFixedSize(true)
            rvItem.layoutManager = layoutManager
            rvItem.adapter = adapter

            if (type == TYPE_COMMENT) {
                rvItem.setScrollToLastPosition()
            }

            // Only the rerun comment feed pages backwards. When the first item is fully visible
            // and no load is running, older messages are requested. Before any response exists it
            // always loads; after that it loads only while the last response has a non-null next.
            // isLoadMore is reset in onLoadmoreSuccessRerun.
            if (mLive.status == 5 && type == TYPE_COMMENT) {
                rvItem.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        val firstVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
                        if (!isLoadMore) {
                            if (firstVisibleItemPosition == 0) {
                                if (mBaseResponseList != null) {
                                    if (mBaseResponseList!!.next != null) {
                                        onLoadMoreById()
                                        isLoadMore = true
                                    }
                                } else {
                                    onLoadMoreById()
                                    isLoadMore = true
                                }
                            }
                        }
                    }
                })
            }
        }
    }

    /**
     * This also stores the response for the next check, but appends to mMessenger instead of the
     * adapter.
     */
    fun setResultsList(mBaseResponseList: BaseResponseList) {
        this.mBaseResponseList = mBaseResponseList
        val arrayString = JSONArray(mBaseResponseList.results).toString()
        val type = object : TypeToken<ArrayList<Messenger>>() {}.type
        val data: ArrayList<Messenger> = Gson().fromJson(arrayString, type)
        mMessenger.addAll(data)
    }

    override fun setViewColor(mDataManager: DataManager) {
        this.mDataManager = mDataManager
    }

    override fun showError(error: Throwable) {
        Logger.e("${error.message}")
        ServiceResult.onThrowableException(context2, error)
    }

    override fun showLoading() {}

    override fun showRequestNotSuccess(responseCode: Int) {
        ServiceResult.onAlertError(context2, responseCode, mDataManager)
    }

    /**
     * Only status and count_reaction are copied into the session's live before the info list is
     * rebuilt.
     */
    fun updateLiveInfo(mLive: Live) {
        if (type == TYPE_INFO) {
            mSession?.live!!.status = mLive.status
            mSession?.live!!.count_reaction = mLive.count_reaction
            setAdapter()
            setRecyclerView()
        }
    }

    companion object {
        const val ARGS_CLASSES_ID = "ARGS_CLASSES_ID"
        const val ARGS_SESSION = "ARGS_SESSION"
        const val ARGS_TYPE = "ARGS_TYPE"

        /**
         * Values for ARGS_TYPE.
         */
        const val TYPE_INFO = 1
        const val TYPE_COMMENT = 2

        /**
         * These typeComment values travel through the presenter calls and choose the branch in
         * setLiveMessenger and setRerunMessenger. For example, loadData passes 3 (COMMENT_NEW) for
         * live feeds, and sending passes 2 (COMMENT_SENT).
         */
        const val COMMENT_LOADMORE = 1
        const val COMMENT_SENT = 2
        const val COMMENT_NEW = 3

        fun newInstance(classesId: Int, mSession: Session, type: Int): LiveDetailFragment {
            val fragment = LiveDetailFragment()
            val bundle = Bundle()
            bundle.putInt(ARGS_CLASSES_ID, classesId)
            bundle.putParcelable(ARGS_SESSION, mSession)
            bundle.putInt(ARGS_TYPE, type)
            fragment.arguments = bundle
            return fragment
        }
    }
}
