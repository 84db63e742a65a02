package com.talsazo.hrd.dependency

import a8.a_2
import com.talsazo.hrd.data.domain.competency.FetchCompetencyHistoryDetailUseCase
import com.talsazo.hrd.data.remote.service.FilterService
import com.talsazo.hrd.data.remote.service.GrowCompetencyService
import com.talsazo.hrd.data.repository.ContentRepository
import com.talsazo.hrd.data.repository.CourseRepository
import com.talsazo.hrd.data.repository.EventRepository
import com.talsazo.hrd.data.repository.PublicLearningRepository
import com.talsazo.hrd.data.repository.WaitingForApprovalRepository
import com.talsazo.hrd.ui.main.content.main.publicrequest.list.viewmodel.RequestMaterialViewModel
import com.talsazo.hrd.ui.main.content.main.publicrequest.list.viewmodel.RequestMaterialViewModelImpl
import com.talsazo.hrd.ui.main.content.minor.likertsurvey.repository.LikertSurveyRepository
import com.talsazo.hrd.ui.main.content.minor.likertsurvey.repository.LikertSurveyRepositoryImpl
import com.talsazo.hrd.ui.main.content.minor.likertsurvey.service.LikertSurveyService
import com.talsazo.hrd.ui.main.content.minor.likertsurvey.viewmodel.LikertSurveyViewModel
import com.talsazo.hrd.ui.main.content.minor.likertsurvey.viewmodel.LikertSurveyViewModelImpl
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.repository.AddNewCompetencyRepository
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.repository.AddNewCompetencyRepositoryImpl
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.repository.CompetencyOverViewRepository
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.repository.CompetencyOverViewRepositoryImpl
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.repository.ContentTypeListRepository
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.repository.ContentTypeListRepositoryImpl
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.repository.EditCompetencyRepository
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.repository.EditCompetencyRepositoryImpl
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.repository.EvaluationCompetencyRepository
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.repository.EvaluationCompetencyRepositoryImpl
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.repository.EvaluationHistoryRepository
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.repository.EvaluationHistoryRepositoryImpl
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.repository.UpdateCompetencyRequireRepository
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.repository.UpdateCompetencyRequireRepositoryImpl
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.repository.UpdateCompetencyReviewRepository
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.repository.UpdateCompetencyReviewRepositoryImpl
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.repository.UserCompetencyRepository
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.repository.UserCompetencyRepositoryImpl
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.repository.UserHistoryCompetencyRepository
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.repository.UserHistoryCompetencyRepositoryImpl
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.repository.UserReviewingRepository
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.repository.UserReviewingRepositoryImpl
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.allcompetency.viewmodel.AllCompetenciesViewModel
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.allcompetency.viewmodel.AllCompetenciesViewModelImpl
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationresultedit.viewmodel.EvaluationEditResultViewModel
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationresultedit.viewmodel.EvaluationEditResultViewModelImpl
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.graphoverview.viewmodel.CompetencyOverviewViewModel
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.graphoverview.viewmodel.CompetencyOverviewViewModelImpl
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.history.viewmodel.CompetencyHistoryViewModel
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.history.viewmodel.CompetencyHistoryViewModelImpl
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.reviewing.viewmodel.CompetencyReviewingViewModel
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.reviewing.viewmodel.CompetencyReviewingViewModelImpl
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.selectbox.viewmodel.SelectFilterTypeViewModel
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.selectbox.viewmodel.SelectFilterTypeViewModelImpl
import network.NetworkConfig
import org.koin.core.scope.Scope
import qualifier.named

// Koin definitions of the grow module: Likert survey and competency services,
// repositories, use cases and view models.

private fun growModuleLambda0_0(scope: Scope, parameters: a_2): LikertSurveyRepository {
    // A null qualifier and null parameters resolve the default definition of each type. If none is
    // registered, Koin throws when this definition is resolved, not when the module loads.
    return LikertSurveyRepositoryImpl(scope.get(LikertSurveyService::class, null,
        null))
}

