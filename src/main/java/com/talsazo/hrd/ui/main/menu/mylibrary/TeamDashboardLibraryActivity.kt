/*
 * Shows a team dashboard for one playlist owner whose id arrives as an intent extra. `onCreate`
 * wires the injected presenter, reads the extra, styles the toolbar and asks the presenter for
 * that owner's profile. The presenter answers through `setProfileDashboard`, which stores the
 * profile and shows the profile fragment. `onChange(INDEX_MORE)` swaps in a content-provider
 * summary on the back stack, and back navigation pops it and restores the dashboard title. Result
 * code 12 is set at creation, so callers receive it unless it is replaced.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import com.talsazo.core.model.response.Profile
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.base.mvp.BaseActivity
import com.talsazo.hrd.custom.dialog.custom.DialogProgressCustom
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.ActivityTeamDashboardLibaryBinding
import com.talsazo.hrd.ui.main.menu.mylibrary.contentprovidersummary.ContentProviderSummaryListFragment
import com.talsazo.hrd.ui.main.menu.mylibrary.profile.MyLibraryProfileFragment
import com.talsazo.hrd.util.ListenerUtils
import logging2.Logger
import javax.inject.Inject

class TeamDashboardLibraryActivity :
    BaseActivity<ActivityTeamDashboardLibaryBinding>(),
    TeamDashboardLibraryView, ListenerUtils.ChangeFragment {

    /**
     * Filled by `activityComponent().inject(this)` in `onCreate`, which must happen before
     * `attachView`.
     */
    @Inject
    lateinit var presenter: TeamDashboardLibraryPresenter
    /**
     * Assigned in `onCreate` before `bindUI` and `loadData`, which both read it; earlier access
     * throws `UninitializedPropertyAccessException`.
     */
    private lateinit var dataManager: DataManager
    private lateinit var dialogProgressCustom: DialogProgressCustom
    /**
     * Set only by `setProfileDashboard`, so `onChange` must not run before the presenter has
     * delivered a profile.
     */
    private lateinit var profile: Profile
    private var gamificationPoint: Int = 0
    /**
     * Stays null if the intent has no extras, making `loadData`'s `!!` throw. If extras exist but
     * lack the key, `getInt` yields 0.
     */
    private var playlistOwnerId: Int? = null

    override fun getViewBinding(): ActivityTeamDashboardLibaryBinding =
        ActivityTeamDashboardLibaryBinding.inflate(layoutInflater)

    companion object {
        private const val EXTRAS_PLAYLIST_OWNER_ID = "EXTRAS_PLAYLIST_OWNER_ID"

        // Request code 999 is the one `onActivityResult` reacts to.
        fun startActivity(activity: Activity, playlistOwnerId: Int) {
            val intent = Intent(activity, TeamDashboardLibraryActivity::class.java)
            intent.putExtra(EXTRAS_PLAYLIST_OWNER_ID, playlistOwnerId)
            activity.startActivityForResult(intent, 999)
        }

        // Values accepted by `onChange`.
        const val INDEX_MAIN = 1
        const val INDEX_MORE = 2
    }

    private fun getIntentExtras() {
        intent.extras?.let {
            playlistOwnerId = it.getInt(EXTRAS_PLAYLIST_OWNER_ID)
        }
    }

    /**
     * The title is the `team_dashboard` dictionary text inserted into the `xx_detail` format
     * string. `onBackPressed` rebuilds the same title.
     */
    override fun bindUI() {
        binding.run {
            toolBar.setBackgroundColorExt(dataManager.getHeaderBackgroundColor())
            val title = String.format(
                dataManager.getDict("xx_detail"),
                dataManager.getDict("team_dashboard")
            )
            setToolBarHome(
                toolBar = toolBar,
                viewTitle = tvTitle,
                titleName = title,
                dataManager = dataManager
            )
        }
    }

    override fun hideLoading() {
        dialogProgressCustom.dismissDialog()
    }

    /**
     * Depends on `getIntentExtras` having already set `playlistOwnerId`.
     */
    override fun loadData() {
        presenter.callOmProfile(playlistOwnerId!!)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Result codes `RESULT_OK`, 12, 15 and 16 all just rebuild the toolbar; other codes
            // are ignored.
            999 -> when (resultCode) {
                Activity.RESULT_OK,
                12,
                15 -> {
                    bindUI()
                }
                16 -> {
                    bindUI()
                }
            }
        }
    }

    override fun onBackPressed() {
        binding.run {
            // A back-stack entry exists only after `INDEX_MORE`, which changed the title. Popping
            // it therefore also restores the dashboard title.
            if (supportFragmentManager.backStackEntryCount > 0) {
                supportFragmentManager.popBackStack()
                val title = String.format(
                    dataManager.getDict("xx_detail"),
                    dataManager.getDict("team_dashboard")
                )
                setToolBarHome(
                    toolBar = toolBar,
                    viewTitle = tvTitle,
                    titleName = title,
                    dataManager = dataManager
                )
            } else {
                super.onBackPressed()
            }
        }
    }


    /**
     * `INDEX_MAIN` replaces the container without adding a back-stack entry. `INDEX_MORE` pushes
     * "team-dashboard", so back returns to the profile fragment.
     */
    override fun onChange(type: Int) {
        binding.run {
            when (type) {
                INDEX_MAIN -> {
                    supportFragmentManager.beginTransaction().run {
                        replace(
                            binding.frameLayoutTeamDashboard.id,
                            MyLibraryProfileFragment.newInstance(profile, true, gamificationPoint)
                        )
                        // `commitAllowingStateLoss` lets the swap go ahead even after state has
                        // been saved, where plain `commit` would throw.
                        commitAllowingStateLoss()
                    }
                }
                INDEX_MORE -> {
                    setToolBarHome(
                        toolBar = toolBar,
                        viewTitle = tvTitle,
                        titleName = dataManager.getDict("content_provider_summary"),
                        dataManager = dataManager
                    )
                    supportFragmentManager.beginTransaction().run {
                        addToBackStack("team-dashboard")
                        replace(
                            binding.frameLayoutTeamDashboard.id,
                            ContentProviderSummaryListFragment.newInstance(true, profile.id, false)
                        )
                        // Plain `commit` here throws if state has already been saved.
                        commit()
                    }
                }
            }
        }
    }

    /**
     * The order is required: injection before `attachView`, then `dataManager` before `bindUI`.
     * The dialog must exist before `loadData`, since the presenter may call `showLoading`. The
     * extras must be read before `loadData` uses the owner id.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityComponent().inject(this)
        presenter.attachView(this)
        dataManager = dataManagerUtils.dataManager
        dialogProgressCustom = DialogProgressCustom(this)
        // Sets a default result so the caller's `onActivityResult` gets 12 when this screen closes
        // normally.
        setResult(12)
        getIntentExtras()
        bindUI()
        loadData()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home button is routed through the same back logic, so it also pops the
        // summary fragment first.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Both fields are stored before `onChange`, because the profile fragment is built from them.
     */
    override fun setProfileDashboard(profile: Profile, gamificationPoint: Int) {
        this.profile = profile
        this.gamificationPoint = gamificationPoint
        onChange(INDEX_MAIN)
    }

    /**
     * Logs the message, then lets `ServiceResult` present the failure.
     */
    override fun showError(error: Throwable) {
        Logger.e(error.message.toString())
        ServiceResult.onThrowableException(this, error)
    }

    override fun showLoading() {
        dialogProgressCustom.showDialog()
    }

    /**
     * The alert for a non-success code is chosen by `ServiceResult` from the code and
     * `dataManager`.
     */
    override fun showRequestNotSuccess(responseCode: Int) {
        ServiceResult.onAlertError(this, responseCode, dataManager)
    }
}
