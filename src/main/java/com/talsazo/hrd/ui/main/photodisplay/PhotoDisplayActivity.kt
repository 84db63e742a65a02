/*
 * Shows one image full screen from a URL passed in the launching intent. onCreate injects and
 * attaches the presenter, reads the URL and back-button flag from the extras, then binds the
 * views, so imgUrl is set before bindUI reads it. URLs containing .gif go to the GIF view;
 * anything else is loaded by Glide as a bitmap into the zoomable subsampling view.
 */
package com.talsazo.hrd.ui.main.photodisplay

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.talsazo.hrd.R
import com.talsazo.hrd.base.mvp.BaseActivity
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.ActivityPhotoDisplayBinding
import com.talsazo.hrd.extension.gone
import com.talsazo.hrd.extension.setImageFitCenter
import com.talsazo.hrd.extension.visible
import com.davemorrissey.labs.subscaleview.ImageSource
import javax.inject.Inject
import logging2.Logger

class PhotoDisplayActivity : BaseActivity<ActivityPhotoDisplayBinding>(), PhotoDisplayView {

    /**
     * Only assigned in setViewColor; showRequestNotSuccess reads it, so it must have been set by
     * then.
     */
    private lateinit var mDataManager: DataManager
    var imgUrl = ""
    @Inject
    lateinit var presenter: PhotoDisplayPresenter

    override fun getViewBinding(): ActivityPhotoDisplayBinding = ActivityPhotoDisplayBinding.inflate(layoutInflater)

    /**
     * isShow true shows btnBack and hides btnExit, false does the reverse; both buttons end in the
     * same presenter call.
     */
    private fun setBackButton(isShow: Boolean) = with(binding){
        btnExit.isVisible = !isShow
        btnBack.isVisible = isShow
        btnBack.setOnClickListener {
            presenter.onExitButtonClicked()
        }
    }

    override fun bindUI() = with(binding){
        presenter.setViewColor()
        // A substring test, so a URL with .gif anywhere, such as in a query string, takes the GIF
        // path.
        if(imgUrl.contains(".gif")){
            imgPhotoDisplay.gone()
            imgGifDisplay.visible()
            imgGifDisplay.setImageFitCenter(imgUrl)
        }else{
            imgPhotoDisplay.visible()
            imgGifDisplay.gone()
            Glide.with(this@PhotoDisplayActivity)
                .asBitmap()
                .load(imgUrl)
                .into(object : SimpleTarget<Bitmap?>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
                        imgPhotoDisplay.setImage(ImageSource.bitmap(resource))
                    }
                })
        }

        binding.btnExit.setOnClickListener {
            presenter.onExitButtonClicked()
        }
    }

    fun getIntentExtra() {
        val bundle = intent.extras
        // Without extras imgUrl stays empty and setBackButton is skipped, leaving the layout's own
        // button visibility; a missing flag reads as false, so exit shows and back hides.
        if (bundle != null) {
            imgUrl = bundle.getString(EXTRAS_IMG_URL) ?: ""
            setBackButton(bundle.getBoolean(EXTRAS_IS_SHOW_BACK_BUTTON))
        }
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun loadData() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // presenter is lateinit and only filled by this inject call, so nothing touching presenter
        // may run before it.
        activityComponent().inject(this)
        presenter.attachView(this)
        getIntentExtra()
        bindUI()
        loadData()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    override fun previousActivity() {
        finish()
    }

    override fun setViewColor(mDataManager: DataManager) = with(binding){
        this@PhotoDisplayActivity.mDataManager = mDataManager
        btnExit.setColorFilter(
            ContextCompat.getColor(this@PhotoDisplayActivity, R.color.colorPrimaryDark),
            android.graphics.PorterDuff.Mode.SRC_IN
        )
    }

    override fun showError(error: Throwable) {
        Logger.e(error.message.toString())
        ServiceResult.onThrowableException( this, error)
    }

    override fun showRequestNotSuccess(responseCode: Int) = ServiceResult.onAlertError( this, responseCode, mDataManager)

    companion object {
        val EXTRAS_IMG_URL = "EXTRAS_IMG_URL"
        val EXTRAS_IS_SHOW_BACK_BUTTON = "EXTRAS_IS_SHOW_BACK_BUTTON"

        // A null isShowBackButton is read back by getIntentExtra as false, same as the default.
        fun startActivity(activity: Activity, imgUrl: String, isShowBackButton: Boolean? = false) {
            val intent = Intent(activity, PhotoDisplayActivity::class.java)
            intent.putExtra(EXTRAS_IMG_URL, imgUrl)
            intent.putExtra(EXTRAS_IS_SHOW_BACK_BUTTON, isShowBackButton)
            activity.startActivity(intent)
        }
    }
}
