/*
 * Drives a request form one question per screen, using the navigation arguments questionNumber and
 * sectionNumber; a sectionNumber of Int.MAX_VALUE selects the summary page instead of a question.
 * The shared view model's tabRequestForm LiveData is the single form state: its observer calls
 * updateItems, which renders either the summary or the current question's rows. Answers coming
 * back from launched activities are written through updateQuestionItems, which rebuilds the
 * section list and posts it, so the observer re-renders. Each Next press navigates to a fresh
 * destination carrying the next question and section numbers, and Back uses navigateUp, so the
 * back stack mirrors the questions visited.
 */
package com.talsazo.hrd.ui.main.content.main.externaltraining.form

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.core.net.toUri
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ConcatAdapter
import com.talsazo.commo.model.ui.OmProfile
import com.talsazo.core.base.BaseBindingFragment
import com.talsazo.core.base.BaseViewModel
import com.talsazo.core.model.ContentType
import com.talsazo.core.utils.extension.getFile
import com.talsazo.core.utils.extension.getMimeType
import com.talsazo.core.utils.extension.openFilePicker
import com.talsazo.core.utils.extension.setOnClickWithDebounce
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.custom.dialog.custom.DialogCalendarCustom
import com.talsazo.hrd.data.model.response.filter.CostCenter
import com.talsazo.hrd.data.model.response.success.learningrequest.LearningRequestUploadFilePathResponse
import com.talsazo.hrd.data.model.response.success.learningrequest.MemoData
import com.talsazo.hrd.data.model.ui.learningrequest.LearningRequestImageModel
import com.talsazo.hrd.data.model.ui.learningrequest.LearningRequestQuestionModel
import com.talsazo.hrd.data.model.ui.learningrequest.LearningRequestSectionModel
import com.talsazo.hrd.databinding.DialogLearningRequestWarningBinding
import com.talsazo.hrd.databinding.FragmentFormBinding
import com.talsazo.hrd.extension.colorStateList
import com.talsazo.hrd.extension.gone
import com.talsazo.hrd.extension.navigateToFirstFragment
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.extension.visible
import com.talsazo.hrd.ui.main.content.main.exam.testing.DialogExamTitleDescription
import com.talsazo.hrd.ui.main.content.main.externaltraining.detail.ExternalTrainingDetailViewModel
import com.talsazo.hrd.ui.main.content.main.externaltraining.form.model.ExternalTrainingExpenseModel
import com.talsazo.hrd.ui.main.content.main.externaltraining.form.model.ExternalTrainingLearnerModel
import com.talsazo.hrd.ui.main.content.main.externaltraining.form.model.ExternalTrainingOtherModel
import com.talsazo.hrd.ui.main.content.main.learningrequest.form.LearningRequestFormListener
import com.talsazo.hrd.ui.main.content.main.learningrequest.form.adapter.LearningRequestFormAdapter
import com.talsazo.hrd.ui.main.content.main.learningrequest.form.adapter.LearningRequestFormMapper
import com.talsazo.hrd.ui.main.content.main.learningrequest.form.adapter.LearningRequestFormType
import com.talsazo.hrd.ui.main.content.main.learningrequest.form.adapter.viewholder.LearningRequestLearningDateViewHolder
import com.talsazo.hrd.ui.main.content.main.learningrequest.form.addlearner.LearningRequestAddLearnerActivity
import com.talsazo.hrd.ui.main.content.main.learningrequest.form.dialog.LearningRequestWarningDialog
import com.talsazo.hrd.ui.main.content.main.learningrequest.form.dialog.QuestionNotAnswerDialog
import com.talsazo.hrd.ui.main.content.main.learningrequest.form.dialog.ViewImageDialog
import com.talsazo.hrd.ui.main.content.main.learningrequest.form.dialog.ViewLearnerDialog
import com.talsazo.hrd.ui.main.content.main.learningrequest.form.duplicateform.LearningRequestDuplicateFormActivity
import com.talsazo.hrd.ui.main.content.minor.form.organization.ConstCenterActivity
import com.talsazo.hrd.ui.main.webview.WebviewActivity
import com.talsazo.og.ChatUrlBuilder
import com.talsazo.storage.utils.FileDownloader
import com.google.gson.Gson
import app.config.ConfigStore
import androidx.activity.result.contract.ActivityResultContracts
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import dictionary.Dictionary
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import java.util.Calendar

