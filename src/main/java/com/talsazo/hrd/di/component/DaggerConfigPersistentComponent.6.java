package com.talsazo.hrd.di.component;

import com.talsazo.hrd.base.mvp.InjectDaggerFragment_MembersInjector;
import com.talsazo.hrd.ui.main.content.main.course.detail.unenroll.CourseUnEnrollAdapter;
import com.talsazo.hrd.ui.main.content.main.course.detail.unenroll.CourseUnEnrollFragment;
import com.talsazo.hrd.ui.main.content.main.course.detail.unenroll.CourseUnEnrollFragment_MembersInjector;
import com.talsazo.hrd.ui.main.content.main.course.list.CourseListAdapter;
import com.talsazo.hrd.ui.main.content.main.course.list.CourseListFragment;
import com.talsazo.hrd.ui.main.content.main.course.list.CourseListFragment_MembersInjector;
import com.talsazo.hrd.ui.main.content.main.exam.detail.post.ExamPostAdapter;
import com.talsazo.hrd.ui.main.content.main.exam.detail.post.ExamPostFragment;
import com.talsazo.hrd.ui.main.content.main.exam.detail.post.ExamPostFragment_MembersInjector;
import com.talsazo.hrd.ui.main.content.main.exam.detail.pre.ExamPreAdapter;
import com.talsazo.hrd.ui.main.content.main.exam.detail.pre.ExamPreFragment;
import com.talsazo.hrd.ui.main.content.main.exam.detail.pre.ExamPreFragment_MembersInjector;
import com.talsazo.hrd.ui.main.content.main.exam.detail.unenroll.ExamUnEnrollAdapter;
import com.talsazo.hrd.ui.main.content.main.exam.detail.unenroll.ExamUnEnrollFragment;
import com.talsazo.hrd.ui.main.content.main.exam.detail.unenroll.ExamUnEnrollFragment_MembersInjector;
import com.talsazo.hrd.ui.main.content.main.exam.list.ExamListAdapter;
import com.talsazo.hrd.ui.main.content.main.exam.list.ExamListFragment;
import com.talsazo.hrd.ui.main.content.main.exam.list.ExamListFragment_MembersInjector;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.FlashCardPreviewFragment;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.FlashCardPreviewFragment_MembersInjector;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.LearningMaterialDetailAdapter;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.PreviewQuizAdapter;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.discussion.DiscussionFragment;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.discussion.DiscussionFragment_MembersInjector;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.viewholder.LearningMaterialEnrollFragment;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.viewholder.LearningMaterialEnrollFragment_MembersInjector;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.list.LearningMaterialListAdapter;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.list.LearningMaterialListFragment;
import com.talsazo.hrd.ui.main.content.main.learningmaterial.list.LearningMaterialListFragment_MembersInjector;
import com.talsazo.hrd.ui.main.content.main.learningpath.list.LearningPathListAdapter;
import com.talsazo.hrd.ui.main.content.main.learningpath.list.LearningPathListFragment;
import com.talsazo.hrd.ui.main.content.main.learningpath.list.LearningPathListFragment_MembersInjector;
import com.talsazo.hrd.ui.main.content.main.learningpath.tab.LearningPathTabFragment;
import com.talsazo.hrd.ui.main.content.main.learningpath.tab.LearningPathTabFragment_MembersInjector;
import com.talsazo.hrd.ui.main.content.main.learningpathschedule.enroll.LearningPathScheduleEnrollFragment;
import com.talsazo.hrd.ui.main.content.main.learningpathschedule.enroll.LearningPathScheduleEnrollFragment_MembersInjector;
import com.talsazo.hrd.ui.main.content.main.learningpathschedule.enroll.content.LearningPathScheduleContentAdapter;
import com.talsazo.hrd.ui.main.content.main.learningpathschedule.enroll.content.LearningPathScheduleContentFragment;
import com.talsazo.hrd.ui.main.content.main.learningpathschedule.enroll.content.LearningPathScheduleContentFragment_MembersInjector;
import com.talsazo.hrd.ui.main.content.main.learningpathschedule.unenroll.LearningPathScheduleUnEnrollAdapter;
import com.talsazo.hrd.ui.main.content.main.learningpathschedule.unenroll.LearningPathScheduleUnEnrollFragment;
import com.talsazo.hrd.ui.main.content.main.learningpathschedule.unenroll.LearningPathScheduleUnEnrollFragment_MembersInjector;
import com.talsazo.hrd.ui.main.content.main.publicrequest.list.inquiry.InquiryListAdapter;
import com.talsazo.hrd.ui.main.content.main.publicrequest.list.inquiry.InquiryListFragment;
import com.talsazo.hrd.ui.main.content.main.publicrequest.list.inquiry.InquiryListFragment_MembersInjector;
import com.talsazo.hrd.ui.main.content.minor.form.enroll.list.EnrollFormListFragment;
import com.talsazo.hrd.ui.main.content.minor.form.enroll.list.EnrollFormListFragment_MembersInjector;
import com.talsazo.hrd.ui.main.content.minor.playlist.list.LearningPlaylistListAdapter;
import com.talsazo.hrd.ui.main.content.minor.playlist.list.LearningPlaylistListFragment;
import com.talsazo.hrd.ui.main.content.minor.playlist.list.LearningPlaylistListFragment_MembersInjector;
import com.talsazo.hrd.ui.main.content.minor.question.QuestionAdapter;
import com.talsazo.hrd.ui.main.contentprovider.detail.LearningCenterFragment;
import com.talsazo.hrd.ui.main.contentprovider.detail.home.HomeAdapter;
import com.talsazo.hrd.ui.main.contentprovider.detail.home.HomeFragment;
import com.talsazo.hrd.ui.main.contentprovider.detail.home.HomeFragment_MembersInjector;
import com.talsazo.hrd.ui.main.instructor.list.InstructorListAdapter;
import com.talsazo.hrd.ui.main.instructor.list.InstructorListFragment;
import com.talsazo.hrd.ui.main.instructor.list.InstructorListFragment_MembersInjector;
import com.talsazo.hrd.ui.main.learningprogram.list.LearningProgramListAdapter;
import com.talsazo.hrd.ui.main.learningprogram.list.LearningProgramListFragment;
import com.talsazo.hrd.ui.main.learningprogram.list.LearningProgramListFragment_MembersInjector;
import com.talsazo.hrd.ui.main.menu.explore.ExploreAdapter;
import com.talsazo.hrd.ui.main.menu.explore.ExploreFragment;
import com.talsazo.hrd.ui.main.menu.explore.ExploreFragment_MembersInjector;
import com.talsazo.hrd.ui.main.menu.mylibrary.gamification.main.GamificationFragment;
import com.talsazo.hrd.ui.main.menu.mylibrary.learning.LearningLibraryFragment;
import com.talsazo.hrd.ui.main.menu.mylibrary.learning.LearningLibraryFragment_MembersInjector;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;

