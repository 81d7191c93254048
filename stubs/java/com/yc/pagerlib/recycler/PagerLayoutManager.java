// Stand-in for com.yc.pagerlib.recycler.PagerLayoutManager: a LinearLayoutManager whose
// RecyclerView snaps one page (item) at a time (PagerSnapHelper) and reports page events:
//  - onInitComplete() after a layout in which the item at position 0 is shown with a view type
//    other than the one last seen there (first layout; an adapter's empty view giving way to data);
//    the current page is then 0. A data change that keeps the type (e.g. notifyDataSetChanged
//    after a follow) does not re-init.
//  - when the snapped page changes (scroll settled, or a layout moved it): onPageRelease(isNext,
//    oldPosition) first, then onPageSelected(newPosition, newPosition == last item). Only a view
//    that fills the RecyclerView counts as a page (a load-more footer never does), so items are
//    expected to be match_parent in the scroll direction.
// Layout-time events are posted to the RecyclerView's message queue, so they arrive after the layout.
package com.yc.pagerlib.recycler;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class PagerLayoutManager extends LinearLayoutManager {
    private static final int NONE = Integer.MIN_VALUE;

    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private RecyclerView recyclerView;
    private OnPagerListener listener;
    private int firstType = NONE;
    private int current = RecyclerView.NO_POSITION;

    public PagerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    public void setOnViewPagerListener(OnPagerListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        recyclerView = view;
        snapHelper.attachToRecyclerView(view);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        snapHelper.attachToRecyclerView(null);
        recyclerView = null;
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        if (recyclerView == null) {
            return;
        }
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                afterLayout();
            }
        });
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == RecyclerView.SCROLL_STATE_IDLE && firstType != NONE) {
            checkPage();
        }
    }

    private void afterLayout() {
        if (getChildCount() == 0) {
            firstType = NONE;
            current = RecyclerView.NO_POSITION;
            return;
        }
        View first = findViewByPosition(0);
        if (first != null && getItemViewType(first) != firstType) {
            firstType = getItemViewType(first);
            current = 0;
            if (listener != null) {
                listener.onInitComplete();
            }
            return;
        }
        if (firstType != NONE && recyclerView != null
                && recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
            checkPage();
        }
    }

    private void checkPage() {
        View snap = snapHelper.findSnapView(this);
        if (snap == null) {
            return;
        }
        boolean vertical = canScrollVertically();
        int size = vertical ? getDecoratedMeasuredHeight(snap) : getDecoratedMeasuredWidth(snap);
        int page = vertical ? getHeight() - getPaddingTop() - getPaddingBottom()
                : getWidth() - getPaddingLeft() - getPaddingRight();
        int position = getPosition(snap);
        if (size < page || position == RecyclerView.NO_POSITION || position == current) {
            return;
        }
        int old = current;
        current = position;
        if (listener == null) {
            return;
        }
        // Release comes with the page change here; the library's manager reports it when the old
        // page's view is detached.
        if (old != RecyclerView.NO_POSITION) {
            listener.onPageRelease(position > old, old);
        }
        listener.onPageSelected(position, position == getItemCount() - 1);
    }
}
