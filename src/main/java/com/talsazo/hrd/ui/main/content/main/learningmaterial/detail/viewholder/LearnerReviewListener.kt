package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.viewholder

import com.talsazo.hrd.data.model.response.success.course.ReviewMessage

// Listener for click events on reviews in Learning Material
open interface LearnerReviewListener {
    /**
     * The host implements this; LearnerViewHolder hands it to ReviewAdapter.
     */
    abstract fun openLearnerReviewDialog(reviewMessage: ReviewMessage)
}
