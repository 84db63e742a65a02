package com.talsazo.hrd.ui.main.content.main.course.detail.type.review

/**
 * Callback the review row uses to ask its host to open the review dialog.
 */
interface ReviewViewListener{
    fun openReviewCustomDialog()
}
