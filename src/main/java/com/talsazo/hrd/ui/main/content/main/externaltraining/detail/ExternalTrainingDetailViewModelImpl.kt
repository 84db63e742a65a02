/*
 * Loads and holds the state of an external-training detail screen. On construction it fetches the
 * training information and the request-form id in parallel. When access is allowed, it then
 * fetches the request form, approval result, learning result and optional challenge summary, and
 * posts them into per-tab LiveData. Screens observe those LiveData, the combined tab and
 * externalTrainingDetailResult flows, and the loadingIndicator and errorIndicator shared flows.
 * User actions call the repositories with externalTrainingId and ids read from the current tab
 * values, sending -1 when a tab is still empty, and most successful changes reload everything
 * through getExternalTrainingDetail.
 */
package com.talsazo.hrd.ui.main.content.main.externaltraining.detail

import timber.log.Timber
import dictionary.Dictionary
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.talsazo.commo.model.ui.OmProfile
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.equivalent.EquivalentRequest
import com.talsazo.hrd.data.model.response.success.equivalent.EquivalentResponse
import com.talsazo.hrd.data.model.response.success.externaltraining.ExternalTrainingInformationResponse
import com.talsazo.hrd.data.model.response.success.externaltraining.ExternalTrainingLearningResultCertificateResponse
import com.talsazo.hrd.data.model.response.filter.CostCenter
import com.talsazo.hrd.data.model.response.success.externaltraining.ExternalTrainingLearningResultSurveyResponse
import com.talsazo.hrd.data.model.response.success.externaltraining.ExternalTrainingRequestFormIdResponse
import com.talsazo.hrd.data.model.response.success.externaltraining.ExternalTrainingSubmitLearningResultResponse
import com.talsazo.hrd.data.model.response.success.externaltraining.ExternalTrainingSummaryResponse
import com.talsazo.hrd.data.model.response.success.externaltraining.MemoSubmitData
import com.talsazo.hrd.data.model.response.success.learningrequest.BotExchangeRate
import com.talsazo.hrd.data.model.response.success.learningrequest.LearningRequestExchangeRateResponse
import com.talsazo.hrd.data.model.response.success.learningrequest.LearningRequestUploadFilePathResponse
import com.talsazo.hrd.data.model.response.success.learningrequest.MemoData
import com.talsazo.hrd.data.model.ui.learningrequest.LearningRequestQuestionModel
import com.talsazo.hrd.data.model.ui.learningrequest.LearningRequestSectionModel
import com.talsazo.hrd.data.model.ui.learningrequest.WaitingApprovalDetail
import com.talsazo.hrd.data.model.ui.play.ChallengeDetailSummaryModel
import com.talsazo.hrd.data.model.ui.play.asDTOModel
import com.talsazo.hrd.data.repository.ApprovalResultRepository
import com.talsazo.hrd.data.repository.ChallengeContentRepository
import com.talsazo.hrd.data.repository.EngagementRepository
import com.talsazo.hrd.data.repository.EquivalentRepository
import com.talsazo.hrd.data.repository.ExternalTrainingRepository
import com.talsazo.hrd.data.repository.LearningRequestRepository
import com.talsazo.hrd.data.repository.NewFilterRepository
import com.talsazo.hrd.ui.main.content.main.externaltraining.form.ExternalTrainingRequestFormSummaryMapper
import com.talsazo.hrd.ui.main.content.main.externaltraining.form.model.ExternalTrainingExpenseModel
import com.talsazo.hrd.ui.main.content.main.externaltraining.form.model.ExternalTrainingLearnerModel
import com.talsazo.hrd.ui.main.content.main.externaltraining.form.model.ExternalTrainingOtherListModel
import com.talsazo.hrd.ui.main.content.main.externaltraining.form.model.ExternalTrainingOtherModel
import com.talsazo.hrd.ui.main.content.main.externaltraining.form.model.ExternalTrainingTableType
import com.talsazo.hrd.ui.main.content.main.externaltraining.learningresult.ExternalTrainingLearningResultModel
import com.talsazo.hrd.ui.main.content.main.externaltraining.learningresult.ExternalTrainingLearningResultType
import com.talsazo.hrd.ui.main.content.main.learningrequest.form.adapter.LearningRequestFormType
import com.talsazo.hrd.util.livedataevent.Event
import com.talsazo.storage.domain.UploadFileRouterUseCase
import com.google.gson.Gson
import java.io.File
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The Dictionary comes from Koin rather than the constructor, and the init block starts the first
 * load as soon as the object is built, so every repository is used during construction.
 */
