/*
 * Shows a course's reviews as a paged list and lets the user post a new review through a dialog,
 * with an enroll or start-learning bar at the bottom. The course and onboard or learning-path ids
 * arrive as intent extras. onCreate injects dependencies and reads the extras, then binds the UI
 * and loads data. The presenter reports back through the ReviewView callbacks: setViewColor stores
 * mDataManager, which most other methods read. The first successful response builds the adapter
 * and RecyclerView, and later pages are appended behind a null placeholder row. Results reach the
 * caller as a requestCode extra of 101 or 104.
 */
package com.talsazo.hrd.ui.main.content.minor.review

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.base.BaseOnLoadMoreListener
import com.talsazo.hrd.base.mvp.BaseActivity
import com.talsazo.hrd.custom.dialog.custom.DialogConfirmCustom
import com.talsazo.hrd.custom.dialog.custom.DialogReviewCustom
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.course.Course
import com.talsazo.hrd.data.model.response.success.course.ReviewMessage
import com.talsazo.hrd.data.model.response.success.course.ReviewScore
import com.talsazo.hrd.data.model.response.success.material.Material
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.ViewRecyclerviewToolbarBottomClickBinding
import com.talsazo.hrd.extension.setScrollListenerLoadmore
import com.talsazo.hrd.ui.main.content.minor.material.activity.type.file.MaterialFileListener
import com.talsazo.hrd.ui.main.content.minor.material.activity.type.file.MeterialFileClicked
import com.talsazo.hrd.util.EnrollUtils
import com.talsazo.hrd.util.NetWorkUtils
import com.talsazo.hrd.util.checkLogin
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONArray
import timber.log.Timber
import javax.inject.Inject

class ReviewActivity : BaseActivity<ViewRecyclerviewToolbarBottomClickBinding>(), ReviewView, BaseOnLoadMoreListener, DialogReviewCustom.ClickListener, MeterialFileClicked, DialogConfirmCustom.ClickListener {

    @Inject
    lateinit var adapter: ReviewAdapter
    @Inject
    lateinit var presenter: ReviewPresenter
    @Inject
    lateinit var presenterFile: MaterialFileListener

    /**
     * Zero means no id was given; when both onboardId and learningPathId are 0, the plain paged
     * course endpoint is used.
     */
    private var onboardId: Int = 0
    private var onboardSectionId: Int = 0
    private var learningPathId: Int = 0
    private var learningPathSectionId: Int = 0
    private var learningPathType: Int = 0

    /**
     * Set while a page request is in flight, so the scroll listener does not request the same page
     * twice.
     */
    private var isLoadMore = false
    /**
     * The page to request; 1 means the first page, whose results replace the list instead of
     * adding to it.
     */
    private var page_next = 1
    /**
     * Holds -1 when no placeholder row is shown; otherwise it holds the list size right after the
     * null placeholder was added, so the placeholder sits at indexLoading - 1.
     */
    private var indexLoading = -1

    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var mCourse: Course
    private lateinit var mDataManager: DataManager
    private lateinit var mBaseResponseList: BaseResponseList
    private lateinit var mReviewScore: ReviewScore
    /**
     * Entries are nullable because a null marks the loading row during load-more.
     */
    private val mResultsList = ArrayList<ReviewMessage?>()

    companion object {
        const val EXTRAS_COURSE = "EXTRAS_COURSE"
        const val EXTRAS_ONBOARD_ID = "EXTRAS_ONBOARD_ID"
        const val EXTRAS_ONBOARD_SECTION_ID = "EXTRAS_ONBOARD_SECTION_ID"
        const val EXTRAS_LEARNINGPATH_ID = "EXTRAS_LEARNINGPATH_ID"
        const val EXTRAS_LEARNINGPATH_SECTION_ID = "EXTRAS_LEARNINGPATH_SECTION_ID"
        const val EXTRAS_LEARNINGPATH_TYPE = "EXTRAS_LEARNINGPATH_TYPE"

        // The course travels as a Gson JSON string, and the activity starts with request code 999,
        // the same code onActivityResult checks, so a nested screen's 101 result can be passed up.
        fun startActivity(activity: Activity,
                          mCourse: Course,
                          onboardId: Int,
                          onboardSectionId: Int,
                          learningPathId: Int,
                          learningPathSectionId: Int,
                          learningPathType: Int) {
            val intent = Intent(activity, ReviewActivity::class.java)
            intent.putExtra(EXTRAS_COURSE, Gson().toJson(mCourse))
            intent.putExtra(EXTRAS_ONBOARD_ID, onboardId)
            intent.putExtra(EXTRAS_ONBOARD_SECTION_ID, onboardSectionId)
            intent.putExtra(EXTRAS_LEARNINGPATH_ID, learningPathId)
            intent.putExtra(EXTRAS_LEARNINGPATH_SECTION_ID, learningPathSectionId)
            intent.putExtra(EXTRAS_LEARNINGPATH_TYPE, learningPathType)
            activity.startActivityForResult(intent, 999)
        }
    }

