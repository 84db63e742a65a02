/*
 * Shows a list of filter options, records the user's choices in two maps and returns them to the
 * caller as the activity result. In onCreate the activity injects its presenter and adapter, reads
 * the launch extras into fields, asks the presenter to colour, label and wire the screen, and then
 * loads the filter list according to filterType. The adapter reports each selection through the
 * SelectListener callbacks, which write into filterData (keyed by filter param) or
 * filterDataSubCategory (keyed by level "1" to "4"). Apply sends both maps back with RESULT_OK,
 * and Reset empties them. The companion overloads build the launch intents.
 */
package com.talsazo.hrd.ui.main.filter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.talsazo.core.model.BaseContentType
import com.talsazo.core.model.filter.Filter
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.base.mvp.BaseActivity
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.category.SubCategory
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.ActivityFilterBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.ui.main.content.minor.survey.standalone.SurveyStandaloneFragment
import javax.inject.Inject
import logging2.Logger

class FilterActivity : BaseActivity<ActivityFilterBinding>(), FilterView, FilterAdapter.SelectListener {

    @Inject
    lateinit var presenter: FilterPresenter

    @Inject
    lateinit var adapter: FilterAdapter

    private var mFilterList: ArrayList<Filter>? = null
    private var mFilterCategoryList: ArrayList<SubCategory>? = null
    /**
     * Assigned only in setViewColor, so that callback must run before setDict, setToolBar or
     * setAdapter reads it, or the lateinit access throws.
     */
    private lateinit var mDataManager: DataManager
    private var mContentTypeList: ArrayList<BaseContentType>? = null
    private var isFromSurvey: Boolean = false
    private var isShowMandatory: Boolean = false

    /**
     * Replaced in getIntentExtras by the caller's map, so every startActivity overload must supply
     * EXTRAS_FILTER_DATA or the non-null cast fails.
     */
    private var filterData = hashMapOf<String, Any?>()
    /**
     * Keys are the level numbers "1" to "4" as strings, and values are the selected ids written as
     * decimal strings.
     */
    private var filterDataSubCategory = hashMapOf<String, String>()

    private var type = ""
    private var contentId: Int = 0
    private var contentTypeId: Int = 0
    private var page_next: Int = 1
    private var filterType: Int = 0

    override fun getViewBinding(): ActivityFilterBinding {
        return ActivityFilterBinding.inflate(layoutInflater)
    }

    fun setAdapter() {
        // Adds a yes/no "is_mandatory" filter unless the list already has one
        if (isShowMandatory) {
            // When mFilterList is null, the safe call returns null, which is not equal to false,
            // so nothing is added. Because this runs on every rebuild, the check also keeps a
            // second mandatory entry out.
            if(mFilterList?.any {
                    it.param == "is_mandatory"
                } == false) mFilterList?.add(
                Filter(
                    option_list = arrayListOf(
                        Filter.Option(null, isDefault = true, name = mDataManager.getDict("yes"),
                            value = 1),
                        Filter.Option(null, isDefault = false, name = mDataManager.getDict("no"),
                            value = 0)
                    ),
                    param = "is_mandatory",
                    name = mDataManager.getDict("mandatory")
                )
            )
        }
        // Passes the current map objects, so this must run after getIntentExtras has replaced
        // them, as the order in onCreate ensures.
        adapter.setAdapter(
            this,
            mDataManager,
            mFilterList,
            mFilterCategoryList,
            mContentTypeList,
            filterData,
            filterDataSubCategory,
            isFromSurvey
        )
        adapter.setSelectListener(this)
    }

    /**
     * The list is first rendered with whatever the extras held; loadData or setFilterList may
     * rebuild it once data arrives.
     */
    override fun bindUI() {
        presenter.setViewColor()
        presenter.setDict()
        presenter.setToolBar()
        presenter.setOnClickResetBtn()
        presenter.setOnClickApplyBtn()
        setAdapter()
        setRecyclerView()
    }

