package com.talsazo.hrd.dependency

import X7.BeanDefinition
import X7.Kind
import X7.indexKey

import Z7.Module

import a8.ParametersHolder
import com.talsazo.hrd.data.domain.competency.FetchCompetencyHistoryDetailUseCase
import com.talsazo.hrd.data.remote.service.ContentRequestService
import com.talsazo.hrd.data.remote.service.CourseService
import com.talsazo.hrd.data.remote.service.ExternalTrainingService
import com.talsazo.hrd.data.remote.service.FilterService
import com.talsazo.hrd.data.remote.service.GrowCompetencyService
import com.talsazo.hrd.data.remote.service.LearningRequestService
import com.talsazo.hrd.data.remote.service.PublicLearningService
import com.talsazo.hrd.data.repository.ApprovalResultRepository
import com.talsazo.hrd.data.repository.CourseRepository
import com.talsazo.hrd.data.repository.ExternalTrainingRepository
import com.talsazo.hrd.data.repository.GrowRepository
import com.talsazo.hrd.data.repository.IDPHistoryRepository
import com.talsazo.hrd.data.repository.LearningRequestAddLearnerRepository
import com.talsazo.hrd.data.repository.LearningRequestRepository
import com.talsazo.hrd.data.repository.PublicLearningRepository
import com.talsazo.hrd.data.repository.WaitingForApprovalRepository
import com.talsazo.hrd.ui.main.content.main.externaltraining.detail.ExternalTrainingDetailViewModel
import com.talsazo.hrd.ui.main.content.main.externaltraining.list.ExternalTrainingListViewModel
import com.talsazo.hrd.ui.main.content.main.learningrequest.form.LearningRequestFormViewModel
import com.talsazo.hrd.ui.main.content.main.learningrequest.form.addlearner.viewmodel.LearningRequestAddLearnerViewModel
import com.talsazo.hrd.ui.main.content.main.learningrequest.form.duplicateform.LearningRequestDuplicateFormViewModel
import com.talsazo.hrd.ui.main.content.main.learningrequest.list.learningrequest.LearningRequestListViewModel
import com.talsazo.hrd.ui.main.content.main.learningrequest.list.waitingapproval.detail.viewmodel.NewApprovalResultViewModel
import com.talsazo.hrd.ui.main.content.main.learningrequest.list.waitingapproval.list.viewmodel.WaitingForApprovalViewModel
import com.talsazo.hrd.ui.main.content.main.learningrequest.main.LearningRequestTabListViewModel
import com.talsazo.hrd.ui.main.content.main.learningrequest.typedialog.LearningRequestTypeDialogViewModel
import com.talsazo.hrd.ui.main.content.main.publicrequest.list.viewmodel.RequestMaterialViewModel
import com.talsazo.hrd.ui.main.content.minor.form.organization.viewmodel.ConstCenterViewModel
import com.talsazo.hrd.ui.main.content.minor.likertsurvey.repository.LikertSurveyRepository
import com.talsazo.hrd.ui.main.content.minor.likertsurvey.service.LikertSurveyService
import com.talsazo.hrd.ui.main.content.minor.likertsurvey.viewmodel.LikertSurveyViewModel
import com.talsazo.hrd.ui.main.idp.repository.IDPGoalDetailRepository
import com.talsazo.hrd.ui.main.idp.repository.IDPPlanDetailRepository
import com.talsazo.hrd.ui.main.idp.repository.IDPPlanListJourneyRepository
import com.talsazo.hrd.ui.main.idp.repository.IDPTeamPlanRepository
import com.talsazo.hrd.ui.main.idp.ui.goaldetail.viewmodel.IDPGoalDetailViewModel
import com.talsazo.hrd.ui.main.idp.ui.history.viewmodel.IDPHistoryViewModel
import com.talsazo.hrd.ui.main.idp.ui.plandetail.viewmodel.IDPPlanDetailViewModel
import com.talsazo.hrd.ui.main.idp.ui.planlistjourney.viewmodel.IDPPlanListJourneyViewModel
import com.talsazo.hrd.ui.main.idp.ui.teammemberlist.viewmodel.IDPTeamMemberPlanViewModel
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.repository.AddNewCompetencyRepository
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.repository.CompetencyOverViewRepository
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.repository.ContentTypeListRepository
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.repository.EditCompetencyRepository
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.repository.EvaluationCompetencyRepository
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.repository.EvaluationHistoryRepository
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.repository.FormRepository
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.repository.UpdateCompetencyRequireRepository
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.repository.UpdateCompetencyReviewRepository
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.repository.UserCompetencyRepository
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.repository.UserHistoryCompetencyRepository
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.repository.UserReviewingRepository
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.allcompetency.viewmodel.AllCompetenciesViewModel
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationform.viewmodel.AssessFormViewModel
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationresultedit.viewmodel.EvaluationEditResultViewModel
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.viewmodel.CompetencyEvaluationViewModel
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.history.viewmodel.EvaluationHistoryViewModel
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.graphoverview.viewmodel.CompetencyOverviewViewModel
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.history.viewmodel.CompetencyHistoryViewModel
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.reviewing.viewmodel.CompetencyReviewingViewModel
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.selectbox.viewmodel.SelectFilterTypeViewModel
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.suggested.viewmodel.SuggestionViewModel
import com.talsazo.hrd.ui.main.menu.mylibrary.content.externaltraining.viewmodel.MyLibraryExternalTrainingViewModel
import com.talsazo.hrd.ui.main.menu.mylibrary.content.publicrequest.viewmodel.MyLibraryPublicRequestViewModel
import com.talsazo.hrd.ui.main.play.detail.view_model.ChallengeDetailViewModel
import com.talsazo.hrd.ui.main.searchfiltersublevel.SearchFilterSubLevelViewModel

import kotlin.reflect.KClass

import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.registry.ScopeRegistry
import org.koin.core.scope.Scope

