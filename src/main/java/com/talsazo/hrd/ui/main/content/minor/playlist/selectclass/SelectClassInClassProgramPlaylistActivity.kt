/*
 * Lets the user pick one class from a paged list for a given playlist and class program, confirm
 * the choice, and send either a select or a change request. onCreate reads the launch extras, asks
 * the presenter for the first page and builds the screen. The presenter answers through
 * setClassProgramClassList, which wires up the adapter on the first page and appends later pages.
 * Picking a class in the adapter calls setSelectedClass, which enables the bottom button. In list
 * mode that button fetches the playlist detail, whose callback switches to the confirm view, and
 * confirming sends the request and finishes with a result.
 */
package com.talsazo.hrd.ui.main.content.minor.playlist.selectclass

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.core.view.TextViewCustom
import com.talsazo.hrd.R
import com.talsazo.hrd.base.mvp.BaseActivity
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.classes.Classes
import com.talsazo.hrd.data.model.response.success.learningplaylist.Playlist
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.ActivityChangeClassPlaylistBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.extension.setColorStrokeGradientDrawableExt
import com.talsazo.hrd.extension.setScrollListenerLoadmore
import com.talsazo.hrd.util.DateTimeUtils
import com.talsazo.hrd.util.NetWorkUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import logging2.Logger
import org.json.JSONArray
import javax.inject.Inject

/**
 * Implements both the presenter's view and the adapter's listener, so list data arrives from the
 * presenter and class picks arrive from the adapter through the same object.
 */
