/*
 * Shows a library dashboard in one RecyclerView, for either the signed-in user or, in team mode,
 * the profile passed in. Data flows in a fixed order. onCreate injects the presenter and reads the
 * arguments. onViewCreated attaches the presenter and runs bindUI, where the presenter hands back
 * the DataManager and the progress dialog. loadData then asks the presenter for the account data,
 * and the presenter returns it through setAccountDashboardDetail, which caches it and builds the
 * adapter and list. Card clicks from the view holders fetch the full item through the presenter
 * and open the matching screen. Profile photos go from the camera or gallery to the cropper and
 * are then uploaded as base64.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.dashboard

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageView
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.talsazo.core.model.BaseContentType
import com.talsazo.core.model.response.Profile
import com.talsazo.hrd.base.mvp.BaseFragment
import com.talsazo.hrd.custom.dialog.custom.DialogProgressCustom
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.request.UploadProfileImageRequest
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.continuelearning.ContinueLearning
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse
import com.talsazo.hrd.data.model.response.success.mylibrary.ContentDuration
import com.talsazo.hrd.data.model.response.success.pointGamification.ChallengeByContent
import com.talsazo.hrd.data.model.response.success.pointGamification.PointGamificationDashboardData
import com.talsazo.hrd.data.model.response.success.transaction.Transaction
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.ViewRecyclerviewDashboardBinding
import com.talsazo.hrd.extension.convertToMaterialCreateResponse
import com.talsazo.hrd.helper.ItemTouchHelperCallback
import com.talsazo.hrd.ui.main.content.main.learningmaterial.article.ArticleActivity
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.FlashCardListActivity
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.LearningMaterialFlashCardPreviewActivity
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.RequestApprovalActivity
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.ugc.UGCMaterialCreateActivity
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.presenter.MaterialDocumentUploadActivity
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.preview.presenter.MaterialPreviewDocumentActivity
import com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.presenter.MaterialExternalVideoActivity
import com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.preview.presenter.MaterialExternalPreviewActivity
import com.talsazo.hrd.ui.main.content.main.learningmaterial.list.ChooseMaterialTypeActivity
import com.talsazo.hrd.ui.main.content.main.learningmaterial.list.MyMaterialListFragment
import com.talsazo.hrd.ui.main.content.main.learningmaterial.preview.PreviewArticleActivity
import com.talsazo.hrd.ui.main.content.minor.dashboard.DashboardDragViewHolder
import com.talsazo.hrd.ui.main.content.minor.dashboard.DashboardGamiDragViewHolder
import com.talsazo.hrd.ui.main.content.minor.dashboard.mymaterial.MyMaterialAddCardViewHolder
import com.talsazo.hrd.ui.main.content.minor.dashboard.mymaterial.MyMaterialSetCardViewHolder
import com.talsazo.hrd.ui.main.content.minor.dashboard.mymaterial.MyMaterialViewHolder
import com.talsazo.hrd.ui.main.content.minor.dashboard.profile.ProfileNewViewHolder
import com.talsazo.hrd.ui.main.content.minor.learninghistory.LearningHistoryExportActivity
import com.talsazo.hrd.ui.main.content.minor.myprofile.profilewebview.MyProfileWebViewActivity
import com.talsazo.hrd.ui.main.menu.MyPlayWebView.MyPlayWebViewActivity
import com.talsazo.hrd.ui.main.menu.mylibrary.contentprovidersummary.ContentProviderSummaryListFragment
import com.talsazo.hrd.ui.main.play.detail.ChallengeDetailActivity
import com.talsazo.hrd.ui.main.videopreview.PreviewMaterialActivity
import com.talsazo.hrd.util.ImageUtils
import com.talsazo.hrd.util.ListenerUtils
import com.talsazo.hrd.util.NetWorkUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import androidx.activity.result.contract.ActivityResultContracts
import logging2.Logger
import java.io.File
import javax.inject.Inject
import org.json.JSONArray

/**
 * The fragment is every click and drag listener the adapter needs, so setAdapter passes this for
 * all six listener slots.
 */
