/*
 * Builds the app's Koin dependency graph. Each top-level module value wraps a private Module
 * extension, and the definitions form a chain. Retrofit service interfaces are built from a shared
 * NetworkConfig (its OkHttp client plus optional converter and call adapter factories) and a base
 * URL String looked up under the qualifier "url" or "url_chat". Repositories wrap those services,
 * use cases wrap repositories, and view models take repositories, use cases and socket helpers.
 * Nothing is created until the modules are loaded into a Koin container. After that, singles are
 * built lazily on their first lookup, factories on every lookup, and view models once per
 * ViewModelStore owner.
 */
package com.talsazo.hrd.dependency

import com.talsazo.commo.datasource.CommoService
import com.talsazo.commo.datasource.OMService
import com.talsazo.commo.datasource.NotificationService as CommoNotificationService
import com.talsazo.commo.datasource.TransactionService as CommoTransactionService
import com.talsazo.commo.repository.CommoRepository
import com.talsazo.commo.repository.CommoRepositoryImpl
import com.talsazo.commo.repository.OMRepository
import com.talsazo.commo.repository.OMRepositoryImpl
import com.talsazo.commo.repository.NotificationRepository as CommoNotificationRepository
import com.talsazo.commo.repository.NotificationRepositoryImpl as CommoNotificationRepositoryImpl
import com.talsazo.commo.repository.TransactionRepository as CommoTransactionRepository
import com.talsazo.commo.repository.TransactionRepositoryImpl as CommoTransactionRepositoryImpl
import com.talsazo.commo.domain.AddMemberUseCase
import com.talsazo.commo.domain.DeleteMessageHistoryUseCase
import com.talsazo.commo.domain.DeleteTeamMemberUseCase
import com.talsazo.commo.domain.FetchAccountDetailByIdUseCase
import com.talsazo.commo.domain.FetchAccountsUseCase
import com.talsazo.commo.domain.FetchChildrenDataUseCase
import com.talsazo.commo.domain.FetchDescTeamsUseCase
import com.talsazo.commo.domain.FetchMemberUseCase
import com.talsazo.commo.domain.FetchMessageListUseCase
import com.talsazo.commo.domain.FetchMessageSharedByTypeUseCase
import com.talsazo.commo.domain.FetchMessageSharedUseCase
import com.talsazo.commo.domain.FetchMyActivityUseCase
import com.talsazo.commo.domain.FetchOrganizationUseCase
import com.talsazo.commo.domain.FetchPeopleForwardUseCase
import com.talsazo.commo.domain.FetchPeopleMemberUseCase
import com.talsazo.commo.domain.FetchPeopleUseCase
import com.talsazo.commo.domain.FetchPopupUseCase
import com.talsazo.commo.domain.FetchRecentUseCase
import com.talsazo.commo.domain.FetchRoomInfoUseCase
import com.talsazo.commo.domain.FetchRoomsPagingUseCase
import com.talsazo.commo.domain.FetchRoomsUseCase
import com.talsazo.commo.domain.FetchTeamsDataUseCase
import com.talsazo.commo.domain.ForwardMessageUseCase
import com.talsazo.commo.domain.InsertTeamUseCase
import com.talsazo.commo.domain.SearchRoomUseCase
import com.talsazo.commo.domain.UpdatePopupUseCase
import com.talsazo.commo.domain.UpdateTeamMemberUseCase
import com.talsazo.commo.domain.UpdateTeamUseCase
import com.talsazo.commo.socket.SocketViewModel
import com.talsazo.commo.socket.SocketViewModelImpl
import com.talsazo.commo.ui.room.viewmodel.RoomViewModel
import com.talsazo.commo.ui.room.viewmodel.RoomViewModelImpl
import com.talsazo.commo.ui.chat.viewmodel.ChatMainViewModel
import com.talsazo.commo.ui.chat.viewmodel.ChatMainViewModelImpl
import com.talsazo.commo.ui.chat.viewmodel.ChatDetailViewModel
import com.talsazo.commo.ui.chat.viewmodel.ChatDetailViewModelImpl
import com.talsazo.commo.ui.chat.viewmodel.ChatMemberViewModel
import com.talsazo.commo.ui.chat.viewmodel.ChatMemberViewModelImpl
import com.talsazo.commo.ui.chat.viewmodel.ChatViewModel
import com.talsazo.commo.ui.chat.viewmodel.ChatViewModelImpl
import com.talsazo.commo.ui.create.chat.viewmodel.CreateChatViewModel
import com.talsazo.commo.ui.create.chat.viewmodel.CreateChatViewModelImpl
import com.talsazo.commo.ui.create.room.viewmodel.CreateRoomMemberViewModel
import com.talsazo.commo.ui.create.room.viewmodel.CreateRoomMemberViewModelImpl
import com.talsazo.commo.ui.create.members.viewmodel.TeamMemberViewModel
import com.talsazo.commo.ui.create.members.viewmodel.TeamMemberViewModelImpl
import com.talsazo.commo.ui.create.team.viewmodel.TeamViewModel
import com.talsazo.commo.ui.create.team.viewmodel.TeamViewModelImpl
import com.talsazo.commo.ui.team.viewmodel.TeamDetailViewModel
import com.talsazo.commo.ui.team.viewmodel.TeamDetailViewModelImpl
import com.talsazo.commo.ui.directory.viewmodel.DirectoryViewModel
import com.talsazo.commo.ui.directory.viewmodel.DirectoryViewModelImpl
import com.talsazo.commo.ui.organization.viewmodel.OrganizationViewModel
import com.talsazo.commo.ui.organization.viewmodel.OrganizationViewModelImpl
import com.talsazo.commo.ui.enroll.viewmodel.EnrollViewModel
import com.talsazo.commo.ui.enroll.viewmodel.EnrollViewModelImpl
import com.talsazo.commo.ui.forward.viewmodel.ForwardViewModel
import com.talsazo.commo.ui.forward.viewmodel.ForwardViewModelImpl
import com.talsazo.commo.ui.shared.viewmodel.SharedViewModel
import com.talsazo.commo.ui.shared.viewmodel.SharedViewModelImpl
import com.talsazo.commo.ui.read.viewmodel.ReadDetailViewModel
import com.talsazo.commo.ui.read.viewmodel.ReadDetailViewModelImpl
import com.talsazo.commo.ui.reaction.viewmodel.ReactionViewModel
import com.talsazo.commo.ui.reaction.viewmodel.ReactionViewModelImpl
import com.talsazo.commo.ui.keyboard.viewmodel.EmojiViewModel
import com.talsazo.commo.ui.keyboard.viewmodel.EmojiViewModelImpl
import com.talsazo.commo.ui.keyboard.viewmodel.GIFViewModel
import com.talsazo.commo.ui.keyboard.viewmodel.GIFViewModelImpl
import com.talsazo.commo.ui.keyboard.viewmodel.StickerViewModel
import com.talsazo.commo.ui.keyboard.viewmodel.StickerViewModelImpl
import com.talsazo.socket.MessageGroupSocketHelper
import com.talsazo.socket.SessionSocketHelper
import com.talsazo.storage.domain.GetPreSignedUrlUseCase
import com.talsazo.storage.domain.UploadFileRouterUseCase
import android.content.Context
import app.config.ConfigStore
import com.talsazo.hrd.R
import com.talsazo.hrd.data.SharedPrefsHelper
import com.talsazo.hrd.data.domain.ArticleUseCase
import com.talsazo.hrd.data.domain.CallArticleCancelContentRequestUseCase
import com.talsazo.hrd.data.domain.CallArticleContentRequestUseCase
import com.talsazo.hrd.data.domain.ColorUseCase
import com.talsazo.hrd.data.domain.DepartmentUseCase
import com.talsazo.hrd.data.domain.FetchPlaylistSearchUseCase
import com.talsazo.hrd.data.domain.FetchSearchUseCase
import com.talsazo.hrd.data.domain.GetAllGamificationDetailUseCase
import com.talsazo.hrd.data.domain.GetPreviewArticleUseCase
import com.talsazo.hrd.data.domain.GetTeamGamificationDetailUseCase
import com.talsazo.hrd.data.domain.MyPointUseCase
import com.talsazo.hrd.data.domain.PointHistoriesUseCase
import com.talsazo.hrd.data.domain.TeamLeaderBoardUseCase
import com.talsazo.hrd.data.domain.UpdateArticleUseCase
import com.talsazo.hrd.data.domain.UserLeaderBoardUseCase
import com.talsazo.hrd.data.domain.competency.FetchCompetencyHistoryDetailUseCase
import com.talsazo.hrd.data.remote.service.AccountService
import com.talsazo.hrd.data.remote.service.AuthService
import com.talsazo.hrd.data.remote.service.BaseService
import com.talsazo.hrd.data.remote.service.CalendarService
import com.talsazo.hrd.data.remote.service.ChatService
import com.talsazo.hrd.data.remote.service.CheckInService
import com.talsazo.hrd.data.remote.service.ClusterService
import com.talsazo.hrd.data.remote.service.ContentRequestService
import com.talsazo.hrd.data.remote.service.CourseService
import com.talsazo.hrd.data.remote.service.EcoSystemService
import com.talsazo.hrd.data.remote.service.EngagementService
import com.talsazo.hrd.data.remote.service.EventService
import com.talsazo.hrd.data.remote.service.ExternalTrainingService
import com.talsazo.hrd.data.remote.service.FilterService
import com.talsazo.hrd.data.remote.service.GrowCompetencyService
import com.talsazo.hrd.data.remote.service.HomeService
import com.talsazo.hrd.data.remote.service.IdentificationService
import com.talsazo.hrd.data.remote.service.LearningContentService
import com.talsazo.hrd.data.remote.service.LearningPathSchedule
import com.talsazo.hrd.data.remote.service.LearningPathService
import com.talsazo.hrd.data.remote.service.LearningRequestService
import com.talsazo.hrd.data.remote.service.LoginService
import com.talsazo.hrd.data.remote.service.NewChatService
import com.talsazo.hrd.data.remote.service.NotificationService
import com.talsazo.hrd.data.remote.service.PlayListService
import com.talsazo.hrd.data.remote.service.PublicLearningService
import com.talsazo.hrd.data.remote.service.Search5Service
import com.talsazo.hrd.data.remote.service.SearchService
import com.talsazo.hrd.data.remote.service.SurveyService
import com.talsazo.hrd.data.remote.service.TeamDashboardService
import com.talsazo.hrd.data.remote.service.TermService
import com.talsazo.hrd.data.remote.service.UGCService
import com.talsazo.hrd.data.remote.service.UGCUploadService
import com.talsazo.hrd.data.repository.AccountRepository
import com.talsazo.hrd.data.repository.AccountRepositoryImpl
import com.talsazo.hrd.data.repository.ApprovalResultRepository
import com.talsazo.hrd.data.repository.ApprovalResultRepositoryImpl
import com.talsazo.hrd.data.repository.AuthRepository
import com.talsazo.hrd.data.repository.AuthRepositoryImpl
import com.talsazo.hrd.data.repository.BaseServiceRepository
import com.talsazo.hrd.data.repository.BaseServiceRepositoryImpl
import com.talsazo.hrd.data.repository.CalendarRepository
import com.talsazo.hrd.data.repository.CalendarRepositoryImpl
import com.talsazo.hrd.data.repository.CheckInRepository
import com.talsazo.hrd.data.repository.CheckInRepositoryImpl
import com.talsazo.hrd.data.repository.ClusterRepository
import com.talsazo.hrd.data.repository.ClusterRepositoryImpl
import com.talsazo.hrd.data.repository.ContentRepository
import com.talsazo.hrd.data.repository.CourseRepository
import com.talsazo.hrd.data.repository.CourseRepositoryImpl
import com.talsazo.hrd.data.repository.EcoSystemRepository
import com.talsazo.hrd.data.repository.EcoSystemRepositoryImpl
import com.talsazo.hrd.data.repository.EngagementRepository
import com.talsazo.hrd.data.repository.EngagementRepositoryImpl
import com.talsazo.hrd.data.repository.EventRepository
import com.talsazo.hrd.data.repository.EventRepositoryImpl
import com.talsazo.hrd.data.repository.ExternalTrainingRepository
import com.talsazo.hrd.data.repository.ExternalTrainingRepositoryImpl
import com.talsazo.hrd.data.repository.GrowRepository
import com.talsazo.hrd.data.repository.GrowRepositoryImpl
import com.talsazo.hrd.data.repository.HomeRepository
import com.talsazo.hrd.data.repository.HomeRepositoryImpl
import com.talsazo.hrd.data.repository.IDPHistoryRepository
import com.talsazo.hrd.data.repository.IDPHistoryRepositoryImpl
import com.talsazo.hrd.data.repository.IdentificationRepository
import com.talsazo.hrd.data.repository.IdentificationRepositoryImpl
import com.talsazo.hrd.data.repository.LearningContentRepository
import com.talsazo.hrd.data.repository.LearningContentRepositoryImpl
import com.talsazo.hrd.data.repository.LearningPathRepository
import com.talsazo.hrd.data.repository.LearningPathRepositoryImpl
import com.talsazo.hrd.data.repository.LearningPathScheduleRepository
import com.talsazo.hrd.data.repository.LearningPathScheduleRepositoryImpl
import com.talsazo.hrd.data.repository.LearningRequestAddLearnerRepository
import com.talsazo.hrd.data.repository.LearningRequestAddLearnerRepositoryImpl
import com.talsazo.hrd.data.repository.LearningRequestRepository
import com.talsazo.hrd.data.repository.LearningRequestRepositoryImpl
import com.talsazo.hrd.data.repository.LoginRepository
import com.talsazo.hrd.data.repository.LoginRepositoryImpl
import com.talsazo.hrd.data.repository.NewChatRepository
import com.talsazo.hrd.data.repository.NewChatRepositoryImpl
import com.talsazo.hrd.data.repository.NotificationRepository
import com.talsazo.hrd.data.repository.NotificationRepositoryImpl
import com.talsazo.hrd.data.repository.PlayListRepository
import com.talsazo.hrd.data.repository.PlayListRepositoryImpl
import com.talsazo.hrd.data.repository.PublicLearningRepository
import com.talsazo.hrd.data.repository.PublicLearningRepositoryImpl
import com.talsazo.hrd.data.repository.Search5Repository
import com.talsazo.hrd.data.repository.Search5RepositoryImpl
import com.talsazo.hrd.data.repository.SearchRepository
import com.talsazo.hrd.data.repository.SearchRepositoryImpl
import com.talsazo.hrd.data.repository.SurveyRepository
import com.talsazo.hrd.data.repository.SurveyRepositoryImpl
import com.talsazo.hrd.data.repository.TeamDashboardRepository
import com.talsazo.hrd.data.repository.TeamDashboardRepositoryImpl
import com.talsazo.hrd.data.repository.TermRepository
import com.talsazo.hrd.data.repository.TermRepositoryImpl
import com.talsazo.hrd.data.repository.UGCRepository
import com.talsazo.hrd.data.repository.UGCRepositoryImpl
import com.talsazo.hrd.data.repository.UGCUploadRepository
import com.talsazo.hrd.data.repository.UGCUploadRepositoryImpl
import com.talsazo.hrd.data.repository.WaitingForApprovalRepository
import com.talsazo.hrd.data.repository.WaitingForApprovalRepositoryImpl
import com.talsazo.hrd.domain.search.universalsearch.GetSearchFilterUseCase
import com.talsazo.hrd.ui.forgot.viewmodel.ForceEmailViewModel
import com.talsazo.hrd.ui.forgot.viewmodel.ForceEmailViewModelImpl
import com.talsazo.hrd.ui.login.cluster.ClusterViewModel
import com.talsazo.hrd.ui.login.cluster.ClusterViewModelImpl
import com.talsazo.hrd.ui.login.login.MultiTenantLoginViewModel
import com.talsazo.hrd.ui.login.login.MultiTenantLoginViewModelImpl
import com.talsazo.hrd.ui.login.login.WebViewLoginViewModel
import com.talsazo.hrd.ui.main.calendar5.viewmodel.CalendarViewModel
import com.talsazo.hrd.ui.main.calendar5.viewmodel.CalendarViewModelImpl
import com.talsazo.hrd.ui.main.content.main.course.detail.improve.CourseDetailViewModel
import com.talsazo.hrd.ui.main.content.main.course.detail.improve.CourseDetailViewModelImpl
import com.talsazo.hrd.ui.main.content.main.externaltraining.detail.ExternalTrainingDetailViewModel
import com.talsazo.hrd.ui.main.content.main.externaltraining.detail.ExternalTrainingDetailViewModelImpl
import com.talsazo.hrd.ui.main.content.main.externaltraining.list.ExternalTrainingListViewModel
import com.talsazo.hrd.ui.main.content.main.externaltraining.list.ExternalTrainingListViewModelImpl
import com.talsazo.hrd.ui.main.content.main.learningmaterial.article.viewmodel.ArticleViewModel
import com.talsazo.hrd.ui.main.content.main.learningmaterial.article.viewmodel.ArticleViewModelImpl
import com.talsazo.hrd.ui.main.content.main.learningmaterial.cover.domain.FetchAudioUGCUseCase
import com.talsazo.hrd.ui.main.content.main.learningmaterial.cover.domain.FetchDocumentUGC
import com.talsazo.hrd.ui.main.content.main.learningmaterial.cover.domain.FetchFlashCardUGCUseCase
import com.talsazo.hrd.ui.main.content.main.learningmaterial.cover.domain.FetchVideoUGCUseCase
import com.talsazo.hrd.ui.main.content.main.learningmaterial.cover.domain.UpdateAudioUGCUseCase
import com.talsazo.hrd.ui.main.content.main.learningmaterial.cover.domain.UpdateFlashCardUGCUseCase
import com.talsazo.hrd.ui.main.content.main.learningmaterial.cover.domain.UpdateVideoUGCUseCase
import com.talsazo.hrd.ui.main.content.main.learningmaterial.cover.viewmodel.CoverViewModel
import com.talsazo.hrd.ui.main.content.main.learningmaterial.cover.viewmodel.CoverViewModelImpl
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.ugc.UgcViewModel
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.ugc.UgcViewModelImpl
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.viewmodel.RequestApprovalViewModel
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.viewmodel.RequestApprovalViewModelImpl
import com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.domain.usecase.GetYoutubeIdFromURLUseCase
import com.talsazo.hrd.ui.main.content.main.learningmaterial.media.viewmodel.InsertLinkMediaViewModel
import com.talsazo.hrd.ui.main.content.main.learningmaterial.media.viewmodel.InsertLinkMediaViewModelImpl
import com.talsazo.hrd.ui.main.content.main.learningmaterial.viewmodel.UploadViewModel
import com.talsazo.hrd.ui.main.content.main.learningmaterial.viewmodel.UploadViewModelImpl
import com.talsazo.hrd.ui.main.content.main.learningrequest.form.LearningRequestFormViewModel
import com.talsazo.hrd.ui.main.content.main.learningrequest.form.LearningRequestFormViewModelImpl
import com.talsazo.hrd.ui.main.content.main.learningrequest.form.adapter.viewholder.summarytab.LearningRequestMemoViewModel
import com.talsazo.hrd.ui.main.content.main.learningrequest.form.addlearner.viewmodel.LearningRequestAddLearnerViewModel
import com.talsazo.hrd.ui.main.content.main.learningrequest.form.addlearner.viewmodel.LearningRequestAddLearnerViewModelImpl
import com.talsazo.hrd.ui.main.content.main.learningrequest.form.duplicateform.LearningRequestDuplicateFormViewModel
import com.talsazo.hrd.ui.main.content.main.learningrequest.form.duplicateform.LearningRequestDuplicateFormViewModelImpl
import com.talsazo.hrd.ui.main.content.main.learningrequest.learningresult.viewmodel.LearningResultViewModelImpl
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
import com.talsazo.hrd.ui.main.content.main.pathway.viewmodel.PathwayDetailViewModel
import com.talsazo.hrd.ui.main.content.main.pathway.viewmodel.PathwayDetailViewModelImpl
import com.talsazo.hrd.ui.main.content.main.pathway.viewmodel.PathwayInformationViewModel
import com.talsazo.hrd.ui.main.content.main.pathway.viewmodel.PathwayInformationViewModelImpl
import com.talsazo.hrd.ui.main.content.main.pathway.viewmodel.PathwayViewModel
import com.talsazo.hrd.ui.main.content.main.pathway.viewmodel.PathwayViewModelImpl
import com.talsazo.hrd.ui.main.content.main.publicrequest.list.viewmodel.RequestMaterialViewModel
import com.talsazo.hrd.ui.main.content.main.publicrequest.list.viewmodel.RequestMaterialViewModelImpl
import com.talsazo.hrd.ui.main.content.minor.form.organization.viewmodel.ConstCenterViewModel
import com.talsazo.hrd.ui.main.content.minor.form.organization.viewmodel.ConstCenterViewModelImpl
import com.talsazo.hrd.ui.main.content.minor.likertsurvey.repository.LikertSurveyRepository
import com.talsazo.hrd.ui.main.content.minor.likertsurvey.repository.LikertSurveyRepositoryImpl
import com.talsazo.hrd.ui.main.content.minor.likertsurvey.service.LikertSurveyService
import com.talsazo.hrd.ui.main.content.minor.likertsurvey.viewmodel.LikertSurveyViewModel
import com.talsazo.hrd.ui.main.content.minor.likertsurvey.viewmodel.LikertSurveyViewModelImpl
import com.talsazo.hrd.ui.main.content.minor.material.activity.list.viewmodel.MaterialViewModel
import com.talsazo.hrd.ui.main.content.minor.material.activity.list.viewmodel.MaterialViewModelImpl
import com.talsazo.hrd.ui.main.content.minor.material.activity.type.vdo.viewmodel.MaterialVdoAudioViewModel
import com.talsazo.hrd.ui.main.content.minor.material.activity.type.vdo.viewmodel.MaterialVdoAudioViewModelImpl
import com.talsazo.hrd.ui.main.content.minor.survey.newlist.SurveyListViewModelImpl
import com.talsazo.hrd.ui.main.dashboard.overview.viewmodel.OverviewViewModel
import com.talsazo.hrd.ui.main.dashboard.overview.viewmodel.OverviewViewModelImpl
import com.talsazo.hrd.ui.main.idp.repository.IDPGoalDetailRepository
import com.talsazo.hrd.ui.main.idp.repository.IDPGoalDetailRepositoryImpl
import com.talsazo.hrd.ui.main.idp.repository.IDPPlanDetailRepository
import com.talsazo.hrd.ui.main.idp.repository.IDPPlanDetailRepositoryImpl
import com.talsazo.hrd.ui.main.idp.repository.IDPPlanListJourneyRepository
import com.talsazo.hrd.ui.main.idp.repository.IDPPlanListJourneyRepositoryImpl
import com.talsazo.hrd.ui.main.idp.repository.IDPTeamPlanRepository
import com.talsazo.hrd.ui.main.idp.repository.IDPTeamPlanRepositoryImpl
import com.talsazo.hrd.ui.main.idp.ui.goaldetail.viewmodel.IDPGoalDetailViewModel
import com.talsazo.hrd.ui.main.idp.ui.goaldetail.viewmodel.IDPGoalDetailViewModelImpl
import com.talsazo.hrd.ui.main.idp.ui.history.viewmodel.IDPHistoryViewModel
import com.talsazo.hrd.ui.main.idp.ui.history.viewmodel.IDPHistoryViewModelImpl
import com.talsazo.hrd.ui.main.idp.ui.plandetail.viewmodel.IDPPlanDetailViewModel
import com.talsazo.hrd.ui.main.idp.ui.plandetail.viewmodel.IDPPlanDetailViewModelImpl
import com.talsazo.hrd.ui.main.idp.ui.planlistjourney.viewmodel.IDPPlanListJourneyViewModel
import com.talsazo.hrd.ui.main.idp.ui.planlistjourney.viewmodel.IDPPlanListJourneyViewModelImpl
import com.talsazo.hrd.ui.main.idp.ui.teammemberlist.viewmodel.IDPTeamMemberPlanViewModel
import com.talsazo.hrd.ui.main.idp.ui.teammemberlist.viewmodel.IDPTeamMemberPlanViewModelImpl
import com.talsazo.hrd.ui.main.menu.continue5.ContinueViewModel
import com.talsazo.hrd.ui.main.menu.continue5.ContinueViewModelImpl
import com.talsazo.hrd.ui.main.menu.create5.CreateViewModel
import com.talsazo.hrd.ui.main.menu.create5.CreateViewModelImpl
import com.talsazo.hrd.ui.main.menu.home5.Home5ViewModel
import com.talsazo.hrd.ui.main.menu.home5.Home5ViewModelImpl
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
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.repository.FormRepository
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.repository.FormRepositoryImpl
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
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationform.viewmodel.AssessFormViewModel
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationform.viewmodel.AssessFormViewModelImpl
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationresultedit.viewmodel.EvaluationEditResultViewModel
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationresultedit.viewmodel.EvaluationEditResultViewModelImpl
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.viewmodel.CompetencyEvaluationViewModel
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.viewmodel.CompetencyEvaluationViewModelImpl
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.history.viewmodel.EvaluationHistoryViewModel
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.history.viewmodel.EvaluationHistoryViewModelImpl
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.graphoverview.viewmodel.CompetencyOverviewViewModel
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.graphoverview.viewmodel.CompetencyOverviewViewModelImpl
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.history.viewmodel.CompetencyHistoryViewModel
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.history.viewmodel.CompetencyHistoryViewModelImpl
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.reviewing.viewmodel.CompetencyReviewingViewModel
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.reviewing.viewmodel.CompetencyReviewingViewModelImpl
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.selectbox.viewmodel.SelectFilterTypeViewModel
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.selectbox.viewmodel.SelectFilterTypeViewModelImpl
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.suggested.viewmodel.SuggestionViewModel
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.suggested.viewmodel.SuggestionViewModelImpl
import com.talsazo.hrd.ui.main.menu.mylibrary.content.externaltraining.viewmodel.MyLibraryExternalTrainingViewModel
import com.talsazo.hrd.ui.main.menu.mylibrary.content.externaltraining.viewmodel.MyLibraryExternalTrainingViewModelImpl
import com.talsazo.hrd.ui.main.menu.mylibrary.content.publicrequest.viewmodel.MyLibraryPublicRequestViewModel
import com.talsazo.hrd.ui.main.menu.mylibrary.content.publicrequest.viewmodel.MyLibraryPublicRequestViewModelImpl
import com.talsazo.hrd.ui.main.menu.profile5.Profile5ViewModel
import com.talsazo.hrd.ui.main.menu.profile5.Profile5ViewModelImpl
import com.talsazo.hrd.ui.main.newchat.NewChatViewModel
import com.talsazo.hrd.ui.main.newchat.NewChatViewModelImpl
import com.talsazo.hrd.ui.main.play.detail.view_model.ChallengeDetailViewModel
import com.talsazo.hrd.ui.main.play.detail.view_model.ChallengeDetailViewModelImpl
import com.talsazo.hrd.ui.main.qrcode5.QrCodeViewModel
import com.talsazo.hrd.ui.main.qrcode5.QrCodeViewModelImpl
import com.talsazo.hrd.ui.main.searchfiltersublevel.SearchFilterSubLevelViewModel
import com.talsazo.hrd.ui.main.searchfiltersublevel.SearchFilterSubLevelViewModelImpl
import com.talsazo.hrd.ui.main.setting5.SettingViewModel
import com.talsazo.hrd.ui.main.setting5.SettingViewModelImpl
import app.config.NetworkConfig
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

