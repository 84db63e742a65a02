/*
 * Shows the reviews of one learning material in a paged list, or only a ready list of reviews
 * handed in through the Intent. onCreate injects the presenter, reads the extras and styles the
 * screen through the presenter. In show-only mode it builds the list at once. Otherwise loadData
 * asks the presenter for reviews and appends each response to mResultsList. Page 1 builds the
 * adapter and RecyclerView, and a scroll listener requests later pages behind a null placeholder
 * row that cancelLoadMore removes on failure. Posting a review clears the list and reloads page 1,
 * and a "requestCode" extra reports back to the caller.
 */
package com.talsazo.hrd.ui.main.content.minor.review

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.base.BaseOnLoadMoreListener
import com.talsazo.hrd.base.mvp.BaseActivity
import com.talsazo.hrd.custom.dialog.custom.DialogProgressCustom
import com.talsazo.hrd.custom.dialog.custom.DialogReviewNewCustom
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.course.ReviewMessage
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.ViewRecyclerviewToolbarBinding
import com.talsazo.hrd.extension.setScrollListenerLoadmore
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.review.ReviewAdapter
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.viewholder.LearnerReviewListener
import com.talsazo.hrd.util.NetWorkUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import javax.inject.Inject
import logging2.Logger
import org.json.JSONArray

/**
 * Acts as the presenter's view and handles load-more, the review dialog's confirm button and
 * review row clicks, all sharing mResultsList, page_next and the load-more flags.
 */
