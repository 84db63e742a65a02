/*
 * Shows the instructors linked to a chat room in a toolbar list and opens a chat with the one the
 * user taps. onCreate injects the presenter and adapter, attaches this view, reads the room id and
 * then calls bindUI. Through bindUI the presenter calls back into this activity to store the
 * DataManager, build the progress dialog and set the toolbar. Only after that does the list load.
 * The instructor list reaches the adapter and RecyclerView through setInstructorList. A tap goes
 * through the presenter, and the returned messenger room's id and name start MessageChatActivity.
 */
package com.talsazo.hrd.ui.main.menu.notificationmessage.message.instructor

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import androidx.recyclerview.widget.LinearLayoutManager

import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.hrd.base.mvp.BaseActivity
import com.talsazo.hrd.custom.dialog.custom.DialogProgressCustom
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.instructor.Instructor
import com.talsazo.hrd.data.model.response.success.messenger.Messenger
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.ViewRecyclerviewToolbarBinding
import com.talsazo.hrd.ui.main.menu.notificationmessage.message.chat.MessageChatActivity
import com.talsazo.hrd.util.NetWorkUtils

import logging2.Logger

import java.util.ArrayList

import javax.inject.Inject

class MessageInstructorActivity : BaseActivity<ViewRecyclerviewToolbarBinding>(),
    MessageInstructorView, MessageInstructorAdapter.ClickListener {

    @Inject
    lateinit var presenter: MessageInstructorPresenter
    @Inject
    lateinit var adapter: MessageInstructorAdapter

    /**
     * Set only by setViewColor, so the toolbar, the network check and the error alerts all depend
     * on bindUI having run first.
     */
    private lateinit var mDataManager: DataManager
    private lateinit var mInstructorList: ArrayList<Instructor>
    private lateinit var mDialogProgressCustom: DialogProgressCustom
    private var layoutManager: LinearLayoutManager? = null
    /**
     * Stays 0 when the intent has no extras or no EXTRAS_ROOM_ID key, and that 0 is then sent to
     * the presenter as is.
     */
    private var roomId = 0

    override fun getViewBinding(): ViewRecyclerviewToolbarBinding {
        return ViewRecyclerviewToolbarBinding.inflate(layoutInflater)
    }

    /**
     * Reads the lateinit mDataManager and mInstructorList, so it only works after setViewColor and
     * setInstructorList have run.
     */
    fun setAdapter() {
        adapter.setAdapter(this, mDataManager, mInstructorList)
        adapter.setClickListener(this)
    }

    override fun bindUI() {
        presenter.setViewColor()
        presenter.setProgressDialog()
        presenter.setToolBar()
    }

    fun getIntentExtras() {
        intent.extras?.let {
            roomId = it.getInt(EXTRAS_ROOM_ID)
        }
    }

    override fun hideDialogProgress() {
        mDialogProgressCustom.dismissDialog()
    }

    override fun hideLoading() {
        binding.loadingView.showContent()
    }

    override fun loadData() {
        // If the network check fails, the presenter is never called, so no request is made and the
        // loading view is not switched to loading.
        if (NetWorkUtils.isNetworkAvailable(this@MessageInstructorActivity, true, mDataManager)) {
            presenter.callMessageInstructor(roomId)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come first because the next line uses the injected presenter.
        activityComponent().inject(this)
        // The presenter reaches this view through a null-safe mvpView, so calls made before
        // attaching would do nothing without any error.
        presenter.attachView(this)
        // Runs before loadData so that roomId holds the intent value when the request is sent.
        getIntentExtras()
        bindUI()
        loadData()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    override fun onInstructorItemClicked(instructorId: Int) {
        presenter.callMessageMember(instructorId)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The home arrow finishes the activity with its exit transition, and the item is
                // still passed to super afterwards.
                supportFinishAfterTransition()
            }
            else -> {}
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Each delivered list replaces the stored one, gives it to the adapter and sets a new
     * LinearLayoutManager on the RecyclerView.
     */
    override fun setInstructorList(mInstructorList: ArrayList<Instructor>) {
        this.mInstructorList = mInstructorList
        setAdapter()
        setRecyclerView()
    }

    override fun setMessageMember(mMesenger: Messenger) {
        // Each !! throws if the response has no room, or the room has no id or name.
        MessageChatActivity.startActivity(this, mMesenger.room!!.id!!, mMesenger.room!!.name!!)
    }

    override fun setProgressDialog() {
        mDialogProgressCustom = DialogProgressCustom(this)
    }

    fun setRecyclerView() {
        layoutManager = LinearLayoutManager(this)
        binding.rvItem.layoutManager = layoutManager
        binding.rvItem.adapter = adapter
    }

    /**
     * The title is looked up in the dictionary under "menu_instructor", using the DataManager that
     * setViewColor stored.
     */
    override fun setToolBar() {
        setToolBarHome(
            binding.includeToolBar.toolBar,
            binding.includeToolBar.tvTitle,
            mDataManager.getDict("menu_instructor"),
            mDataManager
        )
    }

    override fun setViewColor(mDataManager: DataManager) {
        this@MessageInstructorActivity.mDataManager = mDataManager
        binding.includeToolBar.toolBar.setBackgroundColorExt(mDataManager.headerBackgroundColor)
    }

    override fun showDialogProgress() {
        mDialogProgressCustom.showDialog()
    }

    /**
     * Logs the message, and then ServiceResult turns the throwable into user-facing handling for
     * this activity.
     */
    override fun showError(error: Throwable) {
        Logger.e(error.message.toString())
        ServiceResult.onThrowableException(this, error)
    }

    override fun showLoading() {
        binding.loadingView.showLoading()
    }

    override fun showRequestNotSuccess(responseCode: Int) {
        ServiceResult.onAlertError(this, responseCode, mDataManager)
    }

    companion object {
        const val EXTRAS_ROOM_ID = "EXTRAS_ROOM_ID"

        /**
         * The room id put here is the one getIntentExtras reads back under the same key.
         */
        fun startActivity(activity: Activity, roomId: Int) {
            val intent = Intent(activity, MessageInstructorActivity::class.java)
            intent.putExtra(EXTRAS_ROOM_ID, roomId)
            activity.startActivity(intent)
        }
    }
}