class ExternalTrainingDetailViewModelImpl(override val externalTrainingId: Int, internal val externalTrainingRepository: ExternalTrainingRepository, private val challengeContentRepository: ChallengeContentRepository, internal val uploadFileUseCase: UploadFileRouterUseCase, private val equivalentRepository: EquivalentRepository, private val approvalRepository: ApprovalResultRepository, private val engagementRepository: EngagementRepository, internal val dataManager: DataManager, private val newFilterRepository: NewFilterRepository, private val learningRequestRepository: LearningRequestRepository) : ExternalTrainingDetailViewModel(), KoinComponent {

    /**
     * Set by getPublicRequestDetail; getContentRequestProgressStepAccount uses it when
     * tabApprovalResult has no id.
     */
    override var contentRequestId: Int? = null
    /**
     * Replaced with the response data each time the callEquivalentEnroll success block runs.
     */
    override var equivalent: EquivalentResponse? = null

    /**
     * Resolved lazily on first use; it supplies section titles and is passed to the summary
     * mapper.
     */
    private val dict: Dictionary by inject()

    /**
     * With the default configuration (no replay, no buffer), an emission made while nothing
     * collects is lost, and emit suspends while collectors are busy.
     */
    override val errorIndicator = MutableSharedFlow<Throwable>()
    override val loadingIndicator = MutableSharedFlow<Boolean>()

    /**
     * Read by submitForm, submitSection and submitMemo, which fall back to -1 while it holds no
     * value.
     */
    override val requestFormId = MutableLiveData<ExternalTrainingRequestFormIdResponse.RequestForm>()

    /**
     * The five tab LiveData start with an explicit null, so asFlow emits at once and the combined
     * tab flow can produce a tuple before any load finishes.
     */
    override val tabApprovalResult = MutableLiveData<WaitingApprovalDetail?>(null)
    override val tabInformation = MutableLiveData<ExternalTrainingInformationResponse?>(null)
    override val tabLearningResult = MutableLiveData<List<ExternalTrainingLearningResultModel>?>(null)
    override val tabRequestForm = MutableLiveData<List<LearningRequestSectionModel>?>(null)
    override val tabSurvey = MutableLiveData<List<ExternalTrainingLearningResultSurveyResponse>?>(null)
    /**
     * Nests the tabs as ((((information, form), approval), learning result), survey). combine
     * needs one emission from each source, and distinctUntilChanged drops a tuple equal to the
     * previous one. Because updateTabItems posts the tabs one by one, collectors can see tuples
     * where only some tabs are new.
     */
    override val tab: Flow<Any?> = tabInformation.asFlow().combine(tabRequestForm.asFlow()) { tab1, tab2 ->
        tab1 to
                tab2
    }.combine(tabApprovalResult.asFlow()) { tab12, tab3 -> tab12 to tab3 }
        .combine(tabLearningResult.asFlow()) { tab123, tab4 ->
            tab123 to tab4
        }.combine(tabSurvey.asFlow()) { tab1234, tab5 -> tab1234 to tab5 }.distinctUntilChanged()

    /**
     * Only getPublicRequestDetail fills this; tabApprovalResult receives the same value there.
     */
    override val approvalDetail = MutableLiveData<WaitingApprovalDetail>()

    /**
     * Written by both fetchConstCenter and fetchConstCenterFromID; whichever response arrives last
     * is the one kept.
     */
    override val constCenter = MutableLiveData<CostCenter?>()

    /**
     * Posted by getChallengeDetail and posted again by updateTabItems with the value it held when
     * the load finished.
     */
    override val challengeDetailResult: MutableLiveData<ChallengeDetailSummaryModel?> = MutableLiveData()

    /**
     * Posted with (externalTrainingId, transaction form id or 0) when the loaded transaction
     * status is 3; enrollForm exposes this same instance.
     */
    internal val _enrollForm: MutableLiveData<Event<Pair<Int, Int>>> = MutableLiveData()
    override val enrollForm: MutableLiveData<Event<Pair<Int, Int>>> = _enrollForm
    /**
     * The summary LiveData are filled by mapSummaryList; each one keeps its previous value when
     * its mapper returns null.
     */
    override val summaryLearner = MutableLiveData<List<ExternalTrainingLearnerModel>>()
    override val summaryLearningDetail = MutableLiveData<ExternalTrainingOtherModel>()
    override val summaryExpenseAndFinance = MutableLiveData<ExternalTrainingExpenseModel>()
    override val summaryOther = MutableLiveData<ExternalTrainingOtherModel>()
    override val summaryMemo = MutableLiveData<MemoData>()
    /**
     * Mirrors the isMemo flag of the last mapped summary; submitMemo only calls the repository
     * while it is true.
     */
    private val isMemo = MutableLiveData<Boolean>(false)

