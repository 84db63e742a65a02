/*
 * Shows one question of a request form as a RecyclerView of dynamic fields and passes each field's
 * answer, under its question key, to the host activity through UpdateAnswerListener. It also runs
 * file upload for upload fields: a storage permission check, the system file picker, a size check,
 * a multipart upload through the presenter with progress callbacks, and deletion of the uploaded
 * file. Learners come back from LearnerActivity as an activity result and are pushed into the
 * adapter. The host must implement both nested listener interfaces before onAttach, and arguments
 * are read in onCreate. bindUI then needs mDataManager, which is only assigned in
 * setViewColor(DataManager), to be set before setAdapter reads it.
 */
package com.talsazo.hrd.ui.main.content.main.publicrequest.form.question

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.talsazo.hrd.base.mvp.BaseFragment
import com.talsazo.hrd.custom.dialog.custom.DialogCalendarCustom
import com.talsazo.hrd.custom.dialog.custom.DialogDeleteCustom
import com.talsazo.hrd.custom.dialog.custom.DialogLearnerDescriptionCustom
import com.talsazo.hrd.custom.view.dynamic.enroll.checkbox.CheckBoxViewHolder
import com.talsazo.hrd.custom.view.dynamic.enroll.datefield.DateFieldViewHolder
import com.talsazo.hrd.custom.view.dynamic.enroll.datetimefield.DateTimeFieldViewHolder
import com.talsazo.hrd.custom.view.dynamic.enroll.dropdown.DropDownFieldViewHolder
import com.talsazo.hrd.custom.view.dynamic.enroll.exchangerate.ExchangeRateFieldViewHolder
import com.talsazo.hrd.custom.view.dynamic.enroll.exchangerate.adapter.ExchangeRateAdapter
import com.talsazo.hrd.custom.view.dynamic.enroll.learner.LearnerFieldViewHolder
import com.talsazo.hrd.custom.view.dynamic.enroll.learner.adapter.LearnerFieldAdapter
import com.talsazo.hrd.custom.view.dynamic.enroll.learningdate.LearningDateFieldViewHolder
import com.talsazo.hrd.custom.view.dynamic.enroll.location.LocationFieldViewHolder
import com.talsazo.hrd.custom.view.dynamic.enroll.numberfield.NumberFieldViewHolder
import com.talsazo.hrd.custom.view.dynamic.enroll.price.PriceFieldViewHolder
import com.talsazo.hrd.custom.view.dynamic.enroll.radio.RadioButtonViewHolder
import com.talsazo.hrd.custom.view.dynamic.enroll.textarea.TextAreaViewHolder
import com.talsazo.hrd.custom.view.dynamic.enroll.textfield.NewTextFieldViewHolder
import com.talsazo.hrd.custom.view.dynamic.enroll.textfield.TextFieldViewHolder
import com.talsazo.hrd.custom.view.dynamic.enroll.timefield.TimeFieldViewHolder
import com.talsazo.hrd.custom.view.dynamic.enroll.uploadfile.UploadFileViewHolder
import com.talsazo.hrd.custom.view.dynamic.enroll.vat.VatViewHolder
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseQuestion
import com.talsazo.hrd.data.model.response.base.BaseUpload
import com.talsazo.hrd.data.model.response.success.publicrequest.Learner
import com.talsazo.hrd.data.model.response.success.publicrequest.Location
import com.talsazo.hrd.data.remote.ProgressUploadFile
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.ViewNestRecyclerviewBinding
import com.talsazo.hrd.ui.main.content.main.publicrequest.form.question.learner.LearnerActivity
import com.talsazo.hrd.ui.main.content.minor.attachment.DownloadFileListener
import com.talsazo.hrd.util.FileUtils
import com.talsazo.hrd.util.NetWorkUtils
import com.talsazo.hrd.util.checkLogin

import app.content.PermissionHelper

import logging2.Logger

import java.io.File
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap

