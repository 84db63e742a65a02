/*
 * A Gson-serialized body carrying a "scope" list of strings, which is empty by default.
 */
package com.talsazo.hrd.data.model.request

import com.google.gson.annotations.SerializedName

data class NewChatScopeRequest(

    @SerializedName("scope")
    var scope: ArrayList<String> = ArrayList()
)
