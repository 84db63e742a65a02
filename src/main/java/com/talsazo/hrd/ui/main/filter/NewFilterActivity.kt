/*
 * Runs a filter screen: the caller passes the available filter groups and the current selection
 * through Intent extras, the user changes the selection in a RecyclerView, and Apply returns it.
 * The companion launchers fill the extras, and onCreate reads them in getIntentExtras before
 * bindUI builds the adapter. Clicks from the adapter and its view holders come back through the
 * listener methods. Each one writes into the single mFilterData map, which is returned under
 * "filter_data" with RESULT_OK. For some activity types the filter groups are fetched by the
 * presenter instead of being passed in. They arrive in setFilterList, which extends them and runs
 * bindUI again.
 */
package com.talsazo.hrd.ui.main.filter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.talsazo.core.model.BaseContentType
import com.talsazo.core.model.filter.Department
import com.talsazo.core.model.filter.Filter
import com.talsazo.core.utils.extension.createToolbarRoundedActionButton
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.base.mvp.BaseActivity
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.category.SubCategory
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.ActivityNewFilterBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.ui.main.filter.viewholder.CategoryInfinityExpandableViewHolder
import com.talsazo.hrd.ui.main.filter.viewholder.ContentListViewHolder
import com.talsazo.hrd.ui.main.filter.viewholder.InfinityExpandableChildListViewHolder
import com.talsazo.hrd.ui.main.filter.viewholder.InfinityOptionChildListViewHolder
import logging2.Logger

