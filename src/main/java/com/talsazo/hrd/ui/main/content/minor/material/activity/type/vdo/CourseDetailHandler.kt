/*
 * Forwards each Course it receives to the activity's handleCourseDetail, so that method can serve
 * as a (Course) -> Unit callback.
 */
package com.talsazo.hrd.ui.main.content.minor.material.activity.type.vdo

import com.talsazo.hrd.data.model.response.success.course.Course

class CourseDetailHandler(
    private val activity: MaterialVdoAudioActivity
): Function1<Course, Unit> {
    override fun invoke(course: Course) = activity.handleCourseDetail(course)
}
