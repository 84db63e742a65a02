package com.talsazo.hrd.data.model.response.success.learningplaylist

import com.talsazo.hrd.data.model.response.success.learningplaylist.PlaylistAccount

/** A team member's learning summary. */
data class TeamDashboard(
    var account: PlaylistAccount? = null,
    var learning_hour: Float? = null,
    var learner_in_progress: Int? = null,
    var learner_done: Int? = null,
    var total_notification: Int? = null
)
