/*
 * Shows one learning playlist as a tabbed pager, either as a management page or as a
 * learning-progress page, picked by the extras that startPlaylistActivity packs. Control runs from
 * onCreate, which reads the extras, to bindUI, which sets the toolbar and asks the presenter for
 * the detail; the presenter answers through setPlaylistDetail, which stores the playlist and its
 * groups and builds the tabs. The options menu, bottom menu and alert dialogs all read that stored
 * playlist, and the alert dialogs hand confirmed actions back to the presenter. Result codes sent
 * with setResult and read in onActivityResult keep stacked playlist screens in step.
 */
package com.talsazo.hrd.ui.main.content.minor.playlist

import analytics.AnalyticEvent
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.base.BaseFragmentStatePagerAdapter
import com.talsazo.hrd.base.mvp.BaseActivity
import com.talsazo.hrd.custom.dialog.custom.DialogBottomPlaylist
import com.talsazo.hrd.custom.dialog.custom.DialogNewAlertCustom2
import com.talsazo.hrd.custom.dialog.custom.DialogPlaylistSettingCustom
import com.talsazo.hrd.custom.dialog.custom.DialogProgressCustom
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.learningplaylist.Playlist
import com.talsazo.hrd.data.model.response.success.learningplaylist.PostPlaylistSetting
import com.talsazo.hrd.data.model.response.success.learningplaylist.PostPlaylistType
import com.talsazo.hrd.data.model.response.success.learningplaylist.PlaylistContentSetting
import com.talsazo.hrd.data.model.response.success.learningplaylist.PlaylistGroup
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.ActivityCreateLearningPlaylistBinding
import com.talsazo.hrd.ui.main.content.minor.playlist.fragment.asktoadd.PlaylistAskToAddFragment
import com.talsazo.hrd.ui.main.content.minor.playlist.fragment.management.NotiUpdate
import com.talsazo.hrd.ui.main.content.minor.playlist.fragment.management.PlaylistManagementFragment
import com.talsazo.hrd.ui.main.content.minor.playlist.fragment.progresscurriculum.PlaylistProgressCurriculumFragment
import com.talsazo.hrd.ui.main.content.minor.playlist.fragment.recommend.PlaylistRecommendFragment
import com.talsazo.hrd.ui.main.content.minor.playlist.share.LearningPlaylistShareActivity
import com.talsazo.hrd.ui.main.content.minor.playlist.sharetolearn.ShareToLearnActivity
import com.talsazo.hrd.util.LearningPlaylistUtils
import com.talsazo.hrd.util.NetWorkUtils
import java.util.Locale
import javax.inject.Inject
import logging2.Logger

/**
 * Implements the presenter's view callbacks, the fragments' NotiUpdate callbacks and three dialog
 * listeners, so every dialog choice and fragment update is routed back through this one class.
 */