    override fun getViewBinding(): ViewRecyclerviewToolbarBottomClickBinding {
        return ViewRecyclerviewToolbarBottomClickBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityComponent().inject(this)
        presenter.attachView(this)
        // The file presenter needs the lifecycle and fragment manager, and it also gets permission
        // results forwarded from onRequestPermissionsResult.
        presenterFile.onCreate(this, lifecycle, fragmentManager = supportFragmentManager)
        getIntentExtras()
        // Before any successful response, the screen is built and the first load starts; otherwise
        // only a pending load-more page is requested again.
        if (!isCallApiSuccess()) {
            bindUI()
            loadData()
        } else {
            if (isLoadMore) {
                presenter.callCourse(mCourse.id, page_next)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_add, menu)
        // The review action is only offered while no review was submitted and a transaction exists
        if (mCourse.is_review_submit!! || mCourse.transaction == null) {
            val size = menu.size()
            for (i in 0 until size) {
                menu.getItem(i).isVisible = false
            }
        }
        // The add action is also hidden when the screen was opened from an onboard or learning
        // path, so only the plain course context can offer it.
        if (onboardId == 0 && learningPathId == 0) {
            Timber.d("---")
        } else {
            val size = menu.size()
            for (i in 0 until size) {
                menu.getItem(i).isVisible = false
            }
        }
        // Each icon is mutated before tinting, so the color filter applies to this menu's drawable
        // and not to a drawable state shared with other users of the same icon.
        val size = menu.size()
        for (i in 0 until size) {
            val icon = menu.getItem(i).icon
            icon?.mutate()
            icon?.setColorFilter(Color.parseColor(mDataManager.headerTextColor), PorterDuff.Mode.SRC_ATOP)
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
            R.id.action_add -> {
                // The dialog starts with an empty message and score 0, and reports back through
                // onDialogReviewConfirmButtonClicked.
                val mDialogReviewCustom = DialogReviewCustom("", 0, this)
                mDialogReviewCustom.show(supportFragmentManager, DialogReviewCustom::class.java.name)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * mCourse has no other source, so the course extra must be present before menu, UI or loading
     * code reads it.
     */
    fun getIntentExtras() {
        intent.extras?.let {
            mCourse = Gson().fromJson(it.getString(EXTRAS_COURSE), object : TypeToken<Course>() {}.type)
            onboardId = it.getInt(EXTRAS_ONBOARD_ID)
            onboardSectionId = it.getInt(EXTRAS_ONBOARD_SECTION_ID)
            learningPathId = it.getInt(EXTRAS_LEARNINGPATH_ID)
            learningPathSectionId = it.getInt(EXTRAS_LEARNINGPATH_SECTION_ID)
            learningPathType = it.getInt(EXTRAS_LEARNINGPATH_TYPE)
        }
    }

    /**
     * When offline, cancelLoadMore removes any placeholder row. Only the course branch sends
     * page_next; the learning-path call takes no page.
     */
    override fun loadData() {
        if (NetWorkUtils.isNetworkAvailable(this, true, mDataManager)) {
            if (onboardId == 0 && learningPathId == 0) {
                presenter.callCourse(mCourse.id, page_next)
            } else {
                presenter.callLearningPathCourse(learningPathId, learningPathSectionId, learningPathType, mCourse.id)
            }
        } else {
            cancelLoadMore()
        }
    }

    /**
     * setViewColor, which stores mDataManager, has to run before the toolbar and bottom-layout
     * setters because they read it.
     */
    override fun bindUI() {
        presenter.setViewColor()
        presenter.setToolBar()
        when {
            EnrollUtils.isShowUnEnrollBottomLayout(mCourse.enroll_condition!!) -> {
                presenter.setEnrollBottomLayout()
            }
            EnrollUtils.isShowEnrollBottomLayout(mCourse.enroll_condition!!) -> {
                presenter.setStartLearningBottomLayout()
            }
            else -> {
                binding.viewBottomClick.layoutBottom.visibility = View.GONE
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        presenterFile.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun startLoginActivity() {
        checkLogin(mDataManager)
    }

    override fun setViewColor(mDataManager: DataManager) {
        this.mDataManager = mDataManager
        binding.toolBar.setBackgroundColorExt(mDataManager.headerBackgroundColor)
    }

    override fun setToolBar() {
        setToolBarResetScrollFlag(
            binding.toolBar,
            binding.tvTitle,
            mDataManager.getDict("comment_review"),
            mDataManager
        )
    }

    override fun setEnrollBottomLayout() {
        setCourseEnrollBottomLayout(
            binding.viewBottomClick.layoutBottom,
            binding.viewBottomClick.tvNameBottom,
            binding.viewBottomClick.btnBottom,
            mCourse,
            mDataManager,
            this
        )
    }

    override fun setStartLearningBottomLayout() {
        setCourseStartLearningBottomLayout(
            binding.viewBottomClick.layoutBottom,
            binding.viewBottomClick.tvNameBottom,
            binding.viewBottomClick.btnBottom,
            mCourse,
            mDataManager,
            onboardId, onboardSectionId,
            learningPathId, learningPathSectionId, learningPathType,
            this
        )
    }

    /**
     * The raw results are turned into a JSONArray string and parsed by Gson into ReviewMessage
     * objects, which are then appended. For example, with page_next = 2 and 10 items already
     * present, 10 new results give 20 entries plus the placeholder. The review score must be
     * non-null here or the !! throws.
     */
    fun setResultsList(mBaseResponseList: BaseResponseList) {
        if (page_next == 1) {
            mResultsList.clear()
        }
        this.mBaseResponseList = mBaseResponseList
        val type = object : TypeToken<List<ReviewMessage>>() {}.type
        val results: List<ReviewMessage> = Gson().fromJson(JSONArray(mBaseResponseList.results).toString(), type)
        mResultsList.addAll(results)
        mReviewScore = mBaseResponseList.review!!
    }

    /**
     * The course from the response replaces the cached one, and the menu is invalidated so a
     * changed is_review_submit or transaction updates the add action. The first success builds the
     * list; later responses finish a load-more.
     */
    override fun setReviewsList(mCourse: Course, mBaseResponseList: BaseResponseList) {
        this.mCourse = mCourse
        invalidateOptionsMenu()
        setResultsList(mBaseResponseList)
        if (!isCallApiSuccess()) {
            setCallApiSuccess(true)
            setAdapter()
            setRecyclerView()
        } else {
            onLoadMoreSuccess()
        }
    }

    fun setRecyclerView() {
        layoutManager = LinearLayoutManager(this)
        binding.apply {
            rvItem.layoutManager = layoutManager
            rvItem.adapter = adapter

            // This triggers at the end of the list. For example, with 10 items and last visible
            // index 9, 10 <= 9 + 1 holds. A null next means there are no more pages, and next is
            // parsed with toInt as a page number.
            rvItem.setScrollListenerLoadmore(layoutManager) { totalItemCount, lastVisibleItem ->
                if (!isLoadMore && totalItemCount <= lastVisibleItem + 1) {
                    mBaseResponseList.next?.let {
                        this@ReviewActivity.onLoadMore(it.toInt())
                        isLoadMore = true
                    }
                }
            }
        }
    }

    /**
     * The placeholder insert is notified through post, which keeps the adapter change out of the
     * current scroll callback. For example, 10 items plus the null make indexLoading 11.
     */
    override fun onLoadMore(page_next: Int) {
        this.page_next = page_next
        mResultsList.add(null)
        adapter.setSize(999)
        binding.apply {
            rvItem.post {
                adapter.notifyItemInserted(mResultsList.size - 1)
            }
        }
        indexLoading = mResultsList.size
        loadData()
    }

    /**
     * New results were appended after the placeholder, so indexLoading - 1 still points at it. For
     * example, with the placeholder at 10 and results at 11 to 20, removing index 10 leaves 20
     * contiguous reviews, and the whole list is then handed to the adapter.
     */
    override fun onLoadMoreSuccess() {
        if (indexLoading == -1) {
            isLoadMore = false
            indexLoading = -1
            return
        }
        mResultsList.removeAt(indexLoading - 1)
        adapter.addAll(mResultsList)
        adapter.setSize(999)
        isLoadMore = false
        indexLoading = -1
    }

    /**
     * Removal is posted, so it runs after the queued notifyItemInserted from onLoadMore rather
     * than before it.
     */
    private fun cancelLoadMore() {
        if (indexLoading != -1) binding.rvItem.post { onLoadMoreSuccess() }
    }

    fun setAdapter() {
        adapter.setAdapter(this, mDataManager, mReviewScore, mResultsList)
        adapter.setSize(999)
    }

    /**
     * Only dialog type 1 finishes the screen, returning requestCode 101 to the caller.
     */
    override fun onDialogOkButtonClicked(type: Int) {
        if (type == 1) {
            val intent = Intent()
            intent.putExtra("requestCode", 101)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    override fun onDialogCancelButtonClicked() {}

    /**
     * Resetting the API-success flag makes the next setReviewsList rebuild the adapter and
     * RecyclerView and lets the full-screen loading view show. page_next returns to 1 only when
     * the network is available, so the first page replaces the list.
     */
    override fun onDialogReviewConfirmButtonClicked(message: String, score: Int) {
        if (NetWorkUtils.isNetworkAvailable(this, true, mDataManager)) {
            page_next = 1
        }
        setCallApiSuccess(false)
        presenter.callReviewMessagePost(message, score, mCourse.id)
    }

    /**
     * Any placeholder row is removed before the error alert so the list does not keep a stuck
     * loading item.
     */
    override fun showRequestNotSuccess(responseCode: Int) {
        cancelLoadMore()
        ServiceResult.onAlertError(this, responseCode, mDataManager)
    }

    /**
     * The full-screen loader is used only until the first success; later loads rely on the
     * placeholder row instead.
     */
    override fun showLoading() {
        if (!isCallApiSuccess()) {
            binding.loadingView.showLoading()
        }
    }

    override fun hideLoading() {
        if (!isCallApiSuccess()) {
            binding.loadingView.showContent()
        }
    }

    override fun showError(error: Throwable) {
        Timber.e(error.message.toString())
        cancelLoadMore()
        ServiceResult.onThrowableException(this, error)
    }

    /**
     * The click is forwarded to the file presenter with type 1 and the same ids.
     */
    override fun fileDownloadedItemClicked(onboardId: Int, onboardSectionId: Int,
                                           learningPathId: Int, learningPathSectionId: Int, contentId: Int, materialId: Int, slotId: Int, courseSectionId: Int,
                                           courseSection: ArrayList<Material>?) {
        presenterFile.setFile(1,
                onboardId, onboardSectionId,
                learningPathId, learningPathSectionId, contentId, materialId, slotId, courseSectionId, courseSection = courseSection)
    }

    /**
     * A 101 result from a screen started with code 999 is passed up to this activity's caller, and
     * this screen closes too; other request codes are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 999) {
            if (resultCode == Activity.RESULT_OK) {
                val intent = Intent()
                var resultRequestCode: Int? = null
                data?.let {
                    resultRequestCode = it.getIntExtra("requestCode", 999)
                }
                resultRequestCode?.let {
                    if (it == 101) {
                        intent.putExtra("requestCode", 101)
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }
                }
            }
        }
    }

    /**
     * Back always reports RESULT_OK with requestCode 104, so the caller can tell a plain return
     * from a 101 close.
     */
    override fun onBackPressed() {
        val intent = Intent()
        intent.putExtra("requestCode", 104)
        setResult(Activity.RESULT_OK, intent)
        super.onBackPressed()
    }
}
