package net.cachapa.expandablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for net.cachapa's ExpandableLayout, which no registry serves: a container that is
 * either expanded (its content's height) or collapsed (no height). It starts collapsed and changes
 * at once; the animate flags are accepted and the listener hears the final fraction (0 or 1).
 */
public class ExpandableLayout extends FrameLayout {

    public static final int COLLAPSED = 0;
    public static final int COLLAPSING = 1;
    public static final int EXPANDING = 2;
    public static final int EXPANDED = 3;

    public interface OnExpansionUpdateListener {
        void onExpansionUpdate(float expansionFraction, int state);
    }

    private boolean expanded;
    private OnExpansionUpdateListener listener;

    public ExpandableLayout(Context context) {
        super(context);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void expand() {
        expand(true);
    }

    public void expand(boolean animate) {
        setExpanded(true);
    }

    public void collapse() {
        collapse(true);
    }

    public void collapse(boolean animate) {
        setExpanded(false);
    }

    public void toggle() {
        toggle(true);
    }

    public void toggle(boolean animate) {
        setExpanded(!expanded);
    }

    public void setOnExpansionUpdateListener(OnExpansionUpdateListener listener) {
        this.listener = listener;
    }

    private void setExpanded(boolean expand) {
        if (expanded == expand) return;
        expanded = expand;
        requestLayout();
        if (listener != null) {
            listener.onExpansionUpdate(expand ? 1f : 0f, expand ? EXPANDED : COLLAPSED);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (!expanded) {
            setMeasuredDimension(getMeasuredWidth(), 0);
        }
    }
}
