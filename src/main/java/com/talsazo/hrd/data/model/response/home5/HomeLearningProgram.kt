/*
 * Subclasses BaseHomeModel and declares no members of its own.
 */
package com.talsazo.hrd.data.model.response.home5

class HomeLearningProgram: BaseHomeModel()
