/*
 * Lets the user search a paged list of learners for a request form, tick some of them, and send
 * the ticked ones back to the calling fragment. The presenter drives setup and fetching. bindUI
 * asks it for colours, texts, the dialog and the toolbar, and it answers through the LearnerView
 * callbacks. The first of these callbacks stores the DataManager that later steps read. Each fetch
 * lands in setLearner, which either rebuilds the list for page 1 or splices in a further page
 * behind a null loading row. mLearnerList holds the rows shown and mLearnerListSelected holds the
 * picks; both are handed to the adapter and changed in place.
 */
package com.talsazo.hrd.ui.main.content.main.publicrequest.form.question.learner

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.base.BaseOnLoadMoreListener
import com.talsazo.hrd.base.mvp.BaseActivity
import com.talsazo.hrd.custom.dialog.custom.DialogProgressCustom
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.publicrequest.Learner
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.ActivityLearnerBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.helper.SpacesItemDecoration
import com.talsazo.hrd.util.NetWorkUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import javax.inject.Inject
import logging2.Logger
import org.json.JSONArray

class LearnerActivity : BaseActivity<ActivityLearnerBinding>(), LearnerView, BaseOnLoadMoreListener,
    LearnerAdapter.LearnerClickListener {


    @Inject
    lateinit var presenter: LearnerPresenter
    @Inject
    lateinit var adapter: LearnerAdapter

    private var requestFormId = 0
    /**
     * Upper bound on picks, read from the intent. It stays 0 when no extra was passed, and then
     * the submit button can never be enabled.
     */
    private var max_select = 0
    private lateinit var mDataManager: DataManager
    private lateinit var mDialogProgressCustom: DialogProgressCustom
    private var mBaseResponseList: BaseResponseList? = null
    private var mLearnerList = ArrayList<Learner?>()
    private var mLearnerListSelected = ArrayList<Learner>()
    private var spaceItemDecoration: SpacesItemDecoration? = null

    /**
     * Page the next request asks for; 1 means a fresh search whose results replace the list.
     */
    private var page_next = 1
    private var isLoadMore = false
    /**
     * Size of mLearnerList just after the null loading row was added, so that row sits at
     * indexLoading - 1. A value of -1 means no loading row is pending.
     */
    private var indexLoading = -1


    companion object {
        val EXTRAS_REQUEST_FORM_ID = "EXTRAS_REQUEST_FORM_ID"
        val EXTRAS_LEARNER_LIST_SELECTED = "EXTRAS_LEARNER_LIST_SELECTED"
        val EXTRAS_MAX_SELECT = "EXTRAS_MAX_SELECT"
        fun startActivity(activity: Activity, fragment: Fragment, requestFormId: Int, mLearnerListSelected: ArrayList<Learner>, max_select: Int) {
            val intent = Intent(activity, LearnerActivity::class.java).apply {
                putExtra(EXTRAS_REQUEST_FORM_ID, requestFormId)
                putExtra(EXTRAS_LEARNER_LIST_SELECTED, mLearnerListSelected)
                putExtra(EXTRAS_MAX_SELECT, max_select)
            }
            // The activity is started through the fragment with request code 891, so the picked
            // learners arrive in that fragment's onActivityResult.
            fragment.startActivityForResult(intent, 891)
        }
    }

    override fun getViewBinding(): ActivityLearnerBinding = ActivityLearnerBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before attachView. getIntentExtras must run before bindUI, because
        // setEnableBtnSubmit reads max_select and the selected list.
        activityComponent().inject(this)
        presenter.attachView(this)

        getIntentExtras()
        bindUI()

        loadData()

    }


    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    override fun bindUI() {
        binding.apply {

            // The setViewColor callback is the only place mDataManager is assigned, so it has to
            // run before setDict, setToolBar and setEnableBtnSubmit read that lateinit field.
            presenter.setViewColor()
            presenter.setDict()
            presenter.setProgressDialog()
            presenter.setToolBar()

            setEnableBtnSubmit()

            //search searching click
            edtSearch.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    layoutNoResults.visibility = View.GONE

                    // Resetting to page 1 makes setResultsList clear the old rows and makes
                    // setLearner rebuild the adapter. Returning false lets the editor's default
                    // action handling continue.
                    page_next = 1
                    loadData()
                }
                false
            }

            //clear search text
            btnDelete.setOnClickListener {
                edtSearch.setText("")
            }

            //submit
            btnSubmit.setOnClickListener {
                // The selection is returned under the "learner" extra with RESULT_OK; an empty
                // selection does nothing.
                if (mLearnerListSelected.isNotEmpty()) {
                    val intent = Intent().apply {
                        putExtra("learner", mLearnerListSelected)
                    }
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
        }
    }

    private fun setEnableBtnSubmit() {
        binding.apply {
            // The label shows the pick count, so two picks give the add_learner text followed by
            // (2).
            String.format("%s (%d)", mDataManager.getDict("add_learner"), mLearnerListSelected.size).also { btnSubmit.text = it }

            // The button is enabled only for 1 to max_select picks. With max_select 3, three picks
            // enable it and a fourth disables it again.
            if (mLearnerListSelected.size <= max_select && mLearnerListSelected.isNotEmpty()) {
                btnSubmit.setBackgroundTintListExt(mDataManager.getPrimaryColor())
                btnSubmit.isEnabled = true
            } else {
                btnSubmit.setBackgroundTintListExt(R.color.bg_button_disabled)
                btnSubmit.isEnabled = false
            }
        }
    }


    fun setAdapter() {
        adapter.setAdapter(this, mDataManager, mLearnerList, mLearnerListSelected, max_select)
        adapter.setClickListener(this)
    }

    fun setRecyclerView() {

        binding.apply {
            //remove previous decoration
            if (spaceItemDecoration != null) {
                rvItem.removeItemDecoration(spaceItemDecoration!!)
            }

            spaceItemDecoration = SpacesItemDecoration(16)

            val layoutManager = LinearLayoutManager(this@LearnerActivity)
            rvItem.layoutManager = layoutManager

            rvItem.addItemDecoration(spaceItemDecoration!!)

            rvItem.adapter = adapter
        }


    }

    fun getIntentExtras() {
        val bundle = intent.extras

        if (bundle != null) {

            requestFormId = bundle.getInt(EXTRAS_REQUEST_FORM_ID)
            // A missing list falls back to an empty one, so the size checks and adds that follow
            // still work.
            mLearnerListSelected = bundle.getParcelableArrayList(EXTRAS_LEARNER_LIST_SELECTED) ?: ArrayList()
            max_select = bundle.getInt(EXTRAS_MAX_SELECT)
        }
    }

    override fun setViewColor(mDataManager: DataManager) {

        this.mDataManager = mDataManager

        binding.apply {
            //toolbar color
            layoutToolBar.toolBar.setBackgroundColorExt(mDataManager.getHeaderBackgroundColor())
        }
    }

    override fun setDict() {
        binding.apply {

            //no results
            viewNoResult.tvNoContent.text = mDataManager.getDict("no_results_suggest")

            //title
            tvNameTitle.text = "${mDataManager.getDict("name")}/${mDataManager.getDict("id")}/${mDataManager.getDict("email")}"
        }

    }

    override fun setProgressDialog() {
        mDialogProgressCustom = DialogProgressCustom(this)
    }

    override fun setToolBar() {
        binding.apply {
            setToolBarHome(layoutToolBar.toolBar, layoutToolBar.tvTitle, " ", mDataManager)
        }
    }

    override fun setLearner(mBaseResponseList: BaseResponseList) {
        setResultsList(mBaseResponseList)

        checkDataEmpty()

        // Page 1 builds a new adapter over the shared lists. Later pages only remove the loading
        // row and refresh the adapter.
        if (page_next == 1) {
            setAdapter()
            setRecyclerView()
        } else {
            onLoadMoreSuccess()
        }


    }
    fun checkDataEmpty() {
        binding.apply {
            if (mLearnerList.isNotEmpty()) {
                layoutNoResults.visibility = View.GONE
            } else {
                layoutNoResults.visibility = View.VISIBLE
            }
        }
    }

    fun setResultsList(mBaseResponseList: BaseResponseList) {
        this.mBaseResponseList = mBaseResponseList
        // Later pages are appended, so earlier rows and the loading row keep their positions.
        if (page_next == 1) {
            mLearnerList.clear()
        }
        val gson = Gson()
        val type: Type = object : TypeToken<List<Learner>>() {}.type
        mLearnerList.addAll(
            gson.fromJson<List<Learner>>(JSONArray(mBaseResponseList.results).toString(), type)
        )
    }

    override fun loadData() {
        // Without network no request is made, and cancelLoadMore drops any loading row left by
        // onLoadMore.
        if (NetWorkUtils.isNetworkAvailable(this, true, mDataManager))
            presenter.callSearchLearner(requestFormId, page_next, binding.edtSearch.text.toString())
        else cancelLoadMore()
    }

    override fun onItemChecked(isChecked: Boolean, position: Int) {
        if (isChecked) {
            mLearnerListSelected.add(mLearnerList[position]!!)
        } else {

            // Picks are matched by id rather than by identity, since picks passed in through the
            // intent are separate objects from the fetched rows. The last match is the one
            // removed.
            val currentSelect = ArrayList<Learner>()
            mLearnerListSelected.forEach {
                if (mLearnerList[position]!!.id == it.id)
                    currentSelect.add(it)
            }

            val result = currentSelect.last()
            mLearnerListSelected.remove(result)
        }
        setEnableBtnSubmit()
    }

    override fun onLoadMore(page_next: Int) {
        this.page_next = page_next

        // A null entry marks the loading position; the adapter notification is posted to the
        // RecyclerView instead of running here.
        mLearnerList.add(null)
        binding.rvItem.post {
            adapter.notifyItemInserted(mLearnerList.size - 1)
        }

        // With 20 rows, the null lands at index 20, the size becomes 21 and indexLoading is 21.
        indexLoading = mLearnerList.size

        loadData()

    }

    override fun onLoadMoreSuccess() {

        if (indexLoading == -1) {
            isLoadMore = false
            indexLoading = -1

        } else {

            // New rows were appended after the null, so it is still at indexLoading - 1. With 20
            // rows, the null and 10 new rows, index 20 is removed from 31 entries.
            mLearnerList.removeAt(indexLoading - 1)

            adapter.addAll(mLearnerList)

            isLoadMore = false
            indexLoading = -1
        }


    }

    private fun cancelLoadMore() {
        // Posting defers the removal to the RecyclerView's message queue. When no loading row is
        // pending, nothing happens.
        if (indexLoading != -1) binding.rvItem.post { onLoadMoreSuccess() }
    }

    override fun showDialogProgress() {
        mDialogProgressCustom.showDialog()
    }

    override fun hideDialogProgress() {
        mDialogProgressCustom.dismissDialog()
    }

    override fun showLoading() {

    }

    override fun hideLoading() {

    }

    override fun showError(error: Throwable) {
        Logger.e(error.message.toString())
        // A failed request still removes the loading row before the error is reported.
        cancelLoadMore()
        ServiceResult.onThrowableException(this, error)
    }

    override fun showRequestNotSuccess(responseCode: Int) {
        cancelLoadMore()
        ServiceResult.onAlertError(this, responseCode, mDataManager)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The toolbar's home button behaves like back.
                onBackPressed()
            }
        }

        return super.onOptionsItemSelected(item)
    }
}
