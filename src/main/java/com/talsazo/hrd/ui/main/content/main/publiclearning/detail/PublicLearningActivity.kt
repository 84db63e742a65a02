/*
 * Shows the detail screen for one public-learning item and routes the user either to its content
 * or into an external login flow. onCreate injects and attaches the presenter, then reads the ids
 * from the intent extras. Next, bindUI styles the toolbar and creates the progress dialog, and
 * loadData asks the presenter for the detail, which arrives in setPublicLearningDetail. That
 * method fills the menu, the enroll bar, the list and the main action button. mDataManager is only
 * assigned in setViewColor and mPublicLearning only in setPublicLearningDetail, so code that reads
 * either before those callbacks would throw for an uninitialized lateinit.
 */
package com.talsazo.hrd.ui.main.content.main.publiclearning.detail

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.Window
import androidx.core.net.toUri
import androidx.recyclerview.widget.LinearLayoutManager
import app.config.ConfigStore
import analytics.AnalyticEvent
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.core.utils.extension.setImageTintListExt
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.base.mvp.BaseActivity
import com.talsazo.hrd.custom.dialog.custom.DialogListCustom
import com.talsazo.hrd.custom.dialog.custom.DialogProgressCustom
import dictionary.Dictionary
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.messenger.Messenger
import com.talsazo.hrd.data.model.response.success.publiclearning.PublicLearning
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.ViewRecyclerviewToolbarBottomClickBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.extension.setImageDrawableExt
import com.talsazo.hrd.extension.setScrollListenerBottomLayout
import com.talsazo.hrd.helper.SpacesItemDecoration
import com.talsazo.hrd.ui.main.content.minor.playlist.addtoplaylist.SelectPlaylistActivity
import com.talsazo.hrd.ui.main.content.minor.playlist.tabbar.PlaylistTabBar
import com.talsazo.hrd.ui.main.menu.notificationmessage.message.chat.MessageChatActivity
import com.talsazo.hrd.ui.main.webview.WebviewActivity
import com.talsazo.hrd.util.DateTimeUtils
import com.talsazo.hrd.util.EnrollUtils
import com.talsazo.hrd.util.LearningPlaylistUtils
import com.talsazo.hrd.util.NetWorkUtils
import javax.inject.Inject
import logging2.Logger
import org.koin.android.ext.android.inject

/**
 * Serves as the presenter's view, the playlist add callback and the adapter's click listener, so
 * the presenter, PlaylistTabBar and the adapter all call back into this one instance.
 */