    init {
        getExternalTrainingDetail()
    }

    /**
     * Deletes the stored certificate path of the certificate found in the learning-result tab.
     * Nothing is sent when getEcerId returns 0. The emitted value is ignored, so the outcome shows
     * only through the loading and error flows.
     */
    private fun deleteLearningResultUploadCertificatePath() {
        viewModelScope.launch {
            getEcerId(tabLearningResult.value ?: listOf()).let { id ->
                if (id != 0) {
                    externalTrainingRepository.deleteLearningResultUploadCertificatePath(
                        externalTrainingId,
                        id
                    ).onCompletion {
                        loadingIndicator.emit(false)
                    }.onStart {
                        loadingIndicator.emit(true)
                    }.catch {
                        errorIndicator.emit(it)
                    }.collect {

                    }
                }
            }
        }
    }

    /**
     * Returns the id from the first Certificate row's answer. It returns 0 when there is no such
     * row, the answer is not a certificate response, or the id is null. Example: rows [Status,
     * Certificate(id=12)] give 12.
     */
    private fun getEcerId(list: List<ExternalTrainingLearningResultModel>): Int {
        return (list.filter { it.type is ExternalTrainingLearningResultType.Certificate }
            .firstOrNull()?.answer as? ExternalTrainingLearningResultCertificateResponse)?.id
            ?: 0
    }

    /**
     * Builds the learning-detail section from questions that carry a key, then drops rows whose
     * label and value are both empty.
     */
    private fun mapLearningDetail(model: ExternalTrainingSummaryResponse): ExternalTrainingOtherModel? {

        val excludeFillKey = listOf(
            "30",
            "32", "34", "35", "8", "2"
        )
        // The keys that mapSummaryExpenseAndFinance turns into currency and IO rows.
        val ignorePricing = setOf("PAYMENT_CURRENCY", "IO")

        // Trace: type 2 with key ENVIRONMENT_A gives isEnvironmentFilter false, so it is kept.
        // Type 2 with key NAME gives true, so it is dropped. Type 5 with key NAME is not in
        // excludeFillKey, so it is kept.
        val list = model.questionList?.filter { request ->

            // Excluded types are skipped, except type 2 questions whose key contains ENVIRONMENT
            val isEnvironmentFilter =
                !(request.type == 2 && request.key?.contains("ENVIRONMENT") == true)
                        && excludeFillKey.contains(request.type.toString())
            // A question must also have a non-empty key; questions without a key go to mapOther
            // instead.
            !isEnvironmentFilter && !request.key.isNullOrEmpty() && request.type.toString() !in ignorePricing
        }
        // Null questionList gives null, so summaryLearningDetail keeps its previous value.
        return list?.let {
            ExternalTrainingOtherModel(dict.getDict("learning_detail"),
                ExternalTrainingRequestFormSummaryMapper(dict).mapQuestionModel(it).map {
                    var file: LearningRequestUploadFilePathResponse? = null
                    // Each answer is tried as uploaded-file JSON. If parsing fails, file stays
                    // null and the raw answer is shown. If it parses, the file name replaces the
                    // JSON text as the shown value.
                    try {
                        file = Gson().fromJson(
                            it.second, LearningRequestUploadFilePathResponse::class.java
                        )
                    } catch (e: Exception) {

                    }
                    // A null label becomes an empty string, so the filter below can drop a row
                    // that is blank on both sides.
                    ExternalTrainingOtherListModel(it.first ?: "", file?.file_name ?: it.second, file)
                }.filterNot { it.key.isEmpty() && it.value.isEmpty() }
            )
        }
    }

    /**
     * Collects the questions without a key into the Other section, the complement of
     * mapLearningDetail's key rule. Rows with an empty value are dropped even when they have a
     * label.
     */
    private fun mapOther(model: ExternalTrainingSummaryResponse): ExternalTrainingOtherModel? {
        return (model.questionList?.filter {
            it.key.isNullOrEmpty()
        })?.let {
            ExternalTrainingOtherModel(dict.getDict("other"),
                ExternalTrainingRequestFormSummaryMapper(dict).mapQuestionModel(it).map {
                    var file: LearningRequestUploadFilePathResponse? = null
                    try {
                        file = Gson().fromJson(
                            it.second, LearningRequestUploadFilePathResponse::class.java
                        )
                    } catch (e: Exception) {

                    }
                    ExternalTrainingOtherListModel(it.first ?: "", file?.file_name ?: it.second, file)
                }.filterNot { it.value.isEmpty() }
            )
        }

    }

