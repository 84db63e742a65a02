/*
 * Runs the live-class screen's logic: REST calls report joining and watch-time stamps, and a
 * WebSocket listener turns server events into view updates. Each REST method calls
 * checkViewAttached, subscribes on the io scheduler, observes on the main thread and registers the
 * disposable with addDisposable; thrown errors, and error-range codes where the code is checked,
 * hide loading and report to the view. setWebSocket builds the listener and gives it to the view
 * through setSocket; onOpen asks for live_duration, and every text frame is parsed into BaseSocket
 * and routed by event name in socketEvent. A poll takes two steps: action_log_publish stores
 * mQuestion and sends answer_list, and the reply is shown together with that stored question.
 */
package com.talsazo.hrd.ui.main.content.main.live.livechat

import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.base.BaseSocket
import com.talsazo.hrd.data.model.response.success.live.Answer
import com.talsazo.hrd.data.model.response.success.live.LiveDuration
import com.talsazo.hrd.data.model.response.success.live.LiveStatus
import com.talsazo.hrd.data.model.response.success.live.Question
import com.talsazo.hrd.data.model.response.success.live.Reaction
import com.talsazo.hrd.data.model.response.success.live.ReactionList
import com.talsazo.hrd.data.model.response.success.live.ReactionShow
import com.talsazo.hrd.data.model.response.success.messenger.NewMessage
import com.talsazo.hrd.data.model.response.success.notification.NotificationCount
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.di.ConfigPersistent
import com.talsazo.hrd.util.GsonUtil
import com.google.gson.Gson
import logging2.Logger
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.Request
import okhttp3.ResponseBody
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response

/**
 * Keeps state across socket events, so a value parsed from one event, such as mQuestion, can be
 * read when a later event arrives.
 */
@ConfigPersistent
class LiveChatPresenter(val mDataManager: DataManager) : BaseContract<LiveChatView>() {

    /**
     * Each lateinit field below is assigned only inside socketEvent, so reading one before its
     * event has arrived throws UninitializedPropertyAccessException.
     */
    private lateinit var mMessageList: ArrayList<NewMessage>
    private lateinit var mReactionList: ArrayList<ReactionList>
    private lateinit var mMessage: NewMessage
    private lateinit var mReactionShow: ReactionShow
    private lateinit var mLearnerCount: NotificationCount
    private lateinit var mQuestion: Question
    private lateinit var mLiveStatus: LiveStatus
    private lateinit var mDuration: LiveDuration
    private lateinit var mBaseResponseList: BaseResponseList
    /**
     * Null until the first answer_list event, then replaced on each later one.
     */
    private var mAnswerList: ArrayList<Answer>? = null
    /**
     * Starts at 1 and is overwritten by the next value of every message_list event, which can make
     * it null.
     */
    private var page_next: Int? = 1
    /**
     * Stays 0 until setDict runs, so reactions that arrive earlier are filtered against 0 rather
     * than the real user.
     */
    private var userID: Int = 0
    lateinit var request: Request
    /**
     * Replaced on every setWebSocket call; only the newest listener is kept here.
     */
    private lateinit var webSocketListener: MyWebSocketListener

