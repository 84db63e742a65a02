/*
 * Hosts the certificate screen by placing an ECertificateFragment into the layout's navHost
 * container and showing a toolbar titled from the dictionary. The companion's startActivity passes
 * the tab id as an Intent extra, and initView reads it back when it creates the fragment.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.presenter

import android.app.Activity
import android.content.Intent
import android.view.View
import analytics.AnalyticEvent
import androidx.fragment.app.FragmentManager
import app.config.ConfigStore
import dictionary.Dictionary
import com.talsazo.core.base.BaseActivity
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.hrd.databinding.ActivityMyLibararyBinding
import org.koin.android.ext.android.inject

class ECertificateActivity : BaseActivity<ActivityMyLibararyBinding>() {

    companion object {
        /**
         * The tab id is stored under TYPE_ID and read back in initView with the same default of 0,
         * so a missing extra and the default argument open the same tab.
         */
        fun startActivity(activity: Activity, tabId: Int = 0) {
            val intent = Intent(activity, ECertificateActivity::class.java)
            intent.putExtra(TYPE_ID, tabId)
            activity.startActivity(intent)
        }

        const val TYPE_ID = "type_id"
    }

    private val pref: ConfigStore by inject()
    private val dict: Dictionary by inject()

    override fun getViewBinding(): ActivityMyLibararyBinding =
        ActivityMyLibararyBinding.inflate(layoutInflater)

    override fun getViewModels(): List<BaseViewModel2> = emptyList()

    override fun initView() {
        super.initView()

        // The fragment is already attached, e.g. after the activity was recreated
        val isAdd =
            supportFragmentManager.findFragmentById((binding as ActivityMyLibararyBinding).navHost.id)
        // The screen-view event is logged only when the fragment is first attached, so a recreated
        // activity does not log it again.
        if (isAdd != null) return
        analyticsHelper.logEvent(
            AnalyticEvent.ScreenViewEvent(
                "my_certificate"
            )
        )
        val fragmentManager: FragmentManager = supportFragmentManager
        val ft = fragmentManager.beginTransaction()
        ft.add(
            (binding as ActivityMyLibararyBinding).navHost.id,
            ECertificateFragment.newInstance(intent.getIntExtra(TYPE_ID, 0)),
            ECertificateFragment::class.simpleName
        )
        ft.commit()
        (binding as ActivityMyLibararyBinding).toolBar.visibility = View.VISIBLE
        setToolBar(
            (binding as ActivityMyLibararyBinding).toolBar,
            dict.getDict("certificates"),
            customTextView = (binding as ActivityMyLibararyBinding).tvTitle,
        )
    }
}
