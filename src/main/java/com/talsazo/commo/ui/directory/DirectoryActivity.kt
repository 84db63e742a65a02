/*
 * Hosts the directory screen by inflating its view binding and registering no view models with the
 * base activity. Its companion helper launches the screen from any given activity.
 */
package com.talsazo.commo.ui.directory

import android.app.Activity
import android.content.Intent
import com.talsazo.commo.databinding.ActivityDirectoryBinding
import com.talsazo.core.base.BaseActivity
import com.talsazo.core.base.BaseViewModel

class DirectoryActivity : BaseActivity<ActivityDirectoryBinding>() {
    override fun getViewBinding() = ActivityDirectoryBinding.inflate(layoutInflater)

    override fun getViewModels(): List<BaseViewModel> = emptyList()

    companion object {
        fun startActivity(activity: Activity) = with(activity) {
            startActivity(Intent(this, DirectoryActivity::class.java))
        }
    }
}