    /**
     * Picks the learning-path endpoint only when isFromSchedule is true and both path ids are
     * non-zero; for example, isFromSchedule true with learningPathId 0 falls back to the plain
     * classes endpoint.
     */
    fun callClassesSessionJoinLive(classesId: Int, sessionId: Int, liveId: Int, isFromSchedule:Boolean, learningPathId:Int, learningPathSectionId:Int) {
        checkViewAttached()
        val single: Single<Response<ResponseBody>> = if (isFromSchedule && learningPathId != 0 && learningPathSectionId != 0) {
            mDataManager.callLearningPathScheduleSectionClassesSessionJoinLive(mDataManager.getCSRFToken(), learningPathId, learningPathSectionId, classesId, sessionId, liveId)
        } else {
            mDataManager.callClassesSessionJoinLive(mDataManager.getCSRFToken(), classesId, sessionId, liveId)
        }
        // A success code only logs; codes in neither the success nor the error set fall through
        // with nothing done.
        addDisposable(single
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                when (response.code()) {
                    in ServiceResult.success -> {
                        Logger.d("--------------------- join live")
                    }
                    in ServiceResult.error -> {
                        mvpView?.hideLoading()
                        mvpView?.showRequestNotSuccess(response.code())
                    }
                }
            }, { error ->
                mvpView?.hideLoading()
                mvpView?.showError(error)
            }))
    }

    /**
     * Routes on the same three conditions as the join call, but sends no CSRF token and forwards
     * every timing argument unchanged.
     */
    fun callClassesSessionLiveSlotStamp(classesId: Int, sessionId: Int, liveId: Int, action: Int, duration: Int, durationUse: Int, durationDiff: Int, durationMax: Int, device: String, isFromSchedule:Boolean, learningPathId:Int, learningPathSectionId:Int ) {
        checkViewAttached()
        addDisposable((if (isFromSchedule && learningPathId != 0 && learningPathSectionId != 0)
            mDataManager.callLearningPathScheduleSectionClassesSessionLiveSlotStamp(learningPathId, learningPathSectionId, classesId, sessionId, liveId, action, duration, durationUse, durationDiff, durationMax, device)
        else
            mDataManager.callClassesSessionLiveSlotStamp(classesId, sessionId, liveId, action, duration, durationUse, durationDiff, durationMax, device))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                when (response.code()) {
                    in ServiceResult.success -> {
                    }

                    in ServiceResult.error -> {
                        mvpView?.hideLoading()
                        mvpView?.showRequestNotSuccess(response.code())
                    }
                }
            }, { error ->
                mvpView?.hideLoading()
                mvpView?.showError(error)
            }))
    }

    /**
     * Joins a live that is not tied to a class session, with the CSRF token taken from
     * DataManager.
     */
    fun callJoinLive(liveId: Int) {
        checkViewAttached()
        addDisposable(mDataManager.callJoinLive(mDataManager.getCSRFToken(), liveId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                when (response.code()) {
                    in ServiceResult.success -> {
                        Logger.d("--------------------- join live")
                    }
                    in ServiceResult.error -> {
                        mvpView?.hideLoading()
                        mvpView?.showRequestNotSuccess(response.code())
                    }
                }
            }, { error ->
                mvpView?.hideLoading()
                mvpView?.showError(error)
            }))
    }

    /**
     * Stamps watch time for a live inside a learning-path section; a success code leaves the view
     * untouched.
     */
    fun callLearningPathLiveSlotStamp(learningPathId:Int, learningPathSectionId:Int, liveId: Int, action: Int, duration: Int, durationUse: Int, durationDiff: Int, durationMax: Int, device: String){
        checkViewAttached()
        addDisposable(mDataManager.callLearningPathLiveSlotStamp(learningPathId, learningPathSectionId, liveId, action, duration, durationUse, durationDiff, durationMax, device )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                when (response.code()) {
                    in ServiceResult.success -> {
                    }
                    in ServiceResult.error -> {
                        mvpView?.hideLoading()
                        mvpView?.showRequestNotSuccess(response.code())
                    }
                }
            }, { error ->
                mvpView?.hideLoading()
                mvpView?.showError(error)
            }))
    }

    /**
     * Checks no status code: any response with a non-null body is passed to setRerunQuestion, and
     * a null body is ignored.
     */
    fun callLiveActionLog(liveId: Int) {
        checkViewAttached()
        addDisposable(mDataManager.callLiveActionLog(liveId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                Logger.d("-----------------------------> callLiveActionLog " + response.body())
                response.body()?.let {
                    mvpView?.setRerunQuestion(it)
                }
            }, { error ->
                mvpView?.hideLoading()
                mvpView?.showError(error)
            }))
    }

    /**
     * Fetches chat for the window from durationStart to durationEnd and hands a non-null body to
     * setRerunMessage, again with no status check.
     */
    fun callLiveMessenger(liveId: Int, durationStart: Float, durationEnd: Float) {
        checkViewAttached()
        addDisposable(mDataManager.callLiveActionMessenger(liveId, durationStart, durationEnd)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                Logger.d("-----------------------------> callLiveActionMessenger" + response.body())
                response.body()?.let {
                    mvpView?.setRerunMessage(it)
                }
            }, { error ->
                mvpView?.hideLoading()
                mvpView?.showError(error)
            }))
    }

    /**
     * Stamps watch time for a plain live; only error codes and thrown errors reach the view.
     */
    fun callLiveSlotStamp(liveId: Int, action: Int, duration: Int, durationUse: Int, durationDiff: Int, durationMax: Int, device: String) {
        checkViewAttached()
        addDisposable(mDataManager.callLiveSlotStamp(liveId, action, duration, durationUse, durationDiff, durationMax, device)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                when (response.code()) {
                    in ServiceResult.success -> {
                    }

                    in ServiceResult.error -> {
                        mvpView?.hideLoading()
                        mvpView?.showRequestNotSuccess(response.code())
                    }
                }
            }, { error ->
                mvpView?.hideLoading()
                mvpView?.showError(error)
            }))
    }

    /**
     * Tells the view first, then loads the user id that the reaction filter compares against.
     */
    fun setDict(){
        mvpView?.setDict()
        userID = mDataManager.getUserId()
    }

    fun setHideQuestion(){
        mvpView?.setHideQuestion()
    }

    /**
     * Passes the live_status fields through unchanged; last_interrupt_duration may be null.
     */
    fun setInterruptLayout(status: Int, status_rtmp:Boolean, last_interrupt_duration:Float?){
        mvpView?.showInterruptLayout(status, status_rtmp, last_interrupt_duration)
    }

    fun setMessageList(mMessageList: ArrayList<NewMessage>, pageNext:Int?) {
        mvpView?.setMessageList(mMessageList, pageNext)
    }

    fun setNewMessage(mMessage: NewMessage) {
        mvpView?.setNewMessage(mMessage)
    }

    /**
     * When duration is null, the view is not called and its offset stays as it was.
     */
    fun setOffsetTimeLive(mLiveDuration: LiveDuration){
        var duration = mLiveDuration.duration?.toInt()
        duration?.let { mvpView?.setOffsetTimeLive(it) }
    }

    fun setReactionList(mReactionList: ArrayList<ReactionList>) {
        mvpView?.setReactionList(mReactionList)
    }

    /**
     * Receives the reaction list after the current user's own entries have been removed.
     */
    fun setShowIcon(mReactionShow: List<Reaction>) {
        mvpView?.setShowIcon(mReactionShow)
    }

    fun setShowLearner(count: Int) {
        mvpView?.setShowLearner(count)
    }

    /**
     * Unlike the two methods below, this one passes the fetched answers; the result view gets
     * false as the flag and the questionnaire gets true with no answers.
     */
    fun setShowPoll(mQuestion: Question, mAnswerList: ArrayList<Answer>?){
        mvpView?.setShowQuestion(mQuestion, mAnswerList, true)
    }

    fun setShowQuestionResult(mQuestion: Question){
        mvpView?.setShowQuestion(mQuestion, null, false)
    }

    fun setShowQuestionnaire(mQuestion: Question){
        mvpView?.setShowQuestion(mQuestion, null, true)
    }

    fun setViewColor(){
        mvpView?.setViewColor(mDataManager)
    }

    /**
     * Shows loading before the socket exists; it is hidden again only on the paths that call
     * hideLoading.
     */
    fun setWebSocket() {
        mvpView?.showLoading()
        webSocketListener = MyWebSocketListener()
        mvpView?.setSocket(webSocketListener)
    }

    inner class MyWebSocketListener() : WebSocketListener() {

        /**
         * Asks for live_duration as soon as the connection opens, sending an event with an empty
         * data string, so the view's time offset is set by the server's reply.
         */
        @Throws(JSONException::class)
        override fun onOpen(webSocket: WebSocket, response: okhttp3.Response) {
            super.onOpen(webSocket, response)
            Logger.d("-------------------------> onOpen: " + response)

            val data = JSONObject().put("event", "live_duration").put("data", "")
            webSocket.send(data.toString())
        }

        @Throws(JSONException::class)
        override fun onMessage(webSocket: WebSocket, text: String) {
            super.onMessage(webSocket, text)
            // Gson throws JsonSyntaxException on malformed text, and that stops the message before
            // it reaches socketEvent.
            var socketChatMessage: BaseSocket = setJsonBaseSocket(text)
            socketEvent(socketChatMessage, webSocket)
        }

        /**
         * Binary frames are only logged as hex and never reach socketEvent.
         */
        override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
            super.onMessage(webSocket, bytes)
            Logger.d("-------------------------> onMessage bytes")
            Logger.d("Receiving bytes : " + bytes.hex())
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            super.onClosing(webSocket, code, reason)
            Logger.d("-------------------------> onClosing")
            Logger.d("Closing : $code -- $reason")
            // Replies to the server's close with the normal-closure code 1000, then cancel drops
            // the connection without waiting for the close to finish.
            webSocket.close(1000, null)
            webSocket.cancel()
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            super.onClosed(webSocket, code, reason)
            Logger.d("-------------------------> onClosed") }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: okhttp3.Response?) {
            super.onFailure(webSocket, t, response)
            Logger.d("Socket Error : " + t.message + " response: " + response)
            // OkHttp calls listeners on its own thread, so the view calls are posted to the
            // Android main thread.
            AndroidSchedulers.mainThread().scheduleDirect {
                mvpView?.hideLoading()
                mvpView?.showError(t)
            }
        }
    }

    private fun setJsonBaseSocket(jsonString: String): BaseSocket {
        // Builds a new Gson instance for each incoming text message.
        return Gson().fromJson(jsonString, BaseSocket::class.java)
    }

    @Throws(JSONException::class)
    fun socketEvent(socketChatMessage: BaseSocket, webSocket: WebSocket){
        // Unknown event names are logged and have no other effect; each known name parses its own
        // model out of data.
        when(socketChatMessage.event){
            "reaction_list" ->{
                Logger.d("-------------------------> onMessage re-action list")
                // The unchecked cast throws ClassCastException if data is not a list.
                mReactionList = GsonUtil.fromJsonArrayTokenType(socketChatMessage.data as List<Any>)
                mReactionList.forEach {
                    Logger.d(it.id.toString() + ", " + it.code + ", " + it.image)
                }
                setReactionList(mReactionList)
            }
            "message_list" ->{
                Logger.d("-------------------------> onMessage list")
                // data is forced non-null here and in the cases below, so an event with null data
                // throws NullPointerException; the page wrapper is parsed first and its results
                // are then parsed as messages.
                mBaseResponseList = GsonUtil.fromJsonTokenType(socketChatMessage.data!!)
                mMessageList = GsonUtil.fromJsonArrayTokenType(mBaseResponseList.results as List<Any>)
                mMessageList.forEach {
                    Logger.d(it.getAccount().id.toString() + ": " + it.getMessage())
                }
                // The server's next value is stored so the view can tell whether more pages
                // follow.
                page_next = mBaseResponseList.next
                Logger.d("--------------------------> page_next: " + page_next)
                setMessageList(mMessageList, page_next)
            }
            "learner_count" -> {
                mLearnerCount =  GsonUtil.fromJsonTokenType(socketChatMessage.data!!)
                Logger.d("-------------------------> onMessage learner count" )
                Logger.d("-------------------------> learner count: ${mLearnerCount.getCount()}" )
                // A null count is shown as 0.
                setShowLearner(mLearnerCount.getCount() ?: 0)
            }
            "message" -> {
                Logger.d("-------------------------> onMessage 1 New Message" )
                mMessage = GsonUtil.fromJsonTokenType(socketChatMessage.data!!)
                Logger.d(mMessage.getAccount().id.toString() + ": " + mMessage.getMessage())
                setNewMessage(mMessage)
            }
            "reaction" -> {
                Logger.d("-------------------------> onMessage Receive Reaction")
                mReactionShow = GsonUtil.fromJsonTokenType(socketChatMessage.data!!)
                Logger.d("------------------------> userID" + userID)
                val currentMutableList: MutableList<Reaction> =
                    mutableListOf<Reaction>()
                // Leave out reactions sent by the current user
                mReactionShow.results.forEach {
                    Logger.d("------------------------> account_id" + it.account_id)
                    // With userID 42 and account ids 42, 7 and null, only the reactions from 7 and
                    // null are kept.
                    if (it.account_id==null || it.account_id!=userID){
                        currentMutableList.add(it)
                    }
                }

                setShowIcon(currentMutableList)
            }
            "action_log_publish" -> {
                Logger.d("-------------------------> onMessage action log")
                mQuestion = GsonUtil.fromJsonTokenType(socketChatMessage.data!!)
                Logger.d("-------------------------> publish question action log: $mQuestion" )
                // A question with a null code is ignored; codes other than the three constants
                // also do nothing.
                mQuestion.code?.let {
                    when (it){
                        CODE_QUESTION ->{
                            // The detail type is matched against QUESTIONNAIRE and POLL; any other
                            // type shows nothing.
                            when(mQuestion.getDetail().getType()){
                                QUESTIONNAIRE ->{ //0:Questionnaire
                                    Logger.d("-------------------------> QUESTIONNAIRE" )
                                    setShowQuestionnaire(mQuestion)
                                }
                                POLL ->{ //1: Poll
                                    Logger.d("-------------------------> POLL" )
                                    // A poll is not shown yet: this asks the server for the
                                    // answers of mQuestion's detail id, and the answer_list reply
                                    // shows it.
                                    val content = JSONObject()
                                    val data = JSONObject()
                                    data.put("question_id", mQuestion.getDetail().id)
                                    content.put("event", "answer_list")
                                    content.put("data", data)
                                    Logger.d("------------------> send: " + content)
                                    webSocket.send(content.toString())
                                }
                                else -> {  }
                            }
                        }
                        // Hides whatever question is on screen, without reading mQuestion's
                        // detail.
                        CODE_UNPUBLILISH -> { setHideQuestion() }
                        CODE_RESULT -> {
                            setShowQuestionResult(mQuestion)
                        }
                        else ->{  }
                    }
                }
            }
            "answer_list" -> {
                Logger.d("-------------------------> onMessage answer list")
                Logger.d("-------------------------> publish question answer list: $mQuestion" )
                // Relies on mQuestion having been set by an earlier action_log_publish event;
                // without one, the access below throws.
                mAnswerList = GsonUtil.fromJsonArrayTokenType(socketChatMessage.data as List<Any>)
                Logger.d("-------------------------> mAnswerList: $mAnswerList" )
                setShowPoll(mQuestion, mAnswerList)
            }
            "live_duration" -> {
                Logger.d("-------------------------> onMessage live duration" )
                mDuration = GsonUtil.fromJsonTokenType(socketChatMessage.data!!)
                Logger.d("-------------------------> live duration: $mDuration" )
                // This is the reply to the request sent in onOpen, and it can also arrive unasked.
                setOffsetTimeLive(mDuration)
            }
            "live_status" -> {
                Logger.d("-------------------------> onMessage Live CheckInStatus")
                mLiveStatus = GsonUtil.fromJsonTokenType(socketChatMessage.data!!)
                Logger.d("-------------------------> mLiveStatus: $mLiveStatus" )
                // Forwards status, the RTMP flag and the last interrupt duration to the interrupt
                // layout.
                setInterruptLayout(mLiveStatus.status, mLiveStatus.status_rtmp, mLiveStatus.last_interrupt_duration)
            }
            else -> {
                Logger.d("-------------------------> onMessage other" )
                Logger.d("---------> other event: " + socketChatMessage.event)
                Logger.d("---------> other data: " + socketChatMessage.data)
            }
        }
    }

    /**
     * The question codes are compared with the question's code string, and QUESTIONNAIRE and POLL
     * with its detail type.
     */
    companion object {
        const val CODE_QUESTION = "question"
        const val QUESTIONNAIRE = 0
        const val POLL = 1
        const val CODE_RESULT = "question_result"
        const val CODE_UNPUBLILISH = "unpublish"

        const val STATUS_NORMAL = 1000
    }
}
