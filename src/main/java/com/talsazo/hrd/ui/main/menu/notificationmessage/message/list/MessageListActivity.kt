/*
 * Shows a toolbar above a RecyclerView whose adapter and presenter are injected. onCreate injects
 * dependencies, attaches the presenter, then runs bindUI. bindUI asks the presenter to set colors
 * and the toolbar, then wires the adapter and layout manager. mDataManager is assigned only in
 * setViewColor(DataManager), and setAdapter, setToolBar, the options menu and
 * showRequestNotSuccess all read it. That callback must therefore run first, or the lateinit
 * access throws. The presenter is detached in onDestroy.
 */
package com.talsazo.hrd.ui.main.menu.notificationmessage.message.list

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.base.mvp.BaseActivity
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.ViewRecyclerviewToolbarBinding
import javax.inject.Inject
import logging2.Logger

class MessageListActivity : BaseActivity<ViewRecyclerviewToolbarBinding>(), MessageListView {

    companion object {

        /**
         * Starts the screen from the given activity with no extras.
         */
        fun startActivity(activity: Activity) {
            val intent = Intent(activity, MessageListActivity::class.java)
            activity.startActivity(intent)
        }
    }

    @Inject
    lateinit var presenter: MessageListPresenter

    @Inject
    lateinit var adapter: MessageListAdapter

    /**
     * Assigned only by the setViewColor callback; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mDataManager: DataManager

    private var layoutManager: LinearLayoutManager? = null

    /**
     * Needs mDataManager already set, which is why bindUI calls it after presenter.setViewColor().
     */
    fun setAdapter() {
        adapter.setAdapter(this, mDataManager)
    }

    override fun getViewBinding(): ViewRecyclerviewToolbarBinding {
        val binding = ViewRecyclerviewToolbarBinding.inflate(layoutInflater)
        return binding
    }

    /**
     * Order matters: the presenter calls come first so the data manager exists before the adapter
     * and recycler view are set up.
     */
    override fun bindUI() {
        presenter.setViewColor()
        presenter.setToolBar()
        setAdapter()
        setRecyclerView()
    }

    override fun hideLoading() {
        binding.loadingView.showContent()
    }

    override fun loadData() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before attachView and bindUI, because presenter and adapter are
        // lateinit fields filled by this call.
        activityComponent().inject(this)
        presenter.attachView(this)
        bindUI()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_notification, menu)
        val size = menu?.size()!!
        for (i in 0 until size) {
            val menuItem = menu.getItem(i)
            val drawable = menuItem.icon
            // mutate() gives this icon its own drawable state, so the tint does not spread to
            // other users of the same drawable.
            drawable?.mutate()
            // Color.parseColor throws IllegalArgumentException if headerTextColor is not a
            // parsable color string.
            drawable?.setColorFilter(
                Color.parseColor(mDataManager.headerTextColor),
                PorterDuff.Mode.SRC_ATOP
            )
        }
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home (up) arrow finishes the activity, running any shared-element return transition,
        // and the event still goes on to super.
        if (item.itemId == android.R.id.home) {
            supportFinishAfterTransition()
        }
        return super.onOptionsItemSelected(item)
    }

    fun setRecyclerView() {
        val linearLayoutManager = LinearLayoutManager(this)
        layoutManager = linearLayoutManager
        binding.rvItem.layoutManager = linearLayoutManager
        binding.rvItem.adapter = adapter
    }

    override fun setToolBar() {
        val toolBar = binding.includeToolBar.toolBar
        val tvTitle = binding.includeToolBar.tvTitle
        // The title text is looked up in the data manager's dictionary under the key
        // "new_message".
        val title = mDataManager.getDict("new_message")
        setToolBarHome(toolBar, tvTitle, title, mDataManager)
    }

    /**
     * The only place mDataManager is assigned; it also paints the toolbar background with the
     * header color.
     */
    override fun setViewColor(mDataManager: DataManager) {
        this.mDataManager = mDataManager
        val toolBar = binding.includeToolBar.toolBar

        toolBar.setBackgroundColorExt(mDataManager.headerBackgroundColor)
    }

    override fun showError(error: Throwable) {
        // toString() turns a missing message into the text "null", so logging never fails on a
        // null message.
        Logger.e(error.message.toString())
        ServiceResult.onThrowableException(this, error)
    }

    override fun showLoading() {
        binding.loadingView.showLoading()
    }

    override fun showRequestNotSuccess(responseCode: Int) {
        ServiceResult.onAlertError(this, responseCode, mDataManager)
    }
}
