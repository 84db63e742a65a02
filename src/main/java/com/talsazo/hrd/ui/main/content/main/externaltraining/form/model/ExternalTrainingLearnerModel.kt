/*
 * Pairs a learner's OmProfile with the table row type it is shown as.
 */
package com.talsazo.hrd.ui.main.content.main.externaltraining.form.model

import com.talsazo.commo.model.ui.OmProfile

data class ExternalTrainingLearnerModel(val type: ExternalTrainingTableType, val profile: OmProfile)
