/*
 * Opens a screen whose content comes entirely from the inflated ActivityMyMaterialListBinding
 * layout. Its launcher puts no extras in the Intent, and the activity returns no view models.
 * Unlike LearningMaterialListActivity, it adds no fragment in code.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.list

import android.app.Activity
import android.content.Intent

import com.talsazo.core.base.BaseActivity2
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.hrd.databinding.ActivityMyMaterialListBinding

class MyMaterialListActivity : BaseActivity2() {

    companion object {
        fun startActivity(activity: Activity) {
            Intent(activity, MyMaterialListActivity::class.java).apply {
                activity.startActivity(this)
            }
        }
    }

    override fun getViewBinding(): ActivityMyMaterialListBinding {
        return ActivityMyMaterialListBinding.inflate(layoutInflater)
    }

    override fun getViewModels(): List<BaseViewModel2> {
        return listOf(
        )
    }

}
