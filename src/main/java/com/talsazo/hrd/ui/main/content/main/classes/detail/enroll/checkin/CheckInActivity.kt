/*
 * Shows a check-in screen for a class, with a toolbar, a bottom button and a two-row list fed by a
 * CheckInPath. onCreate injects dependencies, attaches the presenter, reads the Classes extra and
 * asks the presenter to style the screen. The presenter answers through the CheckInView callbacks:
 * setViewColor hands over the DataManager, and setCheckInProgress supplies the path and builds the
 * list. mDataManager is set only in setViewColor, so that callback must come before setToolBar,
 * setAdapter or showRequestNotSuccess, or the lateinit read throws.
 */
package com.talsazo.hrd.ui.main.content.main.classes.detail.enroll.checkin

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.base.mvp.BaseActivity
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.classes.CheckInPath
import com.talsazo.hrd.data.model.response.success.classes.Classes
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.ViewRecyclerviewToolbarBottomClickBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import javax.inject.Inject
import logging2.Logger

class CheckInActivity : BaseActivity<ViewRecyclerviewToolbarBottomClickBinding>(), CheckInView {

    companion object {
        /**
         * Key under which the launching Intent carries the Classes parcelable read in
         * getIntentExtras.
         */
        val EXTRAS_CLASSES = "ARGS_CLASSES"
    }

    private var mClasses: Classes? = null

    @Inject
    lateinit var presenter: CheckInPresenter

    @Inject
    lateinit var adapter: CheckInAdapter

    private lateinit var mDataManager: DataManager

    private lateinit var mCheckInPath: CheckInPath

    override fun getViewBinding(): ViewRecyclerviewToolbarBottomClickBinding {
        return ViewRecyclerviewToolbarBottomClickBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come first, because presenter and adapter are lateinit fields filled by
        // it and are used on the next line.
        activityComponent().inject(this)
        presenter.attachView(this)
        getIntentExtras()
        bindUI()
        loadData()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar home button goes through onBackPressed, so it also reports RESULT_OK.
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the attachView call made in onCreate.
        presenter.detachView()
    }

    override fun bindUI() {
        // setViewColor is asked for first because setToolBar reads mDataManager, which only the
        // setViewColor callback assigns.
        presenter.setViewColor()
        presenter.setToolBar()
        presenter.setCheckInBottomLayout()
    }

    fun getIntentExtras() {
        val bundle = intent.extras
        if (bundle != null) {
            // If extras exist but hold nothing under the key, the !! throws; if there are no
            // extras at all, mClasses stays null.
            mClasses = bundle.getParcelable<Parcelable>(EXTRAS_CLASSES)!! as Classes
        }
    }

    override fun onBackPressed() {
        // Every back press, including the toolbar home button, ends with RESULT_OK for the caller.
        setResult(Activity.RESULT_OK)
        super.onBackPressed()
    }

    override fun loadData() {
    }

    override fun hideLoading() {
        binding?.loadingView?.showContent()
    }

    override fun setViewColor(mDataManager: DataManager) {
        this.mDataManager = mDataManager

        binding!!.toolBar.setBackgroundColorExt(mDataManager.getHeaderBackgroundColor())
        binding!!.rootView.setBackgroundColorExt(R.color.color_light_white)
        binding!!.viewBottomClick.btnBottom.setBackgroundTintListExt(mDataManager.getPrimaryColor())
    }

    override fun setCheckInBottomLayout() {
    }

    override fun setToolBar() {
        setToolBarResetScrollFlag(
            binding!!.toolBar, binding!!.tvTitle,
            mDataManager.getDict("check_in"), mDataManager
        )
    }

    override fun setCheckInProgress(mCheckInPath: CheckInPath) {
        // The path is stored before setAdapter because the adapter's view holders are built from
        // it.
        this.mCheckInPath = mCheckInPath

        setAdapter()
        setRecyclerView()
    }

    fun setAdapter() {
        // Must run before setRecyclerView attaches the adapter, since the adapter's
        // onCreateViewHolder reads the fields set here.
        adapter.setAdapter(this, mDataManager, mCheckInPath)
    }

    fun setRecyclerView() {
        binding!!.rvItem.layoutManager = LinearLayoutManager(this)
        binding!!.rvItem.adapter = adapter
    }

    override fun showError(error: Throwable) {
        Logger.e(error.message.toString())

        ServiceResult.onThrowableException(this, error)
    }

    override fun showLoading() {
        binding?.loadingView?.showLoading()
    }

    override fun showRequestNotSuccess(responseCode: Int) {
        // Reads mDataManager, so this throws if setViewColor has not yet run.
        ServiceResult.onAlertError(this, responseCode, mDataManager)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }
}
