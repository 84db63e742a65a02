/*
 * Shows the posts of one learning material and lets the learner post, reply, edit, delete and
 * react. Each of these actions calls the presenter and, on success, reloads page 1 of the posts.
 * The material comes from the fragment arguments and supplies contentType and contentId for every
 * call. setDiscussion turns the response into discussionList and hands it to DiscussionAdapter,
 * which reports user actions back through the listener methods here. Replies are fetched only when
 * the learner asks to see them, and they are stored on the post they belong to.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.discussion

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.talsazo.hrd.base.mvp.BaseFragment
import com.talsazo.hrd.custom.dialog.custom.DialogDiscussionWeblinkCustom
import com.talsazo.hrd.custom.dialog.custom.DialogProgressCustom
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.request.DiscussionRequest
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.discussion.Discussion
import com.talsazo.hrd.data.model.response.success.learningmaterial.LearningMaterial
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.ViewDiscussionBottomBinding
import com.talsazo.hrd.databinding.ViewRecyclerviewBinding
import com.talsazo.hrd.ui.main.content.minor.discussion.DiscussionAdapter
import com.talsazo.hrd.ui.main.content.minor.discussion.DiscussionPresenter
import com.talsazo.hrd.ui.main.content.minor.discussion.DiscussionView
import com.talsazo.hrd.ui.main.content.minor.discussion.viewholder.EditorViewHolder
import com.talsazo.hrd.util.NetWorkUtils
import javax.inject.Inject
import logging2.Logger
import org.json.JSONArray

/**
 * The discussion tab of a learning material: posts and their replies, which the learner can
 * write, edit, delete and like.
 */
