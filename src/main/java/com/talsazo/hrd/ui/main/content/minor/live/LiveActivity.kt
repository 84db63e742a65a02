/*
 * Hosts one class session's live or replayed video together with an info tab and a comment tab. It
 * starts from ids taken from the intent or from saved state, and the presenter's session detail
 * comes back through setLive, which sets up the player and either builds the pager or refreshes
 * the existing fragments. Each of those paths then requests the live status. setLiveStatus reacts
 * to the returned status code by showing a status overlay, releasing the player, or asking for
 * session detail again, which re-enters setLive. mDataManager, mLive, mSession and the flags
 * isCallRerun and isLiveEnd are shared across these callbacks and decide which transitions trigger
 * a refetch.
 */
package com.talsazo.hrd.ui.main.content.minor.live

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.talsazo.core.utils.extension.setImageTintListResExt
import com.talsazo.hrd.R
import com.talsazo.hrd.base.BaseExoPlayer
import com.talsazo.hrd.base.BaseFragmentPagerAdapter
import com.talsazo.hrd.base.mvp.BaseActivity
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.classes.Live
import com.talsazo.hrd.data.model.response.success.classes.Session
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.ActivityLiveBinding
import com.talsazo.hrd.databinding.ViewExoControlLiveBinding
import com.talsazo.hrd.extension.setImageDrawableExt
import com.talsazo.hrd.ui.main.content.minor.live.detail.LiveDetailFragment
import com.talsazo.hrd.util.InputMethodUtils
import com.talsazo.hrd.util.NetWorkUtils
import com.google.android.material.tabs.TabLayout
import javax.inject.Inject
import kotlin.math.max
import logging2.Logger

class LiveActivity : BaseActivity<ActivityLiveBinding>(), LiveView {

    companion object {
        /**
         * Intent keys, written by startActivity and read by getIntentExtras.
         */
        const val EXTRAS_CLASSES_ID = "EXTRAS_CLASSES_ID"
        const val EXTRAS_SESSION_ID = "EXTRAS_SESSION_ID"

        /**
         * Saved-state keys, written in onSaveInstanceState and read back in getSavedInstanceState.
         */
        const val STATE_CLASSES_ID = "STATE_CLASSES_ID"
        const val STATE_SESSION_ID = "STATE_SESSION_ID"

        const val STATE_LIVE = "STATE_LIVE"
        const val STATE_SESSION = "STATE_SESSION"

        const val STATE_RESUME_WINDOW = "STATE_RESUME_WINDOW"
        const val STATE_RESUME_POSITION = "STATE_RESUME_POSITION"
        const val STATE_PLAYER_FULLSCREEN = "STATE_PLAYER_FULLSCREEN"

        fun startActivity(activity: Activity, classesId: Int, sessionId: Int) {
            val intent = Intent(activity, LiveActivity::class.java)
            intent.putExtra(EXTRAS_CLASSES_ID, classesId)
            intent.putExtra(EXTRAS_SESSION_ID, sessionId)
            // Launched for a result with request code 999; onBackPressed sets RESULT_OK when the
            // screen closes outside fullscreen.
            activity.startActivityForResult(intent, 999)
        }

        /**
         * Two groups share numeric values. TYPE_LIVE, TYPE_PLAYBACK and TYPE_LIVE_END go to
         * callSessionDetail and come back as setLive's type, where only TYPE_LIVE (1) builds the
         * tabs. TYPE_INFO and TYPE_COMMENT choose fragment content, so TYPE_COMMENT equals
         * TYPE_PLAYBACK (2) and TYPE_INFO equals TYPE_LIVE (1); they are told apart only by where
         * they are used.
         */
        const val TYPE_LIVE = 1
        const val TYPE_PLAYBACK = 2
        const val TYPE_COMMENT = 2
        const val TYPE_INFO = 1
        const val TYPE_LIVE_END = 3
    }

    @Inject
    lateinit var exoPlayer: BaseExoPlayer

    @Inject
    lateinit var presenter: LivePresenter

    private var classesId = 0

    private var sessionId = 0

    /**
     * Starts true, so a rerun status (5) arriving first only updates the info tab. Statuses 1 to 4
     * reset it to false, so the next 5 refetches session detail exactly once.
     */
    private var isCallRerun = true

