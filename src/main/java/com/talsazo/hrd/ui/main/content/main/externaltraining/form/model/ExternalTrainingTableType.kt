/*
 * Names the three row kinds of a learner table: header, content and bottom.
 */
package com.talsazo.hrd.ui.main.content.main.externaltraining.form.model

enum class ExternalTrainingTableType {
    HEADER, CONTENT, BOTTOM
}
