/*
 * Drives one page of a multi-step learning-request form inside a navigation graph, where each
 * destination is one question of one section, chosen by the sectionNumber and questionNumber
 * navigation arguments. The shared view model holds every section in a LiveData list. Each change
 * to that list re-runs updateItems, which maps the current question into adapter rows and wires
 * the Next button to move to the next question, submit the section or reach the summary. Results
 * from the picker, learner, duplicate-form and cost-center activities all become a new sections
 * list posted through updateQuestionItems, which then feeds updateItems again. A sectionNumber of
 * Int.MAX_VALUE loads the summary, which onSummaryPage shows either as a list in this page or as a
 * separate fragment added over the nav host.
 */
package com.talsazo.hrd.ui.main.content.main.learningrequest.form

import android.app.Activity.RESULT_OK
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import com.talsazo.commo.model.ui.OmProfile
import com.talsazo.core.base.BaseBindingFragment
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.core.model.ContentType
import com.talsazo.core.utils.extension.canUpload
import com.talsazo.core.utils.extension.getFile
import com.talsazo.core.utils.extension.getMimeType
import com.talsazo.core.utils.extension.openFilePicker
import com.talsazo.core.utils.extension.setOnClickWithDebounce
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.custom.dialog.custom.DialogCalendarCustom
import com.talsazo.hrd.data.model.response.filter.CostCenter
import com.talsazo.hrd.data.model.response.success.learningrequest.LearningRequestExchangeRateResponse
import com.talsazo.hrd.data.model.response.success.learningrequest.LearningRequestSummaryResponse
import com.talsazo.hrd.data.model.response.success.learningrequest.LearningRequestUploadFilePathResponse
import com.talsazo.hrd.data.model.ui.learningrequest.LearningRequestImageModel
import com.talsazo.hrd.data.model.ui.learningrequest.LearningRequestQuestionModel
import com.talsazo.hrd.data.model.ui.learningrequest.LearningRequestSectionModel
import com.talsazo.hrd.databinding.DialogLearningRequestWarningBinding
import com.talsazo.hrd.databinding.FragmentFormBinding
import com.talsazo.hrd.extension.colorStateList
import com.talsazo.hrd.extension.color
import com.talsazo.hrd.extension.gone
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.extension.setProgressColor
import com.talsazo.hrd.extension.visible
import com.talsazo.hrd.ui.main.content.main.exam.testing.DialogExamTitleDescription
import com.talsazo.hrd.ui.main.content.main.learningrequest.form.adapter.LearningRequestFormAdapter
import com.talsazo.hrd.ui.main.content.main.learningrequest.form.adapter.LearningRequestFormMapper
import com.talsazo.hrd.ui.main.content.main.learningrequest.form.adapter.LearningRequestFormType
import com.talsazo.hrd.ui.main.content.main.learningrequest.form.adapter.viewholder.LearningRequestLearningDateViewHolder
import com.talsazo.hrd.ui.main.content.main.learningrequest.form.adapter.viewholder.summarytab.LearningRequestSummaryViewPagerFragment
import com.talsazo.hrd.ui.main.content.main.learningrequest.form.addlearner.LearningRequestAddLearnerActivity
import com.talsazo.hrd.ui.main.content.main.learningrequest.form.dialog.LearningRequestWarningDialog
import com.talsazo.hrd.ui.main.content.main.learningrequest.form.dialog.QuestionNotAnswerDialog
import com.talsazo.hrd.ui.main.content.main.learningrequest.form.dialog.ViewImageDialog
import com.talsazo.hrd.ui.main.content.main.learningrequest.form.dialog.ViewLearnerDialog
import com.talsazo.hrd.ui.main.content.main.learningrequest.form.duplicateform.LearningRequestDuplicateFormActivity
import com.talsazo.hrd.ui.main.content.minor.form.organization.ConstCenterActivity
import com.talsazo.hrd.ui.main.photodisplay.PhotoDisplayActivity
import com.talsazo.hrd.ui.main.webview.WebviewActivity
import com.talsazo.og.getBaseUrl
import com.talsazo.storage.utils.FileDownloader
import com.google.gson.Gson
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import dictionary.Dictionary

