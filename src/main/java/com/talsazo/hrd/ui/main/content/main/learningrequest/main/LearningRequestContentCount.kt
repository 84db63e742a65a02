/*
 * Holds three request counts; the tab screen uses two of them to decide which extra tabs appear.
 */
package com.talsazo.hrd.ui.main.content.main.learningrequest.main

data class LearningRequestContentCount(
        val inquiryCount: Int,
        val contentRequestStatusCount: Int,
        val kmsCount: Int,
)
