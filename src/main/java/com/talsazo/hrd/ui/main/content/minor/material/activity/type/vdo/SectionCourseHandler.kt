/*
 * Passes each (flag, material list) pair to the activity's handleSectionCourse, so that method can
 * act as a Function1 callback.
 */
package com.talsazo.hrd.ui.main.content.minor.material.activity.type.vdo

import com.talsazo.hrd.data.model.response.success.material.Material
import java.util.ArrayList

class SectionCourseHandler(
    private val activity: MaterialVdoAudioActivity
): Function1<Pair<Boolean, ArrayList<Material>>, Unit> {
    override fun invoke(pair: Pair<Boolean, ArrayList<Material>>) = activity.handleSectionCourse(pair)
}