class DiscussionFragment : BaseFragment<ViewRecyclerviewBinding>(), DiscussionView,
    DiscussionAdapter.PostListener, EditorViewHolder.ClickListener {

    @Inject
    lateinit var presenter: DiscussionPresenter

    private val adapter = DiscussionAdapter()
    private lateinit var mDataManager: DataManager
    private lateinit var mDialogProgressCustom: DialogProgressCustom
    /**
     * Set in onCreate from the argument that newInstance puts in the bundle.
     */
    private lateinit var mLearningMaterial: LearningMaterial
    private var discussionList = arrayListOf<Discussion>()
    /**
     * Sort order sent with every list request; it is empty until a filter is chosen and is kept
     * across reloads.
     */
    private var ordering = ""

    /**
     * Read from the material on each use; the code is empty when content_type or its code is null.
     */
    private val contentType get() = mLearningMaterial.content_type?.code.orEmpty()
    private val contentId get() = mLearningMaterial.id

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fragmentComponent().inject(this)
        // The material must be in the arguments, otherwise the !! throws, so the fragment should
        // be built with newInstance.
        mLearningMaterial = requireArguments().getParcelable(ARGS_LEARNING_MATERIAL)!!
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewRecyclerviewBinding = ViewRecyclerviewBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view is attached here and detached in onDestroyView, so it follows the lifetime of
        // the fragment's view rather than of the fragment.
        presenter.attachView(this)
        // mDataManager must be set before loadData, which checks the network with it.
        mDataManager = dataManagerUtils.getDataManager()
        bindUI()
        loadData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detachView()
    }

    override fun bindUI() {
        // showDialogProgress and hideDialogProgress depend on mDialogProgressCustom, which only
        // setProgressDialog assigns.
        presenter.setProgressDialog()
        adapter.setClickListener(this, this)
        binding.rvItem.layoutManager = LinearLayoutManager(context2)
    }

    override fun loadData() {
        loadDiscussion(false)
    }

    private fun loadDiscussion(isShowProgressLoading: Boolean) {
        if (NetWorkUtils.isNetworkAvailable(context2, true, mDataManager)) {
            // Always asks for page 1 with the current ordering. The flag is passed on as
            // isShowProgressLoading: false for the first load and true after user actions.
            presenter.callLearningMaterialDiscussionList(contentType, contentId, 1, ordering, isShowProgressLoading, ::setDiscussion)
        }
    }

    private fun setDiscussion(response: BaseResponseList) {
        // results goes through JSONArray and Gson into a fresh list of Discussion. This replaces
        // the earlier objects, including any reply lists set by onSeeReplyClicked.
        discussionList = Gson().fromJson(
            JSONArray(response.results).toString(),
            object : TypeToken<ArrayList<Discussion>>() {}.type
        )
        // The total falls back to the number of rows when the response has no count.
        adapter.setAdapter(context2, mDataManager, discussionList, response.count ?: discussionList.size, ordering)
        // The adapter is attached only on the first load; later loads just tell it the data
        // changed.
        if (binding.rvItem.adapter == null) binding.rvItem.adapter = adapter else adapter.notifyDataSetChanged()
    }

    override fun onFilterClicked(ordering: String) {
        this.ordering = ordering
        loadDiscussion(true)
    }

    override fun onPostButtonClicked(body: String) {
        // A new post is sent as COMMENT_POST with no parent, and the list reloads once it
        // succeeds.
        presenter.callLearningMaterialPost(contentType, contentId, DiscussionRequest(body, COMMENT_POST)) { loadDiscussion(true) }
    }

    override fun onReplyButtonClicked(commentId: Int, body: String) {
        // A reply is sent as COMMENT_REPLY with the post's id as its parent.
        presenter.callLearningMaterialPost(contentType, contentId, DiscussionRequest(body, COMMENT_REPLY, commentId)) { loadDiscussion(true) }
    }

    override fun onEditButtonClicked(commentId: Int, body: String) {
        presenter.callLearningMaterialEditPost(contentType, contentId, commentId, hashMapOf("body" to body)) { loadDiscussion(true) }
    }

    override fun onReplyEditButtonClicked(commentId: Int, replyId: Int, body: String) {
        // The reply is edited by its own id, through the same call that edits posts.
        presenter.callLearningMaterialEditPost(contentType, contentId, replyId, hashMapOf("body" to body)) { loadDiscussion(true) }
    }

    override fun onReactionPostClicked(commentId: Int) {
        presenter.callLearningMaterialReaction(contentType, contentId, commentId) { loadDiscussion(true) }
    }

    override fun onReactionReplyClicked(commentId: Int, replyId: Int) {
        // A reaction on a reply is addressed by the reply's id, through the same call used for
        // posts.
        presenter.callLearningMaterialReaction(contentType, contentId, replyId) { loadDiscussion(true) }
    }

    override fun onSeeReplyClicked(commentId: Int) {
        // Replies are merged into the loaded list instead of reloading it. If the post is not in
        // discussionList, the adapter is refreshed with the list unchanged.
        presenter.callLearningMaterialReplyList(contentType, contentId, commentId) { replies ->
            discussionList.find { it.id == commentId }?.apply {
                reply_list = replies
                isSeeReply = true
            }
            adapter.updateData(discussionList)
        }
    }

    override fun onLongClickedPost(commentId: Int) {
        // Edit switches the post to in-place editing through the adapter; delete uses the post's
        // id.
        showEditDeleteSheet({ adapter.setEditPost(commentId) }, commentId)
    }

    override fun onLongClickedReply(commentId: Int, replyId: Int) {
        // For a reply, both editing and deleting address the reply's own id.
        showEditDeleteSheet({ adapter.setEditReply(commentId, replyId) }, replyId)
    }

    /**
     * The sheet offers to edit the post in place or to delete it.
     */
    private fun showEditDeleteSheet(onEdit: () -> Unit, discussionId: Int) {
        val sheet = BottomSheetDialog(context2)
        val sheetBinding = ViewDiscussionBottomBinding.inflate(layoutInflater)
        sheetBinding.tvEdit.text = mDataManager.getDict("edit")
        sheetBinding.tvDelete.text = mDataManager.getDict("delete")
        sheetBinding.tvEdit.setOnClickListener {
            // The sheet is dismissed before acting so it does not stay open over the editor or the
            // reload.
            sheet.dismiss()
            onEdit()
        }
        sheetBinding.tvDelete.setOnClickListener {
            sheet.dismiss()
            // The same delete call serves posts and replies, and the list reloads on success.
            presenter.callLearningMaterialDeletePost(contentType, contentId, discussionId) { loadDiscussion(true) }
        }
        sheet.setContentView(sheetBinding.root)
        sheet.show()
    }

    override fun showDialog(clickListener: DialogDiscussionWeblinkCustom.ClickListener) {
        // Shown with childFragmentManager, so the dialog belongs to this fragment.
        DialogDiscussionWeblinkCustom(clickListener).show(childFragmentManager, DialogDiscussionWeblinkCustom::class.java.name)
    }

    override fun setToolBar() {}

    override fun setBottomSheetDialog() {}

    override fun setProgressDialog() {
        mDialogProgressCustom = DialogProgressCustom(context2)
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
        ServiceResult.onThrowableException(context2, error)
    }

    override fun showRequestNotSuccess(responseCode: Int) {
        ServiceResult.onAlertError(context2, responseCode, mDataManager)
    }

    companion object {
        private const val ARGS_LEARNING_MATERIAL = "ARGS_LEARNING_MATERIAL"
        /**
         * Post kinds sent in DiscussionRequest: 1 for a top-level post and 2 for a reply.
         */
        private const val COMMENT_POST = 1
        private const val COMMENT_REPLY = 2

        fun newInstance(learningMaterial: LearningMaterial): DiscussionFragment {
            return DiscussionFragment().apply {
                arguments = Bundle().apply { putParcelable(ARGS_LEARNING_MATERIAL, learningMaterial) }
            }
        }
    }
}