    /**
     * Set only by the interrupt status (2). A later live status (1) then refetches detail with
     * TYPE_LIVE_END.
     */
    private var isLiveEnd = false

    /**
     * Blocks a second reaction request while one is pending; setLiveReaction clears it.
     */
    private var isClickedReaction = false

    private lateinit var mSession: Session
    private lateinit var mLive: Live
    private lateinit var mDataManager: DataManager

    /**
     * Captured from the player in onPause and carried through saved state.
     */
    private var mResumeWindow = 0
    private var mResumePosition: Long = 0

    /**
     * Created in setAdapter on the first TYPE_LIVE setLive; until then the ?. calls on them
     * elsewhere do nothing.
     */
    private var mLiveDetailFragmentInfo: LiveDetailFragment? = null
    private var mLiveDetailFragmentComment: LiveDetailFragment? = null

    private lateinit var adapter: BaseFragmentPagerAdapter

    override fun getViewBinding(): ActivityLiveBinding {
        return ActivityLiveBinding.inflate(layoutInflater)
    }

    override fun setViewColor(mDataManager: DataManager) {
        // This is the only assignment of mDataManager, so loadData, setAdapter, setDict and
        // setPlayerView all need it to have run first.
        this.mDataManager = mDataManager
        binding.tabLayout.setSelectedTabIndicatorColor(Color.parseColor(mDataManager.getPrimaryColor()))
        binding.tabLayout.setTabTextColors(
            Color.parseColor(mDataManager.getBlackColor()),
            Color.parseColor(mDataManager.getPrimaryColor())
        )
    }

