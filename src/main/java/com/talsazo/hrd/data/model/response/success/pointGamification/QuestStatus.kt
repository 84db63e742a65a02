/*
 * Holds a rank, point total and challenge count, each zero unless given.
 */
package com.talsazo.hrd.data.model.response.success.pointGamification

data class QuestStatus(
    val rank : Int = 0,
    val point : Int = 0,
    val challenges : Int = 0
)
