/*
 * Three media kinds, each paired with a lowercase string held in value.
 */
package com.talsazo.hrd.data.model.ui

enum class UGCType(val value: String) {
    PDF("document"),
    VIDEO("video"),
    AUDIO("audio");
}
