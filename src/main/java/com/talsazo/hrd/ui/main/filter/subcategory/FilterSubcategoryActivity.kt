/*
 * Lets the user narrow a category by subcategory levels and hands the chosen filter map back to
 * the screen that opened it. The caller packs the subcategory list, the current filter map and the
 * category into the intent. onCreate injects dependencies, attaches the presenter, reads those
 * extras, then runs bindUI, whose presenter calls lead back into this activity's setters. Adapter
 * selections arrive through onFilterLevelItemSelected and are written into filterData. Reset
 * empties that map and Apply returns it with RESULT_OK.
 */
package com.talsazo.hrd.ui.main.filter.subcategory

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.hrd.base.mvp.BaseActivity
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.category.Category
import com.talsazo.hrd.data.model.response.success.category.SubCategory
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.ActivityFilterBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import javax.inject.Inject

class FilterSubcategoryActivity : BaseActivity<ActivityFilterBinding>(),
    FilterSubcategoryView, FilterSubcategoryAdapter.SelectListener {

    @Inject
    lateinit var presenter: FilterSubcategoryPresenter

    @Inject
    lateinit var adapter: FilterSubcategoryAdapter

    /**
     * Holds level ids under "1", "2", "3" and display names under "name1" to "name3";
     * getIntentExtras replaces this empty map with the caller's.
     */
    private var filterData: HashMap<String, String> = HashMap()
    private lateinit var mFilterList: ArrayList<SubCategory>
    private lateinit var mCategory: Category
    /**
     * Assigned only in setViewColor, so that callback must arrive before setDict, setToolBar,
     * setAdapter or showRequestNotSuccess read it, or the lateinit access throws.
     */
    private lateinit var mDataManager: DataManager

    companion object {
        val EXTRAS_FILTER_LIST = "EXTRAS_FILTER_LIST"
        val EXTRAS_FILTER_DATA = "EXTRAS_FILTER_DATA"
        val EXTRAS_CATEGORY = "EXTRAS_CATEGORY"

        fun startActivity(
            activity: Activity,
            mCategory: Category,
            mFilterList: ArrayList<SubCategory>,
            filterData: HashMap<String, String>,
            responseCode: Int
        ) {
            val intent = Intent(activity, FilterSubcategoryActivity::class.java)
            // The list and category go in as parcelables and the map as a serializable;
            // getIntentExtras reads each back with the matching getter under the same key.
            intent.putExtra(EXTRAS_FILTER_LIST, mFilterList)
            intent.putExtra(EXTRAS_FILTER_DATA, filterData)
            intent.putExtra(EXTRAS_CATEGORY, mCategory)
            activity.startActivityForResult(intent, responseCode)
        }
    }

    override fun getViewBinding(): ActivityFilterBinding =
        ActivityFilterBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityComponent().inject(this)
        // Attached before bindUI, because every bindUI step but the last two goes through the
        // presenter.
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
        presenter.setViewColor()
        presenter.setDict()
        presenter.setToolBar()
        presenter.setOnClickResetBtn()
        presenter.setOnClickApplyBtn()
        setAdapter()
        setRecyclerView()
    }

    override fun loadData() {}

    /**
     * Home only triggers back navigation, which finishes without a result, and the item is still
     * passed on to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    fun setAdapter() {
        adapter.setAdapter(this, mDataManager, mFilterList, filterData, mCategory)
        adapter.setSelectListener(this)
    }

    fun setRecyclerView() {
        binding.rvItem.layoutManager = LinearLayoutManager(this)
        binding.rvItem.adapter = adapter
    }

    /**
     * With no extras nothing is assigned and the lateinit fields stay unset; a missing map makes
     * the cast throw, a missing category makes the non-null assertion throw, and only a missing
     * list falls back to empty.
     */
    fun getIntentExtras() {
        intent.extras?.let { extras ->
            mFilterList = extras.getParcelableArrayList(EXTRAS_FILTER_LIST) ?: arrayListOf()
            filterData = (extras.getSerializable(EXTRAS_FILTER_DATA)) as HashMap<String, String>
            mCategory = extras.getParcelable(EXTRAS_CATEGORY)!!
        }
    }

    /**
     * Each non-null argument overwrites its key and a null one leaves the earlier value; with
     * value1 = 5 and the rest null, only filterData["1"] becomes "5".
     */
    override fun onFilterLevelItemSelected(
        value1: Int?,
        value2: Int?,
        value3: Int?,
        name1: String?,
        name2: String?,
        name3: String?
    ) {
        value1?.let {
            filterData["1"] = value1.toString()
        }
        value2?.let {
            filterData["2"] = value2.toString()
        }
        value3?.let {
            filterData["3"] = value3.toString()
        }
        name1?.let {
            filterData["name1"] = name1
        }
        name2?.let {
            filterData["name2"] = name2
        }
        name3?.let {
            filterData["name3"] = name3
        }
    }

    override fun setDict() {
        binding.btnApply.text = mDataManager.getDict("apply")
    }

    override fun setToolBar() {
        val toolBar = binding.layoutToolBar.toolBar
        val tvTitle = binding.layoutToolBar.tvTitle
        setToolBarHome(toolBar, tvTitle, mDataManager.getDict("subcategory"), mDataManager)
    }

    override fun setViewColor(mDataManager: DataManager) {
        this.mDataManager = mDataManager
        binding.layoutToolBar.toolBar.setBackgroundColorExt(mDataManager.getHeaderBackgroundColor())

        // color resource id for the reset button tint
        binding.btnReset.setBackgroundTintListExt(2131100485)
        binding.btnApply.setBackgroundTintListExt(mDataManager.getPrimaryColor())
    }

    /**
     * Only installs the listener; on click the map is emptied, the adapter clears its own
     * selection, and the whole list is redrawn.
     */
    override fun onResetBtnClicked() {
        binding.btnReset.setOnClickListener {
            filterData.clear()
            adapter.onClearFilter()
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * The map goes back under "filter_data", not under EXTRAS_FILTER_DATA, so the caller reads
     * that key from the result intent.
     */
    override fun onApplyBtnClicked() {
        binding.btnApply.setOnClickListener {
            val intent = Intent()
            intent.putExtra("filter_data", filterData)
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    override fun showError(error: Throwable) {
        logging2.Logger.e(error.message.toString())
        ServiceResult.onThrowableException(this, error)
    }

    override fun showRequestNotSuccess(responseCode: Int) {
        ServiceResult.onAlertError(this, responseCode, mDataManager)
    }

    override fun showLoading() {}

    override fun hideLoading() {}
}
