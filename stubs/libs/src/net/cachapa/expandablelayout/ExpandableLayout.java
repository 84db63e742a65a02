// Stand-in for net.cachapa:expandablelayout (not served): a vertical container that expands and collapses its children, animated or at once.
package net.cachapa.expandablelayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Its height is the children's measured height times the expansion fraction (0 closed, 1 open),
 * and the children are clipped to it. It starts collapsed.
 */
public class ExpandableLayout extends FrameLayout {

    /** States handed to the listener with each fraction. */
    public static final int COLLAPSED = 0;
    public static final int COLLAPSING = 1;
    public static final int EXPANDING = 2;
    public static final int EXPANDED = 3;

    public interface OnExpansionUpdateListener {
        void onExpansionUpdate(float expansionFraction, int state);
    }

    private static final long DURATION = 300L;

    private float expansion = 0f;
    private int state = COLLAPSED;
    private ValueAnimator animator;
    private OnExpansionUpdateListener listener;

    public ExpandableLayout(Context context) {
        this(context, null);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        // Attributes in attrs are ignored, so app:el_expanded and app:el_duration in layout XML
        // have no effect here, and the layout always starts collapsed with a fixed 300 ms
        // animation; the library's class reads both.
        super(context, attrs);
    }

    public boolean isExpanded() {
        return state == EXPANDING || state == EXPANDED;
    }

    public void toggle(boolean animate) {
        if (isExpanded()) collapse(animate); else expand(animate);
    }

    public void expand() {
        expand(true);
    }

    public void expand(boolean animate) {
        setExpanded(true, animate);
    }

    public void collapse() {
        collapse(true);
    }

    public void collapse(boolean animate) {
        setExpanded(false, animate);
    }

    public void setOnExpansionUpdateListener(OnExpansionUpdateListener listener) {
        this.listener = listener;
    }

    private void setExpanded(boolean expand, boolean animate) {
        if (expand == isExpanded()) return;
        float target = expand ? 1f : 0f;
        if (animator != null) animator.cancel();
        if (!animate || !isLaidOut()) {
            setExpansion(target, expand ? EXPANDED : COLLAPSED);
            return;
        }
        final int moving = expand ? EXPANDING : COLLAPSING;
        final int done = expand ? EXPANDED : COLLAPSED;
        ValueAnimator a = ValueAnimator.ofFloat(expansion, target);
        a.setDuration(DURATION);
        a.addUpdateListener(v -> {
            float f = (Float) v.getAnimatedValue();
            setExpansion(f, v.getAnimatedFraction() >= 1f ? done : moving);
        });
        animator = a;
        state = moving;
        a.start();
    }

    private void setExpansion(float fraction, int newState) {
        expansion = fraction;
        state = newState;
        requestLayout();
        if (listener != null) listener.onExpansionUpdate(fraction, newState);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only vertical expansion exists here, and the view stays VISIBLE at zero height; the
        // library also supports horizontal orientation and sets itself GONE when fully collapsed.
        int height = Math.round(getMeasuredHeight() * expansion);
        setMeasuredDimension(getMeasuredWidth(), height);
    }
}
