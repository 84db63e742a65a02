package com.talsazo.hrd.dependency

import com.talsazo.hrd.data.remote.service.ContentRequestService
import com.talsazo.hrd.data.remote.service.GrowCompetencyService
import com.talsazo.hrd.data.remote.service.LearningRequestService
import com.talsazo.hrd.data.repository.ApprovalResultRepository
import com.talsazo.hrd.data.repository.ApprovalResultRepositoryImpl
import com.talsazo.hrd.data.repository.GrowRepository
import com.talsazo.hrd.data.repository.GrowRepositoryImpl
import com.talsazo.hrd.data.repository.LearningRequestAddLearnerRepository
import com.talsazo.hrd.data.repository.LearningRequestAddLearnerRepositoryImpl
import com.talsazo.hrd.data.repository.LearningRequestRepository
import com.talsazo.hrd.data.repository.LearningRequestRepositoryImpl
import com.talsazo.hrd.data.repository.WaitingForApprovalRepository
import com.talsazo.hrd.data.repository.WaitingForApprovalRepositoryImpl
import com.talsazo.hrd.ui.main.content.main.learningrequest.form.LearningRequestFormViewModel
import com.talsazo.hrd.ui.main.content.main.learningrequest.form.LearningRequestFormViewModelImpl
import com.talsazo.hrd.ui.main.content.main.learningrequest.form.addlearner.viewmodel.LearningRequestAddLearnerViewModel
import com.talsazo.hrd.ui.main.content.main.learningrequest.form.addlearner.viewmodel.LearningRequestAddLearnerViewModelImpl
import com.talsazo.hrd.ui.main.content.main.learningrequest.form.duplicateform.LearningRequestDuplicateFormViewModel
import com.talsazo.hrd.ui.main.content.main.learningrequest.form.duplicateform.LearningRequestDuplicateFormViewModelImpl
import com.talsazo.hrd.ui.main.content.main.learningrequest.list.learningrequest.LearningRequestListViewModel
import com.talsazo.hrd.ui.main.content.main.learningrequest.list.learningrequest.LearningRequestListViewModelImpl
import com.talsazo.hrd.ui.main.content.main.learningrequest.list.waitingapproval.detail.viewmodel.NewApprovalResultViewModel
import com.talsazo.hrd.ui.main.content.main.learningrequest.list.waitingapproval.detail.viewmodel.NewApprovalResultViewModelImpl
import com.talsazo.hrd.ui.main.content.main.learningrequest.list.waitingapproval.list.viewmodel.WaitingForApprovalViewModel
import com.talsazo.hrd.ui.main.content.main.learningrequest.list.waitingapproval.list.viewmodel.WaitingForApprovalViewModelImpl
import com.talsazo.hrd.ui.main.content.main.learningrequest.main.LearningRequestTabListViewModel
import com.talsazo.hrd.ui.main.content.main.learningrequest.main.LearningRequestTabListViewModelImpl
import com.talsazo.hrd.ui.main.content.main.learningrequest.typedialog.LearningRequestTypeDialogViewModel
import com.talsazo.hrd.ui.main.content.main.learningrequest.typedialog.LearningRequestTypeDialogViewModelImpl
import com.talsazo.hrd.ui.main.idp.repository.IDPGoalDetailRepository
import com.talsazo.hrd.ui.main.idp.repository.IDPGoalDetailRepositoryImpl
import com.talsazo.hrd.ui.main.idp.repository.IDPTeamPlanRepository
import com.talsazo.hrd.ui.main.idp.repository.IDPTeamPlanRepositoryImpl
import com.talsazo.hrd.ui.main.idp.ui.teammemberlist.viewmodel.IDPTeamMemberPlanViewModel
import com.talsazo.hrd.ui.main.idp.ui.teammemberlist.viewmodel.IDPTeamMemberPlanViewModelImpl
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.repository.FormRepository
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.repository.FormRepositoryImpl
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationform.viewmodel.AssessFormViewModel
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationform.viewmodel.AssessFormViewModelImpl
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.viewmodel.CompetencyEvaluationViewModel
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.viewmodel.CompetencyEvaluationViewModelImpl
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.history.viewmodel.EvaluationHistoryViewModel
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.history.viewmodel.EvaluationHistoryViewModelImpl
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.suggested.viewmodel.SuggestionViewModel
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.suggested.viewmodel.SuggestionViewModelImpl

import network.NetworkConfig
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

import retrofit2.Retrofit

/**
 * Koin module holding the Retrofit services, repositories and ViewModels for the competency,
 * learning request, approval and IDP screens. Each single is built lazily on first lookup and then
 * shared for the container's lifetime.
 */
