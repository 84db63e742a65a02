/*
 * Shows one onboard's detail screen as a list, loading it by an id read from the launch intent. In
 * onCreate, injection and presenter attachment come first; then the id is read, the toolbar and
 * colors are set up, and the detail is requested. The presenter calls back into setOnboardDetail,
 * which stores the onboard, certificate, criteria and competencies, binds the adapter, and
 * refreshes the menu. Slot taps from the adapter come back through onChildItemClicked and open the
 * matching content screen. A 999 result with RESULT_OK from a launched screen triggers a fresh
 * reload.
 */
package com.talsazo.hrd.ui.main.content.main.onboard

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.base.mvp.BaseActivity
import com.talsazo.hrd.custom.dialog.alert.DialogAlertCustom
import com.talsazo.hrd.custom.dialog.custom.DialogProgressCustom
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.classes.Classes
import com.talsazo.hrd.data.model.response.success.course.Course
import com.talsazo.hrd.data.model.response.success.criteria.Criteria
import com.talsazo.hrd.data.model.response.success.ecertificate.Ecertificate
import com.talsazo.hrd.data.model.response.success.material.Material
import com.talsazo.hrd.data.model.response.success.material.Slot
import com.talsazo.hrd.data.model.response.success.messenger.Messenger
import com.talsazo.hrd.data.model.response.success.onboard.Onboard
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.ViewRecyclerviewToolbarBinding
import com.talsazo.hrd.ui.main.content.main.activity.ActivityDetailActivity
import com.talsazo.hrd.ui.main.content.main.course.detail.CourseDetailActivity
import com.talsazo.hrd.ui.main.content.main.exam.detail.ExamDetailActivity
import com.talsazo.hrd.ui.main.content.minor.material.viewholder.slot.item.SlotItemAdapter
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.NewCompetency
import com.talsazo.hrd.ui.main.menu.notificationmessage.message.chat.MessageChatActivity
import com.talsazo.hrd.util.MaterialUtils
import com.talsazo.hrd.util.NetWorkUtils
import logging2.Logger

class OnboardActivity : BaseActivity<ViewRecyclerviewToolbarBinding>(), OnboardView, SlotItemAdapter.ClickListener {

    companion object {
        const val EXTRAS_ONBOARD_ID = "EXTRAS_ONBOARD_ID"

        /**
         * Starts the screen with request code 999, through the fragment if one is given so that
         * the fragment gets the result; otherwise through the activity.
         */
        fun startActivity(activity: Activity, mOnboardId: Int, fragment: Fragment? = null) {
            val intent: Intent = Intent(activity, OnboardActivity::class.java)
            intent.putExtra(EXTRAS_ONBOARD_ID, mOnboardId)
            if (fragment == null)
                activity.startActivityForResult(intent, 999)
            else
                fragment.startActivityForResult(intent, 999)
        }
    }

    //-= ATTRIBUTE =-//
    lateinit var presenter: OnboardPresenter
    /**
     * Assigned only in setViewColor, so that must run before loadData, the options menu or any
     * error alert reads it.
     */
    private lateinit var mDataManager: DataManager
    private var mOnBoardId: Int = 0
    /**
     * Starts false, so the first menu pass hides every item until setOnboardDetail sets it from
     * the onboard and invalidates the menu.
     */
    private var isShowInbox: Boolean = false
    private lateinit var mDialogProgressCustom: DialogProgressCustom
    lateinit var adapter: OnboardAdapter

    private lateinit var mOnboard: Onboard
    private var mEcertificate: Ecertificate? = null
    private var mOnboardCriteria: Criteria? = null
    private var competencyList: ArrayList<NewCompetency>? = null

    //-= INSTANCE =-//
    private fun setAdapter(){
        // Needs mOnboard, so it is only called from setOnboardDetail after the fields are stored.
        adapter.setAdapter(this, mDataManager, mOnboard, mEcertificate, mOnboardCriteria, competencyList)
        adapter.setClickListener(this)
    }

    override fun getViewBinding(): ViewRecyclerviewToolbarBinding =
        ViewRecyclerviewToolbarBinding.inflate(layoutInflater)

    override fun bindUI() {
        // The color step comes first because it supplies mDataManager, which the toolbar setup
        // reads.
        presenter.setViewColor()
        presenter.setProgressDialog()
        presenter.setToolBar()
    }

    fun getIntentExtras() {
        val extras: Bundle? = intent.extras
        if (extras != null) {
            mOnBoardId = extras.getInt(EXTRAS_ONBOARD_ID)
            // getInt gives 0 when the key is missing, so 0 means no id; e.g. with only content_id
            // "42" present the id becomes 42, and a non-numeric string makes toInt throw.
            if (mOnBoardId == 0) {
                // fall back to the "content_id" extra
                mOnBoardId = extras.getString("content_id")?.toInt() ?: 0
            }
        }
    }

    override fun hideDialogProgress() {
        mDialogProgressCustom.dismissDialog()
    }

    override fun hideLoading() {
        binding.loadingView.showContent()
    }

    override fun loadData() {
        // Without a network nothing is requested and the screen keeps its current content.
        if (NetWorkUtils.isNetworkAvailable(this, true, mDataManager)){
            presenter.callOnboardDetail(mOnBoardId)
        }
    }

