/*
 * Declares the screen callbacks a presenter uses for an enrolled class. setClassesEnroll takes the
 * same section data that ClassesEnrollAdapter.setAdapter stores, minus the learning-path and
 * listener inputs, and the other methods set the bottom layout, colours and a congratulation
 * popup.
 */
package com.talsazo.hrd.ui.main.content.main.classes.detail.enroll

import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.classes.Classes
import com.talsazo.hrd.data.model.response.success.classes.Curriculum
import com.talsazo.hrd.data.model.response.success.classes.ScheduleList
import com.talsazo.hrd.data.model.response.success.ecertificate.Ecertificate
import com.talsazo.hrd.data.model.response.success.publicrequest.PublicRequest
import com.talsazo.hrd.data.model.response.success.survey.SurveyList

interface ClassesEnrollView : BaseMvpView {

    /**
     * The schedule list, e-certificate, public request and related items may be null; the class,
     * session list and survey list may not.
     */
    fun setClassesEnroll(
        mClasses: Classes,
        mSessionList: List<Curriculum.DateList>,
        mScheduleList: ScheduleList?,
        mEcertificate: Ecertificate?,
        mSurveyList: SurveyList,
        mPublicRequest: PublicRequest?,
        isShowMyQrcode: Boolean,
        mRelatedItemList: ArrayList<Any>?
    )
    fun setBottomLayout()

    /**
     * Receives the transaction ID the popup refers to.
     */
    fun showPopupCongrats(transactionID: Int)
    fun setViewColor(mDataManager: DataManager)
}
