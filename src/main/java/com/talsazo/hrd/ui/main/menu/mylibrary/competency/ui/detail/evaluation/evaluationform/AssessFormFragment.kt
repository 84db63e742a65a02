/*
 * Shows one section of an assessment form as a scrolling list, backed by a view model shared with
 * the host activity. Whenever the view model publishes its section list, the entry at this
 * fragment's section index is flattened into one row list and submitted to FormAdapter.
 * FormAdapter reports back through FormListener and a change callback, which posts to
 * updateAnswerForm. Uploading a file is a two-step flow: a click stores the question id and opens
 * a picker, and the picker's result hands the file, its MIME type, that stored id and the section
 * index to the view model. Downloading asks for storage write permission first.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationform

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import app.content.PermissionHelper
import com.talsazo.core.base.BaseBindingFragment
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.core.model.ContentType
import com.talsazo.core.utils.extension.canUpload
import com.talsazo.core.utils.extension.getFile
import com.talsazo.core.utils.extension.getMimeType
import com.talsazo.core.utils.extension.openFilePicker
import com.talsazo.core.utils.extension.openSetting
import com.talsazo.core.utils.extension.requestPermissions
import com.talsazo.core.utils.extension.showSnackBar
import com.talsazo.hrd.databinding.FragmentFormBinding
import com.talsazo.hrd.extension.observe
import com.talsazo.hrd.extension.toast
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationform.adapter.form.FormAdapter
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationform.adapter.form.FormListener
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationform.model.form.AssessSection
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationform.model.form.BaseAssessForm
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationform.viewmodel.AssessFormViewModel
import com.talsazo.storage.utils.FileDownloader
import logging2.Logger
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import dictionary.Dictionary

class AssessFormFragment : BaseBindingFragment<FragmentFormBinding>(), FormListener {

    private val args: AssessFormFragmentArgs by navArgs()
    /**
     * Index of this fragment's section, used to pick its entry from the view model's section list
     * and sent along with each attachment.
     */
    private val sectionNumber: Int by lazy { args.section }
    /**
     * Scoped to the activity, so every section fragment under the same activity reads and writes
     * the same form data.
     */
    private val viewModel: AssessFormViewModel by sharedViewModel()
    private val dict: Dictionary by inject()
    private val pref: ConfigStore by inject()
    /**
     * Set on each upload click and read when the picker returns. It stays null until the first
     * click and is not cleared afterwards.
     */
    private var selectFileQuestionId: Int? = null

    private val adapter: FormAdapter by lazy {
        // Every answer change reported by the adapter posts Unit to updateAnswerForm, the same
        // signal initView sends once at start.
        FormAdapter(dict, isViewResult, this, pref) {
            viewModel.updateAnswerForm.postValue(Unit)
        }
    }

    /**
     * Reads the flag from AssessFormActivity and falls back to true under any other host, or when
     * the fragment is not attached.
     */
    private val isViewResult: Boolean by lazy {
        val parent = activity
        if (parent is AssessFormActivity) parent.isViewResult
        else true
    }

    /**
     * Registered while the fragment is constructed, since result launchers must be registered
     * before the fragment is started.
     */
    private val selectFileLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // A cancelled pick, a result without a URI or a URI that getFile cannot resolve ends
            // here silently, with no message.
            if (it.resultCode == Activity.RESULT_OK) {
                it.data?.data?.let { uri ->
                    uri.getFile(requireContext(), true)?.let { file ->
                        if (file.canUpload()) {
                            // Falls back to an empty string when no MIME type can be read for the
                            // URI.
                            val mimeType =
                                it.data?.data?.let { uri -> uri.getMimeType(requireContext()) } ?: ""
                            viewModel.updateAttachmentQuestion(
                                file,
                                mimeType,
                                selectFileQuestionId,
                                sectionNumber
                            )
                        } else {
                            // The message is filled with the literal "10", which is set apart from
                            // whatever limit canUpload checks.
                            val msg = dict.getDict("file_size_exceeded_max")
                                .format("10")
                            requireActivity().toast(msg)
                        }
                    }
                }
            }
        }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentFormBinding {
        return FragmentFormBinding.inflate(inflater, container, false)
    }

    override fun getViewModels(): List<BaseViewModel2> {
        return listOf(viewModel)
    }

    override fun initView() {
        binding.recyclerView.apply {
            // The view cache and the initial prefetch both hold 10 rows, so short scrolls back and
            // forth avoid rebinding.
            setItemViewCacheSize(10)
            adapter = this@AssessFormFragment.adapter
            layoutManager = LinearLayoutManager(requireContext()).apply {
                initialPrefetchItemCount = 10
            }
            // Always reuse the existing view holder when an item changes
            itemAnimator = object : DefaultItemAnimator() {
                // Returning true makes a change animation rebind the same holder instead of
                // swapping in a second holder for a cross-fade.
                override fun canReuseUpdatedViewHolder(
                    viewHolder: RecyclerView.ViewHolder
                ): Boolean {
                    return true
                }
            }
        }
        // Sends the update signal once when the view is built, before any answer has changed.
        viewModel.updateAnswerForm.postValue(Unit)
        binding.apply {
            // The button bar and the progress bar start hidden.
            clButton.isVisible = false
            progressBar.isVisible = false
        }
    }

    override fun observer() {
        super.observer()
        observe(viewModel.loading) {
            handleLoading(it)
        }
        observe(viewModel.assessSection) {
            // A null list or an index past its end submits nothing, so the list already shown
            // stays in place.
            it?.getOrNull(sectionNumber)?.let { assessSection ->
                mapItems(assessSection)?.let { items -> adapter.submitList(items) }
            }
        }
    }

    // The assessment, the section itself, then its questions
    private fun mapItems(assessSection: AssessSection): List<BaseAssessForm>? {
        // A null assessment is removed by filterNotNull, so the section row then comes first.
        return listOf<BaseAssessForm?>(assessSection.assessment)
            .plus(assessSection)
            .plus(assessSection.assessmentQuestion)
            .filterNotNull()
    }

    override fun onAttachmentDownloadClicked(fileName: String, fileUrl: String) {
        // Nothing happens if the fragment is no longer attached to an activity.
        activity?.let { activity ->
            activity.requestPermissions(
                permissions = PermissionHelper.storageWritePermissions().toList(),
                allow = {
                    kotlin.runCatching {
                        // Any exception from the download is caught, shown as a fixed-text
                        // snackbar and logged rather than rethrown.
                        FileDownloader.downloadFile(requireActivity(), fileUrl.toUri(), fileName)
                    }.onFailure {
                        this@AssessFormFragment.activity?.showSnackBar("Download failed.", -1)
                        Logger.e(it)
                    }
                },
                deny = {
                    this@AssessFormFragment.activity?.let { currentActivity ->
                        val action = dict.getDict("android_setting_msg")
                        val msgSetting = dict.getDict("android_deny_permission_storage_msg")
                        currentActivity.showSnackBar(message = msgSetting, actionText = action) {
                            this@AssessFormFragment.activity?.openSetting()
                        }
                    }
                }
            )
        }
    }

    override fun onAttachmentUploadClicked(questionId: Int) {
        // Stored before the picker opens, so the result callback can tie the chosen file to this
        // question.
        selectFileQuestionId = questionId
        selectFileLauncher.openFilePicker(
            dict.getDict("upload_file"),
            ContentType.IMAGE.value,
            mimeTypes = listOf(
                ContentType.JPEG.value,
                ContentType.PNG.value,
                ContentType.PDF.value,
                ContentType.DOCX.value,
                ContentType.XLSX.value,
                ContentType.MP3.value,
                ContentType.MP4.value,
                ContentType.ZIP.value,
            ),
        )
    }
}
