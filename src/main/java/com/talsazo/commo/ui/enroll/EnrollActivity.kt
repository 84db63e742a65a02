/*
 * Hosts the enrollment screen. Callers start it through their own ActivityResultLauncher so they
 * receive its result, and it only adds a white status bar on top of the base activity.
 */
package com.talsazo.commo.ui.enroll

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.talsazo.commo.R
import com.talsazo.commo.databinding.ActivityEnrollBinding
import com.talsazo.core.base.BaseActivity2
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.core.utils.extension.setStatusBarColor

class EnrollActivity : BaseActivity2() {
    companion object {
        const val Data="data"

        fun startActivity(activity: Activity, resultLauncher: ActivityResultLauncher<Intent>) {
            val intent = Intent(activity, EnrollActivity::class.java)
            resultLauncher.launch(intent)
        }
    }

    //ViewModel
    override fun getViewModels(): List<BaseViewModel2> = listOf()
    //Binding
    override fun getViewBinding(): ActivityEnrollBinding = ActivityEnrollBinding.inflate(layoutInflater)

    override fun initView() {
        super.initView()

        setStatusBarColor(resColor = R.color.white)
    }
}
