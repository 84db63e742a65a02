package com.talsazo.hrd.data.model.response.success.publicrequest

/** Summary of a public request: its name, dates and expenses. */
data class Summary(
    var name: String? = null,
    var date_list: ArrayList<String>? = null,
    var expense_list: ArrayList<Expense> = arrayListOf()
) {

    data class Expense(
        var key: String = "",
        var value: Any? = null
    )
}
