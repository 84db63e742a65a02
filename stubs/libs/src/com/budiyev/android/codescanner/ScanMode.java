// Stand-in for com.budiyev.android:code-scanner (not served): what the scanner does after a read.
package com.budiyev.android.codescanner;

public enum ScanMode {
    /** Stop decoding after one code, until the preview is started again. */
    SINGLE
}