    /**
     * Builds the expense section. The expense list, exchange rate, VAT/WHT and currency come
     * straight from the response, and questions keyed PAYMENT_CURRENCY or IO become label/value
     * pairs.
     */
    private fun mapSummaryExpenseAndFinance(model: ExternalTrainingSummaryResponse): ExternalTrainingExpenseModel? {

        // ignorePricing type show only
        val ignorePricing = setOf("PAYMENT_CURRENCY", "IO")

        return model.questionList?.let { questionList ->
            val expenseOtherPricing = questionList.mapNotNull { pricing ->
                val key = pricing.key
                if (key != null && key in ignorePricing) {
                    // The answer is matched as a Double choice id, the type Gson gives JSON
                    // numbers in an untyped field. Example: answer 2.0 with choice id 2 named
                    // "usd" gives "Usd". No matching choice, or a non-numeric answer, gives "-".
                    val value = pricing.choiceList?.firstOrNull {
                        it?.id == ((pricing.answer as? Double)?.toInt())
                    }?.name?.replaceFirstChar { it.uppercase() } ?: "-"

                    // The label falls back to the key when the question has no name.
                    Pair(pricing.name ?: key, value)
                } else null
            }

            ExternalTrainingExpenseModel(
                expenseList = model.expenseList,
                exchangeRate = model.exchangeRate,
                vatAndWht = model.vatAndWht,
                currencyAndIO = expenseOtherPricing,
                mDefaultCurrency = model.currency,
            )
        }
    }

    /**
     * Turns the first Learner-type question's answer list into table rows. Returns null when the
     * summary has no learner question or no question list.
     */
    private fun mapSummaryLearner(model: ExternalTrainingSummaryResponse): List<ExternalTrainingLearnerModel>? {
        return model.questionList?.firstOrNull {
            LearningRequestFormType.getById(it.type) is LearningRequestFormType.Learner
        }?.let { question ->
            val result = (question.answer as? List<*>)?.mapNotNull {
                // Answers that are not OmProfile instances are converted through Gson
                (it as? OmProfile) ?: kotlin.runCatching {
                    // Round-trips the element, for example a map from Gson, through a JSON tree.
                    // An element that is not a JSON object throws, is logged, and is skipped by
                    // mapNotNull.
                    Gson().fromJson(Gson().toJsonTree(it).asJsonObject, OmProfile::class.java)
                }.getOrElse {
                    Timber.e(it)
                    null
                }
            } ?: emptyList()
            // Example: three learners give HEADER, CONTENT, CONTENT, BOTTOM. One learner gives
            // HEADER, BOTTOM. An empty list gives HEADER only.
            listOf(ExternalTrainingLearnerModel(ExternalTrainingTableType.HEADER,
                OmProfile())) + result.mapIndexed { i, v ->
                ExternalTrainingLearnerModel(
                    when (i) {
                        result.lastIndex -> ExternalTrainingTableType.BOTTOM
                        else -> ExternalTrainingTableType.CONTENT

                    }, v
                )
            }
        }
    }

    /**
     * Posts each summary part and then clears the loading indicator that getFormSummary raised.
     * postValue delivers the values later on the main thread, so observers may see the loading
     * state end before the summaries arrive.
     */
    internal fun mapSummaryList(model: ExternalTrainingSummaryResponse) {
        viewModelScope.launch {
            isMemo.postValue(model.isMemo)
            // Memo data is posted only for a memo summary; otherwise summaryMemo keeps what it
            // held.
            if (model.isMemo) {
                model.memoData?.let {
                    summaryMemo.postValue(it)
                }
            }
            mapSummaryLearner(model)?.let { summaryLearner.postValue(it) }
            mapSummaryExpenseAndFinance(model)?.let { summaryExpenseAndFinance.postValue(it) }
            mapOther(model)?.let { summaryOther.postValue(it) }
            mapLearningDetail(model)?.let { summaryLearningDetail.postValue(it) }
            loadingIndicator.emit(false)
        }
    }

    /**
     * Returns null when the answer is not a list, and that null becomes the question's new answer.
     */
    private fun updateAnswers(
        answer: Any?, currency: String?, responseExchange: BotExchangeRate?, defaultCurrency: String
    ): List<LearningRequestExchangeRateResponse>? {

        // Entries that are not LearningRequestExchangeRateResponse instances are dropped from the
        // answer. Only the entry for the chosen currency changes. For a THB section it gets the
        // rate's midRate as exchangeRate and isBOT true. For any other section it gets exchangeRate 0.0 and
        // isBOT false.
        return (answer as? List<*>)?.filterIsInstance<LearningRequestExchangeRateResponse>()
            ?.map { response ->
                if (response.currency == currency) response.copy(
                    exchangeRate = if (defaultCurrency == "THB") responseExchange?.midRate?.toDouble() else 0.0,
                    isBOT = defaultCurrency == "THB",
                    exchangeDate = responseExchange?.period,
                    source = responseExchange?.source
                ) else response
            }
    }

