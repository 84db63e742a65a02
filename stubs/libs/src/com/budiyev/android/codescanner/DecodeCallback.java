// Stand-in for com.budiyev.android:code-scanner (not served): told of each code read.
package com.budiyev.android.codescanner;

import com.google.zxing.Result;

public interface DecodeCallback {
    /** Called on the decoding thread. */
    void onDecoded(Result result);
}
