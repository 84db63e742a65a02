/*
 * Shows a paged list of learning playlists in one of three modes set by the arguments: team
 * dashboard, explore (owner id -1), or the user's own list with "my playlist" and "playlist for
 * others" tabs, search and filters. onViewCreated reads the arguments, binds the UI and asks the
 * injected presenter for page 1. The presenter answers through setLearningPlaylistList or
 * setLearningPlaylistExploreList, which append rows to playlistList, a list the adapter also
 * holds. The base class's success flag separates the first page, which wires the views, from later
 * pages, which only remove the loading row. Tab switches, searches and each resume after the first
 * reload from page 1.
 */
package com.talsazo.hrd.ui.main.content.minor.playlist.list

import analytics.AnalyticEvent
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.talsazo.core.model.filter.Filter
import com.talsazo.core.utils.extension.setOnClickWithDebounce
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.base.BaseOnLoadMoreListener
import com.talsazo.hrd.base.mvp.BaseFragment
import com.talsazo.hrd.custom.dialog.custom.DialogBottomPlaylist
import com.talsazo.hrd.custom.dialog.custom.DialogInformation
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.learningplaylist.Playlist
import com.talsazo.hrd.data.model.response.success.learningplaylist.PlaylistContentSetting
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.ViewRecyclerviewLearningPlaylistBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.extension.setColorStrokeGradientDrawableExt
import com.talsazo.hrd.extension.setScrollListenerLoadmore
import com.talsazo.hrd.helper.MessageFormatHelper
import com.talsazo.hrd.ui.main.content.minor.playlist.LearningPlaylistActivity
import com.talsazo.hrd.ui.main.content.minor.playlist.createplaylist.CreatePlaylistActivity
import com.talsazo.hrd.ui.main.filter.NewFilterActivity
import com.talsazo.hrd.ui.main.menu.home.viewholder.playlist.LearningPlaylistClickListener
import com.talsazo.hrd.util.InputMethodUtils
import com.talsazo.hrd.util.MarginUtils
import com.talsazo.hrd.util.NetWorkUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Locale
import javax.inject.Inject
import logging2.Logger
import org.json.JSONArray

/**
 * Acts as the presenter's view, the adapter's item click target, the load-more listener and the
 * receiver of the bottom playlist dialog's choice.
 */