/**
 * This component holds the fragment-level injector. Presenters live on the parent component while
 * adapters are made per fragment, so a presenter can outlive the fragment it is injected into.
 */
@DaggerGenerated
public final class DaggerConfigPersistentComponent {

    /**
     * This is a static nested class, so it reaches its parent only through the explicit field
     * below, never through an implicit outer-instance reference. Each method fills the injectable
     * members of one fragment type and returns the same object it was given.
     */
    private static final class FragmentComponentImpl implements FragmentComponent {
        /**
         * This is the parent component through which all presenter providers except the flash card
         * one are reached. It is final, so one FragmentComponentImpl is bound to exactly one
         * parent for its whole life.
         */
        private final ConfigPersistentComponentImpl configPersistentComponentImpl;

        /**
         * The method returns the instance it was passed, unchanged in identity, so callers may
         * drop the result. This annotation tells Error Prone that ignoring the return value is
         * intended.
         */
        @CanIgnoreReturnValue
        private CourseListFragment injectCourseListFragment(CourseListFragment instance) {
            // Base-class members are injected first, before the subclass's own fields, in every
            // method of this class. Keep that supertype-before-subtype order when adding members,
            // so subclass fields are never set ahead of InjectDaggerFragment's.
            InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
            // The presenter is fetched from the parent component's provider at injection time and
            // is not cached in this class. Whether two fragments receive the same presenter
            // depends on that provider's scope, not on anything here.
            CourseListFragment_MembersInjector.injectPresenter(instance, configPersistentComponentImpl.courseListPresenterProvider.get());
            // Adapters are created with new on every injection, so each fragment instance owns its
            // own adapter and none is shared. Injecting the same fragment twice replaces its
            // adapter with a fresh, empty one.
            CourseListFragment_MembersInjector.injectAdapter(instance, new CourseListAdapter());
            return instance;
        }

