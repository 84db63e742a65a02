/*
 * Lets the user pick one or more playlists to receive a content item, identified by the content
 * type and content ID passed in the launch intent. On creation it reads those extras, sets up a
 * disabled add button and asks the presenter for page one of the playlists. The presenter answers
 * through setPlaylistList, which wires the adapter and RecyclerView on the first answer and
 * appends later pages. Paging relies on the scroll listener, a null placeholder row in
 * playlistList, and the indexLoading and isLoadMore flags, which failures reset through
 * cancelLoadMore. The adapter reports selections through onUpdateSelectList, which arms the button
 * to send them to the presenter.
 */
package com.talsazo.hrd.ui.main.content.minor.playlist.addtoplaylist

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.hrd.base.mvp.BaseActivity
import com.talsazo.hrd.custom.dialog.custom.DialogProgressCustom
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.learningplaylist.Playlist
import com.talsazo.hrd.data.model.response.success.learningplaylist.PlaylistContentSetting
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.ActivitySelectPlaylistAddContentBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.extension.setScrollListenerLoadmore
import com.talsazo.hrd.ui.main.content.minor.playlist.createplaylist.CreatePlaylistActivity
import com.talsazo.hrd.util.NetWorkUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONArray
import java.util.ArrayList
import javax.inject.Inject
import logging2.Logger