const val KOIN_PARAMETER_API_ECO_SYSTEM: String = "url_eco_system"

/**
 * Holds the same text as CLUSTER_CODE further down. Qualifying with either constant therefore
 * resolves the same String, the system name that the cluster module registers.
 */
const val KOIN_PARAMETER_CLUSTER_CODE: String = "CLUSTER_CODE"

/**
 * Qualifier of the main API base URL. Only accountModule reads it through this constant; every
 * other definition passes the literal "url". Changing the value here would therefore move the
 * account service alone to a different String.
 */
const val KOIN_PARAMETER_URL: String = "url"

/**
 * Qualifier of the chat host base URL. newChatModule looks it up with the literal "url_chat" for
 * NewChatService and CommoService, so this constant and those literals have to change together to
 * stay in agreement.
 */
const val KOIN_PARAMETER_URL_CHAT: String = "url_chat"

// Module bodies other than the account module are declared as Module extensions elsewhere in this file.
var newChatModule = module { newChatModuleDefinitions() }

/**
 * Besides the points and gamification use cases, its body registers the UGC, search, playlist and
 * term services with their repositories and the article, media, approval and cover view models.
 * Screens using any of those need this module loaded.
 */
var engagementModule = module { engagementModuleDefinitions() }

/**
 * Covers the competency, learning request, approval, IDP, public learning, course, external
 * training, history and Likert survey stacks. LikertSurveyViewModel also asks for EventRepository,
 * which in this file only profileModule registers, so both modules must be loaded for that view
 * model.
 */
