/*
 * Organization screen: start opens it with the given identifier under the ID extra, which may be
 * null, and the screen registers no view models and only inflates its layout.
 */
package com.talsazo.hrd.ui.commo.organization

import android.app.Activity
import android.content.Intent
import com.talsazo.core.base.BaseActivity
import com.talsazo.core.base.ViewModelHolder
import databinding.ActivityOrganizationBinding

class OrganizationActivity : BaseActivity<ActivityOrganizationBinding>() {

    companion object {
        fun start(activity: Activity, id: String?) {
            activity.startActivity(Intent(activity, OrganizationActivity::class.java).apply {
                putExtra("ID", id)
            })
        }
    }

    override fun provideViewModels() = emptyList<ViewModelHolder>()
    override fun inflateBinding() = ActivityOrganizationBinding.inflate(layoutInflater)

}