        @CanIgnoreReturnValue
        private CourseUnEnrollFragment injectCourseUnEnrollFragment(
                CourseUnEnrollFragment instance) {
            InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
            // As elsewhere, the presenter comes from the parent's provider and the adapter below
            // is new per call. Only the extra listener that follows distinguishes this fragment.
            CourseUnEnrollFragment_MembersInjector.injectPresenter(instance, configPersistentComponentImpl.courseUnEnrollPresenterProvider.get());
            CourseUnEnrollFragment_MembersInjector.injectAdapter(instance, new CourseUnEnrollAdapter());
            // This is the only fragment given a second collaborator besides its presenter. It is
            // set last, so presenter and adapter are already in place when this listener is
            // assigned.
            CourseUnEnrollFragment_MembersInjector.injectPresenterFile(instance, materialFileListener());
            return instance;
        }

        @CanIgnoreReturnValue
        private DiscussionFragment injectDiscussionFragment(DiscussionFragment instance) {
            InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
            // DiscussionFragment receives a presenter but no adapter from this component.
            DiscussionFragment_MembersInjector.injectPresenter(instance, configPersistentComponentImpl.discussionPresenterProvider.get());
            return instance;
        }

        @CanIgnoreReturnValue
        private EnrollFormListFragment injectEnrollFormListFragment(
                EnrollFormListFragment instance) {
            InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
            EnrollFormListFragment_MembersInjector.injectPresenter(instance, configPersistentComponentImpl.enrollFormListPresenterProvider.get());
            // EnrollFormListFragment receives a QuestionAdapter, not an adapter named after the
            // fragment. The adapter type must stay assignable to that fragment's adapter field.
            EnrollFormListFragment_MembersInjector.injectAdapter(instance, new QuestionAdapter());
            return instance;
        }

        @CanIgnoreReturnValue
        private ExamListFragment injectExamListFragment(ExamListFragment instance) {
            InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
            ExamListFragment_MembersInjector.injectPresenter(instance, configPersistentComponentImpl.examListPresenterProvider.get());
            ExamListFragment_MembersInjector.injectAdapter(instance, new ExamListAdapter());
            return instance;
        }

        @CanIgnoreReturnValue
        private ExamPostFragment injectExamPostFragment(ExamPostFragment instance) {
            InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
            ExamPostFragment_MembersInjector.injectPresenter(instance, configPersistentComponentImpl.examPostPresenterProvider.get());
            ExamPostFragment_MembersInjector.injectAdapter(instance, new ExamPostAdapter());
            return instance;
        }

        @CanIgnoreReturnValue
        private ExamPreFragment injectExamPreFragment(ExamPreFragment instance) {
            InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
            ExamPreFragment_MembersInjector.injectPresenter(instance, configPersistentComponentImpl.examPrePresenterProvider.get());
            ExamPreFragment_MembersInjector.injectAdapter(instance, new ExamPreAdapter());
            return instance;
        }

        @CanIgnoreReturnValue
        private ExamUnEnrollFragment injectExamUnEnrollFragment(ExamUnEnrollFragment instance) {
            InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
            ExamUnEnrollFragment_MembersInjector.injectPresenter(instance, configPersistentComponentImpl.examUnEnrollPresenterProvider.get());
            ExamUnEnrollFragment_MembersInjector.injectAdapter(instance, new ExamUnEnrollAdapter());
            return instance;
        }

