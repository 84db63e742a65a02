/*
 * Callback for a tapped downloadable file item. It carries most of the ids that setFile takes; ids
 * left at their 0 default count as unset, and courseSection allows last-slot detection.
 */
package com.talsazo.hrd.ui.main.content.minor.material.activity.type.file

import com.talsazo.hrd.data.model.response.success.material.Material

interface MeterialFileClicked {

    fun fileDownloadedItemClicked(
        onboardId: Int = 0,
        onboardSectionId: Int =0,
        learningPathId: Int = 0,
        learningPathSectionId: Int = 0,
        contentId: Int,
        materialId: Int = 0,
        slotId: Int,
        courseSectionId: Int = 0,
        courseSection: ArrayList<Material>? = null
    )
}
