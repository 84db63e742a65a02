/*
 * Hosts the calendar screen: it inflates its view binding and exposes a Koin-provided
 * CalendarViewModel. Other screens open it through the companion's startActivity.
 */
package com.talsazo.hrd.ui.main.calendar5

import android.app.Activity
import android.content.Intent
import com.talsazo.core.base.BaseActivity
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.hrd.databinding.ActivityCalendar5Binding
import com.talsazo.hrd.ui.main.calendar5.viewmodel.CalendarViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class Calendar5Activity : BaseActivity<ActivityCalendar5Binding>() {

    companion object {
        fun startActivity(activity: Activity) {
            activity.startActivity(
                Intent(activity, Calendar5Activity::class.java)
            )
        }
    }

    /**
     * The list is empty, so calendarViewModel is not among the view models returned here.
     */
    override fun getViewModels(): List<BaseViewModel2> {
        return listOf()
    }

    override fun getViewBinding(): ActivityCalendar5Binding {
        return ActivityCalendar5Binding.inflate(layoutInflater)
    }

    /**
     * Resolved lazily by Koin on first access and scoped to this activity.
     */
    val calendarViewModel by viewModel<CalendarViewModel>()

}