    override fun loadDataSection(id: Int, dataSection: (ArrayList<Slot>) -> Unit) {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Matches the code used by startActivity, so returning from a launched screen with
        // RESULT_OK re-fetches the detail to show updated progress.
        if (requestCode == 999 && resultCode == Activity.RESULT_OK) {
            loadData()
        }
    }

    /**
     * The mOnboard parameter shadows the field; the branches use the parameter, and its !! throws
     * if it is null.
     */
    override fun onChildItemClicked(
        mClasses: Classes?,
        mCourse: Course?,
        mOnboard: Onboard?,
        mMaterial: Material,
        mSlot: Slot,
        isFromFinish: Boolean?
    ) {
        // An empty prerequisite text means the slot is open; any other text is the list of
        // prerequisites, shown in the alert below instead of opening the content.
        if ("" == MaterialUtils.getPrerequisiteList(mSlot, "onboard.onboard")) {
            // Content type codes other than these three fall through without any action.
            when(mSlot.content!!.content_type?.code){
                "activity.activity" -> {
                    ActivityDetailActivity.startActivity(
                        this@OnboardActivity, mSlot.content!!.id,
                        0, 0,
                        mOnboard!!.id,
                        mMaterial.id,
                        0, 0,
                        0, false,
                        mSlot.id
                    )
                }
                "course.course" -> {
                    CourseDetailActivity.startActivity(
                        this@OnboardActivity,
                        mSlot.content!!.id,
                        mOnboard!!.id,
                        mMaterial.id,
                        0, 0
                    )
                }
                "exam.exam" -> {
                    // A missing transaction counts as not allowed, so the tap does nothing.
                    if (mOnboard!!.transaction?.is_allow_start == true){
                        ExamDetailActivity.startActivity(
                            this@OnboardActivity,
                            mOnboard!!.id,
                            mMaterial.id,
                            0, 0, 0, 0, 0,
                            mSlot.content!!.id,
                            mSlot.id,
                            "onboard.onboard"
                        )
                    }
                }
            }
        } else {
            val custom = DialogAlertCustom(this)
            custom.alertMessage(
                mDataManager.getDict("prerequisite"),
                MaterialUtils.getPrerequisiteList(mSlot, "onboard.onboard"),
                false
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityComponent().inject(this)
        presenter.attachView(this)
        getIntentExtras()
        bindUI()
        loadData()
    }

    /**
     * Rebuilt each time invalidateOptionsMenu is called, so visibility follows the latest
     * isShowInbox.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_material_detail, menu)
        if (!isShowInbox){
            for (i in 0 until menu.size()){
                menu.getItem(i).isVisible = false
            }
        }

        val itemCount = menu.size()
        for (i in 0 until itemCount) {
            val menuItem = menu.getItem(i)
            val drawableMenu = menuItem.icon
            if (drawableMenu != null) {
                // Mutating first gives this item its own drawable state, so the tint does not leak
                // to other users of the same icon resource.
                drawableMenu.mutate()
                drawableMenu.setColorFilter(Color.parseColor(mDataManager.getHeaderTextColor()), PorterDuff.Mode.SRC_ATOP)
            }
        }

        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    override fun onHeaderItemClicked(isExpand: Boolean) {
    }

    /**
     * Both handled cases still return the superclass result rather than true.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            R.id.action_inbox -> {
                // The presenter's reply arrives in setMessengerRoom.
                presenter.callOnboardMessenger(mOnBoardId)
            }
            android.R.id.home -> {
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun removeDataSection(id: Int) {

    }

    override fun setMessengerRoom(mMessenger: Messenger) {
        // Throws if the room, its id or its name is null.
        MessageChatActivity.startActivity(this, mMessenger.room?.id!!, mMessenger.room!!.name!!, true)
    }

    /**
     * Called by the presenter when the detail loads; each reload replaces all four values and
     * rebinds the list.
     */
    override fun setOnboardDetail(
        onboard: Onboard, mEcertificate: Ecertificate?, mOnboardCriteria: Criteria?,
        competencyList: ArrayList<NewCompetency>?
    ) {
        this.mOnboard = onboard
        this.mEcertificate = mEcertificate
        this.mOnboardCriteria = mOnboardCriteria
        this.competencyList = competencyList

        setAdapter()
        setRecyclerView()
        // The menu is invalidated after this is set so that onCreateOptionsMenu sees the new
        // value.
        isShowInbox = onboard.is_messenger
        invalidateOptionsMenu()
    }

    override fun setProgressDialog() {

    }

    fun setRecyclerView() {
        // A new layout manager and the same adapter are set on every reload.
        binding.rvItem.layoutManager = LinearLayoutManager(this)
        binding.rvItem.adapter = adapter
    }

    override fun setToolBar() {
        val mToolBar = binding.includeToolBar.toolBar
        val mTvTitle = binding.includeToolBar.tvTitle
        setToolBarHome(mToolBar, mTvTitle, " ", mDataManager)
    }

    /**
     * Stores the manager for the rest of the screen, then tints the toolbar with the header
     * background color.
     */
    override fun setViewColor(mDataManager: DataManager) {
        this.mDataManager = mDataManager
        binding.includeToolBar.toolBar.setBackgroundColorExt(mDataManager.getHeaderBackgroundColor())
    }

    override fun showDialogProgress() {
        mDialogProgressCustom.showDialog()
    }

    override fun showError(error: Throwable) {
        // A throwable with no message logs the text "null".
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