    /**
     * When there are no extras at all, every field keeps its default, which means filterType 0 and
     * both flags false.
     */
    fun getIntentExtras() {
        intent.extras?.let { extras ->
            mFilterList = extras.getParcelableArrayList(EXTRAS_FILTER_LIST)
            filterData = extras.getSerializable(EXTRAS_FILTER_DATA) as HashMap<String, Any?>
            extras.getSerializable(EXTRAS_FILTER_DATA_CATEGORY)?.let {
                filterDataSubCategory = it as HashMap<String, String>
            }
            mContentTypeList = extras.getParcelableArrayList(EXTRAS_FILTER_LIST_CONTENT_TYPE)
            mFilterCategoryList = extras.getParcelableArrayList(EXTRAS_FILTER_CATEGORY)
            // A missing string makes toString() yield the text "null" rather than an empty string.
            type = extras.getString(EXTRAS_FILTER_CONTENT_TYPE).toString()
            contentId = extras.getInt(EXTRAS_FILTER_CONTENT_ID)
            contentTypeId = extras.getInt(EXTRAS_FILTER_CONTENT_TYPE_ID)
            // getInt returns 0 for a missing key, so a launch without a filter type falls into the
            // full-filter branch of loadData.
            page_next = extras.getInt(EXTRAS_FILTER_CONTENT_PAGE_NEXT)
            filterType = extras.getInt(EXTRAS_FILTER_CONTENT_FILTER_TYPE)
            isFromSurvey = extras.getBoolean(EXTRAS_IS_FROM_SURVEY, false)
            isShowMandatory = extras.getBoolean(EXTRAS_IS_SHOW_MANDATORY, false)
        }
    }

    override fun hideLoading() {
        binding?.loadingView?.showContent()
    }

    /**
     * Types 0 to 2 each pick a different presenter request. Type 3 only renders the lists that
     * came in the extras, and any other value does nothing.
     */
    override fun loadData() {
        when (filterType) {
            0 -> {
                presenter.callFullFilter()
            }
            1 -> {
                presenter.callNoInstructorFilter()
            }
            2 -> {
                presenter.callOnlyProviderFilter()
            }
            3 -> {
                setAdapter()
                setRecyclerView()
            }
        }
    }

