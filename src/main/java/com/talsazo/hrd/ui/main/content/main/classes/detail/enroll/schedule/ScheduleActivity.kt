/*
 * Shows the schedule list of one class passed in through the intent, as a screen driven by
 * SchedulePresenter. onCreate attaches the presenter and reads the class. The presenter then calls
 * back into the view methods to colour the screen, set the toolbar and pick the bottom layout, and
 * finally requests the schedule, whose response arrives in setScheduleList and fills the
 * RecyclerView. The screen reports back to its caller through a result Intent whose requestCode
 * extra is 101 or 102, set either from the dialog button or relayed from a child screen in
 * onActivityResult.
 */
package com.talsazo.hrd.ui.main.content.main.classes.detail.enroll.schedule

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import com.talsazo.core.utils.extension.setBackgroundColorExt
import logging2.Logger
import com.talsazo.hrd.base.mvp.BaseActivity
import com.talsazo.hrd.custom.dialog.custom.DialogConfirmCustom
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.classes.Classes
import com.talsazo.hrd.data.model.response.success.classes.ScheduleList
import com.talsazo.hrd.data.model.response.success.classes.Session
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.ViewRecyclerviewToolbarBottomClickBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.ui.main.content.main.classes.detail.type.schedule.ScheduleAdapter
import com.talsazo.hrd.ui.main.content.main.classes.detail.type.schedule.viewholder.ScheduleDayAdapter
import com.talsazo.hrd.util.NetWorkUtils
import javax.inject.Inject

class ScheduleActivity : BaseActivity<ViewRecyclerviewToolbarBottomClickBinding>(), ScheduleView, ScheduleDayAdapter.ClickListener, DialogConfirmCustom.ClickListener {

    @Inject
    lateinit var adapter: ScheduleAdapter

    @Inject
    lateinit var presenter: SchedulePresenter

    /**
     * Set only in setViewColor, which the presenter calls during bindUI; setToolBar, loadData,
     * setAdapter and the error views all read it, so they must run after that call.
     */
    private lateinit var mDataManager: DataManager
    private lateinit var mScheduleList: ScheduleList
    private lateinit var mClasses: Classes
    /**
     * Holds the 102 result relayed in onActivityResult so onBackPressed can send it again; stays
     * null until that happens.
     */
    private var resultData: Intent? = null

    companion object {
        val EXTRAS_CLASSES = "EXTRAS_CLASSES"
    }

    override fun getViewBinding(): ViewRecyclerviewToolbarBottomClickBinding {
        return ViewRecyclerviewToolbarBottomClickBinding.inflate(layoutInflater)
    }

    /************************************************************** Override Method **/

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityComponent().inject(this)
        presenter.attachView(this)
        // Order matters here: mClasses must be read before bindUI checks its transaction, and
        // bindUI must run before loadData because its setViewColor callback is what fills
        // mDataManager.
        getIntentExtras()
        bindUI()
        loadData()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    fun getIntentExtras() {
        intent.extras?.let {
            // A missing EXTRAS_CLASSES entry fails here on !!; if the intent carries no extras at
            // all, mClasses stays unset and bindUI throws on first access.
            mClasses = it.getParcelable<Parcelable>(EXTRAS_CLASSES)!! as Classes
        }
    }

    override fun bindUI() {
        presenter.setViewColor()
        presenter.setToolBar()
        // Only a transaction whose status is exactly 0 gets the check-in layout; a missing
        // transaction, a null status or any other value gets the enroll layout.
        if(mClasses.transaction?.status != null && mClasses.transaction?.status == 0) {
            presenter.setCheckInBottomLayout()
        }
        else {
            presenter.setEnrollBottomLayout()
        }
    }

    override fun loadData() {
        // Without a network the schedule is never requested, so the list stays empty.
        if(NetWorkUtils.isNetworkAvailable(this, true, mDataManager)) {
            presenter.callClassesScheduleList(mClasses.id)
        }
    }

    /************************************************************** View Method **/

    override fun setViewColor(mDataManager: DataManager) {
        this.mDataManager = mDataManager

        binding.apply {
            toolBar.setBackgroundColorExt(mDataManager.getHeaderBackgroundColor())
            viewBottomClick.btnBottom.setBackgroundTintListExt(mDataManager.getPrimaryColor())
        }
    }

    override fun setToolBar() {
        binding.apply {
            setToolBarResetScrollFlag(toolBar, tvTitle, mDataManager.getDict("schedule"), mDataManager)
        }
    }

    override fun showLoading() {
        binding.loadingView.showLoading()
    }

    override fun hideLoading() {
        binding.loadingView.showContent()
    }

    override fun showRequestNotSuccess(responseCode: Int) {
        ServiceResult.onAlertError(this, responseCode, mDataManager)
    }

    override fun showError(error: Throwable) {
        Logger.e(error.message.toString())
        ServiceResult.onThrowableException(this, error)
    }

    /************************************************************** Button Click **/

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if(item.itemId == android.R.id.home){
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // Leaving by back or the toolbar home button always returns RESULT_OK, with the 102 data
        // if that result was set earlier.
        setResult(Activity.RESULT_OK, resultData)
        super.onBackPressed()
    }

    /************************************************************** Service Call **/

    override fun setScheduleList(mScheduleList: ScheduleList) {
        // Each successful response replaces the stored list and rebuilds the adapter and layout
        // manager, replacing whatever was shown before.
        this.mScheduleList = mScheduleList
        setAdapter()
        setRecyclerView()
    }

    /************************************************************** Adapter Method **/

    fun setAdapter() {
        adapter.setAdapter(this, mDataManager, mScheduleList)
        // The size is fixed at 999 rather than taken from mScheduleList.
        adapter.setSize(999)
        adapter.setClickListener(this)
    }

    fun setRecyclerView() {
        binding.apply {
            rvItem.layoutManager = LinearLayoutManager(this@ScheduleActivity)
            rvItem.adapter = adapter
        }
    }

    override fun onScheduleDayClicked(mSession: Session) {
    }

    /************************************************************** Dialog Click **/

    override fun onDialogOkButtonClicked(type: Int) {
        // Only dialog type 1 acts: it returns requestCode 101 and closes the screen at once; any
        // other type is ignored.
        if(type == 1) {
            val intent = Intent()
            intent.putExtra("requestCode", 101)
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    override fun onDialogCancelButtonClicked() {

    }

    override fun setEnrollBottomLayout() {
        binding.viewBottomClick.apply {
            setClassesEnrollBottomLayout(layoutBottom, tvNameBottom, btnBottom, mClasses, mDataManager, this@ScheduleActivity)
        }
    }

    override fun setCheckInBottomLayout() {

    }

    // Call Back

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results for request code 999 are handled; a missing requestCode extra defaults to
        // 999, which matches neither branch below, so nothing happens.
        if(requestCode == 999) {
            if(resultCode == RESULT_OK) {
                val intent = Intent()
                val intentRequestCode = data?.getIntExtra("requestCode", 999)
                // A 101 from the child is passed straight up and this screen closes too, so the
                // caller also receives 101.
                if(intentRequestCode != null && intentRequestCode == 101) {
                    intent.putExtra("requestCode", 101)
                    setResult(RESULT_OK, intent)
                    finish()
                }
                else if(intentRequestCode != null && intentRequestCode == 102) {
                    intent.putExtra("requestCode", 102)
                    resultData = intent
                    setResult(RESULT_OK, intent)
                }
            }
        }
    }

}
