/*
 * Shows a library profile screen, either for the signed-in user or, in team dashboard mode, for
 * the member passed in: a header with name, photo and feature buttons, then a tabbed ViewPager of
 * child fragments. newInstance stores the profile, mode flag and points in arguments, onCreate
 * injects the presenter and reads them, and onViewCreated attaches the presenter, runs bindUI,
 * then either loads data or rebuilds from the stored list. setTransactionContentTypeList saves the
 * content types and points, then builds the adapter and pager. playlistTabSelected and
 * isShowCreateNewPlaylistBottomLayout decide what the bottom new-playlist button shows and
 * creates.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.profile

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.talsazo.core.model.BaseContentType
import com.talsazo.core.model.response.Profile
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.core.utils.extension.setOnClickWithDebounce
import com.talsazo.hrd.R
import com.talsazo.hrd.base.BaseFragmentPagerAdapter
import com.talsazo.hrd.base.mvp.BaseFragment
import com.talsazo.hrd.custom.dialog.custom.DialogBottomPlaylist
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.learningplaylist.PlaylistContentSetting
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.FragmentMylibraryBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.extension.setColorStrokeGradientDrawableExt
import com.talsazo.hrd.extension.setImageProfile
import com.talsazo.hrd.helper.MessageFormatHelper
import com.talsazo.hrd.ui.main.content.minor.learninghistory.LearningHistoryExportActivity
import com.talsazo.hrd.ui.main.content.minor.myprofile.profilewebview.MyProfileWebViewActivity
import com.talsazo.hrd.ui.main.content.minor.playlist.createplaylist.CreatePlaylistActivity
import com.talsazo.hrd.ui.main.content.minor.playlist.list.LearningPlaylistListFragment
import com.talsazo.hrd.ui.main.content.minor.playlist.list.PlaylistListListener
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.CompetencyProfileActivity
import com.talsazo.hrd.ui.main.menu.mylibrary.content.MyLibraryContentFragment
import com.talsazo.hrd.ui.main.menu.mylibrary.dashboard.MyLibraryDashboardFragment
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.presenter.ECertificateFragment
import com.talsazo.hrd.ui.main.menu.mylibrary.history.MyLibraryHistoryFragment
import com.talsazo.hrd.util.ImageUtils
import com.talsazo.hrd.util.NetWorkUtils
import logging2.Logger
import java.text.NumberFormat
import java.util.Locale

/**
 * Acts as the presenter's view, as the listener for the playlist list child fragments, and as the
 * click listener for the playlist bottom dialog, so all three route their callbacks here.
 */
