/*
 * Search parameters for team member plans: page number, optional search key and the selected
 * status filter.
 */
package com.talsazo.hrd.ui.main.idp.model

class IDPTeamMemberPlanRequest(
    val page:Int? = 0,
    val searchKey: String? = null,
    val filter:IDPTeamMemberPlanStatusFilterSelected
)
