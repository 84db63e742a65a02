/*
 * Holds one color code; as a plain class, instances compare by identity.
 */
package com.talsazo.hrd.data.model.ui

class ColorModel(val clCode: String)
