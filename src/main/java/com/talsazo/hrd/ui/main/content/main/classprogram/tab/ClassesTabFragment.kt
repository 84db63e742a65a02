/*
 * Shows classes in a ViewPager under a toolbar, with optional tabs for a class-program page and a
 * class list. onViewCreated runs in a fixed order: it reads the arguments first because bindUI,
 * setAdapter and the tab setup all branch on isFromClassProgram, classType and filter, and it
 * builds the adapter before setViewPager assigns it. Theming goes through the presenter, which
 * calls setViewColor back with its own DataManager. When tabs are shown, selecting one swaps the
 * toolbar title between the class-program and all-classes strings.
 */
package com.talsazo.hrd.ui.main.content.main.classprogram.tab

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.hrd.base.BaseFragmentPagerAdapter
import com.talsazo.hrd.base.mvp.BaseFragment
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.ViewViewpagerToolbar2Binding
import com.talsazo.hrd.ui.main.content.main.classes.list.classes.ClassesListFragment
import com.talsazo.hrd.ui.main.content.main.classprogram.ClassesProgramListFragment
import com.google.android.material.tabs.TabLayout
import logging2.Logger
import javax.inject.Inject

class ClassesTabFragment : BaseFragment<ViewViewpagerToolbar2Binding>(), ClassesTabView {

    @Inject
    lateinit var presenter: ClassesTabPresenter
    @Inject
    lateinit var mDataManager: DataManager
    private lateinit var adapter: BaseFragmentPagerAdapter
    /**
     * Set only by getArgs; it chooses between the tabbed program layout and a single list page
     * with the tab bar hidden.
     */
    private var isFromClassProgram = false
    /**
     * When true, setTabLayout selects index 1 after wiring the tabs.
     */
    private var isGetSecondTab = false
    private var filter : HashMap<String, String> = hashMapOf()
    private var classType = ""

