/*
 * initView builds the screen in three steps: the toolbar, then the header, then the tabs. The
 * header takes each field from the Profile extra when there is one, and otherwise from the profile
 * fields stored in ConfigStore. The same profile, possibly null, is given to all four tab
 * fragments, and every tab stays alive in the pager.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui

import android.app.Activity
import android.content.Intent
import android.view.View
import app.config.ConfigStore
import app.config.decrypted
import com.talsazo.core.base.BaseActivity
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.core.model.response.Profile
import com.talsazo.core.utils.extension.setImageWithUrl
import com.talsazo.hrd.base.BaseFragmentPagerAdapter
import com.talsazo.hrd.databinding.ActivityCompetencyProfileBinding
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.allcompetency.AllCompetenciesFragment
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.graphoverview.CompetencyOverviewFragment
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.history.CompetencyHistoryFragment
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.reviewing.CompetencyReviewingFragment
import dictionary.Dictionary
import org.koin.android.ext.android.inject

/**
 * Competency profile of a person: a header with the person and four tabs (overview, all
 * competencies, reviewing, history). Without a profile it shows the signed-in user; the tabs then
 * fall back to the stored user id themselves.
 */
class CompetencyProfileActivity : BaseActivity<ActivityCompetencyProfileBinding>() {
    private val pref: ConfigStore by inject()
    private val dict: Dictionary by inject()

    /**
     * The extra is read once, on first use. It is null when the screen was started without a
     * profile or with a null one.
     */
    private val profile: Profile? by lazy { intent.getParcelableExtra(EXTRA_USER_PROFILE) }

    override fun getViewBinding() = ActivityCompetencyProfileBinding.inflate(layoutInflater)

    /**
     * The screen registers no view models.
     */
    override fun getViewModels(): List<BaseViewModel2> = emptyList()

    override fun initView() {
        super.initView()
        setupToolBar()
        setupHeader()
        setupTabs()
    }

    private fun setupToolBar() {
        binding.toolBarCompetencyProfile.apply {
            tvTitle.text = dict.getDict("competency")
            // The navigation arrow closes the screen.
            toolBar.setNavigationOnClickListener { finish() }
        }
    }

    private fun setupHeader() {
        binding.apply {
            val name: String
            val position: String?
            val image: String?
            val username: String?
            val p = profile
            if (p != null) {
                // A full name is preferred. Otherwise the first and last names are joined with one
                // space, skipping nulls, so only a first name gives just that name and neither
                // gives an empty string.
                name = p.name ?: listOfNotNull(p.first_name, p.last_name).joinToString(" ")
                position = p.position
                // The image falls back to image_url, and the username falls back to code.
                image = p.image ?: p.image_url
                username = p.username ?: p.code
            } else {
                // The same joining rule applies to the stored first and last names.
                name = listOfNotNull(pref.profileFirstName, pref.profileLastName).joinToString(" ")
                position = pref.profilePosition
                image = pref.profileImage
                // Stored encrypted, as the login keeps it.
                username = pref.username.decrypted()
            }
            tvName.text = name
            tvPosition.text = position ?: ""
            // The position line is hidden when the position is null or empty.
            tvPosition.visibility = if (position.isNullOrEmpty()) View.GONE else View.VISIBLE
            tvUserIdTitle.text = dict.getDict("user_id")
            // A missing username leaves the id empty.
            tvId.text = username ?: ""
            imgProfile.setImageWithUrl(image)
            // The loader and the button of the header layout are hidden, because all header data
            // is at hand without loading.
            loadingView.visibility = View.GONE
            btn.visibility = View.GONE
        }
    }

    private fun setupTabs() {
        val adapter = BaseFragmentPagerAdapter(supportFragmentManager)
        adapter.addFrag(CompetencyOverviewFragment.newInstance(profile), dict.getDict("overview"))
        adapter.addFrag(AllCompetenciesFragment.newInstance(profile), dict.getDict("competency"))
        adapter.addFrag(CompetencyReviewingFragment.newInstance(profile), dict.getDict("reviewing"))
        adapter.addFrag(CompetencyHistoryFragment.newInstance(profile), dict.getDict("history"))
        binding.vpItem.adapter = adapter
        // The page limit equals the tab count (4), so no tab fragment is destroyed and rebuilt
        // when switching tabs.
        binding.vpItem.offscreenPageLimit = adapter.count
        // The tab layout takes its tabs and titles from the pager adapter.
        binding.tabLayout.setupWithViewPager(binding.vpItem)
    }

    companion object {
        private const val EXTRA_USER_PROFILE = "EXTRA_USER_PROFILE"

        /** [profile] is the person viewed from the team dashboard; null shows the signed-in user. */
        fun startActivity(activity: Activity, profile: Profile? = null) {
            activity.startActivity(Intent(activity, CompetencyProfileActivity::class.java).apply {
                putExtra(EXTRA_USER_PROFILE, profile)
            })
        }
    }
}
