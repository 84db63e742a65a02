/*
 * Runs a search screen whose text box asks the presenter for suggestions once typing pauses, then
 * swaps to a paged result view. Each edit restarts a Timer. When it fires with more than one
 * character that differs from keyword, loadData sends either the playlist-content or the general
 * suggestion request. The presenter answers through setSuggestionList, which rebuilds the tappable
 * suggestion and provider rows. Tapping a row or pressing the keyboard's search action sets
 * keyword, builds the ViewPager adapter and tab strip, and calls setView to switch between the
 * blank, suggestion and result layouts, while isLoadingSearchResult briefly stops new suggestion
 * requests.
 */
package com.talsazo.hrd.ui.main.search.newsearch

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.StyleSpan
import android.view.View
import android.view.inputmethod.EditorInfo
import app.config.ConfigStore
import com.talsazo.core.utils.extension.CustomColorToolbarConfigs
import com.talsazo.core.utils.extension.NameToolbarConfigs
import com.talsazo.core.utils.extension.ToolbarConfigs
import com.talsazo.core.utils.extension.setupToolBarColorView
import com.talsazo.hrd.R
import com.talsazo.hrd.base.BaseFragmentStatePagerAdapter
import com.talsazo.hrd.base.mvp.BaseActivity
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseSearch
import com.talsazo.hrd.data.model.response.success.learningplaylist.Playlist
import com.talsazo.hrd.data.model.response.success.search.SearchSuggestion
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.ActivitySearchSuggestionBinding
import com.talsazo.hrd.databinding.TablayoutCustomIcBinding
import com.talsazo.hrd.databinding.VhItemSearchProviderBinding
import com.talsazo.hrd.databinding.VhItemSearchSuggestionBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.extension.setImageCenterCrop
import com.talsazo.hrd.ui.main.category.list.CategoryListFragment
import com.talsazo.hrd.ui.main.contentprovider.list.ContentProviderListFragment
import com.talsazo.hrd.ui.main.filter.FilterActivity
import com.talsazo.hrd.ui.main.instructor.list.InstructorListFragment
import com.talsazo.hrd.ui.main.learningprogram.list.LearningProgramListFragment
import com.talsazo.hrd.ui.main.search.viewpager.NewMultiContentItemFragment
import com.talsazo.hrd.util.InputMethodUtils
import com.google.android.material.tabs.TabLayout
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject
import logging2.Logger
import org.koin.android.ext.android.inject

class SearchSuggestionActivity : BaseActivity<ActivitySearchSuggestionBinding>(), SearchSuggestionView {

    private val pref : ConfigStore by inject()

    @Inject
    lateinit var presenter: SearchSuggestionPresenter

    lateinit var mDataManager: DataManager

    /**
     * Passed unchanged to the first result fragment; it is read from the intent with getInt, so a
     * missing key gives 0.
     */
    private var contentId = 0

    /**
     * While true, afterTextChanged schedules no suggestion request. It is set when the keyboard
     * search action fires and cleared DELAY ms after setView shows the results.
     */
    private var isLoadingSearchResult = false

    /**
     * Filled only by setSuggestionList from the response's results, and read back by
     * setSuggestionItem to build one row per entry.
     */
    private var mSuggestionList: ArrayList<SearchSuggestion> = ArrayList()
    /**
     * Holds the response's provider_results. Rows are built from it only when searchType is
     * SEARCH_TYPE_HOME.
     */
    private var mProviderSuggestionList: ArrayList<SearchSuggestion> = ArrayList()

    private var playlist: Playlist? = null
    private var playlistRequestType = 0

    /**
     * 99 matches none of the SEARCH_TYPE constants. It stays 99 only when the intent carries no
     * extras bundle, because getInt returns 0 for a missing key.
     */
    private var searchType = 99

    private var filterData : HashMap<String, Any?> = HashMap()

    /**
     * The last phrase sent for suggestions or results. The debounce compares the box text to it,
     * so retyping the same text sends no new request.
     */
    var keyword = ""