    /**
     * Only ExchangeRate-type questions are rewritten; every other question is returned unchanged.
     */
    private fun updateQuestions(
        questions: List<LearningRequestQuestionModel>,
        currency: String?,
        responseExchange: BotExchangeRate?,
        defaultCurrency: String
    ): List<LearningRequestQuestionModel> {
        return questions.map { model ->
            if (model.type is LearningRequestFormType.ExchangeRate) {
                model.copy(
                    answer = updateAnswers(
                        model.answer, currency, responseExchange, defaultCurrency
                    )
                )
            } else {
                model
            }
        }
    }

    /**
     * Returns a copy of the request-form tab in which only the section whose id equals sectionId
     * gets updated exchange-rate answers. It does not post the result. A null sectionId changes no
     * section, and an empty tab gives null. The section currency, then its request form's
     * currency, then "THB" picks the updateAnswers branch.
     */
    internal fun updateSections(
        sectionId: Int?, currency: String?, responseExchange: BotExchangeRate?
    ): List<LearningRequestSectionModel>? {
        return tabRequestForm.value?.map { model ->
            if (sectionId != null && sectionId == model.id) model.copy(
                question = updateQuestions(
                    model.question,
                    currency,
                    responseExchange,
                    (model.currency ?: model.requestForm?.currency ?: "THB")
                )
            ) else model
        }
    }

    /**
     * Parameters left at their null defaults clear the matching LiveData, which is how the
     * restricted-access branch blanks the form, approval, learning-result and survey tabs.
     */
    private suspend fun updateTabItems(
        newApprovalResult: WaitingApprovalDetail? = null,
        newInformation: ExternalTrainingInformationResponse? = null,
        newLearningResult: List<ExternalTrainingLearningResultModel>? = null,
        newRequestForm: List<LearningRequestSectionModel>? = null,
        newRequestFormId: ExternalTrainingRequestFormIdResponse.RequestForm? = null,
        newSurvey: List<ExternalTrainingLearningResultSurveyResponse>? = null,
        challengeDetail: ChallengeDetailSummaryModel? = null,
    ) {
        requestFormId.postValue(newRequestFormId)
        tabInformation.postValue(newInformation)
        tabRequestForm.postValue(newRequestForm)
        tabApprovalResult.postValue(newApprovalResult)
        tabLearningResult.postValue(newLearningResult)
        challengeDetailResult.postValue(challengeDetail)
        tabSurvey.postValue(newSurvey)
        // Ends the loading state that an action may have raised before it triggered this reload.
        loadingIndicator.emit(false)
    }

    /**
     * Does nothing when the information or its content-type code is null; otherwise the success
     * block stores the response data in equivalent.
     */
    override fun callEquivalentEnroll(
        id: Int, information: ExternalTrainingInformationResponse?
    ) {
        information?.contentType?.external_code?.let {
            onSubscribe(
                equivalentRepository.callEquivalentEnroll(
                    EquivalentRequest(
                        it, id
                    )
                )
            ) { response ->
                equivalent = response.data
            }
        }
    }

    /**
     * Uses the loaded approval id, or -1 when none is loaded, and -1 as the last argument. Each
     * emitted value reloads the detail, and that reload's updateTabItems clears the loading
     * indicator.
     */
    override fun cancelContentRequest(message: String) {
        viewModelScope.launch {
            externalTrainingRepository.cancelContentRequest(
                tabApprovalResult.value?.id ?: -1, externalTrainingId, message, -1
            ).onStart { loadingIndicator.emit(true) }.catch { errorIndicator.emit(it) }
                .collect { getExternalTrainingDetail() }
        }
    }

    /**
     * Only Certificate rows are rewritten, and an answer that is not a certificate response
     * becomes null.
     */
    override fun deleteLearningResultCertificate(fileId: Int) {

        // Only name, fileName and certificateUrl are cleared. The certificate id is kept, so getEcerId can still
        // find it for the path deletion.
        tabLearningResult.postValue(
            tabLearningResult.value?.map { model ->
                if (model.type is ExternalTrainingLearningResultType.Certificate) {
                    model.copy(
                        answer = (model.answer as? ExternalTrainingLearningResultCertificateResponse)?.copy(
                            name = null, fileName = null, certificateUrl = null
                        )
                    )
                } else model
            })
    }

