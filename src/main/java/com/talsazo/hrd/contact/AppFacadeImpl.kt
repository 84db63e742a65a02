/*
 * Maps AppFacade navigation calls onto this app's screens. Each method hands the caller's
 * Activity, plus any content id, to the target screen's own start helper. openMainActivity is the
 * one that builds its Intent here. setMessageGroupId opens nothing and instead writes a shared
 * FCMService field. No state is held, so the methods can be called in any order.
 */
package com.talsazo.hrd.contact

import facade.AppFacade
import android.app.Activity
import android.content.Intent
import com.talsazo.hrd.firebase.FCMService
import com.talsazo.hrd.ui.login.splashscreen.SplashScreenActivity
import com.talsazo.hrd.ui.main.MainActivity
import com.talsazo.hrd.ui.main.cloudemy.CloudemyActivity
import com.talsazo.hrd.ui.main.content.main.activity.ActivityDetailActivity
import com.talsazo.hrd.ui.main.content.main.classes.detail.ClassesDetailActivity
import com.talsazo.hrd.ui.main.content.main.classprogram.detail.ClassesProgramDetailActivity
import com.talsazo.hrd.ui.main.content.main.course.detail.CourseDetailActivity
import com.talsazo.hrd.ui.main.content.main.exam.detail.ExamDetailActivity
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.LearningMaterialArticleDetailActivity
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.LearningMaterialDetailActivity
import com.talsazo.hrd.ui.main.content.main.live.detail.LiveDetailActivity
import com.talsazo.hrd.ui.main.content.main.onboard.OnboardActivity
import com.talsazo.hrd.ui.main.content.main.pathway.detail.PathwayDetailActivity
import com.talsazo.hrd.ui.main.content.main.publiclearning.detail.PublicLearningActivity
import com.talsazo.hrd.ui.main.content.minor.myprofile.profilewebview.MyProfileWebViewActivity
import com.talsazo.hrd.ui.main.content.minor.survey.detail.SurveyDetailActivity
import com.talsazo.hrd.ui.main.learningprogram.detail.LearningProgramDetailActivity
import com.talsazo.hrd.ui.main.menu.notification.NotificationActivity
import com.talsazo.hrd.util.NavigationMenu

class AppFacadeImpl : AppFacade {
    override fun openMainActivity(activity: Activity) {
        val intent = Intent(activity, MainActivity::class.java)
        // The flags are bit masks joined with or. With CLEAR_TOP, an existing MainActivity in the
        // task is brought forward with the screens above it removed, instead of another copy being
        // stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        activity.startActivity(intent)
    }

    override fun startActivityWithMenuChat(activity: Activity) {
        // Delegates to MainActivity's own launcher with true and NavigationMenu.CHAT, so the menu
        // choice is made there rather than here.
        MainActivity.startActivityWithMenu(activity, true, NavigationMenu.CHAT)
    }

    override fun openNotificationActivity(activity: Activity) {
        NotificationActivity.startActivity(activity)
    }

    /**
     * Opens the cluster (organisation) chooser, CloudemyActivity.
     */
    override fun openCloudMyActivity(activity: Activity) {
        CloudemyActivity.startActivity(activity)
    }

    override fun openSplashScreenActivity(activity: Activity) {
        SplashScreenActivity.startActivity(activity)
    }

    override fun setMessageGroupId(messageGroupId: Int?) {
        // messageGroupId is reached through the FCMService class, not an instance, so the id set
        // here, null included, is one shared value until the next call replaces it.
        FCMService.messageGroupId = messageGroupId
    }

    override fun openMyProfileWebViewActivity(activity: Activity) {
        MyProfileWebViewActivity.startActivity(activity)
    }

    /**
     * This overload is chosen when a vdoType is given, so openLearningMaterialDetail(a, 7, t, 2)
     * passes all four values to startActivity. The three-argument form below goes to a different
     * launcher.
     */
    override fun openLearningMaterialDetail(
        activity: Activity,
        contentId: Int,
        contentType: String,
        vdoType: Int
    ) {
        LearningMaterialDetailActivity.startActivity(
            activity,
            contentId,
            contentType,
            vdoType
        )
    }

    override fun openLearningMaterialDetail(
        activity: Activity,
        contentId: Int,
        contentType: String
    ) {
        // Without a vdoType, the launch goes through startActivityFromContentTypeExternalCode,
        // which receives contentType as given.
        LearningMaterialDetailActivity.startActivityFromContentTypeExternalCode(
            activity,
            contentId,
            contentType
        )
    }

    override fun openActivityDetail(activity: Activity, contentId: Int) {
        ActivityDetailActivity.startActivity(activity, contentId)
    }

    override fun openClassesDetail(activity: Activity, contentId: Int) {
        ClassesDetailActivity.startActivity(activity, contentId)
    }

    override fun openClassesProgramDetail(activity: Activity, contentId: Int) {
        ClassesProgramDetailActivity.startActivity(activity, contentId)
    }

    override fun openCourseDetail(activity: Activity, contentId: Int) {
        CourseDetailActivity.startActivity(activity, contentId)
    }

    override fun openExamDetail(activity: Activity, contentId: Int) {
        // The exam screen also takes a type string, fixed here as "exam.exam", so callers pass
        // only the id.
        ExamDetailActivity.startActivity(activity, contentId, "exam.exam")
    }

    override fun openLearningMaterialArticleDetail(activity: Activity, contentId: Int) {
        LearningMaterialArticleDetailActivity.startActivity(activity, contentId)
    }

    override fun openLearningPathScheduleDetail(
        activity: Activity,
        contentId: Int,
        isSchedule: Boolean
    ) {
        // Learning path schedules open PathwayDetailActivity, given only the activity and
        // contentId.
        PathwayDetailActivity.startActivity(activity, contentId)
    }

    override fun openLearningProgramDetail(activity: Activity, contentId: Int) {
        LearningProgramDetailActivity.startActivity(activity, contentId)
    }

    override fun openLiveDetail(activity: Activity, contentId: Int) {
        LiveDetailActivity.startActivity(activity, contentId)
    }

    override fun openOnBoardingDetail(activity: Activity, contentId: Int) {
        OnboardActivity.startActivity(activity, contentId)
    }

    override fun openPublicLearning(activity: Activity, contentId: Int) {
        PublicLearningActivity.startActivity(activity, contentId)
    }

    override fun openSurveyDetail(activity: Activity, contentId: Int) {
        // As with exams, the survey screen gets the fixed type "survey.survey" next to the id.
        SurveyDetailActivity.startActivity(activity, contentId, "survey.survey")
    }
}