    companion object {
        const val ARGS_TYPE_CLASS = "ARGS_TYPE_CLASS"
        const val ARGS_FILTER = "ARGS_FILTER"
        const val ARGS_IS_FROM_CLASS_PROGRAM = "ARGS_IS_FROM_CLASS_PROGRAM"
        const val ARGS_IS_GET_SECOND_TAB = "ARGS_IS_GET_SECOND_TAB"
        /**
         * The filter may be null, and getArgs then keeps the empty default map. Both flags are
         * always stored, so they read back exactly as passed.
         */
        fun newInstance(classType: String, filter: HashMap<String, String>?= null, isFromClassProgram: Boolean = false, isSecondTab: Boolean = false) : ClassesTabFragment {
            val fragment = ClassesTabFragment()
            val args = Bundle()
            args.putString(ARGS_TYPE_CLASS, classType)
            args.putSerializable(ARGS_FILTER, filter)
            args.putBoolean(ARGS_IS_FROM_CLASS_PROGRAM, isFromClassProgram)
            args.putBoolean(ARGS_IS_GET_SECOND_TAB, isSecondTab)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fragmentComponent().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view must be attached before bindUI runs, since presenter.setViewColor reaches the
        // view only through the attached reference.
        presenter.attachView(this)
        getArgs()
        bindUI()
        setAdapter()
        setViewPager()
        if (isFromClassProgram) {
            setTabLayout()
        } else {
            binding.tabLayout.visibility = View.GONE
        }
    }

    /**
     * Strips the first matching prefix and looks up the rest in the dictionary: "popular_yoga"
     * splits to ["", "yoga"] and returns getDict("yoga"). The check uses contains, so the prefix
     * may sit anywhere in the title, and only list[1] is read, so text after a second occurrence
     * is dropped. Titles without a prefix are looked up whole.
     */
    private fun checkPrefix(title: String) : String {
        return when {
            title.contains("latest_") -> {
                val list = title.split("latest_")
                mDataManager.getDict(list[1])
            }
            title.contains("popular_") -> {
                val list = title.split("popular_")
                mDataManager.getDict(list[1])
            }
            title.contains("editor_pick_") -> {
                val list = title.split("editor_pick_")
                mDataManager.getDict(list[1])
            }
            else -> {
                mDataManager.getDict(title)
            }
        }
    }

    override fun bindUI() {
        presenter.setViewColor()
        if (isFromClassProgram) {
            val title = String.format(mDataManager.getDict("all_class_programs"))
            // The dictionary value for "all_class_programs" is used as the toolbar title.
            setToolBarHome(binding.toolBar, binding.tvTitle, title, mDataManager)
        } else {
            setToolBarHome(binding.toolBar, binding.tvTitle, mDataManager.getDict("all_classes"), mDataManager)
        }
    }

    fun getArgs() {
        // With no arguments every default stays in place: an empty type, an empty filter and both
        // flags false.
        arguments?.let { args ->
            if (args.getString(ARGS_TYPE_CLASS) != null) {
                classType = args.getString(ARGS_TYPE_CLASS) ?: ""
            }
            if (args.getSerializable(ARGS_FILTER) != null) {
                // This cast is unchecked, so a serializable of another type under this key throws
                // ClassCastException.
                filter = args.getSerializable(ARGS_FILTER) as HashMap<String, String>
            }
            isFromClassProgram = args.getBoolean(ARGS_IS_FROM_CLASS_PROGRAM)
            isGetSecondTab = args.getBoolean(ARGS_IS_GET_SECOND_TAB)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    /**
     * In program mode each page is added only when its DataManager switch is on, so the pager can
     * hold zero, one or two pages, with the program page first when present. Outside program mode
     * there is always exactly one class-list page.
     */
    fun setAdapter() {
        adapter = BaseFragmentPagerAdapter(childFragmentManager)
        if (isFromClassProgram) {
            if (mDataManager.getEventProgramIsEnabled()) {
                adapter.addFrag(
                    fragment = ClassesProgramListFragment.newInstance(),
                    title = mDataManager.getDict("class_program")
                )
            }
            if (mDataManager.getEventIsEnabled()) {
                adapter.addFrag(
                    fragment = ClassesListFragment.newInstance(
                        mDataManager.getDict(classType),
                        filter,
                        ""
                    ),
                    title = checkPrefix(classType)
                )
            }
        } else {
            adapter.addFrag(
                fragment = ClassesListFragment.newInstance(
                    mDataManager.getDict(classType),
                    filter,
                    ""
                ),
                title = checkPrefix(classType)
            )
        }
    }

    fun setTabLayout() {
        binding.tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
        // Linking to the pager makes the tabs take their labels from the adapter titles.
        binding.tabLayout.setupWithViewPager(binding.vpItem)
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                // Keeps the pager on the chosen tab. Position 0 then gets the class_program title
                // and any other position gets all_classes.
                binding.vpItem.currentItem = tab.position
                Logger.d("current is ${tab.position}")
                if (tab.position == 0) {
                    val title = String.format(mDataManager.getDict("class_program"))
                    setToolBarHome(
                        binding.toolBar,
                        binding.tvTitle,
                        title,
                        mDataManager
                    )
                } else {
                    val title = String.format(mDataManager.getDict("all_classes"))
                    setToolBarHome(
                        binding.toolBar,
                        binding.tvTitle,
                        title,
                        mDataManager
                    )
                }
            }
        })
        // getTabAt returns null when fewer than two pages were added, and the selection is then
        // skipped.
        if (isGetSecondTab) {
            binding.tabLayout.getTabAt(1)?.select()
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewViewpagerToolbar2Binding {
        return ViewViewpagerToolbar2Binding.inflate(inflater, container, false)
    }

    override fun setViewColor(mDataManager: DataManager) {
        // Replaces the injected DataManager with the presenter's instance, so every later lookup
        // in this fragment uses that one.
        this.mDataManager = mDataManager
        binding.toolBar.setBackgroundColorExt(mDataManager.getHeaderBackgroundColor())
        // Color.parseColor throws IllegalArgumentException if a configured colour string cannot be
        // parsed.
        binding.tabLayout.setSelectedTabIndicatorColor(Color.parseColor(mDataManager.getPrimaryColor()))
        binding.tabLayout.setTabTextColors(
            Color.parseColor(mDataManager.getBlackColor()),
            Color.parseColor(mDataManager.getPrimaryColor())
        )
    }

    fun setViewPager() {
        binding.vpItem.adapter = adapter
    }

    override fun loadData() {

    }

    override fun showError(error: Throwable) {
        Logger.e(error.message.toString())
        ServiceResult.onThrowableException(context, error)
    }

    override fun showLoading() {

    }

    override fun showRequestNotSuccess(responseCode: Int) {
        // Passes the failed response code to ServiceResult together with the DataManager.
        ServiceResult.onAlertError(context, responseCode, mDataManager)
    }

    override fun hideLoading() {
    }
}
