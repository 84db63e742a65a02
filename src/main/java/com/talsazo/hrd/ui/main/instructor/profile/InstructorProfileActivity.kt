/*
 * Shows one instructor's profile, chosen by an id passed as an intent extra through startActivity.
 * onCreate injects dependencies, attaches the presenter and reads the id. bindUI then has the
 * presenter call back setViewColor, setDict and setToolBar. loadData requests the profile only
 * when the network is available. The presenter delivers the result to setInstructorProfile, which
 * fills the text views and adds one chip per competency. Links tapped in the overview text open in
 * WebviewActivity. Injection must come before attachView, and the id must be read before loadData,
 * or the request uses the default id 0.
 */
package com.talsazo.hrd.ui.main.instructor.profile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.core.utils.extension.setBackgroundTintListExt
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.base.mvp.BaseActivity
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.instructor.InstructorProfile
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.ActivityInstructorProfileBinding
import com.talsazo.hrd.extension.setImageCircle
import com.talsazo.hrd.helper.SpannableClickable
import com.talsazo.hrd.ui.main.webview.WebviewActivity
import app.content.ColorShade
import com.talsazo.hrd.util.ColorsUtils
import com.talsazo.hrd.util.NetWorkUtils
import com.talsazo.hrd.util.checkLogin
import javax.inject.Inject
import logging2.Logger

class InstructorProfileActivity :
		BaseActivity<ActivityInstructorProfileBinding>(), InstructorProfileView {
	
	companion object {
		
		const val EXTRAS_INSTRUCTOR_ID = "EXTRAS_INSTRUCTOR_ID"
		
		fun startActivity(activity: Activity, instructorId: Int) {
			
			val intent = Intent(activity, InstructorProfileActivity::class.java)
			intent.putExtra(EXTRAS_INSTRUCTOR_ID, instructorId)
			activity.startActivity(intent)
		}
	}
	
	@Inject
	lateinit var presenter: InstructorProfilePresenter
	
	@Inject
	lateinit var mDataManager: DataManager
	
	override fun getViewBinding() = ActivityInstructorProfileBinding.inflate(layoutInflater)
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// The presenter and mDataManager are lateinit, so this injection must come before any of
		// the calls below.
		activityComponent().inject(this)
		
		presenter.attachView(this)
		getIntentExtras()
		bindUI()
		loadData()
	}
	
	override fun bindUI() {
		presenter.setViewColor()
		presenter.setDict()
		presenter.setToolBar()
	}
	
	fun getIntentExtras() {
		intent.extras?.let {
			// getInt yields 0 when the bundle exists but lacks the key; with no extras at all the
			// field keeps its initial 0.
			instructorId = it.getInt(EXTRAS_INSTRUCTOR_ID)
		}
	}
	
	override fun onDestroy() {
		super.onDestroy()
		// Detaching lets the presenter's null-safe view calls become no-ops once the activity is
		// gone.
		presenter.detachView()
	}
	
	override fun hideLoading() {
		binding.loadingView?.showContent()
	}
	
	override fun loadData() {
		// When this check fails no request is made, so the loading view stays as it was.
		if (NetWorkUtils.isNetworkAvailable(this, true, mDataManager)) {
			presenter.callInstructorProfile(instructorId)
		}
	}
	
	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		
		when (item.itemId) {
			// Home triggers back navigation, and the item still falls through to super.
			android.R.id.home -> onBackPressed()
		}
		
		return super.onOptionsItemSelected(item)
	}
	
	override fun setDict() {
		binding.tvTitleProfile.text = mDataManager.getDict("profile")
	}
	
	override fun setInstructorProfile(mInstructorProfile: InstructorProfile) {
		with(binding) {
			
			imgInstructor.setImageCircle(mInstructorProfile.image)
			tvName.text = mInstructorProfile.name
			tvPosition.text = mInstructorProfile.position
			
			// Chips are appended to whatever chipGroup already holds; nothing is cleared first.
			for (i in mInstructorProfile.competency_list) {
				
				val chip = TextView(this@InstructorProfileActivity).apply {
					text = i.name ?: ""
					// The chip's view id is taken from the competency id.
					id = i.id!!
					
					setTextAppearance(R.style.Chip)
					setTextColorExt(
							ColorsUtils.getColorConfigHexString(
									mDataManager.getBlackColor(),
									ColorShade.SHADE_600
							)
					)
					
					// Inside run, this is the dp20 size, giving 20dp horizontal and 10dp vertical
					// padding.
					resources.getDimensionPixelSize(com.talsazo.core.R.dimen.dp20).run {
						
						setPadding(
								this,
								resources.getDimensionPixelSize(com.talsazo.core.R.dimen.dp10),
								this,
								resources.getDimensionPixelSize(com.talsazo.core.R.dimen.dp10)
						)
					}
					
					background = ContextCompat.getDrawable(
							this@InstructorProfileActivity,
							R.drawable.shape_tag_cloud
					)
					// The tint colours the shape_tag_cloud drawable set just above, so it must
					// follow that assignment.
					setBackgroundTintListExt(R.color.chipBackground)
					
					isSingleLine = false
					isClickable = false
					isFocusable = false
				}
				chipGroup.addView(chip)
			}
			
			tvContact.text = mInstructorProfile.contact
			tvProfile.text = mInstructorProfile.overview
			// The custom movement method turns link taps in the overview text into onLinkClick
			// calls with the link's url.
			tvProfile.movementMethod = object : SpannableClickable() {
				override fun onLinkClick(url: String) {
					WebviewActivity.startActivity(
							this@InstructorProfileActivity,
							url
					)
				}
			}
		}
	}
	
	override fun setToolBar() {
		setToolBarHome(
				binding.includeToolBar.toolBar,
				binding.includeToolBar.tvTitle,
				mDataManager.getDict("profile"),
				mDataManager
		)
	}
	
	override fun setViewColor(mDataManager: DataManager) {
		
		// This replaces the injected DataManager with the presenter's, and later colour,
		// dictionary and network calls then use it.
		this.mDataManager = mDataManager
		
		binding.let {
			it.includeToolBar.toolBar.setBackgroundColorExt(mDataManager.getHeaderBackgroundColor())
			it.tvName.setTextColorExt(mDataManager.getBlackColor())
			it.tvPosition.setTextColorExt(mDataManager.getBlackColor())
			it.tvContact.setTextColorExt(mDataManager.getBlackColor())
			it.tvTitleProfile.setTextColorExt(mDataManager.getBlackColor())
			it.tvProfile.setTextColorExt(mDataManager.getBlackColor())
		}
	}
	
	override fun showError(error: Throwable) {
		Logger.e(error.message.toString())
		ServiceResult.onThrowableException(this, error)
	}
	
	override fun showLoading() {
		binding.loadingView?.showLoading()
	}
	
	override fun showRequestNotSuccess(responseCode: Int) {
		// The alert reads from the presenter's DataManager rather than this activity's field.
		ServiceResult.onAlertError(this, responseCode, presenter.mDataManager)
	}
	
	override fun startLoginActivity() {
		checkLogin(mDataManager)
	}
	
	/**
	 * Stays 0 until getIntentExtras finds the extra.
	 */
	private var instructorId: Int = 0
}