    companion object {
        private const val VIEW_BLANK = "VIEW_BLANK"
        private const val VIEW_SEARCH_RESULT = "VIEW_SEARCH_RESULT"
        private const val VIEW_SUGGESTION = "VIEW_SUGGESTION"
        private const val TAB_CONTENT = 0
        private const val TAB_PROVIDER = 1
        private const val DELAY: Long = 500
        private const val INDEX_OUT_OF_BOUNDS = -1
        const val EXTRAS_CONTENT_ID = "EXTRAS_CONTENT_ID"
        const val EXTRAS_KEYWORD = "EXTRAS_KEYWORD"
        const val EXTRAS_SEARCH_TYPE = "EXTRAS_SEARCH_TYPE"
        const val EXTRAS_PLAYLIST = "EXTRAS_PLAYLIST"
        const val EXTRAS_PLAYLIST_REQUEST_TYPE = "EXTRAS_PLAYLIST_REQUEST_TYPE"

        const val EXTRAS_FILTER_DATA = "EXTRAS_FILTER_DATA"

        const val SEARCH_TYPE_HOME = 1
        const val SEARCH_TYPE_SUB_CATEGORY = 2
        const val SEARCH_TYPE_EXPLORE_PLAYLIST_CONTENT = 3

        /**
         * Starts a plain search. The caller's filterData map is stored under this class's
         * EXTRAS_FILTER_DATA key.
         */
        fun startActivity(activity: Activity, type: Int, contentId: Int = 0, filterData: HashMap<String, Any> = HashMap()) {
            val intent = Intent(activity, SearchSuggestionActivity::class.java)
            intent.putExtra(EXTRAS_SEARCH_TYPE, type)
            intent.putExtra(EXTRAS_CONTENT_ID, contentId)
            intent.putExtra(EXTRAS_FILTER_DATA, filterData)
            activity.startActivity(intent)
        }

        /**
         * Opens the screen in playlist mode by forcing SEARCH_TYPE_EXPLORE_PLAYLIST_CONTENT, and
         * starts it for a result. In this mode back and cancel both finish with RESULT_OK.
         */
        fun startActivityAddContentToPlaylist(activity: Activity, requestType: Int, playlist: Playlist) {
            val intent = Intent(activity, SearchSuggestionActivity::class.java)
            intent.putExtra(EXTRAS_PLAYLIST_REQUEST_TYPE, requestType)
            intent.putExtra(EXTRAS_SEARCH_TYPE, SEARCH_TYPE_EXPLORE_PLAYLIST_CONTENT)
            intent.putExtra(EXTRAS_PLAYLIST, playlist)
            activity.startActivityForResult(intent, 999)
        }
    }

    /**
     * In playlist mode the activity finishes with RESULT_OK and skips the superclass back
     * handling. Every other type uses the default back path and then the transition-aware finish.
     */
    override fun onBackPressed() {
        if (searchType == SEARCH_TYPE_EXPLORE_PLAYLIST_CONTENT) {
            setResult(Activity.RESULT_OK)
            finish()
            return
        }
        super.onBackPressed()
        supportFinishAfterTransition()
    }

    /**
     * The one pending debounce timer. afterTextChanged cancels and replaces it, and onDestroy
     * cancels it so that no queued task calls loadData after the presenter is detached.
     */
    var timer: Timer? = null

    override fun getViewBinding(): ActivitySearchSuggestionBinding {
        return ActivitySearchSuggestionBinding.inflate(layoutInflater)
    }

