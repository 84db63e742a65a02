/*
 * Loads a course's discussion through the presenter and rebuilds the list from each response,
 * passing setDiscussion as the callback. Every write action (post, reply, edit, delete, reaction)
 * goes to the presenter with a callback that reloads the whole list with the progress dialog.
 * Replies are the exception: they are fetched per post and patched into the list in memory. The
 * adapter reports clicks back through PostListener, and a shared bottom sheet offers edit or
 * delete on a long press. The sort order picked in the filter is kept and sent with every reload.
 */
package com.talsazo.hrd.ui.main.content.minor.discussion

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.talsazo.hrd.base.mvp.BaseActivity
import com.talsazo.hrd.custom.dialog.custom.DialogDiscussionWeblinkCustom
import com.talsazo.hrd.custom.dialog.custom.DialogProgressCustom
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.request.DiscussionRequest
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.discussion.Discussion
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.ActivityDiscussionBinding
import com.talsazo.hrd.databinding.ViewDiscussionBottomBinding
import com.talsazo.hrd.util.NetWorkUtils
import javax.inject.Inject
import logging2.Logger
import org.json.JSONArray

/**
 * The discussion of a course: posts and their replies, which the learner can write, edit, delete
 * and like.
 */
class DiscussionActivity : BaseActivity<ActivityDiscussionBinding>(), DiscussionView,
    DiscussionAdapter.PostListener {

    /**
     * Injected in onCreate; it must be set before attachView and before bindUI, which calls into
     * it.
     */
    @Inject
    lateinit var presenter: DiscussionPresenter

    private val adapter = DiscussionAdapter()
    private lateinit var mDataManager: DataManager
    private lateinit var mDialogProgressCustom: DialogProgressCustom
    private lateinit var mBottomSheetDialog: BottomSheetDialog
    /**
     * Replaced wholesale on every reload, so replies opened with onSeeReplyClicked are lost after
     * any write action.
     */
    private var discussionList = arrayListOf<Discussion>()
    private var courseId = 0
    /**
     * Empty until the learner picks a filter; it is then sent with every later reload.
     */
    private var ordering = ""

    override fun getViewBinding(): ActivityDiscussionBinding = ActivityDiscussionBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection comes first because presenter is lateinit and is used on the next line.
        activityComponent().inject(this)
        presenter.attachView(this)
        mDataManager = dataManagerUtils.getDataManager()
        courseId = intent.getIntExtra(EXTRAS_COURSE_ID, 0)
        // bindUI must run before loadData, because the progress dialog and bottom sheet it creates
        // are lateinit and the presenter may use them once a call starts.
        bindUI()
        loadData()
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    override fun bindUI() {
        presenter.setToolBar()
        presenter.setProgressDialog()
        presenter.setBottomSheetDialog()
        adapter.setClickListener(this, this)
        binding.rvItem.layoutManager = LinearLayoutManager(this)
    }

    override fun loadData() {
        loadDiscussion(false)
    }

    private fun loadDiscussion(isShowProgressLoading: Boolean) {
        // With no network nothing is requested and the list keeps its current content.
        if (NetWorkUtils.isNetworkAvailable(this, true, mDataManager)) {
            presenter.callCourseDiscussionList(courseId, 1, ordering, isShowProgressLoading, 0, ::setDiscussion)
        }
    }

    private fun setDiscussion(response: BaseResponseList) {
        // The results are written out as JSON text and parsed into Discussion objects through a
        // TypeToken, because Gson needs the full generic type to build an ArrayList<Discussion>.
        discussionList = Gson().fromJson(
            JSONArray(response.results).toString(),
            object : TypeToken<ArrayList<Discussion>>() {}.type
        )
        // When the response has no count, the list size stands in, so 5 parsed posts with a null
        // count give 5.
        adapter.setAdapter(this, mDataManager, discussionList, response.count ?: discussionList.size, ordering)
        // The first response attaches the adapter; later ones only tell it the data changed.
        if (binding.rvItem.adapter == null) binding.rvItem.adapter = adapter else adapter.notifyDataSetChanged()
    }

    /**
     * The new ordering is stored before the reload so loadDiscussion sends it.
     */
    override fun onFilterClicked(ordering: String) {
        this.ordering = ordering
        loadDiscussion(true)
    }

    override fun onPostButtonClicked(body: String) {
        presenter.callCoursePost(courseId, DiscussionRequest(body, COMMENT_POST)) { loadDiscussion(true) }
    }

    override fun onReplyButtonClicked(commentId: Int, body: String) {
        // A reply carries the parent post's id as its third argument; a post has none.
        presenter.callCoursePost(courseId, DiscussionRequest(body, COMMENT_REPLY, commentId)) { loadDiscussion(true) }
    }

    override fun onEditButtonClicked(commentId: Int, body: String) {
        presenter.callCourseEditPost(courseId, commentId, hashMapOf("body" to body)) { loadDiscussion(true) }
    }

    override fun onReplyEditButtonClicked(commentId: Int, replyId: Int, body: String) {
        // The edit targets the reply's own id, not the post it belongs to.
        presenter.callCourseEditPost(courseId, replyId, hashMapOf("body" to body)) { loadDiscussion(true) }
    }

    override fun onReactionPostClicked(commentId: Int) {
        presenter.callCourseReaction(courseId, commentId) { loadDiscussion(true) }
    }

    override fun onReactionReplyClicked(commentId: Int, replyId: Int) {
        // The reaction goes to the reply's own id.
        presenter.callCourseReaction(courseId, replyId) { loadDiscussion(true) }
    }

    override fun onSeeReplyClicked(commentId: Int) {
        // Replies are attached to the matching post in memory without reloading the list; if no
        // post has that id, the adapter is refreshed with the list unchanged.
        presenter.callCourseReplyList(courseId, commentId) { replies ->
            discussionList.find { it.id == commentId }?.apply {
                reply_list = replies
                isSeeReply = true
            }
            adapter.updateData(discussionList)
        }
    }

    override fun onLongClickedPost(commentId: Int) {
        // Edit happens in place in the adapter; delete in the sheet uses the post's id.
        showEditDeleteSheet({ adapter.setEditPost(commentId) }, commentId)
    }

    override fun onLongClickedReply(commentId: Int, replyId: Int) {
        // For a reply both edit and delete use the reply's own id.
        showEditDeleteSheet({ adapter.setEditReply(commentId, replyId) }, replyId)
    }

    /**
     * The sheet offers to edit the post in place or to delete it.
     */
    private fun showEditDeleteSheet(onEdit: () -> Unit, discussionId: Int) {
        // A fresh binding is built on each long press and replaces the sheet's previous content,
        // so the click handlers always hold the latest id.
        val sheetBinding = ViewDiscussionBottomBinding.inflate(layoutInflater)
        sheetBinding.tvEdit.text = mDataManager.getDict("edit")
        sheetBinding.tvDelete.text = mDataManager.getDict("delete")
        sheetBinding.tvEdit.setOnClickListener {
            // The sheet is dismissed before either action so it is not left open over the edited
            // row or the reload.
            mBottomSheetDialog.dismiss()
            onEdit()
        }
        sheetBinding.tvDelete.setOnClickListener {
            mBottomSheetDialog.dismiss()
            presenter.callCourseDeletePost(courseId, discussionId) { loadDiscussion(true) }
        }
        mBottomSheetDialog.setContentView(sheetBinding.root)
        mBottomSheetDialog.show()
    }

    override fun showDialog(clickListener: DialogDiscussionWeblinkCustom.ClickListener) {
        DialogDiscussionWeblinkCustom(clickListener).show(supportFragmentManager, DialogDiscussionWeblinkCustom::class.java.name)
    }

    override fun setToolBar() {
        setToolBarHome(binding.includeToolBar.toolBar, binding.includeToolBar.tvTitle, mDataManager.getDict("discussion"), mDataManager)
    }

    override fun setBottomSheetDialog() {
        // Created once in bindUI and reused by every long press.
        mBottomSheetDialog = BottomSheetDialog(this)
    }

    override fun setProgressDialog() {
        mDialogProgressCustom = DialogProgressCustom(this)
    }

    override fun showDialogProgress() {
        mDialogProgressCustom.showDialog()
    }

    override fun hideDialogProgress() {
        mDialogProgressCustom.dismissDialog()
    }

    override fun showLoading() {
        binding.loadingView.showLoading()
    }

    override fun hideLoading() {
        binding.loadingView.showContent()
    }

    override fun showError(error: Throwable) {
        Logger.instance.e(error.message.toString())
        ServiceResult.onThrowableException(this, error)
    }

    override fun showRequestNotSuccess(responseCode: Int) {
        ServiceResult.onAlertError(this, responseCode, mDataManager)
    }

    companion object {
        private const val EXTRAS_COURSE_ID = "EXTRAS_COURSE_ID"
        private const val COMMENT_POST = 1
        private const val COMMENT_REPLY = 2

        /**
         * The course id is the only extra; without it onCreate reads 0.
         */
        fun startActivity(activity: Activity, courseId: Int) {
            activity.startActivity(Intent(activity, DiscussionActivity::class.java).putExtra(EXTRAS_COURSE_ID, courseId))
        }
    }
}
