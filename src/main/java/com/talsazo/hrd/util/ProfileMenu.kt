/*
 * Profile menu sections as plain constants with no ids, so their ordinals follow declaration order
 * and reordering them changes those values.
 */
package com.talsazo.hrd.util

enum class ProfileMenu {
    LEARNING,
    PLAYLIST,
    MATERIAL,
    CERTIFICATE,
    REQUEST,
    PLAYGROUND,
    JOURNEY,
    APPROVAL,
}
