package com.talsazo.hrd.data.model.response.success.learningpath

/** Answer to enrolling in a learning path from the marketplace. */
data class ConiclexEnrollPathwayResponse(
    var id: Int? = null,
    var status: Int? = null,
    var url: String? = null,
    // The validation case of the enrolment
    var case: Int? = null
)
