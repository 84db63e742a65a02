/*
 * Shows one section of an enrollment form as a list of dynamic question views, serving as every
 * view holder's listener and forwarding each answer to the host activity. Arguments are read in
 * onCreate, the presenter is attached in onViewCreated, and setViewColor must set mDataManager
 * before the adapter is built. An upload runs in steps: onUploadClicked remembers the question key
 * and its views, the image picker returns a path, a size check and network check pass, the
 * presenter uploads the file, and setUploadSuccess turns the upload's id into the answer. Progress
 * and completion of an upload are also reported to the host through UploadStatusListener.
 */
package com.talsazo.hrd.ui.main.content.minor.form.enroll.list

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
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
import com.talsazo.hrd.data.model.response.filter.ConstCenterResponse
import com.talsazo.hrd.data.model.response.success.form.FormList
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.ViewNestRecyclerviewBinding
import com.talsazo.hrd.ui.main.content.minor.question.QuestionAdapter
import com.talsazo.hrd.util.ImageUtils
import com.talsazo.hrd.util.NetWorkUtils
import com.talsazo.hrd.util.checkLogin
import logging2.Logger
import java.io.File
import javax.inject.Inject

/**
 * One section of an enrollment form, shown as a list of dynamic question views. Every answer goes
 * to the host's UpdateAnswerListener; a picked image is stored in the file storage first and the
 * upload's id becomes the answer.
 */
