package com.santalu.emptyview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Stand-in for com.santalu:emptyview's EmptyView, which no registry serves: a container around a
 * screen's content that shows a centred progress spinner in place of the content while loading.
 */
public class EmptyView extends FrameLayout {

    private ProgressBar progress;

    public EmptyView(Context context) {
        super(context);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Hides the content and shows the spinner. */
    public void showLoading() {
        if (progress == null) {
            progress = new ProgressBar(getContext());
            addView(progress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        setContentVisibility(View.GONE);
        progress.setVisibility(View.VISIBLE);
    }

    /** Hides the spinner and shows the content again. */
    public void showContent() {
        if (progress != null) {
            progress.setVisibility(View.GONE);
        }
        setContentVisibility(View.VISIBLE);
    }

    private void setContentVisibility(int visibility) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != progress) {
                child.setVisibility(visibility);
            }
        }
    }
}
