/*
 * Shows a super-admin screen with two buttons: one flips the stored super-admin flag and reopens
 * MainActivity, the other logs out through SuperAdminPresenter. onCreate injects the presenter,
 * attaches this view and then binds the UI. The presenter hands its DataManager back through
 * setViewColor before the UI reads it. After a successful logout the presenter calls back to open
 * a login screen and finish this one.
 */
package com.talsazo.hrd.ui.main.menu.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.talsazo.hrd.base.mvp.BaseActivity
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.databinding.ActivitySuperAdminBinding
import com.talsazo.hrd.ui.login.old.LoginActivity
import com.talsazo.hrd.ui.login.old.NewLoginActivity
import com.talsazo.hrd.ui.main.MainActivity
import javax.inject.Inject

class SuperAdminActivity: BaseActivity<ActivitySuperAdminBinding>(), SuperAdminView {
    @Inject
    lateinit var presenter: SuperAdminPresenter
    /**
     * Set only by setViewColor, so reading it before presenter.setViewColor has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mDataManager : DataManager

    override fun getViewBinding(): ActivitySuperAdminBinding {
        return ActivitySuperAdminBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityComponent().inject(this)
        // Must precede bindUI, because presenter.setViewColor reaches this view through mvpView
        // and does nothing while it is null.
        presenter.attachView(this)
        supportPostponeEnterTransition()
        bindUI()
    }

    override fun bindUI() {
        val binding = getBinding()

        // Fills mDataManager through the setViewColor callback; it has to run before the flag and
        // token checks below.
        presenter.setViewColor()

        // The label is chosen from the flag as stored when the screen is bound.
        if (mDataManager.superAdmin){
            binding.btnHideDict.setText("Turn On Dictionary")
        } else {
            binding.btnHideDict.setText("Turn OFF Dictionary")
        }

        // Each click inverts the stored flag, then starts MainActivity, which reads the new value.
        binding.btnHideDict.setOnClickListener(View.OnClickListener {
            if (mDataManager.superAdmin){
                mDataManager.saveSuperAdmin(false)
            } else {
                mDataManager.saveSuperAdmin(true)
            }
            MainActivity.startActivity(this, false)
        })

        // An empty access token routes to the plain logout request; any other value uses the
        // authenticated one.
        binding.btnQrCode.setOnClickListener(View.OnClickListener {
            if (mDataManager.accessToken == ""){
                presenter.callLogout()
            } else {
                presenter.callLogoutAuth()
            }
        })
    }

    override fun setToolBar() {}

    override fun loadData() {}

    override fun showLoading() {}

    override fun hideLoading() {}

    override fun showRequestNotSuccess(responseCode: Int) {}

    override fun setViewColor(mDataManager: DataManager) {
        this.mDataManager = mDataManager
    }

    /**
     * finish() removes this screen once the login screen is launched, and startNewLoginActivity
     * does the same.
     */
    override fun startLoginActivity() {
        LoginActivity.startActivity(this, 1)
        finish()
    }

    override fun startNewLoginActivity() {
        NewLoginActivity.startActivity(this, 1)
        finish()
    }

    override fun showError(error: Throwable) {}

    companion object {

        fun startActivity(activity: Activity) {
            val intent = Intent(activity, SuperAdminActivity::class.java)
            activity.startActivity(intent)
        }
    }
}
