/*
 * Lists the user's own materials in pages. loadData asks the presenter for page pageNext,
 * setMyContent appends the rows and stores the next page number, and a scroll listener asks again
 * when the list reaches its bottom. isLoading and pageNext together prevent duplicate requests and
 * stop paging once a response has no next page. Each time, the adapter gets the whole list and
 * this fragment as the click listener for its cards. A card tap is routed by content code to a
 * preview, an editor or the approval screen, often after the presenter fetches the material's
 * details.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.hrd.base.mvp.BaseFragment
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.ViewRecyclerviewToolbarMateriallistBinding
import com.talsazo.hrd.extension.convertToMaterialCreateResponse
import com.talsazo.hrd.ui.main.content.main.learningmaterial.article.ArticleActivity
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.FlashCardListActivity
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.LearningMaterialFlashCardPreviewActivity
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.RequestApprovalActivity
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.ugc.UGCMaterialCreateActivity
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.presenter.MaterialDocumentUploadActivity
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.preview.presenter.MaterialPreviewDocumentActivity
import com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.presenter.MaterialExternalVideoActivity
import com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.preview.presenter.MaterialExternalPreviewActivity
import com.talsazo.hrd.ui.main.content.main.learningmaterial.preview.PreviewArticleActivity
import com.talsazo.hrd.ui.main.content.minor.dashboard.mymaterial.MyMaterialAddCardViewHolder
import com.talsazo.hrd.ui.main.content.minor.dashboard.mymaterial.MyMaterialSetCardViewHolder
import com.talsazo.hrd.ui.main.videopreview.PreviewMaterialActivity
import com.talsazo.hrd.util.NetWorkUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import javax.inject.Inject
import logging2.Logger
import org.json.JSONArray

/**
 * All of the user's own materials, page by page, behind a card that starts a new one. A card
 * opens the material's editor, or its approval screen once it has content.
 */