class SelectPlaylistActivity : BaseActivity<ActivitySelectPlaylistAddContentBinding>(),
    SelectPlaylistView, SelectPlaylistAdapter.SelectPlaylistListener {

    @Inject
    lateinit var presenter: SelectPlaylistPresenter

    @Inject
    lateinit var selectPlayListAdapter: SelectPlaylistAdapter
    private lateinit var dataManager: DataManager

    /*
    * Control
    */
    private lateinit var dialogProgressCustom: DialogProgressCustom
    /**
     * Next-page value from the last response; null means there is no further page, so the scroll
     * listener stops calling onLoadMore.
     */
    private var baseResponseNext: Int? = null
    private var contentId: Int = 0
    private var contentTypeId: Int = 0
    /**
     * Guards the scroll listener so only one page request runs at a time; onLoadMoreSuccess clears
     * it.
     */
    private var isLoadMore = false
    private var playlistList = ArrayList<Playlist?>()
    private var playlistSelectedList = ArrayList<Playlist>()
    /**
     * Page sent to the presenter; it starts at 1 and is replaced by baseResponseNext before each
     * further request.
     */
    private var page_next = 1
    /**
     * One past the index of the null placeholder row while a page is pending, or -1 when none is;
     * e.g. with 10 rows the placeholder sits at index 10 and this holds 11.
     */
    private var indexLoading = -1


    override fun getViewBinding(): ActivitySelectPlaylistAddContentBinding {
        return ActivitySelectPlaylistAddContentBinding.inflate(layoutInflater)
    }

    private fun getIntentExtras() {
        // With no extras, or with a key missing, the IDs stay at or become 0.
        intent.extras?.let { extras ->
            contentTypeId = extras.getInt(EXTRAS_CONTENT_TYPE_ID)
            contentId = extras.getInt(EXTRAS_CONTENT_ID)
        }
    }

    override fun bindUI() {
        binding.apply {
            toolBarLearningPlaylist.setBackgroundColorExt(dataManager.headerBackgroundColor)
            setToolBarHome(
                toolBarLearningPlaylist, tvTitle, dataManager.getDict("add_to_learning_playlist"), dataManager
            )

            btnAddToPlaylist.apply {
                text = dataManager.getDict("add_to_playlist")
                // The button looks disabled and has no listener until onUpdateSelectList receives
                // a non-empty selection.
                setBackgroundTintListExt(dataManager.buttonDisableColor)
                this.setOnClickListener(null)
            }
        }
    }

    override fun hideDialogProgress() {
        dialogProgressCustom.dismissDialog()
    }

    override fun hideLoading() {
        // The full-screen loading state applies only to the first page; later pages show the
        // placeholder row instead.
        if (!isCallApiSuccess) binding.loadingView.showContent()
    }

    override fun loadData() {
        // Without a network nothing is requested, and cancelLoadMore removes any pending
        // placeholder so scrolling can try again.
        if (NetWorkUtils.isNetworkAvailable(
                this, true, dataManager
            )
        ) presenter.callPlaylistListToAddContent(0, contentTypeId, contentId, page_next)
        else cancelLoadMore()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A request code of 999 with RESULT_OK rebuilds the activity as a fresh instance, so the
        // list, paging fields and selection restart and page 1 is fetched again.
        if (requestCode == 999 && resultCode == RESULT_OK){
            recreate()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before attachView, and dataManager must be set before bindUI and
        // loadData, because both read it.
        activityComponent().inject(this)
        presenter.attachView(this)
        dataManager = dataManagerUtils.dataManager
        dialogProgressCustom = DialogProgressCustom(this)
        getIntentExtras()
        bindUI()
        loadData()
    }

    override fun onCreateNewPlaylistClicked() {
        CreatePlaylistActivity.startCreatePlaylistActivity(
            this,
            dataManager.userId,
            0,
            false,
            false,
            true
        )
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    fun onLoadMore() {
        // Only the scroll listener calls this, and only after seeing baseResponseNext non-null, so
        // the !! holds on that path.
        page_next = baseResponseNext!!
        // The null entry is the loading row shown at the end of the list.
        playlistList.add(null)
        // The insert notice is posted so it runs after the current scroll callback returns.
        binding.rvItemAddToPlaylist.post {
            selectPlayListAdapter.notifyItemInserted(playlistList.size - 1)
        }
        indexLoading = playlistList.size
        loadData()
    }

    fun onLoadMoreSuccess() {
        if (indexLoading != -1) {
            // New rows were appended after the placeholder, so it is still at indexLoading - 1;
            // e.g. 10 rows, placeholder at 10, new rows at 11 to 20, so index 10 is removed.
            val index = indexLoading - 1
            playlistList.removeAt(index)
            // The whole list, not only the new rows, is handed to the adapter.
            selectPlayListAdapter.addAll(playlistList)
            isLoadMore = false
            indexLoading = -1
        }
    }

    private fun cancelLoadMore() {
        // The reset is posted so it runs after the scroll listener sets isLoadMore to true once
        // onLoadMore returns; run at once, the flag would stay true and paging would stop.
        if (indexLoading != -1) binding.rvItemAddToPlaylist.post { onLoadMoreSuccess() }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onUpdateSelectList(playlistSelectedList: ArrayList<Playlist>) {
        this.playlistSelectedList = playlistSelectedList
        binding.apply {
            if (playlistSelectedList.isNotEmpty()) {
                btnAddToPlaylist.apply {
                    // E.g. three selected playlists give the dictionary text followed by " (3)".
                    text = String.format(
                        "%s (%d)",
                        dataManager.getDict("add_to_playlist"),
                        playlistSelectedList.size
                    )
                    setBackgroundTintListExt(dataManager.primaryColor)
                    // Setting a listener makes the view clickable again after the empty branch
                    // turned that off.
                    this.setOnClickListener {
                        if (NetWorkUtils.isNetworkAvailable(
                                this@SelectPlaylistActivity, true, dataManager
                            )
                        ) presenter.addContentToMultiPlaylist(playlistSelectedList, contentTypeId, contentId)
                    }
                }
            } else {
                btnAddToPlaylist.apply {
                    text = dataManager.getDict("add_to_playlist")
                    setBackgroundTintListExt(dataManager.buttonDisableColor)
                    this.isClickable = false
                    this.setOnClickListener(null)
                }
            }
        }
    }

    fun setAdapter() {
        selectPlayListAdapter.setAdapter(dataManager, playlistList)
        selectPlayListAdapter.setListener(this)
    }

    override fun setNotificationAddToPlaylistSuccess(playlistContentSetting: PlaylistContentSetting) {
        // The returned setting is not used; success only closes the screen.
        finish()
    }

    override fun setPlaylistList(baseResponseList: BaseResponseList) {
        baseResponseNext = baseResponseList.next
        val type = object : TypeToken<ArrayList<Playlist>>() {}.type
        // The results are turned into JSON text with JSONArray and parsed back by Gson into
        // Playlist objects through the TypeToken's generic type.
        val gson = Gson().fromJson<ArrayList<Playlist>>(
            JSONArray(baseResponseList.results).toString(),
            type
        )
        playlistList.addAll(gson)
        // isCallApiSuccess marks that the first page has arrived, so only that response sets up
        // the adapter and RecyclerView, and later responses go through onLoadMoreSuccess.
        if (!isCallApiSuccess) {
            isCallApiSuccess = true
            setAdapter()
            setRecyclerView()
        } else onLoadMoreSuccess()
    }

    fun setRecyclerView() {
        val layoutManager = LinearLayoutManager(this)
        binding.rvItemAddToPlaylist.apply {
            this.layoutManager = layoutManager
            adapter = selectPlayListAdapter
            setScrollListenerLoadmore(
                layoutManager
            ) { visible, total ->
                if (!isLoadMore) {
                    // A page is requested only when no request is pending, the listener's counts
                    // pass these bounds and the last response named a next page.
                    if (visible <= total + 1) {
                        if (visible != 0 && total != -1) {
                            if (baseResponseNext != null) {
                                onLoadMore()
                                isLoadMore = true
                            }
                        }
                    }
                }
            }
        }
    }

    override fun showDialogProgress() {
        dialogProgressCustom.showDialog()
    }

    override fun showError(error: Throwable) {
        Logger.e(error.message.toString())
        // Failures remove the placeholder and clear isLoadMore, so a later scroll can retry with
        // the same page_next.
        cancelLoadMore()
        ServiceResult.onThrowableException(this, error)
    }

    override fun showLoading() {
        if (!isCallApiSuccess) binding.loadingView.showLoading()
    }

    override fun showRequestNotSuccess(responseCode: Int) {
        // Same paging cleanup as showError, before the alert for the response code.
        cancelLoadMore()
        ServiceResult.onAlertError(this, responseCode, dataManager)
    }


    companion object {
        private const val EXTRAS_CONTENT_ID = "EXTRAS_CONTENT_ID"

        private const val EXTRAS_CONTENT_TYPE_ID = "EXTRAS_CONTENT_TYPE_ID"

        /**
         * Both IDs go under the private keys that getIntentExtras reads back.
         */
        fun startActivity(activity: Activity, contentTypeId: Int, contentId: Int) {
            val intent = Intent(activity, SelectPlaylistActivity::class.java)
            intent.apply {
                putExtra(EXTRAS_CONTENT_TYPE_ID, contentTypeId)
                putExtra(EXTRAS_CONTENT_ID, contentId)
            }
            activity.startActivity(intent)
        }
    }
}