    /**
     * Reads its labels from mDataManager, so onCreate must assign mDataManager first. The screen
     * starts on VIEW_BLANK with the keyboard open.
     */
    override fun bindUI() {
        binding.apply {

            setupToolBarColorView(
                toolBar,
                null,
                null,
                listOf(tvCancel),
                pref,
                ToolbarConfigs(
                    nameToolbarConfigs = NameToolbarConfigs(),
                    colorConfig = CustomColorToolbarConfigs()
                ),
                false
            )

            tvCancel.text = mDataManager.getDict("cancel")

            setView(VIEW_BLANK)

            tvIcSearch.text = mDataManager.getDict("search")
            tvSuggestionHeader.text = mDataManager.getDict("suggestion")
            tvProviderHeader.text = mDataManager.getDict("content_provider")
            edtSearch.hint = mDataManager.getDict("search")

            edtSearch.requestFocus()
            isShowKeyboard(true)
        }
    }

    /**
     * Must run before any loadData, because loadData branches on searchType and dereferences
     * playlist. Filter data is read under FilterActivity's key and cast to a map.
     */
    fun getIntentExtras() {
        intent.extras?.let {
            keyword = it.getString(EXTRAS_KEYWORD) ?: ""
            contentId = it.getInt(EXTRAS_CONTENT_ID)
            searchType = it.getInt(EXTRAS_SEARCH_TYPE)
            it.getSerializable(FilterActivity.EXTRAS_FILTER_DATA)?.let {data ->
                filterData = data as HashMap<String, Any?>
            }
            playlist = it.getParcelable(EXTRAS_PLAYLIST)
            playlistRequestType = it.getInt(EXTRAS_PLAYLIST_REQUEST_TYPE)
        }
    }

    override fun hideLoading() {
        // Wrapped in runOnUiThread because the suggestion flow can start on the Timer's thread.
        runOnUiThread { binding.loadingView.showContent() }
    }

    override fun isShowKeyboard(isShow: Boolean) {
        binding.edtSearch.run {
            // Moves the cursor to the end of the text before the keyboard is shown or hidden, or
            // to 0 when the text is null.
            setSelection(text?.length ?: 0)
            if (isShow) {
                InputMethodUtils.showSoftKeyboard(this@SearchSuggestionActivity)
            } else {
                binding.edtSearch.let { InputMethodUtils.hideSoftKeyboard(this@SearchSuggestionActivity, it) }
            }
        }
    }

    /**
     * Called from the TimerTask, so it runs on the Timer thread rather than the UI thread. In
     * playlist mode it needs a non-null playlist from the intent. Otherwise it sends only the
     * keyword.
     */
    override fun loadData() {
        showLoading()
        if (searchType == SEARCH_TYPE_EXPLORE_PLAYLIST_CONTENT) {
            presenter.callPlaylistExploreContentSuggestionList(playlist!!.id, keyword)
        } else {
            presenter.callSuggestionList(keyword)
        }
    }

    /**
     * The order matters. Injection must come before attachView, mDataManager must be set before
     * bindUI uses its dictionary, and the extras must be read before the listeners can fire
     * loadData.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityComponent().inject(this)
        presenter.attachView(this)
        mDataManager = dataManagerUtils.dataManager
        getIntentExtras()
        bindUI()
        setListener()
    }

    /**
     * The keyboard is hidden and the timer stopped before detachView, so no late debounce reaches
     * a detached presenter.
     */
    override fun onDestroy() {
        super.onDestroy()
        isShowKeyboard(false)
        timer?.apply {
            purge()
            cancel()
        }
        presenter.detachView()
    }

    /**
     * A new adapter is built on every search, so old result fragments are replaced. The content
     * fragment is always first, at index 0. Only SEARCH_TYPE_HOME adds the four more pages that
     * the five tabs of setTabLayout expect.
     */
    override fun setAdapter() {
        binding.apply {
            val adapter = BaseFragmentStatePagerAdapter(supportFragmentManager)
            adapter.addFrag(
                NewMultiContentItemFragment.newInstance(
                    keyword, searchType, contentId, playlist, playlistRequestType,
                    filterData
                ), ""
            )

            if (searchType == SEARCH_TYPE_HOME) {
                adapter.addFrag(CategoryListFragment.newInstance(true, keyword), "")
                adapter.addFrag(ContentProviderListFragment.newInstance(true, keyword), "")
                adapter.addFrag(InstructorListFragment.newInstance(true, keyword), "")
                adapter.addFrag(LearningProgramListFragment.newInstance(true, keyword), "")
            }
            vpResult.adapter = adapter
        }
    }

