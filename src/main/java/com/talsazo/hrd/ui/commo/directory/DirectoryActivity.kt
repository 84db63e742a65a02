/*
 * Opens the directory screen: start launches it from the given activity with no extras, and the
 * screen supplies its layout binding but registers no view models with the base activity.
 */
package com.talsazo.hrd.ui.commo.directory

import android.app.Activity
import android.content.Intent
import com.talsazo.core.base.BaseActivity
import com.talsazo.core.base.ViewModelHolder
import com.talsazo.commo.databinding.ActivityDirectoryBinding
class DirectoryActivity : BaseActivity<ActivityDirectoryBinding>() {

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, DirectoryActivity::class.java))
        }
    }

    override fun provideViewModels() = emptyList<ViewModelHolder>()
    override fun inflateBinding() = ActivityDirectoryBinding.inflate(layoutInflater)

}
