/*
 * Declares an empty abstract base type with only a public no-argument constructor.
 */
package com.talsazo.hrd.base;

public abstract class BaseMarker {


    public BaseMarker() {
    }
}
