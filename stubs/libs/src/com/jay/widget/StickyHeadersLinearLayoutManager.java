// Stand-in for the com.jay.widget sticky-layoutmanager (not served): a vertical list whose header rows stay pinned at the top.
package com.jay.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * When the adapter is a {@link StickyHeaders}, the header row of the rows now at the top is drawn
 * pinned over them once its own row has scrolled up, until the next header pushes it away.
 */
public class StickyHeadersLinearLayoutManager<T extends RecyclerView.Adapter> extends LinearLayoutManager {

    private final Pinned pinned = new Pinned();

    public StickyHeadersLinearLayoutManager(Context context) {
        super(context, RecyclerView.VERTICAL, false);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        view.addItemDecoration(pinned);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        view.removeItemDecoration(pinned);
        pinned.holder = null;
        super.onDetachedFromWindow(view, recycler);
    }

    // Changed rows are bound again before the pinned copy next draws.
    @Override
    public void onItemsChanged(RecyclerView recyclerView) {
        pinned.boundPosition = RecyclerView.NO_POSITION;
    }

    @Override
    public void onItemsUpdated(RecyclerView recyclerView, int positionStart, int itemCount) {
        pinned.boundPosition = RecyclerView.NO_POSITION;
    }

    private final class Pinned extends RecyclerView.ItemDecoration {
        RecyclerView.ViewHolder holder;
        int boundPosition = RecyclerView.NO_POSITION;

        @Override
        @SuppressWarnings("unchecked")
        public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
            RecyclerView.Adapter adapter = parent.getAdapter();
            if (!(adapter instanceof StickyHeaders) || getChildCount() == 0) return;
            StickyHeaders headers = (StickyHeaders) adapter;
            View first = getChildAt(0);
            int top = parent.getChildAdapterPosition(first);
            if (top == RecyclerView.NO_POSITION) return;
            int header = top;
            while (header >= 0 && !headers.isStickyHeader(header)) header--;
            // No header above the top row, or the header row itself still shows whole.
            if (header < 0 || (header == top && first.getTop() >= 0)) return;

            int type = adapter.getItemViewType(header);
            if (holder == null || holder.getItemViewType() != type) {
                holder = adapter.createViewHolder(parent, type);
                boundPosition = RecyclerView.NO_POSITION;
            }
            if (boundPosition != header) {
                adapter.bindViewHolder(holder, header);
                boundPosition = header;
            }
            View view = holder.itemView;
            int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            int heightSpec = lp != null && lp.height > 0
                    ? View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY)
                    : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), heightSpec);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

            // The next header row pushes the pinned one up as it arrives.
            float offset = 0;
            for (int i = 1; i < getChildCount(); i++) {
                View child = getChildAt(i);
                int pos = parent.getChildAdapterPosition(child);
                if (pos != RecyclerView.NO_POSITION && pos > header && headers.isStickyHeader(pos)) {
                    offset = Math.min(0, child.getTop() - view.getMeasuredHeight());
                    break;
                }
            }
            int save = c.save();
            c.translate(parent.getPaddingLeft(), offset);
            view.draw(c);
            c.restoreToCount(save);
        }
    }
}
