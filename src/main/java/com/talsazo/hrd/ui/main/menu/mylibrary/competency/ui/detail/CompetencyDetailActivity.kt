/*
 * Shows one competency in a ViewPager whose pages are chosen from Intent extras that the companion
 * starters write and the lazy properties read back. initView closes the screen when no competency
 * arrived. Otherwise it builds either a single evaluation page for one history snapshot, or an
 * evaluation page plus a history page. The tab strip is hidden when there is only one page, and
 * the history-list page type opens on the second page. Callers must launch through startActivity
 * or startHistoryActivity, because the extra keys are private.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail

import android.app.Activity
import android.content.Intent
import com.talsazo.core.base.BaseActivity
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.core.model.response.Profile
import com.talsazo.hrd.base.BaseFragmentPagerAdapter
import com.talsazo.hrd.databinding.ActivityCompetencyDetailBinding
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.UserCompetencyDetail
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.CompetencyEvaluationFragment
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.history.CompetencyDetailHistoryFragment
import dictionary.Dictionary
import org.koin.android.ext.android.inject

/**
 * One competency of a person: an evaluation tab and a history tab. Opened as the history list it
 * starts on the history tab; opened as a history detail it shows only the evaluation of that
 * snapshot.
 */
class CompetencyDetailActivity : BaseActivity<ActivityCompetencyDetailBinding>() {
    /**
     * Supplies the fallback title and the tab labels by dictionary key.
     */
    private val dict: Dictionary by inject()

    /**
     * Read from the launching Intent on first use. It is null when the extra is absent, and
     * initView then closes the screen.
     */
    private val competency: UserCompetencyDetail? by lazy { intent.getParcelableExtra(EXTRA_COMPETENCY) }
    private val profile: Profile? by lazy { intent.getParcelableExtra(EXTRA_USER_PROFILE) }
    private val pageType: String? by lazy { intent.getStringExtra(EXTRA_PAGE_TYPE) }
    /**
     * hasExtra turns an absent id into null rather than the getIntExtra default of 0, so a
     * snapshot whose id is 0 is still told apart from no snapshot.
     */
    private val snapshotId: Int? by lazy {
        if (intent.hasExtra(EXTRA_SNAPSHOT_ID)) intent.getIntExtra(EXTRA_SNAPSHOT_ID, 0) else null
    }

    override fun getViewBinding() = ActivityCompetencyDetailBinding.inflate(layoutInflater)

    override fun getViewModels(): List<BaseViewModel2> = emptyList()

    override fun initView() {
        super.initView()
        // Without a competency nothing can be shown, so the activity finishes and initView returns
        // before any page is built.
        val competency = competency ?: run { finish(); return }
        binding.toolBarCompetencyDetail.apply {
            tvTitle.text = competency.competency.name ?: dict.getDict("competency")
            toolBar.setNavigationOnClickListener { finish() }
        }
        val adapter = BaseFragmentPagerAdapter(supportFragmentManager)
        val snapshot = snapshotId
        // Single-page mode needs both the history-detail page type and a snapshot id. A
        // history-detail request without an id falls through to the two-page layout.
        if (pageType == PAGE_TYPE_HISTORY_DETAIL && snapshot != null) {
            adapter.addFrag(
                CompetencyEvaluationFragment.newInstanceForHistoryDetail(competency, snapshot, profile),
                dict.getDict("evaluation_result")
            )
        } else {
            adapter.addFrag(CompetencyEvaluationFragment.newInstance(competency, profile), dict.getDict("evaluation_result"))
            adapter.addFrag(CompetencyDetailHistoryFragment.newInstance(competency, profile), dict.getDict("history"))
        }
        binding.vpItemCompetencyDetail.adapter = adapter
        binding.tlCompetencyDetail.setupWithViewPager(binding.vpItemCompetencyDetail)
        // With a single page the strip would show one lone tab, so it is hidden.
        if (adapter.count < 2) binding.tlCompetencyDetail.visibility = android.view.View.GONE
        // Index 1 is the history page. This page type always takes the else branch above, so two
        // pages exist.
        if (pageType == EXTRA_PAGE_TYPE_HISTORY_LIST) binding.vpItemCompetencyDetail.currentItem = 1
    }

    companion object {
        private const val EXTRA_COMPETENCY = "EXTRA_COMPETENCY"
        private const val EXTRA_USER_PROFILE = "EXTRA_USER_PROFILE"
        private const val EXTRA_PAGE_TYPE = "EXTRA_PAGE_TYPE"
        private const val EXTRA_SNAPSHOT_ID = "EXTRA_SNAPSHOT_ID"

        /** Page types the callers pass to [startHistoryActivity]. */
        const val EXTRA_PAGE_TYPE_HISTORY_LIST = "EXTRA_PAGE_TYPE_HISTORY_LIST"
        const val PAGE_TYPE_HISTORY_DETAIL = "PAGE_TYPE_HISTORY_DETAIL"

        fun startActivity(activity: Activity, competency: UserCompetencyDetail, profile: Profile? = null) {
            activity.startActivity(intent(activity, competency, profile))
        }

        fun startHistoryActivity(
            activity: Activity,
            competency: UserCompetencyDetail,
            profile: Profile?,
            pageType: String,
            snapshotId: Int? = null
        ) {
            activity.startActivity(intent(activity, competency, profile).apply {
                putExtra(EXTRA_PAGE_TYPE, pageType)
                // Left out when null, so hasExtra is false on the receiving side and snapshotId
                // reads back as null.
                snapshotId?.let { putExtra(EXTRA_SNAPSHOT_ID, it) }
            })
        }

        private fun intent(activity: Activity, competency: UserCompetencyDetail, profile: Profile?) =
            Intent(activity, CompetencyDetailActivity::class.java).apply {
                putExtra(EXTRA_COMPETENCY, competency)
                putExtra(EXTRA_USER_PROFILE, profile)
            }
    }
}
