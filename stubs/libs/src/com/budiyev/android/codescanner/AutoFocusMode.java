// Stand-in for com.budiyev.android:code-scanner (not served): how the camera focuses.
package com.budiyev.android.codescanner;

public enum AutoFocusMode {
    /** The camera keeps refocusing by itself. */
    CONTINUOUS
}
