/*
 * Shows a list of instructors, handed over as a serializable extra, in a two-column grid, and
 * opens an instructor's detail screen when one is tapped. onCreate injects dependencies, attaches
 * the presenter, reads the list from the intent, then binds the UI. bindUI asks the presenter for
 * the color and toolbar setup and wires the adapter to the RecyclerView. The view callbacks
 * setToolBar and showRequestNotSuccess read mDataManager, which is assigned only in setViewColor,
 * so setViewColor must have run before either of them.
 */
package com.talsazo.hrd.ui.main.content.minor.information.viewholder.instructor.list

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.hrd.base.mvp.BaseActivity
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.instructor.Instructor
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.ViewRecyclerviewToolbarBinding
import com.talsazo.hrd.ui.main.instructor.detail.InstructorDetailActivity
import com.talsazo.hrd.ui.main.instructor.list.InstructorListAdapter
import logging2.Logger
import java.util.ArrayList
import javax.inject.Inject

class InstructorListActivity : BaseActivity<ViewRecyclerviewToolbarBinding>(), InstructorListView, InstructorListAdapter.ClickListener {

    @Inject
    lateinit var presenter: InstructorListPresenter

    @Inject
    lateinit var instructorListAdapter: InstructorListAdapter

    override fun getViewBinding() = ViewRecyclerviewToolbarBinding.inflate(layoutInflater)

    /**
     * Filled only from the intent extra in getIntentExtras; it must hold a value before setAdapter
     * runs.
     */
    private lateinit var mInstructorList: ArrayList<Instructor>
    private lateinit var mDataManager: DataManager

    companion object {
        val EXTRAS_INSTRUCTOR_LIST = "EXTRAS_INSTRUCTOR_LIST"
        /**
         * Puts the list under EXTRAS_INSTRUCTOR_LIST so that getIntentExtras can read it back with
         * the same key.
         */
        fun startActviity(activity: Activity, mInstructorList: ArrayList<Instructor>) {
            val intent = Intent(activity, InstructorListActivity::class.java)
            intent.putExtra(EXTRAS_INSTRUCTOR_LIST, mInstructorList)
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come before attachView, because presenter and instructorListAdapter are
        // lateinit fields filled by the component.
        activityComponent().inject(this)
        presenter.attachView(this)
        getIntentExtras()
        bindUI()
        loadData()
    }

    override fun bindUI() {
        // The color step comes before the toolbar step because setToolBar reads the DataManager
        // that setViewColor stores.
        presenter.setViewColor()
        presenter.setToolBar()
        setAdapter()
        setRecyclerView()
    }

    override fun loadData() {}

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    fun getIntentExtras() {
        val extras = intent.extras
        extras?.apply {
            // The unchecked cast depends on the extra being the ArrayList<Instructor> written by
            // startActviity.
            mInstructorList = getSerializable(EXTRAS_INSTRUCTOR_LIST) as ArrayList<Instructor>
        }
    }

    fun setAdapter() {
        // The adapter receives a new ArrayList copied from the extra, typed to allow null items.
        instructorListAdapter.setAdapter(this, ArrayList<Instructor?>(mInstructorList), 0, isShowTotal = false, isNewSearch = false)
        instructorListAdapter.setClickListener(this)
    }

    fun setRecyclerView() {
        binding.rvItem.layoutManager = GridLayoutManager(this, 2)
        binding.rvItem.adapter = instructorListAdapter
    }

    override fun showLoading() {}

    override fun hideLoading() {}

    override fun setViewColor(mDataManager: DataManager) {
        this.mDataManager = mDataManager
        binding.includeToolBar.toolBar.setBackgroundColorExt(mDataManager.headerBackgroundColor)
    }

    override fun setToolBar() {
        val includeToolBar = binding.includeToolBar
        val dict = mDataManager.getDict("menu_instructor")
        setToolBarResetScrollFlag(includeToolBar.toolBar, includeToolBar.tvTitle, dict, mDataManager)
    }

    override fun showError(error: Throwable) {
        Logger.instance.e(error.message.toString())
        ServiceResult.onThrowableException(this, error)
    }

    override fun showRequestNotSuccess(responseCode: Int) {
        ServiceResult.onAlertError(this, responseCode, mDataManager)
    }

    override fun onInstructorListItemClicked(mInstructor: Instructor, imgInstructor: View) {
        InstructorDetailActivity.startActivity(this, mInstructor.id)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The home (up) button acts as back, and the result of the superclass call is still
            // returned.
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
