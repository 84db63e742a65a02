/*
 * Runs the data side of a learning request form screen: each method launches a repository call in
 * viewModelScope and, only on success, posts the result to a LiveData field or runs the caller's
 * callback, so a failed call leaves the fields as they were. Start-up first optionally loads the
 * central bank exchange rate, then either clears draft data and loads a blank form or loads an
 * existing form. The sections field is the shared state: submitSection reads it by position, and
 * updateSections rebuilds a copy of it with new exchange rate answers.
 */
package com.talsazo.hrd.ui.main.content.main.learningrequest.form

import com.talsazo.hrd.data.model.response.success.learningrequest.LearningRequestRelatedResponse
import com.talsazo.hrd.data.model.response.filter.CostCenter
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.config.ConfigStore
import com.talsazo.core.model.BasePagination
import com.talsazo.hrd.data.model.response.success.learningrequest.BotExchangeRate
import com.talsazo.hrd.data.model.response.success.learningrequest.LearningRequestExchangeRateResponse
import com.talsazo.hrd.data.model.response.success.learningrequest.LearningRequestSummaryResponse
import com.talsazo.hrd.data.model.response.success.learningrequest.LearningRequestUploadFilePathResponse
import com.talsazo.hrd.data.model.ui.learningrequest.LearningRequestQuestionModel
import com.talsazo.hrd.data.model.ui.learningrequest.LearningRequestSectionModel
import com.talsazo.hrd.data.repository.LearningRequestRepository
import com.talsazo.hrd.data.repository.NewFilterRepository
import com.talsazo.hrd.ui.main.content.main.learningrequest.form.adapter.LearningRequestFormType
import com.talsazo.storage.domain.UploadFileRouterUseCase
import org.koin.core.component.KoinComponent
import kotlinx.coroutines.launch
import java.io.File

/**
 * A requestFormId of -1 marks a new form; the three ids are fixed for the life of the view model
 * and are passed unchanged into every repository call that needs them.
 */