class PublicLearningActivity : BaseActivity<ViewRecyclerviewToolbarBottomClickBinding>(),
    PublicLearningView, LearningPlaylistUtils.AddContentToPlaylist, PublicLearningAdapter.ClickListener {

    /**
     * Filled by activityComponent().inject in onCreate; nothing may touch it before that call.
     */
    @Inject
    lateinit var presenter: PublicLearningPresenter

    /**
     * Both are resolved lazily through Koin on first access; dict supplies the action button
     * labels and pref gates the auth-code flow.
     */
    private val dict: Dictionary by inject()
    private val pref: ConfigStore by inject()

    /**
     * Stays 0 when no id extra or content_id string is supplied, and that 0 is still sent to
     * callPublicLearning.
     */
    private var publicLearningId = 0

    override fun getViewBinding() = ViewRecyclerviewToolbarBottomClickBinding.inflate(layoutInflater)

    /**
     * Read only by onCreateOptionsMenu; it becomes true when the user is enrolled and the item has
     * messenger enabled, and invalidateOptionsMenu then rebuilds the menu with it.
     */
    private var isShowInbox = false

    private lateinit var mDataManager: DataManager
    private lateinit var mPublicLearning: PublicLearning

    /**
     * Created in setProgressDialog, which runs from bindUI before any showDialogProgress or
     * hideDialogProgress.
     */
    private lateinit var mDialogProgressCustom: DialogProgressCustom

    /**
     * A value of 0 means the screen was not opened from a playlist, and then no playlist tab bar
     * is built.
     */
    private var playlistId: Int = 0
    private var playlistContentId: Int = 0

    @Inject
    lateinit var adapter: PublicLearningAdapter
    /**
     * Hands the activity, the data manager, the loaded item and this as both listeners to the
     * adapter, so it must run only after mPublicLearning is set.
     */
    fun setAdapter() {
        adapter.setAdapter(this, mDataManager, mPublicLearning, this, this)
    }

    // Picks the app scheme matching the login URL's environment, plain https otherwise
    private fun getSchemeOneApp(onClick: String): String {
        return if (onClick.contains("dev.learnverse.example")) {
            "com.learnhub.learnverse.test://"
        } else if (onClick.contains("stg.learnhub.example")) {
            "com.learnhub.learnverse.stg://"
        } else if (onClick.contains("learnhub.example")) {
            "com.learnhub.learnverse://"
        } else "https://"
    }


    /**
     * Runs when the deep link finds no handling app; it tries the store app's market scheme first.
     */
    private fun openPlayStore() {
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    "market://details?id=com.learnhub.learnverse".toUri()
                )
            )
        } catch (e: Exception) {
            // If no app handles the market scheme, the web listing is opened instead; this second
            // call has no try of its own.
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    "https://play.google.com/store/apps/details?id=com.learnhub.learnverse".toUri()
                )
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before any content is added, so this comes ahead of
        // super.onCreate.
        window.requestFeature(Window.FEATURE_ACTION_BAR_OVERLAY)
        super.onCreate(savedInstanceState)

        activityComponent().inject(this)
        presenter.attachView(this)

        analyticsHelper.logEvent(AnalyticEvent.ScreenViewEvent("publiclearning_detail"))
        // The extras must be read before loadData so that publicLearningId and the playlist ids
        // are in place. bindUI must also run first because it sets mDataManager through
        // setViewColor.
        getIntentExtras()
        bindUI()
        if (playlistId != 0) {
            binding.mainBottom.visibility = View.VISIBLE
            // Builds the playlist bottom bar only in playlist mode, bound to the activity
            // lifecycle.
            PlaylistTabBar(
                binding.viewBottomPlayListClicked.layoutBottomPlaylist,
                mDataManager,
                this,
                lifecycle
            ).setPlaylistBottomTabBar(playlistId, playlistContentId)
        }
        loadData()
    }

    override fun bindUI() {
        presenter.setViewColor()
        presenter.setProgressDialog()
        presenter.setToolBar()
    }

    /**
     * getInt returns 0 for a missing key, so a missing id falls back to a string extra named
     * content_id. For example, content_id "42" gives id 42, while a non-numeric string throws
     * NumberFormatException.
     */
    fun getIntentExtras() {
        intent.extras?.let {
            publicLearningId = it.getInt(EXTRAS_PUBLIC_LEARNING_ID)
            playlistId = it.getInt(EXTRAS_PLAYLIST_ID, 0)
            playlistContentId = it.getInt(EXTRAS_PLAYLIST_CONTENT_ID, 0)

            if (publicLearningId == 0) {
                publicLearningId = if (it.getString("content_id") != null) {
                    it.getString("content_id")!!.toInt()
                } else {
                    0
                }
            }
        }
    }

    override fun hideDialogProgress() {
        // Dismisses the dialog created in setProgressDialog.
        mDialogProgressCustom!!.dismissDialog()
    }

    override fun hideLoading() {
        binding.loadingView.showContent()
    }

    override fun loadData() {
        // Offline, no request is made, so the screen keeps whatever the loading view shows.
        if (NetWorkUtils.isNetworkAvailable(this, true, mDataManager!!)) {
            presenter.callPublicLearning(publicLearningId)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reacts only to request code 999 with RESULT_OK: it hides the enroll bar and fetches the
        // detail again so the screen shows the updated state.
        if (requestCode == 999 && resultCode == Activity.RESULT_OK) {
            binding.viewBottomClick.layoutBottom.visibility = View.GONE
            loadData()
        }
    }

    /**
     * The position argument is not used; only the content type and id are passed to the playlist
     * picker.
     */
    override fun onAddToPlaylistClicked(contentTypeId: Int, contentId: Int, position: Int) {
        SelectPlaylistActivity.startActivity(
            this,
            contentTypeId,
            contentId
        )
    }

    override fun onBackPressed() {
        // Always reports RESULT_OK to the caller, whatever happened on this screen.
        setResult(Activity.RESULT_OK)
        super.onBackPressed()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.messenger, menu)

        // Hide navigation to messengers if disabled
        if (!isShowInbox) {
            for (i in 0 until menu.size()) {
                menu.getItem(i).isVisible = false
            }
        }

        // Each icon is mutated first so the tint does not leak into other users of the same
        // drawable. parseColor throws IllegalArgumentException if headerTextColor is not a valid
        // colour string.
        for (i in 0 until menu.size()) {
            val drawable = menu.getItem(i).icon
            drawable?.mutate()
            drawable?.setColorFilter(
                Color.parseColor(mDataManager!!.headerTextColor),
                PorterDuff.Mode.SRC_ATOP
            )
        }

        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching here stops later presenter callbacks from reaching a destroyed view.
        presenter.detachView()
    }

    private var dialogListCustom: DialogListCustom? = null
    /**
     * When the item has no instructor list the tap does nothing. Otherwise a new list dialog is
     * created and shown on each tap.
     */
    override fun onInstructorsClicked() {
        val instructors = mPublicLearning!!.instructors
        if (instructors != null) {
            dialogListCustom = DialogListCustom()
            dialogListCustom!!.setAdapter(instructors)
            dialogListCustom!!.show(supportFragmentManager, DialogListCustom::class.java.name)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Goes through onBackPressed so the RESULT_OK is set, then still falls through to the
            // superclass handler.
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun setAuthWebView(authCode: String?) {
        analyticsHelper.logEvent(
            AnalyticEvent.CustomEvent(
                "public_learning_app_detail_open_click",
                with(DateTimeUtils) { System.currentTimeMillis().toIso8601() },
                mDataManager.userId.toString()
            )
        )
        // With no login_url nothing opens at all, although the analytics event has already been
        // logged.
        mPublicLearning.login_url?.let { loginUrl ->
            val scheme = getSchemeOneApp(loginUrl)
            val value = "$loginUrl?redirect_url=${mPublicLearning!!.url}&auth_code=$authCode"
            if (scheme == "https://") {
                val intent = Intent(Intent.ACTION_VIEW, value.toUri())
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Logger.e(e, "No browser found to open url")
                }
            } else {
                val deepLinkUrl = value.replace("https://", scheme)
                // Only the part before auth_code is logged, which keeps the code itself out of the
                // logs.
                Logger.d("deepLinkUrl = ${deepLinkUrl.substringBefore("&auth_code=")}")
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    data = deepLinkUrl.toUri()
                }
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    // An ActivityNotFoundException here means no app claims the scheme, so the
                    // user is sent to the store page.
                    openPlayStore()
                }
            }
        }
    }

    /**
     * Fills the sliding bottom bar; the button label, tint and click are set only when
     * enroll_condition exists. The label is the dictionary entry for the condition's code, and a
     * tap opens the item URL in the in-app web view.
     */
    override fun setBottomLayout() {
        binding.viewBottomClick.tvNameBottom.text = mPublicLearning!!.name
        if (mPublicLearning!!.enroll_condition != null) {
            binding.viewBottomClick.btnBottom.text =
                mDataManager!!.getDict(mPublicLearning!!.enroll_condition?.code ?: "")
            (binding.viewBottomClick.btnBottom)
                .setBackgroundTintListExt(mPublicLearning!!.enroll_condition?.color ?: "")
            binding.viewBottomClick.btnBottom.setOnClickListener {
                analyticsHelper.logEvent(AnalyticEvent.SelectItemEvent("publiclearning_enroll_btn"))
                WebviewActivity.startActivity(
                    this,
                    mPublicLearning!!.url ?: ""
                )
            }
        }
    }

    override fun setMessengerRoom(mMessenger: Messenger) {
        // Both the room id and the room name must be non-null, or this throws before the chat
        // opens.
        MessageChatActivity.startActivity(
            this, mMessenger.room?.id!!, mMessenger.room!!.name!!, true
        )
    }

    override fun setProgressDialog() {
        mDialogProgressCustom = DialogProgressCustom(this)
    }

    /**
     * The order matters here: the item is stored first because everything after reads it. The
     * inbox flag is computed before invalidateOptionsMenu so the rebuilt menu sees the new value.
     */
    override fun setPublicLearningDetail(mPublicLearning: PublicLearning) {
        this.mPublicLearning = mPublicLearning
        isShowInbox = EnrollUtils.isEnrolled(this.mPublicLearning!!.transaction) &&
                this.mPublicLearning!!.is_messenger
        invalidateOptionsMenu()
        presenter.setBottomLayout() // Set the enroll button
        setAdapter()
        setRecyclerView()
        setViewButtonPublicLearningClick(mPublicLearning)
    }

    /**
     * The bottom layout reacts to scrolling only when the enroll condition says it should be
     * shown; with no condition the flag is false.
     */
    fun setRecyclerView() {
        val binding = binding
        val linearLayoutManager = LinearLayoutManager(this)
        binding.rvItem.layoutManager = linearLayoutManager
        // Adds 16 units of spacing between list items.
        binding!!.rvItem.addItemDecoration(
            SpacesItemDecoration(16)
        )
        binding.rvItem.adapter = adapter
        val enrollCondition = mPublicLearning!!.enroll_condition
        binding.rvItem.setScrollListenerBottomLayout(
            linearLayoutManager,
            binding.viewBottomClick.layoutBottom,
            if (enrollCondition != null) EnrollUtils.isShowEnrollBottomLayout(enrollCondition) else false
        )
    }

    override fun setToolBar() {
        val binding = binding
        // The title is the "xx_detail" dictionary template with the "public_learning" entry
        // inserted by String.format.
        setToolBarHome(
            binding.toolBar, binding.tvTitle,
            String.format(
                mDataManager!!.getDict("xx_detail"),
                mDataManager!!.getDict("public_learning")
            ), mDataManager!!
        )
    }


    /**
     * Chooses the action button's look and behaviour from three inputs in turn: is_enable, then
     * the enrollment transaction and its progress status, then whether a login URL exists. It also
     * sets up the add-to-playlist button.
     */
    fun setViewButtonPublicLearningClick(mPublicLearning: PublicLearning) {
        // Content not available: disable the enroll button
        if (!mPublicLearning.is_enable) {
            binding.viewButtonPublicLearningClick.btnEnroll.isEnabled = false
            (binding.viewButtonPublicLearningClick.icon).setImageTintListExt(R.color.v2_color_black)
            (binding.viewButtonPublicLearningClick.tvEnroll).setTextColorExt(R.color.v2_color_black)
            (binding.viewButtonPublicLearningClick.btnEnroll)
                .setBackgroundTintListExt(R.color.v2_color_background)

            binding.viewButtonPublicLearningClick.btnAddToPlaylist.isEnabled = false
            binding.viewButtonPublicLearningClick.tvEnroll.text =
                dict.getDict("continue_learning")
            binding.viewButtonPublicLearningClick
                .layoutBottomPublicLearningSchedule.visibility = View.VISIBLE

            // A disabled item with no transaction shows "go_to_content" instead of
            // "continue_learning", though the button stays disabled.
            if (mPublicLearning.transaction == null) {
                binding.viewButtonPublicLearningClick.tvEnroll.text =
                    dict.getDict("go_to_content")
            }
            // Returning early means a disabled item gets no click listeners and the playlist
            // button stays disabled.
            return
        }
        // No transaction means not enrolled, so the button is styled as an active "go to content"
        // action with a play icon.
        if (mPublicLearning.transaction == null) {
            (binding.viewButtonPublicLearningClick.btnEnroll)
                .setBackgroundTintListExt(mDataManager!!.primaryColor)
            binding.viewButtonPublicLearningClick.tvEnroll.text =
                dict.getDict("go_to_content")
            (binding.viewButtonPublicLearningClick.tvEnroll).setTextColorExt(R.color.v2_color_white)
            (binding.viewButtonPublicLearningClick.icon).setImageDrawableExt(R.drawable.ic_v2_play)
            (binding.viewButtonPublicLearningClick.icon).setImageTintListExt(R.color.v2_color_white)
        }

        if (mPublicLearning.transaction?.progress != null) {
            mPublicLearning.transaction?.let {
                binding.viewButtonPublicLearningClick.tvContentExpired.visibility = View.GONE

                // Status 0 starts learning, -2 means the content expired
                when (it.progress?.status) {
                    // Status 0 keeps the primary colour but switches the label to "start_learning"
                    // with a reload icon.
                    0 -> {
                        (binding.viewButtonPublicLearningClick.btnEnroll)
                            .setBackgroundTintListExt(mDataManager!!.primaryColor)
                        binding.viewButtonPublicLearningClick.tvEnroll.text =
                            dict.getDict("start_learning")
                        (binding.viewButtonPublicLearningClick.tvEnroll).setTextColorExt(R.color.v2_color_white)
                        (binding.viewButtonPublicLearningClick.icon).setImageDrawableExt(R.drawable.ic_v2_reload)
                        (binding.viewButtonPublicLearningClick.icon).setImageTintListExt(R.color.v2_color_white)
                    }

                    -2 -> {
                        binding.viewButtonPublicLearningClick.tvEnroll.text =
                            dict.getDict("continue_learning")
                        // An expired item is disabled here, and since a disabled view dispatches
                        // no clicks, the listener attached further down never fires.
                        binding.viewButtonPublicLearningClick.btnEnroll.isEnabled = false
                        (binding.viewButtonPublicLearningClick.icon).setImageDrawableExt(R.drawable.ic_v2_reload)
                        binding.viewButtonPublicLearningClick.tvContentExpired.visibility =
                            View.VISIBLE
                        binding.viewButtonPublicLearningClick.tvContentExpired.text =
                            "  " + dict.getDict("content_expired")
                    }

                    else -> {
                        (binding.viewButtonPublicLearningClick.btnEnroll)
                            .setBackgroundTintListExt(mDataManager!!.primaryColor)
                        binding.viewButtonPublicLearningClick.tvEnroll.text =
                            dict.getDict("continue_learning")
                        (binding.viewButtonPublicLearningClick.tvEnroll).setTextColorExt(R.color.v2_color_white)
                        (binding.viewButtonPublicLearningClick.icon).setImageDrawableExt(R.drawable.ic_v2_reload)
                        (binding.viewButtonPublicLearningClick.icon).setImageTintListExt(R.color.v2_color_white)
                    }
                }

            }
        }

        // Without a login URL the content URL is opened directly, otherwise an auth code is requested first
        if (mPublicLearning.login_url.isNullOrEmpty()) {
            // The listener captures the mPublicLearning parameter, so a tap uses the item that was
            // passed to this call.
            binding.viewButtonPublicLearningClick.btnEnroll.setOnClickListener {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = (mPublicLearning.url ?: "").toUri()
                // A missing url becomes an empty Uri; if no app handles the view intent, the
                // error is logged.
                try {
                    binding.root.context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Logger.e(e, "No app found to open url")
                }
            }
        } else {
            // When the ecosystem flag is off, the login-based flow is unavailable: the button is
            // greyed and disabled, and no listener is attached.
            if (!pref.isEcosystemEnabled) {

                binding.viewButtonPublicLearningClick.btnEnroll.isEnabled = false
                binding.viewButtonPublicLearningClick.icon.setImageTintListExt(R.color.v2_color_black)
                binding.viewButtonPublicLearningClick.tvEnroll.setTextColorExt(R.color.v2_color_black)
                binding.viewButtonPublicLearningClick.btnEnroll.setBackgroundTintListExt(R.color.v2_color_background)
            } else {
                binding.viewButtonPublicLearningClick.btnEnroll.setOnClickListener {
                    // Builds the auth-code endpoint from the api_base string resource; the
                    // presenter's result comes back through setAuthWebView.
                    val lmsUrl = "${getString(R.string.api_base)}v1/ad/auth-code/"
                    presenter.callAuthCode(lmsUrl)
                }
            }
        }
        binding.viewButtonPublicLearningClick
            .layoutBottomPublicLearningSchedule.visibility = View.VISIBLE

        // The playlist button is shown and wired only when the data manager's playlist flag is on.
        if (mDataManager!!.learningPlaylistIsEnable) {
            binding.viewButtonPublicLearningClick.btnAddToPlaylist.visibility = View.VISIBLE
            binding.viewButtonPublicLearningClick.btnAddToPlaylist.setOnClickListener {
                // A missing content type is sent as id 0.
                onAddToPlaylistClicked(
                    mPublicLearning.content_type?.id ?: 0, mPublicLearning.id
                )
            }
        } else {
            binding.viewButtonPublicLearningClick.btnAddToPlaylist.visibility = View.GONE
        }
    }

    override fun setViewColor(mDataManager: DataManager) {
        // This is the only place mDataManager is assigned; every later !! on it depends on this
        // callback having run first.
        this.mDataManager = mDataManager
        binding.toolBar.setBackgroundColorExt(mDataManager.headerBackgroundColor)
    }

    override fun setWebView(url: String?) {
        // A null URL is passed on as an empty string.
        WebviewActivity.startActivity(this, url ?: "")
    }

    override fun showDialogProgress() {
        mDialogProgressCustom!!.showDialog()
    }

    override fun showError(error: Throwable) {
        // Logs the message text, which becomes "null" when there is none, then hands the error to
        // ServiceResult for display.
        Logger.e(error.message.toString())
        ServiceResult.onThrowableException(this, error)
    }

    override fun showLoading() {
        binding.loadingView.showLoading()
    }

    override fun showRequestNotSuccess(responseCode: Int) {
        // Shows the alert for a non-success HTTP code, using mDataManager for its text.
        ServiceResult.onAlertError(this, responseCode, mDataManager!!)
    }

    companion object {
        /**
         * Intent extra keys read back in getIntentExtras.
         */
        const val EXTRAS_PUBLIC_LEARNING_ID = "EXTRAS_PUBLIC_LEARNING_ID"
        const val EXTRAS_PLAYLIST_ID = "EXTRAS_PLAYLIST_ID"
        const val EXTRAS_PLAYLIST_CONTENT_ID = "EXTRAS_PLAYLIST_CONTENT_ID"

        /**
         * Opens the detail without a playlist and without waiting for a result.
         */
        fun startActivity(activity: Activity, publicLearningId: Int) {
            val intent = Intent(activity, PublicLearningActivity::class.java)
            intent.putExtra(EXTRAS_PUBLIC_LEARNING_ID, publicLearningId)
            activity.startActivity(intent)
        }

        fun startActivityInPlaylist(
            activity: Activity,
            publicLearningId: Int,
            playlistId: Int,
            playlistContentId: Int
        ) {
            val intent = Intent(activity, PublicLearningActivity::class.java)
            intent.putExtra(EXTRAS_PUBLIC_LEARNING_ID, publicLearningId)
            intent.putExtra(EXTRAS_PLAYLIST_ID, playlistId)
            intent.putExtra(EXTRAS_PLAYLIST_CONTENT_ID, playlistContentId)
            // Starts the screen for result with request code 999, then marks the calling
            // activity's own result as RESULT_OK right away.
            activity.startActivityForResult(intent, 999)
            activity.setResult(Activity.RESULT_OK)
        }
    }
}
