/*
 * onCreate injects and attaches the presenter, wires the start button, and then collects the view
 * model's availability flow for the life of the screen. Each value goes to CloudemyPresenter,
 * which answers through startSplashScreen or showClusterUrlWarning. The button hides the warning
 * and sends the trimmed input to checkCluster, so a second try starts without the old warning.
 */
package com.talsazo.hrd.ui.main.cloudemy

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.talsazo.hrd.base.mvp.BaseActivity
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.ActivityCloudemyBinding
import com.talsazo.hrd.ui.login.cluster.ClusterViewModel
import com.talsazo.hrd.ui.login.splashscreen.SplashScreenActivity
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import javax.inject.Inject

/**
 * The organisation (cluster) chooser: the cluster list is read on start; a single cluster is
 * taken at once, otherwise the URL typed here is checked and saved as the cluster URL before the
 * splash screen starts over.
 */
class CloudemyActivity : BaseActivity<ActivityCloudemyBinding>(), CloudemyView {

    companion object {
        fun startActivity(activity: Activity) {
            activity.startActivity(Intent(activity, CloudemyActivity::class.java))
        }
    }

    /**
     * Injected in onCreate by activityComponent().inject, which must run before any use of it.
     */
    @Inject
    lateinit var presenter: CloudemyPresenter

    /**
     * Built by Koin with a single null parameter; the availability flow and the check both go
     * through this one instance.
     */
    private val clusterViewModel: ClusterViewModel by viewModel { parametersOf(null) }

    override fun getViewBinding() = ActivityCloudemyBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection comes before attachView, which needs the presenter to be set.
        activityComponent().inject(this)
        presenter.attachView(this)
        bindUI()
        loadData()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    override fun bindUI() {
        binding.tvOTPWarning.visibility = View.GONE
        binding.btnGetStart.setOnClickListener {
            binding.tvOTPWarning.visibility = View.GONE
            // Blank input is still sent as an empty string; the answer does not come back here but
            // through the flow collected in loadData.
            clusterViewModel.checkCluster(binding.edtInput.text.toString().trim())
        }
    }

    override fun loadData() {
        // collect does not return on its own; the coroutine ends when lifecycleScope is cancelled
        // as the screen is destroyed.
        lifecycleScope.launch {
            clusterViewModel.isClusterUrlAvailable().collect {
                presenter.onClusterUrlAvailable(it)
            }
        }
    }

    override fun startSplashScreen() {
        val intent = Intent(this, SplashScreenActivity::class.java)
        // Tells the splash screen that it was reached from this chooser.
        intent.putExtra("EXTR_IS_AFTER_CLOUDEMY_ACTIVITY", true)
        startActivity(intent)
        // finish removes the chooser, so back from the splash screen does not return to it.
        finish()
    }

    override fun showClusterUrlWarning() {
        binding.tvOTPWarning.visibility = View.VISIBLE
    }

    /**
     * The check shows no loading state of its own here.
     */
    override fun showLoading() {}

    override fun hideLoading() {}

    override fun showError(error: Throwable) {
        ServiceResult.onThrowableException(this, error)
    }

    override fun showRequestNotSuccess(responseCode: Int) {
        ServiceResult.onAlertError(this, responseCode, presenter.mDataManager)
    }
}
