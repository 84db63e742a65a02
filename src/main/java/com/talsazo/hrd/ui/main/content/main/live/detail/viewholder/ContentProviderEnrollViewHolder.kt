/*
 * Builds a list row with a tab strip above a swipeable pager for one live item. Building the
 * holder runs the whole setup. The tab strip is coloured from configured colours, and an adapter
 * on the activity's fragment manager gets a single information page. That adapter is attached to
 * the pager, and only then are the tabs bound to the pager. The live item, tag click listener and
 * optional competency list pass straight through to the information page.
 */
package com.talsazo.hrd.ui.main.content.main.live.detail.viewholder

import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import com.talsazo.hrd.R
import com.talsazo.hrd.base.BaseFragmentPagerAdapter
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.live.Live
import com.talsazo.hrd.databinding.ViewViewpagerScrollviewBinding
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.NewCompetency
import app.content.ColorShade
import com.talsazo.hrd.util.ColorsUtils
import com.talsazo.hrd.util.TagUtils
import com.google.android.material.tabs.TabLayout

import app.config.ConfigStore
import app.config.SemanticColor

import dictionary.Dictionary

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ContentProviderEnrollViewHolder(
    private val binding: ViewViewpagerScrollviewBinding,
    private val mLive: Live,
    private val tagContentClickListener: TagUtils.TagContentClick,
    private val competencyList: ArrayList<NewCompetency>?
) : RecyclerView.ViewHolder(binding.root), KoinComponent {

    /**
     * The row's context must be an Activity, or this cast throws while the holder is built;
     * setAdapter further requires an AppCompatActivity.
     */
    val activity: Activity = binding.root.context as Activity
    /**
     * Assigned only in setAdapter; setViewPager reads it, so calling that first throws an
     * uninitialized-property error.
     */
    private lateinit var adapter: BaseFragmentPagerAdapter
    private val pref: ConfigStore by inject()
    private val dataManager: DataManager by inject()
    private val dict: Dictionary by inject()

    init {
        setView()
    }

    fun setAdapter() {

        val supportFragmentManager = (activity as AppCompatActivity).supportFragmentManager
        // Pages are hosted by the activity-level fragment manager rather than a child one, so
        // every row built this way shares it.
        adapter = BaseFragmentPagerAdapter(supportFragmentManager)

        // Adds the only page, paired with the dictionary entry for "information" as its title.
        adapter.addFrag(
            LiveInformationFragment.newInstance(mLive, dataManager, tagContentClickListener, competencyList),
            dict.getDict("information")
        )

    }

    fun setTabLayout() {
        binding.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE)
        // Tabs are created from the pager's current adapter, so this has to run after setViewPager
        // has attached one.
        binding.tabLayout.setupWithViewPager(binding.vpItem)
        binding.tabLayout.addOnTabSelectedListener(
            object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // Keep the pager in step with the selected tab
                    binding.vpItem.currentItem = tab.position
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                }

                override fun onTabReselected(tab: TabLayout.Tab) {
                }
            }
        )
    }

    fun setView() {
        // The indicator and the selected tab text share the black semantic colour at shade 500;
        // parseColor throws on a malformed hex string from configuration.
        binding.tabLayout.setSelectedTabIndicatorColor(
            Color.parseColor(
                ColorsUtils.getColorConfigHexString(
                    pref.getSemanticColor(SemanticColor.BLACK),
                    ColorShade.SHADE_500
                )
            )
        )
        // The first colour is for unselected tabs, the second for the selected one.
        binding.tabLayout.setTabTextColors(
            Color.parseColor(pref.getGlobalColorSecondary()),
            Color.parseColor(
                ColorsUtils.getColorConfigHexString(
                    pref.getSemanticColor(SemanticColor.BLACK),
                    ColorShade.SHADE_500
                )
            )
        )
        binding.tabLayout.setBackgroundResource(R.drawable.bcg_tab)
        // Order matters: create the adapter, attach it to the pager, then link the tabs to the
        // pager.
        setAdapter()
        setViewPager()
        setTabLayout()
    }


    fun setViewPager() {
        binding.vpItem.adapter = adapter
    }

    companion object {
        fun from(
            parent: ViewGroup,
            mLive: Live,
            tagContentClickListener: TagUtils.TagContentClick,
            competencyList: ArrayList<NewCompetency>?
        ): ContentProviderEnrollViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            // attachToRoot is false because the RecyclerView attaches the row itself.
            val binding =
                ViewViewpagerScrollviewBinding.inflate(layoutInflater, parent, false)
            return ContentProviderEnrollViewHolder(
                binding,
                mLive,
                tagContentClickListener,
                competencyList
            )
        }
    }
}
