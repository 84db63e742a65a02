/*
 * Lets a live detail presenter hand its screen message lists, the id of a removed message and the
 * DataManager for colours.
 */
package com.talsazo.hrd.ui.main.content.minor.live.detail

import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.live.Messenger

/**
 * View contract for the messages of a live session and of its rerun.
 */
interface LiveDetailView : BaseMvpView {
    /**
     * Takes the whole list response; the overload below takes messages already unpacked, with a
     * comment type number.
     */
    fun setRerunMessenger(mBaseResponseList: BaseResponseList)
    fun setRerunMessenger(liveMessengerList: ArrayList<Messenger>, typeComment: Int)
    fun setLiveMessenger(liveMessengerList: ArrayList<Messenger>, typeComment: Int)
    fun setMessengerDeleteSuccess(messengerId: Int)
    fun setViewColor(mDataManager: DataManager)
}
