/*
 * Holds the returned account ids as a list of integers.
 */
package com.talsazo.commo.model.response

/**
 * With no SerializedName here, Gson matches the JSON key accounts.
 */
class AddMemberResponse(
    val accounts: ArrayList<Int>,
)
