/*
 * Bottom navigation entries, each with a numeric id and a Gson name; SerializedName makes JSON use
 * lowercase names such as "home" in place of the constant names. getById falls back to HOME for
 * unknown ids, so 0 or 7 both give HOME.
 */
package com.talsazo.hrd.util

import com.google.gson.annotations.SerializedName

enum class NavigationMenu(val id: Int) {
    @SerializedName("home")
    HOME(1),

    @SerializedName("continue")
    CONTINUE(2),

    @SerializedName("chat")
    CHAT(3),

    @SerializedName("profile")
    PROFILE(4),

    @SerializedName("more")
    MORE(5),

    @SerializedName("space")
    SPACE(6),
    ;

    companion object {
        fun getById(id: Int): NavigationMenu {
            var nav = entries.firstOrNull { it.id == id }
            if (nav == null) nav = HOME
            return nav
        }
    }
}