    override fun onApplyBtnClicked() {
        // This only installs the click listener; the result is built at click time, so it carries
        // whatever the maps hold then.
        binding?.btnApply?.setOnClickListener {
            val intent = Intent()
            // The result keys are literal strings that differ from the EXTRAS_ constants used for
            // input, so callers must read "filter_data" and "filter_data_category".
            intent.putExtra("filter_data", filterData)
            intent.putExtra("filter_data_category", filterDataSubCategory)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before attachView because presenter is a lateinit injected field.
        // Extras must be read before bindUI because setAdapter uses the lists and flags.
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

    /**
     * The value is a position index mapped to a sort string, and 0 clears the sort. Survey lists
     * have no "popular" entry, so indexes shift: 2 means "-name" in a survey but "name" elsewhere.
     */
    override fun onFilterLatestItemSelected(value: Int, param: String?) {
        if (param == null) return
        if (isFromSurvey) {
            when (value) {
                0 -> {
                    filterData.remove(param)
                }
                1 -> {
                    filterData[param] = "name"
                }
                2 -> {
                    filterData[param] = "-name"
                }
            }
        } else {
            when (value) {
                0 -> {
                    filterData.remove(param)
                }
                1 -> {
                    filterData[param] = "popular"
                }
                2 -> {
                    filterData[param] = "name"
                }
                3 -> {
                    filterData[param] = "-name"
                }
            }
        }
    }

    /**
     * A null id leaves that level's earlier entry in place. For example, selecting (5, null, null,
     * null) after (3, 7, null, null) yields {"1":"5","2":"7"}.
     */
    override fun onFilterLevelItemSelected(itemID1: Int?, itemID2: Int?, itemID3: Int?, itemID4: Int?) {
        if (itemID1 != null) {
            filterDataSubCategory["1"] = itemID1.toString()
        }
        if (itemID2 != null) {
            filterDataSubCategory["2"] = itemID2.toString()
        }
        if (itemID3 != null) {
            filterDataSubCategory["3"] = itemID3.toString()
        }
        if (itemID4 != null) {
            filterDataSubCategory["4"] = itemID4.toString()
        }
    }

    override fun onFilterOptionContentTypeItemSelected(value: String?) {
        // Only the empty string removes the key. A null value is not "", so it is stored as a null
        // entry under "category-content-type".
        if (value != "") {
            filterData["category-content-type"] = value
        } else {
            filterData.remove("category-content-type")
        }
    }

    override fun onFilterOptionItemSelected(value: String?, param: String?) {
        if (param == null) return
        // "-1" acts as the "no selection" marker and removes the param, so an option with that
        // real value can never be stored.
        if (value != "-1") {
            filterData[param] = value
        } else {
            filterData.remove(param)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // After going back it still falls through to super, whose return value is
                // reported.
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResetBtnClicked() {
        // The maps are cleared in place rather than replaced. The adapter is then told to drop its
        // own selection state and redraw. Nothing reaches the caller until Apply is pressed.
        binding?.btnReset?.setOnClickListener {
            filterData.clear()
            filterDataSubCategory.clear()
            adapter.onClearFilter()
            adapter.notifyDataSetChanged()
        }
    }

    override fun setDict() {
        binding?.run {
            btnReset.text = mDataManager.getDict("reset")
            btnApply.text = mDataManager.getDict("apply")
        }
    }

    /**
     * Called with freshly loaded lists; setAdapter may then append the mandatory filter to the new
     * filter list.
     */
    override fun setFilterList(
        mFilterList: ArrayList<Filter>, mFilterCategoryList: ArrayList<SubCategory>
    ) {
        this.mFilterList = mFilterList
        this.mFilterCategoryList = mFilterCategoryList
        setAdapter()
        setRecyclerView()
    }

    fun setRecyclerView() {
        binding?.run {
            // A new LinearLayoutManager is created on each call, because this runs again every
            // time the list is rebuilt.
            rvItem.layoutManager =
                LinearLayoutManager(this@FilterActivity)
            rvItem.adapter = adapter
        }
    }

    override fun setToolBar() {
        binding?.run {
            setToolBarHome(
                layoutToolBar.toolBar, layoutToolBar.tvTitle, mDataManager.getDict("filter"), mDataManager
            )
        }
    }

    override fun setViewColor(mDataManager: DataManager) {
        // This is the only place mDataManager is set, and the toolbar and apply button colours
        // come from it.
        this.mDataManager = mDataManager
        binding?.run {
            layoutToolBar.toolBar.setBackgroundColorExt(mDataManager.getHeaderBackgroundColor())
            btnReset.setBackgroundTintListExt(R.color.gray_e2e2ea)
            btnApply.setBackgroundTintListExt(
                mDataManager.getPrimaryColor()
            )
        }
    }

    override fun showError(error: Throwable) {
        Logger.e(error.message.toString())
        // The error is logged before it is handed to ServiceResult, which gets this activity as
        // its context.
        ServiceResult.onThrowableException(this, error)
    }

    override fun showLoading() {
        binding?.loadingView?.showLoading()
    }

    override fun showRequestNotSuccess(responseCode: Int) {
        ServiceResult.onAlertError(this, responseCode, mDataManager)
    }

    companion object {

        /**
         * This overload sends no category data and no flags, so isFromSurvey and isShowMandatory
         * read as false in the new activity.
         */
        fun startActivity(
            activity: Activity,
            fragment: Fragment,
            mFilterList: ArrayList<Filter>,
            filterData: HashMap<String, Any?>,
            responseCode: Int,
            filterType: Int,
        ) {
            val intent = Intent(activity, FilterActivity::class.java)
            intent.putExtra(EXTRAS_FILTER_LIST, mFilterList)
            intent.putExtra(EXTRAS_FILTER_DATA, filterData)
            intent.putExtra(EXTRAS_FILTER_CONTENT_FILTER_TYPE, filterType)
            fragment.startActivityForResult(intent, responseCode)
        }

        fun startActivity(
            activity: Activity,
            fragment: Fragment,
            mFilterList: ArrayList<Filter>,
            mFilterCategoryList: ArrayList<SubCategory>,
            filterData: HashMap<String, Any?>,
            filterDataSubCategory: HashMap<String, String>,
            responseCode: Int,
            filterType: Int,
            isShowMandatory: Boolean = false
            ) {
            val intent = Intent(activity, FilterActivity::class.java)
            intent.putExtra(EXTRAS_FILTER_LIST, mFilterList)
            intent.putExtra(EXTRAS_FILTER_DATA, filterData)
            intent.putExtra(EXTRAS_FILTER_CATEGORY, mFilterCategoryList)
            intent.putExtra(EXTRAS_FILTER_DATA_CATEGORY, filterDataSubCategory)
            intent.putExtra(EXTRAS_FILTER_CONTENT_FILTER_TYPE, filterType)
            // Survey mode is derived from the fragment's runtime type rather than passed in, and
            // it changes the sort strings used by onFilterLatestItemSelected.
            intent.putExtra(EXTRAS_IS_FROM_SURVEY, fragment is SurveyStandaloneFragment)
            intent.putExtra(EXTRAS_IS_SHOW_MANDATORY, isShowMandatory)
            fragment.startActivityForResult(intent, responseCode)
        }

        /**
         * Launches with filter type 0 and no filter list, so the first setAdapter has a null list
         * and skips the mandatory entry. That entry is added only once setFilterList supplies a
         * list.
         */
        fun startActivity(activity: Activity, activityResultLauncher: ActivityResultLauncher<Intent>, filter: HashMap<String, Any?>, filterCategory: HashMap<String, String>) {
            activityResultLauncher.launch(Intent(activity, FilterActivity::class.java)
                .putExtra(EXTRAS_FILTER_CONTENT_FILTER_TYPE, 0)
                .putExtra(EXTRAS_FILTER_DATA, filter)
                .putExtra(EXTRAS_FILTER_DATA_CATEGORY, filterCategory)
                .putExtra(EXTRAS_IS_FROM_SURVEY, false)
                .putExtra(EXTRAS_IS_SHOW_MANDATORY, true))
        }


        /**
         * Each key is the same text as its constant name, and launch and read sides must use the
         * same constant.
         */
        val EXTRAS_FILTER_LIST = "EXTRAS_FILTER_LIST"
        val EXTRAS_FILTER_DATA = "EXTRAS_FILTER_DATA"
        val EXTRAS_FILTER_DATA_CATEGORY = "EXTRAS_FILTER_DATA_CATEGORY"
        val EXTRAS_FILTER_LIST_CONTENT_TYPE = "EXTRAS_FILTER_LIST_CONTENT_TYPE"
        val EXTRAS_FILTER_CATEGORY = "EXTRAS_FILTER_CATEGORY"
        val EXTRAS_IS_FROM_SURVEY = "EXTRAS_IS_FROM_SURVEY"
        val EXTRAS_IS_SHOW_MANDATORY = "EXTRAS_IS_SHOW_MANDATORY"
        val EXTRAS_FILTER_CONTENT_ID = "EXTRAS_FILTER_CONTENT_ID"
        val EXTRAS_FILTER_CONTENT_TYPE = "EXTRAS_FILTER_CONTENT_TYPE"
        val EXTRAS_FILTER_CONTENT_TYPE_ID = "EXTRAS_FILTER_CONTENT_TYPE_ID"
        val EXTRAS_FILTER_CONTENT_PAGE_NEXT = "EXTRAS_FILTER_CONTENT_PAGE_NEXT"
        val EXTRAS_FILTER_CONTENT_FILTER = "EXTRAS_FILTER_CONTENT_FILTER"
        val EXTRAS_FILTER_CONTENT_FILTER_TYPE = "EXTRAS_FILTER_CONTENT_FILTER_TYPE"

    }
}
