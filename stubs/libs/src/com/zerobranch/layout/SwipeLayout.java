// Stand-in for com.zerobranch:SwipeLayout (not served): a plain container; the app only inflates it (vh_room), and its layout names no dragged or menu item to swipe.
package com.zerobranch.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SwipeLayout extends FrameLayout {

    public SwipeLayout(Context context) {
        super(context);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