    /**
     * Function to set Tab layout
     */
    fun setTabLayout() {
        with(binding) {
            // link view pager with tab layout
            tabLayout.setupWithViewPager(vpItem)
            // handle tab selection
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // select screen when tab selected
                    vpItem.currentItem = tab.position
                    // Page 0 is the info fragment, which has no comment input, so the input is
                    // hidden and the keyboard closed; every other page shows the input.
                    when (vpItem.currentItem) {
                        0 -> {
                            layoutComment.visibility = View.INVISIBLE
                            InputMethodUtils.hideSoftKeyboard(this@LiveActivity, edtComment)
                        }

                        else -> {
                            layoutComment.visibility = View.VISIBLE
                        }
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {

                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                    val fragment = mLiveDetailFragmentComment
                    // Reselecting the comment tab (index 1, as ordered in setAdapter) jumps its
                    // list to the newest comment.
                    if (tab != null && tab.position == 1 && fragment != null) {
                        fragment.scrollToLastComment()
                    }
                }

            })

            // The first status request is made only after the pager and tabs exist, because
            // setLiveStatus updates mLiveDetailFragmentInfo and passes vpItem to the controller.
            presenter.callLiveStatus(classesId, sessionId)
        }
    }

    /**
     * function to set adapter for tab menu
     */

    fun setAdapter() {
        // Reads mSession and mDataManager, so setLive must assign mSession first. Adding info
        // before comment fixes the tab indices 0 and 1 that the tab listener relies on.
        adapter = BaseFragmentPagerAdapter(supportFragmentManager)
        mLiveDetailFragmentInfo = LiveDetailFragment.newInstance(classesId, mSession, TYPE_INFO)
        mLiveDetailFragmentComment =
            LiveDetailFragment.newInstance(classesId, mSession, TYPE_COMMENT)
        adapter.addFrag(mLiveDetailFragmentInfo!!, mDataManager.getDict("info"))
        adapter.addFrag(mLiveDetailFragmentComment!!, mDataManager.getDict("comment"))
    }

    /**
     * Attach the adapter to the view pager
     */
    fun setViewPager() {
        with(binding) {
            // adapter is lateinit, so setAdapter must run before this.
            vpItem.adapter = adapter
        }
    }

    override fun setDict() {
        // Inflated without being attached to binding.root.
        val stubView = ViewExoControlLiveBinding.inflate(layoutInflater, binding.root, false)

        with(binding) {
            edtComment.hint = mDataManager.getDict("comment_input")
            stubView.tvLive.text = mDataManager.getDict("live")
        }
    }

    /**
     * Rebuilds the player on every call. TYPE_LIVE, from the first load or a restore, builds the
     * pager and tabs, and setTabLayout then requests the status. Any other type (playback or live
     * end) refreshes both fragments and requests the status directly. The click listeners below
     * are reassigned on each call, replacing the earlier ones.
     */
    override fun setLive(mSession: Session, mLive: Live, type: Int) {
        this.mSession = mSession
        this.mLive = mLive

        setPlayerView()
        if (type == TYPE_LIVE) {
            setAdapter()
            setViewPager()
            setTabLayout()
        } else {
            mLiveDetailFragmentComment?.refreshInfoAndComment(mSession, mLive)

            mLiveDetailFragmentInfo?.refreshInfoAndComment(mSession, mLive)

            presenter.callLiveStatus(classesId, sessionId)
        }

        binding.btnLove.setOnClickListener {
            // mLive here is this call's parameter, the same object stored in the field above, so
            // the is_reaction = true set in setLiveReaction is seen on later clicks. The request
            // goes out once; the animation runs on every click.
            val isReaction = mLive.is_reaction!!
            if (!isReaction && !isClickedReaction) {
                isClickedReaction = true
                presenter.callLiveMessengerReaction(classesId, sessionId, "love")
            }

            // Each click adds a new tinted icon to layoutImgLove and animates it.
            val imageView = ImageView(this)
            imageView.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            imageView.setImageDrawableExt(R.drawable.ic_exo_controls_play)
            imageView.setColorFilter(
                ContextCompat.getColor(
                    this,
                    R.color.md_pink_500
                ), PorterDuff.Mode.SRC_IN
            )
            binding.layoutImgLove.addView(imageView)
            val slideUp = AnimationUtils.loadAnimation(this, R.anim.slide_up)
            val flipAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_up_and_rotate)

            // Shuffling [0, 1] and taking the last element picks 0 or 1 at random, choosing
            // between the two animations.
            when ((0..1).shuffled().last()) {
                0 -> imageView.startAnimation(slideUp)
                1 -> imageView.startAnimation(flipAnimation)
            }
        }

        binding.iconSend.setOnClickListener {
            // Blank input is ignored. Otherwise the comment is sent with 0 and null for the extra
            // arguments, then the field is cleared and the keyboard hidden.
            if (binding.edtComment.text.toString().isNotEmpty()) {
                presenter.callLiveMessengerComment(
                    classesId,
                    sessionId,
                    0,
                    binding.edtComment.text.toString(),
                    null
                )
                binding.edtComment.setText("")
                InputMethodUtils.hideSoftKeyboard(this, binding.edtComment)
            }
        }
    }

    override fun setLiveMessengerComment() {
        // Presenter callback after a comment is sent; passes the current mLive to the comment
        // fragment.
        mLiveDetailFragmentComment?.sentMessengerComment(mLive)
    }

    /**
     * After a successful reaction, this marks it locally, reopens the click guard and restarts the
     * status request.
     */
    override fun setLiveReaction() {
        mLive.is_reaction = true
        isClickedReaction = false
        presenter.clearDisposable()
        presenter.callLiveStatus(classesId, sessionId)
    }

    /**
     * This overload rebuilds only the player from the new Live, without touching the fragments,
     * then asks for the status again.
     */
    override fun setLive(mLive: Live) {
        this.mLive = mLive
        setPlayerView()
        presenter.callLiveStatus(classesId, sessionId)
    }

    /**
     * Re-applies the controller for every status. Status codes other than 1 to 5 change nothing
     * further.
     */
    override fun setLiveStatus(mLive: Live) {
        with(binding) {
            // normal controller
            exoPlayer.setLiveController(
                mDataManager,
                mLive,
                vpItem,
                layoutComment,
                edtComment
            )
            // event for controller
            when (mLive.status) {
                // processing = 4
                4 -> {
                    // Processing keeps the player instance and only leaves fullscreen and shows
                    // the text overlay without the icon.
                    isCallRerun = false
                    isLiveEnd = false
                    if (exoPlayer.isFullScreen) {
                        exoPlayer.screenOrientationPortrait()
                        exoPlayer.closeFullScreen()
                    }
                    imgStatus.visibility = View.GONE
                    layoutStatus.visibility = View.VISIBLE
                    tvStatus.text = mDataManager.getDict("live_processing")
                    mLiveDetailFragmentInfo?.updateLiveInfo(mLive)
                }
                // interrupt = 2
                2 -> {
                    // Interrupt is the only status that sets isLiveEnd, so that a return to live
                    // reloads the session.
                    isCallRerun = false
                    isLiveEnd = true
                    tvStatus.text = mDataManager.getDict("live_interrupt_1")
                    imgStatus.setImageTintListResExt(R.color.color_ffffff)
                    imgStatus.visibility = View.VISIBLE
                    exoPlayer.releasePlayer()
                    if (exoPlayer.isFullScreen) {
                        exoPlayer.screenOrientationPortrait()
                        exoPlayer.closeFullScreen()
                    }
                    layoutStatus.visibility = View.VISIBLE
                    mLiveDetailFragmentInfo?.updateLiveInfo(mLive)
                }
                // ended = 3
                3 -> {
                    // Ended releases the player but leaves isLiveEnd false, so a following live
                    // status does not reload.
                    isCallRerun = false
                    isLiveEnd = false
                    tvStatus.text = mDataManager.getDict("live_ended")
                    imgStatus.setImageTintListResExt(R.color.color_ffffff)
                    imgStatus.visibility = View.VISIBLE
                    exoPlayer.releasePlayer()
                    if (exoPlayer.isFullScreen) {
                        exoPlayer.screenOrientationPortrait()
                        exoPlayer.closeFullScreen()
                    }
                    layoutStatus.visibility = View.VISIBLE
                    mLiveDetailFragmentInfo?.updateLiveInfo(mLive)
                }
                // rerun = 5
                5 -> {
                    // hide status video
                    layoutStatus.visibility = View.GONE
                    // must call session detail
                    if (!isCallRerun) {
                        // Example: after 3 (ended) isCallRerun is false. A 5 sets it true and
                        // fetches TYPE_PLAYBACK; setLive refreshes the fragments and re-requests
                        // the status; a second 5 then takes the else branch.
                        isCallRerun = true
                        presenter.clearDisposable()
                        presenter.callSessionDetail(classesId, sessionId, TYPE_PLAYBACK)
                    } else {
                        mLiveDetailFragmentInfo?.updateLiveInfo(mLive)
                    }
                }
                // live = 1
                1 -> {
                    layoutStatus.visibility = View.GONE
                    isCallRerun = false
                    // Example: 2 (interrupt) then 1 fetches TYPE_LIVE_END once, and setLive
                    // rebuilds the player with the new URL.
                    if (isLiveEnd) {
                        isLiveEnd = false
                        presenter.clearDisposable()
                        presenter.callSessionDetail(classesId, sessionId, TYPE_LIVE_END)
                    } else {
                        mLiveDetailFragmentInfo?.updateLiveInfo(mLive)
                    }
                }
            }
        }
    }

    override fun showLoading() {
        with(binding) {
            // loadingView is nullable in the binding, so both loading methods do nothing when it
            // is absent.
            loadingView?.showLoading()
        }
    }

    override fun hideLoading() {
        with(binding) {
            loadingView?.showContent()
        }
    }

    override fun showError(error: Throwable) {
        // Logs the message before passing the error to the shared handler.
        Logger.e(error.message.toString())
        ServiceResult.onThrowableException(this, error)
    }

    override fun showRequestNotSuccess(responseCode: Int) {
        ServiceResult.onAlertError(this, responseCode, mDataManager)
    }

    override fun bindUI() {
        with(presenter) {
            // Asks the presenter to apply colours and dictionary text; the presenter's callbacks
            // land in setViewColor and setDict.
            this!!.setViewColor()
            setDict()
        }
    }

    /**
     * Get intent extras from another screen.
     */
    fun getIntentExtras() {
        with(intent.extras) {
            // Without extras, or with missing keys, both ids stay 0.
            if (this != null) {
                classesId = getInt(EXTRAS_CLASSES_ID)
                sessionId = getInt(EXTRAS_SESSION_ID)
            }
        }
    }

    override fun loadData() {
        // Starts the whole chain with TYPE_LIVE, and only when the network check passes.
        if (NetWorkUtils.isNetworkAvailable(this, true, mDataManager)) {
            presenter.callSessionDetail(classesId, sessionId, TYPE_LIVE)
        }
    }

    override fun onBackPressed() {
        // While fullscreen, back only returns to portrait and leaves the activity open.
        if (exoPlayer.isFullScreen) {
            exoPlayer.screenOrientationPortrait()
            exoPlayer.closeFullScreen()
        } else {
            this.setResult(Activity.RESULT_OK)
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection and attachView must come before any presenter call.
        activityComponent().inject(this)
        presenter.attachView(this)
        if (savedInstanceState != null) {
            // If both models were restored, the screen is rebuilt through setLive without a
            // request; otherwise it falls back to loading. bindUI runs first in both branches
            // because those paths read mDataManager.
            getSavedInstanceState(savedInstanceState)
            bindUI()
            if (::mLive.isInitialized && ::mSession.isInitialized) {
                setLive(mSession, mLive, TYPE_LIVE)
            } else {
                loadData()
            }
        } else {
            getIntentExtras()
            bindUI()
            loadData()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
        // Releases the player after detaching, so later presenter callbacks are not delivered
        // here.
        exoPlayer.releasePlayer()
    }

    override fun onPause() {
        super.onPause()
        val player = binding.playerView.player
        if (player != null) {
            mResumeWindow = player.currentWindowIndex
            // Clamps the position at 0 in case the player reports a negative value.
            mResumePosition = max(0L, player.contentPosition)
            exoPlayer.pausePlayer()
        }
    }

    override fun onResume() {
        super.onResume()
        // Resumes only if a player was attached by setPlayerView.
        if (binding.playerView.player != null) {
            exoPlayer.startPlayer()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(STATE_CLASSES_ID, classesId)
        outState.putInt(STATE_SESSION_ID, sessionId)
        // Each lateinit model is saved only once assigned; a rotation before the detail arrives
        // saves neither, and onCreate then reloads.
        if (::mLive.isInitialized) outState.putParcelable(STATE_LIVE, mLive)
        if (::mSession.isInitialized) outState.putParcelable(STATE_SESSION, mSession)
        outState.putInt(STATE_RESUME_WINDOW, mResumeWindow)
        outState.putLong(STATE_RESUME_POSITION, mResumePosition)
        outState.putBoolean(STATE_PLAYER_FULLSCREEN, exoPlayer.isFullScreen)
    }

    private fun getSavedInstanceState(savedInstanceState: Bundle) {
        classesId = savedInstanceState.getInt(STATE_CLASSES_ID)
        sessionId = savedInstanceState.getInt(STATE_SESSION_ID)
        savedInstanceState.getParcelable<Live>(STATE_LIVE)?.let { mLive = it }
        savedInstanceState.getParcelable<Session>(STATE_SESSION)?.let { mSession = it }
        mResumeWindow = savedInstanceState.getInt(STATE_RESUME_WINDOW)
        mResumePosition = savedInstanceState.getLong(STATE_RESUME_POSITION)
        // Restores the fullscreen flag into exoPlayer before any player setup reads it.
        exoPlayer.isFullScreen = savedInstanceState.getBoolean(STATE_PLAYER_FULLSCREEN)
    }

    /**
     * Requires mDataManager and mLive. For every status except 4, mLive.url must be non-null.
     * Rerun (5) passes false to setPlaySource and any other status passes true. Processing gets no
     * source, only the overlay, and fullscreen is closed.
     */
    private fun setPlayerView() {
        with(binding) {
            // init player
            exoPlayer.initPlayer(
                this@LiveActivity,
                mDataManager.getPrimaryColor(),
                playerView,
                true,
                true,
                null
            )
            // normal controller
            exoPlayer.setLiveController(
                mDataManager,
                mLive,
                vpItem,
                layoutComment,
                edtComment
            )
            // set source video
            if (mLive.status != 4) {
                // rerun = 5
                if (mLive.status == 5) {
                    exoPlayer.setPlaySource(mLive.url!!, false)
                } else {
                    exoPlayer.setPlaySource(mLive.url!!, true)
                }
            }
            // processing = 4
            if (mLive.status == 4) {
                layoutStatus.visibility = View.VISIBLE
                if (exoPlayer.isFullScreen) {
                    exoPlayer.closeFullScreen()
                }
            }
        }
    }
}
