/*
 * Defines the MVP view contract for the enrolled-course screen: showing a congratulations popup,
 * applying colors and the bottom layout, and receiving the loaded course sections that feed
 * CourseEnrollAdapter.setAdapter.
 */
package com.talsazo.hrd.ui.main.content.main.course.detail.enroll

import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.course.Course
import com.talsazo.hrd.data.model.response.success.ecertificate.Ecertificate
import com.talsazo.hrd.data.model.response.success.publicrequest.PublicRequest
import com.talsazo.hrd.data.model.response.success.survey.SurveyList
import com.talsazo.hrd.data.model.ui.play.ChallengeDetailSummaryModel

interface CourseEnrollView : BaseMvpView{
    fun showPopupCongrats(transactionID: Int)

    fun setViewColor(mDataManager: DataManager)

    fun setBottomLayout()

    /**
     * Nullable parameters mark sections that may be absent, such as the certificate, public
     * request, related items and challenge summary.
     */
    fun setCourseEnroll(
        course: Course,
        eCertificate: Ecertificate?,
        surveyList: SurveyList,
        publicRequest: PublicRequest?,
        relatedItemList: ArrayList<Any>?, challengeDetail: ChallengeDetailSummaryModel?
    )
}