        @CanIgnoreReturnValue
        private ExploreFragment injectExploreFragment(ExploreFragment instance) {
            InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
            ExploreFragment_MembersInjector.injectPresenter(instance, configPersistentComponentImpl.explorePresenterProvider.get());
            ExploreFragment_MembersInjector.injectAdapter(instance, new ExploreAdapter());
            return instance;
        }

        @CanIgnoreReturnValue
        private FlashCardPreviewFragment injectFlashCardPreviewFragment(
                FlashCardPreviewFragment instance) {
            InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
            // Unlike every other presenter here, this one comes from a method of this component
            // rather than a provider on configPersistentComponentImpl. Its lifetime therefore
            // follows whatever that method builds, not the parent component's binding.
            FlashCardPreviewFragment_MembersInjector.injectPresenter(instance, learningMaterialFlashCardPreviewPresenter());
            FlashCardPreviewFragment_MembersInjector.injectAdapter(instance, new PreviewQuizAdapter());
            return instance;
        }

        /**
         * GamificationFragment gets only the base-class member. Anything else it needs is not
         * supplied by this component.
         */
        @CanIgnoreReturnValue
        private GamificationFragment injectGamificationFragment(GamificationFragment instance) {
            InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
            return instance;
        }

        @CanIgnoreReturnValue
        private HomeFragment injectHomeFragment(HomeFragment instance) {
            InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
            HomeFragment_MembersInjector.injectPresenter(instance, configPersistentComponentImpl.homePresenterProvider.get());
            HomeFragment_MembersInjector.injectAdapter(instance, new HomeAdapter());
            return instance;
        }

        @CanIgnoreReturnValue
        private InquiryListFragment injectInquiryListFragment(InquiryListFragment instance) {
            InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
            InquiryListFragment_MembersInjector.injectPresenter(instance, configPersistentComponentImpl.inquiryListPresenterProvider.get());
            InquiryListFragment_MembersInjector.injectAdapter(instance, new InquiryListAdapter());
            return instance;
        }

        @CanIgnoreReturnValue
        private InstructorListFragment injectInstructorListFragment(
                InstructorListFragment instance) {
            InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
            // The provider name ends in 2 and differs from the pattern of its neighbours. Keep
            // this exact field if the binding is touched, because swapping it for a similarly
            // named provider would compile but inject a different presenter.
            InstructorListFragment_MembersInjector.injectPresenter(instance, configPersistentComponentImpl.instructorListPresenterProvider2.get());
            InstructorListFragment_MembersInjector.injectAdapter(instance, new InstructorListAdapter());
            return instance;
        }

        @CanIgnoreReturnValue
        private LearningCenterFragment injectLearningCenterFragment(
                LearningCenterFragment instance) {
            // LearningCenterFragment, like GamificationFragment, receives only the base-class data
            // manager utilities. It has no presenter or adapter set here.
            InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
            return instance;
        }

        @CanIgnoreReturnValue
        private LearningLibraryFragment injectLearningLibraryFragment(
                LearningLibraryFragment instance) {
            InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
            // LearningLibraryFragment is served by myLibraryPresenterProvider, not a provider
            // named after the fragment. Renaming either side needs both kept in step.
            LearningLibraryFragment_MembersInjector.injectPresenter(instance, configPersistentComponentImpl.myLibraryPresenterProvider.get());
            return instance;
        }

        @CanIgnoreReturnValue
        private LearningMaterialEnrollFragment injectLearningMaterialEnrollFragment(
                LearningMaterialEnrollFragment instance) {
            InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
            // This fragment gets an adapter but no presenter. Any presenter it uses must come from
            // somewhere other than this component.
            LearningMaterialEnrollFragment_MembersInjector.injectAdapter(instance, new LearningMaterialDetailAdapter());
            return instance;
        }

