package com.talsazo.hrd.ui.main.content.minor.scheduleconflict

import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.model.response.success.schduleconflict.ChoiceCancelContent
import java.util.ArrayList

/**
 * View contract for resolving a schedule conflict by cancelling other contents.
 */
interface ScheduleConflictView : BaseMvpView {
    fun onFinishCancelMultipleContent()
    fun setCancelChoiceList(choiceCancelContentList: ArrayList<ChoiceCancelContent>)
}