class SelectClassInClassProgramPlaylistActivity :
    BaseActivity<ActivityChangeClassPlaylistBinding>(),
    SelectClassInClassProgramPlaylistView,
    SelectClassInClassProgramPlaylistAdapter.SelectClassListener {

    private lateinit var dataManager: DataManager

    @Inject
    lateinit var programPlaylistPresenter: SelectClassInClassProgramPlaylistPresenter

    @Inject
    lateinit var selectInClassAdapter: SelectClassInClassProgramPlaylistAdapter

    /**
     * Zero means no class chosen yet. Together with a null selectedClass, it keeps the bottom
     * button disabled.
     */
    private var selectedClassId: Int = 0
    private var classProgramName = ""
    private var classProgramId = 0
    private var playlistId = 0
    /**
     * Decides at confirm time whether the select call or the change call is sent.
     */
    private var isSelectNewClass = true
    private var total: Int = 0
    /**
     * Holds FRAGMENT_LIST or FRAGMENT_CONFIRM and is read when the bottom button is clicked, so
     * that click's action follows the mode current at click time.
     */
    private var currentView: Int = 0
    private var isLoadMore: Boolean = false
    /**
     * Minus one means no load-more row is pending. Otherwise it is the list size right after the
     * null row was appended, so that row sits at indexLoading - 1.
     */
    private var indexLoading = -1
    /**
     * Page number sent with the list request. It starts at 1 and is replaced by the response's
     * next value on each load-more.
     */
    private var page_next = 1
    /**
     * The same list is handed to the adapter in setAdapter. Null entries are load-more placeholder
     * rows.
     */
    private val classResultList: ArrayList<Classes?> = ArrayList()
    /**
     * Null means the last response gave no next page, so the scroll listener never triggers
     * another load.
     */
    private var baseResponseNext: Int? = null
    private var selectedClass: Classes? = null

    companion object {
        private const val EXTRAS_PLAYLIST_ID = "EXTRAS_PLAYLIST_ID"
        private const val EXTRAS_CLASS_PROGRAM_ID = "EXTRAS_CLASS_PROGRAM_ID"
        private const val EXTRAS_CLASS_PROGRAM_STRING = "EXTRAS_CLASS_PROGRAM_STRING"
        private const val EXTRAS_IS_SELECT_NEW_CLASS = "EXTRAS_IS_SELECT_NEW_CLASS"

        const val FRAGMENT_LIST = 0
        const val FRAGMENT_CONFIRM = 1

        fun startActivity(
            activity: Activity,
            playlistId: Int,
            classProgramId: Int,
            classProgramName: String,
            isSelectNewClass: Boolean
        ) {
            val intent = Intent(activity, SelectClassInClassProgramPlaylistActivity::class.java)
            intent.putExtra(EXTRAS_PLAYLIST_ID, playlistId)
            intent.putExtra(EXTRAS_CLASS_PROGRAM_ID, classProgramId)
            intent.putExtra(EXTRAS_CLASS_PROGRAM_STRING, classProgramName)
            intent.putExtra(EXTRAS_IS_SELECT_NEW_CLASS, isSelectNewClass)
            // The caller receives result code 15 from onSelectClassSuccess for this request code.
            activity.startActivityForResult(intent, 999)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come before attachView, because the presenter field is unset until
        // then.
        activityComponent().inject(this)
        programPlaylistPresenter.attachView(this)

        // dataManager must be assigned before loadData and bindUI, since both read it.
        dataManager = dataManagerUtils.dataManager

        // Extras are read before loadData because the list request uses playlistId and
        // classProgramId.
        getIntentExtras()
        loadData()
        bindUI()
    }

    override fun getViewBinding(): ActivityChangeClassPlaylistBinding {
        return ActivityChangeClassPlaylistBinding.inflate(layoutInflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun getIntentExtras() {
        intent.extras?.let {
            playlistId = it.getInt(EXTRAS_PLAYLIST_ID)
            classProgramId = it.getInt(EXTRAS_CLASS_PROGRAM_ID)
            // A missing name becomes an empty string. Missing ints default to 0 and a missing flag
            // to false.
            classProgramName = it.getString(EXTRAS_CLASS_PROGRAM_STRING) ?: ""
            isSelectNewClass = it.getBoolean(EXTRAS_IS_SELECT_NEW_CLASS)
        }
    }

    /**
     * Appends a null placeholder, then requests the next page. With 10 classes loaded, the null
     * goes to index 10 and indexLoading becomes 11. The new page is appended after it, and
     * onLoadMoreSuccess then removes index 10. The insert notification is posted so it runs after
     * the current scroll callback.
     */
    private fun onLoadMore(nextId: Int) {
        page_next = nextId
        classResultList.add(null)
        binding.rvItemSelectionGroup.post {
            selectInClassAdapter.notifyItemInserted(classResultList.lastIndex)
        }
        indexLoading = classResultList.size
        loadData()
    }

    private fun onLoadMoreSuccess() {
        // The guard makes repeated calls, such as an error arriving after success, do nothing.
        if (indexLoading != -1) {
            classResultList.removeAt(indexLoading - 1)
            selectInClassAdapter.addAll(classResultList)
            isLoadMore = false
            indexLoading = -1
        }
    }

    private fun cancelLoadMore() {
        // Used on failure or when offline to drop the placeholder with no new data. Resetting
        // isLoadMore lets a later scroll retry the same page.
        if (indexLoading != -1) binding.rvItemSelectionGroup.post { onLoadMoreSuccess() }
    }

    private fun setAdapter() {
        selectInClassAdapter.setAdapter(this, dataManager, classResultList, selectedClassId)
        selectInClassAdapter.setListener(this)
    }

    /**
     * Returns btnBottom, and sets its color and click action from the current selection. With
     * nothing selected the button is grey and its click listener is cleared.
     */
    private fun setBottomLayoutListener(): TextViewCustom = with(binding.viewBottomClick) {
        if (selectedClassId == 0 && selectedClass == null) {
            btnBottom.setBackgroundTintListExt(dataManager.buttonDisableColor)
            btnBottom.setOnClickListener(null)
        } else {
            btnBottom.setBackgroundTintListExt(dataManager.primaryColor)
            btnBottom.setOnClickListener(null)
            btnBottom.setOnClickListener {
                when (currentView) {
                    // Fetches the playlist detail; its callback setPlaylistDetail switches to the
                    // confirm view.
                    FRAGMENT_LIST -> programPlaylistPresenter.callLearningPlaylistDetail(playlistId)
                    FRAGMENT_CONFIRM -> {
                        binding.loadingView?.showLoading()
                        // The confirm layout stays hidden behind the loading view while the
                        // request runs.
                        binding.layoutConfirm.visibility = View.GONE
                        if (isSelectNewClass) {
                            programPlaylistPresenter.callSelectPlaylistClassProgram(
                                playlistId, classProgramId, selectedClassId
                            )
                        } else {
                            programPlaylistPresenter.callChangePlaylistClassProgram(
                                playlistId, classProgramId, selectedClassId
                            )
                        }
                    }
                }
            }
        }
        btnBottom
    }

    /**
     * Sets the layout visibility and button texts for the mode. It then re-applies
     * setBottomLayoutListener so the button's color and action match both mode and selection.
     */
    private fun setCurrentView(currentView: Int) {
        this.currentView = currentView
        when (this.currentView) {
            FRAGMENT_LIST -> {
                binding.layoutClassList.visibility = View.VISIBLE
                binding.layoutConfirm.visibility = View.GONE
                with(binding.viewBottomClick) {
                    btnBottomCancel.text = dataManager.getDict("cancel")
                    btnBottomCancel.setOnClickListener {
                        onBackPressed()
                    }

                    btnBottom.text = dataManager.getDict("next")
                    btnBottom.setTextColorExt(R.color.colorPrimaryProduction)
                }
            }
            FRAGMENT_CONFIRM -> {
                binding.layoutClassList.visibility = View.GONE
                binding.layoutConfirm.visibility = View.VISIBLE
                with(binding.viewBottomClick) {
                    btnBottomCancel.text = dataManager.getDict("back")
                    btnBottomCancel.setOnClickListener {
                        // Back from the confirm view returns to the list instead of leaving the
                        // screen.
                        setCurrentView(FRAGMENT_LIST)
                    }

                    btnBottom.text = dataManager.getDict("confirm")
                }
            }
        }
        setBottomLayoutListener()
    }

    private fun setRecyclerView() {
        val linearLayoutManager = LinearLayoutManager(this)
        with(binding.rvItemSelectionGroup) {
            layoutManager = linearLayoutManager
            adapter = selectInClassAdapter

            // Request the next page once the last item is visible
            setScrollListenerLoadmore(linearLayoutManager) { totalItemCount, lastVisibleItemPosition ->
                if (!isLoadMore
                    && (totalItemCount <= lastVisibleItemPosition + 1 && totalItemCount != 0 && lastVisibleItemPosition != RecyclerView.NO_POSITION)
                ) {
                    // Runs only when a next page exists, for example with 20 items and position 19
                    // visible, since 20 <= 19 + 1. isLoadMore stays true until onLoadMoreSuccess
                    // clears it, which blocks duplicate requests while scrolling.
                    baseResponseNext?.let {
                        onLoadMore(it)
                        isLoadMore = true
                    }
                }
            }
        }
    }

    override fun bindUI() {
        setToolBarHome(
            binding.toolBar, binding.tvTitle, dataManager.getDict("change_class_for_this_learning_playlist"), dataManager
        )
        binding.toolBar.setBackgroundColorExt(dataManager.headerBackgroundColor)

        binding.tvClassProgramName.text = classProgramName
        binding.tvDesTop.text = dataManager.getDict("please_select_class_in_playlist")
        binding.tvDesBottom.text = dataManager.getDict("class_date_conflict_in_learning_playlist_message") + ", \n" +
            dataManager.getDict("class_date_conflict_in_learning_playlist_sub_msg")

        // Called before the bottom bar is made visible below. It sets the list-mode texts and the
        // cancel action.
        setCurrentView(FRAGMENT_LIST)

        with(binding.viewBottomClick) {
            layoutBottom.visibility = View.VISIBLE
            btnBottomCancel.visibility = View.VISIBLE
            // Passing 0 removes the cancel button's background drawable.
            btnBottomCancel.setBackgroundResource(0)
            btnBottomCancel.setOnClickListener {
                onBackPressed()
            }
        }

        setBottomLayoutListener()
    }

    override fun loadData() {
        if (NetWorkUtils.isNetworkAvailable(this, true, dataManager)) {
            programPlaylistPresenter.callPlaylistClassProgramClassList(playlistId, classProgramId, page_next)
        } else {
            // Offline on the first load, no request is made and nothing is shown. During
            // load-more, only the placeholder is removed.
            cancelLoadMore()
        }
    }

    override fun showLoading() {
        // isCallApiSuccess turns true after the first page. Later page loads show the placeholder
        // row instead of the full loading view.
        if (!isCallApiSuccess) {
            binding.loadingView?.showLoading()
        }
    }

    override fun hideLoading() {
        if (!isCallApiSuccess) {
            binding.loadingView?.showContent()
        }
    }

    override fun showError(error: Throwable) {
        Logger.e(error.message.toString())
        cancelLoadMore()
        ServiceResult.onThrowableException(this, error)
    }

    override fun showRequestNotSuccess(responseCode: Int) {
        cancelLoadMore()
        ServiceResult.onAlertError(this, responseCode, dataManager)
    }

    override fun setClassProgramClassList(baseResponseList: BaseResponseList) {
        baseResponseNext = baseResponseList.next
        total = baseResponseList.count ?: 0
        val type = object : TypeToken<List<Classes>>() {}.type
        // The raw results are turned into JSON text so Gson can parse them into a list of Classes.
        val classes: List<Classes> = Gson().fromJson(JSONArray(baseResponseList.results).toString(), type)
        classResultList.addAll(classes)
        // The adapter and RecyclerView are set up only once, on the first response. Later
        // responses finish a load-more instead.
        if (!isCallApiSuccess) {
            isCallApiSuccess = true
            setAdapter()
            setRecyclerView()
        } else {
            onLoadMoreSuccess()
        }
    }

    override fun setPlaylistDetail(playlist: Playlist) {
        // The playlist name fills the placeholder in the translated confirm message.
        binding.tvConfirmHeaderText.text = String.format(
            dataManager.getDict("confirm_adding_class_to_xx"), playlist.name
        )

        setCurrentView(FRAGMENT_CONFIRM)
    }

    override fun onSelectClassSuccess() {
        // Result 15 tells the caller that the select or change request succeeded.
        setResult(15)
        finish()
    }

    /**
     * Called by the adapter when a class is picked. It stores the choice, enables the bottom
     * button and fills the detail card.
     */
    override fun setSelectedClass(classDetail: Classes) {
        this.selectedClass = classDetail
        selectedClassId = classDetail.id
        setBottomLayoutListener()

        with(binding.layoutClassSelectDetail) {
            itemClasses.setBackgroundResource(R.drawable.shape_selected)
            // The schedule is shown only when both start and end exist. If either is null, the let
            // chain yields null and the run block shows no_expiry.
            classDetail.datetime_end?.let { _ ->
                classDetail.datetime_start?.let {
                    tvEventSchedule.text = DateTimeUtils.setDateCard(
                        DateTimeUtils.isoDateTimeFormat(classDetail.datetime_start),
                        DateTimeUtils.isoDateTimeFormat(classDetail.datetime_end)
                    )
                }
            } ?: run {
                tvEventSchedule.text = dataManager.getDict("no_expiry")
            }

            tvClassName.text = classDetail.name
            tvIdClassChild.text = classDetail.code

            tvIdClassChild.setColorStrokeGradientDrawableExt(2, R.color.colorGray4, R.color.colorPrimaryProduction)

            icArrow.visibility = View.GONE

            // Capacity 0 is shown as unlimited. For example, 7 enrolled shows "7 /" plus the
            // unlimited icon, while capacity 30 shows "7 / 30".
            if (classDetail.capacity == 0) {
                tvEnrolled.text = String.format("%d /", classDetail.count_transaction ?: 0)
                iconUnlimited.visibility = View.VISIBLE
            } else {
                tvEnrolled.text = String.format(
                    "%d / %d", classDetail.count_transaction ?: 0, classDetail.capacity
                )
                iconUnlimited.visibility = View.GONE
            }
            tvUnitEnroll.text = dataManager.getDict("enrolled")
        }
        // Passes the chosen id to the adapter so the list reflects the selection.
        selectInClassAdapter.selectClass(selectedClassId)
    }
}