class LearningPlaylistListFragment : BaseFragment<ViewRecyclerviewLearningPlaylistBinding>(),
        LearningPlaylistListView,
        LearningPlaylistClickListener,
        BaseOnLoadMoreListener,
        DialogBottomPlaylist.ClickListener {
    /**
     * Gets the same playlistList instance through setAdapter, so rows added here reach it once it
     * is notified.
     */
    @Inject
    lateinit var adapter: LearningPlaylistListAdapter

    @Inject
    lateinit var presenter: LearningPlaylistListPresenter

    /**
     * Next page number from the last response; null means no more pages, and the scroll listener
     * then never calls onLoadMore.
     */
    private var baseResponseNext: Int? = null
    /**
     * Set after onLoadMore starts a page and reset only in onLoadMoreSuccess, so scrolling cannot
     * request a second page while one is pending.
     */
    private var isLoadMore = false
    /**
     * Read from the arguments; -1 selects explore mode, and any other value is passed to the team
     * dashboard call and to the playlist screens.
     */
    private var playlistOwnerId = 0
    private var isTeamDashboard = false
    private lateinit var dataManager: DataManager
    /**
     * Held as a field, not in the arguments; when set, the list gets a bottom margin and the host
     * handles the bottom "new playlist" layout.
     */
    private var playlistListListener: PlaylistListListener? = null

    /**
     * Entries are nullable because a null entry marks the loading row at the end of the list.
     */
    private val playlistList = ArrayList<Playlist?>()
    /**
     * Count from the latest response, 0 when the response has none; it feeds the total label and
     * setAdapter.
     */
    private var total = 0

    /**
     * Filter keyword to value map sent with each request and handed to the filter screen;
     * switching tabs empties it.
     */
    private var filterSelected: HashMap<String, Any?> = HashMap()
    private var filterPlaylistType: Filter = Filter()
    private var filterMyPlayListRole: Filter = Filter()
    private var filterPlayListForOtherRole: Filter = Filter()
    private var filterPlayListCreateBy: Filter = Filter()

    private var keyword: String? = null
    /**
     * Page that loadData asks for: 1 after a reset, then the response's next value copied in by
     * onLoadMore.
     */
    private var page_next = 1
    /**
     * Size of the list just after the loading row was appended, so the row sits at indexLoading -
     * 1; -1 means no row is pending.
     */
    private var indexLoading = -1
    /**
     * The first resume follows the load started in onViewCreated, so only later resumes reload.
     */
    private var isFirstResume = true

    /**
     * Either MY_PLAYLIST or PLAYLIST_FOR_OTHER; explore and team modes keep the MY_PLAYLIST
     * default.
     */
    private var playlistTabSelected = MY_PLAYLIST

    private var title = ""

    override fun getViewBinding(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ) = ViewRecyclerviewLearningPlaylistBinding.inflate(inflater, container, false)

    /**
     * The last flag is true in team dashboard and explore mode and false on the user's own tabs.
     */
    fun setAdapter() {
        adapter.setAdapter(context, dataManager, playlistList, total, isTeamDashboard || playlistOwnerId == PLAYLIST_EXPLORE)
        adapter.setClickListener(this)
    }

    /**
     * Resetting the success flag sends the next response through the first-page path (visibility,
     * adapter and RecyclerView setup) instead of onLoadMoreSuccess. The list is cleared before
     * loading, so page 1 replaces the old rows rather than being appended to them; the adapter holds
     * that list, so it is told, and an empty page leaves no old rows drawn.
     */
    private fun clearDataAndReload() {
        setCallApiSuccess(false)
        page_next = 1
        isLoadMore = false
        indexLoading = -1
        playlistList.clear()
        adapter.notifyDataSetChanged()
        loadData()
    }

    /**
     * Styles the active tab as a filled primary-colour button and the other as an outlined one
     * with a stroke of 3. Only the inactive button gets a click handler, so tapping the active tab
     * does nothing. Each handler switches the tab and calls this method again, so the styling and
     * handlers flip over.
     */
    private fun setBtnPlayListType() {
        val binding = binding ?: return
        when (playlistTabSelected) {
            MY_PLAYLIST -> {
                // The info icon's listener is replaced on each call, so its dialog always explains
                // the tab that is now selected.
                binding.icInfoPlaylist.setOnClickListener(null)
                binding.icInfoPlaylist.setOnClickListener {
                    val dialog = DialogInformation(
                            "What is My Playlist",
                            dataManager.getDict("close"),
                            infoString = dataManager.getDict("my_playlist_desc")
                    )
                    dialog.show(
                            childFragmentManager,
                            dialog::class.java.name
                    )
                }
                binding.btnSelectMyPlaylist.apply {
                    setBackgroundResource(R.drawable.bg_full_select_button)
                    setTextColorExt(R.color.white)
                    setBackgroundTintListExt(dataManager.primaryColor)
                    setOnClickListener(null)
                }
                binding.btnSelectPlaylistForOther.apply {
                    setBackgroundResource(R.drawable.bg_stroke_select_button)
                    setTextColorExt(dataManager.primaryColor)
                    backgroundTintList = null
                    setColorStrokeGradientDrawableExt(3, dataManager.primaryColor)
                    setOnClickListener {
                        playlistTabSelected = PLAYLIST_FOR_OTHER
                        // The host is told of the new tab before the list reloads.
                        playlistListListener?.onPlaylistTabSelectedChanged(playlistTabSelected)
                        setBtnPlayListType()
                        setDictEmptyPlaylist()
                        binding.editTextSearch.text?.clear()
                        // Keyword and filters are cleared before clearDataAndReload, so page 1 of
                        // the new tab is requested with no search or filter carried over from the
                        // old one.
                        keyword = null
                        filterSelected.clear()
                        clearDataAndReload()
                        binding.editTextSearch.clearFocus()
                        InputMethodUtils.hideSoftKeyboard(
                                this@LearningPlaylistListFragment.context,
                                binding.editTextSearch
                        )
                        analyticsHelper.logEvent(
                                AnalyticEvent.SelectItemEvent("other_playlist")
                        )
                    }

                }

            }
            PLAYLIST_FOR_OTHER -> {
                binding.icInfoPlaylist.setOnClickListener(null)
                binding.icInfoPlaylist.setOnClickListener {
                    val dialog = DialogInformation(
                            "What is Playlist created for others",
                            dataManager.getDict("close"),
                            infoString = dataManager.getDict("playlist_for_others_desc")
                    )
                    dialog.show(
                            childFragmentManager,
                            dialog::class.java.name
                    )
                }
                binding.btnSelectMyPlaylist.apply {
                    setBackgroundResource(R.drawable.bg_stroke_select_button)
                    setTextColorExt(dataManager.primaryColor)
                    backgroundTintList = null
                    setColorStrokeGradientDrawableExt(3, dataManager.primaryColor)
                    setOnClickListener {
                        playlistTabSelected = MY_PLAYLIST
                        playlistListListener?.onPlaylistTabSelectedChanged(playlistTabSelected)
                        setBtnPlayListType()
                        setDictEmptyPlaylist()
                        binding.editTextSearch.text?.clear()
                        // Same reset as for the other tab: search text, keyword and filters go
                        // before page 1 of "my playlist" is loaded.
                        keyword = null
                        filterSelected.clear()
                        clearDataAndReload()
                        binding.editTextSearch.clearFocus()
                        InputMethodUtils.hideSoftKeyboard(
                                this@LearningPlaylistListFragment.context,
                                binding.editTextSearch
                        )
                        analyticsHelper.logEvent(
                                AnalyticEvent.SelectItemEvent(MY_PLAYLIST)
                        )
                    }
                }
                binding.btnSelectPlaylistForOther.apply {
                    setBackgroundResource(R.drawable.bg_full_select_button)
                    setTextColorExt(R.color.white)
                    setBackgroundTintListExt(dataManager.primaryColor)
                    setOnClickListener(null)
                }
            }
        }
    }

    /**
     * Both "new playlist" buttons take the primary colour, while the search box and filter button
     * get a light stroke of width 2.
     */
    private fun setColor() {
        val binding = binding ?: return
        binding.viewPlayList.BtnAddNewPlaylist.setBackgroundTintListExt(dataManager.primaryColor)
        binding.BtnAddNewPlaylistBottom.setBackgroundTintListExt(dataManager.primaryColor)
        binding.layoutEditTextSearch.setColorStrokeGradientDrawableExt(2, R.color.color_eee)
        binding.btnFilter.setColorStrokeGradientDrawableExt(2, R.color.color_eee)
        binding.rootViewPlaylistList.setBackgroundResource(R.color.white)
    }

    /**
     * Fills the labels from the data manager's dictionary. The add-playlist description uses the
     * regular font at the smallest core text size.
     */
    private fun setDict() = binding?.let { binding ->
        binding.btnSelectMyPlaylist.text = dataManager.getDict("my_playlist")
        binding.btnSelectPlaylistForOther.text = dataManager.getDict("playlist_for_others")
        binding.editTextSearch.hint = dataManager.getDict("search")
        binding.tvFilter.text = dataManager.getDict("filter")
        binding.viewNoResult.tvNoContent.text =
                dataManager.getDict("no_results_suggest")
        binding.tvBtnAddNewPlaylistBottom.text = dataManager.getDict("new_playlist")
        binding.viewPlayList.tvBtnAddNewPlaylist.text = dataManager.getDict("new_playlist")
        val fontNormal = ResourcesCompat.getFont(binding.layoutEmptyPlaylist.context, R.font.roboto_regular)
        val textSize = binding.layoutEmptyPlaylist.resources.getDimension(R.dimen.CoreTextSizeSmallest)
        binding.viewPlayList.tvDescriptionAddPlaylist.typeface = fontNormal
        // getDimension returns pixels, so the size is applied in COMPLEX_UNIT_PX to keep it from
        // being scaled a second time.
        binding.viewPlayList.tvDescriptionAddPlaylist.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            textSize
        )
        // Overwrites the label set a few lines above with its uppercase form in the default
        // locale.
        binding.viewPlayList.tvBtnAddNewPlaylist.text =
                dataManager.getDict("new_playlist").uppercase(Locale.getDefault())


        // The empty-list text depends on the team flag and the tab, so it is set by a method the
        // tab handlers also call.
        setDictEmptyPlaylist()
    }

    /**
     * On the team dashboard the "let_create_xx" template is formatted with the word "playlist".
     * Otherwise the "playlist for others" tab gets its own prompt and every other state gets the
     * general one.
     */
    private fun setDictEmptyPlaylist() = binding?.let { binding ->

        binding.viewPlayList.tvDescriptionAddPlaylist.text = if (isTeamDashboard) {
            String.format(
                dataManager.getDict("let_create_xx"),
                dataManager.getDict("playlist")
            )
        } else {
            when (playlistTabSelected) {
                PLAYLIST_FOR_OTHER -> {
                    dataManager.getDict("start_create_playlist_for_other")
                }
                else -> {
                    dataManager.getDict("start_create_playlist")
                }

            }
        }
        binding.layoutEmptyPlaylist.apply {
            binding.viewPlayList.tvDescriptionAddPlaylist.text = if (isTeamDashboard) {
                String.format(
                    dataManager.getDict("let_create_xx"),
                    dataManager.getDict("playlist")
                )
            } else {
                when (playlistTabSelected) {
                    PLAYLIST_FOR_OTHER -> {
                        dataManager.getDict("start_create_playlist_for_other")
                    }
                    else -> {
                        dataManager.getDict("start_create_playlist")
                    }

                }
            }
        }
    }

    /**
     * Explore mode shows a toolbar titled "playlist" in place of the tab buttons; the other modes
     * set up the tabs.
     */
    override fun bindUI() {
        binding?.let { binding ->
            setColor()
            setDict()
            setOnClickListener()
            if (playlistOwnerId == PLAYLIST_EXPLORE) {
                binding.toolBar.visibility = View.VISIBLE
                setToolBarHome(binding.toolBar, binding.tvTitle, dataManager.getDict("playlist"), dataManager)
            } else {
                setBtnPlayListType()
            }
            // When a host listener is present, the list gets a bottom margin of 80 through
            // MarginUtils; the other sides stay 0.
            if (playlistListListener != null) {
                val layoutParams = binding.rvItemPlaylistList.layoutParams as ConstraintLayout.LayoutParams
                val marginTop = 0
                val marginLeft = 0
                val marginRight = 0
                val marginBottom = 80
                val view = binding.rvItemPlaylistList
                MarginUtils.setViewMargins(
                        requireContext(),
                        layoutParams,
                        marginTop,
                        marginLeft,
                        marginRight,
                        marginBottom,
                        view
                )
            }
        }
    }

    /**
     * Must run after onCreate, because the filter names come from the data manager set there.
     */
    fun getArgs() {
        arguments?.let { bundle ->
            playlistOwnerId = bundle.getInt(ARGS_OWNER_ID)
            isTeamDashboard = bundle.getBoolean(ARGS_IS_TEAM_DASHBOARD)
            title = bundle.getString(ARGS_TITLE, "")
            // The explore factory stores a string-to-string map; here it is read back as a map
            // with values of any type.
            bundle.getSerializable(ARGS_FILTER)?.let { filter ->
                filterSelected = filter as HashMap<String, Any?>
            }

        }
        // Playlist type options: 0 personal, 1 public, with each id equal to its value. The filter
        // button always offers these.
        filterPlaylistType = Filter(
                keyword = "playlist_type",
                name = dataManager.getDict("playlist_type"),
                options = listOf(
                        Filter.Option(
                                id = 0,
                                value = 0,
                                name = dataManager.getDict("personal")
                        ),
                        Filter.Option(
                                id = 1,
                                value = 1,
                                name = dataManager.getDict("public")
                        )
                )
        )

        // Roles on "my playlist" are 0 and 1, and on the other tab 2 to 4. Both use the key
        // "playlist_role", so a chosen role is stored under the same key on either tab.
        filterMyPlayListRole = Filter(
                keyword = "playlist_role",
                name = dataManager.getDict("role"),
                options = listOf(
                        Filter.Option(
                                id = 0,
                                value = 0,
                                name = dataManager.getDict("learner")
                        ),
                        Filter.Option(
                                id = 1,
                                value = 1,
                                name = dataManager.getDict("playlist_owner")
                        ),
                )
        )

        filterPlayListForOtherRole = Filter(
                keyword = "playlist_role",
                name = dataManager.getDict("role"),
                options = listOf(
                        Filter.Option(
                                id = 2,
                                value = 2,
                                name = dataManager.getDict("playlist_admin")
                        ),
                        Filter.Option(
                                id = 3,
                                value = 3,
                                name = dataManager.getDict("content_manager")
                        ),
                        Filter.Option(
                                id = 4,
                                value = 4,
                                name = dataManager.getDict("recommender")
                        ),
                )
        )

        // Creator filter with 0 for admin and 1 for user; only the explore menu's filter item
        // offers it.
        filterPlayListCreateBy = Filter(
                keyword = "is_create_from",
                name = dataManager.getDict("create_by"),
                options = listOf(
                        Filter.Option(
                                id = 0,
                                value = 0,
                                name = dataManager.getDict("by_admin")
                        ),
                        Filter.Option(
                                id = 1,
                                value = 1,
                                name = dataManager.getDict("by_user")
                        ),
                )
        )
    }

    /**
     * Like showLoading, this only acts before the first page succeeds, so a later page never swaps
     * the shown list for the full-screen loader.
     */
    override fun hideLoading() {
        if (!isCallApiSuccess()) {
            binding?.loadingView?.showContent()
        }
    }

    /**
     * The team flag wins over explore mode. The team call sends only owner id and page, the
     * explore call sends page and filters, and the own-list call also sends the tab, keyword and
     * filters.
     */
    override fun loadData() {
        if (NetWorkUtils.isNetworkAvailable(context, true, dataManager)) {
            when {
                isTeamDashboard -> {
                    presenter.callTeamDashboardLearningPlaylistList(
                            playlistOwnerId,
                            page_next
                    )
                }
                playlistOwnerId == PLAYLIST_EXPLORE -> {
                    presenter.callLearningPlaylistExploreList(page_next, filterSelected)
                }
                else -> {
                    presenter.callLearningPlaylistList(
                            playlistTabSelected == PLAYLIST_FOR_OTHER,
                            page_next,
                            keyword,
                            filterSelected
                    )
                }
            }
        } else {
            // With no network no request starts, so any loading row already added is removed
            // again.
            cancelLoadMore()
        }
    }

    companion object {
        /**
         * Also used as the analytics label for the screen view and for the "my playlist" tab
         * selection.
         */
        private const val MY_PLAYLIST = "MY_PLAYLIST"
        private const val PLAYLIST_FOR_OTHER = "PLAYLIST_FOR_OTHER"
        /**
         * Owner id that stands for explore mode; it is checked in bindUI, loadData, the menu and
         * setAdapter.
         */
        private const val PLAYLIST_EXPLORE = -1
        private const val ARGS_OWNER_ID = "ARGS_OWNER_ID"
        private const val ARGS_FILTER = "ARGS_FILTER"
        private const val ARGS_TITLE = "ARGS_TITLE"
        private const val ARGS_IS_TEAM_DASHBOARD = "ARGS_IS_TEAM_DASHBOARD"


        /**
        Creates the fragment for the playlists of the given owner.

        @param playlistListListener     when set, the list gets a bottom margin and is told about tab changes
         */
        fun newInstance(
                playlistOwnerId: Int,
                isTeamDashboard: Boolean,
                playlistListListener: PlaylistListListener?
        ) =
                LearningPlaylistListFragment().apply {
                    // Only owner id and team flag go into the arguments; the title and filter stay
                    // unset.
                    arguments = Bundle().apply {
                        putInt(ARGS_OWNER_ID, playlistOwnerId)
                        putBoolean(ARGS_IS_TEAM_DASHBOARD, isTeamDashboard)
                    }
                    // The listener is held only in this field; the bundle does not carry it.
                    this.playlistListListener = playlistListListener
                }

        /**
         * Fixes the owner id to explore and the team flag to false. A null filter leaves
         * filterSelected empty, since getArgs only replaces it when the bundle holds a value.
         */
        fun newInstancePlaylistExplore(
                title: String = "",
                filter: HashMap<String, String>? = null
        ) =
                LearningPlaylistListFragment().apply {
                    arguments = Bundle().apply {
                        putInt(ARGS_OWNER_ID, PLAYLIST_EXPLORE)
                        putBoolean(ARGS_IS_TEAM_DASHBOARD, false)
                        putString(ARGS_TITLE, title)
                        putSerializable(ARGS_FILTER, filter)
                    }
                }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A successful result with request code 1 replaces the filters with the "filter_data"
        // extra. The reload in onResume, which follows this callback, then applies them.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            filterSelected = data?.getSerializableExtra("filter_data") as HashMap<String, Any?>
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must finish before onViewCreated uses the presenter and adapter.
        fragmentComponent().inject(this)
        dataManager = dataManagerUtils.dataManager
    }

    /**
     * Only explore mode adds the filter menu. Each icon is mutated before tinting, so the header
     * text colour does not spread to other users of the same drawable.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        if (playlistOwnerId == PLAYLIST_EXPLORE) {
            inflater.inflate(R.menu.menu_filter, menu)
            menu.findItem(R.id.menuFilter)?.isVisible = true
            for (i in 0 until menu.size()) {
                val icon: Drawable? = menu.getItem(i).icon
                icon?.mutate()
                icon?.setColorFilter(
                        Color.parseColor(
                                dataManager.headerTextColor
                        ), PorterDuff.Mode.SRC_ATOP
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with attachView in onViewCreated, so each new view attaches the presenter again.
        presenter.detachView()
    }

    override fun onDialogBottomListMenuItemClicked(
            itemClickedName: String,
            playlistContentSetting: PlaylistContentSetting?,
            itemPosition: Int
    ) {
        // The dialog item "duplicate_playlist" opens the create screen in duplicate mode; any
        // other item creates a new playlist.
        val isDuplicateContentMode = itemClickedName == "duplicate_playlist"
        // Playlist type 0 is sent from the "my playlist" tab and 99 from the other tab.
        val playlistType = if (playlistTabSelected == MY_PLAYLIST) {
            0
        } else {
            99
        }

        CreatePlaylistActivity.startCreatePlaylistActivity(
                context,
                playlistOwnerId,
                playlistType,
                isDuplicateContentMode,
                isTeamDashboard,
                false
        )
    }

    /**
     * On the "for others" tab a public playlist (type 1) opens only when user-generated public
     * playlists are enabled, and any other type always opens. The other states open the manage
     * page with the owner id, or 0 when not on the team dashboard.
     */
    override fun onLearningPlaylistItemClicked(playlist: Playlist) {
        if (playlistTabSelected == PLAYLIST_FOR_OTHER) {
            when (playlist.playlistType) {

                1 -> {
                    if (dataManager.userGeneratedPublicPlaylistIsEnabled)
                        LearningPlaylistActivity.startPlaylistActivity(
                                context,
                                playlist.id,
                                isManagePage = false,
                                playlistOwnerId = playlistOwnerId,
                                isFromPlaylistForOtherTab = true
                        )
                }
                else -> {
                    LearningPlaylistActivity.startPlaylistActivity(
                            context,
                            playlist.id,
                            isManagePage = false,
                            playlistOwnerId = playlistOwnerId,
                            isFromPlaylistForOtherTab = true
                    )
                }
            }
        } else {
            LearningPlaylistActivity.startPlaylistActivity(
                    context,
                    playlist.id,
                    isManagePage = true,
                    playlistOwnerId = if (isTeamDashboard) playlistOwnerId else 0
            )
        }
        analyticsHelper.logEvent(
                AnalyticEvent.SelectItemEvent("playlist_card")
        )
    }

    override fun onLoadMore(page_next: Int) {
        // The argument is not used; the page comes from baseResponseNext, which the scroll
        // listener has just checked for null.
        this.page_next = baseResponseNext!!
        // a null item is shown as the loading row
        playlistList.add(null)
        // The insert notice is posted so the adapter is not changed during the scroll callback
        // that called this method.
        binding?.rvItemPlaylistList?.post {
            adapter.notifyItemInserted(playlistList.lastIndex)
        }
        // For example, 20 rows plus the loading row give a size of 21, so indexLoading is 21 and
        // the row sits at index 20.
        indexLoading = playlistList.size
        loadData()
    }

    /**
     * The new page was appended after the loading row, so indexLoading - 1 still finds that row.
     * With 20 rows, the row at 20 and 10 new rows, index 20 is removed and 30 rows stay. The call
     * does nothing when no row is pending.
     */
    override fun onLoadMoreSuccess() {
        if (indexLoading != -1) {
            playlistList.removeAt(indexLoading - 1)
            adapter.addAll(playlistList)
            isLoadMore = false
            indexLoading = -1
        }
    }

    private fun cancelLoadMore() {
        // Posted so the removal runs after the posted insert notice from onLoadMore.
        if (indexLoading != -1) binding?.rvItemPlaylistList?.post { onLoadMoreSuccess() }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                context.onBackPressed()
            }
            R.id.menuFilter -> {
                // The explore menu offers only the creator filter, while the list's filter button
                // offers type and role.
                val arrayFilter = arrayListOf(filterPlayListCreateBy)
                NewFilterActivity.startActivity(
                        activityType = NewFilterActivity.TYPE_LEARNING_PLAYLIST,
                        activity = context,
                        fragment = this,
                        mFilterList = arrayFilter,
                        filterData = filterSelected
                )
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        if (isFirstResume) {
            isFirstResume = false
        } else {
            // Reloads page 1 on each return to the screen after the first, for example after a
            // playlist screen or the filter screen closes.
            clearDataAndReload()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)
        // getArgs must come before bindUI and loadData, which both depend on the owner id and team
        // flag. When the view is recreated after a successful load, only loading is skipped.
        getArgs()
        bindUI()
        if (!isCallApiSuccess()) {
            loadData()
        }
        analyticsHelper.logEvent(
                AnalyticEvent.ScreenViewEvent(MY_PLAYLIST)
        )
    }

    override fun setLearningPlaylistExploreList(baseResponseList: BaseResponseList) {
        // Rows arrive as a raw results value, which is turned into a JSON array string and parsed
        // by Gson into Playlist objects.
        baseResponseNext = baseResponseList.next
        total = baseResponseList.count ?: 0
        this.playlistList.addAll(
                Gson().fromJson(
                        JSONArray(
                                baseResponseList.results
                        ).toString(),
                        object : TypeToken<Collection<Playlist>>() {}.type

                )
        )

        // Explore hides the tab bar and shows the total as "total" plus the plural unit for the
        // count, in lowercase.
        binding?.let { binding ->
            binding.layoutTop.visibility = View.GONE
            binding.tvTotalPlaylistNew.visibility = View.VISIBLE
            binding.tvTotalPlaylistNew.text =
                    String.format(
                            "%s %s",
                            dataManager.getDict("total"),
                            MessageFormatHelper.messageChoice(dataManager.getDict("learning_playlist_unit"), total)
                                    .lowercase(Locale.getDefault())
                    )
        }

        // First page: with rows, the list is shown and the adapter and RecyclerView are set up,
        // while the bottom add button stays hidden. With no rows, the no-content layout is shown.
        if (!isCallApiSuccess()) {
            setCallApiSuccess(true)
            if (playlistList.isNotEmpty()) {
                binding?.layoutNoContent?.visibility = View.GONE
                binding?.rvItemPlaylistList?.visibility = View.VISIBLE
                binding?.layoutAddNewPlaylistBottom?.visibility = View.GONE
                setAdapter()
                setRecyclerView()
            } else {
                binding?.layoutNoContent?.visibility = View.VISIBLE
                binding?.rvItemPlaylistList?.visibility = View.GONE
            }
        } else {
            // A later page only removes the loading row and hands the grown list to the adapter.
            onLoadMoreSuccess()
        }
    }

    override fun setLearningPlaylistList(baseResponseList: BaseResponseList) {
        baseResponseNext = baseResponseList.next
        total = baseResponseList.count ?: 0
        // The label uses the unit chosen by MessageFormatHelper for the count and is lowercased,
        // so 1 and 5 can get different unit words.
        binding?.tvTotalPlaylist?.text =
                String.format(
                        "%s %s",
                        dataManager.getDict("total"),
                        MessageFormatHelper.messageChoice(dataManager.getDict("learning_playlist_unit"), total)
                                .lowercase(Locale.getDefault())
                )
        playlistList.addAll(
                Gson().fromJson(
                        JSONArray(
                                baseResponseList.results
                        ).toString(),
                        object : TypeToken<Collection<Playlist>>() {}.type

                )
        )
        // Outside the team dashboard the first page shows the tab bar and hides the explore total
        // label.
        if (!isCallApiSuccess()) {
            if (!isTeamDashboard) {
                binding?.layoutTop?.visibility = View.VISIBLE
                binding?.tvTotalPlaylistNew?.visibility = View.GONE
            }
            setCallApiSuccess(true)
            if (playlistList.isEmpty()) {
                // An empty result has three cases: a keyword shows the no-results text as for
                // "keyword", filters show the no-content view without that text, and neither shows
                // the create-playlist prompt.
                if (!keyword.isNullOrEmpty()) {
                    binding?.let { binding ->
                        binding.loadingView.visibility = View.VISIBLE
                        binding.layoutEmptyPlaylist.visibility = View.GONE
                        binding.layoutNoContent.visibility = View.VISIBLE
                        binding.viewNoResult.tvNoResults.visibility = View.VISIBLE
                        binding.viewNoResult.tvNoResults.text =
                                String.format("%s \"%s\"", "for", keyword)
                    }

                } else {
                    if (filterSelected.isNotEmpty()) {
                        binding?.let { binding ->
                            binding.loadingView.visibility = View.VISIBLE
                            binding.layoutEmptyPlaylist.visibility = View.GONE
                            binding.layoutNoContent.visibility = View.VISIBLE
                            binding.viewNoResult.tvNoResults.visibility = View.GONE
                        }
                    } else {
                        binding?.layoutEmptyPlaylist?.visibility = View.VISIBLE
                        binding?.loadingView?.visibility = View.GONE
                        // With a host listener, the host hides its bottom add layout; otherwise
                        // this view's own bottom add layout is hidden.
                        if (playlistListListener != null) {
                            playlistListListener?.setIsShowCreateNewPlaylistBottomLayout(false)
                        } else {
                            binding?.layoutAddNewPlaylistBottom?.visibility = View.GONE
                        }
                    }

                }
            } else {
                binding?.let { binding ->
                    binding.layoutNoContent.visibility = View.GONE
                    binding.layoutEmptyPlaylist.visibility = View.GONE
                    binding.loadingView.visibility = View.VISIBLE
                }
                // Rows are present, so the bottom add button is shown, either by the host or here.
                if (playlistListListener != null) {
                    playlistListListener?.setIsShowCreateNewPlaylistBottomLayout(true)
                } else {
                    binding?.layoutAddNewPlaylistBottom?.visibility = View.VISIBLE
                }
                setAdapter()
                setRecyclerView()

            }

        } else {
            onLoadMoreSuccess()
        }
    }

    /**
     * Both add buttons open the same bottom dialog, and its choice comes back through
     * onDialogBottomListMenuItemClicked; the debounce ignores fast repeat taps.
     */
    fun setOnClickListener() {
        binding?.let { binding ->
            binding.BtnAddNewPlaylistBottom.setOnClickWithDebounce {
                analyticsHelper.logEvent(
                        AnalyticEvent.SelectItemEvent("my_playlist_create")
                )
                val dialog = DialogBottomPlaylist(this, DialogBottomPlaylist.menuListPlaylist)
                dialog.show(parentFragmentManager, dialog::class.java.name)
            }

            binding.viewPlayList.BtnAddNewPlaylist.setOnClickWithDebounce {

                val dialog = DialogBottomPlaylist(this, DialogBottomPlaylist.menuListPlaylist)
                dialog.show(parentFragmentManager, dialog::class.java.name)

            }

            binding.editTextSearch.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The text is trimmed, and an empty result becomes null, so a blank search
                    // sends no keyword.
                    keyword = binding.editTextSearch.text.toString().trim()
                    keyword = if (keyword == "") null else keyword
                    clearDataAndReload()
                    binding.editTextSearch.clearFocus()
                    InputMethodUtils.hideSoftKeyboard(
                            context,
                            binding.editTextSearch
                    )
                }
                // Returns false for every action, so the editor's default handling still runs
                // after a search.
                false
            }
            binding.btnFilter.setOnClickListener {
                // Offers the type filter plus the role filter for the active tab; the result comes
                // back through onActivityResult.
                val arrayFilter = arrayListOf(
                        filterPlaylistType,
                        if (playlistTabSelected == MY_PLAYLIST) filterMyPlayListRole else filterPlayListForOtherRole
                )
                NewFilterActivity.startActivity(
                        activityType = NewFilterActivity.TYPE_LEARNING_PLAYLIST,
                        activity = context,
                        fragment = this,
                        mFilterList = arrayFilter,
                        filterData = filterSelected
                )

            }
        }
    }


    /**
     * Runs on each first page, so every reset installs a new layout manager, adapter binding and
     * scroll listener.
     */
    fun setRecyclerView() {
        binding?.let { binding ->
            val layoutManager = LinearLayoutManager(context)
            binding.rvItemPlaylistList.layoutManager = layoutManager
            binding.rvItemPlaylistList.adapter = adapter
            binding.rvItemPlaylistList
                    .setScrollListenerLoadmore(layoutManager) { firstVisibleItemPosition, totalItemCount ->
                        if (!isLoadMore && firstVisibleItemPosition <= totalItemCount + 1 && firstVisibleItemPosition != 0 && totalItemCount != -1) {
                            baseResponseNext?.let { page_next ->
                                onLoadMore(page_next)
                                isLoadMore = true
                            }
                        }
                    }
        }
    }


    override fun showError(error: Throwable) {
        // Each failure removes a pending loading row before the error is shown.
        Logger.e(error.message.toString())
        cancelLoadMore()
        ServiceResult.onThrowableException(context, error)
    }

    override fun showLoading() {
        if (!isCallApiSuccess()) {
            binding?.loadingView?.showLoading()
        }
    }

    override fun showRequestNotSuccess(responseCode: Int) {
        // A response that did not succeed is handled like an error: the loading row goes and
        // ServiceResult shows an alert for the code.
        cancelLoadMore()
        ServiceResult.onAlertError(context, responseCode, dataManager)
    }


}