class MyLibraryDashboardFragment : BaseFragment<ViewRecyclerviewDashboardBinding>(),
    MyLibraryDashboardView, ProfileNewViewHolder.ClickListener,
    MyMaterialViewHolder.ClickListener,
    MyMaterialAddCardViewHolder.ClickListener,
    MyMaterialSetCardViewHolder.ClickListener,
    DashboardDragViewHolder.DragViewListener,
    DashboardGamiDragViewHolder.GamificationListener {

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewRecyclerviewDashboardBinding {
        return ViewRecyclerviewDashboardBinding.inflate(inflater, container, false)
    }

    companion object {

        /**
         * Compared with the type argument of onLayoutCardClick for "video.video" cards. An equal
         * value sends the card down the external video fetch instead of the uploaded video fetch.
         */
        private const val IS_EXTERNAL_VIDEO_TYPE = 2

        const val ARGS_PROFILE = "ARGS_PROFILE"
        const val ARGS_IS_TEAM_DASHBOARD = "ARGS_IS_TEAM_DASHBOARD"

        /**
         * The profile and team flag travel in the arguments Bundle and are read back by getArgs in
         * onCreate. In team mode the profile must be non-null, because loadData dereferences its
         * id with !!.
         */
        fun newInstance(
            mProfile: Profile?,
            isTeamDashboard: Boolean = false
        ): MyLibraryDashboardFragment =
            MyLibraryDashboardFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARGS_PROFILE, mProfile)
                    putBoolean(ARGS_IS_TEAM_DASHBOARD, isTeamDashboard)
                }
            }
    }

    /**
     * This has no initializer and is not assigned here, so it must be set before setAdapter or
     * setRecyclerView runs, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: MyLibraryDashboardAdapter

    /**
     * This list and the fields below are filled by setAccountDashboardDetail and passed to the
     * adapter on every setAdapter call. A null value is passed on unchanged.
     */
    private var mProgressList: ArrayList<BaseContentType>? = null

    private var mCompetency: BaseResponseList? = null

    private var mLastAddedList: ArrayList<Transaction>? = null

    private var mContentDuration : ContentDuration? = null

    private var mContinueLearningList : ArrayList<ContinueLearning>? = null

    private var mContentProviderSummaryBaseResponse : BaseResponseList? = null

    /**
     * The whole list is replaced by setAccountDashboardDetail. onLayoutCardClick also searches it
     * by id for "material.pdf" cards, so a pdf card missing from this list does nothing when
     * clicked.
     */
    private var mFlashCardList = arrayListOf<UgcMainResponse>()

    private var pointGamificationDashboardData: PointGamificationDashboardData? = null

    /**
     * Assigned only in openCamera. Reading it earlier throws, because it is lateinit.
     */
    private lateinit var outputFileUri: Uri
    /**
     * Holds the camera output path or the path resolved from a gallery pick. The photo handlers
     * save the file at this path to the gallery.
     */
    private var imagePath: String = ""

    private var mProfile: Profile? = null

    private var isTeamDashboard: Boolean = false

    /**
     * Makes sure an ItemTouchHelper is attached only once per view, even though setRecyclerView
     * runs after every load. onDestroyView clears it so that a recreated view gets its own helper.
     */
    private var isSetDragView: Boolean = false

    private lateinit var mDialogProgressCustom: DialogProgressCustom

    private lateinit var layoutManager: LinearLayoutManager

    /**
     * Set by setViewColor during bindUI. loadData and the network checks read it, so bindUI must
     * run before loadData.
     */
    private lateinit var mDataManager: DataManager
    private var changeFragmentListener: ListenerUtils.ChangeFragment? = null
    /**
     * The first onResume is skipped because onViewCreated has already started a load. Later
     * resumes reload the data.
     */
    private var isFirstResume = true

    @Inject
    lateinit var presenter: MyLibraryDashboardPresenter

    /**
     * A non-null uri saves the file at imagePath to the gallery and opens the cropper on
     * outputFileUri with guidelines on. A cancelled pick (null uri) only shows a toast.
     */
    private val pickImageLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            if (uri != null) {
                ImageUtils.saveImageToGallery(context2, File(imagePath))
                cropImage.launch(
                    CropImageContractOptions(outputFileUri, CropImageOptions(guidelines = CropImageView.Guidelines.ON))
                )
            } else {
                Toast.makeText(context2, "No image selected.", Toast.LENGTH_SHORT).show()
            }
        }

    /**
     * On a successful crop, the image at the cropped uri is decoded to a bitmap, encoded as base64
     * and uploaded only if the network check passes. A failed or cancelled crop is ignored.
     */
    private val cropImage = registerForActivityResult(CropImageContract()) { result ->
        if (result.isSuccessful) {
            // Use the returned uri.
            val uriContent = result.uriContent
            val bitmap = MediaStore.Images.Media.getBitmap(context2.contentResolver, uriContent)
            val image = ImageUtils.getEncoded64ImageStringFromBitmap(bitmap)

            if (NetWorkUtils.isNetworkAvailable(
                    context2,
                    true,
                    mDataManager
                )
            ) presenter.callUploadProfileImage(UploadProfileImageRequest(image))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen before anything touches the presenter, and getArgs must fill
        // mProfile and isTeamDashboard before onViewCreated calls loadData.
        fragmentComponent().inject(this)
        getArgs()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)
        bindUI()
        // The order matters: attachView lets the presenter call back, and bindUI sets mDataManager
        // and the dialog that loadData and later callbacks depend on.
        loadData()
    }

    /**
     * Rebuilds the adapter content from whatever is cached at the moment, so callers must update
     * the fields first.
     */
    fun setAdapter() {
        adapter.setAdapter(
            context2,
            mDataManager,
            mProfile,
            mCompetency,
            mLastAddedList,
            mProgressList,
            mContentDuration,
            mContinueLearningList,
            mContentProviderSummaryBaseResponse,
            isTeamDashboard,
            mFlashCardList,
            pointGamificationDashboardData
        )
        adapter.setClickListener(
            this, this, this,
            this, this, this
        )
    }

    /**
     * With no network nothing is requested and the list keeps its current content. Team mode loads
     * the detail for mProfile's id; otherwise the presenter loads the own account detail.
     */
    override fun loadData() {
        if (NetWorkUtils.isNetworkAvailable(
                context2,
                true,
                mDataManager
            )
        ) presenter.run {
            if (isTeamDashboard) callAccountTeamDetail(mProfile!!.id)
            else callAccountDetail()
        }
    }

    /**
     * Rebuilds the list from the cached fields without fetching again.
     */
    override fun setUploadSuccess() {
        setAdapter()
        setRecyclerView()
    }

    /**
     * The DataManager comes from the presenter, not from injection in this class.
     */
    override fun setViewColor(mDataManager: DataManager) {
        this.mDataManager = mDataManager

    }

    override fun setProgressDialog() {
        mDialogProgressCustom = DialogProgressCustom(context2)
    }

    /**
     * Both calls return through setViewColor and setProgressDialog, which initialize the lateinit
     * fields used later.
     */
    override fun bindUI() {
        presenter.setViewColor()
        presenter.setProgressDialog()
    }

    fun getArgs() {
        arguments?.let {
            mProfile = it.getParcelable(ARGS_PROFILE)
            isTeamDashboard = it.getBoolean(ARGS_IS_TEAM_DASHBOARD)
        }
    }

    /**
     * Turns a failed response code into an alert, using the stored DataManager.
     */
    override fun showRequestNotSuccess(responseCode: Int) {
        ServiceResult.onAlertError(context2, responseCode, mDataManager)
    }

    override fun onViewProfileButtonClicked() {
        MyProfileWebViewActivity.startActivity(context2)
    }

    override fun onLearningHistoryExportButtonClicked() {
        LearningHistoryExportActivity.startActivity(context2)
    }

    override fun onContentClickListener(code: String, id: Int) {

    }

    override fun onGamificationPointClickListener(position: Int) {
        // The clicked position is forwarded to the web view screen as is.
        MyPlayWebViewActivity.startActivity(requireActivity(), position)
    }

    override fun onPreviewClick(
        url: String,
        name: String,
        isAllowDownload: Boolean
    ) {
        MaterialPreviewDocumentActivity.startActivity(requireContext(), url, name, true)
    }

    /**
     * From the second resume onwards, isCallApiSuccess is reset so that showLoading and
     * hideLoading drive the loading view again. The lists are emptied so that stale rows are not
     * kept while the reload runs.
     */
    override fun onResume() {
        super.onResume()
        if (isFirstResume) {
            isFirstResume = false
        } else {
            isCallApiSuccess = false
            mProgressList?.clear()
            mLastAddedList?.clear()
            mContinueLearningList?.clear()
            mFlashCardList.clear()
            loadData()
        }
    }

    /**
     * A new LinearLayoutManager is created and the adapter is reassigned on every call.
     * Drag-to-reorder is attached only on the own dashboard, never in team mode.
     */
    fun setRecyclerView() {
        layoutManager = LinearLayoutManager(context2)

        binding.rvItemDashBoard.layoutManager = layoutManager
        binding.rvItemDashBoard.adapter = adapter

        //---------------- Drag View RecyclerView ---------------//

        if (!isTeamDashboard && !isSetDragView) {
            isSetDragView = true
            val callback: ItemTouchHelper.Callback = ItemTouchHelperCallback(adapter)
            val touchHelper = ItemTouchHelper(callback)
            touchHelper.attachToRecyclerView(binding.rvItemDashBoard)
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detachView()
        // The next view starts without a touch helper, so this flag must be cleared for
        // setRecyclerView to attach a new one.
        isSetDragView = false
    }

    /**
     * mLastAdded and mProgress must be non-null, because their results are read with !!. The other
     * arguments are stored as they come, and then the list is rebuilt.
     */
    override fun setAccountDashboardDetail(
        mCompetency: BaseResponseList?,
        mLastAdded: BaseResponseList?,
        mProgress: BaseResponseList?,
        mContentDuration: ContentDuration?,
        mContinueLearningList: ArrayList<ContinueLearning>?,
        mContentProviderSummaryBaseResponse: BaseResponseList?,
        mFlashCardList: ArrayList<UgcMainResponse>,
        pointGamificationDashboardData: PointGamificationDashboardData?
    ) {
        this.mCompetency = mCompetency
        // The raw results go through JSON once more to become typed lists
        this.mLastAddedList = Gson().fromJson<ArrayList<Transaction>>(
            JSONArray(mLastAdded!!.results).toString(),
            object : TypeToken<ArrayList<Transaction>>() {}.type
        )
        this.mProgressList = Gson().fromJson<ArrayList<BaseContentType>>(
            JSONArray(mProgress!!.results).toString(),
            object : TypeToken<ArrayList<BaseContentType>>() {}.type
        )
        this.mContentDuration = mContentDuration
        this.mContinueLearningList = mContinueLearningList
        this.mContentProviderSummaryBaseResponse = mContentProviderSummaryBaseResponse
        this.mFlashCardList = mFlashCardList
        this.pointGamificationDashboardData = pointGamificationDashboardData
        setAdapter()
        setRecyclerView()
    }

    override fun showLoading() {
        // Once isCallApiSuccess is true, later presenter calls no longer switch the dashboard to
        // its loading state.
        if (!isCallApiSuccess) binding.loadingViewDashBoard.showLoading()
    }

    override fun hideLoading() {
        if (!isCallApiSuccess) binding.loadingViewDashBoard.showContent()
    }

    override fun showDialogProgress() {
        // This depends on setProgressDialog having run during bindUI, because the dialog is
        // lateinit.
        mDialogProgressCustom.showDialog()
    }

    override fun hideDialogProgress() {
        mDialogProgressCustom.dismissDialog()
    }

    /**
     * The error is logged and then shown to the user through ServiceResult.
     */
    override fun showError(error: Throwable) {
        Logger.e(error.message.toString())
        ServiceResult.onThrowableException(context2, error)
    }

    override fun onEditCardClick(flashCardId: Int) {
        // The lookup is asynchronous and the screen opens in the callback. A null id in the result
        // is sent as 0.
        presenter.callFlashCardId(flashCardId) {
            FlashCardListActivity.startActivity(context2, 1, it.id ?: 0, it)
        }
    }

    override fun onPreviewCardClick(flashCardId: Int) {
        LearningMaterialFlashCardPreviewActivity.startActivity(requireActivity(), flashCardId, true)
    }

    /**
     * Routes a card by its content code. An unknown code does nothing. Each branch fetches or
     * finds the item first and then chooses between an editing screen for unfinished content and
     * the approval screen.
     */
    override fun onLayoutCardClick(contentId: Int, contentCode: String, type: Int) {
        when (contentCode) {
            "material.pdf" -> {
                // A pdf with an empty url has no document yet. A new UGC document is created, and
                // its id, converted to Int, opens the upload screen; a null id opens nothing.
                mFlashCardList.find {
                    it?.id == contentId
                }?.run {
                    if (this.url.isNullOrEmpty()) presenter.callCreateUgcDocument {
                        it.id?.let { id ->
                            MaterialDocumentUploadActivity.startActivity(
                                requireContext(),
                                id.toInt()
                            )
                        }
                    }
                    else {
                        RequestApprovalActivity.startActivity(
                            requireActivity(),
                            this,
                            contentCode,
                            false,
                            isAllowDownload
                        )
                    }
                }
            }
            "material.article" -> presenter.callArticleInfo(contentId) {
                // An article that already has content goes to approval. An empty one opens the
                // article editor, with 0 for a null id and an empty name for a null name.
                if (!it.content.isNullOrEmpty()) {
                    RequestApprovalActivity.startActivity(
                        context2,
                        it,
                        "material.article",
                        false,
                        it.isAllowDownload
                    )
                } else ArticleActivity.startActivity(
                    requireActivity(),
                    it.id ?: 0,
                    it.name_content.orEmpty()
                )
            }
            "audio.audio" -> presenter.callAudioId(contentId) {
                // A null url means the audio was never uploaded, so the creation screen opens in
                // audio mode.
                if (it.url == null) UGCMaterialCreateActivity.startActivity(
                    context2,
                    it,
                    false,
                    "audio"
                )
                else RequestApprovalActivity.startActivity(
                    context2, it,
                    contentCode, false, it.isAllowDownload
                )
            }
            "video.video" -> {
                if (type == IS_EXTERNAL_VIDEO_TYPE) {
                    presenter.callExternVideoId(contentId) {
                        // An external video with a uuid goes to approval. Otherwise its data is
                        // converted to a material-create response and opened in the external video
                        // editor.
                        if (!it.uuid.isNullOrEmpty()) RequestApprovalActivity.startActivity(
                            context2, it,
                            "video.video", false, it.isAllowDownload
                        ) else MaterialExternalVideoActivity.startActivity(
                            context2,
                            it.convertToMaterialCreateResponse(),
                            false,
                            "video"
                        )
                    }
                } else {
                    presenter.callVideoId(contentId) {
                        // The same null-url rule as audio, opening the creation screen in video
                        // mode.
                        if (it.url == null) UGCMaterialCreateActivity.startActivity(
                            context2,
                            it,
                            false,
                            "video"
                        )
                        else RequestApprovalActivity.startActivity(
                            context2, it,
                            "video.video", false, it.isAllowDownload
                        )
                    }
                }
            }
            "flashcard.flashcard" -> presenter.callFlashCardId(contentId) {
                // Flashcards always go to the approval screen with their own download flag.
                RequestApprovalActivity.startActivity(
                    context2, it,
                    "flashcard.flashcard", false, it.isAllowDownload
                )
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // photo taken with the camera
            6 ->
                if (resultCode == Activity.RESULT_OK) {
                    ImageUtils.saveImageToGallery(context2, File(imagePath))
                    cropImage.launch(
                        CropImageContractOptions(outputFileUri, CropImageOptions(guidelines = CropImageView.Guidelines.ON)))
                }
            // image picked from the gallery
            7 ->
                if (resultCode == Activity.RESULT_OK) {

                    // The MediaStore DATA column is queried to get a file path for the picked uri.
                    // If the cursor is null the path becomes empty, and a null column index falls
                    // back to column 0.
                    val uri = data!!.data

                    val filePathColumn = arrayOf(MediaStore.Images.Media.DATA)
                    val cursor =
                        context2.contentResolver.query(uri!!, filePathColumn, null, null, null)
                    cursor?.moveToFirst()
                    val columnIndex = cursor?.getColumnIndex(filePathColumn[0])
                    val picturePath = cursor?.getString(columnIndex ?: 0) ?: ""
                    this.imagePath = picturePath
                    cursor?.close()

                    // Unlike the camera case, the picked uri itself is cropped, not outputFileUri.
                    cropImage.launch(
                        CropImageContractOptions(uri, CropImageOptions(guidelines = CropImageView.Guidelines.ON))
                    )

                }
            // materials changed, so the dashboard is reloaded
            999 -> {
                // This reload clears the lists but leaves isCallApiSuccess as it is, unlike
                // onResume.
                if (resultCode == Activity.RESULT_OK) {
                    mProgressList?.clear()
                    mLastAddedList?.clear()
                    mContinueLearningList?.clear()
                    mFlashCardList?.clear()
                    loadData()
                }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first grant result is checked. Code 2 asks the presenter to open the camera.
        // Code 5 opens a gallery chooser whose result comes back as request 7 above.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            when (requestCode) {
                2 -> presenter.openCamera()
                5 -> {
                    val photoPickerIntent =
                        Intent(
                            Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        )
                    startActivityForResult(
                        Intent.createChooser(photoPickerIntent, "Select image"),
                        7
                    )
                }
            }
    }

    override fun openCamera() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // outputFileUri must be set before the capture starts, because the request 6 handler saves
        // and crops this same location.
        this.outputFileUri = ImageUtils.getOutputMediaFileUri(context2, 1)
        // A uri with no path gives an empty imagePath.
        this.imagePath = this.outputFileUri.path.orEmpty()
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri)
        startActivityForResult(takePictureIntent, 6)
    }

    override fun onCreateMaterialClick() {
        // false is passed on to the material type screen unchanged.
        ChooseMaterialTypeActivity.startActivity(context2, false)
    }

    override fun onSeeMoreClick() {
        // Does nothing when no fragmentNavigation is available.
        fragmentNavigation?.pushFragment(MyMaterialListFragment.newInstance())
    }

    override fun onPreviewAudioAndVideo(response: UgcMainResponse) {
        // A null image is sent as an empty string, and a null url as an empty string too.
        PreviewMaterialActivity.startActivity(
            requireActivity(),
            response.image ?: "",
            response.url.orEmpty()
        )
    }

    override fun onPreviewArticle(id: Int, nameContent: String) {
        PreviewArticleActivity.startActivity(requireActivity(), id, nameContent)
    }

    override fun onYoutubePreviewClick(id: Int) {
        MaterialExternalPreviewActivity.startActivity(requireContext(),id)
    }

    override fun onGamificationChallengeDetailClickListener(type: String, id: Int,challengeNumber:String,
                                                            contentChallenge: ChallengeByContent.ContentChallenge) {
        // Only type, id and the profile id are forwarded; challengeNumber and contentChallenge are
        // not used. The profile id falls back to 0 when there is no profile.
        ChallengeDetailActivity.navigateFromTeamDashboard(
            requireActivity(),
            type,
            id, mProfile?.id ?: 0
        )
    }

    override fun onSeeMoreClicked(viewType: String) {
        fragmentNavigation?.let {
            val fragment = ContentProviderSummaryListFragment.newInstance(
                isTeamDashboard, mProfile?.id ?: 0
            )
            it.pushFragment(fragment)
        } ?: run {
            // Without fragmentNavigation the host context must implement
            // ListenerUtils.ChangeFragment, or this cast throws ClassCastException. The host is
            // then asked to switch with the value 2.
            changeFragmentListener = context as ListenerUtils.ChangeFragment
            changeFragmentListener?.onChange(2)
        }
    }
}