    /**
     * The file id, or -1, is deleted first, and the certificate fields are cleared locally when
     * that succeeds. The certificate-path deletion below starts without waiting for this coroutine
     * and reads tabLearningResult when its own coroutine runs.
     */
    override fun deleteLearningResultUploadFile(fileId: Int?) {
        viewModelScope.launch {
            externalTrainingRepository.deleteLearningResultUploadFile(externalTrainingId, fileId ?: -1)
                .onStart { loadingIndicator.emit(true) }
                .onCompletion { loadingIndicator.emit(false) }
                .catch { errorIndicator.emit(it) }
                .collect { deleteLearningResultCertificate(fileId ?: -1) }
        }
        deleteLearningResultUploadCertificatePath()
    }

    /**
     * Reloads the whole detail when enrolling succeeds.
     */
    override fun enrollExternalTraining() {
        viewModelScope.launch {
            externalTrainingRepository.enrollExternalTraining(externalTrainingId).onSuccess {
                getExternalTrainingDetail()
            }
        }
    }

    /**
     * Posts the costCenter field of the response, which can be null.
     */
    override fun fetchConstCenter() {
        viewModelScope.launch {
            newFilterRepository.fetchConstCenter().onSuccess {
                constCenter.postValue(it?.costCenter)
            }
        }
    }

    /**
     * Posts the response itself as the cost center.
     */
    override fun fetchConstCenterFromID(id: String) {
        viewModelScope.launch {
            newFilterRepository.fetchConstCenterFromID(id).onSuccess {
                constCenter.postValue(it)
            }
        }
    }

    override fun getBOTCurrency(
        sectionId: Int?,
        currency: String?,
        questionModel: LearningRequestQuestionModel?,
        exchangeRate: (() -> Unit)?,
    ) {
        // Fetches the exchange rate and hands it to BotCurrencyHandler along with the currency
        // (empty when null), section id and callback.
        viewModelScope.launch {
            learningRequestRepository.getBOTExchangeRate().onSuccess { response ->
                BotCurrencyHandler(currency.orEmpty(), this@ExternalTrainingDetailViewModelImpl, sectionId, exchangeRate).handle(response)
            }
        }
    }

    /**
     * Posts the mapped challenge summary. getExternalTrainingDetail later posts
     * challengeDetailResult.value again through updateTabItems.
     */
    override fun getChallengeDetail(
        csrfToken: String, contentTypeCode: String, contentId: Int
    ) {
        onSubscribeResponse(
            challengeContentRepository.getSummaryChallenge(
                csrfToken, contentTypeCode, contentId
            )
        ) { response ->
            challengeDetailResult.postValue(response.asDTOModel())
        }
    }

    /**
     * The request id is the loaded approval id, then contentRequestId, then -1. Each page result
     * goes to action, and no loading indicator is shown.
     */
    override fun getContentRequestProgressStepAccount(
        action: (BaseResponseList?) -> Unit, page: Int, progressStepId: Int
    ) {
        viewModelScope.launch {
            externalTrainingRepository.getContentRequestProgressStepAccount(
                tabApprovalResult.value?.id ?: contentRequestId ?: -1,
                externalTrainingId,
                page,
                progressStepId
            ).catch {
                errorIndicator.emit(it)
            }.collect {
                action(it)
            }
        }
    }

