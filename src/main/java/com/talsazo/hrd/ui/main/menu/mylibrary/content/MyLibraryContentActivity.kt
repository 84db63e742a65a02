/*
 * Shows a screen with a visible toolbar titled from the dictionary entry "continue_materials",
 * logs a screen-view event, and hosts a Material5Fragment in the navHost container. The
 * companion's startActivity is the way in, launching this screen with a plain intent that carries
 * no extras.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.content

import analytics.AnalyticEvent
import android.app.Activity
import android.content.Intent
import android.view.View
import app.config.ConfigStore
import dictionary.Dictionary
import com.talsazo.core.base.BaseActivity
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.hrd.databinding.ActivityMyLibararyBinding
import com.talsazo.hrd.ui.main.menu.mylibrary.dashboard.Material5Fragment
import org.koin.android.ext.android.inject

class MyLibraryContentActivity : BaseActivity<ActivityMyLibararyBinding>() {

    private val pref: ConfigStore by inject()
    private val dict: Dictionary by inject()

    override fun getViewBinding() = ActivityMyLibararyBinding.inflate(layoutInflater)

    /**
     * No view models are registered with the base class for this screen.
     */
    override fun getViewModels(): List<BaseViewModel2>  = listOf()

    override fun initView() {
        super.initView()
        binding.toolBar.visibility = View.VISIBLE
        analyticsHelper.logEvent(AnalyticEvent.ScreenViewEvent("my_material"))
        val continueTitle = dict.getDict("continue_materials")
        setToolBar(
            toolBar = binding.toolBar,
            title = continueTitle,
            customTextView = binding.tvTitle
        )
        // Checking the container first means that when the activity is recreated and the fragment
        // manager restores its fragments, a second Material5Fragment is not stacked on top of the
        // restored one.
        if (supportFragmentManager.findFragmentById(binding.navHost.id) == null) {
            val fragment = Material5Fragment.newInstance(0, "learning_content.learningcontent")
            supportFragmentManager.beginTransaction().apply {
                add(binding.navHost.id, fragment, MyLibraryContentFragment::class.simpleName)
                commit()
            }
        }
    }

    companion object {
        const val BASE_CONTENT_TYPE = "baseContentType"
        fun startActivity(activity: Activity) {
            activity.startActivity(Intent(activity, MyLibraryContentActivity::class.java))
        }
    }
}