class MyMaterialListFragment : BaseFragment<ViewRecyclerviewToolbarMateriallistBinding>(), MyMaterialListView,
    MyMaterialAddCardViewHolder.ClickListener, MyMaterialSetCardViewHolder.ClickListener {

    @Inject
    lateinit var presenter: MyMaterialListPresenter

    @Inject
    lateinit var adapter: MyMaterialListAdapter

    @Inject
    lateinit var mycreatematerialadapter: CreateMaterialAdapter

    /**
     * Assigned only in setViewColor. loadData and setToolBar read it, so setViewColor must have
     * run before either of them.
     */
    private lateinit var mDataManager: DataManager

    /**
     * Every page loaded so far, in order; loading page 1 replaces it.
     */
    private var mFlashCardList = arrayListOf<UgcMainResponse>()
    /**
     * Next page to request, starting at 1. It becomes null once a response has no next page, which
     * makes loadData stop.
     */
    private var pageNext: Int? = 1
    /**
     * True while a page request is out. It is set back to false on success, error and non-success
     * so that paging can continue.
     */
    private var isLoading = false
    private var hideCreate = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fragmentComponent().inject(this)
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewRecyclerviewToolbarMateriallistBinding {
        return ViewRecyclerviewToolbarMateriallistBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)
        // Read before loadData so the adapter gets it with the first page.
        hideCreate = arguments?.getBoolean(ARGS_HIDE_CREATE) ?: false
        bindUI()
        loadData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detachView()
        presenter.clearDisposable()
    }

    override fun bindUI() {
        presenter.setViewColor()
        presenter.setToolBar()
        binding.rvItem.layoutManager = LinearLayoutManager(context2)
        binding.rvItem.adapter = adapter
        // The next page is asked for when the last row comes into view.
        binding.rvItem.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // canScrollVertically(1) is false at the bottom. A request already in flight or a
                // missing next page skips the load.
                if (!recyclerView.canScrollVertically(1) && !isLoading && pageNext != null) {
                    loadData()
                }
            }
        })
    }

    override fun loadData() {
        // With no next page, paging is over and nothing is requested.
        val page = pageNext ?: return
        if (NetWorkUtils.isNetworkAvailable(context2, true, mDataManager)) {
            // Set before the call so scroll events during the request do not ask for the same page
            // again.
            isLoading = true
            // The page is captured so setMyContent can tell whether this response is page 1.
            presenter.callMyContentwithPage(page) { response -> setMyContent(response, page) }
        }
    }

    private fun setMyContent(response: BaseResponseList, page: Int) {
        isLoading = false
        // Page 1 replaces the list, so loading page 1 again refreshes the rows instead of
        // duplicating them.
        if (page == 1) mFlashCardList.clear()
        mFlashCardList.addAll(
            Gson().fromJson<ArrayList<UgcMainResponse>>(
                JSONArray(response.results).toString(),
                object : TypeToken<ArrayList<UgcMainResponse>>() {}.type
            )
        )
        // response.next becomes the page to load next. For example, page 1 with next 2 loads page
        // 2 at the next bottom scroll, and a page with no next ends paging.
        pageNext = response.next
        // The full list and the total count go to the adapter every time, together with hideCreate
        // for the add card.
        adapter.setAdapter(context2, mFlashCardList, mDataManager, this, this, true, response.count, hideCreate)
        adapter.notifyDataSetChanged()
    }

    override fun setToolBar() {
        setToolBarHome(
            binding.includeToolBar.toolBar,
            binding.includeToolBar.tvTitle,
            mDataManager.getDict("my_material"),
            mDataManager
        )
    }

    override fun setViewColor(mDataManager: DataManager) {
        this.mDataManager = mDataManager
        binding.includeToolBar.toolBar.setBackgroundColorExt(mDataManager.getHeaderBackgroundColor())
    }

    override fun showLoading() {
        // pageNext still holds the page being requested until the response arrives, so only the
        // first page covers the screen with the loader.
        if (pageNext == 1) binding.loadingView.showLoading()
    }

    override fun hideLoading() {
        binding.loadingView.showContent()
    }

    override fun showError(error: Throwable) {
        // isLoading is cleared on failure too; without this the scroll listener would never
        // request again.
        isLoading = false
        Logger.instance.e(error.message.toString())
        ServiceResult.onThrowableException(context2, error)
    }

    override fun showRequestNotSuccess(responseCode: Int) {
        isLoading = false
        ServiceResult.onAlertError(context2, responseCode, mDataManager)
    }

    override fun onCreateMaterialClick() {
        ChooseMaterialTypeActivity.startActivity(context2, false)
    }

    override fun onPreviewClick(url: String, name: String, isAllowDownload: Boolean) {
        MaterialPreviewDocumentActivity.startActivity(requireContext(), url, name, true)
    }

    override fun onPreviewArticle(id: Int, nameContent: String) {
        PreviewArticleActivity.startActivity(requireActivity(), id, nameContent)
    }

    override fun onPreviewCardClick(flashCardId: Int) {
        LearningMaterialFlashCardPreviewActivity.startActivity(requireActivity(), flashCardId, true)
    }

    override fun onYoutubePreviewClick(id: Int) {
        MaterialExternalPreviewActivity.startActivity(requireContext(), id)
    }

    override fun onPreviewAudioAndVideo(response: UgcMainResponse) {
        PreviewMaterialActivity.startActivity(requireActivity(), response.image ?: "", response.url.orEmpty())
    }

    override fun onEditCardClick(flashCardId: Int) {
        presenter.callFlashCardId(flashCardId) {
            FlashCardListActivity.startActivity(context2, 1, it.id ?: 0, it)
        }
    }

    /**
     * A material without content opens its editor; one with content opens its approval screen.
     */
    override fun onLayoutCardClick(flashCardId: Int, contentCode: String, type: Int) {
        // A content code not listed here does nothing.
        when (contentCode) {
            "material.pdf" -> mFlashCardList.find { it.id == flashCardId }?.run {
                // A PDF is looked up in the loaded rows and ignored if it is not found. Without a
                // url, a document is created and its upload screen opened; with a url, the
                // approval screen opens.
                if (url.isNullOrEmpty()) presenter.callCreateUgcDocument {
                    it.id?.let { id -> MaterialDocumentUploadActivity.startActivity(requireContext(), id.toInt()) }
                } else {
                    RequestApprovalActivity.startActivity(requireActivity(), this, contentCode, false, isAllowDownload)
                }
            }
            "material.article" -> presenter.callArticleInfo(flashCardId) {
                // An article with content goes to approval; one with empty content reopens the
                // article editor.
                if (!it.content.isNullOrEmpty()) {
                    RequestApprovalActivity.startActivity(requireActivity(), it, "material.article", false, it.isAllowDownload)
                } else {
                    ArticleActivity.startActivity(requireActivity(), it.id ?: 0, it.name_content.orEmpty())
                }
            }
            "audio.audio" -> presenter.callAudioId(flashCardId) {
                // A null url means no file has been uploaded yet, so the audio upload screen
                // opens.
                if (it.url == null) UGCMaterialCreateActivity.startActivity(context2, it, false, "audio")
                else RequestApprovalActivity.startActivity(requireActivity(), it, "audio.audio", false, it.isAllowDownload)
            }
            "video.video" -> if (type == IS_EXTERNAL_VIDEO_TYPE) {
                // Type 2 marks an external video, and its uuid decides between approval and the
                // external-video editor.
                presenter.callExternVideoId(flashCardId) {
                    if (!it.uuid.isNullOrEmpty()) {
                        RequestApprovalActivity.startActivity(requireActivity(), it, "video.video", false, it.isAllowDownload)
                    } else {
                        MaterialExternalVideoActivity.startActivity(context2, it.convertToMaterialCreateResponse(), false, "video")
                    }
                }
            } else {
                // Any other video type is an uploaded video; a null url opens the upload screen.
                presenter.callVideoId(flashCardId) {
                    if (it.url == null) UGCMaterialCreateActivity.startActivity(context2, it, false, "video")
                    else RequestApprovalActivity.startActivity(requireActivity(), it, "video.video", false, it.isAllowDownload)
                }
            }
            "flashcard.flashcard" -> presenter.callFlashCardId(flashCardId) {
                // A flash card goes to the approval screen once its details are fetched.
                RequestApprovalActivity.startActivity(requireActivity(), it, "flashcard.flashcard", false, it.isAllowDownload)
            }
        }
    }

    companion object {
        const val TAG = "MyMaterialListFragment"
        private const val ARGS_HIDE_CREATE = "ARGS_HIDE_CREATE"
        /**
         * The type value that onLayoutCardClick treats as an external video.
         */
        private const val IS_EXTERNAL_VIDEO_TYPE = 2

        /**
         * hideCreate is handed to the add card, which then leaves out its create action.
         */
        fun newInstance(hideCreate: Boolean = false): MyMaterialListFragment {
            return MyMaterialListFragment().apply {
                arguments = Bundle().apply { putBoolean(ARGS_HIDE_CREATE, hideCreate) }
            }
        }
    }
}
