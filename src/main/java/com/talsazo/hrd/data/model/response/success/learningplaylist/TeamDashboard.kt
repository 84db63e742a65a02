package com.talsazo.hrd.data.model.response.success.learningplaylist

/** A team member's learning summary. */
data class TeamDashboard(
    var account: Account = Account(),
    var learning_hour: Float? = null,
    var learner_in_progress: Int? = null,
    var learner_done: Int? = null,
    var total_notification: Int? = null
) {
    /** The team member the summary is about. */
    data class Account(
        var id: Int = 0,
        var first_name: String? = null,
        var last_name: String? = null,
        var image: String? = null,
        var position: String? = null,
        var department: String? = null
    )
}
