/*
 * Marks calendar days found in a fixed set of dates, either with a rounded colored background when
 * isFromDashboard is set or with a DotSpanCustom dot otherwise.
 */
package com.talsazo.hrd.ui.main.calendar

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.InsetDrawable
import com.talsazo.hrd.custom.view.DotSpanCustom
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade

class EventDecorator(
    private val color: Int,
    dates: Collection<CalendarDay>? = null,
    private val dotPosition: Int = 0,
    private val isFromDashboard: Boolean = false
) :
    DayViewDecorator {
    /**
     * Copied into a HashSet for constant-time lookups in shouldDecorate; a null collection gives
     * an empty set, so no day is decorated.
     */
    private val dates: HashSet<CalendarDay> = HashSet(dates ?: emptyList())

    override fun shouldDecorate(day: CalendarDay): Boolean {

        return dates.contains(day)
    }

    override fun decorate(view: DayViewFacade) {
        if (isFromDashboard) {
            val shape = GradientDrawable()
            shape.setShape(GradientDrawable.RECTANGLE)
            shape.setCornerRadius(3f)
            shape.setColor(ColorStateList.valueOf(color))
            // Shrinks the background 2 pixels inward on every side of the day cell.
            val insetDrawable = InsetDrawable(shape, 2, 2, 2, 2)
            view.setBackgroundDrawable(insetDrawable)
        } else {
            view.addSpan(DotSpanCustom(7f, color, dotPosition))
        }

    }
}
