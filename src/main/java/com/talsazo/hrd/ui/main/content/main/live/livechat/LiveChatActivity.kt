/*
 * Runs a screen that plays a live or rerun video beside a chat list, floating heart reactions and
 * pop-up questions. onCreate injects dependencies, reads the Live and context ids from the intent,
 * binds views, loads data through the presenter and prepares the player. For live statuses,
 * setSocket opens an OkHttp WebSocket with a listener from the presenter; the presenter reports
 * back through the LiveChatView callbacks, and the activity sends chat, answers, reactions and
 * history page requests as JSON events. For reruns, messages arrive in windows of durationRange
 * seconds and a one-second runnable releases them as the playhead passes their timestamps, while a
 * three-second runnable replays question changes and counts usage. Both runnables share
 * mainThreadHandler and are removed in onDestroy.
 */
package com.talsazo.hrd.ui.main.content.main.live.livechat

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.media3.common.Player
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import com.talsazo.core.utils.extension.setImageTintListExt
import com.talsazo.core.utils.extension.setScrollToLastPosition
import com.talsazo.hrd.R
import com.talsazo.hrd.base.BaseExoPlayer
import com.talsazo.hrd.base.mvp.BaseActivity
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.classes.Session
import com.talsazo.hrd.data.model.response.success.live.Answer
import com.talsazo.hrd.data.model.response.success.live.LastMessenger
import com.talsazo.hrd.data.model.response.success.live.Live
import com.talsazo.hrd.data.model.response.success.live.Question
import com.talsazo.hrd.data.model.response.success.live.Reaction
import com.talsazo.hrd.data.model.response.success.live.ReactionList
import com.talsazo.hrd.data.model.response.success.messenger.NewMessage
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.ActivityLiveChatBinding
import com.talsazo.hrd.extension.gone
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.extension.setImageDrawableExt
import com.talsazo.hrd.extension.setImageViewColorWhenTextNotEmpty
import com.talsazo.hrd.extension.visible
import com.talsazo.hrd.ui.main.content.main.live.detail.LiveDetailActivity
import com.talsazo.hrd.ui.main.content.main.live.livechat.question.LiveQuestionInterface
import com.talsazo.hrd.ui.main.content.main.live.livechat.question.LiveQuestionUtils
import com.talsazo.hrd.util.ColorsUtils
import com.talsazo.hrd.util.DateTimeUtils
import com.talsazo.hrd.util.InputMethodUtils
import com.talsazo.hrd.util.LabelUtils
import com.talsazo.hrd.util.NetWorkUtils
import com.talsazo.hrd.util.SpeedDurationUtils
import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import dictionary.Dictionary
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import logging2.Logger
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import org.json.JSONObject
import org.koin.android.ext.android.inject

/**
 * Implements LiveChatView for presenter callbacks and LiveQuestionInterface; the activity itself
 * is handed to questionUtils.setShowPollQuestion.
 */
class LiveChatActivity : BaseActivity<ActivityLiveChatBinding>(), LiveChatView, LiveQuestionInterface {

    /**
     * presenter, adapter and exoPlayer are filled by activityComponent().inject(this) at the start
     * of onCreate, so nothing may touch them before that call.
     */
    @Inject
    lateinit var presenter: LiveChatPresenter

    @Inject
    lateinit var adapter: LiveChatAdapter

    @Inject
    lateinit var exoPlayer: BaseExoPlayer

    /**
     * dict and pref are resolved lazily through Koin on first access, unlike the three injected
     * fields above.
     */
    private val dict by inject<Dictionary>()
    private val pref by inject<ConfigStore>()
    /**
     * Assigned only in setSocket, and only when the network check passes; every send below assumes
     * it exists, and onDestroy checks isInitialized before closing it.
     */
    lateinit var webSocket: WebSocket
    private lateinit var layoutManager: LinearLayoutManager
    private var mMessageList = ArrayList<NewMessage>()
    /**
     * Next history page to request over the socket; null means no older page, and onLoadMore then
     * sends nothing for live streams.
     */
    private var page_next: Int? = 1
    private var questionUtils = LiveQuestionUtils()
    /**
     * Filled by setRerunQuestion; readers go through isSetQuestion, which is true only after that
     * assignment.
     */
    lateinit var mQuestionList: ArrayList<Question>
    private var mLastMessenger: LastMessenger? = null

    /**
     * Index of nextQuestion inside mQuestionList. indexOf returns -1 when nextQuestion is null,
     * but showRerunQuestion only runs while nextQuestion is non-null.
     */
    private var nextQuestPosition = 0
    var nextQuestion: Question? = null

    /**
     * reactionId comes from the first entry in setReactionList. reactionCount counts heart taps
     * since the last send; five taps within one tick still produce a single reaction event.
     */
    private lateinit var reactionId: String
    private var reactionCount: Int = 0

    /**
     * Rerun message window in playhead seconds: with durationStart 120 the presenter is asked for
     * messages from 120 to 150.
     */
    var durationStart = 0f
    var durationRange = 30f

    private lateinit var mLive: Live
    private lateinit var mDataManager: DataManager
    private var mParentContent: Session.ParentContent? = null
    /**
     * False until the first message list arrives; after that, setMessageList treats every list as
     * an older page.
     */
    private var isLoadMore = false
    /**
     * Becomes true once the initial history is shown; it gates reaction sends and scroll-triggered
     * paging.
     */
    private var isSetSocket = false
    var isSetQuestion = false
    var isSomeThingWrong = false
    var isFullScreen = false
    /**
     * Starts at a value that matches neither QUESTIONNAIRE nor POLL and is replaced when a
     * question is first shown.
     */
    var questionLayout = 99
    /**
     * Set by a seek so the next setRerunMessage clears the list once before the fresh window's
     * messages are released.
     */
    private var isSeekVdo = false
    private var isFromSchedule = false
    private var isBottomReached = false

