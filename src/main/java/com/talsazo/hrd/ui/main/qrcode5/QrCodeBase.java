/*
 * Declares an empty abstract type with no members of its own.
 */
package com.talsazo.hrd.ui.main.qrcode5;

public abstract class QrCodeBase {
}
