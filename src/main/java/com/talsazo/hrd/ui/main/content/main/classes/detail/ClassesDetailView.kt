/*
 * Defines what a presenter can ask of the classes detail screen: styling, QR code, progress
 * dialog, toolbar and messenger setup, plus navigation to enrollment, enrollment forms, schedule
 * conflicts and the enrolled or unenrolled content fragment.
 */
package com.talsazo.hrd.ui.main.content.main.classes.detail

import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseQrCode
import com.talsazo.hrd.data.model.response.success.classes.Classes
import com.talsazo.hrd.data.model.response.success.equivalent.EquivalentResponse
import com.talsazo.hrd.data.model.response.success.messenger.Messenger
import com.talsazo.hrd.data.model.response.success.schduleconflict.ContentConflictResponse
import com.talsazo.hrd.data.model.ui.play.ChallengeDetailSummaryModel
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.NewCompetency

interface ClassesDetailView : BaseMvpView {
    fun setViewColor(mDataManager: DataManager)
    fun setQRCode(mQrCode: BaseQrCode)
    fun setProgressDialog()
    fun showDialogProgress()
    fun hideDialogProgress()
    fun setToolBar()
    fun setMessengerRoom(mMessenger: Messenger)
    fun startEnrolled(classes: Classes)
    fun startEnrollSessionActivity(mClasses: Classes)
    /**
     * Challenge detail, competency list and equivalent are all nullable, so implementations have
     * to handle any of them being absent.
     */
    fun startClassesUnEnrollFragment(
        mClasses: Classes,
        challengeDetail: ChallengeDetailSummaryModel?,
        competencyList: ArrayList<NewCompetency>?,
        equivalent: EquivalentResponse?,
    )

    /**
     * isShowChat defaults to false, so callers that omit it pass false.
     */
    fun startClassesEnrollFragment(
        mClasses: Classes,
        challengeDetail: ChallengeDetailSummaryModel?,
        competencyList: ArrayList<NewCompetency>?,
        isShowChat: Boolean = false,
    )

    /**
     * The two form calls take the same class and form ids and differ only in which screen variant
     * the view opens.
     */
    fun startEnrollFormActivityRequire(classesId: Int, formId: Int)
    fun startEnrollFormActivityNotRequire(classesId: Int, formId: Int)
    fun startScheduleConflictActivity(contentConflictResponse: ContentConflictResponse)
    fun continueEnroll()
}
