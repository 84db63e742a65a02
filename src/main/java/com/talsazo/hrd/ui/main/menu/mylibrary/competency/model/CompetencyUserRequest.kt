package com.talsazo.hrd.ui.main.menu.mylibrary.competency.model

// 핵심역량 리스트 가져오는 파라미터
class CompetencyUserRequest(
    val userId: Int,
    val page: Int? = 0,
    val searchKey: String? = null,
    var competencyGroupIdList: ArrayList<Int>? = null,
    var competencyTypeId: Int? = null,
    var startDate: String? = null,
    var endDate: String? = null
)
