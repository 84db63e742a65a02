/*
 * Declares an empty abstract base type that has no members and no behaviour of its own.
 */
package com.talsazo.hrd.ui.main.content.main.pathway.detail;

public abstract class PathwayDetailBase {
}