val growModule = module {
    //region GROW
    single<GrowCompetencyService> {
        val networkConfig = get<NetworkConfig>()
        // Needs a String bound under the "url" qualifier in another loaded module. If it is
        // absent, the failure shows up on the first lookup of this service, not at startup.
        val url = get<String>(named("url"))
        // Retrofit rejects a base URL whose path does not end in "/", so the bound url must end
        // with one. Reusing the shared OkHttpClient keeps its interceptors, timeouts and
        // connection pool for this service.
        val builder = Retrofit.Builder().client(networkConfig.okHttpClient).baseUrl(url)
        // Retrofit tries converters in the order they were added, and the first one that accepts a
        // type wins. Keep the list order meaningful. A null list adds nothing, leaving only
        // Retrofit's built-in converters.
        networkConfig.converterFactory?.forEach { builder.addConverterFactory(it) }
        // Call adapters are also matched in the order they were added. With none, service methods
        // must return plain Call types.
        networkConfig.adapterFactory?.forEach { builder.addCallAdapterFactory(it) }
        // The Retrofit instance exists only to create this service. Each service below builds its
        // own instance from the same config.
        builder.build().create(GrowCompetencyService::class.java)
    }
    single<GrowRepository> {
        GrowRepositoryImpl(get())
    }
    viewModel<CompetencyEvaluationViewModel> {
        CompetencyEvaluationViewModelImpl(get())
    }
    viewModel<EvaluationHistoryViewModel> {
        EvaluationHistoryViewModelImpl(get())
    }
    viewModel<SuggestionViewModel> {
        SuggestionViewModelImpl(get())
    }
    single<FormRepository> {
        FormRepositoryImpl(get())
    }
    viewModel<AssessFormViewModel> {
        AssessFormViewModelImpl(get(), get())
    }
    //endregion

    //region Learning Request
    single<LearningRequestService> {
        // Same construction as GrowCompetencyService. Keep these three blocks in step when the
        // network config changes.
        val networkConfig = get<NetworkConfig>()
        val url = get<String>(named("url"))
        val builder = Retrofit.Builder().client(networkConfig.okHttpClient).baseUrl(url)
        networkConfig.converterFactory?.forEach { builder.addConverterFactory(it) }
        networkConfig.adapterFactory?.forEach { builder.addCallAdapterFactory(it) }
        builder.build().create(LearningRequestService::class.java)
    }
    single<LearningRequestRepository> {
        LearningRequestRepositoryImpl(get())
    }
    single<LearningRequestAddLearnerRepository> {
        LearningRequestAddLearnerRepositoryImpl(get())
    }
    viewModel<LearningRequestTabListViewModel> {
        LearningRequestTabListViewModelImpl(get(), get())
    }

    // The caller must pass at least three values through parametersOf, in the order the
    // constructor expects. Fewer values, or a wrong type at any index, fails when the ViewModel is
    // created.
    viewModel<LearningRequestDuplicateFormViewModel> { parameter ->
        LearningRequestDuplicateFormViewModelImpl(parameter[0], parameter[1], parameter[2], get())
    }
    // The three injected parameters fill the second to fourth constructor arguments, while the
    // first and the last three come from the container. Reordering the constructor requires
    // updating both this line and every parametersOf call.
    viewModel<LearningRequestFormViewModel> { parameter ->
        LearningRequestFormViewModelImpl(get(), parameter[0], parameter[1], parameter[2], get(), get(), get())
    }
    viewModel<LearningRequestTypeDialogViewModel> {
        LearningRequestTypeDialogViewModelImpl(get())
    }
    viewModel<LearningRequestAddLearnerViewModel> {
        LearningRequestAddLearnerViewModelImpl(get())
    }
    viewModel<LearningRequestListViewModel> {
        LearningRequestListViewModelImpl(get())
    }
    //endregion

    single<ContentRequestService> {
        // Built the same way as the other services. It is resolved by type, so only one
        // ContentRequestService may be bound.
        val networkConfig = get<NetworkConfig>()
        val url = get<String>(named("url"))
        val builder = Retrofit.Builder().client(networkConfig.okHttpClient).baseUrl(url)
        networkConfig.converterFactory?.forEach { builder.addConverterFactory(it) }
        networkConfig.adapterFactory?.forEach { builder.addCallAdapterFactory(it) }
        builder.build().create(ContentRequestService::class.java)
    }
    single<WaitingForApprovalRepository> {
        WaitingForApprovalRepositoryImpl(get())
    }
    viewModel<WaitingForApprovalViewModel> {
        WaitingForApprovalViewModelImpl(get(), get())
    }

    single<ApprovalResultRepository> {
        ApprovalResultRepositoryImpl(get())
    }
    viewModel<NewApprovalResultViewModel> {
        NewApprovalResultViewModelImpl(get(), get())
    }

    single<IDPTeamPlanRepository> {
        IDPTeamPlanRepositoryImpl(get())
    }
    viewModel<IDPTeamMemberPlanViewModel> {
        IDPTeamMemberPlanViewModelImpl(get())
    }

    single<IDPGoalDetailRepository> {
        IDPGoalDetailRepositoryImpl(get())
    }
}
