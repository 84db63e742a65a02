/*
 * Contract a presenter uses to push a fetched activity, its checklist, information and optional
 * challenge summary to the screen, and to ask it to recolor and set up its bottom layout.
 */
package com.talsazo.hrd.ui.main.content.main.activity.unenroll

import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseCheckList
import com.talsazo.hrd.data.model.response.success.activity.Activity
import com.talsazo.hrd.data.model.response.success.onboard.Information
import com.talsazo.hrd.data.model.ui.play.ChallengeDetailSummaryModel

interface ActivityUnEnrollView : BaseMvpView {
  /**
   * challengeDetail may be null, and the adapter then hides the challenge row.
   */
  fun setActivityEnroll(mActivity: Activity, mBaseCheckList: BaseCheckList, mInformation: Information, challengeDetail: ChallengeDetailSummaryModel?)
  fun setViewColor(mDataManager: DataManager)
  fun setBottomLayout()
}