    private var learningPathId = 0
    private var learningPathSectionId = 0

    /**
     * Playhead second of the last released rerun batch; 0 marks the first pass, which uses a
     * different filter.
     */
    var durationLast = 0
    /**
     * True while the adapter inserts a batch; it blocks further releases and window advancing
     * until the adapter's completion callback clears it.
     */
    var isPause = false
    private val mainThreadHandler = Handler(Looper.getMainLooper())
    /**
     * Accumulated each tick by SpeedDurationUtils from the playback speed; slot stamps report it
     * rounded up.
     */
    var durationDiff = 0.0
    var isShowingQuestion = false
    /**
     * Grows by 3 on every tick of timeDiffRunnable, so ten ticks report 30. durationMax holds the
     * highest playhead second recorded at pause, end or stamp time.
     */
    var durationUse = 0
    var durationMax = 0

    lateinit var request: Request

    /**
     * Three-second ticker started in onCreate and reposted by itself. For reruns the player
     * listener stops it on pause or end and restarts it on play; for live it runs until onDestroy.
     */
    private val timeDiffRunnable: Runnable = object : Runnable {
        override fun run() {
            val currentDuration = getCurrentDuration()
            durationUse += 3
            durationDiff = SpeedDurationUtils.getDurationDiff(
                exoPlayer.selectedSpeed,
                3,
                durationDiff
            )

            // Pending taps become one reaction event, and only after the history load has marked
            // the chat ready.
            if (reactionCount != 0 && isSetSocket) sendReaction()

            // Only reruns reach this branch, since isSetQuestion is set in setRerunQuestion alone;
            // buffering or paused playback skips it.
            if (isSetQuestion && nextQuestion != null && isPlaying()) {
                Logger.d("----------------------------> now duration $currentDuration")
                Logger.d("------------------> nextQuestion duration ${nextQuestion?.duration}")

                nextQuestion?.let {
                    // With nextQuestion at 60 s and the playhead at 61 s, the question state is
                    // applied and the pointer moves to the next entry.
                    if (currentDuration >= it.duration) {
                        showRerunQuestion()
                    }
                }
            }

            // Rescheduling at the end means a removeCallbacks made between ticks ends the chain.
            mainThreadHandler.postDelayed(this, 3000)
        }
    }

    override fun getViewBinding(): ActivityLiveChatBinding {
        return ActivityLiveChatBinding.inflate(layoutInflater)
    }


    /**
     * presenter.setViewColor comes first because mDataManager is assigned only in the setViewColor
     * callback, and questionUtils, setClick and setDict all read it.
     */
    override fun bindUI() {

        presenter.setViewColor()
        presenter.setDict()

        questionUtils.setSupportPopupQuestion(
            binding.imvQuestionPopup,
            binding.layoutQuestion, binding.mainLayout, mDataManager
        )

        setAdapter()
        setRecyclerView()

        // With comments disabled the list and composer stay hidden and only the no-content message
        // shows.
        if (mLive.is_comment_enabled) {
            binding.layoutNoContent.gone()
        } else {
            binding.rvItem.gone()
            binding.layoutComment.gone()
            binding.layoutNoContent.visible()
        }

        // A nonzero classesId means the screen was opened through the class-session startActivity
        // overload, which adds the title bar with the parent content name.
        if (classesId != 0) {
            binding.layoutTitle.visibility = View.VISIBLE
            binding.tvTitle.text = mParentContent?.name ?: ""

            binding.icBack.setOnClickListener {
                onBackPressed()
            }
        } else {
            binding.layoutTitle.visibility = View.GONE
        }

        setClick()
    }



    /**
     * The adapter is told whether this is a rerun so it can treat the shared mMessageList
     * accordingly.
     */
    private fun setAdapter() {
        val isReRun = mLive.status == STATUS_RERUN
        adapter.setAdapter(this, mDataManager, mMessageList, isReRun)
    }

