/*
 * Hosts the settings screens and owns the SettingViewModel that its fragments share. During
 * initView it copies the IS_CHANGE_LANGUAGE extra into the view model. It then shows or hides a
 * progress dialog as the loading state changes. The companion defines the extra and result keys,
 * and RESULT_CONFIG carries one of the RESULT_ codes. Its launcher starts this activity for a
 * result under REQUEST_CODE.
 */
package com.talsazo.hrd.ui.main.setting5

import android.app.Activity
import android.content.Intent
import com.talsazo.core.base.BaseActivity
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.hrd.databinding.ActivitySettingBinding
import com.talsazo.hrd.extension.observe
import org.koin.androidx.viewmodel.ext.android.viewModel

class SettingActivity : BaseActivity<ActivitySettingBinding>() {
    private val settingViewModel: SettingViewModel by viewModel()

    override fun getViewBinding(): ActivitySettingBinding {
        return ActivitySettingBinding.inflate(layoutInflater)
    }

    override fun getViewModels(): List<BaseViewModel2> {
        return listOf(settingViewModel)
    }


    override fun initView() {
        super.initView()
        // A missing extra defaults to false; the relaunch from LanguageFragment supplies true.
        settingViewModel.isChangeLanguage = intent.getBooleanExtra(IS_CHANGE_LANGUAGE, false)
    }

    override fun observer() {
        super.observer()
        // A null loading value is treated like false and dismisses the dialog.
        observe(settingViewModel.loading) { isLoading ->
            isLoading?.let {
                if (it) dialogProgress.showDialog()
                else dialogProgress.dismissDialog()
            } ?: kotlin.run {
                dialogProgress.dismissDialog()
            }
        }
    }

    companion object {
        const val IS_CHANGE_LANGUAGE = "IS_CHANGE_LANGUAGE"

        const val RESULT_CONFIG = "RESULT_CONFIG"

        const val RESULT_CHANGE_LANGUAGE = 1

        const val RESULT_CHANGE_ACCOUNT = 2

        const val RESULT_LOGOUT = 3

        const val REQUEST_CODE = 2424

        /**
         * isChangeLanguage defaults to false. The result arrives at the caller's onActivityResult
         * tagged with REQUEST_CODE.
         */
        fun startActivity(activity: Activity, isChangeLanguage: Boolean = false) {
            val intent = Intent(activity, SettingActivity::class.java)
            intent.putExtra(IS_CHANGE_LANGUAGE, isChangeLanguage)
            activity.startActivityForResult(intent, REQUEST_CODE)
        }
    }

}
