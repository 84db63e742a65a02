/*
 * Shows one survey section's questions in a RecyclerView and passes every field change to a static
 * UpdateAnswerListener, which records the answer and re-checks optional fields. Image answers run
 * through several steps. onUploadClicked stores the question key and its views, then picks an
 * image, either with the photo picker or after storage permission. The file size is checked, and
 * onUploadProgress sends a multipart request through the presenter. The presenter answers through
 * setUploadSuccess, which files the upload under the key and writes its id as the answer; deleting
 * goes through callUploadDelete and setUploadDelete. setUpdateAnswerListener must be called before
 * any field callback fires.
 */
package com.talsazo.hrd.ui.main.content.minor.form.survey.list

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import app.content.PermissionHelper
import com.talsazo.hrd.base.mvp.BaseFragment
import com.talsazo.hrd.custom.view.dynamic.enroll.checkbox.CheckBoxViewHolder
import com.talsazo.hrd.custom.view.dynamic.enroll.datefield.DateFieldViewHolder
import com.talsazo.hrd.custom.view.dynamic.enroll.datetimefield.DateTimeFieldViewHolder
import com.talsazo.hrd.custom.view.dynamic.enroll.dropdown.DropDownFieldViewHolder
import com.talsazo.hrd.custom.view.dynamic.enroll.numberfield.NumberFieldViewHolder
import com.talsazo.hrd.custom.view.dynamic.enroll.radio.RadioButtonViewHolder
import com.talsazo.hrd.custom.view.dynamic.enroll.rating.RatingViewHolder
import com.talsazo.hrd.custom.view.dynamic.enroll.scale.ScaleViewHolder
import com.talsazo.hrd.custom.view.dynamic.enroll.textarea.TextAreaViewHolder
import com.talsazo.hrd.custom.view.dynamic.enroll.textfield.NewTextFieldViewHolder
import com.talsazo.hrd.custom.view.dynamic.enroll.textfield.TextFieldViewHolder
import com.talsazo.hrd.custom.view.dynamic.enroll.timefield.TimeFieldViewHolder
import com.talsazo.hrd.custom.view.dynamic.enroll.uploadfile.UploadFileViewHolder
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseUpload
import com.talsazo.hrd.data.model.response.success.survey.SurveySection
import com.talsazo.hrd.data.remote.ProgressUploadFile
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.ViewNestRecyclerviewBinding
import com.talsazo.hrd.ui.main.content.minor.question.QuestionAdapter
import com.talsazo.hrd.util.ImageUtils
import com.talsazo.hrd.util.NetWorkUtils
import com.talsazo.hrd.util.checkLogin
import com.talsazo.hrd.util.takeImage
import androidx.activity.result.contract.ActivityResultContracts
import logging2.Logger
import java.io.File
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class SurveyFormListFragment :
    BaseFragment<ViewNestRecyclerviewBinding>(),
    SurveyFormListView,
    ScaleViewHolder.ScaleClickListener,
    RadioButtonViewHolder.RadioClickListener,
    CheckBoxViewHolder.CheckChangeListener,
    TextAreaViewHolder.TextAreaChangeListener,
    TextFieldViewHolder.TextFieldChangeListener,
    NewTextFieldViewHolder.TextFieldChangeListener,
    NumberFieldViewHolder.NumberFieldChangeListener,
    RatingViewHolder.RatingClickListener,
    DropDownFieldViewHolder.DropDownFieldChangeListener,
    DateTimeFieldViewHolder.DateTimeFieldChangeListener,
    DateFieldViewHolder.DateFieldChangeListener,
    TimeFieldViewHolder.TimeFieldChangeListener,
    UploadFileViewHolder.UploadFileListener,
    ProgressUploadFile.UploadCallbacks {

    /**
     * Injected in onCreate, attached to this view in onViewCreated and detached in onDestroyView.
     */
    @Inject
    lateinit var presenter: SurveyFormListPresenter

    /**
     * setAdapter hands it the section, the saved answers and this fragment as every field
     * listener.
     */
    lateinit var adapter: QuestionAdapter

    /**
     * Latest upload returned to setUploadSuccess; its id becomes the answer for keyUpload.
     */
    private lateinit var mUpload: BaseUpload

    private lateinit var mSurveySection: SurveySection

    /**
     * Answers read from the arguments in getArgs and given to the adapter.
     */
    private lateinit var formAnswer: HashMap<String, String>

    /**
     * Filled only by setViewColor; used for the upload size limit, the network check, error alerts
     * and the adapter.
     */
    private lateinit var mDataManager: DataManager

    /**
     * Host activity, assigned in onAttach only when the context implements UploadStatusListener.
     */
    private lateinit var uploadStatusListener: UploadStatusListener

    /**
     * Key of the question whose upload was started last; only one key is held, so a result is
     * filed under whichever question was clicked most recently.
     */
    private var keyUpload = ""

    /**
     * Latest upload per question key; onUploadDeleteClicked reads the id to delete from here.
     */
    private val uploadsByKey = HashMap<String, BaseUpload>()

    /**
     * Upload area of each question, so setUploadDelete hides the right one even after another
     * question was clicked.
     */
    private val uploadLayoutsByKey = HashMap<String, RelativeLayout>()

    /**
     * Key waiting for a delete response, read by setUploadDelete.
     */
    private var keyDelete = ""

    /**
     * Set to this fragment in onUploadClicked; both pickers pass the chosen path to it.
     */
    private lateinit var uploadFileCallBack: UploadFileViewHolder.UploadFileListener

    /**
     * This and the two views below belong to the upload question clicked last, and progress
     * callbacks update them.
     */
    private lateinit var layoutProgress: RelativeLayout

    private lateinit var layoutUpload: RelativeLayout

    private lateinit var uploadProgressBar: ProgressBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection comes before getArgs, so the presenter and the arguments are both ready before
        // onViewCreated uses them.
        fragmentComponent().inject(this)
        getArgs()
    }

    /**
     * Registered while the fragment is being constructed, which the Activity Result API requires.
     * A picked image is resolved to a path and its length in bytes is compared with
     * limitUploadFileSize. For example, a 3,000,000-byte file against a limit of 2,000,000 shows
     * the size toast. A null path counts as 0.0 bytes but still fails the null check.
     */
    private val pickImageLauncher = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri: Uri? ->
        uri?.let {
            val imagePath = ImageUtils.getImagePathFromUri(requireContext(), it)
            val fileSize = imagePath?.let { path -> File(path).length().toDouble() } ?: 0.0
            if (imagePath != null && fileSize <= mDataManager.limitUploadFileSize) {
                uploadFileCallBack.onUploadProgress(imagePath)
            } else {
                Toast.makeText(context, "File size exceeds the limit or invalid file.", Toast.LENGTH_SHORT).show()
            }
        } ?: run {
            Toast.makeText(context, "No image selected.", Toast.LENGTH_SHORT).show()
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewNestRecyclerviewBinding {
        // attachToParent is false because the fragment manager adds the view itself.
        return ViewNestRecyclerviewBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attaching first lets presenter calls made from bindUI reach this view.
        presenter.attachView(this)
        bindUI()
    }

    override fun bindUI() {
        // Runs before setAdapter because setAdapter reads mDataManager, which only setViewColor
        // fills.
        presenter.setViewColor()
        setAdapter()
        setRecyclerView()
    }

    override fun loadData() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detachView()
    }

    /**
     * Each field callback forwards the key and value to the shared listener and then asks it to
     * re-check optional fields.
     */
    override fun onRadioClicked(key: String, value: String) {
        updateAnswer.onUpdateAnswer(key, value)
        updateAnswer.onCheckOptionalField()
    }

    override fun onScaleClicked(key: String?, value: String?) {
        // A null key returns before anything is updated or checked; onRatingClicked does the same.
        updateAnswer.onUpdateAnswer(key ?: return, value)
        updateAnswer.onCheckOptionalField()
    }

    override fun onCheckChanged(key: String, value: ArrayList<String>?) {
        // Checkbox answers are passed as a list, which the Any? parameter accepts.
        updateAnswer.onUpdateAnswer(key, value)
        updateAnswer.onCheckOptionalField()
    }

    override fun onTextAreaChanged(key: String, value: String?) {
        updateAnswer.onUpdateAnswer(key, value)
        updateAnswer.onCheckOptionalField()
    }

    override fun onTextFieldChanged(key: String, value: String?) {
        updateAnswer.onUpdateAnswer(key, value)
        updateAnswer.onCheckOptionalField()
    }

    override fun onNumberFieldChanged(key: String, value: String?) {
        updateAnswer.onUpdateAnswer(key, value)
        updateAnswer.onCheckOptionalField()
    }

    override fun onRatingClicked(key: String?, value: String?) {
        updateAnswer.onUpdateAnswer(key ?: return, value)
        updateAnswer.onCheckOptionalField()
    }

    override fun onDropDownFieldChanged(key: String, value: String) {
        updateAnswer.onUpdateAnswer(key, value)
        updateAnswer.onCheckOptionalField()
    }

    override fun onDateTimeFieldChanged(key: String, value: String?) {
        updateAnswer.onUpdateAnswer(key, value)
        updateAnswer.onCheckOptionalField()
    }

    override fun onDateFieldChanged(key: String, value: String?) {
        updateAnswer.onUpdateAnswer(key, value)
        updateAnswer.onCheckOptionalField()
    }

    override fun onTimeFieldChanged(key: String, value: String?) {
        updateAnswer.onUpdateAnswer(key, value)
        updateAnswer.onCheckOptionalField()
    }

    override fun onUploadClicked(
        key: String,
        layoutProgress: RelativeLayout,
        uploadProgress: ProgressBar,
        layoutUpload: RelativeLayout,
        tvImageName: TextView
    ) {
        // Routes the picker result back into this fragment's onUploadProgress.
        setUploadFileCallBack(this)
        keyUpload = key

        // for image view
        this.layoutProgress = layoutProgress
        this.uploadProgressBar = uploadProgress
        this.layoutUpload = layoutUpload
        // Kept per key, unlike the three single fields above, which later clicks overwrite.
        uploadLayoutsByKey[key] = layoutUpload

        // take Image
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Handle for Android 13 and above
            pickImageLauncher.takeImage()
        } else {
            // Below Android 13, storage permission is requested with request code 5 if read or
            // write access is missing, and onRequestPermissionsResult continues the pick.
            val permissions = PermissionHelper.instance
            if (permissions.isReadExternalStoragePermissionsRequired(context) ||
                permissions.isWriteExternalStoragePermissionsRequired(context)
            ) {
                requestPermissions(
                    permissions.storagePermissions(),
                    5
                )
            } else {
                // With permission already held, the gallery opens at once and the result comes
                // back to onActivityResult under IMAGE_PICKER_SELECT.
                startActivityForResult(
                    Intent(
                        Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    ),
                    IMAGE_PICKER_SELECT
                )
            }
        }
    }

    override fun onUpdateUploadAnswer(
        key: String,
        value: UploadFileViewHolder.QuestionUpload?,
        layoutProgress: RelativeLayout,
        uploadProgress: ProgressBar,
        layoutUpload: RelativeLayout
    ) {

    }

    override fun onUpdateUploadAnswer(
        key: String,
        value: String?,
        layoutProgress: RelativeLayout,
        uploadProgress: ProgressBar,
        layoutUpload: RelativeLayout
    ) {

    }

    override fun onUploadDeleteClicked(key: String) {
        // Uploads are recorded only by setUploadSuccess, so deleting requires an earlier successful
        // upload of this question in this instance.
        val upload = uploadsByKey[key] ?: return
        // keyDelete is set before the id check, so a null id leaves it pointing at this key with
        // no request sent.
        keyDelete = key
        presenter.callUploadDelete(upload.id ?: return)
    }

    fun getArgs() {
        arguments?.let {
            // Throws if the section is absent; if arguments is null, neither field is assigned.
            this.mSurveySection = it.getParcelable(ARGS_SURVEY_SECTION)!!
            this.formAnswer = it.getSerializable(ARGS_FORM_ANSWER) as HashMap<String, String>
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is UploadStatusListener) {
            // Hosts that do not implement the interface leave uploadStatusListener unassigned.
            this.uploadStatusListener = context
        }
    }

    override fun showLoading() {

    }

    override fun hideLoading() {

    }

    override fun showRequestNotSuccess(responseCode: Int) {
        // Shows the alert for a non-success HTTP code using mDataManager.
        ServiceResult.onAlertError(context, responseCode, mDataManager)
    }

    override fun showError(error: Throwable) {
        Logger.e(error.message.toString())
        // Logs the message and lets ServiceResult report the exception.
        ServiceResult.onThrowableException(context, error)
    }

    override fun startLoginActivity() {
        requireActivity().checkLogin(mDataManager)
    }

    override fun onError() {

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 5 and the first permission's grant are checked before the gallery
        // opens.
        if (requestCode == 5 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startActivityForResult(
                Intent(
                    Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                ),
                IMAGE_PICKER_SELECT
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK && requestCode == IMAGE_PICKER_SELECT) {
            // Handles the gallery result from pre-Android-13 devices; files over the size limit
            // are dropped without a message, unlike in the photo-picker path.
            val imagePath = ImageUtils.getImagePath(data!!, context)
            val fileSize = File(imagePath).length().toDouble()

            if (fileSize <= mDataManager.limitUploadFileSize) {
                uploadFileCallBack.onUploadProgress(imagePath)
            }
        }
    }

    override fun setViewColor(mDataManager: DataManager) {
        this.mDataManager = mDataManager
    }

    override fun setUploadSuccess(mUpload: BaseUpload) {
        this.mUpload = mUpload
        // Filed under keyUpload so that a later delete of this question can find the upload id.
        uploadsByKey[keyUpload] = mUpload
        uploadStatusListener.onUploadSuccess()
        // The id is passed as text, and onUploadSuccess writes it as the question's answer.
        this.uploadFileCallBack.onUploadSuccess(keyUpload, this.mUpload.id.toString())
    }

    override fun onUploadSuccess(key: String, value: String?) {
        // Hides the progress area; a null value also hides the uploaded-file area, otherwise it is
        // shown.
        layoutProgress.visibility = View.GONE
        if (value == null) layoutUpload.visibility = View.GONE else layoutUpload.visibility =
            View.VISIBLE
        updateAnswer.onUpdateAnswer(key, value)
        updateAnswer.onCheckOptionalField()
    }

    override fun setUploadDelete() {
        // A key that was never clicked for upload has no layout, so nothing is hidden.
        uploadLayoutsByKey[keyDelete]?.visibility = View.GONE
        // Clears the answer for keyDelete, the question whose file was deleted.
        updateAnswer.onUpdateAnswer(keyDelete, "")
    }

    override fun onUploadProgress(imagePath: String) {
        val file = File(imagePath)
        // ProgressUploadFile reports upload progress back to onProgressUpdate and onFinish on this
        // fragment.
        val uploadFile = ProgressUploadFile(file, this)
        // The file goes in a multipart part named "file", alongside a plain-text description body.
        val filePart = MultipartBody.Part.createFormData("file", file.name, uploadFile)

        val descriptionRequestBody =
            RequestBody.create("text/plain".toMediaTypeOrNull(), "file")
        // With no network, nothing is shown and no upload starts.
        if (NetWorkUtils.isNetworkAvailable(context, true, mDataManager)) {
            // Swaps the upload area for the progress area and tells the host before the request is
            // made.
            layoutProgress.visibility = View.VISIBLE
            layoutUpload.visibility = View.GONE
            uploadStatusListener.onUploadProgress()
            presenter.callUpload(filePart, descriptionRequestBody)
        }
    }

    override fun onProgressUpdate(percentage: Int) {
        // Moves the bar of the question clicked last to the percentage reported by
        // ProgressUploadFile.
        uploadProgressBar.progress = percentage
    }

    override fun onFinish() {
        uploadProgressBar.progress = 100
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // When a pager shows this page, the optional-field check runs again for its questions.
        if (isVisibleToUser) {
            updateAnswer.onCheckOptionalField()
        }
    }

    fun setUploadFileCallBack(listener: UploadFileViewHolder.UploadFileListener) {
        this.uploadFileCallBack = listener
    }

    fun setAdapter() {
        // The context, mDataManager, saved answers and section go to the adapter, with null and
        // empty values in the other slots.
        adapter.setAdapter(
            context,
            mDataManager,
            null,
            this.formAnswer,
            this.mSurveySection,
            "",
            null
        )
        // The same fragment fills all thirteen listener slots, since it implements each field
        // holder's interface.
        adapter.setClickListener(
            this, this, this, this, this, this, this, this,
            this, this, this, this, this
        )
    }

    fun setRecyclerView() {
        binding.rvItem.layoutManager = LinearLayoutManager(context)
        // Nested scrolling is off so the list scrolls with its parent container.
        binding.rvItem.isNestedScrollingEnabled = false
        binding.rvItem.adapter = adapter
    }

    /**
     * Implemented outside this fragment; it receives every answer change, with values that may be
     * strings or lists.
     */
    interface UpdateAnswerListener {
        fun onUpdateAnswer(key: String, value: Any?)
        fun onCheckOptionalField()
    }

    /**
     * Lets the host react when an upload starts and when it succeeds.
     */
    interface UploadStatusListener {
        fun onUploadProgress()
        fun onUploadSuccess()
    }

    companion object {
        /**
         * Static, so all instances share one listener, and the last call to
         * setUpdateAnswerListener wins; any field callback before that call throws.
         */
        lateinit var updateAnswer: UpdateAnswerListener

        val ARGS_SURVEY_SECTION: String = "ARGS_SURVEY_SECTION"
        val ARGS_FORM_ANSWER = "ARGS_FORM_ANSWER"

        /**
         * Request code for the pre-Android-13 gallery intent, matched in onActivityResult.
         */
        val IMAGE_PICKER_SELECT = 999

        /**
         * Packs the section and answer map into arguments, which getArgs reads back in onCreate.
         */
        fun newInstance(
            mSurveySection: SurveySection,
            formAnswer: HashMap<String, Any?>
        ): SurveyFormListFragment {
            val fragment = SurveyFormListFragment()
            val bundle = Bundle()
            bundle.putParcelable(ARGS_SURVEY_SECTION, mSurveySection)
            bundle.putSerializable(ARGS_FORM_ANSWER, formAnswer)
            fragment.arguments = bundle
            return fragment
        }

        fun setUpdateAnswerListener(updateAnswer: UpdateAnswerListener) {
            Companion.updateAnswer = updateAnswer
        }
    }
}