class MyLibraryProfileFragment : BaseFragment<FragmentMylibraryBinding>(), MyLibraryProfileView, PlaylistListListener,
    DialogBottomPlaylist.ClickListener {
    /**
     * Set only in getArgs from the arguments bundle; in team mode it supplies the member's name,
     * photo and ids, and in both modes its id becomes the playlist owner.
     */
    private lateinit var mProfile: Profile
    /**
     * Assigned only in setTransactionContentTypeList; setAdapter reads it only in the non-team
     * branch, so that branch must not run before a result has been stored.
     */
    private lateinit var mBaseContentType: List<BaseContentType>
    /**
     * Starts from the ARGS_GAMI_POINT argument and is replaced by each
     * setTransactionContentTypeList call.
     */
    private var gamificationPoint = 0
    private var isTeamDashboard = false
    /**
     * Assigned only in setViewColor, which bindUI triggers first through the presenter, so every
     * later setter and loadData can read it.
     */
    private lateinit var dataManager: DataManager
    lateinit var presenter: MyLibraryProfilePresenter
    /**
     * Set by openCamera and passed to the camera as EXTRA_OUTPUT.
     */
    private lateinit var outputFileUri: Uri
    private var imagePath = ""
    companion object {
        private const val PLAYLIST_FOR_OTHER = "PLAYLIST_FOR_OTHER"
        /**
         * Default value of playlistTabSelected; onDialogBottomListMenuItemClicked compares against
         * it to pick the playlist type.
         */
        private const val MY_PLAYLIST = "MY_PLAYLIST"
        const val ARGS_PROFILE = "ARGS_PROFILE"
        const val ARGS_GAMI_POINT = "ARGS_GAMI_POINT"
        const val ARGS_IS_TEAM_DASHBOARD = "ARGS_IS_TEAM_DASHBOARD"
        /**
         * The three values go under the ARGS_ keys that getArgs reads back; by default the
         * fragment opens in own-library mode with 0 points.
         */
        fun newInstance(
            mProfile: Profile,
            isTeamDashboard: Boolean = false,
            gamificationPoint: Int = 0
        ): MyLibraryProfileFragment {
            val args = Bundle()
            val fragment = MyLibraryProfileFragment()
            args.putParcelable(ARGS_PROFILE, mProfile)
            args.putBoolean(ARGS_IS_TEAM_DASHBOARD, isTeamDashboard)
            args.putInt(ARGS_GAMI_POINT, gamificationPoint)
            fragment.arguments = args
            return fragment
        }
    }
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentMylibraryBinding {
        return FragmentMylibraryBinding.inflate(inflater, container, false)
    }

    /**
     * Only reveals the empty message; it neither hides nor clears the tabs.
     */
    private fun showNoContent() {
        binding.tvNoContent.visibility = View.VISIBLE
    }

    /**
     * presenter.setViewColor runs first because setViewColor is where dataManager gets assigned,
     * and setDict, setToolBar and setProfile all read it.
     */
    override fun bindUI() {
        presenter.setViewColor()
        presenter.setDict()
        presenter.setToolBar()
        presenter.setProfile()
    }

    /**
     * When arguments is null nothing is assigned and mProfile stays uninitialized; when the bundle
     * lacks the profile, the !! throws a NullPointerException.
     */
    fun getArgs() {
        arguments?.let {
            mProfile = it.getParcelable(ARGS_PROFILE)!!
            isTeamDashboard = it.getBoolean(ARGS_IS_TEAM_DASHBOARD)
            gamificationPoint = it.getInt(ARGS_GAMI_POINT)
        }

    }

    override fun hideLoading() {
        binding.loadingView.showContent()
    }

    /**
     * In team mode the tabs depend only on feature flags and mProfile, so they are built straight
     * away without asking the presenter; otherwise the presenter is asked for the content type
     * list. When the network check fails, this method does nothing further.
     */
    override fun loadData() {
        if (NetWorkUtils.isNetworkAvailable(context2, true, dataManager)) {
            if (isTeamDashboard) {
                binding.tvNoContent.visibility = View.GONE
                setAdapter()
                setViewPager()
                return
            }
            presenter.callTransactionContentTypeList()
        }

    }


    /**
     * Only request code 999 is handled here; every other code only reaches super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Playlist list refresh request
            999 -> {
                if (resultCode == Activity.RESULT_OK) {
                    loadData()
                }
            }
        }
    }

    /**
     * Injection comes before getArgs so both the presenter and the profile are ready before
     * onViewCreated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fragmentComponent().inject(this)
        getArgs()
    }

    /**
     * Pairs with attachView in onViewCreated so the presenter holds the view only while it exists.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detachView()
    }


    /**
     * isDuplicate is true only for the exact name "duplicate_playlist". The playlist type is 0 in
     * team mode or while the own playlist tab is selected, and 99 otherwise; for example, own mode
     * after the listener reports a tab other than MY_PLAYLIST gives 99.
     */
    override fun onDialogBottomListMenuItemClicked(
        itemClickedName: String,
        playlistContentSetting: PlaylistContentSetting?,
        itemPosition: Int
    ) {
        val isDuplicate = itemClickedName.toString() == "duplicate_playlist"
        CreatePlaylistActivity.startCreatePlaylistActivity(
            context2,
            playlistOwnerId = mProfile.id,
            playlistType = if (isTeamDashboard || playlistTabSelected == MY_PLAYLIST) 0 else 99,
            isDuplicatePlaylist = isDuplicate,
            isTeamDashboard = isTeamDashboard
        )
    }

    /**
     * Set in setAdapter; setIsShowCreateNewPlaylistBottomLayout(true) reads it, so calling that
     * before setAdapter throws UninitializedPropertyAccessException.
     */
    private lateinit var adapter: BaseFragmentPagerAdapter
    /**
     * Remembered so onPageSelected can reapply the last request whenever the user moves to a
     * playlist tab.
     */
    private var isShowCreateNewPlaylistBottomLayout = true
    private var playlistTabSelected = MY_PLAYLIST
    override fun onPlaylistTabSelectedChanged(currentTab: String) {
        playlistTabSelected = currentTab
    }

    /**
     * Only the first grant result is checked; an empty or denied result does nothing. Code 2 hands
     * off to presenter.openCamera, and code 5 opens an image picker chooser with request code 7.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            when (requestCode) {
                // Camera permission
                2 -> {
                    presenter.openCamera()
                }
                // Gallery permission
                5 -> {
                    val i = Intent(
                        Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    )
                    startActivityForResult(
                        Intent.createChooser(
                            i,
                            "Select image"
                        ), 7
                    )
                }
            }
        }

    }
    /**
     * The presenter is attached before bindUI because bindUI calls straight into it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)
        bindUI()

        // setTransactionContentTypeList sets the success flag, so a recreated view fetches again
        // only if no earlier request has succeeded. Otherwise it rebuilds from the stored result.
        if (!isCallApiSuccess) {
            loadData()
        } else {
            setTransactionContentTypeList(mBaseContentType, gamificationPoint)
        }
    }


    /**
     * The capture writes into outputFileUri and is started with request code 6.
     */
    override fun openCamera() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // 1 is the image media type
        outputFileUri = ImageUtils.getOutputMediaFileUri(context2, 1)
        // Falls back to an empty string when the Uri has no path.
        imagePath = outputFileUri.path ?: ""
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri)
        startActivityForResult(takePictureIntent, 6)
    }

    /**
     * Team mode adds a dashboard tab when the user dashboard is enabled, then the playlist tab.
     * Own mode always adds the e-certificate tab, then the playlist tab if enabled, then one tab
     * per content type whose count is above zero. For example, counts learning_history 3, course 0
     * and learning_path 2 give e-certificate, playlist, history and a tab titled by the "pathway"
     * key.
     */
    fun setAdapter() {
        adapter = BaseFragmentPagerAdapter(childFragmentManager)
        if (isTeamDashboard) {
            if (dataManager.enableUserDashboard) {
                adapter.addFrag(
                    MyLibraryDashboardFragment.newInstance(
                        mProfile,
                        isTeamDashboard = true
                    ), dataManager.getDict("dashboard"))
            } else {
                // Without the dashboard tab, the playlist tab is the first page shown, so the add
                // button is revealed here instead of waiting for a page change.
                if (dataManager.learningPlaylistIsEnable) {
                    binding.layoutAddNewPlaylistBottomMain.visibility = View.VISIBLE
                }
            }
            if (dataManager.learningPlaylistIsEnable) {
                adapter.addFrag(
                    LearningPlaylistListFragment.newInstance(mProfile.id,
                        isTeamDashboard = true,
                        playlistListListener = this
                    ), dataManager.getDict("learning_playlist"))
            }
        } else {
            adapter.addFrag(ECertificateFragment.newInstance(), dataManager.getDict("e_certification"))
            if (dataManager.learningPlaylistIsEnable)
                adapter.addFrag(
                    LearningPlaylistListFragment.newInstance(mProfile.id,
                        isTeamDashboard = false,
                        playlistListListener = this
                    ), dataManager
                    .getDict("learning_playlist"))
            // A null count throws at the !!; types with a count of zero get no tab.
            for (type in mBaseContentType.filter { it.count!! > 0 }) {
                // Learning history gets its own fragment; every other code goes to the generic
                // content fragment, which needs a non-null code.
                if (type.code == "learning_history.learninghistory") {
                    adapter.addFrag(
                        MyLibraryHistoryFragment.newInstance(), dataManager
                            .getDict(type.code?:""))
                } else {
                    adapter.addFrag(
                        MyLibraryContentFragment.newInstance(
                            type.id,
                            type.code!!
                        )
                        , dataManager
                            .getDict(if (type.code == "learning_path.learningpath") "pathway" else type.code ?: ""))
                }
            }
        }
    }

    /**
     * The add button opens DialogBottomPlaylist with this fragment as listener, so the chosen menu
     * item comes back through onDialogBottomListMenuItemClicked.
     */
    override fun setDict() {
        with(binding) {
            tvNoContent.text = dataManager.getDict("no_contents")
            tvBtnAddNewPlaylistBottomMain.text = dataManager.getDict("new_playlist")
            BtnAddNewPlaylistBottomMain.setOnClickWithDebounce {
                val mDialogBottomPlaylist = DialogBottomPlaylist(this@MyLibraryProfileFragment, DialogBottomPlaylist.menuListPlaylist)
                mDialogBottomPlaylist.show(
                    parentFragmentManager,
                    DialogBottomPlaylist::class.java.name
                )
            }
        }
    }

    /**
     * Hiding takes effect immediately, but showing only happens if the current page is a playlist
     * fragment; otherwise the stored flag waits for onPageSelected.
     */
    override fun setIsShowCreateNewPlaylistBottomLayout(isShow: Boolean) {
        isShowCreateNewPlaylistBottomLayout = isShow
        if (!isShow) {
            binding.layoutAddNewPlaylistBottomMain.visibility = View.GONE
        } else {
            if (adapter.getItem(binding.vpItem.currentItem) is LearningPlaylistListFragment) {
                binding.layoutAddNewPlaylistBottomMain.visibility =
                    View.VISIBLE
            }
        }
    }
    /**
     * Team mode shows the member's data from mProfile and hides the view-profile link; own mode
     * takes name and photo from dataManager and links to the profile web view.
     */
    override fun setProfile() {
        with(binding) {
            if (isTeamDashboard) {
                // Null name parts become empty, so first name "Ann" with a null last name gives
                // "Ann ".
                tvName.text = String.format("%s %s", mProfile.first_name ?: "", mProfile.last_name?: "")
                layoutViewProfile.visibility = View.GONE
                tvPosition3.text =
                    dataManager.getDict("department") + " : " + mProfile.department
                tvPosition3.visibility =
                    if (mProfile.department.isNullOrEmpty()) View.GONE else View.VISIBLE

                tvPosition2.text =
                    dataManager.getDict("position") + " : " + mProfile.position
                tvPosition2.visibility =
                    if (mProfile.position.isNullOrEmpty()) View.GONE else View.VISIBLE
            } else {
                tvName.text =
                    String.format("%s %s", dataManager.firstName, dataManager.lastName)
                layoutViewProfile.visibility = View.VISIBLE
                tvViewProfile.text = dataManager.getDict("view_profile")
                tvViewProfile.setOnClickListener {
                    MyProfileWebViewActivity.startActivity(context2)
                }
            }

            imgProfile.setImageProfile(
                if (isTeamDashboard) {
                    mProfile.image_url
                } else {
                    dataManager.imageProfile
                }
            )

            // The remaining buttons are left untouched when none of their features is enabled
            if (!dataManager.learningHistoryIsEnabled && !dataManager.gamificationIsEnable &&
                !dataManager.enableCompetencyValue) {
                return
            }

            // The history export button only appears in own mode, even when the feature is
            // enabled.
            if (dataManager.learningHistoryIsEnabled && !isTeamDashboard) {
                btnDownloadHistory.visibility = View.VISIBLE
                btnDownloadHistory.setOnClickListener {
                    LearningHistoryExportActivity.startActivity(context2)
                }
            } else {
                btnDownloadHistory.visibility = View.GONE
            }

            if (dataManager.gamificationIsEnable) {
                btnPoint.visibility = View.VISIBLE
                btnPoint.setColorStrokeGradientDrawableExt(2, R.color.gray200, R.color.teal400)
                // Locale.US grouping makes 12345 show as "12,345" whatever the device locale.
                tvPointHead.text = NumberFormat.getNumberInstance(Locale.US)
                    .format(gamificationPoint)
                    .toString()
                tvPointTitle.text =
                    MessageFormatHelper.messageChoiceNoShowNumber(
                        dataManager.getDict("point_unit"),
                        gamificationPoint
                    )
            } else {
                btnPoint.visibility = View.GONE
            }

            // The competency screen gets the member's profile in team mode and null for the
            // signed-in user; context is cast to Activity, so it must be attached to an Activity.
            if (dataManager.enableCompetencyValue) {
                btnCompetencyProfile.visibility = View.VISIBLE
                btnCompetencyProfile.setOnClickListener {
                    CompetencyProfileActivity.startActivity(
                        context as Activity,
                        if (isTeamDashboard) {
                            mProfile
                        } else {
                            null
                        }
                    )
                }
            } else {
                btnCompetencyProfile.visibility = View.GONE
            }
        }
    }

    /**
     * In team mode the toolbar is hidden; otherwise the inherited four-argument setToolBar fills
     * it with the "my_library" title.
     */
    override fun setToolBar() {
        if (isTeamDashboard) {
            binding.toolBar.visibility = View.GONE
        } else {
            setToolBar(
                binding.toolBar,
                binding.tvTitle,
                dataManager.getDict("my_library"),
                dataManager
            )
        }
    }

    /**
     * Storing the list and points lets onViewCreated rebuild the tabs without a new request. In
     * own mode an empty list only shows the empty message and builds no tabs, while team mode
     * builds tabs whatever the list holds.
     */
    override fun setTransactionContentTypeList(
        mBaseContentType: List<BaseContentType>,
        gamificationPoint: Int
    ) {
        isCallApiSuccess = true
        this.mBaseContentType = mBaseContentType
        this.gamificationPoint = gamificationPoint
        if (mBaseContentType.isEmpty() && !isTeamDashboard) {
            showNoContent()
        } else {
            binding.tvNoContent.visibility = View.GONE
            setAdapter()
            setViewPager()
        }
        // The point labels are refreshed here even when the gamification button is hidden, so they
        // match the latest points if it is shown.
        binding.tvPointHead.text = NumberFormat.getNumberInstance(Locale.US)
            .format(gamificationPoint)
            .toString()
        binding.tvPointTitle.text =
            MessageFormatHelper.messageChoiceNoShowNumber(
                dataManager.getDict("point_unit"),
                gamificationPoint
            )
    }

    /**
     * Must run before the other setters, since this is the only place dataManager is set.
     * Color.parseColor throws IllegalArgumentException for any color string it cannot parse.
     */
    override fun setViewColor(mDataManager: DataManager) {
        this.dataManager = mDataManager
        with(binding) {
            toolBar.setBackgroundColorExt(mDataManager.headerBackgroundColor)
            BtnAddNewPlaylistBottomMain.setBackgroundTintListExt(dataManager.primaryColor)
            tabLayout.setSelectedTabIndicatorColor(Color.parseColor(mDataManager.primaryColor))
            tabLayout.setTabTextColors(
                Color.parseColor(mDataManager.blackColor),
                Color.parseColor(mDataManager.primaryColor)
            )
        }
    }

    /**
     * The tab layout takes its titles from the adapter, and the page listener keeps the bottom add
     * button in step with the selected tab.
     */
    fun setViewPager() {
        with(binding) {
            vpItem.adapter = adapter
            tabLayout.setupWithViewPager(vpItem)
            tabLayout.visibility = View.VISIBLE
            vpItem.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {

                }

                // The button shows only on a playlist page and only while
                // isShowCreateNewPlaylistBottomLayout is true; every other page hides it.
                override fun onPageSelected(position: Int) {
                    if (adapter.getItem(position) is LearningPlaylistListFragment) {
                        if (isShowCreateNewPlaylistBottomLayout)
                            layoutAddNewPlaylistBottomMain.visibility =
                                View.VISIBLE
                        else
                            layoutAddNewPlaylistBottomMain.visibility =
                                View.GONE
                    } else {
                        layoutAddNewPlaylistBottomMain.visibility = View.GONE
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {

                }
            })
        }

    }

    /**
     * The message is logged, then ServiceResult handles the throwable with the fragment's context.
     */
    override fun showError(error: Throwable) {
        Logger.e(error.message.toString())
        ServiceResult.onThrowableException(context2, error)
    }


    override fun showLoading() {
        binding.loadingView.showLoading()
    }

    /**
     * ServiceResult handles the failed response code, using dataManager for its text.
     */
    override fun showRequestNotSuccess(responseCode: Int) {
        ServiceResult.onAlertError(context2,responseCode,dataManager)
    }
}