    private fun setRecyclerView() {
        binding.rvItem.visible()
        layoutManager = LinearLayoutManager(this)

        binding.rvItem.layoutManager = layoutManager
        binding.rvItem.adapter = adapter

        // Hides the jump-to-bottom button at the end of the list or in fullscreen, and asks for
        // older messages once the top item is fully visible.
        binding.rvItem.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val firstVisibleItemPosition: Int =
                    layoutManager.findFirstCompletelyVisibleItemPosition()

                isBottomReached = !recyclerView.canScrollVertically(1)

                if (isBottomReached || exoPlayer.isFullScreen) {
                    binding.imgDown.gone()
                } else {
                    binding.imgDown.visible()
                    binding.imgDown.setOnClickListener {
                        binding.rvItem.setScrollToLastPosition()
                    }
                }

                // Paging waits for both flags so the first page and its initial scroll to the
                // bottom are done before a visible top item counts as a request.
                if (isLoadMore && isSetSocket && firstVisibleItemPosition == 0) {
                    onLoadMore()
                }
            }
        })
    }

    private fun setClick() {
        // The send icon starts in the disabled color; the text watcher below switches it to the
        // primary color while text is present.
        binding.iconSend.setImageTintListExt(mDataManager.buttonDisableColor)

        // Reload zeroes both speed-offset counters before relaunching, so the restarted screen
        // does not carry the old offset.
        binding.layoutReload.setOnClickListener {
            exoPlayer.durationDiff = 0
            durationDiff = 0.0
            Logger.d("------------------- durationDiff ${exoPlayer.durationDiff}")
            setRefreshActivity()
        }

        binding.edtChat.setOnClickListener {
            binding.imgDown.gone()
        }

        binding.edtChat.setImageViewColorWhenTextNotEmpty(
            mDataManager.buttonDisableColor,
            mDataManager.primaryColor, binding.iconSend
        )

        binding.iconSend.setOnClickListener {
            val message = binding.edtChat.text.toString()

            // Whitespace-only input is ignored, but the untrimmed text is what gets sent.
            if (message.trim().isNotEmpty()) {
                sentChatMessage(message)
                binding.edtChat.setText("")
                InputMethodUtils.hideSoftKeyboard(this, binding.edtChat)
            }
        }

        // The heart appears locally at once, while the server hears about the tap on the next
        // tick.
        binding.iconHeart.setOnClickListener {
            reactionCount++
            Logger.d("------------------------------------------> reactionCount: $reactionCount")
            showIcon()
        }

        // The info icon is shown only outside class sessions, where tapping it leads back.
        if (classesId != 0) {
            binding.icInfo.visibility = View.GONE
        } else {
            binding.icInfo.visibility = View.VISIBLE
            binding.icInfo.setOnClickListener {
                if (classesId != 0) {
                    finish()
                    LiveDetailActivity.startActivity(
                        this, mLive.id, classesId,
                        mParentContent?.id ?: 0, isFromSchedule, learningPathId, learningPathSectionId
                    )
                } else {
                    onBackPressed()
                }
            }
        }

        binding.btnLiveEnded.setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Relaunches with the same intent, so all state is rebuilt from the original extras.
     */
    private fun setRefreshActivity() {
        finish()
        startActivity(intent)
    }

    /**
     * Nothing loads without network. Live statuses open the socket and join through the
     * class-session or plain endpoint; reruns log the action and fetch the first message window.
     * Other statuses load nothing here.
     */
    override fun loadData() {
        if (NetWorkUtils.isNetworkAvailable(this, true, mDataManager)) {
            if (mLive.status == STATUS_LIVE ||
                mLive.status == STATUS_LIVE_INTERRUPT
            ) {
                presenter.setWebSocket()

                if (classesId != 0) {
                    presenter.callClassesSessionJoinLive(
                        classesId, mParentContent?.id ?: 0, mLive.id,
                        isFromSchedule, learningPathId, learningPathSectionId
                    )
                } else {
                    presenter.callJoinLive(mLive.id)
                }
            } else if (mLive.status == STATUS_RERUN) {
                // A saved resume point of 95 s makes the first window 95 to 125 s; with no saved
                // progress it starts at 0.
                durationStart = mLive.transaction?.progress?.duration_resume?.toFloat() ?: 0f

                presenter.callLiveActionLog(mLive.id)
                presenter.callLiveMessenger(mLive.id, durationStart, durationStart + durationRange)
            }
        }
    }

    /**
     * Clears isShowingQuestion and, after questionUtils hides the question, re-places the popup
     * for the current screen mode.
     */
    override fun setHideQuestion() {
        runOnUiThread {
            isShowingQuestion = false
            questionUtils.setHideQuestion {
                showPopupQuestion()
            }
        }
    }

    /**
     * Whole seconds, truncated: 12,999 ms gives 12.0, and a missing player gives 0.
     */
    private fun getCurrentDuration(): Float {
        return ((exoPlayer.player?.currentPosition ?: 0L) / 1000).toFloat()
    }

    /**
     * Counts as playing only when the player is ready and set to play, so buffering or a pause
     * returns false.
     */
    fun isPlaying(): Boolean {
        return exoPlayer.player?.playbackState == Player.STATE_READY && exoPlayer.player?.playWhenReady == true
    }

    private fun checkRerunMessageCallNext() {
        presenter.callLiveMessenger(
            mLive.id, durationStart,
            durationStart + durationRange
        )
    }

    /**
     * Realigns questions after a seek. With durations 10, 40 and 70 and the playhead at 50, the
     * entry at 40 decides what shows and the one at 70 becomes next, at index 2. A question
     * stamped exactly at the playhead is in neither group.
     */
    private fun checkRerunQuestion() {
        if (isSetQuestion) {
            val preQuestion = mQuestionList.findLast { it.duration < getCurrentDuration() }
            nextQuestion = mQuestionList.find { it.duration > getCurrentDuration() }

            nextQuestPosition = mQuestionList.indexOf(nextQuestion)

            Logger.d("------------------ preQuestion ${preQuestion?.duration}")
            Logger.d("------------------ nextQuestion ${nextQuestion?.duration}")

            preQuestion?.let {
                if (preQuestion.code == "question_result") {
                    isShowingQuestion = true
                    setShowQuestion(it, null, false)
                } else if (preQuestion.code == "unpublish") {
                    setHideQuestion()
                }
            } ?: setHideQuestion()
        }
    }

    /**
     * Applies the entry at nextQuestPosition, then advances; after the last entry nextQuestion
     * becomes null, which ends the checks in timeDiffRunnable.
     */
    private fun showRerunQuestion() {
        val showQuestion = mQuestionList[nextQuestPosition]

        if (showQuestion.code == "question_result") {
            isShowingQuestion = true
            setShowQuestion(showQuestion, null, false)
        } else if (showQuestion.code == "unpublish") {
            setHideQuestion()
        }
        Logger.d("----------------------------- mQuestionList.size" + mQuestionList.size)
        Logger.d("----------------------------- nextQuestPosition" + nextQuestPosition)

        if (nextQuestPosition != mQuestionList.size - 1) {
            nextQuestPosition++
            nextQuestion = mQuestionList[nextQuestPosition]
        } else {
            nextQuestion = null
        }
    }

    /**
     * On a seek the release loop stops, the window restarts at the new playhead, the list is
     * flagged for clearing, and questions are realigned.
     */
    private fun setRerunComponent() {
        if (mLive.status == STATUS_RERUN) {
            mainThreadHandler.removeCallbacks(timeDiffRerunMessageRunnable)

            durationStart = getCurrentDuration()
            isSeekVdo = true

            checkRerunMessageCallNext()
            checkRerunQuestion()
        }
    }

    /**
     * One-second release loop for rerun messages. When the playhead reaches the window end with no
     * batch pending, it fetches the next window and stops; setRerunMessage restarts it once that
     * window arrives.
     */
    private val timeDiffRerunMessageRunnable = object : Runnable {
        override fun run() {
            val currentDuration = getCurrentDuration()

            if (!isPause) {
                // The first pass takes every message up to the playhead but skips those stamped
                // exactly 0. Later passes take messages after durationLast up to the playhead, so
                // at durationLast 40 and playhead 43 it adds those stamped above 40 up to 43.
                val mList = if (durationLast == 0) {
                    mLastMessenger?.results?.filter {
                        it.duration!! <= currentDuration && it.duration != 0f
                    }
                } else {
                    mLastMessenger?.results?.filter {
                        it.duration!! <= currentDuration && it.duration!! > durationLast
                    }
                }

                // The flag and durationLast are set before the asynchronous insert, so the next
                // tick neither adds a second batch nor repeats these messages.
                if (!mList.isNullOrEmpty()) {
                    isPause = true
                    durationLast = currentDuration.toInt()
                    runOnUiThread {
                        adapter.addNewMessage(ArrayList(mList)) {
                            isPause = false
                            if (isBottomReached) {
                                binding.rvItem.setScrollToLastPosition()
                            }
                        }
                    }
                }
            }

            // With a window ending at 150 s and the playhead at 150 s, the next request covers 150
            // to 180 s and the loop returns without reposting itself.
            val lastMessenger = mLastMessenger
            if (!isPause && lastMessenger != null && currentDuration >= lastMessenger.duration_end) {
                durationStart = lastMessenger.duration_end
                checkRerunMessageCallNext()
                return
            }

            mainThreadHandler.postDelayed(this, 1000)
        }
    }

    /**
     * Registered only for reruns. An end stops both loops and stamps progress, playing restarts
     * the three-second ticker (removing it first so only one chain runs), and a pause records the
     * furthest second and stops the ticker.
     */
    private fun initPlayerListener() {
        exoPlayer.player?.addListener(object : Player.Listener {
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                if (playWhenReady && playbackState == Player.STATE_ENDED
                ) {
                    if (playWhenReady) {
                        mainThreadHandler.removeCallbacks(timeDiffRerunMessageRunnable)
                        mainThreadHandler.removeCallbacks(timeDiffRunnable)

                        isSeekVdo = false
                    }
                    durationMax = getCurrentDuration().toInt()
                    liveSlotStamp()
                } else if (playWhenReady) {
                    mainThreadHandler.removeCallbacks(timeDiffRunnable)
                    mainThreadHandler.post(timeDiffRunnable)
                } else {
                    when {
                        playWhenReady -> {
                        }
                        else -> {
                            // player paused in any state
                            if (durationMax < getCurrentDuration()) {
                                durationMax = getCurrentDuration().toInt()
                            }
                            mainThreadHandler.removeCallbacks(timeDiffRunnable)
                        }
                    }
                }
            }

            override fun onEvents(player: Player, events: Player.Events) {
                // 11: position discontinuity, e.g. after a seek
                if(events.contains(11)){
                    setRerunComponent()
                    Logger.d("----------------------------------- onSeekProcessed ${getCurrentDuration() }")
                }
            }
        })
    }

    /**
     * Picks the stamp endpoint by context, with classesId taking precedence over learningPathId.
     * It reports the current second, durationUse, durationDiff rounded up (2.1 becomes 3) and
     * durationMax.
     */
    private fun liveSlotStamp() {
        if (durationMax < getCurrentDuration()) {
            durationMax = getCurrentDuration().toInt()
        }

        when {
            classesId != 0 -> {
                presenter.callClassesSessionLiveSlotStamp(
                    classesId, mParentContent?.id ?: 0,
                    mLive.id, 10, getCurrentDuration().toInt(), durationUse,
                    Math.ceil(durationDiff).toInt(),
                    durationMax, "app", isFromSchedule, learningPathId, learningPathSectionId
                )
            }

            learningPathId != 0 -> {
                presenter.callLearningPathLiveSlotStamp(
                    learningPathId, learningPathSectionId,
                    mLive.id, 10, getCurrentDuration().toInt(), durationUse,
                    Math.ceil(durationDiff).toInt(),
                    durationMax, "app"
                )
            }
            else -> {
                presenter.callLiveSlotStamp(
                    mLive.id,
                    10,
                    getCurrentDuration().toInt(),
                    durationUse,
                    Math.ceil(durationDiff).toInt(),
                    durationMax,
                    "app"
                )
            }
        }
    }

    /**
     * Stores the new window and, after a seek, clears the list once. A window already behind the
     * playhead (ending at 150 s with the playhead at 170 s) is skipped by requesting the next one;
     * otherwise the release loop restarts from this window.
     */
    override fun setRerunMessage(mLastMessenger: LastMessenger) {
        this.mLastMessenger = mLastMessenger
        if (isSeekVdo) {
            adapter.clearMessage()
            isSeekVdo = false
        }

        if (mLastMessenger.duration_end.toInt() < getCurrentDuration().toInt()) {
            durationStart = mLastMessenger.duration_end
            checkRerunMessageCallNext()
            isSeekVdo = false
            mainThreadHandler.removeCallbacks(timeDiffRerunMessageRunnable)
        } else {
            mainThreadHandler.removeCallbacks(timeDiffRerunMessageRunnable)
            mainThreadHandler.post(timeDiffRerunMessageRunnable)
        }
    }

    /**
     * nextQuestion starts at the first entry, which matches nextQuestPosition still being 0; an
     * empty list leaves it null.
     */
    override fun setRerunQuestion(mQuestionList: ArrayList<Question>) {
        this.mQuestionList = mQuestionList
        nextQuestion = mQuestionList.firstOrNull()
        isSetQuestion = true
    }

    /**
     * Live streams ask the socket for page_next; reruns refetch the current window instead of
     * paging backwards.
     */
    private fun onLoadMore() {
        when (mLive.status) {
            STATUS_LIVE, STATUS_LIVE_INTERRUPT -> {
                page_next.let {
                    if (page_next != null) {
                        val dataObject = JSONObject()
                        val data = JSONObject()

                        data.put("page", page_next!!)

                        dataObject.put("event", "message_list")
                        dataObject.put("data", data)
                        Logger.d("------------------> onLoadMore page: $dataObject")
                        webSocket.send(dataObject.toString())
                    }
                }
            }
            STATUS_RERUN -> {
                presenter.callLiveMessenger(
                    mLive.id, durationStart,
                    durationStart + durationRange
                )
            }
        }
    }

    /**
     * A missing choice or text is sent as an empty string, so the payload always carries both
     * keys.
     */
    private fun sendAnswer(mQuestion: Question, message: String?, choiceId: String?) {
        val dataObject = JSONObject()
        val data = JSONObject()

        data.put("question_id", mQuestion.detail.id)
        data.put("choice_id", choiceId ?: "")
        data.put("value", message ?: "")

        dataObject.put("event", "answer_question")
        dataObject.put("data", data)
        Logger.d("------------------> send Answer: $dataObject")
        webSocket.send(dataObject.toString())
    }

    /**
     * The list scrolls to the end even though the sent message only appears when the socket echoes
     * it through setNewMessage.
     */
    private fun sentChatMessage(text: String?) {
        text?.let {
            val dataObject = JSONObject()
            val data = JSONObject()

            data.put("type", 0)
            data.put("message", text)

            dataObject.put("event", "message")
            dataObject.put("data", data)
            Logger.d("------------------> send: $dataObject")
            webSocket.send(dataObject.toString())
        }
        runOnUiThread {
            binding.rvItem.setScrollToLastPosition()
            binding.imgDown.gone()
        }

    }

    /**
     * Replaces "api/" in the base URL with the socket path, so a base ending in api/ becomes the
     * live socket endpoint carrying the access token as a query parameter. A blank cluster URL
     * falls back to the development_base_url string resource. Cookies persist through
     * SharedPreferences, and reads time out after 3 s.
     */
    override fun setSocket(webSocketListener: LiveChatPresenter.MyWebSocketListener) {
        Logger.d("--------------------------------------------- setSocket")
        if (NetWorkUtils.isNetworkAvailable(this, true, mDataManager)) {
            var baseUrl = pref.getClusterUrl()
            if (baseUrl.isBlank()) {
                baseUrl = getString(R.string.development_base_url)
            }

            val endPoint = "websocket/live/app/user/${mLive.id}/?Authorization=${mDataManager.accessToken}"
            val urlString = baseUrl.replace("api/", endPoint)

            request = Request.Builder().url(urlString).build()

            val cookieJar = PersistentCookieJar(SetCookieCache(), SharedPrefsCookiePersistor(this))

            val client = OkHttpClient.Builder()
                .cookieJar(cookieJar)
                .readTimeout(3, TimeUnit.SECONDS)
                .build()

            webSocket = client.newWebSocket(request, webSocketListener)
        }
    }

    override fun setViewColor(mDataManager: DataManager) {
        this.mDataManager = mDataManager
    }

    /**
     * The first call shows the page as existing history, flips isLoadMore and requests the next
     * page at once. Later calls prepend older pages; the first of those marks the chat ready,
     * scrolls to the end and sets the composer's visibility.
     */
    override fun setMessageList(mMessageList: ArrayList<NewMessage>, page_next: Int?) {
        this.page_next = page_next
        runOnUiThread {
            if (isLoadMore) {
                adapter.addAllLoadMore(mMessageList)
                adapter.notifyDataSetChanged()

                if (isSetSocket) {
                    binding.rvItem.scrollToPosition(23)
                } else {
                    isSetSocket = true
                    binding.rvItem.setScrollToLastPosition()
                    if (mLive.is_comment_enabled && !isFullScreen) {
                        binding.layoutComment.visibility = View.VISIBLE
                    } else {
                        binding.layoutComment.gone()
                    }
                }
            } else {
                isLoadMore = true
                adapter.addAllOldMessage(mMessageList)
                adapter.notifyDataSetChanged()

                // A first page with at most 24 messages and no next page is the whole history,
                // so the chat is marked ready and the composer is shown right away.
                if (mMessageList.size <= 24 && page_next == null && !isSetSocket) {
                    isSetSocket = true
                    binding.rvItem.setScrollToLastPosition()
                    if (mLive.is_comment_enabled && !isFullScreen) {
                        binding.layoutComment.visibility = View.VISIBLE
                    } else {
                        binding.layoutComment.gone()
                    }
                }

                onLoadMore()
            }
            hideLoading()
        }
    }

    /**
     * Follows the new message only when the user was already at the bottom, so reading older
     * messages is not interrupted.
     */
    override fun setNewMessage(newMessage: NewMessage) {
        runOnUiThread {
            adapter.addNewMessage(newMessage)
            adapter.notifyDataSetChanged()

            if (isBottomReached) binding.rvItem.setScrollToLastPosition()
        }
    }

    override fun setShowLearner(count: Int) {
        runOnUiThread {
            binding.layoutViewer.visible()
            binding.tvStatusLayoutViewer.text = count.toString()
        }
    }

    /**
     * Each reaction becomes one heart after a random delay of 100 to 2800 ms. Every Timer runs on
     * its own background thread, and showIcon moves the work to the UI thread.
     */
    override fun setShowIcon(mReactionShow: List<Reaction>) {
        for (i in 0 until mReactionShow.size) {
            val randomLong = (100..2800).random().toLong()

            Timer().schedule(object : TimerTask() {
                override fun run() {
                    showIcon()
                }
            }, randomLong)
        }
    }

    /**
     * Adds one heart view with a randomly chosen fade-in from one of four sides. Removal is posted
     * to the container so it happens after the animation-end callback returns.
     */
    private fun showIcon() {
        runOnUiThread {
            val childImageView = ImageView(this)
            val widthHeight = LinearLayout.LayoutParams.WRAP_CONTENT
            val parms = LinearLayout.LayoutParams(widthHeight, widthHeight)

            childImageView.layoutParams = parms

            childImageView.setImageDrawableExt(R.drawable.ic_live_love)
            binding.layoutImgLove.addView(childImageView)

            val animFadeInBottom = AnimationUtils.loadAnimation(this, R.anim.anim_alpha_in_bottom)
            val animFadeInLeft = AnimationUtils.loadAnimation(this, R.anim.anim_alpha_in_left)
            val animFadeInTop = AnimationUtils.loadAnimation(this, R.anim.anim_alpha_in_top)
            val animFadeInRight = AnimationUtils.loadAnimation(this, R.anim.anim_alpha_in_right)
            when ((0..3).shuffled().last()) {
                0 -> childImageView.startAnimation(animFadeInBottom)
                1 -> childImageView.startAnimation(animFadeInLeft)
                2 -> childImageView.startAnimation(animFadeInTop)
                3 -> childImageView.startAnimation(animFadeInRight)
            }
            childImageView.animation?.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}
                override fun onAnimationRepeat(animation: Animation?) {}
                override fun onAnimationEnd(animation: Animation?) {
                    binding.layoutImgLove.post { binding.layoutImgLove.removeView(childImageView) }
                }
            })
        }
    }

    /**
     * Fills the texts from the dictionary. Live statuses show the live category label; every other
     * status hides the viewer count and shows a red rerun badge.
     */
    override fun setDict() {
        binding.edtChat.hint = String.format("%s...", mDataManager.getDict("write_text"))
        binding.tvLiveChatName.text = mLive.name
        binding.tvDescription.text =
            LabelUtils().formatByProvider(mLive.provider?.name, dict)
        binding.layoutDate.setBackgroundTintListExt(mDataManager.primaryColor)
        binding.tvLiveEndHeader.text = mDataManager.getDict("this_live_has_ended")
        binding.tvLiveEndDesc.text = mDataManager.getDict("thank_you_for_watching")
        binding.btnLiveEnded.text = mDataManager.getDict("ok")
        binding.tvNoMessage.text = mDataManager.getDict("close_comment")
        binding.imgDown.setBackgroundTintListExt(
            ColorsUtils.getFadeColor(
                mDataManager.primaryColor,
                50
            )
        )

        val isoDateTimeFormat = DateTimeUtils.isoDateTimeFormat(mLive.datetime_start)

        binding.tvDate.text = DateTimeUtils.convertDateFormatToDay(isoDateTimeFormat)
        binding.tvMonth.text = DateTimeUtils.convertDateFormatToMonth(isoDateTimeFormat)

        if (mLive.status == STATUS_LIVE ||
            mLive.status == STATUS_LIVE_INTERRUPT
        ) {
            binding.tvCategoryName.text = mDataManager.getDict("live")
            binding.tvStatus.gone()
        } else {
            binding.layoutStatus.gone()
            binding.layoutViewer.gone()
            binding.tvStatus.visible()
            binding.tvStatus.setBackgroundTintListExt(R.color.color_theme_red)
            binding.tvStatus.text = mDataManager.getDict("rerun")
        }
    }

    /**
     * Hides whatever is showing before displaying the new question. A questionnaire result is
     * shown with the POLL layout. Answers go out through sendAnswer, and each display ends by
     * re-placing the popup for the current screen mode.
     */
    override fun setShowQuestion(
        mQuestion: Question, mAnswerList: ArrayList<Answer>?,
        isQuestion: Boolean
    ) {
        runOnUiThread {
            setHideQuestion()
            isShowingQuestion = true
            when (mQuestion.detail.type) {
                QUESTIONNAIRE -> {
                    if (isQuestion) {
                        questionLayout = QUESTIONNAIRE
                        questionUtils.setShowQuestionnaire(mQuestion, { question, message, choiceId ->
                            sendAnswer(question, message, choiceId)
                        }) {
                            showPopupQuestion()
                        }
                    } else {
                        questionLayout = POLL
                        questionUtils.setShowQuestionnaireResult(mQuestion) {
                            showPopupQuestion()
                        }
                    }
                }

                POLL -> {
                    questionLayout = POLL

                    if (isQuestion) {
                        questionUtils.setShowPollQuestion(mQuestion, mAnswerList, { question, message, choiceId ->
                            sendAnswer(question, message, choiceId)
                        }, {
                            showPopupQuestion()
                        }, this)
                    } else {
                        questionUtils.setShowPollResult(mQuestion) {
                            showPopupQuestion()
                        }
                    }
                }
            }
        }
    }

    /**
     * Only the first reaction type is kept, and the heart button appears only when at least one
     * type exists.
     */
    override fun setReactionList(mReactionList: ArrayList<ReactionList>) {
        Logger.d(
            "------------------------------- mReactionList $mReactionList"
        )
        if (mReactionList.isNotEmpty()) {
            reactionId = mReactionList[0].id

            runOnUiThread {
                binding.iconHeart.visible()
            }
        }
    }

    /**
     * Sends a single event however many taps were counted, then resets the counter.
     */
    fun sendReaction() {
        val dataObject = JSONObject()
        val data = JSONObject()

        data.put("reaction_id", reactionId)

        dataObject.put("event", "reaction")
        dataObject.put("data", data)
        Logger.d("------------------> send: $dataObject")
        webSocket.send(dataObject.toString())

        reactionCount = 0
    }

    override fun showLoading() {}

    override fun hideLoading() {}

    override fun showError(error: Throwable) {
        runOnUiThread {
            Logger.e(error.message.toString())
            ServiceResult.onThrowableException(this, error)
        }
    }

    override fun showRequestNotSuccess(responseCode: Int) {
        runOnUiThread {
            ServiceResult.onAlertError(this, responseCode, mDataManager)
        }
    }

    override fun refreshColor() {
        binding.viewLiveChatQuestion.btnSendChoice.setBackgroundTintListExt(
            pref.getGlobalColorPrimary()
        )
    }

    /**
     * If status_rtmp is false, statuses 2, 3 and 5 leave fullscreen and show the ended layout,
     * while any other status pauses the player, covers it and offers reload. If status_rtmp is
     * true, the ended layout is hidden and, after an earlier interrupt, the screen restarts.
     */
    override fun showInterruptLayout(
        status: Int,
        status_rtmp: Boolean,
        last_interrupt_duration: Float?
    ) {
        runOnUiThread {
            Logger.d("-----------------------------------> status = $status")
            Logger.d("-----------------------------------> status_rtmp = $status_rtmp")

            if (!status_rtmp) {

                if (status == 2 || status == 3 || status == 5) {
                    Logger.d("------------------------------------------- live LIVE_STATUS_RERUN, LIVE_STATUS_LIVE_END")

                    if (isFullScreen) {
                        exoPlayer.screenOrientationPortrait()
                        exoPlayer.closeFullScreen()
                    }
                    exoPlayer.setShowImgCover(false)
                    binding.layoutReload.visibility = View.GONE
                    binding.layoutLiveEnd.visibility = View.VISIBLE
                } else {
                    Logger.d("------------------------------------------- live LIVE_STATUS_LIVE_INTERRUPT")
                    Logger.d("------------------------------------------- live last_interrupt_duration $last_interrupt_duration")

                    isSomeThingWrong = true
                    exoPlayer.pausePlayer()
                    exoPlayer.setShowImgCover(true)
                    binding.layoutReload.visibility = View.VISIBLE
                }
            } else {
                Logger.d("------------------------------------------- live else")
                binding.layoutLiveEnd.visibility = View.GONE

                // Recovery after an interrupt closes the socket and clears isSomeThingWrong. It
                // then resets the duration offset and relaunches.
                if (isSomeThingWrong) {
                    Logger.d("------------------------------------------- live else isSomeThingWrong")
                    webSocket.close(1000, "exit")
                    isSomeThingWrong = false
                    binding.layoutReload.gone()
                    exoPlayer.durationDiff = 0
                    exoPlayer.setShowImgCover(false)
                    durationDiff = 0.0

                    setRefreshActivity()
                }
            }
        }
    }

    override fun setOffsetTimeLive(offsetTimeLive: Int) {
        exoPlayer.setOffsetPositionLive(offsetTimeLive)
    }

    /**
     * Both branches stop the loops and release the player. Only the live branch closes the socket,
     * guarded because setSocket skips creating one without network.
     */
    override fun onDestroy() {
        Logger.d("-------------------------------------------- onDestroy")
        presenter.detachView()

        if (mLive.status == STATUS_RERUN) {
            mainThreadHandler.removeCallbacks(timeDiffRunnable)
            mainThreadHandler.removeCallbacks(timeDiffRerunMessageRunnable)
            exoPlayer.releasePlayer()
            exoPlayer.stopTimer()
        } else {
            mainThreadHandler.removeCallbacks(timeDiffRunnable)
            mainThreadHandler.removeCallbacks(timeDiffRerunMessageRunnable)
            exoPlayer.releasePlayer()
            exoPlayer.stopTimer()

            if (::webSocket.isInitialized) {
                webSocket.close(1000, "exit")
            }
        }

        super.onDestroy()
    }

    /**
     * In fullscreen, back only returns to portrait and re-places the question; otherwise it
     * finishes with RESULT_OK and a slide-out transition.
     */
    override fun onBackPressed() {
        if (exoPlayer.isFullScreen) {
            exoPlayer.screenOrientationPortrait()
            exoPlayer.closeFullScreen()
            isFullScreen = exoPlayer.isFullScreen
            showPopupQuestion()
        } else {
            setResult(Activity.RESULT_OK)
            super.onBackPressed()
            overridePendingTransition(R.anim.stay_in, R.anim.slide_out_right)
        }
    }

    /**
     * Reruns stamp progress on every pause, so leaving the screen records the current position.
     */
    override fun onPause() {
        Logger.d("-------------------------------------------- onPause")
        exoPlayer.pausePlayer()

        if (mLive.status == STATUS_RERUN) liveSlotStamp()

        super.onPause()
    }

    override fun onResume() {
        Logger.d("-------------------------------------------- onResume")

        // Resumes from the player's saved position; live statuses then restart playback as well.
        exoPlayer.resumePlayer(isFullScreen, exoPlayer.mResumePosition)

        when (mLive.status) {
            STATUS_LIVE -> exoPlayer.startPlayer()
            STATUS_LIVE_INTERRUPT -> exoPlayer.startPlayer()
        }

        super.onResume()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        Logger.d("-------------------------- onConfigurationChanged")
        super.onConfigurationChanged(newConfig)
        // Landscape means fullscreen: the title hides and the window drops the status bar;
        // portrait restores the title only inside class sessions.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding.layoutTitle.visibility = View.GONE
            isFullScreen = true

            exoPlayer.screenOrientationLandscape()
            exoPlayer.openFullScreen()
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)

        } else {
            if (classesId != 0) {
                binding.layoutTitle.visibility = View.VISIBLE
            }
            isFullScreen = false
            exoPlayer.screenOrientationPortrait()
            exoPlayer.closeFullScreen()
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }

        // Runs for both orientations so an open question moves into or out of the fullscreen
        // layout.
        showPopupQuestion()
    }

    /**
     * The fullscreen layout is used only when a question is showing as well; otherwise the mini
     * layout is applied.
     */
    private fun showPopupQuestion() {
        if (isFullScreen && isShowingQuestion) {
            questionUtils.showFullScreenQuestion(questionLayout)
        } else {
            questionUtils.showMiniScreenQuestion(questionLayout)
        }
    }

    /**
     * isCheck is true only for live streams with comments enabled. Playback starts at the saved
     * resume point, with the known duration or 0.
     */
    private fun setPlayerView() {
        val isCheck =
            (mLive.status == STATUS_LIVE || mLive.status == STATUS_LIVE_INTERRUPT) && mLive.is_comment_enabled

        runOnUiThread {
            exoPlayer.initPlayer(
                this, mDataManager.primaryColor, binding.playerView, true,
                true, mLive.image
            )

            exoPlayer.setLiveChatController(
                mLive.status ?: 0, binding.layoutComment,
                binding.edtChat, true, isCheck
            )

            exoPlayer.setPlaySource(
                mLive.url, true, mLive.transaction?.progress?.duration_resume ?: 0,
                mLive.duration?.toInt() ?: 0
            )
        }
    }

    /**
     * EXTRAS_LIVE is required. The other extras default to 0 or false when absent, as with the
     * overload that omits the class extras.
     */
    fun getIntentExtras() {
        intent.extras?.let {
            mLive = it.getParcelable(EXTRAS_LIVE)!!
            classesId = it.getInt(EXTRAS_CLASSES_ID)
            mParentContent = it.getParcelable(EXTRAS_PARENT_CONTENT)

            isFromSchedule = it.getBoolean(EXTRAS_IS_FROM_SCHEDULE)

            learningPathId = it.getInt(EXTRAS_LEARNINGPATH_ID)
            learningPathSectionId = it.getInt(EXTRAS_LEARNINGPATH_SECTION_ID)
        }
    }

    /**
     * 0 means the screen was not opened from a class session; several branches above switch on
     * this.
     */
    private var classesId = 0

    /**
     * The order matters: injection comes before attachView, extras before bindUI because bindUI
     * reads mLive, and loadData before the player is set up. A screen created in landscape enters
     * fullscreen just as onConfigurationChanged would.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityComponent().inject(this)
        presenter.attachView(this)
        setResult(Activity.RESULT_OK)

        showLoading()

        getIntentExtras()
        bindUI()
        loadData()
        setPlayerView()

        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            isFullScreen = true
            exoPlayer.screenOrientationLandscape()
            exoPlayer.openFullScreen()
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }

        if (mLive.status == STATUS_RERUN) initPlayerListener()

        // The ticker starts for every status; for reruns the player listener later stops and
        // restarts it.
        mainThreadHandler.post(timeDiffRunnable)
    }

    companion object {
        private const val EXTRAS_LIVE = "LIVE_DATA"
        const val EXTRAS_CLASSES_ID = "EXTRAS_CLASSES_ID"
        const val EXTRAS_PARENT_CONTENT = "EXTRAS_PARENT_CONTENT"
        const val EXTRAS_IS_FROM_SCHEDULE = "EXTRAS_IS_FROM_SCHEDULE"
        const val EXTRAS_LEARNINGPATH_ID = "EXTRAS_LEARNINGPATH_ID"
        const val EXTRAS_LEARNINGPATH_SECTION_ID = "EXTRAS_LEARNINGPATH_SECTION_ID"
        /**
         * These codes match the literals compared in checkRerunQuestion and showRerunQuestion.
         */
        const val CODE_RESULT = "question_result"
        const val CODE_UNPUBLILISH = "unpublish"

        const val QUESTIONNAIRE = 0
        const val POLL = 1

        const val STATUS_LIVE = 1
        const val STATUS_LIVE_INTERRUPT = 2
        const val STATUS_RERUN = 5

        /**
         * Both overloads launch for a result with the same request code; only the second passes
         * the class id and parent content.
         */
        fun startActivity(activity: Activity, mLive: Live, isFromSchedule: Boolean, learningPathId: Int, learningPathSectionId: Int) {
            val intent = Intent(activity, LiveChatActivity::class.java).apply {
                putExtra(EXTRAS_LIVE, mLive)
                putExtra(EXTRAS_IS_FROM_SCHEDULE, isFromSchedule)

                putExtra(EXTRAS_LEARNINGPATH_ID, learningPathId)
                putExtra(EXTRAS_LEARNINGPATH_SECTION_ID, learningPathSectionId)
            }

            activity.startActivityForResult(intent, 999)
        }

        fun startActivity(
            activity: Activity,
            classesId: Int,
            mParentContent: Session.ParentContent,
            mLive: Live,
            isFromSchedule: Boolean, learningPathId: Int, learningPathSectionId: Int
        ) {
            val intent = Intent(activity, LiveChatActivity::class.java).apply {
                putExtra(EXTRAS_LIVE, mLive)
                putExtra(EXTRAS_CLASSES_ID, classesId)
                putExtra(EXTRAS_PARENT_CONTENT, mParentContent)
                putExtra(EXTRAS_IS_FROM_SCHEDULE, isFromSchedule)

                putExtra(EXTRAS_LEARNINGPATH_ID, learningPathId)
                putExtra(EXTRAS_LEARNINGPATH_SECTION_ID, learningPathSectionId)
            }

            activity.startActivityForResult(intent, 999)
        }
    }
}
