/*
 * Declares what the inbox presenter drives: dictionary texts, the toolbar, colours from the
 * DataManager, and either the message list or the empty state.
 */
package com.talsazo.hrd.ui.main.content.minor.inbox

import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseResponseList

/**
 * View contract for the learner's message inbox.
 */
interface InboxView : BaseMvpView {
    fun setDict()
    fun setInboxList(mBaseResponseList: BaseResponseList)
    fun setNoMessage()
    fun setToolBar()
    fun setViewColor(mDataManager: DataManager)
}