    /**
     * Bolds the first case-insensitive match of keyword. For example, phrase "Java Basics" with
     * keyword "bas" gives indexStart 5 and indexEnd 8, so "Bas" becomes bold. With no match
     * indexOf returns -1, which fails the check, and the plain text is returned.
     */
    override fun setBold(phrase: String): SpannableString {
        val spannable = SpannableString(phrase)
        val indexStart = phrase.lowercase(Locale.getDefault())
            .indexOf(keyword.lowercase(Locale.getDefault()))
        val indexEnd = indexStart + keyword.length
        // The end check keeps the span inside the original phrase, because the index was found in
        // the lowercased copy.
        if (indexStart > INDEX_OUT_OF_BOUNDS && indexEnd <= phrase.length) {
            spannable.setSpan(
                StyleSpan(Typeface.BOLD), indexStart, indexEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        return spannable
    }

    override fun setListener() {
        binding.apply {
            edtSearch.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Copies the live input into tvNoSuggestion, which setSuggestionList shows
                    // when nothing matched.
                    tvNoSuggestion.text = edtSearch.text.toString()
                }

                override fun afterTextChanged(s: Editable?) {
                    layoutIcSearch.visibility = View.GONE

                    // The timer is rebuilt on each edit, so only a pause of DELAY ms lets a
                    // request through. Typing "ab" and then "abc" within 500 ms cancels the first
                    // task, so only "abc" is requested.
                    if (!isLoadingSearchResult) {
                        runOnUiThread {
                            // Restart the delay so suggestions load only once typing pauses
                            timer?.cancel()
                            timer = Timer().also {
                                it.schedule(object : TimerTask() {
                                    override fun run() {
                                        // Single characters never trigger a request. A row tap
                                        // calls setText with the new keyword, which fires this
                                        // watcher, but the text then equals keyword and no request
                                        // is sent.
                                        if ((edtSearch.text?.length ?: 0) > 1 &&
                                            edtSearch.text.toString() != keyword) {
                                            keyword = edtSearch.text.toString()
                                            loadData()
                                        }
                                    }
                                }, DELAY)
                            }
                        }
                    }

                }
            })

            // Pressing search with an empty box does nothing. The listener always returns false,
            // so the editor's default action handling still runs.
            edtSearch.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (edtSearch.text?.isNotEmpty() == true) {
                        isLoadingSearchResult = true
                        keyword = edtSearch.text.toString()
                        setView(VIEW_SEARCH_RESULT)
                        setAdapter()
                        setTabLayout(TAB_CONTENT)
                        isShowKeyboard(false)
                    }
                }
                false
            }

            btnClear.setOnClickListener {
                // Clearing fires the text watcher, but empty text fails the length check, so no
                // request is sent.
                edtSearch.text?.clear()
            }

            // Hides the keyboard before leaving. In playlist mode it finishes with RESULT_OK
            // directly, and otherwise it follows onBackPressed.
            tvCancel.setOnClickListener {
                isShowKeyboard(false)
                if (searchType == SEARCH_TYPE_EXPLORE_PLAYLIST_CONTENT) {
                    setResult(Activity.RESULT_OK)
                    finish()
                } else {
                    onBackPressed()
                }
            }
        }
    }

    /**
     * Adds rows to layoutProviderItem without clearing it, so setSuggestionList removes the old
     * views first. A tap opens the results on TAB_PROVIDER, which setTabLayout maps to the
     * provider tab.
     */
    override fun setProviderSuggestionItem() {
        binding.apply {
            mProviderSuggestionList.forEach { provider ->
                val bindingProvider =  VhItemSearchProviderBinding.inflate(layoutInflater)
                bindingProvider.apply {
                    this.tvItemProviderName.text = setBold(provider.phrase ?: "")
                    this.imgProfile.setImageCenterCrop(provider.image)
                    this.root.setOnClickListener {
                        keyword = provider.phrase.toString()
                        edtSearch.setText(keyword)
                        setView(VIEW_SEARCH_RESULT)
                        setAdapter()
                        setTabLayout(TAB_PROVIDER)
                        isShowKeyboard(false)
                    }
                }
                layoutProviderItem.addView(bindingProvider.root)
            }
        }
    }

    /**
     * Works like setProviderSuggestionItem but for plain phrases. It appends to
     * layoutSuggestionItem, and a tap opens the results on the content tab.
     */
    override fun setSuggestionItem() {
        binding.apply {
            mSuggestionList.forEach { suggestion ->
                val bindingProvider =  VhItemSearchSuggestionBinding.inflate(layoutInflater)
                bindingProvider.apply {
                    this.tvPhrase.text = setBold(suggestion.phrase ?: "")
                    this.root.setOnClickListener {
                        keyword = suggestion.phrase.toString()
                        edtSearch.setText(keyword)
                        setView(VIEW_SEARCH_RESULT)
                        setAdapter()
                        setTabLayout(TAB_CONTENT)
                        isShowKeyboard(false)
                    }
                }
                layoutSuggestionItem.addView(bindingProvider.root)
            }
        }
    }

    /**
     * Null result lists become empty lists. tvNoSuggestion stays visible only when no section is
     * shown, meaning no phrases and either no providers or a search type other than home.
     */
    override fun setSuggestionList(mSearchResponse: BaseSearch) {
        setView(VIEW_SUGGESTION)
        mSuggestionList = mSearchResponse.results ?: ArrayList()
        mProviderSuggestionList = mSearchResponse.provider_results ?: ArrayList()

        binding.apply {
            layoutSuggestionItem.removeAllViews()
            layoutProviderItem.removeAllViews()
            tvSuggestionHeader.visibility = View.GONE
            tvProviderHeader.visibility = View.GONE
            tvNoSuggestion.visibility = View.VISIBLE
            if (mSuggestionList.isNotEmpty()) {
                tvNoSuggestion.visibility = View.GONE
                tvSuggestionHeader.visibility = View.VISIBLE
                setSuggestionItem()
            }

            if (mProviderSuggestionList.isNotEmpty() && searchType == SEARCH_TYPE_HOME) {
                tvNoSuggestion.visibility = View.GONE
                tvProviderHeader.visibility = View.VISIBLE
                setProviderSuggestionItem()
            }
        }

        // Hidden last, after the rows are rebuilt, so the loading view covers the rebuild.
        hideLoading()
    }

    /**
     * Tabs are shown only for SEARCH_TYPE_HOME, where the adapter has five pages. Other types hide
     * the whole tab container.
     */
    override fun setTabLayout(tabPosition: Int) {
        binding.apply {
            if (searchType == SEARCH_TYPE_HOME) {
                tabLayout.visibility = View.VISIBLE
                tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
                tabLayout.setupWithViewPager(vpResult)

                tabLayout.setSelectedTabIndicatorColor(Color.parseColor(mDataManager.primaryColor))

                // Indices 0 to 4 match the order in which setAdapter adds its fragments. getTabAt
                // is null-safe, so a missing tab is skipped.
                for (i in 0..4) {
                    val bindingTabCustom1 = TablayoutCustomIcBinding.inflate(layoutInflater)
                    if (i == 0) {
                        bindingTabCustom1.tabIcon.setBackgroundResource(R.drawable.ic_content)
                    } else if (i == 1) {
                        bindingTabCustom1.tabIcon.setBackgroundResource(R.drawable.ic_category)
                    } else if (i == 2) {
                        bindingTabCustom1.tabIcon.setBackgroundResource(R.drawable.ic_provider_colored)
                    } else if (i == 3) {
                        bindingTabCustom1.tabIcon.setBackgroundResource(R.drawable.ic_instructor)
                    } else if (i == 4) {
                        bindingTabCustom1.tabIcon.setBackgroundResource(R.drawable.ic_learning_program)
                    }
                    bindingTabCustom1.tabIcon.setBackgroundTintListExt(R.color.colorBtnTint)
                    tabLayout.getTabAt(i)?.apply {
                        customView = bindingTabCustom1.root
                    }
                }
                // TAB_PROVIDER maps to tab index 2, the ContentProviderListFragment page, and any
                // other value selects tab 0. The chosen tab is tinted before select().
                tabLayout.getTabAt(if (tabPosition == TAB_PROVIDER) 2 else TAB_CONTENT)?.apply {
                    val bindingTabCustom1 = customView?.run { TablayoutCustomIcBinding.bind(this) }
                    bindingTabCustom1?.tabIcon?.setBackgroundTintListExt(R.color.colorWhite)
                    bindingTabCustom1?.tabBg?.setBackgroundTintListExt(mDataManager.primaryColor)
                    select()
                }

                // Selection moves the pager and swaps the tints. The selected tab gets a white
                // icon on the primary color, and the unselected tab returns to the button tint on
                // a transparent background.
                tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    override fun onTabReselected(tab: TabLayout.Tab?) { }

                    override fun onTabSelected(tab: TabLayout.Tab) {
                        val tabCustomIc = tab.customView?.run { TablayoutCustomIcBinding.bind(this) }
                        vpResult.currentItem = tab.position
                        tabCustomIc?.tabIcon?.setBackgroundTintListExt(R.color.colorWhite)
                        tabCustomIc?.tabBg?.setBackgroundTintListExt(mDataManager.primaryColor)
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab?) {
                        val tabCustomIc = tab?.customView?.run { TablayoutCustomIcBinding.bind(this) }
                        tabCustomIc?.tabIcon?.setBackgroundTintListExt(R.color.colorBtnTint)
                        tabCustomIc?.tabBg?.setBackgroundTintListExt(R.color.colorTransparent)
                    }
                })
            } else {
                layoutTabLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Each state shows exactly one of three areas: the suggestion list, the result pager with its
     * tabs, or the search icon placeholder.
     */
    override fun setView(viewType: String) {
        binding.apply {
            tvNoSuggestion.visibility = View.GONE
            when (viewType) {
                VIEW_SUGGESTION -> {
                    layoutAllSuggestion.visibility = View.VISIBLE
                    vpResult.visibility = View.GONE
                    tabLayout.visibility = View.GONE
                    layoutIcSearch.visibility = View.GONE
                }
                VIEW_SEARCH_RESULT -> {
                    layoutAllSuggestion.visibility = View.GONE
                    vpResult.visibility = View.VISIBLE
                    tabLayout.visibility = View.VISIBLE
                    layoutIcSearch.visibility = View.GONE
                    // Uses the calling thread's looper, the UI thread here. It re-enables
                    // suggestion requests DELAY ms after the results appear.
                    Handler().postDelayed({
                        isLoadingSearchResult = false
                    }, DELAY)
                }
                VIEW_BLANK -> {
                    layoutAllSuggestion.visibility = View.GONE
                    vpResult.visibility = View.GONE
                    tabLayout.visibility = View.GONE
                    layoutIcSearch.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * The message is logged first, and the error is then passed to ServiceResult for handling.
     */
    override fun showError(error: Throwable) {
        Logger.e(error.message.toString())
        ServiceResult.onThrowableException(this, error)
    }

    override fun showLoading() {
        runOnUiThread {
            binding.tvNoSuggestion.visibility = View.GONE
            binding.loadingView.showLoading()
        }
    }

    /**
     * Passes the response code and mDataManager to ServiceResult, which handles a request that did
     * not succeed.
     */
    override fun showRequestNotSuccess(responseCode: Int) {
        ServiceResult.onAlertError(this, responseCode, mDataManager)
    }
}
