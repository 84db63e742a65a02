/*
 * Routes incoming deep-link URIs to the matching screen, and builds list fragments from path
 * prefixes or resource codes. execute resolves an optional "next" redirect and picks a route key
 * and a numeric id from the path segments. It hands off to toDetailPage when an id is present and
 * to toListPage otherwise, and material types are split further by toMaterialStandAlone. Detail
 * routes, and the news and public-request lists, first start MainActivity through a
 * TaskStackBuilder so the target opens above it. getFragmentList and getFragment are separate
 * lookups that return a new Fragment or null.
 */
package com.talsazo.hrd.helper

import android.app.Activity
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import app.content.ContentConfig
import com.talsazo.hrd.ui.main.MainActivity
import com.talsazo.hrd.ui.main.category.detail.NewCategoryDetailActivity
import com.talsazo.hrd.ui.main.category.list.CategoryListFragment
import com.talsazo.hrd.ui.main.content.AllContentActivity
import com.talsazo.hrd.ui.main.content.main.activity.ActivityDetailActivity
import com.talsazo.hrd.ui.main.content.main.activity.list.ActivityListFragment
import com.talsazo.hrd.ui.main.content.main.classes.detail.ClassesDetailActivity
import com.talsazo.hrd.ui.main.content.main.classprogram.detail.ClassesProgramDetailActivity
import com.talsazo.hrd.ui.main.content.main.classprogram.tab.ClassesTabFragment
import com.talsazo.hrd.ui.main.content.main.course.detail.CourseDetailActivity
import com.talsazo.hrd.ui.main.content.main.course.list.CourseListFragment
import com.talsazo.hrd.ui.main.content.main.exam.detail.ExamDetailActivity
import com.talsazo.hrd.ui.main.content.main.exam.list.ExamListFragment
import com.talsazo.hrd.ui.main.content.main.externaltraining.list.ExternalTrainingListFragment
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.LearningMaterialArticleDetailActivity
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.LearningMaterialDetailActivity
import com.talsazo.hrd.ui.main.content.main.learningmaterial.list.LearningMaterialListFragment
import com.talsazo.hrd.ui.main.content.main.learningrequest.learningresult.LearningResultDetailActivity
import com.talsazo.hrd.ui.main.content.main.learningrequest.main.LearningRequestTabListActivity
import com.talsazo.hrd.ui.main.content.main.live.detail.LiveDetailActivity
import com.talsazo.hrd.ui.main.content.main.live.list.LiveListFragment
import com.talsazo.hrd.ui.main.content.main.pathway.PathwayFragment
import com.talsazo.hrd.ui.main.content.main.pathway.detail.PathwayDetailActivity
import com.talsazo.hrd.ui.main.content.main.publiclearning.detail.PublicLearningActivity
import com.talsazo.hrd.ui.main.content.main.publiclearning.list.PublicLearningListFragment
import com.talsazo.hrd.ui.main.content.minor.playlist.LearningPlaylistActivity
import com.talsazo.hrd.ui.main.content.minor.survey.detail.SurveyDetailActivity
import com.talsazo.hrd.ui.main.content.minor.survey.standalone.SurveyStandaloneFragment
import com.talsazo.hrd.ui.main.contentprovider.detail.ContentProviderDetailActivity
import com.talsazo.hrd.ui.main.contentprovider.list.ContentProviderListFragment
import com.talsazo.hrd.ui.main.instructor.detail.InstructorDetailActivity
import com.talsazo.hrd.ui.main.instructor.list.InstructorListFragment
import com.talsazo.hrd.ui.main.learningprogram.detail.LearningProgramDetailActivity
import com.talsazo.hrd.ui.main.learningprogram.list.LearningProgramListFragment
import com.talsazo.hrd.ui.main.menu.explore.ExploreFragment
import com.talsazo.hrd.ui.main.menu.home.viewholder.newsupdate.detail.NewsUpdateDetailActivity
import com.talsazo.hrd.ui.main.menu.home.viewholder.newsupdate.list.NewsUpdateListActivity
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.presenter.ECertificateActivity
import com.talsazo.hrd.ui.main.qrcode5.QrCodeValidationActivity
import com.talsazo.hrd.ui.main.relatematerial.RelatedMaterialActivity

/**
 * context is used only to build the MainActivity back intent and its TaskStackBuilder, while the
 * Activity passed into each call launches the target screens. isShowQrAssessmentClass is false by
 * default and gates the QR-validation route in toDetailPage.
 */