var growModule = module { growModuleDefinitions() }

/**
 * Home5ViewModel here takes the playlist, learning content, account, term, identification,
 * notification and new chat repositories, all registered by other modules. Creating the home
 * screen's view model therefore needs those modules loaded as well.
 */
var homeModule = module { homeModuleDefinitions() }

/**
 * Registers the calendar, learning path schedule and learning path services, a repository cast to
 * its interface for each, and CalendarViewModel built from three of those registered types.
 */
var calendarModule = module { calendarModuleDefinitions() }

/**
 * The only module written inline, and the only one whose base URL comes through the
 * KOIN_PARAMETER_URL constant. Its AccountRepository singleton is the one the continue, home and
 * dashboard view models receive when they ask for that type.
 */
var accountModule = module {
    // single { ... } creates one instance per graph
    single<AccountService> {
        // NetworkConfig is resolved inside the definition, at the first lookup of AccountService.
        // The service therefore uses whichever configuration the container holds at that moment,
        // not one captured when the module value was created.
        val networkConfig: NetworkConfig = get()
        // Needs a String registered under the qualifier "url". If none exists, this lookup throws.
        // Because singles are lazy, the error only shows up where AccountRepository is first
        // injected, not when the modules load.
        val url: String = get(named(KOIN_PARAMETER_URL))
        // Retrofit rejects a base URL whose path does not end in "/" and throws
        // IllegalArgumentException here. For example, a value ending in "/api" fails while one
        // ending in "/api/" is accepted.
        val builder = Retrofit.Builder().client(networkConfig.okHttpClient).baseUrl(url)
        // Retrofit asks converter factories in the order they were added, after its built-in
        // converters, and the first that handles a type wins. The list order in NetworkConfig
        // therefore decides which converter parses each body. A null list adds nothing.
        networkConfig.converterFactory?.forEach { factory ->
            builder.addConverterFactory(factory)
        }
        // Call adapter factories are tried in insertion order, ahead of Retrofit's default
        // adapter. A service method returning a type other than Call only works if one of these
        // factories supports that type; otherwise the call fails when the method is first invoked.
        networkConfig.adapterFactory?.forEach { factory ->
            builder.addCallAdapterFactory(factory)
        }
        // create() returns a dynamic proxy for the interface and throws IllegalArgumentException
        // if AccountService is not an interface. The proxy is cached as a singleton, so every
        // repository asking for AccountService shares it.
        builder.build().create(AccountService::class.java)
    }
    single<AccountRepository> {
        // The service and SharedPrefsHelper are both resolved on the first request for
        // AccountRepository, and that single repository instance is then handed to every later
        // caller, including view models in other modules.
        AccountRepositoryImpl(get<AccountService>(), get<SharedPrefsHelper>())
    }
}

/**
 * Registers only ContinueViewModel, which explicitly asks for AccountRepository, so accountModule
 * has to be loaded before that view model is requested.
 */
var continueModule = module { continueModuleDefinitions() }

/**
 * Registers the check-in and event services, their repositories and the profile and QR code view
 * models. Its LearningPathScheduleRepository takes the LearningPathSchedule service that
 * calendarModule builds.
 */
var profileModule = module { profileModuleDefinitions() }

val settingModule = module { settingModuleDefinitions() }

var learningContentModule = module { learningContentModuleDefinitions() }

/**
 * Holds only two view models. CreateViewModel's UGC repository comes from engagementModule, and
 * UgcViewModel's upload use cases must be registered in the container under the types its
 * constructor declares.
 */
var createMaterialModule = module { createMaterialModuleDefinitions() }

var teamDashboardModule = module { teamDashboardModuleDefinitions() }

/**
 * The overview view model here takes its point and gamification use cases from engagementModule
 * and its account repository from accountModule. This body also builds the UGC upload service and
 * repository used by UploadViewModel.
 */
var dashboardModule = module { dashboardModuleDefinitions() }

var notificationModule = module { notificationModuleDefinitions() }

