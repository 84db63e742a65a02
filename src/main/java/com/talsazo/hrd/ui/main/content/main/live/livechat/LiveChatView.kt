/*
 * Declares the callbacks the live chat presenter uses to update its screen. They cover the
 * DataManager and dictionary text, the socket listener, paged and incoming chat messages, rerun
 * messages and questions, reactions, the learner count, and showing or hiding a question. They
 * also cover the interrupt state and the live's time offset.
 */
package com.talsazo.hrd.ui.main.content.main.live.livechat

import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.live.Answer
import com.talsazo.hrd.data.model.response.success.live.LastMessenger
import com.talsazo.hrd.data.model.response.success.live.Question
import com.talsazo.hrd.data.model.response.success.live.Reaction
import com.talsazo.hrd.data.model.response.success.live.ReactionList
import com.talsazo.hrd.data.model.response.success.messenger.NewMessage

/**
 * The socket callbacks reach the view off the main thread.
 */
interface LiveChatView : BaseMvpView {

    fun setViewColor(mDataManager: DataManager)

    fun setDict()

    fun setSocket(webSocketListener: LiveChatPresenter.MyWebSocketListener)

    fun setMessageList(mMessageList: ArrayList<NewMessage>, page_next: Int?)

    fun setNewMessage(newMessage: NewMessage)

    fun setRerunMessage(mLastMessenger: LastMessenger)

    fun setRerunQuestion(mQuestionList: ArrayList<Question>)

    fun setReactionList(mReactionList: ArrayList<ReactionList>)

    fun setShowIcon(mReactionShow: List<Reaction>)

    fun setShowLearner(count: Int)

    /**
     * mAnswerList is null for a questionnaire or a result without answers.
     */
    fun setShowQuestion(mQuestion: Question, mAnswerList: ArrayList<Answer>?, isQuestion: Boolean)

    fun setHideQuestion()

    fun showInterruptLayout(status: Int, status_rtmp: Boolean, last_interrupt_duration: Float?)

    fun setOffsetTimeLive(offsetTimeLive: Int)
}
