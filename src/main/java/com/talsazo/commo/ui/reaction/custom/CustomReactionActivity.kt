/*
 * Hosts the custom reaction screen: it inflates its binding, registers no view models of its own
 * and turns the status bar white once the base setup in initView has run. The companion's
 * startActivity opens it with a plain intent that carries no extras.
 */
package com.talsazo.commo.ui.reaction.custom

import android.app.Activity
import android.content.Intent
import com.talsazo.commo.R
import com.talsazo.commo.databinding.ActivityCustomReactionBinding
import com.talsazo.core.base.BaseActivity2
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.core.utils.extension.setStatusBarColor

class CustomReactionActivity : BaseActivity2() {

    override fun getViewBinding(): ActivityCustomReactionBinding {
        return ActivityCustomReactionBinding.inflate(layoutInflater)
    }

    override fun getViewModels(): List<BaseViewModel2> {
        return emptyList()
    }

    override fun initView() {
        super.initView()
        setStatusBarColor(resColor = R.color.white)
    }

    companion object {
        fun startActivity(activity: Activity) {
            val intent = Intent(activity, CustomReactionActivity::class.java)
            activity.startActivity(intent)
        }
    }

}
