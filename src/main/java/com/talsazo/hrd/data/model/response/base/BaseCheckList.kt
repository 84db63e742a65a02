package com.talsazo.hrd.data.model.response.base

import com.talsazo.hrd.data.model.response.success.activity.CheckList

/** The checklist of an activity with its full score. */
data class BaseCheckList(
    var checklist_list: ArrayList<CheckList> = arrayListOf(),
    var count_full_score: Int? = null
)
