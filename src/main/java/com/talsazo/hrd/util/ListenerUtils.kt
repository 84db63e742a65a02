/*
 * Callback interfaces that screens, adapters and custom views implement so that taps and state
 * changes reach a host without the emitting view knowing the host's concrete type. The emitter
 * keeps a reference to the implementer and calls its method when the event happens; what happens
 * next is up to the implementer. All interfaces are nested in the ListenerUtils object, so code
 * refers to them as ListenerUtils.Enroll, ListenerUtils.HomeSeeMore and so on, and they share no
 * state.
 */
package com.talsazo.hrd.util

import com.talsazo.hrd.data.model.response.base.ContentTypeLite
import com.talsazo.hrd.data.model.response.success.schduleconflict.ContentConflictLogRequest

object ListenerUtils {

    interface StartLearning {
        fun onStartLearning()
    }

    interface MaterialPlayer {
        /**
         * playMaterial and stopAndReleaseMaterial are separate calls, so an implementer must
         * handle a stop that comes without a prior play, or a play that comes again after a
         * release.
         */
        fun playMaterial()
        fun stopAndReleaseMaterial()
    }

    interface ChangeFragment {
        fun onChange(type: Int)
    }

    interface LearningPathChangeTabView {
        fun onChangeSelectTab(type: Int)
    }

    interface Enroll {
        fun onEnrollButtonClicked()
    }

    interface HomeSeeMore {
        fun onCategorySeeMoreCLicked(title: String, filter: String)
        /**
         * This and onClassesProgramSeeMoreClicked take only a title and no filter, unlike most
         * siblings, so their implementers must build any list query themselves.
         */
        fun onContentProgramSeeMoreClicked(title: String)
        fun onClassesProgramSeeMoreClicked(title: String)
        fun onCourseSeeMoreClicked(title: String, filter: String)
        fun onActivitySeeMoreClicked(title: String, filter: String)
        fun onClassesSeeMoreClicked(title: String, filter: String)
        fun onSurveySeeMoreClicked(title: String, filter: String)
        fun onExamSeeMoreClicked(title: String, filter: String)
        fun onLiveSeeMoreClicked(title: String, filter: String)
        fun onLearningMaterialSeeMoreClicked(title: String, filter: String)
        fun onExternalTrainingSeeMoreClicked(title: String, filter: String)
        fun onPublicLearningSeeMoreClicked(title: String, filter: String)
        fun onPlaylistSeeMoreClicked(title: String, filter: String)
        fun onInstructorSeeMoreCLicked(title: String, filter: String)
        fun onContentProviderSeeMoreCLicked(title: String)
        /**
         * Only this member carries a third argument, the learning path type as an Int, which the
         * implementer uses to pick which path list to show.
         */
        fun onLearningPathSeeMoreClicked(title: String, filter: String, learningPathType: Int)
        /**
         * Takes no title or filter, so the news list shown is fixed by the implementer alone.
         */
        fun onNewsUpdateSeeMoreClicked()
    }

    interface Home5SeeAll {
        /**
         * isTalsazoX defaults to false here, and Kotlin does not let overrides redeclare defaults,
         * so callers that omit it always send false.
         */
        fun onSeeAllCLicked(type: Section, isTalsazoX: Boolean = false)
        fun onContinueSeeAllCLicked()
        fun onLearningSeeAllCLicked()
        fun onExploreSeeAllCLicked()
        fun onCategorySeeAllCLicked()
        fun onContentProviderSeeAllCLicked()
        fun onInstructorSeeAllCLicked()
        fun onPlaylistSeeAllCLicked()
        fun onNewsSeeAllCLicked()
    }

    interface ClassesCancel {
        fun onClassCancelClicked()
    }

    interface MultiContentListener {
        /**
         * isSchedule defaults to false and vdoType to 1, and overrides cannot redeclare these
         * defaults, so callers that omit them always send false and 1.
         */
        fun onMultiTypeItemClicked(contentId: Int, contentType: ContentTypeLite, isSchedule: Boolean = false, vdoType: Int = 1)
    }

    interface LearningPathCardView {
        fun onMaterialCardItemClicked(contentId: Int, contentTypeCode: String)
    }

    interface CancelContentWithReason {
        /**
         * The implementer receives a fully built ContentConflictLogRequest holding the cancel
         * reason, not loose fields.
         */
        fun onCancelClicked(contentConflictLogRequest: ContentConflictLogRequest)
    }
}
