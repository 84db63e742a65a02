/*
 * Holds an optional icon int and key string, with data-class equality.
 */
package com.talsazo.commo.model.ui

data class AnchorModel(val icon: Int?, val key: String?)