class EnrollFormListFragment :
    BaseFragment<ViewNestRecyclerviewBinding>(),
    EnrollFormListView,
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
    UploadFileViewHolder.UploadFileListener {

    /**
     * Attached in onViewCreated and detached in onDestroyView, so its callbacks reach this
     * fragment only while the view exists.
     */
    @Inject
    lateinit var presenter: EnrollFormListPresenter

    @Inject
    lateinit var adapter: QuestionAdapter

    /**
     * Read from the arguments in getArgs; its question list feeds the adapter.
     */
    private lateinit var mSection: FormList.SectionForm
    private var formDescription = ""
    /**
     * The answers already given, passed to the adapter so the views open filled in.
     */
    private lateinit var formAnswer: HashMap<String, String>
    private lateinit var mDataManager: DataManager
    /**
     * Holds the last successful upload; onUploadDeleteClicked reads its id.
     */
    private lateinit var mUpload: BaseUpload

    /**
     * Both listeners are cast from the host in onAttach.
     */
    private lateinit var updateAnswer: UpdateAnswerListener
    private lateinit var uploadStatusListener: UploadStatusListener

    /**
     * Only one upload is tracked at a time: the key of the question that started it and its views.
     */
    private var keyUpload = ""
    /**
     * The views of the question whose upload is running; onUploadProgress and the success and
     * delete callbacks toggle them.
     */
    private lateinit var layoutProgress: RelativeLayout
    private lateinit var layoutUpload: RelativeLayout

    /**
     * Registered as a property initializer so it exists before the fragment is created, which the
     * Activity Result API requires. A cancelled pick gives a null uri and does nothing.
     */
    private val pickImageLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        uri?.let {
            val imagePath = ImageUtils.getImagePathFromUri(requireContext(), it)
            // The file length in bytes is compared with mDataManager.limitUploadFileSize; a null
            // path gives 0.0, but such a pick still fails the check below because the path is
            // null.
            val fileSize = imagePath?.let { path -> File(path).length().toDouble() } ?: 0.0
            if (imagePath != null && fileSize <= mDataManager.limitUploadFileSize) {
                onUploadProgress(imagePath)
            } else {
                Toast.makeText(context, "File size exceeds the limit or invalid file.", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host implements both listeners.
        updateAnswer = context as UpdateAnswerListener
        // If the host lacks either interface, the cast throws a ClassCastException here when the
        // fragment attaches.
        uploadStatusListener = context as UploadStatusListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fragmentComponent().inject(this)
        // The arguments are read here, before any view exists, so mSection and formAnswer are
        // ready when bindUI builds the adapter.
        getArgs()
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewNestRecyclerviewBinding {
        return ViewNestRecyclerviewBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view is attached before bindUI because bindUI calls the presenter at once.
        presenter.attachView(this)
        bindUI()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching here stops presenter callbacks from touching binding after the view is gone.
        presenter.detachView()
    }

    override fun bindUI() {
        // mDataManager is assigned through setViewColor, which setAdapter needs.
        presenter.setViewColor()
        setAdapter()
        setRecyclerView()
    }

    override fun loadData() {

    }

    /**
     * Without arguments nothing is set, and setAdapter later throws because mSection is still
     * uninitialized.
     */
    fun getArgs() {
        arguments?.let {
            // A missing section throws here through the non-null assertion.
            mSection = it.getParcelable(ARGS_FORM_SECTION)!!
            formDescription = it.getString(ARGS_FORM_DESCRIPTION, "")
            @Suppress("UNCHECKED_CAST")
            formAnswer = it.getSerializable(ARGS_FORM_ANSWER) as HashMap<String, String>
        }
    }

    fun setAdapter() {
        // Null questions in the section are dropped before they reach the adapter.
        adapter.setAdapter(
            requireActivity(),
            mDataManager,
            mSection.question_list.filterNotNull(),
            formAnswer,
            null,
            formDescription,
            null
        )
        // The fragment serves every listener slot the adapter takes.
        adapter.setClickListener(
            this, this, this, this, this, this, this, this,
            this, this, this, this, this
        )
    }

    fun setRecyclerView() {
        binding.rvItem.layoutManager = LinearLayoutManager(context)
        // With nested scrolling off, the list does not take part in nested scrolling, so an
        // enclosing scroll view does the scrolling.
        binding.rvItem.isNestedScrollingEnabled = false
        binding.rvItem.adapter = adapter
    }

    /**
     * Every answer is stored and then optional fields are checked again, so a page can update what
     * is required after each change.
     */
    private fun answer(key: String, value: Any?) {
        updateAnswer.onUpdateAnswer(key, value)
        updateAnswer.onCheckOptionalField()
    }

    override fun onRadioClicked(key: String, value: String) = answer(key, value)

    /**
     * A null key is dropped without storing an answer; a null value is still stored.
     */
    override fun onScaleClicked(key: String?, value: String?) { answer(key ?: return, value) }

    override fun onCheckChanged(key: String, value: ArrayList<String>?) = answer(key, value)

    override fun onTextAreaChanged(key: String, value: String?) = answer(key, value)

    override fun onTextFieldChanged(key: String, value: String?) = answer(key, value)

    override fun onNumberFieldChanged(key: String, value: String?) = answer(key, value)

    override fun onRatingClicked(key: String?, value: String?) { answer(key ?: return, value) }

    override fun onDropDownFieldChanged(key: String, value: String) = answer(key, value)

    override fun onDateTimeFieldChanged(key: String, value: String?) = answer(key, value)

    override fun onDateFieldChanged(key: String, value: String?) = answer(key, value)

    override fun onTimeFieldChanged(key: String, value: String?) = answer(key, value)

    /**
     * Only the key and the two layouts are kept; the progress bar and image name view are not
     * used.
     */
    override fun onUploadClicked(
        key: String,
        layoutProgress: RelativeLayout,
        uploadProgress: ProgressBar,
        layoutUpload: RelativeLayout,
        tvImageName: TextView
    ) {
        keyUpload = key
        this.layoutProgress = layoutProgress
        this.layoutUpload = layoutUpload
        // The picker is limited to image MIME types.
        pickImageLauncher.launch("image/*")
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

    /**
     * mUpload is set only by setUploadSuccess, so deleting needs an earlier successful upload.
     */
    override fun onUploadDeleteClicked(key: String) {
        // A null upload id ends the call without a request.
        presenter.callUploadDelete(mUpload.id ?: return)
    }

    override fun onUploadProgress(imagePath: String) {
        // Offline, the views stay as they were and nothing is uploaded.
        if (NetWorkUtils.isNetworkAvailable(context, true, mDataManager)) {
            layoutProgress.visibility = View.VISIBLE
            layoutUpload.visibility = View.GONE
            uploadStatusListener.onUploadProgress()
            // The result comes back through setUploadSuccess.
            presenter.callUploadFileToS3(File(imagePath))
        }
    }

    /**
     * A null value hides both layouts, leaving no file shown; any other value shows the upload
     * layout.
     */
    override fun onUploadSuccess(key: String, value: String?) {
        layoutProgress.visibility = View.GONE
        layoutUpload.visibility = if (value == null) View.GONE else View.VISIBLE
        uploadStatusListener.onUploadSuccess()
        answer(key, value)
    }

    override fun setUploadSuccess(mUpload: BaseUpload) {
        this.mUpload = mUpload
        // The answer is the upload's id as text, so an id of 42 is stored as "42" under the key
        // saved when the upload began.
        onUploadSuccess(keyUpload, mUpload.id.toString())
    }

    override fun setUploadDelete() {
        layoutUpload.visibility = View.GONE
        // The answer is cleared to an empty string, and unlike answer() the optional fields are
        // not checked again.
        updateAnswer.onUpdateAnswer(keyUpload, "")
    }

    /**
     * The learner's own cost center answers the field it was asked for.
     */
    override fun setDataConstCenter(constCenterResponse: ConstCenterResponse, key: String) {
        // With no cost center in the response, no answer is stored.
        constCenterResponse.costCenter?.let { answer(key, it.id) }
    }

    override fun setViewColor(mDataManager: DataManager) {
        this.mDataManager = mDataManager
    }

    override fun startLoginActivity() {
        requireActivity().checkLogin(mDataManager)
    }

    /**
     * This page shows no loading state of its own.
     */
    override fun showLoading() {

    }

    override fun hideLoading() {

    }

    override fun showRequestNotSuccess(responseCode: Int) {
        ServiceResult.onAlertError(requireActivity(), responseCode, mDataManager)
    }

    override fun showError(error: Throwable) {
        Logger.e(error.message.toString())
        ServiceResult.onThrowableException(requireActivity(), error)
    }

    /**
     * Older pager adapters can call this before onAttach, so the listener is checked for
     * initialization before use.
     */
    @Deprecated("Deprecated in Java")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Re-evaluates optional fields when this page becomes visible.
        if (isVisibleToUser && this::updateAnswer.isInitialized) {
            updateAnswer.onCheckOptionalField()
        }
    }

    /**
     * Implemented by the host: it receives each answer and re-checks optional fields.
     */
    interface UpdateAnswerListener {
        fun onUpdateAnswer(key: String, value: Any?)
        fun onCheckOptionalField()
    }

    /**
     * Implemented by the host: it is told when an upload starts and when it ends.
     */
    interface UploadStatusListener {
        fun onUploadProgress()
        fun onUploadSuccess()
    }

    companion object {
        const val ARGS_FORM_SECTION = "ARGS_FORM_SECTION"
        const val ARGS_FORM_DESCRIPTION = "ARGS_FORM_DESCRIPTION"
        const val ARGS_FORM_ANSWER = "ARGS_FORM_ANSWER"

        /**
         * The answers are stored as a Serializable, so the fragment gets its own copy after the
         * Bundle is written and restored.
         */
        fun newInstance(
            mSection: FormList.SectionForm,
            formDescription: String,
            formAnswer: HashMap<String, Any?>
        ): EnrollFormListFragment {
            val fragment = EnrollFormListFragment()
            val bundle = Bundle()
            bundle.putParcelable(ARGS_FORM_SECTION, mSection)
            bundle.putString(ARGS_FORM_DESCRIPTION, formDescription)
            bundle.putSerializable(ARGS_FORM_ANSWER, formAnswer)
            fragment.arguments = bundle
            return fragment
        }
    }
}