        @CanIgnoreReturnValue
        private LearningMaterialListFragment injectLearningMaterialListFragment(
                LearningMaterialListFragment instance) {
            InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
            LearningMaterialListFragment_MembersInjector.injectPresenter(instance, configPersistentComponentImpl.learningMaterialListPresenterProvider.get());
            LearningMaterialListFragment_MembersInjector.injectAdapter(instance, new LearningMaterialListAdapter());
            return instance;
        }

        @CanIgnoreReturnValue
        private LearningPathListFragment injectLearningPathListFragment(
                LearningPathListFragment instance) {
            InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
            LearningPathListFragment_MembersInjector.injectPresenter(instance, configPersistentComponentImpl.learningPathListPresenterProvider.get());
            LearningPathListFragment_MembersInjector.injectAdapter(instance, new LearningPathListAdapter());
            return instance;
        }

        @CanIgnoreReturnValue
        private LearningPathScheduleContentFragment injectLearningPathScheduleContentFragment(
                LearningPathScheduleContentFragment instance) {
            InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
            // The presenter is resolved from the parent provider before a fresh
            // LearningPathScheduleContentAdapter is made. Both are set on every call, so
            // re-injection also resets the adapter.
            LearningPathScheduleContentFragment_MembersInjector.injectPresenter(instance, configPersistentComponentImpl.learningPathScheduleContentPresenterProvider.get());
            LearningPathScheduleContentFragment_MembersInjector.injectAdapter(instance, new LearningPathScheduleContentAdapter());
            return instance;
        }

        @CanIgnoreReturnValue
        private LearningPathScheduleEnrollFragment injectLearningPathScheduleEnrollFragment(
                LearningPathScheduleEnrollFragment instance) {
            InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
            // There is no adapter for this fragment, unlike the schedule content and unenroll
            // fragments beside it. Only its presenter and base-class members are set.
            LearningPathScheduleEnrollFragment_MembersInjector.injectPresenter(instance, configPersistentComponentImpl.learningPathScheduleEnrollPresenterProvider.get());
            return instance;
        }

        @CanIgnoreReturnValue
        private LearningPathScheduleUnEnrollFragment injectLearningPathScheduleUnEnrollFragment(
                LearningPathScheduleUnEnrollFragment instance) {
            InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
            LearningPathScheduleUnEnrollFragment_MembersInjector.injectPresenter(instance, configPersistentComponentImpl.learningPathScheduleUnEnrollPresenterProvider.get());
            LearningPathScheduleUnEnrollFragment_MembersInjector.injectAdapter(instance, new LearningPathScheduleUnEnrollAdapter());
            return instance;
        }

        @CanIgnoreReturnValue
        private LearningPathTabFragment injectLearningPathTabFragment(
                LearningPathTabFragment instance) {
            InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
            // The tab fragment gets a presenter but no adapter. Any child lists it shows are
            // injected through their own methods in this class.
            LearningPathTabFragment_MembersInjector.injectPresenter(instance, configPersistentComponentImpl.learningPathTabPresenterProvider.get());
            return instance;
        }

        @CanIgnoreReturnValue
        private LearningPlaylistListFragment injectLearningPlaylistListFragment(
                LearningPlaylistListFragment instance) {
            InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
            LearningPlaylistListFragment_MembersInjector.injectPresenter(instance, configPersistentComponentImpl.learningPlaylistListPresenterProvider.get());
            LearningPlaylistListFragment_MembersInjector.injectAdapter(instance, new LearningPlaylistListAdapter());
            return instance;
        }

        @CanIgnoreReturnValue
        private LearningProgramListFragment injectLearningProgramListFragment(
                LearningProgramListFragment instance) {
            InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtils());
            LearningProgramListFragment_MembersInjector.injectPresenter(instance, configPersistentComponentImpl.learningProgramListPresenterProvider.get());
            LearningProgramListFragment_MembersInjector.injectAdapter(instance, new LearningProgramListAdapter());
            return instance;
        }
    }
}
