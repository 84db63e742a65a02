/*
 * Shows one class's sessions as swipeable tabs inside a RecyclerView row, with at most one
 * upcoming and one past ClassesProgramTypeListFragment in a ViewPager wrapped in a scroll view.
 * Construction runs setView once, which colors the tabs and then builds the adapter, attaches it
 * to the pager and links the TabLayout, in that order. A touch listener on the pager keeps the
 * drag start point in downX and downY and, on each move, hands the gesture to either the pager or
 * the outer scroll view.
 */
package com.talsazo.hrd.ui.main.content.main.classprogram.detail.viewholder

import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import app.config.ConfigStore
import app.config.SemanticColor
import dictionary.Dictionary
import com.talsazo.hrd.base.BaseFragmentPagerAdapter
import com.talsazo.hrd.data.model.response.success.classes.Classes
import com.talsazo.hrd.databinding.ViewViewpagerScrollviewBinding
import com.talsazo.hrd.ui.main.content.main.classprogram.detail.type.ClassesProgramTypeListFragment
import app.content.ColorShade
import com.talsazo.hrd.util.ColorsUtils
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ClassesTypeViewHolder(private val binding: ViewViewpagerScrollviewBinding, private val mClasses: Classes) :
        RecyclerView.ViewHolder(binding.root), KoinComponent {
    private val pref by inject<ConfigStore>()
    private val dict by inject<Dictionary>()

    private lateinit var adapter: BaseFragmentPagerAdapter
    /**
     * Raw screen coordinates of the last ACTION_DOWN, which ACTION_MOVE uses to measure drag
     * distance.
     */
    private var downX = 0f
    private var downY = 0f
    /**
     * Throws if the row's context is not an Activity, and setAdapter further needs it to be an
     * AppCompatActivity.
     */
    val activity: Activity = itemView.context as Activity

    init {
        setView()
    }

    fun setView() {
        // Color.parseColor throws IllegalArgumentException if the configured hex string is
        // malformed.
        binding.tabLayout.setSelectedTabIndicatorColor(Color.parseColor(pref.globalColorPrimary))
        binding.tabLayout.setTabTextColors(
            Color.parseColor(ColorsUtils.getColorConfigHexString(pref.getSemanticColor(SemanticColor.BLACK), ColorShade.SHADE_500)),
            Color.parseColor(pref.globalColorPrimary)
        )
        // The adapter must exist before setViewPager assigns it, and the pager needs its adapter
        // before setupWithViewPager builds the tabs.
        setAdapter()
        setViewPager()
        setTabLayout()
    }

    fun setAdapter() {
        // Pages are added only for non-zero counts, so the pager holds zero, one or two pages; for
        // example count_upcoming 3 and count_past null gives the single tab "upcoming-label (3)".
        adapter = BaseFragmentPagerAdapter((activity as AppCompatActivity).supportFragmentManager)

        val countUpcoming = mClasses.count_upcoming ?: 0
        if(countUpcoming > 0){
            adapter.addFrag(ClassesProgramTypeListFragment.newInstance(mClasses.id, 0), String.format("%s (%d)", dict.getDict("upcoming"), mClasses.count_upcoming ?: 0))
        }

        if((mClasses.count_past ?: 0) > 0){
            // Type 1 goes with the past tab and type 0 with the upcoming one, and this label is
            // the fixed text "Past", not a dictionary entry.
            adapter.addFrag(ClassesProgramTypeListFragment.newInstance(mClasses.id, 1), String.format("%s (%d)", "Past", mClasses.count_past ?: 0))
        }
    }

    fun setViewPager() {
        binding.vpItem.adapter = adapter
        // Hands touch interception to the pager or the outer scroll view depending on the dominant axis
        binding.vpItem.setOnTouchListener { view, event ->
            when (event.action) {
                MotionEvent.ACTION_MOVE -> {
                    // Example: down at (100, 200) and move to (110, 250) gives xc 10 and yc 50, so
                    // the vertical branch runs.
                    val xc = Math.abs((event.rawX - downX).toInt())
                    val yc = Math.abs((event.rawY - downY).toInt())
                    // If neither distance exceeds 30 pixels, nothing changes and the previous
                    // interception requests stay in force.
                    if (yc > xc && yc > 30) {
                        view.parent.requestDisallowInterceptTouchEvent(false)
                        binding.scrollView.parent.requestDisallowInterceptTouchEvent(true)
                    } else if (xc > yc && xc > 30) {
                        view.parent.requestDisallowInterceptTouchEvent(true)
                        binding.scrollView.parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
                MotionEvent.ACTION_DOWN -> {
                    downX = event.rawX
                    downY = event.rawY
                }
                MotionEvent.ACTION_UP -> {
                    // Releasing clears both requests so the next gesture starts with default
                    // interception.
                    binding.scrollView.parent.requestDisallowInterceptTouchEvent(false)
                    view.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            // Returning false lets the pager still handle the event itself.
            false
        }
    }

    fun setTabLayout() {
        binding.tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
        binding.tabLayout.setupWithViewPager(binding.vpItem)
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Keeps the pager's page matching the selected tab.
                binding.vpItem.currentItem = tab.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
    }

    companion object {
        fun from(parent: ViewGroup, mClasses: Classes): ClassesTypeViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            // Inflates without attaching to the parent, since RecyclerView attaches item views
            // itself.
            val binding: ViewViewpagerScrollviewBinding = ViewViewpagerScrollviewBinding.inflate(layoutInflater, parent, false)
            return ClassesTypeViewHolder(binding, mClasses)
        }
    }
}