import javax.inject.Inject

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Implements every field listener interface so that the adapter can be given this one instance for
 * every callback role.
 */
class QuestionFragment : BaseFragment<ViewNestRecyclerviewBinding>(), QuestionView,
    RadioButtonViewHolder.RadioClickListener,
    CheckBoxViewHolder.CheckChangeListener,
    TextAreaViewHolder.TextAreaChangeListener,
    TextFieldViewHolder.TextFieldChangeListener,
    NewTextFieldViewHolder.TextFieldChangeListener,
    NumberFieldViewHolder.NumberFieldChangeListener,
    DropDownFieldViewHolder.DropDownFieldChangeListener,
    DateTimeFieldViewHolder.DateTimeFieldChangeListener,
    DateFieldViewHolder.DateFieldChangeListener,
    TimeFieldViewHolder.TimeFieldChangeListener,
    UploadFileViewHolder.UploadFileListener, ProgressUploadFile.UploadCallbacks,
    PriceFieldViewHolder.PriceFieldChangeListener,
    LearnerFieldViewHolder.LearnerFieldChangeListener,
    LearnerFieldAdapter.ClickListener,
    LearningDateFieldViewHolder.LearningDateFieldChangeListener,
    LocationFieldViewHolder.LocationFieldChangedListener,
    VatViewHolder.VatChangedListener,
    ExchangeRateFieldViewHolder.ExchangeRateFieldChangeListener,
    UploadFileViewHolder.DownloadFileListener {

    /**
     * Makes the upload and delete calls; their results come back through setUploadSuccess,
     * setUploadDelete, showError and showRequestNotSuccess.
     */
    @Inject
    lateinit var presenter: QuestionPresenter

    @Inject
    lateinit var adapter: PublicRequestFormQuestionAdapter
    /**
     * Download helper, set up in onCreate; it also receives permission results for request code 9.
     */
    @Inject
    lateinit var presenterFile: DownloadFileListener

    /**
     * Set only by setUploadSuccess, so onDownloadFileClicked can read it only after an upload in
     * this fragment has succeeded.
     */
    private lateinit var mUpload: BaseUpload
    /**
     * Assigned only in setViewColor(DataManager); setAdapter, the network checks and the size
     * limit all read it.
     */
    private lateinit var mDataManager: DataManager
    private lateinit var mQuestion: BaseQuestion
    /**
     * Host activity, cast in onAttach; every field change in this fragment ends up here.
     */
    private lateinit var updateAnswer: UpdateAnswerListener
    /**
     * Answers already given, passed to the adapter so that fields can show them.
     */
    private lateinit var formAnswer: HashMap<String, Any?>
    /**
     * Always set to this fragment by onUploadClicked and onUpdateUploadAnswer; onActivityResult
     * and setUploadDelete call through it.
     */
    private lateinit var uploadFileCallBack: UploadFileViewHolder.UploadFileListener
    private lateinit var mDefaultCurrency: String
    /**
     * Views of the upload row that last started or restored an upload. Only one row is tracked, so
     * a second upload field replaces these references.
     */
    private lateinit var uploadProgressBar: ProgressBar
    private lateinit var layoutProgress: RelativeLayout
    private lateinit var layoutUpload: RelativeLayout
    private lateinit var tvImageName: TextView
    /**
     * Answer key of the upload field last clicked; the upload and delete results use it because
     * the server replies carry no key.
     */
    private var keyUpload = ""
    private var uploadId = ""
    private var requestFormId = 0
    private var requestNumber = 1
    /**
     * Replaced by the LearnerActivity result and shrunk by the delete dialog; the adapter is
     * refreshed after each change.
     */
    private var mLearnerList = arrayListOf<Learner>()
    private var mLocationDomestic = arrayListOf<Location>()
    private var mLocationOverseas = arrayListOf<Location>()
    private var isEditor = true
    /**
     * Held so that the confirm callback of the delete dialog removes the learner that was chosen
     * when the dialog opened.
     */
    private var mLearnerDeleted: Learner? = null
    /**
     * Host activity; it hears onUploadProgress when an upload starts and onUploadSuccess whenever
     * the upload state ends, including after a failure.
     */
    private lateinit var uploadStatusListener: UploadStatusListener

    companion object {
        const val ARGS_REQUEST_FORM_ID = "ARGS_REQUEST_FORM_ID"
        const val ARGS_REQUEST_NUMBER = "ARGS_REQUEST_NUMBER"
        const val ARGS_QUESTION = "ARGS_QUESTION"
        const val ARGS_DEFAULT_CURRENCY = "ARGS_DEFAULT_CURRENCY"
        const val ARGS_FORM_ANSWER = "ARGS_FORM_ANSWER"
        const val ARGS_IS_EDITOR = "ARGS_IS_EDITOR"
        const val ARGS_LOCATION_DOMESTIC = "ARGS_LOCATION_DOMESTIC"
        const val ARGS_LOCATION_OVERSEAS = "ARGS_LOCATION_OVERSEAS"

        /**
         * Packs every input into arguments for getArgs to read. The question is a Parcelable, and
         * the answer map is stored as a Serializable HashMap.
         */
        fun newInstance(
            requestFormId: Int,
            requestNumber:Int,
            mQuestion: BaseQuestion,
            defaultCurrency: String,
            isEditor: Boolean = true,
            formAnswer: HashMap<String, Any?>,
            mLocationDomestic: ArrayList<Location>,
            mLocationOverseas: ArrayList<Location>,
        ) = QuestionFragment().apply {
            arguments = Bundle().apply {
                putInt(ARGS_REQUEST_FORM_ID, requestFormId)
                putInt(ARGS_REQUEST_NUMBER, requestNumber)
                putParcelable(ARGS_QUESTION, mQuestion)
                putString(ARGS_DEFAULT_CURRENCY, defaultCurrency)
                putBoolean(ARGS_IS_EDITOR, isEditor)
                putSerializable(ARGS_FORM_ANSWER, formAnswer)
                putParcelableArrayList(ARGS_LOCATION_DOMESTIC, mLocationDomestic)
                putParcelableArrayList(ARGS_LOCATION_OVERSEAS, mLocationOverseas)
            }
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewNestRecyclerviewBinding =
        ViewNestRecyclerviewBinding.inflate(inflater, container, false)

    override fun loadData() {

    }

    /**
     * Injection has to come first, because presenterFile is a lateinit filled by it. The arguments
     * are read after that.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fragmentComponent().inject(this)
        presenterFile.onCreate(
            mContext, lifecycle, this, parentFragmentManager,
            3
        )
        getArgs()
    }

    /**
     * If arguments is null, nothing is read, and the lateinit fields left unset will throw when
     * they are first read. With arguments present, a missing question throws at the !!, a missing
     * currency becomes "THB", and missing location lists become empty lists.
     */
    fun getArgs() {
        with(arguments) {
            if (this != null) {
                requestFormId = getInt(ARGS_REQUEST_FORM_ID)
                requestNumber = getInt(ARGS_REQUEST_NUMBER)
                mDefaultCurrency = getString(ARGS_DEFAULT_CURRENCY) ?: "THB"
                mQuestion = getParcelable(ARGS_QUESTION)!!
                formAnswer = getSerializable(ARGS_FORM_ANSWER) as HashMap<String, Any?>
                mLocationDomestic = getParcelableArrayList(ARGS_LOCATION_DOMESTIC) ?: arrayListOf()
                mLocationOverseas = getParcelableArrayList(ARGS_LOCATION_OVERSEAS) ?: arrayListOf()
                isEditor = getBoolean(ARGS_IS_EDITOR)
            }
        }
    }

    /**
     * The presenter is attached before bindUI, because bindUI calls it right away.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)
        bindUI()
    }

    /**
     * Passes the same listener nineteen times, once for each role the adapter takes, so the order
     * does not matter as long as the count matches.
     */
    fun setAdapter() {
        adapter.setAdapter(
            mContext, mDataManager, requestNumber, mQuestion, mDefaultCurrency, mLearnerList, isEditor,
            formAnswer, mLocationDomestic, mLocationOverseas
        )
        adapter.setClickListener(
            this,
            this,
            this,
            this,
            this,
            this,
            this,
            this,
            this,
            this,
            this,
            this,
            this,
            this,
            this,
            this,
            this,
            this,
            this
        )
    }

    /**
     * The presenter call comes first, because setAdapter needs mDataManager, which is only set by
     * setViewColor(DataManager).
     */
    override fun bindUI() {
        presenter.setViewColor()
        setAdapter()
        setRecyclerView()
    }

    /**
     * This listener and the other simple field listeners below pass the value on unchanged under
     * the field key; a null value clears that answer.
     */
    override fun onCheckChanged(key: String, value: ArrayList<String>?) {
        updateAnswer.onUpdateAnswer(key, value)
    }

    override fun onRadioClicked(key: String, value: String) {
        updateAnswer.onUpdateAnswer(key, value)
    }

    override fun onTextAreaChanged(key: String, value: String?) {
        updateAnswer.onUpdateAnswer(key, value)
    }

    override fun onTextFieldChanged(key: String, value: String?) {
        updateAnswer.onUpdateAnswer(key, value)
    }

    override fun onNumberFieldChanged(key: String, value: String?) {
        updateAnswer.onUpdateAnswer(key, value)
    }

    override fun onDropDownFieldChanged(key: String, value: String) {
        updateAnswer.onUpdateAnswer(key, value)
    }

    override fun onDateTimeFieldChanged(key: String, value: String?) {
        updateAnswer.onUpdateAnswer(key, value)
    }

    override fun onDateFieldChanged(key: String, value: String?) {
        updateAnswer.onUpdateAnswer(key, value)
    }

    override fun onTimeFieldChanged(key: String, value: String?) {
        updateAnswer.onUpdateAnswer(key, value)
    }

    /**
     * The key is stored even when no file exists. With no uploadId, or with no network, no delete
     * call is made. For example, "42.0" becomes id 42.
     */
    override fun onUploadDeleteClicked(key: String) {
        keyUpload = key
        if (uploadId.isNotEmpty()) {
            val mNoTitle = NetWorkUtils.isNetworkAvailable(
                mContext, true,
                mDataManager
            )
            if (mNoTitle)
                presenter.callUploadDelete(uploadId.toDouble().toInt())
        }
    }

    /**
     * Runs after a delete succeeds. Calling uploadFileCallBack.onUploadSuccess with null repeats
     * the hide and clear steps, so the host gets a null answer twice and then hears that the
     * upload state ended.
     */
    override fun setUploadDelete() {
        layoutUpload.visibility = View.GONE
        uploadId = ""
        updateAnswer.onUpdateAnswer(keyUpload, null)
        uploadFileCallBack.onUploadSuccess(keyUpload, null)
    }

    /**
     * The host activity must implement both interfaces, or these casts throw ClassCastException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.updateAnswer = context as UpdateAnswerListener
        uploadStatusListener = context as UploadStatusListener
    }

    /**
     * The row's views are stored before the picker opens so that the later upload callbacks update
     * this row. When storage permission is still needed, devices below API 33 request it with code
     * 5, and onRequestPermissionsResult handles that request. API 33 and above open the picker
     * without asking.
     */
    override fun onUploadClicked(
        key: String,
        layoutProgress: RelativeLayout,
        uploadProgress: ProgressBar,
        layoutUpload: RelativeLayout,
        tvImageName: TextView
    ) {
        setUploadFileCallBack(this)
        keyUpload = key
        this.layoutProgress = layoutProgress
        this.uploadProgressBar = uploadProgress
        this.layoutUpload = layoutUpload
        this.tvImageName = tvImageName
        val permissionHelper = PermissionHelper.instance
        if (permissionHelper.isReadExternalStoragePermissionsRequired(mContext)
            || permissionHelper.isWriteExternalStoragePermissionsRequired(mContext)
        ) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU)
                requestPermissions(
                    permissionHelper.storagePermissions(),
                    5
                )
            else
                pickFileUpload()
        } else {
            pickFileUpload()
        }
    }

    /**
     * Accepts any openable file of any MIME type. The result comes back in onActivityResult under
     * code 877.
     */
    private fun pickFileUpload() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "*/*"
        startActivityForResult(intent, 877)
    }

    fun setUploadFileCallBack(listener: UploadFileViewHolder.UploadFileListener) {
        this.uploadFileCallBack = listener
    }

    /**
     * Wraps the file in a progress-reporting body under the multipart part name "file". When no
     * network is available, the request is built but never sent, and the views stay as they were.
     */
    override fun onUploadProgress(imagePath: String) {
        val file = File(imagePath)
        val fileBody = ProgressUploadFile(file, this)
        val filePart = MultipartBody.Part.createFormData("file", file.name, fileBody)
        val fileDesc = RequestBody.create("text/plain".toMediaTypeOrNull(), "file")
        if (NetWorkUtils.isNetworkAvailable(mContext, true, mDataManager)) {
            layoutProgress.visibility = View.VISIBLE
            layoutUpload.visibility = View.GONE
            tvImageName.text = file.name
            uploadStatusListener.onUploadProgress()
            presenter.callUpload(filePart, fileDesc)
        }
    }

    /**
     * Sets the bar to full when the body reports that writing has finished.
     */
    override fun onFinish() {
        uploadProgressBar.progress = 100
    }

    override fun onProgressUpdate(percentage: Int) {
        uploadProgressBar.progress = percentage
    }

    /**
     * The view changes run on the UI thread. The upload row is shown again only if an earlier file
     * id is still held, and the host is told that the upload state ended.
     */
    override fun onError() {
        activity?.runOnUiThread {
            layoutProgress.visibility = View.GONE
            layoutUpload.visibility = if (uploadId.isEmpty()) View.GONE else View.VISIBLE
            uploadStatusListener.onUploadSuccess()
        }
    }

    /**
     * Turns the server reply into the answer value. For example, id 42 becomes 42.0, a null id
     * becomes 0.0, and a null file becomes an empty string.
     */
    override fun setUploadSuccess(mUpload: BaseUpload) {
        this.mUpload = mUpload
        onUpdateSuccess(keyUpload, UploadFileViewHolder.QuestionUpload(mUpload.file.orEmpty(), (mUpload.id ?: 0).toDouble()))
    }

    /**
     * The string-valued result path, used by setUploadDelete with a null value. A null value hides
     * the row and clears uploadId.
     */
    override fun onUploadSuccess(key: String, value: String?) {
        layoutProgress.visibility = View.GONE
        if (value == null) {
            layoutUpload.visibility = View.GONE
        } else {
            layoutUpload.visibility = View.VISIBLE
        }
        uploadId = value ?: ""
        updateAnswer.onUpdateAnswer(key, value)
        uploadStatusListener.onUploadSuccess()
    }

    /**
     * The string-valued overload of the adapter callback; it does nothing here.
     */
    override fun onUpdateUploadAnswer(
        key: String,
        value: String?,
        layoutProgress: RelativeLayout,
        uploadProgress: ProgressBar,
        layoutUpload: RelativeLayout
    ) {

    }

    override fun onPriceFieldChanged(key: String, value: PriceFieldViewHolder.QuestionPrice) {
        updateAnswer.onUpdateAnswer(key, value)
    }

    /**
     * A null max_select is passed as 0. The chosen learners come back in onActivityResult under
     * code 891.
     */
    override fun onAddLearnerClicked() {
        LearnerActivity.startActivity(
            mContext,
            this,
            requestFormId,
            mLearnerList,
            mQuestion.max_select ?: 0
        )
    }

    /**
     * Removal happens only after the user confirms in the dialog. The whole list is then pushed to
     * the adapter again.
     */
    override fun onDeleteItemClicked(mLearner: Learner) {
        mLearnerDeleted = mLearner
        val dialog = DialogDeleteCustom(
            1,
            object : DialogDeleteCustom.ClickListener {
                override fun onDialogDeleteConfirmButtonClicked() {
                    mLearnerDeleted?.let {
                        mLearnerList.remove(it)
                    }
                    adapter.addLearnerList(mLearnerList)
                }
            })
        dialog.show(childFragmentManager, DialogDeleteCustom::class.java.name)
    }

    override fun onOpenLearnerDialog(mLearner: Learner) {
        val dialog = DialogLearnerDescriptionCustom(mLearner)
        dialog.show(childFragmentManager, DialogLearnerDescriptionCustom::class.java.name)
    }

    override fun onLearnerFieldChanged(key: String, value: ArrayList<Learner>) {
        updateAnswer.onUpdateAnswer(key, value)
    }

    /**
     * Unlike the delete dialog, the calendar is shown with parentFragmentManager, and it reports
     * the chosen dates straight to the given view holder.
     */
    override fun onLearningDateShowDialog(
        type: Int,
        datesList: ArrayList<Calendar>,
        learningDateFieldViewHolder: LearningDateFieldViewHolder
    ) {
        val dialog =
            DialogCalendarCustom(false, type, datesList, learningDateFieldViewHolder)
        dialog.show(parentFragmentManager, DialogCalendarCustom::class.java.name)
    }

    override fun onLearningDateFieldChanged(key: String, value: String?) {
        updateAnswer.onUpdateAnswer(key, value)
    }

    override fun onLocationFieldChanged(
        key: String,
        value: LocationFieldViewHolder.QuestionLocation
    ) {
        updateAnswer.onUpdateAnswer(key, value)
    }

    override fun onVatChanged(key: String, value: String) {
        updateAnswer.onUpdateAnswer(key, value)
    }

    override fun onExchangeRateFieldChanged(
        key: String,
        value: ArrayList<ExchangeRateFieldViewHolder.QuestionExchangeRate>?
    ) {
        updateAnswer.onUpdateAnswer(key, value)
    }

    /**
     * Called with an existing upload answer. It records the row's views and the file id so that
     * delete works without a new upload. For example, id 42.0 is stored as "42.0".
     */
    override fun onUpdateUploadAnswer(
        key: String,
        value: UploadFileViewHolder.QuestionUpload?,
        layoutProgress: RelativeLayout,
        uploadProgress: ProgressBar,
        layoutUpload: RelativeLayout
    ) {
        setUploadFileCallBack(this)
        this.layoutProgress = layoutProgress
        this.uploadProgressBar = uploadProgress
        this.layoutUpload = layoutUpload
        uploadId = value?.id?.toString() ?: ""
        updateAnswer.onUpdateAnswer(key, value)
    }

    /**
     * Shared end of a successful upload. It hides the progress row, shows the file row only when
     * there is a value, stores the id as a string and tells both listeners.
     */
    private fun onUpdateSuccess(key: String, value: UploadFileViewHolder.QuestionUpload?) {
        layoutProgress.visibility = View.GONE
        layoutUpload.visibility =
            if (value == null) {
                View.GONE
            } else {
                View.VISIBLE
            }
        uploadId = value?.id?.toString() ?: ""
        updateAnswer.onUpdateAnswer(key, value)
        uploadStatusListener.onUploadSuccess()
    }

    /**
     * Same calendar dialog as onLearningDateShowDialog, but here the exchange-rate item holder
     * receives the dates.
     */
    override fun showDialog(
        type: Int,
        datesList: ArrayList<Calendar>,
        learnerFieldItemViewHolder: ExchangeRateAdapter.LearnerFieldItemViewHolder
    ) {
        val dialog =
            DialogCalendarCustom(false, type, datesList, learnerFieldItemViewHolder)
        dialog.show(parentFragmentManager, DialogCalendarCustom::class.java.name)
    }

    /**
     * Nested scrolling is turned off, which leaves scrolling to the parent layout.
     */
    fun setRecyclerView() {
        binding.rvItem.layoutManager = LinearLayoutManager(mContext)
        binding.rvItem.isNestedScrollingEnabled = false
        binding.rvItem.adapter = adapter
    }

    /**
     * The presenter's callback supplying the DataManager. This is the only place where
     * mDataManager is assigned.
     */
    override fun setViewColor(mDataManager: DataManager) {
        this.mDataManager = mDataManager
    }

    /**
     * If mUpload.id is also null, the download is asked for with id 0.
     */
    override fun onDownloadFileClicked(downloadId: Int, fileName: String) {
        // An id of 0 means the file uploaded in this session
        presenterFile.setFile(
            downloadId = if (downloadId == 0) mUpload.id ?: 0 else downloadId,
            fileName = fileName
        )
    }

    /**
     * Code 5 opens the picker only when the first permission is granted, and a denial does
     * nothing. Code 9 goes to the download helper, and any other code is ignored.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        Logger.instance.d("requestCode is $requestCode")
        when (requestCode) {
            5 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //upload file
                    pickFileUpload()
                }
            }
            9 -> {
                presenterFile.onRequestPermissionsResult(requestCode, permissions, grantResults)
            }
        }
    }

    /**
     * Only RESULT_OK is handled, so a cancelled picker or a cancelled learner screen changes
     * nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // picked file to upload
                877 -> {
                    data?.let {
                        val selectedImageUri: Uri? = data.data
                        if (null != selectedImageUri) {
                            // Throws if FileUtils cannot turn the URI into a path. A file larger
                            // than the limit is skipped without any message. For example, a
                            // 3,000,000-byte file against a 2,000,000 limit never reaches
                            // onUploadProgress.
                            val imagePath = FileUtils.getPathFromUri(mContext, selectedImageUri)!!
                            val lenght = File(imagePath).length().toDouble()
                            if (lenght <= mDataManager.getLimitUploadFileSize()) {
                                uploadFileCallBack.onUploadProgress(imagePath)
                            }
                        }
                    }
                }
                // learners chosen in LearnerActivity
                891 -> {
                    val mLearnerList: ArrayList<Learner>? =
                        data?.getParcelableArrayListExtra("learner")
                    // Throws if the result has no "learner" extra. Otherwise the returned list
                    // replaces the current one.
                    this.mLearnerList = mLearnerList!!
                    adapter.addLearnerList(this.mLearnerList)
                }
            }
        }
    }

    override fun showError(error: Throwable) {
        // A failed upload or delete ends the upload state, as onError does.
        onError()
        Logger.instance.e(error.message.toString())
        ServiceResult.onThrowableException(mContext, error)
    }

    /**
     * Resets the upload views in the same way as showError, then shows an alert for the response
     * code.
     */
    override fun showRequestNotSuccess(responseCode: Int) {
        onError()
        ServiceResult.onAlertError(mContext, responseCode, mDataManager)
    }

    /**
     * Calls checkLogin on the host activity with this fragment's DataManager.
     */
    fun startLoginActivity() {
        requireActivity().checkLogin(mDataManager)
    }

    override fun showLoading() {

    }

    override fun hideLoading() {
    }

    /**
     * Implemented by the host activity. This fragment calls only onUpdateAnswer.
     */
    interface UpdateAnswerListener {
        fun onUpdateAnswer(key: String, value: Any?)
        fun onCheckOptionalField() : ArrayList<String>?
    }

    /**
     * Lets the host track whether an upload is running. Every start is followed by
     * onUploadSuccess, whether the upload succeeds or fails.
     */
    interface UploadStatusListener {
        fun onUploadProgress()
        fun onUploadSuccess()
    }
}
