// Stand-in for com.yc.pagerlib.recycler.OnPagerListener: page events of a PagerLayoutManager.
package com.yc.pagerlib.recycler;

public interface OnPagerListener {
    /** The first page is laid out (again after the list was empty). */
    void onInitComplete();

    /** The page at position was left; isNext is true when moving forward (to a higher position). */
    void onPageRelease(boolean isNext, int position);

    /** The page at position is now the current one; isBottom is true for the last item. */
    void onPageSelected(int position, boolean isBottom);
}
