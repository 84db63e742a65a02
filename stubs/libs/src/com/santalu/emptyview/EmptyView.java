// Stand-in for com.santalu:emptyview (not served): a container that switches between its own content and a loading indicator.
package com.santalu.emptyview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import java.util.ArrayList;
import java.util.List;

/**
 * The children given in XML are the content. showLoading hides them behind a centred progress
 * indicator; showContent brings them back and hides the indicator.
 */
public class EmptyView extends FrameLayout {

    private enum State { CONTENT, LOADING }

    private final ProgressBar progress;
    private final List<View> hidden = new ArrayList<>();
    private State state = State.CONTENT;

    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progress = new ProgressBar(context);
        progress.setIndeterminate(true);
        progress.setVisibility(View.GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        apply();
    }

    public void showLoading() {
        state = State.LOADING;
        apply();
    }

    public void showContent() {
        state = State.CONTENT;
        apply();
    }

    private void apply() {
        if (progress.getParent() != this) {
            // Added after the XML children, so it draws above them.
            addView(progress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        boolean loading = state == State.LOADING;
        if (loading) {
            // Only the children shown now are hidden, so showContent gives back what was there.
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != progress && child.getVisibility() == View.VISIBLE) {
                    child.setVisibility(View.GONE);
                    hidden.add(child);
                }
            }
        } else {
            for (View child : hidden) child.setVisibility(View.VISIBLE);
            hidden.clear();
        }
        progress.setVisibility(loading ? View.VISIBLE : View.GONE);
    }
}
