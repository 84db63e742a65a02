// Stand-in for the com.jay.widget sticky-layoutmanager (not served): what an adapter says about its rows.
package com.jay.widget;

public interface StickyHeaders {
    /** True for a row that stays pinned at the top while the rows after it scroll under it. */
    boolean isStickyHeader(int position);
}
