/*
 * Enrollment screen that is launched for a result through a launcher the caller supplies, with a
 * white status bar and no view models registered.
 */
package com.talsazo.hrd.ui.commo.enroll

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.talsazo.commo.R
import com.talsazo.core.base.BaseActivity
import com.talsazo.core.base.ViewModelHolder
import com.talsazo.core.utils.extension.setStatusBarColor
import com.talsazo.commo.databinding.ActivityEnrollBinding
class EnrollActivity : BaseActivity<ActivityEnrollBinding>() {

    companion object {
        fun start(activity: Activity, resultLauncher: ActivityResultLauncher<Intent>) {
            resultLauncher.launch(Intent(activity, EnrollActivity::class.java))
        }
    }

    override fun provideViewModels() = emptyList<ViewModelHolder>()
    override fun inflateBinding() = ActivityEnrollBinding.inflate(layoutInflater)


    /**
     * Runs the base window setup first, so the white status bar color is applied after it.
     */
    override fun setupWindow() {
        super.setupWindow()
        setStatusBarColor(colorRes = R.color.white)
    }

}
