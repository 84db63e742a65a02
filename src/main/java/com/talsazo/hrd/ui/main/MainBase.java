/*
 * Declares an empty abstract type with no members or behaviour.
 */
package com.talsazo.hrd.ui.main;

public abstract class MainBase {

}