class NewFilterActivity : BaseActivity<ActivityNewFilterBinding>(), NewFilterView,
    NewFilterAdapter.SelectListener,
    ContentListViewHolder.ClickListener,
    InfinityExpandableChildListViewHolder.InfinityExpandableChildListener,
    InfinityOptionChildListViewHolder.InfinityOptionChildListener,
    CategoryInfinityExpandableViewHolder.CategoryInfinityExpandableListener {

    /**
     * Neither adapter nor presenter is assigned anywhere in this class's code. The inject call in
     * onCreate runs before either is first used.
     */
    lateinit var adapter: NewFilterAdapter

    lateinit var presenter: NewFilterPresenter

    /**
     * One of the TYPE_ constants. It chooses which extras getIntentExtras reads and which extra
     * group setFilterList adds. It stays 0 (TYPE_CONTENT_LIST) when the Intent has no extras.
     */
    private var activityType: Int = 0

    /**
     * Filter groups handed to the adapter. It stays null for the fetched types until setFilterList
     * replaces it.
     */
    private var mFilterList: ArrayList<Filter>? = null

    private var mFilterContentTypeList: ArrayList<BaseContentType>? = null

    private var mFilterCategoryList: ArrayList<SubCategory>? = null

    private var filterDepartmentList: ArrayList<Department>? = null

    private var filterProviderList: ArrayList<Department>? = null

    /**
     * Values ticked in the content-list section for every key except "is_coniclex". After a click
     * it is stored in mFilterData by reference, so later adds and removes change that map entry
     * directly.
     */
    private var filterSelectedList: ArrayList<Any?> = ArrayList()

    /**
     * Value sent for "is_coniclex": "", "false" or "true". It is rebuilt from isInternal and
     * isExternal in onContentClick.
     */
    private var filterCocSelectedList: String = ""

    /**
     * Selected values for onContentVideoTypeClick. It is kept apart from filterSelectedList so
     * video types and content types are not mixed. It is seeded from the "type" entry.
     */
    private var filterSelectedVideoType: ArrayList<Any?> = ArrayList()

    private var filterSelectedVideoList: ArrayList<Any?> = ArrayList()

    private lateinit var mDataManager: DataManager

    /**
     * isInternal and isExternal track the two "is_coniclex" checkboxes. They are restored from the
     * incoming value in getIntentExtras.
     */
    private var isInternal: Boolean = false

    private var isExternal: Boolean = false

    /**
     * When true, onFilterLatestItemSelected maps positions with an extra "popular" choice at
     * position 1. It is also passed to the adapter.
     */
    private var isPopular: Boolean = false

    /**
     * Query key to selected value. A key is removed when its selection becomes empty, so an absent
     * key means no restriction. Values may be strings, ints or lists. The whole map goes back to
     * the caller.
     */
    private var mFilterData: HashMap<String, Any?> = HashMap()

    companion object {

        // Extra keys shared by the launchers below and getIntentExtras.
        val EXTRAS_ACTIVITY_TYPE = "EXTRAS_ACTIVITY_TYPE"

        val EXTRAS_FILTER_LIST = "EXTRAS_FILTER_LIST"
        val EXTRAS_FILTER_CONTETN_ID = "EXTRAS_FILTER_CONTETN_ID"

        val EXTRAS_FILTER_DATA = "EXTRAS_FILTER_DATA"

        val EXTRAS_FILTER_LIST_CONTENT_TYPE = "EXTRAS_FILTER_LIST_CONTENT_TYPE"

        val EXTRAS_FILTER_LIST_DEPARTMENT = "EXTRAS_FILTER_LIST_DEPARTMENT"

        val EXTRAS_FILTER_LIST_PROVIDER = "EXTRAS_FILTER_LIST_PROVIDER"

        val EXTRAS_FILTER_LIST_CATEGORY = "EXTRAS_FILTER_LIST_CATEGORY"

        val EXTRAS_IS_POPULAR = "EXTRAS_IS_POPULAR"

        val EXTRAS_IS_SHARED_FILTER = "EXTRAS_IS_SHARED_FILTER"

        // Screen types compared in getIntentExtras and setFilterList. Types not named there take
        // the default branches.
        const val TYPE_CONTENT_LIST = 0

        const val TYPE_MY_LIBRARY = 1

        const val TYPE_SEARCH = 2

        const val TYPE_CONTENT_TAG = 3

        const val TYPE_SUB_CATEGORY = 4

        const val TYPE_TEAM_DASHBOARD = 5

        const val TYPE_LEARNING_PLAYLIST = 6

        const val TYPE_REQUEST_MATERIAL = 7

        const val TYPE_WAITING_FOR_APPROVAL = 8

        const val TYPE_ECER = 9

        const val TYPE_PATHWAY = 10

        const val TYPE_LEARNING_REQUEST = 11

        const val TYPE_IS_MANDATORY = 12

        const val TYPE_LASTEST_ONLY = 13

        const val TYPE_CLASSES_PROGRAM = 14

        const val TYPE_NO_IS_MANDATORY = 15

        const val TYPE_IS_MANDATORY_NO_INSTRUCTOR = 16

        const val TYPE_ONLY_PROVIDER = 17

        const val TYPE_IS_MANDATORY_PROVIDER = 18


        // Handled together with TYPE_IS_MANDATORY and TYPE_NO_IS_MANDATORY: the filter groups are
        // fetched rather than read from extras.
        const val TYPE_MATERIAL_LIST = 99

        // Launches with request code 1, so the result reaches the activity's onActivityResult.
        // Department, category, provider and popular extras are not sent, so they read back as
        // null or false.
        fun startActivity(
            activityType: Int, activity: Activity, mFilterList: ArrayList<Filter>? = null,
            filterData: HashMap<String, Any?>,
            mFilterContentTypeList: ArrayList<BaseContentType>? = null
        ) {
            val intent = Intent(activity, NewFilterActivity::class.java)
            intent.putExtra(EXTRAS_ACTIVITY_TYPE, activityType)
            intent.putExtra(EXTRAS_FILTER_LIST, mFilterList)
            intent.putExtra(EXTRAS_FILTER_DATA, filterData)
            intent.putExtra(EXTRAS_FILTER_LIST_CONTENT_TYPE, mFilterContentTypeList)
            activity.startActivityForResult(intent, 1)
        }

        // Builds the same Intent as the first startActivity but does not launch it; the caller
        // starts it and handles the result.
        fun startActivityResult(
            activityType: Int, activity: Activity, mFilterList: ArrayList<Filter>,
            filterData: HashMap<String, Any?>,
            mFilterContentTypeList: ArrayList<BaseContentType>? = null
        ): Intent {
            val intent = Intent(activity, NewFilterActivity::class.java)
            intent.putExtra(EXTRAS_ACTIVITY_TYPE, activityType)
            intent.putExtra(EXTRAS_FILTER_LIST, mFilterList)
            intent.putExtra(EXTRAS_FILTER_DATA, filterData)
            intent.putExtra(EXTRAS_FILTER_LIST_CONTENT_TYPE, mFilterContentTypeList)

            return intent
        }


        // Builds the Intent with department and category lists as well, without launching it.
        fun startActivityIntent(
            activityType: Int, activity: Activity, mFilterList: ArrayList<Filter>,
            filterData: HashMap<String, Any?>,
            mFilterContentTypeList: ArrayList<BaseContentType>? = null,
            mFilterCategoryList: ArrayList<SubCategory>? = null,
            departmentList: ArrayList<Department>? = null
        ): Intent {
            val intent = Intent(activity, NewFilterActivity::class.java)
            intent.putExtra(EXTRAS_ACTIVITY_TYPE, activityType)
            intent.putExtra(EXTRAS_FILTER_LIST, mFilterList)
            intent.putExtra(EXTRAS_FILTER_DATA, filterData)
            intent.putExtra(EXTRAS_FILTER_LIST_CONTENT_TYPE, mFilterContentTypeList)
            intent.putExtra(EXTRAS_FILTER_LIST_DEPARTMENT, departmentList)
            intent.putExtra(EXTRAS_FILTER_LIST_CATEGORY, mFilterCategoryList)
            return intent
        }


        // The fragment starts the activity, so the result with request code 1 is delivered to that
        // fragment. The activity argument is only used to build the Intent.
        fun startActivity(
            activityType: Int, activity: Activity, fragment: Fragment,
            mFilterList: ArrayList<Filter>,
            filterData: HashMap<String, Any?>,
            mFilterContentTypeList: ArrayList<BaseContentType>? = null,
            mFilterCategoryList: ArrayList<SubCategory>? = null,
            departmentList: ArrayList<Department>? = null,
        ) {
            val intent = Intent(activity, NewFilterActivity::class.java)
            intent.putExtra(EXTRAS_ACTIVITY_TYPE, activityType)
            intent.putExtra(EXTRAS_FILTER_LIST, mFilterList)
            intent.putExtra(EXTRAS_FILTER_DATA, filterData)
            intent.putExtra(EXTRAS_FILTER_LIST_CONTENT_TYPE, mFilterContentTypeList)
            intent.putExtra(EXTRAS_FILTER_LIST_DEPARTMENT, departmentList)
            intent.putExtra(EXTRAS_FILTER_LIST_CATEGORY, mFilterCategoryList)
            fragment.startActivityForResult(intent, 1)
        }

        // This is the only launcher that sends the provider list and EXTRAS_IS_POPULAR. The result
        // comes back through the given ActivityResultLauncher instead of a request code.
        fun startActivity(
            activityType: Int, activity: Activity, mFilterList: ArrayList<Filter>,
            filterData: HashMap<String, Any?>,
            contentTypeList: ArrayList<BaseContentType>? = null,
            categoryList: ArrayList<SubCategory>? = null,
            departmentList: ArrayList<Department>? = null,
            providerList: ArrayList<Department>? = null,
            isPopular: Boolean? = false,
            launcher: ActivityResultLauncher<Intent>,
        ) {
            val intent = Intent(activity, NewFilterActivity::class.java)
            intent.putExtra(EXTRAS_ACTIVITY_TYPE, activityType)
            intent.putExtra(EXTRAS_FILTER_LIST, mFilterList)
            intent.putExtra(EXTRAS_FILTER_DATA, filterData)
            intent.putExtra(EXTRAS_FILTER_LIST_CONTENT_TYPE, contentTypeList)
            intent.putExtra(EXTRAS_FILTER_LIST_DEPARTMENT, departmentList)
            intent.putExtra(EXTRAS_FILTER_LIST_DEPARTMENT, departmentList)
            intent.putExtra(EXTRAS_FILTER_LIST_PROVIDER, providerList)
            intent.putExtra(EXTRAS_FILTER_LIST_CATEGORY, categoryList)
            intent.putExtra(EXTRAS_IS_POPULAR, isPopular)
            launcher.launch(intent);
        }


    }

    override fun getViewBinding(): ActivityNewFilterBinding {
        return ActivityNewFilterBinding.inflate(layoutInflater)
    }

    /**
     * setViewColor is the only place mDataManager is assigned, and setDict and setToolBar read it.
     * So presenter.setViewColor has to reach setViewColor(DataManager) before the next calls. This
     * method runs again from setFilterList, which re-sends the current lists and map to the
     * adapter.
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
     * Nothing is loaded here; the fetches for the fetched types start in getIntentExtras.
     */
    override fun loadData() {
    }

    override fun setDict() {
        binding.btnApply.text = mDataManager.getDict("apply")
    }


    override fun setToolBar() {
        setToolBarHome(
            binding.layoutToolBar.toolBar,
            binding.layoutToolBar.tvTitle, mDataManager.getDict("filter"),
            mDataManager, true
        )
    }

    fun setRecyclerView() {
        binding.rvItem.layoutManager = LinearLayoutManager(this)
        binding.rvItem.adapter = adapter
    }


    /**
     * Reset is handled by the btnReset menu item in onOptionsItemSelected instead.
     */
    override fun onResetBtnClicked() {

    }

    /**
     * This does not apply anything by itself; it only installs the Apply click handler. Each
     * bindUI call replaces the handler, so only one is active.
     */
    override fun onApplyBtnClicked() {
        binding.btnApply.setOnClickListener {
            val intent = Intent().apply {
                putExtra("filter_data", mFilterData)
            }

            // The caller reads mFilterData from the "filter_data" extra. Back navigation skips
            // setResult, so the caller gets RESULT_CANCELED and the old filter stays.
            setResult(Activity.RESULT_OK, intent)
            overridePendingTransition(R.anim.fragment_enter, R.anim.fragment_enter_reverse)
            finish()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.fragment_enter, R.anim.fragment_enter_reverse)
    }

    /**
     * The adapter receives the same mFilterData instance. getIntentExtras must already have
     * replaced the map, and reset uses clear() so this instance stays shared.
     */
    fun setAdapter() {
        adapter.setAdapter(
            this, mDataManager, activityType, mFilterList, mFilterContentTypeList,
            mFilterData, filterDepartmentList, mFilterCategoryList, filterProviderList,
            isPopular
        )
        adapter.setSelectListener(this, this, this, this, this)
    }

    /**
     * Each key holds a single value: adding overwrites it, and removing drops the key whatever
     * value is passed.
     */
    override fun onUpdateSelectedCate(key: String, value: Any?, isAdd: Boolean) {
        if (isAdd) {
            mFilterData[key!!] = value
        } else {
            mFilterData.remove(key)
        }
    }


    /**
     * "is_coniclex" values are compared with the strings "internal" and "external". Every other
     * key shares filterSelectedList.
     */
    override fun onContentClick(key: String, value: Any, isAdd: Boolean) {
        if (key == "is_coniclex") {
            if (value == "internal") {
                this.isInternal = isAdd
            }

            if (value == "external") {
                this.isExternal = isAdd
            }

            // Tristate from the two flags: both ticked gives "" (no restriction sent), internal
            // only gives "false", external only gives "true". With neither ticked the previous
            // string is replaced by "" as well. Ticking internal then external moves the value
            // from "false" to "".
            if (this.isInternal && this.isExternal) {
                this.filterCocSelectedList = ""
            } else if (this.isInternal && !this.isExternal) {
                this.filterCocSelectedList = "false"
            } else if (!this.isInternal && this.isExternal) {
                this.filterCocSelectedList = "true"
            } else {
                this.filterCocSelectedList = ""
            }

            this.mFilterData[key] = this.filterCocSelectedList
        } else {
            if (isAdd) {
                // Duplicates are not checked. ArrayList.remove drops only the first match, so
                // adding 5 twice and removing it once leaves one 5.
                this.filterSelectedList.add(value)
            } else {
                this.filterSelectedList.remove(value)
            }

            // An empty selection removes the key instead of sending an empty list.
            if (this.filterSelectedList.isEmpty()) {
                this.mFilterData.remove(key)
            } else {
                this.mFilterData[key!!] = this.filterSelectedList
            }
        }

        // This check runs for both branches. If the shared list holds the Int 0, the clicked key
        // is removed while the list keeps its values. For example, with the list [3, 0], the key
        // is dropped. A 0 of another type, such as "0", does not match.
        if (this.filterSelectedList.contains(0)) {
            this.mFilterData.remove(key)
        }
    }

    /**
     * For "is_coniclex", the clicked value becomes the stored string whether it was ticked or
     * unticked. It must be a String or the cast throws.
     */
    override fun onContentVideoTypeClick(key: String, value: Any, isAdd: Boolean) {
        if (key == "is_coniclex") {
            if (isAdd) {
                this.filterCocSelectedList = value as String
            } else {
                this.filterCocSelectedList = value as String
            }

            this.mFilterData[key] = this.filterCocSelectedList
        } else {
            if (isAdd) {
                this.filterSelectedVideoType.add(value)
            } else {
                this.filterSelectedVideoType.remove(value)
            }

            if (this.filterSelectedVideoType.isEmpty()) {
                this.mFilterData.remove(key)
            } else {
                this.mFilterData[key!!] = this.filterSelectedVideoType
            }

        }
    }

    /**
     * "-1" marks a cleared option; any other string is stored as the value for param.
     */
    override fun onFilterOptionItemSelected(value: String, param: String) {
        if (value != "-1") {
            mFilterData[param] = value
        } else {
            mFilterData.remove(param)
        }
    }

    /**
     * Maps a list position to a sort string. With isPopular, position 1 is "popular" and the names
     * shift down one: position 2 gives "name" instead of "-name". Positions outside the table
     * leave the map unchanged.
     */
    override fun onFilterLatestItemSelected(value: Int, param: String) {
        if (isPopular) {
            if (value == 0) {
                mFilterData[param] = "latest"
            } else if (value == 1) {
                mFilterData[param] = "popular"
            } else if (value == 2) {
                mFilterData[param] = "name"
            } else if (value == 3) {
                mFilterData[param] = "-name"
            }
        } else {
            if (value == 0) {
                mFilterData[param] = "latest"
            } else if (value == 1) {
                mFilterData[param] = "name"
            } else if (value == 2) {
                mFilterData[param] = "-name"
            }
        }
    }

    /**
     * Called back during bindUI; it must run before any use of mDataManager, because the field is
     * lateinit.
     */
    override fun setViewColor(mDataManager: DataManager) {
        this.mDataManager = mDataManager
        binding.layoutToolBar.toolBar.setBackgroundColorExt(mDataManager.headerBackgroundColor)
        binding.btnApply.setBackgroundTintListExt(mDataManager.primaryColor)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection comes before attachView so presenter exists. The presenter is attached before
        // getIntentExtras because that method calls its fetch methods. getIntentExtras comes
        // before bindUI so the adapter gets the final type, lists and map.
        overridePendingTransition(2132148225, R.anim.fragment_enter)
        activityComponent().inject(this)

        presenter.attachView(this)
        getIntentExtras()
        bindUI()
        loadData()
    }


    override fun showRequestNotSuccess(responseCode: Int) {
        ServiceResult.onAlertError(this, responseCode, mDataManager)
    }

    /**
     * A null message is logged as the text "null".
     */
    override fun showError(error: Throwable) {
        Logger.e(error.message.toString())
        ServiceResult.onThrowableException(this, error)
    }

    override fun showLoading() {
        binding.loadingView.showLoading()
    }

    override fun hideLoading() {
        binding.loadingView.showContent()
    }


    /**
     * Replaces the first menu item's title with a rounded button text in the primary color. This
     * needs mDataManager to be set already.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        this.menuInflater.inflate(R.menu.new_feed_detail_activity_toolbar, menu)
        menu?.getItem(0)?.title = createToolbarRoundedActionButton(
            this.mDataManager.primaryColor,
            this.mDataManager.getDict("reset")
        )
        return true
    }


    /**
     * Both handled items still fall through to the superclass result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }

            // mFilterData is cleared rather than replaced, so the adapter's reference stays valid.
            // filterCocSelectedList becomes "false", but the map no longer holds "is_coniclex"
            // until another click stores it.
            R.id.btnReset -> {
                // Reset clears the map and both selection lists and tells the adapter to clear its
                // state. isInternal and isExternal are cleared too.
                this.filterCocSelectedList = "false"
                this.isInternal = false
                this.isExternal = false
                this.filterSelectedList.clear()
                this.filterSelectedVideoType.clear()
                mFilterData.clear()
                adapter.onClearFilter()
            }

        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    /**
     * If the Intent has no extras, every field keeps its default value.
     */
    fun getIntentExtras() {
        intent.extras?.let {
            activityType = it.getInt(EXTRAS_ACTIVITY_TYPE)
            when (activityType) {
                // For these types the group list is not read from extras; it arrives later through
                // setFilterList.
                TYPE_MATERIAL_LIST, TYPE_IS_MANDATORY, TYPE_NO_IS_MANDATORY -> {
                    presenter.fetchFilters()

                    mFilterContentTypeList = it.getParcelableArrayList(
                        EXTRAS_FILTER_LIST_CONTENT_TYPE
                    )
                    //add catergoriesList
                    mFilterCategoryList = it.getParcelableArrayList(
                        EXTRAS_FILTER_LIST_CATEGORY
                    )
                }

                TYPE_CLASSES_PROGRAM, TYPE_IS_MANDATORY_NO_INSTRUCTOR -> {
                    presenter.fetchNoInstructorFilter()
                    mFilterList = it.getParcelableArrayList(
                        EXTRAS_FILTER_LIST
                    )

                    mFilterData = it.getSerializable(EXTRAS_FILTER_DATA) as HashMap<String, Any?>

                }
                TYPE_ONLY_PROVIDER, TYPE_IS_MANDATORY_PROVIDER -> {
                    presenter.fetchOnlyProviderFilter()
                    mFilterList = it.getParcelableArrayList(
                        EXTRAS_FILTER_LIST
                    )

                    mFilterData = it.getSerializable(EXTRAS_FILTER_DATA) as HashMap<String, Any?>
                }

                else -> {
                    mFilterList = it.getParcelableArrayList(
                        EXTRAS_FILTER_LIST
                    )

                    mFilterContentTypeList = it.getParcelableArrayList(
                        EXTRAS_FILTER_LIST_CONTENT_TYPE
                    )

                    mFilterCategoryList = it.getParcelableArrayList(
                        EXTRAS_FILTER_LIST_CATEGORY
                    )

                    filterDepartmentList = it.getParcelableArrayList(
                        EXTRAS_FILTER_LIST_DEPARTMENT
                    )

                    filterProviderList = it.getParcelableArrayList(
                        EXTRAS_FILTER_LIST_PROVIDER
                    )

                }
            }

            // EXTRAS_FILTER_DATA is read here for every type, so the map held afterwards always
            // comes from this read.
            mFilterData = it.getSerializable(EXTRAS_FILTER_DATA) as HashMap<String, Any?>

            // Show the learning content types only, headed by a "select all" entry
            if (activityType == TYPE_REQUEST_MATERIAL) {
                // The select_all entry takes the id of the "learning_content.learningcontent"
                // type, or 99 if that type is absent. For example, if that entry has id 4,
                // select_all gets id 4.
                val id = mFilterContentTypeList?.firstOrNull { contentType: BaseContentType ->
                    contentType.code == "learning_content.learningcontent"
                }?.id ?: 99
                val addAll =
                    BaseContentType(
                        id = id, code = "select_all", code_sub = null,
                        name = "select_all", learning_content_list = null
                    )
                mFilterContentTypeList =
                    mFilterContentTypeList?.firstOrNull { contentType: BaseContentType ->
                        contentType.code == "learning_content.learningcontent"
                    }?.learning_content_list ?: ArrayList()

                // When the learning content has no children, the list stays empty and no
                // select_all entry is added.
                if (mFilterContentTypeList!!.isNotEmpty()) {
                    mFilterContentTypeList?.add(0, addAll)
                }
            }

            // The default is false for launchers that do not send this extra.
            isPopular = it.getBoolean(EXTRAS_IS_POPULAR, false)

            // Each present key replaces the list taken so far, so the last one wins. With both
            // "learning_type" and "content-type", filterSelectedList becomes the content-type
            // list. The list object is taken from the map itself, so later clicks update that
            // entry in place.
            if (activityType == TYPE_SUB_CATEGORY) {
                this.mFilterData["category-content-type"]?.let {
                    this.filterSelectedList = it as ArrayList<Any?>
                }
            }

            this.mFilterData["learning_type"]?.let {
                this.filterSelectedList = it as ArrayList<Any?>
            }

            this.mFilterData["content-type"]?.let {
                this.filterSelectedList = it as ArrayList<Any?>
            }

            // The incoming value may be a string or a list; a list is joined with ", ", so
            // ["false"] becomes "false". Only "false" and "true" restore a flag; "" or anything
            // else leaves both flags false.
            this.mFilterData["is_coniclex"]?.let {
                this.filterCocSelectedList = if(it !is ArrayList<*>) {
                    it.toString()
                } else {
                    it.joinToString()
                }
                if (this.filterCocSelectedList == "false") {
                    this.isInternal = true
                    this.isExternal = false
                } else if (this.filterCocSelectedList == "true") {
                    this.isInternal = false
                    this.isExternal = true
                }
            }

            this.mFilterData["type"]?.let {
                this.filterSelectedVideoType = it as ArrayList<Any?>
            }

        }
    }

    /**
     * The presenter delivers fetched lists here. Mandatory types append a yes/no "is_mandatory"
     * group at the end. All other types, including TYPE_MATERIAL_LIST, insert a "created_from"
     * group at the top. Each call adds a group to the list it receives, then bindUI rebuilds the
     * toolbar, colors and adapter with the new lists.
     */
    override fun setFilterList(
        mFilterList: ArrayList<Filter>,
        mFilterCategoryList: ArrayList<SubCategory>
    ) {
        when (activityType) {
            TYPE_IS_MANDATORY, TYPE_NO_IS_MANDATORY,
            TYPE_IS_MANDATORY_NO_INSTRUCTOR, TYPE_IS_MANDATORY_PROVIDER -> {
                mFilterList.add(
                    Filter(
                        option_list = arrayListOf(
                            Filter.Option(
                                null,
                                true,
                                1,
                                mDataManager.getDict("yes")
                            ),
                            Filter.Option(
                                null,
                                false,
                                0,
                                mDataManager.getDict("no")
                            ),
                        ), param = "is_mandatory", name = mDataManager.getDict(
                            "mandatory"
                        )
                    )
                )
            }
            else -> mFilterList.add(
                0, Filter(
                    option_list = arrayListOf(
                        Filter.Option(
                            1,
                            null,
                            1, mDataManager.getDict(
                                "creator"
                            )
                        ),
                        Filter.Option(0, null, 0, mDataManager.getDict("admin"))
                    ), param = "created_from",
                    name = mDataManager.getDict("create_material_by")
                )
            )
        }
        this.mFilterList = mFilterList
        this.mFilterCategoryList = mFilterCategoryList
        bindUI()
    }

    /**
     * Works like onUpdateSelectedCate: one value per key, and removal ignores the value.
     */
    override fun onUpdateSelectedInfinityExpandableChildData(
        key: String,
        value: Any?,
        isAdd: Boolean
    ) {
        if (isAdd) {
            mFilterData[key!!] = value
        } else {
            mFilterData.remove(key)
        }

    }

    /**
     * type picks the keys: 10 for category, 11 for provider, 12 for learning path type, and
     * anything else, including null, for department.
     */
    override fun onUpdateSelectedInfinityOptionChildData(
        value: Int,
        selectedDepartmentIdList: ArrayList<Int>,
        type: Int?,
        selectedCategory: ArrayList<Int>
    ) {
        when (type) {
            10 -> {
                if (value != 0) {
                    mFilterData["category"] = value
                } else {
                    mFilterData.remove("category")
                }

                // The category selection list is stored or cleared independently of value, so a
                // list can remain while "category" is removed.
                if (selectedCategory.isNotEmpty()) {
                    mFilterData["category-selected-list"] = selectedCategory
                } else {
                    mFilterData.remove("category-selected-list")
                }


            }

            11 -> {
                if (value != 0) {
                    mFilterData["provider"] = value
                } else {
                    mFilterData.remove("provider")
                }
            }

            12 -> {

                // Here -1 is the cleared marker, so 0 is stored as a real value. Type 12 with
                // value 0 gives type_learning_path = 0, while type 11 with 0 removes "provider".
                if (value != -1) {
                    mFilterData["type_learning_path"] = value
                } else {
                    mFilterData.remove("type_learning_path")
                }
            }

            else -> {
                // The department id and its selected list are stored and removed together. The
                // list is stored even when it is empty, as long as value is not 0.
                if (value != 0) {
                    mFilterData["department"] = value
                    mFilterData["department-selected-list"] = selectedDepartmentIdList
                } else {
                    mFilterData.remove("department")
                    mFilterData.remove("department-selected-list")
                }
            }
        }
    }


}