/**
 * Supplies the String qualified CLUSTER_CODE, read from the Android string resource system_name,
 * together with the cluster service and the repository that consumes both.
 */
val clusterModule = module { clusterModuleDefinitions() }

/**
 * The login definitions take every argument by inferred type, so the parameter types of
 * LoginRepositoryImpl and WebViewLoginViewModel decide which registered instances they receive.
 */
val loginModule = module { loginModuleDefinitions() }

var publicLearningModule = module { publicLearningModuleDefinitions() }

val surveyModule = module { surveyModuleDefinitions() }

val courseModule = module { courseModuleDefinitions() }

/**
 * Registers LearningResultViewModelImpl under its implementation class, not an interface. Callers
 * must request that class by name or Koin finds no definition.
 */
var learningResultModule = module { learningResultModuleDefinitions() }

val forceEmail = module { forceEmailDefinitions() }

/**
 * Every pathway view model takes all its arguments by inferred type. PathwayDetailViewModelImpl
 * alone needs eight registered instances, and all of them have to be resolvable when the screen
 * asks for it.
 */
var pathwayModule = module { pathwayModuleDefinitions() }

// Koin module bindings for the calendar, cluster, course and continue features:
// the repositories, services and view models each one registers.

const val CLUSTER_CODE = "CLUSTER_CODE"

/**
 * NewChatService, on the chat host, and ChatService, on the main host, feed NewChatRepository. The
 * commo chat stack follows: CommoService on the chat host, the OM, transaction and notification
 * services on the main host, four repositories, the use cases, and view models that also take
 * socket helpers.
 */
private fun Module.newChatModuleDefinitions() {
    single<NewChatService> {
        // OKHttpClient holds the whole NetworkConfig, not an OkHttp client. Its okHttpClient
        // property is what the builder gets, and its two factory lists are read below.
        val OKHttpClient: NetworkConfig = get<NetworkConfig>()
        // This service uses the chat host while ChatService just below uses the main "url" host,
        // so the two chat services can be pointed at different servers through their qualified
        // Strings.
        val urlQualifier = named("url_chat")
        val retrofitUrl: String = get<String>(urlQualifier)
        val retrofit = Retrofit.Builder().client(OKHttpClient.okHttpClient).baseUrl(retrofitUrl)
        val converterFactories = OKHttpClient.converterFactory
        // A null list skips converter registration entirely. Retrofit then has only its built-in
        // converters, which handle raw body types such as ResponseBody but not mapped model
        // classes.
        if (converterFactories != null) {
           for (factory in converterFactories) {
              retrofit.addConverterFactory(factory)
           }
        }

        val adapterFactories = OKHttpClient.adapterFactory
        if (adapterFactories != null) {
           for (factory in adapterFactories) {
              retrofit.addCallAdapterFactory(factory)
           }
        }

        retrofit.build().create(NewChatService::class.java)
    }

    // Sits with the chat definitions but is built on the main "url" host. NewChatRepositoryImpl
    // receives it alongside NewChatService, so one repository spans both hosts.
    single<ChatService> {
        val OKHttpClient: NetworkConfig = get<NetworkConfig>()
        val urlQualifier = named("url")
        val retrofitUrl: String = get<String>(urlQualifier)
        val retrofit = Retrofit.Builder().client(OKHttpClient.okHttpClient).baseUrl(retrofitUrl)
        val converterFactories = OKHttpClient.converterFactory
        if (converterFactories != null) {
           for (factory in converterFactories) {
              retrofit.addConverterFactory(factory)
           }
        }

        val adapterFactories = OKHttpClient.adapterFactory
        if (adapterFactories != null) {
           for (factory in adapterFactories) {
              retrofit.addCallAdapterFactory(factory)
           }
        }

        retrofit.build().create(ChatService::class.java)
    }

    single<NewChatRepository> {
        // Both services are singletons, so this repository and any other consumer of
        // NewChatService or ChatService share the same Retrofit proxies.
        NewChatRepositoryImpl(get<NewChatService>(), get<ChatService>())
    }

    // A viewModel definition is created through the Android ViewModel machinery. One
    // NewChatViewModelImpl exists per ViewModelStore owner and is reused across configuration
    // changes of that owner instead of being rebuilt on each lookup.
    viewModel<NewChatViewModel> {
        NewChatViewModelImpl(get<NewChatRepository>())
    }

    // The chat module's (commo) services, repositories, use cases and view models: the room list,
    // chat, chat detail, members, directory, organization, team, forward and reaction screens
    // resolve these with by viewModel()/by inject().

    /**
     * The chat API (commo/...) on the chat host, like NewChatService.
     */
    single<CommoService> {
        // Same construction as the other services. The only differences between these four commo
        // services are the qualified URL String and the interface passed to create().
        val networkConfig: NetworkConfig = get()
        val url: String = get(named("url_chat"))
        val builder = Retrofit.Builder().client(networkConfig.okHttpClient).baseUrl(url)
        networkConfig.converterFactory?.forEach { factory ->
            builder.addConverterFactory(factory)
        }
        networkConfig.adapterFactory?.forEach { factory ->
            builder.addCallAdapterFactory(factory)
        }
        builder.build().create(CommoService::class.java)
    }

    /**
     * The organization API (om/...) on the main API host.
     */
    single<OMService> {
        val networkConfig: NetworkConfig = get()
        val url: String = get(named("url"))
        val builder = Retrofit.Builder().client(networkConfig.okHttpClient).baseUrl(url)
        networkConfig.converterFactory?.forEach { factory ->
            builder.addConverterFactory(factory)
        }
        networkConfig.adapterFactory?.forEach { factory ->
            builder.addCallAdapterFactory(factory)
        }
        builder.build().create(OMService::class.java)
    }

    /**
     * The activities a learner can share into a chat.
     */
    single<CommoTransactionService> {
        val networkConfig: NetworkConfig = get()
        val url: String = get(named("url"))
        val builder = Retrofit.Builder().client(networkConfig.okHttpClient).baseUrl(url)
        networkConfig.converterFactory?.forEach { factory ->
            builder.addConverterFactory(factory)
        }
        networkConfig.adapterFactory?.forEach { factory ->
            builder.addCallAdapterFactory(factory)
        }
        builder.build().create(CommoTransactionService::class.java)
    }

    /**
     * The notification count that the room list shows as a badge.
     */
    single<CommoNotificationService> {
        val networkConfig: NetworkConfig = get()
        val url: String = get(named("url"))
        val builder = Retrofit.Builder().client(networkConfig.okHttpClient).baseUrl(url)
        networkConfig.converterFactory?.forEach { factory ->
            builder.addConverterFactory(factory)
        }
        networkConfig.adapterFactory?.forEach { factory ->
            builder.addCallAdapterFactory(factory)
        }
        builder.build().create(CommoNotificationService::class.java)
    }

    // CommoRepository backs the message, room and popup use cases and most chat view models.
    // OMRepository backs the people, team and organization use cases. Both also receive the
    // ConfigStore singleton on their first lookup.
    single<CommoRepository> { CommoRepositoryImpl(get<ConfigStore>(), get<CommoService>()) }
    single<OMRepository> { OMRepositoryImpl(get<OMService>(), get<ConfigStore>()) }
    single<CommoTransactionRepository> { CommoTransactionRepositoryImpl(get<CommoTransactionService>()) }
    single<CommoNotificationRepository> { CommoNotificationRepositoryImpl(get<CommoNotificationService>()) }

    // factory builds a new use case object on every get. Each one only wraps a singleton
    // repository, so fresh instances are cheap and no two view models share a use case object.
    factory<DeleteMessageHistoryUseCase> { DeleteMessageHistoryUseCase(get<CommoRepository>()) }
    factory<FetchMessageListUseCase> { FetchMessageListUseCase(get<CommoRepository>()) }
    factory<FetchMessageSharedByTypeUseCase> { FetchMessageSharedByTypeUseCase(get<CommoRepository>()) }
    factory<FetchMessageSharedUseCase> { FetchMessageSharedUseCase(get<CommoRepository>()) }
    factory<FetchPopupUseCase> { FetchPopupUseCase(get<CommoRepository>()) }
    factory<FetchRecentUseCase> { FetchRecentUseCase(get<CommoRepository>()) }
    factory<FetchRoomInfoUseCase> { FetchRoomInfoUseCase(get<CommoRepository>()) }
    factory<FetchRoomsUseCase> { FetchRoomsUseCase(get<CommoRepository>()) }
    factory<SearchRoomUseCase> { SearchRoomUseCase(get<CommoRepository>()) }
    factory<UpdatePopupUseCase> { UpdatePopupUseCase(get<CommoRepository>()) }
    factory<FetchRoomsPagingUseCase> { FetchRoomsPagingUseCase(get<CommoRepository>()) }
    factory<ForwardMessageUseCase> { ForwardMessageUseCase(get<CommoRepository>()) }
    // From here on, the use cases wrap OMRepository, the organization API on the main host,
    // instead of the chat-host CommoRepository.
    factory<AddMemberUseCase> { AddMemberUseCase(get<OMRepository>()) }
    factory<DeleteTeamMemberUseCase> { DeleteTeamMemberUseCase(get<OMRepository>()) }
    factory<FetchAccountDetailByIdUseCase> { FetchAccountDetailByIdUseCase(get<OMRepository>()) }
    factory<FetchAccountsUseCase> { FetchAccountsUseCase(get<OMRepository>()) }
    factory<FetchChildrenDataUseCase> { FetchChildrenDataUseCase(get<OMRepository>()) }
    factory<FetchDescTeamsUseCase> { FetchDescTeamsUseCase(get<OMRepository>()) }
    factory<FetchMemberUseCase> { FetchMemberUseCase(get<OMRepository>()) }
    factory<FetchOrganizationUseCase> { FetchOrganizationUseCase(get<OMRepository>()) }
    factory<FetchPeopleForwardUseCase> { FetchPeopleForwardUseCase(get<OMRepository>()) }
    factory<FetchPeopleMemberUseCase> { FetchPeopleMemberUseCase(get<OMRepository>()) }
    factory<FetchPeopleUseCase> { FetchPeopleUseCase(get<OMRepository>()) }
    factory<FetchTeamsDataUseCase> { FetchTeamsDataUseCase(get<OMRepository>()) }
    factory<InsertTeamUseCase> { InsertTeamUseCase(get<OMRepository>()) }
    factory<UpdateTeamUseCase> { UpdateTeamUseCase(get<OMRepository>()) }
    factory<UpdateTeamMemberUseCase> { UpdateTeamMemberUseCase(get<OMRepository>()) }
    // The only use case built on the transaction repository. EnrollViewModel is its one consumer
    // in this module.
    factory<FetchMyActivityUseCase> { FetchMyActivityUseCase(get<CommoTransactionRepository>()) }

    // The socket helpers are looked up here, not built. SocketViewModel and every other chat view
    // model that takes them get whatever instances the container provides for SessionSocketHelper
    // and MessageGroupSocketHelper.
    viewModel<SocketViewModel> { SocketViewModelImpl(get<SessionSocketHelper>(), get<MessageGroupSocketHelper>()) }
    // Six positional arguments: popup fetch, rooms fetch, popup update, room search, the session
    // socket helper and the commo notification repository. Each is resolved by its explicit type
    // argument, so this list has to follow the constructor's parameter order.
    viewModel<RoomViewModel> { RoomViewModelImpl(get<FetchPopupUseCase>(), get<FetchRoomsUseCase>(), get<UpdatePopupUseCase>(), get<SearchRoomUseCase>(), get<SessionSocketHelper>(), get<CommoNotificationRepository>()) }
    viewModel<ChatMainViewModel> { ChatMainViewModelImpl(get<CommoRepository>(), get<OMRepository>()) }
    viewModel<ChatDetailViewModel> { ChatDetailViewModelImpl(get<CommoRepository>(), get<OMRepository>()) }
    viewModel<ChatMemberViewModel> { ChatMemberViewModelImpl(get<CommoRepository>()) }
    // The two upload use cases come from the storage package. Creating this view model therefore
    // also needs GetPreSignedUrlUseCase and UploadFileRouterUseCase registered in the container.
    viewModel<CreateChatViewModel> { CreateChatViewModelImpl(get<OMRepository>(), get<CommoRepository>(), get<GetPreSignedUrlUseCase>(), get<UploadFileRouterUseCase>()) }
    viewModel<CreateRoomMemberViewModel> { CreateRoomMemberViewModelImpl(get<FetchPeopleUseCase>(), get<MessageGroupSocketHelper>()) }
    viewModel<TeamMemberViewModel> { TeamMemberViewModelImpl(get<FetchPeopleMemberUseCase>(), get<AddMemberUseCase>()) }
    viewModel<TeamViewModel> { TeamViewModelImpl(get<InsertTeamUseCase>(), get<UpdateTeamUseCase>()) }
    viewModel<TeamDetailViewModel> { TeamDetailViewModelImpl(get<FetchDescTeamsUseCase>(), get<FetchMemberUseCase>(), get<UpdateTeamMemberUseCase>(), get<DeleteTeamMemberUseCase>()) }
    viewModel<DirectoryViewModel> { DirectoryViewModelImpl(get<FetchAccountsUseCase>(), get<FetchTeamsDataUseCase>()) }
    viewModel<OrganizationViewModel> { OrganizationViewModelImpl(get<FetchOrganizationUseCase>(), get<FetchChildrenDataUseCase>()) }
    viewModel<EnrollViewModel> { EnrollViewModelImpl(get<FetchMyActivityUseCase>(), get<MessageGroupSocketHelper>()) }
    // Mixes a raw repository (OMRepository) with three use cases and the message group socket
    // helper. The repository passed here is the same singleton the people-forward use case wraps.
    viewModel<ForwardViewModel> { ForwardViewModelImpl(get<OMRepository>(), get<FetchRoomsPagingUseCase>(), get<FetchPeopleForwardUseCase>(), get<ForwardMessageUseCase>(), get<MessageGroupSocketHelper>()) }
    viewModel<SharedViewModel> { SharedViewModelImpl(get<FetchMessageSharedByTypeUseCase>(), get<MessageGroupSocketHelper>()) }
    viewModel<ReadDetailViewModel> { ReadDetailViewModelImpl(get<CommoRepository>()) }
    viewModel<ReactionViewModel> { ReactionViewModelImpl(get<MessageGroupSocketHelper>(), get<CommoRepository>()) }
    viewModel<EmojiViewModel> { EmojiViewModelImpl(get<CommoRepository>()) }
    viewModel<GIFViewModel> { GIFViewModelImpl(get<CommoRepository>()) }
    viewModel<StickerViewModel> { StickerViewModelImpl(get<CommoRepository>()) }
    // Needs only the upload routing use case, so opening the plain chat screen does not touch the
    // chat repositories.
    viewModel<ChatViewModel> { ChatViewModelImpl(get<UploadFileRouterUseCase>()) }
}