class DeepLinkHelper(
    private var context: Context,
    private var isShowQrAssessmentClass: Boolean = false
) {

    /**
     * Every route decision is made from effectIntent, not from uri directly, so the key, the id
     * and the query parameters are read from the redirect target when one is given. isInApp is
     * forwarded only to detail routing, and isClearTask only to list routing.
     */
    fun execute(
        activity: Activity,
        uri: Uri,
        isInApp: Boolean? = false,
        isClearTask: Boolean = true
    ) {
        // Cek apakah ada parameter dengan key "next"
        val nextParam = uri.getQueryParameter("next")
        // For example, a link carrying next=<another uri> is routed as that other uri. A missing
        // or empty "next" keeps the original uri.
        val effectIntent = if (nextParam?.isNotEmpty() == true) Uri.parse(nextParam) else uri

        // Intended by param dari deeplink
        val supportDeeplinkPrefixList = ContentConfig.SUPPORT_DEEPLINK_PREFIX_LIST
        // intersect keeps the order of pathSegments, so matchedPrefixes lists the supported
        // prefixes in the order they appear in the path. Segments not in
        // ContentConfig.SUPPORT_DEEPLINK_PREFIX_LIST are ignored wherever they sit.
        val matchedPrefixes = effectIntent.pathSegments.intersect(supportDeeplinkPrefixList.toSet())
        // key is the earliest supported segment, or null when none matches. A null key still
        // reaches the routing below and ends up at MainActivity or at the list fallback.
        val key = matchedPrefixes.firstOrNull()

        // Id uri
        val id = effectIntent.pathSegments.firstOrNull { it.toIntOrNull() != null }?.toIntOrNull()

        // This branch runs only when "error" is itself one of the supported prefixes. It does not
        // look at the id check below and always finishes the caller.
        if (key == "error") {
            // The error code comes from the first numeric path segment. For example, /error/500
            // shows 500, and a bare /error falls back to 404.
            MainActivity.startActivityWithErrorPopup(activity, id ?: 404)
            activity.finish()
            return
        }

        // id is the first path segment that parses as an Int, wherever it appears in the path. For
        // example, /course/42 gives 42 and goes to detail routing, while /course gives null and
        // goes to list routing. A segment such as 0042 also parses, as 42.
        if (id != null) {
            val isScheduleParmVal = effectIntent.getQueryParameter("is_schedule")
            // The check is a substring match, so any value containing "true" counts, and a missing
            // parameter leaves isSchedule null, which becomes false.
            val isSchedule = isScheduleParmVal?.contains("true")
            toDetailPage(activity, key, id, isSchedule == true, effectIntent, isInApp)
        } else {
            toListPage(activity, key, effectIntent, isClearTask)
        }
    }

    /**
     * The calling activity is finished after every branch, including the not-found fallbacks that
     * just open MainActivity.
     */
    private fun toDetailPage(
        activity: Activity,
        key: String?,
        id: Int,
        isSchedule: Boolean,
        uri: Uri,
        // when not opened from inside the app, MainActivity is put below the target screen
        isInApp: Boolean?
    ) {
        // null is treated like false, so any caller that does not pass true gets MainActivity
        // started first. The target then opens on top of it.
        if (isInApp != true) {
            val backIntent = Intent(context, MainActivity::class.java)
            val stackBuilder = TaskStackBuilder.create(context)
            stackBuilder.addNextIntent(backIntent)
            stackBuilder.startActivities()
        }
        when {
            // This check runs before the key is looked at and scans the whole URI string, so a
            // matching link goes to QR validation whatever its key is. When the flag is false, the
            // same link falls through to key routing.
            uri.toString().contains("material-qrcode-validation") && isShowQrAssessmentClass -> {
                QrCodeValidationActivity.startActivity(activity, uri.toString())
            }

            key != null -> {
                when (key) {
                    "learning-program" -> {
                        LearningProgramDetailActivity.startActivity(activity, id)
                    }

                    "learning-path", "pathway" -> {
                        PathwayDetailActivity.startActivity(activity, id)
                    }

                    "activity" -> {
                        ActivityDetailActivity.startActivity(activity, id)
                    }

                    "public-request" -> {
                        // LearningResultDetailActivity is the one detail route that gets a
                        // separate deep-link entry point.
                        val fromDeeplink = true
                        LearningResultDetailActivity.startFromDeeplink(activity, id, fromDeeplink)
                    }

                    "course" -> {
                        CourseDetailActivity.startActivity(activity, id)
                    }

                    "provider" -> {
                        ContentProviderDetailActivity.startActivity(activity, id)
                    }

                    "test" -> {
                        // Exam and survey detail screens get a fixed resource code along with the
                        // id.
                        ExamDetailActivity.startActivity(activity, id, "exam.exam")
                    }

                    "survey" -> {
                        SurveyDetailActivity.startActivity(activity, id, "survey.survey")
                    }

                    "news" -> {
                        NewsUpdateDetailActivity.startActivity(activity, id)
                    }

                    "class" -> {
                        ClassesDetailActivity.startActivity(activity, id)
                    }

                    "live" -> {
                        LiveDetailActivity.startActivity(activity, id)
                    }

                    "category" -> {
                        // Category detail is the only keyed route here that also receives the full
                        // URI string.
                        NewCategoryDetailActivity.startActivity(activity, id, uri.toString())
                    }

                    "instructor" -> {
                        InstructorDetailActivity.startActivity(activity, id)
                    }

                    "tag" -> {
                        val tagName = "tag"
                        // For tags, the numeric segment is passed as tagId rather than contentId.
                        // contentId is fixed at 0, and the title and filters are empty.
                        RelatedMaterialActivity.startActivity(
                            activity = activity,
                            title = "",
                            type = tagName,
                            contentId = 0,
                            isShowTotal = false,
                            filterData = HashMap(),
                            tagId = id
                        )
                    }

                    "public-learning" -> {
                        PublicLearningActivity.startActivity(activity, id)
                    }

                    "learning-playlist" -> {
                        // Index 2 is the third path segment. /learning-playlist/7 has none and
                        // opens playlist 7, while /learning-playlist/7/x has one and falls back to
                        // MainActivity. The index assumes the key is the first segment.
                        when (uri.pathSegments.getOrNull(2)) {
                            null -> {
                                // A missing or non-numeric user_id becomes owner id 0.
                                val userId = uri.getQueryParameter("user_id")?.toIntOrNull() ?: 0
                                LearningPlaylistActivity.startPlaylistActivity(
                                    activity = activity,
                                    playlistId = id,
                                    isManagePage = false,
                                    playlistOwnerId = userId,
                                )
                            }

                            else -> {
                                // not found
                                MainActivity.startActivity(activity)
                            }
                        }
                    }

                    "class-program" -> {
                        ClassesProgramDetailActivity.startActivity(activity, id)
                    }

                    "external-video",
                    "flash-card",
                    "article",
                    "audio",
                    "video",
                    "document" -> {
                        // The same length rule as learning-playlist applies: only a path of at
                        // most two segments opens the standalone material screen.
                        when (uri.pathSegments.getOrNull(2)) {
                            null -> {
                                toMaterialStandAlone(activity, key, id)
                            }

                            else -> {
                                MainActivity.startActivity(activity)
                            }
                        }
                    }

                    else -> MainActivity.startActivity(activity) // not found
                }
            }

            else -> MainActivity.startActivity(activity) // not found
        }
        // Finishing here means a back press returns to MainActivity when it was pushed above, not
        // to the activity that handled the link.
        activity.finish()
    }

    /**
     * Unlike detail routing, only the news and public-request keys push MainActivity underneath.
     * The other lists open directly.
     */
    private fun toListPage(activity: Activity, key: String?, uri: Uri, isClearTask: Boolean = true) {
        when (key) {
            "news" -> {
                val backIntent = Intent(context, MainActivity::class.java)
                val stackBuilder = TaskStackBuilder.create(context)
                stackBuilder.addNextIntent(backIntent)
                stackBuilder.startActivities()
                NewsUpdateListActivity.startActivity(activity)
            }
            "public-request" -> {
                // The second path segment chooses the initial tab. /public-request/admin selects
                // the waiting list, and /public-request selects the default tab.
                val isAdmin = uri.pathSegments?.getOrNull(1) == "admin"
                val backIntent = Intent(context, MainActivity::class.java)
                val stackBuilder = TaskStackBuilder.create(context)
                stackBuilder.addNextIntent(backIntent)
                stackBuilder.startActivities()
                LearningRequestTabListActivity.startActivity(activity, isSelectedWaitingList = isAdmin)
            }
            "external-training" -> {
                // External training opens inside AllContentActivity with its slug, and no back
                // stack is built.
                AllContentActivity.startActivity(activity, "external-training")
            }
            else -> {
                // This URI substring is checked for every key not handled above, including a null
                // key.
                if (uri.toString().contains("profile/library/certificate")) {
                    ECertificateActivity.startActivity(activity)
                } else {
                    // The whole URI is passed on, so MainActivity receives the link unchanged, and
                    // isClearTask is forwarded to it.
                    MainActivity.startActivity(activity, isClearTask = isClearTask, deepLinkUri = uri.toString())
                }
            }
        }
        // When isClearTask is false, the calling activity stays alive under the new screen.
        if (isClearTask) {
            activity.finish()
        }
    }

    /**
     * Maps each material slug to the screen and content-type code it opens. Every branch except
     * article goes to LearningMaterialDetailActivity with a fixed code.
     */
    private fun toMaterialStandAlone(activity: Activity, key: String?, id: Int) {
        when (key) {
            "flash-card" -> {
                LearningMaterialDetailActivity.startActivity(
                    activity = activity,
                    learningMaterialId = id,
                    materialContentTypeCode = "flashcard.flashcard",
                    materialContentTypeCodeVideo = 1
                )
            }

            "external-video" -> {
                // external-video passes the same "video.video" code as video but sends 2 instead
                // of 1 for materialContentTypeCodeVideo.
                LearningMaterialDetailActivity.startActivity(
                    activity = activity,
                    learningMaterialId = id,
                    materialContentTypeCode = "video.video",
                    materialContentTypeCodeVideo = 2
                )
            }

            "article" -> {
                // Articles use their own activity, which takes only the id.
                LearningMaterialArticleDetailActivity.startActivity(activity, id)
            }

            "audio" -> {
                LearningMaterialDetailActivity.startActivity(
                    activity = activity,
                    learningMaterialId = id,
                    materialContentTypeCode = "audio.audio",
                    materialContentTypeCodeVideo = 1
                )
            }

            "video" -> {
                LearningMaterialDetailActivity.startActivity(
                    activity = activity,
                    learningMaterialId = id,
                    materialContentTypeCode = "video.video",
                    materialContentTypeCodeVideo = 1
                )
            }

            "document" -> {
                LearningMaterialDetailActivity.startActivity(
                    activity = activity,
                    learningMaterialId = id,
                    materialContentTypeCode = "material.pdf",
                    materialContentTypeCodeVideo = 1
                )
            }

            else -> MainActivity.startActivity(activity) // not found
        }
    }

    /**
     * Accepts both the hyphenated URL slug and the dotted resource code for each list, and returns
     * null for anything else. isTalsazoX affects only course and pathway, and isSecondTab affects
     * only class-program.
     */
    fun getFragmentList(
        pathPrefix: String,
        isTalsazoX: Boolean = false,
        isSecondTab: Boolean = false
    ): Fragment? {

        // Whichever spelling matches, the fragment always receives the dotted code where it takes
        // one. provider, instructor and category match only their slug, with no dotted alias.
        return when (pathPrefix) {
            "activity",
            "activity.activity" -> {
                ActivityListFragment.newInstance("activity.activity", null, true)
            }
            "course",
            "course.course" -> {
                CourseListFragment.newInstance("course.course", null, true, isTalsazoX)
            }
            "learning-path",
            "learning_path.learningpath",
            "pathway" -> {
                PathwayFragment.newInstance(isTalsazoX)
            }
            "provider" -> {
                ContentProviderListFragment.newInstance()
            }
            "exam.exam",
            "test" -> {
                ExamListFragment.newInstance("exam.exam", null, true)
            }
            "survey",
            "survey.survey" -> {
                SurveyStandaloneFragment.newInstance("survey.survey", null, true)
            }
            "live",
            "live.live" -> {
                LiveListFragment.newInstance("live.live", null, true)
            }
            "instructor" -> {
                InstructorListFragment.newInstance(0, "explore.explore", true)
            }
            "event.event",
            "class" -> {
                // class and event.event create the tab fragment with false as the third argument,
                // unlike the class-program route below, which sets isFromClassProgram.
                ClassesTabFragment.newInstance("event.event", null, false)
            }
            "category" -> {
                CategoryListFragment.newInstance()
            }

            "external-training",
            "external_training.externaltraining" -> {
                ExternalTrainingListFragment.newInstance()
            }

            "public-learning",
            "public_learning.publiclearning" -> {
                PublicLearningListFragment.newInstance("public_learning.publiclearning", 0, null, true)
            }

            "learning-material",
            "learning_content.learningcontent" -> {
                LearningMaterialListFragment.newInstance("learning_content.learningcontent", null, true)
            }

            "class-program",
            "event_program.eventprogram" -> {
                // This is the only route that forwards isSecondTab.
                ClassesTabFragment.newInstance("event", isFromClassProgram = true, isSecondTab = isSecondTab)
            }
            "learning-program",
            "content_program.contentprogram" -> {
                LearningProgramListFragment.newInstance()
            }
            else -> null
        }
    }

    /**
     * Looks a fragment up by its Kotlin simple class name.
     */
    fun getFragment(fragmentSimpleName: String): Fragment? {
        // Only ExploreFragment is recognised, so the string "ExploreFragment" returns a new
        // instance and any other name returns null.
        return when(fragmentSimpleName) {
            ExploreFragment::class.simpleName -> {
                ExploreFragment.newInstance()
            }
            else -> null
        }
    }

}