class LearningRequestFormViewModelImpl(
    private val repository: LearningRequestRepository,
    override val requestFormId: Int,
    override val requestFormTypeId: Int,
    override val requestFormTypeSectionId: Int,
    internal val uploadFileUseCase: UploadFileRouterUseCase,
    private val newFilterRepository: NewFilterRepository,
    private val pref: ConfigStore,
) : LearningRequestFormViewModel(), KoinComponent {
    /**
     * Read by sectionList, submitSection and updateSections, so those all see whatever list was
     * last posted here.
     */
    override val sections = MutableLiveData<List<LearningRequestSectionModel>>()
    override val summary = MutableLiveData<LearningRequestSummaryResponse>()
    override val relatedList = MutableLiveData<BasePagination<LearningRequestRelatedResponse>>()
    override val constCenter = MutableLiveData<CostCenter?>()
    override val isEditRequestForm = MutableLiveData<Boolean>()
    override val exchangeRateList = MutableLiveData<List<LearningRequestExchangeRateResponse>?>()
    override val memo = MutableLiveData<String>()
    override val formId = MutableLiveData<Int?>()
    override val lastSectionNumber = MutableLiveData<Int>()
    override val lastQuestionNumber = MutableLiveData<Int>()

    /**
     * This is empty until the first form load posts a list.
     */
    override var sectionList: List<LearningRequestSectionModel>
        get() = sections.value ?: listOf()
        set(sections) {
            // postValue applies the list later on the main thread, so reading sectionList right
            // after setting it can still return the previous list.
            this.sections.postValue(sections)
        }

    /**
     * Null until something posts to formId.
     */
    override val formID: Int? get() = formId.value

    init {
        viewModelScope.launch {
            // The rate fetched at start-up fills exchangeRateList, which each loaded section copies,
            // so the sections are asked for once it has come (or failed).
            if (pref.isExchangeRateBotIsEnable() && exchangeRateList.value.isNullOrEmpty()) fetchBOTRate()

            // For a new form the stored draft for this type and section is deleted first, and the
            // blank form is loaded only when that delete succeeds.
            if (requestFormId == -1) deleteLearningRequestFormData()
            else getExitingFormInformation(requestFormTypeSectionId)
        }
    }

    override fun callRelatedList(requestFormTypeId: Int, page_next: Int) {
        onSubscribe(repository.getLearningRequestRelatedExternalTraining(requestFormTypeId, page_next)) {
            // Each page replaces relatedList rather than being appended to the earlier pages.
            relatedList.postValue(it)
        }
    }

    override fun getBlankFormInformation(sectionId: Int) {
        viewModelScope.launch {
            // Fetches by type and section only, so no existing form id is involved.
            repository.getLearningRequestFormByTypeId(requestFormTypeId, sectionId).onSuccess {
                onBlankFormSection(it)
            }
        }
    }

    override fun getExitingFormInformation(sectionId: Int) {
        viewModelScope.launch {
            // On failure no section is handed on, so sections keeps its earlier value or stays
            // unset.
            repository.getLearningRequestFormById(requestFormId, requestFormTypeId, sectionId).onSuccess {
                onExitingFormSection(it)
            }
        }
    }

    override fun setEditRequestForm(isEdit: Boolean) {
        isEditRequestForm.postValue(isEdit)
    }

    override fun getFormSummary() {
        // A saved form (id other than -1) is summarised by its own id; a new form only by its type
        // id.
        viewModelScope.launch {
            (
                if (requestFormId != -1) repository.getFormSummaryByFormId(
                    requestFormId,
                    requestFormTypeId,
                )
                else repository.getFormSummaryByFormTypeId(requestFormTypeId)
            ).onSuccess {
                summary.postValue(it)
            }
        }
    }

    override fun setSummary(data: LearningRequestSummaryResponse) {
        viewModelScope.launch {
            summary.postValue(data)
        }
    }

    override fun submitSection(
        answer: Map<String, Any?>,
        sectionNumber: Int,
        successAction: () -> Unit,
    ) {
        viewModelScope.launch {
            // sectionNumber is a position in the list, not a section id; a position outside the
            // list gives isEditor false and sectionId -1, so the call takes the plain submit path
            // with -1.
            val isEditor = sections.value?.getOrNull(sectionNumber)?.isEditor ?: false
            val sectionId = sections.value?.getOrNull(sectionNumber)?.id ?: -1
            // Editor sections are saved against the existing requestFormId; others are saved by
            // type and section only.
            if (!isEditor) {
                repository.submitSection(answer, requestFormTypeId, sectionId).onSuccess {
                    successAction()
                }
            } else {
                repository.submitEditSection(
                    answer,
                    requestFormId,
                    requestFormTypeId,
                    sectionId,
                ).onSuccess {
                    successAction()
                }
            }
        }
    }

    override fun finishForm(successAction: () -> Unit) {
        viewModelScope.launch {
            // Finishing needs the existing form id, while submitForm below sends only the type id.
            repository.finishForm(requestFormId, requestFormTypeId).onSuccess {
                successAction()
            }
        }
    }

    override fun submitForm(successAction: () -> Unit) {
        viewModelScope.launch {
            repository.submitForm(requestFormTypeId).onSuccess {
                successAction()
            }
        }
    }

    override fun uploadAttachment(
        contentType: String,
        file: File,
        successAction: (LearningRequestUploadFilePathResponse) -> Unit,
    ) {
        viewModelScope.launch {
            // Each successful upload starts its own path request, so successAction can run once
            // per emission.
            UploadAttachmentAction(contentType, file, this@LearningRequestFormViewModelImpl, successAction)(this)
        }
    }

    internal fun getUploadFilePath(
        body: Map<String, String>,
        successAction: (LearningRequestUploadFilePathResponse) -> Unit,
    ) {
        // Each call launches its own coroutine, so concurrent requests can complete, and call
        // successAction, in any order.
        viewModelScope.launch {
            repository.getUploadFilePath(
                body,
            ).onSuccess(function = successAction::invoke)
        }
    }

    // Applies the BOT rate to the exchange rate answers of the given currency.
    private fun updateAnswers(
        answer: Any?,
        currency: String?,
        responseExchange: BotExchangeRate?,
        defaultCurrency: String?,
    ): List<LearningRequestExchangeRateResponse>? {
        // A non-list answer yields null, which replaces the question's answer; list elements of
        // other types are dropped. Example: answers USD and EUR, currency "USD", default "THB",
        // flag on: USD gets midRate as a Double, isBOT true, plus the period and source; EUR is
        // kept as is. With a default other than "THB" the USD rate becomes 0.0 and isBOT false,
        // yet date and source are still set.
        return (answer as? List<*>)
            ?.filterIsInstance<LearningRequestExchangeRateResponse>()
            ?.map {
                if (pref.isExchangeRateBotIsEnable() && it.currency == currency) {
                    it.copy(
                        exchangeRate = if (defaultCurrency == "THB") responseExchange?.midRate?.toDouble() else 0.0,
                        isBOT = defaultCurrency == "THB",
                        exchangeDate = responseExchange?.period,
                        source = responseExchange?.source,
                    )
                } else it
            }
    }

    private fun updateQuestions(
        questions: List<LearningRequestQuestionModel>,
        currency: String?,
        responseExchange: BotExchangeRate?,
        defaultCurrency: String?,
    ) = questions.map {
        // Only exchange rate questions are rebuilt; all other questions are kept as they are.
        if (it.type is LearningRequestFormType.ExchangeRate) {
            it.copy(
                answer = updateAnswers(
                    answer = it.answer,
                    currency = currency,
                    responseExchange = responseExchange,
                    defaultCurrency = defaultCurrency,
                ),
            )
        } else it
    }

    /**
     * Returns a new list without posting it, or null when no sections have been loaded; only the
     * section whose id equals sectionId is changed, using that section's own form currency as the
     * default.
     */
    internal fun updateSections(
        sectionId: Int?,
        currency: String?,
        responseExchange: BotExchangeRate?,
    ): List<LearningRequestSectionModel>? {
        return sections.value?.map {
            if (sectionId == it.id) it.copy(
                question = updateQuestions(
                    it.question,
                    currency,
                    responseExchange,
                    it.requestForm.currency,
                ),
            )
            else it
        }
    }

    override fun getBOTCurrency(
        sectionId: Int?,
        currency: String?,
        questionModel: LearningRequestQuestionModel?,
        listQuestionModel: List<LearningRequestExchangeRateResponse>?,
        exchangeRate: (() -> Unit)?,
    ) {
        viewModelScope.launch {
            repository.getBOTExchangeRate().onSuccess { response ->
                // Without answers (the reset button) the rate of the given currency is applied;
                // with answers, the rate of each answer's currency. On failure nothing runs.
                onBotCurrencyResponse(response, listQuestionModel, sectionId, exchangeRate, currency)
            }
        }
    }

    override fun fetchConstCenter() {
        viewModelScope.launch {
            // Failure leaves constCenter untouched.
            newFilterRepository.fetchConstCenter().onSuccess {
                onConstCenterResponse(it)
            }
        }
    }


    override fun fetchConstCenterFromID(id: String) {
        viewModelScope.launch {
            newFilterRepository.fetchConstCenterFromID(id).onSuccess {
                // Replaces any cost center loaded before, including with null.
                constCenter.postValue(it)
            }
        }
    }

    override fun initialBOTRate() {
        // Unlike start-up, this fetches without checking the feature flag or whether rates are
        // already loaded.
        viewModelScope.launch { fetchBOTRate() }
    }

    /** Fills exchangeRateList with the central bank's rates; returns once they have come or failed. */
    private suspend fun fetchBOTRate() =
        repository.getBOTExchangeRate().onSuccess {
            InitialBotRateHandler(this@LearningRequestFormViewModelImpl)(it)
        }

    override fun deleteLearningRequestFormData() {
        viewModelScope.launch {
            repository.deleteLearningRequestFormData(
                requestFormTypeId = requestFormTypeId,
                requestFormTypeSectionId = requestFormTypeSectionId,
            ).onSuccess {
                // Reloads the same section the delete targeted, so a failed delete leaves the form
                // without sections.
                getBlankFormInformation(requestFormTypeSectionId)
            }
        }
    }
}
