/*
 * Takes a memo submission signal and returns without taking any action.
 */
package com.talsazo.hrd.ui.main.content.main.externaltraining.detail

private suspend fun onMemoSubmitted(value: Unit) {
}
