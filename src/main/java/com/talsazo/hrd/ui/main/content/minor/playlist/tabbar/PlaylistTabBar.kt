/*
 * Shows a previous/next bar with a page counter under a playlist content screen and moves between
 * playlist items. setPlaylistBottomTabBar starts the flow: it registers this object with the
 * lifecycle, creates a presenter, attaches itself as the presenter's view and requests breadcrumbs
 * for the current item. The presenter answers through setPlaylistBottomLayout, which stores the
 * breadcrumbs and then hides the bar or draws it. Tapping an enabled arrow finishes the current
 * activity and opens the neighbouring item, and ON_DESTROY detaches the presenter.
 */
package com.talsazo.hrd.ui.main.content.minor.playlist.tabbar

import android.app.Activity
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.talsazo.core.utils.extension.setImageTintListExt
import com.talsazo.core.utils.extension.setImageTintListResExt
import com.talsazo.core.view.TextViewCustom
import com.talsazo.hrd.R
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.learningplaylist.PlaylistBreadcrumbs
import com.talsazo.hrd.data.model.response.success.learningplaylist.PlaylistContentBreadcrumbs
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.extension.setColorStrokeGradientDrawableExt
import com.talsazo.hrd.util.LearningPlaylistUtils
import logging2.Logger

class PlaylistTabBar(private val layoutBottomPlaylist: View,
                     private val dataManager: DataManager,
                     private val activity: Activity, private val lifecycle: Lifecycle):LifecycleObserver,PlaylistTabBarView {
    /**
     * Passed on to every item opened from this bar, so the next screen stays in the same playlist.
     */
    private var playlistId: Int =  0
    private var playlistContentId: Int = 0
    private var playlistBreadcrumbs : PlaylistBreadcrumbs? = null
    /**
     * Assigned only in setPlaylistBottomTabBar, so that call must come before onDestroy can run or
     * the property access throws.
     */
    lateinit var presenter: PlaylistTabBarPresenter

    private fun setView() {

        layoutBottomPlaylist.findViewById<ImageView>(R.id.card_print_certificate).apply {
            // Previous is disabled when there is no previous content or it is an event program,
            // and enabled otherwise. Only the enabled branch sets a click listener.
            if (playlistBreadcrumbs?.previous?.content == null ||
                playlistBreadcrumbs?.previous?.content?.contentType?.code == "event_program.eventprogram") {
                setBackgroundResource(R.drawable.card_frame_cart_on_cart_bottom_detail_disable)
                setColorStrokeGradientDrawableExt(2, dataManager.buttonDisableColor,
                        R.color.primaryColor)
                setImageTintListExt(dataManager.buttonDisableColor)
            } else {
                setBackgroundResource(R.drawable.card_frame_highlight)
                setBackgroundTintListExt(dataManager.primaryColor)
                setImageTintListResExt(R.color.white)
                // The listener reads the field when it is tapped, so it uses the breadcrumbs
                // stored last.
                setOnClickListener {
                    onBackButtonClicked(playlistBreadcrumbs?.previous)
                }
            }
        }

        layoutBottomPlaylist.findViewById<ImageView>(R.id.card_see_detail).apply {
            // Next follows the same rule as previous, applied to the next breadcrumb.
            if (playlistBreadcrumbs?.next?.content == null ||
                playlistBreadcrumbs?.next?.content?.contentType?.code == "event_program.eventprogram") {
                setBackgroundResource(R.drawable.card_frame_cart_on_cart_bottom_detail_disable)
                setColorStrokeGradientDrawableExt(2, dataManager.buttonDisableColor,
                        R.color.primaryColor)
                setImageTintListExt(dataManager.buttonDisableColor)
            } else {
                setBackgroundResource(R.drawable.card_frame_highlight)
                setBackgroundTintListExt(dataManager.primaryColor)
                setImageTintListResExt(R.color.white)
                setOnClickListener {
                    onNextButtonClicked(playlistBreadcrumbs?.next)
                }
            }
        }

        layoutBottomPlaylist.findViewById<TextViewCustom>(R.id.text_page_number).apply {
            // For example, page 3 and total 10 give "3 / 10". A null page or total is formatted as
            // "null".
            text = String.format("%d / %d", playlistBreadcrumbs?.page, playlistBreadcrumbs?.total)
        }
    }


    private fun onNextButtonClicked(next: PlaylistContentBreadcrumbs?) {
        // Repeats the check from setView, so a tap never opens an event program item.
        if (next!=null && next.content.contentType.code != "event_program.eventprogram") {
            // The current screen is closed with no animation before the next item opens and slides
            // in from the right. A missing breadcrumb id is sent as 0.
            activity.finish()
            activity.overridePendingTransition(0, 0)
            LearningPlaylistUtils.startLearningPlaylistActivity(activity, next.content.id, playlistId, next.id ?: 0, next.content.contentType.code, next.isEventProgram)
            activity.overridePendingTransition(R.anim.from_right_in, R.anim.to_left_out)
        }
    }

    private fun onBackButtonClicked(previous: PlaylistContentBreadcrumbs?) {
        if (previous!=null && previous.content.contentType.code != "event_program.eventprogram") {
            activity.finish()
            activity.overridePendingTransition(0, 0)
            LearningPlaylistUtils.startLearningPlaylistActivity(activity, previous.content.id, playlistId, previous.id ?: 0, previous.content.contentType.code, previous.isEventProgram)
            // The reverse slide, from the left, marks backward movement.
            activity.overridePendingTransition(R.anim.from_left_in, R.anim.to_right_out)
        }
    }

    /**
     * Runs because setPlaylistBottomTabBar registered this object as an observer. The presenter
     * then stops holding this view once the screen is destroyed.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        presenter.detachView()
    }

    fun setPlaylistBottomTabBar(playlistId: Int, playlistContentId: Int) {
        this.playlistId = playlistId
        this.playlistContentId = playlistContentId

        lifecycle.addObserver(this)
        presenter = PlaylistTabBarPresenter(dataManager)
        presenter.attachView(this)
        presenter.callPlaylistBreadcrumbs(playlistId, playlistContentId)
    }

    override fun setPlaylistBottomLayout(playlistBreadcrumbs: PlaylistBreadcrumbs) {
        this.playlistBreadcrumbs = playlistBreadcrumbs
        // A null total counts as 0, so a total of null or 0 hides the whole bar.
        if ((playlistBreadcrumbs.total ?: 0) < 1) {
            layoutBottomPlaylist.visibility = View.GONE
        } else {
            layoutBottomPlaylist.visibility = View.VISIBLE
            setView()
        }
    }

    /**
     * Loading state is not shown for this bar.
     */
    override fun showLoading() {

    }

    override fun hideLoading() {

    }

    /**
     * Logs the message, then passes the throwable to the shared error handling with the activity.
     */
    override fun showError(error: Throwable) {
        Logger.e(error.message.toString())
        ServiceResult.onThrowableException(activity, error)
    }

    override fun showRequestNotSuccess(responseCode: Int) {
        // The shared alert handling gets the HTTP code and the DataManager.
        ServiceResult.onAlertError(activity, responseCode, dataManager)
    }


}