class NewReviewActivity : BaseActivity<ViewRecyclerviewToolbarBinding>(),
    NewReviewView, BaseOnLoadMoreListener, DialogReviewNewCustom.ClickListener,
    LearnerReviewListener {
    /**
     * Holds the Intent extra keys. Both launchers use request code 999, which onActivityResult
     * matches when passing a child's result upward.
     */
    companion object {
        const val ARGS_LEARNING_MATERIAL_ID = "ARGS_LEARNING_MATERIAL_ID"
        const val ARGS_LEARNING_MATERIAL_TYPE = "ARGS_LEARNING_MATERIAL_TYPE"
        const val ARGS_LEARNING_MATERIAL_TYPE_VIDEO = "ARGS_LEARNING_MATERIAL_TYPE_VIDEO"
        const val ARGS_IS_ENROLLED = "ARGS_IS_ENROLLED"
        const val ARGS_IS_READ_ALL = "ARGS_IS_READ_ALL"
        const val ARGS_IS_SHOW_ONLY_REVIEW = "ARGS_IS_SHOW_ONLY_REVIEW"
        const val ARGS_RESULT_LIST = "ARGS_RESULT_LIST"

        /**
         * Start activity
         */
        fun startActivity(
            activity: Activity,
            learningMaterialId: Int,
            learningMaterialType: String,
            learningMaterialTypeVideo: Int,
            isEnrolled: Boolean,
            isReadAll: Boolean
        ) {
            // Sends the identifiers needed for network loading. ARGS_IS_SHOW_ONLY_REVIEW is not
            // set, so it reads as false and onCreate takes the loading path.
            val intent = Intent(activity, NewReviewActivity::class.java)
            val bundle = Bundle().apply {
                putInt(ARGS_LEARNING_MATERIAL_ID, learningMaterialId)
                putString(ARGS_LEARNING_MATERIAL_TYPE, learningMaterialType)
                putInt(ARGS_LEARNING_MATERIAL_TYPE_VIDEO, learningMaterialTypeVideo)
                putBoolean(ARGS_IS_ENROLLED, isEnrolled)
                putBoolean(ARGS_IS_READ_ALL, isReadAll)
            }
            intent.putExtras(bundle)
            activity.startActivityForResult(intent, 999)
        }

        fun startActivity(
            activity: Activity,
            mResultsList: ArrayList<ReviewMessage>,
            isReadAll: Boolean
        ) {
            // Sends a finished list with the show-only flag set to true, so onCreate skips the
            // network and the scroll listener never pages.
            val intent = Intent(activity, NewReviewActivity::class.java)
            val bundle = Bundle().apply {
                putSerializable(ARGS_RESULT_LIST, mResultsList)
                putBoolean(ARGS_IS_SHOW_ONLY_REVIEW, true)
                putBoolean(ARGS_IS_READ_ALL, isReadAll)
            }
            intent.putExtras(bundle)
            activity.startActivityForResult(intent, 999)
        }
    }

    /**
     * Inject dependency
     */
    @Inject
    lateinit var presenter: NewReviewPresenter

    /**
     * Is true while a page request is in flight, so the scroll listener cannot fire a second one.
     * Only cancelLoadMore sets it back to false.
     */
    private var isLoadMore = false
    /**
     * A value of 1 means the first page: only then do showLoading and hideLoading toggle the
     * full-screen loader, and only then does loadData's callback build the adapter.
     */
    private var page_next: Int = 1
    private lateinit var layoutManager: LinearLayoutManager
    private var learningMaterialId: Int = 0
    private var learningMaterialType: String = ""
    private var learningMaterialTypeVideo: Int = 0
    private var isEnrolled: Boolean = false
    var isShowOnlyReview: Boolean = false
    /**
     * Is -1 when no placeholder row is present; otherwise it is the list size right after the null
     * placeholder was appended, so the placeholder sits at indexLoading - 1.
     */
    private var indexLoading = -1
    var isReadAll: Boolean = false

    private lateinit var mBaseResponseList: BaseResponseList
    /**
     * Elements are nullable because a null entry stands for the load-more placeholder row.
     */
    private var mResultsList = ArrayList<ReviewMessage?>()
    private lateinit var mDataManager: DataManager
    @Inject
    lateinit var adapter: ReviewAdapter
    private lateinit var mDialogProgressCustom: DialogProgressCustom

    override fun getViewBinding(): ViewRecyclerviewToolbarBinding {
        return ViewRecyclerviewToolbarBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must come first because presenter is a lateinit field filled by the component.
        activityComponent().inject(this)
        presenter.attachView(this)

        mResultsList.clear()
        getIntentExtras()
        page_next = 1
        // mDataManager is assigned only in setViewColor, and setToolBar, setAdapter and loadData
        // all read it, so styling has to happen before any list building or loading.
        bindUI()
        // Show-only mode has no mBaseResponseList, so it must return before loadData and never
        // reach code that reads that lateinit field.
        if (isShowOnlyReview) {
            setAdapter()
            setRecyclerView()
            return
        }
        loadData()
    }

    override fun bindUI() {
        presenter.setViewColor()
        presenter.setToolBar()
        presenter.setProgressDialog()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    /**
     * Removes any pending placeholder row before the error is reported, so a failed page doesn't
     * leave a spinner row behind.
     */
    override fun showError(error: Throwable) {
        Logger.e(error.message.toString())
        cancelLoadMore()
        ServiceResult.onThrowableException(this,error)
    }

    override fun showRequestNotSuccess(responseCode: Int) {
        cancelLoadMore()
        ServiceResult.onAlertError(this,responseCode,mDataManager)
    }

    override fun setViewColor(mDataManager: DataManager) {
        this.mDataManager = mDataManager
        binding.apply {
            includeToolBar.toolBar.setBackgroundColorExt(mDataManager.headerBackgroundColor)
            rootView.setBackgroundColorExt(R.color.background)
        }
    }

    override fun setToolBar() {
        binding.apply {
            includeToolBar.apply {
                val dict = mDataManager.getDict("comment_review")
                setToolBarHome(toolBar, tvTitle, dict, mDataManager)
            }
        }
    }

    override fun setProgressDialog() {
        mDialogProgressCustom = DialogProgressCustom(this)
    }

    /**
     * Later pages show the placeholder row instead, so the full-screen loader appears only for
     * page 1.
     */
    override fun showLoading() {
        if (page_next == 1) {
            binding.loadingView.showLoading()
        }
    }

    override fun hideLoading() {
        if (page_next == 1) {
            binding.loadingView.showContent()
        }
    }



    override fun showDialogProgress() {
        mDialogProgressCustom.showDialog()
    }

    override fun hideDialogProgress() {
        mDialogProgressCustom.dismissDialog()
    }

    /**
     * Show-only mode has no response to read, so score and user review are null. Otherwise both
     * come from the latest response stored by setResultsList.
     */
    fun setAdapter() {
        if (isShowOnlyReview) {
            Logger.d("mReviewMessage2 is " + mResultsList.size)
            adapter.setAdapter(
                context = this,
                dataManager = mDataManager,
                mReviewList = mResultsList as ArrayList<ReviewMessage>,
                mScore = null,
                mUserReview = null,
                isReadAll = true,
                isEnrolled = isEnrolled,
                isShowOnlyReview = isShowOnlyReview,
                isShowFullDetail = true
            )
        } else {
            val mReview = mBaseResponseList.review
            val mUserReview = mBaseResponseList.user_review
            adapter.setAdapter(
                context = this,
                dataManager = mDataManager,
                mReviewList = mResultsList as ArrayList<ReviewMessage>,
                mScore = mReview,
                mUserReview = mUserReview,
                isReadAll = true,
                isEnrolled = isEnrolled,
                isShowOnlyReview = isShowOnlyReview,
                isShowFullDetail = true
            )
        }
        adapter.setClickListener(this)
    }

    fun setRecyclerView() {
        layoutManager = LinearLayoutManager(this)
        binding.apply {
            rvItem.layoutManager = layoutManager
            rvItem.adapter = adapter
            // Request the next page once the end of the list is reached
            rvItem.setScrollListenerLoadmore(layoutManager) { totalItemCount, lastVisibleItem ->
                if (!isLoadMore && totalItemCount <= lastVisibleItem + 1 && !isShowOnlyReview) {
                    val next = mBaseResponseList.next
                    if (next != null) {
                        onLoadMore(next.toInt())
                        isLoadMore = true
                    }
                }
            }
        }
    }

    fun getIntentExtras() {
        val bundle = intent.extras
        if (bundle != null) {
            learningMaterialId = bundle.getInt(ARGS_LEARNING_MATERIAL_ID)
            learningMaterialType = bundle.getString(ARGS_LEARNING_MATERIAL_TYPE, "")
            learningMaterialTypeVideo = bundle.getInt(ARGS_LEARNING_MATERIAL_TYPE_VIDEO)
            isEnrolled = bundle.getBoolean(ARGS_IS_ENROLLED)
            // A missing list falls back to an empty one. Either way, a new ArrayList is built so
            // later appends don't touch the bundle's list.
            val nonNullResultsList = bundle.getParcelableArrayList<ReviewMessage>(ARGS_RESULT_LIST)
            if (nonNullResultsList == null) {
                mResultsList = ArrayList()
            } else {
                mResultsList = ArrayList(nonNullResultsList)
            }
            isShowOnlyReview = bundle.getBoolean(ARGS_IS_SHOW_ONLY_REVIEW)
            isReadAll = bundle.getBoolean(ARGS_IS_READ_ALL)
        }
    }

    override fun loadData() {
        // Without a network no request is made. Any placeholder row is removed, so paging can be
        // tried again.
        if (!NetWorkUtils.isNetworkAvailable(this,true,mDataManager)) {
            cancelLoadMore()
            return
        }
        presenter.callReview(
            learningMaterialId, learningMaterialType.toString(), learningMaterialTypeVideo
        ) {
            // Results are appended first. Page 1 then builds the adapter and RecyclerView, and
            // later pages go to onLoadMoreSuccess.
            this.setResultsList(it)
            if (page_next == 1) {
                setAdapter()
                setRecyclerView()
            } else {
                onLoadMoreSuccess()
            }
        }
    }

    /**
     * Keeps the whole response for setAdapter and the scroll listener's next page. Its results are
     * appended, not replaced, which is why callers clear mResultsList before reloading page 1.
     */
    fun setResultsList(mBaseResponseList: BaseResponseList) {
        this.mBaseResponseList = mBaseResponseList
        val nonNullResults = mBaseResponseList.results
        // Converts the raw results by writing them into a JSONArray and parsing that text with
        // Gson into ReviewMessage objects.
        var type = object : TypeToken<Collection<ReviewMessage>>() {}.type
        var mList = Gson().fromJson<Collection<ReviewMessage>>(
            JSONArray(nonNullResults).toString(),
            type
        )
        mResultsList.addAll(mList)
    }

    /**
     * Example: with 10 reviews, null is added at index 10, the size becomes 11 and indexLoading is
     * 11, so cancelLoadMore would remove index 10. The insert notice is posted to rvItem because
     * this runs from the scroll callback.
     */
    override fun onLoadMore(page_next: Int) {
        this.page_next = page_next
        mResultsList.add(null)
        binding.rvItem.post {
            adapter.notifyItemInserted(mResultsList.size - 1)
        }
        indexLoading = mResultsList.size
        loadData()
    }

    override fun onLoadMoreSuccess() {
    }

    private fun cancelLoadMore() {
        // Returns at once when no placeholder is pending, so repeated error callbacks do nothing.
        if (indexLoading == -1) return
        val index = indexLoading - 1
        // Is reset before the posted removal runs, so a second call arriving earlier cannot remove
        // another row.
        indexLoading = -1
        binding.rvItem.post {
            mResultsList.removeAt(index)
            adapter.notifyItemRemoved(index)
            isLoadMore = false
        }
    }

    override fun openLearnerReviewDialog(reviewMessage: ReviewMessage) {
        val mView = DialogReviewNewCustom(
            userReview = reviewMessage,
            clickListener = this
        )
        mView.show(
            supportFragmentManager,
            DialogReviewNewCustom::class.java.name
        )
    }

    override fun onDialogReviewConfirmButtonClicked(
        dialog: Dialog,
        message: String,
        score: Int,
        isEditPost: Boolean
    ) {
        // After a successful post, the dialog closes and the list reloads from page 1, so the
        // adapter is rebuilt with the new user review.
        presenter.callReviewPost(
            learningMaterialId,
            learningMaterialType,
            learningMaterialTypeVideo,
            message,
            score,
            isEditPost
        ) {
            dialog.dismiss()
            mResultsList.clear()
            page_next = 1
            loadData()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Passes code 101 upward from a child started with 999 and finishes this screen; any other
        // flag is ignored. A missing extra reads as 999, and null data gives a null flag.
        if (requestCode == 999 && resultCode == Activity.RESULT_OK) {
            val intent = Intent()
            val flag = data?.getIntExtra("requestCode", 999)

            if (flag == 101) {
                intent.putExtra("requestCode", 101)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }

    }

    /**
     * Leaving by back, including the toolbar's home button, always reports RESULT_OK with code
     * 104.
     */
    override fun onBackPressed() {
        val intent = Intent()
        intent.putExtra("requestCode", 104)
        setResult(Activity.RESULT_OK, intent)
        super.onBackPressed()
    }


}