class LearningPlaylistActivity : BaseActivity<ActivityCreateLearningPlaylistBinding>(), LearningPlaylistView,
    NotiUpdate , DialogBottomPlaylist.ClickListener, DialogNewAlertCustom2.ClickListener,
    DialogPlaylistSettingCustom.PlaylistSettingListener {

    companion object{
        private const val EXTRAS_PLAYLIST_OWNER_ID = "EXTRAS_PLAYLIST_OWNER_ID"
        private const val EXTRAS_LEARNING_PLAYLIST_ID = "EXTRAS_LEARNING_PLAYLIST_ID"
        private const val EXTRAS_PAGE_TYPE = "EXTRAS_PAGE_TYPE"
        private const val EXTRAS_IS_TO_SECOND_TAB = "EXTRAS_IS_TO_SECOND_TAB"
        private const val EXTRAS_IS_START_FROM_MANAGE_PAGE = "EXTRAS_IS_START_FROM_MANAGE_PAGE"
        private const val EXTRAS_IS_FROM_CREATE_FOR_OTHER = "EXTRAS_IS_FROM_CREATE_FOR_OTHER"
        private const val PAGE_TYPE_MANAGE_PLAYLIST = "PAGE_TYPE_MANAGE_PLAYLIST"
        private const val PAGE_TYPE_LEARNING_PROGRESS = "PAGE_TYPE_LEARNING_PROGRESS"

        /**
         * Packs the launch extras and starts the screen for a result. The page type comes from
         * isManagePage: true gives the management tabs and false gives the single curriculum tab
         * of the learning-progress page.
         */
        fun startPlaylistActivity(activity: Activity,playlistId: Int, isManagePage: Boolean,
                                  isClearFlags: Boolean = false, playlistOwnerId: Int = 0,
                                  isGetSecondTab: Boolean = false,isFromPlaylistForOtherTab:Boolean = false){
            val intent = Intent(activity, LearningPlaylistActivity::class.java)
            intent.putExtra(EXTRAS_LEARNING_PLAYLIST_ID,playlistId)
            intent.putExtra(EXTRAS_PLAYLIST_OWNER_ID,playlistOwnerId)
            val pageType = if (isManagePage) PAGE_TYPE_MANAGE_PLAYLIST else PAGE_TYPE_LEARNING_PROGRESS
            intent.putExtra(EXTRAS_PAGE_TYPE,pageType)
            // True only for a management page opened from some other activity. Opening playlist 5
            // for management from another screen stores true, and the same call made from this
            // activity stores false. onBackPressed and the management fragment read this flag.
            intent.putExtra(EXTRAS_IS_START_FROM_MANAGE_PAGE,(activity !is LearningPlaylistActivity) && isManagePage)
            intent.putExtra(EXTRAS_IS_TO_SECOND_TAB,isGetSecondTab)
            intent.putExtra(EXTRAS_IS_FROM_CREATE_FOR_OTHER,isFromPlaylistForOtherTab)

            // With isClearFlags, an existing copy of this screen higher in the task is cleared
            // before the new one is shown.
            if(isClearFlags){
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }

            // Request code 999 is the code onActivityResult checks, so a playlist screen opened
            // from this one reports back to it.
            activity.startActivityForResult(intent,999)
        }
    }

    private var playlistId = 0
    /**
     * getInt returns 0 when the owner extra is absent, so this only stays null when the intent has
     * no extras at all. In that case the test playlistOwnerId != 0 in bindUI is true.
     */
    private var playlistOwnerId: Int? = null
    private var playlist: Playlist? = null
    private var pageType = ""
    private var isStartFromManagePage = false
    private var isGetSecondTab = false
    private var isFromPlaylistForOtherTab = false
    /**
     * Replaced only by a non-null group list from the presenter. It drives both the tab list and
     * whether the share menu is built.
     */
    private var groupList = ArrayList<PlaylistGroup>()
    private lateinit var dialogProgressCustom: DialogProgressCustom
    private lateinit var dialogPlaylistSettingCustom: DialogPlaylistSettingCustom
    /**
     * Set by onUpdateContentList and cleared in onPageSelected once the first tab shows again and
     * the detail is reloaded.
     */
    var isHaveUpdatePlaylistContent = false
    /**
     * True only while the first page is selected. It hides or shows every inflated menu item the
     * next time the menu is built.
     */
    var isShowOptionsMenuButton = true

    @Inject
    lateinit var presenter: LearningPlaylistPresenter
    private lateinit var dataManager: DataManager

    override fun getViewBinding(): ActivityCreateLearningPlaylistBinding = ActivityCreateLearningPlaylistBinding.inflate(layoutInflater)

    /**
     * The order matters. Injection must come before attachView, and dataManager and both dialogs
     * must exist before bindUI starts a request whose callbacks use them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityComponent().inject(this)
        presenter.attachView(this)

        dataManager = dataManagerUtils.dataManager

        dialogProgressCustom = DialogProgressCustom(this)
        dialogPlaylistSettingCustom = DialogPlaylistSettingCustom(this)

        analyticsHelper.logEvent(AnalyticEvent.ScreenViewEvent("playlist_detail"))
        // Sets the default result to 12. A caller that is itself this activity treats 12 like
        // RESULT_OK and reloads when its first tab is selected. A delete later replaces this
        // result with 16.
        setResult(12)
        getIntentExtras()
        bindUI()
    }

    private fun getIntentExtras(){
        intent.extras?.apply {
            playlistId = getInt(EXTRAS_LEARNING_PLAYLIST_ID)
            pageType = getString(EXTRAS_PAGE_TYPE) ?: ""
            playlistOwnerId = getInt(EXTRAS_PLAYLIST_OWNER_ID)
            isStartFromManagePage = getBoolean(EXTRAS_IS_START_FROM_MANAGE_PAGE)
            isGetSecondTab = getBoolean(EXTRAS_IS_TO_SECOND_TAB)
            isFromPlaylistForOtherTab = getBoolean(EXTRAS_IS_FROM_CREATE_FOR_OTHER)
        }
    }

    /**
     * Runs on every detail load and builds a fresh adapter each time. It requires playlist to be
     * set already, because each fragment factory receives playlist!!.
     */
    private fun setViewPlaylistDetailViewpager(){
        binding.apply {
            val adapter = BaseFragmentStatePagerAdapter(supportFragmentManager)

            if(pageType == PAGE_TYPE_LEARNING_PROGRESS) {
                val curriculumFragment = PlaylistProgressCurriculumFragment.newInstance(playlist!!,groupList, playlistOwnerId,isFromPlaylistForOtherTab)
                adapter.addFrag(curriculumFragment, dataManager.getDict("curriculum"))
            } else {
                // When playlistType is 0, the tab keys come from LearningPlaylistUtils.getTabList
                // for the current groups. Any other type shows only the curriculum tab. Keys that
                // the when below does not list add no page.
                for (it in if(playlist?.playlistType == 0){
                    LearningPlaylistUtils.getTabList(groupList)
                } else {
                    arrayListOf("curriculum")
                }){
                    // the tab key is also the dictionary key of the tab title
                    when(it){
                        "curriculum" ->{
                            val curriculumFragment = PlaylistManagementFragment.newInstance(playlist!!,groupList,isStartFromManagePage, playlistOwnerId,isFromPlaylistForOtherTab)
                            adapter.addFrag(curriculumFragment, dataManager.getDict(it))
                        }
                        "recommend" -> {
                            // The same fragment class serves two tabs and is told apart by its
                            // second argument: true for recommend and false for request_approval.
                            val recommendFragment = PlaylistRecommendFragment.newInstance(playlist!!, true)
                            adapter.addFrag(recommendFragment, dataManager.getDict(it))
                        }
                        "request_approval" -> {
                            val recommendFragment = PlaylistRecommendFragment.newInstance(playlist!!, false)
                            adapter.addFrag(recommendFragment, dataManager.getDict(it))
                        }
                        "ask_to_add" -> {
                            val askToAddFragment = PlaylistAskToAddFragment.newInstance(playlist!!)
                            adapter.addFrag(askToAddFragment, dataManager.getDict(it))
                        }
                    }
                }
            }

            // Keeps up to three pages on each side of the current one alive, so with four tabs
            // none is recreated while swiping.
            vpItemLearningPlaylist.offscreenPageLimit = 3
            vpItemLearningPlaylist.adapter = adapter

            tabLayoutLearningPlaylist.setupWithViewPager(vpItemLearningPlaylist)

            // The colour strings come from dataManager and are parsed with Color.parseColor, which
            // throws on a string it cannot parse.
            tabLayoutLearningPlaylist.setSelectedTabIndicatorColor(Color.parseColor(dataManager.primaryColor))
            tabLayoutLearningPlaylist.setTabTextColors(Color.parseColor(dataManager.blackColor),Color.parseColor(dataManager.primaryColor))
            tabLayoutLearningPlaylist.setBackgroundResource(2131231019)
            tabLayoutLearningPlaylist.visibility = View.VISIBLE

            // The second tab is selected only once per launch, because the flag is cleared, so
            // later reloads stay where they are. If there is only one tab, getTabAt(1) is null and
            // nothing changes.
            if(isGetSecondTab){
                isGetSecondTab = false
                tabLayoutLearningPlaylist.getTabAt(1)?.select()
            }

            vpItemLearningPlaylist.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

                override fun onPageSelected(position: Int) {
                    // invalidateOptionsMenu makes onCreateOptionsMenu run again, which applies the
                    // new visibility to the menu items.
                    isShowOptionsMenuButton = position == 0
                    invalidateOptionsMenu()
                    // Contents accepted on another tab show once the first tab is back: the
                    // playlist is reloaded, as a result on the first tab does.
                    if (position == 0 && isHaveUpdatePlaylistContent) {
                        isHaveUpdatePlaylistContent = false
                        bindUI()
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {}
            })
        }
    }

    override fun loadData() {

    }

    /**
     * Sets the toolbar colour every time, but loads the detail only when the network check passes
     * and pageType is one of the two known types. Otherwise the pager stays as it was. The second
     * argument to the presenter is true whenever an owner id other than 0 was given.
     */
    override fun bindUI() {
        binding.apply {
            toolBarLearningPlaylist.setBackgroundColorExt(dataManager.headerBackgroundColor)
            if(NetWorkUtils.isNetworkAvailable(this@LearningPlaylistActivity, true, dataManager)){
                if(pageType == PAGE_TYPE_MANAGE_PLAYLIST) {
                    setToolBarHome(toolBarLearningPlaylist, tvTitle, String.format(dataManager.getDict("xx_management"),
                        dataManager.getDict("learning_playlist")), dataManager)
                    presenter.callLearningPlaylistDetail(playlistId,playlistOwnerId != 0)
                } else if(pageType == PAGE_TYPE_LEARNING_PROGRESS){
                    setToolBarHome(toolBarLearningPlaylist, tvTitle, dataManager.getDict("learning_playlist"), dataManager)
                    presenter.callLearningPlaylistDetail(playlistId,playlistOwnerId != 0)
                }
            }
        }
    }

    /**
     * Restarts the screen with its own intent and no animation, then finishes, so the new instance
     * reads the same extras and loads from scratch.
     */
    override fun setRefreshPlaylist(){
        startActivity(intent)
        overridePendingTransition(0, 0)
        finish()
    }

    /**
     * A null groupList keeps the groups from the previous load. Each detail also calls
     * dismissDialog on the settings dialog.
     */
    override fun setPlaylistDetail(playlist: Playlist, groupList: ArrayList<PlaylistGroup>?) {
        this.playlist = playlist

        if(groupList != null) {
            this.groupList = groupList
        }

        setViewPlaylistDetailViewpager()
        dialogPlaylistSettingCustom.dismissDialog()
    }

    /**
     * Result 16 is the code that onActivityResult forwards and finishes on, so a delete closes
     * every stacked playlist screen that launched this one.
     */
    override fun setViewAfterDeletePlaylist(){
        setResult(16)
        finish()
    }

    override fun showLoading() {
        dialogProgressCustom.showDialog()
    }

    override fun hideLoading() {
        dialogProgressCustom.dismissDialog()
    }

    override fun showError(error: Throwable) {
        Logger.e(error.message.toString())
        ServiceResult.onThrowableException(this@LearningPlaylistActivity, error)
    }

    override fun showRequestNotSuccess(responseCode: Int){
        ServiceResult.onAlertError(this@LearningPlaylistActivity, responseCode, dataManager)
    }

    /**
     * Only request 999 is handled. Results RESULT_OK, 12 and 15 reload the detail only when the
     * first tab is selected, so other tabs keep their state.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if(requestCode == 999){
            when(resultCode){
                Activity.RESULT_OK, 12 ,
                15 -> {
                    if(binding.tabLayoutLearningPlaylist.selectedTabPosition == 0){
                        bindUI()
                    }
                }
                16 -> {
                    setResult(16)
                    finish()
                }
            }
        }
    }

    /**
     * super finishes the screen first, and the custom animation then replaces the default exit
     * animation. Example: a management page opened from inside this activity, not from the
     * other-tab flow, takes the custom animation, and so does a progress page from the other-tab
     * flow.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if ((pageType == PAGE_TYPE_MANAGE_PLAYLIST && !isStartFromManagePage && !isFromPlaylistForOtherTab) ||
            (pageType == PAGE_TYPE_LEARNING_PROGRESS && isFromPlaylistForOtherTab)){
            overridePendingTransition(R.anim.anim_fragment_recyclerview_delete_item,R.anim.anim_fragment_recyclerview_add_item)
        }
    }

    /**
     * The menu is built only on the management page, and only when some group has the code "admin"
     * or isPublicPlaylistCreator says the user created this public playlist. Returning true
     * without inflating leaves the toolbar with no items.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        var isCreateShareMenu = if(groupList.isNotEmpty() && groupList.any {it.code == "admin"} &&
            pageType == PAGE_TYPE_MANAGE_PLAYLIST){
            true
        } else{
            LearningPlaylistUtils.isPublicPlaylistCreator(playlist?.playlistType, playlist?.createdBy?.id, dataManager.userId) && pageType == PAGE_TYPE_MANAGE_PLAYLIST
        }

        if(!isCreateShareMenu){
            return true
        }

        menuInflater.inflate(R.menu.menu_learning_course_fragment, menu)
        // Item 0 shows the share icon for the public creator and the settings icon otherwise, and
        // item 1 gets the option icon. mutate gives each icon its own drawable state, so tinting
        // it with the header text colour does not tint other users of the same resource.
        for (i in 0 until menu.size()) {
            when (i) {
                0 ->{
                    val icon = if(LearningPlaylistUtils.isPublicPlaylistCreator(playlist?.playlistType, playlist?.createdBy?.id, dataManager.userId)){
                        ContextCompat.getDrawable(this,R.drawable.ic_menu_popup_share)
                    } else {
                        ContextCompat.getDrawable(this,R.drawable.ic_menu_setting_for_learning_player)
                    }
                    menu.getItem(i).icon = icon
                }
                1 -> menu.getItem(i).setIcon(ContextCompat.getDrawable(this,R.drawable.ic_menu_option_to_other))
            }

            val drawable = menu.getItem(i).icon
            drawable?.mutate()
            drawable?.setColorFilter(Color.parseColor(dataManager.headerTextColor), PorterDuff.Mode.SRC_ATOP)
            menu.getItem(i).isVisible = isShowOptionsMenuButton
        }
        return true
    }

    /**
     * Puts a badge on the second tab, if there is one, with the given count. A count of 0 hides
     * the badge and clears its number. The badge is limited to three characters, so longer counts
     * are shortened by the badge itself.
     */
    override fun onUpdateNotificationCount(countStatus: Int) {
        binding.tabLayoutLearningPlaylist.getTabAt(1)?.orCreateBadge?.apply {
            horizontalOffset = -16
            verticalOffset = 8
            maxCharacterCount = 3
            backgroundColor = Color.parseColor(dataManager.primaryColor)
            if(countStatus == 0){
                this.isVisible = false
                clearNumber()
            } else {
                this.isVisible = true
                number = countStatus
            }
        }
    }

    override fun onUpdateContentList(){
        isHaveUpdatePlaylistContent = true
    }

    /**
     * Menu entries are matched by their text. The delete entry is compared with the same formatted
     * dictionary string that onOptionsItemSelected put in the list, while the settings and
     * public-type entries use the raw keys, so both places must build the strings the same way.
     */
    override fun onDialogBottomListMenuItemClicked(itemClickedName: String, playlistContentSetting: PlaylistContentSetting?, itemPosition: Int) {
        when(itemClickedName){
            String.format(dataManager.getDict("delete_xx"),dataManager.getDict("playlist")) ->{
                val dialog = DialogNewAlertCustom2(String.format(dataManager.getDict("delete_xx"),dataManager.getDict("playlist")),
                    String.format(dataManager.getDict("confirm_delete_xx"),dataManager.getDict("learning_playlist").lowercase(
                        Locale.getDefault())),
                    dataManager.getDict("confirm"),dataManager.getDict("cancel"),this)
                dialog.show(supportFragmentManager, DialogNewAlertCustom2::class.java.name)
            }
            "setting_playlist" ->{
                dialogPlaylistSettingCustom.setData(playlist?.isFollowable ?: false,playlist?.isDuplicable ?: false)
                dialogPlaylistSettingCustom.show(supportFragmentManager, DialogPlaylistSettingCustom::class.java.name)
            }
            "change_to_public_type" ->{
                val dialog = DialogNewAlertCustom2(dataManager.getDict("change_to_public_type"),
                    String.format("%s %s",dataManager.getDict("confirm_change_public"),"\n${dataManager.getDict("cannot_change_personal")}"),
                    dataManager.getDict("confirm"),dataManager.getDict("back"), this,
                    LearningPlaylistUtils.getConfirmChangeToPublicSpannable(this, dataManager)
                )
                dialog.show(supportFragmentManager, DialogNewAlertCustom2::class.java.name)
            }
        }
    }

    /**
     * Dialogs are told apart by their header text, which must equal the header the matching dialog
     * was created with above. A header that matches neither branch does nothing.
     */
    override fun onDialogAlertNewConfirmButtonClicked(textHeader: String) {
        when(textHeader){
            String.format(dataManager.getDict("delete_xx"),dataManager.getDict("playlist")) ->{
                if(NetWorkUtils.isNetworkAvailable(this, true, dataManager)) {
                    presenter.callDeleteLearningPlayList(playlistId)
                }
            }
            dataManager.getDict("change_to_public_type") -> {
                if(NetWorkUtils.isNetworkAvailable(this, true, dataManager)) {
                    presenter.callChangePlaylistPublicType(playlistId, PostPlaylistType(1, true))
                }
            }
        }
    }

    override fun onDialogAlertNewCancelButtonClicked() {}

    /**
     * The settings come from the settings dialog and are sent only when the network check passes.
     */
    override fun onConfirmButtonClicked(postPlaylistSetting: PostPlaylistSetting) {
        if(NetWorkUtils.isNetworkAvailable(this, true, dataManager)) {
            presenter.callUpdatePlaylistSetting(playlistId, postPlaylistSetting)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
            R.id.mnuMore -> {
                // The public creator gets settings and delete. Other users get change-to-public
                // and delete when the data manager allows user-generated public playlists, and
                // only delete otherwise. The strings must match the keys and formats that
                // onDialogBottomListMenuItemClicked compares against.
                val listString = if(LearningPlaylistUtils.isPublicPlaylistCreator(playlist?.playlistType, playlist?.createdBy?.id, dataManager.userId)){
                    arrayListOf(
                        "setting_playlist",
                        String.format(dataManager.getDict("delete_xx"),dataManager.getDict("playlist"))
                    )
                } else {
                    if(dataManager.userGeneratedPublicPlaylistIsEnabled){
                        arrayListOf("change_to_public_type",
                            String.format(dataManager.getDict("delete_xx"),dataManager.getDict("playlist"))
                        )
                    } else {
                        arrayListOf(String.format(dataManager.getDict("delete_xx"),dataManager.getDict("playlist")))
                    }
                }
                DialogBottomPlaylist(this, listString).show(supportFragmentManager, DialogBottomPlaylist::class.java.name)
            }

            R.id.mnuShare -> {
                // The public creator is sent to the share-to-learn screen, and any other user to
                // the playlist share screen. Both receive only the playlist id.
                if(LearningPlaylistUtils.isPublicPlaylistCreator(playlist?.playlistType, playlist?.createdBy?.id, dataManager.userId)){
                    ShareToLearnActivity.startActivity(this,playlistId)
                }  else {
                    LearningPlaylistShareActivity.navigate(this,playlistId)
                }
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Learning-progress pages reload their detail each time they resume while isFirstCreate is
        // false.
        if(pageType == PAGE_TYPE_LEARNING_PROGRESS && !isFirstCreate){
            // Setting isFirstCreate to false here leaves it false, so each later resume of a
            // progress page reloads again.
            isFirstCreate = false
            bindUI()
        }
    }

    override fun onDestroy() {
        // The view is detached before the base class tears down, so presenter callbacks that
        // arrive afterwards do not reach this destroyed screen through this view.
        presenter.detachView()
        super.onDestroy()
    }
}