    /**
     * Runs on Dispatchers.IO under a handler that only logs, so a failed load is written to Timber
     * and not emitted on errorIndicator. Steps run in this order: information and form id,
     * challenge points, equivalent enroll, the enroll-form event, and then either the full load or
     * the restricted load.
     */
    override fun getExternalTrainingDetail(successAction: () -> Unit) {
        (viewModelScope + CoroutineExceptionHandler { _, throwable ->
            Timber.e(throwable)
        }).launch(Dispatchers.IO) {
            val informationAsync = async {
                externalTrainingRepository.getExternalTrainingInformation(externalTrainingId)
            }
            val formIdAsync = async {
                externalTrainingRepository.getExternalTrainingRequestFormId(externalTrainingId)
            }

            // Both results must arrive before anything else runs; a failure in either one cancels
            // the whole launched load.
            val (information, form) = informationAsync.await() to formIdAsync.await()
            // Sets criteria on the same information object that is later posted to tabInformation.
            onSubscribeResponse(
                engagementRepository.callChallengePoint(
                    information?.contentType?.external_code.orEmpty(), information?.id ?: 0
                )
            ) { criteria ->
                information?.criteria = criteria
            }
            callEquivalentEnroll(externalTrainingId, information)
            if (information?.transaction?.status == 3) {
                _enrollForm.postValue(
                    Event(
                        externalTrainingId to (information?.transaction?.form?.id ?: 0)
                    )
                )
            }
            // Null information, or isAccessContent true or null, takes the full branch; only an
            // explicit false restricts loading.
            if (information?.isAccessContent != false) {
                val requestFormAsync = async {
                    fetchRequestForm(information, form)
                }
                val approvalResultAsync = async {
                    // The approval result is requested only when the information has a
                    // transaction; otherwise it is null.
                    information?.transaction?.let {
                        externalTrainingRepository.getExternalTrainingApprovalResult(externalTrainingId)
                    }
                }

                // Awaiting right away makes this step sequential: it finishes before the form and
                // approval results are awaited.
                if (dataManager.gamificationIsEnable) {
                    async {
                        getChallengeDetail(
                            dataManager.csrfToken,
                            information?.contentType?.external_code.orEmpty(),
                            information?.id ?: 0
                        )
                    }.await()
                }

                val (formSection, approval) = requestFormAsync.await() to approvalResultAsync.await()
                // The learning result is requested only when the approval status is 30; otherwise
                // the mapper receives null along with the transaction progress.
                val learningResult = if (approval?.status == 30) {
                    externalTrainingRepository.getExternalTrainingLearningResult(
                        externalTrainingId
                    )
                } else {
                    null
                }
                val progress =
                    information?.transaction?.progress
                val learningProgressMapping =
                    ExternalTrainingLearningResultModel.map(
                        learningResult, progress
                    )
                // Posts the challenge summary currently held, so any later challenge post replaces
                // it separately.
                updateTabItems(
                    approval,
                    information,
                    learningProgressMapping,
                    formSection,
                    form,
                    learningResult?.surveyList,
                    challengeDetailResult.value
                )
                // successAction runs on the IO dispatcher after the posts, and only in the
                // full-access branch.
                successAction()
            } else {
                if (dataManager.gamificationIsEnable) {
                    async {
                        getChallengeDetail(
                            dataManager.csrfToken,
                            information?.contentType?.external_code.orEmpty(),
                            information?.id ?: 0
                        )
                    }.await()
                }
                // The remaining tabs are cleared by updateTabItems' null defaults.
                updateTabItems(
                    newInformation = information,
                    newRequestFormId = form,
                    challengeDetail = challengeDetailResult.value
                )
            }
        }

    }

    /**
     * Each read builds a new flow and LiveData, so observers should read it once. It emits only
     * after both sources have emitted, and challengeDetailResult has no initial value, so nothing
     * is emitted before its first post.
     */
    override val externalTrainingDetailResult: LiveData<Pair<ExternalTrainingInformationResponse?, ChallengeDetailSummaryModel?>>
        get() = tabInformation.asFlow()
            .combine(challengeDetailResult.asFlow()) { information, challengeDetail -> information to challengeDetail }
            .asLiveData()

    /**
     * A null URL reaches successAction as an empty string.
     */
    override fun getExternalTrainingLearningResultDownloadUrl(
        fileId: Int, successAction: (String) -> Unit
    ) {
        viewModelScope.launch {
            externalTrainingRepository.getExternalTrainingLearningResultDownloadUrl(
                externalTrainingId, fileId
            ).onCompletion {
                loadingIndicator.emit(false)
            }.onStart {
                loadingIndicator.emit(true)
            }.catch {
                errorIndicator.emit(it)
            }.collect { result ->
                successAction(result ?: "")
            }
        }
    }

    /**
     * Raises the loading flag itself. mapSummaryList clears it on success, and the catch block
     * clears it on failure. A null response is mapped as an empty summary.
     */
    override fun getFormSummary(requestFormId: Int) {
        viewModelScope.launch {
            loadingIndicator.emit(true)
            externalTrainingRepository.summaryForm(
                externalTrainingId, requestFormId
            ).catch {
                loadingIndicator.emit(false)
                errorIndicator.emit(it)
            }.onSuccess { response ->
                mapSummaryList(response ?: ExternalTrainingSummaryResponse())
            }
        }
    }

    override fun getPublicRequestDetail(id: Int) {
        // Stored before the request so getContentRequestProgressStepAccount can use it while the
        // approval tab is still empty.
        contentRequestId = id
        viewModelScope.launch {
            approvalRepository.getPublicRequestDetail(id).onSuccess { response ->
                viewModelScope.launch {
                    // The detail arrives already mapped and is posted to both approvalDetail and
                    // tabApprovalResult.
                    val result = kotlin.runCatching {
                        response
                    }.onFailure {
                        Timber.e(it)
                    }.getOrNull()
                    approvalDetail.postValue(result)
                    tabApprovalResult.postValue(result)
                }
            }
        }
    }