// Registers the grow feature's definitions: services and repositories as singletons,
// view models and use cases as factories.
private fun growModuleLambda0(module: Module) {
    // Every definition below is tied to the root scope qualifier taken from this registry. Each
    // one therefore lives in the application's root scope.
    val registry = ScopeRegistry
    // Services and repositories use this kind together with SingleInstanceFactory. When a
    // definition's lifetime changes, change both the kind and the factory class.
    val singletonKind = Kind.Singleton
    // View models and the use case use this kind together with FactoryInstanceFactory, which
    // builds a new object on every request.
    val factoryKind = Kind.Factory

    // The lambda is only stored here. It runs when the type is first resolved, or at start when
    // the module is eager. Lookups of its own dependencies happen at that later time, so the order
    // of registrations in this function need not follow the dependency order between the types.
    val likertSurveyRepositoryFunction: (Scope, ParametersHolder) -> LikertSurveyRepository = { scope, params -> growModuleLambda0_0(scope, params) }
    // Root scope: the cached instance lives as long as the Koin application, not as long as any
    // screen.
    val likertSurveyRepositoryQualifier = registry.rootScopeQualifier
    // With no secondary types, the instance resolves only as LikertSurveyRepository itself. A
    // request for a supertype or an interface it implements finds no definition here.
    val likertSurveyRepositoryTypes: List<KClass<*>> = emptyList()
    // The third argument is the named qualifier. Null makes this the single unnamed definition of
    // the class, so callers need no name to resolve it.
    val likertSurveyRepositoryDefinition = BeanDefinition(likertSurveyRepositoryQualifier, LikertSurveyRepository::class, null, likertSurveyRepositoryFunction, singletonKind, likertSurveyRepositoryTypes)
    // The key combines the class, the absent name and the root scope qualifier. Any other unnamed
    // root-scope registration of the same class, in this module or another, yields the same key.
    // Depending on the application's override setting, it either replaces this entry or makes
    // module loading fail.
    val likertSurveyRepositoryIndexKey = indexKey(likertSurveyRepositoryDefinition.primaryType, null, registry.rootScopeQualifier)
    // There is one instance per Koin application. Every resolution after the first returns the
    // same object, so any state it holds is shared by all consumers.
    val likertSurveyRepositoryFactory = SingleInstanceFactory(likertSurveyRepositoryDefinition)
    // saveMapping records the factory in this module's own table. Koin sees nothing until the
    // module is loaded into an application.
    module.saveMapping(likertSurveyRepositoryIndexKey, likertSurveyRepositoryFactory)
    // The flag is read once, while this function runs. Turning createdAtStart on after the module
    // has been filled would not add any singleton registered here to eagerInstances.
    if (module.createdAtStart) {
        // Eager singletons are built when Koin starts. A failure in the lambda then shows up at
        // startup, not at first use.
        module.eagerInstances.add(likertSurveyRepositoryFactory)
    }
    Pair(module, likertSurveyRepositoryFactory)

    // A singleton lambda runs only once. Parameters passed on later resolutions never reach it,
    // because the cached instance is returned instead. Only the first caller's parameters shape
    // the object.
    val likertSurveyServiceFunction: (Scope, ParametersHolder) -> LikertSurveyService = { scope, params -> growModuleLambda0_1(scope, params) }
    val likertSurveyServiceQualifier = registry.rootScopeQualifier
    val likertSurveyServiceTypes: List<KClass<*>> = emptyList()
    // This uses the same shape as the repository above: root scope, no name, no secondary types,
    // singleton kind.
    val likertSurveyServiceDefinition = BeanDefinition(likertSurveyServiceQualifier, LikertSurveyService::class, null, likertSurveyServiceFunction, singletonKind, likertSurveyServiceTypes)
    val likertSurveyServiceIndexKey = indexKey(likertSurveyServiceDefinition.primaryType, null, registry.rootScopeQualifier)
    // Shared by everything that resolves LikertSurveyService for the rest of the application's
    // life.
    val likertSurveyServiceFactory = SingleInstanceFactory(likertSurveyServiceDefinition)
    module.saveMapping(likertSurveyServiceIndexKey, likertSurveyServiceFactory)
    // Only singleton blocks take part in eager creation. The factory blocks carry no such check.
    if (module.createdAtStart) {
        module.eagerInstances.add(likertSurveyServiceFactory)
    }
    Pair(module, likertSurveyServiceFactory)

    // A factory lambda runs on every resolution, so each caller's parameters reach it each time.
    val likertSurveyViewModelFunction: (Scope, ParametersHolder) -> LikertSurveyViewModel = { scope, params -> growModuleLambda0_2(scope, params) }
    val likertSurveyViewModelQualifier = registry.rootScopeQualifier
    val likertSurveyViewModelTypes: List<KClass<*>> = emptyList()
    // With the factory kind, Koin caches no instance here; two requests yield two separate view
    // models.
    val likertSurveyViewModelDefinition = BeanDefinition(likertSurveyViewModelQualifier, LikertSurveyViewModel::class, null, likertSurveyViewModelFunction, factoryKind, likertSurveyViewModelTypes)
    // The factory blocks pass the local qualifier variable, while the singleton blocks read
    // registry.rootScopeQualifier again. Both hold the root scope qualifier, so every key follows
    // one scheme. If the definition's scope is changed, the key's scope must change with it, or
    // the entry is filed under a scope the definition does not belong to.
    val likertSurveyViewModelIndexKey = indexKey(likertSurveyViewModelDefinition.primaryType, null, likertSurveyViewModelQualifier)
    // The factory object is kept, but the instances it builds are not. Each get call runs the
    // lambda again.
    val likertSurveyViewModelFactory = FactoryInstanceFactory(likertSurveyViewModelDefinition)
    // There is no eagerInstances step after factory registrations. Factory definitions are never
    // built at start, even when createdAtStart is set, because nothing would keep the instance.
    module.saveMapping(likertSurveyViewModelIndexKey, likertSurveyViewModelFactory)
    Pair(module, likertSurveyViewModelFactory)

    // Another singleton service. Its lambda's dependencies are looked up when it first runs, not
    // while this module is filled.
    val growCompetencyServiceFunction: (Scope, ParametersHolder) -> GrowCompetencyService = { scope, params -> growModuleLambda0_3(scope, params) }
    val growCompetencyServiceQualifier = registry.rootScopeQualifier
    val growCompetencyServiceTypes: List<KClass<*>> = emptyList()
    val growCompetencyServiceDefinition = BeanDefinition(growCompetencyServiceQualifier, GrowCompetencyService::class, null, growCompetencyServiceFunction, singletonKind, growCompetencyServiceTypes)
    val growCompetencyServiceIndexKey = indexKey(growCompetencyServiceDefinition.primaryType, null, registry.rootScopeQualifier)
    // One GrowCompetencyService per application. A fresh one requires a new Koin start or another
    // registration under the same key.
    val growCompetencyServiceFactory = SingleInstanceFactory(growCompetencyServiceDefinition)
    module.saveMapping(growCompetencyServiceIndexKey, growCompetencyServiceFactory)
    if (module.createdAtStart) {
        module.eagerInstances.add(growCompetencyServiceFactory)
    }
    Pair(module, growCompetencyServiceFactory)

    // The repository is a singleton, so consumers resolving GrowRepository all share one object
    // and any data it caches.
    val growRepositoryFunction: (Scope, ParametersHolder) -> GrowRepository = { scope, params -> growModuleLambda0_4(scope, params) }
    val growRepositoryQualifier = registry.rootScopeQualifier
    val growRepositoryTypes: List<KClass<*>> = emptyList()
    // Singleton kind with an empty type list: resolvable only as GrowRepository, never through an
    // interface.
    val growRepositoryDefinition = BeanDefinition(growRepositoryQualifier, GrowRepository::class, null, growRepositoryFunction, singletonKind, growRepositoryTypes)
    val growRepositoryIndexKey = indexKey(growRepositoryDefinition.primaryType, null, registry.rootScopeQualifier)
    val growRepositoryFactory = SingleInstanceFactory(growRepositoryDefinition)
    module.saveMapping(growRepositoryIndexKey, growRepositoryFactory)
    // This is created at start only when the module was declared eager before this function ran.
    if (module.createdAtStart) {
        module.eagerInstances.add(growRepositoryFactory)
    }
    Pair(module, growRepositoryFactory)

    // The lambda runs anew for each SuggestionViewModel request.
    val suggestionViewModelFunction: (Scope, ParametersHolder) -> SuggestionViewModel = { scope, params -> growModuleLambda0_5(scope, params) }
    val suggestionViewModelQualifier = registry.rootScopeQualifier
    val suggestionViewModelTypes: List<KClass<*>> = emptyList()
    // Factory kind: each request returns a new SuggestionViewModel, with nothing carried over from
    // an earlier one.
    val suggestionViewModelDefinition = BeanDefinition(suggestionViewModelQualifier, SuggestionViewModel::class, null, suggestionViewModelFunction, factoryKind, suggestionViewModelTypes)
    val suggestionViewModelIndexKey = indexKey(suggestionViewModelDefinition.primaryType, null, suggestionViewModelQualifier)
    val suggestionViewModelFactory = FactoryInstanceFactory(suggestionViewModelDefinition)
    module.saveMapping(suggestionViewModelIndexKey, suggestionViewModelFactory)
    Pair(module, suggestionViewModelFactory)

    // Singleton service. Parameters supplied on any call after the first are ignored, because the
    // instance already exists.
    val publicLearningServiceFunction: (Scope, ParametersHolder) -> PublicLearningService = { scope, params -> growModuleLambda0_6(scope, params) }
    val publicLearningServiceQualifier = registry.rootScopeQualifier
    val publicLearningServiceTypes: List<KClass<*>> = emptyList()
    val publicLearningServiceDefinition = BeanDefinition(publicLearningServiceQualifier, PublicLearningService::class, null, publicLearningServiceFunction, singletonKind, publicLearningServiceTypes)
    val publicLearningServiceIndexKey = indexKey(publicLearningServiceDefinition.primaryType, null, registry.rootScopeQualifier)
    // Single shared PublicLearningService for the application.
    val publicLearningServiceFactory = SingleInstanceFactory(publicLearningServiceDefinition)
    module.saveMapping(publicLearningServiceIndexKey, publicLearningServiceFactory)
    if (module.createdAtStart) {
        module.eagerInstances.add(publicLearningServiceFactory)
    }
    Pair(module, publicLearningServiceFactory)

    // The repository is a singleton, so every holder of PublicLearningRepository sees the same
    // state.
    val publicLearningRepositoryFunction: (Scope, ParametersHolder) -> PublicLearningRepository = { scope, params -> growModuleLambda0_7(scope, params) }
    val publicLearningRepositoryQualifier = registry.rootScopeQualifier
    val publicLearningRepositoryTypes: List<KClass<*>> = emptyList()
    val publicLearningRepositoryDefinition = BeanDefinition(publicLearningRepositoryQualifier, PublicLearningRepository::class, null, publicLearningRepositoryFunction, singletonKind, publicLearningRepositoryTypes)
    val publicLearningRepositoryIndexKey = indexKey(publicLearningRepositoryDefinition.primaryType, null, registry.rootScopeQualifier)
    // Shared instance. It is rebuilt only if the Koin application is restarted.
    val publicLearningRepositoryFactory = SingleInstanceFactory(publicLearningRepositoryDefinition)
    module.saveMapping(publicLearningRepositoryIndexKey, publicLearningRepositoryFactory)
    if (module.createdAtStart) {
        module.eagerInstances.add(publicLearningRepositoryFactory)
    }
    Pair(module, publicLearningRepositoryFactory)

    // CourseService is a singleton, built on first request or at start when eager.
    val courseServiceFunction: (Scope, ParametersHolder) -> CourseService = { scope, params -> growModuleLambda0_8(scope, params) }
    val courseServiceQualifier = registry.rootScopeQualifier
    val courseServiceTypes: List<KClass<*>> = emptyList()
    val courseServiceDefinition = BeanDefinition(courseServiceQualifier, CourseService::class, null, courseServiceFunction, singletonKind, courseServiceTypes)
    val courseServiceIndexKey = indexKey(courseServiceDefinition.primaryType, null, registry.rootScopeQualifier)
    // One CourseService per application.
    val courseServiceFactory = SingleInstanceFactory(courseServiceDefinition)
    module.saveMapping(courseServiceIndexKey, courseServiceFactory)
    if (module.createdAtStart) {
        module.eagerInstances.add(courseServiceFactory)
    }
    Pair(module, courseServiceFactory)

    // CourseRepository is a singleton; the lambda runs at most once per application.
    val courseRepositoryFunction: (Scope, ParametersHolder) -> CourseRepository = { scope, params -> growModuleLambda0_9(scope, params) }
    val courseRepositoryQualifier = registry.rootScopeQualifier
    val courseRepositoryTypes: List<KClass<*>> = emptyList()
    val courseRepositoryDefinition = BeanDefinition(courseRepositoryQualifier, CourseRepository::class, null, courseRepositoryFunction, singletonKind, courseRepositoryTypes)
    val courseRepositoryIndexKey = indexKey(courseRepositoryDefinition.primaryType, null, registry.rootScopeQualifier)
    // Shared by every consumer of CourseRepository.
    val courseRepositoryFactory = SingleInstanceFactory(courseRepositoryDefinition)
    module.saveMapping(courseRepositoryIndexKey, courseRepositoryFactory)
    if (module.createdAtStart) {
        module.eagerInstances.add(courseRepositoryFactory)
    }
    Pair(module, courseRepositoryFactory)

    // FilterService is a singleton built lazily unless the module is eager.
    val filterServiceFunction: (Scope, ParametersHolder) -> FilterService = { scope, params -> growModuleLambda0_10(scope, params) }
    val filterServiceQualifier = registry.rootScopeQualifier
    val filterServiceTypes: List<KClass<*>> = emptyList()
    val filterServiceDefinition = BeanDefinition(filterServiceQualifier, FilterService::class, null, filterServiceFunction, singletonKind, filterServiceTypes)
    val filterServiceIndexKey = indexKey(filterServiceDefinition.primaryType, null, registry.rootScopeQualifier)
    // One FilterService per application.
    val filterServiceFactory = SingleInstanceFactory(filterServiceDefinition)
    module.saveMapping(filterServiceIndexKey, filterServiceFactory)
    if (module.createdAtStart) {
        module.eagerInstances.add(filterServiceFactory)
    }
    Pair(module, filterServiceFactory)

    // Singleton repository, built once.
    val competencyOverViewRepositoryFunction: (Scope, ParametersHolder) -> CompetencyOverViewRepository = { scope, params -> growModuleLambda0_11(scope, params) }
    val competencyOverViewRepositoryQualifier = registry.rootScopeQualifier
    val competencyOverViewRepositoryTypes: List<KClass<*>> = emptyList()
    // This class and CompetencyOverviewViewModel further down differ in the case of one letter.
    // Keys are built from the full class, so the two never collide.
    val competencyOverViewRepositoryDefinition = BeanDefinition(competencyOverViewRepositoryQualifier, CompetencyOverViewRepository::class, null, competencyOverViewRepositoryFunction, singletonKind, competencyOverViewRepositoryTypes)
    val competencyOverViewRepositoryIndexKey = indexKey(competencyOverViewRepositoryDefinition.primaryType, null, registry.rootScopeQualifier)
    val competencyOverViewRepositoryFactory = SingleInstanceFactory(competencyOverViewRepositoryDefinition)
    module.saveMapping(competencyOverViewRepositoryIndexKey, competencyOverViewRepositoryFactory)
    if (module.createdAtStart) {
        module.eagerInstances.add(competencyOverViewRepositoryFactory)
    }
    Pair(module, competencyOverViewRepositoryFactory)

    // The lambda runs for every CompetencyOverviewViewModel request, with that caller's
    // parameters.
    val competencyOverviewViewModelFunction: (Scope, ParametersHolder) -> CompetencyOverviewViewModel = { scope, params -> growModuleLambda0_12(scope, params) }
    val competencyOverviewViewModelQualifier = registry.rootScopeQualifier
    val competencyOverviewViewModelTypes: List<KClass<*>> = emptyList()
    // Factory kind, so each request builds a new CompetencyOverviewViewModel. It is unrelated to
    // the similarly spelled repository above.
    val competencyOverviewViewModelDefinition = BeanDefinition(competencyOverviewViewModelQualifier, CompetencyOverviewViewModel::class, null, competencyOverviewViewModelFunction, factoryKind, competencyOverviewViewModelTypes)
    val competencyOverviewViewModelIndexKey = indexKey(competencyOverviewViewModelDefinition.primaryType, null, competencyOverviewViewModelQualifier)
    val competencyOverviewViewModelFactory = FactoryInstanceFactory(competencyOverviewViewModelDefinition)
    module.saveMapping(competencyOverviewViewModelIndexKey, competencyOverviewViewModelFactory)
    Pair(module, competencyOverviewViewModelFactory)

    // UserCompetencyRepository is a singleton; its state is shared by every screen that resolves
    // it.
    val userCompetencyRepositoryFunction: (Scope, ParametersHolder) -> UserCompetencyRepository = { scope, params -> growModuleLambda0_13(scope, params) }
    val userCompetencyRepositoryQualifier = registry.rootScopeQualifier
    val userCompetencyRepositoryTypes: List<KClass<*>> = emptyList()
    val userCompetencyRepositoryDefinition = BeanDefinition(userCompetencyRepositoryQualifier, UserCompetencyRepository::class, null, userCompetencyRepositoryFunction, singletonKind, userCompetencyRepositoryTypes)
    val userCompetencyRepositoryIndexKey = indexKey(userCompetencyRepositoryDefinition.primaryType, null, registry.rootScopeQualifier)
    // Cached after the first build.
    val userCompetencyRepositoryFactory = SingleInstanceFactory(userCompetencyRepositoryDefinition)
    module.saveMapping(userCompetencyRepositoryIndexKey, userCompetencyRepositoryFactory)
    if (module.createdAtStart) {
        module.eagerInstances.add(userCompetencyRepositoryFactory)
    }
    Pair(module, userCompetencyRepositoryFactory)

    // The use case is registered as a factory, unlike the repositories. Each request builds a new
    // FetchCompetencyHistoryDetailUseCase, so nothing is kept between two uses.
    val fetchCompetencyHistoryDetailUseCaseFunction: (Scope, ParametersHolder) -> FetchCompetencyHistoryDetailUseCase = { scope, params -> growModuleLambda0_14(scope, params) }
    val fetchCompetencyHistoryDetailUseCaseQualifier = registry.rootScopeQualifier
    val fetchCompetencyHistoryDetailUseCaseTypes: List<KClass<*>> = emptyList()
    // The factory kind means the use case is never cached. Any repository it pulls in is still the
    // shared singleton, because that lookup goes through the singleton's own factory.
    val fetchCompetencyHistoryDetailUseCaseDefinition = BeanDefinition(fetchCompetencyHistoryDetailUseCaseQualifier, FetchCompetencyHistoryDetailUseCase::class, null, fetchCompetencyHistoryDetailUseCaseFunction, factoryKind, fetchCompetencyHistoryDetailUseCaseTypes)
    val fetchCompetencyHistoryDetailUseCaseIndexKey = indexKey(fetchCompetencyHistoryDetailUseCaseDefinition.primaryType, null, fetchCompetencyHistoryDetailUseCaseQualifier)
    val fetchCompetencyHistoryDetailUseCaseFactory = FactoryInstanceFactory(fetchCompetencyHistoryDetailUseCaseDefinition)
    // There is no eager step for the use case: factories are never created at start.
    module.saveMapping(fetchCompetencyHistoryDetailUseCaseIndexKey, fetchCompetencyHistoryDetailUseCaseFactory)
    Pair(module, fetchCompetencyHistoryDetailUseCaseFactory)

    // The lambda runs for every AllCompetenciesViewModel request.
    val allCompetenciesViewModelFunction: (Scope, ParametersHolder) -> AllCompetenciesViewModel = { scope, params -> growModuleLambda0_15(scope, params) }
    val allCompetenciesViewModelQualifier = registry.rootScopeQualifier
    val allCompetenciesViewModelTypes: List<KClass<*>> = emptyList()
    // Factory kind: one new AllCompetenciesViewModel per request.
    val allCompetenciesViewModelDefinition = BeanDefinition(allCompetenciesViewModelQualifier, AllCompetenciesViewModel::class, null, allCompetenciesViewModelFunction, factoryKind, allCompetenciesViewModelTypes)
    val allCompetenciesViewModelIndexKey = indexKey(allCompetenciesViewModelDefinition.primaryType, null, allCompetenciesViewModelQualifier)
    val allCompetenciesViewModelFactory = FactoryInstanceFactory(allCompetenciesViewModelDefinition)
    module.saveMapping(allCompetenciesViewModelIndexKey, allCompetenciesViewModelFactory)
    Pair(module, allCompetenciesViewModelFactory)

    // The lambda runs for every RequestMaterialViewModel request.
    val requestMaterialViewModelFunction: (Scope, ParametersHolder) -> RequestMaterialViewModel = { scope, params -> growModuleLambda0_16(scope, params) }
    val requestMaterialViewModelQualifier = registry.rootScopeQualifier
    val requestMaterialViewModelTypes: List<KClass<*>> = emptyList()
    // Factory kind: one new RequestMaterialViewModel per request.
    val requestMaterialViewModelDefinition = BeanDefinition(requestMaterialViewModelQualifier, RequestMaterialViewModel::class, null, requestMaterialViewModelFunction, factoryKind, requestMaterialViewModelTypes)
    val requestMaterialViewModelIndexKey = indexKey(requestMaterialViewModelDefinition.primaryType, null, requestMaterialViewModelQualifier)
    val requestMaterialViewModelFactory = FactoryInstanceFactory(requestMaterialViewModelDefinition)
    module.saveMapping(requestMaterialViewModelIndexKey, requestMaterialViewModelFactory)
    Pair(module, requestMaterialViewModelFactory)

    // AddNewCompetencyRepository is a singleton built once.
    val addNewCompetencyRepositoryFunction: (Scope, ParametersHolder) -> AddNewCompetencyRepository = { scope, params -> growModuleLambda0_17(scope, params) }
    val addNewCompetencyRepositoryQualifier = registry.rootScopeQualifier
    val addNewCompetencyRepositoryTypes: List<KClass<*>> = emptyList()
    val addNewCompetencyRepositoryDefinition = BeanDefinition(addNewCompetencyRepositoryQualifier, AddNewCompetencyRepository::class, null, addNewCompetencyRepositoryFunction, singletonKind, addNewCompetencyRepositoryTypes)
    val addNewCompetencyRepositoryIndexKey = indexKey(addNewCompetencyRepositoryDefinition.primaryType, null, registry.rootScopeQualifier)
    // Shared by every consumer of AddNewCompetencyRepository.
    val addNewCompetencyRepositoryFactory = SingleInstanceFactory(addNewCompetencyRepositoryDefinition)
    module.saveMapping(addNewCompetencyRepositoryIndexKey, addNewCompetencyRepositoryFactory)
    if (module.createdAtStart) {
        module.eagerInstances.add(addNewCompetencyRepositoryFactory)
    }
    Pair(module, addNewCompetencyRepositoryFactory)

    // EditCompetencyRepository is a singleton built once.
    val editCompetencyRepositoryFunction: (Scope, ParametersHolder) -> EditCompetencyRepository = { scope, params -> growModuleLambda0_18(scope, params) }
    val editCompetencyRepositoryQualifier = registry.rootScopeQualifier
    val editCompetencyRepositoryTypes: List<KClass<*>> = emptyList()
    val editCompetencyRepositoryDefinition = BeanDefinition(editCompetencyRepositoryQualifier, EditCompetencyRepository::class, null, editCompetencyRepositoryFunction, singletonKind, editCompetencyRepositoryTypes)
    val editCompetencyRepositoryIndexKey = indexKey(editCompetencyRepositoryDefinition.primaryType, null, registry.rootScopeQualifier)
    // One EditCompetencyRepository per application.
    val editCompetencyRepositoryFactory = SingleInstanceFactory(editCompetencyRepositoryDefinition)
    module.saveMapping(editCompetencyRepositoryIndexKey, editCompetencyRepositoryFactory)
    if (module.createdAtStart) {
        module.eagerInstances.add(editCompetencyRepositoryFactory)
    }
    Pair(module, editCompetencyRepositoryFactory)

    // ContentTypeListRepository is a singleton; its lambda runs at most once.
    val contentTypeListRepositoryFunction: (Scope, ParametersHolder) -> ContentTypeListRepository = { scope, params -> growModuleLambda0_19(scope, params) }
    val contentTypeListRepositoryQualifier = registry.rootScopeQualifier
    val contentTypeListRepositoryTypes: List<KClass<*>> = emptyList()
    val contentTypeListRepositoryDefinition = BeanDefinition(contentTypeListRepositoryQualifier, ContentTypeListRepository::class, null, contentTypeListRepositoryFunction, singletonKind, contentTypeListRepositoryTypes)
    val contentTypeListRepositoryIndexKey = indexKey(contentTypeListRepositoryDefinition.primaryType, null, registry.rootScopeQualifier)
    // Shared instance, cached after the first request.
    val contentTypeListRepositoryFactory = SingleInstanceFactory(contentTypeListRepositoryDefinition)
    module.saveMapping(contentTypeListRepositoryIndexKey, contentTypeListRepositoryFactory)
    if (module.createdAtStart) {
        module.eagerInstances.add(contentTypeListRepositoryFactory)
    }
    Pair(module, contentTypeListRepositoryFactory)

    // The lambda runs for every SelectFilterTypeViewModel request.
    val selectFilterTypeViewModelFunction: (Scope, ParametersHolder) -> SelectFilterTypeViewModel = { scope, params -> growModuleLambda0_20(scope, params) }
    val selectFilterTypeViewModelQualifier = registry.rootScopeQualifier
    val selectFilterTypeViewModelTypes: List<KClass<*>> = emptyList()
    // Factory kind: no SelectFilterTypeViewModel is cached by Koin.
    val selectFilterTypeViewModelDefinition = BeanDefinition(selectFilterTypeViewModelQualifier, SelectFilterTypeViewModel::class, null, selectFilterTypeViewModelFunction, factoryKind, selectFilterTypeViewModelTypes)
    val selectFilterTypeViewModelIndexKey = indexKey(selectFilterTypeViewModelDefinition.primaryType, null, selectFilterTypeViewModelQualifier)
    val selectFilterTypeViewModelFactory = FactoryInstanceFactory(selectFilterTypeViewModelDefinition)
    module.saveMapping(selectFilterTypeViewModelIndexKey, selectFilterTypeViewModelFactory)
    Pair(module, selectFilterTypeViewModelFactory)

    // The lambda runs for every EvaluationEditResultViewModel request.
    val evaluationEditResultViewModelFunction: (Scope, ParametersHolder) -> EvaluationEditResultViewModel = { scope, params -> growModuleLambda0_21(scope, params) }
    val evaluationEditResultViewModelQualifier = registry.rootScopeQualifier
    val evaluationEditResultViewModelTypes: List<KClass<*>> = emptyList()
    // Factory kind: one new EvaluationEditResultViewModel per request.
    val evaluationEditResultViewModelDefinition = BeanDefinition(evaluationEditResultViewModelQualifier, EvaluationEditResultViewModel::class, null, evaluationEditResultViewModelFunction, factoryKind, evaluationEditResultViewModelTypes)
    val evaluationEditResultViewModelIndexKey = indexKey(evaluationEditResultViewModelDefinition.primaryType, null, evaluationEditResultViewModelQualifier)
    val evaluationEditResultViewModelFactory = FactoryInstanceFactory(evaluationEditResultViewModelDefinition)
    module.saveMapping(evaluationEditResultViewModelIndexKey, evaluationEditResultViewModelFactory)
    Pair(module, evaluationEditResultViewModelFactory)

    // UserHistoryCompetencyRepository is a singleton built once.
    val userHistoryCompetencyRepositoryFunction: (Scope, ParametersHolder) -> UserHistoryCompetencyRepository = { scope, params -> growModuleLambda0_22(scope, params) }
    val userHistoryCompetencyRepositoryQualifier = registry.rootScopeQualifier
    val userHistoryCompetencyRepositoryTypes: List<KClass<*>> = emptyList()
    val userHistoryCompetencyRepositoryDefinition = BeanDefinition(userHistoryCompetencyRepositoryQualifier, UserHistoryCompetencyRepository::class, null, userHistoryCompetencyRepositoryFunction, singletonKind, userHistoryCompetencyRepositoryTypes)
    val userHistoryCompetencyRepositoryIndexKey = indexKey(userHistoryCompetencyRepositoryDefinition.primaryType, null, registry.rootScopeQualifier)
    // Shared by all consumers for the application's lifetime.
    val userHistoryCompetencyRepositoryFactory = SingleInstanceFactory(userHistoryCompetencyRepositoryDefinition)
    module.saveMapping(userHistoryCompetencyRepositoryIndexKey, userHistoryCompetencyRepositoryFactory)
    if (module.createdAtStart) {
        module.eagerInstances.add(userHistoryCompetencyRepositoryFactory)
    }
    Pair(module, userHistoryCompetencyRepositoryFactory)

    // The lambda runs for every CompetencyHistoryViewModel request.
    val competencyHistoryViewModelFunction: (Scope, ParametersHolder) -> CompetencyHistoryViewModel = { scope, params -> growModuleLambda0_23(scope, params) }
    val competencyHistoryViewModelQualifier = registry.rootScopeQualifier
    val competencyHistoryViewModelTypes: List<KClass<*>> = emptyList()
    // Factory kind: one new CompetencyHistoryViewModel per request.
    val competencyHistoryViewModelDefinition = BeanDefinition(competencyHistoryViewModelQualifier, CompetencyHistoryViewModel::class, null, competencyHistoryViewModelFunction, factoryKind, competencyHistoryViewModelTypes)
    val competencyHistoryViewModelIndexKey = indexKey(competencyHistoryViewModelDefinition.primaryType, null, competencyHistoryViewModelQualifier)
    val competencyHistoryViewModelFactory = FactoryInstanceFactory(competencyHistoryViewModelDefinition)
    module.saveMapping(competencyHistoryViewModelIndexKey, competencyHistoryViewModelFactory)
    Pair(module, competencyHistoryViewModelFactory)

    // UserReviewingRepository is a singleton built once.
    val userReviewingRepositoryFunction: (Scope, ParametersHolder) -> UserReviewingRepository = { scope, params -> growModuleLambda0_24(scope, params) }
    val userReviewingRepositoryQualifier = registry.rootScopeQualifier
    val userReviewingRepositoryTypes: List<KClass<*>> = emptyList()
    val userReviewingRepositoryDefinition = BeanDefinition(userReviewingRepositoryQualifier, UserReviewingRepository::class, null, userReviewingRepositoryFunction, singletonKind, userReviewingRepositoryTypes)
    val userReviewingRepositoryIndexKey = indexKey(userReviewingRepositoryDefinition.primaryType, null, registry.rootScopeQualifier)
    // One UserReviewingRepository per application.
    val userReviewingRepositoryFactory = SingleInstanceFactory(userReviewingRepositoryDefinition)
    module.saveMapping(userReviewingRepositoryIndexKey, userReviewingRepositoryFactory)
    if (module.createdAtStart) {
        module.eagerInstances.add(userReviewingRepositoryFactory)
    }
    Pair(module, userReviewingRepositoryFactory)

    // UpdateCompetencyReviewRepository is a singleton; parameters after the first request are
    // ignored.
    val updateCompetencyReviewRepositoryFunction: (Scope, ParametersHolder) -> UpdateCompetencyReviewRepository = { scope, params -> growModuleLambda0_25(scope, params) }
    val updateCompetencyReviewRepositoryQualifier = registry.rootScopeQualifier
    val updateCompetencyReviewRepositoryTypes: List<KClass<*>> = emptyList()
    val updateCompetencyReviewRepositoryDefinition = BeanDefinition(updateCompetencyReviewRepositoryQualifier, UpdateCompetencyReviewRepository::class, null, updateCompetencyReviewRepositoryFunction, singletonKind, updateCompetencyReviewRepositoryTypes)
    val updateCompetencyReviewRepositoryIndexKey = indexKey(updateCompetencyReviewRepositoryDefinition.primaryType, null, registry.rootScopeQualifier)
    // Shared instance, cached after the first build.
    val updateCompetencyReviewRepositoryFactory = SingleInstanceFactory(updateCompetencyReviewRepositoryDefinition)
    module.saveMapping(updateCompetencyReviewRepositoryIndexKey, updateCompetencyReviewRepositoryFactory)
    if (module.createdAtStart) {
        module.eagerInstances.add(updateCompetencyReviewRepositoryFactory)
    }
    Pair(module, updateCompetencyReviewRepositoryFactory)

    // UpdateCompetencyRequireRepository is a singleton built once.
    val updateCompetencyRequireRepositoryFunction: (Scope, ParametersHolder) -> UpdateCompetencyRequireRepository = { scope, params -> growModuleLambda0_26(scope, params) }
    val updateCompetencyRequireRepositoryQualifier = registry.rootScopeQualifier
    val updateCompetencyRequireRepositoryTypes: List<KClass<*>> = emptyList()
    val updateCompetencyRequireRepositoryDefinition = BeanDefinition(updateCompetencyRequireRepositoryQualifier, UpdateCompetencyRequireRepository::class, null, updateCompetencyRequireRepositoryFunction, singletonKind, updateCompetencyRequireRepositoryTypes)
    val updateCompetencyRequireRepositoryIndexKey = indexKey(updateCompetencyRequireRepositoryDefinition.primaryType, null, registry.rootScopeQualifier)
    // One UpdateCompetencyRequireRepository per application.
    val updateCompetencyRequireRepositoryFactory = SingleInstanceFactory(updateCompetencyRequireRepositoryDefinition)
    module.saveMapping(updateCompetencyRequireRepositoryIndexKey, updateCompetencyRequireRepositoryFactory)
    if (module.createdAtStart) {
        module.eagerInstances.add(updateCompetencyRequireRepositoryFactory)
    }
    Pair(module, updateCompetencyRequireRepositoryFactory)

    // EvaluationHistoryRepository is a singleton built once.
    val evaluationHistoryRepositoryFunction: (Scope, ParametersHolder) -> EvaluationHistoryRepository = { scope, params -> growModuleLambda0_27(scope, params) }
    val evaluationHistoryRepositoryQualifier = registry.rootScopeQualifier
    val evaluationHistoryRepositoryTypes: List<KClass<*>> = emptyList()
    val evaluationHistoryRepositoryDefinition = BeanDefinition(evaluationHistoryRepositoryQualifier, EvaluationHistoryRepository::class, null, evaluationHistoryRepositoryFunction, singletonKind, evaluationHistoryRepositoryTypes)
    val evaluationHistoryRepositoryIndexKey = indexKey(evaluationHistoryRepositoryDefinition.primaryType, null, registry.rootScopeQualifier)
    // Shared by every consumer of EvaluationHistoryRepository.
    val evaluationHistoryRepositoryFactory = SingleInstanceFactory(evaluationHistoryRepositoryDefinition)
    module.saveMapping(evaluationHistoryRepositoryIndexKey, evaluationHistoryRepositoryFactory)
    if (module.createdAtStart) {
        module.eagerInstances.add(evaluationHistoryRepositoryFactory)
    }
    Pair(module, evaluationHistoryRepositoryFactory)

    // The lambda runs for every CompetencyReviewingViewModel request.
    val competencyReviewingViewModelFunction: (Scope, ParametersHolder) -> CompetencyReviewingViewModel = { scope, params -> growModuleLambda0_28(scope, params) }
    val competencyReviewingViewModelQualifier = registry.rootScopeQualifier
    val competencyReviewingViewModelTypes: List<KClass<*>> = emptyList()
    // Factory kind: one new CompetencyReviewingViewModel per request.
    val competencyReviewingViewModelDefinition = BeanDefinition(competencyReviewingViewModelQualifier, CompetencyReviewingViewModel::class, null, competencyReviewingViewModelFunction, factoryKind, competencyReviewingViewModelTypes)
    val competencyReviewingViewModelIndexKey = indexKey(competencyReviewingViewModelDefinition.primaryType, null, competencyReviewingViewModelQualifier)
    val competencyReviewingViewModelFactory = FactoryInstanceFactory(competencyReviewingViewModelDefinition)
    module.saveMapping(competencyReviewingViewModelIndexKey, competencyReviewingViewModelFactory)
    Pair(module, competencyReviewingViewModelFactory)

    // EvaluationCompetencyRepository is a singleton built once.
    val evaluationCompetencyRepositoryFunction: (Scope, ParametersHolder) -> EvaluationCompetencyRepository = { scope, params -> growModuleLambda0_29(scope, params) }
    val evaluationCompetencyRepositoryQualifier = registry.rootScopeQualifier
    val evaluationCompetencyRepositoryTypes: List<KClass<*>> = emptyList()
    val evaluationCompetencyRepositoryDefinition = BeanDefinition(evaluationCompetencyRepositoryQualifier, EvaluationCompetencyRepository::class, null, evaluationCompetencyRepositoryFunction, singletonKind, evaluationCompetencyRepositoryTypes)
    val evaluationCompetencyRepositoryIndexKey = indexKey(evaluationCompetencyRepositoryDefinition.primaryType, null, registry.rootScopeQualifier)
    // One EvaluationCompetencyRepository per application.
    val evaluationCompetencyRepositoryFactory = SingleInstanceFactory(evaluationCompetencyRepositoryDefinition)
    module.saveMapping(evaluationCompetencyRepositoryIndexKey, evaluationCompetencyRepositoryFactory)
    if (module.createdAtStart) {
        module.eagerInstances.add(evaluationCompetencyRepositoryFactory)
    }
    Pair(module, evaluationCompetencyRepositoryFactory)

    // The lambda runs for every CompetencyEvaluationViewModel request.
    val competencyEvaluationViewModelFunction: (Scope, ParametersHolder) -> CompetencyEvaluationViewModel = { scope, params -> growModuleLambda0_30(scope, params) }
    val competencyEvaluationViewModelQualifier = registry.rootScopeQualifier
    val competencyEvaluationViewModelTypes: List<KClass<*>> = emptyList()
    // Factory kind: no CompetencyEvaluationViewModel is cached by Koin.
    val competencyEvaluationViewModelDefinition = BeanDefinition(competencyEvaluationViewModelQualifier, CompetencyEvaluationViewModel::class, null, competencyEvaluationViewModelFunction, factoryKind, competencyEvaluationViewModelTypes)
    val competencyEvaluationViewModelIndexKey = indexKey(competencyEvaluationViewModelDefinition.primaryType, null, competencyEvaluationViewModelQualifier)
    val competencyEvaluationViewModelFactory = FactoryInstanceFactory(competencyEvaluationViewModelDefinition)
    module.saveMapping(competencyEvaluationViewModelIndexKey, competencyEvaluationViewModelFactory)
    Pair(module, competencyEvaluationViewModelFactory)

    // The lambda runs for every EvaluationHistoryViewModel request.
    val evaluationHistoryViewModelFunction: (Scope, ParametersHolder) -> EvaluationHistoryViewModel = { scope, params -> growModuleLambda0_31(scope, params) }
    val evaluationHistoryViewModelQualifier = registry.rootScopeQualifier
    val evaluationHistoryViewModelTypes: List<KClass<*>> = emptyList()
    // Factory kind, unlike EvaluationHistoryRepository above, which is a singleton. Each view
    // model is new, and the repository it may resolve is shared.
    val evaluationHistoryViewModelDefinition = BeanDefinition(evaluationHistoryViewModelQualifier, EvaluationHistoryViewModel::class, null, evaluationHistoryViewModelFunction, factoryKind, evaluationHistoryViewModelTypes)
    val evaluationHistoryViewModelIndexKey = indexKey(evaluationHistoryViewModelDefinition.primaryType, null, evaluationHistoryViewModelQualifier)
    val evaluationHistoryViewModelFactory = FactoryInstanceFactory(evaluationHistoryViewModelDefinition)
    module.saveMapping(evaluationHistoryViewModelIndexKey, evaluationHistoryViewModelFactory)
    Pair(module, evaluationHistoryViewModelFactory)

    // FormRepository is a singleton built once.
    val formRepositoryFunction: (Scope, ParametersHolder) -> FormRepository = { scope, params -> growModuleLambda0_32(scope, params) }
    val formRepositoryQualifier = registry.rootScopeQualifier
    val formRepositoryTypes: List<KClass<*>> = emptyList()
    val formRepositoryDefinition = BeanDefinition(formRepositoryQualifier, FormRepository::class, null, formRepositoryFunction, singletonKind, formRepositoryTypes)
    val formRepositoryIndexKey = indexKey(formRepositoryDefinition.primaryType, null, registry.rootScopeQualifier)
    // One FormRepository per application.
    val formRepositoryFactory = SingleInstanceFactory(formRepositoryDefinition)
    module.saveMapping(formRepositoryIndexKey, formRepositoryFactory)
    if (module.createdAtStart) {
        module.eagerInstances.add(formRepositoryFactory)
    }
    Pair(module, formRepositoryFactory)

    // The lambda runs for every AssessFormViewModel request.
    val assessFormViewModelFunction: (Scope, ParametersHolder) -> AssessFormViewModel = { scope, params -> growModuleLambda0_33(scope, params) }
    val assessFormViewModelQualifier = registry.rootScopeQualifier
    val assessFormViewModelTypes: List<KClass<*>> = emptyList()
    // Factory kind: one new AssessFormViewModel per request.
    val assessFormViewModelDefinition = BeanDefinition(assessFormViewModelQualifier, AssessFormViewModel::class, null, assessFormViewModelFunction, factoryKind, assessFormViewModelTypes)
    val assessFormViewModelIndexKey = indexKey(assessFormViewModelDefinition.primaryType, null, assessFormViewModelQualifier)
    val assessFormViewModelFactory = FactoryInstanceFactory(assessFormViewModelDefinition)
    module.saveMapping(assessFormViewModelIndexKey, assessFormViewModelFactory)
    Pair(module, assessFormViewModelFactory)

    // LearningRequestService is a singleton built on first request, or at start when eager.
    val learningRequestServiceFunction: (Scope, ParametersHolder) -> LearningRequestService = { scope, params -> growModuleLambda0_34(scope, params) }
    val learningRequestServiceQualifier = registry.rootScopeQualifier
    val learningRequestServiceTypes: List<KClass<*>> = emptyList()
    val learningRequestServiceDefinition = BeanDefinition(learningRequestServiceQualifier, LearningRequestService::class, null, learningRequestServiceFunction, singletonKind, learningRequestServiceTypes)
    val learningRequestServiceIndexKey = indexKey(learningRequestServiceDefinition.primaryType, null, registry.rootScopeQualifier)
    // One LearningRequestService per application.
    val learningRequestServiceFactory = SingleInstanceFactory(learningRequestServiceDefinition)
    module.saveMapping(learningRequestServiceIndexKey, learningRequestServiceFactory)
    if (module.createdAtStart) {
        module.eagerInstances.add(learningRequestServiceFactory)
    }
    Pair(module, learningRequestServiceFactory)

    // LearningRequestRepository is a singleton built once.
    val learningRequestRepositoryFunction: (Scope, ParametersHolder) -> LearningRequestRepository = { scope, params -> growModuleLambda0_35(scope, params) }
    val learningRequestRepositoryQualifier = registry.rootScopeQualifier
    val learningRequestRepositoryTypes: List<KClass<*>> = emptyList()
    val learningRequestRepositoryDefinition = BeanDefinition(learningRequestRepositoryQualifier, LearningRequestRepository::class, null, learningRequestRepositoryFunction, singletonKind, learningRequestRepositoryTypes)
    val learningRequestRepositoryIndexKey = indexKey(learningRequestRepositoryDefinition.primaryType, null, registry.rootScopeQualifier)
    // Shared by every consumer of LearningRequestRepository.
    val learningRequestRepositoryFactory = SingleInstanceFactory(learningRequestRepositoryDefinition)
    module.saveMapping(learningRequestRepositoryIndexKey, learningRequestRepositoryFactory)
    if (module.createdAtStart) {
        module.eagerInstances.add(learningRequestRepositoryFactory)
    }
    Pair(module, learningRequestRepositoryFactory)

    // LearningRequestAddLearnerRepository is a singleton, so state it holds outlives any single
    // add-learner view model.
    val learningRequestAddLearnerRepositoryFunction: (Scope, ParametersHolder) -> LearningRequestAddLearnerRepository = { scope, params -> growModuleLambda0_36(scope, params) }
    val learningRequestAddLearnerRepositoryQualifier = registry.rootScopeQualifier
    val learningRequestAddLearnerRepositoryTypes: List<KClass<*>> = emptyList()
    val learningRequestAddLearnerRepositoryDefinition = BeanDefinition(learningRequestAddLearnerRepositoryQualifier, LearningRequestAddLearnerRepository::class, null, learningRequestAddLearnerRepositoryFunction, singletonKind, learningRequestAddLearnerRepositoryTypes)
    val learningRequestAddLearnerRepositoryIndexKey = indexKey(learningRequestAddLearnerRepositoryDefinition.primaryType, null, registry.rootScopeQualifier)
    // Cached after the first build for the application's lifetime.
    val learningRequestAddLearnerRepositoryFactory = SingleInstanceFactory(learningRequestAddLearnerRepositoryDefinition)
    module.saveMapping(learningRequestAddLearnerRepositoryIndexKey, learningRequestAddLearnerRepositoryFactory)
    if (module.createdAtStart) {
        module.eagerInstances.add(learningRequestAddLearnerRepositoryFactory)
    }
    Pair(module, learningRequestAddLearnerRepositoryFactory)

    // The lambda runs for every LearningRequestTabListViewModel request.
    val learningRequestTabListViewModelFunction: (Scope, ParametersHolder) -> LearningRequestTabListViewModel = { scope, params -> growModuleLambda0_37(scope, params) }
    val learningRequestTabListViewModelQualifier = registry.rootScopeQualifier
    val learningRequestTabListViewModelTypes: List<KClass<*>> = emptyList()
    // Factory kind: one new LearningRequestTabListViewModel per request.
    val learningRequestTabListViewModelDefinition = BeanDefinition(learningRequestTabListViewModelQualifier, LearningRequestTabListViewModel::class, null, learningRequestTabListViewModelFunction, factoryKind, learningRequestTabListViewModelTypes)
    val learningRequestTabListViewModelIndexKey = indexKey(learningRequestTabListViewModelDefinition.primaryType, null, learningRequestTabListViewModelQualifier)
    val learningRequestTabListViewModelFactory = FactoryInstanceFactory(learningRequestTabListViewModelDefinition)
    module.saveMapping(learningRequestTabListViewModelIndexKey, learningRequestTabListViewModelFactory)
    Pair(module, learningRequestTabListViewModelFactory)

    // The lambda runs for every LearningRequestDuplicateFormViewModel request.
    val learningRequestDuplicateFormViewModelFunction: (Scope, ParametersHolder) -> LearningRequestDuplicateFormViewModel = { scope, params -> growModuleLambda0_38(scope, params) }
    val learningRequestDuplicateFormViewModelQualifier = registry.rootScopeQualifier
    val learningRequestDuplicateFormViewModelTypes: List<KClass<*>> = emptyList()
    // Factory kind: no LearningRequestDuplicateFormViewModel is cached by Koin.
    val learningRequestDuplicateFormViewModelDefinition = BeanDefinition(learningRequestDuplicateFormViewModelQualifier, LearningRequestDuplicateFormViewModel::class, null, learningRequestDuplicateFormViewModelFunction, factoryKind, learningRequestDuplicateFormViewModelTypes)
    val learningRequestDuplicateFormViewModelIndexKey = indexKey(learningRequestDuplicateFormViewModelDefinition.primaryType, null, learningRequestDuplicateFormViewModelQualifier)
    val learningRequestDuplicateFormViewModelFactory = FactoryInstanceFactory(learningRequestDuplicateFormViewModelDefinition)
    module.saveMapping(learningRequestDuplicateFormViewModelIndexKey, learningRequestDuplicateFormViewModelFactory)
    Pair(module, learningRequestDuplicateFormViewModelFactory)

    // The lambda runs for every LearningRequestFormViewModel request.
    val learningRequestFormViewModelFunction: (Scope, ParametersHolder) -> LearningRequestFormViewModel = { scope, params -> growModuleLambda0_39(scope, params) }
    val learningRequestFormViewModelQualifier = registry.rootScopeQualifier
    val learningRequestFormViewModelTypes: List<KClass<*>> = emptyList()
    // Factory kind; its key differs from the duplicate-form view model above because the classes
    // differ.
    val learningRequestFormViewModelDefinition = BeanDefinition(learningRequestFormViewModelQualifier, LearningRequestFormViewModel::class, null, learningRequestFormViewModelFunction, factoryKind, learningRequestFormViewModelTypes)
    val learningRequestFormViewModelIndexKey = indexKey(learningRequestFormViewModelDefinition.primaryType, null, learningRequestFormViewModelQualifier)
    val learningRequestFormViewModelFactory = FactoryInstanceFactory(learningRequestFormViewModelDefinition)
    module.saveMapping(learningRequestFormViewModelIndexKey, learningRequestFormViewModelFactory)
    Pair(module, learningRequestFormViewModelFactory)

    // The lambda runs for every LearningRequestTypeDialogViewModel request.
    val learningRequestTypeDialogViewModelFunction: (Scope, ParametersHolder) -> LearningRequestTypeDialogViewModel = { scope, params -> growModuleLambda0_40(scope, params) }
    val learningRequestTypeDialogViewModelQualifier = registry.rootScopeQualifier
    val learningRequestTypeDialogViewModelTypes: List<KClass<*>> = emptyList()
    // Factory kind: one new LearningRequestTypeDialogViewModel per request.
    val learningRequestTypeDialogViewModelDefinition = BeanDefinition(learningRequestTypeDialogViewModelQualifier, LearningRequestTypeDialogViewModel::class, null, learningRequestTypeDialogViewModelFunction, factoryKind, learningRequestTypeDialogViewModelTypes)
    val learningRequestTypeDialogViewModelIndexKey = indexKey(learningRequestTypeDialogViewModelDefinition.primaryType, null, learningRequestTypeDialogViewModelQualifier)
    val learningRequestTypeDialogViewModelFactory = FactoryInstanceFactory(learningRequestTypeDialogViewModelDefinition)
    module.saveMapping(learningRequestTypeDialogViewModelIndexKey, learningRequestTypeDialogViewModelFactory)
    Pair(module, learningRequestTypeDialogViewModelFactory)

    // The lambda runs for every LearningRequestAddLearnerViewModel request.
    val learningRequestAddLearnerViewModelFunction: (Scope, ParametersHolder) -> LearningRequestAddLearnerViewModel = { scope, params -> growModuleLambda0_41(scope, params) }
    val learningRequestAddLearnerViewModelQualifier = registry.rootScopeQualifier
    val learningRequestAddLearnerViewModelTypes: List<KClass<*>> = emptyList()
    // Factory kind. Each view model is new, while the repository of the same feature above is a
    // shared singleton.
    val learningRequestAddLearnerViewModelDefinition = BeanDefinition(learningRequestAddLearnerViewModelQualifier, LearningRequestAddLearnerViewModel::class, null, learningRequestAddLearnerViewModelFunction, factoryKind, learningRequestAddLearnerViewModelTypes)
    val learningRequestAddLearnerViewModelIndexKey = indexKey(learningRequestAddLearnerViewModelDefinition.primaryType, null, learningRequestAddLearnerViewModelQualifier)
    val learningRequestAddLearnerViewModelFactory = FactoryInstanceFactory(learningRequestAddLearnerViewModelDefinition)
    module.saveMapping(learningRequestAddLearnerViewModelIndexKey, learningRequestAddLearnerViewModelFactory)
    Pair(module, learningRequestAddLearnerViewModelFactory)

    // The lambda runs for every LearningRequestListViewModel request.
    val learningRequestListViewModelFunction: (Scope, ParametersHolder) -> LearningRequestListViewModel = { scope, params -> growModuleLambda0_42(scope, params) }
    val learningRequestListViewModelQualifier = registry.rootScopeQualifier
    val learningRequestListViewModelTypes: List<KClass<*>> = emptyList()
    // Factory kind: one new LearningRequestListViewModel per request.
    val learningRequestListViewModelDefinition = BeanDefinition(learningRequestListViewModelQualifier, LearningRequestListViewModel::class, null, learningRequestListViewModelFunction, factoryKind, learningRequestListViewModelTypes)
    val learningRequestListViewModelIndexKey = indexKey(learningRequestListViewModelDefinition.primaryType, null, learningRequestListViewModelQualifier)
    val learningRequestListViewModelFactory = FactoryInstanceFactory(learningRequestListViewModelDefinition)
    module.saveMapping(learningRequestListViewModelIndexKey, learningRequestListViewModelFactory)
    Pair(module, learningRequestListViewModelFactory)

    // ContentRequestService is a singleton built once.
    val contentRequestServiceFunction: (Scope, ParametersHolder) -> ContentRequestService = { scope, params -> growModuleLambda0_43(scope, params) }
    val contentRequestServiceQualifier = registry.rootScopeQualifier
    val contentRequestServiceTypes: List<KClass<*>> = emptyList()
    val contentRequestServiceDefinition = BeanDefinition(contentRequestServiceQualifier, ContentRequestService::class, null, contentRequestServiceFunction, singletonKind, contentRequestServiceTypes)
    val contentRequestServiceIndexKey = indexKey(contentRequestServiceDefinition.primaryType, null, registry.rootScopeQualifier)
    // One ContentRequestService per application.
    val contentRequestServiceFactory = SingleInstanceFactory(contentRequestServiceDefinition)
    module.saveMapping(contentRequestServiceIndexKey, contentRequestServiceFactory)
    if (module.createdAtStart) {
        module.eagerInstances.add(contentRequestServiceFactory)
    }
    Pair(module, contentRequestServiceFactory)

    // WaitingForApprovalRepository is a singleton built once.
    val waitingForApprovalRepositoryFunction: (Scope, ParametersHolder) -> WaitingForApprovalRepository = { scope, params -> growModuleLambda0_44(scope, params) }
    val waitingForApprovalRepositoryQualifier = registry.rootScopeQualifier
    val waitingForApprovalRepositoryTypes: List<KClass<*>> = emptyList()
    val waitingForApprovalRepositoryDefinition = BeanDefinition(waitingForApprovalRepositoryQualifier, WaitingForApprovalRepository::class, null, waitingForApprovalRepositoryFunction, singletonKind, waitingForApprovalRepositoryTypes)
    val waitingForApprovalRepositoryIndexKey = indexKey(waitingForApprovalRepositoryDefinition.primaryType, null, registry.rootScopeQualifier)
    // Shared by every consumer of WaitingForApprovalRepository.
    val waitingForApprovalRepositoryFactory = SingleInstanceFactory(waitingForApprovalRepositoryDefinition)
    module.saveMapping(waitingForApprovalRepositoryIndexKey, waitingForApprovalRepositoryFactory)
    if (module.createdAtStart) {
        module.eagerInstances.add(waitingForApprovalRepositoryFactory)
    }
    Pair(module, waitingForApprovalRepositoryFactory)

    // The lambda runs for every WaitingForApprovalViewModel request.
    val waitingForApprovalViewModelFunction: (Scope, ParametersHolder) -> WaitingForApprovalViewModel = { scope, params -> growModuleLambda0_45(scope, params) }
    val waitingForApprovalViewModelQualifier = registry.rootScopeQualifier
    val waitingForApprovalViewModelTypes: List<KClass<*>> = emptyList()
    // Factory kind: one new WaitingForApprovalViewModel per request.
    val waitingForApprovalViewModelDefinition = BeanDefinition(waitingForApprovalViewModelQualifier, WaitingForApprovalViewModel::class, null, waitingForApprovalViewModelFunction, factoryKind, waitingForApprovalViewModelTypes)
    val waitingForApprovalViewModelIndexKey = indexKey(waitingForApprovalViewModelDefinition.primaryType, null, waitingForApprovalViewModelQualifier)
    val waitingForApprovalViewModelFactory = FactoryInstanceFactory(waitingForApprovalViewModelDefinition)
    module.saveMapping(waitingForApprovalViewModelIndexKey, waitingForApprovalViewModelFactory)
    Pair(module, waitingForApprovalViewModelFactory)

    // ApprovalResultRepository is a singleton built once.
    val approvalResultRepositoryFunction: (Scope, ParametersHolder) -> ApprovalResultRepository = { scope, params -> growModuleLambda0_46(scope, params) }
    val approvalResultRepositoryQualifier = registry.rootScopeQualifier
    val approvalResultRepositoryTypes: List<KClass<*>> = emptyList()
    val approvalResultRepositoryDefinition = BeanDefinition(approvalResultRepositoryQualifier, ApprovalResultRepository::class, null, approvalResultRepositoryFunction, singletonKind, approvalResultRepositoryTypes)
    val approvalResultRepositoryIndexKey = indexKey(approvalResultRepositoryDefinition.primaryType, null, registry.rootScopeQualifier)
    // One ApprovalResultRepository per application.
    val approvalResultRepositoryFactory = SingleInstanceFactory(approvalResultRepositoryDefinition)
    module.saveMapping(approvalResultRepositoryIndexKey, approvalResultRepositoryFactory)
    if (module.createdAtStart) {
        module.eagerInstances.add(approvalResultRepositoryFactory)
    }
    Pair(module, approvalResultRepositoryFactory)

    // The lambda runs for every NewApprovalResultViewModel request.
    val newApprovalResultViewModelFunction: (Scope, ParametersHolder) -> NewApprovalResultViewModel = { scope, params -> growModuleLambda0_47(scope, params) }
    val newApprovalResultViewModelQualifier = registry.rootScopeQualifier
    val newApprovalResultViewModelTypes: List<KClass<*>> = emptyList()
    // Factory kind: no NewApprovalResultViewModel is cached by Koin.
    val newApprovalResultViewModelDefinition = BeanDefinition(newApprovalResultViewModelQualifier, NewApprovalResultViewModel::class, null, newApprovalResultViewModelFunction, factoryKind, newApprovalResultViewModelTypes)
    val newApprovalResultViewModelIndexKey = indexKey(newApprovalResultViewModelDefinition.primaryType, null, newApprovalResultViewModelQualifier)
    val newApprovalResultViewModelFactory = FactoryInstanceFactory(newApprovalResultViewModelDefinition)
    module.saveMapping(newApprovalResultViewModelIndexKey, newApprovalResultViewModelFactory)
    Pair(module, newApprovalResultViewModelFactory)

    // IDPTeamPlanRepository is a singleton built once.
    val idpTeamPlanRepositoryFunction: (Scope, ParametersHolder) -> IDPTeamPlanRepository = { scope, params -> growModuleLambda0_48(scope, params) }
    val idpTeamPlanRepositoryQualifier = registry.rootScopeQualifier
    val idpTeamPlanRepositoryTypes: List<KClass<*>> = emptyList()
    val idpTeamPlanRepositoryDefinition = BeanDefinition(idpTeamPlanRepositoryQualifier, IDPTeamPlanRepository::class, null, idpTeamPlanRepositoryFunction, singletonKind, idpTeamPlanRepositoryTypes)
    val idpTeamPlanRepositoryIndexKey = indexKey(idpTeamPlanRepositoryDefinition.primaryType, null, registry.rootScopeQualifier)
    // Shared for the application's lifetime.
    val idpTeamPlanRepositoryFactory = SingleInstanceFactory(idpTeamPlanRepositoryDefinition)
    module.saveMapping(idpTeamPlanRepositoryIndexKey, idpTeamPlanRepositoryFactory)
    if (module.createdAtStart) {
        module.eagerInstances.add(idpTeamPlanRepositoryFactory)
    }
    Pair(module, idpTeamPlanRepositoryFactory)

    // IDPGoalDetailRepository is a singleton built once.
    val idpGoalDetailRepositoryFunction: (Scope, ParametersHolder) -> IDPGoalDetailRepository = { scope, params -> growModuleLambda0_49(scope, params) }
    val idpGoalDetailRepositoryQualifier = registry.rootScopeQualifier
    val idpGoalDetailRepositoryTypes: List<KClass<*>> = emptyList()
    val idpGoalDetailRepositoryDefinition = BeanDefinition(idpGoalDetailRepositoryQualifier, IDPGoalDetailRepository::class, null, idpGoalDetailRepositoryFunction, singletonKind, idpGoalDetailRepositoryTypes)
    val idpGoalDetailRepositoryIndexKey = indexKey(idpGoalDetailRepositoryDefinition.primaryType, null, registry.rootScopeQualifier)
    // One IDPGoalDetailRepository per application.
    val idpGoalDetailRepositoryFactory = SingleInstanceFactory(idpGoalDetailRepositoryDefinition)
    module.saveMapping(idpGoalDetailRepositoryIndexKey, idpGoalDetailRepositoryFactory)
    if (module.createdAtStart) {
        module.eagerInstances.add(idpGoalDetailRepositoryFactory)
    }
    Pair(module, idpGoalDetailRepositoryFactory)

    // The lambda runs for every IDPTeamMemberPlanViewModel request.
    val idpTeamMemberPlanViewModelFunction: (Scope, ParametersHolder) -> IDPTeamMemberPlanViewModel = { scope, params -> growModuleLambda0_50(scope, params) }
    val idpTeamMemberPlanViewModelQualifier = registry.rootScopeQualifier
    val idpTeamMemberPlanViewModelTypes: List<KClass<*>> = emptyList()
    // Factory kind: one new IDPTeamMemberPlanViewModel per request.
    val idpTeamMemberPlanViewModelDefinition = BeanDefinition(idpTeamMemberPlanViewModelQualifier, IDPTeamMemberPlanViewModel::class, null, idpTeamMemberPlanViewModelFunction, factoryKind, idpTeamMemberPlanViewModelTypes)
    val idpTeamMemberPlanViewModelIndexKey = indexKey(idpTeamMemberPlanViewModelDefinition.primaryType, null, idpTeamMemberPlanViewModelQualifier)
    val idpTeamMemberPlanViewModelFactory = FactoryInstanceFactory(idpTeamMemberPlanViewModelDefinition)
    module.saveMapping(idpTeamMemberPlanViewModelIndexKey, idpTeamMemberPlanViewModelFactory)
    Pair(module, idpTeamMemberPlanViewModelFactory)

    // The lambda runs for every IDPGoalDetailViewModel request.
    val idpGoalDetailViewModelFunction: (Scope, ParametersHolder) -> IDPGoalDetailViewModel = { scope, params -> growModuleLambda0_51(scope, params) }
    val idpGoalDetailViewModelQualifier = registry.rootScopeQualifier
    val idpGoalDetailViewModelTypes: List<KClass<*>> = emptyList()
    // Factory kind: one new IDPGoalDetailViewModel per request.
    val idpGoalDetailViewModelDefinition = BeanDefinition(idpGoalDetailViewModelQualifier, IDPGoalDetailViewModel::class, null, idpGoalDetailViewModelFunction, factoryKind, idpGoalDetailViewModelTypes)
    val idpGoalDetailViewModelIndexKey = indexKey(idpGoalDetailViewModelDefinition.primaryType, null, idpGoalDetailViewModelQualifier)
    val idpGoalDetailViewModelFactory = FactoryInstanceFactory(idpGoalDetailViewModelDefinition)
    module.saveMapping(idpGoalDetailViewModelIndexKey, idpGoalDetailViewModelFactory)
    Pair(module, idpGoalDetailViewModelFactory)

    // IDPPlanListJourneyRepository is a singleton built once.
    val idpPlanListJourneyRepositoryFunction: (Scope, ParametersHolder) -> IDPPlanListJourneyRepository = { scope, params -> growModuleLambda0_52(scope, params) }
    val idpPlanListJourneyRepositoryQualifier = registry.rootScopeQualifier
    val idpPlanListJourneyRepositoryTypes: List<KClass<*>> = emptyList()
    val idpPlanListJourneyRepositoryDefinition = BeanDefinition(idpPlanListJourneyRepositoryQualifier, IDPPlanListJourneyRepository::class, null, idpPlanListJourneyRepositoryFunction, singletonKind, idpPlanListJourneyRepositoryTypes)
    val idpPlanListJourneyRepositoryIndexKey = indexKey(idpPlanListJourneyRepositoryDefinition.primaryType, null, registry.rootScopeQualifier)
    // Shared by every consumer of IDPPlanListJourneyRepository.
    val idpPlanListJourneyRepositoryFactory = SingleInstanceFactory(idpPlanListJourneyRepositoryDefinition)
    module.saveMapping(idpPlanListJourneyRepositoryIndexKey, idpPlanListJourneyRepositoryFactory)
    if (module.createdAtStart) {
        module.eagerInstances.add(idpPlanListJourneyRepositoryFactory)
    }
    Pair(module, idpPlanListJourneyRepositoryFactory)

    // The lambda runs for every IDPPlanListJourneyViewModel request.
    val idpPlanListJourneyViewModelFunction: (Scope, ParametersHolder) -> IDPPlanListJourneyViewModel = { scope, params -> growModuleLambda0_53(scope, params) }
    val idpPlanListJourneyViewModelQualifier = registry.rootScopeQualifier
    val idpPlanListJourneyViewModelTypes: List<KClass<*>> = emptyList()
    // Factory kind: no IDPPlanListJourneyViewModel is cached by Koin.
    val idpPlanListJourneyViewModelDefinition = BeanDefinition(idpPlanListJourneyViewModelQualifier, IDPPlanListJourneyViewModel::class, null, idpPlanListJourneyViewModelFunction, factoryKind, idpPlanListJourneyViewModelTypes)
    val idpPlanListJourneyViewModelIndexKey = indexKey(idpPlanListJourneyViewModelDefinition.primaryType, null, idpPlanListJourneyViewModelQualifier)
    val idpPlanListJourneyViewModelFactory = FactoryInstanceFactory(idpPlanListJourneyViewModelDefinition)
    module.saveMapping(idpPlanListJourneyViewModelIndexKey, idpPlanListJourneyViewModelFactory)
    Pair(module, idpPlanListJourneyViewModelFactory)

    // IDPPlanDetailRepository is a singleton built once.
    val idpPlanDetailRepositoryFunction: (Scope, ParametersHolder) -> IDPPlanDetailRepository = { scope, params -> growModuleLambda0_54(scope, params) }
    val idpPlanDetailRepositoryQualifier = registry.rootScopeQualifier
    val idpPlanDetailRepositoryTypes: List<KClass<*>> = emptyList()
    val idpPlanDetailRepositoryDefinition = BeanDefinition(idpPlanDetailRepositoryQualifier, IDPPlanDetailRepository::class, null, idpPlanDetailRepositoryFunction, singletonKind, idpPlanDetailRepositoryTypes)
    val idpPlanDetailRepositoryIndexKey = indexKey(idpPlanDetailRepositoryDefinition.primaryType, null, registry.rootScopeQualifier)
    // One IDPPlanDetailRepository per application.
    val idpPlanDetailRepositoryFactory = SingleInstanceFactory(idpPlanDetailRepositoryDefinition)
    module.saveMapping(idpPlanDetailRepositoryIndexKey, idpPlanDetailRepositoryFactory)
    if (module.createdAtStart) {
        module.eagerInstances.add(idpPlanDetailRepositoryFactory)
    }
    Pair(module, idpPlanDetailRepositoryFactory)

    // The lambda runs for every IDPPlanDetailViewModel request.
    val idpPlanDetailViewModelFunction: (Scope, ParametersHolder) -> IDPPlanDetailViewModel = { scope, params -> growModuleLambda0_55(scope, params) }
    val idpPlanDetailViewModelQualifier = registry.rootScopeQualifier
    val idpPlanDetailViewModelTypes: List<KClass<*>> = emptyList()
    // Factory kind: one new IDPPlanDetailViewModel per request.
    val idpPlanDetailViewModelDefinition = BeanDefinition(idpPlanDetailViewModelQualifier, IDPPlanDetailViewModel::class, null, idpPlanDetailViewModelFunction, factoryKind, idpPlanDetailViewModelTypes)
    val idpPlanDetailViewModelIndexKey = indexKey(idpPlanDetailViewModelDefinition.primaryType, null, idpPlanDetailViewModelQualifier)
    val idpPlanDetailViewModelFactory = FactoryInstanceFactory(idpPlanDetailViewModelDefinition)
    module.saveMapping(idpPlanDetailViewModelIndexKey, idpPlanDetailViewModelFactory)
    Pair(module, idpPlanDetailViewModelFactory)

    // ExternalTrainingService is a singleton built on first request, or at start when eager.
    val externalTrainingServiceFunction: (Scope, ParametersHolder) -> ExternalTrainingService = { scope, params -> growModuleLambda0_56(scope, params) }
    val externalTrainingServiceQualifier = registry.rootScopeQualifier
    val externalTrainingServiceTypes: List<KClass<*>> = emptyList()
    val externalTrainingServiceDefinition = BeanDefinition(externalTrainingServiceQualifier, ExternalTrainingService::class, null, externalTrainingServiceFunction, singletonKind, externalTrainingServiceTypes)
    val externalTrainingServiceIndexKey = indexKey(externalTrainingServiceDefinition.primaryType, null, registry.rootScopeQualifier)
    // One ExternalTrainingService per application.
    val externalTrainingServiceFactory = SingleInstanceFactory(externalTrainingServiceDefinition)
    module.saveMapping(externalTrainingServiceIndexKey, externalTrainingServiceFactory)
    if (module.createdAtStart) {
        module.eagerInstances.add(externalTrainingServiceFactory)
    }
    Pair(module, externalTrainingServiceFactory)

    // ExternalTrainingRepository is a singleton built once.
    val externalTrainingRepositoryFunction: (Scope, ParametersHolder) -> ExternalTrainingRepository = { scope, params -> growModuleLambda0_57(scope, params) }
    val externalTrainingRepositoryQualifier = registry.rootScopeQualifier
    val externalTrainingRepositoryTypes: List<KClass<*>> = emptyList()
    val externalTrainingRepositoryDefinition = BeanDefinition(externalTrainingRepositoryQualifier, ExternalTrainingRepository::class, null, externalTrainingRepositoryFunction, singletonKind, externalTrainingRepositoryTypes)
    val externalTrainingRepositoryIndexKey = indexKey(externalTrainingRepositoryDefinition.primaryType, null, registry.rootScopeQualifier)
    // Shared by every consumer of ExternalTrainingRepository.
    val externalTrainingRepositoryFactory = SingleInstanceFactory(externalTrainingRepositoryDefinition)
    module.saveMapping(externalTrainingRepositoryIndexKey, externalTrainingRepositoryFactory)
    if (module.createdAtStart) {
        module.eagerInstances.add(externalTrainingRepositoryFactory)
    }
    Pair(module, externalTrainingRepositoryFactory)

    // The lambda runs for every ExternalTrainingDetailViewModel request.
    val externalTrainingDetailViewModelFunction: (Scope, ParametersHolder) -> ExternalTrainingDetailViewModel = { scope, params -> growModuleLambda0_58(scope, params) }
    val externalTrainingDetailViewModelQualifier = registry.rootScopeQualifier
    val externalTrainingDetailViewModelTypes: List<KClass<*>> = emptyList()
    // Factory kind: one new ExternalTrainingDetailViewModel per request.
    val externalTrainingDetailViewModelDefinition = BeanDefinition(externalTrainingDetailViewModelQualifier, ExternalTrainingDetailViewModel::class, null, externalTrainingDetailViewModelFunction, factoryKind, externalTrainingDetailViewModelTypes)
    val externalTrainingDetailViewModelIndexKey = indexKey(externalTrainingDetailViewModelDefinition.primaryType, null, externalTrainingDetailViewModelQualifier)
    val externalTrainingDetailViewModelFactory = FactoryInstanceFactory(externalTrainingDetailViewModelDefinition)
    module.saveMapping(externalTrainingDetailViewModelIndexKey, externalTrainingDetailViewModelFactory)
    Pair(module, externalTrainingDetailViewModelFactory)

    // The lambda runs for every ExternalTrainingListViewModel request.
    val externalTrainingListViewModelFunction: (Scope, ParametersHolder) -> ExternalTrainingListViewModel = { scope, params -> growModuleLambda0_59(scope, params) }
    val externalTrainingListViewModelQualifier = registry.rootScopeQualifier
    val externalTrainingListViewModelTypes: List<KClass<*>> = emptyList()
    // Factory kind: no ExternalTrainingListViewModel is cached by Koin.
    val externalTrainingListViewModelDefinition = BeanDefinition(externalTrainingListViewModelQualifier, ExternalTrainingListViewModel::class, null, externalTrainingListViewModelFunction, factoryKind, externalTrainingListViewModelTypes)
    val externalTrainingListViewModelIndexKey = indexKey(externalTrainingListViewModelDefinition.primaryType, null, externalTrainingListViewModelQualifier)
    val externalTrainingListViewModelFactory = FactoryInstanceFactory(externalTrainingListViewModelDefinition)
    module.saveMapping(externalTrainingListViewModelIndexKey, externalTrainingListViewModelFactory)
    Pair(module, externalTrainingListViewModelFactory)

    // The lambda runs for every MyLibraryPublicRequestViewModel request.
    val myLibraryPublicRequestViewModelFunction: (Scope, ParametersHolder) -> MyLibraryPublicRequestViewModel = { scope, params -> growModuleLambda0_60(scope, params) }
    val myLibraryPublicRequestViewModelQualifier = registry.rootScopeQualifier
    val myLibraryPublicRequestViewModelTypes: List<KClass<*>> = emptyList()
    // Factory kind: one new MyLibraryPublicRequestViewModel per request.
    val myLibraryPublicRequestViewModelDefinition = BeanDefinition(myLibraryPublicRequestViewModelQualifier, MyLibraryPublicRequestViewModel::class, null, myLibraryPublicRequestViewModelFunction, factoryKind, myLibraryPublicRequestViewModelTypes)
    val myLibraryPublicRequestViewModelIndexKey = indexKey(myLibraryPublicRequestViewModelDefinition.primaryType, null, myLibraryPublicRequestViewModelQualifier)
    val myLibraryPublicRequestViewModelFactory = FactoryInstanceFactory(myLibraryPublicRequestViewModelDefinition)
    module.saveMapping(myLibraryPublicRequestViewModelIndexKey, myLibraryPublicRequestViewModelFactory)
    Pair(module, myLibraryPublicRequestViewModelFactory)

    // The lambda runs for every MyLibraryExternalTrainingViewModel request.
    val myLibraryExternalTrainingViewModelFunction: (Scope, ParametersHolder) -> MyLibraryExternalTrainingViewModel = { scope, params -> growModuleLambda0_61(scope, params) }
    val myLibraryExternalTrainingViewModelQualifier = registry.rootScopeQualifier
    val myLibraryExternalTrainingViewModelTypes: List<KClass<*>> = emptyList()
    // Factory kind: one new MyLibraryExternalTrainingViewModel per request.
    val myLibraryExternalTrainingViewModelDefinition = BeanDefinition(myLibraryExternalTrainingViewModelQualifier, MyLibraryExternalTrainingViewModel::class, null, myLibraryExternalTrainingViewModelFunction, factoryKind, myLibraryExternalTrainingViewModelTypes)
    val myLibraryExternalTrainingViewModelIndexKey = indexKey(myLibraryExternalTrainingViewModelDefinition.primaryType, null, myLibraryExternalTrainingViewModelQualifier)
    val myLibraryExternalTrainingViewModelFactory = FactoryInstanceFactory(myLibraryExternalTrainingViewModelDefinition)
    module.saveMapping(myLibraryExternalTrainingViewModelIndexKey, myLibraryExternalTrainingViewModelFactory)
    Pair(module, myLibraryExternalTrainingViewModelFactory)

    // The lambda runs for every ChallengeDetailViewModel request.
    val challengeDetailViewModelFunction: (Scope, ParametersHolder) -> ChallengeDetailViewModel = { scope, params -> growModuleLambda0_62(scope, params) }
    val challengeDetailViewModelQualifier = registry.rootScopeQualifier
    val challengeDetailViewModelTypes: List<KClass<*>> = emptyList()
    // Factory kind: no ChallengeDetailViewModel is cached by Koin.
    val challengeDetailViewModelDefinition = BeanDefinition(challengeDetailViewModelQualifier, ChallengeDetailViewModel::class, null, challengeDetailViewModelFunction, factoryKind, challengeDetailViewModelTypes)
    val challengeDetailViewModelIndexKey = indexKey(challengeDetailViewModelDefinition.primaryType, null, challengeDetailViewModelQualifier)
    val challengeDetailViewModelFactory = FactoryInstanceFactory(challengeDetailViewModelDefinition)
    module.saveMapping(challengeDetailViewModelIndexKey, challengeDetailViewModelFactory)
    Pair(module, challengeDetailViewModelFactory)

    // The lambda runs for every ConstCenterViewModel request.
    val constCenterViewModelFunction: (Scope, ParametersHolder) -> ConstCenterViewModel = { scope, params -> growModuleLambda0_63(scope, params) }
    val constCenterViewModelQualifier = registry.rootScopeQualifier
    val constCenterViewModelTypes: List<KClass<*>> = emptyList()
    // Factory kind: one new ConstCenterViewModel per request.
    val constCenterViewModelDefinition = BeanDefinition(constCenterViewModelQualifier, ConstCenterViewModel::class, null, constCenterViewModelFunction, factoryKind, constCenterViewModelTypes)
    val constCenterViewModelIndexKey = indexKey(constCenterViewModelDefinition.primaryType, null, constCenterViewModelQualifier)
    val constCenterViewModelFactory = FactoryInstanceFactory(constCenterViewModelDefinition)
    module.saveMapping(constCenterViewModelIndexKey, constCenterViewModelFactory)
    Pair(module, constCenterViewModelFactory)

    // IDPHistoryRepository is a singleton built once.
    val idpHistoryRepositoryFunction: (Scope, ParametersHolder) -> IDPHistoryRepository = { scope, params -> growModuleLambda0_64(scope, params) }
    val idpHistoryRepositoryQualifier = registry.rootScopeQualifier
    val idpHistoryRepositoryTypes: List<KClass<*>> = emptyList()
    val idpHistoryRepositoryDefinition = BeanDefinition(idpHistoryRepositoryQualifier, IDPHistoryRepository::class, null, idpHistoryRepositoryFunction, singletonKind, idpHistoryRepositoryTypes)
    val idpHistoryRepositoryIndexKey = indexKey(idpHistoryRepositoryDefinition.primaryType, null, registry.rootScopeQualifier)
    // One IDPHistoryRepository per application.
    val idpHistoryRepositoryFactory = SingleInstanceFactory(idpHistoryRepositoryDefinition)
    module.saveMapping(idpHistoryRepositoryIndexKey, idpHistoryRepositoryFactory)
    if (module.createdAtStart) {
        module.eagerInstances.add(idpHistoryRepositoryFactory)
    }
    Pair(module, idpHistoryRepositoryFactory)

    // The lambda runs for every IDPHistoryViewModel request.
    val idpHistoryViewModelFunction: (Scope, ParametersHolder) -> IDPHistoryViewModel = { scope, params -> growModuleLambda0_65(scope, params) }
    val idpHistoryViewModelQualifier = registry.rootScopeQualifier
    val idpHistoryViewModelTypes: List<KClass<*>> = emptyList()
    // Factory kind: one new IDPHistoryViewModel per request.
    val idpHistoryViewModelDefinition = BeanDefinition(idpHistoryViewModelQualifier, IDPHistoryViewModel::class, null, idpHistoryViewModelFunction, factoryKind, idpHistoryViewModelTypes)
    val idpHistoryViewModelIndexKey = indexKey(idpHistoryViewModelDefinition.primaryType, null, idpHistoryViewModelQualifier)
    val idpHistoryViewModelFactory = FactoryInstanceFactory(idpHistoryViewModelDefinition)
    module.saveMapping(idpHistoryViewModelIndexKey, idpHistoryViewModelFactory)
    Pair(module, idpHistoryViewModelFactory)

    // The lambda runs for every SearchFilterSubLevelViewModel request.
    val searchFilterSubLevelViewModelFunction: (Scope, ParametersHolder) -> SearchFilterSubLevelViewModel = { scope, params -> growModuleLambda0_66(scope, params) }
    val searchFilterSubLevelViewModelQualifier = registry.rootScopeQualifier
    val searchFilterSubLevelViewModelTypes: List<KClass<*>> = emptyList()
    // Factory kind: the last definition here. Like every factory in this function, it is never
    // built at start.
    val searchFilterSubLevelViewModelDefinition = BeanDefinition(searchFilterSubLevelViewModelQualifier, SearchFilterSubLevelViewModel::class, null, searchFilterSubLevelViewModelFunction, factoryKind, searchFilterSubLevelViewModelTypes)
    val searchFilterSubLevelViewModelIndexKey = indexKey(searchFilterSubLevelViewModelDefinition.primaryType, null, searchFilterSubLevelViewModelQualifier)
    val searchFilterSubLevelViewModelFactory = FactoryInstanceFactory(searchFilterSubLevelViewModelDefinition)
    module.saveMapping(searchFilterSubLevelViewModelIndexKey, searchFilterSubLevelViewModelFactory)
    Pair(module, searchFilterSubLevelViewModelFactory)
}