/**
 * Acts as the adapter's listener, so row clicks inside the list come back here as dialogs, pickers
 * or activity launches.
 */
class LearningRequestFormFragment : BaseBindingFragment<FragmentFormBinding>(),
    LearningRequestFormListener {

    /**
     * Only the shared form view model is returned here, and it is the same instance that every
     * page of the form uses.
     */
    override fun getViewModels(): List<BaseViewModel2> = listOf(viewModel)

    private val dict: Dictionary by inject()
    internal val viewModel: LearningRequestFormViewModel by sharedViewModel()
    private val pref: ConfigStore by inject()
    private val args: LearningRequestFormFragmentArgs by navArgs()
    /**
     * This is assigned in onAttachmentUploadClicked, before the picker opens. Until then it
     * does nothing.
     */
    private var isError: (Boolean) -> Unit = {}
    /**
     * Created on first use so that the cost-center row callback can reach the launcher below; the
     * callback opens the cost-center picker, whose result comes back through handleConstCenter.
     */
    private val adapter by lazy {
        LearningRequestFormAdapter(dict, false, this, pref) {
            ConstCenterActivity.startActivityResult(requireActivity(), launcher)
        }
    }
    /**
     * Both indexes are read once from the navigation arguments; every lookup in sections and in
     * each section's question list uses them.
     */
    private val sectionNumber by lazy { args.sectionNumber }
    private val questionNumber by lazy { args.questionNumber }
    private val mapper by lazy { LearningRequestFormMapper(pref) }
    private var isFormEdit = false
    private var isSubmit = false

    /**
     * The picked cost center comes back as JSON under the "data" extra, is parsed with Gson and is
     * handed to the adapter; a cancelled pick changes nothing.
     */
    private val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) {
            val data = it.data?.getStringExtra("data")
            handleConstCenter(Gson().fromJson(data, CostCenter::class.java))
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentFormBinding {
        return FragmentFormBinding.inflate(inflater, container, false)
    }

    /**
     * Sets colors and labels and attaches the adapter; list data arrives later through the
     * observers.
     */
    override fun initView() {
        binding.apply {
            recyclerView.adapter = adapter
            progressBar.setProgressColor(color(pref.globalColorPrimary))
            btnNext.setBackgroundTintListExt(pref.globalColorPrimary)
            btnBack.setBackgroundTintListExt(pref.globalColorPrimary)
            btnBack.setTextColorExt(pref.globalColorPrimary)
            btnBack.text = dict.getDict("back")
            // Back is hidden only on the very first page, question 0 of section 0; for example
            // (0,1) or (1,0) shows it.
            btnBack.isVisible = sectionNumber > 0 || questionNumber > 0
            btnBack.setOnClickWithDebounce(debounceTime = 0L) {
                // The summary is cleared first so that, after going back, the observer does not
                // show a stale summary on the page below.
                viewModel.summary.postValue(null)
                findNavController().navigateUp()
            }
            recyclerView.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
                override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                    // The parent is asked not to intercept touches so that gestures on rows stay
                    // with the list; returning false still lets the RecyclerView handle events as
                    // usual.
                    rv.parent?.requestDisallowInterceptTouchEvent(true)
                    return false
                }

                override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) = Unit

                override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) = Unit
            })
        }

        // Resetting an exchange rate fetches the rates for that section and question again and
        // then redraws every row, because the rate can change more than one visible value.
        adapter.onClickResetExchangeRateListener { sectionId, questionId, questionGroup ->
            viewModel.getBOTCurrency(sectionId, questionId, questionGroup) {
                adapter.notifyDataSetChanged()
                CoroutineScope(Dispatchers.IO).launch {
                    withContext(Dispatchers.Main) {
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        }

        // Remove a summary fragment left on top of the form
        requireActivity().supportFragmentManager.apply {
            fragments.filterIsInstance<LearningRequestSummaryViewPagerFragment>().forEach {
                beginTransaction().remove(it).commit()
            }
        }
    }

    /**
     * Registers the observers that drive the page, so any later change to sections, summary or
     * constCenter redraws it.
     */
    override fun observer() {
        super.observer()
        // Int.MAX_VALUE as the section index marks the summary destination; getOrNull on that
        // index finds no section, so updateItems returns early there and only the summary observer
        // fills the page.
        if (sectionNumber == Int.MAX_VALUE) viewModel.getFormSummary()
        viewModel.apply {
            sections.observe(viewLifecycleOwner, ::updateItems)
            summary.observe(viewLifecycleOwner, ::onSummaryPage)
            constCenter.observe(
                viewLifecycleOwner,
                ::handleConstCenter
            )
        }
    }

    /**
     * Selected learners replace the current question's answer only on RESULT_OK with at least one
     * profile; an empty selection keeps the old answer.
     */
    private val onAddLearnerCallback =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val resultList =
                result.data?.getParcelableArrayListExtra<OmProfile>("EXTRA_RESULT") ?: emptyList()
            if (result.resultCode == RESULT_OK) {
                if (resultList.isNotEmpty()) {
                    updateQuestionItems {
                        it.copy(answer = resultList)
                    }
                }
            }
        }

    /**
     * A duplicated form replaces every section at once, and the posted list redraws the current
     * page through updateItems.
     */
    private val duplicateFormLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            result.data?.getParcelableArrayListExtra<LearningRequestSectionModel>("FORM")?.let {
                viewModel.sections.postValue(it.toList())
            }
        }
    }

    /**
     * The picked file's canUpload result goes to the row's error callback before anything is
     * uploaded, so the row shows an error for a rejected file and nothing is sent; a missing Uri
     * or a failed file lookup does nothing.
     */
    private val selectFileLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            val uri = result.data?.data ?: return@registerForActivityResult
            uri.getFile(requireContext(), true)?.let { file ->
                val canUpload = file.canUpload()
                isError(canUpload)
                if (canUpload) {
                    // When no MIME type is found, an empty string is sent; the upload result then
                    // becomes the current question's answer.
                    val mimeType = Uri.fromFile(file).getMimeType(requireContext())
                    viewModel.uploadAttachment(mimeType ?: "", file) {
                        updateQuestionItems { questionItem ->
                            questionItem.copy(answer = it)
                        }
                    }
                }
            }
        }
    }

    /**
     * A null cost center, from the observer or the launcher, leaves the adapter unchanged.
     */
    internal fun handleConstCenter(data: CostCenter?) {
        data?.let { adapter.setDataConstCenter(it) }
    }

    /**
     * Returns the numbers of the required questions in the current section that still have no
     * answer; for example, rows 1 (optional) and 3 (required, empty) give [3's questionNumber]; a
     * missing section gives an empty list.
     */
    private fun getQuestionNotAnswer(): List<Int> {
        return viewModel.sections.value
            ?.getOrNull(sectionNumber)
            ?.question
            ?.filter { it.isQuestionType() && !it.isOptional && it.answerOrNull == null }
            ?.map { it.questionNumber }
            .orEmpty()
    }

    private fun navigateToNextQuestion(questionNumber: Int, sectionNumber: Int) {
        findNavController().navigate(
            LearningRequestFormFragmentDirections.toLearningRequestFormFragment(questionNumber, sectionNumber)
        )
    }

    /**
     * Sends the section only when every required question is answered; otherwise it lists the
     * missing ones in a dialog and stays on this page.
     */
    private fun submitSection(isLastSection: Boolean) {
        val notAnsweredQuestion = getQuestionNotAnswer()
        if (notAnsweredQuestion.isEmpty()) {
            // Only answered questions go into the map, keyed by the question id as a string, so
            // unanswered optional questions are not sent.
            val answer = viewModel.sections.value
                ?.getOrNull(sectionNumber)
                ?.question
                ?.filter { it.answerOrNull != null }
                ?.associate { it.id.toString() to it.answerOrNull }.orEmpty()
            viewModel.submitSection(answer, sectionNumber) {
                // Both branches open question 0 of the next section; after the last section that
                // index finds no section, and getFormSummary fills the page through the summary
                // observer.
                if (isLastSection) {
                    navigateToNextQuestion(0, sectionNumber + 1)
                    viewModel.getFormSummary()
                } else {
                    navigateToNextQuestion(0, sectionNumber + 1)
                }
            }
        } else {
            QuestionNotAnswerDialog(notAnsweredQuestion).show(parentFragmentManager, null)
        }
    }

    /**
     * A null summary, which the Back button posts, is ignored so the form rows stay in place.
     */
    internal fun onSummaryPage(items: LearningRequestSummaryResponse?) {
        if (items == null) return
        // A memo summary is shown as a separate fragment added into the nav host container, with 0
        // as the container id when the activity is not LearningRequestFormActivity; this page is
        // then left as it is.
        if (items.isMemo) {
            val navHostId = (requireActivity() as? LearningRequestFormActivity)?.binding?.navHost?.id ?: 0
            val fragment = LearningRequestSummaryViewPagerFragment.newInstance(
                items,
                viewModel.requestFormId,
                viewModel.requestFormTypeId,
                viewModel.requestFormTypeId
            )
            requireActivity().supportFragmentManager.beginTransaction().add(navHostId, fragment).commit()
            return
        }
        binding.tvPage.gone()
        // Editors see Submit and other users see Close on the summary.
        binding.btnNext.text = if (items.isEditor) dict.getDict("submit") else dict.getDict("close")
        binding.btnNext.setOnClickWithDebounce(debounceTime = 150L) {
            // With requestFormId equal to -1 the confirm dialog calls submitForm with loading
            // shown; editors confirm through finishForm; other users just close. Each path ends
            // the activity with RESULT_OK.
            if (viewModel.requestFormId == -1) {
                LearningRequestWarningDialog(
                    binding = DialogLearningRequestWarningBinding.inflate(layoutInflater),
                    description = dict.getDict("confirm_submit_request_form"),
                    leftButtonTitle = dict.getDict("cancel"),
                    rightButtonAction = {
                        handleLoading(true)
                        viewModel.submitForm {
                            handleLoading(false)
                            activity?.setResult(RESULT_OK)
                            activity?.finish()
                        }
                    },
                    rightButtonColor = colorStateList(pref.globalColorPrimary),
                    rightButtonTitle = dict.getDict("confirm"),
                    title = dict.getDict("warning")
                ).show()
            } else if (items.isEditor) {
                LearningRequestWarningDialog(
                    binding = DialogLearningRequestWarningBinding.inflate(layoutInflater),
                    description = dict.getDict("confirm_submit_request_form"),
                    leftButtonTitle = dict.getDict("cancel"),
                    rightButtonAction = {
                        viewModel.finishForm {
                            activity?.setResult(RESULT_OK)
                            activity?.finish()
                        }
                    },
                    rightButtonColor = colorStateList(pref.globalColorPrimary),
                    rightButtonTitle = dict.getDict("confirm"),
                    title = dict.getDict("warning")
                ).show()
            } else {
                activity?.setResult(RESULT_OK)
                activity?.finish()
            }
        }
        binding.clButton.visible()
        binding.progressBar.gone()
        // The summary response is mapped into question rows, so the same adapter draws the summary
        // and the form.
        adapter.submitList(mapper.mapSummaryToQuestion(items))
        (activity as LearningRequestFormActivity).setActionBarTitle(dict.getDict("summary"))
    }

    /**
     * Runs on every sections update for this page, including the updates this page posts itself.
     */
    internal fun updateItems(items: List<LearningRequestSectionModel>) {
        // isSubmit is set after an exchange-rate refresh below; the next sections update then
        // submits the section once, and the flag is cleared first so that the update posted by
        // that submission does not submit it again.
        if (isSubmit) {
            isSubmit = false
            submitSection(sectionNumber + 1 >= items.size)
        }

        val section = items.getOrNull(sectionNumber) ?: return
        binding.tvPage.text =
            "${questionNumber + 1}/${section.question.size.takeIf { it > 0 } ?: 1}"
        // The label reads Summary only on the last question of the last section; for 3 sections
        // with 4 questions, only (section 2, question 3) shows it.
        binding.btnNext.text =
            if (sectionNumber + 1 >= items.size && questionNumber + 1 >= section.question.size) dict.getDict(
                "summary"
            ) else dict.getDict("next")
        // The listener keeps the items list from this update, while viewModel.sections is read
        // again when the button is clicked; the exchange-rate check compares the two.
        binding.btnNext.setOnClickWithDebounce(debounceTime = 150L) {
            when {
                // Moves within the section while questions remain; otherwise the section is
                // finished.
                questionNumber + 1 < section.question.size -> {
                    navigateToNextQuestion(questionNumber + 1, sectionNumber)
                }

                sectionNumber + 1 <= items.size -> {
                    val isEditor = viewModel.sections.value?.getOrNull(sectionNumber)?.isEditor ?: false
                    val isLastSubmit = sectionNumber + 1 >= items.size
                    // When the user is not an editor and requestFormId is not -1, nothing is sent;
                    // the page just moves on, and after the last section it also loads the
                    // summary.
                    if ((isEditor || viewModel.requestFormId == -1).not()) {
                        if(isLastSubmit) {
                            navigateToNextQuestion(0, sectionNumber + 1)
                            viewModel.getFormSummary()
                        } else {
                            navigateToNextQuestion(0, sectionNumber + 1)
                        }
                    } else {
                        val question = viewModel.sections.value?.getOrNull(sectionNumber)?.question
                        // Only the first exchange-rate question in the section is checked; a
                        // section without one is submitted directly.
                        val incomeQuestionExchangeRate = question?.firstOrNull { it.type is LearningRequestFormType.ExchangeRate }

                        if (incomeQuestionExchangeRate != null) {
                            val incomeAnswerListExchangeRate = (incomeQuestionExchangeRate.answer as? List< *>)?.filterIsInstance<LearningRequestExchangeRateResponse>()

                            // The same question is mapped from the list captured at the last
                            // update, so a value changed since then shows up as a difference here.
                            val oldQuestionExchangeRate = mapper.mapSectionToQuestion(
                                items,
                                question.orEmpty().indexOf(incomeQuestionExchangeRate),
                                sectionNumber
                            ).firstOrNull { it.type is LearningRequestFormType.ExchangeRate }

                            val oldAnswerListExchangeRate = (oldQuestionExchangeRate?.answer as? List<*>)?.filterIsInstance<LearningRequestExchangeRateResponse>()
                            // Submits at once when the bot exchange rate is disabled, or when both
                            // lists are equal and not both empty in the wrong way; for example,
                            // old [] and new [] is equal with old empty, so it submits.
                            when {
                                (incomeAnswerListExchangeRate.isNullOrEmpty().not() ||
                                        oldAnswerListExchangeRate.isNullOrEmpty()) &&
                                        oldAnswerListExchangeRate == incomeAnswerListExchangeRate || pref.isExchangeRateBotIsEnable().not() -> {
                                    submitSection(isLastSubmit)
                                }

                                else -> {
                                    // Otherwise the old rates, given this question's section id,
                                    // are fetched again, and isSubmit makes the next sections
                                    // update submit the section.
                                    val modifiedAnswerListExchangeRate = oldAnswerListExchangeRate?.map {
                                        it.copy(sectionId = incomeQuestionExchangeRate.sectionId)
                                    }
                                    viewModel.getBOTCurrency(
                                        incomeQuestionExchangeRate.sectionId,
                                        null,
                                        incomeQuestionExchangeRate.copy(answer = modifiedAnswerListExchangeRate),
                                        modifiedAnswerListExchangeRate
                                    )
                                    isSubmit = true
                                }
                            }
                        } else {
                            submitSection(isLastSubmit)
                        }
                    }
                }
            }
            // In edit mode, each Next click marks the current question editable again after
            // onEditClicked had turned it off.
            if (isFormEdit) updateQuestionItems { it.copy(isEditable = true) }
        }
        val item =
            mapper.mapSectionToQuestion(items, questionNumber, sectionNumber).also {
                binding.clButton.visible()
                binding.progressBar.gone()
                // A cost-center row loads the saved cost center by its answer id when there is
                // one, and otherwise the default cost-center data; both arrive through the
                // constCenter observer.
                it.find { it.type == LearningRequestFormType.Const }?.let { const ->
                    if (const.answer != null) {
                        viewModel.fetchConstCenterFromID(const.answer.toString())
                    } else {
                        viewModel.fetchConstCenter()
                    }
                }
                // Header rows are changed in place on the mapped list, so only this page's rows
                // get the edit-request flag, not the stored sections.
                if (viewModel.isEditRequestForm.value == true) {
                    it.filter { it.type == LearningRequestFormType.HeaderSection }.forEach { question ->
                        question.isEditRequestForm = true
                    }
                }
            }

        adapter.submitList(item)
        (activity as LearningRequestFormActivity).setActionBarTitle(dict.getDict("request_form"))

        // it key part to remove summary fragment.
        requireActivity().supportFragmentManager.beginTransaction()
            .remove(LearningRequestSummaryViewPagerFragment::class.java.newInstance())
            .commit()
    }

    /**
     * Rebuilds the sections list with only the question at the current section and question index
     * replaced by newQuestion; every other section and question keeps the same reference. Nothing
     * is posted when either index is out of range, as on the summary page.
     */
    private fun updateQuestionItems(newQuestion: (LearningRequestQuestionModel) -> LearningRequestQuestionModel) {
        viewModel.sections.value?.getOrNull(sectionNumber)?.let { section ->
            section.question.getOrNull(questionNumber)?.let { question ->
                viewModel.sections.value?.mapIndexed { sectionIdx, sec ->
                    sec.takeIf { sectionIdx != sectionNumber } ?: section.copy(
                        question = section.question.mapIndexed { questionIdx, qt ->
                            qt.takeIf { questionIdx != questionNumber } ?: newQuestion(question)
                        }
                    )
                }.let {
                    // postValue sends the new list to the sections observer, so updateItems
                    // redraws the page on the main thread.
                    viewModel.sections.postValue(it)
                }
            }
        }
    }

    /**
     * Opens the image viewer at the tapped index, and the viewer can then open a full-screen photo
     * activity.
     */
    override fun onViewImageClicked(images: List<LearningRequestImageModel>, index: Int) {
        ViewImageDialog(images, index) {
            PhotoDisplayActivity.startActivity(requireActivity(), it)
        }.show(parentFragmentManager, null)
    }

    override fun onViewLearnerClicked(profile: OmProfile) {
        ViewLearnerDialog(profile).show(parentFragmentManager, null)
    }

    /**
     * Confirms before removing a learner; the action gets the learner id, or -1 when the profile
     * has no id.
     */
    override fun onDeleteLearnerClicked(
        profile: OmProfile,
        action: (learnerId: Int) -> Unit
    ) {
        val dialog = DialogLearningRequestWarningBinding.inflate(layoutInflater)
        LearningRequestWarningDialog(
            binding = dialog,
            description = dict.getDict("confirm_remove_xx").format(
                dict.getDict("learner").lowercase(Locale.ROOT)
            ),
            null,
            leftButtonTitle = dict.getDict("cancel"),
            rightButtonColor = colorStateList(pref.globalColorPrimary),
            rightButtonTitle = dict.getDict("confirm"),
            title = dict.getDict("remove_learner"),
            rightButtonAction = {
                action(profile.id ?: -1)
            }
        ).show()
    }

    /**
     * Passes the already chosen ids and the limit so the picker can respect them; the result comes
     * back through onAddLearnerCallback.
     */
    override fun onAddLearnerClicked(currentSelect: List<Int>, maxSelect: Int) {
        LearningRequestAddLearnerActivity.startActivity(
            requireActivity(), viewModel.requestFormTypeId, onAddLearnerCallback, maxSelect, currentSelect
        )
    }

    /**
     * Opens the learner's profile page in a web view, built from the base URL plus the profile id
     * path.
     */
    override fun onInfoLearnerClicked(profile: OmProfile) {
        WebviewActivity.startActivity(
            requireActivity(),
            getString(R.string.base_url).getBaseUrl("/user/info/${profile.id}", pref),
            7,
            "",
            false,
            false
        )
    }

    /**
     * Shows an information dialog with only an OK button, with the day count put into the
     * dictionary text.
     */
    override fun onLearningDateWarning(day: Int) {
        val dialog = DialogLearningRequestWarningBinding.inflate(layoutInflater)
        LearningRequestWarningDialog(
            binding = dialog,
            description = dict.getDict("recommend_date_popup").format(day),
            null,
            rightButtonColor = colorStateList(pref.globalColorPrimary),
            rightButtonTitle = dict.getDict("ok"),
            title = dict.getDict("warning")
        ).show()
    }

    /**
     * The row's error callback is stored first because the picker result comes back later in
     * selectFileLauncher, which calls it.
     */
    override fun onAttachmentUploadClicked(isError: (Boolean) -> Unit) {
        this.isError = isError
        selectFileLauncher.openFilePicker(
            dict.getDict("upload_file"),
            ContentType.ALL.value,
            false,
            listOf(
                ContentType.JPEG.value, ContentType.PNG.value, ContentType.PDF.value,
                ContentType.DOCX.value, ContentType.XLSX.value, ContentType.MP3.value,
                ContentType.MP4.value, ContentType.ZIP.value
            )
        )
    }

    /**
     * Downloads only when the response has a file path, and uses an empty name when file_name is
     * null.
     */
    override fun onDownloadAttachmentUploadClicked(filePath: LearningRequestUploadFilePathResponse) {
        filePath.file?.toUri()?.let {
            FileDownloader.downloadFile(
                requireActivity(), it, filePath.file_name.orEmpty()
            )
        }
    }

    /**
     * Stores the edit flag and marks the current question not editable; the next Next click sets
     * it editable again while the flag is on.
     */
    override fun onEditClicked(isFormEdit: Boolean) {
        this.isFormEdit = isFormEdit
        updateQuestionItems {
            it.copy(isEditable = false)
        }
    }

    override fun onClickSeeMore(sectionName: String, description: String) {
        DialogExamTitleDescription(sectionName, description = description).show(childFragmentManager, DialogExamTitleDescription::class.java.name)
    }

    /**
     * Opens the date picker dialog, which writes the chosen dates back into the given view holder.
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
            true,
            manyDays,
            arrayList,
            learningRequestLearningDateViewHolder,
            isExternalTraining,
            selectableDate,
            minDaysAfter
        ).show(
            parentFragmentManager,
            DialogCalendarCustom::class.java.name
        )
    }

    /**
     * Opens the duplicate-form screen for this form type and section; a RESULT_OK result replaces
     * every section through duplicateFormLauncher.
     */
    override fun onDuplicateFormClicked() {
        LearningRequestDuplicateFormActivity.startActivity(requireActivity(), null, viewModel.requestFormTypeId, viewModel.requestFormTypeSectionId, duplicateFormLauncher)
    }
}