/**
 * Starts with the engagement service and its use cases, then the UGC, search, playlist and term
 * stacks. Many later definitions are untyped or use bare get(), so each one is keyed by its
 * inferred return type and fed by its constructor's parameter types.
 */
private fun Module.engagementModuleDefinitions() {
    single<EngagementService> {
        val networkConfig: NetworkConfig = get<NetworkConfig>()
        val baseUrl: String = get<String>(named("url"))
        val builder = Retrofit.Builder()
        builder.client(networkConfig.okHttpClient)
        builder.baseUrl(baseUrl)
        // orEmpty() turns a null factory list into an empty one, which gives the same result as
        // the ?.forEach form used in the other modules.
        for (factory in networkConfig.converterFactory.orEmpty()) {
            builder.addConverterFactory(factory)
        }
        for (factory in networkConfig.adapterFactory.orEmpty()) {
            builder.addCallAdapterFactory(factory)
        }
        builder.build().create(EngagementService::class.java)
    }

    single<EngagementRepository> {
        EngagementRepositoryImpl(service = get<EngagementService>())
    }

    // Each MyPointUseCase lookup builds a new object around the single EngagementRepository.
    // OverviewViewModel in the dashboard module is one of its consumers.
    factory<MyPointUseCase> {
        MyPointUseCase(repository = get<EngagementRepository>())
    }

    factory<GetAllGamificationDetailUseCase> {
        GetAllGamificationDetailUseCase(repository = get<EngagementRepository>())
    }


    // Untyped factory: it is registered under GetTeamGamificationDetailUseCase itself, and the
    // single get() resolves whatever type the constructor declares. The untyped factories that
    // follow work the same way.
    factory { GetTeamGamificationDetailUseCase(get()) }

    factory { PointHistoriesUseCase(get()) }

    factory { UserLeaderBoardUseCase(get()) }

    factory { TeamLeaderBoardUseCase(get()) }

    factory { DepartmentUseCase(get()) }

    // Registered without an explicit type, so its key is the inferred UGCService. UGCRepository
    // further down resolves it under exactly that type.
    single {
        val networkConfig = get<NetworkConfig>()
        val baseUrl = get<String>(named("url"))
        val builder = Retrofit.Builder().client(networkConfig.okHttpClient).baseUrl(baseUrl)
        networkConfig.converterFactory?.forEach { factory ->
            builder.addConverterFactory(factory)
        }
        networkConfig.adapterFactory?.forEach { factory ->
            builder.addCallAdapterFactory(factory)
        }
        builder.build().create(UGCService::class.java)
    }


    // Declared before UGCRepository, which is harmless. Koin resolves dependencies when the use
    // case is requested, not in declaration order.
    factory { UpdateAudioUGCUseCase(get()) }

    factory { UpdateFlashCardUGCUseCase(get()) }

    // Three arguments resolved purely by the constructor's parameter types. If two parameters
    // share a type, both receive the same registered instance.
    viewModel<ArticleViewModel> { ArticleViewModelImpl(get(), get(), get()) }

    viewModel<InsertLinkMediaViewModel> {
        // androidApplication() returns the Application handed to Koin at start-up and throws if
        // none was given, so this view model only works when the Android context is registered.
        InsertLinkMediaViewModelImpl(get(), get(), androidApplication(), get())
    }

    viewModel<RequestApprovalViewModel> { RequestApprovalViewModelImpl(get(), get(), get(), get()) }

    // Eleven positional get() calls, each resolved from the matching constructor parameter's type.
    // Adding or removing a constructor parameter means adding or removing a get() here; a count
    // mismatch stops compilation.
    viewModel<CoverViewModel> {
        CoverViewModelImpl(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }

    // No dependencies, so each lookup just constructs a new instance.
    factory { GetYoutubeIdFromURLUseCase() }

    single<Search5Service> {
        val networkConfig: NetworkConfig = get<NetworkConfig>()
        val baseUrl: String = get<String>(named("url"))
        val builder = Retrofit.Builder()
        builder.client(networkConfig.okHttpClient)
        builder.baseUrl(baseUrl)
        for (factory in networkConfig.converterFactory.orEmpty()) {
            builder.addConverterFactory(factory)
        }
        for (factory in networkConfig.adapterFactory.orEmpty()) {
            builder.addCallAdapterFactory(factory)
        }
        builder.build().create(Search5Service::class.java)
    }

    // Declared before Search5Repository. The repository is resolved only when this use case is
    // requested, so the order of these definitions does not matter.
    factory<GetSearchFilterUseCase> {
        GetSearchFilterUseCase(repository = get<Search5Repository>())
    }

    single<SearchService> {
        val networkConfig: NetworkConfig = get<NetworkConfig>()
        val baseUrl: String = get<String>(named("url"))
        val builder = Retrofit.Builder()
        builder.client(networkConfig.okHttpClient)
        builder.baseUrl(baseUrl)
        for (factory in networkConfig.converterFactory.orEmpty()) {
            builder.addConverterFactory(factory)
        }
        for (factory in networkConfig.adapterFactory.orEmpty()) {
            builder.addCallAdapterFactory(factory)
        }
        builder.build().create(SearchService::class.java)
    }

    single<PlayListService> {
        val networkConfig: NetworkConfig = get<NetworkConfig>()
        val baseUrl: String = get<String>(named("url"))
        val builder = Retrofit.Builder()
        builder.client(networkConfig.okHttpClient)
        builder.baseUrl(baseUrl)
        for (factory in networkConfig.converterFactory.orEmpty()) {
            builder.addConverterFactory(factory)
        }
        for (factory in networkConfig.adapterFactory.orEmpty()) {
            builder.addCallAdapterFactory(factory)
        }
        builder.build().create(PlayListService::class.java)
    }

    single<TermService> {
        val networkConfig: NetworkConfig = get<NetworkConfig>()
        val baseUrl: String = get<String>(named("url"))
        val builder = Retrofit.Builder()
        builder.client(networkConfig.okHttpClient)
        builder.baseUrl(baseUrl)
        for (factory in networkConfig.converterFactory.orEmpty()) {
            builder.addConverterFactory(factory)
        }
        for (factory in networkConfig.adapterFactory.orEmpty()) {
            builder.addCallAdapterFactory(factory)
        }
        builder.build().create(TermService::class.java)
    }

    // Each repository single wraps a service single, so every consumer of a repository shares one
    // repository instance and one Retrofit proxy per service.
    single<UGCRepository> {
        UGCRepositoryImpl(mServices = get<UGCService>())
    }

    single<SearchRepository> {
        SearchRepositoryImpl(mServices = get<SearchService>())
    }

    single<Search5Repository> {
        Search5RepositoryImpl(search5Service = get<Search5Service>())
    }

    single<PlayListRepository> {
        PlayListRepositoryImpl(mServices = get<PlayListService>())
    }

    single<TermRepository> {
        TermRepositoryImpl(mServices = get<TermService>())
    }

    single<IdentificationRepository> {
        // IdentificationService is resolved by type on the first use of this repository.
        // Home5ViewModel receives the resulting repository as its identificationRepository
        // argument.
        IdentificationRepositoryImpl(mServices = get<IdentificationService>())
    }

    // ArticleUseCase and the article use cases after it, through ColorUseCase, all wrap the same
    // UGCRepository singleton, as do the video, audio, document and flash card use cases further
    // down.
    factory<ArticleUseCase> {
        ArticleUseCase(repository = get<UGCRepository>())
    }

    factory<GetPreviewArticleUseCase> {
        GetPreviewArticleUseCase(repository = get<UGCRepository>())
    }

    factory<UpdateArticleUseCase> {
        UpdateArticleUseCase(repository = get<UGCRepository>())
    }

    factory<CallArticleContentRequestUseCase> {
        CallArticleContentRequestUseCase(repository = get<UGCRepository>())
    }

    factory<CallArticleCancelContentRequestUseCase> {
        CallArticleCancelContentRequestUseCase(repository = get<UGCRepository>())
    }

    factory<ColorUseCase> {
        ColorUseCase(repository = get<UGCRepository>())
    }

    factory<FetchSearchUseCase> {
        FetchSearchUseCase(repository = get<SearchRepository>())
    }

    factory<FetchPlaylistSearchUseCase> {
        FetchPlaylistSearchUseCase(repository = get<PlayListRepository>())
    }

    factory<FetchVideoUGCUseCase> {
        FetchVideoUGCUseCase(repository = get<UGCRepository>())
    }

    factory<FetchAudioUGCUseCase> {
        FetchAudioUGCUseCase(repository = get<UGCRepository>())
    }

    factory<FetchDocumentUGC> {
        FetchDocumentUGC(repository = get<UGCRepository>())
    }

    factory<FetchFlashCardUGCUseCase> {
        FetchFlashCardUGCUseCase(repository = get<UGCRepository>())
    }

    factory<UpdateVideoUGCUseCase> {
        UpdateVideoUGCUseCase(repository = get<UGCRepository>())
    }
}

/**
 * Wires the competency, learning request, approval, IDP, public learning, course, external
 * training, history and Likert survey stacks. View models that take runtime values read them from
 * the caller's parametersOf by index; everything else is resolved by type.
 */
private fun Module.growModuleDefinitions() {
    //region GROW
    single<GrowCompetencyService> {
        val networkConfig = get<NetworkConfig>()
        val url = get<String>(named("url"))
        val builder = Retrofit.Builder().client(networkConfig.okHttpClient).baseUrl(url)
        // The compact ?.forEach form adds the same factories in the same order as the explicit
        // loops elsewhere, so services built here behave identically to the others.
        networkConfig.converterFactory?.forEach { builder.addConverterFactory(it) }
        networkConfig.adapterFactory?.forEach { builder.addCallAdapterFactory(it) }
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
        // Two arguments resolved by type. The FormRepository declared just above is available to
        // it under that interface.
        AssessFormViewModelImpl(get(), get())
    }

    //endregion

    //region Learning Request
    single<LearningRequestService> {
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


    // The first three constructor arguments come from the caller's parametersOf, in that order,
    // and the fourth from the container. Passing fewer than three values, or a value of the wrong
    // type, fails when the view model is created.
    viewModel<LearningRequestDuplicateFormViewModel> { parameter ->
        LearningRequestDuplicateFormViewModelImpl(parameter[0], parameter[1], parameter[2], get())
    }

    // Here the container fills the first slot and the last three, while caller values 0, 1 and 2
    // fill slots two to four. parametersOf must therefore list exactly those three values in the
    // constructor's order.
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
        val networkConfig = get<NetworkConfig>()
        val url = get<String>(named("url"))
        val builder = Retrofit.Builder().client(networkConfig.okHttpClient).baseUrl(url)
        networkConfig.converterFactory?.forEach { builder.addConverterFactory(it) }
        networkConfig.adapterFactory?.forEach { builder.addCallAdapterFactory(it) }
        builder.build().create(ContentRequestService::class.java)
    }

    // WaitingForApprovalRepository is shared by the waiting-for-approval list view model here and
    // by RequestMaterialViewModel further down.
    single<WaitingForApprovalRepository> {
        WaitingForApprovalRepositoryImpl(get())
    }

    viewModel<WaitingForApprovalViewModel> {
        WaitingForApprovalViewModelImpl(get(), get())
    }


    // The approval result repository and its view model form a separate pair from the
    // waiting-for-approval list, although both use the content request definitions in this block.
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

    /** Grow - Public Learnings **/
    // Services are built on the shared network configuration and the base URL qualified as "url"
    single {
        val networkConfig = get<NetworkConfig>()
        val url = get<String>(named("url"))
        val builder = Retrofit.Builder().client(networkConfig.okHttpClient).baseUrl(url)
        val converterFactory = networkConfig.converterFactory
        if (converterFactory != null) {
            for (factory in converterFactory) {
                builder.addConverterFactory(factory)
            }
        }
        val adapterFactory = networkConfig.adapterFactory
        if (adapterFactory != null) {
            for (factory in adapterFactory) {
                builder.addCallAdapterFactory(factory)
            }
        }
        builder.build().create(PublicLearningService::class.java)
    }

    // PublicLearningRepositoryImpl takes the service by inferred type. LikertSurveyViewModel
    // further down consumes this repository.
    single<PublicLearningRepository> { PublicLearningRepositoryImpl(get()) }


    /** Grow - Courses **/
    single {
        val networkConfig = get<NetworkConfig>()
        val url = get<String>(named("url"))
        val builder = Retrofit.Builder().client(networkConfig.okHttpClient).baseUrl(url)
        val converterFactory = networkConfig.converterFactory
        if (converterFactory != null) {
            for (factory in converterFactory) {
                builder.addConverterFactory(factory)
            }
        }
        val adapterFactory = networkConfig.adapterFactory
        if (adapterFactory != null) {
            for (factory in adapterFactory) {
                builder.addCallAdapterFactory(factory)
            }
        }
        builder.build().create(CourseService::class.java)
    }

    // CourseRepository from this block is one of the four repositories LikertSurveyViewModel
    // receives.
    single<CourseRepository> { CourseRepositoryImpl(get()) }


    /** IDP  **/
    viewModel<IDPGoalDetailViewModel> { IDPGoalDetailViewModelImpl(get()) }

    single<IDPPlanListJourneyRepository> { IDPPlanListJourneyRepositoryImpl(get()) }

    viewModel<IDPPlanListJourneyViewModel> { IDPPlanListJourneyViewModelImpl(get()) }

    single<IDPPlanDetailRepository> { IDPPlanDetailRepositoryImpl(get()) }

    viewModel<IDPPlanDetailViewModel> { IDPPlanDetailViewModelImpl(get()) }


    /** Grow - External Trainings **/
    single {
        val networkConfig = get<NetworkConfig>()
        val url = get<String>(named("url"))
        val builder = Retrofit.Builder().client(networkConfig.okHttpClient).baseUrl(url)
        val converterFactory = networkConfig.converterFactory
        if (converterFactory != null) {
            for (factory in converterFactory) {
                builder.addConverterFactory(factory)
            }
        }
        val adapterFactory = networkConfig.adapterFactory
        if (adapterFactory != null) {
            for (factory in adapterFactory) {
                builder.addCallAdapterFactory(factory)
            }
        }
        builder.build().create(ExternalTrainingService::class.java)
    }

    single<ExternalTrainingRepository> { ExternalTrainingRepositoryImpl(get()) }

    // parameter.get<Int>(0) casts the caller's first parametersOf value to Int, and a non-Int
    // value fails at creation. The remaining nine arguments come from the container by their
    // declared types.
    viewModel<ExternalTrainingDetailViewModel> { parameter ->
        ExternalTrainingDetailViewModelImpl(
            parameter.get<Int>(0),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
        )
    }

    viewModel<ExternalTrainingListViewModel> { ExternalTrainingListViewModelImpl(get()) }


    viewModel<MyLibraryPublicRequestViewModel> { MyLibraryPublicRequestViewModelImpl(get()) }

    viewModel<MyLibraryExternalTrainingViewModel> { MyLibraryExternalTrainingViewModelImpl(get()) }


    viewModel<ChallengeDetailViewModel> { ChallengeDetailViewModelImpl(get()) }


    viewModel<ConstCenterViewModel> { ConstCenterViewModelImpl(get()) }


    /**
     * History
     */
    single<IDPHistoryRepository> { IDPHistoryRepositoryImpl(get()) }

    viewModel<IDPHistoryViewModel> { IDPHistoryViewModelImpl(get()) }

    // Caller values 0 to 3 fill constructor slots one, three, four and five, and the container
    // fills slot two. parametersOf(a, b, c, d) therefore becomes (a, get(), b, c, d).
    viewModel<SearchFilterSubLevelViewModel> { parameter ->
        SearchFilterSubLevelViewModelImpl(
            parameter[0],
            get(),
            parameter[1],
            parameter[2],
            parameter[3],
        )
    }

    // Koin definitions of the grow module: Likert survey and competency services,
    // repositories, use cases and view models.
    single<LikertSurveyRepository> {
        // The repository is declared before its service. LikertSurveyService is looked up only
        // when the repository is first requested, so the order is not significant.
        LikertSurveyRepositoryImpl(get<LikertSurveyService>())
    }

    single<LikertSurveyService> {
        // The nested run blocks only scope the local values. The inner block evaluates to the
        // built Retrofit, and create() is then called on that result.
        run {
            val config: NetworkConfig = get<NetworkConfig>()
            val baseUrl = get<String>(qualifier = named("url"))
            run {
                // Written fully qualified, but it is the same Retrofit class imported at the top
                // of the file, so the builder behaves like every other one here.
                val retrofit = retrofit2.Retrofit.Builder()
                    .client(config.okHttpClient)
                    .baseUrl(baseUrl)
                config.converterFactory?.forEach { retrofit.addConverterFactory(it) }
                config.adapterFactory?.forEach {
                    retrofit.addCallAdapterFactory(it)
                }
                retrofit.build()
            }
                .create(LikertSurveyService::class.java)
        }
    }

    viewModel<LikertSurveyViewModel> {
        // Draws on four repositories. Three of them (Likert survey, course and public learning)
        // are registered in this body, but EventRepository only by profileModule, so the view
        // model cannot be created without that module.
        LikertSurveyViewModelImpl(
            get<LikertSurveyRepository>(),
            get<CourseRepository>(),
            get<EventRepository>(),
            get<PublicLearningRepository>()
        )
    }

    // Every competency repository from here on wraps the same GrowCompetencyService singleton,
    // except ContentTypeListRepository, which uses FilterService.
    single<CompetencyOverViewRepository> {
        CompetencyOverViewRepositoryImpl(
            get<GrowCompetencyService>())
    }

    viewModel<CompetencyOverviewViewModel> {
        CompetencyOverviewViewModelImpl(
            get<CompetencyOverViewRepository>())
    }

    single<UserCompetencyRepository> {
        UserCompetencyRepositoryImpl(get<GrowCompetencyService>())
    }

    // A new use case per lookup, wrapping the UserHistoryCompetencyRepository singleton.
    // CompetencyHistoryViewModel receives both this use case and that repository, so both reach
    // the same repository instance.
    factory<FetchCompetencyHistoryDetailUseCase> {
        FetchCompetencyHistoryDetailUseCase(
            get<UserHistoryCompetencyRepository>()
        )
    }

    viewModel<AllCompetenciesViewModel> {
        // Needs UpdateCompetencyReviewRepository, which is declared further down. The lookup
        // happens when the view model is created, so the declaration order does not matter.
        AllCompetenciesViewModelImpl(get<UserCompetencyRepository>(),
            get<UpdateCompetencyReviewRepository>()
        )
    }

    // Both arguments are singletons, so this view model shares the waiting-for-approval repository
    // with WaitingForApprovalViewModel.
    viewModel<RequestMaterialViewModel> {
        RequestMaterialViewModelImpl(get<ContentRepository>(),
            get<WaitingForApprovalRepository>()
        )
    }

    single<AddNewCompetencyRepository> {
        AddNewCompetencyRepositoryImpl(get<GrowCompetencyService>())
    }

    single<EditCompetencyRepository> {
        EditCompetencyRepositoryImpl(get<GrowCompetencyService>())
    }

    single<ContentTypeListRepository> {
        // The only competency repository built on FilterService rather than GrowCompetencyService.
        // SelectFilterTypeViewModel is its consumer.
        ContentTypeListRepositoryImpl(get<FilterService>())
    }

    viewModel<SelectFilterTypeViewModel> {
        // Combines the overview, add, edit and content type repositories. Because they are
        // singletons, edits made through them are visible to other view models that hold the same
        // instances.
        SelectFilterTypeViewModelImpl(get<CompetencyOverViewRepository>(),
            get<AddNewCompetencyRepository>(),
            get<EditCompetencyRepository>(),
            get<ContentTypeListRepository>()
        )
    }

    viewModel<EvaluationEditResultViewModel> {
        EvaluationEditResultViewModelImpl(get<AddNewCompetencyRepository>(),
            get<EditCompetencyRepository>()
        )
    }

    single<UserHistoryCompetencyRepository> {
        UserHistoryCompetencyRepositoryImpl(get<GrowCompetencyService>())
    }

    viewModel<CompetencyHistoryViewModel> {
        CompetencyHistoryViewModelImpl(
            get<UserHistoryCompetencyRepository>(),
            get<FetchCompetencyHistoryDetailUseCase>())
    }

    single<UserReviewingRepository> {
        UserReviewingRepositoryImpl(get<GrowCompetencyService>())
    }

    single<UpdateCompetencyReviewRepository> {
        UpdateCompetencyReviewRepositoryImpl(get<GrowCompetencyService>())
    }

    single<UpdateCompetencyRequireRepository> {
        UpdateCompetencyRequireRepositoryImpl(get<GrowCompetencyService>())
    }

    single<EvaluationHistoryRepository> {
        EvaluationHistoryRepositoryImpl(get<GrowCompetencyService>())
    }

    viewModel<CompetencyReviewingViewModel> {
        // Takes the reviewing repository plus the two update repositories.
        // AllCompetenciesViewModel holds the same UpdateCompetencyReviewRepository instance.
        CompetencyReviewingViewModelImpl(get<UserReviewingRepository>(),
            get<UpdateCompetencyReviewRepository>(),
            get<UpdateCompetencyRequireRepository>()
        )
    }

    single<EvaluationCompetencyRepository> {
        EvaluationCompetencyRepositoryImpl(get<GrowCompetencyService>())
    }
}

private fun Module.homeModuleDefinitions() {
    // The apply block runs both factory loops against the same builder before build(), so the
    // resulting Retrofit is configured exactly like the builders written out step by step.
    single<HomeService> { params ->
        val networkConfig = get<NetworkConfig>()
        Retrofit.Builder()
            .client(networkConfig.okHttpClient)
            .baseUrl(get<String>(named("url")))
            .apply {
                networkConfig.converterFactory?.forEach { factory ->
                    addConverterFactory(factory)
                }
                networkConfig.adapterFactory?.forEach {
                    addCallAdapterFactory(it)
                }
            }
            .build().create(HomeService::class.java)
    }

    single<HomeRepository> {
        // Two arguments resolved by the constructor's parameter types. The single repository is
        // then shared with Home5ViewModel.
        HomeRepositoryImpl(get(), get())
    }

    viewModel<Home5ViewModel> { params ->
        Home5ViewModelImpl(
            homeRepository = get(),
            playlistRepository = get(),
            sessionSocketHelper = get(),
            learningContentRepository = get(),
            accountRepository = get(),
            termRepository = get(),
            identificationRepository = get(),
            notificationRepository = get(),
            newChatRepository = get(),
        )
    }
}

private fun Module.calendarModuleDefinitions() {
    // region service

    single {
        val networkConfig = get<NetworkConfig>()
        val url = get<String>(named("url"))
        val builder = Retrofit.Builder().apply {
            client(networkConfig.okHttpClient)
            baseUrl(url)
            networkConfig.converterFactory?.forEach { addConverterFactory(it) }
            networkConfig.adapterFactory?.forEach { addCallAdapterFactory(it) }
        }
        builder.build().create(CalendarService::class.java)
    }


    single {
        val networkConfig = get<NetworkConfig>()
        val url = get<String>(named("url"))
        val builder = Retrofit.Builder().apply {
            client(networkConfig.okHttpClient)
            baseUrl(url)
            networkConfig.converterFactory?.forEach { addConverterFactory(it) }
            networkConfig.adapterFactory?.forEach { addCallAdapterFactory(it) }
        }
        builder.build().create(LearningPathSchedule::class.java)
    }


    single {
        val networkConfig = get<NetworkConfig>()
        val url = get<String>(named("url"))
        val builder = Retrofit.Builder().apply {
            client(networkConfig.okHttpClient)
            baseUrl(url)
            networkConfig.converterFactory?.forEach { addConverterFactory(it) }
            networkConfig.adapterFactory?.forEach { addCallAdapterFactory(it) }
        }
        builder.build().create(LearningPathService::class.java)
    }


    // endregion service

    // region repo

    single {
        val service = get<CalendarService>()
        // The as cast gives the lambda the type CalendarRepository. The definition is therefore
        // registered under the interface only, and a lookup of CalendarRepositoryImpl itself finds
        // nothing.
        CalendarRepositoryImpl(service) as CalendarRepository
    }


    single {
        val service = get<LearningPathSchedule>()
        // Resolves the LearningPathSchedule service registered just above. profileModule also
        // builds a repository of this interface from that same service.
        LearningPathScheduleRepositoryImpl(service) as LearningPathScheduleRepository
    }


    single {
        val service = get<LearningPathService>()
        LearningPathRepositoryImpl(service) as LearningPathRepository
    }


    // endregion repo

    // region vm

    viewModel { CalendarViewModelImpl(get(), get(), get()) as CalendarViewModel }

    // endregion vm
}

private fun Module.continueModuleDefinitions() {
    // The cast registers the view model as ContinueViewModel. It receives the AccountRepository
    // singleton from accountModule.
    viewModel { ContinueViewModelImpl(get<AccountRepository>()) as ContinueViewModel }
}

private fun Module.profileModuleDefinitions() {
    single<CheckInService> {
        val networkConfig = get<NetworkConfig>()
        val baseUrl = get<String>(named("url"))
        val retrofit =
            Retrofit.Builder()
                .client(networkConfig.okHttpClient)
                .baseUrl(baseUrl)
        networkConfig.converterFactory?.forEach {
            retrofit.addConverterFactory(it)
        }
        networkConfig.adapterFactory?.forEach {
            retrofit.addCallAdapterFactory(it)
        }
        retrofit
            .build()
            .create(CheckInService::class.java)
    }


    single<EventService> {
        val networkConfig = get<NetworkConfig>()
        val baseUrl = get<String>(named("url"))
        val retrofit =
            Retrofit.Builder()
                .client(networkConfig.okHttpClient)
                .baseUrl(baseUrl)
        networkConfig.converterFactory?.forEach {
            retrofit.addConverterFactory(it)
        }
        networkConfig.adapterFactory?.forEach {
            retrofit.addCallAdapterFactory(it)
        }
        retrofit
            .build()
            .create(EventService::class.java)
    }


    single<CheckInRepository> {
        // The check-in repository shares the CheckInService singleton above. Profile5ViewModel and
        // QrCodeViewModel receive their arguments purely by type.
        CheckInRepositoryImpl(get())
    }


    single<EventRepository> {
        EventRepositoryImpl(get())
    }


    single<LearningPathScheduleRepository> {
        // Resolves the LearningPathSchedule service, which only calendarModule builds, so this
        // repository needs that module loaded.
        LearningPathScheduleRepositoryImpl(get())
    }


    viewModel<Profile5ViewModel> {
        // Six arguments, each resolved from the constructor's parameter type. The event and
        // check-in repositories above are candidates for two of them.
        Profile5ViewModelImpl(get(), get(), get(), get(), get(), get())
    }


    viewModel<QrCodeViewModel> {
        QrCodeViewModelImpl(get(), get(), get(), get())
    }
}

// Koin modules for settings, surveys and the team dashboard. Each Retrofit service is built
// from the shared network configuration and the base URL registered under the "url" qualifier.
private fun Module.settingModuleDefinitions() {
    single<AuthService> {
        val config = get<NetworkConfig>()
        val url: String = get(qualifier = named("url"))
        // Each apply adds one kind of factory and returns the builder, keeping the chain unbroken
        // before build() and create().
        Retrofit.Builder()
            .client(config.okHttpClient)
            .baseUrl(url)
            .apply { config.converterFactory?.forEach { this.addConverterFactory(it) } }
            .apply { config.adapterFactory?.forEach { this.addCallAdapterFactory(it) } }
            .build()
            .create(AuthService::class.java)
    }

    single<AuthRepository> { AuthRepositoryImpl(get()) }

    single<BaseService> {
        val config = get<NetworkConfig>()
        val url: String = get(qualifier = named("url"))
        Retrofit.Builder()
            .client(config.okHttpClient)
            .baseUrl(url)
            .apply { config.converterFactory?.forEach { this.addConverterFactory(it) } }
            .apply { config.adapterFactory?.forEach { this.addCallAdapterFactory(it) } }
            .build()
            .create(BaseService::class.java)
    }

    // The named argument matches the repository's mServices parameter, so it receives the
    // BaseService singleton defined just above.
    single<BaseServiceRepository> { BaseServiceRepositoryImpl(mServices = get()) }

    // Two arguments resolved by type. AuthRepository and BaseServiceRepository from this body are
    // the registered types nearest at hand.
    viewModel<SettingViewModel> { SettingViewModelImpl(get(), get()) }
}

private fun Module.learningContentModuleDefinitions() {
    single<LearningContentService> { params ->
        val networkConfig = get<NetworkConfig>()
        Retrofit.Builder()
            .client(networkConfig.okHttpClient)
            .baseUrl(get<String>(named("url")))
            .apply {
                networkConfig.converterFactory?.forEach { factory ->
                    addConverterFactory(factory)
                }
                networkConfig.adapterFactory?.forEach {
                    addCallAdapterFactory(it)
                }
            }
            .build().create(LearningContentService::class.java)
    }

    single<LearningContentRepository> {
        // Two arguments resolved by type. The repository is later injected into Home5ViewModel as
        // learningContentRepository.
        LearningContentRepositoryImpl(get(), get())
    }
}

// Koin definitions for content creation: ViewModels for creating and viewing user-generated content.
private fun Module.createMaterialModuleDefinitions() {
    viewModel<CreateViewModel> {
        // ugcRepository resolves to the UGCRepository singleton registered in engagementModule, so
        // loading this module alone is not enough to build the view model.
        CreateViewModelImpl(
            ugcRepository = get(),
        )
    }

    viewModel<UgcViewModel> {
        // Both use cases are resolved from the parameter types of UgcViewModelImpl, so their
        // definitions must exist in the container under exactly those types.
        UgcViewModelImpl(
            fetchUploadUrlUseCase = get(),
            uploadFileUseCase = get()
        )
    }
}

private fun Module.teamDashboardModuleDefinitions() {
    single<TeamDashboardService> {
        val config = get<NetworkConfig>()
        val url: String = get(qualifier = named("url"))
        Retrofit.Builder()
            .client(config.okHttpClient)
            .baseUrl(url)
            .apply { config.converterFactory?.forEach { this.addConverterFactory(it) } }
            .apply { config.adapterFactory?.forEach { this.addCallAdapterFactory(it) } }
            .build()
            .create(TeamDashboardService::class.java)
    }

    // The single repository wraps the TeamDashboardService singleton built just above.
    single<TeamDashboardRepository> { TeamDashboardRepositoryImpl(get()) }
}

// Koin definitions for the dashboard: overview ViewModel, the upload service, its repository and the upload ViewModel.
private fun Module.dashboardModuleDefinitions() {
    viewModel<OverviewViewModel> {
        // myPointUseCase and getAllGamificationDetailUseCase are factories from engagementModule,
        // so each OverviewViewModel gets fresh use case objects that still share one
        // EngagementRepository.
        OverviewViewModelImpl(
            accountRepository = get(),
            myPointUseCase = get(),
            getAllGamificationDetailUseCase = get(),
            transactionRepository = get()
        )
    }


    single<UGCUploadService> {
        val networkConfig = get<NetworkConfig>()
        val url = get<String>(named("url"))
        // Unlike the other builders, build() is called inside this chain. retrofit therefore holds
        // a finished Retrofit, and only create() remains.
        val retrofit = Retrofit.Builder()
            .client(networkConfig.okHttpClient)
            .baseUrl(url).apply {
                networkConfig.converterFactory?.forEach {
                    addConverterFactory(it)
                }

                networkConfig.adapterFactory?.forEach {
                    addCallAdapterFactory(it)
                }
            }.build()
        retrofit.create(UGCUploadService::class.java)
    }


    single<UGCUploadRepository> {
        UGCUploadRepositoryImpl(
            service = get()
        )
    }


    viewModel<UploadViewModel> {
        // The named argument UGCUploadRepository receives the singleton declared above.
        // uploadFileUseCase and storageRepository are resolved by their parameter types.
        UploadViewModelImpl(
            uploadFileUseCase = get(),
            UGCUploadRepository = get(),
            storageRepository = get()
        )
    }
}

private fun Module.notificationModuleDefinitions() {
    // This NotificationService comes from the app's own service package. The chat module's service
    // is imported as CommoNotificationService, so the two are separate types and separate
    // container entries.
    single<NotificationService> {
        val OKHttpClient: NetworkConfig = get<NetworkConfig>()
        val urlQualifier = named("url")
        val retrofitUrl: String = get<String>(urlQualifier)
        val retrofit = Retrofit.Builder().client(OKHttpClient.okHttpClient).baseUrl(retrofitUrl)
        val converterFactories = OKHttpClient.converterFactory
        if (converterFactories != null) {
           for (factory in converterFactories) {
              retrofit.addConverterFactory(factory)
           }
        }

        val adapterFactories = OKHttpClient.adapterFactory
        if (adapterFactories != null) {
           for (factory in adapterFactories) {
              retrofit.addCallAdapterFactory(factory)
           }
        }

        retrofit.build().create(NotificationService::class.java)
    }

    single<NotificationRepository> {
        NotificationRepositoryImpl(get<NotificationService>())
    }
}

private fun Module.clusterModuleDefinitions() {
    single {
        // Reads the system name through the literal "CLUSTER_CODE", which matches the CLUSTER_CODE
        // constant used where the String is registered below.
        val code: String = get(named("CLUSTER_CODE"))
        val system = get<ConfigStore>()
        // ClusterService is declared after this repository. Resolution happens at lookup time, so
        // the order has no effect.
        val service = get<ClusterService>()
        ClusterRepositoryImpl(code, system, service) as ClusterRepository
    }


    single {
        val networkConfig = get<NetworkConfig>()
        val url = get<String>(named("url"))
        val builder = Retrofit.Builder().apply {
            client(networkConfig.okHttpClient)
            baseUrl(url)
            networkConfig.converterFactory?.forEach { addConverterFactory(it) }
            networkConfig.adapterFactory?.forEach { addCallAdapterFactory(it) }
        }
        builder.build().create(ClusterService::class.java)
    }


    single(named(CLUSTER_CODE)) {
        // get<Context>() needs the Android context given to Koin at start-up. The resource is read
        // once, on the first request, and the String is then cached as a singleton.
        get<Context>().getString(R.string.system_name)
    }


    // the first view model parameter is the cluster code passed by the caller
    viewModel { ClusterViewModelImpl(it.get(0), get()) as ClusterViewModel }
}

private fun Module.loginModuleDefinitions() {
    // Declared before LoginService. Its two arguments are resolved by the constructor's parameter
    // types when the repository is first requested.
    single<LoginRepository> { LoginRepositoryImpl(get(), get()) }

    single<LoginService> { params ->
        val networkConfig = get<NetworkConfig>()
        Retrofit.Builder()
            .client(networkConfig.okHttpClient)
            .baseUrl(get<String>(named("url")))
            .apply {
                networkConfig.converterFactory?.forEach { factory ->
                    addConverterFactory(factory)
                }
                networkConfig.adapterFactory?.forEach {
                    addCallAdapterFactory(it)
                }
            }
            .build().create(LoginService::class.java)
    }

    viewModel<MultiTenantLoginViewModel> {
        MultiTenantLoginViewModelImpl(get())
    }

    viewModel<WebViewLoginViewModel> {
        // A concrete class registered under itself, with three arguments resolved by type. Callers
        // ask for WebViewLoginViewModel directly.
        WebViewLoginViewModel(get(), get(), get())
    }
}

private fun Module.publicLearningModuleDefinitions() {
    single<EcoSystemService> {
        val networkConfig = get<NetworkConfig>()
        val baseUrl = get<String>(named("url"))
        val retrofit =
            Retrofit.Builder()
                .client(networkConfig.okHttpClient)
                .baseUrl(baseUrl)
        networkConfig.converterFactory?.forEach {
            retrofit.addConverterFactory(it)
        }
        networkConfig.adapterFactory?.forEach {
            retrofit.addCallAdapterFactory(it)
        }
        retrofit
            .build()
            .create(EcoSystemService::class.java)
    }


    single<EcoSystemRepository> {
        // The ecosystem repository wraps the EcoSystemService singleton above. Both are built
        // lazily, on the first request.
        EcoSystemRepositoryImpl(get())
    }


    single<PublicLearningService> {
        val networkConfig = get<NetworkConfig>()
        val baseUrl = get<String>(named("url"))
        val retrofit =
            Retrofit.Builder()
                .client(networkConfig.okHttpClient)
                .baseUrl(baseUrl)
        networkConfig.converterFactory?.forEach {
            retrofit.addConverterFactory(it)
        }
        networkConfig.adapterFactory?.forEach {
            retrofit.addCallAdapterFactory(it)
        }
        retrofit
            .build()
            .create(PublicLearningService::class.java)
    }


    single<PublicLearningRepository> {
        PublicLearningRepositoryImpl(get())
    }
}

private fun Module.surveyModuleDefinitions() {
    // No constructor arguments, and registered under the implementation class, so callers must
    // request SurveyListViewModelImpl by name.
    viewModel { SurveyListViewModelImpl() }

    single<SurveyService> {
        val config = get<NetworkConfig>()
        val url: String = get(qualifier = named("url"))
        Retrofit.Builder()
            .client(config.okHttpClient)
            .baseUrl(url)
            .apply { config.converterFactory?.forEach { this.addConverterFactory(it) } }
            .apply { config.adapterFactory?.forEach { this.addCallAdapterFactory(it) } }
            .build()
            .create(SurveyService::class.java)
    }

    single<SurveyRepository> { SurveyRepositoryImpl(get()) }
}

private fun Module.courseModuleDefinitions() {
    single {
        val service = get<CourseService>()
        // The cast registers this under CourseRepository. The CourseService it needs is declared
        // further down, which is fine because lookup is lazy.
        CourseRepositoryImpl(service) as CourseRepository
    }


    // The cast registers it as CourseDetailViewModel. Its one argument is resolved from the
    // constructor's parameter type.
    viewModel { CourseDetailViewModelImpl(get()) as CourseDetailViewModel }


    single {
        val networkConfig = get<NetworkConfig>()
        val url = get<String>(named("url"))
        val builder = Retrofit.Builder().apply {
            client(networkConfig.okHttpClient)
            baseUrl(url)
            networkConfig.converterFactory?.forEach { addConverterFactory(it) }
            networkConfig.adapterFactory?.forEach { addCallAdapterFactory(it) }
        }
        builder.build().create(CourseService::class.java)
    }


    // Both material view models are cast to their interfaces, so callers request MaterialViewModel
    // and MaterialVdoAudioViewModel, never the Impl classes.
    viewModel { MaterialViewModelImpl(get()) as MaterialViewModel }


    viewModel { MaterialVdoAudioViewModelImpl(get()) as MaterialVdoAudioViewModel }
}

private fun Module.learningResultModuleDefinitions() {
    viewModel<LearningResultViewModelImpl> {
        // Four arguments, each resolved from the constructor's parameter type. The definition is
        // keyed by the Impl class itself.
        LearningResultViewModelImpl(
            get(),
            get(),
            get(),
            get()
        )
    }

    viewModel<LearningRequestMemoViewModel> {
        // Concrete class registered under itself, with its one argument resolved by type.
        LearningRequestMemoViewModel(get())
    }
}

private fun Module.forceEmailDefinitions() {
    // No dependencies. A new instance is created for each ViewModelStore owner that asks for
    // ForceEmailViewModel.
    viewModel<ForceEmailViewModel> { ForceEmailViewModelImpl() }
}

private fun Module.pathwayModuleDefinitions() {
    viewModel<PathwayViewModel> {
        PathwayViewModelImpl(get(), get())
    }

    viewModel<PathwayDetailViewModel> {
        // Eight positional arguments resolved by type. If any of those types is not registered,
        // creating the view model fails when the pathway detail screen requests it.
        PathwayDetailViewModelImpl(get(), get(), get(), get(), get(), get(), get(), get())
    }

    viewModel<PathwayInformationViewModel> {
        // Two arguments resolved by the constructor's parameter types, the same pattern as
        // PathwayViewModel above.
        PathwayInformationViewModelImpl(get(), get())
    }
}
