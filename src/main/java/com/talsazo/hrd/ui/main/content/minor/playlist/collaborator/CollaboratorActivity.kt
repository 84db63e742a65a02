/*
 * Screen that lists a playlist's collaborators grouped by role. onCreate injects the presenter and
 * attaches this activity as its view. It then reads the playlist id, requests the groups when the
 * network is available and sets up the toolbar. The presenter later calls back into
 * setCollaborateGroupList, showLoading/hideLoading or the error methods. The view is detached in
 * onDestroy before the base teardown runs.
 */
package com.talsazo.hrd.ui.main.content.minor.playlist.collaborator

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.hrd.base.mvp.BaseActivity
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.learningplaylist.CollaborateAccountGroup
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.ActivityCollaboratorBinding
import com.talsazo.hrd.databinding.ItemPlaylistCollaboratorsDetailBinding
import com.talsazo.hrd.databinding.ViewPlaylistCollaboratorTitleBinding
import com.talsazo.hrd.extension.setImageProfile
import com.talsazo.hrd.util.LearningPlaylistUtils
import com.talsazo.hrd.util.NetWorkUtils
import javax.inject.Inject
import logging2.Logger

class CollaboratorActivity : BaseActivity<ActivityCollaboratorBinding>(), CollaboratorView {

    @Inject
    lateinit var presenter: CollaboratorPresenter
    private lateinit var dataManager: DataManager

    /**
     * Stays 0 when the extra is missing, since Bundle.getInt defaults to 0, and the request is
     * then made with 0.
     */
    private var playlistId = 0

    companion object {
        const val EXTRAS_PLAYLIST_ID = "EXTRAS_PLAYLIST_ID"

        /**
         * The id travels in the intent under EXTRAS_PLAYLIST_ID and is read back in
         * getIntentExtras.
         */
        fun startActivity(activity: Activity, playlistId: Int) {
            val intent = Intent(activity, CollaboratorActivity::class.java)
            intent.putExtra(EXTRAS_PLAYLIST_ID, playlistId)
            activity.startActivity(intent)
        }
    }

    override fun getViewBinding(): ActivityCollaboratorBinding {
        return ActivityCollaboratorBinding.inflate(layoutInflater)
    }

    private fun getIntentExtras() {
        intent.extras?.let {
            playlistId = it.getInt(EXTRAS_PLAYLIST_ID)
        }
    }


    override fun bindUI() {
        setToolBarHome(
            binding.includeToolBar.toolBar,
            binding.includeToolBar.tvTitle,
            dataManager.getDict("collaborator"),
            dataManager
        )

        binding.includeToolBar.toolBar.setBackgroundColorExt(dataManager.getHeaderBackgroundColor())

    }

    override fun hideLoading() {
        binding.loadingView.showContent()
    }

    override fun loadData() {
        // When the check fails, no request is made and the loading view is left untouched.
        if (NetWorkUtils.isNetworkAvailable(this, true, dataManager)) {
            presenter.callCollaborateList(playlistId)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityComponent().inject(this)
        presenter.attachView(this)
        // Must be assigned before loadData and bindUI, which both read dataManager; reading the
        // lateinit field earlier would throw.
        dataManager = dataManagerUtils.getDataManager()

        getIntentExtras()
        loadData()
        bindUI()
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // After going back, the event still falls through to the superclass result.
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    @SuppressLint("SetTextI18n")
    override fun setCollaborateGroupList(collaborateAccountList: ArrayList<CollaborateAccountGroup>) {
        for (roleGroup in collaborateAccountList) {

            val bindingTitle = ViewPlaylistCollaboratorTitleBinding.inflate(layoutInflater)

            // A null role code is passed to the dictionary lookup as an empty string.
            bindingTitle.tvRoleHeader.text = LearningPlaylistUtils.getRoleDict(roleGroup.codeRole ?: "", dataManager)

            // A null account list yields a role header with no rows.
            for (users in roleGroup.accountList.orEmpty()) {

                val bindingDetail = ItemPlaylistCollaboratorsDetailBinding.inflate(layoutInflater)

                bindingDetail.imgUser.setImageProfile(users.image)

                bindingDetail.tvName.text = String.format("%s %s", users.firstName, users.lastName)

                // Rows without a position hide the career text instead of showing an empty line.
                if (users.position != null) {
                    bindingDetail.tvCareer.text = users.position
                } else {
                    bindingDetail.tvCareer.visibility = View.GONE

                }
                bindingTitle.layoutRole.addView(bindingDetail.root)

            }

            binding.layoutOtherPosition.addView(bindingTitle.root)
        }

    }


    override fun showError(error: Throwable) {
        Logger.e(error.message.toString())
        ServiceResult.onThrowableException(this, error)
    }

    override fun showLoading() {
        binding.loadingView.showLoading()
    }

    override fun showRequestNotSuccess(responseCode: Int) {
        ServiceResult.onAlertError(this, responseCode, dataManager)
    }
}