/**
 * Creates the Likert survey API on its own Retrofit instance, but with the OkHttp client, base URL
 * and factories taken from the scope, so it shares connection settings with other services built
 * the same way.
 */
private fun growModuleLambda0_1(scope: Scope, parameters: a_2): LikertSurveyService {
    return run {
        val config: NetworkConfig = scope.get(NetworkConfig::class, null, null)
        // The base URL is the String bound under the "url" qualifier. Retrofit rejects a base URL
        // whose path does not end in "/", so that binding must keep its trailing slash.
        val baseUrl = scope.get<String>(qualifier = named("url"))
        run {
            val retrofit = retrofit2.Retrofit.Builder()
                .client(config.okHttpClient)
                .baseUrl(baseUrl)
            // Factories are added in list order, and Retrofit asks them in that order, so the
            // first one that accepts a type wins. A null list adds none and leaves only Retrofit's
            // built-in converters and adapters.
            config.converterFactory?.forEach { retrofit.addConverterFactory(it) }
            config.adapterFactory?.forEach {
                retrofit.addCallAdapterFactory(it)
            }
            retrofit.build()
        }
            .create(LikertSurveyService::class.java)
    }
}

/**
 * Besides the survey repository, it needs the course, event and public learning repositories
 * resolved from the same scope.
 */
private fun growModuleLambda0_2(scope: Scope, parameters: a_2): LikertSurveyViewModel {
    return LikertSurveyViewModelImpl(
        scope.get(LikertSurveyRepository::class, null, null),
        scope.get(CourseRepository::class, null, null),
        scope.get(EventRepository::class, null, null),
        scope.get(PublicLearningRepository::class, null, null)
    )
}

/**
 * Same Retrofit setup as the Likert survey service; only the created interface differs, so a
 * change to one builder should be mirrored in the other.
 */
private fun growModuleLambda0_10(scope: Scope, parameters: a_2): FilterService {
    return run {
        val config: NetworkConfig = scope.get(NetworkConfig::class, null, null)
        val baseUrl = scope.get<String>(qualifier = named("url"))
        run {
            val retrofit = retrofit2.Retrofit.Builder()
                .client(config.okHttpClient)
                .baseUrl(baseUrl)
            config.converterFactory?.forEach { retrofit.addConverterFactory(it) }
            config.adapterFactory?.forEach {
                retrofit.addCallAdapterFactory(it)
            }
            retrofit.build()
        }
            .create(FilterService::class.java)
    }
}

/**
 * Every competency repository in this file takes GrowCompetencyService from the scope; only the
 * content type list uses FilterService.
 */
private fun growModuleLambda0_11(scope: Scope, parameters: a_2): CompetencyOverViewRepository {
    return CompetencyOverViewRepositoryImpl(
        scope.get(GrowCompetencyService::class, null, null))
}

private fun growModuleLambda0_12(scope: Scope, parameters: a_2): CompetencyOverviewViewModel {
    return CompetencyOverviewViewModelImpl(
        scope.get(CompetencyOverViewRepository::class, null, null))
}

private fun growModuleLambda0_13(scope: Scope, parameters: a_2): UserCompetencyRepository {
    return UserCompetencyRepositoryImpl(scope.get(GrowCompetencyService::class, null,
        null))
}

/**
 * The history view model receives both this use case and the repository the use case wraps, so
 * both must resolve for that view model to build.
 */
private fun growModuleLambda0_14(scope: Scope, parameters: a_2): FetchCompetencyHistoryDetailUseCase {
    return FetchCompetencyHistoryDetailUseCase(
        scope.get(UserHistoryCompetencyRepository::class, null, null)
    )
}

private fun growModuleLambda0_15(scope: Scope, parameters: a_2): AllCompetenciesViewModel {
    // The update review repository is shared with the reviewing view model, which resolves the
    // same type.
    return AllCompetenciesViewModelImpl(scope.get(UserCompetencyRepository::class, null,
        null),
        scope.get(UpdateCompetencyReviewRepository::class, null, null)
    )
}

