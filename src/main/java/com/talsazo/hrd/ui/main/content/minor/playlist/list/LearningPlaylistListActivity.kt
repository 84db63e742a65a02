/*
 * Hosts the learning playlist list screen in a single fragment container. With a Profile extra,
 * the fragment is built for that profile's id and the toolbar stays shown. Without one, the
 * toolbar is hidden and the explore variant of the fragment is used. The fragment and the
 * all_playlist screen-view event are added only when the container is empty, so recreating the
 * activity keeps the restored fragment and does not log the event again.
 */
package com.talsazo.hrd.ui.main.content.minor.playlist.list

import dictionary.Dictionary
import analytics.AnalyticEvent
import android.app.Activity
import android.content.Intent
import android.view.View
import app.config.ConfigStore
import com.talsazo.core.base.BaseActivity
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.core.model.response.Profile
import com.talsazo.hrd.databinding.ActivityLearningPlaylistListBinding
import org.koin.android.ext.android.inject

class LearningPlaylistListActivity : BaseActivity<ActivityLearningPlaylistListBinding>() {


    companion object {
        /**
         * Intent extra key under which startActivity stores the Profile, read back in initView.
         */
        const val PROFILE = "PROFILE"
        const val FROM_CREATE = "FROM_CREATE"
        /**
         * A null profile is still put as an extra, and initView then treats the screen as explore
         * mode.
         */
        fun startActivity(activity: Activity, profile: Profile? = null) {
            activity.startActivity(Intent(activity, LearningPlaylistListActivity::class.java).apply {
                putExtra(PROFILE, profile)
            })
        }
    }

    private val pref by inject<ConfigStore>()
    private val dict by inject<Dictionary>()

    override fun getViewBinding() = ActivityLearningPlaylistListBinding.inflate(layoutInflater)

    override fun getViewModels(): List<BaseViewModel2> = emptyList()

    override fun initView() {
        super.initView()

        // The toolbar is made visible before setToolBar and hidden afterwards only when there is
        // no profile.
        binding.toolBar.visibility = View.VISIBLE

        setToolBar(
            binding.toolBar,
            dict.getDict("playlists"),
            customTextView = binding.tvTitle
        )

        val profile = intent?.getParcelableExtra<Profile>(PROFILE)

        if (profile == null) {
            binding.toolBar.visibility = View.GONE
        }


        if (supportFragmentManager.findFragmentById(binding.navHost.id) == null) {
            supportFragmentManager.beginTransaction().apply {
                profile?.let {
                    add(
                        binding.navHost.id,
                        LearningPlaylistListFragment.newInstance(it.id, false, null),
                        LearningPlaylistListFragment::class.simpleName
                    )
                } ?: run {
                    add(
                        binding.navHost.id,
                        LearningPlaylistListFragment.newInstancePlaylistExplore(),
                        LearningPlaylistListFragment::class.simpleName
                    )
                }
            }.commit()

            analyticsHelper.logEvent(AnalyticEvent.ScreenViewEvent("all_playlist"))
        }
    }
}
