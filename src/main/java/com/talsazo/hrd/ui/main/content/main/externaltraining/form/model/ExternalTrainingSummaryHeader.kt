/*
 * Holds optional summary header titles, which stay null when none are given.
 */
package com.talsazo.hrd.ui.main.content.main.externaltraining.form.model

data class ExternalTrainingSummaryHeader(val title: List<String>? = null)
