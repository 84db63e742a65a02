/*
 * Lists what a live session presenter can push to its screen, from the DataManager colours and
 * dictionary texts to the live itself.
 */
package com.talsazo.hrd.ui.main.content.minor.live

import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.classes.Live
import com.talsazo.hrd.data.model.response.success.classes.Session

/**
 * View contract for a live session: its state, comments and reactions.
 */
interface LiveView : BaseMvpView {
    fun setViewColor(mDataManager: DataManager)
    fun setDict()
    /**
     * This overload also takes the session and a type number; the other setLive takes the live
     * alone.
     */
    fun setLive(mSession: Session, mLive: Live, type: Int)
    fun setLiveMessengerComment()
    fun setLiveReaction()
    fun setLive(mLive: Live)
    fun setLiveStatus(mLive: Live)
}