    /**
     * Submits with requestFormId or -1, and passes each success to SubmitFormSuccessCollector
     * together with this view model and successAction.
     */
    override fun submitForm(successAction: () -> Unit) {
        viewModelScope.launch {
            externalTrainingRepository.submitForm(
                externalTrainingId, requestFormId.value?.id ?: -1
            ).onStart {
                loadingIndicator.emit(true)
            }.catch { errorIndicator.emit(it) }
                .collect { SubmitFormSuccessCollector(this@ExternalTrainingDetailViewModelImpl, successAction).emit(Unit) }
        }
    }

    /**
     * Each field comes from the first row of its type: certificate name, instructor text, status
     * int and comment text. A missing row or an answer of another type gives null for that field.
     * The detail is reloaded after submission.
     */
    override fun submitLearningResult() {
        viewModelScope.launch {
            val list = tabLearningResult.value ?: listOf()
            val result = ExternalTrainingSubmitLearningResultResponse(list.firstOrNull { it.type is ExternalTrainingLearningResultType.Certificate }?.answer
                ?.let {
                    (it as? ExternalTrainingLearningResultCertificateResponse)?.name
                },
                list.firstOrNull { it.type is ExternalTrainingLearningResultType.Instructor }?.answer
                    ?.let {
                        (it as? String)
                    },
                list.firstOrNull { it.type is ExternalTrainingLearningResultType.Status }?.answer
                    ?.let {
                        (it as? Int)
                    },
                list.firstOrNull { it.type is ExternalTrainingLearningResultType.Comment }?.answer
                    ?.let {
                        (it as? String)
                    })
            externalTrainingRepository.submitLearningResult(
                result, externalTrainingId
            ).onStart {
                loadingIndicator.emit(true)
            }.catch {
                errorIndicator.emit(it)
            }.collect {
                getExternalTrainingDetail()
            }
        }
    }

    /**
     * Skipped unless the last mapped summary was a memo; the success block is empty, so nothing in
     * this class changes afterwards.
     */
    override fun submitMemo(memoSubmitData: MemoSubmitData) {
        viewModelScope.launch {
            if (isMemo.value == true) {
                externalTrainingRepository.finishMemo(
                    externalTrainingId,
                    requestFormId.value?.id ?: -1,
                    memoSubmitData
                ).onSuccess {
                }
            }
        }
    }

    /**
     * sectionNumber is a position in tabRequestForm and is translated to that section's id; an
     * out-of-range position sends -1. The unchecked cast does not filter the map at runtime, so
     * null values are passed on.
     */
    override fun submitSection(
        answer: Map<String, Any?>,
        sectionNumber: Int,
        successAction: () -> Unit
    ) {
        viewModelScope.launch {
            externalTrainingRepository.submitSection(
                answer as Map<String, Any>,
                externalTrainingId,
                requestFormId.value?.id ?: -1,
                tabRequestForm.value?.getOrNull(sectionNumber)?.id ?: -1
            ).onCompletion {
                loadingIndicator.emit(false)
            }.onStart {
                loadingIndicator.emit(true)
            }.catch {
                errorIndicator.emit(it)
            }.collect { SubmitSectionSuccessCollector<Unit>(successAction, this@ExternalTrainingDetailViewModelImpl).emit(Unit) }
        }
    }

    /**
     * Applies the status and message to the current approval step, or to -1 when none is loaded,
     * and then reloads the detail.
     */
    override fun updateContentRequestStepAction(message: String, status: Int) {
        viewModelScope.launch {
            externalTrainingRepository.updateContentRequestStepAction(
                tabApprovalResult.value?.id ?: -1,
                externalTrainingId,
                message,
                status
            ).onStart {
                loadingIndicator.emit(true)
            }.catch { errorIndicator.emit(it) }
                .collect {
                    getExternalTrainingDetail()
                }
        }
    }

    override fun uploadFormAttachment(
        contentType: String,
        file: File,
        successAction: ((response: LearningRequestUploadFilePathResponse?) -> Unit)
    ) {
        viewModelScope.launch {
            uploadFormAttachmentFlow(contentType, file, successAction)
        }
    }

    override fun uploadLearningResultAttachment(contentType: String, file: File) {
        viewModelScope.launch {
            // The uploaded file is added to the learning-result tab once its path is saved.
            UploadLearningResultAttachmentBlock(contentType, file, this@ExternalTrainingDetailViewModelImpl).run()
        }
    }

    /**
     * The certificate upload is handled by ExternalTrainingCertificateUploader with this view
     * model passed in.
     */
    override fun uploadLearningResultCertificate(contentType: String, file: File) {
        viewModelScope.launch {
            ExternalTrainingCertificateUploader(contentType, file, this@ExternalTrainingDetailViewModelImpl).upload()
        }
    }
}
