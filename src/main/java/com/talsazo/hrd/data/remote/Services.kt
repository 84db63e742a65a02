package com.talsazo.hrd.data.remote

import com.talsazo.commo.datasource.OMService
import com.talsazo.hrd.data.remote.service.AccountService
import com.talsazo.hrd.data.remote.service.ActivityService
import com.talsazo.hrd.data.remote.service.AnalyticService
import com.talsazo.hrd.data.remote.service.ArticleService
import com.talsazo.hrd.data.remote.service.AudioService
import com.talsazo.hrd.data.remote.service.AuthService
import com.talsazo.hrd.data.remote.service.BaseService
import com.talsazo.hrd.data.remote.service.CalendarService
import com.talsazo.hrd.data.remote.service.CategoryService
import com.talsazo.hrd.data.remote.service.ChatService
import com.talsazo.hrd.data.remote.service.CheckInService
import com.talsazo.hrd.data.remote.service.ContentService
import com.talsazo.hrd.data.remote.service.CourseService
import com.talsazo.hrd.data.remote.service.CsrfService
import com.talsazo.hrd.data.remote.service.DocumentService
import com.talsazo.hrd.data.remote.service.EcoSystemService
import com.talsazo.hrd.data.remote.service.EngagementService
import com.talsazo.hrd.data.remote.service.EnrollWithApiUrlService
import com.talsazo.hrd.data.remote.service.EquivalentService
import com.talsazo.hrd.data.remote.service.EventService
import com.talsazo.hrd.data.remote.service.ExamService
import com.talsazo.hrd.data.remote.service.ExploreServices
import com.talsazo.hrd.data.remote.service.ExternalVideoService
import com.talsazo.hrd.data.remote.service.FilterService
import com.talsazo.hrd.data.remote.service.FlashCardService
import com.talsazo.hrd.data.remote.service.FormService
import com.talsazo.hrd.data.remote.service.GrowCompetencyService
import com.talsazo.hrd.data.remote.service.HomeService
import com.talsazo.hrd.data.remote.service.IdentificationService
import com.talsazo.hrd.data.remote.service.InstructorService
import com.talsazo.hrd.data.remote.service.LearningContentService
import com.talsazo.hrd.data.remote.service.LearningHistoryService
import com.talsazo.hrd.data.remote.service.LearningPathSchedule
import com.talsazo.hrd.data.remote.service.LearningPathService
import com.talsazo.hrd.data.remote.service.LiveService
import com.talsazo.hrd.data.remote.service.MessengerService
import com.talsazo.hrd.data.remote.service.NewChatService
import com.talsazo.hrd.data.remote.service.NewsUpdateService
import com.talsazo.hrd.data.remote.service.NodeService
import com.talsazo.hrd.data.remote.service.NotificationService
import com.talsazo.hrd.data.remote.service.OnBoardService
import com.talsazo.hrd.data.remote.service.PageService
import com.talsazo.hrd.data.remote.service.PlayListService
import com.talsazo.hrd.data.remote.service.ProgressLogService
import com.talsazo.hrd.data.remote.service.ProviderService
import com.talsazo.hrd.data.remote.service.PublicLearningService
import com.talsazo.hrd.data.remote.service.RequestFormService
import com.talsazo.hrd.data.remote.service.Search5Service
import com.talsazo.hrd.data.remote.service.SearchService
import com.talsazo.hrd.data.remote.service.SubCategoryService
import com.talsazo.hrd.data.remote.service.SuggestionService
import com.talsazo.hrd.data.remote.service.SurveyService
import com.talsazo.hrd.data.remote.service.TagService
import com.talsazo.hrd.data.remote.service.TeamDashboardService
import com.talsazo.hrd.data.remote.service.TermService
import com.talsazo.hrd.data.remote.service.TransactionService
import com.talsazo.hrd.data.remote.service.UGCService
import com.talsazo.hrd.data.remote.service.VersionService
import com.talsazo.hrd.data.remote.service.VideoService

/**
 * This interface declares no members of its own. It merges every service interface so that one
 * object of this type exposes all their endpoints. A new endpoint group is reachable through this
 * type only once its interface is added to this list, and the order of the list carries no
 * meaning. Under Kotlin's rules, identical function signatures from two listed interfaces become
 * one member here. If their return types differ, or more than one supplies a default body, this
 * interface stops compiling until it overrides that member. OMService comes from
 * com.talsazo.commo.datasource, a different package from the others.
 */
interface Services : AccountService, ActivityService, BaseService, CalendarService, CategoryService,
    ContentService, AuthService, CourseService, EventService, LearningPathService, AnalyticService,
    CheckInService, ExamService, OnBoardService, ExploreServices, FilterService, FormService,
    HomeService, IdentificationService, InstructorService, MessengerService, NewsUpdateService,
    NotificationService, PageService, ProviderService, ProgressLogService, PublicLearningService,
    RequestFormService, SearchService, Search5Service, SubCategoryService, SuggestionService,
    SurveyService, TransactionService, VersionService, EnrollWithApiUrlService, LiveService,
    LearningHistoryService, LearningPathSchedule, LearningContentService, VideoService, ArticleService,
    ExternalVideoService, AudioService, DocumentService, FlashCardService, TermService,
    TeamDashboardService, PlayListService, UGCService, TagService, OMService, EngagementService,
    GrowCompetencyService, CsrfService, EquivalentService, NodeService, NewChatService, ChatService,
    EcoSystemService