/**
 * Fragment for one screen of the external training request form, acting as the
 * LearningRequestFormListener that the form adapter's rows call back into.
 */
class ExternalTrainingRequestFormFragment : BaseBindingFragment<FragmentFormBinding>(),
    LearningRequestFormListener {

    private val dict: Dictionary by inject()
    private val pref: ConfigStore by inject()
    /**
     * Builds the row list for the current question from the full section list; see its use in
     * updateItems.
     */
    private val mapperForm by lazy { LearningRequestFormMapper(pref) }
    private val mapperSummary by lazy { ExternalTrainingRequestFormSummaryMapper(dict) }
    /**
     * The trailing lambda opens the cost center picker; its result returns through launcher below
     * and ends in handleConstCenter.
     */
    private val adapterForm by lazy {
        LearningRequestFormAdapter(
            dict,
            true,
            this,
            pref
        ){
            ConstCenterActivity.startActivityResult(requireActivity(), launcher)
        }
    }
    private val adapterSummary by lazy { ExternalTrainingRequestFormSummaryAdapter(dict) }
    private val learnerAdapter: ExternalTrainingLearnerSummaryAdapter by lazy {
        ExternalTrainingLearnerSummaryAdapter()
    }
    private val detailAdapter: ExternalTrainingOtherSummaryAdapter by lazy {
        ExternalTrainingOtherSummaryAdapter(this)
    }
    private val otherAdapter: ExternalTrainingOtherSummaryAdapter by lazy {
        ExternalTrainingOtherSummaryAdapter(this)
    }
    private val expenseAdapter: ExternalTrainingExpenseSummaryAdapter by lazy {
        ExternalTrainingExpenseSummaryAdapter()
    }
    private val memoAdapter: ExternalTrainingMemoAdapter by lazy {
        ExternalTrainingMemoAdapter()
    }
    private val summaryHeaderAdapter: ExternalTrainingHeaderSummaryAdapter by lazy {
        ExternalTrainingHeaderSummaryAdapter()
    }
    /**
     * Order of the adapters here is the order of blocks on the summary page; otherAdapter may be
     * removed by handleSummaryOther and is never added back in this class.
     */
    private val concatAdapter: ConcatAdapter by lazy {
        ConcatAdapter(
            summaryHeaderAdapter,
            learnerAdapter,
            detailAdapter,
            expenseAdapter,
            otherAdapter,
            memoAdapter
        )
    }
    private val args: ExternalTrainingRequestFormFragmentArgs by navArgs()
    /**
     * Both numbers come from the navigation arguments, so they are fixed for the life of this
     * fragment instance; moving on always means navigating to a new destination.
     */
    private val questionNumber by lazy { args.questionNumber }
    private val sectionNumber by lazy { args.sectionNumber }

    /**
     * Koin's sharedViewModel scopes the view model to the host activity, so every question screen
     * reads and writes the same tabRequestForm state.
     */
    internal val viewModel: ExternalTrainingDetailViewModel by sharedViewModel()
    /**
     * The picker returns the chosen cost center as a JSON string in the "data" extra; Gson yields
     * null for a missing extra, and handleConstCenter ignores null.
     */
    private val launcher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data?.getStringExtra("data")
            val model = Gson().fromJson(data, CostCenter::class.java)
            handleConstCenter(model)
        }
    }
    /**
     * The chosen learners replace the whole answer of the current question; a cancelled or empty
     * result leaves the existing answer untouched, so this path cannot clear the selection.
     */
    private val onAddLearnerCallback: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val dataResult = result.data?.getParcelableArrayListExtra<OmProfile>(
            "EXTRA_RESULT"
        ) ?: emptyList()
        if (result.resultCode == Activity.RESULT_OK && dataResult.isNotEmpty()) {
            updateQuestionItems {
                it.copy(
                    answer = dataResult
                )
            }
        }
    }

    /**
     * A duplicated form replaces the entire section list, which re-renders the screen through the
     * tabRequestForm observer.
     */
    private val duplicateFormLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ){ result ->
        if (result.resultCode == Activity.RESULT_OK){
            result.data?.getParcelableArrayListExtra<LearningRequestSectionModel>(
                "FORM"
            )?.toList()?.let { viewModel.tabRequestForm.postValue(it) }
        }
    }

    /**
     * The picked Uri is copied to a file and uploaded with its MIME type, or an empty type when
     * none is found; the upload callback's data becomes the current question's answer. Nothing
     * happens when no file can be made from the Uri.
     */
    private val selectFileLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.data?.let { uri ->
                val file = uri.getFile(requireContext(), true)
                if (file != null) {
                    viewModel.uploadFormAttachment(
                        contentType = Uri.fromFile(file).getMimeType(requireContext()) ?: "",
                        file = file
                    ) { data ->
                        updateQuestionItems { it.copy(answer = data) }
                    }
                }
            }
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): FragmentFormBinding = FragmentFormBinding.inflate(inflater, container, false)

    /**
     * Returns the questionNumber values of required question-type items in the current section
     * that still have no answer. Example: optional Q1, answered required Q2 and unanswered
     * required Q3 give [3]. The return inside also exits early; a missing form or section gives an
     * empty list.
     */
    private fun getQuestionNotAnswer(): List<Int> {
        viewModel.tabRequestForm.value?.getOrNull(sectionNumber)?.question?.also { question ->
            return question
                .filter { it.isQuestionType() && !it.isOptional && it.answerOrNull == null }
                .map { it.questionNumber }
        }
        return emptyList()
    }

    /**
     * A null cost center, such as an unparsable picker result, is ignored.
     */
    internal fun handleConstCenter(data: CostCenter?) {
        data?.also {
            adapterForm.setDataConstCenter(it)
        }
    }

    /**
     * Each summary handler wraps its value in a one-element list so its adapter shows a single
     * block; a null value is still submitted as that one element.
     */
    internal fun handleMemo(data: MemoData?) {
        memoAdapter.submitList(listOf(data))
    }

    internal fun handleSummaryDetail(it: ExternalTrainingOtherModel) {
        detailAdapter.submitList(listOf(it))
    }

    internal fun handleSummaryExpense(it: ExternalTrainingExpenseModel?) {
        expenseAdapter.submitList(listOf(it))
    }

    internal fun handleSummaryLearner(it: List<ExternalTrainingLearnerModel>?) {
        learnerAdapter.submitList(listOf(it))
    }

    /**
     * An empty "other" list drops the whole block from the summary instead of showing it empty.
     */
    internal fun handleSummaryOther(it: ExternalTrainingOtherModel) {
        if (it.list.isNotEmpty()) {
            otherAdapter.submitList(listOf(it))
        } else {
            concatAdapter.removeAdapter(otherAdapter)
        }
    }

    /**
     * Pushes a new destination rather than updating this one, so the Back button returns to the
     * previous question.
     */
    private fun navigateToNextQuestion(questionNumber: Int, sectionNumber: Int) {
        val action = ExternalTrainingRequestFormFragmentDirections
            .toExternalTrainingRequestFormFragment(
                questionNumber = questionNumber,
                sectionNumber = sectionNumber
            )
        findNavController().navigate(action)
    }

    /**
     * Sends the current section's answers only when every required question is answered; otherwise
     * lists the missing question numbers in a dialog. Answers are keyed by the question id as
     * text. Example: ids 10 and 11 with only 10 answered send {"10" to its answer}. After the view
     * model confirms, a last section leads to the summary (Int.MAX_VALUE) and any other to
     * question 0 of the next section.
     */
    private fun submitSection(isLastSection: Boolean) {
        // Check Question Require & Answer null
        val list = getQuestionNotAnswer()
        if (list.isEmpty()) {
            // Submit Answer
            viewModel.tabRequestForm.value?.getOrNull(sectionNumber)?.question
                ?.filter { it.answerOrNull != null }
                ?.associate { String.format("%s", it.id) to it.answerOrNull }
                .also { answers ->
                    viewModel.submitSection(answers ?: emptyMap(), sectionNumber) {
                        if (isLastSection) {
                            navigateToNextQuestion(0, Int.MAX_VALUE)
                        } else {
                            navigateToNextQuestion(0, sectionNumber + 1)
                        }
                    }
                }
        } else {
            // Show Question Need to Answer
            QuestionNotAnswerDialog(list)
                .show(parentFragmentManager, null)
        }
    }

    /**
     * Renders whichever page this instance shows; runs on every tabRequestForm change, so it also
     * rebinds the button listeners each time.
     */
    internal fun updateItems(items: List<LearningRequestSectionModel>?) {
        // Int.MAX_VALUE marks the summary page
        if (sectionNumber == Int.MAX_VALUE) {
            binding.tvPage.gone()
            binding.btnNext.text = dict.getDict("submit")
            // Submit on the summary page asks for confirmation, then sends the memo before the
            // form; navigation back to the first fragment is launched on the Main dispatcher, so
            // it runs on the main thread whichever thread invokes the submitForm callback.
            binding.btnNext.setOnClickWithDebounce(debounceTime = 150) {
                // Warning Submit
                LearningRequestWarningDialog(
                    binding = DialogLearningRequestWarningBinding.inflate(layoutInflater),
                    description = dict.getDict("confirm_submit_request_form"),
                    leftButtonTitle = dict.getDict("cancel"),
                    rightButtonAction = {
                        viewModel.submitMemo(memoAdapter.memoSubmitData)
                        viewModel.submitForm {
                            lifecycleScope.launch(Dispatchers.Main) {
                                findNavController().navigateToFirstFragment()
                            }
                        }
                    },
                    rightButtonColor = colorStateList(pref.globalColorPrimary),
                    rightButtonTitle = dict.getDict("confirm"),
                    title = dict.getDict("warning")
                ).show()
            }
            binding.clButton.visible()
            binding.progressBar.gone()
            adapterSummary.submitList(mapperSummary.map(items))
            return
        }
        items?.getOrNull(sectionNumber)?.also { section ->
            binding.tvPage.text = "${questionNumber + 1}/${section.question.size}"
            // Next is hidden only on the last question of the last section when
            // progressRequestForm already has an id. Example: 3 sections, sectionNumber 2,
            // question 4 of 5, id present, so hidden.
            binding.btnNext.isGone =
                sectionNumber + 1 >= items.size && (questionNumber + 1 >= section.question.size) &&
                        (viewModel.tabInformation.value?.progressRequestForm?.id != null)
            // The same last-question test without the id check picks the "summary" label; all
            // other screens say "next".
            binding.btnNext.text = if (sectionNumber + 1 >= items.size && (questionNumber + 1 >= section.question.size)) {
                dict.getDict("summary")
            } else {
                dict.getDict("next")
            }
            // Within a section Next moves to the following question; at the section end it moves
            // to the next section or the summary.
            binding.btnNext.setOnClickWithDebounce(debounceTime = 150) {
                if (questionNumber + 1 < section.question.size) {
                    // Next Question
                    navigateToNextQuestion((questionNumber + 1), sectionNumber)
                } else if (sectionNumber + 1 <= items.size) {
                    // Next Section
                    val isSubmitFormInformation =
                        viewModel.tabInformation.value?.progressRequestForm?.id == null
                    val isLastSection = sectionNumber + 1 >= items.size
                    if (isSubmitFormInformation) {
                        submitSection(isLastSection)
                    } else {
                        if (isLastSection) {
                            navigateToNextQuestion(0, Int.MAX_VALUE)
                        } else {
                            navigateToNextQuestion(0, sectionNumber + 1)
                        }
                    }
                }
            }
            // After building the rows, only the first cost center row is considered: with a saved
            // answer the cost center is fetched by that id, otherwise the default is fetched. The
            // result arrives through the constCenter observer and reaches
            // adapterForm.setDataConstCenter.
            mapperForm.mapSectionToQuestion(
                items, questionNumber, sectionNumber
            ).also { list ->
                binding.clButton.visible()
                binding.progressBar.gone()
                list
                    .firstOrNull { it.type == LearningRequestFormType.Const }
                    .apply {
                        if (this != null) {
                            if (answer != null) {
                                viewModel.fetchConstCenterFromID(answer.toString())
                            } else {
                                viewModel.fetchConstCenter()
                            }
                        }
                    }
                adapterForm.submitList(list)
            }
        }
    }

    /**
     * Replaces only the current question, at sectionNumber and questionNumber, with the action's
     * copy and keeps all other sections and questions as they are. Because postValue is used, the
     * re-render in updateItems happens asynchronously. Nothing is posted when the current section
     * or question does not exist.
     */
    private fun updateQuestionItems(action: (LearningRequestQuestionModel) -> LearningRequestQuestionModel) {
        viewModel.tabRequestForm.value
            ?.getOrNull(sectionNumber)?.question
            ?.getOrNull(questionNumber)
            ?.also { item ->
                viewModel.tabRequestForm.value
                    ?.mapIndexed { index, section ->
                        if (index == sectionNumber) {
                            section.copy(question = section.question.mapIndexed { i, question ->
                                if (i == questionNumber) action.invoke(item) else question
                            })
                        } else {
                            section
                        }
                    }
                    .also {
                        viewModel.tabRequestForm.postValue(it)
                    }
            }
    }

    override fun getViewModels(): List<BaseViewModel> = listOf(viewModel)

    override fun initView() {
        binding.btnNext.setBackgroundTintListExt(pref.globalColorPrimary)
        binding.btnBack.setBackgroundTintListExt(pref.globalColorPrimary)
        binding.btnBack.setTextColorExt(pref.globalColorPrimary)
        binding.btnBack.text = dict.getDict("back")
        // Hidden only on question 0 of section 0; the summary page, with sectionNumber
        // Int.MAX_VALUE, always shows Back.
        binding.btnBack.isVisible = sectionNumber > 0 || questionNumber > 0
        binding.btnBack.setOnClickWithDebounce(debounceTime = 0) { findNavController().navigateUp() }
        // The summary page shows the concatenated summary blocks; every other page shows the
        // question rows.
        binding.recyclerView.adapter = if (sectionNumber == Int.MAX_VALUE) {
            concatAdapter
        } else {
            adapterForm
        }
        // Resetting an exchange rate refetches currency rates for the row, redraws the whole list,
        // then clears the loading indicator from a new IO coroutine because emit suspends.
        adapterForm.onClickResetExchangeRateListener { morning, afternoon, item ->
            viewModel.getBOTCurrency(morning, afternoon, item) {
                adapterForm.notifyDataSetChanged()
                CoroutineScope(Dispatchers.IO).launch {
                    viewModel.loadingIndicator.emit(false)
                }
            }
        }
        // The header block shows the localized "summary" title.
        summaryHeaderAdapter.submitList(listOf(dict.getDict("summary")))
    }

    /**
     * All observers are tied to the view lifecycle, so updates stop when the view is destroyed and
     * the latest values replay when it is recreated.
     */
    override fun observer() {
        viewModel.tabRequestForm.observe(viewLifecycleOwner) {
            updateItems(it)
        }
        viewModel.constCenter.observe(viewLifecycleOwner) {
            handleConstCenter(it)
        }
        viewModel.summaryOther.observe(viewLifecycleOwner) {
            handleSummaryOther(it)
        }
        viewModel.summaryLearner.observe(viewLifecycleOwner) {
            handleSummaryLearner(it)
        }
        viewModel.summaryLearningDetail.observe(viewLifecycleOwner) {
            handleSummaryDetail(it)
        }
        viewModel.summaryExpenseAndFinance.observe(viewLifecycleOwner) {
            handleSummaryExpense(it)
        }
        viewModel.summaryMemo.observe(viewLifecycleOwner) {
            handleMemo(it)
        }
    }

    /**
     * Passes the learners already selected and the limit to the picker; a missing request form
     * gives -1 as the form type id. The picked learners come back through onAddLearnerCallback.
     */
    override fun onAddLearnerClicked(currentSelect: List<Int>, maxSelect: Int) {
        LearningRequestAddLearnerActivity.startActivity(
            activity = requireActivity(),
            requestFormTypeId = viewModel.requestFormId.value?.id ?: -1,
            launcher = onAddLearnerCallback,
            maxSelectedLearner = maxSelect,
            selectedLearnerCount = currentSelect
        )
    }

    /**
     * Limits the picker to images, PDF, Word, Excel, audio, video and ZIP files; the choice is
     * handled by selectFileLauncher.
     */
    override fun onAttachmentUploadClicked(isError: (Boolean) -> Unit) {
        selectFileLauncher.openFilePicker(
            dict.getDict("upload_file"),
            ContentType.ALL.value,
            mimeTypes = listOf(
                ContentType.JPEG.value,
                ContentType.PNG.value,
                ContentType.PDF.value,
                ContentType.DOCX.value,
                ContentType.XLSX.value,
                ContentType.MP3.value,
                ContentType.MP4.value,
                ContentType.ZIP.value
            )
        )
    }

    override fun onClickSeeMore(sectionName: String, description: String) {
        DialogExamTitleDescription(
            header = dict.getDict("section_details"),
            title = sectionName,
            description = description
        ).show(childFragmentManager, DialogExamTitleDescription::class.java.name)
    }

    /**
     * Asks before removing a learner; on confirm the row's action receives the profile id, or -1
     * when the profile has none.
     */
    override fun onDeleteLearnerClicked(profile: OmProfile, action: (Int) -> Unit) {
        LearningRequestWarningDialog(
            binding = DialogLearningRequestWarningBinding.inflate(layoutInflater),
            description = String.format(
                dict.getDict("confirm_remove_xx"),
                dict.getDict("learner").lowercase()
            ),
            leftButtonTitle = dict.getDict("cancel"),
            rightButtonAction = {
                action.invoke(profile.id ?: -1)
            },
            rightButtonColor = colorStateList(pref.globalColorPrimary),
            rightButtonTitle = dict.getDict("confirm"),
            title = dict.getDict("remove_learner"),
        ).show()
    }

    /**
     * Downloads only when the response carries a file path; a missing file name is passed as an
     * empty string.
     */
    override fun onDownloadAttachmentUploadClicked(filePath: LearningRequestUploadFilePathResponse) {
        filePath.file?.toUri()?.also {
            FileDownloader.downloadFile(requireActivity(), it, filePath.file_name ?: "")
        }
    }

    /**
     * Missing form or section ids are sent as -1; the duplicated sections return through
     * duplicateFormLauncher.
     */
    override fun onDuplicateFormClicked() {
        LearningRequestDuplicateFormActivity
            .startActivity(
                activity = requireActivity(),
                externalTrainingId = viewModel.externalTrainingId,
                formId = viewModel.requestFormId.value?.id ?: -1,
                formSectionId = viewModel.requestFormId.value?.sectionId ?: -1,
                launcher = duplicateFormLauncher
            )
    }

    /**
     * Only the current question is made editable, and the change shows after the posted list
     * re-renders the screen.
     */
    override fun onEditClicked(isFormEdit: Boolean) {
        updateQuestionItems {
            it.copy(
                isEditable = true
            )
        }
    }

    /**
     * Opens the learner's profile page in the web view, built from the app's base URL and the
     * profile id.
     */
    override fun onInfoLearnerClicked(profile: OmProfile) {
        WebviewActivity.startActivity(
            activity = requireActivity(),
            url = ChatUrlBuilder.getBaseUrl(
                baseUrl = getString(R.string.base_url),
                url = "/user/info/${profile.id}",
                pref = pref
            ),
            type = 7,
            isRequestRefresh = false
        )
    }

    /**
     * The day count is placed into the localized recommendation text; the dialog offers a single
     * OK button.
     */
    override fun onLearningDateWarning(day: Int) {
        LearningRequestWarningDialog(
            binding = DialogLearningRequestWarningBinding.inflate(layoutInflater),
            description = String.format(dict.getDict("recommend_date_popup"), day),
            rightButtonColor = colorStateList(pref.globalColorPrimary),
            rightButtonTitle = dict.getDict("ok"),
            title = dict.getDict("warning")
        ).show()
    }

    /**
     * Tapping an image in the dialog opens its URL in the web view.
     */
    override fun onViewImageClicked(images: List<LearningRequestImageModel>, index: Int) {
        ViewImageDialog(images, index) { url ->
            WebviewActivity.startActivity(
                activity = requireActivity(),
                url = url
            )
        }.show(parentFragmentManager, null)
    }

    override fun onViewLearnerClicked(profile: OmProfile) {
        ViewLearnerDialog(profile).show(parentFragmentManager, null)
    }

    /**
     * Forwards the calendar settings to the dialog: manyDays becomes its type and
     * isExternalTraining enables the selectable dates. The view holder is the click listener that
     * receives the chosen dates.
     */
    override fun showCalendar(
        isCurrentTomorrow: Boolean,
        manyDays: Int,
        arrayList: ArrayList<Calendar>,
        learningRequestLearningDateViewHolder: LearningRequestLearningDateViewHolder,
        isExternalTraining: Boolean,
        selectableDate: List<Calendar>,
        minDaysAfter: Int?
    ) {
        DialogCalendarCustom(
            isCurrentTomorrow = isCurrentTomorrow,
            type = manyDays,
            dateList = arrayList,
            clickListener = learningRequestLearningDateViewHolder,
            selectableDateEnable = isExternalTraining,
            selectableDateList = selectableDate
        ).show(
            parentFragmentManager,
            DialogCalendarCustom::class.java.name
        )
    }
}
