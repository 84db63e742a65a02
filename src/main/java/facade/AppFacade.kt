/*
 * Every method except setMessageGroupId takes the Activity it is called from. The detail methods
 * also take the numeric id of the content to show. Callers depend only on this interface, so other
 * modules can reach the app's screens without referring to its activity classes.
 */
package facade

import android.app.Activity

/**
 * The app's screens as other modules (chat, core dialogs, error handling) open them, without
 * depending on the app's activities. Implemented by com.talsazo.hrd.contact.AppFacadeImpl.
 */
interface AppFacade {
    fun openMainActivity(activity: Activity)

    fun startActivityWithMenuChat(activity: Activity)

    fun openNotificationActivity(activity: Activity)

    fun openCloudMyActivity(activity: Activity)

    fun openSplashScreenActivity(activity: Activity)

    fun setMessageGroupId(messageGroupId: Int?)

    fun openMyProfileWebViewActivity(activity: Activity)

    /**
     * One of two overloads. This one also passes vdoType, and the other leaves that value to the
     * implementation.
     */
    fun openLearningMaterialDetail(activity: Activity, contentId: Int, contentType: String, vdoType: Int)

    fun openLearningMaterialDetail(activity: Activity, contentId: Int, contentType: String)

    fun openActivityDetail(activity: Activity, contentId: Int)

    fun openClassesDetail(activity: Activity, contentId: Int)

    fun openClassesProgramDetail(activity: Activity, contentId: Int)

    fun openCourseDetail(activity: Activity, contentId: Int)

    fun openExamDetail(activity: Activity, contentId: Int)

    fun openLearningMaterialArticleDetail(activity: Activity, contentId: Int)

    fun openLearningPathScheduleDetail(activity: Activity, contentId: Int, isSchedule: Boolean)

    fun openLearningProgramDetail(activity: Activity, contentId: Int)

    fun openLiveDetail(activity: Activity, contentId: Int)

    fun openOnBoardingDetail(activity: Activity, contentId: Int)

    fun openPublicLearning(activity: Activity, contentId: Int)

    fun openSurveyDetail(activity: Activity, contentId: Int)
}