private fun growModuleLambda0_16(scope: Scope, parameters: a_2): RequestMaterialViewModel {
    return RequestMaterialViewModelImpl(scope.get(ContentRepository::class, null, null),
        scope.get(WaitingForApprovalRepository::class, null, null)
    )
}

private fun growModuleLambda0_17(scope: Scope, parameters: a_2): AddNewCompetencyRepository {
    return AddNewCompetencyRepositoryImpl(scope.get(GrowCompetencyService::class, null,
        null))
}

private fun growModuleLambda0_18(scope: Scope, parameters: a_2): EditCompetencyRepository {
    return EditCompetencyRepositoryImpl(scope.get(GrowCompetencyService::class, null,
        null))
}

private fun growModuleLambda0_19(scope: Scope, parameters: a_2): ContentTypeListRepository {
    return ContentTypeListRepositoryImpl(scope.get(FilterService::class, null,
        null))
}

private fun growModuleLambda0_20(scope: Scope, parameters: a_2): SelectFilterTypeViewModel {
    // Arguments are positional, but the four repository types differ, so a swapped order fails to
    // compile rather than wiring the wrong repository.
    return SelectFilterTypeViewModelImpl(scope.get(CompetencyOverViewRepository::class, null, null),
        scope.get(AddNewCompetencyRepository::class, null, null),
        scope.get(EditCompetencyRepository::class, null, null),
        scope.get(ContentTypeListRepository::class, null, null)
    )
}

private fun growModuleLambda0_21(scope: Scope, parameters: a_2): EvaluationEditResultViewModel {
    // Uses the same add and edit repositories as the filter type view model.
    return EvaluationEditResultViewModelImpl(scope.get(AddNewCompetencyRepository::class, null,
        null),
        scope.get(EditCompetencyRepository::class, null, null)
    )
}

private fun growModuleLambda0_22(scope: Scope, parameters: a_2): UserHistoryCompetencyRepository {
    return UserHistoryCompetencyRepositoryImpl(scope.get(GrowCompetencyService::class,
        null, null))
}

private fun growModuleLambda0_23(scope: Scope, parameters: a_2): CompetencyHistoryViewModel {
    return CompetencyHistoryViewModelImpl(
        scope.get(UserHistoryCompetencyRepository::class, null, null),
        scope.get(FetchCompetencyHistoryDetailUseCase::class, null, null))
}

private fun growModuleLambda0_24(scope: Scope, parameters: a_2): UserReviewingRepository {
    return UserReviewingRepositoryImpl(scope.get(GrowCompetencyService::class, null,
        null))
}

private fun growModuleLambda0_25(scope: Scope, parameters: a_2): UpdateCompetencyReviewRepository {
    return UpdateCompetencyReviewRepositoryImpl(scope.get(GrowCompetencyService::class,
        null, null))
}

private fun growModuleLambda0_26(scope: Scope, parameters: a_2): UpdateCompetencyRequireRepository {
    return UpdateCompetencyRequireRepositoryImpl(scope.get(GrowCompetencyService::class,
        null, null))
}

private fun growModuleLambda0_27(scope: Scope, parameters: a_2): EvaluationHistoryRepository {
    return EvaluationHistoryRepositoryImpl(scope.get(GrowCompetencyService::class, null,
        null))
}

private fun growModuleLambda0_28(scope: Scope, parameters: a_2): CompetencyReviewingViewModel {
    // Needs both the review and the require update repositories alongside the reviewing list
    // repository.
    return CompetencyReviewingViewModelImpl(scope.get(UserReviewingRepository::class, null,
        null),
        scope.get(UpdateCompetencyReviewRepository::class, null, null),
        scope.get(UpdateCompetencyRequireRepository::class, null, null)
    )
}

private fun growModuleLambda0_29(scope: Scope, parameters: a_2): EvaluationCompetencyRepository {
    return EvaluationCompetencyRepositoryImpl(scope.get(GrowCompetencyService::class,
        null, null))
}
